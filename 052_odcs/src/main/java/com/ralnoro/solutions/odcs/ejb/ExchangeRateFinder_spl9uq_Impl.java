/*
 * Extends ExchangeRateFinderBean with per-instance bookkeeping for its container: busy and local
 * flags, a bean-managed Transaction, the EJBContext, a method-state code, a removal flag, a load
 * user and a creator-of-transaction flag, each behind a plain getter and setter. Each of the five
 * lifecycle callbacks sets __WL_method_state to its own code while the superclass method runs,
 * then restores the previous value in a finally block. The state therefore returns to its prior
 * value even when the superclass throws.
 */
package com.ralnoro.solutions.odcs.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBContext;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;
import javax.transaction.Transaction;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public final class ExchangeRateFinder_spl9uq_Impl extends ExchangeRateFinderBean
  implements WLEnterpriseBean, ExchangeRateFinder_spl9uq_Intf
{
  /**
   * Codes written by the callbacks: 1 setSessionContext, 4 ejbCreate, 16 ejbRemove, 32
   * ejbActivate, 64 ejbPassivate. Each is a distinct power of two, and the field is 0 until
   * something sets it.
   */
  private int __WL_method_state;
  private EJBContext __WL_EJBContext;
  private Transaction __WL_bmtx;
  /**
   * Both flags start false. __WL_needsRemove and __WL_creatorOfTx also default to false as boolean
   * fields.
   */
  private boolean __WL_isLocal = false;
  private boolean __WL_busy = false;
  private boolean __WL_needsRemove;
  private Object __WL_loadUser;
  private boolean __WL_creatorOfTx;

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

  public void __WL_setBeanManagedTransaction(Transaction tx)
  {
    this.__WL_bmtx = tx;
  }

  public EJBContext __WL_getEJBContext() {
    return this.__WL_EJBContext;
  }

  public void __WL_setEJBContext(EJBContext ctx)
  {
    this.__WL_EJBContext = ctx;
  }

  public int __WL_getMethodState()
  {
    return this.__WL_method_state;
  }

  public void __WL_setMethodState(int state)
  {
    this.__WL_method_state = state;
  }

  public boolean __WL_needsRemove()
  {
    return this.__WL_needsRemove;
  }

  public void __WL_setNeedsRemove(boolean needsIt) {
    this.__WL_needsRemove = needsIt;
  }

  public void __WL_setLoadUser(Object w) {
    this.__WL_loadUser = w;
  }

  public Object __WL_getLoadUser()
  {
    return this.__WL_loadUser;
  }

  public void __WL_setCreatorOfTx(boolean b)
  {
    this.__WL_creatorOfTx = b;
  }

  public boolean __WL_isCreatorOfTx()
  {
    return this.__WL_creatorOfTx;
  }

  public void setSessionContext(SessionContext arg0)
    throws EJBException, RemoteException
  {
    // Saving the old value lets the finally block put it back. For example, state 0 becomes 1
    // during the call and returns to 0 afterwards, even if super.setSessionContext throws
    // EJBException.
    int prevState = this.__WL_method_state;
    try {
      this.__WL_method_state = 1;
      super.setSessionContext(arg0);
    }
    finally
    {
      this.__WL_method_state = prevState;
    }
  }

  public void ejbCreate()
    throws CreateException
  {
    int prevState = this.__WL_method_state;
    try {
      // While super.ejbCreate runs, the state reads 4. If it throws CreateException, the previous
      // state is still restored before the exception leaves.
      this.__WL_method_state = 4;
      super.ejbCreate();
    }
    finally
    {
      this.__WL_method_state = prevState;
    }
  }

  public void ejbActivate()
    throws EJBException, RemoteException
  {
    int prevState = this.__WL_method_state;
    try {
      this.__WL_method_state = 32;
      super.ejbActivate();
    }
    finally
    {
      this.__WL_method_state = prevState;
    }
  }

  public void ejbPassivate()
    throws EJBException, RemoteException
  {
    int prevState = this.__WL_method_state;
    try {
      this.__WL_method_state = 64;
      super.ejbPassivate();
    }
    finally
    {
      this.__WL_method_state = prevState;
    }
  }

  public void ejbRemove()
    throws EJBException, RemoteException
  {
    int prevState = this.__WL_method_state;
    try {
      // State 16 marks removal in progress. The restore in finally means the state does not stay
      // at 16 after ejbRemove returns or fails.
      this.__WL_method_state = 16;
      super.ejbRemove();
    }
    finally
    {
      this.__WL_method_state = prevState;
    }
  }
}
