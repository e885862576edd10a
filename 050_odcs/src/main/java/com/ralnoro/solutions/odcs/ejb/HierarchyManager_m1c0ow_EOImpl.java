/*
 * Relays each HierarchyManager operation from a remote caller to a stateless bean instance held by
 * the WebLogic EJB container, and returns the bean's result or its failure as the caller sees it.
 * Every business method runs the same steps: read its own MethodDescriptor from the home object,
 * call preInvoke to get an InvocationWrapper that carries the bean, set the bean's method state
 * for the length of the call, then pass the result and any Throwable it captured to postInvoke.
 * The methods keep no state of their own between calls. Anything shared lives in the superclass
 * and the home object. remove skips these steps and hands its descriptor straight to the
 * superclass.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.HierarchyManager;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * Implementing PlatformConstants brings EOL into scope, which puts a line break between the method
 * name and the stack trace in every UnexpectedException message built below.
 */
public final class HierarchyManager_m1c0ow_EOImpl extends StatelessEJBObject implements HierarchyManager, PlatformConstants
{
  public void setDefaultMember(com.ralnoro.solutions.odcs.client.model.DimensionID dimensionID, com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyID, com.ralnoro.solutions.odcs.client.model.MemberID defaultMemberID, SecurityDTO securityDTO)
    throws java.rmi.RemoteException
  {
    Throwable __currentException = null;
    // The cast assumes getEJBHome returns the concrete HierarchyManager_m1c0ow_HomeImpl. Each
    // method reads a separate descriptor field, so whatever preInvoke applies per method comes
    // from the entry for that exact signature.
    MethodDescriptor __md = ((HierarchyManager_m1c0ow_HomeImpl)this.getEJBHome()).md_eo_setDefaultMember_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper __iw;
    try
    {
      // The first attempt passes the shared DummyContextHandler.THE_ONE, so no argument array is
      // built unless preInvoke signals that it needs a real context handler.
      __iw = super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError nrche)
    {
      // The arguments are packed in the same order as the method signature, so an
      // EJBContextHandler built from them can match them to the descriptor's parameters. preInvoke
      // is then called once more, and if this second call fails, the failure propagates to the
      // caller.
      Object[] __args = new Object[] {dimensionID,hierarchyID,defaultMemberID,securityDTO};
      EJBContextHandler __ctx = new EJBContextHandler(__md, __args);
      __iw = super.preInvoke(__md, __ctx);
    }
    // The cast to HierarchyManager_m1c0ow_Intf gives access to both the business method and the
    // __WL_ method-state accessors used around it.
    HierarchyManager_m1c0ow_Intf __beanRef = (HierarchyManager_m1c0ow_Intf)__iw.getBean();
    // The previous state is saved first so the finally block can put it back whether the business
    // call returns or throws.
    int __oldState = __beanRef.__WL_getMethodState();
    try
    {
      // The bean's method state is set to 0x80 only while the business method runs.
      __beanRef.__WL_setMethodState(0x80);
      __beanRef.setDefaultMember(dimensionID,hierarchyID,defaultMemberID,securityDTO);
    }
    catch (Throwable th)
    {
      // Throwable is caught, so Errors are caught too, and nothing is rethrown here. The failure
      // is held and passed to postInvoke, which lets the container finish its after-call work
      // knowing the call failed.
      __currentException = th;
    }
    finally{
      // The state is restored before postInvoke runs, so the container sees the bean in its
      // earlier state.
      __beanRef.__WL_setMethodState(__oldState);
    }
    try
    {
      // A null __currentException tells postInvoke that the business call completed normally.
      super.postInvoke(__iw, __currentException);
    }
    catch (Exception __ex)
    {
      // A RemoteException is rethrown unchanged. Any other Exception is wrapped in an
      // UnexpectedException that names the bean method, embeds the stack trace text and keeps the
      // original as its cause. An Error raised by postInvoke is not caught here and reaches the
      // caller as is.
      if(__ex instanceof RemoteException) throw (RemoteException) __ex;
      throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.setDefaultMember():" + EOL + StackTraceUtils.throwable2StackTrace(__ex), __ex);
    }
  }

