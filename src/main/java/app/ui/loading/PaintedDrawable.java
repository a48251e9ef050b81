/*
 * Base for drawables that fill their paths with one shared anti-aliased Paint, opaque grey by
 * default; alpha and colour filter requests are forwarded to that Paint.
 */
package app.ui.loading;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class PaintedDrawable extends Drawable {
    public Paint paint;

    public PaintedDrawable() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xffaaaaaa);
    }

    /**
     * setColor also replaces the Paint's alpha with the colour's own alpha byte.
     */
    public void setFillColor(int color) {
        paint.setColor(color);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }
}
