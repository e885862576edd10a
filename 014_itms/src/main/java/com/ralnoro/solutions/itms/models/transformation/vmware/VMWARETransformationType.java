package com.ralnoro.solutions.itms.models.transformation.vmware;

import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationType;

/**
 This class corresponds to the global transformation type VMWARETransformationType
 */
public class VMWARETransformationType extends AbstractStagingTransformationType
{
    /**
     * Shared adapter key, also passed by VMWARETransformationModel's constructor.
     */
    public static final String ADAPTER_KEY = "VMWARE";

    public VMWARETransformationType()
    {
        super(ADAPTER_KEY);
    }
}
