package com.ralnoro.solutions.formula.compiler;

/**
 * Indicates a compiler error.
 */
public final class CompilerException
  extends Exception
{
  /**
   * Message-only form, used where the text comes from a resource bundle or a recorded parse error.
   */
  public CompilerException(String message)
  {
    super(message);
  }

  public CompilerException(String message, Throwable cause)
  {
    super(message, cause);
  }

  public CompilerException(Throwable cause)
  {
    super(cause);
  }

  /**
   * The message for the locale. The compiler builds its messages from its resource bundle in the
   * locale it runs with, so the message is already localized.
   */
  public String getLocalizedMessage(java.util.Locale locale)
  {
    return getLocalizedMessage();
  }

  private String formulaText;
  private com.ralnoro.solutions.formula.FormulaMessageHandlerInterface messageHandler;

  /** The text of the formula that failed to compile. */
  public String getFormulaText()
  {
    return formulaText;
  }

  void setFormulaText(String formulaText)
  {
    this.formulaText = formulaText;
  }

  /** The key of the message; the compiler's messages are already formatted, so it is the message. */
  public String getErrorKey()
  {
    return getMessage();
  }

  /** The column of the error; -1 as the compiler's messages give no column apart. */
  public int getErrorColumn()
  {
    return -1;
  }

  public String[] getNonLocalizedParameters()
  {
    return new String[0];
  }

  /** The handler that formats the message for the client; null for the compiler's own. */
  public com.ralnoro.solutions.formula.FormulaMessageHandlerInterface getMessageHandler()
  {
    return messageHandler;
  }

  void setMessageHandler(com.ralnoro.solutions.formula.FormulaMessageHandlerInterface messageHandler)
  {
    this.messageHandler = messageHandler;
  }
}
