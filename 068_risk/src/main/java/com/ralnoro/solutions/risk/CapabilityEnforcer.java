/*
 * Checks that a session may perform an action id, else throws AuthorizationException.
 */
package com.ralnoro.solutions.risk;

public interface CapabilityEnforcer
{
  public void enforce(RiskSession context, String actionId)
      throws AuthorizationException;    
}
