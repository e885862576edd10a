/*
 * Acts as the remote home for the exchange rate manager bean, forwarding each home call to an
 * EJSStatelessExchangeRateManagerHomeBean_9d78c93f supplied by the inherited container. Every
 * method runs the same sequence. It borrows an EJSDeployedSupport s from the container and builds
 * an argument array if one is asked for. It then calls preInvoke with a fixed method index and
 * invokes the matching method on the object returned. Any exception is recorded on s, and
 * postInvoke is called with the same index before s is handed back. Within a method both calls use
 * one index, and each method uses its own, from 0 through 4.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.RemoveException;

/**
 * Implements ExchangeRateManagerHome purely by delegation and declares no fields, so the container
 * it calls is the one inherited from EJSWrapper.
 */
public class EJSRemoteStatelessExchangeRateManagerHome_9d78c93f  
        extends EJSWrapper
        implements ExchangeRateManagerHome
{         
    /**
     * Only runs the EJSWrapper constructor, since the wrapper has no state of its own to set up.
     */
    public EJSRemoteStatelessExchangeRateManagerHome_9d78c93f() throws RemoteException
    {           
        super();                
    }                     
                             
    // Home interface create methods   
    
    public ExchangeRateManager create()
        throws CreateException, RemoteException
    {        
        // s carries this call's state from preInvoke to postInvoke, and it is taken before the try
        // so that the finally block can hand it back.
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);        
    
        // Starts as null so that it is definitely assigned on every path that reaches the return.
        ExchangeRateManager result = null;
        
        // Stays null unless the container asks for the call's arguments, and is passed to
        // preInvoke either way.
        Object[] __currentParms = null;
        
            try  
            {       
                // The array is built only when the container reports that it needs EJB arguments,
                // and create takes none, so the array is empty.
                if (container.doesJaccNeedsEJBArguments(this))
                    __currentParms = new java.lang.Object[] { };
                // preInvoke with index 0 returns the object the call runs on, and the cast lets
                // create be called on it directly, its result becoming this method's return value.
                result = ((EJSStatelessExchangeRateManagerHomeBean_9d78c93f)
                          container.preInvoke(this,
                                              0,
                                              s,
                                              __currentParms)).create();                       
            }  
            catch (javax.ejb.CreateException ex)
            {    
                // CreateException is declared by create, so it is marked as checked on s and
                // reaches the caller unchanged.
                s.setCheckedException(ex);

                throw ex;
            }    
            catch (java.rmi.RemoteException ex)
            {
                s.setUncheckedException(ex);
            }
            catch (Throwable ex)
            {
                // Any other throwable, runtime exceptions and errors included, is recorded as
                // unchecked and turned into a RemoteException that keeps the original as its
                // cause.
                s.setUncheckedException(ex);

                throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
            }
            finally
            {
                // postInvoke runs whether the call succeeded or failed, with the same index 0 that
                // preInvoke got, and the inner finally hands s back even if postInvoke throws.
                try
                {
                    container.postInvoke(this,
                                         0,
                                         s);
                }
                finally
                {
                    container.putEJSDeployedSupport(s);
                }
            }
        
        return result;
    }     
    // EJBHome methods    
    
    public javax.ejb.EJBMetaData getEJBMetaData()
        throws RemoteException
    {        
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);        
    
        javax.ejb.EJBMetaData result = null;
        
        Object[] __currentParms = null;
       
            try  
            {       
                if (container.doesJaccNeedsEJBArguments(this))
                    __currentParms = new java.lang.Object[] { };
                // Index 1 pairs this preInvoke with the postInvoke below, and because
                // getEJBMetaData declares no application exception, only the RemoteException and
                // catch-all handlers follow.
                result = ((EJSStatelessExchangeRateManagerHomeBean_9d78c93f)
                          container.preInvoke(this,
                                              1,
                                              s,
                                              __currentParms)).getEJBMetaData();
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
                    container.postInvoke(this,
                                         1,
                                         s);
                }
                finally
                {
                    container.putEJSDeployedSupport(s);
                }
            }
        
        return result;
    }     
    
    public javax.ejb.HomeHandle getHomeHandle()
        throws RemoteException
    {         
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);        
    
        javax.ejb.HomeHandle result = null;
        
        Object[] __currentParms = null;
        
            try  
            {       
                if (container.doesJaccNeedsEJBArguments(this))
                    __currentParms = new java.lang.Object[] { };
                // Same delegation under index 2, and the handle returned is whatever the bean
                // object from preInvoke produces.
                result = ((EJSStatelessExchangeRateManagerHomeBean_9d78c93f)
                          container.preInvoke(this,
                                              2,
                                              s,
                                              __currentParms)).getHomeHandle();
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
                    container.postInvoke(this,
                                         2,
                                         s);
                }
                finally
                {
                    container.putEJSDeployedSupport(s);
                }
            }
        
        return result;
    }
    
    public void remove(java.lang.Object key)
        throws RemoteException,javax.ejb.RemoveException
    {        
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        
        Object[] __currentParms = null;
        
            try  
            {
                // For remove the array holds the key, so the container is given the same value
                // that the bean receives.
                if (container.doesJaccNeedsEJBArguments(this))
                    __currentParms = new java.lang.Object[] {key};
                ((EJSStatelessExchangeRateManagerHomeBean_9d78c93f)
                    container.preInvoke(this,
                                        3,
                                        s,
                                        __currentParms)).remove(key);  
            }  
            catch (java.rmi.RemoteException ex)
                {
                    s.setUncheckedException(ex);
                }
            catch (RemoveException ex)
            {
                // RemoveException is declared by remove, so it is marked checked and rethrown as
                // is, and it must come before the Throwable handler because Java rejects a catch
                // for a subtype after its supertype.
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
                    container.postInvoke(this,
                                         3,
                                         s);
                }
                finally
                {
                    container.putEJSDeployedSupport(s);
                }
            }
        
        return;
    }     
    
    public void remove(javax.ejb.Handle handle)
        throws RemoteException,javax.ejb.RemoveException
    {        
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        
        Object[] __currentParms = null;
        
            try  
            {    
                // Index 4 keeps this overload apart from remove(Object), which uses 3, and the
                // array carries the handle rather than a key.
                if (container.doesJaccNeedsEJBArguments(this))
                    __currentParms = new java.lang.Object[] {handle};
                ((EJSStatelessExchangeRateManagerHomeBean_9d78c93f)
                    container.preInvoke(this,
                                        4,
                                        s,
                                        __currentParms)).remove(handle);   
            }  
            catch (java.rmi.RemoteException ex)
                {
                    s.setUncheckedException(ex);
                }
            catch (RemoveException ex)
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
                    container.postInvoke(this,
                                         4,
                                         s);
                }
                finally
                {
                    container.putEJSDeployedSupport(s);
                }
            }
        
        return;
    }     
}
