package com.ralnoro.solutions.odcs.data.beans;

import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;

import java.sql.Timestamp;

/**
 * Versioned property row with a code, a type key and a source system key.
 */
public final class Property
    extends BaseVersionedTable
{
    private int recordKey;
    private String code;
    private int propertyTypeRecordKey;
    private int sourceSystemRecordKey;

    public Property(int recordKey, Timestamp fromTimestamp)
    {
        super(fromTimestamp);
        this.recordKey = recordKey;
    }

    public int getRecordKey()
    {
        return recordKey;
    }

    public void setRecordKey(int recordKey)
    {
        throwIfLocked();
        this.recordKey = recordKey;
    }

    public void setCode(String code)
    {
        throwIfLocked();
        this.code = code;
    }

    public String getCode()
    {
        return this.code;
    }

    public void setPropertyTypeRecordKey(int propertyTypeRecordKey)
    {
        throwIfLocked();
        this.propertyTypeRecordKey = propertyTypeRecordKey;
    }

    public int getPropertyTypeRecordKey()
    {
        return this.propertyTypeRecordKey;
    }

    public void setSourceSystemRecordKey(int sourceSystemRecordKey)
    {
        throwIfLocked();
        this.sourceSystemRecordKey = sourceSystemRecordKey;
    }

    public int getSourceSystemRecordKey()
    {
        return this.sourceSystemRecordKey;
    }

    /**
     * Note the caller needs to set the ordinal.
     */
    public Object toDTO()
    {
        PropertyDTO propertyDTO =
                new PropertyDTO(new PropertyID(getRecordKey()), propertyTypeRecordKey, getCode(),
                        null, null, null);
        propertyDTO.setRevision(getRevision());
        return propertyDTO;
    }

    /**
     * This is the full DTO (with nls). Note that the caller MUST make sure there is an NLS for
     * this property in the locale they want applied to this property.
     *
     * @param nls
     *        This is the NLS for the locale you want included in this DTO.
     * @return A complete DTO of this property.
     */
    public PropertyDTO toDTO(PropertyNLS nls)
    {
        PropertyDTO dto = (PropertyDTO) toDTO();
        if ( nls != null ) nls.toDTO(dto);
        return dto;
    }

    /**
     * NOTE: This method does not update the ordinal. Caller should handle that.
     */
    public void update(PropertyDTO dto)
    {
        super.update(dto);
        if (recordKey <= 0)
        {
            recordKey = dto.getID().intValue();
        }
        else if (recordKey != dto.getID().intValue())
        {
            throw new IllegalStateException();
        }
        if (code == null)
        {
            code = dto.getCode();
        }
        else if (!code.equals(dto.getCode()))
        {
            throw new IllegalStateException();
        }
        // A type mismatch throws IllegalArgumentException, while key and code mismatches throw
        // IllegalStateException.
        if (propertyTypeRecordKey <= 0)
        {
            propertyTypeRecordKey = dto.getType();
        }
        else if (propertyTypeRecordKey != dto.getType())
        {
            throw new IllegalArgumentException();
        }
    }
}
