package com.ralnoro.solutions.itms.models.transformation.vmwareda;

import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationType;

/** A class which defines the attributes for the VMware data acquisition transformation. */
public class VMWAREDATransformationType extends AbstractStagingTransformationType
{
    /** The key for transformations of this type.
     */
    public final static String ADAPTER_KEY = "VMWAREDA";

    /** Constructor - passes along the key. */
    public VMWAREDATransformationType()
    {
        // The same key is passed to the model's superclass, so both sides must use this constant.
        super(ADAPTER_KEY);
    }
}
