/*
 * Exposes the remote lookup methods of the locale-finder stateless bean, forwarding each call and
 * its security context to a LocaleFinderBean instance from the container and returning the bean's
 * result. Each call runs between preInvoke and postInvoke under its index: 0 for getDefaultLocale,
 * 1 for getAllLocales and 2 for getApplicableLocaleIds. The EJSDeployedSupport taken at entry is
 * handed back in a nested finally. No checked application exception is declared, so any failure
 * other than a RemoteException reaches the caller wrapped in a RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

public class EJSRemoteStatelessLocaleFinder_5d608ee8 extends com.ibm.ejs.container.EJSWrapper implements LocaleFinder {
    public EJSRemoteStatelessLocaleFinder_5d608ee8() throws java.rmi.RemoteException {}

    /**
     * Returns the default DataLocale the bean reports for the given context, with the context as
     * the single JACC argument.
     */
    public com.ralnoro.solutions.odcs.client.model.DataLocale getDefaultLocale(com.ralnoro.svcs.authentication.client.SecurityContext context) 
        throws java.rmi.RemoteException
    {   
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.ralnoro.solutions.odcs.ejb.LocaleFinderBean beanRef = null;
        Object[] ivParameters = null;
        // result starts as null and is assigned only when the bean call returns, before the
        // finally block runs, and it is returned after that block.
        com.ralnoro.solutions.odcs.client.model.DataLocale result = null;

        try
        {                                      
            // the arguments are handed to the container only when JACC needs them
            if (container.doesJaccNeedsEJBArguments(this))
            {
                ivParameters = new Object[1];
                ivParameters[0] = context;
            }

            // The cast to LocaleFinderBean depends on preInvoke returning the bean instance for
            // this wrapper.
            beanRef = (com.ralnoro.solutions.odcs.ejb.LocaleFinderBean)container.preInvoke(this, 0, s, ivParameters);
            result = beanRef.getDefaultLocale(context);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {  
            // A runtime exception or error from the bean or container is marked unchecked, then
            // wrapped so the remote contract's throws clause holds.
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }    
        finally
        {
            // postInvoke gets the same index 0 as preInvoke; the inner finally returns the support
            // object even if postInvoke throws.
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
     * Returns the bean's array of DataLocale objects under index 1, following the same bracket as
     * getDefaultLocale.
     */
    public com.ralnoro.solutions.odcs.client.model.DataLocale[] getAllLocales(com.ralnoro.svcs.authentication.client.SecurityContext context) 
        throws java.rmi.RemoteException
    {   
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.ralnoro.solutions.odcs.ejb.LocaleFinderBean beanRef = null;
        Object[] ivParameters = null;
        com.ralnoro.solutions.odcs.client.model.DataLocale[] result = null;

        try
        {                                      
            if (container.doesJaccNeedsEJBArguments(this))
            {
                ivParameters = new Object[1];
                ivParameters[0] = context;
            }

            beanRef = (com.ralnoro.solutions.odcs.ejb.LocaleFinderBean)container.preInvoke(this, 1, s, ivParameters);
            result = beanRef.getAllLocales(context);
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
     * Passes the three strings and the context to the bean under index 2; under JACC they fill
     * slots 0 to 3 in declared order, with context at 3.
     */
    public com.ralnoro.solutions.odcs.client.model.LocaleID[] getApplicableLocaleIds(java.lang.String first, java.lang.String second, java.lang.String third, com.ralnoro.svcs.authentication.client.SecurityContext context) 
        throws java.rmi.RemoteException
    {   
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        com.ralnoro.solutions.odcs.ejb.LocaleFinderBean beanRef = null;
        Object[] ivParameters = null;
        com.ralnoro.solutions.odcs.client.model.LocaleID[] result = null;

        try
        {                                      
            if (container.doesJaccNeedsEJBArguments(this))
            {
                ivParameters = new Object[4];
                ivParameters[0] = first;
                ivParameters[1] = second;
                ivParameters[2] = third;
                ivParameters[3] = context;
            }

            beanRef = (com.ralnoro.solutions.odcs.ejb.LocaleFinderBean)container.preInvoke(this, 2, s, ivParameters);
            result = beanRef.getApplicableLocaleIds(first, second, third, context);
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

}
