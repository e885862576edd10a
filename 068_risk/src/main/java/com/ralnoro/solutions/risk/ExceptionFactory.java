/*
 * Contract for building an exception from a code string.
 */
package com.ralnoro.solutions.risk;

public interface ExceptionFactory
{
  public Exception newException(String code);
}
