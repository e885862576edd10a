/*
 * Registers the TMONDB2 staging transformation type under the key TMONDB2, which the TMONDB2 model
 * also hands to its base.
 */
package com.ralnoro.solutions.itms.models.transformation.mxg.tmondb2;

import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationType;

public class MXGTMONDB2TransformationType extends
		AbstractStagingTransformationType {

	public static final String ADAPTER_KEY = "TMONDB2";
	
	public MXGTMONDB2TransformationType() {
		super(ADAPTER_KEY);
	}	
}
