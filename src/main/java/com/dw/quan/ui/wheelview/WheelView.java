/*
 * Draws a column of numbers that rolls vertically, with the item on the centre row as the
 * selection. Touch goes through a GestureDetector: drags call doScroll directly, flings start a
 * Scroller whose positions computeScroll turns into doScroll deltas, and when a gesture or fling
 * ends, settle starts a short Scroller run that lines an item up with the centre. doScroll is
 * where rolling moves currentItem and notifies the listeners; scrollingOffset keeps the leftover
 * pixel shift between whole items, and onDraw reads both.
 */
package com.dw.quan.ui.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;

/**
 * A vertical picker: the items of a NumericWheelAdapter roll past a centre line, and the item on
 * it is the current one. Dragging or flinging rolls the wheel, which settles on the nearest item;
 * a cyclic wheel wraps from the last item to the first. An optional label is drawn after the
 * current item.
 */
public class WheelView extends View {
    /**
     * Five rows make up the measured height; onDraw draws one extra row on each side.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final int SETTLE_DURATION_MS = 300;

    /**
     * Text size in pixels; set it before the wheel is laid out.
     */
    public int textSize = 24;

    private NumericWheelAdapter adapter;
    /**
     * An index into the adapter, not the shown value; whenever the adapter has items it stays
     * within 0..count-1.
     */
    private int currentItem = 0;
    private boolean cyclic = false;
    private String label;
    private final ArrayList<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

