/*
 * ImplBase-style skeleton built on org.omg.CORBA.DynamicImplementation instead of the POA. It
 * dispatches dynamic requests the same way as the POA skeleton. It looks up the operation name in
 * a static table, unpacks the single string argument and calls the abstract method a subclass
 * implements. The skeleton is itself the reference type and reports its one repository id through
 * _ids.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.environmentutility;

abstract public class _ENVIRONMENTUTILITYInterfaceImplBase extends org.omg.CORBA.DynamicImplementation implements ENVIRONMENTUTILITYInterface {

	public String[] _ids() {
		return __ids;
	}

	public void invoke(org.omg.CORBA.ServerRequest _request) {
		Object _method = _methodTable.get(_request.operation());
		if (_method == null) {
			// Unknown operation names fail here with BAD_OPERATION; any name that passes reaches
			// one of the two cases below.
			throw new org.omg.CORBA.BAD_OPERATION(_request.operation());
		}

		switch (((Integer) _method).intValue()) {
			// public double isEnvironmentValid(String path)
			case 0: {
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				org.omg.CORBA.Any $path;

				$path = _orb().create_any();
				$path.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
				_params.add_value("path", $path, org.omg.CORBA.ARG_IN.value);

				// Fills the string Any from the request; extracting before this call would find no
				// value.
				_request.arguments(_params);

				String path;

				path = $path.extract_string();

				double _result;

				_result = isEnvironmentValid(path);

				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
			}
			break;
			case 1: {
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				org.omg.CORBA.Any $inUserName;

				$inUserName = _orb().create_any();
				$inUserName.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
				_params.add_value("inUserName", $inUserName, org.omg.CORBA.ARG_IN.value);

				_request.arguments(_params);

				String inUserName;

				inUserName = $inUserName.extract_string();

				primeSession(inUserName);
			}
			break;
		}
	}
	private static String[] __ids = {
		ENVIRONMENTUTILITYInterfaceHelper.id(),
	};

	private static java.util.Hashtable _methodTable = new java.util.Hashtable();
	static {
		/* CORBA operations */
		_methodTable.put("isEnvironmentValid", new java.lang.Integer(0));
		_methodTable.put("primeSession", new java.lang.Integer(1));
	}

}
