/*
 * Exposes the cache update manager's home interface as remote calls that each pass through the EJB
 * container instead of going straight to the home bean. Every method follows the same order. It
 * takes an EJSDeployedSupport from the container and builds an argument array only if one is
 * needed. It calls preInvoke with a fixed method index to get the home bean and invokes the
 * matching bean method. It then calls postInvoke with the same index and returns the
 * EJSDeployedSupport. Declared checked exceptions are recorded and rethrown unchanged, and other
 * throwables are recorded and wrapped in a RemoteException.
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
 * Each method passes one index to both preInvoke and postInvoke: 0 create, 1 getEJBMetaData, 2
 * getHomeHandle, 3 remove by key, 4 remove by handle; a new method here would need its own index
 * kept the same in both calls.
 */
public class EJSRemoteStatelessCacheUpdateManagerHome_58e6cddb extends EJSWrapper implements CacheUpdateManagerHome {

    /**
     * Empty body; every method dereferences the inherited container field first, so that field
     * must be set before any call.
     */
    public EJSRemoteStatelessCacheUpdateManagerHome_58e6cddb() throws RemoteException {
    }

    public CacheUpdateManager create() throws CreateException, RemoteException {
               CacheUpdateManager result = null;
        // Obtained before the try so the finally block can always give it back through
        // putEJSDeployedSupport.
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        try {
                                                
                        // The array is built only when the container reports that its JACC
                        // authorization check needs the EJB arguments; otherwise preInvoke
                        // receives null. create has no parameters, so the array is empty.
                        if(container.doesJaccNeedsEJBArguments(this)) {
                                               args = new Object[0]; }        
              // preInvoke returns the target home bean, which is cast and then called; index 0
              // marks create.
              result = ((EJSStatelessCacheUpdateManagerHomeBean_58e6cddb) container.preInvoke(this, 0, s, args)).create();
        } catch (CreateException ex) {
            // CreateException is declared by the interface, so it is marked as checked and reaches
            // the caller unchanged.
            s.setCheckedException(ex);
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            // Any other throwable, runtime errors included, is marked unchecked and reaches the
            // remote caller as a RemoteException with the original as its cause.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
             try {
               // Runs after success and after every failure path, with the index given to
               // preInvoke.
               container.postInvoke(this, 0, s);    
             } finally {
	             // Nested in its own finally so the EJSDeployedSupport goes back even if
	             // postInvoke throws.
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
              result = ((EJSStatelessCacheUpdateManagerHomeBean_58e6cddb) container.preInvoke(this, 1, s, args)).getEJBMetaData();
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
              result = ((EJSStatelessCacheUpdateManagerHomeBean_58e6cddb) container.preInvoke(this, 2, s, args)).getHomeHandle();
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
                                               // The key is the only argument, so a one-element
                                               // array carries it to the container; a null key is
                                               // stored as it is.
                                               args[0] = key; }       
              ((EJSStatelessCacheUpdateManagerHomeBean_58e6cddb) container.preInvoke(this, 3, s, args)).remove(key);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (RemoveException ex) {
            // RemoveException does not extend RemoteException, so this branch is distinct from the
            // one above and passes the declared exception through unchanged.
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
                                               args[0] = handle; }
              ((EJSStatelessCacheUpdateManagerHomeBean_58e6cddb) container.preInvoke(this, 4, s, args)).remove(handle);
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
