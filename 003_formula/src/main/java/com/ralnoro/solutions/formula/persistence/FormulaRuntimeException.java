package com.ralnoro.solutions.formula.persistence;

/**
 * The FormulaRuntimeException class represents a runtime exception.
 */
public class FormulaRuntimeException extends RuntimeException {
  /** Constructs a FormulaRuntimeException with the specified detail message. */
  public FormulaRuntimeException(String msg) {
    super(msg);
  }

  /**
   * Constructs a FormulaRuntimeException with the specified detail message and
   * throwable cause.
   */
  public FormulaRuntimeException(String msg, Throwable cause) {
    super(msg, cause);
  }

  /** Constructs a FormulaRuntimeException with the specified throwable cause. */
  public FormulaRuntimeException(Throwable cause) {
    // The factory uses this to rethrow SQLException unchecked, keeping the original as the cause.
    super(cause);
  }
}
