package com.ralnoro.solutions.itms.slm.proxies.corba.measurablenode;

import java.util.Hashtable;

import org.omg.CORBA.DynamicImplementation;

/**
 * Server-side dynamic skeleton for the MEASURABLENODE interface. Every remote call comes in
 * through invoke as a ServerRequest. The operation name is mapped to a case number, the in
 * arguments are unmarshalled into typed Any values, the matching abstract method is called, and
 * any return value is wrapped back into an Any. Subclasses supply the operation bodies; this class
 * does only the marshalling.
 */
public abstract class _MEASURABLENODEInterfaceImplBase extends DynamicImplementation implements com.ralnoro.solutions.itms.slm.proxies.corba.measurablenode.MEASURABLENODEInterface
{

  // Constructors
  public _MEASURABLENODEInterfaceImplBase () {
    // The superclass keeps no per-servant state here. The ORB is bound to this servant only when
    // it is connected or activated, so _orb() is not usable until then.
    super();
  }
  // Type strings for this class and its superclases
  private static final String _type_ids[] = {
    MEASURABLENODEInterfaceHelper.id()
  };

  /**
   * The ORB uses this list of repository ids for is_a checks and type answers. It returns the same
   * static array on every call.
   */
  public String[] _ids () { return _type_ids; }

  /**
   * Dispatches one remote call. Within each case the steps run in a fixed order: build an NVList
   * of typed, empty Anys, hand it to _request.arguments, read the values out, call the
   * implementation, then set the result. The ORB cannot unmarshal the in arguments until it knows
   * their types from the list. Reading an Any before arguments() has filled it would find no
   * value.
   */
  public void invoke (org.omg.CORBA.ServerRequest _request) {
    // The operation name is the exact IDL name, case-sensitive. Attribute accessors arrive with
    // the _get_ and _set_ prefixes, as the table keys show. A name that is not in the table yields
    // null here.
    Integer _method = (Integer) _methodTable.get (_request.operation());
    // Unknown operation names end the call with BAD_OPERATION, which carries the offending name as
    // its message. The client gets a system exception rather than a silent empty reply.
    if (_method == null)
      throw new org.omg.CORBA.BAD_OPERATION (_request.operation());

    // Each case number must match the value stored for its name in _methodTable below. Renumbering
    // one side without the other sends a request to the wrong operation with the wrong argument
    // layout.
    switch (_method.intValue ())
    {
    
  // _get_ROLLUP_THIS_NODE
      case 0:
       {

                // Operations without parameters still hand an empty list to arguments(). Under the
                // dynamic skeleton rules, arguments() is called exactly once per request, before
                // set_result, even when nothing is read.
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                // The implementation is called only after the request arguments are consumed. Any
                // exception it throws leaves invoke before set_result, and the ORB reports that
                // exception to the client instead of a result.
                String _result = ROLLUP_THIS_NODE ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                // A string return goes back as an IDL string Any. The reply type must agree with
                // what the client stub expects for this operation.
                _resultAny.insert_string(_result);
                // set_result may be called at most once per request, and only after arguments().
                _request.set_result(_resultAny);
            }
      break;

    // _set_ROLLUP_THIS_NODE
      case 1:
       {

                // A setter takes one in parameter, the new attribute value.
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $ROLLUP_THIS_NODE = _orb().create_any();
                // The Any is given a type code but no value yet. The ORB uses the type code to
                // unmarshal the incoming string into it when arguments() runs.
                $ROLLUP_THIS_NODE.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
                // The parameter name is informational. The ORB matches parameters by position, so
                // the order of add_value calls must follow the IDL parameter order.
                _params.add_value("ROLLUP_THIS_NODE",  $ROLLUP_THIS_NODE , org.omg.CORBA.ARG_IN.value);
                // After this call the typed Anys in _params hold the client's values.
                _request.arguments(_params);
                // read method's in and inout argument from __request
                String ROLLUP_THIS_NODE = $ROLLUP_THIS_NODE.extract_string();

                // operation implementation and return value set
                ROLLUP_THIS_NODE ( ROLLUP_THIS_NODE );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // _get_CHANGED_START_OF_WEEK
      case 2:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                String _result = CHANGED_START_OF_WEEK ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
      break;

    // _set_CHANGED_START_OF_WEEK
      case 3:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $CHANGED_START_OF_WEEK = _orb().create_any();
                $CHANGED_START_OF_WEEK.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
                _params.add_value("CHANGED_START_OF_WEEK",  $CHANGED_START_OF_WEEK , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                String CHANGED_START_OF_WEEK = $CHANGED_START_OF_WEEK.extract_string();

                // operation implementation and return value set
                CHANGED_START_OF_WEEK ( CHANGED_START_OF_WEEK );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // _get_CHANGED_TABLE_LABEL
      case 4:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                String _result = CHANGED_TABLE_LABEL ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
      break;

    // _set_CHANGED_TABLE_LABEL
      case 5:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $CHANGED_TABLE_LABEL = _orb().create_any();
                $CHANGED_TABLE_LABEL.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
                _params.add_value("CHANGED_TABLE_LABEL",  $CHANGED_TABLE_LABEL , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                String CHANGED_TABLE_LABEL = $CHANGED_TABLE_LABEL.extract_string();

                // operation implementation and return value set
                CHANGED_TABLE_LABEL ( CHANGED_TABLE_LABEL );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // _get_CHANGED_SCORE_CALCULATION
      case 6:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                String _result = CHANGED_SCORE_CALCULATION ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
      break;

    // _set_CHANGED_SCORE_CALCULATION
      case 7:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $CHANGED_SCORE_CALCULATION = _orb().create_any();
                $CHANGED_SCORE_CALCULATION.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
                _params.add_value("CHANGED_SCORE_CALCULATION",  $CHANGED_SCORE_CALCULATION , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                String CHANGED_SCORE_CALCULATION = $CHANGED_SCORE_CALCULATION.extract_string();

                // operation implementation and return value set
                CHANGED_SCORE_CALCULATION ( CHANGED_SCORE_CALCULATION );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // _get_CHANGED_TARGET_CALCULATION
      case 8:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                String _result = CHANGED_TARGET_CALCULATION ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
      break;

    // _set_CHANGED_TARGET_CALCULATION
      case 9:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $CHANGED_TARGET_CALCULATION = _orb().create_any();
                $CHANGED_TARGET_CALCULATION.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
                _params.add_value("CHANGED_TARGET_CALCULATION",  $CHANGED_TARGET_CALCULATION , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                String CHANGED_TARGET_CALCULATION = $CHANGED_TARGET_CALCULATION.extract_string();

                // operation implementation and return value set
                CHANGED_TARGET_CALCULATION ( CHANGED_TARGET_CALCULATION );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // _get_CHANGED_COMPOSITE_CALCULATION
      case 10:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                String _result = CHANGED_COMPOSITE_CALCULATION ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
      break;

    // _set_CHANGED_COMPOSITE_CALCULATION
      case 11:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $CHANGED_COMPOSITE_CALCULATION = _orb().create_any();
                $CHANGED_COMPOSITE_CALCULATION.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
                _params.add_value("CHANGED_COMPOSITE_CALCULATION",  $CHANGED_COMPOSITE_CALCULATION , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                String CHANGED_COMPOSITE_CALCULATION = $CHANGED_COMPOSITE_CALCULATION.extract_string();

                // operation implementation and return value set
                CHANGED_COMPOSITE_CALCULATION ( CHANGED_COMPOSITE_CALCULATION );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // _get_CHANGED_OUTAGES_POST_FACTO
      case 12:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                String _result = CHANGED_OUTAGES_POST_FACTO ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
      break;

    // _set_CHANGED_OUTAGES_POST_FACTO
      case 13:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $CHANGED_OUTAGES_POST_FACTO = _orb().create_any();
                $CHANGED_OUTAGES_POST_FACTO.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
                _params.add_value("CHANGED_OUTAGES_POST_FACTO",  $CHANGED_OUTAGES_POST_FACTO , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                String CHANGED_OUTAGES_POST_FACTO = $CHANGED_OUTAGES_POST_FACTO.extract_string();

                // operation implementation and return value set
                CHANGED_OUTAGES_POST_FACTO ( CHANGED_OUTAGES_POST_FACTO );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // _get_CHANGED_CUSTOM_CODE
      case 14:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                String _result = CHANGED_CUSTOM_CODE ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
      break;

    // _set_CHANGED_CUSTOM_CODE
      case 15:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $CHANGED_CUSTOM_CODE = _orb().create_any();
                $CHANGED_CUSTOM_CODE.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
                _params.add_value("CHANGED_CUSTOM_CODE",  $CHANGED_CUSTOM_CODE , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                String CHANGED_CUSTOM_CODE = $CHANGED_CUSTOM_CODE.extract_string();

                // operation implementation and return value set
                CHANGED_CUSTOM_CODE ( CHANGED_CUSTOM_CODE );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // _get_CHANGED_CALCULATION_METHOD
      case 16:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                String _result = CHANGED_CALCULATION_METHOD ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
      break;

    // _set_CHANGED_CALCULATION_METHOD
      case 17:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $CHANGED_CALCULATION_METHOD = _orb().create_any();
                $CHANGED_CALCULATION_METHOD.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
                _params.add_value("CHANGED_CALCULATION_METHOD",  $CHANGED_CALCULATION_METHOD , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                String CHANGED_CALCULATION_METHOD = $CHANGED_CALCULATION_METHOD.extract_string();

                // operation implementation and return value set
                CHANGED_CALCULATION_METHOD ( CHANGED_CALCULATION_METHOD );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // _get_CHANGED_NODE_NAME
      case 18:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                String _result = CHANGED_NODE_NAME ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
      break;

    // _set_CHANGED_NODE_NAME
      case 19:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $CHANGED_NODE_NAME = _orb().create_any();
                $CHANGED_NODE_NAME.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
                _params.add_value("CHANGED_NODE_NAME",  $CHANGED_NODE_NAME , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                String CHANGED_NODE_NAME = $CHANGED_NODE_NAME.extract_string();

                // operation implementation and return value set
                CHANGED_NODE_NAME ( CHANGED_NODE_NAME );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // createPDBTable
      case 20:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                // Numeric results throughout this interface travel as IDL double. This applies
                // even to values that read as counts, ids or status codes, and the client must
                // read them as doubles.
                double _result = createPDBTable ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                // The reply type is double, and the client decodes it as such.
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
      break;

    // registerSynchAction
      case 21:
       {

                // Single string in parameter. The same name, inAction, is reused by several
                // operations, but each case builds its own list, so they do not share state.
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inAction = _orb().create_any();
                $inAction.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
                _params.add_value("inAction",  $inAction , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                String inAction = $inAction.extract_string();

                // operation implementation and return value set
                registerSynchAction ( inAction );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // registerSynchActionPerObjective
      case 22:
       {

                // Two in parameters. They are added in the order inAction, inObjectiveType, and
                // the client must marshal them in that same order.
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inAction = _orb().create_any();
                $inAction.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
                _params.add_value("inAction",  $inAction , org.omg.CORBA.ARG_IN.value);
                // The second parameter is declared after the first has been added. This fixes its
                // position as index 1 in the list.
                org.omg.CORBA.Any $inObjectiveType = _orb().create_any();
                $inObjectiveType.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
                _params.add_value("inObjectiveType",  $inObjectiveType , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                String inAction = $inAction.extract_string();
                // Both values can be read only after the single arguments() call above has filled
                // the list.
                String inObjectiveType = $inObjectiveType.extract_string();

                // operation implementation and return value set
                registerSynchActionPerObjective ( inAction,  inObjectiveType );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // saveValues
      case 23:
       {

                // dsid is declared as IDL double. Integral identifiers sent by the client arrive
                // as doubles, and the implementation receives them unconverted.
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $dsid = _orb().create_any();
                $dsid.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double ));
                _params.add_value("dsid",  $dsid , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                double dsid = $dsid.extract_double();

                // operation implementation and return value set
                double _result = saveValues ( dsid );

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
      break;

    // getNodeType
      case 24:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                String _result = getNodeType ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
      break;

    // getOutageCode
      case 25:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                String _result = getOutageCode ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
      break;

    // getChildren
      case 26:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                // Byte-array results are marshalled as an octet sequence through OctetSeqHelper.
                // The bytes are passed through opaquely, with no interpretation here.
                byte[] _result = getChildren ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                // The helper sets both the type code and the value of the Any. The client must
                // decode the reply as an octet sequence, not as a string.
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert( _resultAny, _result );
                _request.set_result(_resultAny);
            }
      break;

    // getTableName
      case 27:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                String _result = getTableName ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
      break;

    // setTableName
      case 28:
       {

                // The parameter name intableName is kept exactly as declared. Renaming it changes
                // only the informational name, not the wire format.
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $intableName = _orb().create_any();
                $intableName.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
                _params.add_value("intableName",  $intableName , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                String intableName = $intableName.extract_string();

                // operation implementation and return value set
                setTableName ( intableName );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // getEarliestDataDatetime
      case 29:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                String _result = getEarliestDataDatetime ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
      break;

    // setEarliestDataDatetime
      case 30:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inEarliestDataDatetime = _orb().create_any();
                $inEarliestDataDatetime.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
                _params.add_value("inEarliestDataDatetime",  $inEarliestDataDatetime , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                String inEarliestDataDatetime = $inEarliestDataDatetime.extract_string();

                // operation implementation and return value set
                setEarliestDataDatetime ( inEarliestDataDatetime );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // getLatestDataDatetime
      case 31:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                String _result = getLatestDataDatetime ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
      break;

    // setLatestDataDatetime
      case 32:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inLatestDataDatetime = _orb().create_any();
                $inLatestDataDatetime.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
                _params.add_value("inLatestDataDatetime",  $inLatestDataDatetime , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                String inLatestDataDatetime = $inLatestDataDatetime.extract_string();

                // operation implementation and return value set
                setLatestDataDatetime ( inLatestDataDatetime );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // getEffectiveDate
      case 33:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                String _result = getEffectiveDate ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
      break;

    // setEffectiveDate
      case 34:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $ineffectiveDate = _orb().create_any();
                $ineffectiveDate.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
                _params.add_value("ineffectiveDate",  $ineffectiveDate , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                String ineffectiveDate = $ineffectiveDate.extract_string();

                // operation implementation and return value set
                setEffectiveDate ( ineffectiveDate );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // getExpirationDate
      case 35:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                String _result = getExpirationDate ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
      break;

    // setExpirationDate
      case 36:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inexpirationDate = _orb().create_any();
                $inexpirationDate.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
                _params.add_value("inexpirationDate",  $inexpirationDate , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                String inexpirationDate = $inexpirationDate.extract_string();

                // operation implementation and return value set
                setExpirationDate ( inexpirationDate );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // getExternalFlag
      case 37:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                String _result = getExternalFlag ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
      break;

    // setExternalFlag
      case 38:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inexternalFlag = _orb().create_any();
                $inexternalFlag.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
                _params.add_value("inexternalFlag",  $inexternalFlag , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                String inexternalFlag = $inexternalFlag.extract_string();

                // operation implementation and return value set
                setExternalFlag ( inexternalFlag );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // getAvailSLOId
      case 39:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                double _result = getAvailSLOId ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
      break;

    // setAvailSLOId
      case 40:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inavailSLOId = _orb().create_any();
                $inavailSLOId.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double ));
                _params.add_value("inavailSLOId",  $inavailSLOId , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                double inavailSLOId = $inavailSLOId.extract_double();

                // operation implementation and return value set
                setAvailSLOId ( inavailSLOId );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // getCompSLOId
      case 41:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                double _result = getCompSLOId ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
      break;

    // setCompSLOId
      case 42:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $incompSLOId = _orb().create_any();
                $incompSLOId.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double ));
                _params.add_value("incompSLOId",  $incompSLOId , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                double incompSLOId = $incompSLOId.extract_double();

                // operation implementation and return value set
                setCompSLOId ( incompSLOId );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // getRespSLOId
      case 43:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                double _result = getRespSLOId ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
      break;

    // setRespSLOId
      case 44:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inrespSLOId = _orb().create_any();
                $inrespSLOId.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double ));
                _params.add_value("inrespSLOId",  $inrespSLOId , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                double inrespSLOId = $inrespSLOId.extract_double();

                // operation implementation and return value set
                setRespSLOId ( inrespSLOId );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // getThruSLOId
      case 45:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                double _result = getThruSLOId ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
      break;

    // setThruSLOId
      case 46:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inthruSLOId = _orb().create_any();
                $inthruSLOId.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double ));
                _params.add_value("inthruSLOId",  $inthruSLOId , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                double inthruSLOId = $inthruSLOId.extract_double();

                // operation implementation and return value set
                setThruSLOId ( inthruSLOId );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // getVersion
      case 47:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                String _result = getVersion ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
      break;

    // setVersion
      case 48:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inversion = _orb().create_any();
                $inversion.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
                _params.add_value("inversion",  $inversion , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                String inversion = $inversion.extract_string();

                // operation implementation and return value set
                setVersion ( inversion );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // getBeginTime
      case 49:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                String _result = getBeginTime ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
      break;

    // setBeginTime
      case 50:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inbeginTime = _orb().create_any();
                $inbeginTime.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
                _params.add_value("inbeginTime",  $inbeginTime , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                String inbeginTime = $inbeginTime.extract_string();

                // operation implementation and return value set
                setBeginTime ( inbeginTime );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // getEndTime
      case 51:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                String _result = getEndTime ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
      break;

    // setEndTime
      case 52:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inendTime = _orb().create_any();
                $inendTime.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
                _params.add_value("inendTime",  $inendTime , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                String inendTime = $inendTime.extract_string();

                // operation implementation and return value set
                setEndTime ( inendTime );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // getBeginDate
      case 53:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                String _result = getBeginDate ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
      break;

    // setBeginDate
      case 54:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inbeginDate = _orb().create_any();
                $inbeginDate.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
                _params.add_value("inbeginDate",  $inbeginDate , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                String inbeginDate = $inbeginDate.extract_string();

                // operation implementation and return value set
                setBeginDate ( inbeginDate );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // getEndDate
      case 55:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                String _result = getEndDate ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
      break;

    // setEndDate
      case 56:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inendDate = _orb().create_any();
                $inendDate.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
                _params.add_value("inendDate",  $inendDate , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                String inendDate = $inendDate.extract_string();

                // operation implementation and return value set
                setEndDate ( inendDate );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // setRecurrencePattern
      case 57:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inRecurrencePattern = _orb().create_any();
                $inRecurrencePattern.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
                _params.add_value("inRecurrencePattern",  $inRecurrencePattern , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                String inRecurrencePattern = $inRecurrencePattern.extract_string();

                // operation implementation and return value set
                setRecurrencePattern ( inRecurrencePattern );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // getRecurrencePattern
      case 58:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                String _result = getRecurrencePattern ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
      break;

    // setDayOfWeek
      case 59:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inDayOfWeek = _orb().create_any();
                $inDayOfWeek.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
                _params.add_value("inDayOfWeek",  $inDayOfWeek , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                String inDayOfWeek = $inDayOfWeek.extract_string();

                // operation implementation and return value set
                setDayOfWeek ( inDayOfWeek );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // getDayOfWeek
      case 60:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                String _result = getDayOfWeek ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
      break;

    // setDayOfMonth
      case 61:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inDayOfMonth = _orb().create_any();
                $inDayOfMonth.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double ));
                _params.add_value("inDayOfMonth",  $inDayOfMonth , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                double inDayOfMonth = $inDayOfMonth.extract_double();

                // operation implementation and return value set
                setDayOfMonth ( inDayOfMonth );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // getDayOfMonth
      case 62:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                double _result = getDayOfMonth ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
      break;

    // setWeekInMonth
      case 63:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inWeekInMonth = _orb().create_any();
                $inWeekInMonth.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double ));
                _params.add_value("inWeekInMonth",  $inWeekInMonth , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                double inWeekInMonth = $inWeekInMonth.extract_double();

                // operation implementation and return value set
                setWeekInMonth ( inWeekInMonth );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // getWeekInMonth
      case 64:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                double _result = getWeekInMonth ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
      break;

    // setLastDayOfMonth
      case 65:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inLastDayOfMonth = _orb().create_any();
                $inLastDayOfMonth.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
                _params.add_value("inLastDayOfMonth",  $inLastDayOfMonth , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                String inLastDayOfMonth = $inLastDayOfMonth.extract_string();

                // operation implementation and return value set
                setLastDayOfMonth ( inLastDayOfMonth );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // getLastDayOfMonth
      case 66:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                String _result = getLastDayOfMonth ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
      break;

    // getSunday
      case 67:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                String _result = getSunday ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
      break;

    // setSunday
      case 68:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inSunday = _orb().create_any();
                $inSunday.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
                _params.add_value("inSunday",  $inSunday , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                String inSunday = $inSunday.extract_string();

                // operation implementation and return value set
                setSunday ( inSunday );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // getMonday
      case 69:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                String _result = getMonday ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
      break;

    // setMonday
      case 70:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inMonday = _orb().create_any();
                $inMonday.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
                _params.add_value("inMonday",  $inMonday , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                String inMonday = $inMonday.extract_string();

                // operation implementation and return value set
                setMonday ( inMonday );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // getTuesday
      case 71:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                String _result = getTuesday ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
      break;

    // setTuesday
      case 72:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inTuesday = _orb().create_any();
                $inTuesday.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
                _params.add_value("inTuesday",  $inTuesday , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                String inTuesday = $inTuesday.extract_string();

                // operation implementation and return value set
                setTuesday ( inTuesday );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // getWednesday
      case 73:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                String _result = getWednesday ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
      break;

    // setWednesday
      case 74:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inWednesday = _orb().create_any();
                $inWednesday.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
                _params.add_value("inWednesday",  $inWednesday , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                String inWednesday = $inWednesday.extract_string();

                // operation implementation and return value set
                setWednesday ( inWednesday );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // getThursday
      case 75:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                String _result = getThursday ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
      break;

    // setThursday
      case 76:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inThursday = _orb().create_any();
                $inThursday.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
                _params.add_value("inThursday",  $inThursday , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                String inThursday = $inThursday.extract_string();

                // operation implementation and return value set
                setThursday ( inThursday );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // getFriday
      case 77:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                String _result = getFriday ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
      break;

    // setFriday
      case 78:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inFriday = _orb().create_any();
                $inFriday.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
                _params.add_value("inFriday",  $inFriday , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                String inFriday = $inFriday.extract_string();

                // operation implementation and return value set
                setFriday ( inFriday );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // getSaturday
      case 79:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                String _result = getSaturday ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
      break;

    // setSaturday
      case 80:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inSaturday = _orb().create_any();
                $inSaturday.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
                _params.add_value("inSaturday",  $inSaturday , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                String inSaturday = $inSaturday.extract_string();

                // operation implementation and return value set
                setSaturday ( inSaturday );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // getAvailabilityObjective
      case 81:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                byte[] _result = getAvailabilityObjective ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert( _resultAny, _result );
                _request.set_result(_resultAny);
            }
      break;

    // setAvailabilityObjective
      case 82:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inObjective = _orb().create_any();
                // The objective is passed as an object reference. It is declared with the
                // tk_objref primitive type code and extracted as a plain CORBA Object. Narrowing
                // to a specific interface is left to the implementation.
                $inObjective.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref ));
                _params.add_value("inObjective",  $inObjective , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                org.omg.CORBA.Object inObjective = $inObjective.extract_Object();

                // operation implementation and return value set
                double _result = setAvailabilityObjective ( inObjective );

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                // The status value is returned unchanged to the caller.
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
      break;

    // getThroughputObjective
      case 83:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                byte[] _result = getThroughputObjective ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert( _resultAny, _result );
                _request.set_result(_resultAny);
            }
      break;

    // setThroughputObjective
      case 84:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inObjective = _orb().create_any();
                $inObjective.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref ));
                _params.add_value("inObjective",  $inObjective , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                org.omg.CORBA.Object inObjective = $inObjective.extract_Object();

                // operation implementation and return value set
                double _result = setThroughputObjective ( inObjective );

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
      break;

    // getCompositeObjective
      case 85:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                byte[] _result = getCompositeObjective ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert( _resultAny, _result );
                _request.set_result(_resultAny);
            }
      break;

    // setCompositeObjective
      case 86:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inObjective = _orb().create_any();
                $inObjective.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref ));
                _params.add_value("inObjective",  $inObjective , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                org.omg.CORBA.Object inObjective = $inObjective.extract_Object();

                // operation implementation and return value set
                double _result = setCompositeObjective ( inObjective );

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
      break;

    // getResponseTimeObjective
      case 87:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                byte[] _result = getResponseTimeObjective ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert( _resultAny, _result );
                _request.set_result(_resultAny);
            }
      break;

    // setResponseTimeObjective
      case 88:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inObjective = _orb().create_any();
                $inObjective.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref ));
                _params.add_value("inObjective",  $inObjective , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                org.omg.CORBA.Object inObjective = $inObjective.extract_Object();

                // operation implementation and return value set
                double _result = setResponseTimeObjective ( inObjective );

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
      break;

    // getOutages
      case 89:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                byte[] _result = getOutages ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert( _resultAny, _result );
                _request.set_result(_resultAny);
            }
      break;

    // addOutage
      case 90:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inOutage = _orb().create_any();
                // Outages are passed as object references, the same way as objectives.
                $inOutage.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref ));
                _params.add_value("inOutage",  $inOutage , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                org.omg.CORBA.Object inOutage = $inOutage.extract_Object();

                // operation implementation and return value set
                double _result = addOutage ( inOutage );

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
      break;

    // removeOutage
      case 91:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inOutage = _orb().create_any();
                $inOutage.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref ));
                _params.add_value("inOutage",  $inOutage , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                org.omg.CORBA.Object inOutage = $inOutage.extract_Object();

                // operation implementation and return value set
                double _result = removeOutage ( inOutage );

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
      break;

    // clearOutages
      case 92:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                double _result = clearOutages ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
      break;

    // duplicate
      case 93:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                byte[] _result = duplicate ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert( _resultAny, _result );
                _request.set_result(_resultAny);
            }
      break;

    // duplicateCatalogObject
      case 94:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                // forContract is an IDL double parameter, and its value is passed straight to the
                // implementation.
                org.omg.CORBA.Any $forContract = _orb().create_any();
                $forContract.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double ));
                _params.add_value("forContract",  $forContract , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                double forContract = $forContract.extract_double();

                // operation implementation and return value set
                byte[] _result = duplicateCatalogObject ( forContract );

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert( _resultAny, _result );
                _request.set_result(_resultAny);
            }
      break;

    // delete
      case 95:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                // The Java method named delete is invoked for the IDL operation "delete". The
                // reply is a double.
                double _result = delete ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
      break;

    // validate
      case 96:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inLog = _orb().create_any();
                // Log sinks are passed as object references under the name inLog. The same pattern
                // repeats for every operation that takes a log.
                $inLog.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref ));
                _params.add_value("inLog",  $inLog , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                org.omg.CORBA.Object inLog = $inLog.extract_Object();

                // operation implementation and return value set
                double _result = validate ( inLog );

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
      break;

    // generatePDBFormulas
      case 97:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                double _result = generatePDBFormulas ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
      break;

    // purgeDataStats
      case 98:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inLog = _orb().create_any();
                $inLog.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref ));
                _params.add_value("inLog",  $inLog , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                org.omg.CORBA.Object inLog = $inLog.extract_Object();

                // operation implementation and return value set
                purgeDataStats ( inLog );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // purgePDBTable
      case 99:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inLog = _orb().create_any();
                $inLog.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref ));
                _params.add_value("inLog",  $inLog , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                org.omg.CORBA.Object inLog = $inLog.extract_Object();

                // operation implementation and return value set
                double _result = purgePDBTable ( inLog );

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
      break;

    // prepareNodeForRefresh
      case 100:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inLog = _orb().create_any();
                $inLog.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref ));
                _params.add_value("inLog",  $inLog , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                org.omg.CORBA.Object inLog = $inLog.extract_Object();

                // operation implementation and return value set
                double _result = prepareNodeForRefresh ( inLog );

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
      break;

    // updatePDBTableLabel
      case 101:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                double _result = updatePDBTableLabel ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
      break;

    // generateOutageCode
      case 102:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inLog = _orb().create_any();
                $inLog.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref ));
                _params.add_value("inLog",  $inLog , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                org.omg.CORBA.Object inLog = $inLog.extract_Object();

                // operation implementation and return value set
                generateOutageCode ( inLog );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // includeRollupCommonPart3
      case 103:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                // This operation has no parameters and no return value. The reply carries nothing
                // but completion.
                includeRollupCommonPart3 ();
            }
      break;

    // Rollup
      case 104:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                // Rollup takes an object reference followed by a string. Positions 0 and 1 must
                // follow that order.
                org.omg.CORBA.Any $inLog = _orb().create_any();
                $inLog.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref ));
                _params.add_value("inLog",  $inLog , org.omg.CORBA.ARG_IN.value);
                // The second parameter's type code is string, while the first is objref. Swapping
                // the add_value calls would make unmarshalling fail for every correctly formed
                // request.
                org.omg.CORBA.Any $inLib = _orb().create_any();
                $inLib.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
                _params.add_value("inLib",  $inLib , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                org.omg.CORBA.Object inLog = $inLog.extract_Object();
                // The string parameter can be read only after arguments() has filled both Anys.
                String inLib = $inLib.extract_string();

                // operation implementation and return value set
                double _result = Rollup ( inLog,  inLib );

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
      break;

    // getSynchAction
      case 105:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                String _result = getSynchAction ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
      break;

    // clearSynchAction
      case 106:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                // The call returns nothing, so no result is set.
                clearSynchAction ();
            }
      break;

    // synch
      case 107:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inLog = _orb().create_any();
                $inLog.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref ));
                _params.add_value("inLog",  $inLog , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                org.omg.CORBA.Object inLog = $inLog.extract_Object();

                // operation implementation and return value set
                double _result = synch ( inLog );

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
      break;

    // getName
      case 108:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                String _result = getName ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
      break;

    // setName
      case 109:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inName = _orb().create_any();
                $inName.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
                _params.add_value("inName",  $inName , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                String inName = $inName.extract_string();

                // operation implementation and return value set
                setName ( inName );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // getNotes
      case 110:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                String _result = getNotes ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
      break;

    // setNotes
      case 111:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $innotes = _orb().create_any();
                $innotes.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
                _params.add_value("innotes",  $innotes , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                String innotes = $innotes.extract_string();

                // operation implementation and return value set
                setNotes ( innotes );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // submitLogEntry
      case 112:
       {

                // submitLogEntry takes two string parameters, inAction then inDescription, in that
                // order.
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inAction = _orb().create_any();
                $inAction.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
                _params.add_value("inAction",  $inAction , org.omg.CORBA.ARG_IN.value);
                org.omg.CORBA.Any $inDescription = _orb().create_any();
                $inDescription.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
                _params.add_value("inDescription",  $inDescription , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                String inAction = $inAction.extract_string();
                // The description is read second, matching its position in the list.
                String inDescription = $inDescription.extract_string();

                // operation implementation and return value set
                submitLogEntry ( inAction,  inDescription );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // list
      case 113:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                // The Java method named list is invoked for the IDL operation "list". The reply is
                // an octet sequence.
                byte[] _result = list ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert( _resultAny, _result );
                _request.set_result(_resultAny);
            }
      break;

    // getURLs
      case 114:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                byte[] _result = getURLs ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert( _resultAny, _result );
                _request.set_result(_resultAny);
            }
      break;

    // addURL
      case 115:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inURL = _orb().create_any();
                // URLs are passed as object references and extracted as generic Objects.
                $inURL.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref ));
                _params.add_value("inURL",  $inURL , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                org.omg.CORBA.Object inURL = $inURL.extract_Object();

                // operation implementation and return value set
                double _result = addURL ( inURL );

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
      break;

    // removeURL
      case 116:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inURL = _orb().create_any();
                $inURL.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref ));
                _params.add_value("inURL",  $inURL , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                org.omg.CORBA.Object inURL = $inURL.extract_Object();

                // operation implementation and return value set
                double _result = removeURL ( inURL );

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
      break;

    // clearURLs
      case 117:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                double _result = clearURLs ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
      break;

    // load
      case 118:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                // idx is an IDL double. The caller's index arrives as a double, and no rounding is
                // done here.
                org.omg.CORBA.Any $idx = _orb().create_any();
                $idx.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double ));
                _params.add_value("idx",  $idx , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                double idx = $idx.extract_double();

                // operation implementation and return value set
                byte[] _result = load ( idx );

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert( _resultAny, _result );
                _request.set_result(_resultAny);
            }
      break;

    // loadKeepOpen
      case 119:
       {

                // loadKeepOpen takes idx then dsid, both doubles. Because the types are the same,
                // swapping their order would not fail at unmarshal time. The values would silently
                // land in the wrong parameters, so the order must match the IDL exactly.
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $idx = _orb().create_any();
                $idx.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double ));
                _params.add_value("idx",  $idx , org.omg.CORBA.ARG_IN.value);
                org.omg.CORBA.Any $dsid = _orb().create_any();
                $dsid.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double ));
                _params.add_value("dsid",  $dsid , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                double idx = $idx.extract_double();
                // dsid is the second positional argument.
                double dsid = $dsid.extract_double();

                // operation implementation and return value set
                double _result = loadKeepOpen ( idx,  dsid );

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
      break;

    // getParent
      case 120:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                byte[] _result = getParent ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert( _resultAny, _result );
                _request.set_result(_resultAny);
            }
      break;

    // addParent
      case 121:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inParent = _orb().create_any();
                // A parent node reference comes in as a generic CORBA object.
                $inParent.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref ));
                _params.add_value("inParent",  $inParent , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                org.omg.CORBA.Object inParent = $inParent.extract_Object();

                // operation implementation and return value set
                addParent ( inParent );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // removeParent
      case 122:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inParent = _orb().create_any();
                $inParent.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_objref ));
                _params.add_value("inParent",  $inParent , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                org.omg.CORBA.Object inParent = $inParent.extract_Object();

                // operation implementation and return value set
                removeParent ( inParent );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // getID
      case 123:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                // Identifiers are returned as doubles.
                double _result = getID ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
      break;

    // refresh
      case 124:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                double _result = refresh ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
      break;

    // refreshParents
      case 125:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                double _result = refreshParents ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
      break;

    // getModuser
      case 126:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                String _result = getModuser ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
      break;

    // saveWithAuditLogFlag
      case 127:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $auditLogFlag = _orb().create_any();
                // auditLogFlag is carried as an IDL double, not a boolean. Any encoding of its
                // meaning is up to the implementation.
                $auditLogFlag.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double ));
                _params.add_value("auditLogFlag",  $auditLogFlag , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                double auditLogFlag = $auditLogFlag.extract_double();

                // operation implementation and return value set
                double _result = saveWithAuditLogFlag ( auditLogFlag );

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
      break;

    // save
      case 128:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                // save and forceSave both take no arguments and each return a double status.
                double _result = save ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
      break;

    // forceSave
      case 129:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                double _result = forceSave ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
      break;

    // getDeleteFlag
      case 130:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                String _result = getDeleteFlag ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
      break;

    // getCreated
      case 131:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                String _result = getCreated ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
      break;

    // getModified
      case 132:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                String _result = getModified ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
      break;

    // getDeleted
      case 133:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                String _result = getDeleted ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
      break;

    // getSasSupplied
      case 134:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                String _result = getSasSupplied ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
            }
      break;

    // setSasSupplied
      case 135:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inSasSupplied = _orb().create_any();
                $inSasSupplied.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ));
                _params.add_value("inSasSupplied",  $inSasSupplied , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                String inSasSupplied = $inSasSupplied.extract_string();

                // operation implementation and return value set
                setSasSupplied ( inSasSupplied );

                // write new values for the out and inout arguments
                // n/a

            }
      break;

    // getUpdateCount
      case 136:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                double _result = getUpdateCount ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
      break;

    // getMasterId
      case 137:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                double _result = getMasterId ();

                // write method's return value AND out and inout arguments
                org.omg.CORBA.Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
            }
      break;

    // setMasterId
      case 138:
       {

                org.omg.CORBA.NVList _params = _orb().create_list(0);
                org.omg.CORBA.Any $inMasterId = _orb().create_any();
                // A master id arrives as a double, the same as other ids.
                $inMasterId.type(_orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double ));
                _params.add_value("inMasterId",  $inMasterId , org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);
                // read method's in and inout argument from __request
                double inMasterId = $inMasterId.extract_double();

                // operation implementation and return value set
                setMasterId ( inMasterId );

                // write new values for the out and inout arguments
                // n/a

            }
      break;


        // This is reached only if the table holds a number with no matching case. The method then
        // returns without calling arguments() or set_result.
        default: return;
        }
    }

    /**
     * Maps operation names to case numbers. It is filled once in the static initializer and only
     * read afterwards, so concurrent invoke calls share it. Hashtable's synchronized get keeps
     * those lookups consistent.
     */
    private static Hashtable _methodTable = new Hashtable();

    static {
        // Each key is the exact IDL operation name, and each value is the case label in invoke.
        // Every name needs a unique number. A duplicate key would replace the earlier entry, so
        // the first operation could no longer be reached.
        _methodTable.put("_get_ROLLUP_THIS_NODE",new java.lang.Integer(0));
        _methodTable.put("_set_ROLLUP_THIS_NODE",new java.lang.Integer(1));
        _methodTable.put("_get_CHANGED_START_OF_WEEK",new java.lang.Integer(2));
        _methodTable.put("_set_CHANGED_START_OF_WEEK",new java.lang.Integer(3));
        _methodTable.put("_get_CHANGED_TABLE_LABEL",new java.lang.Integer(4));
        _methodTable.put("_set_CHANGED_TABLE_LABEL",new java.lang.Integer(5));
        _methodTable.put("_get_CHANGED_SCORE_CALCULATION",new java.lang.Integer(6));
        _methodTable.put("_set_CHANGED_SCORE_CALCULATION",new java.lang.Integer(7));
        _methodTable.put("_get_CHANGED_TARGET_CALCULATION",new java.lang.Integer(8));
        _methodTable.put("_set_CHANGED_TARGET_CALCULATION",new java.lang.Integer(9));
        _methodTable.put("_get_CHANGED_COMPOSITE_CALCULATION",new java.lang.Integer(10));
        _methodTable.put("_set_CHANGED_COMPOSITE_CALCULATION",new java.lang.Integer(11));
        _methodTable.put("_get_CHANGED_OUTAGES_POST_FACTO",new java.lang.Integer(12));
        _methodTable.put("_set_CHANGED_OUTAGES_POST_FACTO",new java.lang.Integer(13));
        _methodTable.put("_get_CHANGED_CUSTOM_CODE",new java.lang.Integer(14));
        _methodTable.put("_set_CHANGED_CUSTOM_CODE",new java.lang.Integer(15));
        _methodTable.put("_get_CHANGED_CALCULATION_METHOD",new java.lang.Integer(16));
        _methodTable.put("_set_CHANGED_CALCULATION_METHOD",new java.lang.Integer(17));
        _methodTable.put("_get_CHANGED_NODE_NAME",new java.lang.Integer(18));
        _methodTable.put("_set_CHANGED_NODE_NAME",new java.lang.Integer(19));
        _methodTable.put("createPDBTable",new java.lang.Integer(20));
        _methodTable.put("registerSynchAction",new java.lang.Integer(21));
        _methodTable.put("registerSynchActionPerObjective",new java.lang.Integer(22));
        _methodTable.put("saveValues",new java.lang.Integer(23));
        _methodTable.put("getNodeType",new java.lang.Integer(24));
        _methodTable.put("getOutageCode",new java.lang.Integer(25));
        _methodTable.put("getChildren",new java.lang.Integer(26));
        _methodTable.put("getTableName",new java.lang.Integer(27));
        _methodTable.put("setTableName",new java.lang.Integer(28));
        _methodTable.put("getEarliestDataDatetime",new java.lang.Integer(29));
        _methodTable.put("setEarliestDataDatetime",new java.lang.Integer(30));
        _methodTable.put("getLatestDataDatetime",new java.lang.Integer(31));
        _methodTable.put("setLatestDataDatetime",new java.lang.Integer(32));
        _methodTable.put("getEffectiveDate",new java.lang.Integer(33));
        _methodTable.put("setEffectiveDate",new java.lang.Integer(34));
        _methodTable.put("getExpirationDate",new java.lang.Integer(35));
        _methodTable.put("setExpirationDate",new java.lang.Integer(36));
        _methodTable.put("getExternalFlag",new java.lang.Integer(37));
        _methodTable.put("setExternalFlag",new java.lang.Integer(38));
        _methodTable.put("getAvailSLOId",new java.lang.Integer(39));
        _methodTable.put("setAvailSLOId",new java.lang.Integer(40));
        _methodTable.put("getCompSLOId",new java.lang.Integer(41));
        _methodTable.put("setCompSLOId",new java.lang.Integer(42));
        _methodTable.put("getRespSLOId",new java.lang.Integer(43));
        _methodTable.put("setRespSLOId",new java.lang.Integer(44));
        _methodTable.put("getThruSLOId",new java.lang.Integer(45));
        _methodTable.put("setThruSLOId",new java.lang.Integer(46));
        _methodTable.put("getVersion",new java.lang.Integer(47));
        _methodTable.put("setVersion",new java.lang.Integer(48));
        _methodTable.put("getBeginTime",new java.lang.Integer(49));
        _methodTable.put("setBeginTime",new java.lang.Integer(50));
        _methodTable.put("getEndTime",new java.lang.Integer(51));
        _methodTable.put("setEndTime",new java.lang.Integer(52));
        _methodTable.put("getBeginDate",new java.lang.Integer(53));
        _methodTable.put("setBeginDate",new java.lang.Integer(54));
        _methodTable.put("getEndDate",new java.lang.Integer(55));
        _methodTable.put("setEndDate",new java.lang.Integer(56));
        // The numbers need not follow get/set pairing. Here the setter takes 57 and the getter 58,
        // the reverse of the pairs above. Only agreement with the case labels matters.
        _methodTable.put("setRecurrencePattern",new java.lang.Integer(57));
        _methodTable.put("getRecurrencePattern",new java.lang.Integer(58));
        _methodTable.put("setDayOfWeek",new java.lang.Integer(59));
        _methodTable.put("getDayOfWeek",new java.lang.Integer(60));
        _methodTable.put("setDayOfMonth",new java.lang.Integer(61));
        _methodTable.put("getDayOfMonth",new java.lang.Integer(62));
        _methodTable.put("setWeekInMonth",new java.lang.Integer(63));
        _methodTable.put("getWeekInMonth",new java.lang.Integer(64));
        _methodTable.put("setLastDayOfMonth",new java.lang.Integer(65));
        _methodTable.put("getLastDayOfMonth",new java.lang.Integer(66));
        _methodTable.put("getSunday",new java.lang.Integer(67));
        _methodTable.put("setSunday",new java.lang.Integer(68));
        _methodTable.put("getMonday",new java.lang.Integer(69));
        _methodTable.put("setMonday",new java.lang.Integer(70));
        _methodTable.put("getTuesday",new java.lang.Integer(71));
        _methodTable.put("setTuesday",new java.lang.Integer(72));
        _methodTable.put("getWednesday",new java.lang.Integer(73));
        _methodTable.put("setWednesday",new java.lang.Integer(74));
        _methodTable.put("getThursday",new java.lang.Integer(75));
        _methodTable.put("setThursday",new java.lang.Integer(76));
        _methodTable.put("getFriday",new java.lang.Integer(77));
        _methodTable.put("setFriday",new java.lang.Integer(78));
        _methodTable.put("getSaturday",new java.lang.Integer(79));
        _methodTable.put("setSaturday",new java.lang.Integer(80));
        _methodTable.put("getAvailabilityObjective",new java.lang.Integer(81));
        _methodTable.put("setAvailabilityObjective",new java.lang.Integer(82));
        _methodTable.put("getThroughputObjective",new java.lang.Integer(83));
        _methodTable.put("setThroughputObjective",new java.lang.Integer(84));
        _methodTable.put("getCompositeObjective",new java.lang.Integer(85));
        _methodTable.put("setCompositeObjective",new java.lang.Integer(86));
        _methodTable.put("getResponseTimeObjective",new java.lang.Integer(87));
        _methodTable.put("setResponseTimeObjective",new java.lang.Integer(88));
        _methodTable.put("getOutages",new java.lang.Integer(89));
        _methodTable.put("addOutage",new java.lang.Integer(90));
        _methodTable.put("removeOutage",new java.lang.Integer(91));
        _methodTable.put("clearOutages",new java.lang.Integer(92));
        _methodTable.put("duplicate",new java.lang.Integer(93));
        _methodTable.put("duplicateCatalogObject",new java.lang.Integer(94));
        // "delete" is stored as a plain operation name, and its case calls the Java method named
        // delete.
        _methodTable.put("delete",new java.lang.Integer(95));
        _methodTable.put("validate",new java.lang.Integer(96));
        _methodTable.put("generatePDBFormulas",new java.lang.Integer(97));
        _methodTable.put("purgeDataStats",new java.lang.Integer(98));
        _methodTable.put("purgePDBTable",new java.lang.Integer(99));
        _methodTable.put("prepareNodeForRefresh",new java.lang.Integer(100));
        _methodTable.put("updatePDBTableLabel",new java.lang.Integer(101));
        _methodTable.put("generateOutageCode",new java.lang.Integer(102));
        _methodTable.put("includeRollupCommonPart3",new java.lang.Integer(103));
        // Keys are case-sensitive. "Rollup" starts with an upper-case letter and must be sent
        // exactly so.
        _methodTable.put("Rollup",new java.lang.Integer(104));
        _methodTable.put("getSynchAction",new java.lang.Integer(105));
        _methodTable.put("clearSynchAction",new java.lang.Integer(106));
        _methodTable.put("synch",new java.lang.Integer(107));
        _methodTable.put("getName",new java.lang.Integer(108));
        _methodTable.put("setName",new java.lang.Integer(109));
        _methodTable.put("getNotes",new java.lang.Integer(110));
        _methodTable.put("setNotes",new java.lang.Integer(111));
        _methodTable.put("submitLogEntry",new java.lang.Integer(112));
        _methodTable.put("list",new java.lang.Integer(113));
        _methodTable.put("getURLs",new java.lang.Integer(114));
        _methodTable.put("addURL",new java.lang.Integer(115));
        _methodTable.put("removeURL",new java.lang.Integer(116));
        _methodTable.put("clearURLs",new java.lang.Integer(117));
        _methodTable.put("load",new java.lang.Integer(118));
        _methodTable.put("loadKeepOpen",new java.lang.Integer(119));
        _methodTable.put("getParent",new java.lang.Integer(120));
        _methodTable.put("addParent",new java.lang.Integer(121));
        _methodTable.put("removeParent",new java.lang.Integer(122));
        _methodTable.put("getID",new java.lang.Integer(123));
        _methodTable.put("refresh",new java.lang.Integer(124));
        _methodTable.put("refreshParents",new java.lang.Integer(125));
        _methodTable.put("getModuser",new java.lang.Integer(126));
        _methodTable.put("saveWithAuditLogFlag",new java.lang.Integer(127));
        _methodTable.put("save",new java.lang.Integer(128));
        _methodTable.put("forceSave",new java.lang.Integer(129));
        _methodTable.put("getDeleteFlag",new java.lang.Integer(130));
        _methodTable.put("getCreated",new java.lang.Integer(131));
        _methodTable.put("getModified",new java.lang.Integer(132));
        _methodTable.put("getDeleted",new java.lang.Integer(133));
        _methodTable.put("getSasSupplied",new java.lang.Integer(134));
        _methodTable.put("setSasSupplied",new java.lang.Integer(135));
        _methodTable.put("getUpdateCount",new java.lang.Integer(136));
        _methodTable.put("getMasterId",new java.lang.Integer(137));
        // 138 is the highest number, giving 139 entries from 0 to 138. A new operation needs both
        // a new key here and a matching case in invoke.
        _methodTable.put("setMasterId",new java.lang.Integer(138));
    }

}
