/*
 * Routes each remote hierarchy-lookup call (hierarchies, members, default member, localizations)
 * from a client to a stateless bean instance inside the WebLogic EJB container. Every business
 * method follows the same sequence. It takes its own MethodDescriptor from the home, then calls
 * preInvoke to get an InvocationWrapper that holds the bean. It runs the bean method with the
 * bean's method state set to 128 and puts the previous state back afterwards. It then calls
 * postInvoke with whatever the bean threw, or null. Exceptions from postInvoke reach the caller as
 * RemoteException, either as they are or wrapped in UnexpectedException, and the bean's result is
 * returned only when postInvoke completes normally.
 */
package com.ralnoro.solutions.odcs.ejb;

/**
 * The EOL used in the error messages is not declared in this class and comes from a supertype. The
 * class is final, so changes to this call protocol have to be made here and not in a subclass.
 */
final public class HierarchyFinder_vh0780_EOImpl extends weblogic.ejb20.internal.StatelessEJBObject
 implements com.ralnoro.solutions.odcs.client.services.ejb.HierarchyFinder, weblogic.utils.PlatformConstants  {

	// implementation of the bean's remote interface
	public boolean containsMembers(com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyId, com.ralnoro.solutions.odcs.client.model.MemberID[] memberIds, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.solutions.security.dto.SecurityDTO security)
		throws java.rmi.RemoteException
	{
		// Holds any failure from the bean call so it can be handed to postInvoke instead of being
		// thrown at once. It stays null on success.
		java.lang.Throwable wl_throwable = null;
		// Each operation reads its own MethodDescriptor field from the home object, chosen by
		// parameter list. getEJBHome() must return a HierarchyFinder_vh0780_HomeImpl, or this cast
		// throws ClassCastException before any container work begins.
		weblogic.ejb20.internal.MethodDescriptor md = ((HierarchyFinder_vh0780_HomeImpl) getEJBHome()).md_eo_containsMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
		weblogic.ejb20.internal.InvocationWrapper wl_inv = null;
		try {
			// The shared DummyContextHandler.THE_ONE is tried first, so no argument array is built
			// in the common case. Only when preInvoke throws NeedRealContextHandlerError is a
			// second preInvoke made with the real arguments, so preInvoke can run twice for one
			// call.
			wl_inv = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
		} catch (weblogic.ejb20.internal.NeedRealContextHandlerError need_real) {
			// the container needs a context handler carrying the call arguments
			wl_inv = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] {
				hierarchyId, memberIds, locator, security, }));
		}
		// The bean comes from the wrapper that preInvoke returned, so the delegate call always
		// goes to the instance the container supplied for this invocation.
		HierarchyFinder_vh0780_Intf wl_ejb = (HierarchyFinder_vh0780_Intf)wl_inv.getBean();
		// If the bean throws and postInvoke still returns normally, the caller receives this
		// default of false.
		boolean wl_return_value = false;
		// The bean's current method state is saved so the finally block can restore it whatever
		// the bean call does.
		int wl_prev_meth_state = wl_ejb.__WL_getMethodState();
		try {
			// The bean runs with method state 128. The finally block restores the saved value even
			// when the bean throws.
			wl_ejb.__WL_setMethodState(128);
			wl_return_value = wl_ejb.containsMembers(hierarchyId, memberIds, locator, security);
		} catch (java.lang.Throwable th) {
			// Catching Throwable, Errors included, means postInvoke is reached after every outcome
			// of the bean call.
			wl_throwable = th;
		} finally {
			wl_ejb.__WL_setMethodState(wl_prev_meth_state);
		}
		try {
			// postInvoke receives the captured Throwable or null. Any exception the caller sees
			// comes from here and not straight from the bean.
			super.postInvoke(wl_inv, wl_throwable);
		} catch (java.lang.Exception e) {
			// RemoteException and its subtypes are rethrown unchanged. Every other Exception is
			// wrapped below.
			if (e instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException)e;
			// The message names the bean method and appends the full stack trace of e after the
			// platform line separator, and e is also kept as the cause.
			throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean.containsMembers():"+EOL+
				weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
		}
		// Reached only when postInvoke returned without throwing.
		return wl_return_value;
	}

	// implementation of the bean's remote interface
	public com.ralnoro.solutions.odcs.client.model.HierarchyDTO[] findHierarchies(int number, java.lang.String[] values, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.solutions.security.dto.SecurityDTO security)
		throws java.rmi.RemoteException
	{
		java.lang.Throwable wl_throwable = null;
		// Descriptor for the (int, String[], Locator, SecurityDTO) overload. Each of the three
		// findHierarchies overloads reads a different field, so a signature change needs the
		// matching descriptor.
		weblogic.ejb20.internal.MethodDescriptor md = ((HierarchyFinder_vh0780_HomeImpl) getEJBHome()).md_eo_findHierarchies_iAScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
		weblogic.ejb20.internal.InvocationWrapper wl_inv = null;
		try {
			// Same two-step preInvoke as above. On the fallback path the int argument is boxed
			// into an Integer, because the context handler takes an Object array.
			wl_inv = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
		} catch (weblogic.ejb20.internal.NeedRealContextHandlerError need_real) {
			// the container needs a context handler carrying the call arguments
			wl_inv = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] {
				new java.lang.Integer(number), values, locator, security, }));
		}
		HierarchyFinder_vh0780_Intf wl_ejb = (HierarchyFinder_vh0780_Intf)wl_inv.getBean();
		// Stays null if the bean failed and postInvoke did not throw, so callers can receive null
		// on that path.
		com.ralnoro.solutions.odcs.client.model.HierarchyDTO[] wl_return_value = null;
		int wl_prev_meth_state = wl_ejb.__WL_getMethodState();
		try {
			wl_ejb.__WL_setMethodState(128);
			// Arguments go to the bean as received. Null or empty arrays are passed straight
			// through without checks here.
			wl_return_value = wl_ejb.findHierarchies(number, values, locator, security);
		} catch (java.lang.Throwable th) {
			wl_throwable = th;
		} finally {
			wl_ejb.__WL_setMethodState(wl_prev_meth_state);
		}
		try {
			super.postInvoke(wl_inv, wl_throwable);
		} catch (java.lang.Exception e) {
			if (e instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException)e;
			// This text names findHierarchies without parameter types, so it reads the same for
			// all three overloads, and only the stack trace tells them apart.
			throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean.findHierarchies():"+EOL+
				weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
		}
		return wl_return_value;
	}

	// implementation of the bean's remote interface
	public com.ralnoro.solutions.odcs.client.model.MemberID getDefaultMember(com.ralnoro.solutions.odcs.client.model.DimensionID dimensionId, com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyId, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.solutions.security.dto.SecurityDTO security)
		throws java.rmi.RemoteException
	{
		java.lang.Throwable wl_throwable = null;
		// Descriptor for getDefaultMember(DimensionID, HierarchyID, Locator, SecurityDTO). The
		// context handler in the fallback receives the four arguments in this same order.
		weblogic.ejb20.internal.MethodDescriptor md = ((HierarchyFinder_vh0780_HomeImpl) getEJBHome()).md_eo_getDefaultMember_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
		weblogic.ejb20.internal.InvocationWrapper wl_inv = null;
		try {
			wl_inv = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
		} catch (weblogic.ejb20.internal.NeedRealContextHandlerError need_real) {
			// the container needs a context handler carrying the call arguments
			wl_inv = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] {
				dimensionId, hierarchyId, locator, security, }));
		}
		HierarchyFinder_vh0780_Intf wl_ejb = (HierarchyFinder_vh0780_Intf)wl_inv.getBean();
		// Null unless the bean call succeeds, so a MemberID is returned only from a successful
		// delegate call.
		com.ralnoro.solutions.odcs.client.model.MemberID wl_return_value = null;
		int wl_prev_meth_state = wl_ejb.__WL_getMethodState();
		try {
			wl_ejb.__WL_setMethodState(128);
			// Both the dimension and the hierarchy identifiers are forwarded. Any validation of
			// how they relate is left to the bean.
			wl_return_value = wl_ejb.getDefaultMember(dimensionId, hierarchyId, locator, security);
		} catch (java.lang.Throwable th) {
			wl_throwable = th;
		} finally {
			// Runs on both the normal and the throwing path, so the bean never keeps state 128
			// once this method moves on to postInvoke.
			wl_ejb.__WL_setMethodState(wl_prev_meth_state);
		}
		try {
			super.postInvoke(wl_inv, wl_throwable);
		} catch (java.lang.Exception e) {
			if (e instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException)e;
			// Any non-remote exception from postInvoke surfaces to the client as
			// UnexpectedException carrying this message.
			throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean.getDefaultMember():"+EOL+
				weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
		}
		return wl_return_value;
	}

	// implementation of the bean's remote interface
	public com.ralnoro.solutions.odcs.client.model.HierarchyDTO[] getHierarchies(int number, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.solutions.security.dto.SecurityDTO security)
		throws java.rmi.RemoteException
	{
		java.lang.Throwable wl_throwable = null;
		// Descriptor for the (int, Locator, SecurityDTO) overload, separate from the DimensionID
		// overload and the Locator-only overload of getHierarchies.
		weblogic.ejb20.internal.MethodDescriptor md = ((HierarchyFinder_vh0780_HomeImpl) getEJBHome()).md_eo_getHierarchies_icom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
		weblogic.ejb20.internal.InvocationWrapper wl_inv = null;
		try {
			// If the container asks for a real context handler, the retry packs the boxed int
			// first, then locator and security.
			wl_inv = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
		} catch (weblogic.ejb20.internal.NeedRealContextHandlerError need_real) {
			// the container needs a context handler carrying the call arguments
			wl_inv = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] {
				new java.lang.Integer(number), locator, security, }));
		}
		HierarchyFinder_vh0780_Intf wl_ejb = (HierarchyFinder_vh0780_Intf)wl_inv.getBean();
		com.ralnoro.solutions.odcs.client.model.HierarchyDTO[] wl_return_value = null;
		int wl_prev_meth_state = wl_ejb.__WL_getMethodState();
		try {
			wl_ejb.__WL_setMethodState(128);
			// The count argument goes to the bean unchanged. Zero or negative values are not
			// rejected here.
			wl_return_value = wl_ejb.getHierarchies(number, locator, security);
		} catch (java.lang.Throwable th) {
			wl_throwable = th;
		} finally {
			wl_ejb.__WL_setMethodState(wl_prev_meth_state);
		}
		try {
			super.postInvoke(wl_inv, wl_throwable);
		} catch (java.lang.Exception e) {
			if (e instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException)e;
			// Like findHierarchies, this message is shared by all three getHierarchies overloads.
			throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean.getHierarchies():"+EOL+
				weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
		}
		return wl_return_value;
	}

	// implementation of the bean's remote interface
	public com.ralnoro.solutions.odcs.client.model.HierarchyDTO[] findHierarchies(com.ralnoro.solutions.odcs.client.model.HierarchyID[] hierarchyIds, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.solutions.security.dto.SecurityDTO security)
		throws java.rmi.RemoteException
	{
		java.lang.Throwable wl_throwable = null;
		// Descriptor for the HierarchyID[] overload of findHierarchies.
		weblogic.ejb20.internal.MethodDescriptor md = ((HierarchyFinder_vh0780_HomeImpl) getEJBHome()).md_eo_findHierarchies_Acom_sas_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
		weblogic.ejb20.internal.InvocationWrapper wl_inv = null;
		try {
			wl_inv = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
		} catch (weblogic.ejb20.internal.NeedRealContextHandlerError need_real) {
			// the container needs a context handler carrying the call arguments
			wl_inv = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] {
				hierarchyIds, locator, security, }));
		}
		HierarchyFinder_vh0780_Intf wl_ejb = (HierarchyFinder_vh0780_Intf)wl_inv.getBean();
		com.ralnoro.solutions.odcs.client.model.HierarchyDTO[] wl_return_value = null;
		int wl_prev_meth_state = wl_ejb.__WL_getMethodState();
		try {
			wl_ejb.__WL_setMethodState(128);
			// The identifier array is passed by reference to the bean. Any copying happens in the
			// container or the bean, not in this method.
			wl_return_value = wl_ejb.findHierarchies(hierarchyIds, locator, security);
		} catch (java.lang.Throwable th) {
			wl_throwable = th;
		} finally {
			wl_ejb.__WL_setMethodState(wl_prev_meth_state);
		}
		try {
			super.postInvoke(wl_inv, wl_throwable);
		} catch (java.lang.Exception e) {
			if (e instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException)e;
			throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean.findHierarchies():"+EOL+
				weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
		}
		return wl_return_value;
	}

	// implementation of the bean's remote interface
	public com.ralnoro.solutions.odcs.client.model.HierarchyDTO[] getHierarchies(com.ralnoro.solutions.odcs.client.model.DimensionID dimensionId, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.solutions.security.dto.SecurityDTO security)
		throws java.rmi.RemoteException
	{
		java.lang.Throwable wl_throwable = null;
		// Descriptor for getHierarchies(DimensionID, Locator, SecurityDTO).
		weblogic.ejb20.internal.MethodDescriptor md = ((HierarchyFinder_vh0780_HomeImpl) getEJBHome()).md_eo_getHierarchies_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
		weblogic.ejb20.internal.InvocationWrapper wl_inv = null;
		try {
			wl_inv = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
		} catch (weblogic.ejb20.internal.NeedRealContextHandlerError need_real) {
			// the container needs a context handler carrying the call arguments
			wl_inv = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] {
				dimensionId, locator, security, }));
		}
		HierarchyFinder_vh0780_Intf wl_ejb = (HierarchyFinder_vh0780_Intf)wl_inv.getBean();
		com.ralnoro.solutions.odcs.client.model.HierarchyDTO[] wl_return_value = null;
		int wl_prev_meth_state = wl_ejb.__WL_getMethodState();
		try {
			wl_ejb.__WL_setMethodState(128);
			// Returns whatever array the bean produces, including null or an empty array, without
			// checking it.
			wl_return_value = wl_ejb.getHierarchies(dimensionId, locator, security);
		} catch (java.lang.Throwable th) {
			wl_throwable = th;
		} finally {
			wl_ejb.__WL_setMethodState(wl_prev_meth_state);
		}
		try {
			super.postInvoke(wl_inv, wl_throwable);
		} catch (java.lang.Exception e) {
			if (e instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException)e;
			throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean.getHierarchies():"+EOL+
				weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
		}
		return wl_return_value;
	}

	// implementation of the bean's remote interface
	public com.ralnoro.solutions.odcs.client.model.HierarchyDTO[] findHierarchies(com.ralnoro.solutions.odcs.client.model.DimensionID dimensionId, java.lang.String[] values, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.solutions.security.dto.SecurityDTO security)
		throws java.rmi.RemoteException
	{
		java.lang.Throwable wl_throwable = null;
		// Descriptor for the DimensionID and String[] overload, the third findHierarchies variant.
		weblogic.ejb20.internal.MethodDescriptor md = ((HierarchyFinder_vh0780_HomeImpl) getEJBHome()).md_eo_findHierarchies_com_ralnoro_solutions_odcs_client_model_DimensionIDAScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
		weblogic.ejb20.internal.InvocationWrapper wl_inv = null;
		try {
			wl_inv = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
		} catch (weblogic.ejb20.internal.NeedRealContextHandlerError need_real) {
			// the container needs a context handler carrying the call arguments
			wl_inv = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] {
				dimensionId, values, locator, security, }));
		}
		HierarchyFinder_vh0780_Intf wl_ejb = (HierarchyFinder_vh0780_Intf)wl_inv.getBean();
		com.ralnoro.solutions.odcs.client.model.HierarchyDTO[] wl_return_value = null;
		int wl_prev_meth_state = wl_ejb.__WL_getMethodState();
		try {
			wl_ejb.__WL_setMethodState(128);
			// Dimension, values, locator and security are forwarded in the order the remote
			// interface declares them.
			wl_return_value = wl_ejb.findHierarchies(dimensionId, values, locator, security);
		} catch (java.lang.Throwable th) {
			wl_throwable = th;
		} finally {
			wl_ejb.__WL_setMethodState(wl_prev_meth_state);
		}
		try {
			super.postInvoke(wl_inv, wl_throwable);
		} catch (java.lang.Exception e) {
			if (e instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException)e;
			throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean.findHierarchies():"+EOL+
				weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
		}
		return wl_return_value;
	}

	// implementation of the bean's remote interface
	public com.ralnoro.solutions.odcs.client.model.ChildParentDTO[] getHierarchyMembers(com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyId, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.solutions.security.dto.SecurityDTO security)
		throws java.rmi.RemoteException
	{
		java.lang.Throwable wl_throwable = null;
		// Descriptor for getHierarchyMembers, the only operation here that returns ChildParentDTO
		// entries.
		weblogic.ejb20.internal.MethodDescriptor md = ((HierarchyFinder_vh0780_HomeImpl) getEJBHome()).md_eo_getHierarchyMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
		weblogic.ejb20.internal.InvocationWrapper wl_inv = null;
		try {
			wl_inv = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
		} catch (weblogic.ejb20.internal.NeedRealContextHandlerError need_real) {
			// the container needs a context handler carrying the call arguments
			wl_inv = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] {
				hierarchyId, locator, security, }));
		}
		HierarchyFinder_vh0780_Intf wl_ejb = (HierarchyFinder_vh0780_Intf)wl_inv.getBean();
		// Null until the bean returns. A failing bean call combined with a normally returning
		// postInvoke leaves it null.
		com.ralnoro.solutions.odcs.client.model.ChildParentDTO[] wl_return_value = null;
		int wl_prev_meth_state = wl_ejb.__WL_getMethodState();
		try {
			wl_ejb.__WL_setMethodState(128);
			// The result array is handed back to the caller exactly as the bean built it.
			wl_return_value = wl_ejb.getHierarchyMembers(hierarchyId, locator, security);
		} catch (java.lang.Throwable th) {
			wl_throwable = th;
		} finally {
			wl_ejb.__WL_setMethodState(wl_prev_meth_state);
		}
		try {
			super.postInvoke(wl_inv, wl_throwable);
		} catch (java.lang.Exception e) {
			if (e instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException)e;
			throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean.getHierarchyMembers():"+EOL+
				weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
		}
		return wl_return_value;
	}

	// implementation of the bean's remote interface
	public com.ralnoro.solutions.odcs.client.model.HierarchyDTO[] getHierarchies(com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.solutions.security.dto.SecurityDTO security)
		throws java.rmi.RemoteException
	{
		java.lang.Throwable wl_throwable = null;
		// Descriptor for the Locator-only overload of getHierarchies. On the fallback path its
		// context handler carries just two arguments.
		weblogic.ejb20.internal.MethodDescriptor md = ((HierarchyFinder_vh0780_HomeImpl) getEJBHome()).md_eo_getHierarchies_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
		weblogic.ejb20.internal.InvocationWrapper wl_inv = null;
		try {
			wl_inv = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
		} catch (weblogic.ejb20.internal.NeedRealContextHandlerError need_real) {
			// the container needs a context handler carrying the call arguments
			wl_inv = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] {
				locator, security, }));
		}
		HierarchyFinder_vh0780_Intf wl_ejb = (HierarchyFinder_vh0780_Intf)wl_inv.getBean();
		com.ralnoro.solutions.odcs.client.model.HierarchyDTO[] wl_return_value = null;
		int wl_prev_meth_state = wl_ejb.__WL_getMethodState();
		try {
			wl_ejb.__WL_setMethodState(128);
			// With no count and no dimension given, the bean alone decides which hierarchies are
			// returned.
			wl_return_value = wl_ejb.getHierarchies(locator, security);
		} catch (java.lang.Throwable th) {
			wl_throwable = th;
		} finally {
			wl_ejb.__WL_setMethodState(wl_prev_meth_state);
		}
		try {
			super.postInvoke(wl_inv, wl_throwable);
		} catch (java.lang.Exception e) {
			if (e instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException)e;
			throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean.getHierarchies():"+EOL+
				weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
		}
		return wl_return_value;
	}

	// implementation of the bean's remote interface
	public com.ralnoro.solutions.odcs.client.model.Localization[] getLocalizations(com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyId, com.ralnoro.solutions.odcs.client.model.LocaleID[] localeIds, com.ralnoro.solutions.security.dto.SecurityDTO security)
		throws java.rmi.RemoteException
	{
		java.lang.Throwable wl_throwable = null;
		// Descriptor for getLocalizations. This is the only operation here without a Locator
		// argument, so its context handler holds hierarchyId, localeIds and security.
		weblogic.ejb20.internal.MethodDescriptor md = ((HierarchyFinder_vh0780_HomeImpl) getEJBHome()).md_eo_getLocalizations_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_model_LocaleIDcom_sas_solutions_security_dto_SecurityDTO;
		weblogic.ejb20.internal.InvocationWrapper wl_inv = null;
		try {
			wl_inv = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
		} catch (weblogic.ejb20.internal.NeedRealContextHandlerError need_real) {
			// the container needs a context handler carrying the call arguments
			wl_inv = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] {
				hierarchyId, localeIds, security, }));
		}
		HierarchyFinder_vh0780_Intf wl_ejb = (HierarchyFinder_vh0780_Intf)wl_inv.getBean();
		com.ralnoro.solutions.odcs.client.model.Localization[] wl_return_value = null;
		int wl_prev_meth_state = wl_ejb.__WL_getMethodState();
		try {
			wl_ejb.__WL_setMethodState(128);
			// Locale identifiers are passed through untouched. An empty or null array is left to
			// the bean to handle.
			wl_return_value = wl_ejb.getLocalizations(hierarchyId, localeIds, security);
		} catch (java.lang.Throwable th) {
			wl_throwable = th;
		} finally {
			wl_ejb.__WL_setMethodState(wl_prev_meth_state);
		}
		try {
			super.postInvoke(wl_inv, wl_throwable);
		} catch (java.lang.Exception e) {
			if (e instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException)e;
			throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyFinderBean.getLocalizations():"+EOL+
				weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
		}
		return wl_return_value;
	}

	/**
	 * Removal skips the bean-delegation steps used above. The home's remove descriptor goes
	 * straight to the superclass, which declares both RemoveException and RemoteException.
	 */
	public void remove() throws javax.ejb.RemoveException, java.rmi.RemoteException {
		// Uses the same home cast as the business methods, so it fails the same way if the home is
		// of another type.
		super.remove(((HierarchyFinder_vh0780_HomeImpl) getEJBHome()).md_eo_remove);
	}
}
