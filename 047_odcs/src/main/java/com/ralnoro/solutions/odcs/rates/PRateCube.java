package com.ralnoro.solutions.odcs.rates;

import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.data.PRateGroupLookthruFactory;
import com.ralnoro.solutions.odcs.data.VCubePRateGroupFactory;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.util.PRateTypeUtil;
import com.ralnoro.solutions.util.NaNConstants;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * PRate cube.
 **/

public final class PRateCube extends AffinityRateCube {
  /**
   * Shared across all instances; each new cube takes the next number, so a later construction
   * always gets a higher version.
   */
  private static AtomicInteger gversion = new AtomicInteger(0);
  private final int version = gversion.getAndIncrement();
  
  public int getVersion() {
    return version;
  }
  
  public int getId() {
    return vCubeId;
  }

  //-------------------- CONSTRUCTOR --------------------
  /**
   * Constructs a new instance.
   *
   */
  public PRateCube(QueryCube queryCube) {
    // A PRate cube has exactly one affinity dimension, the PRate dimension type.
    super(queryCube, new int[] {PRateTypeUtil.getDimTypeId().intValue()}, VCubePRateGroupFactory.getInstance(),
        PRateGroupLookthruFactory.getInstance());
  }

  //-------------------- OVERRIDES OF AffinityRateCube --------------------

  /**
   * Get the AffinityRate with the given ID from the QuickPRateFactory
   * and return the AffinityRate.
   *
   * @param rateGroupId the ID of the AffinityRate to get
   *
   * @return the AffinityRate with the given ID
   */
  @Override
  public AffinityRate getAffinityRate(int rateGroupId) {
    // Comes from the shared cached factory, so repeated calls for the same group may return the
    // same instance.
    return QuickPRateFactory.getInstance().get(new PRateGroupID( rateGroupId));
  }

  /**
   * Generate a PRateGroupID for the given rate group ID.
   *
   * @param rateGroupId the rate group ID
   *
   * @return the PRateGroupID with the given ID
   */
  @Override
  public BaseEntityID getRateGroupID(int rateGroupId) {
    return new PRateGroupID( rateGroupId);
  }
  
  public String getName() {
    StringBuffer sb = new StringBuffer(25);
    sb.append("PRateCube(").append(vCubeId).append(")");
    return sb.toString();
  }

  @Override
  protected double getMissingValue() {
    return NaNConstants.MISSING_PRATE_NAN;
  }
}
