/*
 * Local business wrapper that passes fireEvents to the cache update manager bean returned by the
 * container's preInvoke, under index 0. Any throwable from the bean is recorded on the support
 * object as an unchecked local exception rather than rethrown here, and postInvoke and the return
 * of the support object always run.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;
import com.ralnoro.solutions.odcs.ejb.CacheUpdateManagerBean;

import java.rmi.RemoteException;
import java.util.List;

/**
 * EJSLocalStatelessCacheUpdateManager_58e6cddb
 */
public class EJSLocalStatelessCacheUpdateManager_58e6cddb
    extends EJSLocalWrapper
    implements CacheUpdateManagerLocal
{
    public void fireEvents(String eventName, List eventValues)
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] ignored = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // Both arguments are copied in call order for JACC checks.
                ignored = new Object[2];
                ignored[0] = eventName;
                ignored[1] = eventValues;
            }
            CacheUpdateManagerBean bean =
                (CacheUpdateManagerBean)container.preInvoke(this, 0, s, ignored);
            bean.fireEvents(eventName, eventValues);
        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 0, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }
}
