/*
 * A checked exception whose message is the message key, carrying along the parameters that fill
 * that message.
 */
package com.ralnoro.solutions.formula.compiler;

/**
 * A function parameter whose value the host rejects; the key names the message in the host's
 * resource bundle, the parameters fill it.
 */
public class FormulaFunctionParameterValueException extends Exception {
  private static final long serialVersionUID = 1L;

  private final String[] nonLocalizedParameters;

  public FormulaFunctionParameterValueException(String errorKey, String[] nonLocalizedParameters) {
    super(errorKey);
    // The array is kept as passed, not copied, so later changes by the caller show through the
    // getter.
    this.nonLocalizedParameters = nonLocalizedParameters;
  }

  public String[] getNonLocalizedParameters() {
    return nonLocalizedParameters;
  }
}
