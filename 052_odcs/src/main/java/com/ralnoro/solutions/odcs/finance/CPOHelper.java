/*
 * Static helpers that number the members found in POC facts. Org members are numbered for matrix
 * rows and columns, and time leaves are numbered by the periods in which facts occur.
 */
package com.ralnoro.solutions.odcs.finance;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.data.Fact;
import com.ralnoro.solutions.util.MutableInteger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public final class CPOHelper 
{
	/**
	 * Counter values follow first appearance, row id before column id within a fact: facts (A,B),
	 * (B,C), (A,C) give A=0, B=1, C=2.
	 */
	public static HashMap getHoldingMemberMap( Collection data, int rowID, int colID )
	{
		HashMap map = new HashMap();
		MutableInteger temp = new MutableInteger();
		int counter = 0;
		
		Iterator it = data.iterator();
		while( it.hasNext())
		{
			Fact fact = (Fact) it.next();
			
			int [] mids = fact.getMemberIds();
			temp.setValue( mids[rowID] );
			
			if( map.containsKey( temp ) == false )
				map.put( new Integer( temp.intValue()), new Integer( counter++ ));
			
			temp.setValue( mids[colID] );
			if( map.containsKey( temp ) == false )
				map.put( new Integer( temp.intValue()), new Integer( counter++ ));
		}
		
		return map;
	}
	
	public static HashMap getTimeMemberMap( Collection data, FastRelationshipTree timeTree, int id )
	{ 
		ArrayList leaves = new ArrayList();

		// Collects the leaves under each root, in the order the tree's iterators return them.
		Iterator roots = timeTree.getChildren();
		while( roots.hasNext() )
		{
			Integer next = (Integer) roots.next();
			Iterator descendants = timeTree.getDescendants( next );
			while( descendants.hasNext())
			{
				Integer child = (Integer) descendants.next();
				if( timeTree.isLeaf( child ))
					leaves.add( child );
			}
		}

		// Distinct time ids that occur in the facts.
		HashSet timeValues = new HashSet();
		Iterator it = data.iterator();
		MutableInteger temp = new MutableInteger();
		
		while( it.hasNext())
		{
			Fact fact = (Fact) it.next();
			
			int [] mids = fact.getMemberIds();
			temp.setValue( mids[id] );
			
			if( timeValues.contains( temp ) == false )
				timeValues.add( new Integer( temp.intValue() ));
		}

		HashMap timeToTimeIndex = new HashMap();

		int timeIndex = 0;

		// every leaf is mapped; the index starts at 0 and advances at each
		// later leaf that occurs in the data
		boolean first = true;
		// With leaves L1 to L4 and facts only at L2 and L3, the map is L1=0, L2=1, L3=2, L4=2.
		for( Iterator i = leaves.iterator(); i.hasNext(); )
		{
			Integer time = (Integer) i.next();
			if( !first && timeValues.contains( time ))
			{				
				timeIndex++;
			}
			timeToTimeIndex.put( time, new Integer(timeIndex));
			
			if(first)
				first = false;
		}
		
		return timeToTimeIndex;
	}

}
