/*
 * Implements the LocaleFinder remote methods by wrapping each call to the underlying bean between
 * the superclass's preInvoke and postInvoke. Each business method takes its MethodDescriptor from
 * the home object and gets a bean instance through the wrapper that preInvoke returns. It sets the
 * bean's method state to 128 for the duration of the call and then restores the previous value.
 * Any throwable is handed to postInvoke, whose exceptions reach the caller as RemoteException,
 * either passed through or wrapped in UnexpectedException. remove goes straight to the superclass
 * with the home's remove descriptor.
 */
package com.ralnoro.solutions.odcs.ejb;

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

//
// This is an implementation of an EJBObject that delegates all of 
// its calls to the actual bean.
//
public final class LocaleFinder_j54mz4_EOImpl extends StatelessEJBObject implements com.ralnoro.solutions.odcs.ejb.interfaces.LocaleFinder, PlatformConstants
{
  public com.ralnoro.solutions.odcs.client.model.LocaleID[] getApplicableLocaleIds(java.lang.String arg0) throws RemoteException
  { 
    Throwable ret = null;
    LocaleFinder_j54mz4_Intf bean = null;
    // The descriptor is held by the home object, so getEJBHome must return a
    // LocaleFinder_j54mz4_HomeImpl or this cast throws ClassCastException.
    MethodDescriptor md = ((LocaleFinder_j54mz4_HomeImpl)this.getEJBHome()).md_eo_getApplicableLocaleIds_S;

    InvocationWrapper wrapper;
    try {
      // The shared DummyContextHandler is tried first. Only when preInvoke rejects it with
      // NeedRealContextHandlerError is an EJBContextHandler built, and only then is the argument
      // array allocated.
      wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError e) {
      wrapper = super.preInvoke(md, new EJBContextHandler(md, new Object[] {arg0}));
    }
    bean = (LocaleFinder_j54mz4_Intf)wrapper.getBean();
    com.ralnoro.solutions.odcs.client.model.LocaleID[] result = null;

    // The prior state is captured so that the finally block can put it back whether the bean
    // returns or throws.
    int old_state = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      result = bean.getApplicableLocaleIds(arg0);
    } catch (Throwable _t) {
       ret = _t;
    } finally {
       bean.__WL_setMethodState(old_state);
    }

    try {
      super.postInvoke(wrapper, (Throwable)ret);

    } catch (Exception t) {
      // RemoteException passes through unchanged. Any other Exception is wrapped in
      // UnexpectedException, whose message names the bean method and then gives the stack trace
      // after a platform line separator. Errors from postInvoke are not caught here.
      if (t instanceof RemoteException)
        throw (RemoteException) t;
      else
        throw new UnexpectedException( "Unexpected exception in " +
          "com.ralnoro.solutions.odcs.ejb.LocaleFinderBean."+
          "getApplicableLocaleIds():"+PlatformConstants.EOL+ StackTraceUtils.throwable2StackTrace(t), t);
    }
    // If the bean threw and postInvoke returns without throwing, result is still null and null is
    // returned.
    return result;
  }

  public java.lang.String getDefaultLocaleCode() throws RemoteException
  { 
    Throwable ret = null;
    LocaleFinder_j54mz4_Intf bean = null;
    MethodDescriptor md = ((LocaleFinder_j54mz4_HomeImpl)this.getEJBHome()).md_eo_getDefaultLocaleCode;

    InvocationWrapper wrapper;
    try {
      wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError e) {
      // The same pattern as getApplicableLocaleIds, but the context handler gets an empty argument
      // array because the method takes no parameters.
      wrapper = super.preInvoke(md, new EJBContextHandler(md, new Object[] {}));
    }
    bean = (LocaleFinder_j54mz4_Intf)wrapper.getBean();
    java.lang.String result = null;

    int old_state = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      result = bean.getDefaultLocaleCode();
    } catch (Throwable _t) {
       ret = _t;
    } finally {
       bean.__WL_setMethodState(old_state);
    }

    try {
      super.postInvoke(wrapper, (Throwable)ret);

    } catch (Exception t) {
      if (t instanceof RemoteException)
        throw (RemoteException) t;
      else
        throw new UnexpectedException( "Unexpected exception in " +
          "com.ralnoro.solutions.odcs.ejb.LocaleFinderBean."+
          "getDefaultLocaleCode():"+PlatformConstants.EOL+ StackTraceUtils.throwable2StackTrace(t), t);
    }
    return result;
  }

  public com.ralnoro.solutions.odcs.client.model.LocaleID getDefaultLocaleId() throws RemoteException
  { 
    Throwable ret = null;
    LocaleFinder_j54mz4_Intf bean = null;
    MethodDescriptor md = ((LocaleFinder_j54mz4_HomeImpl)this.getEJBHome()).md_eo_getDefaultLocaleId;

    InvocationWrapper wrapper;
    try {
      wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError e) {
      wrapper = super.preInvoke(md, new EJBContextHandler(md, new Object[] {}));
    }
    bean = (LocaleFinder_j54mz4_Intf)wrapper.getBean();
    com.ralnoro.solutions.odcs.client.model.LocaleID result = null;

    int old_state = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      result = bean.getDefaultLocaleId();
    } catch (Throwable _t) {
       ret = _t;
    } finally {
       bean.__WL_setMethodState(old_state);
    }

    try {
      super.postInvoke(wrapper, (Throwable)ret);

    } catch (Exception t) {
      if (t instanceof RemoteException)
        throw (RemoteException) t;
      else
        throw new UnexpectedException( "Unexpected exception in " +
          "com.ralnoro.solutions.odcs.ejb.LocaleFinderBean."+
          "getDefaultLocaleId():"+PlatformConstants.EOL+ StackTraceUtils.throwable2StackTrace(t), t);
    }
    return result;
  }

  public void remove() throws RemoveException, RemoteException{
    // No per-call bean state handling happens here; the superclass does all of the removal work
    // using the home's descriptor.
    super.remove(((LocaleFinder_j54mz4_HomeImpl)this.getEJBHome()).md_eo_remove);
  }
}
