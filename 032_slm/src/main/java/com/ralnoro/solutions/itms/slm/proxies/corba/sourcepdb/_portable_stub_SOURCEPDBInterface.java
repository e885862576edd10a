/*
 * Lets a client call a remote SOURCEPDBInterface object over CORBA by building each call at run
 * time through the Dynamic Invocation Interface. Every method follows the same path: create a
 * Request named after the remote operation, declare the reply's TypeCode when one is expected,
 * append the in-arguments, invoke synchronously, check the request's Environment for an exception,
 * then unpack the reply from the return Any. Doubles, strings and object references use the ORB's
 * built-in TypeCodes and Any accessors, while byte[] results go through OctetSeqHelper for both
 * the TypeCode and the extraction. Apart from the delegate held by ObjectImpl, no state is kept,
 * so the calls have no order among themselves on this side and each one is its own blocking round
 * trip.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.sourcepdb;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.Request;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.portable.ObjectImpl;

/**
 * Calls made through _request and _orb go to the delegate held by ObjectImpl, so an instance is
 * usable only after the ORB or a helper has attached one with _set_delegate; without it ObjectImpl
 * raises BAD_OPERATION.
 */
public class _portable_stub_SOURCEPDBInterface extends ObjectImpl
  implements SOURCEPDBInterface
{
  /**
   * Hands back the shared static array itself rather than a copy, so writing into the result would
   * change the type ids seen by every instance; ObjectImpl consults this list when answering _is_a
   * during narrowing.
   */
  public String[] _ids() { return __ids; }

  public double isPDBCorrectVersion()
  {
    // The string passed to _request is the operation name the server dispatches on, so it must
    // match the remote operation's name exactly, including case.
    Request _request = _request("isPDBCorrectVersion");
    // The reply TypeCode has to be set before invoke so the ORB knows how to unmarshal the result;
    // tk_double here means the answer is read back with extract_double.
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    // A DII invoke records failures in the request's Environment instead of throwing them, so this
    // check is the only point where a remote or transport error reaches the caller; the cast
    // rethrows it as an unchecked SystemException.
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    // extract_double raises BAD_OPERATION if the returned Any does not hold a double, which
    // surfaces as a reply of an unexpected type.
    return _request.return_value().extract_double();
  }

  /**
   * Sends a single double in-argument and returns the server's double result unchanged; any
   * meaning of that number (status or count) is decided remotely.
   */
  public double saveValues(double dsid)
  {
    Request _request = _request("saveValues");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    // add_in_arg appends a fresh IN-mode Any to the request's argument list; arguments travel in
    // the order they are added, so this order must follow the remote operation's parameter order.
    Any dsidAny = _request.add_in_arg();
    dsidAny.insert_double(dsid);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return _request.return_value().extract_double();
  }

  /**
   * A void operation: no return TypeCode is set, so the request keeps its default void result and
   * nothing is read back after invoke.
   */
  public void setPath(String inpath)
  {
    Request _request = _request("setPath");
    Any inpathAny = _request.add_in_arg();
    inpathAny.insert_string(inpath);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
  }

  /**
   * Declares an unbounded string reply with tk_string and reads it with extract_string.
   */
  public String getPath()
  {
    Request _request = _request("getPath");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return _request.return_value().extract_string();
  }

  /**
   * insert_Object places an object reference in the Any, so the server receives a reference to
   * inConnection rather than a copy of its state.
   */
  public double setConnection(org.omg.CORBA.Object inConnection)
  {
    Request _request = _request("setConnection");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inConnectionAny = _request.add_in_arg();
    inConnectionAny.insert_Object(inConnection);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return _request.return_value().extract_double();
  }

  /**
   * OctetSeqHelper supplies the TypeCode for an octet sequence and converts the reply Any into a
   * byte[]; the bytes are passed through uninterpreted.
   */
  public byte[] getConnection()
  {
    Request _request = _request("getConnection");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return OctetSeqHelper.extract(_request.return_value());
  }

  public double removeConnection()
  {
    Request _request = _request("removeConnection");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return _request.return_value().extract_double();
  }

  /**
   * Invokes the remote operation named duplicate; it is a separate call from ObjectImpl's
   * _duplicate and does not touch the local reference.
   */
  public byte[] duplicate()
  {
    Request _request = _request("duplicate");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return OctetSeqHelper.extract(_request.return_value());
  }

  /**
   * Sends the remote delete operation only; the local stub and its delegate stay as they are after
   * the call.
   */
  public double delete()
  {
    Request _request = _request("delete");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return _request.return_value().extract_double();
  }

  /**
   * Returns a plain org.omg.CORBA.Object, so a caller wanting a typed interface must narrow it
   * with the matching helper.
   */
  public org.omg.CORBA.Object getConnectionObject()
  {
    Request _request = _request("getConnectionObject");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_objref));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return _request.return_value().extract_Object();
  }

  /**
   * The libref string is the only argument; the double reply is returned as is.
   */
  public double assign(String libref)
  {
    Request _request = _request("assign");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any librefAny = _request.add_in_arg();
    librefAny.insert_string(libref);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return _request.return_value().extract_double();
  }

  /**
   * Takes the same single string argument as assign and is marshalled the same way, differing only
   * in the operation name sent.
   */
  public double deassign(String libref)
  {
    Request _request = _request("deassign");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any librefAny = _request.add_in_arg();
    librefAny.insert_string(libref);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return _request.return_value().extract_double();
  }

  /**
   * Like the other parameterless double operations, the request carries no arguments and only a
   * tk_double reply type.
   */
  public double assignDictlib()
  {
    Request _request = _request("assignDictlib");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return _request.return_value().extract_double();
  }

  /**
   * Paired by name with assignDictlib; both are independent requests, and no pairing is enforced
   * here.
   */
  public double deassignDictlib()
  {
    Request _request = _request("deassignDictlib");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return _request.return_value().extract_double();
  }

  /**
   * Carries no arguments; the double reply is extracted directly.
   */
  public double assignDetail()
  {
    Request _request = _request("assignDetail");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return _request.return_value().extract_double();
  }

  /**
   * Same shape as assignDetail but with a different operation name.
   */
  public double deassignDetail()
  {
    Request _request = _request("deassignDetail");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return _request.return_value().extract_double();
  }

  /**
   * Sends no arguments and returns the server's double.
   */
  public double assignAll()
  {
    Request _request = _request("assignAll");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return _request.return_value().extract_double();
  }

  /**
   * Same request layout as assignAll with the opposite operation name.
   */
  public double deassignAll()
  {
    Request _request = _request("deassignAll");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return _request.return_value().extract_double();
  }

  /**
   * No arguments; the reply is an octet sequence turned into a byte[] by OctetSeqHelper.
   */
  public byte[] getTables()
  {
    Request _request = _request("getTables");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return OctetSeqHelper.extract(_request.return_value());
  }

  /**
   * Two string arguments are appended table first, then columns, matching the positional order the
   * server reads them in.
   */
  public byte[] getClassValues(String table, String columns)
  {
    Request _request = _request("getClassValues");
    _request.set_return_type(OctetSeqHelper.type());
    Any tableAny = _request.add_in_arg();
    tableAny.insert_string(table);
    Any columnsAny = _request.add_in_arg();
    columnsAny.insert_string(columns);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return OctetSeqHelper.extract(_request.return_value());
  }

  /**
   * Four strings are appended in the fixed order table, attrList, whereClause, sortOrder; swapping
   * any two add_in_arg blocks would silently send values into the wrong remote parameters since
   * all share the string type.
   */
  public byte[] getColumns(String table, String attrList, String whereClause, String sortOrder)
  {
    Request _request = _request("getColumns");
    _request.set_return_type(OctetSeqHelper.type());
    Any tableAny = _request.add_in_arg();
    tableAny.insert_string(table);
    Any attrListAny = _request.add_in_arg();
    attrListAny.insert_string(attrList);
    Any whereClauseAny = _request.add_in_arg();
    whereClauseAny.insert_string(whereClause);
    Any sortOrderAny = _request.add_in_arg();
    sortOrderAny.insert_string(sortOrder);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return OctetSeqHelper.extract(_request.return_value());
  }

  /**
   * One string argument, octet-sequence reply.
   */
  public byte[] getMeasureColumns(String table)
  {
    Request _request = _request("getMeasureColumns");
    _request.set_return_type(OctetSeqHelper.type());
    Any tableAny = _request.add_in_arg();
    tableAny.insert_string(table);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return OctetSeqHelper.extract(_request.return_value());
  }

  /**
   * Arguments go in the order table then measure.
   */
  public byte[] getWeightColumns(String table, String measure)
  {
    Request _request = _request("getWeightColumns");
    _request.set_return_type(OctetSeqHelper.type());
    Any tableAny = _request.add_in_arg();
    tableAny.insert_string(table);
    Any measureAny = _request.add_in_arg();
    measureAny.insert_string(measure);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return OctetSeqHelper.extract(_request.return_value());
  }

  /**
   * Sends the table name and returns the reply bytes as is.
   */
  public byte[] getAllResourceColumns(String table)
  {
    Request _request = _request("getAllResourceColumns");
    _request.set_return_type(OctetSeqHelper.type());
    Any tableAny = _request.add_in_arg();
    tableAny.insert_string(table);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return OctetSeqHelper.extract(_request.return_value());
  }

  /**
   * Built exactly like getAllResourceColumns except for the operation name.
   */
  public byte[] getClassResourceColumns(String table)
  {
    Request _request = _request("getClassResourceColumns");
    _request.set_return_type(OctetSeqHelper.type());
    Any tableAny = _request.add_in_arg();
    tableAny.insert_string(table);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return OctetSeqHelper.extract(_request.return_value());
  }

  /**
   * Two string arguments in the order table then column; the answer comes back as a double rather
   * than a boolean.
   */
  public double isFormulaVariable(String table, String column)
  {
    Request _request = _request("isFormulaVariable");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any tableAny = _request.add_in_arg();
    tableAny.insert_string(table);
    Any columnAny = _request.add_in_arg();
    columnAny.insert_string(column);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return _request.return_value().extract_double();
  }

  /**
   * Passes the inLog object reference to the server and returns its double reply.
   */
  public double validate(org.omg.CORBA.Object inLog)
  {
    Request _request = _request("validate");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inLogAny = _request.add_in_arg();
    inLogAny.insert_Object(inLog);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return _request.return_value().extract_double();
  }

  /**
   * Reads a string reply through tk_string.
   */
  public String getName()
  {
    Request _request = _request("getName");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return _request.return_value().extract_string();
  }

  /**
   * Void operation taking one string; nothing is extracted after invoke.
   */
  public void setName(String inName)
  {
    Request _request = _request("setName");
    Any inNameAny = _request.add_in_arg();
    inNameAny.insert_string(inName);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
  }

  /**
   * String reply with no arguments.
   */
  public String getNotes()
  {
    Request _request = _request("getNotes");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return _request.return_value().extract_string();
  }

  /**
   * Void call with one string argument.
   */
  public void setNotes(String innotes)
  {
    Request _request = _request("setNotes");
    Any innotesAny = _request.add_in_arg();
    innotesAny.insert_string(innotes);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
  }

  /**
   * Two string arguments, inAction then inDescription, and no return value; only the Environment
   * check can report a failure.
   */
  public void submitLogEntry(String inAction, String inDescription)
  {
    Request _request = _request("submitLogEntry");
    Any inActionAny = _request.add_in_arg();
    inActionAny.insert_string(inAction);
    Any inDescriptionAny = _request.add_in_arg();
    inDescriptionAny.insert_string(inDescription);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
  }

  /**
   * No arguments; the result comes back as raw bytes.
   */
  public byte[] list()
  {
    Request _request = _request("list");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return OctetSeqHelper.extract(_request.return_value());
  }

  /**
   * Parameterless call returning an octet sequence.
   */
  public byte[] getURLs()
  {
    Request _request = _request("getURLs");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return OctetSeqHelper.extract(_request.return_value());
  }

  /**
   * Sends an object reference and returns a double; the reference, not a copy, reaches the server.
   */
  public double addURL(org.omg.CORBA.Object inURL)
  {
    Request _request = _request("addURL");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inURLAny = _request.add_in_arg();
    inURLAny.insert_Object(inURL);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return _request.return_value().extract_double();
  }

  /**
   * Same argument and reply layout as addURL.
   */
  public double removeURL(org.omg.CORBA.Object inURL)
  {
    Request _request = _request("removeURL");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inURLAny = _request.add_in_arg();
    inURLAny.insert_Object(inURL);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return _request.return_value().extract_double();
  }

  /**
   * No arguments, double reply.
   */
  public double clearURLs()
  {
    Request _request = _request("clearURLs");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return _request.return_value().extract_double();
  }

  /**
   * The idx index travels as a double, so callers pass whole numbers as doubles; the reply is an
   * octet sequence.
   */
  public byte[] load(double idx)
  {
    Request _request = _request("load");
    _request.set_return_type(OctetSeqHelper.type());
    Any idxAny = _request.add_in_arg();
    idxAny.insert_double(idx);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return OctetSeqHelper.extract(_request.return_value());
  }

  /**
   * Two doubles are appended idx first, then dsid; as both share a type, their order is the only
   * thing telling them apart on the server.
   */
  public double loadKeepOpen(double idx, double dsid)
  {
    Request _request = _request("loadKeepOpen");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any idxAny = _request.add_in_arg();
    idxAny.insert_double(idx);
    Any dsidAny = _request.add_in_arg();
    dsidAny.insert_double(dsid);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return _request.return_value().extract_double();
  }

  /**
   * No arguments; returns the reply bytes.
   */
  public byte[] getParent()
  {
    Request _request = _request("getParent");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return OctetSeqHelper.extract(_request.return_value());
  }

  /**
   * Void call passing one object reference.
   */
  public void addParent(org.omg.CORBA.Object inParent)
  {
    Request _request = _request("addParent");
    Any inParentAny = _request.add_in_arg();
    inParentAny.insert_Object(inParent);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
  }

  /**
   * Built like addParent, with the remote removeParent operation name.
   */
  public void removeParent(org.omg.CORBA.Object inParent)
  {
    Request _request = _request("removeParent");
    Any inParentAny = _request.add_in_arg();
    inParentAny.insert_Object(inParent);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
  }

  /**
   * The id is returned as a double from tk_double, not as an integer type.
   */
  public double getID()
  {
    Request _request = _request("getID");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return _request.return_value().extract_double();
  }

  /**
   * Parameterless call returning the server's double.
   */
  public double refresh()
  {
    Request _request = _request("refresh");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return _request.return_value().extract_double();
  }

  /**
   * Same shape as refresh with a different operation name.
   */
  public double refreshParents()
  {
    Request _request = _request("refreshParents");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return _request.return_value().extract_double();
  }

  /**
   * String reply with no arguments.
   */
  public String getModuser()
  {
    Request _request = _request("getModuser");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return _request.return_value().extract_string();
  }

  /**
   * The flag is sent as a double in-argument, like the other numeric parameters of this interface.
   */
  public double saveWithAuditLogFlag(double auditLogFlag)
  {
    Request _request = _request("saveWithAuditLogFlag");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any auditLogFlagAny = _request.add_in_arg();
    auditLogFlagAny.insert_double(auditLogFlag);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return _request.return_value().extract_double();
  }

  /**
   * No arguments; returns the double reply.
   */
  public double save()
  {
    Request _request = _request("save");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return _request.return_value().extract_double();
  }

  /**
   * Same request layout as save, differing only in the operation name.
   */
  public double forceSave()
  {
    Request _request = _request("forceSave");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return _request.return_value().extract_double();
  }

  /**
   * Parameterless string reply.
   */
  public String getDeleteFlag()
  {
    Request _request = _request("getDeleteFlag");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return _request.return_value().extract_string();
  }

  /**
   * Parameterless string reply read with extract_string.
   */
  public String getCreated()
  {
    Request _request = _request("getCreated");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return _request.return_value().extract_string();
  }

  /**
   * Takes no arguments and returns nothing, so the request is just the operation name; its whole
   * effect is on the server.
   */
  public void setCreatedToNow()
  {
    Request _request = _request("setCreatedToNow");
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
  }

  /**
   * Parameterless string reply.
   */
  public String getModified()
  {
    Request _request = _request("getModified");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return _request.return_value().extract_string();
  }

  /**
   * Parameterless string reply.
   */
  public String getDeleted()
  {
    Request _request = _request("getDeleted");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return _request.return_value().extract_string();
  }

  /**
   * Parameterless string reply.
   */
  public String getSasSupplied()
  {
    Request _request = _request("getSasSupplied");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return _request.return_value().extract_string();
  }

  /**
   * Void call with one string argument.
   */
  public void setSasSupplied(String inSasSupplied)
  {
    Request _request = _request("setSasSupplied");
    Any inSasSuppliedAny = _request.add_in_arg();
    inSasSuppliedAny.insert_string(inSasSupplied);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
  }

  /**
   * The count comes back as a double.
   */
  public double getUpdateCount()
  {
    Request _request = _request("getUpdateCount");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return _request.return_value().extract_double();
  }

  /**
   * Parameterless double reply.
   */
  public double getMasterId()
  {
    Request _request = _request("getMasterId");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
    return _request.return_value().extract_double();
  }

  /**
   * Void call sending the id as a double.
   */
  public void setMasterId(double inMasterId)
  {
    Request _request = _request("setMasterId");
    Any inMasterIdAny = _request.add_in_arg();
    inMasterIdAny.insert_double(inMasterId);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
      throw (SystemException)_exception;
  }

  /**
   * Holds the one repository id that _ids reports, taken from SOURCEPDBInterfaceHelper.id(); it is
   * static, so all instances share this array.
   */
  private static String[] __ids = { SOURCEPDBInterfaceHelper.id() };
}
