/*
 * Keeps a URLInterface proxy, set by casting the untyped handle passed to _setRemoteHandle.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class URLDelegate {
    protected URLInterface m_proxy;
    
    public URLDelegate() {
        super();
    }
    
    public void _setRemoteHandle(Object h) {
        m_proxy= (URLInterface)h;
    }
}
