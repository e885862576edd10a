package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.QueryLocal;
import com.ralnoro.solutions.odcs.client.services.ejb.QueryLocalHome;

import java.lang.reflect.Method;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBLocalHome;
import weblogic.utils.PlatformConstants;

/**
 * 
 * <b>Query local home implementation</b>
 * <p>
 * Allows for the execution of queries.
 * </p>
 * 
 */
public final class Query_mv7v80_LocalHomeImpl extends StatelessEJBLocalHome implements QueryLocalHome, PlatformConstants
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
    // As in the remote home, a missing interface class raises NoClassDefFoundError, which bypasses
    // this catch.
    try
    {
      // Retrieve and store a reference to the ejbCreate() method
      ejbCreateMethodRef 
          = getIntfClass().getMethod("ejbCreate", new Class[]{});
    }
    catch(Exception e)
    {
      // A missing no-argument ejbCreate stops this class from initializing at all.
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
  public QueryLocal create() throws CreateException
  {
    // The local view declares no RemoteException. EJBException, being unchecked, is rethrown
    // unchanged along with CreateException, and everything else becomes a CreateException holding
    // only its text.
    try
    {
      // The cast relies on the container returning an object that implements QueryLocal.
      return (QueryLocal)super.create(md_ejbCreate);
    }
    catch(Exception e)
    {
      // EJBException and CreateException pass through; any other
      // exception becomes a CreateException with its message.
      if (e instanceof EJBException)
        throw (EJBException)e;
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
    public void remove(Object primaryKey)
      throws RemoveException
    {
      // md_ejbRemove_O must be set before this is called. No remove-by-handle variant exists in
      // this local home.
      super.remove(md_ejbRemove_O, primaryKey);
    }

    /**
     *
     * Method descriptor for remove(Object)
     *
     */  public MethodDescriptor md_ejbRemove_O;

  // End: Remove Methods

  // Constructs the class and registers the ELOImplClass
  // to instantiate for this class.
  public Query_mv7v80_LocalHomeImpl()
  {
    // The superclass is given the ELOImpl class, so the container instantiates
    // Query_mv7v80_ELOImpl for local client objects.
    super(getELOImplClass());
  }

  // Start: Class Lookup
  static Class intfClass;
  private static Class getIntfClass()
  {
    // This cache is separate from the remote home's intfClass field and is filled on first use.
    if(intfClass == null) {
      intfClass =
        loadClass("com.ralnoro.solutions.odcs.ejb.Query_mv7v80_Intf");
    }
    return intfClass;
  }
  static Class eloImplClass;
  private static Class getELOImplClass()
  {
    if(eloImplClass == null) {
      eloImplClass =
        loadClass("com.ralnoro.solutions.odcs.ejb.Query_mv7v80_ELOImpl");
    }
    return eloImplClass;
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
