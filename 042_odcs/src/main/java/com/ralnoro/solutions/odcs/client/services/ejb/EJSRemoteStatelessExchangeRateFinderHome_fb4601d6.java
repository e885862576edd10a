/*
 * Exposes ExchangeRateFinderHome remotely by passing create, metadata, handle and remove calls to
 * a home bean that the container supplies. Each method takes an EJSDeployedSupport and calls
 * preInvoke with its own index, from 0 to 4, to get the bean and call it. It then calls postInvoke
 * with the same index and returns the support object in a nested finally. The declared checked
 * exceptions CreateException and RemoveException are recorded with setCheckedException and
 * rethrown unchanged. Other Throwables are recorded as unchecked and wrapped in a RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

public class EJSRemoteStatelessExchangeRateFinderHome_fb4601d6 extends EJSWrapper
    implements ExchangeRateFinderHome
{

    public EJSRemoteStatelessExchangeRateFinderHome_fb4601d6()
        throws RemoteException
    {
    }

    /**
     * Not called by the methods in this class, which ask the container directly.
     */
    public EJSDeployedSupport getDeployedSupport()
    {
        return container.getEJSDeployedSupport(this);
    }

    public void putDeployedSupport(EJSDeployedSupport deployedsupport)
    {
        container.putEJSDeployedSupport(deployedsupport);
    }

    public ExchangeRateFinder create()
        throws CreateException, RemoteException
    {
        ExchangeRateFinder result = null;
        // Calls the container directly instead of getDeployedSupport, with the same result.
        EJSDeployedSupport d = container.getEJSDeployedSupport(this);
        try
        {
            // Index 0; the cast fixes the bean type to the generated home bean class.
            EJSStatelessExchangeRateFinderHomeBean_fb4601d6 bean = (EJSStatelessExchangeRateFinderHomeBean_fb4601d6)container.preInvoke(this, 0, d);
            result = bean.create();
        }
        catch(CreateException ex)
        {
            // CreateException is recorded as a checked exception and rethrown as it is, so the
            // caller can catch the declared type.
            d.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            d.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            // Any exception not caught above is recorded and wrapped, with the original kept as
            // the cause.
            d.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 0, d);
            }
            finally
            {
                // The nested finally returns d even when postInvoke throws.
                container.putEJSDeployedSupport(d);
            }
        }
        return result;
    }

    public EJBMetaData getEJBMetaData()
        throws RemoteException
    {
        EJBMetaData result = null;
        EJSDeployedSupport d = container.getEJSDeployedSupport(this);
        try
        {
            // Index 1; returns the metadata that the home bean supplies.
            EJSStatelessExchangeRateFinderHomeBean_fb4601d6 bean = (EJSStatelessExchangeRateFinderHomeBean_fb4601d6)container.preInvoke(this, 1, d);
            result = bean.getEJBMetaData();
        }
        catch(RemoteException ex)
        {
            d.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            d.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 1, d);
            }
            finally
            {
                container.putEJSDeployedSupport(d);
            }
        }
        return result;
    }

    public HomeHandle getHomeHandle()
        throws RemoteException
    {
        HomeHandle result = null;
        EJSDeployedSupport d = container.getEJSDeployedSupport(this);
        try
        {
            // Index 2; returns the home handle from the bean.
            EJSStatelessExchangeRateFinderHomeBean_fb4601d6 bean = (EJSStatelessExchangeRateFinderHomeBean_fb4601d6)container.preInvoke(this, 2, d);
            result = bean.getHomeHandle();
        }
        catch(RemoteException ex)
        {
            d.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            d.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 2, d);
            }
            finally
            {
                container.putEJSDeployedSupport(d);
            }
        }
        return result;
    }

    public void remove(Object arg0)
        throws RemoteException, RemoveException
    {
        EJSDeployedSupport d = container.getEJSDeployedSupport(this);
        try
        {
            // Index 3; handles the overload that takes an Object.
            EJSStatelessExchangeRateFinderHomeBean_fb4601d6 bean = (EJSStatelessExchangeRateFinderHomeBean_fb4601d6)container.preInvoke(this, 3, d);
            bean.remove(arg0);
        }
        catch(RemoteException ex)
        {
            // This catch sits ahead of the RemoveException catch; the two types are unrelated, so
            // either order compiles and behaves the same.
            d.setUncheckedException(ex);
        }
        catch(RemoveException ex)
        {
            // RemoveException is a declared checked exception, so it is recorded as checked and
            // rethrown unchanged.
            d.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            d.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 3, d);
            }
            finally
            {
                container.putEJSDeployedSupport(d);
            }
        }
    }

    public void remove(Handle arg0)
        throws RemoteException, RemoveException
    {
        EJSDeployedSupport d = container.getEJSDeployedSupport(this);
        try
        {
            // Index 4; Java picks this overload over remove(Object) when the argument's static
            // type is Handle.
            EJSStatelessExchangeRateFinderHomeBean_fb4601d6 bean = (EJSStatelessExchangeRateFinderHomeBean_fb4601d6)container.preInvoke(this, 4, d);
            bean.remove(arg0);
        }
        catch(RemoteException ex)
        {
            d.setUncheckedException(ex);
        }
        catch(RemoveException ex)
        {
            d.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            d.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 4, d);
            }
            finally
            {
                container.putEJSDeployedSupport(d);
            }
        }
    }
}
