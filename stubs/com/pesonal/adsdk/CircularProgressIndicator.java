// Stand-in for the ad SDK's circular progress view (com.pesonal.adsdk.CircularProgressIndicator): g = sweep angle, b = progress paint, f = gradient rotation, s = running animator.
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
    public final Paint b = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float f;
    public int g;
    public Animator s;

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        b.setStyle(Paint.Style.STROKE);
        b.setStrokeWidth(8f);
        b.setColor(0xFF3F51B5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = b.getStrokeWidth();
        canvas.drawArc(new RectF(inset, inset, getWidth() - inset, getHeight() - inset), -90f, g, false, b);
    }

    public class a_2 extends AnimatorListenerAdapter {
    }
}
