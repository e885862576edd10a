// Stand-in for the risk platform's user session: attributes and listeners that last until destroy.
package com.ralnoro.risk.common;

import java.util.Locale;

public interface RiskSession {
    Object getAttribute(String key);

    void setAttribute(String key, Object value);

    RiskUser getUser();

    void destroy();

    void addSessionListener(RiskSessionListener listener);

    void removeSessionListener(RiskSessionListener listener);

    Locale getLocale();

    long getTimeStarted();

    String getId();

    boolean isDestroyed();
}
