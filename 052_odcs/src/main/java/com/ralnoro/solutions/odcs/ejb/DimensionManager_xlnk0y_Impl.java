/*
 * Extends the dimension manager bean with container bookkeeping: flags for busy and local use, the
 * bean-managed transaction, the EJB context, a load user, whether the bean created its
 * transaction, and a numeric method state. Each lifecycle callback records its own state code,
 * delegates to the inherited bean method and then puts back the code that was set before it.
 */
package com.ralnoro.solutions.odcs.ejb;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

/**
 * WebLogic implementation class for DimensionManager_xlnk0y
 */
public final class DimensionManager_xlnk0y_Impl
  extends DimensionManagerBean
  implements WLEnterpriseBean, DimensionManager_xlnk0y_Intf
{

  /**
   * Holds the code of the lifecycle callback in progress; the callbacks below set 1, 4, 16, 32 or
   * 64 and restore the earlier value on exit.
   */
  private int __WL_method_state;

  private boolean __WL_busy = false;

  public boolean __WL_isBusy()
  {
    return __WL_busy;
  }

  public void __WL_setBusy(boolean flag)
  {
    __WL_busy = flag;
  }

  private boolean __WL_isLocal = false;

  public boolean __WL_getIsLocal()
  {
    return __WL_isLocal;
  }

  public void __WL_setIsLocal(boolean isLocal)
  {
    __WL_isLocal = isLocal;
  }

  /**
   * BeanManagedTransaction object used by BMT beans.
   */

  private javax.transaction.Transaction __WL_bmtx;

  public javax.transaction.Transaction __WL_getBeanManagedTransaction()
  {
    return __WL_bmtx;
  }

  public void __WL_setBeanManagedTransaction(javax.transaction.Transaction bmtx)
  {
    __WL_bmtx = bmtx;
  }

  // Keeps track of the current EJBContext.
  private javax.ejb.EJBContext __WL_EJBContext;

  public javax.ejb.EJBContext __WL_getEJBContext()
  {
    return __WL_EJBContext;
  }

  public void __WL_setEJBContext(javax.ejb.EJBContext ctx)
  {
    __WL_EJBContext = ctx;
  }

  public int __WL_getMethodState()
  {
    return __WL_method_state;
  }

  public void __WL_setMethodState(int state)
  {
    __WL_method_state = state;
  }

  private boolean __WL_needsRemove;

  public boolean __WL_needsRemove()
  {
    return __WL_needsRemove;
  }

  public void __WL_setNeedsRemove(boolean needsRemove)
  {
    __WL_needsRemove = needsRemove;
  }

  private Object __WL_loadUser;

  public void __WL_setLoadUser(Object user)
  {
    __WL_loadUser = user;
  }

  public Object __WL_getLoadUser()
  {
    return __WL_loadUser;
  }

  /**
   * True if this bean created the Transaction; false otherwise.
   */
  private boolean __WL_creatorOfTx;

  public void __WL_setCreatorOfTx(boolean creatorOfTx)
  {
    __WL_creatorOfTx = creatorOfTx;
  }

  public boolean __WL_isCreatorOfTx()
  {
    return __WL_creatorOfTx;
  }

  public void ejbActivate()
    throws javax.ejb.EJBException, java.rmi.RemoteException
  {
    // The previous state is saved so the finally block can restore it even when super.ejbActivate
    // throws; starting from the default 0, the state is 32 during the call and 0 again afterwards.
    int prev_state = __WL_getMethodState();
    try
    {
      __WL_setMethodState(32);
      super.ejbActivate();
    }
    finally
    {
      __WL_setMethodState(prev_state);
    }
  }

  public void ejbPassivate()
    throws javax.ejb.EJBException, java.rmi.RemoteException
  {
    int prev_state = __WL_getMethodState();
    try
    {
      __WL_setMethodState(64);
      super.ejbPassivate();
    }
    finally
    {
      __WL_setMethodState(prev_state);
    }
  }

  public void ejbRemove()
    throws javax.ejb.EJBException, java.rmi.RemoteException
  {
    int prev_state = __WL_getMethodState();
    try
    {
      __WL_setMethodState(16);
      super.ejbRemove();
    }
    finally
    {
      __WL_setMethodState(prev_state);
    }
  }

  public void setSessionContext(javax.ejb.SessionContext context)
    throws javax.ejb.EJBException, java.rmi.RemoteException
  {
    int prev_state = __WL_getMethodState();
    try
    {
      __WL_setMethodState(1);
      super.setSessionContext(context);
    }
    finally
    {
      __WL_setMethodState(prev_state);
    }
  }

  public void ejbCreate()
    throws javax.ejb.CreateException
  {
    int prev_state = __WL_getMethodState();
    try
    {
      // ejbCreate declares only CreateException, and the finally block restores the saved state
      // whether creation succeeds or fails.
      __WL_setMethodState(4);
      super.ejbCreate();
    }
    finally
    {
      __WL_setMethodState(prev_state);
    }
  }

}
