/*
 * Declares the DCOLLECT MXG staging transformation type and passes its adapter key to the base
 * staging type.
 */
package com.ralnoro.solutions.itms.models.transformation.mxg.dcollect;

import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationType;

public class MXGDCOLLECTTransformationType extends AbstractStagingTransformationType
{
    /**
     * The DCOLLECT model uses this key as the non-MVS folder name, but it returns "DCOLECT" for
     * MVS.
     */
    public final static String ADAPTER_KEY  = "DCOLLECT";

    public MXGDCOLLECTTransformationType()
    {
		super(ADAPTER_KEY);
    }
}
