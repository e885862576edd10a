/*
 * Serves as the remote home for the PRateManager stateless bean and mirrors the PRateFinder home
 * in structure. Each home operation gets the target home bean from preInvoke under a fixed index
 * from 0 to 4 and calls the same-named method on it. The EJSDeployedSupport for the call is always
 * handed back through postInvoke and putEJSDeployedSupport in finally blocks. CreateException and
 * RemoveException are recorded as checked and rethrown unchanged. Any other Throwable is recorded
 * as unchecked and rethrown inside a RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;

public class EJSRemoteStatelessPRateManagerHome_b752d826 extends EJSWrapper implements com.ralnoro.solutions.odcs.client.services.ejb.PRateManagerHome {
    public com.ralnoro.solutions.odcs.client.services.ejb.PRateManager create() throws javax.ejb.CreateException, java.rmi.RemoteException {
        // One support object per invocation; it is used by preInvoke, by the catch blocks and by
        // postInvoke, and is released last.
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args=null;
        com.ralnoro.solutions.odcs.client.services.ejb.PRateManager ret = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
            	// With no parameters to pass, the JACC path gets an empty array; otherwise args
            	// stays null.
            	args = new Object[0];
            }
            // The returned PRateManager comes from the home bean's create, and index 0 ties this
            // preInvoke to the postInvoke below.
            ret = ((EJSStatelessPRateManagerHomeBean_b752d826)container.preInvoke(this, 0, s,args)).create();
        } catch (javax.ejb.CreateException ex) {
            // Only CreateException keeps its own type on the way out; the catch order places it
            // before the general Throwable handler so it is not wrapped.
            s.setCheckedException(ex);
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            // Wrapping keeps the method within its declared throws clause, because an arbitrary
            // Throwable could not otherwise be thrown from here.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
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
            // Index 1 is reserved for getEJBMetaData in both container calls.
            ret = ((EJSStatelessPRateManagerHomeBean_b752d826)container.preInvoke(this, 1, s,args)).getEJBMetaData();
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
            // Index 2 is reserved for getHomeHandle in both container calls.
            ret = ((EJSStatelessPRateManagerHomeBean_b752d826)container.preInvoke(this, 2, s,args)).getHomeHandle();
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
            	args = new Object[1];
            	// The key is stored as given, with no type check, before preInvoke receives the
            	// array.
            	args[0]=key;
            }
            ((EJSStatelessPRateManagerHomeBean_b752d826)container.preInvoke(this, 3, s,args)).remove(key);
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
                container.postInvoke(this, 3, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    public void remove(javax.ejb.Handle key) throws java.rmi.RemoteException, javax.ejb.RemoveException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args=null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
            	args = new Object[1];
            	args[0]=key;
            }
            ((EJSStatelessPRateManagerHomeBean_b752d826)container.preInvoke(this, 4, s,args)).remove(key);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (javax.ejb.RemoveException ex) {
            // Recording the RemoveException as checked before rethrowing lets postInvoke see it as
            // an application exception and not as a system failure.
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

    /**
     * The constructor only delegates to EJSWrapper and declares RemoteException.
     */
    public EJSRemoteStatelessPRateManagerHome_b752d826() throws java.rmi.RemoteException {
        super();
    }
}
