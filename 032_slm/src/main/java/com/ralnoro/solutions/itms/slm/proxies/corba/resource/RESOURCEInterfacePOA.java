/*
 * Acts as the server-side base for RESOURCEInterface objects using dynamic skeleton dispatch: a
 * subclass supplies the RESOURCEInterfaceOperations methods, and the ORB calls invoke once per
 * request. invoke looks up the request's operation name in the static _methodTable to get an
 * index. The matching case declares typed IN arguments, has the ServerRequest fill them, calls the
 * servant method and wraps any return value in an Any. _all_interfaces reports the same repository
 * id as RESOURCEInterfaceHelper, and _this turns the servant into a narrowed reference. The
 * table's indices and the case labels must agree one for one.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.resource;

public abstract class RESOURCEInterfacePOA extends org.omg.PortableServer.DynamicImplementation implements RESOURCEInterfaceOperations
{

  /**
   * Names the repository ids the servant supports, returned for any POA and object id. The single
   * entry must equal RESOURCEInterfaceHelper's id so that clients narrowing with that helper find
   * a match.
   */
  private static String[] __ids = {
    "DCE:e3ba7d75-293b-4b68-8042-7624c2c7dfa6:1"};

  /**
   * Returns a reference to this servant through the ORB and POA it is active in, narrowed with the
   * checking form of RESOURCEInterfaceHelper.narrow.
   */
  public RESOURCEInterface _this()
  {
    return RESOURCEInterfaceHelper.narrow(_this_object());
  }

  /**
   * Works like _this(), but uses the given ORB, which can activate the servant implicitly when the
   * POA policies allow it.
   */
  public RESOURCEInterface _this(org.omg.CORBA.ORB orb)
  {
    return RESOURCEInterfaceHelper.narrow(_this_object(orb));
  }

  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return __ids;
  }

  /**
   * Dispatches one request by operation name. For example, the name loadKeepOpen maps to 14, and
   * case 14 decodes two doubles, calls loadKeepOpen and replies with a double.
   */
  public void invoke(org.omg.CORBA.ServerRequest _request) {
    java.lang.Integer _method = (java.lang.Integer) _methodTable.get(_request.operation());
    // An operation name with no table entry never reaches the switch. The exception carries the
    // unknown name so the caller can see what was sent.
    if(_method == null)
    {
      throw new org.omg.CORBA.BAD_OPERATION(_request.operation());
    }
    switch(_method.intValue())
    {
      case 0:
      {
        // Each IN parameter gets its own Any whose TypeCode is set before it is added, because the
        // ORB decodes the incoming value using that TypeCode.
        org.omg.CORBA.NVList _params = _orb().create_list(0);

        org.omg.CORBA.Any $dsid = _orb().create_any();
        $dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
        // arguments fills the Anys from the request and may be called only once, before
        // set_result. Reading dsid before this call would find no value in the Any.
        _request.arguments(_params);

        double dsid = $dsid.extract_double();

        // The servant's double result is wrapped in a fresh Any and set as the reply value.
        double _result = saveValues(dsid);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
      }
      break;

      case 1:
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);

        // Even with no parameters, the empty list is still handed to arguments before the result
        // is set.
        _request.arguments(_params);

        String _result = getColumnValue1();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
      }
      break;

      // Cases 1 through 12 alternate for columns 1 to 6: odd indices call a column getter and
      // reply with a string, and even indices call the matching setter.
      case 2:
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);

        org.omg.CORBA.Any $inColumnValue1 = _orb().create_any();
        $inColumnValue1.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inColumnValue1", $inColumnValue1, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        String inColumnValue1 = $inColumnValue1.extract_string();

        // Setters return void, so no result is set and the reply carries no value.
        setColumnValue1(inColumnValue1);
      }
      break;

      case 3:
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);

        _request.arguments(_params);

        String _result = getColumnValue2();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
      }
      break;

      case 4:
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);

        org.omg.CORBA.Any $inColumnValue2 = _orb().create_any();
        $inColumnValue2.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inColumnValue2", $inColumnValue2, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        String inColumnValue2 = $inColumnValue2.extract_string();

        setColumnValue2(inColumnValue2);
      }
      break;

      case 5:
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);

        _request.arguments(_params);

        String _result = getColumnValue3();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
      }
      break;

      case 6:
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);

        org.omg.CORBA.Any $inColumnValue3 = _orb().create_any();
        $inColumnValue3.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inColumnValue3", $inColumnValue3, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        String inColumnValue3 = $inColumnValue3.extract_string();

        setColumnValue3(inColumnValue3);
      }
      break;

      case 7:
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);

        _request.arguments(_params);

        String _result = getColumnValue4();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
      }
      break;

      case 8:
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);

        org.omg.CORBA.Any $inColumnValue4 = _orb().create_any();
        $inColumnValue4.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inColumnValue4", $inColumnValue4, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        String inColumnValue4 = $inColumnValue4.extract_string();

        setColumnValue4(inColumnValue4);
      }
      break;

      case 9:
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);

        _request.arguments(_params);

        String _result = getColumnValue5();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
      }
      break;

      case 10:
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);

        org.omg.CORBA.Any $inColumnValue5 = _orb().create_any();
        $inColumnValue5.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inColumnValue5", $inColumnValue5, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        String inColumnValue5 = $inColumnValue5.extract_string();

        setColumnValue5(inColumnValue5);
      }
      break;

      case 11:
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);

        _request.arguments(_params);

        String _result = getColumnValue6();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
      }
      break;

      case 12:
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);

        org.omg.CORBA.Any $inColumnValue6 = _orb().create_any();
        $inColumnValue6.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inColumnValue6", $inColumnValue6, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        String inColumnValue6 = $inColumnValue6.extract_string();

        setColumnValue6(inColumnValue6);
      }
      break;

      case 13:
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);

        org.omg.CORBA.Any $idx = _orb().create_any();
        $idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        double idx = $idx.extract_double();

        // The returned byte array is sent as an octet sequence.
        byte[] _result = load(idx);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        // OctetSeqHelper.insert stores the array with the octet-sequence TypeCode, which a
        // primitive insert cannot express.
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
      }
      break;

      case 14:
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);

        org.omg.CORBA.Any $idx = _orb().create_any();
        $idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        // Parameters are added in declaration order, idx then dsid, and the ORB matches them by
        // position. Swapping the two add_value calls would swap the two doubles passed to
        // loadKeepOpen.
        _params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);

        org.omg.CORBA.Any $dsid = _orb().create_any();
        $dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        double idx = $idx.extract_double();
        double dsid = $dsid.extract_double();

        double _result = loadKeepOpen(idx, dsid);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
      }
      break;

      case 15:
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);

        _request.arguments(_params);

        // getParent replies the same way as load, as an octet sequence.
        byte[] _result = getParent();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
      }
      break;

      case 16:
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);

        org.omg.CORBA.Any $inParent = _orb().create_any();
        // tk_objref lets the ORB decode a reference of any interface type, so addParent receives
        // it unnarrowed.
        $inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        org.omg.CORBA.Object inParent = $inParent.extract_Object();

        addParent(inParent);
      }
      break;

      case 17:
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);

        org.omg.CORBA.Any $inParent = _orb().create_any();
        $inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        org.omg.CORBA.Object inParent = $inParent.extract_Object();

        // removeParent receives a reference decoded exactly as in case 16, with no check of its
        // interface type.
        removeParent(inParent);
      }
      break;

      case 18:
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);

        _request.arguments(_params);

        // Like every number in this interface, the ID travels as a double.
        double _result = getID();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
      }
      break;

      case 19:
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);

        _request.arguments(_params);

        // refresh and refreshParents (case 20) take no arguments and reply with a double.
        double _result = refresh();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
      }
      break;

      case 20:
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);

        _request.arguments(_params);

        double _result = refreshParents();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
      }
      break;

      case 21:
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);

        _request.arguments(_params);

        String _result = getModuser();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
      }
      break;

      case 22:
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);

        org.omg.CORBA.Any $inAction = _orb().create_any();
        $inAction.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inAction", $inAction, org.omg.CORBA.ARG_IN.value);

        org.omg.CORBA.Any $inDescription = _orb().create_any();
        $inDescription.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inDescription", $inDescription, org.omg.CORBA.ARG_IN.value);
        // Both string Anys must be in the list before the single arguments call, since a request's
        // arguments cannot be read twice.
        _request.arguments(_params);

        String inAction = $inAction.extract_string();
        String inDescription = $inDescription.extract_string();

        // submitLogEntry is void, so the client gets an empty reply once the call returns.
        submitLogEntry(inAction, inDescription);
      }
      break;

      case 23:
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);

        org.omg.CORBA.Any $auditLogFlag = _orb().create_any();
        $auditLogFlag.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _params.add_value("auditLogFlag", $auditLogFlag, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        // The audit flag arrives as a double, not a boolean, and is passed on unchanged.
        double auditLogFlag = $auditLogFlag.extract_double();

        double _result = saveWithAuditLogFlag(auditLogFlag);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
      }
      break;

      case 24:
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);

        _request.arguments(_params);

        // save (case 24) and forceSave (case 25) share the no-argument shape and each reply with
        // the servant's double.
        double _result = save();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
      }
      break;

      case 25:
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);

        _request.arguments(_params);

        double _result = forceSave();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
      }
      break;

      case 26:
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);

        _request.arguments(_params);

        // Cases 26 to 30 are read-only string getters; only SasSupplied among them has a setter,
        // in case 31.
        String _result = getDeleteFlag();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
      }
      break;

      case 27:
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);

        _request.arguments(_params);

        String _result = getCreated();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
      }
      break;

      case 28:
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);

        _request.arguments(_params);

        String _result = getModified();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
      }
      break;

      case 29:
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);

        _request.arguments(_params);

        String _result = getDeleted();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
      }
      break;

      case 30:
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);

        _request.arguments(_params);

        String _result = getSasSupplied();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
      }
      break;

      case 31:
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);

        org.omg.CORBA.Any $inSasSupplied = _orb().create_any();
        $inSasSupplied.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inSasSupplied", $inSasSupplied, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        // The decoded string goes to setSasSupplied, which returns void, so no result is set.
        String inSasSupplied = $inSasSupplied.extract_string();

        setSasSupplied(inSasSupplied);
      }
      break;

      case 32:
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);

        _request.arguments(_params);

        // The update count is returned as a double, like every other number here.
        double _result = getUpdateCount();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
      }
      break;

      case 33:
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);

        _request.arguments(_params);

        double _result = getMasterId();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
      }
      break;

      case 34:
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);

        org.omg.CORBA.Any $inMasterId = _orb().create_any();
        $inMasterId.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _params.add_value("inMasterId", $inMasterId, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);

        // The decoded double goes to setMasterId, the writer for the value read in case 33.
        double inMasterId = $inMasterId.extract_double();

        setMasterId(inMasterId);
      }
      break;

      case 35:
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);

        _request.arguments(_params);

        // delete takes no arguments and replies with a double.
        double _result = delete();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
      }
      break;

      case 36:
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);

        _request.arguments(_params);

        // duplicate returns a byte array, wrapped as an octet sequence the same way as in cases 13
        // and 15.
        byte[] _result = duplicate();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
      }
      break;

      // Every index from 0 to 36 in _methodTable has a case, so this branch runs only for a table
      // entry with no case. It returns without setting a result.
      default:
        return;
    }
  }

  /**
   * Maps each operation name, as a case-sensitive key, to its case label in invoke.
   */
  private static java.util.Hashtable _methodTable = new java.util.Hashtable();
  /**
   * Runs once when the class loads, before any invoke. It adds 37 entries, indices 0 to 36, in the
   * order the operations are declared in RESOURCEInterfaceOperations.
   */
  static
  {
    _methodTable.put("saveValues", new java.lang.Integer(0));
    _methodTable.put("getColumnValue1", new java.lang.Integer(1));
    _methodTable.put("setColumnValue1", new java.lang.Integer(2));
    _methodTable.put("getColumnValue2", new java.lang.Integer(3));
    _methodTable.put("setColumnValue2", new java.lang.Integer(4));
    _methodTable.put("getColumnValue3", new java.lang.Integer(5));
    _methodTable.put("setColumnValue3", new java.lang.Integer(6));
    _methodTable.put("getColumnValue4", new java.lang.Integer(7));
    _methodTable.put("setColumnValue4", new java.lang.Integer(8));
    _methodTable.put("getColumnValue5", new java.lang.Integer(9));
    _methodTable.put("setColumnValue5", new java.lang.Integer(10));
    _methodTable.put("getColumnValue6", new java.lang.Integer(11));
    _methodTable.put("setColumnValue6", new java.lang.Integer(12));
    _methodTable.put("load", new java.lang.Integer(13));
    _methodTable.put("loadKeepOpen", new java.lang.Integer(14));
    _methodTable.put("getParent", new java.lang.Integer(15));
    _methodTable.put("addParent", new java.lang.Integer(16));
    _methodTable.put("removeParent", new java.lang.Integer(17));
    _methodTable.put("getID", new java.lang.Integer(18));
    _methodTable.put("refresh", new java.lang.Integer(19));
    _methodTable.put("refreshParents", new java.lang.Integer(20));
    _methodTable.put("getModuser", new java.lang.Integer(21));
    _methodTable.put("submitLogEntry", new java.lang.Integer(22));
    _methodTable.put("saveWithAuditLogFlag", new java.lang.Integer(23));
    _methodTable.put("save", new java.lang.Integer(24));
    _methodTable.put("forceSave", new java.lang.Integer(25));
    _methodTable.put("getDeleteFlag", new java.lang.Integer(26));
    _methodTable.put("getCreated", new java.lang.Integer(27));
    _methodTable.put("getModified", new java.lang.Integer(28));
    _methodTable.put("getDeleted", new java.lang.Integer(29));
    _methodTable.put("getSasSupplied", new java.lang.Integer(30));
    _methodTable.put("setSasSupplied", new java.lang.Integer(31));
    _methodTable.put("getUpdateCount", new java.lang.Integer(32));
    _methodTable.put("getMasterId", new java.lang.Integer(33));
    _methodTable.put("setMasterId", new java.lang.Integer(34));
    _methodTable.put("delete", new java.lang.Integer(35));
    _methodTable.put("duplicate", new java.lang.Integer(36));
  }

}
