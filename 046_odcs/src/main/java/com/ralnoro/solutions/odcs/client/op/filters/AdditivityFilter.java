package com.ralnoro.solutions.odcs.client.op.filters;

import com.ralnoro.framework.collections.FastIntMap;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyTree;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * The AdditivityFilter uses an additivity tree to filter out facts that are
 * marked as non-addititive. This filter will only remove a fact if and only if
 * the non-additive member on the fact is a decendant of a
 * "trim member" on the same dimension.
 *  
 * CHECKSTYLE:OFF	
 */   
public class AdditivityFilter implements FactFilter 
{
    /**
     * Log4j Logger variable
     */
	private static final Logger logger = Logger.getLogger(AdditivityFilter.class);
	
	// variables
	protected HierarchyTree hierTree;
	protected Set           trimMemberSet;
	protected int           trimColumn;
	protected Set           nonAdditiveMemberIDs;
	protected FastIntMap    nonAdditiveMap;


	/**
	 * Constructor.
	 * @param hierTree the hierarchy tree/additivity tree where the member's live
	 * @param trimMembers the trim members array
	 * @param trimColumn the column number where the trim members/non additive members live
	 * @param nonAdditiveMemberIDs the non additive members list
	 */
	public AdditivityFilter(
		HierarchyTree hierTree, 
		MemberID[]    trimMembers,
		int           trimColumn,
		Set           nonAdditiveMemberIDs)
	{
        Utils.throwIfNull(hierTree, "hierTree");
        Utils.throwIfNull(trimMembers, "trimMembers");
        Utils.throwIfNull(nonAdditiveMemberIDs, "nonAdditiveMemberIDs");
        
        this.hierTree = hierTree;
        this.trimColumn = trimColumn;
		this.nonAdditiveMemberIDs = nonAdditiveMemberIDs;
        
        // Duplicate trim members collapse in the set; an empty array means nothing is trimmed and
        // no fact is removed.
        trimMemberSet = new HashSet();
        for(int i = 0; i < trimMembers.length; ++i)
        {
        	trimMemberSet.add( trimMembers[i] );
        }
        
        
        Map nonAddMap = new HashMap();
        // Each root starts with both flags false, so roots themselves are never non-additive.
        Iterator rootIter = hierTree.getChildren().iterator();
        while (rootIter.hasNext())
        {
            MemberID root = (MemberID)rootIter.next();
            treeWalk(root, false, false, nonAddMap);
        }
        
        // The map is keyed by the integer form of each MemberID so filter can look up the raw int
        // column without building MemberID objects.
        nonAdditiveMap = FastIntMap.create(nonAddMap);
	}
	
	
	/**
	 * This walks/recursively bumbles down the additivity tree to build
	 * where the non addititive members are living and should be trimmed.
	 * 
	 * @param mid the current member
	 * @param isNonAdditive boolean flag
	 * @param isTrimmed boolean flag
	 * @param nonAddMap map to be built and filled
	 */
	private void treeWalk( 
		MemberID mid,
		boolean  isNonAdditive, 
		boolean  isTrimmed,
		Map      nonAddMap) 
	{
		// A member counts as non-additive only below a trim member: the trim flag is still the
		// parent's value here, so a trim member itself is never marked, only its descendants that
		// are listed or that sit under a listed member.
		isNonAdditive = isTrimmed && (isNonAdditive || nonAdditiveMemberIDs.contains(mid));
		// Once a trim member is seen, every descendant inherits the trimmed state for the rest of
		// the walk.
		isTrimmed = isTrimmed || trimMemberSet.contains(mid);
		
		if (isNonAdditive)
		{
			// Every visited member gets an entry, so a later lookup returns null only for members
			// outside the tree.
			nonAddMap.put(mid.toInteger(), Boolean.TRUE);
		}
		else
		{
			nonAddMap.put(mid.toInteger(), Boolean.FALSE);
		}

		Iterator childIter = hierTree.getChildren(mid).iterator();
	    while (childIter.hasNext())
	    {
	        MemberID childID = (MemberID)childIter.next();
	        treeWalk(childID, isNonAdditive, isTrimmed, nonAddMap);
	    }
	     
	} // end treeWalk

    
	
	/**
     * Filter method returns the same FactDTO instance if it 
     * satisfies filter conditions or null if it not(removes the fact 
     * if it's non-additive).
     * @param fact FactDTO object to be filtered
     * @return returns this fact
     */
    public FactDTO filter (
        FactDTO fact
    )
    {
        if (fact == null) return null;
        // Members absent from the tree give null and the fact is kept.
        Boolean isNonAdditive = (Boolean)nonAdditiveMap.get (fact.getMemberIds()[trimColumn]);
        if (isNonAdditive != null && isNonAdditive.booleanValue())
        {
            return null;
        }
        else
        {
            return fact;
        }
    } // end filter


} // end AdditivityFilter
// CHECKSTYLE:ON
