// Stand-in for the platform's service template: the interfaces and attributes a looked-up service must have.
package com.ralnoro.services.discovery;

import com.ralnoro.services.InitializationException;
import com.ralnoro.services.ServiceAttributeInterface;

public class ServiceTemplate implements java.io.Serializable {

	private final Class[] types;

	private final ServiceAttributeInterface[] attributes;

	public ServiceTemplate(Class[] types) throws InitializationException {
		this(types, new ServiceAttributeInterface[0]);
	}

	public ServiceTemplate(Class[] types, ServiceAttributeInterface[] attributes) throws InitializationException {
		if (types == null || types.length == 0) {
			throw new InitializationException("A service template needs at least one service interface.");
		}
		this.types = types;
		this.attributes = attributes == null ? new ServiceAttributeInterface[0] : attributes;
	}

	Class[] getTypes() {
		return types;
	}

	ServiceAttributeInterface[] getAttributes() {
		return attributes;
	}
}
