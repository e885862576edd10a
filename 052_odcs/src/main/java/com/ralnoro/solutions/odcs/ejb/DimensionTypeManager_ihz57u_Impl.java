/*
 * Extends DimensionTypeManagerBean with per-instance bookkeeping fields: busy and local flags, an
 * EJB context, a transaction, a method-state code, a needs-remove flag, a load-user object and a
 * creator-of-transaction flag. Plain getters and setters read and write these fields. Each
 * lifecycle override saves the current method state and sets a fixed code for the duration of the
 * superclass call. It restores the saved value in a finally block, so the state is restored even
 * when the bean's callback throws. The business methods declared by
 * DimensionTypeManager_ihz57u_Intf are not overridden here, so they come from
 * DimensionTypeManagerBean or its ancestors.
 */
package com.ralnoro.solutions.odcs.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBContext;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;
import javax.transaction.Transaction;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public final class DimensionTypeManager_ihz57u_Impl extends DimensionTypeManagerBean implements WLEnterpriseBean, DimensionTypeManager_ihz57u_Intf
{

    /**
     * Defaults to 0 until a setter or lifecycle override changes it. It is the only field this
     * class reads itself.
     */
    private int __WL_method_state;
    /**
     * The busy and local flags start false explicitly; the other fields take the Java defaults of
     * false or null.
     */
    private boolean __WL_busy = false;
    private boolean __WL_isLocal = false;
    private boolean __WL_needsRemove;
    private boolean __WL_creatorOfTx;
    private EJBContext __WL_EJBContext;
    private Transaction __WL_bmtx;
    private Object __WL_loadUser;

    /**
     * This getter and the ones below read or write a single field with no validation or
     * synchronization; what callers store is kept unchanged.
     */
    public boolean __WL_isBusy()
    {
        return __WL_busy;
    }

    public void __WL_setBusy(boolean busy)
    {
        __WL_busy = busy;
    }

    public boolean __WL_getIsLocal()
    {
        return __WL_isLocal;
    }

    public void __WL_setIsLocal(boolean local)
    {
        __WL_isLocal = local;
    }

    public Transaction __WL_getBeanManagedTransaction()
    {
        return __WL_bmtx;
    }

    public void __WL_setBeanManagedTransaction(Transaction t)
    {
        __WL_bmtx = t;
    }

    public EJBContext __WL_getEJBContext()
    {
        return __WL_EJBContext;
    }

    public void __WL_setEJBContext(EJBContext ctx)
    {
        __WL_EJBContext = ctx;
    }

    public int __WL_getMethodState()
    {
        return __WL_method_state;
    }

    public void __WL_setMethodState(int methodState)
    {
        __WL_method_state = methodState;
    }

    public boolean __WL_needsRemove()
    {
        return __WL_needsRemove;
    }

    public void __WL_setNeedsRemove(boolean needsRemove)
    {
        __WL_needsRemove = needsRemove;
    }

    public void __WL_setLoadUser(Object loadUser)
    {
        __WL_loadUser = loadUser;
    }

    public Object __WL_getLoadUser()
    {
        return __WL_loadUser;
    }

    public void __WL_setCreatorOfTx(boolean creator)
    {
        __WL_creatorOfTx = creator;
    }

    public boolean __WL_isCreatorOfTx()
    {
        return __WL_creatorOfTx;
    }


    public void ejbActivate() throws EJBException, RemoteException
    {
        // Saving and restoring the previous value lets calls nest. For example, if the state was 4
        // when ejbActivate runs, it becomes 32 during super.ejbActivate and then returns to 4.
        int old__WL_method_state = __WL_method_state;
        try
        {
            __WL_method_state = 32;
            super.ejbActivate();
        }
        finally
        {
            __WL_method_state = old__WL_method_state;
        }
    }

    public void ejbPassivate() throws EJBException, RemoteException
    {
        int old__WL_method_state = __WL_method_state;
        try
        {
            // The same save, set and restore pattern, using the code 64 while the bean's passivate
            // callback runs.
            __WL_method_state = 64;
            super.ejbPassivate();
        }
        finally
        {
            __WL_method_state = old__WL_method_state;
        }
    }

    public void ejbRemove() throws EJBException, RemoteException
    {
        int old__WL_method_state = __WL_method_state;
        try
        {
            // The code 16 is in effect only while the bean's remove callback runs.
            __WL_method_state = 16;
            super.ejbRemove();
        }
        finally
        {
            __WL_method_state = old__WL_method_state;
        }
    }

    public void setSessionContext(SessionContext ctx) throws EJBException, RemoteException
    {
        int old__WL_method_state = __WL_method_state;
        try
        {
            // The context is passed straight to the bean; this class does not store it in
            // __WL_EJBContext.
            __WL_method_state = 1;
            super.setSessionContext(ctx);
        }
        finally
        {
            __WL_method_state = old__WL_method_state;
        }
    }


    public void ejbCreate() throws CreateException
    {
        int old__WL_method_state = __WL_method_state;
        try
        {
            // The code 4 is in effect only while the bean's create callback runs, and is restored
            // even when it throws CreateException.
            __WL_method_state = 4;
            super.ejbCreate();
        }
        finally
        {
            __WL_method_state = old__WL_method_state;
        }
    }

}
