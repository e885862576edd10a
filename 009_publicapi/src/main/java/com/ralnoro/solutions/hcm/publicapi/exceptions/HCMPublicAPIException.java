/*
 * Checked exception for the public API layer; the shown callers wrap a core exception as its
 * cause, with a context message.
 */
package com.ralnoro.solutions.hcm.publicapi.exceptions;

public class HCMPublicAPIException extends Exception
{
   private static final long serialVersionUID = -2166472308204638622L;

   public HCMPublicAPIException()
   {
      super();
   }

   public HCMPublicAPIException(String message, Throwable cause)
   {
      super(message, cause);
   }

   public HCMPublicAPIException(String msg)
   {
      super(msg);
   }
}
