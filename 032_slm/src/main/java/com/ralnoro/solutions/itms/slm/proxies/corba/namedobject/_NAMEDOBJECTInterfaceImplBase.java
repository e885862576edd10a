package com.ralnoro.solutions.itms.slm.proxies.corba.namedobject;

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
 * Dynamic skeleton base: incoming requests are matched by operation name and decoded by hand in
 * invoke, so subclasses only implement the NAMEDOBJECTInterface methods.
 */
public abstract class _NAMEDOBJECTInterfaceImplBase extends DynamicImplementation implements NAMEDOBJECTInterface
{
	/**
	 * Repository ids reported by _ids; holds only this interface's id taken from the helper.
	 */
	private static String[] __ids =
	{
   		NAMEDOBJECTInterfaceHelper.id()
	};

	/**
	 * Maps each operation name to the case number used in invoke's switch; a name missing here is
	 * rejected with BAD_OPERATION.
	 */
	private static Hashtable _methodTable = new Hashtable();
    
    /**
     * Numbers must match the case labels in invoke exactly; adding an operation needs both a table
     * entry and a matching case, and reusing a number would route two names to the same case.
     */
    static
    {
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

	public String[] _ids()
	{
		return __ids;
	}

	/**
	 * Each case follows the same order: build the argument list with typed Anys, hand it to
	 * arguments, extract values, call the implementation, then set_result for non-void operations.
	 * arguments must run before any extract, because the Anys are filled only by that call.
	 */
	public void invoke(ServerRequest _request)
	{
		Integer _method = (Integer) _methodTable.get(_request.operation());

		// Unknown operation names end here before any argument is read, so the switch never sees
		// an unmapped name.
		if (_method == null) {
			throw new BAD_OPERATION(_request.operation());
		}

		switch (_method.intValue()) {
			case 0:	// saveValues
			{
				// Read the parameter list from the _request object
				NVList _params = _orb().create_list(0);

				Any $dsid = _orb().create_any();
				// The Any must carry a typecode before arguments fills it; this declares dsid as a
				// double so it decodes as one.
				$dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
				_params.add_value("dsid", $dsid, ARG_IN.value);

				// Invoke ServerRequest.arguments()
				_request.arguments(_params);

				// Extract from the Any representation to the Java representation
				double dsid = $dsid.extract_double();

				// Invoke the implementation.
				double _result = (double) this.saveValues(dsid);

				// Write return value to an Any
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);

				break;
			} // 0

			case 1:	 // getName
			{
				// Arguments list
				NVList _params = _orb().create_list(0);
				// Operations with no parameters still pass an empty list, since the dynamic
				// skeleton interface expects arguments to be called once per request.
				_request.arguments(_params);

				// Invoke the implementation.
				String _result = (String) this.getName();

				// Write return value to an Any
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);

				break;
			} // 1

			case 2:	 // setName
			{
				// Read the parameter list from the _request object
				NVList _params = _orb().create_list(0);

				Any $inName = _orb().create_any();
				$inName.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
				// Registration order sets the order arguments are read in, which must match the
				// order the operation declares them.
				_params.add_value("inName", $inName, ARG_IN.value);

				// Invoke ServerRequest.arguments()
				_request.arguments(_params);

				// Extract from the Any representation to the Java representation
				String inName = $inName.extract_string();

				// Invoke the implementation.
				this.setName(inName);

				// Don't write any return value to an Any
				break;
			} // 2

			case 3:	 // getNotes
			{
				// Arguments list
				NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				// Invoke the implementation.
				String _result = (String) this.getNotes();

				// Write return value to an Any
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);

				break;
			} // 3
            
			case 4:	 // setNotes
			{
				// Read the parameter list from the _request object
				NVList _params = _orb().create_list(0);

				Any $innotes = _orb().create_any();
				$innotes.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
				_params.add_value("innotes", $innotes, ARG_IN.value);

				// Invoke ServerRequest.arguments()
				_request.arguments(_params);

				// Extract from the Any representation to the Java representation
				String innotes = $innotes.extract_string();

				// Invoke the implementation.
				this.setNotes(innotes);

				// Don't write any return value to an Any
				break;
			} // 4
            
			case 5:	 // submitLogEntry
			{
				// Read the parameter list from the _request object
				NVList _params = _orb().create_list(0);

				Any $inAction = _orb().create_any();
				$inAction.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
				// inAction is registered before inDescription, matching the parameter order of
				// submitLogEntry; swapping these would swap the two strings.
				_params.add_value("inAction", $inAction, ARG_IN.value);
				Any $inDescription = _orb().create_any();
				$inDescription.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
				_params.add_value("inDescription", $inDescription, ARG_IN.value);

				// Invoke ServerRequest.arguments()
				_request.arguments(_params);

				// Extract from the Any representation to the Java representation
				String inAction = $inAction.extract_string();
				String inDescription = $inDescription.extract_string();

				// Invoke the implementation.
				this.submitLogEntry(inAction, inDescription);

				// Don't write any return value to an Any
				break;
			} // 5
            
