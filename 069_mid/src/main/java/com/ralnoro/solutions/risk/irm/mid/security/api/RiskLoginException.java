/*
 * Unchecked exception for unexpected login failures. Its three constructors pass a message, a
 * cause, or both straight to RuntimeException, so callers never have to declare it.
 */
package com.ralnoro.solutions.risk.irm.mid.security.api;

/*
 * This exception class derives from RuntimeException and represents a runtime
 * (unexpected) login exception. The most common scenario would be an unexpected
 * error from the directory system. Invalid user exceptions (such as incorrect
 * password) should use the LoginException interface.
 */
public class RiskLoginException extends RuntimeException
{

   /**
    * Constructor.
    * 
    * @param message information about this error
    */
   public RiskLoginException(String message)
   {
      super(message);
   }
   
   /**
    * Constructor.
    * 
    * @param message information about this error
    * @param th the throwable that caused this exception
    */
   public RiskLoginException(String message, Throwable th)
   {
      super(message, th);
   }
   
   /**
    * Constructor.
    * 
    * @param th the throwable that caused this exception
    */
   public RiskLoginException(Throwable th)
   {
      // RuntimeException(Throwable) takes its message from the cause's toString when the cause is
      // not null, and leaves the message null otherwise.
      super(th);
   }
   
}
