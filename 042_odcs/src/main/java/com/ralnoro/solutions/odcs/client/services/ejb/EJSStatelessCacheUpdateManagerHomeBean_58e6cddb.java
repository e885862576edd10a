/*
 * Home object for the CacheUpdateManager stateless bean, offering both a remote and a local
 * create. create obtains a remote wrapper through createWrapper(null) and create_Local obtains a
 * local one through createWrapper_Local(null), each cast to the matching interface. Both share the
 * same failure handling: a flag set in every catch makes the finally block call createFailure, and
 * exceptions outside the declared ones are wrapped in CreateFailureException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.BeanO;

public class EJSStatelessCacheUpdateManagerHomeBean_58e6cddb
        extends com.ibm.ejs.container.EJSHome
{

    static final long serialVersionUID = 61L;

    public EJSStatelessCacheUpdateManagerHomeBean_58e6cddb()
            throws java.rmi.RemoteException
    {
    }

    public CacheUpdateManager create()
            throws
            javax.ejb.CreateException,
            java.rmi.RemoteException
    {

        final BeanO beanO = null;
        final Object s = null;
        // Set only on the exception paths, so a returned wrapper never triggers createFailure.
        boolean exceptionOccurred = false;

        try {
            return (CacheUpdateManager) super.createWrapper(null);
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
     * Local counterpart of create: the failure handling is the same, but the wrapper comes from
     * createWrapper_Local and is returned as CacheUpdateManagerLocal.
     */
    public CacheUpdateManagerLocal create_Local()
            throws
            javax.ejb.CreateException,
            java.rmi.RemoteException
    {

        final BeanO beanO = null;
        final Object s = null;
        boolean exceptionOccurred = false;

        try {
            return (CacheUpdateManagerLocal) super.createWrapper_Local(null);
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
