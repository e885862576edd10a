/*
 * Keeps a RANGESETInterface handle; a null argument passes the cast and clears m_proxy.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class RANGESETDelegate {

    protected RANGESETInterface m_proxy;

    public void _setRemoteHandle(Object h) {
        m_proxy = (RANGESETInterface) h;
    }

}
