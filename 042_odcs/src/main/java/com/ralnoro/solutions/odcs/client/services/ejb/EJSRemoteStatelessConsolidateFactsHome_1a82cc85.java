/*
 * Exposes the consolidate-facts home interface as remote calls routed through the EJB container.
 * Each method borrows an EJSDeployedSupport, calls preInvoke with its own index to get the home
 * bean, and runs the bean method. It then calls postInvoke with the same index and returns the
 * EJSDeployedSupport inside nested finally blocks. Exceptions the interface declares are recorded
 * as checked and rethrown as they are. Any other throwable is recorded as unchecked and wrapped in
 * a RemoteException.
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
 * Method indexes used with preInvoke and postInvoke: 0 create, 1 getEJBMetaData, 2 getHomeHandle,
 * 3 remove by key, 4 remove by handle.
 */
public class EJSRemoteStatelessConsolidateFactsHome_1a82cc85 extends EJSWrapper implements ConsolidateFactsHome {

    /**
     * Nothing to set up here; the methods depend on the inherited container field being assigned
     * before they run.
     */
    public EJSRemoteStatelessConsolidateFactsHome_1a82cc85() throws RemoteException {
    }

    public ConsolidateFacts create() throws CreateException, RemoteException {
               ConsolidateFacts result = null;
        // Borrowed before the try so the finally block can return it on every path.
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        try {
                                                
                        // An empty array is made only if the JACC authorization check wants the
                        // arguments; create takes none, and null is passed otherwise.
                        if(container.doesJaccNeedsEJBArguments(this)) {
                                               args = new Object[0]; }        
              result = ((EJSStatelessConsolidateFactsHomeBean_1a82cc85) container.preInvoke(this, 0, s, args)).create();
        } catch (CreateException ex) {
            // CreateException is part of the create contract, so it is flagged as checked and
            // rethrown without wrapping.
            s.setCheckedException(ex);
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            // Wrapping keeps the method within its throws clause while the cause still carries the
            // original throwable.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
             try {
               container.postInvoke(this, 0, s);    
             } finally {
	             // The inner finally returns the EJSDeployedSupport even when postInvoke throws.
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
              // Index 1; the metadata comes from the home bean that preInvoke returned.
              result = ((EJSStatelessConsolidateFactsHomeBean_1a82cc85) container.preInvoke(this, 1, s, args)).getEJBMetaData();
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
              // Index 2; same steps as getEJBMetaData with a different bean method.
              result = ((EJSStatelessConsolidateFactsHomeBean_1a82cc85) container.preInvoke(this, 2, s, args)).getHomeHandle();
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
                                               // A one-element array holds the key for the
                                               // container's check, null included.
                                               args[0] = key; }       
              ((EJSStatelessConsolidateFactsHomeBean_1a82cc85) container.preInvoke(this, 3, s, args)).remove(key);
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
               // Must stay index 3 to match the preInvoke call for remove by key.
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
                                               // handle as the single argument.
                                               args[0] = handle; }
              ((EJSStatelessConsolidateFactsHomeBean_1a82cc85) container.preInvoke(this, 4, s, args)).remove(handle);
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
