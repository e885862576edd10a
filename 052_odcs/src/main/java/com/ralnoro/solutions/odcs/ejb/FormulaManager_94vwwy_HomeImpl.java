/*
 * Acts as the home of a stateless FormulaManager bean, building on StatelessEJBHome. The
 * constructor hands the superclass the EOImpl class it will instantiate, and create and both
 * remove methods pass a method descriptor so the superclass knows which operation is being run. A
 * static initializer looks up the no-argument ejbCreate method on the Intf class when the class
 * loads, so a missing method fails class loading rather than the first create call.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.FormulaManager;
import com.ralnoro.solutions.odcs.ejb.interfaces.FormulaManagerHome;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

public final class FormulaManager_94vwwy_HomeImpl extends StatelessEJBHome implements FormulaManagerHome, PlatformConstants {
	// Methods descriptors
	public MethodDescriptor md_eo_createFormulaTargets_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_FormulaTargetDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_deleteFormulaTarget_Acom_sas_solutions_odcs_client_model_FormulaTargetIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_updateFormulaTarget_com_ralnoro_solutions_odcs_client_model_FormulaTargetDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
	public MethodDescriptor md_eo_validateFormula_Scom_sas_solutions_security_dto_SecurityDTO;
	/**
	 * md_ejbCreate is the descriptor passed to super.create, while md_ejbRemove_O and
	 * md_ejbRemove_javax_ejb_Handle go to the two remove overloads.
	 */
	public MethodDescriptor md_ejbCreate;
	private static Method mth_ejbCreate;
	private static Method mth_postejbCreate;
	public MethodDescriptor md_eo_remove;
	public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
	public MethodDescriptor md_ejbRemove_O;

	static Class formulaManagerIntfClass;

	static Class formulaManagerEOImplClass;

	static {
		try {
			// A NoClassDefFoundError from classForName is an Error, not an Exception, so it is not
			// caught by the block below and escapes the initializer unchanged.
			Class cls = ((formulaManagerIntfClass == null ? (formulaManagerIntfClass = classForName("com.ralnoro.solutions.odcs.ejb.FormulaManager_94vwwy_Intf")) : formulaManagerIntfClass));
			// Passing null as the parameter types makes getMethod look for the version of
			// ejbCreate that takes no arguments.
			mth_ejbCreate = cls.getMethod("ejbCreate", null);

		} catch (Exception e) {
			// Throwing from a static initializer makes this class fail to initialize, so no home
			// instance can be built.
			throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");

		}
	}

	public FormulaManager_94vwwy_HomeImpl() {
		super((formulaManagerEOImplClass == null ? (formulaManagerEOImplClass = classForName("com.ralnoro.solutions.odcs.ejb.FormulaManager_94vwwy_EOImpl")) : formulaManagerEOImplClass));
	}

	public FormulaManager create() throws CreateException, RemoteException {
		try {
			// Exceptions other than RemoteException and CreateException are wrapped; for example
			// IllegalStateException("x") becomes a CreateException with the message "Error while
			// creating bean: java.lang.IllegalStateException: x".
			return (FormulaManager) super.create(md_ejbCreate);
		} catch (Exception e) {
			if (e instanceof RemoteException) {
				throw (RemoteException) e;
			} else if (e instanceof CreateException) {
				throw (CreateException) e;
			} else {
				throw new CreateException("Error while creating bean: " + e.toString());
			}
		}

	}

	public void remove(Object primaryKey) throws RemoteException, RemoveException {
		// Removal by primary key is left to the superclass, which is told which operation this is
		// through md_ejbRemove_O.
		super.remove(md_ejbRemove_O, primaryKey);
	}

	public void remove(Handle handle) throws RemoteException, RemoveException {
		super.remove(md_ejbRemove_javax_ejb_Handle, handle);
	}

	// Return java.lang.Class for the classname
	static Class classForName(String classname) {
		try {
			return Class.forName(classname);
		} catch (ClassNotFoundException cnfe) {
			// As in the skeleton, the checked exception becomes NoClassDefFoundError so callers
			// inside initializers and constructors need no catch.
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

}
