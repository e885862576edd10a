/*
 * Home object for the DetailFactTableManager stateless bean, with a remote create and a local
 * create_Local. create returns the wrapper from createWrapper(null) as DetailFactTableManager, and
 * create_Local returns the wrapper from createWrapper_Local(null) as DetailFactTableManagerLocal.
 * Both methods share one failure path: every catch sets a flag that makes the finally block call
 * createFailure, and throwables other than CreateException and RemoteException are rethrown as
 * CreateFailureException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.BeanO;

public class EJSStatelessDetailFactTableManagerHomeBean_e909cc5a
        extends com.ibm.ejs.container.EJSHome
{

    static final long serialVersionUID = 61L;

    public EJSStatelessDetailFactTableManagerHomeBean_e909cc5a()
            throws java.rmi.RemoteException
    {
    }

    public DetailFactTableManager create()
            throws
            javax.ejb.CreateException,
            java.rmi.RemoteException
    {

        final BeanO beanO = null;
        final Object s = null;
        // Only the catch blocks set this flag, so a normal return never reaches createFailure.
        boolean exceptionOccurred = false;

        try {
            return (DetailFactTableManager) super.createWrapper(null);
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
     * Local variant of create that uses createWrapper_Local and casts to
     * DetailFactTableManagerLocal, with the same exception flag, wrapping and createFailure call.
     */
    public DetailFactTableManagerLocal create_Local()
            throws
            javax.ejb.CreateException,
            java.rmi.RemoteException
    {

        final BeanO beanO = null;
        final Object s = null;
        boolean exceptionOccurred = false;

        try {
            return (DetailFactTableManagerLocal) super.createWrapper_Local(null);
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