  /**
   * Follows the same invoke sequence as setDefaultMember. The children array reference is
   * forwarded to the bean unchanged.
   */
  public void addMembers(com.ralnoro.solutions.odcs.client.model.HierarchyID id, com.ralnoro.solutions.odcs.client.model.ChildParentDTO[] children, SecurityDTO securityDTO)
    throws java.rmi.RemoteException
  {
    Throwable __currentException = null;
    MethodDescriptor __md = ((HierarchyManager_m1c0ow_HomeImpl)this.getEJBHome()).md_eo_addMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_model_ChildParentDTOcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper __iw;
    try
    {
      __iw = super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError nrche)
    {
      // The order id, children, securityDTO must match the descriptor's parameter list for the
      // context handler to map the arguments correctly.
      Object[] __args = new Object[] {id,children,securityDTO};
      EJBContextHandler __ctx = new EJBContextHandler(__md, __args);
      __iw = super.preInvoke(__md, __ctx);
    }
    HierarchyManager_m1c0ow_Intf __beanRef = (HierarchyManager_m1c0ow_Intf)__iw.getBean();
    int __oldState = __beanRef.__WL_getMethodState();
    try
    {
      __beanRef.__WL_setMethodState(0x80);
      __beanRef.addMembers(id,children,securityDTO);
    }
    catch (Throwable th)
    {
      __currentException = th;
    }
    finally{
      __beanRef.__WL_setMethodState(__oldState);
    }
    try
    {
      super.postInvoke(__iw, __currentException);
    }
    catch (Exception __ex)
    {
      if(__ex instanceof RemoteException) throw (RemoteException) __ex;
      throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.addMembers():" + EOL + StackTraceUtils.throwable2StackTrace(__ex), __ex);
    }
  }

  /**
   * Like the void methods, but the bean's result is carried through the container calls and
   * returned to the caller.
   */
  public com.ralnoro.solutions.odcs.client.model.HierarchyDTO createHierarchy(com.ralnoro.solutions.odcs.client.model.DimensionID dimensionID, com.ralnoro.solutions.odcs.client.model.HierarchyDTO hierarchyDTO, com.ralnoro.solutions.odcs.client.model.ChildParentDTO[] children, com.ralnoro.solutions.odcs.client.model.MemberID defaultMemberID, com.ralnoro.solutions.odcs.client.CreateOptions options, SecurityDTO securityDTO)
    throws java.rmi.RemoteException
  {
    Throwable __currentException = null;
    MethodDescriptor __md = ((HierarchyManager_m1c0ow_HomeImpl)this.getEJBHome()).md_eo_createHierarchy_com_ralnoro_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_HierarchyDTOAcom_sas_solutions_odcs_client_model_ChildParentDTOcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper __iw;
    try
    {
      __iw = super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError nrche)
    {
      Object[] __args = new Object[] {dimensionID,hierarchyDTO,children,defaultMemberID,options,securityDTO};
      EJBContextHandler __ctx = new EJBContextHandler(__md, __args);
      __iw = super.preInvoke(__md, __ctx);
    }
    HierarchyManager_m1c0ow_Intf __beanRef = (HierarchyManager_m1c0ow_Intf)__iw.getBean();
    // __return is assigned only when the bean method returns normally. If the bean throws and
    // postInvoke then returns without throwing, this method returns null.
    com.ralnoro.solutions.odcs.client.model.HierarchyDTO __return = null;
    int __oldState = __beanRef.__WL_getMethodState();
    try
    {
      __beanRef.__WL_setMethodState(0x80);
      // The result is stored before the finally block restores the state, so restoring the state
      // cannot change what is returned.
      __return = __beanRef.createHierarchy(dimensionID,hierarchyDTO,children,defaultMemberID,options,securityDTO);
    }
    catch (Throwable th)
    {
      __currentException = th;
    }
    finally{
      __beanRef.__WL_setMethodState(__oldState);
    }
    try
    {
      super.postInvoke(__iw, __currentException);
    }
    catch (Exception __ex)
    {
      if(__ex instanceof RemoteException) throw (RemoteException) __ex;
      throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.createHierarchy():" + EOL + StackTraceUtils.throwable2StackTrace(__ex), __ex);
    }
    // This point is reached only after postInvoke has accepted the call. The value is whatever the
    // bean produced, or null as described above.
    return __return;
  }

