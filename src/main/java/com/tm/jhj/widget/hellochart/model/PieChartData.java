/*
 * Holds a pie chart's settings in plain fields that only the setters change. PieChartView reads
 * them through the getters on every draw and touch, so anything set here shows at the view's next
 * redraw.
 */
package com.tm.jhj.widget.hellochart.model;

import java.util.List;

/**
 * What a PieChartView shows: the slices and, with a centre circle, up to two lines of centre
 * text (font sizes in sp).
 */
public class PieChartData {

    /**
     * Kept as the list the constructor was given, not a copy, so changes to that list reach the
     * chart on its next draw.
     */
    private List<SliceValue> values;
    /**
     * Starts false, which means no hole and no centre text is drawn even when the texts are set.
     */
    private boolean hasCenterCircle;
    private String centerText1;
    private String centerText2;
    /**
     * Sizes are in sp; PieChartView multiplies them by scaledDensity, so 42 at a scaledDensity of
     * 2.0 draws 84px text.
     */
    private int centerText1FontSize = 42;
    private int centerText2FontSize = 16;
    private int centerText1Color = 0xFF000000;
    private int centerText2Color = 0xFF000000;

    public PieChartData(List<SliceValue> values) {
        this.values = values;
    }

    public List<SliceValue> getValues() {
        return values;
    }

    public boolean hasCenterCircle() {
        return hasCenterCircle;
    }

    public void setHasCenterCircle(boolean hasCenterCircle) {
        this.hasCenterCircle = hasCenterCircle;
    }

    public String getCenterText1() {
        return centerText1;
    }

    public void setCenterText1(String centerText1) {
        this.centerText1 = centerText1;
    }

    public String getCenterText2() {
        return centerText2;
    }

    public void setCenterText2(String centerText2) {
        this.centerText2 = centerText2;
    }

    public int getCenterText1FontSize() {
        return centerText1FontSize;
    }

    public void setCenterText1FontSize(int centerText1FontSize) {
        this.centerText1FontSize = centerText1FontSize;
    }

    public int getCenterText2FontSize() {
        return centerText2FontSize;
    }

    public void setCenterText2FontSize(int centerText2FontSize) {
        this.centerText2FontSize = centerText2FontSize;
    }

    public int getCenterText1Color() {
        return centerText1Color;
    }

    public void setCenterText1Color(int centerText1Color) {
        this.centerText1Color = centerText1Color;
    }

    public int getCenterText2Color() {
        return centerText2Color;
    }

    public void setCenterText2Color(int centerText2Color) {
        this.centerText2Color = centerText2Color;
    }
}
