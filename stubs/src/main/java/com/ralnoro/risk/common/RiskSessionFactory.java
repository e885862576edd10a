// Stand-in for the risk platform's factory of RiskSessions for a given context.
package com.ralnoro.risk.common;

import java.util.Locale;

public interface RiskSessionFactory<T> {
    RiskSession createSession(T context, Locale locale) throws Exception;
}
