/*
 * Localized name and description row of a property, reported under the object type name
 * odcs/property.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.HasId;

public final class PropertyNLS extends VersionedNLSEntity implements HasId, Comparable {

	public String getObjectTypeName(){
		return "odcs/property";
	}
}
