package com.ralnoro.solutions.odcs.data.beans;

import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.util.transforms.TransformInterface;

/**
 * Bean used to store data about a fact set associated with a vcube.
 */
public final class VCubeFactSet
    extends BaseBean
{
    /**
     * Data transform used to create FactSetIDs from instances of this object.
     */
    public static final TransformInterface FACT_SET_ID_TRANSFORM =
        new TransformInterface()
        {
            // Maps a VCubeFactSet entry to a FactSetID holding only its fact set key, dropping the
            // vcube and source keys.
            public Object transform(Object entry)
            {
                // Any entry that is not a VCubeFactSet throws ClassCastException, and a null entry
                // throws NullPointerException on the next line.
                VCubeFactSet factSet = (VCubeFactSet)entry;
                return new FactSetID(factSet.getFactSetRecordKey());
            }
        };

    /**
     * Unlike the rate set beans this one keeps no order number, so fact sets have no ordering of
     * their own.
     */
    private int vcubeRecordKey;
    private int factSetRecordKey;
    /**
     * Stays 0 unless set, because the constructor does not take it.
     */
    private int sourceSystemRecordKey;

    /**
     * Constructor.
     * @param vcRecordKey Vcube record ID.
     * @param fsRecordKey fs record ID.
     */
    public VCubeFactSet(int vcRecordKey, int fsRecordKey)
    {
        vcubeRecordKey = vcRecordKey;
        factSetRecordKey = fsRecordKey;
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
        throwIfLocked();
        this.vcubeRecordKey = vcRecordKey;
    }

    /**
     * Set the FactSet's record key.
     *
     * @param rsRecordKey the FactSet's record key.
     */
    public void setFactSetRecordKey(int rsRecordKey)
    {
        // Refuses changes once the bean is locked, like the other setters.
        throwIfLocked();
        this.factSetRecordKey = rsRecordKey;
    }

    /**
     * Get the FactSet's record ID.
     *
     * @return FactSet record ID.
     */
    public int getFactSetRecordKey()
    {
        return factSetRecordKey;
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

}
