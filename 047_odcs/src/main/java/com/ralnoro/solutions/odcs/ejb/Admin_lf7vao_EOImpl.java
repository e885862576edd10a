/*
 * Server-side EJB object for the Admin interface. Each business method asks the container for a
 * bean instance through preInvoke, calls the same method on that bean, and then hands the outcome
 * to postInvoke. The method descriptors come from the object returned by getEJBHome, which must be
 * an Admin_lf7vao_HomeImpl. While the bean method runs, its method state is switched to 128, and
 * the previous value is restored afterwards. Exceptions that leave postInvoke reach the caller as
 * RemoteException, wrapped when they are of another type.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.Admin;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.net.InetAddress;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.sql.Timestamp;
import java.util.Date;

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
 * Keeps no fields of its own, so all per-call state lives in locals and in the InvocationWrapper
 * returned by preInvoke.
 */
public final class Admin_lf7vao_EOImpl extends StatelessEJBObject implements Admin, PlatformConstants {
    @Override // com.ralnoro.solutions.odcs.client.services.ejb.Admin
    public Date getDateTime(SecurityDTO securityCtx) throws RemoteException {
        Throwable t1 = null;
        InvocationWrapper iw = null;
        // The descriptor names this method to the container; the cast throws ClassCastException if
        // the home is any other implementation.
        MethodDescriptor md = ((Admin_lf7vao_HomeImpl) getEJBHome()).md_eo_getDateTime_com_ralnoro_solutions_security_dto_SecurityDTO;
        try {
            // Tries the shared dummy context handler first, which carries no arguments. The real
            // handler, holding the actual arguments, is built only when the container throws
            // NeedRealContextHandlerError, so the argument array is allocated only in that case.
            iw = super.preInvoke(md, DummyContextHandler.THE_ONE);
        } catch(NeedRealContextHandlerError _ex) {
            iw = super.preInvoke(md, new EJBContextHandler(md, new Object[]{securityCtx}));
        }
        // An exception from either preInvoke call leaves the method before this point, so a bean
        // is fetched only after a successful preInvoke.
        Admin_lf7vao_Intf bean = (Admin_lf7vao_Intf) iw.getBean();
        Date r = null;
        // Saves the previous state so the finally block can put it back whether or not the
        // business method throws.
        int oldState = bean.__WL_getMethodState();
        try {
            bean.__WL_setMethodState(128);
            r = bean.getDateTime(securityCtx);
        } catch(Throwable _ex) {
            // Every throwable from the bean, Errors included, is captured instead of propagated,
            // so postInvoke always runs and decides how the failure is reported.
            t1 = _ex;
        } finally {
            bean.__WL_setMethodState(oldState);
        }
        try {
            // If postInvoke returns normally after the bean failed, r is still null and null is
            // returned.
            super.postInvoke(iw, t1);
            return r;
        } catch(Exception ex) {
            if (ex instanceof RemoteException) {
                throw ((RemoteException) ex);
            }
            // Other Exceptions are wrapped in UnexpectedException, whose message holds the bean
            // method name and the full stack trace. Errors thrown by postInvoke are not caught
            // here and propagate unchanged.
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.AdminBean.getDateTime():").append(EOL).append(StackTraceUtils.throwable2StackTrace(ex)).toString(), ex);
        }
    }

    @Override // com.ralnoro.solutions.odcs.client.services.ejb.Admin
    public void registerChangeEventListener(InetAddress address, int port, Class[] eventClasses, SecurityDTO securityCtx) throws RemoteException {
        Throwable t1 = null;
        InvocationWrapper iw = null;
        MethodDescriptor md = ((Admin_lf7vao_HomeImpl) getEJBHome()).md_eo_registerChangeEventListener_java_net_InetAddressiAClasscom_sas_solutions_security_dto_SecurityDTO;
        try {
            iw = super.preInvoke(md, DummyContextHandler.THE_ONE);
        } catch(NeedRealContextHandlerError _ex) {
            // The int port is boxed as an Integer because the handler takes an Object array, and
            // the slots follow the parameter order: address, port, event classes, security
            // context.
            iw = super.preInvoke(md, new EJBContextHandler(md, new Object[]{address, new Integer(port), eventClasses, securityCtx}));
        }
        Admin_lf7vao_Intf bean = (Admin_lf7vao_Intf) iw.getBean();
        int oldState = bean.__WL_getMethodState();
        try {
            bean.__WL_setMethodState(128);
            bean.registerChangeEventListener(address, port, eventClasses, securityCtx);
        } catch(Throwable _ex) {
            t1 = _ex;
        } finally {
            bean.__WL_setMethodState(oldState);
        }
        try {
            // With no result to return, the exception mapping is written with the test inverted
            // but behaves as in getDateTime: a RemoteException is rethrown as is, and any other
            // Exception is wrapped.
            super.postInvoke(iw, t1);
        } catch(Exception ex) {
            if (!(ex instanceof RemoteException)) {
                throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.AdminBean.registerChangeEventListener():").append(EOL).append(StackTraceUtils.throwable2StackTrace(ex)).toString(), ex);
            }
            throw ((RemoteException) ex);
        }
    }

