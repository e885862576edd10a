/*
 * Subclass of PropertyManagerBean that adds per-instance bookkeeping behind plain getters and
 * setters: busy and local flags, a bean-managed Transaction, the EJBContext, a method-state
 * number, removal and transaction-creator flags, and a load-user object. It also wraps the
 * superclass lifecycle callbacks so that a fixed method-state value is recorded while each one
 * runs and the earlier value is put back afterwards. None of the accessors synchronize or check
 * their arguments.
 */
package com.ralnoro.solutions.odcs.ejb;

import javax.transaction.Transaction;

public final class PropertyManager_7gsv68_Impl
   extends com.ralnoro.solutions.odcs.ejb.PropertyManagerBean
   implements weblogic.ejb20.interfaces.WLEnterpriseBean,com.ralnoro.solutions.odcs.ejb.PropertyManager_7gsv68_Intf
{

    private Transaction __WL_bmtx;
    /**
     * Holds the value set by the callback wrappers below or by __WL_setMethodState; as an int
     * field it starts at 0.
     */
    private int __WL_method_state;
    private boolean __WL_needsRemove;
    private boolean __WL_busy = false;
    private boolean __WL_isLocal = false;
    private javax.ejb.EJBContext __WL_EJBContext;
    private boolean __WL_creatorOfTx;
    private Object __WL_loadUser;

    public boolean __WL_isBusy() {
        return __WL_busy;
    }

    public void __WL_setBusy(boolean b) {
        __WL_busy = b;
    }

    public boolean __WL_getIsLocal() {
        return __WL_isLocal;
    }

    public void __WL_setIsLocal(boolean isLocal) {
        __WL_isLocal = isLocal;
    }

    public Transaction __WL_getBeanManagedTransaction() {
        return __WL_bmtx;
    }

    public void __WL_setBeanManagedTransaction(Transaction bmtx) {
        __WL_bmtx = bmtx;
    }

    public javax.ejb.EJBContext __WL_getEJBContext() {
        return __WL_EJBContext;
    }

    public void __WL_setEJBContext(javax.ejb.EJBContext aContext) {
        __WL_EJBContext = aContext;
    }
    public int __WL_getMethodState() {
        return __WL_method_state;
    }

    public void __WL_setMethodState(int val) {
        __WL_method_state = val;
    }

    public boolean __WL_needsRemove() {
        return __WL_needsRemove;
    }

    public void __WL_setNeedsRemove(boolean aBoolean) {
        __WL_needsRemove = aBoolean;
    }

    public void __WL_setLoadUser(Object aLoadUser) {
        __WL_loadUser = aLoadUser;
    }

    public Object __WL_getLoadUser() {
        return __WL_loadUser;
    }

    public void __WL_setCreatorOfTx(boolean aBoolean) {
        __WL_creatorOfTx = aBoolean;
    }

    public boolean __WL_isCreatorOfTx() {
        return __WL_creatorOfTx;
    }

   public PropertyManager_7gsv68_Impl () {
      super();
   }

   // Each callback sets the container method state while it runs and restores the previous one afterwards.
   public void ejbActivate ()
      throws javax.ejb.EJBException, java.rmi.RemoteException {
        // The previous state is saved first, so a callback that runs inside another one unwinds
        // back to the value its caller had set.
        int aState = __WL_method_state;
        try {
            __WL_method_state = 32;
            super.ejbActivate();
        } finally {
            // Restored in finally, so the earlier state also comes back when super.ejbActivate
            // throws.
            __WL_method_state = aState;
        }
   }

   public void ejbPassivate ()
      throws javax.ejb.EJBException, java.rmi.RemoteException {
        int aState = __WL_method_state;
        try {
            __WL_method_state = 64;
            super.ejbPassivate();
        } finally {
            __WL_method_state = aState;
        }
   }

   public void ejbRemove ()
      throws javax.ejb.EJBException, java.rmi.RemoteException {
        int aState = __WL_method_state;
        try {
            // Same save, set and restore as ejbActivate, but with the state value used for
            // removal.
            __WL_method_state = 16;
            super.ejbRemove();
        } finally {
            __WL_method_state = aState;
        }
   }

   public void setSessionContext (javax.ejb.SessionContext p0)
      throws javax.ejb.EJBException, java.rmi.RemoteException {
        int aState = __WL_method_state;
        try {
            __WL_method_state = 1;
            super.setSessionContext(p0);
        } finally {
            __WL_method_state = aState;
        }
   }


    /**
     * Follows the same pattern; a CreateException from the superclass still leaves the earlier
     * state restored.
     */
    public void ejbCreate()
        throws javax.ejb.CreateException  {
        int aState = __WL_method_state;
        try {
            __WL_method_state = 4;
            super.ejbCreate();
        } finally {
            __WL_method_state = aState;
        }
    
    }

}
