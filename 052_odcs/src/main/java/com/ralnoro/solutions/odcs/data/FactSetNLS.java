/*
 * Versioned NLS entity whose object type name is odcs/fact_set.
 */
package com.ralnoro.solutions.odcs.data;

public final class FactSetNLS extends VersionedNLSEntity {

  public String getObjectTypeName() {
    return "odcs/fact_set";
  }
  
}
