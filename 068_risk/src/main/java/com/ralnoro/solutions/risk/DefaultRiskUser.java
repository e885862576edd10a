/*
 * Holds a user's login name, display name, free-form attributes and the sessions open for that
 * user. Sessions are added by registerSession and removed by deregisterSession, which
 * DefaultRiskSession.destroy calls, and getSessions returns a copy so callers can iterate while
 * sessions change.
 */
package com.ralnoro.solutions.risk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class DefaultRiskUser implements InternalRiskUser
{
  private String _displayName;
  private String _name;
  private List<RiskSession> _sessions = new Vector<RiskSession>();
  private Map<String, Object> _attrs = new HashMap<String, Object>();

  public DefaultRiskUser(String name, String displayName)
  {
    if(name == null)
    {
      throw new IllegalArgumentException("name cannot be null");
    }
    // A null or blank display name falls back to the login name.
    if(displayName == null || displayName.trim().length() == 0)
    {
      displayName = name;
    }
    _displayName = displayName;
    _name = name;
  }

  public String getDisplayName()
  {
    return _displayName;
  }

  public String getName()
  {
    return _name;
  }


  public Object getAttribute(String key)
  {
    return _attrs.get(key);
  }

  public void setAttribute(String key, Object value)
  {
    // Unlike the session methods, attribute access is not synchronized, and a null value is stored
    // as a mapping instead of removing the key.
    _attrs.put(key, value);
  }

  public synchronized List<RiskSession> getSessions()
  {
    return new ArrayList<RiskSession>(_sessions);
  }

  public synchronized void registerSession(RiskSession session)
  {
    if(!_sessions.contains(session))
    {
      _sessions.add(session);
    }
  }

  public synchronized void deregisterSession(RiskSession session)
  {
    if(_sessions.contains(session))
    {
      _sessions.remove(session);
    }
  }
}
