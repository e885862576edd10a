/*
 * Adds a hidden flag to the entity bean's record key, code, source-system key and validity fields.
 * The short constructor delegates with a null code, source key -1, no end time and revision -1.
 */
package com.ralnoro.solutions.odcs.data.beans;

import java.sql.Timestamp;

/**
 * BaseEntityBean, plus IsHidden
 */
public
class BaseMetaDataElementBean extends BaseEntityBean
{
    private boolean isHidden;

    protected
    BaseMetaDataElementBean(int rk, Timestamp fromTime, boolean isHidden) {
        this(rk, null, -1, fromTime, null, -1, isHidden);
    }
    
    protected
    BaseMetaDataElementBean(int rk, String code, int subjectRecordKey, Timestamp fromTime, Timestamp toTime, int rev, boolean isHidden) {
        super(rk, code, subjectRecordKey, fromTime, toTime, rev);
        this.isHidden = isHidden;
    }

    /**
     * Column: IsHidden
     */
    public
    boolean getIsHidden() {
        return this.isHidden;
    }

    /**
     * Column: IsHidden
     */
    public
    void setIsHidden(boolean isHidden) {
        throwIfLocked();
        // Like the other setters, this is refused with IllegalStateException once lock() has been
        // called.
        this.isHidden = isHidden;
    }
}
