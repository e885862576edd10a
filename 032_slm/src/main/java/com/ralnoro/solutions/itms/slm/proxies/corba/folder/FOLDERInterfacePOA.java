/*
 * Receives remote calls for the folder interface through the dynamic skeleton and turns each one
 * into a call on the abstract FOLDERInterfaceOperations methods that a subclass supplies. invoke
 * looks the operation name up in the static methodTable to get a case number, then builds an
 * NVList that describes the expected in-parameters and has the request fill it. It then extracts
 * the values, calls the matching method and wraps any return value in an Any for the reply.
 * Byte-array results travel as octet sequences via OctetSeqHelper, numeric values as IDL doubles,
 * text as strings and references as object references. The static tables are shared by every
 * servant instance and are only written during class initialization.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.folder;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ServerRequest;
import org.omg.PortableServer.DynamicImplementation;
import org.omg.PortableServer.POA;

/**
 * Subclasses supply the operation bodies, and this class handles only request decoding and reply
 * encoding. Adding an operation therefore means touching both the switch in invoke and
 * methodTable, with matching case numbers.
 */
public abstract class FOLDERInterfacePOA extends DynamicImplementation
		implements FOLDERInterfaceOperations {
	/**
	 * Converts the reference returned by _this_object() into the typed FOLDERInterface through the
	 * helper's narrow.
	 */
	public FOLDERInterface _this() {
		return FOLDERInterfaceHelper.narrow(_this_object());
	}

	/**
	 * Same as _this(), but passes the given ORB to _this_object so the reference is obtained
	 * through that ORB.
	 */
	public FOLDERInterface _this(org.omg.CORBA.ORB orb) {
		return FOLDERInterfaceHelper.narrow(_this_object(orb));
	}

	/**
	 * Reports the single repository id held in ids whatever POA or object id is given, and returns
	 * the shared static array itself rather than a copy.
	 */
	public String[] _all_interfaces(POA poa, byte[] objectID) {
		return ids;
	}

	// Method to invoke the servants
	public void invoke(ServerRequest request) {
		// Maps the operation name sent on the wire to a case number below; for example "setName"
		// gives 10. The cast is needed because methodTable is a raw Hashtable.
		Integer method = (Integer) methodTable.get(request.operation());
		if (method == null) {
			// A name absent from methodTable is answered with the BAD_OPERATION system exception,
			// with that name as its message.
			throw new BAD_OPERATION(request.operation());
		}
		// Every case follows the order the dynamic skeleton requires. It describes the parameters
		// in an NVList and calls request.arguments exactly once so the ORB unmarshals into that
		// list. It then reads the values, calls the operation, and calls set_result only when the
		// operation returns a value.
		switch (method.intValue()) {
		case 0: {
			// Even with no parameters an empty list must go to request.arguments before
			// set_result, because the ORB requires the arguments step to come first.
			org.omg.CORBA.NVList params = _orb().create_list(0);
			request.arguments(params);
			byte result[] = getItems();
			org.omg.CORBA.Any resultAny = _orb().create_any();
			// The returned byte array is placed in the Any as an octet sequence, the same encoding
			// used for every byte[] result in this switch.
			OctetSeqHelper.insert(resultAny, result);
			request.set_result(resultAny);
			return;
		}
		case 1: {
			org.omg.CORBA.NVList params = _orb().create_list(0);
			request.arguments(params);
			byte result[] = getSubfolders();
			org.omg.CORBA.Any resultAny = _orb().create_any();
			OctetSeqHelper.insert(resultAny, result);
			request.set_result(resultAny);
			return;
		}
		case 2: {
			org.omg.CORBA.NVList params = _orb().create_list(0);
			org.omg.CORBA.Any theAny = _orb().create_any();
			// Setting the type code to object reference before request.arguments tells the ORB how
			// to unmarshal the incoming value into theAny. Extracting before that call would read
			// an Any that has not been filled yet.
			theAny.type(_orb().get_primitive_tc(
					org.omg.CORBA.TCKind.tk_objref));
			// ARG_IN marks a client-to-server parameter. The ORB fills list entries by position,
			// so the order of add_value calls must follow the declared parameter order.
			params.add_value("item", theAny, org.omg.CORBA.ARG_IN.value);
			request.arguments(params);
			org.omg.CORBA.Object item = theAny.extract_Object();
			// Numeric results of these operations are doubles and go back as IDL double.
			double result = addItem(item);
			org.omg.CORBA.Any resultAny = _orb().create_any();
			resultAny.insert_double(result);
			request.set_result(resultAny);
			return;
		}
		// Same decoding as case 2, but the reference is handed to addSubfolder.
		case 3: {
			org.omg.CORBA.NVList params = _orb().create_list(0);
			org.omg.CORBA.Any theAny = _orb().create_any();
			theAny.type(_orb().get_primitive_tc(
					org.omg.CORBA.TCKind.tk_objref));
			params.add_value("folder", theAny, org.omg.CORBA.ARG_IN.value);
			request.arguments(params);
			org.omg.CORBA.Object folder = theAny.extract_Object();
			double result = addSubfolder(folder);
			org.omg.CORBA.Any resultAny = _orb().create_any();
			resultAny.insert_double(result);
			request.set_result(resultAny);
			return;
		}
		// Same decoding as case 2; the reference goes to removeItem and its double result is
		// returned.
		case 4: {
			org.omg.CORBA.NVList params = _orb().create_list(0);
			org.omg.CORBA.Any theAny = _orb().create_any();
			theAny.type(_orb().get_primitive_tc(
					org.omg.CORBA.TCKind.tk_objref));
			params.add_value("item", theAny, org.omg.CORBA.ARG_IN.value);
			request.arguments(params);
			org.omg.CORBA.Object item = theAny.extract_Object();
			double result = removeItem(item);
			org.omg.CORBA.Any resultAny = _orb().create_any();
			resultAny.insert_double(result);
			request.set_result(resultAny);
			return;
		}
		// Same decoding as case 3; the folder reference goes to removeSubfolder.
		case 5: {
			org.omg.CORBA.NVList params = _orb().create_list(0);
			org.omg.CORBA.Any theAny = _orb().create_any();
			theAny.type(_orb().get_primitive_tc(
					org.omg.CORBA.TCKind.tk_objref));
			params.add_value("folder", theAny, org.omg.CORBA.ARG_IN.value);
			request.arguments(params);
			org.omg.CORBA.Object folder = theAny.extract_Object();
			double result = removeSubfolder(folder);
			org.omg.CORBA.Any resultAny = _orb().create_any();
			resultAny.insert_double(result);
			request.set_result(resultAny);
			return;
		}
		// delete takes no parameters, so the list stays empty and only the double result is
		// marshalled.
		case 6: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			request.arguments(_params);
			double _result = delete();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			request.set_result(_resultAny);
			return;
		}
		case 7: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			request.arguments(_params);
			// duplicate returns bytes, which are sent back as an octet sequence like getItems.
			byte _result[] = duplicate();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			OctetSeqHelper.insert(_resultAny, _result);
			request.set_result(_resultAny);
			return;
		}
		case 8: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any _dsidAny = _orb().create_any();
			// dsid arrives as an IDL double, so the type code is tk_double and the value is read
			// with extract_double once the ORB has filled it.
			_dsidAny.type(_orb().get_primitive_tc(
					org.omg.CORBA.TCKind.tk_double));
			_params.add_value("dsid", _dsidAny, org.omg.CORBA.ARG_IN.value);
			request.arguments(_params);
			double _dsid = _dsidAny.extract_double();
			double _result = saveValues(_dsid);
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			request.set_result(_resultAny);
			return;
		}
		case 9: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			request.arguments(_params);
			// The string result is placed in the Any with insert_string; the same pattern serves
			// every string getter below.
			String _result = getName();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			request.set_result(_resultAny);
			return;
		}
		case 10: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any _inNameAny = _orb().create_any();
			_inNameAny.type(_orb().get_primitive_tc(
					org.omg.CORBA.TCKind.tk_string));
			_params.add_value("inName", _inNameAny, org.omg.CORBA.ARG_IN.value);
			request.arguments(_params);
			String _inName = _inNameAny.extract_string();
			// setName returns nothing, so set_result is not called and the reply carries no result
			// value.
			setName(_inName);
			return;
		}
		case 11: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			request.arguments(_params);
			String _result = getNotes();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			request.set_result(_resultAny);
			return;
		}
		case 12: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any _innotesAny = _orb().create_any();
			_innotesAny.type(_orb().get_primitive_tc(
					org.omg.CORBA.TCKind.tk_string));
			_params.add_value("innotes", _innotesAny, org.omg.CORBA.ARG_IN.value);
			request.arguments(_params);
			String _innotes = _innotesAny.extract_string();
			setNotes(_innotes);
			return;
		}
		case 13: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any _inActionAny = _orb().create_any();
			_inActionAny.type(_orb().get_primitive_tc(
					org.omg.CORBA.TCKind.tk_string));
			// Two in-parameters are declared, inAction first and inDescription second, matching
			// the order in which the ORB reads them. Swapping the add_value calls would swap the
			// values passed to submitLogEntry.
			_params.add_value("inAction", _inActionAny,
					org.omg.CORBA.ARG_IN.value);
			org.omg.CORBA.Any _inDescriptionAny = _orb().create_any();
			_inDescriptionAny.type(_orb().get_primitive_tc(
					org.omg.CORBA.TCKind.tk_string));
			_params.add_value("inDescription", _inDescriptionAny,
					org.omg.CORBA.ARG_IN.value);
			request.arguments(_params);
			String _inAction = _inActionAny.extract_string();
			String _inDescription = _inDescriptionAny.extract_string();
			submitLogEntry(_inAction, _inDescription);
			return;
		}
		case 14: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			request.arguments(_params);
			// list takes no parameters and its byte result is sent as an octet sequence.
			byte _result[] = list();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			OctetSeqHelper.insert(_resultAny, _result);
			request.set_result(_resultAny);
			return;
		}
		case 15: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			request.arguments(_params);
			byte _result[] = getURLs();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			OctetSeqHelper.insert(_resultAny, _result);
			request.set_result(_resultAny);
			return;
		}
		case 16: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any _inURLAny = _orb().create_any();
			_inURLAny.type(_orb().get_primitive_tc(
					org.omg.CORBA.TCKind.tk_objref));
			_params.add_value("inURL", _inURLAny, org.omg.CORBA.ARG_IN.value);
			request.arguments(_params);
			org.omg.CORBA.Object _inURL = _inURLAny.extract_Object();
			double _result = addURL(_inURL);
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			request.set_result(_resultAny);
			return;
		}
		case 17: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any _inURLAny = _orb().create_any();
			_inURLAny.type(_orb().get_primitive_tc(
					org.omg.CORBA.TCKind.tk_objref));
			_params.add_value("inURL", _inURLAny, org.omg.CORBA.ARG_IN.value);
			request.arguments(_params);
			org.omg.CORBA.Object _inURL = _inURLAny.extract_Object();
			// Same decoding as case 16, but the reference goes to removeURL.
			double _result = removeURL(_inURL);
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			request.set_result(_resultAny);
			return;
		}
		case 18: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			request.arguments(_params);
			// clearURLs takes no parameters and answers with a double.
			double _result = clearURLs();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			request.set_result(_resultAny);
			return;
		}
		case 19: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any _idxAny = _orb().create_any();
			_idxAny.type(_orb().get_primitive_tc(
					org.omg.CORBA.TCKind.tk_double));
			_params.add_value("idx", _idxAny, org.omg.CORBA.ARG_IN.value);
			request.arguments(_params);
			double _idx = _idxAny.extract_double();
			// For example, a request for "load" maps to 19; idx is read as a double and the
			// returned array is sent as an octet sequence.
			byte _result[] = load(_idx);
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			OctetSeqHelper.insert(_resultAny, _result);
			request.set_result(_resultAny);
			return;
		}
		case 20: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any _idxAny = _orb().create_any();
			_idxAny.type(_orb().get_primitive_tc(
					org.omg.CORBA.TCKind.tk_double));
			_params.add_value("idx", _idxAny, org.omg.CORBA.ARG_IN.value);
			org.omg.CORBA.Any _dsidAny = _orb().create_any();
			_dsidAny.type(_orb().get_primitive_tc(
					org.omg.CORBA.TCKind.tk_double));
			// dsid is declared second, after idx, so the second incoming double becomes dsid in
			// the call to loadKeepOpen.
			_params.add_value("dsid", _dsidAny, org.omg.CORBA.ARG_IN.value);
			request.arguments(_params);
			double _idx = _idxAny.extract_double();
			double _dsid = _dsidAny.extract_double();
			double _result = loadKeepOpen(_idx, _dsid);
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			request.set_result(_resultAny);
			return;
		}
		case 21: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			request.arguments(_params);
			// getParent returns bytes, sent back as an octet sequence.
			byte _result[] = getParent();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			OctetSeqHelper.insert(_resultAny, _result);
			request.set_result(_resultAny);
			return;
		}
		case 22: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any _inParentAny = _orb().create_any();
			_inParentAny.type(_orb().get_primitive_tc(
					org.omg.CORBA.TCKind.tk_objref));
			_params.add_value("inParent", _inParentAny,
					org.omg.CORBA.ARG_IN.value);
			request.arguments(_params);
			org.omg.CORBA.Object _inParent = _inParentAny.extract_Object();
			// addParent returns nothing, so no result is set.
			addParent(_inParent);
			return;
		}
		case 23: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any _inParentAny = _orb().create_any();
			_inParentAny.type(_orb().get_primitive_tc(
					org.omg.CORBA.TCKind.tk_objref));
			_params.add_value("inParent", _inParentAny,
					org.omg.CORBA.ARG_IN.value);
			request.arguments(_params);
			org.omg.CORBA.Object _inParent = _inParentAny.extract_Object();
			// Same decoding as case 22; removeParent also returns nothing.
			removeParent(_inParent);
			return;
		}
		case 24: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			request.arguments(_params);
			double _result = getID();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			request.set_result(_resultAny);
			return;
		}
		case 25: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			request.arguments(_params);
			// refresh and refreshParents take no parameters and each answer with a double.
			double _result = refresh();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			request.set_result(_resultAny);
			return;
		}
		case 26: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			request.arguments(_params);
			double _result = refreshParents();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			request.set_result(_resultAny);
			return;
		}
		case 27: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			request.arguments(_params);
			String _result = getModuser();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			request.set_result(_resultAny);
			return;
		}
		case 28: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any _auditLogFlagAny = _orb().create_any();
			_auditLogFlagAny.type(_orb().get_primitive_tc(
					org.omg.CORBA.TCKind.tk_double));
			_params.add_value("auditLogFlag", _auditLogFlagAny,
					org.omg.CORBA.ARG_IN.value);
			request.arguments(_params);
			double _auditLogFlag = _auditLogFlagAny.extract_double();
			// The audit-log flag is carried as a double and passed unchanged to
			// saveWithAuditLogFlag.
			double _result = saveWithAuditLogFlag(_auditLogFlag);
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			request.set_result(_resultAny);
			return;
		}
		case 29: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			request.arguments(_params);
			// save and forceSave are separate operations with their own case numbers, 29 and 30,
			// and both take no parameters.
			double _result = save();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			request.set_result(_resultAny);
			return;
		}
		case 30: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			request.arguments(_params);
			double _result = forceSave();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			request.set_result(_resultAny);
			return;
		}
		case 31: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			request.arguments(_params);
			// getDeleteFlag answers with a string, not a number.
			String _result = getDeleteFlag();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			request.set_result(_resultAny);
			return;
		}
		case 32: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			request.arguments(_params);
			String _result = getCreated();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			request.set_result(_resultAny);
			return;
		}
		case 33: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			request.arguments(_params);
			String _result = getModified();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			request.set_result(_resultAny);
			return;
		}
		case 34: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			request.arguments(_params);
			String _result = getDeleted();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			request.set_result(_resultAny);
			return;
		}
		case 35: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			request.arguments(_params);
			String _result = getSasSupplied();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			request.set_result(_resultAny);
			return;
		}
		case 36: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any _inSasSuppliedAny = _orb().create_any();
			_inSasSuppliedAny.type(_orb().get_primitive_tc(
					org.omg.CORBA.TCKind.tk_string));
			_params.add_value("inSasSupplied", _inSasSuppliedAny,
					org.omg.CORBA.ARG_IN.value);
			request.arguments(_params);
			String _inSasSupplied = _inSasSuppliedAny.extract_string();
			// setSasSupplied returns nothing, so no result is set.
			setSasSupplied(_inSasSupplied);
			return;
		}
		case 37: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			request.arguments(_params);
			// The update count is carried as a double, like the other numeric results.
			double _result = getUpdateCount();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			request.set_result(_resultAny);
			return;
		}
		case 38: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			request.arguments(_params);
			double _result = getMasterId();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			request.set_result(_resultAny);
			return;
		}
		case 39: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any _inMasterIdAny = _orb().create_any();
			_inMasterIdAny.type(_orb().get_primitive_tc(
					org.omg.CORBA.TCKind.tk_double));
			_params.add_value("inMasterId", _inMasterIdAny,
					org.omg.CORBA.ARG_IN.value);
			request.arguments(_params);
			double _inMasterId = _inMasterIdAny.extract_double();
			// setMasterId returns nothing, so the reply has no result.
			setMasterId(_inMasterId);
			return;
		}
		default: {
			// Every value methodTable holds, 0 to 39, has a case above; this branch returns
			// without setting a result.
			break;
		}
		}
	}

	/**
	 * One-element array holding the interface's repository id, shared by every instance and
	 * returned by _all_interfaces.
	 */
	private static String[] ids = { FOLDERInterfaceHelper.id() };
	/**
	 * Maps each operation name to its case number for invoke. The keys must equal the names
	 * clients send, and each value must match its case label, or a call reaches the wrong
	 * operation.
	 */
	private static Hashtable methodTable = new Hashtable();
	static {
		// Filled once during class initialization, before any request can reach invoke.
		methodTable.put("getItems", new java.lang.Integer(0));
		methodTable.put("getSubfolders", new java.lang.Integer(1));
		methodTable.put("addItem", new java.lang.Integer(2));
		methodTable.put("addSubfolder", new java.lang.Integer(3));
		methodTable.put("removeItem", new java.lang.Integer(4));
		methodTable.put("removeSubfolder", new java.lang.Integer(5));
		methodTable.put("delete", new java.lang.Integer(6));
		methodTable.put("duplicate", new java.lang.Integer(7));
		methodTable.put("saveValues", new java.lang.Integer(8));
		methodTable.put("getName", new java.lang.Integer(9));
		methodTable.put("setName", new java.lang.Integer(10));
		methodTable.put("getNotes", new java.lang.Integer(11));
		methodTable.put("setNotes", new java.lang.Integer(12));
		methodTable.put("submitLogEntry", new java.lang.Integer(13));
		methodTable.put("list", new java.lang.Integer(14));
		methodTable.put("getURLs", new java.lang.Integer(15));
		methodTable.put("addURL", new java.lang.Integer(16));
		methodTable.put("removeURL", new java.lang.Integer(17));
		methodTable.put("clearURLs", new java.lang.Integer(18));
		methodTable.put("load", new java.lang.Integer(19));
		methodTable.put("loadKeepOpen", new java.lang.Integer(20));
		methodTable.put("getParent", new java.lang.Integer(21));
		methodTable.put("addParent", new java.lang.Integer(22));
		methodTable.put("removeParent", new java.lang.Integer(23));
		methodTable.put("getID", new java.lang.Integer(24));
		methodTable.put("refresh", new java.lang.Integer(25));
		methodTable.put("refreshParents", new java.lang.Integer(26));
		methodTable.put("getModuser", new java.lang.Integer(27));
		methodTable.put("saveWithAuditLogFlag", new java.lang.Integer(28));
		methodTable.put("save", new java.lang.Integer(29));
		methodTable.put("forceSave", new java.lang.Integer(30));
		methodTable.put("getDeleteFlag", new java.lang.Integer(31));
		methodTable.put("getCreated", new java.lang.Integer(32));
		methodTable.put("getModified", new java.lang.Integer(33));
		methodTable.put("getDeleted", new java.lang.Integer(34));
		methodTable.put("getSasSupplied", new java.lang.Integer(35));
		methodTable.put("setSasSupplied", new java.lang.Integer(36));
		methodTable.put("getUpdateCount", new java.lang.Integer(37));
		methodTable.put("getMasterId", new java.lang.Integer(38));
		// The last entry takes 39, the highest case label in invoke.
		methodTable.put("setMasterId", new java.lang.Integer(39));
	}
}
