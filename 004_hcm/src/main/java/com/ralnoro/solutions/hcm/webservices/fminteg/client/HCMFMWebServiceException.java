/*
 * Unchecked exception for service failures; the constructors that take a cause copy its stack
 * trace onto this exception and need a non-null cause.
 */
package com.ralnoro.solutions.hcm.webservices.fminteg.client;

public class HCMFMWebServiceException extends RuntimeException
{
  public HCMFMWebServiceException()
  {
  }

  public HCMFMWebServiceException(String message, Throwable cause)
  {
    super(message, cause);
    this.setStackTrace(cause.getStackTrace());
  }

  public HCMFMWebServiceException(String message)
  {
    super(message);
  }

  public HCMFMWebServiceException(Throwable cause)
  {
    // Only the cause's message is kept here; the cause itself is not chained.
    super(cause.getMessage());
    this.setStackTrace(cause.getStackTrace());
  }

}
