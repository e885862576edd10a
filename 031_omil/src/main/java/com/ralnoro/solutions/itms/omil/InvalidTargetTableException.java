package com.ralnoro.solutions.itms.omil;

/**
 * 
 * An exception that is used when the target table information is incorrect,
 * missing or cannot be created from existing metadata
 */

public class InvalidTargetTableException
    extends Exception
{

  /**
   * Creates a new instance of <code>InvalidTargetTableException</code>
   * without detail message.
   */
  public InvalidTargetTableException()
  {
  }

  /**
   * Constructs an instance of <code>InvalidTargetTableException</code> with
   * the specified detail message.
   * 
   * @param msg the detail message.
   */
  public InvalidTargetTableException(String msg)
  {
    // The message is passed unchanged to Exception, so getMessage returns it and getCause stays
    // null.
    super(msg);
  }

  /**
   * Constructs an instance of <code>InvalidTargetTableException</code> with
   * the specified Throwable object.
   * 
   * @param cause the cause of the exception
   */
  public InvalidTargetTableException(Throwable cause)
  {
    // With only a cause, Exception builds the detail message from the cause's toString, or leaves
    // it null when the cause is null.
    super(cause);
  }

  /**
   * Constructs an instacne of <code>InvalidTargetTableException</code> with
   * the specified detail message and cause object.
   * 
   * @param message the detail message
   * @param cause the cause of this exception
   */
  public InvalidTargetTableException(String message,
                                     Throwable cause)
  {
    // Both the message and the cause are kept, so the stack trace shows this exception followed by
    // the wrapped one.
    super(message, cause);
  }
}
