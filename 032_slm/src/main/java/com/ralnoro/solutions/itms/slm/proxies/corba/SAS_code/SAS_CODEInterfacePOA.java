/*
 * Serves remote calls for the SAS_CODEInterface operations through the CORBA dynamic skeleton
 * interface rather than typed skeleton code. invoke looks up the incoming operation name in the
 * static _methodTable to get an index. The matching case builds an NVList of typed IN parameters,
 * lets the ServerRequest unmarshal them, extracts the values, calls the abstract operation a
 * subclass supplies, and wraps any return value in an Any for the reply. The table and the
 * repository-id array are static, filled once at class load and shared by every servant. Within a
 * case, parameters must be declared before request.arguments and read only after it.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.SAS_code;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import org.omg.CORBA.ARG_IN;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;
import org.omg.PortableServer.DynamicImplementation;
import org.omg.PortableServer.POA;

/**
 * Leaves every SAS_CODEInterfaceOperations method abstract, so a concrete servant or the tie
 * subclass must implement them; this class only turns requests into those calls.
 */
public abstract class SAS_CODEInterfacePOA extends DynamicImplementation implements SAS_CODEInterfaceOperations {

    /**
     * Turns this servant into a typed reference by asking the Servant base for its object
     * reference and narrowing it with the helper.
     */
    public SAS_CODEInterface _this() {
        return SAS_CODEInterfaceHelper.narrow(_this_object());
    }

    /**
     * Same as _this(), but the ORB is given explicitly, for a servant not yet bound to one.
     */
    public SAS_CODEInterface _this(ORB orb) {
        return SAS_CODEInterfaceHelper.narrow(_this_object(orb));
    }

    /**
     * Ignores both arguments and returns the shared static array, so the reported interface is
     * SAS_CODEInterface alone whatever POA or object id is asked about; a caller that changes the
     * returned array changes it for every servant.
     */
    public String[] _all_interfaces(POA poa, byte[] objectID) {
        return __ids;
    }


