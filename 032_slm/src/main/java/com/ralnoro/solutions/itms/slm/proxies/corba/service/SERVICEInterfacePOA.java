/*
 * Turns each CORBA request aimed at a SERVICEInterface servant into a call on one of the abstract
 * methods of SERVICEInterfaceOperations, which a concrete subclass implements. The ORB passes
 * every request to invoke. invoke looks the operation name up in the static _methodTable to get a
 * case number, declares typed Anys for the in-parameters and lets the ORB fill them through
 * _request.arguments. It then calls the matching method and wraps any return value in an Any for
 * set_result. Both static fields are filled once, when the class is initialized, and all instances
 * share them. _this and _all_interfaces supply the typed reference and the single repository id.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.service;

/**
 * Extends the dynamic skeleton base, so the ORB delivers requests only through invoke. A subclass
 * must implement every method of SERVICEInterfaceOperations. invoke calls at most one of them per
 * request, and calls none when the operation name is unknown.
 */
public abstract class SERVICEInterfacePOA extends org.omg.PortableServer.DynamicImplementation implements SERVICEInterfaceOperations {
    /**
     * Narrows the generic reference from _this_object to SERVICEInterface so callers get a typed
     * reference. Inside a request on this servant it yields the target's reference; outside one it
     * depends on the servant's POA being able to supply a reference for it.
     */
    public SERVICEInterface _this() {
        return SERVICEInterfaceHelper.narrow(_this_object());
    }

    /**
     * Same as the no-argument form, but passes orb to _this_object so the servant can first be
     * tied to that ORB before the reference is produced and narrowed.
     */
    public SERVICEInterface _this(org.omg.CORBA.ORB orb) {
        return SERVICEInterfaceHelper.narrow(_this_object(orb));
    }

