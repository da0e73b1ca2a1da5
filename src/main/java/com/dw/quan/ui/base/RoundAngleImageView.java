/*
 * Draws an image with rounded corners in one of two modes, chosen at construction by whether
 * borderColor is transparent. With a transparent border color, the three image setters keep the
 * bitmap, updateShader wraps it in a BitmapShader, updateMatrix scales it to fill the view, and
 * onDraw paints only a rounded rectangle through that shader. With any other border color, the
 * superclass draws the image and onDraw then fills the area outside a quarter ellipse in each of
 * the four corners with borderColor, masking them. onSizeChanged reruns updateShader so the drawn
 * rect follows the view size.
 */
package com.dw.quan.ui.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.dw.quan.R;

public class RoundAngleImageView extends CustomNetworkImageView {

    /**
     * Only created when borderColor is not transparent; the corner methods that use it only run in
     * that mode.
     */
    private Paint borderPaint;

    /**
     * Radii in pixels; without attributes the 2 is multiplied by display density, e.g. 2 × 3.0 = 6
     * px.
     */
    private int cornerRadiusX = 2;
    private int cornerRadiusY = 2;
    private int borderColor = Color.TRANSPARENT;
    private int secondaryColor = Color.TRANSPARENT;

    private final Paint imagePaint = new Paint();
    private final RectF viewRect = new RectF();

    /**
     * Only kept in transparent-border mode; it stays null for a drawable that is not a
     * BitmapDrawable, and onDraw then paints nothing.
     */
    private Bitmap bitmap;
    private BitmapShader shader;
    private int bitmapHeight;
    private int bitmapWidth;
    private final Matrix shaderMatrix = new Matrix();


