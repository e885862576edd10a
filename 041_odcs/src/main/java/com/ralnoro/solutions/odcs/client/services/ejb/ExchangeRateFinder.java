/*
 * Remote client view of ExchangeRateFinder, adding EJBObject to its business interface.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.EJBObject;

public interface ExchangeRateFinder extends EJBObject, com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder {
}
