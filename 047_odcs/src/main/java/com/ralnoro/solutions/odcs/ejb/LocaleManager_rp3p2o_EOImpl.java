/*
 * Server-side object for the stateless LocaleManager bean. Each business call fetches its method
 * descriptor from the home and obtains a bean through the superclass's preInvoke. It then runs the
 * bean method and hands the outcome to postInvoke. A throwable from the bean is captured rather
 * than thrown, so postInvoke runs whether or not the call failed. Any exception coming out of
 * postInvoke reaches the caller as a RemoteException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.odcs.client.services.ejb.LocaleManager;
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

public final class LocaleManager_rp3p2o_EOImpl
  extends StatelessEJBObject
  implements LocaleManager, PlatformConstants
{
  public void setLocales(DataLocale[] locales, boolean flag, SecurityDTO dto)
    throws RemoteException
  {
    Throwable localThrowable = null;
    // The descriptor lives on the home, so this object depends on getEJBHome returning a
    // LocaleManager_rp3p2o_HomeImpl; any other home type fails here with ClassCastException.
    MethodDescriptor md_eo_setLocales_Acom_sas_solutions_odcs_client_model_DataLocalebcom_sas_solutions_security_dto_SecurityDTO = ((LocaleManager_rp3p2o_HomeImpl)getEJBHome()).md_eo_setLocales_Acom_sas_solutions_odcs_client_model_DataLocalebcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper __wl_invocationWrapper;
    try
    {
      // The shared dummy context handler is tried first; a real handler carrying the call's
      // arguments is built only when preInvoke signals NeedRealContextHandlerError.
      __wl_invocationWrapper = super.preInvoke(md_eo_setLocales_Acom_sas_solutions_odcs_client_model_DataLocalebcom_sas_solutions_security_dto_SecurityDTO, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError __wl_error)
    {
      // The flag is boxed to Boolean because the handler takes the arguments as an Object array,
      // in the order locales, flag, dto.
      __wl_invocationWrapper = super.preInvoke(md_eo_setLocales_Acom_sas_solutions_odcs_client_model_DataLocalebcom_sas_solutions_security_dto_SecurityDTO, new EJBContextHandler(md_eo_setLocales_Acom_sas_solutions_odcs_client_model_DataLocalebcom_sas_solutions_security_dto_SecurityDTO, new Object[] { locales, new Boolean(flag), dto }));
    }
    LocaleManager_rp3p2o_Intf __wl_bean = (LocaleManager_rp3p2o_Intf)__wl_invocationWrapper.getBean();
    // The bean's current method state is saved here so the finally block can put it back after the
    // call.
    int __wl_method_state = __wl_bean.__WL_getMethodState();
    try
    {
      // This value holds only for the duration of the business call. It is restored even if
      // setLocales throws.
      __wl_bean.__WL_setMethodState(128);
      __wl_bean.setLocales(locales, flag, dto);
    }
    catch (Throwable __wl_throwable)
    {
      // Catching every throwable keeps postInvoke reachable, so the failure is reported through
      // postInvoke instead of skipping it.
      localThrowable = __wl_throwable;
    }
    finally
    {
      __wl_bean.__WL_setMethodState(__wl_method_state);
    }
    try
    {
      super.postInvoke(__wl_invocationWrapper, localThrowable);
    }
    catch (Exception __wl_exception)
    {
      // A RemoteException is rethrown as is. Anything else is wrapped in an UnexpectedException
      // whose message is the bean method name, a line break and the full stack trace text.
      if ((__wl_exception instanceof RemoteException)) {
        throw ((RemoteException)__wl_exception);
      }
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.LocaleManagerBean.setLocales():").append(PlatformConstants.EOL).append(StackTraceUtils.throwable2StackTrace(__wl_exception)).toString(), __wl_exception);
    }
  }
  
  public void remove()
    throws RemoveException, RemoteException
  {
    // Removal goes through the superclass with the home's md_eo_remove descriptor.
    super.remove(((LocaleManager_rp3p2o_HomeImpl)getEJBHome()).md_eo_remove);
  }
}
