/*
 * Serves the remote AdminHome interface by passing each call to an
 * EJSStatelessAdminHomeBean_ae4089fb that the container returns from preInvoke. Each method takes
 * an EJSDeployedSupport and builds an argument array only when the container reports that JACC
 * needs EJB arguments. It then calls preInvoke and the bean, calls postInvoke with the same index,
 * and returns the support object in a nested finally. CreateException and RemoveException are
 * recorded as checked and rethrown unchanged. A RemoteException from the bean is recorded but not
 * rethrown, and any other Throwable is recorded and rethrown wrapped in a RemoteException.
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

public class EJSRemoteStatelessAdminHome_ae4089fb extends EJSWrapper implements AdminHome {
    public EJSRemoteStatelessAdminHome_ae4089fb() throws RemoteException {
    }

    public Admin create() throws CreateException, RemoteException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        Admin _EJS_result = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // A zero-length array rather than null, so the container gets an empty argument
                // list only when it asked for one; otherwise args stays null.
                args = new Object[0];
            }

            // Index 0 for create. Each home method uses its own index from 0 to 4 and keeps it the
            // same in preInvoke and postInvoke.
            EJSStatelessAdminHomeBean_ae4089fb ejb = (EJSStatelessAdminHomeBean_ae4089fb)container.preInvoke(this, 0, s, args);
            _EJS_result = ejb.create();
        } catch (CreateException e) {
            // Recorded as checked and rethrown as is, so the caller sees the same CreateException
            // the bean raised.
            s.setCheckedException(e);
            throw e;
        } catch (RemoteException e) {
            // Not rethrown, so the method goes on to return a null result after postInvoke, unless
            // postInvoke throws.
            s.setUncheckedException(e);
        } catch (Throwable e) {
            s.setUncheckedException(e);
            // Any other failure, including runtime exceptions and errors, reaches the caller as a
            // RemoteException whose cause is the original Throwable.
            throw new RemoteException("bean method raised unchecked exception", e);
        } finally {
            try {
                // Exceptions from postInvoke are not caught here. The method declares
                // RemoteException, so they propagate to the caller.
                container.postInvoke(this, 0, s);
            } finally {
                // Nested finally so the support object is handed back even if postInvoke throws.
                container.putEJSDeployedSupport(s);
            }

        }

        return _EJS_result;
    }

    public EJBMetaData getEJBMetaData() throws RemoteException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        EJBMetaData _EJS_result = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[0];
            }

            EJSStatelessAdminHomeBean_ae4089fb ejb = (EJSStatelessAdminHomeBean_ae4089fb)container.preInvoke(this, 1, s, args);
            _EJS_result = ejb.getEJBMetaData();
        } catch (RemoteException e) {
            s.setUncheckedException(e);
        } catch (Throwable e) {
            s.setUncheckedException(e);
            throw new RemoteException("bean method raised unchecked exception", e);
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
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        HomeHandle _EJS_result = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[0];
            }

            EJSStatelessAdminHomeBean_ae4089fb ejb = (EJSStatelessAdminHomeBean_ae4089fb)container.preInvoke(this, 2, s, args);
            _EJS_result = ejb.getHomeHandle();
        } catch (RemoteException e) {
            s.setUncheckedException(e);
        } catch (Throwable e) {
            s.setUncheckedException(e);
            throw new RemoteException("bean method raised unchecked exception", e);
        } finally {
            try {
                container.postInvoke(this, 2, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }

        }

        return _EJS_result;
    }

    public void remove(Object obj) throws RemoteException, RemoveException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[1];
                // The object to remove is passed to the bean as given, without a type check.
                args[0] = obj;
            }

            EJSStatelessAdminHomeBean_ae4089fb ejb = (EJSStatelessAdminHomeBean_ae4089fb)container.preInvoke(this, 3, s, args);
            ejb.remove(obj);
        } catch (RemoteException e) {
            // This branch comes before RemoveException, but the two types are unrelated, so their
            // order does not matter; only Throwable has to come last.
            s.setUncheckedException(e);
        } catch (RemoveException e) {
            s.setCheckedException(e);
            throw e;
        } catch (Throwable e) {
            s.setUncheckedException(e);
            throw new RemoteException("bean method raised unchecked exception", e);
        } finally {
            try {
                container.postInvoke(this, 3, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }

        }

    }

    public void remove(Handle h) throws RemoteException, RemoveException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[1];
                args[0] = h;
            }

            EJSStatelessAdminHomeBean_ae4089fb ejb = (EJSStatelessAdminHomeBean_ae4089fb)container.preInvoke(this, 4, s, args);
            ejb.remove(h);
        } catch (RemoteException e) {
            s.setUncheckedException(e);
        } catch (RemoveException e) {
            s.setCheckedException(e);
            throw e;
        } catch (Throwable e) {
            s.setUncheckedException(e);
            throw new RemoteException("bean method raised unchecked exception", e);
        } finally {
            try {
                container.postInvoke(this, 4, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }

        }

    }
}
