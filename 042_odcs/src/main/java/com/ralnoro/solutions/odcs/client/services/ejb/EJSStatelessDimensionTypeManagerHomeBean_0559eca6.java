/*
 * Supplies remote DimensionTypeManager references only, by casting the result of EJSHome's
 * createWrapper. CreateException and RemoteException pass through untouched, and any other
 * throwable becomes a CreateFailureException. In all three cases createFailure is called on the
 * way out.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSHome;

public class EJSStatelessDimensionTypeManagerHomeBean_0559eca6 extends EJSHome {
static final long serialVersionUID = 61L;

	/**
	 * The body is empty, so all set-up happens in EJSHome's implicit no-arg constructor.
	 */
	public EJSStatelessDimensionTypeManagerHomeBean_0559eca6() throws java.rmi.RemoteException {
	    }
	
	 public DimensionTypeManager create() throws javax.ejb.CreateException, java.rmi.RemoteException {
       com.ibm.ejs.container.BeanO beanO = null;
       DimensionTypeManager result = null;
       boolean createFailure = false;

       try {
           result = (DimensionTypeManager) super.createWrapper(null);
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
