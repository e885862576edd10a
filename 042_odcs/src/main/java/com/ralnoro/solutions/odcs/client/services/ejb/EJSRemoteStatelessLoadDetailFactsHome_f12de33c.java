/*
 * Acts as the remote home for the load-detail-facts stateless bean: each of its five home
 * operations passes the call to a home bean instance that the container hands back from preInvoke.
 * Every method uses the same bracket. It takes an EJSDeployedSupport from the container, builds
 * the argument array only if JACC asks for it, calls preInvoke with the method's index and invokes
 * the bean. It then records any exception on the support object, calls postInvoke with the same
 * index and returns the support object. Checked EJB exceptions are rethrown unchanged, and any
 * other throwable reaches the caller wrapped in a RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

public class EJSRemoteStatelessLoadDetailFactsHome_f12de33c extends com.ibm.ejs.container.EJSWrapper implements LoadDetailFactsHome {
    /**
     * Does no setup of its own; every method relies on the container field inherited from
     * EJSWrapper.
     */
    public EJSRemoteStatelessLoadDetailFactsHome_f12de33c() throws java.rmi.RemoteException {}

    /**
     * Returns the LoadDetailFacts object built by the home bean's create, under method index 0 for
     * both preInvoke and postInvoke; a CreateException is marked checked on the support object and
     * rethrown as it is.
     */
    public LoadDetailFacts create() throws javax.ejb.CreateException, java.rmi.RemoteException
    {
        // The support object is taken before the try block so the finally clause can hand it back
        // on every path, including a failure inside preInvoke.
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
	Object[] ivEmpty = null;
        LoadDetailFacts result = null;

        try
        {                                 
            // the arguments are handed to the container only when JACC needs them
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // With no arguments, the container gets an empty array rather than null when JACC
                // needs the arguments.
                ivEmpty = new Object[0];
            }

	    // preInvoke runs the container's pre-call work for index 0 and returns the bean instance,
	    // which is cast to the home bean class before create is called on it.
	    result = ((com.ralnoro.solutions.odcs.client.services.ejb.EJSStatelessLoadDetailFactsHomeBean_f12de33c)container.preInvoke(this, 0, s, ivEmpty)).create();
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
            // Runtime exceptions and errors from the bean or the container are marked unchecked,
            // then wrapped so the caller sees a RemoteException whose cause is the original
            // throwable.
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }    
        finally
        {
            // postInvoke must get the same index that preInvoke got, here 0; the nested finally
            // still returns the support object to the container if postInvoke itself throws.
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
     * Follows the bracket of create with index 1; no checked application exception is declared, so
     * only the unchecked paths apply.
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

	    result = ((com.ralnoro.solutions.odcs.client.services.ejb.EJSStatelessLoadDetailFactsHomeBean_f12de33c)container.preInvoke(this, 1, s, ivEmpty)).getEJBMetaData();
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
     * Returns the home handle from the bean under index 2, with the same exception handling as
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

	    result = ((com.ralnoro.solutions.odcs.client.services.ejb.EJSStatelessLoadDetailFactsHomeBean_f12de33c)container.preInvoke(this, 2, s, ivEmpty)).getHomeHandle();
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
     * Removes by primary key under index 3; when JACC needs arguments the key is the array's
     * single element, and a RemoveException is marked checked and rethrown.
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

	    ((com.ralnoro.solutions.odcs.client.services.ejb.EJSStatelessLoadDetailFactsHomeBean_f12de33c)container.preInvoke(this, 3, s, ivEmpty)).remove(ivKey);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (javax.ejb.RemoveException ex)
        {
            // Marking it checked before rethrowing keeps it apart from the unchecked failures
            // recorded in the other catch blocks, and postInvoke then sees the same support
            // object.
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
     * Removes by handle under index 4; the handle fills the single JACC slot, and RemoveException
     * follows the checked path as in remove by key.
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

	    ((com.ralnoro.solutions.odcs.client.services.ejb.EJSStatelessLoadDetailFactsHomeBean_f12de33c)container.preInvoke(this, 4, s, ivEmpty)).remove(ivHandle);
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
