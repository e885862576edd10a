/*
 * Stores a PROVIDERInterface handle set by _setRemoteHandle; the cast throws ClassCastException
 * for other types.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class PROVIDERDelegate {

    protected PROVIDERInterface m_proxy;

    public void _setRemoteHandle(Object h) {
        m_proxy = (PROVIDERInterface) h;
    }
}
