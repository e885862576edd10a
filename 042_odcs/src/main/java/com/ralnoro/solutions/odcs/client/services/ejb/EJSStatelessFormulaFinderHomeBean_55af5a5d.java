/*
 * Supplies remote FormulaFinder references only, by casting what EJSHome's createWrapper returns.
 * Create and remote exceptions are rethrown unchanged, and any other throwable is wrapped in
 * CreateFailureException. In each case createFailure is called first.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSHome;

public class EJSStatelessFormulaFinderHomeBean_55af5a5d extends EJSHome {
    static final long serialVersionUID = 61L;

	public EJSStatelessFormulaFinderHomeBean_55af5a5d() throws java.rmi.RemoteException {
	    }
	
	 public FormulaFinder create() throws javax.ejb.CreateException, java.rmi.RemoteException {
        com.ibm.ejs.container.BeanO beanO = null;
        FormulaFinder result = null;
        // Stays false on success, which keeps the finally block from calling createFailure.
        boolean createFailure = false;

        try {
            result = (FormulaFinder) super.createWrapper(null);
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
