// Stand-in for the risk platform's lookup of the application capabilities a user holds.
package com.ralnoro.risk.common;

import java.util.List;

public interface ApplicationCapabilitiesRetriever {
    List<Capability> getApplicationCapabilitiesForUser(RiskSession session, boolean forceRefresh) throws Exception;
}
