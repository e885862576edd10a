/*
 * Implements the remote MemberManager interface as a stateless EJB object that hands each business
 * call to a bean instance inside the container's invocation protocol. Every business method runs
 * the same steps in order: it fetches its MethodDescriptor from the home object and calls
 * preInvoke to get an InvocationWrapper. It then takes the bean from that wrapper, runs the bean
 * method under a temporarily changed method state, and calls postInvoke with whatever the bean
 * threw. The home object is the shared state, because its public descriptor fields identify each
 * method to the container. Exceptions from postInvoke reach the caller as RemoteException, either
 * unchanged or wrapped in UnexpectedException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.services.ejb.MemberManager;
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

/**
 * The class holds no fields of its own, so all per-call data lives in locals and in the wrapper
 * returned by preInvoke.
 */
public final class MemberManager_blfgb4_EOImpl extends StatelessEJBObject implements MemberManager, PlatformConstants
{
    public void updateMember(DimensionID dimensionId, MemberID member, Localization[] localizations, UpdateOptions updateOptions, SecurityDTO securityDTO) throws RemoteException
    {
        // Holds anything the bean method throws so the call can still reach postInvoke; it stays
        // null on success.
        Throwable failure = null;
        // The descriptor comes from the home that created this object; the cast fails with
        // ClassCastException if getEJBHome() returns any other home type.
        MethodDescriptor methoddescriptor = ((MemberManager_blfgb4_HomeImpl)getEJBHome()).md_eo_updateMember_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_MemberIDAcom_sas_solutions_odcs_client_model_Localizationcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper invocationwrapper;
        try
        {
            // First tries the shared context handler that carries no arguments, so no argument
            // array is built on the common path.
            invocationwrapper = super.preInvoke(methoddescriptor, DummyContextHandler.THE_ONE);
        }
        catch(NeedRealContextHandlerError needRealContext)
        {
            // NeedRealContextHandlerError means the container needs the actual arguments, so
            // preInvoke is retried with a handler holding them in the bean method's parameter
            // order.
            invocationwrapper = super.preInvoke(methoddescriptor, new EJBContextHandler(methoddescriptor, new Object[] {
                dimensionId, member, localizations, updateOptions, securityDTO
            }));
        }
        // The bean instance is supplied by the wrapper, not held by this object, so it can only be
        // read after preInvoke has returned.
        MemberManager_blfgb4_Intf memberManager_blfgb4_intf = (MemberManager_blfgb4_Intf)invocationwrapper.getBean();
        // Saves the bean's current method state so the finally block can put it back.
        int i = memberManager_blfgb4_intf.__WL_getMethodState();
        try
        {
            // The state is switched to 128 only for the duration of the business call.
            memberManager_blfgb4_intf.__WL_setMethodState(128);
            memberManager_blfgb4_intf.updateMember(dimensionId, member, localizations, updateOptions, securityDTO);
        }
        catch(Throwable throwable)
        {
            // Catching Throwable, errors included, keeps control flowing to postInvoke instead of
            // leaving the invocation open.
            failure = throwable;
        }
        finally
        {
            // Restoring in finally puts the saved state back whether the bean returned or threw.
            memberManager_blfgb4_intf.__WL_setMethodState(i);
        }
        try
        {
            // postInvoke gets the captured failure, which is null when the bean returned normally;
            // reaching the return means postInvoke completed without throwing.
            super.postInvoke(invocationwrapper, failure);
            return;
        }
        catch(Exception exception)
        {
            // RemoteExceptions from postInvoke pass to the caller unchanged.
            if(exception instanceof RemoteException)
                throw (RemoteException)exception;
            // Any other Exception is wrapped with a message naming the bean method, then a colon,
            // the platform line separator and the full stack trace, for example "Unexpected
            // exception in ...updateMember():" followed by the trace lines; the exception is also
            // passed as the cause.
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in ").append("com.ralnoro.solutions.odcs.ejb.MemberManagerBean.updateMember()").append(':').append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(exception)).toString(), exception);
        }
    }

