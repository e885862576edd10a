/*
 * Serves the folder interface through the CORBA Dynamic Skeleton Interface. The ORB hands each
 * incoming call to invoke as a ServerRequest, and invoke looks up the operation name in a static
 * table to get a case number. It then unpacks the declared in-parameters into typed Any values,
 * calls the matching abstract method that a concrete subclass supplies, and packs any return value
 * back into the request. Results come in three shapes: byte arrays sent as octet sequences,
 * doubles and strings. The id array and the method table are static and shared by every instance,
 * and the class keeps no per-instance state of its own.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contractpdbfolder;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import java.util.Hashtable;

import org.omg.CORBA.ARG_IN;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.DynamicImplementation;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;

/**
 * Interface definition: CONTRACTPDBFOLDERInterface.
 */

public abstract class _CONTRACTPDBFOLDERInterfaceImplBase extends DynamicImplementation implements CONTRACTPDBFOLDERInterface {
  // Constructor
  public _CONTRACTPDBFOLDERInterfaceImplBase() {
    super();
  }

  /**
   * Returns the repository ids the ORB uses to identify this servant's interface. The array is the
   * static __ids, so every servant of this class reports the same single id from
   * CONTRACTPDBFOLDERInterfaceHelper.
   */
  @Override
public String[] _ids() {
    return __ids;
  }

