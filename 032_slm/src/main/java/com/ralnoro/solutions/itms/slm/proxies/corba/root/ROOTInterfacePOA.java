/*
 * Server-side skeleton using dynamic dispatch: the ORB passes each incoming call to invoke, which
 * turns the operation name into an index through a static table and switches on it. Each case
 * declares typed but empty Any parameters, lets the request fill them, calls the matching
 * ROOTInterfaceOperations method on this same servant, and wraps any return value in an Any for
 * the reply. The operation bodies come from a subclass such as ROOTInterfacePOATie, and _this
 * narrows the servant's own object reference through ROOTInterfaceHelper.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.root;

public abstract class ROOTInterfacePOA extends org.omg.PortableServer.DynamicImplementation implements com.ralnoro.solutions.itms.slm.proxies.corba.root.ROOTInterfaceOperations
{

  // Constructor
  public ROOTInterfacePOA ()
  {
  }

  /**
   * Returns the one repository id in __ids whatever the POA or object id, so the servant claims
   * the same interface under any activation.
   */
  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return __ids;
  }

  // Mapping between methods and operations
  private static java.util.Hashtable _methodTable = new java.util.Hashtable ();
  /**
   * Keys are operation names as clients send them and must match exactly, case included; each
   * value must equal the case label in invoke that handles it, so "save" maps to 12 and reaches
   * this.save().
   */
  static
  {
    _methodTable.put ("load", new java.lang.Integer (0));
    _methodTable.put ("loadKeepOpen", new java.lang.Integer (1));
    _methodTable.put ("getParent", new java.lang.Integer (2));
    _methodTable.put ("addParent", new java.lang.Integer (3));
    _methodTable.put ("removeParent", new java.lang.Integer (4));
    _methodTable.put ("getID", new java.lang.Integer (5));
    _methodTable.put ("refresh", new java.lang.Integer (6));
    _methodTable.put ("refreshParents", new java.lang.Integer (7));
    _methodTable.put ("getModuser", new java.lang.Integer (8));
    _methodTable.put ("submitLogEntry", new java.lang.Integer (9));
    _methodTable.put ("saveValues", new java.lang.Integer (10));
    _methodTable.put ("saveWithAuditLogFlag", new java.lang.Integer (11));
    _methodTable.put ("save", new java.lang.Integer (12));
    _methodTable.put ("forceSave", new java.lang.Integer (13));
    _methodTable.put ("getDeleteFlag", new java.lang.Integer (14));
    _methodTable.put ("getCreated", new java.lang.Integer (15));
    _methodTable.put ("getModified", new java.lang.Integer (16));
    _methodTable.put ("getDeleted", new java.lang.Integer (17));
    _methodTable.put ("getSasSupplied", new java.lang.Integer (18));
    _methodTable.put ("setSasSupplied", new java.lang.Integer (19));
    _methodTable.put ("getUpdateCount", new java.lang.Integer (20));
    _methodTable.put ("getMasterId", new java.lang.Integer (21));
    _methodTable.put ("setMasterId", new java.lang.Integer (22));
    _methodTable.put ("delete", new java.lang.Integer (23));
    _methodTable.put ("duplicate", new java.lang.Integer (24));
  }

  public void invoke (org.omg.CORBA.ServerRequest _request)
  {
    // A name missing from the table gives null here.
    Integer _method = (Integer) _methodTable.get (_request.operation ());
    // Unknown names fail with BAD_OPERATION carrying the name, before any argument is read.
    if (_method == null)
      throw new org.omg.CORBA.BAD_OPERATION (_request.operation());
    // There is no default branch; every index stored in the table has a case below.
    switch (_method.intValue ())
    {
      case 0: // load
      {
        // The list starts empty and each add_value appends one IN parameter; the request fills
        // them by position, so the adds must follow the operation's parameter order.
        org.omg.CORBA.NVList _params = _orb ().create_list (0);
        org.omg.CORBA.Any $idx = _orb ().create_any ();
        // The type code must be set before the request fills the Any, so the ORB knows to read a
        // double.
        $idx.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
        // The name idx differs from the interface's inFilterId; only position counts when the list
        // is filled.
        _params.add_value ("idx", $idx, org.omg.CORBA.ARG_IN.value);
        // arguments fills every Any in the list and may be called once per request; extracting
        // before it would find no value.
        _request.arguments (_params);
        // extract_double reads the value that arguments just placed in the Any.
        double idx = $idx.extract_double ();
        // Calls the servant's own load, for a tie the forwarding method, with the unpacked value.
        byte[] _result = this.load (idx);
        org.omg.CORBA.Any _resultAny = _orb ().create_any ();
        // A byte array result is inserted as an octet sequence through OctetSeqHelper, not with a
        // primitive insert.
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert (_resultAny, _result);
        // Sets the reply value; a request takes one result, so each case sets it at most once and
        // then breaks.
        _request.set_result (_resultAny);
        break;
      }

      case 1: // loadKeepOpen
      {
        org.omg.CORBA.NVList _params = _orb ().create_list (0);
        org.omg.CORBA.Any $idx = _orb ().create_any ();
        $idx.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
        _params.add_value ("idx", $idx, org.omg.CORBA.ARG_IN.value);
        // Second IN parameter; it is added after idx, so it gets the second wire argument.
        org.omg.CORBA.Any $dsid = _orb ().create_any ();
        $dsid.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
        _params.add_value ("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
        _request.arguments (_params);
        double idx = $idx.extract_double ();
        double dsid = $dsid.extract_double ();
        // For a request carrying 7.0 then 3.0, idx is 7.0 and dsid 3.0, so this calls
        // loadKeepOpen(7.0, 3.0).
        double _result = this.loadKeepOpen (idx, dsid);
        org.omg.CORBA.Any _resultAny = _orb ().create_any ();
        // A double result goes in directly with insert_double.
        _resultAny.insert_double (_result);
        _request.set_result (_resultAny);
        break;
      }

      case 2: // getParent
      {
        // No parameters, but an empty list is still handed to arguments before the result is set.
        org.omg.CORBA.NVList _params = _orb ().create_list (0);
        _request.arguments (_params);
        byte[] _result = this.getParent ();
        org.omg.CORBA.Any _resultAny = _orb ().create_any ();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert (_resultAny, _result);
        _request.set_result (_resultAny);
        break;
      }

      case 3: // addParent
      {
        org.omg.CORBA.NVList _params = _orb ().create_list (0);
        org.omg.CORBA.Any $inParent = _orb ().create_any ();
        // tk_objref accepts any object reference; the servant gets a plain CORBA Object, not a
        // narrowed ROOTInterface.
        $inParent.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));
        _params.add_value ("inParent", $inParent, org.omg.CORBA.ARG_IN.value);
        _request.arguments (_params);
        org.omg.CORBA.Object inParent = $inParent.extract_Object ();
        // Void operation: there is no set_result call, so the reply carries no return value.
        this.addParent (inParent);
        break;
      }

      case 4: // removeParent
      {
        org.omg.CORBA.NVList _params = _orb ().create_list (0);
        org.omg.CORBA.Any $inParent = _orb ().create_any ();
        $inParent.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_objref));
        _params.add_value ("inParent", $inParent, org.omg.CORBA.ARG_IN.value);
        _request.arguments (_params);
        org.omg.CORBA.Object inParent = $inParent.extract_Object ();
        // Unpacked the same way as addParent; only the called method differs.
        this.removeParent (inParent);
        break;
      }

      case 5: // getID
      {
        org.omg.CORBA.NVList _params = _orb ().create_list (0);
        _request.arguments (_params);
        // Getter cases like this one pass an empty list and reply with the double returned.
        double _result = this.getID ();
        org.omg.CORBA.Any _resultAny = _orb ().create_any ();
        _resultAny.insert_double (_result);
        _request.set_result (_resultAny);
        break;
      }

      case 6: // refresh
      {
        org.omg.CORBA.NVList _params = _orb ().create_list (0);
        _request.arguments (_params);
        // refresh and refreshParents take no arguments and reply with a double, like getID.
        double _result = this.refresh ();
        org.omg.CORBA.Any _resultAny = _orb ().create_any ();
        _resultAny.insert_double (_result);
        _request.set_result (_resultAny);
        break;
      }

      case 7: // refreshParents
      {
        org.omg.CORBA.NVList _params = _orb ().create_list (0);
        _request.arguments (_params);
        double _result = this.refreshParents ();
        org.omg.CORBA.Any _resultAny = _orb ().create_any ();
        _resultAny.insert_double (_result);
        _request.set_result (_resultAny);
        break;
      }

      case 8: // getModuser
      {
        org.omg.CORBA.NVList _params = _orb ().create_list (0);
        _request.arguments (_params);
        String _result = this.getModuser ();
        org.omg.CORBA.Any _resultAny = _orb ().create_any ();
        // String results are wrapped with insert_string.
        _resultAny.insert_string (_result);
        _request.set_result (_resultAny);
        break;
      }

      case 9: // submitLogEntry
      {
        org.omg.CORBA.NVList _params = _orb ().create_list (0);
        org.omg.CORBA.Any $inAction = _orb ().create_any ();
        // Both strings use the unbounded string type code, and inAction is added first to match
        // the parameter order.
        $inAction.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
        _params.add_value ("inAction", $inAction, org.omg.CORBA.ARG_IN.value);
        org.omg.CORBA.Any $inDescription = _orb ().create_any ();
        $inDescription.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
        _params.add_value ("inDescription", $inDescription, org.omg.CORBA.ARG_IN.value);
        _request.arguments (_params);
        String inAction = $inAction.extract_string ();
        String inDescription = $inDescription.extract_string ();
        // Nothing is returned, so, as with addParent, no result is set.
        this.submitLogEntry (inAction, inDescription);
        break;
      }

      case 10: // saveValues
      {
        org.omg.CORBA.NVList _params = _orb ().create_list (0);
        org.omg.CORBA.Any $dsid = _orb ().create_any ();
        $dsid.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
        _params.add_value ("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
        _request.arguments (_params);
        // Here dsid is the only argument, whereas in loadKeepOpen it comes second.
        double dsid = $dsid.extract_double ();
        double _result = this.saveValues (dsid);
        org.omg.CORBA.Any _resultAny = _orb ().create_any ();
        _resultAny.insert_double (_result);
        _request.set_result (_resultAny);
        break;
      }

      case 11: // saveWithAuditLogFlag
      {
        org.omg.CORBA.NVList _params = _orb ().create_list (0);
        org.omg.CORBA.Any $auditLogFlag = _orb ().create_any ();
        $auditLogFlag.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
        // Named auditLogFlag here but inAuditLogFlag in the interface, which is harmless because
        // only position matters.
        _params.add_value ("auditLogFlag", $auditLogFlag, org.omg.CORBA.ARG_IN.value);
        _request.arguments (_params);
        double auditLogFlag = $auditLogFlag.extract_double ();
        double _result = this.saveWithAuditLogFlag (auditLogFlag);
        org.omg.CORBA.Any _resultAny = _orb ().create_any ();
        _resultAny.insert_double (_result);
        _request.set_result (_resultAny);
        break;
      }

      case 12: // save
      {
        org.omg.CORBA.NVList _params = _orb ().create_list (0);
        _request.arguments (_params);
        // save, forceSave and saveValues all reply with a double from the servant.
        double _result = this.save ();
        org.omg.CORBA.Any _resultAny = _orb ().create_any ();
        _resultAny.insert_double (_result);
        _request.set_result (_resultAny);
        break;
      }

      case 13: // forceSave
      {
        org.omg.CORBA.NVList _params = _orb ().create_list (0);
        _request.arguments (_params);
        // Dispatched exactly like save; any difference between the two lies in the implementation.
        double _result = this.forceSave ();
        org.omg.CORBA.Any _resultAny = _orb ().create_any ();
        _resultAny.insert_double (_result);
        _request.set_result (_resultAny);
        break;
      }

      case 14: // getDeleteFlag
      {
        org.omg.CORBA.NVList _params = _orb ().create_list (0);
        _request.arguments (_params);
        // The delete flag and the created, modified and deleted values that follow all come back
        // as strings.
        String _result = this.getDeleteFlag ();
        org.omg.CORBA.Any _resultAny = _orb ().create_any ();
        _resultAny.insert_string (_result);
        _request.set_result (_resultAny);
        break;
      }

      case 15: // getCreated
      {
        org.omg.CORBA.NVList _params = _orb ().create_list (0);
        _request.arguments (_params);
        String _result = this.getCreated ();
        org.omg.CORBA.Any _resultAny = _orb ().create_any ();
        _resultAny.insert_string (_result);
        _request.set_result (_resultAny);
        break;
      }

      case 16: // getModified
      {
        org.omg.CORBA.NVList _params = _orb ().create_list (0);
        _request.arguments (_params);
        String _result = this.getModified ();
        org.omg.CORBA.Any _resultAny = _orb ().create_any ();
        _resultAny.insert_string (_result);
        _request.set_result (_resultAny);
        break;
      }

      case 17: // getDeleted
      {
        org.omg.CORBA.NVList _params = _orb ().create_list (0);
        _request.arguments (_params);
        String _result = this.getDeleted ();
        org.omg.CORBA.Any _resultAny = _orb ().create_any ();
        _resultAny.insert_string (_result);
        _request.set_result (_resultAny);
        break;
      }

      case 18: // getSasSupplied
      {
        org.omg.CORBA.NVList _params = _orb ().create_list (0);
        _request.arguments (_params);
        String _result = this.getSasSupplied ();
        org.omg.CORBA.Any _resultAny = _orb ().create_any ();
        _resultAny.insert_string (_result);
        _request.set_result (_resultAny);
        break;
      }

      case 19: // setSasSupplied
      {
        org.omg.CORBA.NVList _params = _orb ().create_list (0);
        org.omg.CORBA.Any $inSasSupplied = _orb ().create_any ();
        // The single string argument is filled in before setSasSupplied sees it.
        $inSasSupplied.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
        _params.add_value ("inSasSupplied", $inSasSupplied, org.omg.CORBA.ARG_IN.value);
        _request.arguments (_params);
        String inSasSupplied = $inSasSupplied.extract_string ();
        this.setSasSupplied (inSasSupplied);
        break;
      }

      case 20: // getUpdateCount
      {
        org.omg.CORBA.NVList _params = _orb ().create_list (0);
        _request.arguments (_params);
        // The update count, like the other numbers in this interface, travels as a double.
        double _result = this.getUpdateCount ();
        org.omg.CORBA.Any _resultAny = _orb ().create_any ();
        _resultAny.insert_double (_result);
        _request.set_result (_resultAny);
        break;
      }

      case 21: // getMasterId
      {
        org.omg.CORBA.NVList _params = _orb ().create_list (0);
        _request.arguments (_params);
        double _result = this.getMasterId ();
        org.omg.CORBA.Any _resultAny = _orb ().create_any ();
        _resultAny.insert_double (_result);
        _request.set_result (_resultAny);
        break;
      }

      case 22: // setMasterId
      {
        org.omg.CORBA.NVList _params = _orb ().create_list (0);
        org.omg.CORBA.Any $inMasterId = _orb ().create_any ();
        $inMasterId.type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
        _params.add_value ("inMasterId", $inMasterId, org.omg.CORBA.ARG_IN.value);
        _request.arguments (_params);
        double inMasterId = $inMasterId.extract_double ();
        // Setter: the double is passed on and the reply has no result.
        this.setMasterId (inMasterId);
        break;
      }

      case 23: // delete
      {
        org.omg.CORBA.NVList _params = _orb ().create_list (0);
        _request.arguments (_params);
        // delete takes no arguments and replies with the double it returns.
        double _result = this.delete ();
        org.omg.CORBA.Any _resultAny = _orb ().create_any ();
        _resultAny.insert_double (_result);
        _request.set_result (_resultAny);
        break;
      }

      case 24: // duplicate
      {
        org.omg.CORBA.NVList _params = _orb ().create_list (0);
        _request.arguments (_params);
        byte[] _result = this.duplicate ();
        org.omg.CORBA.Any _resultAny = _orb ().create_any ();
        // Like load and getParent, the byte array result goes out as an octet sequence.
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert (_resultAny, _result);
        _request.set_result (_resultAny);
        break;
      }

    } // switch

  } // invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "DCE:4058212e-3a28-47fb-8f49-14f83615c3c3:1"};

  public com.ralnoro.solutions.itms.slm.proxies.corba.root.ROOTInterface _this() 
  {
    // _this_object yields a reference for this servant from its POA, which the tie can supply
    // through _default_POA; narrow then types it as ROOTInterface.
    return com.ralnoro.solutions.itms.slm.proxies.corba.root.ROOTInterfaceHelper.narrow(
    super._this_object());
  }

  public com.ralnoro.solutions.itms.slm.proxies.corba.root.ROOTInterface _this(org.omg.CORBA.ORB orb) 
  {
    // Same, but the reference is obtained in the context of the given ORB.
    return com.ralnoro.solutions.itms.slm.proxies.corba.root.ROOTInterfaceHelper.narrow(
    super._this_object(orb));
  }


} // class ROOTInterfacePOA
