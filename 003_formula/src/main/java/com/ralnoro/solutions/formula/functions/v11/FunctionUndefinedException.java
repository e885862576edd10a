/*
 * Signals a call to an unknown function. Building an instance stores the name and logs the error
 * message at once through printError, so each construction logs, even if the exception is never
 * thrown.
 */
package com.ralnoro.solutions.formula.functions.v11;

import com.ralnoro.text.Message;

import org.apache.log4j.Logger;

public final class FunctionUndefinedException extends Exception {
  private static Logger logger =
    Logger.getLogger(FunctionUndefinedException.class);
  private static final String RB_KEY = "Compile.";
  private String functionName = null;

  public void printError() {
    Message msg = new Message(RB.getResources(), RB_KEY+"unknown.fmt.txt",
                                                          functionName);
    logger.error(msg.toString());
  }
  
  public FunctionUndefinedException(String functionName) {
    super(functionName);
    // The name is assigned before printError so that the message includes it and not null.
    this.functionName = functionName;
    printError();
  }
  
}
