package com.ralnoro.solutions.risk.irm.server.core;

/**
 * <p>
 * This class is a wrapper to server runtime exceptions.
 * <p>
 * 
 * 
 */
public class GenericServerException  extends RuntimeException{

  /**
   * Set once through the constructor, but the public setter can still change it later.
   */
  private int _errorCode;

  /**
   * Constructor.
   * 
   * @param errorCode
   * @param message
   */
  public GenericServerException(int errorCode, String message) {
    super(message);
    // Goes through the setter, so a subclass overriding setErrorCode is called during
    // construction.
    setErrorCode(errorCode);
  }

  /**
   * Constructor for the key of an API error message, which is its error code.
   */
  public GenericServerException(long errorCode, String message) {
    this((int) errorCode, message);
  }

  /**
   * Returns error code.
   * 
   * @return
   */
  public int getErrorCode() {
    return _errorCode;
  }

  /**
   * Sets error code.
   * 
   * @param value
   */
  public void setErrorCode(int value) {
    _errorCode = value;
  }

}
