// Stand-in for the uCrop library (com.yalantis.ucrop), written for this project from the app's calls (not the library's code).
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The crop overlay: the crop area is the whole view, drawn with a frame and a 3x3 grid unless
 * they are turned off. The dimmed colour covers what lies outside the crop area.
 */
public class OverlayView extends View {
    private boolean showCropFrame = true;
    private boolean showCropGrid = true;
    private int dimmedColor = 0x8c000000;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(0xffffffff);
        linePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setShowCropFrame(boolean show) {
        showCropFrame = show;
        invalidate();
    }

    public void setShowCropGrid(boolean show) {
        showCropGrid = show;
        invalidate();
    }

    /**
     * The dimmed colour is only stored and never drawn here; uCrop paints it outside the crop
     * rectangle.
     */
    public void setDimmedColor(int color) {
        dimmedColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (showCropGrid) {
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(w * i / 3f, 0, w * i / 3f, h, linePaint);
                canvas.drawLine(0, h * i / 3f, w, h * i / 3f, linePaint);
            }
        }
        if (showCropFrame) {
            canvas.drawRect(0, 0, w, h, linePaint);
        }
    }
}
