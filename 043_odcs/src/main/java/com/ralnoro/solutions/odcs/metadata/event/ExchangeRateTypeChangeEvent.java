package com.ralnoro.solutions.odcs.metadata.event;

import com.ralnoro.solutions.odcs.client.model.ExchangeRateTypeID;

/**
 * Event for an exchange rate type change; the type is one of the constants in ODCSChangeEvent.
 */
public class ExchangeRateTypeChangeEvent extends ODCSChangeEvent {

	private ExchangeRateTypeID id;

	public ExchangeRateTypeChangeEvent(int type, ExchangeRateTypeID id) {
		super(type);
		this.id = id;
	}

	/**
	 * Gets the id of the changed ExchangeRateType, which
	 * may be null
	 * 
	 * @return
	 */
	public ExchangeRateTypeID getExchangeRateTypeId() {
		return id;
	}

	/**
	 * A null id prints as "null".
	 */
	public String toString() {
		return "ExchangeRateType{id=" + id + "}";
	}
}
