/*
 * Forwards every CUSTOMERFOLDERInterface call to the remote object this reference points at. Each
 * call builds a CORBA Dynamic Invocation Interface request by operation name, so no hand-written
 * marshalling code is involved. Every method keeps the same fixed order: create the request,
 * declare the expected return TypeCode, append the in arguments in parameter order, invoke
 * synchronously, then check the request environment for an exception before reading the result.
 * Results come back as doubles, strings or byte arrays unpacked through OctetSeqHelper, and object
 * arguments travel as CORBA object references. The only shared state is the static repository ID
 * array; each call builds and discards its own Request.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.customerfolder;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.Request;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.portable.ObjectImpl;

/**
 * Client-side stub that sends each CUSTOMERFOLDERInterface call through the CORBA Dynamic Invocation
 * Interface, in the pattern of the sibling generated stubs.
 */
public class _portable_stub_CUSTOMERFOLDERInterface extends ObjectImpl implements CUSTOMERFOLDERInterface
{
  /**
   * Reports the repository IDs this stub answers to, as ObjectImpl requires; the shared static
   * array itself is returned, not a copy.
   */
  public String[] _ids()
  {
    return __ids;
  }

  public byte[] getItems()
  {
    // _request asks this reference's ORB delegate for a fresh Request, and the string must spell
    // the IDL operation exactly or the server cannot dispatch it.
    Request _request = this._request("getItems");

    // The return TypeCode is declared before invoke so the ORB can decode the reply into an Any of
    // that type; set after invoke, it would have no effect on the reply already read.
    _request.set_return_type(OctetSeqHelper.type());
    // invoke blocks until the reply arrives; the environment is checked afterwards because DII can
    // record a failure there instead of throwing from invoke.
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      // A recorded exception is rethrown as an unchecked CORBA SystemException, so no result is
      // read once the call has failed and callers need no throws clause.
      throw (SystemException) _exception;
    }
    else
    {
      // The reply Any is unpacked into a byte array; this stub never interprets the bytes, so
      // their layout is set entirely by the server.
      return OctetSeqHelper.extract(_request.return_value());
    }
  }
  public byte[] getSubfolders()
  {
    Request _request = this._request("getSubfolders");

    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      return OctetSeqHelper.extract(_request.return_value());
    }
  }
  /**
   * Shows the one-argument pattern used by every add and remove call: an object reference goes in
   * and a double comes back.
   */
  public double addItem(org.omg.CORBA.Object item)
  {
    Request _request = this._request("addItem");

    // The primitive double TypeCode comes from this stub's own ORB, which is why the reply is read
    // with extract_double below.
    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    // add_in_arg appends one IN slot, and arguments are sent in the order they are added, so the
    // slots must follow the operation's parameter order.
    Any $item = _request.add_in_arg();
      // The reference is marshalled as a CORBA object reference, so the server receives a
      // reference to the item rather than a copy of its state.
      $item.insert_Object(item);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      // The double is passed back unchanged; what its values mean is decided by the server.
      return _request.return_value().extract_double();
    }
  }
  /**
   * Same shape as addItem, with the folder reference as the single IN argument.
   */
  public double addSubfolder(org.omg.CORBA.Object folder)
  {
    Request _request = this._request("addSubfolder");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    Any $folder = _request.add_in_arg();
      $folder.insert_Object(folder);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      return _request.return_value().extract_double();
    }
  }
  /**
   * Mirrors addItem under the removeItem operation name; only that string distinguishes the two
   * calls on the wire.
   */
  public double removeItem(org.omg.CORBA.Object item)
  {
    Request _request = this._request("removeItem");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    Any $item = _request.add_in_arg();
      $item.insert_Object(item);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      return _request.return_value().extract_double();
    }
  }
  public double removeSubfolder(org.omg.CORBA.Object folder)
  {
    Request _request = this._request("removeSubfolder");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    Any $folder = _request.add_in_arg();
      $folder.insert_Object(folder);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      return _request.return_value().extract_double();
    }
  }
  /**
   * Takes no arguments, so no IN slot is added; only the double result is read back.
   */
  public double delete()
  {
    Request _request = this._request("delete");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      return _request.return_value().extract_double();
    }
  }
  /**
   * Unlike most no-argument calls, this one expects an octet sequence rather than a double, so it
   * uses the OctetSeqHelper TypeCode and extractor.
   */
  public byte[] duplicate()
  {
    Request _request = this._request("duplicate");

    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      return OctetSeqHelper.extract(_request.return_value());
    }
  }
  /**
   * The keepOpen flag travels as a double, not a boolean, and is inserted with insert_double.
   */
  public double saveValues(double keepOpen)
  {
    Request _request = this._request("saveValues");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    Any $keepOpen = _request.add_in_arg();
      $keepOpen.insert_double(keepOpen);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      return _request.return_value().extract_double();
    }
  }
  /**
   * The string TypeCode declared here must match the extract_string call, or extraction fails with
   * a CORBA exception.
   */
  public String getName()
  {
    Request _request = this._request("getName");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      return _request.return_value().extract_string();
    }
  }
  /**
   * No return type is set, so nothing is read after invoke; returning normally is the only sign
   * the server accepted the name.
   */
  public void setName(String name)
  {
    Request _request = this._request("setName");

    Any $name = _request.add_in_arg();
      $name.insert_string(name);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      return;
    }
  }
  public String getNotes()
  {
    Request _request = this._request("getNotes");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      return _request.return_value().extract_string();
    }
  }
  public void setNotes(String notes)
  {
    Request _request = this._request("setNotes");

    Any $notes = _request.add_in_arg();
      $notes.insert_string(notes);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      return;
    }
  }
  /**
   * info is added before message, so swapping the two add_in_arg steps would swap the values the
   * server receives.
   */
  public void submitLogEntry(String info, String message)
  {
    Request _request = this._request("submitLogEntry");

    Any $info = _request.add_in_arg();
      $info.insert_string(info);
    Any $message = _request.add_in_arg();
      $message.insert_string(message);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      return;
    }
  }
  /**
   * Returns the server's listing as raw bytes, unpacked the same way as getItems.
   */
  public byte[] list()
  {
    Request _request = this._request("list");

    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      return OctetSeqHelper.extract(_request.return_value());
    }
  }
  public byte[] getURLs()
  {
    Request _request = this._request("getURLs");

    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      return OctetSeqHelper.extract(_request.return_value());
    }
  }
  /**
   * Both URL calls pass the URL as an object reference, not as a string.
   */
  public double addURL(org.omg.CORBA.Object URL)
  {
    Request _request = this._request("addURL");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    Any $URL = _request.add_in_arg();
      $URL.insert_Object(URL);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      return _request.return_value().extract_double();
    }
  }
  public double removeURL(org.omg.CORBA.Object URL)
  {
    Request _request = this._request("removeURL");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    Any $URL = _request.add_in_arg();
      $URL.insert_Object(URL);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      return _request.return_value().extract_double();
    }
  }
  /**
   * Takes no argument and returns a double.
   */
  public double clearURLs()
  {
    Request _request = this._request("clearURLs");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      return _request.return_value().extract_double();
    }
  }
  /**
   * Sends a double key and expects an octet sequence back; the return type is still declared
   * before the argument is added.
   */
  public byte[] load(double loadKey)
  {
    Request _request = this._request("load");

    _request.set_return_type(OctetSeqHelper.type());
    Any $loadKey = _request.add_in_arg();
      $loadKey.insert_double(loadKey);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      return OctetSeqHelper.extract(_request.return_value());
    }
  }
  /**
   * Two double IN slots go in the order loadKey then keepOpen. Unlike load, this call expects a
   * double back instead of bytes.
   */
  public double loadKeepOpen(double loadKey, double keepOpen)
  {
    Request _request = this._request("loadKeepOpen");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    Any $loadKey = _request.add_in_arg();
      $loadKey.insert_double(loadKey);
    Any $keepOpen = _request.add_in_arg();
      $keepOpen.insert_double(keepOpen);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      return _request.return_value().extract_double();
    }
  }
  /**
   * The parent comes back as bytes, although addParent and removeParent pass the parent as an
   * object reference.
   */
  public byte[] getParent()
  {
    Request _request = this._request("getParent");

    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      return OctetSeqHelper.extract(_request.return_value());
    }
  }
  /**
   * A void call with one object argument, so only the exception check follows invoke.
   */
  public void addParent(org.omg.CORBA.Object parent)
  {
    Request _request = this._request("addParent");

    Any $parent = _request.add_in_arg();
      $parent.insert_Object(parent);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      return;
    }
  }
  public void removeParent(org.omg.CORBA.Object parent)
  {
    Request _request = this._request("removeParent");

    Any $parent = _request.add_in_arg();
      $parent.insert_Object(parent);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      return;
    }
  }
  /**
   * The identifier comes back as a double.
   */
  public double getID()
  {
    Request _request = this._request("getID");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      return _request.return_value().extract_double();
    }
  }
  public double refresh()
  {
    Request _request = this._request("refresh");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      return _request.return_value().extract_double();
    }
  }
  public double refreshParents()
  {
    Request _request = this._request("refreshParents");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      return _request.return_value().extract_double();
    }
  }
  public String getModuser()
  {
    Request _request = this._request("getModuser");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      return _request.return_value().extract_string();
    }
  }
  /**
   * Same signature as saveValues but a different operation name, so the server can handle the two
   * saves separately.
   */
  public double saveWithAuditLogFlag(double keepOpen)
  {
    Request _request = this._request("saveWithAuditLogFlag");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    Any $keepOpen = _request.add_in_arg();
      $keepOpen.insert_double(keepOpen);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      return _request.return_value().extract_double();
    }
  }
  /**
   * save and forceSave take no arguments and differ only in the operation name sent.
   */
  public double save()
  {
    Request _request = this._request("save");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      return _request.return_value().extract_double();
    }
  }
  public double forceSave()
  {
    Request _request = this._request("forceSave");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      return _request.return_value().extract_double();
    }
  }
  /**
   * The flag is read as a string.
   */
  public String getDeleteFlag()
  {
    Request _request = this._request("getDeleteFlag");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      return _request.return_value().extract_string();
    }
  }
  public String getCreated()
  {
    Request _request = this._request("getCreated");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      return _request.return_value().extract_string();
    }
  }
  public String getModified()
  {
    Request _request = this._request("getModified");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      return _request.return_value().extract_string();
    }
  }
  public String getDeleted()
  {
    Request _request = this._request("getDeleted");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      return _request.return_value().extract_string();
    }
  }
  /**
   * Read and written as a string by getSasSupplied and setSasSupplied.
   */
  public String getSasSupplied()
  {
    Request _request = this._request("getSasSupplied");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      return _request.return_value().extract_string();
    }
  }
  public void setSasSupplied(String mode)
  {
    Request _request = this._request("setSasSupplied");

    Any $mode = _request.add_in_arg();
      $mode.insert_string(mode);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      return;
    }
  }
  /**
   * The count comes back as a double, so any integer value arrives in floating-point form.
   */
  public double getUpdateCount()
  {
    Request _request = this._request("getUpdateCount");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      return _request.return_value().extract_double();
    }
  }
  public double getMasterId()
  {
    Request _request = this._request("getMasterId");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      return _request.return_value().extract_double();
    }
  }
  /**
   * The id is sent as a double even though the parameter is named mode.
   */
  public void setMasterId(double mode)
  {
    Request _request = this._request("setMasterId");

    Any $mode = _request.add_in_arg();
      $mode.insert_double(mode);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      return;
    }
  }

  /**
   * Holds the single repository ID taken from CUSTOMERFOLDERInterfaceHelper. It is built once at
   * class load and shared by every stub instance.
   */
  private static String[] __ids = 
  {
    com.ralnoro.solutions.itms.slm.proxies.corba.customerfolder.CUSTOMERFOLDERInterfaceHelper.id()
  };
}
