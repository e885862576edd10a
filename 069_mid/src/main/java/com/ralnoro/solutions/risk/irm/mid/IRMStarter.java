package com.ralnoro.solutions.risk.irm.mid;

import com.ralnoro.solutions.risk.irm.mid.spring.Starter;

/**
 * This class will be instantiated and methods executed on it during the deployment of IRM Local Services.
 * It also may be accessed by code in the IRM Local Services
 */
public final class IRMStarter extends Starter
{
  public IRMStarter()
  {
    
  }
  /** {@inheritDoc} */
  @Override
  public void startServices()
  {
  }
}
