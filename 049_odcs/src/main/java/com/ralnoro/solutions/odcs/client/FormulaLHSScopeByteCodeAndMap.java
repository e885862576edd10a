package com.ralnoro.solutions.odcs.client;

import java.util.Map;

/**
 * This data is returned by <code>toFormulaScopeByteCodeAndMap</code>
 * This keeps both the Map and byte[] representation
 *
 */
public class FormulaLHSScopeByteCodeAndMap
{
    /**
     * The compiled bytes and the map come from the same scope text and are returned together so
     * that a caller gets both from a single call.
     */
    private final byte[]                      lhsScopeByteCode;
    private final Map<String,MemberScope[]>   lhsScopeMap;

    /**
     * Both values are stored as given, with no copy or null check. The getters return the same
     * references.
     */
    public FormulaLHSScopeByteCodeAndMap( byte[]                    lhsScopeByteCode, 
                    					  Map<String, MemberScope[]> lhsScopeMap  )
    {
        this.lhsScopeMap      = lhsScopeMap;
        this.lhsScopeByteCode = lhsScopeByteCode;
    }

    /**
     * Returns the byte code compiled output
     */
    public byte[] getLHSScopeByteCode()
    {
        return lhsScopeByteCode;
    }
    
    /**
     * Returns the Map output
     */
    public  Map<String,MemberScope[]>  getLHSScopeMap()
    {
        return lhsScopeMap;
    }
}
