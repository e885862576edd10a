/*
 * Client proxy that turns each interface call into a dynamic invocation request on the delegate
 * set by the helper's narrow. Each method names the operation and adds its string as an in
 * argument. It then invokes synchronously and rethrows any exception the request reports.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.environmentutility;

public class _portable_stub_ENVIRONMENTUTILITYInterface extends org.omg.CORBA.portable.ObjectImpl implements ENVIRONMENTUTILITYInterface {

	public String[] _ids() {
		return __ids;
	}

	public double isEnvironmentValid(String path) {
		org.omg.CORBA.Request _request = _request("isEnvironmentValid");
		// Declaring the double return type lets return_value be read with extract_double.
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any $path = _request.add_in_arg();
		$path.insert_string(path);
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw(org.omg.CORBA.SystemException)_exception;
		}
		return _request.return_value().extract_double();
	}

	public void primeSession(String inUserName) {
		org.omg.CORBA.Request _request = _request("primeSession");
		org.omg.CORBA.Any $inUserName = _request.add_in_arg();
		$inUserName.insert_string(inUserName);
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) {
			throw(org.omg.CORBA.SystemException)_exception;
		}
	}

	private static String[] __ids = {
		ENVIRONMENTUTILITYInterfaceHelper.id(),
	};

}
