/*
 * Exposes the home operations for ServerManager by delegating each one to an
 * EJSStatelessServerManagerHomeBean_7ce22bee that preInvoke returns. Each operation is bracketed
 * the same way: it takes a support object, calls preInvoke and then postInvoke with a matching
 * index from 0 to 4, and releases the support object. CreateException and RemoveException keep
 * their own type on the way out. Other failures surface as RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;

public class EJSRemoteStatelessServerManagerHome_7ce22bee extends EJSWrapper implements ServerManagerHome
{  
    public EJSRemoteStatelessServerManagerHome_7ce22bee() throws java.rmi.RemoteException
    {
        super();
    }
     
    public ServerManager create() throws javax.ejb.CreateException, java.rmi.RemoteException
    {

        // Taken before the try so the nested finally can hand it back once the call ends, however
        // it ends.
        com.ibm.ejs.container.EJSDeployedSupport initInfo = container.getEJSDeployedSupport(this);
        java.lang.Object [] methodArguments = null;
        ServerManager result = null;

        try 
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {  
                // A zero-length array rather than null, so when JACC asks for arguments it
                // receives an empty list for this no-argument method.
                methodArguments = new Object[0];
            }

	    // Index 0 marks create to the container and must match the postInvoke call below.
	    EJSStatelessServerManagerHomeBean_7ce22bee beanRef = (EJSStatelessServerManagerHomeBean_7ce22bee)container.preInvoke(this, 0, initInfo, methodArguments);
	    result = beanRef.create();	   
        }
        catch (javax.ejb.CreateException ex)
        {
            // CreateException is declared by create, so it is recorded as a checked exception and
            // rethrown unchanged; because its catch comes before Throwable, it is not wrapped in a
            // RemoteException.
            initInfo.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            initInfo.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            // Anything not caught above is recorded as unchecked and wrapped, keeping the original
            // as the cause.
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
                // Inner finally so the support object is returned even if postInvoke throws.
                container.putEJSDeployedSupport(initInfo);
            }
        }

        return result;
    }
     
    /**
     * No arguments and no checked exception besides RemoteException, so only two outcomes are
     * possible: a returned EJBMetaData, or a recorded and wrapped failure. Runs at index 1.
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

	    EJSStatelessServerManagerHomeBean_7ce22bee beanRef = (EJSStatelessServerManagerHomeBean_7ce22bee)container.preInvoke(this, 1, initInfo, methodArguments);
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
     * Same pattern as getEJBMetaData at index 2, returning the bean's HomeHandle.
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

	    EJSStatelessServerManagerHomeBean_7ce22bee beanRef = (EJSStatelessServerManagerHomeBean_7ce22bee)container.preInvoke(this, 2, initInfo, methodArguments);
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
     * remove(Object) runs at index 3 and remove(Handle) at index 4; the two share a name, so the
     * index tells them apart in preInvoke and postInvoke.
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

	    EJSStatelessServerManagerHomeBean_7ce22bee beanRef = (EJSStatelessServerManagerHomeBean_7ce22bee)container.preInvoke(this, 3, initInfo, methodArguments);
	    beanRef.remove(jspId);	   
        }
        catch (java.rmi.RemoteException ex)
        {
            initInfo.setUncheckedException(ex);
        }
        catch (javax.ejb.RemoveException ex)
        {
            // RemoveException is recorded as checked and rethrown as is; its catch follows the
            // RemoteException one, and that order does not matter because neither type extends the
            // other.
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
     * Handle overload of remove: same bracket and exception handling as remove(Object), but at
     * index 4 with the Handle placed in slot 0.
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

	    EJSStatelessServerManagerHomeBean_7ce22bee beanRef = (EJSStatelessServerManagerHomeBean_7ce22bee)container.preInvoke(this, 4, initInfo, methodArguments);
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
                container.postInvoke(this, 4, initInfo);
            }
            finally
            { 
                container.putEJSDeployedSupport(initInfo);
            }
        }

    }
}
