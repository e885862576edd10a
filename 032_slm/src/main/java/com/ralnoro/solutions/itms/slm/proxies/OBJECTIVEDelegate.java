/*
 * Keeps an OBJECTIVEInterface handle, set by casting whatever _setRemoteHandle receives.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class OBJECTIVEDelegate
{
	protected OBJECTIVEInterface m_proxy;

	public void _setRemoteHandle( Object ro )
	{
		m_proxy		= (OBJECTIVEInterface) ro;
	}
}
