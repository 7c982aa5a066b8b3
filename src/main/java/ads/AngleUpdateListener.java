/*
 * On each animation frame, copies the animator's "angle" value into the indicator and redraws it;
 * the cast unboxes, so that value must be an Integer.
 */
package ads;

import android.animation.ValueAnimator;

import com.pesonal.adsdk.CircularProgressIndicator;

public class AngleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CircularProgressIndicator indicator;

    public AngleUpdateListener(CircularProgressIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        indicator.angle = (int) animation.getAnimatedValue("angle");
        indicator.invalidate();
    }
}
