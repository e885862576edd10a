/*
 * Hands out FormulaManager references through EJSHome: the remote view comes from create via
 * createWrapper, and the FormulaManagerLocal view comes from create_Local via createWrapper_Local.
 * Each method casts the returned wrapper to its interface. If anything in the try block throws,
 * the method marks the failure, rethrows or wraps the exception, and lets the finally block call
 * createFailure before the exception leaves.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSHome;

public class EJSStatelessFormulaManagerHomeBean_386ebe23 extends EJSHome {
    static final long serialVersionUID = 61L;

	public EJSStatelessFormulaManagerHomeBean_386ebe23() throws java.rmi.RemoteException {
	    }
	
	 public FormulaManager create() throws javax.ejb.CreateException, java.rmi.RemoteException {
       com.ibm.ejs.container.BeanO beanO = null;
       FormulaManager result = null;
       boolean createFailure = false;

       try {
           // If createWrapper throws a CreateException, the first catch rethrows it as is after
           // setting the flag.
           result = (FormulaManager) super.createWrapper(null);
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
	 
	 public FormulaManagerLocal create_Local() throws javax.ejb.CreateException, java.rmi.RemoteException {
	        com.ibm.ejs.container.BeanO beanO = null;
	        FormulaManagerLocal result = null;
	        boolean createFailure = false;
	        boolean createSuccess = false;

	        try {
	            // A throwable of any other kind raised here, such as a failed cast, is wrapped in
	            // CreateFailureException by the last catch.
	            result = (FormulaManagerLocal) super.createWrapper_Local(null);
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
