/*
 * Receives remote calls for SLMSERVERSESSIONInterface. The ORB hands every incoming request to
 * invoke, which turns the operation name into a case number through a static table and runs that
 * case. Each case declares its expected IN parameters as typed Anys in an NVList, has the
 * ServerRequest fill them, calls the matching abstract method and wraps any return value in an Any
 * for the reply. The name table and the switch must stay in step, because the table's integers are
 * the only link between an operation name and its case. Both static fields are built once at class
 * load and shared by all instances.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.slmserversession;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;

/**
 * Server-side skeleton using the CORBA Dynamic Skeleton Interface, in the pattern of the sibling
 * generated skeletons: subclasses only implement the SLMSERVERSESSIONInterface methods.
 */
public abstract class _SLMSERVERSESSIONInterfaceImplBase
    extends org.omg.CORBA.DynamicImplementation
    implements SLMSERVERSESSIONInterface {

    /**
     * Repository IDs this servant reports to the ORB; the shared static array is returned
     * directly.
     */
    public String[] _ids() { return __ids;}

    /**
     * The ORB calls this once for each incoming request; apart from the static tables it keeps no
     * state between calls.
     */
    public void invoke(ServerRequest _request) {
        // Lookup uses the exact, case-sensitive operation name, and the boxed Integer is the case
        // label below; for example, "setEnvironmentPath" yields 2.
        Integer methodIndex = (Integer) _methodTable.get(_request.operation());
        // An unregistered name raises BAD_OPERATION carrying that name, which the ORB returns to
        // the caller as a system exception.
        if (methodIndex == null) {
            throw new org.omg.CORBA.BAD_OPERATION(_request.operation());
        }
        // A table value with no matching case would fall through the switch, ending the request
        // with no arguments read and no result set.
        switch(methodIndex.intValue()) {
            // Shows the IN-parameter pattern: an empty NVList, one Any whose TypeCode tells the
            // ORB what to decode, and add_value with ARG_IN so the slot is filled from the request
            // rather than sent back.
            case 0: {
                NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any inServiceAny = _orb().create_any();
                inServiceAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inService",inServiceAny,org.omg.CORBA.ARG_IN.value);
                // arguments must run before any extract, because until then the Any holds only a
                // TypeCode and no value.
                _request.arguments(_params);
                String inService = inServiceAny.extract_string();
                setShareService(inService);
            } break;

            case 1: {
                NVList _params = _orb().create_list(0);
                // Even with no parameters an empty list is passed to arguments, since the
                // request's arguments are read before a result is set.
                _request.arguments(_params);
                String _result = getShareService();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                // set_result places the string in the reply; if the getter throws, this line is
                // skipped and no result is set.
                _request.set_result(_resultAny);
            } break;

            // Worked case: for setEnvironmentPath the table gives 2, so one string slot named
            // inpath is declared, filled, extracted and passed on, and no result is set because
            // the operation returns nothing.
            case 2: {
                NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any inpathAny = _orb().create_any();
                inpathAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inpath",inpathAny,org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String inpath = inpathAny.extract_string();
                setEnvironmentPath(inpath);
            } break;

            case 3: {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result = getEnvironmentPath();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            } break;

            case 4: {
                NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any inpathAny = _orb().create_any();
                inpathAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inpath",inpathAny,org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String inpath = inpathAny.extract_string();
                setMacroLocation(inpath);
            } break;

            case 5: {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result = getMacroLocation();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            } break;

            // The slot's TypeCode is the primitive double, so callers must send inTimePeriod as a
            // double for it to be decoded here.
            case 6: {
                NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any inTimePeriodAny = _orb().create_any();
                inTimePeriodAny.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("inTimePeriod",inTimePeriodAny,org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                double inTimePeriod = inTimePeriodAny.extract_double();
                setAggregationTimePeriod(inTimePeriod);
            } break;

            case 7: {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // The returned object reference is wrapped with insert_Object and travels back to
                // the caller as a CORBA reference.
                org.omg.CORBA.Object _result = getObjectCache();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_Object(_result);
                _request.set_result(_resultAny);
            } break;

            case 8: {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // A void call with no parameters: after the empty arguments step, only the
                // implementation runs.
                clearObjectCache();
            } break;

            case 9: {
                NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any inConListAny = _orb().create_any();
                // Octet-sequence parameters use OctetSeqHelper for the slot's TypeCode and again
                // for extraction, so the implementation receives a plain byte array.
                inConListAny.type(OctetSeqHelper.type());
                _params.add_value("inConList",inConListAny,org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                byte[] inConList = OctetSeqHelper.extract(inConListAny);
                registerDataSourceConnections(inConList);
            } break;

            case 10: {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // The period set in case 6 comes back through this case as a double.
                double _result = getAggregationTimePeriod();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            } break;

            case 11: {
                NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any instatusAny = _orb().create_any();
                instatusAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("instatus",instatusAny,org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String instatus = instatusAny.extract_string();
                setStatus(instatus);
            } break;

            case 12: {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result = getStatus();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            } break;

            case 13: {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result = getOperatingSystem();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            } break;

            case 14: {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result = getReadAccessString();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            } break;

            case 15: {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result = getWriteAccessString();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            } break;

            case 16: {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result = getFileSeparatorString();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            } break;

            case 17: {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                byte[] _result = getSessionDataList();
                Any _resultAny = _orb().create_any();
                // OctetSeqHelper.insert sets both the sequence TypeCode and the bytes on the
                // result Any.
                OctetSeqHelper.insert(_resultAny,_result);
                _request.set_result(_resultAny);
            } break;

            case 18: {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result = getPrefix();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            } break;

            case 19: {
                NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any nameAny = _orb().create_any();
                nameAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("name",nameAny,org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String name = nameAny.extract_string();
                setUsername(name);
            } break;

            case 20: {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result = getUsername();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            } break;

            case 21: {
                NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any SAS_idAny = _orb().create_any();
                // The parameter name SAS_id given to add_value labels the slot; the value is bound
                // by position.
                SAS_idAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("SAS_id",SAS_idAny,org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String SAS_id = SAS_idAny.extract_string();
                setUserid(SAS_id);
            } break;

            case 22: {
                NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any pwAny = _orb().create_any();
                pwAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("pw",pwAny,org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // The extracted string is passed to setPassword unchanged.
                String pw = pwAny.extract_string();
                setPassword(pw);
            } break;

            case 23: {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                getVersionInfo();
            } break;

            case 24: {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // Cases 24 to 26 share one shape: no parameters and a double result wrapped with
                // insert_double.
                double _result = createEnvironmentDatabase();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            } break;

            case 25: {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                double _result = initializeEnvironmentDatabase();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            } break;

            case 26: {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                double _result = allocateEnvironmentDatabase();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            } break;

            case 27: {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // The verification outcome is returned to the caller as a string.
                String _result = verifyEnvironment();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            } break;

            case 28: {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                // Returns a double, while its counterpart in case 29 returns nothing.
                double _result = activate();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            } break;

            case 29: {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                deactivate();
            } break;

        }
    }

    /**
     * Holds the single repository ID taken from SLMSERVERSESSIONInterfaceHelper.
     */
    private static String[] __ids = {
        SLMSERVERSESSIONInterfaceHelper.id()
    };
    /**
     * Maps each operation name to its switch case. It is filled once in the static block below and
     * only read afterwards; Hashtable's own synchronization covers concurrent lookups.
     */
    private static java.util.Hashtable _methodTable = new java.util.Hashtable();
    static {
        // Each key must match the IDL operation spelling and each number a case in invoke; a
        // repeated key would silently replace the earlier entry.
        _methodTable.put("setShareService",new java.lang.Integer(0));
        _methodTable.put("getShareService",new java.lang.Integer(1));
        _methodTable.put("setEnvironmentPath",new java.lang.Integer(2));
        _methodTable.put("getEnvironmentPath",new java.lang.Integer(3));
        _methodTable.put("setMacroLocation",new java.lang.Integer(4));
        _methodTable.put("getMacroLocation",new java.lang.Integer(5));
        _methodTable.put("setAggregationTimePeriod",new java.lang.Integer(6));
        _methodTable.put("getObjectCache",new java.lang.Integer(7));
        _methodTable.put("clearObjectCache",new java.lang.Integer(8));
        _methodTable.put("registerDataSourceConnections",new java.lang.Integer(9));
        _methodTable.put("getAggregationTimePeriod",new java.lang.Integer(10));
        _methodTable.put("setStatus",new java.lang.Integer(11));
        _methodTable.put("getStatus",new java.lang.Integer(12));
        _methodTable.put("getOperatingSystem",new java.lang.Integer(13));
        _methodTable.put("getReadAccessString",new java.lang.Integer(14));
        _methodTable.put("getWriteAccessString",new java.lang.Integer(15));
        _methodTable.put("getFileSeparatorString",new java.lang.Integer(16));
        _methodTable.put("getSessionDataList",new java.lang.Integer(17));
        _methodTable.put("getPrefix",new java.lang.Integer(18));
        _methodTable.put("setUsername",new java.lang.Integer(19));
        _methodTable.put("getUsername",new java.lang.Integer(20));
        _methodTable.put("setUserid",new java.lang.Integer(21));
        _methodTable.put("setPassword",new java.lang.Integer(22));
        _methodTable.put("getVersionInfo",new java.lang.Integer(23));
        _methodTable.put("createEnvironmentDatabase",new java.lang.Integer(24));
        _methodTable.put("initializeEnvironmentDatabase",new java.lang.Integer(25));
        _methodTable.put("allocateEnvironmentDatabase",new java.lang.Integer(26));
        _methodTable.put("verifyEnvironment",new java.lang.Integer(27));
        _methodTable.put("activate",new java.lang.Integer(28));
        // 29 is the last case in invoke, so a new operation needs both the next number here and a
        // matching case above.
        _methodTable.put("deactivate",new java.lang.Integer(29));
    }

}
