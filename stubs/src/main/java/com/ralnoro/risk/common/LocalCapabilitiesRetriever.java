// Stand-in for the platform's authorization service: every user holds the capabilities given in the application context.
package com.ralnoro.risk.common;

import java.util.ArrayList;
import java.util.List;

public class LocalCapabilitiesRetriever implements ApplicationCapabilitiesRetriever {
    private List<Capability> capabilities = new ArrayList<Capability>();

    public void setCapabilities(List<Capability> capabilities) {
        this.capabilities = capabilities;
    }

    public List<Capability> getApplicationCapabilitiesForUser(RiskSession session, boolean forceRefresh) {
        return new ArrayList<Capability>(capabilities);
    }
}
