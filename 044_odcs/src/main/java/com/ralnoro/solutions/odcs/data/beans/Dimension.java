/*
 * Holds one dimension row: public and internal record keys, type key, code, default hierarchy,
 * hidden and parent-data flags, and source-system key, plus the inherited validity and revision.
 * toDTO builds a DimensionDTO, and its overload adds one locale's text from a DimensionNLS. update
 * checks a DTO's revision, ID and code before copying the hidden flag and default hierarchy. The
 * static transforms map a Dimension to its DimensionID or to its internal key as an Integer.
 */
package com.ralnoro.solutions.odcs.data.beans;

import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.util.transforms.TransformInterface;

import java.sql.Timestamp;

/**
 * Immutable, but not thread-safe
 * 
 * Particulars:
 * 1. public only for RecordKey
 * (no creation others other than package)
 * 2. RecordKey is public since even the client has to use and share it.
 */
public final
class Dimension extends BaseVersionedTable implements ToDTO
{
    /**
     * Casts its argument, so anything other than a Dimension throws ClassCastException.
     */
    public static final TransformInterface ID_TRANSFORM = new TransformInterface()
    {
        public Object transform(Object val)
        {
            Dimension dim = (Dimension) val;
            return new DimensionID(dim.getRecordKey());
        }
        
    };
    
    public static final TransformInterface INT_ID_TRANSFORM = new TransformInterface()
    {
        public Object transform(Object val)
        {
            Dimension dim = (Dimension) val;
            // Boxes the internal key, not the public record key that ID_TRANSFORM uses.
            return new Integer(dim.getInternalRecordKey());
        }
        
    };

    private int recordKey;

    /**
     * Column: BaseEntityTypeRecordKey 
     */ 
    private int dimensionTypeRecordKey;

    private int internalRecordKey;

    private String code;

    /**
     * Column: DefaultHierarchyRecordKey
     */
    private Integer defaultHierarchyRecordKey;
    
    /**
     * Column: IsHidden
     */
    private boolean hidden;
    
    /**
     * Column: ParentDataAllowed
     */
    private boolean parentDataAllowed;
    
    /**
     * Column: SourceSystemRecordKey
     */
    private int sourceSystemRecordKey;
    
    public
    Dimension(int recordKey, int dimensionTypeRecordKey, Timestamp valid)
    {
        // Starts with revision -1, no end time, internal key 0, a null code and no default
        // hierarchy.
        super(valid);
        
        this.recordKey = recordKey;
        this.dimensionTypeRecordKey = dimensionTypeRecordKey;
    }
    
    public
    int getRecordKey() {
        return this.recordKey;
    }

    public
    void setRecordKey(int rk) {
        throwIfLocked();
        this.recordKey = rk;
    }

    public
    void setInternalRecordKey(int ik) {
        throwIfLocked();
        this.internalRecordKey = ik;
    }

    public
    int getInternalRecordKey() {
        return this.internalRecordKey;
    }

    /**
     * Column: BaseEntityTypeRecordKey 
     */ 
    public
    int getDimensionTypeRecordKey() {
        return this.dimensionTypeRecordKey;
    }

    public
    void setCode(String code) {
        this.code = code;
    }

    public
    String getCode() {
        return this.code;
    }

    /**
     * Column: DefaultHierarchyRecordKey
     */
    public
    void setDefaultHierarchyRecordKey(Integer dhrk) {
        throwIfLocked();
        this.defaultHierarchyRecordKey = dhrk;
    }
    
    /**
     * Column: DefaultHierarchyRecordKey
     */
    public
    Integer getDefaultHierarchyRecordKey() {
        return this.defaultHierarchyRecordKey;
    }
    /**
     * Column: ParentDataAllowed
     */
    public
    void setParentDataAllowed(boolean b) {
        throwIfLocked();
        this.parentDataAllowed = b;
    }
    
    /**
     * Column: ParentDataAllowed
     */
    public
    boolean isParentDataAllowed() {
        return this.parentDataAllowed;
    }
    
    /**
     * Column: IsHidden
     */
    public
    void setHidden(boolean b) {
        throwIfLocked();
        this.hidden = b;
    }
    
    /**
     * Column: IsHidden
     */
    public
    boolean isHidden() {
        return this.hidden;
    }
    
    /**
     * Column: SourceSystemRecordKey
     */
    public
    void setSourceSystemRecordKey(int subject) {
        throwIfLocked();
        this.sourceSystemRecordKey = subject;
    }
    
    public
    int getSourceSystemRecordKey() {
        return this.sourceSystemRecordKey;
    }
    
    public
    void update(final DimensionDTO kidDTO)
    {
        // The revision check runs first, so a DTO with a different revision is refused before the
        // ID and code are compared. A revision of 0 or less adopts the DTO's value.
        super.update(kidDTO);
        
        if (kidDTO.getID().intValue() != this.recordKey)
            throw new IllegalStateException();

        // The DTO cannot change the ID or code; a mismatch in either throws IllegalStateException,
        // and by then a revision of 0 or less has already been replaced with the DTO's.
        if (!kidDTO.getCode().equals(this.code))
            throw new IllegalStateException();
    
        // Only the hidden flag and a non-null default hierarchy are copied; a null default
        // hierarchy in the DTO keeps the stored one rather than clearing it.
        setHidden(kidDTO.isHidden());
        if (kidDTO.getDefaultHierarchyId() != null)
            setDefaultHierarchyRecordKey(kidDTO.getDefaultHierarchyId().toInteger());
    }

    public
    Object toDTO()
    {
        DimensionDTO kidDTO;
        
        // The DTO is built with the internal key, while setID carries the public record key.
        kidDTO = new DimensionDTO(getInternalRecordKey());
        kidDTO.setID(new DimensionID(this.recordKey));
        kidDTO.setRevision(getRevision());
        kidDTO.setCode(this.code);
        kidDTO.setHidden(this.hidden);
        // A null default hierarchy is left unset in the DTO.
        if (this.defaultHierarchyRecordKey != null)
            kidDTO.setDefaultHierarchyId(new HierarchyID(this.defaultHierarchyRecordKey.intValue()));
        return kidDTO;
    }
    
    public 
    DimensionDTO toDTO(DimensionNLS kidNLS)
    {
        DimensionDTO kidDTO = (DimensionDTO) toDTO();
        // With a null NLS only the base fields are filled; otherwise BaseNLSTable.toDTO adds the
        // name, description, locale and NLS revision.
        if (kidNLS != null)
            kidNLS.toDTO(kidDTO);
        return kidDTO;
    }

}
