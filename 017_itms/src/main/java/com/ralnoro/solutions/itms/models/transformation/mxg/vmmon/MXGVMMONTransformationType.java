/*
 * Declares the VMMON staging transformation type, passing its key "VMMON" to the base type for the
 * model's use.
 */
package com.ralnoro.solutions.itms.models.transformation.mxg.vmmon;

import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationType;

public class MXGVMMONTransformationType extends AbstractStagingTransformationType {
    public static final String ADAPTER_KEY = "VMMON";
    
    public MXGVMMONTransformationType()
    {
        super(ADAPTER_KEY);
    }
}
