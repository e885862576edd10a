/*
 * Signals that a function was called with parameters that match no signature. The constructor
 * stores the function name and at once logs a formatted error through printError, so every
 * instance logs once as it is created, whether or not it is ever thrown.
 */
package com.ralnoro.solutions.formula.functions.v11;

import com.ralnoro.text.Message;

import org.apache.log4j.Logger;

public final class FunctionParameterException extends Exception {
  private static final Logger logger = 
                     Logger.getLogger(FunctionParameterException.class);
  private static final String RB_KEY = "Compile.";
  // Function with wrong parameter
  private String functionName;

  public void printError() {
    Message msg =
      new Message(RB.getResources(), RB_KEY+"signature.fmt.txt",
                                     functionName);
    logger.error(msg.toString());
  }
  
  public FunctionParameterException(String functionName) {
    super(functionName);
    // The name must be set before printError runs, or the logged message would carry null.
    this.functionName = functionName;
    printError();
  }
  
}
