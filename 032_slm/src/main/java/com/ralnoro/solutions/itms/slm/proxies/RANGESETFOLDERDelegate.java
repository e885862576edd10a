/*
 * Keeps a RANGESETFOLDERInterface handle, cast from the Object given to _setRemoteHandle.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class RANGESETFOLDERDelegate {

    protected RANGESETFOLDERInterface m_proxy;

    public void _setRemoteHandle(Object h) {
        m_proxy = (RANGESETFOLDERInterface) h;
    }
}
