/*
 * Extends this package's member interface with edits: inserting a child at an index, removing a
 * child, and setting a property's value; MemberDelegate forwards these.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.PropertyInterface;

public interface MutableMemberInterface extends MemberInterface {
	
	void addChild(int index, com.ralnoro.storage.olap.MemberInterface child) throws OLAPException;
	
	void removeChild(com.ralnoro.storage.olap.MemberInterface child) throws OLAPException;
	
	void setPropertyValue(PropertyInterface property, Object value) throws OLAPException;
}
