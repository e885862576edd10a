package com.ralnoro.solutions.odcs.client.soap;

import java.io.Serializable;

/**
 * JAXRPC friendly class to hold rate related response objects returned from
 * servers.
 *
 */
public final class RateResponse implements Serializable {
    /**
     * Starts as an empty array, never null, so callers can read its length before any rates are
     * set.
     */
    private double[] rates;

    public RateResponse() {
        rates = new double[0];
    }

    /**
     * @return rates array.
     */
    public double[] getRates() {
        return rates;
    }

    /**
     * Replaces the rates array.
     *
     * @param _rates an array of rates
     */

    public void setRates(double[] _rates) {
        // Stores the given reference as is, so a null here makes getRates return null.
        rates = _rates;
    }
}
