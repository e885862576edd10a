/*
 * Bundles the settings used when persisting formula facts, mostly keyed by DimensionTypeID, plus
 * one data-protection query. Each value is stored and returned through a plain setter and getter
 * pair with no checks or defaults, so anything never set reads back as null.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

/**
 * Holds options used when persisting formula facts. 
 *
 */
public class FormulaPersistFactsOptions implements Serializable
{
    private Set<DimensionTypeID> dimTypesNotOnForm;
    private Map<DimensionTypeID,MemberID> dfltWriteMbrMap;
    private Map<DimensionTypeID, MemberID> dfltReadMbrMap;
    private DataProtectionQuery dpq;
    private Map<DimensionTypeID, Set<MemberID>> ruleScopeMap;
    
    /**
     * The set is stored by reference, not copied, so later changes the caller makes to it show
     * through the getter.
     */
    public void setDimensionTypesNotOnForm( Set<DimensionTypeID> dimTypesNotOnForm)
    {
        this.dimTypesNotOnForm = dimTypesNotOnForm;
    }
    public Set<DimensionTypeID> getDimensionTypesNotOnForm()
    {
        return this.dimTypesNotOnForm;
    }
    public void setDefaultWriteMemberMap(Map<DimensionTypeID,MemberID> dfltWriteMbrMap)
    {
        this.dfltWriteMbrMap = dfltWriteMbrMap;
    }
    public Map<DimensionTypeID,MemberID> getDefaultWriteMemberMap()
    {
        return this.dfltWriteMbrMap;
    }
    public void setDefaultReadMemberMap(Map<DimensionTypeID,MemberID> dfltReadMbrMap)
    {
        this.dfltReadMbrMap = dfltReadMbrMap;
    }
    public Map<DimensionTypeID,MemberID> getDefaultReadMemberMap()
    {
        return this.dfltReadMbrMap;
    }
    public void setDataProtectionQuery( DataProtectionQuery dpq)
    {
        this.dpq = dpq;
    }
    public DataProtectionQuery getDataProtectionQuery()
    {
        return this.dpq;
    }

    /**
     * Maps each dimension type to its own member set. The map and its sets are held exactly as
     * passed, so the caller and this object share them.
     */
    public void setRuleScopeMap( Map<DimensionTypeID, Set<MemberID>> ruleScopeMap ) 
    {
        this.ruleScopeMap = ruleScopeMap;
    }
    public Map<DimensionTypeID, Set<MemberID>> getRuleScopeMap()
    {
        return this.ruleScopeMap;
    }
}
