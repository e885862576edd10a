/*
 * Holds the details of a dimension type, a dimension, one hierarchy, its default member and a set
 * of members as a serializable bean. The members' attributes are kept in separate per-attribute
 * arrays. Every method only reads or replaces one field, so nothing ties the fields together. Each
 * setter stores exactly what it is given, and each getter returns the stored reference.
 */
package com.ralnoro.solutions.odcs.client.soap;

import com.ralnoro.solutions.util.ArrayUtil;

import java.io.Serializable;

public class DimHierDetails implements Serializable
{
    /**
     * Dimension-type attributes, plus ordinal, hidden and asof. The primitives read 0 or false
     * until set, and the String fields read null.
     */
    private int dimTypeId;
    private String dimTypeCode;
    private String dimTypeName;
    private String dimTypeDesc;
    private int dimTypeRole;
    private int ordinal;
    private boolean hidden;
    private long asof;

    /**
     * Dimension attributes; dimId reads 0 until setDimId is called.
     */
    private int dimId;
    private String dimCode;
    private String dimName;
    private String dimDesc;

    /**
     * Only one hierarchy is described per instance.
     */
    private int hierId;
    private String hierCode;
    private String hierName;
    private String hierDesc;

    /**
     * Default-member attributes, held in single values apart from the member arrays below.
     */
    private int dfltMbrId;
    private String dfltMbrCode;
    private String dfltMbrName;
    private String dfltMbrDesc;

    /**
     * Member arrays start as the shared ArrayUtil constants rather than null. Every int-array
     * field of a new instance therefore refers to the same object until its own setter replaces
     * it.
     */
    private int[] mbrIds = ArrayUtil.EMPTY_INT_ARRAY;
    private String[] mbrCodes = ArrayUtil.EMPTY_STRING_ARRAY;
    private String[] mbrNames = ArrayUtil.EMPTY_STRING_ARRAY;
    private String[] mbrDescs = ArrayUtil.EMPTY_STRING_ARRAY;
    /**
     * Unlike the other arrays, this one has no initializer and stays null until
     * setUserReadableMbrIds is called.
     */
    private int[] userReadableMbrIds;
    private int[] debits = ArrayUtil.EMPTY_INT_ARRAY;
    private int[] statAcctMbrIds = ArrayUtil.EMPTY_INT_ARRAY;
    private int[] parentMbrIds = ArrayUtil.EMPTY_INT_ARRAY;
    private int[] childOrdinals = ArrayUtil.EMPTY_INT_ARRAY;

    /**
     * asof is copied in and out as a plain long, with no conversion or validation.
     */
    public long getAsof()
    {
        return asof;
    }


    public void setAsof(long asof)
    {
        this.asof = asof;
    }


    /**
     * Returns the stored array itself, not a copy, so changing its elements changes this object.
     * The same holds for every array getter here.
     */
    public int[] getChildOrdinals()
    {
        return childOrdinals;
    }


    /**
     * Stores the caller's reference, including null. No setter checks that the member arrays have
     * matching lengths.
     */
    public void setChildOrdinals(int[] childOrdinals)
    {
        this.childOrdinals = childOrdinals;
    }

    public int[] getUserReadableMbrIds()
    {
        return userReadableMbrIds;
    }

    /**
     * The parameter is named mbrIds but fills userReadableMbrIds; the mbrIds field is set only by
     * setMbrIds.
     */
    public void setUserReadableMbrIds(int[] mbrIds)
    {
        this.userReadableMbrIds = mbrIds;
    }

    public int[] getDebits()
    {
        return debits;
    }


    public void setDebits(int[] debits)
    {
        this.debits = debits;
    }


    public int getDfltMbrId()
    {
        return dfltMbrId;
    }


    public void setDfltMbrId(int dfltMbrId)
    {
        this.dfltMbrId = dfltMbrId;
    }

    public int getDimId()
    {
        return dimId;
    }

    public void setDimId(int dimId)
    {
        this.dimId = dimId;
    }

    public int getDimTypeId()
    {
        return dimTypeId;
    }

    public void setDimTypeId(int dimTypeId)
    {
        this.dimTypeId = dimTypeId;
    }

