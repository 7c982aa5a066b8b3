// Stand-in for the ad SDK's circular progress view (com.pesonal.adsdk.CircularProgressIndicator): an arc of the given angle.
package com.pesonal.adsdk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressIndicator extends View {
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float gradientRotation;
    public int angle;
    public Animator progressAnimator;

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(8f);
        progressPaint.setColor(0xFF3F51B5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = progressPaint.getStrokeWidth();
        canvas.drawArc(new RectF(inset, inset, getWidth() - inset, getHeight() - inset), -90f, angle, false, progressPaint);
    }

    public class ProgressAnimatorListener extends AnimatorListenerAdapter {
    }
}
