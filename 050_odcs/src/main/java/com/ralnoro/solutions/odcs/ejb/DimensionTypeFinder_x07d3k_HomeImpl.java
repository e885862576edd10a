/*
 * Serves as the home for the finder: create returns a DimensionTypeFinder through md_ejbCreate,
 * and the two remove overloads pass an object or a Handle to the superclass with their own
 * descriptors. The EOImpl reads its per-method descriptors from this class's public fields on
 * every call. Class loading looks up a no-argument ejbCreate on DimensionTypeFinder_x07d3k_Intf
 * and stops with an AssertionError if it is absent.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeFinder;
import com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeFinderHome;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

public final class DimensionTypeFinder_x07d3k_HomeImpl extends StatelessEJBHome
  implements DimensionTypeFinderHome, PlatformConstants
{

  /**
   * Public so the EOImpl can read them through getEJBHome; nothing in this class assigns them.
   */
  public MethodDescriptor md_eo_findDimensionTypesByDimension_Acom_sas_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_findDimensionTypes_Acom_sas_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_getDimensionTypes_icom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_getLocalizations_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDAcom_sas_solutions_odcs_client_model_LocaleIDcom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_findDimensionTypesByCode_AScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_getDimensionTypes_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_remove;
  public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
  public MethodDescriptor md_ejbRemove_O;
  public MethodDescriptor md_ejbCreate;

  public DimensionTypeFinder create()
    throws CreateException, RemoteException
  {
    try
    {
      // Exceptions are remapped below: RemoteException and CreateException pass through, and
      // anything else becomes a CreateException carrying only e.toString(), without the original
      // stack trace or cause.
      return (DimensionTypeFinder)super.create(md_ejbCreate);
    }
    catch(Exception e)
    {
      if(e instanceof RemoteException)
        throw (RemoteException)e;
      if(e instanceof CreateException)
        throw (CreateException)e;
      throw new CreateException("Error while creating bean: " + e.toString());
    }
  }

  public void remove(Object obj)
    throws RemoteException, RemoveException
  {
    super.remove(md_ejbRemove_O, obj);
  }

  public void remove(Handle handle)
    throws RemoteException, RemoveException
  {
    super.remove(md_ejbRemove_javax_ejb_Handle, handle);
  }

  public DimensionTypeFinder_x07d3k_HomeImpl()
  {
    // Resolves the EOImpl Class once, caching it in the static field, and passes it to the
    // StatelessEJBHome constructor.
    super(class$com$sas$solutions$odcs$ejb$DimensionTypeFinder_x07d3k_EOImpl == null ? (class$com$sas$solutions$odcs$ejb$DimensionTypeFinder_x07d3k_EOImpl = class$("com.ralnoro.solutions.odcs.ejb.DimensionTypeFinder_x07d3k_EOImpl")) : class$com$sas$solutions$odcs$ejb$DimensionTypeFinder_x07d3k_EOImpl);
  }
  private static Method ejbCreateMethod;
  private static Method postEjbCreateMethod;
  /**
   * Filled on first use by class$, so later reads reuse the same Class object instead of calling
   * Class.forName again.
   */
  static Class class$com$sas$solutions$odcs$ejb$DimensionTypeFinder_x07d3k_Intf; /* synthetic field */
  static Class class$com$sas$solutions$odcs$ejb$DimensionTypeFinder_x07d3k_EOImpl; /* synthetic field */

  static 
  {
    try
    {
      // A null parameter-type array asks getMethod for the no-argument ejbCreate. Any failure,
      // such as the method or class being missing, becomes an AssertionError, which aborts class
      // initialization so this home cannot be used.
      ejbCreateMethod = (class$com$sas$solutions$odcs$ejb$DimensionTypeFinder_x07d3k_Intf == null ? (class$com$sas$solutions$odcs$ejb$DimensionTypeFinder_x07d3k_Intf = class$("com.ralnoro.solutions.odcs.ejb.DimensionTypeFinder_x07d3k_Intf")) : class$com$sas$solutions$odcs$ejb$DimensionTypeFinder_x07d3k_Intf).getMethod("ejbCreate", null);
    }
    catch(Exception e)
    {
      throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
    }
  }

  /**
   * Converts the checked ClassNotFoundException into a NoClassDefFoundError, so the lookup can run
   * inside the constructor's super call and the static initializer without declaring a checked
   * exception.
   */
  static Class class$(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
