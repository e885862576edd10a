/*
 * Looks up, once at class load, the single dimension type that DimensionTypeFactory returns for
 * key 17 at the current time and keeps its id. Default dimensions of that type are then resolved
 * through DimensionTypeUtil for whatever timestamp the caller passes.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;

import java.sql.Timestamp;
import java.util.ArrayList;

public final class XRateTypeUtil
{
  private static final DimensionTypeID dimTypeId;

  static
  {
    Timestamp now = Now.getTimestamp();

    DimensionTypeFactory dtFactory = DimensionTypeFactory.getInstance();
    @SuppressWarnings({"unchecked"})
    final ArrayList dimTypes = dtFactory.find(new Integer(17), now);
    // This check runs only when assertions are enabled; otherwise an empty result fails at get(0)
    // and any extra results are ignored.
    assert dimTypes.size() == 1;

    DimensionType dimType = (DimensionType) dimTypes.get(0);
    dimTypeId = new DimensionTypeID(dimType.getId());
  }

  public static DimensionTypeID getDimTypeId()
  {
    return dimTypeId;
  }

  public static Integer getDefaultIntDimensionId(Timestamp now)
  {
    Dimension dfltDimension = DimensionTypeUtil.getDefaultDimension(dimTypeId, now);
    return new Integer(dfltDimension.getIntDimId());
  }

  /**
   * Does the same lookup as the method above but wraps the dimension's id instead of its integer
   * id.
   */
  public static DimensionID getDefaultDimensionId(Timestamp now)
  {
    Dimension dfltDimension = DimensionTypeUtil.getDefaultDimension(dimTypeId, now);
    return new DimensionID(dfltDimension.getId());
  }

  private XRateTypeUtil()
  {
  }
}
