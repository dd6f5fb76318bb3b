/*
 * Holds the app's custom permission name as a string constant.
 */
package com.mineren.nbjz;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.mineren.nbjz.permission.JPUSH_MESSAGE";
  }
}
