/*
 * Holds a member's national-language row for one locale, with the dimension's internal key kept
 * alongside. The two transforms let callers map a collection of these rows either to NLSKey
 * values, for lookup by member and locale, or to MemberID values. The dimension key takes no part
 * in either.
 */
package com.ralnoro.solutions.odcs.data.beans;

import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.util.transforms.TransformInterface;

import java.sql.Timestamp;

public final class MemberNLS
    extends BaseNLSTable
{
    /**
     * Casts its argument to MemberNLS, so passing any other type throws ClassCastException.
     */
    public static final TransformInterface NLS_KEY_TRANSFORM = new TransformInterface()
    {
        public Object transform(Object object)
        {
            return ((MemberNLS) object).toNLSKey();
        }
    };

    public static final TransformInterface ID_TRANSFORM = new TransformInterface()
    {
        public Object transform(Object object)
        {
            return new MemberID(((MemberNLS) object).getMemberRecordKey());
        }
    };

    private int memberRecordKey;
    private int dimInternalRecordKey;

    public MemberNLS(int memberRecordKey, int dimensionInternalRecordKey, int localeRecordKey,
        Timestamp fromTimestamp)
    {
        super(localeRecordKey, fromTimestamp);
        this.memberRecordKey = memberRecordKey;
        this.dimInternalRecordKey = dimensionInternalRecordKey;
    }

    public int getMemberRecordKey()
    {
        return memberRecordKey;
    }

    public void setMemberRecordKey(int memberRecordKey)
    {
        throwIfLocked();
        this.memberRecordKey = memberRecordKey;
    }

    public int getDimensionInternalRecordKey()
    {
        return dimInternalRecordKey;
    }

    public void setDimensionInternalRecordKey(int internalRecordKey)
    {
        throwIfLocked();
        this.dimInternalRecordKey = internalRecordKey;
    }

    /**
     * Builds a new key on each call; two rows for member 7 in locale 2 give equal keys even if
     * their dimension keys differ.
     */
    public NLSKey toNLSKey()
    {
        return new NLSKey(getMemberRecordKey(), getLocaleRecordKey());
    }
}
