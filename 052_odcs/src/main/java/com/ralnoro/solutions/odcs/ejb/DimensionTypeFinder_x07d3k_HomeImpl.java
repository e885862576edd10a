/*
 * Serves as the home object of a stateless session bean that exposes DimensionTypeFinder. create
 * passes the ejbCreate descriptor to StatelessEJBHome and narrows any failure to RemoteException
 * or CreateException. The two remove overloads hand their argument, together with a matching
 * descriptor, to the base class. The static initializer looks up ejbCreate when the class loads,
 * and the constructor gives the base class the EOImpl class.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeFinder;
import com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeFinderHome;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

final public class DimensionTypeFinder_x07d3k_HomeImpl extends StatelessEJBHome implements DimensionTypeFinderHome, PlatformConstants
{
  /**
   * Of these descriptors, the methods in this class pass only md_ejbCreate, md_ejbRemove_O and
   * md_ejbRemove_javax_ejb_Handle to the base class.
   */
  public MethodDescriptor md_eo_findDimensionTypes_AScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_getDimensionTypes_icom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_findDimensionTypes_Acom_sas_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_getDimensionTypes_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_findDimensionTypes_Acom_sas_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_ejbCreate;
  public MethodDescriptor md_eo_remove;
  public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
  public MethodDescriptor md_ejbRemove_O;
  static Class intfClass;
  static Class eoImplClass;

  private static Method mth_ejbCreate;
  private static Method mth_postejbCreate;
  static {
    try {
    // The lookup runs during class initialization. Any failure, whether a missing class or a
    // missing no-argument ejbCreate, becomes an AssertionError, so the home class cannot be used
    // at all.
    mth_ejbCreate= ((intfClass == null) ? (intfClass= classForName("com.ralnoro.solutions.odcs.ejb.DimensionTypeFinder_x07d3k_Intf")) : intfClass).getMethod("ejbCreate",new Class[]{});

    }catch (Exception ex) {
      throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc" );
    }
  }
  public DimensionTypeFinder_x07d3k_HomeImpl()
  {
    // The class literal is resolved inside the super call, because no other statement may come
    // before it; the cached field is reused on later constructions.
    super((eoImplClass == null) ? (eoImplClass = classForName("com.ralnoro.solutions.odcs.ejb.DimensionTypeFinder_x07d3k_EOImpl")): eoImplClass);
    
  }
  public DimensionTypeFinder create()
    throws RemoteException, CreateException
  {
    try
    {
      return (DimensionTypeFinder) super.create(md_ejbCreate);
    }catch(Exception ex)
    {
      // RemoteException and CreateException are rethrown unchanged. Any other exception becomes a
      // CreateException that keeps only its toString text, not the original exception as a cause.
      if (ex instanceof RemoteException)
        throw (RemoteException)ex;
      if (ex instanceof CreateException)
        throw (CreateException)ex;
      throw new CreateException("Error while creating bean: "+ex.toString());
    }
  }

  public void remove(java.lang.Object handle)
    throws RemoveException, RemoteException
  {
      // The Object overload and the Handle overload differ only in the descriptor they pass with
      // the argument.
      super.remove(md_ejbRemove_O, handle);
  }
  public void remove(Handle handle)
    throws RemoveException, RemoteException
  {
      super.remove(md_ejbRemove_javax_ejb_Handle, handle);
  }


  /**
   * Converts the checked ClassNotFoundException into NoClassDefFoundError, so lookups can be made
   * in the static initializer and in the constructor's super call without their own try blocks.
   */
  static Class classForName(String s)
    {
    try
    {
      return Class.forName(s);
    }
    catch(ClassNotFoundException ex)
    {
        throw new NoClassDefFoundError (ex.getMessage());
    }

  }
}
