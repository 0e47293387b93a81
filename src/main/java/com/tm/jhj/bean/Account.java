package com.tm.jhj.bean;

/**
 * 账户总金额 answer of the account requests. The screens that ask for it read none of its
 * fields yet, so it keeps none.
 */
public class Account {
}
