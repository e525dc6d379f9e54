package com.dormerio;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "ir.haamim.namaz";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "namaz";
  public static final int VERSION_CODE = 2202;
  public static final String VERSION_NAME = "2.2.2";
}