    /**
     * The index from the table picks a case, and each case follows the same steps, so a new
     * operation needs both a table entry and a case whose parameter types match what the client
     * sends.
     */
    public void invoke(ServerRequest request) {
        // The cast cannot fail while the static block stores only Integer values.
        Integer method = (Integer) _methodTable.get(request.operation());

        // An operation name not in the table is rejected before any argument is read, and the
        // exception carries that name back to the client.
        if (method == null)
            throw new BAD_OPERATION(request.operation());

        switch(method.intValue()) {
            case 0: {
                // Starts empty; each add_value below appends one parameter, and the append order
                // must match the order the client marshals them in, since the ORB reads the
                // request body in that order.
                NVList params = _orb().create_list(0);

                Any dsidAny = _orb().create_any();
                // The TypeCode tells the ORB how to unmarshal the value; an Any with no type set
                // could not be filled in.
                dsidAny.type(_orb().get_primitive_tc(TCKind.tk_double));
                params.add_value("dsid", dsidAny, ARG_IN.value);

                // Fills the Any objects already in the list from the request body; reading them
                // before this call would find no value.
                request.arguments(params);

                // Any.extract_double throws BAD_OPERATION if the Any does not hold a double, so a
                // type mismatch between the list and the wire shows up here.
                double dsid = dsidAny.extract_double();
                
                double result = saveValues(dsid);
               
                Any resultAny = _orb().create_any();
                resultAny.insert_double(result);
                // The reply carries whatever double saveValues returned; for example 1.0 reaches
                // the client as 1.0.
                request.set_result(resultAny);
                break;
            }
            // Void operation: nothing is set after the call, so the reply has no result value.
            case 1: {
                NVList params = _orb().create_list(0);

                Any incodeAny = _orb().create_any();
                incodeAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                params.add_value("incode", incodeAny, ARG_IN.value);

                request.arguments(params);

                String incode = incodeAny.extract_string();
                
                setCode(incode);
               
                break;
            }
            case 2: {
                NVList params = _orb().create_list(0);

                Any incodeAny = _orb().create_any();
                incodeAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                params.add_value("incode", incodeAny, ARG_IN.value);

                request.arguments(params);

                String incode = incodeAny.extract_string();
                
                addCode(incode);
               
                break;
            }
            case 3: {
                NVList params = _orb().create_list(0);

                // request.arguments is still called with an empty list, because the dynamic
                // skeleton expects the arguments to be consumed before a result is set, even for
                // an operation with no parameters.
                request.arguments(params);

                
                String result = getCode();
               
                Any resultAny = _orb().create_any();
                resultAny.insert_string(result);
                request.set_result(resultAny);
                break;
            }
            case 4: {
                NVList params = _orb().create_list(0);

                // Two object references are declared, inNode first and inLog second, so they are
                // read from the request in that order.
                Any inNodeAny = _orb().create_any();
                inNodeAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
                params.add_value("inNode", inNodeAny, ARG_IN.value);

                Any inLogAny = _orb().create_any();
                inLogAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
                params.add_value("inLog", inLogAny, ARG_IN.value);

                request.arguments(params);

                // extract_Object yields a plain CORBA object reference; it is passed on untyped,
                // without narrowing.
                org.omg.CORBA.Object inNode = inNodeAny.extract_Object();
                org.omg.CORBA.Object inLog = inLogAny.extract_Object();
                
                double result = validate(inNode, inLog);
               
                Any resultAny = _orb().create_any();
                resultAny.insert_double(result);
                request.set_result(resultAny);
                break;
            }
            case 5: {
                NVList params = _orb().create_list(0);

                Any incodeAny = _orb().create_any();
                incodeAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                params.add_value("incode", incodeAny, ARG_IN.value);

                request.arguments(params);

                String incode = incodeAny.extract_string();
                
                double result = validateCode(incode);
               
                Any resultAny = _orb().create_any();
                resultAny.insert_double(result);
                request.set_result(resultAny);
                break;
            }
            case 6: {
                NVList params = _orb().create_list(0);

                request.arguments(params);

                
                double result = delete();
               
                Any resultAny = _orb().create_any();
                resultAny.insert_double(result);
                request.set_result(resultAny);
                break;
            }
            case 7: {
                NVList params = _orb().create_list(0);

                Any idxAny = _orb().create_any();
                idxAny.type(_orb().get_primitive_tc(TCKind.tk_double));
                params.add_value("idx", idxAny, ARG_IN.value);

                request.arguments(params);

                double idx = idxAny.extract_double();
                
                // The returned bytes travel as an IDL octet sequence; OctetSeqHelper.insert sets
                // the Any's type and contents together.
                byte [] result = load(idx);
               
                Any resultAny = _orb().create_any();
                OctetSeqHelper.insert(resultAny, result);
                request.set_result(resultAny);
                break;
            }
            case 8: {
                NVList params = _orb().create_list(0);

                // idx is appended before dsid, so a call such as loadKeepOpen(3, 7) binds 3 to idx
                // and 7 to dsid.
                Any idxAny = _orb().create_any();
                idxAny.type(_orb().get_primitive_tc(TCKind.tk_double));
                params.add_value("idx", idxAny, ARG_IN.value);

                Any dsidAny = _orb().create_any();
                dsidAny.type(_orb().get_primitive_tc(TCKind.tk_double));
                params.add_value("dsid", dsidAny, ARG_IN.value);

                request.arguments(params);

                double idx = idxAny.extract_double();
                double dsid = dsidAny.extract_double();
                
                double result = loadKeepOpen(idx, dsid);
               
                Any resultAny = _orb().create_any();
                resultAny.insert_double(result);
                request.set_result(resultAny);
                break;
            }
            case 9: {
                NVList params = _orb().create_list(0);

                request.arguments(params);

                
                // Same octet-sequence reply as load, with no parameters to read.
                byte [] result = getParent();
               
                Any resultAny = _orb().create_any();
                OctetSeqHelper.insert(resultAny, result);
                request.set_result(resultAny);
                break;
            }
            case 10: {
                NVList params = _orb().create_list(0);

                // addParent here and removeParent in case 11 each read one object reference named
                // inParent and return nothing.
                Any inParentAny = _orb().create_any();
                inParentAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
                params.add_value("inParent", inParentAny, ARG_IN.value);

                request.arguments(params);

                org.omg.CORBA.Object inParent = inParentAny.extract_Object();
                
                addParent(inParent);
               
                break;
            }
            case 11: {
                NVList params = _orb().create_list(0);

                Any inParentAny = _orb().create_any();
                inParentAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
                params.add_value("inParent", inParentAny, ARG_IN.value);

                request.arguments(params);

                org.omg.CORBA.Object inParent = inParentAny.extract_Object();
                
                removeParent(inParent);
               
                break;
            }
            case 12: {
                NVList params = _orb().create_list(0);

                request.arguments(params);

                
                // Numeric values such as the id are carried as IDL doubles, so the return is
                // inserted with insert_double.
                double result = getID();
               
                Any resultAny = _orb().create_any();
                resultAny.insert_double(result);
                request.set_result(resultAny);
                break;
            }
            case 13: {
                NVList params = _orb().create_list(0);

                request.arguments(params);

                
                double result = refresh();
               
                Any resultAny = _orb().create_any();
                resultAny.insert_double(result);
                request.set_result(resultAny);
                break;
            }
            case 14: {
                NVList params = _orb().create_list(0);

                request.arguments(params);

                
                double result = refreshParents();
               
                Any resultAny = _orb().create_any();
                resultAny.insert_double(result);
                request.set_result(resultAny);
                break;
            }
            case 15: {
                NVList params = _orb().create_list(0);

                request.arguments(params);

                
                String result = getModuser();
               
                Any resultAny = _orb().create_any();
                resultAny.insert_string(result);
                request.set_result(resultAny);
                break;
            }
            case 16: {
                NVList params = _orb().create_list(0);

                // inAction is declared before inDescription; swapping these two blocks would swap
                // the strings passed to submitLogEntry.
                Any inActionAny = _orb().create_any();
                inActionAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                params.add_value("inAction", inActionAny, ARG_IN.value);

                Any inDescriptionAny = _orb().create_any();
                inDescriptionAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                params.add_value("inDescription", inDescriptionAny, ARG_IN.value);

                request.arguments(params);

                String inAction = inActionAny.extract_string();
                String inDescription = inDescriptionAny.extract_string();
                
                submitLogEntry(inAction, inDescription);
               
                break;
            }
            case 17: {
                NVList params = _orb().create_list(0);

                Any auditLogFlagAny = _orb().create_any();
                // The flag arrives as a double like the other numeric parameters; it is passed to
                // saveWithAuditLogFlag unchanged, and only that method gives it meaning.
                auditLogFlagAny.type(_orb().get_primitive_tc(TCKind.tk_double));
                params.add_value("auditLogFlag", auditLogFlagAny, ARG_IN.value);

                request.arguments(params);

                double auditLogFlag = auditLogFlagAny.extract_double();
                
                double result = saveWithAuditLogFlag(auditLogFlag);
               
                Any resultAny = _orb().create_any();
                resultAny.insert_double(result);
                request.set_result(resultAny);
                break;
            }
            case 18: {
                NVList params = _orb().create_list(0);

                request.arguments(params);

                
                // save and forceSave in case 19 take no parameters and reply with the double each
                // returns.
                double result = save();
               
                Any resultAny = _orb().create_any();
                resultAny.insert_double(result);
                request.set_result(resultAny);
                break;
            }
            case 19: {
                NVList params = _orb().create_list(0);

                request.arguments(params);

                
                double result = forceSave();
               
                Any resultAny = _orb().create_any();
                resultAny.insert_double(result);
                request.set_result(resultAny);
                break;
            }
            case 20: {
                NVList params = _orb().create_list(0);

                request.arguments(params);

                
                // Cases 20 to 24 share this shape: an empty argument list and a string reply.
                String result = getDeleteFlag();
               
                Any resultAny = _orb().create_any();
                resultAny.insert_string(result);
                request.set_result(resultAny);
                break;
            }
            case 21: {
                NVList params = _orb().create_list(0);

                request.arguments(params);

                
                String result = getCreated();
               
                Any resultAny = _orb().create_any();
                resultAny.insert_string(result);
                request.set_result(resultAny);
                break;
            }
            case 22: {
                NVList params = _orb().create_list(0);

                request.arguments(params);

                
                String result = getModified();
               
                Any resultAny = _orb().create_any();
                resultAny.insert_string(result);
                request.set_result(resultAny);
                break;
            }
            case 23: {
                NVList params = _orb().create_list(0);

                request.arguments(params);

                
                String result = getDeleted();
               
                Any resultAny = _orb().create_any();
                resultAny.insert_string(result);
                request.set_result(resultAny);
                break;
            }
            case 24: {
                NVList params = _orb().create_list(0);

                request.arguments(params);

                
                String result = getSasSupplied();
               
                Any resultAny = _orb().create_any();
                resultAny.insert_string(result);
                request.set_result(resultAny);
                break;
            }
            case 25: {
                NVList params = _orb().create_list(0);

                Any inSasSuppliedAny = _orb().create_any();
                inSasSuppliedAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                params.add_value("inSasSupplied", inSasSuppliedAny, ARG_IN.value);

                request.arguments(params);

                // setSasSupplied receives the string as extracted, and the reply has no value.
                String inSasSupplied = inSasSuppliedAny.extract_string();
                
                setSasSupplied(inSasSupplied);
               
                break;
            }
            case 26: {
                NVList params = _orb().create_list(0);

                request.arguments(params);

                
                double result = getUpdateCount();
               
                Any resultAny = _orb().create_any();
                resultAny.insert_double(result);
                request.set_result(resultAny);
                break;
            }
            case 27: {
                NVList params = _orb().create_list(0);

                request.arguments(params);

                
                double result = getMasterId();
               
                Any resultAny = _orb().create_any();
                resultAny.insert_double(result);
                request.set_result(resultAny);
                break;
            }
            case 28: {
                NVList params = _orb().create_list(0);

                // setMasterId takes the id as a double, the same type getMasterId returns in case
                // 27.
                Any inMasterIdAny = _orb().create_any();
                inMasterIdAny.type(_orb().get_primitive_tc(TCKind.tk_double));
                params.add_value("inMasterId", inMasterIdAny, ARG_IN.value);

                request.arguments(params);

                double inMasterId = inMasterIdAny.extract_double();
                
                setMasterId(inMasterId);
               
                break;
            }
            case 29: {
                NVList params = _orb().create_list(0);

                request.arguments(params);

                
                // The bytes from duplicate go back as an octet sequence, like those from load and
                // getParent.
                byte [] result = duplicate();
               
                Any resultAny = _orb().create_any();
                OctetSeqHelper.insert(resultAny, result);
                request.set_result(resultAny);
                break;
            }
        }
    }

