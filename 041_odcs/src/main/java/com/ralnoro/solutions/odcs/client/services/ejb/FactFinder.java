/*
 * Remote client view of FactFinder, adding EJBObject to its business interface.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.EJBObject;

public interface FactFinder extends EJBObject, com.ralnoro.solutions.odcs.client.services.FactFinder {
}
