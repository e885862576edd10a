/*
 * Checked exception holding a message and, optionally, the throwable that caused it.
 */
package com.ralnoro.solutions.risk.irm.server.task;

public class DataObjectVerificationException extends Exception
{
  public DataObjectVerificationException(String msg)
  {
    super(msg);
  }

  public DataObjectVerificationException(String msg, Throwable reason)
  {
    super(msg, reason);
  }
}
