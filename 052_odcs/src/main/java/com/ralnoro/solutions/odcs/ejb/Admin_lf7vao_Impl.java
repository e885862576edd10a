/*
 * Subclass of AdminBean that adds per-instance bookkeeping fields with plain getters and setters,
 * and wraps the five lifecycle callbacks so that each one records a numeric method-state code
 * while the superclass method runs. Each wrapper saves the current code, sets its own, calls
 * super, and restores the saved value in a finally block. The codes are 1 for setSessionContext, 4
 * for ejbCreate, 16 for ejbRemove, 32 for ejbActivate and 64 for ejbPassivate. The accessors do no
 * checks: whatever is set is returned unchanged. The class is final and implements
 * Admin_lf7vao_Intf together with WLEnterpriseBean.
 */
package com.ralnoro.solutions.odcs.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBContext;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;
import javax.transaction.Transaction;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public final class Admin_lf7vao_Impl extends AdminBean implements WLEnterpriseBean, Admin_lf7vao_Intf
{
    /**
     * Starts false and changes only through __WL_setBusy.
     */
    private boolean __WL_busy = false;
    private boolean __WL_isLocal;
    private EJBContext __WL_EJBContext;
    /**
     * Code of the wrapped callback now running; 0 until a callback or __WL_setMethodState sets it,
     * and it goes back to the prior value after each callback.
     */
    private int __WL_method_state;
    private Transaction __WL_bmtx;
    private Object __WL_loadUser;
    private boolean __WL_creatorOfTx;
    private boolean __WL_needsRemove;

    public Admin_lf7vao_Impl()
    {
        // Already false by default; only __WL_setIsLocal changes it afterwards.
        this.__WL_isLocal = false;
    }

    public boolean __WL_isBusy()
    {
        return this.__WL_busy;
    }

    public void __WL_setBusy(final boolean isBusy)
    {
        this.__WL_busy = isBusy;
    }

    public boolean __WL_getIsLocal()
    {
        return this.__WL_isLocal;
    }

    public void __WL_setIsLocal(final boolean isLocal)
    {
        this.__WL_isLocal = isLocal;
    }

    public Transaction __WL_getBeanManagedTransaction()
    {
        return this.__WL_bmtx;
    }

    public void __WL_setBeanManagedTransaction(final Transaction transaction)
    {
        this.__WL_bmtx = transaction;
    }

    public EJBContext __WL_getEJBContext()
    {
        return this.__WL_EJBContext;
    }

    public void __WL_setEJBContext(final EJBContext _WL_EJBContext)
    {
        this.__WL_EJBContext = _WL_EJBContext;
    }

    public int __WL_getMethodState()
    {
        return this.__WL_method_state;
    }

    public void __WL_setMethodState(final int _WL_method_state)
    {
        this.__WL_method_state = _WL_method_state;
    }

    public boolean __WL_needsRemove()
    {
        return this.__WL_needsRemove;
    }

    public void __WL_setNeedsRemove(final boolean needsRemove)
    {
        this.__WL_needsRemove = needsRemove;
    }

    public void __WL_setLoadUser(final Object _WL_loadUser)
    {
        this.__WL_loadUser = _WL_loadUser;
    }

    public Object __WL_getLoadUser()
    {
        return this.__WL_loadUser;
    }

    public void __WL_setCreatorOfTx(final boolean _WL_creatorOfTx)
    {
        this.__WL_creatorOfTx = _WL_creatorOfTx;
    }

    public boolean __WL_isCreatorOfTx()
    {
        return this.__WL_creatorOfTx;
    }

    public void ejbActivate() throws EJBException, RemoteException
    {
        // Saving the prior code instead of resetting to 0 means a callback entered while another
        // is running hands back the outer code on exit.
        final int current_method_state = this.__WL_method_state;
        try
        {
            this.__WL_method_state = 32;
            super.ejbActivate();
        }
        finally
        {
            // Because this is a finally block, an exception from AdminBean.ejbActivate still
            // leaves the state as it was on entry.
            this.__WL_method_state = current_method_state;
        }
    }

    public void ejbPassivate() throws EJBException, RemoteException
    {
        final int current_method_state = this.__WL_method_state;
        try
        {
            this.__WL_method_state = 64;
            super.ejbPassivate();
        }
        finally
        {
            this.__WL_method_state = current_method_state;
        }
    }

    public void ejbRemove() throws EJBException, RemoteException
    {
        final int current_method_state = this.__WL_method_state;
        try
        {
            this.__WL_method_state = 16;
            super.ejbRemove();
        }
        finally
        {
            this.__WL_method_state = current_method_state;
        }
    }

    public void setSessionContext(final SessionContext arg) throws EJBException, RemoteException
    {
        final int current_method_state = this.__WL_method_state;
        try
        {
            this.__WL_method_state = 1;
            super.setSessionContext(arg);
        }
        finally
        {
            this.__WL_method_state = current_method_state;
        }
    }

    /**
     * Same save-set-restore pattern with code 4; a CreateException from AdminBean propagates after
     * the restore.
     */
    public void ejbCreate() throws CreateException
    {
        final int current_method_state = this.__WL_method_state;
        try
        {
            this.__WL_method_state = 4;
            super.ejbCreate();
        }
        finally
        {
            this.__WL_method_state = current_method_state;
        }
    }
}
