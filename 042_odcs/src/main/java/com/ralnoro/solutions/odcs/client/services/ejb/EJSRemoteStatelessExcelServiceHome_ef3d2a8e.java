/*
 * Remote home wrapper for the Excel service home bean. Each of its five operations borrows a
 * support object from the inherited container and calls preInvoke with a fixed index: 0 for
 * create, 1 for getEJBMetaData, 2 for getHomeHandle, 3 for remove by object and 4 for remove by
 * handle. It delegates to the returned home bean, calls postInvoke with the same index and returns
 * the support object. The last two steps sit in nested finally blocks, so they run on success and
 * on failure.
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

/**
 * Implements ExcelServiceHome. The container field used throughout comes from EJSWrapper.
 */
public class EJSRemoteStatelessExcelServiceHome_ef3d2a8e
        extends EJSWrapper
        implements ExcelServiceHome
{

    public EJSRemoteStatelessExcelServiceHome_ef3d2a8e()
            throws RemoteException
    {
    }

    @Override
    public ExcelService create()
            throws CreateException, RemoteException
    {
        // Borrowed before the try block, so the inner finally returns only a support object that
        // was actually obtained.
        EJSDeployedSupport ejssupport = container.getEJSDeployedSupport(this);
        Object aobj[] = null;
        ExcelService result = null;
        try
        {
            // The argument array is built only when the container asks for arguments, and
            // preInvoke gets null otherwise. Since create has no arguments, it passes an empty
            // array.
            if (container.doesJaccNeedsEJBArguments(this))
            {
                aobj = new Object[0];
            }
            // Index 0 is repeated in the postInvoke call below. The object preInvoke returns is
            // cast to the Excel home bean class before create is called on it.
            result = ((EJSStatelessExcelServiceHomeBean_ef3d2a8e) container.preInvoke(this, 0, ejssupport, aobj)).create();
        }
        catch (CreateException ex)
        {
            // A CreateException is recorded as checked and reaches the caller unchanged.
            ejssupport.setCheckedException(ex);
            throw ex;
        }
        catch (RemoteException ex)
        {
            ejssupport.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            // Runtime exceptions and errors are recorded as unchecked and rethrown as a
            // RemoteException with the original as its cause.
            ejssupport.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            // The nested finally returns the support object even when postInvoke throws.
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
     * Follows the same sequence under index 1. With only RemoteException declared, a runtime
     * failure in the bean reaches the caller wrapped in one.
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
            result = ((EJSStatelessExcelServiceHomeBean_ef3d2a8e) container.preInvoke(this, 1, ejssupport, aobj)).getEJBMetaData();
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
     * Follows the same sequence under index 2 and returns the bean's home handle.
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
            result = ((EJSStatelessExcelServiceHomeBean_ef3d2a8e) container.preInvoke(this, 2, ejssupport, aobj)).getHomeHandle();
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
     * Index 3. The key object fills a one-element argument array when the container needs
     * arguments, and a RemoveException is recorded as checked and rethrown unchanged.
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
            ((EJSStatelessExcelServiceHomeBean_ef3d2a8e) container.preInvoke(this, 3, ejssupport, aobj)).remove(obj);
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
     * Index 4 separates this Handle overload from the Object version at preInvoke and postInvoke.
     * Otherwise the flow matches that version.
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
            ((EJSStatelessExcelServiceHomeBean_ef3d2a8e) container.preInvoke(this, 4, ejssupport, aobj)).remove(handle);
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
