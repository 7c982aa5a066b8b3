/*
 * Interpolates linearly between two doubles for animators; for example, fraction 0.25 from 0 to
 * 100 gives 25. The indicator argument is ignored.
 */
package ads;

import android.animation.TypeEvaluator;

import com.pesonal.adsdk.CircularProgressIndicator;

public class DoubleEvaluator implements TypeEvaluator<Double> {
    @Override
    public Double evaluate(float fraction, Double startValue, Double endValue) {
        return startValue + fraction * (endValue - startValue);
    }

    public DoubleEvaluator(CircularProgressIndicator indicator) {
    }
}
