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
}
