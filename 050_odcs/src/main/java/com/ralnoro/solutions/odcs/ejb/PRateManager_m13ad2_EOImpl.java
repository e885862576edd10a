/*
 * Exposes each PRateManager remote method as a stateless WebLogic EJB object that hands the call
 * to a bean instance supplied by the container. Every business method runs the same sequence. It
 * fetches its own MethodDescriptor from the home object and calls preInvoke to get an
 * InvocationWrapper and the bean. It sets the bean's method state to 128 around the bean call and
 * then restores the saved state. Last, it passes any captured throwable to postInvoke. The only
 * shared state is the home, cast to PRateManager_m13ad2_HomeImpl, and whatever StatelessEJBObject
 * keeps, so every method assumes getEJBHome returns that type.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.PRateDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.odcs.client.services.ejb.PRateManager;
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
 * Holds no fields of its own, so each call is independent apart from the state kept by
 * StatelessEJBObject and the home. PlatformConstants supplies the EOL separator used in the
 * wrapped error messages.
 */
public final class PRateManager_m13ad2_EOImpl extends StatelessEJBObject implements PRateManager, PlatformConstants
{
    /**
     * Adds no setup of its own; an instance is usable as soon as its superclass is.
     */
    public PRateManager_m13ad2_EOImpl()
    {
    }

    /**
     * Forwards to the bean's createPRates with the four arguments unchanged and returns the bean's
     * array. If the bean throws and postInvoke then returns normally, the caller gets null,
     * because outPRates is never assigned.
     */
    public PRateDTO[] createPRates(PRateSetID iPRateSetId, PRateDTO iPRates[], CreateOptions iOptions, SecurityDTO iSecurity)
        throws RemoteException
    {
        // Stays null on success; otherwise it holds whatever the bean call threw, so postInvoke
        // can decide the outcome after the method state is restored.
        Throwable throwable = null;
        // Looked up on every call rather than cached. The cast and the lookup sit outside every
        // try block, so a failure here reaches the caller unwrapped and preInvoke is never
        // reached.
        MethodDescriptor _mDescr = ((PRateManager_m13ad2_HomeImpl)getEJBHome()).md_eo_createPRates_com_ralnoro_solutions_odcs_client_model_PRateSetIDAcom_sas_solutions_odcs_client_model_PRateDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper _iW;
        try
        {
            // Tries the shared dummy handler first, so no argument array is allocated unless
            // preInvoke asks for one.
            _iW = super.preInvoke(_mDescr, DummyContextHandler.THE_ONE);
        }
        catch(NeedRealContextHandlerError _nrche)
        {
            // Reached only when preInvoke signals NeedRealContextHandlerError. The retry builds a
            // real EJBContextHandler that carries the call's arguments in parameter order, and an
            // error from this second preInvoke is not caught here.
            _iW = super.preInvoke(_mDescr, new EJBContextHandler(_mDescr, new Object[] {
                iPRateSetId, iPRates, iOptions, iSecurity
            }));
        }
        // The bean comes from the wrapper, so a different instance may serve each call; nothing
        // from it is kept in this object afterwards.
        PRateManager_m13ad2_Intf _bean = (PRateManager_m13ad2_Intf)_iW.getBean();
        PRateDTO outPRates[] = null;
        // Saves the current state so the finally block can put it back whether the bean call
        // returns or throws.
        int _oldMethodState = _bean.__WL_getMethodState();
        try
        {
            // The state is set inside the try, so even if setting it throws, the finally block
            // still restores the saved value.
            _bean.__WL_setMethodState(128);
            outPRates = _bean.createPRates(iPRateSetId, iPRates, iOptions, iSecurity);
        }
        catch(Throwable _throwable)
        {
            // Catching Throwable also traps Errors, so no failure of the bean skips the restore or
            // postInvoke; the failure reaches the caller only through what postInvoke throws.
            throwable = _throwable;
        }
        finally
        {
            // Runs before postInvoke, so the container always sees the bean back in its prior
            // state when the call is finished.
            _bean.__WL_setMethodState(_oldMethodState);
        }
        try
        {
            // Called exactly once per invocation, with null after a normal return, so the wrapper
            // obtained from preInvoke is always handed back.
            super.postInvoke(_iW, throwable);
        }
        catch(Exception exception)
        {
            // Only Exceptions are caught, so an Error thrown by postInvoke propagates unchanged. A
            // RemoteException is rethrown as is, and any other Exception is wrapped in
            // UnexpectedException. That message is the text naming the bean method, then EOL, then
            // the stack trace, and the original exception is kept as the detail.
            if(exception instanceof RemoteException)
                throw (RemoteException)exception;
            else
                throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PRateManagerBean.createPRates():").append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(exception)).toString(), exception);
        }
        // Reached only if postInvoke threw nothing, with the bean's result or null.
        return outPRates;
    }

