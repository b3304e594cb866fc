package com.solvoza.user.dev;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.solvoza.user.dev";

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "1.50";

  public static final int VERSION_CODE = 65;

  public static final String MAPS_API_KEY = "YOUR_MAPS_API_KEY";
}
