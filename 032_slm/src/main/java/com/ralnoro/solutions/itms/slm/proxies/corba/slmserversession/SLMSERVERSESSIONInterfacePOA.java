/*
 * Server-side skeleton that turns a dynamic ServerRequest into a call on this object's own
 * operation methods; it stays abstract so that a subclass or the tie can supply them. invoke looks
 * the operation name up in a static table that maps each of the thirty names to a case number. It
 * then builds an NVList describing the expected in-arguments and lets the request fill it. Finally
 * it unpacks the values, calls the matching method and wraps any return value in an Any for
 * set_result. The table, the switch cases and the operations interface must stay in step, and
 * _all_interfaces reports the single repository id taken from the helper.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.slmserversession;

public abstract class SLMSERVERSESSIONInterfacePOA
	extends org.omg.PortableServer.DynamicImplementation
	implements SLMSERVERSESSIONInterfaceOperations
{
	/**
	 * Gets this servant's reference from the base class and narrows it through the helper; the
	 * result is null if the reference does not report the helper's id.
	 */
	public SLMSERVERSESSIONInterface _this () {
		return SLMSERVERSESSIONInterfaceHelper.narrow (super._this_object ());
	}

	/**
	 * Same as the no-argument form, but the caller chooses the ORB used to obtain the reference.
	 */
	public SLMSERVERSESSIONInterface _this (org.omg.CORBA.ORB orb) {
		return SLMSERVERSESSIONInterfaceHelper.narrow (super._this_object (orb));
	}

	/**
	 * The one repository id this servant claims; it is returned whatever POA and object id are
	 * asked about.
	 */
	private static String[] __ids = {
		SLMSERVERSESSIONInterfaceHelper.id ()
	};

	public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId) {
		return __ids;
	}

	/**
	 * Handles one incoming request. Inside each case the order matters: each in-parameter must be
	 * added to the NVList with its type code before _request.arguments is called, because that
	 * call is what unmarshals the client's values into those Any objects. Operations with no
	 * parameters still pass an empty list to arguments.
	 */
	public void invoke (org.omg.CORBA.ServerRequest _request) {
		String _opName = _request.operation ();
		// Example: the name "getStatus" maps to 12 and runs that case. A name absent from the
		// table, including one that differs only in letter case, raises BAD_OPERATION carrying
		// that name.
		Integer _method = (Integer)_methodTable.get (_opName);
		if (_method == null)
			throw new org.omg.CORBA.BAD_OPERATION (_opName);
		org.omg.CORBA.NVList _params;
		org.omg.CORBA.Any _resultAny;
		// Every number in the table has a case here, so there is no default branch.
		switch (_method.intValue ()) {
			case 0: { // setShareService
				// The 0 passed to create_list is only an initial size; add_value grows the list as
				// parameters are added.
				_params = _orb ().create_list (0);
				org.omg.CORBA.Any inServiceAny = _orb ().create_any ();
				// The empty Any gets the string type code first so the ORB knows how to decode the
				// incoming value into it.
				inServiceAny.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
				// ARG_IN marks the value as sent by the client only, so nothing is written back.
				// The name is informational; values are filled in list order.
				_params.add_value ("inService", inServiceAny, org.omg.CORBA.ARG_IN.value);
				_request.arguments (_params);
				String inService;
				// This reads the string that the ORB placed in the Any during the arguments call
				// just above.
				inService = inServiceAny.extract_string ();
				this.setShareService (inService);
				break;
			}
			case 1: { // getShareService
				_params = _orb ().create_list (0);
				_request.arguments (_params);
				String _result;
				_result = this.getShareService ();
				// A return value goes back in a fresh Any set as the request result; cases for
				// void operations skip this step and set no result.
				_resultAny = _orb ().create_any ();
				_resultAny.insert_string (_result);
				_request.set_result (_resultAny);
				break;
			}
			case 2: { // setEnvironmentPath
				_params = _orb ().create_list (0);
				org.omg.CORBA.Any inpathAny = _orb ().create_any ();
				inpathAny.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
				_params.add_value ("inpath", inpathAny, org.omg.CORBA.ARG_IN.value);
				_request.arguments (_params);
				String inpath;
				inpath = inpathAny.extract_string ();
				this.setEnvironmentPath (inpath);
				break;
			}
			case 3: { // getEnvironmentPath
				_params = _orb ().create_list (0);
				_request.arguments (_params);
				String _result;
				_result = this.getEnvironmentPath ();
				_resultAny = _orb ().create_any ();
				_resultAny.insert_string (_result);
				_request.set_result (_resultAny);
				break;
			}
			case 4: { // setMacroLocation
				_params = _orb ().create_list (0);
				org.omg.CORBA.Any inpathAny = _orb ().create_any ();
				inpathAny.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
				_params.add_value ("inpath", inpathAny, org.omg.CORBA.ARG_IN.value);
				_request.arguments (_params);
				String inpath;
				inpath = inpathAny.extract_string ();
				this.setMacroLocation (inpath);
				break;
			}
			case 5: { // getMacroLocation
				_params = _orb ().create_list (0);
				_request.arguments (_params);
				String _result;
				_result = this.getMacroLocation ();
				_resultAny = _orb ().create_any ();
				_resultAny.insert_string (_result);
				_request.set_result (_resultAny);
				break;
			}
			case 6: { // setAggregationTimePeriod
				_params = _orb ().create_list (0);
				org.omg.CORBA.Any inTimePeriodAny = _orb ().create_any ();
				// The tk_double type code matches the double in and out values used by the time
				// period and environment database operations.
				inTimePeriodAny.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
				_params.add_value ("inTimePeriod", inTimePeriodAny, org.omg.CORBA.ARG_IN.value);
				_request.arguments (_params);
				double inTimePeriod;
				inTimePeriod = inTimePeriodAny.extract_double ();
				this.setAggregationTimePeriod (inTimePeriod);
				break;
			}
			case 7: { // getObjectCache
				_params = _orb ().create_list (0);
				_request.arguments (_params);
				org.omg.CORBA.Object _result;
				_result = this.getObjectCache ();
				_resultAny = _orb ().create_any ();
				// insert_Object tags the cache reference with the generic Object type code, so the
				// client receives an untyped reference and must narrow it itself.
				_resultAny.insert_Object (_result);
				_request.set_result (_resultAny);
				break;
			}
			case 8: { // clearObjectCache
				// Even an operation with no parameters and no result hands an empty list to
				// arguments before calling the method.
				_params = _orb ().create_list (0);
				_request.arguments (_params);
				this.clearObjectCache ();
				break;
			}
			case 9: { // registerDataSourceConnections
				_params = _orb ().create_list (0);
				org.omg.CORBA.Any inConListAny = _orb ().create_any ();
				// The byte array parameter is described by the OctetSeqHelper type code rather
				// than a primitive one, and it is extracted through the same helper once arguments
				// has filled the Any.
				inConListAny.type (com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type ());
				_params.add_value ("inConList", inConListAny, org.omg.CORBA.ARG_IN.value);
				_request.arguments (_params);
				byte inConList[];
				inConList = com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract (inConListAny);
				this.registerDataSourceConnections (inConList);
				break;
			}
			case 10: { // getAggregationTimePeriod
				_params = _orb ().create_list (0);
				_request.arguments (_params);
				double _result;
				_result = this.getAggregationTimePeriod ();
				_resultAny = _orb ().create_any ();
				_resultAny.insert_double (_result);
				_request.set_result (_resultAny);
				break;
			}
			case 11: { // setStatus
				_params = _orb ().create_list (0);
				org.omg.CORBA.Any instatusAny = _orb ().create_any ();
				instatusAny.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
				_params.add_value ("instatus", instatusAny, org.omg.CORBA.ARG_IN.value);
				_request.arguments (_params);
				String instatus;
				instatus = instatusAny.extract_string ();
				this.setStatus (instatus);
				break;
			}
			case 12: { // getStatus
				_params = _orb ().create_list (0);
				_request.arguments (_params);
				String _result;
				_result = this.getStatus ();
				_resultAny = _orb ().create_any ();
				_resultAny.insert_string (_result);
				_request.set_result (_resultAny);
				break;
			}
			case 13: { // getOperatingSystem
				_params = _orb ().create_list (0);
				_request.arguments (_params);
				String _result;
				_result = this.getOperatingSystem ();
				_resultAny = _orb ().create_any ();
				_resultAny.insert_string (_result);
				_request.set_result (_resultAny);
				break;
			}
			case 14: { // getReadAccessString
				_params = _orb ().create_list (0);
				_request.arguments (_params);
				String _result;
				_result = this.getReadAccessString ();
				_resultAny = _orb ().create_any ();
				_resultAny.insert_string (_result);
				_request.set_result (_resultAny);
				break;
			}
			case 15: { // getWriteAccessString
				_params = _orb ().create_list (0);
				_request.arguments (_params);
				String _result;
				_result = this.getWriteAccessString ();
				_resultAny = _orb ().create_any ();
				_resultAny.insert_string (_result);
				_request.set_result (_resultAny);
				break;
			}
			case 16: { // getFileSeparatorString
				_params = _orb ().create_list (0);
				_request.arguments (_params);
				String _result;
				_result = this.getFileSeparatorString ();
				_resultAny = _orb ().create_any ();
				_resultAny.insert_string (_result);
				_request.set_result (_resultAny);
				break;
			}
			case 17: { // getSessionDataList
				_params = _orb ().create_list (0);
				_request.arguments (_params);
				byte[] _result;
				_result = this.getSessionDataList ();
				_resultAny = _orb ().create_any ();
				// This mirrors case 9: OctetSeqHelper.insert packs the byte array result into the
				// Any together with its sequence type code.
				com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert (_resultAny, _result);
				_request.set_result (_resultAny);
				break;
			}
			case 18: { // getPrefix
				_params = _orb ().create_list (0);
				_request.arguments (_params);
				String _result;
				_result = this.getPrefix ();
				_resultAny = _orb ().create_any ();
				_resultAny.insert_string (_result);
				_request.set_result (_resultAny);
				break;
			}
			case 19: { // setUsername
				_params = _orb ().create_list (0);
				org.omg.CORBA.Any nameAny = _orb ().create_any ();
				nameAny.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
				_params.add_value ("name", nameAny, org.omg.CORBA.ARG_IN.value);
				_request.arguments (_params);
				String name;
				name = nameAny.extract_string ();
				this.setUsername (name);
				break;
			}
			case 20: { // getUsername
				_params = _orb ().create_list (0);
				_request.arguments (_params);
				String _result;
				_result = this.getUsername ();
				_resultAny = _orb ().create_any ();
				_resultAny.insert_string (_result);
				_request.set_result (_resultAny);
				break;
			}
			case 21: { // setUserid
				_params = _orb ().create_list (0);
				org.omg.CORBA.Any SAS_idAny = _orb ().create_any ();
				SAS_idAny.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
				_params.add_value ("SAS_id", SAS_idAny, org.omg.CORBA.ARG_IN.value);
				_request.arguments (_params);
				String SAS_id;
				SAS_id = SAS_idAny.extract_string ();
				this.setUserid (SAS_id);
				break;
			}
			case 22: { // setPassword
				_params = _orb ().create_list (0);
				org.omg.CORBA.Any pwAny = _orb ().create_any ();
				pwAny.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
				_params.add_value ("pw", pwAny, org.omg.CORBA.ARG_IN.value);
				_request.arguments (_params);
				String pw;
				pw = pwAny.extract_string ();
				this.setPassword (pw);
				break;
			}
			case 23: { // getVersionInfo
				_params = _orb ().create_list (0);
				_request.arguments (_params);
				// getVersionInfo returns nothing, so the call runs only for its effect on the
				// servant, and the client gets no value back.
				this.getVersionInfo ();
				break;
			}
			case 24: { // createEnvironmentDatabase
				_params = _orb ().create_list (0);
				_request.arguments (_params);
				double _result;
				// Whatever double the method returns is passed to the client unchanged.
				_result = this.createEnvironmentDatabase ();
				_resultAny = _orb ().create_any ();
				_resultAny.insert_double (_result);
				_request.set_result (_resultAny);
				break;
			}
			case 25: { // initializeEnvironmentDatabase
				_params = _orb ().create_list (0);
				_request.arguments (_params);
				double _result;
				_result = this.initializeEnvironmentDatabase ();
				_resultAny = _orb ().create_any ();
				_resultAny.insert_double (_result);
				_request.set_result (_resultAny);
				break;
			}
			case 26: { // allocateEnvironmentDatabase
				_params = _orb ().create_list (0);
				_request.arguments (_params);
				double _result;
				_result = this.allocateEnvironmentDatabase ();
				_resultAny = _orb ().create_any ();
				_resultAny.insert_double (_result);
				_request.set_result (_resultAny);
				break;
			}
			case 27: { // verifyEnvironment
				_params = _orb ().create_list (0);
				_request.arguments (_params);
				String _result;
				// The verification result travels like the string getters: through insert_string
				// into a new result Any.
				_result = this.verifyEnvironment ();
				_resultAny = _orb ().create_any ();
				_resultAny.insert_string (_result);
				_request.set_result (_resultAny);
				break;
			}
			case 28: { // activate
				_params = _orb ().create_list (0);
				_request.arguments (_params);
				double _result;
				// activate's double result is returned the same way as the environment database
				// results above.
				_result = this.activate ();
				_resultAny = _orb ().create_any ();
				_resultAny.insert_double (_result);
				_request.set_result (_resultAny);
				break;
			}
			case 29: { // deactivate
				_params = _orb ().create_list (0);
				_request.arguments (_params);
				// deactivate takes no arguments and sets no result, like clearObjectCache.
				this.deactivate ();
				break;
			}
		}
	}

	/**
	 * Maps each operation name, exactly as the client sends it, to its switch case. The static
	 * block fills it once; after that invoke only reads it, and Hashtable access is synchronized.
	 */
	private static java.util.Hashtable _methodTable = new java.util.Hashtable ();
	static {
		// These numbers must match the case labels in invoke. For example, if getPrefix were
		// entered as 17 instead of 18, a getPrefix request would run getSessionDataList and return
		// its byte array.
		_methodTable.put ("setShareService", new java.lang.Integer (0));
		_methodTable.put ("getShareService", new java.lang.Integer (1));
		_methodTable.put ("setEnvironmentPath", new java.lang.Integer (2));
		_methodTable.put ("getEnvironmentPath", new java.lang.Integer (3));
		_methodTable.put ("setMacroLocation", new java.lang.Integer (4));
		_methodTable.put ("getMacroLocation", new java.lang.Integer (5));
		_methodTable.put ("setAggregationTimePeriod", new java.lang.Integer (6));
		_methodTable.put ("getObjectCache", new java.lang.Integer (7));
		_methodTable.put ("clearObjectCache", new java.lang.Integer (8));
		_methodTable.put ("registerDataSourceConnections", new java.lang.Integer (9));
		_methodTable.put ("getAggregationTimePeriod", new java.lang.Integer (10));
		_methodTable.put ("setStatus", new java.lang.Integer (11));
		_methodTable.put ("getStatus", new java.lang.Integer (12));
		_methodTable.put ("getOperatingSystem", new java.lang.Integer (13));
		_methodTable.put ("getReadAccessString", new java.lang.Integer (14));
		_methodTable.put ("getWriteAccessString", new java.lang.Integer (15));
		_methodTable.put ("getFileSeparatorString", new java.lang.Integer (16));
		_methodTable.put ("getSessionDataList", new java.lang.Integer (17));
		_methodTable.put ("getPrefix", new java.lang.Integer (18));
		_methodTable.put ("setUsername", new java.lang.Integer (19));
		_methodTable.put ("getUsername", new java.lang.Integer (20));
		_methodTable.put ("setUserid", new java.lang.Integer (21));
		_methodTable.put ("setPassword", new java.lang.Integer (22));
		_methodTable.put ("getVersionInfo", new java.lang.Integer (23));
		_methodTable.put ("createEnvironmentDatabase", new java.lang.Integer (24));
		_methodTable.put ("initializeEnvironmentDatabase", new java.lang.Integer (25));
		_methodTable.put ("allocateEnvironmentDatabase", new java.lang.Integer (26));
		_methodTable.put ("verifyEnvironment", new java.lang.Integer (27));
		_methodTable.put ("activate", new java.lang.Integer (28));
		// 29 is the highest case, so a new operation takes 30, both here and as a new switch case.
		_methodTable.put ("deactivate", new java.lang.Integer (29));
	}

}
