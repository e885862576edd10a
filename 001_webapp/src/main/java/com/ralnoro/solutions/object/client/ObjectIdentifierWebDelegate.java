/*
 * Inherits all of ObjectIdentifierDelegate's methods but overrides getService. The inherited
 * getObjectTypes calls therefore go through an HTTP service proxy, cached in its own field,
 * instead of the EJB.
 */
package com.ralnoro.solutions.object.client;

import com.ralnoro.solutions.odcs.client.util.ServicesUtils;

/** Client of the object-identifier service reached over the HTTP services endpoint. */
public class ObjectIdentifierWebDelegate extends ObjectIdentifierDelegate {

	private ObjectIdentifierService service;

	protected ObjectIdentifierService getService() {
		if (service == null) {
			service = (ObjectIdentifierService) ServicesUtils.getHttpService(ObjectIdentifierService.class);
		}
		return service;
	}
}
