package com.ralnoro.solutions.odcs.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBContext;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;
import javax.transaction.Transaction;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

/**
 * Container-side subclass of HierarchyManagerBean that holds the container's
 * bookkeeping state and tracks the current lifecycle method.
 */
public final class HierarchyManager_m1c0ow_Impl extends HierarchyManagerBean 
                                             implements WLEnterpriseBean, HierarchyManager_m1c0ow_Intf {        
  
    /** Internal field needed to support EJB lifecycle */
    private int __WL_method_state;
    /**
     * The busy and local flags start false. The other bookkeeping fields start at zero, false or
     * null until the container sets them.
     */
    private boolean __WL_busy = false;
    private boolean __WL_isLocal = false;
    private boolean __WL_needsRemove;
    private boolean __WL_creatorOfTx;
    private EJBContext __WL_EJBContext;
    private Transaction __WL_bmtx;
    private Object __WL_loadUser;
    
    public HierarchyManager_m1c0ow_Impl() { }

    /**
     * Plain accessors with no checks; the container owns these values.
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
    public void __WL_setMethodState(int s) { __WL_method_state = s; }
    public boolean __WL_needsRemove() { return __WL_needsRemove; }
    public void __WL_setNeedsRemove(boolean needsRemove) { __WL_needsRemove = needsRemove; }
    public void __WL_setLoadUser(Object loadUser) { __WL_loadUser = loadUser; }
    public Object __WL_getLoadUser() { return __WL_loadUser; }
    public void __WL_setCreatorOfTx(boolean isCreator) { __WL_creatorOfTx = isCreator; }
    public boolean __WL_isCreatorOfTx() { return __WL_creatorOfTx; }
  
    /** Calls the bean's method with the method state set for its duration */
    public void ejbActivate() throws EJBException, RemoteException {
        // The previous state is restored in finally, so it returns to its earlier value even when
        // the bean method throws. Each lifecycle method sets its own value (1, 4, 16, 32 or 64)
        // for the duration of the call.
        final int oldState = this.__WL_method_state;
        try {
            this.__WL_method_state = 32;
            super.ejbActivate();
        } finally {
            this.__WL_method_state = oldState;
        }
    }
    
    /** Calls the bean's method with the method state set for its duration */
    public void ejbPassivate() throws EJBException, RemoteException {
        final int oldState = this.__WL_method_state;
        try {
            this.__WL_method_state = 64;
            super.ejbPassivate();
        } finally {
            this.__WL_method_state = oldState;
        }
    }
    
    /** Calls the bean's method with the method state set for its duration */
    public void ejbRemove() throws EJBException, RemoteException {
        final int oldState = this.__WL_method_state;
        try {
            this.__WL_method_state = 16;
            super.ejbRemove();
        } finally {
            this.__WL_method_state = oldState;
        }
    }
    
    /** Calls the bean's method with the method state set for its duration */
    public void setSessionContext(SessionContext sc1) throws EJBException, RemoteException {
        final int oldState = this.__WL_method_state;
        try {
            // Any code that reads the method state while super.setSessionContext runs sees 1.
            this.__WL_method_state = 1;
            super.setSessionContext(sc1);
        } finally {
            this.__WL_method_state = oldState;
        }
    }
    
    /** Calls the bean's method with the method state set for its duration */
    public void ejbCreate() throws CreateException {
        final int oldState = this.__WL_method_state;
        try {
            this.__WL_method_state = 4;
            super.ejbCreate();
        } finally {
            this.__WL_method_state = oldState;
        }
    }
}
