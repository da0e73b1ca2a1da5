package com.dw.quan.ui.wheelview;

/**
 * Told when a wheel's current item changes, by a scroll, setCurrentItem or a shorter adapter.
 */
public interface OnWheelChangedListener {
    /**
     * @param oldValue the previous item index
     * @param newValue the new item index
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
