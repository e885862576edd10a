/*
 * Event carrying an event type, passed to ODCSChangeEvent, and the ids of the affected exchange
 * rate sets, which are kept by reference and returned unchanged by the getter.
 */
package com.ralnoro.solutions.odcs.client.event;

import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;

import java.util.Collection;

/**
 * Exchange rate set change event.
 *
 */
public final class ExchangeRateSetChangeEvent extends ODCSChangeEvent {

    private Collection<ExchangeRateSetID> setIds;

    public ExchangeRateSetChangeEvent(int type,
            Collection<ExchangeRateSetID> setIds) {

        super(type);

        this.setIds = setIds;
    }

    public Collection<ExchangeRateSetID> getExchangeRateSetIds() {
        return setIds;
    }
}
