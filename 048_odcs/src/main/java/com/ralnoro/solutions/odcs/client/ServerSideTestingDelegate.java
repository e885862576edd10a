/*
 * Wraps a remote session bean so callers can set a property and trigger three reload operations
 * without handling checked exceptions. Each public method gets the bean through getEJB, which
 * creates it on first use from a home interface. getHome looks that home up once and caches it in
 * a static field. Later calls reuse both the home and the bean. Remote, create and lookup failures
 * are all rethrown as ODCSRuntimeException.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.j2ee.ejb.factories.EJBHomeFactory;
import com.ralnoro.solutions.j2ee.ejb.factories.HomeFactoryException;
import com.ralnoro.solutions.odcs.ejb.interfaces.ServerSideTesting;
import com.ralnoro.solutions.odcs.ejb.interfaces.ServerSideTestingHome;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ObjectUtil;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

/**
 * Client-side delegator for <code>ServerSideTesting</code>.
 * 
 * 
*/
 
public final class ServerSideTestingDelegate 
{
    /**
     * Shared by every delegate instance; it is only written inside the synchronized getHome, so
     * concurrent first calls perform a single lookup.
     */
    private static ServerSideTestingHome home;

    
    
    /**
     * Initializes the private home instance and returns it.
     *
     * @return ServerSideTestingHome
     */
    
    private static synchronized ServerSideTestingHome getHome()
    {
        try
        {
            // A failed lookup leaves home null, so the next call retries instead of caching the
            // failure.
            if (home == null)
            {
                home = (ServerSideTestingHome)EJBHomeFactory.getInstance().lookUpHome(
                    ServerSideTestingHome.class, 
                    "sas/solutions/odcs/ServerSideTesting"
                );
            }
        }
        catch(HomeFactoryException e)
        {
            throw new ODCSRuntimeException(e);
        }
    
		return home;
    } 

    
    
    /**
     * Held per instance, so each delegate creates its own bean on its first call and reuses it
     * afterwards.
     */
    private ServerSideTesting ejb = null;
    private final SecurityDTO security;
    
    
    
    /**
     * Creates a new instance of <code>ServerSideTestingDelegate</code>. 
     */
    
    public ServerSideTestingDelegate()
    {
        // Chains to the other constructor with a null security object.
        this(null);
    } 



    /**
     * Creates a new instance of <code>ServerSideTestingDelegate</code>
     * with the given security instance.
     * 
     * @param security
     */
    
    public ServerSideTestingDelegate(SecurityDTO security)
    {
        this.security = security;
        ObjectUtil.touch(this.security);
    }
    
    
    
    
    public void setProperty(String property, String value)
    {
        try
        {
            // On a delegate's first call this also performs the bean creation, so a lookup or
            // create failure surfaces here as ODCSRuntimeException as well.
            getEJB().setProperty(property, value);
            
        }
        catch(RemoteException e)
        {
            throw new ODCSRuntimeException(e);
        }
    }
    
    
    
    public void reloadAssocPruningConfig()
    {
        try
        {
            getEJB().reloadAssocPruningConfig();
            
        }
        catch(RemoteException e)
        {
            throw new ODCSRuntimeException(e);
        }
    }
    
    
    
    public void reloadDependConstrictConfig() 
    {
        try
        {
            getEJB().reloadDependConstrictConfig();
            
        }
        catch(RemoteException e)
        {
            throw new ODCSRuntimeException(e);
        }
    }


    
    public void reloadFormulaDimSuppression()
    {
        try
        {
            getEJB().reloadFormulaDimSuppression();
            
        }
        catch(RemoteException e)
        {
            throw new ODCSRuntimeException(e);
        }
    }
    
    
    
    /**
     * Returns a reference to the <code>ServerSideTesting</code> session bean.
     * 
     * @return ServerSideTesting
     */
    
    private ServerSideTesting getEJB()
    {
        if (ejb == null)
        {
            try
            {
                // If create throws, ejb stays null and the next call attempts creation again.
                ejb = getHome().create();
            }
            catch(RemoteException e)
            {
                throw new ODCSRuntimeException(e);
            }
            catch(javax.ejb.CreateException e)
            {
                throw new ODCSRuntimeException(e);
            }
        }
        
		return ejb;
    } 
    
    
}
