/*
 * Serves the home operations for MeasureExportManager (create, metadata, home handle and two
 * remove forms) by routing each call through the container field inherited from EJSWrapper. Every
 * method follows the same sequence: take an EJSDeployedSupport from the container, and build an
 * argument array only when doesJaccNeedsEJBArguments returns true. It then gets the home bean from
 * preInvoke, calls the matching method, and runs postInvoke before handing the support object back
 * in nested finally blocks. Declared checked exceptions are recorded and rethrown as they are;
 * other Throwables are recorded as unchecked and rethrown wrapped in a RemoteException.
 */
package com.ralnoro.solutions.metric.ejb.interfaces;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

public class EJSRemoteStatelessMeasureExportManagerHome_3af8d370 extends EJSWrapper implements MeasureExportManagerHome
{

    /**
     * Returns the MeasureExportManager made by the home bean's own create; a CreateException
     * reaches the caller as the same object after being marked as checked on the support object.
     */
    public MeasureExportManager create()
                throws CreateException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        MeasureExportManager result = null;
        // args stays null unless the container asks for arguments; create has none, so an empty
        // array is passed in that case.
        java.lang.Object[] args = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
                args = new Object[0] ;
            // Index 0 goes to preInvoke here and to postInvoke below. The five methods use 0 to 4,
            // one each, in alphabetical order of their names, with remove(Object) before
            // remove(Handle).
            result = ((EJSStatelessMeasureExportManagerHomeBean_3af8d370) container.preInvoke(this, 0, s, args)).create();
        }
        catch(CreateException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            // The failure is recorded on the support object before postInvoke runs, and the
            // original stays attached as the cause of the RemoteException.
            throw new RemoteException("bean method raised unchecked exception", ex) ;
        }
        finally
        {
            // The nested finally hands the support object back to the container even if postInvoke
            // itself throws.
            try
            {
                container.postInvoke(this, 0, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    /**
     * Declares no checked exception besides RemoteException, so every other Throwable from the
     * home bean comes back wrapped; uses index 1.
     */
    public EJBMetaData getEJBMetaData()
                throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        EJBMetaData result = null;
        java.lang.Object[] args = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
                args = new Object[0] ;
            result = ((EJSStatelessMeasureExportManagerHomeBean_3af8d370) container.preInvoke(this, 1, s, args)).getEJBMetaData();
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex) ;
        }
        finally
        {
            try
            {
                container.postInvoke(this, 1, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    /**
     * Same flow as getEJBMetaData with index 2, returning the home bean's HomeHandle.
     */
    public HomeHandle getHomeHandle()
                throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        HomeHandle result = null;
        java.lang.Object[] args = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
                args = new Object[0] ;
            result = ((EJSStatelessMeasureExportManagerHomeBean_3af8d370) container.preInvoke(this, 2, s, args)).getHomeHandle();
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex) ;
        }
        finally
        {
            try
            {
                container.postInvoke(this, 2, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    /**
     * Does nothing beyond the superclass constructor; the container field used by every method is
     * inherited, not set here.
     */
    public EJSRemoteStatelessMeasureExportManagerHome_3af8d370()
                throws java.rmi.RemoteException
    {
    }

    /**
     * The key is passed to the home bean untouched and is copied into args only when the container
     * requires arguments; uses index 3.
     */
    public void remove(java.lang.Object primaryKey)
                throws java.rmi.RemoteException, RemoveException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] args = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[1] ;
                args[0] = primaryKey;
            }
            ((EJSStatelessMeasureExportManagerHomeBean_3af8d370) container.preInvoke(this, 3, s, args)).remove(primaryKey);
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(RemoveException ex)
        {
            // A RemoveException is marked as checked and rethrown as the same object, so callers
            // can catch it directly instead of through a RemoteException.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex) ;
        }
        finally
        {
            try
            {
                container.postInvoke(this, 3, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Same flow as remove(Object), with the handle as the only argument and index 4 for both
     * preInvoke and postInvoke.
     */
    public void remove(Handle handle)
                throws java.rmi.RemoteException, RemoveException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] args = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[1] ;
                args[0] = handle;
            }
            ((EJSStatelessMeasureExportManagerHomeBean_3af8d370) container.preInvoke(this, 4, s, args)).remove(handle);
        }
        catch(RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(RemoveException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex) ;
        }
        finally
        {
            try
            {
                container.postInvoke(this, 4, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }
}
