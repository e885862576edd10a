/*
 * Forwards property reads, property writes and lifecycle calls on a remote contact object through
 * the CORBA Dynamic Invocation Interface. Each method other than _ids follows the same fixed
 * sequence: create a Request named after the remote operation, declare the expected return
 * TypeCode if there is one, append in-arguments as Any values in parameter order, invoke
 * synchronously, rethrow any exception the request recorded, then extract the typed result. The
 * stub keeps no copy of contact data, so every getter and setter is its own remote round trip. The
 * only state it holds is the object reference inherited from ObjectImpl, which must be in place
 * before any call, and the static repository id array.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contact;

import org.omg.CORBA.Any;
import org.omg.CORBA.Request;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.portable.ObjectImpl;

/**
 * Client-side proxy that satisfies CONTACTInterface by turning each Java call into a by-name CORBA
 * request. Because operations are matched by the string passed to _request, renaming a Java method
 * here changes nothing remotely, but editing one of those strings sends the call to a different or
 * missing remote operation.
 */
public class _portable_stub_CONTACTInterface extends ObjectImpl implements CONTACTInterface
{
  /**
   * Returns the shared static array rather than a copy, so a caller that writes into the result
   * alters the ids reported by every instance of this stub; the ORB uses this list when it checks
   * whether the reference supports the contact interface.
   */
  public String[] _ids()
  {
    return __ids;
  }
  /**
   * Sends one double in-argument and returns the double the server reports; the number is passed
   * through unchanged, and the stub neither checks it nor interprets it.
   */
  public double saveValues (double dsid)
  {
    // _request comes from ObjectImpl and depends on the delegate the ORB attaches to this stub; on
    // a stub that has no delegate yet, ObjectImpl raises BAD_OPERATION before any network traffic
    // happens.
    Request _request = _request ("saveValues");
    // The return TypeCode must be declared before invoke so the ORB knows how to unmarshal the
    // reply; the primitive double TypeCode here matches the extract_double call below, and
    // changing one without the other makes extraction fail with BAD_OPERATION.
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_double));
    Any arg;
    // add_in_arg appends a fresh Any to the request's argument list and returns it, so the value
    // must be inserted into that same Any; arguments go over the wire strictly in the order they
    // are added.
    arg = _request.add_in_arg (); arg.insert_double (dsid);
    // invoke blocks until the reply or a failure arrives; with the DII, failures are usually
    // recorded in the request's Environment instead of being thrown from invoke itself.
    _request.invoke ();
    // Reading the Environment after invoke is what surfaces remote or transport errors; skipping
    // this check would let the code go on to extract a return value from a request that failed.
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    // Pulls the reply out of the Any whose type was fixed by set_return_type; it is valid only
    // after invoke completed with no recorded exception.
    return _request.return_value ().extract_double ();
  }
  /**
   * Takes no arguments and declares no return type, so the only result a caller sees is whether an
   * exception is thrown from the Environment check.
   */
  public void putInContract ()
  {
    Request _request = _request ("putInContract");
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
  }
  /**
   * String getters such as this one set the primitive string TypeCode and read the reply with
   * extract_string; the value is fetched afresh on every call, so two calls in a row can return
   * different text if the remote object changes in between.
   */
  public String getIsInCatalog ()
  {
    Request _request = _request ("getIsInCatalog");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_string ();
  }
  /**
   * String setters like this one add a single in-argument and declare no return type, so the write
   * is confirmed only by the absence of an exception, and no new value is read back.
   */
  public void setIsInCatalog (String inIsInCatalog)
  {
    Request _request = _request ("setIsInCatalog");
    Any arg;
    arg = _request.add_in_arg (); arg.insert_string (inIsInCatalog);
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
  }
  /**
   * The numbered name getters and setters below all repeat the getter and setter pattern; each one
   * sends its own operation name, so getName1 and getName2 are entirely separate remote calls that
   * share no cached data.
   */
  public String getName1 ()
  {
    Request _request = _request ("getName1");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_string ();
  }
  /**
   * The argument string is carried as-is inside an Any; any trimming, length limit or validation
   * happens on the remote side, if at all, and not in this stub.
   */
  public void setName1 (String inName1)
  {
    Request _request = _request ("setName1");
    Any arg;
    arg = _request.add_in_arg (); arg.insert_string (inName1);
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
  }
  /**
   * Reads the second name field in one round trip, with the same shape as getName1.
   */
  public String getName2 ()
  {
    Request _request = _request ("getName2");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_string ();
  }
  /**
   * Writes the second name field; the operation string must stay exactly "setName2" for the remote
   * dispatch to find it.
   */
  public void setName2 (String inName2)
  {
    Request _request = _request ("setName2");
    Any arg;
    arg = _request.add_in_arg (); arg.insert_string (inName2);
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
  }
  /**
   * Reads the third name field; the result is whatever string the server returns, with no local
   * default.
   */
  public String getName3 ()
  {
    Request _request = _request ("getName3");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_string ();
  }
  /**
   * Writes the third name field through one in-argument.
   */
  public void setName3 (String inName3)
  {
    Request _request = _request ("setName3");
    Any arg;
    arg = _request.add_in_arg (); arg.insert_string (inName3);
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
  }
  /**
   * Reads the fourth name field in one round trip.
   */
  public String getName4 ()
  {
    Request _request = _request ("getName4");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_string ();
  }
  /**
   * Writes the fourth name field; as with the other setters, nothing is returned to show that the
   * value was stored.
   */
  public void setName4 (String inName4)
  {
    Request _request = _request ("setName4");
    Any arg;
    arg = _request.add_in_arg (); arg.insert_string (inName4);
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
  }
  /**
   * Reads the title text; the flow matches the other string getters.
   */
  public String getTitle ()
  {
    Request _request = _request ("getTitle");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_string ();
  }
  /**
   * Writes the title text as a single string in-argument.
   */
  public void setTitle (String inTitle)
  {
    Request _request = _request ("setTitle");
    Any arg;
    arg = _request.add_in_arg (); arg.insert_string (inTitle);
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
  }
  /**
   * Reads the department text from the remote object.
   */
  public String getDepartment ()
  {
    Request _request = _request ("getDepartment");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_string ();
  }
  /**
   * Writes the department text; the Java parameter name has no effect on the wire, where only
   * position and type count.
   */
  public void setDepartment (String inDepartment)
  {
    Request _request = _request ("setDepartment");
    Any arg;
    arg = _request.add_in_arg (); arg.insert_string (inDepartment);
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
  }
  /**
   * The numbered address accessors repeat the string getter and setter pattern once for each line,
   * and every line is a separate remote operation.
   */
  public String getAddress1 ()
  {
    Request _request = _request ("getAddress1");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_string ();
  }
  /**
   * Writes the first address line.
   */
  public void setAddress1 (String inAddress1)
  {
    Request _request = _request ("setAddress1");
    Any arg;
    arg = _request.add_in_arg (); arg.insert_string (inAddress1);
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
  }
  /**
   * Reads the second address line.
   */
  public String getAddress2 ()
  {
    Request _request = _request ("getAddress2");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_string ();
  }
  /**
   * Writes the second address line.
   */
  public void setAddress2 (String inAddress2)
  {
    Request _request = _request ("setAddress2");
    Any arg;
    arg = _request.add_in_arg (); arg.insert_string (inAddress2);
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
  }
  /**
   * Reads the third address line.
   */
  public String getAddress3 ()
  {
    Request _request = _request ("getAddress3");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_string ();
  }
  /**
   * Writes the third address line.
   */
  public void setAddress3 (String inAddress3)
  {
    Request _request = _request ("setAddress3");
    Any arg;
    arg = _request.add_in_arg (); arg.insert_string (inAddress3);
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
  }
  /**
   * Reads the fourth address line.
   */
  public String getAddress4 ()
  {
    Request _request = _request ("getAddress4");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_string ();
  }
  /**
   * Writes the fourth address line.
   */
  public void setAddress4 (String inAddress4)
  {
    Request _request = _request ("setAddress4");
    Any arg;
    arg = _request.add_in_arg (); arg.insert_string (inAddress4);
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
  }
  /**
   * Reads the city text; like every getter here it returns a String as sent by the server.
   */
  public String getCity ()
  {
    Request _request = _request ("getCity");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_string ();
  }
  public void setCity (String inCity)
  {
    Request _request = _request ("setCity");
    Any arg;
    arg = _request.add_in_arg (); arg.insert_string (inCity);
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
  }
  /**
   * Operation names such as getCountycd are matched letter for letter on the remote side, so the
   * spelling must be kept as written even where it looks unusual.
   */
  public String getCountycd ()
  {
    Request _request = _request ("getCountycd");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_string ();
  }
  /**
   * Writes the value for getCountycd's field through the standard single-string setter shape.
   */
  public void setCountycd (String inCountycd)
  {
    Request _request = _request ("setCountycd");
    Any arg;
    arg = _request.add_in_arg (); arg.insert_string (inCountycd);
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
  }
  /**
   * Reads the state code as a plain string; the stub does not check its format.
   */
  public String getStatecd ()
  {
    Request _request = _request ("getStatecd");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_string ();
  }
  public void setStatecd (String inStatecd)
  {
    Request _request = _request ("setStatecd");
    Any arg;
    arg = _request.add_in_arg (); arg.insert_string (inStatecd);
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
  }
  /**
   * Reads the country code as a plain string.
   */
  public String getCountrycd ()
  {
    Request _request = _request ("getCountrycd");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_string ();
  }
  public void setCountrycd (String inCountrycd)
  {
    Request _request = _request ("setCountrycd");
    Any arg;
    arg = _request.add_in_arg (); arg.insert_string (inCountrycd);
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
  }
  /**
   * Reads the postal code; because it travels as a string, any leading zeros survive the round
   * trip.
   */
  public String getPostalcd ()
  {
    Request _request = _request ("getPostalcd");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_string ();
  }
  public void setPostalcd (String inPostalcd)
  {
    Request _request = _request ("setPostalcd");
    Any arg;
    arg = _request.add_in_arg (); arg.insert_string (inPostalcd);
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
  }
  /**
   * Phone, pager, fax and email all follow the string getter and setter pattern without any
   * formatting or checks in the stub.
   */
  public String getPhone ()
  {
    Request _request = _request ("getPhone");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_string ();
  }
  public void setPhone (String inPhone)
  {
    Request _request = _request ("setPhone");
    Any arg;
    arg = _request.add_in_arg (); arg.insert_string (inPhone);
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
  }
  public String getPager ()
  {
    Request _request = _request ("getPager");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_string ();
  }
  public void setPager (String inPager)
  {
    Request _request = _request ("setPager");
    Any arg;
    arg = _request.add_in_arg (); arg.insert_string (inPager);
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
  }
  public String getFax ()
  {
    Request _request = _request ("getFax");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_string ();
  }
  public void setFax (String inFax)
  {
    Request _request = _request ("setFax");
    Any arg;
    arg = _request.add_in_arg (); arg.insert_string (inFax);
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
  }
  public String getEmail ()
  {
    Request _request = _request ("getEmail");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_string ();
  }
  public void setEmail (String inEmail)
  {
    Request _request = _request ("setEmail");
    Any arg;
    arg = _request.add_in_arg (); arg.insert_string (inEmail);
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
  }
  /**
   * The flag accessors move their values as strings, not booleans, so whatever encoding the server
   * uses passes through unchanged in both directions.
   */
  public String getCustomerFlag ()
  {
    Request _request = _request ("getCustomerFlag");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_string ();
  }
  /**
   * Writes the customer flag string; the stub does not restrict which strings may be sent.
   */
  public void setCustomerFlag (String inCustomerFlag)
  {
    Request _request = _request ("setCustomerFlag");
    Any arg;
    arg = _request.add_in_arg (); arg.insert_string (inCustomerFlag);
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
  }
  /**
   * Reads the provider flag string.
   */
  public String getProviderFlag ()
  {
    Request _request = _request ("getProviderFlag");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_string ();
  }
  public void setProviderFlag (String inProviderFlag)
  {
    Request _request = _request ("setProviderFlag");
    Any arg;
    arg = _request.add_in_arg (); arg.insert_string (inProviderFlag);
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
  }
  /**
   * Reads the service component flag string.
   */
  public String getServiceComponentFlag ()
  {
    Request _request = _request ("getServiceComponentFlag");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_string ();
  }
  public void setServiceComponentFlag (String inServiceComponentFlag)
  {
    Request _request = _request ("setServiceComponentFlag");
    Any arg;
    arg = _request.add_in_arg (); arg.insert_string (inServiceComponentFlag);
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
  }
  /**
   * Returns a byte array rather than an object reference; the octet-sequence helper supplies both
   * the TypeCode used before invoke and the extraction used after it, which keeps the two steps
   * consistent.
   */
  public byte[] duplicateToContractDomain ()
  {
    Request _request = _request ("duplicateToContractDomain");
    // Unlike the primitive returns, a sequence TypeCode has to come from its generated helper,
    // because the ORB has no built-in primitive for it.
    _request.set_return_type (((com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type ())));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    // The helper unpacks the octet sequence from the reply Any into a new Java byte array; what
    // those bytes contain is defined by the server.
    return ((com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract (_request.return_value ())));
  }
  /**
   * Issues the remote delete and returns the server's double result unchanged; the stub does
   * nothing locally to mark this proxy as deleted, so later calls are still sent to the server.
   */
  public double delete ()
  {
    Request _request = _request ("delete");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_double ();
  }
  /**
   * Reads the general name field, which is a separate operation from the numbered getName1 through
   * getName4.
   */
  public String getName ()
  {
    Request _request = _request ("getName");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_string ();
  }
  public void setName (String inName)
  {
    Request _request = _request ("setName");
    Any arg;
    arg = _request.add_in_arg (); arg.insert_string (inName);
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
  }
  public String getNotes ()
  {
    Request _request = _request ("getNotes");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_string ();
  }
  /**
   * Writes the notes text; the lowercase parameter name does not matter, since only argument
   * position is sent.
   */
  public void setNotes (String innotes)
  {
    Request _request = _request ("setNotes");
    Any arg;
    arg = _request.add_in_arg (); arg.insert_string (innotes);
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
  }
  /**
   * Two in-arguments are added in a fixed order, so submitLogEntry("A", "B") sends "A" as the
   * first argument and "B" as the second; swapping the two add_in_arg lines would swap their
   * meaning on the server without any error.
   */
  public void submitLogEntry (String inAction, String inDescription)
  {
    Request _request = _request ("submitLogEntry");
    Any arg;
    arg = _request.add_in_arg (); arg.insert_string (inAction);
    arg = _request.add_in_arg (); arg.insert_string (inDescription);
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
  }
  /**
   * Returns the listing as a raw octet sequence; callers must decode the bytes themselves.
   */
  public byte[] list ()
  {
    Request _request = _request ("list");
    _request.set_return_type (((com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type ())));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return ((com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract (_request.return_value ())));
  }
  /**
   * Returns the URL collection as raw bytes, in the same way as list.
   */
  public byte[] getURLs ()
  {
    Request _request = _request ("getURLs");
    _request.set_return_type (((com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type ())));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return ((com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract (_request.return_value ())));
  }
  /**
   * Passes a CORBA object reference by value inside an Any using insert_Object, so the server
   * receives the reference itself rather than a copy of that object's state; the double reply is
   * returned unchanged.
   */
  public double addURL (org.omg.CORBA.Object inURL)
  {
    Request _request = _request ("addURL");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_double));
    Any arg;
    arg = _request.add_in_arg (); arg.insert_Object (inURL);
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_double ();
  }
  /**
   * Mirrors addURL, sending the same kind of object reference argument to the remove operation.
   */
  public double removeURL (org.omg.CORBA.Object inURL)
  {
    Request _request = _request ("removeURL");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_double));
    Any arg;
    arg = _request.add_in_arg (); arg.insert_Object (inURL);
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_double ();
  }
  /**
   * Takes no arguments and returns the server's double result from the clear operation.
   */
  public double clearURLs ()
  {
    Request _request = _request ("clearURLs");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_double ();
  }
  /**
   * Returns raw bytes from the duplicate operation; it is a different remote call from
   * duplicateToContractDomain even though both return octet sequences.
   */
  public byte[] duplicate ()
  {
    Request _request = _request ("duplicate");
    _request.set_return_type (((com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type ())));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return ((com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract (_request.return_value ())));
  }
  /**
   * Sends a double index and receives an octet sequence; the index is passed through unchanged, so
   * a fractional value such as 1.5 reaches the server as 1.5.
   */
  public byte[] load (double idx)
  {
    Request _request = _request ("load");
    _request.set_return_type (((com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type ())));
    Any arg;
    arg = _request.add_in_arg (); arg.insert_double (idx);
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return ((com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract (_request.return_value ())));
  }
  /**
   * Adds idx first and dsid second, so loadKeepOpen(3, 7) sends 3 as the first parameter and 7 as
   * the second; the order of these two add_in_arg calls must match the remote signature exactly.
   */
  public double loadKeepOpen (double idx, double dsid)
  {
    Request _request = _request ("loadKeepOpen");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_double));
    Any arg;
    arg = _request.add_in_arg (); arg.insert_double (idx);
    arg = _request.add_in_arg (); arg.insert_double (dsid);
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_double ();
  }
  /**
   * Returns parent information as an octet sequence, while addParent and removeParent take a live
   * object reference instead.
   */
  public byte[] getParent ()
  {
    Request _request = _request ("getParent");
    _request.set_return_type (((com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type ())));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return ((com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract (_request.return_value ())));
  }
  /**
   * Sends one object reference argument and declares no return type, so success shows only as the
   * absence of an exception.
   */
  public void addParent (org.omg.CORBA.Object inParent)
  {
    Request _request = _request ("addParent");
    Any arg;
    arg = _request.add_in_arg (); arg.insert_Object (inParent);
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
  }
  /**
   * Same shape as addParent, sent under the remove operation name.
   */
  public void removeParent (org.omg.CORBA.Object inParent)
  {
    Request _request = _request ("removeParent");
    Any arg;
    arg = _request.add_in_arg (); arg.insert_Object (inParent);
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
  }
  /**
   * Reads the identifier as a double; this stub has no setter for it.
   */
  public double getID ()
  {
    Request _request = _request ("getID");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_double ();
  }
  /**
   * Each refresh variant is a separate remote call returning a double; the stub keeps no state, so
   * there is nothing local for it to refresh.
   */
  public double refresh ()
  {
    Request _request = _request ("refresh");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_double ();
  }
  /**
   * Invokes the parent refresh operation and returns its double result unchanged.
   */
  public double refreshParents ()
  {
    Request _request = _request ("refreshParents");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_double ();
  }
  /**
   * Read-only from this stub's point of view, since no setModuser method exists here.
   */
  public String getModuser ()
  {
    Request _request = _request ("getModuser");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_string ();
  }
  /**
   * The audit flag travels as a double argument, so whatever values the server treats as on or off
   * have to be sent as numbers.
   */
  public double saveWithAuditLogFlag (double auditLogFlag)
  {
    Request _request = _request ("saveWithAuditLogFlag");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_double));
    Any arg;
    arg = _request.add_in_arg (); arg.insert_double (auditLogFlag);
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_double ();
  }
  /**
   * Calls save with no arguments and returns its double result; saveWithAuditLogFlag and forceSave
   * are separate operations with their own names.
   */
  public double save ()
  {
    Request _request = _request ("save");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_double ();
  }
  /**
   * Sends the forceSave operation with no arguments and returns the double reply.
   */
  public double forceSave ()
  {
    Request _request = _request ("forceSave");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_double ();
  }
  /**
   * Reads the delete flag string; like getCreated, getModified and getDeleted below, it has no
   * matching setter in this stub.
   */
  public String getDeleteFlag ()
  {
    Request _request = _request ("getDeleteFlag");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_string ();
  }
  public String getCreated ()
  {
    Request _request = _request ("getCreated");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_string ();
  }
  public String getModified ()
  {
    Request _request = _request ("getModified");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_string ();
  }
  public String getDeleted ()
  {
    Request _request = _request ("getDeleted");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_string ();
  }
  /**
   * Reads a string field that is paired with setSasSupplied just below.
   */
  public String getSasSupplied ()
  {
    Request _request = _request ("getSasSupplied");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_string ();
  }
  public void setSasSupplied (String inSasSupplied)
  {
    Request _request = _request ("setSasSupplied");
    Any arg;
    arg = _request.add_in_arg (); arg.insert_string (inSasSupplied);
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
  }
  /**
   * Reads a double counter for which this stub has no setter.
   */
  public double getUpdateCount ()
  {
    Request _request = _request ("getUpdateCount");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_double ();
  }
  /**
   * Reads the master id as a double.
   */
  public double getMasterId ()
  {
    Request _request = _request ("getMasterId");
    _request.set_return_type (_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
    return _request.return_value ().extract_double ();
  }
  /**
   * Sends the master id as a single double in-argument and declares no return type.
   */
  public void setMasterId (double inMasterId)
  {
    Request _request = _request ("setMasterId");
    Any arg;
    arg = _request.add_in_arg (); arg.insert_double (inMasterId);
    _request.invoke ();
    Exception _exception = _request.env ().exception ();
    if (_exception != null) {
      throw (SystemException) _exception;
    }
  }
  /**
   * Built once when the class loads, from the helper's repository id; _ids hands back this same
   * array on every call.
   */
  private static String[] __ids = {
	CONTACTInterfaceHelper.id()};
}