    /**
     * Follows the same preInvoke, bean call, state restore and postInvoke sequence as
     * updateMember; only the descriptor, the argument array and the method name in the wrapped
     * message differ.
     */
    public void copyMembers(DimensionID dimensionID, MemberID members[], DimensionID dimensionID1, CopyOptions copyOptions, SecurityDTO securityDTO) throws RemoteException
    {
        Throwable failure = null;
        MethodDescriptor methoddescriptor = ((MemberManager_blfgb4_HomeImpl)getEJBHome()).md_eo_copyMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_CopyOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper invocationwrapper;
        try
        {
            invocationwrapper = super.preInvoke(methoddescriptor, DummyContextHandler.THE_ONE);
        }
        catch(NeedRealContextHandlerError needRealContext)
        {
            // The argument array must match the bean method's parameter order, here dimensionID,
            // members, dimensionID1, copyOptions, securityDTO.
            invocationwrapper = super.preInvoke(methoddescriptor, new EJBContextHandler(methoddescriptor, new Object[] {
                dimensionID, members, dimensionID1, copyOptions, securityDTO
            }));
        }
        MemberManager_blfgb4_Intf memberManager_blfgb4_intf = (MemberManager_blfgb4_Intf)invocationwrapper.getBean();
        int i = memberManager_blfgb4_intf.__WL_getMethodState();
        try
        {
            memberManager_blfgb4_intf.__WL_setMethodState(128);
            memberManager_blfgb4_intf.copyMembers(dimensionID, members, dimensionID1, copyOptions, securityDTO);
        }
        catch(Throwable throwable)
        {
            failure = throwable;
        }
        finally
        {
            memberManager_blfgb4_intf.__WL_setMethodState(i);
        }
        try
        {
            super.postInvoke(invocationwrapper, failure);
            return;
        }
        catch(Exception exception)
        {
            if(exception instanceof RemoteException)
                throw (RemoteException)exception;
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in ").append("com.ralnoro.solutions.odcs.ejb.MemberManagerBean.copyMembers()").append(':').append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(exception)).toString(), exception);
        }
    }

    /**
     * Returns the bean's array; result is declared before the try blocks so it is still in scope
     * for the return that follows postInvoke.
     */
    public MemberDTO[] updateMembers(MemberDTO members[], UpdateOptions updateOptions, SecurityDTO securityDTO) throws RemoteException
    {
        MemberDTO result[] = null;
        Throwable failure = null;
        MethodDescriptor methoddescriptor = ((MemberManager_blfgb4_HomeImpl)getEJBHome()).md_eo_updateMembers_Acom_sas_solutions_odcs_client_model_MemberDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper invocationwrapper;
        try
        {
            invocationwrapper = super.preInvoke(methoddescriptor, DummyContextHandler.THE_ONE);
        }
        catch(NeedRealContextHandlerError needRealContext)
        {
            invocationwrapper = super.preInvoke(methoddescriptor, new EJBContextHandler(methoddescriptor, new Object[] {
                members, updateOptions, securityDTO
            }));
        }
        MemberManager_blfgb4_Intf memberManager_blfgb4_intf = (MemberManager_blfgb4_Intf)invocationwrapper.getBean();
        int i = memberManager_blfgb4_intf.__WL_getMethodState();
        try
        {
            memberManager_blfgb4_intf.__WL_setMethodState(128);
            // If the bean throws, result keeps its null initial value, and that null is what gets
            // returned when postInvoke then completes without throwing.
            result = memberManager_blfgb4_intf.updateMembers(members, updateOptions, securityDTO);
        }
        catch(Throwable throwable)
        {
            failure = throwable;
        }
        finally
        {
            memberManager_blfgb4_intf.__WL_setMethodState(i);
        }
        try
        {
            super.postInvoke(invocationwrapper, failure);
            return result;
        }
        catch(Exception exception)
        {
            if(exception instanceof RemoteException)
                throw (RemoteException)exception;
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in ").append("com.ralnoro.solutions.odcs.ejb.MemberManagerBean.updateMembers()").append(':').append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(exception)).toString(), exception);
        }
    }

    /**
     * Same sequence as updateMembers, returning the array produced by the bean.
     */
    public MemberDTO[] createMembers(DimensionID dimensionID, MemberDTO members[], MemberPropertyValueDTO propertyValues[][], CreateOptions createOptions, SecurityDTO securityDTO) throws RemoteException
    {
        MemberDTO result[] = null;
        Throwable failure = null;
        MethodDescriptor methoddescriptor = ((MemberManager_blfgb4_HomeImpl)getEJBHome()).md_eo_createMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberDTOAAcom_sas_solutions_odcs_client_model_MemberPropertyValueDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper invocationwrapper;
        try
        {
            invocationwrapper = super.preInvoke(methoddescriptor, DummyContextHandler.THE_ONE);
        }
        catch(NeedRealContextHandlerError needRealContext)
        {
            // The two-dimensional property array goes into the handler's argument array as a
            // single element and is not flattened.
            invocationwrapper = super.preInvoke(methoddescriptor, new EJBContextHandler(methoddescriptor, new Object[] {
                dimensionID, members, propertyValues, createOptions, securityDTO
            }));
        }
        MemberManager_blfgb4_Intf memberManager_blfgb4_intf = (MemberManager_blfgb4_Intf)invocationwrapper.getBean();
        int i = memberManager_blfgb4_intf.__WL_getMethodState();
        try
        {
            memberManager_blfgb4_intf.__WL_setMethodState(128);
            result = memberManager_blfgb4_intf.createMembers(dimensionID, members, propertyValues, createOptions, securityDTO);
        }
        catch(Throwable throwable)
        {
            failure = throwable;
        }
        finally
        {
            memberManager_blfgb4_intf.__WL_setMethodState(i);
        }
        try
        {
            super.postInvoke(invocationwrapper, failure);
            return result;
        }
        catch(Exception exception)
        {
            if(exception instanceof RemoteException)
                throw (RemoteException)exception;
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in ").append("com.ralnoro.solutions.odcs.ejb.MemberManagerBean.createMembers()").append(':').append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(exception)).toString(), exception);
        }
    }

