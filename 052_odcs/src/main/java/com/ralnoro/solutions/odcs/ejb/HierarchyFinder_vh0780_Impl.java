/*
 * Extends the hierarchy-finder bean with per-instance bookkeeping that the container reads and
 * writes through paired getters and setters: busy flag, local-call flag, bean-managed transaction,
 * EJB context, method state, removal flag, a load user and a transaction-creator flag. Each
 * lifecycle callback records its own method-state value while the superclass callback runs and
 * restores the previous value in a finally block, so the state is put back even when the callback
 * throws. Apart from the callbacks, the fields are pure storage with no checks.
 */
package com.ralnoro.solutions.odcs.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBContext;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;
import javax.transaction.Transaction;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public final class HierarchyFinder_vh0780_Impl extends HierarchyFinderBean implements WLEnterpriseBean, HierarchyFinder_vh0780_Intf {
    private boolean __WL_busy;
    private boolean __WL_isLocal;
    private Transaction __WL_bmtx;
    private EJBContext __WL_EJBContext;
    /**
     * Holds whichever value was last set; the lifecycle callbacks below replace it only for the
     * duration of their superclass call.
     */
    private int __WL_method_state;
    private boolean __WL_needsRemove;
    private Object __WL_loadUser;
    private boolean __WL_creatorOfTx;

    /**
     * Busy and local start false explicitly; the other fields keep their defaults of false, 0 and
     * null until a setter runs.
     */
    public HierarchyFinder_vh0780_Impl() {
        super();
        this.__WL_busy = false;
        this.__WL_isLocal = false;
    }

    public boolean __WL_isBusy() {
        return this.__WL_busy;
    }

    public void __WL_setBusy(boolean b) {
        this.__WL_busy = b;
    }

    public boolean __WL_getIsLocal() {
        return this.__WL_isLocal;
    }

    public void __WL_setIsLocal(boolean b) {
        this.__WL_isLocal = b;
    }

    public Transaction __WL_getBeanManagedTransaction() {
        return this.__WL_bmtx;
    }

    public void __WL_setBeanManagedTransaction(Transaction tx) {
        this.__WL_bmtx = tx;
    }

    public EJBContext __WL_getEJBContext() {
        return this.__WL_EJBContext;
    }

    public void __WL_setEJBContext(EJBContext ctx) {
        this.__WL_EJBContext = ctx;
    }

    public int __WL_getMethodState() {
        return this.__WL_method_state;
    }

    public void __WL_setMethodState(int state) {
        this.__WL_method_state = state;
    }

    public boolean __WL_needsRemove() {
        return this.__WL_needsRemove;
    }

    public void __WL_setNeedsRemove(boolean flag) {
        this.__WL_needsRemove = flag;
    }

    public void __WL_setLoadUser(Object loadUser) {
        this.__WL_loadUser = loadUser;
    }

    public Object __WL_getLoadUser() {
        return this.__WL_loadUser;
    }

    public void __WL_setCreatorOfTx(boolean flag) {
        this.__WL_creatorOfTx = flag;
    }

    public boolean __WL_isCreatorOfTx() {
        return this.__WL_creatorOfTx;
    }

    public void ejbActivate() throws EJBException, RemoteException {
        // Saving the old value lets callbacks nest: if the state was 4 when activation starts, it
        // reads 32 during super.ejbActivate and is 4 again afterwards.
        int oldState = this.__WL_getMethodState();
        this.__WL_setMethodState(32);
        try {
            super.ejbActivate();
        } finally {
            this.__WL_setMethodState(oldState);
        }
    }

    public void ejbPassivate() throws EJBException, RemoteException {
        int oldState = this.__WL_getMethodState();
        this.__WL_setMethodState(64);
        try {
            super.ejbPassivate();
        } finally {
            this.__WL_setMethodState(oldState);
        }
    }

    public void ejbRemove() throws EJBException, RemoteException {
        int oldState = this.__WL_getMethodState();
        // Removal uses its own state value so code running inside super.ejbRemove can tell it
        // apart from the other callbacks.
        this.__WL_setMethodState(16);
        try {
            super.ejbRemove();
        } finally {
            this.__WL_setMethodState(oldState);
        }
    }

    public void setSessionContext(SessionContext ctx) throws EJBException, RemoteException {
        int oldState = this.__WL_getMethodState();
        // The state is switched before the context reaches the superclass, so any work done while
        // the context is being set sees this value.
        this.__WL_setMethodState(1);
        try {
            super.setSessionContext(ctx);
        } finally {
            this.__WL_setMethodState(oldState);
        }
    }

    public void ejbCreate() throws CreateException {
        int oldState = this.__WL_getMethodState();
        // Any CreateException from the superclass still propagates, but only after the previous
        // state is restored.
        this.__WL_setMethodState(4);
        try {
            super.ejbCreate();
        } finally {
            this.__WL_setMethodState(oldState);
        }
    }
}
