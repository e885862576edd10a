/*
 * Serves as the local home of a stateless session bean on WebLogic: it hands out local object
 * instances and removes them by key, passing the work to StatelessEJBLocalHome along with the
 * matching MethodDescriptor. Classes are loaded by name through loadClass and cached in the static
 * fields intfClass and eloImplClass. The static initializer looks up the no-argument ejbCreate
 * method before any instance exists. No shown code assigns the public descriptor fields; create
 * and remove pass them on as they stand.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.HierarchyFinderLocal;
import com.ralnoro.solutions.odcs.client.services.ejb.HierarchyFinderLocalHome;

import java.lang.reflect.Method;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBLocalHome;
import weblogic.utils.PlatformConstants;

public final class HierarchyFinder_vh0780_LocalHomeImpl
	extends StatelessEJBLocalHome
	implements HierarchyFinderLocalHome, PlatformConstants
{

	public MethodDescriptor	md_eo_findHierarchies_Acom_sas_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor	md_eo_findHierarchies_iAScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor	md_eo_getDefaultMember_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor	md_eo_getHierarchyMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor	md_eo_getHierarchies_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor	md_eo_containsMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor	md_eo_getHierarchies_icom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor	md_eo_getHierarchies_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor	md_eo_getLocalizations_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_model_LocaleIDcom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor	md_eo_findHierarchies_com_ralnoro_solutions_odcs_client_model_DimensionIDAScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

	/**
	 * Passed to super.create by create().
	 */
	public MethodDescriptor	md_ejbCreate;
	private static Method	mth_ejbCreate;
	private static Method	mth_postejbCreate;

	public MethodDescriptor	md_eo_remove;
	public MethodDescriptor	md_ejbRemove_O;

	/**
	 * Both stay null until their first use; each ternary below loads the class once and stores it
	 * for later reads.
	 */
	static Class			intfClass;
	static Class			eloImplClass;
	static
	{
		try
		{
			// If the lookup fails, the AssertionError makes class initialization fail, so no
			// instance of this home can be built.
			mth_ejbCreate =
				(
					intfClass == null
						? (intfClass = loadClass("com.ralnoro.solutions.odcs.ejb.HierarchyFinder_vh0780_Intf"))
						: intfClass).getMethod("ejbCreate", new Class[] {  });
		}
		catch (Exception e)
		{
			throw new AssertionError(
				"Unable to find expected methods.  Please check your classpath for stale versions "
					+ "of your ejb classes and re-run weblogic.ejbc");
		}
	}

	public HierarchyFinder_vh0780_LocalHomeImpl()
	{
		// The ternary must sit inside the super argument because no statement may run before the
		// super call.
		super(
			eloImplClass == null
				? (eloImplClass = loadClass("com.ralnoro.solutions.odcs.ejb.HierarchyFinder_vh0780_ELOImpl"))
				: eloImplClass);
	}

	/** Create a new EJBLocalObject instance.  */
	public HierarchyFinderLocal create() throws CreateException
	{
		try
		{
			return (HierarchyFinderLocal) super.create(md_ejbCreate);
		}
		catch (Exception e)
		{
			// EJBException and CreateException pass through unchanged. Any other exception is
			// wrapped: a NullPointerException, for example, becomes a CreateException with the
			// message "Error while creating bean: java.lang.NullPointerException", and its stack
			// trace is lost.
			if (e instanceof EJBException)
			{
				throw (EJBException) e;
			}

			if (e instanceof CreateException)
			{
				throw (CreateException) e;
			}

			throw new CreateException("Error while creating bean: " + e.toString());
		}
	}

	public void remove(Object key) throws RemoveException
	{
		// Delegates removal by primary key using the single-Object remove descriptor.
		super.remove(md_ejbRemove_O, key);
	}

	static Class loadClass(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch (ClassNotFoundException e)
		{
			// An unchecked Error lets the static initializer and the constructor call this without
			// a throws clause; only the message is kept.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
