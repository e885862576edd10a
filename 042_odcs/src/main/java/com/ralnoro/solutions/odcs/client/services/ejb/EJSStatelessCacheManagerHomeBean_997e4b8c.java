/*
 * Home object for the CacheManager stateless bean. create gets a wrapper from
 * EJSHome.createWrapper(null) and casts it to CacheManager. Each catch sets a flag that makes the
 * finally block report createFailure, and throwables outside the declared exceptions are wrapped
 * in CreateFailureException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.BeanO;

public class EJSStatelessCacheManagerHomeBean_997e4b8c
        extends com.ibm.ejs.container.EJSHome
{

    static final long serialVersionUID = 61L;

    public EJSStatelessCacheManagerHomeBean_997e4b8c()
            throws java.rmi.RemoteException
    {
    }

    public CacheManager create()
            throws
            javax.ejb.CreateException,
            java.rmi.RemoteException
    {

        final BeanO beanO = null;
        final Object s = null;
        // Only the exception paths set this flag, so createFailure is skipped when the wrapper is
        // returned normally.
        boolean exceptionOccurred = false;

        try {
            return (CacheManager) super.createWrapper(null);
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
