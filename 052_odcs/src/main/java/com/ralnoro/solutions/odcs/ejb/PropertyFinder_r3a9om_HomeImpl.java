/*
 * Home object for stateless PropertyFinder beans. Its static initializer resolves the no-argument
 * ejbCreate method by reflection when the class loads, and the constructor hands the EO
 * implementation class to StatelessEJBHome. create and both remove overloads delegate to the
 * superclass, each passing a MethodDescriptor field. Those fields are public and never assigned in
 * this class, so their values must come from outside before create or remove is called.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.PropertyFinder;
import com.ralnoro.solutions.odcs.ejb.interfaces.PropertyFinderHome;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

public final class PropertyFinder_r3a9om_HomeImpl extends StatelessEJBHome
  implements PropertyFinderHome, PlatformConstants
{
  public MethodDescriptor md_eo_findProperties_AScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_getProperties_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_findProperties_Acom_sas_solutions_odcs_client_model_PropertyIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_ejbCreate;
  private static Method mth_ejbCreate;
  private static Method mth_postejbCreate;
  public MethodDescriptor md_eo_remove;
  public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
  public MethodDescriptor md_ejbRemove_O;
  static Class intfClass;
  static Class eoImplClass;

  /**
   * Runs once at class load. A failed lookup becomes an AssertionError, so the class fails to
   * initialize and every later use of it fails as well.
   */
  static
  {
    try
    {
      // A null parameter-type array makes getMethod look for an ejbCreate that takes no
      // parameters.
      mth_ejbCreate = (intfClass == null ? (PropertyFinder_r3a9om_HomeImpl.intfClass = loadClass("com.ralnoro.solutions.odcs.ejb.PropertyFinder_r3a9om_Intf")) : PropertyFinder_r3a9om_HomeImpl.intfClass).getMethod("ejbCreate", null);
    }
    catch (Exception e)
    {
      throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
    }
  }

  public PropertyFinder_r3a9om_HomeImpl()
  {
    // The EO implementation class is loaded by name, cached in eoImplClass and handed to
    // StatelessEJBHome.
    super(eoImplClass == null ? (PropertyFinder_r3a9om_HomeImpl.eoImplClass = loadClass("com.ralnoro.solutions.odcs.ejb.PropertyFinder_r3a9om_EOImpl")) : PropertyFinder_r3a9om_HomeImpl.eoImplClass);
  }

  public PropertyFinder create()
    throws CreateException, RemoteException
  {
    try {
      return (PropertyFinder)super.create(this.md_ejbCreate);
    } catch (Exception e) {
      // RemoteException and CreateException pass through unchanged. Any other exception, such as a
      // NullPointerException, becomes a CreateException whose message is "Error while creating
      // bean: " followed by its toString, without the original kept as a cause.
      if ((e instanceof RemoteException)) {
        throw ((RemoteException)e);
      }if ((e instanceof CreateException)) {
        throw ((CreateException)e);
      }
      throw new CreateException(new StringBuffer().append("Error while creating bean: ").append(e.toString()).toString());
    }
  }

  public void remove(Object primaryKey)
    throws RemoteException, RemoveException
  {
    super.remove(this.md_ejbRemove_O, primaryKey);
  }

  public void remove(Handle handle)
    throws RemoteException, RemoveException
  {
    super.remove(this.md_ejbRemove_javax_ejb_Handle, handle);
  }

  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
