/*
 * Declares the TPF staging transformation type; its key "TPF" goes to the base type, and the model
 * reuses it as adapter key and folder name.
 */
package com.ralnoro.solutions.itms.models.transformation.mxg.tpf;

import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationType;

public class MXGTPFTransformationType extends AbstractStagingTransformationType {
	public static final String ADAPTER_KEY = "TPF";
	
    /**
     * TPF Input constructor
     */
    public MXGTPFTransformationType()
    {
        super (ADAPTER_KEY);
    }	
}
