/*
 * Serves as the server-side home for a stateless MemberManager bean. It hands create and remove
 * requests to the StatelessEJBHome superclass, each with its matching method descriptor. At class
 * load, the static block resolves the bean's Intf class and looks up its no-argument ejbCreate by
 * reflection. The constructor resolves the EOImpl class and passes it to the superclass. Both
 * class references are cached in static fields and resolved through classForName, which turns a
 * missing class into an error rather than a checked exception.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.MemberManager;
import com.ralnoro.solutions.odcs.ejb.interfaces.MemberManagerHome;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

// -------------------------------------------------------------------
// This is an implementation of a home interface for a EJB 2.0.  The basic
// home interface is inherited from the EJB 2.0 interfaces and application
// specific implementations of the create method are generated.
// -------------------------------------------------------------------
public final class MemberManager_blfgb4_HomeImpl
  extends StatelessEJBHome 
  implements MemberManagerHome,
             PlatformConstants
{

  // ------- Generated fields --------

  public MethodDescriptor md_eo_etlMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_etl_ETLMembercom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_setPropertyValue_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberPropertyValueDTOcom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_deleteMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_updateMembers_Acom_sas_solutions_odcs_client_model_MemberDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_createMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberDTOAAcom_sas_solutions_odcs_client_model_MemberPropertyValueDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_copyMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_CopyOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_etlPropertyValues_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_etl_ETLMemberPropertyValuecom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_ejbCreate;
  private static Method ejbCreateMethod;
  private static Method postEjbCreateMethod;
  public MethodDescriptor md_eo_remove;
  public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
  public MethodDescriptor md_ejbRemove_O;

  // ------- Constructor --------

  static {
    // A missing Intf class surfaces as NoClassDefFoundError from classForName, which this catch
    // does not intercept because it is an Error rather than an Exception. A missing ejbCreate,
    // reported as NoSuchMethodException, becomes the AssertionError below, so the class fails to
    // initialize.
    try {
      Class intfclass;
      // The Intf class is resolved only while the cached static is still null, and the result is
      // stored back, so later reads reuse it.
      intfclass = MemberManager_blfgb4_HomeImpl.memberManagerIntfClass 
        == null ? (MemberManager_blfgb4_HomeImpl.memberManagerIntfClass
        = classForName("com.ralnoro.solutions.odcs.ejb.MemberManager_blfgb4_Intf"))
        : MemberManager_blfgb4_HomeImpl.memberManagerIntfClass;
    // getMethod finds public methods only, and the empty Class array matches a no-argument
    // ejbCreate.
    ejbCreateMethod = intfclass.getMethod("ejbCreate", new Class[0]);
    } catch (Exception e) {
      throw new AssertionError("Unable to find expected methods.  "
        + "Please check your classpath for stale versions of your ejb "
        + "classes and re-run weblogic.ejbc");
    }
  }

  /**
   * The superclass receives the EOImpl class, which is resolved and cached in
   * memberManagerEOImplClass on the first construction and reused afterwards.
   */
  public MemberManager_blfgb4_HomeImpl() {
   super(memberManagerEOImplClass == null 
      ? (memberManagerEOImplClass = classForName(
        "com.ralnoro.solutions.odcs.ejb.MemberManager_blfgb4_EOImpl")) 
      : memberManagerEOImplClass);
  }

  // ------- Home methods --------

  public MemberManager create() throws CreateException, RemoteException {
    try {
      // The superclass result is cast to MemberManager, so the object it builds must implement
      // that interface.
      return (MemberManager) super.create(md_ejbCreate);
    } catch (Exception e) {
      // RemoteException and CreateException pass through unchanged because create declares them.
      // Any other exception, including a ClassCastException from the cast above, is wrapped into a
      // CreateException that carries only its toString text.
      if (e instanceof RemoteException) {
        throw (RemoteException) e;
      }
      if (e instanceof CreateException) {
        throw (CreateException) e;
      }
      throw new CreateException("Error while creating bean: " + e.toString());
    }
  }

  public void remove(Object primaryKey) 
    throws RemoteException, RemoveException 
  {
    // Removal by primary key uses the descriptor for the Object overload, while removal by handle
    // below uses the Handle one.
    super.remove(md_ejbRemove_O, primaryKey);
  }

  public void remove(Handle handle) 
    throws RemoteException, RemoveException 
  {
    super.remove(md_ejbRemove_javax_ejb_Handle, handle);
  }


  /**
   * Static caches filled lazily by the ternaries in the static block and the constructor; null
   * means the class is not yet resolved.
   */
  static Class memberManagerIntfClass;
  static Class memberManagerEOImplClass;

  /**
   * Converts the checked ClassNotFoundException into NoClassDefFoundError, keeping only its
   * message. This lets the lookup sit inside the ternary expressions above without a try block
   * around each one.
   */
  static Class classForName(java.lang.String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }

}
