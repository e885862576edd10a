/*
 * Home object for the DetailFactManager stateless bean, offering remote and local creation. create
 * casts the wrapper from createWrapper(null) to DetailFactManager, and create_Local casts the
 * wrapper from createWrapper_Local(null) to DetailFactManagerLocal. In each method a flag set by
 * every catch makes the finally block call createFailure, and undeclared throwables are wrapped in
 * CreateFailureException before being thrown.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.BeanO;

public class EJSStatelessDetailFactManagerHomeBean_e1e1a8ad
        extends com.ibm.ejs.container.EJSHome
{

    static final long serialVersionUID = 61L;

    public EJSStatelessDetailFactManagerHomeBean_e1e1a8ad()
            throws java.rmi.RemoteException
    {
    }

    public DetailFactManager create()
            throws
            javax.ejb.CreateException,
            java.rmi.RemoteException
    {

        final BeanO beanO = null;
        final Object s = null;
        // Set only on the exception paths, so createFailure runs only when creation did not return
        // a wrapper.
        boolean exceptionOccurred = false;

        try {
            return (DetailFactManager) super.createWrapper(null);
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

    /**
     * Same sequence as create, except that the wrapper comes from createWrapper_Local and is
     * returned as the local interface DetailFactManagerLocal.
     */
    public DetailFactManagerLocal create_Local()
            throws
            javax.ejb.CreateException,
            java.rmi.RemoteException
    {

        final BeanO beanO = null;
        final Object s = null;
        boolean exceptionOccurred = false;

        try {
            return (DetailFactManagerLocal) super.createWrapper_Local(null);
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
