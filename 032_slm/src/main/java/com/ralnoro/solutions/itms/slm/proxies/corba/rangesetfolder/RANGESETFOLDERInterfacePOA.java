package com.ralnoro.solutions.itms.slm.proxies.corba.rangesetfolder;

/**
 * Dynamic skeleton for the RANGESETFOLDER interface: each incoming request is dispatched by
 * operation name in invoke, and subclasses supply the operations themselves.
 */
public abstract class RANGESETFOLDERInterfacePOA extends org.omg.PortableServer.DynamicImplementation implements com.ralnoro.solutions.itms.slm.proxies.corba.rangesetfolder.RANGESETFOLDERInterfaceOperations {
  public RANGESETFOLDERInterface _this() {
    // Narrows the activated object reference to the typed interface; the servant must be
    // activatable by the default POA.
    return RANGESETFOLDERInterfaceHelper.narrow (_this_object());
  }

  public RANGESETFOLDERInterface _this(org.omg.CORBA.ORB orb) {
    // Same as _this() but activates via the given ORB.
    return RANGESETFOLDERInterfaceHelper.narrow (_this_object(orb));
  }

  public String[] _all_interfaces(org.omg.PortableServer.POA poa,
    byte[] objectId) {
    // Returns the same repository id array whatever POA or object id is given.
    return __ids;
  }

