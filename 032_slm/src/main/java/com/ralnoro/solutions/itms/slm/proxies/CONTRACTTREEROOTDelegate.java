/*
 * Holds a typed reference to a contract tree root component, set from an untyped remote handle.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class CONTRACTTREEROOTDelegate
{
  protected CONTRACTTREEROOTInterface m_proxy;

  public void _setRemoteHandle(Object remoteHandle)
  {
    this.m_proxy = ((CONTRACTTREEROOTInterface)remoteHandle);
  }
}
