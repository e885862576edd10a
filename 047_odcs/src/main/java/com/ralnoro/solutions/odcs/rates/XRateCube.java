/*
 * Adapts AffinityRateCube to exchange rates: the constructor passes the superclass the query cube,
 * a two-entry dimension type array (rate type, then to-currency) and the group and lookthrough
 * factory singletons. The overrides turn plain integer group ids into ExchangeRateGroupID values
 * and supply the exchange-rate NaN for missing data. Each instance also takes a version from a
 * class-wide counter.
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

import java.util.concurrent.atomic.AtomicInteger;

/**
 * This implementation caches currency exchange rates held in an XRateGroup implementation.
 *
 * @see XRateGroup
 */
public final class XRateCube extends AffinityRateCube {
  /**
   * Shared by all instances; getAndIncrement gives the first cube version 0, the next 1, and so
   * on, with no duplicates even under concurrent construction.
   */
  private static AtomicInteger gversion = new AtomicInteger(0);
  private final int version = gversion.getAndIncrement();
  public int getVersion() {
    return version;
  }
  public int getId() {
    return vCubeId;
  }

  public XRateCube(QueryCube queryCube) {
    super(queryCube, new int[]{XRateTypeUtil.getDimTypeId().intValue(), ToCurrencyUtil.getDimTypeId().intValue()}, VCubeXRateGroupFactory.getInstance(), XRateGroupLookthruFactory.getInstance());
  }

  public AffinityRate getAffinityRate(int rateGroupId) {
    return QuickXRateFactory.getInstance().get(new ExchangeRateGroupID(rateGroupId));
  }

  public BaseEntityID getRateGroupID(int rateGroupId) {
    return new ExchangeRateGroupID(rateGroupId);
  }

  public String getName() {
    StringBuffer sb = new StringBuffer(25);
    sb.append("XRateCube(").append(vCubeId).append(")");
    return sb.toString();
  }

  protected double getMissingValue() {
    return NaNConstants.MISSING_EXCHANGE_RATE_NAN;
  }

}
