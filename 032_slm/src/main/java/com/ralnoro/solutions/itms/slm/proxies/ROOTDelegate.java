/*
 * Holds the ROOTInterface proxy that _setRemoteHandle casts its argument to.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class ROOTDelegate {
	protected ROOTInterface m_proxy;
	public void _setRemoteHandle(Object obj) {
		m_proxy = (ROOTInterface)obj;
	}
}
