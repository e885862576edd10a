/*
 * Defines integer vendor error codes as consecutive offsets from a shared base of 200, so
 * NOT_IMPLEMENTED is 200 and INVALID_STATE is 205.
 */
package com.ralnoro.solutions.odcs.client.olap;

public class VendorCode {
  private static final int CODE_BASE = 200;

  public static final int NOT_IMPLEMENTED = CODE_BASE;
  public static final int DUPLICATE_MEMBER_NAME = CODE_BASE + 1;
  public static final int DOES_NOT_EXIST_ON_SERVER = CODE_BASE + 2;
  public static final int REFERENTIAL_CONSTRAINT = CODE_BASE + 3;
  public static final int UNKNOWN_SERVER_ERROR = CODE_BASE + 4;
  public static final int INVALID_STATE = CODE_BASE + 5;
}
