/*
 * Routes local home calls for creating and removing the exchange rate finder through the EJB
 * container. Each method borrows a per-call support object, asks preInvoke for the home bean under
 * a fixed method index, delegates to it, and then calls postInvoke with the same index before
 * handing the support object back. Declared checked exceptions are recorded and rethrown; every
 * other failure is recorded as an unchecked local exception.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

public class EJSLocalStatelessExchangeRateFinderHome_fb4601d6
        extends EJSLocalWrapper
        implements ExchangeRateFinderLocalHome {
    public com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateFinderLocal create()
            throws javax.ejb.CreateException {
        // Taken before the try block so that both finally blocks can always reach it, whatever the
        // delegate does.
        EJSDeployedSupport ejbMethodSupport = container.getEJSDeployedSupport(this);
        Object[] ejbMethodArgs = (Object[]) null;
        ExchangeRateFinderLocal result = null;
        try {
            // create takes no arguments, so when the container asks for them it gets an empty
            // array rather than null.
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejbMethodArgs = new Object[0];
            }
            // Index 0 identifies create and must match the postInvoke call below; the home bean's
            // create_Local supplies the returned local object.
            result = ((EJSStatelessExchangeRateFinderHomeBean_fb4601d6) container.preInvoke(this, 0, ejbMethodSupport, ejbMethodArgs)).create_Local();
        } catch (javax.ejb.CreateException ex) {
            ejbMethodSupport.setCheckedException(ex);
            throw ex;
        } catch (java.rmi.RemoteException e) {
            ejbMethodSupport.setUncheckedLocalException(e);
        } catch (Throwable e) {
            ejbMethodSupport.setUncheckedLocalException(e);
        } finally {
            try {
                container.postInvoke(this, 0, ejbMethodSupport);
            } catch (java.rmi.RemoteException e) {
                ejbMethodSupport.setUncheckedLocalException(e);
            } finally {
                // The nested finally returns the support object even when postInvoke throws.
                container.putEJSDeployedSupport(ejbMethodSupport);
            }
        }
        return result;
    }

    public void remove(java.lang.Object key)
            throws javax.ejb.RemoveException, javax.ejb.EJBException {
        EJSDeployedSupport ejbMethodSupport = container.getEJSDeployedSupport(this);
        Object[] ejbMethodArgs = (Object[]) null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // The key is the only argument, so it fills a one-element array.
                ejbMethodArgs = new Object[1];
                ejbMethodArgs[0] = key;
            }
            ((EJSStatelessExchangeRateFinderHomeBean_fb4601d6) container.preInvoke(this, 1, ejbMethodSupport, ejbMethodArgs)).remove(key);
        } catch (javax.ejb.RemoveException ex) {
            ejbMethodSupport.setCheckedException(ex);
            throw ex;
        } catch (javax.ejb.EJBException e) {
            ejbMethodSupport.setUncheckedLocalException(e);
        } catch (java.rmi.RemoteException e) {
            ejbMethodSupport.setUncheckedLocalException(e);
        } catch (Throwable e) {
            ejbMethodSupport.setUncheckedLocalException(e);
        } finally {
            try {
                container.postInvoke(this, 1, ejbMethodSupport);
            } catch (java.rmi.RemoteException e) {
                ejbMethodSupport.setUncheckedLocalException(e);
            } finally {
                container.putEJSDeployedSupport(ejbMethodSupport);
            }
        }
    }
}
