/*
 * Container-side remote object for the cache manager bean: each CacheManager call is wrapped in
 * WebLogic's invocation protocol before it reaches the bean's own method. Every business method
 * takes the same path: fetch its MethodDescriptor from the home, preInvoke to get an
 * InvocationWrapper that supplies the bean, set the bean's method state around the call, then pass
 * any caught Throwable to postInvoke. Exceptions from postInvoke reach the client only as
 * RemoteException, either as thrown or wrapped in UnexpectedException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CacheStatsDTO;
import com.ralnoro.solutions.odcs.ejb.interfaces.CacheManager;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;

public final class CacheManager_2a0c9y_EOImpl extends StatelessEJBObject implements CacheManager,
                                                                                   PlatformConstants {
    public void clearStats(SecurityDTO arg0) throws RemoteException {
        java.lang.Throwable th = null;
        // Descriptors are fields on the home implementation, one per remote method, so this cast
        // requires the home to be CacheManager_2a0c9y_HomeImpl.
        MethodDescriptor md =
            ((CacheManager_2a0c9y_HomeImpl)this.getEJBHome()).md_eo_clearStats_com_ralnoro_solutions_security_dto_SecurityDTO;
        weblogic.ejb20.internal.InvocationWrapper iw;
        try {
            // A shared dummy context handler is tried first; if the container signals that it
            // needs a real one, preInvoke is retried with a handler built from the descriptor and
            // arg0.
            iw = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        }
        catch (weblogic.ejb20.internal.NeedRealContextHandlerError nrchr) {
            iw = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[]{arg0}));
        }
        
        // The wrapper returns the bean instance typed by the generated bean interface, through
        // which both the business method and the method-state accessors are called.
        com.ralnoro.solutions.odcs.ejb.CacheManager_2a0c9y_Intf bean =
            (com.ralnoro.solutions.odcs.ejb.CacheManager_2a0c9y_Intf)iw.getBean();
        // The previous method state is saved so the finally block can restore it whether
        // clearStats returns or throws.
        int oldMethodState = bean.__WL_getMethodState();
        try {
            bean.__WL_setMethodState(128);
            bean.clearStats(arg0);
                        
        }
        catch (java.lang.Throwable thr) {
            // Any Throwable, errors included, is captured instead of propagating here, so control
            // still reaches postInvoke with the failure.
            th = thr;
        }
        finally {
            bean.__WL_setMethodState(oldMethodState);
        }
        try {
            // postInvoke receives th, which is null on success, and ends the invocation for the
            // wrapper obtained above.
            super.postInvoke(iw, th);
        }
        catch (java.lang.Exception e) {
            // RemoteExceptions pass through unchanged; any other exception is wrapped in
            // UnexpectedException whose message names the bean method and includes the stack
            // trace.
            if (e instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException)e;
            throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.CacheManagerBean.clearStats():" + weblogic.utils.PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e),e);
        }
        
    }
    
    /**
     * Same sequence as clearStats; only the descriptor, the bean method called and the exception
     * message differ.
     */
    public void oom(SecurityDTO arg0) throws RemoteException {
        java.lang.Throwable th = null;
        MethodDescriptor md =
            ((CacheManager_2a0c9y_HomeImpl)this.getEJBHome()).md_eo_oom_com_ralnoro_solutions_security_dto_SecurityDTO;
        weblogic.ejb20.internal.InvocationWrapper iw;
        try {
            iw = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        }
        catch (weblogic.ejb20.internal.NeedRealContextHandlerError nrchr) {
            // Same fallback as in clearStats: the argument is supplied only when the container
            // requires a real context handler.
            iw = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[]{arg0}));
        }
        
        com.ralnoro.solutions.odcs.ejb.CacheManager_2a0c9y_Intf bean =
            (com.ralnoro.solutions.odcs.ejb.CacheManager_2a0c9y_Intf)iw.getBean();
        int oldMethodState = bean.__WL_getMethodState();
        try {
            bean.__WL_setMethodState(128);
            bean.oom(arg0);
                        
        }
        catch (java.lang.Throwable thr) {
            th = thr;
        }
        finally {
            bean.__WL_setMethodState(oldMethodState);
        }
        try {
            super.postInvoke(iw, th);
        }
        catch (java.lang.Exception e) {
            if (e instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException)e;
            // The message names CacheManagerBean.oom so the failing method can be identified from
            // the text alone.
            throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.CacheManagerBean.oom():" + weblogic.utils.PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e),e);
        }
        
    }
    
    public CacheStatsDTO[] getStats(SecurityDTO arg0) throws RemoteException {
        java.lang.Throwable th = null;
        MethodDescriptor md =
            ((CacheManager_2a0c9y_HomeImpl)this.getEJBHome()).md_eo_getStats_com_ralnoro_solutions_security_dto_SecurityDTO;
        weblogic.ejb20.internal.InvocationWrapper iw;
        try {
            iw = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        }
        catch (weblogic.ejb20.internal.NeedRealContextHandlerError nrchr) {
            iw = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[]{arg0}));
        }
        
        com.ralnoro.solutions.odcs.ejb.CacheManager_2a0c9y_Intf bean =
            (com.ralnoro.solutions.odcs.ejb.CacheManager_2a0c9y_Intf)iw.getBean();
        // Starts as null so the variable is assigned even if getStats throws; that null is
        // returned only when postInvoke completes without throwing.
        CacheStatsDTO[] result = null;
        int oldMethodState = bean.__WL_getMethodState();
        try {
            bean.__WL_setMethodState(128); 
            result = bean.getStats(arg0);  
        }
        catch (java.lang.Throwable thr) {
            th = thr;
        }
        finally {
            // The state is restored before postInvoke is called, in both the success and the
            // failure case.
            bean.__WL_setMethodState(oldMethodState);
        }
        try {
            super.postInvoke(iw, th);
        }
        catch (java.lang.Exception e) {
            if (e instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException)e;
            throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.CacheManagerBean.getStats():" + weblogic.utils.PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e),e);
        }
        
        return result;
        
    }
    
    /**
     * gc repeats the clearStats pattern with its own descriptor and nothing to return.
     */
    public void gc(SecurityDTO arg0) throws RemoteException {
        java.lang.Throwable th = null;
        MethodDescriptor md =
            ((CacheManager_2a0c9y_HomeImpl)this.getEJBHome()).md_eo_gc_com_ralnoro_solutions_security_dto_SecurityDTO;
        weblogic.ejb20.internal.InvocationWrapper iw;
        try {
            iw = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        }
        catch (weblogic.ejb20.internal.NeedRealContextHandlerError nrchr) {
            iw = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[]{arg0}));
        }
        
        com.ralnoro.solutions.odcs.ejb.CacheManager_2a0c9y_Intf bean =
            (com.ralnoro.solutions.odcs.ejb.CacheManager_2a0c9y_Intf)iw.getBean();
        int oldMethodState = bean.__WL_getMethodState();
        try {
            bean.__WL_setMethodState(128);
            bean.gc(arg0);
                        
        }
        catch (java.lang.Throwable thr) {
            th = thr;
        }
        finally {
            bean.__WL_setMethodState(oldMethodState);
        }
        try {
            super.postInvoke(iw, th);
        }
        catch (java.lang.Exception e) {
            if (e instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException)e;
            throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.CacheManagerBean.gc():" + weblogic.utils.PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e),e);
        }
        
    }
    
    /**
     * clearCaches follows the same sequence; it returns nothing, so only exceptions flow back to
     * the caller.
     */
    public void clearCaches(SecurityDTO arg0) throws RemoteException {
        java.lang.Throwable th = null;
        MethodDescriptor md =
            ((CacheManager_2a0c9y_HomeImpl)this.getEJBHome()).md_eo_clearCaches_com_ralnoro_solutions_security_dto_SecurityDTO;
        weblogic.ejb20.internal.InvocationWrapper iw;
        try {
            iw = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
        }
        catch (weblogic.ejb20.internal.NeedRealContextHandlerError nrchr) {
            iw = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[]{arg0}));
        }
        
        com.ralnoro.solutions.odcs.ejb.CacheManager_2a0c9y_Intf bean =
            (com.ralnoro.solutions.odcs.ejb.CacheManager_2a0c9y_Intf)iw.getBean();
        int oldMethodState = bean.__WL_getMethodState();
        try {
            bean.__WL_setMethodState(128);
            bean.clearCaches(arg0);
                        
        }
        catch (java.lang.Throwable thr) {
            th = thr;
        }
        finally {
            bean.__WL_setMethodState(oldMethodState);
        }
        try {
            super.postInvoke(iw, th);
        }
        catch (java.lang.Exception e) {
            if (e instanceof java.rmi.RemoteException)
                throw (java.rmi.RemoteException)e;
            throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.CacheManagerBean.clearCaches():" + weblogic.utils.PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(e),e);
        }
        
    }
    
    /**
     * Removal is delegated to the superclass with the home's remove descriptor; no bean business
     * method runs here.
     */
    public void remove() throws RemoveException, RemoteException {
        super.remove(((CacheManager_2a0c9y_HomeImpl)this.getEJBHome()).md_eo_remove);
    }
    
}
