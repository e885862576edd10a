package com.ralnoro.solutions.risk.irm.server.core;

/**
 * <p>
 * Wrapper class for data not found exceptions.
 * <p>
 * 
 * 
 */
public class DataNotFoundException extends GenericServerException {

  /**
   * Stays null unless setDataPath is called; the constructor never sets it.
   */
  private String _dataPath;

  /**
   * Constructor.
   * 
   * @param errorCode
   * @param message
   */
  public DataNotFoundException(int errorCode, String message) {
    // Only the error code and message are stored here; the data path must be set separately
    // afterwards.
    super(errorCode, message);
  }

  /**
   * Returns datapath.
   * 
   * @return
   */
  public String getDataPath() {
    return _dataPath;
  }

  /**
   * Sets data path.
   * 
   * @param value
   */
  public void setDataPath(String value) {
    _dataPath = value;
  }

}
