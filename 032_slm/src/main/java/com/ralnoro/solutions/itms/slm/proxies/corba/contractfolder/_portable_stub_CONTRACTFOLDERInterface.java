/*
 * Client-side proxy that turns each CONTRACTFOLDERInterface call into a CORBA Dynamic Invocation
 * Interface request on the remote object this ObjectImpl refers to. Every method follows the same
 * sequence: create a Request named after the operation, declare the return TypeCode, append
 * in-arguments as Anys in parameter order, invoke, and then either rethrow the exception recorded
 * in the request environment or extract the typed result. Results come back as doubles, strings or
 * octet sequences, and octet-sequence replies are handed to the caller as raw byte arrays with no
 * further decoding. The one field is the static repository id array that _ids returns.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contractfolder;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.Request;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.portable.ObjectImpl;

public class _portable_stub_CONTRACTFOLDERInterface extends ObjectImpl implements CONTRACTFOLDERInterface
{
  /**
   * Supplies the repository ids this stub supports, and ObjectImpl consults this list for type
   * checks. The static array itself is returned rather than a copy, so callers must not write into
   * it, because every stub instance shares it.
   */
  public String[] _ids()
  {
    return __ids;
  }

  public byte[] getItems()
  {
    // A fresh Request is built on every call and never reused. The operation name string must
    // match the server's operation name exactly, since that is the only thing identifying the
    // remote method.
    Request _request = this._request("getItems");

    // The return TypeCode must be declared before invoke so the ORB knows how to unmarshal the
    // reply. OctetSeqHelper.type() is the octet-sequence TypeCode, so the reply arrives as an Any
    // holding a byte sequence.
    _request.set_return_type(OctetSeqHelper.type());
    // invoke sends the request and waits for the reply, so the next step can read both the outcome
    // and any failure the ORB recorded.
    _request.invoke();
    // The exception is read from the request's Environment, not caught, so this check is the only
    // place a remote failure surfaces.
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      // The recorded exception is rethrown as an unchecked SystemException, so the caller sees the
      // failure rather than an absent result.
      throw (SystemException) _exception;
    }
    else
    {
      // type is byte[]
      return OctetSeqHelper.extract(_request.return_value());
    }
  }
  public byte[] getSubfolders()
  {
    // This is the same sequence as getItems with only the operation name changed. The folder's
    // subfolders come back as an undecoded octet sequence.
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
      // type is byte[]
      return OctetSeqHelper.extract(_request.return_value());
    }
  }
  public double addItem(org.omg.CORBA.Object item)
  {
    Request _request = this._request("addItem");

    // Primitive TypeCodes come from the ORB through get_primitive_tc. tk_double tells it the
    // operation's result is a double, which extract_double later reads.
    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    // add_in_arg appends a new in-parameter Any. Arguments are matched by position, so the order
    // of these calls must follow the operation's declared parameter order.
    Any $item = _request.add_in_arg();
      // insert_Object marshals an object reference, so the server receives a reference to item and
      // not its state.
      $item.insert_Object(item);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      // type is double
      return _request.return_value().extract_double();
    }
  }
  public double addSubfolder(org.omg.CORBA.Object folder)
  {
    Request _request = this._request("addSubfolder");

    // addSubfolder mirrors addItem, declaring a double result and taking the folder reference as
    // its single in-argument.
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
      // type is double
      return _request.return_value().extract_double();
    }
  }
  public double removeItem(org.omg.CORBA.Object item)
  {
    Request _request = this._request("removeItem");

    // removeItem uses the same request shape as addItem, so the two differ on the wire only by
    // operation name.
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
      // type is double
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
      // type is double
      return _request.return_value().extract_double();
    }
  }
  public double delete()
  {
    Request _request = this._request("delete");

    // delete takes no arguments, so the request carries just the operation name and the double
    // return type.
    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      // type is double
      return _request.return_value().extract_double();
    }
  }
  public byte[] duplicate()
  {
    Request _request = this._request("duplicate");

    // duplicate returns an octet sequence rather than an object reference, so the copy's contents
    // reach the caller only as bytes.
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      // type is byte[]
      return OctetSeqHelper.extract(_request.return_value());
    }
  }
  public double saveValues(double dsid)
  {
    Request _request = this._request("saveValues");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    // dsid is sent as a CORBA double, the same type loadKeepOpen uses for its dsid argument.
    Any $dsid = _request.add_in_arg();
      $dsid.insert_double(dsid);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      // type is double
      return _request.return_value().extract_double();
    }
  }
  public String getName()
  {
    Request _request = this._request("getName");

    // tk_string declares a string result, which extract_string reads after the exception check.
    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      // type is string
      return _request.return_value().extract_string();
    }
  }
  public void setName(String inName)
  {
    Request _request = this._request("setName");

    // No return type is declared because setName returns nothing, so after invoke only the
    // exception check matters.
    Any $inName = _request.add_in_arg();
      $inName.insert_string(inName);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      // The explicit return marks the success path of a void operation, and nothing is extracted
      // from the reply.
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
      // type is string
      return _request.return_value().extract_string();
    }
  }
  public void setNotes(String innotes)
  {
    Request _request = this._request("setNotes");

    Any $innotes = _request.add_in_arg();
      $innotes.insert_string(innotes);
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
  public void submitLogEntry(String inAction, String inDescription)
  {
    Request _request = this._request("submitLogEntry");

    // Two in-arguments are added, action first and then description. Swapping these blocks would
    // swap the values the server receives.
    Any $inAction = _request.add_in_arg();
      $inAction.insert_string(inAction);
    Any $inDescription = _request.add_in_arg();
      $inDescription.insert_string(inDescription);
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
  public byte[] list()
  {
    Request _request = this._request("list");

    // list follows the octet-sequence pattern of getItems and returns the server's bytes
    // undecoded.
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      // type is byte[]
      return OctetSeqHelper.extract(_request.return_value());
    }
  }
  public byte[] getURLs()
  {
    Request _request = this._request("getURLs");

    // getURLs returns the URL collection as an octet sequence, while addURL and removeURL pass
    // individual URLs as object references.
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      // type is byte[]
      return OctetSeqHelper.extract(_request.return_value());
    }
  }
  public double addURL(org.omg.CORBA.Object inURL)
  {
    Request _request = this._request("addURL");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    Any $inURL = _request.add_in_arg();
      $inURL.insert_Object(inURL);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      // type is double
      return _request.return_value().extract_double();
    }
  }
  public double removeURL(org.omg.CORBA.Object inURL)
  {
    Request _request = this._request("removeURL");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    Any $inURL = _request.add_in_arg();
      $inURL.insert_Object(inURL);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      // type is double
      return _request.return_value().extract_double();
    }
  }
  public double clearURLs()
  {
    Request _request = this._request("clearURLs");

    // clearURLs sends no arguments and reports its outcome as a double.
    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      // type is double
      return _request.return_value().extract_double();
    }
  }
  public byte[] load(double idx)
  {
    Request _request = this._request("load");

    // load combines an octet-sequence result with a double in-argument. The return type is set
    // before the argument is added, and both must be in place before invoke.
    _request.set_return_type(OctetSeqHelper.type());
    Any $idx = _request.add_in_arg();
      $idx.insert_double(idx);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      // type is byte[]
      return OctetSeqHelper.extract(_request.return_value());
    }
  }
  public double loadKeepOpen(double idx, double dsid)
  {
    Request _request = this._request("loadKeepOpen");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    // idx is added before dsid, matching the parameter order of loadKeepOpen, and both travel as
    // doubles.
    Any $idx = _request.add_in_arg();
      $idx.insert_double(idx);
    Any $dsid = _request.add_in_arg();
      $dsid.insert_double(dsid);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      // type is double
      return _request.return_value().extract_double();
    }
  }
  public byte[] getParent()
  {
    Request _request = this._request("getParent");

    // getParent returns an octet sequence, while addParent and removeParent take single object
    // references.
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      // type is byte[]
      return OctetSeqHelper.extract(_request.return_value());
    }
  }
  public void addParent(org.omg.CORBA.Object inParent)
  {
    Request _request = this._request("addParent");

    // addParent is a void operation with one object-reference argument, so no result is read after
    // invoke.
    Any $inParent = _request.add_in_arg();
      $inParent.insert_Object(inParent);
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
  public void removeParent(org.omg.CORBA.Object inParent)
  {
    Request _request = this._request("removeParent");

    Any $inParent = _request.add_in_arg();
      $inParent.insert_Object(inParent);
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
  public double getID()
  {
    Request _request = this._request("getID");

    // The identifier is transported as a double, not an integer type, so large values depend on
    // double precision.
    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      // type is double
      return _request.return_value().extract_double();
    }
  }
  public double refresh()
  {
    Request _request = this._request("refresh");

    // refresh and refreshParents share this argument-free, double-returning shape.
    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      // type is double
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
      // type is double
      return _request.return_value().extract_double();
    }
  }
  public String getModuser()
  {
    Request _request = this._request("getModuser");

    // getModuser is one of several string getters that differ only in the operation name.
    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      // type is string
      return _request.return_value().extract_string();
    }
  }
  public double saveWithAuditLogFlag(double auditLogFlag)
  {
    Request _request = this._request("saveWithAuditLogFlag");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    // The audit log flag travels as a double, so the server sees whatever numeric value is passed
    // here.
    Any $auditLogFlag = _request.add_in_arg();
      $auditLogFlag.insert_double(auditLogFlag);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      // type is double
      return _request.return_value().extract_double();
    }
  }
  public double save()
  {
    Request _request = this._request("save");

    // save, forceSave and saveWithAuditLogFlag are separate remote operations, and only
    // saveWithAuditLogFlag sends an argument.
    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      // type is double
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
      // type is double
      return _request.return_value().extract_double();
    }
  }
  public String getDeleteFlag()
  {
    Request _request = this._request("getDeleteFlag");

    // The delete flag is returned as a string rather than a boolean, so callers compare text
    // values.
    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      // type is string
      return _request.return_value().extract_string();
    }
  }
  public String getCreated()
  {
    Request _request = this._request("getCreated");

    // The created, modified and deleted getters all return strings unchanged from the reply.
    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      // type is string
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
      // type is string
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
      // type is string
      return _request.return_value().extract_string();
    }
  }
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
      // type is string
      return _request.return_value().extract_string();
    }
  }
  public void setSasSupplied(String inSasSupplied)
  {
    Request _request = this._request("setSasSupplied");

    // setSasSupplied pairs with getSasSupplied, both exchanging a string.
    Any $inSasSupplied = _request.add_in_arg();
      $inSasSupplied.insert_string(inSasSupplied);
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
  public double getUpdateCount()
  {
    Request _request = this._request("getUpdateCount");

    // The update count is returned as a double like the other numeric results in this stub.
    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      // type is double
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
      // type is double
      return _request.return_value().extract_double();
    }
  }
  public void setMasterId(double inMasterId)
  {
    Request _request = this._request("setMasterId");

    // setMasterId sends a double and expects no result, mirroring getMasterId's double return.
    Any $inMasterId = _request.add_in_arg();
      $inMasterId.insert_double(inMasterId);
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
   * This holds a single repository id, taken from the helper when the class initializes, and _ids
   * returns this array.
   */
  private static String[] __ids = 
  {
    com.ralnoro.solutions.itms.slm.proxies.corba.contractfolder.CONTRACTFOLDERInterfaceHelper.id()
  };
}
