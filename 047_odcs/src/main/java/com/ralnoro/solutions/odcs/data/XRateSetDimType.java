/*
 * Row object for an exchange-rate set's dimension type at a given ordinal.
 */
package com.ralnoro.solutions.odcs.data;

public final class XRateSetDimType extends SetDimType {
    
    public XRateSetDimType() {
    }
    
    public XRateSetDimType(int setId, int ordinal, int dimTypeId) {
        super(setId, ordinal, dimTypeId);
    }
}
