/*
 * Remote object for the formula manager service. Each business method reads its MethodDescriptor
 * from the home, gets an InvocationWrapper from the superclass preInvoke, takes the bean instance
 * from it and calls the bean method with the same name. Any Throwable from the bean is caught and
 * handed to postInvoke instead of being thrown, so postInvoke runs after every bean call and
 * decides what the caller sees. The bean's method state is set to 128 only around the bean call
 * and is put back in a finally block. Every method except remove follows the same order:
 * descriptor, preInvoke, bean call, state restore, postInvoke, return.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.FormulaManager;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.utils.StackTraceUtils;

/**
 * Extends StatelessEJBObject, which supplies preInvoke, postInvoke, remove and getEJBHome, and
 * implements FormulaManager, so clients reach these methods through that interface.
 */
public final class FormulaManager_94vwwy_EOImpl extends weblogic.ejb20.internal.StatelessEJBObject implements FormulaManager, weblogic.utils.PlatformConstants
{



  
  /**
   * Passes the text and the SecurityDTO unchanged to the bean's validateLHSScope. If the bean
   * throws and postInvoke then returns normally, the caller gets false, because returnValue keeps
   * its initial value.
   */
  public boolean validateLHSScope(java.lang.String p0, com.ralnoro.solutions.security.dto.SecurityDTO p1)
    throws java.rmi.RemoteException
  {
  InvocationWrapper iw = null;
  com.ralnoro.solutions.odcs.ejb.FormulaManager_94vwwy_Intf inst = null;
  Throwable te = null;
  MethodDescriptor md = null;
  boolean returnValue = false;
    // getEJBHome must return a FormulaManager_94vwwy_HomeImpl. Otherwise this cast throws
    // ClassCastException before any container work begins.
    md = ((FormulaManager_94vwwy_HomeImpl)getEJBHome()).md_eo_validateLHSScope_Scom_sas_solutions_security_dto_SecurityDTO;
    try {
      // The first attempt uses the shared DummyContextHandler.THE_ONE, which carries no arguments,
      // so no argument array is built when none is needed.
      iw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nre) {
      // preInvoke signals with NeedRealContextHandlerError that it needs the call's arguments. The
      // call is then retried with an EJBContextHandler that holds p0 and p1 in parameter order.
      iw = super.preInvoke(md,
        new EJBContextHandler(md, new Object [] { p0, p1 }));
    }

      // The cast to FormulaManager_94vwwy_Intf gives access to both the business method and the
      // method-state accessors on the instance chosen for this call.
      inst = (com.ralnoro.solutions.odcs.ejb.FormulaManager_94vwwy_Intf)iw.getBean();

    // The previous state is saved so the finally block can restore exactly what the instance had
    // before, whatever that value was.
    int oldMethodState = inst.__WL_getMethodState();
    try {
      inst.__WL_setMethodState(128);
 
      returnValue = inst.validateLHSScope(p0, p1);

    } catch (Throwable t) {
      te = t;
    } finally {
      // The state is restored before postInvoke, so the instance leaves the call in its prior
      // state whether or not the bean threw.
      inst.__WL_setMethodState(oldMethodState);
    }

    try {
      // te is null when the bean call succeeded. Otherwise it holds what the bean threw.
      super.postInvoke(iw, te);
    } catch ( Exception e ) {
      // A RemoteException from postInvoke reaches the caller unchanged. Any other Exception is
      // wrapped in UnexpectedException, whose message has the EOL constant and the stack trace
      // text appended. An Error from postInvoke is not caught here, so it propagates unwrapped.
      if( e instanceof java.rmi.RemoteException )
        throw (java.rmi.RemoteException)e;
 
        throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FormulaManagerBean.validateLHSScope():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
    }

    // This line is reached only when postInvoke did not throw.
    return returnValue;

  }

  
  /**
   * Follows the same sequence as validateLHSScope, with four arguments. A null array from the bean
   * is returned to the caller as null.
   */
  public com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO[] createFormulaTargets(
    com.ralnoro.solutions.odcs.client.model.DimensionID p0, com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO[] p1, com.ralnoro.solutions.odcs.client.CreateOptions p2, com.ralnoro.solutions.security.dto.SecurityDTO p3)
    throws java.rmi.RemoteException
  {
  InvocationWrapper iw = null;
  com.ralnoro.solutions.odcs.ejb.FormulaManager_94vwwy_Intf inst = null;
  Throwable te = null;
  MethodDescriptor md = null;
  com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO[] returnValue = null;
    md = ((FormulaManager_94vwwy_HomeImpl)getEJBHome()).md_eo_createFormulaTargets_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_FormulaTargetDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
    try {
      iw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nre) {
      // The fallback handler gets p0 to p3 in declaration order.
      iw = super.preInvoke(md,
        new EJBContextHandler(md, new Object [] { p0, p1, p2, p3 }));
    }

      inst = (com.ralnoro.solutions.odcs.ejb.FormulaManager_94vwwy_Intf)iw.getBean();

    int oldMethodState = inst.__WL_getMethodState();
    try {
      inst.__WL_setMethodState(128);
 
      returnValue = inst.createFormulaTargets(p0, p1, p2, p3);

    } catch (Throwable t) {
      te = t;
    } finally {
      inst.__WL_setMethodState(oldMethodState);
    }

    try {
      super.postInvoke(iw, te);
    } catch ( Exception e ) {
      if( e instanceof java.rmi.RemoteException )
        throw (java.rmi.RemoteException)e;
 
        throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FormulaManagerBean.createFormulaTargets():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
    }

    return returnValue;

  }

  
  /**
   * Follows the same sequence for validateFormula. The result defaults to false when postInvoke
   * lets a failed call through.
   */
  public boolean validateFormula(java.lang.String p0, com.ralnoro.solutions.security.dto.SecurityDTO p1)
    throws java.rmi.RemoteException
  {
  InvocationWrapper iw = null;
  com.ralnoro.solutions.odcs.ejb.FormulaManager_94vwwy_Intf inst = null;
  Throwable te = null;
  MethodDescriptor md = null;
  boolean returnValue = false;
    md = ((FormulaManager_94vwwy_HomeImpl)getEJBHome()).md_eo_validateFormula_Scom_sas_solutions_security_dto_SecurityDTO;
    try {
      iw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nre) {
      iw = super.preInvoke(md,
        new EJBContextHandler(md, new Object [] { p0, p1 }));
    }

      inst = (com.ralnoro.solutions.odcs.ejb.FormulaManager_94vwwy_Intf)iw.getBean();

    int oldMethodState = inst.__WL_getMethodState();
    try {
      inst.__WL_setMethodState(128);
 
      returnValue = inst.validateFormula(p0, p1);

    } catch (Throwable t) {
      te = t;
    } finally {
      inst.__WL_setMethodState(oldMethodState);
    }

    try {
      super.postInvoke(iw, te);
    } catch ( Exception e ) {
      if( e instanceof java.rmi.RemoteException )
        throw (java.rmi.RemoteException)e;
 
        throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FormulaManagerBean.validateFormula():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
    }

    return returnValue;

  }

  
  /**
   * There is no result here, so no returnValue is kept. The void bean call still goes through the
   * same capture, restore and postInvoke steps.
   */
  public void deleteFormulaTarget(com.ralnoro.solutions.odcs.client.model.FormulaTargetID[] p0, com.ralnoro.solutions.odcs.client.DeleteOptions p1, com.ralnoro.solutions.security.dto.SecurityDTO p2)
    throws java.rmi.RemoteException
  {
  InvocationWrapper iw = null;
  com.ralnoro.solutions.odcs.ejb.FormulaManager_94vwwy_Intf inst = null;
  Throwable te = null;
  MethodDescriptor md = null;
 
    md = ((FormulaManager_94vwwy_HomeImpl)getEJBHome()).md_eo_deleteFormulaTarget_Acom_sas_solutions_odcs_client_model_FormulaTargetIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
    try {
      iw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nre) {
      // The fallback handler gets the ID array, the options and the SecurityDTO, in that order.
      iw = super.preInvoke(md,
        new EJBContextHandler(md, new Object [] { p0, p1, p2 }));
    }

      inst = (com.ralnoro.solutions.odcs.ejb.FormulaManager_94vwwy_Intf)iw.getBean();

    int oldMethodState = inst.__WL_getMethodState();
    try {
      inst.__WL_setMethodState(128);
 
      inst.deleteFormulaTarget(p0, p1, p2);

    } catch (Throwable t) {
      te = t;
    } finally {
      inst.__WL_setMethodState(oldMethodState);
    }

    try {
      super.postInvoke(iw, te);
    } catch ( Exception e ) {
      if( e instanceof java.rmi.RemoteException )
        throw (java.rmi.RemoteException)e;
 
        throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FormulaManagerBean.deleteFormulaTarget():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
    }

    return ;

  }

  
  /**
   * Follows the same sequence for updateFormulaTargets, returning the bean's array. The result
   * stays null if postInvoke lets a failed call through.
   */
  public com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO[] updateFormulaTargets(
    com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO[] p0, com.ralnoro.solutions.odcs.client.UpdateOptions p1, com.ralnoro.solutions.security.dto.SecurityDTO p2)
    throws java.rmi.RemoteException
  {
  InvocationWrapper iw = null;
  com.ralnoro.solutions.odcs.ejb.FormulaManager_94vwwy_Intf inst = null;
  Throwable te = null;
  MethodDescriptor md = null;
  com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO[] returnValue = null;
    md = ((FormulaManager_94vwwy_HomeImpl)getEJBHome()).md_eo_updateFormulaTargets_Acom_sas_solutions_odcs_client_model_FormulaTargetDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
    try {
      iw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nre) {
      iw = super.preInvoke(md,
        new EJBContextHandler(md, new Object [] { p0, p1, p2 }));
    }

      inst = (com.ralnoro.solutions.odcs.ejb.FormulaManager_94vwwy_Intf)iw.getBean();

    int oldMethodState = inst.__WL_getMethodState();
    try {
      inst.__WL_setMethodState(128);
 
      returnValue = inst.updateFormulaTargets(p0, p1, p2);

    } catch (Throwable t) {
      te = t;
    } finally {
      inst.__WL_setMethodState(oldMethodState);
    }

    try {
      super.postInvoke(iw, te);
    } catch ( Exception e ) {
      if( e instanceof java.rmi.RemoteException )
        throw (java.rmi.RemoteException)e;
 
        throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FormulaManagerBean.updateFormulaTargets():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
    }

    return returnValue;

  }

  
  /**
   * Returns the raw Map built by the bean from the text. The result stays null if postInvoke lets
   * a failed call through.
   */
  public java.util.Map toFormulaScopeMap(java.lang.String p0, com.ralnoro.solutions.security.dto.SecurityDTO p1)
    throws java.rmi.RemoteException
  {
  InvocationWrapper iw = null;
  com.ralnoro.solutions.odcs.ejb.FormulaManager_94vwwy_Intf inst = null;
  Throwable te = null;
  MethodDescriptor md = null;
  java.util.Map returnValue = null;
    md = ((FormulaManager_94vwwy_HomeImpl)getEJBHome()).md_eo_toFormulaScopeMap_Scom_sas_solutions_security_dto_SecurityDTO;
    try {
      iw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nre) {
      iw = super.preInvoke(md,
        new EJBContextHandler(md, new Object [] { p0, p1 }));
    }

      inst = (com.ralnoro.solutions.odcs.ejb.FormulaManager_94vwwy_Intf)iw.getBean();

    int oldMethodState = inst.__WL_getMethodState();
    try {
      inst.__WL_setMethodState(128);
 
      returnValue = inst.toFormulaScopeMap(p0, p1);

    } catch (Throwable t) {
      te = t;
    } finally {
      inst.__WL_setMethodState(oldMethodState);
    }

    try {
      super.postInvoke(iw, te);
    } catch ( Exception e ) {
      if( e instanceof java.rmi.RemoteException )
        throw (java.rmi.RemoteException)e;
 
        throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FormulaManagerBean.toFormulaScopeMap():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
    }

    return returnValue;

  }

  
  /**
   * Does the reverse of toFormulaScopeMap: it passes a Map in and returns the bean's String, which
   * stays null if postInvoke lets a failed call through.
   */
  public java.lang.String toFormulaScopeText(java.util.Map p0, com.ralnoro.solutions.security.dto.SecurityDTO p1)
    throws java.rmi.RemoteException
  {
  InvocationWrapper iw = null;
  com.ralnoro.solutions.odcs.ejb.FormulaManager_94vwwy_Intf inst = null;
  Throwable te = null;
  MethodDescriptor md = null;
  java.lang.String returnValue = null;
    md = ((FormulaManager_94vwwy_HomeImpl)getEJBHome()).md_eo_toFormulaScopeText_java_util_Mapcom_sas_solutions_security_dto_SecurityDTO;
    try {
      iw = super.preInvoke(md, DummyContextHandler.THE_ONE);
    } catch (NeedRealContextHandlerError nre) {
      iw = super.preInvoke(md,
        new EJBContextHandler(md, new Object [] { p0, p1 }));
    }

      inst = (com.ralnoro.solutions.odcs.ejb.FormulaManager_94vwwy_Intf)iw.getBean();

    int oldMethodState = inst.__WL_getMethodState();
    try {
      inst.__WL_setMethodState(128);
 
      returnValue = inst.toFormulaScopeText(p0, p1);

    } catch (Throwable t) {
      te = t;
    } finally {
      inst.__WL_setMethodState(oldMethodState);
    }

    try {
      super.postInvoke(iw, te);
    } catch ( Exception e ) {
      if( e instanceof java.rmi.RemoteException )
        throw (java.rmi.RemoteException)e;
 
        throw new java.rmi.UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FormulaManagerBean.toFormulaScopeText():"+EOL+StackTraceUtils.throwable2StackTrace(e), e);
    }

    return returnValue;

  }

  
  /**
   * Removal goes straight to the superclass with the md_eo_remove descriptor. No bean instance is
   * fetched and no method state is changed here.
   */
  public void remove()
    throws javax.ejb.RemoveException, java.rmi.RemoteException
  {
    super.remove(
      ((FormulaManager_94vwwy_HomeImpl)getEJBHome()).md_eo_remove);
  }
}
