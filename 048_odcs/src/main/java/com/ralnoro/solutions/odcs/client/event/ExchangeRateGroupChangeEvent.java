/*
 * Change event carrying an untyped collection of exchange rate group ids and the change type, with
 * no timestamp.
 */
package com.ralnoro.solutions.odcs.client.event;

import java.util.Collection;

public final class ExchangeRateGroupChangeEvent extends ODCSChangeEvent {

    public ExchangeRateGroupChangeEvent(int type, Collection setIds) {
        super(type);
        this.setIds=setIds;
    }

    public Collection getExchangeRateGroupIds() {
        return setIds;
    }

    private Collection setIds;

}
