package com.ralnoro.solutions.itms.slm.proxies.corba.SAS_range;

/**
* This class enables the implementation of servants
* for the "SAS_range.SAS_RANGEInterface" CORBA object.
*
*/

public abstract class _SAS_RANGEInterfaceImplBase extends org.omg.CORBA.DynamicImplementation implements SAS_RANGEInterface{

	/**
	 * This is part of the "Inheritance Model".
	 */
	private static String[] __ids = {SAS_RANGEInterfaceHelper.id()};

	/**
	 * The same static array is returned on every call, so a caller that changes it changes the ids
	 * that all instances report.
	 */
	public String[] _ids(){
		return __ids;
	}


	/**
	 * This is part of the "Standard Dynamic Skeleton Interface" model.
	 * In this we get the server request object and then validate the
	 * method being called.
	 * if the target method was found we extract expected parameters and
	 * call the actual underlying method on the target object and set the results
	 * on the server request object.
	 *
	 */
	public void invoke(org.omg.CORBA.ServerRequest _request){

		// The lookup key is the operation name exactly as the client sent it, so matching is
		// case-sensitive and any name not in _methodTable is rejected.
		Integer _method =(Integer)_methodTable.get(_request.operation());

		// An unknown operation raises BAD_OPERATION carrying the operation name, before any
		// arguments are read from the request.
		if (_method == null)
			throw new org.omg.CORBA.BAD_OPERATION(_request.operation());

		// Each case number must match the integer stored for its operation name in _methodTable;
		// renumbering one without the other sends calls to the wrong method.
		switch(_method.intValue()){

			case 0: {


				/**
				 * This code expects parameters and returns
				 * a result
				 *
				 */
				org.omg.CORBA.NVList _params=_orb().create_list(0);
				// Each Any is given its type code before being added to the list, because the ORB
				// uses these types to unmarshal the incoming arguments when _request.arguments is
				// called.
				org.omg.CORBA.Any dsidAny = _orb().create_any();
				// Values are extracted only after _request.arguments(_params) has filled the Any
				// objects; reading them earlier would give no argument data.
				dsidAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));_params.add_value("dsid",dsidAny, org.omg.CORBA.ARG_IN.value);_request.arguments(_params);double dsid = dsidAny.extract_double();double _result = saveValues(dsid);org.omg.CORBA.Any _resultAny=_orb().create_any();_resultAny.insert_double(_result);_request.set_result(_resultAny);return ;
			}


			// Even with no parameters an empty NVList is still passed to _request.arguments, so
			// the request has its argument list set before the result is set.
			case 1: {


				/**
				 * This code expects no parameters and returns
				 * a result
				 *
				 */
				org.omg.CORBA.NVList _params=_orb().create_list(0);_request.arguments(_params);String _result = getColor();org.omg.CORBA.Any _resultAny=_orb().create_any();_resultAny.insert_string(_result);_request.set_result(_resultAny);return ;
			}


