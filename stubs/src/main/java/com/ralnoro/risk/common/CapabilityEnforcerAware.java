// Stand-in for the risk platform's marker for beans that are handed the capability enforcer.
package com.ralnoro.risk.common;

public interface CapabilityEnforcerAware {
    void setCapabilityEnforcer(CapabilityEnforcer enforcer);
}
