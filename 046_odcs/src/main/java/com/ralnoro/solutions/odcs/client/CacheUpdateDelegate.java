package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.services.CacheUpdateManager;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Properties;

/**
 * A thin client to manipulate various ODCS cache update listeners.
 * <p>
 * <em>Note:</em> Utilizes client provided JNDI properties for logic
 * lookup.
 */
public final class CacheUpdateDelegate {
    
    /**
     * JNDI properties supplied by the client are used for the lookup instead of the default
     * service locator. They are kept by reference.
     */
    private Properties props;
    private CacheUpdateManager mngr;
    
    /**
     * Create a new delegate for use with client provided JNDI properties.
     */
    public CacheUpdateDelegate(Properties props){
        this.props = props;
    }
    
    public void fireEvents( String eventName, List params){
        try{
            getManager().fireEvents(eventName,params);
        }
        catch(RemoteException e){
            // Keeps the remote message as the runtime exception's message and attaches the
            // original exception as the cause.
            throw new ODCSRuntimeException(e.getMessage(),e);
        }
    }

    /**
     * Resolved once, on first use, with the stored properties.
     */
    private CacheUpdateManager getManager(){
        if( mngr == null){
            mngr = (CacheUpdateManager)
                ServicesUtils.getEJB(CacheUpdateManager.class, props);
        }
        return mngr;
    }
}
