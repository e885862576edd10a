/*
 * Gives out FMWriteback references through EJSHome: create casts the result of createWrapper to
 * the remote interface, and create_Local casts the result of createWrapper_Local to
 * FMWritebackLocal. Neither method depends on the other or on instance state. Both use a failure
 * flag that the catch blocks set, so the finally block can call createFailure before the exception
 * continues.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSHome;

public class EJSStatelessFMWritebackHomeBean_5e891582 extends EJSHome {
    static final long serialVersionUID = 61L;

	public EJSStatelessFMWritebackHomeBean_5e891582() throws java.rmi.RemoteException {
	    }
	
	 public FMWriteback create() throws javax.ejb.CreateException, java.rmi.RemoteException {
       com.ibm.ejs.container.BeanO beanO = null;
       FMWriteback result = null;
       boolean createFailure = false;

       try {
           // The cast runs inside the try, so a wrapper of the wrong type also goes through the
           // failure path.
           result = (FMWriteback) super.createWrapper(null);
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
	 
	 public FMWritebackLocal create_Local() throws javax.ejb.CreateException, java.rmi.RemoteException {
	        com.ibm.ejs.container.BeanO beanO = null;
	        FMWritebackLocal result = null;
	        boolean createFailure = false;
	        boolean createSuccess = false;

	        try {
	            result = (FMWritebackLocal) super.createWrapper_Local(null);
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
	                // Reached only after one of the three catch blocks has set the flag; the
	                // pending exception continues to the caller afterwards.
	                super.createFailure(beanO);
	            }
	        }
	        return result;
	    }
}
