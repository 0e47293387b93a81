package com.tm.jhj;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tm.jhj";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "product";
  public static final int VERSION_CODE = 90;
  public static final String VERSION_NAME = "4.0.5";
  public static final String SERVER_URL = "https://m.app.example/";
}
