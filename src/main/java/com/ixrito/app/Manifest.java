package com.ixrito.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * The permission name is built from the application id in BuildConfig, not this package name.
     */
    public static final String C2D_MESSAGE = "com.ixrito.quotes.permission.C2D_MESSAGE";
  }
}
