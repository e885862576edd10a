package com.ralnoro.solutions.odcs.metadata.event;

import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;

/**
 * Event for an exchange rate change, identified only by its rate set id.
 */
public class ExchangeRateChangeEvent extends ODCSChangeEvent {

	private ExchangeRateSetID setId;

	public ExchangeRateChangeEvent(int type, ExchangeRateSetID setId) {
		super(type);
		this.setId = setId;
	}

	/**
	 * Gets the id of the changed Exchangerate, which may be null
	 * 
	 * @return
	 */
	public ExchangeRateSetID getExchangeRateSetId() {
		return setId;
	}

	/**
	 * A null set id prints as "null".
	 */
	public String toString() {
		return "ExchangeRate{setId=" + setId + "}";
	}
}