			case 2: {


				/**
				 * This code expects parameters and returns
				 * nothing
				 *
				 */
				org.omg.CORBA.NVList _params=_orb().create_list(0);
				org.omg.CORBA.Any incolorAny = _orb().create_any();
				incolorAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));_params.add_value("incolor",incolorAny, org.omg.CORBA.ARG_IN.value);_request.arguments(_params);String incolor = incolorAny.extract_string();setColor(incolor);return ;
			}


			case 3: {


				/**
				 * This code expects no parameters and returns
				 * a result
				 *
				 */
				org.omg.CORBA.NVList _params=_orb().create_list(0);_request.arguments(_params);String _result = getHigh();org.omg.CORBA.Any _resultAny=_orb().create_any();_resultAny.insert_string(_result);_request.set_result(_resultAny);return ;
			}


			case 4: {


				/**
				 * This code expects parameters and returns
				 * nothing
				 *
				 */
				org.omg.CORBA.NVList _params=_orb().create_list(0);
				org.omg.CORBA.Any inhighAny = _orb().create_any();
				inhighAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));_params.add_value("inhigh",inhighAny, org.omg.CORBA.ARG_IN.value);_request.arguments(_params);String inhigh = inhighAny.extract_string();setHigh(inhigh);return ;
			}


			case 5: {


				/**
				 * This code expects no parameters and returns
				 * a result
				 *
				 */
				org.omg.CORBA.NVList _params=_orb().create_list(0);_request.arguments(_params);String _result = getHighOperator();org.omg.CORBA.Any _resultAny=_orb().create_any();_resultAny.insert_string(_result);_request.set_result(_resultAny);return ;
			}


			case 6: {


				/**
				 * This code expects parameters and returns
				 * nothing
				 *
				 */
				org.omg.CORBA.NVList _params=_orb().create_list(0);
				org.omg.CORBA.Any inHighOperatorAny = _orb().create_any();
				inHighOperatorAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));_params.add_value("inHighOperator",inHighOperatorAny, org.omg.CORBA.ARG_IN.value);_request.arguments(_params);String inHighOperator = inHighOperatorAny.extract_string();setHighOperator(inHighOperator);return ;
			}


			case 7: {


				/**
				 * This code expects no parameters and returns
				 * a result
				 *
				 */
				org.omg.CORBA.NVList _params=_orb().create_list(0);_request.arguments(_params);String _result = getLowOperator();org.omg.CORBA.Any _resultAny=_orb().create_any();_resultAny.insert_string(_result);_request.set_result(_resultAny);return ;
			}


			case 8: {


				/**
				 * This code expects parameters and returns
				 * nothing
				 *
				 */
				org.omg.CORBA.NVList _params=_orb().create_list(0);
				org.omg.CORBA.Any inLowOperatorAny = _orb().create_any();
				inLowOperatorAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));_params.add_value("inLowOperator",inLowOperatorAny, org.omg.CORBA.ARG_IN.value);_request.arguments(_params);String inLowOperator = inLowOperatorAny.extract_string();setLowOperator(inLowOperator);return ;
			}


			case 9: {


				/**
				 * This code expects no parameters and returns
				 * a result
				 *
				 */
				org.omg.CORBA.NVList _params=_orb().create_list(0);_request.arguments(_params);String _result = getLabel();org.omg.CORBA.Any _resultAny=_orb().create_any();_resultAny.insert_string(_result);_request.set_result(_resultAny);return ;
			}


			case 10: {


				/**
				 * This code expects parameters and returns
				 * nothing
				 *
				 */
				org.omg.CORBA.NVList _params=_orb().create_list(0);
				org.omg.CORBA.Any inlabelAny = _orb().create_any();
				inlabelAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));_params.add_value("inlabel",inlabelAny, org.omg.CORBA.ARG_IN.value);_request.arguments(_params);String inlabel = inlabelAny.extract_string();setLabel(inlabel);return ;
			}


			case 11: {


				/**
				 * This code expects no parameters and returns
				 * a result
				 *
				 */
				org.omg.CORBA.NVList _params=_orb().create_list(0);_request.arguments(_params);String _result = getLow();org.omg.CORBA.Any _resultAny=_orb().create_any();_resultAny.insert_string(_result);_request.set_result(_resultAny);return ;
			}


			case 12: {


				/**
				 * This code expects parameters and returns
				 * nothing
				 *
				 */
				org.omg.CORBA.NVList _params=_orb().create_list(0);
				org.omg.CORBA.Any inlowAny = _orb().create_any();
				inlowAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));_params.add_value("inlow",inlowAny, org.omg.CORBA.ARG_IN.value);_request.arguments(_params);String inlow = inlowAny.extract_string();setLow(inlow);return ;
			}


			case 13: {


				/**
				 * This code expects no parameters and returns
				 * a result
				 *
				 */
				org.omg.CORBA.NVList _params=_orb().create_list(0);_request.arguments(_params);String _result = getScore();org.omg.CORBA.Any _resultAny=_orb().create_any();_resultAny.insert_string(_result);_request.set_result(_resultAny);return ;
			}


			case 14: {


				/**
				 * This code expects parameters and returns
				 * nothing
				 *
				 */
				org.omg.CORBA.NVList _params=_orb().create_list(0);
				org.omg.CORBA.Any inscoreAny = _orb().create_any();
				inscoreAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));_params.add_value("inscore",inscoreAny, org.omg.CORBA.ARG_IN.value);_request.arguments(_params);String inscore = inscoreAny.extract_string();setScore(inscore);return ;
			}


			case 15: {


				/**
				 * This code expects parameters and returns
				 * a result
				 *
				 */
				org.omg.CORBA.NVList _params=_orb().create_list(0);
				org.omg.CORBA.Any idxAny = _orb().create_any();
				// Byte-array results are written with OctetSeqHelper rather than a primitive
				// insert, so they travel as an octet sequence.
				idxAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));_params.add_value("idx",idxAny, org.omg.CORBA.ARG_IN.value);_request.arguments(_params);double idx = idxAny.extract_double();byte[] _result = load(idx);org.omg.CORBA.Any _resultAny=_orb().create_any();com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,_result);_request.set_result(_resultAny);return ;
			}


			case 16: {


				/**
				 * This code expects parameters and returns
				 * a result
				 *
				 */
				org.omg.CORBA.NVList _params=_orb().create_list(0);
				org.omg.CORBA.Any idxAny = _orb().create_any();
				// Arguments are added in the same order as the interface declares them, idx then
				// dsid, because the ORB matches the list to the request by position.
				idxAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));_params.add_value("idx",idxAny, org.omg.CORBA.ARG_IN.value);
				org.omg.CORBA.Any dsidAny = _orb().create_any();
				dsidAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));_params.add_value("dsid",dsidAny, org.omg.CORBA.ARG_IN.value);_request.arguments(_params);double idx = idxAny.extract_double();double dsid = dsidAny.extract_double();double _result = loadKeepOpen(idx, dsid);org.omg.CORBA.Any _resultAny=_orb().create_any();_resultAny.insert_double(_result);_request.set_result(_resultAny);return ;
			}


			case 17: {


				/**
				 * This code expects no parameters and returns
				 * a result
				 *
				 */
				org.omg.CORBA.NVList _params=_orb().create_list(0);_request.arguments(_params);byte[] _result = getParent();org.omg.CORBA.Any _resultAny=_orb().create_any();com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,_result);_request.set_result(_resultAny);return ;
			}


			case 18: {


				/**
				 * This code expects parameters and returns
				 * nothing
				 *
				 */
				org.omg.CORBA.NVList _params=_orb().create_list(0);
				org.omg.CORBA.Any inParentAny = _orb().create_any();
				// The argument is typed as a generic object reference, so any CORBA object can be
				// received and it is extracted as org.omg.CORBA.Object.
				inParentAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));_params.add_value("inParent",inParentAny, org.omg.CORBA.ARG_IN.value);_request.arguments(_params);org.omg.CORBA.Object inParent = inParentAny.extract_Object();addParent(inParent);return ;
			}


			case 19: {


				/**
				 * This code expects parameters and returns
				 * nothing
				 *
				 */
				org.omg.CORBA.NVList _params=_orb().create_list(0);
				org.omg.CORBA.Any inParentAny = _orb().create_any();
				inParentAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));_params.add_value("inParent",inParentAny, org.omg.CORBA.ARG_IN.value);_request.arguments(_params);org.omg.CORBA.Object inParent = inParentAny.extract_Object();removeParent(inParent);return ;
			}


			case 20: {


				/**
				 * This code expects no parameters and returns
				 * a result
				 *
				 */
				org.omg.CORBA.NVList _params=_orb().create_list(0);_request.arguments(_params);double _result = getID();org.omg.CORBA.Any _resultAny=_orb().create_any();_resultAny.insert_double(_result);_request.set_result(_resultAny);return ;
			}


			case 21: {


				/**
				 * This code expects no parameters and returns
				 * a result
				 *
				 */
				org.omg.CORBA.NVList _params=_orb().create_list(0);_request.arguments(_params);double _result = refresh();org.omg.CORBA.Any _resultAny=_orb().create_any();_resultAny.insert_double(_result);_request.set_result(_resultAny);return ;
			}


			case 22: {


				/**
				 * This code expects no parameters and returns
				 * a result
				 *
				 */
				org.omg.CORBA.NVList _params=_orb().create_list(0);_request.arguments(_params);double _result = refreshParents();org.omg.CORBA.Any _resultAny=_orb().create_any();_resultAny.insert_double(_result);_request.set_result(_resultAny);return ;
			}


			case 23: {


				/**
				 * This code expects no parameters and returns
				 * a result
				 *
				 */
				org.omg.CORBA.NVList _params=_orb().create_list(0);_request.arguments(_params);String _result = getModuser();org.omg.CORBA.Any _resultAny=_orb().create_any();_resultAny.insert_string(_result);_request.set_result(_resultAny);return ;
			}


			case 24: {


				/**
				 * This code expects parameters and returns
				 * nothing
				 *
				 */
				org.omg.CORBA.NVList _params=_orb().create_list(0);
				org.omg.CORBA.Any inActionAny = _orb().create_any();
				// Both string arguments must be in the list before _request.arguments is called;
				// the ORB fills the whole list in a single call.
				inActionAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));_params.add_value("inAction",inActionAny, org.omg.CORBA.ARG_IN.value);
				org.omg.CORBA.Any inDescriptionAny = _orb().create_any();
				inDescriptionAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));_params.add_value("inDescription",inDescriptionAny, org.omg.CORBA.ARG_IN.value);_request.arguments(_params);String inAction = inActionAny.extract_string();String inDescription = inDescriptionAny.extract_string();submitLogEntry(inAction, inDescription);return ;
			}


			case 25: {


				/**
				 * This code expects parameters and returns
				 * a result
				 *
				 */
				org.omg.CORBA.NVList _params=_orb().create_list(0);
				org.omg.CORBA.Any auditLogFlagAny = _orb().create_any();
				auditLogFlagAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));_params.add_value("auditLogFlag",auditLogFlagAny, org.omg.CORBA.ARG_IN.value);_request.arguments(_params);double auditLogFlag = auditLogFlagAny.extract_double();double _result = saveWithAuditLogFlag(auditLogFlag);org.omg.CORBA.Any _resultAny=_orb().create_any();_resultAny.insert_double(_result);_request.set_result(_resultAny);return ;
			}


			case 26: {


				/**
				 * This code expects no parameters and returns
				 * a result
				 *
				 */
				org.omg.CORBA.NVList _params=_orb().create_list(0);_request.arguments(_params);double _result = save();org.omg.CORBA.Any _resultAny=_orb().create_any();_resultAny.insert_double(_result);_request.set_result(_resultAny);return ;
			}


			case 27: {


				/**
				 * This code expects no parameters and returns
				 * a result
				 *
				 */
				org.omg.CORBA.NVList _params=_orb().create_list(0);_request.arguments(_params);double _result = forceSave();org.omg.CORBA.Any _resultAny=_orb().create_any();_resultAny.insert_double(_result);_request.set_result(_resultAny);return ;
			}


			case 28: {


				/**
				 * This code expects no parameters and returns
				 * a result
				 *
				 */
				org.omg.CORBA.NVList _params=_orb().create_list(0);_request.arguments(_params);String _result = getDeleteFlag();org.omg.CORBA.Any _resultAny=_orb().create_any();_resultAny.insert_string(_result);_request.set_result(_resultAny);return ;
			}


			case 29: {


				/**
				 * This code expects no parameters and returns
				 * a result
				 *
				 */
				org.omg.CORBA.NVList _params=_orb().create_list(0);_request.arguments(_params);String _result = getCreated();org.omg.CORBA.Any _resultAny=_orb().create_any();_resultAny.insert_string(_result);_request.set_result(_resultAny);return ;
			}


			case 30: {


				/**
				 * This code expects no parameters and returns
				 * a result
				 *
				 */
				org.omg.CORBA.NVList _params=_orb().create_list(0);_request.arguments(_params);String _result = getModified();org.omg.CORBA.Any _resultAny=_orb().create_any();_resultAny.insert_string(_result);_request.set_result(_resultAny);return ;
			}


			case 31: {


				/**
				 * This code expects no parameters and returns
				 * a result
				 *
				 */
				org.omg.CORBA.NVList _params=_orb().create_list(0);_request.arguments(_params);String _result = getDeleted();org.omg.CORBA.Any _resultAny=_orb().create_any();_resultAny.insert_string(_result);_request.set_result(_resultAny);return ;
			}


			case 32: {


				/**
				 * This code expects no parameters and returns
				 * a result
				 *
				 */
				org.omg.CORBA.NVList _params=_orb().create_list(0);_request.arguments(_params);String _result = getSasSupplied();org.omg.CORBA.Any _resultAny=_orb().create_any();_resultAny.insert_string(_result);_request.set_result(_resultAny);return ;
			}


			case 33: {


				/**
				 * This code expects parameters and returns
				 * nothing
				 *
				 */
				org.omg.CORBA.NVList _params=_orb().create_list(0);
				org.omg.CORBA.Any inSasSuppliedAny = _orb().create_any();
				inSasSuppliedAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));_params.add_value("inSasSupplied",inSasSuppliedAny, org.omg.CORBA.ARG_IN.value);_request.arguments(_params);String inSasSupplied = inSasSuppliedAny.extract_string();setSasSupplied(inSasSupplied);return ;
			}


			case 34: {


				/**
				 * This code expects no parameters and returns
				 * a result
				 *
				 */
				org.omg.CORBA.NVList _params=_orb().create_list(0);_request.arguments(_params);double _result = getUpdateCount();org.omg.CORBA.Any _resultAny=_orb().create_any();_resultAny.insert_double(_result);_request.set_result(_resultAny);return ;
			}


			case 35: {


				/**
				 * This code expects no parameters and returns
				 * a result
				 *
				 */
				org.omg.CORBA.NVList _params=_orb().create_list(0);_request.arguments(_params);double _result = getMasterId();org.omg.CORBA.Any _resultAny=_orb().create_any();_resultAny.insert_double(_result);_request.set_result(_resultAny);return ;
			}


			case 36: {


				/**
				 * This code expects parameters and returns
				 * nothing
				 *
				 */
				org.omg.CORBA.NVList _params=_orb().create_list(0);
				org.omg.CORBA.Any inMasterIdAny = _orb().create_any();
				inMasterIdAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));_params.add_value("inMasterId",inMasterIdAny, org.omg.CORBA.ARG_IN.value);_request.arguments(_params);double inMasterId = inMasterIdAny.extract_double();setMasterId(inMasterId);return ;
			}


			case 37: {


				/**
				 * This code expects no parameters and returns
				 * a result
				 *
				 */
				org.omg.CORBA.NVList _params=_orb().create_list(0);_request.arguments(_params);double _result = delete();org.omg.CORBA.Any _resultAny=_orb().create_any();_resultAny.insert_double(_result);_request.set_result(_resultAny);return ;
			}


			case 38: {


				/**
				 * This code expects no parameters and returns
				 * a result
				 *
				 */
				org.omg.CORBA.NVList _params=_orb().create_list(0);_request.arguments(_params);byte[] _result = duplicate();org.omg.CORBA.Any _resultAny=_orb().create_any();com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,_result);_request.set_result(_resultAny);return ;
			}

		}

	// This point is reached only if a table entry has no matching case, because every case returns
	// after doing its work; in that case no result is set.
	return;
}



	/**
	 * This is the method table, where the keys are the operations
	 * and the values are the equivalent integers, used in the switch statement.
	 *
	 */
	private static java.util.Hashtable _methodTable=new java.util.Hashtable();
	static{
		// The keys must be the exact operation names clients use, and each value must be unique
		// and match a case in invoke; a duplicate key would silently replace the earlier entry.
		_methodTable.put("saveValues",new java.lang.Integer(0));
		_methodTable.put("getColor",new java.lang.Integer(1));
		_methodTable.put("setColor",new java.lang.Integer(2));
		_methodTable.put("getHigh",new java.lang.Integer(3));
		_methodTable.put("setHigh",new java.lang.Integer(4));
		_methodTable.put("getHighOperator",new java.lang.Integer(5));
		_methodTable.put("setHighOperator",new java.lang.Integer(6));
		_methodTable.put("getLowOperator",new java.lang.Integer(7));
		_methodTable.put("setLowOperator",new java.lang.Integer(8));
		_methodTable.put("getLabel",new java.lang.Integer(9));
		_methodTable.put("setLabel",new java.lang.Integer(10));
		_methodTable.put("getLow",new java.lang.Integer(11));
		_methodTable.put("setLow",new java.lang.Integer(12));
		_methodTable.put("getScore",new java.lang.Integer(13));
		_methodTable.put("setScore",new java.lang.Integer(14));
		_methodTable.put("load",new java.lang.Integer(15));
		_methodTable.put("loadKeepOpen",new java.lang.Integer(16));
		_methodTable.put("getParent",new java.lang.Integer(17));
		_methodTable.put("addParent",new java.lang.Integer(18));
		_methodTable.put("removeParent",new java.lang.Integer(19));
		_methodTable.put("getID",new java.lang.Integer(20));
		_methodTable.put("refresh",new java.lang.Integer(21));
		_methodTable.put("refreshParents",new java.lang.Integer(22));
		_methodTable.put("getModuser",new java.lang.Integer(23));
		_methodTable.put("submitLogEntry",new java.lang.Integer(24));
		_methodTable.put("saveWithAuditLogFlag",new java.lang.Integer(25));
		_methodTable.put("save",new java.lang.Integer(26));
		_methodTable.put("forceSave",new java.lang.Integer(27));
		_methodTable.put("getDeleteFlag",new java.lang.Integer(28));
		_methodTable.put("getCreated",new java.lang.Integer(29));
		_methodTable.put("getModified",new java.lang.Integer(30));
		_methodTable.put("getDeleted",new java.lang.Integer(31));
		_methodTable.put("getSasSupplied",new java.lang.Integer(32));
		_methodTable.put("setSasSupplied",new java.lang.Integer(33));
		_methodTable.put("getUpdateCount",new java.lang.Integer(34));
		_methodTable.put("getMasterId",new java.lang.Integer(35));
		_methodTable.put("setMasterId",new java.lang.Integer(36));
		_methodTable.put("delete",new java.lang.Integer(37));
		_methodTable.put("duplicate",new java.lang.Integer(38));
	}


}
