package com.ralnoro.solutions.risk;

/**
 * An object that receives event notifications from {@link RiskSession} instances.
 */
public interface RiskSessionListener
{
  /**
   * Gets notified when a session is about to be destroyed.
   * @param session the session that is about to be destroyed.
   * @param level the notification level for this call.
   */
  public void sessionWillBeDestroyed(RiskSession session, NotificationLevel level);
  
  /**
   * Gets notified when a session has been destroyed.  At this point, attributes on the
   * session are considered unavailable.
   * @param session the session that has been destroyed.
   */
  public void sessionDestroyed(RiskSession session);
}
