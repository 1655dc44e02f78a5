package com.drametor.groove;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.drametor.groove";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 22;
  public static final String VERSION_NAME = "1.0.22";
  public static final boolean USE_MOCK_DATA = false;
  public static final boolean ENABLE_ANALYTICS = false;
}
