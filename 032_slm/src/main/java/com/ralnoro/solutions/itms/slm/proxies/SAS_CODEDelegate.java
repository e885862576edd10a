/*
 * Holds the SAS_CODEInterface proxy that _setRemoteHandle casts its argument to.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class SAS_CODEDelegate {
	protected SAS_CODEInterface m_proxy;
	public void _setRemoteHandle(Object obj) {
		m_proxy = (SAS_CODEInterface)obj;
	}
}
