/*
 * Holds one locale row (record key, code, name, description) on the versioned base and converts it
 * to and from LocaleDTO. The field constructor fills it from stored values with its created and to
 * timestamps. The DTO constructor and update copy all four fields from a DTO, and toDTO builds a
 * fresh DTO from them, so update followed by toDTO gives back the same four values.
 */
package com.ralnoro.solutions.odcs.data.beans;

import com.ralnoro.solutions.odcs.client.model.LocaleDTO;
import com.ralnoro.solutions.odcs.client.model.LocaleID;

import java.sql.Timestamp;

public final class Locale
    extends BaseVersionedTable
    implements Cloneable
{
    private int recordKey;
    private String code;
    private String name;
    private String description;

    public Locale(int recordKey, String code, String name, String description,
        Timestamp created, Timestamp to)
    {
        super(created);
        super.setToTimestamp(to);
        this.recordKey = recordKey;
        this.code = code;
        this.name = name;
        this.description = description;
    }

    /**
     * Only the implicit no-argument base constructor runs here, so unlike the field constructor no
     * created or to timestamp is set.
     */
    public Locale(LocaleDTO localeDTO)
    {
        update(localeDTO);
    }

    public LocaleDTO toDTO()
    {
        LocaleDTO dto = new LocaleDTO(new LocaleID(getRecordKey()), getCode(), getName(),
            getDescription());
        return dto;
    }

    public void update(LocaleDTO localeDTO)
    {
        throwIfLocked();
        // A DTO with a null id fails here with a NullPointerException, after the lock check but
        // before any field has changed.
        recordKey = localeDTO.getId().intValue();
        code = localeDTO.getCode();
        name = localeDTO.getName();
        description = localeDTO.getDesc();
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

    public String getCode()
    {
        return code;
    }

    public String getName()
    {
        return name;
    }

    public String getDescription()
    {
        return description;
    }

    public String toString()
    {
        StringBuffer buf = new StringBuffer("Locale ");
        buf.append(recordKey);
        buf.append(" ");
        buf.append(super.toString());
        buf.append(" code=");
        buf.append(code);
        buf.append(" name=");
        buf.append(name);
        buf.append(" desc=");
        buf.append(description);
        return buf.toString();
    }
}
