/*
 * Tie servant that fits any Operations implementation onto the POA skeleton by forwarding both
 * operations to a replaceable delegate.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.environmentutility;

public class ENVIRONMENTUTILITYInterfacePOATie extends ENVIRONMENTUTILITYInterfacePOA {

	public ENVIRONMENTUTILITYInterfacePOATie(ENVIRONMENTUTILITYInterfaceOperations _delegate) {
		this._delegate = _delegate;
		_poa = null;
	}

	public ENVIRONMENTUTILITYInterfacePOATie(ENVIRONMENTUTILITYInterfaceOperations _delegate, org.omg.PortableServer.POA poa) {
		this._delegate = _delegate;
		_poa = poa;
	}

	public ENVIRONMENTUTILITYInterfaceOperations _delegate() {
		return _delegate;
	}

	/**
	 * Replacing the delegate redirects every later call on this servant.
	 */
	public void _delegate(ENVIRONMENTUTILITYInterfaceOperations _delegate) {
		this._delegate = _delegate;
	}

	@Override
	public org.omg.PortableServer.POA _default_POA() {
		// A POA passed to the constructor takes precedence; when it is null, the inherited default
		// POA is used.
		if (_poa != null) {
			return _poa;
		}

		else {
			return super._default_POA();
		}
	}

	public double isEnvironmentValid(String path) {

		return _delegate.isEnvironmentValid(path);

	}

	public void primeSession(String inUserName) {

		_delegate.primeSession(inUserName);

	}

	/**
	 * If a null delegate was passed, the forwarding methods throw NullPointerException.
	 */
	private ENVIRONMENTUTILITYInterfaceOperations _delegate = null;
	private org.omg.PortableServer.POA _poa = null;
}
