/*
 * Declares read-only lookups over dimension types, dimensions, hierarchies and members, which
 * DimensionQuery implements. The List returns are raw and hold the matching value types, and
 * report prints timing statistics.
 */
package com.ralnoro.solutions.spm.core.dimension;

import java.util.List;

public interface DimensionServiceInterface {

	List getDimensionTypes();
	List getDimensionsForDimensionType(DimensionType dimType);
	List getOrgDimensions();
	List getTimeDimensions();
	List getCurrencyDimensions();

	List getHierarchiesForDimension(Dimension dim);
    List getDimensionMembers(Dimension dim);
    
	Dimension getDimensionForCode(String code);
	Dimension getDimensionForId(int dimensionId);

    Hierarchy getHierarchyForCode(Dimension dim, String code);
    Hierarchy getHierarchyForId(Dimension dim, int hierarchyId);

    Member getMemberForCode(Dimension dim, String code);
    Member getMemberForId(Dimension dim, int memberId);
    List getHierarchyMembers(Dimension dim, Hierarchy hier);
    /**
     * In DimensionQuery, levels sets how deep the children go, and a negative memberId selects a
     * virtual child.
     */
    Member getMemberAndChildrenForId(Dimension dim, Hierarchy hier, int memberId, int levels);
    
    boolean isCurrencyDimensionType(int dimensionTypeId);
    boolean isOrgDimensionType(int dimensionTypeId);
    boolean isTimeDimensionType(int dimensionTypeId);
    
    int getDimensionTypeId(int dimensionId);
    
    List getTopMembersForHierarchy(Dimension dim, Hierarchy hier);
    
	void report();
}
