/*
 * Registers this staging transformation type under adapter key "NTSMFMXG", the same key its model
 * passes to its base.
 */
package com.ralnoro.solutions.itms.models.transformation.mxg.ntsmfmxg;

import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationType;

public class MXGNTSMFMXGTransformationType extends AbstractStagingTransformationType
{
	public static final String ADAPTER_KEY = "NTSMFMXG";

	public MXGNTSMFMXGTransformationType()
	{
		super(ADAPTER_KEY);
	}
}
