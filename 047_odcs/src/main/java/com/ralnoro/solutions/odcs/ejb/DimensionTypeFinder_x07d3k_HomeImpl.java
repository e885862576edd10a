/*
 * Home object for a stateless DimensionTypeFinder bean, built on WebLogic's StatelessEJBHome.
 * Loading the class fetches the no-argument ejbCreate method reflectively. The constructor hands
 * the superclass the EOImpl class, and create and both remove overloads delegate to the
 * superclass, each passing its own MethodDescriptor field.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeFinder;
import com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeFinderHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;

public final class DimensionTypeFinder_x07d3k_HomeImpl extends StatelessEJBHome
  implements DimensionTypeFinderHome, weblogic.utils.PlatformConstants
{
  public MethodDescriptor md_eo_getDimensionTypes_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_getDimensionTypes_icom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_getLocalizations_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDAcom_sas_solutions_odcs_client_model_LocaleIDcom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_findDimensionTypesByCode_AScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_findDimensionTypesByDimension_Acom_sas_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_findDimensionTypes_Acom_sas_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
  /**
   * Descriptor that create() passes to the superclass; the remove overloads use md_ejbRemove_O and
   * md_ejbRemove_javax_ejb_Handle in the same way.
   */
  public MethodDescriptor md_ejbCreate;
  private static java.lang.reflect.Method mth_ejbCreate;
  private static java.lang.reflect.Method mth_postejbCreate;
  public MethodDescriptor md_eo_remove;
  public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
  public MethodDescriptor md_ejbRemove_O;
  static Class intfClass;
  static Class eoImplClass;

  static
  {
    try
    {
      // Runs once when the class loads. A NoClassDefFoundError from loadClass is an Error, so
      // catch (Exception) does not intercept it.
      mth_ejbCreate = (intfClass == null ? (intfClass = loadClass("com.ralnoro.solutions.odcs.ejb.DimensionTypeFinder_x07d3k_Intf")) : intfClass).getMethod("ejbCreate", new Class[0]);
    }
    catch (Exception e)
    {
      // A missing ejbCreate method or any other exception here is turned into an AssertionError.
      // Because that is an Error, it leaves the initializer as it is and the class cannot be
      // initialized.
      throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
    }
  }

  public DimensionTypeFinder_x07d3k_HomeImpl()
  {
    // The EOImpl class is resolved on the first construction and cached in eoImplClass.
    super(eoImplClass == null ? (eoImplClass = loadClass("com.ralnoro.solutions.odcs.ejb.DimensionTypeFinder_x07d3k_EOImpl")) : eoImplClass);
  }

  public DimensionTypeFinder create()
    throws CreateException, RemoteException
  {
    try
    {
      // The cast is inside the try, so a ClassCastException is also caught and wrapped below.
      return (DimensionTypeFinder)super.create(this.md_ejbCreate);
    }
    catch (Exception e)
    {
      if ((e instanceof RemoteException)) throw ((RemoteException)e);
      if ((e instanceof CreateException)) throw ((CreateException)e);
      // Any other exception keeps only its toString text. For example, an IllegalStateException
      // with message "x" becomes "Error while creating bean: java.lang.IllegalStateException: x".
      throw new CreateException(new StringBuffer().append("Error while creating bean: ").append(e.toString()).toString());
    }
  }

  public void remove(java.lang.Object primaryKey)
    throws RemoteException, RemoveException
  {
    // Removal by primary key is handed to the superclass together with its descriptor.
    super.remove(this.md_ejbRemove_O, primaryKey);
  }

  public void remove(javax.ejb.Handle h)
    throws RemoteException, RemoveException
  {
    super.remove(this.md_ejbRemove_javax_ejb_Handle, h);
  }

  static Class loadClass(String name)
  {
    try
    {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      // Same conversion as in the skeleton: a missing class surfaces as an unchecked
      // NoClassDefFoundError.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
