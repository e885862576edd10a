/*
 * Remote client view of DimensionFinder, adding EJBObject to its business interface.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.EJBObject;

public interface DimensionFinder extends EJBObject, com.ralnoro.solutions.odcs.client.services.DimensionFinder {
}
