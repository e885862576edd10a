/*
 * Keeps a SERVICEFOLDERInterface proxy, and m_proxy stays null until _setRemoteHandle runs.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class SERVICEFOLDERDelegate {
    protected SERVICEFOLDERInterface m_proxy;

    public void _setRemoteHandle(Object proxy) {
        m_proxy = (SERVICEFOLDERInterface) proxy;
    }
}
