/*
 * Builds, once, a four-element array of dimension type ids in a fixed order: XRateTypeUtil,
 * CurrencyUtil, ToCurrencyUtil, then TimeUtil, each class initialising on its first use here.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;

public final class XRateUtil
{
  private static final DimensionTypeID[] dfltDimTypeIds;

  static
  {
    DimensionTypeID uomTypeId = XRateTypeUtil.getDimTypeId();
    DimensionTypeID currencyTypeId = CurrencyUtil.getDimTypeId();
    DimensionTypeID toCurrencyTypeId = ToCurrencyUtil.getDimTypeId();
    DimensionTypeID dateTypeId = TimeUtil.getDimTypeId();

    dfltDimTypeIds = new DimensionTypeID[] {
        uomTypeId, currencyTypeId, toCurrencyTypeId, dateTypeId };
  }

  /**
   * Returns the shared array itself, not a copy.
   */
  public static DimensionTypeID[] getDefaultDimTypeIds()
  {
    return dfltDimTypeIds;
  }

  private XRateUtil()
  {
  }
}
