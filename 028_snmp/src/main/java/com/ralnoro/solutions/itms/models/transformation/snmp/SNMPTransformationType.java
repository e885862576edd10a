/*
 * Registers the SNMP staging transformation type by passing the adapter key "SNMP" to the shared
 * staging type base.
 */
package com.ralnoro.solutions.itms.models.transformation.snmp;

import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationType;

public class SNMPTransformationType extends AbstractStagingTransformationType {
  public static final String ADAPTER_KEY = "SNMP";

  public SNMPTransformationType() {
    super(ADAPTER_KEY);
  }

}
