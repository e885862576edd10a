/*
 * Receives dynamic CORBA requests for a service-folder object and routes each one, by operation
 * name, to the abstract method a concrete servant implements. invoke maps the request's operation
 * string to an integer through the static _methodTable, then runs the matching switch case. Each
 * case builds an NVList of typed, empty Anys for the IN parameters and lets the ServerRequest fill
 * them. It then extracts the Java values, calls the servant method and wraps any return value in a
 * new Any for set_result. The table and the case labels must stay in step for requests to reach
 * the right method.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.servicefolder;

import org.omg.CORBA.Any;
import org.omg.CORBA.DynamicImplementation;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;

/**
 * Abstract Dynamic Skeleton base class: a subclass supplies every SERVICEFOLDERInterface method,
 * and the ORB reaches those methods only through invoke below, which handles all argument and
 * result marshalling.
 */
public abstract class _SERVICEFOLDERInterfaceImplBase extends DynamicImplementation implements SERVICEFOLDERInterface
{

  // Constructor
  public _SERVICEFOLDERInterfaceImplBase()
  {
    super();
  }

  /**
   * Get all the ids
   */
  public String[] _ids()
  {
    // Returns the shared static array holding the single repository id from
    // SERVICEFOLDERInterfaceHelper, which the ORB uses to match this servant to the interface
    // type; callers get the same array instance on every call.
    return __ids;
  }

  /**
   * Entry point the ORB calls once per incoming request; the operation name selects a case, and
   * only that case touches the request's arguments and result.
   */
  public void invoke(ServerRequest _request)
  {
    // Operation names are looked up as exact, case-sensitive Hashtable keys, so a request for
    // "GetItems" would not match the "getItems" entry.
    Integer _method = (Integer)_methodTable.get(_request.operation());
    // Any name absent from the table is rejected here with BAD_OPERATION carrying that name,
    // before arguments are read or a servant method runs.
    if (_method == null) throw new org.omg.CORBA.BAD_OPERATION(_request.operation());

    // The table only holds the values 0 to 39, each with a case label below, so there is no
    // default branch.
    switch (_method.intValue())
    {
  	  case 0:
	  {
		// Even operations without parameters pass an empty NVList to arguments, because a dynamic
		// request must have its arguments consumed before a result can be set; the 0 is only an
		// initial size.
		NVList _params = _orb().create_list(0);
		_request.arguments(_params);

		// Call the method
		byte[] _result = getItems();
		// Write the result

		Any _resultAny = _orb().create_any();
		// OctetSeqHelper stores the byte array in the Any together with the octet-sequence type
		// code, so the client receives a typed sequence rather than a bare Java array.
		com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);

		// set_result is called after arguments, which is the order the Dynamic Skeleton Interface
		// requires.
		_request.set_result(_resultAny);
		break;
	  }

	  case 1:
	  {
		NVList _params = _orb().create_list(0);
		_request.arguments(_params);

		// Call the method
		byte[] _result = getSubfolders();
		// Write the result

		Any _resultAny = _orb().create_any();
		com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);

		_request.set_result(_resultAny);
		break;
	  }

	  case 2:
	  {
		Any $item = _orb().create_any();
		// The Any's type must be set before arguments is called, since the ORB uses that type code
		// to decode the incoming value into it; here the value is decoded as an object reference.
		$item.type(_orb().get_primitive_tc(TCKind.tk_objref));
		NVList _params = _orb().create_list(0);
		// ARG_IN marks the value as input only, so nothing written to $item is sent back to the
		// caller.
		_params.add_value("item", $item, org.omg.CORBA.ARG_IN.value);
		// Once this returns, $item holds the decoded reference, so extract_Object below reads the
		// caller's value rather than an empty Any.
		_request.arguments(_params);

		// Read in arguments
		org.omg.CORBA.Object item =  $item.extract_Object();
		// Call the method
		double _result = addItem(item);
		// Write the result

		Any _resultAny = _orb().create_any();
		// Operations that change folder contents return a double, which is sent back through
		// insert_double as a CORBA double.
		_resultAny.insert_double(_result);
		_request.set_result(_resultAny);
		break;
	  }

