/*
 * Exposes the remote business methods of the load-detail-facts stateless bean and forwards each
 * call, arguments unchanged, to a LoadDetailFactsBean instance obtained from the container. Each
 * call sits between preInvoke and postInvoke with its method index: 0 for cleanupDetailFacts, 1
 * for loadDetailFacts and 2 for writeDetailFacts. The EJSDeployedSupport taken at entry is
 * returned in a nested finally. ConnectionException passes through as a checked exception, and any
 * other throwable is wrapped in a RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

public class EJSRemoteStatelessLoadDetailFacts_f12de33c extends com.ibm.ejs.container.EJSWrapper implements LoadDetailFacts {
    public EJSRemoteStatelessLoadDetailFacts_f12de33c() throws java.rmi.RemoteException {}

    /**
     * Passes the fact-set ids and security context to the bean; when JACC needs them they go into
     * the parameter array in declared order, ids at 0 and context at 1.
     */
    public void cleanupDetailFacts(com.ralnoro.solutions.odcs.client.model.FactSetID[] factSetIds, com.ralnoro.svcs.authentication.client.SecurityContext context) 
        throws com.ralnoro.solutions.odcs.client.ConnectionException, java.rmi.RemoteException
    {   
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        // beanRef stays null until preInvoke returns, so a failure in preInvoke skips the bean
        // call and goes straight to the catch and finally blocks.
        com.ralnoro.solutions.odcs.ejb.LoadDetailFactsBean beanRef = null;
        Object[] ivParameters = null;

        try
        {                                      
            // the arguments are handed to the container only when JACC needs them
            if (container.doesJaccNeedsEJBArguments(this))
            {
                ivParameters = new Object[2];
                ivParameters[0] = factSetIds;
                ivParameters[1] = context;
            }

            beanRef = (com.ralnoro.solutions.odcs.ejb.LoadDetailFactsBean)container.preInvoke(this, 0, s, ivParameters);
            beanRef.cleanupDetailFacts(factSetIds, context);
        }
        catch (com.ralnoro.solutions.odcs.client.ConnectionException ex)
        {
            // Marking it checked on the support object before rethrowing keeps it apart from the
            // failures the later catch blocks mark as unchecked.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {  
            // A runtime exception or error from the bean gets a RemoteException wrapper, so the
            // remote interface's declared throws clause still holds.
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }    
        finally
        {
            try
            {
                // The index given here must match the one given to preInvoke; the inner finally
                // returns the support object even if postInvoke throws.
                container.postInvoke(this, 0, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }
    /**
     * Declares no checked application exception, so any failure other than a RemoteException
     * leaves as a wrapped RemoteException; the five arguments fill JACC slots 0 to 4 in declared
     * order, context last.
     */
    public void loadDetailFacts(com.ralnoro.solutions.odcs.client.model.VCubeID vCubeId, com.ralnoro.solutions.odcs.client.model.FactSetID factSetId, com.ralnoro.solutions.odcs.client.model.FactSetID[] factSetIds, com.ralnoro.solutions.odcs.client.query.Selector[] selectors, com.ralnoro.svcs.authentication.client.SecurityContext context) 
        throws java.rmi.RemoteException
    {   
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.ralnoro.solutions.odcs.ejb.LoadDetailFactsBean beanRef = null;
        Object[] ivParameters = null;

        try
        {                                      
            if (container.doesJaccNeedsEJBArguments(this))
            {
                ivParameters = new Object[5];
                ivParameters[0] = vCubeId;
                ivParameters[1] = factSetId;
                ivParameters[2] = factSetIds;
                ivParameters[3] = selectors;
                ivParameters[4] = context;
            }

            beanRef = (com.ralnoro.solutions.odcs.ejb.LoadDetailFactsBean)container.preInvoke(this, 1, s, ivParameters);
            beanRef.loadDetailFacts(vCubeId, factSetId, factSetIds, selectors, context);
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
    }
    /**
     * Writes the given facts under index 2; the JACC array holds facts at 0, factSetId at 1 and
     * context at 2, and a ConnectionException is marked checked and rethrown unchanged.
     */
    public void writeDetailFacts(com.ralnoro.solutions.odcs.client.model.FactDTO[] facts, com.ralnoro.solutions.odcs.client.model.FactSetID factSetId, com.ralnoro.svcs.authentication.client.SecurityContext context) 
        throws com.ralnoro.solutions.odcs.client.ConnectionException, java.rmi.RemoteException
    {   
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.ralnoro.solutions.odcs.ejb.LoadDetailFactsBean beanRef = null;
        Object[] ivParameters = null;

        try
        {                                      
            if (container.doesJaccNeedsEJBArguments(this))
            {
                ivParameters = new Object[3];
                ivParameters[0] = facts;
                ivParameters[1] = factSetId;
                ivParameters[2] = context;
            }

            beanRef = (com.ralnoro.solutions.odcs.ejb.LoadDetailFactsBean)container.preInvoke(this, 2, s, ivParameters);
            beanRef.writeDetailFacts(facts, factSetId, context);
        }
        catch (com.ralnoro.solutions.odcs.client.ConnectionException ex)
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
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }    
        finally
        {
            try
            {
                // Index 2 here pairs with the preInvoke call above; a different index would close
                // the bracket for another method.
                container.postInvoke(this, 2, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }

}
