/*
 * Exposes the remote home interface of the dimension manager. It uses the same call bracket as the
 * finder home, but each call targets the manager home bean. It covers create, metadata, the home
 * handle and both forms of remove, using indexes 0 through 4. Each call borrows a support object,
 * passes through preInvoke and postInvoke with matching indexes, and returns the support object in
 * a nested finally. Declared CreateException and RemoveException pass to the client unchanged, and
 * any other throwable is wrapped in a RemoteException.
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

/**
 * The container field inherited from EJSWrapper is the only state shared across these methods.
 */
public class EJSRemoteStatelessDimensionManagerHome_172abdcf extends EJSWrapper implements DimensionManagerHome {
    public DimensionManager create() throws CreateException, RemoteException {
        // Obtained outside the try block, so a failure here leaves nothing for the finally block
        // to return.
        EJSDeployedSupport deployedSupport = this.container.getEJSDeployedSupport(this);
        Object[] args = null;
        DimensionManager result = null;
        try {
            // With JACC arguments required, create still passes an empty array, because it has no
            // parameters.
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[0];
            }
            // The preInvoke result is cast to the manager home bean type; index 0 pairs this call
            // with postInvoke in the finally block.
            result = ((EJSStatelessDimensionManagerHomeBean_172abdcf) this.container.preInvoke(this, 0, deployedSupport, args)).create();
        } catch (CreateException ex) {
            // Recorded as checked and rethrown unchanged, because create declares CreateException
            // to its remote callers.
            deployedSupport.setCheckedException(ex);
            throw ex;
        } catch (RemoteException ex2) {
            deployedSupport.setUncheckedException(ex2);
        } catch (Throwable t) {
            // Every other throwable is marked unchecked and wrapped, with the original as cause,
            // so callers see only declared exception types.
            deployedSupport.setUncheckedException(t);
            throw new RemoteException("bean method raised unchecked exception", t);
        } finally {
            try {
                // Always runs after the bean call, and the inner finally returns the support
                // object even if postInvoke throws.
                this.container.postInvoke(this, 0, deployedSupport);
            } finally {
                this.container.putEJSDeployedSupport(deployedSupport);
            }
        }
        return result;
    }
    
    public EJBMetaData getEJBMetaData() throws RemoteException {
        EJSDeployedSupport deployedSupport = this.container.getEJSDeployedSupport(this);
        Object[] args = null;
        EJBMetaData result = null;
        try {
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[0];
            }
            // Index 1, matched by postInvoke below; no arguments, so the packed array is empty.
            result = ((EJSStatelessDimensionManagerHomeBean_172abdcf) this.container.preInvoke(this, 1, deployedSupport, args)).getEJBMetaData();
        } catch (RemoteException ex) {
            deployedSupport.setUncheckedException(ex);
        } catch (Throwable t) {
            deployedSupport.setUncheckedException(t);
            throw new RemoteException("bean method raised unchecked exception", t);
        } finally {
            try {
                this.container.postInvoke(this, 1, deployedSupport);
            } finally {
                this.container.putEJSDeployedSupport(deployedSupport);
            }
        }
        return result;
    }
    
    public HomeHandle getHomeHandle() throws RemoteException {
        EJSDeployedSupport deployedSupport = this.container.getEJSDeployedSupport(this);
        Object[] args = null;
        HomeHandle result = null;
        try {
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[0];
            }
            // Index 2 is the home handle call; it uses the same bracket and the same exception
            // handling as getEJBMetaData.
            result = ((EJSStatelessDimensionManagerHomeBean_172abdcf) this.container.preInvoke(this, 2, deployedSupport, args)).getHomeHandle();
        } catch (RemoteException ex) {
            deployedSupport.setUncheckedException(ex);
        } catch (Throwable t) {
            deployedSupport.setUncheckedException(t);
            throw new RemoteException("bean method raised unchecked exception", t);
        } finally {
            try {
                this.container.postInvoke(this, 2, deployedSupport);
            } finally {
                this.container.putEJSDeployedSupport(deployedSupport);
            }
        }
        return result;
    }
    
    public void remove(Object primaryKey) throws RemoteException, RemoveException {
        EJSDeployedSupport deployedSupport = this.container.getEJSDeployedSupport(this);
        Object[] args = null;
        try {
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                // A single-element array carrying the key, so the authorization check sees what
                // the bean receives.
                args = new Object[] { primaryKey };
            }
            ((EJSStatelessDimensionManagerHomeBean_172abdcf) this.container.preInvoke(this, 3, deployedSupport, args)).remove(primaryKey);
        } catch (RemoteException ex) {
            deployedSupport.setUncheckedException(ex);
        } catch (RemoveException ex2) {
            // RemoveException is declared, so it is recorded as checked and rethrown as is.
            deployedSupport.setCheckedException(ex2);
            throw ex2;
        } catch (Throwable t) {
            deployedSupport.setUncheckedException(t);
            throw new RemoteException("bean method raised unchecked exception", t);
        } finally {
            try {
                this.container.postInvoke(this, 3, deployedSupport);
            } finally {
                this.container.putEJSDeployedSupport(deployedSupport);
            }
        }
    }
    
    public void remove(Handle handle) throws RemoteException, RemoveException {
        EJSDeployedSupport deployedSupport = this.container.getEJSDeployedSupport(this);
        Object[] args = null;
        try {
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                // The handle is packed as the only argument; index 4 keeps this overload's
                // preInvoke and postInvoke paired apart from the key-based remove.
                args = new Object[] { handle };
            }
            ((EJSStatelessDimensionManagerHomeBean_172abdcf) this.container.preInvoke(this, 4, deployedSupport, args)).remove(handle);
        } catch (RemoteException ex) {
            deployedSupport.setUncheckedException(ex);
        } catch (RemoveException ex2) {
            deployedSupport.setCheckedException(ex2);
            throw ex2;
        } catch (Throwable t) {
            deployedSupport.setUncheckedException(t);
            throw new RemoteException("bean method raised unchecked exception", t);
        } finally {
            try {
                this.container.postInvoke(this, 4, deployedSupport);
            } finally {
                this.container.putEJSDeployedSupport(deployedSupport);
            }
        }
    }
    
    /**
     * The constructor does nothing; the inherited container field must be set elsewhere before any
     * method here is called.
     */
    public EJSRemoteStatelessDimensionManagerHome_172abdcf() throws RemoteException {
    }
}
