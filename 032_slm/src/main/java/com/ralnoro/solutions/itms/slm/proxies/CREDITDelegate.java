/*
 * Stores the remote handle for a credit component, cast to CREDITInterface.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class CREDITDelegate
{
  protected CREDITInterface m_proxy;

  public void _setRemoteHandle(Object remoteHandle)
  {
    this.m_proxy = ((CREDITInterface)remoteHandle);
  }
}
