/*
 * Serves a folder object over CORBA by dynamic skeleton dispatch. The ORB hands each incoming
 * request to invoke, which looks up the operation name in a static name-to-index table. For that
 * index it declares the expected in-parameters, lets the request fill them, calls the matching
 * abstract operation and wraps any return value in an Any. Subclasses supply the operations
 * themselves, and the tie class forwards them to a separate implementation object. The
 * repository-id array and the method table are static, shared by all servants and only read after
 * class initialization.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.agreementfolder;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import java.util.Hashtable;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.NVList;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;
import org.omg.PortableServer.DynamicImplementation;
import org.omg.PortableServer.POA;

/**
 * Abstract servant base: it takes on the operations interface without bodies, so a concrete
 * servant must subclass it and provide every operation, while DynamicImplementation supplies the
 * request entry point invoke.
 */
public abstract class AGREEMENTFOLDERInterfacePOA extends DynamicImplementation
    implements AGREEMENTFOLDERInterfaceOperations
{
  /**
   * Returns a typed reference to this servant by narrowing the plain object reference from
   * _this_object() through the Helper, so callers can invoke the interface's operations on it
   * directly.
   */
  public AGREEMENTFOLDERInterface _this() {
    return AGREEMENTFOLDERInterfaceHelper.narrow(_this_object());
  }

  /**
   * Same narrowing as the no-argument form, except the ORB is handed to _this_object, which
   * associates this servant with that ORB before obtaining the reference.
   */
  public AGREEMENTFOLDERInterface _this(ORB orb) {
    return AGREEMENTFOLDERInterfaceHelper.narrow(_this_object(orb));
  }
  /**
   * Both arguments are ignored, so every object this servant incarnates reports exactly the single
   * repository id held in __ids.
   */
  public String[] _all_interfaces(POA poa, byte[] objectID)
  {
    return __ids;
  }

  /**
   * Entry point the ORB calls for every request. Each branch follows the same order: build an
   * empty NVList, add one typed Any per in-parameter, call arguments so the ORB decodes the
   * request body into those Anys, extract the values, call the operation, and for non-void
   * operations set the result Any. Exceptions thrown by an operation are not caught here and
   * propagate out of invoke.
   */
  public void invoke(ServerRequest _request)
  {
    // The operation name is the key and the table maps it to a case label below; for example
    // "addItem" gives 2 and lands in the branch that reads one object reference and returns a
    // double.
    Integer _method = (Integer)_methodTable.get(_request.operation());
    // Unknown names, including any operation missing from the static table, are rejected with
    // BAD_OPERATION carrying the name, so the switch never sees a null.
    if (_method == null) throw new BAD_OPERATION(_request.operation());
    switch (_method.intValue())
    {

      case 0: {
        // Operations without parameters still pass an empty list to arguments, because a
        // ServerRequest's arguments must be consumed before a result can be set.
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        byte[] _result = getItems();
        Any _resultAny = _orb().create_any();
        // Byte-array results travel as an octet sequence, so they are wrapped with OctetSeqHelper
        // rather than a primitive insert; the same pattern serves getSubfolders, duplicate, list,
        // getURLs, load and getParent.
        OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny); 
        return;
      }

      case 1: {
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        byte[] _result = getSubfolders();
        Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny); 
        return;
      }

      case 2: {
        NVList _params = _orb().create_list(0);
        Any $item = _orb().create_any();
        // The Any must carry the expected TypeCode before it is added, or the ORB cannot decode
        // the incoming value; here the expected type is an object reference.
        $item.type(_orb().get_primitive_tc(TCKind.tk_objref));
        // The flag 1 is ARG_IN, marking the parameter as input only, so nothing is written back to
        // the caller for it.
        _params.add_value("item", $item, 1);
        _request.arguments(_params);
        // Extraction is only valid after arguments has filled the Any; moving it above that call
        // would fail because the Any holds no value yet.
        org.omg.CORBA.Object item = $item.extract_Object();
        double _result = addItem(item);
        Any _resultAny = _orb().create_any();
        // Every numeric result in this interface, like every numeric parameter, is a double and
        // goes back via insert_double.
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny); 
        return;
      }

      case 3: {
        NVList _params = _orb().create_list(0);
        Any $folder = _orb().create_any();
        $folder.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("folder", $folder, 1);
        _request.arguments(_params);
        org.omg.CORBA.Object folder = $folder.extract_Object();
        double _result = addSubfolder(folder);
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny); 
        return;
      }

      case 4: {
        NVList _params = _orb().create_list(0);
        Any $item = _orb().create_any();
        $item.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("item", $item, 1);
        _request.arguments(_params);
        org.omg.CORBA.Object item = $item.extract_Object();
        double _result = removeItem(item);
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny); 
        return;
      }

      case 5: {
        NVList _params = _orb().create_list(0);
        Any $folder = _orb().create_any();
        $folder.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("folder", $folder, 1);
        _request.arguments(_params);
        org.omg.CORBA.Object folder = $folder.extract_Object();
        double _result = removeSubfolder(folder);
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny); 
        return;
      }

      case 6: {
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        double _result = delete();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny); 
        return;
      }

      case 7: {
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        byte[] _result = duplicate();
        Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny); 
        return;
      }

      case 8: {
        NVList _params = _orb().create_list(0);
        Any $dsid = _orb().create_any();
        $dsid.type(_orb().get_primitive_tc(TCKind.tk_double));
        _params.add_value("dsid", $dsid, 1);
        _request.arguments(_params);
        // dsid arrives as a double and is passed on unchanged to saveValues; no range or integer
        // check is made at this layer.
        double dsid = $dsid.extract_double();
        double _result = saveValues(dsid);
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny); 
        return;
      }

      case 9: {
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getName();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny); 
        return;
      }

      case 10: {
        NVList _params = _orb().create_list(0);
        Any $inName = _orb().create_any();
        $inName.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("inName", $inName, 1);
        _request.arguments(_params);
        String inName = $inName.extract_string();
        // setName returns nothing, so this branch returns without calling set_result and the
        // caller gets a void reply; setNotes, submitLogEntry, addParent, removeParent,
        // setSasSupplied and setMasterId behave the same way.
        setName(inName);
        return;
      }

      case 11: {
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getNotes();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny); 
        return;
      }

      case 12: {
        NVList _params = _orb().create_list(0);
        Any $innotes = _orb().create_any();
        $innotes.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("innotes", $innotes, 1);
        _request.arguments(_params);
        String innotes = $innotes.extract_string();
        setNotes(innotes);
        return;
      }

      case 13: {
        NVList _params = _orb().create_list(0);
        Any $inAction = _orb().create_any();
        $inAction.type(_orb().get_primitive_tc(TCKind.tk_string));
        // Parameters are added in declaration order, inAction then inDescription; the ORB decodes
        // the request body by position, so swapping these two additions would swap the values.
        _params.add_value("inAction", $inAction, 1);
        Any $inDescription = _orb().create_any();
        $inDescription.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("inDescription", $inDescription, 1);
        _request.arguments(_params);
        String inAction = $inAction.extract_string();
        String inDescription = $inDescription.extract_string();
        submitLogEntry(inAction, inDescription);
        return;
      }

      case 14: {
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        byte[] _result = list();
        Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny); 
        return;
      }

      case 15: {
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        byte[] _result = getURLs();
        Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny); 
        return;
      }

      case 16: {
        NVList _params = _orb().create_list(0);
        Any $inURL = _orb().create_any();
        $inURL.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("inURL", $inURL, 1);
        _request.arguments(_params);
        // inURL is typed as a generic object reference, not a string, and reaches addURL without
        // any narrowing.
        org.omg.CORBA.Object inURL = $inURL.extract_Object();
        double _result = addURL(inURL);
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny); 
        return;
      }

      case 17: {
        NVList _params = _orb().create_list(0);
        Any $inURL = _orb().create_any();
        $inURL.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("inURL", $inURL, 1);
        _request.arguments(_params);
        org.omg.CORBA.Object inURL = $inURL.extract_Object();
        double _result = removeURL(inURL);
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny); 
        return;
      }

      case 18: {
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        double _result = clearURLs();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny); 
        return;
      }

      case 19: {
        NVList _params = _orb().create_list(0);
        Any $idx = _orb().create_any();
        $idx.type(_orb().get_primitive_tc(TCKind.tk_double));
        _params.add_value("idx", $idx, 1);
        _request.arguments(_params);
        // idx arrives as a double and reaches load unconverted, so fractional values are not
        // rejected here.
        double idx = $idx.extract_double();
        byte[] _result = load(idx);
        Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny); 
        return;
      }

      case 20: {
        NVList _params = _orb().create_list(0);
        Any $idx = _orb().create_any();
        $idx.type(_orb().get_primitive_tc(TCKind.tk_double));
        _params.add_value("idx", $idx, 1);
        Any $dsid = _orb().create_any();
        $dsid.type(_orb().get_primitive_tc(TCKind.tk_double));
        // dsid is registered second to match the parameter order of loadKeepOpen(idx, dsid).
        _params.add_value("dsid", $dsid, 1);
        _request.arguments(_params);
        double idx = $idx.extract_double();
        double dsid = $dsid.extract_double();
        double _result = loadKeepOpen(idx, dsid);
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny); 
        return;
      }

      case 21: {
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        byte[] _result = getParent();
        Any _resultAny = _orb().create_any();
        OctetSeqHelper.insert(_resultAny, _result);
        _request.set_result(_resultAny); 
        return;
      }

      case 22: {
        NVList _params = _orb().create_list(0);
        Any $inParent = _orb().create_any();
        $inParent.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("inParent", $inParent, 1);
        _request.arguments(_params);
        org.omg.CORBA.Object inParent = $inParent.extract_Object();
        addParent(inParent);
        return;
      }

      case 23: {
        NVList _params = _orb().create_list(0);
        Any $inParent = _orb().create_any();
        $inParent.type(_orb().get_primitive_tc(TCKind.tk_objref));
        _params.add_value("inParent", $inParent, 1);
        _request.arguments(_params);
        org.omg.CORBA.Object inParent = $inParent.extract_Object();
        removeParent(inParent);
        return;
      }

      case 24: {
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        double _result = getID();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny); 
        return;
      }

      case 25: {
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        double _result = refresh();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny); 
        return;
      }

      case 26: {
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        double _result = refreshParents();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny); 
        return;
      }

      case 27: {
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getModuser();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny); 
        return;
      }

      case 28: {
        NVList _params = _orb().create_list(0);
        Any $auditLogFlag = _orb().create_any();
        $auditLogFlag.type(_orb().get_primitive_tc(TCKind.tk_double));
        _params.add_value("auditLogFlag", $auditLogFlag, 1);
        _request.arguments(_params);
        double auditLogFlag = $auditLogFlag.extract_double();
        // auditLogFlag is a double, not a boolean; its value is forwarded unchanged and its
        // meaning is left to saveWithAuditLogFlag.
        double _result = saveWithAuditLogFlag(auditLogFlag);
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny); 
        return;
      }

      case 29: {
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        double _result = save();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny); 
        return;
      }

      case 30: {
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        double _result = forceSave();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny); 
        return;
      }

      case 31: {
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        // getDeleteFlag, getCreated, getModified and getDeleted all return strings, so callers
        // receive text rather than dates or booleans.
        String _result = getDeleteFlag();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny); 
        return;
      }

      case 32: {
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getCreated();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny); 
        return;
      }

      case 33: {
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getModified();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny); 
        return;
      }

      case 34: {
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getDeleted();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny); 
        return;
      }

      case 35: {
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        String _result = getSasSupplied();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_string(_result);
        _request.set_result(_resultAny); 
        return;
      }

      case 36: {
        NVList _params = _orb().create_list(0);
        Any $inSasSupplied = _orb().create_any();
        $inSasSupplied.type(_orb().get_primitive_tc(TCKind.tk_string));
        _params.add_value("inSasSupplied", $inSasSupplied, 1);
        _request.arguments(_params);
        String inSasSupplied = $inSasSupplied.extract_string();
        setSasSupplied(inSasSupplied);
        return;
      }

      case 37: {
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        double _result = getUpdateCount();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny); 
        return;
      }

      case 38: {
        NVList _params = _orb().create_list(0);
        _request.arguments(_params);
        double _result = getMasterId();
        Any _resultAny = _orb().create_any();
        _resultAny.insert_double(_result);
        _request.set_result(_resultAny); 
        return;
      }

      case 39: {
        NVList _params = _orb().create_list(0);
        Any $inMasterId = _orb().create_any();
        $inMasterId.type(_orb().get_primitive_tc(TCKind.tk_double));
        _params.add_value("inMasterId", $inMasterId, 1);
        _request.arguments(_params);
        double inMasterId = $inMasterId.extract_double();
        // Last branch: the switch has no default, but a table miss already threw above and every
        // index in the table has a case, so no request falls through silently.
        setMasterId(inMasterId);
        return;
      }
    }
  }

  /**
   * Single repository id, read once from the Helper when the class loads and returned by
   * _all_interfaces for every object.
   */
  private static String[] __ids = { AGREEMENTFOLDERInterfaceHelper.id() };

  /**
   * Raw Hashtable from operation name to Integer branch index; it is written only in the static
   * block below and afterwards only read, so concurrent invoke calls share it without writes.
   */
  private static Hashtable _methodTable;
  static {
    // Each name must match the operation name carried in requests exactly, case included, and each
    // Integer must equal the case label of its branch in invoke; adding an operation needs both an
    // entry here and a matching case.
    _methodTable = new Hashtable();
    _methodTable.put("getItems",new Integer(0));
    _methodTable.put("getSubfolders",new Integer(1));
    _methodTable.put("addItem",new Integer(2));
    _methodTable.put("addSubfolder",new Integer(3));
    _methodTable.put("removeItem",new Integer(4));
    _methodTable.put("removeSubfolder",new Integer(5));
    _methodTable.put("delete",new Integer(6));
    _methodTable.put("duplicate",new Integer(7));
    _methodTable.put("saveValues",new Integer(8));
    _methodTable.put("getName",new Integer(9));
    _methodTable.put("setName",new Integer(10));
    _methodTable.put("getNotes",new Integer(11));
    _methodTable.put("setNotes",new Integer(12));
    _methodTable.put("submitLogEntry",new Integer(13));
    _methodTable.put("list",new Integer(14));
    _methodTable.put("getURLs",new Integer(15));
    _methodTable.put("addURL",new Integer(16));
    _methodTable.put("removeURL",new Integer(17));
    _methodTable.put("clearURLs",new Integer(18));
    _methodTable.put("load",new Integer(19));
    _methodTable.put("loadKeepOpen",new Integer(20));
    _methodTable.put("getParent",new Integer(21));
    _methodTable.put("addParent",new Integer(22));
    _methodTable.put("removeParent",new Integer(23));
    _methodTable.put("getID",new Integer(24));
    _methodTable.put("refresh",new Integer(25));
    _methodTable.put("refreshParents",new Integer(26));
    _methodTable.put("getModuser",new Integer(27));
    _methodTable.put("saveWithAuditLogFlag",new Integer(28));
    _methodTable.put("save",new Integer(29));
    _methodTable.put("forceSave",new Integer(30));
    _methodTable.put("getDeleteFlag",new Integer(31));
    _methodTable.put("getCreated",new Integer(32));
    _methodTable.put("getModified",new Integer(33));
    _methodTable.put("getDeleted",new Integer(34));
    _methodTable.put("getSasSupplied",new Integer(35));
    _methodTable.put("setSasSupplied",new Integer(36));
    _methodTable.put("getUpdateCount",new Integer(37));
    _methodTable.put("getMasterId",new Integer(38));
    // Indices run 0 through 39 without gaps, 40 operations in all, mirroring the 40 case labels.
    _methodTable.put("setMasterId",new Integer(39));
  }

}
