/*
 * Home object for the CPO stateless bean. create obtains a wrapper from the EJSHome base class via
 * createWrapper(null) and returns it as CPO. On any exception a flag makes the finally block call
 * createFailure, and undeclared exceptions are wrapped in CreateFailureException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.BeanO;

public class EJSStatelessCPOHomeBean_ac194104
        extends com.ibm.ejs.container.EJSHome
{

    static final long serialVersionUID = 61L;

    public EJSStatelessCPOHomeBean_ac194104()
            throws java.rmi.RemoteException
    {
    }

    public CPO create()
            throws
            javax.ejb.CreateException,
            java.rmi.RemoteException
    {

        final BeanO beanO = null;
        final Object s = null;
        // Only the catch blocks set this flag, so a successful return skips createFailure.
        boolean exceptionOccurred = false;

        try {
            return (CPO) super.createWrapper(null);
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
