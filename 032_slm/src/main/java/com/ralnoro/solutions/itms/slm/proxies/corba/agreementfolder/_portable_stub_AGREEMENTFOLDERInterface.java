/*
 * Client-side proxy that turns each call on the folder interface into a CORBA Dynamic Invocation
 * Interface request on the remote object behind this ObjectImpl. Each remote operation follows the
 * same order: build a Request named after the operation, declare its return TypeCode when there is
 * a result, append the in-arguments in parameter order, invoke synchronously, rethrow any
 * exception left in the request's environment, and finally extract the typed result from the
 * returned Any. Results come back as octet sequences (byte[]), doubles, strings or nothing. The
 * only state the methods share is the static repository id array and the ORB delegate inherited
 * from ObjectImpl, which _request and _orb rely on.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.agreementfolder;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.Request;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.portable.ObjectImpl;

public class _portable_stub_AGREEMENTFOLDERInterface extends ObjectImpl
    implements AGREEMENTFOLDERInterface
{
  /**
   * Repository ids that ObjectImpl uses for type checks such as is_a; the single entry comes from
   * the helper, and the shared static array itself is returned, not a copy.
   */
  public String[] _ids() {
    return _AGREEMENTFOLDERInterface__ids;
  }

  public byte[] getItems()
  {
    // _request creates a DII request on the target with this operation name, and the name must
    // match the server-side operation name exactly, since the request is dispatched by it.
    Request request = _request("getItems");

    // The return TypeCode has to be set before invoke so the ORB knows how to unmarshal the reply;
    // OctetSeqHelper.type() describes a sequence of octets.
    request.set_return_type(OctetSeqHelper.type());

    // invoke blocks until the reply arrives or the call fails; with DII, a failure is recorded in
    // the request's environment rather than thrown here.
    request.invoke();

    // This check is what surfaces remote or transport failures to the caller; without it a failed
    // call would fall through to extracting an empty result.
    Exception exception = request.env().exception();
    if (exception != null)
      throw ((SystemException)exception);
    // The reply Any is read back as a byte[]; its contents are whatever the server put into the
    // octet sequence and are not interpreted here.
    return OctetSeqHelper.extract(request.return_value());
  }

  /**
   * Same request pattern as getItems, differing only in the operation name sent to the server.
   */
  public byte[] getSubfolders()
  {
    Request request = _request("getSubfolders");

    request.set_return_type(OctetSeqHelper.type());

    request.invoke();

    Exception exception = request.env().exception();
    if (exception != null)
      throw ((SystemException)exception);
    return OctetSeqHelper.extract(request.return_value());
  }

  /**
   * Sends the given object reference as the single in-argument and reads back a double result.
   */
  public double addItem(org.omg.CORBA.Object item)
  {
    Request request = _request("addItem");

    // Primitive TypeCodes such as tk_double come from the ORB rather than from a generated helper.
    request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

    // add_in_arg appends a new empty Any, and arguments are marshalled in the order they are
    // added, so that order must match the remote parameter order.
    Any itemArg = request.add_in_arg();
    itemArg.insert_Object(item);

    request.invoke();

    Exception exception = request.env().exception();
    if (exception != null)
      throw ((SystemException)exception);
    // extract_double raises the CORBA BAD_OPERATION exception if the reply Any does not actually
    // hold a double.
    return request.return_value().extract_double();
  }

  public double addSubfolder(org.omg.CORBA.Object folder)
  {
    Request request = _request("addSubfolder");

    request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

    Any folderArg = request.add_in_arg();
    folderArg.insert_Object(folder);

    request.invoke();

    Exception exception = request.env().exception();
    if (exception != null)
      throw ((SystemException)exception);
    return request.return_value().extract_double();
  }

  public double removeItem(org.omg.CORBA.Object item)
  {
    Request request = _request("removeItem");

    request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

    Any itemArg = request.add_in_arg();
    itemArg.insert_Object(item);

    request.invoke();

    Exception exception = request.env().exception();
    if (exception != null)
      throw ((SystemException)exception);
    return request.return_value().extract_double();
  }

  public double removeSubfolder(org.omg.CORBA.Object folder)
  {
    Request request = _request("removeSubfolder");

    request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

    Any folderArg = request.add_in_arg();
    folderArg.insert_Object(folder);

    request.invoke();

    Exception exception = request.env().exception();
    if (exception != null)
      throw ((SystemException)exception);
    return request.return_value().extract_double();
  }

  /**
   * Takes no arguments; the double result is passed back to the caller unchanged.
   */
  public double delete()
  {
    Request request = _request("delete");

    request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

    request.invoke();

    Exception exception = request.env().exception();
    if (exception != null)
      throw ((SystemException)exception);
    return request.return_value().extract_double();
  }

  /**
   * Returns an octet sequence rather than an object reference; the caller must decode the bytes
   * itself.
   */
  public byte[] duplicate()
  {
    Request request = _request("duplicate");

    request.set_return_type(OctetSeqHelper.type());

    request.invoke();

    Exception exception = request.env().exception();
    if (exception != null)
      throw ((SystemException)exception);
    return OctetSeqHelper.extract(request.return_value());
  }

  /**
   * dsid travels as a CORBA double, the same numeric type used for the results.
   */
  public double saveValues(double dsid)
  {
    Request request = _request("saveValues");

    request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

    Any dsidArg = request.add_in_arg();
    dsidArg.insert_double(dsid);

    request.invoke();

    Exception exception = request.env().exception();
    if (exception != null)
      throw ((SystemException)exception);
    return request.return_value().extract_double();
  }

  /**
   * tk_string is the unbounded string TypeCode, and the reply is read with extract_string to match
   * it.
   */
  public String getName()
  {
    Request request = _request("getName");

    request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));

    request.invoke();

    Exception exception = request.env().exception();
    if (exception != null)
      throw ((SystemException)exception);
    return request.return_value().extract_string();
  }

  /**
   * No return type is set for this void operation, and nothing is read from the reply; only the
   * exception check follows invoke.
   */
  public void setName(String name)
  {
    Request request = _request("setName");

    Any nameArg = request.add_in_arg();
    nameArg.insert_string(name);

    request.invoke();

    Exception exception = request.env().exception();
    if (exception != null)
      throw ((SystemException)exception);
  }

  public String getNotes()
  {
    Request request = _request("getNotes");

    request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));

    request.invoke();

    Exception exception = request.env().exception();
    if (exception != null)
      throw ((SystemException)exception);
    return request.return_value().extract_string();
  }

  public void setNotes(String notes)
  {
    Request request = _request("setNotes");

    Any notesArg = request.add_in_arg();
    notesArg.insert_string(notes);

    request.invoke();

    Exception exception = request.env().exception();
    if (exception != null)
      throw ((SystemException)exception);
  }

  /**
   * Two in-arguments are sent, action first and description second; swapping the two add_in_arg
   * calls would swap their meaning at the server.
   */
  public void submitLogEntry(String action, String description)
  {
    Request request = _request("submitLogEntry");

    Any actionArg = request.add_in_arg();
    actionArg.insert_string(action);

    Any descriptionArg = request.add_in_arg();
    descriptionArg.insert_string(description);

    request.invoke();

    Exception exception = request.env().exception();
    if (exception != null)
      throw ((SystemException)exception);
  }

  /**
   * Same octet-sequence pattern as getItems under the operation name list.
   */
  public byte[] list()
  {
    Request request = _request("list");

    request.set_return_type(OctetSeqHelper.type());

    request.invoke();

    Exception exception = request.env().exception();
    if (exception != null)
      throw ((SystemException)exception);
    return OctetSeqHelper.extract(request.return_value());
  }

  public byte[] getURLs()
  {
    Request request = _request("getURLs");

    request.set_return_type(OctetSeqHelper.type());

    request.invoke();

    Exception exception = request.env().exception();
    if (exception != null)
      throw ((SystemException)exception);
    return OctetSeqHelper.extract(request.return_value());
  }

  /**
   * The URL is passed as an object reference, not as a string, through insert_Object.
   */
  public double addURL(org.omg.CORBA.Object url)
  {
    Request request = _request("addURL");

    request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

    Any urlArg = request.add_in_arg();
    urlArg.insert_Object(url);

    request.invoke();

    Exception exception = request.env().exception();
    if (exception != null)
      throw ((SystemException)exception);
    return request.return_value().extract_double();
  }

  public double removeURL(org.omg.CORBA.Object url)
  {
    Request request = _request("removeURL");

    request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

    Any urlArg = request.add_in_arg();
    urlArg.insert_Object(url);

    request.invoke();

    Exception exception = request.env().exception();
    if (exception != null)
      throw ((SystemException)exception);
    return request.return_value().extract_double();
  }

  /**
   * No arguments; only the double result comes back.
   */
  public double clearURLs()
  {
    Request request = _request("clearURLs");

    request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

    request.invoke();

    Exception exception = request.env().exception();
    if (exception != null)
      throw ((SystemException)exception);
    return request.return_value().extract_double();
  }

  /**
   * The only byte[] operation that takes an argument: idx is sent as a double before invoke, and
   * the reply is read as an octet sequence.
   */
  public byte[] load(double idx)
  {
    Request request = _request("load");

    request.set_return_type(OctetSeqHelper.type());

    Any idxArg = request.add_in_arg();
    idxArg.insert_double(idx);

    request.invoke();

    Exception exception = request.env().exception();
    if (exception != null)
      throw ((SystemException)exception);
    return OctetSeqHelper.extract(request.return_value());
  }

  /**
   * Sends idx then dsid, both as doubles, in this order, and returns a double rather than the
   * byte[] that load returns.
   */
  public double loadKeepOpen(double idx, double dsid)
  {
    Request request = _request("loadKeepOpen");

    request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

    Any idxArg = request.add_in_arg();
    idxArg.insert_double(idx);

    Any dsidArg = request.add_in_arg();
    dsidArg.insert_double(dsid);

    request.invoke();

    Exception exception = request.env().exception();
    if (exception != null)
      throw ((SystemException)exception);
    return request.return_value().extract_double();
  }

  /**
   * Returns an octet sequence, not a single object reference, although the name is singular.
   */
  public byte[] getParent()
  {
    Request request = _request("getParent");

    request.set_return_type(OctetSeqHelper.type());

    request.invoke();

    Exception exception = request.env().exception();
    if (exception != null)
      throw ((SystemException)exception);
    return OctetSeqHelper.extract(request.return_value());
  }

  /**
   * Void operation with one object-reference argument, so there is no return type and no
   * extraction.
   */
  public void addParent(org.omg.CORBA.Object parent)
  {
    Request request = _request("addParent");

    Any parentArg = request.add_in_arg();
    parentArg.insert_Object(parent);

    request.invoke();

    Exception exception = request.env().exception();
    if (exception != null)
      throw ((SystemException)exception);
  }

  public void removeParent(org.omg.CORBA.Object parent)
  {
    Request request = _request("removeParent");

    Any parentArg = request.add_in_arg();
    parentArg.insert_Object(parent);

    request.invoke();

    Exception exception = request.env().exception();
    if (exception != null)
      throw ((SystemException)exception);
  }

  public double getID()
  {
    Request request = _request("getID");

    request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

    request.invoke();

    Exception exception = request.env().exception();
    if (exception != null)
      throw ((SystemException)exception);
    return request.return_value().extract_double();
  }

  public double refresh()
  {
    Request request = _request("refresh");

    request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

    request.invoke();

    Exception exception = request.env().exception();
    if (exception != null)
      throw ((SystemException)exception);
    return request.return_value().extract_double();
  }

  public double refreshParents()
  {
    Request request = _request("refreshParents");

    request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

    request.invoke();

    Exception exception = request.env().exception();
    if (exception != null)
      throw ((SystemException)exception);
    return request.return_value().extract_double();
  }

  public String getModuser()
  {
    Request request = _request("getModuser");

    request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));

    request.invoke();

    Exception exception = request.env().exception();
    if (exception != null)
      throw ((SystemException)exception);
    return request.return_value().extract_string();
  }

  /**
   * The flag is sent as a double, not a boolean, so the caller chooses the numeric value the
   * server expects.
   */
  public double saveWithAuditLogFlag(double auditLogFlag)
  {
    Request request = _request("saveWithAuditLogFlag");

    request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

    Any auditLogFlagArg = request.add_in_arg();
    auditLogFlagArg.insert_double(auditLogFlag);

    request.invoke();

    Exception exception = request.env().exception();
    if (exception != null)
      throw ((SystemException)exception);
    return request.return_value().extract_double();
  }

  public double save()
  {
    Request request = _request("save");

    request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

    request.invoke();

    Exception exception = request.env().exception();
    if (exception != null)
      throw ((SystemException)exception);
    return request.return_value().extract_double();
  }

  public double forceSave()
  {
    Request request = _request("forceSave");

    request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

    request.invoke();

    Exception exception = request.env().exception();
    if (exception != null)
      throw ((SystemException)exception);
    return request.return_value().extract_double();
  }

  /**
   * The flag is returned as a string rather than a boolean or number.
   */
  public String getDeleteFlag()
  {
    Request request = _request("getDeleteFlag");

    request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));

    request.invoke();

    Exception exception = request.env().exception();
    if (exception != null)
      throw ((SystemException)exception);
    return request.return_value().extract_string();
  }

  public String getCreated()
  {
    Request request = _request("getCreated");

    request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));

    request.invoke();

    Exception exception = request.env().exception();
    if (exception != null)
      throw ((SystemException)exception);
    return request.return_value().extract_string();
  }

  public String getModified()
  {
    Request request = _request("getModified");

    request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));

    request.invoke();

    Exception exception = request.env().exception();
    if (exception != null)
      throw ((SystemException)exception);
    return request.return_value().extract_string();
  }

  public String getDeleted()
  {
    Request request = _request("getDeleted");

    request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));

    request.invoke();

    Exception exception = request.env().exception();
    if (exception != null)
      throw ((SystemException)exception);
    return request.return_value().extract_string();
  }

  public String getSasSupplied()
  {
    Request request = _request("getSasSupplied");

    request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));

    request.invoke();

    Exception exception = request.env().exception();
    if (exception != null)
      throw ((SystemException)exception);
    return request.return_value().extract_string();
  }

  /**
   * Void setter: the value is sent as an unbounded string, and only failures are reported back.
   */
  public void setSasSupplied(String sasSupplied)
  {
    Request request = _request("setSasSupplied");

    Any sasSuppliedArg = request.add_in_arg();
    sasSuppliedArg.insert_string(sasSupplied);

    request.invoke();

    Exception exception = request.env().exception();
    if (exception != null)
      throw ((SystemException)exception);
  }

  public double getUpdateCount()
  {
    Request request = _request("getUpdateCount");

    request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

    request.invoke();

    Exception exception = request.env().exception();
    if (exception != null)
      throw ((SystemException)exception);
    return request.return_value().extract_double();
  }

  public double getMasterId()
  {
    Request request = _request("getMasterId");

    request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

    request.invoke();

    Exception exception = request.env().exception();
    if (exception != null)
      throw ((SystemException)exception);
    return request.return_value().extract_double();
  }

  /**
   * Void setter: the id is sent as a double in the single in-argument.
   */
  public void setMasterId(double masterId)
  {
    Request request = _request("setMasterId");

    Any masterIdArg = request.add_in_arg();
    masterIdArg.insert_double(masterId);

    request.invoke();

    Exception exception = request.env().exception();
    if (exception != null)
      throw ((SystemException)exception);
  }

  /**
   * Built once when the class loads, from the helper's repository id, and shared by every stub
   * instance through _ids.
   */
  private static String[] _AGREEMENTFOLDERInterface__ids = { AGREEMENTFOLDERInterfaceHelper.id() };
}
