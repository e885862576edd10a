/*
 * Local home wrapper for the JMS work item manager. create asks the home bean for a
 * JMSWorkItemManagerLocal, and remove forwards a primary key to the home bean. Both run the
 * container's borrow, preInvoke, call, postInvoke and release sequence, with index 0 for create
 * and 1 for remove. The declared checked exceptions are recorded and then rethrown; every other
 * failure is only recorded on the support object.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

public class EJSLocalStatelessJMSWorkItemManagerHome_972dbafe extends com.ibm.ejs.container.EJSLocalWrapper implements com.ralnoro.solutions.odcs.client.services.ejb.JMSWorkItemManagerLocalHome
{
    public EJSLocalStatelessJMSWorkItemManagerHome_972dbafe()    {
        super();
    }

    /**
     * Returns whatever the home bean's create_Local produces, or null if that call fails with
     * anything other than a CreateException.
     */
    public JMSWorkItemManagerLocal create() 
        throws
            javax.ejb.CreateException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        java.lang.Object[] _EJS_a = null;
        JMSWorkItemManagerLocal _EJS_result = null;
        try {
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            { 
                // When JACC wants arguments, it gets an empty array rather than null, because
                // create takes no parameters.
                _EJS_a = new java.lang.Object[0];
            }

            EJSStatelessJMSWorkItemManagerHomeBean_972dbafe beanRef = (EJSStatelessJMSWorkItemManagerHomeBean_972dbafe)container.preInvoke(this, 0, s, _EJS_a);
            _EJS_result = beanRef.create_Local();
        }
        catch (javax.ejb.CreateException createException)
        {
            // A CreateException is recorded as checked and rethrown, so the caller receives it.
            // The finally blocks still run postInvoke and release s before it propagates.
            s.setCheckedException(createException);
            throw createException;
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
        return  _EJS_result; 

     } 

    /**
     * Passes the primary key to the home bean's remove under index 1.
     */
    public void remove(java.lang.Object primaryKey) 
        throws
            javax.ejb.RemoveException
    ,        javax.ejb.EJBException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        java.lang.Object[] _EJS_a = null;
        try {
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            { 
                _EJS_a = new java.lang.Object[1];
                _EJS_a[0] = primaryKey;
            }

            EJSStatelessJMSWorkItemManagerHomeBean_972dbafe beanRef = (EJSStatelessJMSWorkItemManagerHomeBean_972dbafe)container.preInvoke(this, 1, s, _EJS_a);
             beanRef.remove(primaryKey);
        }
        catch (javax.ejb.RemoveException removeException)
        {
            // RemoveException is the only checked exception declared here, so it is the only one
            // rethrown after being recorded.
            s.setCheckedException(removeException);
            throw removeException;
        }
        catch (javax.ejb.EJBException ejbException)
        {
            // EJBException appears in the throws clause but is recorded as unchecked and not
            // rethrown here, the same as RemoteException and any other Throwable.
            s.setUncheckedLocalException(ejbException);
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
