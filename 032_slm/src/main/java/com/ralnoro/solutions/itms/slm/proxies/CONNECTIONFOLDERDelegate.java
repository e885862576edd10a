package com.ralnoro.solutions.itms.slm.proxies;

/**
* The class <code>CONNECTIONFOLDERDelegate</code> holds the handle of the
* remote <code>CONNECTIONFOLDER</code> peer object.
*/
public class CONNECTIONFOLDERDelegate
{

	//	Remote Object Handle
	protected CONNECTIONFOLDERInterface m_proxy;

	/**
	 * This method connects this delegate to the specified <code>CONNECTIONFOLDER</code> peer object.
	 * @param obj <code>Object</code> reference to the remote peer.
	 */
    public void _setRemoteHandle( Object obj )
    {
        // The cast throws ClassCastException unless obj implements CONNECTIONFOLDERInterface. A
        // null obj is accepted and stored as null.
        m_proxy = ( CONNECTIONFOLDERInterface ) obj;
    }


}
