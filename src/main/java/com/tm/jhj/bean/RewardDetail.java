package com.tm.jhj.bean;

/**
 * 奖励概况: reward not yet settled, the total as text, and the settlement window.
 */
public class RewardDetail {
    /**
     * A double, unlike totalReward, so sums of it can carry binary rounding error.
     */
    public double unfinishedReward;
    public String totalReward;
    public RewardConfig rewardConfig;
}
