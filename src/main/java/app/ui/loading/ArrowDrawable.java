/*
 * Draws a filled arrow pointing down. Its tip sits at the bottom centre, its head spans the full
 * width at mid-height and its shaft reaches the top edge. The outline is cached and rebuilt only
 * when the bounds change size.
 */
package app.ui.loading;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class ArrowDrawable extends PaintedDrawable {
    public int lastWidth = 0, lastHeight = 0;
    public Path path = new Path();

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        if (lastWidth != width || lastHeight != height) {
            // Integer arithmetic: the shaft thickness is width·30/225, rounded down. Width 225
            // gives 30, diff ≈ 21.2 and arrowLength ≈ 42.4; width 100 gives 13.
            int lineLength = width * 30 / 225;
            path.reset();
            float diff = lineLength * 0.707106781f;
            float arrowLength = lineLength / 0.707106781f;
            path.moveTo(width / 2f, height);
            path.lineTo(0, height / 2f);
            path.lineTo(diff, height / 2f - diff);
            path.lineTo(width / 2f - lineLength / 2f,
                height - arrowLength - lineLength / 2f);
            path.lineTo(width / 2f - lineLength / 2f, 0);
            path.lineTo(width / 2f + lineLength / 2f, 0);
            path.lineTo(width / 2f + lineLength / 2f,
                height - arrowLength - lineLength / 2f);
            path.lineTo(width - diff, height / 2f - diff);
            path.lineTo(width, height / 2f);
            path.close();

            lastWidth = width;
            lastHeight = height;
        }
        canvas.drawPath(path, paint);
    }
}
