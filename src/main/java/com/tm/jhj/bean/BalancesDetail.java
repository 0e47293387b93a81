package com.tm.jhj.bean;

/**
 * 余额详情 answer. Nothing reads its fields yet, so it keeps none.
 */
public class BalancesDetail {
}
