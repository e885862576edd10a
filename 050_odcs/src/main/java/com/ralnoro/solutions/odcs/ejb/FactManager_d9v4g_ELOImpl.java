/*
 * Exposes the fact-manager local interface to co-located callers, running each business call
 * through the StatelessEJBLocalObject pre- and post-invocation hooks around a call on the bean
 * instance. Each business method works the same way. It reads its MethodDescriptor from the local
 * home and gets an InvocationWrapper from preInvoke. It then takes the bean from that wrapper and
 * calls the same-named bean method under a temporary method state, passing any Throwable to
 * postInvoke. Exceptions from postInvoke reach the caller as EJBException; otherwise the bean's
 * result is returned. The class declares no fields, so per-call state lives only in locals, the
 * wrapper and the bean's method state, and Java serialization of this object always fails.
 */
package com.ralnoro.solutions.odcs.ejb;

import javax.ejb.EJBException;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBLocalObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * Implements the client local interface, so callers hold this object rather than the bean.
 * Serializable is declared, but the private readObject and writeObject hooks below make both
 * directions throw.
 */
public final class FactManager_d9v4g_ELOImpl extends StatelessEJBLocalObject implements com.ralnoro.solutions.odcs.client.services.ejb.FactManagerLocal, PlatformConstants, java.io.Serializable {
  /**
   * Worked example of the shared flow, which the other business methods follow. Given two
   * FactSetDTO entries, the bean's createFactSets runs between preInvoke and postInvoke, and its
   * array is returned only when postInvoke throws nothing.
   */
  public com.ralnoro.solutions.odcs.client.model.FactSetDTO[] createFactSets(com.ralnoro.solutions.odcs.client.model.FactSetDTO[] factSets, com.ralnoro.solutions.odcs.client.CreateOptions options, com.ralnoro.solutions.security.dto.SecurityDTO security) {
    // Each business method reads its own descriptor field from the local home; overloads such as
    // the four deleteFacts variants use distinct fields, so picking the wrong one would apply
    // another signature's settings.
    MethodDescriptor md = ((FactManager_d9v4g_LocalHomeImpl) (Object) this.getEJBLocalHome()).md_eo_createFactSets_Acom_sas_solutions_odcs_client_model_FactSetDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper __wrapper = null;
    try {
      // The shared dummy handler is tried first so that no argument array is built for calls whose
      // preInvoke does not need one.
      __wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError error) {
      // Only when preInvoke signals NeedRealContextHandlerError is a real handler built, carrying
      // the descriptor and the arguments in declared order; preInvoke then runs a second time with
      // it.
      __wrapper = super.preInvoke(md, new EJBContextHandler(md, new Object[]{factSets, options, security}));
    }
    // The bean comes from the wrapper returned by preInvoke, so it cannot be fetched before that
    // call succeeds.
    FactManager_d9v4g_Intf __bean = (FactManager_d9v4g_Intf) __wrapper.getBean();
    com.ralnoro.solutions.odcs.client.model.FactSetDTO[] __result = null;
    // The bean's current method state is saved here so that the finally block can put it back
    // whatever the business call does.
    int oldMethodState = __bean.__WL_getMethodState();
    java.lang.Throwable throwable = null;
    Exception ee = null;
    try {
      // The method state is set to 128 only while the business method runs; this file gives that
      // value no further meaning.
      __bean.__WL_setMethodState(128);
      // Any Throwable from the bean, Errors included, is caught and kept rather than thrown, so
      // that postInvoke always runs and receives it.
      __result = __bean.createFactSets(factSets, options, security);
    } catch (java.lang.Throwable t) {
      throwable = t;
    } finally {
      // The state is restored before postInvoke, so the container hook sees the bean in its prior
      // state, e.g. back to 0 if it was 0 before the call.
      __bean.__WL_setMethodState(oldMethodState);
    }
    try{
      // The bean's Throwable, or null on success, is handed to postInvoke. In this method the
      // bean's failure reaches the caller only through whatever postInvoke throws.
      super.postInvoke(__wrapper, throwable);
    } catch (Exception e) {
      ee = e;
    }
    // When postInvoke threw nothing, control falls to the return of __result. If the bean threw
    // and postInvoke still returned normally, __result keeps its initial null.
    if (ee != null) {
      if (ee instanceof EJBException) {
        throw (EJBException) ee;
      } else {
        // A non-EJBException from postInvoke is wrapped with a message naming the bean method, the
        // EOL line separator and the full stack trace text, with the original kept as cause. An
        // EJBException is rethrown unchanged so that it is not nested twice.
        throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactManagerBean.createFactSets():" + EOL + StackTraceUtils.throwable2StackTrace(ee), ee);
      }
    } else {
      // Reached only when postInvoke completed normally; the array is whatever the bean returned,
      // or null if the bean call never assigned it.
      return __result;
    }
  }

