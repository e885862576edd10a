/*
 * Serves the MemberFinder remote interface by passing each call to a bean instance that the EJB
 * container supplies, with the container's pre- and post-invocation steps around it. Every
 * business method runs the same sequence. It takes its MethodDescriptor from the home object
 * (getEJBHome() cast to MemberFinder_66hyy8_HomeImpl) and gets an InvocationWrapper from
 * preInvoke. It then gets the bean from that wrapper, sets the bean's method state to 128 for the
 * call and restores it afterwards. Last, it passes any caught throwable to postInvoke. The
 * descriptors on the home are the only state the methods share; preInvoke must run before getBean,
 * and postInvoke runs after every bean call, including failed ones.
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
import com.ralnoro.solutions.odcs.client.services.ejb.MemberFinder;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.sql.Timestamp;

import javax.ejb.RemoveException;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * Holds no fields of its own; each call gets its bean, wrapper and result as locals. Because of
 * this, concurrent calls on one object share nothing here beyond the home's descriptors.
 * PlatformConstants is implemented so that EOL can go into the UnexpectedException messages built
 * below.
 */
public final class MemberFinder_66hyy8_EOImpl extends StatelessEJBObject
    implements MemberFinder, PlatformConstants
{
    /**
     * Looks up members of a hierarchy whose property, named by PropertyID, equals value. The first
     * preInvoke passes the shared DummyContextHandler.THE_ONE, so no argument array is built. Only
     * if the container throws NeedRealContextHandlerError is a real EJBContextHandler created,
     * holding the arguments in declaration order: hierarchyId, propertyId, value, locator,
     * security. That second preInvoke is not guarded, so a failure there reaches the caller
     * directly. Any Throwable from the bean, Errors included, is captured rather than thrown, and
     * the method state is restored in finally before postInvoke sees the throwable.
     */
    public MemberDTO[] getMembersWithProperty(HierarchyID hierarchyId, PropertyID propertyId, Object value, 
            Locator locator, SecurityDTO security)
        throws RemoteException { Throwable $local_exception = null; MethodDescriptor md = ((MemberFinder_66hyy8_HomeImpl)getEJBHome()).md_eo_getMembersWithProperty_com_ralnoro_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_PropertyIDOcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO; InvocationWrapper ivw = null; try { ivw = super.preInvoke(md, DummyContextHandler.THE_ONE); } catch (NeedRealContextHandlerError nrche) { ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[]{ hierarchyId, propertyId, value, locator, security })); } MemberFinder_66hyy8_Intf beanI = (MemberFinder_66hyy8_Intf)ivw.getBean(); MemberDTO[] __result = null; int originalState = beanI.__WL_getMethodState(); try { beanI.__WL_setMethodState(128); __result = beanI.getMembersWithProperty(hierarchyId, propertyId, value, locator, security); } catch (Throwable $local_ee_t) { $local_exception = $local_ee_t; } finally { beanI.__WL_setMethodState(originalState); } try { super.postInvoke(ivw, $local_exception); return __result; } catch (Exception $local_exception_2) { if ($local_exception_2 instanceof RemoteException) throw ((RemoteException)$local_exception_2); else { throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberFinderBean.getMembersWithProperty():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace($local_exception_2), $local_exception_2); } } }

    /**
     * Looks up members by an array of MemberID within one DimensionID; the Integer-keyed overload
     * below uses a different descriptor. If the bean call throws, __result stays null, and the
     * caller then gets whatever postInvoke throws, or null if postInvoke throws nothing. If
     * postInvoke throws a RemoteException it is rethrown unchanged. Any other Exception, say an
     * IllegalStateException, becomes an UnexpectedException whose message is the bean method name,
     * EOL and the stack trace, with the original as its cause.
     */
    public MemberDTO[] findMembers(DimensionID dimensionId, MemberID[] memberIds, Locator locator, SecurityDTO security)
        throws RemoteException { Throwable $local_exception = null; MethodDescriptor md = ((MemberFinder_66hyy8_HomeImpl)getEJBHome()).md_eo_findMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO; InvocationWrapper ivw = null; try { ivw = super.preInvoke(md, DummyContextHandler.THE_ONE); } catch (NeedRealContextHandlerError nrche) { ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[]{ dimensionId, memberIds, locator, security })); } MemberFinder_66hyy8_Intf beanI = (MemberFinder_66hyy8_Intf)ivw.getBean(); MemberDTO[] __result = null; int originalState = beanI.__WL_getMethodState(); try { beanI.__WL_setMethodState(128); __result = beanI.findMembers(dimensionId, memberIds, locator, security); } catch (Throwable $local_ee_t) { $local_exception = $local_ee_t; } finally { beanI.__WL_setMethodState(originalState); } try { super.postInvoke(ivw, $local_exception); return __result; } catch (Exception $local_exception_2) { if ($local_exception_2 instanceof RemoteException) throw ((RemoteException)$local_exception_2); else { throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberFinderBean.findMembers():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace($local_exception_2), $local_exception_2); } } }

    /**
     * Same pattern for the DimensionID plus property-name overload. The context handler's array is
     * dimensionId, propertyName, value, locator, security. All four getMembersWithProperty
     * overloads build the same UnexpectedException message text, so only the attached cause and
     * stack trace show which overload failed. The catch around postInvoke covers Exception only,
     * so an Error thrown there passes through unwrapped.
     */
    public MemberDTO[] getMembersWithProperty(DimensionID dimensionId, String propertyName, Object value, Locator locator, SecurityDTO security)
        throws RemoteException { Throwable $local_exception = null; MethodDescriptor md = ((MemberFinder_66hyy8_HomeImpl)getEJBHome()).md_eo_getMembersWithProperty_com_ralnoro_solutions_odcs_client_model_DimensionIDSOcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO; InvocationWrapper ivw = null; try { ivw = super.preInvoke(md, DummyContextHandler.THE_ONE); } catch (NeedRealContextHandlerError nrche) { ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[]{ dimensionId, propertyName, value, locator, security })); } MemberFinder_66hyy8_Intf beanI = (MemberFinder_66hyy8_Intf)ivw.getBean(); MemberDTO[] __result = null; int originalState = beanI.__WL_getMethodState(); try { beanI.__WL_setMethodState(128); __result = beanI.getMembersWithProperty(dimensionId, propertyName, value, locator, security); } catch (Throwable $local_ee_t) { $local_exception = $local_ee_t; } finally { beanI.__WL_setMethodState(originalState); } try { super.postInvoke(ivw, $local_exception); return __result; } catch (Exception $local_exception_2) { if ($local_exception_2 instanceof RemoteException) throw ((RemoteException)$local_exception_2); else { throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberFinderBean.getMembersWithProperty():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace($local_exception_2), $local_exception_2); } } }

    /**
     * Returns Localization entries for one member, restricted to the given LocaleID array; unlike
     * most methods here it takes no Locator. The argument array for a real context handler is
     * dimensionId, memberId, localeIds, security. The saved originalState is read before the state
     * is set to 128 and is written back in finally, so the bean is left in its prior state whether
     * the call returns or throws.
     */
    public Localization[] getLocalizations(DimensionID dimensionId, MemberID memberId, LocaleID[] localeIds, SecurityDTO security)
        throws RemoteException { Throwable $local_exception = null; MethodDescriptor md = ((MemberFinder_66hyy8_HomeImpl)getEJBHome()).md_eo_getLocalizations_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_MemberIDAcom_sas_solutions_odcs_client_model_LocaleIDcom_sas_solutions_security_dto_SecurityDTO; InvocationWrapper ivw = null; try { ivw = super.preInvoke(md, DummyContextHandler.THE_ONE); } catch (NeedRealContextHandlerError nrche) { ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[]{ dimensionId, memberId, localeIds, security })); } MemberFinder_66hyy8_Intf beanI = (MemberFinder_66hyy8_Intf)ivw.getBean(); Localization[] __result = null; int originalState = beanI.__WL_getMethodState(); try { beanI.__WL_setMethodState(128); __result = beanI.getLocalizations(dimensionId, memberId, localeIds, security); } catch (Throwable $local_ee_t) { $local_exception = $local_ee_t; } finally { beanI.__WL_setMethodState(originalState); } try { super.postInvoke(ivw, $local_exception); return __result; } catch (Exception $local_exception_2) { if ($local_exception_2 instanceof RemoteException) throw ((RemoteException)$local_exception_2); else { throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberFinderBean.getLocalizations():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace($local_exception_2), $local_exception_2); } } }

    /**
     * Returns every member of a dimension as seen through the Locator. This is one of three
     * getMembers overloads; they are keyed by DimensionID, HierarchyID and Integer, and each takes
     * its own descriptor from the home. The result array from the bean is returned as the bean
     * gave it; nothing here copies, filters or sorts it.
     */
    public MemberDTO[] getMembers(DimensionID dimensionId, Locator locator, SecurityDTO security)
        throws RemoteException { Throwable $local_exception = null; MethodDescriptor md = ((MemberFinder_66hyy8_HomeImpl)getEJBHome()).md_eo_getMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO; InvocationWrapper ivw = null; try { ivw = super.preInvoke(md, DummyContextHandler.THE_ONE); } catch (NeedRealContextHandlerError nrche) { ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[]{ dimensionId, locator, security })); } MemberFinder_66hyy8_Intf beanI = (MemberFinder_66hyy8_Intf)ivw.getBean(); MemberDTO[] __result = null; int originalState = beanI.__WL_getMethodState(); try { beanI.__WL_setMethodState(128); __result = beanI.getMembers(dimensionId, locator, security); } catch (Throwable $local_ee_t) { $local_exception = $local_ee_t; } finally { beanI.__WL_setMethodState(originalState); } try { super.postInvoke(ivw, $local_exception); return __result; } catch (Exception $local_exception_2) { if ($local_exception_2 instanceof RemoteException) throw ((RemoteException)$local_exception_2); else { throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberFinderBean.getMembers():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace($local_exception_2), $local_exception_2); } } }

    /**
     * Maps MemberID values to member code strings for a DimensionTypeID rather than a DimensionID,
     * and takes no Locator. The real context handler receives dimensionTypeId, memberIds, security
     * in that order. The result is returned just as the bean produced it.
     */
    public String[] findMemberCodes(DimensionTypeID dimensionTypeId, MemberID[] memberIds, SecurityDTO security)
        throws RemoteException { Throwable $local_exception = null; MethodDescriptor md = ((MemberFinder_66hyy8_HomeImpl)getEJBHome()).md_eo_findMemberCodes_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO; InvocationWrapper ivw = null; try { ivw = super.preInvoke(md, DummyContextHandler.THE_ONE); } catch (NeedRealContextHandlerError nrche) { ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[]{ dimensionTypeId, memberIds, security })); } MemberFinder_66hyy8_Intf beanI = (MemberFinder_66hyy8_Intf)ivw.getBean(); String[] __result = null; int originalState = beanI.__WL_getMethodState(); try { beanI.__WL_setMethodState(128); __result = beanI.findMemberCodes(dimensionTypeId, memberIds, security); } catch (Throwable $local_ee_t) { $local_exception = $local_ee_t; } finally { beanI.__WL_setMethodState(originalState); } try { super.postInvoke(ivw, $local_exception); return __result; } catch (Exception $local_exception_2) { if ($local_exception_2 instanceof RemoteException) throw ((RemoteException)$local_exception_2); else { throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberFinderBean.findMemberCodes():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace($local_exception_2), $local_exception_2); } } }

    /**
     * Finds members in a dimension by code string; the companion overload takes an Integer key
     * instead of a DimensionID. A null result can mean the bean returned null. It can also mean
     * the bean threw and postInvoke completed without throwing, because __result is only assigned
     * when the bean call returns.
     */
    public MemberDTO[] findMembersByCode(DimensionID dimensionId, String[] codes, Locator locator, SecurityDTO security)
        throws RemoteException { Throwable $local_exception = null; MethodDescriptor md = ((MemberFinder_66hyy8_HomeImpl)getEJBHome()).md_eo_findMembersByCode_com_ralnoro_solutions_odcs_client_model_DimensionIDAScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO; InvocationWrapper ivw = null; try { ivw = super.preInvoke(md, DummyContextHandler.THE_ONE); } catch (NeedRealContextHandlerError nrche) { ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[]{ dimensionId, codes, locator, security })); } MemberFinder_66hyy8_Intf beanI = (MemberFinder_66hyy8_Intf)ivw.getBean(); MemberDTO[] __result = null; int originalState = beanI.__WL_getMethodState(); try { beanI.__WL_setMethodState(128); __result = beanI.findMembersByCode(dimensionId, codes, locator, security); } catch (Throwable $local_ee_t) { $local_exception = $local_ee_t; } finally { beanI.__WL_setMethodState(originalState); } try { super.postInvoke(ivw, $local_exception); return __result; } catch (Exception $local_exception_2) { if ($local_exception_2 instanceof RemoteException) throw ((RemoteException)$local_exception_2); else { throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberFinderBean.findMembersByCode():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace($local_exception_2), $local_exception_2); } } }

    /**
     * Returns property values for several members at once as a two-dimensional array. Unlike the
     * single-dimension getPropertyValues overload, which returns a flat array, this overload takes
     * a MemberID array, and its real context handler gets dimensionId, memberIds, locator,
     * security. The outer array is passed to the caller as the bean returned it.
     */
    public MemberPropertyValueDTO[][] getPropertyValues(DimensionID dimensionId, MemberID[] memberIds, Locator locator, SecurityDTO security)
        throws RemoteException { Throwable $local_exception = null; MethodDescriptor md = ((MemberFinder_66hyy8_HomeImpl)getEJBHome()).md_eo_getPropertyValues_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO; InvocationWrapper ivw = null; try { ivw = super.preInvoke(md, DummyContextHandler.THE_ONE); } catch (NeedRealContextHandlerError nrche) { ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[]{ dimensionId, memberIds, locator, security })); } MemberFinder_66hyy8_Intf beanI = (MemberFinder_66hyy8_Intf)ivw.getBean(); MemberPropertyValueDTO[][] __result = null; int originalState = beanI.__WL_getMethodState(); try { beanI.__WL_setMethodState(128); __result = beanI.getPropertyValues(dimensionId, memberIds, locator, security); } catch (Throwable $local_ee_t) { $local_exception = $local_ee_t; } finally { beanI.__WL_setMethodState(originalState); } try { super.postInvoke(ivw, $local_exception); return __result; } catch (Exception $local_exception_2) { if ($local_exception_2 instanceof RemoteException) throw ((RemoteException)$local_exception_2); else { throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberFinderBean.getPropertyValues():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace($local_exception_2), $local_exception_2); } } }

    /**
     * HierarchyID plus property-name variant of getMembersWithProperty. It differs from the
     * PropertyID variant only in the descriptor taken from the home and in passing a String, so
     * the container can tell the two apart through the MethodDescriptor even though the bean
     * method names match.
     */
    public MemberDTO[] getMembersWithProperty(HierarchyID hierarchyId, String propertyName, Object value, Locator locator, SecurityDTO security)
        throws RemoteException { Throwable $local_exception = null; MethodDescriptor md = ((MemberFinder_66hyy8_HomeImpl)getEJBHome()).md_eo_getMembersWithProperty_com_ralnoro_solutions_odcs_client_model_HierarchyIDSOcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO; InvocationWrapper ivw = null; try { ivw = super.preInvoke(md, DummyContextHandler.THE_ONE); } catch (NeedRealContextHandlerError nrche) { ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[]{ hierarchyId, propertyName, value, locator, security })); } MemberFinder_66hyy8_Intf beanI = (MemberFinder_66hyy8_Intf)ivw.getBean(); MemberDTO[] __result = null; int originalState = beanI.__WL_getMethodState(); try { beanI.__WL_setMethodState(128); __result = beanI.getMembersWithProperty(hierarchyId, propertyName, value, locator, security); } catch (Throwable $local_ee_t) { $local_exception = $local_ee_t; } finally { beanI.__WL_setMethodState(originalState); } try { super.postInvoke(ivw, $local_exception); return __result; } catch (Exception $local_exception_2) { if ($local_exception_2 instanceof RemoteException) throw ((RemoteException)$local_exception_2); else { throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberFinderBean.getMembersWithProperty():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace($local_exception_2), $local_exception_2); } } }

    /**
     * Returns historical member codes for a dimension type; only dimensionTypeId and security go
     * into the context handler's array. As in every method here, exceptions that postInvoke raises
     * and that are not RemoteException are wrapped in UnexpectedException, because the interface
     * method declares only RemoteException.
     */
    public String[] getHistoricalMemberCodes(DimensionTypeID dimensionTypeId, SecurityDTO security)
        throws RemoteException { Throwable $local_exception = null; MethodDescriptor md = ((MemberFinder_66hyy8_HomeImpl)getEJBHome()).md_eo_getHistoricalMemberCodes_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_security_dto_SecurityDTO; InvocationWrapper ivw = null; try { ivw = super.preInvoke(md, DummyContextHandler.THE_ONE); } catch (NeedRealContextHandlerError nrche) { ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[]{ dimensionTypeId, security })); } MemberFinder_66hyy8_Intf beanI = (MemberFinder_66hyy8_Intf)ivw.getBean(); String[] __result = null; int originalState = beanI.__WL_getMethodState(); try { beanI.__WL_setMethodState(128); __result = beanI.getHistoricalMemberCodes(dimensionTypeId, security); } catch (Throwable $local_ee_t) { $local_exception = $local_ee_t; } finally { beanI.__WL_setMethodState(originalState); } try { super.postInvoke(ivw, $local_exception); return __result; } catch (Exception $local_exception_2) { if ($local_exception_2 instanceof RemoteException) throw ((RemoteException)$local_exception_2); else { throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberFinderBean.getHistoricalMemberCodes():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace($local_exception_2), $local_exception_2); } } }

    /**
     * DimensionID plus PropertyID variant of getMembersWithProperty. Taken together, the four
     * overloads cover each pairing of scope (DimensionID or HierarchyID) with property reference
     * (PropertyID or String name). The value argument is typed Object and is passed to the bean
     * without any check or conversion here.
     */
    public MemberDTO[] getMembersWithProperty(DimensionID dimensionId, PropertyID propertyId, Object value, Locator locator, SecurityDTO security)
        throws RemoteException { Throwable $local_exception = null; MethodDescriptor md = ((MemberFinder_66hyy8_HomeImpl)getEJBHome()).md_eo_getMembersWithProperty_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_PropertyIDOcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO; InvocationWrapper ivw = null; try { ivw = super.preInvoke(md, DummyContextHandler.THE_ONE); } catch (NeedRealContextHandlerError nrche) { ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[]{ dimensionId, propertyId, value, locator, security })); } MemberFinder_66hyy8_Intf beanI = (MemberFinder_66hyy8_Intf)ivw.getBean(); MemberDTO[] __result = null; int originalState = beanI.__WL_getMethodState(); try { beanI.__WL_setMethodState(128); __result = beanI.getMembersWithProperty(dimensionId, propertyId, value, locator, security); } catch (Throwable $local_ee_t) { $local_exception = $local_ee_t; } finally { beanI.__WL_setMethodState(originalState); } try { super.postInvoke(ivw, $local_exception); return __result; } catch (Exception $local_exception_2) { if ($local_exception_2 instanceof RemoteException) throw ((RemoteException)$local_exception_2); else { throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberFinderBean.getMembersWithProperty():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace($local_exception_2), $local_exception_2); } } }

    /**
     * Returns member codes active at the given Timestamp for a dimension type. The context handler
     * array is dimensionTypeId, timestamp, security. A null timestamp is passed on as it is; any
     * handling of it happens in the bean.
     */
    public String[] getActiveMemberCodes(DimensionTypeID dimensionTypeId, Timestamp timestamp, SecurityDTO security)
        throws RemoteException { Throwable $local_exception = null; MethodDescriptor md = ((MemberFinder_66hyy8_HomeImpl)getEJBHome()).md_eo_getActiveMemberCodes_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDjava_sql_Timestampcom_sas_solutions_security_dto_SecurityDTO; InvocationWrapper ivw = null; try { ivw = super.preInvoke(md, DummyContextHandler.THE_ONE); } catch (NeedRealContextHandlerError nrche) { ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[]{ dimensionTypeId, timestamp, security })); } MemberFinder_66hyy8_Intf beanI = (MemberFinder_66hyy8_Intf)ivw.getBean(); String[] __result = null; int originalState = beanI.__WL_getMethodState(); try { beanI.__WL_setMethodState(128); __result = beanI.getActiveMemberCodes(dimensionTypeId, timestamp, security); } catch (Throwable $local_ee_t) { $local_exception = $local_ee_t; } finally { beanI.__WL_setMethodState(originalState); } try { super.postInvoke(ivw, $local_exception); return __result; } catch (Exception $local_exception_2) { if ($local_exception_2 instanceof RemoteException) throw ((RemoteException)$local_exception_2); else { throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberFinderBean.getActiveMemberCodes():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace($local_exception_2), $local_exception_2); } } }

    /**
     * HierarchyID overload of getMembers. Its real context handler carries hierarchyId, locator,
     * security. The descriptor differs from the DimensionID overload's, so the container can apply
     * per-method settings to each overload on its own.
     */
    public MemberDTO[] getMembers(HierarchyID hierarchyId, Locator locator, SecurityDTO security)
        throws RemoteException { Throwable $local_exception = null; MethodDescriptor md = ((MemberFinder_66hyy8_HomeImpl)getEJBHome()).md_eo_getMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO; InvocationWrapper ivw = null; try { ivw = super.preInvoke(md, DummyContextHandler.THE_ONE); } catch (NeedRealContextHandlerError nrche) { ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[]{ hierarchyId, locator, security })); } MemberFinder_66hyy8_Intf beanI = (MemberFinder_66hyy8_Intf)ivw.getBean(); MemberDTO[] __result = null; int originalState = beanI.__WL_getMethodState(); try { beanI.__WL_setMethodState(128); __result = beanI.getMembers(hierarchyId, locator, security); } catch (Throwable $local_ee_t) { $local_exception = $local_ee_t; } finally { beanI.__WL_setMethodState(originalState); } try { super.postInvoke(ivw, $local_exception); return __result; } catch (Exception $local_exception_2) { if ($local_exception_2 instanceof RemoteException) throw ((RemoteException)$local_exception_2); else { throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberFinderBean.getMembers():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace($local_exception_2), $local_exception_2); } } }

    /**
     * Integer-keyed overload of findMembersByCode, for callers that have a numeric key rather than
     * a DimensionID. The key, codes, locator and security are forwarded unchanged. Because the
     * parameter is an Integer object, a null key reaches the bean as null.
     */
    public MemberDTO[] findMembersByCode(Integer key, String[] codes, Locator locator, SecurityDTO security)
        throws RemoteException { Throwable $local_exception = null; MethodDescriptor md = ((MemberFinder_66hyy8_HomeImpl)getEJBHome()).md_eo_findMembersByCode_IAScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO; InvocationWrapper ivw = null; try { ivw = super.preInvoke(md, DummyContextHandler.THE_ONE); } catch (NeedRealContextHandlerError nrche) { ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[]{ key, codes, locator, security })); } MemberFinder_66hyy8_Intf beanI = (MemberFinder_66hyy8_Intf)ivw.getBean(); MemberDTO[] __result = null; int originalState = beanI.__WL_getMethodState(); try { beanI.__WL_setMethodState(128); __result = beanI.findMembersByCode(key, codes, locator, security); } catch (Throwable $local_ee_t) { $local_exception = $local_ee_t; } finally { beanI.__WL_setMethodState(originalState); } try { super.postInvoke(ivw, $local_exception); return __result; } catch (Exception $local_exception_2) { if ($local_exception_2 instanceof RemoteException) throw ((RemoteException)$local_exception_2); else { throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberFinderBean.findMembersByCode():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace($local_exception_2), $local_exception_2); } } }

    /**
     * Returns a flat array of property values for a whole dimension, in contrast to the
     * two-dimensional per-member overload. The array handed to the context handler is dimensionId,
     * locator, security.
     */
    public MemberPropertyValueDTO[] getPropertyValues(DimensionID dimensionId, Locator locator, SecurityDTO security)
        throws RemoteException { Throwable $local_exception = null; MethodDescriptor md = ((MemberFinder_66hyy8_HomeImpl)getEJBHome()).md_eo_getPropertyValues_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO; InvocationWrapper ivw = null; try { ivw = super.preInvoke(md, DummyContextHandler.THE_ONE); } catch (NeedRealContextHandlerError nrche) { ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[]{ dimensionId, locator, security })); } MemberFinder_66hyy8_Intf beanI = (MemberFinder_66hyy8_Intf)ivw.getBean(); MemberPropertyValueDTO[] __result = null; int originalState = beanI.__WL_getMethodState(); try { beanI.__WL_setMethodState(128); __result = beanI.getPropertyValues(dimensionId, locator, security); } catch (Throwable $local_ee_t) { $local_exception = $local_ee_t; } finally { beanI.__WL_setMethodState(originalState); } try { super.postInvoke(ivw, $local_exception); return __result; } catch (Exception $local_exception_2) { if ($local_exception_2 instanceof RemoteException) throw ((RemoteException)$local_exception_2); else { throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberFinderBean.getPropertyValues():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace($local_exception_2), $local_exception_2); } } }

    /**
     * Integer-keyed overload of findMembers. It follows the same order of steps: get the
     * descriptor from the home, run preInvoke, get the bean, save the state and set it to 128,
     * call the bean, restore the state, then run postInvoke and return or translate the exception.
     */
    public MemberDTO[] findMembers(Integer key, MemberID[] memberIds, Locator locator, SecurityDTO security)
        throws RemoteException { Throwable $local_exception = null; MethodDescriptor md = ((MemberFinder_66hyy8_HomeImpl)getEJBHome()).md_eo_findMembers_IAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO; InvocationWrapper ivw = null; try { ivw = super.preInvoke(md, DummyContextHandler.THE_ONE); } catch (NeedRealContextHandlerError nrche) { ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[]{ key, memberIds, locator, security })); } MemberFinder_66hyy8_Intf beanI = (MemberFinder_66hyy8_Intf)ivw.getBean(); MemberDTO[] __result = null; int originalState = beanI.__WL_getMethodState(); try { beanI.__WL_setMethodState(128); __result = beanI.findMembers(key, memberIds, locator, security); } catch (Throwable $local_ee_t) { $local_exception = $local_ee_t; } finally { beanI.__WL_setMethodState(originalState); } try { super.postInvoke(ivw, $local_exception); return __result; } catch (Exception $local_exception_2) { if ($local_exception_2 instanceof RemoteException) throw ((RemoteException)$local_exception_2); else { throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberFinderBean.findMembers():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace($local_exception_2), $local_exception_2); } } }

    /**
     * Fetches values for the named properties across several MemberIdSet groups in one call,
     * returning a single flat array. Both array parameters are forwarded by reference in the
     * argument array and to the bean; nothing here checks that their lengths agree or are nonzero.
     */
    public MemberPropertyValueDTO[] findPropertyValues(MemberIdSet[] memberIdSets, String[] propertyNames, Locator locator, SecurityDTO security)
        throws RemoteException { Throwable $local_exception = null; MethodDescriptor md = ((MemberFinder_66hyy8_HomeImpl)getEJBHome()).md_eo_findPropertyValues_Acom_sas_solutions_odcs_client_model_MemberIdSetAScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO; InvocationWrapper ivw = null; try { ivw = super.preInvoke(md, DummyContextHandler.THE_ONE); } catch (NeedRealContextHandlerError nrche) { ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[]{ memberIdSets, propertyNames, locator, security })); } MemberFinder_66hyy8_Intf beanI = (MemberFinder_66hyy8_Intf)ivw.getBean(); MemberPropertyValueDTO[] __result = null; int originalState = beanI.__WL_getMethodState(); try { beanI.__WL_setMethodState(128); __result = beanI.findPropertyValues(memberIdSets, propertyNames, locator, security); } catch (Throwable $local_ee_t) { $local_exception = $local_ee_t; } finally { beanI.__WL_setMethodState(originalState); } try { super.postInvoke(ivw, $local_exception); return __result; } catch (Exception $local_exception_2) { if ($local_exception_2 instanceof RemoteException) throw ((RemoteException)$local_exception_2); else { throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberFinderBean.findPropertyValues():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace($local_exception_2), $local_exception_2); } } }

    /**
     * Integer-keyed overload of getMembers. The returned array comes straight from the bean. Any
     * Throwable the bean raises is routed through postInvoke together with the wrapper, so the
     * container's post-invocation step runs before the caller sees the outcome.
     */
    public MemberDTO[] getMembers(Integer key, Locator locator, SecurityDTO security)
        throws RemoteException { Throwable $local_exception = null; MethodDescriptor md = ((MemberFinder_66hyy8_HomeImpl)getEJBHome()).md_eo_getMembers_Icom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO; InvocationWrapper ivw = null; try { ivw = super.preInvoke(md, DummyContextHandler.THE_ONE); } catch (NeedRealContextHandlerError nrche) { ivw = super.preInvoke(md, new EJBContextHandler(md, new Object[]{ key, locator, security })); } MemberFinder_66hyy8_Intf beanI = (MemberFinder_66hyy8_Intf)ivw.getBean(); MemberDTO[] __result = null; int originalState = beanI.__WL_getMethodState(); try { beanI.__WL_setMethodState(128); __result = beanI.getMembers(key, locator, security); } catch (Throwable $local_ee_t) { $local_exception = $local_ee_t; } finally { beanI.__WL_setMethodState(originalState); } try { super.postInvoke(ivw, $local_exception); return __result; } catch (Exception $local_exception_2) { if ($local_exception_2 instanceof RemoteException) throw ((RemoteException)$local_exception_2); else { throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.MemberFinderBean.getMembers():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace($local_exception_2), $local_exception_2); } } }

    /**
     * Removal skips the preInvoke/bean/postInvoke sequence used by the business methods; it passes
     * the home's remove descriptor to the superclass. RemoveException and RemoteException from
     * that call reach the caller directly, without wrapping.
     */
    public void remove()
        throws RemoveException, RemoteException { super.remove(((MemberFinder_66hyy8_HomeImpl)getEJBHome()).md_eo_remove); }
}