    public int getHierId()
    {
        return hierId;
    }

    /**
     * The parameter hierIds is a single int and replaces the one hierId value.
     */
    public void setHierId(int hierIds)
    {
        this.hierId = hierIds;
    }

    public String[] getMbrCodes()
    {
        return mbrCodes;
    }

    public void setMbrCodes(String[] mbrCodes)
    {
        this.mbrCodes = mbrCodes;
    }

    public String[] getMbrDescs()
    {
        return mbrDescs;
    }

    public void setMbrDescs(String[] mbrDescs)
    {
        this.mbrDescs = mbrDescs;
    }

    public int[] getMbrIds()
    {
        return mbrIds;
    }

    public void setMbrIds(int[] mbrIds)
    {
        this.mbrIds = mbrIds;
    }

    public String[] getMbrNames()
    {
        return mbrNames;
    }

    public void setMbrNames(String[] mbrNames)
    {
        this.mbrNames = mbrNames;
    }

    public int[] getParentMbrIds()
    {
        return parentMbrIds;
    }

    public void setParentMbrIds(int[] parentMbrIds)
    {
        this.parentMbrIds = parentMbrIds;
    }

    public int[] getStatAcctMbrIds()
    {
        return statAcctMbrIds;
    }

    public void setStatAcctMbrIds(int[] statAcctMbrIds)
    {
        this.statAcctMbrIds = statAcctMbrIds;
    }

    public String getDimCode()
    {
        return dimCode;
    }

    public void setDimCode(String dimCode)
    {
        this.dimCode = dimCode;
    }

    public String getDimDesc()
    {
        return dimDesc;
    }

    public void setDimDesc(String dimDesc)
    {
        this.dimDesc = dimDesc;
    }

    public String getDimName()
    {
        return dimName;
    }

    public void setDimName(String dimName)
    {
        this.dimName = dimName;
    }

    public String getHierCode()
    {
        return hierCode;
    }

    public void setHierCode(String hierCode)
    {
        this.hierCode = hierCode;
    }

    public String getHierDesc()
    {
        return hierDesc;
    }

    public void setHierDesc(String hierDesc)
    {
        this.hierDesc = hierDesc;
    }

    public String getHierName()
    {
        return hierName;
    }

    public void setHierName(String hierName)
    {
        this.hierName = hierName;
    }

    public String getDfltMbrCode()
    {
        return dfltMbrCode;
    }

    public void setDfltMbrCode(String dfltMbrCode)
    {
        this.dfltMbrCode = dfltMbrCode;
    }

    public String getDfltMbrDesc()
    {
        return dfltMbrDesc;
    }

    public void setDfltMbrDesc(String dfltMbrDesc)
    {
        this.dfltMbrDesc = dfltMbrDesc;
    }

    public String getDfltMbrName()
    {
        return dfltMbrName;
    }

    public void setDfltMbrName(String dfltMbrName)
    {
        this.dfltMbrName = dfltMbrName;
    }

    /**
     * The boolean getter uses the "is" prefix, so bean tools expose it as the property hidden.
     */
    public boolean isHidden()
    {
        return hidden;
    }

    public void setHidden(boolean hidden)
    {
        this.hidden = hidden;
    }

    public int getOrdinal()
    {
        return ordinal;
    }

    public void setOrdinal(int ordinal)
    {
        this.ordinal = ordinal;
    }

    public int getDimTypeRole()
    {
        return dimTypeRole;
    }

    public void setDimTypeRole(int dimTypeRole)
    {
        this.dimTypeRole = dimTypeRole;
    }

    public String getDimTypeCode()
    {
        return dimTypeCode;
    }

    public void setDimTypeCode(String dimTypeCode)
    {
        this.dimTypeCode = dimTypeCode;
    }

    public String getDimTypeDesc()
    {
        return dimTypeDesc;
    }

    public void setDimTypeDesc(String dimTypeDesc)
    {
        this.dimTypeDesc = dimTypeDesc;
    }

    public String getDimTypeName()
    {
        return dimTypeName;
    }

    public void setDimTypeName(String dimTypeName)
    {
        this.dimTypeName = dimTypeName;
    }

}