  // Method invocation
  public void invoke(org.omg.CORBA.ServerRequest _request) {
    // Retrieve operation
    Integer _method = (Integer) _methodTable.get (_request.operation());
    // An operation name missing from _methodTable is rejected with BAD_OPERATION carrying that
    // name, so every operation added to the interface needs both a table entry and a case below.
    if (_method == null) {
      throw new org.omg.CORBA.BAD_OPERATION(_request.operation());
    }
    // Case numbers must match the integers stored in _methodTable; renumbering one side without
    // the other sends requests to the wrong method.
    switch (_method.intValue()) {
      
      case 0: { // method getItems
        // Create list
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        
        
        // Put arguments in request
        _request.arguments(_params);
        
        // Make the call
        byte[] _result = getItems();
        
        // Set the result: 
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        // Byte array results travel as an octet sequence through the SAS IOM helper rather than as
        // a primitive Any.
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        // Return!
        return;
      }
      
      case 1: { // method getSubfolders
        // Create list
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        
        
        // Put arguments in request
        _request.arguments(_params);
        
        // Make the call
        byte[] _result = getSubfolders();
        
        // Set the result: 
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        // Return!
        return;
      }
      
      case 2: { // method addItem
        // Create list
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $item = _orb().create_any();
        // The Any must get its type code before the list is passed to arguments, since the ORB
        // uses it to unmarshal the incoming value; here the argument is an object reference.
        $item.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value("item", $item, org.omg.CORBA.ARG_IN.value);
        
        // Put arguments in request
        _request.arguments(_params);
        // Extraction is only valid after _request.arguments has filled the Any; reading it earlier
        // would find no value.
        org.omg.CORBA.Object item = $item.extract_Object();
        
        // Make the call
        double _result = addItem(item);
        
        // Set the result: 
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        // Numeric results, including status style returns, are sent as CORBA doubles.
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        
        // Return!
        return;
      }
      
      case 3: { // method addSubfolder
        // Create list
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $folder = _orb().create_any();
        $folder.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value("folder", $folder, org.omg.CORBA.ARG_IN.value);
        
        // Put arguments in request
        _request.arguments(_params);
        org.omg.CORBA.Object folder = $folder.extract_Object();
        
        // Make the call
        double _result = addSubfolder(folder);
        
        // Set the result: 
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        
        // Return!
        return;
      }
      
      case 4: { // method removeItem
        // Create list
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $item = _orb().create_any();
        $item.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value("item", $item, org.omg.CORBA.ARG_IN.value);
        
        // Put arguments in request
        _request.arguments(_params);
        org.omg.CORBA.Object item = $item.extract_Object();
        
        // Make the call
        double _result = removeItem(item);
        
        // Set the result: 
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        
        // Return!
        return;
      }
      
      case 5: { // method removeSubfolder
        // Create list
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $folder = _orb().create_any();
        $folder.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value("folder", $folder, org.omg.CORBA.ARG_IN.value);
        
        // Put arguments in request
        _request.arguments(_params);
        org.omg.CORBA.Object folder = $folder.extract_Object();
        
        // Make the call
        double _result = removeSubfolder(folder);
        
        // Set the result: 
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        
        // Return!
        return;
      }
      
      case 6: { // method delete
        // Create list
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        
        
        // Put arguments in request
        _request.arguments(_params);
        
        // Make the call
        double _result = delete();
        
        // Set the result: 
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        // Return!
        return;
      }
      
      case 7: { // method duplicate
        // Create list
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        
        
        // Put arguments in request
        _request.arguments(_params);
        
        // Make the call
        byte[] _result = duplicate();
        
        // Set the result: 
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        // Return!
        return;
      }
      
      case 8: { // method saveValues
        // Create list
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $dsid = _orb().create_any();
        // Numeric arguments are declared as tk_double, so callers must send doubles, not integers,
        // or unmarshalling fails.
        $dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
        
        // Put arguments in request
        _request.arguments(_params);
        double dsid = $dsid.extract_double();
        
        // Make the call
        double _result = saveValues(dsid);
        
        // Set the result: 
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        // Return!
        return;
      }
      
      case 9: { // method getName
        // Create list
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        
        
        // Put arguments in request
        _request.arguments(_params);
        
        // Make the call
        String _result = getName();
        
        // Set the result: 
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        // Return!
        return;
      }
      
      case 10: { // method setName
        // Create list
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inName = _orb().create_any();
        // String arguments are declared tk_string, an unbounded string type.
        $inName.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inName", $inName, org.omg.CORBA.ARG_IN.value);
        
        // Put arguments in request
        _request.arguments(_params);
        // setName returns void, so no result is set; the reply carries only completion.
        String inName = $inName.extract_string();
        
        // Make the call
        setName(inName);
        
        // Return!
        return;
      }
      
      case 11: { // method getNotes
        // Create list
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        
        
        // Put arguments in request
        _request.arguments(_params);
        
        // Make the call
        String _result = getNotes();
        
        // Set the result: 
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        // Return!
        return;
      }
      
      case 12: { // method setNotes
        // Create list
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $innotes = _orb().create_any();
        $innotes.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("innotes", $innotes, org.omg.CORBA.ARG_IN.value);
        
        // Put arguments in request
        _request.arguments(_params);
        String innotes = $innotes.extract_string();
        
        // Make the call
        setNotes(innotes);
        
        // Return!
        return;
      }
      
      case 13: { // method submitLogEntry
        // Create list
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inAction = _orb().create_any();
        $inAction.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inAction", $inAction, org.omg.CORBA.ARG_IN.value);
        // Arguments are added in the order the caller marshals them: inAction first, then
        // inDescription. Swapping the add_value calls would swap the two strings.
        org.omg.CORBA.Any $inDescription = _orb().create_any();
        $inDescription.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inDescription", $inDescription, org.omg.CORBA.ARG_IN.value);
        
        // Put arguments in request
        _request.arguments(_params);
        String inAction = $inAction.extract_string();
        String inDescription = $inDescription.extract_string();
        
        // Make the call
        submitLogEntry(inAction,inDescription);
        
        // Return!
        return;
      }
      
      case 14: { // method list
        // Create list
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        
        
        // Put arguments in request
        _request.arguments(_params);
        
        // Make the call
        byte[] _result = list();
        
        // Set the result: 
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        // Return!
        return;
      }
      
      case 15: { // method getURLs
        // Create list
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        
        
        // Put arguments in request
        _request.arguments(_params);
        
        // Make the call
        byte[] _result = getURLs();
        
        // Set the result: 
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        // Return!
        return;
      }
      
      case 16: { // method addURL
        // Create list
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inURL = _orb().create_any();
        $inURL.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value("inURL", $inURL, org.omg.CORBA.ARG_IN.value);
        
        // Put arguments in request
        _request.arguments(_params);
        org.omg.CORBA.Object inURL = $inURL.extract_Object();
        
        // Make the call
        double _result = addURL(inURL);
        
        // Set the result: 
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        
        // Return!
        return;
      }
      
      case 17: { // method removeURL
        // Create list
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inURL = _orb().create_any();
        $inURL.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value("inURL", $inURL, org.omg.CORBA.ARG_IN.value);
        
        // Put arguments in request
        _request.arguments(_params);
        org.omg.CORBA.Object inURL = $inURL.extract_Object();
        
        // Make the call
        double _result = removeURL(inURL);
        
        // Set the result: 
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        
        // Return!
        return;
      }
      
      case 18: { // method clearURLs
        // Create list
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        
        
        // Put arguments in request
        _request.arguments(_params);
        
        // Make the call
        double _result = clearURLs();
        
        // Set the result: 
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        // Return!
        return;
      }
      
      case 19: { // method load
        // Create list
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $idx = _orb().create_any();
        $idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);
        
        // Put arguments in request
        _request.arguments(_params);
        double idx = $idx.extract_double();
        
        // Make the call
        byte[] _result = load(idx);
        
        // Set the result: 
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        // Return!
        return;
      }
      
      case 20: { // method loadKeepOpen
        // Create list
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $idx = _orb().create_any();
        $idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);
        // Two doubles arrive in order idx then dsid; this order must match the caller's argument
        // order.
        org.omg.CORBA.Any $dsid = _orb().create_any();
        $dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
        
        // Put arguments in request
        _request.arguments(_params);
        double idx = $idx.extract_double();
        double dsid = $dsid.extract_double();
        
        // Make the call
        double _result = loadKeepOpen(idx,dsid);
        
        // Set the result: 
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        // Return!
        return;
      }
      
