/*
 * Home object for the stateless query bean. create asks the superclass for a new remote Query
 * using the ejbCreate descriptor. The remove overloads delegate by primary key or by handle using
 * their own descriptors. Loading the class looks up ejbCreate on Query_mv7v80_Intf by reflection,
 * and a failed lookup stops the class from initializing.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.Query;
import com.ralnoro.solutions.odcs.ejb.interfaces.QueryHome;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

public final class Query_mv7v80_HomeImpl extends StatelessEJBHome
  implements QueryHome, PlatformConstants
{
  public MethodDescriptor md_eo_query_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_query_Selectorcom_sas_solutions_odcs_client_QueryOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_factQuery_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_query_Selectorcom_sas_solutions_odcs_client_QueryOptionscom_sas_solutions_security_dto_SecurityDTO;
  /**
   * Descriptor that create hands to the superclass; the two ejbRemove descriptors serve the
   * matching remove overloads in the same way.
   */
  public MethodDescriptor md_ejbCreate;
  /**
   * Set once by the static initializer to the no-argument ejbCreate method of Query_mv7v80_Intf.
   */
  private static Method mth_ejbCreate;
  private static Method mth_postejbCreate;
  public MethodDescriptor md_eo_remove;
  public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
  public MethodDescriptor md_ejbRemove_O;
  static Class queryIntfClass, eoImplClass;

  public Query_mv7v80_HomeImpl()
  {
    // Passes the EJB object implementation class to the superclass, loading it on first
    // construction and caching it in a static field.
    super((eoImplClass == null) ? (eoImplClass = loadClass("com.ralnoro.solutions.odcs.ejb.Query_mv7v80_EOImpl")) : eoImplClass);
  }

  public Query create() throws CreateException, RemoteException
  {
    // RemoteException and CreateException are rethrown unchanged; any other exception, such as
    // IllegalStateException, becomes a CreateException that keeps only its toString text and drops
    // the cause.
    try {
      return (Query)super.create(md_ejbCreate);
    } catch(Exception ex) {
      if (ex instanceof RemoteException)
        throw (RemoteException)ex;

      if (ex instanceof CreateException)
        throw (CreateException)ex;
      else
        throw new CreateException("Error while creating bean: " + ex.toString());
    }
  }

  /**
   * Removes by primary key; the superclass decides how this applies to a stateless bean.
   */
  public void remove(Object pk) throws RemoteException, RemoveException {
    super.remove(md_ejbRemove_O,pk);
  }

  public void remove(Handle h) throws RemoteException, RemoveException {
    super.remove(md_ejbRemove_javax_ejb_Handle,h);
  }

  static
  {
    Class cls;

    // Any failure, including a missing class or method, becomes an AssertionError, so the home
    // class cannot initialize.
    try {
      if (queryIntfClass == null)
        cls = queryIntfClass = loadClass("com.ralnoro.solutions.odcs.ejb.Query_mv7v80_Intf");
      else cls = queryIntfClass;
      // Passing null as the parameter types selects the no-argument ejbCreate.
      mth_ejbCreate = cls.getMethod("ejbCreate", null);
    }  catch (Exception ex) {
      throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
    }
  }

  /**
   * Converts a missing class into NoClassDefFoundError, the same way the skeleton's loadClass
   * does.
   */
  static Class loadClass(String className)
  {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ce) {
      NoClassDefFoundError err = new NoClassDefFoundError(ce.getMessage());
      throw err;
    }
  }
}
