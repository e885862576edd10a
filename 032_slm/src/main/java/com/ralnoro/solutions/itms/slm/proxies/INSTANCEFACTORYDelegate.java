/*
 * Casts the handle given to _setRemoteHandle to INSTANCEFACTORYInterface and keeps it in m_proxy.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class INSTANCEFACTORYDelegate
{
  protected INSTANCEFACTORYInterface m_proxy;


  public void _setRemoteHandle(Object h)
  {
  m_proxy = (INSTANCEFACTORYInterface) h;
}
}
