/*
 * Home object for the DetailFactFinder stateless bean, with remote and local create methods.
 * create returns createWrapper(null) cast to DetailFactFinder, and create_Local returns
 * createWrapper_Local(null) cast to DetailFactFinderLocal. Both set a flag in every catch so the
 * finally block calls createFailure, and both wrap throwables other than CreateException and
 * RemoteException in CreateFailureException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.BeanO;

public class EJSStatelessDetailFactFinderHomeBean_2d70b650
        extends com.ibm.ejs.container.EJSHome
{

    static final long serialVersionUID = 61L;

    public EJSStatelessDetailFactFinderHomeBean_2d70b650()
            throws java.rmi.RemoteException
    {
    }

    public DetailFactFinder create()
            throws
            javax.ejb.CreateException,
            java.rmi.RemoteException
    {

        final BeanO beanO = null;
        final Object s = null;
        // Only the exception paths set this flag, so createFailure is not called after a
        // successful return.
        boolean exceptionOccurred = false;

        try {
            return (DetailFactFinder) super.createWrapper(null);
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
     * Local counterpart of create, obtaining its wrapper from createWrapper_Local and returning it
     * as DetailFactFinderLocal under the same failure handling.
     */
    public DetailFactFinderLocal create_Local()
            throws
            javax.ejb.CreateException,
            java.rmi.RemoteException
    {

        final BeanO beanO = null;
        final Object s = null;
        boolean exceptionOccurred = false;

        try {
            return (DetailFactFinderLocal) super.createWrapper_Local(null);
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
