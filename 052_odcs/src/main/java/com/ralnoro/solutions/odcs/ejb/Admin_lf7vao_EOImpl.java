/*
 * Implements the remote Admin interface by forwarding each call to a bean instance supplied by the
 * server's stateless EJB container. Every business method follows one sequence. It looks up its
 * MethodDescriptor on the home, calls preInvoke to obtain the bean, and marks the bean's method
 * state for the call. It then invokes the bean method with that state restored in finally and
 * passes any failure to postInvoke. Only after that does it translate exceptions for the remote
 * caller. remove skips this sequence and hands its own descriptor straight to the superclass.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.Admin;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

public final class Admin_lf7vao_EOImpl extends StatelessEJBObject implements Admin, PlatformConstants
{

    /**
     * The other methods repeat this sequence; only the descriptor, the argument array and the
     * return value differ.
     */
    public void registerVetoableChangeEventListener(java.net.InetAddress inetAddress, int port, java.lang.Class[] clazzes, com.ralnoro.solutions.security.dto.SecurityDTO sec)
        throws java.rmi.RemoteException
    {
        // Each method reads its descriptor from a matching field on the home object, so the home
        // must be an Admin_lf7vao_HomeImpl or this cast fails.
        MethodDescriptor md = ((Admin_lf7vao_HomeImpl)this.getEJBHome()).md_eo_registerVetoableChangeEventListener_java_net_InetAddressiAClasscom_sas_solutions_security_dto_SecurityDTO;
        Throwable throwable = null;
        Admin_lf7vao_Intf EJB;
        InvocationWrapper invWrap;
    
        // we want to get a real context handler if it isn't already loaded
        try  {
            // The shared DummyContextHandler is tried first, which avoids building an argument
            // array on every call.
            invWrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
        }
        catch ( NeedRealContextHandlerError ech ) {
            // When preInvoke signals that a real handler is needed, the call is repeated with an
            // EJBContextHandler holding the actual arguments. The int port is boxed as an Integer
            // to fit in the Object array.
            invWrap = super.preInvoke(md, 
                 new EJBContextHandler(md, new Object[]{ inetAddress,new Integer(port),clazzes,sec  }));
        }
        EJB = (Admin_lf7vao_Intf)invWrap.getBean();
    
        // The bean's previous method state is saved so that finally can put it back even if the
        // bean method throws.
        int oldState = EJB.__WL_getMethodState();
        try {
        
            // The value 128 is in force only while the business method runs.
            EJB.__WL_setMethodState(128);
            // Every Throwable is caught instead of propagated, so postInvoke always runs and
            // receives the failure, or null on success.
            EJB.registerVetoableChangeEventListener(inetAddress,port,clazzes,sec);

        }
        catch ( Throwable e )    { throwable = e; }
        finally                  { EJB.__WL_setMethodState(oldState); }
    
        try {
            // postInvoke gets the wrapper and the captured throwable and decides what the caller
            // sees.
            super.postInvoke(invWrap, throwable);
        }
        catch (Exception ex) {
            // A RemoteException from postInvoke is rethrown unchanged. Any other exception is
            // wrapped in UnexpectedException, whose message names the bean method and includes the
            // stack trace text.
            if (ex instanceof RemoteException)    throw (RemoteException)ex; 
            else  throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.AdminBean.registerVetoableChangeEventListener():" +EOL + StackTraceUtils.throwable2StackTrace(ex),ex);
        }
    }

    public java.util.Date getDateTime(com.ralnoro.solutions.security.dto.SecurityDTO sec)
        throws java.rmi.RemoteException
    {
        MethodDescriptor md = ((Admin_lf7vao_HomeImpl)this.getEJBHome()).md_eo_getDateTime_com_ralnoro_solutions_security_dto_SecurityDTO;
        Throwable throwable = null;
        Admin_lf7vao_Intf EJB;
        InvocationWrapper invWrap;
    
        // we want to get a real context handler if it isn't already loaded
        try  {
            invWrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
        }
        catch ( NeedRealContextHandlerError ech ) {
            invWrap = super.preInvoke(md, 
                 new EJBContextHandler(md, new Object[]{ sec  }));
        }
        EJB = (Admin_lf7vao_Intf)invWrap.getBean();
    
        int oldState = EJB.__WL_getMethodState();
        // res stays null when the bean call throws, and what the caller receives then depends on
        // postInvoke.
        java.util.Date res = null;
        try {
        
            EJB.__WL_setMethodState(128);
            res = EJB.getDateTime(sec);

        }
        catch ( Throwable e )    { throwable = e; }
        finally                  { EJB.__WL_setMethodState(oldState); }
    
        try {
            super.postInvoke(invWrap, throwable);
        }
        catch (Exception ex) {
            if (ex instanceof RemoteException)    throw (RemoteException)ex; 
            else  throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.AdminBean.getDateTime():" +EOL + StackTraceUtils.throwable2StackTrace(ex),ex);
        }
    
        // The result is returned only after postInvoke has completed without throwing.
        return res;
    }

    public void registerChangeEventListener(java.net.InetAddress inetAddress, int port, java.lang.Class[] clazzes, com.ralnoro.solutions.security.dto.SecurityDTO sec)
        throws java.rmi.RemoteException
    {
        MethodDescriptor md = ((Admin_lf7vao_HomeImpl)this.getEJBHome()).md_eo_registerChangeEventListener_java_net_InetAddressiAClasscom_sas_solutions_security_dto_SecurityDTO;
        Throwable throwable = null;
        Admin_lf7vao_Intf EJB;
        InvocationWrapper invWrap;
    
        // we want to get a real context handler if it isn't already loaded
        try  {
            invWrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
        }
        catch ( NeedRealContextHandlerError ech ) {
            invWrap = super.preInvoke(md, 
                 new EJBContextHandler(md, new Object[]{ inetAddress,new Integer(port),clazzes,sec  }));
        }
        EJB = (Admin_lf7vao_Intf)invWrap.getBean();
    
        // The bean's method state is restored here as well, whatever registerChangeEventListener
        // throws.
        int oldState = EJB.__WL_getMethodState();
        try {
        
            EJB.__WL_setMethodState(128);
            EJB.registerChangeEventListener(inetAddress,port,clazzes,sec);

        }
        catch ( Throwable e )    { throwable = e; }
        finally                  { EJB.__WL_setMethodState(oldState); }
    
        try {
            super.postInvoke(invWrap, throwable);
        }
        catch (Exception ex) {
            if (ex instanceof RemoteException)    throw (RemoteException)ex; 
            else  throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.AdminBean.registerChangeEventListener():" +EOL + StackTraceUtils.throwable2StackTrace(ex),ex);
        }
    }

    public java.sql.Timestamp getTimestamp(com.ralnoro.solutions.security.dto.SecurityDTO sec)
        throws java.rmi.RemoteException
    {
        MethodDescriptor md = ((Admin_lf7vao_HomeImpl)this.getEJBHome()).md_eo_getTimestamp_com_ralnoro_solutions_security_dto_SecurityDTO;
        Throwable throwable = null;
        Admin_lf7vao_Intf EJB;
        InvocationWrapper invWrap;
    
        // we want to get a real context handler if it isn't already loaded
        try  {
            invWrap = super.preInvoke(md, DummyContextHandler.THE_ONE);
        }
        catch ( NeedRealContextHandlerError ech ) {
            invWrap = super.preInvoke(md, 
                 new EJBContextHandler(md, new Object[]{ sec  }));
        }
        EJB = (Admin_lf7vao_Intf)invWrap.getBean();
    
        int oldState = EJB.__WL_getMethodState();
        // As in getDateTime, res is still null if getTimestamp throws.
        java.sql.Timestamp res = null;
        try {
        
            EJB.__WL_setMethodState(128);
            res = EJB.getTimestamp(sec);

        }
        catch ( Throwable e )    { throwable = e; }
        finally                  { EJB.__WL_setMethodState(oldState); }
    
        try {
            super.postInvoke(invWrap, throwable);
        }
        catch (Exception ex) {
            if (ex instanceof RemoteException)    throw (RemoteException)ex; 
            else  throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.AdminBean.getTimestamp():" +EOL + StackTraceUtils.throwable2StackTrace(ex),ex);
        }
    
        return res;
    }

    /**
     * remove passes its own descriptor to the superclass and has no state handling or exception
     * translation here.
     */
    public void remove()
        throws javax.ejb.RemoveException, java.rmi.RemoteException
    {
        super.remove( ((Admin_lf7vao_HomeImpl)this.getEJBHome()).md_eo_remove);
    }

}
