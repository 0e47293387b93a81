package com.tm.jhj.bean;

/**
 * 用户满足转让条件 answer. Nothing reads its fields yet, so it keeps none.
 */
public class TransferStat {
}
