/*
 * Subclass of ValidatorBean that carries per-instance bookkeeping through plain getters and
 * setters: busy and local-call flags, a bean-managed Transaction, the EJBContext, a method-state
 * code, a needs-remove flag, a load user and a creator-of-transaction flag. Each of the five
 * lifecycle callbacks records a distinct method-state code, delegates to ValidatorBean, and
 * restores the previous code in a finally block. So while a callback runs, __WL_getMethodState
 * reports that callback's code, and afterwards it reports the value seen before the callback.
 */
package com.ralnoro.solutions.odcs.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBContext;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;
import javax.transaction.Transaction;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public final class Validator_ekhbf4_Impl extends ValidatorBean implements WLEnterpriseBean, Validator_ekhbf4_Intf {

    /**
     * Holds 0 until set. The lifecycle callbacks use 1, 4, 16, 32 and 64, each a separate bit, and
     * restore whatever value was here before.
     */
    private int __WL_method_state;
    /**
     * Both flags start false; their getters and setters do no checking or synchronization.
     */
    private boolean __WL_busy = false;
    private boolean __WL_isLocal = false;
    private boolean __WL_creatorOfTx;
    private Transaction __WL_bmtx;
    private EJBContext __WL_EJBContext;
    private boolean __WL_needsRemove;
    private Object __WL_loadUser;

    public boolean __WL_isBusy() {
        return __WL_busy;
    }

    public void __WL_setBusy(boolean busyFlag) {
        __WL_busy = busyFlag;
    }

    public boolean __WL_getIsLocal() {
        return __WL_isLocal;
    }

    public void __WL_setIsLocal(boolean isLocalCall) {
        __WL_isLocal = isLocalCall;
    }

    public Transaction __WL_getBeanManagedTransaction() {
        return __WL_bmtx;
    }

    public void __WL_setBeanManagedTransaction(Transaction tx) {
        __WL_bmtx = tx;
    }

    public EJBContext __WL_getEJBContext() {
        return __WL_EJBContext;
    }

    public void __WL_setEJBContext(EJBContext ejbc) {
        __WL_EJBContext = ejbc;
    }

    public int __WL_getMethodState() {
        return __WL_method_state;
    }

    public void __WL_setMethodState(int ms) {
        __WL_method_state = ms;
    }

    public boolean __WL_needsRemove() {
        return __WL_needsRemove;
    }

    public void __WL_setNeedsRemove(boolean nr) {
        __WL_needsRemove = nr;
    }

    public void __WL_setLoadUser(Object user) {
        __WL_loadUser = user;
    }

    public Object __WL_getLoadUser() {
        return __WL_loadUser;
    }

    public void __WL_setCreatorOfTx(boolean create) {
        __WL_creatorOfTx = create;
    }

    public boolean __WL_isCreatorOfTx() {
        return __WL_creatorOfTx;
    }

    public void ejbActivate()
    throws EJBException, RemoteException {
        // Saving the prior code and restoring it in finally keeps the state right even when
        // super.ejbActivate throws, and lets callbacks nest.
        int __WL_currentMethodState = __WL_method_state;
        try {
            __WL_method_state = 32;
            super.ejbActivate();
        } finally {
            __WL_method_state = __WL_currentMethodState;
        }
    }

    public void ejbPassivate()
    throws EJBException, RemoteException {
        int __WL_currentMethodState = __WL_method_state;
        try {
            __WL_method_state = 64;
            super.ejbPassivate();
        } finally {
            __WL_method_state = __WL_currentMethodState;
        }
    }

    public void ejbRemove()
    throws EJBException, RemoteException {
        int __WL_currentMethodState = __WL_method_state;
        try {
            __WL_method_state = 16;
            super.ejbRemove();
        } finally {
            __WL_method_state = __WL_currentMethodState;
        }
    }

    public void setSessionContext(SessionContext ctx)
    throws EJBException, RemoteException {
        int __WL_currentMethodState = __WL_method_state;
        try {
            __WL_method_state = 1;
            super.setSessionContext(ctx);
        } finally {
            __WL_method_state = __WL_currentMethodState;
        }
    }

    /**
     * Same save, set and restore pattern with code 4; a CreateException from super still restores
     * the earlier state.
     */
    public void ejbCreate()
    throws CreateException {
        int __WL_currentMethodState = __WL_method_state;
        try {
            __WL_method_state = 4;
            super.ejbCreate();
        } finally {
            __WL_method_state = __WL_currentMethodState;
        }
    }
}
