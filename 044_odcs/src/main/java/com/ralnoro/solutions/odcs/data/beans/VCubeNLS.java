package com.ralnoro.solutions.odcs.data.beans;

import java.sql.Timestamp;

/**
 * Bean used to store data about a local instance of a vcube.
 *
 */
public final class VCubeNLS
    extends BaseNLSTable
{

    /**
     * Links this locale row to its vcube, while the locale key and revision live in the base
     * class.
     */
    private int vcubeRecordKey;

    /**
     * Constructor.
     *
     * @param vcRecordKey Vcube record ID.
     * @param localeRecordKey Locale record ID.
     * @param revision Revision.
     */
    public VCubeNLS(int vcRecordKey, int localeRecordKey, Timestamp revision)
    {
        super(localeRecordKey, revision);
        this.vcubeRecordKey = vcRecordKey;
    }

    /**
     * Get the vcube record ID.
     *
     * @return Vcube record ID.
     */
    public int getVCubeRecordKey()
    {
        return vcubeRecordKey;
    }

    /**
     * Set the vcube record key.
     *
     * @param vcRecordKey ID of the vcube to update.
     */
    public void setVCubeRecordKey(int vcRecordKey)
    {
        // Unlike the other bean setters this one does not call throwIfLocked, so it works even on
        // a locked bean.
        this.vcubeRecordKey = vcRecordKey;
    }


}
