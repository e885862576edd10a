/*
 * Sends the cache update manager's single business method, fireEvents, through the EJB container
 * to a CacheUpdateManagerBean. The call takes an EJSDeployedSupport and passes index 0 to
 * preInvoke to get the bean before invoking it. Nested finally blocks always run postInvoke and
 * return the EJSDeployedSupport.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.ejb.CacheUpdateManagerBean;

import java.rmi.RemoteException;
import java.util.List;

public class EJSRemoteStatelessCacheUpdateManager_58e6cddb extends EJSWrapper implements CacheUpdateManager {

    public EJSRemoteStatelessCacheUpdateManager_58e6cddb() throws RemoteException {
    }

    public void fireEvents(String cubeName, List customArgs) throws RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        try {
            
                      if(container.doesJaccNeedsEJBArguments(this)) {
                                            // Both arguments go into the array in parameter order,
                                            // only when the JACC check needs them; the array holds
                                            // the same list reference the bean receives.
                                            args = new Object[2];
                                            args[0] = cubeName;
                                            args[1] = customArgs; } 
              ((CacheUpdateManagerBean) container.preInvoke(this, 0, s, args)).fireEvents(cubeName, customArgs);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedException(ex);
        } catch (Throwable ex) {
            s.setUncheckedException(ex);
            // fireEvents declares no checked exception besides RemoteException, so every other
            // throwable is wrapped here.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
            container.postInvoke(this, 0, s);    
            } finally {
	     container.putEJSDeployedSupport(s);
            }
        }                
    }

}
