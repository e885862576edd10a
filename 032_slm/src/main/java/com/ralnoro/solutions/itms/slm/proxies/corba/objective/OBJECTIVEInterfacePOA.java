/*
 * Receives CORBA requests through the Dynamic Skeleton Interface and routes each one by operation
 * name to an abstract operation that a subclass implements. invoke looks the name up in a static
 * table that maps 95 operation names to the indices 0 to 94. The matching switch case builds a
 * typed NVList for the expected arguments and lets the ORB fill it from the request. It then calls
 * the operation and, for non-void operations, wraps the return value in an Any as the reply.
 * Values travel as doubles, strings, object references or octet sequences, the last as byte[]
 * through OctetSeqHelper. The table and the repository ID array are static, shared by every
 * servant, filled once when the class loads and only read afterwards.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.objective;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import java.util.Hashtable;

import org.omg.CORBA.ARG_IN;
import org.omg.CORBA.ARG_INOUT;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.DoubleHolder;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;
import org.omg.PortableServer.DynamicImplementation;
import org.omg.PortableServer.POA;

/**
 * Abstract, because the bodies of the OBJECTIVEInterfaceOperations methods come from a subclass;
 * this class only unpacks request data before those calls and packs their results after them.
 */
public abstract class OBJECTIVEInterfacePOA
	extends DynamicImplementation
	implements OBJECTIVEInterfaceOperations
{

	/**
	 * _this_object() resolves this servant's reference from its POA context, so this form works
	 * only where that context is known, such as inside a request the servant is handling; the
	 * helper narrows the reference to the typed interface.
	 */
	public OBJECTIVEInterface _this()
	{
		return OBJECTIVEInterfaceHelper.narrow(_this_object());
	}

	/**
	 * Giving an ORB lets a servant that is not yet active be implicitly activated under that ORB's
	 * root POA before its reference is narrowed.
	 */
	public OBJECTIVEInterface _this(ORB orb)
	{
		return OBJECTIVEInterfaceHelper.narrow(_this_object(orb));
	}

	/**
	 * Both arguments are ignored: every POA and object ID gets the same one-entry array, so each
	 * object served here advertises exactly one interface. The shared static array itself is
	 * returned, so changing an element would change it for every servant.
	 */
	public String[] _all_interfaces(POA poa, byte[] objectID)
	{
		return OBJECTIVEInterfacePOA.__ids;
	}

	/**
	 * Single entry point for every incoming call: the operation name picks a case, and each case
	 * decodes the arguments, calls the subclass and sets the reply itself.
	 */
	public void invoke(ServerRequest _request)
	{
		// Names are matched exactly and case-sensitively, so "getPeriod" yields 9 while
		// "getperiod" yields null.
		Integer _method = (Integer) _methodTable.get(_request.operation());

		// An unknown name reaches the client as BAD_OPERATION carrying that name, before any
		// argument is read.
		if (_method == null)
			throw new BAD_OPERATION(_request.operation());

		// Every index from 0 to 94 in the table has a case below, and every case ends in its own
		// return, so control never falls from one case into the next.
		switch (_method.intValue())
		{
			case 0 :
				{
					// The 0 passed to create_list is only an initial size; add_value grows the
					// list as arguments are declared.
					NVList _params = _orb().create_list(0);
					Any dsidAny = _orb().create_any();
					// The Any needs its TypeCode before arguments() runs, because the ORB decodes
					// each incoming value by the type already set in the list.
					dsidAny.type(_orb().get_primitive_tc(TCKind.tk_double));
					_params.add_value("dsid", dsidAny, ARG_IN.value);
					// arguments() fills every Any in the list in place from the request body; it
					// comes once per request and before set_result, the order DSI requires.
					_request.arguments(_params);

					// unmarshaling
					double dsid = dsidAny.extract_double();
					// marshaling
					double _result = saveValues(dsid);
					// A fresh Any carries the double result; it is built only after the operation
					// returns, because its value is not known earlier.
					Any _resultAny = _orb().create_any();
					_resultAny.insert_double(_result);
					_request.set_result(_resultAny);

					return;
				}

			case 1 :
				{
					// Operations with no parameters still pass an empty list to arguments(), so
					// the request is consumed before set_result is called.
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					String _result = getAggregationStatistic();
					Any _resultAny = _orb().create_any();
					// insert_string sets the Any's type to a CORBA string along with its value, so
					// the ORB can encode the reply without further type information.
					_resultAny.insert_string(_result);
					_request.set_result(_resultAny);

					return;
				}

			case 2 :
				{
					NVList _params = _orb().create_list(0);
					Any inAggregationStatisticAny = _orb().create_any();
					// tk_string matches setAggregationStatistic's string parameter; the
					// extract_string below throws BAD_OPERATION if the Any held any other type.
					inAggregationStatisticAny.type(
						_orb().get_primitive_tc(TCKind.tk_string));
					_params.add_value(
						"inAggregationStatistic",
						inAggregationStatisticAny,
						ARG_IN.value);
					_request.arguments(_params);

					// unmarshaling
					String inAggregationStatistic =
						inAggregationStatisticAny.extract_string();
					// No set_result follows because the operation is void, so the client gets an
					// empty reply once the setter returns.
					setAggregationStatistic(inAggregationStatistic);

					return;
				}

			// Indices 1 to 24 alternate a no-argument getter that returns a string with a
			// one-string setter that returns nothing, in the order the table lists them.
			case 3 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					String _result = getAvailCompFlag();
					Any _resultAny = _orb().create_any();
					_resultAny.insert_string(_result);
					_request.set_result(_resultAny);

					return;
				}

			// Reached for the name "setAvailCompFlag": the table gives 4, the one string argument
			// is decoded into inAvailCompFlagAny and handed to the subclass.
			case 4 :
				{
					NVList _params = _orb().create_list(0);
					Any inAvailCompFlagAny = _orb().create_any();
					inAvailCompFlagAny.type(
						_orb().get_primitive_tc(TCKind.tk_string));
					// The label given to add_value is informational; DSI decodes arguments by
					// position and TypeCode, so the order of add_value calls is what must match
					// the interface.
					_params.add_value(
						"inAvailCompFlag",
						inAvailCompFlagAny,
						ARG_IN.value);
					_request.arguments(_params);

					// unmarshaling
					String inAvailCompFlag = inAvailCompFlagAny.extract_string();
					setAvailCompFlag(inAvailCompFlag);

					return;
				}

			// Index 5, getTargetEnabledFlag: a string result with nothing to decode beyond the
			// empty argument list.
			case 5 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					String _result = getTargetEnabledFlag();
					Any _resultAny = _orb().create_any();
					_resultAny.insert_string(_result);
					_request.set_result(_resultAny);

					return;
				}

			// Index 6 mirrors 5, taking the flag back as a single string.
			case 6 :
				{
					NVList _params = _orb().create_list(0);
					Any inTargetEnabledFlagAny = _orb().create_any();
					inTargetEnabledFlagAny.type(
						_orb().get_primitive_tc(TCKind.tk_string));
					_params.add_value(
						"inTargetEnabledFlag",
						inTargetEnabledFlagAny,
						ARG_IN.value);
					_request.arguments(_params);

					// unmarshaling
					String inTargetEnabledFlag =
						inTargetEnabledFlagAny.extract_string();
					setTargetEnabledFlag(inTargetEnabledFlag);

					return;
				}

			// Index 7 returns the range-set flag as a string; the range set itself is served as
			// bytes at index 34.
			case 7 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					String _result = getRangeSetFlag();
					Any _resultAny = _orb().create_any();
					_resultAny.insert_string(_result);
					_request.set_result(_resultAny);

					return;
				}

			// Index 8 stores the flag given as a string; it does not touch the range set handled
			// at 34 to 36.
			case 8 :
				{
					NVList _params = _orb().create_list(0);
					Any inRangeSetFlagAny = _orb().create_any();
					inRangeSetFlagAny.type(
						_orb().get_primitive_tc(TCKind.tk_string));
					_params.add_value(
						"inRangeSetFlag",
						inRangeSetFlagAny,
						ARG_IN.value);
					_request.arguments(_params);

					// unmarshaling
					String inRangeSetFlag = inRangeSetFlagAny.extract_string();
					setRangeSetFlag(inRangeSetFlag);

					return;
				}

			// The period travels as a string in both directions, unlike the double-typed data
			// source interval at 52 and 53.
			case 9 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					String _result = getPeriod();
					Any _resultAny = _orb().create_any();
					_resultAny.insert_string(_result);
					_request.set_result(_resultAny);

					return;
				}

			// "setPeriod" maps to 10: one string is decoded, passed to setPeriod, and the reply is
			// void.
			case 10 :
				{
					NVList _params = _orb().create_list(0);
					Any inPeriodAny = _orb().create_any();
					inPeriodAny.type(_orb().get_primitive_tc(TCKind.tk_string));
					_params.add_value("inPeriod", inPeriodAny, ARG_IN.value);
					_request.arguments(_params);

					// unmarshaling
					String inPeriod = inPeriodAny.extract_string();
					setPeriod(inPeriod);

					return;
				}

			// Index 11, a string getter of the same shape as the other flag getters.
			case 11 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					String _result = getRespCompFlag();
					Any _resultAny = _orb().create_any();
					_resultAny.insert_string(_result);
					_request.set_result(_resultAny);

					return;
				}

			// Index 12, setter partner of 11, one string in and nothing out.
			case 12 :
				{
					NVList _params = _orb().create_list(0);
					Any inRespCompFlagAny = _orb().create_any();
					inRespCompFlagAny.type(
						_orb().get_primitive_tc(TCKind.tk_string));
					_params.add_value(
						"inRespCompFlag",
						inRespCompFlagAny,
						ARG_IN.value);
					_request.arguments(_params);

					// unmarshaling
					String inRespCompFlag = inRespCompFlagAny.extract_string();
					setRespCompFlag(inRespCompFlag);

					return;
				}

			// Index 13 returns its flag as a string like 11.
			case 13 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					String _result = getThruCompFlag();
					Any _resultAny = _orb().create_any();
					_resultAny.insert_string(_result);
					_request.set_result(_resultAny);

					return;
				}

			// Index 14 stores the string decoded from the single argument.
			case 14 :
				{
					NVList _params = _orb().create_list(0);
					Any inThruCompFlagAny = _orb().create_any();
					inThruCompFlagAny.type(
						_orb().get_primitive_tc(TCKind.tk_string));
					_params.add_value(
						"inThruCompFlag",
						inThruCompFlagAny,
						ARG_IN.value);
					_request.arguments(_params);

					// unmarshaling
					String inThruCompFlag = inThruCompFlagAny.extract_string();
					setThruCompFlag(inThruCompFlag);

					return;
				}

			// Index 15 hands back the indicator type as a string.
			case 15 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					String _result = getIndicatorType();
					Any _resultAny = _orb().create_any();
					_resultAny.insert_string(_result);
					_request.set_result(_resultAny);

					return;
				}

			// Index 16 decodes one string and passes it to setIndicatorType.
			case 16 :
				{
					NVList _params = _orb().create_list(0);
					Any inIndicatorTypeAny = _orb().create_any();
					inIndicatorTypeAny.type(
						_orb().get_primitive_tc(TCKind.tk_string));
					_params.add_value(
						"inIndicatorType",
						inIndicatorTypeAny,
						ARG_IN.value);
					_request.arguments(_params);

					// unmarshaling
					String inIndicatorType = inIndicatorTypeAny.extract_string();
					setIndicatorType(inIndicatorType);

					return;
				}

			// Index 17 returns the rollup method as a string.
			case 17 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					String _result = getRollupMethod();
					Any _resultAny = _orb().create_any();
					_resultAny.insert_string(_result);
					_request.set_result(_resultAny);

					return;
				}

			// The lower-case label "inrollupMethod" has no effect on decoding, which follows
			// position and type.
			case 18 :
				{
					NVList _params = _orb().create_list(0);
					Any inrollupMethodAny = _orb().create_any();
					inrollupMethodAny.type(
						_orb().get_primitive_tc(TCKind.tk_string));
					_params.add_value(
						"inrollupMethod",
						inrollupMethodAny,
						ARG_IN.value);
					_request.arguments(_params);

					// unmarshaling
					String inrollupMethod = inrollupMethodAny.extract_string();
					setRollupMethod(inrollupMethod);

					return;
				}

			// Index 19 returns the column setting as a string.
			case 19 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					String _result = getColumn();
					Any _resultAny = _orb().create_any();
					_resultAny.insert_string(_result);
					_request.set_result(_resultAny);

					return;
				}

			// Index 20 passes one decoded string to setColumn.
			case 20 :
				{
					NVList _params = _orb().create_list(0);
					Any inColumnAny = _orb().create_any();
					inColumnAny.type(_orb().get_primitive_tc(TCKind.tk_string));
					_params.add_value("inColumn", inColumnAny, ARG_IN.value);
					_request.arguments(_params);

					// unmarshaling
					String inColumn = inColumnAny.extract_string();
					setColumn(inColumn);

					return;
				}

			// Index 21 returns the table setting as a string.
			case 21 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					String _result = getTable();
					Any _resultAny = _orb().create_any();
					_resultAny.insert_string(_result);
					_request.set_result(_resultAny);

					return;
				}

			// Index 22 passes one decoded string to setTable.
			case 22 :
				{
					NVList _params = _orb().create_list(0);
					Any inTableAny = _orb().create_any();
					inTableAny.type(_orb().get_primitive_tc(TCKind.tk_string));
					_params.add_value("inTable", inTableAny, ARG_IN.value);
					_request.arguments(_params);

					// unmarshaling
					String inTable = inTableAny.extract_string();
					setTable(inTable);

					return;
				}

			// Index 23 returns the table description as a string.
			case 23 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					String _result = getTableDesc();
					Any _resultAny = _orb().create_any();
					_resultAny.insert_string(_result);
					_request.set_result(_resultAny);

					return;
				}

			// Index 24 ends the run of string getter and setter pairs that began at 1.
			case 24 :
				{
					NVList _params = _orb().create_list(0);
					Any inTableDescAny = _orb().create_any();
					inTableDescAny.type(_orb().get_primitive_tc(TCKind.tk_string));
					_params.add_value(
						"inTableDesc",
						inTableDescAny,
						ARG_IN.value);
					_request.arguments(_params);

					// unmarshaling
					String inTableDesc = inTableDescAny.extract_string();
					setTableDesc(inTableDesc);

					return;
				}

			// The percentile is a double, so index 25 fills its reply with insert_double instead
			// of insert_string.
			case 25 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					double _result = getRequestedPercentile();
					Any _resultAny = _orb().create_any();
					_resultAny.insert_double(_result);
					_request.set_result(_resultAny);

					return;
				}

			case 26 :
				{
					// For index 26 the argument is typed tk_double, so extract_double is the
					// matching reader once arguments() has filled it.
					NVList _params = _orb().create_list(0);
					Any inRequestedPercentileAny = _orb().create_any();
					inRequestedPercentileAny.type(
						_orb().get_primitive_tc(TCKind.tk_double));
					_params.add_value(
						"inRequestedPercentile",
						inRequestedPercentileAny,
						ARG_IN.value);
					_request.arguments(_params);

					// unmarshaling
					double inRequestedPercentile =
						inRequestedPercentileAny.extract_double();
					setRequestedPercentile(inRequestedPercentile);

					return;
				}

			// Index 27 is a string getter again: the weight travels as text, not a number.
			case 27 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					String _result = getWeight();
					Any _resultAny = _orb().create_any();
					_resultAny.insert_string(_result);
					_request.set_result(_resultAny);

					return;
				}

			// Reached for "setWeight": the argument carries the label inColumn, but since labels
			// play no part in decoding, setWeight simply gets the request's first string argument.
			case 28 :
				{
					NVList _params = _orb().create_list(0);
					Any inColumnAny = _orb().create_any();
					inColumnAny.type(_orb().get_primitive_tc(TCKind.tk_string));
					_params.add_value("inColumn", inColumnAny, ARG_IN.value);
					_request.arguments(_params);

					// unmarshaling
					String inColumn = inColumnAny.extract_string();
					setWeight(inColumn);

					return;
				}

			// byte[] results go through OctetSeqHelper.insert, which sets the Any to the octet
			// sequence type and stores the bytes, since Any's own inserters have no byte-array
			// form.
			case 29 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					byte[] _result = getCode();
					Any _resultAny = _orb().create_any();
					OctetSeqHelper.insert(_resultAny, _result);
					_request.set_result(_resultAny);

					return;
				}

			// setCode's argument is declared as an object reference (tk_objref) and decoded as
			// org.omg.CORBA.Object, while getCode at 29 returns an octet sequence; the double from
			// setCode becomes the reply.
			case 30 :
				{
					NVList _params = _orb().create_list(0);
					Any inCodeAny = _orb().create_any();
					inCodeAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
					_params.add_value("inCode", inCodeAny, ARG_IN.value);
					_request.arguments(_params);

					// unmarshaling
					org.omg.CORBA.Object inCode = inCodeAny.extract_Object();
					// marshaling
					double _result = setCode(inCode);
					Any _resultAny = _orb().create_any();
					_resultAny.insert_double(_result);
					_request.set_result(_resultAny);

					return;
				}

			// Index 31 returns its data as an octet sequence, like getCode.
			case 31 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					byte[] _result = getSourcePDB();
					Any _resultAny = _orb().create_any();
					OctetSeqHelper.insert(_resultAny, _result);
					_request.set_result(_resultAny);

					return;
				}

			// Index 32 takes an object reference and, like index 30, sends back setSourcePDB's
			// double result.
			case 32 :
				{
					NVList _params = _orb().create_list(0);
					Any inSourcePDBAny = _orb().create_any();
					inSourcePDBAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
					_params.add_value("inSourcePDB", inSourcePDBAny, ARG_IN.value);
					_request.arguments(_params);

					// unmarshaling
					org.omg.CORBA.Object inSourcePDB =
						inSourcePDBAny.extract_Object();
					// marshaling
					double _result = setSourcePDB(inSourcePDB);
					Any _resultAny = _orb().create_any();
					_resultAny.insert_double(_result);
					_request.set_result(_resultAny);

					return;
				}

			// Index 33 has no arguments and returns a double, the shape shared by 36, 67, 78 and
			// 79.
			case 33 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					double _result = removeSourcePDB();
					Any _resultAny = _orb().create_any();
					_resultAny.insert_double(_result);
					_request.set_result(_resultAny);

					return;
				}

			// Index 34 returns the range set as bytes through OctetSeqHelper.
			case 34 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					byte[] _result = getRangeSet();
					Any _resultAny = _orb().create_any();
					OctetSeqHelper.insert(_resultAny, _result);
					_request.set_result(_resultAny);

					return;
				}

			// Index 35 takes the range set as an object reference and returns a double, matching
			// 30 and 32.
			case 35 :
				{
					NVList _params = _orb().create_list(0);
					Any inRangeSetAny = _orb().create_any();
					inRangeSetAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
					_params.add_value("inRangeSet", inRangeSetAny, ARG_IN.value);
					_request.arguments(_params);

					// unmarshaling
					org.omg.CORBA.Object inRangeSet =
						inRangeSetAny.extract_Object();
					// marshaling
					double _result = setRangeSet(inRangeSet);
					Any _resultAny = _orb().create_any();
					_resultAny.insert_double(_result);
					_request.set_result(_resultAny);

					return;
				}

			// Index 36, no arguments, double result from removeRangeSet.
			case 36 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					double _result = removeRangeSet();
					Any _resultAny = _orb().create_any();
					_resultAny.insert_double(_result);
					_request.set_result(_resultAny);

					return;
				}

			// Index 37 returns the unit label as a string.
			case 37 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					String _result = getUnitLabel();
					Any _resultAny = _orb().create_any();
					_resultAny.insert_string(_result);
					_request.set_result(_resultAny);

					return;
				}

			case 38 :
				{
					// Index 38 passes one decoded string to setUnitLabel.
					NVList _params = _orb().create_list(0);
					Any inUnitLabelAny = _orb().create_any();
					inUnitLabelAny.type(_orb().get_primitive_tc(TCKind.tk_string));
					_params.add_value("inUnitLabel", inUnitLabelAny, ARG_IN.value);
					_request.arguments(_params);

					// unmarshaling
					String inUnitLabel = inUnitLabelAny.extract_string();
					setUnitLabel(inUnitLabel);

					return;
				}

			// Index 39 returns the operator as a string.
			case 39 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					String _result = getOperator();
					Any _resultAny = _orb().create_any();
					_resultAny.insert_string(_result);
					_request.set_result(_resultAny);

					return;
				}

			case 40 :
				{
					// Index 40 passes one decoded string to setOperator.
					NVList _params = _orb().create_list(0);
					Any inOperatorAny = _orb().create_any();
					inOperatorAny.type(_orb().get_primitive_tc(TCKind.tk_string));
					_params.add_value("inOperator", inOperatorAny, ARG_IN.value);
					_request.arguments(_params);

					// unmarshaling
					String inOperator = inOperatorAny.extract_string();
					setOperator(inOperator);

					return;
				}

			// Index 41 returns the target type as a string.
			case 41 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					String _result = getTargetType();
					Any _resultAny = _orb().create_any();
					_resultAny.insert_string(_result);
					_request.set_result(_resultAny);

					return;
				}

			case 42 :
				{
					// Index 42 passes one decoded string to setTargetType.
					NVList _params = _orb().create_list(0);
					Any inTargetTypeAny = _orb().create_any();
					inTargetTypeAny.type(
						_orb().get_primitive_tc(TCKind.tk_string));
					_params.add_value(
						"inTargetType",
						inTargetTypeAny,
						ARG_IN.value);
					_request.arguments(_params);

					// unmarshaling
					String inTargetType = inTargetTypeAny.extract_string();
					setTargetType(inTargetType);

					return;
				}

			// getObjectiveTypeString has no setter in the table, so index 44 starts the separate
			// getter and setter pair for the objective type.
			case 43 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					String _result = getObjectiveTypeString();
					Any _resultAny = _orb().create_any();
					_resultAny.insert_string(_result);
					_request.set_result(_resultAny);

					return;
				}

			case 44 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					String _result = getObjectiveType();
					Any _resultAny = _orb().create_any();
					_resultAny.insert_string(_result);
					_request.set_result(_resultAny);

					return;
				}

			// Index 45 passes one decoded string to setObjectiveType.
			case 45 :
				{
					NVList _params = _orb().create_list(0);
					Any inObjectiveTypeAny = _orb().create_any();
					inObjectiveTypeAny.type(
						_orb().get_primitive_tc(TCKind.tk_string));
					_params.add_value(
						"inObjectiveType",
						inObjectiveTypeAny,
						ARG_IN.value);
					_request.arguments(_params);

					// unmarshaling
					String inObjectiveType = inObjectiveTypeAny.extract_string();
					setObjectiveType(inObjectiveType);

					return;
				}

			// Index 46 returns the value as a double.
			case 46 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					double _result = getValue();
					Any _resultAny = _orb().create_any();
					_resultAny.insert_double(_result);
					_request.set_result(_resultAny);

					return;
				}

			case 47 :
				{
					// Index 47 reads its double argument with extract_double, the reader that
					// matches tk_double.
					NVList _params = _orb().create_list(0);
					Any inValueAny = _orb().create_any();
					inValueAny.type(_orb().get_primitive_tc(TCKind.tk_double));
					_params.add_value("inValue", inValueAny, ARG_IN.value);
					_request.arguments(_params);

					// unmarshaling
					double inValue = inValueAny.extract_double();
					setValue(inValue);

					return;
				}

			// Index 48 returns the processing status as a string.
			case 48 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					String _result = getProcessingStatus();
					Any _resultAny = _orb().create_any();
					_resultAny.insert_string(_result);
					_request.set_result(_resultAny);

					return;
				}

			case 49 :
				{
					// Index 49 passes one decoded string to setProcessingStatus.
					NVList _params = _orb().create_list(0);
					Any inProcessingStatusAny = _orb().create_any();
					inProcessingStatusAny.type(
						_orb().get_primitive_tc(TCKind.tk_string));
					_params.add_value(
						"inProcessingStatus",
						inProcessingStatusAny,
						ARG_IN.value);
					_request.arguments(_params);

					// unmarshaling
					String inProcessingStatus =
						inProcessingStatusAny.extract_string();
					setProcessingStatus(inProcessingStatus);

					return;
				}

			// Index 50 returns the report statistic as a string.
			case 50 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					String _result = getReportStatistic();
					Any _resultAny = _orb().create_any();
					_resultAny.insert_string(_result);
					_request.set_result(_resultAny);

					return;
				}

			case 51 :
				{
					// Index 51 passes one decoded string to setReportStatistic.
					NVList _params = _orb().create_list(0);
					Any inReportStatisticAny = _orb().create_any();
					inReportStatisticAny.type(
						_orb().get_primitive_tc(TCKind.tk_string));
					_params.add_value(
						"inReportStatistic",
						inReportStatisticAny,
						ARG_IN.value);
					_request.arguments(_params);

					// unmarshaling
					String inReportStatistic = inReportStatisticAny.extract_string();
					setReportStatistic(inReportStatistic);

					return;
				}

			// Index 52 returns the interval as a double.
			case 52 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					double _result = getDataSourceInterval();
					Any _resultAny = _orb().create_any();
					_resultAny.insert_double(_result);
					_request.set_result(_resultAny);

					return;
				}

			case 53 :
				{
					// Index 53 decodes one double and stores it through setDataSourceInterval.
					NVList _params = _orb().create_list(0);
					Any inDataSourceIntervalAny = _orb().create_any();
					inDataSourceIntervalAny.type(
						_orb().get_primitive_tc(TCKind.tk_double));
					_params.add_value(
						"inDataSourceInterval",
						inDataSourceIntervalAny,
						ARG_IN.value);
					_request.arguments(_params);

					// unmarshaling
					double inDataSourceInterval =
						inDataSourceIntervalAny.extract_double();
					setDataSourceInterval(inDataSourceInterval);

					return;
				}

			// Index 54 returns a double from getExtractionLSTPDATE.
			case 54 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					double _result = getExtractionLSTPDATE();
					Any _resultAny = _orb().create_any();
					_resultAny.insert_double(_result);
					_request.set_result(_resultAny);

					return;
				}

			case 55 :
				{
					// Index 55 decodes one double and passes it to setExtractionLSTPDATE.
					NVList _params = _orb().create_list(0);
					Any inExtractionLSTPDATEAny = _orb().create_any();
					inExtractionLSTPDATEAny.type(
						_orb().get_primitive_tc(TCKind.tk_double));
					_params.add_value(
						"inExtractionLSTPDATE",
						inExtractionLSTPDATEAny,
						ARG_IN.value);
					_request.arguments(_params);

					// unmarshaling
					double inExtractionLSTPDATE =
						inExtractionLSTPDATEAny.extract_double();
					setExtractionLSTPDATE(inExtractionLSTPDATE);

					return;
				}

			// duplicate takes no arguments and returns bytes, so its reply is filled through
			// OctetSeqHelper like the other byte[] results.
			case 56 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					byte[] _result = duplicate();
					Any _resultAny = _orb().create_any();
					OctetSeqHelper.insert(_resultAny, _result);
					_request.set_result(_resultAny);

					return;
				}

			// Indices 57, 58 and 59 share one shape: a string inSASCatalog in and a double result
			// out.
			case 57 :
				{
					NVList _params = _orb().create_list(0);
					Any inSASCatalogAny = _orb().create_any();
					inSASCatalogAny.type(_orb().get_primitive_tc(TCKind.tk_string));
					_params.add_value(
						"inSASCatalog",
						inSASCatalogAny,
						ARG_IN.value);
					_request.arguments(_params);

					// unmarshaling
					String inSASCatalog = inSASCatalogAny.extract_string();
					// marshaling
					double _result = generateRangesetCode(inSASCatalog);
					Any _resultAny = _orb().create_any();
					_resultAny.insert_double(_result);
					_request.set_result(_resultAny);

					return;
				}

			// Index 58: same decoding as 57, but the string goes to generateTargetCode.
			case 58 :
				{
					NVList _params = _orb().create_list(0);
					Any inSASCatalogAny = _orb().create_any();
					inSASCatalogAny.type(_orb().get_primitive_tc(TCKind.tk_string));
					_params.add_value(
						"inSASCatalog",
						inSASCatalogAny,
						ARG_IN.value);
					_request.arguments(_params);

					// unmarshaling
					String inSASCatalog = inSASCatalogAny.extract_string();
					// marshaling
					double _result = generateTargetCode(inSASCatalog);
					Any _resultAny = _orb().create_any();
					_resultAny.insert_double(_result);
					_request.set_result(_resultAny);

					return;
				}

			// Index 59: same decoding as 57, but the string goes to
			// generateCompositeIndicatorCode.
			case 59 :
				{
					NVList _params = _orb().create_list(0);
					Any inSASCatalogAny = _orb().create_any();
					inSASCatalogAny.type(_orb().get_primitive_tc(TCKind.tk_string));
					_params.add_value(
						"inSASCatalog",
						inSASCatalogAny,
						ARG_IN.value);
					_request.arguments(_params);

					// unmarshaling
					String inSASCatalog = inSASCatalogAny.extract_string();
					// marshaling
					double _result = generateCompositeIndicatorCode(inSASCatalog);
					Any _resultAny = _orb().create_any();
					_resultAny.insert_double(_result);
					_request.set_result(_resultAny);

					return;
				}

			// No arguments and no result: the list stays empty, no set_result is made, and the
			// client gets a void reply once includeNullIndicatorCode returns.
			case 60 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					includeNullIndicatorCode();

					return;
				}

			// Index 61 decodes one double, childCount, and the reply is void.
			case 61 :
				{
					NVList _params = _orb().create_list(0);
					Any childCountAny = _orb().create_any();
					childCountAny.type(_orb().get_primitive_tc(TCKind.tk_double));
					_params.add_value("childCount", childCountAny, ARG_IN.value);
					_request.arguments(_params);

					// unmarshaling
					double childCount = childCountAny.extract_double();
					includeIndicatorCode(childCount);

					return;
				}

			// Index 62 decodes one double, resourceCount, and the reply is void.
			case 62 :
				{
					NVList _params = _orb().create_list(0);
					Any resourceCountAny = _orb().create_any();
					resourceCountAny.type(_orb().get_primitive_tc(TCKind.tk_double));
					_params.add_value(
						"resourceCount",
						resourceCountAny,
						ARG_IN.value);
					_request.arguments(_params);

					// unmarshaling
					double resourceCount = resourceCountAny.extract_double();
					includeIndicatorFinalCode(resourceCount);

					return;
				}

			// Index 63, like 60, has neither arguments nor a result.
			case 63 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					includeIndicatorAggCode();

					return;
				}

			// validate takes two object references; inNode is declared first and inLog second, the
			// order in which the ORB assigns the incoming values.
			case 64 :
				{
					NVList _params = _orb().create_list(0);
					Any inNodeAny = _orb().create_any();
					inNodeAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
					_params.add_value("inNode", inNodeAny, ARG_IN.value);

					Any inLogAny = _orb().create_any();
					inLogAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
					_params.add_value("inLog", inLogAny, ARG_IN.value);
					_request.arguments(_params);

					// unmarshaling
					org.omg.CORBA.Object inNode = inNodeAny.extract_Object();
					// Both Anys are already filled once arguments() has returned, so they can be
					// read in any order.
					org.omg.CORBA.Object inLog = inLogAny.extract_Object();
					// marshaling
					double _result = validate(inNode, inLog);
					Any _resultAny = _orb().create_any();
					_resultAny.insert_double(_result);
					_request.set_result(_resultAny);

					return;
				}

			// An octet sequence is a constructed type with no primitive TypeCode, so the list
			// entry uses OctetSeqHelper.type(), and OctetSeqHelper.extract turns the filled Any
			// into a byte[].
			case 65 :
				{
					NVList _params = _orb().create_list(0);
					Any conListAny = _orb().create_any();
					conListAny.type(OctetSeqHelper.type());
					_params.add_value("conList", conListAny, ARG_IN.value);
					_request.arguments(_params);

					// unmarshaling
					byte[] conList = OctetSeqHelper.extract(conListAny);
					tallyUniqueDataSourceConnections(conList);

					return;
				}

			// extract takes seven parameters: five in-only and two inout; the seven add_value
			// calls must keep this order for the values to land in the right Anys.
			case 66 :
				{
					NVList _params = _orb().create_list(0);
					Any inLogAny = _orb().create_any();
					inLogAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
					_params.add_value("inLog", inLogAny, ARG_IN.value);

					Any inTableNameAny = _orb().create_any();
					inTableNameAny.type(_orb().get_primitive_tc(TCKind.tk_string));
					_params.add_value("inTableName", inTableNameAny, ARG_IN.value);

					Any inFilterCodeAny = _orb().create_any();
					inFilterCodeAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
					_params.add_value("inFilterCode", inFilterCodeAny, ARG_IN.value);

					Any inAggTimePeriodAny = _orb().create_any();
					inAggTimePeriodAny.type(
						_orb().get_primitive_tc(TCKind.tk_double));
					_params.add_value(
						"inAggTimePeriod",
						inAggTimePeriodAny,
						ARG_IN.value);

					Any inResourceListAny = _orb().create_any();
					inResourceListAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
					_params.add_value(
						"inResourceList",
						inResourceListAny,
						ARG_IN.value);

					Any inResourceCountAny = _orb().create_any();
					inResourceCountAny.type(
						_orb().get_primitive_tc(TCKind.tk_double));
					// ARG_INOUT makes the ORB decode the client's value into this Any and also
					// send the Any's final contents back in the reply.
					_params.add_value(
						"inResourceCount",
						inResourceCountAny,
						ARG_INOUT.value);

					Any extractedObsCountAny = _orb().create_any();
					extractedObsCountAny.type(
						_orb().get_primitive_tc(TCKind.tk_double));
					_params.add_value(
						"extractedObsCount",
						extractedObsCountAny,
						ARG_INOUT.value);
					_request.arguments(_params);

					// unmarshaling
					org.omg.CORBA.Object inLog = inLogAny.extract_Object();
					String inTableName = inTableNameAny.extract_string();
					org.omg.CORBA.Object inFilterCode = inFilterCodeAny.extract_Object();
					double inAggTimePeriod = inAggTimePeriodAny.extract_double();
					org.omg.CORBA.Object inResourceList =
						inResourceListAny.extract_Object();
					// The inout doubles are copied into DoubleHolder objects because Java passes
					// doubles by value; extract can only change them through a holder.
					DoubleHolder inResourceCount = new DoubleHolder();
					inResourceCount.value = inResourceCountAny.extract_double();
					DoubleHolder extractedObsCount = new DoubleHolder();
					extractedObsCount.value = extractedObsCountAny.extract_double();
					// marshaling
					double _result =
						extract(
							inLog,
							inTableName,
							inFilterCode,
							inAggTimePeriod,
							inResourceList,
							inResourceCount,
							extractedObsCount);
					// Writing the holders back into the same Anys held by the NVList returns the
					// updated counts; e.g. if the client sends inResourceCount 3 and extract
					// leaves 5 in the holder, the reply carries 5, and without this step it would
					// carry 3.
					inResourceCountAny.insert_double(inResourceCount.value);
					extractedObsCountAny.insert_double(extractedObsCount.value);
					Any _resultAny = _orb().create_any();
					_resultAny.insert_double(_result);
					_request.set_result(_resultAny);

					return;
				}

			// Index 67, no arguments, double result from delete.
			case 67 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					double _result = delete();
					Any _resultAny = _orb().create_any();
					_resultAny.insert_double(_result);
					_request.set_result(_resultAny);

					return;
				}

			// Index 68 decodes one object reference and the reply is void.
			case 68 :
				{
					NVList _params = _orb().create_list(0);
					Any inLogAny = _orb().create_any();
					inLogAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
					_params.add_value("inLog", inLogAny, ARG_IN.value);
					_request.arguments(_params);

					// unmarshaling
					org.omg.CORBA.Object inLog = inLogAny.extract_Object();
					resetForExtraction(inLog);

					return;
				}

			// Indices 69 to 71 take no arguments and answer with a double.
			case 69 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					double _result = isIndicatorBasedOnCustomCode();
					Any _resultAny = _orb().create_any();
					_resultAny.insert_double(_result);
					_request.set_result(_resultAny);

					return;
				}

			case 70 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					double _result = isIndicatorBasedOnScore();
					Any _resultAny = _orb().create_any();
					_resultAny.insert_double(_result);
					_request.set_result(_resultAny);

					return;
				}

			case 71 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					double _result = isCompositeObjective();
					Any _resultAny = _orb().create_any();
					_resultAny.insert_double(_result);
					_request.set_result(_resultAny);

					return;
				}

			// load takes its index as a double and returns bytes, so the reply goes through
			// OctetSeqHelper.
			case 72 :
				{
					NVList _params = _orb().create_list(0);
					Any idxAny = _orb().create_any();
					idxAny.type(_orb().get_primitive_tc(TCKind.tk_double));
					_params.add_value("idx", idxAny, ARG_IN.value);
					_request.arguments(_params);

					// unmarshaling
					double idx = idxAny.extract_double();
					// marshaling
					byte[] _result = load(idx);
					Any _resultAny = _orb().create_any();
					OctetSeqHelper.insert(_resultAny, _result);
					_request.set_result(_resultAny);

					return;
				}

			// loadKeepOpen declares idx before dsid; the ORB fills them in that order from the
			// request, and both come back as doubles.
			case 73 :
				{
					NVList _params = _orb().create_list(0);
					Any idxAny = _orb().create_any();
					idxAny.type(_orb().get_primitive_tc(TCKind.tk_double));
					_params.add_value("idx", idxAny, ARG_IN.value);

					Any dsidAny = _orb().create_any();
					dsidAny.type(_orb().get_primitive_tc(TCKind.tk_double));
					_params.add_value("dsid", dsidAny, ARG_IN.value);
					_request.arguments(_params);

					// unmarshaling
					double idx = idxAny.extract_double();
					double dsid = dsidAny.extract_double();
					// marshaling
					double _result = loadKeepOpen(idx, dsid);
					Any _resultAny = _orb().create_any();
					_resultAny.insert_double(_result);
					_request.set_result(_resultAny);

					return;
				}

			// Index 74 returns the parent as an octet sequence.
			case 74 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					byte[] _result = getParent();
					Any _resultAny = _orb().create_any();
					OctetSeqHelper.insert(_resultAny, _result);
					_request.set_result(_resultAny);

					return;
				}

			// addParent and removeParent at 75 and 76 take one object reference each and return
			// nothing.
			case 75 :
				{
					NVList _params = _orb().create_list(0);
					Any inParentAny = _orb().create_any();
					inParentAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
					_params.add_value("inParent", inParentAny, ARG_IN.value);
					_request.arguments(_params);

					// unmarshaling
					org.omg.CORBA.Object inParent = inParentAny.extract_Object();
					addParent(inParent);

					return;
				}

			case 76 :
				{
					NVList _params = _orb().create_list(0);
					Any inParentAny = _orb().create_any();
					inParentAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
					_params.add_value("inParent", inParentAny, ARG_IN.value);
					_request.arguments(_params);

					// unmarshaling
					org.omg.CORBA.Object inParent = inParentAny.extract_Object();
					removeParent(inParent);

					return;
				}

			// Index 77 returns the identifier as a double.
			case 77 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					double _result = getID();
					Any _resultAny = _orb().create_any();
					_resultAny.insert_double(_result);
					_request.set_result(_resultAny);

					return;
				}

			// Index 78, no arguments, double result from refresh.
			case 78 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					double _result = refresh();
					Any _resultAny = _orb().create_any();
					_resultAny.insert_double(_result);
					_request.set_result(_resultAny);

					return;
				}

			// Index 79, same shape as 78, calling refreshParents.
			case 79 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					double _result = refreshParents();
					Any _resultAny = _orb().create_any();
					_resultAny.insert_double(_result);
					_request.set_result(_resultAny);

					return;
				}

			// Index 80 returns a string from getModuser.
			case 80 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					String _result = getModuser();
					Any _resultAny = _orb().create_any();
					_resultAny.insert_string(_result);
					_request.set_result(_resultAny);

					return;
				}

			// Two strings, inAction then inDescription, are decoded in declaration order and the
			// reply is void.
			case 81 :
				{
					NVList _params = _orb().create_list(0);
					Any inActionAny = _orb().create_any();
					inActionAny.type(_orb().get_primitive_tc(TCKind.tk_string));
					_params.add_value("inAction", inActionAny, ARG_IN.value);

					Any inDescriptionAny = _orb().create_any();
					inDescriptionAny.type(_orb().get_primitive_tc(TCKind.tk_string));
					_params.add_value("inDescription", inDescriptionAny, ARG_IN.value);
					_request.arguments(_params);

					// unmarshaling
					String inAction = inActionAny.extract_string();
					String inDescription = inDescriptionAny.extract_string();
					submitLogEntry(inAction, inDescription);

					return;
				}

			// The audit flag arrives as a double; saveWithAuditLogFlag's double result is the
			// reply.
			case 82 :
				{
					NVList _params = _orb().create_list(0);
					Any auditLogFlagAny = _orb().create_any();
					auditLogFlagAny.type(_orb().get_primitive_tc(TCKind.tk_double));
					_params.add_value("auditLogFlag", auditLogFlagAny, ARG_IN.value);
					_request.arguments(_params);

					// unmarshaling
					double auditLogFlag = auditLogFlagAny.extract_double();
					// marshaling
					double _result = saveWithAuditLogFlag(auditLogFlag);
					Any _resultAny = _orb().create_any();
					_resultAny.insert_double(_result);
					_request.set_result(_resultAny);

					return;
				}

			// Indices 83 and 84 take no arguments and return a double.
			case 83 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					double _result = save();
					Any _resultAny = _orb().create_any();
					_resultAny.insert_double(_result);
					_request.set_result(_resultAny);

					return;
				}

			case 84 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					double _result = forceSave();
					Any _resultAny = _orb().create_any();
					_resultAny.insert_double(_result);
					_request.set_result(_resultAny);

					return;
				}

			// Indices 85, 86, 88, 89 and 90 are string getters with no arguments.
			case 85 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					String _result = getDeleteFlag();
					Any _resultAny = _orb().create_any();
					_resultAny.insert_string(_result);
					_request.set_result(_resultAny);

					return;
				}

			case 86 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					String _result = getCreated();
					Any _resultAny = _orb().create_any();
					_resultAny.insert_string(_result);
					_request.set_result(_resultAny);

					return;
				}

			// setCreatedToNow has no arguments and no result, so the reply is empty.
			case 87 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					setCreatedToNow();

					return;
				}

			case 88 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					String _result = getModified();
					Any _resultAny = _orb().create_any();
					_resultAny.insert_string(_result);
					_request.set_result(_resultAny);

					return;
				}

			case 89 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					String _result = getDeleted();
					Any _resultAny = _orb().create_any();
					_resultAny.insert_string(_result);
					_request.set_result(_resultAny);

					return;
				}

			case 90 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					String _result = getSasSupplied();
					Any _resultAny = _orb().create_any();
					_resultAny.insert_string(_result);
					_request.set_result(_resultAny);

					return;
				}

			// Index 91 passes one decoded string to setSasSupplied.
			case 91 :
				{
					NVList _params = _orb().create_list(0);
					Any inSasSuppliedAny = _orb().create_any();
					inSasSuppliedAny.type(_orb().get_primitive_tc(TCKind.tk_string));
					_params.add_value(
						"inSasSupplied",
						inSasSuppliedAny,
						ARG_IN.value);
					_request.arguments(_params);

					// unmarshaling
					String inSasSupplied = inSasSuppliedAny.extract_string();
					setSasSupplied(inSasSupplied);

					return;
				}

			// Indices 92 and 93 return doubles with no arguments.
			case 92 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					double _result = getUpdateCount();
					Any _resultAny = _orb().create_any();
					_resultAny.insert_double(_result);
					_request.set_result(_resultAny);

					return;
				}

			case 93 :
				{
					NVList _params = _orb().create_list(0);
					_request.arguments(_params);

					// marshaling
					double _result = getMasterId();
					Any _resultAny = _orb().create_any();
					_resultAny.insert_double(_result);
					_request.set_result(_resultAny);

					return;
				}

			// Index 94, the last case, decodes one double and passes it to setMasterId.
			case 94 :
				{
					NVList _params = _orb().create_list(0);
					Any inMasterIdAny = _orb().create_any();
					inMasterIdAny.type(_orb().get_primitive_tc(TCKind.tk_double));
					_params.add_value("inMasterId", inMasterIdAny, ARG_IN.value);
					_request.arguments(_params);

					// unmarshaling
					double inMasterId = inMasterIdAny.extract_double();
					setMasterId(inMasterId);

					return;
				}

		}
	}

	/**
	 * Holds the single repository ID handed out by _all_interfaces; static, so it is computed once
	 * when the class loads.
	 */
	private static String[] __ids = {
		OBJECTIVEInterfaceHelper.id()};
	/**
	 * Raw Hashtable from operation name to boxed Integer; invoke casts each value back to Integer,
	 * and after the static block the table is only read.
	 */
	private static Hashtable _methodTable = new Hashtable();

	/**
	 * Runs once at class initialisation, before invoke can see the table. Each index must equal
	 * the case label that handles the same operation, or requests would reach the wrong operation
	 * and decode the wrong argument types.
	 */
	static
	{
		// A request named "saveValues" finds 0 here and lands in case 0, which decodes one double
		// dsid.
		_methodTable.put("saveValues", new Integer(0));
		_methodTable.put("getAggregationStatistic", new Integer(1));
		_methodTable.put("setAggregationStatistic", new Integer(2));
		_methodTable.put("getAvailCompFlag", new Integer(3));
		_methodTable.put("setAvailCompFlag", new Integer(4));
		_methodTable.put("getTargetEnabledFlag", new Integer(5));
		_methodTable.put("setTargetEnabledFlag", new Integer(6));
		_methodTable.put("getRangeSetFlag", new Integer(7));
		_methodTable.put("setRangeSetFlag", new Integer(8));
		_methodTable.put("getPeriod", new Integer(9));
		_methodTable.put("setPeriod", new Integer(10));
		_methodTable.put("getRespCompFlag", new Integer(11));
		_methodTable.put("setRespCompFlag", new Integer(12));
		_methodTable.put("getThruCompFlag", new Integer(13));
		_methodTable.put("setThruCompFlag", new Integer(14));
		_methodTable.put("getIndicatorType", new Integer(15));
		_methodTable.put("setIndicatorType", new Integer(16));
		_methodTable.put("getRollupMethod", new Integer(17));
		_methodTable.put("setRollupMethod", new Integer(18));
		_methodTable.put("getColumn", new Integer(19));
		_methodTable.put("setColumn", new Integer(20));
		_methodTable.put("getTable", new Integer(21));
		_methodTable.put("setTable", new Integer(22));
		_methodTable.put("getTableDesc", new Integer(23));
		_methodTable.put("setTableDesc", new Integer(24));
		_methodTable.put("getRequestedPercentile", new Integer(25));
		_methodTable.put("setRequestedPercentile", new Integer(26));
		_methodTable.put("getWeight", new Integer(27));
		_methodTable.put("setWeight", new Integer(28));
		_methodTable.put("getCode", new Integer(29));
		_methodTable.put("setCode", new Integer(30));
		_methodTable.put("getSourcePDB", new Integer(31));
		_methodTable.put("setSourcePDB", new Integer(32));
		_methodTable.put("removeSourcePDB", new Integer(33));
		_methodTable.put("getRangeSet", new Integer(34));
		_methodTable.put("setRangeSet", new Integer(35));
		_methodTable.put("removeRangeSet", new Integer(36));
		_methodTable.put("getUnitLabel", new Integer(37));
		_methodTable.put("setUnitLabel", new Integer(38));
		_methodTable.put("getOperator", new Integer(39));
		_methodTable.put("setOperator", new Integer(40));
		_methodTable.put("getTargetType", new Integer(41));
		_methodTable.put("setTargetType", new Integer(42));
		_methodTable.put("getObjectiveTypeString", new Integer(43));
		_methodTable.put("getObjectiveType", new Integer(44));
		_methodTable.put("setObjectiveType", new Integer(45));
		_methodTable.put("getValue", new Integer(46));
		_methodTable.put("setValue", new Integer(47));
		_methodTable.put("getProcessingStatus", new Integer(48));
		_methodTable.put("setProcessingStatus", new Integer(49));
		_methodTable.put("getReportStatistic", new Integer(50));
		_methodTable.put("setReportStatistic", new Integer(51));
		_methodTable.put("getDataSourceInterval", new Integer(52));
		_methodTable.put("setDataSourceInterval", new Integer(53));
		_methodTable.put("getExtractionLSTPDATE", new Integer(54));
		_methodTable.put("setExtractionLSTPDATE", new Integer(55));
		_methodTable.put("duplicate", new Integer(56));
		_methodTable.put("generateRangesetCode", new Integer(57));
		_methodTable.put("generateTargetCode", new Integer(58));
		_methodTable.put("generateCompositeIndicatorCode", new Integer(59));
		_methodTable.put("includeNullIndicatorCode", new Integer(60));
		_methodTable.put("includeIndicatorCode", new Integer(61));
		_methodTable.put("includeIndicatorFinalCode", new Integer(62));
		_methodTable.put("includeIndicatorAggCode", new Integer(63));
		_methodTable.put("validate", new Integer(64));
		_methodTable.put("tallyUniqueDataSourceConnections", new Integer(65));
		// "extract" maps to 66, the only case whose parameters include inout values.
		_methodTable.put("extract", new Integer(66));
		_methodTable.put("delete", new Integer(67));
		_methodTable.put("resetForExtraction", new Integer(68));
		_methodTable.put("isIndicatorBasedOnCustomCode", new Integer(69));
		_methodTable.put("isIndicatorBasedOnScore", new Integer(70));
		_methodTable.put("isCompositeObjective", new Integer(71));
		_methodTable.put("load", new Integer(72));
		_methodTable.put("loadKeepOpen", new Integer(73));
		_methodTable.put("getParent", new Integer(74));
		_methodTable.put("addParent", new Integer(75));
		_methodTable.put("removeParent", new Integer(76));
		_methodTable.put("getID", new Integer(77));
		_methodTable.put("refresh", new Integer(78));
		_methodTable.put("refreshParents", new Integer(79));
		_methodTable.put("getModuser", new Integer(80));
		_methodTable.put("submitLogEntry", new Integer(81));
		_methodTable.put("saveWithAuditLogFlag", new Integer(82));
		_methodTable.put("save", new Integer(83));
		_methodTable.put("forceSave", new Integer(84));
		_methodTable.put("getDeleteFlag", new Integer(85));
		_methodTable.put("getCreated", new Integer(86));
		_methodTable.put("setCreatedToNow", new Integer(87));
		_methodTable.put("getModified", new Integer(88));
		_methodTable.put("getDeleted", new Integer(89));
		_methodTable.put("getSasSupplied", new Integer(90));
		_methodTable.put("setSasSupplied", new Integer(91));
		_methodTable.put("getUpdateCount", new Integer(92));
		_methodTable.put("getMasterId", new Integer(93));
		// 94 is the highest index and matches the last case in invoke; another operation would
		// need 95 both here and as a case label.
		_methodTable.put("setMasterId", new Integer(94));
	}
}
