/*
 * Serves a service-catalog tree root object through the CORBA Dynamic Skeleton Interface. The ORB
 * hands each incoming call to invoke as a ServerRequest, and this abstract base turns it into a
 * call on one of the SERVICECATALOGTREEROOTInterface methods, which a concrete subclass
 * implements. A static table, built once at class load, maps each operation name to an index, and
 * invoke switches on that index. The chosen block declares typed in-parameters, lets the ORB fill
 * them, calls the method and wraps any return value in an Any. Results leave as byte arrays
 * through OctetSeqHelper, as doubles or as strings; object parameters arrive as untyped
 * references.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.servicecatalogtreeroot;

/**
 * Abstract because it supplies only the _ids and invoke plumbing that DynamicImplementation
 * requires. Every operation named in the dispatch table is left to a subclass, and invoke reaches
 * those implementations through this. A subclass instance must be connected to an ORB before
 * requests arrive, because every case builds its NVList and Anys through _orb().
 */
public abstract class _SERVICECATALOGTREEROOTInterfaceImplBase extends org.omg.CORBA.DynamicImplementation implements SERVICECATALOGTREEROOTInterface {
    // Constructor
    public _SERVICECATALOGTREEROOTInterfaceImplBase() {
        // Nothing is set up here. The delegate that _orb() relies on is attached only when the
        // servant is connected to an ORB, so constructing an instance does not by itself make
        // invoke usable.
        super();
    }

    // Repository ids of the supported interfaces
    private static final String _type_ids[] = {
        SERVICECATALOGTREEROOTInterfaceHelper.id()
    };

    /**
     * Returns the one-entry static array itself, so every instance reports the same single
     * repository id, taken from SERVICECATALOGTREEROOTInterfaceHelper.id(). The ORB consults this
     * list to learn which interface the servant serves.
     */
    public String[] _ids() { return _type_ids; }

    /**
     * Maps each operation name, exactly as ServerRequest.operation() delivers it, to the case
     * label that handles it. Lookup is by exact string, so a request for "LoadRoot" would not
     * match "loadRoot". The table is static and filled only in the initializer below, so after
     * class loading all servants read the same table.
     */
    private static java.util.Hashtable _methodTable =
        new java.util.Hashtable();

