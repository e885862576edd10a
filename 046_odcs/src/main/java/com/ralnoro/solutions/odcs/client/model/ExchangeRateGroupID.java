package com.ralnoro.solutions.odcs.client.model;

/**
 * ExchangeRateGroupID is a data transfer object representing the ID of an exchange rate group definition.
 */
public final class ExchangeRateGroupID extends BaseEntityID {

	public ExchangeRateGroupID() {
	    //empty
	}

	/**
	 * Wraps the stored integer id of an exchange rate group.
	 */
	public ExchangeRateGroupID(final int id) {
		super( id );
	}
}
