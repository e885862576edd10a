/*
 * Typed integer identifier for a fact set; both constructors delegate to BaseEntityID.
 */
package com.ralnoro.solutions.odcs.client.model;

public final class FactSetID extends BaseEntityID {

  private static final long serialVersionUID = 1L;

  public FactSetID() {
    super();
  }

  public FactSetID(int i) {
    super(i);
  }
}
