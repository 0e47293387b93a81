package com.tm.jhj.bean;

/**
 * 定期产品信息 answer. Nothing reads its fields yet, so it keeps none.
 */
public class FixedPeriod {
}
