/*
 * Typed, serializable ID for a source system, built from an int or an Integer.
 */
package com.ralnoro.solutions.odcs.client.model;

import java.io.Serializable;

public class SourceSystemID extends BaseEntityID implements Serializable {

  public SourceSystemID() {
  }

  public SourceSystemID(Integer id) {
    super(id.intValue());
  }

  public SourceSystemID(int id) {
    this.id = id;

  }

}
