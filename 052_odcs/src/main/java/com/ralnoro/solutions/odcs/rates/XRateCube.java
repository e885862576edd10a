/*
 * Exchange-rate form of the rate cube: it fixes the driver dimensions to the exchange-rate type
 * and the target currency. Unmapped lookups yield the missing-exchange-rate NaN, and rate groups
 * and their sets come from the exchange-rate factories. getAffinityRate fetches each group's rate
 * from the QuickXRateFactory cache.
 */
package com.ralnoro.solutions.odcs.rates;

import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.data.VCubeXRateGroupFactory;
import com.ralnoro.solutions.odcs.data.XRateGroupLookthruFactory;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.util.ToCurrencyUtil;
import com.ralnoro.solutions.odcs.util.XRateTypeUtil;
import com.ralnoro.solutions.util.NaNConstants;

public final class XRateCube
   extends AffinityRateCube
  {
  public XRateCube (QueryCube queryCube)
    {
    // The order is rate type first, then to-currency, which fixes the two leading coordinate
    // positions that lookup expects.
    super(queryCube,
          new int[] { XRateTypeUtil.getDimTypeId().intValue(),
                      ToCurrencyUtil.getDimTypeId().intValue() },
          NaNConstants.MISSING_EXCHANGE_RATE_NAN,
          VCubeXRateGroupFactory.getInstance(),
          XRateGroupLookthruFactory.getInstance());
    }

  public AffinityRate getAffinityRate(int rateGroupId)
    {
    return QuickXRateFactory.getInstance().get(new ExchangeRateGroupID(rateGroupId));
    }
  
  public BaseEntityID getRateGroupID(int rateGroupId)
    {
    return new ExchangeRateGroupID(rateGroupId);
    }
    
  /**
   * For a vCubeId of 42 this returns "XRateCube(42)".
   */
  public String getName()
    {
    StringBuffer sb = new StringBuffer (25);
    sb.append ("XRateCube(");
    sb.append (vCubeId);
    sb.append (")");
    return sb.toString();
    }
  }
