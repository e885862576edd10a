/*
 * Gives callers in the same deployment local access to the rate finder bean. Each business method
 * runs one bean call inside the container's invocation bracket. Every method follows the same
 * path: it reads its own descriptor from the local home, calls preInvoke to get an invocation
 * wrapper and from it the bean, sets the bean's method state, calls the bean, restores the state,
 * then passes any Throwable to postInvoke. Results come back unchanged, and failures out of
 * postInvoke reach the caller as EJBException. The class is declared Serializable, but its
 * writeObject and readObject hooks refuse both directions.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.PRateFinderLocal;

import weblogic.ejb20.internal.StatelessEJBLocalObject;
import weblogic.utils.PlatformConstants;

/**
 * Local object for the PRateFinder bean. Each business call is passed on to
 * the bean between the container's preInvoke and postInvoke.
 */
public final class PRateFinder_r5dvjk_ELOImpl
  extends StatelessEJBLocalObject
  implements PRateFinderLocal, PlatformConstants, java.io.Serializable {

	/**
	 * Passes getPRates(PRateSetID, MemberID, SecurityDTO) on to the bean.
	 */
	public com.ralnoro.solutions.odcs.client.model.PRateDTO[] getPRates(
			com.ralnoro.solutions.odcs.client.model.PRateSetID prateSetId,
			com.ralnoro.solutions.odcs.client.model.MemberID membId,
			com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)  {
		// Holds whatever the bean call throws so it can go to postInvoke after the method state is
		// restored; it stays null when the bean returns normally.
		Throwable __throwable = null;

		// Each overload reads its own descriptor field from the local home, so this three-argument
		// getPRates is tracked apart from the two-argument one below; the cast throws
		// ClassCastException if the home is of any other type.
		final weblogic.ejb20.internal.MethodDescriptor __md = (

		(PRateFinder_r5dvjk_LocalHomeImpl) getEJBLocalHome()).md_eo_getPRates_com_ralnoro_solutions_odcs_client_model_PRateSetIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;
		weblogic.ejb20.internal.InvocationWrapper __ic;
		// The first attempt passes the shared dummy context handler, so no argument array is built
		// on this path.
		try {
			__ic = super
					.preInvoke(
							__md,
							weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
		} catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
			// When the container signals through NeedRealContextHandlerError that it needs the
			// call arguments, preInvoke is retried with a handler carrying the descriptor and the
			// arguments in declared order; a change to the parameter list must be mirrored in this
			// array.
			__ic = super
					.preInvoke(
							__md,
							new weblogic.ejb20.internal.EJBContextHandler(
									__md, new Object[] { prateSetId, membId,
											securityDTO }));
		}

		// The wrapper from preInvoke supplies the bean instance for this call. The cast to the
		// bean's interface gives access to both the business method and the method-state
		// accessors.
		PRateFinder_r5dvjk_Intf __bean = (PRateFinder_r5dvjk_Intf) __ic.getBean();
		com.ralnoro.solutions.odcs.client.model.PRateDTO[] __value = null;
		// The current state is saved before it is overwritten so the finally block can put back
		// exactly the value that was there.
		int __prevMethodState = __bean.__WL_getMethodState();
		try {
			// The value 128 is held only while the business call runs.
			__bean.__WL_setMethodState(128);

			__value = __bean.getPRates(prateSetId, membId, securityDTO);

		} catch (Throwable __t) {
			// Every Throwable, Errors included, is caught instead of propagating at once, so the
			// state restore and postInvoke still run after a failing bean call.
			__throwable = __t;
		} finally {
			// Restoring in finally puts the saved state back whether the bean returned or threw,
			// and before postInvoke sees the wrapper.
			__bean.__WL_setMethodState(__prevMethodState);
		}

		try {
			// Both the normal and the failing bean call reach this line, with the Throwable or
			// null passed alongside the wrapper.
			super.postInvoke(__ic, __throwable);
		} catch (java.lang.Exception __ex) {
			// An EJBException from postInvoke is rethrown as is, keeping its type and message.
			// Only Exceptions are caught, so an Error from postInvoke passes through unchanged.
			if (__ex instanceof javax.ejb.EJBException) {
				throw (javax.ejb.EJBException) __ex;
			}

			// Any other Exception, checked ones included, is wrapped in an EJBException. Its
			// message is the bean method name, then a line separator, then the cause's full stack
			// trace as text, and the cause is also chained.
			throw new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PRateFinderBean.getPRates():"
				+ PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex), __ex);
		}

		// Reached only when postInvoke returned without throwing. If the bean call itself threw
		// and postInvoke let that pass, this returns null, because __value was never assigned.
		return __value;
	}

	/**
	 * Passes findPRateGroups(PRateGroupID[], Locator, SecurityDTO) on to the bean.
	 */
	public com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] findPRateGroups(
			com.ralnoro.solutions.odcs.client.model.PRateGroupID[] prateGroupIds,
			com.ralnoro.solutions.odcs.client.model.Locator locator,
			com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)  {
		Throwable __throwable = null;

		// Descriptor for the overload taking an array of group IDs; the String[] and the
		// Locator-only overloads of findPRateGroups read different fields.
		final weblogic.ejb20.internal.MethodDescriptor __md = (

		(PRateFinder_r5dvjk_LocalHomeImpl) getEJBLocalHome()).md_eo_findPRateGroups_Acom_sas_solutions_odcs_client_model_PRateGroupIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
		weblogic.ejb20.internal.InvocationWrapper __ic;
		try {
			__ic = super
					.preInvoke(
							__md,
							weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
		} catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
			// The ID array goes into the handler's argument array as a single element, followed by
			// the locator and security object.
			__ic = super
					.preInvoke(
							__md,
							new weblogic.ejb20.internal.EJBContextHandler(
									__md, new Object[] { prateGroupIds,
											locator, securityDTO }));
		}

		PRateFinder_r5dvjk_Intf __bean = (PRateFinder_r5dvjk_Intf) __ic.getBean();
		com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] __value = null;
		int __prevMethodState = __bean.__WL_getMethodState();
		try {
			__bean.__WL_setMethodState(128);

			// The arguments reach the bean untouched. A null or empty ID array is passed through
			// as is, since no check on it appears here.
			__value = __bean.findPRateGroups(prateGroupIds, locator,
					securityDTO);

		} catch (Throwable __t) {
			__throwable = __t;
		} finally {
			__bean.__WL_setMethodState(__prevMethodState);
		}

		try {
			super.postInvoke(__ic, __throwable);
		} catch (java.lang.Exception __ex) {
			if (__ex instanceof javax.ejb.EJBException) {
				throw (javax.ejb.EJBException) __ex;
			}

			throw new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PRateFinderBean.findPRateGroups():"
				+ PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex), __ex);
		}

		// As with every method here, null is returned when postInvoke lets a bean failure pass.
		return __value;
	}

	/**
	 * Passes getPRates(PRateSetID, SecurityDTO) on to the bean.
	 */
	public com.ralnoro.solutions.odcs.client.model.PRateDTO[] getPRates(
			com.ralnoro.solutions.odcs.client.model.PRateSetID prateSetId,
			com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)  {
		Throwable __throwable = null;

		// This two-argument getPRates has a descriptor separate from the three-argument one, so
		// the container can tell the two overloads apart.
		final weblogic.ejb20.internal.MethodDescriptor __md = (

		(PRateFinder_r5dvjk_LocalHomeImpl) getEJBLocalHome()).md_eo_getPRates_com_ralnoro_solutions_odcs_client_model_PRateSetIDcom_sas_solutions_security_dto_SecurityDTO;
		weblogic.ejb20.internal.InvocationWrapper __ic;
		try {
			__ic = super
					.preInvoke(
							__md,
							weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
		} catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
			// The retry array has two elements, prateSetId then securityDTO, matching this
			// overload's parameters.
			__ic = super
					.preInvoke(
							__md,
							new weblogic.ejb20.internal.EJBContextHandler(
									__md, new Object[] { prateSetId,
											securityDTO }));
		}

		PRateFinder_r5dvjk_Intf __bean = (PRateFinder_r5dvjk_Intf) __ic.getBean();
		com.ralnoro.solutions.odcs.client.model.PRateDTO[] __value = null;
		int __prevMethodState = __bean.__WL_getMethodState();
		try {
			__bean.__WL_setMethodState(128);

			// Calls the bean's two-argument getPRates, not the three-argument form, so no member
			// ID reaches the bean.
			__value = __bean.getPRates(prateSetId, securityDTO);

		} catch (Throwable __t) {
			__throwable = __t;
		} finally {
			__bean.__WL_setMethodState(__prevMethodState);
		}

		try {
			super.postInvoke(__ic, __throwable);
		} catch (java.lang.Exception __ex) {
			if (__ex instanceof javax.ejb.EJBException) {
				throw (javax.ejb.EJBException) __ex;
			}

			throw new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PRateFinderBean.getPRates():"
				+ PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex), __ex);
		}

		return __value;
	}

	/**
	 * Passes findPRateSets(String[], Locator, SecurityDTO) on to the bean.
	 */
	public com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] findPRateSets(
			java.lang.String[] codes,
			com.ralnoro.solutions.odcs.client.model.Locator locator,
			com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)  {
		Throwable __throwable = null;

		// Descriptor for the overload keyed by String codes; the PRateSetID[] overload further
		// down uses its own field.
		final weblogic.ejb20.internal.MethodDescriptor __md = (

		(PRateFinder_r5dvjk_LocalHomeImpl) getEJBLocalHome()).md_eo_findPRateSets_AScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
		weblogic.ejb20.internal.InvocationWrapper __ic;
		try {
			__ic = super
					.preInvoke(
							__md,
							weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
		} catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
			// The codes array is stored as one element, so the handler sees three arguments, not
			// one per code.
			__ic = super
					.preInvoke(
							__md,
							new weblogic.ejb20.internal.EJBContextHandler(
									__md, new Object[] { codes, locator,
											securityDTO }));
		}

		PRateFinder_r5dvjk_Intf __bean = (PRateFinder_r5dvjk_Intf) __ic.getBean();
		com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] __value = null;
		int __prevMethodState = __bean.__WL_getMethodState();
		try {
			__bean.__WL_setMethodState(128);

			// The result array is returned as the bean produced it; no copy or null check is made
			// here.
			__value = __bean.findPRateSets(codes, locator, securityDTO);

		} catch (Throwable __t) {
			__throwable = __t;
		} finally {
			__bean.__WL_setMethodState(__prevMethodState);
		}

		try {
			super.postInvoke(__ic, __throwable);
		} catch (java.lang.Exception __ex) {
			if (__ex instanceof javax.ejb.EJBException) {
				throw (javax.ejb.EJBException) __ex;
			}

			throw new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PRateFinderBean.findPRateSets():"
				+ PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex), __ex);
		}

		return __value;
	}

	/**
	 * Passes getPRateGroupCodes(SecurityDTO) on to the bean.
	 */
	public java.lang.String[] getPRateGroupCodes(
			com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)  {
		Throwable __throwable = null;

		final weblogic.ejb20.internal.MethodDescriptor __md = (

		(PRateFinder_r5dvjk_LocalHomeImpl) getEJBLocalHome()).md_eo_getPRateGroupCodes_com_ralnoro_solutions_security_dto_SecurityDTO;
		weblogic.ejb20.internal.InvocationWrapper __ic;
		try {
			__ic = super
					.preInvoke(
							__md,
							weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
		} catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
			// The argument array has a single element, the security object.
			__ic = super
					.preInvoke(
							__md,
							new weblogic.ejb20.internal.EJBContextHandler(
									__md, new Object[] { securityDTO }));
		}

		PRateFinder_r5dvjk_Intf __bean = (PRateFinder_r5dvjk_Intf) __ic.getBean();
		// Stays null unless the bean returns a value.
		java.lang.String[] __value = null;
		int __prevMethodState = __bean.__WL_getMethodState();
		try {
			__bean.__WL_setMethodState(128);

			__value = __bean.getPRateGroupCodes(securityDTO);

		} catch (Throwable __t) {
			__throwable = __t;
		} finally {
			__bean.__WL_setMethodState(__prevMethodState);
		}

		try {
			// The Throwable from the bean, or null, goes to postInvoke here exactly as in the
			// other methods.
			super.postInvoke(__ic ,__throwable);
		} catch (java.lang.Exception __ex) {
			if (__ex instanceof javax.ejb.EJBException) {
				throw (javax.ejb.EJBException) __ex;
			}

			throw new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PRateFinderBean.getPRateGroupCodes():"
				+ PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex), __ex);
		}

		return __value;
	}

	/**
	 * Passes findPRateGroups(String[], Locator, SecurityDTO) on to the bean.
	 */
	public com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] findPRateGroups(
			java.lang.String[] prateGroupCodes,
			com.ralnoro.solutions.odcs.client.model.Locator locator,
			com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)  {
		Throwable __throwable = null;

		// Overload of findPRateGroups keyed by String codes. It shares its name with two others,
		// and Java picks among them at compile time by the static types of the arguments.
		final weblogic.ejb20.internal.MethodDescriptor __md = (

		(PRateFinder_r5dvjk_LocalHomeImpl) getEJBLocalHome()).md_eo_findPRateGroups_AScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
		weblogic.ejb20.internal.InvocationWrapper __ic;
		try {
			__ic = super
					.preInvoke(
							__md,
							weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
		} catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
			// Argument order in the handler mirrors the parameter list: codes array, locator,
			// security object.
			__ic = super
					.preInvoke(
							__md,
							new weblogic.ejb20.internal.EJBContextHandler(
									__md, new Object[] { prateGroupCodes,
											locator, securityDTO }));
		}

		PRateFinder_r5dvjk_Intf __bean = (PRateFinder_r5dvjk_Intf) __ic.getBean();
		com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] __value = null;
		int __prevMethodState = __bean.__WL_getMethodState();
		try {
			__bean.__WL_setMethodState(128);

			// Passes the codes straight to the bean's String[] overload of findPRateGroups.
			__value = __bean.findPRateGroups(prateGroupCodes, locator,
					securityDTO);

		} catch (Throwable __t) {
			__throwable = __t;
		} finally {
			__bean.__WL_setMethodState(__prevMethodState);
		}

		try {
			super.postInvoke(__ic, __throwable);
		} catch (java.lang.Exception __ex) {
			if (__ex instanceof javax.ejb.EJBException) {
				throw (javax.ejb.EJBException) __ex;
			}

			throw new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PRateFinderBean.findPRateGroups():"
				+ PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex), __ex);
		}

		return __value;
	}

	/**
	 * Passes findPRateSets(PRateSetID[], Locator, SecurityDTO) on to the bean.
	 */
	public com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] findPRateSets(
			com.ralnoro.solutions.odcs.client.model.PRateSetID[] prateSetID,
			com.ralnoro.solutions.odcs.client.model.Locator locator,
			com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)  {
		Throwable __throwable = null;

		final weblogic.ejb20.internal.MethodDescriptor __md = (

		(PRateFinder_r5dvjk_LocalHomeImpl) getEJBLocalHome()).md_eo_findPRateSets_Acom_sas_solutions_odcs_client_model_PRateSetIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
		weblogic.ejb20.internal.InvocationWrapper __ic;
		try {
			__ic = super
					.preInvoke(
							__md,
							weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
		} catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
			// The ID array is one element of the argument array, followed by locator and security
			// object.
			__ic = super
					.preInvoke(
							__md,
							new weblogic.ejb20.internal.EJBContextHandler(
									__md, new Object[] { prateSetID,
											locator, securityDTO }));
		}

		PRateFinder_r5dvjk_Intf __bean = (PRateFinder_r5dvjk_Intf) __ic.getBean();
		com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] __value = null;
		int __prevMethodState = __bean.__WL_getMethodState();
		try {
			__bean.__WL_setMethodState(128);

			// The bean's PRateSetID[] overload does the lookup; its result becomes the return
			// value only if postInvoke does not throw.
			__value = __bean.findPRateSets(prateSetID, locator, securityDTO);

		} catch (Throwable __t) {
			__throwable = __t;
		} finally {
			__bean.__WL_setMethodState(__prevMethodState);
		}

		try {
			super.postInvoke(__ic, __throwable);
		} catch (java.lang.Exception __ex) {
			if (__ex instanceof javax.ejb.EJBException) {
				throw (javax.ejb.EJBException) __ex;
			}

			throw new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PRateFinderBean.findPRateSets():"
				+ PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex), __ex);
		}

		return __value;
	}

	/**
	 * Passes getPRateSets(Locator, SecurityDTO) on to the bean.
	 */
	public com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] getPRateSets(
			com.ralnoro.solutions.odcs.client.model.Locator locator,
			com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)  {
		Throwable __throwable = null;

		// Descriptor for the getPRateSets call that takes no ID or code filter, only a locator and
		// the security object.
		final weblogic.ejb20.internal.MethodDescriptor __md = (

		(PRateFinder_r5dvjk_LocalHomeImpl) getEJBLocalHome()).md_eo_getPRateSets_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
		weblogic.ejb20.internal.InvocationWrapper __ic;
		try {
			__ic = super
					.preInvoke(
							__md,
							weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
		} catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
			// Two-element argument array: locator, then security object.
			__ic = super
					.preInvoke(
							__md,
							new weblogic.ejb20.internal.EJBContextHandler(
									__md, new Object[] { locator,
											securityDTO }));
		}

		PRateFinder_r5dvjk_Intf __bean = (PRateFinder_r5dvjk_Intf) __ic.getBean();
		com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] __value = null;
		int __prevMethodState = __bean.__WL_getMethodState();
		try {
			__bean.__WL_setMethodState(128);

			// Only the locator and security object reach the bean; no IDs or codes are passed.
			__value = __bean.getPRateSets(locator, securityDTO);

		} catch (Throwable __t) {
			__throwable = __t;
		} finally {
			__bean.__WL_setMethodState(__prevMethodState);
		}

		try {
			super.postInvoke(__ic, __throwable);
		} catch (java.lang.Exception __ex) {
			if (__ex instanceof javax.ejb.EJBException) {
				throw (javax.ejb.EJBException) __ex;
			}

			throw new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PRateFinderBean.getPRateSets():"
				+ PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex), __ex);
		}

		return __value;
	}

	/**
	 * Passes findPRateGroups(Locator, SecurityDTO) on to the bean.
	 */
	public com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] findPRateGroups(
			com.ralnoro.solutions.odcs.client.model.Locator locator,
			com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)  {
		Throwable __throwable = null;

		final weblogic.ejb20.internal.MethodDescriptor __md = (

		(PRateFinder_r5dvjk_LocalHomeImpl) getEJBLocalHome()).md_eo_findPRateGroups_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
		weblogic.ejb20.internal.InvocationWrapper __ic;
		try {
			__ic = super
					.preInvoke(
							__md,
							weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
		} catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
			// Same two-element layout as getPRateSets: locator, then security object.
			__ic = super
					.preInvoke(
							__md,
							new weblogic.ejb20.internal.EJBContextHandler(
									__md, new Object[] { locator,
											securityDTO }));
		}

		PRateFinder_r5dvjk_Intf __bean = (PRateFinder_r5dvjk_Intf) __ic.getBean();
		com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] __value = null;
		int __prevMethodState = __bean.__WL_getMethodState();
		try {
			__bean.__WL_setMethodState(128);

			// Calls the bean's two-argument findPRateGroups, so the bean gets no ID or code
			// filter.
			__value = __bean.findPRateGroups(locator, securityDTO);

		} catch (Throwable __t) {
			__throwable = __t;
		} finally {
			__bean.__WL_setMethodState(__prevMethodState);
		}

		try {
			super.postInvoke(__ic, __throwable);
		} catch (java.lang.Exception __ex) {
			if (__ex instanceof javax.ejb.EJBException) {
				throw (javax.ejb.EJBException) __ex;
			}

			throw new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PRateFinderBean.findPRateGroups():"
				+ PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex), __ex);
		}

		// A null result means either the bean returned null or it threw and postInvoke did not
		// rethrow.
		return __value;
	}

	/**
	 * Removes the bean through the home's remove descriptor.
	 */
	public void remove() throws javax.ejb.RemoveException {
		// Unlike the business methods, this has no preInvoke, method-state or postInvoke step. The
		// base class remove gets only the home's remove descriptor, and a RemoveException it
		// throws reaches the caller unchanged.
		super.remove(((PRateFinder_r5dvjk_LocalHomeImpl) this
				.getEJBLocalHome()).md_eo_remove);
	}

	/**
	 * Local references cannot be serialized.
	 */
	private void writeObject(java.io.ObjectOutputStream out)
			throws java.io.IOException {
		// EJBException is unchecked, so it escapes the IOException signature and aborts any
		// attempt to write this object to a stream.
		throw new javax.ejb.EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
	}

	/**
	 * Local references cannot be deserialized.
	 */
	private void readObject(java.io.ObjectInputStream in)
			throws java.io.IOException, java.lang.ClassNotFoundException {
		// Reading fails with the same unchecked exception and message, so no stream can produce a
		// copy of this reference.
		throw new javax.ejb.EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
	}
}