    /**
     * Same sequence as getDateTime, with a Timestamp result and its own descriptor.
     */
    @Override // com.ralnoro.solutions.odcs.client.services.ejb.Admin
    public Timestamp getTimestamp(SecurityDTO securityCtx) throws RemoteException {
        Throwable t1 = null;
        InvocationWrapper iw = null;
        MethodDescriptor md = ((Admin_lf7vao_HomeImpl) getEJBHome()).md_eo_getTimestamp_com_ralnoro_solutions_security_dto_SecurityDTO;
        try {
            iw = super.preInvoke(md, DummyContextHandler.THE_ONE);
        } catch(NeedRealContextHandlerError _ex) {
            iw = super.preInvoke(md, new EJBContextHandler(md, new Object[]{securityCtx}));
        }
        Admin_lf7vao_Intf bean = (Admin_lf7vao_Intf) iw.getBean();
        Timestamp r = null;
        int oldState = bean.__WL_getMethodState();
        try {
            bean.__WL_setMethodState(128);
            r = bean.getTimestamp(securityCtx);
        } catch(Throwable _ex) {
            t1 = _ex;
        } finally {
            bean.__WL_setMethodState(oldState);
        }
        try {
            super.postInvoke(iw, t1);
            return r;
        } catch(Exception ex) {
            if (ex instanceof RemoteException) {
                throw ((RemoteException) ex);
            }
            throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.AdminBean.getTimestamp():").append(EOL).append(StackTraceUtils.throwable2StackTrace(ex)).toString(), ex);
        }
    }

    /**
     * Mirrors registerChangeEventListener, differing only in the descriptor and in the bean method
     * called.
     */
    @Override // com.ralnoro.solutions.odcs.client.services.ejb.Admin
    public void registerVetoableChangeEventListener(InetAddress address, int port, Class[] eventClasses, SecurityDTO securityCtx) throws RemoteException {
        Throwable t1 = null;
        InvocationWrapper iw = null;
        MethodDescriptor md = ((Admin_lf7vao_HomeImpl) getEJBHome()).md_eo_registerVetoableChangeEventListener_java_net_InetAddressiAClasscom_sas_solutions_security_dto_SecurityDTO;
        try {
            iw = super.preInvoke(md, DummyContextHandler.THE_ONE);
        } catch(NeedRealContextHandlerError _ex) {
            iw = super.preInvoke(md, new EJBContextHandler(md, new Object[]{address, new Integer(port), eventClasses, securityCtx}));
        }
        Admin_lf7vao_Intf bean = (Admin_lf7vao_Intf) iw.getBean();
        int oldState = bean.__WL_getMethodState();
        try {
            bean.__WL_setMethodState(128);
            bean.registerVetoableChangeEventListener(address, port, eventClasses, securityCtx);
        } catch(Throwable _ex) {
            t1 = _ex;
        } finally {
            bean.__WL_setMethodState(oldState);
        }
        try {
            super.postInvoke(iw, t1);
        } catch(Exception ex) {
            if (!(ex instanceof RemoteException)) {
                throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.AdminBean.registerVetoableChangeEventListener():").append(EOL).append(StackTraceUtils.throwable2StackTrace(ex)).toString(), ex);
            }
            throw ((RemoteException) ex);
        }
    }

    @Override // javax.ejb.EJBObject
    public void remove() throws RemoveException, RemoteException {
        // Removal is left entirely to the superclass, given the remove descriptor from the home;
        // no method state is saved or restored here.
        super.remove(((Admin_lf7vao_HomeImpl) getEJBHome()).md_eo_remove);
    }
}
