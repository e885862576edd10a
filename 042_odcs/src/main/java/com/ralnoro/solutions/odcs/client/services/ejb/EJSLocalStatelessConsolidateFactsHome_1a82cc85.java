/*
 * Local home wrapper for the fact consolidation bean, with the same call shape as the cache update
 * manager home. create uses method index 0 and remove uses index 1, and each index is passed to
 * both preInvoke and postInvoke. The home bean returned by preInvoke does the real work through
 * create_Local or remove.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

/**
 * EJSLocalStatelessConsolidateFactsHome_1a82cc85
 */
public class EJSLocalStatelessConsolidateFactsHome_1a82cc85
    extends EJSLocalWrapper
    implements ConsolidateFactsLocalHome
{
    public ConsolidateFactsLocal create()
        throws CreateException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] ignored = null;
        ConsolidateFactsLocal result = null;
        try {
            // An argument array is built only on the container's request; create has no arguments,
            // so it is empty.
            if (container.doesJaccNeedsEJBArguments(this))
            {
                ignored = new Object[0];
            }
            EJSStatelessConsolidateFactsHomeBean_1a82cc85 home =
                (EJSStatelessConsolidateFactsHomeBean_1a82cc85)container.preInvoke(this, 0, s, ignored);
            result = home.create_Local();
        } catch (CreateException ex) {
            s.setCheckedException(ex);
            throw ex;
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
        return result;
    }

    public void remove(Object key)
        throws RemoveException, EJBException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] ignored = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                ignored = new Object[1];
                ignored[0] = key;
            }
            EJSStatelessConsolidateFactsHomeBean_1a82cc85 home =
                (EJSStatelessConsolidateFactsHomeBean_1a82cc85)container.preInvoke(this, 1, s, ignored);
            home.remove(key);
        } catch (RemoveException ex) {
            // RemoveException is rethrown after recording, while EJBException, RemoteException and
            // any other throwable are only recorded as unchecked.
            s.setCheckedException(ex);
            throw ex;
        } catch (EJBException ex) {
            s.setUncheckedLocalException(ex);
        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                // The inner finally still returns s to the container if postInvoke raises
                // RemoteException.
                container.postInvoke(this, 1, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }
}
