package ads;

import android.animation.TypeEvaluator;

import com.pesonal.adsdk.CircularProgressIndicator;

public class DoubleEvaluator implements TypeEvaluator {
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        Double start = (Double) startValue;
        Double end = (Double) endValue;
        return start + fraction * (end - start);
    }

    public DoubleEvaluator(CircularProgressIndicator indicator) {
    }
}
