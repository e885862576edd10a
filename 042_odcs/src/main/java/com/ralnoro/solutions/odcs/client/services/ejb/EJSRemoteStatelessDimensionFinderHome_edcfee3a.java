/*
 * Exposes the remote home interface of the dimension finder by forwarding each home call to a home
 * bean instance that the EJB container supplies. Every method follows one order: borrow an
 * EJSDeployedSupport from the container, pack the arguments if authorization needs them, call
 * preInvoke to get the bean, invoke it, record any exception on the support object, then call
 * postInvoke and hand the support object back. The only shared state is the container field
 * inherited from EJSWrapper. The support object belongs to a single call.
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
 * Extends EJSWrapper for the inherited container field that every method here uses to bracket its
 * bean call.
 */
public class EJSRemoteStatelessDimensionFinderHome_edcfee3a extends EJSWrapper implements DimensionFinderHome {
    public DimensionFinder create() throws CreateException, RemoteException {
        // Fetched before the try block, so the finally below only gives back a support object that
        // was really obtained; if this call throws, there is nothing to return.
        EJSDeployedSupport deployedSupport = this.container.getEJSDeployedSupport(this);
        Object[] args = null;
        DimensionFinder result = null;
        try {
            // Arguments are packed only when the container reports that its JACC authorization
            // check needs them, and otherwise preInvoke gets null. create has no parameters, so
            // the array is empty.
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[0];
            }
            // preInvoke with index 0 yields the home bean to call, and the same index must go to
            // postInvoke below. If the returned object is not of the home bean type, the
            // ClassCastException falls to the Throwable handler and reaches the caller as a
            // RemoteException.
            result = ((EJSStatelessDimensionFinderHomeBean_edcfee3a) this.container.preInvoke(this, 0, deployedSupport, args)).create();
        } catch (CreateException ex) {
            // create declares CreateException, so it is recorded as checked and rethrown unchanged
            // to the client.
            deployedSupport.setCheckedException(ex);
            throw ex;
        } catch (RemoteException ex2) {
            deployedSupport.setUncheckedException(ex2);
        } catch (Throwable t) {
            // Any other failure is recorded as unchecked and wrapped, with the original kept as
            // cause, because the remote interface allows only its declared exceptions.
            deployedSupport.setUncheckedException(t);
            throw new RemoteException("bean method raised unchecked exception", t);
        } finally {
            try {
                // postInvoke runs on success and on every failure path. The inner finally still
                // gives back the support object if postInvoke itself throws.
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
            // Index 1 ties this preInvoke to the postInvoke in the finally block; getEJBMetaData
            // has no arguments, hence the empty array above.
            result = ((EJSStatelessDimensionFinderHomeBean_edcfee3a) this.container.preInvoke(this, 1, deployedSupport, args)).getEJBMetaData();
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
            result = ((EJSStatelessDimensionFinderHomeBean_edcfee3a) this.container.preInvoke(this, 2, deployedSupport, args)).getHomeHandle();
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
                // The key is packed as the only element, so the authorization check sees the same
                // value the bean receives.
                args = new Object[] { primaryKey };
            }
            ((EJSStatelessDimensionFinderHomeBean_edcfee3a) this.container.preInvoke(this, 3, deployedSupport, args)).remove(primaryKey);
        } catch (RemoteException ex) {
            deployedSupport.setUncheckedException(ex);
        } catch (RemoveException ex2) {
            // remove declares RemoveException, so it is recorded as checked and rethrown as is, in
            // the same way create handles CreateException.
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
                args = new Object[] { handle };
            }
            ((EJSStatelessDimensionFinderHomeBean_edcfee3a) this.container.preInvoke(this, 4, deployedSupport, args)).remove(handle);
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
     * The constructor does nothing; the container field that all methods rely on is inherited and
     * is not set here.
     */
    public EJSRemoteStatelessDimensionFinderHome_edcfee3a() throws RemoteException {
    }
}