  /**
   * Same sequence as createHierarchy, with a four-argument descriptor that ends in CopyOptions and
   * SecurityDTO.
   */
  public com.ralnoro.solutions.odcs.client.model.HierarchyDTO copyHierarchy(com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyID, com.ralnoro.solutions.odcs.client.model.HierarchyDTO hierarchyDTO, com.ralnoro.solutions.odcs.client.CopyOptions options, SecurityDTO securityDTO)
    throws java.rmi.RemoteException
  {
    Throwable __currentException = null;
    MethodDescriptor __md = ((HierarchyManager_m1c0ow_HomeImpl)this.getEJBHome()).md_eo_copyHierarchy_com_ralnoro_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_model_HierarchyDTOcom_sas_solutions_odcs_client_CopyOptionscom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper __iw;
    try
    {
      __iw = super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError nrche)
    {
      Object[] __args = new Object[] {hierarchyID,hierarchyDTO,options,securityDTO};
      EJBContextHandler __ctx = new EJBContextHandler(__md, __args);
      __iw = super.preInvoke(__md, __ctx);
    }
    HierarchyManager_m1c0ow_Intf __beanRef = (HierarchyManager_m1c0ow_Intf)__iw.getBean();
    // Starts as null for the same reason as in createHierarchy, so a swallowed failure yields null
    // rather than a partly built DTO.
    com.ralnoro.solutions.odcs.client.model.HierarchyDTO __return = null;
    int __oldState = __beanRef.__WL_getMethodState();
    try
    {
      __beanRef.__WL_setMethodState(0x80);
      __return = __beanRef.copyHierarchy(hierarchyID,hierarchyDTO,options,securityDTO);
    }
    catch (Throwable th)
    {
      __currentException = th;
    }
    finally{
      __beanRef.__WL_setMethodState(__oldState);
    }
    try
    {
      super.postInvoke(__iw, __currentException);
    }
    catch (Exception __ex)
    {
      if(__ex instanceof RemoteException) throw (RemoteException) __ex;
      throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.copyHierarchy():" + EOL + StackTraceUtils.throwable2StackTrace(__ex), __ex);
    }
    return __return;
  }

  /**
   * The parents array is forwarded to the bean unchanged. The descriptor read on the next line is
   * the one for the MemberID-array signature.
   */
  public void removeMembersAndDescendants(com.ralnoro.solutions.odcs.client.model.HierarchyID id, com.ralnoro.solutions.odcs.client.model.MemberID[] parents, SecurityDTO securityDTO)
    throws java.rmi.RemoteException
  {
    Throwable __currentException = null;
    MethodDescriptor __md = ((HierarchyManager_m1c0ow_HomeImpl)this.getEJBHome()).md_eo_removeMembersAndDescendants_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper __iw;
    try
    {
      __iw = super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError nrche)
    {
      // If preInvoke asks for a real handler, the three arguments are packed in declaration order,
      // as in the other methods.
      Object[] __args = new Object[] {id,parents,securityDTO};
      EJBContextHandler __ctx = new EJBContextHandler(__md, __args);
      __iw = super.preInvoke(__md, __ctx);
    }
    HierarchyManager_m1c0ow_Intf __beanRef = (HierarchyManager_m1c0ow_Intf)__iw.getBean();
    int __oldState = __beanRef.__WL_getMethodState();
    try
    {
      __beanRef.__WL_setMethodState(0x80);
      __beanRef.removeMembersAndDescendants(id,parents,securityDTO);
    }
    catch (Throwable th)
    {
      __currentException = th;
    }
    finally{
      __beanRef.__WL_setMethodState(__oldState);
    }
    try
    {
      super.postInvoke(__iw, __currentException);
    }
    catch (Exception __ex)
    {
      if(__ex instanceof RemoteException) throw (RemoteException) __ex;
      throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.removeMembersAndDescendants():" + EOL + StackTraceUtils.throwable2StackTrace(__ex), __ex);
    }
  }

