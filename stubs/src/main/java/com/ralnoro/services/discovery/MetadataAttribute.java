// Stand-in for the platform's service attribute naming the metadata deployment a service belongs to.
package com.ralnoro.services.discovery;

import java.util.Arrays;

import com.ralnoro.services.ServiceAttributeInterface;

public class MetadataAttribute implements ServiceAttributeInterface {

	private final String[] values;

	public MetadataAttribute(String reposId, String deployment, String componentType, String componentName) {
		this.values = new String[] { reposId, deployment, componentType, componentName };
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof MetadataAttribute && Arrays.equals(values, ((MetadataAttribute) other).values);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(values);
	}

	@Override
	public String toString() {
		return "MetadataAttribute" + Arrays.toString(values);
	}
}
