/*
 * Defines the RRD staging transformation type, handing its fixed adapter key "RRD" to the staging
 * transformation base constructor.
 */
package com.ralnoro.solutions.itms.models.transformation.rrd;

import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationType;

public class RRDTransformationType extends AbstractStagingTransformationType {
    public static final String ADAPTER_KEY = "RRD";

    public RRDTransformationType() {
        super(ADAPTER_KEY);
    }

}
