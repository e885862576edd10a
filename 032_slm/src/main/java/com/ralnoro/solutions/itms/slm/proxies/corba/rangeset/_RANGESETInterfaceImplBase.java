/*
 * Serves RANGESET calls that arrive through the Dynamic Skeleton Interface, turning each
 * ServerRequest into a Java call on a RANGESETInterface method. invoke looks the operation name up
 * in a static name-to-index table. It then builds an NVList whose Anys carry the typecodes of the
 * expected in-parameters and passes it to the request, so the ORB fills those Anys. It extracts
 * the Java values, calls the matching method and, for operations that return a value, wraps that
 * value in a new Any given to set_result. Doubles and strings are inserted directly, and byte
 * arrays go through OctetSeqHelper as octet sequences.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.rangeset;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

/**
 * As a DynamicImplementation, the servant receives every operation through invoke instead of
 * through one skeleton method per operation. The class is abstract and does not itself define the
 * RANGESETInterface methods that invoke calls, so a concrete subclass provides them.
 */
public abstract class _RANGESETInterfaceImplBase extends org.omg.CORBA.DynamicImplementation implements RANGESETInterface
{
    // Constructor
    public _RANGESETInterfaceImplBase()
    {
        // The constructor does nothing beyond the superclass setup. invoke later depends on
        // _orb(), which only works once the servant has been connected to an ORB.
        super();
    }

    /**
     * Returns the repository ids this servant answers to, which the ORB uses for type checks such
     * as is_a. The list holds the single id from RANGESETInterfaceHelper.id().
     */
    public String[] _ids()
    {
        return __ids;
    }

    // Type strings for this class and its superclasses
    private static String[] __ids = {
    	RANGESETInterfaceHelper.id()
        };

    /**
     * Called by the ORB for each incoming request. Every branch follows the same protocol:
     * describe the parameters, call arguments once, read the values, call the implementation, then
     * set the result if there is one. Exceptions thrown by the called method are not caught here.
     */
    public void invoke( final org.omg.CORBA.ServerRequest _request )
    {
        // The key is the exact IDL operation name sent by the client, so the lookup is
        // case-sensitive. For example "addRange" yields 6 and selects the addRange branch below,
        // while an unregistered name yields null.
        final Integer _method = ( Integer )_methodTable.get( _request
            .operation() );

        // An unknown operation is rejected before any argument is unmarshalled. BAD_OPERATION
        // carries the requested name as its message and is a CORBA system exception.
        if( _method == null )
        {
            throw new org.omg.CORBA.BAD_OPERATION( _request
                .operation() );
        }

        // The index comes from _methodTable, so each case label must equal the number stored there
        // under the same name. The comment beside each label records that name.
        switch( _method.intValue() )
        {
            case 0: // saveValues
                {
                    // create_list(0) only sets the initial size; add_value appends entries as
                    // needed. The list must hold exactly the in-parameters of the IDL operation,
                    // in IDL order.
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );

                    org.omg.CORBA.Any $dsid = _orb()
                        .create_any();
                    // The typecode set here tells the ORB to read dsid from the request as a
                    // double once arguments is called.
                    $dsid.type( _orb().get_primitive_tc(
                            org.omg.CORBA.TCKind.tk_double ) );
                    // ARG_IN marks dsid as an input-only parameter, so nothing is copied back to
                    // the caller for it.
                    _params.add_value( "dsid", $dsid,
                        org.omg.CORBA.ARG_IN.value );
                    // arguments may be called only once per request and must come before
                    // set_result. Only after it returns does $dsid hold the client's value.
                    _request.arguments( _params );
                    // extract_double reads the value the ORB has just stored, and throws
                    // BAD_OPERATION if the Any does not hold a double.
                    final double dsid = $dsid.extract_double();

                    // The double returned by the implementation becomes the reply's return value.
                    final double _result = saveValues(
                            dsid );

                    // insert_double sets both the typecode and the value of the result Any, so,
                    // unlike the argument Anys, it needs no separate type call.
                    final org.omg.CORBA.Any _resultAny = _orb()
                        .create_any();
                    _resultAny.insert_double( _result );
                    // set_result is called after arguments, as the ServerRequest protocol
                    // requires, and supplies the operation's return value.
                    _request.set_result( _resultAny );
                    break;
                }

            case 1: // getIsInCatalog
                {
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );


                    // getIsInCatalog takes no parameters, yet the empty list is still passed,
                    // because the request's arguments must be processed before set_result is
                    // allowed.
                    _request.arguments( _params );

                    final String _result = getIsInCatalog();

                    final org.omg.CORBA.Any _resultAny = _orb()
                        .create_any();
                    // The string result is sent as an IDL string through insert_string.
                    _resultAny.insert_string( _result );
                    _request.set_result( _resultAny );
                    break;
                }

