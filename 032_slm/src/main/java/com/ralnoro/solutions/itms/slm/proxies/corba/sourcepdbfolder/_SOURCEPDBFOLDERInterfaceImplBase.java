/*
 * Serves the SOURCEPDBFOLDER CORBA interface through the Dynamic Skeleton Interface, so calls
 * arrive as generic requests instead of through typed stubs. The ORB passes each incoming call to
 * invoke as a ServerRequest. invoke looks the operation name up in a static name-to-index table,
 * builds an NVList that gives each in-parameter a TypeCode, and lets the request unmarshal into
 * it. It then extracts the values, calls the matching interface method on the subclass and wraps
 * any return value in an Any. Byte-array results travel as octet sequences through OctetSeqHelper,
 * numbers as doubles, text as strings, and object arguments as untyped object references.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.sourcepdbfolder;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import org.omg.CORBA.DynamicImplementation;
import org.omg.CORBA.TCKind;

/**
 * Abstract because it implements none of the SOURCEPDBFOLDERInterface operations: a servant
 * subclass supplies them, and this class only decodes requests and encodes replies. invoke calls
 * _orb() on every request, so the servant must be connected to an ORB before any call reaches it.
 */
public abstract class _SOURCEPDBFOLDERInterfaceImplBase
	extends DynamicImplementation
	implements SOURCEPDBFOLDERInterface
{
	// Constructor
	public _SOURCEPDBFOLDERInterfaceImplBase() {
		super();
	}

	/**
	 * Returns the shared static array itself, not a copy. The array holds exactly one repository
	 * id, so the servant reports support for this single interface type only.
	 */
	public String[] _ids() { return __ids; }
	/**
	 * The id comes from the helper so it matches the one clients use for narrowing; no
	 * base-interface ids are listed.
	 */
	private static String[] __ids = {
		SOURCEPDBFOLDERInterfaceHelper.id(),
		};

	/**
	 * Maps each operation name as it arrives on the wire to the case label that handles it in
	 * invoke. It is filled once by the static block below and only read after that. Each number
	 * must match a case in the switch: a name whose number has no case would make invoke return
	 * normally without setting a result or raising an error.
	 */
	private static java.util.Hashtable _methodTable =
    	new java.util.Hashtable();
	static {
		// Keys are matched by exact, case-sensitive string equality with
		// ServerRequest.operation(), so for example "getItems" reaches case 0 and "GetItems" is
		// rejected.
		_methodTable.put("getItems", new java.lang.Integer(0));
		_methodTable.put("getSubfolders", new java.lang.Integer(1));
		_methodTable.put("addItem", new java.lang.Integer(2));
		_methodTable.put("addSubfolder", new java.lang.Integer(3));
		_methodTable.put("removeItem", new java.lang.Integer(4));
		_methodTable.put("removeSubfolder", new java.lang.Integer(5));
		_methodTable.put("delete", new java.lang.Integer(6));
		_methodTable.put("duplicate", new java.lang.Integer(7));
		_methodTable.put("saveValues", new java.lang.Integer(8));
		_methodTable.put("getName", new java.lang.Integer(9));
		_methodTable.put("setName", new java.lang.Integer(10));
		_methodTable.put("getNotes", new java.lang.Integer(11));
		_methodTable.put("setNotes", new java.lang.Integer(12));
		_methodTable.put("submitLogEntry", new java.lang.Integer(13));
		_methodTable.put("list", new java.lang.Integer(14));
		_methodTable.put("getURLs", new java.lang.Integer(15));
		_methodTable.put("addURL", new java.lang.Integer(16));
		_methodTable.put("removeURL", new java.lang.Integer(17));
		_methodTable.put("clearURLs", new java.lang.Integer(18));
		// load and loadKeepOpen are separate entries with different signatures: load takes one
		// double and returns bytes, while loadKeepOpen takes two doubles and returns a double.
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
		// Indices run from 0 to 39 without gaps, which gives forty operations.
		_methodTable.put("setMasterId", new java.lang.Integer(39));
	}

	/**
	 * Handles every call made on this servant. The order of steps is fixed: look up the operation,
	 * describe the in-parameters, call arguments once, read the values, call the implementation,
	 * then set the result for value-returning operations.
	 */
	public void invoke(org.omg.CORBA.ServerRequest _request) {
		// The operation name selects the branch. For example "setName" maps to 10, so case 10
		// reads one string argument and calls setName.
		java.lang.Integer _method = (java.lang.Integer)_methodTable.get(_request.operation());
		if (_method == null) {
			// An unknown name raises BAD_OPERATION, carrying the operation name, back to the
			// client as a system exception before any argument is read.
			throw new org.omg.CORBA.BAD_OPERATION(_request.operation());
		}
		switch (_method.intValue()) {
			case 0: { //getItems
				// The 0 passed to create_list is only the initial size. Operations without
				// parameters still pass this empty list, because the DSI requires arguments to be
				// called before set_result.
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				byte[] _result = this.getItems();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				// The byte array is encoded as an octet sequence, so the client receives the raw
				// bytes with no further structure imposed here.
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
				return;
			}
			case 1: { //getSubfolders
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				byte[] _result = this.getSubfolders();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
				return;
			}
			case 2: { //addItem
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				org.omg.CORBA.Any $item = _orb().create_any();
				// The TypeCode must be set on the empty Any before arguments is called; the ORB
				// uses it to decide how to unmarshal the incoming value into this Any.
				$item.type(_orb().get_primitive_tc(TCKind.tk_objref));
				// ARG_IN means the value only flows from client to server, so nothing in this list
				// is written back to the caller.
				_params.add_value("item", $item, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);
				// The value can be extracted only after arguments has filled the Any. It is a
				// plain object reference, and the implementation must narrow it if it needs a
				// specific type.
				org.omg.CORBA.Object item =  $item.extract_Object();
				double _result = this.addItem(item);
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				// Numeric results, including status-style returns from add and remove operations,
				// are sent back as IDL doubles.
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case 3: { //addSubfolder
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				org.omg.CORBA.Any $folder = _orb().create_any();
				$folder.type(_orb().get_primitive_tc(TCKind.tk_objref));
				_params.add_value("folder", $folder, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);
				// Same pattern as addItem, but the parameter name registered in the NVList is
				// "folder".
				org.omg.CORBA.Object folder =  $folder.extract_Object();
				double _result = this.addSubfolder(folder);
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case 4: { //removeItem
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				org.omg.CORBA.Any $item = _orb().create_any();
				$item.type(_orb().get_primitive_tc(TCKind.tk_objref));
				_params.add_value("item", $item, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);
				org.omg.CORBA.Object item =  $item.extract_Object();
				double _result = this.removeItem(item);
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case 5: { //removeSubfolder
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				org.omg.CORBA.Any $folder = _orb().create_any();
				$folder.type(_orb().get_primitive_tc(TCKind.tk_objref));
				_params.add_value("folder", $folder, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);
				org.omg.CORBA.Object folder =  $folder.extract_Object();
				double _result = this.removeSubfolder(folder);
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case 6: { //delete
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				// delete takes no arguments, so the empty list is still handed to the request
				// before the implementation runs.
				double _result = this.delete();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case 7: { //duplicate
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				byte[] _result = this.duplicate();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
				return;
			}
			case 8: { //saveValues
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				org.omg.CORBA.Any $dsid = _orb().create_any();
				// dsid is declared as tk_double, so a client that sends another numeric type does
				// not match this description.
				$dsid.type(_orb().get_primitive_tc(TCKind.tk_double));
				_params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);
				double dsid =  $dsid.extract_double();
				double _result = this.saveValues(dsid);
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case 9: { //getName
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				java.lang.String _result = this.getName();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				// String results are inserted as unbounded IDL strings.
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
				return;
			}
			case 10: { //setName
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				org.omg.CORBA.Any $inName = _orb().create_any();
				$inName.type(_orb().get_primitive_tc(TCKind.tk_string));
				_params.add_value("inName", $inName, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);
				java.lang.String inName =  $inName.extract_string();
				// Void operations call no set_result, so the reply carries no return value.
				this.setName(inName);
				return;
			}
			case 11: { //getNotes
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				java.lang.String _result = this.getNotes();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
				return;
			}
			case 12: { //setNotes
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				org.omg.CORBA.Any $innotes = _orb().create_any();
				$innotes.type(_orb().get_primitive_tc(TCKind.tk_string));
				_params.add_value("innotes", $innotes, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);
				java.lang.String innotes =  $innotes.extract_string();
				this.setNotes(innotes);
				return;
			}
			case 13: { //submitLogEntry
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				org.omg.CORBA.Any $inAction = _orb().create_any();
				$inAction.type(_orb().get_primitive_tc(TCKind.tk_string));
				_params.add_value("inAction", $inAction, org.omg.CORBA.ARG_IN.value);
				// Parameters are added in declaration order. The request binds positional values
				// to list entries, so swapping these two add_value calls would deliver the
				// description as inAction.
				org.omg.CORBA.Any $inDescription = _orb().create_any();
				$inDescription.type(_orb().get_primitive_tc(TCKind.tk_string));
				_params.add_value("inDescription", $inDescription, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);
				// Both strings are read only after the single arguments call has filled both Anys.
				java.lang.String inAction =  $inAction.extract_string();
				java.lang.String inDescription =  $inDescription.extract_string();
				this.submitLogEntry(inAction, inDescription);
				return;
			}
			case 14: { //list
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				byte[] _result = this.list();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
				return;
			}
			case 15: { //getURLs
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				byte[] _result = this.getURLs();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
				return;
			}
			case 16: { //addURL
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				org.omg.CORBA.Any $inURL = _orb().create_any();
				$inURL.type(_orb().get_primitive_tc(TCKind.tk_objref));
				_params.add_value("inURL", $inURL, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);
				// The URL arrives as an object reference, not as a string, and is passed through
				// unchanged.
				org.omg.CORBA.Object inURL =  $inURL.extract_Object();
				double _result = this.addURL(inURL);
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case 17: { //removeURL
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				org.omg.CORBA.Any $inURL = _orb().create_any();
				$inURL.type(_orb().get_primitive_tc(TCKind.tk_objref));
				_params.add_value("inURL", $inURL, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);
				org.omg.CORBA.Object inURL =  $inURL.extract_Object();
				double _result = this.removeURL(inURL);
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case 18: { //clearURLs
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				// clearURLs needs no input and returns its double result like the other URL
				// operations.
				double _result = this.clearURLs();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case 19: { //load
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				org.omg.CORBA.Any $idx = _orb().create_any();
				$idx.type(_orb().get_primitive_tc(TCKind.tk_double));
				_params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);
				double idx =  $idx.extract_double();
				// load returns its data as bytes, unlike loadKeepOpen, which returns a double.
				byte[] _result = this.load(idx);
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
				return;
			}
			case 20: { //loadKeepOpen
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				org.omg.CORBA.Any $idx = _orb().create_any();
				$idx.type(_orb().get_primitive_tc(TCKind.tk_double));
				_params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);
				// loadKeepOpen takes idx first and then dsid; the order of these entries must
				// match the operation's parameter order.
				org.omg.CORBA.Any $dsid = _orb().create_any();
				$dsid.type(_orb().get_primitive_tc(TCKind.tk_double));
				_params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);
				double idx =  $idx.extract_double();
				double dsid =  $dsid.extract_double();
				double _result = this.loadKeepOpen(idx, dsid);
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case 21: { //getParent
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				byte[] _result = this.getParent();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
				return;
			}
			case 22: { //addParent
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				org.omg.CORBA.Any $inParent = _orb().create_any();
				$inParent.type(_orb().get_primitive_tc(TCKind.tk_objref));
				_params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);
				org.omg.CORBA.Object inParent =  $inParent.extract_Object();
				// addParent and removeParent take an object reference and return nothing to the
				// client.
				this.addParent(inParent);
				return;
			}
			case 23: { //removeParent
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				org.omg.CORBA.Any $inParent = _orb().create_any();
				$inParent.type(_orb().get_primitive_tc(TCKind.tk_objref));
				_params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);
				org.omg.CORBA.Object inParent =  $inParent.extract_Object();
				this.removeParent(inParent);
				return;
			}
			case 24: { //getID
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				// getID reports the identifier as a double, not as an integer type.
				double _result = this.getID();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case 25: { //refresh
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				double _result = this.refresh();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case 26: { //refreshParents
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				double _result = this.refreshParents();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case 27: { //getModuser
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				java.lang.String _result = this.getModuser();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
				return;
			}
			case 28: { //saveWithAuditLogFlag
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				org.omg.CORBA.Any $auditLogFlag = _orb().create_any();
				$auditLogFlag.type(_orb().get_primitive_tc(TCKind.tk_double));
				_params.add_value("auditLogFlag", $auditLogFlag, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);
				// The audit flag is carried as a double, so any flag convention depends on the
				// numeric value chosen by the implementation.
				double auditLogFlag =  $auditLogFlag.extract_double();
				double _result = this.saveWithAuditLogFlag(auditLogFlag);
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case 29: { //save
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				double _result = this.save();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case 30: { //forceSave
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				// forceSave, save and saveWithAuditLogFlag share the same double-result encoding;
				// only saveWithAuditLogFlag reads an argument.
				double _result = this.forceSave();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case 31: { //getDeleteFlag
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				// The delete flag is returned as a string rather than a boolean.
				java.lang.String _result = this.getDeleteFlag();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
				return;
			}
			case 32: { //getCreated
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				java.lang.String _result = this.getCreated();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
				return;
			}
			case 33: { //getModified
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				// Timestamps such as the modification time are returned as strings; this class
				// does no date parsing or formatting.
				java.lang.String _result = this.getModified();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
				return;
			}
			case 34: { //getDeleted
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				java.lang.String _result = this.getDeleted();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
				return;
			}
			case 35: { //getSasSupplied
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				java.lang.String _result = this.getSasSupplied();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
				return;
			}
			case 36: { //setSasSupplied
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				org.omg.CORBA.Any $inSasSupplied = _orb().create_any();
				$inSasSupplied.type(_orb().get_primitive_tc(TCKind.tk_string));
				_params.add_value("inSasSupplied", $inSasSupplied, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);
				java.lang.String inSasSupplied =  $inSasSupplied.extract_string();
				// setSasSupplied takes a string and, like the other setters, sends back no result.
				this.setSasSupplied(inSasSupplied);
				return;
			}
			case 37: { //getUpdateCount
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				// The update count is sent as a double like the other numeric results.
				double _result = this.getUpdateCount();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case 38: { //getMasterId
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);
				double _result = this.getMasterId();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case 39: { //setMasterId
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				org.omg.CORBA.Any $inMasterId = _orb().create_any();
				$inMasterId.type(_orb().get_primitive_tc(TCKind.tk_double));
				_params.add_value("inMasterId", $inMasterId, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);
				// inMasterId is read as a double to match the tk_double TypeCode set above and is
				// passed to setMasterId, which returns nothing.
				double inMasterId =  $inMasterId.extract_double();
				this.setMasterId(inMasterId);
				return;
			}
		}
	}

	
}
