/*
 * Serves CORBA calls for the provider interface through the Dynamic Skeleton Interface, passing
 * each one to an abstract method that a subclass implements. A static table turns the request's
 * operation name into a case number. invoke switches on that number, builds an NVList of typed Any
 * slots for the in-parameters, has the ORB fill them from the request, calls the service method
 * and wraps any return value as the result. Numeric values travel as doubles, the other scalar
 * values as strings, references as object references and byte results as octet sequences. Table
 * values and switch labels must stay in step.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.provider;

/**
 * The class is abstract because each PROVIDERInterface method that invoke calls, from saveValues
 * to setMasterId, gets its body in a subclass; this class only adapts requests. Extending
 * DynamicImplementation means the ORB hands every incoming call to invoke as a ServerRequest
 * instead of to a skeleton per operation, and it asks _ids for the supported repository ids.
 */
public abstract class _PROVIDERInterfaceImplBase extends org.omg.CORBA.DynamicImplementation
    implements com.ralnoro.solutions.itms.slm.proxies.corba.provider.PROVIDERInterface
{
    // Constructor
    public _PROVIDERInterfaceImplBase() {
        // Nothing is set up here, but the servant must be connected to an ORB before any request
        // arrives, because every case in invoke calls _orb() to create its NVList and Any values.
        super();
    }

    // Type strings for this class and its superclasses
    private static final String _type_ids[] = {
        PROVIDERInterfaceHelper.id()
    };

    /**
     * Reports the repository ids this servant supports, which the ORB uses to answer type checks
     * such as is_a. The list has a single entry, taken from the helper's id, and the same static
     * array is returned on every call rather than a new one.
     */
    public String[] _ids() { return _type_ids; }

    /**
     * Shared by all instances and filled once when the class is initialised, this table maps each
     * operation name, exactly as it arrives in the request, to the Integer used as a switch label
     * in invoke. Its 53 entries run from 0 to 52 without gaps. Apart from the static block, the
     * shown code only reads it, through the get in invoke.
     */
    private static java.util.Hashtable _methodTable = new java.util.Hashtable();
    static {
        // Each value here must equal the case label that handles the operation. The switch has no
        // default branch, so a name mapped to a number with no case would return without calling
        // anything or setting a result, and two names sharing a number would both reach the same
        // method.
        _methodTable.put("saveValues", new java.lang.Integer(0));
        _methodTable.put("getPrimaryApprover", new java.lang.Integer(1));
        _methodTable.put("setPrimaryApprover", new java.lang.Integer(2));
        _methodTable.put("removePrimaryApprover", new java.lang.Integer(3));
        _methodTable.put("getPrimaryContact", new java.lang.Integer(4));
        _methodTable.put("setPrimaryContact", new java.lang.Integer(5));
        _methodTable.put("removePrimaryContact", new java.lang.Integer(6));
        _methodTable.put("getIsInCatalog", new java.lang.Integer(7));
        _methodTable.put("setIsInCatalog", new java.lang.Integer(8));
        // Entries are matched as whole, case-sensitive strings, so a request whose name differs
        // from putInContract only in letter case finds no entry and is rejected before any
        // argument is read.
        _methodTable.put("putInContract", new java.lang.Integer(9));
        _methodTable.put("setEntity", new java.lang.Integer(10));
        _methodTable.put("getEntity", new java.lang.Integer(11));
        _methodTable.put("getCompany", new java.lang.Integer(12));
        _methodTable.put("setCompany", new java.lang.Integer(13));
        _methodTable.put("getContacts", new java.lang.Integer(14));
        _methodTable.put("addContact", new java.lang.Integer(15));
        _methodTable.put("removeContact", new java.lang.Integer(16));
        _methodTable.put("clearContacts", new java.lang.Integer(17));
        _methodTable.put("duplicateCatalogObject", new java.lang.Integer(18));
        _methodTable.put("duplicateToContractDomain", new java.lang.Integer(19));
        // The plain name duplicate has its own number, separate from duplicateCatalogObject and
        // duplicateToContractDomain above. Lookup uses the full key, so no operation is ever
        // chosen by prefix.
        _methodTable.put("duplicate", new java.lang.Integer(20));
        _methodTable.put("delete", new java.lang.Integer(21));
        _methodTable.put("getName", new java.lang.Integer(22));
        _methodTable.put("setName", new java.lang.Integer(23));
        _methodTable.put("getNotes", new java.lang.Integer(24));
        _methodTable.put("setNotes", new java.lang.Integer(25));
        _methodTable.put("submitLogEntry", new java.lang.Integer(26));
        _methodTable.put("list", new java.lang.Integer(27));
        _methodTable.put("getURLs", new java.lang.Integer(28));
        _methodTable.put("addURL", new java.lang.Integer(29));
        _methodTable.put("removeURL", new java.lang.Integer(30));
        _methodTable.put("clearURLs", new java.lang.Integer(31));
        // load and loadKeepOpen differ in their parameters: load takes one double, idx, and
        // answers with an octet sequence, while loadKeepOpen takes idx and dsid and answers with a
        // double, as their cases below show.
        _methodTable.put("load", new java.lang.Integer(32));
        _methodTable.put("loadKeepOpen", new java.lang.Integer(33));
        _methodTable.put("getParent", new java.lang.Integer(34));
        _methodTable.put("addParent", new java.lang.Integer(35));
        _methodTable.put("removeParent", new java.lang.Integer(36));
        _methodTable.put("getID", new java.lang.Integer(37));
        _methodTable.put("refresh", new java.lang.Integer(38));
        _methodTable.put("refreshParents", new java.lang.Integer(39));
        _methodTable.put("getModuser", new java.lang.Integer(40));
        _methodTable.put("saveWithAuditLogFlag", new java.lang.Integer(41));
        // save, saveWithAuditLogFlag, forceSave and saveValues are four separate operations, each
        // with its own case. All four return a double, and only saveValues and
        // saveWithAuditLogFlag take a double argument.
        _methodTable.put("save", new java.lang.Integer(42));
        _methodTable.put("forceSave", new java.lang.Integer(43));
        _methodTable.put("getDeleteFlag", new java.lang.Integer(44));
        _methodTable.put("getCreated", new java.lang.Integer(45));
        _methodTable.put("getModified", new java.lang.Integer(46));
        _methodTable.put("getDeleted", new java.lang.Integer(47));
        _methodTable.put("getSasSupplied", new java.lang.Integer(48));
        _methodTable.put("setSasSupplied", new java.lang.Integer(49));
        _methodTable.put("getUpdateCount", new java.lang.Integer(50));
        _methodTable.put("getMasterId", new java.lang.Integer(51));
        // To add an operation, put a new key here with the next free number, 53, and add a
        // matching case in invoke. The table alone dispatches nothing.
        _methodTable.put("setMasterId", new java.lang.Integer(52));
    }

    // DSI body
    public void invoke(org.omg.CORBA.ServerRequest _request) {

        // Dispatch starts here. operation() gives the name the client invoked, and the table
        // lookup returns null for any name the table does not hold. Example: a call named getID
        // yields Integer 37, so control goes to the getID case.
        Integer method = (Integer) _methodTable.get( _request.operation() );

        // Unknown names are rejected before any argument is read or any result is set, so the
        // service methods never see them.
        if (method == null) {
            // BAD_OPERATION is a CORBA system exception that the ORB returns to the client. The
            // operation name is used as its message, which shows which call was refused.
            throw new org.omg.CORBA.BAD_OPERATION( _request.operation() );
        } else  {

            // Each case is its own braced block, so local names such as _params, _result and
            // $inContact can be declared again in later cases without clashing. There is no
            // default branch; every value that reaches here comes from the table above.
            switch( method.intValue() ) {

                // saveValues
                case 0 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );

                    // Each in-parameter gets an empty Any from the ORB, which will receive the
                    // decoded value. Its TypeCode must be set before the list is passed to the
                    // request, because the ORB decodes by that type; here the saveValues dsid is
                    // read as an IDL double.
                    org.omg.CORBA.Any $dsid = _orb().create_any();
                    // get_primitive_tc supplies the TypeCode for a basic IDL kind. tk_double
                    // matches the Java double the service method takes, so extract_double below
                    // succeeds. If the declared kind and the extract call disagreed, extraction
                    // would throw and the exception would leave invoke.
                    $dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                    // ARG_IN marks the value as sent by the client only, so nothing is written
                    // back into it. The request's arguments fill the list by position, so the
                    // order of add_value calls must follow the operation's parameter order.
                    _params.add_value( "dsid", $dsid , org.omg.CORBA.ARG_IN.value );

                    // Read arguments
                    _request.arguments( _params );

                    // Read arguments
                    double dsid = $dsid.extract_double();

                    // Service method
                    double _result = saveValues(dsid);

                    // Package return value
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // The return value travels back in a new Any. insert_double sets both its type
                    // and its value, so unlike the argument slots it needs no separate type call.
                    _resultAny.insert_double(_result);
                    // set_result runs only after arguments has been read and the service method
                    // has returned. If the service method throws, this line is skipped and the
                    // exception leaves invoke with no result set.
                    _request.set_result( _resultAny );

                    // Without the break, control would fall into the next case, which would call
                    // arguments and set_result a second time on the same request.
                    break;
                }

                // getPrimaryApprover
                case 1 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );


                    // Read arguments
                    _request.arguments( _params );

                    // Service method
                    byte[] _result = getPrimaryApprover();

                    // Package return value
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // The byte[] from getPrimaryApprover is wrapped as an octet sequence through
                    // OctetSeqHelper. Its contents are opaque to this class and pass through as
                    // returned. The case has no parameters, yet the empty list was still passed to
                    // arguments, as the DSI expects before a result is set.
                    com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
                    _request.set_result( _resultAny );

                    break;
                }

                // setPrimaryApprover
                case 2 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );

                    // The new primary approver arrives as a generic object reference. tk_objref
                    // tells the ORB to decode a reference, and extract_Object hands it over as a
                    // plain org.omg.CORBA.Object without narrowing it to any interface.
                    org.omg.CORBA.Any $inContact = _orb().create_any();
                    $inContact.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                    // As the only entry in the list, this slot takes the first and only argument
                    // in the request.
                    _params.add_value( "inContact", $inContact , org.omg.CORBA.ARG_IN.value );

                    // Read arguments
                    _request.arguments( _params );

                    // Read arguments
                    org.omg.CORBA.Object  inContact = $inContact.extract_Object();

                    // Service method
                    double _result = setPrimaryApprover(inContact);

                    // Package return value
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // The double that setPrimaryApprover reports is sent back unchanged as the
                    // call's return value.
                    _resultAny.insert_double(_result);
                    _request.set_result( _resultAny );

                    break;
                }

                // removePrimaryApprover
                case 3 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );


                    // Read arguments
                    _request.arguments( _params );

                    // Service method
                    double _result = removePrimaryApprover();

                    // Package return value
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // removePrimaryApprover takes no arguments; only its double return value
                    // crosses the wire.
                    _resultAny.insert_double(_result);
                    _request.set_result( _resultAny );

                    break;
                }

                // getPrimaryContact
                case 4 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );


                    // Read arguments
                    _request.arguments( _params );

                    // Service method
                    byte[] _result = getPrimaryContact();

                    // Package return value
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // The packaging matches getPrimaryApprover: the byte array becomes an octet
                    // sequence in the reply.
                    com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
                    _request.set_result( _resultAny );

                    break;
                }

                // setPrimaryContact
                case 5 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );

                    // setPrimaryContact follows the same pattern as setPrimaryApprover, with one
                    // object reference in and one double out.
                    org.omg.CORBA.Any $inContact = _orb().create_any();
                    $inContact.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                    _params.add_value( "inContact", $inContact , org.omg.CORBA.ARG_IN.value );

                    // Read arguments
                    _request.arguments( _params );

                    // Read arguments
                    org.omg.CORBA.Object  inContact = $inContact.extract_Object();

                    // Service method
                    double _result = setPrimaryContact(inContact);

                    // Package return value
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_double(_result);
                    // The result is set once per request; this case has no other path that could
                    // set it.
                    _request.set_result( _resultAny );

                    break;
                }

                // removePrimaryContact
                case 6 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );


                    // Read arguments
                    _request.arguments( _params );

                    // Service method
                    double _result = removePrimaryContact();

                    // Package return value
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // removePrimaryContact, like removePrimaryApprover, reads an empty argument
                    // list and returns a double.
                    _resultAny.insert_double(_result);
                    _request.set_result( _resultAny );

                    break;
                }

                // getIsInCatalog
                case 7 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );


                    // Read arguments
                    _request.arguments( _params );

                    // Service method
                    String _result = getIsInCatalog();

                    // Package return value
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // insert_string wraps the returned Java string as an IDL string in the reply.
                    _resultAny.insert_string(_result);
                    _request.set_result( _resultAny );

                    break;
                }

                // setIsInCatalog
                case 8 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );

                    // The new value for setIsInCatalog arrives as an IDL string, so the slot's
                    // TypeCode is tk_string and extract_string reads it, even though
                    // getIsInCatalog answers with a string too.
                    org.omg.CORBA.Any $inIsInCatalog = _orb().create_any();
                    $inIsInCatalog.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                    _params.add_value( "inIsInCatalog", $inIsInCatalog , org.omg.CORBA.ARG_IN.value );

                    // Read arguments
                    _request.arguments( _params );

                    // Read arguments
                    String inIsInCatalog = $inIsInCatalog.extract_string();

                    // Service method
                    setIsInCatalog(inIsInCatalog);

                    // setIsInCatalog returns nothing, so this case never calls set_result and the
                    // client's reply carries no return value.
                    break;
                }

                // putInContract
                case 9 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );


                    // Read arguments
                    _request.arguments( _params );

                    // Service method
                    putInContract();

                    // putInContract has no parameters and no result. The request's empty argument
                    // list is still read, then the method runs and the case ends without
                    // set_result.
                    break;
                }

                // setEntity
                case 10 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );

                    // setEntity takes a single string, decoded through a tk_string slot the same
                    // way as setIsInCatalog.
                    org.omg.CORBA.Any $inEntity = _orb().create_any();
                    $inEntity.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                    _params.add_value( "inEntity", $inEntity , org.omg.CORBA.ARG_IN.value );

                    // Read arguments
                    _request.arguments( _params );

                    // Read arguments
                    String inEntity = $inEntity.extract_string();

                    // Service method
                    setEntity(inEntity);

                    // No result is set, since setEntity returns nothing.
                    break;
                }

                // getEntity
                case 11 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );


                    // Read arguments
                    _request.arguments( _params );

                    // Service method
                    String _result = getEntity();

                    // Package return value
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // getEntity's string is returned through insert_string.
                    _resultAny.insert_string(_result);
                    _request.set_result( _resultAny );

                    break;
                }

                // getCompany
                case 12 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );


                    // Read arguments
                    _request.arguments( _params );

                    // Service method
                    String _result = getCompany();

                    // Package return value
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // getCompany, like getEntity, sends back a string.
                    _resultAny.insert_string(_result);
                    _request.set_result( _resultAny );

                    break;
                }

                // setCompany
                case 13 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );

                    // setCompany takes one string slot and, like the other string setters, sets no
                    // result.
                    org.omg.CORBA.Any $inCompany = _orb().create_any();
                    $inCompany.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                    _params.add_value( "inCompany", $inCompany , org.omg.CORBA.ARG_IN.value );

                    // Read arguments
                    _request.arguments( _params );

                    // Read arguments
                    String inCompany = $inCompany.extract_string();

                    // Service method
                    setCompany(inCompany);

                    break;
                }

                // getContacts
                case 14 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );


                    // Read arguments
                    _request.arguments( _params );

                    // Service method
                    byte[] _result = getContacts();

                    // Package return value
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // getContacts returns raw bytes, sent as an octet sequence; this class does
                    // not decode those bytes, and the client receives them exactly as returned.
                    com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
                    _request.set_result( _resultAny );

                    break;
                }

                // addContact
                case 15 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );

                    // addContact and removeContact below both take one object-reference argument
                    // and return a double; they differ only in the service method they call.
                    org.omg.CORBA.Any $inContact = _orb().create_any();
                    $inContact.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                    _params.add_value( "inContact", $inContact , org.omg.CORBA.ARG_IN.value );

                    // Read arguments
                    _request.arguments( _params );

                    // Read arguments
                    org.omg.CORBA.Object  inContact = $inContact.extract_Object();

                    // Service method
                    double _result = addContact(inContact);

                    // Package return value
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_double(_result);
                    // The double returned by addContact becomes the reply's result.
                    _request.set_result( _resultAny );

                    break;
                }

                // removeContact
                case 16 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );

                    // The slot is built again inside this block, because each case creates its own
                    // list and Any values for the current request.
                    org.omg.CORBA.Any $inContact = _orb().create_any();
                    $inContact.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                    _params.add_value( "inContact", $inContact , org.omg.CORBA.ARG_IN.value );

                    // Read arguments
                    _request.arguments( _params );

                    // Read arguments
                    org.omg.CORBA.Object  inContact = $inContact.extract_Object();

                    // Service method
                    double _result = removeContact(inContact);

                    // Package return value
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_double(_result);
                    // removeContact's double goes back to the client unchanged.
                    _request.set_result( _resultAny );

                    break;
                }

                // clearContacts
                case 17 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );


                    // Read arguments
                    _request.arguments( _params );

                    // Service method
                    double _result = clearContacts();

                    // Package return value
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // clearContacts takes nothing and returns a double, like clearURLs further
                    // down.
                    _resultAny.insert_double(_result);
                    _request.set_result( _resultAny );

                    break;
                }

                // duplicateCatalogObject
                case 18 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );

                    // duplicateCatalogObject is the only duplicate operation that takes an
                    // argument: forContract is decoded as a double and passed straight through.
                    org.omg.CORBA.Any $forContract = _orb().create_any();
                    $forContract.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                    _params.add_value( "forContract", $forContract , org.omg.CORBA.ARG_IN.value );

                    // Read arguments
                    _request.arguments( _params );

                    // Read arguments
                    double forContract = $forContract.extract_double();

                    // Service method
                    byte[] _result = duplicateCatalogObject(forContract);

                    // Package return value
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // Unlike the other operations with a double argument except load, this one
                    // answers with bytes, wrapped as an octet sequence.
                    com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
                    _request.set_result( _resultAny );

                    break;
                }

                // duplicateToContractDomain
                case 19 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );


                    // Read arguments
                    _request.arguments( _params );

                    // Service method
                    byte[] _result = duplicateToContractDomain();

                    // Package return value
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // duplicateToContractDomain takes no arguments and returns bytes as an octet
                    // sequence.
                    com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
                    _request.set_result( _resultAny );

                    break;
                }

                // duplicate
                case 20 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );


                    // Read arguments
                    _request.arguments( _params );

                    // Service method
                    byte[] _result = duplicate();

                    // Package return value
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // duplicate returns bytes in the same form as duplicateToContractDomain.
                    com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
                    _request.set_result( _resultAny );

                    break;
                }

                // delete
                case 21 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );


                    // Read arguments
                    _request.arguments( _params );

                    // Service method
                    double _result = delete();

                    // Package return value
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // delete answers with a double, like the save operations, not with bytes.
                    _resultAny.insert_double(_result);
                    _request.set_result( _resultAny );

                    break;
                }

                // getName
                case 22 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );


                    // Read arguments
                    _request.arguments( _params );

                    // Service method
                    String _result = getName();

                    // Package return value
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // getName's string goes back through insert_string.
                    _resultAny.insert_string(_result);
                    _request.set_result( _resultAny );

                    break;
                }

                // setName
                case 23 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );

                    // setName reads one string argument through a tk_string slot.
                    org.omg.CORBA.Any $inName = _orb().create_any();
                    $inName.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                    _params.add_value( "inName", $inName , org.omg.CORBA.ARG_IN.value );

                    // Read arguments
                    _request.arguments( _params );

                    // Read arguments
                    String inName = $inName.extract_string();

                    // Service method
                    setName(inName);

                    // With no return value, this case ends without set_result.
                    break;
                }

                // getNotes
                case 24 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );


                    // Read arguments
                    _request.arguments( _params );

                    // Service method
                    String _result = getNotes();

                    // Package return value
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // getNotes also answers with an IDL string.
                    _resultAny.insert_string(_result);
                    _request.set_result( _resultAny );

                    break;
                }

                // setNotes
                case 25 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );

                    // setNotes takes one string, held in the slot named innotes.
                    org.omg.CORBA.Any $innotes = _orb().create_any();
                    $innotes.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                    _params.add_value( "innotes", $innotes , org.omg.CORBA.ARG_IN.value );

                    // Read arguments
                    _request.arguments( _params );

                    // Read arguments
                    String innotes = $innotes.extract_string();

                    // Service method
                    setNotes(innotes);

                    // setNotes returns nothing, so no result is set.
                    break;
                }

                // submitLogEntry
                case 26 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );

                    // submitLogEntry is the first operation here with two parameters. Both slots
                    // are strings, added inAction first and inDescription second, which must match
                    // the order in which the client sends them; swapping the add_value calls would
                    // swap the two values.
                    org.omg.CORBA.Any $inAction = _orb().create_any();
                    $inAction.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                    _params.add_value( "inAction", $inAction , org.omg.CORBA.ARG_IN.value );

                    // This is the second slot, so the ORB fills it from the request's second
                    // argument.
                    org.omg.CORBA.Any $inDescription = _orb().create_any();
                    $inDescription.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                    _params.add_value( "inDescription", $inDescription , org.omg.CORBA.ARG_IN.value );

                    // Read arguments
                    _request.arguments( _params );

                    // Read arguments
                    String inAction = $inAction.extract_string();
                    // Example: a client call submitLogEntry with arguments A and D leaves A in
                    // $inAction and D in $inDescription, so the service method is called with (A,
                    // D).
                    String inDescription = $inDescription.extract_string();

                    // Service method
                    submitLogEntry(inAction, inDescription);

                    // submitLogEntry returns nothing, so the reply carries no result.
                    break;
                }

                // list
                case 27 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );


                    // Read arguments
                    _request.arguments( _params );

                    // Service method
                    byte[] _result = list();

                    // Package return value
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // list returns its data as bytes, sent as an octet sequence.
                    com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
                    _request.set_result( _resultAny );

                    break;
                }

                // getURLs
                case 28 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );


                    // Read arguments
                    _request.arguments( _params );

                    // Service method
                    byte[] _result = getURLs();

                    // Package return value
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // getURLs answers with bytes in the same form as getContacts.
                    com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
                    _request.set_result( _resultAny );

                    break;
                }

                // addURL
                case 29 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );

                    // The URL to add arrives as an object reference, not a string. It is extracted
                    // with extract_Object and handed over as it is.
                    org.omg.CORBA.Any $inURL = _orb().create_any();
                    $inURL.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                    _params.add_value( "inURL", $inURL , org.omg.CORBA.ARG_IN.value );

                    // Read arguments
                    _request.arguments( _params );

                    // Read arguments
                    org.omg.CORBA.Object  inURL = $inURL.extract_Object();

                    // Service method
                    double _result = addURL(inURL);

                    // Package return value
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_double(_result);
                    _request.set_result( _resultAny );

                    break;
                }

                // removeURL
                case 30 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );

                    // removeURL mirrors addURL: one object reference in, one double out.
                    org.omg.CORBA.Any $inURL = _orb().create_any();
                    $inURL.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                    _params.add_value( "inURL", $inURL , org.omg.CORBA.ARG_IN.value );

                    // Read arguments
                    _request.arguments( _params );

                    // Read arguments
                    org.omg.CORBA.Object  inURL = $inURL.extract_Object();

                    // Service method
                    double _result = removeURL(inURL);

                    // Package return value
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // The double from removeURL is the reply's result.
                    _resultAny.insert_double(_result);
                    _request.set_result( _resultAny );

                    break;
                }

                // clearURLs
                case 31 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );


                    // Read arguments
                    _request.arguments( _params );

                    // Service method
                    double _result = clearURLs();

                    // Package return value
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // clearURLs takes no arguments and returns a double.
                    _resultAny.insert_double(_result);
                    _request.set_result( _resultAny );

                    break;
                }

                // load
                case 32 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );

                    // load takes idx as an IDL double. Any conversion of idx to a whole number
                    // happens in the service method, not here.
                    org.omg.CORBA.Any $idx = _orb().create_any();
                    $idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                    _params.add_value( "idx", $idx , org.omg.CORBA.ARG_IN.value );

                    // Read arguments
                    _request.arguments( _params );

                    // Read arguments
                    double idx = $idx.extract_double();

                    // Service method
                    byte[] _result = load(idx);

                    // Package return value
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // load answers with bytes, wrapped as an octet sequence.
                    com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
                    _request.set_result( _resultAny );

                    break;
                }

                // loadKeepOpen
                case 33 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );

                    // loadKeepOpen is the second operation with two arguments: idx comes first,
                    // then dsid, and both are doubles.
                    org.omg.CORBA.Any $idx = _orb().create_any();
                    $idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                    _params.add_value( "idx", $idx , org.omg.CORBA.ARG_IN.value );

                    // dsid uses the same parameter name that saveValues takes, and here it fills
                    // the second slot.
                    org.omg.CORBA.Any $dsid = _orb().create_any();
                    $dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                    _params.add_value( "dsid", $dsid , org.omg.CORBA.ARG_IN.value );

                    // Read arguments
                    _request.arguments( _params );

                    // Read arguments
                    double idx = $idx.extract_double();
                    // Worked example: a request loadKeepOpen(5.0, 12.0) maps to case 33, fills
                    // $idx with 5.0 and $dsid with 12.0, calls loadKeepOpen(5.0, 12.0) and sends
                    // back the double it returns.
                    double dsid = $dsid.extract_double();

                    // Service method
                    double _result = loadKeepOpen(idx, dsid);

                    // Package return value
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // Although load returns bytes, loadKeepOpen returns a double, so the result is
                    // packed with insert_double.
                    _resultAny.insert_double(_result);
                    _request.set_result( _resultAny );

                    break;
                }

                // getParent
                case 34 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );


                    // Read arguments
                    _request.arguments( _params );

                    // Service method
                    byte[] _result = getParent();

                    // Package return value
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // getParent answers with bytes as an octet sequence.
                    com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
                    _request.set_result( _resultAny );

                    break;
                }

                // addParent
                case 35 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );

                    // addParent and removeParent each take one object reference and return
                    // nothing, so neither case sets a result.
                    org.omg.CORBA.Any $inParent = _orb().create_any();
                    $inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                    _params.add_value( "inParent", $inParent , org.omg.CORBA.ARG_IN.value );

                    // Read arguments
                    _request.arguments( _params );

                    // Read arguments
                    org.omg.CORBA.Object  inParent = $inParent.extract_Object();

                    // Service method
                    addParent(inParent);

                    // No set_result is called, because addParent returns nothing.
                    break;
                }

                // removeParent
                case 36 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );

                    // removeParent builds the same objref slot as addParent.
                    org.omg.CORBA.Any $inParent = _orb().create_any();
                    $inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                    _params.add_value( "inParent", $inParent , org.omg.CORBA.ARG_IN.value );

                    // Read arguments
                    _request.arguments( _params );

                    // Read arguments
                    org.omg.CORBA.Object  inParent = $inParent.extract_Object();

                    // Service method
                    removeParent(inParent);

                    break;
                }

                // getID
                case 37 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );


                    // Read arguments
                    _request.arguments( _params );

                    // Service method
                    double _result = getID();

                    // Package return value
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // Trace for getID: the table gives 37, an empty list is read, getID runs and
                    // its double goes back through insert_double and set_result.
                    _resultAny.insert_double(_result);
                    _request.set_result( _resultAny );

                    break;
                }

                // refresh
                case 38 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );


                    // Read arguments
                    _request.arguments( _params );

                    // Service method
                    double _result = refresh();

                    // Package return value
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // refresh returns a double, packed the same way as getID's result.
                    _resultAny.insert_double(_result);
                    _request.set_result( _resultAny );

                    break;
                }

                // refreshParents
                case 39 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );


                    // Read arguments
                    _request.arguments( _params );

                    // Service method
                    double _result = refreshParents();

                    // Package return value
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // refreshParents, like refresh, takes no arguments and returns a double.
                    _resultAny.insert_double(_result);
                    _request.set_result( _resultAny );

                    break;
                }

                // getModuser
                case 40 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );


                    // Read arguments
                    _request.arguments( _params );

                    // Service method
                    String _result = getModuser();

                    // Package return value
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // getModuser answers with a string.
                    _resultAny.insert_string(_result);
                    _request.set_result( _resultAny );

                    break;
                }

                // saveWithAuditLogFlag
                case 41 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );

                    // The audit flag is carried as a double, not a boolean, so the meaning of its
                    // values is left to saveWithAuditLogFlag.
                    org.omg.CORBA.Any $auditLogFlag = _orb().create_any();
                    $auditLogFlag.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                    _params.add_value( "auditLogFlag", $auditLogFlag , org.omg.CORBA.ARG_IN.value );

                    // Read arguments
                    _request.arguments( _params );

                    // Read arguments
                    double auditLogFlag = $auditLogFlag.extract_double();

                    // Service method
                    double _result = saveWithAuditLogFlag(auditLogFlag);

                    // Package return value
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_double(_result);
                    // The double returned by saveWithAuditLogFlag is sent back like the results of
                    // the other save operations.
                    _request.set_result( _resultAny );

                    break;
                }

                // save
                case 42 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );


                    // Read arguments
                    _request.arguments( _params );

                    // Service method
                    double _result = save();

                    // Package return value
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // save takes no arguments and its double is returned as the result.
                    _resultAny.insert_double(_result);
                    _request.set_result( _resultAny );

                    break;
                }

                // forceSave
                case 43 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );


                    // Read arguments
                    _request.arguments( _params );

                    // Service method
                    double _result = forceSave();

                    // Package return value
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // forceSave has the same shape as save, with no arguments and a double result.
                    _resultAny.insert_double(_result);
                    _request.set_result( _resultAny );

                    break;
                }

                // getDeleteFlag
                case 44 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );


                    // Read arguments
                    _request.arguments( _params );

                    // Service method
                    String _result = getDeleteFlag();

                    // Package return value
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // getDeleteFlag and the getters in the next four cases all return IDL strings,
                    // so any parsing of those values is left to the client.
                    _resultAny.insert_string(_result);
                    _request.set_result( _resultAny );

                    break;
                }

                // getCreated
                case 45 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );


                    // Read arguments
                    _request.arguments( _params );

                    // Service method
                    String _result = getCreated();

                    // Package return value
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // getCreated's string goes back through insert_string.
                    _resultAny.insert_string(_result);
                    _request.set_result( _resultAny );

                    break;
                }

                // getModified
                case 46 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );


                    // Read arguments
                    _request.arguments( _params );

                    // Service method
                    String _result = getModified();

                    // Package return value
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // getModified also returns a string.
                    _resultAny.insert_string(_result);
                    _request.set_result( _resultAny );

                    break;
                }

                // getDeleted
                case 47 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );


                    // Read arguments
                    _request.arguments( _params );

                    // Service method
                    String _result = getDeleted();

                    // Package return value
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // getDeleted returns a string, just as the two cases before it do.
                    _resultAny.insert_string(_result);
                    _request.set_result( _resultAny );

                    break;
                }

                // getSasSupplied
                case 48 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );


                    // Read arguments
                    _request.arguments( _params );

                    // Service method
                    String _result = getSasSupplied();

                    // Package return value
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // This getter returns a string, the last of the string getters in this run.
                    _resultAny.insert_string(_result);
                    _request.set_result( _resultAny );

                    break;
                }

                // setSasSupplied
                case 49 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );

                    // The matching setter takes one string through a tk_string slot.
                    org.omg.CORBA.Any $inSasSupplied = _orb().create_any();
                    $inSasSupplied.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                    _params.add_value( "inSasSupplied", $inSasSupplied , org.omg.CORBA.ARG_IN.value );

                    // Read arguments
                    _request.arguments( _params );

                    // Read arguments
                    String inSasSupplied = $inSasSupplied.extract_string();

                    // Service method
                    setSasSupplied(inSasSupplied);

                    // The setter returns nothing, so this case sets no result.
                    break;
                }

                // getUpdateCount
                case 50 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );


                    // Read arguments
                    _request.arguments( _params );

                    // Service method
                    double _result = getUpdateCount();

                    // Package return value
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // getUpdateCount is sent back as a double, like the other numeric values.
                    _resultAny.insert_double(_result);
                    _request.set_result( _resultAny );

                    break;
                }

                // getMasterId
                case 51 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );


                    // Read arguments
                    _request.arguments( _params );

                    // Service method
                    double _result = getMasterId();

                    // Package return value
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // getMasterId returns a double.
                    _resultAny.insert_double(_result);
                    _request.set_result( _resultAny );

                    break;
                }

                // setMasterId
                case 52 :
                {
                    // Create argument list
                    org.omg.CORBA.NVList _params = _orb().create_list( 0 );

                    // The new master id arrives as a double, as do the other numeric ids in this
                    // interface.
                    org.omg.CORBA.Any $inMasterId = _orb().create_any();
                    $inMasterId.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                    _params.add_value( "inMasterId", $inMasterId , org.omg.CORBA.ARG_IN.value );

                    // Read arguments
                    _request.arguments( _params );

                    // Read arguments
                    double inMasterId = $inMasterId.extract_double();

                    // Service method
                    setMasterId(inMasterId);

                    // setMasterId returns nothing, so after this last break invoke simply returns
                    // and the reply carries no result.
                    break;
                }
            }
        }
    }
}
