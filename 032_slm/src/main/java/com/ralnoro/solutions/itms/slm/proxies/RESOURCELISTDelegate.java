/*
 * Holds the RESOURCELISTInterface proxy that _setRemoteHandle casts its argument to.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class RESOURCELISTDelegate {
	protected RESOURCELISTInterface m_proxy;
	public void _setRemoteHandle(Object obj) {
		m_proxy = (RESOURCELISTInterface)obj;
	}
}
