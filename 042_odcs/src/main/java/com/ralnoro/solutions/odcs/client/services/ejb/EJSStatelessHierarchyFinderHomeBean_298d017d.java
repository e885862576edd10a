/*
 * Gives out HierarchyFinder references through EJSHome. create casts the remote wrapper from
 * createWrapper, and create_Local casts the local wrapper from createWrapper_Local to
 * HierarchyFinderLocal. Both methods are independent and keep no state between calls. Each one
 * reports a failed creation to createFailure in its finally block before the exception reaches the
 * caller.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSHome;

public class EJSStatelessHierarchyFinderHomeBean_298d017d extends EJSHome {
    static final long serialVersionUID = 61L;

	public EJSStatelessHierarchyFinderHomeBean_298d017d() throws java.rmi.RemoteException {
	    }
	
	 public HierarchyFinder create() throws javax.ejb.CreateException, java.rmi.RemoteException {
        com.ibm.ejs.container.BeanO beanO = null;
        HierarchyFinder result = null;
        boolean createFailure = false;

        try {
            // A ClassCastException here would be caught by the Throwable branch and reach the
            // caller wrapped in CreateFailureException.
            result = (HierarchyFinder) super.createWrapper(null);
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
            // Runs after the catch block has rethrown. If createFailure throws, that exception
            // replaces the original one.
            if (createFailure) {
                super.createFailure(beanO);
            }
        }
        return result;
    }
	
    public HierarchyFinderLocal create_Local() throws javax.ejb.CreateException, java.rmi.RemoteException {
        com.ibm.ejs.container.BeanO beanO = null;
        HierarchyFinderLocal result = null;
        boolean createFailure = false;
        boolean createSuccess = false;

        try {
            result = (HierarchyFinderLocal) super.createWrapper_Local(null);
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
