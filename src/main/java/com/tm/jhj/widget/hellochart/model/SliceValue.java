package com.tm.jhj.widget.hellochart.model;

/**
 * One slice of a pie chart: its value (the slice's share is value / sum of values) and colour.
 */
public class SliceValue {

    /**
     * A zero value gets a zero sweep: it is never drawn and can never be touched.
     */
    private float value;
    private int color;

    public SliceValue(float value, int color) {
        this.value = value;
        this.color = color;
    }

    public float getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }
}
