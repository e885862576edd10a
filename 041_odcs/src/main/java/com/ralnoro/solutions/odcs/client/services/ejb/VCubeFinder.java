/*
 * Remote EJB view of the VCube finder business interface, adding no methods.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.EJBObject;

public interface VCubeFinder extends EJBObject, com.ralnoro.solutions.odcs.client.services.VCubeFinder {
	// no additional methods
}
