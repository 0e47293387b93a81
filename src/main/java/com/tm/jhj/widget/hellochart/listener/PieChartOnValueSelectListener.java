package com.tm.jhj.widget.hellochart.listener;

import com.tm.jhj.widget.hellochart.model.SliceValue;

/**
 * Told when a touch on a PieChartView ends on a slice (its index in the data's list) or off all
 * slices.
 */
public interface PieChartOnValueSelectListener {
    void onValueSelected(int arcIndex, SliceValue value);

    /**
     * Also called when the touch ends in the centre hole or on a different slice than it went down
     * on.
     */
    void onValueDeselected();
}
