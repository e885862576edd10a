/*
 * Holds the RESOURCEInterface proxy that _setRemoteHandle sets by casting its argument.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class RESOURCEDelegate {
	protected RESOURCEInterface m_proxy;
	public void _setRemoteHandle(Object obj) {
		m_proxy = (RESOURCEInterface)obj;
	}
}
