// Stand-in for the risk platform's session user.
package com.ralnoro.risk.common;

import java.util.List;

public interface RiskUser {
    String getDisplayName();

    String getName();

    List<RiskSession> getSessions();
}
