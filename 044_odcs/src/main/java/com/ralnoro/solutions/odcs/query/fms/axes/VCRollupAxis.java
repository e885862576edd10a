/*
 * Axis whose rollup list keeps only the rollups that start at a virtual child. Both constructors
 * pass their arguments straight to BaseAxis; the filtering and caching in getRollups is the only
 * added behavior.
 */
package com.ralnoro.solutions.odcs.query.fms.axes;

import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.query.base.BaseAxis;
import com.ralnoro.solutions.odcs.query.base.BaseQuery;
import com.ralnoro.solutions.odcs.query.base.BaseVCube;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

public class VCRollupAxis extends BaseAxis
{
	/**
	 * Caches the filtered rollups; null until the first getRollups call, after which the same
	 * array is returned.
	 */
	int[][] stuntedRollups;
	
	public VCRollupAxis(BaseVCube vcube, BaseQuery query, SingleDimAxis axis, int cubeAxisID)
		throws QueryBeanException, NotFoundException, SQLException
	{
		super (vcube, query, axis, cubeAxisID);
	}

	public VCRollupAxis(BaseVCube vcube, BaseQuery query,
		DimensionID dimensionID, HierarchyID hierarchyID, MemberID[] rootIDs,
		MemberID[] excludedMemberIDs, int cubeAxisID, boolean haveVirtualLevel)
		throws QueryBeanException, NotFoundException, SQLException
	{
		super (vcube, query, dimensionID, hierarchyID, rootIDs, excludedMemberIDs, cubeAxisID, haveVirtualLevel);
	}
	
	public int[][] getRollups()
	{
		if (stuntedRollups == null)
		{
			
			int[][] rollups = super.getRollups();
			ArrayList stuntedRollupList = new ArrayList();
			for (int i=0; i < rollups.length; i++)
			{
				int[] rollup = rollups[i];
				// Element 0 of each rollup is used as an index into the flattened subtree, so
				// every rollup must hold at least one position.
				if (flatSubTree.getSubnodes()[rollup[0]].isVirtualChild())
				{
					stuntedRollupList.add(rollup);
				}
			}
			// Rows keep their order from the base list; when none qualify, the result is an empty
			// array, and that array is still cached.
			stuntedRollups = new int[stuntedRollupList.size()][];
			int i=0;
			for (Iterator iterator = stuntedRollupList.iterator(); iterator.hasNext();)
			{				
				stuntedRollups[i] = (int[]) iterator.next();
				i++;
			}
		}
		return stuntedRollups;
	}

}
