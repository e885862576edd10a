/*
 * Typed integer identifier for a hierarchy; both constructors delegate to BaseEntityID.
 */
package com.ralnoro.solutions.odcs.client.model;

public final class HierarchyID extends BaseEntityID {

  private static final long serialVersionUID = 1L;

  public HierarchyID() {
    super();
  }

  public HierarchyID(int i) {
    super(i);
  }
}