    private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /**
     * How far, in pixels, the items are drawn below their rest position while rolling.
     */
    private int scrollingOffset = 0;
    private final Scroller scroller;
    /**
     * The Scroller reports a running position that starts at 0; remembering the last one turns it
     * into per-frame deltas for doScroll.
     */
    private int lastScrollY;
    private final GestureDetector gestureDetector;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        itemPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any fling or settle in progress, so the finger takes over from
                // the current offset.
                scroller.forceFinished(true);
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, so it is negated to fit
                // doScroll's rule that positive means down.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                // Every fling starts at 0, which is why lastScrollY is reset just above; the wide
                // bounds keep the Scroller from clamping a fast fling.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                invalidate();
                return true;
            }
        });
    }

    /**
     * A shorter adapter moves the current item back to its last item and tells the listeners.
     */
    public void setAdapter(NumericWheelAdapter adapter) {
        this.adapter = adapter;
        int count = getItemsCount();
        // Example: current item 30 and a new adapter of 28 items moves it to 27 and reports (30,
        // 27); an empty or missing adapter leaves currentItem as it was.
        if (count > 0 && currentItem >= count) {
            int old = currentItem;
            currentItem = count - 1;
            notifyChangingListeners(old, currentItem);
        }
        requestLayout();
        invalidate();
    }

    public NumericWheelAdapter getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * An index outside the items wraps on a cyclic wheel and is ignored otherwise.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // Floor modulo keeps negatives in range: with 12 items, -1 becomes 11 and 13 becomes
            // 1.
            index = ((index % count) + count) % count;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, currentItem);
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        // Iterates over a copy so a listener can add or remove listeners from inside onChanged.
        for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int getItemHeight() {
        // Each row is twice the text size: 48 px for the default 24.
        return textSize * 2;
    }

    /**
     * Rolls the items by delta pixels (positive = down, towards earlier items), moving the current
     * item by each whole item height passed. A wheel that is not cyclic stops at its ends.
     */
    private void doScroll(int delta) {
        int count = getItemsCount();
        if (count == 0) {
            scrollingOffset = 0;
            return;
        }
        int itemHeight = getItemHeight();
        scrollingOffset += delta;
        // Integer division truncates toward zero, so with 48 px rows an offset of 70 passes one
        // item and -70 passes minus one.
        int passed = scrollingOffset / itemHeight;
        // Rolling down brings earlier items to the centre, hence the subtraction: offset 70 moves
        // item 5 to 4 and leaves 22 px.
        int pos = currentItem - passed;
        if (cyclic) {
            pos = ((pos % count) + count) % count;
            scrollingOffset -= passed * itemHeight;
        } else if (pos < 0 || pos >= count) {
            // Past an end the wheel pins to that end and drops the leftover offset.
            pos = pos < 0 ? 0 : count - 1;
            scrollingOffset = 0;
        } else {
            scrollingOffset -= passed * itemHeight;
            // At the first item a downward offset, or at the last an upward one, would show blank
            // rows past the end, so it is dropped.
            if ((pos == 0 && scrollingOffset > 0) || (pos == count - 1 && scrollingOffset < 0)) {
                scrollingOffset = 0;
            }
        }
        if (pos != currentItem) {
            int old = currentItem;
            currentItem = pos;
            notifyChangingListeners(old, currentItem);
        }
        invalidate();
    }

    /**
     * Rolls to the nearest item so that one sits on the centre line.
     */
    private void settle() {
        int itemHeight = getItemHeight();
        int dy;
        // Past half a row the wheel finishes the step, otherwise it rolls back: with 48 px rows an
        // offset of 30 gives dy 18 and an offset of 10 gives dy -10.
        if (scrollingOffset > itemHeight / 2) {
            dy = itemHeight - scrollingOffset;
        } else if (scrollingOffset < -itemHeight / 2) {
            dy = -itemHeight - scrollingOffset;
        } else {
            dy = -scrollingOffset;
        }
        // When the wheel is already aligned nothing starts, which ends the chain of settle calls
        // from computeScroll.
        if (dy != 0) {
            lastScrollY = 0;
            scroller.startScroll(0, 0, 0, dy, SETTLE_DURATION_MS);
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            int delta = y - lastScrollY;
            lastScrollY = y;
            if (delta != 0) {
                doScroll(delta);
            }
            // A finished fling or settle run leads to settle; after a settle run the offset is
            // back to 0, so this second settle starts nothing.
            if (scroller.isFinished()) {
                settle();
            } else {
                // Asking for another frame keeps computeScroll being called until the Scroller
                // finishes.
                invalidate();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or empty wheel falls back to plain View handling and ignores gestures.
        if (!isEnabled() || getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        // On ACTION_UP the detector returns true when the fling callback ran; a drag released with
        // no animation running settles here, while a fling settles once its Scroller ends.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP
                && scroller.isFinished()) {
            settle();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        itemPaint.setTextSize(textSize);
        // With no items, width is kept for two digits.
        int chars = adapter == null || getItemsCount() == 0 ? 2 : adapter.getMaximumLength();
        float width = itemPaint.measureText("0") * chars;
        if (label != null) {
            // The label's width is counted twice plus a gap, so the centred numbers leave room for
            // the label on one side.
            width += itemPaint.measureText(label) * 2 + textSize;
        }
        int desiredWidth = (int) width + textSize + getPaddingLeft() + getPaddingRight();
        // Default height is five rows plus padding, 240 px at text size 24; resolveSize lets the
        // parent's limits win.
        int desiredHeight = getItemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        int itemHeight = getItemHeight();
        int centerY = getHeight() / 2;
        float centerX = getWidth() / 2f;
        itemPaint.setTextSize(textSize);
        // Half of ascent plus descent shifts the baseline so the text is centred on y rather than
        // resting on it.
        float textOffset = -(itemPaint.descent() + itemPaint.ascent()) / 2;

        // The two lines frame the centre row, half a row above and below the centre.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        if (count == 0) {
            return;
        }

        // Three rows each side, seven drawn for five visible, so a row rolling in is already drawn
        // at the edge.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            // scrollingOffset shifts every row together, moving them down when it is positive.
            float y = centerY + i * itemHeight + scrollingOffset;
            // The current item is dark; the others fade with their distance from the centre.
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (half + 0.5f)));
            itemPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            // Alpha falls from 255 at the centre to 51 at 3.5 rows away; a row one step off at
            // rest has distance 48/168 and alpha 196.
            itemPaint.setAlpha((int) (255 * (1f - distance * 0.8f)));
            canvas.drawText(adapter.getItem(index), centerX, y + textOffset, itemPaint);
        }

        if (label != null) {
            itemPaint.setColor(Color.BLACK);
            itemPaint.setAlpha(255);
            float valueWidth = itemPaint.measureText(adapter.getItem(currentItem));
            float labelWidth = itemPaint.measureText(label);
            // With centre alignment this x is the label's centre, which puts its left edge a
            // quarter text size right of the current value; drawn on the centre row, it stays
            // still while items roll.
            canvas.drawText(label, centerX + valueWidth / 2 + textSize / 4f + labelWidth / 2, centerY + textOffset, itemPaint);
        }
    }
}
