/*
 * Hands out lock manager references: create returns a remote LockManager and create_Local a
 * LockManagerLocal, both obtained from the superclass wrapper factories with a null argument. If
 * creation throws, the finally block reports the failure through createFailure before the
 * exception leaves. CreateException and RemoteException pass through unchanged, while any other
 * Throwable is wrapped in CreateFailureException.
 */
package com.ralnoro.solutions.lock.ejb.interfaces;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

public class EJSStatelessLockManagerHomeBean_7491e610 extends EJSHome {

    static final long serialVersionUID = 61;

    public com.ralnoro.solutions.lock.ejb.interfaces.LockManager create() throws javax.ejb.CreateException, java.rmi.RemoteException {
        BeanO beanO = null;
        Object e = null;
        boolean createFailed = false;

        try {
            // The wrapper returned by createWrapper is cast to the remote business interface; a
            // failed cast is a Throwable and so ends up wrapped in CreateFailureException.
            com.ralnoro.solutions.lock.ejb.interfaces.LockManager bean = (com.ralnoro.solutions.lock.ejb.interfaces.LockManager) super.createWrapper(null);
            return bean;
        } catch (javax.ejb.CreateException exc) {
            createFailed = true;
            throw exc;
        } catch (java.rmi.RemoteException exc) {
            createFailed = true;
            throw exc;
        } catch (Throwable ex) {
            createFailed = true;
            throw new CreateFailureException(ex);
        } finally {
            // createFailed is set only in the catch clauses, so createFailure runs only on
            // failure; beanO is never assigned in this method, so it receives null.
            if (createFailed) {
                super.createFailure(beanO);
            }
        }
    }

    public EJSStatelessLockManagerHomeBean_7491e610() throws java.rmi.RemoteException {
        super();
    }

    /**
     * Local counterpart of create using createWrapper_Local, with the same failure handling and
     * the same null beanO passed to createFailure.
     */
    public com.ralnoro.solutions.lock.ejb.interfaces.LockManagerLocal create_Local() throws javax.ejb.CreateException, java.rmi.RemoteException {
        BeanO beanO = null;
        Object e = null;
        boolean createFailed = false;
        boolean localHome = false;

        try {
            com.ralnoro.solutions.lock.ejb.interfaces.LockManagerLocal bean = (com.ralnoro.solutions.lock.ejb.interfaces.LockManagerLocal) super.createWrapper_Local(null);
            return bean;
        } catch (javax.ejb.CreateException exc) {
            createFailed = true;
            throw exc;
        } catch (java.rmi.RemoteException exc) {
            createFailed = true;
            throw exc;
        } catch (Throwable ex) {
            createFailed = true;
            throw new CreateFailureException(ex);
        } finally {
            if (createFailed) {
                super.createFailure(beanO);
            }
        }
    }
}
