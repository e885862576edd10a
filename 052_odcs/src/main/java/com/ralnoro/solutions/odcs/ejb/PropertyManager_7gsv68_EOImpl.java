/*
 * Server-side remote object for the property manager bean, where every business method runs the
 * same container sequence around a call to a bean instance. Each method looks up its
 * MethodDescriptor on the home object and obtains an InvocationWrapper from preInvoke. It then
 * calls the bean with its method state temporarily changed and passes any Throwable the bean
 * raised to postInvoke, whose exceptions are reshaped for RMI callers. remove is delegated
 * straight to the container with the home's remove descriptor.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;

/**
 * Remote component object of the PropertyManager session bean. Each call is
 * wrapped in the container's pre- and post-invocation and delegated to the
 * bean instance.
 * @see com.ralnoro.solutions.odcs.ejb.interfaces.PropertyManager
 */
public final class PropertyManager_7gsv68_EOImpl
  extends weblogic.ejb20.internal.StatelessEJBObject
  implements com.ralnoro.solutions.odcs.ejb.interfaces.PropertyManager, weblogic.utils.PlatformConstants
{

  // **** com.ralnoro.solutions.odcs.ejb.interfaces.PropertyManager ****

  public PropertyDTO[] updateProperties(PropertyDTO[] p0, UpdateOptions p1, SecurityDTO p2)
    throws java.rmi.RemoteException
  {
    PropertyDTO[] rrv = null;
    InvocationWrapper iw;
    Throwable t = null;

    // The descriptor field lives on the home implementation, so the home returned by getEJBHome
    // must be PropertyManager_7gsv68_HomeImpl or the cast fails.
    PropertyManager_7gsv68_HomeImpl homeObj = (PropertyManager_7gsv68_HomeImpl)this.getEJBHome();
    MethodDescriptor md =
      homeObj.md_eo_updateProperties_Acom_sas_solutions_odcs_client_model_PropertyDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;

    try {
      // preInvoke is first tried with the shared dummy context handler; only when the container
      // signals NeedRealContextHandlerError is a real EJBContextHandler built, carrying this
      // call's arguments.
      iw = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
    } catch (weblogic.ejb20.internal.NeedRealContextHandlerError nrchErr) {
      Object[] args = new Object[] {
        p0, p1, p2,
      };
      iw = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, args));
    }

    PropertyManager_7gsv68_Intf bean = (PropertyManager_7gsv68_Intf)iw.getBean();
    // The previous method state is saved so the finally block can restore it even when the bean
    // throws.
    int oldMethodState = bean.__WL_getMethodState();

    try {
      // The state stays at 128 only for the duration of the business call.
      bean.__WL_setMethodState(128);
      rrv = bean.updateProperties(p0, p1, p2);
    } catch (Throwable ths) {
      t = ths;
    } finally {
      bean.__WL_setMethodState(oldMethodState);
    }

    try {
      super.postInvoke(iw, t);
    } catch (Exception e) {
      // RemoteExceptions pass through unchanged; any other exception from postInvoke is wrapped in
      // an UnexpectedException whose message names the bean method and embeds the full stack
      // trace.
      if (e instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException)e;
      } else {
        throw new java.rmi.UnexpectedException(
          "Unexpected exception in com.ralnoro.solutions.odcs.ejb.PropertyManagerBean.updateProperties():" + EOL + 
          weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
      }
    }

    // Reached only when postInvoke returned normally.
    return rrv;
  }

  /**
   * Same container sequence as updateProperties, with the create descriptor and the bean's
   * createProperties.
   */
  public PropertyDTO[] createProperties(PropertyDTO[] p0, CreateOptions p1, SecurityDTO p2)
    throws java.rmi.RemoteException
  {
    PropertyDTO[] rrv = null;
    InvocationWrapper iw;
    Throwable t = null;

    PropertyManager_7gsv68_HomeImpl homeObj = (PropertyManager_7gsv68_HomeImpl)this.getEJBHome();
    MethodDescriptor md =
      homeObj.md_eo_createProperties_Acom_sas_solutions_odcs_client_model_PropertyDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;

    try {
      iw = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
    } catch (weblogic.ejb20.internal.NeedRealContextHandlerError nrchErr) {
      Object[] args = new Object[] {
        p0, p1, p2,
      };
      iw = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, args));
    }

    PropertyManager_7gsv68_Intf bean = (PropertyManager_7gsv68_Intf)iw.getBean();
    int oldMethodState = bean.__WL_getMethodState();

    try {
      bean.__WL_setMethodState(128);
      rrv = bean.createProperties(p0, p1, p2);
    } catch (Throwable ths) {
      t = ths;
    } finally {
      bean.__WL_setMethodState(oldMethodState);
    }

    try {
      super.postInvoke(iw, t);
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException)e;
      } else {
        throw new java.rmi.UnexpectedException(
          "Unexpected exception in com.ralnoro.solutions.odcs.ejb.PropertyManagerBean.createProperties():" + EOL + 
          weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
      }
    }

    return rrv;
  }

  /**
   * Same sequence again, but there is no result to hold, so only the captured Throwable is passed
   * on to postInvoke.
   */
  public void deleteProperties(PropertyID[] p0, DeleteOptions p1, SecurityDTO p2)
    throws java.rmi.RemoteException
  {
    InvocationWrapper iw;
    Throwable t = null;

    PropertyManager_7gsv68_HomeImpl homeObj = (PropertyManager_7gsv68_HomeImpl)this.getEJBHome();
    MethodDescriptor md =
      homeObj.md_eo_deleteProperties_Acom_sas_solutions_odcs_client_model_PropertyIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;

    try {
      iw = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
    } catch (weblogic.ejb20.internal.NeedRealContextHandlerError nrchErr) {
      Object[] args = new Object[] {
        p0, p1, p2,
      };
      iw = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, args));
    }

    PropertyManager_7gsv68_Intf bean = (PropertyManager_7gsv68_Intf)iw.getBean();
    int oldMethodState = bean.__WL_getMethodState();

    try {
      bean.__WL_setMethodState(128);
      bean.deleteProperties(p0, p1, p2);
    } catch (Throwable ths) {
      t = ths;
    } finally {
      bean.__WL_setMethodState(oldMethodState);
    }

    try {
      super.postInvoke(iw, t);
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException) {
        throw (java.rmi.RemoteException)e;
      } else {
        throw new java.rmi.UnexpectedException(
          "Unexpected exception in com.ralnoro.solutions.odcs.ejb.PropertyManagerBean.deleteProperties():" + EOL + 
          weblogic.utils.StackTraceUtils.throwable2StackTrace(e), e);
      }
    }
  }


  // **** javax.ejb.EJBObject ****

  public void remove()
    throws javax.ejb.RemoveException, java.rmi.RemoteException
  {
    // Invoke the remove method on the container.
    super.remove(((com.ralnoro.solutions.odcs.ejb.PropertyManager_7gsv68_HomeImpl)super.getEJBHome()).
      md_eo_remove);
  }

}
