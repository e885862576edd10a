/*
 * Serves the remote Admin interface by forwarding each call to a stateless bean instance that the
 * superclass supplies. Every business method uses the same sequence. It reads its MethodDescriptor
 * from the Admin_lf7vao_HomeImpl home and calls preInvoke to get a wrapper that holds the bean. It
 * then runs the bean method with the bean's method state set to 128, restores the old state, and
 * calls postInvoke with any throwable it caught. Exceptions from postInvoke reach the caller
 * either as RemoteException or wrapped in UnexpectedException.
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
 * PlatformConstants is implemented so that EOL can be used when building the UnexpectedException
 * messages below.
 */
public final class Admin_lf7vao_EOImpl extends StatelessEJBObject implements Admin, PlatformConstants {
    public void registerVetoableChangeEventListener(InetAddress address, int i, Class classes[], SecurityDTO securitydto) throws RemoteException {
        Throwable throwable = null;
        // The descriptor is looked up on the home at every call, so getEJBHome() must return an
        // Admin_lf7vao_HomeImpl. A failing cast here happens before preInvoke and is not wrapped.
        MethodDescriptor methoddescriptor = ((Admin_lf7vao_HomeImpl)getEJBHome()).md_eo_registerVetoableChangeEventListener_java_net_InetAddressiAClasscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper invocationwrapper;
        try {
            // The shared DummyContextHandler.THE_ONE is tried first. Only if preInvoke throws
            // NeedRealContextHandlerError is it called again with an EJBContextHandler that
            // carries the call arguments, with the int boxed as Integer because the array is
            // Object[].
            invocationwrapper = super.preInvoke(methoddescriptor, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError ch) {
            invocationwrapper = super.preInvoke(methoddescriptor, new EJBContextHandler(methoddescriptor, new Object[] {address, new Integer(i), classes, securitydto}));
        }
        Admin_lf7vao_Intf bean = (Admin_lf7vao_Intf)invocationwrapper.getBean();
        // The previous state is saved so the finally block can put it back whether the bean method
        // returns or throws.
        int oldState = bean.__WL_getMethodState();
        try {
            bean.__WL_setMethodState(128);
            bean.registerVetoableChangeEventListener(address, i, classes, securitydto);
        } catch(Throwable caught) {
            throwable = caught;
        } finally {
            bean.__WL_setMethodState(oldState);
        }
        try {
            // postInvoke runs after the state is restored and is always given the wrapper from
            // preInvoke, even when the bean call failed.
            super.postInvoke(invocationwrapper, throwable);
        } catch (Exception exception) {
            // A RemoteException passes through unchanged. Only Exception is caught, so an Error
            // thrown by postInvoke propagates as is.
            if(exception instanceof RemoteException) {
                throw (RemoteException)exception;
            }
            // Any other checked or runtime exception is wrapped with a message that names the bean
            // method, followed by a line separator and the full stack trace text.
            throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.AdminBean.registerVetoableChangeEventListener():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(exception), exception);
        }
    }

    public Date getDateTime(SecurityDTO securitydto) throws RemoteException {
        Throwable throwable = null;
        MethodDescriptor methoddescriptor = ((Admin_lf7vao_HomeImpl)getEJBHome()).md_eo_getDateTime_com_ralnoro_solutions_security_dto_SecurityDTO;
        InvocationWrapper invocationwrapper;
        try {
            invocationwrapper = super.preInvoke(methoddescriptor, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError ch) {
            invocationwrapper = super.preInvoke(methoddescriptor, new EJBContextHandler(methoddescriptor, new Object[] {securitydto}));
        }
        Admin_lf7vao_Intf bean = (Admin_lf7vao_Intf)invocationwrapper.getBean();
        // Starts as null. If the bean throws and postInvoke then returns normally, the method
        // returns null.
        Date result = null;
        int oldState = bean.__WL_getMethodState();
        try {
            bean.__WL_setMethodState(128);
            result = bean.getDateTime(securitydto);
        } catch(Throwable caught) {
            throwable = caught;
        } finally {
            bean.__WL_setMethodState(oldState);
        }
        try {
            super.postInvoke(invocationwrapper, throwable);
        } catch (Exception exception) {
            if(exception instanceof RemoteException) {
                throw (RemoteException)exception;
            }
            throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.AdminBean.getDateTime():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(exception), exception);
        }
        return result;
    }

    public void registerChangeEventListener(InetAddress address, int i, Class classes[], SecurityDTO securitydto) throws RemoteException {
        Throwable throwable = null;
        MethodDescriptor methoddescriptor = ((Admin_lf7vao_HomeImpl)getEJBHome()).md_eo_registerChangeEventListener_java_net_InetAddressiAClasscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper invocationwrapper;
        try {
            invocationwrapper = super.preInvoke(methoddescriptor, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError ch) {
            // As in the vetoable variant, the fallback handler gets all four arguments, with i
            // boxed as Integer.
            invocationwrapper = super.preInvoke(methoddescriptor, new EJBContextHandler(methoddescriptor, new Object[] {address, new Integer(i), classes, securitydto}));
        }
        Admin_lf7vao_Intf bean = (Admin_lf7vao_Intf)invocationwrapper.getBean();
        int oldState = bean.__WL_getMethodState();
        try {
            bean.__WL_setMethodState(128);
            bean.registerChangeEventListener(address, i, classes, securitydto);
        } catch(Throwable caught) {
            throwable = caught;
        } finally {
            bean.__WL_setMethodState(oldState);
        }
        try {
            super.postInvoke(invocationwrapper, throwable);
        } catch (Exception exception) {
            if(exception instanceof RemoteException) {
                throw (RemoteException)exception;
            }
            throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.AdminBean.registerChangeEventListener():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(exception), exception);
        }
    }

    public Timestamp getTimestamp(SecurityDTO securitydto) throws RemoteException {
        Throwable throwable = null;
        MethodDescriptor methoddescriptor = ((Admin_lf7vao_HomeImpl)getEJBHome()).md_eo_getTimestamp_com_ralnoro_solutions_security_dto_SecurityDTO;
        InvocationWrapper invocationwrapper;
        try {
            invocationwrapper = super.preInvoke(methoddescriptor, DummyContextHandler.THE_ONE);
        } catch (NeedRealContextHandlerError ch) {
            invocationwrapper = super.preInvoke(methoddescriptor, new EJBContextHandler(methoddescriptor, new Object[] {securitydto}));
        }
        Admin_lf7vao_Intf bean = (Admin_lf7vao_Intf)invocationwrapper.getBean();
        // Stays null when the bean call fails and postInvoke does not throw.
        Timestamp result = null;
        int oldState = bean.__WL_getMethodState();
        try {
            bean.__WL_setMethodState(128);
            result = bean.getTimestamp(securitydto);
        } catch(Throwable caught) {
            throwable = caught;
        } finally {
            bean.__WL_setMethodState(oldState);
        }
        try {
            super.postInvoke(invocationwrapper, throwable);
        } catch (Exception exception) {
            if(exception instanceof RemoteException) {
                throw (RemoteException)exception;
            }
            throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.AdminBean.getTimestamp():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(exception), exception);
        }
        return result;
    }

       public void remove() throws RemoveException, RemoteException {
           // Removal of this object is handed to the superclass together with the md_eo_remove
           // descriptor read from the home.
           super.remove(((Admin_lf7vao_HomeImpl)(Object)getEJBHome()).md_eo_remove);
       }
  }
