/*
 * Keeps per-session lookup caches as maps inside one environment cache map, which is held as a
 * session attribute. The get, set, remove and clear helpers all reach a named sub-cache through
 * getCache, which looks for the key in the environment cache or in maps nested below it. The class
 * also stores an application ID in that cache, builds a risk environment into the session, and
 * looks up projects by trying the cached project list before asking the environment.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.analytics.risk.c_shared.models.Environment;
import com.ralnoro.analytics.risk.c_shared.models.Project;
import com.ralnoro.solutions.risk.RiskSession;
import com.ralnoro.solutions.risk.rmx.flex.risk.RiskEnvironmentFactory;
import com.ralnoro.solutions.risk.rmx.flex.risk.RiskObjectList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RdUtil {
  
  /**
   * Session attribute name for the cache map; it differs from the plain class name used for the
   * environment object in getRiskEnvironment, so the two are stored separately.
   */
  public static final String ENVIRONMENT_CACHE_KEY = Environment.class.getName() + "Cache";
  public static final String RISK_VARIABLES_CACHE_KEY = "Risk Variables Helper Cache";
  public static final String RISK_OBJECTS_CACHE_KEY = "Risk Objects Helper Cache";
  public static final String RISK_ANALYSIS_INPUTS_CACHE_KEY = "Risk Analysis Inputs Helper Cache";
  public static final String RMX_APPLICATION_CACHE_KEY = "RMX_APPLICATION_CACHE_KEY";

  public static final String RMB_ID = "RMB";
  public static final String RMI_ID = "RMI";
  public static final String RMX_ID = "RMX";

  
  public static void setApplicationID(RiskSession session, Playpen playpen, String value)
  {
    Map cache = getEnvironmentCache(session, playpen);
    cache.put(RMX_APPLICATION_CACHE_KEY, value);
  }
  
  public static String getApplicationID(RiskSession session, Playpen playpen)
  {
    Map cache = getEnvironmentCache(session, playpen);
    String id = (String) cache.get(RMX_APPLICATION_CACHE_KEY);
    // With nothing stored, or after the environment cache has been cleared, the ID defaults to
    // RMX_ID.
    return (id == null) ? RMX_ID : id;
  }
  
  /**
   * Creates the map lazily on the first call for a session and returns that same map afterwards;
   * with no session it returns null, which every caller here checks for, directly or through
   * getCache.
   */
  public static Map getEnvironmentCache(RiskSession session, Playpen playpen) {
    Map environmentCache = null;
    
    if (session != null) {
      String attributeName = ENVIRONMENT_CACHE_KEY;
      environmentCache = (Map)session.getAttribute(attributeName);
      if (environmentCache == null) {
        environmentCache = new HashMap();
        session.setAttribute(attributeName, environmentCache);
      }
      return environmentCache;
      
    } else {
      return null;
    }
  }
  
  public static void clearEnvironmentCache(RiskSession session, Playpen playpen)
  {
    Map cache = getEnvironmentCache(session, playpen);
    if (cache != null)
    {
      cache.clear();
    }
  }
  
/**
 * Clears a cache found either among the top level cache objects in the environment cache
 * or further down from the top level objects, then clears the environment cache.
 * @param session
 * @param playpen
 * @param cacheKey
 */
  public static void clearCache(RiskSession session, Playpen playpen, Object cacheKey) {
    Map objectCache = getCache(session, playpen, cacheKey);
    if (objectCache != null) {
      objectCache.clear();
    }
    // Clearing the environment cache also drops every other sub-cache and the stored application
    // ID, not only the one named by cacheKey.
    clearEnvironmentCache(session, playpen); // cache is in the environment cache, clear it 
  }
  
  public static Object removeCacheValue(RiskSession session, Playpen playpen, Object cacheKey, Object objectKey)
  {
    Map objectCache = getCache(session, playpen, cacheKey);
    if (objectCache != null)
    {
      return objectCache.remove(objectKey);
    }
    return null;
  }
  
  public static Object getCacheValue(RiskSession session, Playpen playpen, Object cacheKey, Object objectKey) {
    Map objectCache = getCache(session, playpen, cacheKey);
    if (objectCache != null)
    {
      return objectCache.get(objectKey);
    }
    return null;
  }
  
  public static Object setCacheValue(RiskSession session, Playpen playpen, Object cacheKey, Object objectKey, Object objectValue)
  {
    Map objectCache = getCache(session, playpen, cacheKey);
    if (objectCache != null)
    {
      return objectCache.put(objectKey, objectValue);
    }
    return null;
  }

  /**
   * Returns null when there is no session or when the key is found at no level.
   */
  public static Map getCache(RiskSession session, Playpen playpen, Object cacheKey)
  {
    Map environmentCache = getEnvironmentCache(session, playpen);
    if (environmentCache == null)
    {
      return null; //we have nothing to work with
    }
    return getCache(environmentCache, cacheKey);
  }
  
  
  /**
   * Checks this map's own keys first, then the keys of each direct child map, then recurses into
   * those children in turn and stops at the first non-null result. Example: for {A: {B: {K: m}}}
   * and key K, the top level lacks K, A lacks K and is queued, and recursion into A finds K in B
   * and returns m. The order of HashMap values decides which match wins when a key appears in
   * several nested maps.
   */
  protected static Map getCache(Map map, Object cacheKey)
  {
    if (map == null) 
    {
      return null;  //we have nothing to work with
    }
    else if (map.containsKey(cacheKey))
    {
      return (Map) map.get(cacheKey);
    }
    else 
    {
      List<Map> maps = new ArrayList<Map>();
      for(Object value : map.values())
      {
        if (value instanceof Map)
        {
          map = (Map) value;
          if (map.containsKey(cacheKey))
          {   
            return (Map) map.get(cacheKey);
          }
          else
          {
            maps.add(map);
          }
        }
      }   
      // search the nested maps depth-first until the key is found
      Object value = null;
      // The loop condition ends the search as soon as a recursive call returns a map.
      for (int i=0, size=maps.size(); (value ==null && i < size); ++i)
      {
        map = maps.get(i);
        value = getCache(map, cacheKey);
      }
      return (Map) value;
    }
  }

  /**
   * A new environment is built by the factory on every call and replaces any earlier one in the
   * session attribute.
   */
  public static Environment getRiskEnvironment(RiskSession session, Playpen playpen, RiskEnvironmentFactory envFactory) throws Exception {
    Environment environment = null;
    
    environment = envFactory.newRiskEnvironment(session, playpen);
    
    String attributeName = com.ralnoro.analytics.risk.c_shared.models.Environment.class.getName();
    session.setAttribute(attributeName, environment);
    
    return environment;
  }

  public static Project getProjectAsRiskObject(RiskSession session, Playpen playpen, Environment environment, String projectName) throws Exception
  {
    Project riskProject = null;
    RiskObjectList<Project> rdprojects = null;

    Object cacheKey = RISK_ANALYSIS_INPUTS_CACHE_KEY;
    rdprojects = (RiskObjectList<Project>) getCacheValue(session, playpen, cacheKey, "rdprojects");

    // The cached list is used when present; if it is absent or lacks the name, the environment is
    // asked instead.
    if (rdprojects != null)
    {
      riskProject = (Project) rdprojects.get(projectName);
    }
    if (riskProject == null)
    {
      riskProject = environment.getProject(projectName);
    }
    return riskProject;
    
  }
  
}
