/*
 * Extends the storage member interface with a lookup of a member's value for a given property
 * object.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.PropertyInterface;

/**
 * Add support for member properties.
 */
public interface MemberInterface extends com.ralnoro.storage.olap.MemberInterface {
	
	Object getPropertyValue(PropertyInterface property) throws OLAPException;

}
