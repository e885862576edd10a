/*
 * Remote client view of DimensionTypeManager, adding EJBObject to its business interface.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.EJBObject;

public interface DimensionTypeManager extends EJBObject, com.ralnoro.solutions.odcs.client.services.DimensionTypeManager {
}
