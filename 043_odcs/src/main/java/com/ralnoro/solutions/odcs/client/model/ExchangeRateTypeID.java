package com.ralnoro.solutions.odcs.client.model;

/**
 * Typed key for an exchange rate type.
 */
public class ExchangeRateTypeID extends com.ralnoro.solutions.odcs.client.model.BaseEntityID {

    /**
     * Constructor
     */
    public ExchangeRateTypeID() {
    }

    /**
     * Constructor
     */
    public ExchangeRateTypeID(Integer ertID) {
        // A null Integer throws NullPointerException when it is unboxed.
        super(ertID.intValue());
    }

    /**
     * Constructor
     */
    public ExchangeRateTypeID(int ertID) {
        super(ertID);
    }

}
