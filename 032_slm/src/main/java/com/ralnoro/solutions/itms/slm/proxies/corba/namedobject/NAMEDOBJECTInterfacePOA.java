/*
 * Server-side base for NAMEDOBJECTInterface objects that receives requests through the dynamic
 * skeleton interface and forwards each one to the matching NAMEDOBJECTInterfaceOperations method,
 * which a concrete subclass supplies. invoke looks up the operation name in a static table to get
 * a case index. It then builds a typed NVList of the expected in-arguments, lets the ServerRequest
 * fill it, extracts the Java values and calls the method. Non-void results go back in an Any, with
 * byte arrays sent as octet sequences through OctetSeqHelper. _this and _all_interfaces tie the
 * servant to the single repository id held by NAMEDOBJECTInterfaceHelper.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.namedobject;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import java.util.Hashtable;

import org.omg.CORBA.ARG_IN;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;
import org.omg.PortableServer.DynamicImplementation;
import org.omg.PortableServer.POA;

public abstract class NAMEDOBJECTInterfacePOA extends DynamicImplementation implements NAMEDOBJECTInterfaceOperations {
	/**
	 * The single repository id this servant claims, returned by _all_interfaces whatever POA or
	 * object id is asked about.
	 */
	private static String[] __ids = { NAMEDOBJECTInterfaceHelper.id() };

	// maps operation names to their dispatch index in invoke
	private static Hashtable _methodTable = new Hashtable();
	static {
		// Keys must be exactly the operation names clients send, and each value must equal a case
		// label in invoke's switch. Adding an operation therefore means adding both. A mapped
		// index with no case would fall through the switch and reply with no result.
		_methodTable.put("saveValues", new Integer(0));
		_methodTable.put("getName", new Integer(1));
		_methodTable.put("setName", new Integer(2));
		_methodTable.put("getNotes", new Integer(3));
		_methodTable.put("setNotes", new Integer(4));
		_methodTable.put("submitLogEntry", new Integer(5));
		_methodTable.put("list", new Integer(6));
		_methodTable.put("getURLs", new Integer(7));
		_methodTable.put("addURL", new Integer(8));
		_methodTable.put("removeURL", new Integer(9));
		_methodTable.put("clearURLs", new Integer(10));
		_methodTable.put("duplicate", new Integer(11));
		_methodTable.put("delete", new Integer(12));
		_methodTable.put("load", new Integer(13));
		_methodTable.put("loadKeepOpen", new Integer(14));
		_methodTable.put("getParent", new Integer(15));
		_methodTable.put("addParent", new Integer(16));
		_methodTable.put("removeParent", new Integer(17));
		_methodTable.put("getID", new Integer(18));
		_methodTable.put("refresh", new Integer(19));
		_methodTable.put("refreshParents", new Integer(20));
		_methodTable.put("getModuser", new Integer(21));
		_methodTable.put("saveWithAuditLogFlag", new Integer(22));
		_methodTable.put("save", new Integer(23));
		_methodTable.put("forceSave", new Integer(24));
		_methodTable.put("getDeleteFlag", new Integer(25));
		_methodTable.put("getCreated", new Integer(26));
		_methodTable.put("getModified", new Integer(27));
		_methodTable.put("getDeleted", new Integer(28));
		_methodTable.put("getSasSupplied", new Integer(29));
		_methodTable.put("setSasSupplied", new Integer(30));
		_methodTable.put("getUpdateCount", new Integer(31));
		_methodTable.put("getMasterId", new Integer(32));
		_methodTable.put("setMasterId", new Integer(33));
	}

	/**
	 * Gets this servant's object reference from the POA machinery and narrows it through the
	 * helper, which may call _is_a on the reference before wrapping it.
	 */
	public NAMEDOBJECTInterface _this() {
		return NAMEDOBJECTInterfaceHelper.narrow(_this_object());
	}

	/**
	 * Like _this(), but first associates this servant with the given ORB, so it can be activated
	 * implicitly there if it has no reference yet.
	 */
	public NAMEDOBJECTInterface _this(ORB orb) {
		return NAMEDOBJECTInterfaceHelper.narrow(_this_object(orb));
	}

	public String[] _all_interfaces(POA poa, byte[] objectID) {
		return __ids;
	}

	/**
	 * Entry point the POA calls for every request. Each case follows the same order: describe the
	 * in-arguments, let the request fill them, extract the values, call the operation, then
	 * publish any result.
	 */
	public void invoke(ServerRequest _request) {
		// Operation names are case-sensitive keys, so a name that differs only in case also gives
		// null here.
		Integer _method = (Integer) _methodTable.get(_request.operation());
		// Unknown operations are rejected with BAD_OPERATION carrying the requested name, before
		// any arguments are read.
		if (_method == null)
			throw new BAD_OPERATION(_request.operation());
		switch (_method.intValue()) {
		case 0:
			// saveValues
		{

			// The list starts empty and grows with each add_value; the 0 passed to create_list is
			// only an initial size.
			NVList _params = _orb().create_list(0);
			Any $dsid = _orb().create_any();
			// Setting the TypeCode before arguments() tells the ORB to unmarshal this slot as a
			// double.
			$dsid.type(_orb().get_primitive_tc(TCKind.tk_double));
			// ARG_IN marks the value as flowing only from client to server, so nothing is written
			// back into it.
			_params.add_value("dsid", $dsid, ARG_IN.value);
			// arguments() fills the Anys in list order from the incoming request, so it must run
			// once and before any extract call.
			_request.arguments(_params);
			// The client's single double reaches saveValues here, even though the operations
			// interface names it resource.
			double dsid = $dsid.extract_double();

			double _result = this.saveValues(dsid);

			// write return value
			Any _resultAny = _orb().create_any();
			// insert_double types the Any as a double, matching the double return the client
			// expects.
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
		}
			break;
		case 1:
			// getName
		{

			NVList _params = _orb().create_list(0);
			// The dynamic skeleton interface requires arguments() before set_result, so it is
			// called even with an empty list.
			_request.arguments(_params);

			String _result = this.getName();

			// write return value
			Any _resultAny = _orb().create_any();
			// The String result is sent back as a CORBA string.
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
		}
			break;
		case 2:
			// setName
		{

			NVList _params = _orb().create_list(0);
			Any $inName = _orb().create_any();
			$inName.type(_orb().get_primitive_tc(TCKind.tk_string));
			_params.add_value("inName", $inName, ARG_IN.value);
			_request.arguments(_params);
			String inName = $inName.extract_string();

			// Void operation: set_result is never called, so the reply carries no value.
			this.setName(inName);

		}
			break;
		case 3:
			// getNotes
		{

			NVList _params = _orb().create_list(0);
			_request.arguments(_params);

			// Same no-argument string pattern as getName, reading the notes instead.
			String _result = this.getNotes();

			// write return value
			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
		}
			break;
		case 4:
			// setNotes
		{

			NVList _params = _orb().create_list(0);
			Any $innotes = _orb().create_any();
			$innotes.type(_orb().get_primitive_tc(TCKind.tk_string));
			_params.add_value("innotes", $innotes, ARG_IN.value);
			_request.arguments(_params);
			String innotes = $innotes.extract_string();

			// Mirrors setName: one string in-argument and no reply value.
			this.setNotes(innotes);

		}
			break;
		case 5:
			// submitLogEntry
		{

			NVList _params = _orb().create_list(0);
			Any $inAction = _orb().create_any();
			$inAction.type(_orb().get_primitive_tc(TCKind.tk_string));
			_params.add_value("inAction", $inAction, ARG_IN.value);
			Any $inDescription = _orb().create_any();
			$inDescription.type(_orb().get_primitive_tc(TCKind.tk_string));
			// Both strings are added in declaration order because arguments() fills slots by
			// position. Swapping these add_value calls would swap action and description without
			// any type error.
			_params.add_value("inDescription", $inDescription, ARG_IN.value);
			_request.arguments(_params);
			String inAction = $inAction.extract_string();
			String inDescription = $inDescription.extract_string();

			this.submitLogEntry(inAction, inDescription);

		}
			break;
		case 6:
			// list
		{

			NVList _params = _orb().create_list(0);
			_request.arguments(_params);

			byte[] _result = this.list();

			// write return value
			Any _resultAny = _orb().create_any();
			// Any has no direct insert for byte[], so OctetSeqHelper stores it as an octet
			// sequence.
			OctetSeqHelper.insert(_resultAny, _result);
			_request.set_result(_resultAny);
		}
			break;
		case 7:
			// getURLs
		{

			NVList _params = _orb().create_list(0);
			_request.arguments(_params);

			byte[] _result = this.getURLs();

			// write return value
			Any _resultAny = _orb().create_any();
			// URLs come back as an octet sequence, in the same way as list.
			OctetSeqHelper.insert(_resultAny, _result);
			_request.set_result(_resultAny);
		}
			break;
		case 8:
			// addURL
		{

			NVList _params = _orb().create_list(0);
			Any $inURL = _orb().create_any();
			// tk_objref lets the ORB unmarshal a plain object reference. extract_Object returns it
			// untyped, and addURL receives it without narrowing.
			$inURL.type(_orb().get_primitive_tc(TCKind.tk_objref));
			_params.add_value("inURL", $inURL, ARG_IN.value);
			_request.arguments(_params);
			org.omg.CORBA.Object inURL = $inURL.extract_Object();

			double _result = this.addURL(inURL);

			// write return value
			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
		}
			break;
		case 9:
			// removeURL
		{

			NVList _params = _orb().create_list(0);
			Any $inURL = _orb().create_any();
			$inURL.type(_orb().get_primitive_tc(TCKind.tk_objref));
			_params.add_value("inURL", $inURL, ARG_IN.value);
			_request.arguments(_params);
			org.omg.CORBA.Object inURL = $inURL.extract_Object();

			// Same object-reference handling as addURL; the double it returns is passed back
			// unchanged.
			double _result = this.removeURL(inURL);

			// write return value
			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
		}
			break;
		case 10:
			// clearURLs
		{

			NVList _params = _orb().create_list(0);
			_request.arguments(_params);

			// Takes no arguments and returns a double, like delete, refresh and the save variants
			// below.
			double _result = this.clearURLs();

			// write return value
			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
		}
			break;
		case 11:
			// duplicate
		{

			NVList _params = _orb().create_list(0);
			_request.arguments(_params);

			byte[] _result = this.duplicate();

			// write return value
			Any _resultAny = _orb().create_any();
			// The copy is returned as an octet sequence, like list and getURLs.
			OctetSeqHelper.insert(_resultAny, _result);
			_request.set_result(_resultAny);
		}
			break;
		case 12:
			// delete
		{

			NVList _params = _orb().create_list(0);
			_request.arguments(_params);

			double _result = this.delete();

			// write return value
			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
		}
			break;
		case 13:
			// load
		{

			NVList _params = _orb().create_list(0);
			Any $idx = _orb().create_any();
			$idx.type(_orb().get_primitive_tc(TCKind.tk_double));
			_params.add_value("idx", $idx, ARG_IN.value);
			_request.arguments(_params);
			double idx = $idx.extract_double();

			// The DSID arrives as a double, and the byte array result goes back as an octet
			// sequence.
			byte[] _result = this.load(idx);

			// write return value
			Any _resultAny = _orb().create_any();
			OctetSeqHelper.insert(_resultAny, _result);
			_request.set_result(_resultAny);
		}
			break;
		case 14:
			// loadKeepOpen
		{

			NVList _params = _orb().create_list(0);
			Any $idx = _orb().create_any();
			$idx.type(_orb().get_primitive_tc(TCKind.tk_double));
			_params.add_value("idx", $idx, ARG_IN.value);
			Any $dsid = _orb().create_any();
			$dsid.type(_orb().get_primitive_tc(TCKind.tk_double));
			// idx must be added before dsid. Both are doubles, so swapping the add_value calls
			// would silently swap the two values.
			_params.add_value("dsid", $dsid, ARG_IN.value);
			_request.arguments(_params);
			double idx = $idx.extract_double();
			double dsid = $dsid.extract_double();

			double _result = this.loadKeepOpen(idx, dsid);

			// write return value
			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
		}
			break;
		case 15:
			// getParent
		{

			NVList _params = _orb().create_list(0);
			_request.arguments(_params);

			// The parent comes back as an octet sequence, not as an object reference, even though
			// addParent and removeParent take references.
			byte[] _result = this.getParent();

			// write return value
			Any _resultAny = _orb().create_any();
			OctetSeqHelper.insert(_resultAny, _result);
			_request.set_result(_resultAny);
		}
			break;
		case 16:
			// addParent
		{

			NVList _params = _orb().create_list(0);
			Any $inParent = _orb().create_any();
			$inParent.type(_orb().get_primitive_tc(TCKind.tk_objref));
			_params.add_value("inParent", $inParent, ARG_IN.value);
			_request.arguments(_params);
			org.omg.CORBA.Object inParent = $inParent.extract_Object();

			// Void like removeParent below, so the client gets no value back from either call.
			this.addParent(inParent);

		}
			break;
		case 17:
			// removeParent
		{

			NVList _params = _orb().create_list(0);
			Any $inParent = _orb().create_any();
			$inParent.type(_orb().get_primitive_tc(TCKind.tk_objref));
			_params.add_value("inParent", $inParent, ARG_IN.value);
			_request.arguments(_params);
			org.omg.CORBA.Object inParent = $inParent.extract_Object();

			this.removeParent(inParent);

		}
			break;
		case 18:
			// getID
		{

			NVList _params = _orb().create_list(0);
			_request.arguments(_params);

			// The DSID travels as a double, the same type that load and loadKeepOpen accept.
			double _result = this.getID();

			// write return value
			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
		}
			break;
		case 19:
			// refresh
		{

			NVList _params = _orb().create_list(0);
			_request.arguments(_params);

			double _result = this.refresh();

			// write return value
			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
		}
			break;
		case 20:
			// refreshParents
		{

			NVList _params = _orb().create_list(0);
			_request.arguments(_params);

			// Same shape as refresh; only the operation called differs.
			double _result = this.refreshParents();

			// write return value
			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
		}
			break;
		case 21:
			// getModuser
		{

			NVList _params = _orb().create_list(0);
			_request.arguments(_params);

			String _result = this.getModuser();

			// write return value
			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
		}
			break;
		case 22:
			// saveWithAuditLogFlag
		{

			NVList _params = _orb().create_list(0);
			Any $auditLogFlag = _orb().create_any();
			$auditLogFlag.type(_orb().get_primitive_tc(TCKind.tk_double));
			// Labelled auditLogFlag here, although the operations interface calls it inLogEntry.
			// Only its position and double type matter when the request fills it.
			_params.add_value("auditLogFlag", $auditLogFlag, ARG_IN.value);
			_request.arguments(_params);
			double auditLogFlag = $auditLogFlag.extract_double();

			// The flag is a double rather than a boolean, so how its value is read is left to
			// saveWithAuditLogFlag.
			double _result = this.saveWithAuditLogFlag(auditLogFlag);

			// write return value
			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
		}
			break;
		case 23:
			// save
		{

			NVList _params = _orb().create_list(0);
			_request.arguments(_params);

			double _result = this.save();

			// write return value
			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
		}
			break;
		case 24:
			// forceSave
		{

			NVList _params = _orb().create_list(0);
			_request.arguments(_params);

			// save and forceSave take no arguments and differ only in which operation method they
			// call.
			double _result = this.forceSave();

			// write return value
			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
		}
			break;
		case 25:
			// getDeleteFlag
		{

			NVList _params = _orb().create_list(0);
			_request.arguments(_params);

			// Cases 25 to 29 each return a String from their getter unchanged, including the date
			// values, which stay as text.
			String _result = this.getDeleteFlag();

			// write return value
			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
		}
			break;
		case 26:
			// getCreated
		{

			NVList _params = _orb().create_list(0);
			_request.arguments(_params);

			String _result = this.getCreated();

			// write return value
			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
		}
			break;
		case 27:
			// getModified
		{

			NVList _params = _orb().create_list(0);
			_request.arguments(_params);

			String _result = this.getModified();

			// write return value
			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
		}
			break;
		case 28:
			// getDeleted
		{

			NVList _params = _orb().create_list(0);
			_request.arguments(_params);

			String _result = this.getDeleted();

			// write return value
			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
		}
			break;
		case 29:
			// getSasSupplied
		{

			NVList _params = _orb().create_list(0);
			_request.arguments(_params);

			String _result = this.getSasSupplied();

			// write return value
			Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
		}
			break;
		case 30:
			// setSasSupplied
		{

			NVList _params = _orb().create_list(0);
			Any $inSasSupplied = _orb().create_any();
			$inSasSupplied.type(_orb().get_primitive_tc(TCKind.tk_string));
			_params.add_value("inSasSupplied", $inSasSupplied, ARG_IN.value);
			_request.arguments(_params);
			// Mirrors setName and setNotes: one string in-argument and no reply value.
			String inSasSupplied = $inSasSupplied.extract_string();

			this.setSasSupplied(inSasSupplied);

		}
			break;
		case 31:
			// getUpdateCount
		{

			NVList _params = _orb().create_list(0);
			_request.arguments(_params);

			// The update count is carried as a double, not as an integer type.
			double _result = this.getUpdateCount();

			// write return value
			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
		}
			break;
		case 32:
			// getMasterId
		{

			NVList _params = _orb().create_list(0);
			_request.arguments(_params);

			// The master DSID goes back as a double, the same type that setMasterId accepts.
			double _result = this.getMasterId();

			// write return value
			Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
		}
			break;
		case 33:
			// setMasterId
		{

			NVList _params = _orb().create_list(0);
			Any $inMasterId = _orb().create_any();
			$inMasterId.type(_orb().get_primitive_tc(TCKind.tk_double));
			// Labelled inMasterId here and inMstid in the operations interface; the value is
			// matched by position, not by name.
			_params.add_value("inMasterId", $inMasterId, ARG_IN.value);
			_request.arguments(_params);
			double inMasterId = $inMasterId.extract_double();

			// Last case. Table indices 0 to 33 each have exactly one case, and this void call
			// leaves the reply without a result.
			this.setMasterId(inMasterId);

		}
			break;

		} // end switch
	}
}
