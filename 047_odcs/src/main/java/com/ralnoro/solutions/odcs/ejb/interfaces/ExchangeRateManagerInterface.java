/*
 * Adds no operations to the remote exchange rate manager contract, only a constant key string
 * naming the service.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.interfaces.ExchangeRateManagerInterfaceRemote;

public interface ExchangeRateManagerInterface
    extends ExchangeRateManagerInterfaceRemote
{
    public static final String SPRING_SERVICE_KEY = "odcs.exchangeRateManagerService";
}
