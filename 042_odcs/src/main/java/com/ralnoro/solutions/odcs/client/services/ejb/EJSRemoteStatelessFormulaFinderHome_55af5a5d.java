/*
 * Serves home-interface calls for FormulaFinder by bracketing each call on an
 * EJSStatelessFormulaFinderHomeBean_55af5a5d between the container's preInvoke and postInvoke,
 * using indices 0 to 4. Unlike the business wrappers, its methods call
 * super.container.getEJSDeployedSupport and putEJSDeployedSupport directly rather than through the
 * helper methods. CreateException and RemoveException are recorded as checked exceptions and
 * rethrown unchanged. Any other Throwable is recorded as unchecked and wrapped in a
 * RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;

import javax.ejb.Handle;

public class EJSRemoteStatelessFormulaFinderHome_55af5a5d extends com.ibm.ejs.container.EJSWrapper implements FormulaFinderHome
{

    public EJSRemoteStatelessFormulaFinderHome_55af5a5d() throws java.rmi.RemoteException
    {
        super();
    }

    /**
     * Helper kept for symmetry with the other wrappers; the methods in this class bypass it and
     * call the container directly.
     */
    public EJSDeployedSupport getDeployedSupport()
    {
        return super.container.getEJSDeployedSupport(this);
    }

    public void putDeployedSupport(EJSDeployedSupport s)
    {
        super.container.putEJSDeployedSupport(s);
    }

    /**
     * Obtains a FormulaFinder from the home bean using index 0; result stays null unless the bean
     * returns one.
     */
    public FormulaFinder create()
        throws javax.ejb.CreateException, java.rmi.RemoteException
    {
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        FormulaFinder result = null;
        try
        {
            EJSStatelessFormulaFinderHomeBean_55af5a5d beanRef = (EJSStatelessFormulaFinderHomeBean_55af5a5d)super.container.preInvoke(this, 0, s);
            result = beanRef.create();
        }
        catch (javax.ejb.CreateException ex)
        {
            // Marked as checked on s so postInvoke treats it as an application failure, then
            // rethrown as the same object. This catch must precede the Throwable catch, which
            // would otherwise swallow it.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            // Anything not caught above is recorded as unchecked and wrapped, keeping the original
            // as the cause.
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            // Nested finally returns s to the container even if postInvoke throws.
            try
            {
                super.container.postInvoke(this, 0, s);
            }
            finally
            {
                super.container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    /**
     * Index 1; returns the bean's metadata object as is.
     */
    public javax.ejb.EJBMetaData getEJBMetaData()
        throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        javax.ejb.EJBMetaData result = null;
        try
        {
            EJSStatelessFormulaFinderHomeBean_55af5a5d beanRef = (EJSStatelessFormulaFinderHomeBean_55af5a5d)super.container.preInvoke(this, 1, s);
            result = beanRef.getEJBMetaData();
        }
        catch(java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                super.container.postInvoke(this, 1, s);
            }
            finally
            {
                super.container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    /**
     * Index 2; returns the home handle produced by the home bean.
     */
    public javax.ejb.HomeHandle getHomeHandle()
        throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
        javax.ejb.HomeHandle result = null;
        try
        {
            EJSStatelessFormulaFinderHomeBean_55af5a5d beanRef = (EJSStatelessFormulaFinderHomeBean_55af5a5d)super.container.preInvoke(this, 2, s);
            result = beanRef.getHomeHandle();
        }
        catch(java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                super.container.postInvoke(this, 2, s);
            }
            finally
            {
                super.container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    /**
     * Removal by primary key, index 3. RemoveException is recorded as checked and rethrown, while
     * other failures become RemoteException.
     */
    public void remove(Object primaryKey)
        throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        EJSDeployedSupport s =  super.container.getEJSDeployedSupport(this);
        try
        {
            EJSStatelessFormulaFinderHomeBean_55af5a5d beanRef = (EJSStatelessFormulaFinderHomeBean_55af5a5d)super.container.preInvoke(this, 3, s);
            beanRef.remove(primaryKey);
        }
        catch(java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(javax.ejb.RemoveException ex)
        {
            // Ordering relative to the RemoteException catch is free because neither type extends
            // the other, but both must precede Throwable.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                super.container.postInvoke(this, 3, s);
            }
            finally
            {
                super.container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Removal by Handle, index 4, with the same exception handling as removal by primary key.
     */
    public void remove(Handle handle)
        throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        EJSDeployedSupport s =  super.container.getEJSDeployedSupport(this);
        try
        {
            EJSStatelessFormulaFinderHomeBean_55af5a5d beanRef = (EJSStatelessFormulaFinderHomeBean_55af5a5d)super.container.preInvoke(this, 4, s);
            beanRef.remove(handle);
        }
        catch(java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(javax.ejb.RemoveException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                super.container.postInvoke(this, 4, s);
            }
            finally
            {
                super.container.putEJSDeployedSupport(s);
            }
        }
    }
}
