/*
 * Exposes the lock manager home's create, metadata, home-handle and two remove operations to
 * remote callers by forwarding each call to the home bean that the container returns from
 * preInvoke. Each of the five interface methods follows one protocol. It borrows an
 * EJSDeployedSupport from the container and packs its arguments for JACC only when the container
 * asks. It calls preInvoke with a fixed method index to get the home bean and invokes the
 * same-named method on it. It records any exception on the support object, then calls postInvoke
 * with the same index and finally hands the support object back.
 */
package com.ralnoro.solutions.lock.ejb.interfaces;

import com.ibm.ejs.container.EJSWrapper;

public class EJSRemoteStatelessLockManagerHome_7491e610 extends EJSWrapper implements LockManagerHome {

    public LockManager create() throws java.rmi.RemoteException, javax.ejb.CreateException {
        // The support object carries per-call state from preInvoke through to postInvoke and must
        // be given back through putEJSDeployedSupport, which the inner finally block guarantees.
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] ejbm_info = null;
        com.ralnoro.solutions.lock.ejb.interfaces.LockManager _EJS_result = null;
        try {
            // The argument array is built only when the container says JACC needs EJB arguments;
            // otherwise null goes to preInvoke. create takes no arguments, so the array is empty.
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejbm_info = new Object[] {};
            }
            // Index 0 identifies create in both preInvoke and postInvoke, so the two numbers must
            // match; the object preInvoke returns is cast to the home bean class before the call.
            _EJS_result = ((com.ralnoro.solutions.lock.ejb.interfaces.EJSStatelessLockManagerHomeBean_7491e610) container.preInvoke(this, 0, s, ejbm_info)).create();
        } catch (javax.ejb.CreateException ex) {
            // CreateException is recorded as a checked exception and rethrown unchanged, while any
            // other Throwable is recorded as unchecked and wrapped in a RemoteException with the
            // original as its cause.
            s.setCheckedException((Exception) ex);
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            // postInvoke sits in its own try so that putEJSDeployedSupport still runs if
            // postInvoke itself throws.
            try {
                container.postInvoke(this, 0, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    public EJSRemoteStatelessLockManagerHome_7491e610() throws java.rmi.RemoteException {
        super();
    }

    /**
     * Same protocol with index 1; no arguments are passed and the home bean's metadata object is
     * returned as the bean gives it.
     */
    public javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] ejbm_info = null;
        javax.ejb.EJBMetaData _EJS_result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejbm_info = new Object[] {};
            }
            _EJS_result = ((com.ralnoro.solutions.lock.ejb.interfaces.EJSStatelessLockManagerHomeBean_7491e610) container.preInvoke(this, 1, s, ejbm_info)).getEJBMetaData();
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
     * Same protocol with index 2, returning the home bean's HomeHandle.
     */
    public javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] ejbm_info = null;
        javax.ejb.HomeHandle _EJS_result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejbm_info = new Object[] {};
            }
            _EJS_result = ((com.ralnoro.solutions.lock.ejb.interfaces.EJSStatelessLockManagerHomeBean_7491e610) container.preInvoke(this, 2, s, ejbm_info)).getHomeHandle();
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
     * Same protocol with index 3; the given value is the only entry in the JACC argument array,
     * and a RemoveException is recorded as checked and rethrown as itself.
     */
    public void remove(java.lang.Object value) throws java.rmi.RemoteException, javax.ejb.RemoveException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] ejbm_info = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejbm_info = new Object[] {value};
            }
            ((com.ralnoro.solutions.lock.ejb.interfaces.EJSStatelessLockManagerHomeBean_7491e610) container.preInvoke(this, 3, s, ejbm_info)).remove(value);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (javax.ejb.RemoveException ex) {
            s.setCheckedException((Exception) ex);
            throw ex;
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
    }

    /**
     * Same protocol with index 4, which keeps this overload apart from remove(Object) at the
     * container even though both share a name; the Handle is the only JACC argument.
     */
    public void remove(javax.ejb.Handle handle) throws java.rmi.RemoteException, javax.ejb.RemoveException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] ejbm_info = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejbm_info = new Object[] {handle};
            }
            ((com.ralnoro.solutions.lock.ejb.interfaces.EJSStatelessLockManagerHomeBean_7491e610) container.preInvoke(this, 4, s, ejbm_info)).remove(handle);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (javax.ejb.RemoveException ex) {
            s.setCheckedException((Exception) ex);
            throw ex;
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
    }
}