    public RoundAngleImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RoundAngleImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(final Context context, final AttributeSet attrs) {
        if(attrs != null){
            // Values are read by index 0 to 3, which follows the order of the attributes in the
            // RoundAngleImageView styleable; sizes from attributes are already pixels, and the
            // unscaled 2 is the fallback.
            TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleImageView);
            cornerRadiusX = styledAttrs.getDimensionPixelSize(0, cornerRadiusX);
            cornerRadiusY = styledAttrs.getDimensionPixelSize(1, cornerRadiusY);
            borderColor = styledAttrs.getColor(2, Color.TRANSPARENT);
            secondaryColor = styledAttrs.getColor(3, Color.TRANSPARENT);
        }
        else{
            final float density = context.getResources().getDisplayMetrics().density;
            cornerRadiusX = (int)(cornerRadiusX * density);
            cornerRadiusY = (int)(cornerRadiusY * density);
        }
        if(borderColor!=Color.TRANSPARENT){
            borderPaint = new Paint();
            borderPaint.setAntiAlias(true);
            borderPaint.setColor(borderColor);
        }
    }

    @Override
    public void setImageBitmap(final Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        // In border mode the superclass draws the image itself, so no bitmap or shader is kept.
        if(borderColor==Color.TRANSPARENT) {
            this.bitmap = bitmap;
            updateShader();
        }
    }

    @Override
    public void setImageDrawable(final Drawable drawable) {
        super.setImageDrawable(drawable);
        if(borderColor==Color.TRANSPARENT) {
            this.bitmap = toBitmap(drawable);
            updateShader();
        }
    }

    @Override
    public void setImageResource(final int resId) {
        super.setImageResource(resId);
        if(borderColor==Color.TRANSPARENT) {
            // getDrawable is read after super so it returns the drawable for the resource just
            // set.
            this.bitmap = toBitmap(getDrawable());
            updateShader();
        }
    }

    private Bitmap toBitmap(Drawable drawable){
        if(drawable != null && drawable instanceof BitmapDrawable )
            return ((BitmapDrawable)drawable).getBitmap();
        else
            return null;
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The shader rect and matrix depend on the view size, so they are rebuilt whenever it
        // changes.
        updateShader();
    }

    private void updateShader(){
        // imagePaint is still null when the superclass constructor sets an image.
        if(bitmap != null && imagePaint != null){
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            imagePaint.setAntiAlias(true);
            imagePaint.setShader(shader);
            bitmapHeight = bitmap.getHeight();
            bitmapWidth = bitmap.getWidth();
            // The rect is taken from the current size; if this runs before layout the width and
            // height are 0, and onSizeChanged recomputes them once the view is sized.
            viewRect.set(0, 0, getWidth(), getHeight());
            updateMatrix();
        }
    }

    // Scales the bitmap to cover the view (center crop) and centers it
    private void updateMatrix(){
        final float scale;
        final float dx;
        final float dy;

        shaderMatrix.set(null);
        // Picks the axis that makes the bitmap cover the view: for a 200×100 bitmap in a 100×100
        // view, 20000 > 10000, so scale = 1, dx = (100 - 200) × 0.5 = -50 and dy = 0, cropping 50
        // px on each side.
        if (bitmapWidth * viewRect.height() > viewRect.width() * bitmapHeight) {
            scale = viewRect.height() / (float) bitmapHeight;
            dx = (viewRect.width() - bitmapWidth * scale) * 0.5f;
            dy = 0;
        } else {
            scale = viewRect.width() / (float) bitmapWidth;
            dx = 0;
            dy = (viewRect.height() - bitmapHeight * scale) * 0.5f;
        }
        shaderMatrix.setScale(scale, scale);
        // Adding 0.5 before the int cast rounds the offset to the nearest whole pixel, e.g. -50
        // stays -50 and 12.6 becomes 13.
        shaderMatrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
        shader.setLocalMatrix(shaderMatrix);
    }

    @Override
    public void onDraw(final Canvas canvas) {
        // Border mode draws normally and then paints over the corners; transparent mode skips
        // super and draws only through the shader.
        if(borderColor != Color.TRANSPARENT){
            super.onDraw(canvas);
            drawTopLeftCorner(canvas);
            drawTopRightCorner(canvas);
            drawBottomLeftCorner(canvas);
            drawBottomRightCorner(canvas);
        }
        else{
            if(getDrawable()!=null&&bitmap != null) {
                canvas.drawRoundRect(viewRect, cornerRadiusX, cornerRadiusY, imagePaint);
            }
        }
    }
    /**
     * Each corner fill runs from the edge point to the view's corner, on to the other edge point,
     * and back along the arc, leaving the area between the corner and the curve.
     */
    private void drawTopLeftCorner(Canvas canvas){
        Path path = new Path();
        path.moveTo(0,cornerRadiusY);
        path.lineTo(0,0);
        path.lineTo(cornerRadiusX,0);
        // The arc starts at angle -90 of the oval, which is (cornerRadiusX, 0) and already the
        // current point, then sweeps 90 degrees counterclockwise to (0, cornerRadiusY).
        path.arcTo(new RectF(0,0,cornerRadiusX*2,cornerRadiusY*2),-90f,-90f);
        path.close();
        canvas.drawPath(path,borderPaint);
    }
    private void drawBottomLeftCorner(Canvas canvas){

        Path path = new Path();
        path.moveTo(0,getHeight()-cornerRadiusY);
        path.lineTo(0,getHeight());
        path.lineTo(cornerRadiusX,getHeight());
        // Starting at 90 degrees puts the arc at (cornerRadiusX, height), and sweeping to 180 ends
        // at (0, height - cornerRadiusY).
        path.arcTo(new RectF(0,getHeight()-cornerRadiusY*2,cornerRadiusX*2,getHeight()),90f,90f);
        path.close();
        canvas.drawPath(path, borderPaint);
    }
    private void drawBottomRightCorner(Canvas canvas){

        Path path = new Path();
        path.moveTo(getWidth()-cornerRadiusX,getHeight());
        path.lineTo(getWidth(),getHeight());
        path.lineTo(getWidth(),getHeight()-cornerRadiusY);
        // Starting at 0 degrees puts the arc at (width, height - cornerRadiusY), the current
        // point, and it ends at (width - cornerRadiusX, height).
        path.arcTo(new RectF(getWidth()-cornerRadiusX*2,getHeight()-cornerRadiusY*2,getWidth(),getHeight()),0f,90f);
        path.close();
        canvas.drawPath(path, borderPaint);
    }
    private void drawTopRightCorner(Canvas canvas){

        Path path = new Path();
        path.moveTo(getWidth(),cornerRadiusY);
        path.lineTo(getWidth(),0);
        path.lineTo(getWidth()-cornerRadiusX,0);
        // Starting at -90 degrees puts the arc at (width - cornerRadiusX, 0), and sweeping
        // clockwise ends at (width, cornerRadiusY).
        path.arcTo(new RectF(getWidth()-cornerRadiusX*2,0,getWidth(),cornerRadiusY*2),-90f,90f);
        path.close();
        canvas.drawPath(path,borderPaint);
    }
}
