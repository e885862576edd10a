/*
 * Gives callers JMSWorkItemManager references through EJSHome. create casts what createWrapper
 * returns to the remote interface, and create_Local casts what createWrapper_Local returns to
 * JMSWorkItemManagerLocal. The methods share no fields and can be called in any order. On any
 * throwable, each sets a failure flag and rethrows or wraps the exception, so createFailure runs
 * in the finally block before the caller sees the error.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSHome;

public class EJSStatelessJMSWorkItemManagerHomeBean_972dbafe extends EJSHome {
    static final long serialVersionUID = 61L;

	public EJSStatelessJMSWorkItemManagerHomeBean_972dbafe() throws java.rmi.RemoteException {
	    }
	
	 public JMSWorkItemManager create() throws javax.ejb.CreateException, java.rmi.RemoteException {
        com.ibm.ejs.container.BeanO beanO = null;
        JMSWorkItemManager result = null;
        // True only after a catch branch ran; the finally block reads it to decide whether to call
        // createFailure.
        boolean createFailure = false;

        try {
            result = (JMSWorkItemManager) super.createWrapper(null);
        }
        catch (javax.ejb.CreateException cex) {
            createFailure = true;
            throw cex;
        }
        catch (java.rmi.RemoteException rex) {
            createFailure = true;
            throw rex;
        }
        catch (Throwable t) {
            // Errors and runtime exceptions land here and are rethrown as CreateFailureException
            // rather than under their own type.
            createFailure = true;
            throw new com.ibm.ejs.container.CreateFailureException(t);
        }
        finally {
            if (createFailure) {
                super.createFailure(beanO);
            }
        }
        return result;
    }
	 
	 /**
	  * The local counterpart of create. It differs only in calling createWrapper_Local and casting
	  * to the local interface.
	  */
	 public JMSWorkItemManagerLocal create_Local() throws javax.ejb.CreateException, java.rmi.RemoteException {
	        com.ibm.ejs.container.BeanO beanO = null;
	        JMSWorkItemManagerLocal result = null;
	        boolean createFailure = false;
	        boolean createSuccess = false;

	        try {
	            result = (JMSWorkItemManagerLocal) super.createWrapper_Local(null);
	        }
	        catch (javax.ejb.CreateException cex) {
	            createFailure = true;
	            throw cex;
	        }
	        catch (java.rmi.RemoteException rex) {
	            createFailure = true;
	            throw rex;
	        }
	        catch (Throwable t) {
	            createFailure = true;
	            throw new com.ibm.ejs.container.CreateFailureException(t);
	        }
	        finally {
	            if (createFailure) {
	                super.createFailure(beanO);
	            }
	        }
	        return result;
	    }
}
