/*
 * Holds the name and description of one source system in one locale. Unlike MemberNLS and
 * PropertyNLS, it extends the versioned base directly and keeps its own locale key. Both keys are
 * fixed at construction, and only name and description have setters, which call throwIfLocked
 * before writing.
 */
package com.ralnoro.solutions.odcs.data.beans;

import java.sql.Timestamp;

public final class SourceSystemNLS
        extends BaseVersionedTable
{
    private int sourceSystemRecordKey;
    private String name;
    private String description;

    private int localeRecordKey;

    public SourceSystemNLS(int sourceSystemRecordKey, int localeRecordKey,
            Timestamp fromTimestamp)
    {
        super(fromTimestamp);
        this.sourceSystemRecordKey = sourceSystemRecordKey;
        this.localeRecordKey = localeRecordKey;
    }

    public int getSourceSystemRecordKey()
    {
        return sourceSystemRecordKey;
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

    public int getLocaleRecordKey()
    {
        return localeRecordKey;
    }
}
