/*
 * Acts as the client-side proxy for a remote CUSTOMER object: every interface call is turned into
 * a dynamic CORBA request that is built at run time. Each method follows the same steps in order.
 * It creates a Request named after the operation, declares the return TypeCode when there is a
 * result, and appends the in-arguments in parameter order. It then invokes the request
 * synchronously, rethrows any exception the request recorded, and finally extracts the result from
 * the reply Any. The methods keep no state of their own beyond the delegate inherited from
 * ObjectImpl, so each call is an independent round trip. Results come back as doubles, strings, or
 * octet sequences unpacked into byte arrays.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.customer;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.Request;
import org.omg.CORBA.TCKind;

public class _portable_stub_CUSTOMERInterface extends org.omg.CORBA.portable.ObjectImpl implements CUSTOMERInterface
{
	/**
	 * Returns the repository IDs this stub claims, which the ORB runtime consults for type queries
	 * on the object; it hands back the shared static array itself, so writing into the returned
	 * array changes the answer for every instance.
	 */
	public String[] _ids()
  {
    return __ids;
  }


	// M E T H O D S
	//===========================================

    public double saveValues(double dsid) {
        // _request comes from ObjectImpl and builds a dynamic Request bound to this stub's remote
        // object; the string must match the IDL operation name exactly, because the server
        // dispatches on that name.
        Request _request = _request("saveValues");
        // The return TypeCode has to be declared before invoke so the reply can be decoded as a
        // double; extract_double throws BAD_OPERATION when the returned Any does not hold a
        // double.
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
        // add_in_arg appends a fresh Any to the request's argument list and returns it, so filling
        // it afterwards still sends the value, because the list keeps that same Any.
        Any dsidAny = _request.add_in_arg();
        dsidAny.insert_double(dsid);
        // Blocks until the reply arrives, so the result and any reported exception are available
        // as soon as this returns.
        _request.invoke();
        // Exceptions from a dynamic invocation are reported through the request's environment
        // rather than thrown by invoke, so they are read back here before any result is touched.
        Exception _exception = _request.env().exception();
        if (_exception != null)
        {
            throw (org.omg.CORBA.SystemException) _exception;
        }
        // return_value is the Any filled from the reply; extraction works only because its type
        // was declared before the invoke.
        return _request.return_value().extract_double();
    }



	// M E T H O D S
	//===========================================
  public byte[] getPrimaryApprover()
  {
    // Same sequence as saveValues but with no arguments, and the result is an octet sequence
    // rather than a primitive.
    Request _request = _request("getPrimaryApprover");
    // OctetSeqHelper.type() supplies the octet-sequence TypeCode; it takes the place of the
    // primitive TypeCodes used for double and string results.
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
    // The helper reads the sequence out of the reply Any as a byte array; the layout of those
    // bytes is left entirely to the caller.
    return (byte[]) OctetSeqHelper.extract(_request.return_value());
  }

  /**
   * inContact is sent as a CORBA object reference, so the server receives the reference and not a
   * copy of the object's state; the server's double answer is returned unchanged.
   */
  public double setPrimaryApprover(org.omg.CORBA.Object inContact)
  {
    Request _request = _request("setPrimaryApprover");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inContactAny = _request.add_in_arg();
    inContactAny.insert_Object(inContact);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
    return _request.return_value().extract_double();
  }

  /**
   * The remove and clear operations send nothing and only declare a double return, so the reply
   * value is the only feedback the caller gets.
   */
  public double removePrimaryApprover()
  {
    Request _request = _request("removePrimaryApprover");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
    return _request.return_value().extract_double();
  }

  /**
   * Mirrors getPrimaryApprover; the returned bytes are decoded nowhere in this class.
   */
  public byte[] getPrimaryContact()
  {
    Request _request = _request("getPrimaryContact");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
    return (byte[]) OctetSeqHelper.extract(_request.return_value());
  }

  /**
   * Identical in shape to setPrimaryApprover; only the operation name differs, and that name alone
   * decides which server operation runs.
   */
  public double setPrimaryContact(org.omg.CORBA.Object inContact)
  {
    Request _request = _request("setPrimaryContact");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inContactAny = _request.add_in_arg();
    inContactAny.insert_Object(inContact);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
    return _request.return_value().extract_double();
  }

  public double removePrimaryContact()
  {
    Request _request = _request("removePrimaryContact");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
    return _request.return_value().extract_double();
  }

  /**
   * String getters differ from double ones only in the tk_string TypeCode and in using
   * extract_string on the reply.
   */
  public String getIsInCatalog()
  {
    Request _request = _request("getIsInCatalog");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
    return _request.return_value().extract_string();
  }

  /**
   * Void operations set no return type and read no result, so the exception check that follows
   * invoke is the only outcome they observe.
   */
  public void setIsInCatalog(String inIsInCatalog)
  {
    Request _request = _request("setIsInCatalog");
    Any inIsInCatalogAny = _request.add_in_arg();
    inIsInCatalogAny.insert_string(inIsInCatalog);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
  }

  /**
   * Takes no arguments and returns nothing, which is the shortest form of the sequence: name the
   * operation, invoke, then check for an exception.
   */
  public void putInContract()
  {
    Request _request = _request("putInContract");
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
  }

  /**
   * The string goes out through insert_string on a fresh in-argument Any, the same way setCompany,
   * setName and setNotes send theirs.
   */
  public void setEntity(String inEntity)
  {
    Request _request = _request("setEntity");
    Any inEntityAny = _request.add_in_arg();
    inEntityAny.insert_string(inEntity);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
  }

  public String getEntity()
  {
    Request _request = _request("getEntity");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
    return _request.return_value().extract_string();
  }

  public String getCompany()
  {
    Request _request = _request("getCompany");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
    return _request.return_value().extract_string();
  }

  public void setCompany(String inCompany)
  {
    Request _request = _request("setCompany");
    Any inCompanyAny = _request.add_in_arg();
    inCompanyAny.insert_string(inCompany);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
  }

  /**
   * Returns the contact collection as raw bytes; add, remove and clear operations for the same
   * collection follow.
   */
  public byte[] getContacts()
  {
    Request _request = _request("getContacts");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
    return (byte[]) OctetSeqHelper.extract(_request.return_value());
  }

  /**
   * The element is sent as an object reference, and the server's double reply is passed back to
   * the caller as is.
   */
  public double addContact(org.omg.CORBA.Object inContact)
  {
    Request _request = _request("addContact");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inContactAny = _request.add_in_arg();
    inContactAny.insert_Object(inContact);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
    return _request.return_value().extract_double();
  }

  public double removeContact(org.omg.CORBA.Object inContact)
  {
    Request _request = _request("removeContact");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inContactAny = _request.add_in_arg();
    inContactAny.insert_Object(inContact);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
    return _request.return_value().extract_double();
  }

  /**
   * Takes no argument even though it affects the whole collection; only the operation name tells
   * it apart from the other double-returning calls.
   */
  public double clearContacts()
  {
    Request _request = _request("clearContacts");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
    return _request.return_value().extract_double();
  }

  /**
   * forContract is sent as a double in-argument while the result comes back as an octet sequence,
   * combining both encodings used in this class.
   */
  public byte[] duplicateCatalogObject(double forContract)
  {
    Request _request = _request("duplicateCatalogObject");
    _request.set_return_type(OctetSeqHelper.type());
    Any forContractAny = _request.add_in_arg();
    forContractAny.insert_double(forContract);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
    return (byte[]) OctetSeqHelper.extract(_request.return_value());
  }

  /**
   * Carries no arguments, unlike duplicateCatalogObject, but declares the same octet-sequence
   * return.
   */
  public byte[] duplicateToContractDomain()
  {
    Request _request = _request("duplicateToContractDomain");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
    return (byte[]) OctetSeqHelper.extract(_request.return_value());
  }

  public byte[] duplicate()
  {
    Request _request = _request("duplicate");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
    return (byte[]) OctetSeqHelper.extract(_request.return_value());
  }

  /**
   * The IDL operation name delete is usable as a Java method name because delete is not a Java
   * keyword.
   */
  public double delete()
  {
    Request _request = _request("delete");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
    return _request.return_value().extract_double();
  }

  /**
   * Each getter such as getName makes a fresh round trip to the server; no value is cached on the
   * stub between calls.
   */
  public String getName()
  {
    Request _request = _request("getName");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
    return _request.return_value().extract_string();
  }

  public void setName(String inName)
  {
    Request _request = _request("setName");
    Any inNameAny = _request.add_in_arg();
    inNameAny.insert_string(inName);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
  }

  public String getNotes()
  {
    Request _request = _request("getNotes");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
    return _request.return_value().extract_string();
  }

  public void setNotes(String innotes)
  {
    Request _request = _request("setNotes");
    Any innotesAny = _request.add_in_arg();
    innotesAny.insert_string(innotes);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
  }

  /**
   * Sends two string in-arguments and expects no result.
   */
  public void submitLogEntry(String inAction, String inDescription)
  {
    Request _request = _request("submitLogEntry");
    // Arguments are positional: inAction must be added before inDescription, because the server
    // maps them by order, and swapping these calls would swap the values it receives.
    Any inActionAny = _request.add_in_arg();
    inActionAny.insert_string(inAction);
    Any inDescriptionAny = _request.add_in_arg();
    inDescriptionAny.insert_string(inDescription);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
  }

  /**
   * Returns an octet sequence like the other listing calls, with no arguments to narrow the
   * result.
   */
  public byte[] list()
  {
    Request _request = _request("list");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
    return (byte[]) OctetSeqHelper.extract(_request.return_value());
  }

  public byte[] getURLs()
  {
    Request _request = _request("getURLs");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
    return (byte[]) OctetSeqHelper.extract(_request.return_value());
  }

  /**
   * Uses the same reference-passing pattern as addContact, here for the URL collection.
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
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
    return _request.return_value().extract_double();
  }

  public double removeURL(org.omg.CORBA.Object inURL)
  {
    Request _request = _request("removeURL");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inURLAny = _request.add_in_arg();
    inURLAny.insert_Object(inURL);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
    return _request.return_value().extract_double();
  }

  /**
   * The clear operations for URLs and for contacts are separate requests; clearing one does not
   * send anything for the other.
   */
  public double clearURLs()
  {
    Request _request = _request("clearURLs");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
    return _request.return_value().extract_double();
  }

  /**
   * idx travels as a double, so integral indexes round-trip exactly only up to 2^53; for example,
   * 7 is sent as 7.0.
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
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
    return (byte[]) OctetSeqHelper.extract(_request.return_value());
  }

  /**
   * Both arguments are doubles with the same TypeCode, so if idx and dsid were added in swapped
   * order, no type error would occur and the server would simply receive the values exchanged.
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
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
    return _request.return_value().extract_double();
  }

  public byte[] getParent()
  {
    Request _request = _request("getParent");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
    return (byte[]) OctetSeqHelper.extract(_request.return_value());
  }

  /**
   * addParent returns nothing, unlike addContact and addURL, so it sets no return type and reads
   * no reply value.
   */
  public void addParent(org.omg.CORBA.Object inParent)
  {
    Request _request = _request("addParent");
    Any inParentAny = _request.add_in_arg();
    inParentAny.insert_Object(inParent);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
  }

  public void removeParent(org.omg.CORBA.Object inParent)
  {
    Request _request = _request("removeParent");
    Any inParentAny = _request.add_in_arg();
    inParentAny.insert_Object(inParent);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
  }

  /**
   * The identifier comes back as a double through the same extract path as the numeric status
   * results.
   */
  public double getID()
  {
    Request _request = _request("getID");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
    return _request.return_value().extract_double();
  }

  /**
   * refresh and refreshParents are separate operations, so calling one sends nothing for the
   * other.
   */
  public double refresh()
  {
    Request _request = _request("refresh");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
    return _request.return_value().extract_double();
  }

  public double refreshParents()
  {
    Request _request = _request("refreshParents");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
    return _request.return_value().extract_double();
  }

  public String getModuser()
  {
    Request _request = _request("getModuser");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
    return _request.return_value().extract_string();
  }

  /**
   * Differs from save only by carrying auditLogFlag as a double in-argument; both return the
   * server's double unchanged.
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
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
    return _request.return_value().extract_double();
  }

  public double save()
  {
    Request _request = _request("save");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
    return _request.return_value().extract_double();
  }

  /**
   * forceSave is a distinct operation name from save; which one runs is decided only by the string
   * passed to _request.
   */
  public double forceSave()
  {
    Request _request = _request("forceSave");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
    return _request.return_value().extract_double();
  }

  /**
   * The timestamp-style and flag getters below all return strings through tk_string and
   * extract_string.
   */
  public String getDeleteFlag()
  {
    Request _request = _request("getDeleteFlag");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
    return _request.return_value().extract_string();
  }

  public String getCreated()
  {
    Request _request = _request("getCreated");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
    return _request.return_value().extract_string();
  }

  public String getModified()
  {
    Request _request = _request("getModified");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
    return _request.return_value().extract_string();
  }

  public String getDeleted()
  {
    Request _request = _request("getDeleted");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
    return _request.return_value().extract_string();
  }

  public String getSasSupplied()
  {
    Request _request = _request("getSasSupplied");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
    return _request.return_value().extract_string();
  }

  /**
   * Like every setter here, it completes silently; any failure surfaces only as the rethrown
   * SystemException.
   */
  public void setSasSupplied(String inSasSupplied)
  {
    Request _request = _request("setSasSupplied");
    Any inSasSuppliedAny = _request.add_in_arg();
    inSasSuppliedAny.insert_string(inSasSupplied);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
  }

  /**
   * A numeric getter with no arguments, using the same sequence as getID.
   */
  public double getUpdateCount()
  {
    Request _request = _request("getUpdateCount");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
    return _request.return_value().extract_double();
  }

  public double getMasterId()
  {
    Request _request = _request("getMasterId");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
    return _request.return_value().extract_double();
  }

  /**
   * Sends inMasterId as a double and reads no result, matching the other void setters.
   */
  public void setMasterId(double inMasterId)
  {
    Request _request = _request("setMasterId");
    Any inMasterIdAny = _request.add_in_arg();
    inMasterIdAny.insert_double(inMasterId);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (org.omg.CORBA.SystemException) _exception;
    }
  }

  /**
   * Holds the single repository ID from CUSTOMERInterfaceHelper; it is initialised once when the
   * class loads and returned by _ids.
   */
  private static String[] __ids = { CUSTOMERInterfaceHelper.id() };

}
