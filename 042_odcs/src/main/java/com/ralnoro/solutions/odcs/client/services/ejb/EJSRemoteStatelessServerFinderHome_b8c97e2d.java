/*
 * Remote home wrapper for ServerFinder: each home operation is passed into the EJB container,
 * which returns the home bean instance to call. Create, metadata, home handle and the two remove
 * forms share one bracket. It takes a support object from the container, optionally builds the
 * call's argument array, calls preInvoke with the method's index, delegates to the bean and
 * records any exception on the support object. It then calls postInvoke with that same index and
 * returns the support object in a nested finally. Only create and the two removes rethrow a
 * checked exception unchanged.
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

public class EJSRemoteStatelessServerFinderHome_b8c97e2d extends EJSWrapper implements ServerFinderHome {
    /**
     * Returns the ServerFinder produced by the home bean's create. A CreateException passes
     * through as is; other non-remote failures are wrapped in RemoteException.
     */
    public ServerFinder create() throws CreateException, RemoteException {
        ServerFinder _EJS_result = null;
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] _EJS_objArray = null;
        try {
            // The arguments are only gathered if the container says JACC needs them. With no
            // parameters, the array is empty rather than null in that case.
            if (container.doesJaccNeedsEJBArguments(this)) {
                _EJS_objArray = new Object[0];
            }
            // The indices run create 0, getEJBMetaData 1, getHomeHandle 2, remove(Object) 3 and
            // remove(Handle) 4. Each preInvoke and its postInvoke share one index.
            EJSStatelessServerFinderHomeBean_b8c97e2d beanRef = (EJSStatelessServerFinderHomeBean_b8c97e2d) container.preInvoke(this, 0, s, _EJS_objArray);
            _EJS_result = beanRef.create();
        } catch (CreateException ex) {
            // The exception is marked checked on the support object first, so postInvoke can treat
            // it as an application failure before it propagates.
            s.setCheckedException(ex);
            throw ex;
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            // This clause covers everything the narrower catches miss, including runtime
            // exceptions, errors and a failed cast of the preInvoke result.
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, 0, s);
            } finally {
                // The inner finally returns the support object even if postInvoke throws, so each
                // borrowed object goes back once per call.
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
            EJSStatelessServerFinderHomeBean_b8c97e2d beanRef = (EJSStatelessServerFinderHomeBean_b8c97e2d) container.preInvoke(this, 1, s, _EJS_objArray);
            // The metadata comes from the bean instance returned by preInvoke with index 1, not
            // from the wrapper.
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
            EJSStatelessServerFinderHomeBean_b8c97e2d beanRef = (EJSStatelessServerFinderHomeBean_b8c97e2d) container.preInvoke(this, 2, s, _EJS_objArray);
            // The home handle is fetched the same way with index 2, in the same bracket.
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
                // The one-element array carries the key, so an authorization decision can depend
                // on which key is being removed.
                _EJS_objArray = new Object[]{key};
            }
            EJSStatelessServerFinderHomeBean_b8c97e2d beanRef = (EJSStatelessServerFinderHomeBean_b8c97e2d) container.preInvoke(this, 3, s, _EJS_objArray);
            beanRef.remove(key);
        } catch (RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (RemoveException ex) {
            // A RemoveException keeps its identity for the caller after being recorded as checked.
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
                // The handle is the single entry here, so the argument array for remove(Handle)
                // has length 1.
                _EJS_objArray = new Object[]{handle};
            }
            EJSStatelessServerFinderHomeBean_b8c97e2d beanRef = (EJSStatelessServerFinderHomeBean_b8c97e2d) container.preInvoke(this, 4, s, _EJS_objArray);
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
                // The index stays 4 to pair with the preInvoke for remove(Handle).
                container.postInvoke(this, 4, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * The constructor does nothing itself; the container field these methods read is inherited.
     */
    public EJSRemoteStatelessServerFinderHome_b8c97e2d() throws RemoteException {
    }
}
