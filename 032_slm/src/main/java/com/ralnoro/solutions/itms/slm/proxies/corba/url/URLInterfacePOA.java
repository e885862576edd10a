/*
 * Server-side skeleton that takes URLInterface calls through the dynamic skeleton interface and
 * forwards them to the abstract URLInterfaceOperations methods a concrete subclass supplies.
 * invoke looks up the operation name in a static table to get a case number and builds a typed
 * NVList for the in-arguments. It lets the ServerRequest fill that list, extracts plain Java
 * values, calls the matching method and wraps any return value in a new Any. The table and __ids
 * are static and shared by every servant of this class, while lists and Anys are made fresh for
 * each call.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.url;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import java.util.Hashtable;

import org.omg.CORBA.ARG_IN;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;
import org.omg.PortableServer.DynamicImplementation;
import org.omg.PortableServer.POA;

public abstract class URLInterfacePOA extends DynamicImplementation implements URLInterfaceOperations {

    /**
     * Holds only URLInterfaceHelper.id(), the same string the helper's narrow checks with _is_a.
     */
    private static String[] __ids = {
        URLInterfaceHelper.id()
    };
    /**
     * Maps each operation name the ORB may deliver to the number invoke switches on. The 37
     * entries run from 0 to 36 with no gaps. Each number must match its case below, or a call runs
     * the wrong method. Names match exactly, so a name that differs only in letter case is not
     * found.
     */
    private static Hashtable _methodTable = new Hashtable();
    static {
        // To add an operation, give it the next free number here and add a case with the same
        // number in invoke.
        _methodTable.put("saveValues", new Integer(0));
        _methodTable.put("getBeginDate", new Integer(1));
        _methodTable.put("setBeginDate", new Integer(2));
        _methodTable.put("getEndDate", new Integer(3));
        _methodTable.put("setEndDate", new Integer(4));
        _methodTable.put("setReportInclude", new Integer(5));
        _methodTable.put("getReportInclude", new Integer(6));
        _methodTable.put("getName", new Integer(7));
        _methodTable.put("setName", new Integer(8));
        _methodTable.put("getNotes", new Integer(9));
        _methodTable.put("setNotes", new Integer(10));
        _methodTable.put("getUrl", new Integer(11));
        _methodTable.put("setUrl", new Integer(12));
        _methodTable.put("submitLogEntry", new Integer(13));
        _methodTable.put("load", new Integer(14));
        _methodTable.put("loadKeepOpen", new Integer(15));
        _methodTable.put("getParent", new Integer(16));
        _methodTable.put("addParent", new Integer(17));
        _methodTable.put("removeParent", new Integer(18));
        _methodTable.put("getID", new Integer(19));
        _methodTable.put("refresh", new Integer(20));
        _methodTable.put("refreshParents", new Integer(21));
        _methodTable.put("getModuser", new Integer(22));
        _methodTable.put("saveWithAuditLogFlag", new Integer(23));
        _methodTable.put("save", new Integer(24));
        _methodTable.put("forceSave", new Integer(25));
        _methodTable.put("getDeleteFlag", new Integer(26));
        _methodTable.put("getCreated", new Integer(27));
        _methodTable.put("getModified", new Integer(28));
        _methodTable.put("getDeleted", new Integer(29));
        _methodTable.put("getSasSupplied", new Integer(30));
        _methodTable.put("setSasSupplied", new Integer(31));
        _methodTable.put("getUpdateCount", new Integer(32));
        _methodTable.put("getMasterId", new Integer(33));
        _methodTable.put("setMasterId", new Integer(34));
        _methodTable.put("delete", new Integer(35));
        _methodTable.put("duplicate", new Integer(36));
    }

    /**
     * Gets this servant's reference from _this_object and narrows it through URLInterfaceHelper,
     * so the caller gets a URLInterface rather than a bare CORBA object.
     */
    public URLInterface _this() {
        return URLInterfaceHelper.narrow(_this_object());
    }

    /**
     * Same as _this(), but passes the given ORB to _this_object.
     */
    public URLInterface _this(ORB orb) {
        return URLInterfaceHelper.narrow(_this_object(orb));
    }

    /**
     * Ignores both arguments and returns the same shared array for every object id, so each object
     * this servant serves reports the one URLInterface id.
     */
    public String[] _all_interfaces(POA poa, byte[] objectID) {
        return __ids;
    }

    /**
     * Handles one incoming request, and every case runs the same steps in order. It makes an empty
     * NVList and adds one Any per in-parameter with its type code already set. It passes the list
     * to arguments so the ORB decodes into those Anys, then extracts the Java values and calls the
     * operation. For a non-void result it ends with set_result on a new Any.
     */
    public void invoke(ServerRequest _request) {
        // For example, the operation "getUrl" yields 11 and runs case 11, while an unknown name
        // yields null.
        Integer _method = (Integer) _methodTable.get(_request.operation());
        // Unknown names are rejected with BAD_OPERATION carrying the name, before any argument is
        // read.
        if (_method == null)
            throw new BAD_OPERATION(_request.operation());

        // There is no default branch, but every table value from 0 to 36 has a case, so any name
        // that passed the null check reaches one of them.
        switch (_method.intValue()) {

            // saveValues takes one double in-parameter, dsid, and its double result goes back
            // through insert_double.
            case 0: {
                // The list starts empty, and add_value appends each parameter in the order the
                // client marshals them.
                NVList _params = _orb().create_list(0);
                Any $dsid = _orb().create_any();
                // The type must be set before arguments is called, or the ORB has no way to know
                // it should decode a double into this Any.
                $dsid.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("dsid", $dsid, ARG_IN.value);
                // Only after this call does $dsid hold the client's value, so the extraction below
                // must come after it.
                _request.arguments(_params);

                double dsid = $dsid.extract_double();

                double _result = saveValues(dsid);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // Even with no parameters, the empty list is passed to arguments before set_result, in
            // the same order as the other cases.
            case 1: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getBeginDate();
                Any _resultAny = _orb().create_any();
                // The returned String goes back as an unbounded IDL string through insert_string.
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // setBeginDate and the setters in cases 4, 5, 8, 10, 12 and 31 follow one pattern.
            // Each reads one tk_string in-parameter, extracts it and hands it to the setter, and
            // none calls set_result because the operation returns void.
            case 2: {
                NVList _params = _orb().create_list(0);
                Any $inbeginDate = _orb().create_any();
                $inbeginDate.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inbeginDate", $inbeginDate, ARG_IN.value);
                _request.arguments(_params);

                String inbeginDate = $inbeginDate.extract_string();

                setBeginDate(inbeginDate);

                // Returning without set_result sends the reply with no result value, which matches
                // the void return.
                return;
            }
            case 3: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getEndDate();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // The name given to add_value only labels the entry, and decoding depends on the
            // position and type code.
            case 4: {
                NVList _params = _orb().create_list(0);
                Any $inendDate = _orb().create_any();
                $inendDate.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inendDate", $inendDate, ARG_IN.value);
                _request.arguments(_params);

                String inendDate = $inendDate.extract_string();

                setEndDate(inendDate);

                return;
            }
            case 5: {
                NVList _params = _orb().create_list(0);
                Any $inReportInclude = _orb().create_any();
                $inReportInclude.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inReportInclude", $inReportInclude, ARG_IN.value);
                _request.arguments(_params);

                String inReportInclude = $inReportInclude.extract_string();

                setReportInclude(inReportInclude);

                return;
            }
            // This class keeps no state, so what case 5 stored is whatever the subclass's
            // getReportInclude returns here.
            case 6: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getReportInclude();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            case 7: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getName();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            case 8: {
                NVList _params = _orb().create_list(0);
                Any $inname = _orb().create_any();
                $inname.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inname", $inname, ARG_IN.value);
                _request.arguments(_params);

                String inname = $inname.extract_string();

                setName(inname);

                return;
            }
            case 9: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getNotes();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            case 10: {
                NVList _params = _orb().create_list(0);
                Any $innotes = _orb().create_any();
                $innotes.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("innotes", $innotes, ARG_IN.value);
                _request.arguments(_params);

                String innotes = $innotes.extract_string();

                setNotes(innotes);

                return;
            }
            case 11: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getUrl();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            case 12: {
                NVList _params = _orb().create_list(0);
                Any $inurl = _orb().create_any();
                $inurl.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inurl", $inurl, ARG_IN.value);
                _request.arguments(_params);

                String inurl = $inurl.extract_string();

                setUrl(inurl);

                return;
            }
            // submitLogEntry takes two string in-parameters, added inAction first and then
            // inDescription. That order must match how the client sends them, because swapping the
            // add_value calls would swap the two values.
            case 13: {
                NVList _params = _orb().create_list(0);
                Any $inAction = _orb().create_any();
                $inAction.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inAction", $inAction, ARG_IN.value);
                Any $inDescription = _orb().create_any();
                $inDescription.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inDescription", $inDescription, ARG_IN.value);
                _request.arguments(_params);

                String inAction = $inAction.extract_string();
                String inDescription = $inDescription.extract_string();

                submitLogEntry(inAction, inDescription);

                return;
            }
            // load turns a double idx into a byte array. The array is placed in the Any through
            // OctetSeqHelper.insert rather than a primitive insert, since a byte array has no
            // single primitive type code.
            case 14: {
                NVList _params = _orb().create_list(0);
                Any $idx = _orb().create_any();
                $idx.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("idx", $idx, ARG_IN.value);
                _request.arguments(_params);

                double idx = $idx.extract_double();

                byte[] _result = load(idx);
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
                return;
            }
            // loadKeepOpen reads idx and then dsid, both doubles. For example, a client call
            // loadKeepOpen(5, 2) arrives as 5.0 and 2.0, and its double result goes back through
            // insert_double.
            case 15: {
                NVList _params = _orb().create_list(0);
                Any $idx = _orb().create_any();
                $idx.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("idx", $idx, ARG_IN.value);
                Any $dsid = _orb().create_any();
                $dsid.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("dsid", $dsid, ARG_IN.value);
                _request.arguments(_params);

                double idx = $idx.extract_double();
                double dsid = $dsid.extract_double();

                double _result = loadKeepOpen(idx, dsid);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // getParent returns bytes and is packed the same way as load and duplicate.
            case 16: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                byte[] _result = getParent();
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
                return;
            }
            // addParent receives an object reference. The Any is typed with tk_objref, and
            // extract_Object yields a plain org.omg.CORBA.Object that is passed on without
            // narrowing.
            case 17: {
                NVList _params = _orb().create_list(0);
                Any $inParent = _orb().create_any();
                $inParent.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inParent", $inParent, ARG_IN.value);
                _request.arguments(_params);

                org.omg.CORBA.Object inParent = $inParent.extract_Object();

                addParent(inParent);

                return;
            }
            // removeParent decodes its argument exactly as addParent does, and only the called
            // method differs.
            case 18: {
                NVList _params = _orb().create_list(0);
                Any $inParent = _orb().create_any();
                $inParent.type(_orb().get_primitive_tc(TCKind.tk_objref));
                _params.add_value("inParent", $inParent, ARG_IN.value);
                _request.arguments(_params);

                org.omg.CORBA.Object inParent = $inParent.extract_Object();

                removeParent(inParent);

                return;
            }
            // getID, refresh, refreshParents, save, forceSave, getUpdateCount, getMasterId and
            // delete take no parameters and each returns a double sent back with insert_double.
            case 19: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                double _result = getID();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            case 20: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                double _result = refresh();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            case 21: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                double _result = refreshParents();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // getModuser returns a string among the double-returning operations, so a change to
            // its return type must also change this insert_string.
            case 22: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getModuser();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // The audit flag arrives as a double, not a boolean, so the implementation decides
            // which values count as set.
            case 23: {
                NVList _params = _orb().create_list(0);
                Any $auditLogFlag = _orb().create_any();
                $auditLogFlag.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("auditLogFlag", $auditLogFlag, ARG_IN.value);
                _request.arguments(_params);

                double auditLogFlag = $auditLogFlag.extract_double();

                double _result = saveWithAuditLogFlag(auditLogFlag);
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            case 24: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                double _result = save();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            case 25: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                double _result = forceSave();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // The string getters in cases 26 to 30 differ only in the method they call.
            case 26: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getDeleteFlag();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            case 27: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getCreated();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            case 28: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getModified();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            case 29: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getDeleted();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            case 30: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                String _result = getSasSupplied();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_string(_result);
                _request.set_result(_resultAny);
                return;
            }
            // setSasSupplied is the string setter paired with the getter in case 30.
            case 31: {
                NVList _params = _orb().create_list(0);
                Any $inSasSupplied = _orb().create_any();
                $inSasSupplied.type(_orb().get_primitive_tc(TCKind.tk_string));
                _params.add_value("inSasSupplied", $inSasSupplied, ARG_IN.value);
                _request.arguments(_params);

                String inSasSupplied = $inSasSupplied.extract_string();

                setSasSupplied(inSasSupplied);

                return;
            }
            case 32: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                double _result = getUpdateCount();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            case 33: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                double _result = getMasterId();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // setMasterId is the only setter with a double parameter, typed tk_double and read
            // with extract_double.
            case 34: {
                NVList _params = _orb().create_list(0);
                Any $inMasterId = _orb().create_any();
                $inMasterId.type(_orb().get_primitive_tc(TCKind.tk_double));
                _params.add_value("inMasterId", $inMasterId, ARG_IN.value);
                _request.arguments(_params);

                double inMasterId = $inMasterId.extract_double();

                setMasterId(inMasterId);

                return;
            }
            case 35: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                double _result = delete();
                Any _resultAny = _orb().create_any();
                _resultAny.insert_double(_result);
                _request.set_result(_resultAny);
                return;
            }
            // duplicate returns a byte array packed with OctetSeqHelper, like load and getParent.
            // It is the last entry, 36, so a new operation would take 37 both in the table and
            // here.
            case 36: {
                NVList _params = _orb().create_list(0);

                _request.arguments(_params);

                byte[] _result = duplicate();
                Any _resultAny = _orb().create_any();
                OctetSeqHelper.insert(_resultAny, _result);
                _request.set_result(_resultAny);
                return;
            }
        }
    }
}
