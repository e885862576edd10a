/*
 * Forwards each remote PropertyManager call to a stateless bean instance through the
 * StatelessEJBObject base class. Every business method follows the same sequence: it takes its
 * MethodDescriptor from the home, calls preInvoke to get an InvocationWrapper holding the bean,
 * and runs the bean method under method state 128. It then restores the previous state and calls
 * postInvoke with any throwable the bean raised. The home, reached through getEJBHome, supplies
 * every descriptor, so it must be a PropertyManager_7gsv68_HomeImpl for the casts to succeed.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.PropertyManager;

import java.rmi.RemoteException;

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
 * The class keeps no fields of its own, so each call takes all of its per-call state from the
 * wrapper that preInvoke returns.
 */
public final  class PropertyManager_7gsv68_EOImpl extends StatelessEJBObject implements PropertyManager, PlatformConstants {


    /**
     * Returns whatever the bean's etl returned; ret stays null when the bean call throws, because
     * that throwable goes to postInvoke rather than straight to the caller.
     */
    public com.ralnoro.solutions.odcs.client.etl.ETLProperty[] etl( com.ralnoro.solutions.odcs.client.etl.ETLProperty[]  propertys,  com.ralnoro.solutions.odcs.client.etl.ETLOptions  options,  com.ralnoro.solutions.security.dto.SecurityDTO  dto) throws java.rmi.RemoteException {
        // Holds any throwable from the bean call so that it can be handed to postInvoke after the
        // method state is restored.
        Throwable __WL_invokingEx = null;
        // This is the descriptor for this exact signature, read from the home; the cast throws
        // ClassCastException if the home is of any other type.
        MethodDescriptor md = ((PropertyManager_7gsv68_HomeImpl) this.getEJBHome()).md_eo_etl_Acom_sas_solutions_odcs_client_etl_ETLPropertycom_sas_solutions_odcs_client_etl_ETLOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper __WL_wrapper = null;
        try {
            // The shared DummyContextHandler is tried first, so no argument array is built in the
            // common case.
            __WL_wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError e) {
            // A real context handler is built only when preInvoke signals that it needs one, and
            // it carries the descriptor and the three call arguments in declaration order.
            __WL_wrapper = super.preInvoke(md, new EJBContextHandler(md, new Object[]{ propertys ,  options ,  dto }));
        }
        PropertyManager_7gsv68_Intf __WL_bean = (PropertyManager_7gsv68_Intf) __WL_wrapper.getBean();
        com.ralnoro.solutions.odcs.client.etl.ETLProperty[] ret = null;
        // Saves the bean's current method state so the finally block can put it back whatever the
        // bean method does.
        int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
        try {
            // The bean is marked with state 128 only for the span of the business call.
            __WL_bean.__WL_setMethodState(128);
            ret = __WL_bean.etl( propertys,  options,  dto);
        } catch (Throwable xx) {
            __WL_invokingEx = xx;
        } finally {
            // The state is restored before postInvoke runs, so postInvoke sees the bean in its
            // prior state.
            __WL_bean.__WL_setMethodState(__WL_oldMethodState);
        }
        try {
            // Only exceptions thrown by postInvoke reach the caller; the bean's throwable is not
            // rethrown here.
            super.postInvoke(__WL_wrapper, __WL_invokingEx);
        } catch (Exception ue) {
            // A RemoteException matches the declared throws clause and passes through unchanged.
            if (ue instanceof RemoteException) {
                throw (RemoteException) ue;
            } else {
                // Any other Exception is wrapped in an UnexpectedException whose message names the
                // bean method and appends the stack trace text after a platform line separator.
                throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PropertyManagerBean.etl():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(ue), ue);
            }
        }
        return ret;
    }

    /**
     * Uses the same invocation sequence as etl, with this method's own descriptor and arguments.
     */
    public com.ralnoro.solutions.odcs.client.model.PropertyDTO[] createProperties( com.ralnoro.solutions.odcs.client.model.PropertyDTO[]  properties,  com.ralnoro.solutions.odcs.client.CreateOptions  options,  com.ralnoro.solutions.security.dto.SecurityDTO  dto) throws java.rmi.RemoteException {
        Throwable __WL_invokingEx = null;
        MethodDescriptor md = ((PropertyManager_7gsv68_HomeImpl) this.getEJBHome()).md_eo_createProperties_Acom_sas_solutions_odcs_client_model_PropertyDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper __WL_wrapper = null;
        try {
            __WL_wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError e) {
            __WL_wrapper = super.preInvoke(md, new EJBContextHandler(md, new Object[]{ properties ,  options ,  dto }));
        }
        PropertyManager_7gsv68_Intf __WL_bean = (PropertyManager_7gsv68_Intf) __WL_wrapper.getBean();
        com.ralnoro.solutions.odcs.client.model.PropertyDTO[] ret = null;
        int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
        try {
            __WL_bean.__WL_setMethodState(128);
            ret = __WL_bean.createProperties( properties,  options,  dto);
        } catch (Throwable xx) {
            __WL_invokingEx = xx;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_oldMethodState);
        }
        try {
            super.postInvoke(__WL_wrapper, __WL_invokingEx);
        } catch (Exception ue) {
            if (ue instanceof RemoteException) {
                throw (RemoteException) ue;
            } else {
                throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PropertyManagerBean.createProperties():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(ue), ue);
            }
        }
        return ret;
    }

    /**
     * The void variant has no return slot and otherwise follows the same sequence, so a bean
     * failure can surface only through postInvoke.
     */
    public void deleteProperties( com.ralnoro.solutions.odcs.client.model.PropertyID[]  properties,  com.ralnoro.solutions.odcs.client.DeleteOptions  options,  com.ralnoro.solutions.security.dto.SecurityDTO  dto) throws java.rmi.RemoteException {
        Throwable __WL_invokingEx = null;
        MethodDescriptor md = ((PropertyManager_7gsv68_HomeImpl) this.getEJBHome()).md_eo_deleteProperties_Acom_sas_solutions_odcs_client_model_PropertyIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper __WL_wrapper = null;
        try {
            __WL_wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError e) {
            __WL_wrapper = super.preInvoke(md, new EJBContextHandler(md, new Object[]{ properties ,  options ,  dto }));
        }
        PropertyManager_7gsv68_Intf __WL_bean = (PropertyManager_7gsv68_Intf) __WL_wrapper.getBean();
        int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
        try {
            __WL_bean.__WL_setMethodState(128);
            __WL_bean.deleteProperties( properties,  options,  dto);
        } catch (Throwable xx) {
            __WL_invokingEx = xx;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_oldMethodState);
        }
        try {
            super.postInvoke(__WL_wrapper, __WL_invokingEx);
        } catch (Exception ue) {
            if (ue instanceof RemoteException) {
                throw (RemoteException) ue;
            } else {
                throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PropertyManagerBean.deleteProperties():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(ue), ue);
            }
        }
    }

    /**
     * Uses the same sequence as createProperties, bound to the update descriptor and
     * UpdateOptions.
     */
    public com.ralnoro.solutions.odcs.client.model.PropertyDTO[] updateProperties( com.ralnoro.solutions.odcs.client.model.PropertyDTO[]  properties,  com.ralnoro.solutions.odcs.client.UpdateOptions  options,  com.ralnoro.solutions.security.dto.SecurityDTO  dto) throws java.rmi.RemoteException {
        Throwable __WL_invokingEx = null;
        MethodDescriptor md = ((PropertyManager_7gsv68_HomeImpl) this.getEJBHome()).md_eo_updateProperties_Acom_sas_solutions_odcs_client_model_PropertyDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper __WL_wrapper = null;
        try {
            __WL_wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError e) {
            __WL_wrapper = super.preInvoke(md, new EJBContextHandler(md, new Object[]{ properties ,  options ,  dto }));
        }
        PropertyManager_7gsv68_Intf __WL_bean = (PropertyManager_7gsv68_Intf) __WL_wrapper.getBean();
        com.ralnoro.solutions.odcs.client.model.PropertyDTO[] ret = null;
        int __WL_oldMethodState = __WL_bean.__WL_getMethodState();
        try {
            __WL_bean.__WL_setMethodState(128);
            ret = __WL_bean.updateProperties( properties,  options,  dto);
        } catch (Throwable xx) {
            __WL_invokingEx = xx;
        } finally {
            __WL_bean.__WL_setMethodState(__WL_oldMethodState);
        }
        try {
            super.postInvoke(__WL_wrapper, __WL_invokingEx);
        } catch (Exception ue) {
            if (ue instanceof RemoteException) {
                throw (RemoteException) ue;
            } else {
                throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.PropertyManagerBean.updateProperties():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(ue), ue);
            }
        }
        return ret;
    }

    /**
     * Removal goes straight to the base class with the home's md_eo_remove descriptor and bypasses
     * the preInvoke and postInvoke steps used by the business methods.
     */
    public void remove() throws RemoveException, RemoteException {
        super.remove(((PropertyManager_7gsv68_HomeImpl) this.getEJBHome()).md_eo_remove);
    }
}
