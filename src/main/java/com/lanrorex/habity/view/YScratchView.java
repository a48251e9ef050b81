/*
 * Scratch-card view: an opaque mask bitmap covers an optional background image, and touch drags
 * build a path that is drawn onto the mask in XOR mode, clearing the pixels under the stroke. A
 * thread started in the constructor checks the mask every 500 ms. Once more than 15% of its pixels
 * are cleared, it posts onScratchFinish to the UI thread and stops. onLayout must create the mask
 * before drawing or counting, and the laidOut flag gates the counting thread. Detaching the view
 * interrupts the thread.
 */
package com.lanrorex.habity.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.lanrorex.habity.R;

public class YScratchView extends View {
    public Bitmap maskBitmap;
    public int width, height;
    public float lastTouchX, lastTouchY;
    public Paint bitmapPaint;
    public Canvas maskCanvas;
    public Thread loopThread;
    /**
     * Set by checkCompletion; it ends the monitor loop and, when there is no background image,
     * stops touch handling.
     */
    public boolean finished;
    /**
     * Running count of cleared pixels for the current pass; the monitor resets it after each pass.
     */
    public float scratchedArea;
    public boolean laidOut;
    public Path scratchPath;
    public int imageResId;
    public int strokeWidth;
    public int strokeColor;
    public Paint strokePaint;
    public Bitmap backgroundBitmap;

    public ScratchListener listener;
    /**
     * Becomes true on the first handled touch, so the start work in onTouchEvent runs once.
     */
    public boolean started = false;
    public boolean enabled = true;

    public void setScratchListener(ScratchListener listener) {
        this.listener = listener;
    }

    public interface ScratchListener {
        void onScratchStart();

        void onScratchFinish();
    }

    public YScratchView(Context context) {
        this(context, null);
    }

    public YScratchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YScratchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Reads indexes 0, 1 and 2 of the WaveLoadView styleable. These are the image resource (−1 if
     * absent), the stroke color and the stroke width, which defaults to 40 px.
     */
    public final void readStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.WaveLoadView, defStyleAttr, 0);
        try {
            imageResId = ta.getResourceId(0, -1);
            strokeWidth = ta.getDimensionPixelSize(2, 40);
            strokeColor = ta.getColor(1, Color.parseColor("#FFE09A"));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ta.recycle();
        }
    }

    public final void initView(Context context, AttributeSet attrs, int defStyleAtt) {
        // Software layering makes the XOR xfermode apply to the view's drawing.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        readStyledAttributes(context, attrs, defStyleAtt);
        bitmapPaint = new Paint();
        bitmapPaint.setColor(strokeColor);
        strokePaint = new Paint();
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);

        // XOR-drawing the opaque stroke over the opaque mask gives fully transparent pixels, and
        // the monitor counts those.
        PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.XOR);
        strokePaint.setXfermode(mode);
        scratchPath = new Path();
        if (imageResId != -1) {
            backgroundBitmap = BitmapFactory.decodeResource(getResources(), imageResId);
        }
        // The thread starts before the view is laid out. Until onLayout sets laidOut, each pass
        // only sleeps.
        loopThread = new Thread(scratchMonitor);
        loopThread.start();
    }

    // counts cleared pixels of the mask every 500 ms until enough has been scratched
    public Runnable scratchMonitor = new Runnable() {
        @Override
        public void run() {
            if (loopThread.isInterrupted()) {
                return;
            }
            while (!finished && !loopThread.isInterrupted()) {
                SystemClock.sleep(500);
                if (laidOut) {
                    Bitmap mask = maskBitmap;
                    for (int i = 0; i < mask.getWidth(); i++)
                        for (int j = 0; j < mask.getHeight(); j++) {
                            // A cleared pixel reads as 0, which is transparent black.
                            if (mask.getPixel(i, j) == 0) {
                                scratchedArea++;
                            }
                        }
                    checkCompletion();
                }
                scratchedArea = 0;
            }
        }
    };

    /**
     * Compares the cleared count with the view area. For a 200×100 view (20000 px), more than 3000
     * cleared pixels finishes the scratch. The listener is posted so that it runs on the UI
     * thread.
     */
    public final void checkCompletion() {
        float area = width * height;
        float percent = scratchedArea / area;
        if (percent > .15f) {
            post(new Runnable() {
                @Override
                public void run() {
                    ScratchListener listener = YScratchView.this.listener;
                    if (listener != null) {
                        listener.onScratchFinish();
                    }
                }
            });
            finished = true;
        }
    }

    public void setScratchEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Builds a new opaque mask at the current view size, replacing any earlier one.
     */
    public final void createMaskBitmap() {
        maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        maskCanvas = new Canvas(maskBitmap);
        maskCanvas.drawColor(Color.parseColor("#FFE09A"));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (loopThread != null) {
            loopThread.interrupt();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (imageResId != -1) {
            canvas.drawBitmap(backgroundBitmap, 0, 0, null);
        }
        canvas.drawBitmap(maskBitmap, 0, 0, bitmapPaint);
        maskCanvas.drawRect(0, 0, width, height, bitmapPaint);
        maskCanvas.drawPath(scratchPath, strokePaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A new layout replaces the mask, but the path is kept and reapplied in onDraw, so earlier
        // scratches reappear.
        width = right - left;//宽度
        height = bottom - top;//高度
        createMaskBitmap();
        laidOut = true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With a background image, the view's size is fixed to the bitmap's pixel size and the
        // measure specs are ignored.
        if (imageResId == -1) {
            return;
        }
        setMeasuredDimension(backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return false;
        }
        // Touches still work after finishing when an image is set. Without one, they are refused.
        if (finished && imageResId == -1) {
            return false;
        }
        if (!started) {
            started = true;
            // The first touch hides these two views, found from the root view, and notifies the
            // listener.
            getRootView().findViewById(R.id.tv_text1).setVisibility(GONE);
            getRootView().findViewById(R.id.tv_text2).setVisibility(GONE);
            if (listener != null) {
                listener.onScratchStart();
            }
        }
        lastTouchX = event.getX();
        lastTouchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                // MOVE adds a quadratic segment to the current touch point. DOWN starts a new
                // subpath, and other actions go to the superclass without a redraw.
                scratchPath.quadTo(lastTouchX + (x - lastTouchX) / 2, lastTouchY + (y - lastTouchY) / 2, x, y);
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_DOWN:
                scratchPath.moveTo(lastTouchX, lastTouchY);
                break;
            default:
                return super.onTouchEvent(event);
        }
        invalidate();
        return true;
    }
}
