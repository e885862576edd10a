/*
 * Supplies remote DimensionTypeFinder references through EJSHome's createWrapper. create is the
 * only factory method, so this home offers no local view. Failures are reported to createFailure
 * before they reach the caller, and unexpected throwables are wrapped in CreateFailureException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSHome;

public class EJSStatelessDimensionTypeFinderHomeBean_4c900b59 extends EJSHome {
/**
 * Fixes the serialization version; changing it makes instances serialized under the old value fail
 * to deserialize.
 */
static final long serialVersionUID = 61L;

	public EJSStatelessDimensionTypeFinderHomeBean_4c900b59() throws java.rmi.RemoteException {
	    }
	
	 public DimensionTypeFinder create() throws javax.ejb.CreateException, java.rmi.RemoteException {
       com.ibm.ejs.container.BeanO beanO = null;
       DimensionTypeFinder result = null;
       boolean createFailure = false;

       try {
           result = (DimensionTypeFinder) super.createWrapper(null);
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
