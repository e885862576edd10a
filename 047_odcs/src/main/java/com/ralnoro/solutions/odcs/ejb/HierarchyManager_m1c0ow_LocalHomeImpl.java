/*
 * Acts as the local home for a stateless session bean. A static initializer looks up the bean
 * interface's no-argument ejbCreate method by reflection. The constructor gives the local-object
 * implementation class to the StatelessEJBLocalHome superclass. Both classes are loaded by name
 * through loadClass and cached in static fields, so a null check loads each at most once. create
 * and remove pass their MethodDescriptor handles to the superclass, and create turns any other
 * failure into a CreateException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.HierarchyManagerLocal;
import com.ralnoro.solutions.odcs.client.services.ejb.HierarchyManagerLocalHome;

import java.lang.reflect.Method;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBLocalHome;
import weblogic.utils.PlatformConstants;

/**
 *	This is an EJB LocalHome class.  
 */
public final class HierarchyManager_m1c0ow_LocalHomeImpl extends StatelessEJBLocalHome implements HierarchyManagerLocalHome, PlatformConstants
{

  // Handles -- for invoke()
  public MethodDescriptor md_eo_defineHierarchy_Icom_sas_solutions_odcs_client_model_HierarchyDTOAcom_sas_solutions_odcs_data_HierarchyMembercom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
  /**
   * Each business method has one descriptor, and the field name encodes the parameter types, so
   * overloads such as the two addMembers or two updateHierarchy variants get separate handles.
   */
  public MethodDescriptor md_eo_setDefaultMember_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_addMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_model_ChildParentDTOcom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_copyHierarchy_com_ralnoro_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_HierarchyDTOcom_sas_solutions_odcs_client_CopyOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_updateHierarchy_com_ralnoro_solutions_odcs_client_model_HierarchyDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_moveMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_model_ChildParentDTOcom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_removeMembersAndDescendants_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_deleteHierarchy_com_ralnoro_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_createHierarchy_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_HierarchyDTOAcom_sas_solutions_odcs_client_model_ChildParentDTOcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_updateHierarchy_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_model_Localizationcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_addMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_data_HierarchyMembercom_sas_solutions_security_dto_SecurityDTO;
  public MethodDescriptor md_eo_etl_IAcom_sas_solutions_odcs_client_etl_ETLHierarchycom_sas_solutions_odcs_util_ObjObjMapcom_sas_solutions_odcs_util_ObjObjMapcom_sas_solutions_security_dto_SecurityDTO;

  /**
   * This is the handle that create() hands to super.create.
   */
  public MethodDescriptor md_ejbCreate;
	/**
	 * The static initializer sets this to the interface class's public no-argument ejbCreate
	 * method.
	 */
	static private Method mth_ejbCreate;
	static private Method mth_postejbCreate;
  public MethodDescriptor md_eo_remove;
  /**
   * This is the descriptor that remove(Object) passes to the superclass together with the key.
   */
  public MethodDescriptor md_ejbRemove_O;


  /**
   * This caches the interface class for the reflection lookup; it is null until the first
   * loadClass call stores it.
   */
  static Class hierarchyManagerIntfClass;
  static Class hierarchyManagerELOImplClass;

  // Class Constructor
  static
  {
		try
		{
			// An empty parameter array matches only a public ejbCreate that takes no arguments,
			// whether declared or inherited.
			mth_ejbCreate =((hierarchyManagerIntfClass == null)?(hierarchyManagerIntfClass = loadClass("com.ralnoro.solutions.odcs.ejb.HierarchyManager_m1c0ow_Intf")):hierarchyManagerIntfClass).getMethod("ejbCreate", new Class [] {
			});
		}
		catch (Exception ex)
		{
			// NoSuchMethodException or SecurityException becomes an AssertionError, which makes
			// class initialization fail. A missing class shows up instead as NoClassDefFoundError
			// from loadClass, because catching Exception does not catch Errors.
			throw new java.lang.AssertionError("Unable to find expected methods. "
					+ " Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
		}

  }
  /**
   *	ctor
   */
  public HierarchyManager_m1c0ow_LocalHomeImpl()
  {
    // create the EJBLocalObject Factory
    super(((hierarchyManagerELOImplClass == null)?(hierarchyManagerELOImplClass = loadClass("com.ralnoro.solutions.odcs.ejb.HierarchyManager_m1c0ow_ELOImpl")):hierarchyManagerELOImplClass));
  }

  /**
   *	ejbCreate() was declared, so create () is required
   */
    public HierarchyManagerLocal create()
	throws CreateException
	{
		try
		{
			return (HierarchyManagerLocal) super.create(md_ejbCreate);
		}
		catch (Exception ex)
		{
		        // EJBException and CreateException pass through unchanged. Anything else, such as
		        // a ClassCastException from the cast above, is rethrown as a CreateException that
		        // holds only its toString text and no chained cause.
		        if (ex instanceof EJBException) throw (EJBException)ex;
			if (ex instanceof CreateException) throw (CreateException)ex;
			throw new CreateException("Error while creating bean: " + ex.toString());
		}
	}
 

    public void remove(Object pk)
		throws RemoveException
	{
	// The superclass does the removal for the given primary key using the removal descriptor.
	super.remove(md_ejbRemove_O, pk);
	}
 

    static Class loadClass(String className)
    {
        try {
            // Class.forName resolves the name with the class loader that loaded this home class.
            return Class.forName(className);
        }
	catch (ClassNotFoundException ex)
	{
		// ClassNotFoundException is checked, so it is turned into an Error that can escape the
		// static initializer and the super(...) argument without a throws clause. The message is
		// kept, but the cause is not attached.
		throw new NoClassDefFoundError(ex.getMessage());
	}
    }
}
