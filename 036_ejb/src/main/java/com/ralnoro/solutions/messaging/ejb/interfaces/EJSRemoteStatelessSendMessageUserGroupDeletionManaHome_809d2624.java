/*
 * Remote home wrapper that gives remote clients create, metadata, home handle and the two remove
 * forms for the message-sending bean. Each method borrows an EJSDeployedSupport and builds the
 * JACC argument array only when it is needed. It gets the home bean from preInvoke with a fixed
 * index, delegates to it, and calls postInvoke with the same index before returning the support
 * object. The indexes run from 0 for create to 4 for remove by handle. Unlike the local home, any
 * unexpected Throwable is recorded and then rethrown wrapped in a RemoteException. Failures from
 * postInvoke are not caught and propagate as declared.
 */
package com.ralnoro.solutions.messaging.ejb.interfaces;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;

public class EJSRemoteStatelessSendMessageUserGroupDeletionManaHome_809d2624
        extends EJSWrapper implements SendMessageUserGroupDeletionManagerHome {
    /**
     * The no-argument constructor declares RemoteException, as the remote wrapper base allows.
     */
    public EJSRemoteStatelessSendMessageUserGroupDeletionManaHome_809d2624() throws java.rmi.RemoteException {
    }

    // Methods to Java:Remote Home Interface methods.
    public SendMessageUserGroupDeletionManager create() throws javax.ejb.CreateException, java.rmi.RemoteException {
        // The support object carries the state of this call between preInvoke and postInvoke and
        // must be returned in the innermost finally.
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] args = (Object[]) null;
        SendMessageUserGroupDeletionManager result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[]{};
            }
            // Index 0 selects create; the home bean builds the remote wrapper.
            EJSStatelessSendMessageUserGroupDeletionManaHomeBean_809d2624 beanRef = (EJSStatelessSendMessageUserGroupDeletionManaHomeBean_809d2624) container.preInvoke(this, 0 /* index */, s, args);
            result = beanRef.create();
        } catch (javax.ejb.CreateException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex2) {

            s.setUncheckedException(ex2);
            // The original Throwable is kept as the cause, so the remote caller still sees the
            // bean's failure inside the RemoteException.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex2);
        } finally {
            try {
                // postInvoke has no catch here, so a RemoteException from it reaches the caller,
                // while the nested finally still returns s.
                container.postInvoke(this, 0, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }


    public EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] args = (Object[]) null;
        EJBMetaData result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[]{};
            }
            EJSStatelessSendMessageUserGroupDeletionManaHomeBean_809d2624 beanRef = (EJSStatelessSendMessageUserGroupDeletionManaHomeBean_809d2624) container.preInvoke(this, 1 /* index */, s, args);
            // Index 1 selects getEJBMetaData; the metadata comes straight from the home bean.
            result = beanRef.getEJBMetaData();
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex2) {

            s.setUncheckedException(ex2);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex2);
        } finally {
            try {
                container.postInvoke(this, 1, s);
            } finally {

                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }


    public HomeHandle getHomeHandle() throws java.rmi.RemoteException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] args = (Object[]) null;
        HomeHandle result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[]{};
            }
            // Index 2 selects getHomeHandle, which the home bean supplies.
            EJSStatelessSendMessageUserGroupDeletionManaHomeBean_809d2624 beanRef = (EJSStatelessSendMessageUserGroupDeletionManaHomeBean_809d2624) container.preInvoke(this, 2 /* index */, s, args);
            result = beanRef.getHomeHandle();
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex2) {
            s.setUncheckedException(ex2);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex2);
        } finally {
            try {
                container.postInvoke(this, 2, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }


    public void remove(Object primaryKey) throws java.rmi.RemoteException, javax.ejb.RemoveException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] args = (Object[]) null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[]{primaryKey};
            }
            // Index 3 selects removal by primary key, passed as the single JACC argument.
            EJSStatelessSendMessageUserGroupDeletionManaHomeBean_809d2624 beanRef = (EJSStatelessSendMessageUserGroupDeletionManaHomeBean_809d2624) container.preInvoke(this, 3 /* index */, s, args);
            beanRef.remove(primaryKey);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (javax.ejb.RemoveException ex) {
            // RemoveException is declared, so it is recorded as checked and rethrown unchanged; it
            // and RemoteException are unrelated types, so their catch order has no effect.
            s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex2) {

            s.setUncheckedException(ex2);
            // Unexpected failures become a RemoteException with the original as its cause,
            // matching the other methods here.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex2);
        } finally {
            try {
                container.postInvoke(this, 3, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    public void remove(Handle handle) throws java.rmi.RemoteException, javax.ejb.RemoveException {

        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] args = (Object[]) null;
        try {

            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[]{handle};
            }

            // Index 4 selects removal by handle, distinct from the key-based remove at index 3.
            EJSStatelessSendMessageUserGroupDeletionManaHomeBean_809d2624 beanRef = (EJSStatelessSendMessageUserGroupDeletionManaHomeBean_809d2624) container.preInvoke(this, 4 /* index */, s, args);
            beanRef.remove(handle);

        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (javax.ejb.RemoveException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex2) {

            s.setUncheckedException(ex2);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex2);
        } finally {
            try {
                container.postInvoke(this, 4, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }

    }
}
