/*
 * Home object for the CycleSeeding stateless bean, supporting remote and local creation. create
 * casts the result of createWrapper(null) to CycleSeeding, and create_Local casts the result of
 * createWrapper_Local(null) to CycleSeedingLocal. Both methods flag any exception so that the
 * finally block calls createFailure, and they wrap undeclared throwables in
 * CreateFailureException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.BeanO;

public class EJSStatelessCycleSeedingHomeBean_54a51177
        extends com.ibm.ejs.container.EJSHome
{

    static final long serialVersionUID = 61L;

    public EJSStatelessCycleSeedingHomeBean_54a51177()
            throws java.rmi.RemoteException
    {
    }

    public CycleSeeding create()
            throws
            javax.ejb.CreateException,
            java.rmi.RemoteException
    {

        final BeanO beanO = null;
        final Object s = null;
        // Set only when an exception is caught, so a normal return skips createFailure.
        boolean exceptionOccurred = false;

        try {
            return (CycleSeeding) super.createWrapper(null);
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
     * Local variant of create: it uses createWrapper_Local, returns CycleSeedingLocal, and keeps
     * the same exception flag and createFailure step.
     */
    public CycleSeedingLocal create_Local()
            throws
            javax.ejb.CreateException,
            java.rmi.RemoteException
    {

        final BeanO beanO = null;
        final Object s = null;
        boolean exceptionOccurred = false;

        try {
            return (CycleSeedingLocal) super.createWrapper_Local(null);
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
