/*
 * Routes each remote FactManager call to a bean instance through the container's per-call
 * lifecycle. Every business method reads its own MethodDescriptor from the home object and calls
 * preInvoke to get an InvocationWrapper holding the bean. It then invokes the same-named method on
 * that bean while the bean's method state is temporarily 128, and hands whatever the bean threw to
 * postInvoke. Exceptions that escape postInvoke reach the caller as RemoteException, either
 * unchanged or wrapped in UnexpectedException. remove skips this sequence and passes the home's
 * remove descriptor straight to the superclass.
 */
package com.ralnoro.solutions.odcs.ejb;

public final class FactManager_d9v4g_EOImpl extends weblogic.ejb20.internal.StatelessEJBObject implements com.ralnoro.solutions.odcs.client.services.ejb.FactManager, weblogic.utils.PlatformConstants {
  /**
   * Delegates the deleteFacts overload that takes a FactSetID, DeleteOptions and SecurityDTO. It
   * returns nothing, so a completed call means postInvoke finished without throwing.
   */
  public void deleteFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factSetID, com.ralnoro.solutions.odcs.client.DeleteOptions deleteOptions, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)
    throws java.rmi.RemoteException
  {
    // wrap and t are declared up front because separate try blocks fill them and postInvoke needs
    // both. t stays null when the bean call returns normally.
    weblogic.ejb20.internal.InvocationWrapper wrap = null;
    java.lang.Throwable t = null;
    // The cast to the home implementation is what gives access to its per-method descriptor
    // fields. Each overload of deleteFacts reads a different field, so the container can tell the
    // overloads apart even though they share a name.
    com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_HomeImpl home = (com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_HomeImpl)getEJBHome();
    weblogic.ejb20.internal.MethodDescriptor md = home.md_eo_deleteFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
    try {
      // The shared dummy context handler is tried first, so on the common path no argument array
      // is built.
      wrap = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
    } catch (weblogic.ejb20.internal.NeedRealContextHandlerError ex) {
      // When preInvoke signals NeedRealContextHandlerError, it is called again with an
      // EJBContextHandler carrying the arguments in declaration order. Any other failure from
      // preInvoke propagates before a bean is fetched or its state touched.
      wrap = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] {factSetID, deleteOptions, securityDTO}));
    }
    // The wrapper supplies the bean instance for this call. The cast to the internal interface
    // exposes both the business methods and the method-state accessors used below.
    com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_Intf beanRef = (com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_Intf)wrap.getBean();
    // The current method state is saved first so the finally block can put it back, whatever the
    // bean does.
    int prevMethodState = beanRef.__WL_getMethodState();
    try {
      // State 128 is set inside the try, so the finally block reverts it on both normal and
      // failing paths.
      beanRef.__WL_setMethodState(128);
      beanRef.deleteFacts(factSetID, deleteOptions, securityDTO);
    } catch (java.lang.Throwable th) {
      // Any Throwable, Errors included, is kept in t rather than thrown here. It reaches the
      // caller only through what postInvoke does with it.
      t = th;
    }
    finally {
      // Restoring in finally means the previous state is back in place before postInvoke runs,
      // even when the bean threw.
      beanRef.__WL_setMethodState(prevMethodState);
    }
    try {
      // postInvoke gets the wrapper from preInvoke together with the bean's failure or null, which
      // closes the call's lifecycle for that wrapper.
      super.postInvoke(wrap, t);
    } catch (java.lang.Exception ex) {
      // Only Exception is caught, so an Error thrown by postInvoke passes through untouched. A
      // RemoteException is rethrown as is because the method already declares it.
      if (ex instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)ex;
      // Any other exception is wrapped in UnexpectedException and kept as the cause. The message
      // names the bean method, then a platform line separator, then the exception's stack trace
      // text.
      throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactManagerBean.deleteFacts():" + weblogic.utils.PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(ex), ex);
    }
  }

  /**
   * setFacts runs the same preInvoke, bean call, state restore and postInvoke sequence; only its
   * descriptor, argument list and message differ.
   */
  public void setFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factSetID, com.ralnoro.solutions.odcs.client.model.FactDTO[] factDTOs, com.ralnoro.solutions.odcs.client.UpdateOptions updateOptions, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)
    throws java.rmi.RemoteException
  {
    weblogic.ejb20.internal.InvocationWrapper wrap = null;
    java.lang.Throwable t = null;
    com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_HomeImpl home = (com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_HomeImpl)getEJBHome();
    weblogic.ejb20.internal.MethodDescriptor md = home.md_eo_setFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDAcom_sas_solutions_odcs_client_model_FactDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
    try {
      wrap = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
    } catch (weblogic.ejb20.internal.NeedRealContextHandlerError ex) {
      // The FactDTO array is one element of the argument array, not spread out, so these four
      // parameters give a four-entry array.
      wrap = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] {factSetID, factDTOs, updateOptions, securityDTO}));
    }
    com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_Intf beanRef = (com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_Intf)wrap.getBean();
    int prevMethodState = beanRef.__WL_getMethodState();
    try {
      // Method state is switched to 128 only around the bean call, as in the other methods, and
      // reverted before postInvoke.
      beanRef.__WL_setMethodState(128);
      beanRef.setFacts(factSetID, factDTOs, updateOptions, securityDTO);
    } catch (java.lang.Throwable th) {
      t = th;
    }
    finally {
      beanRef.__WL_setMethodState(prevMethodState);
    }
    try {
      // postInvoke sees the bean's Throwable in t. A RemoteException it throws passes through;
      // other exceptions become UnexpectedException.
      super.postInvoke(wrap, t);
    } catch (java.lang.Exception ex) {
      if (ex instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)ex;
      throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactManagerBean.setFacts():" + weblogic.utils.PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(ex), ex);
    }
  }

  /**
   * deleteFactSets takes an array of FactSetIDs and passes it to the bean in a single call.
   * Nothing here loops over the elements, so an empty or null array is handled only by the bean.
   */
  public void deleteFactSets(com.ralnoro.solutions.odcs.client.model.FactSetID[] factSetIDs, com.ralnoro.solutions.odcs.client.DeleteOptions deleteOptions, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)
    throws java.rmi.RemoteException
  {
    weblogic.ejb20.internal.InvocationWrapper wrap = null;
    java.lang.Throwable t = null;
    com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_HomeImpl home = (com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_HomeImpl)getEJBHome();
    weblogic.ejb20.internal.MethodDescriptor md = home.md_eo_deleteFactSets_Acom_sas_solutions_odcs_client_model_FactSetIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
    try {
      wrap = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
    } catch (weblogic.ejb20.internal.NeedRealContextHandlerError ex) {
      // The whole FactSetID array travels as a single argument-array entry beside the options and
      // security object.
      wrap = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] {factSetIDs, deleteOptions, securityDTO}));
    }
    com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_Intf beanRef = (com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_Intf)wrap.getBean();
    int prevMethodState = beanRef.__WL_getMethodState();
    try {
      beanRef.__WL_setMethodState(128);
      // One bean call covers every ID in the array. A failure for any of them arrives as a single
      // Throwable in t.
      beanRef.deleteFactSets(factSetIDs, deleteOptions, securityDTO);
    } catch (java.lang.Throwable th) {
      t = th;
    }
    finally {
      beanRef.__WL_setMethodState(prevMethodState);
    }
    try {
      super.postInvoke(wrap, t);
    } catch (java.lang.Exception ex) {
      if (ex instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)ex;
      throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactManagerBean.deleteFactSets():" + weblogic.utils.PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(ex), ex);
    }
  }

  /**
   * updateFactObjectIds forwards a FactSetID, the int i0 and the two int arrays is0 and is1
   * unchanged to the bean.
   */
  public void updateFactObjectIds(com.ralnoro.solutions.odcs.client.model.FactSetID factSetID, int i0, int[] is0, int[] is1, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)
    throws java.rmi.RemoteException
  {
    weblogic.ejb20.internal.InvocationWrapper wrap = null;
    java.lang.Throwable t = null;
    com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_HomeImpl home = (com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_HomeImpl)getEJBHome();
    weblogic.ejb20.internal.MethodDescriptor md = home.md_eo_updateFactObjectIds_com_ralnoro_solutions_odcs_client_model_FactSetIDiAiAicom_sas_solutions_security_dto_SecurityDTO;
    try {
      wrap = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
    } catch (weblogic.ejb20.internal.NeedRealContextHandlerError ex) {
      // The primitive i0 cannot sit in an Object array, so it is boxed with new Integer. For i0 =
      // 5 the array is factSetID, Integer 5, is0, is1, securityDTO.
      wrap = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] {factSetID, new java.lang.Integer(i0), is0, is1, securityDTO}));
    }
    com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_Intf beanRef = (com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_Intf)wrap.getBean();
    int prevMethodState = beanRef.__WL_getMethodState();
    try {
      beanRef.__WL_setMethodState(128);
      // The bean receives the primitive i0 and both int arrays directly; the boxed copy exists
      // only for the context handler.
      beanRef.updateFactObjectIds(factSetID, i0, is0, is1, securityDTO);
    } catch (java.lang.Throwable th) {
      t = th;
    }
    finally {
      beanRef.__WL_setMethodState(prevMethodState);
    }
    try {
      super.postInvoke(wrap, t);
    } catch (java.lang.Exception ex) {
      if (ex instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)ex;
      throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactManagerBean.updateFactObjectIds():" + weblogic.utils.PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(ex), ex);
    }
  }

  /**
   * createFactSets is the first method here with a result, so it adds a retVal local to the shared
   * sequence.
   */
  public com.ralnoro.solutions.odcs.client.model.FactSetDTO[] createFactSets(com.ralnoro.solutions.odcs.client.model.FactSetDTO[] factSetDTOs, com.ralnoro.solutions.odcs.client.CreateOptions createOptions, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)
    throws java.rmi.RemoteException
  {
    weblogic.ejb20.internal.InvocationWrapper wrap = null;
    java.lang.Throwable t = null;
    com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_HomeImpl home = (com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_HomeImpl)getEJBHome();
    weblogic.ejb20.internal.MethodDescriptor md = home.md_eo_createFactSets_Acom_sas_solutions_odcs_client_model_FactSetDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
    try {
      wrap = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
    } catch (weblogic.ejb20.internal.NeedRealContextHandlerError ex) {
      wrap = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] {factSetDTOs, createOptions, securityDTO}));
    }
    com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_Intf beanRef = (com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_Intf)wrap.getBean();
    // retVal starts as null so it is definitely assigned when the bean throws; in that case it
    // keeps null.
    com.ralnoro.solutions.odcs.client.model.FactSetDTO[] retVal = null;
    int prevMethodState = beanRef.__WL_getMethodState();
    try {
      beanRef.__WL_setMethodState(128);
      // The assignment happens inside the try, so a throwing bean leaves retVal at its initial
      // null and t set.
      retVal = beanRef.createFactSets(factSetDTOs, createOptions, securityDTO);
    } catch (java.lang.Throwable th) {
      t = th;
    }
    finally {
      beanRef.__WL_setMethodState(prevMethodState);
    }
    try {
      super.postInvoke(wrap, t);
      // The return is inside the try and after postInvoke, so the bean's array reaches the caller
      // only once postInvoke has completed normally.
      return retVal;
    } catch (java.lang.Exception ex) {
      if (ex instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)ex;
      throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactManagerBean.createFactSets():" + weblogic.utils.PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(ex), ex);
    }
  }

  /**
   * updateFactSets mirrors createFactSets, taking UpdateOptions in place of CreateOptions and
   * returning the bean's FactSetDTO array.
   */
  public com.ralnoro.solutions.odcs.client.model.FactSetDTO[] updateFactSets(com.ralnoro.solutions.odcs.client.model.FactSetDTO[] factSetDTOs, com.ralnoro.solutions.odcs.client.UpdateOptions updateOptions, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)
    throws java.rmi.RemoteException
  {
    weblogic.ejb20.internal.InvocationWrapper wrap = null;
    java.lang.Throwable t = null;
    com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_HomeImpl home = (com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_HomeImpl)getEJBHome();
    weblogic.ejb20.internal.MethodDescriptor md = home.md_eo_updateFactSets_Acom_sas_solutions_odcs_client_model_FactSetDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
    try {
      wrap = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
    } catch (weblogic.ejb20.internal.NeedRealContextHandlerError ex) {
      wrap = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] {factSetDTOs, updateOptions, securityDTO}));
    }
    com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_Intf beanRef = (com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_Intf)wrap.getBean();
    // retVal is null until the bean returns; a throwing bean leaves it null.
    com.ralnoro.solutions.odcs.client.model.FactSetDTO[] retVal = null;
    int prevMethodState = beanRef.__WL_getMethodState();
    try {
      beanRef.__WL_setMethodState(128);
      retVal = beanRef.updateFactSets(factSetDTOs, updateOptions, securityDTO);
    } catch (java.lang.Throwable th) {
      t = th;
    }
    finally {
      beanRef.__WL_setMethodState(prevMethodState);
    }
    try {
      super.postInvoke(wrap, t);
      // As in createFactSets, the value is returned only after postInvoke completes without
      // throwing.
      return retVal;
    } catch (java.lang.Exception ex) {
      if (ex instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)ex;
      throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactManagerBean.updateFactSets():" + weblogic.utils.PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(ex), ex);
    }
  }

  /**
   * createFacts takes a target FactSetID alongside the FactDTO array and returns the FactDTO array
   * produced by the bean.
   */
  public com.ralnoro.solutions.odcs.client.model.FactDTO[] createFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factSetID, com.ralnoro.solutions.odcs.client.model.FactDTO[] factDTOs, com.ralnoro.solutions.odcs.client.CreateOptions createOptions, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)
    throws java.rmi.RemoteException
  {
    weblogic.ejb20.internal.InvocationWrapper wrap = null;
    java.lang.Throwable t = null;
    com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_HomeImpl home = (com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_HomeImpl)getEJBHome();
    weblogic.ejb20.internal.MethodDescriptor md = home.md_eo_createFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDAcom_sas_solutions_odcs_client_model_FactDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
    try {
      wrap = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
    } catch (weblogic.ejb20.internal.NeedRealContextHandlerError ex) {
      wrap = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] {factSetID, factDTOs, createOptions, securityDTO}));
    }
    com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_Intf beanRef = (com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_Intf)wrap.getBean();
    // Initialised to null for the same definite-assignment reason as the other result-returning
    // methods.
    com.ralnoro.solutions.odcs.client.model.FactDTO[] retVal = null;
    int prevMethodState = beanRef.__WL_getMethodState();
    try {
      beanRef.__WL_setMethodState(128);
      retVal = beanRef.createFacts(factSetID, factDTOs, createOptions, securityDTO);
    } catch (java.lang.Throwable th) {
      t = th;
    }
    finally {
      beanRef.__WL_setMethodState(prevMethodState);
    }
    try {
      super.postInvoke(wrap, t);
      // If postInvoke throws, the try is left before this return and the exception is mapped by
      // the catch below instead.
      return retVal;
    } catch (java.lang.Exception ex) {
      if (ex instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)ex;
      throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactManagerBean.createFacts():" + weblogic.utils.PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(ex), ex);
    }
  }

  /**
   * importFacts forwards a String with the FactSetID and CreateOptions. This method only routes
   * the String to the bean and never reads it.
   */
  public void importFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factSetID, java.lang.String string, com.ralnoro.solutions.odcs.client.CreateOptions createOptions, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)
    throws java.rmi.RemoteException
  {
    weblogic.ejb20.internal.InvocationWrapper wrap = null;
    java.lang.Throwable t = null;
    com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_HomeImpl home = (com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_HomeImpl)getEJBHome();
    weblogic.ejb20.internal.MethodDescriptor md = home.md_eo_importFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDScom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
    try {
      wrap = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
    } catch (weblogic.ejb20.internal.NeedRealContextHandlerError ex) {
      // The String is stored as an ordinary argument-array entry, in second position after
      // factSetID.
      wrap = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] {factSetID, string, createOptions, securityDTO}));
    }
    com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_Intf beanRef = (com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_Intf)wrap.getBean();
    int prevMethodState = beanRef.__WL_getMethodState();
    try {
      beanRef.__WL_setMethodState(128);
      beanRef.importFacts(factSetID, string, createOptions, securityDTO);
    } catch (java.lang.Throwable th) {
      t = th;
    }
    finally {
      beanRef.__WL_setMethodState(prevMethodState);
    }
    try {
      super.postInvoke(wrap, t);
    } catch (java.lang.Exception ex) {
      if (ex instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)ex;
      throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactManagerBean.importFacts():" + weblogic.utils.PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(ex), ex);
    }
  }

  /**
   * This deleteFacts overload adds a FactDTO array, and its own descriptor field keeps it distinct
   * from the other three overloads.
   */
  public void deleteFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factSetID, com.ralnoro.solutions.odcs.client.model.FactDTO[] factDTOs, com.ralnoro.solutions.odcs.client.DeleteOptions deleteOptions, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)
    throws java.rmi.RemoteException
  {
    weblogic.ejb20.internal.InvocationWrapper wrap = null;
    java.lang.Throwable t = null;
    com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_HomeImpl home = (com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_HomeImpl)getEJBHome();
    // The descriptor is what separates this overload, because its failure message text is
    // identical to the other deleteFacts overloads.
    weblogic.ejb20.internal.MethodDescriptor md = home.md_eo_deleteFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDAcom_sas_solutions_odcs_client_model_FactDTOcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
    try {
      wrap = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
    } catch (weblogic.ejb20.internal.NeedRealContextHandlerError ex) {
      wrap = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] {factSetID, factDTOs, deleteOptions, securityDTO}));
    }
    com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_Intf beanRef = (com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_Intf)wrap.getBean();
    int prevMethodState = beanRef.__WL_getMethodState();
    try {
      beanRef.__WL_setMethodState(128);
      beanRef.deleteFacts(factSetID, factDTOs, deleteOptions, securityDTO);
    } catch (java.lang.Throwable th) {
      t = th;
    }
    finally {
      beanRef.__WL_setMethodState(prevMethodState);
    }
    try {
      super.postInvoke(wrap, t);
    } catch (java.lang.Exception ex) {
      if (ex instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)ex;
      // The message names only deleteFacts, so it does not say which overload failed; the stack
      // trace text and cause must be used for that.
      throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactManagerBean.deleteFacts():" + weblogic.utils.PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(ex), ex);
    }
  }

  /**
   * This deleteFacts overload takes a String between the FactSetID and the DeleteOptions and
   * passes it to the bean unchanged.
   */
  public void deleteFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factSetID, java.lang.String string, com.ralnoro.solutions.odcs.client.DeleteOptions deleteOptions, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)
    throws java.rmi.RemoteException
  {
    weblogic.ejb20.internal.InvocationWrapper wrap = null;
    java.lang.Throwable t = null;
    com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_HomeImpl home = (com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_HomeImpl)getEJBHome();
    // This descriptor field differs from the FactDTO-array overload's only in the parameter part
    // of its name.
    weblogic.ejb20.internal.MethodDescriptor md = home.md_eo_deleteFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDScom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
    try {
      wrap = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
    } catch (weblogic.ejb20.internal.NeedRealContextHandlerError ex) {
      wrap = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] {factSetID, string, deleteOptions, securityDTO}));
    }
    com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_Intf beanRef = (com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_Intf)wrap.getBean();
    int prevMethodState = beanRef.__WL_getMethodState();
    try {
      beanRef.__WL_setMethodState(128);
      beanRef.deleteFacts(factSetID, string, deleteOptions, securityDTO);
    } catch (java.lang.Throwable th) {
      t = th;
    }
    finally {
      beanRef.__WL_setMethodState(prevMethodState);
    }
    try {
      super.postInvoke(wrap, t);
    } catch (java.lang.Exception ex) {
      if (ex instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)ex;
      throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactManagerBean.deleteFacts():" + weblogic.utils.PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(ex), ex);
    }
  }

  /**
   * copyFacts passes two FactSetIDs plus CopyOptions to the bean in one call.
   */
  public void copyFacts(com.ralnoro.solutions.odcs.client.model.FactSetID sourceFactSetID, com.ralnoro.solutions.odcs.client.model.FactSetID targetFactSetID, com.ralnoro.solutions.odcs.client.CopyOptions copyOptions, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)
    throws java.rmi.RemoteException
  {
    weblogic.ejb20.internal.InvocationWrapper wrap = null;
    java.lang.Throwable t = null;
    com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_HomeImpl home = (com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_HomeImpl)getEJBHome();
    weblogic.ejb20.internal.MethodDescriptor md = home.md_eo_copyFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDcom_sas_solutions_odcs_client_model_FactSetIDcom_sas_solutions_odcs_client_CopyOptionscom_sas_solutions_security_dto_SecurityDTO;
    try {
      wrap = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
    } catch (weblogic.ejb20.internal.NeedRealContextHandlerError ex) {
      // Source and target keep their parameter order in the argument array, source first, so
      // whatever reads the handler sees them in that order.
      wrap = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] {sourceFactSetID, targetFactSetID, copyOptions, securityDTO}));
    }
    com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_Intf beanRef = (com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_Intf)wrap.getBean();
    int prevMethodState = beanRef.__WL_getMethodState();
    try {
      beanRef.__WL_setMethodState(128);
      // The bean receives source before target, exactly as the caller supplied them.
      beanRef.copyFacts(sourceFactSetID, targetFactSetID, copyOptions, securityDTO);
    } catch (java.lang.Throwable th) {
      t = th;
    }
    finally {
      beanRef.__WL_setMethodState(prevMethodState);
    }
    try {
      super.postInvoke(wrap, t);
    } catch (java.lang.Exception ex) {
      if (ex instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)ex;
      throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactManagerBean.copyFacts():" + weblogic.utils.PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(ex), ex);
    }
  }

  /**
   * This deleteFacts overload returns an int computed by the bean. It takes a MemberID array and
   * two ints besides the FactSetID and options.
   */
  public int deleteFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factSetID, com.ralnoro.solutions.odcs.client.model.MemberID[] memberIDs, int i0, int i1, com.ralnoro.solutions.odcs.client.DeleteOptions deleteOptions, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)
    throws java.rmi.RemoteException
  {
    weblogic.ejb20.internal.InvocationWrapper wrap = null;
    java.lang.Throwable t = null;
    com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_HomeImpl home = (com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_HomeImpl)getEJBHome();
    weblogic.ejb20.internal.MethodDescriptor md = home.md_eo_deleteFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDAcom_sas_solutions_odcs_client_model_MemberIDiicom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
    try {
      wrap = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
    } catch (weblogic.ejb20.internal.NeedRealContextHandlerError ex) {
      // Both ints are boxed separately. For i0 = 0 and i1 = 10 the array is factSetID, memberIDs,
      // Integer 0, Integer 10, deleteOptions, securityDTO.
      wrap = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] {factSetID, memberIDs, new java.lang.Integer(i0), new java.lang.Integer(i1), deleteOptions, securityDTO}));
    }
    com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_Intf beanRef = (com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_Intf)wrap.getBean();
    // retVal defaults to 0 and stays 0 if the bean throws, since the assignment below never
    // completes.
    int retVal = 0;
    int prevMethodState = beanRef.__WL_getMethodState();
    try {
      beanRef.__WL_setMethodState(128);
      retVal = beanRef.deleteFacts(factSetID, memberIDs, i0, i1, deleteOptions, securityDTO);
    } catch (java.lang.Throwable th) {
      t = th;
    }
    finally {
      beanRef.__WL_setMethodState(prevMethodState);
    }
    try {
      super.postInvoke(wrap, t);
      // The bean's int is returned only after postInvoke completes normally; otherwise the catch
      // below decides what the caller sees.
      return retVal;
    } catch (java.lang.Exception ex) {
      if (ex instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)ex;
      throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactManagerBean.deleteFacts():" + weblogic.utils.PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(ex), ex);
    }
  }

  /**
   * updateFactMemberIds passes two ints and two int arrays after the FactSetID, one more int than
   * updateFactObjectIds.
   */
  public void updateFactMemberIds(com.ralnoro.solutions.odcs.client.model.FactSetID factSetID, int i0, int i1, int[] is0, int[] is1, com.ralnoro.solutions.security.dto.SecurityDTO securityDTO)
    throws java.rmi.RemoteException
  {
    weblogic.ejb20.internal.InvocationWrapper wrap = null;
    java.lang.Throwable t = null;
    com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_HomeImpl home = (com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_HomeImpl)getEJBHome();
    weblogic.ejb20.internal.MethodDescriptor md = home.md_eo_updateFactMemberIds_com_ralnoro_solutions_odcs_client_model_FactSetIDiiAiAicom_sas_solutions_security_dto_SecurityDTO;
    try {
      wrap = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);
    } catch (weblogic.ejb20.internal.NeedRealContextHandlerError ex) {
      // i0 and i1 are boxed in order, so for i0 = 2 and i1 = 3 the array holds Integer 2 then
      // Integer 3 before is0 and is1.
      wrap = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md, new Object[] {factSetID, new java.lang.Integer(i0), new java.lang.Integer(i1), is0, is1, securityDTO}));
    }
    com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_Intf beanRef = (com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_Intf)wrap.getBean();
    int prevMethodState = beanRef.__WL_getMethodState();
    try {
      beanRef.__WL_setMethodState(128);
      // The bean call itself takes the primitives and arrays unchanged; only the context handler
      // saw boxed values.
      beanRef.updateFactMemberIds(factSetID, i0, i1, is0, is1, securityDTO);
    } catch (java.lang.Throwable th) {
      t = th;
    }
    finally {
      beanRef.__WL_setMethodState(prevMethodState);
    }
    try {
      super.postInvoke(wrap, t);
    } catch (java.lang.Exception ex) {
      if (ex instanceof java.rmi.RemoteException)
        throw (java.rmi.RemoteException)ex;
      throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactManagerBean.updateFactMemberIds():" + weblogic.utils.PlatformConstants.EOL + weblogic.utils.StackTraceUtils.throwable2StackTrace(ex), ex);
    }
  }


  /**
   * remove does not go through preInvoke or postInvoke and does not touch the method state. It
   * hands only the home's remove descriptor to the superclass and declares RemoveException
   * alongside RemoteException.
   */
  public void remove() throws javax.ejb.RemoveException, java.rmi.RemoteException
  {
    com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_HomeImpl home = (com.ralnoro.solutions.odcs.ejb.FactManager_d9v4g_HomeImpl)getEJBHome();
    super.remove(home.md_eo_remove);
  }
}
