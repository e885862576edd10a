/*
 * Change event carrying an untyped collection of exchange rate set ids alongside the create,
 * update or delete type, with no timestamp.
 */
package com.ralnoro.solutions.odcs.client.event;

import java.util.Collection;

public final class ExchangeRateSetChangeEvent extends ODCSChangeEvent {

    public ExchangeRateSetChangeEvent(int type, Collection setIds) {
        super(type);
        this.setIds=setIds;
    }

    public Collection getExchangeRateSetIds() {
        return setIds;
    }

    private Collection setIds;

}
