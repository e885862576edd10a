package com.ralnoro.solutions.itms.deploy.batch;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Resource bundle lookup class for deployment driver.
 */
public final class RB
   extends RBBase
{
   /**
    * A single shared instance serves every static lookup. It is built once when the class loads,
    * from the "Resources" bundle.
    */
   private static RB rb = new RB();

   
   /**
    * Constructor.
    */
   public RB()
   {
      super("Resources");
   }

   /**
    * Retrieves a value based on a key and an id from
    * the resource bundle. 
    * @param id identifier key for the value to look up, such that in the properties
    *     file same id is used for different resources for different classes. 
    * @param key key to make sure the id works as a pseudo-namespace.
    * @return string resource from the bundle for the key.
    */
   public static String getStringResource(String id, String key)
   {
	  // The id and key are joined with no separator, so "a"+"bc" and "ab"+"c" resolve to the same
	  // bundle key.
	  return rb._getStringResource(id + key);
   }

   /**
    * Retrieves a value based on a key and an id from
    * the resource bundle. 
    * @param id identifier key for the value to look up, such that in the properties
    *     file same id is used for different resources for different classes. 
    * @param key key to make sure the id works as a pseudo-namespace.
    * @param locale the locale to use for retrieving the resource 
    * @return string resource from the bundle for the key.
    */
   public static String getStringResource(String id, String key, Locale locale)
   {
      return rb._getStringResource(id + key, locale);
   }

   /**
    * Retrieves a value based on a key from
    * the resource bundle. 
    * @param key to look up resource for.
    * @return string resource from the bundle for the key.
    */
   public static String getStringResource(String key)
   {
      return rb._getStringResource(key);
   }

   /**
    * Retrieves a value based on a key from
    * the resource bundle. 
    * @param key to look up resource for.
    * @param locale the locale to use for retrieving the resource 
    * @return string resource from the bundle for the key.
    */
   public static String getStringResource(String key, Locale locale)
   {
      return rb._getStringResource(key, locale);
   }

   /**
    * Retrieves a java.util.ResourceBundle instance based
    * on the default locale.
    * @return java.util.ResourceBundle instance:
    */
   public static ResourceBundle getResources()
   {
      return rb._getResources();
   }
   
}
