package com.ralnoro.solutions.odcs.client.op.filters;

import com.ralnoro.framework.collections.FastIntMap;
import com.ralnoro.solutions.odcs.client.FactDelegate;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyTree;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.op.membermapping.MemberMapper;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Filters based on whether a FactDTO is one of the passed
 * full members in a specific column.  This is used to denormalize
 * partial hierarchies.
 */   
public class MemberMapFilter implements FactFilter, MapWriter 
{
	// variables
	protected FastIntMap memberIntMap;
	protected Map	    memberMap;
	protected int	    memberColumn;
	protected boolean   ignoreEmptyMapping;
	protected boolean   modifyFact;

	
	/**
	 * Construct a member mapper whose column is the position of the
	 * given dimension type in the target fact set.
	 */
	public MemberMapFilter( 
        FactSetID      targetFactSetID,
        DimensionTypeID mapDimTypeID,
		Map            memberMap,
		boolean        modifyFact,
		boolean        ignoreEmptyMapping,
		Locator        locator, 
		SecurityContext         security)
	{
        FactDelegate fd = new FactDelegate(locator, security);
        FactSetDTO targetFactSet = fd.getFactSet(targetFactSetID);
        DimensionTypeID[] targetDimTypeIDs = targetFactSet.getDimensionTypeIDs();
        // If the dimension type is absent, memberColumn stays at its default of 0.
        for (int i = 0; i < targetDimTypeIDs.length; i++)
        {
            if (targetDimTypeIDs[i].equals(mapDimTypeID))
            {
                this.memberColumn = i;
                break;
            }
        }
        this.ignoreEmptyMapping = ignoreEmptyMapping;
		this.memberMap = memberMap;
		this.modifyFact = modifyFact;
		// With a null map memberIntMap stays null and filter would throw on the first fact.
		if (memberMap != null)
		{
			memberIntMap = convertMemberMap(memberMap);
		}
	}
	

	/**
	 * Construct a member mapper from a map of member pairs
	 * keyed off the column number to map in the facts.
	 * @param memberColumn the column in the fact to operate on.
	 * @param memberMap the resulting set of column <-> new memberID mappings
	 * @param modifyFact the boolean indicating if the fact object will be returned or just used to filter.
	 */
	public MemberMapFilter(int memberColumn, Map memberMap, boolean modifyFact, boolean ignoreEmptyMapping) 
	{
		this.memberColumn = memberColumn;
		this.memberMap = memberMap;
		this.ignoreEmptyMapping = ignoreEmptyMapping;
		this.modifyFact = modifyFact;
		memberIntMap = convertMemberMap(memberMap);
	}
  
  
    /**
     * Construct a member mapper from a hiereachy, set of full
        members to trim to, and a column number to map in the facts.
        @param memberColumn the column in the fact to operate on.
        @param tree the hierarchy tree.
        @param trimMemberIds the full members to trim to.
        @param modifyFact the boolean indicating if the fact object will be returned or just used to filter.
     */
    public MemberMapFilter( 
        int           memberColumn, 
        HierarchyTree tree, 
        MemberID[]    trimMemberIds,
        boolean modifyFact,
        boolean ignoreEmptyMapping) {
        
            this (memberColumn, 
                  createMemberMap(tree, trimMemberIds), 
                  modifyFact,
                  ignoreEmptyMapping);
    
    } // end MemberMapFilter
    
    private FastIntMap convertMemberMap( Map mbrIdMap )
    {
        Map intMemberMap = new HashMap();
        Iterator entryIter  = mbrIdMap.entrySet().iterator();
        while( entryIter.hasNext()) {
            Map.Entry next  = ((Map.Entry)entryIter.next());
            MemberID  key   = (MemberID)next.getKey();
            Object   value = next.getValue();
            // The value is kept as is; filter casts it to MemberID.
            intMemberMap.put(key.toInteger(), value);
        }
        return FastIntMap.create(intMemberMap);
    }

    
    /**
     * This goes down the passed hiereachy tree hits
        all the leaf members, and if written down level by level, will have
        a lineage to any non-member leaves.
        
        @param tree   the hierarchy tree.
        @param memberIds the full/trim members.
        
        @return       the member map.
     */
    public static Map createMemberMap(HierarchyTree tree, MemberID[] memberIds)
    {
        Map memberMap = new HashMap();
        
        for (int i = 0; i < memberIds.length; i++ ) 
        {
			// Get all the descendants (and not just the "leaf" descendants).
            List descMembers = tree.getDescendants (memberIds[i], false);
            
            for (Iterator descIter = descMembers.iterator(); descIter.hasNext();)
            {
                MemberID sourceMemberID = (MemberID) descIter.next();
                
                // If there're two or more potential children each of 
                // which resolves to different parents, the parent "farthest" from the 
                // leaf should win. 
                // So in the example below, leaf = a, between m1 and m2, m2 should win.
                // m1     m2
                //  |     |
                //  n1    n2
                //   \    /
                //    \  /
                //      a
                MemberID prevMemberID = (MemberID)memberMap.put(sourceMemberID, memberIds[i]); 
                
                // Try to find whether the previous value is hierarchically lower than
                // or the same as the new value.
                if(prevMemberID != null)
                {
                    // Keep the earlier target when it lies below or equals the new one, so the
                    // target farthest from the leaf wins, as in the m1/m2 example above.
                    if(tree.isDescendant(prevMemberID, memberIds[i], false))
                    {
                        // The prevMemberID is lower or the same, put it back.
    	                memberMap.put(sourceMemberID, prevMemberID);
                    }
                }
            }

            // Also add the root itself to the map
            addParentToMemberMap (tree, memberIds[i], memberMap); 
        }
        return memberMap;
    } // end createMemberMap
    
    
    /**
     * Maps the member to itself. If the node was not
        already in the map, walk up the hierarchy to the parent and 
        all the way to the root
        @param  hierTree   the hierarchy tree.
        @param  memberId   the full member
        @param  memberMap  the member map.
     */
    protected static void addParentToMemberMap (
            HierarchyTree hierTree,
            MemberID memberId, 
            Map memberMap)
    {
        // map the member to itself
        Object newMember = memberMap.put(memberId, memberId);
        // Ancestors are only walked while new entries are added; a member already present stops
        // the climb, keeping earlier mappings of ancestors.
        if(newMember == null) {
            MemberID parentMemberId = hierTree.getParent(memberId);
            if (parentMemberId != null) {
                // Ancestors of a trim member map to themselves, so facts at those levels are kept
                // unchanged.
                addParentToMemberMap (hierTree, parentMemberId, memberMap); 
            }
        }
    } // end addParentToMemberMap

    
    /**
     * Returns filter's member map (can be used by a 
     * partitioner maybe, or to write the map out to 
     * the mapping store).
     * @return member map the filter is using
     */
    public Map getMemberMap()
        { return(memberMap); }
    /**
     * Only the map used by writeMemberMap changes; the int map used by filter is not rebuilt.
     */
    public void setMemberMap( Map members)
        { memberMap = members; }
		