    /**
     * Same wrapper sequence as createPRates, but with no result. When the bean fails and
     * postInvoke returns normally, the call simply completes.
     */
    public void updatePRates(PRateSetID iPRateSetId, PRateDTO iPRates[], UpdateOptions iOptions, SecurityDTO iSecurity)
        throws RemoteException
    {
        Throwable throwable = null;
        // Each method reads its own descriptor field from the home; the field and the method name
        // in the error text below refer to the same bean method and change together.
        MethodDescriptor _mDescr = ((PRateManager_m13ad2_HomeImpl)getEJBHome()).md_eo_updatePRates_com_ralnoro_solutions_odcs_client_model_PRateSetIDAcom_sas_solutions_odcs_client_model_PRateDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper _iW;
        try
        {
            _iW = super.preInvoke(_mDescr, DummyContextHandler.THE_ONE);
        }
        catch(NeedRealContextHandlerError _nrche)
        {
            // Argument order here is set, rates array, options, security, matching the declared
            // parameters.
            _iW = super.preInvoke(_mDescr, new EJBContextHandler(_mDescr, new Object[] {
                iPRateSetId, iPRates, iOptions, iSecurity
            }));
        }
        PRateManager_m13ad2_Intf _bean = (PRateManager_m13ad2_Intf)_iW.getBean();
        int _oldMethodState = _bean.__WL_getMethodState();
        try
        {
            _bean.__WL_setMethodState(128);
            // The bean's updatePRates receives the caller's array reference within this call;
            // nothing here copies it.
            _bean.updatePRates(iPRateSetId, iPRates, iOptions, iSecurity);
        }
        catch(Throwable _throwable)
        {
            throwable = _throwable;
        }
        finally
        {
            // Restores the state even when updatePRates throws, the same rule as in createPRates.
            _bean.__WL_setMethodState(_oldMethodState);
        }
        try
        {
            super.postInvoke(_iW, throwable);
        }
        catch(Exception exception)
        {
            // The message names updatePRates, so a trace from this path identifies which method
            // was wrapped.
            if(exception instanceof RemoteException)
                throw (RemoteException)exception;
            else
                throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PRateManagerBean.updatePRates():").append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(exception)).toString(), exception);
        }
    }

