/*
 * Dispatches remote calls on an objective object through the CORBA Dynamic Skeleton Interface. The
 * ORB hands each incoming request to invoke, which maps the operation name to an index using the
 * static _methodTable and runs the matching switch case. Each case builds an NVList of typed Anys
 * in parameter order and has the request fill it. It then unpacks the values, calls the matching
 * abstract OBJECTIVEInterface method that a subclass implements, and wraps any return value in an
 * Any for the reply. The name table and the switch indices must stay in step for a call to reach
 * the right method.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.objective;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import java.util.Hashtable;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.DoubleHolder;
import org.omg.CORBA.DynamicImplementation;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;

/**
 * Abstract servant base that does the request decoding and reply encoding for every
 * OBJECTIVEInterface operation, while a concrete subclass supplies what each operation does. It
 * keeps no instance state of its own. All dispatch data is static and shared by every servant
 * instance, so subclasses only need to implement the interface methods.
 */
public abstract class _OBJECTIVEInterfaceImplBase extends DynamicImplementation implements OBJECTIVEInterface {

    /**
     * Nothing needs setting up per instance, because the operation table and the repository id
     * array are filled by static initialisers when the class loads, before any servant exists.
     */
    public _OBJECTIVEInterfaceImplBase() {
    }

    /**
     * Reports the repository ids this servant supports: a one-element array holding
     * OBJECTIVEInterfaceHelper.id(). DynamicImplementation servants use this list to answer type
     * queries about the object.
     */
    public String[] _ids() {
        return __ids;
    }

    /**
     * The ORB calls this method once for each incoming request on this servant. The request
     * carries only an operation name and marshalled arguments. The method resolves the name to an
     * index, declares the expected parameter types, lets the request unmarshal into them, calls
     * the typed interface method and marshals the return value. No exception from a subclass
     * method is caught here, so any such exception propagates out of invoke.
     */
    public void invoke(ServerRequest _request) {
        // Lookup is by exact, case-sensitive operation name. For example, a request for getPeriod
        // yields 9 and runs case 9, while a request for GetPeriod finds no entry.
        Integer _method = (Integer) _methodTable.get(_request.operation());
        // An unlisted name leaves _method null. Raising BAD_OPERATION with the operation name
        // reports the unknown operation to the caller before the unboxing below could fail with a
        // NullPointerException.
        if (_method == null) throw new BAD_OPERATION(_request.operation());
        // Every case follows one pattern, and the order of its steps matters. Parameter Anys are
        // typed and added in IDL parameter order, arguments() is called exactly once, values are
        // extracted only after that call, and set_result comes last for operations that return a
        // value.
        switch (_method.intValue()) {
            // saveValues takes one double and replies with a double. This case shows the full
            // template that every case with input parameters repeats, so the comments here apply
            // to the later cases too.
            case 0: {
                // The list starts empty. The argument to create_list is only a size hint, and each
                // add_value call appends one entry at the end.
                NVList _params = _orb().create_list(0);
                // This Any is a placeholder that receives the caller's value. It is kept in a
                // local variable so the value can be read from it after the request has been
                // unmarshalled.
                Any   $dsid = _orb().create_any();
                // The type code must be set before arguments() runs, because the ORB reads it to
                // know how to decode the incoming value. Declaring a double here means the caller
                // must send a double.
                $dsid.type(_orb().get_primitive_tc(TCKind.tk_double));
                // ARG_IN tells the ORB the value flows only from caller to servant, so nothing for
                // this parameter is written into the reply.
                _params.add_value("dsid", $dsid,
                                  org.omg.CORBA.ARG_IN.value);

                // This call makes the ORB unmarshal the request body into the listed Anys in list
                // order. It must precede every extract call, because until then the Anys hold no
                // value.
                _request.arguments(_params);
                // Extraction works because the Any now holds a double matching the type code set
                // above. A mismatch would make extract_double throw BAD_OPERATION.
                double dsid = $dsid.extract_double();

                // The real work is delegated to the subclass implementation of saveValues. This
                // class only converts between wire values and Java values.
                double _result = saveValues(dsid);

                // The return value travels back in a fresh Any. set_result is called after
                // arguments() and only once in each case.
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
                break;
            // A parameterless operation still passes an empty NVList to arguments(), because the
            // request must be given its argument list before a result can be set. The string from
            // getAggregationStatistic is then returned.
            case 1: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                String _result = getAggregationStatistic();

                Any _resultAny = _orb().create_any();
                // insert_string sets both the value and a string type code, so the caller receives
                // the result typed as a string.
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
                break;
            // setAggregationStatistic returns nothing, so this case ends after the call without
            // set_result, and the reply carries no return value.
            case 2: {
                NVList _params = _orb().create_list(0);
                Any   $inAggregationStatistic = _orb().create_any();
                // The string type code makes the ORB decode the argument as a string, which the
                // extract_string call below relies on.
                $inAggregationStatistic.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inAggregationStatistic", $inAggregationStatistic,
                                  org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);
                String inAggregationStatistic = $inAggregationStatistic.extract_string();

                setAggregationStatistic(inAggregationStatistic);
            }
                break;
            // getAvailCompFlag uses the same parameterless string-result pattern as case 1: an
            // empty argument list, then the returned string is wrapped for the reply.
            case 3: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                String _result = getAvailCompFlag();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
                break;
            // A single string input is handed to setAvailCompFlag, with no result. The label
            // passed to add_value names the entry, but decoding follows list position.
            case 4: {
                NVList _params = _orb().create_list(0);
                Any   $inAvailCompFlag = _orb().create_any();
                $inAvailCompFlag.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inAvailCompFlag", $inAvailCompFlag,
                                  org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);
                String inAvailCompFlag = $inAvailCompFlag.extract_string();

                setAvailCompFlag(inAvailCompFlag);
            }
                break;
            // getTargetEnabledFlag takes no arguments. Its string result is inserted into a new
            // Any and set as the reply value.
            case 5: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                String _result = getTargetEnabledFlag();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
                break;
            // setTargetEnabledFlag receives one string, read only after arguments() has filled the
            // Any. No reply value is set.
            case 6: {
                NVList _params = _orb().create_list(0);
                Any   $inTargetEnabledFlag = _orb().create_any();
                $inTargetEnabledFlag.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inTargetEnabledFlag", $inTargetEnabledFlag,
                                  org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);
                String inTargetEnabledFlag = $inTargetEnabledFlag.extract_string();

                setTargetEnabledFlag(inTargetEnabledFlag);
            }
                break;
            // getRangeSetFlag takes no arguments, and its string result becomes the reply value.
            case 7: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                String _result = getRangeSetFlag();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
                break;
            // setRangeSetFlag takes one string and returns nothing, so the case stops after
            // delegating the value.
            case 8: {
                NVList _params = _orb().create_list(0);
                Any   $inRangeSetFlag = _orb().create_any();
                $inRangeSetFlag.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inRangeSetFlag", $inRangeSetFlag,
                                  org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);
                String inRangeSetFlag = $inRangeSetFlag.extract_string();

