package com.ralnoro.solutions.odcs.client.model;

/**
 *
 * Data transfer object representing the ID of an exchange rate set.
 */
public final class ExchangeRateSetID extends BaseEntityID {

    /**
     * Shared zero-length array for fields that must not be null.
     */
    public static final ExchangeRateSetID[] EMPTY_ARRAY = {};

    public ExchangeRateSetID() {
        //empty
    }
	/**
	 * Wraps the stored integer id of an exchange rate set.
	 */
	public ExchangeRateSetID(final int id) {
		super( id );
	}
}
