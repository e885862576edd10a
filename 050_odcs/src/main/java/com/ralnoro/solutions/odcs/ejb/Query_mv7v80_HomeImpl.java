package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.Query;
import com.ralnoro.solutions.odcs.client.services.ejb.QueryHome;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

/**
 * 
 * <b>Query home implementation</b>
 * <p>
 * Allows for the execution of queries.
 * </p>
 * 
 */
public final class Query_mv7v80_HomeImpl extends StatelessEJBHome implements QueryHome, PlatformConstants
{
  // Start: Business Method Descriptors

    // Elimination Query Method
    public MethodDescriptor md_eo_elimQuery_com_ralnoro_solutions_odcs_client_model_VCubeIDcom_sas_solutions_odcs_client_ElimQueryOptionscom_sas_solutions_security_dto_SecurityDTO;

    // Query method
    public MethodDescriptor md_eo_query_Scom_sas_solutions_odcs_client_QueryOptionscom_sas_solutions_security_dto_SecurityDTO;

    // Query method
    public MethodDescriptor md_eo_query_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_query_Selectorcom_sas_solutions_odcs_client_QueryOptionscom_sas_solutions_security_dto_SecurityDTO;

    // FactQuery method
    public MethodDescriptor md_eo_factQuery_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_query_Selectorcom_sas_solutions_odcs_client_query_FactQueryOptionscom_sas_solutions_security_dto_SecurityDTO;

  // End: Business Method Descriptors

  // Start: MDX Query Methods

    // Query by MDX method
    public MethodDescriptor md_eo_query_com_ralnoro_solutions_odcs_client_query_MDXCubeAcom_sas_solutions_odcs_client_query_MDXAxiscom_sas_solutions_odcs_client_query_MDXSlicercom_sas_solutions_odcs_client_QueryOptionscom_sas_solutions_security_dto_SecurityDTO;

  // End: MDX Query Methods

  // Start: Create Methods

  /**
   * 
   * Method descriptor for the EJB create method.
   */
  public MethodDescriptor md_ejbCreate;

  // Reflected ejbCreate and ejbPostCreate methods of the bean
  private static Method ejbCreateMethodRef;
  private static Method postEjbCreateMethodRef;
 
  // Runs when the class is initialized.
  static 
  {
    // getIntfClass loads the interface on demand. If the class is absent it throws
    // NoClassDefFoundError, which is not an Exception, so it escapes the catch below.
    try
    {
      // Retrieve and store a reference to the ejbCreate() method
      ejbCreateMethodRef 
          = getIntfClass().getMethod("ejbCreate", new Class[]{});
    }
    catch(Exception e)
    {
      // A missing no-argument ejbCreate fails class initialization at load time, not on the first
      // create call.
      throw new AssertionError(
          "Unable to find expected methods.  Please " +
          "check your classpath for stale versions of your ejb classes " +
          "and re-run weblogic.ejbc");
    }
  }

  /**
   * 
   * Creates a bean through the container using the create method descriptor.
   *
   */
  public Query create() throws CreateException, RemoteException
  {
    // RemoteException and CreateException are rethrown as they are. For any other exception only
    // its toString text is kept, in a new CreateException with no cause attached.
    try
    {
      // The cast relies on the container returning an object that implements Query.
      return (Query)super.create(md_ejbCreate);
    }
    catch(Exception e)
    {
      // RemoteException and CreateException pass through; any other
      // exception becomes a CreateException with its message.
      if (e instanceof RemoteException)
        throw (RemoteException)e;
      else if (e instanceof CreateException)
        throw (CreateException)e;
      else
        throw new CreateException("Error while creating bean: " 
            + e.toString());
    }
  }

  // End: Create Methods

  // Start: Remove Methods
  /**
    * Method descriptor used when callers invoke remove() on the
    * client view interface.
    */
  public MethodDescriptor md_eo_remove;

    /**
     *
     * Remove by primary key
     *
     */
    public void remove(Object primaryKey) throws RemoteException, RemoveException
    {
      // md_ejbRemove_O must be set before this is called, since it is passed straight to the
      // container.
      super.remove(md_ejbRemove_O, primaryKey);
    }

    /**
     *
     * Remove by handle
     *
     */
    public void remove(Handle handle) throws RemoteException, RemoveException
    {
      // md_ejbRemove_javax_ejb_Handle must be set before this is called. The handle goes to the
      // container unchanged.
      super.remove(md_ejbRemove_javax_ejb_Handle, handle);
    }

  // End: Remove Methods

  // Client View MethodDescriptor for remove(Object)
  public MethodDescriptor md_ejbRemove_O;

  // Client View MethodDescriptor for remove(Handle)
  public MethodDescriptor md_ejbRemove_javax_ejb_Handle;

  // Constructs the class and registers the EOImplClass
  // to instantiate for this class.
  public Query_mv7v80_HomeImpl()
  {
    // The superclass is given the EOImpl class, so that is the type the container instantiates for
    // each remote client object.
    super(getEOImplClass());
  }

  // Start: Class Lookup
  static Class intfClass;
  private static Class getIntfClass()
  {
    // The class is looked up once and cached in a plain static field. Later calls reuse it.
    if(intfClass == null) {
      intfClass =
        loadClass("com.ralnoro.solutions.odcs.ejb.Query_mv7v80_Intf");
    }
    return intfClass;
  }
  static Class eoImplClass;
  private static Class getEOImplClass()
  {
    if(eoImplClass == null) {
      eoImplClass =
        loadClass("com.ralnoro.solutions.odcs.ejb.Query_mv7v80_EOImpl");
    }
    return eoImplClass;
  }
  static Class loadClass(String className) 
  {
    try {
      // Class.forName resolves the name through the loader of this class.
      return Class.forName(className);
    }
    catch(ClassNotFoundException c) {
      // The checked ClassNotFoundException becomes an unchecked error, keeping only its message.
      throw new java.lang.NoClassDefFoundError(c.getMessage());
    }
  }
  // End: Class Lookup

}
