/*
 * Server-side skeleton for the portable object adapter. invoke takes each dynamic request and maps
 * its operation name to a case number through a static table. It then unpacks the string argument,
 * calls the abstract operation a subclass supplies and packs any result. _this and _all_interfaces
 * expose the activated reference and its one repository id.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.environmentutility;

abstract public class ENVIRONMENTUTILITYInterfacePOA extends org.omg.PortableServer.DynamicImplementation implements ENVIRONMENTUTILITYInterfaceOperations {

	public ENVIRONMENTUTILITYInterface _this() {
		return ENVIRONMENTUTILITYInterfaceHelper.narrow(_this_object());
	}

	public ENVIRONMENTUTILITYInterface _this(org.omg.CORBA.ORB orb) {
		return ENVIRONMENTUTILITYInterfaceHelper.narrow(_this_object(orb));
	}

	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] oid) {
		return __ids;
	}

	public void invoke(org.omg.CORBA.ServerRequest _request) {
		Object _method = _methodTable.get(_request.operation());
		if (_method == null) {
			// Names not found in _methodTable are rejected with BAD_OPERATION before any argument
			// is read.
			throw new org.omg.CORBA.BAD_OPERATION(_request.operation());
		}

		switch (((Integer) _method).intValue()) {

			case 0: {
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				org.omg.CORBA.Any $path;

				$path = _orb().create_any();
				$path.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
				_params.add_value("path", $path, org.omg.CORBA.ARG_IN.value);

				// arguments fills the prepared string Any from the request, so extract_string must
				// come after this call.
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

				// No set_result follows, since this operation returns nothing.
				primeSession(inUserName);
			}
			break;

			default: {
			}
		}
	}

	private static String[] __ids = {
		ENVIRONMENTUTILITYInterfaceHelper.id(),
	};

	/**
	 * Keys must match the operation names callers send, and the values must match the switch
	 * cases; for example "primeSession" maps to 1 and reaches case 1.
	 */
	private static java.util.Hashtable _methodTable = new java.util.Hashtable();
	static {
		_methodTable.put("isEnvironmentValid", new java.lang.Integer(0));
		_methodTable.put("primeSession", new java.lang.Integer(1));
	}
}
