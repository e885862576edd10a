/*
 * Static access point to this package's "Resources" string bundle, backed by a single shared
 * instance that every call goes through.
 */
package com.ralnoro.solutions.itms.deploy.api;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

public final class RB extends RBBase
{
   
  private static RB rb = new RB();
  
  public RB()
  {
    super("Resources");
  }
  
  /**
   * Concatenates classKey and subKey with no separator, so ("A", ".b.txt") looks up "A.b.txt".
   */
  public static String getStringResource(String classKey, String subKey) 
  {
    return rb._getStringResource(classKey + subKey);
  }
  public static String getStringResource(String classKey, String subKey, Locale locale) 
  {
    return rb._getStringResource(classKey + subKey, locale);
  }
  public static String getStringResource(String key)
  {
    return rb._getStringResource(key);
  }
  public static String getStringResource(String key, Locale locale)
  {
    return rb._getStringResource(key, locale);
  }
  public static ResourceBundle getResources()
  {
    return rb._getResources();
  }
}
