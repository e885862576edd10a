/*
 * Local home wrapper for the cache update manager, in which each method hands the call to the home
 * bean that the container supplies and surrounds it with container bookkeeping. Both methods keep
 * one order: borrow an EJSDeployedSupport, build the argument array only if the container asks for
 * JACC arguments, call preInvoke with the method index to get the home bean, invoke it, record any
 * exception on the support object, call postInvoke with the same index, then return the support
 * object.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

/**
 * EJSLocalStatelessCacheUpdateManagerHome_58e6cddb
 */
public class EJSLocalStatelessCacheUpdateManagerHome_58e6cddb
    extends EJSLocalWrapper
    implements CacheUpdateManagerLocalHome
{
    public CacheUpdateManagerLocal create()
        throws CreateException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] ignored = null;
        CacheUpdateManagerLocal result = null;
        try {
            // The array stays null unless JACC needs the EJB arguments; create takes none, so an
            // empty array is passed.
            if (container.doesJaccNeedsEJBArguments(this))
            {
                ignored = new Object[0];
            }
            EJSStatelessCacheUpdateManagerHomeBean_58e6cddb home =
                (EJSStatelessCacheUpdateManagerHomeBean_58e6cddb)container.preInvoke(this, 0, s, ignored);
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
                // Index 0 must match the one given to preInvoke; the nested finally gives s back
                // to the container even when postInvoke throws.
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
                // The key is the only argument, so the array has one slot.
                ignored = new Object[1];
                ignored[0] = key;
            }
            // Index 1 marks remove, in line with the postInvoke call below.
            EJSStatelessCacheUpdateManagerHomeBean_58e6cddb home =
                (EJSStatelessCacheUpdateManagerHomeBean_58e6cddb)container.preInvoke(this, 1, s, ignored);
            home.remove(key);
        } catch (RemoveException ex) {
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
                container.postInvoke(this, 1, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }
}
