/*
 * Serves as the server-side EJB object for a stateless PropertyFinder bean and routes each remote
 * call through the container around a pooled bean instance. Each business method fetches its
 * MethodDescriptor from the home and calls preInvoke to get a wrapper holding the bean. It sets
 * the bean's method state to 128 for the length of the call and restores it afterwards. Any
 * throwable from the bean goes to postInvoke, which decides the outcome, and non-remote exceptions
 * from that step are rethrown as UnexpectedException. remove hands off to the superclass with the
 * home's remove descriptor.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.ejb.interfaces.PropertyFinder;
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

public final class PropertyFinder_r3a9om_EOImpl
  extends StatelessEJBObject
  implements PropertyFinder, PlatformConstants
{

  public PropertyDTO[] findProperties(String a_name[], Locator a_locator, SecurityDTO a_securityDTO)
    throws RemoteException
  {

    Throwable exc = null;
    // The home is cast to PropertyFinder_r3a9om_HomeImpl to reach its per-method descriptor
    // fields, so getEJBHome must return that class or this line throws ClassCastException before
    // any container work starts.
    MethodDescriptor methoddescriptor = ((PropertyFinder_r3a9om_HomeImpl)getEJBHome()).md_eo_findProperties_AScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

    InvocationWrapper invocationwrapper = null;
    try
    {
      // The shared DummyContextHandler is tried first. Only when the container throws
      // NeedRealContextHandlerError is preInvoke repeated with an EJBContextHandler that carries
      // the real arguments, in the same order as the method's parameters.
      invocationwrapper = super.preInvoke(methoddescriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needrealcontexthandlererror)
    {
      invocationwrapper = super.preInvoke(methoddescriptor, new EJBContextHandler(methoddescriptor,
              new Object[] { a_name, a_locator, a_securityDTO }));
    }

    // The bean instance comes from the wrapper returned by preInvoke, so this cast depends on
    // preInvoke having succeeded on one of the two paths above.
    PropertyFinder_r3a9om_Intf propertyfinder_intf =
    (PropertyFinder_r3a9om_Intf) invocationwrapper.getBean();
    PropertyDTO[] result = null;

    // The previous method state is saved so the finally block can put it back whether the bean
    // returns normally or throws.
    int oldMethodIndex = propertyfinder_intf.__WL_getMethodState();
    try
    {
      propertyfinder_intf.__WL_setMethodState(128);
      result  = propertyfinder_intf.findProperties(a_name, a_locator, a_securityDTO);
    }
    catch (Throwable throwable)
    {
      // The throwable is held rather than rethrown, so postInvoke still runs and completes the
      // invocation; exc stays null on success.
      exc = throwable;
    }
    finally
    {
      propertyfinder_intf.__WL_setMethodState(oldMethodIndex);
    }
    try
    {
      // postInvoke gets the bean's throwable, or null, and the result is returned only if
      // postInvoke itself throws nothing.
      super.postInvoke(invocationwrapper, exc);
      return result;
    }
    catch (Exception exception) {
      // A RemoteException from postInvoke reaches the caller unchanged. Any other Exception is
      // wrapped in UnexpectedException, whose message names the bean method and appends the full
      // stack trace after the platform line separator EOL.
      if (exception instanceof RemoteException)
      {
        throw (RemoteException)exception;
      } else
      {
        throw new UnexpectedException(
          "Unexpected exception in com.ralnoro.solutions.odcs.ejb.PropertyFinderBean.findProperties():" +
          EOL + StackTraceUtils.throwable2StackTrace(exception), exception);
      }
    }
  }

  public PropertyDTO[] getProperties(Locator a_locator, SecurityDTO a_securityDTO)
    throws RemoteException
  {

    Throwable exc = null;
    // Same flow as the name-based finder, but with the descriptor for getProperties.
    MethodDescriptor methoddescriptor = ((PropertyFinder_r3a9om_HomeImpl)getEJBHome()).md_eo_getProperties_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;

    InvocationWrapper invocationwrapper = null;
    try
    {
      invocationwrapper = super.preInvoke(methoddescriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needrealcontexthandlererror)
    {
      // The real context handler here carries only two arguments, matching getProperties.
      invocationwrapper = super.preInvoke(methoddescriptor, new EJBContextHandler(methoddescriptor,
              new Object[] { a_locator, a_securityDTO }));
    }

    PropertyFinder_r3a9om_Intf propertyfinder_intf =
    (PropertyFinder_r3a9om_Intf) invocationwrapper.getBean();
    PropertyDTO[] result = null;

    int oldMethodIndex = propertyfinder_intf.__WL_getMethodState();
    try
    {
      propertyfinder_intf.__WL_setMethodState(128);
      result  = propertyfinder_intf.getProperties(a_locator, a_securityDTO);
    }
    catch (Throwable throwable)
    {
      exc = throwable;
    }
    finally
    {
      propertyfinder_intf.__WL_setMethodState(oldMethodIndex);
    }
    try
    {
      super.postInvoke(invocationwrapper, exc);
      return result;
    }
    catch (Exception exception) {
      if (exception instanceof RemoteException)
      {
        throw (RemoteException)exception;
      } else
      {
        throw new UnexpectedException(
          "Unexpected exception in com.ralnoro.solutions.odcs.ejb.PropertyFinderBean.getProperties():" +
          EOL + StackTraceUtils.throwable2StackTrace(exception), exception);
      }
    }
  }

  public PropertyDTO[] findProperties(PropertyID[] a_id, Locator a_locator, SecurityDTO a_securityDTO)
    throws RemoteException
  {

    Throwable exc = null;
    // This overload takes PropertyID values instead of names and uses its own descriptor field, so
    // the two findProperties overloads are dispatched separately by the container.
    MethodDescriptor methoddescriptor = ((PropertyFinder_r3a9om_HomeImpl) getEJBHome()).md_eo_findProperties_Acom_sas_solutions_odcs_client_model_PropertyIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO ;
    InvocationWrapper invocationwrapper = null;
    try {
      invocationwrapper = super.preInvoke(methoddescriptor, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError needrealcontexthandlererror) {
      // The argument array mirrors this overload's parameters: ids, locator, security.
      invocationwrapper = super.preInvoke(methoddescriptor, new EJBContextHandler(methoddescriptor,
        new Object[]{a_id, a_locator, a_securityDTO}));
    }
    PropertyFinder_r3a9om_Intf propertyfinder_intf =
      (PropertyFinder_r3a9om_Intf) invocationwrapper.getBean();
    PropertyDTO[] result = null;

    int oldMethodIndex = propertyfinder_intf.__WL_getMethodState();
    try
    {
      propertyfinder_intf.__WL_setMethodState(128);
      result  = propertyfinder_intf.findProperties(a_id, a_locator, a_securityDTO);
    }
    catch (Throwable throwable)
    {
      exc = throwable;
    }
    finally
    {
      propertyfinder_intf.__WL_setMethodState(oldMethodIndex);
    }
    try
    {
      super.postInvoke(invocationwrapper, exc);
      return result;
    }
    catch (Exception exception) {
      if (exception instanceof RemoteException)
      {
        throw (RemoteException)exception;
      } else
      {
        throw new UnexpectedException(
          "Unexpected exception in com.ralnoro.solutions.odcs.ejb.PropertyFinderBean.findProperties():" +
          EOL + StackTraceUtils.throwable2StackTrace(exception), exception);
      }
    }
  }

  public void remove()
    throws RemoveException, RemoteException
  {
    // Removal goes through the superclass with the home's md_eo_remove descriptor; no bean
    // method-state handling happens on this path.
    super.remove(
      ((PropertyFinder_r3a9om_HomeImpl)getEJBHome()).md_eo_remove);
  }
}
