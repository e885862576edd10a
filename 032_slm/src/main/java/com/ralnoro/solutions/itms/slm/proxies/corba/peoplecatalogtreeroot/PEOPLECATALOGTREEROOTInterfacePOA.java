/*
 * Serves this tree-root interface's remote calls through the CORBA Dynamic Skeleton Interface. The
 * ORB hands each incoming call to invoke as a ServerRequest, and invoke looks up the operation
 * name in a static table to get a number. A switch on that number decodes the arguments, calls the
 * matching abstract operation declared by PEOPLECATALOGTREEROOTInterfaceOperations, and encodes
 * the returned value. Subclasses supply the operation bodies, so this class only moves values
 * between the request and those methods. The name table and the case labels share one numbering
 * that must stay aligned.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot;

/**
 * Subclasses implement the operations and are activated on a POA, which routes every request for
 * this interface to invoke rather than to typed skeleton methods.
 */
public abstract class PEOPLECATALOGTREEROOTInterfacePOA extends org.omg.PortableServer.DynamicImplementation
		implements PEOPLECATALOGTREEROOTInterfaceOperations {
	// Constructor
	public PEOPLECATALOGTREEROOTInterfacePOA() {
		super();
	}

	// Type strings for this class and its superclasses
	private static String[] __ids = { PEOPLECATALOGTREEROOTInterfaceHelper.id() };

	/**
	 * Gets this servant's object reference from its POA context and narrows it to the typed
	 * interface through the Helper.
	 */
	public PEOPLECATALOGTREEROOTInterface _this() {
		return PEOPLECATALOGTREEROOTInterfaceHelper.narrow(_this_object());
	}

	/**
	 * Same as _this() but first associates the servant with the given ORB, then obtains and
	 * narrows the reference.
	 */
	public PEOPLECATALOGTREEROOTInterface _this(org.omg.CORBA.ORB orb) {
		return PEOPLECATALOGTREEROOTInterfaceHelper.narrow(_this_object(orb));
	}

	/**
	 * Ignores both arguments, so every object id this servant incarnates, on any POA, reports the
	 * same id list.
	 */
	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectID) {
		return __ids;
	}

	/**
	 * Maps each operation name sent by clients to a case label in invoke. It is filled once by the
	 * static block below and only read afterwards. Names are case-sensitive and must match the
	 * interface's operation names exactly, because a miss raises BAD_OPERATION.
	 */
	private static java.util.Hashtable _methodTable = new java.util.Hashtable();
	static {
		// Numbers run from 0 to 43 with no gaps, one per operation. A new operation needs an entry
		// here and a case with the same number in invoke; with only the entry, the call would
		// reach no case and return with no result set.
		_methodTable.put("loadRoot", Integer.valueOf(0));
		_methodTable.put("getContacts", Integer.valueOf(1));
		_methodTable.put("getCustomers", Integer.valueOf(2));
		_methodTable.put("getProviders", Integer.valueOf(3));
		_methodTable.put("addContact", Integer.valueOf(4));
		_methodTable.put("addCustomer", Integer.valueOf(5));
		_methodTable.put("addProvider", Integer.valueOf(6));
		_methodTable.put("removeCustomer", Integer.valueOf(7));
		_methodTable.put("removeContact", Integer.valueOf(8));
		_methodTable.put("removeProvider", Integer.valueOf(9));
		_methodTable.put("addCustomerFolder", Integer.valueOf(10));
		_methodTable.put("addProviderFolder", Integer.valueOf(11));
		_methodTable.put("addContactFolder", Integer.valueOf(12));
		_methodTable.put("getCustomerFolders", Integer.valueOf(13));
		_methodTable.put("getProviderFolders", Integer.valueOf(14));
		_methodTable.put("getContactFolders", Integer.valueOf(15));
		_methodTable.put("removeCustomerFolder", Integer.valueOf(16));
		_methodTable.put("removeProviderFolder", Integer.valueOf(17));
		_methodTable.put("removeContactFolder", Integer.valueOf(18));
		_methodTable.put("load", Integer.valueOf(19));
		_methodTable.put("loadKeepOpen", Integer.valueOf(20));
		_methodTable.put("getParent", Integer.valueOf(21));
		_methodTable.put("addParent", Integer.valueOf(22));
		_methodTable.put("removeParent", Integer.valueOf(23));
		_methodTable.put("getID", Integer.valueOf(24));
		_methodTable.put("refresh", Integer.valueOf(25));
		_methodTable.put("refreshParents", Integer.valueOf(26));
		_methodTable.put("getModuser", Integer.valueOf(27));
		_methodTable.put("submitLogEntry", Integer.valueOf(28));
		_methodTable.put("saveValues", Integer.valueOf(29));
		_methodTable.put("saveWithAuditLogFlag", Integer.valueOf(30));
		_methodTable.put("save", Integer.valueOf(31));
		_methodTable.put("forceSave", Integer.valueOf(32));
		_methodTable.put("getDeleteFlag", Integer.valueOf(33));
		_methodTable.put("getCreated", Integer.valueOf(34));
		_methodTable.put("getModified", Integer.valueOf(35));
		_methodTable.put("getDeleted", Integer.valueOf(36));
		_methodTable.put("getSasSupplied", Integer.valueOf(37));
		_methodTable.put("setSasSupplied", Integer.valueOf(38));
		_methodTable.put("getUpdateCount", Integer.valueOf(39));
		_methodTable.put("getMasterId", Integer.valueOf(40));
		_methodTable.put("setMasterId", Integer.valueOf(41));
		_methodTable.put("delete", Integer.valueOf(42));
		_methodTable.put("duplicate", Integer.valueOf(43));
	}

	/**
	 * Each case follows the same sequence. It builds an NVList of the expected in parameters, each
	 * an empty Any typed by a TypeCode, then passes the list to _request.arguments so the ORB
	 * fills those Anys from the request. It then extracts the Java values, calls the operation and
	 * wraps any return value in a new Any for set_result. arguments must run before any extract
	 * and before set_result, and it is called even when the list is empty.
	 */
	public void invoke(org.omg.CORBA.ServerRequest _request) {
		// Example: a request for "loadKeepOpen" finds 20 here and is decoded by case 20 below; an
		// unknown name gives null.
		Integer _method = (Integer) _methodTable.get(_request.operation());
		// The exception carries the unknown operation name as its message and reaches the client
		// as a system exception.
		if (_method == null)
			throw new org.omg.CORBA.BAD_OPERATION(_request.operation());

		// Cases 0 to 43 cover every number in the table, and each one ends in return, so no case
		// falls into the next.
		switch (_method.intValue()) {
		case 0: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			// loadRoot takes no parameters, so the empty list tells the ORB there is nothing to
			// unmarshal before the result is set.
			_request.arguments(_params);
			byte[] _result = this.loadRoot();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			// Byte-array results are placed with OctetSeqHelper rather than a primitive insert, so
			// the Any carries that helper's sequence TypeCode.
			com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
			_request.set_result(_resultAny);
			return;
		}
		case 1: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			byte[] _result = this.getContacts();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
			_request.set_result(_resultAny);
			return;
		}
		case 2: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			byte[] _result = this.getCustomers();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
			_request.set_result(_resultAny);
			return;
		}
		case 3: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			byte[] _result = this.getProviders();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
			_request.set_result(_resultAny);
			return;
		}
		case 4: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $incontact = _orb().create_any();
			// Object-reference parameters use the generic tk_objref kind, so a reference of any
			// interface is accepted and handed over as an untyped org.omg.CORBA.Object; this layer
			// does no narrowing.
			$incontact.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
			// ARG_IN marks the value as flowing from client to server only, so nothing is written
			// back into $incontact after the call. The name string only labels the entry; values
			// are matched to entries by position.
			_params.add_value("incontact", $incontact, org.omg.CORBA.ARG_IN.value);
			_request.arguments(_params);
			// Extraction works only after _request.arguments has filled the Any; before that the
			// Any holds no value.
			org.omg.CORBA.Object incontact = ($incontact.extract_Object());
			double _result = this.addContact(incontact);
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			// The add and remove operations return a double, which is sent back as a plain double
			// Any.
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 5: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $incustomer = _orb().create_any();
			$incustomer.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
			_params.add_value("incustomer", $incustomer, org.omg.CORBA.ARG_IN.value);
			_request.arguments(_params);
			org.omg.CORBA.Object incustomer = ($incustomer.extract_Object());
			double _result = this.addCustomer(incustomer);
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 6: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inProvider = _orb().create_any();
			$inProvider.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
			_params.add_value("inProvider", $inProvider, org.omg.CORBA.ARG_IN.value);
			_request.arguments(_params);
			org.omg.CORBA.Object inProvider = ($inProvider.extract_Object());
			double _result = this.addProvider(inProvider);
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 7: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $incustomer = _orb().create_any();
			$incustomer.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
			_params.add_value("incustomer", $incustomer, org.omg.CORBA.ARG_IN.value);
			_request.arguments(_params);
			org.omg.CORBA.Object incustomer = ($incustomer.extract_Object());
			double _result = this.removeCustomer(incustomer);
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 8: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $incontact = _orb().create_any();
			$incontact.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
			_params.add_value("incontact", $incontact, org.omg.CORBA.ARG_IN.value);
			_request.arguments(_params);
			org.omg.CORBA.Object incontact = ($incontact.extract_Object());
			double _result = this.removeContact(incontact);
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 9: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inProvider = _orb().create_any();
			$inProvider.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
			_params.add_value("inProvider", $inProvider, org.omg.CORBA.ARG_IN.value);
			_request.arguments(_params);
			org.omg.CORBA.Object inProvider = ($inProvider.extract_Object());
			double _result = this.removeProvider(inProvider);
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 10: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inCustomerFolder = _orb().create_any();
			$inCustomerFolder.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
			_params.add_value("inCustomerFolder", $inCustomerFolder, org.omg.CORBA.ARG_IN.value);
			_request.arguments(_params);
			org.omg.CORBA.Object inCustomerFolder = ($inCustomerFolder.extract_Object());
			double _result = this.addCustomerFolder(inCustomerFolder);
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 11: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inProviderFolder = _orb().create_any();
			$inProviderFolder.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
			_params.add_value("inProviderFolder", $inProviderFolder, org.omg.CORBA.ARG_IN.value);
			_request.arguments(_params);
			org.omg.CORBA.Object inProviderFolder = ($inProviderFolder.extract_Object());
			double _result = this.addProviderFolder(inProviderFolder);
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 12: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inContactFolder = _orb().create_any();
			$inContactFolder.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
			_params.add_value("inContactFolder", $inContactFolder, org.omg.CORBA.ARG_IN.value);
			_request.arguments(_params);
			org.omg.CORBA.Object inContactFolder = ($inContactFolder.extract_Object());
			double _result = this.addContactFolder(inContactFolder);
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 13: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			// Folder getters return byte arrays the same way as the item getters in cases 1 to 3.
			byte[] _result = this.getCustomerFolders();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
			_request.set_result(_resultAny);
			return;
		}
		case 14: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			byte[] _result = this.getProviderFolders();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
			_request.set_result(_resultAny);
			return;
		}
		case 15: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			byte[] _result = this.getContactFolders();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
			_request.set_result(_resultAny);
			return;
		}
		case 16: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inCustomerFolder = _orb().create_any();
			$inCustomerFolder.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
			_params.add_value("inCustomerFolder", $inCustomerFolder, org.omg.CORBA.ARG_IN.value);
			_request.arguments(_params);
			org.omg.CORBA.Object inCustomerFolder = ($inCustomerFolder.extract_Object());
			// Folder removal mirrors folder addition in cases 10 to 12, with the same parameter
			// names and kinds.
			double _result = this.removeCustomerFolder(inCustomerFolder);
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 17: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inProviderFolder = _orb().create_any();
			$inProviderFolder.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
			_params.add_value("inProviderFolder", $inProviderFolder, org.omg.CORBA.ARG_IN.value);
			_request.arguments(_params);
			org.omg.CORBA.Object inProviderFolder = ($inProviderFolder.extract_Object());
			double _result = this.removeProviderFolder(inProviderFolder);
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 18: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inContactFolder = _orb().create_any();
			$inContactFolder.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
			_params.add_value("inContactFolder", $inContactFolder, org.omg.CORBA.ARG_IN.value);
			_request.arguments(_params);
			org.omg.CORBA.Object inContactFolder = ($inContactFolder.extract_Object());
			double _result = this.removeContactFolder(inContactFolder);
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 19: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $idx = _orb().create_any();
			// load takes one double index, and tk_double here must match the type the client sends
			// for idx.
			$idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
			_params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);
			_request.arguments(_params);
			double idx = ($idx.extract_double());
			byte[] _result = this.load(idx);
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
			_request.set_result(_resultAny);
			return;
		}
		case 20: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $idx = _orb().create_any();
			$idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
			_params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);
			org.omg.CORBA.Any $dsid = _orb().create_any();
			$dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
			// The entries are added in declaration order, idx then dsid, because the request's
			// arguments are unmarshalled into the list by position. Swapping the two add_value
			// calls would swap the values passed to loadKeepOpen.
			_params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
			_request.arguments(_params);
			double idx = ($idx.extract_double());
			double dsid = ($dsid.extract_double());
			double _result = this.loadKeepOpen(idx, dsid);
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 21: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			byte[] _result = this.getParent();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
			_request.set_result(_resultAny);
			return;
		}
		case 22: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inParent = _orb().create_any();
			$inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
			_params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);
			_request.arguments(_params);
			org.omg.CORBA.Object inParent = ($inParent.extract_Object());
			// addParent returns nothing, so no set_result is called and the reply carries no
			// return value. The same holds for removeParent, submitLogEntry, setSasSupplied and
			// setMasterId.
			this.addParent(inParent);
			return;
		}
		case 23: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inParent = _orb().create_any();
			$inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
			_params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);
			_request.arguments(_params);
			org.omg.CORBA.Object inParent = ($inParent.extract_Object());
			this.removeParent(inParent);
			return;
		}
		case 24: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			// The id travels as a double, as do the idx and dsid arguments of cases 19 and 20.
			double _result = this.getID();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 25: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			double _result = this.refresh();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 26: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			double _result = this.refreshParents();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 27: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			String _result = this.getModuser();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			// String results are sent with insert_string as an unbounded CORBA string.
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 28: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inAction = _orb().create_any();
			$inAction.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_params.add_value("inAction", $inAction, org.omg.CORBA.ARG_IN.value);
			org.omg.CORBA.Any $inDescription = _orb().create_any();
			$inDescription.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_params.add_value("inDescription", $inDescription, org.omg.CORBA.ARG_IN.value);
			// Two string parameters, inAction then inDescription, are decoded by position in the
			// same way as the doubles in case 20.
			_request.arguments(_params);
			String inAction = ($inAction.extract_string());
			String inDescription = ($inDescription.extract_string());
			this.submitLogEntry(inAction, inDescription);
			return;
		}
		case 29: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $dsid = _orb().create_any();
			$dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
			_params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
			_request.arguments(_params);
			double dsid = ($dsid.extract_double());
			double _result = this.saveValues(dsid);
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 30: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $auditLogFlag = _orb().create_any();
			// The audit flag travels as a double, not a boolean, so whichever values count as set
			// is decided by the operation's body.
			$auditLogFlag.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
			_params.add_value("auditLogFlag", $auditLogFlag, org.omg.CORBA.ARG_IN.value);
			_request.arguments(_params);
			double auditLogFlag = ($auditLogFlag.extract_double());
			double _result = this.saveWithAuditLogFlag(auditLogFlag);
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 31: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			double _result = this.save();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 32: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			// save, forceSave and saveWithAuditLogFlag are dispatched the same way here; they
			// differ only in the bodies the subclass supplies.
			double _result = this.forceSave();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 33: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			// Cases 33 to 37 return strings rather than the doubles used for ids and counts.
			String _result = this.getDeleteFlag();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 34: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			String _result = this.getCreated();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 35: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			String _result = this.getModified();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 36: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			String _result = this.getDeleted();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 37: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			String _result = this.getSasSupplied();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;
		}
		// Setter counterpart of case 37: it takes the value as a string and returns nothing to the
		// client.
		case 38: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inSasSupplied = _orb().create_any();
			$inSasSupplied.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_params.add_value("inSasSupplied", $inSasSupplied, org.omg.CORBA.ARG_IN.value);
			_request.arguments(_params);
			String inSasSupplied = ($inSasSupplied.extract_string());
			this.setSasSupplied(inSasSupplied);
			return;
		}
		case 39: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			double _result = this.getUpdateCount();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 40: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			double _result = this.getMasterId();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 41: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inMasterId = _orb().create_any();
			// inMasterId is a double, matching the double that getMasterId returns in case 40.
			$inMasterId.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
			_params.add_value("inMasterId", $inMasterId, org.omg.CORBA.ARG_IN.value);
			_request.arguments(_params);
			double inMasterId = ($inMasterId.extract_double());
			this.setMasterId(inMasterId);
			return;
		}
		case 42: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			// delete takes no arguments and returns its double through the same path as save in
			// case 31.
			double _result = this.delete();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;
		}
		case 43: {
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);
			// duplicate returns bytes rather than an object reference, and they are sent through
			// OctetSeqHelper like the getters in cases 0 to 3.
			byte[] _result = this.duplicate();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
			// As in every case, set_result is called once, after arguments, and the method returns
			// at once so no later case runs.
			_request.set_result(_resultAny);
			return;
		}

		}
	}
}
