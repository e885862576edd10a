/*
 * Always reports available, so any remote call to check that succeeds proves the server responds.
 */
package com.ralnoro.solutions.risk.irm.mid.spring;

public class AvailabilityService implements AvailabilityInterface
{
  public boolean check()
  {
    return true;
  }
}
