/*
 * Exposes a dimension-management service to callers in the same application by forwarding each
 * business call to a stateless bean instance that the container supplies. Every business method
 * follows the same sequence. It takes its method descriptor from the local home and calls
 * preInvoke to get an invocation wrapper. It then takes the bean out of that wrapper, sets the
 * bean's method state for the duration of the call, and gives any throwable to postInvoke. The
 * method state is put back in a finally block, so a failing call leaves the bean with the value it
 * had before. Exceptions from postInvoke reach callers as EJBException, and both serialization
 * hooks refuse to run.
 */
package com.ralnoro.solutions.odcs.ejb;

/**
 * Each business method reaches the bean through the DimensionManager_xlnk0y_Intf view taken from
 * the wrapper. Each descriptor it passes is a field of the DimensionManager_xlnk0y_LocalHomeImpl
 * that getEJBLocalHome returns.
 */
public final class DimensionManager_xlnk0y_ELOImpl extends weblogic.ejb20.internal.StatelessEJBLocalObject implements com.ralnoro.solutions.odcs.client.services.ejb.DimensionManagerLocal, weblogic.utils.PlatformConstants, java.io.Serializable
{


   /**
    * Forwards all nine arguments to the bean's defineDimension and returns nothing. The two int
    * arrays and the two-dimensional property value array are handed over as the same references
    * the caller passed, so anything the bean writes into them is visible to the caller afterwards.
    */
   public void defineDimension(java.lang.Integer dimensionType, com.ralnoro.solutions.odcs.client.model.DimensionDTO dimension, com.ralnoro.solutions.odcs.client.model.MemberDTO[] members, com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[][] memberPropertyValues, com.ralnoro.solutions.odcs.client.model.HierarchyDTO hierarchy, int[] currentLevel, int[] memberKey, com.ralnoro.solutions.odcs.client.CreateOptions options, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)
	{
		// Holds whatever the bean call throws, so it can be given to postInvoke after the method
		// state has been restored. It stays null when the bean returns normally.
		java.lang.Throwable __WL_exception = null;

		// The descriptors are fields of the home implementation, so this cast must succeed. If
		// getEJBLocalHome returned another type, a ClassCastException would be thrown before any
		// container work begins.
		DimensionManager_xlnk0y_LocalHomeImpl __homeImpl = 
			(DimensionManager_xlnk0y_LocalHomeImpl) getEJBLocalHome();
		// Assigned only on the retry path, where both the descriptor argument and the
		// EJBContextHandler need it.
		weblogic.ejb20.internal.MethodDescriptor __md;
		// Set by whichever preInvoke call succeeds; it later supplies the bean and is passed back
		// to postInvoke.
		weblogic.ejb20.internal.InvocationWrapper __wrapper = null;
		// The first attempt uses the shared DummyContextHandler.THE_ONE, so no argument array is
		// built when the container does not ask for one.
		try {
			__wrapper = super.preInvoke(
				__homeImpl.md_eo_defineDimension_Icom_sas_solutions_odcs_client_model_DimensionDTOAcom_sas_solutions_odcs_client_model_MemberDTOAAcom_sas_solutions_odcs_client_model_MemberPropertyValueDTOcom_sas_solutions_odcs_client_model_HierarchyDTOAiAicom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO,
				weblogic.ejb20.internal.DummyContextHandler.THE_ONE			);
		} catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
			// When preInvoke throws NeedRealContextHandlerError, the call is retried with a real
			// context handler. Any other exception from the first preInvoke propagates before the
			// bean is touched.
			__md = __homeImpl.md_eo_defineDimension_Icom_sas_solutions_odcs_client_model_DimensionDTOAcom_sas_solutions_odcs_client_model_MemberDTOAAcom_sas_solutions_odcs_client_model_MemberPropertyValueDTOcom_sas_solutions_odcs_client_model_HierarchyDTOAiAicom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
			// The retry handler carries the descriptor and the nine arguments in parameter order,
			// from dimensionType through securityDTO.
			__wrapper = super.preInvoke(__md,
			    new weblogic.ejb20.internal.EJBContextHandler(__md,
					new Object[]{dimensionType,dimension,members,memberPropertyValues,hierarchy,currentLevel,memberKey,options,securityDTO}));

		}

