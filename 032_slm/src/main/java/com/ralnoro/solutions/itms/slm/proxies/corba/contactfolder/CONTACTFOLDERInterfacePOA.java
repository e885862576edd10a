/*
 * Serves the contact-folder operations through the CORBA Dynamic Skeleton Interface rather than a
 * static skeleton. Each incoming request reaches invoke, which looks up the operation name in the
 * static _methodTable to get a case number. It then builds an NVList typed for that operation's
 * in-parameters, lets the ServerRequest fill it, and calls the matching abstract operation from
 * CONTACTFOLDERInterfaceOperations. Any return value is wrapped in an Any for the reply. A
 * subclass supplies the operations, and this class only unmarshals and marshals. The names in the
 * static block and the case labels in the switch must stay paired one to one.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contactfolder;

/**
 * Abstract because every operation of the interface is left to a subclass, such as the tie in this
 * package, to implement. The inherited DSI plumbing calls invoke once for each request.
 */
public abstract class CONTACTFOLDERInterfacePOA extends org.omg.PortableServer.DynamicImplementation
		implements com.ralnoro.solutions.itms.slm.proxies.corba.contactfolder.CONTACTFOLDERInterfaceOperations {
	/**
	 * Narrows the reference from _this_object to the typed interface. Under standard POA rules, a
	 * call made during a request refers to that request's target, and a call made elsewhere may
	 * implicitly activate this servant on its default POA.
	 */
	public CONTACTFOLDERInterface _this() {
		return CONTACTFOLDERInterfaceHelper.narrow(_this_object());
	}

	/**
	 * Does the same narrowing, but the ORB is passed in, so a reference can be produced for a
	 * servant that is not yet associated with an ORB.
	 */
	public CONTACTFOLDERInterface _this(org.omg.CORBA.ORB orb) {
		return CONTACTFOLDERInterfaceHelper.narrow(_this_object(orb));
	}

	/**
	 * Reports the one repository id in __ids whatever the POA and object id are, so every object
	 * this servant incarnates claims the same single interface. The static array itself is
	 * returned, so changing an element would change it for all callers.
	 */
	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectID) {
		return __ids;
	}

	/**
	 * Decodes one request and writes its reply. Every case follows the same order: create an empty
	 * NVList, add one typed ARG_IN Any per parameter in declaration order, pass the list to
	 * arguments so the ORB unmarshals into those Anys, extract the Java values, make the call,
	 * then hand a result Any to set_result. Under DSI rules, arguments is called once before
	 * set_result, even when the list is empty.
	 */
	public void invoke(org.omg.CORBA.ServerRequest _request) {
		// An operation name that is not in the table ends the request with BAD_OPERATION naming
		// that operation, and no method is called. The Hashtable keys are exact strings, so a name
		// that differs only in letter case also fails here.
		Integer _method = (Integer) _methodTable.get(_request.operation());
		if (_method == null)
			throw new org.omg.CORBA.BAD_OPERATION(_request.operation());
		// The table holds exactly the integers 0 through 39 and each has a case below, which is
		// why there is no default. A new table entry must get a case with the same number.
		switch (_method.intValue()) {
		case 0: {
			// getItems

			// Get args
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			// getItems takes no parameters, yet the empty list is still passed to arguments so
			// that the argument phase is complete before set_result.
			_request.arguments(_params);

			// Make call
			byte[] _result = getItems();

			// Set result
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			// The byte array is stored through the octet-sequence helper, which also gives the Any
			// the OctetSeq type code the caller decodes against.
			com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
			_request.set_result(_resultAny);

			break;

		}

		case 1: {
			// getSubfolders

			// Get args
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);

			// Make call
			byte[] _result = getSubfolders();

			// Set result
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			// This is the same octet-sequence reply as getItems; the bytes are passed through
			// without being inspected here.
			com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
			_request.set_result(_resultAny);

			break;

		}

		case 2: {
			// addItem

			// Get args
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $item = _orb().create_any();
			// The Any is typed tk_objref before it joins the list, because the ORB uses this type
			// code to unmarshal the incoming value as an object reference.
			$item.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
			// ARG_IN marks item as input only, so nothing is marshalled back for it in the reply.
			_params.add_value("item", $item, org.omg.CORBA.ARG_IN.value);
			_request.arguments(_params);
			// Extraction must come after arguments has filled the Any; before that call the Any
			// holds no value to extract.
			org.omg.CORBA.Object item = $item.extract_Object();

			// Make call
			double _result = addItem(item);

			// Set result
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			// addItem's double result goes back with the primitive double type code that
			// insert_double sets.
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);

			break;

		}

		case 3: {
			// addSubfolder

			// Get args
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $folder = _orb().create_any();
			$folder.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
			_params.add_value("folder", $folder, org.omg.CORBA.ARG_IN.value);
			_request.arguments(_params);
			// The object reference is decoded the same way as in addItem, under the parameter name
			// folder.
			org.omg.CORBA.Object folder = $folder.extract_Object();

			// Make call
			double _result = addSubfolder(folder);

			// Set result
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);

			break;

		}

		case 4: {
			// removeItem

			// Get args
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $item = _orb().create_any();
			$item.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
			_params.add_value("item", $item, org.omg.CORBA.ARG_IN.value);
			_request.arguments(_params);
			// removeItem mirrors addItem: one object-reference input and a double reply.
			org.omg.CORBA.Object item = $item.extract_Object();

			// Make call
			double _result = removeItem(item);

			// Set result
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);

			break;

		}

		case 5: {
			// removeSubfolder

			// Get args
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $folder = _orb().create_any();
			$folder.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
			_params.add_value("folder", $folder, org.omg.CORBA.ARG_IN.value);
			_request.arguments(_params);
			org.omg.CORBA.Object folder = $folder.extract_Object();

			// Make call
			double _result = removeSubfolder(folder);

			// Set result
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);

			break;

		}

		case 6: {
			// delete

			// Get args
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			// delete has no parameters, and the double it returns is the entire reply.
			_request.arguments(_params);

			// Make call
			double _result = delete();

			// Set result
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);

			break;

		}

		case 7: {
			// duplicate

			// Get args
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);

			// Make call
			byte[] _result = duplicate();

			// Set result
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			// duplicate's result travels as an octet sequence, like getItems, not as an object
			// reference.
			com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
			_request.set_result(_resultAny);

			break;

		}

		case 8: {
			// saveValues

			// Get args
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $dsid = _orb().create_any();
			// dsid is typed tk_double, so it is read with extract_double and reaches saveValues
			// without any conversion to an integer.
			$dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
			_params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
			_request.arguments(_params);
			double dsid = $dsid.extract_double();

			// Make call
			double _result = saveValues(dsid);

			// Set result
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);

			break;

		}

		case 9: {
			// getName

			// Get args
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);

			// Make call
			String _result = getName();

			// Set result
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			// insert_string gives the reply a string type code for the name returned by getName.
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);

			break;

		}

		case 10: {
			// setName

			// Get args
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inName = _orb().create_any();
			$inName.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_params.add_value("inName", $inName, org.omg.CORBA.ARG_IN.value);
			_request.arguments(_params);
			// The single string parameter is read only after arguments has filled the list.
			String inName = $inName.extract_string();

			// Make call
			setName(inName);

			// setName returns void, so no set_result call is made and the reply carries no return
			// value.
			break;

		}

		case 11: {
			// getNotes

			// Get args
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);

			// Make call
			String _result = getNotes();

			// Set result
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);

			break;

		}

		case 12: {
			// setNotes

			// Get args
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $innotes = _orb().create_any();
			$innotes.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			// The label innotes in add_value only names the list entry; GIOP carries arguments by
			// position, not by name.
			_params.add_value("innotes", $innotes, org.omg.CORBA.ARG_IN.value);
			_request.arguments(_params);
			String innotes = $innotes.extract_string();

			// Make call
			setNotes(innotes);

			break;

		}

		case 13: {
			// submitLogEntry

			// Get args
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inAction = _orb().create_any();
			$inAction.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_params.add_value("inAction", $inAction, org.omg.CORBA.ARG_IN.value);
			org.omg.CORBA.Any $inDescription = _orb().create_any();
			$inDescription.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			// The two strings are added in the order inAction, then inDescription. Arguments
			// arrive by position, so swapping these add_value calls would hand each value to the
			// other parameter.
			_params.add_value("inDescription", $inDescription, org.omg.CORBA.ARG_IN.value);
			_request.arguments(_params);
			String inAction = $inAction.extract_string();
			String inDescription = $inDescription.extract_string();

			// Make call
			submitLogEntry(inAction, inDescription);

			// submitLogEntry is void, so the case ends without setting a result.
			break;

		}

		case 14: {
			// list

			// Get args
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);

			// Make call
			byte[] _result = list();

			// Set result
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			// list's result uses the same octet-sequence encoding as getItems and getURLs.
			com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
			_request.set_result(_resultAny);

			break;

		}

		case 15: {
			// getURLs

			// Get args
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);

			// Make call
			byte[] _result = getURLs();

			// Set result
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
			_request.set_result(_resultAny);

			break;

		}

		case 16: {
			// addURL

			// Get args
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inURL = _orb().create_any();
			// The URL arrives as an object reference rather than a string, so it is typed
			// tk_objref like the items and folders.
			$inURL.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
			_params.add_value("inURL", $inURL, org.omg.CORBA.ARG_IN.value);
			_request.arguments(_params);
			org.omg.CORBA.Object inURL = $inURL.extract_Object();

			// Make call
			double _result = addURL(inURL);

			// Set result
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);

			break;

		}

		case 17: {
			// removeURL

			// Get args
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inURL = _orb().create_any();
			$inURL.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
			_params.add_value("inURL", $inURL, org.omg.CORBA.ARG_IN.value);
			_request.arguments(_params);
			// removeURL decodes its parameter exactly as addURL does, under the same name inURL.
			org.omg.CORBA.Object inURL = $inURL.extract_Object();

			// Make call
			double _result = removeURL(inURL);

			// Set result
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);

			break;

		}

		case 18: {
			// clearURLs

			// Get args
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			// clearURLs takes no parameters, but arguments is still called before set_result.
			_request.arguments(_params);

			// Make call
			double _result = clearURLs();

			// Set result
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);

			break;

		}

		case 19: {
			// load

			// Get args
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $idx = _orb().create_any();
			// idx is typed tk_double, so a value such as 3.0 reaches load unchanged, with no
			// conversion to int here.
			$idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
			_params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);
			_request.arguments(_params);
			double idx = $idx.extract_double();

			// Make call
			byte[] _result = load(idx);

			// Set result
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
			_request.set_result(_resultAny);

			break;

		}

		case 20: {
			// loadKeepOpen

			// Get args
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $idx = _orb().create_any();
			$idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
			_params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);
			org.omg.CORBA.Any $dsid = _orb().create_any();
			$dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
			_params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
			// Both doubles, idx and then dsid, are declared before the single arguments call and
			// extracted after it, in the same order as they are passed to loadKeepOpen.
			_request.arguments(_params);
			double idx = $idx.extract_double();
			double dsid = $dsid.extract_double();

			// Make call
			double _result = loadKeepOpen(idx, dsid);

			// Set result
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);

			break;

		}

		case 21: {
			// getParent

			// Get args
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);

			// Make call
			byte[] _result = getParent();

			// Set result
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
			// getParent answers with an octet sequence, not an object reference, even though
			// addParent takes an object reference.
			_request.set_result(_resultAny);

			break;

		}

		case 22: {
			// addParent

			// Get args
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inParent = _orb().create_any();
			$inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
			_params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);
			_request.arguments(_params);
			org.omg.CORBA.Object inParent = $inParent.extract_Object();

			// Make call
			addParent(inParent);

			// addParent is void, so the reply has no result.
			break;

		}

		case 23: {
			// removeParent

			// Get args
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inParent = _orb().create_any();
			$inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
			_params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);
			_request.arguments(_params);
			org.omg.CORBA.Object inParent = $inParent.extract_Object();

			// Make call
			removeParent(inParent);

			// removeParent is void as well, so nothing is set after the call.
			break;

		}

		case 24: {
			// getID

			// Get args
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);

			// Make call
			double _result = getID();

			// Set result
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			// getID's identifier is sent back as a double, like every numeric result of this
			// interface.
			_request.set_result(_resultAny);

			break;

		}

		case 25: {
			// refresh

			// Get args
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);

			// Make call
			double _result = refresh();

			// Set result
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);

			break;

		}

		case 26: {
			// refreshParents

			// Get args
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);

			// Make call
			double _result = refreshParents();

			// Set result
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			// refreshParents answers with a double, the same way refresh does.
			_request.set_result(_resultAny);

			break;

		}

		case 27: {
			// getModuser

			// Get args
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);

			// Make call
			String _result = getModuser();

			// Set result
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);

			break;

		}

		case 28: {
			// saveWithAuditLogFlag

			// Get args
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $auditLogFlag = _orb().create_any();
			$auditLogFlag.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
			_params.add_value("auditLogFlag", $auditLogFlag, org.omg.CORBA.ARG_IN.value);
			_request.arguments(_params);
			// auditLogFlag is a double rather than a boolean and is forwarded as received, without
			// being checked against 0 or 1 here.
			double auditLogFlag = $auditLogFlag.extract_double();

			// Make call
			double _result = saveWithAuditLogFlag(auditLogFlag);

			// Set result
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);

			break;

		}

		case 29: {
			// save

			// Get args
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);

			// Make call
			double _result = save();

			// Set result
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);

			break;

		}

		case 30: {
			// forceSave

			// Get args
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);

			// Make call
			double _result = forceSave();

			// Set result
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			// forceSave's double result is inserted the same way as save's.
			_request.set_result(_resultAny);

			break;

		}

		case 31: {
			// getDeleteFlag

			// Get args
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);

			// Make call
			String _result = getDeleteFlag();

			// Set result
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			// The delete flag comes back as a string, not a number, so it uses insert_string.
			_request.set_result(_resultAny);

			break;

		}

		case 32: {
			// getCreated

			// Get args
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);

			// Make call
			String _result = getCreated();

			// Set result
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);

			break;

		}

		case 33: {
			// getModified

			// Get args
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);

			// Make call
			String _result = getModified();

			// Set result
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);

			break;

		}

		case 34: {
			// getDeleted

			// Get args
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);

			// Make call
			String _result = getDeleted();

			// Set result
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);

			break;

		}

		case 35: {
			// getSasSupplied

			// Get args
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);

			// Make call
			String _result = getSasSupplied();

			// Set result
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);

			break;

		}

		case 36: {
			// setSasSupplied

			// Get args
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inSasSupplied = _orb().create_any();
			$inSasSupplied.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_params.add_value("inSasSupplied", $inSasSupplied, org.omg.CORBA.ARG_IN.value);
			_request.arguments(_params);
			// inSasSupplied is a string, and because setSasSupplied is void, no result follows.
			String inSasSupplied = $inSasSupplied.extract_string();

			// Make call
			setSasSupplied(inSasSupplied);

			break;

		}

		case 37: {
			// getUpdateCount

			// Get args
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);

			// Make call
			double _result = getUpdateCount();

			// Set result
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			// getUpdateCount's count is returned as a double rather than as an integer type code.
			_request.set_result(_resultAny);

			break;

		}

		case 38: {
			// getMasterId

			// Get args
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			_request.arguments(_params);

			// Make call
			double _result = getMasterId();

			// Set result
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);

			break;

		}

		case 39: {
			// setMasterId

			// Get args
			org.omg.CORBA.NVList _params = _orb().create_list(0);
			org.omg.CORBA.Any $inMasterId = _orb().create_any();
			$inMasterId.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
			_params.add_value("inMasterId", $inMasterId, org.omg.CORBA.ARG_IN.value);
			_request.arguments(_params);
			// inMasterId is extracted as a double. setMasterId is void, so the case ends at break
			// with no result set.
			double inMasterId = $inMasterId.extract_double();

			// Make call
			setMasterId(inMasterId);

			break;

		}

		}
	}

	/**
	 * Holds the single repository id taken from the helper once, at class initialization;
	 * _all_interfaces returns this array.
	 */
	private static String[] __ids = { CONTACTFOLDERInterfaceHelper.id() };

	/**
	 * Maps each operation name to its case number in invoke. It is filled only in the static block
	 * below and is only read afterwards; as a Hashtable, its lookups are synchronized.
	 */
	private static java.util.Hashtable _methodTable = new java.util.Hashtable();

	static {
		// There are forty entries, numbered 0 to 39 with no gaps. Each number must equal the case
		// label of the same operation in invoke; for example, "load" maps to 19, and case 19
		// decodes one double named idx.
		_methodTable.put("getItems", new Integer(0));
		_methodTable.put("getSubfolders", new Integer(1));
		_methodTable.put("addItem", new Integer(2));
		_methodTable.put("addSubfolder", new Integer(3));
		_methodTable.put("removeItem", new Integer(4));
		_methodTable.put("removeSubfolder", new Integer(5));
		_methodTable.put("delete", new Integer(6));
		_methodTable.put("duplicate", new Integer(7));
		_methodTable.put("saveValues", new Integer(8));
		_methodTable.put("getName", new Integer(9));
		_methodTable.put("setName", new Integer(10));
		_methodTable.put("getNotes", new Integer(11));
		_methodTable.put("setNotes", new Integer(12));
		_methodTable.put("submitLogEntry", new Integer(13));
		_methodTable.put("list", new Integer(14));
		_methodTable.put("getURLs", new Integer(15));
		_methodTable.put("addURL", new Integer(16));
		_methodTable.put("removeURL", new Integer(17));
		_methodTable.put("clearURLs", new Integer(18));
		_methodTable.put("load", new Integer(19));
		_methodTable.put("loadKeepOpen", new Integer(20));
		_methodTable.put("getParent", new Integer(21));
		_methodTable.put("addParent", new Integer(22));
		_methodTable.put("removeParent", new Integer(23));
		_methodTable.put("getID", new Integer(24));
		_methodTable.put("refresh", new Integer(25));
		_methodTable.put("refreshParents", new Integer(26));
		_methodTable.put("getModuser", new Integer(27));
		_methodTable.put("saveWithAuditLogFlag", new Integer(28));
		_methodTable.put("save", new Integer(29));
		_methodTable.put("forceSave", new Integer(30));
		_methodTable.put("getDeleteFlag", new Integer(31));
		_methodTable.put("getCreated", new Integer(32));
		_methodTable.put("getModified", new Integer(33));
		_methodTable.put("getDeleted", new Integer(34));
		_methodTable.put("getSasSupplied", new Integer(35));
		_methodTable.put("setSasSupplied", new Integer(36));
		_methodTable.put("getUpdateCount", new Integer(37));
		_methodTable.put("getMasterId", new Integer(38));
		_methodTable.put("setMasterId", new Integer(39));
	}
}
