package com.ralnoro.solutions.odcs.query.fms;

import com.ralnoro.solutions.odcs.client.SingleDimAxis;
import com.ralnoro.solutions.odcs.query.base.BaseQuery;
import com.ralnoro.solutions.odcs.query.base.BaseVCube;
import com.ralnoro.solutions.odcs.query.base.QueryFactory;
import com.ralnoro.solutions.security.dto.SecurityDTO;

/**
 * Query factory for Fact Coverage Query.  The FactCoverageQuery returns
 * organizations and traders with data for the other
 * selected dimensions.
 *
 */
public class FactCoverageQueryFactory extends FactQueryFactory {

  /**
   * Created eagerly once; the private constructor keeps this the only instance.
   */
  private static final FactCoverageQueryFactory singleton = new FactCoverageQueryFactory();

  public static QueryFactory getInstance() {
    return singleton;
  }

  private FactCoverageQueryFactory() {
	}
  
  /**
   * The parameters are ignored, unlike the base factory, which requires a Map.
   */
  public BaseQuery getQuery(SecurityDTO user, BaseVCube vCube,
                            SingleDimAxis[] selectors, Object parameters) {
    return new FactCoverageQuery(user, vCube, selectors);
	}
}
