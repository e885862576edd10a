/*
 * Forwards each MemberFinderLocal call from a co-located caller to a bean instance supplied by the
 * EJB container. Every business method runs the same sequence. It fetches its own MethodDescriptor
 * from the local home and calls preInvoke to get an InvocationWrapper holding the bean. It sets
 * the bean's method state to 128 around the delegated call and restores it afterwards. It then
 * hands any captured Throwable to postInvoke before returning the bean's result. The class
 * declares no fields, so each call's state lives only in locals. Serialization of the reference is
 * refused in both directions.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.services.ejb.MemberFinderLocal;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.sql.Timestamp;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBLocalObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * Serializable is paired with the writeObject and readObject hooks at the end of the class, which
 * throw, so any attempt to serialize this reference fails instead of copying it; PlatformConstants
 * supplies the EOL used in the wrapped exception messages.
 */
public final class MemberFinder_66hyy8_ELOImpl extends StatelessEJBLocalObject
implements MemberFinderLocal, PlatformConstants, Serializable
{
	/**
	 * 
	 * @param dimensionOrHierarchy the dimensionOrHierarchy
	 * @param propertyID the propertyID
	 * @param propertyValue the propertyValue
	 * @param window the window
	 * @param securityDTO the securityDTO
	 * @return MemberDTO[]
	 * @see MemberFinderLocal
	 */
	public MemberDTO[] getMembersWithProperty(HierarchyID dimensionOrHierarchy, PropertyID propertyID, Object propertyValue, Locator window, SecurityDTO securityDTO)
	{
		// Starts null and is assigned only if the bean call returns normally; it is what the
		// method returns once postInvoke has run.
		MemberDTO[] __WL_retVal = null;
		// Holds the bean's failure, if any, so it can be reported to postInvoke after the method
		// state is restored instead of escaping straight away.
		java.lang.Throwable __WL_ex = null;
		// Descriptor for this exact overload (HierarchyID, PropertyID, Object, Locator,
		// SecurityDTO); the four getMembersWithProperty overloads each read a different field of
		// the local home, so a copied method must also change this field name. The cast requires
		// getEJBLocalHome() to return a MemberFinder_66hyy8_LocalHomeImpl, otherwise a
		// ClassCastException is thrown.
		MethodDescriptor md = ((MemberFinder_66hyy8_LocalHomeImpl)getEJBLocalHome()).md_eo_getMembersWithProperty_com_ralnoro_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_PropertyIDOcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
		InvocationWrapper __WL_wrap = null;
		try
		{
			// The shared DummyContextHandler.THE_ONE is tried first, so the argument array below
			// is allocated only when the container demands a real context handler by throwing
			// NeedRealContextHandlerError.
			__WL_wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
		}
		catch(NeedRealContextHandlerError e)
		{
			// Retry with a handler carrying the descriptor and the five arguments in declaration
			// order; if the parameter list changes, this array must change with it to stay
			// aligned.
			__WL_wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{dimensionOrHierarchy, propertyID, propertyValue, window, securityDTO}));
		}
		// The wrapper returned by preInvoke supplies the bean instance for this call; the cast to
		// MemberFinder_66hyy8_Intf gives access to both the state accessors and the business
		// method.
		MemberFinder_66hyy8_Intf __WL_bean = (MemberFinder_66hyy8_Intf)__WL_wrap.getBean();
		// Saved before it is overwritten so the finally block can put back exactly the value
		// found, whatever the outcome of the call.
		int __WL_currentState = __WL_bean.__WL_getMethodState();
		try
		{
			// The state is 128 only for the duration of the business call; callers see the earlier
			// value again once this method returns.
			__WL_bean.__WL_setMethodState(128);
			// Arguments are passed unchanged; whatever the bean returns, including null or an
			// empty array, becomes this method's result.
			__WL_retVal = __WL_bean.getMembersWithProperty(dimensionOrHierarchy, propertyID, propertyValue, window, securityDTO);
		}
		catch(Throwable t)
		{
			// Catching Throwable rather than Exception means Errors from the bean are captured
			// too, so postInvoke still runs for them.
			__WL_ex = t;
		}
		finally
		{
			// Runs on success and failure alike, so this call never leaves the bean with its state
			// still at 128.
			__WL_bean.__WL_setMethodState(__WL_currentState);
		}
		try
		{
			// Receives the captured Throwable, or null on success, and runs after the state
			// restore. The bean's failure reaches the caller only through what postInvoke throws.
			// If postInvoke returns normally after a failure, __WL_retVal is still null and null
			// is returned.
			super.postInvoke(__WL_wrap, __WL_ex);
		}
		catch(Exception e2)
		{
			// Only Exception is caught here, so an Error thrown by postInvoke propagates
			// untouched; an EJBException, including any subclass, is rethrown as it is.
			if(e2 instanceof javax.ejb.EJBException)
			{
				throw ((javax.ejb.EJBException)e2);
			}
			else
			{
				// Any other exception is wrapped in an EJBException whose message names the bean
				// method and appends the full stack trace after the line separator, with the
				// original kept as the cause.
				throw new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberFinderBean.getMembersWithProperty():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e2), e2);
			}
		}
		// Reached only when postInvoke returned without throwing.
		return __WL_retVal;
	}

	/**
	 * 
	 * @param dimension the dimension
	 * @param id the id
	 * @param window the window
	 * @param securityDTO the securityDTO
	 * @return MemberDTO[]
	 * @see MemberFinderLocal
	 */
	public MemberDTO[] findMembers(DimensionID dimension, MemberID id[], Locator window, SecurityDTO securityDTO)
	{
		MemberDTO[] __WL_retVal = null;
		java.lang.Throwable __WL_ex = null;
		// Descriptor for findMembers keyed by DimensionID with a MemberID array; the Integer-keyed
		// findMembers further down reads its own, separate descriptor field.
		MethodDescriptor md = ((MemberFinder_66hyy8_LocalHomeImpl)getEJBLocalHome()).md_eo_findMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
		InvocationWrapper __WL_wrap = null;
		try
		{
			__WL_wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
		}
		catch(NeedRealContextHandlerError e)
		{
			// The whole id array becomes one element of the handler's argument array, the same
			// reference the bean receives below.
			__WL_wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{dimension, id, window, securityDTO}));
		}
		MemberFinder_66hyy8_Intf __WL_bean = (MemberFinder_66hyy8_Intf)__WL_wrap.getBean();
		int __WL_currentState = __WL_bean.__WL_getMethodState();
		try
		{
			__WL_bean.__WL_setMethodState(128);
			// Same protocol as the first method: state saved, set to 128, delegated, restored in
			// finally, then postInvoke.
			__WL_retVal = __WL_bean.findMembers(dimension, id, window, securityDTO);
		}
		catch(Throwable t)
		{
			__WL_ex = t;
		}
		finally
		{
			__WL_bean.__WL_setMethodState(__WL_currentState);
		}
		try
		{
			super.postInvoke(__WL_wrap, __WL_ex);
		}
		catch(Exception e2)
		{
			if(e2 instanceof javax.ejb.EJBException)
			{
				throw ((javax.ejb.EJBException)e2);
			}
			else
			{
				// The Integer-keyed findMembers builds an identical message, so the text alone
				// does not tell which overload failed.
				throw new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberFinderBean.findMembers():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e2), e2);
			}
		}
		return __WL_retVal;
	}

	/**
	 * 
	 * @param dimension the dimension
	 * @param propertyCode the propertyCode
	 * @param propertyValue the propertyValue
	 * @param window the window
	 * @param securityDTO the securityDTO
	 * @return MemberDTO[]
	 * @see MemberFinderLocal
	 */
	public MemberDTO[] getMembersWithProperty(DimensionID dimension, String propertyCode, Object propertyValue, Locator window, SecurityDTO securityDTO)
	{
		MemberDTO[] __WL_retVal = null;
		java.lang.Throwable __WL_ex = null;
		// Descriptor for the variant keyed by DimensionID with a String property code, distinct
		// from both PropertyID variants.
		MethodDescriptor md = ((MemberFinder_66hyy8_LocalHomeImpl)getEJBLocalHome()).md_eo_getMembersWithProperty_com_ralnoro_solutions_odcs_client_model_DimensionIDSOcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
		InvocationWrapper __WL_wrap = null;
		try
		{
			__WL_wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
		}
		catch(NeedRealContextHandlerError e)
		{
			// Five elements matching (dimension, propertyCode, propertyValue, window, securityDTO)
			// in that order.
			__WL_wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{dimension, propertyCode, propertyValue, window, securityDTO}));
		}
		MemberFinder_66hyy8_Intf __WL_bean = (MemberFinder_66hyy8_Intf)__WL_wrap.getBean();
		int __WL_currentState = __WL_bean.__WL_getMethodState();
		try
		{
			__WL_bean.__WL_setMethodState(128);
			// propertyValue is typed Object and this method neither inspects nor converts it; a
			// null value is forwarded as null.
			__WL_retVal = __WL_bean.getMembersWithProperty(dimension, propertyCode, propertyValue, window, securityDTO);
		}
		catch(Throwable t)
		{
			__WL_ex = t;
		}
		finally
		{
			__WL_bean.__WL_setMethodState(__WL_currentState);
		}
		try
		{
			super.postInvoke(__WL_wrap, __WL_ex);
		}
		catch(Exception e2)
		{
			if(e2 instanceof javax.ejb.EJBException)
			{
				throw ((javax.ejb.EJBException)e2);
			}
			else
			{
				// All four getMembersWithProperty overloads share this exact message text.
				throw new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberFinderBean.getMembersWithProperty():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e2), e2);
			}
		}
		return __WL_retVal;
	}

	/**
	 * 
	 * @param dimension the dimension
	 * @param memberCode the memberCode
	 * @param locale the locale
	 * @param securityDTO the securityDTO
	 * @return Localization[]
	 * @see MemberFinderLocal
	 */
	public Localization[] getLocalizations(DimensionID dimension, MemberID memberCode, LocaleID[] locale, SecurityDTO securityDTO)
	{
		// The result type is Localization[] rather than MemberDTO[]; it stays null if the bean
		// call fails and postInvoke does not throw.
		Localization[] __WL_retVal = null;
		java.lang.Throwable __WL_ex = null;
		MethodDescriptor md = ((MemberFinder_66hyy8_LocalHomeImpl)getEJBLocalHome()).md_eo_getLocalizations_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_MemberIDAcom_sas_solutions_odcs_client_model_LocaleIDcom_sas_solutions_security_dto_SecurityDTO;
		InvocationWrapper __WL_wrap = null;
		try
		{
			__WL_wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
		}
		catch(NeedRealContextHandlerError e)
		{
			// The LocaleID array travels as a single argument element, alongside a single
			// MemberID.
			__WL_wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{dimension, memberCode, locale, securityDTO}));
		}
		MemberFinder_66hyy8_Intf __WL_bean = (MemberFinder_66hyy8_Intf)__WL_wrap.getBean();
		int __WL_currentState = __WL_bean.__WL_getMethodState();
		try
		{
			__WL_bean.__WL_setMethodState(128);
			// The only method in this class that takes locales; result ordering and length are
			// whatever the bean produces, since this method only passes the reference on.
			__WL_retVal = __WL_bean.getLocalizations(dimension, memberCode, locale, securityDTO);
		}
		catch(Throwable t)
		{
			__WL_ex = t;
		}
		finally
		{
			__WL_bean.__WL_setMethodState(__WL_currentState);
		}
		try
		{
			super.postInvoke(__WL_wrap, __WL_ex);
		}
		catch(Exception e2)
		{
			if(e2 instanceof javax.ejb.EJBException)
			{
				throw ((javax.ejb.EJBException)e2);
			}
			else
			{
				throw new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberFinderBean.getLocalizations():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e2), e2);
			}
		}
		return __WL_retVal;
	}

	/**
	 * 
	 * @param dimension the dimension
	 * @param window the window
	 * @param securityDTO the securityDTO
	 * @return MemberDTO[]
	 * @see MemberFinderLocal
	 */
	public MemberDTO[] getMembers(DimensionID dimension, Locator window, SecurityDTO securityDTO)
	{
		MemberDTO[] __WL_retVal = null;
		java.lang.Throwable __WL_ex = null;
		// One of three getMembers overloads, keyed by DimensionID, HierarchyID or Integer; each
		// maps to its own descriptor on the local home.
		MethodDescriptor md = ((MemberFinder_66hyy8_LocalHomeImpl)getEJBLocalHome()).md_eo_getMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
		InvocationWrapper __WL_wrap = null;
		try
		{
			__WL_wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
		}
		catch(NeedRealContextHandlerError e)
		{
			// Three arguments only; no member or property filter is supplied, just the key, the
			// window and the security object.
			__WL_wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{dimension, window, securityDTO}));
		}
		MemberFinder_66hyy8_Intf __WL_bean = (MemberFinder_66hyy8_Intf)__WL_wrap.getBean();
		int __WL_currentState = __WL_bean.__WL_getMethodState();
		try
		{
			__WL_bean.__WL_setMethodState(128);
			// Overload resolution picks the bean's DimensionID-keyed getMembers from the static
			// type of dimension.
			__WL_retVal = __WL_bean.getMembers(dimension, window, securityDTO);
		}
		catch(Throwable t)
		{
			__WL_ex = t;
		}
		finally
		{
			__WL_bean.__WL_setMethodState(__WL_currentState);
		}
		try
		{
			super.postInvoke(__WL_wrap, __WL_ex);
		}
		catch(Exception e2)
		{
			if(e2 instanceof javax.ejb.EJBException)
			{
				throw ((javax.ejb.EJBException)e2);
			}
			else
			{
				// Shared by all three getMembers overloads.
				throw new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberFinderBean.getMembers():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e2), e2);
			}
		}
		return __WL_retVal;
	}

	/**
	 * 
	 * @param dimensionType the dimensionType
	 * @param members the members
	 * @param securityDTO the securityDTO
	 * @return String[]
	 * @see MemberFinderLocal
	 */
	public String[] findMemberCodes(DimensionTypeID dimensionType, MemberID[] members, SecurityDTO securityDTO)
	{
		// Returns codes as String[] rather than DTOs; null when the bean fails and postInvoke lets
		// the call return.
		String[] __WL_retVal = null;
		java.lang.Throwable __WL_ex = null;
		// Keyed by DimensionTypeID, not a DimensionID, and takes no Locator window.
		MethodDescriptor md = ((MemberFinder_66hyy8_LocalHomeImpl)getEJBLocalHome()).md_eo_findMemberCodes_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;
		InvocationWrapper __WL_wrap = null;
		try
		{
			__WL_wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
		}
		catch(NeedRealContextHandlerError e)
		{
			// Three elements: the type key, the MemberID array and the security object.
			__WL_wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{dimensionType, members, securityDTO}));
		}
		MemberFinder_66hyy8_Intf __WL_bean = (MemberFinder_66hyy8_Intf)__WL_wrap.getBean();
		int __WL_currentState = __WL_bean.__WL_getMethodState();
		try
		{
			__WL_bean.__WL_setMethodState(128);
			// The members array is forwarded as the same reference; this method does not check it
			// for null or emptiness.
			__WL_retVal = __WL_bean.findMemberCodes(dimensionType, members, securityDTO);
		}
		catch(Throwable t)
		{
			__WL_ex = t;
		}
		finally
		{
			__WL_bean.__WL_setMethodState(__WL_currentState);
		}
		try
		{
			super.postInvoke(__WL_wrap, __WL_ex);
		}
		catch(Exception e2)
		{
			if(e2 instanceof javax.ejb.EJBException)
			{
				throw ((javax.ejb.EJBException)e2);
			}
			else
			{
				throw new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberFinderBean.findMemberCodes():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e2), e2);
			}
		}
		return __WL_retVal;
	}

	/**
	 * 
	 * @param dimensionOrHierarchy the dimensionOrHierarchy
	 * @param memberCode the memberCode
	 * @param window the window
	 * @param securityDTO the securityDTO
	 * @return MemberDTO[]
	 * @see MemberFinderLocal
	 */
	public MemberDTO[] findMembersByCode(DimensionID dimensionOrHierarchy, String[] memberCode, Locator window, SecurityDTO securityDTO)
	{
		MemberDTO[] __WL_retVal = null;
		java.lang.Throwable __WL_ex = null;
		// Descriptor for findMembersByCode keyed by DimensionID; the Integer-keyed variant below
		// uses a different field.
		MethodDescriptor md = ((MemberFinder_66hyy8_LocalHomeImpl)getEJBLocalHome()).md_eo_findMembersByCode_com_ralnoro_solutions_odcs_client_model_DimensionIDAScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
		InvocationWrapper __WL_wrap = null;
		try
		{
			__WL_wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
		}
		catch(NeedRealContextHandlerError e)
		{
			// The memberCode array is a single element here even though it may hold many codes.
			__WL_wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{dimensionOrHierarchy, memberCode, window, securityDTO}));
		}
		MemberFinder_66hyy8_Intf __WL_bean = (MemberFinder_66hyy8_Intf)__WL_wrap.getBean();
		int __WL_currentState = __WL_bean.__WL_getMethodState();
		try
		{
			__WL_bean.__WL_setMethodState(128);
			// The bean's result array is returned as is after postInvoke.
			__WL_retVal = __WL_bean.findMembersByCode(dimensionOrHierarchy, memberCode, window, securityDTO);
		}
		catch(Throwable t)
		{
			__WL_ex = t;
		}
		finally
		{
			__WL_bean.__WL_setMethodState(__WL_currentState);
		}
		try
		{
			super.postInvoke(__WL_wrap, __WL_ex);
		}
		catch(Exception e2)
		{
			if(e2 instanceof javax.ejb.EJBException)
			{
				throw ((javax.ejb.EJBException)e2);
			}
			else
			{
				throw new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberFinderBean.findMembersByCode():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e2), e2);
			}
		}
		return __WL_retVal;
	}

	/**
	 * 
	 * @param dimension the dimension
	 * @param member members whose property values are retrieved
	 * @param window the window
	 * @param securityDTO the securityDTO
	 * @return MemberPropertyValueDTO[][]
	 * @see MemberFinderLocal
	 */
	public MemberPropertyValueDTO[][] getPropertyValues(DimensionID dimension, MemberID[] member, Locator window, SecurityDTO securityDTO)
	{
		// Two-dimensional result; the outer and inner array shapes come from the bean, and this
		// method only forwards the reference.
		MemberPropertyValueDTO[][] __WL_retVal = null;
		java.lang.Throwable __WL_ex = null;
		// Differs from the later getPropertyValues overload by the extra MemberID array, and so
		// reads a different descriptor field.
		MethodDescriptor md = ((MemberFinder_66hyy8_LocalHomeImpl)getEJBLocalHome()).md_eo_getPropertyValues_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
		InvocationWrapper __WL_wrap = null;
		try
		{
			__WL_wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
		}
		catch(NeedRealContextHandlerError e)
		{
			// Four elements: dimension, the member array, window and securityDTO.
			__WL_wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{dimension, member, window, securityDTO}));
		}
		MemberFinder_66hyy8_Intf __WL_bean = (MemberFinder_66hyy8_Intf)__WL_wrap.getBean();
		int __WL_currentState = __WL_bean.__WL_getMethodState();
		try
		{
			__WL_bean.__WL_setMethodState(128);
			// A failure here leaves the whole two-dimensional result null, not partially filled.
			__WL_retVal = __WL_bean.getPropertyValues(dimension, member, window, securityDTO);
		}
		catch(Throwable t)
		{
			__WL_ex = t;
		}
		finally
		{
			__WL_bean.__WL_setMethodState(__WL_currentState);
		}
		try
		{
			super.postInvoke(__WL_wrap, __WL_ex);
		}
		catch(Exception e2)
		{
			if(e2 instanceof javax.ejb.EJBException)
			{
				throw ((javax.ejb.EJBException)e2);
			}
			else
			{
				throw new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberFinderBean.getPropertyValues():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e2), e2);
			}
		}
		return __WL_retVal;
	}

	/**
	 * 
	 * @param dimensionOrHierarchy the dimensionOrHierarchy
	 * @param propertyCode the propertyCode
	 * @param propertyValue the propertyValue
	 * @param window the window
	 * @param securityDTO the securityDTO
	 * @return MemberDTO[]
	 * @see MemberFinderLocal
	 */
	public MemberDTO[] getMembersWithProperty(HierarchyID dimensionOrHierarchy, String propertyCode, Object propertyValue, Locator window, SecurityDTO securityDTO)
	{
		MemberDTO[] __WL_retVal = null;
		java.lang.Throwable __WL_ex = null;
		// Descriptor for the variant keyed by HierarchyID with a String property code.
		MethodDescriptor md = ((MemberFinder_66hyy8_LocalHomeImpl)getEJBLocalHome()).md_eo_getMembersWithProperty_com_ralnoro_solutions_odcs_client_model_HierarchyIDSOcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
		InvocationWrapper __WL_wrap = null;
		try
		{
			__WL_wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
		}
		catch(NeedRealContextHandlerError e)
		{
			// Same five-element layout as the DimensionID/String variant, differing only in the
			// first argument's type.
			__WL_wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{dimensionOrHierarchy, propertyCode, propertyValue, window, securityDTO}));
		}
		MemberFinder_66hyy8_Intf __WL_bean = (MemberFinder_66hyy8_Intf)__WL_wrap.getBean();
		int __WL_currentState = __WL_bean.__WL_getMethodState();
		try
		{
			__WL_bean.__WL_setMethodState(128);
			// Dispatch to the bean's HierarchyID overload is fixed by the static parameter types
			// of this method.
			__WL_retVal = __WL_bean.getMembersWithProperty(dimensionOrHierarchy, propertyCode, propertyValue, window, securityDTO);
		}
		catch(Throwable t)
		{
			__WL_ex = t;
		}
		finally
		{
			__WL_bean.__WL_setMethodState(__WL_currentState);
		}
		try
		{
			super.postInvoke(__WL_wrap, __WL_ex);
		}
		catch(Exception e2)
		{
			if(e2 instanceof javax.ejb.EJBException)
			{
				throw ((javax.ejb.EJBException)e2);
			}
			else
			{
				throw new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberFinderBean.getMembersWithProperty():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e2), e2);
			}
		}
		return __WL_retVal;
	}

	/**
	 * 
	 * @param dimensionType the dimensionType
	 * @param securityDTO the securityDTO
	 * @return String[]
	 * @see MemberFinderLocal
	 */
	public String[] getHistoricalMemberCodes(DimensionTypeID dimensionType, SecurityDTO securityDTO)
	{
		String[] __WL_retVal = null;
		java.lang.Throwable __WL_ex = null;
		// Keyed by DimensionTypeID alone; no window or member list is involved.
		MethodDescriptor md = ((MemberFinder_66hyy8_LocalHomeImpl)getEJBLocalHome()).md_eo_getHistoricalMemberCodes_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_security_dto_SecurityDTO;
		InvocationWrapper __WL_wrap = null;
		try
		{
			__WL_wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
		}
		catch(NeedRealContextHandlerError e)
		{
			// The smallest argument array in the class, with two elements.
			__WL_wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{dimensionType, securityDTO}));
		}
		MemberFinder_66hyy8_Intf __WL_bean = (MemberFinder_66hyy8_Intf)__WL_wrap.getBean();
		int __WL_currentState = __WL_bean.__WL_getMethodState();
		try
		{
			__WL_bean.__WL_setMethodState(128);
			// The bean decides which codes count as historical; this method only forwards and
			// returns them.
			__WL_retVal = __WL_bean.getHistoricalMemberCodes(dimensionType, securityDTO);
		}
		catch(Throwable t)
		{
			__WL_ex = t;
		}
		finally
		{
			__WL_bean.__WL_setMethodState(__WL_currentState);
		}
		try
		{
			super.postInvoke(__WL_wrap, __WL_ex);
		}
		catch(Exception e2)
		{
			if(e2 instanceof javax.ejb.EJBException)
			{
				throw ((javax.ejb.EJBException)e2);
			}
			else
			{
				throw new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberFinderBean.getHistoricalMemberCodes():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e2), e2);
			}
		}
		return __WL_retVal;
	}

	/**
	 * 
	 * @param dimensionOrHierarchy the dimensionOrHierarchy
	 * @param propertyID the propertyID
	 * @param propertyValue the propertyValue
	 * @param window the window
	 * @param securityDTO the securityDTO
	 * @return MemberDTO[]
	 * @see MemberFinderLocal
	 */
	public MemberDTO[] getMembersWithProperty(DimensionID dimensionOrHierarchy, PropertyID propertyID, Object propertyValue, Locator window, SecurityDTO securityDTO)
	{
		MemberDTO[] __WL_retVal = null;
		java.lang.Throwable __WL_ex = null;
		// Differs from the HierarchyID/PropertyID descriptor at the top of the class only by the
		// first parameter type.
		MethodDescriptor md = ((MemberFinder_66hyy8_LocalHomeImpl)getEJBLocalHome()).md_eo_getMembersWithProperty_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_PropertyIDOcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
		InvocationWrapper __WL_wrap = null;
		try
		{
			__WL_wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
		}
		catch(NeedRealContextHandlerError e)
		{
			// Although named dimensionOrHierarchy, the parameter is typed DimensionID, so callers
			// holding a HierarchyID reach the first method instead.
			__WL_wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{dimensionOrHierarchy, propertyID, propertyValue, window, securityDTO}));
		}
		MemberFinder_66hyy8_Intf __WL_bean = (MemberFinder_66hyy8_Intf)__WL_wrap.getBean();
		int __WL_currentState = __WL_bean.__WL_getMethodState();
		try
		{
			__WL_bean.__WL_setMethodState(128);
			// Delegates to the bean's DimensionID/PropertyID overload with the value passed
			// through unchanged.
			__WL_retVal = __WL_bean.getMembersWithProperty(dimensionOrHierarchy, propertyID, propertyValue, window, securityDTO);
		}
		catch(Throwable t)
		{
			__WL_ex = t;
		}
		finally
		{
			__WL_bean.__WL_setMethodState(__WL_currentState);
		}
		try
		{
			super.postInvoke(__WL_wrap, __WL_ex);
		}
		catch(Exception e2)
		{
			if(e2 instanceof javax.ejb.EJBException)
			{
				throw ((javax.ejb.EJBException)e2);
			}
			else
			{
				throw new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberFinderBean.getMembersWithProperty():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e2), e2);
			}
		}
		return __WL_retVal;
	}

	/**
	 * 
	 * @param entityTypeID entity type id
	 * @param timestamp as of where we want to find active members
	 * @param securityDTO security authority
	 * @return array of {@link String} containing member codes of active members
	 * @see MemberFinderLocal
	 */
	public String[] getActiveMemberCodes(DimensionTypeID entityTypeID, Timestamp timestamp, SecurityDTO securityDTO)
	{
		String[] __WL_retVal = null;
		java.lang.Throwable __WL_ex = null;
		// The descriptor's parameter list includes java.sql.Timestamp.
		MethodDescriptor md = ((MemberFinder_66hyy8_LocalHomeImpl)getEJBLocalHome()).md_eo_getActiveMemberCodes_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDjava_sql_Timestampcom_sas_solutions_security_dto_SecurityDTO;
		InvocationWrapper __WL_wrap = null;
		try
		{
			__WL_wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
		}
		catch(NeedRealContextHandlerError e)
		{
			// timestamp is placed in the array as given; this method supplies no default when it
			// is null.
			__WL_wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{entityTypeID, timestamp, securityDTO}));
		}
		MemberFinder_66hyy8_Intf __WL_bean = (MemberFinder_66hyy8_Intf)__WL_wrap.getBean();
		int __WL_currentState = __WL_bean.__WL_getMethodState();
		try
		{
			__WL_bean.__WL_setMethodState(128);
			// The bean receives the same Timestamp reference the caller passed in.
			__WL_retVal = __WL_bean.getActiveMemberCodes(entityTypeID, timestamp, securityDTO);
		}
		catch(Throwable t)
		{
			__WL_ex = t;
		}
		finally
		{
			__WL_bean.__WL_setMethodState(__WL_currentState);
		}
		try
		{
			super.postInvoke(__WL_wrap, __WL_ex);
		}
		catch(Exception e2)
		{
			if(e2 instanceof javax.ejb.EJBException)
			{
				throw ((javax.ejb.EJBException)e2);
			}
			else
			{
				throw new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberFinderBean.getActiveMemberCodes():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e2), e2);
			}
		}
		return __WL_retVal;
	}

	/**
	 * 
	 * @param hierarchy the hierarchy
	 * @param window the window
	 * @param securityDTO the securityDTO
	 * @return MemberDTO[]
	 * @see MemberFinderLocal
	 */
	public MemberDTO[] getMembers(HierarchyID hierarchy, Locator window, SecurityDTO securityDTO)
	{
		MemberDTO[] __WL_retVal = null;
		java.lang.Throwable __WL_ex = null;
		// Descriptor for the HierarchyID-keyed getMembers.
		MethodDescriptor md = ((MemberFinder_66hyy8_LocalHomeImpl)getEJBLocalHome()).md_eo_getMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
		InvocationWrapper __WL_wrap = null;
		try
		{
			__WL_wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
		}
		catch(NeedRealContextHandlerError e)
		{
			// Three elements, mirroring the DimensionID-keyed overload with hierarchy first.
			__WL_wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{hierarchy, window, securityDTO}));
		}
		MemberFinder_66hyy8_Intf __WL_bean = (MemberFinder_66hyy8_Intf)__WL_wrap.getBean();
		int __WL_currentState = __WL_bean.__WL_getMethodState();
		try
		{
			__WL_bean.__WL_setMethodState(128);
			// Any Throwable from the bean is held for postInvoke, exactly as in the other methods.
			__WL_retVal = __WL_bean.getMembers(hierarchy, window, securityDTO);
		}
		catch(Throwable t)
		{
			__WL_ex = t;
		}
		finally
		{
			__WL_bean.__WL_setMethodState(__WL_currentState);
		}
		try
		{
			super.postInvoke(__WL_wrap, __WL_ex);
		}
		catch(Exception e2)
		{
			if(e2 instanceof javax.ejb.EJBException)
			{
				throw ((javax.ejb.EJBException)e2);
			}
			else
			{
				throw new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberFinderBean.getMembers():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e2), e2);
			}
		}
		return __WL_retVal;
	}

	/**
	 * 
	 * @param hierarchyOrDimensionOID the hierarchyOrDimensionOID
	 * @param memberCodes the memberCodes
	 * @param window the window
	 * @param securityDTO the securityDTO
	 * @return MemberDTO[]
	 * @see MemberFinderLocal
	 */
	public MemberDTO[] findMembersByCode(Integer hierarchyOrDimensionOID, String[] memberCodes, Locator window, SecurityDTO securityDTO)
	{
		MemberDTO[] __WL_retVal = null;
		java.lang.Throwable __WL_ex = null;
		// Descriptor for findMembersByCode keyed by an Integer object identifier instead of a
		// DimensionID.
		MethodDescriptor md = ((MemberFinder_66hyy8_LocalHomeImpl)getEJBLocalHome()).md_eo_findMembersByCode_IAScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
		InvocationWrapper __WL_wrap = null;
		try
		{
			__WL_wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
		}
		catch(NeedRealContextHandlerError e)
		{
			// hierarchyOrDimensionOID is a boxed Integer, so null can be passed; it is forwarded
			// without a check or unboxing.
			__WL_wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{hierarchyOrDimensionOID, memberCodes, window, securityDTO}));
		}
		MemberFinder_66hyy8_Intf __WL_bean = (MemberFinder_66hyy8_Intf)__WL_wrap.getBean();
		int __WL_currentState = __WL_bean.__WL_getMethodState();
		try
		{
			__WL_bean.__WL_setMethodState(128);
			// The bean's Integer overload is chosen, not the DimensionID one, because of the
			// static type here.
			__WL_retVal = __WL_bean.findMembersByCode(hierarchyOrDimensionOID, memberCodes, window, securityDTO);
		}
		catch(Throwable t)
		{
			__WL_ex = t;
		}
		finally
		{
			__WL_bean.__WL_setMethodState(__WL_currentState);
		}
		try
		{
			super.postInvoke(__WL_wrap, __WL_ex);
		}
		catch(Exception e2)
		{
			if(e2 instanceof javax.ejb.EJBException)
			{
				throw ((javax.ejb.EJBException)e2);
			}
			else
			{
				throw new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberFinderBean.findMembersByCode():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e2), e2);
			}
		}
		return __WL_retVal;
	}

	/**
	 * 
	 * @param dimension the dimension
	 * @param window the window
	 * @param securityDTO the securityDTO
	 * @return MemberPropertyValueDTO[]
	 * @see MemberFinderLocal
	 */
	public MemberPropertyValueDTO[] getPropertyValues(DimensionID dimension, Locator window, SecurityDTO securityDTO)
	{
		MemberPropertyValueDTO[] __WL_retVal = null;
		java.lang.Throwable __WL_ex = null;
		// Descriptor for getPropertyValues taking no member array, so the result is
		// one-dimensional.
		MethodDescriptor md = ((MemberFinder_66hyy8_LocalHomeImpl)getEJBLocalHome()).md_eo_getPropertyValues_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
		InvocationWrapper __WL_wrap = null;
		try
		{
			__WL_wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
		}
		catch(NeedRealContextHandlerError e)
		{
			// Three elements: dimension, window and securityDTO.
			__WL_wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{dimension, window, securityDTO}));
		}
		MemberFinder_66hyy8_Intf __WL_bean = (MemberFinder_66hyy8_Intf)__WL_wrap.getBean();
		int __WL_currentState = __WL_bean.__WL_getMethodState();
		try
		{
			__WL_bean.__WL_setMethodState(128);
			// Returns MemberPropertyValueDTO[], unlike the two-dimensional array of the
			// member-keyed overload.
			__WL_retVal = __WL_bean.getPropertyValues(dimension, window, securityDTO);
		}
		catch(Throwable t)
		{
			__WL_ex = t;
		}
		finally
		{
			__WL_bean.__WL_setMethodState(__WL_currentState);
		}
		try
		{
			super.postInvoke(__WL_wrap, __WL_ex);
		}
		catch(Exception e2)
		{
			if(e2 instanceof javax.ejb.EJBException)
			{
				throw ((javax.ejb.EJBException)e2);
			}
			else
			{
				throw new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberFinderBean.getPropertyValues():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e2), e2);
			}
		}
		return __WL_retVal;
	}

	/**
	 * 
	 * @param hierarchyOrDimensionOID the hierarchyOrDimensionOID
	 * @param memberIds the memberIds
	 * @param window the window
	 * @param securityDTO the securityDTO
	 * @return MemberDTO[]
	 * @see MemberFinderLocal
	 */
	public MemberDTO[] findMembers(Integer hierarchyOrDimensionOID, MemberID[] memberIds, Locator window, SecurityDTO securityDTO)
	{
		MemberDTO[] __WL_retVal = null;
		java.lang.Throwable __WL_ex = null;
		// Descriptor for findMembers keyed by an Integer identifier with a MemberID array.
		MethodDescriptor md = ((MemberFinder_66hyy8_LocalHomeImpl)getEJBLocalHome()).md_eo_findMembers_IAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
		InvocationWrapper __WL_wrap = null;
		try
		{
			__WL_wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
		}
		catch(NeedRealContextHandlerError e)
		{
			// Both the boxed Integer and the array are forwarded by reference, unchecked.
			__WL_wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{hierarchyOrDimensionOID, memberIds, window, securityDTO}));
		}
		MemberFinder_66hyy8_Intf __WL_bean = (MemberFinder_66hyy8_Intf)__WL_wrap.getBean();
		int __WL_currentState = __WL_bean.__WL_getMethodState();
		try
		{
			__WL_bean.__WL_setMethodState(128);
			// On bean failure the captured Throwable goes to postInvoke and __WL_retVal stays
			// null.
			__WL_retVal = __WL_bean.findMembers(hierarchyOrDimensionOID, memberIds, window, securityDTO);
		}
		catch(Throwable t)
		{
			__WL_ex = t;
		}
		finally
		{
			__WL_bean.__WL_setMethodState(__WL_currentState);
		}
		try
		{
			super.postInvoke(__WL_wrap, __WL_ex);
		}
		catch(Exception e2)
		{
			if(e2 instanceof javax.ejb.EJBException)
			{
				throw ((javax.ejb.EJBException)e2);
			}
			else
			{
				throw new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberFinderBean.findMembers():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e2), e2);
			}
		}
		return __WL_retVal;
	}

	/**
	 * 
	 * @param memberIds the memberIds
	 * @param propertyCodes the propertyCodes
	 * @param window the window
	 * @param securityDTO the securityDTO
	 * @return MemberPropertyValueDTO[]
	 * @see MemberFinderLocal
	 */
	public MemberPropertyValueDTO[] findPropertyValues(MemberIdSet[] memberIds, String[] propertyCodes, Locator window, SecurityDTO securityDTO)
	{
		MemberPropertyValueDTO[] __WL_retVal = null;
		java.lang.Throwable __WL_ex = null;
		// The only business method whose first argument is not a dimension, hierarchy or type key;
		// it takes an array of MemberIdSet.
		MethodDescriptor md = ((MemberFinder_66hyy8_LocalHomeImpl)getEJBLocalHome()).md_eo_findPropertyValues_Acom_sas_solutions_odcs_client_model_MemberIdSetAScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
		InvocationWrapper __WL_wrap = null;
		try
		{
			__WL_wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
		}
		catch(NeedRealContextHandlerError e)
		{
			// Four elements: the MemberIdSet array, the property code array, window and
			// securityDTO.
			__WL_wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{memberIds, propertyCodes, window, securityDTO}));
		}
		MemberFinder_66hyy8_Intf __WL_bean = (MemberFinder_66hyy8_Intf)__WL_wrap.getBean();
		int __WL_currentState = __WL_bean.__WL_getMethodState();
		try
		{
			__WL_bean.__WL_setMethodState(128);
			// Returns a flat MemberPropertyValueDTO[] even though several member sets and property
			// codes may be supplied; its layout is set by the bean.
			__WL_retVal = __WL_bean.findPropertyValues(memberIds, propertyCodes, window, securityDTO);
		}
		catch(Throwable t)
		{
			__WL_ex = t;
		}
		finally
		{
			__WL_bean.__WL_setMethodState(__WL_currentState);
		}
		try
		{
			super.postInvoke(__WL_wrap, __WL_ex);
		}
		catch(Exception e2)
		{
			if(e2 instanceof javax.ejb.EJBException)
			{
				throw ((javax.ejb.EJBException)e2);
			}
			else
			{
				throw new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberFinderBean.findPropertyValues():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e2), e2);
			}
		}
		return __WL_retVal;
	}

	/**
	 * 
	 * @param hierarchyOrDimensionOID the hierarchyOrDimensionOID
	 * @param window the window
	 * @param securityDTO the securityDTO
	 * @return MemberDTO[]
	 * @see MemberFinderLocal
	 */
	public MemberDTO[] getMembers(Integer hierarchyOrDimensionOID, Locator window, SecurityDTO securityDTO)
	{
		MemberDTO[] __WL_retVal = null;
		java.lang.Throwable __WL_ex = null;
		// Descriptor for the Integer-keyed getMembers, the third overload of that name.
		MethodDescriptor md = ((MemberFinder_66hyy8_LocalHomeImpl)getEJBLocalHome()).md_eo_getMembers_Icom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
		InvocationWrapper __WL_wrap = null;
		try
		{
			__WL_wrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
		}
		catch(NeedRealContextHandlerError e)
		{
			// A null boxed Integer is accepted here and forwarded unchanged.
			__WL_wrap = super.preInvoke(md, new EJBContextHandler(md, new Object[]{hierarchyOrDimensionOID, window, securityDTO}));
		}
		MemberFinder_66hyy8_Intf __WL_bean = (MemberFinder_66hyy8_Intf)__WL_wrap.getBean();
		int __WL_currentState = __WL_bean.__WL_getMethodState();
		try
		{
			__WL_bean.__WL_setMethodState(128);
			// Same delegation and state restore as the other two getMembers overloads.
			__WL_retVal = __WL_bean.getMembers(hierarchyOrDimensionOID, window, securityDTO);
		}
		catch(Throwable t)
		{
			__WL_ex = t;
		}
		finally
		{
			__WL_bean.__WL_setMethodState(__WL_currentState);
		}
		try
		{
			super.postInvoke(__WL_wrap, __WL_ex);
		}
		catch(Exception e2)
		{
			if(e2 instanceof javax.ejb.EJBException)
			{
				throw ((javax.ejb.EJBException)e2);
			}
			else
			{
				throw new javax.ejb.EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberFinderBean.getMembers():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(e2), e2);
			}
		}
		return __WL_retVal;
	}

	/**
	 * 
	 * @throws javax.ejb.RemoveException
	 * @see javax.ejb.EJBLocalObject
	 */
	public void remove()
	throws javax.ejb.RemoveException
	{
		// Unlike the business methods, removal does not call preInvoke or postInvoke here; the
		// superclass remove receives the md_eo_remove descriptor from the local home, and any
		// RemoveException propagates to the caller.
		super.remove(((MemberFinder_66hyy8_LocalHomeImpl)getEJBLocalHome()).md_eo_remove);
	}

	/**
	 * Local references cannot be serialized; always throws an EJBException.
	 * @param out the out
	 */
	private void writeObject(ObjectOutputStream out)
	throws IOException
	{
		// Throws the unchecked EJBException rather than the declared IOException, so
		// ObjectOutputStream.writeObject callers see an EJBException and nothing is written.
		throw new javax.ejb.EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
	}

	/**
	 * Local references cannot be deserialized; always throws an EJBException.
	 * @param in the in
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		// Nothing is read from the stream before the EJBException is thrown, so a serialized form
		// of this class can never be restored.
		throw new javax.ejb.EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
	}
}
