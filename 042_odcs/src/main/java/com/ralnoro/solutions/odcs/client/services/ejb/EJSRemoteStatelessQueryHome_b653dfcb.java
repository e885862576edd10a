/*
 * Remote home wrapper that routes each home request (create, metadata, home handle and both remove
 * forms) through the EJB container to a home bean instance the container hands back. Every method
 * follows one fixed sequence on the inherited container field. It borrows an EJSDeployedSupport
 * for the call, builds the argument array only if the container asks for it, and calls preInvoke
 * with a per-method index to obtain the bean. It then calls the bean and records any exception on
 * the support object, and finally calls postInvoke with the same index and returns the support
 * object.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

public class EJSRemoteStatelessQueryHome_b653dfcb extends EJSWrapper implements QueryHome {
    /**
     * Creates a Query through the home bean. A CreateException is marked as checked and rethrown
     * unchanged. Any other Throwable, except RemoteException, is wrapped in a RemoteException
     * whose cause is the original.
     */
    public Query create() throws CreateException, RemoteException {
        Query _EJS_result = null;
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] _EJS_objArray = null;
        try {
            // The argument array is built only when the container reports that JACC authorization
            // needs the call's arguments. With no parameters it is an empty array; otherwise
            // preInvoke receives null.
            if (container.doesJaccNeedsEJBArguments(this)) {
                _EJS_objArray = new Object[0];
            }
            // Index 0 belongs to create. In this class getEJBMetaData uses 1, getHomeHandle 2,
            // remove(Object) 3 and remove(Handle) 4, and postInvoke must get the same number as
            // preInvoke.
            EJSStatelessQueryHomeBean_b653dfcb beanRef = (EJSStatelessQueryHomeBean_b653dfcb) container.preInvoke(this, 0, s, _EJS_objArray);
            _EJS_result = beanRef.create();
        } catch (CreateException ex) {
            // The support object is told this was a checked exception before it is rethrown, so
            // postInvoke, which receives s, handles it that way.
            s.setCheckedException(ex);
            throw ex;
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            // The nested finally makes putEJSDeployedSupport run even when postInvoke throws, so
            // the support object borrowed at the top is handed back.
            try {
                container.postInvoke(this, 0, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    public EJBMetaData getEJBMetaData() throws RemoteException {
        EJBMetaData _EJS_result = null;
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] _EJS_objArray = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                _EJS_objArray = new Object[0];
            }
            // Same bracket with index 1. There are no parameters, so a requested argument array
            // has length 0.
            EJSStatelessQueryHomeBean_b653dfcb beanRef = (EJSStatelessQueryHomeBean_b653dfcb) container.preInvoke(this, 1, s, _EJS_objArray);
            _EJS_result = beanRef.getEJBMetaData();
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 1, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    public HomeHandle getHomeHandle() throws RemoteException {
        HomeHandle _EJS_result = null;
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] _EJS_objArray = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                _EJS_objArray = new Object[0];
            }
            // Index 2 here and in the postInvoke below; changing one without the other breaks the
            // pairing.
            EJSStatelessQueryHomeBean_b653dfcb beanRef = (EJSStatelessQueryHomeBean_b653dfcb) container.preInvoke(this, 2, s, _EJS_objArray);
            _EJS_result = beanRef.getHomeHandle();
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 2, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return _EJS_result;
    }

    public void remove(Object key) throws RemoteException, RemoveException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] _EJS_objArray = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // The key is the only element, so the authorization check sees the same object the
                // bean's remove receives.
                _EJS_objArray = new Object[]{key};
            }
            EJSStatelessQueryHomeBean_b653dfcb beanRef = (EJSStatelessQueryHomeBean_b653dfcb) container.preInvoke(this, 3, s, _EJS_objArray);
            beanRef.remove(key);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (RemoveException ex) {
            // A RemoveException reaches the caller as the same object the bean threw, after being
            // marked checked.
            s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 3, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    public void remove(Handle handle) throws RemoteException, RemoveException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] _EJS_objArray = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // remove(Handle) uses index 4 and passes the handle, not a key, as its single
                // argument.
                _EJS_objArray = new Object[]{handle};
            }
            EJSStatelessQueryHomeBean_b653dfcb beanRef = (EJSStatelessQueryHomeBean_b653dfcb) container.preInvoke(this, 4, s, _EJS_objArray);
            beanRef.remove(handle);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (RemoveException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 4, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * The body is empty. The container field used by every method is inherited from EJSWrapper and
     * is not set here.
     */
    public EJSRemoteStatelessQueryHome_b653dfcb() throws RemoteException {
    }
}
