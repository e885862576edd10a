/*
 * Remote EJB view of the rate manager business interface, adding no methods.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.EJBObject;

public interface PRateManager extends EJBObject, com.ralnoro.solutions.odcs.client.services.PRateManager {
	// no additional methods
}
