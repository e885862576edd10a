/*
 * Dispatches incoming dynamic CORBA requests for the contact interface to the abstract
 * CONTACTInterface methods that a concrete subclass supplies. The ORB hands each call to invoke,
 * which looks up the operation name in a static name-to-index table and switches on that index.
 * Each branch builds a list of typed Any values for the in-parameters and lets the request fill
 * them. It then extracts the Java values and calls the matching method on this object; for
 * non-void operations it wraps the return value in an Any and sets it as the reply. The table and
 * the switch must stay in step: each name maps to one index, and each index needs its own case.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contact;

/**
 * Abstract because the subclass must implement every CONTACTInterface method that invoke calls on
 * this object. Extending DynamicImplementation means the ORB does not unmarshal arguments on its
 * own; invoke decodes each request by hand using the ORB's NVList and Any types, so this class is
 * the only bridge between the wire format and the Java methods.
 */
public abstract class _CONTACTInterfaceImplBase extends org.omg.CORBA.DynamicImplementation implements com.ralnoro.solutions.itms.slm.proxies.corba.contact.CONTACTInterface {
  /**
   * Hands back the single-element static array built below; the ORB uses these repository IDs when
   * it must report which interface this servant implements.
   */
  public String[] _ids() { return __ids; }
  /**
   * Filled once at class load from CONTACTInterfaceHelper.id(), so that helper must be loadable
   * when this class initializes, and every instance reports the same ID.
   */
  private static String[] __ids = {
    CONTACTInterfaceHelper.id()
  };
  /**
   * Maps each operation name the ORB may deliver to a small integer switch key. It is static and
   * filled only in the static block, so every servant instance shares it and only reads it
   * afterwards. Keys are plain Java strings compared with equals, so lookups are case-sensitive: a
   * request for "getid" would not find the "getID" entry.
   */
  private static java.util.Hashtable _methodTable = new java.util.Hashtable();
    static {
        _methodTable.put("saveValues", new java.lang.Integer(0));
        _methodTable.put("putInContract", new java.lang.Integer(1));
        // From index 2 through 47 each property has an even getter index and the next odd setter
        // index, for example getCity at 24 and setCity at 25; the pairing only matters for reading
        // the table, since dispatch uses the stored number alone.
        _methodTable.put("getIsInCatalog", new java.lang.Integer(2));
        _methodTable.put("setIsInCatalog", new java.lang.Integer(3));
        // getName1 through setName4 take indices 4 to 11, two per numbered Name slot, one to read
        // and one to write.
        _methodTable.put("getName1", new java.lang.Integer(4));
        _methodTable.put("setName1", new java.lang.Integer(5));
        _methodTable.put("getName2", new java.lang.Integer(6));
        _methodTable.put("setName2", new java.lang.Integer(7));
        _methodTable.put("getName3", new java.lang.Integer(8));
        _methodTable.put("setName3", new java.lang.Integer(9));
        _methodTable.put("getName4", new java.lang.Integer(10));
        _methodTable.put("setName4", new java.lang.Integer(11));
        _methodTable.put("getTitle", new java.lang.Integer(12));
        _methodTable.put("setTitle", new java.lang.Integer(13));
        _methodTable.put("getDepartment", new java.lang.Integer(14));
        _methodTable.put("setDepartment", new java.lang.Integer(15));
        _methodTable.put("getAddress1", new java.lang.Integer(16));
        _methodTable.put("setAddress1", new java.lang.Integer(17));
        _methodTable.put("getAddress2", new java.lang.Integer(18));
        _methodTable.put("setAddress2", new java.lang.Integer(19));
        _methodTable.put("getAddress3", new java.lang.Integer(20));
        _methodTable.put("setAddress3", new java.lang.Integer(21));
        _methodTable.put("getAddress4", new java.lang.Integer(22));
        _methodTable.put("setAddress4", new java.lang.Integer(23));
        _methodTable.put("getCity", new java.lang.Integer(24));
        _methodTable.put("setCity", new java.lang.Integer(25));
        _methodTable.put("getCountycd", new java.lang.Integer(26));
        _methodTable.put("setCountycd", new java.lang.Integer(27));
        _methodTable.put("getStatecd", new java.lang.Integer(28));
        _methodTable.put("setStatecd", new java.lang.Integer(29));
        _methodTable.put("getCountrycd", new java.lang.Integer(30));
        _methodTable.put("setCountrycd", new java.lang.Integer(31));
        _methodTable.put("getPostalcd", new java.lang.Integer(32));
        _methodTable.put("setPostalcd", new java.lang.Integer(33));
        _methodTable.put("getPhone", new java.lang.Integer(34));
        _methodTable.put("setPhone", new java.lang.Integer(35));
        _methodTable.put("getPager", new java.lang.Integer(36));
        _methodTable.put("setPager", new java.lang.Integer(37));
        _methodTable.put("getFax", new java.lang.Integer(38));
        _methodTable.put("setFax", new java.lang.Integer(39));
        _methodTable.put("getEmail", new java.lang.Integer(40));
        _methodTable.put("setEmail", new java.lang.Integer(41));
        _methodTable.put("getCustomerFlag", new java.lang.Integer(42));
        _methodTable.put("setCustomerFlag", new java.lang.Integer(43));
        _methodTable.put("getProviderFlag", new java.lang.Integer(44));
        _methodTable.put("setProviderFlag", new java.lang.Integer(45));
        _methodTable.put("getServiceComponentFlag", new java.lang.Integer(46));
        _methodTable.put("setServiceComponentFlag", new java.lang.Integer(47));
        // duplicateToContractDomain and duplicate are separate names with separate indices, 48 and
        // 60; the lookup is by exact string, so a shared prefix never routes one to the other.
        _methodTable.put("duplicateToContractDomain", new java.lang.Integer(48));
        _methodTable.put("delete", new java.lang.Integer(49));
        _methodTable.put("getName", new java.lang.Integer(50));
        _methodTable.put("setName", new java.lang.Integer(51));
        _methodTable.put("getNotes", new java.lang.Integer(52));
        _methodTable.put("setNotes", new java.lang.Integer(53));
        _methodTable.put("submitLogEntry", new java.lang.Integer(54));
        _methodTable.put("list", new java.lang.Integer(55));
        _methodTable.put("getURLs", new java.lang.Integer(56));
        _methodTable.put("addURL", new java.lang.Integer(57));
        _methodTable.put("removeURL", new java.lang.Integer(58));
        _methodTable.put("clearURLs", new java.lang.Integer(59));
        _methodTable.put("duplicate", new java.lang.Integer(60));
        _methodTable.put("load", new java.lang.Integer(61));
        _methodTable.put("loadKeepOpen", new java.lang.Integer(62));
        _methodTable.put("getParent", new java.lang.Integer(63));
        _methodTable.put("addParent", new java.lang.Integer(64));
        _methodTable.put("removeParent", new java.lang.Integer(65));
        _methodTable.put("getID", new java.lang.Integer(66));
        _methodTable.put("refresh", new java.lang.Integer(67));
        _methodTable.put("refreshParents", new java.lang.Integer(68));
        _methodTable.put("getModuser", new java.lang.Integer(69));
        // saveWithAuditLogFlag, save and forceSave occupy 70 to 72; where an entry sits in this
        // block has no effect on dispatch, only the number stored with it.
        _methodTable.put("saveWithAuditLogFlag", new java.lang.Integer(70));
        _methodTable.put("save", new java.lang.Integer(71));
        _methodTable.put("forceSave", new java.lang.Integer(72));
        _methodTable.put("getDeleteFlag", new java.lang.Integer(73));
        _methodTable.put("getCreated", new java.lang.Integer(74));
        _methodTable.put("getModified", new java.lang.Integer(75));
        _methodTable.put("getDeleted", new java.lang.Integer(76));
        _methodTable.put("getSasSupplied", new java.lang.Integer(77));
        _methodTable.put("setSasSupplied", new java.lang.Integer(78));
        _methodTable.put("getUpdateCount", new java.lang.Integer(79));
        _methodTable.put("getMasterId", new java.lang.Integer(80));
        _methodTable.put("setMasterId", new java.lang.Integer(81));
  }
  /**
   * Called by the ORB once per incoming request on this servant. Every branch follows the same
   * order: build the parameter list, call _request.arguments once so the ORB decodes the request
   * body into it, read the values out, call the implementation, then call set_result only when
   * there is a return value. Anything the implementation throws leaves this method before
   * set_result is reached.
   */
  public void invoke(org.omg.CORBA.ServerRequest _request) {
    // A name absent from the table yields null here rather than an exception, which the check
    // below turns into a CORBA error.
    Integer _method = (Integer)_methodTable.get(_request.operation());
    // Example: a request for an operation called "getFoo" finds no entry, so the client gets
    // BAD_OPERATION carrying that name as its message, and no branch below runs.
    if (_method == null)
        throw new org.omg.CORBA.BAD_OPERATION(_request.operation());
    // There is no default branch, so only the 82 indices placed in the table can reach code;
    // intValue never meets null here because the check above has already thrown for unknown names.
    switch (_method.intValue()) {
      // dsid arrives as a CORBA double and saveValues returns a double, so both the input and the
      // reply go through tk_double Any values.
      case 0: { // saveValues
        // create_list(0) starts an empty list that add_value grows. Entries must be added in the
        // operation's parameter order, because the request decodes arguments by position, not by
        // the names given here.
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $dsid = _orb().create_any();
        // The TypeCode must be set before arguments is called so the ORB knows to decode this
        // argument as a double into the Any; an untyped Any gives it nothing to decode into.
        $dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        // ARG_IN marks the value as sent by the client only; nothing is written back into it for
        // the reply.
        _params.add_value("dsid",$dsid,org.omg.CORBA.ARG_IN.value);
        // This is where the request body is actually read. Before this call $dsid holds no value,
        // so every extract in each branch has to come after it.
        _request.arguments(_params);
        // extract_double reads the value the ORB just placed in the Any; the tk_double type set
        // above is what makes this extraction match.
        double dsid = $dsid.extract_double();
        double _result = saveValues(dsid);
        // A fresh Any carries the reply; insert_double sets both its type and its value, so no
        // separate type call is needed for results.
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        // set_result comes after arguments; the ORB then marshals this Any as the body of the
        // reply to the client.
        _request.set_result(_resultAny);
        break;
      }
      // Operations with no parameters still pass an empty list to arguments so the request is told
      // its argument list before the call finishes; void operations like putInContract never call
      // set_result.
      case 1: { // putInContract
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        putInContract();
        break;
      }
      // Property getters take no input and return a String; flag-like values such as IsInCatalog
      // travel as strings here, not as booleans.
      case 2: { // getIsInCatalog
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getIsInCatalog();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      // Setter shape: one tk_string in-parameter, extracted and passed straight to the setter.
      // This layer does no trimming, length checks or rejection of empty strings; any checking
      // belongs to the subclass.
      case 3: { // setIsInCatalog
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inIsInCatalog = _orb().create_any();
        $inIsInCatalog.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inIsInCatalog",$inIsInCatalog,org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        String inIsInCatalog = $inIsInCatalog.extract_string();
        setIsInCatalog(inIsInCatalog);
        break;
      }
      case 4: { // getName1
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getName1();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      // Example: a client calling setName1 with "North Office" reaches this branch through index
      // 5; the ORB fills $inName1, extract_string yields "North Office" and setName1 receives it
      // unchanged.
      case 5: { // setName1
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inName1 = _orb().create_any();
        $inName1.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        // inName1 is only the label for this list entry; because arguments are matched by
        // position, the label does not change how the value is read.
        _params.add_value("inName1",$inName1,org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        String inName1 = $inName1.extract_string();
        setName1(inName1);
        break;
      }
      case 6: { // getName2
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getName2();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 7: { // setName2
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inName2 = _orb().create_any();
        $inName2.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inName2",$inName2,org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        String inName2 = $inName2.extract_string();
        setName2(inName2);
        break;
      }
      case 8: { // getName3
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getName3();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 9: { // setName3
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inName3 = _orb().create_any();
        $inName3.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inName3",$inName3,org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        String inName3 = $inName3.extract_string();
        setName3(inName3);
        break;
      }
      // Each of the four numbered Name slots has its own pair of indices and branches; nothing in
      // this dispatcher ties one slot to another.
      case 10: { // getName4
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getName4();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 11: { // setName4
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inName4 = _orb().create_any();
        $inName4.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inName4",$inName4,org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        String inName4 = $inName4.extract_string();
        setName4(inName4);
        break;
      }
      case 12: { // getTitle
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getTitle();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 13: { // setTitle
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inTitle = _orb().create_any();
        $inTitle.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inTitle",$inTitle,org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        String inTitle = $inTitle.extract_string();
        setTitle(inTitle);
        break;
      }
      case 14: { // getDepartment
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getDepartment();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 15: { // setDepartment
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inDepartment = _orb().create_any();
        $inDepartment.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inDepartment",$inDepartment,org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        String inDepartment = $inDepartment.extract_string();
        setDepartment(inDepartment);
        break;
      }
      // Address1 to Address4 follow the same getter and setter pattern at indices 16 to 23; the
      // dispatcher does not join, format or reorder address lines.
      case 16: { // getAddress1
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getAddress1();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 17: { // setAddress1
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inAddress1 = _orb().create_any();
        $inAddress1.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inAddress1",$inAddress1,org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        String inAddress1 = $inAddress1.extract_string();
        setAddress1(inAddress1);
        break;
      }
      case 18: { // getAddress2
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getAddress2();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 19: { // setAddress2
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inAddress2 = _orb().create_any();
        $inAddress2.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inAddress2",$inAddress2,org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        String inAddress2 = $inAddress2.extract_string();
        setAddress2(inAddress2);
        break;
      }
      case 20: { // getAddress3
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getAddress3();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 21: { // setAddress3
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inAddress3 = _orb().create_any();
        $inAddress3.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inAddress3",$inAddress3,org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        String inAddress3 = $inAddress3.extract_string();
        setAddress3(inAddress3);
        break;
      }
      case 22: { // getAddress4
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getAddress4();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 23: { // setAddress4
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inAddress4 = _orb().create_any();
        $inAddress4.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inAddress4",$inAddress4,org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        String inAddress4 = $inAddress4.extract_string();
        setAddress4(inAddress4);
        break;
      }
      // Example: a request named "getCity" looks up 24 and lands here; whatever String getCity
      // returns, say "Boston", is inserted into the Any and becomes the reply.
      case 24: { // getCity
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getCity();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 25: { // setCity
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inCity = _orb().create_any();
        $inCity.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inCity",$inCity,org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        String inCity = $inCity.extract_string();
        setCity(inCity);
        break;
      }
      // The county, state, country and postal codes all travel as plain strings; no branch checks
      // them against any list of codes.
      case 26: { // getCountycd
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getCountycd();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 27: { // setCountycd
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inCountycd = _orb().create_any();
        $inCountycd.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inCountycd",$inCountycd,org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        String inCountycd = $inCountycd.extract_string();
        setCountycd(inCountycd);
        break;
      }
      case 28: { // getStatecd
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getStatecd();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 29: { // setStatecd
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inStatecd = _orb().create_any();
        $inStatecd.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inStatecd",$inStatecd,org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        String inStatecd = $inStatecd.extract_string();
        setStatecd(inStatecd);
        break;
      }
      case 30: { // getCountrycd
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getCountrycd();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 31: { // setCountrycd
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inCountrycd = _orb().create_any();
        $inCountrycd.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inCountrycd",$inCountrycd,org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        String inCountrycd = $inCountrycd.extract_string();
        setCountrycd(inCountrycd);
        break;
      }
      case 32: { // getPostalcd
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getPostalcd();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 33: { // setPostalcd
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inPostalcd = _orb().create_any();
        $inPostalcd.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inPostalcd",$inPostalcd,org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        String inPostalcd = $inPostalcd.extract_string();
        setPostalcd(inPostalcd);
        break;
      }
      // Phone, pager, fax and email are likewise opaque strings at this layer, with no format
      // checks before the setters run.
      case 34: { // getPhone
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getPhone();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 35: { // setPhone
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inPhone = _orb().create_any();
        $inPhone.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inPhone",$inPhone,org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        String inPhone = $inPhone.extract_string();
        setPhone(inPhone);
        break;
      }
      case 36: { // getPager
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getPager();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 37: { // setPager
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inPager = _orb().create_any();
        $inPager.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inPager",$inPager,org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        String inPager = $inPager.extract_string();
        setPager(inPager);
        break;
      }
      case 38: { // getFax
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getFax();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 39: { // setFax
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inFax = _orb().create_any();
        $inFax.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inFax",$inFax,org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        String inFax = $inFax.extract_string();
        setFax(inFax);
        break;
      }
      case 40: { // getEmail
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getEmail();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 41: { // setEmail
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inEmail = _orb().create_any();
        $inEmail.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inEmail",$inEmail,org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        String inEmail = $inEmail.extract_string();
        setEmail(inEmail);
        break;
      }
      // Customer, provider and service component flags are strings rather than booleans, so which
      // values are allowed is decided by the implementing methods, not by this switch.
      case 42: { // getCustomerFlag
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getCustomerFlag();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 43: { // setCustomerFlag
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inCustomerFlag = _orb().create_any();
        $inCustomerFlag.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inCustomerFlag",$inCustomerFlag,org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        String inCustomerFlag = $inCustomerFlag.extract_string();
        setCustomerFlag(inCustomerFlag);
        break;
      }
      case 44: { // getProviderFlag
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getProviderFlag();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 45: { // setProviderFlag
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inProviderFlag = _orb().create_any();
        $inProviderFlag.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inProviderFlag",$inProviderFlag,org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        String inProviderFlag = $inProviderFlag.extract_string();
        setProviderFlag(inProviderFlag);
        break;
      }
      case 46: { // getServiceComponentFlag
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getServiceComponentFlag();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 47: { // setServiceComponentFlag
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inServiceComponentFlag = _orb().create_any();
        $inServiceComponentFlag.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inServiceComponentFlag",$inServiceComponentFlag,org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        String inServiceComponentFlag = $inServiceComponentFlag.extract_string();
        setServiceComponentFlag(inServiceComponentFlag);
        break;
      }
      // Returns raw bytes. OctetSeqHelper.insert gives the Any the octet sequence type and stores
      // the array in it, so the client receives a byte sequence whose layout is agreed outside
      // this class.
      case 48: { // duplicateToContractDomain
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        byte[] _result = duplicateToContractDomain();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,_result);
        _request.set_result(_resultAny);
        break;
      }
      // delete takes no arguments and reports a double back to the client; what the returned
      // number means is set by the implementation.
      case 49: { // delete
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        double _result = delete();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      // getName and setName, at 50 and 51, are separate from the numbered Name1 to Name4 slots and
      // dispatch to their own methods.
      case 50: { // getName
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getName();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 51: { // setName
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inName = _orb().create_any();
        $inName.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inName",$inName,org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        String inName = $inName.extract_string();
        setName(inName);
        break;
      }
      case 52: { // getNotes
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getNotes();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      // The list entry is labelled innotes, in lower case unlike the other setters; since
      // arguments are matched by position, this label does not affect decoding.
      case 53: { // setNotes
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $innotes = _orb().create_any();
        $innotes.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("innotes",$innotes,org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        String innotes = $innotes.extract_string();
        setNotes(innotes);
        break;
      }
      // The only branch with two string inputs. inAction is added before inDescription, and that
      // order must match the client's; both are strings, so a swapped order would decode without
      // error and pass each value to the other parameter.
      case 54: { // submitLogEntry
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inAction = _orb().create_any();
        $inAction.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inAction",$inAction,org.omg.CORBA.ARG_IN.value);
        org.omg.CORBA.Any $inDescription = _orb().create_any();
        $inDescription.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inDescription",$inDescription,org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        // Both extractions happen after the single arguments call above has filled both Anys.
        String inAction = $inAction.extract_string();
        String inDescription = $inDescription.extract_string();
        submitLogEntry(inAction,inDescription);
        break;
      }
      // list, getURLs, duplicate and getParent return byte arrays in the same way as
      // duplicateToContractDomain, and none of them takes input.
      case 55: { // list
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        byte[] _result = list();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,_result);
        _request.set_result(_resultAny);
        break;
      }
      case 56: { // getURLs
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        byte[] _result = getURLs();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,_result);
        _request.set_result(_resultAny);
        break;
      }
      // The URL arrives as a generic object reference typed tk_objref and is passed on as
      // org.omg.CORBA.Object without narrowing; any conversion to a specific interface happens
      // inside addURL.
      case 57: { // addURL
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inURL = _orb().create_any();
        $inURL.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value("inURL",$inURL,org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        // The reference is handed on exactly as decoded; no narrowing or existence check happens
        // at this layer.
        org.omg.CORBA.Object inURL = $inURL.extract_Object();
        double _result = addURL(inURL);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      // Mirrors addURL: the same object reference decoding and a double returned to the client.
      case 58: { // removeURL
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inURL = _orb().create_any();
        $inURL.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value("inURL",$inURL,org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        org.omg.CORBA.Object inURL = $inURL.extract_Object();
        double _result = removeURL(inURL);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      // clearURLs takes no input and replies with a double, like removeURL but without a reference
      // argument.
      case 59: { // clearURLs
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        double _result = clearURLs();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 60: { // duplicate
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        byte[] _result = duplicate();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,_result);
        _request.set_result(_resultAny);
        break;
      }
      // idx travels as a CORBA double and reaches load unchanged, fraction included; any rounding
      // or range check is up to load. The byte array result is sent as an octet sequence.
      case 61: { // load
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $idx = _orb().create_any();
        $idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _params.add_value("idx",$idx,org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        double idx = $idx.extract_double();
        byte[] _result = load(idx);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,_result);
        _request.set_result(_resultAny);
        break;
      }
      // Two doubles in a fixed order, idx then dsid. Both have the same type, so swapping the
      // add_value calls would still decode cleanly but hand each value to the other parameter.
      // Example: a client sending 3.0 and 17.0 gives idx = 3.0 and dsid = 17.0.
      case 62: { // loadKeepOpen
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $idx = _orb().create_any();
        $idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _params.add_value("idx",$idx,org.omg.CORBA.ARG_IN.value);
        org.omg.CORBA.Any $dsid = _orb().create_any();
        $dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _params.add_value("dsid",$dsid,org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        // Extraction order here does not matter, since each value comes from its own Any; only the
        // order of add_value above decides which argument fills which Any.
        double idx = $idx.extract_double();
        double dsid = $dsid.extract_double();
        double _result = loadKeepOpen(idx,dsid);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      // getParent returns bytes like list, not an object reference, even though addParent and
      // removeParent below take references.
      case 63: { // getParent
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        byte[] _result = getParent();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,_result);
        _request.set_result(_resultAny);
        break;
      }
      // addParent and removeParent mirror addURL and removeURL on the input side but return
      // nothing, so these two branches never call set_result.
      case 64: { // addParent
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inParent = _orb().create_any();
        $inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value("inParent",$inParent,org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        org.omg.CORBA.Object inParent = $inParent.extract_Object();
        addParent(inParent);
        break;
      }
      case 65: { // removeParent
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inParent = _orb().create_any();
        $inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
        _params.add_value("inParent",$inParent,org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        org.omg.CORBA.Object inParent = $inParent.extract_Object();
        removeParent(inParent);
        break;
      }
      // Example: if getID returns 1234.0, that double is inserted and sent as the whole reply;
      // there is no separate status value.
      case 66: { // getID
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        double _result = getID();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      // refresh and refreshParents take no input and return a double; both run on this servant and
      // reply through set_result.
      case 67: { // refresh
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        double _result = refresh();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 68: { // refreshParents
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        double _result = refreshParents();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      // getModuser is read-only here: the table holds no setter for it.
      case 69: { // getModuser
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getModuser();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      // The audit log flag is passed as a double, not a boolean, so the meaning of each value
      // rests with saveWithAuditLogFlag.
      case 70: { // saveWithAuditLogFlag
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $auditLogFlag = _orb().create_any();
        $auditLogFlag.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _params.add_value("auditLogFlag",$auditLogFlag,org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        double auditLogFlag = $auditLogFlag.extract_double();
        double _result = saveWithAuditLogFlag(auditLogFlag);
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      // save and forceSave share the same shape, no input and a double reply; any difference
      // between them lies in the implementing methods.
      case 71: { // save
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        double _result = save();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 72: { // forceSave
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        double _result = forceSave();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      // getDeleteFlag through getDeleted, at 73 to 76, have no matching setters in the table, so a
      // client cannot change these values through this dispatcher.
      case 73: { // getDeleteFlag
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getDeleteFlag();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 74: { // getCreated
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getCreated();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 75: { // getModified
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getModified();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 76: { // getDeleted
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getDeleted();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 77: { // getSasSupplied
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getSasSupplied();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }
      // Another string setter; the value is extracted and passed on without checks, like the
      // property setters above.
      case 78: { // setSasSupplied
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inSasSupplied = _orb().create_any();
        $inSasSupplied.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _params.add_value("inSasSupplied",$inSasSupplied,org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        String inSasSupplied = $inSasSupplied.extract_string();
        setSasSupplied(inSasSupplied);
        break;
      }
      // The update count is sent as a double, like every other numeric value this interface
      // exchanges.
      case 79: { // getUpdateCount
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        double _result = getUpdateCount();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      case 80: { // getMasterId
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        double _result = getMasterId();
        org.omg.CORBA.Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }
      // setMasterId is the only setter whose parameter is typed tk_double, so it uses
      // extract_double rather than extract_string; the TypeCode and the extract method must agree,
      // or the value cannot be read as declared.
      case 81: { // setMasterId
        org.omg.CORBA.NVList _params = _orb().create_list(0);
        org.omg.CORBA.Any $inMasterId = _orb().create_any();
        $inMasterId.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _params.add_value("inMasterId",$inMasterId,org.omg.CORBA.ARG_IN.value);
        _request.arguments(_params);
        double inMasterId = $inMasterId.extract_double();
        setMasterId(inMasterId);
        break;
      }
    }
  }
}
