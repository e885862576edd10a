/*
 * Extends the session bean with container bookkeeping: busy, local, remove and
 * creator-of-transaction flags, the bean-managed transaction, the EJB context, a load user and a
 * method-state code. Each lifecycle callback records its own state code for the duration of the
 * inherited callback. It restores the previous code afterward.
 */
package com.ralnoro.solutions.odcs.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBContext;
import javax.ejb.EJBException;
import javax.transaction.Transaction;

public final class FactFinder_rs1p1o_Impl extends com.ralnoro.solutions.odcs.ejb.FactFinderBean implements weblogic.ejb20.interfaces.WLEnterpriseBean, com.ralnoro.solutions.odcs.ejb.FactFinder_rs1p1o_Intf {
  /**
   * Holds the code of the lifecycle callback now running, or the value restored after it finishes.
   * Callers read and set it through the accessors below.
   */
  private int __WL_method_state;
  private boolean __WL_busy = false;
  private boolean __WL_isLocal = false;
  private boolean __WL_needsRemove;
  private boolean __WL_creatorOfTx;
  private EJBContext __WL_EJBContext;
  private Transaction __WL_bmtx;
  private Object __WL_loadUser;
  
  /**
   * Plain accessors with no checks, so each setter overwrites the value given, null included.
   */
  public boolean __WL_isBusy() { return __WL_busy; }
  public void __WL_setBusy(boolean busy) { __WL_busy = busy; }
  public boolean __WL_getIsLocal() { return __WL_isLocal; }
  public void __WL_setIsLocal(boolean isLocal) { __WL_isLocal = isLocal; }
  public Transaction __WL_getBeanManagedTransaction() { return __WL_bmtx; }
  public void __WL_setBeanManagedTransaction(Transaction bmtx) { __WL_bmtx = bmtx; }
  public EJBContext __WL_getEJBContext() { return __WL_EJBContext; }
  public void __WL_setEJBContext(EJBContext ctx) { __WL_EJBContext = ctx; }
  public int __WL_getMethodState() { return __WL_method_state; }
  public void __WL_setMethodState(int state) { __WL_method_state = state; }
  public boolean __WL_needsRemove() { return __WL_needsRemove; }
  public void __WL_setNeedsRemove(boolean needsremove) { __WL_needsRemove = needsremove; }
  public void __WL_setLoadUser(Object u) { __WL_loadUser = u; }
  public Object __WL_getLoadUser() { return __WL_loadUser; }
  
  public void __WL_setCreatorOfTx(boolean creator) {
    __WL_creatorOfTx = creator;
  }
  
  public boolean __WL_isCreatorOfTx() {
    return __WL_creatorOfTx;
  }
  
  
  public void ejbActivate() throws EJBException, RemoteException{
    // Saving the prior code and restoring it in finally returns the state even if the inherited
    // callback throws. Nested callbacks therefore unwind correctly.
    int prev_method_state = __WL_method_state;
    try {
      // Each callback uses a different code: 1 for setSessionContext, 4 for ejbCreate, 16 for
      // ejbRemove, 32 for ejbActivate and 64 for ejbPassivate.
      __WL_method_state = 32;
      super.ejbActivate();
    } finally {
      __WL_method_state = prev_method_state;
    }
  }
  
  public void ejbPassivate() throws EJBException, RemoteException{
    int prev_method_state = __WL_method_state;
    try {
      __WL_method_state = 64;
      super.ejbPassivate();
    } finally {
      __WL_method_state = prev_method_state;
    }
  }
  
  public void ejbRemove() throws EJBException, RemoteException{
    int prev_method_state = __WL_method_state;
    try {
      __WL_method_state = 16;
      super.ejbRemove();
    } finally {
      __WL_method_state = prev_method_state;
    }
  }
  
  public void setSessionContext(javax.ejb.SessionContext ctx) throws EJBException, RemoteException{
    int prev_method_state = __WL_method_state;
    try {
      __WL_method_state = 1;
      super.setSessionContext(ctx);
    } finally {
      __WL_method_state = prev_method_state;
    }
  }
  
  public void ejbCreate() throws CreateException{
    int prev_method_state = __WL_method_state;
    try {
      __WL_method_state = 4;
      super.ejbCreate();
    } finally {
      __WL_method_state = prev_method_state;
    }
  }
}
