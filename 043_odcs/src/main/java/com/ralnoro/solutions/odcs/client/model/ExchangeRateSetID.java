/*
 * Typed integer ID for exchange rate sets, which also declares Serializable itself; the Integer
 * constructor unboxes its argument, so null throws NullPointerException.
 */
package com.ralnoro.solutions.odcs.client.model;

public class ExchangeRateSetID extends com.ralnoro.solutions.odcs.client.model.BaseEntityID  implements java.io.Serializable {
    /**
     * Constructor
     */
    public ExchangeRateSetID() {
    }

    /**
     * Constructor
     */
    public ExchangeRateSetID(Integer ersID) {
        super(ersID.intValue());
    }

    /**
     * Constructor
     */
    public ExchangeRateSetID(int ersID) {
        super(ersID);
    }

}
