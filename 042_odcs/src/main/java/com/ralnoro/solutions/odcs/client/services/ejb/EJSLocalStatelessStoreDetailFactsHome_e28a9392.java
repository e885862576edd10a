/*
 * Local home for the store-detail-facts bean: create hands out a local object, and remove drops
 * one by key. Both run inside the container's preInvoke/postInvoke pair, under indexes 0 and 1.
 * The checked exception named in each signature is recorded with setCheckedException and rethrown
 * to the caller. Every other throwable goes to setUncheckedLocalException instead.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

public class EJSLocalStatelessStoreDetailFactsHome_e28a9392 extends EJSLocalWrapper
    implements StoreDetailFactsLocalHome
{

    /**
     * Needs no setup; the container field used by both methods comes from the superclass.
     */
    public EJSLocalStatelessStoreDetailFactsHome_e28a9392()
    {
    }

    public StoreDetailFactsLocal create()
        throws CreateException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = null;
        StoreDetailFactsLocal result = null;
        try
        { 
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // An empty array tells the container the call has no arguments, which differs from
                // the null passed when it asks for none.
                args = new Object[0];
            }
            EJSStatelessStoreDetailFactsHomeBean_e28a9392 ejb = (EJSStatelessStoreDetailFactsHomeBean_e28a9392)container.preInvoke(this, 0, s, args);
            // The home bean's create_Local builds the StoreDetailFactsLocal that this method
            // returns.
            result = ejb.create_Local();
        }
        catch(CreateException ex)
        {
            // Marked as checked before the rethrow, so the container can tell it apart from the
            // unchecked failures below; the finally still runs postInvoke and the release before
            // the exception reaches the caller.
            s.setCheckedException(ex);
            throw ex;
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
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    public void remove(Object primaryKey)
        throws RemoveException, EJBException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object args[] = null;
        try
        { 
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[1];
                // The key is passed on unchanged; this wrapper does no null check of its own.
                args[0] = primaryKey;
            }
            EJSStatelessStoreDetailFactsHomeBean_e28a9392 ejb = (EJSStatelessStoreDetailFactsHomeBean_e28a9392)container.preInvoke(this, 1, s, args);
            ejb.remove(primaryKey);
        }
        catch(RemoveException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(EJBException ex1)
        {
            // Although the signature lists EJBException, it is not rethrown here; it joins the
            // unchecked path like any other throwable.
            s.setUncheckedLocalException(ex1);
        }
        catch(RemoteException ex2)
        {
            s.setUncheckedLocalException(ex2);
        }
        catch(Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            { 
                // Index 1 matches the preInvoke above, so the container closes the same method it
                // opened.
                container.postInvoke(this, 1, s);
            }
            catch(RemoteException ex3)
            {
                s.setUncheckedLocalException(ex3);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }
}
