/*
 * Local object for the transaction-properties bean that runs each business call inside the
 * container's invocation protocol. getPropertiesMap and setProperty both take their method
 * descriptor from the local home, call preInvoke to obtain a wrapper holding the bean instance,
 * call the bean under method state 128, and then always hand the outcome to postInvoke, which
 * decides what the caller sees. Serializing this object is refused, so references to it cannot be
 * passed to remote clients.
 */
package com.ralnoro.solutions.odcs.ejb;

import weblogic.ejb20.internal.NeedRealContextHandlerError;

public final class TransactionProperties_1lqfzk_ELOImpl
    extends weblogic.ejb20.internal.StatelessEJBLocalObject
    implements com.ralnoro.solutions.odcs.client.services.ejb.TransactionPropertiesLocal, weblogic.utils.PlatformConstants,
               java.io.Serializable
{
  public java.util.Map getPropertiesMap()
  {
    weblogic.ejb20.internal.MethodDescriptor md_eo_getPropertiesMap = ((TransactionProperties_1lqfzk_LocalHomeImpl)getEJBLocalHome()).md_eo_getPropertiesMap;
    java.lang.Throwable throwable = null;
    java.util.Map returnValue = null;
    weblogic.ejb20.internal.InvocationWrapper wrapper = null;

    try
    {
      // preInvoke is first tried with the shared dummy context handler; it signals through
      // NeedRealContextHandlerError when a handler carrying the method and its arguments is
      // needed, and the catch retries with one.
      wrapper = (weblogic.ejb20.internal.InvocationWrapper) super.preInvoke(md_eo_getPropertiesMap, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
    }
    catch ( NeedRealContextHandlerError e )
    {
      wrapper = (weblogic.ejb20.internal.InvocationWrapper) super.preInvoke(md_eo_getPropertiesMap, new weblogic.ejb20.internal.EJBContextHandler(md_eo_getPropertiesMap, new Object[0]));
    }

    com.ralnoro.solutions.odcs.ejb.TransactionProperties_1lqfzk_Intf _wl_bean = (com.ralnoro.solutions.odcs.ejb.TransactionProperties_1lqfzk_Intf) wrapper.getBean();

    // The previous method state is saved here and put back in the finally block, even if the bean
    // throws.
    int oldState = _wl_bean.__WL_getMethodState();
    try
    {
      _wl_bean.__WL_setMethodState(128);

      returnValue = _wl_bean.getPropertiesMap();
    }
    catch (java.lang.Throwable t)
    {
      // Throwables are held rather than thrown so that postInvoke always runs and receives the
      // failure.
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
      // EJBExceptions from postInvoke reach the caller as they are; any other exception is wrapped
      // with a message naming the bean method, followed by EOL from PlatformConstants and the
      // stack trace of the cause.
      if ( e instanceof javax.ejb.EJBException )
      {
        throw (javax.ejb.EJBException)e;
      }
      else
      {
        throw new javax.ejb.EJBException( new StringBuffer().append( "Unexpected exception in com.ralnoro.solutions.odcs.ejb.TransactionPropertiesBean.getPropertiesMap():" ).append( EOL ).append( weblogic.utils.StackTraceUtils.throwable2StackTrace(e) ).toString(), e);
      }
    }
    return returnValue;
  }

  public java.util.Map setProperty(java.lang.String key, java.io.Serializable value)
  {
    weblogic.ejb20.internal.MethodDescriptor md_eo_setProperty_Sjava_io_Serializable = ((TransactionProperties_1lqfzk_LocalHomeImpl)getEJBLocalHome()).md_eo_setProperty_Sjava_io_Serializable;
    java.lang.Throwable throwable = null;
    java.util.Map returnValue = null;
    weblogic.ejb20.internal.InvocationWrapper wrapper = null;

    try
    {
      wrapper = (weblogic.ejb20.internal.InvocationWrapper) super.preInvoke(md_eo_setProperty_Sjava_io_Serializable, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
    }
    catch ( NeedRealContextHandlerError e )
    {
      // The real handler receives key and value in parameter order.
      wrapper = (weblogic.ejb20.internal.InvocationWrapper) super.preInvoke(md_eo_setProperty_Sjava_io_Serializable, new weblogic.ejb20.internal.EJBContextHandler(md_eo_setProperty_Sjava_io_Serializable, new Object[] {key, value}));
    }

    com.ralnoro.solutions.odcs.ejb.TransactionProperties_1lqfzk_Intf _wl_bean = (com.ralnoro.solutions.odcs.ejb.TransactionProperties_1lqfzk_Intf) wrapper.getBean();

    int oldState = _wl_bean.__WL_getMethodState();
    try
    {
      _wl_bean.__WL_setMethodState(128);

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
      if ( e instanceof javax.ejb.EJBException )
      {
        throw (javax.ejb.EJBException)e;
      }
      else
      {
        throw new javax.ejb.EJBException( new StringBuffer().append( "Unexpected exception in com.ralnoro.solutions.odcs.ejb.TransactionPropertiesBean.setProperty():" ).append( EOL ).append( weblogic.utils.StackTraceUtils.throwable2StackTrace(e) ).toString(), e);
      }
    }
    return returnValue;
  }

  /**
   * Removal goes through the container with the remove descriptor held by the local home.
   */
  public void remove()
    throws javax.ejb.RemoveException
  { super.remove(((TransactionProperties_1lqfzk_LocalHomeImpl)getEJBLocalHome()).md_eo_remove);
  }

  /**
   * Both serialization hooks throw, so writing or reading this local object in a stream always
   * fails with an EJBException.
   */
  private void writeObject(java.io.ObjectOutputStream stream)
    throws java.io.IOException
  {
    throw new javax.ejb.EJBException( "Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file." );
  }

  private void readObject(java.io.ObjectInputStream stream)
    throws java.io.IOException, java.lang.ClassNotFoundException
  {
    throw new javax.ejb.EJBException( "Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file." );
  }
}
