package com.tm.jhj.bean;

/**
 * Paged payload whose rows come under "list" (team list, partner reward list).
 */
public class CustomBean<T> {
    /**
     * T is the list type itself, e.g. List<MyteamItem>.
     */
    public T list;
}