  /**
   * Same shape as addMembers but bound to its own descriptor, so per-method settings applied in
   * preInvoke can differ between the two.
   */
  public void moveMembers(com.ralnoro.solutions.odcs.client.model.HierarchyID id, com.ralnoro.solutions.odcs.client.model.ChildParentDTO[] moves, SecurityDTO securityDTO)
    throws java.rmi.RemoteException
  {
    Throwable __currentException = null;
    MethodDescriptor __md = ((HierarchyManager_m1c0ow_HomeImpl)this.getEJBHome()).md_eo_moveMembers_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_model_ChildParentDTOcom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper __iw;
    try
    {
      __iw = super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError nrche)
    {
      // The moves array is packed in the position the moveMembers signature gives it.
      Object[] __args = new Object[] {id,moves,securityDTO};
      EJBContextHandler __ctx = new EJBContextHandler(__md, __args);
      __iw = super.preInvoke(__md, __ctx);
    }
    HierarchyManager_m1c0ow_Intf __beanRef = (HierarchyManager_m1c0ow_Intf)__iw.getBean();
    int __oldState = __beanRef.__WL_getMethodState();
    try
    {
      __beanRef.__WL_setMethodState(0x80);
      __beanRef.moveMembers(id,moves,securityDTO);
    }
    catch (Throwable th)
    {
      __currentException = th;
    }
    finally{
      __beanRef.__WL_setMethodState(__oldState);
    }
    try
    {
      super.postInvoke(__iw, __currentException);
    }
    catch (Exception __ex)
    {
      if(__ex instanceof RemoteException) throw (RemoteException) __ex;
      throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.moveMembers():" + EOL + StackTraceUtils.throwable2StackTrace(__ex), __ex);
    }
  }

  /**
   * DeleteOptions goes to the bean untouched. This wrapper makes no decisions based on the
   * options.
   */
  public void deleteHierarchy(com.ralnoro.solutions.odcs.client.model.HierarchyID id, com.ralnoro.solutions.odcs.client.DeleteOptions options, SecurityDTO securityDTO)
    throws java.rmi.RemoteException
  {
    Throwable __currentException = null;
    MethodDescriptor __md = ((HierarchyManager_m1c0ow_HomeImpl)this.getEJBHome()).md_eo_deleteHierarchy_com_ralnoro_solutions_odcs_client_model_HierarchyIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper __iw;
    try
    {
      __iw = super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError nrche)
    {
      Object[] __args = new Object[] {id,options,securityDTO};
      EJBContextHandler __ctx = new EJBContextHandler(__md, __args);
      __iw = super.preInvoke(__md, __ctx);
    }
    HierarchyManager_m1c0ow_Intf __beanRef = (HierarchyManager_m1c0ow_Intf)__iw.getBean();
    int __oldState = __beanRef.__WL_getMethodState();
    try
    {
      // The state is set here even for a delete, so the bean runs under the same state as in every
      // other business call.
      __beanRef.__WL_setMethodState(0x80);
      __beanRef.deleteHierarchy(id,options,securityDTO);
    }
    catch (Throwable th)
    {
      __currentException = th;
    }
    finally{
      __beanRef.__WL_setMethodState(__oldState);
    }
    try
    {
      super.postInvoke(__iw, __currentException);
    }
    catch (Exception __ex)
    {
      if(__ex instanceof RemoteException) throw (RemoteException) __ex;
      throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.deleteHierarchy():" + EOL + StackTraceUtils.throwable2StackTrace(__ex), __ex);
    }
  }

