/*
 * Serves incoming CORBA requests for the folder interface through the Dynamic Skeleton Interface,
 * handing each one to an operation declared in CONTRACTPDBFOLDERInterfaceOperations that a
 * concrete subclass must supply. A static table, filled once when the class loads and only read
 * after that, maps each operation name to a case number. invoke looks the name up and builds an
 * NVList that describes the expected in-arguments. It hands that list to the ServerRequest to be
 * filled, extracts the values, calls the operation and, when there is one, wraps the return value
 * in an Any as the reply. _this and _all_interfaces link the servant to the single repository id
 * that the helper provides.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contractpdbfolder;

public abstract class CONTRACTPDBFOLDERInterfacePOA extends org.omg.PortableServer.DynamicImplementation implements com.ralnoro.solutions.itms.slm.proxies.corba.contractpdbfolder.CONTRACTPDBFOLDERInterfaceOperations
{

  /**
   * Gets an object reference for this servant from the PortableServer base and narrows it through
   * the helper to the typed interface. Under the usual POA rules the no-argument base call works
   * inside a request on this servant, or when the servant can be activated implicitly.
   */
  public CONTRACTPDBFOLDERInterface _this() 
  {
    return com.ralnoro.solutions.itms.slm.proxies.corba.contractpdbfolder.CONTRACTPDBFOLDERInterfaceHelper.narrow(super._this_object());
  }

  /**
   * Same as the other _this, except that the base call first links the servant to the given ORB.
   * This lets the servant get a reference outside a request context.
   */
  public CONTRACTPDBFOLDERInterface _this(org.omg.CORBA.ORB orb) 
  {
    return com.ralnoro.solutions.itms.slm.proxies.corba.contractpdbfolder.CONTRACTPDBFOLDERInterfaceHelper.narrow(super._this_object(orb));
  }


  // ----------------------------------------------------------------------
  // Type-specific CORBA::Object operations
  // ----------------------------------------------------------------------

  private static String[] __ids = {
    com.ralnoro.solutions.itms.slm.proxies.corba.contractpdbfolder.CONTRACTPDBFOLDERInterfaceHelper.id()};

  /**
   * Ignores both poa and objectID and returns the static one-element id array. Every servant of
   * this class therefore reports the same repository id, and every call returns the same array
   * instance.
   */
  public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectID)
  {
    return __ids;
  }


  // ----------------------------------------------------------------------
  // DSI dispatch
  // ----------------------------------------------------------------------

  private static java.util.Hashtable _methodTable = new java.util.Hashtable();
  /**
   * Keys must equal the operation names that clients send, case included, because Hashtable
   * matches String keys exactly. The values 0 to 39 must line up with the case labels in invoke.
   * For example, "getName" maps to 9 and runs case 9. A new operation needs both a new entry here
   * and a matching case below. A duplicated key would silently replace the earlier number.
   */
  static
  {
    _methodTable.put("getItems", new java.lang.Integer(0));
    _methodTable.put("getSubfolders", new java.lang.Integer(1));
    _methodTable.put("addItem", new java.lang.Integer(2));
    _methodTable.put("addSubfolder", new java.lang.Integer(3));
    _methodTable.put("removeItem", new java.lang.Integer(4));
    _methodTable.put("removeSubfolder", new java.lang.Integer(5));
    _methodTable.put("delete", new java.lang.Integer(6));
    _methodTable.put("duplicate", new java.lang.Integer(7));
    _methodTable.put("saveValues", new java.lang.Integer(8));
    _methodTable.put("getName", new java.lang.Integer(9));
    _methodTable.put("setName", new java.lang.Integer(10));
    _methodTable.put("getNotes", new java.lang.Integer(11));
    _methodTable.put("setNotes", new java.lang.Integer(12));
    _methodTable.put("submitLogEntry", new java.lang.Integer(13));
    _methodTable.put("list", new java.lang.Integer(14));
    _methodTable.put("getURLs", new java.lang.Integer(15));
    _methodTable.put("addURL", new java.lang.Integer(16));
    _methodTable.put("removeURL", new java.lang.Integer(17));
    _methodTable.put("clearURLs", new java.lang.Integer(18));
    _methodTable.put("load", new java.lang.Integer(19));
    _methodTable.put("loadKeepOpen", new java.lang.Integer(20));
    _methodTable.put("getParent", new java.lang.Integer(21));
    _methodTable.put("addParent", new java.lang.Integer(22));
    _methodTable.put("removeParent", new java.lang.Integer(23));
    _methodTable.put("getID", new java.lang.Integer(24));
    _methodTable.put("refresh", new java.lang.Integer(25));
    _methodTable.put("refreshParents", new java.lang.Integer(26));
    _methodTable.put("getModuser", new java.lang.Integer(27));
    _methodTable.put("saveWithAuditLogFlag", new java.lang.Integer(28));
    _methodTable.put("save", new java.lang.Integer(29));
    _methodTable.put("forceSave", new java.lang.Integer(30));
    _methodTable.put("getDeleteFlag", new java.lang.Integer(31));
    _methodTable.put("getCreated", new java.lang.Integer(32));
    _methodTable.put("getModified", new java.lang.Integer(33));
    _methodTable.put("getDeleted", new java.lang.Integer(34));
    _methodTable.put("getSasSupplied", new java.lang.Integer(35));
    _methodTable.put("setSasSupplied", new java.lang.Integer(36));
    _methodTable.put("getUpdateCount", new java.lang.Integer(37));
    _methodTable.put("getMasterId", new java.lang.Integer(38));
    _methodTable.put("setMasterId", new java.lang.Integer(39));
  }

  public void invoke(org.omg.CORBA.ServerRequest _request)
  {
    // Returns null for any operation name that was not put into the table in the static block.
    java.lang.Integer _method = (java.lang.Integer) _methodTable.get(_request.operation());
    if (_method == null)
    {
      // Sends an unknown operation back to the client as a BAD_OPERATION system exception, with
      // the operation name as its message. No implementation method is called.
      throw new org.omg.CORBA.BAD_OPERATION(_request.operation());
    }
    // Each case runs the same fixed order: build the argument list, call arguments() once, extract
    // the in-values, call the implementation, and then call set_result when there is a result. The
    // DSI requires arguments() to come before set_result.
    switch (_method.intValue())
    {
      case 0: // getItems
      {
        // Even operations without parameters pass an empty NVList to arguments(). The
        // ServerRequest must be given its argument list before a result can be set.
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        // Result
        byte[] _result = getItems();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        // Byte-array results go back as an octet sequence through the SASIOMDefs OctetSeqHelper.
        // The reply type must match what the client stub expects to unmarshal.
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        return;
      }
      case 1: // getSubfolders
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        // Result
        byte[] _result = getSubfolders();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        return;
      }
      case 2: // addItem
      {

        // In arguments
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        // Setting the Any's type to object reference before arguments() tells the ORB how to
        // unmarshal the incoming value into it.
        org.omg.CORBA.Any $item = _orb().create_any();
        $item.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value("item", $item, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        // Extraction has to follow the arguments() call, because only that call fills $item from
        // the request data.
        org.omg.CORBA.Object item = $item.extract_Object();

        // Result
        double _result = addItem(item);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        // Numeric results go back as CORBA doubles, matching the double return type of addItem.
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        return;
      }
      case 3: // addSubfolder
      {

        // In arguments
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $folder = _orb().create_any();
        $folder.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value("folder", $folder, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        // folder holds the raw org.omg.CORBA.Object that the client sent. It is not narrowed here,
        // so the implementation gets it untyped.
        org.omg.CORBA.Object folder = $folder.extract_Object();

        // Result
        double _result = addSubfolder(folder);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        return;
      }
      case 4: // removeItem
      {

        // In arguments
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $item = _orb().create_any();
        $item.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value("item", $item, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        // Mirrors addItem: one object-reference in-argument named "item", and a double result.
        org.omg.CORBA.Object item = $item.extract_Object();

        // Result
        double _result = removeItem(item);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        return;
      }
      case 5: // removeSubfolder
      {

        // In arguments
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $folder = _orb().create_any();
        $folder.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value("folder", $folder, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        org.omg.CORBA.Object folder = $folder.extract_Object();

        // Result
        double _result = removeSubfolder(folder);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        return;
      }
      case 6: // delete
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        // delete takes no arguments but still returns a double, which is wrapped as the reply.
        _request.arguments(_params);

        // Result
        double _result = delete();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        return;
      }
      case 7: // duplicate
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        // Result
        byte[] _result = duplicate();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        // duplicate returns its result as bytes, marshalled like the other byte-array results, not
        // as an object reference.
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        return;
      }
      case 8: // saveValues
      {

        // In arguments
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $dsid = _orb().create_any();
        // dsid arrives as a CORBA double and is passed unchanged as a Java double to saveValues.
        $dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        double dsid = $dsid.extract_double();

        // Result
        double _result = saveValues(dsid);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        return;
      }
      case 9: // getName
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        // Result
        String _result = getName();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        // getName's String result is inserted with insert_string, which marshals it as an
        // unbounded CORBA string.
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        return;
      }
      case 10: // setName
      {

        // In arguments
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inName = _orb().create_any();
        $inName.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inName", $inName, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        // setName returns nothing, so this case never calls set_result and the reply carries no
        // value.
        String inName = $inName.extract_string();

        // call the operation's implementation
        setName(inName);
        return;
      }
      case 11: // getNotes
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        // Result
        String _result = getNotes();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        return;
      }
      case 12: // setNotes
      {

        // In arguments
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $innotes = _orb().create_any();
        $innotes.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("innotes", $innotes, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        String innotes = $innotes.extract_string();

        // call the operation's implementation
        setNotes(innotes);
        return;
      }
      case 13: // submitLogEntry
      {

        // In arguments
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inAction = _orb().create_any();
        $inAction.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inAction", $inAction, org.omg.CORBA.ARG_IN.value);
        // With two parameters, add_value order must match the IDL parameter order, inAction first
        // and then inDescription. The ORB fills the list entries by position.
        org.omg.CORBA.Any $inDescription = _orb().create_any();
        $inDescription.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inDescription", $inDescription, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        String inAction = $inAction.extract_string();
        // Both strings are extracted only after arguments() has filled both Anys.
        String inDescription = $inDescription.extract_string();

        // call the operation's implementation
        submitLogEntry(inAction, inDescription);
        return;
      }
      case 14: // list
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        // Result
        byte[] _result = list();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        // list returns bytes, which are marshalled as an octet sequence like getItems.
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        return;
      }
      case 15: // getURLs
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        // Result
        byte[] _result = getURLs();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        return;
      }
      case 16: // addURL
      {

        // In arguments
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inURL = _orb().create_any();
        // inURL is typed as an object reference, not a string, so clients must send a CORBA object
        // here.
        $inURL.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value("inURL", $inURL, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        org.omg.CORBA.Object inURL = $inURL.extract_Object();

        // Result
        double _result = addURL(inURL);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        return;
      }
      case 17: // removeURL
      {

        // In arguments
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inURL = _orb().create_any();
        $inURL.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value("inURL", $inURL, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        org.omg.CORBA.Object inURL = $inURL.extract_Object();

        // Result
        double _result = removeURL(inURL);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        return;
      }
      case 18: // clearURLs
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        // clearURLs takes no arguments, so an empty list is still handed over before its double
        // result is set.
        _request.arguments(_params);

        // Result
        double _result = clearURLs();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        return;
      }
      case 19: // load
      {

        // In arguments
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $idx = _orb().create_any();
        $idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        // idx travels as a double even though it is named like an index, and load receives it as a
        // double.
        double idx = $idx.extract_double();

        // Result
        byte[] _result = load(idx);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        return;
      }
      case 20: // loadKeepOpen
      {

        // In arguments
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $idx = _orb().create_any();
        $idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        // As with submitLogEntry, entries go in IDL order: idx is position 0 and dsid is position
        // 1. Swapping these add_value calls would swap the values that loadKeepOpen receives.
        _params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);
        org.omg.CORBA.Any $dsid = _orb().create_any();
        $dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        double idx = $idx.extract_double();
        double dsid = $dsid.extract_double();

        // Result
        double _result = loadKeepOpen(idx, dsid);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        return;
      }
      case 21: // getParent
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        // Result
        byte[] _result = getParent();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        // getParent returns bytes like the other list-style getters, marshalled through
        // OctetSeqHelper.
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        return;
      }
      case 22: // addParent
      {

        // In arguments
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inParent = _orb().create_any();
        $inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        // addParent is void: after the call the case returns without setting a result.
        org.omg.CORBA.Object inParent = $inParent.extract_Object();

        // call the operation's implementation
        addParent(inParent);
        return;
      }
      case 23: // removeParent
      {

        // In arguments
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inParent = _orb().create_any();
        $inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        org.omg.CORBA.Object inParent = $inParent.extract_Object();

        // call the operation's implementation
        removeParent(inParent);
        return;
      }
      case 24: // getID
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        // Result
        double _result = getID();
        // The id comes back as a double, the same numeric type that saveValues and loadKeepOpen
        // use for their inputs.
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        return;
      }
      case 25: // refresh
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        // Result
        double _result = refresh();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        return;
      }
      case 26: // refreshParents
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        // Result
        double _result = refreshParents();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        return;
      }
      case 27: // getModuser
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        // Result
        String _result = getModuser();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        return;
      }
      case 28: // saveWithAuditLogFlag
      {

        // In arguments
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $auditLogFlag = _orb().create_any();
        // auditLogFlag is declared as a double, so a flag value such as 1 or 0 arrives as 1.0 or
        // 0.0.
        $auditLogFlag.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _params.add_value("auditLogFlag", $auditLogFlag, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        double auditLogFlag = $auditLogFlag.extract_double();

        // Result
        double _result = saveWithAuditLogFlag(auditLogFlag);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        return;
      }
      case 29: // save
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        // Result
        double _result = save();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        return;
      }
      case 30: // forceSave
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        // Result
        double _result = forceSave();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        return;
      }
      case 31: // getDeleteFlag
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        // Result
        String _result = getDeleteFlag();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        return;
      }
      case 32: // getCreated
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        // Result
        String _result = getCreated();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        return;
      }
      case 33: // getModified
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        // Result
        String _result = getModified();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        return;
      }
      case 34: // getDeleted
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        // Result
        String _result = getDeleted();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        return;
      }
      case 35: // getSasSupplied
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        // Result
        String _result = getSasSupplied();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        return;
      }
      case 36: // setSasSupplied
      {

        // In arguments
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inSasSupplied = _orb().create_any();
        $inSasSupplied.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inSasSupplied", $inSasSupplied, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        // inSasSupplied is read as a string, matching the string that getSasSupplied returns.
        String inSasSupplied = $inSasSupplied.extract_string();

        // call the operation's implementation
        setSasSupplied(inSasSupplied);
        return;
      }
      case 37: // getUpdateCount
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        // Result
        double _result = getUpdateCount();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        return;
      }
      case 38: // getMasterId
      {
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        // Result
        double _result = getMasterId();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        return;
      }
      case 39: // setMasterId
      {

        // In arguments
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inMasterId = _orb().create_any();
        // The master id goes in as a double, matching the double that getMasterId returns.
        $inMasterId.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _params.add_value("inMasterId", $inMasterId, org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        double inMasterId = $inMasterId.extract_double();

        // call the operation's implementation
        setMasterId(inMasterId);
        return;
      }

      // Reached only if the table held a number outside 0 to 39. The static block never stores
      // one, so an unmatched case would end with no result set.
      default:
        return;
    }
  }

} // class CONTRACTPDBFOLDERInterfacePOA
