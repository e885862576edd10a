/*
 * Collects single fact records that lie inside the query axes and pass extra filters on object
 * type, object id, source system and an inclusive measure range, up to a fact limit. Each record
 * fed to processFactRecord is checked against the axes first, then against each filter in turn,
 * and is kept in the inherited fact list. getQueryParameters writes the filters back under the
 * factory's keys.
 */
package com.ralnoro.solutions.odcs.query.fms;

import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.model.SourceSystemID;
import com.ralnoro.solutions.odcs.data.beans.StaticFact;
import com.ralnoro.solutions.odcs.query.base.Axis;
import com.ralnoro.solutions.odcs.query.base.BaseVCube;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.util.Map;

public class FactQuery extends AbstractFactQuery
{
  
  /**
   * A negative objectTypeId, objectId or ssid turns that filter off.
   */
  int objectTypeId;
  int objectId;
  int ssid;
  double max;
  double min;

  
  public FactQuery(SecurityDTO securityDTO, BaseVCube vcube, SingleDimAxis[] selectors,
                   int maxFacts, 
                   int objectTypeId, 
                   int objectId, 
                   SourceSystemID ssid,
                   double min, 
                   double max)
	{
    super(securityDTO, vcube, selectors, maxFacts);
    
    this.objectTypeId = objectTypeId;
    this.objectId = objectId;
    // A null source system becomes -1, so facts from every source system pass.
    this.ssid = (ssid==null ? -1 : ssid.getId());
    this.max = max;
    this.min = min;
  }
  
  
  public boolean processFactRecord(StaticFact fact, int factNumIndex, MDVector solution, Axis[] axes) throws QueryBeanException 
  {
    boolean relevant = isFactRelevant(fact, axes);
    
    if (relevant)
    {
      queryStats.getValues().filteredFacts++;
      
      // relevant, but canned query additional constraints
      if (objectTypeId <0 || objectTypeId == fact.getObjectTypeID())     
      {
        if (objectId <0  || objectId == fact.getObjectID()) 
        {
          if (ssid < 0 || ssid == fact.getSourceSystemRecordKey())
          {
            double measure = fact.getMeasure();
            
            // Both bounds are inclusive: with min 0 and max 100, measures 0 and 100 are kept and
            // 100.5 is not.
            if (measure <= max && measure >= min)
            {
              // Once maxFacts are held, the next matching fact is not added and terminateQuery is
              // called instead.
              if (facts.size()==maxFacts)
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
        }
      }
    }
      
    // The result reports axis relevance only, so a relevant fact rejected by the extra filters
    // still returns true.
    return relevant;
  }

  
  public Map getQueryParameters()
  {
    Map params = super.getQueryParameters();
    
    // canned parameters
    params.put(FactQueryFactory.OBJECT_TYPE_ID, new Integer(objectTypeId)); 
    params.put(FactQueryFactory.OBJECT_ID, new Integer(objectId)); 
    // An unset source system is written as -1, which the factory turns back into no restriction
    // when reading it.
    params.put(FactQueryFactory.SSID, new Integer(ssid)); 
    params.put(FactQueryFactory.MIN_VALUE, new Double(min)); 
    params.put(FactQueryFactory.MAX_VALUE, new Double(max)); 
    return params;
	}
  
}
