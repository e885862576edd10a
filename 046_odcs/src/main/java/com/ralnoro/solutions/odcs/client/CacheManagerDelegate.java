package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.services.CacheManager;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;

/**
 * A thin client to manipulate the ODCS Cache using directives unique to the
 * running in-memory cache process.
 * <p>
 * This can be used as either <em>anonymous</em> or <em>authenticated</em>.
 * This determination is made as follows:
 * <ul>
 *   <li>if this constructor is passed a SecurityContext, it will be used
 *     as the user who initiated the activity
 *   <li>if this contructore is passed <code>null</code>, it will select
 *     <em>anonymous</em> access to the service and allow the service
 *     layer to authenticate.
 * </ul>
 */
final public class CacheManagerDelegate implements Serializable {
    /**
     * Looked up lazily and cached. A null security context means anonymous access.
     */
    private CacheManager ejb;
    private final SecurityContext security;

    /**
     * Create a new delegate for <em>anonymous access</em>.
     */
    public CacheManagerDelegate() {
    	this(null);
    }

    /**
     * Create a new delegate for use with an SecurityContext.
     *
     * @param sec the user's SecurityContext
     */
    public CacheManagerDelegate(SecurityContext sec) {
    	this.security = sec;
    }

    public com.ralnoro.solutions.odcs.client.CacheStatsDTO[] getStats() {
        return this.getStats(this.security );
    }

    public com.ralnoro.solutions.odcs.client.CacheStatsDTO[] getStats(SecurityContext sec) {

        try {
            CacheManager mngr = this.getEJB();
            return mngr.getStats(sec);
        }
        catch ( java.rmi.RemoteException x ) {
            throw new ODCSRuntimeException ( x );
        }
    }



    public void gc() {
        this.gc(this.security );
    }


    public void gc(SecurityContext sec) {

        try {
            CacheManager mngr = this.getEJB();
            mngr.gc(sec);
        }
        catch ( java.rmi.RemoteException x ) {
            throw new ODCSRuntimeException ( x );
        }
    }


    public void oom() {
        this.oom(this.security );
    }


    /**
     * Invokes the service's oom operation under the given context.
     */
    public void oom(SecurityContext sec) {

        try {
            CacheManager mngr = this.getEJB();
            mngr.oom(sec);
        }
        catch ( java.rmi.RemoteException x ) {
            throw new ODCSRuntimeException ( x );
        }
    }


    public void flushCaches() {
        this.flushCaches(this.security );
    }


    /**
     * Calls the service's clearCaches operation; the method name here differs from the service
     * operation's name.
     */
    public void flushCaches(SecurityContext sec) {

        try {
            CacheManager mngr = this.getEJB();
            mngr.clearCaches(sec);
        }
        catch ( java.rmi.RemoteException x ) {
            throw new ODCSRuntimeException ( x );
        }
    }


    public void clearStats() {
        this.clearStats(this.security );
    }


    public void clearStats(SecurityContext sec) {

        try {
            CacheManager mngr = this.getEJB();
            mngr.clearStats(sec);
        }
        catch ( java.rmi.RemoteException x ) {
            throw new ODCSRuntimeException ( x );
        }
    }



    private CacheManager getEJB()
    {
        // Not synchronized; a race during the first call only causes a repeated lookup.
        if ( this.ejb == null ) {
            ejb = (CacheManager) ServicesUtils.getService(CacheManager.class);
        }
        return this.ejb;
    }
}
