// Stand-in for the risk platform's session lifecycle listener.
package com.ralnoro.risk.common;

public interface RiskSessionListener {
    void sessionWillBeDestroyed(RiskSession session, NotificationLevel level);

    void sessionDestroyed(RiskSession session);
}