    /**
     * Takes only the groups, options and security, with no set ID, and returns whatever array the
     * bean builds.
     */
    public PRateGroupDTO[] createPRateGroups(PRateGroupDTO iPRateGroups[], CreateOptions iOptions, SecurityDTO iSecurity)
        throws RemoteException
    {
        Throwable throwable = null;
        MethodDescriptor _mDescr = ((PRateManager_m13ad2_HomeImpl)getEJBHome()).md_eo_createPRateGroups_Acom_sas_solutions_odcs_client_model_PRateGroupDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper _iW;
        try
        {
            _iW = super.preInvoke(_mDescr, DummyContextHandler.THE_ONE);
        }
        catch(NeedRealContextHandlerError _nrche)
        {
            // Three arguments go into the handler here, unlike the four-argument rate methods.
            _iW = super.preInvoke(_mDescr, new EJBContextHandler(_mDescr, new Object[] {
                iPRateGroups, iOptions, iSecurity
            }));
        }
        PRateManager_m13ad2_Intf _bean = (PRateManager_m13ad2_Intf)_iW.getBean();
        // Starts as null and keeps that value whenever the bean call throws.
        PRateGroupDTO outPRateGroups[] = null;
        int _oldMethodState = _bean.__WL_getMethodState();
        try
        {
            _bean.__WL_setMethodState(128);
            // Assigned only when the bean returns normally; a throw leaves outPRateGroups null.
            outPRateGroups = _bean.createPRateGroups(iPRateGroups, iOptions, iSecurity);
        }
        catch(Throwable _throwable)
        {
            throwable = _throwable;
        }
        finally
        {
            _bean.__WL_setMethodState(_oldMethodState);
        }
        try
        {
            super.postInvoke(_iW, throwable);
        }
        catch(Exception exception)
        {
            // Same pass-through or wrap rule as every other business method, with the text naming
            // createPRateGroups.
            if(exception instanceof RemoteException)
                throw (RemoteException)exception;
            else
                throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PRateManagerBean.createPRateGroups():").append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(exception)).toString(), exception);
        }
        return outPRateGroups;
    }

    /**
     * Deletes groups by ID array; like the other void methods it returns nothing even after a bean
     * failure that postInvoke absorbs.
     */
    public void deletePRateGroups(PRateGroupID iPRateGroupIds[], DeleteOptions iOptions, SecurityDTO iSecurity)
        throws RemoteException
    {
        Throwable throwable = null;
        MethodDescriptor _mDescr = ((PRateManager_m13ad2_HomeImpl)getEJBHome()).md_eo_deletePRateGroups_Acom_sas_solutions_odcs_client_model_PRateGroupIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper _iW;
        try
        {
            _iW = super.preInvoke(_mDescr, DummyContextHandler.THE_ONE);
        }
        catch(NeedRealContextHandlerError _nrche)
        {
            // The ID array, options and security are what the real handler carries.
            _iW = super.preInvoke(_mDescr, new EJBContextHandler(_mDescr, new Object[] {
                iPRateGroupIds, iOptions, iSecurity
            }));
        }
        PRateManager_m13ad2_Intf _bean = (PRateManager_m13ad2_Intf)_iW.getBean();
        int _oldMethodState = _bean.__WL_getMethodState();
        try
        {
            _bean.__WL_setMethodState(128);
            // The bean receives the IDs exactly as passed; an empty or null array is the bean's
            // concern, since nothing here checks it.
            _bean.deletePRateGroups(iPRateGroupIds, iOptions, iSecurity);
        }
        catch(Throwable _throwable)
        {
            throwable = _throwable;
        }
        finally
        {
            _bean.__WL_setMethodState(_oldMethodState);
        }
        try
        {
            // The throwable from deletePRateGroups, if any, is handed on here after the restore.
            super.postInvoke(_iW, throwable);
        }
        catch(Exception exception)
        {
            if(exception instanceof RemoteException)
                throw (RemoteException)exception;
            else
                throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PRateManagerBean.deletePRateGroups():").append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(exception)).toString(), exception);
        }
    }

    /**
     * Mirrors deletePRateGroups but for set IDs, with its own descriptor and error text.
     */
    public void deletePRateSets(PRateSetID iPRateSetIds[], DeleteOptions iOptions, SecurityDTO iSecurity)
        throws RemoteException
    {
        Throwable throwable = null;
        MethodDescriptor _mDescr = ((PRateManager_m13ad2_HomeImpl)getEJBHome()).md_eo_deletePRateSets_Acom_sas_solutions_odcs_client_model_PRateSetIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper _iW;
        try
        {
            _iW = super.preInvoke(_mDescr, DummyContextHandler.THE_ONE);
        }
        catch(NeedRealContextHandlerError _nrche)
        {
            // Handler arguments are the set-ID array, options and security, in that order.
            _iW = super.preInvoke(_mDescr, new EJBContextHandler(_mDescr, new Object[] {
                iPRateSetIds, iOptions, iSecurity
            }));
        }
        PRateManager_m13ad2_Intf _bean = (PRateManager_m13ad2_Intf)_iW.getBean();
        int _oldMethodState = _bean.__WL_getMethodState();
        try
        {
            _bean.__WL_setMethodState(128);
            // No result is kept; only a failure matters, and it goes to postInvoke through
            // throwable.
            _bean.deletePRateSets(iPRateSetIds, iOptions, iSecurity);
        }
        catch(Throwable _throwable)
        {
            throwable = _throwable;
        }
        finally
        {
            _bean.__WL_setMethodState(_oldMethodState);
        }
        try
        {
            // Runs whether deletePRateSets succeeded or not, since the bean's failure was caught
            // above.
            super.postInvoke(_iW, throwable);
        }
        catch(Exception exception)
        {
            if(exception instanceof RemoteException)
                throw (RemoteException)exception;
            else
                throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PRateManagerBean.deletePRateSets():").append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(exception)).toString(), exception);
        }
    }

