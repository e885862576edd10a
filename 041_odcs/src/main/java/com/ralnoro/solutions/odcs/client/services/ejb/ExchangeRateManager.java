/*
 * Remote client view of ExchangeRateManager, adding EJBObject to its business interface.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.EJBObject;

public interface ExchangeRateManager extends EJBObject, com.ralnoro.solutions.odcs.client.services.ExchangeRateManager {
}
