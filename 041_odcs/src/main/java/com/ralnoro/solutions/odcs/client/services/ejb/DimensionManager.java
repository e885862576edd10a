/*
 * Remote client view of DimensionManager, adding EJBObject to its business interface.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.EJBObject;

public interface DimensionManager extends EJBObject, com.ralnoro.solutions.odcs.client.services.DimensionManager {
}