    /**
     * Ignores both arguments and returns the shared __ids array. Every object this servant
     * incarnates therefore reports the same single repository id, whatever the POA or object id,
     * and the same array instance comes back on each call.
     */
    @Override
    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectID) {
        return __ids;
    }

    /**
     * Each case follows the same DSI protocol: declare the in-parameters, call _request.arguments
     * exactly once, read the filled Anys, call the implementation, then call set_result only when
     * the operation returns a value. No case calls set_exception, so an exception thrown by an
     * implementation method leaves invoke and is left to the ORB to report. Example: the operation
     * "getName" maps to 122, takes no arguments and returns the implementation's string as the
     * reply.
     */
    public void invoke(org.omg.CORBA.ServerRequest _request)
    {
        // The cast holds because every value put into _methodTable is an Integer. Attribute
        // accessors arrive with _get_ or _set_ in front of the attribute name, so
        // "_get_CHANGED_NODE_NAME" yields 18 while a bare "CHANGED_NODE_NAME" finds nothing.
        Integer _method = (Integer)_methodTable.get(_request.operation());

        // An unknown name, including one that differs only in case, such as "rollup" instead of
        // "Rollup", ends the request with BAD_OPERATION carrying the name as its message, before
        // any argument is read.
        if (_method == null) {
            throw new org.omg.CORBA.BAD_OPERATION(_request.operation());
        }

        // Each case label must equal the number stored for its operation name in _methodTable.
        // Renumbering only one side would route requests to the wrong method with the wrong
        // parameter list. Every case ends in break, so none falls through into the next.
        switch (_method.intValue())
        {
        // attribute get method - ROLLUP_THIS_NODE
        case 0:
            {
                // A getter has no in-parameters, but the empty list still has to go through
                // _request.arguments, because DSI requires arguments to be called once before
                // set_result; a reply set first would be out of order.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                // The implementation's string goes straight into the reply Any, with no null check
                // in between.
                String _result = ROLLUP_THIS_NODE();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                // set_result is called once per request, and only after arguments. Calling it
                // again, or earlier, breaks the DSI call order.
                _request.set_result(_resultAny);
                break;
            }
            // attribute set method - ROLLUP_THIS_NODE
        case 1:
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                // The Any gets a string type code before arguments is called, because the ORB
                // decodes each incoming value according to the type of the Any waiting for it.
                org.omg.CORBA.Any $ROLLUP_THIS_NODE = _orb().create_any();
                $ROLLUP_THIS_NODE.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                // The name is only a label. Incoming values are taken in order, so the position of
                // each add_value call, not its name, decides which value fills which Any. ARG_IN
                // means nothing written here flows back to the client.
                _params.add_value("ROLLUP_THIS_NODE", $ROLLUP_THIS_NODE, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                // Extraction must come after _request.arguments; before that call the Any has a
                // type but no value to read.
                String ROLLUP_THIS_NODE = $ROLLUP_THIS_NODE.extract_string();
                // The local shares the attribute's name, but Java keeps variable and method names
                // apart, so this calls the one-argument setter with the string just read. A setter
                // returns nothing, so no set_result follows.
                ROLLUP_THIS_NODE(ROLLUP_THIS_NODE);
                break;
            }

            // attribute get method - CHANGED_START_OF_WEEK
        case 2:
            {
                // In cases 0 to 19 each attribute has an even-numbered getter and the next odd
                // number as its setter. This getter for CHANGED_START_OF_WEEK (2) therefore pairs
                // with case 3.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                // Goes through the no-argument overload; the one-argument overload of the same
                // name is the setter used in case 3.
                String _result = CHANGED_START_OF_WEEK();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                _request.set_result(_resultAny);
                break;
            }

            // attribute set method - CHANGED_START_OF_WEEK
        case 3:
            {
                // Like case 1, this declares one string in-parameter before asking the ORB for the
                // arguments; the declared type is what the incoming value is decoded as.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $CHANGED_START_OF_WEEK = _orb().create_any();
                $CHANGED_START_OF_WEEK.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("CHANGED_START_OF_WEEK", $CHANGED_START_OF_WEEK, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                String CHANGED_START_OF_WEEK = $CHANGED_START_OF_WEEK.extract_string();
                // Passes the decoded string to the setter exactly as received; no validation of
                // the value happens in this method.
                CHANGED_START_OF_WEEK(CHANGED_START_OF_WEEK);
                break;
            }

            // attribute get method - CHANGED_TABLE_LABEL
        case 4:
            {
                // Getter for CHANGED_TABLE_LABEL, reached only through the key
                // "_get_CHANGED_TABLE_LABEL". A request named just "CHANGED_TABLE_LABEL" finds no
                // table entry and fails with BAD_OPERATION.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = CHANGED_TABLE_LABEL();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                _request.set_result(_resultAny);
                break;
            }

            // attribute set method - CHANGED_TABLE_LABEL
        case 5:
            {
                // Setter paired with case 4 through "_set_CHANGED_TABLE_LABEL" (5). It sets no
                // reply value, so the client only learns that the call completed.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $CHANGED_TABLE_LABEL = _orb().create_any();
                $CHANGED_TABLE_LABEL.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("CHANGED_TABLE_LABEL", $CHANGED_TABLE_LABEL, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                // The plain local holds the extracted Java string, and the dollar-named local is
                // the Any that carried it in from the request.
                String CHANGED_TABLE_LABEL = $CHANGED_TABLE_LABEL.extract_string();
                CHANGED_TABLE_LABEL(CHANGED_TABLE_LABEL);
                break;
            }

            // attribute get method - CHANGED_SCORE_CALCULATION
        case 6:
            {
                // Reads CHANGED_SCORE_CALCULATION. Like every attribute in this interface it
                // travels as a string, so the reply Any is filled with insert_string.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = CHANGED_SCORE_CALCULATION();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                _request.set_result(_resultAny);
                break;
            }

            // attribute set method - CHANGED_SCORE_CALCULATION
        case 7:
            {
                // Writes CHANGED_SCORE_CALCULATION from one string argument, in the same sequence
                // as case 1: create the typed Any, register it, fill it through arguments, extract
                // it, call the setter.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $CHANGED_SCORE_CALCULATION = _orb().create_any();
                $CHANGED_SCORE_CALCULATION.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("CHANGED_SCORE_CALCULATION", $CHANGED_SCORE_CALCULATION, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                String CHANGED_SCORE_CALCULATION = $CHANGED_SCORE_CALCULATION.extract_string();
                CHANGED_SCORE_CALCULATION(CHANGED_SCORE_CALCULATION);
                break;
            }

            // attribute get method - CHANGED_TARGET_CALCULATION
        case 8:
            {
                // Returns CHANGED_TARGET_CALCULATION. A fresh Any is created from _orb() for every
                // reply, so no reply state is carried between requests.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = CHANGED_TARGET_CALCULATION();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                _request.set_result(_resultAny);
                break;
            }

            // attribute set method - CHANGED_TARGET_CALCULATION
        case 9:
            {
                // Updates CHANGED_TARGET_CALCULATION. The list starts with size 0 and add_value
                // appends one element, so create_list's argument is only an initial size.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $CHANGED_TARGET_CALCULATION = _orb().create_any();
                $CHANGED_TARGET_CALCULATION.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("CHANGED_TARGET_CALCULATION", $CHANGED_TARGET_CALCULATION, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                String CHANGED_TARGET_CALCULATION = $CHANGED_TARGET_CALCULATION.extract_string();
                CHANGED_TARGET_CALCULATION(CHANGED_TARGET_CALCULATION);
                break;
            }

            // attribute get method - CHANGED_COMPOSITE_CALCULATION
        case 10:
            {
                // Reads CHANGED_COMPOSITE_CALCULATION and returns it as the result value;
                // attribute getters here declare no out parameters, only a result.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = CHANGED_COMPOSITE_CALCULATION();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                _request.set_result(_resultAny);
                break;
            }

            // attribute set method - CHANGED_COMPOSITE_CALCULATION
        case 11:
            {
                // Sets CHANGED_COMPOSITE_CALCULATION from exactly one declared string parameter.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $CHANGED_COMPOSITE_CALCULATION = _orb().create_any();
                $CHANGED_COMPOSITE_CALCULATION.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("CHANGED_COMPOSITE_CALCULATION", $CHANGED_COMPOSITE_CALCULATION, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                String CHANGED_COMPOSITE_CALCULATION = $CHANGED_COMPOSITE_CALCULATION.extract_string();
                CHANGED_COMPOSITE_CALCULATION(CHANGED_COMPOSITE_CALCULATION);
                break;
            }

            // attribute get method - CHANGED_OUTAGES_POST_FACTO
        case 12:
            {
                // Reads CHANGED_OUTAGES_POST_FACTO. The implementation is called only after
                // arguments, so the DSI order holds even though there is nothing to decode.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = CHANGED_OUTAGES_POST_FACTO();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                _request.set_result(_resultAny);
                break;
            }

            // attribute set method - CHANGED_OUTAGES_POST_FACTO
        case 13:
            {
                // Writes CHANGED_OUTAGES_POST_FACTO; the string reaches the setter unchanged.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $CHANGED_OUTAGES_POST_FACTO = _orb().create_any();
                $CHANGED_OUTAGES_POST_FACTO.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("CHANGED_OUTAGES_POST_FACTO", $CHANGED_OUTAGES_POST_FACTO, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                String CHANGED_OUTAGES_POST_FACTO = $CHANGED_OUTAGES_POST_FACTO.extract_string();
                CHANGED_OUTAGES_POST_FACTO(CHANGED_OUTAGES_POST_FACTO);
                break;
            }

            // attribute get method - CHANGED_CUSTOM_CODE
        case 14:
            {
                // Reads CHANGED_CUSTOM_CODE and replies with it as a string.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = CHANGED_CUSTOM_CODE();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                _request.set_result(_resultAny);
                break;
            }

            // attribute set method - CHANGED_CUSTOM_CODE
        case 15:
            {
                // Writes CHANGED_CUSTOM_CODE; like every attribute setter here, it returns without
                // touching the reply.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $CHANGED_CUSTOM_CODE = _orb().create_any();
                $CHANGED_CUSTOM_CODE.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("CHANGED_CUSTOM_CODE", $CHANGED_CUSTOM_CODE, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                String CHANGED_CUSTOM_CODE = $CHANGED_CUSTOM_CODE.extract_string();
                CHANGED_CUSTOM_CODE(CHANGED_CUSTOM_CODE);
                break;
            }

            // attribute get method - CHANGED_CALCULATION_METHOD
        case 16:
            {
                // Reads CHANGED_CALCULATION_METHOD through its no-argument overload and returns
                // the string.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = CHANGED_CALCULATION_METHOD();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                _request.set_result(_resultAny);
                break;
            }

            // attribute set method - CHANGED_CALCULATION_METHOD
        case 17:
            {
                // Writes CHANGED_CALCULATION_METHOD from the single string the client sent.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $CHANGED_CALCULATION_METHOD = _orb().create_any();
                $CHANGED_CALCULATION_METHOD.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("CHANGED_CALCULATION_METHOD", $CHANGED_CALCULATION_METHOD, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                String CHANGED_CALCULATION_METHOD = $CHANGED_CALCULATION_METHOD.extract_string();
                CHANGED_CALCULATION_METHOD(CHANGED_CALCULATION_METHOD);
                break;
            }

            // attribute get method - CHANGED_NODE_NAME
        case 18:
            {
                // Reads CHANGED_NODE_NAME, the last attribute getter, number 18.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = CHANGED_NODE_NAME();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                _request.set_result(_resultAny);
                break;
            }

            // attribute set method - CHANGED_NODE_NAME
        case 19:
            {
                // Last attribute setter, number 19. From case 20 on, every entry is an ordinary
                // operation whose key is its bare name, with no _get_ or _set_ prefix.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $CHANGED_NODE_NAME = _orb().create_any();
                $CHANGED_NODE_NAME.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("CHANGED_NODE_NAME", $CHANGED_NODE_NAME, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                String CHANGED_NODE_NAME = $CHANGED_NODE_NAME.extract_string();
                CHANGED_NODE_NAME(CHANGED_NODE_NAME);
                break;
            }

            // operation method - saveValues
        case 20:
            {
                // saveValues takes one double named dsid and returns a double. Identifiers in this
                // interface travel as IDL double, so a client id of 42 arrives as 42.0, and not
                // every whole number above 2^53 (9007199254740992) can be carried exactly.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $dsid = _orb().create_any();
                $dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                _params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                double dsid = $dsid.extract_double();
                // The double the implementation returns becomes the reply; this method neither
                // checks nor interprets it.
                double _result = saveValues(dsid);

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - putInContract
        case 21:
            {
                // putInContract has neither parameters nor a result, so after the required empty
                // arguments call the case only invokes the method and sets no reply value.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                putInContract();
                break;
            }

            // operation method - getIsInCatalog
        case 22:
            {
                // getIsInCatalog is a plain operation, not an attribute, so its key has no _get_
                // prefix; its string result is returned as is.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getIsInCatalog();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - getShowContact
        case 23:
            {
                // Returns getShowContact's string. It is paired with setShowContact (24) by name
                // only; the skeleton keeps no state of its own between the two calls.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getShowContact();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - setShowContact
        case 24:
            {
                // setShowContact receives one string, inshowContact, passes it to the
                // implementation unchanged and returns nothing.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inshowContact = _orb().create_any();
                $inshowContact.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("inshowContact", $inshowContact, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                String inshowContact = $inshowContact.extract_string();
                setShowContact(inshowContact);
                break;
            }

            // operation method - getContact
        case 25:
            {
                // getContact returns a byte array. An Any has no built-in insert for byte[], so
                // the array goes in through OctetSeqHelper.insert instead of a primitive insert
                // method.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                byte[] _result = getContact();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - setContact
        case 26:
            {
                // setContact takes an object reference. get_primitive_tc(tk_objref) describes a
                // reference of any interface, so the value arrives as a plain
                // org.omg.CORBA.Object, and any narrowing to a concrete interface is up to the
                // implementation.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inContact = _orb().create_any();
                $inContact.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                _params.add_value("inContact", $inContact, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                org.omg.CORBA.Object inContact = $inContact.extract_Object();
                // Unlike the string setters, this one returns a double, which is sent back as the
                // reply.
                double _result = setContact(inContact);

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - removeContact
        case 27:
            {
                // removeContact takes no arguments and replies with the double it returns.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                double _result = removeContact();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - getComponents
        case 28:
            {
                // getComponents returns its byte array as an octet sequence, the same reply shape
                // as getContact (25).
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                byte[] _result = getComponents();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - addComponent
        case 29:
            {
                // addComponent receives one object reference, inComponent, passes it on without
                // narrowing and returns a double.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inComponent = _orb().create_any();
                $inComponent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                _params.add_value("inComponent", $inComponent, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                org.omg.CORBA.Object inComponent = $inComponent.extract_Object();
                double _result = addComponent(inComponent);

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - getServices
        case 30:
            {
                // getServices has no arguments and returns its bytes through OctetSeqHelper, like
                // getComponents (28).
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                byte[] _result = getServices();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - getChildren
        case 31:
            {
                // getChildren follows the same pattern: no arguments, and a byte-array reply
                // written as an octet sequence.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                byte[] _result = getChildren();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - addService
        case 32:
            {
                // addService takes one object reference named inService and returns a double.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inService = _orb().create_any();
                $inService.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                _params.add_value("inService", $inService, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                org.omg.CORBA.Object inService = $inService.extract_Object();
                double _result = addService(inService);

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - removeService
        case 33:
            {
                // removeService declares the same parameter name as addService. Each case body
                // sits in its own braces, so the locals $inService and inService here do not clash
                // with those of case 32.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inService = _orb().create_any();
                $inService.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                _params.add_value("inService", $inService, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                org.omg.CORBA.Object inService = $inService.extract_Object();
                double _result = removeService(inService);

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - removeComponent
        case 34:
            {
                // removeComponent mirrors addComponent (29): one object reference in, one double
                // out.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inComponent = _orb().create_any();
                $inComponent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                _params.add_value("inComponent", $inComponent, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                org.omg.CORBA.Object inComponent = $inComponent.extract_Object();
                double _result = removeComponent(inComponent);

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - duplicateCatalogObject
        case 35:
            {
                // duplicateCatalogObject takes a double named forContract and returns bytes, so
                // this case both decodes an argument and builds an octet-sequence reply.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $forContract = _orb().create_any();
                $forContract.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                _params.add_value("forContract", $forContract, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                // A whole-number argument such as 7 arrives here as 7.0; no rounding or range
                // check happens before the call.
                double forContract = $forContract.extract_double();
                byte[] _result = duplicateCatalogObject(forContract);

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - duplicateToContractDomain
        case 36:
            {
                // duplicateToContractDomain takes no arguments and returns bytes through
                // OctetSeqHelper.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                byte[] _result = duplicateToContractDomain();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - delete
        case 37:
            {
                // The operation named delete maps to 37. It is not a Java keyword, so the Java
                // method keeps the operation's name. Its double result is returned as the reply.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                double _result = delete();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - createPDBTable
        case 38:
            {
                // createPDBTable takes no arguments; its double result is sent back unchanged.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                double _result = createPDBTable();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - registerSynchAction
        case 39:
            {
                // registerSynchAction receives one string, inAction, and returns nothing, so
                // set_result is not called.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inAction = _orb().create_any();
                $inAction.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("inAction", $inAction, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                String inAction = $inAction.extract_string();
                registerSynchAction(inAction);
                break;
            }

            // operation method - registerSynchActionPerObjective
        case 40:
            {
                // Two string parameters are declared in the order inAction, then inObjectiveType.
                // Values are matched by position, so swapping these two add_value calls would hand
                // the action to the objective-type parameter and the other way round.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inAction = _orb().create_any();
                $inAction.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("inAction", $inAction, org.omg.CORBA.ARG_IN.value);

                org.omg.CORBA.Any $inObjectiveType = _orb().create_any();
                $inObjectiveType.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("inObjectiveType", $inObjectiveType, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                // Both values are extracted only after the single arguments call that fills them.
                String inAction = $inAction.extract_string();
                String inObjectiveType = $inObjectiveType.extract_string();
                registerSynchActionPerObjective(inAction, inObjectiveType);
                break;
            }

            // operation method - getNodeType
        case 41:
            {
                // getNodeType replies with the implementation's string.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getNodeType();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - getOutageCode
        case 42:
            {
                // getOutageCode takes no arguments and returns a string reply.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getOutageCode();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - getTableName
        case 43:
            {
                // getTableName and setTableName (44) form a get/set pair of plain operations
                // rather than an IDL attribute, so their keys carry no prefix.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getTableName();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - setTableName
        case 44:
            {
                // setTableName receives one string, intableName, and sends no reply value.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $intableName = _orb().create_any();
                $intableName.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("intableName", $intableName, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                String intableName = $intableName.extract_string();
                setTableName(intableName);
                break;
            }

            // operation method - getEarliestDataDatetime
        case 45:
            {
                // getEarliestDataDatetime returns a string. Any date format is the
                // implementation's concern, as the text passes through here untouched.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getEarliestDataDatetime();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - setEarliestDataDatetime
        case 46:
            {
                // setEarliestDataDatetime takes its value as a string, so no date parsing happens
                // on the way in.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inEarliestDataDatetime = _orb().create_any();
                $inEarliestDataDatetime.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("inEarliestDataDatetime", $inEarliestDataDatetime, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                String inEarliestDataDatetime = $inEarliestDataDatetime.extract_string();
                setEarliestDataDatetime(inEarliestDataDatetime);
                break;
            }

            // operation method - getLatestDataDatetime
        case 47:
            {
                // getLatestDataDatetime returns a string, with the same reply shape as
                // getEarliestDataDatetime (45).
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getLatestDataDatetime();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - setLatestDataDatetime
        case 48:
            {
                // setLatestDataDatetime receives one string, inLatestDataDatetime, and returns
                // nothing.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inLatestDataDatetime = _orb().create_any();
                $inLatestDataDatetime.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("inLatestDataDatetime", $inLatestDataDatetime, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                String inLatestDataDatetime = $inLatestDataDatetime.extract_string();
                setLatestDataDatetime(inLatestDataDatetime);
                break;
            }

            // operation method - getEffectiveDate
        case 49:
            {
                // getEffectiveDate returns a string, passed into the reply without conversion.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getEffectiveDate();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - setEffectiveDate
        case 50:
            {
                // setEffectiveDate receives one string, ineffectiveDate, and hands it on
                // unchanged.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $ineffectiveDate = _orb().create_any();
                $ineffectiveDate.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("ineffectiveDate", $ineffectiveDate, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                String ineffectiveDate = $ineffectiveDate.extract_string();
                setEffectiveDate(ineffectiveDate);
                break;
            }

            // operation method - getExpirationDate
        case 51:
            {
                // getExpirationDate returns a string reply.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getExpirationDate();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - setExpirationDate
        case 52:
            {
                // setExpirationDate receives one string, inexpirationDate, and sets no result.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inexpirationDate = _orb().create_any();
                $inexpirationDate.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("inexpirationDate", $inexpirationDate, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                String inexpirationDate = $inexpirationDate.extract_string();
                setExpirationDate(inexpirationDate);
                break;
            }

            // operation method - getExternalFlag
        case 53:
            {
                // getExternalFlag returns its flag as a string rather than an IDL boolean, so the
                // reply uses insert_string.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getExternalFlag();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - setExternalFlag
        case 54:
            {
                // setExternalFlag takes the flag as a string too; nothing here limits which
                // strings are accepted.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inexternalFlag = _orb().create_any();
                $inexternalFlag.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("inexternalFlag", $inexternalFlag, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                String inexternalFlag = $inexternalFlag.extract_string();
                setExternalFlag(inexternalFlag);
                break;
            }

            // operation method - getAvailSLOId
        case 55:
            {
                // getAvailSLOId returns a double id. This getter and the other three SLO id
                // getters (57, 59, 61) share the same reply shape.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                double _result = getAvailSLOId();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - setAvailSLOId
        case 56:
            {
                // setAvailSLOId takes one double and returns nothing; a client sending the id 12
                // delivers 12.0 here.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inavailSLOId = _orb().create_any();
                $inavailSLOId.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                _params.add_value("inavailSLOId", $inavailSLOId, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                double inavailSLOId = $inavailSLOId.extract_double();
                setAvailSLOId(inavailSLOId);
                break;
            }

            // operation method - getCompSLOId
        case 57:
            {
                // getCompSLOId returns a double id as the reply.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                double _result = getCompSLOId();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - setCompSLOId
        case 58:
            {
                // setCompSLOId receives one double, incompSLOId, and sets no result.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $incompSLOId = _orb().create_any();
                $incompSLOId.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                _params.add_value("incompSLOId", $incompSLOId, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                double incompSLOId = $incompSLOId.extract_double();
                setCompSLOId(incompSLOId);
                break;
            }

            // operation method - getRespSLOId
        case 59:
            {
                // getRespSLOId returns a double id as the reply.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                double _result = getRespSLOId();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - setRespSLOId
        case 60:
            {
                // setRespSLOId receives one double, inrespSLOId, and sets no result.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inrespSLOId = _orb().create_any();
                $inrespSLOId.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                _params.add_value("inrespSLOId", $inrespSLOId, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                double inrespSLOId = $inrespSLOId.extract_double();
                setRespSLOId(inrespSLOId);
                break;
            }

            // operation method - getThruSLOId
        case 61:
            {
                // getThruSLOId returns a double id as the reply.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                double _result = getThruSLOId();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - setThruSLOId
        case 62:
            {
                // setThruSLOId receives one double, inthruSLOId, the last of the four SLO id
                // setters.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inthruSLOId = _orb().create_any();
                $inthruSLOId.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                _params.add_value("inthruSLOId", $inthruSLOId, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                double inthruSLOId = $inthruSLOId.extract_double();
                setThruSLOId(inthruSLOId);
                break;
            }

            // operation method - getVersion
        case 63:
            {
                // getVersion returns a string, so the version reaches the client as text rather
                // than as a number.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getVersion();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - setVersion
        case 64:
            {
                // setVersion receives one string, inversion, and returns nothing.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inversion = _orb().create_any();
                $inversion.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("inversion", $inversion, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                String inversion = $inversion.extract_string();
                setVersion(inversion);
                break;
            }

            // operation method - getBeginTime
        case 65:
            {
                // getBeginTime returns a string reply.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getBeginTime();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - setBeginTime
        case 66:
            {
                // setBeginTime takes the time as a string; no parsing happens on the way in.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inbeginTime = _orb().create_any();
                $inbeginTime.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("inbeginTime", $inbeginTime, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                String inbeginTime = $inbeginTime.extract_string();
                setBeginTime(inbeginTime);
                break;
            }

            // operation method - getEndTime
        case 67:
            {
                // getEndTime returns a string reply.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getEndTime();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - setEndTime
        case 68:
            {
                // setEndTime receives one string, inendTime, and sets no result.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inendTime = _orb().create_any();
                $inendTime.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("inendTime", $inendTime, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                String inendTime = $inendTime.extract_string();
                setEndTime(inendTime);
                break;
            }

            // operation method - getBeginDate
        case 69:
            {
                // getBeginDate returns a string reply.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getBeginDate();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - setBeginDate
        case 70:
            {
                // setBeginDate receives one string, inbeginDate, and passes it on unchanged.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inbeginDate = _orb().create_any();
                $inbeginDate.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("inbeginDate", $inbeginDate, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                String inbeginDate = $inbeginDate.extract_string();
                setBeginDate(inbeginDate);
                break;
            }

            // operation method - getEndDate
        case 71:
            {
                // getEndDate returns a string reply.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getEndDate();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - setEndDate
        case 72:
            {
                // setEndDate receives one string, inendDate, and sets no result.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inendDate = _orb().create_any();
                $inendDate.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("inendDate", $inendDate, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                String inendDate = $inendDate.extract_string();
                setEndDate(inendDate);
                break;
            }

            // operation method - setRecurrencePattern
        case 73:
            {
                // setRecurrencePattern is numbered 73, before its getter at 74. Cases 73 to 82
                // list the setter first; this matters only in that the table and the case labels
                // must agree.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inRecurrencePattern = _orb().create_any();
                $inRecurrencePattern.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("inRecurrencePattern", $inRecurrencePattern, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                String inRecurrencePattern = $inRecurrencePattern.extract_string();
                setRecurrencePattern(inRecurrencePattern);
                break;
            }

            // operation method - getRecurrencePattern
        case 74:
            {
                // getRecurrencePattern returns the pattern as a string reply.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getRecurrencePattern();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - setDayOfWeek
        case 75:
            {
                // setDayOfWeek takes the day as a string, not as a number.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inDayOfWeek = _orb().create_any();
                $inDayOfWeek.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("inDayOfWeek", $inDayOfWeek, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                String inDayOfWeek = $inDayOfWeek.extract_string();
                setDayOfWeek(inDayOfWeek);
                break;
            }

            // operation method - getDayOfWeek
        case 76:
            {
                // getDayOfWeek returns the day as a string reply.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getDayOfWeek();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - setDayOfMonth
        case 77:
            {
                // Unlike setDayOfWeek, which takes a string, setDayOfMonth takes a double, so a
                // day such as 15 arrives as 15.0; nothing in this method restricts it to 1 to 31.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inDayOfMonth = _orb().create_any();
                $inDayOfMonth.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                _params.add_value("inDayOfMonth", $inDayOfMonth, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                double inDayOfMonth = $inDayOfMonth.extract_double();
                setDayOfMonth(inDayOfMonth);
                break;
            }

            // operation method - getDayOfMonth
        case 78:
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                // getDayOfMonth returns a double, so the reply uses insert_double rather than
                // insert_string.
                double _result = getDayOfMonth();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - setWeekInMonth
        case 79:
            {
                // setWeekInMonth takes a double; a value such as 2 arrives as 2.0 with no range
                // check here.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inWeekInMonth = _orb().create_any();
                $inWeekInMonth.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                _params.add_value("inWeekInMonth", $inWeekInMonth, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                double inWeekInMonth = $inWeekInMonth.extract_double();
                setWeekInMonth(inWeekInMonth);
                break;
            }

            // operation method - getWeekInMonth
        case 80:
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                // getWeekInMonth returns a double reply.
                double _result = getWeekInMonth();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - setLastDayOfMonth
        case 81:
            {
                // setLastDayOfMonth takes a string rather than a number, unlike setDayOfMonth
                // (77).
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inLastDayOfMonth = _orb().create_any();
                $inLastDayOfMonth.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("inLastDayOfMonth", $inLastDayOfMonth, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                String inLastDayOfMonth = $inLastDayOfMonth.extract_string();
                setLastDayOfMonth(inLastDayOfMonth);
                break;
            }

            // operation method - getLastDayOfMonth
        case 82:
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                // getLastDayOfMonth returns a string reply.
                String _result = getLastDayOfMonth();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - getSunday
        case 83:
            {
                // Cases 83 to 96 give each weekday a getter and a setter, in the get-then-set
                // order, each carrying one string; getSunday is the first.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getSunday();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - setSunday
        case 84:
            {
                // setSunday receives one string, inSunday, and sets no result.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inSunday = _orb().create_any();
                $inSunday.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("inSunday", $inSunday, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                String inSunday = $inSunday.extract_string();
                setSunday(inSunday);
                break;
            }

            // operation method - getMonday
        case 85:
            {
                // getMonday returns a string reply.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getMonday();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - setMonday
        case 86:
            {
                // setMonday receives one string, inMonday.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inMonday = _orb().create_any();
                $inMonday.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("inMonday", $inMonday, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                String inMonday = $inMonday.extract_string();
                setMonday(inMonday);
                break;
            }

            // operation method - getTuesday
        case 87:
            {
                // getTuesday returns a string reply.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getTuesday();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - setTuesday
        case 88:
            {
                // setTuesday receives one string, inTuesday.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inTuesday = _orb().create_any();
                $inTuesday.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("inTuesday", $inTuesday, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                String inTuesday = $inTuesday.extract_string();
                setTuesday(inTuesday);
                break;
            }

            // operation method - getWednesday
        case 89:
            {
                // getWednesday returns a string reply.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getWednesday();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - setWednesday
        case 90:
            {
                // setWednesday receives one string, inWednesday.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inWednesday = _orb().create_any();
                $inWednesday.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("inWednesday", $inWednesday, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                String inWednesday = $inWednesday.extract_string();
                setWednesday(inWednesday);
                break;
            }

            // operation method - getThursday
        case 91:
            {
                // getThursday returns a string reply.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getThursday();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - setThursday
        case 92:
            {
                // setThursday receives one string, inThursday.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inThursday = _orb().create_any();
                $inThursday.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("inThursday", $inThursday, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                String inThursday = $inThursday.extract_string();
                setThursday(inThursday);
                break;
            }

            // operation method - getFriday
        case 93:
            {
                // getFriday returns a string reply.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getFriday();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - setFriday
        case 94:
            {
                // setFriday receives one string, inFriday.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inFriday = _orb().create_any();
                $inFriday.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("inFriday", $inFriday, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                String inFriday = $inFriday.extract_string();
                setFriday(inFriday);
                break;
            }

            // operation method - getSaturday
        case 95:
            {
                // getSaturday returns a string reply.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getSaturday();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - setSaturday
        case 96:
            {
                // setSaturday receives one string, inSaturday, the last weekday setter.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inSaturday = _orb().create_any();
                $inSaturday.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("inSaturday", $inSaturday, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                String inSaturday = $inSaturday.extract_string();
                setSaturday(inSaturday);
                break;
            }

            // operation method - getAvailabilityObjective
        case 97:
            {
                // getAvailabilityObjective returns bytes as an octet sequence. Cases 97 to 104
                // pair each objective getter with a setter that takes an object reference and
                // returns a double.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                byte[] _result = getAvailabilityObjective();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - setAvailabilityObjective
        case 98:
            {
                // setAvailabilityObjective takes inObjective as an untyped object reference and
                // replies with a double.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inObjective = _orb().create_any();
                $inObjective.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                _params.add_value("inObjective", $inObjective, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                org.omg.CORBA.Object inObjective = $inObjective.extract_Object();
                double _result = setAvailabilityObjective(inObjective);

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - getThroughputObjective
        case 99:
            {
                // getThroughputObjective returns its bytes through OctetSeqHelper.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                byte[] _result = getThroughputObjective();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - setThroughputObjective
        case 100:
            {
                // setThroughputObjective declares the same inObjective name as case 98 in its own
                // block scope, and returns a double.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inObjective = _orb().create_any();
                $inObjective.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                _params.add_value("inObjective", $inObjective, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                org.omg.CORBA.Object inObjective = $inObjective.extract_Object();
                double _result = setThroughputObjective(inObjective);

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - getCompositeObjective
        case 101:
            {
                // getCompositeObjective returns its bytes as an octet sequence.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                byte[] _result = getCompositeObjective();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - setCompositeObjective
        case 102:
            {
                // setCompositeObjective takes one object reference and replies with a double.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inObjective = _orb().create_any();
                $inObjective.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                _params.add_value("inObjective", $inObjective, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                org.omg.CORBA.Object inObjective = $inObjective.extract_Object();
                double _result = setCompositeObjective(inObjective);

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - getResponseTimeObjective
        case 103:
            {
                // getResponseTimeObjective returns its bytes as an octet sequence.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                byte[] _result = getResponseTimeObjective();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - setResponseTimeObjective
        case 104:
            {
                // setResponseTimeObjective takes one object reference and replies with a double.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inObjective = _orb().create_any();
                $inObjective.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                _params.add_value("inObjective", $inObjective, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                org.omg.CORBA.Object inObjective = $inObjective.extract_Object();
                double _result = setResponseTimeObjective(inObjective);

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - getOutages
        case 105:
            {
                // getOutages returns a byte array; cases 105 to 108 cover reading, adding,
                // removing and clearing outages.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                byte[] _result = getOutages();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - addOutage
        case 106:
            {
                // addOutage takes one object reference, inOutage, and returns a double.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inOutage = _orb().create_any();
                $inOutage.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                _params.add_value("inOutage", $inOutage, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                org.omg.CORBA.Object inOutage = $inOutage.extract_Object();
                double _result = addOutage(inOutage);

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - removeOutage
        case 107:
            {
                // removeOutage takes one object reference, inOutage, and returns a double.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inOutage = _orb().create_any();
                $inOutage.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                _params.add_value("inOutage", $inOutage, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                org.omg.CORBA.Object inOutage = $inOutage.extract_Object();
                double _result = removeOutage(inOutage);

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - clearOutages
        case 108:
            {
                // clearOutages takes no arguments; its double result becomes the reply.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                double _result = clearOutages();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - duplicate
        case 109:
            {
                // The key "duplicate" (109) is looked up by exact match, so it is independent of
                // the longer duplicateCatalogObject (35) and duplicateToContractDomain (36).
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                byte[] _result = duplicate();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - validate
        case 110:
            {
                // validate takes one object reference, inLog, and returns a double. Several later
                // operations take the same kind of inLog reference.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inLog = _orb().create_any();
                $inLog.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                _params.add_value("inLog", $inLog, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                org.omg.CORBA.Object inLog = $inLog.extract_Object();
                double _result = validate(inLog);

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - generatePDBFormulas
        case 111:
            {
                // generatePDBFormulas takes no arguments and returns a double reply.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                double _result = generatePDBFormulas();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - purgeDataStats
        case 112:
            {
                // purgeDataStats takes the same kind of inLog reference but returns nothing, so
                // unlike purgePDBTable (113) it ends without set_result.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inLog = _orb().create_any();
                $inLog.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                _params.add_value("inLog", $inLog, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                org.omg.CORBA.Object inLog = $inLog.extract_Object();
                purgeDataStats(inLog);
                break;
            }

            // operation method - purgePDBTable
        case 113:
            {
                // purgePDBTable takes inLog and returns a double reply.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inLog = _orb().create_any();
                $inLog.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                _params.add_value("inLog", $inLog, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                org.omg.CORBA.Object inLog = $inLog.extract_Object();
                double _result = purgePDBTable(inLog);

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - prepareNodeForRefresh
        case 114:
            {
                // prepareNodeForRefresh takes inLog and returns a double reply.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inLog = _orb().create_any();
                $inLog.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                _params.add_value("inLog", $inLog, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                org.omg.CORBA.Object inLog = $inLog.extract_Object();
                double _result = prepareNodeForRefresh(inLog);

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - updatePDBTableLabel
        case 115:
            {
                // updatePDBTableLabel takes no arguments and returns a double reply.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                double _result = updatePDBTableLabel();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - generateOutageCode
        case 116:
            {
                // generateOutageCode takes inLog and returns nothing, so no reply value is set.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inLog = _orb().create_any();
                $inLog.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                _params.add_value("inLog", $inLog, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                org.omg.CORBA.Object inLog = $inLog.extract_Object();
                generateOutageCode(inLog);
                break;
            }

            // operation method - includeRollupCommonPart3
        case 117:
            {
                // includeRollupCommonPart3 has neither parameters nor a result; only the empty
                // arguments call precedes it.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                includeRollupCommonPart3();
                break;
            }

            // operation method - Rollup
        case 118:
            {
                // Rollup declares an object reference, inLog, followed by a string, inLib. They
                // are decoded in that order with different type codes, so reordering the add_value
                // calls would expect a string where a reference was sent.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inLog = _orb().create_any();
                $inLog.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                _params.add_value("inLog", $inLog, org.omg.CORBA.ARG_IN.value);

                org.omg.CORBA.Any $inLib = _orb().create_any();
                $inLib.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("inLib", $inLib, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                // Both Anys are read only after arguments has filled them; the reference stays
                // untyped as org.omg.CORBA.Object.
                org.omg.CORBA.Object inLog = $inLog.extract_Object();
                String inLib = $inLib.extract_string();
                double _result = Rollup(inLog, inLib);

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - getSynchAction
        case 119:
            {
                // getSynchAction returns a string reply.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getSynchAction();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - clearSynchAction
        case 120:
            {
                // clearSynchAction has neither parameters nor a result.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                clearSynchAction();
                break;
            }

            // operation method - synch
        case 121:
            {
                // synch takes inLog and returns a double reply.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inLog = _orb().create_any();
                $inLog.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                _params.add_value("inLog", $inLog, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                org.omg.CORBA.Object inLog = $inLog.extract_Object();
                double _result = synch(inLog);

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - getName
        case 122:
            {
                // getName returns a string reply; this is the case reached by the getName example
                // at the top of invoke.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getName();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - setName
        case 123:
            {
                // setName receives one string, inName. The key "setName" gives 123, which declares
                // this one parameter and then calls the setter with no reply value.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inName = _orb().create_any();
                $inName.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("inName", $inName, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                String inName = $inName.extract_string();
                setName(inName);
                break;
            }

            // operation method - getNotes
        case 124:
            {
                // getNotes returns a string reply.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getNotes();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - setNotes
        case 125:
            {
                // setNotes receives one string, innotes, and sets no result.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $innotes = _orb().create_any();
                $innotes.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("innotes", $innotes, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                String innotes = $innotes.extract_string();
                setNotes(innotes);
                break;
            }

            // operation method - submitLogEntry
        case 126:
            {
                // submitLogEntry declares inAction before inDescription. Both are strings, so
                // swapping the add_value calls would still decode cleanly but would pass the two
                // values to the wrong parameters.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inAction = _orb().create_any();
                $inAction.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("inAction", $inAction, org.omg.CORBA.ARG_IN.value);

                org.omg.CORBA.Any $inDescription = _orb().create_any();
                $inDescription.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("inDescription", $inDescription, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                String inAction = $inAction.extract_string();
                String inDescription = $inDescription.extract_string();
                submitLogEntry(inAction, inDescription);
                break;
            }

            // operation method - list
        case 127:
            {
                // list returns a byte array, written as an octet sequence.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                byte[] _result = list();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - getURLs
        case 128:
            {
                // getURLs returns a byte array; cases 128 to 131 read, add, remove and clear URLs.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                byte[] _result = getURLs();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - addURL
        case 129:
            {
                // addURL takes one object reference, inURL, and returns a double.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inURL = _orb().create_any();
                $inURL.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                _params.add_value("inURL", $inURL, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                org.omg.CORBA.Object inURL = $inURL.extract_Object();
                double _result = addURL(inURL);

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - removeURL
        case 130:
            {
                // removeURL takes one object reference, inURL, and returns a double.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inURL = _orb().create_any();
                $inURL.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                _params.add_value("inURL", $inURL, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                org.omg.CORBA.Object inURL = $inURL.extract_Object();
                double _result = removeURL(inURL);

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - clearURLs
        case 131:
            {
                // clearURLs takes no arguments and returns a double reply.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                double _result = clearURLs();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - load
        case 132:
            {
                // load takes a double named idx; an index of 3 arrives as 3.0, and the bytes
                // returned are sent as an octet sequence.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $idx = _orb().create_any();
                $idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                _params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                double idx = $idx.extract_double();
                byte[] _result = load(idx);

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - loadKeepOpen
        case 133:
            {
                // loadKeepOpen declares idx and then dsid, both doubles. Since both have the same
                // type, swapping the add_value calls would decode without error but would exchange
                // the two values.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $idx = _orb().create_any();
                $idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                _params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);

                org.omg.CORBA.Any $dsid = _orb().create_any();
                $dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                _params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                double idx = $idx.extract_double();
                double dsid = $dsid.extract_double();
                // Unlike load, this returns a double rather than bytes, so the reply uses
                // insert_double.
                double _result = loadKeepOpen(idx, dsid);

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - getParent
        case 134:
            {
                // getParent returns a byte array as an octet sequence.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                byte[] _result = getParent();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - addParent
        case 135:
            {
                // addParent takes one object reference, inParent, and returns nothing.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inParent = _orb().create_any();
                $inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                _params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                org.omg.CORBA.Object inParent = $inParent.extract_Object();
                addParent(inParent);
                break;
            }

            // operation method - removeParent
        case 136:
            {
                // removeParent takes one object reference, inParent, and returns nothing.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inParent = _orb().create_any();
                $inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                _params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                org.omg.CORBA.Object inParent = $inParent.extract_Object();
                removeParent(inParent);
                break;
            }

            // operation method - getID
        case 137:
            {
                // getID returns the id as a double, with the same precision limits as the other
                // double ids.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                double _result = getID();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - refresh
        case 138:
            {
                // refresh takes no arguments and returns a double reply.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                double _result = refresh();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - refreshParents
        case 139:
            {
                // refreshParents takes no arguments and returns a double reply.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                double _result = refreshParents();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - getModuser
        case 140:
            {
                // getModuser returns a string reply.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getModuser();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - saveWithAuditLogFlag
        case 141:
            {
                // saveWithAuditLogFlag takes its flag as a double; a flag of 1 arrives as 1.0, and
                // the method's double result is returned.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $auditLogFlag = _orb().create_any();
                $auditLogFlag.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                _params.add_value("auditLogFlag", $auditLogFlag, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                double auditLogFlag = $auditLogFlag.extract_double();
                double _result = saveWithAuditLogFlag(auditLogFlag);

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - save
        case 142:
            {
                // save takes no arguments and returns a double reply.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                double _result = save();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - forceSave
        case 143:
            {
                // forceSave takes no arguments and returns a double reply.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                double _result = forceSave();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - getDeleteFlag
        case 144:
            {
                // getDeleteFlag returns its flag as a string reply.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getDeleteFlag();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - getCreated
        case 145:
            {
                // getCreated returns a string reply.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getCreated();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - getModified
        case 146:
            {
                // getModified returns a string reply.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getModified();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - getDeleted
        case 147:
            {
                // getDeleted returns a string reply.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getDeleted();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - getSasSupplied
        case 148:
            {
                // getSasSupplied returns a string reply.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getSasSupplied();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - setSasSupplied
        case 149:
            {
                // setSasSupplied receives one string, inSasSupplied, and sets no result.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inSasSupplied = _orb().create_any();
                $inSasSupplied.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("inSasSupplied", $inSasSupplied, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                String inSasSupplied = $inSasSupplied.extract_string();
                setSasSupplied(inSasSupplied);
                break;
            }

            // operation method - getUpdateCount
        case 150:
            {
                // getUpdateCount returns the count as a double reply.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                double _result = getUpdateCount();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - getMasterId
        case 151:
            {
                // getMasterId returns a double reply.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                double _result = getMasterId();

                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);

                _request.set_result(_resultAny);
                break;
            }

            // operation method - setMasterId
        case 152:
            {
                // setMasterId takes one double, the last case in the table; an id of 5 arrives as
                // 5.0.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                org.omg.CORBA.Any $inMasterId = _orb().create_any();
                $inMasterId.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                _params.add_value("inMasterId", $inMasterId, org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);

                double inMasterId = $inMasterId.extract_double();
                setMasterId(inMasterId);
                break;
            }

        }
    }

    /**
     * Holds the one repository id returned by _all_interfaces. It is computed from
     * SERVICEInterfaceHelper.id() when the class is initialized and shared by every instance.
     */
    private static String[] __ids = {
            SERVICEInterfaceHelper.id()
    };

    /**
     * Maps each operation name the ORB reports to its case number in invoke. It is filled only in
     * the static block below, which runs during class initialization and so before any invoke, so
     * lookups never see a partly filled table. It holds 153 names, mapped to 0 through 152.
     */
    private static java.util.Hashtable _methodTable = new java.util.Hashtable();
    static {
        // Attribute accessors are keyed with the _get_ and _set_ prefixes that CORBA uses for
        // attribute operation names, so the getter and setter of one attribute are separate
        // entries with adjacent numbers.
        _methodTable.put("_get_ROLLUP_THIS_NODE", new java.lang.Integer(0));
        _methodTable.put("_set_ROLLUP_THIS_NODE", new java.lang.Integer(1));
        _methodTable.put("_get_CHANGED_START_OF_WEEK", new java.lang.Integer(2));
        _methodTable.put("_set_CHANGED_START_OF_WEEK", new java.lang.Integer(3));
        _methodTable.put("_get_CHANGED_TABLE_LABEL", new java.lang.Integer(4));
        _methodTable.put("_set_CHANGED_TABLE_LABEL", new java.lang.Integer(5));
        _methodTable.put("_get_CHANGED_SCORE_CALCULATION", new java.lang.Integer(6));
        _methodTable.put("_set_CHANGED_SCORE_CALCULATION", new java.lang.Integer(7));
        _methodTable.put("_get_CHANGED_TARGET_CALCULATION", new java.lang.Integer(8));
        _methodTable.put("_set_CHANGED_TARGET_CALCULATION", new java.lang.Integer(9));
        _methodTable.put("_get_CHANGED_COMPOSITE_CALCULATION", new java.lang.Integer(10));
        _methodTable.put("_set_CHANGED_COMPOSITE_CALCULATION", new java.lang.Integer(11));
        _methodTable.put("_get_CHANGED_OUTAGES_POST_FACTO", new java.lang.Integer(12));
        _methodTable.put("_set_CHANGED_OUTAGES_POST_FACTO", new java.lang.Integer(13));
        _methodTable.put("_get_CHANGED_CUSTOM_CODE", new java.lang.Integer(14));
        _methodTable.put("_set_CHANGED_CUSTOM_CODE", new java.lang.Integer(15));
        _methodTable.put("_get_CHANGED_CALCULATION_METHOD", new java.lang.Integer(16));
        _methodTable.put("_set_CHANGED_CALCULATION_METHOD", new java.lang.Integer(17));
        _methodTable.put("_get_CHANGED_NODE_NAME", new java.lang.Integer(18));
        _methodTable.put("_set_CHANGED_NODE_NAME", new java.lang.Integer(19));
        // From here on the keys are plain operation names, numbered from 20 upward in the same
        // order as the cases.
        _methodTable.put("saveValues", new java.lang.Integer(20));
        _methodTable.put("putInContract", new java.lang.Integer(21));
        _methodTable.put("getIsInCatalog", new java.lang.Integer(22));
        _methodTable.put("getShowContact", new java.lang.Integer(23));
        _methodTable.put("setShowContact", new java.lang.Integer(24));
        _methodTable.put("getContact", new java.lang.Integer(25));
        _methodTable.put("setContact", new java.lang.Integer(26));
        _methodTable.put("removeContact", new java.lang.Integer(27));
        _methodTable.put("getComponents", new java.lang.Integer(28));
        _methodTable.put("addComponent", new java.lang.Integer(29));
        _methodTable.put("getServices", new java.lang.Integer(30));
        _methodTable.put("getChildren", new java.lang.Integer(31));
        _methodTable.put("addService", new java.lang.Integer(32));
        _methodTable.put("removeService", new java.lang.Integer(33));
        _methodTable.put("removeComponent", new java.lang.Integer(34));
        _methodTable.put("duplicateCatalogObject", new java.lang.Integer(35));
        _methodTable.put("duplicateToContractDomain", new java.lang.Integer(36));
        _methodTable.put("delete", new java.lang.Integer(37));
        _methodTable.put("createPDBTable", new java.lang.Integer(38));
        _methodTable.put("registerSynchAction", new java.lang.Integer(39));
        _methodTable.put("registerSynchActionPerObjective", new java.lang.Integer(40));
        _methodTable.put("getNodeType", new java.lang.Integer(41));
        _methodTable.put("getOutageCode", new java.lang.Integer(42));
        _methodTable.put("getTableName", new java.lang.Integer(43));
        _methodTable.put("setTableName", new java.lang.Integer(44));
        _methodTable.put("getEarliestDataDatetime", new java.lang.Integer(45));
        _methodTable.put("setEarliestDataDatetime", new java.lang.Integer(46));
        _methodTable.put("getLatestDataDatetime", new java.lang.Integer(47));
        _methodTable.put("setLatestDataDatetime", new java.lang.Integer(48));
        _methodTable.put("getEffectiveDate", new java.lang.Integer(49));
        _methodTable.put("setEffectiveDate", new java.lang.Integer(50));
        _methodTable.put("getExpirationDate", new java.lang.Integer(51));
        _methodTable.put("setExpirationDate", new java.lang.Integer(52));
        _methodTable.put("getExternalFlag", new java.lang.Integer(53));
        _methodTable.put("setExternalFlag", new java.lang.Integer(54));
        _methodTable.put("getAvailSLOId", new java.lang.Integer(55));
        _methodTable.put("setAvailSLOId", new java.lang.Integer(56));
        _methodTable.put("getCompSLOId", new java.lang.Integer(57));
        _methodTable.put("setCompSLOId", new java.lang.Integer(58));
        _methodTable.put("getRespSLOId", new java.lang.Integer(59));
        _methodTable.put("setRespSLOId", new java.lang.Integer(60));
        _methodTable.put("getThruSLOId", new java.lang.Integer(61));
        _methodTable.put("setThruSLOId", new java.lang.Integer(62));
        _methodTable.put("getVersion", new java.lang.Integer(63));
        _methodTable.put("setVersion", new java.lang.Integer(64));
        _methodTable.put("getBeginTime", new java.lang.Integer(65));
        _methodTable.put("setBeginTime", new java.lang.Integer(66));
        _methodTable.put("getEndTime", new java.lang.Integer(67));
        _methodTable.put("setEndTime", new java.lang.Integer(68));
        _methodTable.put("getBeginDate", new java.lang.Integer(69));
        _methodTable.put("setBeginDate", new java.lang.Integer(70));
        _methodTable.put("getEndDate", new java.lang.Integer(71));
        _methodTable.put("setEndDate", new java.lang.Integer(72));
        // The recurrence and day entries list the setter before the getter, so
        // setRecurrencePattern is 73 and getRecurrencePattern is 74; routing depends only on the
        // numbers, not on this order.
        _methodTable.put("setRecurrencePattern", new java.lang.Integer(73));
        _methodTable.put("getRecurrencePattern", new java.lang.Integer(74));
        _methodTable.put("setDayOfWeek", new java.lang.Integer(75));
        _methodTable.put("getDayOfWeek", new java.lang.Integer(76));
        _methodTable.put("setDayOfMonth", new java.lang.Integer(77));
        _methodTable.put("getDayOfMonth", new java.lang.Integer(78));
        _methodTable.put("setWeekInMonth", new java.lang.Integer(79));
        _methodTable.put("getWeekInMonth", new java.lang.Integer(80));
        _methodTable.put("setLastDayOfMonth", new java.lang.Integer(81));
        _methodTable.put("getLastDayOfMonth", new java.lang.Integer(82));
        _methodTable.put("getSunday", new java.lang.Integer(83));
        _methodTable.put("setSunday", new java.lang.Integer(84));
        _methodTable.put("getMonday", new java.lang.Integer(85));
        _methodTable.put("setMonday", new java.lang.Integer(86));
        _methodTable.put("getTuesday", new java.lang.Integer(87));
        _methodTable.put("setTuesday", new java.lang.Integer(88));
        _methodTable.put("getWednesday", new java.lang.Integer(89));
        _methodTable.put("setWednesday", new java.lang.Integer(90));
        _methodTable.put("getThursday", new java.lang.Integer(91));
        _methodTable.put("setThursday", new java.lang.Integer(92));
        _methodTable.put("getFriday", new java.lang.Integer(93));
        _methodTable.put("setFriday", new java.lang.Integer(94));
        _methodTable.put("getSaturday", new java.lang.Integer(95));
        _methodTable.put("setSaturday", new java.lang.Integer(96));
        _methodTable.put("getAvailabilityObjective", new java.lang.Integer(97));
        _methodTable.put("setAvailabilityObjective", new java.lang.Integer(98));
        _methodTable.put("getThroughputObjective", new java.lang.Integer(99));
        _methodTable.put("setThroughputObjective", new java.lang.Integer(100));
        _methodTable.put("getCompositeObjective", new java.lang.Integer(101));
        _methodTable.put("setCompositeObjective", new java.lang.Integer(102));
        _methodTable.put("getResponseTimeObjective", new java.lang.Integer(103));
        _methodTable.put("setResponseTimeObjective", new java.lang.Integer(104));
        _methodTable.put("getOutages", new java.lang.Integer(105));
        _methodTable.put("addOutage", new java.lang.Integer(106));
        _methodTable.put("removeOutage", new java.lang.Integer(107));
        _methodTable.put("clearOutages", new java.lang.Integer(108));
        _methodTable.put("duplicate", new java.lang.Integer(109));
        _methodTable.put("validate", new java.lang.Integer(110));
        _methodTable.put("generatePDBFormulas", new java.lang.Integer(111));
        _methodTable.put("purgeDataStats", new java.lang.Integer(112));
        _methodTable.put("purgePDBTable", new java.lang.Integer(113));
        _methodTable.put("prepareNodeForRefresh", new java.lang.Integer(114));
        _methodTable.put("updatePDBTableLabel", new java.lang.Integer(115));
        _methodTable.put("generateOutageCode", new java.lang.Integer(116));
        _methodTable.put("includeRollupCommonPart3", new java.lang.Integer(117));
        // Keys are compared case-sensitively, so only "Rollup" with a capital R reaches case 118.
        _methodTable.put("Rollup", new java.lang.Integer(118));
        _methodTable.put("getSynchAction", new java.lang.Integer(119));
        _methodTable.put("clearSynchAction", new java.lang.Integer(120));
        _methodTable.put("synch", new java.lang.Integer(121));
        _methodTable.put("getName", new java.lang.Integer(122));
        _methodTable.put("setName", new java.lang.Integer(123));
        _methodTable.put("getNotes", new java.lang.Integer(124));
        _methodTable.put("setNotes", new java.lang.Integer(125));
        _methodTable.put("submitLogEntry", new java.lang.Integer(126));
        _methodTable.put("list", new java.lang.Integer(127));
        _methodTable.put("getURLs", new java.lang.Integer(128));
        _methodTable.put("addURL", new java.lang.Integer(129));
        _methodTable.put("removeURL", new java.lang.Integer(130));
        _methodTable.put("clearURLs", new java.lang.Integer(131));
        _methodTable.put("load", new java.lang.Integer(132));
        _methodTable.put("loadKeepOpen", new java.lang.Integer(133));
        _methodTable.put("getParent", new java.lang.Integer(134));
        _methodTable.put("addParent", new java.lang.Integer(135));
        _methodTable.put("removeParent", new java.lang.Integer(136));
        _methodTable.put("getID", new java.lang.Integer(137));
        _methodTable.put("refresh", new java.lang.Integer(138));
        _methodTable.put("refreshParents", new java.lang.Integer(139));
        _methodTable.put("getModuser", new java.lang.Integer(140));
        _methodTable.put("saveWithAuditLogFlag", new java.lang.Integer(141));
        _methodTable.put("save", new java.lang.Integer(142));
        _methodTable.put("forceSave", new java.lang.Integer(143));
        _methodTable.put("getDeleteFlag", new java.lang.Integer(144));
        _methodTable.put("getCreated", new java.lang.Integer(145));
        _methodTable.put("getModified", new java.lang.Integer(146));
        _methodTable.put("getDeleted", new java.lang.Integer(147));
        _methodTable.put("getSasSupplied", new java.lang.Integer(148));
        _methodTable.put("setSasSupplied", new java.lang.Integer(149));
        _methodTable.put("getUpdateCount", new java.lang.Integer(150));
        _methodTable.put("getMasterId", new java.lang.Integer(151));
        // This is the highest number, 152. A new operation needs the next free number both here
        // and as a new case in invoke.
        _methodTable.put("setMasterId", new java.lang.Integer(152));
    }
}
