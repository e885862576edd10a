// Stand-in for the risk platform's per-request holder of the current RiskSession.
package com.ralnoro.risk.common.web;

import com.ralnoro.risk.common.RiskSession;

public class RiskSessionHolder {
    private static final ThreadLocal<RiskSession> CURRENT = new ThreadLocal<RiskSession>();

    public static RiskSession getSession() {
        return CURRENT.get();
    }

    public static void setSession(RiskSession session) {
        CURRENT.set(session);
    }
}
