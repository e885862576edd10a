/*
 * Exchange-rate variant of the rate group row, adding its audit name and a shared empty array.
 */
package com.ralnoro.solutions.odcs.data;

public final class VCubeXRateGroup extends VCubeRateGroup {

    public static final VCubeXRateGroup[] EMPTY_ARRAY = new VCubeXRateGroup[0];

    public String getAuditPropertyName() {
        return new StringBuffer().append("ExchangeRateGroup ")
                .append(analysisMbrId).toString();
    }
}