                setRangeSetFlag(inRangeSetFlag);
            }
                break;
            // Reached for the operation name getPeriod, which the table maps to 9. The string it
            // returns becomes the reply.
            case 9: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                String _result = getPeriod();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
                break;
            // setPeriod takes one string. Since its return type is void, no set_result call
            // follows the delegation.
            case 10: {
                NVList _params = _orb().create_list(0);
                Any   $inPeriod = _orb().create_any();
                $inPeriod.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inPeriod", $inPeriod,
                                  org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);
                String inPeriod = $inPeriod.extract_string();

                setPeriod(inPeriod);
            }
                break;
            // getRespCompFlag uses the parameterless pattern and returns a string result.
            case 11: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                String _result = getRespCompFlag();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
                break;
            // setRespCompFlag decodes one string argument and forwards it, with no value in the
            // reply.
            case 12: {
                NVList _params = _orb().create_list(0);
                Any   $inRespCompFlag = _orb().create_any();
                $inRespCompFlag.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inRespCompFlag", $inRespCompFlag,
                                  org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);
                String inRespCompFlag = $inRespCompFlag.extract_string();

                setRespCompFlag(inRespCompFlag);
            }
                break;
            // getThruCompFlag takes no arguments and replies with a string.
            case 13: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                String _result = getThruCompFlag();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
                break;
            // setThruCompFlag decodes a single string and returns nothing to the caller.
            case 14: {
                NVList _params = _orb().create_list(0);
                Any   $inThruCompFlag = _orb().create_any();
                $inThruCompFlag.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inThruCompFlag", $inThruCompFlag,
                                  org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);
                String inThruCompFlag = $inThruCompFlag.extract_string();

                setThruCompFlag(inThruCompFlag);
            }
                break;
            // getIndicatorType passes an empty list to arguments() and returns its string as the
            // reply.
            case 15: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                String _result = getIndicatorType();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
                break;
            // setIndicatorType takes one string parameter and replies without a value.
            case 16: {
                NVList _params = _orb().create_list(0);
                Any   $inIndicatorType = _orb().create_any();
                $inIndicatorType.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inIndicatorType", $inIndicatorType,
                                  org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);
                String inIndicatorType = $inIndicatorType.extract_string();

                setIndicatorType(inIndicatorType);
            }
                break;
            // getRollupMethod uses the parameterless string-result pattern.
            case 17: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                String _result = getRollupMethod();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
                break;
            // setRollupMethod decodes one string argument by list position and forwards it, with
            // no reply value.
            case 18: {
                NVList _params = _orb().create_list(0);
                Any   $inrollupMethod = _orb().create_any();
                $inrollupMethod.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inrollupMethod", $inrollupMethod,
                                  org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);
                String inrollupMethod = $inrollupMethod.extract_string();

                setRollupMethod(inrollupMethod);
            }
                break;
            // getColumn takes no arguments and returns a string.
            case 19: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                String _result = getColumn();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
                break;
            // setColumn decodes one string and returns nothing.
            case 20: {
                NVList _params = _orb().create_list(0);
                Any   $inColumn = _orb().create_any();
                $inColumn.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inColumn", $inColumn,
                                  org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);
                String inColumn = $inColumn.extract_string();

                setColumn(inColumn);
            }
                break;
            // getTable replies with the string returned by the implementation.
            case 21: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                String _result = getTable();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
                break;
            // setTable forwards one decoded string, and the reply carries no value.
            case 22: {
                NVList _params = _orb().create_list(0);
                Any   $inTable = _orb().create_any();
                $inTable.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inTable", $inTable,
                                  org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);
                String inTable = $inTable.extract_string();

                setTable(inTable);
            }
                break;
            // getTableDesc takes no arguments and replies with a string.
            case 23: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                String _result = getTableDesc();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
                break;
            // setTableDesc decodes one string argument and forwards it without setting a result.
            case 24: {
                NVList _params = _orb().create_list(0);
                Any   $inTableDesc = _orb().create_any();
                $inTableDesc.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inTableDesc", $inTableDesc,
                                  org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);
                String inTableDesc = $inTableDesc.extract_string();

                setTableDesc(inTableDesc);
            }
                break;
            // getRequestedPercentile replies with a double, so insert_double is used instead of
            // insert_string, and the Any takes a double type code from the inserted value.
            case 25: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                double _result = getRequestedPercentile();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
                break;
            // The percentile arrives as a double, so the type code here must be tk_double to match
            // the extract_double call below.
            case 26: {
                NVList _params = _orb().create_list(0);
                Any   $inRequestedPercentile = _orb().create_any();
                $inRequestedPercentile.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("inRequestedPercentile", $inRequestedPercentile,
                                  org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);
                double inRequestedPercentile = $inRequestedPercentile.extract_double();

                setRequestedPercentile(inRequestedPercentile);
            }
                break;
            // getWeight takes no arguments and returns a string.
            case 27: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                String _result = getWeight();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
                break;
            // setWeight receives one string argument. As with every single-input case, its value
            // is read only after arguments() has filled the Any.
            case 28: {
                NVList _params = _orb().create_list(0);
                Any   $inColumn = _orb().create_any();
                $inColumn.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inColumn", $inColumn,
                                  org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);
                String inColumn = $inColumn.extract_string();

                setWeight(inColumn);
            }
                break;
            // getCode returns a byte array, which has no primitive Any insert.
            // OctetSeqHelper.insert therefore stores it with the octet-sequence type code the
            // caller expects.
            case 29: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                byte[] _result = getCode();

                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
            }
                break;
            // setCode takes an object reference and replies with a double. Its wire types differ
            // from those of getCode, which replies with an octet sequence.
            case 30: {
                NVList _params = _orb().create_list(0);
                Any   $inCode = _orb().create_any();
                // tk_objref makes the ORB decode the argument as an object reference.
                // extract_Object then returns it as a plain org.omg.CORBA.Object, without
                // narrowing it to any specific interface.
                $inCode.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inCode", $inCode,
                                  org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);
                org.omg.CORBA.Object inCode = $inCode.extract_Object();

                // Unlike the string and double setters, this setter returns a double, and that
                // value is sent back to the caller.
                double _result = setCode(inCode);

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
                break;
            // getSourcePDB takes no arguments. Its byte array result is wrapped as an octet
            // sequence through OctetSeqHelper.
            case 31: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                byte[] _result = getSourcePDB();

                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
            }
                break;
            // setSourcePDB takes one object reference and replies with a double, following the
            // same shape as setCode.
            case 32: {
                NVList _params = _orb().create_list(0);
                Any   $inSourcePDB = _orb().create_any();
                $inSourcePDB.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inSourcePDB", $inSourcePDB,
                                  org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);
                org.omg.CORBA.Object inSourcePDB = $inSourcePDB.extract_Object();

                double _result = setSourcePDB(inSourcePDB);

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
                break;
            // removeSourcePDB takes no arguments but returns a double, so the empty-argument step
            // is followed by insert_double and set_result.
            case 33: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                double _result = removeSourcePDB();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
                break;
            // getRangeSet returns a byte array, which is sent as an octet sequence.
            case 34: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                byte[] _result = getRangeSet();

                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
            }
                break;
            // setRangeSet decodes one object reference, passes it on, and replies with the double
            // it receives back.
            case 35: {
                NVList _params = _orb().create_list(0);
                Any   $inRangeSet = _orb().create_any();
                $inRangeSet.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inRangeSet", $inRangeSet,
                                  org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);
                org.omg.CORBA.Object inRangeSet = $inRangeSet.extract_Object();

                double _result = setRangeSet(inRangeSet);

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
                break;
            // removeRangeSet has no parameters. Its double result is the only content of the
            // reply.
            case 36: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                double _result = removeRangeSet();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
                break;
            // getUnitLabel takes no arguments and replies with a string.
            case 37: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                String _result = getUnitLabel();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
                break;
            // setUnitLabel takes one string and returns nothing.
            case 38: {
                NVList _params = _orb().create_list(0);
                Any   $inUnitLabel = _orb().create_any();
                $inUnitLabel.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inUnitLabel", $inUnitLabel,
                                  org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);
                String inUnitLabel = $inUnitLabel.extract_string();

                setUnitLabel(inUnitLabel);
            }
                break;
            // getOperator uses the parameterless string-result pattern.
            case 39: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                String _result = getOperator();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
                break;
            // setOperator decodes one string argument and sets no reply value.
            case 40: {
                NVList _params = _orb().create_list(0);
                Any   $inOperator = _orb().create_any();
                $inOperator.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inOperator", $inOperator,
                                  org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);
                String inOperator = $inOperator.extract_string();

                setOperator(inOperator);
            }
                break;
            // getTargetType takes no arguments and returns a string.
            case 41: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                String _result = getTargetType();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
                break;
            // setTargetType forwards one decoded string, and the reply carries no value.
            case 42: {
                NVList _params = _orb().create_list(0);
                Any   $inTargetType = _orb().create_any();
                $inTargetType.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inTargetType", $inTargetType,
                                  org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);
                String inTargetType = $inTargetType.extract_string();

                setTargetType(inTargetType);
            }
                break;
            // getObjectiveTypeString takes no arguments and returns a string. It has its own table
            // key and case, separate from getObjectiveType.
            case 43: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                String _result = getObjectiveTypeString();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
                break;
            // getObjectiveType is dispatched independently of case 43, although both reply with a
            // string.
            case 44: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                String _result = getObjectiveType();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
                break;
            // setObjectiveType decodes one string and returns nothing.
            case 45: {
                NVList _params = _orb().create_list(0);
                Any   $inObjectiveType = _orb().create_any();
                $inObjectiveType.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inObjectiveType", $inObjectiveType,
                                  org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);
                String inObjectiveType = $inObjectiveType.extract_string();

                setObjectiveType(inObjectiveType);
            }
                break;
            // getValue replies with a double, wrapped with insert_double.
            case 46: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                double _result = getValue();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
                break;
            // setValue takes one double, so the placeholder is typed tk_double before decoding. No
            // reply value is set.
            case 47: {
                NVList _params = _orb().create_list(0);
                Any   $inValue = _orb().create_any();
                $inValue.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("inValue", $inValue,
                                  org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);
                double inValue = $inValue.extract_double();

                setValue(inValue);
            }
                break;
            // getProcessingStatus takes no arguments and returns a string.
            case 48: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                String _result = getProcessingStatus();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
                break;
            // setProcessingStatus decodes one string argument and replies without a value.
            case 49: {
                NVList _params = _orb().create_list(0);
                Any   $inProcessingStatus = _orb().create_any();
                $inProcessingStatus.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inProcessingStatus", $inProcessingStatus,
                                  org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);
                String inProcessingStatus = $inProcessingStatus.extract_string();

                setProcessingStatus(inProcessingStatus);
            }
                break;
            // getReportStatistic uses the parameterless string-result pattern.
            case 50: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                String _result = getReportStatistic();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
                break;
            // setReportStatistic takes one string and returns nothing.
            case 51: {
                NVList _params = _orb().create_list(0);
                Any   $inReportStatistic = _orb().create_any();
                $inReportStatistic.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inReportStatistic", $inReportStatistic,
                                  org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);
                String inReportStatistic = $inReportStatistic.extract_string();

                setReportStatistic(inReportStatistic);
            }
                break;
            // getDataSourceInterval replies with a double.
            case 52: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                double _result = getDataSourceInterval();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
                break;
            // setDataSourceInterval decodes one double argument and forwards it, with no reply
            // value.
            case 53: {
                NVList _params = _orb().create_list(0);
                Any   $inDataSourceInterval = _orb().create_any();
                $inDataSourceInterval.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("inDataSourceInterval", $inDataSourceInterval,
                                  org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);
                double inDataSourceInterval = $inDataSourceInterval.extract_double();

                setDataSourceInterval(inDataSourceInterval);
            }
                break;
            // getExtractionLSTPDATE takes no arguments and returns a double.
            case 54: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                double _result = getExtractionLSTPDATE();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
                break;
            // setExtractionLSTPDATE takes one double, typed tk_double so that extract_double
            // matches, and returns nothing.
            case 55: {
                NVList _params = _orb().create_list(0);
                Any   $inExtractionLSTPDATE = _orb().create_any();
                $inExtractionLSTPDATE.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("inExtractionLSTPDATE", $inExtractionLSTPDATE,
                                  org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);
                double inExtractionLSTPDATE = $inExtractionLSTPDATE.extract_double();

                setExtractionLSTPDATE(inExtractionLSTPDATE);
            }
                break;
            // duplicate takes no arguments. Its byte array result goes back as an octet sequence.
            case 56: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                byte[] _result = duplicate();

                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
            }
                break;
            // Cases 57 to 59 share one shape: a single string named inSASCatalog comes in and a
            // double goes out. Only the interface method called differs. This case calls
            // generateRangesetCode.
            case 57: {
                NVList _params = _orb().create_list(0);
                Any   $inSASCatalog = _orb().create_any();
                $inSASCatalog.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inSASCatalog", $inSASCatalog,
                                  org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);
                String inSASCatalog = $inSASCatalog.extract_string();

                double _result = generateRangesetCode(inSASCatalog);

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
                break;
            // Same string-in, double-out shape as case 57, here delegating to generateTargetCode.
            case 58: {
                NVList _params = _orb().create_list(0);
                Any   $inSASCatalog = _orb().create_any();
                $inSASCatalog.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inSASCatalog", $inSASCatalog,
                                  org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);
                String inSASCatalog = $inSASCatalog.extract_string();

                double _result = generateTargetCode(inSASCatalog);

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
                break;
            // Same string-in, double-out shape as cases 57 and 58, delegating to
            // generateCompositeIndicatorCode.
            case 59: {
                NVList _params = _orb().create_list(0);
                Any   $inSASCatalog = _orb().create_any();
                $inSASCatalog.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inSASCatalog", $inSASCatalog,
                                  org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);
                String inSASCatalog = $inSASCatalog.extract_string();

                double _result = generateCompositeIndicatorCode(inSASCatalog);

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
                break;
            // includeNullIndicatorCode takes no arguments and returns nothing. The empty
            // arguments() call is the only interaction with the request, and the reply carries no
            // value.
            case 60: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                includeNullIndicatorCode();
            }
                break;
            // The child count is sent as a double, not an integer type, so callers must marshal it
            // as a double for decoding to succeed.
            case 61: {
                NVList _params = _orb().create_list(0);
                Any   $childCount = _orb().create_any();
                $childCount.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("childCount", $childCount,
                                  org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);
                double childCount = $childCount.extract_double();

                includeIndicatorCode(childCount);
            }
                break;
            // includeIndicatorFinalCode also takes its count as a double and returns nothing.
            case 62: {
                NVList _params = _orb().create_list(0);
                Any   $resourceCount = _orb().create_any();
                $resourceCount.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("resourceCount", $resourceCount,
                                  org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);
                double resourceCount = $resourceCount.extract_double();

                includeIndicatorFinalCode(resourceCount);
            }
                break;
            // includeIndicatorAggCode has neither parameters nor a result, so only the empty
            // argument list is exchanged with the request.
            case 63: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                includeIndicatorAggCode();
            }
                break;
            // validate takes two object references, inNode then inLog. They are decoded in the
            // order they are added, and both have the same type, so swapping the add_value calls
            // would silently hand each value to the other parameter.
            case 64: {
                NVList _params = _orb().create_list(0);
                Any   $inNode = _orb().create_any();
                $inNode.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inNode", $inNode,
                                  org.omg.CORBA.ARG_IN.value);

                Any   $inLog = _orb().create_any();
                $inLog.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inLog", $inLog,
                                  org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);
                // Both extractions come after the single arguments() call, which filled every Any
                // in the list at once.
                org.omg.CORBA.Object inNode = $inNode.extract_Object();

                org.omg.CORBA.Object inLog = $inLog.extract_Object();

                double _result = validate(inNode,
                                          inLog);

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
                break;
            // The connection list arrives as an octet sequence. The Any is therefore typed with
            // OctetSeqHelper.type() rather than a primitive type code, and OctetSeqHelper.extract
            // turns it into a byte array.
            case 65: {
                NVList _params = _orb().create_list(0);
                Any   $conList = _orb().create_any();
                $conList.type(OctetSeqHelper.type());
                _params.add_value("conList", $conList,
                                  org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);
                byte[] conList = OctetSeqHelper.extract($conList);

                // tallyUniqueDataSourceConnections returns nothing, so no result is set after the
                // call.
                tallyUniqueDataSourceConnections(conList);
            }
                break;
            // extract is the only operation here with in-out parameters. Of its seven parameters,
            // the first five are input only. The last two, inResourceCount and extractedObsCount,
            // are ARG_INOUT, so their values travel both to the servant and back in the reply.
            case 66: {
                NVList _params = _orb().create_list(0);
                Any   $inLog = _orb().create_any();
                $inLog.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inLog", $inLog,
                                  org.omg.CORBA.ARG_IN.value);

                Any   $inTableName = _orb().create_any();
                $inTableName.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inTableName", $inTableName,
                                  org.omg.CORBA.ARG_IN.value);

                Any   $inFilterCode = _orb().create_any();
                $inFilterCode.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inFilterCode", $inFilterCode,
                                  org.omg.CORBA.ARG_IN.value);

                Any   $inAggTimePeriod = _orb().create_any();
                $inAggTimePeriod.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("inAggTimePeriod", $inAggTimePeriod,
                                  org.omg.CORBA.ARG_IN.value);

                Any   $inResourceList = _orb().create_any();
                $inResourceList.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inResourceList", $inResourceList,
                                  org.omg.CORBA.ARG_IN.value);

                Any   $inResourceCount = _orb().create_any();
                $inResourceCount.type(_orb().get_primitive_tc(TCKind.tk_double));
                // ARG_INOUT makes the ORB read a value from the request into this Any and later
                // marshal whatever the Any holds when the reply is sent.
                _params.add_value("inResourceCount", $inResourceCount,
                                  org.omg.CORBA.ARG_INOUT.value);

                Any   $extractedObsCount = _orb().create_any();
                $extractedObsCount.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("extractedObsCount", $extractedObsCount,
                                  org.omg.CORBA.ARG_INOUT.value);

                // One call decodes all seven values, in the order the add_value calls listed them.
                _request.arguments(_params);
                org.omg.CORBA.Object inLog = $inLog.extract_Object();

                String inTableName = $inTableName.extract_string();

                org.omg.CORBA.Object inFilterCode = $inFilterCode.extract_Object();

                double inAggTimePeriod = $inAggTimePeriod.extract_double();

                org.omg.CORBA.Object inResourceList = $inResourceList.extract_Object();

                // Java cannot pass primitives by reference, so each in-out double is copied into a
                // DoubleHolder. The implementation changes holder.value to send a new value back.
                DoubleHolder inResourceCount = new DoubleHolder();
                inResourceCount.value = $inResourceCount.extract_double();
                DoubleHolder extractedObsCount = new DoubleHolder();
                extractedObsCount.value = $extractedObsCount.extract_double();

                double _result = extract(inLog,
                                         inTableName,
                                         inFilterCode,
                                         inAggTimePeriod,
                                         inResourceList,
                                         inResourceCount,
                                         extractedObsCount);

                // Writing the holders back into the same Anys that sit in the NVList is what
                // carries the updated counts to the caller. Without this step the reply would hold
                // the original inputs. For example, an inResourceCount of 3 that extract sets to 5
                // is returned as 5.
                $inResourceCount.insert_double(inResourceCount.value);
                $extractedObsCount.insert_double(extractedObsCount.value);

                // The double return value is sent in the reply alongside the two in-out values.
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
                break;
            // delete takes no arguments and replies with a double.
            case 67: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                double _result = delete();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
                break;
            // resetForExtraction takes one object reference and returns nothing.
            case 68: {
                NVList _params = _orb().create_list(0);
                Any   $inLog = _orb().create_any();
                $inLog.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inLog", $inLog,
                                  org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);
                org.omg.CORBA.Object inLog = $inLog.extract_Object();

                resetForExtraction(inLog);
            }
                break;
            // Cases 69 to 71 are parameterless queries whose answers come back as doubles, because
            // the interface declares double return types. This case calls
            // isIndicatorBasedOnCustomCode.
            case 69: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                double _result = isIndicatorBasedOnCustomCode();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
                break;
            // isIndicatorBasedOnScore follows the same parameterless, double-result shape as case
            // 69.
            case 70: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                double _result = isIndicatorBasedOnScore();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
                break;
            // isCompositeObjective is another parameterless query that replies with a double.
            case 71: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                double _result = isCompositeObjective();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
                break;
            // load takes its index as a double and returns a byte array, which is wrapped as an
            // octet sequence in the reply.
            case 72: {
                NVList _params = _orb().create_list(0);
                Any   $idx = _orb().create_any();
                $idx.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("idx", $idx,
                                  org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);
                double idx = $idx.extract_double();

                byte[] _result = load(idx);

                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
            }
                break;
            // Two doubles, idx then dsid, are decoded by position. Both use tk_double, so a change
            // in their order would raise no error but would pass each value to the wrong
            // parameter.
            case 73: {
                NVList _params = _orb().create_list(0);
                Any   $idx = _orb().create_any();
                $idx.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("idx", $idx,
                                  org.omg.CORBA.ARG_IN.value);

                Any   $dsid = _orb().create_any();
                $dsid.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("dsid", $dsid,
                                  org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);
                double idx = $idx.extract_double();

                double dsid = $dsid.extract_double();

                double _result = loadKeepOpen(idx,
                                              dsid);

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
                break;
            // getParent takes no arguments and returns a byte array sent as an octet sequence.
            case 74: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                byte[] _result = getParent();

                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
            }
                break;
            // addParent takes one object reference and returns nothing.
            case 75: {
                NVList _params = _orb().create_list(0);
                Any   $inParent = _orb().create_any();
                $inParent.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inParent", $inParent,
                                  org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);
                org.omg.CORBA.Object inParent = $inParent.extract_Object();

                addParent(inParent);
            }
                break;
            // removeParent mirrors addParent: one object reference in and no reply value.
            case 76: {
                NVList _params = _orb().create_list(0);
                Any   $inParent = _orb().create_any();
                $inParent.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inParent", $inParent,
                                  org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);
                org.omg.CORBA.Object inParent = $inParent.extract_Object();

                removeParent(inParent);
            }
                break;
            // getID takes no arguments and replies with a double.
            case 77: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                double _result = getID();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
                break;
            // refresh takes no arguments and returns a double result.
            case 78: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                double _result = refresh();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
                break;
            // refreshParents takes no arguments and returns a double result.
            case 79: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                double _result = refreshParents();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
                break;
            // getModuser takes no arguments and replies with a string.
            case 80: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                String _result = getModuser();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
                break;
            // submitLogEntry takes two strings, inAction then inDescription, decoded in that
            // order. It returns nothing.
            case 81: {
                NVList _params = _orb().create_list(0);
                Any   $inAction = _orb().create_any();
                $inAction.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inAction", $inAction,
                                  org.omg.CORBA.ARG_IN.value);

                Any   $inDescription = _orb().create_any();
                $inDescription.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inDescription", $inDescription,
                                  org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);
                String inAction = $inAction.extract_string();

                String inDescription = $inDescription.extract_string();

                submitLogEntry(inAction,
                               inDescription);
            }
                break;
            // The audit flag arrives as a double. saveWithAuditLogFlag returns a double, which
            // becomes the reply.
            case 82: {
                NVList _params = _orb().create_list(0);
                Any   $auditLogFlag = _orb().create_any();
                $auditLogFlag.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("auditLogFlag", $auditLogFlag,
                                  org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);
                double auditLogFlag = $auditLogFlag.extract_double();

                double _result = saveWithAuditLogFlag(auditLogFlag);

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
                break;
            // save takes no arguments and replies with a double.
            case 83: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                double _result = save();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
                break;
            // forceSave takes no arguments and replies with a double, dispatched separately from
            // save in case 83.
            case 84: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                double _result = forceSave();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
                break;
            // getDeleteFlag takes no arguments and returns a string.
            case 85: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                String _result = getDeleteFlag();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
                break;
            // getCreated takes no arguments and returns a string.
            case 86: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                String _result = getCreated();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
                break;
            // setCreatedToNow takes no arguments and returns nothing, so the reply is empty.
            case 87: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                setCreatedToNow();
            }
                break;
            // getModified takes no arguments and returns a string.
            case 88: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                String _result = getModified();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
                break;
            // getDeleted takes no arguments and returns a string.
            case 89: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                String _result = getDeleted();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
                break;
            // getSasSupplied takes no arguments and returns a string.
            case 90: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                String _result = getSasSupplied();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
                break;
            // setSasSupplied decodes one string and returns nothing.
            case 91: {
                NVList _params = _orb().create_list(0);
                Any   $inSasSupplied = _orb().create_any();
                $inSasSupplied.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inSasSupplied", $inSasSupplied,
                                  org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);
                String inSasSupplied = $inSasSupplied.extract_string();

                setSasSupplied(inSasSupplied);
            }
                break;
            // getUpdateCount takes no arguments and replies with a double.
            case 92: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                double _result = getUpdateCount();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
                break;
            // getMasterId takes no arguments and replies with a double.
            case 93: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);
                double _result = getMasterId();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
                break;
            // setMasterId takes one double, typed tk_double before decoding, and returns nothing.
            case 94: {
                NVList _params = _orb().create_list(0);
                Any   $inMasterId = _orb().create_any();
                $inMasterId.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("inMasterId", $inMasterId,
                                  org.omg.CORBA.ARG_IN.value);

                _request.arguments(_params);
                double inMasterId = $inMasterId.extract_double();

                setMasterId(inMasterId);
            }
                break;
            // Adding an operation needs both a table entry and a case with the same index. An
            // index that has no case falls through to here and does nothing.
            default:
                break;
        }
    }


    /**
     * A single repository id, taken from the generated helper, names the IDL interface this
     * servant implements. _ids returns this array.
     */
    private static String[] __ids = {
            OBJECTIVEInterfaceHelper.id()};
    // Maps operation names to the dispatch index used in invoke()
    private static Hashtable _methodTable
            = new Hashtable();

    static {
        // The table is filled once when the class loads, before any request arrives. Indices run
        // in order from 0, and each must equal the case label that handles that operation, since
        // invoke switches on the stored value.
        _methodTable.put("saveValues",new java.lang.Integer(0));
        _methodTable.put("getAggregationStatistic",new java.lang.Integer(1));
        _methodTable.put("setAggregationStatistic",new java.lang.Integer(2));
        _methodTable.put("getAvailCompFlag",new java.lang.Integer(3));
        _methodTable.put("setAvailCompFlag",new java.lang.Integer(4));
        _methodTable.put("getTargetEnabledFlag",new java.lang.Integer(5));
        _methodTable.put("setTargetEnabledFlag",new java.lang.Integer(6));
        _methodTable.put("getRangeSetFlag",new java.lang.Integer(7));
        _methodTable.put("setRangeSetFlag",new java.lang.Integer(8));
        _methodTable.put("getPeriod",new java.lang.Integer(9));
        _methodTable.put("setPeriod",new java.lang.Integer(10));
        _methodTable.put("getRespCompFlag",new java.lang.Integer(11));
        _methodTable.put("setRespCompFlag",new java.lang.Integer(12));
        _methodTable.put("getThruCompFlag",new java.lang.Integer(13));
        _methodTable.put("setThruCompFlag",new java.lang.Integer(14));
        _methodTable.put("getIndicatorType",new java.lang.Integer(15));
        _methodTable.put("setIndicatorType",new java.lang.Integer(16));
        _methodTable.put("getRollupMethod",new java.lang.Integer(17));
        _methodTable.put("setRollupMethod",new java.lang.Integer(18));
        _methodTable.put("getColumn",new java.lang.Integer(19));
        _methodTable.put("setColumn",new java.lang.Integer(20));
        _methodTable.put("getTable",new java.lang.Integer(21));
        _methodTable.put("setTable",new java.lang.Integer(22));
        _methodTable.put("getTableDesc",new java.lang.Integer(23));
        _methodTable.put("setTableDesc",new java.lang.Integer(24));
        _methodTable.put("getRequestedPercentile",new java.lang.Integer(25));
        _methodTable.put("setRequestedPercentile",new java.lang.Integer(26));
        _methodTable.put("getWeight",new java.lang.Integer(27));
        _methodTable.put("setWeight",new java.lang.Integer(28));
        _methodTable.put("getCode",new java.lang.Integer(29));
        _methodTable.put("setCode",new java.lang.Integer(30));
        _methodTable.put("getSourcePDB",new java.lang.Integer(31));
        _methodTable.put("setSourcePDB",new java.lang.Integer(32));
        _methodTable.put("removeSourcePDB",new java.lang.Integer(33));
        _methodTable.put("getRangeSet",new java.lang.Integer(34));
        _methodTable.put("setRangeSet",new java.lang.Integer(35));
        _methodTable.put("removeRangeSet",new java.lang.Integer(36));
        _methodTable.put("getUnitLabel",new java.lang.Integer(37));
        _methodTable.put("setUnitLabel",new java.lang.Integer(38));
        _methodTable.put("getOperator",new java.lang.Integer(39));
        _methodTable.put("setOperator",new java.lang.Integer(40));
        _methodTable.put("getTargetType",new java.lang.Integer(41));
        _methodTable.put("setTargetType",new java.lang.Integer(42));
        // getObjectiveTypeString and getObjectiveType are separate keys, so each name maps to its
        // own case, 43 and 44.
        _methodTable.put("getObjectiveTypeString",new java.lang.Integer(43));
        _methodTable.put("getObjectiveType",new java.lang.Integer(44));
        _methodTable.put("setObjectiveType",new java.lang.Integer(45));
        _methodTable.put("getValue",new java.lang.Integer(46));
        _methodTable.put("setValue",new java.lang.Integer(47));
        _methodTable.put("getProcessingStatus",new java.lang.Integer(48));
        _methodTable.put("setProcessingStatus",new java.lang.Integer(49));
        _methodTable.put("getReportStatistic",new java.lang.Integer(50));
        _methodTable.put("setReportStatistic",new java.lang.Integer(51));
        _methodTable.put("getDataSourceInterval",new java.lang.Integer(52));
        _methodTable.put("setDataSourceInterval",new java.lang.Integer(53));
        _methodTable.put("getExtractionLSTPDATE",new java.lang.Integer(54));
        _methodTable.put("setExtractionLSTPDATE",new java.lang.Integer(55));
        _methodTable.put("duplicate",new java.lang.Integer(56));
        _methodTable.put("generateRangesetCode",new java.lang.Integer(57));
        _methodTable.put("generateTargetCode",new java.lang.Integer(58));
        _methodTable.put("generateCompositeIndicatorCode",new java.lang.Integer(59));
        _methodTable.put("includeNullIndicatorCode",new java.lang.Integer(60));
        _methodTable.put("includeIndicatorCode",new java.lang.Integer(61));
        _methodTable.put("includeIndicatorFinalCode",new java.lang.Integer(62));
        _methodTable.put("includeIndicatorAggCode",new java.lang.Integer(63));
        _methodTable.put("validate",new java.lang.Integer(64));
        _methodTable.put("tallyUniqueDataSourceConnections",new java.lang.Integer(65));
        // The name extract maps to 66, the case that handles the two in-out parameters.
        _methodTable.put("extract",new java.lang.Integer(66));
        _methodTable.put("delete",new java.lang.Integer(67));
        _methodTable.put("resetForExtraction",new java.lang.Integer(68));
        _methodTable.put("isIndicatorBasedOnCustomCode",new java.lang.Integer(69));
        _methodTable.put("isIndicatorBasedOnScore",new java.lang.Integer(70));
        _methodTable.put("isCompositeObjective",new java.lang.Integer(71));
        _methodTable.put("load",new java.lang.Integer(72));
        _methodTable.put("loadKeepOpen",new java.lang.Integer(73));
        _methodTable.put("getParent",new java.lang.Integer(74));
        _methodTable.put("addParent",new java.lang.Integer(75));
        _methodTable.put("removeParent",new java.lang.Integer(76));
        _methodTable.put("getID",new java.lang.Integer(77));
        _methodTable.put("refresh",new java.lang.Integer(78));
        _methodTable.put("refreshParents",new java.lang.Integer(79));
        _methodTable.put("getModuser",new java.lang.Integer(80));
        _methodTable.put("submitLogEntry",new java.lang.Integer(81));
        _methodTable.put("saveWithAuditLogFlag",new java.lang.Integer(82));
        _methodTable.put("save",new java.lang.Integer(83));
        _methodTable.put("forceSave",new java.lang.Integer(84));
        _methodTable.put("getDeleteFlag",new java.lang.Integer(85));
        _methodTable.put("getCreated",new java.lang.Integer(86));
        _methodTable.put("setCreatedToNow",new java.lang.Integer(87));
        _methodTable.put("getModified",new java.lang.Integer(88));
        _methodTable.put("getDeleted",new java.lang.Integer(89));
        _methodTable.put("getSasSupplied",new java.lang.Integer(90));
        _methodTable.put("setSasSupplied",new java.lang.Integer(91));
        _methodTable.put("getUpdateCount",new java.lang.Integer(92));
        _methodTable.put("getMasterId",new java.lang.Integer(93));
        // setMasterId holds the highest index, 94. A new operation would take 95, together with a
        // matching case in invoke.
        _methodTable.put("setMasterId",new java.lang.Integer(94));
    }

}
