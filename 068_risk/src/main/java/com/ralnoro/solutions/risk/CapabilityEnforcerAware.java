/*
 * Setter contract for handing a component its CapabilityEnforcer.
 */
package com.ralnoro.solutions.risk;

public interface CapabilityEnforcerAware
{
  public void setCapabilityEnforcer(CapabilityEnforcer ce);
}
