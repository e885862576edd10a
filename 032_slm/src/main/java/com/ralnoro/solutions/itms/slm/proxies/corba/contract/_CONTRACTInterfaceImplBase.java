/*
 * Receives dynamic CORBA requests and turns each into a call on a contract operation that a
 * subclass implements. The ORB passes every request to invoke, which looks the operation name up
 * in a static name-to-index table and switches on that index. Each case declares typed Any slots
 * for the parameters, lets request.arguments fill them, extracts the values, calls the matching
 * method on this object and, for non-void operations, wraps the return value in a fresh Any for
 * request.set_result. The only state shared between requests is the static operation table and the
 * repository-id array that _ids reports.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contract;

import java.util.Hashtable;

import org.omg.CORBA.DynamicImplementation;
import org.omg.CORBA.ServerRequest;

/**
 * Abstract because the operation bodies live in a subclass: this class adds only the dispatch
 * (invoke) and type reporting (_ids) on top of DynamicImplementation, while every method invoke
 * calls, such as CHANGED_AVAILABILITY_SCORE or save, is declared by CONTRACTInterface. Every case
 * calls _orb() to build its parameter list and result, so invoke relies on the instance having
 * been connected to an ORB first.
 */
public abstract class _CONTRACTInterfaceImplBase extends DynamicImplementation implements CONTRACTInterface {

    /**
     * Tells the ORB which interface this object supports. The array holds one entry, the
     * repository id returned by CONTRACTInterfaceHelper.id(), so type checks against this object
     * see that single interface.
     */
    public String[] _ids() {
        return __ids;
    }

