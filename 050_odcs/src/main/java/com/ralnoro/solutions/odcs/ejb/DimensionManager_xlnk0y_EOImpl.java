/*
 * Exposes the dimension operations of a stateless WebLogic EJB to remote callers by forwarding
 * each call to a bean instance fetched for that invocation. Every business method runs the same
 * sequence: read its MethodDescriptor from the home object, open the invocation with preInvoke,
 * get the bean from the returned InvocationWrapper, and run the bean method under a temporary
 * method state. It then closes the invocation with postInvoke, handing over any Throwable the bean
 * raised. The class declares no fields, so all per-call data lives in locals. remove() skips that
 * sequence and passes its own descriptor to the superclass.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import javax.ejb.RemoveException;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;

// Generated Remote Object Wrapper Class
public final class DimensionManager_xlnk0y_EOImpl
    extends weblogic.ejb20.internal.StatelessEJBObject
    implements com.ralnoro.solutions.odcs.client.services.ejb.DimensionManager, weblogic.utils.PlatformConstants
{


  /**
   * The argument array built for the real context handler and the bean call both keep the
   * parameter order dimension, members, memberPropertyValues, options, security; the two must stay
   * in step when parameters change.
   */
  public DimensionDTO createDimension(DimensionDTO dimension,MemberDTO[] members,MemberPropertyValueDTO[][] memberPropertyValues,CreateOptions options,SecurityDTO security)throws java.rmi.RemoteException
  {
    // Stays null on success, so postInvoke is told that no failure happened.
    Throwable __curException = null;
    // Starts as null, so if the bean throws and postInvoke still returns normally, the caller
    // receives null.
    DimensionDTO __result = null;
    int __prevMethodState;
    
    // The descriptor is a field of the home object, so getEJBHome() must return a
    // DimensionManager_xlnk0y_HomeImpl; any other home type fails with ClassCastException before
    // the invocation is opened.
    MethodDescriptor __md = ((com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_HomeImpl)getEJBHome()).
      md_eo_createDimension_com_ralnoro_solutions_odcs_client_model_DimensionDTOAcom_sas_solutions_odcs_client_model_MemberDTOAAcom_sas_solutions_odcs_client_model_MemberPropertyValueDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
    
    InvocationWrapper __wrapper;
    
    try {
      // The first attempt passes the shared DummyContextHandler.THE_ONE, so the common path builds
      // no argument array.
      __wrapper = (InvocationWrapper) super.preInvoke(
        __md,
        DummyContextHandler.THE_ONE);
    }
    catch(NeedRealContextHandlerError ncce) {
      // Runs only when the superclass throws NeedRealContextHandlerError; the retry passes a
      // handler holding the descriptor and the actual arguments, and a second failure here is not
      // caught.
      __wrapper = (InvocationWrapper) super.preInvoke(
       __md, new EJBContextHandler (
       __md,
       new Object[]{dimension,members,memberPropertyValues,options,security}));
    }
    

    com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_Intf __bean_ref;
    // The bean comes from the wrapper, so it is the instance preInvoke prepared for this call; the
    // Intf type supplies both the business method and the __WL_ state accessors.
    DimensionManager_xlnk0y_Intf __beanTarget =
      (com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_Intf) __wrapper.getBean();
    __bean_ref = __beanTarget;
    // Saved before the change so the finally block can put it back.
    __prevMethodState = __bean_ref.__WL_getMethodState();
    try {
      // This value holds only for the length of the bean call.
      __bean_ref.__WL_setMethodState(128);
      __result = __bean_ref.createDimension(dimension,members,memberPropertyValues,options,security);
    } catch(Throwable th) {
      // Every Throwable, Errors included, is kept rather than thrown, so the method state is
      // restored and postInvoke always runs.
      __curException = th;
    } finally {
      // Restoring in finally puts the old state back before postInvoke, whether the bean returned
      // or threw.
      __bean_ref.__WL_setMethodState(__prevMethodState);
    }
    
    try {
      // postInvoke gets the wrapper from preInvoke and the captured failure; the result is
      // returned only if it completes normally.
      super.postInvoke(__wrapper, __curException);
      return __result;
    }
    catch(Exception __ex) {
      // Only Exceptions are caught, so an Error from postInvoke passes through unchanged; a
      // RemoteException is rethrown as is, and any other exception is wrapped in
      // UnexpectedException with the bean method name, the platform line separator and the stack
      // trace text, keeping the original as cause.
      if (__ex instanceof java.rmi.RemoteException) 
        throw (java.rmi.RemoteException) __ex;
      else
      throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionManagerBean.createDimension():"+weblogic.utils.PlatformConstants.EOL +weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex), __ex);
    }
  }

  /**
   * Follows the same sequence as createDimension; the real handler's argument array is
   * dimensionId, dimension, options, security, matching the parameter order.
   */
  public DimensionDTO copyDimension(DimensionID dimensionId,DimensionDTO dimension,CopyOptions options,SecurityDTO security)throws java.rmi.RemoteException
  {
    Throwable __curException = null;
    DimensionDTO __result = null;
    int __prevMethodState;
    
    MethodDescriptor __md = ((com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_HomeImpl)getEJBHome()).
      md_eo_copyDimension_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_DimensionDTOcom_sas_solutions_odcs_client_CopyOptionscom_sas_solutions_security_dto_SecurityDTO;
    
    InvocationWrapper __wrapper;
    
    // The dummy handler is tried first, and a real handler carrying the four arguments is built
    // only on NeedRealContextHandlerError.
    try {
      __wrapper = (InvocationWrapper) super.preInvoke(
        __md,
        DummyContextHandler.THE_ONE);
    }
    catch(NeedRealContextHandlerError ncce) {
      __wrapper = (InvocationWrapper) super.preInvoke(
       __md, new EJBContextHandler (
       __md,
       new Object[]{dimensionId,dimension,options,security}));
    }
    

    com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_Intf __bean_ref;
    DimensionManager_xlnk0y_Intf __beanTarget =
      (com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_Intf) __wrapper.getBean();
    __bean_ref = __beanTarget;
    // The previous method state is saved here and restored in the finally block, so a failing copy
    // leaves the bean's state unchanged.
    __prevMethodState = __bean_ref.__WL_getMethodState();
    try {
      __bean_ref.__WL_setMethodState(128);
      __result = __bean_ref.copyDimension(dimensionId,dimension,options,security);
    } catch(Throwable th) {
      // A failure from the copy is kept until postInvoke, so if postInvoke returns normally, the
      // caller gets null.
      __curException = th;
    } finally {
      __bean_ref.__WL_setMethodState(__prevMethodState);
    }
    
    try {
      super.postInvoke(__wrapper, __curException);
      return __result;
    }
    catch(Exception __ex) {
      // The message names copyDimension, so a wrapped failure can be traced to this operation.
      if (__ex instanceof java.rmi.RemoteException) 
        throw (java.rmi.RemoteException) __ex;
      else
      throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionManagerBean.copyDimension():"+weblogic.utils.PlatformConstants.EOL +weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex), __ex);
    }
  }

  /**
   * Takes and returns the ETLDimension type from the etl client package; otherwise it runs the
   * same sequence, with argument order dimension, options, security.
   */
  public com.ralnoro.solutions.odcs.client.etl.ETLDimension etlDimension(com.ralnoro.solutions.odcs.client.etl.ETLDimension dimension,com.ralnoro.solutions.odcs.client.etl.ETLOptions options,SecurityDTO security)throws java.rmi.RemoteException
  {
    Throwable __curException = null;
    com.ralnoro.solutions.odcs.client.etl.ETLDimension __result = null;
    int __prevMethodState;
    
    MethodDescriptor __md = ((com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_HomeImpl)getEJBHome()).
      md_eo_etlDimension_com_ralnoro_solutions_odcs_client_etl_ETLDimensioncom_sas_solutions_odcs_client_etl_ETLOptionscom_sas_solutions_security_dto_SecurityDTO;
    
    InvocationWrapper __wrapper;
    
    try {
      __wrapper = (InvocationWrapper) super.preInvoke(
        __md,
        DummyContextHandler.THE_ONE);
    }
    catch(NeedRealContextHandlerError ncce) {
      // The argument array holds exactly the three parameters in declaration order.
      __wrapper = (InvocationWrapper) super.preInvoke(
       __md, new EJBContextHandler (
       __md,
       new Object[]{dimension,options,security}));
    }
    

    com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_Intf __bean_ref;
    DimensionManager_xlnk0y_Intf __beanTarget =
      (com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_Intf) __wrapper.getBean();
    __bean_ref = __beanTarget;
    __prevMethodState = __bean_ref.__WL_getMethodState();
    try {
      __bean_ref.__WL_setMethodState(128);
      __result = __bean_ref.etlDimension(dimension,options,security);
    } catch(Throwable th) {
      // An exception from the ETL call is held here; it does not leave this method directly but is
      // handed to postInvoke.
      __curException = th;
    } finally {
      __bean_ref.__WL_setMethodState(__prevMethodState);
    }
    
    try {
      super.postInvoke(__wrapper, __curException);
      return __result;
    }
    catch(Exception __ex) {
      // A RemoteException from postInvoke reaches the caller unchanged; any other Exception is
      // wrapped with the etlDimension name in its message.
      if (__ex instanceof java.rmi.RemoteException) 
        throw (java.rmi.RemoteException) __ex;
      else
      throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionManagerBean.etlDimension():"+weblogic.utils.PlatformConstants.EOL +weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex), __ex);
    }
  }

  /**
   * Returns void, so there is no result local; once postInvoke returns normally, the method ends
   * whether or not the bean threw.
   */
  public void deleteDimension(DimensionID dimensionId,DeleteOptions options,SecurityDTO security)throws java.rmi.RemoteException
  {
    Throwable __curException = null;
    int __prevMethodState;
    
    MethodDescriptor __md = ((com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_HomeImpl)getEJBHome()).
      md_eo_deleteDimension_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
    
    InvocationWrapper __wrapper;
    
    try {
      __wrapper = (InvocationWrapper) super.preInvoke(
        __md,
        DummyContextHandler.THE_ONE);
    }
    catch(NeedRealContextHandlerError ncce) {
      // The real handler's argument order is dimensionId, options, security.
      __wrapper = (InvocationWrapper) super.preInvoke(
       __md, new EJBContextHandler (
       __md,
       new Object[]{dimensionId,options,security}));
    }
    

    com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_Intf __bean_ref;
    DimensionManager_xlnk0y_Intf __beanTarget =
      (com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_Intf) __wrapper.getBean();
    __bean_ref = __beanTarget;
    __prevMethodState = __bean_ref.__WL_getMethodState();
    try {
      __bean_ref.__WL_setMethodState(128);
      __bean_ref.deleteDimension(dimensionId,options,security);
    } catch(Throwable th) {
      // The failure is recorded instead of thrown, so a failed delete reaches the caller only
      // through an exception from postInvoke.
      __curException = th;
    } finally {
      __bean_ref.__WL_setMethodState(__prevMethodState);
    }
    
    try {
      // There is no return value here; falling out of the try ends the call.
      super.postInvoke(__wrapper, __curException);
    }
    catch(Exception __ex) {
      if (__ex instanceof java.rmi.RemoteException) 
        throw (java.rmi.RemoteException) __ex;
      else
      throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionManagerBean.deleteDimension():"+weblogic.utils.PlatformConstants.EOL +weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex), __ex);
    }
  }

  /**
   * This overload takes a Localization array and returns nothing; its descriptor field differs
   * from the one used by the DimensionDTO overload.
   */
  public void updateDimension(DimensionID dimensionId,Localization[] localizations,UpdateOptions options,SecurityDTO security)throws java.rmi.RemoteException
  {
    Throwable __curException = null;
    int __prevMethodState;
    
    MethodDescriptor __md = ((com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_HomeImpl)getEJBHome()).
      md_eo_updateDimension_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_Localizationcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
    
    InvocationWrapper __wrapper;
    
    try {
      __wrapper = (InvocationWrapper) super.preInvoke(
        __md,
        DummyContextHandler.THE_ONE);
    }
    catch(NeedRealContextHandlerError ncce) {
      // The argument array holds dimensionId, localizations, options, security in parameter order.
      __wrapper = (InvocationWrapper) super.preInvoke(
       __md, new EJBContextHandler (
       __md,
       new Object[]{dimensionId,localizations,options,security}));
    }
    

    com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_Intf __bean_ref;
    DimensionManager_xlnk0y_Intf __beanTarget =
      (com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_Intf) __wrapper.getBean();
    __bean_ref = __beanTarget;
    __prevMethodState = __bean_ref.__WL_getMethodState();
    try {
      __bean_ref.__WL_setMethodState(128);
      // The bean's matching overload is chosen at compile time from these four argument types.
      __bean_ref.updateDimension(dimensionId,localizations,options,security);
    } catch(Throwable th) {
      __curException = th;
    } finally {
      __bean_ref.__WL_setMethodState(__prevMethodState);
    }
    
    try {
      super.postInvoke(__wrapper, __curException);
    }
    catch(Exception __ex) {
      // The message text is the same as in the other updateDimension overload, so it does not show
      // which overload failed; the cause's stack trace does.
      if (__ex instanceof java.rmi.RemoteException) 
        throw (java.rmi.RemoteException) __ex;
      else
      throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionManagerBean.updateDimension():"+weblogic.utils.PlatformConstants.EOL +weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex), __ex);
    }
  }

  /**
   * This overload takes a DimensionDTO and returns one; it reads its own descriptor field but
   * otherwise matches the void overload's flow.
   */
  public DimensionDTO updateDimension(DimensionDTO dimension,UpdateOptions options,SecurityDTO security)throws java.rmi.RemoteException
  {
    Throwable __curException = null;
    DimensionDTO __result = null;
    int __prevMethodState;
    
    MethodDescriptor __md = ((com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_HomeImpl)getEJBHome()).
      md_eo_updateDimension_com_ralnoro_solutions_odcs_client_model_DimensionDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
    
    InvocationWrapper __wrapper;
    
    try {
      __wrapper = (InvocationWrapper) super.preInvoke(
        __md,
        DummyContextHandler.THE_ONE);
    }
    catch(NeedRealContextHandlerError ncce) {
      // The argument array holds dimension, options, security in parameter order.
      __wrapper = (InvocationWrapper) super.preInvoke(
       __md, new EJBContextHandler (
       __md,
       new Object[]{dimension,options,security}));
    }
    

    com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_Intf __bean_ref;
    DimensionManager_xlnk0y_Intf __beanTarget =
      (com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_Intf) __wrapper.getBean();
    __bean_ref = __beanTarget;
    __prevMethodState = __bean_ref.__WL_getMethodState();
    try {
      __bean_ref.__WL_setMethodState(128);
      // The bean's return value is stored only if the call succeeds; otherwise __result stays
      // null.
      __result = __bean_ref.updateDimension(dimension,options,security);
    } catch(Throwable th) {
      __curException = th;
    } finally {
      __bean_ref.__WL_setMethodState(__prevMethodState);
    }
    
    try {
      super.postInvoke(__wrapper, __curException);
      return __result;
    }
    catch(Exception __ex) {
      if (__ex instanceof java.rmi.RemoteException) 
        throw (java.rmi.RemoteException) __ex;
      else
      throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionManagerBean.updateDimension():"+weblogic.utils.PlatformConstants.EOL +weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex), __ex);
    }
  }

  /**
   * Creates an alias of an existing dimension; the argument order is dimensionId, alias, options,
   * security, for both the handler array and the bean call.
   */
  public DimensionDTO createDimensionAlias(DimensionID dimensionId,DimensionDTO alias,CreateOptions options,SecurityDTO security)throws java.rmi.RemoteException
  {
    Throwable __curException = null;
    DimensionDTO __result = null;
    int __prevMethodState;
    
    MethodDescriptor __md = ((com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_HomeImpl)getEJBHome()).
      md_eo_createDimensionAlias_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_DimensionDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
    
    InvocationWrapper __wrapper;
    
    try {
      __wrapper = (InvocationWrapper) super.preInvoke(
        __md,
        DummyContextHandler.THE_ONE);
    }
    catch(NeedRealContextHandlerError ncce) {
      // Built only on retry, so the four arguments are copied into an array only when the
      // superclass asks for them.
      __wrapper = (InvocationWrapper) super.preInvoke(
       __md, new EJBContextHandler (
       __md,
       new Object[]{dimensionId,alias,options,security}));
    }
    

    com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_Intf __bean_ref;
    DimensionManager_xlnk0y_Intf __beanTarget =
      (com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_Intf) __wrapper.getBean();
    __bean_ref = __beanTarget;
    __prevMethodState = __bean_ref.__WL_getMethodState();
    try {
      __bean_ref.__WL_setMethodState(128);
      // On failure __result stays null, and that null is what gets returned if postInvoke
      // completes normally.
      __result = __bean_ref.createDimensionAlias(dimensionId,alias,options,security);
    } catch(Throwable th) {
      __curException = th;
    } finally {
      __bean_ref.__WL_setMethodState(__prevMethodState);
    }
    
    try {
      super.postInvoke(__wrapper, __curException);
      // Reached only when postInvoke completes without throwing.
      return __result;
    }
    catch(Exception __ex) {
      if (__ex instanceof java.rmi.RemoteException) 
        throw (java.rmi.RemoteException) __ex;
      else
      throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.DimensionManagerBean.createDimensionAlias():"+weblogic.utils.PlatformConstants.EOL +weblogic.utils.StackTraceUtils.throwable2StackTrace(__ex), __ex);
    }
  }

  
   /**
    * Unlike the business methods, this performs no preInvoke, bean lookup or state change here; it
    * passes the md_eo_remove descriptor from the home to the superclass, and RemoveException or
    * RemoteException propagate unwrapped.
    */
   public void remove() throws RemoveException, java.rmi.RemoteException
   {
     super.remove(
       ((com.ralnoro.solutions.odcs.ejb.DimensionManager_xlnk0y_HomeImpl)getEJBHome()).md_eo_remove);
   }

  
}
