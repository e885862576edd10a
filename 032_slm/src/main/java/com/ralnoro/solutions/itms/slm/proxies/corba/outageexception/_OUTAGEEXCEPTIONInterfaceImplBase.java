/*
 * Serves remote calls on the outage-exception interface through the CORBA dynamic skeleton
 * interface. invoke receives each ServerRequest, maps its operation name to an index through the
 * static table, and runs the matching case. Each case builds a list of typed IN slots, lets the
 * request fill them from the incoming call, and pulls out the values. It then calls the interface
 * method and wraps any return value in an Any for the reply. The operation bodies are left
 * abstract for a subclass, and the name table, the switch and the argument order in
 * _portable_stub_OUTAGEEXCEPTIONInterface must all agree.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.outageexception;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;

/**
 * Abstract base for a servant that supplies only the request dispatch, so a concrete subclass must
 * implement every OUTAGEEXCEPTIONInterface method that invoke calls.
 */
public abstract class _OUTAGEEXCEPTIONInterfaceImplBase
    extends org.omg.CORBA.DynamicImplementation
    implements OUTAGEEXCEPTIONInterface {

    /**
     * Reports the one repository id this servant supports; the same static array is returned to
     * every caller, so changing its contents would change it for all instances.
     */
    public String[] _ids() { return __ids;}

    /**
     * Dispatches one incoming call; it returns nothing itself because results and errors travel
     * back through the ServerRequest.
     */
    public void invoke(ServerRequest _request) {
        // An operation name not in the table, for example a misspelled name from a client, yields
        // null and is answered with BAD_OPERATION carrying that name.
        Integer methodIndex = (Integer) _methodTable.get(_request.operation());
        if (methodIndex == null) {
            throw new org.omg.CORBA.BAD_OPERATION(_request.operation());
        }
        // Each index from 0 to 28 in the table has a case below; a case only unpacks arguments and
        // packs results, while the real work is done in the subclass method it calls.
        switch(methodIndex.intValue()) {
            case 0: {
                // The size passed to create_list is only a starting hint; add_value grows the list
                // as slots are appended.
                NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any dsidAny = _orb().create_any();
                // The slot's type must be set before arguments() so the request knows how to
                // decode the incoming double into it; extract_double is only valid after
                // arguments() has filled the slot.
                dsidAny.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("dsid",dsidAny,org.omg.CORBA.ARG_IN.value);
                // Under the dynamic skeleton rules arguments() is called once per request and
                // before set_result, which is why every case calls it first, even the cases with
                // no parameters.
                _request.arguments(_params);
                double dsid = dsidAny.extract_double();
                // The subclass result, for example 1.0, is copied into a fresh Any typed as double
                // so the reply carries it back as the return value.
                double _result = saveValues(dsid);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            } break;

            case 1: {
                NVList _params = _orb().create_list(0);
                // With no IN parameters an empty list is still passed, since the request must have
                // its arguments read before a result can be set.
                _request.arguments(_params);
                String _result = getExceptionDate();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            } break;

            // Setters such as this one return void, so no set_result call is made and the reply
            // carries no value.
            case 2: {
                NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any inExceptionDateAny = _orb().create_any();
                inExceptionDateAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inExceptionDate",inExceptionDateAny,org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // The decoded string is read only after arguments() has run and is passed straight
                // to setExceptionDate.
                String inExceptionDate =  inExceptionDateAny.extract_string();
                setExceptionDate(inExceptionDate);
            } break;

            case 3: {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result = getReason();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            } break;

            case 4: {
                NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any inReasonAny = _orb().create_any();
                inReasonAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inReason",inReasonAny,org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String inReason =  inReasonAny.extract_string();
                setReason(inReason);
            } break;

            case 5: {
                NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any idxAny = _orb().create_any();
                idxAny.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("idx",idxAny,org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                double idx = idxAny.extract_double();
                byte[] _result = load(idx);
                Any _resultAny = _orb().create_any();
                // The byte array goes back as an octet sequence, so it is inserted through the
                // helper, which also gives the Any the octet-sequence type, rather than through a
                // primitive insert.
                OctetSeqHelper.insert(_resultAny,_result);
                _request.set_result(_resultAny);
            } break;

            case 6: {
                NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any idxAny = _orb().create_any();
                idxAny.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("idx",idxAny,org.omg.CORBA.ARG_IN.value);
                org.omg.CORBA.Any dsidAny = _orb().create_any();
                dsidAny.type(_orb().get_primitive_tc(TCKind.tk_double));
                // Slots are matched to incoming arguments by position, so idx must be added before
                // dsid, in the same order the stub's loadKeepOpen adds them; swapping the two
                // add_value calls would swap the values.
                _params.add_value("dsid",dsidAny,org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                double idx = idxAny.extract_double();
                double dsid = dsidAny.extract_double();
                double _result = loadKeepOpen(idx,dsid);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            } break;

            case 7: {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                byte[] _result = getParent();
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny,_result);
                _request.set_result(_resultAny);
            } break;

            case 8: {
                NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any inParentAny = _orb().create_any();
                // An object reference slot: the reference arriving from the client is decoded as a
                // generic CORBA Object and handed to addParent without narrowing.
                inParentAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inParent",inParentAny,org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                org.omg.CORBA.Object inParent =  inParentAny.extract_Object();
                addParent(inParent);
            } break;

            case 9: {
                NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any inParentAny = _orb().create_any();
                inParentAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inParent",inParentAny,org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                org.omg.CORBA.Object inParent =  inParentAny.extract_Object();
                removeParent(inParent);
            } break;

            case 10: {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                double _result = getID();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            } break;

            case 11: {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                double _result = refresh();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            } break;

            case 12: {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                double _result = refreshParents();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            } break;

            case 13: {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result = getModuser();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            } break;

            case 14: {
                NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any inActionAny = _orb().create_any();
                inActionAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inAction",inActionAny,org.omg.CORBA.ARG_IN.value);
                org.omg.CORBA.Any inDescriptionAny = _orb().create_any();
                inDescriptionAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                // inAction comes before inDescription here and in the stub's submitLogEntry, and
                // that order is what pairs each value with its name.
                _params.add_value("inDescription",inDescriptionAny,org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String inAction =  inActionAny.extract_string();
                String inDescription =  inDescriptionAny.extract_string();
                submitLogEntry(inAction,inDescription);
            } break;

            case 15: {
                NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any auditLogFlagAny = _orb().create_any();
                auditLogFlagAny.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("auditLogFlag",auditLogFlagAny,org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // auditLogFlag arrives as a double, like every numeric parameter in this
                // interface, and is passed to the subclass unchanged.
                double auditLogFlag = auditLogFlagAny.extract_double();
                double _result = saveWithAuditLogFlag(auditLogFlag);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            } break;

            case 16: {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                double _result = save();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            } break;

            case 17: {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                double _result = forceSave();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            } break;

            case 18: {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result = getDeleteFlag();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            } break;

            case 19: {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result = getCreated();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            } break;

            case 20: {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result = getModified();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            } break;

            case 21: {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result = getDeleted();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            } break;

            case 22: {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result = getSasSupplied();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            } break;

            case 23: {
                NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any inSasSuppliedAny = _orb().create_any();
                inSasSuppliedAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inSasSupplied",inSasSuppliedAny,org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String inSasSupplied =  inSasSuppliedAny.extract_string();
                setSasSupplied(inSasSupplied);
            } break;

            case 24: {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                double _result = getUpdateCount();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            } break;

            case 25: {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                double _result = getMasterId();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            } break;

            case 26: {
                NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any inMasterIdAny = _orb().create_any();
                inMasterIdAny.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("inMasterId",inMasterIdAny,org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                double inMasterId = inMasterIdAny.extract_double();
                setMasterId(inMasterId);
            } break;

            case 27: {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                double _result = delete();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            } break;

            case 28: {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // duplicate returns bytes, packed with the octet-sequence helper in the same way
                // as load and getParent.
                byte[] _result = duplicate();
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny,_result);
                _request.set_result(_resultAny);
            } break;
        }
    }

    /**
     * Holds the single repository id, taken from the helper, that _ids reports; it is built once
     * when the class loads.
     */
    private static String[] __ids = {
        OUTAGEEXCEPTIONInterfaceHelper.id()
    };
    // Maps operation names to the case index used by invoke()
    private static java.util.Hashtable _methodTable = new java.util.Hashtable();
    static {
        // Keys must match the operation names clients send, such as "loadKeepOpen", and each value
        // must equal the case label that handles it. For example, "delete" maps to 27, whose case
        // calls delete(). A name with no entry here is rejected by invoke even if a case exists
        // for it.
        _methodTable.put("saveValues",new java.lang.Integer(0));
        _methodTable.put("getExceptionDate",new java.lang.Integer(1));
        _methodTable.put("setExceptionDate",new java.lang.Integer(2));
        _methodTable.put("getReason",new java.lang.Integer(3));
        _methodTable.put("setReason",new java.lang.Integer(4));
        _methodTable.put("load",new java.lang.Integer(5));
        _methodTable.put("loadKeepOpen",new java.lang.Integer(6));
        _methodTable.put("getParent",new java.lang.Integer(7));
        _methodTable.put("addParent",new java.lang.Integer(8));
        _methodTable.put("removeParent",new java.lang.Integer(9));
        _methodTable.put("getID",new java.lang.Integer(10));
        _methodTable.put("refresh",new java.lang.Integer(11));
        _methodTable.put("refreshParents",new java.lang.Integer(12));
        _methodTable.put("getModuser",new java.lang.Integer(13));
        _methodTable.put("submitLogEntry",new java.lang.Integer(14));
        _methodTable.put("saveWithAuditLogFlag",new java.lang.Integer(15));
        _methodTable.put("save",new java.lang.Integer(16));
        _methodTable.put("forceSave",new java.lang.Integer(17));
        _methodTable.put("getDeleteFlag",new java.lang.Integer(18));
        _methodTable.put("getCreated",new java.lang.Integer(19));
        _methodTable.put("getModified",new java.lang.Integer(20));
        _methodTable.put("getDeleted",new java.lang.Integer(21));
        _methodTable.put("getSasSupplied",new java.lang.Integer(22));
        _methodTable.put("setSasSupplied",new java.lang.Integer(23));
        _methodTable.put("getUpdateCount",new java.lang.Integer(24));
        _methodTable.put("getMasterId",new java.lang.Integer(25));
        _methodTable.put("setMasterId",new java.lang.Integer(26));
        _methodTable.put("delete",new java.lang.Integer(27));
        _methodTable.put("duplicate",new java.lang.Integer(28));
    }

}
