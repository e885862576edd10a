/*
 * Remote client view of DimensionTypeFinder, adding EJBObject to its business interface.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.EJBObject;

public interface DimensionTypeFinder extends EJBObject, com.ralnoro.solutions.odcs.client.services.DimensionTypeFinder {
}
