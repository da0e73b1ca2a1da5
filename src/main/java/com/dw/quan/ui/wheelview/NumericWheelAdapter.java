package com.dw.quan.ui.wheelview;

/**
 * The whole numbers from minValue to maxValue, item 0 being minValue, each shown through an
 * optional String.format pattern (for example "%02d").
 */
public class NumericWheelAdapter {
    private final int minValue;
    private final int maxValue;
    private final String format;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this(minValue, maxValue, null);
    }

    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public int getItemsCount() {
        // Both ends are included: 1..12 gives 12 items, and 5..5 gives 1.
        return maxValue - minValue + 1;
    }

    /**
     * The text of an item, or null outside 0..getItemsCount()-1.
     */
    public String getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        int value = minValue + index;
        return format != null ? String.format(format, value) : Integer.toString(value);
    }

    /**
     * The widest text any item can have, in characters.
     */
    public int getMaximumLength() {
        // Only the first and last items are measured. With "%02d" over 0..59, both give 2.
        return Math.max(getItem(0).length(), getItem(getItemsCount() - 1).length());
    }
}
