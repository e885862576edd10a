/*
 * Exposes the remote home operations of the PRateFinder stateless bean by routing each call
 * through the inherited container. Every method borrows an EJSDeployedSupport, asks preInvoke for
 * the target home bean under a fixed method index, calls the same-named method on it, and then
 * runs postInvoke and putEJSDeployedSupport in finally blocks. The argument array is filled only
 * when doesJaccNeedsEJBArguments says so, and null is passed otherwise. The only state the methods
 * share is the inherited container field.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;

public class EJSRemoteStatelessPRateFinderHome_2ec1db5b extends EJSWrapper implements com.ralnoro.solutions.odcs.client.services.ejb.PRateFinderHome {
    public com.ralnoro.solutions.odcs.client.services.ejb.PRateFinder create() throws javax.ejb.CreateException, java.rmi.RemoteException {
        // The support object is taken per call and must go back to the container through
        // putEJSDeployedSupport, which the finally block at the end guarantees.
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args=null;
        com.ralnoro.solutions.odcs.client.services.ejb.PRateFinder ret = null;
        try {
            // create takes no parameters, so when arguments are needed the container gets an empty
            // array rather than null.
            if(container.doesJaccNeedsEJBArguments(this)) {
            	args = new Object[0];
            }
            // Index 0 names create here and is repeated in postInvoke below, so both calls
            // describe the same method.
            ret = ((EJSStatelessPRateFinderHomeBean_2ec1db5b)container.preInvoke(this, 0, s,args)).create();
        } catch (javax.ejb.CreateException ex) {
            // CreateException is declared by the interface, so it is recorded as a checked
            // exception and rethrown unchanged to the client.
            s.setCheckedException(ex);
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            // Any other failure is recorded as unchecked and wrapped, so a NullPointerException
            // from the bean reaches the caller as a RemoteException with the original as its
            // cause.
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            // The nested try lets putEJSDeployedSupport run even when postInvoke itself throws.
            try {
                container.postInvoke(this, 0, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return ret;
    }

    public javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args=null;
        javax.ejb.EJBMetaData ret = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
            	args = new Object[0];
            }
            // Index 1 identifies getEJBMetaData for both preInvoke and postInvoke.
            ret = ((EJSStatelessPRateFinderHomeBean_2ec1db5b)container.preInvoke(this, 1, s,args)).getEJBMetaData();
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
        return ret;
    }

    public javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args=null;
        javax.ejb.HomeHandle ret = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
            	args = new Object[0];
            }
            // Index 2 identifies getHomeHandle; the handle comes from the home bean returned by
            // preInvoke.
            ret = ((EJSStatelessPRateFinderHomeBean_2ec1db5b)container.preInvoke(this, 2, s,args)).getHomeHandle();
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
        return ret;
    }

    public void remove(java.lang.Object key) throws java.rmi.RemoteException, javax.ejb.RemoveException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args=null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
            	// The single slot holds the key as passed, so a null key is handed on as null.
            	args = new Object[1];
            	args[0]=key;
            }
            ((EJSStatelessPRateFinderHomeBean_2ec1db5b)container.preInvoke(this, 3, s,args)).remove(key);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (javax.ejb.RemoveException ex) {
            // RemoveException belongs to the declared contract and is rethrown as is after being
            // recorded as checked.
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

    /**
     * This overload takes a Handle instead of a plain key and uses index 4, so the two remove
     * methods stay distinct for the container.
     */
    public void remove(javax.ejb.Handle key) throws java.rmi.RemoteException, javax.ejb.RemoveException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args=null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
            	args = new Object[1];
            	args[0]=key;
            }
            ((EJSStatelessPRateFinderHomeBean_2ec1db5b)container.preInvoke(this, 4, s,args)).remove(key);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (javax.ejb.RemoveException ex) {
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

    public EJSRemoteStatelessPRateFinderHome_2ec1db5b() throws java.rmi.RemoteException {
        super();
    }
}
