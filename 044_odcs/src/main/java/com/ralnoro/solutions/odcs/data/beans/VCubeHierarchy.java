package com.ralnoro.solutions.odcs.data.beans;

import java.sql.Timestamp;

/**
 * Bean used to store data about a attachment of a hierarchy attached to a vcube.
 *
 */
public final class VCubeHierarchy
    extends BaseBean
{
    /**
     * The keys identify one hierarchy picked for one dimension of one vcube.
     */
    private int vcubeRecordKey;
    private int dimensionRecordKey;
    private int hierarchyRecordKey;
    private int sourceSystemRecordKey;
    /**
     * Null until set, because the constructor does not take it.
     */
    private Timestamp asOfTimestamp;

    /**
     * Constructor.
     * @param vcRecordKey Vcube record ID.
     * @param dimRecordKey Dimension record ID.
     * @param hierRecordKey Hierarchy record ID.
     */
    public VCubeHierarchy(int vcRecordKey, int dimRecordKey, int hierRecordKey)
    {
        // The constructor skips the lock check, so the keys are fixed before any lock can apply.
        vcubeRecordKey = vcRecordKey;
        dimensionRecordKey = dimRecordKey;
        hierarchyRecordKey = hierRecordKey;
    }

    /**
     * Get the vcube's record key.
     *
     * @return vcube record key.
     */
    public int getVCubeRecordKey()
    {
        return vcubeRecordKey;
    }

    /**
     * Set the vcube's record key.
     *
     * @param vcRecordKey vcube record key.
     */
    public void setVCubeRecordKey(int vcRecordKey)
    {
        // Every setter here, including the timestamp setter, refuses changes once the bean is
        // locked.
        throwIfLocked();
        this.vcubeRecordKey = vcRecordKey;
    }

    /**
     * Set the dimension's record key.
     *
     * @param rsRecordKey the dimension's record key.
     */
    public void setDimensionRecordKey(int rsRecordKey)
    {
        throwIfLocked();
        this.dimensionRecordKey = rsRecordKey;
    }

    /**
     * Get the dimension's record ID.
     *
     * @return dimension record ID.
     */
    public int getDimensionRecordKey()
    {
        return dimensionRecordKey;
    }

    /**
     * Set the Hierarchy's record ID.
     *
     * @param hierRecordKey Hierarchy record ID.
     */
    public void setHierarchyRecordKey(int hierRecordKey)
    {
        throwIfLocked();
        this.hierarchyRecordKey = hierRecordKey;
    }

    /**
     * Get the Hierarchy's record ID.
     *
     * @return Hierarchy record ID.
     */
    public int getHierarchyRecordKey()
    {
        return hierarchyRecordKey;
    }

    /**
     * Get the source system record id.
     *
     * @return Source system record id.
     */
    public int getSourceSystemRecordKey()
    {
        return sourceSystemRecordKey;
    }

    /**
     * Set the source system record id.
     *
     * @param ssRecordKey Source system record id.
     */
    public void setSourceSystemRecordKey(int ssRecordKey)
    {
        throwIfLocked();
        this.sourceSystemRecordKey = ssRecordKey;
    }

    /**
     * Get the as of timestamp.
     *
     * @return As of timestamp.
     */
    public Timestamp getAsOfTimestamp()
    {
        return asOfTimestamp;
    }

    /**
     * Set the as of timestamp.
     *
     * @param ts As of timestamp.
     */
    public void setAsOfTimestamp(Timestamp ts)
    {
        throwIfLocked();
        // The caller's Timestamp is stored as is, so later changes to that object show through
        // this bean.
        asOfTimestamp = ts;
    }
}