  /**
   * Each branch follows the same order: build an NVList with one typed Any per in-parameter, pass
   * it to _request.arguments so the ORB fills the Anys from the incoming call, extract the values,
   * and call the abstract operation. For operations that return something, it then wraps the value
   * in a new Any and hands it to set_result. The Anys only hold the caller's values after
   * arguments has run, so extraction must come after it.
   */
  @Override
public void invoke(ServerRequest _request) {
    // The operation name from the request is the key, and the table maps it to a case label below;
    // for example "save" gives 29 and "loadKeepOpen" gives 20. The cast relies on the table
    // holding only Integer values.
    Integer _method = (Integer) _methodTable.get(_request.operation());

    // A name absent from the table, including one that differs only in case such as "Save", ends
    // the call with BAD_OPERATION carrying that name, before any arguments are read.
    if (_method == null)
      throw new BAD_OPERATION(_request.operation());

    // There is no default branch, so each number stored in _methodTable needs a case here.
    // Otherwise the request would return without reading arguments or setting a result.
    switch (_method.intValue()) {
      case 0: { // getItems
        // Operations without parameters still pass an empty list to arguments, so the request's
        // parameters are consumed before the result is set.
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        // getItems, like the other byte-array operations, returns its data as an opaque octet
        // sequence; the bytes are passed through without being read here.
        byte[] _result = getItems();

        Any _resultAny = _orb().create_any();
        // OctetSeqHelper.insert gives the Any the octet-sequence type and stores the array, so the
        // client receives a byte sequence rather than a string or number.
        OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        break;
      }

      case 1: { // getSubfolders
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        byte[] _result = getSubfolders();

        Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        break;
      }

      case 2: { // addItem
        NVList _params = _orb().create_list(0);
        Any $item = _orb().create_any();
        // The Any's type must be set before it goes into the list, because arguments uses that
        // TypeCode to decode the incoming value. tk_objref means the caller sends an object
        // reference.
        $item.type(_orb().get_primitive_tc(TCKind.tk_objref));
        // ARG_IN marks the value as passed from the caller only; nothing written to $item flows
        // back.
        _params.add_value("item", $item, ARG_IN.value);
        _request.arguments(_params);

        // extract_Object yields an untyped org.omg.CORBA.Object, and any narrowing to a specific
        // interface is left to the addItem implementation.
        org.omg.CORBA.Object item = $item.extract_Object();

        // The double result is passed back unchanged; this skeleton gives it no meaning and checks
        // no range.
        double _result = addItem(item);

        Any _resultAny = _orb().create_any();
        // insert_double sets the Any's type to double as it stores the value, so no separate type
        // call is needed for results.
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }

      case 3: { // addSubfolder
        NVList _params = _orb().create_list(0);
        Any $folder = _orb().create_any();
        $folder.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("folder", $folder, ARG_IN.value);
        _request.arguments(_params);

        org.omg.CORBA.Object folder = $folder.extract_Object();

        double _result = addSubfolder(folder);

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }

      case 4: { // removeItem
        NVList _params = _orb().create_list(0);
        Any $item = _orb().create_any();
        $item.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("item", $item, ARG_IN.value);
        _request.arguments(_params);

        org.omg.CORBA.Object item = $item.extract_Object();

        double _result = removeItem(item);

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }

      case 5: { // removeSubfolder
        NVList _params = _orb().create_list(0);
        Any $folder = _orb().create_any();
        $folder.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("folder", $folder, ARG_IN.value);
        _request.arguments(_params);

        org.omg.CORBA.Object folder = $folder.extract_Object();

        double _result = removeSubfolder(folder);

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }

      // delete returns a double like save and refresh, and the skeleton does not interpret it.
      case 6: { // delete
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        double _result = delete();

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }

      // duplicate takes no arguments and returns a byte array; as with getItems, the content is
      // not examined here.
      case 7: { // duplicate
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        byte[] _result = duplicate();

        Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        break;
      }

      // saveValues receives dsid as a CORBA double, so a whole-number id such as 42 arrives as
      // 42.0, and the implementation decides how to treat fractions.
      case 8: { // saveValues
        NVList _params = _orb().create_list(0);
        Any $dsid = _orb().create_any();
        $dsid.type(_orb().get_primitive_tc(TCKind.tk_double));
        _params.add_value("dsid", $dsid, ARG_IN.value);
        _request.arguments(_params);

        double dsid = $dsid.extract_double();

        double _result = saveValues(dsid);

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }

      case 9: { // getName
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = getName();

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }

      case 10: { // setName
        NVList _params = _orb().create_list(0);
        Any $inName = _orb().create_any();
        $inName.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("inName", $inName, ARG_IN.value);
        _request.arguments(_params);

        String inName = $inName.extract_string();

        // setName and the other setters return void, so no result Any is created and set_result is
        // not called for them.
        setName(inName);
        break;
      }

      case 11: { // getNotes
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = getNotes();

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }

      case 12: { // setNotes
        NVList _params = _orb().create_list(0);
        Any $innotes = _orb().create_any();
        $innotes.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("innotes", $innotes, ARG_IN.value);
        _request.arguments(_params);

        String innotes = $innotes.extract_string();

        setNotes(innotes);
        break;
      }

      case 13: { // submitLogEntry
        NVList _params = _orb().create_list(0);
        Any $inAction = _orb().create_any();
        $inAction.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("inAction", $inAction, ARG_IN.value);
        Any $inDescription = _orb().create_any();
        $inDescription.type(_orb().get_primitive_tc(TCKind.tk_string));
        // Parameters are bound by position in the order they are added. For submitLogEntry the
        // first string goes to inAction and the second to inDescription, so swapping these two
        // add_value calls would swap the caller's values.
        _params.add_value("inDescription", $inDescription, ARG_IN.value);
        _request.arguments(_params);

        String inAction = $inAction.extract_string();
        String inDescription = $inDescription.extract_string();

        submitLogEntry(inAction, inDescription);
        break;
      }

      case 14: { // list
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        byte[] _result = list();

        Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        break;
      }

      case 15: { // getURLs
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        byte[] _result = getURLs();

        Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        break;
      }

      // addURL takes the URL as an object reference (tk_objref), not as a string, so a client must
      // pass a CORBA object here.
      case 16: { // addURL
        NVList _params = _orb().create_list(0);
        Any $inURL = _orb().create_any();
        $inURL.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("inURL", $inURL, ARG_IN.value);
        _request.arguments(_params);

        org.omg.CORBA.Object inURL = $inURL.extract_Object();

        double _result = addURL(inURL);

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }

      case 17: { // removeURL
        NVList _params = _orb().create_list(0);
        Any $inURL = _orb().create_any();
        $inURL.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("inURL", $inURL, ARG_IN.value);
        _request.arguments(_params);

        org.omg.CORBA.Object inURL = $inURL.extract_Object();

        double _result = removeURL(inURL);

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }

      case 18: { // clearURLs
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        double _result = clearURLs();

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }

      // load takes its index as a double, and its byte-array result goes back as an octet
      // sequence, unlike loadKeepOpen below, which returns a double.
      case 19: { // load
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
        break;
      }

      case 20: { // loadKeepOpen
        NVList _params = _orb().create_list(0);
        Any $idx = _orb().create_any();
        $idx.type(_orb().get_primitive_tc(TCKind.tk_double));
        _params.add_value("idx", $idx, ARG_IN.value);
        Any $dsid = _orb().create_any();
        $dsid.type(_orb().get_primitive_tc(TCKind.tk_double));
        // For loadKeepOpen the two doubles are bound by position: a call with (3, 7) gives idx 3.0
        // and dsid 7.0.
        _params.add_value("dsid", $dsid, ARG_IN.value);
        _request.arguments(_params);

        double idx = $idx.extract_double();
        double dsid = $dsid.extract_double();

        double _result = loadKeepOpen(idx, dsid);

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }

      case 21: { // getParent
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        byte[] _result = getParent();

        Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny);
        break;
      }

      case 22: { // addParent
        NVList _params = _orb().create_list(0);
        Any $inParent = _orb().create_any();
        $inParent.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("inParent", $inParent, ARG_IN.value);
        _request.arguments(_params);

        org.omg.CORBA.Object inParent = $inParent.extract_Object();

        // addParent and removeParent return void, so only the argument is read and nothing is
        // written back.
        addParent(inParent);
        break;
      }

      case 23: { // removeParent
        NVList _params = _orb().create_list(0);
        Any $inParent = _orb().create_any();
        $inParent.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("inParent", $inParent, ARG_IN.value);
        _request.arguments(_params);

        org.omg.CORBA.Object inParent = $inParent.extract_Object();

        removeParent(inParent);
        break;
      }

      // getID, getUpdateCount and getMasterId report their numbers as doubles, matching the double
      // that setMasterId accepts.
      case 24: { // getID
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        double _result = getID();

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }

      case 25: { // refresh
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        double _result = refresh();

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }

      case 26: { // refreshParents
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        double _result = refreshParents();

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }

      case 27: { // getModuser
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = getModuser();

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }

      // The audit flag travels as a double and the skeleton passes it on untouched, so any meaning
      // of values such as 0 or 1 lies in saveWithAuditLogFlag.
      case 28: { // saveWithAuditLogFlag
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
        break;
      }

      case 29: { // save
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        double _result = save();

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }

      case 30: { // forceSave
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        double _result = forceSave();

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }

      // getDeleteFlag returns a string rather than a number, as do the created, modified and
      // deleted getters below.
      case 31: { // getDeleteFlag
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = getDeleteFlag();

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }

      case 32: { // getCreated
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = getCreated();

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }

      case 33: { // getModified
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = getModified();

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }

      case 34: { // getDeleted
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = getDeleted();

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }

      case 35: { // getSasSupplied
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        String _result = getSasSupplied();

        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny);
        break;
      }

