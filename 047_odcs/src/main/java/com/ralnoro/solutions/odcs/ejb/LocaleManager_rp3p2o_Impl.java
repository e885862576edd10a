/*
 * Session bean subclass that adds per-instance container bookkeeping on top of the bean's own
 * logic. It holds flags and references (busy, local, transaction, context, remove and creator
 * markers) that the container reads and writes through the paired accessors. Each lifecycle
 * callback records a fixed numeric code in __WL_method_state for the duration of the superclass
 * call. It then restores the previous code afterward, even when the superclass throws.
 */
package com.ralnoro.solutions.odcs.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBContext;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;
import javax.transaction.Transaction;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public final class LocaleManager_rp3p2o_Impl
        extends LocaleManagerBean
        implements WLEnterpriseBean, LocaleManager_rp3p2o_Intf {
    /**
     * Holds 0 until first set. The callbacks below change it only temporarily.
     */
    private int __WL_method_state;
    /**
     * Both booleans start false; the remaining fields keep their Java defaults until the container
     * sets them.
     */
    private boolean __WL_busy = false;
    private boolean __WL_isLocal = false;
    private boolean __WL_creatorOfTx;
    private Transaction __WL_bmtx;
    private Object __WL_loadUser;
    private EJBContext __WL_EJBContext;
    private boolean __WL_needsRemove;

    public boolean __WL_isBusy() {
        return this.__WL_busy;
    }

    public void __WL_setBusy(boolean busy) {
        this.__WL_busy = busy;
    }

    public boolean __WL_getIsLocal() {
        return this.__WL_isLocal;
    }

    public void __WL_setIsLocal(boolean isLocal) {
        this.__WL_isLocal = isLocal;
    }

    public Transaction __WL_getBeanManagedTransaction() {
        return this.__WL_bmtx;
    }

    public void __WL_setBeanManagedTransaction(Transaction bmtx) {
        this.__WL_bmtx = bmtx;
    }

    public EJBContext __WL_getEJBContext() {
        return this.__WL_EJBContext;
    }

    public void __WL_setEJBContext(EJBContext ejbContext) {
        this.__WL_EJBContext = ejbContext;
    }

    public int __WL_getMethodState() {
        return this.__WL_method_state;
    }

    public void __WL_setMethodState(int newState) {
        this.__WL_method_state = newState;
    }

    public boolean __WL_needsRemove() {
        return this.__WL_needsRemove;
    }

    public void __WL_setNeedsRemove(boolean nr) {
        this.__WL_needsRemove = nr;
    }

    public void __WL_setLoadUser(Object lu) {
        this.__WL_loadUser = lu;
    }

    public Object __WL_getLoadUser() {
        return this.__WL_loadUser;
    }

    public void __WL_setCreatorOfTx(boolean creatorOfTx) {
        this.__WL_creatorOfTx = creatorOfTx;
    }

    public boolean __WL_isCreatorOfTx() {
        return this.__WL_creatorOfTx;
    }

    /**
     * The state is saved, set to 32, and restored in finally, so the caller's state survives an
     * exception thrown by super.ejbActivate.
     */
    public void ejbActivate()
            throws EJBException, RemoteException {
        int old_state = this.__WL_method_state;
        try {
            this.__WL_method_state = 32;
            super.ejbActivate();
        } finally {
            this.__WL_method_state = old_state;
        }
    }

    /**
     * Same save-set-restore pattern, using code 64 while the superclass passivation runs.
     */
    public void ejbPassivate()
            throws EJBException, RemoteException {
        int old_state = this.__WL_method_state;
        try {
            this.__WL_method_state = 64;
            super.ejbPassivate();
        } finally {
            this.__WL_method_state = old_state;
        }
    }

    /**
     * Uses code 16 while the superclass remove logic runs; the previous value returns afterward.
     */
    public void ejbRemove()
            throws EJBException, RemoteException {
        int old_state = this.__WL_method_state;
        try {
            this.__WL_method_state = 16;
            super.ejbRemove();
        } finally {
            this.__WL_method_state = old_state;
        }
    }

    /**
     * Uses code 1 while the context is handed to the superclass.
     */
    public void setSessionContext(SessionContext context)
            throws EJBException, RemoteException {
        int old_state = this.__WL_method_state;
        try {
            this.__WL_method_state = 1;
            super.setSessionContext(context);
        } finally {
            this.__WL_method_state = old_state;
        }
    }

    /**
     * Uses code 4 during super.ejbCreate; a CreateException still passes out after the state is
     * restored.
     */
    public void ejbCreate()
            throws CreateException {
        int old_state = this.__WL_method_state;
        try {
            this.__WL_method_state = 4;
            super.ejbCreate();
        } finally {
            this.__WL_method_state = old_state;
        }
    }
}
