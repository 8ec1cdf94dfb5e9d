package com.ixrito.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.ixrito.quotes";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "claimsProduction";
  public static final int VERSION_CODE = 177;
  public static final String VERSION_NAME = "1.77";
  // Fields from product flavor: claims
  public static final String FLAVOR_flavors = "claims";
  // Fields from product flavor: production
  public static final String FLAVOR_api = "production";
}
