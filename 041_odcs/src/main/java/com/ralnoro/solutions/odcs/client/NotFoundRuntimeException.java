/*
 * Unchecked exception, carrying only a message, signalling a failed lookup.
 */
package com.ralnoro.solutions.odcs.client;

public final class NotFoundRuntimeException extends ODCSRuntimeException
{
  public NotFoundRuntimeException(
    String message
  )
  {
    super( message );
  }
}
