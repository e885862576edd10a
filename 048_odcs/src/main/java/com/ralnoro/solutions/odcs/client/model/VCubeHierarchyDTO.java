/*
 * Links one dimension to one hierarchy inside a vcube, with an as-of timestamp, an integer role
 * and a dimension type. VCubeDTO searches these slots by role, dimension id, hierarchy id and
 * type. Validation needs only the dimension and hierarchy ids.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.util.ObjectUtil;

import java.sql.Timestamp;

/**
 * The VCubeHierarchyDTO defines an asociation between a dimension and a
 * hierarchy. This is only used in association with the <code>VCube</code>
 */
public final class VCubeHierarchyDTO extends DTO
{
    private static final long serialVersionUID = 1L;

    private DimensionID dimId;

    private HierarchyID hierId;

    private Timestamp asof;
    
    /**
     * Defaults to 0 and is compared with == by role lookups and by equals.
     */
    private int role;
    
    /**
     * May stay null here; VCubeDTO's type lookups call equals on it.
     */
    private DimensionTypeID type;
    
    public VCubeHierarchyDTO()
    {
    }

    /**
     * Leaves role at 0 and type null; set them with setRole and setDimensionType.
     */
    public VCubeHierarchyDTO(DimensionID dimId, HierarchyID hierId, Timestamp asof) 
    {
        this.dimId = dimId;
        this.hierId= hierId;
        this.asof = asof;
    }

    public void affirmValid()
    {
        ObjectUtil.affirmNotNull("dimId", dimId);
        ObjectUtil.affirmNotNull("hierId", hierId);
    }

    /**
     * Returns the same field as getAsof.
     */
    public Timestamp getAsOfDate()
    {
        return asof;
    }

    public void setAsof(Timestamp asof)
    {
        this.asof = asof;
    }
    
    public Timestamp getAsof()
    {
        return asof;
    }

    public DimensionID getDimensionID()
    {
        return dimId;
    }

    public void setDimensionID(DimensionID dimensionID)
    {
        this.dimId = dimensionID;
    }

    public HierarchyID getHierarchyID()
    {
        return hierId;
    }

    public void setHierarchyID(HierarchyID hierarchyID)
    {
        this.hierId = hierarchyID;
    }

    public int getRole()
    {
        return role;
    }

    public void setRole(int role)
    {
        this.role = role;
    }

    public DimensionTypeID getDimensionType()
    {
        return type;
    }

    public void setDimensionType(DimensionTypeID type)
    {
        this.type = type;
    }

    /**
     * Prints role, type, dimension, hierarchy and as-of date in that order; null fields appear as
     * "null".
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("VCubeHierarchy: ");
        sb.append(" Role ").append(getRole());
        sb.append(" Type ").append(getDimensionType());        
        sb.append(" Dim ").append(getDimensionID());
        sb.append(" Hier ").append(getHierarchyID());
        sb.append(" AsOf ").append(getAsOfDate());
        return sb.toString();
    }
    
    /**
     * Compares dimension, hierarchy, as-of date, role and type. The as-of date goes through
     * Utils.equals, while a null dimension id or hierarchy id on this object throws.
     * hashCode is not overridden here.
     */
    public boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        if ((obj instanceof VCubeHierarchyDTO) == false) {
            return false;
        }

        final VCubeHierarchyDTO other = (VCubeHierarchyDTO) obj;
        
        if (! getDimensionID().equals(other.getDimensionID())) {
            return false;
        }
        if (! getHierarchyID().equals(other.getHierarchyID())) {
            return false;
        }
        if (! Utils.equals(getAsOfDate(), other.getAsOfDate())) {
            return false;
        }
        if (getRole() != other.getRole()) {
            return false;
        }
        // Null-tolerant: two null types count as equal, and a null type differs from any non-null
        // one.
        if (getDimensionType() == null ? other.getDimensionType() != null : ! getDimensionType().equals(other.getDimensionType())) {
            return false;
        }
        return true;
    }
}
