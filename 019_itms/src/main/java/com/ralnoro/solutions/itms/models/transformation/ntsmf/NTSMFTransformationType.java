/*
 * Declares the NTSMF staging transformation type under the key "NTSMF", which is the same key the
 * model gives its superclass.
 */
package com.ralnoro.solutions.itms.models.transformation.ntsmf;

import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationType;

public class NTSMFTransformationType extends AbstractStagingTransformationType
{
	public static final String ADAPTER_KEY = "NTSMF";
	
    public NTSMFTransformationType()
    {
        super(ADAPTER_KEY);
    }
}
