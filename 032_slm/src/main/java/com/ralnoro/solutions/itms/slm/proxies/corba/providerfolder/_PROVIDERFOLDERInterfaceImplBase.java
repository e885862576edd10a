/*
 * Serves the folder operations of a CORBA object through dynamic dispatch: the ORB passes each
 * incoming call to invoke as a ServerRequest. invoke looks the operation name up in the static
 * _methodTable to get a case number. It then describes the expected in-parameters in an NVList
 * with their type codes and hands that list to the request, which fills in the values. Next it
 * extracts those values, calls the matching interface method, and wraps any return value in an Any
 * passed to set_result. The class is abstract, so the operations themselves are defined by a
 * subclass. The only shared state is the two static fields, which are filled during class
 * initialisation and only read afterwards.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.providerfolder;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;

/**
 * Extends the ORB's dynamic implementation base, so requests arrive as generic ServerRequest
 * objects rather than through typed stubs. Being abstract, it leaves the interface's operations
 * for a subclass to define, while invoke here does all the decoding and encoding around them.
 */
public abstract class _PROVIDERFOLDERInterfaceImplBase
    extends org.omg.CORBA.DynamicImplementation implements PROVIDERFOLDERInterface
    {
    // Constructor
    public _PROVIDERFOLDERInterfaceImplBase() {
    // Nothing is prepared per instance; everything invoke needs for dispatch lives in the static
    // fields, so every servant built from a subclass shares the same table.
    super();
    }
    
    // Repository ids of the interfaces this servant supports
    private static final String _type_ids[] = {
        PROVIDERFOLDERInterfaceHelper.id()
    };

    /**
     * Gives the ORB the repository id list it uses to answer type queries on this servant. The
     * list holds the single id taken from PROVIDERFOLDERInterfaceHelper, so this servant reports
     * support for that one interface only.
     */
    public String[] _ids() { return _type_ids; }
    
    /**
     * Each case below runs the same steps in a fixed order: build and register the parameter list,
     * read the filled values, call the subclass method, then package the return value. The ORB
     * fills parameter values only inside the arguments call, so reading them before it would find
     * nothing to extract. Operations with a void result stop after the call and never set a
     * result.
     */
    public void invoke(ServerRequest _request) {
        // Look up the requested operation in _methodTable (defined at the
        // bottom of this class) and dispatch to the matching interface method.
        // Unknown operations are rejected with BAD_OPERATION.

        Integer _method = (Integer)_methodTable.get(_request.operation());
        // The operation name is passed as the exception's message, and the throw comes before
        // arguments is called, so no parameter data is decoded for an unrecognised name.
        if (_method == null) 
            throw new BAD_OPERATION(_request.operation());
            
        // Every integer stored in _methodTable, 0 through 39, has its own case below, and there is
        // no default branch. A number added to the table without a matching case would fall
        // through with no method called and no result set.
        switch (_method.intValue()) {
            // Even with no parameters, an empty NVList is still passed to arguments, because the
            // request expects its argument list to be supplied before a result is set.
            case 0: // getItems
                {
                // Create arguments
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                // Call result method
                byte[] _result = getItems();

                // Package and insert result
                Any _resultAny = _orb().create_any();
                // The byte array from the subclass is sent as an octet sequence, and the helper
                // also sets the Any's type code. getSubfolders, duplicate, list, getURLs, load and
                // getParent return byte arrays too and use the same encoding.
                OctetSeqHelper.insert(_resultAny, _result);
                // Handing the packaged Any to set_result is what gives the client its return
                // value; the ORB marshals it into the reply after invoke returns.
                _request.set_result(_resultAny);
                break;
                }

            // Same shape as getItems: no parameters and a byte-array result carried as an octet
            // sequence.
            case 1: // getSubfolders
                {
                // Create arguments
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                // Call result method
                byte[] _result = getSubfolders();

                // Package and insert result
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
                break;
                }

            // The single object-reference parameter is declared with the primitive tk_objref type
            // code, so the ORB decodes it as a generic CORBA object reference rather than as a
            // specific interface type.
            case 2: // addItem
                {
                // Create arguments
                NVList _params = _orb().create_list(0);
                // The Any gets its type code before it is added to the list, because the ORB reads
                // that type code to know how to decode the incoming value into it.
                Any $item = _orb().create_any();
                $item.type( _orb().get_primitive_tc(TCKind.tk_objref) );
                _params.add_value("item", $item, org.omg.CORBA.ARG_IN.value);
                // Only after this call returns does $item hold the caller's value, which is why
                // the extraction below must come after it.
                _request.arguments(_params);

                // Unpack arguments
                org.omg.CORBA.Object item= $item.extract_Object();

                // Call result method
                double _result = addItem(item);

                // Package and insert result
                Any _resultAny = _orb().create_any();
                // insert_double stores the value and sets the Any's type code to tk_double in one
                // step, so no separate type call is needed for results.
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                break;
                }

            // Same pattern as addItem, with the object-reference parameter registered under the
            // name folder and a double result.
            case 3: // addSubfolder
                {
                // Create arguments
                NVList _params = _orb().create_list(0);
                Any $folder = _orb().create_any();
                $folder.type( _orb().get_primitive_tc(TCKind.tk_objref) );
                _params.add_value("folder", $folder, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);

                // Unpack arguments
                org.omg.CORBA.Object folder= $folder.extract_Object();

                // Call result method
                double _result = addSubfolder(folder);

                // Package and insert result
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                break;
                }

            // Mirrors addItem: one object reference in and a double out; only the method called
            // differs.
            case 4: // removeItem
                {
                // Create arguments
                NVList _params = _orb().create_list(0);
                Any $item = _orb().create_any();
                $item.type( _orb().get_primitive_tc(TCKind.tk_objref) );
                _params.add_value("item", $item, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);

                // Unpack arguments
                org.omg.CORBA.Object item= $item.extract_Object();

                // Call result method
                double _result = removeItem(item);

                // Package and insert result
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                break;
                }

            // Mirrors addSubfolder: the folder reference is decoded as a generic object and the
            // double result is returned as tk_double.
            case 5: // removeSubfolder
                {
                // Create arguments
                NVList _params = _orb().create_list(0);
                Any $folder = _orb().create_any();
                $folder.type( _orb().get_primitive_tc(TCKind.tk_objref) );
                _params.add_value("folder", $folder, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);

                // Unpack arguments
                org.omg.CORBA.Object folder= $folder.extract_Object();

                // Call result method
                double _result = removeSubfolder(folder);

                // Package and insert result
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                break;
                }

            // No parameters and a double result, packaged the same way as the add and remove
            // operations.
            case 6: // delete
                {
                // Create arguments
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                // Call result method
                double _result = delete();

                // Package and insert result
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                break;
                }

            // Returns a byte array, so the result goes through OctetSeqHelper like getItems rather
            // than through insert_double.
            case 7: // duplicate
                {
                // Create arguments
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                // Call result method
                byte[] _result = duplicate();

                // Package and insert result
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
                break;
                }

            // The dsid value is declared and extracted as a double, so the caller must send it as
            // a CORBA double for the declared type code to match.
            case 8: // saveValues
                {
                // Create arguments
                NVList _params = _orb().create_list(0);
                Any $dsid = _orb().create_any();
                $dsid.type( _orb().get_primitive_tc(TCKind.tk_double) );
                _params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);

                // Unpack arguments
                double dsid= $dsid.extract_double();

                // Call result method
                double _result = saveValues(dsid);

                // Package and insert result
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                break;
                }

            // String results go out through insert_string, which sets a string type code on the
            // Any before it is handed to set_result.
            case 9: // getName
                {
                // Create arguments
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                // Call result method
                String _result = getName();

                // Package and insert result
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                break;
                }

            // setName returns nothing, so after the call the case breaks without set_result and
            // the reply carries no return value.
            case 10: // setName
                {
                // Create arguments
                NVList _params = _orb().create_list(0);
                Any $inName = _orb().create_any();
                $inName.type( _orb().get_primitive_tc(TCKind.tk_string) );
                _params.add_value("inName", $inName, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);

                // Unpack arguments
                String inName= $inName.extract_string();

                // Call result method
                setName(inName);

                break;
                }

            case 11: // getNotes
                {
                // Create arguments
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                // Call result method
                String _result = getNotes();

                // Package and insert result
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                break;
                }

            // Like setName: one string in, no result set.
            case 12: // setNotes
                {
                // Create arguments
                NVList _params = _orb().create_list(0);
                Any $innotes = _orb().create_any();
                $innotes.type( _orb().get_primitive_tc(TCKind.tk_string) );
                _params.add_value("innotes", $innotes, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);

                // Unpack arguments
                String innotes= $innotes.extract_string();

                // Call result method
                setNotes(innotes);

                break;
                }

            // The two string parameters are added in the order inAction, then inDescription. The
            // ORB fills the list by position, so this order must match the operation's declared
            // parameter order or the two strings would arrive swapped.
            case 13: // submitLogEntry
                {
                // Create arguments
                NVList _params = _orb().create_list(0);
                Any $inAction = _orb().create_any();
                $inAction.type( _orb().get_primitive_tc(TCKind.tk_string) );
                _params.add_value("inAction", $inAction, org.omg.CORBA.ARG_IN.value);
                Any $inDescription = _orb().create_any();
                $inDescription.type( _orb().get_primitive_tc(TCKind.tk_string) );
                _params.add_value("inDescription", $inDescription, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);

                // Unpack arguments
                String inAction= $inAction.extract_string();
                // Extraction order does not matter here, since each value already sits in its own
                // Any once arguments has returned.
                String inDescription= $inDescription.extract_string();

                // Call result method
                submitLogEntry(inAction,inDescription);

                break;
                }

            // Parameterless, with a byte-array result encoded as an octet sequence.
            case 14: // list
                {
                // Create arguments
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                // Call result method
                byte[] _result = list();

                // Package and insert result
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
                break;
                }

            // Same encoding as list: no parameters, and the returned bytes are wrapped with
            // OctetSeqHelper.
            case 15: // getURLs
                {
                // Create arguments
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                // Call result method
                byte[] _result = getURLs();

                // Package and insert result
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
                break;
                }

            // inURL travels as an object reference, not as a string, because its type code is
            // tk_objref.
            case 16: // addURL
                {
                // Create arguments
                NVList _params = _orb().create_list(0);
                Any $inURL = _orb().create_any();
                $inURL.type( _orb().get_primitive_tc(TCKind.tk_objref) );
                _params.add_value("inURL", $inURL, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);

                // Unpack arguments
                org.omg.CORBA.Object inURL= $inURL.extract_Object();

                // Call result method
                double _result = addURL(inURL);

                // Package and insert result
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                break;
                }

            // Identical to addURL apart from the method called; the double result goes back
            // through insert_double.
            case 17: // removeURL
                {
                // Create arguments
                NVList _params = _orb().create_list(0);
                Any $inURL = _orb().create_any();
                $inURL.type( _orb().get_primitive_tc(TCKind.tk_objref) );
                _params.add_value("inURL", $inURL, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);

                // Unpack arguments
                org.omg.CORBA.Object inURL= $inURL.extract_Object();

                // Call result method
                double _result = removeURL(inURL);

                // Package and insert result
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                break;
                }

            // No parameters and a double result.
            case 18: // clearURLs
                {
                // Create arguments
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                // Call result method
                double _result = clearURLs();

                // Package and insert result
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                break;
                }

            // The index is received as a double, not an integer type, and the returned bytes are
            // packaged like getItems.
            case 19: // load
                {
                // Create arguments
                NVList _params = _orb().create_list(0);
                Any $idx = _orb().create_any();
                $idx.type( _orb().get_primitive_tc(TCKind.tk_double) );
                _params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);

                // Unpack arguments
                double idx= $idx.extract_double();

                // Call result method
                byte[] _result = load(idx);

                // Package and insert result
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
                break;
                }

            // idx is added before dsid, and both are tk_double. Because the ORB decodes by
            // position, swapping the two add_value calls would swap the values the method receives
            // without any type error, since both share the same type.
            case 20: // loadKeepOpen
                {
                // Create arguments
                NVList _params = _orb().create_list(0);
                Any $idx = _orb().create_any();
                $idx.type( _orb().get_primitive_tc(TCKind.tk_double) );
                _params.add_value("idx", $idx, org.omg.CORBA.ARG_IN.value);
                Any $dsid = _orb().create_any();
                $dsid.type( _orb().get_primitive_tc(TCKind.tk_double) );
                _params.add_value("dsid", $dsid, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);

                // Unpack arguments
                double idx= $idx.extract_double();
                double dsid= $dsid.extract_double();

                // Call result method
                double _result = loadKeepOpen(idx,dsid);

                // Package and insert result
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                break;
                }

            // Parameterless, with a byte-array result.
            case 21: // getParent
                {
                // Create arguments
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                // Call result method
                byte[] _result = getParent();

                // Package and insert result
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
                break;
                }

            // A void operation taking one object reference, so like setName it sets no result.
            case 22: // addParent
                {
                // Create arguments
                NVList _params = _orb().create_list(0);
                Any $inParent = _orb().create_any();
                $inParent.type( _orb().get_primitive_tc(TCKind.tk_objref) );
                _params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);

                // Unpack arguments
                org.omg.CORBA.Object inParent= $inParent.extract_Object();

                // Call result method
                addParent(inParent);

                break;
                }

            // Mirrors addParent: the reference is decoded as a generic object and no result is
            // returned.
            case 23: // removeParent
                {
                // Create arguments
                NVList _params = _orb().create_list(0);
                Any $inParent = _orb().create_any();
                $inParent.type( _orb().get_primitive_tc(TCKind.tk_objref) );
                _params.add_value("inParent", $inParent, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);

                // Unpack arguments
                org.omg.CORBA.Object inParent= $inParent.extract_Object();

                // Call result method
                removeParent(inParent);

                break;
                }

            // The identifier is returned as a double, matching how numeric ids are passed in
            // elsewhere in this switch.
            case 24: // getID
                {
                // Create arguments
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                // Call result method
                double _result = getID();

                // Package and insert result
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                break;
                }

            // No parameters and a double result.
            case 25: // refresh
                {
                // Create arguments
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                // Call result method
                double _result = refresh();

                // Package and insert result
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                break;
                }

            // Same shape as refresh: nothing decoded from the request and a single double sent
            // back.
            case 26: // refreshParents
                {
                // Create arguments
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                // Call result method
                double _result = refreshParents();

                // Package and insert result
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                break;
                }

            // Parameterless string getter, using the insert_string pattern.
            case 27: // getModuser
                {
                // Create arguments
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                // Call result method
                String _result = getModuser();

                // Package and insert result
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                break;
                }

            // The flag is sent as a double like the other numeric inputs, so the caller must
            // encode it as a CORBA double.
            case 28: // saveWithAuditLogFlag
                {
                // Create arguments
                NVList _params = _orb().create_list(0);
                Any $auditLogFlag = _orb().create_any();
                $auditLogFlag.type( _orb().get_primitive_tc(TCKind.tk_double) );
                _params.add_value("auditLogFlag", $auditLogFlag, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);

                // Unpack arguments
                double auditLogFlag= $auditLogFlag.extract_double();

                // Call result method
                double _result = saveWithAuditLogFlag(auditLogFlag);

                // Package and insert result
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                break;
                }

            // No parameters and a double result.
            case 29: // save
                {
                // Create arguments
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                // Call result method
                double _result = save();

                // Package and insert result
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                break;
                }

            // Same packaging as save: no arguments and a double result.
            case 30: // forceSave
                {
                // Create arguments
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                // Call result method
                double _result = forceSave();

                // Package and insert result
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                break;
                }

            // getDeleteFlag, getCreated, getModified, getDeleted and getSasSupplied are all
            // parameterless string getters. They share the same build-empty-list, call,
            // insert_string sequence.
            case 31: // getDeleteFlag
                {
                // Create arguments
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                // Call result method
                String _result = getDeleteFlag();

                // Package and insert result
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                break;
                }

            case 32: // getCreated
                {
                // Create arguments
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                // Call result method
                String _result = getCreated();

                // Package and insert result
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                break;
                }

            case 33: // getModified
                {
                // Create arguments
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                // Call result method
                String _result = getModified();

                // Package and insert result
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                break;
                }

            case 34: // getDeleted
                {
                // Create arguments
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                // Call result method
                String _result = getDeleted();

                // Package and insert result
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                break;
                }

            case 35: // getSasSupplied
                {
                // Create arguments
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                // Call result method
                String _result = getSasSupplied();

                // Package and insert result
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                break;
                }

            // One string in and no result set, like setName and setNotes.
            case 36: // setSasSupplied
                {
                // Create arguments
                NVList _params = _orb().create_list(0);
                Any $inSasSupplied = _orb().create_any();
                $inSasSupplied.type( _orb().get_primitive_tc(TCKind.tk_string) );
                _params.add_value("inSasSupplied", $inSasSupplied, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);

                // Unpack arguments
                String inSasSupplied= $inSasSupplied.extract_string();

                // Call result method
                setSasSupplied(inSasSupplied);

                break;
                }

            // No parameters, with the count returned as a double.
            case 37: // getUpdateCount
                {
                // Create arguments
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                // Call result method
                double _result = getUpdateCount();

                // Package and insert result
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                break;
                }

            // Returns the id as a double with no parameters.
            case 38: // getMasterId
                {
                // Create arguments
                NVList _params = _orb().create_list(0);
                _request.arguments(_params);

                // Call result method
                double _result = getMasterId();

                // Package and insert result
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                break;
                }

            // Takes the id as a double and is void, so the case ends without calling set_result.
            case 39: // setMasterId
                {
                // Create arguments
                NVList _params = _orb().create_list(0);
                Any $inMasterId = _orb().create_any();
                $inMasterId.type( _orb().get_primitive_tc(TCKind.tk_double) );
                _params.add_value("inMasterId", $inMasterId, org.omg.CORBA.ARG_IN.value);
                _request.arguments(_params);

                // Unpack arguments
                double inMasterId= $inMasterId.extract_double();

                // Call result method
                setMasterId(inMasterId);

                break;
                }
            }
        }
    
    // Hashtable used to map method name to an
    // integer so we can use a switch for method delegation
    // values are integers
    private static java.util.Hashtable _methodTable = new java.util.Hashtable();
    static {
        // Each key must match the operation string the ORB reports exactly, including case, and
        // each integer must match a case label in invoke. Adding an operation therefore needs both
        // a new entry here and a new case there. Putting the same name twice would keep only the
        // later number.
        _methodTable.put("getItems", new java.lang.Integer(0));
        _methodTable.put("getSubfolders", new java.lang.Integer(1));
        _methodTable.put("addItem", new java.lang.Integer(2));
        _methodTable.put("addSubfolder", new java.lang.Integer(3));
        _methodTable.put("removeItem", new java.lang.Integer(4));
        _methodTable.put("removeSubfolder", new java.lang.Integer(5));
        _methodTable.put("delete", new java.lang.Integer(6));
        _methodTable.put("duplicate", new java.lang.Integer(7));
        _methodTable.put("saveValues", new java.lang.Integer(8));
        _methodTable.put("getName", new java.lang.Integer(9));
        _methodTable.put("setName", new java.lang.Integer(10));
        _methodTable.put("getNotes", new java.lang.Integer(11));
        _methodTable.put("setNotes", new java.lang.Integer(12));
        _methodTable.put("submitLogEntry", new java.lang.Integer(13));
        _methodTable.put("list", new java.lang.Integer(14));
        _methodTable.put("getURLs", new java.lang.Integer(15));
        _methodTable.put("addURL", new java.lang.Integer(16));
        _methodTable.put("removeURL", new java.lang.Integer(17));
        _methodTable.put("clearURLs", new java.lang.Integer(18));
        _methodTable.put("load", new java.lang.Integer(19));
        // Lookup uses the whole operation string, so "load" and "loadKeepOpen" resolve separately
        // to 19 and 20 even though one name is a prefix of the other.
        _methodTable.put("loadKeepOpen", new java.lang.Integer(20));
        _methodTable.put("getParent", new java.lang.Integer(21));
        _methodTable.put("addParent", new java.lang.Integer(22));
        _methodTable.put("removeParent", new java.lang.Integer(23));
        _methodTable.put("getID", new java.lang.Integer(24));
        _methodTable.put("refresh", new java.lang.Integer(25));
        _methodTable.put("refreshParents", new java.lang.Integer(26));
        _methodTable.put("getModuser", new java.lang.Integer(27));
        _methodTable.put("saveWithAuditLogFlag", new java.lang.Integer(28));
        // "save" maps to 29 and "saveValues" to 8; for example, a request for "save" yields 29,
        // and case 29 calls save() with no arguments.
        _methodTable.put("save", new java.lang.Integer(29));
        _methodTable.put("forceSave", new java.lang.Integer(30));
        _methodTable.put("getDeleteFlag", new java.lang.Integer(31));
        _methodTable.put("getCreated", new java.lang.Integer(32));
        _methodTable.put("getModified", new java.lang.Integer(33));
        _methodTable.put("getDeleted", new java.lang.Integer(34));
        _methodTable.put("getSasSupplied", new java.lang.Integer(35));
        _methodTable.put("setSasSupplied", new java.lang.Integer(36));
        _methodTable.put("getUpdateCount", new java.lang.Integer(37));
        _methodTable.put("getMasterId", new java.lang.Integer(38));
        // 39 is the highest number in use; a new operation given 40 would also need a case 40 in
        // invoke to be handled.
        _methodTable.put("setMasterId", new java.lang.Integer(39));
    }

}