    /**
     * The ORB calls this once per request. Every operation follows the same order: resolve the
     * name to an index, declare and fill the parameters, call the method, then set the result if
     * there is one. Exceptions thrown by the called method are not caught here, so they leave
     * invoke and go back to the ORB.
     */
    public void invoke(ServerRequest request) {
        // request.operation() is the operation name as the client sent it, such as "save" or, for
        // an attribute read, "_get_CHANGED_OUTAGE". The table maps "save" to 80, and the cast to
        // Integer holds because every value put into the table is an Integer.
        Integer method = (Integer) _methodTable.get(request.operation());

        // An unknown name makes the Hashtable return null. The request is then refused with
        // BAD_OPERATION carrying the name, before any argument is read and before anything on the
        // servant is called.
        if (method == null) {
            throw new org.omg.CORBA.BAD_OPERATION(request.operation());
        }

        // Each case number is a value stored in _methodTable. A case with no table entry can never
        // be reached, and a table entry with no matching case would drop out of the switch without
        // calling anything or setting a result, so a new operation needs both, with the same
        // number.
        switch (method.intValue()) {
        // Read of the CHANGED_AVAILABILITY_SCORE attribute: no parameters, string result. Cases 0
        // through 77 come in pairs for the same attribute, the even case reading it and the next
        // odd case writing it.
        case 0: {

            // The list is built even though the read takes no arguments, because request.arguments
            // below must still receive a parameter list; the 0 is only an initial size.
            org.omg.CORBA.NVList params = _orb().create_list(0);

            // Under the ServerRequest rules, arguments must be called once per request, and before
            // set_result, even when the list is empty; calling set_result first is an ordering
            // error.
            request.arguments(params);

            // With no argument this is the read overload of the attribute; case 1 calls the
            // one-argument overload to write it.
            String args_result = this.CHANGED_AVAILABILITY_SCORE();
            // A new Any is requested from the ORB for each reply, so no result value carries over
            // from an earlier request.
            org.omg.CORBA.Any result = _orb().create_any();

            // insert_string stores both the value and the string TypeCode, so the client decodes
            // the reply as the attribute's declared string type.
            result.insert_string(args_result);
            // Only operations that return something call set_result. Writes such as case 1 leave
            // it unset, and the reply then carries no value.
            request.set_result(result);

            break;
        }

        // Write of CHANGED_AVAILABILITY_SCORE: one string input, no result. It is the counterpart
        // of case 0 and is reached through the key _set_CHANGED_AVAILABILITY_SCORE.
        case 1: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            // An empty slot for the incoming argument; it holds no value until request.arguments
            // fills it.
            org.omg.CORBA.Any _CHANGED_AVAILABILITY_SCOREAny = _orb().create_any();

            // The string TypeCode has to be set before arguments is called, because the ORB uses
            // each slot's type to decode the incoming bytes; a slot with no type could not be
            // filled.
            _CHANGED_AVAILABILITY_SCOREAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            // ARG_IN marks the parameter as input only, so nothing is sent back to the caller
            // through this slot.
            params.add_value("CHANGED_AVAILABILITY_SCORE", _CHANGED_AVAILABILITY_SCOREAny, org.omg.CORBA.ARG_IN.value);
            // The ORB writes the decoded argument into _CHANGED_AVAILABILITY_SCOREAny here;
            // reading the Any before this line would find no value.
            request.arguments(params);

            // extract_string throws BAD_OPERATION if the Any does not hold a string; the slot was
            // typed as a string above.
            String CHANGED_AVAILABILITY_SCORE = _CHANGED_AVAILABILITY_SCOREAny.extract_string();

            // The decoded string goes to the setter overload. No result Any is built, because the
            // write returns nothing.
            this.CHANGED_AVAILABILITY_SCORE(CHANGED_AVAILABILITY_SCORE);

            break;
        }

        // Read of CHANGED_RESPONSETIME_SCORE, reached through the key
        // _get_CHANGED_RESPONSETIME_SCORE; the returned string goes into the reply unchanged.
        case 2: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.CHANGED_RESPONSETIME_SCORE();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // Write of CHANGED_RESPONSETIME_SCORE: the string from the single ARG_IN slot is passed to
        // the one-argument overload, and there is no result.
        case 3: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _CHANGED_RESPONSETIME_SCOREAny = _orb().create_any();

            _CHANGED_RESPONSETIME_SCOREAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("CHANGED_RESPONSETIME_SCORE", _CHANGED_RESPONSETIME_SCOREAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String CHANGED_RESPONSETIME_SCORE = _CHANGED_RESPONSETIME_SCOREAny.extract_string();

            this.CHANGED_RESPONSETIME_SCORE(CHANGED_RESPONSETIME_SCORE);

            break;
        }

        // Read of CHANGED_THROUGHPUT_SCORE through _get_CHANGED_THROUGHPUT_SCORE, which the table
        // maps to 4; the reply is a string.
        case 4: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.CHANGED_THROUGHPUT_SCORE();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // Write of CHANGED_THROUGHPUT_SCORE; the NVList entry is named after the attribute and
        // holds the value being assigned.
        case 5: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _CHANGED_THROUGHPUT_SCOREAny = _orb().create_any();

            _CHANGED_THROUGHPUT_SCOREAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("CHANGED_THROUGHPUT_SCORE", _CHANGED_THROUGHPUT_SCOREAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String CHANGED_THROUGHPUT_SCORE = _CHANGED_THROUGHPUT_SCOREAny.extract_string();

            this.CHANGED_THROUGHPUT_SCORE(CHANGED_THROUGHPUT_SCORE);

            break;
        }

        // Read of CHANGED_AVAILABILITY_TARGET, the first of the three TARGET attributes (cases 6
        // to 11), each returned as a string.
        case 6: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.CHANGED_AVAILABILITY_TARGET();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // Write of CHANGED_AVAILABILITY_TARGET; the value keeps its string form all the way
        // through, with no conversion here.
        case 7: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _CHANGED_AVAILABILITY_TARGETAny = _orb().create_any();

            _CHANGED_AVAILABILITY_TARGETAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("CHANGED_AVAILABILITY_TARGET", _CHANGED_AVAILABILITY_TARGETAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String CHANGED_AVAILABILITY_TARGET = _CHANGED_AVAILABILITY_TARGETAny.extract_string();

            this.CHANGED_AVAILABILITY_TARGET(CHANGED_AVAILABILITY_TARGET);

            break;
        }

        // Read of CHANGED_RESPONSETIME_TARGET, mapped to 8 in the table.
        case 8: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.CHANGED_RESPONSETIME_TARGET();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // Write of CHANGED_RESPONSETIME_TARGET through _set_CHANGED_RESPONSETIME_TARGET; the
        // servant's setter gets the caller's string.
        case 9: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _CHANGED_RESPONSETIME_TARGETAny = _orb().create_any();

            _CHANGED_RESPONSETIME_TARGETAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("CHANGED_RESPONSETIME_TARGET", _CHANGED_RESPONSETIME_TARGETAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String CHANGED_RESPONSETIME_TARGET = _CHANGED_RESPONSETIME_TARGETAny.extract_string();

            this.CHANGED_RESPONSETIME_TARGET(CHANGED_RESPONSETIME_TARGET);

            break;
        }

        // Read of CHANGED_THROUGHPUT_TARGET; the empty parameter list is still passed to arguments
        // before the result is set.
        case 10: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.CHANGED_THROUGHPUT_TARGET();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // Write of CHANGED_THROUGHPUT_TARGET, table value 11; no reply value is produced.
        case 11: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _CHANGED_THROUGHPUT_TARGETAny = _orb().create_any();

            _CHANGED_THROUGHPUT_TARGETAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("CHANGED_THROUGHPUT_TARGET", _CHANGED_THROUGHPUT_TARGETAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String CHANGED_THROUGHPUT_TARGET = _CHANGED_THROUGHPUT_TARGETAny.extract_string();

            this.CHANGED_THROUGHPUT_TARGET(CHANGED_THROUGHPUT_TARGET);

            break;
        }

        // Read of CHANGED_AVAILABILITY_INDICATOR, the first of the INDICATOR attributes handled in
        // cases 12 to 17.
        case 12: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.CHANGED_AVAILABILITY_INDICATOR();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // Write of CHANGED_AVAILABILITY_INDICATOR; the argument slot is declared as a string
        // before the ORB fills it.
        case 13: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _CHANGED_AVAILABILITY_INDICATORAny = _orb().create_any();

            _CHANGED_AVAILABILITY_INDICATORAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("CHANGED_AVAILABILITY_INDICATOR", _CHANGED_AVAILABILITY_INDICATORAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String CHANGED_AVAILABILITY_INDICATOR = _CHANGED_AVAILABILITY_INDICATORAny.extract_string();

            this.CHANGED_AVAILABILITY_INDICATOR(CHANGED_AVAILABILITY_INDICATOR);

            break;
        }

        // Read of CHANGED_RESPONSETIME_INDICATOR, key _get_CHANGED_RESPONSETIME_INDICATOR, index
        // 14.
        case 14: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.CHANGED_RESPONSETIME_INDICATOR();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // Write of CHANGED_RESPONSETIME_INDICATOR, key _set_CHANGED_RESPONSETIME_INDICATOR, index
        // 15.
        case 15: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _CHANGED_RESPONSETIME_INDICATORAny = _orb().create_any();

            _CHANGED_RESPONSETIME_INDICATORAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("CHANGED_RESPONSETIME_INDICATOR", _CHANGED_RESPONSETIME_INDICATORAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String CHANGED_RESPONSETIME_INDICATOR = _CHANGED_RESPONSETIME_INDICATORAny.extract_string();

            this.CHANGED_RESPONSETIME_INDICATOR(CHANGED_RESPONSETIME_INDICATOR);

            break;
        }

        // Read of CHANGED_THROUGHPUT_INDICATOR; the string from the servant is wrapped with
        // insert_string.
        case 16: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.CHANGED_THROUGHPUT_INDICATOR();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // Write of CHANGED_THROUGHPUT_INDICATOR; the extracted string is passed straight to the
        // setter.
        case 17: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _CHANGED_THROUGHPUT_INDICATORAny = _orb().create_any();

            _CHANGED_THROUGHPUT_INDICATORAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("CHANGED_THROUGHPUT_INDICATOR", _CHANGED_THROUGHPUT_INDICATORAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String CHANGED_THROUGHPUT_INDICATOR = _CHANGED_THROUGHPUT_INDICATORAny.extract_string();

            this.CHANGED_THROUGHPUT_INDICATOR(CHANGED_THROUGHPUT_INDICATOR);

            break;
        }

        // Read of CHANGED_COMPOSITE_SCORE, the first of the COMPOSITE attributes in cases 18 to
        // 23.
        case 18: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.CHANGED_COMPOSITE_SCORE();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // Write of CHANGED_COMPOSITE_SCORE; as in every attribute write, the reply carries no
        // value.
        case 19: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _CHANGED_COMPOSITE_SCOREAny = _orb().create_any();

            _CHANGED_COMPOSITE_SCOREAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("CHANGED_COMPOSITE_SCORE", _CHANGED_COMPOSITE_SCOREAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String CHANGED_COMPOSITE_SCORE = _CHANGED_COMPOSITE_SCOREAny.extract_string();

            this.CHANGED_COMPOSITE_SCORE(CHANGED_COMPOSITE_SCORE);

            break;
        }

        // Read of CHANGED_COMPOSITE_TARGET, index 20.
        case 20: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.CHANGED_COMPOSITE_TARGET();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // Write of CHANGED_COMPOSITE_TARGET, index 21; one string input.
        case 21: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _CHANGED_COMPOSITE_TARGETAny = _orb().create_any();

            _CHANGED_COMPOSITE_TARGETAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("CHANGED_COMPOSITE_TARGET", _CHANGED_COMPOSITE_TARGETAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String CHANGED_COMPOSITE_TARGET = _CHANGED_COMPOSITE_TARGETAny.extract_string();

            this.CHANGED_COMPOSITE_TARGET(CHANGED_COMPOSITE_TARGET);

            break;
        }

        // Read of CHANGED_COMPOSITE_INDICATOR, mapped from _get_CHANGED_COMPOSITE_INDICATOR.
        case 22: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.CHANGED_COMPOSITE_INDICATOR();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // Write of CHANGED_COMPOSITE_INDICATOR, mapped from _set_CHANGED_COMPOSITE_INDICATOR.
        case 23: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _CHANGED_COMPOSITE_INDICATORAny = _orb().create_any();

            _CHANGED_COMPOSITE_INDICATORAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("CHANGED_COMPOSITE_INDICATOR", _CHANGED_COMPOSITE_INDICATORAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String CHANGED_COMPOSITE_INDICATOR = _CHANGED_COMPOSITE_INDICATORAny.extract_string();

            this.CHANGED_COMPOSITE_INDICATOR(CHANGED_COMPOSITE_INDICATOR);

            break;
        }

        // Read of ADDED_CHILD_NODE. Although it is shaped like a flag, it travels as a string like
        // the other attributes.
        case 24: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.ADDED_CHILD_NODE();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // Write of ADDED_CHILD_NODE; the one-argument overload receives the caller's string.
        case 25: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _ADDED_CHILD_NODEAny = _orb().create_any();

            _ADDED_CHILD_NODEAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("ADDED_CHILD_NODE", _ADDED_CHILD_NODEAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String ADDED_CHILD_NODE = _ADDED_CHILD_NODEAny.extract_string();

            this.ADDED_CHILD_NODE(ADDED_CHILD_NODE);

            break;
        }

        // Read of DELETED_CHILD_NODE, index 26.
        case 26: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.DELETED_CHILD_NODE();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // Write of DELETED_CHILD_NODE, index 27.
        case 27: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _DELETED_CHILD_NODEAny = _orb().create_any();

            _DELETED_CHILD_NODEAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("DELETED_CHILD_NODE", _DELETED_CHILD_NODEAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String DELETED_CHILD_NODE = _DELETED_CHILD_NODEAny.extract_string();

            this.DELETED_CHILD_NODE(DELETED_CHILD_NODE);

            break;
        }

        // Read of the CHANGED_START_OF_WEEK attribute. It is a separate entry from the
        // getStartOfWeek operation in case 133, which has its own table key.
        case 28: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.CHANGED_START_OF_WEEK();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // Write of CHANGED_START_OF_WEEK through its _set_ key.
        case 29: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _CHANGED_START_OF_WEEKAny = _orb().create_any();

            _CHANGED_START_OF_WEEKAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("CHANGED_START_OF_WEEK", _CHANGED_START_OF_WEEKAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String CHANGED_START_OF_WEEK = _CHANGED_START_OF_WEEKAny.extract_string();

            this.CHANGED_START_OF_WEEK(CHANGED_START_OF_WEEK);

            break;
        }

        // Read of CHANGED_DATE_RANGE, index 30; the reply is a string.
        case 30: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.CHANGED_DATE_RANGE();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // Write of CHANGED_DATE_RANGE, index 31; the NVList entry name matches the attribute.
        case 31: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _CHANGED_DATE_RANGEAny = _orb().create_any();

            _CHANGED_DATE_RANGEAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("CHANGED_DATE_RANGE", _CHANGED_DATE_RANGEAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String CHANGED_DATE_RANGE = _CHANGED_DATE_RANGEAny.extract_string();

            this.CHANGED_DATE_RANGE(CHANGED_DATE_RANGE);

            break;
        }

        // Read of CHANGED_NODE_NAME. Its parent-level counterpart is PARENT_CHANGED_NODE_NAME in
        // cases 66 and 67.
        case 32: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.CHANGED_NODE_NAME();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // Write of CHANGED_NODE_NAME; the extracted string is handed over unchanged.
        case 33: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _CHANGED_NODE_NAMEAny = _orb().create_any();

            _CHANGED_NODE_NAMEAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("CHANGED_NODE_NAME", _CHANGED_NODE_NAMEAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String CHANGED_NODE_NAME = _CHANGED_NODE_NAMEAny.extract_string();

            this.CHANGED_NODE_NAME(CHANGED_NODE_NAME);

            break;
        }

        // Read of CHANGED_OUTAGE, index 34.
        case 34: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.CHANGED_OUTAGE();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // Write of CHANGED_OUTAGE, index 35.
        case 35: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _CHANGED_OUTAGEAny = _orb().create_any();

            _CHANGED_OUTAGEAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("CHANGED_OUTAGE", _CHANGED_OUTAGEAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String CHANGED_OUTAGE = _CHANGED_OUTAGEAny.extract_string();

            this.CHANGED_OUTAGE(CHANGED_OUTAGE);

            break;
        }

        // Read of CHANGED_RESOURCE_COLUMNS, index 36.
        case 36: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.CHANGED_RESOURCE_COLUMNS();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // Write of CHANGED_RESOURCE_COLUMNS, index 37.
        case 37: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _CHANGED_RESOURCE_COLUMNSAny = _orb().create_any();

            _CHANGED_RESOURCE_COLUMNSAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("CHANGED_RESOURCE_COLUMNS", _CHANGED_RESOURCE_COLUMNSAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String CHANGED_RESOURCE_COLUMNS = _CHANGED_RESOURCE_COLUMNSAny.extract_string();

            this.CHANGED_RESOURCE_COLUMNS(CHANGED_RESOURCE_COLUMNS);

            break;
        }

        // Read of CHANGED_RESOURCE_ROWS, index 38.
        case 38: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.CHANGED_RESOURCE_ROWS();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // Write of CHANGED_RESOURCE_ROWS, index 39.
        case 39: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _CHANGED_RESOURCE_ROWSAny = _orb().create_any();

            _CHANGED_RESOURCE_ROWSAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("CHANGED_RESOURCE_ROWS", _CHANGED_RESOURCE_ROWSAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String CHANGED_RESOURCE_ROWS = _CHANGED_RESOURCE_ROWSAny.extract_string();

            this.CHANGED_RESOURCE_ROWS(CHANGED_RESOURCE_ROWS);

            break;
        }

        // Read of ROLLUP_THIS_NODE. This attribute is separate from the Rollup operation in case
        // 141; only the spelling of the table key decides which one a request reaches.
        case 40: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.ROLLUP_THIS_NODE();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // Write of ROLLUP_THIS_NODE; string input, no reply value.
        case 41: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _ROLLUP_THIS_NODEAny = _orb().create_any();

            _ROLLUP_THIS_NODEAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("ROLLUP_THIS_NODE", _ROLLUP_THIS_NODEAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String ROLLUP_THIS_NODE = _ROLLUP_THIS_NODEAny.extract_string();

            this.ROLLUP_THIS_NODE(ROLLUP_THIS_NODE);

            break;
        }

        // Read of REBUILD_FORMULAS. It does not start any rebuild itself; it only returns the
        // string the servant holds.
        case 42: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.REBUILD_FORMULAS();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // Write of REBUILD_FORMULAS; the string is stored by whatever the subclass setter does
        // with it.
        case 43: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _REBUILD_FORMULASAny = _orb().create_any();

            _REBUILD_FORMULASAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("REBUILD_FORMULAS", _REBUILD_FORMULASAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String REBUILD_FORMULAS = _REBUILD_FORMULASAny.extract_string();

            this.REBUILD_FORMULAS(REBUILD_FORMULAS);

            break;
        }

        // Read of REBUILD_RESOURCE_KEYS, index 44.
        case 44: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.REBUILD_RESOURCE_KEYS();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // Write of REBUILD_RESOURCE_KEYS, index 45.
        case 45: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _REBUILD_RESOURCE_KEYSAny = _orb().create_any();

            _REBUILD_RESOURCE_KEYSAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("REBUILD_RESOURCE_KEYS", _REBUILD_RESOURCE_KEYSAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String REBUILD_RESOURCE_KEYS = _REBUILD_RESOURCE_KEYSAny.extract_string();

            this.REBUILD_RESOURCE_KEYS(REBUILD_RESOURCE_KEYS);

            break;
        }

        // Read of REBUILD_RESOURCE_ROWS, index 46.
        case 46: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.REBUILD_RESOURCE_ROWS();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // Write of REBUILD_RESOURCE_ROWS, index 47.
        case 47: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _REBUILD_RESOURCE_ROWSAny = _orb().create_any();

            _REBUILD_RESOURCE_ROWSAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("REBUILD_RESOURCE_ROWS", _REBUILD_RESOURCE_ROWSAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String REBUILD_RESOURCE_ROWS = _REBUILD_RESOURCE_ROWSAny.extract_string();

            this.REBUILD_RESOURCE_ROWS(REBUILD_RESOURCE_ROWS);

            break;
        }

        // Read of ENABLED_AVAILABILITY_OBJECTIVE, the first of four ENABLED attributes in cases 48
        // to 55.
        case 48: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.ENABLED_AVAILABILITY_OBJECTIVE();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // Write of ENABLED_AVAILABILITY_OBJECTIVE; one ARG_IN string.
        case 49: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _ENABLED_AVAILABILITY_OBJECTIVEAny = _orb().create_any();

            _ENABLED_AVAILABILITY_OBJECTIVEAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("ENABLED_AVAILABILITY_OBJECTIVE", _ENABLED_AVAILABILITY_OBJECTIVEAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String ENABLED_AVAILABILITY_OBJECTIVE = _ENABLED_AVAILABILITY_OBJECTIVEAny.extract_string();

            this.ENABLED_AVAILABILITY_OBJECTIVE(ENABLED_AVAILABILITY_OBJECTIVE);

            break;
        }

        // Read of ENABLED_RESPONSETIME_OBJECTIVE, index 50.
        case 50: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.ENABLED_RESPONSETIME_OBJECTIVE();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // Write of ENABLED_RESPONSETIME_OBJECTIVE, index 51.
        case 51: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _ENABLED_RESPONSETIME_OBJECTIVEAny = _orb().create_any();

            _ENABLED_RESPONSETIME_OBJECTIVEAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("ENABLED_RESPONSETIME_OBJECTIVE", _ENABLED_RESPONSETIME_OBJECTIVEAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String ENABLED_RESPONSETIME_OBJECTIVE = _ENABLED_RESPONSETIME_OBJECTIVEAny.extract_string();

            this.ENABLED_RESPONSETIME_OBJECTIVE(ENABLED_RESPONSETIME_OBJECTIVE);

            break;
        }

        // Read of ENABLED_THROUGHPUT_OBJECTIVE, index 52.
        case 52: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.ENABLED_THROUGHPUT_OBJECTIVE();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // Write of ENABLED_THROUGHPUT_OBJECTIVE, index 53.
        case 53: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _ENABLED_THROUGHPUT_OBJECTIVEAny = _orb().create_any();

            _ENABLED_THROUGHPUT_OBJECTIVEAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("ENABLED_THROUGHPUT_OBJECTIVE", _ENABLED_THROUGHPUT_OBJECTIVEAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String ENABLED_THROUGHPUT_OBJECTIVE = _ENABLED_THROUGHPUT_OBJECTIVEAny.extract_string();

            this.ENABLED_THROUGHPUT_OBJECTIVE(ENABLED_THROUGHPUT_OBJECTIVE);

            break;
        }

        // Read of ENABLED_COMPOSITE_OBJECTIVE, index 54.
        case 54: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.ENABLED_COMPOSITE_OBJECTIVE();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // Write of ENABLED_COMPOSITE_OBJECTIVE, index 55.
        case 55: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _ENABLED_COMPOSITE_OBJECTIVEAny = _orb().create_any();

            _ENABLED_COMPOSITE_OBJECTIVEAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("ENABLED_COMPOSITE_OBJECTIVE", _ENABLED_COMPOSITE_OBJECTIVEAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String ENABLED_COMPOSITE_OBJECTIVE = _ENABLED_COMPOSITE_OBJECTIVEAny.extract_string();

            this.ENABLED_COMPOSITE_OBJECTIVE(ENABLED_COMPOSITE_OBJECTIVE);

            break;
        }

        // Read of DISABLED_AVAILABILITY_OBJECTIVE, the first of the four DISABLED attributes in
        // cases 56 to 63, which mirror the ENABLED set.
        case 56: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.DISABLED_AVAILABILITY_OBJECTIVE();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // Write of DISABLED_AVAILABILITY_OBJECTIVE; string input only.
        case 57: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _DISABLED_AVAILABILITY_OBJECTIVEAny = _orb().create_any();

            _DISABLED_AVAILABILITY_OBJECTIVEAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("DISABLED_AVAILABILITY_OBJECTIVE", _DISABLED_AVAILABILITY_OBJECTIVEAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String DISABLED_AVAILABILITY_OBJECTIVE = _DISABLED_AVAILABILITY_OBJECTIVEAny.extract_string();

            this.DISABLED_AVAILABILITY_OBJECTIVE(DISABLED_AVAILABILITY_OBJECTIVE);

            break;
        }

        // Read of DISABLED_RESPONSETIME_OBJECTIVE, index 58.
        case 58: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.DISABLED_RESPONSETIME_OBJECTIVE();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // Write of DISABLED_RESPONSETIME_OBJECTIVE, index 59.
        case 59: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _DISABLED_RESPONSETIME_OBJECTIVEAny = _orb().create_any();

            _DISABLED_RESPONSETIME_OBJECTIVEAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("DISABLED_RESPONSETIME_OBJECTIVE", _DISABLED_RESPONSETIME_OBJECTIVEAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String DISABLED_RESPONSETIME_OBJECTIVE = _DISABLED_RESPONSETIME_OBJECTIVEAny.extract_string();

            this.DISABLED_RESPONSETIME_OBJECTIVE(DISABLED_RESPONSETIME_OBJECTIVE);

            break;
        }

        // Read of DISABLED_THROUGHPUT_OBJECTIVE, index 60.
        case 60: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.DISABLED_THROUGHPUT_OBJECTIVE();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // Write of DISABLED_THROUGHPUT_OBJECTIVE, index 61.
        case 61: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _DISABLED_THROUGHPUT_OBJECTIVEAny = _orb().create_any();

            _DISABLED_THROUGHPUT_OBJECTIVEAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("DISABLED_THROUGHPUT_OBJECTIVE", _DISABLED_THROUGHPUT_OBJECTIVEAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String DISABLED_THROUGHPUT_OBJECTIVE = _DISABLED_THROUGHPUT_OBJECTIVEAny.extract_string();

            this.DISABLED_THROUGHPUT_OBJECTIVE(DISABLED_THROUGHPUT_OBJECTIVE);

            break;
        }

        // Read of DISABLED_COMPOSITE_OBJECTIVE, index 62.
        case 62: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.DISABLED_COMPOSITE_OBJECTIVE();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // Write of DISABLED_COMPOSITE_OBJECTIVE, index 63.
        case 63: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _DISABLED_COMPOSITE_OBJECTIVEAny = _orb().create_any();

            _DISABLED_COMPOSITE_OBJECTIVEAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("DISABLED_COMPOSITE_OBJECTIVE", _DISABLED_COMPOSITE_OBJECTIVEAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String DISABLED_COMPOSITE_OBJECTIVE = _DISABLED_COMPOSITE_OBJECTIVEAny.extract_string();

            this.DISABLED_COMPOSITE_OBJECTIVE(DISABLED_COMPOSITE_OBJECTIVE);

            break;
        }

        // Read of CELLS_MERGED_ROLLUP, index 64; string result.
        case 64: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.CELLS_MERGED_ROLLUP();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // Write of CELLS_MERGED_ROLLUP, index 65.
        case 65: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _CELLS_MERGED_ROLLUPAny = _orb().create_any();

            _CELLS_MERGED_ROLLUPAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("CELLS_MERGED_ROLLUP", _CELLS_MERGED_ROLLUPAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String CELLS_MERGED_ROLLUP = _CELLS_MERGED_ROLLUPAny.extract_string();

            this.CELLS_MERGED_ROLLUP(CELLS_MERGED_ROLLUP);

            break;
        }

        // Read of PARENT_CHANGED_NODE_NAME, index 66.
        case 66: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.PARENT_CHANGED_NODE_NAME();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // Write of PARENT_CHANGED_NODE_NAME, index 67.
        case 67: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _PARENT_CHANGED_NODE_NAMEAny = _orb().create_any();

            _PARENT_CHANGED_NODE_NAMEAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("PARENT_CHANGED_NODE_NAME", _PARENT_CHANGED_NODE_NAMEAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String PARENT_CHANGED_NODE_NAME = _PARENT_CHANGED_NODE_NAMEAny.extract_string();

            this.PARENT_CHANGED_NODE_NAME(PARENT_CHANGED_NODE_NAME);

            break;
        }

        // Read of CHANGED_AVAILABILITY_MEASURE, the first of the MEASURE attributes in cases 68 to
        // 73.
        case 68: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.CHANGED_AVAILABILITY_MEASURE();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // Write of CHANGED_AVAILABILITY_MEASURE; the setter gets the caller's string.
        case 69: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _CHANGED_AVAILABILITY_MEASUREAny = _orb().create_any();

            _CHANGED_AVAILABILITY_MEASUREAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("CHANGED_AVAILABILITY_MEASURE", _CHANGED_AVAILABILITY_MEASUREAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String CHANGED_AVAILABILITY_MEASURE = _CHANGED_AVAILABILITY_MEASUREAny.extract_string();

            this.CHANGED_AVAILABILITY_MEASURE(CHANGED_AVAILABILITY_MEASURE);

            break;
        }

        // Read of CHANGED_RESPONSETIME_MEASURE, index 70.
        case 70: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.CHANGED_RESPONSETIME_MEASURE();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // Write of CHANGED_RESPONSETIME_MEASURE, index 71.
        case 71: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _CHANGED_RESPONSETIME_MEASUREAny = _orb().create_any();

            _CHANGED_RESPONSETIME_MEASUREAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("CHANGED_RESPONSETIME_MEASURE", _CHANGED_RESPONSETIME_MEASUREAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String CHANGED_RESPONSETIME_MEASURE = _CHANGED_RESPONSETIME_MEASUREAny.extract_string();

            this.CHANGED_RESPONSETIME_MEASURE(CHANGED_RESPONSETIME_MEASURE);

            break;
        }

        // Read of CHANGED_THROUGHPUT_MEASURE, index 72.
        case 72: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.CHANGED_THROUGHPUT_MEASURE();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // Write of CHANGED_THROUGHPUT_MEASURE, index 73.
        case 73: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _CHANGED_THROUGHPUT_MEASUREAny = _orb().create_any();

            _CHANGED_THROUGHPUT_MEASUREAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("CHANGED_THROUGHPUT_MEASURE", _CHANGED_THROUGHPUT_MEASUREAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String CHANGED_THROUGHPUT_MEASURE = _CHANGED_THROUGHPUT_MEASUREAny.extract_string();

            this.CHANGED_THROUGHPUT_MEASURE(CHANGED_THROUGHPUT_MEASURE);

            break;
        }

        // Read of CHANGED_RESPONSETIME_WEIGHT. There is no availability WEIGHT attribute, only
        // response time and throughput (cases 74 to 77).
        case 74: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.CHANGED_RESPONSETIME_WEIGHT();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // Write of CHANGED_RESPONSETIME_WEIGHT, index 75.
        case 75: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _CHANGED_RESPONSETIME_WEIGHTAny = _orb().create_any();

            _CHANGED_RESPONSETIME_WEIGHTAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("CHANGED_RESPONSETIME_WEIGHT", _CHANGED_RESPONSETIME_WEIGHTAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String CHANGED_RESPONSETIME_WEIGHT = _CHANGED_RESPONSETIME_WEIGHTAny.extract_string();

            this.CHANGED_RESPONSETIME_WEIGHT(CHANGED_RESPONSETIME_WEIGHT);

            break;
        }

        // Read of CHANGED_THROUGHPUT_WEIGHT, index 76.
        case 76: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.CHANGED_THROUGHPUT_WEIGHT();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // Write of CHANGED_THROUGHPUT_WEIGHT, index 77. It is the last attribute pair; from case
        // 78 on, the table keys are plain operation names without the _get_/_set_ prefix.
        case 77: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _CHANGED_THROUGHPUT_WEIGHTAny = _orb().create_any();

            _CHANGED_THROUGHPUT_WEIGHTAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("CHANGED_THROUGHPUT_WEIGHT", _CHANGED_THROUGHPUT_WEIGHTAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String CHANGED_THROUGHPUT_WEIGHT = _CHANGED_THROUGHPUT_WEIGHTAny.extract_string();

            this.CHANGED_THROUGHPUT_WEIGHT(CHANGED_THROUGHPUT_WEIGHT);

            break;
        }

        // First plain operation. getAggregationTimePeriod takes nothing and returns a double,
        // which insert_double stores with the double TypeCode; a value of 7 reaches the client as
        // 7.0.
        case 78: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            double args_result = this.getAggregationTimePeriod();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // getpdb returns a byte array. An Any has no direct inserter for a byte array, so the
        // value is stored through OctetSeqHelper.insert, and the client reads it back with the
        // same sequence type.
        case 79: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            byte[] args_result = this.getpdb();
            org.omg.CORBA.Any result = _orb().create_any();

            com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(result, args_result);
            request.set_result(result);

            break;
        }