    /**
     * Takes a source and a target set ID, and their order is passed unchanged to the bean, so
     * swapping them at a call site changes what the bean copies from and to.
     */
    public void copyPRates(PRateSetID iFromSetId, PRateSetID iToSetId, CopyOptions iOptions, SecurityDTO iSecurity)
        throws RemoteException
    {
        Throwable throwable = null;
        MethodDescriptor _mDescr = ((PRateManager_m13ad2_HomeImpl)getEJBHome()).md_eo_copyPRates_com_ralnoro_solutions_odcs_client_model_PRateSetIDcom_sas_solutions_odcs_client_model_PRateSetIDcom_sas_solutions_odcs_client_CopyOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper _iW;
        try
        {
            _iW = super.preInvoke(_mDescr, DummyContextHandler.THE_ONE);
        }
        catch(NeedRealContextHandlerError _nrche)
        {
            // The real handler sees the source ID first and the target second, the same as the
            // parameters.
            _iW = super.preInvoke(_mDescr, new EJBContextHandler(_mDescr, new Object[] {
                iFromSetId, iToSetId, iOptions, iSecurity
            }));
        }
        PRateManager_m13ad2_Intf _bean = (PRateManager_m13ad2_Intf)_iW.getBean();
        int _oldMethodState = _bean.__WL_getMethodState();
        try
        {
            _bean.__WL_setMethodState(128);
            // Void bean call; any throw is captured rather than propagated here.
            _bean.copyPRates(iFromSetId, iToSetId, iOptions, iSecurity);
        }
        catch(Throwable _throwable)
        {
            throwable = _throwable;
        }
        finally
        {
            _bean.__WL_setMethodState(_oldMethodState);
        }
        try
        {
            // postInvoke decides the outcome of a failed copy, because this method never rethrows
            // the captured throwable itself.
            super.postInvoke(_iW, throwable);
        }
        catch(Exception exception)
        {
            if(exception instanceof RemoteException)
                throw (RemoteException)exception;
            else
                throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PRateManagerBean.copyPRates():").append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(exception)).toString(), exception);
        }
    }

    /**
     * Returns the bean's array of updated sets, or null if the bean threw and postInvoke did not.
     */
    public PRateSetDTO[] updatePRateSets(PRateSetDTO iPRateSets[], UpdateOptions iOptions, SecurityDTO iSecurity)
        throws RemoteException
    {
        Throwable throwable = null;
        MethodDescriptor _mDescr = ((PRateManager_m13ad2_HomeImpl)getEJBHome()).md_eo_updatePRateSets_Acom_sas_solutions_odcs_client_model_PRateSetDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper _iW;
        try
        {
            _iW = super.preInvoke(_mDescr, DummyContextHandler.THE_ONE);
        }
        catch(NeedRealContextHandlerError _nrche)
        {
            // The sets array, options and security make up the handler arguments.
            _iW = super.preInvoke(_mDescr, new EJBContextHandler(_mDescr, new Object[] {
                iPRateSets, iOptions, iSecurity
            }));
        }
        PRateManager_m13ad2_Intf _bean = (PRateManager_m13ad2_Intf)_iW.getBean();
        PRateSetDTO outPRateSets[] = null;
        int _oldMethodState = _bean.__WL_getMethodState();
        try
        {
            _bean.__WL_setMethodState(128);
            // Only a normal return assigns outPRateSets.
            outPRateSets = _bean.updatePRateSets(iPRateSets, iOptions, iSecurity);
        }
        catch(Throwable _throwable)
        {
            throwable = _throwable;
        }
        finally
        {
            _bean.__WL_setMethodState(_oldMethodState);
        }
        try
        {
            // Same single postInvoke call, now carrying any failure from updatePRateSets.
            super.postInvoke(_iW, throwable);
        }
        catch(Exception exception)
        {
            if(exception instanceof RemoteException)
                throw (RemoteException)exception;
            else
                throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PRateManagerBean.updatePRateSets():").append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(exception)).toString(), exception);
        }
        return outPRateSets;
    }

