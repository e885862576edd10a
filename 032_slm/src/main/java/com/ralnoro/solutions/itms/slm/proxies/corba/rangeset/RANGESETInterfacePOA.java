/*
 * Serves a remote object through the CORBA Dynamic Skeleton Interface. The ORB hands each incoming
 * request to invoke, which maps the operation name to an index through the static _methodTable. It
 * then unmarshals that operation's in-parameters into typed Any values and calls the matching
 * abstract method from RANGESETInterfaceOperations. For operations that return a value, the result
 * is wrapped in an Any as the reply. A concrete subclass supplies the operation bodies; the class
 * holds no per-instance state, only the static name table and the single repository ID in __ids,
 * which _all_interfaces reports to the POA.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.rangeset;

/**
 * Abstract because every operation from RANGESETInterfaceOperations is left to a subclass. Because
 * it extends DynamicImplementation, the ORB does not call those methods directly but always goes
 * through invoke, which calls them.
 */
public abstract class RANGESETInterfacePOA extends org.omg.PortableServer.DynamicImplementation implements
        com.ralnoro.solutions.itms.slm.proxies.corba.rangeset.RANGESETInterfaceOperations {

    /**
     * Narrows the reference from _this_object() to the typed interface through
     * RANGESETInterfaceHelper.narrow. That reference comes from the POA the servant is associated
     * with, so the outcome depends on the servant's activation state and that POA's policies.
     */
    public RANGESETInterface _this() {
        return RANGESETInterfaceHelper.narrow(_this_object());
    }

    /**
     * Same narrowing, but with an explicit ORB. _this_object(orb) first ties the servant to that
     * ORB and then asks for its reference, so this form works for a servant not yet associated
     * with an ORB.
     */
    public RANGESETInterface _this(org.omg.CORBA.ORB orb) {
        return RANGESETInterfaceHelper.narrow(_this_object(orb));
    }

    /**
     * Both arguments are ignored, so every POA and object ID gets the same one-element array
     * holding the repository ID from RANGESETInterfaceHelper.id(). The static array itself is
     * returned, not a copy.
     */
    public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectID) {
        return __ids;
    }

    /**
     * Single entry point the ORB calls for every request on this servant. Each case follows the
     * same DSI order: build an NVList and add one typed Any per in-parameter, in declaration
     * order. Then call _request.arguments once so the ORB fills those Anys, extract the values,
     * call the operation and, only if it returns something, call set_result. Exceptions thrown by
     * the operation methods are not caught here and leave invoke before set_result.
     */
    public void invoke(org.omg.CORBA.ServerRequest _request) {
        // quick lookup of operation
        Integer _method = (Integer) _methodTable.get(_request.operation());
        // A name missing from the table is rejected with BAD_OPERATION carrying the received name.
        // The Hashtable matches strings exactly, so a different letter case or a misspelling also
        // lands here.
        if (_method == null) {
            throw new org.omg.CORBA.BAD_OPERATION(_request.operation());
        }

        // The switch value comes from _methodTable, so each case number must equal the index
        // stored for its name in the static block. The table holds 45 entries, 0 to 44, and each
        // has a case here. An index with no case would make invoke return without calling
        // arguments or set_result.
        switch (_method.intValue()) {
            case 0: { // saveValues
                // create_list(0) starts an empty list with no preallocated size; each add_value
                // call below appends one parameter.
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $dsid = _orb().create_any();
                // Setting the TypeCode before arguments is called tells the ORB to unmarshal this
                // parameter as a double; an untyped Any could not be filled.
                $dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                // ARG_IN marks dsid as input only, so the ORB reads it from the request and sends
                // nothing back for it.
                _params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
                // Fills $dsid from the incoming request; extract_double below can read a value
                // only after this call.
                _request.arguments(_params);
                double dsid = $dsid.extract_double();
                // The returned double is passed back unchanged in a fresh Any; no result code is
                // interpreted here.
                double _result = saveValues(dsid);
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                // set_result comes after arguments and is called at most once per request, as DSI
                // requires.
                _request.set_result(_resultAny);
                return;
            }

            case 1: { // getIsInCatalog
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                // Even with no parameters, the empty list is still handed to arguments so the
                // request is consumed in the required order.
                _request.arguments(_params);
                java.lang.String _result = getIsInCatalog();
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 2: { // putInContract
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                // putInContract returns nothing, so the case returns without set_result and the
                // reply carries no value.
                _request.arguments(_params);
                putInContract();
                return;
            }

            case 3: { // setVersion
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inversion = _orb().create_any();
                $inversion.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                // The name given here only labels the list entry. The ORB fills the list by
                // position, so the order of add_value calls must follow the operation's parameter
                // order.
                _params.add_value("inversion", $inversion, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                java.lang.String inversion = $inversion.extract_string();
                // setVersion is void, so, as with the other setters, no result Any is built.
                setVersion(inversion);
                return;
            }

            case 4: { // getVersion
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                java.lang.String _result = getVersion();
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 5: { // getRanges
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                byte _result[] = getRanges();
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                // The byte array goes into the reply as an octet sequence through OctetSeqHelper,
                // not a primitive insert. Every byte-array operation below uses the same helper,
                // so all of them reply with that sequence type.
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
                return;
            }

            case 6: { // addRange
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inRange = _orb().create_any();
                // tk_objref accepts any object reference, so inRange is unmarshalled as a plain
                // org.omg.CORBA.Object and passed to addRange without narrowing; checking its
                // actual type is left to the implementation.
                $inRange.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                _params.add_value("inRange", $inRange, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                org.omg.CORBA.Object inRange = $inRange.extract_Object();
                double _result = addRange(inRange);
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 7: { // removeRange
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inRange = _orb().create_any();
                $inRange.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                // Same untyped reference handling as addRange; the two cases differ only in the
                // method they call.
                _params.add_value("inRange", $inRange, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                org.omg.CORBA.Object inRange = $inRange.extract_Object();
                double _result = removeRange(inRange);
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 8: { // clearRanges
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // clearRanges takes no arguments but still returns a double, which is sent back as
                // is.
                double _result = clearRanges();
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 9: { // duplicate
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                byte _result[] = duplicate();
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
                return;
            }

            case 10: { // duplicateToContractDomain
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // Replies with an octet sequence built the same way as duplicate in case 9.
                byte _result[] = duplicateToContractDomain();
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
                return;
            }

            case 11: { // delete
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                double _result = delete();
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 12: { // generateCode
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                // Five string in-parameters are declared in the order inSLIName, inScoreName,
                // inColorName, inDescName, inSASCatalog. All five share the string type, so
                // swapping two add_value calls would hand values to the wrong arguments with no
                // error raised.
                org.omg.CORBA.Any $inSLIName = _orb().create_any();
                $inSLIName.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("inSLIName", $inSLIName, org.omg.CORBA.ARG_IN.value);
                org.omg.CORBA.Any $inScoreName = _orb().create_any();
                $inScoreName.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("inScoreName", $inScoreName, org.omg.CORBA.ARG_IN.value);
                org.omg.CORBA.Any $inColorName = _orb().create_any();
                $inColorName.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("inColorName", $inColorName, org.omg.CORBA.ARG_IN.value);
                org.omg.CORBA.Any $inDescName = _orb().create_any();
                $inDescName.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("inDescName", $inDescName, org.omg.CORBA.ARG_IN.value);
                org.omg.CORBA.Any $inSASCatalog = _orb().create_any();
                $inSASCatalog.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("inSASCatalog", $inSASCatalog, org.omg.CORBA.ARG_IN.value);
                // One arguments call fills all five Anys at once; it has to follow the last
                // add_value and precede every extract_string.
                _request.arguments(_params);
                java.lang.String inSLIName = $inSLIName.extract_string();
                java.lang.String inScoreName = $inScoreName.extract_string();
                java.lang.String inColorName = $inColorName.extract_string();
                java.lang.String inDescName = $inDescName.extract_string();
                java.lang.String inSASCatalog = $inSASCatalog.extract_string();
                double _result = generateCode(inSLIName, inScoreName, inColorName, inDescName, inSASCatalog);
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 13: { // validate
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inLog = _orb().create_any();
                // inLog arrives as an untyped object reference, handled the same way as inRange in
                // addRange.
                $inLog.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                _params.add_value("inLog", $inLog, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                org.omg.CORBA.Object inLog = $inLog.extract_Object();
                double _result = validate(inLog);
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 14: { // getName
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                java.lang.String _result = getName();
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                // String results are inserted with insert_string; the same pattern serves every
                // string getter below.
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 15: { // setName
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inName = _orb().create_any();
                $inName.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("inName", $inName, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                java.lang.String inName = $inName.extract_string();
                // setName returns nothing, so no reply value is set.
                setName(inName);
                return;
            }

            case 16: { // getNotes
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                java.lang.String _result = getNotes();
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 17: { // setNotes
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $innotes = _orb().create_any();
                $innotes.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("innotes", $innotes, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                java.lang.String innotes = $innotes.extract_string();
                setNotes(innotes);
                return;
            }

            case 18: { // submitLogEntry
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inAction = _orb().create_any();
                $inAction.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("inAction", $inAction, org.omg.CORBA.ARG_IN.value);
                org.omg.CORBA.Any $inDescription = _orb().create_any();
                $inDescription.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("inDescription", $inDescription, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // Extraction order here is free, since both Anys are already filled; only the
                // add_value order above ties each value to its parameter.
                java.lang.String inAction = $inAction.extract_string();
                java.lang.String inDescription = $inDescription.extract_string();
                submitLogEntry(inAction, inDescription);
                return;
            }

            case 19: { // list
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                byte _result[] = list();
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                // list replies with an octet sequence, like getRanges.
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
                return;
            }

            case 20: { // getURLs
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                byte _result[] = getURLs();
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
                return;
            }

            case 21: { // addURL
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inURL = _orb().create_any();
                // inURL is typed as an object reference, not a string, so the caller must pass a
                // reference and the implementation receives an unnarrowed org.omg.CORBA.Object.
                $inURL.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                _params.add_value("inURL", $inURL, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                org.omg.CORBA.Object inURL = $inURL.extract_Object();
                double _result = addURL(inURL);
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 22: { // removeURL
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
                return;
            }

            case 23: { // clearURLs
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                double _result = clearURLs();
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 24: { // load
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                // idx travels as a double, not an integer type, and is passed to load unchanged,
                // so any rounding or range check belongs to the implementation.
                org.omg.CORBA.Any $idx = _orb().create_any();
                $idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                _params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                double idx = $idx.extract_double();
                byte _result[] = load(idx);
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
                return;
            }

            case 25: { // loadKeepOpen
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $idx = _orb().create_any();
                $idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                _params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);
                org.omg.CORBA.Any $dsid = _orb().create_any();
                $dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                // loadKeepOpen takes idx first and dsid second. Both are doubles, so, as with
                // generateCode, only the add_value order keeps them apart.
                _params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                double idx = $idx.extract_double();
                double dsid = $dsid.extract_double();
                double _result = loadKeepOpen(idx, dsid);
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 26: { // getParent
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                byte _result[] = getParent();
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
                return;
            }

            case 27: { // addParent
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inParent = _orb().create_any();
                $inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                _params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                org.omg.CORBA.Object inParent = $inParent.extract_Object();
                // addParent and removeParent both take an untyped reference and return nothing, so
                // neither case calls set_result.
                addParent(inParent);
                return;
            }

            case 28: { // removeParent
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inParent = _orb().create_any();
                $inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                _params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                org.omg.CORBA.Object inParent = $inParent.extract_Object();
                removeParent(inParent);
                return;
            }

            case 29: { // getID
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // getID returns its identifier as a double, sent back in the reply the same way as
                // the other numeric results.
                double _result = getID();
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 30: { // refresh
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                double _result = refresh();
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 31: { // refreshParents
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                double _result = refreshParents();
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 32: { // getModuser
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                java.lang.String _result = getModuser();
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 33: { // saveWithAuditLogFlag
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $auditLogFlag = _orb().create_any();
                $auditLogFlag.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                _params.add_value("auditLogFlag", $auditLogFlag, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // auditLogFlag is carried as a double like every other numeric parameter here and
                // is passed through without interpretation.
                double auditLogFlag = $auditLogFlag.extract_double();
                double _result = saveWithAuditLogFlag(auditLogFlag);
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 34: { // save
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // save and forceSave, case 35, share the same shape: no arguments and a double
                // reply.
                double _result = save();
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 35: { // forceSave
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                double _result = forceSave();
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 36: { // getDeleteFlag
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // getDeleteFlag returns a string, not a boolean, and it is sent back as a string.
                java.lang.String _result = getDeleteFlag();
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 37: { // getCreated
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                java.lang.String _result = getCreated();
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 38: { // getModified
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                java.lang.String _result = getModified();
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 39: { // getDeleted
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                java.lang.String _result = getDeleted();
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 40: { // getSasSupplied
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                java.lang.String _result = getSasSupplied();
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 41: { // setSasSupplied
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inSasSupplied = _orb().create_any();
                $inSasSupplied.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("inSasSupplied", $inSasSupplied, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                java.lang.String inSasSupplied = $inSasSupplied.extract_string();
                setSasSupplied(inSasSupplied);
                return;
            }

            case 42: { // getUpdateCount
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // getUpdateCount is returned as a double, not an integer type, matching the other
                // numeric results in this class.
                double _result = getUpdateCount();
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 43: { // getMasterId
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                double _result = getMasterId();
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }

            case 44: { // setMasterId
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inMasterId = _orb().create_any();
                $inMasterId.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                _params.add_value("inMasterId", $inMasterId, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                double inMasterId = $inMasterId.extract_double();
                // setMasterId takes a double and returns nothing, so the reply has no value.
                setMasterId(inMasterId);
                return;
            }

        }

    }

    /**
     * One repository ID, read from the helper when the class loads; _all_interfaces returns it for
     * every POA and object ID.
     */
    private static String[] __ids = { RANGESETInterfaceHelper.id() };

    // operation name -> case index in invoke()
    private static java.util.Hashtable _methodTable = new java.util.Hashtable();

    static {
        // Example: a request named getRanges finds Integer 5 here, so invoke runs case 5, calls
        // getRanges and replies with its bytes as an octet sequence. Keys must be the exact
        // operation names, and a second put with the same key would replace the earlier index.
        _methodTable.put("saveValues", new java.lang.Integer(0));
        _methodTable.put("getIsInCatalog", new java.lang.Integer(1));
        _methodTable.put("putInContract", new java.lang.Integer(2));
        _methodTable.put("setVersion", new java.lang.Integer(3));
        _methodTable.put("getVersion", new java.lang.Integer(4));
        _methodTable.put("getRanges", new java.lang.Integer(5));
        _methodTable.put("addRange", new java.lang.Integer(6));
        _methodTable.put("removeRange", new java.lang.Integer(7));
        _methodTable.put("clearRanges", new java.lang.Integer(8));
        // The operation named duplicate maps to 9, the case that replies with an octet sequence.
        _methodTable.put("duplicate", new java.lang.Integer(9));
        _methodTable.put("duplicateToContractDomain", new java.lang.Integer(10));
        _methodTable.put("delete", new java.lang.Integer(11));
        _methodTable.put("generateCode", new java.lang.Integer(12));
        _methodTable.put("validate", new java.lang.Integer(13));
        _methodTable.put("getName", new java.lang.Integer(14));
        _methodTable.put("setName", new java.lang.Integer(15));
        _methodTable.put("getNotes", new java.lang.Integer(16));
        _methodTable.put("setNotes", new java.lang.Integer(17));
        _methodTable.put("submitLogEntry", new java.lang.Integer(18));
        _methodTable.put("list", new java.lang.Integer(19));
        _methodTable.put("getURLs", new java.lang.Integer(20));
        _methodTable.put("addURL", new java.lang.Integer(21));
        _methodTable.put("removeURL", new java.lang.Integer(22));
        _methodTable.put("clearURLs", new java.lang.Integer(23));
        // load and loadKeepOpen are separate keys. The Hashtable matches whole strings, so the
        // shared prefix never sends one name to the other's case.
        _methodTable.put("load", new java.lang.Integer(24));
        _methodTable.put("loadKeepOpen", new java.lang.Integer(25));
        _methodTable.put("getParent", new java.lang.Integer(26));
        _methodTable.put("addParent", new java.lang.Integer(27));
        _methodTable.put("removeParent", new java.lang.Integer(28));
        _methodTable.put("getID", new java.lang.Integer(29));
        _methodTable.put("refresh", new java.lang.Integer(30));
        _methodTable.put("refreshParents", new java.lang.Integer(31));
        _methodTable.put("getModuser", new java.lang.Integer(32));
        _methodTable.put("saveWithAuditLogFlag", new java.lang.Integer(33));
        _methodTable.put("save", new java.lang.Integer(34));
        _methodTable.put("forceSave", new java.lang.Integer(35));
        _methodTable.put("getDeleteFlag", new java.lang.Integer(36));
        _methodTable.put("getCreated", new java.lang.Integer(37));
        _methodTable.put("getModified", new java.lang.Integer(38));
        _methodTable.put("getDeleted", new java.lang.Integer(39));
        _methodTable.put("getSasSupplied", new java.lang.Integer(40));
        _methodTable.put("setSasSupplied", new java.lang.Integer(41));
        _methodTable.put("getUpdateCount", new java.lang.Integer(42));
        _methodTable.put("getMasterId", new java.lang.Integer(43));
        // Last index, 44. A new operation needs the next free index here and a case with the same
        // number in invoke; without both, requests for it end in BAD_OPERATION or an empty return.
        _methodTable.put("setMasterId", new java.lang.Integer(44));
    }

} // class RANGESETInterfacePOA