      // setSasSupplied takes a single string, typed tk_string before arguments decodes it.
      case 36: { // setSasSupplied
        NVList _params = _orb().create_list(0);
        Any $inSasSupplied = _orb().create_any();
        $inSasSupplied.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("inSasSupplied", $inSasSupplied, ARG_IN.value);
        _request.arguments(_params);

        String inSasSupplied = $inSasSupplied.extract_string();

        setSasSupplied(inSasSupplied);
        break;
      }

      case 37: { // getUpdateCount
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        double _result = getUpdateCount();

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }

      case 38: { // getMasterId
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);

        double _result = getMasterId();

        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny);
        break;
      }

      case 39: { // setMasterId
        NVList _params = _orb().create_list(0);
        Any $inMasterId = _orb().create_any();
        $inMasterId.type(_orb().get_primitive_tc(TCKind.tk_double));
        _params.add_value("inMasterId", $inMasterId, ARG_IN.value);
        _request.arguments(_params);

        double inMasterId = $inMasterId.extract_double();

        // setMasterId is the last case, 39, and pairs with getMasterId at 38. A new operation
        // needs both a new case and a table entry with the same number.
        setMasterId(inMasterId);
        break;
      }

    }
  }

  /**
   * Holds one repository id, read once when the class loads; _ids returns this same array to every
   * caller.
   */
  private static String[] __ids = { CONTRACTPDBFOLDERInterfaceHelper.id() };

  /**
   * Maps each operation name to its case number in invoke. It is filled once in the static block
   * and afterwards only read, by invoke's get.
   */
  private static Hashtable _methodTable = new Hashtable();
  static {
    // The numbers run from 0 to 39 with no gaps or repeats, one per case label. If a name were put
    // twice, only the later number would remain, since put replaces the earlier value.
    _methodTable.put("getItems", new Integer(0));
    _methodTable.put("getSubfolders", new Integer(1));
    _methodTable.put("addItem", new Integer(2));
    _methodTable.put("addSubfolder", new Integer(3));
    _methodTable.put("removeItem", new Integer(4));
    _methodTable.put("removeSubfolder", new Integer(5));
    _methodTable.put("delete", new Integer(6));
    _methodTable.put("duplicate", new Integer(7));
    _methodTable.put("saveValues", new Integer(8));
    _methodTable.put("getName", new Integer(9));
    _methodTable.put("setName", new Integer(10));
    _methodTable.put("getNotes", new Integer(11));
    _methodTable.put("setNotes", new Integer(12));
    _methodTable.put("submitLogEntry", new Integer(13));
    _methodTable.put("list", new Integer(14));
    _methodTable.put("getURLs", new Integer(15));
    _methodTable.put("addURL", new Integer(16));
    _methodTable.put("removeURL", new Integer(17));
    _methodTable.put("clearURLs", new Integer(18));
    _methodTable.put("load", new Integer(19));
    _methodTable.put("loadKeepOpen", new Integer(20));
    _methodTable.put("getParent", new Integer(21));
    _methodTable.put("addParent", new Integer(22));
    _methodTable.put("removeParent", new Integer(23));
    _methodTable.put("getID", new Integer(24));
    _methodTable.put("refresh", new Integer(25));
    _methodTable.put("refreshParents", new Integer(26));
    _methodTable.put("getModuser", new Integer(27));
    _methodTable.put("saveWithAuditLogFlag", new Integer(28));
    _methodTable.put("save", new Integer(29));
    _methodTable.put("forceSave", new Integer(30));
    _methodTable.put("getDeleteFlag", new Integer(31));
    _methodTable.put("getCreated", new Integer(32));
    _methodTable.put("getModified", new Integer(33));
    _methodTable.put("getDeleted", new Integer(34));
    _methodTable.put("getSasSupplied", new Integer(35));
    _methodTable.put("setSasSupplied", new Integer(36));
    _methodTable.put("getUpdateCount", new Integer(37));
    _methodTable.put("getMasterId", new Integer(38));
    // Names must match the operation names clients send exactly, because lookup is by String
    // equality.
    _methodTable.put("setMasterId", new Integer(39));

  }
}
