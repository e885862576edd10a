/*
 * Serves remote calls through the dynamic skeleton interface: the ORB hands each request to
 * invoke, which looks the operation name up in a static table, decodes the in-parameters into
 * typed Any values, calls the abstract CREDITInterfaceOperations method a subclass supplies, and
 * packs any return value back into the request. Operations declared void set no result. Parameter
 * order in each NVList must follow the operation's signature because the ORB fills the list by
 * position. _this and _all_interfaces tie the servant to the single repository id from
 * CREDITInterfaceHelper.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.credit;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;
import org.omg.PortableServer.DynamicImplementation;
import org.omg.PortableServer.POA;

/**
 * Server skeleton for : CREDITInterface.
 */

public abstract class CREDITInterfacePOA extends DynamicImplementation implements CREDITInterfaceOperations {
	/**
	 * Gets the reference for this servant and narrows it, so callers receive a CREDITInterface
	 * rather than a plain object.
	 */
	public CREDITInterface _this() {
		return CREDITInterfaceHelper.narrow(_this_object());
	}

	/**
	 * Same narrowing as _this(), with the reference produced through the supplied ORB.
	 */
	public CREDITInterface _this(final ORB orb) {
		return CREDITInterfaceHelper.narrow(_this_object(orb));
	}

	/**
	 * Ignores the POA and object id: every object served by this skeleton reports the one
	 * repository id in __ids.
	 */
	public String[] _all_interfaces(final POA poa, final byte[] objectID) {
		return __ids;
	}

	// Private and protected members

	private final static String[] __ids = { CREDITInterfaceHelper.id() };

	/**
	 * Maps each operation name to the case number invoke switches on; the numbers run 0 to 39 in
	 * declaration order, and a name added here needs a matching case or its request will complete
	 * without doing anything.
	 */
	private final static java.util.Hashtable _methodTable = new java.util.Hashtable();

	static {
		// Filled once at class load, before any request can reach invoke; the shown code only
		// reads the table afterwards.
		_methodTable.put("saveValues", new java.lang.Integer(0));
		_methodTable.put("setTerm", new java.lang.Integer(1));
		_methodTable.put("getTerm", new java.lang.Integer(2));
		_methodTable.put("getCurrency", new java.lang.Integer(3));
		_methodTable.put("setCurrency", new java.lang.Integer(4));
		_methodTable.put("getAmount", new java.lang.Integer(5));
		_methodTable.put("setAmount", new java.lang.Integer(6));
		_methodTable.put("delete", new java.lang.Integer(7));
		_methodTable.put("getName", new java.lang.Integer(8));
		_methodTable.put("setName", new java.lang.Integer(9));
		_methodTable.put("getNotes", new java.lang.Integer(10));
		_methodTable.put("setNotes", new java.lang.Integer(11));
		_methodTable.put("submitLogEntry", new java.lang.Integer(12));
		_methodTable.put("list", new java.lang.Integer(13));
		_methodTable.put("getURLs", new java.lang.Integer(14));
		_methodTable.put("addURL", new java.lang.Integer(15));
		_methodTable.put("removeURL", new java.lang.Integer(16));
		_methodTable.put("clearURLs", new java.lang.Integer(17));
		_methodTable.put("duplicate", new java.lang.Integer(18));
		_methodTable.put("load", new java.lang.Integer(19));
		_methodTable.put("loadKeepOpen", new java.lang.Integer(20));
		_methodTable.put("getParent", new java.lang.Integer(21));
		_methodTable.put("addParent", new java.lang.Integer(22));
		_methodTable.put("removeParent", new java.lang.Integer(23));
		_methodTable.put("getID", new java.lang.Integer(24));
		_methodTable.put("refresh", new java.lang.Integer(25));
		_methodTable.put("refreshParents", new java.lang.Integer(26));
		_methodTable.put("getModuser", new java.lang.Integer(27));
		_methodTable.put("saveWithAuditLogFlag", new java.lang.Integer(28));
		_methodTable.put("save", new java.lang.Integer(29));
		_methodTable.put("forceSave", new java.lang.Integer(30));
		_methodTable.put("getDeleteFlag", new java.lang.Integer(31));
		_methodTable.put("getCreated", new java.lang.Integer(32));
		_methodTable.put("getModified", new java.lang.Integer(33));
		_methodTable.put("getDeleted", new java.lang.Integer(34));
		_methodTable.put("getSasSupplied", new java.lang.Integer(35));
		_methodTable.put("setSasSupplied", new java.lang.Integer(36));
		_methodTable.put("getUpdateCount", new java.lang.Integer(37));
		_methodTable.put("getMasterId", new java.lang.Integer(38));
		_methodTable.put("setMasterId", new java.lang.Integer(39));
	}

