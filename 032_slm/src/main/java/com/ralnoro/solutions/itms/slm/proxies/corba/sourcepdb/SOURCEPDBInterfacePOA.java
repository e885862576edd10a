package com.ralnoro.solutions.itms.slm.proxies.corba.sourcepdb;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;
import org.omg.PortableServer.POA;

/**
 * SOURCEPDBInterfacePOA - SOURCEPDBInterface CORBA Dynamic Implementation Class
 */
public abstract class SOURCEPDBInterfacePOA extends org.omg.PortableServer.DynamicImplementation implements SOURCEPDBInterfaceOperations {

	/**
	 * Returns this object as a SOURCEPDBInterface
	 */
	public SOURCEPDBInterface _this() {
		// Returns a typed reference to this servant by narrowing the reference that the
		// PortableServer framework provides. The standard _this_object needs the servant to be
		// active or activatable in a POA that the current invocation context or ORB can reach.
		return SOURCEPDBInterfaceHelper.narrow(_this_object());
	}

	/**
	 * Returns this object as a SOURCEPDBInterface for the given ORB
	 */
	public SOURCEPDBInterface _this(ORB orb) {
		// Same as _this() but resolved through the given ORB. Under the standard mapping an
		// inactive servant may be implicitly activated in that ORB's root POA.
		return SOURCEPDBInterfaceHelper.narrow(_this_object(orb));
	}

	/**
	 * Returns the repository ids this servant supports. The same shared static array is returned
	 * for every POA and object id, and both arguments are ignored. Callers must not modify the
	 * array, because a change would affect every later call.
	 */
	public String[] _all_interfaces(POA poa, byte[] objectID) {
		return __ids;
	}

