/*
 * Local home wrapper for the LoadDetailFacts bean. create obtains a LoadDetailFactsLocal through
 * the home bean's create_Local, and remove forwards a primary key, using indexes 0 and 1 for the
 * container calls. Each method borrows an EJSDeployedSupport, brackets the bean call with
 * preInvoke and postInvoke, and returns the support object in a final block. Only the declared
 * CreateException or RemoveException is rethrown after being recorded; other failures are recorded
 * and the method returns normally.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

public class EJSLocalStatelessLoadDetailFactsHome_f12de33c extends com.ibm.ejs.container.EJSLocalWrapper implements com.ralnoro.solutions.odcs.client.services.ejb.LoadDetailFactsLocalHome
{
    public EJSLocalStatelessLoadDetailFactsHome_f12de33c()    {
        super();
    }

    /**
     * Index 0. The result is null unless create_Local completes, because unchecked failures are
     * recorded rather than rethrown.
     */
    public LoadDetailFactsLocal create() 
        throws
            javax.ejb.CreateException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        java.lang.Object[] _EJS_a = null;
        LoadDetailFactsLocal _EJS_result = null;
        try {
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            { 
                // An empty argument array, since create has no parameters to authorize.
                _EJS_a = new java.lang.Object[0];
            }

            EJSStatelessLoadDetailFactsHomeBean_f12de33c beanRef = (EJSStatelessLoadDetailFactsHomeBean_f12de33c)container.preInvoke(this, 0, s, _EJS_a);
            _EJS_result = beanRef.create_Local();
        }
        catch (javax.ejb.CreateException createException)
        {
            // Recorded as checked and rethrown after the finally blocks have run postInvoke and
            // released s.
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
     * Index 1. Hands the primary key unchanged to the home bean's remove.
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
                // The single slot holds the primary key object itself.
                _EJS_a[0] = primaryKey;
            }

            EJSStatelessLoadDetailFactsHomeBean_f12de33c beanRef = (EJSStatelessLoadDetailFactsHomeBean_f12de33c)container.preInvoke(this, 1, s, _EJS_a);
             beanRef.remove(primaryKey);
        }
        catch (javax.ejb.RemoveException removeException)
        {
            s.setCheckedException(removeException);
            throw removeException;
        }
        catch (javax.ejb.EJBException ejbException)
        {
            // Although EJBException is declared, it is treated as an unchecked local exception and
            // not rethrown from here.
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
