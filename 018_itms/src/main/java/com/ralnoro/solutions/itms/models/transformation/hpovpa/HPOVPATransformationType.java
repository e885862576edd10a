/*
 * Registers the HPOVPA adapter key with the staging transformation type by passing it to the
 * superclass constructor.
 */
package com.ralnoro.solutions.itms.models.transformation.hpovpa;

import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationType;

public class HPOVPATransformationType extends AbstractStagingTransformationType {
	public static final String ADAPTER_KEY = "HPOVPA";
	
	public HPOVPATransformationType() {
		super(ADAPTER_KEY);
	}
}