	/**
	 * Called by the POA for every request on this servant. It looks up the operation name, builds
	 * an NVList describing the expected in-parameters, lets the ORB unmarshal into it, calls the
	 * abstract operation, and wraps any return value in an Any. Operation names are matched
	 * exactly and are case-sensitive, because the lookup is a plain Hashtable get.
	 */
	public void invoke(ServerRequest _request) {
		// Get the method name (operation) being called
		String _opName = _request.operation();
		// Get the method index number based on the method name
		Integer _method = (Integer) _methodTable.get(_opName);
		// If the method name can't be found then throw exception
		if (_method == null)
			throw new BAD_OPERATION(_opName);
		// Numbers beyond the last case fall to the default branch and are not reported as errors.
		// Keep the table and the cases in step.
		switch (_method.intValue()) {
			case 0 : { // isPDBCorrectVersion
				// ServerRequest.arguments must be called once per request, even when the operation
				// takes no parameters, and before set_result. The ORB reads the request body at
				// that point, so an empty list is still passed here.
				NVList _params = _orb().create_list(0); // Create parameter list
				_request.arguments(_params);
				double _result = isPDBCorrectVersion(); // Do the method call
				// The result is wrapped with the same primitive type that the IDL declares.
				// Inserting a different type would reach the client as a type mismatch.
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 1 : { // saveValues
				// Each in-parameter follows the same order. Create the Any, set its TypeCode, add
				// it to the list, call arguments, and only then extract. The ORB uses the TypeCode
				// to unmarshal, and the Any holds no value until arguments has returned.
				NVList _params = _orb().create_list(0); // Create parameter list
				Any $dsid = _orb().create_any(); // Create any for basic type
				// Identifiers and flags cross the wire as IDL double, so the value reaches
				// saveValues unrounded. A fractional or NaN value is passed through as is.
				$dsid.type(_orb().get_primitive_tc(TCKind.tk_double)); // Set type
				// The flag 1 marks an in-parameter (ARG_IN). Parameters are matched by position,
				// not by name, so add_value calls must follow the IDL parameter order. Reordering
				// them would hand one argument's value to another.
				_params.add_value("dsid", $dsid, 1);
				_request.arguments(_params);
				double dsid;
				dsid = $dsid.extract_double();
				double _result = saveValues(dsid); // Do the method call
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 2 : { // setPath
				NVList _params = _orb().create_list(0); // Create parameter list
				Any $inpath = _orb().create_any(); // Create any for basic type
				// A string TypeCode with no bound is requested, so input of any length is accepted
				// here. Any limit on path length is left to setPath.
				$inpath.type(_orb().get_primitive_tc(TCKind.tk_string)); // Set type
				_params.add_value("inpath", $inpath, 1);
				_request.arguments(_params);
				String inpath;
				// The string may be empty. Whether an empty path is allowed is left to setPath.
				inpath = $inpath.extract_string();
				// setPath returns nothing, so set_result is not called, and the client receives a
				// void reply.
				setPath(inpath); // Do the method call
				break;
			}
			case 3 : { // getPath
				NVList _params = _orb().create_list(0); // Create parameter list
				// No parameters, but arguments is still called before computing the result, so
				// that the ORB consumes the request body.
				_request.arguments(_params);
				String _result = getPath(); // Do the method call
				Any _resultAny = _orb().create_any();
				// A null String would fail to marshal. getPath must return a non-null value, even
				// an empty string.
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 4 : { // setConnection
				NVList _params = _orb().create_list(0); // Create parameter list
				Any $inConnection = _orb().create_any(); // Create any for object type
				// Object-reference parameters use the generic tk_objref TypeCode rather than the
				// interface's own type. The servant receives an untyped org.omg.CORBA.Object, and
				// any narrowing is up to the implementation.
				$inConnection.type(_orb().get_primitive_tc(TCKind.tk_objref)); // Set type
				_params.add_value("inConnection", $inConnection, 1);
				_request.arguments(_params);
				org.omg.CORBA.Object inConnection;
				// A client may send a nil reference, in which case this is null and setConnection
				// has to handle it.
				inConnection = $inConnection.extract_Object();
				double _result = setConnection(inConnection); // Do the method call
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 5 : { // getConnection
				NVList _params = _orb().create_list(0); // Create parameter list
				_request.arguments(_params);
				byte[] _result = getConnection(); // Do the method call
				Any _resultAny = _orb().create_any();
				// Binary results are returned as an IDL octet sequence through OctetSeqHelper,
				// which sets the matching TypeCode on the Any. A zero-length array is a valid
				// empty sequence.
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
				break;
			}
			case 6 : { // removeConnection
				NVList _params = _orb().create_list(0); // Create parameter list
				_request.arguments(_params);
				double _result = removeConnection(); // Do the method call
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 7 : { // duplicate
				NVList _params = _orb().create_list(0); // Create parameter list
				_request.arguments(_params);
				byte[] _result = duplicate(); // Do the method call
				Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
				break;
			}
			case 8 : { // delete
				NVList _params = _orb().create_list(0); // Create parameter list
				_request.arguments(_params);
				double _result = delete(); // Do the method call
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 9 : { // getConnectionObject
				NVList _params = _orb().create_list(0); // Create parameter list
				_request.arguments(_params);
				org.omg.CORBA.Object _result = getConnectionObject(); // Do the method call
				Any _resultAny = _orb().create_any();
				// A nil reference returned by getConnectionObject is sent to the client as a nil
				// object reference.
				_resultAny.insert_Object(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 10 : { // assign
				NVList _params = _orb().create_list(0); // Create parameter list
				Any $libref = _orb().create_any(); // Create any for basic type
				$libref.type(_orb().get_primitive_tc(TCKind.tk_string)); // Set type
				_params.add_value("libref", $libref, 1);
				_request.arguments(_params);
				String libref;
				// libref is passed unchecked to assign. The deassign case below reads a parameter
				// with the same name in the same way.
				libref = $libref.extract_string();
				double _result = assign(libref); // Do the method call
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 11 : { // deassign
				NVList _params = _orb().create_list(0); // Create parameter list
				Any $libref = _orb().create_any(); // Create any for basic type
				$libref.type(_orb().get_primitive_tc(TCKind.tk_string)); // Set type
				_params.add_value("libref", $libref, 1);
				_request.arguments(_params);
				String libref;
				libref = $libref.extract_string();
				double _result = deassign(libref); // Do the method call
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 12 : { // assignDictlib
				NVList _params = _orb().create_list(0); // Create parameter list
				_request.arguments(_params);
				double _result = assignDictlib(); // Do the method call
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 13 : { // deassignDictlib
				NVList _params = _orb().create_list(0); // Create parameter list
				_request.arguments(_params);
				double _result = deassignDictlib(); // Do the method call
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 14 : { // assignDetail
				NVList _params = _orb().create_list(0); // Create parameter list
				_request.arguments(_params);
				double _result = assignDetail(); // Do the method call
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 15 : { // deassignDetail
				NVList _params = _orb().create_list(0); // Create parameter list
				_request.arguments(_params);
				double _result = deassignDetail(); // Do the method call
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 16 : { // assignAll
				NVList _params = _orb().create_list(0); // Create parameter list
				_request.arguments(_params);
				double _result = assignAll(); // Do the method call
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 17 : { // deassignAll
				NVList _params = _orb().create_list(0); // Create parameter list
				_request.arguments(_params);
				double _result = deassignAll(); // Do the method call
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 18 : { // getTables
				NVList _params = _orb().create_list(0); // Create parameter list
				_request.arguments(_params);
				byte[] _result = getTables(); // Do the method call
				Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
				break;
			}
			case 19 : { // getClassValues
				NVList _params = _orb().create_list(0); // Create parameter list
				Any $table = _orb().create_any(); // Create any for basic type
				$table.type(_orb().get_primitive_tc(TCKind.tk_string)); // Set type
				_params.add_value("table", $table, 1);
				Any $columns = _orb().create_any(); // Create any for basic type
				$columns.type(_orb().get_primitive_tc(TCKind.tk_string)); // Set type
				// Two string parameters are added in table, columns order. The client must send
				// them in the same order, because unmarshalling is positional.
				_params.add_value("columns", $columns, 1);
				_request.arguments(_params);
				String table;
				table = $table.extract_string();
				String columns;
				columns = $columns.extract_string();
				// The table and column list arrive as separate strings, and their format is
				// defined by getClassValues, not here.
				byte[] _result = getClassValues(table, columns); // Do the method call
				Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
				break;
			}
			case 20 : { // getColumns
				NVList _params = _orb().create_list(0); // Create parameter list
				Any $table = _orb().create_any(); // Create any for basic type
				$table.type(_orb().get_primitive_tc(TCKind.tk_string)); // Set type
				_params.add_value("table", $table, 1);
				Any $attrList = _orb().create_any(); // Create any for basic type
				$attrList.type(_orb().get_primitive_tc(TCKind.tk_string)); // Set type
				_params.add_value("attrList", $attrList, 1);
				Any $whereClause = _orb().create_any(); // Create any for basic type
				$whereClause.type(_orb().get_primitive_tc(TCKind.tk_string)); // Set type
				// Four parameters are read in the order table, attrList, whereClause and
				// sortOrder. The strings are forwarded untouched, and no check is made on their
				// content.
				_params.add_value("whereClause", $whereClause, 1);
				Any $sortOrder = _orb().create_any(); // Create any for basic type
				$sortOrder.type(_orb().get_primitive_tc(TCKind.tk_string)); // Set type
				_params.add_value("sortOrder", $sortOrder, 1);
				_request.arguments(_params);
				String table;
				table = $table.extract_string();
				String attrList;
				attrList = $attrList.extract_string();
				String whereClause;
				whereClause = $whereClause.extract_string();
				String sortOrder;
				sortOrder = $sortOrder.extract_string();
				// getColumns receives the raw client strings. Any quoting or validation of
				// whereClause and sortOrder has to happen in the implementation.
				byte[] _result = getColumns(table, attrList, whereClause, sortOrder); // Do the method call
				Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
				break;
			}
			case 21 : { // getMeasureColumns
				NVList _params = _orb().create_list(0); // Create parameter list
				Any $table = _orb().create_any(); // Create any for basic type
				$table.type(_orb().get_primitive_tc(TCKind.tk_string)); // Set type
				_params.add_value("table", $table, 1);
				_request.arguments(_params);
				String table;
				table = $table.extract_string();
				byte[] _result = getMeasureColumns(table); // Do the method call
				Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
				break;
			}
			case 22 : { // getWeightColumns
				NVList _params = _orb().create_list(0); // Create parameter list
				Any $table = _orb().create_any(); // Create any for basic type
				$table.type(_orb().get_primitive_tc(TCKind.tk_string)); // Set type
				_params.add_value("table", $table, 1);
				Any $measure = _orb().create_any(); // Create any for basic type
				$measure.type(_orb().get_primitive_tc(TCKind.tk_string)); // Set type
				_params.add_value("measure", $measure, 1);
				_request.arguments(_params);
				String table;
				table = $table.extract_string();
				String measure;
				measure = $measure.extract_string();
				byte[] _result = getWeightColumns(table, measure); // Do the method call
				Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
				break;
			}
			case 23 : { // getAllResourceColumns
				NVList _params = _orb().create_list(0); // Create parameter list
				Any $table = _orb().create_any(); // Create any for basic type
				$table.type(_orb().get_primitive_tc(TCKind.tk_string)); // Set type
				_params.add_value("table", $table, 1);
				_request.arguments(_params);
				String table;
				table = $table.extract_string();
				byte[] _result = getAllResourceColumns(table); // Do the method call
				Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
				break;
			}
			case 24 : { // getClassResourceColumns
				NVList _params = _orb().create_list(0); // Create parameter list
				Any $table = _orb().create_any(); // Create any for basic type
				$table.type(_orb().get_primitive_tc(TCKind.tk_string)); // Set type
				_params.add_value("table", $table, 1);
				_request.arguments(_params);
				String table;
				table = $table.extract_string();
				byte[] _result = getClassResourceColumns(table); // Do the method call
				Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
				break;
			}
			case 25 : { // isFormulaVariable
				NVList _params = _orb().create_list(0); // Create parameter list
				Any $table = _orb().create_any(); // Create any for basic type
				$table.type(_orb().get_primitive_tc(TCKind.tk_string)); // Set type
				_params.add_value("table", $table, 1);
				Any $column = _orb().create_any(); // Create any for basic type
				$column.type(_orb().get_primitive_tc(TCKind.tk_string)); // Set type
				_params.add_value("column", $column, 1);
				_request.arguments(_params);
				String table;
				table = $table.extract_string();
				String column;
				column = $column.extract_string();
				double _result = isFormulaVariable(table, column); // Do the method call
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 26 : { // validate
				NVList _params = _orb().create_list(0); // Create parameter list
				Any $inLog = _orb().create_any(); // Create any for object type
				$inLog.type(_orb().get_primitive_tc(TCKind.tk_objref)); // Set type
				_params.add_value("inLog", $inLog, 1);
				_request.arguments(_params);
				org.omg.CORBA.Object inLog;
				inLog = $inLog.extract_Object();
				double _result = validate(inLog); // Do the method call
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 27 : { // getName
				NVList _params = _orb().create_list(0); // Create parameter list
				_request.arguments(_params);
				String _result = getName(); // Do the method call
				Any _resultAny = _orb().create_any();
				// Same rule as for other string results: getName must not return null.
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 28 : { // setName
				NVList _params = _orb().create_list(0); // Create parameter list
				Any $inName = _orb().create_any(); // Create any for basic type
				$inName.type(_orb().get_primitive_tc(TCKind.tk_string)); // Set type
				_params.add_value("inName", $inName, 1);
				_request.arguments(_params);
				String inName;
				inName = $inName.extract_string();
				setName(inName); // Do the method call
				break;
			}
			case 29 : { // getNotes
				NVList _params = _orb().create_list(0); // Create parameter list
				_request.arguments(_params);
				String _result = getNotes(); // Do the method call
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 30 : { // setNotes
				NVList _params = _orb().create_list(0); // Create parameter list
				Any $innotes = _orb().create_any(); // Create any for basic type
				$innotes.type(_orb().get_primitive_tc(TCKind.tk_string)); // Set type
				_params.add_value("innotes", $innotes, 1);
				_request.arguments(_params);
				String innotes;
				innotes = $innotes.extract_string();
				setNotes(innotes); // Do the method call
				break;
			}
			case 31 : { // submitLogEntry
				NVList _params = _orb().create_list(0); // Create parameter list
				Any $inAction = _orb().create_any(); // Create any for basic type
				$inAction.type(_orb().get_primitive_tc(TCKind.tk_string)); // Set type
				_params.add_value("inAction", $inAction, 1);
				Any $inDescription = _orb().create_any(); // Create any for basic type
				$inDescription.type(_orb().get_primitive_tc(TCKind.tk_string)); // Set type
				_params.add_value("inDescription", $inDescription, 1);
				_request.arguments(_params);
				String inAction;
				inAction = $inAction.extract_string();
				String inDescription;
				inDescription = $inDescription.extract_string();
				// Two in-parameters and no return value, so no result Any is built for this reply.
				submitLogEntry(inAction, inDescription); // Do the method call
				break;
			}
			case 32 : { // list
				NVList _params = _orb().create_list(0); // Create parameter list
				_request.arguments(_params);
				byte[] _result = list(); // Do the method call
				Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
				break;
			}
			case 33 : { // getURLs
				NVList _params = _orb().create_list(0); // Create parameter list
				_request.arguments(_params);
				byte[] _result = getURLs(); // Do the method call
				Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
				break;
			}
			case 34 : { // addURL
				NVList _params = _orb().create_list(0); // Create parameter list
				Any $inURL = _orb().create_any(); // Create any for object type
				$inURL.type(_orb().get_primitive_tc(TCKind.tk_objref)); // Set type
				_params.add_value("inURL", $inURL, 1);
				_request.arguments(_params);
				org.omg.CORBA.Object inURL;
				inURL = $inURL.extract_Object();
				double _result = addURL(inURL); // Do the method call
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 35 : { // removeURL
				NVList _params = _orb().create_list(0); // Create parameter list
				Any $inURL = _orb().create_any(); // Create any for object type
				$inURL.type(_orb().get_primitive_tc(TCKind.tk_objref)); // Set type
				_params.add_value("inURL", $inURL, 1);
				_request.arguments(_params);
				org.omg.CORBA.Object inURL;
				inURL = $inURL.extract_Object();
				double _result = removeURL(inURL); // Do the method call
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 36 : { // clearURLs
				NVList _params = _orb().create_list(0); // Create parameter list
				_request.arguments(_params);
				double _result = clearURLs(); // Do the method call
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 37 : { // load
				NVList _params = _orb().create_list(0); // Create parameter list
				Any $idx = _orb().create_any(); // Create any for basic type
				$idx.type(_orb().get_primitive_tc(TCKind.tk_double)); // Set type
				_params.add_value("idx", $idx, 1);
				_request.arguments(_params);
				double idx;
				idx = $idx.extract_double();
				// load returns an octet sequence while loadKeepOpen returns a double. The two
				// cases differ only in their parameters and in how the result is wrapped.
				byte[] _result = load(idx); // Do the method call
				Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
				break;
			}
			case 38 : { // loadKeepOpen
				NVList _params = _orb().create_list(0); // Create parameter list
				Any $idx = _orb().create_any(); // Create any for basic type
				$idx.type(_orb().get_primitive_tc(TCKind.tk_double)); // Set type
				_params.add_value("idx", $idx, 1);
				Any $dsid = _orb().create_any(); // Create any for basic type
				$dsid.type(_orb().get_primitive_tc(TCKind.tk_double)); // Set type
				// idx is added before dsid, matching the loadKeepOpen(idx, dsid) parameter order.
				// Swapping the two add_value calls would silently swap the values.
				_params.add_value("dsid", $dsid, 1);
				_request.arguments(_params);
				double idx;
				idx = $idx.extract_double();
				double dsid;
				dsid = $dsid.extract_double();
				double _result = loadKeepOpen(idx, dsid); // Do the method call
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 39 : { // getParent
				NVList _params = _orb().create_list(0); // Create parameter list
				_request.arguments(_params);
				byte[] _result = getParent(); // Do the method call
				Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
				break;
			}
			case 40 : { // addParent
				NVList _params = _orb().create_list(0); // Create parameter list
				Any $inParent = _orb().create_any(); // Create any for object type
				$inParent.type(_orb().get_primitive_tc(TCKind.tk_objref)); // Set type
				_params.add_value("inParent", $inParent, 1);
				_request.arguments(_params);
				org.omg.CORBA.Object inParent;
				inParent = $inParent.extract_Object();
				// addParent and removeParent are void, so the client receives only a completion
				// reply.
				addParent(inParent); // Do the method call
				break;
			}
			case 41 : { // removeParent
				NVList _params = _orb().create_list(0); // Create parameter list
				Any $inParent = _orb().create_any(); // Create any for object type
				$inParent.type(_orb().get_primitive_tc(TCKind.tk_objref)); // Set type
				_params.add_value("inParent", $inParent, 1);
				_request.arguments(_params);
				org.omg.CORBA.Object inParent;
				inParent = $inParent.extract_Object();
				removeParent(inParent); // Do the method call
				break;
			}
			case 42 : { // getID
				NVList _params = _orb().create_list(0); // Create parameter list
				_request.arguments(_params);
				double _result = getID(); // Do the method call
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 43 : { // refresh
				NVList _params = _orb().create_list(0); // Create parameter list
				_request.arguments(_params);
				double _result = refresh(); // Do the method call
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 44 : { // refreshParents
				NVList _params = _orb().create_list(0); // Create parameter list
				_request.arguments(_params);
				double _result = refreshParents(); // Do the method call
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 45 : { // getModuser
				NVList _params = _orb().create_list(0); // Create parameter list
				_request.arguments(_params);
				String _result = getModuser(); // Do the method call
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 46 : { // saveWithAuditLogFlag
				NVList _params = _orb().create_list(0); // Create parameter list
				Any $auditLogFlag = _orb().create_any(); // Create any for basic type
				$auditLogFlag.type(_orb().get_primitive_tc(TCKind.tk_double)); // Set type
				_params.add_value("auditLogFlag", $auditLogFlag, 1);
				_request.arguments(_params);
				double auditLogFlag;
				// The flag is carried as a double like the other numeric parameters. Its meaning
				// is defined by saveWithAuditLogFlag.
				auditLogFlag = $auditLogFlag.extract_double();
				double _result = saveWithAuditLogFlag(auditLogFlag); // Do the method call
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 47 : { // save
				NVList _params = _orb().create_list(0); // Create parameter list
				_request.arguments(_params);
				double _result = save(); // Do the method call
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 48 : { // forceSave
				NVList _params = _orb().create_list(0); // Create parameter list
				_request.arguments(_params);
				double _result = forceSave(); // Do the method call
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 49 : { // getDeleteFlag
				NVList _params = _orb().create_list(0); // Create parameter list
				_request.arguments(_params);
				// String results from these getters must be non-null, so that the insert and
				// marshalling succeed.
				String _result = getDeleteFlag(); // Do the method call
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 50 : { // getCreated
				NVList _params = _orb().create_list(0); // Create parameter list
				_request.arguments(_params);
				String _result = getCreated(); // Do the method call
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 51 : { // setCreatedToNow
				NVList _params = _orb().create_list(0); // Create parameter list
				_request.arguments(_params);
				// This operation takes no parameters and returns nothing. The empty argument list
				// is still required before the call.
				setCreatedToNow(); // Do the method call
				break;
			}
			case 52 : { // getModified
				NVList _params = _orb().create_list(0); // Create parameter list
				_request.arguments(_params);
				String _result = getModified(); // Do the method call
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 53 : { // getDeleted
				NVList _params = _orb().create_list(0); // Create parameter list
				_request.arguments(_params);
				String _result = getDeleted(); // Do the method call
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 54 : { // getSasSupplied
				NVList _params = _orb().create_list(0); // Create parameter list
				_request.arguments(_params);
				String _result = getSasSupplied(); // Do the method call
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 55 : { // setSasSupplied
				NVList _params = _orb().create_list(0); // Create parameter list
				Any $inSasSupplied = _orb().create_any(); // Create any for basic type
				$inSasSupplied.type(_orb().get_primitive_tc(TCKind.tk_string)); // Set type
				_params.add_value("inSasSupplied", $inSasSupplied, 1);
				_request.arguments(_params);
				String inSasSupplied;
				inSasSupplied = $inSasSupplied.extract_string();
				setSasSupplied(inSasSupplied); // Do the method call
				break;
			}
			case 56 : { // getUpdateCount
				NVList _params = _orb().create_list(0); // Create parameter list
				_request.arguments(_params);
				double _result = getUpdateCount(); // Do the method call
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 57 : { // getMasterId
				NVList _params = _orb().create_list(0); // Create parameter list
				_request.arguments(_params);
				double _result = getMasterId(); // Do the method call
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 58 : { // setMasterId
				NVList _params = _orb().create_list(0); // Create parameter list
				Any $inMasterId = _orb().create_any(); // Create any for basic type
				$inMasterId.type(_orb().get_primitive_tc(TCKind.tk_double)); // Set type
				_params.add_value("inMasterId", $inMasterId, 1);
				_request.arguments(_params);
				double inMasterId;
				inMasterId = $inMasterId.extract_double();
				// Setter with a double in-parameter and no result.
				setMasterId(inMasterId); // Do the method call
				break;
			}
			// Reached only when _methodTable maps a name to a number that has no case. No result
			// is set, so the reply carries no return value.
			default : { // Method not found!
			}
		}
	}

	// Type strings for this class and its superclases
	private static String[]                  __ids   = { SOURCEPDBInterfaceHelper.id()};

	/**
	 * Maps each operation name a client may send to the case number used by the switch in invoke.
	 * It is filled once in the static block and only read afterwards. Every name here needs a
	 * matching case with the same number. A name with no case falls into the empty default branch,
	 * and the client then gets no result. A case with no name here can never be reached, because
	 * invoke throws BAD_OPERATION first.
	 */
	private static java.util.Hashtable _methodTable = new java.util.Hashtable();
	static {
		_methodTable.put("isPDBCorrectVersion", new java.lang.Integer(0));
		_methodTable.put("saveValues", new java.lang.Integer(1));
		_methodTable.put("setPath", new java.lang.Integer(2));
		_methodTable.put("getPath", new java.lang.Integer(3));
		_methodTable.put("setConnection", new java.lang.Integer(4));
		_methodTable.put("getConnection", new java.lang.Integer(5));
		_methodTable.put("removeConnection", new java.lang.Integer(6));
		_methodTable.put("duplicate", new java.lang.Integer(7));
		_methodTable.put("delete", new java.lang.Integer(8));
		_methodTable.put("getConnectionObject", new java.lang.Integer(9));
		_methodTable.put("assign", new java.lang.Integer(10));
		_methodTable.put("deassign", new java.lang.Integer(11));
		_methodTable.put("assignDictlib", new java.lang.Integer(12));
		_methodTable.put("deassignDictlib", new java.lang.Integer(13));
		_methodTable.put("assignDetail", new java.lang.Integer(14));
		_methodTable.put("deassignDetail", new java.lang.Integer(15));
		_methodTable.put("assignAll", new java.lang.Integer(16));
		_methodTable.put("deassignAll", new java.lang.Integer(17));
		_methodTable.put("getTables", new java.lang.Integer(18));
		_methodTable.put("getClassValues", new java.lang.Integer(19));
		_methodTable.put("getColumns", new java.lang.Integer(20));
		_methodTable.put("getMeasureColumns", new java.lang.Integer(21));
		_methodTable.put("getWeightColumns", new java.lang.Integer(22));
		_methodTable.put("getAllResourceColumns", new java.lang.Integer(23));
		_methodTable.put("getClassResourceColumns", new java.lang.Integer(24));
		_methodTable.put("isFormulaVariable", new java.lang.Integer(25));
		_methodTable.put("validate", new java.lang.Integer(26));
		_methodTable.put("getName", new java.lang.Integer(27));
		_methodTable.put("setName", new java.lang.Integer(28));
		_methodTable.put("getNotes", new java.lang.Integer(29));
		_methodTable.put("setNotes", new java.lang.Integer(30));
		_methodTable.put("submitLogEntry", new java.lang.Integer(31));
		_methodTable.put("list", new java.lang.Integer(32));
		_methodTable.put("getURLs", new java.lang.Integer(33));
		_methodTable.put("addURL", new java.lang.Integer(34));
		_methodTable.put("removeURL", new java.lang.Integer(35));
		_methodTable.put("clearURLs", new java.lang.Integer(36));
		_methodTable.put("load", new java.lang.Integer(37));
		_methodTable.put("loadKeepOpen", new java.lang.Integer(38));
		_methodTable.put("getParent", new java.lang.Integer(39));
		_methodTable.put("addParent", new java.lang.Integer(40));
		_methodTable.put("removeParent", new java.lang.Integer(41));
		_methodTable.put("getID", new java.lang.Integer(42));
		_methodTable.put("refresh", new java.lang.Integer(43));
		_methodTable.put("refreshParents", new java.lang.Integer(44));
		_methodTable.put("getModuser", new java.lang.Integer(45));
		_methodTable.put("saveWithAuditLogFlag", new java.lang.Integer(46));
		_methodTable.put("save", new java.lang.Integer(47));
		_methodTable.put("forceSave", new java.lang.Integer(48));
		_methodTable.put("getDeleteFlag", new java.lang.Integer(49));
		_methodTable.put("getCreated", new java.lang.Integer(50));
		_methodTable.put("setCreatedToNow", new java.lang.Integer(51));
		_methodTable.put("getModified", new java.lang.Integer(52));
		_methodTable.put("getDeleted", new java.lang.Integer(53));
		_methodTable.put("getSasSupplied", new java.lang.Integer(54));
		_methodTable.put("setSasSupplied", new java.lang.Integer(55));
		_methodTable.put("getUpdateCount", new java.lang.Integer(56));
		_methodTable.put("getMasterId", new java.lang.Integer(57));
		_methodTable.put("setMasterId", new java.lang.Integer(58));
	}

}
