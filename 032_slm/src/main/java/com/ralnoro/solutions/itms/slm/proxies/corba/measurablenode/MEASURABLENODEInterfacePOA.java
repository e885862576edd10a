/*
 * Serves remote CORBA calls on a MEASURABLENODEInterface servant by dynamic dispatch: invoke looks
 * up the incoming operation name in the static _methodTable, and the number it gets selects one
 * case of a switch. Each case declares the expected in-parameters in an NVList, lets the
 * ServerRequest fill them, pulls out Java values and calls the matching operation from
 * MEASURABLENODEInterfaceOperations on this. Any result goes back wrapped in an Any, as a string,
 * a double or, through OctetSeqHelper, an octet sequence held as byte[]. The operations are not
 * implemented here; a concrete subclass provides them, and _this and _all_interfaces expose the
 * object reference and the single repository id taken from MEASURABLENODEInterfaceHelper. The
 * table and the switch must agree number for number, so each new operation needs both a table
 * entry and a case.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.measurablenode;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import java.util.Hashtable;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;
import org.omg.PortableServer.DynamicImplementation;
import org.omg.PortableServer.POA;

/**
 * Extending DynamicImplementation means the POA hands every request to invoke as a ServerRequest,
 * with no static skeleton in between. Implementing MEASURABLENODEInterfaceOperations while staying
 * abstract leaves each operation that invoke calls on this to a concrete subclass.
 */
public abstract class MEASURABLENODEInterfacePOA extends DynamicImplementation implements MEASURABLENODEInterfaceOperations {
    /**
     * Gets a generic CORBA reference for this servant from the inherited _this_object and narrows
     * it through MEASURABLENODEInterfaceHelper, so callers receive the interface type instead of a
     * plain org.omg.CORBA.Object.
     */
    public MEASURABLENODEInterface _this() {
        return MEASURABLENODEInterfaceHelper.narrow(_this_object());
    }
    
    /**
     * Same narrowing as the no-argument form, but the ORB is passed to _this_object. This is for a
     * servant that is not yet tied to an ORB.
     */
    public MEASURABLENODEInterface _this(ORB orb) {
        return MEASURABLENODEInterfaceHelper.narrow(_this_object(orb));
    }
    
    /**
     * Reports to the POA which repository ids this servant supports. Both arguments are ignored,
     * so every object served by this class reports the one id held in __ids.
     */
    public String[] _all_interfaces(POA poa, byte[] objectID) {
        return __ids;
    }
    
