package com.ralnoro.solutions.hcm.core;

/**
 * This is the top level exception thrown be the Core Package/Library.
 * <p/>
 * <p>All  classes that are parts of the Core package should derive their exceptions from this
 * class. This will allow all packages using the Core to catch this top level exception and
 * swallow it gracefully.
 */
public class ExceptionCoreBaseUnchecked extends Throwable {

  /**
   * This field contains the root cause exception.
   */
  private Exception exception;

  /**
   * Creates the exception wrapping its root cause.
   *
   * @param anException the root cause of this exception.
   */

  public ExceptionCoreBaseUnchecked(Exception anException) {
    // The root cause is kept only in this field and is not passed to super, so getCause and
    // printed stack traces will not show it.
    super();
    exception = anException;
  }


}