	  case 3:
	  {
		Any $folder = _orb().create_any();
		$folder.type(_orb().get_primitive_tc(TCKind.tk_objref));
		NVList _params = _orb().create_list(0);
		_params.add_value("folder", $folder, org.omg.CORBA.ARG_IN.value);
		_request.arguments(_params);

		// Read in arguments
		org.omg.CORBA.Object folder =  $folder.extract_Object();
		// Call the method
		double _result = addSubfolder(folder);
		// Write the result

		Any _resultAny = _orb().create_any();
		_resultAny.insert_double(_result);
		_request.set_result(_resultAny);
		break;
	  }

	  case 4:
	  {
		Any $item = _orb().create_any();
		// Same decoding as addItem: the item is received as an object reference, and the double
		// from removeItem is returned.
		$item.type(_orb().get_primitive_tc(TCKind.tk_objref));
		NVList _params = _orb().create_list(0);
		_params.add_value("item", $item, org.omg.CORBA.ARG_IN.value);
		_request.arguments(_params);

		// Read in arguments
		org.omg.CORBA.Object item =  $item.extract_Object();
		// Call the method
		double _result = removeItem(item);
		// Write the result

		Any _resultAny = _orb().create_any();
		_resultAny.insert_double(_result);
		_request.set_result(_resultAny);
		break;
	  }

	  case 5:
	  {
		Any $folder = _orb().create_any();
		$folder.type(_orb().get_primitive_tc(TCKind.tk_objref));
		NVList _params = _orb().create_list(0);
		_params.add_value("folder", $folder, org.omg.CORBA.ARG_IN.value);
		_request.arguments(_params);

		// Read in arguments
		org.omg.CORBA.Object folder =  $folder.extract_Object();
		// Call the method
		double _result = removeSubfolder(folder);
		// Write the result

		Any _resultAny = _orb().create_any();
		_resultAny.insert_double(_result);
		_request.set_result(_resultAny);
		break;
	  }

	  case 6:
	  {
		// delete takes no parameters, so the list stays empty; its double result is returned like
		// the other status values.
		NVList _params = _orb().create_list(0);
		_request.arguments(_params);

		// Call the method
		double _result = delete();
		// Write the result

		Any _resultAny = _orb().create_any();
		_resultAny.insert_double(_result);
		_request.set_result(_resultAny);
		break;
	  }

	  case 7:
	  {
		NVList _params = _orb().create_list(0);
		_request.arguments(_params);

		// Call the method
		byte[] _result = duplicate();
		// Write the result

		Any _resultAny = _orb().create_any();
		// duplicate returns bytes rather than an object reference, so its result is packed as an
		// octet sequence.
		com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);

