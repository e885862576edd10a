/*
 * Extends the rate-finder bean with per-instance bookkeeping that the surrounding container reads
 * and writes. The container reads and writes these fields only through the paired getter and
 * setter methods. Each lifecycle callback sets a method-state code only while the superclass
 * callback runs and restores the prior code in a finally block. The codes are 1 for
 * setSessionContext, 4 for ejbCreate, 16 for ejbRemove, 32 for ejbActivate and 64 for
 * ejbPassivate.
 */
package com.ralnoro.solutions.odcs.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public final class PRateFinder_r5dvjk_Impl extends PRateFinderBean implements WLEnterpriseBean,PRateFinder_r5dvjk_Intf
{
	/**
	 * These fields are plain storage with no checks. Their meaning is carried by the callers of
	 * the accessor pairs below.
	 */
	private boolean      __WL_busy = false;
	private boolean      __WL_isLocal = false;
	private boolean      __WL_needsRemove;
	private boolean      __WL_creatorOfTx;
	private javax.ejb.EJBContext __WL_EJBContext;
	private javax.transaction.Transaction __WL_bmtx;
	/**
	 * This is 0 until a setter or callback changes it, and outside a callback it holds whatever
	 * __WL_setMethodState last stored.
	 */
	private int           __WL_method_state;
	private java.lang.Object __WL_loadUser;

	public boolean __WL_isBusy() {
		return this.__WL_busy;
	}
	public void __WL_setBusy(boolean value) {
		this.__WL_busy = value;
	}

	public boolean __WL_getIsLocal() {
		return this.__WL_isLocal;
	}
	public void __WL_setIsLocal(boolean isLocal) {
		this.__WL_isLocal = isLocal;
	}

	public javax.transaction.Transaction __WL_getBeanManagedTransaction() {
		return this.__WL_bmtx;
	}
	public void __WL_setBeanManagedTransaction(javax.transaction.Transaction tx) {
		this.__WL_bmtx = tx;
	}

	public javax.ejb.EJBContext __WL_getEJBContext() {
		return this.__WL_EJBContext;
	}
	public void __WL_setEJBContext(javax.ejb.EJBContext ctx) {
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
	public void __WL_setNeedsRemove(boolean needsRemove) {
		this.__WL_needsRemove = needsRemove;
	}
	public void __WL_setLoadUser(java.lang.Object user) {
		this.__WL_loadUser = user;
	}
	public java.lang.Object __WL_getLoadUser() {
		return this.__WL_loadUser;
	}
	public void __WL_setCreatorOfTx(boolean isCreatorOfTx) {
		this.__WL_creatorOfTx = isCreatorOfTx;
	}
	public boolean __WL_isCreatorOfTx() {
		return this.__WL_creatorOfTx;
	}
	public void ejbActivate()
		 throws EJBException, RemoteException
	{
		// For example, if the state is 0, it reads 32 during super.ejbActivate() and is back to 0
		// afterwards, even when the superclass throws.
		int origMethodState = __WL_method_state;
		try {
			__WL_method_state =  32;
			super.ejbActivate();
		} finally {
			__WL_method_state = origMethodState;
		}
	}
	public void ejbPassivate()
		 throws EJBException, RemoteException
	{
		int origMethodState = __WL_method_state;
		try {
			__WL_method_state =  64;
			super.ejbPassivate();
		} finally {
			__WL_method_state = origMethodState;
		}
	}
	public void ejbRemove()
		 throws EJBException, RemoteException
	{
		int origMethodState = __WL_method_state;
		try {
			__WL_method_state =  16;
			super.ejbRemove();
		} finally {
			__WL_method_state = origMethodState;
		}
	}
	public void setSessionContext(SessionContext ctx)
		 throws EJBException, RemoteException
	{
		int origMethodState = __WL_method_state;
		try {
			__WL_method_state =  1;
			super.setSessionContext(ctx);
		} finally {
			__WL_method_state = origMethodState;
		}
	}
	public void ejbCreate()
		 throws CreateException
	{
		int origMethodState = __WL_method_state;
		try {
			// The code is 4 only while super.ejbCreate() runs, and a CreateException from it still
			// restores the previous code.
			__WL_method_state =  4;
			super.ejbCreate();
		} finally {
			__WL_method_state = origMethodState;
		}
	}
}