            case 2: // putInContract
                {
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );


                    _request.arguments( _params );
                    // putInContract returns nothing, so no result Any is built and set_result is
                    // not called.
                    putInContract();
                    break;
                }

            case 3: // setVersion
                {
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );

                    org.omg.CORBA.Any $inversion = _orb()
                        .create_any();
                    // The typecode tells the ORB to decode inversion as an IDL string, and
                    // extract_string returns that text.
                    $inversion.type( _orb().get_primitive_tc(
                            org.omg.CORBA.TCKind.tk_string ) );
                    _params.add_value( "inversion", $inversion,
                        org.omg.CORBA.ARG_IN.value );
                    _request.arguments( _params );
                    final String inversion = $inversion
                    .extract_string();

                    // setVersion is void, so this branch, like putInContract, ends without
                    // set_result.
                    setVersion( inversion );
                    break;
                }

            case 4: // getVersion
                {
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );


                    _request.arguments( _params );

                    // getVersion has no inputs and a string result, handled the same way as
                    // getIsInCatalog.
                    final String _result = getVersion();

                    final org.omg.CORBA.Any _resultAny = _orb()
                        .create_any();
                    _resultAny.insert_string( _result );
                    _request.set_result( _resultAny );
                    break;
                }

            case 5: // getRanges
                {
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );


                    _request.arguments( _params );

                    // A byte[] result has no primitive insert method. OctetSeqHelper.insert writes
                    // it into the Any together with the octet-sequence typecode.
                    final byte[] _result = getRanges();

                    final org.omg.CORBA.Any _resultAny = _orb()
                        .create_any();
                    OctetSeqHelper
                        .insert( _resultAny, _result );
                    _request.set_result( _resultAny );
                    break;
                }

            case 6: // addRange
                {
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );

                    org.omg.CORBA.Any $inRange = _orb()
                        .create_any();
                    // tk_objref makes the ORB unmarshal inRange as an object reference.
                    // extract_Object returns it as a generic org.omg.CORBA.Object, which is the
                    // type addRange receives.
                    $inRange.type( _orb().get_primitive_tc(
                            org.omg.CORBA.TCKind.tk_objref ) );
                    _params.add_value( "inRange", $inRange,
                        org.omg.CORBA.ARG_IN.value );
                    _request.arguments( _params );
                    final org.omg.CORBA.Object inRange = $inRange
                    .extract_Object();

                    // addRange answers with a double, sent back through insert_double just as in
                    // saveValues.
                    final double _result = addRange( inRange );

                    final org.omg.CORBA.Any _resultAny = _orb()
                        .create_any();
                    _resultAny.insert_double( _result );
                    _request.set_result( _resultAny );
                    break;
                }

            case 7: // removeRange
                {
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );

                    org.omg.CORBA.Any $inRange = _orb()
                        .create_any();
                    // removeRange takes the same single object-reference parameter as addRange,
                    // decoded the same way.
                    $inRange.type( _orb().get_primitive_tc(
                            org.omg.CORBA.TCKind.tk_objref ) );
                    _params.add_value( "inRange", $inRange,
                        org.omg.CORBA.ARG_IN.value );
                    _request.arguments( _params );
                    final org.omg.CORBA.Object inRange = $inRange
                    .extract_Object();

                    final double _result = removeRange(
                            inRange );

                    final org.omg.CORBA.Any _resultAny = _orb()
                        .create_any();
                    _resultAny.insert_double( _result );
                    _request.set_result( _resultAny );
                    break;
                }

            case 8: // clearRanges
                {
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );


                    _request.arguments( _params );

                    // clearRanges needs no inputs; only its double result travels back.
                    final double _result = clearRanges();

                    final org.omg.CORBA.Any _resultAny = _orb()
                        .create_any();
                    _resultAny.insert_double( _result );
                    _request.set_result( _resultAny );
                    break;
                }

            case 9: // duplicate
                {
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );


                    _request.arguments( _params );

                    // duplicate's byte[] return goes out as an octet sequence, the same encoding
                    // used for getRanges.
                    final byte[] _result = duplicate();

                    final org.omg.CORBA.Any _resultAny = _orb()
                        .create_any();
                    OctetSeqHelper
                        .insert( _resultAny, _result );
                    _request.set_result( _resultAny );
                    break;
                }

            case 10: // duplicateToContractDomain
                {
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );


                    _request.arguments( _params );

                    // duplicateToContractDomain also returns raw bytes, so it uses the
                    // OctetSeqHelper path rather than a primitive insert.
                    final byte[] _result = duplicateToContractDomain();

                    final org.omg.CORBA.Any _resultAny = _orb()
                        .create_any();
                    OctetSeqHelper
                        .insert( _resultAny, _result );
                    _request.set_result( _resultAny );
                    break;
                }

            case 11: // delete
                {
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );


                    _request.arguments( _params );

                    // delete takes no arguments and reports a double, as clearRanges does.
                    final double _result = delete();

                    final org.omg.CORBA.Any _resultAny = _orb()
                        .create_any();
                    _resultAny.insert_double( _result );
                    _request.set_result( _resultAny );
                    break;
                }

            case 12: // generateCode
                {
                    // generateCode has five string inputs. The ORB decodes arguments by position,
                    // so the add_value calls must follow the IDL parameter order; the names given
                    // here play no part in matching.
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );

                    org.omg.CORBA.Any $inSLIName = _orb()
                        .create_any();
                    $inSLIName.type( _orb().get_primitive_tc(
                            org.omg.CORBA.TCKind.tk_string ) );
                    _params.add_value( "inSLIName", $inSLIName,
                        org.omg.CORBA.ARG_IN.value );
                    org.omg.CORBA.Any $inScoreName = _orb()
                        .create_any();
                    $inScoreName.type( _orb().get_primitive_tc(
                            org.omg.CORBA.TCKind.tk_string ) );
                    _params.add_value( "inScoreName",
                        $inScoreName, org.omg.CORBA.ARG_IN.value );
                    org.omg.CORBA.Any $inColorName = _orb()
                        .create_any();
                    $inColorName.type( _orb().get_primitive_tc(
                            org.omg.CORBA.TCKind.tk_string ) );
                    _params.add_value( "inColorName",
                        $inColorName, org.omg.CORBA.ARG_IN.value );
                    org.omg.CORBA.Any $inDescName = _orb()
                        .create_any();
                    $inDescName.type( _orb().get_primitive_tc(
                            org.omg.CORBA.TCKind.tk_string ) );
                    _params.add_value( "inDescName", $inDescName,
                        org.omg.CORBA.ARG_IN.value );
                    org.omg.CORBA.Any $inSASCatalog = _orb()
                        .create_any();
                    $inSASCatalog.type( _orb().get_primitive_tc(
                            org.omg.CORBA.TCKind.tk_string ) );
                    _params.add_value( "inSASCatalog", $inSASCatalog,
                        org.omg.CORBA.ARG_IN.value );
                    // A single arguments call fills all five Anys at once, and reading any of them
                    // before this call would find no value.
                    _request.arguments( _params );
                    final String inSLIName = $inSLIName
                    .extract_string();
                    final String inScoreName = $inScoreName
                    .extract_string();
                    final String inColorName = $inColorName
                    .extract_string();
                    final String inDescName = $inDescName
                    .extract_string();
                    final String inSASCatalog = $inSASCatalog
                    .extract_string();

                    // The values are passed in the order they were declared in the list. Because
                    // all five are strings, swapping two of them would still compile but would
                    // hand the wrong text to each parameter.
                    final double _result = generateCode(
                            inSLIName, inScoreName, inColorName,
                            inDescName, inSASCatalog );

                    final org.omg.CORBA.Any _resultAny = _orb()
                        .create_any();
                    _resultAny.insert_double( _result );
                    _request.set_result( _resultAny );
                    break;
                }

            case 13: // validate
                {
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );

                    org.omg.CORBA.Any $inLog = _orb()
                        .create_any();
                    // validate receives inLog as an object reference, decoded and passed on in the
                    // same way as inRange.
                    $inLog.type( _orb().get_primitive_tc(
                            org.omg.CORBA.TCKind.tk_objref ) );
                    _params.add_value( "inLog", $inLog,
                        org.omg.CORBA.ARG_IN.value );
                    _request.arguments( _params );
                    final org.omg.CORBA.Object inLog = $inLog
                    .extract_Object();

                    final double _result = validate( inLog );

                    final org.omg.CORBA.Any _resultAny = _orb()
                        .create_any();
                    _resultAny.insert_double( _result );
                    _request.set_result( _resultAny );
                    break;
                }

            case 14: // getName
                {
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );


                    _request.arguments( _params );

                    // getName returns its string through insert_string.
                    final String _result = getName();

                    final org.omg.CORBA.Any _resultAny = _orb()
                        .create_any();
                    _resultAny.insert_string( _result );
                    _request.set_result( _resultAny );
                    break;
                }

            case 15: // setName
                {
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );

                    org.omg.CORBA.Any $inName = _orb()
                        .create_any();
                    $inName.type( _orb().get_primitive_tc(
                            org.omg.CORBA.TCKind.tk_string ) );
                    // inName is the only input of setName, declared as a string.
                    _params.add_value( "inName", $inName,
                        org.omg.CORBA.ARG_IN.value );
                    _request.arguments( _params );
                    final String inName = $inName
                    .extract_string();

                    // setName is void, so no result is set.
                    setName( inName );
                    break;
                }

            case 16: // getNotes
                {
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );


                    _request.arguments( _params );

                    // getNotes has no inputs and a string result.
                    final String _result = getNotes();

                    final org.omg.CORBA.Any _resultAny = _orb()
                        .create_any();
                    _resultAny.insert_string( _result );
                    _request.set_result( _resultAny );
                    break;
                }

            case 17: // setNotes
                {
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );

                    org.omg.CORBA.Any $innotes = _orb()
                        .create_any();
                    $innotes.type( _orb().get_primitive_tc(
                            org.omg.CORBA.TCKind.tk_string ) );
                    _params.add_value( "innotes", $innotes,
                        org.omg.CORBA.ARG_IN.value );
                    _request.arguments( _params );
                    final String innotes = $innotes
                    .extract_string();

                    // setNotes is void, so the branch ends straight after the call.
                    setNotes( innotes );
                    break;
                }

            case 18: // submitLogEntry
                {
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );

                    // submitLogEntry's two strings are declared action first, then description,
                    // which matches the argument order of the call below.
                    org.omg.CORBA.Any $inAction = _orb()
                        .create_any();
                    $inAction.type( _orb().get_primitive_tc(
                            org.omg.CORBA.TCKind.tk_string ) );
                    _params.add_value( "inAction", $inAction,
                        org.omg.CORBA.ARG_IN.value );
                    org.omg.CORBA.Any $inDescription = _orb()
                        .create_any();
                    $inDescription.type( _orb().get_primitive_tc(
                            org.omg.CORBA.TCKind.tk_string ) );
                    _params.add_value( "inDescription",
                        $inDescription, org.omg.CORBA.ARG_IN.value );
                    _request.arguments( _params );
                    final String inAction = $inAction
                    .extract_string();
                    final String inDescription = $inDescription
                    .extract_string();

                    // submitLogEntry is void, so nothing is set as the result.
                    submitLogEntry( inAction, inDescription );
                    break;
                }

            case 19: // list
                {
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );


                    _request.arguments( _params );

                    // list returns a byte[], sent as an octet sequence.
                    final byte[] _result = list();

                    final org.omg.CORBA.Any _resultAny = _orb()
                        .create_any();
                    OctetSeqHelper
                        .insert( _resultAny, _result );
                    _request.set_result( _resultAny );
                    break;
                }

            case 20: // getURLs
                {
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );


                    _request.arguments( _params );

                    // getURLs likewise returns a byte[] through OctetSeqHelper.
                    final byte[] _result = getURLs();

                    final org.omg.CORBA.Any _resultAny = _orb()
                        .create_any();
                    OctetSeqHelper
                        .insert( _resultAny, _result );
                    _request.set_result( _resultAny );
                    break;
                }

            case 21: // addURL
                {
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );

                    org.omg.CORBA.Any $inURL = _orb()
                        .create_any();
                    // inURL is decoded as an object reference and passed to addURL as a generic
                    // org.omg.CORBA.Object.
                    $inURL.type( _orb().get_primitive_tc(
                            org.omg.CORBA.TCKind.tk_objref ) );
                    _params.add_value( "inURL", $inURL,
                        org.omg.CORBA.ARG_IN.value );
                    _request.arguments( _params );
                    final org.omg.CORBA.Object inURL = $inURL
                    .extract_Object();

                    final double _result = addURL( inURL );

                    final org.omg.CORBA.Any _resultAny = _orb()
                        .create_any();
                    _resultAny.insert_double( _result );
                    _request.set_result( _resultAny );
                    break;
                }

            case 22: // removeURL
                {
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );

                    org.omg.CORBA.Any $inURL = _orb()
                        .create_any();
                    $inURL.type( _orb().get_primitive_tc(
                            org.omg.CORBA.TCKind.tk_objref ) );
                    _params.add_value( "inURL", $inURL,
                        org.omg.CORBA.ARG_IN.value );
                    _request.arguments( _params );
                    final org.omg.CORBA.Object inURL = $inURL
                    .extract_Object();

                    // removeURL mirrors addURL: one object-reference input and a double result.
                    final double _result = removeURL(
                            inURL );

                    final org.omg.CORBA.Any _resultAny = _orb()
                        .create_any();
                    _resultAny.insert_double( _result );
                    _request.set_result( _resultAny );
                    break;
                }

            case 23: // clearURLs
                {
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );


                    _request.arguments( _params );

                    // clearURLs needs no inputs and returns a double.
                    final double _result = clearURLs();

                    final org.omg.CORBA.Any _resultAny = _orb()
                        .create_any();
                    _resultAny.insert_double( _result );
                    _request.set_result( _resultAny );
                    break;
                }

            case 24: // load
                {
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );

                    org.omg.CORBA.Any $idx = _orb()
                        .create_any();
                    // idx is declared as a double. This branch pairs a double input with a byte[]
                    // output, which is sent back as an octet sequence.
                    $idx.type( _orb().get_primitive_tc(
                            org.omg.CORBA.TCKind.tk_double ) );
                    _params.add_value( "idx", $idx,
                        org.omg.CORBA.ARG_IN.value );
                    _request.arguments( _params );
                    final double idx = $idx.extract_double();

                    // The byte array returned by load becomes the octet-sequence result below.
                    final byte[] _result = load( idx );

                    final org.omg.CORBA.Any _resultAny = _orb()
                        .create_any();
                    OctetSeqHelper
                        .insert( _resultAny, _result );
                    _request.set_result( _resultAny );
                    break;
                }

            case 25: // loadKeepOpen
                {
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );

                    org.omg.CORBA.Any $idx = _orb()
                        .create_any();
                    // loadKeepOpen takes idx and then dsid, both doubles. Since they share a type,
                    // only their position keeps them apart, as with the strings of generateCode.
                    $idx.type( _orb().get_primitive_tc(
                            org.omg.CORBA.TCKind.tk_double ) );
                    _params.add_value( "idx", $idx,
                        org.omg.CORBA.ARG_IN.value );
                    org.omg.CORBA.Any $dsid = _orb()
                        .create_any();
                    $dsid.type( _orb().get_primitive_tc(
                            org.omg.CORBA.TCKind.tk_double ) );
                    _params.add_value( "dsid", $dsid,
                        org.omg.CORBA.ARG_IN.value );
                    _request.arguments( _params );
                    final double idx = $idx.extract_double();
                    final double dsid = $dsid.extract_double();

                    // idx and dsid are passed in declaration order, and the double result is
                    // returned through insert_double.
                    final double _result = loadKeepOpen( idx,
                            dsid );

                    final org.omg.CORBA.Any _resultAny = _orb()
                        .create_any();
                    _resultAny.insert_double( _result );
                    _request.set_result( _resultAny );
                    break;
                }

            case 26: // getParent
                {
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );


                    _request.arguments( _params );

                    // getParent returns a byte[] through OctetSeqHelper.
                    final byte[] _result = getParent();

                    final org.omg.CORBA.Any _resultAny = _orb()
                        .create_any();
                    OctetSeqHelper
                        .insert( _resultAny, _result );
                    _request.set_result( _resultAny );
                    break;
                }

            case 27: // addParent
                {
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );

                    org.omg.CORBA.Any $inParent = _orb()
                        .create_any();
                    // addParent's only input is an object reference, and the operation is void.
                    $inParent.type( _orb().get_primitive_tc(
                            org.omg.CORBA.TCKind.tk_objref ) );
                    _params.add_value( "inParent", $inParent,
                        org.omg.CORBA.ARG_IN.value );
                    _request.arguments( _params );
                    final org.omg.CORBA.Object inParent = $inParent
                    .extract_Object();

                    // No result is set because addParent returns nothing.
                    addParent( inParent );
                    break;
                }

            case 28: // removeParent
                {
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );

                    org.omg.CORBA.Any $inParent = _orb()
                        .create_any();
                    $inParent.type( _orb().get_primitive_tc(
                            org.omg.CORBA.TCKind.tk_objref ) );
                    _params.add_value( "inParent", $inParent,
                        org.omg.CORBA.ARG_IN.value );
                    _request.arguments( _params );
                    final org.omg.CORBA.Object inParent = $inParent
                    .extract_Object();

                    // removeParent is void as well, with the same object-reference input as
                    // addParent.
                    removeParent( inParent );
                    break;
                }

            case 29: // getID
                {
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );


                    _request.arguments( _params );

                    // getID has no inputs and a double result.
                    final double _result = getID();

                    final org.omg.CORBA.Any _resultAny = _orb()
                        .create_any();
                    _resultAny.insert_double( _result );
                    _request.set_result( _resultAny );
                    break;
                }

            case 30: // refresh
                {
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );


                    _request.arguments( _params );

                    // refresh takes no inputs and returns a double.
                    final double _result = refresh();

                    final org.omg.CORBA.Any _resultAny = _orb()
                        .create_any();
                    _resultAny.insert_double( _result );
                    _request.set_result( _resultAny );
                    break;
                }

            case 31: // refreshParents
                {
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );


                    _request.arguments( _params );

                    // refreshParents likewise takes no inputs and returns a double.
                    final double _result = refreshParents();

                    final org.omg.CORBA.Any _resultAny = _orb()
                        .create_any();
                    _resultAny.insert_double( _result );
                    _request.set_result( _resultAny );
                    break;
                }

            case 32: // getModuser
                {
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );


                    _request.arguments( _params );

                    // getModuser returns a string.
                    final String _result = getModuser();

                    final org.omg.CORBA.Any _resultAny = _orb()
                        .create_any();
                    _resultAny.insert_string( _result );
                    _request.set_result( _resultAny );
                    break;
                }

            case 33: // saveWithAuditLogFlag
                {
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );

                    org.omg.CORBA.Any $auditLogFlag = _orb()
                        .create_any();
                    // auditLogFlag is declared as a double input.
                    $auditLogFlag.type( _orb().get_primitive_tc(
                            org.omg.CORBA.TCKind.tk_double ) );
                    _params.add_value( "auditLogFlag",
                        $auditLogFlag, org.omg.CORBA.ARG_IN.value );
                    _request.arguments( _params );
                    final double auditLogFlag = $auditLogFlag
                    .extract_double();

                    // The double result of saveWithAuditLogFlag is inserted as usual.
                    final double _result = saveWithAuditLogFlag(
                            auditLogFlag );

                    final org.omg.CORBA.Any _resultAny = _orb()
                        .create_any();
                    _resultAny.insert_double( _result );
                    _request.set_result( _resultAny );
                    break;
                }

            case 34: // save
                {
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );


                    _request.arguments( _params );

                    // save has no inputs and returns a double.
                    final double _result = save();

                    final org.omg.CORBA.Any _resultAny = _orb()
                        .create_any();
                    _resultAny.insert_double( _result );
                    _request.set_result( _resultAny );
                    break;
                }

            case 35: // forceSave
                {
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );


                    _request.arguments( _params );

                    // forceSave has the same shape as save.
                    final double _result = forceSave();

                    final org.omg.CORBA.Any _resultAny = _orb()
                        .create_any();
                    _resultAny.insert_double( _result );
                    _request.set_result( _resultAny );
                    break;
                }

            case 36: // getDeleteFlag
                {
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );


                    _request.arguments( _params );

                    // getDeleteFlag returns a string.
                    final String _result = getDeleteFlag();

                    final org.omg.CORBA.Any _resultAny = _orb()
                        .create_any();
                    _resultAny.insert_string( _result );
                    _request.set_result( _resultAny );
                    break;
                }

            case 37: // getCreated
                {
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );


                    _request.arguments( _params );

                    // getCreated returns a string.
                    final String _result = getCreated();

                    final org.omg.CORBA.Any _resultAny = _orb()
                        .create_any();
                    _resultAny.insert_string( _result );
                    _request.set_result( _resultAny );
                    break;
                }

            case 38: // getModified
                {
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );


                    _request.arguments( _params );

                    // getModified returns a string.
                    final String _result = getModified();

                    final org.omg.CORBA.Any _resultAny = _orb()
                        .create_any();
                    _resultAny.insert_string( _result );
                    _request.set_result( _resultAny );
                    break;
                }

            case 39: // getDeleted
                {
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );


                    _request.arguments( _params );

                    // getDeleted returns a string.
                    final String _result = getDeleted();

                    final org.omg.CORBA.Any _resultAny = _orb()
                        .create_any();
                    _resultAny.insert_string( _result );
                    _request.set_result( _resultAny );
                    break;
                }

            case 40: // getSasSupplied
                {
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );


                    _request.arguments( _params );

                    // getSasSupplied returns a string.
                    final String _result = getSasSupplied();

                    final org.omg.CORBA.Any _resultAny = _orb()
                        .create_any();
                    _resultAny.insert_string( _result );
                    _request.set_result( _resultAny );
                    break;
                }

            case 41: // setSasSupplied
                {
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );

                    org.omg.CORBA.Any $inSasSupplied = _orb()
                        .create_any();
                    // inSasSupplied is decoded as a string, and setSasSupplied is void.
                    $inSasSupplied.type( _orb().get_primitive_tc(
                            org.omg.CORBA.TCKind.tk_string ) );
                    _params.add_value( "inSasSupplied",
                        $inSasSupplied, org.omg.CORBA.ARG_IN.value );
                    _request.arguments( _params );
                    final String inSasSupplied = $inSasSupplied
                    .extract_string();

                    setSasSupplied( inSasSupplied );
                    break;
                }

            case 42: // getUpdateCount
                {
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );


                    _request.arguments( _params );

                    // getUpdateCount returns a double.
                    final double _result = getUpdateCount();

                    final org.omg.CORBA.Any _resultAny = _orb()
                        .create_any();
                    _resultAny.insert_double( _result );
                    _request.set_result( _resultAny );
                    break;
                }

            case 43: // getMasterId
                {
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );


                    _request.arguments( _params );

                    // getMasterId returns a double.
                    final double _result = getMasterId();

                    final org.omg.CORBA.Any _resultAny = _orb()
                        .create_any();
                    _resultAny.insert_double( _result );
                    _request.set_result( _resultAny );
                    break;
                }

            case 44: // setMasterId
                {
                    org.omg.CORBA.NVList _params = _orb()
                    .create_list( 0 );

                    org.omg.CORBA.Any $inMasterId = _orb()
                        .create_any();
                    // inMasterId is declared as a double input.
                    $inMasterId.type( _orb().get_primitive_tc(
                            org.omg.CORBA.TCKind.tk_double ) );
                    _params.add_value( "inMasterId",
                        $inMasterId, org.omg.CORBA.ARG_IN.value );
                    _request.arguments( _params );
                    final double inMasterId = $inMasterId
                    .extract_double();

                    // setMasterId is void, so the branch sets no result.
                    setMasterId( inMasterId );
                    break;
                }

        }
    }

    /**
     * Maps each IDL operation name to its case label in invoke. The table is static, filled once
     * when the class loads and only read afterwards, and shared by all instances. Keys are Strings
     * and values are Integers, which invoke casts back.
     */
    static private java.util.Hashtable _methodTable = new java.util.Hashtable();
    static {
        // Each number here must match a case label in invoke. A name registered without a matching
        // case would make invoke finish without calling anything or setting a result, and a case
        // with no entry here can never be reached. Putting the same name twice keeps only the
        // later index.
        _methodTable.put( "saveValues", new Integer( 0 ) );
        _methodTable.put( "getIsInCatalog", new Integer( 1 ) );
        _methodTable.put( "putInContract", new Integer( 2 ) );
        _methodTable.put( "setVersion", new Integer( 3 ) );
        _methodTable.put( "getVersion", new Integer( 4 ) );
        _methodTable.put( "getRanges", new Integer( 5 ) );
        _methodTable.put( "addRange", new Integer( 6 ) );
        _methodTable.put( "removeRange", new Integer( 7 ) );
        _methodTable.put( "clearRanges", new Integer( 8 ) );
        _methodTable.put( "duplicate", new Integer( 9 ) );
        // Index 10 pairs with the duplicateToContractDomain case.
        _methodTable
            .put( "duplicateToContractDomain", new Integer( 10 ) );
        _methodTable.put( "delete", new Integer( 11 ) );
        _methodTable.put( "generateCode", new Integer( 12 ) );
        _methodTable.put( "validate", new Integer( 13 ) );
        _methodTable.put( "getName", new Integer( 14 ) );
        _methodTable.put( "setName", new Integer( 15 ) );
        _methodTable.put( "getNotes", new Integer( 16 ) );
        _methodTable.put( "setNotes", new Integer( 17 ) );
        _methodTable.put( "submitLogEntry", new Integer( 18 ) );
        _methodTable.put( "list", new Integer( 19 ) );
        _methodTable.put( "getURLs", new Integer( 20 ) );
        _methodTable.put( "addURL", new Integer( 21 ) );
        _methodTable.put( "removeURL", new Integer( 22 ) );
        _methodTable.put( "clearURLs", new Integer( 23 ) );
        _methodTable.put( "load", new Integer( 24 ) );
        _methodTable.put( "loadKeepOpen", new Integer( 25 ) );
        _methodTable.put( "getParent", new Integer( 26 ) );
        _methodTable.put( "addParent", new Integer( 27 ) );
        _methodTable.put( "removeParent", new Integer( 28 ) );
        _methodTable.put( "getID", new Integer( 29 ) );
        _methodTable.put( "refresh", new Integer( 30 ) );
        _methodTable.put( "refreshParents", new Integer( 31 ) );
        _methodTable.put( "getModuser", new Integer( 32 ) );
        _methodTable
            .put( "saveWithAuditLogFlag", new Integer( 33 ) );
        _methodTable.put( "save", new Integer( 34 ) );
        _methodTable.put( "forceSave", new Integer( 35 ) );
        _methodTable.put( "getDeleteFlag", new Integer( 36 ) );
        _methodTable.put( "getCreated", new Integer( 37 ) );
        _methodTable.put( "getModified", new Integer( 38 ) );
        _methodTable.put( "getDeleted", new Integer( 39 ) );
        _methodTable.put( "getSasSupplied", new Integer( 40 ) );
        _methodTable.put( "setSasSupplied", new Integer( 41 ) );
        _methodTable.put( "getUpdateCount", new Integer( 42 ) );
        _methodTable.put( "getMasterId", new Integer( 43 ) );
        // setMasterId ends the table at 44, the highest case label, giving 45 operations numbered
        // 0 to 44. A new operation would take 45, with a matching case added to invoke.
        _methodTable.put( "setMasterId", new Integer( 44 ) );
    }
}
