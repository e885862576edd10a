/*
 * Acts as a client-side CORBA proxy for a remote component object: the methods other than _ids
 * each turn a Java call into a Dynamic Invocation Interface request on the ORB, send it, and hand
 * back the reply. Calls follow one path: ObjectImpl._request builds a Request for a named
 * operation, the method sets the expected reply TypeCode and appends in-arguments as Any values in
 * parameter order, invoke() runs the call, and any exception found in the request's environment is
 * thrown before a result is read. Attribute-style pairs use the _get_ and _set_ operation names,
 * while the rest use the plain operation name. No state is held between calls besides the delegate
 * inherited from ObjectImpl, which has to be set before any remote method is called.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.component;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.Request;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.portable.ObjectImpl;

/**
 * Extending ObjectImpl supplies _request and _orb, which both go through the delegate; with no
 * delegate set, ObjectImpl throws BAD_OPERATION on the first call, so instances are only usable
 * once they have been bound to a real object reference.
 */
public class _portable_stub_COMPONENTInterface extends ObjectImpl
  implements COMPONENTInterface
{
  /**
   * Returns the repository IDs this proxy claims to support, which the CORBA runtime consults for
   * type checks and narrowing; it hands back the shared static array itself, so its contents are
   * the same for all instances.
   */
  public String[] _ids()
  {
    return __ids;
  }

  /**
   * Reads the ROLLUP_THIS_NODE attribute remotely; there is no local cache, so two calls in a row
   * make two round trips and can return different values if the remote object changed in between.
   */
  public String ROLLUP_THIS_NODE()
  {
    // The _get_ prefix is the CORBA wire name for reading an IDL attribute, so the server matches
    // this request to the attribute and not to an ordinary operation of the same name.
    Request _request = _request("_get_ROLLUP_THIS_NODE");
    // The reply TypeCode is declared before invoke so the ORB knows to unmarshal the result as a
    // string; without it the return Any would not hold a readable string.
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    // invoke sends the request and blocks until the reply or a failure comes back, so this method
    // does not return early and a slow server holds the calling thread.
    _request.invoke();
    // A DII request reports failures through its Environment instead of always throwing, so this
    // check is what turns a remote failure into a Java exception for the caller.
    Exception _exception = _request.env().exception();
    // The stored exception is cast to SystemException, an unchecked type, and thrown; control
    // never reaches the extraction below in that case.
    if (_exception != null) throw ((SystemException) _exception);
    // extract_string reads the reply Any; if the server answered with a value of another type, Any
    // throws BAD_OPERATION here instead of returning.
    return _request.return_value().extract_string();
  }

  /**
   * Writes the ROLLUP_THIS_NODE attribute; the same Java name is overloaded, with the no-argument
   * form reading and the one-argument form writing.
   */
  public void ROLLUP_THIS_NODE(String ROLLUP_THIS_NODE)
  {
    // The _set_ prefix selects the attribute's write side on the server, matching the _get_ name
    // used by the reader above.
    Request _request = _request("_set_ROLLUP_THIS_NODE");
    // add_in_arg appends an empty in-argument slot to the request's argument list, and the next
    // line fills it with the string to send.
    Any $ROLLUP_THIS_NODE = _request.add_in_arg();
    $ROLLUP_THIS_NODE.insert_string(ROLLUP_THIS_NODE);
    // No return type is declared before invoking because a setter reads nothing back; only the
    // environment is checked afterwards.
    _request.invoke();
    Exception _exception = _request.env().exception();
    // A failed write surfaces here as a SystemException, so a caller that returns normally knows
    // the server accepted the request.
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Same read path as the other attribute getters, keyed on the _get_CHANGED_START_OF_WEEK
   * operation name; the string comes back exactly as the server sent it, with no parsing done
   * here.
   */
  public String CHANGED_START_OF_WEEK()
  {
    Request _request = _request("_get_CHANGED_START_OF_WEEK");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_string();
  }

  /**
   * Sends one string as the only in-argument of _set_CHANGED_START_OF_WEEK; the caller gets
   * nothing back and learns of failure only through an exception.
   */
  public void CHANGED_START_OF_WEEK(String CHANGED_START_OF_WEEK)
  {
    Request _request = _request("_set_CHANGED_START_OF_WEEK");
    Any $CHANGED_START_OF_WEEK = _request.add_in_arg();
    $CHANGED_START_OF_WEEK.insert_string(CHANGED_START_OF_WEEK);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Reads CHANGED_TABLE_LABEL through its _get_ operation; the result type is fixed to tk_string
   * on the request, so a server that answers with another type fails in extraction.
   */
  public String CHANGED_TABLE_LABEL()
  {
    Request _request = _request("_get_CHANGED_TABLE_LABEL");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_string();
  }

  /**
   * Writes CHANGED_TABLE_LABEL; the argument is carried by value in an Any, so changing the Java
   * string afterwards has no effect on what was sent.
   */
  public void CHANGED_TABLE_LABEL(String CHANGED_TABLE_LABEL)
  {
    Request _request = _request("_set_CHANGED_TABLE_LABEL");
    Any $CHANGED_TABLE_LABEL = _request.add_in_arg();
    $CHANGED_TABLE_LABEL.insert_string(CHANGED_TABLE_LABEL);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Attribute read for CHANGED_SCORE_CALCULATION, following the build, declare, invoke, check,
   * extract order that the later steps depend on.
   */
  public String CHANGED_SCORE_CALCULATION()
  {
    Request _request = _request("_get_CHANGED_SCORE_CALCULATION");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_string();
  }

  /**
   * Attribute write for CHANGED_SCORE_CALCULATION; the in-argument has to be added before invoke,
   * since arguments added after the call has run are not sent.
   */
  public void CHANGED_SCORE_CALCULATION(String CHANGED_SCORE_CALCULATION)
  {
    Request _request = _request("_set_CHANGED_SCORE_CALCULATION");
    Any $CHANGED_SCORE_CALCULATION = _request.add_in_arg();
    $CHANGED_SCORE_CALCULATION.insert_string(CHANGED_SCORE_CALCULATION);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Reads CHANGED_TARGET_CALCULATION as a string from the remote object in one synchronous round
   * trip.
   */
  public String CHANGED_TARGET_CALCULATION()
  {
    Request _request = _request("_get_CHANGED_TARGET_CALCULATION");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_string();
  }

  /**
   * Writes CHANGED_TARGET_CALCULATION through a single string in-argument.
   */
  public void CHANGED_TARGET_CALCULATION(String CHANGED_TARGET_CALCULATION)
  {
    Request _request = _request("_set_CHANGED_TARGET_CALCULATION");
    Any $CHANGED_TARGET_CALCULATION = _request.add_in_arg();
    $CHANGED_TARGET_CALCULATION.insert_string(CHANGED_TARGET_CALCULATION);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Reads CHANGED_COMPOSITE_CALCULATION; like the other getters it declares tk_string as the reply
   * type before invoking.
   */
  public String CHANGED_COMPOSITE_CALCULATION()
  {
    Request _request = _request("_get_CHANGED_COMPOSITE_CALCULATION");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_string();
  }

  /**
   * Writes CHANGED_COMPOSITE_CALCULATION; no value is returned and no local field is updated, so
   * the new value exists only on the server.
   */
  public void CHANGED_COMPOSITE_CALCULATION(String CHANGED_COMPOSITE_CALCULATION)
  {
    Request _request = _request("_set_CHANGED_COMPOSITE_CALCULATION");
    Any $CHANGED_COMPOSITE_CALCULATION = _request.add_in_arg();
    $CHANGED_COMPOSITE_CALCULATION.insert_string(CHANGED_COMPOSITE_CALCULATION);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Reads CHANGED_OUTAGES_POST_FACTO from the server as a string.
   */
  public String CHANGED_OUTAGES_POST_FACTO()
  {
    Request _request = _request("_get_CHANGED_OUTAGES_POST_FACTO");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_string();
  }

  /**
   * Writes CHANGED_OUTAGES_POST_FACTO with one string in-argument.
   */
  public void CHANGED_OUTAGES_POST_FACTO(String CHANGED_OUTAGES_POST_FACTO)
  {
    Request _request = _request("_set_CHANGED_OUTAGES_POST_FACTO");
    Any $CHANGED_OUTAGES_POST_FACTO = _request.add_in_arg();
    $CHANGED_OUTAGES_POST_FACTO.insert_string(CHANGED_OUTAGES_POST_FACTO);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Reads CHANGED_CUSTOM_CODE from the server as a string.
   */
  public String CHANGED_CUSTOM_CODE()
  {
    Request _request = _request("_get_CHANGED_CUSTOM_CODE");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_string();
  }

  /**
   * Writes CHANGED_CUSTOM_CODE with one string in-argument.
   */
  public void CHANGED_CUSTOM_CODE(String CHANGED_CUSTOM_CODE)
  {
    Request _request = _request("_set_CHANGED_CUSTOM_CODE");
    Any $CHANGED_CUSTOM_CODE = _request.add_in_arg();
    $CHANGED_CUSTOM_CODE.insert_string(CHANGED_CUSTOM_CODE);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Reads CHANGED_CALCULATION_METHOD from the server as a string.
   */
  public String CHANGED_CALCULATION_METHOD()
  {
    Request _request = _request("_get_CHANGED_CALCULATION_METHOD");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_string();
  }

  /**
   * Writes CHANGED_CALCULATION_METHOD with one string in-argument.
   */
  public void CHANGED_CALCULATION_METHOD(String CHANGED_CALCULATION_METHOD)
  {
    Request _request = _request("_set_CHANGED_CALCULATION_METHOD");
    Any $CHANGED_CALCULATION_METHOD = _request.add_in_arg();
    $CHANGED_CALCULATION_METHOD.insert_string(CHANGED_CALCULATION_METHOD);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Reads CHANGED_NODE_NAME, the last of the _get_/_set_ attribute pairs; the methods after it
   * call plain operation names.
   */
  public String CHANGED_NODE_NAME()
  {
    Request _request = _request("_get_CHANGED_NODE_NAME");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_string();
  }

  /**
   * Writes CHANGED_NODE_NAME with one string in-argument.
   */
  public void CHANGED_NODE_NAME(String CHANGED_NODE_NAME)
  {
    Request _request = _request("_set_CHANGED_NODE_NAME");
    Any $CHANGED_NODE_NAME = _request.add_in_arg();
    $CHANGED_NODE_NAME.insert_string(CHANGED_NODE_NAME);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Calls the saveValues operation with one double and returns the double the server sends back;
   * the value is passed through unchanged in both directions.
   */
  public double saveValues(double dsid)
  {
    // From here on operation names carry no _get_ or _set_ prefix, so the server dispatches them
    // as ordinary IDL operations even when they read or write a single value.
    Request _request = _request("saveValues");
    // The reply is declared as tk_double; it is set before the argument is added, and either order
    // works as long as both come before invoke.
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any $dsid = _request.add_in_arg();
    // insert_double also sets the Any's TypeCode to double, which is how the server learns the
    // argument's type in a dynamic call.
    $dsid.insert_double(dsid);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    // extract_double throws BAD_OPERATION if the reply Any holds anything other than a double.
    return _request.return_value().extract_double();
  }

  /**
   * Fetches the getIsInCatalog result as a string, leaving its interpretation to the caller.
   */
  public String getIsInCatalog()
  {
    Request _request = _request("getIsInCatalog");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_string();
  }

  /**
   * Reads getShowContact as a string; paired with setShowContact below, but the two are separate
   * remote operations with no shared local state.
   */
  public String getShowContact()
  {
    Request _request = _request("getShowContact");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_string();
  }

  /**
   * Sends the string to setShowContact and returns nothing.
   */
  public void setShowContact(String inshowContact)
  {
    Request _request = _request("setShowContact");
    Any $inshowContact = _request.add_in_arg();
    $inshowContact.insert_string(inshowContact);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Neither sends arguments nor declares a reply type; the call still blocks until the server
   * answers, and the environment check is its only way to report failure.
   */
  public void putInContract()
  {
    Request _request = _request("putInContract");
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Returns a byte array read from an octet sequence reply; the helper supplies both the TypeCode
   * and the extraction, so the two stay consistent.
   */
  public byte[] getChildren()
  {
    Request _request = _request("getChildren");
    // OctetSeqHelper.type() gives the sequence TypeCode the ORB needs to unmarshal the reply; a
    // primitive TypeCode could not describe a sequence.
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    // The helper reads the reply Any into a Java byte[]; an empty remote sequence comes back as a
    // zero-length array.
    return OctetSeqHelper.extract(_request.return_value());
  }

  /**
   * Fetches getContact as raw bytes; any structure inside the bytes is for the caller to decode.
   */
  public byte[] getContact()
  {
    Request _request = _request("getContact");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return OctetSeqHelper.extract(_request.return_value());
  }

  /**
   * Calls removeContact with no arguments and returns the double reply unchanged.
   */
  public double removeContact()
  {
    Request _request = _request("removeContact");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_double();
  }

  /**
   * Passes a CORBA object reference, not a copy of the object, so the server can call back into
   * whatever the reference points to.
   */
  public double setContact(org.omg.CORBA.Object inContact)
  {
    Request _request = _request("setContact");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any $inContact = _request.add_in_arg();
    // insert_Object marshals the reference into the Any; the server receives a reference to the
    // same remote object.
    $inContact.insert_Object(inContact);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_double();
  }

  /**
   * Returns the getResourceList reply as bytes, using the same octet-sequence handling as
   * getChildren.
   */
  public byte[] getResourceList()
  {
    Request _request = _request("getResourceList");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return OctetSeqHelper.extract(_request.return_value());
  }

  /**
   * Sends an object reference to setResourceList and returns the double reply.
   */
  public double setResourceList(org.omg.CORBA.Object inResourceList)
  {
    Request _request = _request("setResourceList");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any $inResourceList = _request.add_in_arg();
    $inResourceList.insert_Object(inResourceList);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_double();
  }

  /**
   * Calls removeResourceList without arguments and returns its double reply.
   */
  public double removeResourceList()
  {
    Request _request = _request("removeResourceList");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_double();
  }

  /**
   * Takes a double in-argument but expects an octet sequence back, so the reply TypeCode comes
   * from the helper while the argument uses insert_double.
   */
  public byte[] duplicateCatalogObject(double forContract)
  {
    Request _request = _request("duplicateCatalogObject");
    _request.set_return_type(OctetSeqHelper.type());
    Any $forContract = _request.add_in_arg();
    $forContract.insert_double(forContract);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return OctetSeqHelper.extract(_request.return_value());
  }

  /**
   * No-argument call whose byte-array reply is read through OctetSeqHelper.
   */
  public byte[] duplicateToContractDomain()
  {
    Request _request = _request("duplicateToContractDomain");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return OctetSeqHelper.extract(_request.return_value());
  }

  /**
   * Invokes the remote delete operation; nothing local is released, so this proxy object stays
   * usable in Java afterwards and further calls still go to the server.
   */
  public double delete()
  {
    Request _request = _request("delete");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_double();
  }

  /**
   * Calls updatePDBTableLabel and returns its double reply.
   */
  public double updatePDBTableLabel()
  {
    Request _request = _request("updatePDBTableLabel");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_double();
  }

  /**
   * Passes an object reference as the only argument and expects no return value.
   */
  public void purgeDataStats(org.omg.CORBA.Object inLog)
  {
    Request _request = _request("purgeDataStats");
    Any $inLog = _request.add_in_arg();
    $inLog.insert_Object(inLog);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Same reference-in, double-out shape as validate and synch; declaring the double reply before
   * adding the argument is only one valid order, since both just need to precede invoke.
   */
  public double prepareNodeForRefresh(org.omg.CORBA.Object inLog)
  {
    Request _request = _request("prepareNodeForRefresh");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any $inLog = _request.add_in_arg();
    $inLog.insert_Object(inLog);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_double();
  }

  /**
   * Calls generatePDBFormulas with no arguments and returns the double reply.
   */
  public double generatePDBFormulas()
  {
    Request _request = _request("generatePDBFormulas");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_double();
  }

  /**
   * Sends an object reference to validate and returns the double the server computes.
   */
  public double validate(org.omg.CORBA.Object inLog)
  {
    Request _request = _request("validate");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any $inLog = _request.add_in_arg();
    $inLog.insert_Object(inLog);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_double();
  }

  /**
   * Sends an object reference to synch and returns the double reply.
   */
  public double synch(org.omg.CORBA.Object inLog)
  {
    Request _request = _request("synch");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any $inLog = _request.add_in_arg();
    $inLog.insert_Object(inLog);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_double();
  }

  /**
   * Calls createPDBTable with no arguments and returns the double reply.
   */
  public double createPDBTable()
  {
    Request _request = _request("createPDBTable");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_double();
  }

  /**
   * Sends one string to registerSynchAction; no result is read back.
   */
  public void registerSynchAction(String inAction)
  {
    Request _request = _request("registerSynchAction");
    Any $inAction = _request.add_in_arg();
    $inAction.insert_string(inAction);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Arguments are positional on the wire: inAction goes first and inObjectiveType second, and
   * since both are strings, swapping the two add_in_arg blocks would still be accepted by the
   * server but deliver each value into the wrong parameter.
   */
  public void registerSynchActionPerObjective(String inAction, String inObjectiveType)
  {
    Request _request = _request("registerSynchActionPerObjective");
    Any $inAction = _request.add_in_arg();
    $inAction.insert_string(inAction);
    Any $inObjectiveType = _request.add_in_arg();
    $inObjectiveType.insert_string(inObjectiveType);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Reads getNodeType as a string from the server.
   */
  public String getNodeType()
  {
    Request _request = _request("getNodeType");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_string();
  }

  /**
   * Reads getOutageCode as a string from the server.
   */
  public String getOutageCode()
  {
    Request _request = _request("getOutageCode");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_string();
  }

  /**
   * Reads getTableName; setTableName below writes the same value through a separate operation.
   */
  public String getTableName()
  {
    Request _request = _request("getTableName");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_string();
  }

  /**
   * Sends one string to setTableName.
   */
  public void setTableName(String intableName)
  {
    Request _request = _request("setTableName");
    Any $intableName = _request.add_in_arg();
    $intableName.insert_string(intableName);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Returns getEarliestDataDatetime as an unparsed string; any date format is whatever the server
   * produces.
   */
  public String getEarliestDataDatetime()
  {
    Request _request = _request("getEarliestDataDatetime");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_string();
  }

  /**
   * Sends the string to setEarliestDataDatetime as is, with no local validation of its format.
   */
  public void setEarliestDataDatetime(String inEarliestDataDatetime)
  {
    Request _request = _request("setEarliestDataDatetime");
    Any $inEarliestDataDatetime = _request.add_in_arg();
    $inEarliestDataDatetime.insert_string(inEarliestDataDatetime);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Returns getLatestDataDatetime as an unparsed string.
   */
  public String getLatestDataDatetime()
  {
    Request _request = _request("getLatestDataDatetime");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_string();
  }

  /**
   * Sends the string to setLatestDataDatetime unchanged.
   */
  public void setLatestDataDatetime(String inLatestDataDatetime)
  {
    Request _request = _request("setLatestDataDatetime");
    Any $inLatestDataDatetime = _request.add_in_arg();
    $inLatestDataDatetime.insert_string(inLatestDataDatetime);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Returns getEffectiveDate as a string.
   */
  public String getEffectiveDate()
  {
    Request _request = _request("getEffectiveDate");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_string();
  }

  /**
   * Sends one string to setEffectiveDate.
   */
  public void setEffectiveDate(String ineffectiveDate)
  {
    Request _request = _request("setEffectiveDate");
    Any $ineffectiveDate = _request.add_in_arg();
    $ineffectiveDate.insert_string(ineffectiveDate);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Returns getExpirationDate as a string.
   */
  public String getExpirationDate()
  {
    Request _request = _request("getExpirationDate");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_string();
  }

  /**
   * Sends one string to setExpirationDate.
   */
  public void setExpirationDate(String inexpirationDate)
  {
    Request _request = _request("setExpirationDate");
    Any $inexpirationDate = _request.add_in_arg();
    $inexpirationDate.insert_string(inexpirationDate);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Returns getExternalFlag as a string rather than a boolean, so the caller compares text.
   */
  public String getExternalFlag()
  {
    Request _request = _request("getExternalFlag");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_string();
  }

  /**
   * Sends one string to setExternalFlag.
   */
  public void setExternalFlag(String inexternalFlag)
  {
    Request _request = _request("setExternalFlag");
    Any $inexternalFlag = _request.add_in_arg();
    $inexternalFlag.insert_string(inexternalFlag);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Returns a double; if it carries a whole number, it is exact only up to 2^53 =
   * 9007199254740992, so converting a larger value to long can lose digits.
   */
  public double getAvailSLOId()
  {
    Request _request = _request("getAvailSLOId");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_double();
  }

  /**
   * Sends one double to setAvailSLOId.
   */
  public void setAvailSLOId(double inavailSLOId)
  {
    Request _request = _request("setAvailSLOId");
    Any $inavailSLOId = _request.add_in_arg();
    $inavailSLOId.insert_double(inavailSLOId);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Returns getCompSLOId as a double.
   */
  public double getCompSLOId()
  {
    Request _request = _request("getCompSLOId");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_double();
  }

  /**
   * Sends one double to setCompSLOId.
   */
  public void setCompSLOId(double incompSLOId)
  {
    Request _request = _request("setCompSLOId");
    Any $incompSLOId = _request.add_in_arg();
    $incompSLOId.insert_double(incompSLOId);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Returns getRespSLOId as a double.
   */
  public double getRespSLOId()
  {
    Request _request = _request("getRespSLOId");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_double();
  }

  /**
   * Sends one double to setRespSLOId.
   */
  public void setRespSLOId(double inrespSLOId)
  {
    Request _request = _request("setRespSLOId");
    Any $inrespSLOId = _request.add_in_arg();
    $inrespSLOId.insert_double(inrespSLOId);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Returns getThruSLOId as a double.
   */
  public double getThruSLOId()
  {
    Request _request = _request("getThruSLOId");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_double();
  }

  /**
   * Sends one double to setThruSLOId.
   */
  public void setThruSLOId(double inthruSLOId)
  {
    Request _request = _request("setThruSLOId");
    Any $inthruSLOId = _request.add_in_arg();
    $inthruSLOId.insert_double(inthruSLOId);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Reads getVersion as a string.
   */
  public String getVersion()
  {
    Request _request = _request("getVersion");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_string();
  }

  /**
   * Sends one string to setVersion.
   */
  public void setVersion(String inversion)
  {
    Request _request = _request("setVersion");
    Any $inversion = _request.add_in_arg();
    $inversion.insert_string(inversion);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Reads getBeginTime as a string; the paired setter follows.
   */
  public String getBeginTime()
  {
    Request _request = _request("getBeginTime");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_string();
  }

  /**
   * Sends one string to setBeginTime.
   */
  public void setBeginTime(String inbeginTime)
  {
    Request _request = _request("setBeginTime");
    Any $inbeginTime = _request.add_in_arg();
    $inbeginTime.insert_string(inbeginTime);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Reads getEndTime as a string.
   */
  public String getEndTime()
  {
    Request _request = _request("getEndTime");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_string();
  }

  /**
   * Sends one string to setEndTime.
   */
  public void setEndTime(String inendTime)
  {
    Request _request = _request("setEndTime");
    Any $inendTime = _request.add_in_arg();
    $inendTime.insert_string(inendTime);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Reads getBeginDate as a string.
   */
  public String getBeginDate()
  {
    Request _request = _request("getBeginDate");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_string();
  }

  /**
   * Sends one string to setBeginDate.
   */
  public void setBeginDate(String inbeginDate)
  {
    Request _request = _request("setBeginDate");
    Any $inbeginDate = _request.add_in_arg();
    $inbeginDate.insert_string(inbeginDate);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Reads getEndDate as a string.
   */
  public String getEndDate()
  {
    Request _request = _request("getEndDate");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_string();
  }

  /**
   * Sends one string to setEndDate.
   */
  public void setEndDate(String inendDate)
  {
    Request _request = _request("setEndDate");
    Any $inendDate = _request.add_in_arg();
    $inendDate.insert_string(inendDate);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Sends one string to setRecurrencePattern; in this pair the setter appears before its getter,
   * which makes no difference to the calls.
   */
  public void setRecurrencePattern(String inRecurrencePattern)
  {
    Request _request = _request("setRecurrencePattern");
    Any $inRecurrencePattern = _request.add_in_arg();
    $inRecurrencePattern.insert_string(inRecurrencePattern);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Reads getRecurrencePattern as a string.
   */
  public String getRecurrencePattern()
  {
    Request _request = _request("getRecurrencePattern");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_string();
  }

  /**
   * Sends one string to setDayOfWeek.
   */
  public void setDayOfWeek(String inDayOfWeek)
  {
    Request _request = _request("setDayOfWeek");
    Any $inDayOfWeek = _request.add_in_arg();
    $inDayOfWeek.insert_string(inDayOfWeek);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Reads getDayOfWeek as a string.
   */
  public String getDayOfWeek()
  {
    Request _request = _request("getDayOfWeek");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_string();
  }

  /**
   * Day of month travels as a double, so a Java int such as 15 is widened to 15.0 when passed; a
   * fractional value like 15.5 would be sent as is.
   */
  public void setDayOfMonth(double inDayOfMonth)
  {
    Request _request = _request("setDayOfMonth");
    Any $inDayOfMonth = _request.add_in_arg();
    $inDayOfMonth.insert_double(inDayOfMonth);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Returns getDayOfMonth as a double; a caller wanting an int has to convert it.
   */
  public double getDayOfMonth()
  {
    Request _request = _request("getDayOfMonth");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_double();
  }

  /**
   * Sends one double to setWeekInMonth.
   */
  public void setWeekInMonth(double inWeekInMonth)
  {
    Request _request = _request("setWeekInMonth");
    Any $inWeekInMonth = _request.add_in_arg();
    $inWeekInMonth.insert_double(inWeekInMonth);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Returns getWeekInMonth as a double.
   */
  public double getWeekInMonth()
  {
    Request _request = _request("getWeekInMonth");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_double();
  }

  /**
   * Sends one string to setLastDayOfMonth.
   */
  public void setLastDayOfMonth(String inLastDayOfMonth)
  {
    Request _request = _request("setLastDayOfMonth");
    Any $inLastDayOfMonth = _request.add_in_arg();
    $inLastDayOfMonth.insert_string(inLastDayOfMonth);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Reads getLastDayOfMonth as a string.
   */
  public String getLastDayOfMonth()
  {
    Request _request = _request("getLastDayOfMonth");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_string();
  }

  /**
   * Reads getSunday as a string; the seven weekday pairs through setSaturday share this one shape
   * and differ only in operation name.
   */
  public String getSunday()
  {
    Request _request = _request("getSunday");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_string();
  }

  /**
   * Sends one string to setSunday.
   */
  public void setSunday(String inSunday)
  {
    Request _request = _request("setSunday");
    Any $inSunday = _request.add_in_arg();
    $inSunday.insert_string(inSunday);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Reads getMonday as a string.
   */
  public String getMonday()
  {
    Request _request = _request("getMonday");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_string();
  }

  /**
   * Sends one string to setMonday.
   */
  public void setMonday(String inMonday)
  {
    Request _request = _request("setMonday");
    Any $inMonday = _request.add_in_arg();
    $inMonday.insert_string(inMonday);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Reads getTuesday as a string.
   */
  public String getTuesday()
  {
    Request _request = _request("getTuesday");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_string();
  }

  /**
   * Sends one string to setTuesday.
   */
  public void setTuesday(String inTuesday)
  {
    Request _request = _request("setTuesday");
    Any $inTuesday = _request.add_in_arg();
    $inTuesday.insert_string(inTuesday);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Reads getWednesday as a string.
   */
  public String getWednesday()
  {
    Request _request = _request("getWednesday");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_string();
  }

  /**
   * Sends one string to setWednesday.
   */
  public void setWednesday(String inWednesday)
  {
    Request _request = _request("setWednesday");
    Any $inWednesday = _request.add_in_arg();
    $inWednesday.insert_string(inWednesday);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Reads getThursday as a string.
   */
  public String getThursday()
  {
    Request _request = _request("getThursday");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_string();
  }

  /**
   * Sends one string to setThursday.
   */
  public void setThursday(String inThursday)
  {
    Request _request = _request("setThursday");
    Any $inThursday = _request.add_in_arg();
    $inThursday.insert_string(inThursday);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Reads getFriday as a string.
   */
  public String getFriday()
  {
    Request _request = _request("getFriday");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_string();
  }

  /**
   * Sends one string to setFriday.
   */
  public void setFriday(String inFriday)
  {
    Request _request = _request("setFriday");
    Any $inFriday = _request.add_in_arg();
    $inFriday.insert_string(inFriday);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Reads getSaturday as a string.
   */
  public String getSaturday()
  {
    Request _request = _request("getSaturday");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_string();
  }

  /**
   * Sends one string to setSaturday.
   */
  public void setSaturday(String inSaturday)
  {
    Request _request = _request("setSaturday");
    Any $inSaturday = _request.add_in_arg();
    $inSaturday.insert_string(inSaturday);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * The read side returns bytes while the write side below takes an object reference, so values do
   * not round-trip by type through this proxy.
   */
  public byte[] getAvailabilityObjective()
  {
    Request _request = _request("getAvailabilityObjective");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return OctetSeqHelper.extract(_request.return_value());
  }

  /**
   * Passes the objective as an object reference and returns the double reply.
   */
  public double setAvailabilityObjective(org.omg.CORBA.Object inObjective)
  {
    Request _request = _request("setAvailabilityObjective");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any $inObjective = _request.add_in_arg();
    $inObjective.insert_Object(inObjective);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_double();
  }

  /**
   * Returns getThroughputObjective as an octet-sequence byte array.
   */
  public byte[] getThroughputObjective()
  {
    Request _request = _request("getThroughputObjective");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return OctetSeqHelper.extract(_request.return_value());
  }

  /**
   * Passes an object reference to setThroughputObjective and returns the double reply.
   */
  public double setThroughputObjective(org.omg.CORBA.Object inObjective)
  {
    Request _request = _request("setThroughputObjective");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any $inObjective = _request.add_in_arg();
    $inObjective.insert_Object(inObjective);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_double();
  }

  /**
   * Returns getCompositeObjective as an octet-sequence byte array.
   */
  public byte[] getCompositeObjective()
  {
    Request _request = _request("getCompositeObjective");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return OctetSeqHelper.extract(_request.return_value());
  }

  /**
   * Passes an object reference to setCompositeObjective and returns the double reply.
   */
  public double setCompositeObjective(org.omg.CORBA.Object inObjective)
  {
    Request _request = _request("setCompositeObjective");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any $inObjective = _request.add_in_arg();
    $inObjective.insert_Object(inObjective);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_double();
  }

  /**
   * Returns getResponseTimeObjective as an octet-sequence byte array.
   */
  public byte[] getResponseTimeObjective()
  {
    Request _request = _request("getResponseTimeObjective");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return OctetSeqHelper.extract(_request.return_value());
  }

  /**
   * Passes an object reference to setResponseTimeObjective and returns the double reply.
   */
  public double setResponseTimeObjective(org.omg.CORBA.Object inObjective)
  {
    Request _request = _request("setResponseTimeObjective");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any $inObjective = _request.add_in_arg();
    $inObjective.insert_Object(inObjective);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_double();
  }

  /**
   * Returns getOutages as bytes; addOutage, removeOutage and clearOutages below act on the server
   * and keep nothing locally.
   */
  public byte[] getOutages()
  {
    Request _request = _request("getOutages");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return OctetSeqHelper.extract(_request.return_value());
  }

  /**
   * Sends one object reference to addOutage and returns the double reply; calling it twice with
   * the same reference makes two separate remote calls.
   */
  public double addOutage(org.omg.CORBA.Object inOutage)
  {
    Request _request = _request("addOutage");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any $inOutage = _request.add_in_arg();
    $inOutage.insert_Object(inOutage);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_double();
  }

  /**
   * Sends one object reference to removeOutage and returns the double reply.
   */
  public double removeOutage(org.omg.CORBA.Object inOutage)
  {
    Request _request = _request("removeOutage");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any $inOutage = _request.add_in_arg();
    $inOutage.insert_Object(inOutage);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_double();
  }

  /**
   * Calls clearOutages with no arguments and returns the double reply.
   */
  public double clearOutages()
  {
    Request _request = _request("clearOutages");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_double();
  }

  /**
   * Calls duplicate and returns its octet-sequence reply as bytes; no new proxy is created on this
   * side.
   */
  public byte[] duplicate()
  {
    Request _request = _request("duplicate");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return OctetSeqHelper.extract(_request.return_value());
  }

  /**
   * Sends an object reference to purgePDBTable and returns the double reply.
   */
  public double purgePDBTable(org.omg.CORBA.Object inLog)
  {
    Request _request = _request("purgePDBTable");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any $inLog = _request.add_in_arg();
    $inLog.insert_Object(inLog);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_double();
  }

  /**
   * Sends an object reference to generateOutageCode and expects no return value.
   */
  public void generateOutageCode(org.omg.CORBA.Object inLog)
  {
    Request _request = _request("generateOutageCode");
    Any $inLog = _request.add_in_arg();
    $inLog.insert_Object(inLog);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * No arguments and no reply; it still blocks until the server finishes and throws if the
   * environment reports an exception.
   */
  public void includeRollupCommonPart3()
  {
    Request _request = _request("includeRollupCommonPart3");
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Mixed argument types: the object reference goes in first and the string second, matching the
   * parameter order, and the double reply is read last.
   */
  public double Rollup(org.omg.CORBA.Object inLog, String inLib)
  {
    Request _request = _request("Rollup");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any $inLog = _request.add_in_arg();
    $inLog.insert_Object(inLog);
    Any $inLib = _request.add_in_arg();
    $inLib.insert_string(inLib);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_double();
  }

  /**
   * Reads getSynchAction as a string.
   */
  public String getSynchAction()
  {
    Request _request = _request("getSynchAction");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_string();
  }

  /**
   * Calls clearSynchAction with no arguments and no result.
   */
  public void clearSynchAction()
  {
    Request _request = _request("clearSynchAction");
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Reads getName as a string.
   */
  public String getName()
  {
    Request _request = _request("getName");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_string();
  }

  /**
   * Sends one string to setName.
   */
  public void setName(String inName)
  {
    Request _request = _request("setName");
    Any $inName = _request.add_in_arg();
    $inName.insert_string(inName);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Reads getNotes as a string.
   */
  public String getNotes()
  {
    Request _request = _request("getNotes");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_string();
  }

  /**
   * Sends one string to setNotes.
   */
  public void setNotes(String innotes)
  {
    Request _request = _request("setNotes");
    Any $innotes = _request.add_in_arg();
    $innotes.insert_string(innotes);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Two string arguments in the order inAction then inDescription; as with
   * registerSynchActionPerObjective, that order has to match the server's parameter order.
   */
  public void submitLogEntry(String inAction, String inDescription)
  {
    Request _request = _request("submitLogEntry");
    Any $inAction = _request.add_in_arg();
    $inAction.insert_string(inAction);
    Any $inDescription = _request.add_in_arg();
    $inDescription.insert_string(inDescription);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Returns the list operation's reply as an octet-sequence byte array.
   */
  public byte[] list()
  {
    Request _request = _request("list");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return OctetSeqHelper.extract(_request.return_value());
  }

  /**
   * Returns getURLs as bytes; addURL, removeURL and clearURLs below change the list only on the
   * server.
   */
  public byte[] getURLs()
  {
    Request _request = _request("getURLs");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return OctetSeqHelper.extract(_request.return_value());
  }

  /**
   * Sends one object reference to addURL and returns the double reply.
   */
  public double addURL(org.omg.CORBA.Object inURL)
  {
    Request _request = _request("addURL");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any $inURL = _request.add_in_arg();
    $inURL.insert_Object(inURL);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_double();
  }

  /**
   * Sends one object reference to removeURL and returns the double reply.
   */
  public double removeURL(org.omg.CORBA.Object inURL)
  {
    Request _request = _request("removeURL");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any $inURL = _request.add_in_arg();
    $inURL.insert_Object(inURL);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_double();
  }

  /**
   * Calls clearURLs with no arguments and returns the double reply.
   */
  public double clearURLs()
  {
    Request _request = _request("clearURLs");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_double();
  }

  /**
   * Sends a double index and returns the reply as bytes; the index goes out as a double, so an int
   * argument like 3 is sent as 3.0.
   */
  public byte[] load(double idx)
  {
    Request _request = _request("load");
    _request.set_return_type(OctetSeqHelper.type());
    Any $idx = _request.add_in_arg();
    $idx.insert_double(idx);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return OctetSeqHelper.extract(_request.return_value());
  }

  /**
   * Both arguments are doubles, so swapping idx and dsid compiles and marshals without complaint;
   * only the order of these add_in_arg calls fixes which value the server sees as which.
   */
  public double loadKeepOpen(double idx, double dsid)
  {
    Request _request = _request("loadKeepOpen");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any $idx = _request.add_in_arg();
    $idx.insert_double(idx);
    Any $dsid = _request.add_in_arg();
    $dsid.insert_double(dsid);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_double();
  }

  /**
   * Returns getParent as an octet-sequence byte array.
   */
  public byte[] getParent()
  {
    Request _request = _request("getParent");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return OctetSeqHelper.extract(_request.return_value());
  }

  /**
   * Sends an object reference to addParent; no result is read back.
   */
  public void addParent(org.omg.CORBA.Object inParent)
  {
    Request _request = _request("addParent");
    Any $inParent = _request.add_in_arg();
    $inParent.insert_Object(inParent);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Sends an object reference to removeParent; no result is read back.
   */
  public void removeParent(org.omg.CORBA.Object inParent)
  {
    Request _request = _request("removeParent");
    Any $inParent = _request.add_in_arg();
    $inParent.insert_Object(inParent);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Returns getID as a double, with the same 2^53 limit on exact whole numbers as the other
   * double-valued reads.
   */
  public double getID()
  {
    Request _request = _request("getID");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_double();
  }

  /**
   * Calls refresh with no arguments and returns the double reply; nothing cached on this side
   * needs refreshing, since the proxy holds no attribute values.
   */
  public double refresh()
  {
    Request _request = _request("refresh");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_double();
  }

  /**
   * Calls refreshParents with no arguments and returns the double reply.
   */
  public double refreshParents()
  {
    Request _request = _request("refreshParents");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_double();
  }

  /**
   * Reads getModuser as a string.
   */
  public String getModuser()
  {
    Request _request = _request("getModuser");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_string();
  }

  /**
   * The flag travels as a double, so a caller passing 1 or 0 sends 1.0 or 0.0; the reply is also a
   * double.
   */
  public double saveWithAuditLogFlag(double auditLogFlag)
  {
    Request _request = _request("saveWithAuditLogFlag");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any $auditLogFlag = _request.add_in_arg();
    $auditLogFlag.insert_double(auditLogFlag);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_double();
  }

  /**
   * Calls save with no arguments and returns the double reply.
   */
  public double save()
  {
    Request _request = _request("save");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_double();
  }

  /**
   * Calls forceSave with no arguments and returns the double reply; it is a distinct remote
   * operation from save.
   */
  public double forceSave()
  {
    Request _request = _request("forceSave");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_double();
  }

  /**
   * Reads getDeleteFlag as a string.
   */
  public String getDeleteFlag()
  {
    Request _request = _request("getDeleteFlag");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_string();
  }

  /**
   * Reads getCreated as a string.
   */
  public String getCreated()
  {
    Request _request = _request("getCreated");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_string();
  }

  /**
   * Reads getModified as a string.
   */
  public String getModified()
  {
    Request _request = _request("getModified");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_string();
  }

  /**
   * Reads getDeleted as a string.
   */
  public String getDeleted()
  {
    Request _request = _request("getDeleted");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_string();
  }

  /**
   * Reads getSasSupplied as a string.
   */
  public String getSasSupplied()
  {
    Request _request = _request("getSasSupplied");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_string();
  }

  /**
   * Sends one string to setSasSupplied.
   */
  public void setSasSupplied(String inSasSupplied)
  {
    Request _request = _request("setSasSupplied");
    Any $inSasSupplied = _request.add_in_arg();
    $inSasSupplied.insert_string(inSasSupplied);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Returns getUpdateCount as a double.
   */
  public double getUpdateCount()
  {
    Request _request = _request("getUpdateCount");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_double();
  }

  /**
   * Returns getMasterId as a double.
   */
  public double getMasterId()
  {
    Request _request = _request("getMasterId");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
    return _request.return_value().extract_double();
  }

  /**
   * Sends one double to setMasterId.
   */
  public void setMasterId(double inMasterId)
  {
    Request _request = _request("setMasterId");
    Any $inMasterId = _request.add_in_arg();
    $inMasterId.insert_double(inMasterId);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw ((SystemException) _exception);
  }

  /**
   * Built once when the class is initialized, from the single repository ID that
   * COMPONENTInterfaceHelper reports; _ids returns this array to the runtime.
   */
  private static String[] __ids = { COMPONENTInterfaceHelper.id() };
}
