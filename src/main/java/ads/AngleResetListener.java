/*
 * When a progress animation is cancelled, sets the indicator's angle to the target, redraws it and
 * clears its stored animator.
 */
package ads;

import android.animation.Animator;

import com.pesonal.adsdk.CircularProgressIndicator;

public class AngleResetListener extends CircularProgressIndicator.ProgressAnimatorListener {
    public final CircularProgressIndicator indicator;
    public final double targetAngle;

    public AngleResetListener(CircularProgressIndicator indicator, double targetAngle) {
        // The qualified super call supplies the indicator as the enclosing instance that the inner
        // parent class requires.
        indicator.super();
        this.indicator = indicator;
        this.targetAngle = targetAngle;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        indicator.angle = (int) targetAngle;
        indicator.invalidate();
        indicator.progressAnimator = null;
    }
}
