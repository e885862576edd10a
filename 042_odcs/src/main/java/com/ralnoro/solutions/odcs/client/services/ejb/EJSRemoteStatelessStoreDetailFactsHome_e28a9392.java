/*
 * Exposes the home operations for StoreDetailFacts by delegating to an
 * EJSStatelessStoreDetailFactsHomeBean_e28a9392 that preInvoke returns, at method indexes 0
 * through 4. Each operation is bracketed the same way: it acquires a support object, calls
 * preInvoke, delegates, calls postInvoke with the same index, and releases the support object. The
 * declared CreateException and RemoveException are rethrown unchanged. Other Throwables except
 * RemoteException are wrapped in a RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;

public class EJSRemoteStatelessStoreDetailFactsHome_e28a9392 extends EJSWrapper implements StoreDetailFactsHome
{  
    public EJSRemoteStatelessStoreDetailFactsHome_e28a9392() throws java.rmi.RemoteException
    {
        super();
    }
     
    public StoreDetailFacts create() throws javax.ejb.CreateException, java.rmi.RemoteException
    {

        // Acquired outside the try, so the finally blocks release exactly the object that
        // preInvoke and postInvoke received.
        com.ibm.ejs.container.EJSDeployedSupport initInfo = container.getEJSDeployedSupport(this);
        java.lang.Object [] methodArguments = null;
        StoreDetailFacts result = null;

        try 
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {  
                // Empty array, not null, so JACC sees an explicit zero-argument list for create.
                methodArguments = new Object[0];
            }

	    // Index 0 identifies create and is repeated in postInvoke below.
	    EJSStatelessStoreDetailFactsHomeBean_e28a9392 beanRef = (EJSStatelessStoreDetailFactsHomeBean_e28a9392)container.preInvoke(this, 0, initInfo, methodArguments);
	    result = beanRef.create();	   
        }
        catch (javax.ejb.CreateException ex)
        {
            // Recorded as a checked exception so the container can tell a declared failure from an
            // unexpected one, then rethrown with its own type.
            initInfo.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            initInfo.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            // Recorded as unchecked before wrapping, so postInvoke sees the failure; the caller
            // receives a RemoteException whose cause is the original.
            initInfo.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally 
        {   
            try 
            {
                container.postInvoke(this, 0, initInfo);
            }
            finally
            { 
                container.putEJSDeployedSupport(initInfo);
            }
        }

        return result;
    }
     
    /**
     * Index 1, no arguments; only RemoteException is declared, so any bean failure other than
     * RemoteException reaches the caller wrapped.
     */
    public javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException
    {

        com.ibm.ejs.container.EJSDeployedSupport initInfo = container.getEJSDeployedSupport(this);
        java.lang.Object [] methodArguments = null;
        javax.ejb.EJBMetaData result = null;

        try 
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {  
                methodArguments = new Object[0];
            }

	    EJSStatelessStoreDetailFactsHomeBean_e28a9392 beanRef = (EJSStatelessStoreDetailFactsHomeBean_e28a9392)container.preInvoke(this, 1, initInfo, methodArguments);
	    result = beanRef.getEJBMetaData();	   
        }
        catch (java.rmi.RemoteException ex)
        {
            initInfo.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            initInfo.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally 
        {   
            try 
            {
                container.postInvoke(this, 1, initInfo);
            }
            finally
            { 
                container.putEJSDeployedSupport(initInfo);
            }
        }

        return result;
    }
     
    /**
     * Same pattern at index 2, returning the bean's HomeHandle.
     */
    public javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException
    {

        com.ibm.ejs.container.EJSDeployedSupport initInfo = container.getEJSDeployedSupport(this);
        java.lang.Object [] methodArguments = null;
        javax.ejb.HomeHandle result = null;

        try 
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {  
                methodArguments = new Object[0];
            }

	    EJSStatelessStoreDetailFactsHomeBean_e28a9392 beanRef = (EJSStatelessStoreDetailFactsHomeBean_e28a9392)container.preInvoke(this, 2, initInfo, methodArguments);
	    result = beanRef.getHomeHandle();	   
        }
        catch (java.rmi.RemoteException ex)
        {
            initInfo.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            initInfo.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally 
        {   
            try 
            {
                container.postInvoke(this, 2, initInfo);
            }
            finally
            { 
                container.putEJSDeployedSupport(initInfo);
            }
        }

        return result;
    }
     
    /**
     * remove(Object) at index 3; the Object is placed in slot 0 of the argument array when JACC
     * needs it.
     */
    public void remove(java.lang.Object jspId) throws java.rmi.RemoteException, javax.ejb.RemoveException
    {

        com.ibm.ejs.container.EJSDeployedSupport initInfo = container.getEJSDeployedSupport(this);
        java.lang.Object [] methodArguments = null;
        try 
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {  
                methodArguments = new Object[1];
                methodArguments[0] = jspId;
            }

	    EJSStatelessStoreDetailFactsHomeBean_e28a9392 beanRef = (EJSStatelessStoreDetailFactsHomeBean_e28a9392)container.preInvoke(this, 3, initInfo, methodArguments);
	    beanRef.remove(jspId);	   
        }
        catch (java.rmi.RemoteException ex)
        {
            initInfo.setUncheckedException(ex);
        }
        catch (javax.ejb.RemoveException ex)
        {
            // RemoveException is declared here, so it is marked checked and rethrown unchanged
            // rather than wrapped.
            initInfo.setCheckedException(ex);
            throw ex;
        }
        catch (Throwable ex)
        {
            initInfo.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally 
        {   
            try 
            {
                container.postInvoke(this, 3, initInfo);
            }
            finally
            { 
                container.putEJSDeployedSupport(initInfo);
            }
        }

    }
     
    /**
     * Handle overload at index 4; it is told apart from remove(Object) only by this index in
     * preInvoke and postInvoke.
     */
    public void remove(javax.ejb.Handle jspId) throws java.rmi.RemoteException, javax.ejb.RemoveException
    {

        com.ibm.ejs.container.EJSDeployedSupport initInfo = container.getEJSDeployedSupport(this);
        java.lang.Object [] methodArguments = null;
        try 
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {  
                methodArguments = new Object[1];
                methodArguments[0] = jspId;
            }

	    EJSStatelessStoreDetailFactsHomeBean_e28a9392 beanRef = (EJSStatelessStoreDetailFactsHomeBean_e28a9392)container.preInvoke(this, 4, initInfo, methodArguments);
	    beanRef.remove(jspId);	   
        }
        catch (java.rmi.RemoteException ex)
        {
            initInfo.setUncheckedException(ex);
        }
        catch (javax.ejb.RemoveException ex)
        {
            initInfo.setCheckedException(ex);
            throw ex;
        }
        catch (Throwable ex)
        {
            initInfo.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally 
        {   
            try 
            {
                // Index 4 must match the preInvoke call above so the container closes the same
                // method it opened.
                container.postInvoke(this, 4, initInfo);
            }
            finally
            { 
                // Nested finally, so the support object is released even when postInvoke fails.
                container.putEJSDeployedSupport(initInfo);
            }
        }

    }
}
