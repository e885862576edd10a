package com.ralnoro.solutions.risk.irm.server.io.remote;

/**
 * Exception thrown when trying to import data from zip files. It
 * contains the exception thrown attempting the zip import.
 */
public class ZipImportException extends Exception
{
  /**
   * Keeps the original exception as the cause so the stack trace of the failed import survives.
   */
  public ZipImportException( String msg, Exception cause )
  {
    super( msg, cause );
  }
}
