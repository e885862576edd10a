package com.ralnoro.solutions.odcs.client.soap;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.QualifiedMemberID;

import java.io.Serializable;

/**
 * An axis that uses only one dimension.
 * 
 * @is4j MappedIs4j
 */
@SuppressWarnings("serial")
public class SingleDimAxis implements Serializable {

    private int dimId;
    private int hierId;
    private int[] mbrIds;
    private String[] freqQualifiers;
    private int[] excludedMbrIds;

    /**
     * Constructor
     * 
     */
    public SingleDimAxis() {
    }

    /**
     * The array must be non-null and have no null elements, or this throws NullPointerException;
     * the order of axes is kept.
     */
    public static com.ralnoro.solutions.odcs.client.SingleDimAxis[] convert(SingleDimAxis[] axes) {
        com.ralnoro.solutions.odcs.client.SingleDimAxis[] ret=new com.ralnoro.solutions.odcs.client.SingleDimAxis[axes
                .length];
        for(int i=0;i<ret.length;i++) {
            ret[i]=axes[i].convert();
        }
        return ret;
    }
    /**
     * Needs a non-null member id array; frequency qualifiers, if set, must be at least as long as
     * the member ids.
     */
    public com.ralnoro.solutions.odcs.client.SingleDimAxis convert() {
        com.ralnoro.solutions.odcs.client.SingleDimAxis axis=new com.ralnoro.solutions.odcs.client.SingleDimAxis();
        axis.setDimensionID(new DimensionID(dimId));
        axis.setHierarchyID(new HierarchyID(hierId));
        MemberID[] ids=new MemberID[mbrIds.length];
        for(int i=0;i<mbrIds.length;i++) {
            ids[i]=MemberDTO.convert(mbrIds[i]);
            // A qualifier applies to the member at the same index; null or empty qualifiers leave
            // the plain member id.
            if (freqQualifiers != null) {
                String freqQual=freqQualifiers[i];
                if (freqQual != null && freqQual.length() > 0) {
                    ids[i]=new QualifiedMemberID(ids[i],freqQual);
                }
            }
        }
        // Excluded ids are only set when present, so the client axis keeps its own default when
        // none are given.
        if (excludedMbrIds != null) {
            MemberID[] emembersIds=new MemberID[excludedMbrIds.length];
            for(int i=0;i<excludedMbrIds.length;i++) {
                emembersIds[i]=MemberDTO.convert(excludedMbrIds[i]);
            }
            axis.setExcludedMemberIDs(emembersIds);
        }
        axis.setMemberIDs(ids);
        return axis;
    }

    /**
     * Returns the SAS internal hierarchy id
     * 
     * @return SAS internal hierarchy id
     */
    public int getHierarchyID() {
        return hierId;
    }

    /**
     * Sets the hierarchy id
     * 
     * @param hierId
     *            The hierarchy id to set
     */
    public void setHierarchyID(int hierId) {
        this.hierId=hierId;
    }

    /**
     * List of SAS internal member ids
     * 
     * @return List of SAS internal member ids
     */
    public int[] getMemberIDs() {
        return mbrIds;
    }

    /**
     * Sets member ids
     * 
     * @param mbrIds
     *            member ids
     */
    public void setMemberIDs(int[] mbrIds) {
        this.mbrIds=mbrIds;
    }

    public String[] getFrequencyQualifiers() {
        return freqQualifiers;
    }

    public void setFrequencyQualifiers(String[] freqQualifiers) {
        this.freqQualifiers=freqQualifiers;
    }

    public int[] getExcludedMemberIDs() {
        return excludedMbrIds;
    }

    public void setExcludedMemberIDs(int[] excludedMbrIds) {
        this.excludedMbrIds=excludedMbrIds;
    }

    /**
     * Sets dimension id
     * 
     * @param dimId
     *            The dimension id to set
     */
    public void setDimensionID(int dimId) {
        this.dimId=dimId;
    }

    /**
     * Returns SAS dimension id
     * 
     * @return dimension id
     */
    public int getDimensionID() {
        return dimId;
    }

    /**
     * Returns the number of member ids
     * 
     * @return number of member ids
     */
    public int size() {
        // Throws NullPointerException if member ids were never set.
        return mbrIds.length;
    }
}
