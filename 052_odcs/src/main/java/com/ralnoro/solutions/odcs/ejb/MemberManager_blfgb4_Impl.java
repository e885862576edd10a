/*
 * Bean instance class: it extends MemberManagerBean and adds per-instance bookkeeping held in
 * __WL_ fields behind plain getters and setters. Each lifecycle callback stores a number in
 * __WL_method_state while the inherited callback runs. A finally block then restores the previous
 * value, even when the callback throws. The business methods of the implemented interface come
 * from MemberManagerBean, since this concrete class declares none of them.
 */
package com.ralnoro.solutions.odcs.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBContext;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;
import javax.transaction.Transaction;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

final public class MemberManager_blfgb4_Impl extends MemberManagerBean implements WLEnterpriseBean, MemberManager_blfgb4_Intf
{

    /**
     * Starts at 0 until a lifecycle callback or __WL_setMethodState changes it.
     */
    private int __WL_method_state;
    /**
     * This field and those below start false or null, and this class only reads and writes them
     * through the accessors.
     */
    private boolean __WL_busy = false;
    private boolean __WL_isLocal = false;
    private boolean __WL_needsRemove;
    private boolean __WL_creatorOfTx;
    private EJBContext __WL_EJBContext = null;
    private Transaction __WL_bmtx=null;
    private Object __WL_loadUser = null;

public boolean __WL_isBusy() { return this.__WL_busy; }
public void __WL_setBusy(boolean val) { this.__WL_busy = val; }
public boolean __WL_getIsLocal() { return this.__WL_isLocal; }
public void __WL_setIsLocal(boolean val) { this.__WL_isLocal = val; }
public Transaction __WL_getBeanManagedTransaction() { return this.__WL_bmtx; }
public void __WL_setBeanManagedTransaction(Transaction val) { this.__WL_bmtx = val; }
public EJBContext __WL_getEJBContext() {return this.__WL_EJBContext; }
public void __WL_setEJBContext(EJBContext ctx) { this.__WL_EJBContext = ctx; }
public int __WL_getMethodState() { return this.__WL_method_state; }
public void __WL_setMethodState(int state) {this.__WL_method_state = state; }
public boolean __WL_needsRemove() { return this.__WL_needsRemove; }
public void __WL_setNeedsRemove(boolean status) { this.__WL_needsRemove = status; }
public void __WL_setLoadUser(Object user) { this.__WL_loadUser = user; }
public Object __WL_getLoadUser() { return this.__WL_loadUser; }
public void __WL_setCreatorOfTx( boolean creator) { this.__WL_creatorOfTx = creator; }
public boolean __WL_isCreatorOfTx() {return this.__WL_creatorOfTx; }

public MemberManager_blfgb4_Impl()
{
    super();
}

public void ejbActivate()
    throws  EJBException, RemoteException {
// Saving the prior value lets a callback that runs inside another hand the outer value back; e.g.
// with state 4 during ejbCreate, an ejbActivate inside it moves the state 4, 32, then back to 4.
int __WL_prevState=__WL_method_state;
try {
__WL_method_state=32;

 super.ejbActivate(); 
 return ;
} finally {
__WL_method_state=__WL_prevState;
}
}

public void ejbPassivate()
    throws  EJBException, RemoteException {
int __WL_prevState=__WL_method_state;
try {
__WL_method_state=64;

 super.ejbPassivate(); 
 return ;
} finally {
__WL_method_state=__WL_prevState;
}
}

public void ejbRemove()
    throws  EJBException, RemoteException {
int __WL_prevState=__WL_method_state;
try {
__WL_method_state=16;

 super.ejbRemove(); 
 return ;
} finally {
__WL_method_state=__WL_prevState;
}
}

public void setSessionContext(SessionContext arg0)
    throws  EJBException, RemoteException {
int __WL_prevState=__WL_method_state;
try {
// The state is 1 only while the session context is handed to the superclass.
__WL_method_state=1;

 super.setSessionContext(arg0); 
 return ;
} finally {
__WL_method_state=__WL_prevState;
}
}

public void ejbCreate()
    throws    CreateException {
int __WL_prevState=__WL_method_state;
try {
__WL_method_state=4;

 super.ejbCreate(); 
 return ;
} finally {
__WL_method_state=__WL_prevState;
}
}

}
