/*
 * Collects fact records inside the query axes whose trader differs both from the external trader
 * member and from the fact's own organization member, up to a fact limit. setup must run before
 * processFactRecord, since it fills the two fact indexes and the external trader id that the
 * filter reads.
 */
package com.ralnoro.solutions.odcs.query.fms;

import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.SingleDimAxis;
import com.ralnoro.solutions.odcs.data.beans.StaticFact;
import com.ralnoro.solutions.odcs.query.base.Axis;
import com.ralnoro.solutions.odcs.query.base.BaseVCube;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.sql.SQLException;

/**
 * Query to return Intercompany-Transactions 
 *
 */
public class InterCompanyFactQuery extends AbstractFactQuery
{

  int orgIndex;
  int traderIndex;
  int extTraderMember;

  public InterCompanyFactQuery(
      SecurityDTO securityDTO,
      BaseVCube vcube,
      SingleDimAxis[] selectors,
      int max)
  {
    super(securityDTO, vcube, selectors, max);

  }

  public boolean processFactRecord(
      StaticFact fact,
      int factNumIndex,
      MDVector solution,
      Axis[] axes) throws QueryBeanException
  {
    boolean relevant = isFactRelevant(fact, axes);

    if (relevant)
    {
      queryStats.getValues().filteredFacts++;

      int[] members = fact.getMembers();

      // intercompany: trader is neither the external trader nor the organisation itself
      if (members[traderIndex] != extTraderMember && members[traderIndex] != members[orgIndex])
      { 
        if (facts.size() == maxFacts)
        {
          terminateQuery();
        }
        else
        {
          facts.add(fact);

          queryStats.getValues().relevantFacts++;
        }
      }					              
    }
    // True means only that the fact lies within the axes, whether or not it was kept.
    return relevant;
  } // processFactRecord

  public void setup() throws 
  NotFoundException, 
  ODCSException,
  QueryBeanException, 
  SQLException
  {        
    super.setup();
    // role 7: organization, role 12: trader
    orgIndex = vcube.getVCubeInfo().getFactIndexForRole(7);
    traderIndex = vcube.getVCubeInfo().getFactIndexForRole(12);
    // The vcube must be an FMSVCube here, otherwise the cast throws ClassCastException.
    extTraderMember = ((FMSVCube) vcube).getTraderEXTMemberID().intValue();
  }
  

} // class
