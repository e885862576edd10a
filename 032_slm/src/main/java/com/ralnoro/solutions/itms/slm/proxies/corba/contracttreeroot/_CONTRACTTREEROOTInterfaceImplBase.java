/*
 * Serves incoming dynamic CORBA requests for the contract tree root interface by calling abstract
 * methods that a subclass must supply. invoke maps the operation name to a number through a static
 * table filled once at class load, and the matching case builds an NVList of typed Any slots, lets
 * the request fill them, calls the method and packs its result into a reply Any. Byte array
 * results travel as octet sequences through OctetSeqHelper, numbers as IDL doubles and text as
 * strings. The table numbers and the case labels must stay in step.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contracttreeroot;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import java.util.Hashtable;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.DynamicImplementation;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;

public abstract class _CONTRACTTREEROOTInterfaceImplBase extends DynamicImplementation implements CONTRACTTREEROOTInterface {
  /**
  * Types that are implemented or inherited by the object.
  */
  private static String __ids[] = {
    CONTRACTTREEROOTInterfaceHelper.id()
  };
  /**
   * Returns the shared static array itself rather than a copy.
   */
  public String[] _ids() { return __ids; }
  /**
   * Called by the ORB once per request; every branch calls _request.arguments exactly once before
   * any set_result, which the DSI ServerRequest requires.
   */
  public void invoke(ServerRequest _request) {
    // The lookup uses the exact, case-sensitive operation name; for example "loadKeepOpen" gives 8
    // and reaches the case that reads two doubles.
    Integer _method = (Integer) _methodTable.get(_request.operation());
    if (_method == null) {
      // An unknown name is rejected with the operation name as the message, before any argument is
      // read or any method runs.
      throw new BAD_OPERATION(_request.operation());
    }
    switch (_method.intValue())
    {
      case 0:
      {
        // public byte[] loadRoot
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        byte[] _result = loadRoot();
        Any _resultAny = _orb().create_any();
        // The byte array is sent as an octet sequence, so clients receive raw bytes with no
        // further encoding.
        OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        break;
      }
      case 1:
      {
        // public byte[] getContracts
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        // Same pattern as loadRoot: empty argument list, call, octet-sequence result.
        byte[] _result = getContracts();
        Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        break;
      }
      case 2:
      {
        // public byte[] getContractFolders
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        byte[] _result = getContractFolders();
        Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        break;
      }
      case 3:
      {
        // public double addContract
        // parameter 1
        NVList _params = _orb().create_list(0);
        Any incontractAny = _orb().create_any();
        // The Any gets only its TypeCode here; its value is filled in by _request.arguments, so
        // extracting before that call would find no value.
        incontractAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
        // Flag 1 is ARG_IN, so the reference is read from the client and nothing is written back
        // into it.
        _params.add_value("incontract", incontractAny, 1);
        _request.arguments(_params);
        // The reference is passed on as a plain CORBA object; no narrowing to a specific interface
        // happens here.
        org.omg.CORBA.Object incontract = incontractAny.extract_Object();
        double _result = addContract(incontract);
        Any _resultAny = _orb().create_any();
        // The double result is returned to the client as an IDL double.
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 4:
      {
        // public double addContractFolder
        // parameter 1
        NVList _params = _orb().create_list(0);
        Any inContractFolderAny = _orb().create_any();
        inContractFolderAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("inContractFolder", inContractFolderAny, 1);
        _request.arguments(_params);
        // As in addContract, the object reference is read only after arguments has filled the Any.
        org.omg.CORBA.Object inContractFolder = inContractFolderAny.extract_Object();
        double _result = addContractFolder(inContractFolder);
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 5:
      {
        // public double removeContractFolder
        // parameter 1
        NVList _params = _orb().create_list(0);
        Any inContractFolderAny = _orb().create_any();
        inContractFolderAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("inContractFolder", inContractFolderAny, 1);
        _request.arguments(_params);
        // Uses the same parameter name as addContractFolder; the name labels the slot, while the
        // position in the list decides which client argument fills it.
        org.omg.CORBA.Object inContractFolder = inContractFolderAny.extract_Object();
        double _result = removeContractFolder(inContractFolder);
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 6:
      {
        // public double removeContract
        // parameter 1
        NVList _params = _orb().create_list(0);
        Any incontractAny = _orb().create_any();
        incontractAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("incontract", incontractAny, 1);
        _request.arguments(_params);
        // Mirrors addContract with the same single object reference parameter.
        org.omg.CORBA.Object incontract = incontractAny.extract_Object();
        double _result = removeContract(incontract);
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 7:
      {
        // public byte[] load
        // parameter 1
        NVList _params = _orb().create_list(0);
        Any idxAny = _orb().create_any();
        // The index is declared as an IDL double, so a client must send it as a floating-point
        // value, e.g. 3.0 rather than an integer.
        idxAny.type(_orb().get_primitive_tc(TCKind.tk_double));
        _params.add_value("idx", idxAny, 1);
        _request.arguments(_params);
        double idx = idxAny.extract_double();
        byte[] _result = load(idx);
        Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        break;
      }
      case 8:
      {
        // public double loadKeepOpen
        // parameter 1
        NVList _params = _orb().create_list(0);
        Any idxAny = _orb().create_any();
        idxAny.type(_orb().get_primitive_tc(TCKind.tk_double));
        // idx is added before dsid, so the first client argument lands in idxAny; reordering these
        // add_value calls would swap the two values.
        _params.add_value("idx", idxAny, 1);
        // parameter 2
        Any dsidAny = _orb().create_any();
        dsidAny.type(_orb().get_primitive_tc(TCKind.tk_double));
        _params.add_value("dsid", dsidAny, 1);
        _request.arguments(_params);
        double idx = idxAny.extract_double();
        double dsid = dsidAny.extract_double();
        // Argument order idx then dsid matches the order the slots were added.
        double _result = loadKeepOpen(idx,dsid);
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 9:
      {
        // public byte[] getParent
        NVList _params = _orb().create_list(0);
        // Another no-argument read returning an octet sequence.
        _request.arguments(_params);
        byte[] _result = getParent();
        Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        break;
      }
      case 10:
      {
        // public void addParent
        // parameter 1
        NVList _params = _orb().create_list(0);
        Any inParentAny = _orb().create_any();
        inParentAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("inParent", inParentAny, 1);
        _request.arguments(_params);
        org.omg.CORBA.Object inParent = inParentAny.extract_Object();
        // A void operation sets no result, so the reply carries no return value.
        addParent(inParent);
        break;
      }
      case 11:
      {
        // public void removeParent
        // parameter 1
        NVList _params = _orb().create_list(0);
        Any inParentAny = _orb().create_any();
        inParentAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("inParent", inParentAny, 1);
        _request.arguments(_params);
        org.omg.CORBA.Object inParent = inParentAny.extract_Object();
        removeParent(inParent);
        break;
      }
      case 12:
      {
        // public double getID
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        // Read-only, no arguments; the id comes back as a double.
        double _result = getID();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 13:
      {
        // public double refresh
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        double _result = refresh();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 14:
      {
        // public double refreshParents
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        // Same shape as refresh: no inputs, double result.
        double _result = refreshParents();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 15:
      {
        // public String getModuser
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        // String results are packed with insert_string as unbounded IDL strings.
        String _result = getModuser();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 16:
      {
        // public void submitLogEntry
        // parameter 1
        NVList _params = _orb().create_list(0);
        Any inActionAny = _orb().create_any();
        // The TypeCode is an unbounded string, so any length the client sends is accepted into the
        // Any.
        inActionAny.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("inAction", inActionAny, 1);
        // parameter 2
        Any inDescriptionAny = _orb().create_any();
        inDescriptionAny.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("inDescription", inDescriptionAny, 1);
        // Both string slots are filled in one arguments call, action first and description second,
        // by position.
        _request.arguments(_params);
        String inAction = inActionAny.extract_string();
        String inDescription = inDescriptionAny.extract_string();
        // No result is set, so the client gets an empty reply.
        submitLogEntry(inAction,inDescription);
        break;
      }
      case 17:
      {
        // public double saveValues
        // parameter 1
        NVList _params = _orb().create_list(0);
        Any dsidAny = _orb().create_any();
        dsidAny.type(_orb().get_primitive_tc(TCKind.tk_double));
        _params.add_value("dsid", dsidAny, 1);
        _request.arguments(_params);
        double dsid = dsidAny.extract_double();
        // Takes dsid as a double, the same type loadKeepOpen uses for its second argument.
        double _result = saveValues(dsid);
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 18:
      {
        // public double saveWithAuditLogFlag
        // parameter 1
        NVList _params = _orb().create_list(0);
        Any auditLogFlagAny = _orb().create_any();
        auditLogFlagAny.type(_orb().get_primitive_tc(TCKind.tk_double));
        _params.add_value("auditLogFlag", auditLogFlagAny, 1);
        _request.arguments(_params);
        double auditLogFlag = auditLogFlagAny.extract_double();
        // The flag arrives as a double, not as a boolean.
        double _result = saveWithAuditLogFlag(auditLogFlag);
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 19:
      {
        // public double save
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        // No inputs; only the double result is returned.
        double _result = save();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 20:
      {
        // public double forceSave
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        // Same shape as save: no arguments, double result.
        double _result = forceSave();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 21:
      {
        // public String getDeleteFlag
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        // Returns the flag as a string rather than a boolean.
        String _result = getDeleteFlag();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 22:
      {
        // public String getCreated
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        // As with the other getters below, no arguments are read and the string is sent back as
        // is.
        String _result = getCreated();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 23:
      {
        // public String getModified
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getModified();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 24:
      {
        // public String getDeleted
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getDeleted();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 25:
      {
        // public String getSasSupplied
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        // String getter; its setter counterpart is case 26.
        String _result = getSasSupplied();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 26:
      {
        // public void setSasSupplied
        // parameter 1
        NVList _params = _orb().create_list(0);
        Any inSasSuppliedAny = _orb().create_any();
        inSasSuppliedAny.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("inSasSupplied", inSasSuppliedAny, 1);
        _request.arguments(_params);
        // The extracted string is passed straight to the setter, and no value is returned to the
        // client.
        String inSasSupplied = inSasSuppliedAny.extract_string();
        setSasSupplied(inSasSupplied);
        break;
      }
      case 27:
      {
        // public double getUpdateCount
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        // No inputs; the count comes back as a double.
        double _result = getUpdateCount();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 28:
      {
        // public double getMasterId
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        // Getter paired with setMasterId in case 29.
        double _result = getMasterId();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 29:
      {
        // public void setMasterId
        // parameter 1
        NVList _params = _orb().create_list(0);
        Any inMasterIdAny = _orb().create_any();
        inMasterIdAny.type(_orb().get_primitive_tc(TCKind.tk_double));
        _params.add_value("inMasterId", inMasterIdAny, 1);
        _request.arguments(_params);
        // The new master id arrives as an IDL double and is handed to the setter unchanged.
        double inMasterId = inMasterIdAny.extract_double();
        setMasterId(inMasterId);
        break;
      }
      case 30:
      {
        // public double delete
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        // Returns a double result, not a boolean.
        double _result = delete();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 31:
      {
        // public byte[] duplicate
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        // The result is sent back as an octet sequence, like loadRoot and load.
        byte[] _result = duplicate();
        Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        break;
      }
    }
  }
  /**
   * Raw Hashtable from operation name to case number; filled only in the static block below and
   * only read afterwards by invoke.
   */
  private static Hashtable _methodTable = new Hashtable();

  static {
    // Each number must equal a case label in invoke; a listed name whose number has no case would
    // match no branch, since the switch has no default.
    _methodTable.put("loadRoot", new java.lang.Integer(0));
    _methodTable.put("getContracts", new java.lang.Integer(1));
    _methodTable.put("getContractFolders", new java.lang.Integer(2));
    _methodTable.put("addContract", new java.lang.Integer(3));
    _methodTable.put("addContractFolder", new java.lang.Integer(4));
    _methodTable.put("removeContractFolder", new java.lang.Integer(5));
    _methodTable.put("removeContract", new java.lang.Integer(6));
    _methodTable.put("load", new java.lang.Integer(7));
    _methodTable.put("loadKeepOpen", new java.lang.Integer(8));
    _methodTable.put("getParent", new java.lang.Integer(9));
    _methodTable.put("addParent", new java.lang.Integer(10));
    _methodTable.put("removeParent", new java.lang.Integer(11));
    _methodTable.put("getID", new java.lang.Integer(12));
    _methodTable.put("refresh", new java.lang.Integer(13));
    _methodTable.put("refreshParents", new java.lang.Integer(14));
    _methodTable.put("getModuser", new java.lang.Integer(15));
    _methodTable.put("submitLogEntry", new java.lang.Integer(16));
    _methodTable.put("saveValues", new java.lang.Integer(17));
    _methodTable.put("saveWithAuditLogFlag", new java.lang.Integer(18));
    _methodTable.put("save", new java.lang.Integer(19));
    _methodTable.put("forceSave", new java.lang.Integer(20));
    _methodTable.put("getDeleteFlag", new java.lang.Integer(21));
    _methodTable.put("getCreated", new java.lang.Integer(22));
    _methodTable.put("getModified", new java.lang.Integer(23));
    _methodTable.put("getDeleted", new java.lang.Integer(24));
    _methodTable.put("getSasSupplied", new java.lang.Integer(25));
    _methodTable.put("setSasSupplied", new java.lang.Integer(26));
    _methodTable.put("getUpdateCount", new java.lang.Integer(27));
    _methodTable.put("getMasterId", new java.lang.Integer(28));
    _methodTable.put("setMasterId", new java.lang.Integer(29));
    _methodTable.put("delete", new java.lang.Integer(30));
    // The last number, 31, matches the final case; a new operation needs both an entry here and a
    // matching case.
    _methodTable.put("duplicate", new java.lang.Integer(31));
  }
}
