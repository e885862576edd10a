package com.ralnoro.solutions.itms.slm.proxies;

/**
* The class <code>CONTACTDelegate</code> holds the handle of the
* remote <code>CONTACT</code> peer object.
*/
public class CONTACTDelegate
{

	//	Remote Object Handle
	protected CONTACTInterface m_proxy;

	/**
	 * This method connects this delegate to the specified <code>CONTACT</code> peer object.
	 * @param obj <code>Object</code> reference to the remote peer.
	 */
    public void _setRemoteHandle( Object obj )
    {
        // The cast throws ClassCastException when obj does not implement CONTACTInterface. A null
        // obj is stored as null without error.
        m_proxy = ( CONTACTInterface ) obj;
    }


}
