/*
 * Inherits the remote exchange rate finder methods as they are and adds one constant service key.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.interfaces.ExchangeRateFinderInterfaceRemote;

public interface ExchangeRateFinderInterface
    extends ExchangeRateFinderInterfaceRemote
{
    public static final String SPRING_SERVICE_KEY = "odcs.exchangeRateFinderService";
}
