/*
 * Holds a member type row on the versioned base. The record key and start timestamp come from the
 * constructor and have no setters, while the code and source system key are set later through
 * setters that call throwIfLocked before writing.
 */
package com.ralnoro.solutions.odcs.data.beans;

import java.sql.Timestamp;

public final class MemberType
    extends BaseVersionedTable
{
    private int recordKey;
    private String code;
    private int sourceSystemRecordKey;

    public MemberType(int recordKey, Timestamp fromTimestamp)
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

    public void setSourceSystemRecordKey(int sourceRecordKey)
    {
        throwIfLocked();
        sourceSystemRecordKey = sourceRecordKey;
    }

    public int getSourceSystemRecordKey()
    {
        return sourceSystemRecordKey;
    }
}
