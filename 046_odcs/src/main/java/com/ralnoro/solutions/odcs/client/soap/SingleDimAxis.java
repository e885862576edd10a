/*
 * Carries one query axis as plain ints and turns it into a Selector, wrapping the dimension,
 * hierarchy and member ints in their ID types.
 */
package com.ralnoro.solutions.odcs.client.soap;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.query.Selector;

import java.io.Serializable;

public class SingleDimAxis implements Serializable
{
    private int dimId;
    private int hierId;
    private int[] mbrIds;
    private int[] excludedMbrIds;


    /**
     * Converts each axis in turn; the result keeps the input's length and positions.
     */
    public static Selector[] convert(SingleDimAxis[] axes)
    {
        Selector[] odcs = new Selector[axes.length];
        for (int i=0; i< axes.length; i++) {
            odcs[i] = axes[i].convert();
        }
        return odcs;
    }

    /**
     * Builds a new Selector on each call, so one axis can be converted repeatedly.
     */
    public Selector convert()
    {
        Selector odcs = new Selector();
        odcs.setDimensionID(new DimensionID(dimId));
        odcs.setHierarchyID(new HierarchyID(hierId));
        MemberID[] odcsMbrIds = MemberID.toMemberIdArray(mbrIds);
        odcs.setMemberIDs(odcsMbrIds);
        // Excluded members are set only when present, so a null leaves the Selector's excluded IDs
        // as they were.
        if (excludedMbrIds != null) {
            MemberID[] odcsExclude = MemberID.toMemberIdArray(excludedMbrIds);
            odcs.setExcludedMemberIDs(odcsExclude);
        }
        return odcs;
    }




    public int getHierarchyID()
    {
        return hierId;
    }

    public void setHierarchyID(int hierId)
    {
        this.hierId = hierId;
    }

    public int[] getMemberIDs()
    {
        return mbrIds;
    }

    public void setMemberIDs(int[] mbrIds)
    {
        this.mbrIds = mbrIds;
    }

    public int[] getExcludedMemberIDs()
    {
        return excludedMbrIds;
    }

    public void setExcludedMemberIDs(int[] mbrIds )
    {
        this.excludedMbrIds = mbrIds;
    }

    public int getDimensionID()
    {
        return dimId;
    }

    public void setDimensionID(int dimId)
    {
        this.dimId = dimId;
    }

    /**
     * Counts only the included member IDs, not the excluded ones.
     */
    public int size()
    {
        return mbrIds.length;
    }



}