  /**
   * This is the first of two updateHierarchy overloads. It takes a Localization array and returns
   * nothing, and its descriptor field is chosen by this parameter list.
   */
  public void updateHierarchy(com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyID, com.ralnoro.solutions.odcs.client.model.Localization[] localizations, com.ralnoro.solutions.odcs.client.UpdateOptions options, SecurityDTO securityDTO)
    throws java.rmi.RemoteException
  {
    Throwable __currentException = null;
    MethodDescriptor __md = ((HierarchyManager_m1c0ow_HomeImpl)this.getEJBHome()).md_eo_updateHierarchy_com_ralnoro_solutions_odcs_client_model_HierarchyIDAcom_sas_solutions_odcs_client_model_Localizationcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper __iw;
    try
    {
      __iw = super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError nrche)
    {
      // The four arguments are packed in declaration order, which must match the descriptor for
      // this overload.
      Object[] __args = new Object[] {hierarchyID,localizations,options,securityDTO};
      EJBContextHandler __ctx = new EJBContextHandler(__md, __args);
      __iw = super.preInvoke(__md, __ctx);
    }
    HierarchyManager_m1c0ow_Intf __beanRef = (HierarchyManager_m1c0ow_Intf)__iw.getBean();
    int __oldState = __beanRef.__WL_getMethodState();
    try
    {
      __beanRef.__WL_setMethodState(0x80);
      __beanRef.updateHierarchy(hierarchyID,localizations,options,securityDTO);
    }
    catch (Throwable th)
    {
      __currentException = th;
    }
    finally{
      __beanRef.__WL_setMethodState(__oldState);
    }
    try
    {
      super.postInvoke(__iw, __currentException);
    }
    catch (Exception __ex)
    {
      if(__ex instanceof RemoteException) throw (RemoteException) __ex;
      throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.updateHierarchy():" + EOL + StackTraceUtils.throwable2StackTrace(__ex), __ex);
    }
  }

  /**
   * This second overload takes a whole HierarchyDTO and returns the bean's updated DTO. It reads a
   * different descriptor field from the first overload.
   */
  public com.ralnoro.solutions.odcs.client.model.HierarchyDTO updateHierarchy(com.ralnoro.solutions.odcs.client.model.HierarchyDTO hierarchyDTO, com.ralnoro.solutions.odcs.client.UpdateOptions options, SecurityDTO securityDTO)
    throws java.rmi.RemoteException
  {
    Throwable __currentException = null;
    MethodDescriptor __md = ((HierarchyManager_m1c0ow_HomeImpl)this.getEJBHome()).md_eo_updateHierarchy_com_ralnoro_solutions_odcs_client_model_HierarchyDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper __iw;
    try
    {
      __iw = super.preInvoke(__md, DummyContextHandler.THE_ONE);
    }
    catch (NeedRealContextHandlerError nrche)
    {
      Object[] __args = new Object[] {hierarchyDTO,options,securityDTO};
      EJBContextHandler __ctx = new EJBContextHandler(__md, __args);
      __iw = super.preInvoke(__md, __ctx);
    }
    HierarchyManager_m1c0ow_Intf __beanRef = (HierarchyManager_m1c0ow_Intf)__iw.getBean();
    // As with the other result-returning methods, this stays null unless the bean call returns
    // normally.
    com.ralnoro.solutions.odcs.client.model.HierarchyDTO __return = null;
    int __oldState = __beanRef.__WL_getMethodState();
    try
    {
      __beanRef.__WL_setMethodState(0x80);
      __return = __beanRef.updateHierarchy(hierarchyDTO,options,securityDTO);
    }
    catch (Throwable th)
    {
      __currentException = th;
    }
    finally{
      __beanRef.__WL_setMethodState(__oldState);
    }
    try
    {
      super.postInvoke(__iw, __currentException);
    }
    catch (Exception __ex)
    {
      if(__ex instanceof RemoteException) throw (RemoteException) __ex;
      // This message text is identical to the one in the other overload, so the message alone does
      // not show which updateHierarchy failed. The stack trace and cause do.
      throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.HierarchyManagerBean.updateHierarchy():" + EOL + StackTraceUtils.throwable2StackTrace(__ex), __ex);
    }
    return __return;
  }

  /**
   * remove calls no preInvoke or postInvoke and sets no method state here. It passes only the
   * descriptor to the superclass, which may raise RemoveException or RemoteException.
   */
  public void remove() throws javax.ejb.RemoveException, RemoteException
  {
    MethodDescriptor __md = ((HierarchyManager_m1c0ow_HomeImpl)this.getEJBHome()).md_eo_remove;
    super.remove(__md);
  }
}
