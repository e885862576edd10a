/*
 * Serves incoming contract tree root requests through the CORBA dynamic skeleton interface, with a
 * concrete subclass supplying the operations. invoke looks up each request's operation name in a
 * static table and switches on the resulting number. Each case builds an NVList of typed Anys for
 * the parameters, lets the request fill them, extracts the values, calls the matching operation
 * and wraps any result in a new Any. _this turns the activated servant into a narrowed reference,
 * and _all_interfaces reports the one repository id.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contracttreeroot;

import java.util.Hashtable;

public abstract class CONTRACTTREEROOTInterfacePOA extends org.omg.PortableServer.DynamicImplementation implements com.ralnoro.solutions.itms.slm.proxies.corba.contracttreeroot.CONTRACTTREEROOTInterfaceOperations
{

  /**
   * Maps each operation name the ORB may deliver to the case number used by the switch in invoke.
   * A name and its case must stay paired, and a name missing from this table is refused with
   * BAD_OPERATION.
   */
  private static Hashtable _methodTable = new Hashtable();
  static
  {
    _methodTable.put("loadRoot", new Integer(0));
    _methodTable.put("getContracts", new Integer(1));
    _methodTable.put("getContractFolders", new Integer(2));
    _methodTable.put("addContract", new Integer(3));
    _methodTable.put("addContractFolder", new Integer(4));
    _methodTable.put("removeContractFolder", new Integer(5));
    _methodTable.put("removeContract", new Integer(6));
    _methodTable.put("load", new Integer(7));
    _methodTable.put("loadKeepOpen", new Integer(8));
    _methodTable.put("getParent", new Integer(9));
    _methodTable.put("addParent", new Integer(10));
    _methodTable.put("removeParent", new Integer(11));
    _methodTable.put("getID", new Integer(12));
    _methodTable.put("refresh", new Integer(13));
    _methodTable.put("refreshParents", new Integer(14));
    _methodTable.put("getModuser", new Integer(15));
    _methodTable.put("submitLogEntry", new Integer(16));
    _methodTable.put("saveValues", new Integer(17));
    _methodTable.put("saveWithAuditLogFlag", new Integer(18));
    _methodTable.put("save", new Integer(19));
    _methodTable.put("forceSave", new Integer(20));
    _methodTable.put("getDeleteFlag", new Integer(21));
    _methodTable.put("getCreated", new Integer(22));
    _methodTable.put("getModified", new Integer(23));
    _methodTable.put("getDeleted", new Integer(24));
    _methodTable.put("getSasSupplied", new Integer(25));
    _methodTable.put("setSasSupplied", new Integer(26));
    _methodTable.put("getUpdateCount", new Integer(27));
    _methodTable.put("getMasterId", new Integer(28));
    _methodTable.put("setMasterId", new Integer(29));
    _methodTable.put("delete", new Integer(30));
    _methodTable.put("duplicate", new Integer(31));
  }

  /**
   * This is the only repository id the servant claims. It is the same string as the helper's id,
   * so references made from this servant pass the helper's _is_a check.
   */
  private static final String[] __ids = { 
    "DCE:6861c3e4-d998-4cdf-9665-3ea1d012be61:1"
  };

  /**
   * Returns a reference to this servant from the POA it is active in, narrowed through the helper.
   * The result is a stub, or null if the object does not report the helper's id.
   */
  public CONTRACTTREEROOTInterface _this()
  {
    return CONTRACTTREEROOTInterfaceHelper.narrow (super._this_object());
  }

  /**
   * Works the same as _this, except that the given ORB is used to obtain the reference.
   */
  public CONTRACTTREEROOTInterface _this(org.omg.CORBA.ORB orb)
  {
    return CONTRACTTREEROOTInterfaceHelper.narrow (super._this_object(orb));
  }

  /**
   * Ignores both the POA and the object id and returns the same one-element id array every time.
   */
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectID)
  {
    return __ids;
  }

  /**
   * Handles one request end to end. Each case ends in return, so no case falls through into the
   * next.
   */
  public void invoke (org.omg.CORBA.ServerRequest _request)
  {
    // The Dynamic Implementation Routine for DynamicImplementation Servants
    Integer _method = (Integer)_methodTable.get (_request.operation ());
    // The lookup is by exact operation name, so a name with different case or spelling ends here
    // as BAD_OPERATION.
    if (_method == null)
      throw new org.omg.CORBA.BAD_OPERATION (_request.operation ());

    // The table holds exactly the numbers 0 through 31, and each has a case below.
    switch (_method.intValue ())
    {  

		// Operations without parameters still pass an empty NVList to arguments, because the
		// dynamic skeleton rules require the arguments to be consumed before set_result is called.
		case 0: // loadRoot
		{
			org.omg.CORBA.NVList  _params = _orb().create_list (0);
			_request.arguments(_params);

			byte[] _result = loadRoot();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			// Byte-array results are placed in the Any through the octet-sequence helper;
			// getContracts, getContractFolders, load, getParent and duplicate return theirs the
			// same way.
			com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
			_request.set_result(_resultAny);
			return;

		}
		case 1: // getContracts
		{
			org.omg.CORBA.NVList  _params = _orb().create_list (0);
			_request.arguments(_params);

			byte[] _result = getContracts();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
			_request.set_result(_resultAny);
			return;

		}
		case 2: // getContractFolders
		{
			org.omg.CORBA.NVList  _params = _orb().create_list (0);
			_request.arguments(_params);

			byte[] _result = getContractFolders();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
			_request.set_result(_resultAny);
			return;

		}
		case 3: // addContract
		{
			// Each parameter's Any is given its type code and added to the list before arguments
			// is called, which tells the ORB to unmarshal an object reference into it.
			org.omg.CORBA.NVList  _params = _orb().create_list (0);

			final org.omg.CORBA.Any incontractAny = _orb().create_any();
			incontractAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
			// ARG_IN marks the parameter as sent by the caller only, so nothing is written back
			// into it after the call.
			_params.add_value("incontract", incontractAny, org.omg.CORBA.ARG_IN.value);

			// arguments fills the prepared Anys from the request, so extracting before this call
			// would find no value.
			_request.arguments(_params);

			final org.omg.CORBA.Object incontract = incontractAny.extract_Object();
			double  _result = addContract(incontract);
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			// A double result goes straight into the Any with insert_double and needs no helper.
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;

		}
		// Has the same shape as addContract: one object-reference in parameter and a double
		// result.
		case 4: // addContractFolder
		{
			org.omg.CORBA.NVList  _params = _orb().create_list (0);

			final org.omg.CORBA.Any inContractFolderAny = _orb().create_any();
			inContractFolderAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
			_params.add_value("inContractFolder", inContractFolderAny, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			final org.omg.CORBA.Object inContractFolder = inContractFolderAny.extract_Object();
			double  _result = addContractFolder(inContractFolder);
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;

		}
		// Uses the same single folder-reference parameter as addContractFolder and also returns a
		// double.
		case 5: // removeContractFolder
		{
			org.omg.CORBA.NVList  _params = _orb().create_list (0);

			final org.omg.CORBA.Any inContractFolderAny = _orb().create_any();
			inContractFolderAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
			_params.add_value("inContractFolder", inContractFolderAny, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			final org.omg.CORBA.Object inContractFolder = inContractFolderAny.extract_Object();
			double  _result = removeContractFolder(inContractFolder);
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;

		}
		// Mirrors addContract, with the contract reference as the only parameter.
		case 6: // removeContract
		{
			org.omg.CORBA.NVList  _params = _orb().create_list (0);

			final org.omg.CORBA.Any incontractAny = _orb().create_any();
			incontractAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
			_params.add_value("incontract", incontractAny, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			final org.omg.CORBA.Object incontract = incontractAny.extract_Object();
			double  _result = removeContract(incontract);
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;

		}
		case 7: // load
		{
			org.omg.CORBA.NVList  _params = _orb().create_list (0);

			final org.omg.CORBA.Any idxAny = _orb().create_any();
			// idx is typed tk_double, so the caller must send a double even when the index is a
			// whole number.
			idxAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
			_params.add_value("idx", idxAny, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			final double idx = idxAny.extract_double();
			// Unlike the other cases that take a double parameter, load returns a byte array.
			byte[] _result = load(idx);
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
			_request.set_result(_resultAny);
			return;

		}
		// The parameters are added in declaration order, idx then dsid, because the request fills
		// the list by position. Swapping the two add_value calls would swap the values handed to
		// loadKeepOpen.
		case 8: // loadKeepOpen
		{
			org.omg.CORBA.NVList  _params = _orb().create_list (0);

			final org.omg.CORBA.Any idxAny = _orb().create_any();
			idxAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
			_params.add_value("idx", idxAny, org.omg.CORBA.ARG_IN.value);

			final org.omg.CORBA.Any dsidAny = _orb().create_any();
			dsidAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
			_params.add_value("dsid", dsidAny, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			final double idx = idxAny.extract_double();
			final double dsid = dsidAny.extract_double();
			double  _result = loadKeepOpen(idx, dsid);
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;

		}
		case 9: // getParent
		{
			org.omg.CORBA.NVList  _params = _orb().create_list (0);
			_request.arguments(_params);

			byte[] _result = getParent();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
			_request.set_result(_resultAny);
			return;

		}
		// Void operations set no result after the call, so the reply carries no return value.
		case 10: // addParent
		{
			org.omg.CORBA.NVList  _params = _orb().create_list (0);

			final org.omg.CORBA.Any inParentAny = _orb().create_any();
			inParentAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
			_params.add_value("inParent", inParentAny, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			final org.omg.CORBA.Object inParent = inParentAny.extract_Object();
			addParent(inParent);
			return;

		}
		// Mirrors addParent: one object-reference parameter and no result.
		case 11: // removeParent
		{
			org.omg.CORBA.NVList  _params = _orb().create_list (0);

			final org.omg.CORBA.Any inParentAny = _orb().create_any();
			inParentAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
			_params.add_value("inParent", inParentAny, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			final org.omg.CORBA.Object inParent = inParentAny.extract_Object();
			removeParent(inParent);
			return;

		}
		// Getter cases such as getID pass an empty list to arguments, then return the value as a
		// double.
		case 12: // getID
		{
			org.omg.CORBA.NVList  _params = _orb().create_list (0);
			_request.arguments(_params);

			double  _result = getID();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;

		}
		case 13: // refresh
		{
			org.omg.CORBA.NVList  _params = _orb().create_list (0);
			_request.arguments(_params);

			double  _result = refresh();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;

		}
		case 14: // refreshParents
		{
			org.omg.CORBA.NVList  _params = _orb().create_list (0);
			_request.arguments(_params);

			double  _result = refreshParents();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;

		}
		// String getters such as getModuser put their result into the Any with insert_string.
		case 15: // getModuser
		{
			org.omg.CORBA.NVList  _params = _orb().create_list (0);
			_request.arguments(_params);

			String  _result = getModuser();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;

		}
		// The two string parameters are added in the order inAction then inDescription to match
		// the operation's parameter order.
		case 16: // submitLogEntry
		{
			org.omg.CORBA.NVList  _params = _orb().create_list (0);

			final org.omg.CORBA.Any inActionAny = _orb().create_any();
			inActionAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_params.add_value("inAction", inActionAny, org.omg.CORBA.ARG_IN.value);

			final org.omg.CORBA.Any inDescriptionAny = _orb().create_any();
			inDescriptionAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_params.add_value("inDescription", inDescriptionAny, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			final String inAction = inActionAny.extract_string();
			final String inDescription = inDescriptionAny.extract_string();
			submitLogEntry(inAction, inDescription);
			return;

		}
		// saveValues takes the single dsid double and returns a double.
		case 17: // saveValues
		{
			org.omg.CORBA.NVList  _params = _orb().create_list (0);

			final org.omg.CORBA.Any dsidAny = _orb().create_any();
			dsidAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
			_params.add_value("dsid", dsidAny, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			final double dsid = dsidAny.extract_double();
			double  _result = saveValues(dsid);
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;

		}
		// auditLogFlag arrives as a double, not a boolean, and is passed on unchanged.
		case 18: // saveWithAuditLogFlag
		{
			org.omg.CORBA.NVList  _params = _orb().create_list (0);

			final org.omg.CORBA.Any auditLogFlagAny = _orb().create_any();
			auditLogFlagAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
			_params.add_value("auditLogFlag", auditLogFlagAny, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			final double auditLogFlag = auditLogFlagAny.extract_double();
			double  _result = saveWithAuditLogFlag(auditLogFlag);
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;

		}
		// save takes no parameters and returns the subclass's double.
		case 19: // save
		{
			org.omg.CORBA.NVList  _params = _orb().create_list (0);
			_request.arguments(_params);

			double  _result = save();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;

		}
		// forceSave takes no parameters and returns a double in the same way as save.
		case 20: // forceSave
		{
			org.omg.CORBA.NVList  _params = _orb().create_list (0);
			_request.arguments(_params);

			double  _result = forceSave();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;

		}
		// getDeleteFlag, getCreated, getModified, getDeleted and getSasSupplied all follow the
		// string-getter pattern of getModuser.
		case 21: // getDeleteFlag
		{
			org.omg.CORBA.NVList  _params = _orb().create_list (0);
			_request.arguments(_params);

			String  _result = getDeleteFlag();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;

		}
		case 22: // getCreated
		{
			org.omg.CORBA.NVList  _params = _orb().create_list (0);
			_request.arguments(_params);

			String  _result = getCreated();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;

		}
		case 23: // getModified
		{
			org.omg.CORBA.NVList  _params = _orb().create_list (0);
			_request.arguments(_params);

			String  _result = getModified();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;

		}
		case 24: // getDeleted
		{
			org.omg.CORBA.NVList  _params = _orb().create_list (0);
			_request.arguments(_params);

			String  _result = getDeleted();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;

		}
		case 25: // getSasSupplied
		{
			org.omg.CORBA.NVList  _params = _orb().create_list (0);
			_request.arguments(_params);

			String  _result = getSasSupplied();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_string(_result);
			_request.set_result(_resultAny);
			return;

		}
		// setSasSupplied reads one string parameter and, being void, sets no result.
		case 26: // setSasSupplied
		{
			org.omg.CORBA.NVList  _params = _orb().create_list (0);

			final org.omg.CORBA.Any inSasSuppliedAny = _orb().create_any();
			inSasSuppliedAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
			_params.add_value("inSasSupplied", inSasSuppliedAny, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			final String inSasSupplied = inSasSuppliedAny.extract_string();
			setSasSupplied(inSasSupplied);
			return;

		}
		// getUpdateCount and getMasterId return doubles, like getID.
		case 27: // getUpdateCount
		{
			org.omg.CORBA.NVList  _params = _orb().create_list (0);
			_request.arguments(_params);

			double  _result = getUpdateCount();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;

		}
		case 28: // getMasterId
		{
			org.omg.CORBA.NVList  _params = _orb().create_list (0);
			_request.arguments(_params);

			double  _result = getMasterId();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;

		}
		// setMasterId reads one double and returns nothing; getMasterId above is its counterpart.
		case 29: // setMasterId
		{
			org.omg.CORBA.NVList  _params = _orb().create_list (0);

			final org.omg.CORBA.Any inMasterIdAny = _orb().create_any();
			inMasterIdAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
			_params.add_value("inMasterId", inMasterIdAny, org.omg.CORBA.ARG_IN.value);

			_request.arguments(_params);

			final double inMasterId = inMasterIdAny.extract_double();
			setMasterId(inMasterId);
			return;

		}
		// delete takes no parameters and returns a double.
		case 30: // delete
		{
			org.omg.CORBA.NVList  _params = _orb().create_list (0);
			_request.arguments(_params);

			double  _result = delete();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			_resultAny.insert_double(_result);
			_request.set_result(_resultAny);
			return;

		}
		// duplicate takes no parameters and returns a byte array through the octet-sequence
		// helper, like loadRoot.
		case 31: // duplicate
		{
			org.omg.CORBA.NVList  _params = _orb().create_list (0);
			_request.arguments(_params);

			byte[] _result = duplicate();
			org.omg.CORBA.Any _resultAny = _orb().create_any();
			com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
			_request.set_result(_resultAny);
			return;

		}
    }
  }

} // class CONTRACTTREEROOTInterfacePOA
