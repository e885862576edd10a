package com.ralnoro.solutions.odcs.client.op.filters;

import com.ralnoro.solutions.odcs.client.op.membermapping.MemberMapper;

/**
 * Filters which perform a member mapping can implement this interface
 * so that calling code can get to the MemberMap behind the scenes of
 * the filter.
 * <p/>
 * Implement this interface on FactFilters when there's a member map
 * that should be communicated to other parts of the system.  This
 * also allows the mappings to be aggregated into CompositeFilters.
 * A CompositeFilter can walk itself and use this interface to
 * add all filter's member mappings to a single member mapping set.  
 */
public interface MapWriter
{
    /**
     * Define a contract that allows on-demand writing of the member
     * mapping (written in the FORWARD mapping style) to the mapping
     * store by this interface. 
     * @param memberMapper member mapper to write member maps to
     */
    public void writeMemberMap (
        MemberMapper memberMapper
    );
    
} // end MapWriter
