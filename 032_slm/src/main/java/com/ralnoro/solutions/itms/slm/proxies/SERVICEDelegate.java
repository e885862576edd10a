/*
 * Keeps a SERVICEInterface proxy that is set by casting the handle passed to _setRemoteHandle.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class SERVICEDelegate {
    protected SERVICEInterface m_proxy;

    public void _setRemoteHandle(Object proxy) {
        m_proxy = (SERVICEInterface) proxy;
    }
}
