/*
 * Extends the storage dimension interface with creating a hierarchy or a member from a name, label
 * and description, and removing either; each may throw OLAPException.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.OLAPException;

public interface MutableDimensionInterface extends DimensionInterface {
	
	com.ralnoro.storage.olap.HierarchyInterface createHierarchy(String name, String label, String description) throws OLAPException;
	
	void removeHierarchy(com.ralnoro.storage.olap.HierarchyInterface hierarchy) throws OLAPException;
	
	com.ralnoro.storage.olap.MemberInterface createMember(String name, String label, String description) throws OLAPException;
	
	void removeMember(com.ralnoro.storage.olap.MemberInterface member) throws OLAPException;

}
