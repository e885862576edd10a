/*
 * Exposes the lock manager's seven business operations to remote callers: lock status lookup, read
 * lock, two write-lock variants, active lock names, forced unlock and unlock. Each one forwards
 * its arguments, in unchanged order, to a LockManagerBean obtained from container.preInvoke. Each
 * operation carries a fixed index from 0 to 6 that is passed to both preInvoke and postInvoke. The
 * two writeLock overloads are therefore told apart by index 2 and 3 rather than by name. Arguments
 * are copied into an Object array only when the container reports that JACC needs them. The
 * EJSDeployedSupport taken at the start is handed back in an inner finally block after postInvoke,
 * whatever the outcome.
 */
package com.ralnoro.solutions.lock.ejb.interfaces;

import com.ibm.ejs.container.EJSWrapper;

public class EJSRemoteStatelessLockManager_7491e610 extends EJSWrapper implements LockManager {

    /**
     * Index 0: passes the lock name and security context to the bean and returns the LockStatus
     * array the bean produces.
     */
    public com.ralnoro.solutions.lock.client.LockStatus[] getLockStatus(java.lang.String lockName, com.ralnoro.svcs.authentication.client.SecurityContext secContext) throws java.rmi.RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] ejbm_info = null;
        com.ralnoro.solutions.lock.client.LockStatus[] _EJS_result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // The order here matches the bean method's parameter order, lock name then
                // security context, so authorization sees the arguments as the bean receives them.
                ejbm_info = new Object[] {lockName, secContext};
            }
            // preInvoke returns the bean instance for this call; the cast assumes the container
            // binds this wrapper to LockManagerBean.
            _EJS_result = ((com.ralnoro.solutions.lock.ejb.LockManagerBean) container.preInvoke(this, 0, s, ejbm_info)).getLockStatus(lockName, secContext);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            // Any Throwable other than RemoteException is recorded as unchecked and rethrown as a
            // RemoteException, so remote callers only ever see the declared exception type from
            // this method.
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                // postInvoke must get the same index as preInvoke so the container closes the
                // operation it opened.
                container.postInvoke(this, 0, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    public EJSRemoteStatelessLockManager_7491e610() throws java.rmi.RemoteException {
        super();
    }

    /**
     * Index 1: forwards all five arguments, including the reason code, save handle and caller's
     * InetAddress, in declaration order.
     */
    public com.ralnoro.solutions.lock.client.LockStatus[] readLock(java.lang.String lockName, java.lang.Integer reason, java.lang.String saveHandle, com.ralnoro.svcs.authentication.client.SecurityContext secContext, java.net.InetAddress inetaddr) throws java.rmi.RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] ejbm_info = null;
        com.ralnoro.solutions.lock.client.LockStatus[] _EJS_result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Every parameter is placed in the JACC array, even the network address, in the
                // same order as the bean call below.
                ejbm_info = new Object[] {lockName, reason, saveHandle, secContext, inetaddr};
            }
            _EJS_result = ((com.ralnoro.solutions.lock.ejb.LockManagerBean) container.preInvoke(this, 1, s, ejbm_info)).readLock(lockName, reason, saveHandle, secContext, inetaddr);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 1, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Index 2: the five-argument write lock, forwarded with the same arguments and order as
     * readLock.
     */
    public com.ralnoro.solutions.lock.client.LockStatus[] writeLock(java.lang.String lockName, java.lang.Integer reason, java.lang.String saveHandle, com.ralnoro.svcs.authentication.client.SecurityContext secContext, java.net.InetAddress inetaddr) throws java.rmi.RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] ejbm_info = null;
        com.ralnoro.solutions.lock.client.LockStatus[] _EJS_result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejbm_info = new Object[] {lockName, reason, saveHandle, secContext, inetaddr};
            }
            _EJS_result = ((com.ralnoro.solutions.lock.ejb.LockManagerBean) container.preInvoke(this, 2, s, ejbm_info)).writeLock(lockName, reason, saveHandle, secContext, inetaddr);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 2, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Index 3: the six-argument write lock; canWait is appended last both in the JACC array and in
     * the bean call, and the distinct index keeps it separate from the five-argument overload at
     * the container.
     */
    public com.ralnoro.solutions.lock.client.LockStatus[] writeLock(java.lang.String lockName, java.lang.Integer reason, java.lang.String saveHandle, com.ralnoro.svcs.authentication.client.SecurityContext secContext, java.net.InetAddress inetaddr, java.lang.Boolean canWait) throws java.rmi.RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] ejbm_info = null;
        com.ralnoro.solutions.lock.client.LockStatus[] _EJS_result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejbm_info = new Object[] {lockName, reason, saveHandle, secContext, inetaddr, canWait};
            }
            _EJS_result = ((com.ralnoro.solutions.lock.ejb.LockManagerBean) container.preInvoke(this, 3, s, ejbm_info)).writeLock(lockName, reason, saveHandle, secContext, inetaddr, canWait);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 3, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Index 4: returns the bean's set of active lock names; this and forceUnlock are the only
     * methods here that declare ClientException.
     */
    public java.util.Set getActiveLockNames(com.ralnoro.svcs.authentication.client.SecurityContext secContext) throws com.ralnoro.solutions.security.client.ClientException, java.rmi.RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] ejbm_info = null;
        java.util.Set _EJS_result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejbm_info = new Object[] {secContext};
            }
            _EJS_result = ((com.ralnoro.solutions.lock.ejb.LockManagerBean) container.preInvoke(this, 4, s, ejbm_info)).getActiveLockNames(secContext);
        } catch (com.ralnoro.solutions.security.client.ClientException ex) {
            // ClientException is recorded as a checked exception and rethrown as itself, ahead of
            // the Throwable clause, so callers receive it unwrapped instead of as a
            // RemoteException.
            s.setCheckedException((Exception) ex);
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 4, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    /**
     * Index 5: forwards lock name and security context and returns nothing; a ClientException from
     * the bean is recorded as checked and rethrown unchanged.
     */
    public void forceUnlock(java.lang.String lockName, com.ralnoro.svcs.authentication.client.SecurityContext secContext) throws com.ralnoro.solutions.security.client.ClientException, java.rmi.RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] ejbm_info = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejbm_info = new Object[] {lockName, secContext};
            }
            ((com.ralnoro.solutions.lock.ejb.LockManagerBean) container.preInvoke(this, 5, s, ejbm_info)).forceUnlock(lockName, secContext);
        } catch (com.ralnoro.solutions.security.client.ClientException ex) {
            // Recording it as checked before rethrowing lets the container's postInvoke tell this
            // declared failure apart from unexpected errors.
            s.setCheckedException((Exception) ex);
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 5, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Index 6: forwards lock name, security context and the caller's InetAddress; only
     * RemoteException is declared, so any other bean failure surfaces wrapped in one.
     */
    public void unlock(java.lang.String lockName, com.ralnoro.svcs.authentication.client.SecurityContext secContext, java.net.InetAddress inetaddr) throws java.rmi.RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] ejbm_info = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejbm_info = new Object[] {lockName, secContext, inetaddr};
            }
            ((com.ralnoro.solutions.lock.ejb.LockManagerBean) container.preInvoke(this, 6, s, ejbm_info)).unlock(lockName, secContext, inetaddr);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                // As in every method here, postInvoke runs before the support object is returned,
                // and the nested finally keeps that return even if postInvoke throws.
                container.postInvoke(this, 6, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }
}
