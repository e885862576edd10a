/*
 * Serves remote calls to the VCube manager bean inside the WebLogic EJB container. Each of the
 * four business methods takes its method descriptor from the home object and calls preInvoke to
 * get an invocation wrapper and the bean. It then forwards the arguments to that bean and passes
 * any Throwable to postInvoke. Around each bean call the bean's method state is set to 128 and
 * then restored. Exceptions from postInvoke reach the caller as a RemoteException, either as
 * thrown or wrapped in UnexpectedException, while remove goes straight to the superclass.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.PropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.ejb.interfaces.VCubeManager;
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

public final class VCubeManager_jp3oz0_EOImpl
  extends StatelessEJBObject
  implements VCubeManager, PlatformConstants
{
  public void setPropertyValues(VCubeID id, PropertyValueDTO[] values, SecurityDTO security)
    throws RemoteException
  {
    // The descriptor is read from a field of the home, so getEJBHome must return a
    // VCubeManager_jp3oz0_HomeImpl or the cast fails before preInvoke is reached.
    Throwable failure = null; MethodDescriptor descriptor = ((VCubeManager_jp3oz0_HomeImpl)getEJBHome()).md_eo_setPropertyValues_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_model_PropertyValueDTOcom_sas_solutions_security_dto_SecurityDTO; InvocationWrapper wrapper;
	try
	{
	  // The shared dummy handler is tried first, so the argument array and EJBContextHandler are
	  // only allocated when preInvoke signals NeedRealContextHandlerError.
	  wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
	}
	catch (NeedRealContextHandlerError needRealHandler)
	{
	  // fall back to a real context handler that carries the call arguments
	  wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { id, values, security }));
	}
	// The bean instance is whichever one preInvoke placed in the wrapper, so it must be fetched
	// after the preInvoke call succeeds.
	VCubeManager_jp3oz0_Intf bean = (VCubeManager_jp3oz0_Intf)wrapper.getBean();

	// The current state is saved so the finally block can put back exactly what the bean had
	// before this call.
	int methodState = bean.__WL_getMethodState();

	try
	{
		// The value 128 is held only while the bean method runs.
		bean.__WL_setMethodState(128);

		bean.setPropertyValues(id, values, security);
	}
	catch (Throwable thrown)
	{
		// Every Throwable, Errors included, is captured rather than thrown here, so postInvoke
		// always runs and always sees the outcome.
		failure = thrown;
	}
	finally
	{
		// Restoring in finally resets the state on both the normal and the throwing path, and this
		// happens before postInvoke runs.
		bean.__WL_setMethodState(methodState);
	}

    try
    {
      // postInvoke gets the captured failure, or null on success; this method never rethrows the
      // bean's Throwable itself, so whether the caller sees it is up to postInvoke.
      super.postInvoke(wrapper, failure);
    }
    catch (Exception exception) { if ((exception instanceof RemoteException)) {
        throw ((RemoteException)exception);
      }

      // Any other Exception is wrapped with the bean method name, the platform line separator EOL
      // and its stack trace as text; Errors are not caught here and propagate unchanged.
      throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.VCubeManagerBean.setPropertyValues():" + EOL + StackTraceUtils.throwable2StackTrace(exception), exception); }

  }


  public VCubeDTO[] updateVCubes(VCubeDTO[] cubes, UpdateOptions options, SecurityDTO security)
    throws RemoteException
  {
    Throwable failure = null; MethodDescriptor descriptor = ((VCubeManager_jp3oz0_HomeImpl)getEJBHome()).md_eo_updateVCubes_Acom_sas_solutions_odcs_client_model_VCubeDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO; InvocationWrapper wrapper;
	try
	{
	  wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
	}
	catch (NeedRealContextHandlerError needRealHandler)
	{
	  // fall back to a real context handler that carries the call arguments
	  wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { cubes, options, security }));
	}
	// Stays null, and is returned as null, if the bean throws and postInvoke still returns
	// normally.
	VCubeDTO[] result = null;

	VCubeManager_jp3oz0_Intf bean = (VCubeManager_jp3oz0_Intf)wrapper.getBean();

	int methodState = bean.__WL_getMethodState();

	try
	{
		bean.__WL_setMethodState(128);

		result = bean.updateVCubes(cubes, options, security);
	}
	catch (Throwable thrown)
	{
		failure = thrown;
	}
	finally
	{
		bean.__WL_setMethodState(methodState);
	}

    try
    {
      super.postInvoke(wrapper, failure);

      // The result is handed back only after postInvoke has completed without throwing.
      return result;
    }
    catch (Exception exception) { if ((exception instanceof RemoteException)) {
        throw ((RemoteException)exception);
      }

      throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.VCubeManagerBean.updateVCubes():" + EOL + StackTraceUtils.throwable2StackTrace(exception), exception); }

  }


  public void deleteVCubes(VCubeID[] ids, DeleteOptions options, SecurityDTO security)
    throws RemoteException
  {
    Throwable failure = null; MethodDescriptor descriptor = ((VCubeManager_jp3oz0_HomeImpl)getEJBHome()).md_eo_deleteVCubes_Acom_sas_solutions_odcs_client_model_VCubeIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO; InvocationWrapper wrapper;
	try
	{
	  wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
	}
	catch (NeedRealContextHandlerError needRealHandler)
	{
	  // fall back to a real context handler that carries the call arguments
	  wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { ids, options, security }));
	}
	VCubeManager_jp3oz0_Intf bean = (VCubeManager_jp3oz0_Intf)wrapper.getBean();

	int methodState = bean.__WL_getMethodState();

	try
	{
		bean.__WL_setMethodState(128);

		// Same save, set, call, restore sequence as setPropertyValues, with the deletion
		// arguments.
		bean.deleteVCubes(ids, options, security);
	}
	catch (Throwable thrown)
	{
		failure = thrown;
	}
	finally
	{
		bean.__WL_setMethodState(methodState);
	}

    try
    {
      super.postInvoke(wrapper, failure);
    }
    catch (Exception exception) { if ((exception instanceof RemoteException)) {
        throw ((RemoteException)exception);
      }

      throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.VCubeManagerBean.deleteVCubes():" + EOL + StackTraceUtils.throwable2StackTrace(exception), exception); }

  }


  public VCubeDTO[] createVCubes(VCubeDTO[] cubes, CreateOptions options, SecurityDTO security)
    throws RemoteException
  {
    Throwable failure = null; MethodDescriptor descriptor = ((VCubeManager_jp3oz0_HomeImpl)getEJBHome()).md_eo_createVCubes_Acom_sas_solutions_odcs_client_model_VCubeDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO; InvocationWrapper wrapper;
	try
	{
	  wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
	}
	catch (NeedRealContextHandlerError needRealHandler)
	{
	  // fall back to a real context handler that carries the call arguments
	  wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { cubes, options, security }));
	}
	VCubeDTO[] result = null;

	VCubeManager_jp3oz0_Intf bean = (VCubeManager_jp3oz0_Intf)wrapper.getBean();

	int methodState = bean.__WL_getMethodState();

	try
	{
		bean.__WL_setMethodState(128);

		// The created array is held until postInvoke finishes and is returned only then.
		result = bean.createVCubes(cubes, options, security);
	}
	catch (Throwable thrown)
	{
		failure = thrown;
	}
	finally
	{
		bean.__WL_setMethodState(methodState);
	}

    try
    {
      super.postInvoke(wrapper, failure);

      return result;
    }
    catch (Exception exception) { if ((exception instanceof RemoteException)) {
        throw ((RemoteException)exception);
      }

      throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.VCubeManagerBean.createVCubes():" + EOL + StackTraceUtils.throwable2StackTrace(exception), exception); }

  }


  /**
   * Unlike the business methods, remove does not go through preInvoke or the bean; the superclass
   * receives the home's md_eo_remove descriptor and handles the whole call.
   */
  public void remove() throws RemoveException, RemoteException {
    super.remove(((VCubeManager_jp3oz0_HomeImpl)getEJBHome()).md_eo_remove); }

}
