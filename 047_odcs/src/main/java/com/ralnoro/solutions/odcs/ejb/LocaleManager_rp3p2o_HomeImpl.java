/*
 * Home for the stateless LocaleManager bean. The constructor hands the LocaleManager_rp3p2o_EOImpl
 * class to the superclass. create and both remove overloads delegate to the superclass with their
 * matching descriptor. The EOImpl reads md_eo_setLocales... and md_eo_remove from this home
 * through getEJBHome, so these public fields are shared state for every object of this home. A
 * static block looks up the no-argument ejbCreate on LocaleManager_rp3p2o_Intf when the class
 * loads.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.LocaleManager;
import com.ralnoro.solutions.odcs.client.services.ejb.LocaleManagerHome;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

public final class LocaleManager_rp3p2o_HomeImpl
  extends StatelessEJBHome
  implements LocaleManagerHome, PlatformConstants
{
  /**
   * Read by LocaleManager_rp3p2o_EOImpl.setLocales for its preInvoke calls.
   */
  public MethodDescriptor md_eo_setLocales_Acom_sas_solutions_odcs_client_model_DataLocalebcom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_ejbCreate;
  private static Method mth_ejbCreate;
  private static Method mth_postejbCreate;
  /**
   * Read by LocaleManager_rp3p2o_EOImpl.remove.
   */
  public MethodDescriptor md_eo_remove;
  public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
  public MethodDescriptor md_ejbRemove_O;
  static Class class$com$sas$solutions$odcs$ejb$LocaleManager_rp3p2o_Intf;
  
  public LocaleManager_rp3p2o_HomeImpl()
  {
    // The object class is resolved by name once and cached in the static field at the end of the
    // class.
    super(class$com$sas$solutions$odcs$ejb$LocaleManager_rp3p2o_EOImpl == null ? (class$com$sas$solutions$odcs$ejb$LocaleManager_rp3p2o_EOImpl = class$("com.ralnoro.solutions.odcs.ejb.LocaleManager_rp3p2o_EOImpl")) : class$com$sas$solutions$odcs$ejb$LocaleManager_rp3p2o_EOImpl);
  }
  
  static
  {
    try
    {
      // NoSuchMethodException or SecurityException becomes AssertionError. A missing Intf class
      // instead surfaces from class$ as NoClassDefFoundError, which this Exception catch does not
      // intercept.
      mth_ejbCreate = (class$com$sas$solutions$odcs$ejb$LocaleManager_rp3p2o_Intf == null ? (class$com$sas$solutions$odcs$ejb$LocaleManager_rp3p2o_Intf = class$("com.ralnoro.solutions.odcs.ejb.LocaleManager_rp3p2o_Intf")) : class$com$sas$solutions$odcs$ejb$LocaleManager_rp3p2o_Intf).getMethod("ejbCreate", new Class[0]);
    }
    catch (Exception localException)
    {
      throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
    }
  }
  
  public LocaleManager create()
    throws CreateException, RemoteException
  {
    try
    {
      // RemoteException and CreateException are rethrown as is. Any other exception becomes a
      // CreateException whose message is "Error while creating bean: " plus its toString, without
      // the original attached as a cause.
      return (LocaleManager)super.create(md_ejbCreate);
    }
    catch (Exception localException)
    {
      if ((localException instanceof RemoteException)) {
        throw ((RemoteException)localException);
      }
      if ((localException instanceof CreateException)) {
        throw ((CreateException)localException);
      }
      throw new CreateException(new StringBuffer().append("Error while creating bean: ").append(localException.toString()).toString());
    }
  }
  
  public void remove(Object paramObject)
    throws RemoteException, RemoveException
  {
    // Removal by primary key, using the md_ejbRemove_O descriptor.
    super.remove(md_ejbRemove_O, paramObject);
  }
  
  public void remove(Handle paramHandle)
    throws RemoteException, RemoveException
  {
    // Removal by handle, using the descriptor for the Handle overload.
    super.remove(md_ejbRemove_javax_ejb_Handle, paramHandle);
  }
  
  static Class class$(String paramString)
  {
    try
    {
      return Class.forName(paramString);
    }
    catch (ClassNotFoundException localClassNotFoundException)
    {
      throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
    }
  }
  
  static Class class$com$sas$solutions$odcs$ejb$LocaleManager_rp3p2o_EOImpl;
}
