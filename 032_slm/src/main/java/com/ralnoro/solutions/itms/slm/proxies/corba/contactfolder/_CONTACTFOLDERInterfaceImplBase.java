/*
 * Serves remote CORBA calls on the contact-folder interface through the dynamic skeleton API: the
 * ORB passes each incoming call to invoke as a generic ServerRequest. invoke maps the operation
 * name to an index through a static table, and a switch handles that index. Each case declares the
 * typed input arguments, has the ORB fill them, calls the matching interface method, and wraps any
 * return value in an Any. The class is abstract and does no folder work itself, so a concrete
 * subclass must supply every interface method that invoke calls.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contactfolder;

/**
 * Because the class extends DynamicImplementation, it gets calls as raw ServerRequest objects
 * instead of typed skeleton methods, so argument decoding and result encoding are done by hand in
 * invoke.
 */
public abstract class _CONTACTFOLDERInterfaceImplBase extends org.omg.CORBA.DynamicImplementation implements com.ralnoro.solutions.itms.slm.proxies.corba.contactfolder.CONTACTFOLDERInterface {

  // Constructors
  public _CONTACTFOLDERInterfaceImplBase() {}

  /**
   * Returns the shared static array holding the single repository id taken from the interface
   * helper; the ORB uses this to learn which interface this servant supports.
   */
  public String[] _ids() {
    return __ids;
  }

