/*
 * Serves an object that implements only the operations interface, without making it extend the
 * skeleton. Each operation is forwarded unchanged to a held delegate, while request dispatch comes
 * from the inherited invoke. A POA given at construction replaces the default POA the base class
 * would otherwise supply. Replacing the delegate through the setter redirects later calls without
 * changing the servant the ORB knows.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.slmserversession;

public class SLMSERVERSESSIONInterfacePOATie
	extends SLMSERVERSESSIONInterfacePOA
{
	/**
	 * The delegate is stored unchecked; if it is null, every forwarded operation throws
	 * NullPointerException.
	 */
	public SLMSERVERSESSIONInterfacePOATie (SLMSERVERSESSIONInterfaceOperations _delegate) {
		this._delegate = _delegate;
	}

	public SLMSERVERSESSIONInterfacePOATie (SLMSERVERSESSIONInterfaceOperations _delegate, org.omg.PortableServer.POA _poa) {
		this._delegate = _delegate;
		this._poa = _poa;
	}

	public SLMSERVERSESSIONInterfaceOperations _delegate () {
		return this._delegate;
	}

	/**
	 * This changes the target for later calls only; the tie stays the same servant, so existing
	 * client references keep working.
	 */
	public void _delegate (SLMSERVERSESSIONInterfaceOperations _delegate) {
		this._delegate = _delegate;
	}

	/**
	 * Returns the POA given to the two-argument constructor, if one was supplied, and otherwise
	 * the base class default.
	 */
	public org.omg.PortableServer.POA _default_POA () {
		if (this._poa != null)
			return this._poa;
		return super._default_POA ();
	}

	public void setShareService (String inService) {
		_delegate.setShareService (inService);
	}

	public String getShareService () {
		return (_delegate.getShareService ());
	}

	public void setEnvironmentPath (String inpath) {
		_delegate.setEnvironmentPath (inpath);
	}

	public String getEnvironmentPath () {
		return (_delegate.getEnvironmentPath ());
	}

	public void setMacroLocation (String inpath) {
		_delegate.setMacroLocation (inpath);
	}

	public String getMacroLocation () {
		return (_delegate.getMacroLocation ());
	}

	public void setAggregationTimePeriod (double inTimePeriod) {
		_delegate.setAggregationTimePeriod (inTimePeriod);
	}

	/**
	 * The delegate's reference is returned as is, and the skeleton then sends it as a generic
	 * object reference.
	 */
	public org.omg.CORBA.Object getObjectCache () {
		return (_delegate.getObjectCache ());
	}

	public void clearObjectCache () {
		_delegate.clearObjectCache ();
	}

	/**
	 * The byte array is handed to the delegate as received, with no copy made in this method.
	 */
	public void registerDataSourceConnections (byte[] inConList) {
		_delegate.registerDataSourceConnections (inConList);
	}

	public double getAggregationTimePeriod () {
		return (_delegate.getAggregationTimePeriod ());
	}

	public void setStatus (String instatus) {
		_delegate.setStatus (instatus);
	}

	public String getStatus () {
		return (_delegate.getStatus ());
	}

	public String getOperatingSystem () {
		return (_delegate.getOperatingSystem ());
	}

	public String getReadAccessString () {
		return (_delegate.getReadAccessString ());
	}

	public String getWriteAccessString () {
		return (_delegate.getWriteAccessString ());
	}

	public String getFileSeparatorString () {
		return (_delegate.getFileSeparatorString ());
	}

	public byte[] getSessionDataList () {
		return (_delegate.getSessionDataList ());
	}

	public String getPrefix () {
		return (_delegate.getPrefix ());
	}

	public void setUsername (String name) {
		_delegate.setUsername (name);
	}

	public String getUsername () {
		return (_delegate.getUsername ());
	}

	public void setUserid (String SAS_id) {
		_delegate.setUserid (SAS_id);
	}

	public void setPassword (String pw) {
		_delegate.setPassword (pw);
	}

	public void getVersionInfo () {
		_delegate.getVersionInfo ();
	}

	public double createEnvironmentDatabase () {
		return (_delegate.createEnvironmentDatabase ());
	}

	public double initializeEnvironmentDatabase () {
		return (_delegate.initializeEnvironmentDatabase ());
	}

	public double allocateEnvironmentDatabase () {
		return (_delegate.allocateEnvironmentDatabase ());
	}

	public String verifyEnvironment () {
		return (_delegate.verifyEnvironment ());
	}

	public double activate () {
		return (_delegate.activate ());
	}

	public void deactivate () {
		_delegate.deactivate ();
	}

	/**
	 * Target of every forwarded call, set by both constructors and by the setter.
	 */
	private SLMSERVERSESSIONInterfaceOperations _delegate = null;
	/**
	 * Stays null under the one-argument constructor, which is what makes _default_POA fall back to
	 * the base class.
	 */
	private org.omg.PortableServer.POA _poa = null;
}
