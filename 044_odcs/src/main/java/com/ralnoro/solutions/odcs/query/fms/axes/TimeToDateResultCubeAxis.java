/*
 * Time axis for to-date rollups that differs from its parent only in which members it counts as
 * non-additive. It walks the descendants of each root of the relationship tree and collects their
 * node ids by sibling position. As a result, each descendant that is the last of its siblings is
 * left out of the set.
 */
package com.ralnoro.solutions.odcs.query.fms.axes;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.query.base.Axis;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class TimeToDateResultCubeAxis extends TimeResultCubeAxis
{
	public TimeToDateResultCubeAxis( Axis axis, MemberID[] members, int[] members2axes )
			   throws QueryBeanException, NotFoundException,
			   SQLException
	{
		super( axis, members, members2axes );
	}

	protected Set getNonAdditiveMemberSet()
	{
		final FastRelationshipTree tree = getFRT();
		Iterator rootNodes = tree.getChildren();
		// Holds Integer node ids and is sized to the tree up front, so it need not grow.
		Set temp = new HashSet( tree.size() );

		while( rootNodes.hasNext() )
		{
			int rootNode = ((Integer) rootNodes.next()).intValue();
			Iterator descendants = tree.getDescendants( rootNode );

			// every descendant that still has a right sibling is non-additive
			while( descendants.hasNext() )
			{
				Integer child = (Integer) descendants.next();

				if( tree.getRightSibling( child.intValue() ) != -1 )
				{
					temp.add( child );
				}
			}
		}

		return temp;
	}
}
