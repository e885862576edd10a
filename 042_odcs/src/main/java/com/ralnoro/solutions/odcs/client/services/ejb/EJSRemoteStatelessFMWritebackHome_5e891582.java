/*
 * Serves as the remote home for the FMWriteback bean, passing each home call to an
 * EJSStatelessFMWritebackHomeBean_5e891582 obtained from the inherited container. create yields an
 * FMWriteback, the interface that EJSRemoteStatelessFMWriteback_5e891582 implements. Each method
 * takes an EJSDeployedSupport s and calls preInvoke with its own index, from 0 to 4, then calls
 * the bean method. Declared exceptions are recorded as checked and rethrown, and other throwables
 * are recorded as unchecked and wrapped. Finally postInvoke is called with the same index and s is
 * returned, in that order.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.RemoveException;

/**
 * Adds no fields of its own, and every method reaches its target only through the container field
 * that EJSWrapper supplies.
 */
public class EJSRemoteStatelessFMWritebackHome_5e891582  
        extends EJSWrapper
        implements FMWritebackHome
{         
    /**
     * Has nothing to initialise beyond what the EJSWrapper constructor does.
     */
    public EJSRemoteStatelessFMWritebackHome_5e891582() throws RemoteException
    {           
        super();                
    }                     
                             
    // Home interface create methods   
    
    public FMWriteback create()
        throws CreateException, RemoteException
    {        
        // s is taken before the try so that the finally block below can always give it back, and
        // it is passed to both preInvoke and postInvoke.
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);        
    
        // Null until create returns, so it is assigned on every path to the return.
        FMWriteback result = null;
        
        Object[] __currentParms = null;
        
            try  
            {       
                // Without arguments the array stays empty, and when the container does not ask for
                // one it stays null.
                if (container.doesJaccNeedsEJBArguments(this))
                    __currentParms = new java.lang.Object[] { };
                // The object preInvoke returns for index 0 is cast to the home bean class, and its
                // create result becomes this method's result.
                result = ((EJSStatelessFMWritebackHomeBean_5e891582)
                          container.preInvoke(this,
                                              0,
                                              s,
                                              __currentParms)).create();                       
            }  
            catch (javax.ejb.CreateException ex)
            {    
                // A CreateException from the bean is a declared outcome of create, so it is
                // flagged as checked and rethrown unwrapped.
                s.setCheckedException(ex);

                throw ex;
            }    
            catch (java.rmi.RemoteException ex)
            {
                s.setUncheckedException(ex);
            }
            catch (Throwable ex)
            {
                // Every other throwable is flagged unchecked, and the caller sees a
                // RemoteException whose cause is the original.
                s.setUncheckedException(ex);

                throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
            }
            finally
            {
                // The inner finally puts s back even when postInvoke fails, and postInvoke always
                // gets the same index that preInvoke got.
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
                // Index 1 is shared with the postInvoke of this method, and there is no
                // checked-exception branch because getEJBMetaData declares none.
                result = ((EJSStatelessFMWritebackHomeBean_5e891582)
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
                // Runtime failures of the bean surface to the remote caller only as a wrapped
                // RemoteException.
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
                // Index 2, with the home handle coming straight from the bean object that
                // preInvoke returns.
                result = ((EJSStatelessFMWritebackHomeBean_5e891582)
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
                // The key is the single entry of the argument array, matching what the bean's
                // remove receives.
                if (container.doesJaccNeedsEJBArguments(this))
                    __currentParms = new java.lang.Object[] {key};
                ((EJSStatelessFMWritebackHomeBean_5e891582)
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
                // RemoveException is part of the remove contract, so it keeps its type and is only
                // flagged as checked before being rethrown.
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
                // This overload carries the handle in the array and uses index 4, while the key
                // overload uses 3.
                if (container.doesJaccNeedsEJBArguments(this))
                    __currentParms = new java.lang.Object[] {handle};
                ((EJSStatelessFMWritebackHomeBean_5e891582)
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
