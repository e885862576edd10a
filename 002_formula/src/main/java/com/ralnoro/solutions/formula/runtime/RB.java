package com.ralnoro.solutions.formula.runtime;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

/** 
 * This class provides the functions to get metadata object strings
 * from the RB.
  */

public final class RB extends RBBase
{
   

   /**
    * One shared instance backs every static lookup, so all callers see the same bundle handling
    * from the base class.
    */
   private static RB rb = new RB();
   

   /**
    * Get a string resource.
    */
   public static String getStringResource(String object, String name)
   {
      // Key is the plain concatenation of the two parts, e.g. "Foo" and "Bar" look up "FooBar",
      // with no separator added.
      return (rb._getStringResource(object+name));
   } 

   /**
    * Get a string resource.
    */
   public static String getStringResource(String object, String name, Locale l)
   {
      return (rb._getStringResource(object+name, l));
   } 

   /**
    * Get a string resource.
    */
   public static String getStringResource(String key)
   {
      return (rb._getStringResource(key));
   } 

   /**
    * Get a string resource.
    */
   public static String getStringResource(String key, Locale l)
   {
      return (rb._getStringResource(key, l));
   } 

   /**
    * Get the resources bundle.
    */
   public static ResourceBundle getResources()
   {
      return (rb._getResources());
   } 


}