      case 21: { // method getParent
        // Create list
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        
        
        // Put arguments in request
        _request.arguments(_params);
        
        // Make the call
        byte[] _result = getParent();
        
        // Set the result: 
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        // Return!
        return;
      }
      
      case 22: { // method addParent
        // Create list
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inParent = _orb().create_any();
        $inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);
        
        // Put arguments in request
        _request.arguments(_params);
        org.omg.CORBA.Object inParent = $inParent.extract_Object();
        
        // Make the call
        addParent(inParent);
        
        // Return!
        return;
      }
      
      case 23: { // method removeParent
        // Create list
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inParent = _orb().create_any();
        $inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);
        
        // Put arguments in request
        _request.arguments(_params);
        org.omg.CORBA.Object inParent = $inParent.extract_Object();
        
        // Make the call
        removeParent(inParent);
        
        // Return!
        return;
      }
      
      case 24: { // method getID
        // Create list
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        
        
        // Put arguments in request
        _request.arguments(_params);
        
        // Make the call
        double _result = getID();
        
        // Set the result: 
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        // Return!
        return;
      }
      
      case 25: { // method refresh
        // Create list
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        
        
        // Put arguments in request
        _request.arguments(_params);
        
        // Make the call
        double _result = refresh();
        
        // Set the result: 
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        // Return!
        return;
      }
      
      case 26: { // method refreshParents
        // Create list
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        
        
        // Put arguments in request
        _request.arguments(_params);
        
        // Make the call
        double _result = refreshParents();
        
        // Set the result: 
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        // Return!
        return;
      }
      
      case 27: { // method getModuser
        // Create list
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        
        
        // Put arguments in request
        _request.arguments(_params);
        
        // Make the call
        String _result = getModuser();
        
        // Set the result: 
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        // Return!
        return;
      }
      
      case 28: { // method saveWithAuditLogFlag
        // Create list
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $auditLogFlag = _orb().create_any();
        $auditLogFlag.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _params.add_value("auditLogFlag", $auditLogFlag, org.omg.CORBA.ARG_IN.value);
        
        // Put arguments in request
        _request.arguments(_params);
        double auditLogFlag = $auditLogFlag.extract_double();
        
        // Make the call
        double _result = saveWithAuditLogFlag(auditLogFlag);
        
        // Set the result: 
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        // Return!
        return;
      }
      
      case 29: { // method save
        // Create list
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        
        
        // Put arguments in request
        _request.arguments(_params);
        
        // Make the call
        double _result = save();
        
        // Set the result: 
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        // Return!
        return;
      }
      
      case 30: { // method forceSave
        // Create list
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        
        
        // Put arguments in request
        _request.arguments(_params);
        
        // Make the call
        double _result = forceSave();
        
        // Set the result: 
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        // Return!
        return;
      }
      
      case 31: { // method getDeleteFlag
        // Create list
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        
        
        // Put arguments in request
        _request.arguments(_params);
        
        // Make the call
        String _result = getDeleteFlag();
        
        // Set the result: 
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        // Return!
        return;
      }
      
      case 32: { // method getCreated
        // Create list
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        
        
        // Put arguments in request
        _request.arguments(_params);
        
        // Make the call
        String _result = getCreated();
        
        // Set the result: 
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        // Return!
        return;
      }
      
      case 33: { // method getModified
        // Create list
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        
        
        // Put arguments in request
        _request.arguments(_params);
        
        // Make the call
        String _result = getModified();
        
        // Set the result: 
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        // Return!
        return;
      }
      
      case 34: { // method getDeleted
        // Create list
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        
        
        // Put arguments in request
        _request.arguments(_params);
        
        // Make the call
        String _result = getDeleted();
        
        // Set the result: 
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        // Return!
        return;
      }
      
      case 35: { // method getSasSupplied
        // Create list
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        
        
        // Put arguments in request
        _request.arguments(_params);
        
        // Make the call
        String _result = getSasSupplied();
        
        // Set the result: 
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        // Return!
        return;
      }
      
      case 36: { // method setSasSupplied
        // Create list
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inSasSupplied = _orb().create_any();
        $inSasSupplied.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inSasSupplied", $inSasSupplied, org.omg.CORBA.ARG_IN.value);
        
        // Put arguments in request
        _request.arguments(_params);
        String inSasSupplied = $inSasSupplied.extract_string();
        
        // Make the call
        setSasSupplied(inSasSupplied);
        
        // Return!
        return;
      }
      
      case 37: { // method getUpdateCount
        // Create list
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        
        
        // Put arguments in request
        _request.arguments(_params);
        
        // Make the call
        double _result = getUpdateCount();
        
        // Set the result: 
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        // Return!
        return;
      }
      
      case 38: { // method getMasterId
        // Create list
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        
        
        // Put arguments in request
        _request.arguments(_params);
        
        // Make the call
        double _result = getMasterId();
        
        // Set the result: 
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        // Return!
        return;
      }
      
      case 39: { // method setMasterId
        // Create list
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inMasterId = _orb().create_any();
        $inMasterId.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _params.add_value("inMasterId", $inMasterId, org.omg.CORBA.ARG_IN.value);
        
        // Put arguments in request
        _request.arguments(_params);
        double inMasterId = $inMasterId.extract_double();
        
        // Make the call
        setMasterId(inMasterId);
        
        // Return!
        return;
      }
      
    }
  }

  // Type strings for this class and its superclasses
  private static String __ids[] = {
    RANGESETFOLDERInterfaceHelper.id()
  };

  /**
   * Maps operation name to case number in invoke; filled once in the static block and only read
   * afterwards.
   */
  private static java.util.Hashtable _methodTable = new java.util.Hashtable();

  static {
    // Names are the exact wire operation names and are case sensitive; a mismatch here yields
    // BAD_OPERATION at run time.
    _methodTable.put("getItems", new Integer(0));
    _methodTable.put("getSubfolders", new Integer(1));
    _methodTable.put("addItem", new Integer(2));
    _methodTable.put("addSubfolder", new Integer(3));
    _methodTable.put("removeItem", new Integer(4));
    _methodTable.put("removeSubfolder", new Integer(5));
    _methodTable.put("delete", new Integer(6));
    _methodTable.put("duplicate", new Integer(7));
    _methodTable.put("saveValues", new Integer(8));
    _methodTable.put("getName", new Integer(9));
    _methodTable.put("setName", new Integer(10));
    _methodTable.put("getNotes", new Integer(11));
    _methodTable.put("setNotes", new Integer(12));
    _methodTable.put("submitLogEntry", new Integer(13));
    _methodTable.put("list", new Integer(14));
    _methodTable.put("getURLs", new Integer(15));
    _methodTable.put("addURL", new Integer(16));
    _methodTable.put("removeURL", new Integer(17));
    _methodTable.put("clearURLs", new Integer(18));
    _methodTable.put("load", new Integer(19));
    _methodTable.put("loadKeepOpen", new Integer(20));
    _methodTable.put("getParent", new Integer(21));
    _methodTable.put("addParent", new Integer(22));
    _methodTable.put("removeParent", new Integer(23));
    _methodTable.put("getID", new Integer(24));
    _methodTable.put("refresh", new Integer(25));
    _methodTable.put("refreshParents", new Integer(26));
    _methodTable.put("getModuser", new Integer(27));
    _methodTable.put("saveWithAuditLogFlag", new Integer(28));
    _methodTable.put("save", new Integer(29));
    _methodTable.put("forceSave", new Integer(30));
    _methodTable.put("getDeleteFlag", new Integer(31));
    _methodTable.put("getCreated", new Integer(32));
    _methodTable.put("getModified", new Integer(33));
    _methodTable.put("getDeleted", new Integer(34));
    _methodTable.put("getSasSupplied", new Integer(35));
    _methodTable.put("setSasSupplied", new Integer(36));
    _methodTable.put("getUpdateCount", new Integer(37));
    _methodTable.put("getMasterId", new Integer(38));
    _methodTable.put("setMasterId", new Integer(39));
  }

}