    /**
     * Single entry point for every remote call. Within each case the order is fixed: build the
     * NVList, call arguments once so the ORB unmarshals the in-values into it, read them out, run
     * the operation, then call set_result for operations that return something. Reading an Any
     * before arguments, or calling set_result before it, breaks the ServerRequest contract.
     */
    public void invoke(ServerRequest _request) {
        // Names match as exact String keys, so case matters: "Rollup" yields 104 while "rollup"
        // finds no entry. Attribute reads and writes arrive with _get_ and _set_ prefixes, which
        // is why the first twenty keys carry them.
        Integer _method = (Integer)_methodTable.get(_request.operation());
        // An operation name with no table entry ends here with BAD_OPERATION carrying that name.
        // The client gets a system exception, and no servant method runs.
        if (_method == null)
            throw new BAD_OPERATION(_request.operation());
        // The case labels must equal the Integer values stored in the static initializer. If one
        // side is renumbered without the other, a request reaches the wrong operation and its
        // parameters are read with the wrong types.
        switch (_method.intValue()) {
            // Attribute read keyed _get_ROLLUP_THIS_NODE, with no in-parameters and a string
            // reply. Example: a client read of that attribute maps to 0, the empty list goes to
            // arguments, and the string from ROLLUP_THIS_NODE() becomes the result.
            case 0: 
            {
                // An empty list is still created and handed to arguments, because the request must
                // be told its zero parameters before set_result may be called.
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result;
                _result = this.ROLLUP_THIS_NODE();
                // The reply Any comes from the same ORB as the request. insert_string also sets
                // its TypeCode to string, so the client decodes a string result.
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
            break;
            // Attribute write for ROLLUP_THIS_NODE, with one string in-parameter and no result.
            // set_result is never called, so the client gets a void reply once the setter returns.
            case 1: 
            {
                NVList _params = _orb().create_list(0);
                // The Any starts empty. Giving it the string TypeCode before it joins the list
                // tells the ORB how to unmarshal the incoming value into it.
                Any $ROLLUP_THIS_NODE = _orb().create_any();
                $ROLLUP_THIS_NODE.type(_orb().get_primitive_tc(TCKind.tk_string));
                // The name passed to add_value labels the parameter. ARG_IN marks it as flowing
                // only from client to server, so nothing in it is sent back.
                _params.add_value("ROLLUP_THIS_NODE", $ROLLUP_THIS_NODE, org.omg.CORBA.ARG_IN.value);
                // Only after this call does the Any hold the client's value, which is why
                // extraction comes on the following lines and not before.
                _request.arguments(_params);
                String ROLLUP_THIS_NODE = null;
                // extract_string throws BAD_OPERATION when the Any does not hold a string. A value
                // of the wrong type therefore fails here, before the setter runs.
                ROLLUP_THIS_NODE = $ROLLUP_THIS_NODE.extract_string();
                // Calls the one-argument overload. The zero-argument method of the same name
                // answers the read in case 0, and the local variable may share the name because
                // Java keeps variables and methods apart.
                this.ROLLUP_THIS_NODE(ROLLUP_THIS_NODE);
            }
            break;
            // Read of CHANGED_START_OF_WEEK, the second attribute. It uses index 2 × 1 = 2, takes
            // no parameters and returns a string, with the same steps as case 0.
            case 2: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result;
                _result = this.CHANGED_START_OF_WEEK();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
            break;
            // Write of CHANGED_START_OF_WEEK at 2 × 1 + 1 = 3. The single string in-parameter is
            // unmarshalled into a tk_string Any and passed to the setter overload, and the reply
            // is void.
            case 3: 
            {
                NVList _params = _orb().create_list(0);
                Any $CHANGED_START_OF_WEEK = _orb().create_any();
                $CHANGED_START_OF_WEEK.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("CHANGED_START_OF_WEEK", $CHANGED_START_OF_WEEK, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String CHANGED_START_OF_WEEK = null;
                CHANGED_START_OF_WEEK = $CHANGED_START_OF_WEEK.extract_string();
                this.CHANGED_START_OF_WEEK(CHANGED_START_OF_WEEK);
            }
            break;
            // In the attribute block, numbers 0 to 19, attribute k has its read at 2k and its
            // write at 2k + 1. CHANGED_TABLE_LABEL is attribute 2, so it reads at 4, returning a
            // string.
            case 4: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result;
                _result = this.CHANGED_TABLE_LABEL();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
            break;
            // Write of CHANGED_TABLE_LABEL at 2 × 2 + 1 = 5. One string comes in and nothing is
            // returned, so this case stops after the setter call.
            case 5: 
            {
                NVList _params = _orb().create_list(0);
                Any $CHANGED_TABLE_LABEL = _orb().create_any();
                $CHANGED_TABLE_LABEL.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("CHANGED_TABLE_LABEL", $CHANGED_TABLE_LABEL, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String CHANGED_TABLE_LABEL = null;
                CHANGED_TABLE_LABEL = $CHANGED_TABLE_LABEL.extract_string();
                this.CHANGED_TABLE_LABEL(CHANGED_TABLE_LABEL);
            }
            break;
            // Read of CHANGED_SCORE_CALCULATION, attribute 3 counted from 0, so its index is 6.
            // The string reply is built exactly as for the other attribute reads.
            case 6: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result;
                _result = this.CHANGED_SCORE_CALCULATION();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
            break;
            // Write of CHANGED_SCORE_CALCULATION at 7. The parameter label in add_value matches
            // the attribute name, and the value is extracted only after arguments has filled the
            // Any.
            case 7: 
            {
                NVList _params = _orb().create_list(0);
                Any $CHANGED_SCORE_CALCULATION = _orb().create_any();
                $CHANGED_SCORE_CALCULATION.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("CHANGED_SCORE_CALCULATION", $CHANGED_SCORE_CALCULATION, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String CHANGED_SCORE_CALCULATION = null;
                CHANGED_SCORE_CALCULATION = $CHANGED_SCORE_CALCULATION.extract_string();
                this.CHANGED_SCORE_CALCULATION(CHANGED_SCORE_CALCULATION);
            }
            break;
            // Read of CHANGED_TARGET_CALCULATION, attribute 4, index 8. It has no in-parameters,
            // and its string result is placed with insert_string.
            case 8: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result;
                _result = this.CHANGED_TARGET_CALCULATION();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
            break;
            // Write of CHANGED_TARGET_CALCULATION at 9, with a string parameter typed tk_string. A
            // client sending another type fails at extract_string.
            case 9: 
            {
                NVList _params = _orb().create_list(0);
                Any $CHANGED_TARGET_CALCULATION = _orb().create_any();
                $CHANGED_TARGET_CALCULATION.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("CHANGED_TARGET_CALCULATION", $CHANGED_TARGET_CALCULATION, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String CHANGED_TARGET_CALCULATION = null;
                CHANGED_TARGET_CALCULATION = $CHANGED_TARGET_CALCULATION.extract_string();
                this.CHANGED_TARGET_CALCULATION(CHANGED_TARGET_CALCULATION);
            }
            break;
            // Read of CHANGED_COMPOSITE_CALCULATION, attribute 5, index 10, returning a string.
            case 10: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result;
                _result = this.CHANGED_COMPOSITE_CALCULATION();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
            break;
            // Write of CHANGED_COMPOSITE_CALCULATION at 11. It forwards one string to the setter
            // overload and leaves the reply void.
            case 11: 
            {
                NVList _params = _orb().create_list(0);
                Any $CHANGED_COMPOSITE_CALCULATION = _orb().create_any();
                $CHANGED_COMPOSITE_CALCULATION.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("CHANGED_COMPOSITE_CALCULATION", $CHANGED_COMPOSITE_CALCULATION, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String CHANGED_COMPOSITE_CALCULATION = null;
                CHANGED_COMPOSITE_CALCULATION = $CHANGED_COMPOSITE_CALCULATION.extract_string();
                this.CHANGED_COMPOSITE_CALCULATION(CHANGED_COMPOSITE_CALCULATION);
            }
            break;
            // Read of CHANGED_OUTAGES_POST_FACTO, attribute 6, index 12, with a string reply.
            case 12: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result;
                _result = this.CHANGED_OUTAGES_POST_FACTO();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
            break;
            // Write of CHANGED_OUTAGES_POST_FACTO at 13. The steps match the other attribute
            // writes: typed Any, arguments, extract, call.
            case 13: 
            {
                NVList _params = _orb().create_list(0);
                Any $CHANGED_OUTAGES_POST_FACTO = _orb().create_any();
                $CHANGED_OUTAGES_POST_FACTO.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("CHANGED_OUTAGES_POST_FACTO", $CHANGED_OUTAGES_POST_FACTO, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String CHANGED_OUTAGES_POST_FACTO = null;
                CHANGED_OUTAGES_POST_FACTO = $CHANGED_OUTAGES_POST_FACTO.extract_string();
                this.CHANGED_OUTAGES_POST_FACTO(CHANGED_OUTAGES_POST_FACTO);
            }
            break;
            // Read of CHANGED_CUSTOM_CODE, attribute 7, index 14. No parameters, string result.
            case 14: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result;
                _result = this.CHANGED_CUSTOM_CODE();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
            break;
            // Write of CHANGED_CUSTOM_CODE at 15, taking one string in-parameter and returning no
            // result.
            case 15: 
            {
                NVList _params = _orb().create_list(0);
                Any $CHANGED_CUSTOM_CODE = _orb().create_any();
                $CHANGED_CUSTOM_CODE.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("CHANGED_CUSTOM_CODE", $CHANGED_CUSTOM_CODE, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String CHANGED_CUSTOM_CODE = null;
                CHANGED_CUSTOM_CODE = $CHANGED_CUSTOM_CODE.extract_string();
                this.CHANGED_CUSTOM_CODE(CHANGED_CUSTOM_CODE);
            }
            break;
            // Read of CHANGED_CALCULATION_METHOD, attribute 8, index 16, returning a string.
            case 16: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result;
                _result = this.CHANGED_CALCULATION_METHOD();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
            break;
            // Write of CHANGED_CALCULATION_METHOD at 17. The extracted string goes unchanged to
            // the setter overload.
            case 17: 
            {
                NVList _params = _orb().create_list(0);
                Any $CHANGED_CALCULATION_METHOD = _orb().create_any();
                $CHANGED_CALCULATION_METHOD.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("CHANGED_CALCULATION_METHOD", $CHANGED_CALCULATION_METHOD, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String CHANGED_CALCULATION_METHOD = null;
                CHANGED_CALCULATION_METHOD = $CHANGED_CALCULATION_METHOD.extract_string();
                this.CHANGED_CALCULATION_METHOD(CHANGED_CALCULATION_METHOD);
            }
            break;
            // Read of CHANGED_NODE_NAME, the tenth and last attribute, at 2 × 9 = 18. So the
            // attribute block ends at 19 and the plain operations start at 20.
            case 18: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result;
                _result = this.CHANGED_NODE_NAME();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
            break;
            // Write of CHANGED_NODE_NAME at 19, the last _set_ key in the table. One string in,
            // void reply.
            case 19: 
            {
                NVList _params = _orb().create_list(0);
                Any $CHANGED_NODE_NAME = _orb().create_any();
                $CHANGED_NODE_NAME.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("CHANGED_NODE_NAME", $CHANGED_NODE_NAME, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String CHANGED_NODE_NAME = null;
                CHANGED_NODE_NAME = $CHANGED_NODE_NAME.extract_string();
                this.CHANGED_NODE_NAME(CHANGED_NODE_NAME);
            }
            break;
            // First plain operation: createPDBTable takes nothing, and its double result goes back
            // through insert_double. Across this interface, double is the only numeric type used
            // for parameters and results.
            case 20: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                double _result;
                _result = this.createPDBTable();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
            break;
            // registerSynchAction takes one string, inAction, and returns nothing. After arguments
            // fills the list, the value is extracted and forwarded, and no set_result follows.
            case 21: 
            {
                NVList _params = _orb().create_list(0);
                Any $inAction = _orb().create_any();
                $inAction.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inAction", $inAction, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String inAction = null;
                inAction = $inAction.extract_string();
                this.registerSynchAction(inAction);
            }
            break;
            // Two string in-parameters, added to the list in the signature order, inAction then
            // inObjectiveType. The ORB fills NVList entries by position, so swapping the add_value
            // calls would swap the values.
            case 22: 
            {
                NVList _params = _orb().create_list(0);
                Any $inAction = _orb().create_any();
                $inAction.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inAction", $inAction, org.omg.CORBA.ARG_IN.value);
                Any $inObjectiveType = _orb().create_any();
                $inObjectiveType.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inObjectiveType", $inObjectiveType, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String inAction = null;
                inAction = $inAction.extract_string();
                String inObjectiveType = null;
                inObjectiveType = $inObjectiveType.extract_string();
                this.registerSynchActionPerObjective(inAction,inObjectiveType);
            }
            break;
            // saveValues takes a double dsid and returns a double. A primitive extract_double
            // result needs no null placeholder, unlike the String locals in the string cases.
            case 23: 
            {
                NVList _params = _orb().create_list(0);
                Any $dsid = _orb().create_any();
                $dsid.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                double dsid = $dsid.extract_double();
                double _result;
                _result = this.saveValues(dsid);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
            break;
            // getNodeType takes no parameters; its string reply is wrapped with insert_string and
            // set after the empty argument list is registered.
            case 24: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result;
                _result = this.getNodeType();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
            break;
            // getOutageCode returns a string and takes no parameters. It is read-only here, and
            // generateOutageCode at 102 is a separate operation.
            case 25: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result;
                _result = this.getOutageCode();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
            break;
            // getChildren returns byte[]. Any has no insert method for a whole byte array, so
            // OctetSeqHelper.insert writes it as an octet sequence under that helper's TypeCode.
            case 26: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                byte[] _result;
                _result = this.getChildren();
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
            }
            break;
            // getTableName returns the stored table name as a string. There are no parameters, and
            // the reply is built with insert_string.
            case 27: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result;
                _result = this.getTableName();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
            break;
            // setTableName receives intableName as a tk_string in-parameter and passes it to the
            // setter. The reply is void.
            case 28: 
            {
                NVList _params = _orb().create_list(0);
                Any $intableName = _orb().create_any();
                $intableName.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("intableName", $intableName, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String intableName = null;
                intableName = $intableName.extract_string();
                this.setTableName(intableName);
            }
            break;
            // Date and time values travel as plain strings. No parsing or format check happens
            // during dispatch, so any format rule lies with the implementation of
            // getEarliestDataDatetime and its setter.
            case 29: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result;
                _result = this.getEarliestDataDatetime();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
            break;
            // setEarliestDataDatetime takes inEarliestDataDatetime as a string and returns
            // nothing. The text goes to the setter exactly as it arrived.
            case 30: 
            {
                NVList _params = _orb().create_list(0);
                Any $inEarliestDataDatetime = _orb().create_any();
                $inEarliestDataDatetime.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inEarliestDataDatetime", $inEarliestDataDatetime, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String inEarliestDataDatetime = null;
                inEarliestDataDatetime = $inEarliestDataDatetime.extract_string();
                this.setEarliestDataDatetime(inEarliestDataDatetime);
            }
            break;
            // getLatestDataDatetime has no parameters and returns a string, paired with the setter
            // at 32.
            case 31: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result;
                _result = this.getLatestDataDatetime();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
            break;
            // setLatestDataDatetime takes one string in-parameter and returns a void reply. Index
            // 32 pairs with the getter at 31.
            case 32: 
            {
                NVList _params = _orb().create_list(0);
                Any $inLatestDataDatetime = _orb().create_any();
                $inLatestDataDatetime.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inLatestDataDatetime", $inLatestDataDatetime, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String inLatestDataDatetime = null;
                inLatestDataDatetime = $inLatestDataDatetime.extract_string();
                this.setLatestDataDatetime(inLatestDataDatetime);
            }
            break;
            // getEffectiveDate returns a string. The getter and setter pairs in this region run
            // get at odd and set at even numbers, unlike the attribute block.
            case 33: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result;
                _result = this.getEffectiveDate();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
            break;
            // setEffectiveDate takes ineffectiveDate as a string and does not call set_result.
            case 34: 
            {
                NVList _params = _orb().create_list(0);
                Any $ineffectiveDate = _orb().create_any();
                $ineffectiveDate.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("ineffectiveDate", $ineffectiveDate, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String ineffectiveDate = null;
                ineffectiveDate = $ineffectiveDate.extract_string();
                this.setEffectiveDate(ineffectiveDate);
            }
            break;
            // getExpirationDate returns a string with no in-parameters.
            case 35: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result;
                _result = this.getExpirationDate();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
            break;
            // setExpirationDate forwards inexpirationDate, one string, to the setter, and the
            // reply is void.
            case 36: 
            {
                NVList _params = _orb().create_list(0);
                Any $inexpirationDate = _orb().create_any();
                $inexpirationDate.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inexpirationDate", $inexpirationDate, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String inexpirationDate = null;
                inexpirationDate = $inexpirationDate.extract_string();
                this.setExpirationDate(inexpirationDate);
            }
            break;
            // The external flag is carried as a string, not a boolean. getExternalFlag returns
            // whatever text the implementation holds.
            case 37: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result;
                _result = this.getExternalFlag();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
            break;
            // setExternalFlag passes the client's string through without checking its value, so
            // any text reaches the setter.
            case 38: 
            {
                NVList _params = _orb().create_list(0);
                Any $inexternalFlag = _orb().create_any();
                $inexternalFlag.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inexternalFlag", $inexternalFlag, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String inexternalFlag = null;
                inexternalFlag = $inexternalFlag.extract_string();
                this.setExternalFlag(inexternalFlag);
            }
            break;
            // getAvailSLOId returns a double through insert_double, so an identifier reaches the
            // client as a floating-point value.
            case 39: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                double _result;
                _result = this.getAvailSLOId();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
            break;
            // setAvailSLOId declares a tk_double in-parameter. extract_double throws BAD_OPERATION
            // if the client sent another type, and the setter's reply is void.
            case 40: 
            {
                NVList _params = _orb().create_list(0);
                Any $inavailSLOId = _orb().create_any();
                $inavailSLOId.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("inavailSLOId", $inavailSLOId, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                double inavailSLOId = $inavailSLOId.extract_double();
                this.setAvailSLOId(inavailSLOId);
            }
            break;
            // getCompSLOId returns a double and takes no parameters, like the other SLO id getters
            // at 39, 43 and 45.
            case 41: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                double _result;
                _result = this.getCompSLOId();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
            break;
            // setCompSLOId takes one double, incompSLOId, and returns nothing.
            case 42: 
            {
                NVList _params = _orb().create_list(0);
                Any $incompSLOId = _orb().create_any();
                $incompSLOId.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("incompSLOId", $incompSLOId, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                double incompSLOId = $incompSLOId.extract_double();
                this.setCompSLOId(incompSLOId);
            }
            break;
            // getRespSLOId returns a double through insert_double.
            case 43: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                double _result;
                _result = this.getRespSLOId();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
            break;
            // setRespSLOId takes one double in-parameter and gives a void reply.
            case 44: 
            {
                NVList _params = _orb().create_list(0);
                Any $inrespSLOId = _orb().create_any();
                $inrespSLOId.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("inrespSLOId", $inrespSLOId, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                double inrespSLOId = $inrespSLOId.extract_double();
                this.setRespSLOId(inrespSLOId);
            }
            break;
            // getThruSLOId returns a double and has no parameters.
            case 45: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                double _result;
                _result = this.getThruSLOId();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
            break;
            // setThruSLOId takes inthruSLOId as a double. It is the last of the four SLO id
            // setters.
            case 46: 
            {
                NVList _params = _orb().create_list(0);
                Any $inthruSLOId = _orb().create_any();
                $inthruSLOId.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("inthruSLOId", $inthruSLOId, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                double inthruSLOId = $inthruSLOId.extract_double();
                this.setThruSLOId(inthruSLOId);
            }
            break;
            // getVersion returns a string, so version values are treated as text here, not as
            // numbers.
            case 47: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result;
                _result = this.getVersion();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
            break;
            // setVersion passes the client's string, inversion, to the setter and returns nothing.
            case 48: 
            {
                NVList _params = _orb().create_list(0);
                Any $inversion = _orb().create_any();
                $inversion.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inversion", $inversion, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String inversion = null;
                inversion = $inversion.extract_string();
                this.setVersion(inversion);
            }
            break;
            // getBeginTime returns a string and takes no parameters.
            case 49: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result;
                _result = this.getBeginTime();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
            break;
            // setBeginTime takes inbeginTime as a string. No time format is checked before the
            // setter runs.
            case 50: 
            {
                NVList _params = _orb().create_list(0);
                Any $inbeginTime = _orb().create_any();
                $inbeginTime.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inbeginTime", $inbeginTime, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String inbeginTime = null;
                inbeginTime = $inbeginTime.extract_string();
                this.setBeginTime(inbeginTime);
            }
            break;
            // getEndTime returns a string with no parameters.
            case 51: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result;
                _result = this.getEndTime();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
            break;
            // setEndTime forwards one string in-parameter and leaves the reply void.
            case 52: 
            {
                NVList _params = _orb().create_list(0);
                Any $inendTime = _orb().create_any();
                $inendTime.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inendTime", $inendTime, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String inendTime = null;
                inendTime = $inendTime.extract_string();
                this.setEndTime(inendTime);
            }
            break;
            // getBeginDate returns a string, kept separate from the begin time at 49.
            case 53: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result;
                _result = this.getBeginDate();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
            break;
            // setBeginDate takes inbeginDate as a string and returns nothing.
            case 54: 
            {
                NVList _params = _orb().create_list(0);
                Any $inbeginDate = _orb().create_any();
                $inbeginDate.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inbeginDate", $inbeginDate, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String inbeginDate = null;
                inbeginDate = $inbeginDate.extract_string();
                this.setBeginDate(inbeginDate);
            }
            break;
            // getEndDate returns a string and takes no parameters.
            case 55: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result;
                _result = this.getEndDate();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
            break;
            // setEndDate takes one string, inendDate, and does not call set_result.
            case 56: 
            {
                NVList _params = _orb().create_list(0);
                Any $inendDate = _orb().create_any();
                $inendDate.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inendDate", $inendDate, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String inendDate = null;
                inendDate = $inendDate.extract_string();
                this.setEndDate(inendDate);
            }
            break;
            // From here to 66 the table registers each setter before its getter, so
            // setRecurrencePattern is 57 and getRecurrencePattern 58. Only the agreement between
            // table and switch matters, not the order of the pair.
            case 57: 
            {
                NVList _params = _orb().create_list(0);
                Any $inRecurrencePattern = _orb().create_any();
                $inRecurrencePattern.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inRecurrencePattern", $inRecurrencePattern, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String inRecurrencePattern = null;
                inRecurrencePattern = $inRecurrencePattern.extract_string();
                this.setRecurrencePattern(inRecurrencePattern);
            }
            break;
            // getRecurrencePattern returns a string and takes no parameters. It is the getter half
            // of the pair that starts at 57.
            case 58: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result;
                _result = this.getRecurrencePattern();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
            break;
            // setDayOfWeek takes inDayOfWeek as a string, while the day of month at 61 is a
            // double. Each is typed by its own get_primitive_tc call.
            case 59: 
            {
                NVList _params = _orb().create_list(0);
                Any $inDayOfWeek = _orb().create_any();
                $inDayOfWeek.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inDayOfWeek", $inDayOfWeek, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String inDayOfWeek = null;
                inDayOfWeek = $inDayOfWeek.extract_string();
                this.setDayOfWeek(inDayOfWeek);
            }
            break;
            // getDayOfWeek returns a string through insert_string.
            case 60: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result;
                _result = this.getDayOfWeek();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
            break;
            // The day of month arrives as a double and is forwarded unchanged. Dispatch does no
            // range or whole-number check, so 0 or 31.5 would reach setDayOfMonth as sent.
            case 61: 
            {
                NVList _params = _orb().create_list(0);
                Any $inDayOfMonth = _orb().create_any();
                $inDayOfMonth.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("inDayOfMonth", $inDayOfMonth, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                double inDayOfMonth = $inDayOfMonth.extract_double();
                this.setDayOfMonth(inDayOfMonth);
            }
            break;
            // getDayOfMonth returns a double through insert_double and takes no parameters.
            case 62: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                double _result;
                _result = this.getDayOfMonth();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
            break;
            // setWeekInMonth takes one tk_double in-parameter and returns nothing.
            case 63: 
            {
                NVList _params = _orb().create_list(0);
                Any $inWeekInMonth = _orb().create_any();
                $inWeekInMonth.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("inWeekInMonth", $inWeekInMonth, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                double inWeekInMonth = $inWeekInMonth.extract_double();
                this.setWeekInMonth(inWeekInMonth);
            }
            break;
            // getWeekInMonth returns a double. It is the getter half of the pair that starts at
            // 63.
            case 64: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                double _result;
                _result = this.getWeekInMonth();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
            break;
            // setLastDayOfMonth takes a string, not a double like the day of month, and gives a
            // void reply.
            case 65: 
            {
                NVList _params = _orb().create_list(0);
                Any $inLastDayOfMonth = _orb().create_any();
                $inLastDayOfMonth.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inLastDayOfMonth", $inLastDayOfMonth, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String inLastDayOfMonth = null;
                inLastDayOfMonth = $inLastDayOfMonth.extract_string();
                this.setLastDayOfMonth(inLastDayOfMonth);
            }
            break;
            // getLastDayOfMonth returns a string. It is the last pair in the set-before-get
            // stretch.
            case 66: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result;
                _result = this.getLastDayOfMonth();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
            break;
            // The seven weekday values, Sunday through Saturday, take indices 67 to 80, get before
            // set again, each value a string. getSunday starts them.
            case 67: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result;
                _result = this.getSunday();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
            break;
            // setSunday takes inSunday as a string and returns nothing.
            case 68: 
            {
                NVList _params = _orb().create_list(0);
                Any $inSunday = _orb().create_any();
                $inSunday.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inSunday", $inSunday, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String inSunday = null;
                inSunday = $inSunday.extract_string();
                this.setSunday(inSunday);
            }
            break;
            // getMonday returns a string and takes no parameters.
            case 69: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result;
                _result = this.getMonday();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
            break;
            // setMonday forwards one string to the setter and leaves the reply void.
            case 70: 
            {
                NVList _params = _orb().create_list(0);
                Any $inMonday = _orb().create_any();
                $inMonday.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inMonday", $inMonday, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String inMonday = null;
                inMonday = $inMonday.extract_string();
                this.setMonday(inMonday);
            }
            break;
            // getTuesday returns a string.
            case 71: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result;
                _result = this.getTuesday();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
            break;
            // setTuesday takes inTuesday as a tk_string in-parameter.
            case 72: 
            {
                NVList _params = _orb().create_list(0);
                Any $inTuesday = _orb().create_any();
                $inTuesday.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inTuesday", $inTuesday, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String inTuesday = null;
                inTuesday = $inTuesday.extract_string();
                this.setTuesday(inTuesday);
            }
            break;
            // getWednesday returns a string with no parameters.
            case 73: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result;
                _result = this.getWednesday();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
            break;
            // setWednesday forwards one string and does not call set_result.
            case 74: 
            {
                NVList _params = _orb().create_list(0);
                Any $inWednesday = _orb().create_any();
                $inWednesday.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inWednesday", $inWednesday, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String inWednesday = null;
                inWednesday = $inWednesday.extract_string();
                this.setWednesday(inWednesday);
            }
            break;
            // getThursday returns a string.
            case 75: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result;
                _result = this.getThursday();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
            break;
            // setThursday takes inThursday as a string and returns nothing.
            case 76: 
            {
                NVList _params = _orb().create_list(0);
                Any $inThursday = _orb().create_any();
                $inThursday.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inThursday", $inThursday, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String inThursday = null;
                inThursday = $inThursday.extract_string();
                this.setThursday(inThursday);
            }
            break;
            // getFriday returns a string with no parameters.
            case 77: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result;
                _result = this.getFriday();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
            break;
            // setFriday forwards one string to the setter.
            case 78: 
            {
                NVList _params = _orb().create_list(0);
                Any $inFriday = _orb().create_any();
                $inFriday.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inFriday", $inFriday, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String inFriday = null;
                inFriday = $inFriday.extract_string();
                this.setFriday(inFriday);
            }
            break;
            // getSaturday returns a string.
            case 79: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result;
                _result = this.getSaturday();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
            break;
            // setSaturday is the last weekday setter and takes one string, inSaturday.
            case 80: 
            {
                NVList _params = _orb().create_list(0);
                Any $inSaturday = _orb().create_any();
                $inSaturday.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inSaturday", $inSaturday, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String inSaturday = null;
                inSaturday = $inSaturday.extract_string();
                this.setSaturday(inSaturday);
            }
            break;
            // getAvailabilityObjective returns byte[], sent to the client as an octet sequence
            // through OctetSeqHelper, not as an object reference.
            case 81: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                byte[] _result;
                _result = this.getAvailabilityObjective();
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
            }
            break;
            // This case takes an object reference. The Any gets the objref TypeCode,
            // extract_Object yields a plain org.omg.CORBA.Object that is passed on without
            // narrowing, and the double from setAvailabilityObjective becomes the reply.
            case 82: 
            {
                NVList _params = _orb().create_list(0);
                Any $inObjective = _orb().create_any();
                $inObjective.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inObjective", $inObjective, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                org.omg.CORBA.Object inObjective = null;
                inObjective = $inObjective.extract_Object();
                double _result;
                _result = this.setAvailabilityObjective(inObjective);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
            break;
            // getThroughputObjective returns byte[] as an octet sequence, built as at 81.
            case 83: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                byte[] _result;
                _result = this.getThroughputObjective();
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
            }
            break;
            // setThroughputObjective takes an object reference and returns a double, with the same
            // steps as case 82.
            case 84: 
            {
                NVList _params = _orb().create_list(0);
                Any $inObjective = _orb().create_any();
                $inObjective.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inObjective", $inObjective, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                org.omg.CORBA.Object inObjective = null;
                inObjective = $inObjective.extract_Object();
                double _result;
                _result = this.setThroughputObjective(inObjective);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
            break;
            // getCompositeObjective returns byte[] through OctetSeqHelper.insert.
            case 85: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                byte[] _result;
                _result = this.getCompositeObjective();
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
            }
            break;
            // setCompositeObjective takes one objref in-parameter and returns a double.
            case 86: 
            {
                NVList _params = _orb().create_list(0);
                Any $inObjective = _orb().create_any();
                $inObjective.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inObjective", $inObjective, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                org.omg.CORBA.Object inObjective = null;
                inObjective = $inObjective.extract_Object();
                double _result;
                _result = this.setCompositeObjective(inObjective);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
            break;
            // getResponseTimeObjective returns byte[] and takes no parameters.
            case 87: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                byte[] _result;
                _result = this.getResponseTimeObjective();
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
            }
            break;
            // setResponseTimeObjective is the last objective setter. It takes an object reference
            // in and returns a double.
            case 88: 
            {
                NVList _params = _orb().create_list(0);
                Any $inObjective = _orb().create_any();
                $inObjective.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inObjective", $inObjective, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                org.omg.CORBA.Object inObjective = null;
                inObjective = $inObjective.extract_Object();
                double _result;
                _result = this.setResponseTimeObjective(inObjective);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
            break;
            // getOutages returns the outage data as byte[]. It is read-only here, and changes go
            // through addOutage, removeOutage and clearOutages at 90 to 92.
            case 89: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                byte[] _result;
                _result = this.getOutages();
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
            }
            break;
            // addOutage takes an object reference, inOutage, and returns a double, which is placed
            // with insert_double after the call.
            case 90: 
            {
                NVList _params = _orb().create_list(0);
                Any $inOutage = _orb().create_any();
                $inOutage.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inOutage", $inOutage, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                org.omg.CORBA.Object inOutage = null;
                inOutage = $inOutage.extract_Object();
                double _result;
                _result = this.addOutage(inOutage);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
            break;
            // removeOutage has the same signature as addOutage, an objref in and a double out, but
            // dispatches to the removal operation.
            case 91: 
            {
                NVList _params = _orb().create_list(0);
                Any $inOutage = _orb().create_any();
                $inOutage.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inOutage", $inOutage, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                org.omg.CORBA.Object inOutage = null;
                inOutage = $inOutage.extract_Object();
                double _result;
                _result = this.removeOutage(inOutage);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
            break;
            // clearOutages takes no parameters. The empty list is still registered before its
            // double result is set.
            case 92: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                double _result;
                _result = this.clearOutages();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
            break;
            // duplicate takes no parameters and returns byte[], wrapped as an octet sequence.
            case 93: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                byte[] _result;
                _result = this.duplicate();
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
            }
            break;
            // duplicateCatalogObject turns a double in-parameter, forContract, into an
            // octet-sequence reply, the same pattern as load at 118.
            case 94: 
            {
                NVList _params = _orb().create_list(0);
                Any $forContract = _orb().create_any();
                $forContract.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("forContract", $forContract, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                double forContract = $forContract.extract_double();
                byte[] _result;
                _result = this.duplicateCatalogObject(forContract);
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
            }
            break;
            // delete takes nothing and returns a double. Like every case, it writes its result
            // only after the empty argument list has been given to the request.
            case 95: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                double _result;
                _result = this.delete();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
            break;
            // validate takes an objref inLog and returns a double. Several later operations, 98 to
            // 102 and 104 and 107, take the same kind of log parameter.
            case 96: 
            {
                NVList _params = _orb().create_list(0);
                Any $inLog = _orb().create_any();
                $inLog.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inLog", $inLog, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                org.omg.CORBA.Object inLog = null;
                inLog = $inLog.extract_Object();
                double _result;
                _result = this.validate(inLog);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
            break;
            // generatePDBFormulas has no parameters and returns a double.
            case 97: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                double _result;
                _result = this.generatePDBFormulas();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
            break;
            // purgeDataStats takes the same objref log parameter as purgePDBTable at 99 but
            // returns nothing, so this case has no set_result.
            case 98: 
            {
                NVList _params = _orb().create_list(0);
                Any $inLog = _orb().create_any();
                $inLog.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inLog", $inLog, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                org.omg.CORBA.Object inLog = null;
                inLog = $inLog.extract_Object();
                this.purgeDataStats(inLog);
            }
            break;
            // purgePDBTable takes an objref inLog and returns a double through insert_double.
            case 99: 
            {
                NVList _params = _orb().create_list(0);
                Any $inLog = _orb().create_any();
                $inLog.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inLog", $inLog, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                org.omg.CORBA.Object inLog = null;
                inLog = $inLog.extract_Object();
                double _result;
                _result = this.purgePDBTable(inLog);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
            break;
            // prepareNodeForRefresh takes an objref inLog and returns a double. Refreshing itself
            // happens through refresh at 124.
            case 100: 
            {
                NVList _params = _orb().create_list(0);
                Any $inLog = _orb().create_any();
                $inLog.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inLog", $inLog, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                org.omg.CORBA.Object inLog = null;
                inLog = $inLog.extract_Object();
                double _result;
                _result = this.prepareNodeForRefresh(inLog);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
            break;
            // updatePDBTableLabel takes no parameters and returns a double.
            case 101: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                double _result;
                _result = this.updatePDBTableLabel();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
            break;
            // generateOutageCode takes an objref inLog and returns nothing, so the reply is void.
            // The code is read back through getOutageCode at 25.
            case 102: 
            {
                NVList _params = _orb().create_list(0);
                Any $inLog = _orb().create_any();
                $inLog.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inLog", $inLog, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                org.omg.CORBA.Object inLog = null;
                inLog = $inLog.extract_Object();
                this.generateOutageCode(inLog);
            }
            break;
            // With no parameters and no result, this case only registers an empty list and runs
            // includeRollupCommonPart3, giving a void reply.
            case 103: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                this.includeRollupCommonPart3();
            }
            break;
            // Rollup takes two kinds of parameter, an object reference then a string, declared in
            // signature order. Its table key is "Rollup" with a capital R, so the lookup must
            // match that exactly.
            case 104: 
            {
                NVList _params = _orb().create_list(0);
                Any $inLog = _orb().create_any();
                $inLog.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inLog", $inLog, org.omg.CORBA.ARG_IN.value);
                Any $inLib = _orb().create_any();
                $inLib.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inLib", $inLib, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                org.omg.CORBA.Object inLog = null;
                inLog = $inLog.extract_Object();
                String inLib = null;
                inLib = $inLib.extract_string();
                double _result;
                _result = this.Rollup(inLog,inLib);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
            break;
            // getSynchAction returns a string. registerSynchAction and
            // registerSynchActionPerObjective at 21 and 22 supply values, and clearSynchAction at
            // 106 removes them.
            case 105: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result;
                _result = this.getSynchAction();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
            break;
            // clearSynchAction takes nothing and returns nothing. arguments is still called with
            // the empty list, as the request requires.
            case 106: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                this.clearSynchAction();
            }
            break;
            // synch takes an objref inLog and returns a double.
            case 107: 
            {
                NVList _params = _orb().create_list(0);
                Any $inLog = _orb().create_any();
                $inLog.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inLog", $inLog, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                org.omg.CORBA.Object inLog = null;
                inLog = $inLog.extract_Object();
                double _result;
                _result = this.synch(inLog);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
            break;
            // getName returns a string and takes no parameters.
            case 108: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result;
                _result = this.getName();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
            break;
            // setName forwards inName, one string, and leaves the reply void.
            case 109: 
            {
                NVList _params = _orb().create_list(0);
                Any $inName = _orb().create_any();
                $inName.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inName", $inName, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String inName = null;
                inName = $inName.extract_string();
                this.setName(inName);
            }
            break;
            // getNotes returns a string.
            case 110: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result;
                _result = this.getNotes();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
            break;
            // setNotes takes innotes as a string and returns nothing.
            case 111: 
            {
                NVList _params = _orb().create_list(0);
                Any $innotes = _orb().create_any();
                $innotes.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("innotes", $innotes, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String innotes = null;
                innotes = $innotes.extract_string();
                this.setNotes(innotes);
            }
            break;
            // submitLogEntry takes two strings, inAction then inDescription, in that list order,
            // and returns nothing. Both values are extracted only after arguments has filled them.
            case 112: 
            {
                NVList _params = _orb().create_list(0);
                Any $inAction = _orb().create_any();
                $inAction.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inAction", $inAction, org.omg.CORBA.ARG_IN.value);
                Any $inDescription = _orb().create_any();
                $inDescription.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inDescription", $inDescription, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String inAction = null;
                inAction = $inAction.extract_string();
                String inDescription = null;
                inDescription = $inDescription.extract_string();
                this.submitLogEntry(inAction,inDescription);
            }
            break;
            // list takes no parameters and returns byte[] as an octet sequence.
            case 113: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                byte[] _result;
                _result = this.list();
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
            }
            break;
            // getURLs returns byte[], and addURL, removeURL and clearURLs at 115 to 117 change the
            // set.
            case 114: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                byte[] _result;
                _result = this.getURLs();
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
            }
            break;
            // addURL takes an object reference, inURL, and returns a double.
            case 115: 
            {
                NVList _params = _orb().create_list(0);
                Any $inURL = _orb().create_any();
                $inURL.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inURL", $inURL, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                org.omg.CORBA.Object inURL = null;
                inURL = $inURL.extract_Object();
                double _result;
                _result = this.addURL(inURL);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
            break;
            // removeURL has the same objref-in and double-out shape as addURL.
            case 116: 
            {
                NVList _params = _orb().create_list(0);
                Any $inURL = _orb().create_any();
                $inURL.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inURL", $inURL, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                org.omg.CORBA.Object inURL = null;
                inURL = $inURL.extract_Object();
                double _result;
                _result = this.removeURL(inURL);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
            break;
            // clearURLs takes no parameters and returns a double.
            case 117: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                double _result;
                _result = this.clearURLs();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
            break;
            // load takes a double idx and returns byte[] as an octet sequence.
            case 118: 
            {
                NVList _params = _orb().create_list(0);
                Any $idx = _orb().create_any();
                $idx.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                double idx = $idx.extract_double();
                byte[] _result;
                _result = this.load(idx);
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
            }
            break;
            // loadKeepOpen takes two double in-parameters, added idx then dsid to match the
            // signature. Both are read only after arguments has filled the list, and a double
            // comes back.
            case 119: 
            {
                NVList _params = _orb().create_list(0);
                Any $idx = _orb().create_any();
                $idx.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);
                Any $dsid = _orb().create_any();
                $dsid.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                double idx = $idx.extract_double();
                double dsid = $dsid.extract_double();
                double _result;
                _result = this.loadKeepOpen(idx,dsid);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
            break;
            // getParent returns byte[], while addParent and removeParent at 121 and 122 take
            // object references.
            case 120: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                byte[] _result;
                _result = this.getParent();
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
            }
            break;
            // addParent takes an objref inParent and returns nothing.
            case 121: 
            {
                NVList _params = _orb().create_list(0);
                Any $inParent = _orb().create_any();
                $inParent.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                org.omg.CORBA.Object inParent = null;
                inParent = $inParent.extract_Object();
                this.addParent(inParent);
            }
            break;
            // removeParent takes an objref inParent and has a void reply, like addParent.
            case 122: 
            {
                NVList _params = _orb().create_list(0);
                Any $inParent = _orb().create_any();
                $inParent.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                org.omg.CORBA.Object inParent = null;
                inParent = $inParent.extract_Object();
                this.removeParent(inParent);
            }
            break;
            // getID returns the identifier as a double through insert_double.
            case 123: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                double _result;
                _result = this.getID();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
            break;
            // refresh takes nothing and returns a double.
            case 124: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                double _result;
                _result = this.refresh();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
            break;
            // refreshParents takes nothing and returns a double.
            case 125: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                double _result;
                _result = this.refreshParents();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
            break;
            // getModuser returns a string and takes no parameters.
            case 126: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result;
                _result = this.getModuser();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
            break;
            // The audit flag comes in as a double, not a boolean. The value passes through
            // untouched, so the meaning of each number is set by saveWithAuditLogFlag itself.
            case 127: 
            {
                NVList _params = _orb().create_list(0);
                Any $auditLogFlag = _orb().create_any();
                $auditLogFlag.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("auditLogFlag", $auditLogFlag, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                double auditLogFlag = $auditLogFlag.extract_double();
                double _result;
                _result = this.saveWithAuditLogFlag(auditLogFlag);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
            break;
            // save takes no parameters and returns a double. saveWithAuditLogFlag and forceSave at
            // 127 and 129 are separate operations.
            case 128: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                double _result;
                _result = this.save();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
            break;
            // forceSave takes no parameters and returns a double.
            case 129: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                double _result;
                _result = this.forceSave();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
            break;
            // getDeleteFlag returns a string. The table has no setter key for the delete flag,
            // created, modified or deleted, so 130 to 133 are read-only.
            case 130: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result;
                _result = this.getDeleteFlag();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
            break;
            // getCreated returns a string with no parameters.
            case 131: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result;
                _result = this.getCreated();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
            break;
            // getModified returns a string.
            case 132: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result;
                _result = this.getModified();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
            break;
            // getDeleted returns a string and is read-only, like the three before it.
            case 133: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result;
                _result = this.getDeleted();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
            break;
            // getSasSupplied returns a string, and unlike 130 to 133 it has a setter at 135.
            case 134: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                String _result;
                _result = this.getSasSupplied();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
            break;
            // setSasSupplied takes inSasSupplied as a string and returns nothing.
            case 135: 
            {
                NVList _params = _orb().create_list(0);
                Any $inSasSupplied = _orb().create_any();
                $inSasSupplied.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inSasSupplied", $inSasSupplied, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                String inSasSupplied = null;
                inSasSupplied = $inSasSupplied.extract_string();
                this.setSasSupplied(inSasSupplied);
            }
            break;
            // getUpdateCount returns a double. There is no setUpdateCount key, so clients can read
            // the count but not set it.
            case 136: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                double _result;
                _result = this.getUpdateCount();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
            break;
            // getMasterId returns a double with no parameters.
            case 137: 
            {
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);
                double _result;
                _result = this.getMasterId();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
            break;
            // setMasterId takes one double and returns nothing. At 138 it is the highest index, so
            // a new operation would take 139 both here and in the static initializer.
            case 138: 
            {
                NVList _params = _orb().create_list(0);
                Any $inMasterId = _orb().create_any();
                $inMasterId.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("inMasterId", $inMasterId, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                double inMasterId = $inMasterId.extract_double();
                this.setMasterId(inMasterId);
            }
            break;
        }
    }
    
    /**
     * Repository ids returned by _all_interfaces. Only the interface's own id from
     * MEASURABLENODEInterfaceHelper is listed.
     */
    private static String[] __ids = {
        MEASURABLENODEInterfaceHelper.id()
    };
    
    /**
     * Maps each operation name the ORB delivers to its case number in invoke. It is filled once in
     * the static initializer below and only read afterwards, and Hashtable's synchronized get lets
     * concurrent invoke calls share it.
     */
    private static Hashtable _methodTable = new Hashtable();
    static {
        // Attribute operations use the _get_ and _set_ prefixes that CORBA applies to IDL
        // attribute access. Each attribute takes an even read index and the odd write index after
        // it.
        MEASURABLENODEInterfacePOA._methodTable.put("_get_ROLLUP_THIS_NODE", new java.lang.Integer(0));
        MEASURABLENODEInterfacePOA._methodTable.put("_set_ROLLUP_THIS_NODE", new java.lang.Integer(1));
        MEASURABLENODEInterfacePOA._methodTable.put("_get_CHANGED_START_OF_WEEK", new java.lang.Integer(2));
        MEASURABLENODEInterfacePOA._methodTable.put("_set_CHANGED_START_OF_WEEK", new java.lang.Integer(3));
        MEASURABLENODEInterfacePOA._methodTable.put("_get_CHANGED_TABLE_LABEL", new java.lang.Integer(4));
        MEASURABLENODEInterfacePOA._methodTable.put("_set_CHANGED_TABLE_LABEL", new java.lang.Integer(5));
        MEASURABLENODEInterfacePOA._methodTable.put("_get_CHANGED_SCORE_CALCULATION", new java.lang.Integer(6));
        MEASURABLENODEInterfacePOA._methodTable.put("_set_CHANGED_SCORE_CALCULATION", new java.lang.Integer(7));
        MEASURABLENODEInterfacePOA._methodTable.put("_get_CHANGED_TARGET_CALCULATION", new java.lang.Integer(8));
        MEASURABLENODEInterfacePOA._methodTable.put("_set_CHANGED_TARGET_CALCULATION", new java.lang.Integer(9));
        MEASURABLENODEInterfacePOA._methodTable.put("_get_CHANGED_COMPOSITE_CALCULATION", new java.lang.Integer(10));
        MEASURABLENODEInterfacePOA._methodTable.put("_set_CHANGED_COMPOSITE_CALCULATION", new java.lang.Integer(11));
        MEASURABLENODEInterfacePOA._methodTable.put("_get_CHANGED_OUTAGES_POST_FACTO", new java.lang.Integer(12));
        MEASURABLENODEInterfacePOA._methodTable.put("_set_CHANGED_OUTAGES_POST_FACTO", new java.lang.Integer(13));
        MEASURABLENODEInterfacePOA._methodTable.put("_get_CHANGED_CUSTOM_CODE", new java.lang.Integer(14));
        MEASURABLENODEInterfacePOA._methodTable.put("_set_CHANGED_CUSTOM_CODE", new java.lang.Integer(15));
        MEASURABLENODEInterfacePOA._methodTable.put("_get_CHANGED_CALCULATION_METHOD", new java.lang.Integer(16));
        MEASURABLENODEInterfacePOA._methodTable.put("_set_CHANGED_CALCULATION_METHOD", new java.lang.Integer(17));
        MEASURABLENODEInterfacePOA._methodTable.put("_get_CHANGED_NODE_NAME", new java.lang.Integer(18));
        MEASURABLENODEInterfacePOA._methodTable.put("_set_CHANGED_NODE_NAME", new java.lang.Integer(19));
        // From 20 onwards, plain operations are keyed by their bare names, each mapped to the case
        // of the same number in invoke.
        MEASURABLENODEInterfacePOA._methodTable.put("createPDBTable", new java.lang.Integer(20));
        MEASURABLENODEInterfacePOA._methodTable.put("registerSynchAction", new java.lang.Integer(21));
        MEASURABLENODEInterfacePOA._methodTable.put("registerSynchActionPerObjective", new java.lang.Integer(22));
        MEASURABLENODEInterfacePOA._methodTable.put("saveValues", new java.lang.Integer(23));
        MEASURABLENODEInterfacePOA._methodTable.put("getNodeType", new java.lang.Integer(24));
        MEASURABLENODEInterfacePOA._methodTable.put("getOutageCode", new java.lang.Integer(25));
        MEASURABLENODEInterfacePOA._methodTable.put("getChildren", new java.lang.Integer(26));
        MEASURABLENODEInterfacePOA._methodTable.put("getTableName", new java.lang.Integer(27));
        MEASURABLENODEInterfacePOA._methodTable.put("setTableName", new java.lang.Integer(28));
        MEASURABLENODEInterfacePOA._methodTable.put("getEarliestDataDatetime", new java.lang.Integer(29));
        MEASURABLENODEInterfacePOA._methodTable.put("setEarliestDataDatetime", new java.lang.Integer(30));
        MEASURABLENODEInterfacePOA._methodTable.put("getLatestDataDatetime", new java.lang.Integer(31));
        MEASURABLENODEInterfacePOA._methodTable.put("setLatestDataDatetime", new java.lang.Integer(32));
        MEASURABLENODEInterfacePOA._methodTable.put("getEffectiveDate", new java.lang.Integer(33));
        MEASURABLENODEInterfacePOA._methodTable.put("setEffectiveDate", new java.lang.Integer(34));
        MEASURABLENODEInterfacePOA._methodTable.put("getExpirationDate", new java.lang.Integer(35));
        MEASURABLENODEInterfacePOA._methodTable.put("setExpirationDate", new java.lang.Integer(36));
        MEASURABLENODEInterfacePOA._methodTable.put("getExternalFlag", new java.lang.Integer(37));
        MEASURABLENODEInterfacePOA._methodTable.put("setExternalFlag", new java.lang.Integer(38));
        MEASURABLENODEInterfacePOA._methodTable.put("getAvailSLOId", new java.lang.Integer(39));
        MEASURABLENODEInterfacePOA._methodTable.put("setAvailSLOId", new java.lang.Integer(40));
        MEASURABLENODEInterfacePOA._methodTable.put("getCompSLOId", new java.lang.Integer(41));
        MEASURABLENODEInterfacePOA._methodTable.put("setCompSLOId", new java.lang.Integer(42));
        MEASURABLENODEInterfacePOA._methodTable.put("getRespSLOId", new java.lang.Integer(43));
        MEASURABLENODEInterfacePOA._methodTable.put("setRespSLOId", new java.lang.Integer(44));
        MEASURABLENODEInterfacePOA._methodTable.put("getThruSLOId", new java.lang.Integer(45));
        MEASURABLENODEInterfacePOA._methodTable.put("setThruSLOId", new java.lang.Integer(46));
        MEASURABLENODEInterfacePOA._methodTable.put("getVersion", new java.lang.Integer(47));
        MEASURABLENODEInterfacePOA._methodTable.put("setVersion", new java.lang.Integer(48));
        MEASURABLENODEInterfacePOA._methodTable.put("getBeginTime", new java.lang.Integer(49));
        MEASURABLENODEInterfacePOA._methodTable.put("setBeginTime", new java.lang.Integer(50));
        MEASURABLENODEInterfacePOA._methodTable.put("getEndTime", new java.lang.Integer(51));
        MEASURABLENODEInterfacePOA._methodTable.put("setEndTime", new java.lang.Integer(52));
        MEASURABLENODEInterfacePOA._methodTable.put("getBeginDate", new java.lang.Integer(53));
        MEASURABLENODEInterfacePOA._methodTable.put("setBeginDate", new java.lang.Integer(54));
        MEASURABLENODEInterfacePOA._methodTable.put("getEndDate", new java.lang.Integer(55));
        MEASURABLENODEInterfacePOA._methodTable.put("setEndDate", new java.lang.Integer(56));
        // From 57 to 66 the setter is registered before its getter, matching the switch, where
        // each set case precedes its get case in this range.
        MEASURABLENODEInterfacePOA._methodTable.put("setRecurrencePattern", new java.lang.Integer(57));
        MEASURABLENODEInterfacePOA._methodTable.put("getRecurrencePattern", new java.lang.Integer(58));
        MEASURABLENODEInterfacePOA._methodTable.put("setDayOfWeek", new java.lang.Integer(59));
        MEASURABLENODEInterfacePOA._methodTable.put("getDayOfWeek", new java.lang.Integer(60));
        MEASURABLENODEInterfacePOA._methodTable.put("setDayOfMonth", new java.lang.Integer(61));
        MEASURABLENODEInterfacePOA._methodTable.put("getDayOfMonth", new java.lang.Integer(62));
        MEASURABLENODEInterfacePOA._methodTable.put("setWeekInMonth", new java.lang.Integer(63));
        MEASURABLENODEInterfacePOA._methodTable.put("getWeekInMonth", new java.lang.Integer(64));
        MEASURABLENODEInterfacePOA._methodTable.put("setLastDayOfMonth", new java.lang.Integer(65));
        MEASURABLENODEInterfacePOA._methodTable.put("getLastDayOfMonth", new java.lang.Integer(66));
        // The weekday pairs, 67 to 80, return to get before set, Sunday first.
        MEASURABLENODEInterfacePOA._methodTable.put("getSunday", new java.lang.Integer(67));
        MEASURABLENODEInterfacePOA._methodTable.put("setSunday", new java.lang.Integer(68));
        MEASURABLENODEInterfacePOA._methodTable.put("getMonday", new java.lang.Integer(69));
        MEASURABLENODEInterfacePOA._methodTable.put("setMonday", new java.lang.Integer(70));
        MEASURABLENODEInterfacePOA._methodTable.put("getTuesday", new java.lang.Integer(71));
        MEASURABLENODEInterfacePOA._methodTable.put("setTuesday", new java.lang.Integer(72));
        MEASURABLENODEInterfacePOA._methodTable.put("getWednesday", new java.lang.Integer(73));
        MEASURABLENODEInterfacePOA._methodTable.put("setWednesday", new java.lang.Integer(74));
        MEASURABLENODEInterfacePOA._methodTable.put("getThursday", new java.lang.Integer(75));
        MEASURABLENODEInterfacePOA._methodTable.put("setThursday", new java.lang.Integer(76));
        MEASURABLENODEInterfacePOA._methodTable.put("getFriday", new java.lang.Integer(77));
        MEASURABLENODEInterfacePOA._methodTable.put("setFriday", new java.lang.Integer(78));
        MEASURABLENODEInterfacePOA._methodTable.put("getSaturday", new java.lang.Integer(79));
        MEASURABLENODEInterfacePOA._methodTable.put("setSaturday", new java.lang.Integer(80));
        // The four objective pairs run 81 to 88, with the getter returning an octet sequence and
        // the setter taking an object reference.
        MEASURABLENODEInterfacePOA._methodTable.put("getAvailabilityObjective", new java.lang.Integer(81));
        MEASURABLENODEInterfacePOA._methodTable.put("setAvailabilityObjective", new java.lang.Integer(82));
        MEASURABLENODEInterfacePOA._methodTable.put("getThroughputObjective", new java.lang.Integer(83));
        MEASURABLENODEInterfacePOA._methodTable.put("setThroughputObjective", new java.lang.Integer(84));
        MEASURABLENODEInterfacePOA._methodTable.put("getCompositeObjective", new java.lang.Integer(85));
        MEASURABLENODEInterfacePOA._methodTable.put("setCompositeObjective", new java.lang.Integer(86));
        MEASURABLENODEInterfacePOA._methodTable.put("getResponseTimeObjective", new java.lang.Integer(87));
        MEASURABLENODEInterfacePOA._methodTable.put("setResponseTimeObjective", new java.lang.Integer(88));
        // Outage operations take 89 to 92, getter first, then add, remove and clear.
        MEASURABLENODEInterfacePOA._methodTable.put("getOutages", new java.lang.Integer(89));
        MEASURABLENODEInterfacePOA._methodTable.put("addOutage", new java.lang.Integer(90));
        MEASURABLENODEInterfacePOA._methodTable.put("removeOutage", new java.lang.Integer(91));
        MEASURABLENODEInterfacePOA._methodTable.put("clearOutages", new java.lang.Integer(92));
        // These keys, 93 to 107, cover copying, deletion, validation, the PDB table operations,
        // rollup and the synch operations. Each must keep its number in step with its case in
        // invoke.
        MEASURABLENODEInterfacePOA._methodTable.put("duplicate", new java.lang.Integer(93));
        MEASURABLENODEInterfacePOA._methodTable.put("duplicateCatalogObject", new java.lang.Integer(94));
        MEASURABLENODEInterfacePOA._methodTable.put("delete", new java.lang.Integer(95));
        MEASURABLENODEInterfacePOA._methodTable.put("validate", new java.lang.Integer(96));
        MEASURABLENODEInterfacePOA._methodTable.put("generatePDBFormulas", new java.lang.Integer(97));
        MEASURABLENODEInterfacePOA._methodTable.put("purgeDataStats", new java.lang.Integer(98));
        MEASURABLENODEInterfacePOA._methodTable.put("purgePDBTable", new java.lang.Integer(99));
        MEASURABLENODEInterfacePOA._methodTable.put("prepareNodeForRefresh", new java.lang.Integer(100));
        MEASURABLENODEInterfacePOA._methodTable.put("updatePDBTableLabel", new java.lang.Integer(101));
        MEASURABLENODEInterfacePOA._methodTable.put("generateOutageCode", new java.lang.Integer(102));
        MEASURABLENODEInterfacePOA._methodTable.put("includeRollupCommonPart3", new java.lang.Integer(103));
        MEASURABLENODEInterfacePOA._methodTable.put("Rollup", new java.lang.Integer(104));
        MEASURABLENODEInterfacePOA._methodTable.put("getSynchAction", new java.lang.Integer(105));
        MEASURABLENODEInterfacePOA._methodTable.put("clearSynchAction", new java.lang.Integer(106));
        MEASURABLENODEInterfacePOA._methodTable.put("synch", new java.lang.Integer(107));
        // Name, notes, log entry, listing and URL operations occupy 108 to 117.
        MEASURABLENODEInterfacePOA._methodTable.put("getName", new java.lang.Integer(108));
        MEASURABLENODEInterfacePOA._methodTable.put("setName", new java.lang.Integer(109));
        MEASURABLENODEInterfacePOA._methodTable.put("getNotes", new java.lang.Integer(110));
        MEASURABLENODEInterfacePOA._methodTable.put("setNotes", new java.lang.Integer(111));
        MEASURABLENODEInterfacePOA._methodTable.put("submitLogEntry", new java.lang.Integer(112));
        MEASURABLENODEInterfacePOA._methodTable.put("list", new java.lang.Integer(113));
        MEASURABLENODEInterfacePOA._methodTable.put("getURLs", new java.lang.Integer(114));
        MEASURABLENODEInterfacePOA._methodTable.put("addURL", new java.lang.Integer(115));
        MEASURABLENODEInterfacePOA._methodTable.put("removeURL", new java.lang.Integer(116));
        MEASURABLENODEInterfacePOA._methodTable.put("clearURLs", new java.lang.Integer(117));
        MEASURABLENODEInterfacePOA._methodTable.put("load", new java.lang.Integer(118));
        MEASURABLENODEInterfacePOA._methodTable.put("loadKeepOpen", new java.lang.Integer(119));
        MEASURABLENODEInterfacePOA._methodTable.put("getParent", new java.lang.Integer(120));
        MEASURABLENODEInterfacePOA._methodTable.put("addParent", new java.lang.Integer(121));
        MEASURABLENODEInterfacePOA._methodTable.put("removeParent", new java.lang.Integer(122));
        // getID and the refresh operations take 123 to 125, just before the save and record-status
        // keys.
        MEASURABLENODEInterfacePOA._methodTable.put("getID", new java.lang.Integer(123));
        MEASURABLENODEInterfacePOA._methodTable.put("refresh", new java.lang.Integer(124));
        MEASURABLENODEInterfacePOA._methodTable.put("refreshParents", new java.lang.Integer(125));
        MEASURABLENODEInterfacePOA._methodTable.put("getModuser", new java.lang.Integer(126));
        MEASURABLENODEInterfacePOA._methodTable.put("saveWithAuditLogFlag", new java.lang.Integer(127));
        MEASURABLENODEInterfacePOA._methodTable.put("save", new java.lang.Integer(128));
        MEASURABLENODEInterfacePOA._methodTable.put("forceSave", new java.lang.Integer(129));
        MEASURABLENODEInterfacePOA._methodTable.put("getDeleteFlag", new java.lang.Integer(130));
        MEASURABLENODEInterfacePOA._methodTable.put("getCreated", new java.lang.Integer(131));
        MEASURABLENODEInterfacePOA._methodTable.put("getModified", new java.lang.Integer(132));
        MEASURABLENODEInterfacePOA._methodTable.put("getDeleted", new java.lang.Integer(133));
        MEASURABLENODEInterfacePOA._methodTable.put("getSasSupplied", new java.lang.Integer(134));
        MEASURABLENODEInterfacePOA._methodTable.put("setSasSupplied", new java.lang.Integer(135));
        MEASURABLENODEInterfacePOA._methodTable.put("getUpdateCount", new java.lang.Integer(136));
        MEASURABLENODEInterfacePOA._methodTable.put("getMasterId", new java.lang.Integer(137));
        // The last key, 138. Any index added above it needs a case with the same label in invoke,
        // or requests under that name would run no branch.
        MEASURABLENODEInterfacePOA._methodTable.put("setMasterId", new java.lang.Integer(138));
    }
}
