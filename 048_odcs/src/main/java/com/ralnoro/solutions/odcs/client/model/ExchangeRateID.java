package com.ralnoro.solutions.odcs.client.model;

/**
 * This is the identifier for an exchange rate.
 *
 * 
 */
public final class ExchangeRateID extends BaseEntityID
{
	private static final long serialVersionUID = 1L;

	public ExchangeRateID() {
	}
	
	/**
	 * Wraps the given integer as an exchange rate id.
	 */
	public ExchangeRateID(int id){
	    super(id);
	}
}
