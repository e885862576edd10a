/*
 * Forwards eight remote server-lookup calls to a ServerFinderBean instance that the EJB container
 * hands out. Each method follows the same order. It takes an EJSDeployedSupport from the container
 * and builds an argument array only when JACC needs one. It then calls preInvoke with a fixed
 * method index to obtain the bean, delegates the call, and calls postInvoke with the same index.
 * Finally it hands the support object back through putEJSDeployedSupport. Before postInvoke runs,
 * bean failures are recorded on the support object. Any Throwable other than RemoteException
 * reaches the caller wrapped in a RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

/**
 * Keeps no fields of its own; all per-call state lives in locals such as initInfo and
 * methodArguments, and the container reference is inherited.
 */
public class EJSRemoteStatelessServerFinder_b8c97e2d extends EJSWrapper implements ServerFinder
{  
    public EJSRemoteStatelessServerFinder_b8c97e2d() throws java.rmi.RemoteException
    {
        super();
    }
     
    public com.ralnoro.solutions.odcs.client.model.ServerDTO findByCode(String jspId, com.ralnoro.svcs.authentication.client.SecurityContext jspId0) throws RemoteException
    {
        // Obtained before the try so that, once taken, the nested finally returns it whatever the
        // bean does; the same object goes to preInvoke, to setUncheckedException and to
        // postInvoke, tying the steps of one call together.
        com.ibm.ejs.container.EJSDeployedSupport initInfo = container.getEJSDeployedSupport(this);
        // Stays null unless the container reports that JACC authorization needs the call's
        // arguments, so preInvoke receives either null or an array with one slot per parameter.
        java.lang.Object [] methodArguments = null;
        // Initialised to null so it is definitely assigned at the return on every path that
        // reaches it.
        com.ralnoro.solutions.odcs.client.model.ServerDTO result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            { 
                // Two slots for the two parameters in declaration order: slot 0 holds the code
                // string jspId, slot 1 the SecurityContext jspId0.
                methodArguments = new Object[2];
                methodArguments[0] = jspId;
                methodArguments[1] = jspId0;
            } 	
	    // Index 0 identifies findByCode to the container and must equal the index given to
	    // postInvoke below; preInvoke returns the bean instance, which is cast to ServerFinderBean
	    // before the call.
	    com.ralnoro.solutions.odcs.ejb.ServerFinderBean beanRef = (com.ralnoro.solutions.odcs.ejb.ServerFinderBean)container.preInvoke(this, 0, initInfo, methodArguments);
	    result = beanRef.findByCode(jspId, jspId0); 
        
        }
        catch (java.rmi.RemoteException ex)
        {
            initInfo.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            // Any other Throwable, checked or unchecked, is recorded on initInfo first so
            // postInvoke sees the failure, then wrapped in a RemoteException that keeps it as the
            // cause, because findByCode declares no other checked exception.
            initInfo.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally 
        {   
            // postInvoke runs on success and on every exception path, with the same index 0 that
            // preInvoke received.
            try
            {
                container.postInvoke(this, 0, initInfo);
            }
            finally
            { 
                // Nested in its own finally so the support object is handed back even when
                // postInvoke itself throws.
                container.putEJSDeployedSupport(initInfo);
            }
         
        }

         
        return result;
    }
     
