/*
 * Exposes the cycle seeding home interface as remote calls that pass through the EJB container
 * before reaching the home bean. Each method gets an EJSDeployedSupport and prepares the argument
 * array only when the container needs it. It calls preInvoke with the method's index and invokes
 * the bean method on the result. It then runs postInvoke with the same index and gives the
 * EJSDeployedSupport back in nested finally blocks. Declared CreateException and RemoveException
 * are rethrown unchanged, and every other throwable is wrapped in a RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

/**
 * Indexes shared by preInvoke and postInvoke: 0 create, 1 getEJBMetaData, 2 getHomeHandle, 3
 * remove by key, 4 remove by handle.
 */
public class EJSRemoteStatelessCycleSeedingHome_54a51177 extends EJSWrapper implements CycleSeedingHome {

    /**
     * Empty; the inherited container field must be set before any method, since each one uses it
     * first.
     */
    public EJSRemoteStatelessCycleSeedingHome_54a51177() throws RemoteException {
    }

    public CycleSeeding create() throws CreateException, RemoteException {
               CycleSeeding result = null;
        // Fetched outside the try so that the finally block can hand it back whatever happens.
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        try {
                                                
                        // The container is asked first whether its JACC authorization check wants
                        // the arguments; only then is an array built, empty here because create
                        // has none.
                        if(container.doesJaccNeedsEJBArguments(this)) {
                                               args = new Object[0]; }        
              result = ((EJSStatelessCycleSeedingHomeBean_54a51177) container.preInvoke(this, 0, s, args)).create();
        } catch (CreateException ex) {
            // Declared by create, so it is flagged as checked and passed on unchanged.
            s.setCheckedException(ex);
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            // Runtime exceptions and errors become a RemoteException carrying the original as
            // cause.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
             try {
               container.postInvoke(this, 0, s);    
             } finally {
	             // The nested finally returns the EJSDeployedSupport even if postInvoke fails.
	             container.putEJSDeployedSupport(s);
             }
        }                
        return result;
    }

    public EJBMetaData getEJBMetaData() throws RemoteException {
               EJBMetaData result = null;
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        try {
                                                
                        if(container.doesJaccNeedsEJBArguments(this)) {
                                               args = new Object[0]; }        
              // Index 1, no arguments; the metadata comes from the bean that preInvoke returned.
              result = ((EJSStatelessCycleSeedingHomeBean_54a51177) container.preInvoke(this, 1, s, args)).getEJBMetaData();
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
        return result;
    }

    public HomeHandle getHomeHandle() throws RemoteException {
               HomeHandle result = null;
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        try {
                                                
                        if(container.doesJaccNeedsEJBArguments(this)) {
                                               args = new Object[0]; }        
              // Index 2; the handle comes from the home bean.
              result = ((EJSStatelessCycleSeedingHomeBean_54a51177) container.preInvoke(this, 2, s, args)).getHomeHandle();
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
        return result;
    }

    public void remove(Object key) throws RemoteException, RemoveException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        try {
                                                
                        if (container.doesJaccNeedsEJBArguments(this)) {
                                               args = new Object[1];
                                               // The key is the sole argument, stored in a
                                               // one-element array, null or not.
                                               args[0] = key; }       
              ((EJSStatelessCycleSeedingHomeBean_54a51177) container.preInvoke(this, 3, s, args)).remove(key);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (RemoveException ex) {
            // RemoveException is not a RemoteException, so it gets this branch and is rethrown
            // unchanged as the declared failure.
            s.setCheckedException(ex);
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

    public void remove(Handle handle) throws RemoteException, RemoveException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        try {
                                                
                        if (container.doesJaccNeedsEJBArguments(this)) {
                                               args = new Object[1];
                                               // Same steps as remove by key, with index 4 and the
                                               // handle as the only argument.
                                               args[0] = handle; }
              ((EJSStatelessCycleSeedingHomeBean_54a51177) container.preInvoke(this, 4, s, args)).remove(handle);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (RemoveException ex) {
            s.setCheckedException(ex);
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
