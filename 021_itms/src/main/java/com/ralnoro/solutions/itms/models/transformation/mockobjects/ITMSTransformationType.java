/*
 * Staging transformation type that registers the fixed adapter key "PATROL" with its superclass.
 * ITMSTransformationModel reuses this constant.
 */
package com.ralnoro.solutions.itms.models.transformation.mockobjects;

import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationType;

public class ITMSTransformationType extends AbstractStagingTransformationType {
    static public final String ADAPTER_KEY = "PATROL";

    public ITMSTransformationType() {
        super(ADAPTER_KEY);
    }
}
