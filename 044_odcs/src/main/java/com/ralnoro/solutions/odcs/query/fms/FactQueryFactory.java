/*
 * Builds FactQuery objects from a parameter map and supplies static helpers that other fact query
 * factories use to read typed values from such maps. getQuery checks that parameters are a Map,
 * then reads the fact limit, object type and id, source system and the min and max bounds, each
 * through validate, which requires the key to be present. The key constants match the ones
 * FactQuery writes in getQueryParameters, so a saved map can be passed back in.
 */
package com.ralnoro.solutions.odcs.query.fms;

import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.VCubesBeanException;
import com.ralnoro.solutions.odcs.client.model.SourceSystemID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.query.base.BaseQuery;
import com.ralnoro.solutions.odcs.query.base.BaseVCube;
import com.ralnoro.solutions.odcs.query.base.QueryFactory;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.sql.SQLException;
import java.util.Map;

public class FactQueryFactory extends QueryFactory
{
  private static final FactQueryFactory singleton = new FactQueryFactory();

  public static final String MAX_FACTS = "max-facts";
  public static final String OBJECT_TYPE_ID = "object-type-id";
  public static final String OBJECT_ID = "object-id";
  public static final String SSID = "ssid";
  public static final String MIN_VALUE = "min";
  public static final String MAX_VALUE = "max";

  /**
   * Returns the shared instance; the constructor is protected so subclasses can hold their own
   * singletons.
   */
  public static QueryFactory getInstance()
  {
    return singleton;
  }


  protected FactQueryFactory()
	{
  }
  
  
  /** 
   * Returns the vcube for the query, as provided by the FMS query factory.
   *
   * @param vcubeId  the vcube record key
   *
   * @return an object which subclasses BaseVCube
   */
  public BaseVCube getVCube(VCubeID vcubeId) throws NotFoundException,
      ODCSException, SQLException, VCubesBeanException  
  {
    return FMSQueryFactory.getInstance().getVCube(vcubeId);
  }

  
  /**
   * All six keys are required, and a missing key raises a QueryBeanException naming it.
   */
  public BaseQuery getQuery(SecurityDTO securityDTO, BaseVCube vCube,
                            SingleDimAxis[] selectors, 
                            Object parameters) throws 
      QueryBeanException {
    if (parameters == null)
      throw new QueryBeanException("Missing parameters");

    if (!(parameters instanceof Map))
      throw new QueryBeanException("Parameters must be in Map");
    
    Map map = (Map)parameters;
    
    // required
    int maxFacts = getInteger(map, MAX_FACTS).intValue();
    
    int objectTypeId = getInteger(map, OBJECT_TYPE_ID).intValue();
    int objectId = getInteger(map, OBJECT_ID).intValue();
    
    SourceSystemID ssid = getSourceSystemID(map, SSID);
    
    double min = getDouble(map, MIN_VALUE);
    double max = getDouble(map, MAX_VALUE);
    

    return new FactQuery(securityDTO, vCube, selectors, maxFacts, objectTypeId, objectId, ssid, min, max);    
	}
  
  
  /**
   * Accepts a Double as is or any value whose string form parses as a double, such as the String
   * 2.5; a key present with a null value yields null.
   */
  public static Double getDouble(Map map, Object key) throws QueryBeanException 
  {
    Double d = null;
    Object obj = validate(map, key);
    
    // already typed
    if (obj instanceof Double)
    {
      d = (Double)obj;
    }
    else
    {
      // from string form
      if (obj != null) 
      {
        d = new Double(obj.toString());
      }
    }
    return d;	
  }

  
  /**
   * Same rules as getDouble: an Integer is returned as is, the String 25 becomes 25, and text such
   * as abc throws NumberFormatException rather than QueryBeanException.
   */
  public static Integer getInteger(Map map, Object key) throws QueryBeanException 
  {
    Integer i = null;
    
    Object obj = validate(map, key);
    
    // already typed
    if (obj instanceof Integer)
    {
      i = (Integer)obj;
    }
    else
    {
      // from string form
      if (obj != null)  
      {
        i = new Integer(obj.toString());
      }
    }
    return i; 
  }

  
  /**
   * Any value other than a SourceSystemID is parsed from its string form as an int, and only ids
   * above zero become a SourceSystemID; the Integer -1 written by FactQuery, or 0, yields null,
   * meaning no source system restriction.
   */
  public static SourceSystemID getSourceSystemID(Map map, Object key) throws QueryBeanException 
  { 
    SourceSystemID ssid = null;
    
    Object obj = validate(map, key);
    
    // already typed
    if (obj instanceof SourceSystemID)
    {
      ssid = (SourceSystemID)obj;
    }
    else
    {
      // from string form
      if (obj != null)  
      {
        int id = Integer.parseInt(obj.toString());
        // a non-positive id means no restriction
        if (id>0)  
        {
          ssid = new SourceSystemID(id);
        }
      }
    }
    return ssid;
  }
  
  
  /**
   * containsKey is checked rather than the result of get, so a key mapped to null passes and
   * returns null, while an absent key or a null map throws.
   */
  private static Object validate(Map map, Object key) throws QueryBeanException 
  { 
    Object obj;
    
    if (map == null)
    {
      throw new QueryBeanException("Missing parameter map");
    }
    
    if (!map.containsKey(key))
    {
      throw new QueryBeanException("Missing parameter "+key);
    }
    
    obj = map.get(key);
    return obj;
  }
}
