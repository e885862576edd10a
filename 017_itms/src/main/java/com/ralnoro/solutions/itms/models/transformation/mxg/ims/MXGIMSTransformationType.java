/*
 * Associates this staging transformation type with adapter key "IMS", the key its model hands the
 * base.
 */
package com.ralnoro.solutions.itms.models.transformation.mxg.ims;

import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationType;

public class MXGIMSTransformationType extends AbstractStagingTransformationType
{
	public static final String ADAPTER_KEY = "IMS";

	public MXGIMSTransformationType()
	{
		super(ADAPTER_KEY);
	}
}
