/*
 * Remote home wrapper for the dimension type manager home bean. Each of its five operations
 * borrows a support object from the inherited container, calls preInvoke with a fixed method index
 * to get the home bean, and makes the same call on that bean. It then calls postInvoke with the
 * same index and gives the support object back. The indices are 0 for create, 1 for
 * getEJBMetaData, 2 for getHomeHandle, 3 for remove by object and 4 for remove by handle. The
 * postInvoke step and the return of the support object sit in nested finally blocks, so they run
 * whether the bean call succeeds or throws.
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

public class EJSRemoteStatelessDimensionTypeManagerHome_0559eca6
        extends EJSWrapper
        implements DimensionTypeManagerHome
{

    public EJSRemoteStatelessDimensionTypeManagerHome_0559eca6()
            throws RemoteException
    {
    }

    @Override
    public DimensionTypeManager create()
            throws CreateException, RemoteException
    {
        // Borrowed before the try block, so the inner finally hands back only a support object
        // that was actually obtained.
        EJSDeployedSupport ejssupport = container.getEJSDeployedSupport(this);
        Object aobj[] = null;
        DimensionTypeManager result = null;
        try
        {
            // The argument array is built only when the container says it needs the call's
            // arguments; otherwise preInvoke gets null. Since create takes no arguments, it passes
            // an empty array in that case.
            if (container.doesJaccNeedsEJBArguments(this))
            {
                aobj = new Object[0];
            }
            // Index 0 is repeated in the postInvoke call below. The object preInvoke returns is
            // cast to the home bean class before create is called on it.
            result = ((EJSStatelessDimensionTypeManagerHomeBean_0559eca6) container.preInvoke(this, 0, ejssupport, aobj)).create();
        }
        catch (CreateException ex)
        {
            // A CreateException from the bean is recorded as checked on the support object and
            // then reaches the caller unchanged.
            ejssupport.setCheckedException(ex);
            throw ex;
        }
        catch (RemoteException ex)
        {
            ejssupport.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            // Runtime exceptions and errors are recorded as unchecked and reach the caller as a
            // RemoteException that carries the original as its cause.
            ejssupport.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            // The inner finally returns the support object even if postInvoke itself throws.
            try
            {
                container.postInvoke(this, 0, ejssupport);
            }
            finally
            {
                container.putEJSDeployedSupport(ejssupport);
            }
        }
        return result;
    }

    /**
     * Follows the same sequence as create under index 1. It declares no checked exception besides
     * RemoteException, so a runtime failure in the bean reaches the caller wrapped in one.
     */
    @Override
    public EJBMetaData getEJBMetaData()
            throws RemoteException
    {
        EJSDeployedSupport ejssupport = container.getEJSDeployedSupport(this);
        Object aobj[] = null;
        EJBMetaData result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                aobj = new Object[0];
            }
            result = ((EJSStatelessDimensionTypeManagerHomeBean_0559eca6) container.preInvoke(this, 1, ejssupport, aobj)).getEJBMetaData();
        }
        catch (RemoteException ex)
        {
            ejssupport.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            ejssupport.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 1, ejssupport);
            }
            finally
            {
                container.putEJSDeployedSupport(ejssupport);
            }
        }
        return result;
    }

    /**
     * Follows the same sequence under index 2 and returns the home handle the bean provides.
     */
    @Override
    public HomeHandle getHomeHandle()
            throws RemoteException
    {
        EJSDeployedSupport ejssupport = container.getEJSDeployedSupport(this);
        Object aobj[] = null;
        HomeHandle result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                aobj = new Object[0];
            }
            result = ((EJSStatelessDimensionTypeManagerHomeBean_0559eca6) container.preInvoke(this, 2, ejssupport, aobj)).getHomeHandle();
        }
        catch (RemoteException ex)
        {
            ejssupport.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            ejssupport.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 2, ejssupport);
            }
            finally
            {
                container.putEJSDeployedSupport(ejssupport);
            }
        }
        return result;
    }

    /**
     * Index 3. When the container asks for arguments, the key object goes into a one-element
     * array. A RemoveException from the bean is recorded as checked and rethrown as is.
     */
    @Override
    public void remove(Object obj)
            throws RemoteException, RemoveException
    {
        EJSDeployedSupport ejssupport = container.getEJSDeployedSupport(this);
        Object aobj[] = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                aobj = new Object[1];
                aobj[0] = obj;
            }
            ((EJSStatelessDimensionTypeManagerHomeBean_0559eca6) container.preInvoke(this, 3, ejssupport, aobj)).remove(obj);
        }
        catch (RemoteException ex)
        {
            ejssupport.setUncheckedException(ex);
        }
        catch (RemoveException ex)
        {
            ejssupport.setCheckedException(ex);
            throw ex;
        }
        catch (Throwable ex)
        {
            ejssupport.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 3, ejssupport);
            }
            finally
            {
                container.putEJSDeployedSupport(ejssupport);
            }
        }
    }

    /**
     * Index 4 separates this overload from the Object version at preInvoke and postInvoke, since
     * both are named remove. Otherwise the flow matches that version.
     */
    @Override
    public void remove(Handle handle)
            throws RemoteException, RemoveException
    {
        EJSDeployedSupport ejssupport = container.getEJSDeployedSupport(this);
        Object aobj[] = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                aobj = new Object[1];
                aobj[0] = handle;
            }
            ((EJSStatelessDimensionTypeManagerHomeBean_0559eca6) container.preInvoke(this, 4, ejssupport, aobj)).remove(handle);
        }
        catch (RemoteException ex)
        {
            ejssupport.setUncheckedException(ex);
        }
        catch (RemoveException ex)
        {
            ejssupport.setCheckedException(ex);
            throw ex;
        }
        catch (Throwable ex)
        {
            ejssupport.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 4, ejssupport);
            }
            finally
            {
                container.putEJSDeployedSupport(ejssupport);
            }
        }
    }
}