    /**
     * Repository ids returned by _all_interfaces; it holds only the id from
     * SAS_CODEInterfaceHelper, so no base interface is advertised.
     */
    private static String [] __ids =
        {
            SAS_CODEInterfaceHelper.id()
        };

    /**
     * Maps each operation name the client sends to its case index in invoke. Keys are
     * case-sensitive, so a request for "Save" would get BAD_OPERATION. An index with no matching
     * case would leave invoke without reading arguments or setting a result.
     */
    private static java.util.Hashtable _methodTable = new java.util.Hashtable();

    static {
        // Indexes 0 to 29 run in the same order as the cases in invoke, so changing one side means
        // changing the other to match.
        _methodTable.put("saveValues", new Integer(0));
        _methodTable.put("setCode", new Integer(1));
        _methodTable.put("addCode", new Integer(2));
        _methodTable.put("getCode", new Integer(3));
        _methodTable.put("validate", new Integer(4));
        _methodTable.put("validateCode", new Integer(5));
        _methodTable.put("delete", new Integer(6));
        _methodTable.put("load", new Integer(7));
        _methodTable.put("loadKeepOpen", new Integer(8));
        _methodTable.put("getParent", new Integer(9));
        _methodTable.put("addParent", new Integer(10));
        _methodTable.put("removeParent", new Integer(11));
        _methodTable.put("getID", new Integer(12));
        _methodTable.put("refresh", new Integer(13));
        _methodTable.put("refreshParents", new Integer(14));
        _methodTable.put("getModuser", new Integer(15));
        _methodTable.put("submitLogEntry", new Integer(16));
        _methodTable.put("saveWithAuditLogFlag", new Integer(17));
        _methodTable.put("save", new Integer(18));
        _methodTable.put("forceSave", new Integer(19));
        _methodTable.put("getDeleteFlag", new Integer(20));
        _methodTable.put("getCreated", new Integer(21));
        _methodTable.put("getModified", new Integer(22));
        _methodTable.put("getDeleted", new Integer(23));
        _methodTable.put("getSasSupplied", new Integer(24));
        _methodTable.put("setSasSupplied", new Integer(25));
        _methodTable.put("getUpdateCount", new Integer(26));
        _methodTable.put("getMasterId", new Integer(27));
        _methodTable.put("setMasterId", new Integer(28));
        _methodTable.put("duplicate", new Integer(29));
    }

}
