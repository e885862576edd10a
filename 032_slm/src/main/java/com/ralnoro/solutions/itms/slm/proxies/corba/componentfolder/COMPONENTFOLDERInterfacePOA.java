/*
 * Dispatches incoming dynamic CORBA requests for the COMPONENTFOLDERInterface servant to the
 * abstract operations a subclass implements. invoke looks up the operation name in a static
 * name-to-index table and switches on the index. Each case declares the in parameters with their
 * typecodes and has the ServerRequest fill them. It then calls the matching operation and wraps
 * any return value in an Any set as the request result. Byte-array results travel as octet
 * sequences through OctetSeqHelper, while doubles and strings use the Any primitive inserters. The
 * table and the switch must stay in step, since a table index selects the case with the same
 * number.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.componentfolder;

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

/**
 * Abstract dynamic skeleton that turns a generic ServerRequest into typed calls on the operations
 * interface it implements, leaving every operation body to a subclass such as the tie.
 */
public abstract class COMPONENTFOLDERInterfacePOA extends DynamicImplementation implements COMPONENTFOLDERInterfaceOperations {
/**
 * Builds a typed reference to this servant by narrowing the generic reference from _this_object
 * through the helper; the overload below passes an explicit ORB to _this_object.
 */
public COMPONENTFOLDERInterface _this() {
return COMPONENTFOLDERInterfaceHelper.narrow(_this_object());
}
public COMPONENTFOLDERInterface _this(ORB orb) {
return COMPONENTFOLDERInterfaceHelper.narrow(_this_object(orb));
}
/**
 * Ignores both arguments and returns the shared static array, whose single entry is the helper's
 * repository id.
 */
public String[] _all_interfaces(POA poa, byte[] objectID) {
return __ids;
}
/**
 * For a given request, the table lookup picks a case, arguments are unmarshalled into the NVList,
 * the operation runs, and set_result is called only for operations that return a value.
 */
public void invoke(ServerRequest _request) {
// Operation names are matched as exact, case-sensitive String keys, so a name not put into the
// table in the static block yields null here.
Integer  _method = (Integer)_methodTable.get(_request.operation());

if (_method == null) {
// The exception carries the unknown operation name back to the client, and no operation is called.
throw new BAD_OPERATION(_request.operation());
}

switch (_method.intValue()) {
// Operations without parameters still pass an empty list to arguments, because the dynamic server
// request expects arguments to be called before set_result.
case 0:
{
NVList _params = _orb().create_list(0);
_request.arguments(_params);
byte[] _result;
_result = this.getItems();
Any _resultAny = _orb().create_any();
// The octet-sequence helper gives the Any the sequence typecode, so the byte array reaches the
// client as a sequence of octets rather than as another type.
OctetSeqHelper.insert(_resultAny, _result);
_request.set_result(_resultAny);
break;
}
case 1:
{
NVList _params = _orb().create_list(0);
_request.arguments(_params);
byte[] _result;
_result = this.getSubfolders();
Any _resultAny = _orb().create_any();
OctetSeqHelper.insert(_resultAny, _result);
_request.set_result(_resultAny);
break;
}
// For an object-reference parameter, an empty Any is typed tk_objref first so that arguments knows
// how to unmarshal the incoming value into it.
case 2:
{
NVList _params = _orb().create_list(0);
Any $item = _orb().create_any();
$item.type(_orb().get_primitive_tc(TCKind.tk_objref));
_params.add_value("item", $item, ARG_IN.value);
_request.arguments(_params);
org.omg.CORBA.Object item;
// Extraction is valid only after the arguments call above has filled $item, which is why the
// declaration, the arguments call and the extraction come in this order.
item = $item.extract_Object();
double _result;
_result = this.addItem(item);
Any _resultAny = _orb().create_any();
// Double results go straight into the Any with insert_double, with no helper needed.
_resultAny.insert_double(_result);
_request.set_result(_resultAny);
break;
}
case 3:
{
NVList _params = _orb().create_list(0);
Any $folder = _orb().create_any();
$folder.type(_orb().get_primitive_tc(TCKind.tk_objref));
_params.add_value("folder", $folder, ARG_IN.value);
_request.arguments(_params);
org.omg.CORBA.Object folder;
folder = $folder.extract_Object();
double _result;
_result = this.addSubfolder(folder);
Any _resultAny = _orb().create_any();
_resultAny.insert_double(_result);
_request.set_result(_resultAny);
break;
}
case 4:
{
NVList _params = _orb().create_list(0);
Any $item = _orb().create_any();
$item.type(_orb().get_primitive_tc(TCKind.tk_objref));
_params.add_value("item", $item, ARG_IN.value);
_request.arguments(_params);
org.omg.CORBA.Object item;
item = $item.extract_Object();
double _result;
_result = this.removeItem(item);
Any _resultAny = _orb().create_any();
_resultAny.insert_double(_result);
_request.set_result(_resultAny);
break;
}
case 5:
{
NVList _params = _orb().create_list(0);
Any $folder = _orb().create_any();
$folder.type(_orb().get_primitive_tc(TCKind.tk_objref));
_params.add_value("folder", $folder, ARG_IN.value);
_request.arguments(_params);
org.omg.CORBA.Object folder;
folder = $folder.extract_Object();
double _result;
_result = this.removeSubfolder(folder);
Any _resultAny = _orb().create_any();
_resultAny.insert_double(_result);
_request.set_result(_resultAny);
break;
}
case 6:
{
NVList _params = _orb().create_list(0);
_request.arguments(_params);
double _result;
_result = this.delete();
Any _resultAny = _orb().create_any();
_resultAny.insert_double(_result);
_request.set_result(_resultAny);
break;
}
case 7:
{
NVList _params = _orb().create_list(0);
_request.arguments(_params);
byte[] _result;
_result = this.duplicate();
Any _resultAny = _orb().create_any();
OctetSeqHelper.insert(_resultAny, _result);
_request.set_result(_resultAny);
break;
}
case 8:
{
NVList _params = _orb().create_list(0);
Any $dsid = _orb().create_any();
// A numeric parameter is declared as tk_double, so the client must send a double even where the
// value acts as an identifier.
$dsid.type(_orb().get_primitive_tc(TCKind.tk_double));
_params.add_value("dsid", $dsid, ARG_IN.value);
_request.arguments(_params);
double dsid;
dsid = $dsid.extract_double();
double _result;
_result = this.saveValues(dsid);
Any _resultAny = _orb().create_any();
_resultAny.insert_double(_result);
_request.set_result(_resultAny);
break;
}
case 9:
{
NVList _params = _orb().create_list(0);
_request.arguments(_params);
String _result;
_result = this.getName();
Any _resultAny = _orb().create_any();
_resultAny.insert_string(_result);
_request.set_result(_resultAny);
break;
}
// setName returns nothing, so the case ends without set_result and the request completes with a
// void result.
case 10:
{
NVList _params = _orb().create_list(0);
Any $inName = _orb().create_any();
$inName.type(_orb().get_primitive_tc(TCKind.tk_string));
_params.add_value("inName", $inName, ARG_IN.value);
_request.arguments(_params);
String inName;
inName = $inName.extract_string();
this.setName(inName);
break;
}
case 11:
{
NVList _params = _orb().create_list(0);
_request.arguments(_params);
String _result;
_result = this.getNotes();
Any _resultAny = _orb().create_any();
_resultAny.insert_string(_result);
_request.set_result(_resultAny);
break;
}
case 12:
{
NVList _params = _orb().create_list(0);
Any $innotes = _orb().create_any();
$innotes.type(_orb().get_primitive_tc(TCKind.tk_string));
_params.add_value("innotes", $innotes, ARG_IN.value);
_request.arguments(_params);
String innotes;
innotes = $innotes.extract_string();
this.setNotes(innotes);
break;
}
// Parameters are unmarshalled by position, so add_value must follow the operation's declared
// order, here inAction then inDescription; swapping them would swap the strings the operation
// receives.
case 13:
{
NVList _params = _orb().create_list(0);
Any $inAction = _orb().create_any();
$inAction.type(_orb().get_primitive_tc(TCKind.tk_string));
_params.add_value("inAction", $inAction, ARG_IN.value);
Any $inDescription = _orb().create_any();
$inDescription.type(_orb().get_primitive_tc(TCKind.tk_string));
_params.add_value("inDescription", $inDescription, ARG_IN.value);
_request.arguments(_params);
String inAction;
inAction = $inAction.extract_string();
String inDescription;
inDescription = $inDescription.extract_string();
this.submitLogEntry(inAction, inDescription);
break;
}
case 14:
{
NVList _params = _orb().create_list(0);
_request.arguments(_params);
byte[] _result;
_result = this.list();
Any _resultAny = _orb().create_any();
OctetSeqHelper.insert(_resultAny, _result);
_request.set_result(_resultAny);
break;
}
case 15:
{
NVList _params = _orb().create_list(0);
_request.arguments(_params);
byte[] _result;
_result = this.getURLs();
Any _resultAny = _orb().create_any();
OctetSeqHelper.insert(_resultAny, _result);
_request.set_result(_resultAny);
break;
}
case 16:
{
NVList _params = _orb().create_list(0);
Any $inURL = _orb().create_any();
$inURL.type(_orb().get_primitive_tc(TCKind.tk_objref));
_params.add_value("inURL", $inURL, ARG_IN.value);
_request.arguments(_params);
org.omg.CORBA.Object inURL;
inURL = $inURL.extract_Object();
double _result;
_result = this.addURL(inURL);
Any _resultAny = _orb().create_any();
_resultAny.insert_double(_result);
_request.set_result(_resultAny);
break;
}
case 17:
{
NVList _params = _orb().create_list(0);
Any $inURL = _orb().create_any();
$inURL.type(_orb().get_primitive_tc(TCKind.tk_objref));
_params.add_value("inURL", $inURL, ARG_IN.value);
_request.arguments(_params);
org.omg.CORBA.Object inURL;
inURL = $inURL.extract_Object();
double _result;
_result = this.removeURL(inURL);
Any _resultAny = _orb().create_any();
_resultAny.insert_double(_result);
_request.set_result(_resultAny);
break;
}
case 18:
{
NVList _params = _orb().create_list(0);
_request.arguments(_params);
double _result;
_result = this.clearURLs();
Any _resultAny = _orb().create_any();
_resultAny.insert_double(_result);
_request.set_result(_resultAny);
break;
}
case 19:
{
NVList _params = _orb().create_list(0);
Any $idx = _orb().create_any();
$idx.type(_orb().get_primitive_tc(TCKind.tk_double));
_params.add_value("idx", $idx, ARG_IN.value);
_request.arguments(_params);
double idx;
idx = $idx.extract_double();
byte[] _result;
_result = this.load(idx);
Any _resultAny = _orb().create_any();
OctetSeqHelper.insert(_resultAny, _result);
_request.set_result(_resultAny);
break;
}
// The same positional rule holds for two doubles: idx is added before dsid, so the first value on
// the wire becomes idx.
case 20:
{
NVList _params = _orb().create_list(0);
Any $idx = _orb().create_any();
$idx.type(_orb().get_primitive_tc(TCKind.tk_double));
_params.add_value("idx", $idx, ARG_IN.value);
Any $dsid = _orb().create_any();
$dsid.type(_orb().get_primitive_tc(TCKind.tk_double));
_params.add_value("dsid", $dsid, ARG_IN.value);
_request.arguments(_params);
double idx;
idx = $idx.extract_double();
double dsid;
dsid = $dsid.extract_double();
double _result;
_result = this.loadKeepOpen(idx, dsid);
Any _resultAny = _orb().create_any();
_resultAny.insert_double(_result);
_request.set_result(_resultAny);
break;
}
case 21:
{
NVList _params = _orb().create_list(0);
_request.arguments(_params);
byte[] _result;
_result = this.getParent();
Any _resultAny = _orb().create_any();
OctetSeqHelper.insert(_resultAny, _result);
_request.set_result(_resultAny);
break;
}
// addParent takes an object reference but returns nothing, so only the argument side of the
// pattern is used.
case 22:
{
NVList _params = _orb().create_list(0);
Any $inParent = _orb().create_any();
$inParent.type(_orb().get_primitive_tc(TCKind.tk_objref));
_params.add_value("inParent", $inParent, ARG_IN.value);
_request.arguments(_params);
org.omg.CORBA.Object inParent;
inParent = $inParent.extract_Object();
this.addParent(inParent);
break;
}
case 23:
{
NVList _params = _orb().create_list(0);
Any $inParent = _orb().create_any();
$inParent.type(_orb().get_primitive_tc(TCKind.tk_objref));
_params.add_value("inParent", $inParent, ARG_IN.value);
_request.arguments(_params);
org.omg.CORBA.Object inParent;
inParent = $inParent.extract_Object();
this.removeParent(inParent);
break;
}
case 24:
{
NVList _params = _orb().create_list(0);
_request.arguments(_params);
double _result;
_result = this.getID();
Any _resultAny = _orb().create_any();
_resultAny.insert_double(_result);
_request.set_result(_resultAny);
break;
}
case 25:
{
NVList _params = _orb().create_list(0);
_request.arguments(_params);
double _result;
_result = this.refresh();
Any _resultAny = _orb().create_any();
_resultAny.insert_double(_result);
_request.set_result(_resultAny);
break;
}
case 26:
{
NVList _params = _orb().create_list(0);
_request.arguments(_params);
double _result;
_result = this.refreshParents();
Any _resultAny = _orb().create_any();
_resultAny.insert_double(_result);
_request.set_result(_resultAny);
break;
}
case 27:
{
NVList _params = _orb().create_list(0);
_request.arguments(_params);
String _result;
_result = this.getModuser();
Any _resultAny = _orb().create_any();
_resultAny.insert_string(_result);
_request.set_result(_resultAny);
break;
}
case 28:
{
NVList _params = _orb().create_list(0);
Any $auditLogFlag = _orb().create_any();
$auditLogFlag.type(_orb().get_primitive_tc(TCKind.tk_double));
_params.add_value("auditLogFlag", $auditLogFlag, ARG_IN.value);
_request.arguments(_params);
double auditLogFlag;
auditLogFlag = $auditLogFlag.extract_double();
double _result;
_result = this.saveWithAuditLogFlag(auditLogFlag);
Any _resultAny = _orb().create_any();
_resultAny.insert_double(_result);
_request.set_result(_resultAny);
break;
}
case 29:
{
NVList _params = _orb().create_list(0);
_request.arguments(_params);
double _result;
_result = this.save();
Any _resultAny = _orb().create_any();
_resultAny.insert_double(_result);
_request.set_result(_resultAny);
break;
}
case 30:
{
NVList _params = _orb().create_list(0);
_request.arguments(_params);
double _result;
_result = this.forceSave();
Any _resultAny = _orb().create_any();
_resultAny.insert_double(_result);
_request.set_result(_resultAny);
break;
}
case 31:
{
NVList _params = _orb().create_list(0);
_request.arguments(_params);
String _result;
// Timestamps and flags such as this one are returned as strings through insert_string; the Any
// holds exactly the String the operation returns.
_result = this.getDeleteFlag();
Any _resultAny = _orb().create_any();
_resultAny.insert_string(_result);
_request.set_result(_resultAny);
break;
}
case 32:
{
NVList _params = _orb().create_list(0);
_request.arguments(_params);
String _result;
_result = this.getCreated();
Any _resultAny = _orb().create_any();
_resultAny.insert_string(_result);
_request.set_result(_resultAny);
break;
}
case 33:
{
NVList _params = _orb().create_list(0);
_request.arguments(_params);
String _result;
_result = this.getModified();
Any _resultAny = _orb().create_any();
_resultAny.insert_string(_result);
_request.set_result(_resultAny);
break;
}
case 34:
{
NVList _params = _orb().create_list(0);
_request.arguments(_params);
String _result;
_result = this.getDeleted();
Any _resultAny = _orb().create_any();
_resultAny.insert_string(_result);
_request.set_result(_resultAny);
break;
}
case 35:
{
NVList _params = _orb().create_list(0);
_request.arguments(_params);
String _result;
_result = this.getSasSupplied();
Any _resultAny = _orb().create_any();
_resultAny.insert_string(_result);
_request.set_result(_resultAny);
break;
}
case 36:
{
NVList _params = _orb().create_list(0);
Any $inSasSupplied = _orb().create_any();
$inSasSupplied.type(_orb().get_primitive_tc(TCKind.tk_string));
_params.add_value("inSasSupplied", $inSasSupplied, ARG_IN.value);
_request.arguments(_params);
String inSasSupplied;
inSasSupplied = $inSasSupplied.extract_string();
this.setSasSupplied(inSasSupplied);
break;
}
case 37:
{
NVList _params = _orb().create_list(0);
_request.arguments(_params);
double _result;
_result = this.getUpdateCount();
Any _resultAny = _orb().create_any();
_resultAny.insert_double(_result);
_request.set_result(_resultAny);
break;
}
case 38:
{
NVList _params = _orb().create_list(0);
_request.arguments(_params);
double _result;
_result = this.getMasterId();
Any _resultAny = _orb().create_any();
_resultAny.insert_double(_result);
_request.set_result(_resultAny);
break;
}
// Index 39 is the highest value in the table. There is no default branch, so an index that is in
// the table but has no case here would return without setting a result.
case 39:
{
NVList _params = _orb().create_list(0);
Any $inMasterId = _orb().create_any();
$inMasterId.type(_orb().get_primitive_tc(TCKind.tk_double));
_params.add_value("inMasterId", $inMasterId, ARG_IN.value);
_request.arguments(_params);
double inMasterId;
inMasterId = $inMasterId.extract_double();
this.setMasterId(inMasterId);
break;
}
}
}
/**
 * Holds the single repository id reported by _all_interfaces for every instance of this skeleton.
 */
private static String[] __ids = {
COMPONENTFOLDERInterfaceHelper.id()
};
/**
 * Raw Hashtable mapping each operation name to its Integer switch index. The static initializer
 * fills it once, and invoke only reads from it.
 */
private static Hashtable _methodTable = new Hashtable();
static {
// Each key must equal the operation name clients send, and each index must equal a case label in
// invoke. A new operation therefore needs a table entry and a case with the same number; an entry
// missing from the table ends in BAD_OPERATION.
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
_methodTable.put("setMasterId",new Integer(39));
}
}
