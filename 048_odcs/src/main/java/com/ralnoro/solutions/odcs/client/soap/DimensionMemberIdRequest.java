/*
 * Carries a dimension code, member codes and an as-of timestamp for a member-id lookup.
 */
package com.ralnoro.solutions.odcs.client.soap;

import java.io.Serializable;

public class DimensionMemberIdRequest implements Serializable 
{

    private String dimCode;
    private String[] mbrCodes;
    private long asof;

    /**
     * Bean property names come from these accessors (dimensionCode, memberCodes, asofDateTime),
     * not from the shorter field names.
     */
    public String getDimensionCode() 
    {
        return this.dimCode;
    }
    
    public void setDimensionCode(String code)
    {
        this.dimCode = code;
    }
    
    public String[] getMemberCodes()
    {
        return this.mbrCodes;
    }
    
    public void setMemberCodes(String[] codes)
    {
        this.mbrCodes = codes;
    }
    
    public long getAsofDateTime()
    {
        return this.asof;
    }
    
    public void setAsofDateTime(long asofDateTime)
    {
        this.asof = asofDateTime;
    }
    
}
