/*
 * Serves dynamic CORBA requests for the SAS_CODEInterface operations and leaves the operations
 * themselves to a concrete subclass, since this class is abstract. A static table, filled once
 * when the class loads, maps each operation name to a number. invoke looks the name up, switches
 * on that number, and builds an NVList whose Any entries carry the TypeCode of each in-parameter.
 * The ServerRequest fills that list, and the values are extracted and passed to the matching
 * method. Any return value is wrapped in a new Any and set as the reply. _ids reports the single
 * repository ID built from SAS_CODEInterfaceHelper, and the table and the switch must stay
 * numbered alike.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.SAS_code;

/**
 * Server skeleton that dispatches dynamic CORBA requests to the SAS_CODEInterface operations.
 */
public abstract class _SAS_CODEInterfaceImplBase extends org.omg.CORBA.DynamicImplementation implements com.ralnoro.solutions.itms.slm.proxies.corba.SAS_code.SAS_CODEInterface
{
    /**
     * Return the SAS_CODEInterface repository ID.
     */
    public String[] _ids()
    {
        // Returns the shared static array itself rather than a copy, so the same array object is
        // handed to every caller and every instance.
        return __ids;
    }


    /**
     * Dynamically dispatch a CORBA Request to the correct method.
     */
    public void invoke(org.omg.CORBA.ServerRequest _request)
    {
        // The operation name from the wire is looked up exactly as sent, and the match is
        // case-sensitive; Hashtable.get yields null for any name that was never put into
        // _methodTable.
        Integer _method = (Integer)_methodTable.get(_request.operation());
        if (_method == null)
        {
            // An unknown operation name becomes a BAD_OPERATION system exception whose message is
            // the name. No implementation method runs and no arguments are read.
            throw new org.omg.CORBA.BAD_OPERATION(_request.operation());
        }

        // Each case number must equal the index that the static block stores for the same
        // operation name; changing one without the other sends requests to the wrong method. There
        // is no default branch because the table holds only the values 0 through 29, and each of
        // those has a case.
        switch(_method.intValue())
        {
            case 0: // Method saveValues
            {
                // Every case starts from an empty NVList and adds one entry per in-parameter.
                // ServerRequest.arguments fills the entries by position, so the add_value calls
                // must follow the parameter order of the operation.
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any dsidAny =_orb().create_any();
                // The TypeCode has to be set on the Any before arguments() is called, because the
                // ORB uses it to unmarshal the incoming value; tk_double matches the Java double
                // that saveValues takes.
                dsidAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                _params.add_value("dsid", dsidAny,  org.omg.CORBA.ARG_IN.value);
                // arguments() is called once per request, after the list is complete and before
                // any value is extracted or any result is set. The Any objects only hold the
                // caller's values after this call.
                _request.arguments(_params);
                // extract_double is only valid once arguments() has filled the Any; if the Any
                // held another type, it would throw BAD_OPERATION.
                double dsid = dsidAny.extract_double();
                double _result = this.saveValues(dsid);
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                // The double result goes into a freshly created Any, and set_result makes that Any
                // the body of the reply to the client.
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            case 1: // Method setCode
            {
                // setCode takes one string and returns nothing, so unlike saveValues this case
                // never calls set_result.
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any incodeAny =_orb().create_any();
                incodeAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("incode", incodeAny,  org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // The string is read only after arguments() has unmarshalled it into incodeAny.
                String incode = incodeAny.extract_string();
                this.setCode(incode);
                return;
            }
            case 2: // Method addCode
            {
                // addCode follows the same steps as setCode: one string in-parameter and no result
                // value.
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any incodeAny =_orb().create_any();
                incodeAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("incode", incodeAny,  org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String incode = incodeAny.extract_string();
                this.addCode(incode);
                return;
            }
            case 3: // Method getCode
            {
                // getCode has no parameters, but arguments() is still called with an empty list so
                // the request is told its parameter list before a result is set.
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result = this.getCode();
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                // A String result is wrapped with insert_string, which also gives the Any its
                // string TypeCode.
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            case 4: // Method validate
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any inNodeAny =_orb().create_any();
                // tk_objref is the generic object reference TypeCode, so inNode arrives as a plain
                // org.omg.CORBA.Object, and any narrowing to a specific interface happens in the
                // implementation.
                inNodeAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                _params.add_value("inNode", inNodeAny,  org.omg.CORBA.ARG_IN.value);
                org.omg.CORBA.Any inLogAny =_orb().create_any();
                inLogAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                // inLog is added after inNode, and this order matches the argument order of
                // validate(inNode, inLog).
                _params.add_value("inLog", inLogAny,  org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // Both references are extracted only after arguments() has filled the two Anys in
                // the order they were added.
                org.omg.CORBA.Object inNode = inNodeAny.extract_Object();
                org.omg.CORBA.Object inLog = inLogAny.extract_Object();
                double _result = this.validate(inNode,inLog );
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            case 5: // Method validateCode
            {
                // validateCode takes one string and answers with a double, combining the parameter
                // handling of setCode with the result handling of saveValues.
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any incodeAny =_orb().create_any();
                incodeAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("incode", incodeAny,  org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String incode = incodeAny.extract_string();
                double _result = this.validateCode(incode);
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            case 6: // Method delete
            {
                // delete takes no parameters, and its double result is returned through a new Any
                // in the same way as getID.
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                double _result = this.delete();
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            case 7: // Method load
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any idxAny =_orb().create_any();
                // load takes an index that travels as a CORBA double, so a whole-number index such
                // as 3 arrives as 3.0.
                idxAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                _params.add_value("idx", idxAny,  org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                double idx = idxAny.extract_double();
                byte [] _result = this.load(idx);
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                // A byte array has no primitive insert method on Any. OctetSeqHelper.insert stores
                // it together with that helper's sequence TypeCode, and the client must read it
                // with the matching helper.
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,_result);
                _request.set_result(_resultAny);
                return;
            }
            case 8: // Method loadKeepOpen
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any idxAny =_orb().create_any();
                idxAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                _params.add_value("idx", idxAny,  org.omg.CORBA.ARG_IN.value);
                org.omg.CORBA.Any dsidAny =_orb().create_any();
                dsidAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                // dsid is added after idx, so a call loadKeepOpen(3.0, 7.0) fills idx with 3.0 and
                // dsid with 7.0 by position alone; swapping the add_value calls would swap the
                // values.
                _params.add_value("dsid", dsidAny,  org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                double idx = idxAny.extract_double();
                double dsid = dsidAny.extract_double();
                double _result = this.loadKeepOpen(idx,dsid );
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            case 9: // Method getParent
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // getParent has no parameters and returns its byte array through OctetSeqHelper,
                // in the same way as load.
                byte [] _result = this.getParent();
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,_result);
                _request.set_result(_resultAny);
                return;
            }
            case 10: // Method addParent
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any inParentAny =_orb().create_any();
                // addParent receives its parent as a generic object reference and returns nothing,
                // so no reply value is set.
                inParentAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                _params.add_value("inParent", inParentAny,  org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                org.omg.CORBA.Object inParent = inParentAny.extract_Object();
                this.addParent(inParent);
                return;
            }
            case 11: // Method removeParent
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any inParentAny =_orb().create_any();
                // removeParent declares its parameter exactly like addParent; only the method it
                // calls is different.
                inParentAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                _params.add_value("inParent", inParentAny,  org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                org.omg.CORBA.Object inParent = inParentAny.extract_Object();
                this.removeParent(inParent);
                return;
            }
            case 12: // Method getID
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // getID, refresh and refreshParents all have no parameters and return a double
                // wrapped with insert_double.
                double _result = this.getID();
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            case 13: // Method refresh
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                double _result = this.refresh();
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            case 14: // Method refreshParents
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                double _result = this.refreshParents();
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            case 15: // Method getModuser
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // getModuser is one of the string getters; each builds an empty list, calls the
                // method and wraps the String result.
                String _result = this.getModuser();
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            case 16: // Method submitLogEntry
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any inActionAny =_orb().create_any();
                inActionAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                // inAction is added first and inDescription second, matching the argument order of
                // submitLogEntry(inAction, inDescription).
                _params.add_value("inAction", inActionAny,  org.omg.CORBA.ARG_IN.value);
                org.omg.CORBA.Any inDescriptionAny =_orb().create_any();
                inDescriptionAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("inDescription", inDescriptionAny,  org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String inAction = inActionAny.extract_string();
                String inDescription = inDescriptionAny.extract_string();
                // submitLogEntry is void, so the reply carries no value.
                this.submitLogEntry(inAction,inDescription );
                return;
            }
            case 17: // Method saveWithAuditLogFlag
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any auditLogFlagAny =_orb().create_any();
                // The audit log flag travels as a double, not a boolean, because that is the type
                // saveWithAuditLogFlag takes.
                auditLogFlagAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                _params.add_value("auditLogFlag", auditLogFlagAny,  org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                double auditLogFlag = auditLogFlagAny.extract_double();
                double _result = this.saveWithAuditLogFlag(auditLogFlag);
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            case 18: // Method save
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // save and forceSave take no arguments and each returns a double through a new
                // Any.
                double _result = this.save();
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            case 19: // Method forceSave
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                double _result = this.forceSave();
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            case 20: // Method getDeleteFlag
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // getDeleteFlag, getCreated, getModified, getDeleted and getSasSupplied share the
                // same shape: an empty parameter list and a String result.
                String _result = this.getDeleteFlag();
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            case 21: // Method getCreated
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result = this.getCreated();
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            case 22: // Method getModified
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result = this.getModified();
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            case 23: // Method getDeleted
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result = this.getDeleted();
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            case 24: // Method getSasSupplied
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result = this.getSasSupplied();
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            case 25: // Method setSasSupplied
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any inSasSuppliedAny =_orb().create_any();
                // setSasSupplied is the setter paired with getSasSupplied; it takes one string and
                // sets no reply value.
                inSasSuppliedAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("inSasSupplied", inSasSuppliedAny,  org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String inSasSupplied = inSasSuppliedAny.extract_string();
                this.setSasSupplied(inSasSupplied);
                return;
            }
            case 26: // Method getUpdateCount
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // getUpdateCount and getMasterId both return doubles with no parameters.
                double _result = this.getUpdateCount();
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            case 27: // Method getMasterId
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                double _result = this.getMasterId();
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            case 28: // Method setMasterId
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any inMasterIdAny =_orb().create_any();
                // The master ID travels as a double, matching the double that getMasterId returns.
                inMasterIdAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                _params.add_value("inMasterId", inMasterIdAny,  org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                double inMasterId = inMasterIdAny.extract_double();
                this.setMasterId(inMasterId);
                return;
            }
            case 29: // Method duplicate
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // duplicate returns a byte array and, like load and getParent, inserts it with
                // OctetSeqHelper.
                byte [] _result = this.duplicate();
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,_result);
                _request.set_result(_resultAny);
                return;
            }
        }
    }

    /**
     * Repository IDs of the interfaces this skeleton supports.
     */
    private static String[] __ids = 
        {
            SAS_CODEInterfaceHelper.id()
        };

    /**
     * Maps each operation name to its dispatch index in invoke().
    */
    private static java.util.Hashtable _methodTable = new java.util.Hashtable();
    static {
        // The static block runs once when the class loads, before any invoke can read the table.
        // Each key must be unique, because a second put with the same name would replace the
        // earlier index. Each index must equal its case label in invoke.
        _methodTable.put("saveValues", new java.lang.Integer(0));
        _methodTable.put("setCode", new java.lang.Integer(1));
        _methodTable.put("addCode", new java.lang.Integer(2));
        _methodTable.put("getCode", new java.lang.Integer(3));
        _methodTable.put("validate", new java.lang.Integer(4));
        _methodTable.put("validateCode", new java.lang.Integer(5));
        _methodTable.put("delete", new java.lang.Integer(6));
        _methodTable.put("load", new java.lang.Integer(7));
        _methodTable.put("loadKeepOpen", new java.lang.Integer(8));
        _methodTable.put("getParent", new java.lang.Integer(9));
        _methodTable.put("addParent", new java.lang.Integer(10));
        _methodTable.put("removeParent", new java.lang.Integer(11));
        _methodTable.put("getID", new java.lang.Integer(12));
        _methodTable.put("refresh", new java.lang.Integer(13));
        _methodTable.put("refreshParents", new java.lang.Integer(14));
        _methodTable.put("getModuser", new java.lang.Integer(15));
        _methodTable.put("submitLogEntry", new java.lang.Integer(16));
        _methodTable.put("saveWithAuditLogFlag", new java.lang.Integer(17));
        _methodTable.put("save", new java.lang.Integer(18));
        _methodTable.put("forceSave", new java.lang.Integer(19));
        _methodTable.put("getDeleteFlag", new java.lang.Integer(20));
        _methodTable.put("getCreated", new java.lang.Integer(21));
        _methodTable.put("getModified", new java.lang.Integer(22));
        _methodTable.put("getDeleted", new java.lang.Integer(23));
        _methodTable.put("getSasSupplied", new java.lang.Integer(24));
        _methodTable.put("setSasSupplied", new java.lang.Integer(25));
        _methodTable.put("getUpdateCount", new java.lang.Integer(26));
        _methodTable.put("getMasterId", new java.lang.Integer(27));
        _methodTable.put("setMasterId", new java.lang.Integer(28));
        // duplicate takes index 29, the highest value; a new operation would need the next unused
        // number here and a matching case in invoke.
        _methodTable.put("duplicate", new java.lang.Integer(29));
    };
}
