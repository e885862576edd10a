/*
 * Gives callers references to a bean through the EJSHome base class: create asks createWrapper for
 * the remote view and casts it to DimensionFinder, while create_Local asks createWrapper_Local and
 * casts it to DimensionFinderLocal. The two methods share no state, and either may be called at
 * any time. Both handle failure the same way: they rethrow create and remote exceptions unchanged,
 * wrap every other throwable, and call createFailure before the exception leaves.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSHome;

public class EJSStatelessDimensionFinderHomeBean_edcfee3a extends EJSHome {
    static final long serialVersionUID = 61L;

	public EJSStatelessDimensionFinderHomeBean_edcfee3a() throws java.rmi.RemoteException {
	    }
	
	 public DimensionFinder create() throws javax.ejb.CreateException, java.rmi.RemoteException {
        // Never assigned in this method, so createFailure below always receives null.
        com.ibm.ejs.container.BeanO beanO = null;
        DimensionFinder result = null;
        boolean createFailure = false;

        try {
            // A ClassCastException from this cast is caught by the Throwable branch and reaches
            // the caller as a CreateFailureException.
            result = (DimensionFinder) super.createWrapper(null);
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
    
    public DimensionFinderLocal create_Local() throws javax.ejb.CreateException, java.rmi.RemoteException {
        com.ibm.ejs.container.BeanO beanO = null;
        DimensionFinderLocal result = null;
        boolean createFailure = false;
        boolean createSuccess = false;

        try {
            result = (DimensionFinderLocal) super.createWrapper_Local(null);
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
