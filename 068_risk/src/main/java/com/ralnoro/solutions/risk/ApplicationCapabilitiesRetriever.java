package com.ralnoro.solutions.risk;

import java.util.List;

/**
 * Supplies the capabilities granted to the user of a session; forceRefresh asks the implementation
 * to bypass any cached result.
 */
public interface ApplicationCapabilitiesRetriever
{
  /**
   * Gets all application capabilities for a given user.
   * @param session the user's session.
   * @return the capabilities.
   */
  public List<Capability> getApplicationCapabilitiesForUser(
                                      RiskSession session,
                                      boolean forceRefresh)
                                      throws Exception;
}