    public boolean getModifyFact()
        { return(modifyFact); }
	public void setModifyFact( boolean modify)
		{ modifyFact = modify; }
	
	/**
	 * Set to false if we want the filter to remove any
	 * facts that don't have a value in the mapping.
	 * Set to true if we want the facts that don't
	 * have a value in the mapping to be kept.
	 * @return boolean true if we want to keep the facts
	 * that don't have a value in the mapping.  
	 */
    public boolean getIgnoreEmptyMapping()
        { return(ignoreEmptyMapping); }
	public void setIgnoreEmptyMapping( boolean ignore)
		{ ignoreEmptyMapping = ignore; }

    
    /**
     * Writes map stored in the filter using memberMapper.
     * @param memberMapper MemberMapper object to write filter map to
     */
    public void writeMemberMap (
        MemberMapper memberMapper
    )
    {
        writeMemberMap(memberMapper, memberMap, memberColumn);
    } // end writeMemberMap


    /**
     * Static method that writes the supplied member map's values using
     * memberMapper in the reverse order (key, value) -> (value, key).
     * Used by this filter class and others as well.
     * @param memberMapper MemberMapper object to write filter map to
     * @param memberMap filter's member map that we want to write to the mapping store
     * @param memberColumn the member column in the fact
     */
    public static void writeMemberMap (
        MemberMapper memberMapper,
        Map memberMap,
        int memberColumn
    )
    {
        try
        {
            memberMapper.openForWriting();
            Iterator memberIter = memberMap.entrySet().iterator();
            while (memberIter.hasNext())
            {
                Map.Entry memberEntry = (Map.Entry)memberIter.next();
                MemberID origMemberId = (MemberID)memberEntry.getKey();
                MemberID newMemberId = (MemberID)memberEntry.getValue();
                // Identity entries are skipped, so only real changes reach the mapper, written as
                // new id first then original id.
                if (!origMemberId.equals(newMemberId))
                {
                    memberMapper.add(
                        memberColumn, newMemberId.getId(), origMemberId.getId());
                }
            }
        }
        catch (IOException ex)
        {
            throw new ODCSRuntimeException("Failed to write to memberMapper.", ex);
        }
        finally
        {
            try
            {
                memberMapper.close();
            }
            catch (IOException ex)
            {
                // A close failure is thrown too and replaces any exception from the write block.
                throw new ODCSRuntimeException("Failed to close memberMapper.", ex);
            }
        }
    } // end writeMemberMap


		
    /**
     * Filter method returns the same FactDTO instance if it 
     * satisfies filter conditions or null if it not.
     * @param fact FactDTO object to be filtered
     * @return returns this fact
     */
    public FactDTO filter(
        FactDTO fact
    )
    {
        // If we don't have a fact object to filter
        // we skip this fact.
        if (fact == null)
        {
            return null;
        }

        // Let's check out if we should keep it or not.
        int[] allMembers = fact.getMemberIds();
        MemberID newMember = (MemberID)memberIntMap.get(allMembers[memberColumn]);
        if (newMember != null)
        {
            // We *have* a value in the mapping, so we keep the row.
            if (modifyFact)
            {
                // We *want* to modify the data, so we grab the original
                // value and put in this new value.
                fact.getMemberIds()[memberColumn] = newMember.getId();
            }
            return fact;
        }  
        else
        {
            // With no mapping the fact is kept unchanged when ignoreEmptyMapping is set, otherwise
            // dropped.
            if (ignoreEmptyMapping)
            {
                // We don't have to remove the facts
                // that don't have a value in the mapping.
                return fact;
            }
        } 
        // We have no value in the mapping, so we remove the fact.
        return null;
    } // end filter


} // end MemberMapFilter
