/*
 * Change event for one exchange rate set together with an array of exchange rate group ids. It
 * extends ODCSChangeEvent directly, so unlike the slowly changing events it records only the
 * change type and no as-of timestamp.
 */
package com.ralnoro.solutions.odcs.client.event;

import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;

public final class ExchangeRateChangeEvent extends ODCSChangeEvent {

	public ExchangeRateChangeEvent(int type, ExchangeRateSetID setId, ExchangeRateGroupID[] groupIds) {
		super(type);
		this.setId = setId;
		this.groupIds = groupIds;
	}

	public ExchangeRateSetID getExchangeRateSetId() {
		return setId;
	}


	public ExchangeRateGroupID[] getExchangeRateGroupIds() {
		return groupIds;
	}

	private final ExchangeRateSetID setId;
	private final ExchangeRateGroupID groupIds[];
}
