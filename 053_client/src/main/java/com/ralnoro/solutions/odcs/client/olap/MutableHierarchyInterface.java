/*
 * Extends this package's hierarchy interface with writes: setting the default or top member, and
 * adding a top member at an index or removing one.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.storage.olap.OLAPException;

public interface MutableHierarchyInterface extends HierarchyInterface {
	
	void setDefaultMember(com.ralnoro.storage.olap.MemberInterface member) throws OLAPException;
	
	void setTopMember(com.ralnoro.storage.olap.MemberInterface member) throws OLAPException;
	
	void addTopMember(int index, com.ralnoro.storage.olap.MemberInterface member) throws OLAPException;
	
	void removeTopMember(com.ralnoro.storage.olap.MemberInterface member) throws OLAPException;

}
