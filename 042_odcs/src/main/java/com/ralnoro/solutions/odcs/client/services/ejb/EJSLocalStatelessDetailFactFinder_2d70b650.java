/*
 * Forwards findDetailFactTable to a DetailFactFinderBean obtained from the container's preInvoke
 * and returns the bean's DetailFactLocationDTO, with the container's pre- and post-invocation
 * handling around the call.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.ejb.DetailFactFinderBean;

public class EJSLocalStatelessDetailFactFinder_2d70b650
    extends com.ibm.ejs.container.EJSLocalWrapper
    implements DetailFactFinderLocal
{
    public com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO findDetailFactTable(int friendlyCycle, com.ralnoro.svcs.authentication.client.SecurityContext ctx) {
        final int methodIndex = 0;
        final com.ibm.ejs.container.EJSDeployedSupport ivSupport = container.getEJSDeployedSupport(this);

        Object[] ivParams = null;
        com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ivParams = new Object[2];
                // friendlyCycle is boxed into an Integer for the JACC argument array; ctx is
                // stored as given.
                ivParams[0] = Integer.valueOf(friendlyCycle);
                ivParams[1] = ctx;
            }

            result = ((DetailFactFinderBean) container.preInvoke(this, methodIndex, ivSupport, ivParams)).findDetailFactTable(friendlyCycle, ctx);
        } catch (java.rmi.RemoteException e) {
            // Failures are recorded, not rethrown here.
            ivSupport.setUncheckedLocalException(e);
        } catch (Throwable e) {
            ivSupport.setUncheckedLocalException(e);
        } finally {
            try {
                container.postInvoke(this, methodIndex, ivSupport);
            } catch (java.rmi.RemoteException e) {
                ivSupport.setUncheckedLocalException(e);
            } finally {
                container.putEJSDeployedSupport(ivSupport);
            }
        }

        // Null when the bean call did not complete.
        return result;
    }
}
