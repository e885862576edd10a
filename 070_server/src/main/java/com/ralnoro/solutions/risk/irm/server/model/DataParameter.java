/*
 * Adds a string value to the inherited parameter state; copyFrom copies the base state first, then
 * the value.
 */
package com.ralnoro.solutions.risk.irm.server.model;

public class DataParameter extends DataParameterBase {

  private String _value;
  
  public DataParameter() {
    super();
  }
  
  public DataParameter(DataParameter rhs) {
    copyFrom(rhs);
  }
  
  public void copyFrom(DataParameter rhs) {
    super.copyFrom(rhs);
    
    // Sharing the reference is enough because strings are immutable.
    _value = rhs._value;
  }

  public void setValue(String value) {
    _value = value;
  }

  public String getValue() {
    return _value;
  }
  
}
