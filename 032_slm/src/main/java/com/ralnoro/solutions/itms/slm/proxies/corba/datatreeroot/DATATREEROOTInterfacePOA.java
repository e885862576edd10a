/*
 * Serves the data tree root CORBA interface through the dynamic skeleton interface. A client's
 * operation name is looked up in a static table that maps each of 44 names to an index. The switch
 * in invoke then builds a typed argument list, has the ORB fill it from the request, and calls the
 * matching abstract operation that a subclass implements. The return value is wrapped in an Any as
 * an octet sequence, a double or a string, and handed back as the reply. The table and the
 * repository id array are static and shared by every servant, and both are filled once when the
 * class loads.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.datatreeroot;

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

/**
 * Abstract servant base: a concrete subclass supplies every operation declared in
 * DATATREEROOTInterfaceOperations, and DynamicImplementation routes each incoming request for it
 * through invoke below.
 */
public abstract class DATATREEROOTInterfacePOA
	extends DynamicImplementation
	implements DATATREEROOTInterfaceOperations
{
	/**
	 * Obtains the object reference for this servant from _this_object and narrows it to the typed
	 * interface through the helper, so callers in the same process can use it as a normal stub.
	 */
	public DATATREEROOTInterface _this()
	{
		return DATATREEROOTInterfaceHelper.narrow(_this_object());
	}

	/**
	 * Same as the no-argument form, but passes the ORB to _this_object, which under PortableServer
	 * rules lets an inactive servant be implicitly activated with that ORB.
	 */
	public DATATREEROOTInterface _this(ORB orb)
	{
		return DATATREEROOTInterfaceHelper.narrow(_this_object(orb));
	}
	/**
	 * Ignores both the POA and the object id and returns the shared static id array itself, not a
	 * copy, so every object served by this class reports the same single repository id.
	 */
	public String[] _all_interfaces(POA poa, byte[] obj_id)
	{
        return __ids;
	}

	/**
	 * Single entry point for every remote call: maps the operation name to an index, unmarshals
	 * the IN arguments, calls the subclass operation and sets the reply value; any exception from
	 * an operation propagates out of this method.
	 */
	public void invoke(ServerRequest _request)
	{
		// Operation names are matched exactly and case-sensitively against _methodTable, so "Save"
		// finds nothing while "save" finds index 31.
		Integer _method = (Integer)_methodTable.get(_request.operation());
		// An unknown name fails here with BAD_OPERATION carrying the operation name, before any
		// arguments are read from the request.
		if (_method == null)
            throw new BAD_OPERATION(_request.operation());
		// Each case number must equal the index stored for that name in _methodTable; shifting one
		// without the other would call the wrong operation with a wrongly typed argument list.
		switch(_method.intValue())
		{
			case 0: // datatreeroot.DATATREEROOTInterface.loadRoot
			{
				// Arguments
				// Result
		        NVList _params = _orb().create_list(0);
                _request.arguments(_params);
				// The byte array returned by the subclass is marshalled as an octet sequence
				// through OctetSeqHelper, which writes the array length followed by its bytes into
				// the Any.
				byte[] _result = loadRoot();
				Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny,_result);
				// Setting the result completes the reply; the result Any comes from the same ORB
				// that built the argument list.
				_request.set_result(_resultAny);
				break;
			}
			case 1: // datatreeroot.DATATREEROOTInterface.getContractPDBs
			{
				// Arguments
				// Result
		        NVList _params = _orb().create_list(0);
                _request.arguments(_params);
				byte[] _result = getContractPDBs();
				Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny,_result);
				_request.set_result(_resultAny);
				break;
			}
			case 2: // datatreeroot.DATATREEROOTInterface.getSourcePDBs
			{
				// Arguments
				// Result
		        NVList _params = _orb().create_list(0);
                _request.arguments(_params);
				byte[] _result = getSourcePDBs();
				Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny,_result);
				_request.set_result(_resultAny);
				break;
			}
			case 3: // datatreeroot.DATATREEROOTInterface.getConnections
			{
				// Arguments
				// Result
		        NVList _params = _orb().create_list(0);
                _request.arguments(_params);
				byte[] _result = getConnections();
				Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny,_result);
				_request.set_result(_resultAny);
				break;
			}
			case 4: // datatreeroot.DATATREEROOTInterface.addContractPDB
			{
				// Arguments
		        NVList _params = _orb().create_list(0);
                // For an object reference argument the empty Any is typed tk_objref before it is
                // added, so the ORB knows to unmarshal an object reference into it.
                Any $inContractPDB = _orb().create_any();
                $inContractPDB.type(_orb().get_primitive_tc(TCKind.tk_objref));
                // The argument is registered under its parameter name as an IN value; the position
                // in the list, not the name, decides which value from the request lands in this
                // Any.
                _params.add_value("inContractPDB",$inContractPDB,ARG_IN.value);
                // Only after this call does the Any hold the client's value, so extraction must
                // come after it and never before.
                _request.arguments(_params);
				org.omg.CORBA.Object inContractPDB;
                // extract_Object yields a plain org.omg.CORBA.Object, and the subclass operation
                // receives that untyped reference as it stands.
                inContractPDB = $inContractPDB.extract_Object();
				// Result
				double _result = addContractPDB(inContractPDB);
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 5: // datatreeroot.DATATREEROOTInterface.addSourcePDB
			{
				// Arguments
		        NVList _params = _orb().create_list(0);
                Any $inSourcePDB = _orb().create_any();
                // Same tk_objref pattern as above: type the Any, add it as IN, let the request
                // fill it, then extract the reference.
                $inSourcePDB.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inSourcePDB",$inSourcePDB,ARG_IN.value);
                _request.arguments(_params);
				org.omg.CORBA.Object inSourcePDB;
                inSourcePDB = $inSourcePDB.extract_Object();
				// Result
				double _result = addSourcePDB(inSourcePDB);
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 6: // datatreeroot.DATATREEROOTInterface.addConnection
			{
				// Arguments
		        NVList _params = _orb().create_list(0);
                Any $inConnection = _orb().create_any();
                $inConnection.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inConnection",$inConnection,ARG_IN.value);
                _request.arguments(_params);
				org.omg.CORBA.Object inConnection;
                inConnection = $inConnection.extract_Object();
				// Result
				double _result = addConnection(inConnection);
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 7: // datatreeroot.DATATREEROOTInterface.removeSourcePDB
			{
				// Arguments
		        NVList _params = _orb().create_list(0);
                Any $inSourcePDB = _orb().create_any();
                // The remove operations decode their argument exactly like the add operations;
                // only the subclass method that is called differs.
                $inSourcePDB.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inSourcePDB",$inSourcePDB,ARG_IN.value);
                _request.arguments(_params);
				org.omg.CORBA.Object inSourcePDB;
                inSourcePDB = $inSourcePDB.extract_Object();
				// Result
				double _result = removeSourcePDB(inSourcePDB);
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 8: // datatreeroot.DATATREEROOTInterface.removeContractPDB
			{
				// Arguments
		        NVList _params = _orb().create_list(0);
                Any $inContractPDB = _orb().create_any();
                $inContractPDB.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inContractPDB",$inContractPDB,ARG_IN.value);
                _request.arguments(_params);
				org.omg.CORBA.Object inContractPDB;
                inContractPDB = $inContractPDB.extract_Object();
				// Result
				double _result = removeContractPDB(inContractPDB);
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 9: // datatreeroot.DATATREEROOTInterface.removeConnection
			{
				// Arguments
		        NVList _params = _orb().create_list(0);
                Any $inConnection = _orb().create_any();
                $inConnection.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inConnection",$inConnection,ARG_IN.value);
                _request.arguments(_params);
				org.omg.CORBA.Object inConnection;
                inConnection = $inConnection.extract_Object();
				// Result
				double _result = removeConnection(inConnection);
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 10: // datatreeroot.DATATREEROOTInterface.addSourcePDBFolder
			{
				// Arguments
		        NVList _params = _orb().create_list(0);
                Any $inSourcePDBFolder = _orb().create_any();
                // Folder arguments travel as untyped object references too, so any object
                // reference the client sends is accepted at this layer and passed on.
                $inSourcePDBFolder.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inSourcePDBFolder",$inSourcePDBFolder,ARG_IN.value);
                _request.arguments(_params);
				org.omg.CORBA.Object inSourcePDBFolder;
                inSourcePDBFolder = $inSourcePDBFolder.extract_Object();
				// Result
				double _result = addSourcePDBFolder(inSourcePDBFolder);
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 11: // datatreeroot.DATATREEROOTInterface.addConnectionFolder
			{
				// Arguments
		        NVList _params = _orb().create_list(0);
                Any $inConnectionFolder = _orb().create_any();
                $inConnectionFolder.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inConnectionFolder",$inConnectionFolder,ARG_IN.value);
                _request.arguments(_params);
				org.omg.CORBA.Object inConnectionFolder;
                inConnectionFolder = $inConnectionFolder.extract_Object();
				// Result
				double _result = addConnectionFolder(inConnectionFolder);
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 12: // datatreeroot.DATATREEROOTInterface.addContractPDBFolder
			{
				// Arguments
		        NVList _params = _orb().create_list(0);
                Any $inContractPDBFolder = _orb().create_any();
                $inContractPDBFolder.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inContractPDBFolder",$inContractPDBFolder,ARG_IN.value);
                _request.arguments(_params);
				org.omg.CORBA.Object inContractPDBFolder;
                inContractPDBFolder = $inContractPDBFolder.extract_Object();
				// Result
				double _result = addContractPDBFolder(inContractPDBFolder);
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 13: // datatreeroot.DATATREEROOTInterface.getSourcePDBFolders
			{
				// Arguments
				// Result
		        NVList _params = _orb().create_list(0);
                _request.arguments(_params);
				// Folder listings come back as raw octet sequences; their internal layout is
				// defined by the subclass, not by this dispatcher.
				byte[] _result = getSourcePDBFolders();
				Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny,_result);
				_request.set_result(_resultAny);
				break;
			}
			case 14: // datatreeroot.DATATREEROOTInterface.getConnectionFolders
			{
				// Arguments
				// Result
		        NVList _params = _orb().create_list(0);
                _request.arguments(_params);
				byte[] _result = getConnectionFolders();
				Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny,_result);
				_request.set_result(_resultAny);
				break;
			}
			case 15: // datatreeroot.DATATREEROOTInterface.getContractPDBFolders
			{
				// Arguments
				// Result
		        NVList _params = _orb().create_list(0);
                _request.arguments(_params);
				byte[] _result = getContractPDBFolders();
				Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny,_result);
				_request.set_result(_resultAny);
				break;
			}
			case 16: // datatreeroot.DATATREEROOTInterface.removeSourcePDBFolder
			{
				// Arguments
		        NVList _params = _orb().create_list(0);
                Any $inSourcePDBFolder = _orb().create_any();
                $inSourcePDBFolder.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inSourcePDBFolder",$inSourcePDBFolder,ARG_IN.value);
                _request.arguments(_params);
				org.omg.CORBA.Object inSourcePDBFolder;
                inSourcePDBFolder = $inSourcePDBFolder.extract_Object();
				// Result
				double _result = removeSourcePDBFolder(inSourcePDBFolder);
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 17: // datatreeroot.DATATREEROOTInterface.removeConnectionFolder
			{
				// Arguments
		        NVList _params = _orb().create_list(0);
                Any $inConnectionFolder = _orb().create_any();
                $inConnectionFolder.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inConnectionFolder",$inConnectionFolder,ARG_IN.value);
                _request.arguments(_params);
				org.omg.CORBA.Object inConnectionFolder;
                inConnectionFolder = $inConnectionFolder.extract_Object();
				// Result
				double _result = removeConnectionFolder(inConnectionFolder);
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 18: // datatreeroot.DATATREEROOTInterface.removeContractPDBFolder
			{
				// Arguments
		        NVList _params = _orb().create_list(0);
                Any $inContractPDBFolder = _orb().create_any();
                $inContractPDBFolder.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inContractPDBFolder",$inContractPDBFolder,ARG_IN.value);
                _request.arguments(_params);
				org.omg.CORBA.Object inContractPDBFolder;
                inContractPDBFolder = $inContractPDBFolder.extract_Object();
				// Result
				double _result = removeContractPDBFolder(inContractPDBFolder);
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 19: // datatreeroot.DATATREEROOTInterface.load
			{
				// Arguments
		        NVList _params = _orb().create_list(0);
                Any $idx = _orb().create_any();
                // Here the single IN argument is typed tk_double, so idx is unmarshalled as a
                // double rather than an object reference.
                $idx.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("idx",$idx,ARG_IN.value);
                _request.arguments(_params);
				double idx;
                idx = $idx.extract_double();
				// Result
				byte[] _result = load(idx);
				Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny,_result);
				_request.set_result(_resultAny);
				break;
			}
			case 20: // datatreeroot.DATATREEROOTInterface.loadKeepOpen
			{
				// Arguments
		        NVList _params = _orb().create_list(0);
                // Two IN arguments are added in the order idx then dsid, matching the order in
                // which the client marshals them; a call loadKeepOpen(3, 7) fills $idx with 3.0
                // and $dsid with 7.0.
                Any $idx = _orb().create_any();
                $idx.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("idx",$idx,ARG_IN.value);
                Any $dsid = _orb().create_any();
                $dsid.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("dsid",$dsid,ARG_IN.value);
                // One arguments call fills both Anys at once, after which each is extracted
                // independently.
                _request.arguments(_params);
				double idx;
                idx = $idx.extract_double();
				double dsid;
                dsid = $dsid.extract_double();
				// Result
				double _result = loadKeepOpen(idx,dsid);
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 21: // datatreeroot.DATATREEROOTInterface.getParent
			{
				// Arguments
				// Result
		        NVList _params = _orb().create_list(0);
                _request.arguments(_params);
				byte[] _result = getParent();
				Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny,_result);
				_request.set_result(_resultAny);
				break;
			}
			case 22: // datatreeroot.DATATREEROOTInterface.addParent
			{
				// Arguments
		        NVList _params = _orb().create_list(0);
                Any $inParent = _orb().create_any();
                $inParent.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inParent",$inParent,ARG_IN.value);
                _request.arguments(_params);
				org.omg.CORBA.Object inParent;
                // The parent is received as an untyped object reference like the other add and
                // remove arguments.
                inParent = $inParent.extract_Object();
				// Result
				addParent(inParent);
				break;
			}
			case 23: // datatreeroot.DATATREEROOTInterface.removeParent
			{
				// Arguments
		        NVList _params = _orb().create_list(0);
                Any $inParent = _orb().create_any();
                $inParent.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inParent",$inParent,ARG_IN.value);
                _request.arguments(_params);
				org.omg.CORBA.Object inParent;
                inParent = $inParent.extract_Object();
				// Result
				removeParent(inParent);
				break;
			}
			case 24: // datatreeroot.DATATREEROOTInterface.getID
			{
				// Arguments
				// Result
		        NVList _params = _orb().create_list(0);
                _request.arguments(_params);
				// Parameterless double getters follow the same empty-list, call, insert_double
				// sequence as the other no-argument cases.
				double _result = getID();
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 25: // datatreeroot.DATATREEROOTInterface.refresh
			{
				// Arguments
				// Result
		        NVList _params = _orb().create_list(0);
                _request.arguments(_params);
				double _result = refresh();
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 26: // datatreeroot.DATATREEROOTInterface.refreshParents
			{
				// Arguments
				// Result
		        NVList _params = _orb().create_list(0);
                _request.arguments(_params);
				double _result = refreshParents();
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 27: // datatreeroot.DATATREEROOTInterface.getModuser
			{
				// Arguments
				// Result
		        NVList _params = _orb().create_list(0);
                _request.arguments(_params);
				String _result = getModuser();
				Any _resultAny = _orb().create_any();
				// String results are packed with insert_string, which produces an unbounded string
				// in the reply.
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 28: // datatreeroot.DATATREEROOTInterface.submitLogEntry
			{
				// Arguments
		        NVList _params = _orb().create_list(0);
                Any $inAction = _orb().create_any();
                // Both string arguments are typed tk_string and added in the order inAction then
                // inDescription, which is the order the client sends them.
                $inAction.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inAction",$inAction,ARG_IN.value);
                Any $inDescription = _orb().create_any();
                $inDescription.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inDescription",$inDescription,ARG_IN.value);
                _request.arguments(_params);
				String inAction;
                inAction = $inAction.extract_string();
				String inDescription;
                inDescription = $inDescription.extract_string();
				// Result
				submitLogEntry(inAction,inDescription);
				break;
			}
			case 29: // datatreeroot.DATATREEROOTInterface.saveValues
			{
				// Arguments
		        NVList _params = _orb().create_list(0);
                Any $dsid = _orb().create_any();
                $dsid.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("dsid",$dsid,ARG_IN.value);
                _request.arguments(_params);
				double dsid;
                // dsid is decoded as a double and passed as the only argument to saveValues.
                dsid = $dsid.extract_double();
				// Result
				double _result = saveValues(dsid);
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 30: // datatreeroot.DATATREEROOTInterface.saveWithAuditLogFlag
			{
				// Arguments
		        NVList _params = _orb().create_list(0);
                Any $auditLogFlag = _orb().create_any();
                // The audit log flag arrives as a double, not a boolean, and is forwarded without
                // interpretation.
                $auditLogFlag.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("auditLogFlag",$auditLogFlag,ARG_IN.value);
                _request.arguments(_params);
				double auditLogFlag;
                auditLogFlag = $auditLogFlag.extract_double();
				// Result
				double _result = saveWithAuditLogFlag(auditLogFlag);
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 31: // datatreeroot.DATATREEROOTInterface.save
			{
				// Arguments
				// Result
		        NVList _params = _orb().create_list(0);
                _request.arguments(_params);
				// save and forceSave both take no arguments and each return a double status from
				// the subclass.
				double _result = save();
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 32: // datatreeroot.DATATREEROOTInterface.forceSave
			{
				// Arguments
				// Result
		        NVList _params = _orb().create_list(0);
                _request.arguments(_params);
				double _result = forceSave();
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 33: // datatreeroot.DATATREEROOTInterface.getDeleteFlag
			{
				// Arguments
				// Result
		        NVList _params = _orb().create_list(0);
                _request.arguments(_params);
				// The date and flag getters from here on return strings, each wrapped with
				// insert_string in the same way.
				String _result = getDeleteFlag();
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 34: // datatreeroot.DATATREEROOTInterface.getCreated
			{
				// Arguments
				// Result
		        NVList _params = _orb().create_list(0);
                _request.arguments(_params);
				String _result = getCreated();
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 35: // datatreeroot.DATATREEROOTInterface.getModified
			{
				// Arguments
				// Result
		        NVList _params = _orb().create_list(0);
                _request.arguments(_params);
				String _result = getModified();
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 36: // datatreeroot.DATATREEROOTInterface.getDeleted
			{
				// Arguments
				// Result
		        NVList _params = _orb().create_list(0);
                _request.arguments(_params);
				String _result = getDeleted();
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 37: // datatreeroot.DATATREEROOTInterface.getSasSupplied
			{
				// Arguments
				// Result
		        NVList _params = _orb().create_list(0);
                _request.arguments(_params);
				String _result = getSasSupplied();
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 38: // datatreeroot.DATATREEROOTInterface.setSasSupplied
			{
				// Arguments
		        NVList _params = _orb().create_list(0);
                Any $inSasSupplied = _orb().create_any();
                // The new value is typed tk_string and forwarded unchanged; since setSasSupplied
                // returns nothing, no result is set.
                $inSasSupplied.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inSasSupplied",$inSasSupplied,ARG_IN.value);
                _request.arguments(_params);
				String inSasSupplied;
                inSasSupplied = $inSasSupplied.extract_string();
				// Result
				setSasSupplied(inSasSupplied);
				break;
			}
			case 39: // datatreeroot.DATATREEROOTInterface.getUpdateCount
			{
				// Arguments
				// Result
		        NVList _params = _orb().create_list(0);
                _request.arguments(_params);
				double _result = getUpdateCount();
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 40: // datatreeroot.DATATREEROOTInterface.getMasterId
			{
				// Arguments
				// Result
		        NVList _params = _orb().create_list(0);
                _request.arguments(_params);
				double _result = getMasterId();
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 41: // datatreeroot.DATATREEROOTInterface.setMasterId
			{
				// Arguments
		        NVList _params = _orb().create_list(0);
                Any $inMasterId = _orb().create_any();
                // The master id is decoded as a double and passed to setMasterId, which returns no
                // value.
                $inMasterId.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("inMasterId",$inMasterId,ARG_IN.value);
                _request.arguments(_params);
				double inMasterId;
                inMasterId = $inMasterId.extract_double();
				// Result
				setMasterId(inMasterId);
				break;
			}
			case 42: // datatreeroot.DATATREEROOTInterface.delete
			{
				// Arguments
				// Result
		        NVList _params = _orb().create_list(0);
                _request.arguments(_params);
				// delete takes no arguments and returns a double; it shares the dispatch shape of
				// save.
				double _result = delete();
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);
				break;
			}
			case 43: // datatreeroot.DATATREEROOTInterface.duplicate
			{
				// Arguments
				// Result
		        NVList _params = _orb().create_list(0);
                _request.arguments(_params);
				// duplicate returns its data as an octet sequence, packed like the other byte
				// array results.
				byte[] _result = duplicate();
				Any _resultAny = _orb().create_any();
				OctetSeqHelper.insert(_resultAny,_result);
				_request.set_result(_resultAny);
				break;
			}
			// Every index stored in _methodTable has a case above, so this branch is not reached
			// for any name present in the table.
			default:
		}
	}
	/**
	 * Holds the single repository id obtained from the helper; _all_interfaces returns this same
	 * array for every object.
	 */
	private static String[] __ids =
	{
		DATATREEROOTInterfaceHelper.id(),
	};
	/**
	 * Maps each operation name to a boxed index; it is written only in the static initializer and
	 * only read afterwards, and Hashtable's own synchronization covers concurrent lookups from
	 * invoke.
	 */
	private static Hashtable _methodTable = new Hashtable();
	/**
	 * Runs once when the class is loaded, so the table is complete before any request can reach
	 * invoke.
	 */
	static
	{
		// Example: a request naming "loadRoot" yields Integer 0, which selects case 0 and calls
		// loadRoot with an empty argument list.
		_methodTable.put( "loadRoot", new java.lang.Integer( 0 ) );
		_methodTable.put( "getContractPDBs", new java.lang.Integer( 1 ) );
		_methodTable.put( "getSourcePDBs", new java.lang.Integer( 2 ) );
		_methodTable.put( "getConnections", new java.lang.Integer( 3 ) );
		_methodTable.put( "addContractPDB", new java.lang.Integer( 4 ) );
		_methodTable.put( "addSourcePDB", new java.lang.Integer( 5 ) );
		_methodTable.put( "addConnection", new java.lang.Integer( 6 ) );
		_methodTable.put( "removeSourcePDB", new java.lang.Integer( 7 ) );
		_methodTable.put( "removeContractPDB", new java.lang.Integer( 8 ) );
		_methodTable.put( "removeConnection", new java.lang.Integer( 9 ) );
		_methodTable.put( "addSourcePDBFolder", new java.lang.Integer( 10 ) );
		_methodTable.put( "addConnectionFolder", new java.lang.Integer( 11 ) );
		_methodTable.put( "addContractPDBFolder", new java.lang.Integer( 12 ) );
		_methodTable.put( "getSourcePDBFolders", new java.lang.Integer( 13 ) );
		_methodTable.put( "getConnectionFolders", new java.lang.Integer( 14 ) );
		_methodTable.put( "getContractPDBFolders", new java.lang.Integer( 15 ) );
		_methodTable.put( "removeSourcePDBFolder", new java.lang.Integer( 16 ) );
		_methodTable.put( "removeConnectionFolder", new java.lang.Integer( 17 ) );
		_methodTable.put( "removeContractPDBFolder", new java.lang.Integer( 18 ) );
		// "load" and "loadKeepOpen" are separate keys, and because lookup is by exact string a
		// request for one never selects the other.
		_methodTable.put( "load", new java.lang.Integer( 19 ) );
		_methodTable.put( "loadKeepOpen", new java.lang.Integer( 20 ) );
		_methodTable.put( "getParent", new java.lang.Integer( 21 ) );
		_methodTable.put( "addParent", new java.lang.Integer( 22 ) );
		_methodTable.put( "removeParent", new java.lang.Integer( 23 ) );
		_methodTable.put( "getID", new java.lang.Integer( 24 ) );
		_methodTable.put( "refresh", new java.lang.Integer( 25 ) );
		_methodTable.put( "refreshParents", new java.lang.Integer( 26 ) );
		_methodTable.put( "getModuser", new java.lang.Integer( 27 ) );
		_methodTable.put( "submitLogEntry", new java.lang.Integer( 28 ) );
		_methodTable.put( "saveValues", new java.lang.Integer( 29 ) );
		_methodTable.put( "saveWithAuditLogFlag", new java.lang.Integer( 30 ) );
		_methodTable.put( "save", new java.lang.Integer( 31 ) );
		_methodTable.put( "forceSave", new java.lang.Integer( 32 ) );
		_methodTable.put( "getDeleteFlag", new java.lang.Integer( 33 ) );
		_methodTable.put( "getCreated", new java.lang.Integer( 34 ) );
		_methodTable.put( "getModified", new java.lang.Integer( 35 ) );
		_methodTable.put( "getDeleted", new java.lang.Integer( 36 ) );
		_methodTable.put( "getSasSupplied", new java.lang.Integer( 37 ) );
		_methodTable.put( "setSasSupplied", new java.lang.Integer( 38 ) );
		_methodTable.put( "getUpdateCount", new java.lang.Integer( 39 ) );
		_methodTable.put( "getMasterId", new java.lang.Integer( 40 ) );
		_methodTable.put( "setMasterId", new java.lang.Integer( 41 ) );
		_methodTable.put( "delete", new java.lang.Integer( 42 ) );
		// The table holds 44 entries with indices 0 through 43, one for each case in the switch.
		_methodTable.put( "duplicate", new java.lang.Integer( 43 ) );
	}

} // DATATREEROOTInterfacePOA
