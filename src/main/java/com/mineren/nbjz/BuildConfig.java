package com.mineren.nbjz;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.mineren.nbjz";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "origin";
  public static final int VERSION_CODE = 36;
  public static final String VERSION_NAME = "1.3";
  public static final boolean LOG_DEBUG = false;
}
