package com.ralnoro.solutions.risk.irm.mid;

import com.ralnoro.solutions.risk.irm.mid.api.Session;
import com.ralnoro.solutions.risk.irm.mid.db.PersistenceManager;

/**
 * Lifecycle and service lookup contract of the server framework.
 */
public interface ServerInterface
{
    public void start(String[] args);
    
    public void stop();
    
    public void setPort(int port);

    /**
     * Returns the service registered with the server framework, given the
     * session, the remote interface, and the local interface.
     */
    public Object getService(Session aSession, Class<?> serviceInterface, Class<?> localInterface);
    
    /**
     * Variant of getService without a separate local interface.
     */
    public Object getService(Session aSession, Class<?> serviceInterface);
    
    /**
     * Returns a SQLException from the chain of exceptions, or null, if one cannot be 
     * found.
     * 
     * @param throwable is the throwable in which to search
     * @return SQLException is the SQLException found or null
     */
    public Throwable findJdbcSqlException(Throwable throwable);
    
    
    /**
     * Declared to throw Throwable, so an implementation may rethrow the original or a replacement
     * failure to the caller.
     */
    public void handleThrowableFromInvoke(Throwable throwable, PersistenceManager persistenceManager, boolean isRemoteCall, String requestKey) throws Throwable;

}
