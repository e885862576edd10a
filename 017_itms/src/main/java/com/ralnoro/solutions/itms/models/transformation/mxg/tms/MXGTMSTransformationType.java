/*
 * Registers the TMS staging transformation type under the key TMS, which the TMS model also passes
 * to its base.
 */
package com.ralnoro.solutions.itms.models.transformation.mxg.tms;

import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationType;

public class MXGTMSTransformationType extends
		AbstractStagingTransformationType {

	public static final String ADAPTER_KEY = "TMS";
	
	public MXGTMSTransformationType() {
		super(ADAPTER_KEY);
	}	
}
