/*
 * Holds one validation finding: a severity code, a message key and arguments, turned into readable
 * text only when toString is called. The text comes from a resource bundle named after this class
 * in its own package, with the arguments inserted by MessageFormat; a missing bundle or key falls
 * back to the raw key followed by the arguments.
 */
package com.ralnoro.solutions.odcs.client;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ValidationAdvice implements Serializable
{
  /**
   * Severity codes; the constructor stores whatever byte it gets, and getType returns it
   * unchanged.
   */
  public static final byte  INFO    = 3;

  public static final byte  WARNING = 1;

  public static final byte  ERROR   = 2;

  private String            msgKey;
  private Object[]          args;
  private byte              type;

  public ValidationAdvice(byte type, String msgKey, Object[] args)
  {
    this.type = type;
    this.msgKey = msgKey;
    this.args = args;
  }

  public byte getType()
  {
    return type;
  }

  public String toString()
  {
     try
     {
      String pname = getClass().getPackage().getName();
      ResourceBundle rb = ResourceBundle.getBundle(pname + ".ValidationAdvice");

      // MessageFormat fills {0}, {1} and so on from args by index.
      return MessageFormat.format(rb.getString(msgKey), args);
     }
     catch (MissingResourceException mre)
     {
       // Fallback text, e.g. key "dup" with args {"x", 3} gives "dup: x, 3".
       StringBuffer b = new StringBuffer(msgKey).append(": ");

       Utils.toString(b, args, ", ");

       return b.toString();   
      }
  }
}
