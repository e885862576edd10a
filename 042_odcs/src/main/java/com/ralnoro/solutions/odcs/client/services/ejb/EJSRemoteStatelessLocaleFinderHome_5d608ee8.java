/*
 * Acts as the remote home for the locale-finder stateless bean and forwards each of its five home
 * operations to the home bean instance that preInvoke returns. Each method takes an
 * EJSDeployedSupport, builds the JACC argument array only when the container asks, invokes the
 * bean between preInvoke and postInvoke under a fixed index and then returns the support object.
 * The indices run from 0 for create through 4 for remove by handle. CreateException and
 * RemoveException pass through as checked exceptions, and anything else is wrapped in a
 * RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

public class EJSRemoteStatelessLocaleFinderHome_5d608ee8 extends com.ibm.ejs.container.EJSWrapper implements LocaleFinderHome {
    /**
     * Has an empty body; the methods use only the container field inherited from EJSWrapper.
     */
    public EJSRemoteStatelessLocaleFinderHome_5d608ee8() throws java.rmi.RemoteException {}

    /**
     * Creates a LocaleFinder through the home bean under index 0 and returns it; a CreateException
     * is marked checked and rethrown without wrapping.
     */
    public LocaleFinder create() throws javax.ejb.CreateException, java.rmi.RemoteException
    {
        // Acquired outside the try so that the finally clause can return it however the call ends.
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	Object[] ivEmpty = null;
        LocaleFinder result = null;

        try
        {                                 
            // the arguments are handed to the container only when JACC needs them
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // A method without arguments still hands JACC an empty array instead of null.
                ivEmpty = new Object[0];
            }

	    // The object preInvoke returns is the home bean instance for index 0 and must be cast to
	    // the home bean class before create can be called.
	    result = ((com.ralnoro.solutions.odcs.client.services.ejb.EJSStatelessLocaleFinderHomeBean_5d608ee8)container.preInvoke(this, 0, s, ivEmpty)).create();
        }
        catch (javax.ejb.CreateException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {  
            // Marks any other failure unchecked and wraps it, keeping the original throwable as
            // the cause of the RemoteException.
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }    
        finally
        {
            // postInvoke takes the same index as preInvoke; the nested finally returns the support
            // object to the container even when postInvoke throws.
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
     * Returns the bean's EJB metadata under index 1; with no checked exception declared, failures
     * go only through the unchecked paths.
     */
    public javax.ejb.EJBMetaData getEJBMetaData()
        throws java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	Object[] ivEmpty = null;
        javax.ejb.EJBMetaData result = null;

        try
        {                                 
            if (container.doesJaccNeedsEJBArguments(this))
            {
                ivEmpty = new Object[0];
            }

	    result = ((com.ralnoro.solutions.odcs.client.services.ejb.EJSStatelessLocaleFinderHomeBean_5d608ee8)container.preInvoke(this, 1, s, ivEmpty)).getEJBMetaData();
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {  
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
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
     * Returns the home handle under index 2, with the same bracket and exception handling as
     * getEJBMetaData.
     */
    public javax.ejb.HomeHandle getHomeHandle()
        throws java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	Object[] ivEmpty = null;
        javax.ejb.HomeHandle result = null;

        try
        {                                 
            if (container.doesJaccNeedsEJBArguments(this))
            {
                ivEmpty = new Object[0];
            }

	    result = ((com.ralnoro.solutions.odcs.client.services.ejb.EJSStatelessLocaleFinderHomeBean_5d608ee8)container.preInvoke(this, 2, s, ivEmpty)).getHomeHandle();
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {  
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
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
     * Removes by primary key under index 3; the key is the sole JACC argument, and a
     * RemoveException is marked checked and rethrown.
     */
    public void remove(java.lang.Object ivKey) 
        throws java.rmi.RemoteException, javax.ejb.RemoveException
    {                     
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	Object[] ivEmpty = null;

        try
        {                                 
            if (container.doesJaccNeedsEJBArguments(this))
            {
            ivEmpty = new Object[1];                                      
            ivEmpty[0] = ivKey;                              
            }

	    ((com.ralnoro.solutions.odcs.client.services.ejb.EJSStatelessLocaleFinderHomeBean_5d608ee8)container.preInvoke(this, 3, s, ivEmpty)).remove(ivKey);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (javax.ejb.RemoveException ex)
        {
            // Marking it checked before rethrowing separates it from the unchecked failures
            // recorded by the neighbouring catch blocks.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (Throwable ex)
        {  
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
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
     * Removes by handle under index 4, with the handle as the sole JACC argument and
     * RemoveException handled as in remove by key.
     */
    public void remove(javax.ejb.Handle ivHandle) 
            throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	Object[] ivEmpty = null;

        try
        {                                                                                                     
            if (container.doesJaccNeedsEJBArguments(this))
            {
                ivEmpty = new Object[1];       
                ivEmpty[0] = ivHandle;                                                             
            }

	    ((com.ralnoro.solutions.odcs.client.services.ejb.EJSStatelessLocaleFinderHomeBean_5d608ee8)container.preInvoke(this, 4, s, ivEmpty)).remove(ivHandle);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (javax.ejb.RemoveException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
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
