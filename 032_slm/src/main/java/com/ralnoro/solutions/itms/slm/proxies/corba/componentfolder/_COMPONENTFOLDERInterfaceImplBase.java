package com.ralnoro.solutions.itms.slm.proxies.corba.componentfolder;

/**
 * Dynamic skeleton for COMPONENTFOLDERInterface. Incoming requests are decoded by hand in invoke
 * rather than through a typed skeleton, and a concrete subclass supplies the interface methods
 * that invoke calls.
 */
public abstract class _COMPONENTFOLDERInterfaceImplBase extends org.omg.CORBA.DynamicImplementation implements
        COMPONENTFOLDERInterface

{

    /**
     * Returns the repository ids this servant supports, taken from COMPONENTFOLDERInterfaceHelper.
     * The shared static array is returned as is, so a caller that changes an element changes it
     * for every instance.
     */
    public String[] _ids() {
        return __ids;
    }

    // Determines which method is being invoked from the operation name,
    // then calls that method with the arguments taken from the request.

    public void invoke(org.omg.CORBA.ServerRequest _request) {
        
        // The operation name from the request is the only key into the dispatch table. A name that
        // is absent, including a misspelled or differently cased one, yields null here and is
        // answered with BAD_OPERATION carrying that name. The servant method is never reached in
        // that case.
        Integer _method = (Integer) _methodTable.get(_request.operation());
        if (_method == null)
            throw new org.omg.CORBA.BAD_OPERATION(_request.operation());
        // Each case number must match the Integer stored for that operation name in _methodTable.
        // Renumbering either side alone would send requests to the wrong servant method without
        // any error. A number with no case falls through the switch silently, and no result is
        // set.
        switch (_method.intValue()) {
        case 0: // getItems(
        {
            // Prepare the argument list
            org.omg.CORBA.NVList _params = _orb().create_list(0);

            // _request.arguments is still called with an empty list for operations that take no
            // parameters. The ServerRequest expects its arguments to be consumed once before a
            // result is set, so dropping this call is not safe even when there is nothing to read.
            _request.arguments(_params);

            // Make the typesafe call to the real method
            byte[] _result = getItems();

            // Pack the result into the request before returning
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            // byte[] results go through OctetSeqHelper so the Any carries the octet sequence type
            // the caller expects. A zero-length array is still a valid, empty sequence.
            com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
            // set_result is called at most once per request. It always follows the servant call,
            // so an exception thrown by the servant method means no result is set here.
            _request.set_result(_resultAny);
            break;
        }
        case 1: // getSubfolders(
        {
            // Prepare the argument list
            org.omg.CORBA.NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            // Make the typesafe call to the real method
            byte[] _result = getSubfolders();

            // Pack the result into the request before returning
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
            _request.set_result(_resultAny);
            break;
        }
        case 2: // addItem(
        {
            // Prepare the argument list
            org.omg.CORBA.NVList _params = _orb().create_list(0);
            org.omg.CORBA.Any $item = _orb().create_any();
            // The placeholder's TypeCode is set to tk_objref before arguments are read, so the
            // incoming value is unmarshalled as an object reference. extract_Object below then
            // reads it back as org.omg.CORBA.Object.
            $item.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            _params.add_value("item", $item, org.omg.CORBA.ARG_IN.value);
            // _request.arguments fills the typed Any placeholders already added to _params by
            // unmarshalling the incoming values. It must come after every add_value call and
            // before any extract call. Extracting earlier would read an Any with no value.
            _request.arguments(_params);
            // The reference is handed to addItem as a plain org.omg.CORBA.Object. Any narrowing to
            // a more specific interface is left to the servant method.
            org.omg.CORBA.Object item = $item.extract_Object();

            // Make the typesafe call to the real method
            double _result = addItem(item);

            // Pack the result into the request before returning
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            // Numeric results of these operations are carried as doubles both in the Java
            // signature and on the wire. A caller reading a count or status gets a double, for
            // example 1.0 rather than 1.
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            break;
        }
        case 3: // addSubfolder(
        {
            // Prepare the argument list
            org.omg.CORBA.NVList _params = _orb().create_list(0);
            org.omg.CORBA.Any $folder = _orb().create_any();
            $folder.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            _params.add_value("folder", $folder, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            org.omg.CORBA.Object folder = $folder.extract_Object();

            // Make the typesafe call to the real method
            double _result = addSubfolder(folder);

            // Pack the result into the request before returning
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            break;
        }
        case 4: // removeItem(
        {
            // Prepare the argument list
            org.omg.CORBA.NVList _params = _orb().create_list(0);
            org.omg.CORBA.Any $item = _orb().create_any();
            $item.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            _params.add_value("item", $item, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            org.omg.CORBA.Object item = $item.extract_Object();

            // Make the typesafe call to the real method
            double _result = removeItem(item);

            // Pack the result into the request before returning
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            break;
        }
        case 5: // removeSubfolder(
        {
            // Prepare the argument list
            org.omg.CORBA.NVList _params = _orb().create_list(0);
            org.omg.CORBA.Any $folder = _orb().create_any();
            $folder.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            _params.add_value("folder", $folder, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            org.omg.CORBA.Object folder = $folder.extract_Object();

            // Make the typesafe call to the real method
            double _result = removeSubfolder(folder);

            // Pack the result into the request before returning
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            break;
        }
        case 6: // delete(
        {
            // Prepare the argument list
            org.omg.CORBA.NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            // Make the typesafe call to the real method
            double _result = delete();

            // Pack the result into the request before returning
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            break;
        }
        case 7: // duplicate(
        {
            // Prepare the argument list
            org.omg.CORBA.NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            // Make the typesafe call to the real method
            byte[] _result = duplicate();

            // Pack the result into the request before returning
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
            _request.set_result(_resultAny);
            break;
        }
        case 8: // saveValues(
        {
            // Prepare the argument list
            org.omg.CORBA.NVList _params = _orb().create_list(0);
            org.omg.CORBA.Any $dsid = _orb().create_any();
            // dsid arrives typed as tk_double and is passed on as a double. Whole-number
            // identifiers therefore travel as values such as 3.0.
            $dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
            _params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            double dsid = $dsid.extract_double();

            // Make the typesafe call to the real method
            double _result = saveValues(dsid);

            // Pack the result into the request before returning
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            break;
        }
        case 9: // getName(
        {
            // Prepare the argument list
            org.omg.CORBA.NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            // Make the typesafe call to the real method
            String _result = getName();

            // Pack the result into the request before returning
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            break;
        }
        case 10: // setName(
        {
            // Prepare the argument list
            org.omg.CORBA.NVList _params = _orb().create_list(0);
            org.omg.CORBA.Any $inName = _orb().create_any();
            $inName.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            _params.add_value("inName", $inName, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            // The string extracted here is passed unchanged to setName; no length or content check
            // happens in this dispatcher.
            String inName = $inName.extract_string();

            // Make the typesafe call to the real method
            setName(inName);
            break;
        }
        case 11: // getNotes(
        {
            // Prepare the argument list
            org.omg.CORBA.NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            // Make the typesafe call to the real method
            String _result = getNotes();

            // Pack the result into the request before returning
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            break;
        }
        case 12: // setNotes(
        {
            // Prepare the argument list
            org.omg.CORBA.NVList _params = _orb().create_list(0);
            org.omg.CORBA.Any $innotes = _orb().create_any();
            $innotes.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            _params.add_value("innotes", $innotes, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            String innotes = $innotes.extract_string();

            // Make the typesafe call to the real method
            setNotes(innotes);
            break;
        }
        case 13: // submitLogEntry(
        {
            // Prepare the argument list
            org.omg.CORBA.NVList _params = _orb().create_list(0);
            org.omg.CORBA.Any $inAction = _orb().create_any();
            $inAction.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            _params.add_value("inAction", $inAction, org.omg.CORBA.ARG_IN.value);
            org.omg.CORBA.Any $inDescription = _orb().create_any();
            $inDescription.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            _params.add_value("inDescription", $inDescription, org.omg.CORBA.ARG_IN.value);
            // inAction is added before inDescription to match the operation's parameter order.
            // Both are declared as strings, so swapping them would not fail; it would only
            // exchange the two texts.
            _request.arguments(_params);
            String inAction = $inAction.extract_string();
            String inDescription = $inDescription.extract_string();

            // Make the typesafe call to the real method
            submitLogEntry(inAction, inDescription);
            break;
        }
        case 14: // list(
        {
            // Prepare the argument list
            org.omg.CORBA.NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            // Make the typesafe call to the real method
            byte[] _result = list();

            // Pack the result into the request before returning
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
            _request.set_result(_resultAny);
            break;
        }
        case 15: // getURLs(
        {
            // Prepare the argument list
            org.omg.CORBA.NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            // Make the typesafe call to the real method
            byte[] _result = getURLs();

            // Pack the result into the request before returning
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
            _request.set_result(_resultAny);
            break;
        }
        case 16: // addURL(
        {
            // Prepare the argument list
            org.omg.CORBA.NVList _params = _orb().create_list(0);
            org.omg.CORBA.Any $inURL = _orb().create_any();
            $inURL.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            _params.add_value("inURL", $inURL, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            org.omg.CORBA.Object inURL = $inURL.extract_Object();

            // Make the typesafe call to the real method
            double _result = addURL(inURL);

            // Pack the result into the request before returning
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            break;
        }
        case 17: // removeURL(
        {
            // Prepare the argument list
            org.omg.CORBA.NVList _params = _orb().create_list(0);
            org.omg.CORBA.Any $inURL = _orb().create_any();
            $inURL.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            _params.add_value("inURL", $inURL, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            org.omg.CORBA.Object inURL = $inURL.extract_Object();

            // Make the typesafe call to the real method
            double _result = removeURL(inURL);

            // Pack the result into the request before returning
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            break;
        }
        case 18: // clearURLs(
        {
            // Prepare the argument list
            org.omg.CORBA.NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            // Make the typesafe call to the real method
            double _result = clearURLs();

            // Pack the result into the request before returning
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            break;
        }
        case 19: // load(
        {
            // Prepare the argument list
            org.omg.CORBA.NVList _params = _orb().create_list(0);
            org.omg.CORBA.Any $idx = _orb().create_any();
            // idx is declared as tk_double, so a whole index such as 2 reaches load as 2.0. Any
            // rounding or range check on it is up to load.
            $idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
            _params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            double idx = $idx.extract_double();

            // Make the typesafe call to the real method
            byte[] _result = load(idx);

            // Pack the result into the request before returning
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
            _request.set_result(_resultAny);
            break;
        }
        case 20: // loadKeepOpen(
        {
            // Prepare the argument list
            org.omg.CORBA.NVList _params = _orb().create_list(0);
            org.omg.CORBA.Any $idx = _orb().create_any();
            $idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
            _params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);
            org.omg.CORBA.Any $dsid = _orb().create_any();
            $dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
            _params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
            // Parameters are matched by position, not by the names given to add_value. idx must
            // therefore be added before dsid, in the declared operation order. Swapping the two
            // add_value calls would hand each value to the other parameter.
            _request.arguments(_params);
            double idx = $idx.extract_double();
            double dsid = $dsid.extract_double();

            // Make the typesafe call to the real method
            double _result = loadKeepOpen(idx, dsid);

            // Pack the result into the request before returning
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            break;
        }
        case 21: // getParent(
        {
            // Prepare the argument list
            org.omg.CORBA.NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            // Make the typesafe call to the real method
            byte[] _result = getParent();

            // Pack the result into the request before returning
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
            _request.set_result(_resultAny);
            break;
        }
        case 22: // addParent(
        {
            // Prepare the argument list
            org.omg.CORBA.NVList _params = _orb().create_list(0);
            org.omg.CORBA.Any $inParent = _orb().create_any();
            $inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            _params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            // addParent is a void operation, so after it returns the request is left without a
            // result value.
            org.omg.CORBA.Object inParent = $inParent.extract_Object();

            // Make the typesafe call to the real method
            addParent(inParent);
            break;
        }
        case 23: // removeParent(
        {
            // Prepare the argument list
            org.omg.CORBA.NVList _params = _orb().create_list(0);
            org.omg.CORBA.Any $inParent = _orb().create_any();
            $inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            _params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            org.omg.CORBA.Object inParent = $inParent.extract_Object();

            // Make the typesafe call to the real method
            removeParent(inParent);
            break;
        }
        case 24: // getID(
        {
            // Prepare the argument list
            org.omg.CORBA.NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            // Make the typesafe call to the real method
            double _result = getID();

            // Pack the result into the request before returning
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            break;
        }
        case 25: // refresh(
        {
            // Prepare the argument list
            org.omg.CORBA.NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            // Make the typesafe call to the real method
            double _result = refresh();

            // Pack the result into the request before returning
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            break;
        }
        case 26: // refreshParents(
        {
            // Prepare the argument list
            org.omg.CORBA.NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            // Make the typesafe call to the real method
            double _result = refreshParents();

            // Pack the result into the request before returning
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            break;
        }
        case 27: // getModuser(
        {
            // Prepare the argument list
            org.omg.CORBA.NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            // Make the typesafe call to the real method
            String _result = getModuser();

            // Pack the result into the request before returning
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            break;
        }
        case 28: // saveWithAuditLogFlag(
        {
            // Prepare the argument list
            org.omg.CORBA.NVList _params = _orb().create_list(0);
            org.omg.CORBA.Any $auditLogFlag = _orb().create_any();
            // auditLogFlag is unmarshalled as a double like the other numeric parameters, not as a
            // boolean. Whatever values count as on or off are decided by saveWithAuditLogFlag.
            $auditLogFlag.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
            _params.add_value("auditLogFlag", $auditLogFlag, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            double auditLogFlag = $auditLogFlag.extract_double();

            // Make the typesafe call to the real method
            double _result = saveWithAuditLogFlag(auditLogFlag);

            // Pack the result into the request before returning
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            break;
        }
        case 29: // save(
        {
            // Prepare the argument list
            org.omg.CORBA.NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            // Make the typesafe call to the real method
            double _result = save();

            // Pack the result into the request before returning
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            break;
        }
        case 30: // forceSave(
        {
            // Prepare the argument list
            org.omg.CORBA.NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            // Make the typesafe call to the real method
            double _result = forceSave();

            // Pack the result into the request before returning
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            break;
        }
        case 31: // getDeleteFlag(
        {
            // Prepare the argument list
            org.omg.CORBA.NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            // Make the typesafe call to the real method
            String _result = getDeleteFlag();

            // Pack the result into the request before returning
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            break;
        }
        case 32: // getCreated(
        {
            // Prepare the argument list
            org.omg.CORBA.NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            // Make the typesafe call to the real method
            String _result = getCreated();

            // Pack the result into the request before returning
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            break;
        }
        case 33: // getModified(
        {
            // Prepare the argument list
            org.omg.CORBA.NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            // Make the typesafe call to the real method
            String _result = getModified();

            // Pack the result into the request before returning
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            break;
        }
        case 34: // getDeleted(
        {
            // Prepare the argument list
            org.omg.CORBA.NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            // Make the typesafe call to the real method
            String _result = getDeleted();

            // Pack the result into the request before returning
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            break;
        }
        case 35: // getSasSupplied(
        {
            // Prepare the argument list
            org.omg.CORBA.NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            // Make the typesafe call to the real method
            String _result = getSasSupplied();

            // Pack the result into the request before returning
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);
            break;
        }
        case 36: // setSasSupplied(
        {
            // Prepare the argument list
            org.omg.CORBA.NVList _params = _orb().create_list(0);
            org.omg.CORBA.Any $inSasSupplied = _orb().create_any();
            $inSasSupplied.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            _params.add_value("inSasSupplied", $inSasSupplied, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            // setSasSupplied takes the flag as a string, matching getSasSupplied, which also
            // returns a string.
            String inSasSupplied = $inSasSupplied.extract_string();

            // Make the typesafe call to the real method
            setSasSupplied(inSasSupplied);
            break;
        }
        case 37: // getUpdateCount(
        {
            // Prepare the argument list
            org.omg.CORBA.NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            // Make the typesafe call to the real method
            double _result = getUpdateCount();

            // Pack the result into the request before returning
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            break;
        }
        case 38: // getMasterId(
        {
            // Prepare the argument list
            org.omg.CORBA.NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            // Make the typesafe call to the real method
            double _result = getMasterId();

            // Pack the result into the request before returning
            org.omg.CORBA.Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);
            break;
        }
        case 39: // setMasterId(
        {
            // Prepare the argument list
            org.omg.CORBA.NVList _params = _orb().create_list(0);
            org.omg.CORBA.Any $inMasterId = _orb().create_any();
            $inMasterId.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
            _params.add_value("inMasterId", $inMasterId, org.omg.CORBA.ARG_IN.value);
            _request.arguments(_params);
            // inMasterId is read as a double, the same type getMasterId returns, so a value read
            // from getMasterId can be passed back here unchanged.
            double inMasterId = $inMasterId.extract_double();

            // Make the typesafe call to the real method
            setMasterId(inMasterId);
            break;
        }
        }
    }

    /**
     * Exactly one repository id is listed, so this servant presents itself as implementing only
     * COMPONENTFOLDERInterface.
     */
    private static String[] __ids = { com.ralnoro.solutions.itms.slm.proxies.corba.componentfolder.COMPONENTFOLDERInterfaceHelper
            .id() };

    /**
     * Maps each operation name to its case number in invoke. It is filled once in the static
     * initializer and only read after that. Hashtable's synchronized get keeps concurrent lookups
     * from different request threads consistent.
     */
    private static java.util.Hashtable _methodTable = new java.util.Hashtable();

    static {
        // Keys must match the operation names exactly as they arrive in requests, since lookup is
        // case-sensitive. Each value must equal the case label in invoke that handles that
        // operation.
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
        // Forty operations are registered, numbered 0 to 39 with no gaps or repeats. A new
        // operation needs both a new entry here and a matching case in invoke.
        _methodTable.put("setMasterId", new java.lang.Integer(39));
    }
}
