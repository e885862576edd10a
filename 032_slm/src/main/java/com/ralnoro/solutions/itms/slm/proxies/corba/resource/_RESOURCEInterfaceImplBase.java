/*
 * Acts as a dynamic CORBA server skeleton for RESOURCEInterface: the ORB calls invoke with a
 * ServerRequest, and the code turns that request into a call on one of the interface's operations,
 * which a concrete subclass must implement. invoke looks up the operation name in a static table
 * filled once in the static initializer. That gives an integer, and the switch uses it to pick a
 * block. Each block builds a list of typed empty Any values for the IN parameters, has the request
 * fill them, extracts plain Java values, calls the operation and wraps any return value in a new
 * Any as the reply. _ids gives the ORB the single repository id taken from
 * RESOURCEInterfaceHelper.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.resource;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import java.util.Hashtable;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.DynamicImplementation;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;

//
//  This class is the server-side DATA skeleton implementation.
//
public abstract class _RESOURCEInterfaceImplBase extends DynamicImplementation implements RESOURCEInterface {


    //
    //  Returns the repository id for this object.
    //
    public String[] _ids() {
        // Every instance and caller gets the same static array, built once when the class loads,
        // so it always holds exactly one id.
        return __ids;
    }

    //
    //  Invokes the method call on this object.
    //
    public void invoke(ServerRequest _request) {

      // The key is the bare operation name the client sent. The table is static, so the lookup
      // reads no instance state, and each call boxes a Hashtable result into an Integer.
      Integer _method = (Integer) _methodTable.get(_request.operation());

      // A name not in the table, such as a misspelt operation, gives null here. The request is
      // then refused with BAD_OPERATION carrying that name, and no operation is called.
      if (_method == null) {
        throw new BAD_OPERATION(_request.operation());
      }

      // The case numbers must match the integers stored in the static initializer. If a table
      // entry is renumbered without its case, a request runs the wrong operation or falls into
      // default.
      switch (_method.intValue()) {
        case 0:
          {

            // The argument 0 is only a starting size for the list. The list grows as each
            // parameter is added with add_value below.
            NVList _params = _orb().create_list(0);
            Any dsidAny = _orb().create_any();
            // The Any is given the double TypeCode before the ORB fills it, so the incoming value
            // is decoded as a double.
            dsidAny.type(_orb().get_primitive_tc(TCKind.tk_double));
            // ARG_IN marks dsid as input only, so nothing is written back into it in the reply.
            _params.add_value("dsid", dsidAny, org.omg.CORBA.ARG_IN.value);

            // Parameters are matched by position, so the order of the add_value calls must follow
            // the operation's declared parameter order. This call fills the Anys created above, so
            // it must run before any extract call.
            _request.arguments(_params);

            // Extraction is valid only after arguments has filled the Any. Calling extract_double
            // on the empty Any from create_any would fail.
            double dsid = dsidAny.extract_double();
            double _result = saveValues(dsid);

            // The returned double is wrapped in a fresh Any, and set_result attaches it to the
            // reply sent back to the client.
            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);

          }

        // Every case ends with return rather than break. Control leaves invoke straight after the
        // chosen operation, and nothing runs after the switch.
        return;

        case 1:
          {

            // Even with no parameters, an empty list is still passed to arguments. DSI expects
            // that call before set_result, and each no-argument case follows the same pattern.
            NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            java.lang.String _result = getColumnValue1();

            Any _resultAny = _orb().create_any();
            // insert_string sets the Any's type to string as it stores the value, so the reply
            // needs no separate TypeCode step.
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);

          }

        return;

        case 2:
          {

            NVList _params = _orb().create_list(0);
            Any inColumnValue1Any = _orb().create_any();
            inColumnValue1Any.type(_orb().get_primitive_tc(TCKind.tk_string));
            // The name given here labels the entry in the list; the ORB still matches it to the
            // incoming value by position.
            _params.add_value("inColumnValue1", inColumnValue1Any, org.omg.CORBA.ARG_IN.value);

            _request.arguments(_params);

            java.lang.String inColumnValue1 = inColumnValue1Any.extract_string();
            // The setters return void, so there is no set_result call here and the client receives
            // a reply with no return value.
            setColumnValue1(inColumnValue1);

          }

        return;

        case 3:
          {

            NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            java.lang.String _result = getColumnValue2();

            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);

          }

        return;

        case 4:
          {

            NVList _params = _orb().create_list(0);
            Any inColumnValue2Any = _orb().create_any();
            inColumnValue2Any.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("inColumnValue2", inColumnValue2Any, org.omg.CORBA.ARG_IN.value);

            _request.arguments(_params);

            java.lang.String inColumnValue2 = inColumnValue2Any.extract_string();
            setColumnValue2(inColumnValue2);

          }

        return;

        case 5:
          {

            NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            java.lang.String _result = getColumnValue3();

            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);

          }

        return;

        case 6:
          {

            NVList _params = _orb().create_list(0);
            Any inColumnValue3Any = _orb().create_any();
            inColumnValue3Any.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("inColumnValue3", inColumnValue3Any, org.omg.CORBA.ARG_IN.value);

            _request.arguments(_params);

            java.lang.String inColumnValue3 = inColumnValue3Any.extract_string();
            setColumnValue3(inColumnValue3);

          }

        return;

        case 7:
          {

            NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            java.lang.String _result = getColumnValue4();

            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);

          }

        return;

        case 8:
          {

            NVList _params = _orb().create_list(0);
            Any inColumnValue4Any = _orb().create_any();
            inColumnValue4Any.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("inColumnValue4", inColumnValue4Any, org.omg.CORBA.ARG_IN.value);

            _request.arguments(_params);

            java.lang.String inColumnValue4 = inColumnValue4Any.extract_string();
            setColumnValue4(inColumnValue4);

          }

        return;

        case 9:
          {

            NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            java.lang.String _result = getColumnValue5();

            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);

          }

        return;

        case 10:
          {

            NVList _params = _orb().create_list(0);
            Any inColumnValue5Any = _orb().create_any();
            inColumnValue5Any.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("inColumnValue5", inColumnValue5Any, org.omg.CORBA.ARG_IN.value);

            _request.arguments(_params);

            java.lang.String inColumnValue5 = inColumnValue5Any.extract_string();
            setColumnValue5(inColumnValue5);

          }

        return;

        case 11:
          {

            NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            java.lang.String _result = getColumnValue6();

            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);

          }

        return;

        case 12:
          {

            NVList _params = _orb().create_list(0);
            Any inColumnValue6Any = _orb().create_any();
            inColumnValue6Any.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("inColumnValue6", inColumnValue6Any, org.omg.CORBA.ARG_IN.value);

            _request.arguments(_params);

            java.lang.String inColumnValue6 = inColumnValue6Any.extract_string();
            setColumnValue6(inColumnValue6);

          }

        return;

        case 13:
          {

            NVList _params = _orb().create_list(0);
            Any idxAny = _orb().create_any();
            idxAny.type(_orb().get_primitive_tc(TCKind.tk_double));
            _params.add_value("idx", idxAny, org.omg.CORBA.ARG_IN.value);

            _request.arguments(_params);

            double idx = idxAny.extract_double();
            // load takes a double index and returns raw bytes, not a number like most other
            // operations.
            byte[] _result = load(idx);

            Any _resultAny = _orb().create_any();
            // OctetSeqHelper.insert stores the byte array in the Any typed as an octet sequence. A
            // plain insert method for byte arrays is not available on Any, so the helper is
            // needed.
            OctetSeqHelper.insert(_resultAny, _result);
            _request.set_result(_resultAny);

          }

        return;

        case 14:
          {

            NVList _params = _orb().create_list(0);
            Any idxAny = _orb().create_any();
            idxAny.type(_orb().get_primitive_tc(TCKind.tk_double));
            _params.add_value("idx", idxAny, org.omg.CORBA.ARG_IN.value);

            // The second IN parameter is appended after idx. The request fills the list in that
            // order, so swapping these two blocks would swap the values of idx and dsid.
            Any dsidAny = _orb().create_any();
            dsidAny.type(_orb().get_primitive_tc(TCKind.tk_double));
            _params.add_value("dsid", dsidAny, org.omg.CORBA.ARG_IN.value);

            _request.arguments(_params);

            // Both values are read only after arguments has filled the whole list, so they are
            // extracted here together.
            double idx = idxAny.extract_double();
            double dsid = dsidAny.extract_double();
            double _result = loadKeepOpen(idx, dsid);

            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);

          }

        return;

        case 15:
          {

            NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            byte[] _result = getParent();

            Any _resultAny = _orb().create_any();
            // getParent's bytes are returned through the same octet-sequence helper as load, so
            // callers decode it the same way.
            OctetSeqHelper.insert(_resultAny, _result);
            _request.set_result(_resultAny);

          }

        return;

        case 16:
          {

            NVList _params = _orb().create_list(0);
            Any inParentAny = _orb().create_any();
            // tk_objref makes the ORB decode the argument as an object reference, not as a value
            // type.
            inParentAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
            _params.add_value("inParent", inParentAny, org.omg.CORBA.ARG_IN.value);

            _request.arguments(_params);

            // extract_Object gives a generic org.omg.CORBA.Object. The reference is passed to
            // addParent exactly as received, without narrowing to a more specific interface.
            org.omg.CORBA.Object inParent = inParentAny.extract_Object();
            addParent(inParent);

          }

        return;

        case 17:
          {

            NVList _params = _orb().create_list(0);
            Any inParentAny = _orb().create_any();
            // removeParent decodes its argument the same way as addParent, so both accept any
            // object reference a client sends.
            inParentAny.type(_orb().get_primitive_tc(TCKind.tk_objref));
            _params.add_value("inParent", inParentAny, org.omg.CORBA.ARG_IN.value);

            _request.arguments(_params);

            org.omg.CORBA.Object inParent = inParentAny.extract_Object();
            removeParent(inParent);

          }

        return;

        case 18:
          {

            NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            // getID returns the identifier as a double, and it crosses the wire as an IDL double.
            double _result = getID();

            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);

          }

        return;

        case 19:
          {

            NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            double _result = refresh();

            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);

          }

        return;

        case 20:
          {

            NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            double _result = refreshParents();

            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);

          }

        return;

        case 21:
          {

            NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            java.lang.String _result = getModuser();

            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);

          }

        return;

        case 22:
          {

            NVList _params = _orb().create_list(0);
            Any inActionAny = _orb().create_any();
            inActionAny.type(_orb().get_primitive_tc(TCKind.tk_string));
            // inAction is added first and inDescription second, matching the parameter order of
            // submitLogEntry.
            _params.add_value("inAction", inActionAny, org.omg.CORBA.ARG_IN.value);

            Any inDescriptionAny = _orb().create_any();
            inDescriptionAny.type(_orb().get_primitive_tc(TCKind.tk_string));
            _params.add_value("inDescription", inDescriptionAny, org.omg.CORBA.ARG_IN.value);

            _request.arguments(_params);

            // Both strings come from the list filled by a single arguments call, in the order they
            // were added.
            java.lang.String inAction = inActionAny.extract_string();
            java.lang.String inDescription = inDescriptionAny.extract_string();
            submitLogEntry(inAction, inDescription);

          }

        return;

        case 23:
          {

            NVList _params = _orb().create_list(0);
            Any auditLogFlagAny = _orb().create_any();
            // auditLogFlag is sent as a double, like every other numeric parameter in this
            // interface. The code attaches no flag meaning to its value.
            auditLogFlagAny.type(_orb().get_primitive_tc(TCKind.tk_double));
            _params.add_value("auditLogFlag", auditLogFlagAny, org.omg.CORBA.ARG_IN.value);

            _request.arguments(_params);

            double auditLogFlag = auditLogFlagAny.extract_double();
            // Like save and forceSave, this operation returns a double, which is wrapped unchanged
            // into the reply.
            double _result = saveWithAuditLogFlag(auditLogFlag);

            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);

          }

        return;

        case 24:
          {

            NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            double _result = save();

            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);

          }

        return;

        case 25:
          {

            NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            double _result = forceSave();

            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);

          }

        return;

        case 26:
          {

            NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            // Like the other getters below it, getDeleteFlag returns a String, even for values
            // whose names suggest times or flags.
            java.lang.String _result = getDeleteFlag();

            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);

          }

        return;

        case 27:
          {

            NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            java.lang.String _result = getCreated();

            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);

          }

        return;

        case 28:
          {

            NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            java.lang.String _result = getModified();

            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);

          }

        return;

        case 29:
          {

            NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            java.lang.String _result = getDeleted();

            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);

          }

        return;

        case 30:
          {

            NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            java.lang.String _result = getSasSupplied();

            Any _resultAny = _orb().create_any();
            _resultAny.insert_string(_result);
            _request.set_result(_resultAny);

          }

        return;

        case 31:
          {

            NVList _params = _orb().create_list(0);
            Any inSasSuppliedAny = _orb().create_any();
            inSasSuppliedAny.type(_orb().get_primitive_tc(TCKind.tk_string));
            // The parameter name matches the Java argument of setSasSupplied so that the list
            // entries are easy to read.
            _params.add_value("inSasSupplied", inSasSuppliedAny, org.omg.CORBA.ARG_IN.value);

            _request.arguments(_params);

            java.lang.String inSasSupplied = inSasSuppliedAny.extract_string();
            setSasSupplied(inSasSupplied);

          }

        return;

        case 32:
          {

            NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            double _result = getUpdateCount();

            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);

          }

        return;

        case 33:
          {

            NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            // getMasterId and setMasterId use a double on both sides, so a value set and then read
            // passes through unchanged as an IDL double.
            double _result = getMasterId();

            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);

          }

        return;

        case 34:
          {

            NVList _params = _orb().create_list(0);
            Any inMasterIdAny = _orb().create_any();
            inMasterIdAny.type(_orb().get_primitive_tc(TCKind.tk_double));
            // inMasterId is decoded as a double, matching the TypeCode used for the other numeric
            // arguments.
            _params.add_value("inMasterId", inMasterIdAny, org.omg.CORBA.ARG_IN.value);

            _request.arguments(_params);

            double inMasterId = inMasterIdAny.extract_double();
            setMasterId(inMasterId);

          }

        return;

        case 35:
          {

            NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            // delete returns a double result like save. The skeleton passes it back as received,
            // with no further check.
            double _result = delete();

            Any _resultAny = _orb().create_any();
            _resultAny.insert_double(_result);
            _request.set_result(_resultAny);

          }

        return;

        case 36:
          {

            NVList _params = _orb().create_list(0);

            _request.arguments(_params);

            byte[] _result = duplicate();

            Any _resultAny = _orb().create_any();
            // duplicate returns bytes through the same octet-sequence path as load and getParent.
            OctetSeqHelper.insert(_resultAny, _result);
            _request.set_result(_resultAny);

          }

        return;

        // The static table holds exactly the values 0 to 36, and each has its own case, so this
        // branch is not reached by any name in the table. If it were, the request would get no
        // result.
        default:
        return;
      }
    }


    //
    //  Private variables
    //
    private static String[] __ids = { RESOURCEInterfaceHelper.id() };
    /**
     * The table maps operation-name Strings to Integer case numbers. It is filled only in the
     * static initializer and only read by invoke.
     */
    private static Hashtable _methodTable = new Hashtable();


    //
    //  Initialize the method table.
    //
    static {
        //
        //  RESOURCEInterface Methods
        //
        _methodTable.put("saveValues", new java.lang.Integer(0));
        // The numbers run in a row from 0 and must stay unique. Two names sharing a number would
        // send both to the same case in invoke.
        _methodTable.put("getColumnValue1", new java.lang.Integer(1));
        _methodTable.put("setColumnValue1", new java.lang.Integer(2));
        _methodTable.put("getColumnValue2", new java.lang.Integer(3));
        _methodTable.put("setColumnValue2", new java.lang.Integer(4));
        _methodTable.put("getColumnValue3", new java.lang.Integer(5));
        _methodTable.put("setColumnValue3", new java.lang.Integer(6));
        _methodTable.put("getColumnValue4", new java.lang.Integer(7));
        _methodTable.put("setColumnValue4", new java.lang.Integer(8));
        _methodTable.put("getColumnValue5", new java.lang.Integer(9));
        _methodTable.put("setColumnValue5", new java.lang.Integer(10));
        _methodTable.put("getColumnValue6", new java.lang.Integer(11));
        _methodTable.put("setColumnValue6", new java.lang.Integer(12));
        // load and loadKeepOpen are separate operations with separate entries, 13 and 14. Each
        // name must be listed exactly as the client sends it, because the lookup is
        // case-sensitive.
        _methodTable.put("load", new java.lang.Integer(13));
        _methodTable.put("loadKeepOpen", new java.lang.Integer(14));
        _methodTable.put("getParent", new java.lang.Integer(15));
        _methodTable.put("addParent", new java.lang.Integer(16));
        _methodTable.put("removeParent", new java.lang.Integer(17));
        // getID is matched on its exact capitalisation; a client sending a different case of this
        // name gets BAD_OPERATION.
        _methodTable.put("getID", new java.lang.Integer(18));
        _methodTable.put("refresh", new java.lang.Integer(19));
        _methodTable.put("refreshParents", new java.lang.Integer(20));
        _methodTable.put("getModuser", new java.lang.Integer(21));
        _methodTable.put("submitLogEntry", new java.lang.Integer(22));
        _methodTable.put("saveWithAuditLogFlag", new java.lang.Integer(23));
        // save, forceSave and saveWithAuditLogFlag each have their own number, so each reaches a
        // different method, though all three return a double.
        _methodTable.put("save", new java.lang.Integer(24));
        _methodTable.put("forceSave", new java.lang.Integer(25));
        _methodTable.put("getDeleteFlag", new java.lang.Integer(26));
        _methodTable.put("getCreated", new java.lang.Integer(27));
        _methodTable.put("getModified", new java.lang.Integer(28));
        _methodTable.put("getDeleted", new java.lang.Integer(29));
        _methodTable.put("getSasSupplied", new java.lang.Integer(30));
        _methodTable.put("setSasSupplied", new java.lang.Integer(31));
        _methodTable.put("getUpdateCount", new java.lang.Integer(32));
        _methodTable.put("getMasterId", new java.lang.Integer(33));
        _methodTable.put("setMasterId", new java.lang.Integer(34));
        _methodTable.put("delete", new java.lang.Integer(35));
        // duplicate is the highest number, 36. Adding a new operation means adding 37 here and a
        // matching case 37 in invoke.
        _methodTable.put("duplicate", new java.lang.Integer(36));

    }
}
