/*
 * Acts as the remote home object for the stateless FactManager bean, sending create, metadata,
 * handle and remove calls to an EJSStatelessFactManagerHomeBean_f58f1cb1 that the inherited
 * container supplies. Each method borrows an EJSDeployedSupport and builds a JACC argument array
 * only when the container requires it. It calls preInvoke with a fixed index from 0 to 4 and runs
 * the operation on the returned bean. It then calls postInvoke with that index and gives the
 * EJSDeployedSupport back, even when postInvoke throws. CreateException and RemoveException are
 * recorded as checked and rethrown unchanged, and every other Throwable is recorded as unchecked
 * and wrapped in a RemoteException.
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

public class EJSRemoteStatelessFactManagerHome_f58f1cb1 extends EJSWrapper implements FactManagerHome
{
    /**
     * The constructor is empty. The container field the methods use is inherited from EJSWrapper.
     */
    public EJSRemoteStatelessFactManagerHome_f58f1cb1()
            throws RemoteException
    {
    }

    public FactManager create()
            throws CreateException, RemoteException
    {
        // The borrowed EJSDeployedSupport belongs to this call only. The finally blocks guarantee
        // it is returned on every exit.
        EJSDeployedSupport deployedSupport = this.container
                .getEJSDeployedSupport(this);

        FactManager result = null;
        try {
            Object[] args = (Object[])null;
            // create has no parameters, so a requested JACC array is empty. When the container
            // does not ask, null is passed instead.
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[0];
            }
            // Index 0 stands for create. The postInvoke call in the finally block must use the
            // same number.
            result = 
                  ((EJSStatelessFactManagerHomeBean_f58f1cb1)this.container
                    .preInvoke(this, 0, 
                    deployedSupport, args)).create();
        }
        catch (CreateException createException) {
            // CreateException is declared in the signature. It is treated as an application
            // exception: recorded as checked and passed on without wrapping.
            deployedSupport.setCheckedException(createException);

            throw createException;
        }
        catch (RemoteException remoteException) {
            deployedSupport.setUncheckedException(remoteException);
        }
        catch (Throwable throwable) {
            // Undeclared failures such as runtime exceptions or errors are recorded as unchecked.
            // They are then wrapped, because only RemoteException and CreateException may leave
            // this method.
            deployedSupport.setUncheckedException(throwable);

            RemoteException wrapped = new RemoteException("bean method raised unchecked exception", throwable);

            throw wrapped;
        } finally {
            try {
                // If postInvoke throws, the inner finally still returns the EJSDeployedSupport to
                // the container.
                this.container.postInvoke(this, 0, deployedSupport);
            }
            finally {
                this.container.putEJSDeployedSupport(deployedSupport);
            }
        }
        return result;
    }

    public EJBMetaData getEJBMetaData()
            throws RemoteException
    {
        EJSDeployedSupport deployedSupport = this.container
                .getEJSDeployedSupport(this);

        EJBMetaData result = null;
        try {
            Object[] args = (Object[])null;
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[0];
            }
            // Index 1 marks getEJBMetaData, and no arguments are involved.
            result = 
                  ((EJSStatelessFactManagerHomeBean_f58f1cb1)this.container
                    .preInvoke(this, 1, 
                    deployedSupport, args)).getEJBMetaData();
        }
        catch (RemoteException remoteException) {
            deployedSupport.setUncheckedException(remoteException);
        }
        catch (Throwable throwable) {
            deployedSupport.setUncheckedException(throwable);

            RemoteException wrapped = new RemoteException("bean method raised unchecked exception", throwable);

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

    public HomeHandle getHomeHandle()
            throws RemoteException
    {
        EJSDeployedSupport deployedSupport = this.container
                .getEJSDeployedSupport(this);

        HomeHandle result = null;
        try {
            Object[] args = (Object[])null;
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[0];
            }
            // Index 2 marks getHomeHandle, and it is paired with postInvoke index 2 below.
            result = 
                  ((EJSStatelessFactManagerHomeBean_f58f1cb1)this.container
                    .preInvoke(this, 2, 
                    deployedSupport, args)).getHomeHandle();
        }
        catch (RemoteException remoteException) {
            deployedSupport.setUncheckedException(remoteException);
        }
        catch (Throwable throwable) {
            deployedSupport.setUncheckedException(throwable);

            RemoteException wrapped = new RemoteException("bean method raised unchecked exception", throwable);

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
            throws RemoteException, RemoveException
    {
        EJSDeployedSupport deployedSupport = this.container
                .getEJSDeployedSupport(this);
        try {
            Object[] args = (Object[])null;
            // When requested, the primary key fills the single JACC slot. The bean's remove
            // receives the same reference.
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[1];
                args[0] = primaryKey;
            }
            ((EJSStatelessFactManagerHomeBean_f58f1cb1)this.container
                    .preInvoke(this, 3, 
                    deployedSupport, args)).remove(primaryKey);
        }
        catch (RemoteException remoteException) {
            deployedSupport.setUncheckedException(remoteException);
        }
        catch (RemoveException removeException) {
            // RemoveException is declared. It is recorded as checked and rethrown to the caller
            // unchanged.
            deployedSupport.setCheckedException(removeException);

            throw removeException;
        }
        catch (Throwable throwable) {
            deployedSupport.setUncheckedException(throwable);

            RemoteException wrapped = new RemoteException("bean method raised unchecked exception", throwable);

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
            throws RemoteException, RemoveException
    {
        EJSDeployedSupport deployedSupport = this.container
                .getEJSDeployedSupport(this);
        try {
            Object[] args = (Object[])null;
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[1];
                // The handle takes the single argument slot, the same position the primary key
                // takes in the other overload.
                args[0] = handle;
            }
            ((EJSStatelessFactManagerHomeBean_f58f1cb1)this.container
                    .preInvoke(this, 4, 
                    deployedSupport, args)).remove(handle);
        }
        catch (RemoteException remoteException) {
            deployedSupport.setUncheckedException(remoteException);
        }
        catch (RemoveException removeException) {
            deployedSupport.setCheckedException(removeException);

            throw removeException;
        }
        catch (Throwable throwable) {
            // Any other Throwable becomes a RemoteException that keeps the original as its cause.
            deployedSupport.setUncheckedException(throwable);

            RemoteException wrapped = new RemoteException("bean method raised unchecked exception", throwable);

            throw wrapped;
        } finally {
            try {
                // Index 4 here must match the preInvoke call for the Handle overload.
                this.container.postInvoke(this, 4, deployedSupport);
            }
            finally {
                this.container.putEJSDeployedSupport(deployedSupport);
            }
        }
    }
}
