/*
 * Stores a proxy that _setRemoteHandle casts from an untyped handle.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class SERVICECATALOGTREEROOTDelegate {
    protected SERVICECATALOGTREEROOTInterface m_proxy;

    public void _setRemoteHandle(Object proxy) {
        m_proxy = (SERVICECATALOGTREEROOTInterface) proxy;
    }
}
