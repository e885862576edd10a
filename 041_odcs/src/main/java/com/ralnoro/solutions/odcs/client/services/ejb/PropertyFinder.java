/*
 * Remote EJB view of the property finder business interface, adding no methods.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.EJBObject;

public interface PropertyFinder extends EJBObject, com.ralnoro.solutions.odcs.client.services.PropertyFinder {
	// no additional methods
}
