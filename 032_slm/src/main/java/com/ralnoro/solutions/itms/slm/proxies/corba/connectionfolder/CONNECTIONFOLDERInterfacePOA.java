/*
 * Dispatches incoming CORBA requests through the Dynamic Skeleton Interface to abstract folder
 * operations that a subclass must implement. For each request, invoke maps the operation name to a
 * case number using a static table. It then builds an NVList with one typed IN entry per parameter
 * and lets the request fill that list. Finally it extracts the values, calls the matching
 * operation and, for non-void operations, wraps the return value in an Any as the reply. Void
 * operations skip that last step and set no result. The only shared state is static: the
 * name-to-number table and the repository id array, both filled once when the class loads. The tie
 * subclass is one way to supply the operations, by forwarding them to a separate object.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.connectionfolder;

import org.omg.CORBA.ARG_IN;
import org.omg.CORBA.Any;
import org.omg.PortableServer.DynamicImplementation;
import org.omg.PortableServer.POA;

/**
 * Abstract because it implements none of the Operations methods itself. A concrete subclass, such
 * as the tie, must supply all of them before invoke can call them.
 */
public abstract class CONNECTIONFOLDERInterfacePOA extends DynamicImplementation
        implements CONNECTIONFOLDERInterfaceOperations {

    /**
     * Narrows the generic reference returned by _this_object() to the typed folder interface.
     * Without an ORB argument it depends on the servant already being reachable through a POA, for
     * example while it is handling a request.
     */
    public CONNECTIONFOLDERInterface _this() {
        return CONNECTIONFOLDERInterfaceHelper.narrow(_this_object());
    }

    /**
     * Same as the no-argument form, but passes the ORB to _this_object. The servant can then be
     * tied to that ORB even when it is not inside a request.
     */
    public CONNECTIONFOLDERInterface _this(org.omg.CORBA.ORB orb) {
        return CONNECTIONFOLDERInterfaceHelper.narrow(_this_object(orb));
    }

    /**
     * Both arguments are ignored, so every object served by this class reports the same single
     * repository id, taken from __ids.
     */
    public String[] _all_interfaces(POA poa, byte[] objectID) {
        return __ids;
    }

    /**
     * Handles every operation with the same sequence of steps: look up the name, build typed
     * parameters, call request.arguments once, call the operation, then call set_result. CORBA
     * requires arguments() to come before set_result. This is why even zero-parameter cases pass
     * an empty list.
     */
    public void invoke(org.omg.CORBA.ServerRequest _request) {
        // The cast works because the static block only ever stores Integer values. For example, an
        // operation name of "setName" yields 10 and is routed to case 10, while a name not in the
        // table yields null.
        java.lang.Integer _method = (java.lang.Integer) _methodTable.get(_request.operation());

        // An unknown operation name is rejected with BAD_OPERATION, carrying the name as its
        // message, before any arguments are read.
        if (_method == null)
            throw new org.omg.CORBA.BAD_OPERATION(_request.operation());

        // Case labels must stay in step with the numbers stored in _methodTable. Renumbering one
        // side without the other would silently send requests to the wrong operation.
        switch (_method.intValue()) {

            case 0: // getItems
            {
                // getItems takes no parameters, but an empty list must still be handed to the
                // request so the ORB consumes the (empty) argument part.
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                // The folder's items come back as a raw byte array rather than as object
                // references. Its layout is decided by the implementation, not by this dispatcher.
                byte[] _result = getItems();

                Any _resultAny = _orb().create_any();
                // Inserting through OctetSeqHelper gives the Any the OctetSeq type code, so the
                // caller receives a typed octet sequence rather than an untyped value.
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);

                return;
            }

            case 1: // getSubfolders
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                // Handled exactly like getItems: no parameters in, an octet sequence out.
                byte[] _result = getSubfolders();

                Any _resultAny = _orb().create_any();
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);

                return;
            }

            case 2: // addItem
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                // The Any gets its type code before it is added to the list. The ORB uses that
                // type code to know how to unmarshal the incoming value, here an object reference.
                Any $item = _orb().create_any();
                $item.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                // The name given to add_value is informational; the ORB fills entries in the order
                // they were added.
                _params.add_value("item", $item, ARG_IN.value);

                _request.arguments(_params);

                // The value can only be read after _request.arguments has filled the Any.
                // Extracting before that call would find no value.
                org.omg.CORBA.Object item = $item.extract_Object();

                // addItem answers with a double, which is returned to the caller unchanged as a
                // tk_double Any.
                double _result = addItem(item);

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);


                return;
            }

            case 3: // addSubfolder
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                Any $folder = _orb().create_any();
                $folder.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                _params.add_value("folder", $folder, ARG_IN.value);

                _request.arguments(_params);

                org.omg.CORBA.Object folder = $folder.extract_Object();

                // Same pattern as addItem, but the reference is passed as a folder and the call
                // goes to addSubfolder.
                double _result = addSubfolder(folder);

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);


                return;
            }

            case 4: // removeItem
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                Any $item = _orb().create_any();
                $item.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                _params.add_value("item", $item, ARG_IN.value);

                _request.arguments(_params);

                org.omg.CORBA.Object item = $item.extract_Object();

                // removeItem mirrors addItem, taking one object reference and returning a double.
                double _result = removeItem(item);

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);


                return;
            }

            case 5: // removeSubfolder
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                Any $folder = _orb().create_any();
                $folder.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                _params.add_value("folder", $folder, ARG_IN.value);

                _request.arguments(_params);

                org.omg.CORBA.Object folder = $folder.extract_Object();

                // removeSubfolder mirrors addSubfolder.
                double _result = removeSubfolder(folder);

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);


                return;
            }

            case 6: // delete
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                // delete takes no parameters and returns a double, which is wrapped and sent back
                // like any other numeric result.
                double _result = delete();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);


                return;
            }

            case 7: // duplicate
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                // duplicate returns an octet sequence rather than a new object reference, so the
                // caller gets bytes back.
                byte[] _result = duplicate();

                Any _resultAny = _orb().create_any();
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);


                return;
            }

            case 8: // saveValues
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                Any $dsid = _orb().create_any();
                // dsid arrives as a CORBA double (tk_double), so it is declared with that type
                // code and read with extract_double.
                $dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));

                _params.add_value("dsid", $dsid, ARG_IN.value);

                _request.arguments(_params);

                double dsid = $dsid.extract_double();

                double _result = saveValues(dsid);

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);


                return;
            }

            case 9: // getName
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getName();

                Any _resultAny = _orb().create_any();
                // String results are written with insert_string, which gives the reply an
                // unbounded string type.
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);


                return;
            }

            case 10: // setName
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                Any $inName = _orb().create_any();
                $inName.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));

                _params.add_value("inName", $inName, ARG_IN.value);

                _request.arguments(_params);

                String inName = $inName.extract_string();

                // setName returns nothing, so no result Any is created and the reply carries no
                // value. The same holds for every other void case.
                setName(inName);

                return;
            }

            case 11: // getNotes
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getNotes();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);


                return;
            }

            case 12: // setNotes
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                // The note text arrives as a string parameter and is passed on without any checks.
                Any $innotes = _orb().create_any();
                $innotes.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));

                _params.add_value("innotes", $innotes, ARG_IN.value);

                _request.arguments(_params);

                String innotes = $innotes.extract_string();

                setNotes(innotes);

                return;
            }

            case 13: // submitLogEntry
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                Any $inAction = _orb().create_any();
                $inAction.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                // Two parameters are added in the order inAction then inDescription. The ORB fills
                // list entries in this order, so swapping the two add_value calls would swap the
                // values received.
                _params.add_value("inAction", $inAction, ARG_IN.value);

                Any $inDescription = _orb().create_any();
                $inDescription.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                _params.add_value("inDescription", $inDescription, ARG_IN.value);

                _request.arguments(_params);

                String inAction = $inAction.extract_string();
                String inDescription = $inDescription.extract_string();

                // submitLogEntry is void, so once both strings are passed on the request completes
                // without a result.
                submitLogEntry(inAction, inDescription);

                return;
            }

            case 14: // list
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                // list takes no parameters and returns bytes via OctetSeqHelper, like getItems.
                byte[] _result = list();

                Any _resultAny = _orb().create_any();
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);


                return;
            }

            case 15: // getURLs
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                // getURLs returns bytes, while addURL and removeURL take object references. The
                // URL set is read and written in different forms.
                byte[] _result = getURLs();

                Any _resultAny = _orb().create_any();
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);


                return;
            }

            case 16: // addURL
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                Any $inURL = _orb().create_any();
                // The URL parameter is typed as an object reference (tk_objref), not a string. A
                // caller must therefore pass a reference.
                $inURL.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                _params.add_value("inURL", $inURL, ARG_IN.value);

                _request.arguments(_params);

                org.omg.CORBA.Object inURL = $inURL.extract_Object();

                double _result = addURL(inURL);

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);


                return;
            }

            case 17: // removeURL
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                Any $inURL = _orb().create_any();
                $inURL.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                _params.add_value("inURL", $inURL, ARG_IN.value);

                _request.arguments(_params);

                org.omg.CORBA.Object inURL = $inURL.extract_Object();

                // Same as addURL but calls removeURL, returning its double.
                double _result = removeURL(inURL);

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);


                return;
            }

            case 18: // clearURLs
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                // clearURLs takes no parameters and reports a double.
                double _result = clearURLs();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);


                return;
            }

            case 19: // load
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                Any $idx = _orb().create_any();
                // load takes a numeric index as a CORBA double and returns an octet sequence.
                $idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));

                _params.add_value("idx", $idx, ARG_IN.value);

                _request.arguments(_params);

                double idx = $idx.extract_double();

                byte[] _result = load(idx);

                Any _resultAny = _orb().create_any();
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);


                return;
            }

            case 20: // loadKeepOpen
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                Any $idx = _orb().create_any();
                $idx.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                // loadKeepOpen declares idx before dsid. The incoming values are assigned to the
                // list entries in that order.
                _params.add_value("idx", $idx, ARG_IN.value);

                Any $dsid = _orb().create_any();
                $dsid.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                _params.add_value("dsid", $dsid, ARG_IN.value);

                _request.arguments(_params);

                double idx = $idx.extract_double();
                double dsid = $dsid.extract_double();

                // Unlike load, this variant returns a double instead of bytes.
                double _result = loadKeepOpen(idx, dsid);

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);

                return;
            }

            case 21: // getParent
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                // getParent returns bytes, while addParent and removeParent take object
                // references.
                byte[] _result = getParent();

                Any _resultAny = _orb().create_any();
                com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);


                return;
            }

            case 22: // addParent
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                Any $inParent = _orb().create_any();
                $inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                _params.add_value("inParent", $inParent, ARG_IN.value);

                _request.arguments(_params);

                org.omg.CORBA.Object inParent = $inParent.extract_Object();

                // addParent is void, so the request completes without a result.
                addParent(inParent);

                return;
            }

            case 23: // removeParent
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                Any $inParent = _orb().create_any();
                $inParent.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
                _params.add_value("inParent", $inParent, ARG_IN.value);

                _request.arguments(_params);

                org.omg.CORBA.Object inParent = $inParent.extract_Object();

                // removeParent mirrors addParent.
                removeParent(inParent);

                return;
            }

            case 24: // getID
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                // The folder id is carried as a double, not as an integer type.
                double _result = getID();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);


                return;
            }

            case 25: // refresh
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                // refresh and refreshParents both take no parameters and return a double.
                double _result = refresh();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);


                return;
            }

            case 26: // refreshParents
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                double _result = refreshParents();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);


                return;
            }

            case 27: // getModuser
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                // getModuser returns a string, wrapped with insert_string.
                String _result = getModuser();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);


                return;
            }

            case 28: // saveWithAuditLogFlag
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                Any $auditLogFlag = _orb().create_any();
                // auditLogFlag is sent as a double even though its name suggests a flag. Whatever
                // numeric value arrives is passed on unchanged.
                $auditLogFlag.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));

                _params.add_value("auditLogFlag", $auditLogFlag, ARG_IN.value);

                _request.arguments(_params);

                double auditLogFlag = $auditLogFlag.extract_double();

                double _result = saveWithAuditLogFlag(auditLogFlag);

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);


                return;
            }

            case 29: // save
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                // save, forceSave and saveWithAuditLogFlag all return doubles. Only
                // saveWithAuditLogFlag takes a parameter.
                double _result = save();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);


                return;
            }

            case 30: // forceSave
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                double _result = forceSave();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);


                return;
            }

            case 31: // getDeleteFlag
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                // getDeleteFlag and the get... date-style accessors that follow all return
                // strings, not numbers.
                String _result = getDeleteFlag();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);


                return;
            }

            case 32: // getCreated
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getCreated();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);


                return;
            }

            case 33: // getModified
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getModified();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);


                return;
            }

            case 34: // getDeleted
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getDeleted();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);


                return;
            }

            case 35: // getSasSupplied
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getSasSupplied();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);


                return;
            }

            case 36: // setSasSupplied
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                Any $inSasSupplied = _orb().create_any();
                $inSasSupplied.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));

                _params.add_value("inSasSupplied", $inSasSupplied, ARG_IN.value);

                _request.arguments(_params);

                // The supplied string is read after arguments() fills the Any, then passed to
                // setSasSupplied. Nothing is sent back.
                String inSasSupplied = $inSasSupplied.extract_string();

                setSasSupplied(inSasSupplied);

                return;
            }

            case 37: // getUpdateCount
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                // getUpdateCount and getMasterId return doubles.
                double _result = getUpdateCount();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);


                return;
            }

            case 38: // getMasterId
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                double _result = getMasterId();

                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);


                return;
            }

            case 39: // setMasterId
            {
                org.omg.CORBA.NVList _params = _orb().create_list(0);
                Any $inMasterId = _orb().create_any();
                $inMasterId.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
                _params.add_value("inMasterId", $inMasterId, ARG_IN.value);

                _request.arguments(_params);

                double inMasterId = $inMasterId.extract_double();

                // setMasterId is the last case. It reads one double and, being void, sets no
                // result.
                setMasterId(inMasterId);

                return;
            }
            // Every number from 0 to 39 in the table has its own case. This branch is reached only
            // if a table entry is added without a matching case, and the request then finishes
            // with no result set.
            default:
                break;
        }
    }

    /**
     * Holds one repository id, computed from the helper when the class initialises.
     * _all_interfaces returns this array.
     */
    private static String[] __ids = {
            CONNECTIONFOLDERInterfaceHelper.id()
    };

    /**
     * A Hashtable from operation name to case number. It is written only in the static block below
     * and afterwards only read by invoke, possibly from several ORB threads.
     */
    private static java.util.Hashtable _methodTable = new java.util.Hashtable();

    static {
        // Each key must equal the operation name exactly as it arrives in _request.operation(),
        // and each number must equal a case label in invoke. A misspelled key would make that
        // operation fail with BAD_OPERATION.
        _methodTable.put("getItems", new java.lang.Integer(0));        //getItems
        _methodTable.put("getSubfolders", new java.lang.Integer(1));        //getSubfolders
        _methodTable.put("addItem", new java.lang.Integer(2));                //addItem
        _methodTable.put("addSubfolder", new java.lang.Integer(3));        //addSubfolder
        _methodTable.put("removeItem", new java.lang.Integer(4));            //removeItem
        _methodTable.put("removeSubfolder", new java.lang.Integer(5));    //removeSubfolder
        _methodTable.put("delete", new java.lang.Integer(6));                    //delete
        _methodTable.put("duplicate", new java.lang.Integer(7));            //duplicate
        _methodTable.put("saveValues", new java.lang.Integer(8));            //saveValues
        _methodTable.put("getName", new java.lang.Integer(9));                    //getName
        _methodTable.put("setName", new java.lang.Integer(10));                    //setName
        _methodTable.put("getNotes", new java.lang.Integer(11));            //getNotes
        _methodTable.put("setNotes", new java.lang.Integer(12));            //setNotes
        _methodTable.put("submitLogEntry", new java.lang.Integer(13));    //submitLogEntry
        _methodTable.put("list", new java.lang.Integer(14));                    //list
        _methodTable.put("getURLs", new java.lang.Integer(15));            //getURLs
        _methodTable.put("addURL", new java.lang.Integer(16));                    //addURL
        _methodTable.put("removeURL", new java.lang.Integer(17));            //removeURL
        _methodTable.put("clearURLs", new java.lang.Integer(18));            //clearURLs
        _methodTable.put("load", new java.lang.Integer(19));                    //load
        _methodTable.put("loadKeepOpen", new java.lang.Integer(20));    //loadKeepOpen
        _methodTable.put("getParent", new java.lang.Integer(21));            //getParent
        _methodTable.put("addParent", new java.lang.Integer(22));            //addParent
        _methodTable.put("removeParent", new java.lang.Integer(23));        //removeParent
        _methodTable.put("getID", new java.lang.Integer(24));                    //getID
        _methodTable.put("refresh", new java.lang.Integer(25));                    //refresh
        _methodTable.put("refreshParents", new java.lang.Integer(26));    //refreshParents
        _methodTable.put("getModuser", new java.lang.Integer(27));    // getModuser
        _methodTable.put("saveWithAuditLogFlag", new java.lang.Integer(28));    //saveWithAuditLogFlag
        _methodTable.put("save", new java.lang.Integer(29));                    //save
        _methodTable.put("forceSave", new java.lang.Integer(30));            //forceSave
        _methodTable.put("getDeleteFlag", new java.lang.Integer(31));    //getDeleteFlag
        _methodTable.put("getCreated", new java.lang.Integer(32));            //getCreated
        _methodTable.put("getModified", new java.lang.Integer(33));        //getModified
        _methodTable.put("getDeleted", new java.lang.Integer(34));            //getDeleted
        _methodTable.put("getSasSupplied", new java.lang.Integer(35));    //getSasSupplied
        _methodTable.put("setSasSupplied", new java.lang.Integer(36));    //setSasSupplied
        _methodTable.put("getUpdateCount", new java.lang.Integer(37));    //getUpdateCount
        _methodTable.put("getMasterId", new java.lang.Integer(38));        //getMasterId
        _methodTable.put("setMasterId", new java.lang.Integer(39));        //setMasterId

    }


}
