/*
 * Remote EJB view of the VCube manager business interface, adding no methods.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.EJBObject;

public interface VCubeManager extends EJBObject, com.ralnoro.solutions.odcs.client.services.VCubeManager {
	// no additional methods
}
