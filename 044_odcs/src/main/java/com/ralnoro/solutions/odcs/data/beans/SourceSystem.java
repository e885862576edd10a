/*
 * Holds a source system row: a record key fixed at construction and a code set afterwards, with no
 * timestamp passed to its plain base bean.
 */
package com.ralnoro.solutions.odcs.data.beans;

public final class SourceSystem
    extends BaseBean
{
    private int recordKey;
    private String code;

    public SourceSystem(int recordKey)
    {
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

    /**
     * Prints only the key and code, for example SourceSystem 4 code=null before setCode is called.
     */
    public String toString()
    {
        StringBuffer buf = new StringBuffer("SourceSystem ");
        buf.append(recordKey);
        buf.append(" code=");
        buf.append(code);
        return buf.toString();
    }
}
