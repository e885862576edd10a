/*
 * Extends PRateManagerBean with per-instance container bookkeeping. Plain getter and setter pairs
 * hold a busy flag, a local flag, the method state, the EJB context, a bean-managed transaction, a
 * needs-remove flag, a load user and a transaction-creator flag. Each lifecycle callback first
 * saves the current method state. It then sets a fixed code for that callback (1, 4, 32, 64 or 16)
 * while it delegates to the superclass, and restores the saved state in a finally block. The state
 * therefore shows the active callback only for the length of that call.
 */
package com.ralnoro.solutions.odcs.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBContext;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;
import javax.transaction.Transaction;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public final class PRateManager_m13ad2_Impl extends PRateManagerBean
  implements WLEnterpriseBean, PRateManager_m13ad2_Intf
{
  /**
   * The busy and local flags default to false, and the method state defaults to 0 until a setter
   * or callback changes it.
   */
  private boolean __WL_busy = false;
  private int __WL_method_state;
  private boolean __WL_isLocal = false;
  private boolean __WL_needsRemove;
  private boolean __WL_creatorOfTx;
  private EJBContext __WL_EJBContext;
  private Transaction __WL_bmtx;
  private Object __WL_loadUser;

  public boolean __WL_isBusy()
  {
    return this.__WL_busy;
  }

  public void __WL_setBusy(boolean busy)
  {
    this.__WL_busy = busy;
  }

  public boolean __WL_getIsLocal()
  {
    return this.__WL_isLocal;
  }

  public void __WL_setIsLocal(boolean isLocal)
  {
    this.__WL_isLocal = isLocal;
  }

  public Transaction __WL_getBeanManagedTransaction()
  {
    return this.__WL_bmtx;
  }

  public void __WL_setBeanManagedTransaction(Transaction transaction)
  {
    this.__WL_bmtx = transaction;
  }

  public EJBContext __WL_getEJBContext()
  {
    return this.__WL_EJBContext;
  }

  public void __WL_setEJBContext(EJBContext context)
  {
    this.__WL_EJBContext = context;
  }

  public int __WL_getMethodState()
  {
    return this.__WL_method_state;
  }

  public void __WL_setMethodState(int methodState)
  {
    this.__WL_method_state = methodState;
  }

  public boolean __WL_needsRemove()
  {
    return this.__WL_needsRemove;
  }

  public void __WL_setNeedsRemove(boolean needsRemove)
  {
    this.__WL_needsRemove = needsRemove;
  }

  /**
   * Stores the load user as given; no code in this class reads it beyond the getter.
   */
  public void __WL_setLoadUser(Object loadUser)
  {
    this.__WL_loadUser = loadUser;
  }

  public Object __WL_getLoadUser()
  {
    return this.__WL_loadUser;
  }

  public void __WL_setCreatorOfTx(boolean creatorOfTx)
  {
    this.__WL_creatorOfTx = creatorOfTx;
  }

  public boolean __WL_isCreatorOfTx()
  {
    return this.__WL_creatorOfTx;
  }

  public void ejbActivate()
    throws EJBException, RemoteException
  {
    int previousState = this.__WL_method_state;
    try
    {
      // Worked case: if the state is 4 on entry, it reads 32 during super.ejbActivate and returns
      // to 4 afterwards, whether the call returns or throws.
      this.__WL_method_state = 32;

      super.ejbActivate();
    }
    finally
    {
      this.__WL_method_state = previousState;
    }
  }

  public void ejbPassivate()
    throws EJBException, RemoteException
  {
    int previousState = this.__WL_method_state;
    try
    {
      this.__WL_method_state = 64;

      super.ejbPassivate();
    }
    finally
    {
      this.__WL_method_state = previousState;
    }
  }

  public void ejbRemove()
    throws EJBException, RemoteException
  {
    int previousState = this.__WL_method_state;
    try
    {
      // Same save, set and restore pattern, with code 16 while ejbRemove runs.
      this.__WL_method_state = 16;

      super.ejbRemove();
    }
    finally
    {
      this.__WL_method_state = previousState;
    }
  }

  public void setSessionContext(SessionContext context)
    throws EJBException, RemoteException
  {
    int previousState = this.__WL_method_state;
    try
    {
      this.__WL_method_state = 1;

      super.setSessionContext(context);
    }
    finally
    {
      this.__WL_method_state = previousState;
    }
  }

  public void ejbCreate()
    throws CreateException
  {
    int previousState = this.__WL_method_state;
    try
    {
      this.__WL_method_state = 4;

      super.ejbCreate();
    }
    finally
    {
      this.__WL_method_state = previousState;
    }
  }
}
