/*
 * Holds the national-language row of one member type for one locale; the member type key is fixed
 * at construction and has no setter.
 */
package com.ralnoro.solutions.odcs.data.beans;

import java.sql.Timestamp;

public final class MemberTypeNLS
    extends BaseNLSTable
{
    private int memberTypeRecordKey;

    public MemberTypeNLS(int memberTypeRecordKey, int localeRecordKey, Timestamp fromTimestamp)
    {
        super(localeRecordKey, fromTimestamp);
        this.memberTypeRecordKey = memberTypeRecordKey;
    }

    public int getMemberTypeRecordKey()
    {
        return memberTypeRecordKey;
    }
}
