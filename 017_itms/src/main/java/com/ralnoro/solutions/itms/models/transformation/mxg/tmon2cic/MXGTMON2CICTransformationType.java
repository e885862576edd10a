/*
 * Registers the TMON2CIC staging transformation type under the key TMON2CIC, which the TMON2CIC
 * model also passes to its base.
 */
package com.ralnoro.solutions.itms.models.transformation.mxg.tmon2cic;

import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationType;

public class MXGTMON2CICTransformationType extends
		AbstractStagingTransformationType {

	public static final String ADAPTER_KEY = "TMON2CIC";
	
	public MXGTMON2CICTransformationType() {
		super(ADAPTER_KEY);
	}	
}