    /**
     * Like updatePRateSets but for groups, with its own descriptor and its own null-on-failure
     * result.
     */
    public PRateGroupDTO[] updatePRateGroups(PRateGroupDTO iPRateGroups[], UpdateOptions iOptions, SecurityDTO iSecurity)
        throws RemoteException
    {
        Throwable throwable = null;
        MethodDescriptor _mDescr = ((PRateManager_m13ad2_HomeImpl)getEJBHome()).md_eo_updatePRateGroups_Acom_sas_solutions_odcs_client_model_PRateGroupDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper _iW;
        try
        {
            _iW = super.preInvoke(_mDescr, DummyContextHandler.THE_ONE);
        }
        catch(NeedRealContextHandlerError _nrche)
        {
            // Handler arguments mirror the parameters: groups, options, security.
            _iW = super.preInvoke(_mDescr, new EJBContextHandler(_mDescr, new Object[] {
                iPRateGroups, iOptions, iSecurity
            }));
        }
        PRateManager_m13ad2_Intf _bean = (PRateManager_m13ad2_Intf)_iW.getBean();
        PRateGroupDTO outPRateGroups[] = null;
        int _oldMethodState = _bean.__WL_getMethodState();
        try
        {
            _bean.__WL_setMethodState(128);
            // The bean's returned array is passed straight through; no copy or check happens here.
            outPRateGroups = _bean.updatePRateGroups(iPRateGroups, iOptions, iSecurity);
        }
        catch(Throwable _throwable)
        {
            throwable = _throwable;
        }
        finally
        {
            _bean.__WL_setMethodState(_oldMethodState);
        }
        try
        {
            // Any throwable from updatePRateGroups goes to postInvoke after the state restore.
            super.postInvoke(_iW, throwable);
        }
        catch(Exception exception)
        {
            if(exception instanceof RemoteException)
                throw (RemoteException)exception;
            else
                throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PRateManagerBean.updatePRateGroups():").append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(exception)).toString(), exception);
        }
        return outPRateGroups;
    }

    /**
     * Copies from an existing group ID into the given target group and returns the single group
     * the bean produces, or null as in the other result-returning methods.
     */
    public PRateGroupDTO copyPRateGroup(PRateGroupID iFromGroupId, PRateGroupDTO iToGroup, CopyOptions iOptions, SecurityDTO iSecurity)
        throws RemoteException
    {
        Throwable throwable = null;
        MethodDescriptor _mDescr = ((PRateManager_m13ad2_HomeImpl)getEJBHome()).md_eo_copyPRateGroup_com_ralnoro_solutions_odcs_client_model_PRateGroupIDcom_sas_solutions_odcs_client_model_PRateGroupDTOcom_sas_solutions_odcs_client_CopyOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper _iW;
        try
        {
            _iW = super.preInvoke(_mDescr, DummyContextHandler.THE_ONE);
        }
        catch(NeedRealContextHandlerError _nrche)
        {
            // The handler receives the source ID, the target group, options and security, in that
            // order.
            _iW = super.preInvoke(_mDescr, new EJBContextHandler(_mDescr, new Object[] {
                iFromGroupId, iToGroup, iOptions, iSecurity
            }));
        }
        PRateManager_m13ad2_Intf _bean = (PRateManager_m13ad2_Intf)_iW.getBean();
        PRateGroupDTO outPRateGroup = null;
        int _oldMethodState = _bean.__WL_getMethodState();
        try
        {
            _bean.__WL_setMethodState(128);
            // Single-object result; a throw leaves outPRateGroup null.
            outPRateGroup = _bean.copyPRateGroup(iFromGroupId, iToGroup, iOptions, iSecurity);
        }
        catch(Throwable _throwable)
        {
            throwable = _throwable;
        }
        finally
        {
            _bean.__WL_setMethodState(_oldMethodState);
        }
        try
        {
            // Runs on both paths, with throwable null only when copyPRateGroup returned normally.
            super.postInvoke(_iW, throwable);
        }
        catch(Exception exception)
        {
            if(exception instanceof RemoteException)
                throw (RemoteException)exception;
            else
                throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PRateManagerBean.copyPRateGroup():").append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(exception)).toString(), exception);
        }
        return outPRateGroup;
    }

