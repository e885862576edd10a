/*
 * Carries three DTO arrays (dimension types, dimensions and hierarchies) as one value; the setters
 * store the caller's arrays as given and the getters hand the same references back.
 */
package com.ralnoro.solutions.odcs.client.model;

public final class VCubeComponentDTOHolder 
    extends DTO {
	
	private static final long serialVersionUID = 1L;
	
	private DimensionTypeDTO[] dimTypes;
    private DimensionDTO[] dimensionDTOs;
    private HierarchyDTO[] hierarchyDTOs;

    /**
     * Performs no checks, so any mix of null or filled arrays is accepted.
     */
    public void affirmValid() {
    }
      
    public DimensionTypeDTO[] getDimensionTypeDTOs() {
    	return dimTypes;
    }
    
    public void setDimensionTypeDTOs(DimensionTypeDTO[] dts) {
    	dimTypes = dts;
    }

    public DimensionDTO[] getDimensionDTOs() {
        return dimensionDTOs;
    }

    public void setDimensionDTOs(DimensionDTO[] dimensionDTOs) {
        this.dimensionDTOs = dimensionDTOs;
    }

    public HierarchyDTO[] getHierarchyDTOs() {
        return hierarchyDTOs;
    }

    public void setHierarchyDTOs(HierarchyDTO[] hierarchyDTOs) {
        this.hierarchyDTOs = hierarchyDTOs;
    }

    /**
     * Prints only dimensions and hierarchies, not dimension types; a null array skips its loop and
     * trailing newline but keeps its heading.
     */
    public String toString() {
    	StringBuffer sb = new StringBuffer();
    	sb.append("VCube");
    	sb.append(" Dimensions :").append("\n");
    	if (getDimensionDTOs() != null) {
	    	for (int i = 0; i < getDimensionDTOs().length; i++) {
	    		// Entries are appended back to back with no separator, each through its own
	    		// toString.
	    		sb.append(getDimensionDTOs()[i]);
	    	}
	    	sb.append("\n");
    	}
    	sb.append(" Hierarchies :").append("\n");
    	if (getHierarchyDTOs() != null) {
	    	for (int i = 0; i < getHierarchyDTOs().length; i++) {
	    		sb.append(getHierarchyDTOs()[i]);
	    	}
	    	sb.append("\n");
    	}
    	return sb.toString();
    }
}
