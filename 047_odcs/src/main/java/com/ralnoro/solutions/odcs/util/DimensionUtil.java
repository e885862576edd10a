/*
 * Finds a dimension's default hierarchy id as of a timestamp. The dimension's own default is used
 * when it is positive; otherwise the single hierarchy found for the dimension is used. The id
 * overload loads the dimension and delegates to the Dimension overload.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionFactory;
import com.ralnoro.solutions.odcs.data.Hierarchy;
import com.ralnoro.solutions.odcs.data.HierarchyFactory;

import java.sql.Timestamp;
import java.util.ArrayList;

public final class DimensionUtil {
  private DimensionUtil() {
  }

  public static int getDefaultHierarchyId(final DimensionID dimId, final Timestamp asof) {
    final Dimension dim = DimensionFactory.getInstance().find(dimId, asof);
    return getDefaultHierarchyId(dim, asof);
  }
  
  public static int getDefaultHierarchyId(final Dimension dim, final Timestamp asof) {
    if (dim.getDefaultHierarchyId() > 0) {
      return dim.getDefaultHierarchyId();
    }
    final ArrayList hiers = HierarchyFactory.getInstance().find(
        new Integer(dim.getIntDimId()), asof);

    // An IllegalStateException is thrown when there are no hierarchies or more than one. With
    // exactly one hierarchy, its id is returned, e.g. 42 for a single hierarchy with id 42.
    if (hiers.size() == 0) {
      throw new IllegalStateException("there are no Hierarchies in Dimension "
          + dim.getCode() + " (" + dim.getId() + ")");
    } else if (hiers.size() > 1) {
      throw new IllegalStateException(
          "there is no default Hierarchy set on Dimension "
          + dim.getCode() + " (" + dim.getId() + ") and there is more than one "
          + "(" + hiers.size() + ") Hierarchy defined and thus a default cannot "
          + "be choosen");
    }
    return ((Hierarchy) hiers.get(0)).getId();
  }
  
}
