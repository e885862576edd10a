/*
 * Extends RiskUser with the calls that add and remove its sessions.
 */
package com.ralnoro.solutions.risk;

public interface InternalRiskUser extends RiskUser
{
  public void registerSession(RiskSession session);
  public void deregisterSession(RiskSession session);
}
