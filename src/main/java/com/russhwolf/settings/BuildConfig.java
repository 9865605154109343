package com.russhwolf.settings;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.russhwolf.settings";
  public static final String BUILD_TYPE = "release";
}
