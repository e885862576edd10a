package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.LocaleFinder;
import com.ralnoro.solutions.odcs.client.services.ejb.LocaleFinderHome;

import java.lang.reflect.Method;

import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

/**
 * Home implementation of the LocaleFinder bean.
 * It extends the WebLogic StatelessEJBHome and provides the
 * create and remove methods of the home interface.
 */
public final class LocaleFinder_j54mz4_HomeImpl 
extends StatelessEJBHome
implements LocaleFinderHome, PlatformConstants  
{
	/**
	 * Constructs a new EJB home for the LocaleFinder EJB object implementation.
	 */
	public LocaleFinder_j54mz4_HomeImpl()
	{
		// The implementation class is resolved once and cached. If it cannot be loaded,
		// construction ends with NoClassDefFoundError.
		super((localFinderEOImplClass == null) ? (localFinderEOImplClass = classForName("com.ralnoro.solutions.odcs.ejb.LocaleFinder_j54mz4_EOImpl")) : localFinderEOImplClass);
	}

	/**
	 * Creates a new bean instance.
	 */
	public LocaleFinder create()
	throws 
		javax.ejb.CreateException, 
		java.rmi.RemoteException 
	{
		try 
		{
			// This class never assigns md_ejbCreate; it must hold a descriptor before create is
			// called.
			return 
				(com.ralnoro.solutions.odcs.client.services.ejb.LocaleFinder)
				super.create(md_ejbCreate);
		}
		catch (Exception e) 
		{
			// RemoteException and CreateException are rethrown as they are. Anything else becomes
			// a CreateException that keeps only the text of e.toString().
			if (e instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException) e;

			if (e instanceof javax.ejb.CreateException)
				throw (javax.ejb.CreateException) e;

			throw new javax.ejb.CreateException("Error while creating bean: " + e.toString());
		}
	}

 	/**
	 * Removes the object specified  by <code>pkey</code>.
	 */
	public void remove(Object pkey)
	throws java.rmi.RemoteException, RemoveException
	{
		// md_ejbRemove_O and md_ejbRemove_javax_ejb_Handle are likewise not set here and must be
		// set before either remove runs.
		super.remove(md_ejbRemove_O, pkey);
	}

	/**
	 * Removes the object specified by the Handle <code>handle</code>.
	 */
	public void remove(javax.ejb.Handle handle)
	throws java.rmi.RemoteException, RemoveException 
	{
		super.remove(md_ejbRemove_javax_ejb_Handle, handle);
	}

	/**
	 * Used internally for class resolution
	 */
	static Class classForName(String className) 
	{
		try 
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) 
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/** The ejbCreate method of the bean interface
	*/
	static private Method mth_ejbCreate;
	
	/** The post-create method; not set by this class
	*/
	static private Method mth_postejbCreate;

	/** The MethodDescriptor for getDefaultLocale in com.ralnoro.solutions.odcs.ejb.LocaleFinder_j54mz4_Intf
	*/
	public MethodDescriptor md_eo_getDefaultLocale_com_ralnoro_solutions_security_dto_SecurityDTO;

	/** The MethodDescriptor for getAllLocales in com.ralnoro.solutions.odcs.ejb.LocaleFinder_j54mz4_Intf
	*/
	public MethodDescriptor md_eo_getAllLocales_com_ralnoro_solutions_security_dto_SecurityDTO;

	/** The MethodDescriptor for getApplicableLocaleIds in com.ralnoro.solutions.odcs.ejb.LocaleFinder_j54mz4_Intf
	*/
	public MethodDescriptor md_eo_getApplicableLocaleIds_SSScom_sas_solutions_security_dto_SecurityDTO;

	/** The MethodDescriptor used to create a bean
	*/
	public MethodDescriptor md_ejbCreate;

	/** The MethodDescriptor for remove on the EJB object
	*/
	public MethodDescriptor md_eo_remove;

	/** The MethodDescriptor for removal by handle
	*/
	public MethodDescriptor md_ejbRemove_javax_ejb_Handle;

	/** The MethodDescriptor for removal by primary key
	*/
	public MethodDescriptor md_ejbRemove_O;

	/** Cached bean interface class */
	static Class localFinderIntfClass;
	/** Cached EJB object implementation class */
	static Class localFinderEOImplClass;

	/**
	 * Runs when the class loads. If it fails, class initialization fails and the home cannot be
	 * used.
	 */
	static
	{
		try 
		{
			// Only exceptions such as NoSuchMethodException become AssertionError. A missing
			// interface class escapes as NoClassDefFoundError from classForName, which is an Error
			// and is not caught.
			mth_ejbCreate = ((localFinderIntfClass == null) ? (localFinderIntfClass = classForName("com.ralnoro.solutions.odcs.ejb.LocaleFinder_j54mz4_Intf")) : localFinderIntfClass).getMethod("ejbCreate", new Class[] {});
		}
		catch(Exception e)
		{
			throw new java.lang.AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
		}
	}
}
