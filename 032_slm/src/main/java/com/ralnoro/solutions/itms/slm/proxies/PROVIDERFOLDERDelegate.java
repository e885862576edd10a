/*
 * Stores a PROVIDERFOLDERInterface handle; m_proxy stays null until _setRemoteHandle is called.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class PROVIDERFOLDERDelegate {

    protected PROVIDERFOLDERInterface m_proxy;

    public void _setRemoteHandle(Object h) {
        m_proxy = (PROVIDERFOLDERInterface) h;
    }
}
