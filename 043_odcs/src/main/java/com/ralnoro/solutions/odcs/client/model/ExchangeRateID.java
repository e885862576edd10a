/*
 * Typed integer ID for exchange rates; the Integer constructor unboxes its argument, so null
 * throws NullPointerException, while the int constructor passes the value straight through.
 */
package com.ralnoro.solutions.odcs.client.model;

public class ExchangeRateID extends com.ralnoro.solutions.odcs.client.model.BaseEntityID {
    /**
     * Constructor
     */
    public ExchangeRateID() {
    }

    /**
     * Constructor
     */
    public ExchangeRateID(Integer exchRateID) {
        super(exchRateID.intValue());
    }

    /**
     * Constructor
     */
    public ExchangeRateID(int exchRateID) {
        super(exchRateID);
    }

}