			case 6:	 // list
			{
				// Arguments list
				NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				// Invoke the implementation.
				byte[] _result = (byte[]) this.list();

				// Write return value to an Any
				Any _resultAny = _orb().create_any();
				// Byte-array results go out as an octet sequence through the SAS IOM helper, not
				// as a primitive Any.
				com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);

				break;
			} // 6

			case 7:	 // getURLs
			{
				// Arguments list
				NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				// Invoke the implementation.
				byte[] _result = (byte[]) this.getURLs();

				// Write return value to an Any
				Any _resultAny = _orb().create_any();
				com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);

				break;
			} // 7

			case 8:	 // addURL
			{
				// Read the parameter list from the _request object
				NVList _params = _orb().create_list(0);

				Any $inURL = _orb().create_any();
				// Object-reference parameters use the objref typecode and come out through
				// extract_Object.
				$inURL.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
				_params.add_value("inURL", $inURL, ARG_IN.value);

				// Invoke ServerRequest.arguments()
				_request.arguments(_params);

				// Extract from the Any representation to the Java representation
				org.omg.CORBA.Object inURL = $inURL.extract_Object();

				// Invoke the implementation.
				double _result = (double) this.addURL(inURL);

				// Write return value to an Any
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);

				break;
			} // 8

			case 9:	 // removeURL
			{
				// Read the parameter list from the _request object
				NVList _params = _orb().create_list(0);

				Any $inURL = _orb().create_any();
				$inURL.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
				_params.add_value("inURL", $inURL, ARG_IN.value);

				// Invoke ServerRequest.arguments()
				_request.arguments(_params);

				// Extract from the Any representation to the Java representation
				org.omg.CORBA.Object inURL = $inURL.extract_Object();

				// Invoke the implementation.
				double _result = (double) this.removeURL(inURL);

				// Write return value to an Any
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);

				break;
			} // 9

			case 10:	 // clearURLs
			{
				// Arguments list
				NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				// Invoke the implementation.
				double _result = (double) this.clearURLs();

				// Write return value to an Any
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);

				break;
			} // 10

			case 11:	 // duplicate
			{
				// Arguments list
				NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				// Invoke the implementation.
				byte[] _result = (byte[]) this.duplicate();

				// Write return value to an Any
				Any _resultAny = _orb().create_any();
				com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);

				break;
			} // 11

			case 12:	 // delete
			{
				// Arguments list
				NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				// Invoke the implementation.
				double _result = (double) this.delete();

				// Write return value to an Any
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);

				break;
			} // 12

			case 13:	 // load
			{
				// Read the parameter list from the _request object
				NVList _params = _orb().create_list(0);

				Any $idx = _orb().create_any();
				$idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
				_params.add_value("idx", $idx, ARG_IN.value);

				// Invoke ServerRequest.arguments()
				_request.arguments(_params);

				// Extract from the Any representation to the Java representation
				double idx = $idx.extract_double();

				// Invoke the implementation.
				byte[] _result = (byte[]) this.load(idx);

				// Write return value to an Any
				Any _resultAny = _orb().create_any();
				com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);

				break;
			} // 13

			case 14:	 // loadKeepOpen
			{
				// Read the parameter list from the _request object
				NVList _params = _orb().create_list(0);

				Any $idx = _orb().create_any();
				$idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
				// idx goes in before dsid to match loadKeepOpen's declared parameter order.
				_params.add_value("idx", $idx, ARG_IN.value);
				Any $dsid = _orb().create_any();
				$dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
				_params.add_value("dsid", $dsid, ARG_IN.value);

				// Ask ServerRequest to transcribe the parameter list into _params
				_request.arguments(_params);

				// Extract from the Any representation to the Java representation
				double idx = $idx.extract_double();
				double dsid = $dsid.extract_double();

				// Invoke the implementation.
				double _result = (double) this.loadKeepOpen(idx, dsid);

				// Write return value to an Any
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);

				break;
			} // 14

			case 15:	 // getParent
			{
				// Arguments list
				NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				// Invoke the implementation.
				byte[] _result = (byte[]) this.getParent();

				// Write return value to an Any
				Any _resultAny = _orb().create_any();
				com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
				_request.set_result(_resultAny);

				break;
			} // 15

			case 16:	 // addParent
			{
				// Read the parameter list from the _request object
				NVList _params = _orb().create_list(0);

				Any $inParent = _orb().create_any();
				$inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
				_params.add_value("inParent", $inParent, ARG_IN.value);

				// Invoke ServerRequest.arguments()
				_request.arguments(_params);

				// Extract from the Any representation to the Java representation
				org.omg.CORBA.Object inParent = $inParent.extract_Object();

				// Invoke the implementation.
				this.addParent(inParent);

				// Don't write any return value to an Any
				break;
			} // 16

			case 17:	 // removeParent
			{
				// Read the parameter list from the _request object
				NVList _params = _orb().create_list(0);

				Any $inParent = _orb().create_any();
				$inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
				_params.add_value("inParent", $inParent, ARG_IN.value);

				// Invoke ServerRequest.arguments()
				_request.arguments(_params);

				// Extract from the Any representation to the Java representation
				org.omg.CORBA.Object inParent = $inParent.extract_Object();

				// Invoke the implementation.
				this.removeParent(inParent);

				// Don't write any return value to an Any
				break;
			} // 17

			case 18: // getID
			{
				// Arguments list
				NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				// Invoke the implementation.
				double _result = (double) this.getID();

				// Write return value to an Any
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);

				break;
			} // 18

			case 19: // refresh
			{
				// Arguments list
				NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				// Invoke the implementation.
				double _result = (double) this.refresh();

				// Write return value to an Any
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);

				break;
			} // 19
						
			case 20: // refreshParents
			{
				NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				// Invoke the implementation.
				double _result = (double) this.refreshParents();

				// Write return value to an Any
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);

				break;
			} // 20

			case 21: // getModuser
			{
				NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				// Invoke the implementation.
				String _result = (String) this.getModuser();

				// Write return value to an Any
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);

				break;
			} // 21

			case 22: // saveWithAuditLogFlag
			{
				// Read the parameter list from the _request object
				NVList _params = _orb().create_list(0);

				Any $auditLogFlag = _orb().create_any();
				$auditLogFlag.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
				_params.add_value("auditLogFlag", $auditLogFlag, ARG_IN.value);

				// Invoke ServerRequest.arguments()
				_request.arguments(_params);

				// Extract from the Any representation to the Java representation
				double auditLogFlag = $auditLogFlag.extract_double();

				// Invoke the implementation.
				double _result = (double) this.saveWithAuditLogFlag(auditLogFlag);

				// Write return value to an Any
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);

				break;
			} // 22
			
			
			case 23: // save
			{
				NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				// Invoke the implementation.
				double _result = (double) this.save();

				// Write return value to an Any
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);

				break;
			} // 23


			case 24: // forceSave
			{
				NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				// Invoke the implementation.
				double _result = (double) this.forceSave();

				// Write return value to an Any
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);

				break;
			} // 24
            
			
			case 25: // getDeleteFlag
			{
				// Arguments list
				NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				// Invoke the implementation.
				String _result = (String) this.getDeleteFlag();

				// Write return value to an Any
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);

				break;
			} // 25
			
			case 26: // getCreated
			{
				// Arguments list
				NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				// Invoke the implementation.
				String _result = (String) this.getCreated();

				// Write return value to an Any
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);

				break;
			} // 26
			
			case 27: // getModified
			{
				// Arguments list
				NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				// Invoke the implementation.
				String _result = (String) this.getModified();

				// Write return value to an Any
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);

				break;
			} // 27
			
			case 28: // getDeleted
			{
				// Arguments list
				NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				// Invoke the implementation.
				String _result = (String) this.getDeleted();

				// Write return value to an Any
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);

				break;
			} // 28
			
			case 29: // getSasSupplied
			{
				// Arguments list
				NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				// Invoke the implementation.
				String _result = (String) this.getSasSupplied();

				// Write return value to an Any
				Any _resultAny = _orb().create_any();
				_resultAny.insert_string(_result);
				_request.set_result(_resultAny);

				break;
			} // 29
			
			case 30:	 // setSasSupplied
			{
				// Read the parameter list from the _request object
				NVList _params = _orb().create_list(0);

				Any $inSasSupplied = _orb().create_any();
				$inSasSupplied.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
				_params.add_value("inSasSupplied", $inSasSupplied, ARG_IN.value);

				// Invoke ServerRequest.arguments()
				_request.arguments(_params);

				// Extract from the Any representation to the Java representation
				String inSasSupplied = $inSasSupplied.extract_string();

				// Invoke the implementation.
				this.setSasSupplied(inSasSupplied);

				// Don't write any return value to an Any
				break;
			} // 30
			
			case 31: // getUpdateCount
			{
				NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				// Invoke the implementation.
				double _result = (double) this.getUpdateCount();

				// Write return value to an Any
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);

				break;
			} // 31
			
			case 32: // getMasterId
			{
				NVList _params = _orb().create_list(0);
				_request.arguments(_params);

				// Invoke the implementation.
				double _result = (double) this.getMasterId();

				// Write return value to an Any
				Any _resultAny = _orb().create_any();
				_resultAny.insert_double(_result);
				_request.set_result(_resultAny);

				break;
			} // 32
			
			case 33:	 // setMasterId
			{
				// Read the parameter list from the _request object
				NVList _params = _orb().create_list(0);

				Any $inMasterId = _orb().create_any();
				$inMasterId.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
				_params.add_value("inMasterId", $inMasterId, ARG_IN.value);

				// Invoke ServerRequest.arguments()
				_request.arguments(_params);

				// Extract from the Any representation to the Java representation
				double inMasterId = $inMasterId.extract_double();

				// Invoke the implementation.
				this.setMasterId(inMasterId);

				// Don't write any return value to an Any
				break;
			} // 33
			
		} // switch()
	} // invoke

} // class _NAMEDOBJECTInterfaceImplBase
