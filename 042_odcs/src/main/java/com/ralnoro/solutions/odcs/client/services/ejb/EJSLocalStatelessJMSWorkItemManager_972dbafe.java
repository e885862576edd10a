/*
 * Local wrapper that passes work item traffic to JMSWorkItemManagerBean inside the container's
 * call sequence. handleWorkItemResponse uses index 0 and passes a received response in.
 * invokeWorkItemRequest uses index 1 and sends a request to a server together with the handler for
 * its reply. ConnectionException is the only failure rethrown to the caller; everything else is
 * recorded on the support object.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

public class EJSLocalStatelessJMSWorkItemManager_972dbafe extends com.ibm.ejs.container.EJSLocalWrapper implements com.ralnoro.solutions.odcs.client.services.ejb.JMSWorkItemManagerLocal
{
    public EJSLocalStatelessJMSWorkItemManager_972dbafe()    {
        super();
    }

    /**
     * Index 0. Hands the WorkItemResponse to the bean and returns nothing, whether the bean
     * succeeds or fails.
     */
    public void handleWorkItemResponse(com.ralnoro.solutions.odcs.client.jms.WorkItemResponse response) 
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        java.lang.Object[] _EJS_a = null;
        try {
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            { 
                // A single slot holding the response reference.
                _EJS_a = new java.lang.Object[1];
                _EJS_a[0] = response;
            }

            com.ralnoro.solutions.odcs.ejb.JMSWorkItemManagerBean beanRef = (com.ralnoro.solutions.odcs.ejb.JMSWorkItemManagerBean)container.preInvoke(this, 0, s, _EJS_a);
             beanRef.handleWorkItemResponse(response);
        }
        catch (java.rmi.RemoteException remoteException)
        {
            s.setUncheckedLocalException(remoteException);
        }
        catch (java.lang.Throwable throwable)
        {
            s.setUncheckedLocalException(throwable);
        }
        }        finally { 
                            try { 
                                  container.postInvoke(this, 0, s);
                                } catch (java.rmi.RemoteException remoteException) { 
                                                s.setUncheckedLocalException(remoteException);
                                } 
                                finally  {
                                    container.putEJSDeployedSupport(s); 
 
                           }
                  } 
        return ; 

     } 

    /**
     * Index 1. Passes serverID, request and handler to the bean in one call, so the handler object
     * the caller supplies is the one the bean receives.
     */
    public void invokeWorkItemRequest(com.ralnoro.solutions.odcs.client.model.ServerID serverID, com.ralnoro.solutions.odcs.client.jms.WorkItemRequest     request, com.ralnoro.solutions.odcs.client.jms.WorkItemResponseHandler handler) 
        throws
            com.ralnoro.solutions.odcs.client.ConnectionException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        java.lang.Object[] _EJS_a = null;
        try {
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            { 
                _EJS_a = new java.lang.Object[3];
                _EJS_a[0] = serverID;
                _EJS_a[1] = request;
                _EJS_a[2] = handler;
            }

            com.ralnoro.solutions.odcs.ejb.JMSWorkItemManagerBean beanRef = (com.ralnoro.solutions.odcs.ejb.JMSWorkItemManagerBean)container.preInvoke(this, 1, s, _EJS_a);
             beanRef.invokeWorkItemRequest(serverID, request, handler);
        }
        catch (com.ralnoro.solutions.odcs.client.ConnectionException connectionException)
        {
            // Recorded as a checked exception and rethrown; postInvoke and the release of s in the
            // finally blocks run before it reaches the caller.
            s.setCheckedException(connectionException);
            throw connectionException;
        }
        catch (java.rmi.RemoteException remoteException)
        {
            s.setUncheckedLocalException(remoteException);
        }
        catch (java.lang.Throwable throwable)
        {
            // Any other failure, including RemoteException from preInvoke, is recorded on s and
            // not rethrown by this method.
            s.setUncheckedLocalException(throwable);
        }
        }        finally { 
                            try { 
                                  container.postInvoke(this, 1, s);
                                } catch (java.rmi.RemoteException remoteException) { 
                                                s.setUncheckedLocalException(remoteException);
                                } 
                                finally  {
                                    container.putEJSDeployedSupport(s); 
 
                           }
                  } 
        return ; 

     } 

}
