package com.tm.jhj;

/**
 * Data binding data holder class. Lists all the identifiers used in data
 * binding assignments.
 */
public class BR {
  /**
   * Binding id 0 stands for all bound variables of a layout.
   */
  public static final int _all = 0;
}
