package com.ralnoro.solutions.risk;

import java.util.Locale;

/**
 * User session whose attributes and listeners last until destroy.
 */
public interface RiskSession
{
  /**
   * Gets the attribute from this session.
   * @param key the key that identifies the attribute.
   * @return the attribute if present.
   */
  public Object getAttribute(String key);

  /**
   * Sets the attribute on this session. 
   * @param key
   * @param value
   */
  public void setAttribute(String key, Object value);

  public RiskUser getUser();

  public void destroy();

  public void addSessionListener(RiskSessionListener listener);  
  
  public void removeSessionListener(RiskSessionListener listener);

  public Locale getLocale();
  
  /**
   * Gets the millisecond the session was started.
   * @return the millisecond the session was started.
   */
  public long getTimeStarted();
  
  public String getId();

  public boolean isDestroyed();
}