    static {
        // The numbers run from 0 to 49 with no gaps, and the 50 names are all distinct. Each
        // number must equal the case label in invoke whose block calls the same-named method; for
        // example "getServices" maps to 1, and case 1 calls getServices(). Adding an operation
        // needs both a put here and a matching case, or requests for it either raise BAD_OPERATION
        // or run the wrong block.
        _methodTable.put("loadRoot",new java.lang.Integer(0));
        _methodTable.put("getServices",new java.lang.Integer(1));
        _methodTable.put("getComponents",new java.lang.Integer(2));
        _methodTable.put("getServiceFolders",new java.lang.Integer(3));
        _methodTable.put("getComponentFolders",new java.lang.Integer(4));
        // Indices 5 to 12, 15 to 18 and 21 to 24 are the add and remove operations. Each of their
        // cases reads exactly one object-reference parameter and replies with a double.
        _methodTable.put("addService",new java.lang.Integer(5));
        _methodTable.put("addComponent",new java.lang.Integer(6));
        _methodTable.put("addServiceFolder",new java.lang.Integer(7));
        _methodTable.put("addComponentFolder",new java.lang.Integer(8));
        _methodTable.put("removeComponent",new java.lang.Integer(9));
        _methodTable.put("removeService",new java.lang.Integer(10));
        _methodTable.put("removeServiceFolder",new java.lang.Integer(11));
        _methodTable.put("removeComponentFolder",new java.lang.Integer(12));
        _methodTable.put("getAgreements",new java.lang.Integer(13));
        _methodTable.put("getAgreementFolders",new java.lang.Integer(14));
        _methodTable.put("addAgreement",new java.lang.Integer(15));
        _methodTable.put("addAgreementFolder",new java.lang.Integer(16));
        _methodTable.put("removeAgreement",new java.lang.Integer(17));
        _methodTable.put("removeAgreementFolder",new java.lang.Integer(18));
        _methodTable.put("getRangeSets",new java.lang.Integer(19));
        _methodTable.put("getRangeSetFolders",new java.lang.Integer(20));
        _methodTable.put("addRangeSet",new java.lang.Integer(21));
        _methodTable.put("addRangeSetFolder",new java.lang.Integer(22));
        _methodTable.put("removeRangeSet",new java.lang.Integer(23));
        _methodTable.put("removeRangeSetFolder",new java.lang.Integer(24));
        // Indices 25 to 49 take double or string parameters, or none. The exceptions are addParent
        // and removeParent at 28 and 29, which take object references like the add and remove
        // entries above.
        _methodTable.put("load",new java.lang.Integer(25));
        _methodTable.put("loadKeepOpen",new java.lang.Integer(26));
        _methodTable.put("getParent",new java.lang.Integer(27));
        _methodTable.put("addParent",new java.lang.Integer(28));
        _methodTable.put("removeParent",new java.lang.Integer(29));
        _methodTable.put("getID",new java.lang.Integer(30));
        _methodTable.put("refresh",new java.lang.Integer(31));
        _methodTable.put("refreshParents",new java.lang.Integer(32));
        _methodTable.put("getModuser",new java.lang.Integer(33));
        _methodTable.put("submitLogEntry",new java.lang.Integer(34));
        _methodTable.put("saveValues",new java.lang.Integer(35));
        _methodTable.put("saveWithAuditLogFlag",new java.lang.Integer(36));
        _methodTable.put("save",new java.lang.Integer(37));
        _methodTable.put("forceSave",new java.lang.Integer(38));
        _methodTable.put("getDeleteFlag",new java.lang.Integer(39));
        _methodTable.put("getCreated",new java.lang.Integer(40));
        _methodTable.put("getModified",new java.lang.Integer(41));
        _methodTable.put("getDeleted",new java.lang.Integer(42));
        _methodTable.put("getSasSupplied",new java.lang.Integer(43));
        _methodTable.put("setSasSupplied",new java.lang.Integer(44));
        _methodTable.put("getUpdateCount",new java.lang.Integer(45));
        _methodTable.put("getMasterId",new java.lang.Integer(46));
        _methodTable.put("setMasterId",new java.lang.Integer(47));
        _methodTable.put("delete",new java.lang.Integer(48));
        // The last index, 49, must stay in step with the final case of the switch in invoke.
        _methodTable.put("duplicate",new java.lang.Integer(49));
    }

