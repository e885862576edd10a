/*
 * Receives remote CORBA calls for the CONTRACTPDBInterface operations as dynamic requests and
 * forwards each one to the abstract interface method that a concrete subclass implements. invoke
 * looks up the request's operation name in the static _methodTable to get a case index. The
 * matching case builds an NVList of typed Any slots for that operation's in parameters and lets
 * the ServerRequest fill them. It then extracts plain Java values, calls the method on this, and
 * wraps any return value in an Any handed to set_result. The only shared state is the two static
 * tables, __ids and _methodTable, which are filled once when the class loads and only read
 * afterwards. Each case must call arguments before extracting values and before set_result, and
 * the switch indices must stay in step with the table entries.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb;

/**
 * Declared abstract because it supplies the request plumbing but none of the CONTRACTPDBInterface
 * methods, so a subclass must implement every operation invoke calls. Extending
 * DynamicImplementation means the ORB hands each call to invoke as a ServerRequest instead of
 * using typed skeleton methods.
 */
public abstract class _CONTRACTPDBInterfaceImplBase
    extends org.omg.CORBA.DynamicImplementation implements CONTRACTPDBInterface {
// Constructor
public _CONTRACTPDBInterfaceImplBase() {
    // Holds no state of its own; both dispatch tables are static and are already built by the
    // static initializers before any instance can exist.
    super();
}
// Repository id of the implemented interface
private static String[] __ids = {
    CONTRACTPDBInterfaceHelper.id()
};
/**
 * The ORB uses this list for the servant's type identity, for example when answering an is_a
 * check, and because it has exactly one entry only the CONTRACTPDBInterface repository id is
 * reported.
 */
public String[] _ids() { return __ids; }
/**
 * Single entry point for every remote call on this servant; any reply value must be set on the
 * request before this method returns, because the ORB sends the reply after invoke completes.
 */
public void invoke(org.omg.CORBA.ServerRequest _request) {
// Turns the operation name into a case number, so an incoming getName request yields 12 and runs
// case 12. Names are matched exactly and case-sensitively, because Hashtable compares String keys
// with equals.
Integer __method = (Integer)_methodTable.get(_request.operation());
// An operation missing from the table is rejected before any argument is read, and the client
// receives a BAD_OPERATION system exception carrying the unknown name.
if (__method == null)
throw new org.omg.CORBA.BAD_OPERATION(_request.operation());
// Each case follows the same sequence: create the list, register one typed Any per in parameter in
// declaration order, call arguments so the ORB unmarshals into those Anys, extract the values,
// call the implementation, then set_result for operations that return a value.
switch (__method.intValue()) {
case 0: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.pdbExists
    // Operations without parameters still pass an empty list, because the dynamic skeleton
    // contract requires arguments to be called once per request, before set_result, even when
    // nothing needs unmarshalling.
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);
    double $result = (double)0;
    $result = this.pdbExists();
    // The reply Any comes fresh from the ORB; insert_double sets both its TypeCode and its value,
    // so unlike the argument Anys it needs no separate type call.
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_double($result);
    _request.set_result(_resultAny);
 break;
}
case 1: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.saveValues
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    org.omg.CORBA.Any dsidAny = _orb().create_any();
    // The TypeCode has to be set before arguments runs, because the ORB relies on it to know how
    // to read the dsid value from the request body.
    dsidAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
    // ARG_IN marks dsid as input-only, so nothing in this slot is written back to the caller.
    _params.add_value("dsid",dsidAny, org.omg.CORBA.ARG_IN.value);
    _request.arguments(_params);
    double dsid;
    // Extraction only works after the arguments call has filled the Any; reading it earlier would
    // find no value and raise BAD_OPERATION.
    dsid = dsidAny.extract_double();
    double $result = (double)0;
    // The double from saveValues is relayed unchanged; this skeleton attaches no meaning to the
    // number.
    $result = this.saveValues(dsid);
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_double($result);
    _request.set_result(_resultAny);
    break;
}
// inpath  in parameter
case 2: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.setPath
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    org.omg.CORBA.Any $inpathAny = _orb().create_any();
    // inpath is declared as a CORBA string, so it arrives as a Java String and is passed to
    // setPath without any check here.
    $inpathAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
    _params.add_value("inpath", $inpathAny,org.omg.CORBA.ARG_IN.value);
    _request.arguments(_params);
    String inpath = (String)"";
    inpath = $inpathAny.extract_string();
    // setPath returns nothing, so this case calls no set_result and the reply carries only the
    // void outcome.
    this.setPath(inpath);
    break;
}
case 3: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.getPath
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);
    String $result = (String)"";
    // The String from getPath goes back through insert_string, which tags the reply with the
    // string TypeCode.
    $result = this.getPath();
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_string($result);
    _request.set_result(_resultAny);
    break;
}
case 4: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.delete
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);
    double $result = (double)0;
    // delete, like deactivate in the next case, has the same no-argument, double-result shape as
    // pdbExists; whatever the subclass returns is sent back as is.
    $result = this.delete();
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_double($result);
    _request.set_result(_resultAny);
    break;
}
case 5: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.deactivate
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);
    double $result = (double)0;
    $result = this.deactivate();
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_double($result);
    _request.set_result(_resultAny);
    break;
}
case 6: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.setStartOfWeek
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    org.omg.CORBA.Any dayAny = _orb().create_any();
    // day travels with a string TypeCode, and its content reaches setStartOfWeek without
    // validation in this class.
    dayAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
    _params.add_value("day",dayAny, org.omg.CORBA.ARG_IN.value);
    _request.arguments(_params);
    String day;
    day = dayAny.extract_string();
    double $result = (double)0;
    $result = this.setStartOfWeek(day);
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_double($result);
    _request.set_result(_resultAny);
    break;
}
case 7: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.createPDB
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    // Parameters are registered in the order owningContractID, then contractCreationDT; the ORB
    // reads request arguments by position, so this order must match the operation's declared
    // parameter order.
    org.omg.CORBA.Any owningContractIDAny = _orb().create_any();
    owningContractIDAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
    _params.add_value("owningContractID",owningContractIDAny, org.omg.CORBA.ARG_IN.value);
    org.omg.CORBA.Any contractCreationDTAny = _orb().create_any();
    contractCreationDTAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
    _params.add_value("contractCreationDT",contractCreationDTAny, org.omg.CORBA.ARG_IN.value);
    _request.arguments(_params);
    double owningContractID;
    owningContractID = owningContractIDAny.extract_double();
    String contractCreationDT;
    contractCreationDT = contractCreationDTAny.extract_string();
    double $result = (double)0;
    // The two extracted values reach createPDB in the same order they were registered, and the
    // double it returns becomes the reply.
    $result = this.createPDB(owningContractID, contractCreationDT);
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_double($result);
    _request.set_result(_resultAny);
    break;
}
case 8: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.activateForRead
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    org.omg.CORBA.Any owningContractIDAny = _orb().create_any();
    owningContractIDAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
    _params.add_value("owningContractID",owningContractIDAny, org.omg.CORBA.ARG_IN.value);
    org.omg.CORBA.Any contractCreationDTAny = _orb().create_any();
    contractCreationDTAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
    _params.add_value("contractCreationDT",contractCreationDTAny, org.omg.CORBA.ARG_IN.value);
    _request.arguments(_params);
    double owningContractID;
    owningContractID = owningContractIDAny.extract_double();
    String contractCreationDT;
    contractCreationDT = contractCreationDTAny.extract_string();
    double $result = (double)0;
    // activateForRead and activateForWrite take the same double and string pair as createPDB and
    // differ here only in which implementation method receives them.
    $result = this.activateForRead(owningContractID, contractCreationDT);
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_double($result);
    _request.set_result(_resultAny);
    break;
}
case 9: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.activateForWrite
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    org.omg.CORBA.Any owningContractIDAny = _orb().create_any();
    owningContractIDAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
    _params.add_value("owningContractID",owningContractIDAny, org.omg.CORBA.ARG_IN.value);
    org.omg.CORBA.Any contractCreationDTAny = _orb().create_any();
    contractCreationDTAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
    _params.add_value("contractCreationDT",contractCreationDTAny, org.omg.CORBA.ARG_IN.value);
    _request.arguments(_params);
    double owningContractID;
    owningContractID = owningContractIDAny.extract_double();
    String contractCreationDT;
    contractCreationDT = contractCreationDTAny.extract_string();
    double $result = (double)0;
    $result = this.activateForWrite(owningContractID, contractCreationDT);
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_double($result);
    _request.set_result(_resultAny);
    break;
}
case 10: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.validate
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    org.omg.CORBA.Any inLogAny = _orb().create_any();
    // inLog uses tk_objref, the generic object reference TypeCode, so the value arrives as a plain
    // org.omg.CORBA.Object and any narrowing to a specific interface is left to validate.
    inLogAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
    _params.add_value("inLog",inLogAny, org.omg.CORBA.ARG_IN.value);
    org.omg.CORBA.Any owningContractIDAny = _orb().create_any();
    owningContractIDAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
    _params.add_value("owningContractID",owningContractIDAny, org.omg.CORBA.ARG_IN.value);
    org.omg.CORBA.Any contractCreationDTAny = _orb().create_any();
    contractCreationDTAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
    _params.add_value("contractCreationDT",contractCreationDTAny, org.omg.CORBA.ARG_IN.value);
    _request.arguments(_params);
    org.omg.CORBA.Object inLog;
    inLog = inLogAny.extract_Object();
    double owningContractID;
    owningContractID = owningContractIDAny.extract_double();
    String contractCreationDT;
    contractCreationDT = contractCreationDTAny.extract_string();
    double $result = (double)0;
    // Three arguments are passed in registration order: the object reference first, then the
    // double, then the string.
    $result = this.validate(inLog, owningContractID, contractCreationDT);
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_double($result);
    _request.set_result(_resultAny);
    break;
}
case 11: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.getTables
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);
    byte[] $result = null;
    $result = this.getTables();
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    // A byte array cannot go through a primitive insert, so OctetSeqHelper writes it with the
    // octet sequence TypeCode; getTables, list, getURLs, duplicate, load and getParent all reply
    // this way.
    com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,$result);
    _request.set_result(_resultAny);
 break;
}
case 12: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.getName
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);
    String $result = (String)"";
    // getName replies with a string through insert_string, the same pattern used by getPath,
    // getNotes and the other string getters further down.
    $result = this.getName();
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_string($result);
    _request.set_result(_resultAny);
    break;
}
// inName  in parameter
case 13: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.setName
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    org.omg.CORBA.Any $inNameAny = _orb().create_any();
    $inNameAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
    _params.add_value("inName", $inNameAny,org.omg.CORBA.ARG_IN.value);
    _request.arguments(_params);
    String inName = (String)"";
    inName = $inNameAny.extract_string();
    // setName is one of eight void operations in this switch, together with setPath, setNotes,
    // submitLogEntry, addParent, removeParent, setSasSupplied and setMasterId; none of them calls
    // set_result.
    this.setName(inName);
    break;
}
case 14: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.getNotes
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);
    String $result = (String)"";
    // The notes value is sent back with a string TypeCode like the other string getters.
    $result = this.getNotes();
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_string($result);
    _request.set_result(_resultAny);
    break;
}
// innotes  in parameter
case 15: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.setNotes
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    org.omg.CORBA.Any $innotesAny = _orb().create_any();
    $innotesAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
    _params.add_value("innotes", $innotesAny,org.omg.CORBA.ARG_IN.value);
    _request.arguments(_params);
    String innotes = (String)"";
    innotes = $innotesAny.extract_string();
    // setNotes receives the extracted string and replies with no value.
    this.setNotes(innotes);
    break;
}
// inAction  in parameter
// inDescription  in parameter
case 16: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.submitLogEntry
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    org.omg.CORBA.Any $inActionAny = _orb().create_any();
    $inActionAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
    // inAction is registered before inDescription; both are strings, so swapping these calls would
    // raise no error but would deliver each value into the other's variable.
    _params.add_value("inAction", $inActionAny,org.omg.CORBA.ARG_IN.value);
    org.omg.CORBA.Any $inDescriptionAny = _orb().create_any();
    $inDescriptionAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
    _params.add_value("inDescription", $inDescriptionAny,org.omg.CORBA.ARG_IN.value);
    _request.arguments(_params);
    String inAction = (String)"";
    inAction = $inActionAny.extract_string();
    String inDescription = (String)"";
    inDescription = $inDescriptionAny.extract_string();
    // Both strings go to submitLogEntry in registration order, and the operation returns nothing
    // to the caller.
    this.submitLogEntry(inAction, inDescription);
    break;
}
case 17: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.list
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);
    byte[] $result = null;
    // list takes no arguments and its byte array is returned as an octet sequence.
    $result = this.list();
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,$result);
    _request.set_result(_resultAny);
 break;
}
case 18: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.getURLs
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);
    byte[] $result = null;
    // getURLs also replies with an octet sequence rather than a list of object references.
    $result = this.getURLs();
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,$result);
    _request.set_result(_resultAny);
 break;
}
case 19: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.addURL
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    org.omg.CORBA.Any inURLAny = _orb().create_any();
    // inURL is typed as a generic object reference, so addURL receives an unnarrowed
    // org.omg.CORBA.Object.
    inURLAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
    _params.add_value("inURL",inURLAny, org.omg.CORBA.ARG_IN.value);
    _request.arguments(_params);
    org.omg.CORBA.Object inURL;
    inURL = inURLAny.extract_Object();
    double $result = (double)0;
    // addURL's double result is relayed unchanged in the reply.
    $result = this.addURL(inURL);
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_double($result);
    _request.set_result(_resultAny);
    break;
}
case 20: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.removeURL
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    org.omg.CORBA.Any inURLAny = _orb().create_any();
    inURLAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
    _params.add_value("inURL",inURLAny, org.omg.CORBA.ARG_IN.value);
    _request.arguments(_params);
    org.omg.CORBA.Object inURL;
    inURL = inURLAny.extract_Object();
    double $result = (double)0;
    // removeURL mirrors addURL: one object reference in, one double out.
    $result = this.removeURL(inURL);
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_double($result);
    _request.set_result(_resultAny);
    break;
}
case 21: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.clearURLs
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);
    double $result = (double)0;
    // clearURLs takes no arguments and returns a double like the other URL operations.
    $result = this.clearURLs();
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_double($result);
    _request.set_result(_resultAny);
    break;
}
case 22: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.duplicate
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);
    byte[] $result = null;
    // duplicate's byte array goes back as an octet sequence; this skeleton does not interpret its
    // content.
    $result = this.duplicate();
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,$result);
    _request.set_result(_resultAny);
 break;
}
case 23: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.load
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    org.omg.CORBA.Any idxAny = _orb().create_any();
    idxAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
    _params.add_value("idx",idxAny, org.omg.CORBA.ARG_IN.value);
    _request.arguments(_params);
    double idx;
    // idx is unmarshalled as a double, not an integer type, and is passed to load unchanged.
    idx = idxAny.extract_double();
    byte[] $result = null;
    // load turns the index into a byte array, which is returned through OctetSeqHelper.
    $result = this.load(idx);
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,$result);
    _request.set_result(_resultAny);
 break;
}
case 24: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.loadKeepOpen
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    org.omg.CORBA.Any idxAny = _orb().create_any();
    idxAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
    _params.add_value("idx",idxAny, org.omg.CORBA.ARG_IN.value);
    org.omg.CORBA.Any dsidAny = _orb().create_any();
    dsidAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
    // idx and dsid are both doubles, so registering them in the wrong order would fail silently:
    // the values would simply land in each other's variables.
    _params.add_value("dsid",dsidAny, org.omg.CORBA.ARG_IN.value);
    _request.arguments(_params);
    double idx;
    idx = idxAny.extract_double();
    double dsid;
    dsid = dsidAny.extract_double();
    double $result = (double)0;
    // loadKeepOpen receives idx first and dsid second, matching the registration order, and
    // replies with a double.
    $result = this.loadKeepOpen(idx, dsid);
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_double($result);
    _request.set_result(_resultAny);
    break;
}
case 25: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.getParent
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);
    byte[] $result = null;
    // getParent returns its byte array as an octet sequence, like getTables.
    $result = this.getParent();
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert(_resultAny,$result);
    _request.set_result(_resultAny);
 break;
}
case 26: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.addParent
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    org.omg.CORBA.Any inParentAny = _orb().create_any();
    inParentAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
    _params.add_value("inParent",inParentAny, org.omg.CORBA.ARG_IN.value);
    _request.arguments(_params);
    org.omg.CORBA.Object inParent;
    // inParent arrives as a generic object reference, and addParent returns nothing, so no reply
    // value is set.
    inParent = inParentAny.extract_Object();
    this.addParent(inParent);
    break;
}
case 27: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.removeParent
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    org.omg.CORBA.Any inParentAny = _orb().create_any();
    inParentAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_objref));
    _params.add_value("inParent",inParentAny, org.omg.CORBA.ARG_IN.value);
    _request.arguments(_params);
    org.omg.CORBA.Object inParent;
    inParent = inParentAny.extract_Object();
    // removeParent mirrors addParent: one object reference in, no result out.
    this.removeParent(inParent);
    break;
}
case 28: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.getID
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);
    double $result = (double)0;
    // getID replies with a double; any identifier semantics live in the implementation.
    $result = this.getID();
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_double($result);
    _request.set_result(_resultAny);
    break;
}
case 29: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.refresh
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);
    double $result = (double)0;
    // refresh and refreshParents both take no arguments and return a double status value that is
    // passed through untouched.
    $result = this.refresh();
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_double($result);
    _request.set_result(_resultAny);
    break;
}
case 30: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.refreshParents
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);
    double $result = (double)0;
    $result = this.refreshParents();
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_double($result);
    _request.set_result(_resultAny);
    break;
}
case 31: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.getModuser
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);
    String $result = (String)"";
    // getModuser replies with a string through insert_string.
    $result = this.getModuser();
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_string($result);
    _request.set_result(_resultAny);
    break;
}
case 32: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.saveWithAuditLogFlag
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    org.omg.CORBA.Any auditLogFlagAny = _orb().create_any();
    auditLogFlagAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
    // auditLogFlag is carried as a double TypeCode, so callers must send a double even though it
    // acts as a flag.
    _params.add_value("auditLogFlag",auditLogFlagAny, org.omg.CORBA.ARG_IN.value);
    _request.arguments(_params);
    double auditLogFlag;
    auditLogFlag = auditLogFlagAny.extract_double();
    double $result = (double)0;
    // The flag is handed straight to saveWithAuditLogFlag, and its double result becomes the
    // reply.
    $result = this.saveWithAuditLogFlag(auditLogFlag);
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_double($result);
    _request.set_result(_resultAny);
    break;
}
case 33: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.save
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);
    double $result = (double)0;
    // save, like forceSave in the next case, takes no arguments and replies with a double.
    $result = this.save();
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_double($result);
    _request.set_result(_resultAny);
    break;
}
case 34: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.forceSave
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);
    double $result = (double)0;
    $result = this.forceSave();
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_double($result);
    _request.set_result(_resultAny);
    break;
}
case 35: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.getDeleteFlag
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);
    String $result = (String)"";
    // getDeleteFlag returns a string, not a boolean, and it is sent back with insert_string.
    $result = this.getDeleteFlag();
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_string($result);
    _request.set_result(_resultAny);
    break;
}
case 36: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.getCreated
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);
    String $result = (String)"";
    // getCreated, getModified and getDeleted all reply with strings; this class does no date
    // parsing or formatting.
    $result = this.getCreated();
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_string($result);
    _request.set_result(_resultAny);
    break;
}
case 37: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.getModified
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);
    String $result = (String)"";
    $result = this.getModified();
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_string($result);
    _request.set_result(_resultAny);
    break;
}
case 38: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.getDeleted
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);
    String $result = (String)"";
    $result = this.getDeleted();
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_string($result);
    _request.set_result(_resultAny);
    break;
}
case 39: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.getSasSupplied
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);
    String $result = (String)"";
    // getSasSupplied replies with a string, like the other string getters.
    $result = this.getSasSupplied();
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_string($result);
    _request.set_result(_resultAny);
    break;
}
// inSasSupplied  in parameter
case 40: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.setSasSupplied
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    org.omg.CORBA.Any $inSasSuppliedAny = _orb().create_any();
    $inSasSuppliedAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
    _params.add_value("inSasSupplied", $inSasSuppliedAny,org.omg.CORBA.ARG_IN.value);
    _request.arguments(_params);
    String inSasSupplied = (String)"";
    inSasSupplied = $inSasSuppliedAny.extract_string();
    // setSasSupplied takes one string and, being void, sets no reply value.
    this.setSasSupplied(inSasSupplied);
    break;
}
case 41: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.getUpdateCount
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);
    double $result = (double)0;
    // getUpdateCount returns its count as a double, which is relayed unchanged.
    $result = this.getUpdateCount();
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_double($result);
    _request.set_result(_resultAny);
    break;
}
case 42: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.getMasterId
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    _request.arguments(_params);
    double $result = (double)0;
    // getMasterId replies with a double, paired with the setter in the next case.
    $result = this.getMasterId();
    org.omg.CORBA.Any _resultAny = _orb().create_any();
    _resultAny.insert_double($result);
    _request.set_result(_resultAny);
    break;
}
case 43: { // com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterface.setMasterId
    org.omg.CORBA.NVList _params = _orb().create_list(0);
    org.omg.CORBA.Any inMasterIdAny = _orb().create_any();
    inMasterIdAny.type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
    _params.add_value("inMasterId",inMasterIdAny, org.omg.CORBA.ARG_IN.value);
    _request.arguments(_params);
    double inMasterId;
    inMasterId = inMasterIdAny.extract_double();
    // setMasterId is the last void operation; the double it receives is passed on without checks.
    this.setMasterId(inMasterId);
    break;
}
// Indices 0 through 43 in _methodTable each have a case above; an index with no case lands here
// and returns without calling arguments or set_result.
default:
    break;
}
}
/**
 * Shared by all instances, this table maps exact operation names as clients send them to the case
 * numbers in invoke. Adding an operation needs both a table entry and a case with the same number.
 */
