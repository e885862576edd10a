package com.ralnoro.solutions.odcs;

import com.ralnoro.solutions.odcs.client.ODCSEJBException;
import com.ralnoro.solutions.odcs.util.ODCSLogger;
import com.ralnoro.solutions.odcs.util.SecurityUtil;
import com.ralnoro.solutions.security.client.ClientException;
import com.ralnoro.solutions.security.client.RoleDistiller;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * <code>AbstractStatelessSessionBean</code> is the abstract base class for
 * stateless session beans.
 */

public abstract class AbstractStatelessSessionBean implements SessionBean {

   /**
    * Cached <code>Class</code> of the bean whose logger category is used.
    */
   static Class metaDataBeanClass;

   /**
    * The logger category comes from MetaDataBean rather than this class, so every subclass logs
    * under that one category. The first use caches the loaded Class in metaDataBeanClass.
    */
   private static final ODCSLogger LOGGER = new ODCSLogger(
      (
         metaDataBeanClass == null
         ?
         (metaDataBeanClass = loadClass("com.ralnoro.solutions.odcs.MetaDataBean"))
         :
         metaDataBeanClass));

   /**
    * Default bean roles for those functions that don't use other role parameters.
    */
   private static final int[] DEFAULT_ROLES = {9, 2};

   /**
    * Role parameter for fact-related bean methods.
    */
   protected static final int[] FACT_ROLES = {
      2
      , 11
      , 6};

   /**
    * Role parameter for vcube-related bean methods.
    */
   protected static final int[] VCUBE_ROLES = {
      9
      , 2
      , 11};

   /**
    * Ensure that the argument is not <code>null</code>.
    *
    * @param object the Object to check
    * @param name   the name of the object to use in the error message if
    *               <code>object</code> is <code>null</code>
    */
   protected void throwIfNull(Object object, String name) {

      // Only null is rejected. Empty strings and empty arrays pass through.
      if (object == null) {
         throw new IllegalArgumentException("\"" + name + "\" is null");
      }
   }

   /**
    * Ensure that the caller has one of the default roles for the method. If
    * not, throw an exception.
    *
    * @param caller the user
    * @param method the name of the method to use in the error message if
    *               <code>caller</code> does not have authorization
    */
   protected void throwIfNotAuthorized(SecurityDTO caller, String method, String cacheName, int accessLevel) {

      // Uses DEFAULT_ROLES (9 and 2) when the caller passes no role list.
      throwIfNotAuthorized(caller, method, cacheName, accessLevel, DEFAULT_ROLES);
   }

   /**
    * Ensure that the caller has one of the roles specified in <code>roles</code>.
    * If not, throw an exception.
    *
    * @param caller the user
    * @param method the name of the method to use in the error message if
    *               <code>caller</code> does not have authorization
    */
   protected void throwIfNotAuthorized(SecurityDTO caller, String method, String cacheName, int accessLevel, int[] roles) {

      // The caller is recorded through SecurityUtil.setCaller only after authorization succeeds. A
      // rejected caller is never stored.
      if (SecurityUtil.getInstance().isAuthorized(caller, null, null, accessLevel, roles)) {
         SecurityUtil.setCaller(caller);
      } else {
         // The detailed message naming the caller's roles and the expected roles goes only to the
         // server log at info level. The thrown exception carries just the user name.
         StringBuffer buffer = new StringBuffer("authorization failed for user \"");

         buffer.append(caller.getUserName());
         buffer.append("\" with roles: [");
         // Each role ID is turned into a name through RoleDistiller. A lookup failure here
         // replaces the authorization error with an ODCSEJBException that wraps the
         // ClientException.
         toString(buffer, caller.getRoles());
         buffer.append("], expected one of: [");
         toString(buffer, roles);
         buffer.append("]");
         LOGGER.info(buffer.toString());

         throw new ODCSEJBException("authorization failed for user \"" + caller.getUserName() + "\" (see the server logs for more information)");
      }
   }

   /**
    * Produce a String representation of an array of role IDs.
    *
    * @param buffer the StringBuffer to use to build the String
    * @param roles  the array of role IDs to add to the StringBuffer
    */
   private void toString(StringBuffer buffer, int[] roles) {

      try {
         for (int i = 0; i < roles.length; ++i) {
            // The first entry has no leading separator. For example, two roles give "a", "b".
            buffer.append(i == 0 ? "\"" : ", \"");
            buffer.append(RoleDistiller.getRoleName(roles[i])).append("\"");
         }
      } catch (ClientException e) {
         throw new ODCSEJBException(e);
      }
   }

   // Implementation of the javax.ejb.SessionBean interface.

   public void ejbCreate() {
   }        // ctor is empty.

   public void ejbRemove() {
   }        // Have no resources.

   public void ejbActivate() {
   }     // Have no resources.

   public void ejbPassivate() {
   }    // Have no resources.

   public void setSessionContext(SessionContext context) {
   }

   /**
    * Load the Class for a class given its name.
    * Throws an error if the class is not found.
    *
    * @param s an absolute class name.
    * @return the <code>Class</code> with the name passed in
    */
   static Class loadClass(String s) {

      try {
         // A missing class is turned into NoClassDefFoundError. When this runs during static
         // initialization, the class that called it fails to load.
         return Class.forName(s);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