    // DSI Dispatch call
    public void invoke(org.omg.CORBA.ServerRequest _request) {
        // The cast is valid because every value put into the table is an Integer. An operation
        // name missing from the table yields null.
        java.lang.Integer method = (java.lang.Integer)_methodTable.get(_request.operation());
        if (method == null) {
            // An unknown name, including a misspelled or differently cased one, goes back to the
            // client as a BAD_OPERATION system exception whose message is the operation name. This
            // happens before any argument is read.
            throw new org.omg.CORBA.BAD_OPERATION(_request.operation());
        }

        // The switch has no default branch. Every index in the table, 0 to 49, has a case that
        // ends in return. A table entry without a case would fall out of the switch and leave
        // invoke without reading arguments or setting a result.
        switch(method.intValue()) {
            case 0: // loadRoot
                {
                    // A parameterless operation still passes an empty NVList to arguments, because
                    // a DSI server must call arguments once, before set_result, on every request.
                    // The 0 given to create_list is only an initial size; add_value grows the list
                    // in the cases that have parameters.
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    _request.arguments(_params0);
                    // The method runs only after the arguments have been consumed. If it throws,
                    // the exception leaves invoke before set_result, so no result is recorded for
                    // this request.
                    byte[] _result = loadRoot();
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // The byte array is written into the Any by OctetSeqHelper rather than by an
                    // insert method of Any, so the reply's content and type are what that helper
                    // writes for the array.
                    com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
                    // set_result is allowed at most once per request and only after arguments. The
                    // return that follows keeps control from going on to any other case.
                    _request.set_result(_resultAny);
                    return;
                }
            case 1: // getServices
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    _request.arguments(_params0);
                    // Same pattern as loadRoot: no inputs and a byte-array reply. Only the
                    // abstract method that produces the bytes differs.
                    byte[] _result = getServices();
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
                    _request.set_result(_resultAny);
                    return;
                }
            case 2: // getComponents
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    _request.arguments(_params0);
                    // Again no inputs. An empty parameter list is still handed to arguments before
                    // getComponents runs, keeping the required order of arguments then set_result.
                    byte[] _result = getComponents();
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
                    _request.set_result(_resultAny);
                    return;
                }
            case 3: // getServiceFolders
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    _request.arguments(_params0);
                    // Byte-array getter like the ones above. The result Any is made fresh for this
                    // request, so replies never share an Any between calls.
                    byte[] _result = getServiceFolders();
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
                    _request.set_result(_resultAny);
                    return;
                }
            case 4: // getComponentFolders
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    _request.arguments(_params0);
                    // Last of the four parameterless getters at indices 1 to 4. Any change to how
                    // bytes are returned has to be repeated in every block that uses
                    // OctetSeqHelper, because each block inserts its result on its own.
                    byte[] _result = getComponentFolders();
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
                    _request.set_result(_resultAny);
                    return;
                }
            case 5: // addService
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    // The Any starts empty and is only given a type here. The ORB writes the
                    // incoming value into it during arguments, which is why extraction comes after
                    // that call.
                    org.omg.CORBA.Any _inService = _orb().create_any();
                    // The primitive objref TypeCode tells the ORB to decode a generic object
                    // reference. The method therefore receives a plain org.omg.CORBA.Object, and
                    // any narrowing to a specific interface is up to the implementation.
                    _inService.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                    // ARG_IN marks a value that only the client sends. The ORB fills the list in
                    // order, so the entries must follow the operation's parameter order.
                    _params0.add_value( "inService", _inService, org.omg.CORBA.ARG_IN.value );
                    _request.arguments(_params0);
                    // Extracting here, after arguments has filled the Any, gives the decoded
                    // reference. Calling extract_Object before arguments would find the Any still
                    // without a value.
                    org.omg.CORBA.Object inService = _inService.extract_Object();
                    double _result = addService(inService);
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // insert_double stores the value and also sets the Any's type to double, so
                    // the client reads a CORBA double.
                    _resultAny.insert_double(_result);
                    _request.set_result(_resultAny);
                    return;
                }
            case 6: // addComponent
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    org.omg.CORBA.Any _inComponent = _orb().create_any();
                    _inComponent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                    // Only the parameter name differs from addService; the objref type and ARG_IN
                    // mode are the same. The ORB's unmarshalling is therefore identical for both.
                    _params0.add_value( "inComponent", _inComponent, org.omg.CORBA.ARG_IN.value );
                    _request.arguments(_params0);
                    org.omg.CORBA.Object inComponent = _inComponent.extract_Object();
                    double _result = addComponent(inComponent);
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_double(_result);
                    _request.set_result(_resultAny);
                    return;
                }
            case 7: // addServiceFolder
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    org.omg.CORBA.Any _inServiceFolder = _orb().create_any();
                    _inServiceFolder.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                    // One-entry list, so the single marshalled value is the folder reference.
                    // Adding a second add_value here would make the ORB expect two values from
                    // every client of this operation.
                    _params0.add_value( "inServiceFolder", _inServiceFolder, org.omg.CORBA.ARG_IN.value );
                    _request.arguments(_params0);
                    org.omg.CORBA.Object inServiceFolder = _inServiceFolder.extract_Object();
                    double _result = addServiceFolder(inServiceFolder);
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_double(_result);
                    _request.set_result(_resultAny);
                    return;
                }
            case 8: // addComponentFolder
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    org.omg.CORBA.Any _inComponentFolder = _orb().create_any();
                    _inComponentFolder.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                    _params0.add_value( "inComponentFolder", _inComponentFolder, org.omg.CORBA.ARG_IN.value );
                    _request.arguments(_params0);
                    // The reference comes out untyped, as in the other add cases. The double reply
                    // is whatever addComponentFolder returns; nothing here inspects it.
                    org.omg.CORBA.Object inComponentFolder = _inComponentFolder.extract_Object();
                    double _result = addComponentFolder(inComponentFolder);
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_double(_result);
                    _request.set_result(_resultAny);
                    return;
                }
            case 9: // removeComponent
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    org.omg.CORBA.Any _inComponent = _orb().create_any();
                    _inComponent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                    // Declared exactly like case 6, down to the name inComponent, yet it is a
                    // separate block with its own Anys, so the two cases share no state.
                    _params0.add_value( "inComponent", _inComponent, org.omg.CORBA.ARG_IN.value );
                    _request.arguments(_params0);
                    org.omg.CORBA.Object inComponent = _inComponent.extract_Object();
                    double _result = removeComponent(inComponent);
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_double(_result);
                    _request.set_result(_resultAny);
                    return;
                }
            case 10: // removeService
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    org.omg.CORBA.Any _inService = _orb().create_any();
                    _inService.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                    _params0.add_value( "inService", _inService, org.omg.CORBA.ARG_IN.value );
                    _request.arguments(_params0);
                    org.omg.CORBA.Object inService = _inService.extract_Object();
                    // The reference passed to removeService is the one the ORB just decoded for
                    // this request; no earlier call's value survives into it.
                    double _result = removeService(inService);
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_double(_result);
                    _request.set_result(_resultAny);
                    return;
                }
            case 11: // removeServiceFolder
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    org.omg.CORBA.Any _inServiceFolder = _orb().create_any();
                    _inServiceFolder.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                    _params0.add_value( "inServiceFolder", _inServiceFolder, org.omg.CORBA.ARG_IN.value );
                    _request.arguments(_params0);
                    // Like every case, this block creates its own NVList and Any and then lets
                    // them go, so concurrent requests on the same servant never touch each other's
                    // parameter objects.
                    org.omg.CORBA.Object inServiceFolder = _inServiceFolder.extract_Object();
                    double _result = removeServiceFolder(inServiceFolder);
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_double(_result);
                    _request.set_result(_resultAny);
                    return;
                }
            case 12: // removeComponentFolder
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    org.omg.CORBA.Any _inComponentFolder = _orb().create_any();
                    _inComponentFolder.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                    _params0.add_value( "inComponentFolder", _inComponentFolder, org.omg.CORBA.ARG_IN.value );
                    _request.arguments(_params0);
                    // Closes the group of remove operations at indices 9 to 12. They mirror
                    // addService through addComponentFolder at 5 to 8, but are listed with the
                    // component before the service.
                    org.omg.CORBA.Object inComponentFolder = _inComponentFolder.extract_Object();
                    double _result = removeComponentFolder(inComponentFolder);
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_double(_result);
                    _request.set_result(_resultAny);
                    return;
                }
            case 13: // getAgreements
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    _request.arguments(_params0);
                    // Byte-array getter like loadRoot. Its index, 13, sits after the remove cases
                    // because the table numbers follow the put order, not the kind of operation.
                    byte[] _result = getAgreements();
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
                    _request.set_result(_resultAny);
                    return;
                }
            case 14: // getAgreementFolders
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    _request.arguments(_params0);
                    byte[] _result = getAgreementFolders();
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
                    _request.set_result(_resultAny);
                    return;
                }
            case 15: // addAgreement
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    org.omg.CORBA.Any _inAgreement = _orb().create_any();
                    _inAgreement.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                    // Single object-reference input, typed and registered before arguments as in
                    // every case that takes a reference.
                    _params0.add_value( "inAgreement", _inAgreement, org.omg.CORBA.ARG_IN.value );
                    _request.arguments(_params0);
                    org.omg.CORBA.Object inAgreement = _inAgreement.extract_Object();
                    double _result = addAgreement(inAgreement);
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_double(_result);
                    _request.set_result(_resultAny);
                    return;
                }
            case 16: // addAgreementFolder
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    org.omg.CORBA.Any _inAgreementFolder = _orb().create_any();
                    _inAgreementFolder.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                    _params0.add_value( "inAgreementFolder", _inAgreementFolder, org.omg.CORBA.ARG_IN.value );
                    _request.arguments(_params0);
                    // extract_Object returns a generic reference even when the client sent a
                    // specific interface type. addAgreementFolder receives that untyped reference.
                    org.omg.CORBA.Object inAgreementFolder = _inAgreementFolder.extract_Object();
                    double _result = addAgreementFolder(inAgreementFolder);
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_double(_result);
                    _request.set_result(_resultAny);
                    return;
                }
            case 17: // removeAgreement
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    org.omg.CORBA.Any _inAgreement = _orb().create_any();
                    _inAgreement.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                    _params0.add_value( "inAgreement", _inAgreement, org.omg.CORBA.ARG_IN.value );
                    _request.arguments(_params0);
                    org.omg.CORBA.Object inAgreement = _inAgreement.extract_Object();
                    // Remove counterpart of case 15, with the same parameter name and types. Only
                    // the method invoked differs.
                    double _result = removeAgreement(inAgreement);
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_double(_result);
                    _request.set_result(_resultAny);
                    return;
                }
            case 18: // removeAgreementFolder
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    org.omg.CORBA.Any _inAgreementFolder = _orb().create_any();
                    _inAgreementFolder.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                    _params0.add_value( "inAgreementFolder", _inAgreementFolder, org.omg.CORBA.ARG_IN.value );
                    _request.arguments(_params0);
                    org.omg.CORBA.Object inAgreementFolder = _inAgreementFolder.extract_Object();
                    // Last of the agreement group at indices 13 to 18. The double it returns
                    // travels back exactly like the results of the other add and remove cases.
                    double _result = removeAgreementFolder(inAgreementFolder);
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_double(_result);
                    _request.set_result(_resultAny);
                    return;
                }
            case 19: // getRangeSets
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    _request.arguments(_params0);
                    // Parameterless byte-array getter, same order of calls as case 0.
                    byte[] _result = getRangeSets();
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
                    _request.set_result(_resultAny);
                    return;
                }
            case 20: // getRangeSetFolders
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    _request.arguments(_params0);
                    byte[] _result = getRangeSetFolders();
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
                    _request.set_result(_resultAny);
                    return;
                }
            case 21: // addRangeSet
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    org.omg.CORBA.Any _inRangeSet = _orb().create_any();
                    _inRangeSet.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                    // The ARG_IN entry must be in the list before arguments is called; a parameter
                    // added after that call would never be filled by the ORB.
                    _params0.add_value( "inRangeSet", _inRangeSet, org.omg.CORBA.ARG_IN.value );
                    _request.arguments(_params0);
                    org.omg.CORBA.Object inRangeSet = _inRangeSet.extract_Object();
                    double _result = addRangeSet(inRangeSet);
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_double(_result);
                    _request.set_result(_resultAny);
                    return;
                }
            case 22: // addRangeSetFolder
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    org.omg.CORBA.Any _inRangeSetFolder = _orb().create_any();
                    _inRangeSetFolder.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                    _params0.add_value( "inRangeSetFolder", _inRangeSetFolder, org.omg.CORBA.ARG_IN.value );
                    _request.arguments(_params0);
                    org.omg.CORBA.Object inRangeSetFolder = _inRangeSetFolder.extract_Object();
                    // The double result is passed through without change; e.g. a return of 2.0
                    // from addRangeSetFolder reaches the client as 2.0.
                    double _result = addRangeSetFolder(inRangeSetFolder);
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_double(_result);
                    _request.set_result(_resultAny);
                    return;
                }
            case 23: // removeRangeSet
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    org.omg.CORBA.Any _inRangeSet = _orb().create_any();
                    _inRangeSet.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                    _params0.add_value( "inRangeSet", _inRangeSet, org.omg.CORBA.ARG_IN.value );
                    _request.arguments(_params0);
                    org.omg.CORBA.Object inRangeSet = _inRangeSet.extract_Object();
                    // Remove counterpart of case 21, read the same way from a single
                    // object-reference parameter.
                    double _result = removeRangeSet(inRangeSet);
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_double(_result);
                    _request.set_result(_resultAny);
                    return;
                }
            case 24: // removeRangeSetFolder
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    org.omg.CORBA.Any _inRangeSetFolder = _orb().create_any();
                    _inRangeSetFolder.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                    _params0.add_value( "inRangeSetFolder", _inRangeSetFolder, org.omg.CORBA.ARG_IN.value );
                    _request.arguments(_params0);
                    org.omg.CORBA.Object inRangeSetFolder = _inRangeSetFolder.extract_Object();
                    // Ends the range set group at indices 19 to 24. That group has the same layout
                    // as the agreement group: two getters, two adds, two removes.
                    double _result = removeRangeSetFolder(inRangeSetFolder);
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_double(_result);
                    _request.set_result(_resultAny);
                    return;
                }
            case 25: // load
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    org.omg.CORBA.Any _idx = _orb().create_any();
                    // The single parameter is typed tk_double, so the client must send a CORBA
                    // double. The value reaches load unchanged; e.g. a sent 3.0 arrives as 3.0.
                    _idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                    _params0.add_value( "idx", _idx, org.omg.CORBA.ARG_IN.value );
                    _request.arguments(_params0);
                    double idx = _idx.extract_double();
                    // load takes a double and replies with a byte array, unlike the add and remove
                    // cases, which take a reference and reply with a double.
                    byte[] _result = load(idx);
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
                    _request.set_result(_resultAny);
                    return;
                }
            case 26: // loadKeepOpen
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    org.omg.CORBA.Any _idx = _orb().create_any();
                    _idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                    _params0.add_value( "idx", _idx, org.omg.CORBA.ARG_IN.value );
                    // The second Any is added after idx, so the ORB fills idx from the first
                    // marshalled value and dsid from the second. A request sending 7.0 then 2.0
                    // gives idx 7.0 and dsid 2.0. Since both are doubles, swapping these add_value
                    // calls would quietly swap the values with no type error.
                    org.omg.CORBA.Any _dsid = _orb().create_any();
                    _dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                    _params0.add_value( "dsid", _dsid, org.omg.CORBA.ARG_IN.value );
                    _request.arguments(_params0);
                    double idx = _idx.extract_double();
                    double dsid = _dsid.extract_double();
                    // Both values are read only after arguments has filled the Anys. Each is
                    // passed to loadKeepOpen in the same order it was declared.
                    double _result = loadKeepOpen(idx,dsid);
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_double(_result);
                    _request.set_result(_resultAny);
                    return;
                }
            case 27: // getParent
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    _request.arguments(_params0);
                    // Returns bytes through OctetSeqHelper even though addParent and removeParent
                    // take object references, so parents go in as references but come back as
                    // bytes.
                    byte[] _result = getParent();
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
                    _request.set_result(_resultAny);
                    return;
                }
            case 28: // addParent
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    org.omg.CORBA.Any _inParent = _orb().create_any();
                    _inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                    _params0.add_value( "inParent", _inParent, org.omg.CORBA.ARG_IN.value );
                    _request.arguments(_params0);
                    org.omg.CORBA.Object inParent = _inParent.extract_Object();
                    // addParent returns nothing, so no result Any is built and set_result is never
                    // called; the client gets a reply with no return value.
                    addParent(inParent);
                    return;
                }
            case 29: // removeParent
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    org.omg.CORBA.Any _inParent = _orb().create_any();
                    _inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                    _params0.add_value( "inParent", _inParent, org.omg.CORBA.ARG_IN.value );
                    _request.arguments(_params0);
                    org.omg.CORBA.Object inParent = _inParent.extract_Object();
                    // Void operation like addParent. The decoded reference is the method's only
                    // input, and the request ends without a result.
                    removeParent(inParent);
                    return;
                }
            case 30: // getID
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    _request.arguments(_params0);
                    // The identifier travels as a double, not an integer type, so any value a
                    // double can hold is sent as is.
                    double _result = getID();
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_double(_result);
                    _request.set_result(_resultAny);
                    return;
                }
            case 31: // refresh
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    _request.arguments(_params0);
                    // No inputs, double reply. The empty list still has to go to arguments first.
                    double _result = refresh();
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_double(_result);
                    _request.set_result(_resultAny);
                    return;
                }
            case 32: // refreshParents
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    _request.arguments(_params0);
                    // Same pattern as refresh. The two blocks are kept apart only by their table
                    // indices, 31 and 32.
                    double _result = refreshParents();
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_double(_result);
                    _request.set_result(_resultAny);
                    return;
                }
            case 33: // getModuser
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    _request.arguments(_params0);
                    String _result = getModuser();
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // insert_string types the Any as an unbounded CORBA string and stores the
                    // returned text as the reply.
                    _resultAny.insert_string(_result);
                    _request.set_result(_resultAny);
                    return;
                }
            case 34: // submitLogEntry
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    org.omg.CORBA.Any _inAction = _orb().create_any();
                    _inAction.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                    _params0.add_value( "inAction", _inAction, org.omg.CORBA.ARG_IN.value );
                    // A second string parameter follows inAction, so the ORB fills inAction from
                    // the first marshalled string and inDescription from the second. Since both
                    // are strings, reordering these declarations would swap the two texts without
                    // any type error.
                    org.omg.CORBA.Any _inDescription = _orb().create_any();
                    _inDescription.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                    _params0.add_value( "inDescription", _inDescription, org.omg.CORBA.ARG_IN.value );
                    _request.arguments(_params0);
                    String inAction = _inAction.extract_string();
                    String inDescription = _inDescription.extract_string();
                    // Void operation: the strings are used only as inputs, and no result is set.
                    submitLogEntry(inAction,inDescription);
                    return;
                }
            case 35: // saveValues
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    org.omg.CORBA.Any _dsid = _orb().create_any();
                    // A single double input, named dsid like the second parameter of loadKeepOpen.
                    // It is declared separately here because every case builds its own list.
                    _dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                    _params0.add_value( "dsid", _dsid, org.omg.CORBA.ARG_IN.value );
                    _request.arguments(_params0);
                    double dsid = _dsid.extract_double();
                    double _result = saveValues(dsid);
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_double(_result);
                    _request.set_result(_resultAny);
                    return;
                }
            case 36: // saveWithAuditLogFlag
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    org.omg.CORBA.Any _auditLogFlag = _orb().create_any();
                    // The flag travels as a double rather than a boolean, so how its value is read
                    // is entirely up to the saveWithAuditLogFlag implementation.
                    _auditLogFlag.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                    _params0.add_value( "auditLogFlag", _auditLogFlag, org.omg.CORBA.ARG_IN.value );
                    _request.arguments(_params0);
                    double auditLogFlag = _auditLogFlag.extract_double();
                    double _result = saveWithAuditLogFlag(auditLogFlag);
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_double(_result);
                    _request.set_result(_resultAny);
                    return;
                }
            case 37: // save
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    _request.arguments(_params0);
                    // No inputs and a double reply. The save variants at indices 35 to 38 differ
                    // only in their input: a double, a double flag, none, none.
                    double _result = save();
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_double(_result);
                    _request.set_result(_resultAny);
                    return;
                }
            case 38: // forceSave
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    _request.arguments(_params0);
                    // Same shape as save. It is reached only by the exact operation name
                    // "forceSave" through index 38.
                    double _result = forceSave();
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_double(_result);
                    _request.set_result(_resultAny);
                    return;
                }
            case 39: // getDeleteFlag
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    _request.arguments(_params0);
                    // Start of the string getters at indices 39 to 43. Each replies with
                    // insert_string and takes no input.
                    String _result = getDeleteFlag();
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_string(_result);
                    _request.set_result(_resultAny);
                    return;
                }
            case 40: // getCreated
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    _request.arguments(_params0);
                    // Another string getter. The reply text is exactly what getCreated returns.
                    String _result = getCreated();
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_string(_result);
                    _request.set_result(_resultAny);
                    return;
                }
            case 41: // getModified
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    _request.arguments(_params0);
                    // String getter at index 41. It shares nothing with its neighbours beyond the
                    // _orb() factory calls.
                    String _result = getModified();
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_string(_result);
                    _request.set_result(_resultAny);
                    return;
                }
            case 42: // getDeleted
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    _request.arguments(_params0);
                    // String getter at index 42, with the same order of calls as getModuser.
                    String _result = getDeleted();
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_string(_result);
                    _request.set_result(_resultAny);
                    return;
                }
            case 43: // getSasSupplied
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    _request.arguments(_params0);
                    // Last string getter. The matching setter at index 44 takes its value as a
                    // string as well.
                    String _result = getSasSupplied();
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_string(_result);
                    _request.set_result(_resultAny);
                    return;
                }
            case 44: // setSasSupplied
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    org.omg.CORBA.Any _inSasSupplied = _orb().create_any();
                    _inSasSupplied.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                    _params0.add_value( "inSasSupplied", _inSasSupplied, org.omg.CORBA.ARG_IN.value );
                    _request.arguments(_params0);
                    // Read after arguments like every parameter. The setter returns nothing, so
                    // the block ends without set_result.
                    String inSasSupplied = _inSasSupplied.extract_string();
                    setSasSupplied(inSasSupplied);
                    return;
                }
            case 45: // getUpdateCount
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    _request.arguments(_params0);
                    // Double reply with no inputs. The count reaches the client as a double, not
                    // an integer.
                    double _result = getUpdateCount();
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_double(_result);
                    _request.set_result(_resultAny);
                    return;
                }
            case 46: // getMasterId
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    _request.arguments(_params0);
                    // Getter half of a pair. setMasterId below takes the same double type as input
                    // and returns nothing.
                    double _result = getMasterId();
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_double(_result);
                    _request.set_result(_resultAny);
                    return;
                }
            case 47: // setMasterId
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    org.omg.CORBA.Any _inMasterId = _orb().create_any();
                    _inMasterId.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                    _params0.add_value( "inMasterId", _inMasterId, org.omg.CORBA.ARG_IN.value );
                    _request.arguments(_params0);
                    // extract_double gives the client's value unchanged; e.g. a sent 12.0 reaches
                    // setMasterId as 12.0.
                    double inMasterId = _inMasterId.extract_double();
                    setMasterId(inMasterId);
                    return;
                }
            case 48: // delete
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    _request.arguments(_params0);
                    // No inputs. The double returned by delete is passed to the client without any
                    // checks here.
                    double _result = delete();
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_double(_result);
                    _request.set_result(_resultAny);
                    return;
                }
            case 49: // duplicate
                {
                    org.omg.CORBA.NVList _params0 = _orb().create_list(0);
                    _request.arguments(_params0);
                    // Final case. The result is a byte array inserted through OctetSeqHelper, not
                    // an object reference, so the reply has the same type as the getters.
                    byte[] _result = duplicate();
                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
                    _request.set_result(_resultAny);
                    return;
                }
        } // End switch
    }
}
