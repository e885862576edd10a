/*
 * Time axis over one dimension's hierarchy whose only addition to BaseAxis is
 * getNonAdditiveMemberSet. That method walks each node returned by the tree's no-argument
 * getChildren(), visits that node's descendants, and collects every descendant that has a right
 * sibling. The two constructors pass straight through to BaseAxis, the second one with a trailing
 * true.
 */
package com.ralnoro.solutions.odcs.query.fms.axes;

import com.ralnoro.solutions.collections.FastRelationshipTree;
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
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class BalancePTDTimeAxis extends BaseAxis {
  public BalancePTDTimeAxis(BaseVCube vcp, BaseQuery query,
                               SingleDimAxis dimQueryDef,
                               int cubeAxis)
      throws QueryBeanException, NotFoundException, SQLException {
    super(vcp, query, dimQueryDef, cubeAxis);
  }

  public BalancePTDTimeAxis(BaseVCube vcp, BaseQuery query,
                               DimensionID dimensionID, HierarchyID hid, MemberID[] memberIDs,
                               MemberID[] excludedMemberIDs, int cubeAxis)
      throws QueryBeanException, NotFoundException, SQLException {
    super(vcp, query, dimensionID, hid, memberIDs,
          excludedMemberIDs, cubeAxis, true);
  }

  protected Set getNonAdditiveMemberSet() throws NotFoundException, SQLException {
    FastRelationshipTree frt = getFRT();
    Iterator it = frt.getChildren();
    // A HashSet keeps each node once even when the walks of different starting nodes reach it more
    // than once.
    HashSet nonAdditiveMemberItemList = new HashSet(frt.size());
    while (it.hasNext()) {
      Integer node = (Integer) it.next();
      int firstChild = node.intValue();
      Iterator descend = frt.getDescendants(firstChild);
      while (descend.hasNext()) {
        Integer n = (Integer) descend.next();
        // A right sibling of -1 marks the last node in its sibling run, and such nodes are
        // skipped. For example, with children a, b and c under one parent, a and b are added and c
        // is not.
        if (frt.getRightSibling(n.intValue()) == -1) {
          continue;
        }
        else {
          nonAdditiveMemberItemList.add(n);
        }
      }
    }
    return nonAdditiveMemberItemList;
  }
}
