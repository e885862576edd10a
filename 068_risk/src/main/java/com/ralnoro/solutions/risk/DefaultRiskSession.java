/*
 * Keeps one user's session, made of attributes in a synchronized table, a locale, a start time, an
 * id, and listeners told when the session ends. destroy runs in a fixed order: listeners get an
 * APPLICATION-level warning, then an INFRASTRUCTURE-level warning, then the session is flagged
 * destroyed and removed from its user, then listeners get sessionDestroyed, and finally the
 * listener list is emptied. After destruction setAttribute throws IllegalStateException, while
 * getAttribute and the other getters still work.
 */
package com.ralnoro.solutions.risk;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Logger;

public class DefaultRiskSession implements RiskSession
{
  private static Logger log = Logger.getLogger(DefaultRiskSession.class);

  private List<RiskSessionListener> _listeners = new Vector<RiskSessionListener>();
  private Map _objects = new Hashtable();
  private volatile boolean _destroyed = false;
  private final Locale _locale;

  public Locale getLocale()
  {
    return _locale;
  }

  private InternalRiskUser _user;

  private long _timeStarted;

  private String _id;

  public DefaultRiskSession(
                            InternalRiskUser user,
                            Locale locale, String key)
                            throws Exception
  {
    if(user == null)
    {
      throw new IllegalArgumentException("user cannot be null");
    }
    if (locale == null)
    {
      // A null locale falls back to the JVM default instead of failing.
      locale = Locale.getDefault();
    }
    _locale = locale;
    _user = user;
    _id = key;
    _timeStarted = System.currentTimeMillis();
  }

  public Object getAttribute(String key)
  {
    return _objects.get(key);
  }

  public RiskUser getUser()
  {
    return _user;
  }

  protected void checkIfDestroyed()
  {
    if(_destroyed)
    {
      throw new IllegalStateException("session has been destroyed");
    }
  }

  @SuppressWarnings("unchecked")
  public void setAttribute(String key, Object value)
  {
    checkIfDestroyed();
    // Hashtable rejects null values, so setting null removes the key instead; a null key still
    // throws NullPointerException.
    if(value == null)
    {
      _objects.remove(key);
    } else
    {
      _objects.put(key, value);
    }
  }

  public synchronized void destroy()
  {
    // Later calls return at once, so listeners are notified only for the first destroy.
    if(_destroyed)
    {
      return;
    }
    // Notify the session will be destroyed.
    List<RiskSessionListener>listeners = new ArrayList<RiskSessionListener>(_listeners);
    // Looping over a copy lets a listener add or remove listeners during its callback without
    // breaking the loop, and each failure is only logged so one listener cannot stop the rest.
    for(RiskSessionListener listener : listeners)
    {
      try
      {
        listener.sessionWillBeDestroyed(this, NotificationLevel.APPLICATION);
      } catch (Throwable t)
      {
        log.error(t.getMessage(), t);
      }
    }
    listeners = new ArrayList<RiskSessionListener>(_listeners);
    for (RiskSessionListener listener : listeners)
    {
      try
      {
        listener.sessionWillBeDestroyed(this, NotificationLevel.INFRASTRUCTURE);
      } catch (Throwable t)
      {
        log.error(t.getMessage(), t);
      }
    }
    // The flag is set only after both warning rounds, so warned listeners can still set
    // attributes, while sessionDestroyed listeners see a session whose setAttribute throws.
    _destroyed = true;
    // Remove session registration
    _user.deregisterSession(this);
    // Notify session has been destroyed.
    listeners = new ArrayList<RiskSessionListener>(_listeners);
    for(RiskSessionListener listener : listeners)
    {
      try
      {
        listener.sessionDestroyed(this);
      } catch (Throwable t)
      {
        log.error(t.getMessage(), t);
      }
    }
    // Listeners added after this point are never called, because destroy returns early from then
    // on.
    _listeners.clear();
  }

  public boolean isDestroyed()
  {
    return _destroyed;
  }

  public void addSessionListener(RiskSessionListener listener)
  {
    synchronized (_listeners)
    {
      // Duplicates are ignored, so a listener added twice is still notified once per event.
      if(!_listeners.contains(listener))
      {
        _listeners.add(listener);
      }
    }
  }

  public void removeSessionListener(RiskSessionListener listener)
  {
    synchronized(_listeners)
    {
      if(_listeners.contains(listener))
      {
        _listeners.remove(listener);
      }
    }
  }

  public long getTimeStarted()
  {
    return _timeStarted;
  }
  
  public String getId()
  {
    return _id;
  }

  @Override
  public String toString()
  {
    return getId();
  }
}
