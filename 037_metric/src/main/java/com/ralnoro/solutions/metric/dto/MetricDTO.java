package com.ralnoro.solutions.metric.dto;

import java.io.Serializable;

/**
 * One metric row: parallel arrays of hierarchy, dimension and member ids, where index i of each
 * array describes the same dimension, plus the value.
 */
public class MetricDTO implements Serializable{

    //The hierarchy is one to one with dimensions, which themselves
    // are represented as array.
    private int[] hierarchyIDs;

    /**
     * Must be at least as long as hierarchyIDs, or toString fails with an index error.
     */
    private int[] dimensionIDs;

    /**
     * Must be at least as long as hierarchyIDs, or toString fails with an index error.
     */
    private int[] memberIDs;

    private String sourceSystemCode;
    
    private String description;
    
    private String valueColumnName;

    private double value;
    

    /**
     * @return hierarchyIDs.
     */
    public int[] getHierarchyIDs() {
        // Returns the stored array itself, so changes by the caller are seen by this object.
        return hierarchyIDs;
    }

    /**
     * @param hierarchyIDs
     *            The hierarchyIDs to set.
     */
    public void setHierarchyIDs(int[] hierarchyIDs) {
        // Keeps the caller's array without copying it.
        this.hierarchyIDs = hierarchyIDs;
    }

    /**
     * @return dimensionIDs.
     */
    public int[] getDimensionIDs() {
        return dimensionIDs;
    }

    /**
     * @param dimensionIDs
     *            The dimensionIDs to set.
     */
    public void setDimensionIDs(int[] dimensionIDs) {
        this.dimensionIDs = dimensionIDs;
    }

    /**
     * @return memberIDs.
     */
    public int[] getMemberIDs() {
        return memberIDs;
    }

    /**
     * @param memberIDs
     *            The memberIDs to set.
     */
    public void setMemberIDs(int[] memberIDs) {
        this.memberIDs = memberIDs;
    }



	/**
	 * @return the sourceSystemCode
	 */
	public String getSourceSystemCode() {
		return sourceSystemCode;
	}

	/**
	 * @param description
	 */
	public void setDescription(String description) {
		this.description=description;
	}
	/**
	 * @return description
	 */
	public String getDescription() {
		return description;
	}
	/**
	 * @param sourceSystemCode
	 *            The sourceSystemCode to set.
	 */
	public void setSourceSystemCode(String sourceSystemCode) {
		this.sourceSystemCode = sourceSystemCode;
	}


    /**
     * @return the value column name
     */
    public String getValueColumnName() {
        return valueColumnName;
    }

    /**
     * @param name the value column name to set
     */
    public void setValueColumnName(String name) {
        this.valueColumnName = name;
    }

	/**
	 * @return the value
	 */
	public double getValue() {
		return value;
	}
	

    /**
     * @param value the value to set
     */
    public void setValue(double value) {
        this.value = value;
    }
    

	/**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Loops over hierarchyIDs, so a null hierarchyIDs array throws NullPointerException.
        StringBuffer sb = new StringBuffer();
        sb.append("Hierarchy/Dimension/Member: \n");
        for (int i = 0; i < hierarchyIDs.length; i++) {
            // Each line reads hierarchy/dimension/member, for example "3/7/12".
            sb.append(hierarchyIDs[i]).append('/').
        append(dimensionIDs[i]).append('/').append(memberIDs[i]).append('\n');
        }
        sb.append("Metric value: ").append(value).append('\n');
        return sb.toString();
    }
}