        // save takes no parameters; its double return value goes back to the caller unchanged, and
        // no meaning is assigned to it here.
        case 80: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            double args_result = this.save();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // saveValues takes one double, dsid. The slot is typed tk_double so the ORB decodes
        // eight-byte floating point; a caller passing 12 delivers 12.0 to saveValues, whose own
        // double return becomes the reply.
        case 81: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _dsidAny = _orb().create_any();

            _dsidAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
            params.add_value("dsid", _dsidAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            double dsid = _dsidAny.extract_double();
            double args_result = this.saveValues(dsid);
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // setReportPath: one string in, nothing out. Together with case 83 it makes a get/set
        // pair, but as ordinary operations rather than an IDL attribute.
        case 82: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inReportPathAny = _orb().create_any();

            _inReportPathAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inReportPath", _inReportPathAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String inReportPath = _inReportPathAny.extract_string();

            this.setReportPath(inReportPath);

            break;
        }

        // getReportPath returns the string set through case 82, or whatever the subclass keeps.
        case 83: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getReportPath();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // setReportUrl takes inReportUrl as a string, not as an object reference, unlike addURL in
        // case 250, which takes an object.
        case 84: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inReportUrlAny = _orb().create_any();

            _inReportUrlAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inReportUrl", _inReportUrlAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String inReportUrl = _inReportUrlAny.extract_string();

            this.setReportUrl(inReportUrl);

