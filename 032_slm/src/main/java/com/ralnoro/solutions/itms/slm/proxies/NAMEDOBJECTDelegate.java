/*
 * Keeps a NAMEDOBJECTInterface handle, set by casting whatever _setRemoteHandle receives.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class NAMEDOBJECTDelegate
{
	protected NAMEDOBJECTInterface m_proxy;

	public void _setRemoteHandle( Object ro )
	{
		m_proxy		= (NAMEDOBJECTInterface) ro;
	}
}
