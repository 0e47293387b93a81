package com.tm.jhj.bean;

/**
 * 债权投资订单信息 answer. Nothing reads its fields yet, so it keeps none.
 */
public class TransferInfo {
}
