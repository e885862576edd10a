/*
 * Receives CORBA server requests for ROOTInterface operations through the Dynamic Skeleton
 * Interface and turns each one into a call on the abstract interface methods a subclass supplies.
 * invoke looks the operation name up in the static _methodTable to get a case number. It then
 * builds an NVList of typed Any slots for the in-parameters, lets the ORB fill them through
 * ServerRequest.arguments, extracts the Java values, calls the matching method and wraps any
 * return value in an Any for set_result. The table and the switch must stay in step, with each of
 * the 25 names mapped to one case from 0 to 24.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.root;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

/**
 * Abstract because it supplies only the request decoding and reply encoding; the ROOTInterface
 * operations themselves come from a subclass, such as the tie class, which forwards them to a
 * delegate.
 */
@SuppressWarnings({"nls"})
public abstract class _ROOTInterfaceImplBase
    extends org.omg.CORBA.DynamicImplementation
    implements ROOTInterface
{

    // Returns the static array itself, so every instance reports the same single repository id
    // taken from ROOTInterfaceHelper.
    public String[] _ids() { return __ids; }

    // Called by the ORB once per incoming request; operations with a return value end by setting a
    // result, and void ones end after only reading their arguments.
    public void invoke(org.omg.CORBA.ServerRequest _request)
    {
        // Lookup is by exact, case-sensitive operation name as sent by the caller; the stub class
        // passes the same strings, so for example "loadKeepOpen" yields 1 and selects the second
        // case.
        Integer _method = (Integer) _methodTable.get(_request.operation());
        // A name absent from the table, such as a misspelling, is rejected with BAD_OPERATION
        // carrying that name before any argument is read.
        if (_method == null)
        {
            throw new org.omg.CORBA.BAD_OPERATION(_request.operation());
        }

        // There is no default branch, and none is reached, because every value stored in
        // _methodTable, 0 through 24, has a case below.
        switch (_method.intValue())
        {
            //load
            case 0:
                {
                    // The list starts empty and each in-parameter is appended with its TypeCode
                    // set in advance, because the ORB decodes the request body into these slots by
                    // the declared types, which must match what the caller marshalled.
                    org.omg.CORBA.NVList _params = _orb().create_list(0);
                    org.omg.CORBA.Any $idx = _orb().create_any();
                    $idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                    _params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);

                    // arguments fills the Any slots in place, so extracting before this call would
                    // find no value; every case keeps this order of declare, fill, then extract.
                    _request.arguments(_params);

                    double idx = $idx.extract_double();

                    byte[] _result = load(idx);

                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // A byte[] result is written as an octet sequence through OctetSeqHelper,
                    // which also sets the TypeCode of the Any; the stub reads it back with the
                    // same helper.
                    OctetSeqHelper.insert(_resultAny, _result);
                    _request.set_result(_resultAny);
                    return;
                }

            //loadKeepOpen
            case 1:
                {
                    org.omg.CORBA.NVList _params = _orb().create_list(0);
                    org.omg.CORBA.Any $idx = _orb().create_any();
                    $idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                    // Parameters travel by position, not by name, so idx must stay before dsid
                    // here as it does in the stub; swapping the two add_value calls would silently
                    // exchange the two values.
                    _params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);
                    org.omg.CORBA.Any $dsid = _orb().create_any();
                    $dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                    _params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);

                    _request.arguments(_params);

                    double idx = $idx.extract_double();
                    double dsid = $dsid.extract_double();

                    double _result = loadKeepOpen(idx, dsid);

                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // A primitive double result goes in with insert_double, which also gives the
                    // Any the tk_double TypeCode the stub declared as its return type.
                    _resultAny.insert_double(_result);
                    _request.set_result(_resultAny);
                    return;
                }

            //getParent
            case 2:
                {
                    // Even with no parameters an empty list is passed to arguments, since the
                    // ServerRequest expects arguments to be called before set_result.
                    org.omg.CORBA.NVList _params = _orb().create_list(0);

                    _request.arguments(_params);

                    byte[] _result = getParent();

                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    OctetSeqHelper.insert(_resultAny, _result);
                    _request.set_result(_resultAny);
                    return;
                }

            //addParent
            case 3:
                {
                    org.omg.CORBA.NVList _params = _orb().create_list(0);
                    org.omg.CORBA.Any $inParent = _orb().create_any();
                    // tk_objref lets the ORB decode an object reference of any interface type;
                    // extract_Object then yields a plain org.omg.CORBA.Object that addParent
                    // receives without narrowing.
                    $inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                    _params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);

                    _request.arguments(_params);

                    org.omg.CORBA.Object inParent = $inParent.extract_Object();

                    // Void operation: set_result is never called, so the reply carries no return
                    // value.
                    addParent(inParent);

                    return;
                }

            //removeParent
            case 4:
                {
                    org.omg.CORBA.NVList _params = _orb().create_list(0);
                    org.omg.CORBA.Any $inParent = _orb().create_any();
                    // Decoded exactly as in addParent, as a generic object reference passed on
                    // unchanged.
                    $inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                    _params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);

                    _request.arguments(_params);

                    org.omg.CORBA.Object inParent = $inParent.extract_Object();

                    removeParent(inParent);

                    return;
                }

            //getID
            case 5:
                {
                    org.omg.CORBA.NVList _params = _orb().create_list(0);

                    _request.arguments(_params);

                    // Result returned as a double, packed with insert_double like the other
                    // numeric getters.
                    double _result = getID();

                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_double(_result);
                    _request.set_result(_resultAny);
                    return;
                }

            //refresh
            case 6:
                {
                    org.omg.CORBA.NVList _params = _orb().create_list(0);

                    _request.arguments(_params);

                    // Parameterless call whose double result is sent back the same way as getID.
                    double _result = refresh();

                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_double(_result);
                    _request.set_result(_resultAny);
                    return;
                }

            //refreshParents
            case 7:
                {
                    org.omg.CORBA.NVList _params = _orb().create_list(0);

                    _request.arguments(_params);

                    double _result = refreshParents();

                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_double(_result);
                    _request.set_result(_resultAny);
                    return;
                }

            //getModuser
            case 8:
                {
                    org.omg.CORBA.NVList _params = _orb().create_list(0);

                    _request.arguments(_params);

                    String _result = getModuser();

                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // String results are sent with insert_string as unbounded IDL strings,
                    // matching the tk_string return type the stub declares.
                    _resultAny.insert_string(_result);
                    _request.set_result(_resultAny);
                    return;
                }

            //submitLogEntry
            case 9:
                {
                    org.omg.CORBA.NVList _params = _orb().create_list(0);
                    org.omg.CORBA.Any $inAction = _orb().create_any();
                    $inAction.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                    // Both arguments are unbounded strings; inAction is appended before
                    // inDescription to match the order in which the stub adds them.
                    _params.add_value("inAction", $inAction, org.omg.CORBA.ARG_IN.value);
                    org.omg.CORBA.Any $inDescription = _orb().create_any();
                    $inDescription.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                    _params.add_value("inDescription", $inDescription, org.omg.CORBA.ARG_IN.value);

                    _request.arguments(_params);

                    String inAction = $inAction.extract_string();
                    String inDescription = $inDescription.extract_string();

                    // Void operation, so only the two strings are consumed and no result is set.
                    submitLogEntry(inAction, inDescription);

                    return;
                }

            //saveValues
            case 10:
                {
                    org.omg.CORBA.NVList _params = _orb().create_list(0);
                    org.omg.CORBA.Any $dsid = _orb().create_any();
                    $dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                    // dsid is the only argument here, unlike loadKeepOpen, which also takes idx
                    // ahead of it.
                    _params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);

                    _request.arguments(_params);

                    double dsid = $dsid.extract_double();

                    double _result = saveValues(dsid);

                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_double(_result);
                    _request.set_result(_resultAny);
                    return;
                }

            //saveWithAuditLogFlag
            case 11:
                {
                    org.omg.CORBA.NVList _params = _orb().create_list(0);
                    org.omg.CORBA.Any $auditLogFlag = _orb().create_any();
                    // The flag is typed as a double rather than a boolean, on both this side and
                    // the stub side, so the implementation receives whatever numeric value the
                    // caller passed.
                    $auditLogFlag.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                    _params.add_value("auditLogFlag", $auditLogFlag, org.omg.CORBA.ARG_IN.value);

                    _request.arguments(_params);

                    double auditLogFlag = $auditLogFlag.extract_double();

                    double _result = saveWithAuditLogFlag(auditLogFlag);

                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_double(_result);
                    _request.set_result(_resultAny);
                    return;
                }

            //save
            case 12:
                {
                    org.omg.CORBA.NVList _params = _orb().create_list(0);

                    _request.arguments(_params);

                    // save and forceSave take no arguments and both answer with a double.
                    double _result = save();

                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_double(_result);
                    _request.set_result(_resultAny);
                    return;
                }

            //forceSave
            case 13:
                {
                    org.omg.CORBA.NVList _params = _orb().create_list(0);

                    _request.arguments(_params);

                    double _result = forceSave();

                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_double(_result);
                    _request.set_result(_resultAny);
                    return;
                }

            //getDeleteFlag
            case 14:
                {
                    org.omg.CORBA.NVList _params = _orb().create_list(0);

                    _request.arguments(_params);

                    // This and the next four getters take no arguments and each return one string
                    // through insert_string.
                    String _result = getDeleteFlag();

                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_string(_result);
                    _request.set_result(_resultAny);
                    return;
                }

            //getCreated
            case 15:
                {
                    org.omg.CORBA.NVList _params = _orb().create_list(0);

                    _request.arguments(_params);

                    String _result = getCreated();

                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_string(_result);
                    _request.set_result(_resultAny);
                    return;
                }

            //getModified
            case 16:
                {
                    org.omg.CORBA.NVList _params = _orb().create_list(0);

                    _request.arguments(_params);

                    String _result = getModified();

                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_string(_result);
                    _request.set_result(_resultAny);
                    return;
                }

            //getDeleted
            case 17:
                {
                    org.omg.CORBA.NVList _params = _orb().create_list(0);

                    _request.arguments(_params);

                    String _result = getDeleted();

                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_string(_result);
                    _request.set_result(_resultAny);
                    return;
                }

            //getSasSupplied
            case 18:
                {
                    org.omg.CORBA.NVList _params = _orb().create_list(0);

                    _request.arguments(_params);

                    String _result = getSasSupplied();

                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_string(_result);
                    _request.set_result(_resultAny);
                    return;
                }

            //setSasSupplied
            case 19:
                {
                    org.omg.CORBA.NVList _params = _orb().create_list(0);
                    org.omg.CORBA.Any $inSasSupplied = _orb().create_any();
                    // The single string argument is decoded like those of submitLogEntry; the
                    // operation is void, so nothing is returned.
                    $inSasSupplied.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                    _params.add_value("inSasSupplied", $inSasSupplied, org.omg.CORBA.ARG_IN.value);

                    _request.arguments(_params);

                    String inSasSupplied = $inSasSupplied.extract_string();

                    setSasSupplied(inSasSupplied);

                    return;
                }

            //getUpdateCount
            case 20:
                {
                    org.omg.CORBA.NVList _params = _orb().create_list(0);

                    _request.arguments(_params);

                    double _result = getUpdateCount();

                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_double(_result);
                    _request.set_result(_resultAny);
                    return;
                }

            //getMasterId
            case 21:
                {
                    org.omg.CORBA.NVList _params = _orb().create_list(0);

                    _request.arguments(_params);

                    double _result = getMasterId();

                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_double(_result);
                    _request.set_result(_resultAny);
                    return;
                }

            //setMasterId
            case 22:
                {
                    org.omg.CORBA.NVList _params = _orb().create_list(0);
                    org.omg.CORBA.Any $inMasterId = _orb().create_any();
                    // The new master id arrives as a double, the same type getMasterId returns.
                    $inMasterId.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                    _params.add_value("inMasterId", $inMasterId, org.omg.CORBA.ARG_IN.value);

                    _request.arguments(_params);

                    double inMasterId = $inMasterId.extract_double();

                    setMasterId(inMasterId);

                    return;
                }

            //delete
            case 23:
                {
                    org.omg.CORBA.NVList _params = _orb().create_list(0);

                    _request.arguments(_params);

                    // Parameterless; its double result is returned through insert_double.
                    double _result = delete();

                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    _resultAny.insert_double(_result);
                    _request.set_result(_resultAny);
                    return;
                }

            //duplicate
            case 24:
                {
                    org.omg.CORBA.NVList _params = _orb().create_list(0);

                    _request.arguments(_params);

                    byte[] _result = duplicate();

                    org.omg.CORBA.Any _resultAny = _orb().create_any();
                    // The byte[] from duplicate is encoded as an octet sequence in the same way as
                    // the results of load and getParent.
                    OctetSeqHelper.insert(_resultAny, _result);
                    _request.set_result(_resultAny);
                    return;
                }

        }
    }

    // Holds exactly one repository id, the one published by ROOTInterfaceHelper, and is shared by
    // every instance.
    private static String[] __ids = {
        ROOTInterfaceHelper.id()
    };
    // Maps each operation name to its switch case; it is filled once in the static block below,
    // when the class initializes and before any instance exists, and is only read afterwards.
    private static java.util.Hashtable _methodTable = new java.util.Hashtable();
    // Each key must be the exact name the stub passes to _request; adding an operation needs a new
    // entry here, a new case in invoke and a new stub method, all with the same name.
    static
    {
        _methodTable.put("load", new java.lang.Integer(0));
        _methodTable.put("loadKeepOpen", new java.lang.Integer(1));
        _methodTable.put("getParent", new java.lang.Integer(2));
        _methodTable.put("addParent", new java.lang.Integer(3));
        _methodTable.put("removeParent", new java.lang.Integer(4));
        _methodTable.put("getID", new java.lang.Integer(5));
        _methodTable.put("refresh", new java.lang.Integer(6));
        _methodTable.put("refreshParents", new java.lang.Integer(7));
        _methodTable.put("getModuser", new java.lang.Integer(8));
        _methodTable.put("submitLogEntry", new java.lang.Integer(9));
        _methodTable.put("saveValues", new java.lang.Integer(10));
        _methodTable.put("saveWithAuditLogFlag", new java.lang.Integer(11));
        _methodTable.put("save", new java.lang.Integer(12));
        _methodTable.put("forceSave", new java.lang.Integer(13));
        _methodTable.put("getDeleteFlag", new java.lang.Integer(14));
        _methodTable.put("getCreated", new java.lang.Integer(15));
        _methodTable.put("getModified", new java.lang.Integer(16));
        _methodTable.put("getDeleted", new java.lang.Integer(17));
        _methodTable.put("getSasSupplied", new java.lang.Integer(18));
        _methodTable.put("setSasSupplied", new java.lang.Integer(19));
        _methodTable.put("getUpdateCount", new java.lang.Integer(20));
        _methodTable.put("getMasterId", new java.lang.Integer(21));
        _methodTable.put("setMasterId", new java.lang.Integer(22));
        _methodTable.put("delete", new java.lang.Integer(23));
        _methodTable.put("duplicate", new java.lang.Integer(24));
    }
}
