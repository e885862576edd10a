/*
 * Hands out HierarchyManager references through EJSHome: create returns the remote view from
 * createWrapper, and create_Local returns the HierarchyManagerLocal view from createWrapper_Local.
 * Each method casts the wrapper to its interface. Create and remote exceptions are rethrown
 * untouched, and other throwables are wrapped in CreateFailureException. In both methods a local
 * flag makes the finally block call createFailure only on these failure paths.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSHome;

public class EJSStatelessHierarchyManagerHomeBean_b16c9197 extends EJSHome {
    static final long serialVersionUID = 61L;

	public EJSStatelessHierarchyManagerHomeBean_b16c9197() throws java.rmi.RemoteException {
	    }
	
	 public HierarchyManager create() throws javax.ejb.CreateException, java.rmi.RemoteException {
       com.ibm.ejs.container.BeanO beanO = null;
       HierarchyManager result = null;
       boolean createFailure = false;

       try {
           // null is the only argument; the cast then fixes the returned type to HierarchyManager.
           result = (HierarchyManager) super.createWrapper(null);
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
	 
	 public HierarchyManagerLocal create_Local() throws javax.ejb.CreateException, java.rmi.RemoteException {
	        com.ibm.ejs.container.BeanO beanO = null;
	        HierarchyManagerLocal result = null;
	        boolean createFailure = false;
	        boolean createSuccess = false;

	        try {
	            // Same as the remote path except for the wrapper method, so the caller receives
	            // the HierarchyManagerLocal interface.
	            result = (HierarchyManagerLocal) super.createWrapper_Local(null);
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
