// Stand-in for the risk platform's session helpers.
package com.ralnoro.risk.common.util;

import com.ralnoro.risk.common.RiskSession;

public class RiskSessionUtil {
    /** Key of the session attribute that marks a session run by the system rather than a person. */
    public static final String INTERNAL_USER = "risk.internal.user";

    public static boolean isUserInternal(RiskSession session) {
        return Boolean.TRUE.equals(session.getAttribute(INTERNAL_USER));
    }
}
