package com.ralnoro.solutions.itms.slm.proxies;

/**
 * Casts the handle given to _setRemoteHandle to MEASURABLENODEInterface and keeps it in m_proxy.
 */
public class MEASURABLENODEDelegate
{
  protected MEASURABLENODEInterface m_proxy;


  public void _setRemoteHandle(Object h)
  {
  m_proxy = (MEASURABLENODEInterface) h;
}
}
