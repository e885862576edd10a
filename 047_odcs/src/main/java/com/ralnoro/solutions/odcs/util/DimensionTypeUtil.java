/*
 * Answers questions about dimension types. isSpecial tells whether an id belongs to one of the
 * fixed types exposed by the role utility classes, comparing it against eleven cached ids.
 * getDefaultDimension returns a type's default dimension as of a timestamp, preferring the type's
 * configured default and otherwise falling back to the only dimension the type has.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionFactory;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;

import java.sql.Timestamp;
import java.util.List;

public final class DimensionTypeUtil {
  private DimensionTypeUtil() {
  }

  /**
   * Each comparison reads a static id from its utility class, so the first call can start each
   * class's static initializer; FrequencyUtil's initializer queries DimensionTypeFactory.
   */
  public static boolean isSpecial(final DimensionTypeID dimTypeId) {
    if (AccountUtil.getDimTypeId().equals(dimTypeId)) return true;
    if (AnalysisUtil.getDimTypeId().equals(dimTypeId)) return true;
    if (CurrencyUtil.getDimTypeId().equals(dimTypeId)) return true;
    if (OrgUtil.getDimTypeId().equals(dimTypeId)) return true;
    if (TimeUtil.getDimTypeId().equals(dimTypeId)) return true;
    if (TraderUtil.getDimTypeId().equals(dimTypeId)) return true;
    if (SourceUtil.getDimTypeId().equals(dimTypeId)) return true;
    if (PRateTypeUtil.getDimTypeId().equals(dimTypeId)) return true;
    if (ToCurrencyUtil.getDimTypeId().equals(dimTypeId)) return true;
    if (XRateTypeUtil.getDimTypeId().equals(dimTypeId)) return true;
    if (FrequencyUtil.getDimTypeId().equals(dimTypeId)) return true;

    return false;
  }

  public static Dimension getDefaultDimension(final DimensionTypeID dimTypeId,
      final Timestamp asof) {
    final DimensionType dt = DimensionTypeFactory.getInstance().get(dimTypeId, asof);
    // An id of zero or below means no default is set, so the lookup falls through to the list of
    // dimensions.
    if (dt.getDefaultDimId() > 0) {
      return DimensionFactory.getInstance().get(new DimensionID(dt.getDefaultDimId()), asof);
    }

    final List dims = DimensionFactory.getInstance().find(dimTypeId, asof);

    // Having zero dimensions, or more than one, is an error; a type's dimension is taken as the
    // default without configuration only when it is the only one.
    if (dims.size() == 0) {
      throw new IllegalStateException("there are no Dimensions in DimensionType "
          + dt.getCode() + " (" + dt.getId() + ")");
    } else if (dims.size() > 1) {
      throw new IllegalStateException(
          "there is no default Dimension set on DimensionType "
          + dt.getCode() + " (" + dt.getId() + ") and there is more than one "
          + "(" + dims.size() + ") Dimensions defined and thus a default cannot "
          + "be choosen");

    }
    return (Dimension) dims.get(0);
  }

}