    /**
     * Same bracket as findByCode for the single-ServerID overload of get, at method index 1; the
     * array overload shares the name and uses index 4.
     */
    public com.ralnoro.solutions.odcs.client.model.ServerDTO get(com.ralnoro.solutions.odcs.client.model.ServerID jspId, com.ralnoro.svcs.authentication.client.SecurityContext jspId0) throws RemoteException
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
	    // Index 1 is paired with postInvoke(this, 1, initInfo) below; the index, not the method
	    // name, is what separates the two get overloads.
	    com.ralnoro.solutions.odcs.ejb.ServerFinderBean beanRef = (com.ralnoro.solutions.odcs.ejb.ServerFinderBean)container.preInvoke(this, 1, initInfo, methodArguments);
	    result = beanRef.get(jspId, jspId0); 
        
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
     * Takes only a SecurityContext, so the JACC argument array, when built, has a single slot; the
     * delegation uses method index 2.
     */
    public com.ralnoro.solutions.odcs.client.model.ServerDTO getMasterServer(com.ralnoro.svcs.authentication.client.SecurityContext jspId) throws RemoteException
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
	    com.ralnoro.solutions.odcs.ejb.ServerFinderBean beanRef = (com.ralnoro.solutions.odcs.ejb.ServerFinderBean)container.preInvoke(this, 2, initInfo, methodArguments);
	    result = beanRef.getMasterServer(jspId); 
        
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
     * Hands the Collection reference straight to the bean at index 3; the ServerDTO[] result stays
     * null until the bean returns.
     */
    public com.ralnoro.solutions.odcs.client.model.ServerDTO[] findByIds(java.util.Collection jspId, com.ralnoro.svcs.authentication.client.SecurityContext jspId0) throws RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport initInfo = container.getEJSDeployedSupport(this);
        java.lang.Object [] methodArguments = null;
        com.ralnoro.solutions.odcs.client.model.ServerDTO[] result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            { 
                methodArguments = new Object[2];
                methodArguments[0] = jspId;
                methodArguments[1] = jspId0;
            } 	
	    com.ralnoro.solutions.odcs.ejb.ServerFinderBean beanRef = (com.ralnoro.solutions.odcs.ejb.ServerFinderBean)container.preInvoke(this, 3, initInfo, methodArguments);
	    result = beanRef.findByIds(jspId, jspId0); 
        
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
                container.postInvoke(this, 3, initInfo);
            }
            finally
            { 
                container.putEJSDeployedSupport(initInfo);
            }
         
        }

         
        return result;
    }
     
    /**
     * Array overload of get at index 4: the ServerID[] and the SecurityContext fill slots 0 and 1
     * of the argument array, and the bean's ServerDTO[] is returned.
     */
    public com.ralnoro.solutions.odcs.client.model.ServerDTO[] get(com.ralnoro.solutions.odcs.client.model.ServerID[] jspId, com.ralnoro.svcs.authentication.client.SecurityContext jspId0) throws RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport initInfo = container.getEJSDeployedSupport(this);
        java.lang.Object [] methodArguments = null;
        com.ralnoro.solutions.odcs.client.model.ServerDTO[] result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            { 
                methodArguments = new Object[2];
                methodArguments[0] = jspId;
                methodArguments[1] = jspId0;
            } 	
	    com.ralnoro.solutions.odcs.ejb.ServerFinderBean beanRef = (com.ralnoro.solutions.odcs.ejb.ServerFinderBean)container.preInvoke(this, 4, initInfo, methodArguments);
	    result = beanRef.get(jspId, jspId0); 
        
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
                container.postInvoke(this, 4, initInfo);
            }
            finally
            { 
                container.putEJSDeployedSupport(initInfo);
            }
         
        }

         
        return result;
    }
     
    /**
     * Single-argument listing call at index 5, keeping the same acquire, preInvoke, delegate,
     * postInvoke, release order as the other methods.
     */
    public com.ralnoro.solutions.odcs.client.model.ServerDTO[] getServers(com.ralnoro.svcs.authentication.client.SecurityContext jspId) throws RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport initInfo = container.getEJSDeployedSupport(this);
        java.lang.Object [] methodArguments = null;
        com.ralnoro.solutions.odcs.client.model.ServerDTO[] result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            { 
                methodArguments = new Object[1];
                methodArguments[0] = jspId;
            } 	
	    com.ralnoro.solutions.odcs.ejb.ServerFinderBean beanRef = (com.ralnoro.solutions.odcs.ejb.ServerFinderBean)container.preInvoke(this, 5, initInfo, methodArguments);
	    result = beanRef.getServers(jspId); 
        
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
                container.postInvoke(this, 5, initInfo);
            }
            finally
            { 
                container.putEJSDeployedSupport(initInfo);
            }
         
        }

         
        return result;
    }
     
    /**
     * Same shape as getServers but at index 6 and delegating to getVerifiedServers; the two differ
     * only in the index and the bean method called.
     */
    public com.ralnoro.solutions.odcs.client.model.ServerDTO[] getVerifiedServers(com.ralnoro.svcs.authentication.client.SecurityContext jspId) throws RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport initInfo = container.getEJSDeployedSupport(this);
        java.lang.Object [] methodArguments = null;
        com.ralnoro.solutions.odcs.client.model.ServerDTO[] result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            { 
                methodArguments = new Object[1];
                methodArguments[0] = jspId;
            } 	
	    com.ralnoro.solutions.odcs.ejb.ServerFinderBean beanRef = (com.ralnoro.solutions.odcs.ejb.ServerFinderBean)container.preInvoke(this, 6, initInfo, methodArguments);
	    result = beanRef.getVerifiedServers(jspId); 
        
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
                container.postInvoke(this, 6, initInfo);
            }
            finally
            { 
                container.putEJSDeployedSupport(initInfo);
            }
         
        }

         
        return result;
    }
     
    /**
     * Maps VCubeID[] to ServerID[] through the bean at index 7; the eight methods here use indexes
     * 0 through 7 with no gaps or repeats.
     */
    public com.ralnoro.solutions.odcs.client.model.ServerID[] findIdsByVCubeIds(com.ralnoro.solutions.odcs.client.model.VCubeID[] jspId, com.ralnoro.svcs.authentication.client.SecurityContext jspId0) throws RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport initInfo = container.getEJSDeployedSupport(this);
        java.lang.Object [] methodArguments = null;
        com.ralnoro.solutions.odcs.client.model.ServerID[] result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            { 
                methodArguments = new Object[2];
                methodArguments[0] = jspId;
                methodArguments[1] = jspId0;
            } 	
	    com.ralnoro.solutions.odcs.ejb.ServerFinderBean beanRef = (com.ralnoro.solutions.odcs.ejb.ServerFinderBean)container.preInvoke(this, 7, initInfo, methodArguments);
	    result = beanRef.findIdsByVCubeIds(jspId, jspId0); 
        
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
                container.postInvoke(this, 7, initInfo);
            }
            finally
            { 
                container.putEJSDeployedSupport(initInfo);
            }
         
        }

         
        return result;
    }
}
