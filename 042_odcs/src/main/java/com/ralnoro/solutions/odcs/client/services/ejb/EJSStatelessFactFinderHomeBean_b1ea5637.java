/*
 * Hands out FactFinder references through EJSHome. create returns the remote view built by
 * createWrapper, and create_Local returns the FactFinderLocal view built by createWrapper_Local.
 * Both methods report any failure to createFailure before rethrowing it. Create and remote
 * exceptions are kept as they are, and everything else is wrapped in CreateFailureException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSHome;

public class EJSStatelessFactFinderHomeBean_b1ea5637 extends EJSHome {
    static final long serialVersionUID = 61L;

	public EJSStatelessFactFinderHomeBean_b1ea5637() throws java.rmi.RemoteException {
	    }
	
	 public FactFinder create() throws javax.ejb.CreateException, java.rmi.RemoteException {
        com.ibm.ejs.container.BeanO beanO = null;
        FactFinder result = null;
        // Set in every catch branch and nowhere else, so it is true exactly when the try block
        // threw.
        boolean createFailure = false;

        try {
            result = (FactFinder) super.createWrapper(null);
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
	
    public FactFinderLocal create_Local() throws javax.ejb.CreateException, java.rmi.RemoteException {
        com.ibm.ejs.container.BeanO beanO = null;
        FactFinderLocal result = null;
        boolean createFailure = false;
        boolean createSuccess = false;

        try {
            // Asks for the local wrapper rather than the remote one; the cast then fixes the
            // returned type to FactFinderLocal.
            result = (FactFinderLocal) super.createWrapper_Local(null);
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
