/*
 * Checked exception that carries a given IOException as its cause.
 */
package com.ralnoro.solutions.risk.irm.server.io;

import java.io.IOException;

public class IORetryException extends Exception
{
   public IORetryException(IOException e)
   {
      super(e);
   }
}
