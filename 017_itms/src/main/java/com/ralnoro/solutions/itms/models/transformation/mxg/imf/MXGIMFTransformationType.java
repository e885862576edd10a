/*
 * Ties this staging transformation type to adapter key "IMF", matching the key its model passes
 * upward.
 */
package com.ralnoro.solutions.itms.models.transformation.mxg.imf;

import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationType;

public class MXGIMFTransformationType extends AbstractStagingTransformationType
{
	public static final String ADAPTER_KEY = "IMF";

	public MXGIMFTransformationType()
	{
		super(ADAPTER_KEY);
	}
}