    /**
     * A void operation on the same sequence; the caller gets nothing back except a possible
     * RemoteException.
     */
    public void deleteMembers(DimensionID dimensionID, MemberID members[], DeleteOptions deleteOptions, SecurityDTO securityDTO) throws RemoteException
    {
        Throwable failure = null;
        MethodDescriptor methoddescriptor = ((MemberManager_blfgb4_HomeImpl)getEJBHome()).md_eo_deleteMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper invocationwrapper;
        try
        {
            invocationwrapper = super.preInvoke(methoddescriptor, DummyContextHandler.THE_ONE);
        }
        catch(NeedRealContextHandlerError needRealContext)
        {
            // Four arguments here, so the handler's array has four elements in the bean method's
            // order.
            invocationwrapper = super.preInvoke(methoddescriptor, new EJBContextHandler(methoddescriptor, new Object[] {
                dimensionID, members, deleteOptions, securityDTO
            }));
        }
        MemberManager_blfgb4_Intf memberManager_blfgb4_intf = (MemberManager_blfgb4_Intf)invocationwrapper.getBean();
        int i = memberManager_blfgb4_intf.__WL_getMethodState();
        try
        {
            memberManager_blfgb4_intf.__WL_setMethodState(128);
            memberManager_blfgb4_intf.deleteMembers(dimensionID, members, deleteOptions, securityDTO);
        }
        catch(Throwable throwable)
        {
            failure = throwable;
        }
        finally
        {
            memberManager_blfgb4_intf.__WL_setMethodState(i);
        }
        try
        {
            super.postInvoke(invocationwrapper, failure);
            return;
        }
        catch(Exception exception)
        {
            if(exception instanceof RemoteException)
                throw (RemoteException)exception;
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in ").append("com.ralnoro.solutions.odcs.ejb.MemberManagerBean.deleteMembers()").append(':').append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(exception)).toString(), exception);
        }
    }

    /**
     * A void operation like deleteMembers; the property array reaches the bean exactly as
     * received.
     */
    public void setPropertyValue(DimensionID dimensionID, MemberPropertyValueDTO memberprops[], SecurityDTO securityDTO) throws RemoteException
    {
        Throwable failure = null;
        MethodDescriptor methoddescriptor = ((MemberManager_blfgb4_HomeImpl)getEJBHome()).md_eo_setPropertyValue_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberPropertyValueDTOcom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper invocationwrapper;
        try
        {
            invocationwrapper = super.preInvoke(methoddescriptor, DummyContextHandler.THE_ONE);
        }
        catch(NeedRealContextHandlerError needRealContext)
        {
            // The array holds dimensionID, memberprops and securityDTO in that order.
            invocationwrapper = super.preInvoke(methoddescriptor, new EJBContextHandler(methoddescriptor, new Object[] {
                dimensionID, memberprops, securityDTO
            }));
        }
        MemberManager_blfgb4_Intf memberManager_blfgb4_intf = (MemberManager_blfgb4_Intf)invocationwrapper.getBean();
        int i = memberManager_blfgb4_intf.__WL_getMethodState();
        try
        {
            memberManager_blfgb4_intf.__WL_setMethodState(128);
            memberManager_blfgb4_intf.setPropertyValue(dimensionID, memberprops, securityDTO);
        }
        catch(Throwable throwable)
        {
            failure = throwable;
        }
        finally
        {
            memberManager_blfgb4_intf.__WL_setMethodState(i);
        }
        try
        {
            super.postInvoke(invocationwrapper, failure);
            return;
        }
        catch(Exception exception)
        {
            if(exception instanceof RemoteException)
                throw (RemoteException)exception;
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in ").append("com.ralnoro.solutions.odcs.ejb.MemberManagerBean.setPropertyValue()").append(':').append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(exception)).toString(), exception);
        }
    }

    /**
     * Removal skips the preInvoke and postInvoke sequence and hands the home's remove descriptor
     * straight to the superclass; RemoveException and RemoteException propagate unwrapped.
     */
    public void remove() throws RemoveException, RemoteException
    {
        MethodDescriptor methoddescriptor = ((MemberManager_blfgb4_HomeImpl)getEJBHome()).md_eo_remove;
        super.remove(methoddescriptor);
    }
}
