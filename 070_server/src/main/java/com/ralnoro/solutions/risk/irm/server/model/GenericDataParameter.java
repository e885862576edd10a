/*
 * Pairs a value of any type with the inherited parameter state and reports the value's runtime
 * class, not a stored field, as its type.
 */
package com.ralnoro.solutions.risk.irm.server.model;

/**
 * Data parameter holding a typed value.
 *
 * @param <T>
 *          the value type
 */
public class GenericDataParameter<T> extends DataParameterBase {

  private T _value;
  
  public GenericDataParameter() {
    super();
  }
  
  public GenericDataParameter(GenericDataParameter<T> rhs) {
    copyFrom(rhs);
  }
  
  public void setValue(T value) {
    _value = value;
  }
  
  public T getValue() {
    return _value;
  }
  
  @Override
  public String getType() {
    if (_value == null) {
      return null;
    }
    
    // An Integer value yields "Integer", and a subclass instance yields the subclass name.
    return _value.getClass().getSimpleName();
  }
  
  public void copyFrom(GenericDataParameter<T> rhs) {
    super.copyFrom(rhs);
    
    _value = rhs._value;
  }
}