            break;
        }

        // getReportUrl: no arguments, string result.
        case 85: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getReportUrl();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // setDetailReportFlag receives the flag as a string, so any value the caller sends passes
        // through here without a check.
        case 86: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inDetailReportFlagAny = _orb().create_any();

            _inDetailReportFlagAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inDetailReportFlag", _inDetailReportFlagAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String inDetailReportFlag = _inDetailReportFlagAny.extract_string();

            this.setDetailReportFlag(inDetailReportFlag);

            break;
        }

        // getDetailReportFlag returns that string unchanged.
        case 87: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getDetailReportFlag();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // setDayReportFlag: string in, no result.
        case 88: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inDayReportFlagAny = _orb().create_any();

            _inDayReportFlagAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inDayReportFlag", _inDayReportFlagAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String inDayReportFlag = _inDayReportFlagAny.extract_string();

            this.setDayReportFlag(inDayReportFlag);

            break;
        }

        // getDayReportFlag: string result, empty parameter list.
        case 89: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getDayReportFlag();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // setMonthReportFlag: string in, no result.
        case 90: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inMonthReportFlagAny = _orb().create_any();

            _inMonthReportFlagAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inMonthReportFlag", _inMonthReportFlagAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String inMonthReportFlag = _inMonthReportFlagAny.extract_string();

            this.setMonthReportFlag(inMonthReportFlag);

            break;
        }

        // getMonthReportFlag: string result.
        case 91: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getMonthReportFlag();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // setCycle takes inCycle as a string.
        case 92: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inCycleAny = _orb().create_any();

            _inCycleAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inCycle", _inCycleAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String inCycle = _inCycleAny.extract_string();

            this.setCycle(inCycle);

            break;
        }

        // getCycle returns the cycle string.
        case 93: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getCycle();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // setTerm: the parameter is named interm on the wire, and that name is what the NVList
        // entry uses.
        case 94: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _intermAny = _orb().create_any();

            _intermAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("interm", _intermAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String interm = _intermAny.extract_string();

            this.setTerm(interm);

            break;
        }

        // getTerm: string result.
        case 95: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getTerm();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // getCurrency comes before setCurrency in the numbering (96, then 97), the reverse of the
        // set-then-get order in cases 82 to 95; only the matching numbers matter, not the order.
        case 96: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getCurrency();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // setCurrency takes incurrency as a string.
        case 97: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _incurrencyAny = _orb().create_any();

            _incurrencyAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("incurrency", _incurrencyAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String incurrency = _incurrencyAny.extract_string();

            this.setCurrency(incurrency);

            break;
        }

        // getPrice returns the price as a string, not a double, so any numeric handling is up to
        // the caller.
        case 98: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getPrice();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // setPrice: the inPrice string is passed through without parsing.
        case 99: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inPriceAny = _orb().create_any();

            _inPriceAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inPrice", _inPriceAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String inPrice = _inPriceAny.extract_string();

            this.setPrice(inPrice);

            break;
        }

        // getAllChildOutages returns a byte array wrapped through OctetSeqHelper, the same way as
        // every byte[] result in this switch.
        case 100: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            byte[] args_result = this.getAllChildOutages();
            org.omg.CORBA.Any result = _orb().create_any();

            com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(result, args_result);
            request.set_result(result);

            break;
        }

        // getAgreements: no arguments, byte-array result.
        case 101: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            byte[] args_result = this.getAgreements();
            org.omg.CORBA.Any result = _orb().create_any();

            com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(result, args_result);
            request.set_result(result);

            break;
        }

        // addAgreement receives an object reference. The slot is typed tk_objref and read with
        // extract_Object, so the servant gets a generic org.omg.CORBA.Object and any narrowing is
        // left to it; its double return becomes the reply.
        case 102: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inAgreementAny = _orb().create_any();

            _inAgreementAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            params.add_value("inAgreement", _inAgreementAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            org.omg.CORBA.Object inAgreement = _inAgreementAny.extract_Object();
            double args_result = this.addAgreement(inAgreement);
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // removeAgreement uses the same object-reference input as case 102 and returns a double.
        case 103: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inAgreementAny = _orb().create_any();

            _inAgreementAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            params.add_value("inAgreement", _inAgreementAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            org.omg.CORBA.Object inAgreement = _inAgreementAny.extract_Object();
            double args_result = this.removeAgreement(inAgreement);
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // getServices: byte-array result.
        case 104: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            byte[] args_result = this.getServices();
            org.omg.CORBA.Any result = _orb().create_any();

            com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(result, args_result);
            request.set_result(result);

            break;
        }

        // addService: one object reference in, double out.
        case 105: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inServiceAny = _orb().create_any();

            _inServiceAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            params.add_value("inService", _inServiceAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            org.omg.CORBA.Object inService = _inServiceAny.extract_Object();
            double args_result = this.addService(inService);
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // removeService: one object reference in, double out.
        case 106: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inServiceAny = _orb().create_any();

            _inServiceAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            params.add_value("inService", _inServiceAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            org.omg.CORBA.Object inService = _inServiceAny.extract_Object();
            double args_result = this.removeService(inService);
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // getComponents: byte-array result.
        case 107: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            byte[] args_result = this.getComponents();
            org.omg.CORBA.Any result = _orb().create_any();

            com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(result, args_result);
            request.set_result(result);

            break;
        }

        // addComponent: object reference in, double out.
        case 108: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inComponentAny = _orb().create_any();

            _inComponentAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            params.add_value("inComponent", _inComponentAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            org.omg.CORBA.Object inComponent = _inComponentAny.extract_Object();
            double args_result = this.addComponent(inComponent);
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // removeComponent: object reference in, double out.
        case 109: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inComponentAny = _orb().create_any();

            _inComponentAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            params.add_value("inComponent", _inComponentAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            org.omg.CORBA.Object inComponent = _inComponentAny.extract_Object();
            double args_result = this.removeComponent(inComponent);
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // getChildren: byte-array result. There is no add or remove for children among these
        // cases; addParent and removeParent in cases 256 and 257 work from the other side.
        case 110: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            byte[] args_result = this.getChildren();
            org.omg.CORBA.Any result = _orb().create_any();

            com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(result, args_result);
            request.set_result(result);

            break;
        }

        // getStatus: string result.
        case 111: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getStatus();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // setStatus: inStatus string in, no result.
        case 112: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inStatusAny = _orb().create_any();

            _inStatusAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inStatus", _inStatusAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String inStatus = _inStatusAny.extract_string();

            this.setStatus(inStatus);

            break;
        }

        // getCustomerApprovalDate returns the date as a string; no date parsing happens here.
        case 113: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getCustomerApprovalDate();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // setCustomerApprovalDate: the incustomerApprovalDate string is forwarded as is.
        case 114: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _incustomerApprovalDateAny = _orb().create_any();

            _incustomerApprovalDateAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("incustomerApprovalDate", _incustomerApprovalDateAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String incustomerApprovalDate = _incustomerApprovalDateAny.extract_string();

            this.setCustomerApprovalDate(incustomerApprovalDate);

            break;
        }

        // getProviderApprovalDate: string result.
        case 115: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getProviderApprovalDate();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // setProviderApprovalDate: string in.
        case 116: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inproviderApprovalDateAny = _orb().create_any();

            _inproviderApprovalDateAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inproviderApprovalDate", _inproviderApprovalDateAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String inproviderApprovalDate = _inproviderApprovalDateAny.extract_string();

            this.setProviderApprovalDate(inproviderApprovalDate);

            break;
        }

        // getNextScheduledReviewDate: string result.
        case 117: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getNextScheduledReviewDate();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // setNextScheduledReviewDate: string in, no result.
        case 118: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inNextScheduledReviewDateAny = _orb().create_any();

            _inNextScheduledReviewDateAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inNextScheduledReviewDate", _inNextScheduledReviewDateAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String inNextScheduledReviewDate = _inNextScheduledReviewDateAny.extract_string();

            this.setNextScheduledReviewDate(inNextScheduledReviewDate);

            break;
        }

        // getProvider returns a byte array, whereas setProvider in case 120 takes an object
        // reference, so the two sides of the pair use different types.
        case 119: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            byte[] args_result = this.getProvider();
            org.omg.CORBA.Any result = _orb().create_any();

            com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(result, args_result);
            request.set_result(result);

            break;
        }

        // setProvider: object reference in, and it returns a double, unlike the string setters,
        // which return nothing.
        case 120: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inProviderAny = _orb().create_any();

            _inProviderAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            params.add_value("inProvider", _inProviderAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            org.omg.CORBA.Object inProvider = _inProviderAny.extract_Object();
            double args_result = this.setProvider(inProvider);
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // removeProvider takes no argument, in contrast to removeAgreement; it returns a double.
        case 121: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            double args_result = this.removeProvider();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // getCustomer: byte-array result.
        case 122: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            byte[] args_result = this.getCustomer();
            org.omg.CORBA.Any result = _orb().create_any();

            com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(result, args_result);
            request.set_result(result);

            break;
        }

        // setCustomer: object reference in, double out.
        case 123: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inCustomerAny = _orb().create_any();

            _inCustomerAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            params.add_value("inCustomer", _inCustomerAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            org.omg.CORBA.Object inCustomer = _inCustomerAny.extract_Object();
            double args_result = this.setCustomer(inCustomer);
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // removeCustomer: no argument, double out.
        case 124: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            double args_result = this.removeCustomer();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // getCredit: byte-array result.
        case 125: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            byte[] args_result = this.getCredit();
            org.omg.CORBA.Any result = _orb().create_any();

            com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(result, args_result);
            request.set_result(result);

            break;
        }

        // setCredit: object reference in, double out.
        case 126: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inCreditAny = _orb().create_any();

            _inCreditAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            params.add_value("inCredit", _inCreditAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            org.omg.CORBA.Object inCredit = _inCreditAny.extract_Object();
            double args_result = this.setCredit(inCredit);
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // removeCredit: no argument, double out.
        case 127: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            double args_result = this.removeCredit();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // setPDB takes an object reference. There is no getter under that exact name; the table
        // has getpdb, in lower case, at 79, and lookups are case-sensitive.
        case 128: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inPDBAny = _orb().create_any();

            _inPDBAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            params.add_value("inPDB", _inPDBAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            org.omg.CORBA.Object inPDB = _inPDBAny.extract_Object();
            double args_result = this.setPDB(inPDB);
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // getPenalty: byte-array result.
        case 129: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            byte[] args_result = this.getPenalty();
            org.omg.CORBA.Any result = _orb().create_any();

            com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(result, args_result);
            request.set_result(result);

            break;
        }

        // setPenalty: object reference in, double out.
        case 130: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inPenaltyAny = _orb().create_any();

            _inPenaltyAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            params.add_value("inPenalty", _inPenaltyAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            org.omg.CORBA.Object inPenalty = _inPenaltyAny.extract_Object();
            double args_result = this.setPenalty(inPenalty);
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // removePenalty: no argument, double out.
        case 131: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            double args_result = this.removePenalty();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // setAggregationTimePeriod takes a double and returns nothing; it is the setter for
        // getAggregationTimePeriod in case 78, though the two are numbered far apart.
        case 132: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inTimePeriodAny = _orb().create_any();

            _inTimePeriodAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
            params.add_value("inTimePeriod", _inTimePeriodAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            double inTimePeriod = _inTimePeriodAny.extract_double();

            this.setAggregationTimePeriod(inTimePeriod);

            break;
        }

        // getStartOfWeek: string result, separate from the CHANGED_START_OF_WEEK attribute.
        case 133: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getStartOfWeek();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // setStartOfWeek: string in, no result.
        case 134: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inStartOfWeekAny = _orb().create_any();

            _inStartOfWeekAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inStartOfWeek", _inStartOfWeekAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String inStartOfWeek = _inStartOfWeekAny.extract_string();

            this.setStartOfWeek(inStartOfWeek);

            break;
        }

        // duplicate takes nothing and returns a byte array. It has no connection to CORBA object
        // duplication of references; it is an ordinary interface operation.
        case 135: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            byte[] args_result = this.duplicate();
            org.omg.CORBA.Any result = _orb().create_any();

            com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(result, args_result);
            request.set_result(result);

            break;
        }

        // delete: no argument, double result.
        case 136: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            double args_result = this.delete();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // deactivatePDB receives a log object reference named inLog and returns a double. Many
        // later operations take the same inLog parameter.
        case 137: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inLogAny = _orb().create_any();

            _inLogAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            params.add_value("inLog", _inLogAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            org.omg.CORBA.Object inLog = _inLogAny.extract_Object();
            double args_result = this.deactivatePDB(inLog);
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // verifyPDB takes a string mode and returns a string, the only case here with a string
        // input and a string output apart from getSynchAction in case 239.
        case 138: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _modeAny = _orb().create_any();

            _modeAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("mode", _modeAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String mode = _modeAny.extract_string();
            String args_result = this.verifyPDB(mode);
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // activatePDB takes two inputs. The NVList entries must be added in the order the
        // operation declares them (inLog, then mode), because the ORB decodes the arguments
        // positionally into the slots in list order.
        case 139: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inLogAny = _orb().create_any();

            _inLogAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            params.add_value("inLog", _inLogAny, org.omg.CORBA.ARG_IN.value);

            org.omg.CORBA.Any _modeAny = _orb().create_any();

            _modeAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("mode", _modeAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            org.omg.CORBA.Object inLog = _inLogAny.extract_Object();
            String mode = _modeAny.extract_string();
            double args_result = this.activatePDB(inLog, mode);
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // setPDBStartOfWeek takes no arguments despite its name; it returns a double.
        case 140: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            double args_result = this.setPDBStartOfWeek();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // Rollup takes inLog then inLib, an object reference and then a string, added in that
        // order so positional decoding matches the declaration; it returns a double.
        case 141: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inLogAny = _orb().create_any();

            _inLogAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            params.add_value("inLog", _inLogAny, org.omg.CORBA.ARG_IN.value);

            org.omg.CORBA.Any _inLibAny = _orb().create_any();

            _inLibAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inLib", _inLibAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            org.omg.CORBA.Object inLog = _inLogAny.extract_Object();
            String inLib = _inLibAny.extract_string();
            double args_result = this.Rollup(inLog, inLib);
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // getAllDataSourceConnections: no arguments, byte-array result.
        case 142: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            byte[] args_result = this.getAllDataSourceConnections();
            org.omg.CORBA.Any result = _orb().create_any();

            com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(result, args_result);
            request.set_result(result);

            break;
        }

        // getUnsafeRemoteConnections: no arguments, byte-array result, built the same way as case
        // 142.
        case 143: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            byte[] args_result = this.getUnsafeRemoteConnections();
            org.omg.CORBA.Any result = _orb().create_any();

            com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(result, args_result);
            request.set_result(result);

            break;
        }

        // generateETLJob takes a filename string and returns a double.
        case 144: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inFilenameAny = _orb().create_any();

            _inFilenameAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inFilename", _inFilenameAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String inFilename = _inFilenameAny.extract_string();
            double args_result = this.generateETLJob(inFilename);
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // generateValidateJob: same shape as case 144, a filename in and a double out.
        case 145: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inFilenameAny = _orb().create_any();

            _inFilenameAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inFilename", _inFilenameAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String inFilename = _inFilenameAny.extract_string();
            double args_result = this.generateValidateJob(inFilename);
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // generateSynchronizeJob: same shape again, a filename in and a double out.
        case 146: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inFilenameAny = _orb().create_any();

            _inFilenameAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inFilename", _inFilenameAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String inFilename = _inFilenameAny.extract_string();
            double args_result = this.generateSynchronizeJob(inFilename);
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // validate takes inLog and returns a double.
        case 147: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inLogAny = _orb().create_any();

            _inLogAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            params.add_value("inLog", _inLogAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            org.omg.CORBA.Object inLog = _inLogAny.extract_Object();
            double args_result = this.validate(inLog);
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // validateForETL takes no log argument, unlike validate; it returns a double.
        case 148: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            double args_result = this.validateForETL();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // getValidationLog: byte-array result.
        case 149: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            byte[] args_result = this.getValidationLog();
            org.omg.CORBA.Any result = _orb().create_any();

            com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(result, args_result);
            request.set_result(result);

            break;
        }

        // synchronizeContract: no arguments, double result.
        case 150: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            double args_result = this.synchronizeContract();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // getSynchronizeLog: byte-array result.
        case 151: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            byte[] args_result = this.getSynchronizeLog();
            org.omg.CORBA.Any result = _orb().create_any();

            com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(result, args_result);
            request.set_result(result);

            break;
        }

        // etl: no arguments, double result.
        case 152: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            double args_result = this.etl();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // getETLLog: byte-array result.
        case 153: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            byte[] args_result = this.getETLLog();
            org.omg.CORBA.Any result = _orb().create_any();

            com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(result, args_result);
            request.set_result(result);

            break;
        }

        // notifyParentAboutChildChange takes an inAction string and returns nothing, so the client
        // gets an empty reply once the call completes.
        case 154: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inActionAny = _orb().create_any();

            _inActionAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inAction", _inActionAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String inAction = _inActionAny.extract_string();

            this.notifyParentAboutChildChange(inAction);

            break;
        }

        // createPDBTable: inLog in, double out.
        case 155: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inLogAny = _orb().create_any();

            _inLogAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            params.add_value("inLog", _inLogAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            org.omg.CORBA.Object inLog = _inLogAny.extract_Object();
            double args_result = this.createPDBTable(inLog);
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // registerSynchAction: inAction string in, no result.
        case 156: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inActionAny = _orb().create_any();

            _inActionAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inAction", _inActionAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String inAction = _inActionAny.extract_string();

            this.registerSynchAction(inAction);

            break;
        }

        // registerSynchActionPerObjective takes two strings, inAction and then inObjectiveType,
        // declared in that order so the ORB fills each slot from the matching position.
        case 157: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inActionAny = _orb().create_any();

            _inActionAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inAction", _inActionAny, org.omg.CORBA.ARG_IN.value);

            org.omg.CORBA.Any _inObjectiveTypeAny = _orb().create_any();

            _inObjectiveTypeAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inObjectiveType", _inObjectiveTypeAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String inAction = _inActionAny.extract_string();
            String inObjectiveType = _inObjectiveTypeAny.extract_string();

            this.registerSynchActionPerObjective(inAction, inObjectiveType);

            break;
        }

        // synchChildren is the only operation here with an inout parameter. hasChildData is
        // flagged ARG_IN | ARG_OUT, so the caller's value arrives in the Any and whatever is
        // written back into the same Any goes out with the reply.
        case 158: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inLogAny = _orb().create_any();

            _inLogAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            params.add_value("inLog", _inLogAny, org.omg.CORBA.ARG_IN.value);

            org.omg.CORBA.Any _hasChildDataAny = _orb().create_any();

            _hasChildDataAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
            // The combined flags make this slot both read and written by the ORB; flagging it as
            // ARG_IN alone would mean changes to it never reach the caller.
            params.add_value("hasChildData", _hasChildDataAny, org.omg.CORBA.ARG_IN.value | org.omg.CORBA.ARG_OUT.value);
            request.arguments(params);

            org.omg.CORBA.Object inLog = _inLogAny.extract_Object();
            // The holder lets synchChildren change the value through its reference; a plain double
            // parameter could not carry a change back to this code.
            final org.omg.CORBA.DoubleHolder hasChildData = new org.omg.CORBA.DoubleHolder();

            // The incoming value is copied into the holder before the call, so synchChildren sees
            // what the caller sent, for example 0.0.
            hasChildData.value = _hasChildDataAny.extract_double();

            double args_result = this.synchChildren(inLog, hasChildData);

            // Writing the holder's value back into the same slot is what returns it. If
            // synchChildren set it to 1.0, the reply carries 1.0 alongside the double result;
            // without this line the caller would get back its own 0.0.
            _hasChildDataAny.insert_double(hasChildData.value);

            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // synch: inLog in, double out.
        case 159: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inLogAny = _orb().create_any();

            _inLogAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            params.add_value("inLog", _inLogAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            org.omg.CORBA.Object inLog = _inLogAny.extract_Object();
            double args_result = this.synch(inLog);
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // isSynchAction takes an inAction string and returns a double rather than a boolean, so
        // callers test a number.
        case 160: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inActionAny = _orb().create_any();

            _inActionAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inAction", _inActionAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String inAction = _inActionAny.extract_string();
            double args_result = this.isSynchAction(inAction);
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // getNodeType: string result.
        case 161: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getNodeType();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // getOutageCode is the only case whose result is an object reference; insert_Object wraps
        // it with the object TypeCode.
        case 162: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            org.omg.CORBA.Object args_result = this.getOutageCode();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_Object(args_result);
            request.set_result(result);

            break;
        }

        // getTableName: string result.
        case 163: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getTableName();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // setTableName: the intableName string is passed through.
        case 164: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _intableNameAny = _orb().create_any();

            _intableNameAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("intableName", _intableNameAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String intableName = _intableNameAny.extract_string();

            this.setTableName(intableName);

            break;
        }

        // getEarliestDataDatetime: the date-time comes back as a string.
        case 165: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getEarliestDataDatetime();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // setEarliestDataDatetime: string in, no result.
        case 166: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inEarliestDataDatetimeAny = _orb().create_any();

            _inEarliestDataDatetimeAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inEarliestDataDatetime", _inEarliestDataDatetimeAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String inEarliestDataDatetime = _inEarliestDataDatetimeAny.extract_string();

            this.setEarliestDataDatetime(inEarliestDataDatetime);

            break;
        }

        // getLatestDataDatetime: string result.
        case 167: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getLatestDataDatetime();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // setLatestDataDatetime: string in, no result.
        case 168: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inLatestDataDatetimeAny = _orb().create_any();

            _inLatestDataDatetimeAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inLatestDataDatetime", _inLatestDataDatetimeAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String inLatestDataDatetime = _inLatestDataDatetimeAny.extract_string();

            this.setLatestDataDatetime(inLatestDataDatetime);

            break;
        }

        // getEffectiveDate: string result.
        case 169: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getEffectiveDate();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // setEffectiveDate: string in.
        case 170: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _ineffectiveDateAny = _orb().create_any();

            _ineffectiveDateAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("ineffectiveDate", _ineffectiveDateAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String ineffectiveDate = _ineffectiveDateAny.extract_string();

            this.setEffectiveDate(ineffectiveDate);

            break;
        }

        // getExpirationDate: string result.
        case 171: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getExpirationDate();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // setExpirationDate: string in.
        case 172: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inexpirationDateAny = _orb().create_any();

            _inexpirationDateAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inexpirationDate", _inexpirationDateAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String inexpirationDate = _inexpirationDateAny.extract_string();

            this.setExpirationDate(inexpirationDate);

            break;
        }

        // getExternalFlag: string result.
        case 173: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getExternalFlag();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // setExternalFlag: string in.
        case 174: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inexternalFlagAny = _orb().create_any();

            _inexternalFlagAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inexternalFlag", _inexternalFlagAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String inexternalFlag = _inexternalFlagAny.extract_string();

            this.setExternalFlag(inexternalFlag);

            break;
        }

        // getAvailSLOId returns an id as a double; a stored id of 42 goes out as 42.0.
        case 175: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            double args_result = this.getAvailSLOId();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // setAvailSLOId takes the id as a tk_double input, so integer ids arrive as whole-number
        // doubles.
        case 176: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inavailSLOIdAny = _orb().create_any();

            _inavailSLOIdAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
            params.add_value("inavailSLOId", _inavailSLOIdAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            double inavailSLOId = _inavailSLOIdAny.extract_double();

            this.setAvailSLOId(inavailSLOId);

            break;
        }

        // getCompSLOId: double result.
        case 177: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            double args_result = this.getCompSLOId();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // setCompSLOId: double in, no result.
        case 178: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _incompSLOIdAny = _orb().create_any();

            _incompSLOIdAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
            params.add_value("incompSLOId", _incompSLOIdAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            double incompSLOId = _incompSLOIdAny.extract_double();

            this.setCompSLOId(incompSLOId);

            break;
        }

        // getRespSLOId: double result.
        case 179: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            double args_result = this.getRespSLOId();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // setRespSLOId: double in, no result.
        case 180: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inrespSLOIdAny = _orb().create_any();

            _inrespSLOIdAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
            params.add_value("inrespSLOId", _inrespSLOIdAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            double inrespSLOId = _inrespSLOIdAny.extract_double();

            this.setRespSLOId(inrespSLOId);

            break;
        }

        // getThruSLOId: double result.
        case 181: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            double args_result = this.getThruSLOId();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // setThruSLOId: double in, no result.
        case 182: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inthruSLOIdAny = _orb().create_any();

            _inthruSLOIdAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
            params.add_value("inthruSLOId", _inthruSLOIdAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            double inthruSLOId = _inthruSLOIdAny.extract_double();

            this.setThruSLOId(inthruSLOId);

            break;
        }

        // getVersion: the version comes back as a string.
        case 183: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getVersion();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // setVersion: the inversion string is passed through.
        case 184: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inversionAny = _orb().create_any();

            _inversionAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inversion", _inversionAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String inversion = _inversionAny.extract_string();

            this.setVersion(inversion);

            break;
        }

        // getBeginTime: string result.
        case 185: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getBeginTime();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // setBeginTime: string in.
        case 186: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inbeginTimeAny = _orb().create_any();

            _inbeginTimeAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inbeginTime", _inbeginTimeAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String inbeginTime = _inbeginTimeAny.extract_string();

            this.setBeginTime(inbeginTime);

            break;
        }

        // getEndTime: string result.
        case 187: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getEndTime();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // setEndTime: string in.
        case 188: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inendTimeAny = _orb().create_any();

            _inendTimeAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inendTime", _inendTimeAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String inendTime = _inendTimeAny.extract_string();

            this.setEndTime(inendTime);

            break;
        }

        // getBeginDate: string result.
        case 189: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getBeginDate();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // setBeginDate: string in.
        case 190: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inbeginDateAny = _orb().create_any();

            _inbeginDateAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inbeginDate", _inbeginDateAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String inbeginDate = _inbeginDateAny.extract_string();

            this.setBeginDate(inbeginDate);

            break;
        }

        // getEndDate: string result.
        case 191: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getEndDate();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // setEndDate: string in.
        case 192: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inendDateAny = _orb().create_any();

            _inendDateAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inendDate", _inendDateAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String inendDate = _inendDateAny.extract_string();

            this.setEndDate(inendDate);

            break;
        }

        // setRecurrencePattern comes before its getter in the numbering (193, then 194).
        case 193: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inRecurrencePatternAny = _orb().create_any();

            _inRecurrencePatternAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inRecurrencePattern", _inRecurrencePatternAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String inRecurrencePattern = _inRecurrencePatternAny.extract_string();

            this.setRecurrencePattern(inRecurrencePattern);

            break;
        }

        // getRecurrencePattern: string result.
        case 194: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getRecurrencePattern();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // setDayOfWeek takes the day as a string, whereas setDayOfMonth in the next pair takes a
        // double.
        case 195: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inDayOfWeekAny = _orb().create_any();

            _inDayOfWeekAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inDayOfWeek", _inDayOfWeekAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String inDayOfWeek = _inDayOfWeekAny.extract_string();

            this.setDayOfWeek(inDayOfWeek);

            break;
        }

        // getDayOfWeek: string result.
        case 196: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getDayOfWeek();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // setDayOfMonth reads a double; a caller sending 15 delivers 15.0.
        case 197: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inDayOfMonthAny = _orb().create_any();

            _inDayOfMonthAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
            params.add_value("inDayOfMonth", _inDayOfMonthAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            double inDayOfMonth = _inDayOfMonthAny.extract_double();

            this.setDayOfMonth(inDayOfMonth);

            break;
        }

        // getDayOfMonth returns a double through insert_double.
        case 198: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            double args_result = this.getDayOfMonth();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // setWeekInMonth: double in, no result.
        case 199: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inWeekInMonthAny = _orb().create_any();

            _inWeekInMonthAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
            params.add_value("inWeekInMonth", _inWeekInMonthAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            double inWeekInMonth = _inWeekInMonthAny.extract_double();

            this.setWeekInMonth(inWeekInMonth);

            break;
        }

        // getWeekInMonth: double result.
        case 200: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            double args_result = this.getWeekInMonth();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // setLastDayOfMonth takes a string, not a number.
        case 201: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inLastDayOfMonthAny = _orb().create_any();

            _inLastDayOfMonthAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inLastDayOfMonth", _inLastDayOfMonthAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String inLastDayOfMonth = _inLastDayOfMonthAny.extract_string();

            this.setLastDayOfMonth(inLastDayOfMonth);

            break;
        }

        // getLastDayOfMonth: string result.
        case 202: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getLastDayOfMonth();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // getSunday begins seven get/set pairs, one for each day from Sunday to Saturday (cases
        // 203 to 216), all string-valued.
        case 203: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getSunday();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // setSunday: string in, no result.
        case 204: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inSundayAny = _orb().create_any();

            _inSundayAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inSunday", _inSundayAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String inSunday = _inSundayAny.extract_string();

            this.setSunday(inSunday);

            break;
        }

        // getMonday: string result.
        case 205: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getMonday();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // setMonday: string in.
        case 206: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inMondayAny = _orb().create_any();

            _inMondayAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inMonday", _inMondayAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String inMonday = _inMondayAny.extract_string();

            this.setMonday(inMonday);

            break;
        }

        // getTuesday: string result.
        case 207: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getTuesday();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // setTuesday: string in.
        case 208: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inTuesdayAny = _orb().create_any();

            _inTuesdayAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inTuesday", _inTuesdayAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String inTuesday = _inTuesdayAny.extract_string();

            this.setTuesday(inTuesday);

            break;
        }

        // getWednesday: string result.
        case 209: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getWednesday();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // setWednesday: string in.
        case 210: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inWednesdayAny = _orb().create_any();

            _inWednesdayAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inWednesday", _inWednesdayAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String inWednesday = _inWednesdayAny.extract_string();

            this.setWednesday(inWednesday);

            break;
        }

        // getThursday: string result.
        case 211: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getThursday();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // setThursday: string in.
        case 212: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inThursdayAny = _orb().create_any();

            _inThursdayAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inThursday", _inThursdayAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String inThursday = _inThursdayAny.extract_string();

            this.setThursday(inThursday);

            break;
        }

        // getFriday: string result.
        case 213: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getFriday();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // setFriday: string in.
        case 214: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inFridayAny = _orb().create_any();

            _inFridayAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inFriday", _inFridayAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String inFriday = _inFridayAny.extract_string();

            this.setFriday(inFriday);

            break;
        }

        // getSaturday: string result.
        case 215: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getSaturday();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // setSaturday: string in, the last of the day pairs.
        case 216: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inSaturdayAny = _orb().create_any();

            _inSaturdayAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inSaturday", _inSaturdayAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String inSaturday = _inSaturdayAny.extract_string();

            this.setSaturday(inSaturday);

            break;
        }

        // getAvailabilityObjective returns a byte array, while its setter in case 218 takes an
        // object reference.
        case 217: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            byte[] args_result = this.getAvailabilityObjective();
            org.omg.CORBA.Any result = _orb().create_any();

            com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(result, args_result);
            request.set_result(result);

            break;
        }

        // setAvailabilityObjective: object reference in, double out.
        case 218: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inObjectiveAny = _orb().create_any();

            _inObjectiveAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            params.add_value("inObjective", _inObjectiveAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            org.omg.CORBA.Object inObjective = _inObjectiveAny.extract_Object();
            double args_result = this.setAvailabilityObjective(inObjective);
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // getThroughputObjective: byte-array result.
        case 219: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            byte[] args_result = this.getThroughputObjective();
            org.omg.CORBA.Any result = _orb().create_any();

            com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(result, args_result);
            request.set_result(result);

            break;
        }

        // setThroughputObjective: object reference in, double out.
        case 220: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inObjectiveAny = _orb().create_any();

            _inObjectiveAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            params.add_value("inObjective", _inObjectiveAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            org.omg.CORBA.Object inObjective = _inObjectiveAny.extract_Object();
            double args_result = this.setThroughputObjective(inObjective);
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // getCompositeObjective: byte-array result.
        case 221: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            byte[] args_result = this.getCompositeObjective();
            org.omg.CORBA.Any result = _orb().create_any();

            com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(result, args_result);
            request.set_result(result);

            break;
        }

        // setCompositeObjective: object reference in, double out.
        case 222: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inObjectiveAny = _orb().create_any();

            _inObjectiveAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            params.add_value("inObjective", _inObjectiveAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            org.omg.CORBA.Object inObjective = _inObjectiveAny.extract_Object();
            double args_result = this.setCompositeObjective(inObjective);
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // getResponseTimeObjective: byte-array result.
        case 223: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            byte[] args_result = this.getResponseTimeObjective();
            org.omg.CORBA.Any result = _orb().create_any();

            com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(result, args_result);
            request.set_result(result);

            break;
        }

        // setResponseTimeObjective: object reference in, double out.
        case 224: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inObjectiveAny = _orb().create_any();

            _inObjectiveAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            params.add_value("inObjective", _inObjectiveAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            org.omg.CORBA.Object inObjective = _inObjectiveAny.extract_Object();
            double args_result = this.setResponseTimeObjective(inObjective);
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // getOutages returns this object's outages as a byte array; getAllChildOutages in case 100
        // is a separate operation.
        case 225: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            byte[] args_result = this.getOutages();
            org.omg.CORBA.Any result = _orb().create_any();

            com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(result, args_result);
            request.set_result(result);

            break;
        }

        // addOutage: object reference in, double out.
        case 226: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inOutageAny = _orb().create_any();

            _inOutageAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            params.add_value("inOutage", _inOutageAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            org.omg.CORBA.Object inOutage = _inOutageAny.extract_Object();
            double args_result = this.addOutage(inOutage);
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // removeOutage: object reference in, double out.
        case 227: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inOutageAny = _orb().create_any();

            _inOutageAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            params.add_value("inOutage", _inOutageAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            org.omg.CORBA.Object inOutage = _inOutageAny.extract_Object();
            double args_result = this.removeOutage(inOutage);
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // clearOutages takes no argument; its double return is passed back unchanged.
        case 228: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            double args_result = this.clearOutages();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // duplicateCatalogObject takes a double named forContract and returns a byte array; an
        // argument sent as 1 arrives as 1.0.
        case 229: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _forContractAny = _orb().create_any();

            _forContractAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
            params.add_value("forContract", _forContractAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            double forContract = _forContractAny.extract_double();
            byte[] args_result = this.duplicateCatalogObject(forContract);
            org.omg.CORBA.Any result = _orb().create_any();

            com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(result, args_result);
            request.set_result(result);

            break;
        }

        // NodeTypeSpecificValidation starts with a capital letter, and the table key keeps that
        // spelling; lookups are case-sensitive.
        case 230: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inLogAny = _orb().create_any();

            _inLogAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            params.add_value("inLog", _inLogAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            org.omg.CORBA.Object inLog = _inLogAny.extract_Object();
            double args_result = this.NodeTypeSpecificValidation(inLog);
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // generatePDBFormulas: inLog in, double out.
        case 231: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inLogAny = _orb().create_any();

            _inLogAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            params.add_value("inLog", _inLogAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            org.omg.CORBA.Object inLog = _inLogAny.extract_Object();
            double args_result = this.generatePDBFormulas(inLog);
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // buildViewsOnly: inLog in, double out.
        case 232: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inLogAny = _orb().create_any();

            _inLogAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            params.add_value("inLog", _inLogAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            org.omg.CORBA.Object inLog = _inLogAny.extract_Object();
            double args_result = this.buildViewsOnly(inLog);
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // purgeDataStats takes inLog but returns nothing, unlike purgePDBTable in the next case.
        case 233: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inLogAny = _orb().create_any();

            _inLogAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            params.add_value("inLog", _inLogAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            org.omg.CORBA.Object inLog = _inLogAny.extract_Object();

            this.purgeDataStats(inLog);

            break;
        }

        // purgePDBTable: inLog in, double out.
        case 234: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inLogAny = _orb().create_any();

            _inLogAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            params.add_value("inLog", _inLogAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            org.omg.CORBA.Object inLog = _inLogAny.extract_Object();
            double args_result = this.purgePDBTable(inLog);
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // prepareNodeForRefresh: inLog in, double out.
        case 235: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inLogAny = _orb().create_any();

            _inLogAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            params.add_value("inLog", _inLogAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            org.omg.CORBA.Object inLog = _inLogAny.extract_Object();
            double args_result = this.prepareNodeForRefresh(inLog);
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // updatePDBTableLabel: no arguments, double out.
        case 236: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            double args_result = this.updatePDBTableLabel();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // generateOutageCode: inLog in, no result. Its output, if any, is reached through
        // getOutageCode in case 162.
        case 237: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inLogAny = _orb().create_any();

            _inLogAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            params.add_value("inLog", _inLogAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            org.omg.CORBA.Object inLog = _inLogAny.extract_Object();

            this.generateOutageCode(inLog);

            break;
        }

        // buildDateRangeFilterCode receives whereCode as an object reference and returns nothing,
        // so anything it produces must go through that referenced object.
        case 238: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _whereCodeAny = _orb().create_any();

            _whereCodeAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            params.add_value("whereCode", _whereCodeAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            org.omg.CORBA.Object whereCode = _whereCodeAny.extract_Object();

            this.buildDateRangeFilterCode(whereCode);

            break;
        }

        // getSynchAction takes an inAction string and returns a string.
        case 239: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inActionAny = _orb().create_any();

            _inActionAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inAction", _inActionAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String inAction = _inActionAny.extract_string();
            String args_result = this.getSynchAction(inAction);
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // clearSynchActions has no parameters and no result; arguments is still called with the
        // empty list, which is all the reply needs.
        case 240: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);
            this.clearSynchActions();

            break;
        }

        // clearSynchAction clears the single action named by actionToClear.
        case 241: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _actionToClearAny = _orb().create_any();

            _actionToClearAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("actionToClear", _actionToClearAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String actionToClear = _actionToClearAny.extract_string();

            this.clearSynchAction(actionToClear);

            break;
        }

        // hasData returns a double rather than a boolean.
        case 242: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            double args_result = this.hasData();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // getName: string result.
        case 243: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getName();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // setName: inName string in, no result.
        case 244: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inNameAny = _orb().create_any();

            _inNameAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inName", _inNameAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String inName = _inNameAny.extract_string();

            this.setName(inName);

            break;
        }

        // getNotes: string result.
        case 245: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getNotes();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // setNotes: innotes string in.
        case 246: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _innotesAny = _orb().create_any();

            _innotesAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("innotes", _innotesAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String innotes = _innotesAny.extract_string();

            this.setNotes(innotes);

            break;
        }

        // submitLogEntry takes inAction then inDescription, both strings, added in declaration
        // order so the positional decoding lines up; it returns nothing.
        case 247: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inActionAny = _orb().create_any();

            _inActionAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inAction", _inActionAny, org.omg.CORBA.ARG_IN.value);

            org.omg.CORBA.Any _inDescriptionAny = _orb().create_any();

            _inDescriptionAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inDescription", _inDescriptionAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String inAction = _inActionAny.extract_string();
            String inDescription = _inDescriptionAny.extract_string();

            this.submitLogEntry(inAction, inDescription);

            break;
        }

        // list: no arguments, byte-array result.
        case 248: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            byte[] args_result = this.list();
            org.omg.CORBA.Any result = _orb().create_any();

            com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(result, args_result);
            request.set_result(result);

            break;
        }

        // getURLs: byte-array result.
        case 249: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            byte[] args_result = this.getURLs();
            org.omg.CORBA.Any result = _orb().create_any();

            com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(result, args_result);
            request.set_result(result);

            break;
        }

        // addURL: object reference in, double out.
        case 250: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inURLAny = _orb().create_any();

            _inURLAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            params.add_value("inURL", _inURLAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            org.omg.CORBA.Object inURL = _inURLAny.extract_Object();
            double args_result = this.addURL(inURL);
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // removeURL: object reference in, double out.
        case 251: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inURLAny = _orb().create_any();

            _inURLAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            params.add_value("inURL", _inURLAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            org.omg.CORBA.Object inURL = _inURLAny.extract_Object();
            double args_result = this.removeURL(inURL);
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // clearURLs: no arguments, double out.
        case 252: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            double args_result = this.clearURLs();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // load takes an index as a double and returns a byte array; idx 2 arrives as 2.0.
        case 253: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _idxAny = _orb().create_any();

            _idxAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
            params.add_value("idx", _idxAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            double idx = _idxAny.extract_double();
            byte[] args_result = this.load(idx);
            org.omg.CORBA.Any result = _orb().create_any();

            com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(result, args_result);
            request.set_result(result);

            break;
        }

        // loadKeepOpen takes idx then dsid, both doubles, in that order; swapping the add_value
        // calls would swap the values the method receives.
        case 254: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _idxAny = _orb().create_any();

            _idxAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
            params.add_value("idx", _idxAny, org.omg.CORBA.ARG_IN.value);

            org.omg.CORBA.Any _dsidAny = _orb().create_any();

            _dsidAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
            params.add_value("dsid", _dsidAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            double idx = _idxAny.extract_double();
            double dsid = _dsidAny.extract_double();
            double args_result = this.loadKeepOpen(idx, dsid);
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // getParent: byte-array result.
        case 255: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            byte[] args_result = this.getParent();
            org.omg.CORBA.Any result = _orb().create_any();

            com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(result, args_result);
            request.set_result(result);

            break;
        }

        // addParent: object reference in, no result.
        case 256: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inParentAny = _orb().create_any();

            _inParentAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            params.add_value("inParent", _inParentAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            org.omg.CORBA.Object inParent = _inParentAny.extract_Object();

            this.addParent(inParent);

            break;
        }

        // removeParent: object reference in, no result.
        case 257: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inParentAny = _orb().create_any();

            _inParentAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
            params.add_value("inParent", _inParentAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            org.omg.CORBA.Object inParent = _inParentAny.extract_Object();

            this.removeParent(inParent);

            break;
        }

        // getID returns the id as a double.
        case 258: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            double args_result = this.getID();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // refresh: no arguments, double result.
        case 259: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            double args_result = this.refresh();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // refreshParents: no arguments, double result.
        case 260: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            double args_result = this.refreshParents();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // getModuser: string result.
        case 261: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getModuser();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // saveWithAuditLogFlag takes its flag as a double, so a caller sending 1 passes 1.0; the
        // method's double return is sent back.
        case 262: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _auditLogFlagAny = _orb().create_any();

            _auditLogFlagAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
            params.add_value("auditLogFlag", _auditLogFlagAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            double auditLogFlag = _auditLogFlagAny.extract_double();
            double args_result = this.saveWithAuditLogFlag(auditLogFlag);
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // forceSave: no arguments, double result.
        case 263: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            double args_result = this.forceSave();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // getDeleteFlag: string result.
        case 264: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getDeleteFlag();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // getCreated returns a string; setCreatedToNow in case 266 is its only setter.
        case 265: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getCreated();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // setCreatedToNow has no parameters and no result; the timestamp is whatever the subclass
        // decides.
        case 266: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);
            this.setCreatedToNow();

            break;
        }

        // getModified: string result, with no setter here.
        case 267: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getModified();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // getDeleted: string result.
        case 268: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getDeleted();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // getSasSupplied: string result.
        case 269: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            String args_result = this.getSasSupplied();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_string(args_result);
            request.set_result(result);

            break;
        }

        // setSasSupplied: string in, no result.
        case 270: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inSasSuppliedAny = _orb().create_any();

            _inSasSuppliedAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
            params.add_value("inSasSupplied", _inSasSuppliedAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            String inSasSupplied = _inSasSuppliedAny.extract_string();

            this.setSasSupplied(inSasSupplied);

            break;
        }

        // getUpdateCount returns the count as a double.
        case 271: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            double args_result = this.getUpdateCount();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // getMasterId: double result.
        case 272: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            request.arguments(params);

            double args_result = this.getMasterId();
            org.omg.CORBA.Any result = _orb().create_any();

            result.insert_double(args_result);
            request.set_result(result);

            break;
        }

        // setMasterId is the last entry: inMasterId as a double, no result. Its number, 273, is
        // the highest value in the table.
        case 273: {

            org.omg.CORBA.NVList params = _orb().create_list(0);

            org.omg.CORBA.Any _inMasterIdAny = _orb().create_any();

            _inMasterIdAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
            params.add_value("inMasterId", _inMasterIdAny, org.omg.CORBA.ARG_IN.value);
            request.arguments(params);

            double inMasterId = _inMasterIdAny.extract_double();

            this.setMasterId(inMasterId);

            break;
        }
        }
    }
    /**
     * Holds the single repository id that _ids returns, fixed when the class is loaded.
     */
    private static String __ids[] = { (CONTRACTInterfaceHelper.id()) };
    /**
     * Maps each operation name to its case number. It is filled once in the static block below,
     * before any invoke can run, and only read afterwards; each name is a distinct key, so a
     * repeated put would overwrite the earlier number.
     */
    private static Hashtable _methodTable = new Hashtable();

    static {

        // The _get_ and _set_ prefixes are the CORBA names for reading and writing an IDL
        // attribute, so each attribute takes two consecutive entries here.
        _methodTable.put("_get_CHANGED_AVAILABILITY_SCORE", new Integer(0));
        _methodTable.put("_set_CHANGED_AVAILABILITY_SCORE", new Integer(1));
        _methodTable.put("_get_CHANGED_RESPONSETIME_SCORE", new Integer(2));
        _methodTable.put("_set_CHANGED_RESPONSETIME_SCORE", new Integer(3));
        _methodTable.put("_get_CHANGED_THROUGHPUT_SCORE", new Integer(4));
        _methodTable.put("_set_CHANGED_THROUGHPUT_SCORE", new Integer(5));
        _methodTable.put("_get_CHANGED_AVAILABILITY_TARGET", new Integer(6));
        _methodTable.put("_set_CHANGED_AVAILABILITY_TARGET", new Integer(7));
        _methodTable.put("_get_CHANGED_RESPONSETIME_TARGET", new Integer(8));
        _methodTable.put("_set_CHANGED_RESPONSETIME_TARGET", new Integer(9));
        _methodTable.put("_get_CHANGED_THROUGHPUT_TARGET", new Integer(10));
        _methodTable.put("_set_CHANGED_THROUGHPUT_TARGET", new Integer(11));
        _methodTable.put("_get_CHANGED_AVAILABILITY_INDICATOR", new Integer(12));
        _methodTable.put("_set_CHANGED_AVAILABILITY_INDICATOR", new Integer(13));
        _methodTable.put("_get_CHANGED_RESPONSETIME_INDICATOR", new Integer(14));
        _methodTable.put("_set_CHANGED_RESPONSETIME_INDICATOR", new Integer(15));
        _methodTable.put("_get_CHANGED_THROUGHPUT_INDICATOR", new Integer(16));
        _methodTable.put("_set_CHANGED_THROUGHPUT_INDICATOR", new Integer(17));
        _methodTable.put("_get_CHANGED_COMPOSITE_SCORE", new Integer(18));
        _methodTable.put("_set_CHANGED_COMPOSITE_SCORE", new Integer(19));
        _methodTable.put("_get_CHANGED_COMPOSITE_TARGET", new Integer(20));
        _methodTable.put("_set_CHANGED_COMPOSITE_TARGET", new Integer(21));
        _methodTable.put("_get_CHANGED_COMPOSITE_INDICATOR", new Integer(22));
        _methodTable.put("_set_CHANGED_COMPOSITE_INDICATOR", new Integer(23));
        _methodTable.put("_get_ADDED_CHILD_NODE", new Integer(24));
        _methodTable.put("_set_ADDED_CHILD_NODE", new Integer(25));
        _methodTable.put("_get_DELETED_CHILD_NODE", new Integer(26));
        _methodTable.put("_set_DELETED_CHILD_NODE", new Integer(27));
        _methodTable.put("_get_CHANGED_START_OF_WEEK", new Integer(28));
        _methodTable.put("_set_CHANGED_START_OF_WEEK", new Integer(29));
        _methodTable.put("_get_CHANGED_DATE_RANGE", new Integer(30));
        _methodTable.put("_set_CHANGED_DATE_RANGE", new Integer(31));
        _methodTable.put("_get_CHANGED_NODE_NAME", new Integer(32));
        _methodTable.put("_set_CHANGED_NODE_NAME", new Integer(33));
        _methodTable.put("_get_CHANGED_OUTAGE", new Integer(34));
        _methodTable.put("_set_CHANGED_OUTAGE", new Integer(35));
        _methodTable.put("_get_CHANGED_RESOURCE_COLUMNS", new Integer(36));
        _methodTable.put("_set_CHANGED_RESOURCE_COLUMNS", new Integer(37));
        _methodTable.put("_get_CHANGED_RESOURCE_ROWS", new Integer(38));
        _methodTable.put("_set_CHANGED_RESOURCE_ROWS", new Integer(39));
        _methodTable.put("_get_ROLLUP_THIS_NODE", new Integer(40));
        _methodTable.put("_set_ROLLUP_THIS_NODE", new Integer(41));
        _methodTable.put("_get_REBUILD_FORMULAS", new Integer(42));
        _methodTable.put("_set_REBUILD_FORMULAS", new Integer(43));
        _methodTable.put("_get_REBUILD_RESOURCE_KEYS", new Integer(44));
        _methodTable.put("_set_REBUILD_RESOURCE_KEYS", new Integer(45));
        _methodTable.put("_get_REBUILD_RESOURCE_ROWS", new Integer(46));
        _methodTable.put("_set_REBUILD_RESOURCE_ROWS", new Integer(47));
        _methodTable.put("_get_ENABLED_AVAILABILITY_OBJECTIVE", new Integer(48));
        _methodTable.put("_set_ENABLED_AVAILABILITY_OBJECTIVE", new Integer(49));
        _methodTable.put("_get_ENABLED_RESPONSETIME_OBJECTIVE", new Integer(50));
        _methodTable.put("_set_ENABLED_RESPONSETIME_OBJECTIVE", new Integer(51));
        _methodTable.put("_get_ENABLED_THROUGHPUT_OBJECTIVE", new Integer(52));
        _methodTable.put("_set_ENABLED_THROUGHPUT_OBJECTIVE", new Integer(53));
        _methodTable.put("_get_ENABLED_COMPOSITE_OBJECTIVE", new Integer(54));
        _methodTable.put("_set_ENABLED_COMPOSITE_OBJECTIVE", new Integer(55));
        _methodTable.put("_get_DISABLED_AVAILABILITY_OBJECTIVE", new Integer(56));
        _methodTable.put("_set_DISABLED_AVAILABILITY_OBJECTIVE", new Integer(57));
        _methodTable.put("_get_DISABLED_RESPONSETIME_OBJECTIVE", new Integer(58));
        _methodTable.put("_set_DISABLED_RESPONSETIME_OBJECTIVE", new Integer(59));
        _methodTable.put("_get_DISABLED_THROUGHPUT_OBJECTIVE", new Integer(60));
        _methodTable.put("_set_DISABLED_THROUGHPUT_OBJECTIVE", new Integer(61));
        _methodTable.put("_get_DISABLED_COMPOSITE_OBJECTIVE", new Integer(62));
        _methodTable.put("_set_DISABLED_COMPOSITE_OBJECTIVE", new Integer(63));
        _methodTable.put("_get_CELLS_MERGED_ROLLUP", new Integer(64));
        _methodTable.put("_set_CELLS_MERGED_ROLLUP", new Integer(65));
        _methodTable.put("_get_PARENT_CHANGED_NODE_NAME", new Integer(66));
        _methodTable.put("_set_PARENT_CHANGED_NODE_NAME", new Integer(67));
        _methodTable.put("_get_CHANGED_AVAILABILITY_MEASURE", new Integer(68));
        _methodTable.put("_set_CHANGED_AVAILABILITY_MEASURE", new Integer(69));
        _methodTable.put("_get_CHANGED_RESPONSETIME_MEASURE", new Integer(70));
        _methodTable.put("_set_CHANGED_RESPONSETIME_MEASURE", new Integer(71));
        _methodTable.put("_get_CHANGED_THROUGHPUT_MEASURE", new Integer(72));
        _methodTable.put("_set_CHANGED_THROUGHPUT_MEASURE", new Integer(73));
        _methodTable.put("_get_CHANGED_RESPONSETIME_WEIGHT", new Integer(74));
        _methodTable.put("_set_CHANGED_RESPONSETIME_WEIGHT", new Integer(75));
        _methodTable.put("_get_CHANGED_THROUGHPUT_WEIGHT", new Integer(76));
        _methodTable.put("_set_CHANGED_THROUGHPUT_WEIGHT", new Integer(77));
        // From here on the keys are plain operation names, each sent by the client exactly as
        // spelled.
        _methodTable.put("getAggregationTimePeriod", new Integer(78));
        _methodTable.put("getpdb", new Integer(79));
        _methodTable.put("save", new Integer(80));
        _methodTable.put("saveValues", new Integer(81));
        _methodTable.put("setReportPath", new Integer(82));
        _methodTable.put("getReportPath", new Integer(83));
        _methodTable.put("setReportUrl", new Integer(84));
        _methodTable.put("getReportUrl", new Integer(85));
        _methodTable.put("setDetailReportFlag", new Integer(86));
        _methodTable.put("getDetailReportFlag", new Integer(87));
        _methodTable.put("setDayReportFlag", new Integer(88));
        _methodTable.put("getDayReportFlag", new Integer(89));
        _methodTable.put("setMonthReportFlag", new Integer(90));
        _methodTable.put("getMonthReportFlag", new Integer(91));
        _methodTable.put("setCycle", new Integer(92));
        _methodTable.put("getCycle", new Integer(93));
        _methodTable.put("setTerm", new Integer(94));
        _methodTable.put("getTerm", new Integer(95));
        // getCurrency and setCurrency are numbered in the reverse of the neighbouring set-then-get
        // pairs; the cases in invoke match these numbers, so the order does no harm as long as the
        // two stay in step.
        _methodTable.put("getCurrency", new Integer(96));
        _methodTable.put("setCurrency", new Integer(97));
        _methodTable.put("getPrice", new Integer(98));
        _methodTable.put("setPrice", new Integer(99));
        _methodTable.put("getAllChildOutages", new Integer(100));
        _methodTable.put("getAgreements", new Integer(101));
        _methodTable.put("addAgreement", new Integer(102));
        _methodTable.put("removeAgreement", new Integer(103));
        _methodTable.put("getServices", new Integer(104));
        _methodTable.put("addService", new Integer(105));
        _methodTable.put("removeService", new Integer(106));
        _methodTable.put("getComponents", new Integer(107));
        _methodTable.put("addComponent", new Integer(108));
        _methodTable.put("removeComponent", new Integer(109));
        _methodTable.put("getChildren", new Integer(110));
        _methodTable.put("getStatus", new Integer(111));
        _methodTable.put("setStatus", new Integer(112));
        _methodTable.put("getCustomerApprovalDate", new Integer(113));
        _methodTable.put("setCustomerApprovalDate", new Integer(114));
        _methodTable.put("getProviderApprovalDate", new Integer(115));
        _methodTable.put("setProviderApprovalDate", new Integer(116));
        _methodTable.put("getNextScheduledReviewDate", new Integer(117));
        _methodTable.put("setNextScheduledReviewDate", new Integer(118));
        _methodTable.put("getProvider", new Integer(119));
        _methodTable.put("setProvider", new Integer(120));
        _methodTable.put("removeProvider", new Integer(121));
        _methodTable.put("getCustomer", new Integer(122));
        _methodTable.put("setCustomer", new Integer(123));
        _methodTable.put("removeCustomer", new Integer(124));
        _methodTable.put("getCredit", new Integer(125));
        _methodTable.put("setCredit", new Integer(126));
        _methodTable.put("removeCredit", new Integer(127));
        _methodTable.put("setPDB", new Integer(128));
        _methodTable.put("getPenalty", new Integer(129));
        _methodTable.put("setPenalty", new Integer(130));
        _methodTable.put("removePenalty", new Integer(131));
        _methodTable.put("setAggregationTimePeriod", new Integer(132));
        _methodTable.put("getStartOfWeek", new Integer(133));
        _methodTable.put("setStartOfWeek", new Integer(134));
        _methodTable.put("duplicate", new Integer(135));
        _methodTable.put("delete", new Integer(136));
        _methodTable.put("deactivatePDB", new Integer(137));
        _methodTable.put("verifyPDB", new Integer(138));
        _methodTable.put("activatePDB", new Integer(139));
        _methodTable.put("setPDBStartOfWeek", new Integer(140));
        _methodTable.put("Rollup", new Integer(141));
        _methodTable.put("getAllDataSourceConnections", new Integer(142));
        _methodTable.put("getUnsafeRemoteConnections", new Integer(143));
        _methodTable.put("generateETLJob", new Integer(144));
        _methodTable.put("generateValidateJob", new Integer(145));
        _methodTable.put("generateSynchronizeJob", new Integer(146));
        _methodTable.put("validate", new Integer(147));
        _methodTable.put("validateForETL", new Integer(148));
        _methodTable.put("getValidationLog", new Integer(149));
        _methodTable.put("synchronizeContract", new Integer(150));
        _methodTable.put("getSynchronizeLog", new Integer(151));
        _methodTable.put("etl", new Integer(152));
        _methodTable.put("getETLLog", new Integer(153));
        _methodTable.put("notifyParentAboutChildChange", new Integer(154));
        _methodTable.put("createPDBTable", new Integer(155));
        _methodTable.put("registerSynchAction", new Integer(156));
        _methodTable.put("registerSynchActionPerObjective", new Integer(157));
        _methodTable.put("synchChildren", new Integer(158));
        _methodTable.put("synch", new Integer(159));
        _methodTable.put("isSynchAction", new Integer(160));
        _methodTable.put("getNodeType", new Integer(161));
        _methodTable.put("getOutageCode", new Integer(162));
        _methodTable.put("getTableName", new Integer(163));
        _methodTable.put("setTableName", new Integer(164));
        _methodTable.put("getEarliestDataDatetime", new Integer(165));
        _methodTable.put("setEarliestDataDatetime", new Integer(166));
        _methodTable.put("getLatestDataDatetime", new Integer(167));
        _methodTable.put("setLatestDataDatetime", new Integer(168));
        _methodTable.put("getEffectiveDate", new Integer(169));
        _methodTable.put("setEffectiveDate", new Integer(170));
        _methodTable.put("getExpirationDate", new Integer(171));
        _methodTable.put("setExpirationDate", new Integer(172));
        _methodTable.put("getExternalFlag", new Integer(173));
        _methodTable.put("setExternalFlag", new Integer(174));
        _methodTable.put("getAvailSLOId", new Integer(175));
        _methodTable.put("setAvailSLOId", new Integer(176));
        _methodTable.put("getCompSLOId", new Integer(177));
        _methodTable.put("setCompSLOId", new Integer(178));
        _methodTable.put("getRespSLOId", new Integer(179));
        _methodTable.put("setRespSLOId", new Integer(180));
        _methodTable.put("getThruSLOId", new Integer(181));
        _methodTable.put("setThruSLOId", new Integer(182));
        _methodTable.put("getVersion", new Integer(183));
        _methodTable.put("setVersion", new Integer(184));
        _methodTable.put("getBeginTime", new Integer(185));
        _methodTable.put("setBeginTime", new Integer(186));
        _methodTable.put("getEndTime", new Integer(187));
        _methodTable.put("setEndTime", new Integer(188));
        _methodTable.put("getBeginDate", new Integer(189));
        _methodTable.put("setBeginDate", new Integer(190));
        _methodTable.put("getEndDate", new Integer(191));
        _methodTable.put("setEndDate", new Integer(192));
        // Here too the setter takes the lower number; its case in invoke is 193, as this entry
        // gives.
        _methodTable.put("setRecurrencePattern", new Integer(193));
        _methodTable.put("getRecurrencePattern", new Integer(194));
        _methodTable.put("setDayOfWeek", new Integer(195));
        _methodTable.put("getDayOfWeek", new Integer(196));
        _methodTable.put("setDayOfMonth", new Integer(197));
        _methodTable.put("getDayOfMonth", new Integer(198));
        _methodTable.put("setWeekInMonth", new Integer(199));
        _methodTable.put("getWeekInMonth", new Integer(200));
        _methodTable.put("setLastDayOfMonth", new Integer(201));
        _methodTable.put("getLastDayOfMonth", new Integer(202));
        _methodTable.put("getSunday", new Integer(203));
        _methodTable.put("setSunday", new Integer(204));
        _methodTable.put("getMonday", new Integer(205));
        _methodTable.put("setMonday", new Integer(206));
        _methodTable.put("getTuesday", new Integer(207));
        _methodTable.put("setTuesday", new Integer(208));
        _methodTable.put("getWednesday", new Integer(209));
        _methodTable.put("setWednesday", new Integer(210));
        _methodTable.put("getThursday", new Integer(211));
        _methodTable.put("setThursday", new Integer(212));
        _methodTable.put("getFriday", new Integer(213));
        _methodTable.put("setFriday", new Integer(214));
        _methodTable.put("getSaturday", new Integer(215));
        _methodTable.put("setSaturday", new Integer(216));
        _methodTable.put("getAvailabilityObjective", new Integer(217));
        _methodTable.put("setAvailabilityObjective", new Integer(218));
        _methodTable.put("getThroughputObjective", new Integer(219));
        _methodTable.put("setThroughputObjective", new Integer(220));
        _methodTable.put("getCompositeObjective", new Integer(221));
        _methodTable.put("setCompositeObjective", new Integer(222));
        _methodTable.put("getResponseTimeObjective", new Integer(223));
        _methodTable.put("setResponseTimeObjective", new Integer(224));
        _methodTable.put("getOutages", new Integer(225));
        _methodTable.put("addOutage", new Integer(226));
        _methodTable.put("removeOutage", new Integer(227));
        _methodTable.put("clearOutages", new Integer(228));
        _methodTable.put("duplicateCatalogObject", new Integer(229));
        _methodTable.put("NodeTypeSpecificValidation", new Integer(230));
        _methodTable.put("generatePDBFormulas", new Integer(231));
        _methodTable.put("buildViewsOnly", new Integer(232));
        _methodTable.put("purgeDataStats", new Integer(233));
        _methodTable.put("purgePDBTable", new Integer(234));
        _methodTable.put("prepareNodeForRefresh", new Integer(235));
        _methodTable.put("updatePDBTableLabel", new Integer(236));
        _methodTable.put("generateOutageCode", new Integer(237));
        _methodTable.put("buildDateRangeFilterCode", new Integer(238));
        _methodTable.put("getSynchAction", new Integer(239));
        _methodTable.put("clearSynchActions", new Integer(240));
        _methodTable.put("clearSynchAction", new Integer(241));
        _methodTable.put("hasData", new Integer(242));
        _methodTable.put("getName", new Integer(243));
        _methodTable.put("setName", new Integer(244));
        _methodTable.put("getNotes", new Integer(245));
        _methodTable.put("setNotes", new Integer(246));
        _methodTable.put("submitLogEntry", new Integer(247));
        _methodTable.put("list", new Integer(248));
        _methodTable.put("getURLs", new Integer(249));
        _methodTable.put("addURL", new Integer(250));
        _methodTable.put("removeURL", new Integer(251));
        _methodTable.put("clearURLs", new Integer(252));
        _methodTable.put("load", new Integer(253));
        _methodTable.put("loadKeepOpen", new Integer(254));
        _methodTable.put("getParent", new Integer(255));
        _methodTable.put("addParent", new Integer(256));
        _methodTable.put("removeParent", new Integer(257));
        _methodTable.put("getID", new Integer(258));
        _methodTable.put("refresh", new Integer(259));
        _methodTable.put("refreshParents", new Integer(260));
        _methodTable.put("getModuser", new Integer(261));
        _methodTable.put("saveWithAuditLogFlag", new Integer(262));
        _methodTable.put("forceSave", new Integer(263));
        _methodTable.put("getDeleteFlag", new Integer(264));
        _methodTable.put("getCreated", new Integer(265));
        _methodTable.put("setCreatedToNow", new Integer(266));
        _methodTable.put("getModified", new Integer(267));
        _methodTable.put("getDeleted", new Integer(268));
        _methodTable.put("getSasSupplied", new Integer(269));
        _methodTable.put("setSasSupplied", new Integer(270));
        _methodTable.put("getUpdateCount", new Integer(271));
        _methodTable.put("getMasterId", new Integer(272));
        // Last entry; any operation name not put into the table in this block is refused by invoke
        // with BAD_OPERATION.
        _methodTable.put("setMasterId", new Integer(273));
    }
}
