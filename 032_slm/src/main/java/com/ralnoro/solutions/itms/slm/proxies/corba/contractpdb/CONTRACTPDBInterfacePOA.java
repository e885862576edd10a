/*
 * Serves a remote contract PDB object through the CORBA Dynamic Skeleton Interface. The ORB hands
 * each incoming call to invoke as a ServerRequest, and invoke turns the operation name into an
 * index using a static table filled when the class loads. For that index it declares the expected
 * in-parameters with their TypeCodes, lets the request unmarshal them, calls the matching abstract
 * operation that a subclass supplies, and wraps any return value in an Any for the reply. Numbers
 * travel as doubles, text as strings, handles as untyped object references and bulk data as octet
 * sequences. The table and the switch must agree on the same 44 indices, 0 through 43.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

/**
 * Abstract servant base that supplies only the request plumbing; every operation declared by
 * CONTRACTPDBInterfaceOperations stays abstract and must be written by a concrete subclass, whose
 * instance is then served through a POA.
 */
public abstract class CONTRACTPDBInterfacePOA extends org.omg.PortableServer.DynamicImplementation
implements com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterfaceOperations
{

	// Type-specific CORBA::Object operations
	private static String [] __ids = {
		CONTRACTPDBInterfaceHelper.id()};

	/**
	 * Returns a typed reference to this servant by narrowing the generic reference from
	 * _this_object(); that generic reference only exists when the servant is reachable through a
	 * POA, either during a request on it or after activation.
	 */
	public com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface _this()
	{
		return CONTRACTPDBInterfaceHelper.narrow(_this_object());
	}

	/**
	 * Same as the no-argument form, but passing the ORB lets _this_object tie the servant to that
	 * ORB and activate it implicitly if it is not yet active, so this form can be used before any
	 * request arrives.
	 */
	public com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface _this(org.omg.CORBA.ORB orb)
	{
		return CONTRACTPDBInterfaceHelper.narrow(_this_object(orb));
	}

	/**
	 * The POA and object id are ignored, so every object served by this class reports the one
	 * interface id held in __ids; the shared static array itself is returned, not a copy.
	 */
	public String [] _all_interfaces(org.omg.PortableServer.POA poa, byte [] objectID)
	{
		return __ids;
	}

	/**
	 * Every case follows the same order: build an empty NVList, add one typed Any per in-parameter
	 * in declaration order, call arguments() so the ORB fills those Anys from the request, extract
	 * the Java values, call the abstract operation, then wrap the return value and call
	 * set_result. Operations returning void skip the last step, and the ORB then replies with no
	 * value.
	 */
	public void invoke(org.omg.CORBA.ServerRequest _request)
	{
		// The lookup uses the exact, case-sensitive operation name the client sent; for example
		// "getPath" yields 3, which selects case 3 below.
		Integer _method = (Integer) _methodTable.get(_request.operation());
		// A name missing from the table, such as "GetPath", becomes a BAD_OPERATION system
		// exception carrying that name, so the client gets a remote failure instead of a reply.
		if (_method == null)
			throw new org.omg.CORBA.BAD_OPERATION(_request.operation());
		// The case labels are the integers stored in _methodTable, so renumbering one side without
		// the other sends calls to the wrong operation.
		switch (_method.intValue())
		{
		case 0: // pdbExists
			{
				// The 0 passed to create_list is only a starting size; the empty list is still
				// handed over, because the DSI requires arguments() to be called before a result
				// may be set.
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				//Call method
				double _result = this.pdbExists();
				// insert_double stores the value and sets the Any's TypeCode to double, which is
				// the type the client stub reads back.
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				// set_result comes only after arguments(); the DSI rejects a result set before the
				// arguments have been consumed.
				_request.set_result(_resultAny);
			}
		break;
		case 1: // saveValues
			{
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				org.omg.CORBA.Any $dsid = _orb().create_any();
				// Each Any gets its TypeCode before arguments() runs so the ORB knows how to
				// unmarshal the incoming value; an untyped Any could not be filled.
				$dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
				// ARG_IN marks dsid as input only, so nothing is sent back to the client through
				// $dsid.
				_params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);

				//Set up arguments
				double dsid = $dsid.extract_double();				//Call method
				// The double read from $dsid is valid only because arguments() has already filled
				// it; read before that call, the Any would hold no value.
				double _result = this.saveValues(dsid);
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
			}
		break;
		case 2: // setPath
			{
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				org.omg.CORBA.Any $inpath = _orb().create_any();
				// get_primitive_tc for tk_string gives the unbounded string TypeCode, so strings
				// of any length from the client are accepted here.
				$inpath.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
				_params.add_value("inpath", $inpath, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);

				//Set up arguments
				String inpath = $inpath.extract_string();				//Call method
				// setPath returns nothing, so this case builds no result Any and never calls
				// set_result.
				this.setPath(inpath);
			}
		break;
		case 3: // getPath
			{
				// Getters with no inputs still pass an empty list to arguments(), keeping the
				// required call order intact.
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				//Call method
				String _result = this.getPath();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
			}
		break;
		case 4: // delete
			{
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				//Call method
				double _result = this.delete();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
			}
		break;
		case 5: // deactivate
			{
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				//Call method
				double _result = this.deactivate();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
			}
		break;
		case 6: // setStartOfWeek
			{
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				org.omg.CORBA.Any $day = _orb().create_any();
				$day.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
				_params.add_value("day", $day, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);

				//Set up arguments
				String day = $day.extract_string();				//Call method
				double _result = this.setStartOfWeek(day);
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
			}
		break;
		case 7: // createPDB
			{
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				org.omg.CORBA.Any $owningContractID = _orb().create_any();
				$owningContractID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
				_params.add_value("owningContractID", $owningContractID, org.omg.CORBA.ARG_IN.value);
				// owningContractID is added before contractCreationDT because the NVList must
				// follow the operation's parameter order; swapping the two adds would make the ORB
				// read the string where it expects the double.
				org.omg.CORBA.Any $contractCreationDT = _orb().create_any();
				$contractCreationDT.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
				_params.add_value("contractCreationDT", $contractCreationDT, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);

				//Set up arguments
				double owningContractID = $owningContractID.extract_double();				String contractCreationDT = $contractCreationDT.extract_string();				//Call method
				// With a client passing 17 and some text, owningContractID becomes 17.0 and the
				// text reaches createPDB unchanged.
				double _result = this.createPDB(owningContractID, contractCreationDT);
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
			}
		break;
		case 8: // activateForRead
			{
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				org.omg.CORBA.Any $owningContractID = _orb().create_any();
				$owningContractID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
				_params.add_value("owningContractID", $owningContractID, org.omg.CORBA.ARG_IN.value);
				org.omg.CORBA.Any $contractCreationDT = _orb().create_any();
				$contractCreationDT.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
				_params.add_value("contractCreationDT", $contractCreationDT, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);

				//Set up arguments
				double owningContractID = $owningContractID.extract_double();				String contractCreationDT = $contractCreationDT.extract_string();				//Call method
				// activateForRead takes the same two inputs as createPDB and activateForWrite,
				// declared the same way; each case has its own copy, so a signature change must be
				// made in the case that handles it.
				double _result = this.activateForRead(owningContractID, contractCreationDT);
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
			}
		break;
		case 9: // activateForWrite
			{
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				org.omg.CORBA.Any $owningContractID = _orb().create_any();
				$owningContractID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
				_params.add_value("owningContractID", $owningContractID, org.omg.CORBA.ARG_IN.value);
				org.omg.CORBA.Any $contractCreationDT = _orb().create_any();
				$contractCreationDT.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
				_params.add_value("contractCreationDT", $contractCreationDT, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);

				//Set up arguments
				double owningContractID = $owningContractID.extract_double();				String contractCreationDT = $contractCreationDT.extract_string();				//Call method
				double _result = this.activateForWrite(owningContractID, contractCreationDT);
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
			}
		break;
		case 10: // validate
			{
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				org.omg.CORBA.Any $inLog = _orb().create_any();
				// inLog is declared as a plain object reference (tk_objref); it reaches validate
				// unnarrowed, leaving any narrowing to the subclass.
				$inLog.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
				_params.add_value("inLog", $inLog, org.omg.CORBA.ARG_IN.value);
				org.omg.CORBA.Any $owningContractID = _orb().create_any();
				$owningContractID.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
				_params.add_value("owningContractID", $owningContractID, org.omg.CORBA.ARG_IN.value);
				org.omg.CORBA.Any $contractCreationDT = _orb().create_any();
				$contractCreationDT.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
				_params.add_value("contractCreationDT", $contractCreationDT, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);

				//Set up arguments
				org.omg.CORBA.Object inLog = $inLog.extract_Object();				double owningContractID = $owningContractID.extract_double();				String contractCreationDT = $contractCreationDT.extract_string();				//Call method
				// The three values reach validate in the order they were declared in the NVList:
				// inLog, owningContractID, contractCreationDT.
				double _result = this.validate(inLog, owningContractID, contractCreationDT);
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
			}
		break;
		case 11: // getTables
			{
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				//Call method
				byte [] _result = this.getTables();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				// OctetSeqHelper.insert stores the byte array as an octet sequence and sets the
				// matching TypeCode; every byte[] result in this switch is returned this way.
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
			}
		break;
		case 12: // getName
			{
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				//Call method
				String _result = this.getName();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
			}
		break;
		case 13: // setName
			{
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				org.omg.CORBA.Any $inName = _orb().create_any();
				$inName.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
				_params.add_value("inName", $inName, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);

				//Set up arguments
				String inName = $inName.extract_string();				//Call method
				// setName is void, so the reply carries no value.
				this.setName(inName);
			}
		break;
		case 14: // getNotes
			{
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				//Call method
				String _result = this.getNotes();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
			}
		break;
		case 15: // setNotes
			{
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				org.omg.CORBA.Any $innotes = _orb().create_any();
				$innotes.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
				_params.add_value("innotes", $innotes, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);

				//Set up arguments
				String innotes = $innotes.extract_string();				//Call method
				// setNotes is void as well; the new notes text is passed through without any check
				// here.
				this.setNotes(innotes);
			}
		break;
		case 16: // submitLogEntry
			{
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				org.omg.CORBA.Any $inAction = _orb().create_any();
				$inAction.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
				_params.add_value("inAction", $inAction, org.omg.CORBA.ARG_IN.value);
				org.omg.CORBA.Any $inDescription = _orb().create_any();
				$inDescription.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
				_params.add_value("inDescription", $inDescription, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);

				//Set up arguments
				String inAction = $inAction.extract_string();				String inDescription = $inDescription.extract_string();				//Call method
				// submitLogEntry takes two strings, inAction then inDescription, and returns
				// nothing, so no result Any is built.
				this.submitLogEntry(inAction, inDescription);
			}
		break;
		case 17: // list
			{
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				//Call method
				byte [] _result = this.list();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
			}
		break;
		case 18: // getURLs
			{
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				//Call method
				byte [] _result = this.getURLs();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
			}
		break;
		case 19: // addURL
			{
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				org.omg.CORBA.Any $inURL = _orb().create_any();
				// The URL argument is declared as an object reference, not text; removeURL in case
				// 20 declares it the same way.
				$inURL.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
				_params.add_value("inURL", $inURL, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);

				//Set up arguments
				org.omg.CORBA.Object inURL = $inURL.extract_Object();				//Call method
				// addURL's double result goes back unchanged; what its values mean is decided by
				// the subclass.
				double _result = this.addURL(inURL);
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
			}
		break;
		case 20: // removeURL
			{
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				org.omg.CORBA.Any $inURL = _orb().create_any();
				$inURL.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
				_params.add_value("inURL", $inURL, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);

				//Set up arguments
				org.omg.CORBA.Object inURL = $inURL.extract_Object();				//Call method
				double _result = this.removeURL(inURL);
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
			}
		break;
		case 21: // clearURLs
			{
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				//Call method
				double _result = this.clearURLs();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
			}
		break;
		case 22: // duplicate
			{
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				//Call method
				byte [] _result = this.duplicate();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
			}
		break;
		case 23: // load
			{
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				org.omg.CORBA.Any $idx = _orb().create_any();
				$idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
				_params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);

				//Set up arguments
				double idx = $idx.extract_double();				//Call method
				// The idx index arrives as a double, like every numeric input here, so the
				// subclass receives for example 2.0 rather than an int.
				byte [] _result = this.load(idx);
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
			}
		break;
		case 24: // loadKeepOpen
			{
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				org.omg.CORBA.Any $idx = _orb().create_any();
				$idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
				_params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);
				org.omg.CORBA.Any $dsid = _orb().create_any();
				$dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
				_params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);

				//Set up arguments
				double idx = $idx.extract_double();				double dsid = $dsid.extract_double();				//Call method
				// The two doubles are declared in the order idx, dsid and extracted in that same
				// order before loadKeepOpen is called.
				double _result = this.loadKeepOpen(idx, dsid);
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
			}
		break;
		case 25: // getParent
			{
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				//Call method
				byte [] _result = this.getParent();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
			}
		break;
		case 26: // addParent
			{
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				org.omg.CORBA.Any $inParent = _orb().create_any();
				$inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
				_params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);

				//Set up arguments
				org.omg.CORBA.Object inParent = $inParent.extract_Object();				//Call method
				// addParent and removeParent both take an untyped object reference and return
				// nothing.
				this.addParent(inParent);
			}
		break;
		case 27: // removeParent
			{
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				org.omg.CORBA.Any $inParent = _orb().create_any();
				$inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
				_params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);

				//Set up arguments
				org.omg.CORBA.Object inParent = $inParent.extract_Object();				//Call method
				this.removeParent(inParent);
			}
		break;
		case 28: // getID
			{
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				//Call method
				double _result = this.getID();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
			}
		break;
		case 29: // refresh
			{
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				//Call method
				double _result = this.refresh();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
			}
		break;
		case 30: // refreshParents
			{
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				//Call method
				double _result = this.refreshParents();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
			}
		break;
		case 31: // getModuser
			{
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				//Call method
				String _result = this.getModuser();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
			}
		break;
		case 32: // saveWithAuditLogFlag
			{
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				org.omg.CORBA.Any $auditLogFlag = _orb().create_any();
				$auditLogFlag.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
				_params.add_value("auditLogFlag", $auditLogFlag, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);

				//Set up arguments
				double auditLogFlag = $auditLogFlag.extract_double();				//Call method
				// auditLogFlag is a double too; the skeleton places no range on it and forwards
				// whatever number the client sent.
				double _result = this.saveWithAuditLogFlag(auditLogFlag);
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
			}
		break;
		case 33: // save
			{
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				//Call method
				double _result = this.save();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
			}
		break;
		case 34: // forceSave
			{
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				//Call method
				double _result = this.forceSave();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
			}
		break;
		case 35: // getDeleteFlag
			{
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				//Call method
				String _result = this.getDeleteFlag();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
			}
		break;
		case 36: // getCreated
			{
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				//Call method
				String _result = this.getCreated();
				// The created, modified and deleted values in cases 36 to 38 are all passed back
				// as strings.
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
			}
		break;
		case 37: // getModified
			{
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				//Call method
				String _result = this.getModified();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
			}
		break;
		case 38: // getDeleted
			{
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				//Call method
				String _result = this.getDeleted();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
			}
		break;
		case 39: // getSasSupplied
			{
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				//Call method
				String _result = this.getSasSupplied();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
			}
		break;
		case 40: // setSasSupplied
			{
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				org.omg.CORBA.Any $inSasSupplied = _orb().create_any();
				$inSasSupplied.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
				_params.add_value("inSasSupplied", $inSasSupplied, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);

				//Set up arguments
				String inSasSupplied = $inSasSupplied.extract_string();				//Call method
				// setSasSupplied is void, so the reply carries no value.
				this.setSasSupplied(inSasSupplied);
			}
		break;
		case 41: // getUpdateCount
			{
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				//Call method
				double _result = this.getUpdateCount();
				// Counts are carried as doubles too, so an update count of 5 reaches the client as
				// 5.0.
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
			}
		break;
		case 42: // getMasterId
			{
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				//Call method
				double _result = this.getMasterId();
				org.omg.CORBA.Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
			}
		break;
		case 43: // setMasterId
			{
				org.omg.CORBA.NVList _params = _orb().create_list(0);
				org.omg.CORBA.Any $inMasterId = _orb().create_any();
				$inMasterId.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
				_params.add_value("inMasterId", $inMasterId, org.omg.CORBA.ARG_IN.value);
				_request.arguments(_params);

				//Set up arguments
				double inMasterId = $inMasterId.extract_double();				//Call method
				// setMasterId takes one double, inMasterId, and returns nothing.
				this.setMasterId(inMasterId);
			}
		// The switch has no default; the table holds only 0 through 43, and each has a case above,
		// so every name that passes the lookup is handled.
		break;
		}
	}

	// Methods
	private static java.util.Hashtable _methodTable = new java.util.Hashtable();
	/**
	 * Fills the name-to-index table once, when the class is loaded and before any request can
	 * reach invoke; afterwards the Hashtable is only read. Adding an operation means adding both
	 * an entry here and a case with the same number in invoke.
	 */
	static
	{
		// Keys are the operation names exactly as clients send them, and values are the case
		// labels; "pdbExists" maps to 0, selecting case 0.
		_methodTable.put("pdbExists", new java.lang.Integer(0));
		_methodTable.put("saveValues", new java.lang.Integer(1));
		_methodTable.put("setPath", new java.lang.Integer(2));
		_methodTable.put("getPath", new java.lang.Integer(3));
		_methodTable.put("delete", new java.lang.Integer(4));
		_methodTable.put("deactivate", new java.lang.Integer(5));
		_methodTable.put("setStartOfWeek", new java.lang.Integer(6));
		_methodTable.put("createPDB", new java.lang.Integer(7));
		_methodTable.put("activateForRead", new java.lang.Integer(8));
		_methodTable.put("activateForWrite", new java.lang.Integer(9));
		_methodTable.put("validate", new java.lang.Integer(10));
		_methodTable.put("getTables", new java.lang.Integer(11));
		_methodTable.put("getName", new java.lang.Integer(12));
		_methodTable.put("setName", new java.lang.Integer(13));
		_methodTable.put("getNotes", new java.lang.Integer(14));
		_methodTable.put("setNotes", new java.lang.Integer(15));
		_methodTable.put("submitLogEntry", new java.lang.Integer(16));
		_methodTable.put("list", new java.lang.Integer(17));
		_methodTable.put("getURLs", new java.lang.Integer(18));
		_methodTable.put("addURL", new java.lang.Integer(19));
		_methodTable.put("removeURL", new java.lang.Integer(20));
		_methodTable.put("clearURLs", new java.lang.Integer(21));
		_methodTable.put("duplicate", new java.lang.Integer(22));
		_methodTable.put("load", new java.lang.Integer(23));
		_methodTable.put("loadKeepOpen", new java.lang.Integer(24));
		_methodTable.put("getParent", new java.lang.Integer(25));
		_methodTable.put("addParent", new java.lang.Integer(26));
		_methodTable.put("removeParent", new java.lang.Integer(27));
		_methodTable.put("getID", new java.lang.Integer(28));
		_methodTable.put("refresh", new java.lang.Integer(29));
		_methodTable.put("refreshParents", new java.lang.Integer(30));
		_methodTable.put("getModuser", new java.lang.Integer(31));
		_methodTable.put("saveWithAuditLogFlag", new java.lang.Integer(32));
		_methodTable.put("save", new java.lang.Integer(33));
		_methodTable.put("forceSave", new java.lang.Integer(34));
		_methodTable.put("getDeleteFlag", new java.lang.Integer(35));
		_methodTable.put("getCreated", new java.lang.Integer(36));
		_methodTable.put("getModified", new java.lang.Integer(37));
		_methodTable.put("getDeleted", new java.lang.Integer(38));
		_methodTable.put("getSasSupplied", new java.lang.Integer(39));
		_methodTable.put("setSasSupplied", new java.lang.Integer(40));
		_methodTable.put("getUpdateCount", new java.lang.Integer(41));
		_methodTable.put("getMasterId", new java.lang.Integer(42));
		// setMasterId has the highest index, 43, giving 44 entries, one per case in invoke.
		_methodTable.put("setMasterId", new java.lang.Integer(43));
	}

}
