/*
 * Wraps LocaleFinderBean so the EJB container can keep per-instance bookkeeping on the bean object
 * itself and tell which lifecycle callback is running. The flags, context, bean-managed
 * transaction and load user sit in plain fields that are reached only through getter and setter
 * pairs. Each lifecycle override saves the current method state, sets a fixed code (1, 4, 16, 32
 * or 64, one per callback), calls the superclass callback, and restores the saved state in a
 * finally block.
 */
package com.ralnoro.solutions.odcs.ejb;

public final class LocaleFinder_j54mz4_Impl extends com.ralnoro.solutions.odcs.ejb.LocaleFinderBean implements weblogic.ejb20.interfaces.WLEnterpriseBean, com.ralnoro.solutions.odcs.ejb.LocaleFinder_j54mz4_Intf {
   /**
    * Starts at 0 before any callback runs; a running callback sets its own code here, and the
    * wrappers put the previous value back afterwards.
    */
   private int __WL_method_state;
   private boolean __WL_busy = false;
   private boolean __WL_isLocal = false;
   private boolean __WL_needsRemove;
   private boolean __WL_creatorOfTx;
   private javax.ejb.EJBContext __WL_EJBContext;
   private javax.transaction.Transaction __WL_bmtx;
   private java.lang.Object __WL_loadUser;
   public LocaleFinder_j54mz4_Impl() {
      super();
   }
   public boolean __WL_isBusy() {
      return __WL_busy;
   }
   public void __WL_setBusy(boolean b) {
      __WL_busy = b;
   }
   public boolean __WL_getIsLocal() {
      return __WL_isLocal;
   }
   public void __WL_setIsLocal(boolean b) {
      __WL_isLocal = b;
   }
   public javax.transaction.Transaction __WL_getBeanManagedTransaction() {
      return __WL_bmtx;
   }
   public void __WL_setBeanManagedTransaction(javax.transaction.Transaction tx) {
      __WL_bmtx = tx;
   }
   public javax.ejb.EJBContext __WL_getEJBContext() {
      return __WL_EJBContext;
   }
   public void __WL_setEJBContext(javax.ejb.EJBContext ctx) {
      __WL_EJBContext = ctx ;
   }
   public int __WL_getMethodState() {
      return __WL_method_state;
   }
   public void __WL_setMethodState(int methodState) {
      __WL_method_state = methodState;
   }
   public boolean __WL_needsRemove() {
      return __WL_needsRemove;
   }
   public void __WL_setNeedsRemove(boolean b) {
      __WL_needsRemove = b;
   }
   public void __WL_setLoadUser(java.lang.Object loadUser) {
      __WL_loadUser = loadUser;
   }
   public java.lang.Object __WL_getLoadUser() {
      return __WL_loadUser;
   }
   public void __WL_setCreatorOfTx(boolean b) {
      __WL_creatorOfTx = b;
   }
   public boolean __WL_isCreatorOfTx() {
      return __WL_creatorOfTx;
   }
   public void ejbActivate() throws javax.ejb.EJBException, java.rmi.RemoteException {
      // Saving the old value lets the state unwind correctly when a callback runs while another
      // state is already set.
      int __WL_oldState = __WL_getMethodState();
      try {
         __WL_setMethodState(32);
         super.ejbActivate();
      } finally {
         // Runs even when super.ejbActivate throws, so a failed activation never leaves the state
         // stuck at 32.
         __WL_setMethodState(__WL_oldState);
      }
   }
   public void ejbPassivate() throws javax.ejb.EJBException, java.rmi.RemoteException {
      int __WL_oldState = __WL_getMethodState();
      try {
         __WL_setMethodState(64);
         super.ejbPassivate();
      } finally {
         __WL_setMethodState(__WL_oldState);
      }
   }
   public void ejbRemove() throws javax.ejb.EJBException, java.rmi.RemoteException {
      int __WL_oldState = __WL_getMethodState();
      try {
         __WL_setMethodState(16);
         super.ejbRemove();
      } finally {
         __WL_setMethodState(__WL_oldState);
      }
   }
   public void setSessionContext(javax.ejb.SessionContext sessionContext) throws javax.ejb.EJBException, java.rmi.RemoteException {
      int __WL_oldState = __WL_getMethodState();
      try {
         __WL_setMethodState(1);
         super.setSessionContext(sessionContext);
      } finally {
         __WL_setMethodState(__WL_oldState);
      }
   }
   /**
    * Follows the same save, set and restore pattern as the other callbacks, but declares only
    * CreateException, and the state is restored before that exception propagates.
    */
   public void ejbCreate() throws javax.ejb.CreateException {
      int __WL_oldState = __WL_getMethodState();
      try {
         __WL_setMethodState(4);
         super.ejbCreate();
      } finally {
         __WL_setMethodState(__WL_oldState);
      }
   }
}