  /**
   * The two int parameters cannot go into an Object array directly, so the real-handler branch
   * boxes them. For example, firstValue 5 and secondValue 7 become Integer objects at positions 2
   * and 3.
   */
  public int deleteFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factSetId, com.ralnoro.solutions.odcs.client.model.MemberID[] memberIds, int firstValue, int secondValue, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.solutions.security.dto.SecurityDTO security) {
    MethodDescriptor md = ((FactManager_d9v4g_LocalHomeImpl) (Object) this.getEJBLocalHome()).md_eo_deleteFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDAcom_sas_solutions_odcs_client_model_MemberIDiicom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper __wrapper = null;
    try {
      __wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError error) {
      // The order here is factSetId, memberIds, the two boxed ints, options, security, matching
      // the declared parameter order.
      __wrapper = super.preInvoke(md, new EJBContextHandler(md, new Object[]{factSetId, memberIds, new Integer(firstValue), new Integer(secondValue), options, security}));
    }
    FactManager_d9v4g_Intf __bean = (FactManager_d9v4g_Intf) __wrapper.getBean();
    // The int result starts at 0, so a bean failure that postInvoke does not turn into an
    // exception returns 0 rather than a count.
    int __result = 0;
    int oldMethodState = __bean.__WL_getMethodState();
    java.lang.Throwable throwable = null;
    Exception ee = null;
    try {
      __bean.__WL_setMethodState(128);
      // The six-argument deleteFacts overload on the bean is chosen by the same parameter types,
      // passed through unchanged.
      __result = __bean.deleteFacts(factSetId, memberIds, firstValue, secondValue, options, security);
    } catch (java.lang.Throwable t) {
      throwable = t;
    } finally {
      __bean.__WL_setMethodState(oldMethodState);
    }
    try{
      super.postInvoke(__wrapper, throwable);
    } catch (Exception e) {
      ee = e;
    }
    if (ee != null) {
      if (ee instanceof EJBException) {
        throw (EJBException) ee;
      } else {
        throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactManagerBean.deleteFacts():" + EOL + StackTraceUtils.throwable2StackTrace(ee), ee);
      }
    } else {
      return __result;
    }
  }

  /**
   * A void operation, so the flow is the same as createFactSets but with no result variable and no
   * return branch; a failure surfaces only as an EJBException from postInvoke handling.
   */
  public void copyFacts(com.ralnoro.solutions.odcs.client.model.FactSetID sourceId, com.ralnoro.solutions.odcs.client.model.FactSetID targetId, com.ralnoro.solutions.odcs.client.CopyOptions options, com.ralnoro.solutions.security.dto.SecurityDTO security) {
    MethodDescriptor md = ((FactManager_d9v4g_LocalHomeImpl) (Object) this.getEJBLocalHome()).md_eo_copyFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDcom_sas_solutions_odcs_client_model_FactSetIDcom_sas_solutions_odcs_client_CopyOptionscom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper __wrapper = null;
    try {
      __wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError error) {
      __wrapper = super.preInvoke(md, new EJBContextHandler(md, new Object[]{sourceId, targetId, options, security}));
    }
    FactManager_d9v4g_Intf __bean = (FactManager_d9v4g_Intf) __wrapper.getBean();
    // No result local is needed here, so the saved method state is the only value carried across
    // the bean call.
    int oldMethodState = __bean.__WL_getMethodState();
    java.lang.Throwable throwable = null;
    Exception ee = null;
    try {
      __bean.__WL_setMethodState(128);
      __bean.copyFacts(sourceId, targetId, options, security);
    } catch (java.lang.Throwable t) {
      throwable = t;
    } finally {
      __bean.__WL_setMethodState(oldMethodState);
    }
    try{
      super.postInvoke(__wrapper, throwable);
    } catch (Exception e) {
      ee = e;
    }
    if (ee != null) {
      if (ee instanceof EJBException) {
        throw (EJBException) ee;
      } else {
        // The message names copyFacts so that a wrapped postInvoke failure can be traced to this
        // entry point.
        throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactManagerBean.copyFacts():" + EOL + StackTraceUtils.throwable2StackTrace(ee), ee);
      }
    }
  }

  /**
   * The three-argument deleteFacts overload; its own descriptor field and argument array of three
   * elements keep it apart from the other deleteFacts forms.
   */
  public void deleteFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factSetId, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.solutions.security.dto.SecurityDTO security) {
    MethodDescriptor md = ((FactManager_d9v4g_LocalHomeImpl) (Object) this.getEJBLocalHome()).md_eo_deleteFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper __wrapper = null;
    try {
      __wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError error) {
      __wrapper = super.preInvoke(md, new EJBContextHandler(md, new Object[]{factSetId, options, security}));
    }
    FactManager_d9v4g_Intf __bean = (FactManager_d9v4g_Intf) __wrapper.getBean();
    int oldMethodState = __bean.__WL_getMethodState();
    java.lang.Throwable throwable = null;
    Exception ee = null;
    try {
      __bean.__WL_setMethodState(128);
      __bean.deleteFacts(factSetId, options, security);
    } catch (java.lang.Throwable t) {
      throwable = t;
    } finally {
      __bean.__WL_setMethodState(oldMethodState);
    }
    try{
      super.postInvoke(__wrapper, throwable);
    } catch (Exception e) {
      ee = e;
    }
    if (ee != null) {
      if (ee instanceof EJBException) {
        throw (EJBException) ee;
      } else {
        // The message text is the same for all four deleteFacts overloads, so only the stack trace
        // shows which overload failed.
        throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactManagerBean.deleteFacts():" + EOL + StackTraceUtils.throwable2StackTrace(ee), ee);
      }
    }
  }

  /**
   * The deleteFacts overload that takes a FactDTO array; the array reference is placed in the
   * handler argument array and passed to the bean as given.
   */
  public void deleteFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factSetId, com.ralnoro.solutions.odcs.client.model.FactDTO[] facts, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.solutions.security.dto.SecurityDTO security) {
    MethodDescriptor md = ((FactManager_d9v4g_LocalHomeImpl) (Object) this.getEJBLocalHome()).md_eo_deleteFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDAcom_sas_solutions_odcs_client_model_FactDTOcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper __wrapper = null;
    try {
      __wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError error) {
      __wrapper = super.preInvoke(md, new EJBContextHandler(md, new Object[]{factSetId, facts, options, security}));
    }
    FactManager_d9v4g_Intf __bean = (FactManager_d9v4g_Intf) __wrapper.getBean();
    int oldMethodState = __bean.__WL_getMethodState();
    java.lang.Throwable throwable = null;
    Exception ee = null;
    try {
      __bean.__WL_setMethodState(128);
      __bean.deleteFacts(factSetId, facts, options, security);
    } catch (java.lang.Throwable t) {
      throwable = t;
    } finally {
      __bean.__WL_setMethodState(oldMethodState);
    }
    try{
      super.postInvoke(__wrapper, throwable);
    } catch (Exception e) {
      ee = e;
    }
    if (ee != null) {
      if (ee instanceof EJBException) {
        throw (EJBException) ee;
      } else {
        throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactManagerBean.deleteFacts():" + EOL + StackTraceUtils.throwable2StackTrace(ee), ee);
      }
    }
  }

  /**
   * The single int value is boxed for the context handler, while the two int arrays are already
   * objects and go in unboxed.
   */
  public void updateFactObjectIds(com.ralnoro.solutions.odcs.client.model.FactSetID factSetId, int value, int[] firstIds, int[] secondIds, com.ralnoro.solutions.security.dto.SecurityDTO security) {
    MethodDescriptor md = ((FactManager_d9v4g_LocalHomeImpl) (Object) this.getEJBLocalHome()).md_eo_updateFactObjectIds_com_ralnoro_solutions_odcs_client_model_FactSetIDiAiAicom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper __wrapper = null;
    try {
      __wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError error) {
      // Argument order for the handler is factSetId, boxed value, firstIds, secondIds, security.
      __wrapper = super.preInvoke(md, new EJBContextHandler(md, new Object[]{factSetId, new Integer(value), firstIds, secondIds, security}));
    }
    FactManager_d9v4g_Intf __bean = (FactManager_d9v4g_Intf) __wrapper.getBean();
    int oldMethodState = __bean.__WL_getMethodState();
    java.lang.Throwable throwable = null;
    Exception ee = null;
    try {
      __bean.__WL_setMethodState(128);
      __bean.updateFactObjectIds(factSetId, value, firstIds, secondIds, security);
    } catch (java.lang.Throwable t) {
      throwable = t;
    } finally {
      __bean.__WL_setMethodState(oldMethodState);
    }
    try{
      super.postInvoke(__wrapper, throwable);
    } catch (Exception e) {
      ee = e;
    }
    if (ee != null) {
      if (ee instanceof EJBException) {
        throw (EJBException) ee;
      } else {
        throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactManagerBean.updateFactObjectIds():" + EOL + StackTraceUtils.throwable2StackTrace(ee), ee);
      }
    }
  }

  /**
   * Returns the bean's FactDTO array under the same rules as createFactSets: the array when
   * postInvoke completes normally, an EJBException when it throws.
   */
  public com.ralnoro.solutions.odcs.client.model.FactDTO[] createFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factSetId, com.ralnoro.solutions.odcs.client.model.FactDTO[] facts, com.ralnoro.solutions.odcs.client.CreateOptions options, com.ralnoro.solutions.security.dto.SecurityDTO security) {
    MethodDescriptor md = ((FactManager_d9v4g_LocalHomeImpl) (Object) this.getEJBLocalHome()).md_eo_createFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDAcom_sas_solutions_odcs_client_model_FactDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper __wrapper = null;
    try {
      __wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError error) {
      __wrapper = super.preInvoke(md, new EJBContextHandler(md, new Object[]{factSetId, facts, options, security}));
    }
    FactManager_d9v4g_Intf __bean = (FactManager_d9v4g_Intf) __wrapper.getBean();
    // Starts as null and is assigned only if the bean's createFacts returns normally.
    com.ralnoro.solutions.odcs.client.model.FactDTO[] __result = null;
    int oldMethodState = __bean.__WL_getMethodState();
    java.lang.Throwable throwable = null;
    Exception ee = null;
    try {
      __bean.__WL_setMethodState(128);
      __result = __bean.createFacts(factSetId, facts, options, security);
    } catch (java.lang.Throwable t) {
      throwable = t;
    } finally {
      __bean.__WL_setMethodState(oldMethodState);
    }
    try{
      super.postInvoke(__wrapper, throwable);
    } catch (Exception e) {
      ee = e;
    }
    if (ee != null) {
      if (ee instanceof EJBException) {
        throw (EJBException) ee;
      } else {
        throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactManagerBean.createFacts():" + EOL + StackTraceUtils.throwable2StackTrace(ee), ee);
      }
    } else {
      return __result;
    }
  }

  /**
   * The String source goes into the handler arguments and the bean call as given; nothing here
   * checks or reads it.
   */
  public void importFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factSetId, String source, com.ralnoro.solutions.odcs.client.CreateOptions options, com.ralnoro.solutions.security.dto.SecurityDTO security) {
    MethodDescriptor md = ((FactManager_d9v4g_LocalHomeImpl) (Object) this.getEJBLocalHome()).md_eo_importFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDScom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper __wrapper = null;
    try {
      __wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError error) {
      __wrapper = super.preInvoke(md, new EJBContextHandler(md, new Object[]{factSetId, source, options, security}));
    }
    FactManager_d9v4g_Intf __bean = (FactManager_d9v4g_Intf) __wrapper.getBean();
    int oldMethodState = __bean.__WL_getMethodState();
    java.lang.Throwable throwable = null;
    Exception ee = null;
    try {
      __bean.__WL_setMethodState(128);
      __bean.importFacts(factSetId, source, options, security);
    } catch (java.lang.Throwable t) {
      throwable = t;
    } finally {
      __bean.__WL_setMethodState(oldMethodState);
    }
    try{
      super.postInvoke(__wrapper, throwable);
    } catch (Exception e) {
      ee = e;
    }
    if (ee != null) {
      if (ee instanceof EJBException) {
        throw (EJBException) ee;
      } else {
        throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactManagerBean.importFacts():" + EOL + StackTraceUtils.throwable2StackTrace(ee), ee);
      }
    }
  }

  /**
   * Both int values are boxed for the context handler, e.g. firstValue 3 and secondValue 4 become
   * Integer objects at positions 1 and 2, ahead of the two int arrays.
   */
  public void updateFactMemberIds(com.ralnoro.solutions.odcs.client.model.FactSetID factSetId, int firstValue, int secondValue, int[] firstIds, int[] secondIds, com.ralnoro.solutions.security.dto.SecurityDTO security) {
    MethodDescriptor md = ((FactManager_d9v4g_LocalHomeImpl) (Object) this.getEJBLocalHome()).md_eo_updateFactMemberIds_com_ralnoro_solutions_odcs_client_model_FactSetIDiiAiAicom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper __wrapper = null;
    try {
      __wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError error) {
      __wrapper = super.preInvoke(md, new EJBContextHandler(md, new Object[]{factSetId, new Integer(firstValue), new Integer(secondValue), firstIds, secondIds, security}));
    }
    FactManager_d9v4g_Intf __bean = (FactManager_d9v4g_Intf) __wrapper.getBean();
    int oldMethodState = __bean.__WL_getMethodState();
    java.lang.Throwable throwable = null;
    Exception ee = null;
    try {
      __bean.__WL_setMethodState(128);
      // Arguments reach the bean in the declared order, so swapping firstValue and secondValue at
      // the call site would change which value the bean receives in each position.
      __bean.updateFactMemberIds(factSetId, firstValue, secondValue, firstIds, secondIds, security);
    } catch (java.lang.Throwable t) {
      throwable = t;
    } finally {
      __bean.__WL_setMethodState(oldMethodState);
    }
    try{
      super.postInvoke(__wrapper, throwable);
    } catch (Exception e) {
      ee = e;
    }
    if (ee != null) {
      if (ee instanceof EJBException) {
        throw (EJBException) ee;
      } else {
        throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactManagerBean.updateFactMemberIds():" + EOL + StackTraceUtils.throwable2StackTrace(ee), ee);
      }
    }
  }

  /**
   * Follows the createFactSets flow with UpdateOptions, returning the bean's FactSetDTO array only
   * after postInvoke completes normally.
   */
  public com.ralnoro.solutions.odcs.client.model.FactSetDTO[] updateFactSets(com.ralnoro.solutions.odcs.client.model.FactSetDTO[] factSets, com.ralnoro.solutions.odcs.client.UpdateOptions options, com.ralnoro.solutions.security.dto.SecurityDTO security) {
    MethodDescriptor md = ((FactManager_d9v4g_LocalHomeImpl) (Object) this.getEJBLocalHome()).md_eo_updateFactSets_Acom_sas_solutions_odcs_client_model_FactSetDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper __wrapper = null;
    try {
      __wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError error) {
      __wrapper = super.preInvoke(md, new EJBContextHandler(md, new Object[]{factSets, options, security}));
    }
    FactManager_d9v4g_Intf __bean = (FactManager_d9v4g_Intf) __wrapper.getBean();
    com.ralnoro.solutions.odcs.client.model.FactSetDTO[] __result = null;
    int oldMethodState = __bean.__WL_getMethodState();
    java.lang.Throwable throwable = null;
    Exception ee = null;
    try {
      __bean.__WL_setMethodState(128);
      __result = __bean.updateFactSets(factSets, options, security);
    } catch (java.lang.Throwable t) {
      throwable = t;
    } finally {
      __bean.__WL_setMethodState(oldMethodState);
    }
    try{
      super.postInvoke(__wrapper, throwable);
    } catch (Exception e) {
      ee = e;
    }
    if (ee != null) {
      if (ee instanceof EJBException) {
        throw (EJBException) ee;
      } else {
        throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactManagerBean.updateFactSets():" + EOL + StackTraceUtils.throwable2StackTrace(ee), ee);
      }
    } else {
      return __result;
    }
  }

  /**
   * The deleteFacts overload that takes a String; it shares its error message with the other
   * overloads, but its descriptor field is its own.
   */
  public void deleteFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factSetId, String value, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.solutions.security.dto.SecurityDTO security) {
    MethodDescriptor md = ((FactManager_d9v4g_LocalHomeImpl) (Object) this.getEJBLocalHome()).md_eo_deleteFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDScom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper __wrapper = null;
    try {
      __wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError error) {
      __wrapper = super.preInvoke(md, new EJBContextHandler(md, new Object[]{factSetId, value, options, security}));
    }
    FactManager_d9v4g_Intf __bean = (FactManager_d9v4g_Intf) __wrapper.getBean();
    int oldMethodState = __bean.__WL_getMethodState();
    java.lang.Throwable throwable = null;
    Exception ee = null;
    try {
      __bean.__WL_setMethodState(128);
      __bean.deleteFacts(factSetId, value, options, security);
    } catch (java.lang.Throwable t) {
      throwable = t;
    } finally {
      __bean.__WL_setMethodState(oldMethodState);
    }
    try{
      super.postInvoke(__wrapper, throwable);
    } catch (Exception e) {
      ee = e;
    }
    if (ee != null) {
      if (ee instanceof EJBException) {
        throw (EJBException) ee;
      } else {
        throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactManagerBean.deleteFacts():" + EOL + StackTraceUtils.throwable2StackTrace(ee), ee);
      }
    }
  }

  /**
   * Takes an array of FactSetID, placed whole as the first handler argument and passed to the
   * bean's deleteFactSets unchanged.
   */
  public void deleteFactSets(com.ralnoro.solutions.odcs.client.model.FactSetID[] factSetIds, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.solutions.security.dto.SecurityDTO security) {
    MethodDescriptor md = ((FactManager_d9v4g_LocalHomeImpl) (Object) this.getEJBLocalHome()).md_eo_deleteFactSets_Acom_sas_solutions_odcs_client_model_FactSetIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper __wrapper = null;
    try {
      __wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError error) {
      __wrapper = super.preInvoke(md, new EJBContextHandler(md, new Object[]{factSetIds, options, security}));
    }
    FactManager_d9v4g_Intf __bean = (FactManager_d9v4g_Intf) __wrapper.getBean();
    int oldMethodState = __bean.__WL_getMethodState();
    java.lang.Throwable throwable = null;
    Exception ee = null;
    try {
      __bean.__WL_setMethodState(128);
      __bean.deleteFactSets(factSetIds, options, security);
    } catch (java.lang.Throwable t) {
      throwable = t;
    } finally {
      __bean.__WL_setMethodState(oldMethodState);
    }
    try{
      super.postInvoke(__wrapper, throwable);
    } catch (Exception e) {
      ee = e;
    }
    if (ee != null) {
      if (ee instanceof EJBException) {
        throw (EJBException) ee;
      } else {
        throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactManagerBean.deleteFactSets():" + EOL + StackTraceUtils.throwable2StackTrace(ee), ee);
      }
    }
  }

  /**
   * A void call taking a FactDTO array and UpdateOptions; it keeps the save, set, call and restore
   * order of method state used by the other business methods.
   */
  public void setFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factSetId, com.ralnoro.solutions.odcs.client.model.FactDTO[] facts, com.ralnoro.solutions.odcs.client.UpdateOptions options, com.ralnoro.solutions.security.dto.SecurityDTO security) {
    MethodDescriptor md = ((FactManager_d9v4g_LocalHomeImpl) (Object) this.getEJBLocalHome()).md_eo_setFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDAcom_sas_solutions_odcs_client_model_FactDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
    InvocationWrapper __wrapper = null;
    try {
      __wrapper = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError error) {
      __wrapper = super.preInvoke(md, new EJBContextHandler(md, new Object[]{factSetId, facts, options, security}));
    }
    FactManager_d9v4g_Intf __bean = (FactManager_d9v4g_Intf) __wrapper.getBean();
    int oldMethodState = __bean.__WL_getMethodState();
    java.lang.Throwable throwable = null;
    Exception ee = null;
    try {
      __bean.__WL_setMethodState(128);
      __bean.setFacts(factSetId, facts, options, security);
    } catch (java.lang.Throwable t) {
      throwable = t;
    } finally {
      __bean.__WL_setMethodState(oldMethodState);
    }
    try{
      super.postInvoke(__wrapper, throwable);
    } catch (Exception e) {
      ee = e;
    }
    if (ee != null) {
      if (ee instanceof EJBException) {
        throw (EJBException) ee;
      } else {
        throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactManagerBean.setFacts():" + EOL + StackTraceUtils.throwable2StackTrace(ee), ee);
      }
    }
  }

  /**
   * Removal runs no business logic. It passes the local home's remove descriptor to the inherited
   * remove, and any RemoveException from there reaches the caller.
   */
  public void remove() throws javax.ejb.RemoveException {
    super.remove(((FactManager_d9v4g_LocalHomeImpl) (Object) this.getEJBLocalHome()).md_eo_remove);
  }

  /**
   * Java serialization calls this hook, so any attempt to write this local reference to a stream
   * throws EJBException before any state is written.
   */
  private void writeObject(java.io.ObjectOutputStream oos) throws java.io.IOException {
    throw new EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
  }

  /**
   * The matching read hook throws in the same way, so a stream holding this class cannot be turned
   * back into a working local reference.
   */
  private void readObject(java.io.ObjectInputStream ois) throws java.io.IOException, java.lang.ClassNotFoundException {
    throw new EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
  }
}