		// The wrapper yields the bean instance chosen for this invocation. The cast lets the
		// business method be called directly on it.
		DimensionManager_xlnk0y_Intf __bean = (DimensionManager_xlnk0y_Intf) __wrapper.getBean();

		// BEGIN saving method state

		int __originalTigerState = __bean.__WL_getMethodState();
		// The current state is read before it is overwritten, so the finally block can write it
		// back. For example, a bean at 0 is set to 128 during the call and returns to 0
		// afterwards, even if the call throws.
		try {
			// The same value, 128, is set in every business method of this class.
			__bean.__WL_setMethodState(128);

			// END saving method state

			__bean.defineDimension(dimensionType,dimension,members,memberPropertyValues,hierarchy,currentLevel,memberKey,options,securityDTO);
		} catch (java.lang.Throwable t) {
			// Catching Throwable instead of Exception sends Errors and runtime exceptions from the
			// bean to postInvoke as well, instead of letting them skip it.
			__WL_exception = t;
		} finally {

			// BEGIN reset method state

			__bean.__WL_setMethodState(__originalTigerState);

			// END reset method state

		}
		// postInvoke runs exactly once per call, after the state reset, and receives null when the
		// bean succeeded.
		try {
			// The bean's throwable is not rethrown here; it is only handed to postInvoke. Only
			// Exception is caught below, so an Error thrown by postInvoke propagates unchanged.
			super.postInvoke(__wrapper, __WL_exception);
		} catch (java.lang.Exception e) {
			// An EJBException is rethrown as is. Any other exception is wrapped in a new
			// EJBException whose message names the bean method and appends the stack trace after
			// EOL, with the caught exception kept as the cause.
			if (e instanceof javax.ejb.EJBException)
				throw (javax.ejb.EJBException)e;
			else
				throw new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionManagerBean.defineDimension():" + EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
		}
	}
	/**
	 * Uses the same sequence as defineDimension, but keeps the bean's DimensionDTO and returns it
	 * once postInvoke has completed.
	 */
	public com.ralnoro.solutions.odcs.client.model.DimensionDTO createDimension(com.ralnoro.solutions.odcs.client.model.DimensionDTO dimension, com.ralnoro.solutions.odcs.client.model.MemberDTO[] members, com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[][] memberPropertyValues, com.ralnoro.solutions.odcs.client.CreateOptions options, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)
	{

		// BEGIN data member

		com.ralnoro.solutions.odcs.client.model.DimensionDTO returnValue = null;
		
		// END data member
		
		java.lang.Throwable __WL_exception = null;

		DimensionManager_xlnk0y_LocalHomeImpl __homeImpl = 
			(DimensionManager_xlnk0y_LocalHomeImpl) getEJBLocalHome();
		weblogic.ejb20.internal.MethodDescriptor __md;
		weblogic.ejb20.internal.InvocationWrapper __wrapper = null;
		try {
			__wrapper = super.preInvoke(
				__homeImpl.md_eo_createDimension_com_ralnoro_solutions_odcs_client_model_DimensionDTOAcom_sas_solutions_odcs_client_model_MemberDTOAAcom_sas_solutions_odcs_client_model_MemberPropertyValueDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO,
				weblogic.ejb20.internal.DummyContextHandler.THE_ONE			);
		} catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
			// Retry path for createDimension. The descriptor field is specific to this signature
			// of five parameters.
			__md = __homeImpl.md_eo_createDimension_com_ralnoro_solutions_odcs_client_model_DimensionDTOAcom_sas_solutions_odcs_client_model_MemberDTOAAcom_sas_solutions_odcs_client_model_MemberPropertyValueDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
			// The argument array is dimension, members, memberPropertyValues, options,
			// securityDTO, the same order as the bean call below.
			__wrapper = super.preInvoke(__md,
			    new weblogic.ejb20.internal.EJBContextHandler(__md,
					new Object[]{dimension,members,memberPropertyValues,options,securityDTO}));

		}

		// Obtained only after preInvoke has succeeded, so a failed preInvoke never reaches the
		// bean or its method state.
		DimensionManager_xlnk0y_Intf __bean = (DimensionManager_xlnk0y_Intf) __wrapper.getBean();

		// BEGIN saving method state

		int __originalTigerState = __bean.__WL_getMethodState();
		try {
			__bean.__WL_setMethodState(128);

			// END saving method state

			returnValue = __bean.createDimension(dimension,members,memberPropertyValues,options,securityDTO);
		} catch (java.lang.Throwable t) {
			// returnValue is still null here, because the assignment from the bean call never
			// completed.
			__WL_exception = t;
		} finally {

			// BEGIN reset method state

			__bean.__WL_setMethodState(__originalTigerState);

			// END reset method state

		}
		try {
			// Receives the wrapper from whichever preInvoke branch ran, together with the stored
			// throwable or null.
			super.postInvoke(__wrapper, __WL_exception);
		} catch (java.lang.Exception e) {
			if (e instanceof javax.ejb.EJBException)
				throw (javax.ejb.EJBException)e;
			else
				throw new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionManagerBean.createDimension():" + EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
		}

		// Reached only when postInvoke returned without throwing.
		return returnValue;
	}
	/**
	 * Forwards a copy request made of a source DimensionID, a DimensionDTO and CopyOptions, and
	 * returns the DimensionDTO the bean produces.
	 */
	public com.ralnoro.solutions.odcs.client.model.DimensionDTO copyDimension(com.ralnoro.solutions.odcs.client.model.DimensionID dimensionId, com.ralnoro.solutions.odcs.client.model.DimensionDTO dimension, com.ralnoro.solutions.odcs.client.CopyOptions options, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)
	{

		// BEGIN data member

		com.ralnoro.solutions.odcs.client.model.DimensionDTO returnValue = null;
		
		// END data member
		
		java.lang.Throwable __WL_exception = null;

		DimensionManager_xlnk0y_LocalHomeImpl __homeImpl = 
			(DimensionManager_xlnk0y_LocalHomeImpl) getEJBLocalHome();
		weblogic.ejb20.internal.MethodDescriptor __md;
		weblogic.ejb20.internal.InvocationWrapper __wrapper = null;
		try {
			__wrapper = super.preInvoke(
				__homeImpl.md_eo_copyDimension_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_DimensionDTOcom_sas_solutions_odcs_client_CopyOptionscom_sas_solutions_security_dto_SecurityDTO,
				weblogic.ejb20.internal.DummyContextHandler.THE_ONE			);
		} catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
			// Retry path for copyDimension; the descriptor is the one bound to this four-parameter
			// signature.
			__md = __homeImpl.md_eo_copyDimension_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_DimensionDTOcom_sas_solutions_odcs_client_CopyOptionscom_sas_solutions_security_dto_SecurityDTO;
			// The argument array order is dimensionId, dimension, options, securityDTO, matching
			// the bean call.
			__wrapper = super.preInvoke(__md,
			    new weblogic.ejb20.internal.EJBContextHandler(__md,
					new Object[]{dimensionId,dimension,options,securityDTO}));

		}

		DimensionManager_xlnk0y_Intf __bean = (DimensionManager_xlnk0y_Intf) __wrapper.getBean();

		// BEGIN saving method state

		int __originalTigerState = __bean.__WL_getMethodState();
		try {
			// Marks the bean for the call; the saved state is restored below whatever happens.
			__bean.__WL_setMethodState(128);

			// END saving method state

			returnValue = __bean.copyDimension(dimensionId,dimension,options,securityDTO);
		} catch (java.lang.Throwable t) {
			// The throwable is stored, not rethrown, so the finally block and postInvoke always
			// run.
			__WL_exception = t;
		} finally {

			// BEGIN reset method state

			__bean.__WL_setMethodState(__originalTigerState);

			// END reset method state

		}
		try {
			// A non-EJBException thrown here is wrapped with a message naming copyDimension.
			super.postInvoke(__wrapper, __WL_exception);
		} catch (java.lang.Exception e) {
			if (e instanceof javax.ejb.EJBException)
				throw (javax.ejb.EJBException)e;
			else
				throw new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionManagerBean.copyDimension():" + EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
		}

		// Null when the bean threw and postInvoke returned normally; otherwise the bean's
		// DimensionDTO.
		return returnValue;
	}
	/**
	 * Takes an ETLDimension with ETLOptions and returns the ETLDimension that the bean's
	 * etlDimension gives back.
	 */
	public com.ralnoro.solutions.odcs.client.etl.ETLDimension etlDimension(com.ralnoro.solutions.odcs.client.etl.ETLDimension customDimension, com.ralnoro.solutions.odcs.client.etl.ETLOptions options, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)
	{

		// BEGIN data member

		com.ralnoro.solutions.odcs.client.etl.ETLDimension returnValue = null;
		
		// END data member
		
		java.lang.Throwable __WL_exception = null;

		DimensionManager_xlnk0y_LocalHomeImpl __homeImpl = 
			(DimensionManager_xlnk0y_LocalHomeImpl) getEJBLocalHome();
		weblogic.ejb20.internal.MethodDescriptor __md;
		weblogic.ejb20.internal.InvocationWrapper __wrapper = null;
		try {
			__wrapper = super.preInvoke(
				__homeImpl.md_eo_etlDimension_com_ralnoro_solutions_odcs_client_etl_ETLDimensioncom_sas_solutions_odcs_client_etl_ETLOptionscom_sas_solutions_security_dto_SecurityDTO,
				weblogic.ejb20.internal.DummyContextHandler.THE_ONE			);
		} catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
			// Retry path for etlDimension, using its own descriptor.
			__md = __homeImpl.md_eo_etlDimension_com_ralnoro_solutions_odcs_client_etl_ETLDimensioncom_sas_solutions_odcs_client_etl_ETLOptionscom_sas_solutions_security_dto_SecurityDTO;
			// Only three arguments are captured, customDimension, options and securityDTO, in
			// parameter order.
			__wrapper = super.preInvoke(__md,
			    new weblogic.ejb20.internal.EJBContextHandler(__md,
					new Object[]{customDimension,options,securityDTO}));

		}

		DimensionManager_xlnk0y_Intf __bean = (DimensionManager_xlnk0y_Intf) __wrapper.getBean();

		// BEGIN saving method state

		int __originalTigerState = __bean.__WL_getMethodState();
		try {
			__bean.__WL_setMethodState(128);

			// END saving method state

			returnValue = __bean.etlDimension(customDimension,options,securityDTO);
		} catch (java.lang.Throwable t) {
			// Any failure from the bean leaves returnValue null and is routed to postInvoke.
			__WL_exception = t;
		} finally {

			// BEGIN reset method state

			__bean.__WL_setMethodState(__originalTigerState);

			// END reset method state

		}
		try {
			// postInvoke is called after the state reset in finally, so the bean is already back
			// in its prior state when the container sees the outcome.
			super.postInvoke(__wrapper, __WL_exception);
		} catch (java.lang.Exception e) {
			if (e instanceof javax.ejb.EJBException)
				throw (javax.ejb.EJBException)e;
			else
				throw new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionManagerBean.etlDimension():" + EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
		}

		return returnValue;
	}
	/**
	 * A void call keyed by a DimensionTypeID, not a DimensionID. It is separate from
	 * deleteDimension below and uses its own descriptor.
	 */
	public void delete(com.ralnoro.solutions.odcs.client.model.DimensionTypeID dimensionTypeID, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)
	{
		java.lang.Throwable __WL_exception = null;

		DimensionManager_xlnk0y_LocalHomeImpl __homeImpl = 
			(DimensionManager_xlnk0y_LocalHomeImpl) getEJBLocalHome();
		weblogic.ejb20.internal.MethodDescriptor __md;
		weblogic.ejb20.internal.InvocationWrapper __wrapper = null;
		try {
			__wrapper = super.preInvoke(
				__homeImpl.md_eo_delete_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO,
				weblogic.ejb20.internal.DummyContextHandler.THE_ONE			);
		} catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
			// Retry path for delete; the descriptor names the DimensionTypeID signature.
			__md = __homeImpl.md_eo_delete_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
			// The argument array order is dimensionTypeID, options, securityDTO.
			__wrapper = super.preInvoke(__md,
			    new weblogic.ejb20.internal.EJBContextHandler(__md,
					new Object[]{dimensionTypeID,options,securityDTO}));

		}

		DimensionManager_xlnk0y_Intf __bean = (DimensionManager_xlnk0y_Intf) __wrapper.getBean();

		// BEGIN saving method state

		int __originalTigerState = __bean.__WL_getMethodState();
		try {
			__bean.__WL_setMethodState(128);

			// END saving method state

			__bean.delete(dimensionTypeID,options,securityDTO);
		} catch (java.lang.Throwable t) {
			// Captured for postInvoke; delete has no value to return, so this throwable is the
			// only outcome postInvoke receives.
			__WL_exception = t;
		} finally {

			// BEGIN reset method state

			__bean.__WL_setMethodState(__originalTigerState);

			// END reset method state

		}
		try {
			// With no return value, a normal return from postInvoke ends the call.
			super.postInvoke(__wrapper, __WL_exception);
		} catch (java.lang.Exception e) {
			if (e instanceof javax.ejb.EJBException)
				throw (javax.ejb.EJBException)e;
			else
				throw new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionManagerBean.delete():" + EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
		}

	}
	/**
	 * Forwards a DimensionID with a DimensionDTO and CreateOptions to the bean's
	 * createDimensionAlias, and returns the resulting DimensionDTO.
	 */
	public com.ralnoro.solutions.odcs.client.model.DimensionDTO createDimensionAlias(com.ralnoro.solutions.odcs.client.model.DimensionID dimensionID, com.ralnoro.solutions.odcs.client.model.DimensionDTO dimension, com.ralnoro.solutions.odcs.client.CreateOptions options, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)
	{

		// BEGIN data member

		com.ralnoro.solutions.odcs.client.model.DimensionDTO returnValue = null;
		
		// END data member
		
		java.lang.Throwable __WL_exception = null;

		DimensionManager_xlnk0y_LocalHomeImpl __homeImpl = 
			(DimensionManager_xlnk0y_LocalHomeImpl) getEJBLocalHome();
		weblogic.ejb20.internal.MethodDescriptor __md;
		weblogic.ejb20.internal.InvocationWrapper __wrapper = null;
		try {
			__wrapper = super.preInvoke(
				__homeImpl.md_eo_createDimensionAlias_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_DimensionDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO,
				weblogic.ejb20.internal.DummyContextHandler.THE_ONE			);
		} catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
			// Retry path for createDimensionAlias, with the descriptor for its four-parameter
			// signature.
			__md = __homeImpl.md_eo_createDimensionAlias_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_DimensionDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
			// The argument array order is dimensionID, dimension, options, securityDTO.
			__wrapper = super.preInvoke(__md,
			    new weblogic.ejb20.internal.EJBContextHandler(__md,
					new Object[]{dimensionID,dimension,options,securityDTO}));

		}

		DimensionManager_xlnk0y_Intf __bean = (DimensionManager_xlnk0y_Intf) __wrapper.getBean();

		// BEGIN saving method state

		int __originalTigerState = __bean.__WL_getMethodState();
		try {
			__bean.__WL_setMethodState(128);

			// END saving method state

			returnValue = __bean.createDimensionAlias(dimensionID,dimension,options,securityDTO);
		} catch (java.lang.Throwable t) {
			// After a throw, returnValue stays null.
			__WL_exception = t;
		} finally {

			// BEGIN reset method state

			__bean.__WL_setMethodState(__originalTigerState);

			// END reset method state

		}
		try {
			super.postInvoke(__wrapper, __WL_exception);
		} catch (java.lang.Exception e) {
			if (e instanceof javax.ejb.EJBException)
				throw (javax.ejb.EJBException)e;
			else
				throw new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionManagerBean.createDimensionAlias():" + EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
		}

		// Returned only after postInvoke completes normally.
		return returnValue;
	}
	/**
	 * One of two updateDimension overloads. This one takes a DimensionID and a Localization array
	 * and returns nothing. Each overload passes a different descriptor field to preInvoke.
	 */
	public void updateDimension(com.ralnoro.solutions.odcs.client.model.DimensionID dimensionID, com.ralnoro.solutions.odcs.client.model.Localization[] localizations, com.ralnoro.solutions.odcs.client.UpdateOptions options, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)
	{
		java.lang.Throwable __WL_exception = null;

		DimensionManager_xlnk0y_LocalHomeImpl __homeImpl = 
			(DimensionManager_xlnk0y_LocalHomeImpl) getEJBLocalHome();
		weblogic.ejb20.internal.MethodDescriptor __md;
		weblogic.ejb20.internal.InvocationWrapper __wrapper = null;
		try {
			__wrapper = super.preInvoke(
				__homeImpl.md_eo_updateDimension_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_Localizationcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO,
				weblogic.ejb20.internal.DummyContextHandler.THE_ONE			);
		} catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
			// Retry path for the Localization overload of updateDimension.
			__md = __homeImpl.md_eo_updateDimension_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_Localizationcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
			// The argument array order is dimensionID, localizations, options, securityDTO.
			__wrapper = super.preInvoke(__md,
			    new weblogic.ejb20.internal.EJBContextHandler(__md,
					new Object[]{dimensionID,localizations,options,securityDTO}));

		}

		DimensionManager_xlnk0y_Intf __bean = (DimensionManager_xlnk0y_Intf) __wrapper.getBean();

		// BEGIN saving method state

		int __originalTigerState = __bean.__WL_getMethodState();
		try {
			__bean.__WL_setMethodState(128);

			// END saving method state

			__bean.updateDimension(dimensionID,localizations,options,securityDTO);
		} catch (java.lang.Throwable t) {
			// Stored for postInvoke; nothing is returned from this overload either way.
			__WL_exception = t;
		} finally {

			// BEGIN reset method state

			__bean.__WL_setMethodState(__originalTigerState);

			// END reset method state

		}
		try {
			super.postInvoke(__wrapper, __WL_exception);
		} catch (java.lang.Exception e) {
			// The wrapped message reads updateDimension() for both overloads, so the message text
			// alone does not show which overload failed.
			if (e instanceof javax.ejb.EJBException)
				throw (javax.ejb.EJBException)e;
			else
				throw new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionManagerBean.updateDimension():" + EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
		}
	}
	/**
	 * Overload that sends a whole DimensionDTO with UpdateOptions and returns the DimensionDTO
	 * given back by the bean.
	 */
	public com.ralnoro.solutions.odcs.client.model.DimensionDTO updateDimension(com.ralnoro.solutions.odcs.client.model.DimensionDTO dimension, com.ralnoro.solutions.odcs.client.UpdateOptions options, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)
	{

		// BEGIN data member

		com.ralnoro.solutions.odcs.client.model.DimensionDTO returnValue = null;
		
		// END data member
		
		java.lang.Throwable __WL_exception = null;

		DimensionManager_xlnk0y_LocalHomeImpl __homeImpl = 
			(DimensionManager_xlnk0y_LocalHomeImpl) getEJBLocalHome();
		weblogic.ejb20.internal.MethodDescriptor __md;
		weblogic.ejb20.internal.InvocationWrapper __wrapper = null;
		try {
			__wrapper = super.preInvoke(
				__homeImpl.md_eo_updateDimension_com_ralnoro_solutions_odcs_client_model_DimensionDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO,
				weblogic.ejb20.internal.DummyContextHandler.THE_ONE			);
		} catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
			// Retry path for the DimensionDTO overload, with its own descriptor field.
			__md = __homeImpl.md_eo_updateDimension_com_ralnoro_solutions_odcs_client_model_DimensionDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
			// The argument array order is dimension, options, securityDTO.
			__wrapper = super.preInvoke(__md,
			    new weblogic.ejb20.internal.EJBContextHandler(__md,
					new Object[]{dimension,options,securityDTO}));

		}

		DimensionManager_xlnk0y_Intf __bean = (DimensionManager_xlnk0y_Intf) __wrapper.getBean();

		// BEGIN saving method state

		int __originalTigerState = __bean.__WL_getMethodState();
		try {
			__bean.__WL_setMethodState(128);

			// END saving method state

			returnValue = __bean.updateDimension(dimension,options,securityDTO);
		} catch (java.lang.Throwable t) {
			// Leaves returnValue null, so a normal return from postInvoke would give the caller
			// null.
			__WL_exception = t;
		} finally {

			// BEGIN reset method state

			__bean.__WL_setMethodState(__originalTigerState);

			// END reset method state

		}
		try {
			super.postInvoke(__wrapper, __WL_exception);
		} catch (java.lang.Exception e) {
			if (e instanceof javax.ejb.EJBException)
				throw (javax.ejb.EJBException)e;
			else
				throw new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionManagerBean.updateDimension():" + EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
		}

		// Holds the bean's result only when the bean call completed.
		return returnValue;
	}
	/**
	 * Deletes by DimensionID and returns nothing; it uses a different descriptor from delete,
	 * which takes a DimensionTypeID.
	 */
	public void deleteDimension(com.ralnoro.solutions.odcs.client.model.DimensionID dimensionID, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)
	{
		java.lang.Throwable __WL_exception = null;

		DimensionManager_xlnk0y_LocalHomeImpl __homeImpl = 
			(DimensionManager_xlnk0y_LocalHomeImpl) getEJBLocalHome();
		weblogic.ejb20.internal.MethodDescriptor __md;
		weblogic.ejb20.internal.InvocationWrapper __wrapper = null;
		try {
			__wrapper = super.preInvoke(
				__homeImpl.md_eo_deleteDimension_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO,
				weblogic.ejb20.internal.DummyContextHandler.THE_ONE			);
		} catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {
			// Retry path for deleteDimension.
			__md = __homeImpl.md_eo_deleteDimension_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
			// The argument array order is dimensionID, options, securityDTO.
			__wrapper = super.preInvoke(__md,
			    new weblogic.ejb20.internal.EJBContextHandler(__md,
					new Object[]{dimensionID,options,securityDTO}));

		}

		DimensionManager_xlnk0y_Intf __bean = (DimensionManager_xlnk0y_Intf) __wrapper.getBean();

		// BEGIN saving method state

		int __originalTigerState = __bean.__WL_getMethodState();
		try {
			__bean.__WL_setMethodState(128);

			// END saving method state

			__bean.deleteDimension(dimensionID,options,securityDTO);
		} catch (java.lang.Throwable t) {
			// Stored so the method state is reset before postInvoke runs.
			__WL_exception = t;
		} finally {

			// BEGIN reset method state

			__bean.__WL_setMethodState(__originalTigerState);

			// END reset method state

		}
		try {
			// The last forwarding step; exceptions from it are handled the same way as in the
			// other business methods.
			super.postInvoke(__wrapper, __WL_exception);
		} catch (java.lang.Exception e) {
			if (e instanceof javax.ejb.EJBException)
				throw (javax.ejb.EJBException)e;
			else
				throw new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionManagerBean.deleteDimension():" + EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
		}
	}

	/**
	 * Removal does not run the preInvoke, state and postInvoke sequence shown in the business
	 * methods. It passes the home's md_eo_remove descriptor to the superclass remove, and any
	 * RemoveException from there reaches the caller.
	 */
	public void remove()
		throws javax.ejb.RemoveException
	{
	
		super.remove(
			( (DimensionManager_xlnk0y_LocalHomeImpl) getEJBLocalHome()).md_eo_remove);
	}

	/**
	 * Although the class implements Serializable, writing it to an ObjectOutputStream throws an
	 * unchecked EJBException every time. The declared IOException is never thrown here.
	 */
	private void writeObject(java.io.ObjectOutputStream os) throws java.io.IOException {
		throw new javax.ejb.EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
	}

	/**
	 * Reading an instance back is refused the same way, so no stream can rebuild a reference to
	 * this local object.
	 */
	private void readObject(java.io.ObjectInputStream os) throws java.io.IOException, java.lang.ClassNotFoundException {
		throw new javax.ejb.EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
	}
}