    /**
     * Takes a set ID and the rates to delete within it, and returns nothing.
     */
    public void deletePRates(PRateSetID iPRateSetId, PRateDTO iPRates[], DeleteOptions iOptions, SecurityDTO iSecurity)
        throws RemoteException
    {
        Throwable throwable = null;
        MethodDescriptor _mDescr = ((PRateManager_m13ad2_HomeImpl)getEJBHome()).md_eo_deletePRates_com_ralnoro_solutions_odcs_client_model_PRateSetIDAcom_sas_solutions_odcs_client_model_PRateDTOcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper _iW;
        try
        {
            _iW = super.preInvoke(_mDescr, DummyContextHandler.THE_ONE);
        }
        catch(NeedRealContextHandlerError _nrche)
        {
            // The same four-argument shape as createPRates and updatePRates: set ID, rates,
            // options, security.
            _iW = super.preInvoke(_mDescr, new EJBContextHandler(_mDescr, new Object[] {
                iPRateSetId, iPRates, iOptions, iSecurity
            }));
        }
        PRateManager_m13ad2_Intf _bean = (PRateManager_m13ad2_Intf)_iW.getBean();
        int _oldMethodState = _bean.__WL_getMethodState();
        try
        {
            _bean.__WL_setMethodState(128);
            // The bean gets the caller's set ID and array exactly as passed.
            _bean.deletePRates(iPRateSetId, iPRates, iOptions, iSecurity);
        }
        catch(Throwable _throwable)
        {
            throwable = _throwable;
        }
        finally
        {
            _bean.__WL_setMethodState(_oldMethodState);
        }
        try
        {
            // Hands over any failure from deletePRates after the state is restored.
            super.postInvoke(_iW, throwable);
        }
        catch(Exception exception)
        {
            if(exception instanceof RemoteException)
                throw (RemoteException)exception;
            else
                throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PRateManagerBean.deletePRates():").append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(exception)).toString(), exception);
        }
    }

