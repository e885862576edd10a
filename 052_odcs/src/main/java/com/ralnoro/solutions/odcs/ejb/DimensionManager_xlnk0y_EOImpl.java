/*
 * Runs each remote DimensionManager call through the container's invocation cycle on a bean
 * instance supplied for that call. Every business method looks up its MethodDescriptor on the
 * home, opens the call with preInvoke, runs the bean method under a temporary method state,
 * restores that state, and closes the call with postInvoke, which receives any throwable the bean
 * raised. Exceptions thrown by postInvoke reach the caller as a RemoteException: either the
 * original one, or an UnexpectedException that wraps it. remove passes the home's remove
 * descriptor to the superclass.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLDimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.ejb.interfaces.DimensionManager;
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

/**
 * Stateless EJB object that forwards remote DimensionManager calls to a pooled bean instance.
 */
public final class DimensionManager_xlnk0y_EOImpl extends StatelessEJBObject implements DimensionManager, PlatformConstants
{
  /**
   * Passes the dimension, its members and the two-level array of member property values to the
   * bean unchanged, and returns the bean's DimensionDTO.
   */
  public DimensionDTO createDimension(DimensionDTO dimension, MemberDTO[] members, MemberPropertyValueDTO[][] propertyValues, CreateOptions options, SecurityDTO security)
    throws RemoteException
  {
    // Holds whatever the bean call throws, so the failure goes to postInvoke instead of leaving
    // before the invocation is closed.
    Throwable failure = null;

    // Stays null if the bean call throws; what the caller then sees depends on how postInvoke
    // handles the failure.
    DimensionDTO result = null;

    // The cast to the concrete home class is needed to reach the per-method descriptor fields it
    // declares.
    DimensionManager_xlnk0y_HomeImpl home = (DimensionManager_xlnk0y_HomeImpl)getEJBHome();
    MethodDescriptor descriptor = home.md_eo_createDimension_com_ralnoro_solutions_odcs_client_model_DimensionDTOAcom_sas_solutions_odcs_client_model_MemberDTOAAcom_sas_solutions_odcs_client_model_MemberPropertyValueDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper wrapper = null;
    try
    {
      // The first attempt uses the shared dummy handler, which carries no call arguments.
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      // If the container needs the real call context, preInvoke runs a second time with a handler
      // holding the descriptor and all five arguments in declaration order.
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { dimension, members, propertyValues, options, security }));
    }
    DimensionManager_xlnk0y_Intf bean = (DimensionManager_xlnk0y_Intf)wrapper.getBean();
    // Saved so the finally block can put back the bean's earlier state, whether the call returns
    // or throws.
    int previousState = bean.__WL_getMethodState();
    try
    {
      bean.__WL_setMethodState(128);
      result = bean.createDimension(dimension, members, propertyValues, options, security);
    }
    catch (Throwable thrown)
    {
      // Catching Throwable also captures Errors, so every failure of the bean method is routed
      // through postInvoke.
      failure = thrown;
    }
    finally
    {
      // Restored before postInvoke runs, so postInvoke sees the bean in its earlier state.
      bean.__WL_setMethodState(previousState);
    }
    try
    {
      // Closes the invocation for this wrapper, passing the bean failure, or null when the call
      // succeeded.
      super.postInvoke(wrapper, failure);
    }
    catch (Exception exception)
    {
      // A RemoteException is rethrown unchanged; any other Exception is wrapped, because this
      // method declares only RemoteException.
      if ((exception instanceof RemoteException))
        throw ((RemoteException)exception);
      // The message names the bean method and adds the full stack trace after a platform line
      // separator, and the original exception is kept as the cause.
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionManagerBean.createDimension():").append(EOL).append(StackTraceUtils.throwable2StackTrace(exception)).toString(), exception);
    }
    return result;
  }

  /**
   * Same cycle as createDimension but with no result; if the real context is needed, the handler
   * carries the id, options and security.
   */
  public void deleteDimension(DimensionID dimensionId, DeleteOptions options, SecurityDTO security)
    throws RemoteException
  {
    Throwable failure = null;

    DimensionManager_xlnk0y_HomeImpl home = (DimensionManager_xlnk0y_HomeImpl)getEJBHome();
    MethodDescriptor descriptor = home.md_eo_deleteDimension_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper wrapper = null;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      // Argument order here must match the parameter order of deleteDimension: id, options,
      // security.
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { dimensionId, options, security }));
    }
    DimensionManager_xlnk0y_Intf bean = (DimensionManager_xlnk0y_Intf)wrapper.getBean();
    int previousState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      // Nothing is returned, so a successful call leaves only failure, still null, to report to
      // postInvoke.
      bean.deleteDimension(dimensionId, options, security);
    }
    catch (Throwable thrown)
    {
      failure = thrown;
    }
    finally
    {
      bean.__WL_setMethodState(previousState);
    }
    try
    {
      // As in createDimension, only Exceptions are caught here, so an Error from postInvoke
      // reaches the caller unwrapped.
      super.postInvoke(wrapper, failure); } catch (Exception exception) {
      if ((exception instanceof RemoteException))
        throw ((RemoteException)exception);
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionManagerBean.deleteDimension():").append(EOL).append(StackTraceUtils.throwable2StackTrace(exception)).toString(), exception);
    }
  }

  /**
   * Forwards one dimension type id and an array of ETL dimension records to the bean in a single
   * call; no result is returned.
   */
  public void etlDimensions(DimensionTypeID dimensionTypeId, ETLDimensionDTO[] etlDimensions, CreateOptions options, SecurityDTO security)
    throws RemoteException
  {
    Throwable failure = null;

    DimensionManager_xlnk0y_HomeImpl home = (DimensionManager_xlnk0y_HomeImpl)getEJBHome();
    MethodDescriptor descriptor = home.md_eo_etlDimensions_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDAcom_sas_solutions_odcs_client_etl_ETLDimensionDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper wrapper = null;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      // The handler receives the records array itself as one element, not its individual entries,
      // so the context holds four arguments.
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { dimensionTypeId, etlDimensions, options, security }));
    }
    DimensionManager_xlnk0y_Intf bean = (DimensionManager_xlnk0y_Intf)wrapper.getBean();
    int previousState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      // Any failure while the bean processes the batch is reported through postInvoke as one
      // throwable.
      bean.etlDimensions(dimensionTypeId, etlDimensions, options, security);
    }
    catch (Throwable thrown)
    {
      failure = thrown;
    }
    finally
    {
      bean.__WL_setMethodState(previousState);
    }
    try
    {
      super.postInvoke(wrapper, failure); } catch (Exception exception) {
      if ((exception instanceof RemoteException))
        throw ((RemoteException)exception);
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionManagerBean.etlDimensions():").append(EOL).append(StackTraceUtils.throwable2StackTrace(exception)).toString(), exception);
    }
  }

  /**
   * Forwards an updated dimension and returns the DimensionDTO produced by the bean.
   */
  public DimensionDTO updateDimension(DimensionDTO dimension, UpdateOptions options, SecurityDTO security)
    throws RemoteException
  {
    Throwable failure = null;

    // Stays null if the bean throws, as in createDimension.
    DimensionDTO result = null;

    DimensionManager_xlnk0y_HomeImpl home = (DimensionManager_xlnk0y_HomeImpl)getEJBHome();
    MethodDescriptor descriptor = home.md_eo_updateDimension_com_ralnoro_solutions_odcs_client_model_DimensionDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper wrapper = null;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { dimension, options, security }));
    }
    DimensionManager_xlnk0y_Intf bean = (DimensionManager_xlnk0y_Intf)wrapper.getBean();
    int previousState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      // The bean's returned DTO is passed back as it is; this method does not inspect it.
      result = bean.updateDimension(dimension, options, security);
    }
    catch (Throwable thrown)
    {
      failure = thrown;
    }
    finally
    {
      bean.__WL_setMethodState(previousState);
    }
    try
    {
      super.postInvoke(wrapper, failure); } catch (Exception exception) {
      if ((exception instanceof RemoteException))
        throw ((RemoteException)exception);
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionManagerBean.updateDimension():").append(EOL).append(StackTraceUtils.throwable2StackTrace(exception)).toString(), exception);
    }
    // Returned only after postInvoke completes without throwing.
    return result;
  }

  /**
   * Forwards a source dimension id together with a DimensionDTO and copy options, and returns the
   * bean's result.
   */
  public DimensionDTO copyDimension(DimensionID dimensionId, DimensionDTO dimension, CopyOptions options, SecurityDTO security)
    throws RemoteException
  {
    Throwable failure = null;

    DimensionDTO result = null;

    DimensionManager_xlnk0y_HomeImpl home = (DimensionManager_xlnk0y_HomeImpl)getEJBHome();
    MethodDescriptor descriptor = home.md_eo_copyDimension_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_DimensionDTOcom_sas_solutions_odcs_client_CopyOptionscom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper wrapper = null;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      // The context arguments follow the parameter order: id first, then the DTO, options and
      // security.
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { dimensionId, dimension, options, security }));
    }
    DimensionManager_xlnk0y_Intf bean = (DimensionManager_xlnk0y_Intf)wrapper.getBean();
    int previousState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      // Runs under the same temporary method state as the other business methods.
      result = bean.copyDimension(dimensionId, dimension, options, security);
    }
    catch (Throwable thrown)
    {
      failure = thrown;
    }
    finally
    {
      bean.__WL_setMethodState(previousState);
    }
    try
    {
      super.postInvoke(wrapper, failure); } catch (Exception exception) {
      if ((exception instanceof RemoteException))
        throw ((RemoteException)exception);
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionManagerBean.copyDimension():").append(EOL).append(StackTraceUtils.throwable2StackTrace(exception)).toString(), exception);
    }
    return result;
  }

  /**
   * Same cycle for creating an alias of the dimension with the given id; the bean's DimensionDTO
   * is returned.
   */
  public DimensionDTO createDimensionAlias(DimensionID dimensionId, DimensionDTO dimension, CreateOptions options, SecurityDTO security)
    throws RemoteException
  {
    Throwable failure = null;

    DimensionDTO result = null;

    DimensionManager_xlnk0y_HomeImpl home = (DimensionManager_xlnk0y_HomeImpl)getEJBHome();
    MethodDescriptor descriptor = home.md_eo_createDimensionAlias_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_DimensionDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper wrapper = null;
    try
    {
      wrapper = super.preInvoke(descriptor, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError needRealHandler)
    {
      // Holds the four arguments in declaration order when the real context is required.
      wrapper = super.preInvoke(descriptor, new EJBContextHandler(descriptor, new Object[] { dimensionId, dimension, options, security }));
    }
    DimensionManager_xlnk0y_Intf bean = (DimensionManager_xlnk0y_Intf)wrapper.getBean();
    int previousState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      // A failure here leaves result null and goes to postInvoke.
      result = bean.createDimensionAlias(dimensionId, dimension, options, security);
    }
    catch (Throwable thrown)
    {
      failure = thrown;
    }
    finally
    {
      bean.__WL_setMethodState(previousState);
    }
    try
    {
      super.postInvoke(wrapper, failure); } catch (Exception exception) {
      if ((exception instanceof RemoteException))
        throw ((RemoteException)exception);
      throw new UnexpectedException(new StringBuffer().append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionManagerBean.createDimensionAlias():").append(EOL).append(StackTraceUtils.throwable2StackTrace(exception)).toString(), exception);
    }
    return result;
  }

  /**
   * Ends the client's use of this object; unlike the business methods, it does not obtain a bean
   * or change a method state here.
   */
  public void remove()
    throws RemoveException, RemoteException
  {
    // Uses the home's remove descriptor, so remove gets the same descriptor lookup as the business
    // calls.
    super.remove(((DimensionManager_xlnk0y_HomeImpl)getEJBHome()).md_eo_remove);
  }
}
