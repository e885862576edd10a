/*
 * Creates InterCompanyFactQuery objects, reading only the fact limit from the parameter map and
 * inheriting the vcube lookup and the key constants from FactQueryFactory.
 */
package com.ralnoro.solutions.odcs.query.fms;

import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.SingleDimAxis;
import com.ralnoro.solutions.odcs.query.base.BaseQuery;
import com.ralnoro.solutions.odcs.query.base.BaseVCube;
import com.ralnoro.solutions.odcs.query.base.QueryFactory;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.util.Map;

/**
 * Query factory for Intercompany-Transactions
 * 
 */
public final class InterCompanyFactQueryFactory extends FactQueryFactory
{

  /**
   * Created eagerly; the private constructor keeps this the only instance.
   */
  private static final InterCompanyFactQueryFactory singleton = new InterCompanyFactQueryFactory();

  public static QueryFactory getInstance()
  {
    return singleton;
  }

  private InterCompanyFactQueryFactory()
  {
  }

  public BaseQuery getQuery(
      SecurityDTO securityDTO,
      BaseVCube vCube,
      SingleDimAxis[] selectors,
      Object parameters) throws QueryBeanException
  {
    if (parameters == null)
      throw new QueryBeanException("Missing parameters");

    if (!(parameters instanceof Map))
      throw new QueryBeanException("Parameters must be in Map");

    // Other keys in the map are ignored, but a missing max-facts key raises a QueryBeanException.
    Map map = (Map) parameters;

    // required
    int maxFacts = FactQueryFactory.getInteger(map, MAX_FACTS).intValue();

    return new InterCompanyFactQuery(securityDTO, vCube, selectors, maxFacts);
  } // getQuery
}
