/*
 * Forwards each business call of FormulaManagerLocal to a bean instance that the container hands
 * out through an InvocationWrapper. Every forwarding method runs the same steps in the same order:
 * read its MethodDescriptor from the local home, call preInvoke, call the bean with its method
 * state set to 128, restore that state, then pass any caught Throwable to postInvoke, which
 * decides what the caller sees. Checked exceptions raised by postInvoke reach the caller as
 * EJBException, with the stack trace text in the message. Java serialization of this object is
 * refused in both directions.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLMember;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.client.services.ejb.FormulaManagerLocal;
import com.ralnoro.solutions.odcs.data.Member;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Map;

import javax.ejb.EJBException;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBLocalObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * Declares no fields; each method keeps its per-call state in locals and reaches the container
 * only through the superclass and the local home.
 */
public final class FormulaManager_94vwwy_ELOImpl
  extends StatelessEJBLocalObject
  implements FormulaManagerLocal, PlatformConstants, Serializable
{
  /**
   * Returns the bean's answer for lhsScope. A Throwable from the bean is not rethrown here but
   * handed to postInvoke; if postInvoke then returns normally, the method returns false, the
   * initial value of result.
   */
  public boolean validateLHSScope(String lhsScope, SecurityDTO securityDTO)
  {
    Throwable throwable = null;
    InvocationWrapper invocationWrapper;
    MethodDescriptor methodDescriptor;
    // The descriptor is fetched from the local home on every call. The cast requires
    // getEJBLocalHome() to return a FormulaManager_94vwwy_LocalHomeImpl; otherwise a
    // ClassCastException escapes before preInvoke runs and nothing is wrapped.
    methodDescriptor = ((FormulaManager_94vwwy_LocalHomeImpl)this.getEJBLocalHome()).md_eo_validateLHSScope_Scom_sas_solutions_security_dto_SecurityDTO;
    // The first attempt uses the shared DummyContextHandler.THE_ONE, which carries no call
    // arguments.
    try { invocationWrapper = super.preInvoke(methodDescriptor,
                                              DummyContextHandler.THE_ONE); }
    catch (NeedRealContextHandlerError ex) {
      // If the container answers with NeedRealContextHandlerError, the call is retried with an
      // EJBContextHandler that holds the real arguments in parameter order. The error from the
      // first attempt is dropped.
      invocationWrapper = super.preInvoke(methodDescriptor,
                                          new EJBContextHandler(methodDescriptor,new Object[]{lhsScope,securityDTO}));
    }

    FormulaManager_94vwwy_Intf bean = (FormulaManager_94vwwy_Intf)invocationWrapper.getBean();
    // The old method state is saved before it is changed, so the finally block can put it back
    // whether the bean returns or throws.
    boolean result = false; int oldMethodState = bean.__WL_getMethodState();
    try {
      // State 128 stays in force only while the business call runs.
      bean.__WL_setMethodState(128);
 // The catch below takes every Throwable, Errors included, so postInvoke always runs and receives
 // the failure instead of being skipped.
 result = bean.validateLHSScope(lhsScope,securityDTO); 

    } catch (Throwable ex)
    { throwable = ex; } finally
    { bean.__WL_setMethodState(oldMethodState); }
    // postInvoke gets null on success or the bean's Throwable. It runs after the method state has
    // been restored.
    try { super.postInvoke(invocationWrapper,throwable); }
    catch (Exception e) {
      // An EJBException from postInvoke passes through unchanged. Any other Exception is wrapped,
      // with its stack trace appended after PlatformConstants.EOL and the original kept as cause.
      // Errors from postInvoke are not caught here and propagate as they are.
      if (e instanceof EJBException)
      { throw (EJBException)e; }
      else
      { EJBException ex = new 
  EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FormulaManagerBean.validateLHSScope():" + 
  PlatformConstants.EOL + 
  StackTraceUtils.throwable2StackTrace(e),e);
        throw ex;
      } }
    return result;
  }

  /**
   * Forwards the dimension, the targets to create and the create options. The returned array comes
   * straight from the bean, and is null when the bean throws and postInvoke returns normally.
   */
  public FormulaTargetDTO[] createFormulaTargets(DimensionID dimensionID, FormulaTargetDTO[] formulaTargets, CreateOptions options, SecurityDTO securityDTO)
  {
    Throwable throwable = null;
    InvocationWrapper invocationWrapper;
    MethodDescriptor methodDescriptor;
    methodDescriptor = ((FormulaManager_94vwwy_LocalHomeImpl)this.getEJBLocalHome()).md_eo_createFormulaTargets_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_FormulaTargetDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
    try { invocationWrapper = super.preInvoke(methodDescriptor,
                                              DummyContextHandler.THE_ONE); }
    catch (NeedRealContextHandlerError ex) {
      // The argument array mirrors the parameter list, dimensionID through securityDTO, so the
      // context handler sees all four values.
      invocationWrapper = super.preInvoke(methodDescriptor,
                                          new EJBContextHandler(methodDescriptor,new Object[]{dimensionID,formulaTargets,options,securityDTO}));
    }

    FormulaManager_94vwwy_Intf bean = (FormulaManager_94vwwy_Intf)invocationWrapper.getBean();
    // result starts as null and is only overwritten when the bean call completes.
    FormulaTargetDTO[] result = null; int oldMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
 result = bean.createFormulaTargets(dimensionID,formulaTargets,options,securityDTO); 

    } catch (Throwable ex)
    { throwable = ex; } finally
    { bean.__WL_setMethodState(oldMethodState); }
    try { super.postInvoke(invocationWrapper,throwable); }
    catch (Exception e) {
      if (e instanceof EJBException)
      { throw (EJBException)e; }
      else
      { EJBException ex = new 
  EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FormulaManagerBean.createFormulaTargets():" + 
  PlatformConstants.EOL + 
  StackTraceUtils.throwable2StackTrace(e),e);
        throw ex;
      } }
    return result;
  }

  /**
   * Same flow as validateLHSScope, with the formula string as the first argument. result again
   * defaults to false when the bean fails and postInvoke does not throw.
   */
  public boolean validateFormula(String formula, SecurityDTO securityDTO)
  {
    Throwable throwable = null;
    InvocationWrapper invocationWrapper;
    MethodDescriptor methodDescriptor;
    methodDescriptor = ((FormulaManager_94vwwy_LocalHomeImpl)this.getEJBLocalHome()).md_eo_validateFormula_Scom_sas_solutions_security_dto_SecurityDTO;
    try { invocationWrapper = super.preInvoke(methodDescriptor,
                                              DummyContextHandler.THE_ONE); }
    catch (NeedRealContextHandlerError ex) {
      invocationWrapper = super.preInvoke(methodDescriptor,
                                          new EJBContextHandler(methodDescriptor,new Object[]{formula,securityDTO}));
    }

    FormulaManager_94vwwy_Intf bean = (FormulaManager_94vwwy_Intf)invocationWrapper.getBean();
    // The saved state is local to this call, so an exception in validateFormula cannot leave the
    // bean stuck in state 128.
    boolean result = false; int oldMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
 result = bean.validateFormula(formula,securityDTO); 

    } catch (Throwable ex)
    { throwable = ex; } finally
    { bean.__WL_setMethodState(oldMethodState); }
    // Whether a validation failure reaches the caller as an exception or as false depends entirely
    // on postInvoke.
    try { super.postInvoke(invocationWrapper,throwable); }
    catch (Exception e) {
      if (e instanceof EJBException)
      { throw (EJBException)e; }
      else
      { EJBException ex = new 
  EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FormulaManagerBean.validateFormula():" + 
  PlatformConstants.EOL + 
  StackTraceUtils.throwable2StackTrace(e),e);
        throw ex;
      } }
    return result;
  }

  /**
   * Returns nothing, so a caller learns of failure only through an exception. The Integer is
   * forwarded as is, null included, because this method does no checks.
   */
  public void etl(Integer integer, ETLMember[] etlMembers, Member[] members, SecurityDTO securityDTO)
  {
    Throwable throwable = null;
    InvocationWrapper invocationWrapper;
    MethodDescriptor methodDescriptor;
    methodDescriptor = ((FormulaManager_94vwwy_LocalHomeImpl)this.getEJBLocalHome()).md_eo_etl_IAcom_sas_solutions_odcs_client_etl_ETLMemberAcom_sas_solutions_odcs_data_Membercom_sas_solutions_security_dto_SecurityDTO;
    try { invocationWrapper = super.preInvoke(methodDescriptor,
                                              DummyContextHandler.THE_ONE); }
    catch (NeedRealContextHandlerError ex) {
      invocationWrapper = super.preInvoke(methodDescriptor,
                                          new EJBContextHandler(methodDescriptor,new Object[]{integer,etlMembers,members,securityDTO}));
    }

    FormulaManager_94vwwy_Intf bean = (FormulaManager_94vwwy_Intf)invocationWrapper.getBean();
    // No result variable exists for a void call; only the method state is saved.
    int oldMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
 bean.etl(integer,etlMembers,members,securityDTO); 

    } catch (Throwable ex)
    { throwable = ex; } finally
    { bean.__WL_setMethodState(oldMethodState); }
    // Because there is no return value, an exception from the bean reaches the caller only when
    // postInvoke rethrows it or raises one of its own.
    try { super.postInvoke(invocationWrapper,throwable); }
    catch (Exception e) {
      if (e instanceof EJBException)
      { throw (EJBException)e; }
      else
      { EJBException ex = new 
  EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FormulaManagerBean.etl():" + 
  PlatformConstants.EOL + 
  StackTraceUtils.throwable2StackTrace(e),e);
        throw ex;
      } }
  }

  /**
   * Forwards the array of FormulaTargetID. This method passes the same array reference to the bean
   * without copying it.
   */
  public void deleteFormulaTarget(FormulaTargetID[] formulaTargetIDs, DeleteOptions options, SecurityDTO securityDTO)
  {
    Throwable throwable = null;
    InvocationWrapper invocationWrapper;
    MethodDescriptor methodDescriptor;
    methodDescriptor = ((FormulaManager_94vwwy_LocalHomeImpl)this.getEJBLocalHome()).md_eo_deleteFormulaTarget_Acom_sas_solutions_odcs_client_model_FormulaTargetIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
    try { invocationWrapper = super.preInvoke(methodDescriptor,
                                              DummyContextHandler.THE_ONE); }
    catch (NeedRealContextHandlerError ex) {
      // Three arguments are packed here, matching the parameter list from formulaTargetIDs to
      // securityDTO.
      invocationWrapper = super.preInvoke(methodDescriptor,
                                          new EJBContextHandler(methodDescriptor,new Object[]{formulaTargetIDs,options,securityDTO}));
    }

    FormulaManager_94vwwy_Intf bean = (FormulaManager_94vwwy_Intf)invocationWrapper.getBean();
    int oldMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
 bean.deleteFormulaTarget(formulaTargetIDs,options,securityDTO); 

    } catch (Throwable ex)
    { throwable = ex; } finally
    { bean.__WL_setMethodState(oldMethodState); }
    // A RemoveException-style checked failure does not exist for this call; anything other than an
    // EJBException that postInvoke throws is wrapped.
    try { super.postInvoke(invocationWrapper,throwable); }
    catch (Exception e) {
      if (e instanceof EJBException)
      { throw (EJBException)e; }
      else
      { EJBException ex = new 
  EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FormulaManagerBean.deleteFormulaTarget():" + 
  PlatformConstants.EOL + 
  StackTraceUtils.throwable2StackTrace(e),e);
        throw ex;
      } }
  }

  /**
   * Returns the bean's array of updated targets, or null when the bean fails and postInvoke does
   * not throw.
   */
  public FormulaTargetDTO[] updateFormulaTargets(FormulaTargetDTO[] formulaTargets, UpdateOptions options, SecurityDTO securityDTO)
  {
    Throwable throwable = null;
    InvocationWrapper invocationWrapper;
    MethodDescriptor methodDescriptor;
    methodDescriptor = ((FormulaManager_94vwwy_LocalHomeImpl)this.getEJBLocalHome()).md_eo_updateFormulaTargets_Acom_sas_solutions_odcs_client_model_FormulaTargetDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
    try { invocationWrapper = super.preInvoke(methodDescriptor,
                                              DummyContextHandler.THE_ONE); }
    catch (NeedRealContextHandlerError ex) {
      invocationWrapper = super.preInvoke(methodDescriptor,
                                          new EJBContextHandler(methodDescriptor,new Object[]{formulaTargets,options,securityDTO}));
    }

    FormulaManager_94vwwy_Intf bean = (FormulaManager_94vwwy_Intf)invocationWrapper.getBean();
    FormulaTargetDTO[] result = null; int oldMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
 // formulaTargets and options are passed to the bean unchanged, and result holds exactly what it
 // returns.
 result = bean.updateFormulaTargets(formulaTargets,options,securityDTO); 

    } catch (Throwable ex)
    { throwable = ex; } finally
    { bean.__WL_setMethodState(oldMethodState); }
    try { super.postInvoke(invocationWrapper,throwable); }
    catch (Exception e) {
      if (e instanceof EJBException)
      { throw (EJBException)e; }
      else
      { EJBException ex = new 
  EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FormulaManagerBean.updateFormulaTargets():" + 
  PlatformConstants.EOL + 
  StackTraceUtils.throwable2StackTrace(e),e);
        throw ex;
      } }
    return result;
  }

  /**
   * Turns scope text into a raw Map through the bean. This signature fixes no key or value types,
   * so callers must cast the entries themselves.
   */
  public Map toFormulaScopeMap(String scopeText, SecurityDTO securityDTO)
  {
    Throwable throwable = null;
    InvocationWrapper invocationWrapper;
    MethodDescriptor methodDescriptor;
    methodDescriptor = ((FormulaManager_94vwwy_LocalHomeImpl)this.getEJBLocalHome()).md_eo_toFormulaScopeMap_Scom_sas_solutions_security_dto_SecurityDTO;
    try { invocationWrapper = super.preInvoke(methodDescriptor,
                                              DummyContextHandler.THE_ONE); }
    catch (NeedRealContextHandlerError ex) {
      invocationWrapper = super.preInvoke(methodDescriptor,
                                          new EJBContextHandler(methodDescriptor,new Object[]{scopeText,securityDTO}));
    }

    FormulaManager_94vwwy_Intf bean = (FormulaManager_94vwwy_Intf)invocationWrapper.getBean();
    Map result = null; int oldMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
 // A null scopeText is forwarded, because no check happens before the bean call.
 result = bean.toFormulaScopeMap(scopeText,securityDTO); 

    } catch (Throwable ex)
    { throwable = ex; } finally
    { bean.__WL_setMethodState(oldMethodState); }
    try { super.postInvoke(invocationWrapper,throwable); }
    catch (Exception e) {
      if (e instanceof EJBException)
      { throw (EJBException)e; }
      else
      { EJBException ex = new 
  EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FormulaManagerBean.toFormulaScopeMap():" + 
  PlatformConstants.EOL + 
  StackTraceUtils.throwable2StackTrace(e),e);
        throw ex;
      } }
    return result;
  }

  /**
   * Takes the raw Map as given and returns the bean's String. It returns null under the same
   * failure condition as the other object-returning methods.
   */
  public String toFormulaScopeText(Map scopeMap, SecurityDTO securityDTO)
  {
    Throwable throwable = null;
    InvocationWrapper invocationWrapper;
    MethodDescriptor methodDescriptor;
    methodDescriptor = ((FormulaManager_94vwwy_LocalHomeImpl)this.getEJBLocalHome()).md_eo_toFormulaScopeText_java_util_Mapcom_sas_solutions_security_dto_SecurityDTO;
    try { invocationWrapper = super.preInvoke(methodDescriptor,
                                              DummyContextHandler.THE_ONE); }
    catch (NeedRealContextHandlerError ex) {
      invocationWrapper = super.preInvoke(methodDescriptor,
                                          new EJBContextHandler(methodDescriptor,new Object[]{scopeMap,securityDTO}));
    }

    FormulaManager_94vwwy_Intf bean = (FormulaManager_94vwwy_Intf)invocationWrapper.getBean();
    String result = null; int oldMethodState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
 // scopeMap goes to the bean as the same reference; this method neither reads nor alters it.
 result = bean.toFormulaScopeText(scopeMap,securityDTO); 

    } catch (Throwable ex)
    { throwable = ex; } finally
    { bean.__WL_setMethodState(oldMethodState); }
    try { super.postInvoke(invocationWrapper,throwable); }
    catch (Exception e) {
      if (e instanceof EJBException)
      { throw (EJBException)e; }
      else
      { EJBException ex = new 
  EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FormulaManagerBean.toFormulaScopeText():" + 
  PlatformConstants.EOL + 
  StackTraceUtils.throwable2StackTrace(e),e);
        throw ex;
      } }
    return result;
  }

  /**
   * Removal goes straight to the superclass with the md_eo_remove descriptor. Unlike the business
   * methods, no method state is changed and nothing is wrapped, so RemoveException reaches the
   * caller as declared.
   */
  public void remove()
    throws RemoveException {
    super.remove(((FormulaManager_94vwwy_LocalHomeImpl)this.getEJBLocalHome()).md_eo_remove);
  }
  /**
   * Although the class declares Serializable, writing it always throws EJBException. The
   * IOException path is never reached, so this object cannot be written to any ObjectOutputStream.
   */
  private void writeObject(ObjectOutputStream oos) throws IOException {
    throw new EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
  }

  /**
   * Reading is blocked the same way: a stream that contains this object fails with EJBException
   * when it is deserialized.
   */
  private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
    throw new EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
  }
}
