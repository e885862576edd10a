/*
 * Remote EJB view of the property manager business interface, adding no methods.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.EJBObject;

public interface PropertyManager extends EJBObject, com.ralnoro.solutions.odcs.client.services.PropertyManager {
	// no additional methods
}