  /**
   * Handles one incoming request: it finds the operation's index, builds an NVList that describes
   * the expected arguments, and passes it to the request. It then reads the decoded values, calls
   * the interface method, and stores the result. When the call has no arguments, it still passes
   * an empty list, because the dynamic skeleton protocol expects arguments to be supplied before
   * set_result is called.
   */
  public void invoke(org.omg.CORBA.ServerRequest _request) {
    // Lookup is an exact, case-sensitive match on the operation name, so "setName" gives 10 but
    // "SetName" gives null.
    Integer _method = (Integer) _methodTable.get(_request.operation());
    // Any name missing from the table, including a misspelled one, ends the call with
    // BAD_OPERATION carrying that name, and no method is called.
    if (_method == null)
      throw new org.omg.CORBA.BAD_OPERATION(_request.operation());

    // These three locals are reused by every case; only cases 13 and 20 need a second argument
    // Any, and they declare their own.
    org.omg.CORBA.NVList _params = null;
    org.omg.CORBA.Any _resultAny = null;
    org.omg.CORBA.Any _paramAny = null;
    // There is no default branch, which works because the table holds exactly the indices 0
    // through 39 and each one has a case here. Adding an entry to the table without adding a case
    // would make that operation return nothing.
    switch( _method.intValue() ) {
      // This is the pattern for calls with no arguments and a byte-array result: an empty argument
      // list, a call to the method, then the bytes placed into a new Any.
      case 0: {
        _params = _orb().create_list(0);
        // The empty list must still be passed before set_result, even though nothing is decoded
        // from it.
        _request.arguments(_params);
        byte[] _result = getItems();
        _resultAny = _orb().create_any();
        // The project's octet-sequence helper puts the byte array into the result Any, since Any
        // has no direct insert method for a byte[] sequence.
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,_result);
        _request.set_result(_resultAny);
        break;
      }
      case 1: {
        _params = _orb().create_list(0);
        _request.arguments(_params);
        byte[] _result = getSubfolders();
        _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,_result);
        _request.set_result(_resultAny);
        break;
      }
      // This is the pattern for a single object-reference argument. An Any is typed as tk_objref
      // and added to the list as an ARG_IN named "folder" or "item", the ORB fills it, and the
      // reference is extracted.
      case 2: {
        _params = _orb().create_list(0);
        _paramAny = _orb().create_any();
        // The TypeCode has to be set before arguments is called, because the ORB uses it to decode
        // the incoming value into this Any.
        _paramAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value("item",_paramAny, org.omg.CORBA.ARG_IN.value );
        _request.arguments(_params);
        // extract_Object is valid only after arguments has filled the Any; reading it earlier
        // would find no value.
        org.omg.CORBA.Object item = _paramAny.extract_Object();

        // Numeric results here are doubles and are put straight into the Any with insert_double,
        // with no helper needed.
        double _result = addItem(item);
        _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 3: {
        _params = _orb().create_list(0);
        _paramAny = _orb().create_any();
        _paramAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value("folder",_paramAny, org.omg.CORBA.ARG_IN.value );
        _request.arguments(_params);
        org.omg.CORBA.Object folder = _paramAny.extract_Object();

        double _result = addSubfolder(folder);
        _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 4: {
        _params = _orb().create_list(0);
        _paramAny = _orb().create_any();
        _paramAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value("item",_paramAny, org.omg.CORBA.ARG_IN.value );
        _request.arguments(_params);
        org.omg.CORBA.Object item = _paramAny.extract_Object();

        double _result = removeItem(item);
        _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 5: {
        _params = _orb().create_list(0);
        _paramAny = _orb().create_any();
        _paramAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value("folder",_paramAny, org.omg.CORBA.ARG_IN.value );
        _request.arguments(_params);
        org.omg.CORBA.Object folder = _paramAny.extract_Object();

        double _result = removeSubfolder(folder);
        _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 6: {
        _params = _orb().create_list(0);
        _request.arguments(_params);
        // delete takes no arguments, and its numeric result is sent back to the caller in the same
        // way as any other double.
        double _result = delete();
        _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 7: {
        _params = _orb().create_list(0);
        _request.arguments(_params);
        byte[] _result = duplicate();
        _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,_result);
        _request.set_result(_resultAny);
        break;
      }
      case 8: {
        _params = _orb().create_list(0);
        _paramAny = _orb().create_any();
        // Numeric inputs such as dsid arrive as tk_double, so the method gets a double, not an
        // integer type.
        _paramAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _params.add_value("dsid",_paramAny, org.omg.CORBA.ARG_IN.value );
        _request.arguments(_params);
        double dsid = _paramAny.extract_double();

        double _result = saveValues(dsid);
        _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 9: {
        _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getName();
        _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      // setName is void, so this case never calls set_result and the caller receives no return
      // value.
      case 10: {
        _params = _orb().create_list(0);
        _paramAny = _orb().create_any();
        _paramAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inName",_paramAny, org.omg.CORBA.ARG_IN.value );
        _request.arguments(_params);
        // The string is read only after arguments has filled the Any, as in the object-reference
        // cases.
        String inName = _paramAny.extract_string();

        setName(inName);
        break;
      }
      case 11: {
        _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getNotes();
        _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 12: {
        _params = _orb().create_list(0);
        _paramAny = _orb().create_any();
        _paramAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("innotes",_paramAny, org.omg.CORBA.ARG_IN.value );
        _request.arguments(_params);
        String innotes = _paramAny.extract_string();

        setNotes(innotes);
        break;
      }
      // This case takes two string arguments. NVList entries are matched by position, so inAction
      // must be added before inDescription to pair each incoming value with the right Any.
      case 13: {
        _params = _orb().create_list(0);
        _paramAny = _orb().create_any();
        _paramAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inAction",_paramAny, org.omg.CORBA.ARG_IN.value );
        // The second argument needs its own Any, because _paramAny already holds inAction.
        org.omg.CORBA.Any _descriptionAny = _orb().create_any();
        _descriptionAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inDescription",_descriptionAny, org.omg.CORBA.ARG_IN.value );
        _request.arguments(_params);
        // Both values can be extracted only after the single arguments call has filled both Anys.
        String inAction = _paramAny.extract_string();

        String inDescription = _descriptionAny.extract_string();

        // submitLogEntry returns nothing, so no result Any is created.
        submitLogEntry(inAction, inDescription);
        break;
      }
      case 14: {
        _params = _orb().create_list(0);
        _request.arguments(_params);
        byte[] _result = list();
        _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,_result);
        _request.set_result(_resultAny);
        break;
      }
      case 15: {
        _params = _orb().create_list(0);
        _request.arguments(_params);
        // getURLs follows the byte-array result pattern of case 0.
        byte[] _result = getURLs();
        _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,_result);
        _request.set_result(_resultAny);
        break;
      }
      case 16: {
        _params = _orb().create_list(0);
        _paramAny = _orb().create_any();
        _paramAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value("inURL",_paramAny, org.omg.CORBA.ARG_IN.value );
        _request.arguments(_params);
        // The URL argument is declared as an object reference, not a string, so callers must pass
        // a CORBA object.
        org.omg.CORBA.Object inURL = _paramAny.extract_Object();

        double _result = addURL(inURL);
        _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 17: {
        _params = _orb().create_list(0);
        _paramAny = _orb().create_any();
        _paramAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value("inURL",_paramAny, org.omg.CORBA.ARG_IN.value );
        _request.arguments(_params);
        org.omg.CORBA.Object inURL = _paramAny.extract_Object();

        double _result = removeURL(inURL);
        _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 18: {
        _params = _orb().create_list(0);
        _request.arguments(_params);
        double _result = clearURLs();
        _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      // load takes one double index, and its result comes back as an octet sequence, not a number.
      case 19: {
        _params = _orb().create_list(0);
        _paramAny = _orb().create_any();
        _paramAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _params.add_value("idx",_paramAny, org.omg.CORBA.ARG_IN.value );
        _request.arguments(_params);
        double idx = _paramAny.extract_double();

        byte[] _result = load(idx);
        _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,_result);
        _request.set_result(_resultAny);
        break;
      }
      // Two double arguments are declared in the order idx, then dsid; for example, a call with
      // values 3 and 7 gives idx=3 and dsid=7, because the list is filled by position.
      case 20: {
        _params = _orb().create_list(0);
        _paramAny = _orb().create_any();
        _paramAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _params.add_value("idx",_paramAny, org.omg.CORBA.ARG_IN.value );
        org.omg.CORBA.Any _dsidAny = _orb().create_any();
        _dsidAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _params.add_value("dsid",_dsidAny, org.omg.CORBA.ARG_IN.value );
        _request.arguments(_params);
        // idx is read from _paramAny and dsid from _dsidAny; swapping them would pass the values
        // to loadKeepOpen in reverse.
        double idx = _paramAny.extract_double();

        double dsid = _dsidAny.extract_double();

        double _result = loadKeepOpen(idx, dsid);
        _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 21: {
        _params = _orb().create_list(0);
        _request.arguments(_params);
        byte[] _result = getParent();
        _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,_result);
        _request.set_result(_resultAny);
        break;
      }
      case 22: {
        _params = _orb().create_list(0);
        _paramAny = _orb().create_any();
        _paramAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value("inParent",_paramAny, org.omg.CORBA.ARG_IN.value );
        _request.arguments(_params);
        org.omg.CORBA.Object inParent = _paramAny.extract_Object();

        // addParent and removeParent both take one object reference and send no result.
        addParent(inParent);
        break;
      }
      case 23: {
        _params = _orb().create_list(0);
        _paramAny = _orb().create_any();
        _paramAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value("inParent",_paramAny, org.omg.CORBA.ARG_IN.value );
        _request.arguments(_params);
        org.omg.CORBA.Object inParent = _paramAny.extract_Object();

        removeParent(inParent);
        break;
      }
      case 24: {
        _params = _orb().create_list(0);
        _request.arguments(_params);
        // getID returns a double that is inserted directly, like the other numeric getters.
        double _result = getID();
        _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 25: {
        _params = _orb().create_list(0);
        _request.arguments(_params);
        double _result = refresh();
        _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 26: {
        _params = _orb().create_list(0);
        _request.arguments(_params);
        double _result = refreshParents();
        _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 27: {
        _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getModuser();
        _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 28: {
        _params = _orb().create_list(0);
        _paramAny = _orb().create_any();
        _paramAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _params.add_value("auditLogFlag",_paramAny, org.omg.CORBA.ARG_IN.value );
        _request.arguments(_params);
        // The audit flag is sent as a double, not a boolean, and is passed through to
        // saveWithAuditLogFlag unchanged.
        double auditLogFlag = _paramAny.extract_double();

        double _result = saveWithAuditLogFlag(auditLogFlag);
        _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 29: {
        _params = _orb().create_list(0);
        _request.arguments(_params);
        double _result = save();
        _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 30: {
        _params = _orb().create_list(0);
        _request.arguments(_params);
        double _result = forceSave();
        _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 31: {
        _params = _orb().create_list(0);
        _request.arguments(_params);
        // getDeleteFlag returns a string, so insert_string is used; the same holds for the
        // created, modified and deleted getters that follow.
        String _result = getDeleteFlag();
        _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 32: {
        _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getCreated();
        _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 33: {
        _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getModified();
        _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 34: {
        _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getDeleted();
        _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 35: {
        _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getSasSupplied();
        _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 36: {
        _params = _orb().create_list(0);
        _paramAny = _orb().create_any();
        _paramAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inSasSupplied",_paramAny, org.omg.CORBA.ARG_IN.value );
        _request.arguments(_params);
        String inSasSupplied = _paramAny.extract_string();

        // setSasSupplied is void, so the request finishes without a result.
        setSasSupplied(inSasSupplied);
        break;
      }
      case 37: {
        _params = _orb().create_list(0);
        _request.arguments(_params);
        double _result = getUpdateCount();
        _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 38: {
        _params = _orb().create_list(0);
        _request.arguments(_params);
        double _result = getMasterId();
        _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 39: {
        _params = _orb().create_list(0);
        _paramAny = _orb().create_any();
        _paramAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _params.add_value("inMasterId",_paramAny, org.omg.CORBA.ARG_IN.value );
        _request.arguments(_params);
        double inMasterId = _paramAny.extract_double();

        // setMasterId is the last case; like the other setters, it passes its double argument
        // along and sends no result.
        setMasterId(inMasterId);
        break;
      }
    }

  }


  // Repository ids of the supported interface
  private static String[] __ids = {
    com.ralnoro.solutions.itms.slm.proxies.corba.contactfolder.CONTACTFOLDERInterfaceHelper.id()};

  // Maps operation names to their dispatch index in invoke()
  private static java.util.Hashtable _methodTable = new java.util.Hashtable();
  static {
    // The static block runs once when the class loads and fills the shared table before any
    // request can reach invoke. Each index must be unique and must match its case in the switch.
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
    // clearURLs maps to 18, which is a no-argument call with a double result.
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
    // "save" and "saveWithAuditLogFlag" are separate keys, so a lookup on one never reaches the
    // other's case.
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
    // 39 is the highest index; the next added operation would take 40 and would need a matching
    // case.
    _methodTable.put("setMasterId",new java.lang.Integer(39));
  }

}
