package com.ralnoro.solutions.odcs.query.fms.axes;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.metadata.MemberHelper;
import com.ralnoro.solutions.odcs.query.base.BaseAxis;
import com.ralnoro.solutions.odcs.query.base.BaseQuery;
import com.ralnoro.solutions.odcs.query.base.BaseVCube;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

public class BalancePAtoPTDTimeAxis extends BaseAxis {

    public BalancePAtoPTDTimeAxis(BaseVCube vcp, BaseQuery query,
                                  SingleDimAxis dimQueryDef,
                                  int cubeAxis) throws QueryBeanException, NotFoundException, SQLException {
        super(vcp, query, dimQueryDef, cubeAxis);
    }

    public BalancePAtoPTDTimeAxis(BaseVCube vcp, BaseQuery query,
                                  DimensionID dimensionID, HierarchyID hid, MemberID[] memberIDs,
                                  MemberID[] excludedMemberIDs, int cubeAxis) throws QueryBeanException, NotFoundException, SQLException {
        super(vcp, query, dimensionID, hid, memberIDs,
                excludedMemberIDs, cubeAxis, true);
    }

    /**
     * for PA to PTD, rollups are in two directions.  Call them 'local' and 'remote'.
     * local rollups are like any hierarchy, but need isLeaf() check because those ooze up.
     * remote rollups are from PA leaf node ==&gt; matching PTD time point
     *
     * @return - each integer pair (x1,y1), (x2,y2), ... represents a rollup from source index x to
     *         destination index y, as BaseQuery.rollup adds the first into the second.
     * @see com.ralnoro.solutions.odcs.query.base.BaseAxis#getRollups()
     */
    public int[][] getRollups() {
        MemberID[] memberIDArray = getMemberIDs();
        FastRelationshipTree frt = getFRT();
        ArrayList result = new ArrayList();
        Integer destIndex = null;

        for (int i = 0; i < memberIDArray.length; i++) {
            // local rollups
            int thisNode = memberIDArray[i].intValue();
            // Leaves have no children, so only interior nodes can be local rollup sources.
            if (!frt.isLeaf(thisNode)) {
                Iterator children = frt.getChildren(thisNode);
                while (children.hasNext()) {
                    MemberID memberID = MemberHelper.getMemberID((Integer) children.next());
                    destIndex = getAxisIndex(memberID);
                    // Children left off the axis give a null index and are skipped rather than
                    // failing.
                    if (destIndex != null) {
                        // Pairs are stored as {source, destination}: the child rolls into its
                        // parent, whose index is present because the member came from this axis.
                        result.add(new int[]{destIndex.intValue(),
                                             getAxisIndex(memberIDArray[i]).intValue()});
                    }
                }
            }

            // remote rollups
            int thisNodej = frt.getPeer(thisNode, -1);
            if (thisNodej != -1) {
                // there is an inversion in the axis that may not trigger rollup
                // if user picks only the 'source' beyond that point. Note that if the
                // user picked everything from the 'source' parent down, this is not
                // needed, but it also doesn't do any harm.
                int idi = frt.getImmediateDominator(thisNodej, memberIDArray[i].intValue());
                int tmp = thisNodej;
                // Climbs from the peer toward the immediate dominator and stops at the ancestor
                // whose parent is the dominator, so the rollup lands on the branch just below it.
                // If idi is not an ancestor of the peer this loop never ends.
                while (frt.getParent(tmp) != idi) {
                    tmp = frt.getParent(tmp);
                }
                // The climbed-to member may not be on the axis; then no remote rollup pair is
                // added.
                destIndex = getAxisIndex(MemberHelper.getMemberID(tmp));
                if (destIndex != null) {
                    result.add(new int[]{destIndex.intValue(),
                                         getAxisIndex(memberIDArray[i]).intValue()});
                }
            }
        }
        // An axis with no rollups yields an empty array, never null.
        return (int[][]) result.toArray(new int[result.size()][]);
    }
}
