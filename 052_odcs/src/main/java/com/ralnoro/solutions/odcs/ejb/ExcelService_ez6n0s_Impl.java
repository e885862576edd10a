/*
 * Extends ExcelServiceBean with per-instance fields and getter/setter pairs for busy and local
 * flags, the EJB context, a bean-managed transaction, a method state, a remove flag, a load user
 * and a transaction-creator flag. Each of the five lifecycle callbacks overridden here saves the
 * current method state, sets a value of its own, delegates to the superclass and restores the
 * saved value in finally. The state is therefore back to its prior value whether or not the
 * superclass call throws.
 */
package com.ralnoro.solutions.odcs.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBContext;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;
import javax.transaction.Transaction;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public final class ExcelService_ez6n0s_Impl
  extends ExcelServiceBean
  implements WLEnterpriseBean, ExcelService_ez6n0s_Intf
{
  /**
   * Holds an int code. The callbacks below use 1, 4, 16, 32 and 64, one value each, and the field
   * reads 0 until something sets it.
   */
  private int __WL_method_state;
  /**
   * Both flags start false; __WL_needsRemove and __WL_creatorOfTx take Java's default, also false.
   */
  private boolean __WL_busy = false;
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
  
  public void __WL_setBusy(boolean flag)
  {
    this.__WL_busy = flag;
  }
  
  public boolean __WL_getIsLocal()
  {
    return this.__WL_isLocal;
  }
  
  public void __WL_setIsLocal(boolean flag)
  {
    this.__WL_isLocal = flag;
  }
  
  public Transaction __WL_getBeanManagedTransaction()
  {
    return this.__WL_bmtx;
  }
  
  public void __WL_setBeanManagedTransaction(Transaction tx)
  {
    this.__WL_bmtx = tx;
  }
  
  public EJBContext __WL_getEJBContext()
  {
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
  
  public void __WL_setMethodState(int s)
  {
    this.__WL_method_state = s;
  }
  
  public boolean __WL_needsRemove()
  {
    return this.__WL_needsRemove;
  }
  
  public void __WL_setNeedsRemove(boolean needsRemove)
  {
    this.__WL_needsRemove = needsRemove;
  }
  
  public void __WL_setLoadUser(Object user)
  {
    this.__WL_loadUser = user;
  }
  
  public Object __WL_getLoadUser()
  {
    return this.__WL_loadUser;
  }
  
  public void __WL_setCreatorOfTx(boolean creator)
  {
    this.__WL_creatorOfTx = creator;
  }
  
  public boolean __WL_isCreatorOfTx()
  {
    return this.__WL_creatorOfTx;
  }
  
  public void ejbActivate()
    throws EJBException, RemoteException
  {
    // The prior value is saved locally rather than reset to a constant, so whatever state was set
    // on entry comes back afterwards. For example, if the field holds 4 on entry, it reads 32
    // during super.ejbActivate() and 4 again after.
    int state = this.__WL_method_state;
    try
    {
      this.__WL_method_state = 32;
      super.ejbActivate();
    }
    finally
    {
      this.__WL_method_state = state;
    }
  }
  
  public void ejbPassivate()
    throws EJBException, RemoteException
  {
    int state = this.__WL_method_state;
    try
    {
      this.__WL_method_state = 64;
      super.ejbPassivate();
    }
    finally
    {
      this.__WL_method_state = state;
    }
  }
  
  public void ejbRemove()
    throws EJBException, RemoteException
  {
    int state = this.__WL_method_state;
    try
    {
      this.__WL_method_state = 16;
      super.ejbRemove();
    }
    finally
    {
      this.__WL_method_state = state;
    }
  }
  
  public void setSessionContext(SessionContext ctx)
    throws EJBException, RemoteException
  {
    int state = this.__WL_method_state;
    try
    {
      this.__WL_method_state = 1;
      super.setSessionContext(ctx);
    }
    finally
    {
      this.__WL_method_state = state;
    }
  }
  
  public void ejbCreate()
    throws CreateException
  {
    int state = this.__WL_method_state;
    try
    {
      this.__WL_method_state = 4;
      super.ejbCreate();
    }
    finally
    {
      this.__WL_method_state = state;
    }
  }
}
