/*
 * One VIP level record with an id, level, minimum and maximum values and a description, all held
 * as strings.
 */
package com.tm.jhj.bean;

public class Vip {
    public String id;
    public String level;
    public String minValue;
    public String maxValue;
    public String description;
}
