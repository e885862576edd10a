/*
 * Declares the AS400 MXG staging transformation type, handing its adapter key to the base staging
 * type.
 */
package com.ralnoro.solutions.itms.models.transformation.mxg.as400;

import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationType;

public class MXGAS400TransformationType extends AbstractStagingTransformationType
{
    /**
     * The AS400 model returns this same key as its physical folder name on both MVS and non-MVS
     * servers.
     */
    public final static String ADAPTER_KEY = "AS400";

    public MXGAS400TransformationType()
    {
		super(ADAPTER_KEY);
    }
}
