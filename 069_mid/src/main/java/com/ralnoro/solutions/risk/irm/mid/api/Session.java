package com.ralnoro.solutions.risk.irm.mid.api;

import java.util.Locale;

/**
 * Client session: authentication, identity, lifetime and permissions.
 */
public interface Session {

    public static final String ROLE_PREFIX_PROP = "com.ralnoro.solutions.risk.irm.mid.security.roleprefix";

    public void login(String userId, String password, String method)
            throws BipSecurityException;

    public void logout();

    public int getNoUserLogIns(String aUserId);

    public long getId();

    public void setId(long id);

    /**
     * Returns the authenticated user
     * 
     * @return the aUser
     */
    public User getUser();

    /**
     * Returns the authenticated user name
     */
    public String getUserName();
    
    /**
     * Returns the authenticated user id
     */
    public String getUserId();


    /**
     * Extends the life of this <tt>Session</tt>.
     * 
     * @return <code>true</code> if the session could be extended
     *         <code>false</code> otherwise. If the result is <code>false</code>
     *         the caller should immediately release its resources.
     */
    public boolean heartbeat(String clientId);

    /**
     * Variant of heartbeat without a client id.
     */
    public boolean heartbeat();

    /**
     * Returns the length of time, in milliseconds, from the current time until
     * :this: times out. A positive value indicates that the time has not
     * expired, while a zero value indicates that the object has already timed
     * out.
     * 
     * @return the number of milliseconds remaining before this object times out
     *         if the remaining time is positive, otherwise returns zero
     */
    public long getTimeout();

    /**
     * Returns the client <code>Locale</code>.
     */
    public Locale getClientLocale();

    /**
     * Sets the client <code>Locale</code>.
     */
    public void setClientLocale(Locale locale);

    public boolean isInRole(String role);

    public boolean hasCapability(String capability);

}
