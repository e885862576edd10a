/*
 * Holds one dimension type row, adding an internal key and an encoded role to the entity bean's
 * key and code. toDTO builds a DimensionTypeDTO without NLS text, and its overload adds a
 * DimensionTypeNLS's text. update checks an incoming DTO against this row.
 */
package com.ralnoro.solutions.odcs.data.beans;

import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.util.transforms.TransformInterface;

import java.sql.Timestamp;

/**
 * From EntityType table
 */
public final
class DimensionType extends BaseEntityBean implements ToDTO
{
    public static final TransformInterface ID_TRANSFORM = new TransformInterface()
    {
        public Object transform(Object val)
        {
            return new DimensionTypeID(((DimensionType)val).getRecordKey());
        }
    };
    
    private int internalRecordKey;

    /**
     * Encoded role
     */
    private int role;

    public
    DimensionType(int rk, Timestamp from) {
        // The code starts null, so update rejects any DTO carrying a code until setCode is called;
        // the revision starts at -1.
        super(rk, from);
    }

    public
    int getInternalRecordKey() {
        return this.internalRecordKey;
    }

    public
    void setInternalRecordKey(int recordKey) {
        throwIfLocked();
        this.internalRecordKey = recordKey;
    }

    public
    int getRole() {
        return this.role;
    }

    /**
     * Set the encoded role
     */
    public
    void setRole(int val) {
        throwIfLocked();
        this.role = val;
    }

    /**
     * Creates a DimensionTypeDTO without NLS values
     */
    public 
    Object toDTO()
    {
        DimensionTypeDTO dimensionTypeDTO = new DimensionTypeDTO(
                getCode(),
                null, null,
                role,
                null, null);
        dimensionTypeDTO.setID(new DimensionTypeID(getRecordKey()));
        dimensionTypeDTO.setRevision(getRevision());
        return dimensionTypeDTO;
    }
    
    public 
    DimensionTypeDTO toDTO(DimensionTypeNLS nls)
    {
        DimensionTypeDTO dto = (DimensionTypeDTO) toDTO();
        if (nls != null)
            nls.toDTO(dto);
        return dto;
    }

    public 
    void update(DimensionTypeDTO dimensionTypeDTO)
    {
        // Runs BaseEntityBean.update, which checks the lock, record key and code but not the
        // revision; the role must then match exactly, so update assigns no field.
        super.update(dimensionTypeDTO);
        
        if (this.role != dimensionTypeDTO.getRole())
            throw new IllegalArgumentException();
    }
}
