/*
 * Abstract base for slowly changing property values; both constructors only forward to
 * PropertyValueDTO, adding nothing.
 */
package com.ralnoro.solutions.odcs.client.model;

public abstract class SlowlyChangingPropertyValueDTO extends PropertyValueDTO
{
  public SlowlyChangingPropertyValueDTO()
  {
    super();
  }

  protected SlowlyChangingPropertyValueDTO(PropertyID pid, LocaleID lid, Object value)
  {
    super(pid, lid, value);
  }
}
