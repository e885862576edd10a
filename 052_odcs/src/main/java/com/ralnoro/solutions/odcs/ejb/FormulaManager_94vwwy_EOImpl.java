/*
 * Exposes the four formula manager operations as a remote stateless object, wrapping each call in
 * container pre- and post-invocation. Every business method follows the same sequence: fetch its
 * method descriptor from the home and call preInvoke. It then takes the bean from the returned
 * wrapper, calls the bean with its method state set, restores that state and passes any thrown
 * exception to postInvoke. Exceptions raised by postInvoke reach the caller as RemoteException or
 * wrapped in UnexpectedException. remove delegates to the superclass with the home's remove
 * descriptor.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.ejb.interfaces.FormulaManager;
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

public final class FormulaManager_94vwwy_EOImpl
    extends StatelessEJBObject
      implements FormulaManager, PlatformConstants {

  
  public FormulaTargetDTO[] createFormulaTargets(
    DimensionID outlineId, 
    FormulaTargetDTO[] formulaTargetDtos, 
    CreateOptions createOptions, 
    SecurityDTO securityDto) throws java.rmi.RemoteException {
    
    Throwable ex = null;
    FormulaManager_94vwwy_Intf bean = null;
    InvocationWrapper wrap = null;
    // Each business method reads its own descriptor field from the home, so the home must be the
    // FormulaManager_94vwwy_HomeImpl type that this cast assumes.
    MethodDescriptor md = 
      ((FormulaManager_94vwwy_HomeImpl)getEJBHome()).md_eo_createFormulaTargets_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_FormulaTargetDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
    
    try {
      // The shared dummy context handler is tried first; if preInvoke throws
      // NeedRealContextHandlerError, the call is retried with an EJBContextHandler that carries
      // the actual arguments, so the argument array is only built in that case.
      wrap = preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError neg) {
      wrap = preInvoke(md, 
        new EJBContextHandler(md, new Object [] { 
          outlineId, 
          formulaTargetDtos, 
          createOptions, 
          securityDto }));
    }
    bean = (FormulaManager_94vwwy_Intf) wrap.getBean();
    // This stays null if the bean call throws.
    FormulaTargetDTO[] returnVal = null;
    
    // The current method state is saved so that the finally block can put it back whether the bean
    // call returns or throws.
    int oldWLState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      returnVal = 
        bean.createFormulaTargets(outlineId, formulaTargetDtos, createOptions, securityDto);
    } catch (Throwable th) {
      ex = th;
    } finally {
      bean.__WL_setMethodState(oldWLState);
    }
    
    try {
      // postInvoke is reached after both success and failure, with ex set to null when the bean
      // call completed normally.
      postInvoke(wrap, ex);
    } catch (Exception e) {
      // A RemoteException from postInvoke passes through unchanged; any other Exception is wrapped
      // with the bean method name and its stack trace, keeping the original as the cause.
      if (e instanceof java.rmi.RemoteException) 
        throw (java.rmi.RemoteException) e;
      throw new UnexpectedException(
        "Unexpected exception in " + 
        "com.ralnoro.solutions.odcs.ejb.FormulaManagerBean.createFormulaTargets():" + EOL + 
        StackTraceUtils.throwable2StackTrace(e), e);
    }
    
    // If the bean threw and postInvoke returned without throwing, the caller receives null.
    return returnVal;
    
  }

  public void deleteFormulaTarget(
    FormulaTargetID[] formulaTargetIds, 
    DeleteOptions deleteOptions, 
    SecurityDTO securityDto) throws java.rmi.RemoteException {
    
    Throwable ex = null;
    FormulaManager_94vwwy_Intf bean = null;
    InvocationWrapper wrap = null;
    // This follows the same invocation sequence as createFormulaTargets, using the descriptor for
    // deleteFormulaTarget.
    MethodDescriptor md = 
      ((FormulaManager_94vwwy_HomeImpl)getEJBHome()).md_eo_deleteFormulaTarget_Acom_sas_solutions_odcs_client_model_FormulaTargetIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
    
    try {
      wrap = preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError neg) {
      wrap = preInvoke(md, 
        new EJBContextHandler(md, new Object [] { 
          formulaTargetIds, 
          deleteOptions, 
          securityDto }));
    }
    bean = (FormulaManager_94vwwy_Intf) wrap.getBean();
    
    int oldWLState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      // The method has no result, so only the thrown exception is carried on to postInvoke.
      bean.deleteFormulaTarget(formulaTargetIds, deleteOptions, securityDto);
    } catch (Throwable th) {
      ex = th;
    } finally {
      bean.__WL_setMethodState(oldWLState);
    }
    
    try {
      postInvoke(wrap, ex);
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException) 
        throw (java.rmi.RemoteException) e;
      throw new UnexpectedException(
        "Unexpected exception in " + 
        "com.ralnoro.solutions.odcs.ejb.FormulaManagerBean.deleteFormulaTarget():" + EOL + 
        StackTraceUtils.throwable2StackTrace(e), e);
    }
    
    // Returning normally means that neither the bean nor postInvoke raised an exception.
    return;
    
  }

  public FormulaTargetDTO updateFormulaTarget(
    FormulaTargetDTO dto, 
    UpdateOptions updateOptions, 
    SecurityDTO securityDto) throws java.rmi.RemoteException {
    
    Throwable ex = null;
    FormulaManager_94vwwy_Intf bean = null;
    InvocationWrapper wrap = null;
    // This follows the same invocation sequence as createFormulaTargets, using the descriptor for
    // updateFormulaTarget.
    MethodDescriptor md = 
      ((FormulaManager_94vwwy_HomeImpl)getEJBHome()).md_eo_updateFormulaTarget_com_ralnoro_solutions_odcs_client_model_FormulaTargetDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
    
    try {
      wrap = preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError neg) {
      wrap = preInvoke(md, 
        new EJBContextHandler(md, new Object [] { 
          dto, 
          updateOptions, 
          securityDto }));
    }
    bean = (FormulaManager_94vwwy_Intf) wrap.getBean();
    // This stays null when the bean throws, which also covers the bean's own null return when DTOs
    // are not requested.
    FormulaTargetDTO returnVal = null;
    
    int oldWLState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      returnVal = 
        bean.updateFormulaTarget(dto, updateOptions, securityDto);
    } catch (Throwable th) {
      ex = th;
    } finally {
      bean.__WL_setMethodState(oldWLState);
    }
    
    try {
      postInvoke(wrap, ex);
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException) 
        throw (java.rmi.RemoteException) e;
      throw new UnexpectedException(
        "Unexpected exception in " + 
        "com.ralnoro.solutions.odcs.ejb.FormulaManagerBean.updateFormulaTarget():" + EOL + 
        StackTraceUtils.throwable2StackTrace(e), e);
    }
    
    return returnVal;
    
  }

  public boolean validateFormula(
    String formulaText, 
    SecurityDTO securityDto) throws java.rmi.RemoteException {
    
    Throwable ex = null;
    FormulaManager_94vwwy_Intf bean = null;
    InvocationWrapper wrap = null;
    // This follows the same invocation sequence as createFormulaTargets, using the descriptor for
    // validateFormula.
    MethodDescriptor md = 
      ((FormulaManager_94vwwy_HomeImpl)getEJBHome()).md_eo_validateFormula_Scom_sas_solutions_security_dto_SecurityDTO;
    
    try {
      wrap = preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError neg) {
      wrap = preInvoke(md, 
        new EJBContextHandler(md, new Object [] { 
          formulaText, 
          securityDto }));
    }
    bean = (FormulaManager_94vwwy_Intf) wrap.getBean();
    // It defaults to false, which is what the caller receives if the bean throws and postInvoke
    // does not.
    boolean returnVal = false;
    
    int oldWLState = bean.__WL_getMethodState();
    try {
      bean.__WL_setMethodState(128);
      returnVal = 
        bean.validateFormula(formulaText, securityDto);
    } catch (Throwable th) {
      ex = th;
    } finally {
      bean.__WL_setMethodState(oldWLState);
    }
    
    try {
      postInvoke(wrap, ex);
    } catch (Exception e) {
      if (e instanceof java.rmi.RemoteException) 
        throw (java.rmi.RemoteException) e;
      throw new UnexpectedException(
        "Unexpected exception in " + 
        "com.ralnoro.solutions.odcs.ejb.FormulaManagerBean.validateFormula():" + EOL + 
        StackTraceUtils.throwable2StackTrace(e), e);
    }
    
    return returnVal;
    
  }



  /** EJBObject
   */

  public void remove() throws javax.ejb.RemoveException, java.rmi.RemoteException {
    // Removal goes through the superclass with the home's remove descriptor instead of the
    // per-call wrapper used by the business methods.
    super.remove(((FormulaManager_94vwwy_HomeImpl)getEJBHome()).md_eo_remove);
  }

}
