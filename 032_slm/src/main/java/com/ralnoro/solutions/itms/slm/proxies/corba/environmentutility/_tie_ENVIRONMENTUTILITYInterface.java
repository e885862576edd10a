/*
 * Tie for the ImplBase skeleton that forwards both operations to the delegate given at
 * construction, which nothing here replaces.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.environmentutility;

public class _tie_ENVIRONMENTUTILITYInterface extends _ENVIRONMENTUTILITYInterfaceImplBase {

	public _tie_ENVIRONMENTUTILITYInterface(ENVIRONMENTUTILITYInterfaceOperations _delegate) {
		this._delegate = _delegate;
	}

	public double isEnvironmentValid(String path) {

		return _delegate.isEnvironmentValid(path);

	}

	public void primeSession(String inUserName) {

		_delegate.primeSession(inUserName);

	}

	private ENVIRONMENTUTILITYInterfaceOperations _delegate = null;
}
