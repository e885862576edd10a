/*
 * Dispatches incoming remote requests for the agreement interface to Java methods that a concrete
 * subclass supplies, using the dynamic skeleton interface rather than typed stubs. The ORB hands
 * each request to invoke, which looks the operation name up in the static _methodTable to get a
 * case number, builds a list of typed Anys for the parameters, lets the request fill them, calls
 * the matching operation and wraps any return value in a fresh Any for the reply. Strings, doubles
 * and object references travel under primitive typecodes, while byte-array results are packed as
 * octet sequences through OctetSeqHelper. The table and the switch must stay in step: each of the
 * 153 names maps to one case number from 0 to 152.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.agreement;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import java.util.Hashtable;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ServerRequest;
import org.omg.PortableServer.DynamicImplementation;
import org.omg.PortableServer.POA;

/**
 * Abstract servant base: to the ORB it is a dynamic implementation, while
 * AGREEMENTInterfaceOperations declares the business methods, so a concrete subclass has to
 * implement every operation that invoke calls before it can be created and activated in a POA.
 */
public abstract class AGREEMENTInterfacePOA
    extends DynamicImplementation
    implements AGREEMENTInterfaceOperations {
    /**
     * Narrows the reference that _this_object returns to the typed interface through the helper;
     * the servant has to be reachable through a POA for _this_object to produce a reference at
     * all.
     */
    public AGREEMENTInterface _this() {
        return AGREEMENTInterfaceHelper.narrow(_this_object());
    }

    /**
     * Same as the no-argument form, but passes the ORB to _this_object first, so a servant not yet
     * associated with any ORB can still obtain its typed reference.
     */
    public AGREEMENTInterface _this(ORB orb) {
        return AGREEMENTInterfaceHelper.narrow(_this_object(orb));
    }

    /**
     * Repository ids this servant answers to; it holds only the one id taken from the helper, so
     * no base interface ids are reported alongside it.
     */
    private static String[] __ids =
        {
        AGREEMENTInterfaceHelper.id()};

    /**
     * Ignores both the POA and the object id and returns the shared static array itself, so every
     * object served by this class reports the same single interface; writing into the returned
     * array would change the answer for all of them.
     */
    public String[] _all_interfaces(POA poa, byte[] objectID) {
        return __ids;
    }

    /**
     * Called by the ORB once per remote call. The operation name is mapped through _methodTable to
     * an int and the switch picks the block for that number; for example "_set_CHANGED_NODE_NAME"
     * maps to 19, so case 19 declares one string parameter, reads it and calls CHANGED_NODE_NAME
     * with it. Every block calls arguments on the request exactly once, even when the operation
     * takes nothing, and then either sets a result or returns with none for a void operation.
     */
    public void invoke(ServerRequest _request) {
        // quick lookup of operation
        Integer _method = (Integer) _methodTable.get(_request.operation());
        // A name absent from the table, such as a misspelt operation or one with different
        // capitals, is rejected with BAD_OPERATION carrying that name, before any argument is read
        // and before any subclass code runs.
        if (_method == null) {
            throw new BAD_OPERATION(_request.operation());
        }
        // Case numbers come only from the static table below, so adding an operation means adding
        // both a table entry and a case with the same number; a table value with no case would
        // fall out of the switch and return without a reply value.
        switch (_method.intValue()) {
            // Read of the ROLLUP_THIS_NODE attribute, reached when the table maps
            // "_get_ROLLUP_THIS_NODE" to 0. The empty list is still passed to arguments because
            // the dynamic skeleton expects the arguments to be consumed before set_result is
            // called.
            case 0: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = ROLLUP_THIS_NODE();
                // result Any
                Any _resultAny = _orb().create_any();
                // insert_string also sets the Any's typecode to string, which is the type the
                // caller's stub expects back for this attribute read.
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // Write of ROLLUP_THIS_NODE, reached from "_set_ROLLUP_THIS_NODE" mapped to 1. The
            // Java getter and setter share the attribute name and are told apart by arity, so this
            // one-argument call reaches the setter.
            case 1: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $ROLLUP_THIS_NODE = _orb().create_any();
                // The typecode must be set before arguments is called, because the request uses it
                // to decode the incoming value into this Any; an untyped Any would give the
                // request nothing to unmarshal against.
                $ROLLUP_THIS_NODE.type(_orb().get_primitive_tc(
                    org.omg.CORBA.TCKind.tk_string));
                // ARG_IN marks the value as flowing only from caller to server, so the string read
                // here is never written back into the reply.
                _params.add_value("ROLLUP_THIS_NODE", $ROLLUP_THIS_NODE,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                String ROLLUP_THIS_NODE;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                ROLLUP_THIS_NODE = $ROLLUP_THIS_NODE.extract_string();
                // invoke method
                ROLLUP_THIS_NODE(ROLLUP_THIS_NODE);
                return;
            }
            // Read of CHANGED_START_OF_WEEK, from "_get_CHANGED_START_OF_WEEK" mapped to 2; same
            // shape as case 0, a no-argument call whose string answer becomes the whole reply.
            case 2: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = CHANGED_START_OF_WEEK();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // Write of CHANGED_START_OF_WEEK, from table value 3. The Any is created empty, typed
            // as string, registered under the parameter name, filled by arguments and only then
            // extracted; doing these out of order leaves nothing to extract.
            case 3: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $CHANGED_START_OF_WEEK = _orb().create_any();
                $CHANGED_START_OF_WEEK.type(_orb().get_primitive_tc(
                    org.omg.CORBA.TCKind.tk_string));
                _params.add_value("CHANGED_START_OF_WEEK",
                                  $CHANGED_START_OF_WEEK,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                String CHANGED_START_OF_WEEK;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                CHANGED_START_OF_WEEK = $CHANGED_START_OF_WEEK.extract_string();
                // invoke method
                CHANGED_START_OF_WEEK(CHANGED_START_OF_WEEK);
                return;
            }
            // Read of CHANGED_TABLE_LABEL, from table value 4; whatever string the subclass
            // returns is wrapped unchanged and set as the result.
            case 4: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = CHANGED_TABLE_LABEL();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // Write of CHANGED_TABLE_LABEL, from table value 5; the operation is void, so after
            // the call the block returns without touching the reply.
            case 5: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $CHANGED_TABLE_LABEL = _orb().create_any();
                $CHANGED_TABLE_LABEL.type(_orb().get_primitive_tc(
                    org.omg.CORBA.TCKind.tk_string));
                _params.add_value("CHANGED_TABLE_LABEL", $CHANGED_TABLE_LABEL,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                String CHANGED_TABLE_LABEL;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                CHANGED_TABLE_LABEL = $CHANGED_TABLE_LABEL.extract_string();
                // invoke method
                CHANGED_TABLE_LABEL(CHANGED_TABLE_LABEL);
                // Returning without set_result leaves the reply with a void result, which is what
                // the caller expects for an attribute write.
                return;
            }
            // Read of CHANGED_SCORE_CALCULATION, from table value 6, answered as a single string.
            case 6: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = CHANGED_SCORE_CALCULATION();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // Write of CHANGED_SCORE_CALCULATION, from table value 7, taking exactly one string
            // in-parameter and giving no result.
            case 7: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $CHANGED_SCORE_CALCULATION = _orb().create_any();
                // extract_string throws BAD_OPERATION if the Any holds anything other than a
                // string, so the typecode set here and the later extract call have to name the
                // same type.
                $CHANGED_SCORE_CALCULATION.type(_orb().get_primitive_tc(
                    org.omg.CORBA.TCKind.tk_string));
                _params.add_value("CHANGED_SCORE_CALCULATION",
                                  $CHANGED_SCORE_CALCULATION,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                String CHANGED_SCORE_CALCULATION;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                CHANGED_SCORE_CALCULATION = $CHANGED_SCORE_CALCULATION.
                    extract_string();
                // invoke method
                CHANGED_SCORE_CALCULATION(CHANGED_SCORE_CALCULATION);
                return;
            }
            // Read of CHANGED_TARGET_CALCULATION, from table value 8, answered as a string.
            case 8: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = CHANGED_TARGET_CALCULATION();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // Write of CHANGED_TARGET_CALCULATION, from table value 9, one string in and nothing
            // out.
            case 9: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $CHANGED_TARGET_CALCULATION = _orb().create_any();
                $CHANGED_TARGET_CALCULATION.type(_orb().get_primitive_tc(
                    org.omg.CORBA.TCKind.tk_string));
                // The name given to add_value is only a label in the list; the request fills items
                // by position, so with several parameters the order of add_value calls must follow
                // the declared parameter order.
                _params.add_value("CHANGED_TARGET_CALCULATION",
                                  $CHANGED_TARGET_CALCULATION,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                String CHANGED_TARGET_CALCULATION;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                CHANGED_TARGET_CALCULATION = $CHANGED_TARGET_CALCULATION.
                    extract_string();
                // invoke method
                CHANGED_TARGET_CALCULATION(CHANGED_TARGET_CALCULATION);
                return;
            }
            // Read of CHANGED_COMPOSITE_CALCULATION, from table value 10, answered as a string.
            case 10: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = CHANGED_COMPOSITE_CALCULATION();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // Write of CHANGED_COMPOSITE_CALCULATION, from table value 11; the local variable
            // shares the setter's name, which Java allows because methods and variables live in
            // separate namespaces.
            case 11: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $CHANGED_COMPOSITE_CALCULATION = _orb().create_any();
                $CHANGED_COMPOSITE_CALCULATION.type(_orb().get_primitive_tc(
                    org.omg.CORBA.TCKind.tk_string));
                _params.add_value("CHANGED_COMPOSITE_CALCULATION",
                                  $CHANGED_COMPOSITE_CALCULATION,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                String CHANGED_COMPOSITE_CALCULATION;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                CHANGED_COMPOSITE_CALCULATION = $CHANGED_COMPOSITE_CALCULATION.
                    extract_string();
                // invoke method
                CHANGED_COMPOSITE_CALCULATION(CHANGED_COMPOSITE_CALCULATION);
                return;
            }
            // Read of CHANGED_OUTAGES_POST_FACTO, from table value 12, answered as a string.
            case 12: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = CHANGED_OUTAGES_POST_FACTO();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // Write of CHANGED_OUTAGES_POST_FACTO, from table value 13, one string in and a void
            // reply.
            case 13: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $CHANGED_OUTAGES_POST_FACTO = _orb().create_any();
                $CHANGED_OUTAGES_POST_FACTO.type(_orb().get_primitive_tc(
                    org.omg.CORBA.TCKind.tk_string));
                _params.add_value("CHANGED_OUTAGES_POST_FACTO",
                                  $CHANGED_OUTAGES_POST_FACTO,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                String CHANGED_OUTAGES_POST_FACTO;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                CHANGED_OUTAGES_POST_FACTO = $CHANGED_OUTAGES_POST_FACTO.
                    extract_string();
                // invoke method
                CHANGED_OUTAGES_POST_FACTO(CHANGED_OUTAGES_POST_FACTO);
                return;
            }
            // Read of CHANGED_CUSTOM_CODE, from table value 14, answered as a string.
            case 14: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = CHANGED_CUSTOM_CODE();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // Write of CHANGED_CUSTOM_CODE, from table value 15, one string in and a void reply.
            case 15: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $CHANGED_CUSTOM_CODE = _orb().create_any();
                $CHANGED_CUSTOM_CODE.type(_orb().get_primitive_tc(
                    org.omg.CORBA.TCKind.tk_string));
                _params.add_value("CHANGED_CUSTOM_CODE", $CHANGED_CUSTOM_CODE,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                String CHANGED_CUSTOM_CODE;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                CHANGED_CUSTOM_CODE = $CHANGED_CUSTOM_CODE.extract_string();
                // invoke method
                CHANGED_CUSTOM_CODE(CHANGED_CUSTOM_CODE);
                return;
            }
            // Read of CHANGED_CALCULATION_METHOD, from table value 16, answered as a string.
            case 16: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = CHANGED_CALCULATION_METHOD();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // Write of CHANGED_CALCULATION_METHOD, from table value 17, one string in and a void
            // reply.
            case 17: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $CHANGED_CALCULATION_METHOD = _orb().create_any();
                $CHANGED_CALCULATION_METHOD.type(_orb().get_primitive_tc(
                    org.omg.CORBA.TCKind.tk_string));
                _params.add_value("CHANGED_CALCULATION_METHOD",
                                  $CHANGED_CALCULATION_METHOD,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                String CHANGED_CALCULATION_METHOD;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                CHANGED_CALCULATION_METHOD = $CHANGED_CALCULATION_METHOD.
                    extract_string();
                // invoke method
                CHANGED_CALCULATION_METHOD(CHANGED_CALCULATION_METHOD);
                return;
            }
            // Read of CHANGED_NODE_NAME, from table value 18; this closes the ten attribute pairs
            // whose wire names carry the _get_ and _set_ prefixes CORBA uses for attribute access,
            // unlike the plain operation names from case 20 on.
            case 18: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = CHANGED_NODE_NAME();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // Write of CHANGED_NODE_NAME, from table value 19; the last attribute setter, after
            // which every case dispatches a named operation rather than an attribute.
            case 19: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $CHANGED_NODE_NAME = _orb().create_any();
                $CHANGED_NODE_NAME.type(_orb().get_primitive_tc(org.omg.CORBA.
                    TCKind.tk_string));
                _params.add_value("CHANGED_NODE_NAME", $CHANGED_NODE_NAME,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                String CHANGED_NODE_NAME;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                CHANGED_NODE_NAME = $CHANGED_NODE_NAME.extract_string();
                // invoke method
                CHANGED_NODE_NAME(CHANGED_NODE_NAME);
                return;
            }
            // saveValues, table value 20: one double in, one double out. Numbers in this
            // interface, ids included, cross the wire as IDL double, so both the parameter
            // typecode and the result use the double forms.
            case 20: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $dsid = _orb().create_any();
                $dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_double));
                _params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
                // arg values
                double dsid;
                // Declared before arguments is called but assigned only once saveValues returns,
                // so an exception from the subclass leaves no result set.
                double _result;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                dsid = $dsid.extract_double();
                // invoke method
                _result = saveValues(dsid);
                // result Any
                Any _resultAny = _orb().create_any();
                // insert_double types the reply Any as double; a result of 1 goes back as 1.0.
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // getIsInCatalog, table value 21: no arguments, and the answer comes back as a string
            // rather than a boolean.
            case 21: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getIsInCatalog();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // getShowContact, table value 22, no arguments and a string result.
            case 22: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getShowContact();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // setShowContact, table value 23: one string in and a void reply, pairing with the
            // getter in case 22.
            case 23: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inshowContact = _orb().create_any();
                $inshowContact.type(_orb().get_primitive_tc(org.omg.CORBA.
                    TCKind.tk_string));
                _params.add_value("inshowContact", $inshowContact,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                String inshowContact;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inshowContact = $inshowContact.extract_string();
                // invoke method
                setShowContact(inshowContact);
                return;
            }
            // getContact, table value 24: the byte array result cannot use a primitive insert, so
            // OctetSeqHelper writes it into the Any under the octet-sequence type from SASIOMDefs.
            case 24: {
                NVList _params = _orb().create_list(0);
                byte[] _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getContact();
                // result Any
                Any _resultAny = _orb().create_any();
                // The reply type here is that octet sequence, so a caller must read it back with
                // the matching helper, not as a string or object.
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
                return;
            }
            // setContact, table value 25, takes an object reference: the tk_objref typecode lets
            // the request decode it, extract_Object yields a plain org.omg.CORBA.Object, and the
            // double the subclass returns becomes the reply.
            case 25: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inContact = _orb().create_any();
                // Only the generic object reference kind is declared, so any reference is accepted
                // at this layer; narrowing it to a specific interface is left to setContact.
                $inContact.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_objref));
                _params.add_value("inContact", $inContact,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                org.omg.CORBA.Object inContact;
                double _result;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inContact = $inContact.extract_Object();
                // invoke method
                _result = setContact(inContact);
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // removeContact, table value 26, takes no arguments and replies with a double.
            case 26: {
                NVList _params = _orb().create_list(0);
                double _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = removeContact();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // getServices, table value 27: no arguments, a byte array result packed as an octet
            // sequence.
            case 27: {
                NVList _params = _orb().create_list(0);
                byte[] _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getServices();
                // result Any
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
                return;
            }
            // addService, table value 28: one object reference in, a double out, decoded the same
            // way as setContact.
            case 28: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inService = _orb().create_any();
                $inService.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_objref));
                _params.add_value("inService", $inService,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                org.omg.CORBA.Object inService;
                double _result;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inService = $inService.extract_Object();
                // invoke method
                _result = addService(inService);
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // removeService, table value 29, has the same parameter and result shape as
            // addService, so only the operation name decides which of the two runs.
            case 29: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inService = _orb().create_any();
                $inService.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_objref));
                _params.add_value("inService", $inService,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                org.omg.CORBA.Object inService;
                double _result;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inService = $inService.extract_Object();
                // invoke method
                _result = removeService(inService);
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // getComponents, table value 30, returns a byte array packed as an octet sequence.
            case 30: {
                NVList _params = _orb().create_list(0);
                byte[] _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getComponents();
                // result Any
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
                return;
            }
            // getChildren, table value 31, has the same no-argument, octet-sequence shape as
            // getComponents but calls a separate method.
            case 31: {
                NVList _params = _orb().create_list(0);
                byte[] _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getChildren();
                // result Any
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
                return;
            }
            // addComponent, table value 32: one object reference in, a double out.
            case 32: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inComponent = _orb().create_any();
                $inComponent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_objref));
                _params.add_value("inComponent", $inComponent,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                org.omg.CORBA.Object inComponent;
                double _result;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inComponent = $inComponent.extract_Object();
                // invoke method
                _result = addComponent(inComponent);
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // removeComponent, table value 33, mirrors addComponent with the same object-reference
            // parameter and double result.
            case 33: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inComponent = _orb().create_any();
                $inComponent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_objref));
                _params.add_value("inComponent", $inComponent,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                org.omg.CORBA.Object inComponent;
                double _result;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inComponent = $inComponent.extract_Object();
                // invoke method
                _result = removeComponent(inComponent);
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // putInContract, table value 34, has neither parameters nor result; arguments is still
            // called with the empty list, and returning without set_result gives a void reply.
            case 34: {
                NVList _params = _orb().create_list(0);
                // get arguments
                _request.arguments(_params);
                // invoke method
                putInContract();
                return;
            }
            // duplicateCatalogObject, table value 35: a double in and a byte array out, the same
            // pairing that load uses in case 132.
            case 35: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $forContract = _orb().create_any();
                $forContract.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_double));
                _params.add_value("forContract", $forContract,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                double forContract;
                byte[] _result;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                forContract = $forContract.extract_double();
                // invoke method
                _result = duplicateCatalogObject(forContract);
                // result Any
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
                return;
            }
            // duplicateToContractDomain, table value 36: no arguments, a byte array result packed
            // as an octet sequence.
            case 36: {
                NVList _params = _orb().create_list(0);
                byte[] _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = duplicateToContractDomain();
                // result Any
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
                return;
            }
            // delete, table value 37, takes nothing and returns a double; the Java method is named
            // delete, which is not a reserved word, so it can stand as a method name.
            case 37: {
                NVList _params = _orb().create_list(0);
                double _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = delete();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // createPDBTable, table value 38, takes nothing and returns a double.
            case 38: {
                NVList _params = _orb().create_list(0);
                double _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = createPDBTable();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // registerSynchAction, table value 39: one string in and a void reply.
            case 39: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inAction = _orb().create_any();
                $inAction.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_string));
                _params.add_value("inAction", $inAction,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                String inAction;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inAction = $inAction.extract_string();
                // invoke method
                registerSynchAction(inAction);
                return;
            }
            // registerSynchActionPerObjective, table value 40, takes two strings: both Anys are
            // typed and added to one list before the single arguments call, which fills them in
            // list order, first inAction and then inObjectiveType.
            case 40: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inAction = _orb().create_any();
                $inAction.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_string));
                _params.add_value("inAction", $inAction,
                                  org.omg.CORBA.ARG_IN.value);
                // arg Any
                Any $inObjectiveType = _orb().create_any();
                $inObjectiveType.type(_orb().get_primitive_tc(org.omg.CORBA.
                    TCKind.tk_string));
                _params.add_value("inObjectiveType", $inObjectiveType,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                String inAction;
                // Both values are extracted only after arguments has run; extracting earlier would
                // find the Anys still empty.
                String inObjectiveType;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inAction = $inAction.extract_string();
                inObjectiveType = $inObjectiveType.extract_string();
                // invoke method
                registerSynchActionPerObjective(inAction, inObjectiveType);
                return;
            }
            // getNodeType, table value 41, no arguments and a string result.
            case 41: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getNodeType();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // getOutageCode, table value 42, no arguments and a string result.
            case 42: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getOutageCode();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // getTableName, table value 43, answered as a string.
            case 43: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getTableName();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // setTableName, table value 44: one string in, passed straight to the subclass with no
            // check at this layer.
            case 44: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $intableName = _orb().create_any();
                $intableName.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_string));
                _params.add_value("intableName", $intableName,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                String intableName;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                intableName = $intableName.extract_string();
                // invoke method
                setTableName(intableName);
                return;
            }
            // getEarliestDataDatetime, table value 45: date-times travel as plain strings, and no
            // format is checked or converted here.
            case 45: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getEarliestDataDatetime();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // setEarliestDataDatetime, table value 46: the string is handed over unchanged, so any
            // parsing or validation of its format happens in the subclass.
            case 46: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inEarliestDataDatetime = _orb().create_any();
                $inEarliestDataDatetime.type(_orb().get_primitive_tc(org.omg.
                    CORBA.TCKind.tk_string));
                _params.add_value("inEarliestDataDatetime",
                                  $inEarliestDataDatetime,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                String inEarliestDataDatetime;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inEarliestDataDatetime = $inEarliestDataDatetime.extract_string();
                // invoke method
                setEarliestDataDatetime(inEarliestDataDatetime);
                return;
            }
            // getLatestDataDatetime, table value 47, returns its date-time as a string.
            case 47: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getLatestDataDatetime();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // setLatestDataDatetime, table value 48, one string in and a void reply.
            case 48: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inLatestDataDatetime = _orb().create_any();
                $inLatestDataDatetime.type(_orb().get_primitive_tc(org.omg.
                    CORBA.TCKind.tk_string));
                _params.add_value("inLatestDataDatetime", $inLatestDataDatetime,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                String inLatestDataDatetime;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inLatestDataDatetime = $inLatestDataDatetime.extract_string();
                // invoke method
                setLatestDataDatetime(inLatestDataDatetime);
                return;
            }
            // getEffectiveDate, table value 49, returns a string.
            case 49: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getEffectiveDate();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // setEffectiveDate, table value 50, one string in and a void reply.
            case 50: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $ineffectiveDate = _orb().create_any();
                $ineffectiveDate.type(_orb().get_primitive_tc(org.omg.CORBA.
                    TCKind.tk_string));
                _params.add_value("ineffectiveDate", $ineffectiveDate,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                String ineffectiveDate;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                ineffectiveDate = $ineffectiveDate.extract_string();
                // invoke method
                setEffectiveDate(ineffectiveDate);
                return;
            }
            // getExpirationDate, table value 51, returns a string.
            case 51: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getExpirationDate();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // setExpirationDate, table value 52, one string in and a void reply.
            case 52: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inexpirationDate = _orb().create_any();
                $inexpirationDate.type(_orb().get_primitive_tc(org.omg.CORBA.
                    TCKind.tk_string));
                _params.add_value("inexpirationDate", $inexpirationDate,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                String inexpirationDate;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inexpirationDate = $inexpirationDate.extract_string();
                // invoke method
                setExpirationDate(inexpirationDate);
                return;
            }
            // getExternalFlag, table value 53: the flag is carried as a string, not a boolean, so
            // callers compare text values.
            case 53: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getExternalFlag();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // setExternalFlag, table value 54, one string in and a void reply.
            case 54: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inexternalFlag = _orb().create_any();
                $inexternalFlag.type(_orb().get_primitive_tc(org.omg.CORBA.
                    TCKind.tk_string));
                _params.add_value("inexternalFlag", $inexternalFlag,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                String inexternalFlag;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inexternalFlag = $inexternalFlag.extract_string();
                // invoke method
                setExternalFlag(inexternalFlag);
                return;
            }
            // getAvailSLOId, table value 55, returns the id as a double.
            case 55: {
                NVList _params = _orb().create_list(0);
                double _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getAvailSLOId();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // setAvailSLOId, table value 56: the id arrives as a double, so 42 is read as 42.0,
            // and no rounding happens here.
            case 56: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inavailSLOId = _orb().create_any();
                $inavailSLOId.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_double));
                _params.add_value("inavailSLOId", $inavailSLOId,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                double inavailSLOId;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inavailSLOId = $inavailSLOId.extract_double();
                // invoke method
                setAvailSLOId(inavailSLOId);
                return;
            }
            // getCompSLOId, table value 57, returns a double.
            case 57: {
                NVList _params = _orb().create_list(0);
                double _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getCompSLOId();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // setCompSLOId, table value 58, one double in and a void reply.
            case 58: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $incompSLOId = _orb().create_any();
                $incompSLOId.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_double));
                _params.add_value("incompSLOId", $incompSLOId,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                double incompSLOId;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                incompSLOId = $incompSLOId.extract_double();
                // invoke method
                setCompSLOId(incompSLOId);
                return;
            }
            // getRespSLOId, table value 59, returns a double.
            case 59: {
                NVList _params = _orb().create_list(0);
                double _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getRespSLOId();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // setRespSLOId, table value 60, one double in and a void reply.
            case 60: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inrespSLOId = _orb().create_any();
                $inrespSLOId.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_double));
                _params.add_value("inrespSLOId", $inrespSLOId,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                double inrespSLOId;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inrespSLOId = $inrespSLOId.extract_double();
                // invoke method
                setRespSLOId(inrespSLOId);
                return;
            }
            // getThruSLOId, table value 61, returns a double.
            case 61: {
                NVList _params = _orb().create_list(0);
                double _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getThruSLOId();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // setThruSLOId, table value 62, one double in and a void reply.
            case 62: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inthruSLOId = _orb().create_any();
                $inthruSLOId.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_double));
                _params.add_value("inthruSLOId", $inthruSLOId,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                double inthruSLOId;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inthruSLOId = $inthruSLOId.extract_double();
                // invoke method
                setThruSLOId(inthruSLOId);
                return;
            }
            // getVersion, table value 63: the version is a string, not a number.
            case 63: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getVersion();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // setVersion, table value 64, one string in and a void reply.
            case 64: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inversion = _orb().create_any();
                $inversion.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_string));
                _params.add_value("inversion", $inversion,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                String inversion;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inversion = $inversion.extract_string();
                // invoke method
                setVersion(inversion);
                return;
            }
            // getBeginTime, table value 65, returns a string.
            case 65: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getBeginTime();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // setBeginTime, table value 66, one string in and a void reply.
            case 66: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inbeginTime = _orb().create_any();
                $inbeginTime.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_string));
                _params.add_value("inbeginTime", $inbeginTime,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                String inbeginTime;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inbeginTime = $inbeginTime.extract_string();
                // invoke method
                setBeginTime(inbeginTime);
                return;
            }
            // getEndTime, table value 67, returns a string.
            case 67: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getEndTime();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // setEndTime, table value 68, one string in and a void reply.
            case 68: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inendTime = _orb().create_any();
                $inendTime.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_string));
                _params.add_value("inendTime", $inendTime,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                String inendTime;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inendTime = $inendTime.extract_string();
                // invoke method
                setEndTime(inendTime);
                return;
            }
            // getBeginDate, table value 69, returns a string.
            case 69: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getBeginDate();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // setBeginDate, table value 70, one string in and a void reply.
            case 70: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inbeginDate = _orb().create_any();
                $inbeginDate.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_string));
                _params.add_value("inbeginDate", $inbeginDate,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                String inbeginDate;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inbeginDate = $inbeginDate.extract_string();
                // invoke method
                setBeginDate(inbeginDate);
                return;
            }
            // getEndDate, table value 71, returns a string.
            case 71: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getEndDate();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // setEndDate, table value 72, one string in and a void reply.
            case 72: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inendDate = _orb().create_any();
                $inendDate.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_string));
                _params.add_value("inendDate", $inendDate,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                String inendDate;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inendDate = $inendDate.extract_string();
                // invoke method
                setEndDate(inendDate);
                return;
            }
            // setRecurrencePattern, table value 73: here the setter is numbered before its getter,
            // as in the table; numbers only have to agree with the table, not follow a
            // get-then-set pattern.
            case 73: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inRecurrencePattern = _orb().create_any();
                $inRecurrencePattern.type(_orb().get_primitive_tc(org.omg.CORBA.
                    TCKind.tk_string));
                _params.add_value("inRecurrencePattern", $inRecurrencePattern,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                String inRecurrencePattern;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inRecurrencePattern = $inRecurrencePattern.extract_string();
                // invoke method
                setRecurrencePattern(inRecurrencePattern);
                return;
            }
            // getRecurrencePattern, table value 74, returns a string.
            case 74: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getRecurrencePattern();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // setDayOfWeek, table value 75: the day is a string, unlike day of month and week in
            // month, which are doubles.
            case 75: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inDayOfWeek = _orb().create_any();
                $inDayOfWeek.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_string));
                _params.add_value("inDayOfWeek", $inDayOfWeek,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                String inDayOfWeek;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inDayOfWeek = $inDayOfWeek.extract_string();
                // invoke method
                setDayOfWeek(inDayOfWeek);
                return;
            }
            // getDayOfWeek, table value 76, returns a string.
            case 76: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getDayOfWeek();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // setDayOfMonth, table value 77, takes a double, so a day such as 15 arrives as 15.0;
            // no range check is made at this layer.
            case 77: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inDayOfMonth = _orb().create_any();
                $inDayOfMonth.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_double));
                _params.add_value("inDayOfMonth", $inDayOfMonth,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                double inDayOfMonth;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inDayOfMonth = $inDayOfMonth.extract_double();
                // invoke method
                setDayOfMonth(inDayOfMonth);
                return;
            }
            // getDayOfMonth, table value 78, returns a double.
            case 78: {
                NVList _params = _orb().create_list(0);
                double _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getDayOfMonth();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // setWeekInMonth, table value 79, one double in and a void reply.
            case 79: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inWeekInMonth = _orb().create_any();
                $inWeekInMonth.type(_orb().get_primitive_tc(org.omg.CORBA.
                    TCKind.tk_double));
                _params.add_value("inWeekInMonth", $inWeekInMonth,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                double inWeekInMonth;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inWeekInMonth = $inWeekInMonth.extract_double();
                // invoke method
                setWeekInMonth(inWeekInMonth);
                return;
            }
            // getWeekInMonth, table value 80, returns a double.
            case 80: {
                NVList _params = _orb().create_list(0);
                double _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getWeekInMonth();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // setLastDayOfMonth, table value 81: a string, not a number or boolean.
            case 81: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inLastDayOfMonth = _orb().create_any();
                $inLastDayOfMonth.type(_orb().get_primitive_tc(org.omg.CORBA.
                    TCKind.tk_string));
                _params.add_value("inLastDayOfMonth", $inLastDayOfMonth,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                String inLastDayOfMonth;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inLastDayOfMonth = $inLastDayOfMonth.extract_string();
                // invoke method
                setLastDayOfMonth(inLastDayOfMonth);
                return;
            }
            // getLastDayOfMonth, table value 82, returns a string.
            case 82: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getLastDayOfMonth();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // getSunday, table value 83; from here the getter is numbered before the setter again,
            // one pair for each day of the week.
            case 83: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getSunday();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // setSunday, table value 84, one string in and a void reply.
            case 84: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inSunday = _orb().create_any();
                $inSunday.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_string));
                _params.add_value("inSunday", $inSunday,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                String inSunday;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inSunday = $inSunday.extract_string();
                // invoke method
                setSunday(inSunday);
                return;
            }
            // getMonday, table value 85, returns a string.
            case 85: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getMonday();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // setMonday, table value 86, one string in and a void reply.
            case 86: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inMonday = _orb().create_any();
                $inMonday.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_string));
                _params.add_value("inMonday", $inMonday,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                String inMonday;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inMonday = $inMonday.extract_string();
                // invoke method
                setMonday(inMonday);
                return;
            }
            // getTuesday, table value 87, returns a string.
            case 87: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getTuesday();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // setTuesday, table value 88, one string in and a void reply.
            case 88: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inTuesday = _orb().create_any();
                $inTuesday.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_string));
                _params.add_value("inTuesday", $inTuesday,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                String inTuesday;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inTuesday = $inTuesday.extract_string();
                // invoke method
                setTuesday(inTuesday);
                return;
            }
            // getWednesday, table value 89, returns a string.
            case 89: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getWednesday();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // setWednesday, table value 90, one string in and a void reply.
            case 90: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inWednesday = _orb().create_any();
                $inWednesday.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_string));
                _params.add_value("inWednesday", $inWednesday,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                String inWednesday;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inWednesday = $inWednesday.extract_string();
                // invoke method
                setWednesday(inWednesday);
                return;
            }
            // getThursday, table value 91, returns a string.
            case 91: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getThursday();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // setThursday, table value 92, one string in and a void reply.
            case 92: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inThursday = _orb().create_any();
                $inThursday.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_string));
                _params.add_value("inThursday", $inThursday,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                String inThursday;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inThursday = $inThursday.extract_string();
                // invoke method
                setThursday(inThursday);
                return;
            }
            // getFriday, table value 93, returns a string.
            case 93: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getFriday();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // setFriday, table value 94, one string in and a void reply.
            case 94: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inFriday = _orb().create_any();
                $inFriday.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_string));
                _params.add_value("inFriday", $inFriday,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                String inFriday;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inFriday = $inFriday.extract_string();
                // invoke method
                setFriday(inFriday);
                return;
            }
            // getSaturday, table value 95, returns a string.
            case 95: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getSaturday();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // setSaturday, table value 96, the last weekday setter, one string in and a void
            // reply.
            case 96: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inSaturday = _orb().create_any();
                $inSaturday.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_string));
                _params.add_value("inSaturday", $inSaturday,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                String inSaturday;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inSaturday = $inSaturday.extract_string();
                // invoke method
                setSaturday(inSaturday);
                return;
            }
            // getAvailabilityObjective, table value 97: the objective comes back as a byte array
            // in an octet sequence, not as an object reference.
            case 97: {
                NVList _params = _orb().create_list(0);
                byte[] _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getAvailabilityObjective();
                // result Any
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
                return;
            }
            // setAvailabilityObjective, table value 98: unlike its getter, the setter takes an
            // object reference and replies with a double.
            case 98: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inObjective = _orb().create_any();
                $inObjective.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_objref));
                _params.add_value("inObjective", $inObjective,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                org.omg.CORBA.Object inObjective;
                double _result;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inObjective = $inObjective.extract_Object();
                // invoke method
                _result = setAvailabilityObjective(inObjective);
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // getThroughputObjective, table value 99, returns a byte array as an octet sequence.
            case 99: {
                NVList _params = _orb().create_list(0);
                byte[] _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getThroughputObjective();
                // result Any
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
                return;
            }
            // setThroughputObjective, table value 100, takes an object reference and replies with
            // a double.
            case 100: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inObjective = _orb().create_any();
                $inObjective.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_objref));
                _params.add_value("inObjective", $inObjective,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                org.omg.CORBA.Object inObjective;
                double _result;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inObjective = $inObjective.extract_Object();
                // invoke method
                _result = setThroughputObjective(inObjective);
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // getCompositeObjective, table value 101, returns a byte array as an octet sequence.
            case 101: {
                NVList _params = _orb().create_list(0);
                byte[] _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getCompositeObjective();
                // result Any
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
                return;
            }
            // setCompositeObjective, table value 102, takes an object reference and replies with a
            // double.
            case 102: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inObjective = _orb().create_any();
                $inObjective.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_objref));
                _params.add_value("inObjective", $inObjective,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                org.omg.CORBA.Object inObjective;
                double _result;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inObjective = $inObjective.extract_Object();
                // invoke method
                _result = setCompositeObjective(inObjective);
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // getResponseTimeObjective, table value 103, returns a byte array as an octet
            // sequence.
            case 103: {
                NVList _params = _orb().create_list(0);
                byte[] _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getResponseTimeObjective();
                // result Any
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
                return;
            }
            // setResponseTimeObjective, table value 104, takes an object reference and replies
            // with a double.
            case 104: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inObjective = _orb().create_any();
                $inObjective.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_objref));
                _params.add_value("inObjective", $inObjective,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                org.omg.CORBA.Object inObjective;
                double _result;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inObjective = $inObjective.extract_Object();
                // invoke method
                _result = setResponseTimeObjective(inObjective);
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // getOutages, table value 105, returns a byte array as an octet sequence.
            case 105: {
                NVList _params = _orb().create_list(0);
                byte[] _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getOutages();
                // result Any
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
                return;
            }
            // addOutage, table value 106: one object reference in, a double out.
            case 106: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inOutage = _orb().create_any();
                $inOutage.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_objref));
                _params.add_value("inOutage", $inOutage,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                org.omg.CORBA.Object inOutage;
                double _result;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inOutage = $inOutage.extract_Object();
                // invoke method
                _result = addOutage(inOutage);
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // removeOutage, table value 107, has the same shape as addOutage; only the name
            // chooses between them.
            case 107: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inOutage = _orb().create_any();
                $inOutage.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_objref));
                _params.add_value("inOutage", $inOutage,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                org.omg.CORBA.Object inOutage;
                double _result;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inOutage = $inOutage.extract_Object();
                // invoke method
                _result = removeOutage(inOutage);
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // clearOutages, table value 108, takes nothing and replies with a double.
            case 108: {
                NVList _params = _orb().create_list(0);
                double _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = clearOutages();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // duplicate, table value 109: no argument and a byte array result, unlike
            // duplicateCatalogObject in case 35, which also takes a double.
            case 109: {
                NVList _params = _orb().create_list(0);
                byte[] _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = duplicate();
                // result Any
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
                return;
            }
            // validate, table value 110: the parameter inLog is an object reference, and the
            // double the subclass returns becomes the reply.
            case 110: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inLog = _orb().create_any();
                $inLog.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_objref));
                _params.add_value("inLog", $inLog, org.omg.CORBA.ARG_IN.value);
                // arg values
                org.omg.CORBA.Object inLog;
                double _result;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inLog = $inLog.extract_Object();
                // invoke method
                _result = validate(inLog);
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // generatePDBFormulas, table value 111, takes nothing and replies with a double.
            case 111: {
                NVList _params = _orb().create_list(0);
                double _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = generatePDBFormulas();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // purgeDataStats, table value 112: one object reference in and a void reply, unlike
            // purgePDBTable, which returns a double.
            case 112: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inLog = _orb().create_any();
                $inLog.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_objref));
                _params.add_value("inLog", $inLog, org.omg.CORBA.ARG_IN.value);
                // arg values
                org.omg.CORBA.Object inLog;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inLog = $inLog.extract_Object();
                // invoke method
                purgeDataStats(inLog);
                return;
            }
            // purgePDBTable, table value 113: one object reference in, a double out.
            case 113: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inLog = _orb().create_any();
                $inLog.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_objref));
                _params.add_value("inLog", $inLog, org.omg.CORBA.ARG_IN.value);
                // arg values
                org.omg.CORBA.Object inLog;
                double _result;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inLog = $inLog.extract_Object();
                // invoke method
                _result = purgePDBTable(inLog);
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // prepareNodeForRefresh, table value 114: one object reference in, a double out.
            case 114: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inLog = _orb().create_any();
                $inLog.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_objref));
                _params.add_value("inLog", $inLog, org.omg.CORBA.ARG_IN.value);
                // arg values
                org.omg.CORBA.Object inLog;
                double _result;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inLog = $inLog.extract_Object();
                // invoke method
                _result = prepareNodeForRefresh(inLog);
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // updatePDBTableLabel, table value 115, takes nothing and replies with a double.
            case 115: {
                NVList _params = _orb().create_list(0);
                double _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = updatePDBTableLabel();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // generateOutageCode, table value 116: one object reference in and a void reply.
            case 116: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inLog = _orb().create_any();
                $inLog.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_objref));
                _params.add_value("inLog", $inLog, org.omg.CORBA.ARG_IN.value);
                // arg values
                org.omg.CORBA.Object inLog;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inLog = $inLog.extract_Object();
                // invoke method
                generateOutageCode(inLog);
                return;
            }
            // includeRollupCommonPart3, table value 117, has no parameters and no result;
            // arguments is still called with the empty list.
            case 117: {
                NVList _params = _orb().create_list(0);
                // get arguments
                _request.arguments(_params);
                // invoke method
                includeRollupCommonPart3();
                return;
            }
            // Rollup, table value 118, takes two parameters of different kinds: an object
            // reference first and a string second, each typed separately and filled by position in
            // that order.
            case 118: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inLog = _orb().create_any();
                $inLog.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_objref));
                _params.add_value("inLog", $inLog, org.omg.CORBA.ARG_IN.value);
                // arg Any
                Any $inLib = _orb().create_any();
                $inLib.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_string));
                _params.add_value("inLib", $inLib, org.omg.CORBA.ARG_IN.value);
                // arg values
                org.omg.CORBA.Object inLog;
                String inLib;
                // The double result is declared with the two inputs but set only after Rollup
                // returns.
                double _result;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inLog = $inLog.extract_Object();
                // The string is extracted after the object reference, though once arguments has
                // run the order of the two extracts no longer matters.
                inLib = $inLib.extract_string();
                // invoke method
                _result = Rollup(inLog, inLib);
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // getSynchAction, table value 119, returns a string.
            case 119: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getSynchAction();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // clearSynchAction, table value 120, has no parameters and a void reply.
            case 120: {
                NVList _params = _orb().create_list(0);
                // get arguments
                _request.arguments(_params);
                // invoke method
                clearSynchAction();
                return;
            }
            // synch, table value 121: one object reference in, a double out.
            case 121: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inLog = _orb().create_any();
                $inLog.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_objref));
                _params.add_value("inLog", $inLog, org.omg.CORBA.ARG_IN.value);
                // arg values
                org.omg.CORBA.Object inLog;
                double _result;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inLog = $inLog.extract_Object();
                // invoke method
                _result = synch(inLog);
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // getName, table value 122, returns a string.
            case 122: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getName();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // setName, table value 123, one string in and a void reply.
            case 123: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inName = _orb().create_any();
                $inName.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_string));
                _params.add_value("inName", $inName, org.omg.CORBA.ARG_IN.value);
                // arg values
                String inName;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inName = $inName.extract_string();
                // invoke method
                setName(inName);
                return;
            }
            // getNotes, table value 124, returns a string.
            case 124: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getNotes();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // setNotes, table value 125, one string in and a void reply.
            case 125: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $innotes = _orb().create_any();
                $innotes.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_string));
                _params.add_value("innotes", $innotes,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                String innotes;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                innotes = $innotes.extract_string();
                // invoke method
                setNotes(innotes);
                return;
            }
            // submitLogEntry, table value 126, takes two strings, inAction and then inDescription,
            // matched by position, and returns nothing.
            case 126: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inAction = _orb().create_any();
                $inAction.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_string));
                _params.add_value("inAction", $inAction,
                                  org.omg.CORBA.ARG_IN.value);
                // arg Any
                Any $inDescription = _orb().create_any();
                $inDescription.type(_orb().get_primitive_tc(org.omg.CORBA.
                    TCKind.tk_string));
                _params.add_value("inDescription", $inDescription,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                String inAction;
                // Both locals are assigned only after arguments has filled their Anys.
                String inDescription;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inAction = $inAction.extract_string();
                inDescription = $inDescription.extract_string();
                // invoke method
                submitLogEntry(inAction, inDescription);
                return;
            }
            // list, table value 127, takes nothing and returns a byte array as an octet sequence.
            case 127: {
                NVList _params = _orb().create_list(0);
                byte[] _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = list();
                // result Any
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
                return;
            }
            // getURLs, table value 128, returns a byte array as an octet sequence.
            case 128: {
                NVList _params = _orb().create_list(0);
                byte[] _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getURLs();
                // result Any
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
                return;
            }
            // addURL, table value 129: the URL arrives as an object reference, not a string, and a
            // double is returned.
            case 129: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inURL = _orb().create_any();
                $inURL.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_objref));
                _params.add_value("inURL", $inURL, org.omg.CORBA.ARG_IN.value);
                // arg values
                org.omg.CORBA.Object inURL;
                double _result;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inURL = $inURL.extract_Object();
                // invoke method
                _result = addURL(inURL);
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // removeURL, table value 130, has the same object-reference parameter and double
            // result as addURL.
            case 130: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inURL = _orb().create_any();
                $inURL.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_objref));
                _params.add_value("inURL", $inURL, org.omg.CORBA.ARG_IN.value);
                // arg values
                org.omg.CORBA.Object inURL;
                double _result;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inURL = $inURL.extract_Object();
                // invoke method
                _result = removeURL(inURL);
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // clearURLs, table value 131, takes nothing and replies with a double.
            case 131: {
                NVList _params = _orb().create_list(0);
                double _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = clearURLs();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // load, table value 132: the index travels as a double, so 3 arrives as 3.0, and any
            // conversion to a whole-number position is left to load; the result is a byte array.
            case 132: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $idx = _orb().create_any();
                $idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_double));
                _params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);
                // arg values
                double idx;
                byte[] _result;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                idx = $idx.extract_double();
                // invoke method
                _result = load(idx);
                // result Any
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
                return;
            }
            // loadKeepOpen, table value 133, takes two doubles, idx then dsid, filled by position,
            // and replies with a double.
            case 133: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $idx = _orb().create_any();
                $idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_double));
                _params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);
                // arg Any
                Any $dsid = _orb().create_any();
                $dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_double));
                _params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
                // arg values
                double idx;
                double dsid;
                double _result;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                idx = $idx.extract_double();
                // dsid is extracted from its own Any; mixing up the two extracts would swap the
                // values silently, since both are doubles.
                dsid = $dsid.extract_double();
                // invoke method
                _result = loadKeepOpen(idx, dsid);
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // getParent, table value 134, returns a byte array as an octet sequence.
            case 134: {
                NVList _params = _orb().create_list(0);
                byte[] _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getParent();
                // result Any
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
                return;
            }
            // addParent, table value 135: one object reference in and a void reply.
            case 135: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inParent = _orb().create_any();
                $inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_objref));
                _params.add_value("inParent", $inParent,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                org.omg.CORBA.Object inParent;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inParent = $inParent.extract_Object();
                // invoke method
                addParent(inParent);
                return;
            }
            // removeParent, table value 136, mirrors addParent with an object reference in and no
            // result.
            case 136: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inParent = _orb().create_any();
                $inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_objref));
                _params.add_value("inParent", $inParent,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                org.omg.CORBA.Object inParent;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inParent = $inParent.extract_Object();
                // invoke method
                removeParent(inParent);
                return;
            }
            // getID, table value 137, returns the id as a double.
            case 137: {
                NVList _params = _orb().create_list(0);
                double _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getID();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // refresh, table value 138, takes nothing and replies with a double.
            case 138: {
                NVList _params = _orb().create_list(0);
                double _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = refresh();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // refreshParents, table value 139, takes nothing and replies with a double.
            case 139: {
                NVList _params = _orb().create_list(0);
                double _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = refreshParents();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // getModuser, table value 140, returns a string.
            case 140: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getModuser();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // saveWithAuditLogFlag, table value 141: the flag travels as a double, such as 1.0 or
            // 0.0, and its meaning is left to the subclass.
            case 141: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $auditLogFlag = _orb().create_any();
                $auditLogFlag.type(_orb().get_primitive_tc(org.omg.CORBA.
                    TCKind.tk_double));
                _params.add_value("auditLogFlag", $auditLogFlag,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                double auditLogFlag;
                double _result;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                auditLogFlag = $auditLogFlag.extract_double();
                // invoke method
                _result = saveWithAuditLogFlag(auditLogFlag);
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // save, table value 142, takes nothing and replies with a double.
            case 142: {
                NVList _params = _orb().create_list(0);
                double _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = save();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // forceSave, table value 143, has the same no-argument, double-result shape as save.
            case 143: {
                NVList _params = _orb().create_list(0);
                double _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = forceSave();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // getDeleteFlag, table value 144, returns a string.
            case 144: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getDeleteFlag();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // getCreated, table value 145, returns a string.
            case 145: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getCreated();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // getModified, table value 146, returns a string.
            case 146: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getModified();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // getDeleted, table value 147, returns a string.
            case 147: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getDeleted();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // getSasSupplied, table value 148, returns a string.
            case 148: {
                NVList _params = _orb().create_list(0);
                String _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getSasSupplied();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // setSasSupplied, table value 149, one string in and a void reply.
            case 149: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inSasSupplied = _orb().create_any();
                $inSasSupplied.type(_orb().get_primitive_tc(org.omg.CORBA.
                    TCKind.tk_string));
                _params.add_value("inSasSupplied", $inSasSupplied,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                String inSasSupplied;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inSasSupplied = $inSasSupplied.extract_string();
                // invoke method
                setSasSupplied(inSasSupplied);
                return;
            }
            // getUpdateCount, table value 150: the count comes back as a double.
            case 150: {
                NVList _params = _orb().create_list(0);
                double _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getUpdateCount();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // getMasterId, table value 151, returns a double.
            case 151: {
                NVList _params = _orb().create_list(0);
                double _result;
                // get arguments
                _request.arguments(_params);
                // invoke method
                _result = getMasterId();
                // result Any
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // setMasterId, table value 152, the highest case number; one double in and a void
            // reply.
            case 152: {
                NVList _params = _orb().create_list(0);
                // arg Any
                Any $inMasterId = _orb().create_any();
                $inMasterId.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.
                    tk_double));
                _params.add_value("inMasterId", $inMasterId,
                                  org.omg.CORBA.ARG_IN.value);
                // arg values
                double inMasterId;
                // get arguments
                _request.arguments(_params);
                // extract arguments
                inMasterId = $inMasterId.extract_double();
                // invoke method
                setMasterId(inMasterId);
                return;
            }
        }
    }

    /**
     * Maps each wire operation name to its switch case number. It is filled once in the static
     * initializer and only read by invoke afterwards, and Hashtable synchronizes its methods, so
     * concurrent requests can look names up. Keys are case-sensitive: "rollup" would not match
     * "Rollup" and would end in BAD_OPERATION.
     */
    private static Hashtable _methodTable = new Hashtable();
    static {
        // Attribute accesses are registered under the _get_ and _set_ prefixed names, since those
        // are the operation names a caller sends for attribute reads and writes.
        _methodTable.put("_get_ROLLUP_THIS_NODE", new Integer(0));
        _methodTable.put("_set_ROLLUP_THIS_NODE", new Integer(1));
        _methodTable.put("_get_CHANGED_START_OF_WEEK", new Integer(2));
        _methodTable.put("_set_CHANGED_START_OF_WEEK", new Integer(3));
        _methodTable.put("_get_CHANGED_TABLE_LABEL", new Integer(4));
        _methodTable.put("_set_CHANGED_TABLE_LABEL", new Integer(5));
        _methodTable.put("_get_CHANGED_SCORE_CALCULATION", new Integer(6));
        _methodTable.put("_set_CHANGED_SCORE_CALCULATION", new Integer(7));
        _methodTable.put("_get_CHANGED_TARGET_CALCULATION", new Integer(8));
        _methodTable.put("_set_CHANGED_TARGET_CALCULATION", new Integer(9));
        _methodTable.put("_get_CHANGED_COMPOSITE_CALCULATION", new Integer(10));
        _methodTable.put("_set_CHANGED_COMPOSITE_CALCULATION", new Integer(11));
        _methodTable.put("_get_CHANGED_OUTAGES_POST_FACTO", new Integer(12));
        _methodTable.put("_set_CHANGED_OUTAGES_POST_FACTO", new Integer(13));
        _methodTable.put("_get_CHANGED_CUSTOM_CODE", new Integer(14));
        _methodTable.put("_set_CHANGED_CUSTOM_CODE", new Integer(15));
        _methodTable.put("_get_CHANGED_CALCULATION_METHOD", new Integer(16));
        _methodTable.put("_set_CHANGED_CALCULATION_METHOD", new Integer(17));
        _methodTable.put("_get_CHANGED_NODE_NAME", new Integer(18));
        _methodTable.put("_set_CHANGED_NODE_NAME", new Integer(19));
        // Plain operation names start at 20, right after the ten attribute pairs take 0 to 19.
        _methodTable.put("saveValues", new Integer(20));
        _methodTable.put("getIsInCatalog", new Integer(21));
        _methodTable.put("getShowContact", new Integer(22));
        _methodTable.put("setShowContact", new Integer(23));
        _methodTable.put("getContact", new Integer(24));
        _methodTable.put("setContact", new Integer(25));
        _methodTable.put("removeContact", new Integer(26));
        _methodTable.put("getServices", new Integer(27));
        _methodTable.put("addService", new Integer(28));
        _methodTable.put("removeService", new Integer(29));
        _methodTable.put("getComponents", new Integer(30));
        _methodTable.put("getChildren", new Integer(31));
        _methodTable.put("addComponent", new Integer(32));
        _methodTable.put("removeComponent", new Integer(33));
        _methodTable.put("putInContract", new Integer(34));
        _methodTable.put("duplicateCatalogObject", new Integer(35));
        _methodTable.put("duplicateToContractDomain", new Integer(36));
        _methodTable.put("delete", new Integer(37));
        _methodTable.put("createPDBTable", new Integer(38));
        _methodTable.put("registerSynchAction", new Integer(39));
        _methodTable.put("registerSynchActionPerObjective", new Integer(40));
        _methodTable.put("getNodeType", new Integer(41));
        _methodTable.put("getOutageCode", new Integer(42));
        _methodTable.put("getTableName", new Integer(43));
        _methodTable.put("setTableName", new Integer(44));
        _methodTable.put("getEarliestDataDatetime", new Integer(45));
        _methodTable.put("setEarliestDataDatetime", new Integer(46));
        _methodTable.put("getLatestDataDatetime", new Integer(47));
        _methodTable.put("setLatestDataDatetime", new Integer(48));
        _methodTable.put("getEffectiveDate", new Integer(49));
        _methodTable.put("setEffectiveDate", new Integer(50));
        _methodTable.put("getExpirationDate", new Integer(51));
        _methodTable.put("setExpirationDate", new Integer(52));
        _methodTable.put("getExternalFlag", new Integer(53));
        _methodTable.put("setExternalFlag", new Integer(54));
        _methodTable.put("getAvailSLOId", new Integer(55));
        _methodTable.put("setAvailSLOId", new Integer(56));
        _methodTable.put("getCompSLOId", new Integer(57));
        _methodTable.put("setCompSLOId", new Integer(58));
        _methodTable.put("getRespSLOId", new Integer(59));
        _methodTable.put("setRespSLOId", new Integer(60));
        _methodTable.put("getThruSLOId", new Integer(61));
        _methodTable.put("setThruSLOId", new Integer(62));
        _methodTable.put("getVersion", new Integer(63));
        _methodTable.put("setVersion", new Integer(64));
        _methodTable.put("getBeginTime", new Integer(65));
        _methodTable.put("setBeginTime", new Integer(66));
        _methodTable.put("getEndTime", new Integer(67));
        _methodTable.put("setEndTime", new Integer(68));
        _methodTable.put("getBeginDate", new Integer(69));
        _methodTable.put("setBeginDate", new Integer(70));
        _methodTable.put("getEndDate", new Integer(71));
        _methodTable.put("setEndDate", new Integer(72));
        // Here the setter is entered before its getter, so setRecurrencePattern gets 73 and
        // getRecurrencePattern gets 74; the switch follows the same numbers.
        _methodTable.put("setRecurrencePattern", new Integer(73));
        _methodTable.put("getRecurrencePattern", new Integer(74));
        _methodTable.put("setDayOfWeek", new Integer(75));
        _methodTable.put("getDayOfWeek", new Integer(76));
        _methodTable.put("setDayOfMonth", new Integer(77));
        _methodTable.put("getDayOfMonth", new Integer(78));
        _methodTable.put("setWeekInMonth", new Integer(79));
        _methodTable.put("getWeekInMonth", new Integer(80));
        _methodTable.put("setLastDayOfMonth", new Integer(81));
        _methodTable.put("getLastDayOfMonth", new Integer(82));
        // From here the getter again comes first in each weekday pair, 83 for getSunday and 84 for
        // setSunday.
        _methodTable.put("getSunday", new Integer(83));
        _methodTable.put("setSunday", new Integer(84));
        _methodTable.put("getMonday", new Integer(85));
        _methodTable.put("setMonday", new Integer(86));
        _methodTable.put("getTuesday", new Integer(87));
        _methodTable.put("setTuesday", new Integer(88));
        _methodTable.put("getWednesday", new Integer(89));
        _methodTable.put("setWednesday", new Integer(90));
        _methodTable.put("getThursday", new Integer(91));
        _methodTable.put("setThursday", new Integer(92));
        _methodTable.put("getFriday", new Integer(93));
        _methodTable.put("setFriday", new Integer(94));
        _methodTable.put("getSaturday", new Integer(95));
        _methodTable.put("setSaturday", new Integer(96));
        _methodTable.put("getAvailabilityObjective", new Integer(97));
        _methodTable.put("setAvailabilityObjective", new Integer(98));
        _methodTable.put("getThroughputObjective", new Integer(99));
        _methodTable.put("setThroughputObjective", new Integer(100));
        _methodTable.put("getCompositeObjective", new Integer(101));
        _methodTable.put("setCompositeObjective", new Integer(102));
        _methodTable.put("getResponseTimeObjective", new Integer(103));
        _methodTable.put("setResponseTimeObjective", new Integer(104));
        _methodTable.put("getOutages", new Integer(105));
        _methodTable.put("addOutage", new Integer(106));
        _methodTable.put("removeOutage", new Integer(107));
        _methodTable.put("clearOutages", new Integer(108));
        _methodTable.put("duplicate", new Integer(109));
        _methodTable.put("validate", new Integer(110));
        _methodTable.put("generatePDBFormulas", new Integer(111));
        _methodTable.put("purgeDataStats", new Integer(112));
        _methodTable.put("purgePDBTable", new Integer(113));
        _methodTable.put("prepareNodeForRefresh", new Integer(114));
        _methodTable.put("updatePDBTableLabel", new Integer(115));
        _methodTable.put("generateOutageCode", new Integer(116));
        _methodTable.put("includeRollupCommonPart3", new Integer(117));
        // The key keeps the capital R of the operation name, because lookup is by exact string.
        _methodTable.put("Rollup", new Integer(118));
        _methodTable.put("getSynchAction", new Integer(119));
        _methodTable.put("clearSynchAction", new Integer(120));
        _methodTable.put("synch", new Integer(121));
        _methodTable.put("getName", new Integer(122));
        _methodTable.put("setName", new Integer(123));
        _methodTable.put("getNotes", new Integer(124));
        _methodTable.put("setNotes", new Integer(125));
        _methodTable.put("submitLogEntry", new Integer(126));
        _methodTable.put("list", new Integer(127));
        _methodTable.put("getURLs", new Integer(128));
        _methodTable.put("addURL", new Integer(129));
        _methodTable.put("removeURL", new Integer(130));
        _methodTable.put("clearURLs", new Integer(131));
        _methodTable.put("load", new Integer(132));
        _methodTable.put("loadKeepOpen", new Integer(133));
        _methodTable.put("getParent", new Integer(134));
        _methodTable.put("addParent", new Integer(135));
        _methodTable.put("removeParent", new Integer(136));
        _methodTable.put("getID", new Integer(137));
        _methodTable.put("refresh", new Integer(138));
        _methodTable.put("refreshParents", new Integer(139));
        _methodTable.put("getModuser", new Integer(140));
        _methodTable.put("saveWithAuditLogFlag", new Integer(141));
        _methodTable.put("save", new Integer(142));
        _methodTable.put("forceSave", new Integer(143));
        _methodTable.put("getDeleteFlag", new Integer(144));
        _methodTable.put("getCreated", new Integer(145));
        _methodTable.put("getModified", new Integer(146));
        _methodTable.put("getDeleted", new Integer(147));
        _methodTable.put("getSasSupplied", new Integer(148));
        _methodTable.put("setSasSupplied", new Integer(149));
        _methodTable.put("getUpdateCount", new Integer(150));
        _methodTable.put("getMasterId", new Integer(151));
        // The final entry; with values running 0 to 152 without gaps, the table holds 153 names
        // and each one has a case of the same number.
        _methodTable.put("setMasterId", new Integer(152));
    }
}
