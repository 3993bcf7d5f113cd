/*
 * Holds the name of the app's custom message permission as a constant.
 */
package com.ixtetor.app;

public final class Manifest {

  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.ixtetor.app.permission.JPUSH_MESSAGE";
  }
}
