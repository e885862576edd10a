package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.io.Serializable;

public class SingleDimAxis extends Axis implements Serializable
{
    private DimensionID dimensionId;
    private HierarchyID hierarchyId;
    private MemberID[] memberIds = MemberID.EMPTY_ARRAY;
    /**
     * excluded memberIDs should ideally be removed.
     */
    private MemberID[] excludedMemberIDs = MemberID.EMPTY_ARRAY;
    
    private boolean defaultSelector;
    
    /**
     * flag for whether or not to display * for invalid members
     */
    private boolean ignoreInvalidMembers;
        
    /** the index in the associated hierarchy's Level that contains key levels for this axis */
    private transient int canonicalIndex = -1;

    /**
     * Returns one member count per axis, in the same order as the input array.
     */
    public static final int[] getMemberSizes(SingleDimAxis[] axis)
    {
        int packedAxes[] = new int[axis.length];
        for (int i = 0; i < axis.length; i++)
        {
            // Never null because setMemberIDs rejects null and an empty array, but a
            // default-constructed axis reports 0 members.
            packedAxes[i] = axis[i].getMemberIDs().length;
        }
        return packedAxes;
    }


    public SingleDimAxis()
    {
    }

    /**
     * Each setter validates its argument, so a null id or an empty member array throws
     * IllegalArgumentException.
     */
    public SingleDimAxis(DimensionID dimensionId, HierarchyID hierarchyId, MemberID[] members)
    {
        setDimensionID(dimensionId);
        setHierarchyID(hierarchyId);
        setMemberIDs(members);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.aggquery.Axis#getHierarchyID()
     */
    public HierarchyID getHierarchyID()
    {
        return hierarchyId;
    }

    public void setHierarchyID(HierarchyID hierarchy)
    {
        if (hierarchy == null)
        {
            throw new IllegalArgumentException("Hierarchy is null");
        }
        hierarchyId = hierarchy;
    }

    public MemberID[] getMemberIDs()
    {
        return memberIds;
    }

    public void setMemberIDs(MemberID[] memberIDs)
    {
        // The member list must be non-empty, which keeps size above zero once it is set.
        if (memberIDs == null)
        {
            throw new IllegalArgumentException("Member IDs null");
        }
        if (memberIDs.length == 0)
        {
            throw new IllegalArgumentException("Member IDs empty");
        }
        // Keeps the caller's array, so later changes to it alter this axis.
        this.memberIds = memberIDs;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.aggquery.Axis#getDimensionID()
     */
    public DimensionID getDimensionID()
    {
        return dimensionId;
    }

    public void setDimensionID(DimensionID dimensionID)
    {
        if (dimensionID == null)
        {
            throw new IllegalArgumentException("Dimension is null");
        }
        this.dimensionId = dimensionID;
    }

    public MemberID[] getExcludedMemberIDs()
    {
        return excludedMemberIDs;
    }

    public void setExcludedMemberIDs(MemberID[] excludedMemberIDs)
    {
        // Null is stored as the shared empty array so the getter never returns null.
        if (excludedMemberIDs == null)
        {
            excludedMemberIDs = MemberID.EMPTY_ARRAY;
        }
        this.excludedMemberIDs = excludedMemberIDs;
    }

    
    /**
     * @param canonicalIndex - the index in the associated hierarchy's Level that contains
     * key levels for this axis.  Copies info from Selector's canonical number.
     */
    public void setCanonicalIndex(int canonicalIndex)
    {
        this.canonicalIndex = canonicalIndex;
    }
    
    /**
     * @return - the index in the associated hierarchy's Level that contains
     * key levels for this axis.   Based on specification of canonical hierarchy.
     */
    public int getCanonicalIndex()
    {
        return canonicalIndex;
    }


    public void setDefaultSelector(boolean defaultSelector)
    {
        this.defaultSelector = defaultSelector;
    }


    public boolean isDefaultSelector()
    {
        return defaultSelector;
    }
    
    
    public int size()
    {
        return getMemberIDs().length;
    }
    
    
    /*
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        // Checks each id for null because a default-constructed axis has none set.
        if (getDimensionID() != null)
        {
            sb.append(" Dim ");
            sb.append(getDimensionID());
        }
        if (getHierarchyID() != null)
        {
            sb.append(" Hier ");
            sb.append(getHierarchyID());
        }
        if (!Utils.isNullOrEmpty(getMemberIDs()))
        {
            sb.append(" Members ");
            sb.append(Utils.toString(getMemberIDs()));
        }
        if (!Utils.isNullOrEmpty(getExcludedMemberIDs()))
        {
            sb.append(" Excluded ");
            sb.append(Utils.toString(getExcludedMemberIDs()));
        }

        return sb.toString();
    }


    

    /**
     * @return indicator whether to display '*' for invalid members
     */
    public boolean isIgnoreInvalidMembers()
    {
        return ignoreInvalidMembers;
    }


    
    /**
     * @param ignoreInvalidMembers - indicator whether to display '*' for invalid members 
     */
    public void setIgnoreInvalidMembers(boolean ignoreInvalidMembers)
    {
        this.ignoreInvalidMembers = ignoreInvalidMembers;
    }

}
