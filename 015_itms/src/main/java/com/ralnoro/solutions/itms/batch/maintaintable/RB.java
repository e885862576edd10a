/*
 * Static access point to this package's "Resources" string bundle, backed by a single shared
 * instance that is created when the class loads.
 */
package com.ralnoro.solutions.itms.batch.maintaintable;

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
    * Joins the two parts with no separator, so ("BatchMaintainTableOptions", ".Commit.Desc.txt")
    * looks up "BatchMaintainTableOptions.Commit.Desc.txt"; the dot must be in one of the parts.
    */
   public static String getStringResource(String classKey, String subKey)
   {
      return rb._getStringResource(classKey + subKey);
   }

   public static String getStringResource(String classKey, String subKey,
                                          Locale locale)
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
