/*
 * Builds log4j debug lines prefixed with "[identityHash,asOf] ", identifying an object and a
 * locator's as-of date, or "C" when the locator has none. Instance methods use the logger and
 * prefix fixed at construction. Static overloads take them as arguments, and every variant ends in
 * the private debug(StringBuffer), which adds the prefix. toString gives a short "name(id)" form
 * for the known OLAP types.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.storage.olap.OLAPException;

import java.text.DateFormat;

import org.apache.log4j.Logger;

class DebugUtil
{
  /**
   * SHORT date with MEDIUM time; used only for the as-of date in the prefix.
   */
  public static final DateFormat DATE_TIME =
    DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM);

  private Logger _logger;
  private String _debugPrefix;
  
  public DebugUtil(Logger logger, Object object, Locator locator)
  {
    // A null logger falls back to a logger named after this package.
    _logger = (logger != null) ? logger : getDefaultLogger();
    _debugPrefix = genDebugPrefix(object, locator);
  }
  
  public final String getPrefix()
  { return _debugPrefix; }

  static Logger getDefaultLogger()
  { return Logger.getLogger(DebugUtil.class.getPackage().getName()); }

  private static final String genDebugPrefix(Object object, Locator locator)
  {
    StringBuffer buffer = new StringBuffer();
    
    // The identity hash tells distinct instances apart even when they are equal. The locator is
    // read here, so it must be given. An object with identity hash 12345 and no as-of date gives
    // "12345,C".
    buffer.append(System.identityHashCode(object));
    buffer.append(",");
      
    buffer.append(locator.getAsOfDate() != null ? DATE_TIME.format(locator.getAsOfDate()) : "C");
    
    return buffer.toString();
  }
  
  public final void debugCount(Object[] array, String message)
  {
    debugCount(_logger, _debugPrefix, array, message);
  }

  public static final void debugCount(Logger logger, String debugPrefix, Object[] array, String message)
  {
    // A null array counts as 0. The count and two spaces go in front of the message: three items
    // with message " members" give "  3 members".
    int cnt = (array == null ? 0 : array.length);

    StringBuffer buffer = new StringBuffer(message);
    buffer.insert(0, cnt);
    buffer.insert(0, "  ");

    debug(logger, debugPrefix, buffer);
  }
  
  public final void debug(String message, String info)
  {
    debug(_logger, _debugPrefix, message, info);
  }
  
  public static final void debug(Logger logger, String debugPrefix, String message, String info)
  {
    // The info is wrapped in parentheses after the message, e.g. "load(Sales)".
    StringBuffer buffer = new StringBuffer(message);
    buffer.append("(");
    buffer.append(info);
    buffer.append(")");
    
    debug(logger, debugPrefix, buffer);
  }
  
  private static final void debug(Logger logger, String debugPrefix, StringBuffer buffer)
  {
    // Inserting at index 0 in reverse order yields "[prefix] message"; prefix "12345,C" and
    // message "load" give "[12345,C] load".
    buffer.insert(0, "] ");
    buffer.insert(0, debugPrefix);
    buffer.insert(0, "[");

    logger.debug(buffer.toString());
  }
  
  public final void debug(String message)
  { debug(_logger, _debugPrefix, message); }

  public static final void debug(Logger logger, String debugPrefix, String message)
  { debug(logger, debugPrefix, new StringBuffer(message)); }
  
  public final void debugTime(long startTime, String info)
  {
    debugTime(_logger, _debugPrefix, startTime, info);
  }
  
  public static final void debugTime(Logger logger, String debugPrefix, long startTime, String info)
  {
    // startTime must come from System.currentTimeMillis. A start of 1000 and an end of 1250 log
    // "query - execution time: 250 ms".
    long endTime = System.currentTimeMillis();
    
    debug(logger, debugPrefix, info + " - execution time: " + (endTime - startTime) + " ms");
  }
  
  public final static String toString(Object obj)
    throws OLAPException
  {
    // The checks run in order and the first match wins; anything unmatched falls back to the
    // object's own toString.
    if (obj instanceof DTOBackedBaseEntity)
    {
      DTOBackedBaseEntity entity = (DTOBackedBaseEntity)obj;

      StringBuffer buffer = new StringBuffer(entity.getName());
      buffer.append("(");
      // Uses getIdAsInt, so an entity without an id prints as "name(0)".
      buffer.append(entity.getIdAsInt());
      buffer.append(")");
      return buffer.toString();
    }
    else if (obj instanceof MemberPropertyValueDTO)
    {
      MemberPropertyValueDTO entity = (MemberPropertyValueDTO)obj;
      
      // Property values print only their value, with no id.
      return entity.getValue();
    }
    else if (obj instanceof BaseEntityDTO)
    {
      BaseEntityDTO entity = (BaseEntityDTO)obj;
      
      StringBuffer buffer = new StringBuffer(entity.getCode());
      buffer.append("(");
      // The DTO form appends the id object itself, not an int.
      buffer.append(entity.getBaseEntityID());
      buffer.append(")");
      
      return buffer.toString();
    }
    else if (obj instanceof Property)
    {
      Property prop = (Property)obj;
      
      StringBuffer buffer = new StringBuffer( prop.getName());
      buffer.append("(");
      buffer.append(prop.getPropertyId());
      buffer.append(")");
      
      return buffer.toString();
    }
    else if (obj instanceof DimensionMember)
    {
      com.ralnoro.solutions.odcs.client.olap.DimensionMember dimMember = (com.ralnoro.solutions.odcs.client.olap.DimensionMember)obj;
      
      StringBuffer buffer = new StringBuffer( dimMember.getName());
      buffer.append("(");      
      buffer.append(dimMember.getMemberId());
      buffer.append(")");
      
      return buffer.toString();
    }
    else if (obj instanceof HierarchyMember)
    {
      com.ralnoro.solutions.odcs.client.olap.HierarchyMember hierMember = (com.ralnoro.solutions.odcs.client.olap.HierarchyMember)obj;
      
      StringBuffer buffer = new StringBuffer( hierMember.getName());
      buffer.append("(");      
      buffer.append(hierMember.getMemberId());
      buffer.append(")");
      
      return buffer.toString();
    }
      
    return obj.toString();
    
  }
}
