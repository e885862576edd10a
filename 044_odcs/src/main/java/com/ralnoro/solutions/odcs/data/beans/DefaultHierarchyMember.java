/*
 * Records which member is the default for a hierarchy over a validity period, along with a
 * dimension key that is not stored as a column. toHierarchyDefaultMember packs the dimension,
 * hierarchy and default member keys into the client-side HierarchyDefaultMember. The hierarchy and
 * dimension keys can be changed even after lock(), while the default member and source-system keys
 * are refused once locked.
 */
package com.ralnoro.solutions.odcs.data.beans;

import com.ralnoro.solutions.odcs.client.model.HierarchyDefaultMember;

import java.sql.Timestamp;

/**
 * No MetaDataElement-common stuff as they don't have RecordKeys or Code or Name
 */
public final
class DefaultHierarchyMember extends BaseVersionedTable
{
    /**
     * Column: HierarchyRecordKey
     */
    private int hierarchyRecordKey;
    
    /**
     * Not a Column
     */
    private int dimensionRecordKey;
    
    /**
     * Column: DefaultMemberRecordKey
     */
    private int defaultMemberRecordKey;
    
    /**
     * Column: SourceSystemRecordKey
     */
    private int sourceSystemRecordKey;

    public
    DefaultHierarchyMember(int hierarchyRecordKey, int dimensionInternalRecordKey, Timestamp valid) 
    {
        // The revision starts at -1 and the end timestamp at null.
        super(valid);
        this.hierarchyRecordKey = hierarchyRecordKey;
        // defaultMemberRecordKey and sourceSystemRecordKey stay 0 until their setters run.
        this.dimensionRecordKey = dimensionInternalRecordKey;
    }

    /**
     * Column: HierarchyRecordKey
     */ 
    public
    int getHierarchyRecordKey() {
        return this.hierarchyRecordKey;
    }

    /**
     * Column: HierarchyRecordKey
     */ 
    public
    void setHierarchyRecordKey(int key) {
        // (this can't be locked)
        this.hierarchyRecordKey = key;
    }

    /**
     * NOT a Column: DimensionRecordKey 
     */ 
    public
    int getDimensionInternalRecordKey() {
        // Reports the dimensionInternalRecordKey given to the constructor, or the last value
        // passed to setDimensionRecordKey.
        return this.dimensionRecordKey;
    }

    /**
     * NOT a Column: DimensionRecordKey 
     */ 
    public
    void setDimensionRecordKey(int key) {
        // (this can't be locked)
        this.dimensionRecordKey = key;
    }

    /**
     * Column: DefaultMemberRecordKey
     */
    public
    void setDefaultMemberRecordKey(int defaultMemberRecordKey)
    {
        throwIfLocked();
        this.defaultMemberRecordKey = defaultMemberRecordKey;
    }
    
    /**
     * Column: DefaultMemberRecordKey
     */
    public
    int getDefaultMemberRecordKey()
    {
        return this.defaultMemberRecordKey;
    }

    /**
     * Column: SourceSystemRecordKey
     */
    public
    void setSourceSystemRecordKey(int subject) {
        throwIfLocked();
        this.sourceSystemRecordKey = subject;
    }
    
    /**
     * Column: SourceSystemRecordKey
     */
    public
    int getSourceSystemRecordKey() {
        return this.sourceSystemRecordKey;
    }

    public
    HierarchyDefaultMember toHierarchyDefaultMember() {
        // Arguments go in the order dimension, hierarchy, then default member key; the validity
        // period, revision and source-system key are not carried over.
        return new HierarchyDefaultMember(dimensionRecordKey, hierarchyRecordKey, defaultMemberRecordKey);
    }
    
    public
    String toString() 
    {
        StringBuffer buff = new StringBuffer();
        // Fields are read through the getters, and the inherited lock, validity and revision text
        // is appended after a space.
        buff.append("hier=").append(getHierarchyRecordKey());
        buff.append(" dim=").append(getDimensionInternalRecordKey());
        buff.append(" member=").append(getDefaultMemberRecordKey());
        buff.append(" source=").append(getSourceSystemRecordKey());
        buff.append(" ").append(super.toString());
        return buff.toString();
    }
}
