package com.ralnoro.solutions.risk;

import java.util.HashMap;
import java.util.Map;

/**
 * Exception carrying a type, "general" by default, and optional extended data.
 */
public class RiskException extends Exception
{
  private static final long serialVersionUID = 2871403863466938216L;
  private static final String TYPE_GENERAL = "general";
  private Map<String,Object> _data;
  private String _type;

  public RiskException()
  {
    super();
    _type = TYPE_GENERAL;
  }

  public RiskException(String message)
  {
    super(message);
    _type = TYPE_GENERAL;
  }

  public RiskException(Throwable cause)
  {
    super(cause);
    _type = TYPE_GENERAL;
  }

  public RiskException(String message, Throwable cause)
  {
    super(message, cause);
    _type = TYPE_GENERAL;
  }

  /**
   * Sets any extended data associated with this exception.  The internal
   * representation of this exception in the context of the application type
   * will dictate how this data is managed.
   * 
   * @param data the data.
   */
  public void setExtendedData(Map data)
  {
    // Replaces any existing data; the map is kept as passed and not copied.
    _data = data;
  }
  
  /**
   * Creates the map on first use.
   */
  public void addExtendedDataItem(String key, Object value)
  {
    if(_data == null)
    {
      _data = new HashMap<String,Object>();
    }
    _data.put(key, value);
  }
  
  /**
   * Gets the extended data associated with this exception.
   * @return the extended data.
   */
  public Map<String,Object> getExtendedData()
  {
    // Returns null if no data was ever set.
    return _data;
  }
  
  /**
   * Gets the type of exception.
   * @return the type of exception.
   */
  public String getType()
  {
    return _type;
  }
  
  public void setType(String type)
  {
    _type = type;
  }
}
