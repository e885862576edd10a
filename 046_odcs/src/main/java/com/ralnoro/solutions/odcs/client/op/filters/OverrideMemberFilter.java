package com.ralnoro.solutions.odcs.client.op.filters;

import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.op.membermapping.MemberMapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Replaces one column of every fact with a fixed member, optionally recording each original member
 * mapped to it.
 */
public class OverrideMemberFilter implements FactFilter, MapWriter 
{

    private int overrideColIdx;
    private MemberID overrideMbrId;
    private boolean storeMemberMapping;
    private Map memberMap;
    
    public OverrideMemberFilter(int columnIdx, MemberID overrideMemberId) {
        this(columnIdx, overrideMemberId, false);
    }
    
    /**
     * Provide a column and replacement member.
     * @param columnIdx the column index to override.
     * @param overrideMemberId the replacement memberID.
     * @param storeMemberMap whether the replaced members are kept in a map
     *   that writeMemberMap writes out.
     */
    public OverrideMemberFilter(int columnIdx, MemberID overrideMemberId, boolean storeMemberMap) {
        this.overrideColIdx = columnIdx;
        this.overrideMbrId = overrideMemberId;
        this.storeMemberMapping = storeMemberMap;

        memberMap = new HashMap();
    }
    /* CHECKSTYLE:OFF  bypass design for extension checkstyle error */

    public FactDTO filter(FactDTO fact) {
        if (fact == null) return null;
        
        int[] memberIds = fact.getMemberIds();
        if (storeMemberMapping) {
            // Keys are the original members, so repeats collapse into one entry; the map grows
            // with each distinct member seen.
            memberMap.put(new MemberID(memberIds[overrideColIdx]), overrideMbrId);
        }
        // The fact's id array is changed in place.
        memberIds[overrideColIdx] = overrideMbrId.getId();
        
        return fact;
    } /* CHECKSTYLE:ON  */

    public Map getMemberMap() {
        return memberMap;
    }
    
    /* CHECKSTYLE:OFF  bypass design for extension checkstyle error */
    public void writeMemberMap(MemberMapper memberMapper) 
    {
        // Nothing is written unless mapping storage was requested, since the map is otherwise
        // empty.
        if (storeMemberMapping) {
            MemberMapFilter.writeMemberMap(memberMapper, memberMap, overrideColIdx);      
        }
    } // end writeMemberMap  /* CHECKSTYLE:ON */
    

}  // end OverrideMemberFilter
