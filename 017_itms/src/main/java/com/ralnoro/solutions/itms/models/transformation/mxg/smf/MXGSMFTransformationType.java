/*
 * Registers the SMF staging transformation type under the key SMF, which the SMF model also passes
 * to its base.
 */
package com.ralnoro.solutions.itms.models.transformation.mxg.smf;

import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationType;

public class MXGSMFTransformationType extends
		AbstractStagingTransformationType {

	public static final String ADAPTER_KEY = "SMF";
	
	public MXGSMFTransformationType() {
		super(ADAPTER_KEY);
	}	
}