	/**
	 * Dispatches one request: for example an incoming "getID" maps to 24, takes no arguments,
	 * calls getID() and returns the double wrapped in an Any.
	 */
	@Override
	public void invoke(final ServerRequest _request) {
		// Operation names are case-sensitive keys; a name absent from the table yields null.
		final java.lang.Integer _method = (java.lang.Integer) _methodTable.get(_request.operation());
		// Unknown operations are rejected with BAD_OPERATION carrying the requested name, before
		// any arguments are read.
		if (_method == null)
			throw new BAD_OPERATION(_request.operation());

		// There is no default branch; every mapped number has its own case.
		switch (_method.intValue()) {
			// saveValues
			case 0: {
				// The NVList describes the expected in-parameters; each Any gets its typecode
				// first so the ORB knows how to decode the incoming value into it.
				final NVList _params = _orb().create_list(0);
				final Any dsidAny = _orb().create_any();
				dsidAny.type(_orb().get_primitive_tc(TCKind.tk_double));
				_params.add_value("dsid", dsidAny, org.omg.CORBA.ARG_IN.value);
				// arguments must be called before reading the Any values, since that call fills
				// them from the request, and set_result may only follow it.
				_request.arguments(_params);
				final double dsid = dsidAny.extract_double();

				// The subclass does the work; its double result is returned to the caller through
				// set_result.
				final double _result = saveValues(dsid);
				final Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}

				// setTerm
			case 1: {
				// Void operations still consume their arguments but never call set_result, so the
				// reply carries no value.
				final NVList _params = _orb().create_list(0);
				final Any intermAny = _orb().create_any();
				intermAny.type(_orb().get_primitive_tc(TCKind.tk_string));
				_params.add_value("interm", intermAny, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);
				// extract_string reads the value the ORB placed in intermAny during the arguments
				// call.
				final String interm = intermAny.extract_string();

				setTerm(interm);
				break;
			}

				// getTerm
			case 2: {
				// Operations without parameters still pass an empty list to arguments so the
				// request's parameters are consumed before the result is set.
				final NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				final String _result = getTerm();
				final Any _resultAny = _orb().create_any();
				// String results are packed with insert_string, the pattern used by every
				// operation here that returns a String.
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
				break;
			}

				// getCurrency
			case 3: {
				final NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				final String _result = getCurrency();
				final Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
				break;
			}

				// setCurrency
			case 4: {
				final NVList _params = _orb().create_list(0);
				final Any incurrencyAny = _orb().create_any();
				incurrencyAny.type(_orb().get_primitive_tc(TCKind.tk_string));
				_params.add_value("incurrency", incurrencyAny, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);
				final String incurrency = incurrencyAny.extract_string();

				setCurrency(incurrency);
				break;
			}

				// getAmount
			case 5: {
				final NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				final String _result = getAmount();
				final Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
				break;
			}

				// setAmount
			case 6: {
				// The amount is taken as a string, so no numeric conversion or rounding happens
				// during dispatch.
				final NVList _params = _orb().create_list(0);
				final Any inAmountAny = _orb().create_any();
				inAmountAny.type(_orb().get_primitive_tc(TCKind.tk_string));
				_params.add_value("inAmount", inAmountAny, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);
				final String inAmount = inAmountAny.extract_string();

				setAmount(inAmount);
				break;
			}

				// delete
			case 7: {
				final NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				final double _result = delete();
				final Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}

				// getName
			case 8: {
				final NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				final String _result = getName();
				final Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
				break;
			}

				// setName
			case 9: {
				final NVList _params = _orb().create_list(0);
				final Any inNameAny = _orb().create_any();
				inNameAny.type(_orb().get_primitive_tc(TCKind.tk_string));
				_params.add_value("inName", inNameAny, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);
				final String inName = inNameAny.extract_string();

				setName(inName);
				break;
			}

				// getNotes
			case 10: {
				final NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				final String _result = getNotes();
				final Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
				break;
			}

				// setNotes
			case 11: {
				final NVList _params = _orb().create_list(0);
				final Any innotesAny = _orb().create_any();
				innotesAny.type(_orb().get_primitive_tc(TCKind.tk_string));
				_params.add_value("innotes", innotesAny, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);
				final String innotes = innotesAny.extract_string();

				setNotes(innotes);
				break;
			}

				// submitLogEntry
			case 12: {
				// Two string parameters are declared in signature order, inAction then
				// inDescription, so each Any receives the matching argument.
				final NVList _params = _orb().create_list(0);
				final Any inActionAny = _orb().create_any();
				inActionAny.type(_orb().get_primitive_tc(TCKind.tk_string));
				_params.add_value("inAction", inActionAny, org.omg.CORBA.ARG_IN.value);
				final Any inDescriptionAny = _orb().create_any();
				inDescriptionAny.type(_orb().get_primitive_tc(TCKind.tk_string));
				_params.add_value("inDescription", inDescriptionAny, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);
				// Both values are read only after the single arguments call has populated the
				// whole list.
				final String inAction = inActionAny.extract_string();

				final String inDescription = inDescriptionAny.extract_string();

				submitLogEntry(inAction, inDescription);
				break;
			}

				// list
			case 13: {
				final NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				final byte[] _result = list();
				final Any _resultAny = _orb().create_any();
				// Byte-array results are wrapped as an octet sequence with OctetSeqHelper instead
				// of a primitive insert.
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
				break;
			}

				// getURLs
			case 14: {
				final NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				// Packed as an octet sequence, as in list.
				final byte[] _result = getURLs();
				final Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
				break;
			}

				// addURL
			case 15: {
				final NVList _params = _orb().create_list(0);
				final Any inURLAny = _orb().create_any();
				// Object-reference parameters use the tk_objref typecode and come out as a plain
				// org.omg.CORBA.Object, not narrowed, for addURL to interpret.
				inURLAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
				_params.add_value("inURL", inURLAny, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);
				final org.omg.CORBA.Object inURL = inURLAny.extract_Object();

				final double _result = addURL(inURL);
				final Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}

				// removeURL
			case 16: {
				final NVList _params = _orb().create_list(0);
				final Any inURLAny = _orb().create_any();
				// Decoded exactly as in addURL; the double result is returned to the client.
				inURLAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
				_params.add_value("inURL", inURLAny, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);
				final org.omg.CORBA.Object inURL = inURLAny.extract_Object();

				final double _result = removeURL(inURL);
				final Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}

				// clearURLs
			case 17: {
				final NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				// Unlike addURL and removeURL, clearURLs takes no argument but still returns a
				// double.
				final double _result = clearURLs();
				final Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}

				// duplicate
			case 18: {
				final NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				// Returns bytes, so it uses the octet-sequence path like list and getURLs.
				final byte[] _result = duplicate();
				final Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
				break;
			}

				// load
			case 19: {
				final NVList _params = _orb().create_list(0);
				final Any idxAny = _orb().create_any();
				idxAny.type(_orb().get_primitive_tc(TCKind.tk_double));
				_params.add_value("idx", idxAny, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);
				// The index arrives as a double, matching the signature; no conversion to an
				// integer happens here.
				final double idx = idxAny.extract_double();

				final byte[] _result = load(idx);
				final Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
				break;
			}

				// loadKeepOpen
			case 20: {
				// idx is declared before dsid; swapping these add_value calls would hand each
				// incoming double to the wrong variable.
				final NVList _params = _orb().create_list(0);
				final Any idxAny = _orb().create_any();
				idxAny.type(_orb().get_primitive_tc(TCKind.tk_double));
				_params.add_value("idx", idxAny, org.omg.CORBA.ARG_IN.value);
				final Any dsidAny = _orb().create_any();
				dsidAny.type(_orb().get_primitive_tc(TCKind.tk_double));
				_params.add_value("dsid", dsidAny, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);
				final double idx = idxAny.extract_double();

				final double dsid = dsidAny.extract_double();

				final double _result = loadKeepOpen(idx, dsid);
				final Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}

				// getParent
			case 21: {
				final NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				// Another byte-array result, packed through OctetSeqHelper.
				final byte[] _result = getParent();
				final Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
				break;
			}

				// addParent
			case 22: {
				final NVList _params = _orb().create_list(0);
				final Any inParentAny = _orb().create_any();
				// Object reference decoded as in addURL, but addParent returns nothing, so no
				// result is set.
				inParentAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
				_params.add_value("inParent", inParentAny, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);
				final org.omg.CORBA.Object inParent = inParentAny.extract_Object();

				addParent(inParent);
				break;
			}

				// removeParent
			case 23: {
				final NVList _params = _orb().create_list(0);
				final Any inParentAny = _orb().create_any();
				inParentAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
				_params.add_value("inParent", inParentAny, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);
				// Mirrors addParent: one object reference in, no result out.
				final org.omg.CORBA.Object inParent = inParentAny.extract_Object();

				removeParent(inParent);
				break;
			}

				// getID
			case 24: {
				final NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				final double _result = getID();
				final Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}

				// refresh
			case 25: {
				final NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				// refresh and refreshParents take no arguments and send back the double they
				// return.
				final double _result = refresh();
				final Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}

				// refreshParents
			case 26: {
				final NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				final double _result = refreshParents();
				final Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}

				// getModuser
			case 27: {
				final NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				final String _result = getModuser();
				final Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
				break;
			}

				// saveWithAuditLogFlag
			case 28: {
				final NVList _params = _orb().create_list(0);
				final Any auditLogFlagAny = _orb().create_any();
				// The flag is transmitted as a double rather than a boolean, following the
				// operation's signature.
				auditLogFlagAny.type(_orb().get_primitive_tc(TCKind.tk_double));
				_params.add_value("auditLogFlag", auditLogFlagAny, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);
				final double auditLogFlag = auditLogFlagAny.extract_double();

				final double _result = saveWithAuditLogFlag(auditLogFlag);
				final Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}

				// save
			case 29: {
				final NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				// save, forceSave and saveWithAuditLogFlag are separate operations with case
				// numbers 29, 30 and 28; dispatch does not relate them to each other.
				final double _result = save();
				final Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}

				// forceSave
			case 30: {
				final NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				final double _result = forceSave();
				final Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}

				// getDeleteFlag
			case 31: {
				// The delete flag is returned as a string, not a boolean.
				final NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				final String _result = getDeleteFlag();
				final Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
				break;
			}

				// getCreated
			case 32: {
				// getCreated, getModified and getDeleted return strings; the skeleton neither
				// parses nor validates their contents.
				final NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				final String _result = getCreated();
				final Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
				break;
			}

				// getModified
			case 33: {
				final NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				final String _result = getModified();
				final Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
				break;
			}

				// getDeleted
			case 34: {
				final NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				final String _result = getDeleted();
				final Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
				break;
			}

				// getSasSupplied
			case 35: {
				final NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				final String _result = getSasSupplied();
				final Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
				break;
			}

				// setSasSupplied
			case 36: {
				final NVList _params = _orb().create_list(0);
				final Any inSasSuppliedAny = _orb().create_any();
				// Decoded as a string like the other setters and handed to setSasSupplied without
				// checks.
				inSasSuppliedAny.type(_orb().get_primitive_tc(TCKind.tk_string));
				_params.add_value("inSasSupplied", inSasSuppliedAny, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);
				final String inSasSupplied = inSasSuppliedAny.extract_string();

				setSasSupplied(inSasSupplied);
				break;
			}

				// getUpdateCount
			case 37: {
				final NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				// The count travels as a double.
				final double _result = getUpdateCount();
				final Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}

				// getMasterId
			case 38: {
				final NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				// getMasterId returns a double and setMasterId takes one, so the id passes through
				// dispatch without conversion.
				final double _result = getMasterId();
				final Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}

				// setMasterId
			case 39: {
				final NVList _params = _orb().create_list(0);
				final Any inMasterIdAny = _orb().create_any();
				// The last mapped operation, number 39; its double argument is extracted and
				// passed on, and no result is sent back.
				inMasterIdAny.type(_orb().get_primitive_tc(TCKind.tk_double));
				_params.add_value("inMasterId", inMasterIdAny, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);
				final double inMasterId = inMasterIdAny.extract_double();

				setMasterId(inMasterId);
				break;
			}

		}
	}
}
