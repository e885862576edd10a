/*
 * Receives remote calls through the CORBA dynamic skeleton and hands each one to an abstract
 * interface method that a subclass implements. The ORB calls invoke with a ServerRequest. The
 * operation name is looked up in the static _methodTable to get an integer, and a switch on that
 * integer picks the branch. Each branch builds an NVList of typed, empty in-parameter Anys, lets
 * the request fill them, and extracts plain Java values. It then calls the matching interface
 * method and, for non-void operations, wraps the result in an Any and sets it on the request. The
 * static fields are filled once at class load and shared by every instance.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.sourcepdb;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import java.util.Hashtable;

import org.omg.CORBA.ARG_IN;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.DynamicImplementation;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;

/**
 * Abstract because every SOURCEPDBInterface method must come from a subclass; extending
 * DynamicImplementation means the ORB delivers each incoming call to invoke instead of to a static
 * skeleton.
 */
public abstract class _SOURCEPDBInterfaceImplBase
	extends DynamicImplementation
	implements SOURCEPDBInterface
{
/**
* Get the list of repository ids for this object
*/
	public String[] _ids()
	{
		// Returns the static array itself, which holds the single repository id taken from the
		// helper at class load, so every instance reports the same id.
		return __ids;
	}

/** Dispatch call to correct method */
	public void invoke(ServerRequest _request)
	{
		// Operation names are matched exactly against the table keys, case included; a name that
		// was never registered makes Hashtable.get return null.
		Integer _method = (Integer)_methodTable.get(_request.operation());
		if (_method == null)
		{
			// BAD_OPERATION is an unchecked CORBA system exception carrying the operation name as
			// its message; it leaves invoke before any arguments are read or any result is set.
			throw new BAD_OPERATION(_request.operation());
		}

		// The integer is only a branch selector: for each of the values 0 to 58 stored in the
		// table there is a case below with the same label. Adding an operation needs both a table
		// entry and a case with the same number, otherwise the switch falls through and nothing is
		// returned.
		switch (_method.intValue())
		{
			case  0:
			{
				// The 0 passed to create_list is only an initial size; an operation with no
				// parameters still gets an empty list, because the dynamic skeleton expects
				// arguments to be called once before set_result.
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				// The implementation runs only after arguments has been called; an exception it
				// throws is not caught here and propagates out of invoke.
				double _result = isPDBCorrectVersion();

				Any _resultAny = _orb().create_any();
				// The double is boxed into a fresh Any, and set_result is called once, last, so
				// the reply carries it as the return value.
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case  1:
			{
				NVList _params = _orb().create_list(0);
				Any dsidAny = _orb().create_any();
				// The Any gets its type code before the list is handed over, so the ORB knows to
				// decode the incoming value as a double into it.
				dsidAny.type(_orb().get_primitive_tc(TCKind.tk_double));
				// Parameters are matched by position, so add_value calls must follow the order of
				// the operation's parameters; ARG_IN marks the value as travelling only from
				// client to server.
				_params.add_value("dsid", dsidAny, ARG_IN.value);
				_request.arguments(_params);

				// Extraction must come after arguments, because until then the Any holds no value
				// and extract_double would fail with BAD_OPERATION.
				double dsid = dsidAny.extract_double();

				double _result = saveValues(dsid);

				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case  2:
			{
				NVList _params = _orb().create_list(0);
				Any inpathAny = _orb().create_any();
				inpathAny.type(_orb().get_primitive_tc(TCKind.tk_string));
				_params.add_value("inpath", inpathAny, ARG_IN.value);
				_request.arguments(_params);

				String inpath = inpathAny.extract_string();

				// setPath is void, so this branch calls no set_result and the reply has no return
				// value.
				setPath(inpath);

				return;
			}
			case  3:
			{
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				String _result = getPath();

				Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
				return;
			}
			case  4:
			{
				NVList _params = _orb().create_list(0);
				Any inConnectionAny = _orb().create_any();
				// tk_objref accepts any object reference; extract_Object yields a plain
				// org.omg.CORBA.Object, and any narrowing to a specific interface is left to the
				// implementation.
				inConnectionAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
				_params.add_value("inConnection", inConnectionAny, ARG_IN.value);
				_request.arguments(_params);

				org.omg.CORBA.Object inConnection = inConnectionAny.extract_Object();

				double _result = setConnection(inConnection);

				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case  5:
			{
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				byte[] _result = getConnection();

				Any _resultAny = _orb().create_any();
				// A byte[] result goes out as an octet sequence; OctetSeqHelper.insert sets both
				// the Any's type code and its contents, so no separate type call is needed.
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
				return;
			}
			case  6:
			{
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				double _result = removeConnection();

				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case  7:
			{
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				// duplicate returns a byte array, not an object reference, so it is sent back
				// through the same octet-sequence path as getConnection.
				byte[] _result = duplicate();

				Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
				return;
			}
			case  8:
			{
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				double _result = delete();

				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case  9:
			{
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				org.omg.CORBA.Object _result = getConnectionObject();

				Any _resultAny = _orb().create_any();
				// insert_Object returns an object reference to the client, unlike the byte[]
				// results in the neighbouring branches.
				_resultAny.insert_Object(_result);
				_request.set_result(_resultAny);
				return;
			}
			case  10:
			{
				NVList _params = _orb().create_list(0);
				Any liblibrefAny = _orb().create_any();
				liblibrefAny.type(_orb().get_primitive_tc(TCKind.tk_string));
				// The name registered in the list is "libref" even though the local Any is called
				// liblibrefAny; only the list name and position matter to the request.
				_params.add_value("libref", liblibrefAny, ARG_IN.value);
				_request.arguments(_params);

				String libref = liblibrefAny.extract_string();

				// The string is passed to assign unchanged, and the double it returns is sent back
				// unmodified.
				double _result = assign(libref);

				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case  11:
			{
				NVList _params = _orb().create_list(0);
				Any librefAny = _orb().create_any();
				librefAny.type(_orb().get_primitive_tc(TCKind.tk_string));
				_params.add_value("libref", librefAny, ARG_IN.value);
				_request.arguments(_params);

				String libref = librefAny.extract_string();

				// deassign takes the same single "libref" string as case 10 and likewise returns a
				// double.
				double _result = deassign(libref);

				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case  12:
			{
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				// assignDictlib through deassignAll (cases 12 to 17) follow the same shape: no
				// parameters and a double result.
				double _result = assignDictlib();

				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case  13:
			{
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				double _result = deassignDictlib();

				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case  14:
			{
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				double _result = assignDetail();

				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case  15:
			{
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				double _result = deassignDetail();

				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case  16:
			{
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				double _result = assignAll();

				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case  17:
			{
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				double _result = deassignAll();

				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case  18:
			{
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				byte[] _result = getTables();

				Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
				return;
			}
			case  19:
			{
				NVList _params = _orb().create_list(0);
				Any tableAny = _orb().create_any();
				tableAny.type(_orb().get_primitive_tc(TCKind.tk_string));
				_params.add_value("table", tableAny, ARG_IN.value);
				Any columnsAny = _orb().create_any();
				columnsAny.type(_orb().get_primitive_tc(TCKind.tk_string));
				// Two string parameters arrive in the order table, then columns, and are passed to
				// getClassValues in that order.
				_params.add_value("columns", columnsAny, ARG_IN.value);
				_request.arguments(_params);

				String table = tableAny.extract_string();

				String columns = columnsAny.extract_string();

				byte[] _result = getClassValues(table, columns);

				Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
				return;
			}
			case  20:
			{
				NVList _params = _orb().create_list(0);
				Any tableAny = _orb().create_any();
				tableAny.type(_orb().get_primitive_tc(TCKind.tk_string));
				_params.add_value("table", tableAny, ARG_IN.value);
				Any attrListAny = _orb().create_any();
				attrListAny.type(_orb().get_primitive_tc(TCKind.tk_string));
				_params.add_value("attrList", attrListAny, ARG_IN.value);
				Any whereClauseAny = _orb().create_any();
				whereClauseAny.type(_orb().get_primitive_tc(TCKind.tk_string));
				// Four strings arrive in the order table, attrList, whereClause, sortOrder; none
				// is checked or altered before it reaches getColumns.
				_params.add_value("whereClause", whereClauseAny, ARG_IN.value);
				Any sortOrderAny = _orb().create_any();
				sortOrderAny.type(_orb().get_primitive_tc(TCKind.tk_string));
				_params.add_value("sortOrder", sortOrderAny, ARG_IN.value);
				_request.arguments(_params);

				String table = tableAny.extract_string();

				String attrList = attrListAny.extract_string();

				String whereClause = whereClauseAny.extract_string();

				String sortOrder = sortOrderAny.extract_string();

				byte[] _result = getColumns(table, attrList, whereClause, sortOrder);

				Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
				return;
			}
			case  21:
			{
				NVList _params = _orb().create_list(0);
				Any tableAny = _orb().create_any();
				tableAny.type(_orb().get_primitive_tc(TCKind.tk_string));
				_params.add_value("table", tableAny, ARG_IN.value);
				_request.arguments(_params);

				String table = tableAny.extract_string();

				// getMeasureColumns, getAllResourceColumns and getClassResourceColumns each take
				// just the table name and return an octet sequence.
				byte[] _result = getMeasureColumns(table);

				Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
				return;
			}
			case  22:
			{
				NVList _params = _orb().create_list(0);
				Any tableAny = _orb().create_any();
				tableAny.type(_orb().get_primitive_tc(TCKind.tk_string));
				_params.add_value("table", tableAny, ARG_IN.value);
				Any measureAny = _orb().create_any();
				measureAny.type(_orb().get_primitive_tc(TCKind.tk_string));
				_params.add_value("measure", measureAny, ARG_IN.value);
				_request.arguments(_params);

				String table = tableAny.extract_string();

				String measure = measureAny.extract_string();

				// getWeightColumns takes the table and then the measure, both strings, and returns
				// bytes.
				byte[] _result = getWeightColumns(table, measure);

				Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
				return;
			}
			case  23:
			{
				NVList _params = _orb().create_list(0);
				Any tableAny = _orb().create_any();
				tableAny.type(_orb().get_primitive_tc(TCKind.tk_string));
				_params.add_value("table", tableAny, ARG_IN.value);
				_request.arguments(_params);

				String table = tableAny.extract_string();

				byte[] _result = getAllResourceColumns(table);

				Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
				return;
			}
			case  24:
			{
				NVList _params = _orb().create_list(0);
				Any tableAny = _orb().create_any();
				tableAny.type(_orb().get_primitive_tc(TCKind.tk_string));
				_params.add_value("table", tableAny, ARG_IN.value);
				_request.arguments(_params);

				String table = tableAny.extract_string();

				byte[] _result = getClassResourceColumns(table);

				Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
				return;
			}
			case  25:
			{
				NVList _params = _orb().create_list(0);
				Any tableAny = _orb().create_any();
				tableAny.type(_orb().get_primitive_tc(TCKind.tk_string));
				_params.add_value("table", tableAny, ARG_IN.value);
				Any columnAny = _orb().create_any();
				columnAny.type(_orb().get_primitive_tc(TCKind.tk_string));
				_params.add_value("column", columnAny, ARG_IN.value);
				_request.arguments(_params);

				String table = tableAny.extract_string();

				String column = columnAny.extract_string();

				// The answer comes back as a double rather than a boolean, so the client reads
				// whatever number the implementation returns.
				double _result = isFormulaVariable(table, column);

				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case  26:
			{
				NVList _params = _orb().create_list(0);
				Any inLogAny = _orb().create_any();
				inLogAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
				_params.add_value("inLog", inLogAny, ARG_IN.value);
				_request.arguments(_params);

				org.omg.CORBA.Object inLog = inLogAny.extract_Object();

				// validate receives a generic object reference for inLog and returns a double.
				double _result = validate(inLog);

				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case  27:
			{
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				// getName, getNotes and the other string getters below (getModuser, getDeleteFlag,
				// getCreated, getModified, getDeleted, getSasSupplied) all return their value
				// through insert_string.
				String _result = getName();

				Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
				return;
			}
			case  28:
			{
				NVList _params = _orb().create_list(0);
				Any inNameAny = _orb().create_any();
				inNameAny.type(_orb().get_primitive_tc(TCKind.tk_string));
				_params.add_value("inName", inNameAny, ARG_IN.value);
				_request.arguments(_params);

				String inName = inNameAny.extract_string();

				setName(inName);

				return;
			}
			case  29:
			{
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				String _result = getNotes();

				Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
				return;
			}
			case  30:
			{
				NVList _params = _orb().create_list(0);
				Any innotesAny = _orb().create_any();
				innotesAny.type(_orb().get_primitive_tc(TCKind.tk_string));
				_params.add_value("innotes", innotesAny, ARG_IN.value);
				_request.arguments(_params);

				String innotes = innotesAny.extract_string();

				setNotes(innotes);

				return;
			}
			case  31:
			{
				NVList _params = _orb().create_list(0);
				Any inActionAny = _orb().create_any();
				inActionAny.type(_orb().get_primitive_tc(TCKind.tk_string));
				_params.add_value("inAction", inActionAny, ARG_IN.value);
				Any inDescriptionAny = _orb().create_any();
				inDescriptionAny.type(_orb().get_primitive_tc(TCKind.tk_string));
				_params.add_value("inDescription", inDescriptionAny, ARG_IN.value);
				_request.arguments(_params);

				String inAction = inActionAny.extract_string();

				String inDescription = inDescriptionAny.extract_string();

				// Both strings are extracted in the order they were added, inAction then
				// inDescription, and the operation is void, so no result is set.
				submitLogEntry(inAction, inDescription);

				return;
			}
			case  32:
			{
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				// list and getURLs take no parameters and send their byte[] results as octet
				// sequences.
				byte[] _result = list();

				Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
				return;
			}
			case  33:
			{
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				byte[] _result = getURLs();

				Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
				return;
			}
			case  34:
			{
				NVList _params = _orb().create_list(0);
				Any inURLAny = _orb().create_any();
				inURLAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
				_params.add_value("inURL", inURLAny, ARG_IN.value);
				_request.arguments(_params);

				org.omg.CORBA.Object inURL = inURLAny.extract_Object();

				// addURL and removeURL (case 35) each take one object reference and return a
				// double.
				double _result = addURL(inURL);

				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case  35:
			{
				NVList _params = _orb().create_list(0);
				Any inURLAny = _orb().create_any();
				inURLAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
				_params.add_value("inURL", inURLAny, ARG_IN.value);
				_request.arguments(_params);

				org.omg.CORBA.Object inURL = inURLAny.extract_Object();

				double _result = removeURL(inURL);

				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case  36:
			{
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				// clearURLs takes no parameters and returns a double.
				double _result = clearURLs();

				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case  37:
			{
				NVList _params = _orb().create_list(0);
				Any idxAny = _orb().create_any();
				idxAny.type(_orb().get_primitive_tc(TCKind.tk_double));
				_params.add_value("idx", idxAny, ARG_IN.value);
				_request.arguments(_params);

				double idx = idxAny.extract_double();

				// The index arrives as a double and is passed on without rounding or a range
				// check; for example, a client sending 2.0 makes load receive 2.0.
				byte[] _result = load(idx);

				Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
				return;
			}
			case  38:
			{
				NVList _params = _orb().create_list(0);
				Any idxAny = _orb().create_any();
				idxAny.type(_orb().get_primitive_tc(TCKind.tk_double));
				_params.add_value("idx", idxAny, ARG_IN.value);
				Any dsidAny = _orb().create_any();
				dsidAny.type(_orb().get_primitive_tc(TCKind.tk_double));
				_params.add_value("dsid", dsidAny, ARG_IN.value);
				_request.arguments(_params);

				double idx = idxAny.extract_double();

				// Two doubles arrive in the order idx, then dsid; swapping the add_value calls
				// above would swap the values reaching loadKeepOpen.
				double dsid = dsidAny.extract_double();

				double _result = loadKeepOpen(idx, dsid);

				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case  39:
			{
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				byte[] _result = getParent();

				Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);
				return;
			}
			case  40:
			{
				NVList _params = _orb().create_list(0);
				Any inParentAny = _orb().create_any();
				inParentAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
				_params.add_value("inParent", inParentAny, ARG_IN.value);
				_request.arguments(_params);

				org.omg.CORBA.Object inParent = inParentAny.extract_Object();

				// addParent and removeParent (case 41) take an object reference and are void, so
				// neither sets a result.
				addParent(inParent);

				return;
			}
			case  41:
			{
				NVList _params = _orb().create_list(0);
				Any inParentAny = _orb().create_any();
				inParentAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
				_params.add_value("inParent", inParentAny, ARG_IN.value);
				_request.arguments(_params);

				org.omg.CORBA.Object inParent = inParentAny.extract_Object();

				removeParent(inParent);

				return;
			}
			case  42:
			{
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				double _result = getID();

				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case  43:
			{
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				// refresh and refreshParents (case 44) take no parameters and return doubles.
				double _result = refresh();

				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case  44:
			{
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				double _result = refreshParents();

				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case  45:
			{
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				String _result = getModuser();

				Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
				return;
			}
			case  46:
			{
				NVList _params = _orb().create_list(0);
				Any auditLogFlagAny = _orb().create_any();
				auditLogFlagAny.type(_orb().get_primitive_tc(TCKind.tk_double));
				_params.add_value("auditLogFlag", auditLogFlagAny, ARG_IN.value);
				_request.arguments(_params);

				double auditLogFlag = auditLogFlagAny.extract_double();

				// The flag is a double passed to saveWithAuditLogFlag unchanged.
				double _result = saveWithAuditLogFlag(auditLogFlag);

				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case  47:
			{
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				// save and forceSave (case 48) share the same shape: no parameters and a double
				// result.
				double _result = save();

				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case  48:
			{
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				double _result = forceSave();

				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case  49:
			{
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				String _result = getDeleteFlag();

				Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
				return;
			}
			case  50:
			{
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				String _result = getCreated();

				Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
				return;
			}
			case  51:
			{
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				// setCreatedToNow takes nothing and returns nothing, yet arguments is still called
				// with the empty list before returning.
				setCreatedToNow();

				return;
			}
			case  52:
			{
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				String _result = getModified();

				Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
				return;
			}
			case  53:
			{
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				String _result = getDeleted();

				Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
				return;
			}
			case  54:
			{
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				String _result = getSasSupplied();

				Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
				return;
			}
			case  55:
			{
				NVList _params = _orb().create_list(0);
				Any inSasSuppliedAny = _orb().create_any();
				inSasSuppliedAny.type(_orb().get_primitive_tc(TCKind.tk_string));
				_params.add_value("inSasSupplied", inSasSuppliedAny, ARG_IN.value);
				_request.arguments(_params);

				String inSasSupplied = inSasSuppliedAny.extract_string();

				// setSasSupplied takes one string and is void.
				setSasSupplied(inSasSupplied);

				return;
			}
			case  56:
			{
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				double _result = getUpdateCount();

				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case  57:
			{
				NVList _params = _orb().create_list(0);

				_request.arguments(_params);

				// getMasterId returns a double, and setMasterId below takes one, so the value
				// round-trips as a double.
				double _result = getMasterId();

				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				return;
			}
			case  58:
			{
				NVList _params = _orb().create_list(0);
				Any inMasterIdAny = _orb().create_any();
				inMasterIdAny.type(_orb().get_primitive_tc(TCKind.tk_double));
				_params.add_value("inMasterId", inMasterIdAny, ARG_IN.value);
				_request.arguments(_params);

				double inMasterId = inMasterIdAny.extract_double();

				// This is the last case, matching the highest number in the table; the switch has
				// no default, so an index with no case would return without a result.
				setMasterId(inMasterId);

				return;
			}
		}
	}


	/**
	 * Holds one repository id; _ids returns this array directly.
	 */
	private static String[] __ids =
	{
		SOURCEPDBInterfaceHelper.id(),
	};

	/**
	 * A raw Hashtable mapping each operation name to a boxed Integer case label. It is static and
	 * shared by all instances, written only in the static initializer and only read in invoke;
	 * Hashtable synchronizes its own get and put.
	 */
	private static Hashtable _methodTable = new Hashtable();

	/**
	 * Runs once when the class loads, before any instance can receive a call, so invoke always
	 * sees the full table of 59 entries.
	 */
	static
	{
		// Each number here must equal the case label that handles the same operation; the order of
		// these puts does not matter, only the name-to-number pairs.
		_methodTable.put("isPDBCorrectVersion", new Integer(0));
		_methodTable.put("saveValues", new Integer(1));
		_methodTable.put("setPath", new Integer(2));
		_methodTable.put("getPath", new Integer(3));
		_methodTable.put("setConnection", new Integer(4));
		_methodTable.put("getConnection", new Integer(5));
		_methodTable.put("removeConnection", new Integer(6));
		_methodTable.put("duplicate", new Integer(7));
		_methodTable.put("delete", new Integer(8));
		_methodTable.put("getConnectionObject", new Integer(9));
		_methodTable.put("assign", new Integer(10));
		_methodTable.put("deassign", new Integer(11));
		_methodTable.put("assignDictlib", new Integer(12));
		_methodTable.put("deassignDictlib", new Integer(13));
		_methodTable.put("assignDetail", new Integer(14));
		_methodTable.put("deassignDetail", new Integer(15));
		_methodTable.put("assignAll", new Integer(16));
		_methodTable.put("deassignAll", new Integer(17));
		_methodTable.put("getTables", new Integer(18));
		_methodTable.put("getClassValues", new Integer(19));
		_methodTable.put("getColumns", new Integer(20));
		_methodTable.put("getMeasureColumns", new Integer(21));
		_methodTable.put("getWeightColumns", new Integer(22));
		_methodTable.put("getAllResourceColumns", new Integer(23));
		_methodTable.put("getClassResourceColumns", new Integer(24));
		_methodTable.put("isFormulaVariable", new Integer(25));
		_methodTable.put("validate", new Integer(26));
		_methodTable.put("getName", new Integer(27));
		_methodTable.put("setName", new Integer(28));
		_methodTable.put("getNotes", new Integer(29));
		_methodTable.put("setNotes", new Integer(30));
		_methodTable.put("submitLogEntry", new Integer(31));
		_methodTable.put("list", new Integer(32));
		_methodTable.put("getURLs", new Integer(33));
		_methodTable.put("addURL", new Integer(34));
		_methodTable.put("removeURL", new Integer(35));
		_methodTable.put("clearURLs", new Integer(36));
		_methodTable.put("load", new Integer(37));
		_methodTable.put("loadKeepOpen", new Integer(38));
		_methodTable.put("getParent", new Integer(39));
		_methodTable.put("addParent", new Integer(40));
		_methodTable.put("removeParent", new Integer(41));
		_methodTable.put("getID", new Integer(42));
		_methodTable.put("refresh", new Integer(43));
		_methodTable.put("refreshParents", new Integer(44));
		_methodTable.put("getModuser", new Integer(45));
		_methodTable.put("saveWithAuditLogFlag", new Integer(46));
		_methodTable.put("save", new Integer(47));
		_methodTable.put("forceSave", new Integer(48));
		_methodTable.put("getDeleteFlag", new Integer(49));
		_methodTable.put("getCreated", new Integer(50));
		_methodTable.put("setCreatedToNow", new Integer(51));
		_methodTable.put("getModified", new Integer(52));
		_methodTable.put("getDeleted", new Integer(53));
		_methodTable.put("getSasSupplied", new Integer(54));
		_methodTable.put("setSasSupplied", new Integer(55));
		_methodTable.put("getUpdateCount", new Integer(56));
		_methodTable.put("getMasterId", new Integer(57));
		// The highest number in use is 58, so a new operation would take 59 together with a
		// matching case in invoke.
		_methodTable.put("setMasterId", new Integer(58));
	}

}
