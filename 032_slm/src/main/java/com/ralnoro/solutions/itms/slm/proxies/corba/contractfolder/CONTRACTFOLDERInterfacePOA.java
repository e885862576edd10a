/*
 * Server-side dynamic skeleton for the contract folder CORBA interface. The ORB hands each
 * incoming call to invoke as a ServerRequest. invoke turns the operation name into a case index
 * through the static _methodTable, declares the expected in-arguments with their type codes, lets
 * the request unmarshal them, calls the matching abstract operation from
 * CONTRACTFOLDERInterfaceOperations, and packs any return value into an Any. Byte arrays travel as
 * octet sequences, numbers as doubles, text as strings, and items, folders, URLs and parents as
 * plain object references. Actual behaviour comes from a subclass, such as the tie class, that
 * implements the operations.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contractfolder;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.NVList;
import org.omg.CORBA.TCKind;

/**
 * Interface definition: CONTRACTFOLDERInterface.
 */

public abstract class CONTRACTFOLDERInterfacePOA extends org.omg.PortableServer.DynamicImplementation implements
		CONTRACTFOLDERInterfaceOperations
{
	// return reference to CORBA object
	public CONTRACTFOLDERInterface _this()
	{
		// Narrows the generic reference returned by the inherited _this_object to the typed
		// interface, so callers get the operation methods rather than a bare org.omg.CORBA.Object.
		return CONTRACTFOLDERInterfaceHelper.narrow(_this_object());
	}

	/**
	 * Same as _this(), but first associates the servant with the given ORB, for a servant not yet
	 * bound to one.
	 */
	public CONTRACTFOLDERInterface _this(org.omg.CORBA.ORB orb)
	{
		return CONTRACTFOLDERInterfaceHelper.narrow(_this_object(orb));
	}

	/**
	 * Reports the same single repository id whatever POA and object id are passed, since both
	 * arguments are ignored; the ORB uses it to answer type queries for objects served here.
	 */
	public String[] _all_interfaces(org.omg.PortableServer.POA poa,
			byte[] objectID)
	{
		return __ids;
	}

	/**
	 * Dispatches one dynamic request. ServerRequest requires arguments to be called once, with
	 * every in-parameter already typed, before set_result. Each case therefore keeps the same
	 * order: build the list, fill it, extract, call the operation, and set a result only if one is
	 * returned. For example, "setName" maps to 10, declares one string named inName, extracts it
	 * and calls setName without setting a result.
	 */
	public void invoke(org.omg.CORBA.ServerRequest request)
	{
		// The lookup uses the operation name exactly as sent and is case-sensitive, so the keys in
		// _methodTable must match the interface's operation names letter for letter.
		Integer method = (Integer) _methodTable.get(request.operation());
		if (method == null)
		{
			// Unknown names go back to the caller as a BAD_OPERATION system exception carrying the
			// name.
			throw new BAD_OPERATION(request.operation());
		}
		// Each case number must agree with the number stored for its name in the static block; a
		// name mapped to a number with no case would leave the switch without setting a result.
		switch (method.intValue())
		{
		case 0: // getItems
		{
			// Operations without parameters still pass an empty list to arguments, because the
			// request must have its argument list before a result can be set.
			NVList args = _orb().create_list(0);
			request.arguments(args);
			byte[] _outPm1 = this.getItems();
			Any _outAn1 = _orb().create_any();
			// OctetSeqHelper.insert stores the byte array together with the octet-sequence type
			// code, so clients receive it as a sequence of octets.
			OctetSeqHelper.insert(_outAn1, _outPm1);
			request.set_result(_outAn1);
			return;
		}
		case 1: // getSubfolders
		{
			NVList args = _orb().create_list(0);
			request.arguments(args);
			byte[] _outPm1 = this.getSubfolders();
			Any _outAn1 = _orb().create_any();
			OctetSeqHelper.insert(_outAn1, _outPm1);
			request.set_result(_outAn1);
			return;
		}
		case 2: // addItem
		{
			NVList args = _orb().create_list(0);
			Any _inAn1 = _orb().create_any();
			// The Any gets only its type code here; request.arguments fills in the value later and
			// needs this type to decode the object reference from the wire.
			_inAn1.type(_orb().get_primitive_tc(TCKind.tk_objref));
			// The flag 1 is the value of org.omg.CORBA.ARG_IN, which marks the parameter as input
			// only.
			args.add_value("item", _inAn1, 1);
			request.arguments(args);
			// Extraction is valid only after arguments has run, because before that the Any holds
			// no value.
			org.omg.CORBA.Object _inPm1 = _inAn1.extract_Object();
			double _outPm1 = this.addItem(_inPm1);
			Any _outAn1 = _orb().create_any();
			// The double result goes into a fresh Any; set_result comes after arguments and is
			// called at most once per request.
			_outAn1.insert_double(_outPm1);
			request.set_result(_outAn1);
			return;
		}
		case 3: // addSubfolder
		{
			NVList args = _orb().create_list(0);
			Any _inAn1 = _orb().create_any();
			_inAn1.type(_orb().get_primitive_tc(TCKind.tk_objref));
			args.add_value("folder", _inAn1, 1);
			request.arguments(args);
			org.omg.CORBA.Object _inPm1 = _inAn1.extract_Object();
			double _outPm1 = this.addSubfolder(_inPm1);
			Any _outAn1 = _orb().create_any();
			_outAn1.insert_double(_outPm1);
			request.set_result(_outAn1);
			return;
		}
		case 4: // removeItem
		{
			NVList args = _orb().create_list(0);
			Any _inAn1 = _orb().create_any();
			_inAn1.type(_orb().get_primitive_tc(TCKind.tk_objref));
			args.add_value("item", _inAn1, 1);
			request.arguments(args);
			org.omg.CORBA.Object _inPm1 = _inAn1.extract_Object();
			double _outPm1 = this.removeItem(_inPm1);
			Any _outAn1 = _orb().create_any();
			_outAn1.insert_double(_outPm1);
			request.set_result(_outAn1);
			return;
		}
		case 5: // removeSubfolder
		{
			NVList args = _orb().create_list(0);
			Any _inAn1 = _orb().create_any();
			_inAn1.type(_orb().get_primitive_tc(TCKind.tk_objref));
			args.add_value("folder", _inAn1, 1);
			request.arguments(args);
			org.omg.CORBA.Object _inPm1 = _inAn1.extract_Object();
			double _outPm1 = this.removeSubfolder(_inPm1);
			Any _outAn1 = _orb().create_any();
			_outAn1.insert_double(_outPm1);
			request.set_result(_outAn1);
			return;
		}
		case 6: // delete
		{
			NVList args = _orb().create_list(0);
			request.arguments(args);
			double _outPm1 = this.delete();
			Any _outAn1 = _orb().create_any();
			_outAn1.insert_double(_outPm1);
			request.set_result(_outAn1);
			return;
		}
		case 7: // duplicate
		{
			NVList args = _orb().create_list(0);
			request.arguments(args);
			byte[] _outPm1 = this.duplicate();
			Any _outAn1 = _orb().create_any();
			OctetSeqHelper.insert(_outAn1, _outPm1);
			request.set_result(_outAn1);
			return;
		}
		case 8: // saveValues
		{
			NVList args = _orb().create_list(0);
			Any _inAn1 = _orb().create_any();
			// saveValues receives dsid as a double, as do the other id-taking operations here, so
			// identifiers cross this interface as floating-point numbers.
			_inAn1.type(_orb().get_primitive_tc(TCKind.tk_double));
			args.add_value("dsid", _inAn1, 1);
			request.arguments(args);
			double _inPm1 = _inAn1.extract_double();
			double _outPm1 = this.saveValues(_inPm1);
			Any _outAn1 = _orb().create_any();
			_outAn1.insert_double(_outPm1);
			request.set_result(_outAn1);
			return;
		}
		case 9: // getName
		{
			NVList args = _orb().create_list(0);
			request.arguments(args);
			String _outPm1 = this.getName();
			Any _outAn1 = _orb().create_any();
			_outAn1.insert_string(_outPm1);
			request.set_result(_outAn1);
			return;
		}
		case 10: // setName
		{
			NVList args = _orb().create_list(0);
			Any _inAn1 = _orb().create_any();
			_inAn1.type(_orb().get_primitive_tc(TCKind.tk_string));
			args.add_value("inName", _inAn1, 1);
			request.arguments(args);
			String _inPm1 = _inAn1.extract_string();
			// setName returns nothing, so no result is set and the reply signals only completion.
			this.setName(_inPm1);
			return;
		}
		case 11: // getNotes
		{
			NVList args = _orb().create_list(0);
			request.arguments(args);
			String _outPm1 = this.getNotes();
			Any _outAn1 = _orb().create_any();
			_outAn1.insert_string(_outPm1);
			request.set_result(_outAn1);
			return;
		}
		case 12: // setNotes
		{
			NVList args = _orb().create_list(0);
			Any _inAn1 = _orb().create_any();
			_inAn1.type(_orb().get_primitive_tc(TCKind.tk_string));
			args.add_value("innotes", _inAn1, 1);
			request.arguments(args);
			String _inPm1 = _inAn1.extract_string();
			this.setNotes(_inPm1);
			return;
		}
		case 13: // submitLogEntry
		{
			NVList args = _orb().create_list(0);
			Any _inAn1 = _orb().create_any();
			_inAn1.type(_orb().get_primitive_tc(TCKind.tk_string));
			args.add_value("inAction", _inAn1, 1);
			// With two parameters, the add_value order must follow the IDL parameter order,
			// because the request decodes arguments by position: inAction first, then
			// inDescription.
			Any _inAn2 = _orb().create_any();
			_inAn2.type(_orb().get_primitive_tc(TCKind.tk_string));
			args.add_value("inDescription", _inAn2, 1);
			request.arguments(args);
			String _inPm1 = _inAn1.extract_string();
			String _inPm2 = _inAn2.extract_string();
			this.submitLogEntry(_inPm1, _inPm2);
			return;
		}
		case 14: // list
		{
			NVList args = _orb().create_list(0);
			request.arguments(args);
			byte[] _outPm1 = this.list();
			Any _outAn1 = _orb().create_any();
			OctetSeqHelper.insert(_outAn1, _outPm1);
			request.set_result(_outAn1);
			return;
		}
		case 15: // getURLs
		{
			NVList args = _orb().create_list(0);
			request.arguments(args);
			byte[] _outPm1 = this.getURLs();
			Any _outAn1 = _orb().create_any();
			OctetSeqHelper.insert(_outAn1, _outPm1);
			request.set_result(_outAn1);
			return;
		}
		case 16: // addURL
		{
			NVList args = _orb().create_list(0);
			Any _inAn1 = _orb().create_any();
			_inAn1.type(_orb().get_primitive_tc(TCKind.tk_objref));
			args.add_value("inURL", _inAn1, 1);
			request.arguments(args);
			org.omg.CORBA.Object _inPm1 = _inAn1.extract_Object();
			double _outPm1 = this.addURL(_inPm1);
			Any _outAn1 = _orb().create_any();
			_outAn1.insert_double(_outPm1);
			request.set_result(_outAn1);
			return;
		}
		case 17: // removeURL
		{
			NVList args = _orb().create_list(0);
			Any _inAn1 = _orb().create_any();
			_inAn1.type(_orb().get_primitive_tc(TCKind.tk_objref));
			args.add_value("inURL", _inAn1, 1);
			request.arguments(args);
			org.omg.CORBA.Object _inPm1 = _inAn1.extract_Object();
			double _outPm1 = this.removeURL(_inPm1);
			Any _outAn1 = _orb().create_any();
			_outAn1.insert_double(_outPm1);
			request.set_result(_outAn1);
			return;
		}
		case 18: // clearURLs
		{
			NVList args = _orb().create_list(0);
			request.arguments(args);
			double _outPm1 = this.clearURLs();
			Any _outAn1 = _orb().create_any();
			_outAn1.insert_double(_outPm1);
			request.set_result(_outAn1);
			return;
		}
		case 19: // load
		{
			NVList args = _orb().create_list(0);
			Any _inAn1 = _orb().create_any();
			_inAn1.type(_orb().get_primitive_tc(TCKind.tk_double));
			args.add_value("idx", _inAn1, 1);
			request.arguments(args);
			double _inPm1 = _inAn1.extract_double();
			// load passes back the octet sequence returned for the given index as it is; the
			// skeleton does not inspect its content.
			byte[] _outPm1 = this.load(_inPm1);
			Any _outAn1 = _orb().create_any();
			OctetSeqHelper.insert(_outAn1, _outPm1);
			request.set_result(_outAn1);
			return;
		}
		case 20: // loadKeepOpen
		{
			NVList args = _orb().create_list(0);
			Any _inAn1 = _orb().create_any();
			_inAn1.type(_orb().get_primitive_tc(TCKind.tk_double));
			args.add_value("idx", _inAn1, 1);
			Any _inAn2 = _orb().create_any();
			_inAn2.type(_orb().get_primitive_tc(TCKind.tk_double));
			args.add_value("dsid", _inAn2, 1);
			request.arguments(args);
			// idx and dsid are read in the same order in which they were added to the list.
			double _inPm1 = _inAn1.extract_double();
			double _inPm2 = _inAn2.extract_double();
			double _outPm1 = this.loadKeepOpen(_inPm1, _inPm2);
			Any _outAn1 = _orb().create_any();
			_outAn1.insert_double(_outPm1);
			request.set_result(_outAn1);
			return;
		}
		case 21: // getParent
		{
			NVList args = _orb().create_list(0);
			request.arguments(args);
			byte[] _outPm1 = this.getParent();
			Any _outAn1 = _orb().create_any();
			OctetSeqHelper.insert(_outAn1, _outPm1);
			request.set_result(_outAn1);
			return;
		}
		case 22: // addParent
		{
			NVList args = _orb().create_list(0);
			Any _inAn1 = _orb().create_any();
			_inAn1.type(_orb().get_primitive_tc(TCKind.tk_objref));
			args.add_value("inParent", _inAn1, 1);
			request.arguments(args);
			org.omg.CORBA.Object _inPm1 = _inAn1.extract_Object();
			// addParent and removeParent take a reference but return nothing, so, like setName,
			// they end without set_result.
			this.addParent(_inPm1);
			return;
		}
		case 23: // removeParent
		{
			NVList args = _orb().create_list(0);
			Any _inAn1 = _orb().create_any();
			_inAn1.type(_orb().get_primitive_tc(TCKind.tk_objref));
			args.add_value("inParent", _inAn1, 1);
			request.arguments(args);
			org.omg.CORBA.Object _inPm1 = _inAn1.extract_Object();
			this.removeParent(_inPm1);
			return;
		}
		case 24: // getID
		{
			NVList args = _orb().create_list(0);
			request.arguments(args);
			double _outPm1 = this.getID();
			Any _outAn1 = _orb().create_any();
			_outAn1.insert_double(_outPm1);
			request.set_result(_outAn1);
			return;
		}
		case 25: // refresh
		{
			NVList args = _orb().create_list(0);
			request.arguments(args);
			double _outPm1 = this.refresh();
			Any _outAn1 = _orb().create_any();
			_outAn1.insert_double(_outPm1);
			request.set_result(_outAn1);
			return;
		}
		case 26: // refreshParents
		{
			NVList args = _orb().create_list(0);
			request.arguments(args);
			double _outPm1 = this.refreshParents();
			Any _outAn1 = _orb().create_any();
			_outAn1.insert_double(_outPm1);
			request.set_result(_outAn1);
			return;
		}
		case 27: // getModuser
		{
			NVList args = _orb().create_list(0);
			request.arguments(args);
			String _outPm1 = this.getModuser();
			Any _outAn1 = _orb().create_any();
			_outAn1.insert_string(_outPm1);
			request.set_result(_outAn1);
			return;
		}
		case 28: // saveWithAuditLogFlag
		{
			NVList args = _orb().create_list(0);
			Any _inAn1 = _orb().create_any();
			_inAn1.type(_orb().get_primitive_tc(TCKind.tk_double));
			args.add_value("auditLogFlag", _inAn1, 1);
			request.arguments(args);
			double _inPm1 = _inAn1.extract_double();
			// The audit flag also arrives as a double, so any on/off meaning is left to the
			// implementation.
			double _outPm1 = this.saveWithAuditLogFlag(_inPm1);
			Any _outAn1 = _orb().create_any();
			_outAn1.insert_double(_outPm1);
			request.set_result(_outAn1);
			return;
		}
		case 29: // save
		{
			NVList args = _orb().create_list(0);
			request.arguments(args);
			double _outPm1 = this.save();
			Any _outAn1 = _orb().create_any();
			_outAn1.insert_double(_outPm1);
			request.set_result(_outAn1);
			return;
		}
		case 30: // forceSave
		{
			NVList args = _orb().create_list(0);
			request.arguments(args);
			double _outPm1 = this.forceSave();
			Any _outAn1 = _orb().create_any();
			_outAn1.insert_double(_outPm1);
			request.set_result(_outAn1);
			return;
		}
		case 31: // getDeleteFlag
		{
			NVList args = _orb().create_list(0);
			request.arguments(args);
			String _outPm1 = this.getDeleteFlag();
			Any _outAn1 = _orb().create_any();
			_outAn1.insert_string(_outPm1);
			request.set_result(_outAn1);
			return;
		}
		case 32: // getCreated
		{
			NVList args = _orb().create_list(0);
			request.arguments(args);
			String _outPm1 = this.getCreated();
			Any _outAn1 = _orb().create_any();
			_outAn1.insert_string(_outPm1);
			request.set_result(_outAn1);
			return;
		}
		case 33: // getModified
		{
			NVList args = _orb().create_list(0);
			request.arguments(args);
			String _outPm1 = this.getModified();
			Any _outAn1 = _orb().create_any();
			_outAn1.insert_string(_outPm1);
			request.set_result(_outAn1);
			return;
		}
		case 34: // getDeleted
		{
			NVList args = _orb().create_list(0);
			request.arguments(args);
			String _outPm1 = this.getDeleted();
			Any _outAn1 = _orb().create_any();
			_outAn1.insert_string(_outPm1);
			request.set_result(_outAn1);
			return;
		}
		case 35: // getSasSupplied
		{
			NVList args = _orb().create_list(0);
			request.arguments(args);
			String _outPm1 = this.getSasSupplied();
			Any _outAn1 = _orb().create_any();
			_outAn1.insert_string(_outPm1);
			request.set_result(_outAn1);
			return;
		}
		case 36: // setSasSupplied
		{
			NVList args = _orb().create_list(0);
			Any _inAn1 = _orb().create_any();
			_inAn1.type(_orb().get_primitive_tc(TCKind.tk_string));
			args.add_value("inSasSupplied", _inAn1, 1);
			request.arguments(args);
			String _inPm1 = _inAn1.extract_string();
			this.setSasSupplied(_inPm1);
			return;
		}
		case 37: // getUpdateCount
		{
			NVList args = _orb().create_list(0);
			request.arguments(args);
			double _outPm1 = this.getUpdateCount();
			Any _outAn1 = _orb().create_any();
			_outAn1.insert_double(_outPm1);
			request.set_result(_outAn1);
			return;
		}
		case 38: // getMasterId
		{
			NVList args = _orb().create_list(0);
			request.arguments(args);
			double _outPm1 = this.getMasterId();
			Any _outAn1 = _orb().create_any();
			_outAn1.insert_double(_outPm1);
			request.set_result(_outAn1);
			return;
		}
		case 39: // setMasterId
		{
			NVList args = _orb().create_list(0);
			Any _inAn1 = _orb().create_any();
			_inAn1.type(_orb().get_primitive_tc(TCKind.tk_double));
			args.add_value("inMasterId", _inAn1, 1);
			request.arguments(args);
			// setMasterId is the last case. A new operation needs both a case here and an entry in
			// the static table, with the next free number, 40.
			double _inPm1 = _inAn1.extract_double();
			this.setMasterId(_inPm1);
			return;
		}
		} // end switch
	}

	/**
	 * Repository ids supported by this servant, taken from the helper; _all_interfaces returns
	 * this array object itself.
	 */
	private static String[] __ids = { CONTRACTFOLDERInterfaceHelper.id() };

	/**
	 * Maps each operation name to the case number used in invoke. It is filled once when the class
	 * loads and is only read afterwards, so concurrent requests share one table.
	 */
	private static java.util.Hashtable _methodTable = new java.util.Hashtable();
	/**
	 * Runs once at class loading, before any invoke can use the table; numbers 0 through 39 follow
	 * the order of the switch cases.
	 */
	static
	{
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
}
