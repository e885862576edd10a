package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.odcs.client.Utils;

import java.io.Serializable;
import java.util.Date;

/**
 * VCubeHierarchyDTO - Java class to define VCube hierarchies
 *
 */
public class VCubeHierarchyDTO implements Serializable {
	
	public VCubeHierarchyDTO(){
	}

	private DimensionID dimensionID;
	private HierarchyID hierarchyID;
	private Date asOfDate;
	/**
	 * Defaults to 0 when never set, which makes the role lookups match 0 for such entries.
	 */
	private int role;
	/**
	 * Null for entries built by the three-argument constructor or by VCubeDTO.convert().
	 */
	private DimensionTypeID type;
	
	/**
	 * @param dimension
	 * @param hierarchy
	 * @param asOfDate
	 */
	public VCubeHierarchyDTO(DimensionID dimension, HierarchyID hierarchy, Date asOfDate) {
		this.dimensionID = dimension;
		this.hierarchyID = hierarchy;
		this.asOfDate = asOfDate;
	}
	
	/**
	 * @return Returns the Date.
	 */
	public Date getAsOfDate() {
		return asOfDate;
	}

	/**
	 * @param asOfDate The Date to set.
	 */
	public void setAsOfDate(Date asOfDate) {
		this.asOfDate = asOfDate;
	}

	/**
	 * @return Returns the dimensionID.
	 */
	public DimensionID getDimensionID() {
		return dimensionID;
	}

	/**
	 * @param dimensionID The dimensionID to set.
	 */
	public void setDimensionID(DimensionID dimensionID) {
		this.dimensionID = dimensionID;
	}

	/**
	 * @return Returns the hierarchyID.
	 */
	public HierarchyID getHierarchyID() {
		return hierarchyID;
	}

	/**
	 * @param hierarchyID The hierarchyID to set.
	 */
	public void setHierarchyID(HierarchyID hierarchyID) {
		this.hierarchyID = hierarchyID;
	}

	public int getRole() {
		return role;
	}
	public void setRole(int role) {
		this.role = role;
	}
	public DimensionTypeID getDimensionType() {
		return type;
	}
	public void setDimensionType(DimensionTypeID type) {
		this.type = type;
	}	
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("VCubeHierarchy: ");
		buf.append(" Role ").append(getRole());
		buf.append(" Type ").append(getDimensionType());
		buf.append(" Dim ").append(getDimensionID());
		buf.append(" Hier ").append(getHierarchyID());
		buf.append(" AsOf ").append(getAsOfDate());
		return buf.toString();
	}

	/**
	 * standard equivalency
	 * @return returns true if this VCubeHierarchyDTO == object
	 */
	public boolean equals(Object object)
	{
		if (object == null) {
			return false;
		} else if (object == this) {
			return true;
		} else if (!(object instanceof VCubeHierarchyDTO)) {
			return false;
		}

		// Dates are compared through Utils.equals, but the dimension and hierarchy are
		// compared with a direct call, so on this side they must not be null.
		VCubeHierarchyDTO that = (VCubeHierarchyDTO) object;
		if (!this.getDimensionID().equals(that.getDimensionID())) {
			return false;
		} else if (!this.getHierarchyID().equals(that.getHierarchyID())) {
			return false;
		} else if (!Utils.equals(this.getAsOfDate(), that.getAsOfDate())) {
			return false;
		} else if (this.getRole() != that.getRole()) {
			return false;
		} else if (this.getDimensionType() == null ? that.getDimensionType() != null
				: !this.getDimensionType().equals(that.getDimensionType())) {
			return false;
		}
		return true;
	}	
}
