// Stand-in for the risk platform's capability check.
package com.ralnoro.risk.common;

public interface CapabilityEnforcer {
    void enforce(RiskSession session, String actionId) throws AuthorizationException;
}
