/*
 * Serves remote calls on the connection interface by dynamic dispatch: the ORB hands each incoming
 * request to invoke, which turns the operation name into a number through a static table. For that
 * number it builds a typed argument list, lets the request fill it, extracts the values and calls
 * the matching abstract interface method. A return value is wrapped in an Any and set on the
 * request; operations with no return value set none. The table, the switch cases and each case's
 * parameter order must stay in step, because a name resolves only to a number and the ORB fills
 * arguments by position. A concrete subclass supplies every interface method this dispatcher
 * calls.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.connection;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import java.util.Hashtable;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.DynamicImplementation;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;

/**
 * Abstract servant base that implements CONNECTIONInterface only by declaration, so a concrete
 * subclass must define each operation while this class keeps all request decoding and result
 * encoding. Because it extends DynamicImplementation, the ORB routes every call through invoke
 * rather than through typed per-operation skeleton methods.
 */
public abstract class _CONNECTIONInterfaceImplBase extends DynamicImplementation implements CONNECTIONInterface {
    /**
     * Reports the repository ids this servant answers to, which the ORB consults when it checks
     * the object's type. The same static __ids array is handed to every caller rather than a copy,
     * so all instances share it.
     */
    public String[] _ids() {
        return __ids;
    }
    /**
     * Single entry point for every remote operation. Control goes from name to number to case, and
     * within a case the steps run in a fixed order: describe each in-parameter in an NVList, hand
     * the list to the request, read the filled values, call the interface method, then wrap and
     * set its result. Exceptions thrown by the called method are not caught here and propagate to
     * the ORB.
     */
    public void invoke(ServerRequest _request) {
        // Looks up the operation name exactly as the request reports it; the table stores boxed
        // Integers, hence the cast. For example, "deassign" yields 1 and "setMasterId" yields 99.
        // String keys compare by equals, so the lookup is case-sensitive and "Deassign" finds
        // nothing.
        Integer _method = (Integer) _methodTable.get(_request.operation());
        // An unregistered name, such as a misspelled one, is refused with BAD_OPERATION carrying
        // that name before any argument is read or any interface method is called.
        if (_method == null)
            throw new BAD_OPERATION(_request.operation());
        // Each case number must equal the value stored for its name in _methodTable. A stored
        // number with no case here would drop through the switch, ending the request with no
        // arguments read and no result set.
        switch (_method.intValue()) {
            // assign: reads libref and path as strings and write as a double, in that order, and
            // returns a double. This case shows the full pattern every argument-taking case
            // repeats.
            case 0: {
                // create_list(0) passes only an initial capacity hint; the list grows as each
                // add_value appends a parameter slot.
                NVList _params = _orb().create_list(0);
                Any librefAny = _orb().create_any();
                // The TypeCode must be set before the list goes to the request, because it tells
                // the ORB how to unmarshal this slot; without it the incoming string could not be
                // decoded into the Any.
                librefAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                // Slots are matched by position, not by the name given here, so the add_value
                // calls must follow the operation's declared order: libref first, path second,
                // write third. ARG_IN marks each slot as a value sent only from client to server.
                _params.add_value( "libref", librefAny, org.omg.CORBA.ARG_IN.value);
                Any pathAny = _orb().create_any();
                pathAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "path", pathAny, org.omg.CORBA.ARG_IN.value);
                Any writeAny = _orb().create_any();
                writeAny.type(_orb().get_primitive_tc(TCKind.tk_double));
                // write is typed tk_double. Every numeric parameter and numeric result in this
                // dispatcher is an IDL double, so numeric values cross the wire as Java double.
                _params.add_value( "write", writeAny, org.omg.CORBA.ARG_IN.value);
                // This call makes the ORB fill each Any in the list with the client's values;
                // extracting before it would read Anys that hold nothing. The dynamic skeleton
                // rules expect it once per request and before any result is set.
                _request.arguments( _params );
                // extract_string checks what the Any holds and throws BAD_OPERATION if it is not a
                // string, so each extractor must match the TypeCode set for its slot above.
                String libref = librefAny.extract_string();
                String path = pathAny.extract_string();
                double write = writeAny.extract_double();
                // The interface method runs only after all arguments are extracted; if it throws,
                // set_result is never reached and the exception goes to the ORB.
                double _result = assign(libref, path, write);
                // A fresh Any per call is filled by insert_double, which sets the Any's TypeCode
                // as well as its value, so the result needs no separate type call.
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                // The client receives this Any as the operation's return value; setting it after
                // arguments keeps the order the dynamic skeleton expects.
                _request.set_result( _resultAny );
                break;
            }
            
            // deassign: one string slot, libref, and a double result; the same steps as assign
            // with a single parameter.
            case 1: {
                NVList _params = _orb().create_list(0);
                Any librefAny = _orb().create_any();
                librefAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "libref", librefAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                String libref = librefAny.extract_string();
                double _result = deassign(libref);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // generateRlink: three string slots in the order session, inPW, inUser. Since filling
            // is positional, swapping two add_value calls would silently hand the method each
            // other's values. Returns a double.
            case 2: {
                NVList _params = _orb().create_list(0);
                Any sessionAny = _orb().create_any();
                sessionAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "session", sessionAny, org.omg.CORBA.ARG_IN.value);
                Any inPWAny = _orb().create_any();
                inPWAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "inPW", inPWAny, org.omg.CORBA.ARG_IN.value);
                Any inUserAny = _orb().create_any();
                inUserAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "inUser", inUserAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                String session = sessionAny.extract_string();
                String inPW = inPWAny.extract_string();
                String inUser = inUserAny.extract_string();
                double _result = generateRlink(session, inPW, inUser);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // uploadCatalog: inCatalog then outCatalog, both strings, returning a double from the
            // interface method.
            case 3: {
                NVList _params = _orb().create_list(0);
                Any inCatalogAny = _orb().create_any();
                inCatalogAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "inCatalog", inCatalogAny, org.omg.CORBA.ARG_IN.value);
                Any outCatalogAny = _orb().create_any();
                outCatalogAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "outCatalog", outCatalogAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                String inCatalog = inCatalogAny.extract_string();
                String outCatalog = outCatalogAny.extract_string();
                double _result = uploadCatalog(inCatalog, outCatalog);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // uploadCatalogMember: four string slots, inCatalog, outCatalog, inEntry and inType in
            // that order, the longest argument list in this dispatcher; returns a double.
            case 4: {
                NVList _params = _orb().create_list(0);
                Any inCatalogAny = _orb().create_any();
                inCatalogAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "inCatalog", inCatalogAny, org.omg.CORBA.ARG_IN.value);
                Any outCatalogAny = _orb().create_any();
                outCatalogAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "outCatalog", outCatalogAny, org.omg.CORBA.ARG_IN.value);
                Any inEntryAny = _orb().create_any();
                inEntryAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "inEntry", inEntryAny, org.omg.CORBA.ARG_IN.value);
                Any inTypeAny = _orb().create_any();
                inTypeAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "inType", inTypeAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                String inCatalog = inCatalogAny.extract_string();
                String outCatalog = outCatalogAny.extract_string();
                String inEntry = inEntryAny.extract_string();
                String inType = inTypeAny.extract_string();
                double _result = uploadCatalogMember(inCatalog, outCatalog, inEntry, inType);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // submit: one string slot, SAS_source, and no return value, so no result Any is built
            // and the request completes with its arguments read and no result set.
            case 5: {
                NVList _params = _orb().create_list(0);
                Any SAS_sourceAny = _orb().create_any();
                SAS_sourceAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "SAS_source", SAS_sourceAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                String SAS_source = SAS_sourceAny.extract_string();
                submit(SAS_source);
                break;
            }
            
            // isSlmServer takes no parameters, yet the empty list is still passed to arguments so
            // the request's argument list is consumed before the result is set, as with every case
            // that has no parameters.
            case 6: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                double _result = isSlmServer();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // saveValues: one double slot, dsid, extracted with extract_double; returns a double.
            case 7: {
                NVList _params = _orb().create_list(0);
                Any dsidAny = _orb().create_any();
                dsidAny.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value( "dsid", dsidAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                double dsid = dsidAny.extract_double();
                double _result = saveValues(dsid);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // getHostname: no parameters and a String result wrapped by insert_string. Cases 8
            // through 16 all share this no-argument, string-result shape.
            case 8: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                String _result = getHostname();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // getHostOS: no arguments; its String result is returned through insert_string.
            case 9: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                String _result = getHostOS();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // getSpawner: no arguments, string result; its setter is case 19.
            case 10: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                String _result = getSpawner();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // getScript: no arguments, string result; its setter is case 20.
            case 11: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                String _result = getScript();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // getPgmlib: no arguments, string result; its setter is case 21.
            case 12: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                String _result = getPgmlib();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // getAutocall: no arguments, string result; its setter is case 22.
            case 13: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                String _result = getAutocall();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // getSitelib: no arguments, string result; its setter is case 23.
            case 14: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                String _result = getSitelib();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // getMxgFormat: no arguments, string result; its setter is case 24.
            case 15: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                String _result = getMxgFormat();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // getPort: the port is returned as a String, not a number, so it goes through
            // insert_string like the other getters in this run.
            case 16: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                String _result = getPort();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // setHostname: one string slot, inHost, and no result. Cases 17 through 25 are the
            // setters for the getters in cases 8 through 16, in the same order and nine numbers
            // higher.
            case 17: {
                NVList _params = _orb().create_list(0);
                Any inHostAny = _orb().create_any();
                inHostAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "inHost", inHostAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                String inHost = inHostAny.extract_string();
                setHostname(inHost);
                break;
            }
            
            // setHostOS: one string slot, inHostOS; no result is set.
            case 18: {
                NVList _params = _orb().create_list(0);
                Any inHostOSAny = _orb().create_any();
                inHostOSAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "inHostOS", inHostOSAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                String inHostOS = inHostOSAny.extract_string();
                setHostOS(inHostOS);
                break;
            }
            
            // setSpawner: one string slot, inSpawner; no result is set.
            case 19: {
                NVList _params = _orb().create_list(0);
                Any inSpawnerAny = _orb().create_any();
                inSpawnerAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "inSpawner", inSpawnerAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                String inSpawner = inSpawnerAny.extract_string();
                setSpawner(inSpawner);
                break;
            }
            
            // setScript: one string slot, inScript; no result is set.
            case 20: {
                NVList _params = _orb().create_list(0);
                Any inScriptAny = _orb().create_any();
                inScriptAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "inScript", inScriptAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                String inScript = inScriptAny.extract_string();
                setScript(inScript);
                break;
            }
            
            // setPgmlib: one string slot, inPgmlib; no result is set.
            case 21: {
                NVList _params = _orb().create_list(0);
                Any inPgmlibAny = _orb().create_any();
                inPgmlibAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "inPgmlib", inPgmlibAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                String inPgmlib = inPgmlibAny.extract_string();
                setPgmlib(inPgmlib);
                break;
            }
            
            // setAutocall: one string slot, inAutocall; no result is set.
            case 22: {
                NVList _params = _orb().create_list(0);
                Any inAutocallAny = _orb().create_any();
                inAutocallAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "inAutocall", inAutocallAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                String inAutocall = inAutocallAny.extract_string();
                setAutocall(inAutocall);
                break;
            }
            
            // setSitelib: one string slot, inSitelib; no result is set.
            case 23: {
                NVList _params = _orb().create_list(0);
                Any inSitelibAny = _orb().create_any();
                inSitelibAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "inSitelib", inSitelibAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                String inSitelib = inSitelibAny.extract_string();
                setSitelib(inSitelib);
                break;
            }
            
            // setMxgFormat: one string slot, inMxgFormat; no result is set.
            case 24: {
                NVList _params = _orb().create_list(0);
                Any inMxgFormatAny = _orb().create_any();
                inMxgFormatAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "inMxgFormat", inMxgFormatAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                String inMxgFormat = inMxgFormatAny.extract_string();
                setMxgFormat(inMxgFormat);
                break;
            }
            
            // setPort: the port arrives as a string slot, matching getPort's string result, and no
            // result is set.
            case 25: {
                NVList _params = _orb().create_list(0);
                Any inPortAny = _orb().create_any();
                inPortAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "inPort", inPortAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                String inPort = inPortAny.extract_string();
                setPort(inPort);
                break;
            }
            
            // getSASCmd: no arguments, string result; its setter is the next case, 27.
            case 26: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                String _result = getSASCmd();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // setSASCmd: one string slot, inSASCmd; no result is set.
            case 27: {
                NVList _params = _orb().create_list(0);
                Any inSASCmdAny = _orb().create_any();
                inSASCmdAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "inSASCmd", inSASCmdAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                String inSASCmd = inSASCmdAny.extract_string();
                setSASCmd(inSASCmd);
                break;
            }
            
            // getUserPrompt: no arguments, string result. Cases 28 through 39 alternate getter and
            // setter for three prompts and their timeouts.
            case 28: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                String _result = getUserPrompt();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // setUserPrompt: one string slot, inUserPrompt; no result is set.
            case 29: {
                NVList _params = _orb().create_list(0);
                Any inUserPromptAny = _orb().create_any();
                inUserPromptAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "inUserPrompt", inUserPromptAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                String inUserPrompt = inUserPromptAny.extract_string();
                setUserPrompt(inUserPrompt);
                break;
            }
            
            // getUserPromptTimeout: unlike the prompt text before it, the timeout is a double, so
            // its result goes through insert_double.
            case 30: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                double _result = getUserPromptTimeout();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // setUserPromptTimeout: its single slot is typed tk_double, so the client must marshal
            // the value as an IDL double; no result is set.
            case 31: {
                NVList _params = _orb().create_list(0);
                Any inUserPromptTimeoutAny = _orb().create_any();
                inUserPromptTimeoutAny.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value( "inUserPromptTimeout", inUserPromptTimeoutAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                double inUserPromptTimeout = inUserPromptTimeoutAny.extract_double();
                setUserPromptTimeout(inUserPromptTimeout);
                break;
            }
            
            // getPasswordPrompt: no arguments, string result.
            case 32: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                String _result = getPasswordPrompt();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // setPasswordPrompt: one string slot, inPasswordPrompt; no result is set.
            case 33: {
                NVList _params = _orb().create_list(0);
                Any inPasswordPromptAny = _orb().create_any();
                inPasswordPromptAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "inPasswordPrompt", inPasswordPromptAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                String inPasswordPrompt = inPasswordPromptAny.extract_string();
                setPasswordPrompt(inPasswordPrompt);
                break;
            }
            
            // getPasswordPromptTimeout: no arguments, double result.
            case 34: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                double _result = getPasswordPromptTimeout();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // setPasswordPromptTimeout: one double slot; no result is set.
            case 35: {
                NVList _params = _orb().create_list(0);
                Any inPasswordPromptTimeoutAny = _orb().create_any();
                inPasswordPromptTimeoutAny.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value( "inPasswordPromptTimeout", inPasswordPromptTimeoutAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                double inPasswordPromptTimeout = inPasswordPromptTimeoutAny.extract_double();
                setPasswordPromptTimeout(inPasswordPromptTimeout);
                break;
            }
            
            // getCommandPrompt: no arguments, string result.
            case 36: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                String _result = getCommandPrompt();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // setCommandPrompt: one string slot, inCommandPrompt; no result is set.
            case 37: {
                NVList _params = _orb().create_list(0);
                Any inCommandPromptAny = _orb().create_any();
                inCommandPromptAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "inCommandPrompt", inCommandPromptAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                String inCommandPrompt = inCommandPromptAny.extract_string();
                setCommandPrompt(inCommandPrompt);
                break;
            }
            
            // getCommandPromptTimeout: no arguments, double result.
            case 38: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                double _result = getCommandPromptTimeout();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // setCommandPromptTimeout: one double slot; no result is set.
            case 39: {
                NVList _params = _orb().create_list(0);
                Any inCommandPromptTimeoutAny = _orb().create_any();
                inCommandPromptTimeoutAny.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value( "inCommandPromptTimeout", inCommandPromptTimeoutAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                double inCommandPromptTimeout = inCommandPromptTimeoutAny.extract_double();
                setCommandPromptTimeout(inCommandPromptTimeout);
                break;
            }
            
            // getSlmServer returns a String and is a separate operation from isSlmServer in case
            // 6, which returns a double; the two are told apart only by name.
            case 40: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                String _result = getSlmServer();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // setSlmServer: one string slot, inSlmServer; no result is set.
            case 41: {
                NVList _params = _orb().create_list(0);
                Any inSlmServerAny = _orb().create_any();
                inSlmServerAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "inSlmServer", inSlmServerAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                String inSlmServer = inSlmServerAny.extract_string();
                setSlmServer(inSlmServer);
                break;
            }
            
            // getUsername: no arguments, string result.
            case 42: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                String _result = getUsername();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // setUsername: one string slot, inUsername; no result is set.
            case 43: {
                NVList _params = _orb().create_list(0);
                Any inUsernameAny = _orb().create_any();
                inUsernameAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "inUsername", inUsernameAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                String inUsername = inUsernameAny.extract_string();
                setUsername(inUsername);
                break;
            }
            
            // getPassword: no arguments, string result wrapped by insert_string.
            case 44: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                String _result = getPassword();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // setPassword: one string slot, inPassword; no result is set.
            case 45: {
                NVList _params = _orb().create_list(0);
                Any inPasswordAny = _orb().create_any();
                inPasswordAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "inPassword", inPasswordAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                String inPassword = inPasswordAny.extract_string();
                setPassword(inPassword);
                break;
            }
            
            // getCurrentUsername: no arguments, string result; a separate operation from
            // getUsername in case 42.
            case 46: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                String _result = getCurrentUsername();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // setCurrentUsername uses the same slot name, inUsername, as case 43; slot names do
            // not affect routing, which depends only on the operation name.
            case 47: {
                NVList _params = _orb().create_list(0);
                Any inUsernameAny = _orb().create_any();
                inUsernameAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "inUsername", inUsernameAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                String inUsername = inUsernameAny.extract_string();
                setCurrentUsername(inUsername);
                break;
            }
            
            // getCurrentPassword: no arguments, string result.
            case 48: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                String _result = getCurrentPassword();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // setCurrentPassword: one string slot named inPassword, as in case 45; no result is
            // set.
            case 49: {
                NVList _params = _orb().create_list(0);
                Any inPasswordAny = _orb().create_any();
                inPasswordAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "inPassword", inPasswordAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                String inPassword = inPasswordAny.extract_string();
                setCurrentPassword(inPassword);
                break;
            }
            
            // isPasswordSet: no arguments; the answer comes back as a double rather than a
            // boolean, through insert_double.
            case 50: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                double _result = isPasswordSet();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // isUsernameSet: no arguments; like case 50 it answers with a double.
            case 51: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                double _result = isUsernameSet();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // delete: no arguments, double result.
            case 52: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                double _result = delete();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // getTemporarySessionID: no arguments, string result.
            case 53: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                String _result = getTemporarySessionID();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // getUniqueSessionID: no arguments, string result.
            case 54: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                String _result = getUniqueSessionID();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // verifyConnection: one string slot, session, and a double result.
            case 55: {
                NVList _params = _orb().create_list(0);
                Any sessionAny = _orb().create_any();
                sessionAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "session", sessionAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                String session = sessionAny.extract_string();
                double _result = verifyConnection(session);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // isConnected: no arguments, double result.
            case 56: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                double _result = isConnected();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // testConnect: no arguments, double result.
            case 57: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                double _result = testConnect();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // connect: no arguments, double result.
            case 58: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                double _result = connect();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // testDisconnect: neither arguments nor result, so the case only consumes the empty
            // argument list and calls the method.
            case 59: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                testDisconnect();
                break;
            }
            
            // disconnect: neither arguments nor result; like case 59 it still calls arguments with
            // an empty list.
            case 60: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                disconnect();
                break;
            }
            
            // submitPreview: no arguments, double result.
            case 61: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                double _result = submitPreview();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // getLibPath: one string slot, libref, and a String result, the only case that both
            // takes an argument and returns a string.
            case 62: {
                NVList _params = _orb().create_list(0);
                Any librefAny = _orb().create_any();
                librefAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "libref", librefAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                String libref = librefAny.extract_string();
                String _result = getLibPath(libref);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // getFileSeparatorString: no arguments, string result.
            case 63: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                String _result = getFileSeparatorString();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // download: inDataset then outDataset, both strings, returning a double.
            case 64: {
                NVList _params = _orb().create_list(0);
                Any inDatasetAny = _orb().create_any();
                inDatasetAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "inDataset", inDatasetAny, org.omg.CORBA.ARG_IN.value);
                Any outDatasetAny = _orb().create_any();
                outDatasetAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "outDataset", outDatasetAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                String inDataset = inDatasetAny.extract_string();
                String outDataset = outDatasetAny.extract_string();
                double _result = download(inDataset, outDataset);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // downloadCatalog: inCatalog then outCatalog, both strings, returning a double; the
            // same slot layout as uploadCatalog in case 3.
            case 65: {
                NVList _params = _orb().create_list(0);
                Any inCatalogAny = _orb().create_any();
                inCatalogAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "inCatalog", inCatalogAny, org.omg.CORBA.ARG_IN.value);
                Any outCatalogAny = _orb().create_any();
                outCatalogAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "outCatalog", outCatalogAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                String inCatalog = inCatalogAny.extract_string();
                String outCatalog = outCatalogAny.extract_string();
                double _result = downloadCatalog(inCatalog, outCatalog);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // upload: inDataset then outDataset, the same slot layout as download, returning a
            // double.
            case 66: {
                NVList _params = _orb().create_list(0);
                Any inDatasetAny = _orb().create_any();
                inDatasetAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "inDataset", inDatasetAny, org.omg.CORBA.ARG_IN.value);
                Any outDatasetAny = _orb().create_any();
                outDatasetAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "outDataset", outDatasetAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                String inDataset = inDatasetAny.extract_string();
                String outDataset = outDatasetAny.extract_string();
                double _result = upload(inDataset, outDataset);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // exist: dataset then type, both strings, returning a double.
            case 67: {
                NVList _params = _orb().create_list(0);
                Any datasetAny = _orb().create_any();
                datasetAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "dataset", datasetAny, org.omg.CORBA.ARG_IN.value);
                Any typeAny = _orb().create_any();
                typeAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "type", typeAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                String dataset = datasetAny.extract_string();
                String type = typeAny.extract_string();
                double _result = exist(dataset, type);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // validate: the slot is typed tk_objref, so the client passes an object reference
            // rather than a value.
            case 68: {
                NVList _params = _orb().create_list(0);
                Any inLogAny = _orb().create_any();
                inLogAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value( "inLog", inLogAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                // extract_Object yields a generic org.omg.CORBA.Object, so validate receives an
                // untyped reference and any narrowing to a specific interface is up to it.
                org.omg.CORBA.Object inLog = inLogAny.extract_Object();
                double _result = validate(inLog);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // getName: no arguments, string result.
            case 69: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                String _result = getName();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // setName: one string slot, inName; no result is set.
            case 70: {
                NVList _params = _orb().create_list(0);
                Any inNameAny = _orb().create_any();
                inNameAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "inName", inNameAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                String inName = inNameAny.extract_string();
                setName(inName);
                break;
            }
            
            // getNotes: no arguments, string result.
            case 71: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                String _result = getNotes();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // setNotes: one string slot whose name is lower-case innotes; slot names do not affect
            // matching, so this has no effect on routing.
            case 72: {
                NVList _params = _orb().create_list(0);
                Any innotesAny = _orb().create_any();
                innotesAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "innotes", innotesAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                String innotes = innotesAny.extract_string();
                setNotes(innotes);
                break;
            }
            
            // submitLogEntry: inAction then inDescription, both strings, with no result set.
            case 73: {
                NVList _params = _orb().create_list(0);
                Any inActionAny = _orb().create_any();
                inActionAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "inAction", inActionAny, org.omg.CORBA.ARG_IN.value);
                Any inDescriptionAny = _orb().create_any();
                inDescriptionAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "inDescription", inDescriptionAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                String inAction = inActionAny.extract_string();
                String inDescription = inDescriptionAny.extract_string();
                submitLogEntry(inAction, inDescription);
                break;
            }
            
            // list: no arguments and a byte array result. insert_double and insert_string do not
            // take arrays, so the bytes go through OctetSeqHelper.insert, which writes them into
            // the Any as the octet sequence type from the imported definitions.
            case 74: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                byte[] _result = list();
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny,_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // getURLs: no arguments; the byte array result is wrapped through OctetSeqHelper like
            // list.
            case 75: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                byte[] _result = getURLs();
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny,_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // addURL: the slot is an object reference extracted as org.omg.CORBA.Object; returns a
            // double.
            case 76: {
                NVList _params = _orb().create_list(0);
                Any inURLAny = _orb().create_any();
                inURLAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value( "inURL", inURLAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                org.omg.CORBA.Object inURL = inURLAny.extract_Object();
                double _result = addURL(inURL);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // removeURL: the same object reference slot as addURL, returning a double.
            case 77: {
                NVList _params = _orb().create_list(0);
                Any inURLAny = _orb().create_any();
                inURLAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value( "inURL", inURLAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                org.omg.CORBA.Object inURL = inURLAny.extract_Object();
                double _result = removeURL(inURL);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // clearURLs: no arguments, double result.
            case 78: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                double _result = clearURLs();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // duplicate: no arguments; its byte array result is wrapped through OctetSeqHelper.
            case 79: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                byte[] _result = duplicate();
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny,_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // load: one double slot, idx, and a byte array result, the only byte-returning case
            // that takes an argument.
            case 80: {
                NVList _params = _orb().create_list(0);
                Any idxAny = _orb().create_any();
                idxAny.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value( "idx", idxAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                double idx = idxAny.extract_double();
                byte[] _result = load(idx);
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny,_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // loadKeepOpen: two double slots, idx first and dsid second, filled by position,
            // returning a double.
            case 81: {
                NVList _params = _orb().create_list(0);
                Any idxAny = _orb().create_any();
                idxAny.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value( "idx", idxAny, org.omg.CORBA.ARG_IN.value);
                Any dsidAny = _orb().create_any();
                dsidAny.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value( "dsid", dsidAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                double idx = idxAny.extract_double();
                double dsid = dsidAny.extract_double();
                double _result = loadKeepOpen(idx, dsid);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // getParent: no arguments, byte array result via OctetSeqHelper.
            case 82: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                byte[] _result = getParent();
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny,_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // addParent: one object reference slot, inParent, and no result set.
            case 83: {
                NVList _params = _orb().create_list(0);
                Any inParentAny = _orb().create_any();
                inParentAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value( "inParent", inParentAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                org.omg.CORBA.Object inParent = inParentAny.extract_Object();
                addParent(inParent);
                break;
            }
            
            // removeParent: one object reference slot, inParent, and no result set.
            case 84: {
                NVList _params = _orb().create_list(0);
                Any inParentAny = _orb().create_any();
                inParentAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value( "inParent", inParentAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                org.omg.CORBA.Object inParent = inParentAny.extract_Object();
                removeParent(inParent);
                break;
            }
            
            // getID: no arguments; the identifier comes back as a double.
            case 85: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                double _result = getID();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // refresh: no arguments, double result.
            case 86: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                double _result = refresh();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // refreshParents: no arguments, double result.
            case 87: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                double _result = refreshParents();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // getModuser: no arguments, string result.
            case 88: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                String _result = getModuser();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // saveWithAuditLogFlag: one double slot, auditLogFlag, and a double result.
            case 89: {
                NVList _params = _orb().create_list(0);
                Any auditLogFlagAny = _orb().create_any();
                auditLogFlagAny.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value( "auditLogFlag", auditLogFlagAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                double auditLogFlag = auditLogFlagAny.extract_double();
                double _result = saveWithAuditLogFlag(auditLogFlag);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // save: no arguments, double result; a separate operation from saveWithAuditLogFlag
            // and saveValues.
            case 90: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                double _result = save();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // getDeleteFlag: no arguments; the flag is returned as a String, not a double.
            case 91: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                String _result = getDeleteFlag();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // getCreated: no arguments, string result.
            case 92: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                String _result = getCreated();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // getModified: no arguments, string result.
            case 93: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                String _result = getModified();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // getDeleted: no arguments, string result.
            case 94: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                String _result = getDeleted();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // getSasSupplied: no arguments, string result; its setter is the next case.
            case 95: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                String _result = getSasSupplied();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // setSasSupplied: one string slot, inSasSupplied; no result is set.
            case 96: {
                NVList _params = _orb().create_list(0);
                Any inSasSuppliedAny = _orb().create_any();
                inSasSuppliedAny.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value( "inSasSupplied", inSasSuppliedAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                String inSasSupplied = inSasSuppliedAny.extract_string();
                setSasSupplied(inSasSupplied);
                break;
            }
            
            // getUpdateCount: no arguments, double result.
            case 97: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                double _result = getUpdateCount();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // getMasterId: no arguments, double result.
            case 98: {
                NVList _params = _orb().create_list(0);
                _request.arguments( _params );
                double _result = getMasterId();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result( _resultAny );
                break;
            }
            
            // setMasterId: one double slot, inMasterId, and no result set; the highest case
            // number, matching the last entry put in _methodTable.
            case 99: {
                NVList _params = _orb().create_list(0);
                Any inMasterIdAny = _orb().create_any();
                inMasterIdAny.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value( "inMasterId", inMasterIdAny, org.omg.CORBA.ARG_IN.value);
                _request.arguments( _params );
                double inMasterId = inMasterIdAny.extract_double();
                setMasterId(inMasterId);
                break;
            }
            
        }
    }

    /**
     * Repository id list with a single entry, the id CONNECTIONInterfaceHelper supplies; built
     * once at class load and shared by all instances through _ids.
     */
    private static String[] __ids = {
        CONNECTIONInterfaceHelper.id()
    };
    /**
     * Maps each operation name to its case number in invoke. It is a raw Hashtable filled once in
     * the static block below and only read afterwards, by invoke; Hashtable's synchronized get
     * lets concurrent requests look names up.
     */
    private static Hashtable _methodTable = new Hashtable();
    static {
        // Numbers run from 0 to 99 with no gaps, one per case in invoke. Adding an operation needs
        // both a new entry here and a case with the same number; putting a name that is already
        // present would replace its earlier number.
        _methodTable.put("assign", new java.lang.Integer(0));
        _methodTable.put("deassign", new java.lang.Integer(1));
        _methodTable.put("generateRlink", new java.lang.Integer(2));
        _methodTable.put("uploadCatalog", new java.lang.Integer(3));
        _methodTable.put("uploadCatalogMember", new java.lang.Integer(4));
        _methodTable.put("submit", new java.lang.Integer(5));
        _methodTable.put("isSlmServer", new java.lang.Integer(6));
        _methodTable.put("saveValues", new java.lang.Integer(7));
        _methodTable.put("getHostname", new java.lang.Integer(8));
        _methodTable.put("getHostOS", new java.lang.Integer(9));
        _methodTable.put("getSpawner", new java.lang.Integer(10));
        _methodTable.put("getScript", new java.lang.Integer(11));
        _methodTable.put("getPgmlib", new java.lang.Integer(12));
        _methodTable.put("getAutocall", new java.lang.Integer(13));
        _methodTable.put("getSitelib", new java.lang.Integer(14));
        _methodTable.put("getMxgFormat", new java.lang.Integer(15));
        _methodTable.put("getPort", new java.lang.Integer(16));
        _methodTable.put("setHostname", new java.lang.Integer(17));
        _methodTable.put("setHostOS", new java.lang.Integer(18));
        _methodTable.put("setSpawner", new java.lang.Integer(19));
        _methodTable.put("setScript", new java.lang.Integer(20));
        _methodTable.put("setPgmlib", new java.lang.Integer(21));
        _methodTable.put("setAutocall", new java.lang.Integer(22));
        _methodTable.put("setSitelib", new java.lang.Integer(23));
        _methodTable.put("setMxgFormat", new java.lang.Integer(24));
        _methodTable.put("setPort", new java.lang.Integer(25));
        _methodTable.put("getSASCmd", new java.lang.Integer(26));
        _methodTable.put("setSASCmd", new java.lang.Integer(27));
        _methodTable.put("getUserPrompt", new java.lang.Integer(28));
        _methodTable.put("setUserPrompt", new java.lang.Integer(29));
        _methodTable.put("getUserPromptTimeout", new java.lang.Integer(30));
        _methodTable.put("setUserPromptTimeout", new java.lang.Integer(31));
        _methodTable.put("getPasswordPrompt", new java.lang.Integer(32));
        _methodTable.put("setPasswordPrompt", new java.lang.Integer(33));
        _methodTable.put("getPasswordPromptTimeout", new java.lang.Integer(34));
        _methodTable.put("setPasswordPromptTimeout", new java.lang.Integer(35));
        _methodTable.put("getCommandPrompt", new java.lang.Integer(36));
        _methodTable.put("setCommandPrompt", new java.lang.Integer(37));
        _methodTable.put("getCommandPromptTimeout", new java.lang.Integer(38));
        _methodTable.put("setCommandPromptTimeout", new java.lang.Integer(39));
        _methodTable.put("getSlmServer", new java.lang.Integer(40));
        _methodTable.put("setSlmServer", new java.lang.Integer(41));
        _methodTable.put("getUsername", new java.lang.Integer(42));
        _methodTable.put("setUsername", new java.lang.Integer(43));
        _methodTable.put("getPassword", new java.lang.Integer(44));
        _methodTable.put("setPassword", new java.lang.Integer(45));
        _methodTable.put("getCurrentUsername", new java.lang.Integer(46));
        _methodTable.put("setCurrentUsername", new java.lang.Integer(47));
        _methodTable.put("getCurrentPassword", new java.lang.Integer(48));
        _methodTable.put("setCurrentPassword", new java.lang.Integer(49));
        // isPasswordSet and isUsernameSet map to 50 and 51, whose cases answer with doubles.
        _methodTable.put("isPasswordSet", new java.lang.Integer(50));
        _methodTable.put("isUsernameSet", new java.lang.Integer(51));
        _methodTable.put("delete", new java.lang.Integer(52));
        _methodTable.put("getTemporarySessionID", new java.lang.Integer(53));
        _methodTable.put("getUniqueSessionID", new java.lang.Integer(54));
        _methodTable.put("verifyConnection", new java.lang.Integer(55));
        _methodTable.put("isConnected", new java.lang.Integer(56));
        _methodTable.put("testConnect", new java.lang.Integer(57));
        _methodTable.put("connect", new java.lang.Integer(58));
        _methodTable.put("testDisconnect", new java.lang.Integer(59));
        _methodTable.put("disconnect", new java.lang.Integer(60));
        _methodTable.put("submitPreview", new java.lang.Integer(61));
        _methodTable.put("getLibPath", new java.lang.Integer(62));
        _methodTable.put("getFileSeparatorString", new java.lang.Integer(63));
        _methodTable.put("download", new java.lang.Integer(64));
        _methodTable.put("downloadCatalog", new java.lang.Integer(65));
        _methodTable.put("upload", new java.lang.Integer(66));
        _methodTable.put("exist", new java.lang.Integer(67));
        _methodTable.put("validate", new java.lang.Integer(68));
        _methodTable.put("getName", new java.lang.Integer(69));
        _methodTable.put("setName", new java.lang.Integer(70));
        _methodTable.put("getNotes", new java.lang.Integer(71));
        _methodTable.put("setNotes", new java.lang.Integer(72));
        _methodTable.put("submitLogEntry", new java.lang.Integer(73));
        _methodTable.put("list", new java.lang.Integer(74));
        _methodTable.put("getURLs", new java.lang.Integer(75));
        _methodTable.put("addURL", new java.lang.Integer(76));
        _methodTable.put("removeURL", new java.lang.Integer(77));
        _methodTable.put("clearURLs", new java.lang.Integer(78));
        _methodTable.put("duplicate", new java.lang.Integer(79));
        _methodTable.put("load", new java.lang.Integer(80));
        _methodTable.put("loadKeepOpen", new java.lang.Integer(81));
        _methodTable.put("getParent", new java.lang.Integer(82));
        _methodTable.put("addParent", new java.lang.Integer(83));
        _methodTable.put("removeParent", new java.lang.Integer(84));
        _methodTable.put("getID", new java.lang.Integer(85));
        _methodTable.put("refresh", new java.lang.Integer(86));
        _methodTable.put("refreshParents", new java.lang.Integer(87));
        _methodTable.put("getModuser", new java.lang.Integer(88));
        _methodTable.put("saveWithAuditLogFlag", new java.lang.Integer(89));
        _methodTable.put("save", new java.lang.Integer(90));
        _methodTable.put("getDeleteFlag", new java.lang.Integer(91));
        _methodTable.put("getCreated", new java.lang.Integer(92));
        _methodTable.put("getModified", new java.lang.Integer(93));
        _methodTable.put("getDeleted", new java.lang.Integer(94));
        _methodTable.put("getSasSupplied", new java.lang.Integer(95));
        _methodTable.put("setSasSupplied", new java.lang.Integer(96));
        _methodTable.put("getUpdateCount", new java.lang.Integer(97));
        _methodTable.put("getMasterId", new java.lang.Integer(98));
        // Last entry; any operation name not put in this block is refused at the BAD_OPERATION
        // check in invoke.
        _methodTable.put("setMasterId", new java.lang.Integer(99));
    }
}
