/*
 * Collects facts that pass the query's relevance filter and have at least one non-leaf member, up
 * to a maximum count. setup must run before processFactRecord, because it loads the relationship
 * tree for each cube dimension in fact-member order, and processFactRecord checks each member
 * against the tree at the same index.
 */
package com.ralnoro.solutions.odcs.query.fms;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.SingleDimAxis;
import com.ralnoro.solutions.odcs.data.beans.StaticFact;
import com.ralnoro.solutions.odcs.query.base.Axis;
import com.ralnoro.solutions.odcs.query.base.BaseVCube;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.sql.SQLException;

public class NonLeafFactQuery extends AbstractFactQuery {

	public NonLeafFactQuery(final SecurityDTO securityDTO,
			final BaseVCube vcube, final SingleDimAxis[] axes, final int maxFacts) {
		super(securityDTO, vcube, axes, maxFacts);
	}

	FastRelationshipTree trees[];

	public void setup() throws NotFoundException, ODCSException,
			QueryBeanException, SQLException {
		super.setup();

		// There is one slot per dimension ID, so a fact's member array must not be longer than
		// this.
		trees = new FastRelationshipTree[ vcube.getVCubeDTO().getDimensionIDs().length ];
		for (int dim = 0; dim < trees.length; dim++) {
			trees[dim] = vcube.getVCubeInfo().getFRTForFactIndex(dim);
		}
	}
	
	public boolean processFactRecord(
		final StaticFact staticFact,
		int factRecordKey,
		final MDVector mdVector,
		final Axis[] axes
	)
		throws QueryBeanException
	{
		boolean match = isFactRelevant(staticFact, axes);
		if (match) {
			queryStats.getValues().filteredFacts++;
			boolean isNonLeaf = false;
			int members[] = staticFact.getMembers();
			// The loop stops at the first member that is not a leaf in its dimension's tree. A
			// fact whose members are all leaves still counts as filtered, and match is still
			// returned, but the fact is not kept.
			for (int dim = 0; !isNonLeaf && dim < members.length; dim++) {
				isNonLeaf = !trees[dim].isLeaf(members[dim]);
			}
			
			if (isNonLeaf) {
				// When maxFacts facts are already held, the next non-leaf fact calls
				// terminateQuery instead of being added, so the list never holds more than
				// maxFacts.
				if (facts.size() == maxFacts) {
					terminateQuery();
				} else {
					facts.add(staticFact);
					queryStats.getValues().relevantFacts++;
				}
			}
		}
		return match;
    }
	
}
