/*
 * Passes a local storeDetailFacts call to the bean through the container. The call is wrapped in
 * preInvoke and postInvoke under method index 0, and the per-call support object is returned at
 * the end. Any failure from the bean is recorded on that support object rather than rethrown here.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;
import com.ralnoro.solutions.odcs.ejb.StoreDetailFactsBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.Map;

public class EJSLocalStatelessStoreDetailFacts_e28a9392 extends EJSLocalWrapper
    implements StoreDetailFactsLocal
{

    public void storeDetailFacts(Map facts, int first, int second, SecurityContext context)
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = null;
        try
        { 
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[4];
                args[0] = facts;
                // The two int values are boxed so they fit the Object array, for example 5 becomes
                // Integer 5; the bean itself still receives the primitives.
                args[1] = new Integer(first);
                args[2] = new Integer(second);
                args[3] = context;
            }
            // Index 0 must agree with the postInvoke below.
            StoreDetailFactsBean ejb = (StoreDetailFactsBean)container.preInvoke(this, 0, s, args);
            ejb.storeDetailFacts(facts, first, second, context);
        }
        catch(RemoteException ex1)
        {
            s.setUncheckedLocalException(ex1);
        }
        catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            { 
                container.postInvoke(this, 0, s);
            }
            catch(RemoteException ex2)
            {
                s.setUncheckedLocalException(ex2);
            }
            finally
            {
                // Runs last whatever happened above, so the support object is released on every
                // path.
                container.putEJSDeployedSupport(s);
            }
        }
    }
}
