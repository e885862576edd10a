// Stand-in for the risk platform's session user.
package com.ralnoro.risk.common;

public interface RiskUser {
    String getDisplayName();

    String getName();
}
