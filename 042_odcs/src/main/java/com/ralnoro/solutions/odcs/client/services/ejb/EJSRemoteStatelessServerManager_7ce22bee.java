/*
 * Delegates three ServerManager operations to a ServerManagerBean instance supplied by the
 * container's preInvoke, using method indexes 0, 1 and 2. Each call hands postInvoke the same
 * index and support object and releases the support object in a nested finally. Throwables other
 * than RemoteException are recorded and then rethrown wrapped in a RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

public class EJSRemoteStatelessServerManager_7ce22bee extends EJSWrapper implements ServerManager
{  
    public EJSRemoteStatelessServerManager_7ce22bee() throws java.rmi.RemoteException
    {
        super();
    }
     
    /**
     * createServer at index 0: the ServerDTO and SecurityContext fill slots 0 and 1 of the JACC
     * argument array when the container asks for it, and the bean's returned ServerDTO is passed
     * back.
     */
    public com.ralnoro.solutions.odcs.client.model.ServerDTO createServer(com.ralnoro.solutions.odcs.client.model.ServerDTO jspId, com.ralnoro.svcs.authentication.client.SecurityContext jspId0) throws RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport initInfo = container.getEJSDeployedSupport(this);
        java.lang.Object [] methodArguments = null;
        com.ralnoro.solutions.odcs.client.model.ServerDTO result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            { 
                methodArguments = new Object[2];
                methodArguments[0] = jspId;
                methodArguments[1] = jspId0;
            } 	
	    // The cast to ServerManagerBean relies on preInvoke returning that bean type for this
	    // wrapper.
	    com.ralnoro.solutions.odcs.ejb.ServerManagerBean beanRef = (com.ralnoro.solutions.odcs.ejb.ServerManagerBean)container.preInvoke(this, 0, initInfo, methodArguments);
	    result = beanRef.createServer(jspId, jspId0); 
        
        }
        catch (java.rmi.RemoteException ex)
        {
            initInfo.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            initInfo.setUncheckedException(ex);
            // The original Throwable becomes the cause, since createServer declares only
            // RemoteException.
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
     * Unlike createServer, getServer takes no SecurityContext, so the argument array has one slot;
     * it runs at index 1.
     */
    public com.ralnoro.solutions.odcs.client.model.ServerDTO getServer(com.ralnoro.solutions.odcs.client.model.ServerID jspId) throws RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport initInfo = container.getEJSDeployedSupport(this);
        java.lang.Object [] methodArguments = null;
        com.ralnoro.solutions.odcs.client.model.ServerDTO result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            { 
                methodArguments = new Object[1];
                methodArguments[0] = jspId;
            } 	
	    com.ralnoro.solutions.odcs.ejb.ServerManagerBean beanRef = (com.ralnoro.solutions.odcs.ejb.ServerManagerBean)container.preInvoke(this, 1, initInfo, methodArguments);
	    result = beanRef.getServer(jspId); 
        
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
     * void call at index 2, so there is no result variable; success shows only as a normal return
     * after postInvoke and release.
     */
    public void registerWithMasterServer(com.ralnoro.solutions.odcs.client.model.ServerDTO jspId) throws RemoteException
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
	    com.ralnoro.solutions.odcs.ejb.ServerManagerBean beanRef = (com.ralnoro.solutions.odcs.ejb.ServerManagerBean)container.preInvoke(this, 2, initInfo, methodArguments);
	    beanRef.registerWithMasterServer(jspId); 
        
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
                // Runs even if postInvoke throws, so every support object taken at the start of
                // the call is handed back.
                container.putEJSDeployedSupport(initInfo);
            }
         
        }

    }
}
