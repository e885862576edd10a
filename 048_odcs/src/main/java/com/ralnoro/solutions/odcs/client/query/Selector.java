package com.ralnoro.solutions.odcs.client.query;

import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * Selects the Members from a single Dimension using the Members {@link MemberID MemberIDs}.
 */
public final class Selector implements Serializable
{
    private static final long serialVersionUID = 1L;

    private DimensionID dimensionId;
    private HierarchyID hierarchyId;
    /**
     * Defaults to an empty array, so getMemberIDs is non-null even when the member IDs have never
     * been set.
     */
    private MemberID[] memberIds = MemberID.EMPTY_ARRAY;
    private MemberID[] excludedMemberIDs = MemberID.EMPTY_ARRAY;
    private boolean defaultSelector;
    private boolean ignoreInvalidMembers;

    /**
     * Transient; readObject sets it back to -1 (not set) after deserialization.
     */
    private transient int canonicalIndex = -1;

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        canonicalIndex = -1;
    }

    /**
     * Kept apart from memberIds and never validated, so it can be null or disagree with the
     * selected members.
     */
    private MemberID[] orderedMemberIds = MemberID.EMPTY_ARRAY;

    /**
     * Gets an array of member sizes (one int for each Selector in the supplied Selector array)
     */
    public static final int[] getMemberSizes(Selector[] axes)
    {
        // Throws NullPointerException if the array or any of its elements is null.
        int[] sizes = new int[axes.length];
        for (int i = 0; i < axes.length; i++)
        {
            sizes[i] = axes[i].getMemberIDs().length;
        }
        return sizes;
    }

    /**
     * Empty constructor.
     */
    public Selector()
    {
        
    }

    /**
     * Member IDs keep their empty default here, because setMemberIDs refuses an empty array.
     */
    public Selector(DimensionID dimensionId, HierarchyID hierarchyId)
    {
        setDimensionID(dimensionId);
        setHierarchyID(hierarchyId);
    }
    
    /**
     * Constructor specifying DimensionID, HierarchyID and MemberIDs
     * @param dimensionId DimensionID for this Selector
     * @param hierarchyId HierarchyID for this Selector, may be null
     * @param memberIds MemberIDs for this Selector
     */
    public Selector(DimensionID dimensionId, HierarchyID hierarchyId,
                    MemberID[] memberIds)
    {
        setDimensionID(dimensionId);
        setHierarchyID(hierarchyId);
        setMemberIDs(memberIds);
    }

    /**
     * Gets the HierarchyID.
     * @return the HierarchyID, could be null
     */
    public HierarchyID getHierarchyID()
    {
        return hierarchyId;
    }

    /**
     * Sets the HierarchyID.
     * @param id the HierarchyID, may be null
     */
    public void setHierarchyID(HierarchyID id)
    {
        this.hierarchyId = id;
    }

    /**
     * Gets the MemberIDs.
     * @return the MemberIDs, always non-null
     */
    public MemberID[] getMemberIDs()
    {
        return memberIds;
    }

    /**
     * Sets the MemberIDs.
     * @param memberIDs the MemberIDs, must be non-null and non-empty
     */
    public void setMemberIDs(MemberID[] memberIDs)
    {
        // Null and empty arrays are both refused, so once set the member list always has at least
        // one entry.
        if(memberIDs == null)
        {
			throw new IllegalArgumentException("Member IDs null");
        }
        if(memberIDs.length == 0)
        {
			throw new IllegalArgumentException("Member IDs empty");
        }
        // The caller's array is stored as given, so later changes to it show through this
        // Selector.
        this.memberIds = memberIDs;
    }

    /**
     * Gets the DimensionID.
     * @return the DimensionID, null only if never set
     */
    public DimensionID getDimensionID()
    {
        return dimensionId;
    }

    /**
     * Sets the DimensionID.
     * @param dimId the DimensionID, must be non-null
     */
    public void setDimensionID(DimensionID dimId)
    {
        if(dimId == null)
        {
			throw new IllegalArgumentException("Dimension is null");
        }
        this.dimensionId = dimId;
    }

    /**
     * Gets the excluded MemberIDs. Always gets a non-null MemberID[] (which may be empty).
     * @return the excluded MemberIDs
     */
    public MemberID[] getExcludedMemberIDs()
    {
        return excludedMemberIDs;
    }

    /**
     * Sets the excluded MemberIDs. Can set to null, which will be changed to an empty MemberID[].
     * @param excludedMemberIDs the excluded MemberIDs, may be null
     */
    public void setExcludedMemberIDs(MemberID[] excludedMemberIDs)
    {
        if(excludedMemberIDs == null)
        {
            // Null becomes an empty array so readers never have to check for null.
            excludedMemberIDs = MemberID.EMPTY_ARRAY;
        }
        this.excludedMemberIDs = excludedMemberIDs;
    }

    /**
     * Sets the canonical index
     * @param index the new index
     */
    public void setCanonicalIndex(int index)
    {
        canonicalIndex = index;
    }

    /**
     * Gets the canonical index
     * @return the canonical index
     */
    public int getCanonicalIndex()
    {
        return canonicalIndex;
    }

    /**
     * Sets flag indicating this is the default Selector for a Dimension.
     *
     * @param defaultSelector true if this is the default Selector for a Dimension, false otherwise
     */
    public void setDefaultSelector(boolean defaultSelector)
    {
        this.defaultSelector = defaultSelector;
    }

    /**
     * Return true if this is the default Selector for a Dimension.
     *
     * @return true if this is the default Selector for a Dimension
     */
    public boolean isDefaultSelector()
    {
        return defaultSelector;
    }

    public int size()
    {
        // Returns 0 only while no member IDs have been set.
        return getMemberIDs().length;
    }

    public MemberID[] getOrderedMemberIds()
    {
        return orderedMemberIds;
    }
    
    /**
     * Stores the user's order of the members they have selected 
     * @param orderedMemberIds
     */
    public void setOrderedMemberIds(MemberID[] orderedMemberIds)
    {
        // Stored as given, with no null check, unlike the other member arrays.
        this.orderedMemberIds = orderedMemberIds;
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        // The dimension ID is null only on an instance built with the empty constructor that was
        // never given one.
        if(getDimensionID() != null)
        {
            sb.append(" Dim ").append(getDimensionID());
        }
        if(getHierarchyID() != null)
        {
            sb.append(" Hier ").append(getHierarchyID());
        }
        if(!Utils.isNullOrEmpty(getMemberIDs()))
        {
            sb.append(" Members ");
            sb.append(Utils.toString(getMemberIDs()));
        }
        if(!Utils.isNullOrEmpty(getExcludedMemberIDs()))
        {
            sb.append(" Excluded ");
            sb.append(Utils.toString(getExcludedMemberIDs()));
        }
        return sb.toString();
    }

    public boolean isIgnoreInvalidMembers()
    {
        return ignoreInvalidMembers;
    }

    public void setIgnoreInvalidMembers(boolean ignoreInvalidMembers)
    {
        this.ignoreInvalidMembers = ignoreInvalidMembers;
    }
   
}
