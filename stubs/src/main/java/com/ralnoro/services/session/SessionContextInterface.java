// Stand-in for the platform's com.ralnoro.services.session.SessionContextInterface (a user session).
package com.ralnoro.services.session;

/**
 * The session a call runs in.
 */
public interface SessionContextInterface {
    /** The key under which the session's context is shared with other web applications. */
    String getEntityKey();
}
