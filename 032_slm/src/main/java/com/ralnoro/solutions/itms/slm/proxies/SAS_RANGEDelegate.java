/*
 * Holds the SAS_RANGEInterface proxy that _setRemoteHandle casts its argument to.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class SAS_RANGEDelegate {
	protected SAS_RANGEInterface m_proxy;
	public void _setRemoteHandle(Object obj) {
		m_proxy = (SAS_RANGEInterface)obj;
	}
}
