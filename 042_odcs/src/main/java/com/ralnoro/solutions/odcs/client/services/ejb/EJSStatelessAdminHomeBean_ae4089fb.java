/*
 * Home object for the Admin stateless bean. create asks the EJSHome base class for a new wrapper
 * through createWrapper(null) and returns it cast to Admin. Any exception sets a flag so that the
 * finally block calls createFailure, and exceptions other than CreateException and RemoteException
 * are wrapped in CreateFailureException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.BeanO;

public class EJSStatelessAdminHomeBean_ae4089fb
        extends com.ibm.ejs.container.EJSHome
{

    static final long serialVersionUID = 61L;

    public EJSStatelessAdminHomeBean_ae4089fb()
            throws java.rmi.RemoteException
    {
    }

    public Admin create()
            throws
            javax.ejb.CreateException,
            java.rmi.RemoteException
    {

        final BeanO beanO = null;
        final Object s = null;
        // Set only on the exception paths, so createFailure runs only when no wrapper was
        // returned.
        boolean exceptionOccurred = false;

        try {
            return (Admin) super.createWrapper(null);
        } 
        	catch (javax.ejb.CreateException ex) {
            exceptionOccurred = true;
            throw ex;
        } 
				catch (java.rmi.RemoteException ex) {
            exceptionOccurred = true;
            throw ex;
        } 
				catch (Throwable ex) {
            exceptionOccurred = true;
            throw new com.ibm.ejs.container.CreateFailureException(ex);
        } 
				finally {
            if (exceptionOccurred) {
                super.createFailure(beanO);
            }
        } // finally
    }
}
