/*
 * Forwards every SLMSERVERSESSIONInterface operation to a remote object through the CORBA Dynamic
 * Invocation Interface, one new Request per call. Each method follows the same steps: create the
 * Request for the operation name, add any in-argument or declare the return TypeCode, invoke, then
 * check the request's environment for an exception before reading the reply. The methods share no
 * state beyond the ObjectImpl delegate and the static repository-id array. The caller therefore
 * sees each remote call as a blocking Java method that either returns the decoded value or throws
 * an unchecked SystemException.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.slmserversession;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.Request;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.portable.ObjectImpl;

/**
 * Client-side stub that sends each SLMSERVERSESSIONInterface call through the CORBA Dynamic Invocation
 * Interface, in the pattern of the sibling generated stubs.
 */
public class _portable_stub_SLMSERVERSESSIONInterface extends ObjectImpl implements SLMSERVERSESSIONInterface
{
  /**
   * Gives the ORB the repository ids this stub can stand for. ObjectImpl uses them to answer type
   * checks without a remote call. The shared static array itself is returned.
   */
  public String[] _ids()
  {
    return __ids;
  }

  public void setShareService(String inService)
  {
    // ObjectImpl._request builds a fresh Request bound to this object's delegate, so no argument
    // or result carries over from one call to the next.
    Request _request = this._request("setShareService");

    // In-arguments are sent in the order they are added, so this single add_in_arg must come
    // before invoke.
    Any $inService = _request.add_in_arg();
      $inService.insert_string(inService);
    // invoke blocks until the reply arrives. A failure is not thrown here but recorded in the
    // request's environment, which is why the next step reads env().exception().
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      // The recorded exception is rethrown as SystemException, an unchecked type, so none of the
      // interface methods declare checked exceptions.
      throw (SystemException) _exception;
    }
    else
    {
      return;
    }
  }
  public String getShareService()
  {
    Request _request = this._request("getShareService");

    // The return TypeCode has to be declared before invoke so the ORB can decode the reply.
    // Without it, return_value() would not hold a string to extract.
    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      // The reply is read only after the exception check. extract_string throws BAD_OPERATION if
      // the returned Any does not hold a string.
      return _request.return_value().extract_string();
    }
  }
  public void setEnvironmentPath(String inpath)
  {
    Request _request = this._request("setEnvironmentPath");

    Any $inpath = _request.add_in_arg();
      $inpath.insert_string(inpath);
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
  public String getEnvironmentPath()
  {
    Request _request = this._request("getEnvironmentPath");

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
  public void setMacroLocation(String inpath)
  {
    Request _request = this._request("setMacroLocation");

    Any $inpath = _request.add_in_arg();
      $inpath.insert_string(inpath);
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
  public String getMacroLocation()
  {
    Request _request = this._request("getMacroLocation");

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
  public void setAggregationTimePeriod(double inTimePeriod)
  {
    Request _request = this._request("setAggregationTimePeriod");

    Any $inTimePeriod = _request.add_in_arg();
      // The double is marshalled as a CORBA double, so the value reaches the server as the same
      // 64-bit number.
      $inTimePeriod.insert_double(inTimePeriod);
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
  public org.omg.CORBA.Object getObjectCache()
  {
    Request _request = this._request("getObjectCache");

    // Declares an object-reference result (tk_objref) rather than a primitive value.
    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_objref));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      // The reference is returned as a plain org.omg.CORBA.Object. It is not narrowed to any
      // interface here.
      return _request.return_value().extract_Object();
    }
  }
  public void clearObjectCache()
  {
    // The call has no argument and no result, so success shows only as the absence of an exception
    // after invoke.
    Request _request = this._request("clearObjectCache");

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
  public void registerDataSourceConnections(byte[] inConList)
  {
    Request _request = this._request("registerDataSourceConnections");

    Any $inConList = _request.add_in_arg();
      // OctetSeqHelper writes the whole byte array into the Any as an octet sequence, so each byte
      // passes through unconverted. The array length becomes the sequence length.
      OctetSeqHelper.insert($inConList, inConList);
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
  public double getAggregationTimePeriod()
  {
    Request _request = this._request("getAggregationTimePeriod");

    // Same request pattern as the setter, but the double comes back as the reply value instead of
    // being sent.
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
  public void setStatus(String instatus)
  {
    Request _request = this._request("setStatus");

    Any $instatus = _request.add_in_arg();
      $instatus.insert_string(instatus);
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
  public String getStatus()
  {
    Request _request = this._request("getStatus");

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
  public String getOperatingSystem()
  {
    Request _request = this._request("getOperatingSystem");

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
  public String getReadAccessString()
  {
    Request _request = this._request("getReadAccessString");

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
  public String getWriteAccessString()
  {
    Request _request = this._request("getWriteAccessString");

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
  public String getFileSeparatorString()
  {
    Request _request = this._request("getFileSeparatorString");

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
  public byte[] getSessionDataList()
  {
    Request _request = this._request("getSessionDataList");

    // An octet sequence has no primitive TypeCode, so the helper supplies the return type instead
    // of get_primitive_tc.
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      // The helper reads the octet sequence from the reply Any back into a new Java byte array.
      return OctetSeqHelper.extract(_request.return_value());
    }
  }
  public String getPrefix()
  {
    Request _request = this._request("getPrefix");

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
  public void setUsername(String name)
  {
    Request _request = this._request("setUsername");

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
  public String getUsername()
  {
    Request _request = this._request("getUsername");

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
  public void setUserid(String SAS_id)
  {
    Request _request = this._request("setUserid");

    Any $SAS_id = _request.add_in_arg();
      // The parameter is sent as a single string in-argument under the operation name setUserid.
      $SAS_id.insert_string(SAS_id);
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
  public void setPassword(String pw)
  {
    Request _request = this._request("setPassword");

    Any $pw = _request.add_in_arg();
      // The value is marshalled the same way as every other string in-argument.
      $pw.insert_string(pw);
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
  public void getVersionInfo()
  {
    // No return type is declared, so the caller receives nothing from this operation.
    Request _request = this._request("getVersionInfo");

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
  public double createEnvironmentDatabase()
  {
    Request _request = this._request("createEnvironmentDatabase");

    // The double reply is passed to the caller unchanged. The stub does not interpret it.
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
  public double initializeEnvironmentDatabase()
  {
    Request _request = this._request("initializeEnvironmentDatabase");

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
  public double allocateEnvironmentDatabase()
  {
    Request _request = this._request("allocateEnvironmentDatabase");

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
  public String verifyEnvironment()
  {
    Request _request = this._request("verifyEnvironment");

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
  public double activate()
  {
    Request _request = this._request("activate");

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
  public void deactivate()
  {
    Request _request = this._request("deactivate");

    // Like the other no-result calls, deactivate reports failure only through the rethrown
    // exception.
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
   * Holds the single repository id from SLMSERVERSESSIONInterfaceHelper. It is shared by all
   * instances through _ids.
   */
  private static String[] __ids = 
  {
    com.ralnoro.solutions.itms.slm.proxies.corba.slmserversession.SLMSERVERSESSIONInterfaceHelper.id()
  };
}