    /**
     * Passes a group, its sets, and a two-dimensional rates array to the bean, and returns the
     * single group it produces. This wrapper does not check how the rows of iPRates line up with
     * iPRateSets; it forwards both as they are.
     */
    public PRateGroupDTO createPRateGroup(PRateGroupDTO iPRateGroup, PRateSetDTO iPRateSets[], PRateDTO iPRates[][], CreateOptions iOptions, SecurityDTO iSecurity)
        throws RemoteException
    {
        Throwable throwable = null;
        MethodDescriptor _mDescr = ((PRateManager_m13ad2_HomeImpl)getEJBHome()).md_eo_createPRateGroup_com_ralnoro_solutions_odcs_client_model_PRateGroupDTOAcom_sas_solutions_odcs_client_model_PRateSetDTOAAcom_sas_solutions_odcs_client_model_PRateDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper _iW;
        try
        {
            _iW = super.preInvoke(_mDescr, DummyContextHandler.THE_ONE);
        }
        catch(NeedRealContextHandlerError _nrche)
        {
            // Five arguments go into the real handler, the most of any method here, including the
            // rates array of arrays.
            _iW = super.preInvoke(_mDescr, new EJBContextHandler(_mDescr, new Object[] {
                iPRateGroup, iPRateSets, iPRates, iOptions, iSecurity
            }));
        }
        PRateManager_m13ad2_Intf _bean = (PRateManager_m13ad2_Intf)_iW.getBean();
        PRateGroupDTO outPRateGroup = null;
        int _oldMethodState = _bean.__WL_getMethodState();
        try
        {
            _bean.__WL_setMethodState(128);
            // The only call that passes both a sets array and a rates array of arrays together
            // with a group.
            outPRateGroup = _bean.createPRateGroup(iPRateGroup, iPRateSets, iPRates, iOptions, iSecurity);
        }
        catch(Throwable _throwable)
        {
            throwable = _throwable;
        }
        finally
        {
            _bean.__WL_setMethodState(_oldMethodState);
        }
        try
        {
            // Any throwable from createPRateGroup reaches postInvoke here, after the restore.
            super.postInvoke(_iW, throwable);
        }
        catch(Exception exception)
        {
            if(exception instanceof RemoteException)
                throw (RemoteException)exception;
            else
                throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PRateManagerBean.createPRateGroup():").append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(exception)).toString(), exception);
        }
        return outPRateGroup;
    }

    /**
     * Forwards sets with a parallel two-dimensional rates array and returns the bean's array of
     * sets, or null on a bean failure that postInvoke absorbs.
     */
    public PRateSetDTO[] createPRateSets(PRateSetDTO iPRateSets[], PRateDTO iPRates[][], CreateOptions iOptions, SecurityDTO iSecurity)
        throws RemoteException
    {
        Throwable throwable = null;
        MethodDescriptor _mDescr = ((PRateManager_m13ad2_HomeImpl)getEJBHome()).md_eo_createPRateSets_Acom_sas_solutions_odcs_client_model_PRateSetDTOAAcom_sas_solutions_odcs_client_model_PRateDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper _iW;
        try
        {
            _iW = super.preInvoke(_mDescr, DummyContextHandler.THE_ONE);
        }
        catch(NeedRealContextHandlerError _nrche)
        {
            // The handler carries the sets, the rates array of arrays, options and security, in
            // parameter order.
            _iW = super.preInvoke(_mDescr, new EJBContextHandler(_mDescr, new Object[] {
                iPRateSets, iPRates, iOptions, iSecurity
            }));
        }
        PRateManager_m13ad2_Intf _bean = (PRateManager_m13ad2_Intf)_iW.getBean();
        PRateSetDTO outPRateSets[] = null;
        int _oldMethodState = _bean.__WL_getMethodState();
        try
        {
            _bean.__WL_setMethodState(128);
            // As in createPRateGroup, the pairing of iPRates rows with iPRateSets is left to the
            // bean.
            outPRateSets = _bean.createPRateSets(iPRateSets, iPRates, iOptions, iSecurity);
        }
        catch(Throwable _throwable)
        {
            throwable = _throwable;
        }
        finally
        {
            _bean.__WL_setMethodState(_oldMethodState);
        }
        try
        {
            // Same outcome rule as the other methods; the captured throwable affects the caller
            // only through postInvoke.
            super.postInvoke(_iW, throwable);
        }
        catch(Exception exception)
        {
            if(exception instanceof RemoteException)
                throw (RemoteException)exception;
            else
                throw new UnexpectedException((new StringBuffer()).append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PRateManagerBean.createPRateSets():").append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(exception)).toString(), exception);
        }
        return outPRateSets;
    }

    /**
     * Skips preInvoke, the method-state change and postInvoke, and hands removal straight to the
     * superclass with the home's remove descriptor. RemoveException and RemoteException come from
     * that call unwrapped, and only the home cast is done here.
     */
    public void remove()
        throws RemoveException, RemoteException
    {
        MethodDescriptor mDescr = ((PRateManager_m13ad2_HomeImpl)getEJBHome()).md_eo_remove;
        super.remove(mDescr);
    }
}
