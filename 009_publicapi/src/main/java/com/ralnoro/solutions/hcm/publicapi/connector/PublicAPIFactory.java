package com.ralnoro.solutions.hcm.publicapi.connector;

import com.ralnoro.solutions.hcm.publicapi.PublicAPIInterface;
import com.ralnoro.solutions.hcm.publicapi.internal.EmployeeDetailsPublicAPI;

/**
 *PublicAPIFactory is the class to create a PublicAPI instance
 */
public class PublicAPIFactory
{
   /**
    * Only the module name "EmployeeProfile" is recognised; any other name gives null, and every
    * call creates a new instance.
    */
   private static PublicAPIInterface getPublicAPI(String moduleName)
   {
      if ("EmployeeProfile".equals(moduleName))
      {
         return new EmployeeDetailsPublicAPI();
      }
      return null;
   }

   /**
    * returns an instance of PublicAPIInterface.
    * @return Public API
    */
   public static PublicAPIInterface getEmployeeProfilePublicAPI()
   {
      return getPublicAPI("EmployeeProfile");
   }
}
