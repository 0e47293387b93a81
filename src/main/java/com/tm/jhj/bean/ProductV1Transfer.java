package com.tm.jhj.bean;

/**
 * 首页的真实债权 answer of the transfer list. Nothing reads its fields yet, so it keeps none.
 */
public class ProductV1Transfer {
}