		_request.set_result(_resultAny);
		break;
	  }

	  case 8:
	  {
		Any $dsid = _orb().create_any();
		// The dsid parameter is decoded as a CORBA double, matching the double that saveValues
		// takes.
		$dsid.type(_orb().get_primitive_tc(TCKind.tk_double));
		NVList _params = _orb().create_list(0);
		_params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
		_request.arguments(_params);

		// Read in arguments
		double dsid =  $dsid.extract_double();
		// Call the method
		double _result = saveValues(dsid);
		// Write the result

		Any _resultAny = _orb().create_any();
		_resultAny.insert_double(_result);
		_request.set_result(_resultAny);
		break;
	  }

	  case 9:
	  {
		NVList _params = _orb().create_list(0);
		_request.arguments(_params);

		// Call the method
		String _result = getName();
		// Write the result

		Any _resultAny = _orb().create_any();
		// Text results are returned through insert_string as a CORBA string.
		_resultAny.insert_string(_result);
		_request.set_result(_resultAny);
		break;
	  }

	  case 10:
	  {
		Any $inName = _orb().create_any();
		$inName.type(_orb().get_primitive_tc(TCKind.tk_string));
		NVList _params = _orb().create_list(0);
		_params.add_value("inName", $inName, org.omg.CORBA.ARG_IN.value);
		_request.arguments(_params);

		// Read in arguments
		String inName =  $inName.extract_string();
		// Call the method
		setName(inName);

		// setName returns nothing, so set_result is skipped and the reply carries no return value.
		break;
	  }

	  case 11:
	  {
		NVList _params = _orb().create_list(0);
		_request.arguments(_params);

		// Call the method
		String _result = getNotes();
		// Write the result

		Any _resultAny = _orb().create_any();
		_resultAny.insert_string(_result);
		_request.set_result(_resultAny);
		break;
	  }

	  case 12:
	  {
		Any $innotes = _orb().create_any();
		// innotes is declared as a string before arguments, so extract_string can read it after
		// the ORB has filled the Any.
		$innotes.type(_orb().get_primitive_tc(TCKind.tk_string));
		NVList _params = _orb().create_list(0);
		_params.add_value("innotes", $innotes, org.omg.CORBA.ARG_IN.value);
		_request.arguments(_params);

		// Read in arguments
		String innotes =  $innotes.extract_string();
		// Call the method
		setNotes(innotes);

		break;
	  }

	  case 13:
	  {
		Any $inAction = _orb().create_any();
		$inAction.type(_orb().get_primitive_tc(TCKind.tk_string));
		Any $inDescription = _orb().create_any();
		$inDescription.type(_orb().get_primitive_tc(TCKind.tk_string));
		NVList _params = _orb().create_list(0);
		// Arguments are filled by position, so these add_value calls must follow the operation's
		// declared parameter order: inAction first, then inDescription; swapping them would swap
		// the two strings passed to submitLogEntry.
		_params.add_value("inAction", $inAction, org.omg.CORBA.ARG_IN.value);
		_params.add_value("inDescription", $inDescription, org.omg.CORBA.ARG_IN.value);
		_request.arguments(_params);

		// Read in arguments
		String inAction =  $inAction.extract_string();
		// Once arguments has filled both Anys, they can be extracted in any order; only the
		// add_value order decides which incoming value lands in which Any.
		String inDescription =  $inDescription.extract_string();
		// Call the method
		submitLogEntry(inAction, inDescription);

		break;
	  }

	  case 14:
	  {
		NVList _params = _orb().create_list(0);
		_request.arguments(_params);

		// Call the method
		byte[] _result = list();
		// Write the result

		Any _resultAny = _orb().create_any();
		// list returns bytes, which are packed as an octet sequence the same way as getItems.
		com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);

		_request.set_result(_resultAny);
		break;
	  }

	  case 15:
	  {
		NVList _params = _orb().create_list(0);
		_request.arguments(_params);

		// Call the method
		byte[] _result = getURLs();
		// Write the result

		Any _resultAny = _orb().create_any();
		com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);

		_request.set_result(_resultAny);
		break;
	  }

	  case 16:
	  {
		Any $inURL = _orb().create_any();
		// The URL is decoded as an object reference, not as a string, so the caller must pass an
		// object.
		$inURL.type(_orb().get_primitive_tc(TCKind.tk_objref));
		NVList _params = _orb().create_list(0);
		_params.add_value("inURL", $inURL, org.omg.CORBA.ARG_IN.value);
		_request.arguments(_params);

		// Read in arguments
		org.omg.CORBA.Object inURL =  $inURL.extract_Object();
		// Call the method
		double _result = addURL(inURL);
		// Write the result

		Any _resultAny = _orb().create_any();
		_resultAny.insert_double(_result);
		_request.set_result(_resultAny);
		break;
	  }

	  case 17:
	  {
		Any $inURL = _orb().create_any();
		$inURL.type(_orb().get_primitive_tc(TCKind.tk_objref));
		NVList _params = _orb().create_list(0);
		_params.add_value("inURL", $inURL, org.omg.CORBA.ARG_IN.value);
		// removeURL decodes its parameter exactly like addURL, as one IN object reference named
		// inURL.
		_request.arguments(_params);

		// Read in arguments
		org.omg.CORBA.Object inURL =  $inURL.extract_Object();
		// Call the method
		double _result = removeURL(inURL);
		// Write the result

		Any _resultAny = _orb().create_any();
		_resultAny.insert_double(_result);
		_request.set_result(_resultAny);
		break;
	  }

	  case 18:
	  {
		NVList _params = _orb().create_list(0);
		_request.arguments(_params);

		// Call the method
		double _result = clearURLs();
		// Write the result

		Any _resultAny = _orb().create_any();
		_resultAny.insert_double(_result);
		_request.set_result(_resultAny);
		break;
	  }

	  case 19:
	  {
		Any $idx = _orb().create_any();
		// The idx parameter is decoded as a CORBA double, so load receives a double rather than an
		// integer index.
		$idx.type(_orb().get_primitive_tc(TCKind.tk_double));
		NVList _params = _orb().create_list(0);
		_params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);
		_request.arguments(_params);

		// Read in arguments
		double idx =  $idx.extract_double();
		// Call the method
		byte[] _result = load(idx);
		// Write the result

		Any _resultAny = _orb().create_any();
		com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);

		_request.set_result(_resultAny);
		break;
	  }

	  case 20:
	  {
		Any $idx = _orb().create_any();
		$idx.type(_orb().get_primitive_tc(TCKind.tk_double));
		Any $dsid = _orb().create_any();
		$dsid.type(_orb().get_primitive_tc(TCKind.tk_double));
		NVList _params = _orb().create_list(0);
		// As with submitLogEntry, the position matters: idx is the first incoming value and dsid
		// the second, and loadKeepOpen receives them in that order.
		_params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);
		_params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
		_request.arguments(_params);

		// Read in arguments
		double idx =  $idx.extract_double();
		double dsid =  $dsid.extract_double();
		// Call the method
		double _result = loadKeepOpen(idx, dsid);
		// Write the result

		Any _resultAny = _orb().create_any();
		_resultAny.insert_double(_result);
		_request.set_result(_resultAny);
		break;
	  }

	  case 21:
	  {
		NVList _params = _orb().create_list(0);
		_request.arguments(_params);

		// Call the method
		byte[] _result = getParent();
		// Write the result

		Any _resultAny = _orb().create_any();
		// The parent comes back as bytes packed as an octet sequence, not as an object reference.
		com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);

		_request.set_result(_resultAny);
		break;
	  }

	  case 22:
	  {
		Any $inParent = _orb().create_any();
		$inParent.type(_orb().get_primitive_tc(TCKind.tk_objref));
		NVList _params = _orb().create_list(0);
		_params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);
		_request.arguments(_params);

		// Read in arguments
		org.omg.CORBA.Object inParent =  $inParent.extract_Object();
		// Call the method
		addParent(inParent);

		// addParent returns nothing, so no result Any is created for this case.
		break;
	  }

	  case 23:
	  {
		Any $inParent = _orb().create_any();
		$inParent.type(_orb().get_primitive_tc(TCKind.tk_objref));
		NVList _params = _orb().create_list(0);
		_params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);
		_request.arguments(_params);

		// Read in arguments
		org.omg.CORBA.Object inParent =  $inParent.extract_Object();
		// Call the method
		removeParent(inParent);

		// removeParent is also void; the reply has no return value.
		break;
	  }

	  case 24:
	  {
		NVList _params = _orb().create_list(0);
		_request.arguments(_params);

		// Call the method
		double _result = getID();
		// Write the result

		Any _resultAny = _orb().create_any();
		_resultAny.insert_double(_result);
		// getID's double is returned through insert_double like the other numeric getters.
		_request.set_result(_resultAny);
		break;
	  }

	  case 25:
	  {
		NVList _params = _orb().create_list(0);
		_request.arguments(_params);

		// Call the method
		double _result = refresh();
		// Write the result

		Any _resultAny = _orb().create_any();
		_resultAny.insert_double(_result);
		_request.set_result(_resultAny);
		break;
	  }

	  case 26:
	  {
		NVList _params = _orb().create_list(0);
		_request.arguments(_params);

		// Call the method
		double _result = refreshParents();
		// Write the result

		Any _resultAny = _orb().create_any();
		_resultAny.insert_double(_result);
		_request.set_result(_resultAny);
		break;
	  }

	  case 27:
	  {
		NVList _params = _orb().create_list(0);
		_request.arguments(_params);

		// Call the method
		String _result = getModuser();
		// Write the result

		Any _resultAny = _orb().create_any();
		_resultAny.insert_string(_result);
		_request.set_result(_resultAny);
		break;
	  }

	  case 28:
	  {
		Any $auditLogFlag = _orb().create_any();
		// The flag is passed as a double, not a boolean, and is decoded with that type before
		// saveWithAuditLogFlag runs.
		$auditLogFlag.type(_orb().get_primitive_tc(TCKind.tk_double));
		NVList _params = _orb().create_list(0);
		_params.add_value("auditLogFlag", $auditLogFlag, org.omg.CORBA.ARG_IN.value);
		_request.arguments(_params);

		// Read in arguments
		double auditLogFlag =  $auditLogFlag.extract_double();
		// Call the method
		double _result = saveWithAuditLogFlag(auditLogFlag);
		// Write the result

		Any _resultAny = _orb().create_any();
		_resultAny.insert_double(_result);
		_request.set_result(_resultAny);
		break;
	  }

	  case 29:
	  {
		NVList _params = _orb().create_list(0);
		_request.arguments(_params);

		// Call the method
		double _result = save();
		// Write the result

		Any _resultAny = _orb().create_any();
		_resultAny.insert_double(_result);
		_request.set_result(_resultAny);
		break;
	  }

	  case 30:
	  {
		NVList _params = _orb().create_list(0);
		_request.arguments(_params);

		// Call the method
		double _result = forceSave();
		// Write the result

		Any _resultAny = _orb().create_any();
		_resultAny.insert_double(_result);
		_request.set_result(_resultAny);
		break;
	  }

	  case 31:
	  {
		NVList _params = _orb().create_list(0);
		_request.arguments(_params);

		// Call the method
		String _result = getDeleteFlag();
		// Write the result

		Any _resultAny = _orb().create_any();
		// The delete flag is returned as a string, not as a number or a boolean.
		_resultAny.insert_string(_result);
		_request.set_result(_resultAny);
		break;
	  }

	  case 32:
	  {
		NVList _params = _orb().create_list(0);
		_request.arguments(_params);

		// Call the method
		String _result = getCreated();
		// Write the result

		Any _resultAny = _orb().create_any();
		_resultAny.insert_string(_result);
		_request.set_result(_resultAny);
		break;
	  }

	  case 33:
	  {
		NVList _params = _orb().create_list(0);
		_request.arguments(_params);

		// Call the method
		String _result = getModified();
		// Write the result

		Any _resultAny = _orb().create_any();
		_resultAny.insert_string(_result);
		_request.set_result(_resultAny);
		break;
	  }

	  case 34:
	  {
		NVList _params = _orb().create_list(0);
		_request.arguments(_params);

		// Call the method
		String _result = getDeleted();
		// Write the result

		Any _resultAny = _orb().create_any();
		_resultAny.insert_string(_result);
		_request.set_result(_resultAny);
		break;
	  }

	  case 35:
	  {
		NVList _params = _orb().create_list(0);
		_request.arguments(_params);

		// Call the method
		String _result = getSasSupplied();
		// Write the result

		Any _resultAny = _orb().create_any();
		_resultAny.insert_string(_result);
		_request.set_result(_resultAny);
		break;
	  }

	  case 36:
	  {
		Any $inSasSupplied = _orb().create_any();
		$inSasSupplied.type(_orb().get_primitive_tc(TCKind.tk_string));
		NVList _params = _orb().create_list(0);
		_params.add_value("inSasSupplied", $inSasSupplied, org.omg.CORBA.ARG_IN.value);
		// inSasSupplied is a string input; setSasSupplied returns nothing, so this case ends
		// without set_result.
		_request.arguments(_params);

		// Read in arguments
		String inSasSupplied =  $inSasSupplied.extract_string();
		// Call the method
		setSasSupplied(inSasSupplied);

		break;
	  }

	  case 37:
	  {
		NVList _params = _orb().create_list(0);
		_request.arguments(_params);

		// Call the method
		double _result = getUpdateCount();
		// Write the result

		Any _resultAny = _orb().create_any();
		_resultAny.insert_double(_result);
		_request.set_result(_resultAny);
		break;
	  }

	  case 38:
	  {
		NVList _params = _orb().create_list(0);
		_request.arguments(_params);

		// Call the method
		double _result = getMasterId();
		// Write the result

		Any _resultAny = _orb().create_any();
		_resultAny.insert_double(_result);
		_request.set_result(_resultAny);
		break;
	  }

	  case 39:
	  {
		Any $inMasterId = _orb().create_any();
		// The master id is decoded as a double, matching the double that getMasterId returns in
		// the case above.
		$inMasterId.type(_orb().get_primitive_tc(TCKind.tk_double));
		NVList _params = _orb().create_list(0);
		_params.add_value("inMasterId", $inMasterId, org.omg.CORBA.ARG_IN.value);
		_request.arguments(_params);

		// Read in arguments
		double inMasterId =  $inMasterId.extract_double();
		// Call the method
		setMasterId(inMasterId);

		// setMasterId is void, so only the arguments step and the servant call happen here.
		break;
	  }

    }
  }

  /**
   * A single-element array built when the class loads; it holds only the repository id that
   * SERVICEFOLDERInterfaceHelper.id returns.
   */
  private static String[] __ids = { SERVICEFOLDERInterfaceHelper.id () };

  /**
   * Maps each operation name to the case number used by invoke; it is filled once during class
   * loading and only read afterwards, by the lookup in invoke.
   */
  private static java.util.Hashtable _methodTable = new java.util.Hashtable ();

  /**
   * Runs once at class load, before any invoke, so the table is complete when the first request
   * arrives. A new operation needs both an entry here and a case label with the same number.
   */
  static
  {
	  // For example, a request for "getItems" looks up 0, enters case 0, calls getItems and
	  // returns its bytes as an octet sequence.
	  _methodTable.put ("getItems", new Integer (0));
	  _methodTable.put ("getSubfolders", new Integer (1));
	  _methodTable.put ("addItem", new Integer (2));
	  _methodTable.put ("addSubfolder", new Integer (3));
	  _methodTable.put ("removeItem", new Integer (4));
	  _methodTable.put ("removeSubfolder", new Integer (5));
	  _methodTable.put ("delete", new Integer (6));
	  _methodTable.put ("duplicate", new Integer (7));
	  _methodTable.put ("saveValues", new Integer (8));
	  _methodTable.put ("getName", new Integer (9));
	  _methodTable.put ("setName", new Integer (10));
	  _methodTable.put ("getNotes", new Integer (11));
	  _methodTable.put ("setNotes", new Integer (12));
	  _methodTable.put ("submitLogEntry", new Integer (13));
	  _methodTable.put ("list", new Integer (14));
	  _methodTable.put ("getURLs", new Integer (15));
	  _methodTable.put ("addURL", new Integer (16));
	  _methodTable.put ("removeURL", new Integer (17));
	  _methodTable.put ("clearURLs", new Integer (18));
	  _methodTable.put ("load", new Integer (19));
	  _methodTable.put ("loadKeepOpen", new Integer (20));
	  _methodTable.put ("getParent", new Integer (21));
	  _methodTable.put ("addParent", new Integer (22));
	  _methodTable.put ("removeParent", new Integer (23));
	  _methodTable.put ("getID", new Integer (24));
	  _methodTable.put ("refresh", new Integer (25));
	  _methodTable.put ("refreshParents", new Integer (26));
	  _methodTable.put ("getModuser", new Integer (27));
	  _methodTable.put ("saveWithAuditLogFlag", new Integer (28));
	  _methodTable.put ("save", new Integer (29));
	  _methodTable.put ("forceSave", new Integer (30));
	  _methodTable.put ("getDeleteFlag", new Integer (31));
	  _methodTable.put ("getCreated", new Integer (32));
	  _methodTable.put ("getModified", new Integer (33));
	  _methodTable.put ("getDeleted", new Integer (34));
	  _methodTable.put ("getSasSupplied", new Integer (35));
	  _methodTable.put ("setSasSupplied", new Integer (36));
	  _methodTable.put ("getUpdateCount", new Integer (37));
	  _methodTable.put ("getMasterId", new Integer (38));
	  // The last entry, 39, pairs with the final case; there are 40 entries, numbered 0 to 39
	  // without gaps or repeats.
	  _methodTable.put ("setMasterId", new Integer (39));
  }

}
