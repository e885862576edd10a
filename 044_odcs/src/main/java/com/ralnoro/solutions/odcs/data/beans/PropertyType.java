/*
 * Holds a property type row on the versioned base. The record key and start timestamp are fixed at
 * construction, and the code, name, description and source system key are filled in afterwards by
 * setters that each call throwIfLocked before writing. toString gives a one-line summary of the
 * row.
 */
package com.ralnoro.solutions.odcs.data.beans;

import java.sql.Timestamp;

public final class PropertyType
        extends BaseVersionedTable
{
    private int recordKey;
    private String code;
    private String name;
    private String description;
    private int sourceSystemRecordKey;

    public PropertyType(int recordKey, Timestamp fromTimestamp)
    {
        super(fromTimestamp);
        this.recordKey = recordKey;
    }

    public int getRecordKey()
    {
        return recordKey;
    }

    public void setCode(String newCode)
    {
        throwIfLocked();
        code = newCode;
    }

    public String getCode()
    {
        return code;
    }

    public void setName(String newName)
    {
        throwIfLocked();
        name = newName;
    }

    public String getName()
    {
        return name;
    }

    public void setDescription(String newDescription)
    {
        throwIfLocked();
        description = newDescription;
    }

    public String getDescription()
    {
        return description;
    }

    public void setSourceSystemRecordKey(int sourceRecordKey)
    {
        throwIfLocked();
        sourceSystemRecordKey = sourceRecordKey;
    }

    public int getSourceSystemRecordKey()
    {
        return sourceSystemRecordKey;
    }

    /**
     * The code is not printed. A type with key 3, name Size and no description gives PropertyType
     * 3, then the base's text, then name=Size desc=null source=0.
     */
    public String toString()
    {
        StringBuffer buf = new StringBuffer("PropertyType ");
        buf.append(recordKey);
        buf.append(" ");
        buf.append(super.toString());
        buf.append(" name=");
        buf.append(name);
        buf.append(" desc=");
        buf.append(description);
        buf.append(" source=");
        buf.append(sourceSystemRecordKey);
        return buf.toString();
    }
}
