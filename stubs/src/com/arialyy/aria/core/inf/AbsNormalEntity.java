package com.arialyy.aria.core.inf;

/**
 * Stand-in for Aria's AbsNormalEntity, the base of what a task transfers. Here it only types
 * AbsSchedulerListener, as in the listener proxies Aria's annotation processor writes.
 */
public abstract class AbsNormalEntity {
}
