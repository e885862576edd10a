/*
 * Checked exception that logs itself as it is built. The constructor keeps the message as
 * functionName and then calls printError, which formats the Compile.signature bundle text with
 * that name and writes it to log4j at error level.
 */
package com.ralnoro.solutions.formula.functions;

import com.ralnoro.text.Message;

public final class FunctionParameterException extends Exception
{
  private final static String RB_KEY = "Compile.";
  /**
   * The class object is resolved through classForName only while cachedClass is still null, and
   * the result is stored there.
   */
  private static final org.apache.log4j.Logger logger = org.apache.log4j.Logger
      .getLogger ( FunctionParameterException.cachedClass == null ?
                    cachedClass = classForName("com.ralnoro.solutions.formula.functions.FunctionParameterException") :
                    FunctionParameterException.cachedClass);
  private String functionName = null;
  static Class cachedClass;

  public FunctionParameterException(String msg)
  {
    super(msg);

    functionName = msg;

    // logs the error message
    printError();
  }


  public void printError()
  {
    Message logmsg = new Message(RB.getResources(), RB_KEY + "signature.fmt.txt", functionName);
    logger.error(logmsg.toString());
  }

  
  static Class classForName (String className) {
    try {
      return Class.forName (className);
    }
    catch (ClassNotFoundException e) {
      // Wraps the checked lookup failure in an unchecked error so it can be thrown during static
      // initialisation.
      throw new NoClassDefFoundError (e.getMessage ());
    }
  }
}
