package com.ralnoro.solutions.itms.slm.proxies;

/**
* The class <code>CONNECTIONDelegate</code> holds the handle of the
* remote <code>CONNECTION</code> peer object.
*/
public class CONNECTIONDelegate
{

	//	Remote Object Handle
	protected CONNECTIONInterface m_proxy;

	/**
	 * This method connects this delegate to the specified <code>CONNECTION</code> peer object.
	 * @param obj <code>Object</code> reference to the remote peer.
	 */
    public void _setRemoteHandle( Object obj )
    {
        // The cast throws ClassCastException if obj does not implement CONNECTIONInterface. A null
        // obj passes the cast and leaves m_proxy null.
        m_proxy = ( CONNECTIONInterface ) obj;
    }


}
