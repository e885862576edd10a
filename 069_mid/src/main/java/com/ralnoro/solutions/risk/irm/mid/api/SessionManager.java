/*
 * Remote contract that issues and releases the numeric session ids that SessionContext uses as
 * keys.
 */
package com.ralnoro.solutions.risk.irm.mid.api;

public interface SessionManager {
    /**
     * Returns sessionId
     */
    long createSession();

    void destroySession(long sessionId);
}
