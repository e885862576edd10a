package com.ralnoro.solutions.odcs.client.model;

/**
 * This is the identifier for an exchange rate set.
 *
 * 
 */
public final class ExchangeRateSetID extends BaseEntityID
{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Shared zero-length array used as the default for groups without sets.
	 */
	public static final ExchangeRateSetID[] EMPTY_ARRAY = new ExchangeRateSetID[0];		
	
 	public ExchangeRateSetID() {
	}
	
	public ExchangeRateSetID(int id){
		super(id);
	}

}
