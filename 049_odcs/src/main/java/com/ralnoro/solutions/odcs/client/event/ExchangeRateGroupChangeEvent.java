/*
 * Event carrying an event type, passed to ODCSChangeEvent, and the ids of the affected exchange
 * rate groups. Unlike the slowly changing events it takes no as-of timestamp, and it keeps the
 * collection by reference.
 */
package com.ralnoro.solutions.odcs.client.event;

import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;

import java.util.Collection;

/**
 * Exchange rate group change event.
 *
 */
public final class ExchangeRateGroupChangeEvent extends ODCSChangeEvent {

    private Collection<ExchangeRateGroupID> setIds;

    public ExchangeRateGroupChangeEvent(int type,
            Collection<ExchangeRateGroupID> setIds) {

        super(type);

        this.setIds = setIds;
    }

    public Collection<ExchangeRateGroupID> getExchangeRateGroupIds() {
        return setIds;
    }
}
