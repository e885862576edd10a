/*
 * Keeps every created session in one static map keyed by its id, so the static findSession can
 * reach a session made through any manager instance, and destroySession drops it from that shared
 * map.
 */
package com.ralnoro.solutions.risk.irm.mid;

import com.ralnoro.solutions.risk.irm.mid.api.SessionManager;

import java.util.Collections;
import java.util.Hashtable;
import java.util.Map;

public class SessionManagerImpl implements SessionManager
{
    private static Map<Long, SessionImpl> sessions = Collections.synchronizedMap(new Hashtable<Long, SessionImpl>());

    public long createSession()
    {
        SessionImpl session = new SessionImpl();
        long id = session.getId();
        sessions.put(id, session);

        return id;
    }

    public static SessionImpl findSession(Long id)
    {
        return sessions.get(id);
    }

    public void destroySession(long id)
    {
        sessions.remove(Long.valueOf(id));
    }
}
