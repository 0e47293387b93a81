/*
 * A user's VIP standing: current level and points, the next level and the points still needed to
 * reach it, all held as strings.
 */
package com.tm.jhj.bean;

public class UserVip {
    /**
     * 当前等级
     */
    public String level;

    /**
     * 当前积分
     */
    public String points;

    /**
     * 距离下一等级所需积分
     */
    public String nextLevelPoints;

    /***
     * 下一等级
     */
    public String nextLevel;
}
