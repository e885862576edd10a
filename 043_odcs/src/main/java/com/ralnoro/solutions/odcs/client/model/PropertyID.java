/*
 * Typed, serializable ID for a property; both constructors pass the integer to the base entity ID.
 */
package com.ralnoro.solutions.odcs.client.model;

import java.io.Serializable;

/**
 * The ID of a property
 */
public class PropertyID extends BaseEntityID implements Serializable {

  public PropertyID() {
  }

  public PropertyID(Integer id) {
    super(id.intValue());
  }

  public PropertyID(int id) {
    super(id);
  }

}
