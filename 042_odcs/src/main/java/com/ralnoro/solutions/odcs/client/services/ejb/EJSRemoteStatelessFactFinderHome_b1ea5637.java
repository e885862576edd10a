/*
 * Acts as the remote home object for the stateless FactFinder bean, passing each home operation to
 * an EJSStatelessFactFinderHomeBean_b1ea5637 that the inherited container supplies. Each method
 * runs the same sequence. It borrows an EJSDeployedSupport and builds a JACC argument array only
 * when the container asks for one. It calls preInvoke with a fixed method index, runs the
 * operation on the returned bean, then calls postInvoke with that index and hands the
 * EJSDeployedSupport back. Declared checked exceptions are recorded as checked and rethrown
 * unchanged, and any other Throwable is recorded as unchecked and wrapped in a RemoteException.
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

public class EJSRemoteStatelessFactFinderHome_b1ea5637 extends EJSWrapper implements FactFinderHome {
    /**
     * The constructor does no work. The container field used by every method comes from EJSWrapper
     * and must be in place before any call.
     */
    public EJSRemoteStatelessFactFinderHome_b1ea5637()
            throws RemoteException {
    }

    public FactFinder create() throws CreateException, RemoteException {
        // One EJSDeployedSupport is borrowed per call and carries this invocation's state from
        // preInvoke to postInvoke. The outer finally always returns it through
        // putEJSDeployedSupport, on normal and exceptional exits alike.
        EJSDeployedSupport deployedSupport = this.container
                .getEJSDeployedSupport(this);

        FactFinder result = null;
        try
        {
            Object[] args = (Object[]) null;
            // Arguments go to the container only when it reports that JACC needs them, and
            // otherwise null is passed. create takes no parameters, so the array is empty even
            // when it is requested.
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[0];
            }
            // Index 0 stands for create. The same number is passed to postInvoke below, so the
            // container pairs the two calls for this operation.
            result = 
                  ((EJSStatelessFactFinderHomeBean_b1ea5637)this.container
                    .preInvoke(this, 0, 
                    deployedSupport, args)).create();
        }
        catch (CreateException createException) {
            // create declares CreateException, so it counts as an application exception. It is
            // marked checked and reaches the caller as it is, not wrapped.
            deployedSupport.setCheckedException(createException);

            throw createException;
        } catch (RemoteException remoteException) {
            deployedSupport.setUncheckedException(remoteException);
        } catch (Throwable throwable) {
            // Everything not declared, including runtime exceptions and errors, is marked
            // unchecked. It is then wrapped, because the remote signature lets only
            // RemoteException and CreateException escape.
            deployedSupport.setUncheckedException(throwable);

            RemoteException wrapped = new RemoteException(
                    "bean method raised unchecked exception", throwable);
            throw wrapped;
        } finally {
            try {
                // The nested finally hands the EJSDeployedSupport back even if postInvoke itself
                // throws.
                this.container.postInvoke(this, 0, deployedSupport);
            }
            finally {
                this.container.putEJSDeployedSupport(deployedSupport);
            }
        }
        return result;
    }

    public EJBMetaData getEJBMetaData() throws RemoteException {
        EJSDeployedSupport deployedSupport = this.container
                .getEJSDeployedSupport(this);

        EJBMetaData result = null;
        try
        {
            Object[] args = (Object[]) null;
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[0];
            }
            // Index 1 marks getEJBMetaData. It takes no arguments, so the JACC array is empty when
            // built.
            result = 
                  ((EJSStatelessFactFinderHomeBean_b1ea5637)this.container
                    .preInvoke(this, 1, 
                    deployedSupport, args)).getEJBMetaData();
        } catch (RemoteException remoteException) {
            deployedSupport.setUncheckedException(remoteException);
        } catch (Throwable throwable) {
            deployedSupport.setUncheckedException(throwable);

            RemoteException wrapped = new RemoteException(
                    "bean method raised unchecked exception", throwable);
            throw wrapped;
        } finally {
            try {
                this.container.postInvoke(this, 1, deployedSupport);
            }
            finally {
                this.container.putEJSDeployedSupport(deployedSupport);
            }
        }
        return result;
    }

    public HomeHandle getHomeHandle() throws RemoteException {
        EJSDeployedSupport deployedSupport = this.container
                .getEJSDeployedSupport(this);

        HomeHandle result = null;
        try
        {
            Object[] args = (Object[]) null;
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[0];
            }
            // Index 2 marks getHomeHandle, and it is matched by the postInvoke call in the finally
            // block.
            result = 
                  ((EJSStatelessFactFinderHomeBean_b1ea5637)this.container
                    .preInvoke(this, 2, 
                    deployedSupport, args)).getHomeHandle();
        } catch (RemoteException remoteException) {
            deployedSupport.setUncheckedException(remoteException);
        } catch (Throwable throwable) {
            deployedSupport.setUncheckedException(throwable);

            RemoteException wrapped = new RemoteException(
                    "bean method raised unchecked exception", throwable);
            throw wrapped;
        } finally {
            try {
                this.container.postInvoke(this, 2, deployedSupport);
            }
            finally {
                this.container.putEJSDeployedSupport(deployedSupport);
            }
        }

        return result;
    }

    public void remove(Object primaryKey)
            throws RemoteException, RemoveException {
        EJSDeployedSupport deployedSupport = this.container
                .getEJSDeployedSupport(this);
        try
        {
            // When JACC wants arguments, the primary key is the only element. The same object is
            // still passed straight to the bean's remove.
            Object[] args = (Object[]) null;
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[1];
                args[0] = primaryKey;
            }
             ((EJSStatelessFactFinderHomeBean_b1ea5637)this.container
                    .preInvoke(this, 3, 
                    deployedSupport, args)).remove(primaryKey);
        } catch (RemoteException remoteException) {
            deployedSupport.setUncheckedException(remoteException);
        } catch (RemoveException removeException) {
            // remove declares RemoveException, so after being recorded as checked it propagates to
            // the caller unwrapped.
            deployedSupport.setCheckedException(removeException);

            throw removeException;
        } catch (Throwable throwable) {
            deployedSupport.setUncheckedException(throwable);

            RemoteException wrapped = new RemoteException(
                    "bean method raised unchecked exception", throwable);
            throw wrapped;
        } finally {
            try {
                this.container.postInvoke(this, 3, deployedSupport);
            }
            finally {
                this.container.putEJSDeployedSupport(deployedSupport);
            }
        }
    }

    public void remove(Handle handle)
            throws RemoteException, RemoveException {
        EJSDeployedSupport deployedSupport = this.container
                .getEJSDeployedSupport(this);
        try
        {
            Object[] args = (Object[]) null;
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[1];
                // The handle fills the single argument slot, in the same position as the primary
                // key in the other overload.
                args[0] = handle;
            }
             ((EJSStatelessFactFinderHomeBean_b1ea5637)this.container
                    .preInvoke(this, 4, 
                    deployedSupport, args)).remove(handle);
        } catch (RemoteException remoteException) {
            deployedSupport.setUncheckedException(remoteException);
        } catch (RemoveException removeException) {
            deployedSupport.setCheckedException(removeException);

            throw removeException;
        } catch (Throwable throwable) {
            // The same wrapping rule applies here: undeclared Throwables become a RemoteException
            // with the original as cause.
            deployedSupport.setUncheckedException(throwable);

            RemoteException wrapped = new RemoteException(
                    "bean method raised unchecked exception", throwable);
            throw wrapped;
        } finally {
            try {
                this.container.postInvoke(this, 4, deployedSupport);
            }
            finally {
                this.container.putEJSDeployedSupport(deployedSupport);
            }
        }
    }
}
