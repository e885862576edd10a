/*
 * Binds this staging transformation type to adapter key "EREP", the same string its model hands
 * its base.
 */
package com.ralnoro.solutions.itms.models.transformation.mxg.erep;

import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationType;

public class MXGEREPTransformationType extends AbstractStagingTransformationType
{
	public static final String ADAPTER_KEY = "EREP";

	public MXGEREPTransformationType()
	{
		super(ADAPTER_KEY);
	}
}
