/*
 * Hands out ExchangeRateFinder references through EJSHome: the remote view comes from create and
 * the local ExchangeRateFinderLocal view from create_Local. Each call is independent. It asks the
 * matching wrapper method and casts the result. On any throwable it sets a flag, so the finally
 * block reports the failure with createFailure before the exception propagates.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSHome;

public class EJSStatelessExchangeRateFinderHomeBean_fb4601d6 extends EJSHome {
    static final long serialVersionUID = 61L;

	public EJSStatelessExchangeRateFinderHomeBean_fb4601d6() throws java.rmi.RemoteException {
	    }
	
	 public ExchangeRateFinder create() throws javax.ejb.CreateException, java.rmi.RemoteException {
        com.ibm.ejs.container.BeanO beanO = null;
        ExchangeRateFinder result = null;
        boolean createFailure = false;

        try {
            // null is passed straight to createWrapper, since this method takes no arguments to
            // forward.
            result = (ExchangeRateFinder) super.createWrapper(null);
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
    
    /**
     * Follows the same flow as create, but calls createWrapper_Local, so the caller receives the
     * local interface rather than the remote one.
     */
    public ExchangeRateFinderLocal create_Local() throws javax.ejb.CreateException, java.rmi.RemoteException {
        com.ibm.ejs.container.BeanO beanO = null;
        ExchangeRateFinderLocal result = null;
        boolean createFailure = false;
        boolean createSuccess = false;

        try {
            result = (ExchangeRateFinderLocal) super.createWrapper_Local(null);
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
