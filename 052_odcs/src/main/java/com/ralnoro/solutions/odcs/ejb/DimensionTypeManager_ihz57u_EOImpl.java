/*
 * Forwards each DimensionTypeManager business call to a bean instance, wrapped in the container's
 * pre- and post-invocation steps. Every business method follows the same path. It reads its
 * MethodDescriptor from the home object, calls preInvoke to get an InvocationWrapper that holds
 * the bean, and sets the bean's method state to 128 for the bean call, restoring the old value
 * afterwards. Any Throwable the bean raised is then handed to postInvoke. Exceptions from
 * postInvoke reach the caller either as the RemoteException itself or wrapped in
 * UnexpectedException, and remove hands off to the superclass with the home's remove descriptor.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLDimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.ejb.interfaces.DimensionTypeManager;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.RemoveException;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/*
* EJBObject for the DimensionTypeManager bean: each business method is forwarded to the
* bean instance between the container's pre- and post-invocation handling.
*/
public final class DimensionTypeManager_ihz57u_EOImpl
 extends StatelessEJBObject
 implements DimensionTypeManager, PlatformConstants
{
	/**
	 * Has no return value, so the caller sees either a normal return or whatever postInvoke throws
	 * after looking at the bean's outcome.
	 */
	public void deleteDimensionType(DimensionTypeID dimensionTypeID, DeleteOptions options, SecurityDTO security)
		throws RemoteException {
		// Holds what the bean threw; if it stays null, postInvoke is told that the business call
		// completed normally.
		Throwable t = null;
			
		InvocationWrapper invWrapper = null;
		// The descriptor is read from the home on every call, so getEJBHome must return the
		// matching home implementation; any other home type fails this cast with
		// ClassCastException before preInvoke runs.
		MethodDescriptor md = ((DimensionTypeManager_ihz57u_HomeImpl) getEJBHome()).md_eo_deleteDimensionType_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
		try {
			// Tries the shared DummyContextHandler first, which carries no arguments; only when
			// the container raises NeedRealContextHandlerError is a handler built from the real
			// parameters.
			invWrapper = preInvoke(md, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError e) {
			// The argument array must follow the parameter order, here id, options, security, so
			// that the handler lines up with the descriptor.
			invWrapper = preInvoke(md, new EJBContextHandler(md, new Object[] { dimensionTypeID, options, security }));
		}
		DimensionTypeManager_ihz57u_Intf bean = (DimensionTypeManager_ihz57u_Intf) invWrapper.getBean();

		// Saved before the change so that the finally block can restore it even when the bean
		// throws.
		int oldState = bean.__WL_getMethodState();
		try {
			// State 128 is in force only for the length of the business call and is undone in the
			// finally block below.
			bean.__WL_setMethodState(128);
			bean.deleteDimensionType(dimensionTypeID, options, security);
		} catch( Throwable t2 ) {
			// Catching every Throwable, errors included, keeps a bean failure from skipping
			// postInvoke; it is passed there instead of being rethrown.
			t = t2;
		}
		finally {
			bean.__WL_setMethodState(oldState);
		}

		// Only Exception is caught here, so an Error thrown by postInvoke reaches the caller
		// unwrapped.
		try {
			super.postInvoke(invWrapper, t);
		} catch (Exception e1) {
			if (e1 instanceof RemoteException)
				throw (RemoteException) e1;
			// Any non-remote exception, checked or runtime, is wrapped with the bean method name
			// and its full stack trace after a line separator, so the caller still gets a
			// RemoteException subtype.
			throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionTypeManagerBean.deleteDimensionType():"+EOL+StackTraceUtils.throwable2StackTrace(e1), e1);
		}
	}
			
			
	/**
	 * Same sequence as the delete, but it keeps the bean's result, which is returned only if
	 * postInvoke completes without throwing.
	 */
	public DimensionTypeDTO updateDimensionType(DimensionTypeDTO dimensionTypeDTO, UpdateOptions options, SecurityDTO security)
		throws RemoteException {
		Throwable t = null;
		// Stays null when the bean threw; if postInvoke then returns normally, null is what the
		// caller receives.
		DimensionTypeDTO func__val__ = null;
			
		InvocationWrapper invWrapper = null;
		MethodDescriptor md = ((DimensionTypeManager_ihz57u_HomeImpl) getEJBHome()).md_eo_updateDimensionType_com_ralnoro_solutions_odcs_client_model_DimensionTypeDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
		try {
			invWrapper = preInvoke(md, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError e) {
			invWrapper = preInvoke(md, new EJBContextHandler(md, new Object[] { dimensionTypeDTO, options, security }));
		}
		DimensionTypeManager_ihz57u_Intf bean = (DimensionTypeManager_ihz57u_Intf) invWrapper.getBean();

		int oldState = bean.__WL_getMethodState();
		try {
			bean.__WL_setMethodState(128);
			func__val__ = bean.updateDimensionType(dimensionTypeDTO, options, security);
		} catch( Throwable t2 ) {
			t = t2;
		}
		finally {
			bean.__WL_setMethodState(oldState);
		}

		try {
			super.postInvoke(invWrapper, t);
		} catch (Exception e1) {
			if (e1 instanceof RemoteException)
				throw (RemoteException) e1;
			throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionTypeManagerBean.updateDimensionType():"+EOL+StackTraceUtils.throwable2StackTrace(e1), e1);
		}
		return func__val__;
	}
			
			
	/**
	 * Array variant: the array the bean returns is passed back as given, with no length or null
	 * check in this method.
	 */
	public DimensionTypeDTO[] createDimensionType(DimensionTypeDTO[] dimensionTypeDTO, CreateOptions options, SecurityDTO security)
		throws RemoteException {
		Throwable t = null;
		DimensionTypeDTO[] func__val__ = null;
			
		InvocationWrapper invWrapper = null;
		MethodDescriptor md = ((DimensionTypeManager_ihz57u_HomeImpl) getEJBHome()).md_eo_createDimensionType_Acom_sas_solutions_odcs_client_model_DimensionTypeDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
		try {
			invWrapper = preInvoke(md, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError e) {
			// The whole input array is stored as one element of the handler's argument array, not
			// spread out element by element.
			invWrapper = preInvoke(md, new EJBContextHandler(md, new Object[] { dimensionTypeDTO, options, security }));
		}
		DimensionTypeManager_ihz57u_Intf bean = (DimensionTypeManager_ihz57u_Intf) invWrapper.getBean();

		int oldState = bean.__WL_getMethodState();
		try {
			bean.__WL_setMethodState(128);
			func__val__ = bean.createDimensionType(dimensionTypeDTO, options, security);
		} catch( Throwable t2 ) {
			t = t2;
		}
		finally {
			bean.__WL_setMethodState(oldState);
		}

		try {
			super.postInvoke(invWrapper, t);
		} catch (Exception e1) {
			if (e1 instanceof RemoteException)
				throw (RemoteException) e1;
			throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionTypeManagerBean.createDimensionType():"+EOL+StackTraceUtils.throwable2StackTrace(e1), e1);
		}
		return func__val__;
	}
			
			
	/**
	 * The full batch of ETL records goes to the bean in a single call, so a failure anywhere in
	 * the batch comes back as one exception for the whole call.
	 */
	public void etlDimensionTypes(ETLDimensionTypeDTO[] etlDimensionTypeDTO, CreateOptions options, SecurityDTO security)
		throws RemoteException {
		Throwable t = null;
			
		InvocationWrapper invWrapper = null;
		MethodDescriptor md = ((DimensionTypeManager_ihz57u_HomeImpl) getEJBHome()).md_eo_etlDimensionTypes_Acom_sas_solutions_odcs_client_etl_ETLDimensionTypeDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
		try {
			invWrapper = preInvoke(md, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError e) {
			invWrapper = preInvoke(md, new EJBContextHandler(md, new Object[] { etlDimensionTypeDTO, options, security }));
		}
		DimensionTypeManager_ihz57u_Intf bean = (DimensionTypeManager_ihz57u_Intf) invWrapper.getBean();

		int oldState = bean.__WL_getMethodState();
		try {
			bean.__WL_setMethodState(128);
			bean.etlDimensionTypes(etlDimensionTypeDTO, options, security);
		} catch( Throwable t2 ) {
			t = t2;
		}
		finally {
			bean.__WL_setMethodState(oldState);
		}

		try {
			super.postInvoke(invWrapper, t);
		} catch (Exception e1) {
			if (e1 instanceof RemoteException)
				throw (RemoteException) e1;
			throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionTypeManagerBean.etlDimensionTypes():"+EOL+StackTraceUtils.throwable2StackTrace(e1), e1);
		}
	}
			
			
	/**
	 * Takes four arguments: the existing type's id comes before the DTO, and that order is kept
	 * for both the bean call and the context handler.
	 */
	public DimensionTypeDTO createDimensionTypeAlias(DimensionTypeID dimensionType, DimensionTypeDTO dimensionTypeDTO, CreateOptions options, SecurityDTO security)
		throws RemoteException {
		Throwable t = null;
		DimensionTypeDTO func__val__ = null;
			
		InvocationWrapper invWrapper = null;
		MethodDescriptor md = ((DimensionTypeManager_ihz57u_HomeImpl) getEJBHome()).md_eo_createDimensionTypeAlias_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_odcs_client_model_DimensionTypeDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
		try {
			invWrapper = preInvoke(md, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError e) {
			// The id goes first and the DTO second, matching the declared parameters; swapping
			// them would misalign the handler with the descriptor.
			invWrapper = preInvoke(md, new EJBContextHandler(md, new Object[] { dimensionType, dimensionTypeDTO, options, security }));
		}
		DimensionTypeManager_ihz57u_Intf bean = (DimensionTypeManager_ihz57u_Intf) invWrapper.getBean();

		int oldState = bean.__WL_getMethodState();
		try {
			bean.__WL_setMethodState(128);
			func__val__ = bean.createDimensionTypeAlias(dimensionType, dimensionTypeDTO, options, security);
		} catch( Throwable t2 ) {
			t = t2;
		}
		finally {
			bean.__WL_setMethodState(oldState);
		}

		try {
			super.postInvoke(invWrapper, t);
		} catch (Exception e1) {
			if (e1 instanceof RemoteException)
				throw (RemoteException) e1;
			throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionTypeManagerBean.createDimensionTypeAlias():"+EOL+StackTraceUtils.throwable2StackTrace(e1), e1);
		}
		return func__val__;
	}
			
			
	/**
	 * Nine parameters, including the two-dimensional property array and both int node-path arrays,
	 * are forwarded unchanged; nothing here checks that their lengths agree with each other.
	 */
	public void defineDimensionType(DimensionTypeDTO dimensionTypeDTO, DimensionDTO dimensionDTO, MemberDTO[] memberDTO, MemberPropertyValueDTO[][] memberPropertyValueDTO, HierarchyDTO hierarchyDTO, int[] nodeIdPathNode, int[] nodeIdPathNodeDeletion, CreateOptions options, SecurityDTO security)
		throws RemoteException {
		Throwable t = null;
			
		InvocationWrapper invWrapper = null;
		MethodDescriptor md = ((DimensionTypeManager_ihz57u_HomeImpl) getEJBHome()).md_eo_defineDimensionType_com_ralnoro_solutions_odcs_client_model_DimensionTypeDTOcom_sas_solutions_odcs_client_model_DimensionDTOAcom_sas_solutions_odcs_client_model_MemberDTOAAcom_sas_solutions_odcs_client_model_MemberPropertyValueDTOcom_sas_solutions_odcs_client_model_HierarchyDTOAiAicom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
		try {
			invWrapper = preInvoke(md, DummyContextHandler.THE_ONE);
		} catch (NeedRealContextHandlerError e) {
			// All nine arguments go into the handler array in declaration order, including the two
			// int arrays for node paths and deletions.
			invWrapper = preInvoke(md, new EJBContextHandler(md, new Object[] { dimensionTypeDTO, dimensionDTO, memberDTO, memberPropertyValueDTO, hierarchyDTO, nodeIdPathNode, nodeIdPathNodeDeletion, options, security }));
		}
		DimensionTypeManager_ihz57u_Intf bean = (DimensionTypeManager_ihz57u_Intf) invWrapper.getBean();

		int oldState = bean.__WL_getMethodState();
		try {
			bean.__WL_setMethodState(128);
			// Has no return value, so whatever the bean builds from these inputs is not passed
			// back through this method.
			bean.defineDimensionType(dimensionTypeDTO, dimensionDTO, memberDTO, memberPropertyValueDTO, hierarchyDTO, nodeIdPathNode, nodeIdPathNodeDeletion, options, security);
		} catch( Throwable t2 ) {
			t = t2;
		}
		finally {
			bean.__WL_setMethodState(oldState);
		}

		try {
			super.postInvoke(invWrapper, t);
		} catch (Exception e1) {
			if (e1 instanceof RemoteException)
				throw (RemoteException) e1;
			throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionTypeManagerBean.defineDimensionType():"+EOL+StackTraceUtils.throwable2StackTrace(e1), e1);
		}
	}
			
			
	/**
	 * Skips the preInvoke, method-state and postInvoke sequence used by the business methods and
	 * leaves removal to the superclass, which receives the home's remove descriptor;
	 * RemoveException and RemoteException come from there.
	 */
	public void remove()
		throws RemoveException, RemoteException
	{
		super.remove(((DimensionTypeManager_ihz57u_HomeImpl) getEJBHome()).md_eo_remove);
	}
}
