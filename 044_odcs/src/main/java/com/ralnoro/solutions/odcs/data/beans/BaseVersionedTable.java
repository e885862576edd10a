/*
 * Adds a validity period (from and to timestamps) and a revision number to the lockable bean.
 * Every setter refuses changes after lock(). update checks that a DTO carries a matching revision,
 * and Dimension.update calls it through super.update before its own checks.
 */
package com.ralnoro.solutions.odcs.data.beans;

import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.data.VersionedTableInterface;

import java.sql.Timestamp;

/**
 * Immutable
 */
public abstract
class BaseVersionedTable extends BaseBean implements VersionedTableInterface
{
    private Timestamp fromTimestamp;
    private Timestamp toTimestamp;
    private int revision;

    /**
     * Compiler-safety
     */
    protected
    BaseVersionedTable() {
        // -1 marks an unknown revision, which update treats as unset.
        this.revision = -1;
    }

    protected
    BaseVersionedTable(Timestamp from) {
        this(from, null, -1);
    }

    protected
    BaseVersionedTable(Timestamp from, Timestamp to, int rev) {
        this.fromTimestamp = from;
        this.toTimestamp = to;
        this.revision = rev;
    }

    protected
    BaseVersionedTable(BaseEntityDTO dto) {
        // Only the revision comes from the DTO; both timestamps stay null.
        this.revision = dto.getRevision();
    }

    /*
     * Column: from_timestamp_dtm
     */ 
    public
    Timestamp getFromTimestamp() {
        return this.fromTimestamp;
    }

    public
    void setFromTimestamp(Timestamp fromTimestamp) {
        throwIfLocked();
        this.fromTimestamp = fromTimestamp;
    }

    /*
     * Column: to_timestamp_dtm
     */ 
    public
    void setToTimestamp(Timestamp toTimestamp) {
        throwIfLocked();
        this.toTimestamp = toTimestamp;
    }

    public
    Timestamp getToTimestamp() {
        return this.toTimestamp;
    }

    /**
     * Column: Revision
     */
    public
    int getRevision() {
        return this.revision;
    }

    /**
     * Set revision
     */
    public
    void setRevision(int rev) {
        throwIfLocked();
        this.revision = rev;
    }

    protected
    void update(BaseEntityDTO dto) 
    {
        throwIfLocked();
        
        // make sure nobody is stuffing values
        if (revision <= 0) {
            revision = dto.getRevision();
        } else if (revision != dto.getRevision()) {
            throw new IllegalArgumentException();
        } 
    }
    
    public
    String toString() 
    {
        // BaseBean's lock flag comes first, followed by the validity period and revision.
        return new StringBuffer().
                append(super.toString()).
                append(" valid ").
                append(fromTimestamp).
                append(" thru ").
                append(toTimestamp).
                append(" rev=").append(revision).
                toString();
    }
}
