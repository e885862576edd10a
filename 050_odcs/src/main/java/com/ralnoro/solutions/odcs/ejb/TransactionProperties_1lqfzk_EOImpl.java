/*
 * Remote object for the transaction-properties bean; it follows the same invocation sequence as
 * the local object but takes method descriptors from the remote home and reports failures as
 * RemoteException. Each business method tries preInvoke with the dummy context handler, falls back
 * to a real handler holding its arguments, runs the bean under method state 128 with the old state
 * restored afterwards, and passes any throwable to postInvoke.
 */
package com.ralnoro.solutions.odcs.ejb;

import weblogic.ejb20.internal.NeedRealContextHandlerError;

public final class TransactionProperties_1lqfzk_EOImpl
    extends weblogic.ejb20.internal.StatelessEJBObject
    implements com.ralnoro.solutions.odcs.client.services.ejb.TransactionProperties, weblogic.utils.PlatformConstants
{
  public java.util.Map getPropertiesMap()
    throws
      java.rmi.RemoteException
  {
    // The home returned by getEJBHome must be a TransactionProperties_1lqfzk_HomeImpl for this
    // cast to succeed.
    weblogic.ejb20.internal.MethodDescriptor md_eo_getPropertiesMap = ((TransactionProperties_1lqfzk_HomeImpl)getEJBHome()).md_eo_getPropertiesMap;
    java.lang.Throwable throwable = null;
    java.util.Map returnValue = null;
    weblogic.ejb20.internal.InvocationWrapper wrapper = null;

    try
    {
      wrapper = (weblogic.ejb20.internal.InvocationWrapper) super.preInvoke(md_eo_getPropertiesMap, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
    }
    catch ( NeedRealContextHandlerError e )
    {
      wrapper = (weblogic.ejb20.internal.InvocationWrapper) super.preInvoke(md_eo_getPropertiesMap, new weblogic.ejb20.internal.EJBContextHandler(md_eo_getPropertiesMap, new Object[0]));
    }

    com.ralnoro.solutions.odcs.ejb.TransactionProperties_1lqfzk_Intf _wl_bean = (com.ralnoro.solutions.odcs.ejb.TransactionProperties_1lqfzk_Intf) wrapper.getBean();

    // Saved so the finally block can restore it whether or not the bean call throws.
    int oldState = _wl_bean.__WL_getMethodState();
    try
    {
      _wl_bean.__WL_setMethodState(128);

      returnValue = _wl_bean.getPropertiesMap();
    }
    catch (java.lang.Throwable t)
    {
      // Captured so postInvoke still runs; whether the failure reaches the caller is left to
      // postInvoke.
      throwable = t;
    }
    finally
    {
      _wl_bean.__WL_setMethodState(oldState);
    }
    try
    {
      super.postInvoke(wrapper, throwable);
    }
    catch(Exception e)
    {
      // RemoteException and its subclasses pass through unchanged; any other exception becomes a
      // java.rmi.UnexpectedException whose message names the bean method and includes the cause's
      // stack trace.
      if ( e instanceof java.rmi.RemoteException )
      {
        throw (java.rmi.RemoteException)e;
      }
      else
      {
        throw new java.rmi.UnexpectedException( new StringBuffer().append( "Unexpected exception in com.ralnoro.solutions.odcs.ejb.TransactionPropertiesBean.getPropertiesMap():" ).append( EOL ).append( weblogic.utils.StackTraceUtils.throwable2StackTrace(e) ).toString(), e);
      }
    }
    return returnValue;
  }

  public java.util.Map setProperty(java.lang.String key, java.io.Serializable value)
    throws
      java.rmi.RemoteException
  {
    weblogic.ejb20.internal.MethodDescriptor md_eo_setProperty_Sjava_io_Serializable = ((TransactionProperties_1lqfzk_HomeImpl)getEJBHome()).md_eo_setProperty_Sjava_io_Serializable;
    java.lang.Throwable throwable = null;
    java.util.Map returnValue = null;
    weblogic.ejb20.internal.InvocationWrapper wrapper = null;

    try
    {
      wrapper = (weblogic.ejb20.internal.InvocationWrapper) super.preInvoke(md_eo_setProperty_Sjava_io_Serializable, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
    }
    catch ( NeedRealContextHandlerError e )
    {
      // Arguments are passed in declaration order, key then value.
      wrapper = (weblogic.ejb20.internal.InvocationWrapper) super.preInvoke(md_eo_setProperty_Sjava_io_Serializable, new weblogic.ejb20.internal.EJBContextHandler(md_eo_setProperty_Sjava_io_Serializable, new Object[] {key, value}));
    }

    com.ralnoro.solutions.odcs.ejb.TransactionProperties_1lqfzk_Intf _wl_bean = (com.ralnoro.solutions.odcs.ejb.TransactionProperties_1lqfzk_Intf) wrapper.getBean();

    int oldState = _wl_bean.__WL_getMethodState();
    try
    {
      _wl_bean.__WL_setMethodState(128);

      // The bean's own RuntimeExceptions, such as for a missing transaction or a repeated key, are
      // captured below like any other throwable.
      returnValue = _wl_bean.setProperty(key, value);
    }
    catch (java.lang.Throwable t)
    {
      throwable = t;
    }
    finally
    {
      _wl_bean.__WL_setMethodState(oldState);
    }
    try
    {
      super.postInvoke(wrapper, throwable);
    }
    catch(Exception e)
    {
      if ( e instanceof java.rmi.RemoteException )
      {
        throw (java.rmi.RemoteException)e;
      }
      else
      {
        throw new java.rmi.UnexpectedException( new StringBuffer().append( "Unexpected exception in com.ralnoro.solutions.odcs.ejb.TransactionPropertiesBean.setProperty():" ).append( EOL ).append( weblogic.utils.StackTraceUtils.throwable2StackTrace(e) ).toString(), e);
      }
    }
    return returnValue;
  }

  /**
   * Unlike the local object, remove may also fail with RemoteException.
   */
  public void remove()
    throws
      javax.ejb.RemoveException,
      java.rmi.RemoteException
  { super.remove(((TransactionProperties_1lqfzk_HomeImpl)getEJBHome()).md_eo_remove);
  }
}
