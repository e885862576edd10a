package com.ralnoro.solutions.odcs.metadata.event;

import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;

/**
 * Event for a change to an exchange rate set as a whole.
 */
public class ExchangeRateSetChangeEvent extends ODCSChangeEvent {

	private ExchangeRateSetID id;

	public ExchangeRateSetChangeEvent(int type, ExchangeRateSetID id) {
		super(type);
		this.id = id;
	}

	/**
	 * Gets the id of the changed ExchangeRateSet, which may be null
	 * 
	 * @return
	 */
	public ExchangeRateSetID getExchangeRateSetId() {
		return id;
	}

	/**
	 * A null id prints as "null".
	 */
	public String toString() {
		return "ExchangeRateSet{id=" + id + "}";
	}
}