private static java.util.Hashtable _methodTable = new java.util.Hashtable();
static {
    // Filled once when the class loads; afterwards invoke only reads it, so concurrent requests
    // can share it, and Hashtable's own synchronization covers the lookups.
    _methodTable.put("pdbExists",new Integer(0));
    _methodTable.put("saveValues",new Integer(1));
    _methodTable.put("setPath",new Integer(2));
    _methodTable.put("getPath",new Integer(3));
    _methodTable.put("delete",new Integer(4));
    _methodTable.put("deactivate",new Integer(5));
    _methodTable.put("setStartOfWeek",new Integer(6));
    _methodTable.put("createPDB",new Integer(7));
    _methodTable.put("activateForRead",new Integer(8));
    _methodTable.put("activateForWrite",new Integer(9));
    _methodTable.put("validate",new Integer(10));
    _methodTable.put("getTables",new Integer(11));
    _methodTable.put("getName",new Integer(12));
    _methodTable.put("setName",new Integer(13));
    _methodTable.put("getNotes",new Integer(14));
    _methodTable.put("setNotes",new Integer(15));
    _methodTable.put("submitLogEntry",new Integer(16));
    _methodTable.put("list",new Integer(17));
    _methodTable.put("getURLs",new Integer(18));
    _methodTable.put("addURL",new Integer(19));
    _methodTable.put("removeURL",new Integer(20));
    _methodTable.put("clearURLs",new Integer(21));
    _methodTable.put("duplicate",new Integer(22));
    _methodTable.put("load",new Integer(23));
    _methodTable.put("loadKeepOpen",new Integer(24));
    _methodTable.put("getParent",new Integer(25));
    _methodTable.put("addParent",new Integer(26));
    _methodTable.put("removeParent",new Integer(27));
    _methodTable.put("getID",new Integer(28));
    _methodTable.put("refresh",new Integer(29));
    _methodTable.put("refreshParents",new Integer(30));
    _methodTable.put("getModuser",new Integer(31));
    _methodTable.put("saveWithAuditLogFlag",new Integer(32));
    _methodTable.put("save",new Integer(33));
    _methodTable.put("forceSave",new Integer(34));
    _methodTable.put("getDeleteFlag",new Integer(35));
    _methodTable.put("getCreated",new Integer(36));
    _methodTable.put("getModified",new Integer(37));
    _methodTable.put("getDeleted",new Integer(38));
    _methodTable.put("getSasSupplied",new Integer(39));
    _methodTable.put("setSasSupplied",new Integer(40));
    _methodTable.put("getUpdateCount",new Integer(41));
    _methodTable.put("getMasterId",new Integer(42));
    // setMasterId is the highest index, 43, which matches the last case in the switch, so every
    // table entry has a dispatch target.
    _methodTable.put("setMasterId",new Integer(43));
}
}
