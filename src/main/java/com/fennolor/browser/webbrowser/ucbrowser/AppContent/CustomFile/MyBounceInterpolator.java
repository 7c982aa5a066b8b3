/*
 * Computes 1 - e^(-t/amplitude)·cos(frequency·t). For amplitude 0.2 and frequency 20: t=0 gives 0,
 * and t=1 gives about 1 - 0.0067·0.41 ≈ 0.997.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.CustomFile;

import android.view.animation.Interpolator;

/**
 * A damped bounce: the curve overshoots 1 and settles, faster for a small amplitude.
 */
public class MyBounceInterpolator implements Interpolator {

    private final double mAmplitude;
    private final double mFrequency;

    public MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) * Math.cos(mFrequency * time) + 1);
    }
}
