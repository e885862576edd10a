package com.ralnoro.solutions.odcs.client.model;

/**
 * <code>ExchangeRateGroupID</code> is the strongly typed immutable id for the
 * <code>ExchangeRateGroupDTO</code> class. The actual <code>int</code> value
 * for the ID is encapsulated in the superclass.
 * 
 */
public final class ExchangeRateGroupID extends BaseEntityID {

	/**
	 * @see com.ralnoro.solutions.odcs.client.model.BaseEntityID#BaseEntityID()
	 */
	public ExchangeRateGroupID() {
		// Both constructors delegate unchanged; the subclass exists only to give this id its own
		// type.
		super();
	}

	/**
	 * @see com.ralnoro.solutions.odcs.client.model.BaseEntityID#BaseEntityID(int)
	 */
	public ExchangeRateGroupID(int id) {
		super(id);
	}

}
