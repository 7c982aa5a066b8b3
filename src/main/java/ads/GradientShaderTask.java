/*
 * Builds a two-color gradient from the indicator's current progress paint color to endColor and
 * rotates it by gradientRotation degrees about the view center. It then installs the gradient on
 * the progress paint and requests a redraw. Width and height are read when it runs, so the view
 * should be laid out by then.
 */
package ads;

import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;

import com.pesonal.adsdk.CircularProgressIndicator;

public class GradientShaderTask implements Runnable {
    public final CircularProgressIndicator indicator;
    public final int gradientType;
    public final int endColor;

    public GradientShaderTask(CircularProgressIndicator indicator, int gradientType, int endColor) {
        this.indicator = indicator;
        this.gradientType = gradientType;
        this.endColor = endColor;
    }

    @Override
    public void run() {
        float centerX = indicator.getWidth() / 2.0F;
        float centerY = indicator.getHeight() / 2.0F;
        // The start color is read at run time, so a later paint color change needs another run to
        // update the gradient.
        int startColor = indicator.progressPaint.getColor();
        // 1 = linear, 2 = radial, 3 = sweep; anything else clears the shader
        Shader shader = null;
        if (gradientType == 1) {
            shader = new LinearGradient(0.0F, 0.0F, indicator.getWidth(), indicator.getHeight(),
                    startColor, endColor, Shader.TileMode.CLAMP);
        } else if (gradientType == 2) {
            // The radius is half the width; for a 200x100 view the center is (100, 50) and the
            // radius is 100.
            shader = new RadialGradient(centerX, centerY, centerX, startColor, endColor, Shader.TileMode.MIRROR);
        } else if (gradientType == 3) {
            // Null positions spread the two colors evenly around the sweep.
            shader = new SweepGradient(centerX, centerY, new int[]{startColor, endColor}, null);
        }
        if (shader != null) {
            Matrix matrix = new Matrix();
            matrix.postRotate(indicator.gradientRotation, centerX, centerY);
            shader.setLocalMatrix(matrix);
        }
        indicator.progressPaint.setShader(shader);
        indicator.invalidate();
    }
}
