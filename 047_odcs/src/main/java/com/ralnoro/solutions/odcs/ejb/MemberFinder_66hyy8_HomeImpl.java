/*
 * Serves as the stateless-session home for MemberFinder: create and both remove overloads hand the
 * work to the StatelessEJBHome superclass, together with a MethodDescriptor field that names the
 * bean operation. Those descriptor fields are public and are not assigned in this class, so they
 * are passed on exactly as they stand. Classes are resolved by name through loadClass and cached
 * in static fields on first use. Class initialisation also looks up the bean's ejbCreate method
 * once, so a bean class without it stops this class from initialising.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.MemberFinder;
import com.ralnoro.solutions.odcs.client.services.ejb.MemberFinderHome;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

public final class MemberFinder_66hyy8_HomeImpl extends StatelessEJBHome implements MemberFinderHome, PlatformConstants
{
   /**
    * There is one public descriptor per remote business method, and the suffix spells out the
    * parameter types, which keeps overloads apart; for example, the four getMembersWithProperty
    * variants each get a separate field.
    */
   public MethodDescriptor md_eo_findPropertyValues_Acom_sas_solutions_odcs_client_model_MemberIdSetAScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

   public MethodDescriptor md_eo_getPropertyValues_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

   public MethodDescriptor md_eo_getMembersWithProperty_com_ralnoro_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_PropertyIDOcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

   public MethodDescriptor md_eo_findMemberCodes_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;

   public MethodDescriptor md_eo_getMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

   public MethodDescriptor md_eo_getMembersWithProperty_com_ralnoro_solutions_odcs_client_model_HierarchyIDSOcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

   public MethodDescriptor md_eo_getMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

   public MethodDescriptor md_eo_getMembersWithProperty_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_PropertyIDOcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

   public MethodDescriptor md_eo_getLocalizations_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_MemberIDAcom_sas_solutions_odcs_client_model_LocaleIDcom_sas_solutions_security_dto_SecurityDTO;

   public MethodDescriptor md_eo_getMembers_Icom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

   public MethodDescriptor md_eo_findMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

   public MethodDescriptor md_eo_findMembersByCode_IAScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

   public MethodDescriptor md_eo_getMembersWithProperty_com_ralnoro_solutions_odcs_client_model_DimensionIDSOcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

   public MethodDescriptor md_eo_getPropertyValues_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

   public MethodDescriptor md_eo_getActiveMemberCodes_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDjava_sql_Timestampcom_sas_solutions_security_dto_SecurityDTO;

   public MethodDescriptor md_eo_getHistoricalMemberCodes_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_security_dto_SecurityDTO;

   public MethodDescriptor md_eo_findMembersByCode_com_ralnoro_solutions_odcs_client_model_DimensionIDAScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

   public MethodDescriptor md_eo_findMembers_IAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

   public MethodDescriptor md_ejbCreate;

   private static Method ejbCreateMethod;

   private static Method postEjbCreateMethod;

   public MethodDescriptor md_eo_remove;

   public MethodDescriptor md_ejbRemove_javax_ejb_Handle;

   public MethodDescriptor md_ejbRemove_O;

   /**
    * These cached Class objects stay null until first needed; each expression that reads one
    * assigns the loadClass result and uses it in the same step, so later uses skip the lookup.
    */
   static Class memberFinderIntfClass;

   static Class memberFinderEOImplClass;

   static
   {
      try
         {
            // A null parameter-type array means a method with no parameters, so this finds the
            // no-argument ejbCreate on the interface, loading the interface first if it is not
            // cached.
            ejbCreateMethod = (memberFinderIntfClass != null
                                 ? memberFinderIntfClass
                                 : (memberFinderIntfClass = loadClass("com.ralnoro.solutions.odcs.ejb.MemberFinder_66hyy8_Intf"))).getMethod("ejbCreate", null);
         }
      catch (Exception e)
         {
            // Only Exceptions reach this handler, such as a missing ejbCreate method; a missing
            // class escapes instead as the NoClassDefFoundError thrown by loadClass, because that
            // is an Error and not an Exception.
            throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
         }
   }

   public MemberFinder_66hyy8_HomeImpl()
   {
      // The superclass receives the EO implementation class, which is loaded by name the first
      // time a home is constructed.
      super(memberFinderEOImplClass != null
              ? memberFinderEOImplClass
              : (memberFinderEOImplClass = loadClass("com.ralnoro.solutions.odcs.ejb.MemberFinder_66hyy8_EOImpl")));
   }

   public MemberFinder create()
      throws CreateException, RemoteException
   {
      try
         {
            return (MemberFinder)super.create(md_ejbCreate);
         }
      catch (Exception e)
         {
            // Declared exception types pass through unchanged and anything else is wrapped, so an
            // IllegalStateException("x") becomes a CreateException with the message "Error while
            // creating bean: java.lang.IllegalStateException: x"; Errors are not caught here.
            if(e instanceof RemoteException)
               throw (RemoteException)e;
            if(e instanceof CreateException)
               throw (CreateException)e;
            throw
               new CreateException(new StringBuffer().append("Error ".intern()).append("while creating bean: ".intern()).append(e.toString()).toString());
         }
   }

   /**
    * The overload is chosen by the argument's compile-time type, so a Handle held in an Object
    * variable comes here rather than to remove(Handle) and is sent with the Object descriptor.
    */
   public void remove(Object primaryKey)
      throws RemoteException, RemoveException
   {
      super.remove(md_ejbRemove_O, primaryKey);
   }

   public void remove(Handle handle)
      throws RemoteException, RemoveException
   {
      super.remove(md_ejbRemove_javax_ejb_Handle, handle);
   }

   static Class loadClass(String name)
   {
      try
         {
            return Class.forName(name);
         }
      catch (ClassNotFoundException _cnfe)
         {
            // Turns the checked ClassNotFoundException into an unchecked error that keeps only its
            // message, so the static initialiser and the constructor can call this without
            // handling it.
            throw new NoClassDefFoundError(_cnfe.getMessage());
         }
   }
}
