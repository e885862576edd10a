/*
 * Stores the remote handle for a customer folder component, cast to CUSTOMERFOLDERInterface.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class CUSTOMERFOLDERDelegate
{
  protected CUSTOMERFOLDERInterface m_proxy;

  public void _setRemoteHandle(Object remoteHandle)
  {
    this.m_proxy = ((CUSTOMERFOLDERInterface)remoteHandle);
  }
}
