/*
 * Serves remote CORBA calls on an agreement-folder object through the Dynamic Skeleton Interface.
 * The ORB hands each incoming request to invoke, which maps the operation name to a fixed index
 * through a static table built when the class loads. It then unmarshals the in-parameters into
 * typed Any values, calls the matching abstract interface method on the concrete subclass, and
 * wraps any return value back into the request. Parameters arrive as object references, doubles or
 * strings, and results leave as doubles, strings or octet sequences. _ids reports the single
 * repository id the servant answers for.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.agreementfolder;

import org.omg.CORBA.Any;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;

/**
 * Concrete subclasses implement the folder operations declared by AGREEMENTFOLDERInterface. This
 * base only translates between ServerRequest objects and those Java calls, and its only fields are
 * static, so it keeps no per-instance state.
 */
public abstract class _AGREEMENTFOLDERInterfaceImplBase extends org.omg.CORBA.DynamicImplementation implements com.ralnoro.solutions.itms.slm.proxies.corba.agreementfolder.AGREEMENTFOLDERInterface {
  /**
   * Returns the static __ids array itself, which holds one repository id; the ORB uses it to
   * decide which interface this servant supports.
   */
  @Override
  public String[] _ids() {
    return __ids;
  }

  /**
   * Called once per request, and every branch follows the same DSI order: build the argument list,
   * call arguments, extract the values, run the operation and, for non-void operations, call
   * set_result. An exception thrown by an implementation method leaves invoke before set_result,
   * so no result is stored for that request.
   */
  @Override
  public void invoke(ServerRequest _request) {
    // quick lookup of operation
    Integer _method = (java.lang.Integer)_methodTable.get(_request.operation());

    // A name missing from _methodTable yields null here and is rejected with BAD_OPERATION
    // carrying the operation name, before any argument is read.
    if (_method == null) throw new org.omg.CORBA.BAD_OPERATION(_request.operation());

    // The case labels must match the integers stored in _methodTable. A table entry with no
    // matching case would fall out of the switch without reading arguments or setting a result;
    // indices 0 to 39 each have a case.
    switch (_method.intValue()) {
      // operation getItems
      case 0: {
        // read and discard the parameter list
        NVList _params = _orb().create_list(0);
        // An empty list is still passed to arguments because the DSI requires the request's
        // parameters to be consumed before a result can be set, even for operations that take
        // none.
        _request.arguments(_params);
        // The subclass supplies the bytes, and they are sent back unchanged.
        byte[] _result = this.getItems();
        Any _resultAny = _orb().create_any();
        // OctetSeqHelper.insert stores the array with the octet-sequence type code, so the client
        // receives it typed as that IDL sequence.
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
        // set_result is legal only after arguments has run, which is why it comes last in every
        // branch.
        _request.set_result(_resultAny);
        return;
      }
      // operation getSubfolders
      case 1: {
        // read and discard the parameter list
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        byte[] _result = this.getSubfolders();
        // getSubfolders is handled exactly like getItems: no parameters and a byte array returned
        // as an octet sequence.
        Any _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        return;
      }
      // operation addItem
      case 2: {
        // read the parameter list
        NVList _params = _orb().create_list(0);
        Any _item = _orb().create_any();
        // Setting the type code before arguments tells the ORB how to unmarshal this slot; without
        // it the ORB has no type to decode the incoming object reference into.
        _item.type(_orb().get_primitive_tc(TCKind.tk_objref));
        // The ORB fills the list in the order the values were added, so add_value calls must
        // follow the operation's parameter order; ARG_IN marks the value as client-to-server only.
        _params.add_value("item", _item, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        // The Any holds the reference only after arguments has filled it, so extraction must come
        // after that call.
        org.omg.CORBA.Object item = _item.extract_Object();
        // The double returned by the subclass is passed back as is; nothing here interprets its
        // value.
        double _result = this.addItem(item);
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        return;
      }
      // operation addSubfolder
      case 3: {
        // read the parameter list
        NVList _params = _orb().create_list(0);
        Any _folder = _orb().create_any();
        _folder.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("folder", _folder, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        org.omg.CORBA.Object folder = _folder.extract_Object();
        double _result = this.addSubfolder(folder);
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        return;
      }
      // operation removeItem
      case 4: {
        // read the parameter list
        NVList _params = _orb().create_list(0);
        Any _item = _orb().create_any();
        _item.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("item", _item, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        org.omg.CORBA.Object item = _item.extract_Object();
        // Decoding matches addItem: one object reference named item, followed by a double result.
        double _result = this.removeItem(item);
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        return;
      }
      // operation removeSubfolder
      case 5: {
        // read the parameter list
        NVList _params = _orb().create_list(0);
        Any _folder = _orb().create_any();
        _folder.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("folder", _folder, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        org.omg.CORBA.Object folder = _folder.extract_Object();
        // Same shape as addSubfolder, but the reference is forwarded to removeSubfolder.
        double _result = this.removeSubfolder(folder);
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        return;
      }
      // operation delete
      case 6: {
        // read and discard the parameter list
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        // delete takes no parameters, and its double is the only data returned to the client.
        double _result = this.delete();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        return;
      }
      // operation duplicate
      case 7: {
        // read and discard the parameter list
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        byte[] _result = this.duplicate();
        Any _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        return;
      }
      // operation saveValues
      case 8: {
        // read the parameter list
        NVList _params = _orb().create_list(0);
        Any _dsid = _orb().create_any();
        _dsid.type(_orb().get_primitive_tc(TCKind.tk_double));
        _params.add_value("dsid", _dsid, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        // The parameter arrives as an IDL double, so dsid is carried as a Java double rather than
        // an integer type.
        double dsid = _dsid.extract_double();
        double _result = this.saveValues(dsid);
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        return;
      }
      // operation getName
      case 9: {
        // read and discard the parameter list
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = this.getName();
        Any _resultAny = _orb().create_any();
        // The string from getName is returned with the plain string type code, not an octet
        // sequence.
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        return;
      }
      // operation setName
      case 10: {
        // read the parameter list
        NVList _params = _orb().create_list(0);
        Any _inName = _orb().create_any();
        // inName is typed as a string before unmarshalling, so the ORB decodes it into a Java
        // String.
        _inName.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("inName", _inName, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        String inName = _inName.extract_string();
        // setName returns nothing, so set_result is not called and the reply carries a void
        // result.
        this.setName(inName);
        return;
      }
      // operation getNotes
      case 11: {
        // read and discard the parameter list
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = this.getNotes();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        return;
      }
      // operation setNotes
      case 12: {
        // read the parameter list
        NVList _params = _orb().create_list(0);
        Any _innotes = _orb().create_any();
        _innotes.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("innotes", _innotes, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        String innotes = _innotes.extract_string();
        this.setNotes(innotes);
        return;
      }
      // operation submitLogEntry
      case 13: {
        // read the parameter list
        NVList _params = _orb().create_list(0);
        Any _inAction = _orb().create_any();
        _inAction.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("inAction", _inAction, org.omg.CORBA.ARG_IN.value);
        Any _inDescription = _orb().create_any();
        _inDescription.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("inDescription", _inDescription, org.omg.CORBA.ARG_IN.value);
        // Both strings are declared before the single arguments call, in the order inAction then
        // inDescription; swapping the two add_value calls would swap the values the client sent.
        _request.arguments(_params);
        String inAction = _inAction.extract_string();
        String inDescription = _inDescription.extract_string();
        this.submitLogEntry(inAction, inDescription);
        return;
      }
      // operation list
      case 14: {
        // read and discard the parameter list
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        byte[] _result = this.list();
        Any _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        return;
      }
      // operation getURLs
      case 15: {
        // read and discard the parameter list
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        byte[] _result = this.getURLs();
        Any _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        return;
      }
      // operation addURL
      case 16: {
        // read the parameter list
        NVList _params = _orb().create_list(0);
        Any _inURL = _orb().create_any();
        _inURL.type(_orb().get_primitive_tc(TCKind.tk_objref));
        // addURL takes its URL as an object reference, not a string, so the type code here is
        // tk_objref.
        _params.add_value("inURL", _inURL, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        org.omg.CORBA.Object inURL = _inURL.extract_Object();
        double _result = this.addURL(inURL);
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        return;
      }
      // operation removeURL
      case 17: {
        // read the parameter list
        NVList _params = _orb().create_list(0);
        Any _inURL = _orb().create_any();
        _inURL.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("inURL", _inURL, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        org.omg.CORBA.Object inURL = _inURL.extract_Object();
        double _result = this.removeURL(inURL);
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        return;
      }
      // operation clearURLs
      case 18: {
        // read and discard the parameter list
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        // clearURLs has no parameters; only its double result travels back.
        double _result = this.clearURLs();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        return;
      }
      // operation load
      case 19: {
        // read the parameter list
        NVList _params = _orb().create_list(0);
        Any _idx = _orb().create_any();
        _idx.type(_orb().get_primitive_tc(TCKind.tk_double));
        _params.add_value("idx", _idx, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        double idx = _idx.extract_double();
        // load takes a double index and returns the loaded data as an octet sequence.
        byte[] _result = this.load(idx);
        Any _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        return;
      }
      // operation loadKeepOpen
      case 20: {
        // read the parameter list
        NVList _params = _orb().create_list(0);
        Any _idx = _orb().create_any();
        _idx.type(_orb().get_primitive_tc(TCKind.tk_double));
        _params.add_value("idx", _idx, org.omg.CORBA.ARG_IN.value);
        Any _dsid = _orb().create_any();
        _dsid.type(_orb().get_primitive_tc(TCKind.tk_double));
        _params.add_value("dsid", _dsid, org.omg.CORBA.ARG_IN.value);
        // idx is added before dsid, matching the two-argument order that loadKeepOpen receives.
        _request.arguments(_params);
        double idx = _idx.extract_double();
        double dsid = _dsid.extract_double();
        double _result = this.loadKeepOpen(idx, dsid);
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        return;
      }
      // operation getParent
      case 21: {
        // read and discard the parameter list
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        byte[] _result = this.getParent();
        Any _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        return;
      }
      // operation addParent
      case 22: {
        // read the parameter list
        NVList _params = _orb().create_list(0);
        Any _inParent = _orb().create_any();
        _inParent.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("inParent", _inParent, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        org.omg.CORBA.Object inParent = _inParent.extract_Object();
        // addParent is void, so nothing is written back to the request.
        this.addParent(inParent);
        return;
      }
      // operation removeParent
      case 23: {
        // read the parameter list
        NVList _params = _orb().create_list(0);
        Any _inParent = _orb().create_any();
        _inParent.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("inParent", _inParent, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        org.omg.CORBA.Object inParent = _inParent.extract_Object();
        this.removeParent(inParent);
        return;
      }
      // operation getID
      case 24: {
        // read and discard the parameter list
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        // The identifier comes back as a double, the same numeric type used for idx and dsid.
        double _result = this.getID();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        return;
      }
      // operation refresh
      case 25: {
        // read and discard the parameter list
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        double _result = this.refresh();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        return;
      }
      // operation refreshParents
      case 26: {
        // read and discard the parameter list
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        double _result = this.refreshParents();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        return;
      }
      // operation getModuser
      case 27: {
        // read and discard the parameter list
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = this.getModuser();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        return;
      }
      // operation saveWithAuditLogFlag
      case 28: {
        // read the parameter list
        NVList _params = _orb().create_list(0);
        Any _auditLogFlag = _orb().create_any();
        _auditLogFlag.type(_orb().get_primitive_tc(TCKind.tk_double));
        _params.add_value("auditLogFlag", _auditLogFlag, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        double auditLogFlag = _auditLogFlag.extract_double();
        // auditLogFlag is forwarded as a double with no check on its value here.
        double _result = this.saveWithAuditLogFlag(auditLogFlag);
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        return;
      }
      // operation save
      case 29: {
        // read and discard the parameter list
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        double _result = this.save();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        return;
      }
      // operation forceSave
      case 30: {
        // read and discard the parameter list
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        double _result = this.forceSave();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        return;
      }
      // operation getDeleteFlag
      case 31: {
        // read and discard the parameter list
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = this.getDeleteFlag();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        return;
      }
      // operation getCreated
      case 32: {
        // read and discard the parameter list
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = this.getCreated();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        return;
      }
      // operation getModified
      case 33: {
        // read and discard the parameter list
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = this.getModified();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        return;
      }
      // operation getDeleted
      case 34: {
        // read and discard the parameter list
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = this.getDeleted();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        return;
      }
      // operation getSasSupplied
      case 35: {
        // read and discard the parameter list
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = this.getSasSupplied();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        return;
      }
      // operation setSasSupplied
      case 36: {
        // read the parameter list
        NVList _params = _orb().create_list(0);
        Any _inSasSupplied = _orb().create_any();
        _inSasSupplied.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("inSasSupplied", _inSasSupplied, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        String inSasSupplied = _inSasSupplied.extract_string();
        // The string extracted from the request reaches setSasSupplied unchanged.
        this.setSasSupplied(inSasSupplied);
        return;
      }
      // operation getUpdateCount
      case 37: {
        // read and discard the parameter list
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        double _result = this.getUpdateCount();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        return;
      }
      // operation getMasterId
      case 38: {
        // read and discard the parameter list
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        double _result = this.getMasterId();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        return;
      }
      // operation setMasterId
      case 39: {
        // read the parameter list
        NVList _params = _orb().create_list(0);
        Any _inMasterId = _orb().create_any();
        _inMasterId.type(_orb().get_primitive_tc(TCKind.tk_double));
        _params.add_value("inMasterId", _inMasterId, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        double inMasterId = _inMasterId.extract_double();
        // setMasterId, the last indexed operation, is void like the other setters, so the branch
        // ends without set_result.
        this.setMasterId(inMasterId);
        return;
      }
    }
  }

  /**
   * Holds the interface's repository id, read once from the Helper when the class loads and shared
   * by every instance.
   */
  private static String[] __ids = {
    com.ralnoro.solutions.itms.slm.proxies.corba.agreementfolder.AGREEMENTFOLDERInterfaceHelper.id()
  };
  /**
   * Raw Hashtable from operation name to Integer index. It is filled only in the static block
   * below and afterwards only read by invoke, so concurrent requests all see the complete table.
   */
  private static java.util.Hashtable _methodTable = new java.util.Hashtable();

  /**
   * Must stay below the declaration of _methodTable because static initializers run in textual
   * order; the puts depend on the table already existing.
   */
  static
  {
    // Worked example: a request for "setName" looks up 10 here, and case 10 then reads one string
    // argument named inName and calls setName with it.
    _methodTable.put("getItems",new java.lang.Integer(0));
    _methodTable.put("getSubfolders",new java.lang.Integer(1));
    _methodTable.put("addItem",new java.lang.Integer(2));
    _methodTable.put("addSubfolder",new java.lang.Integer(3));
    _methodTable.put("removeItem",new java.lang.Integer(4));
    _methodTable.put("removeSubfolder",new java.lang.Integer(5));
    _methodTable.put("delete",new java.lang.Integer(6));
    _methodTable.put("duplicate",new java.lang.Integer(7));
    _methodTable.put("saveValues",new java.lang.Integer(8));
    _methodTable.put("getName",new java.lang.Integer(9));
    _methodTable.put("setName",new java.lang.Integer(10));
    _methodTable.put("getNotes",new java.lang.Integer(11));
    _methodTable.put("setNotes",new java.lang.Integer(12));
    _methodTable.put("submitLogEntry",new java.lang.Integer(13));
    _methodTable.put("list",new java.lang.Integer(14));
    _methodTable.put("getURLs",new java.lang.Integer(15));
    _methodTable.put("addURL",new java.lang.Integer(16));
    _methodTable.put("removeURL",new java.lang.Integer(17));
    _methodTable.put("clearURLs",new java.lang.Integer(18));
    _methodTable.put("load",new java.lang.Integer(19));
    _methodTable.put("loadKeepOpen",new java.lang.Integer(20));
    _methodTable.put("getParent",new java.lang.Integer(21));
    _methodTable.put("addParent",new java.lang.Integer(22));
    _methodTable.put("removeParent",new java.lang.Integer(23));
    _methodTable.put("getID",new java.lang.Integer(24));
    _methodTable.put("refresh",new java.lang.Integer(25));
    _methodTable.put("refreshParents",new java.lang.Integer(26));
    _methodTable.put("getModuser",new java.lang.Integer(27));
    _methodTable.put("saveWithAuditLogFlag",new java.lang.Integer(28));
    _methodTable.put("save",new java.lang.Integer(29));
    _methodTable.put("forceSave",new java.lang.Integer(30));
    _methodTable.put("getDeleteFlag",new java.lang.Integer(31));
    _methodTable.put("getCreated",new java.lang.Integer(32));
    _methodTable.put("getModified",new java.lang.Integer(33));
    _methodTable.put("getDeleted",new java.lang.Integer(34));
    _methodTable.put("getSasSupplied",new java.lang.Integer(35));
    _methodTable.put("setSasSupplied",new java.lang.Integer(36));
    _methodTable.put("getUpdateCount",new java.lang.Integer(37));
    _methodTable.put("getMasterId",new java.lang.Integer(38));
    // Adding an operation needs both a new entry here with an unused index and a case with that
    // same label in invoke; either one alone leaves the operation unhandled.
    _methodTable.put("setMasterId",new java.lang.Integer(39));
  }
}
