/*
 * Gives callers FactManager references through EJSHome. create casts the remote wrapper from
 * createWrapper, and create_Local casts the local wrapper from createWrapper_Local to
 * FactManagerLocal. The two methods share no fields. In each one, a failure in the try block sets
 * a flag that leads the finally block to call createFailure before the exception propagates.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSHome;

public class EJSStatelessFactManagerHomeBean_f58f1cb1 extends EJSHome {
    static final long serialVersionUID = 61L;

	public EJSStatelessFactManagerHomeBean_f58f1cb1() throws java.rmi.RemoteException {
	    }
	
	 public FactManager create() throws javax.ejb.CreateException, java.rmi.RemoteException {
       com.ibm.ejs.container.BeanO beanO = null;
       FactManager result = null;
       boolean createFailure = false;

       try {
           result = (FactManager) super.createWrapper(null);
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
           // Runtime exceptions and errors end up here and leave as CreateFailureException instead
           // of their own type.
           throw new com.ibm.ejs.container.CreateFailureException(t);
       }
       finally {
           // The flag check keeps createFailure off the normal path, so a successful create never
           // calls it.
           if (createFailure) {
               super.createFailure(beanO);
           }
       }
       return result;
   }
	
	public FactManagerLocal create_Local() throws javax.ejb.CreateException, java.rmi.RemoteException {
        com.ibm.ejs.container.BeanO beanO = null;
        FactManagerLocal result = null;
        boolean createFailure = false;
        boolean createSuccess = false;

        try {
            result = (FactManagerLocal) super.createWrapper_Local(null);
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
