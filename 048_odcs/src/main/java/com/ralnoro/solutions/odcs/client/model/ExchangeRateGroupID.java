package com.ralnoro.solutions.odcs.client.model;

/**
 * This is the identifier for an exchange rate group.
 *
 */
public final class ExchangeRateGroupID extends BaseEntityID
{
	private static final long serialVersionUID = 1L;

	public ExchangeRateGroupID() {
	}
		
	/**
	 * Wraps the given integer as a group id.
	 */
	public ExchangeRateGroupID(int id) {
		super(id);
	}
}
