/*
 * Implements AGREEMENTInterface on the client side by turning every Java method call into a CORBA
 * Dynamic Invocation Interface request on the remote object this stub refers to. Each method
 * repeats one sequence: create a Request named after the operation, declare the result TypeCode if
 * there is a result, append the in-arguments in parameter order, invoke synchronously, then either
 * rethrow the exception left in the request's environment or extract the typed result. Strings and
 * doubles travel under primitive TypeCodes, byte arrays as an octet sequence through
 * OctetSeqHelper, and object parameters as CORBA object references. The stub declares no instance
 * state of its own, so every call is independent of the others.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.agreement;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.Request;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.portable.ObjectImpl;

/**
 * Client-side stub that sends each AGREEMENTInterface call through the CORBA Dynamic Invocation
 * Interface, in the pattern of the sibling generated stubs.
 */
public class _portable_stub_AGREEMENTInterface extends ObjectImpl implements AGREEMENTInterface
{
  /**
   * Returns the repository IDs this stub stands for, as ObjectImpl requires. The array is the
   * shared static __ids itself, not a copy, so callers must not modify it.
   */
  public String[] _ids()
  {
    return __ids;
  }

  /**
   * Reads ROLLUP_THIS_NODE. The overload below sends the same operation name, so the server can
   * tell the read from the write only by the missing argument and the declared string result.
   */
  public String ROLLUP_THIS_NODE()
  {
    // _request, inherited from ObjectImpl, builds a DII Request aimed at this stub's target for
    // the named operation. The name must match the server's operation exactly, including case.
    Request _request = this._request("ROLLUP_THIS_NODE");

    // The result TypeCode must be declared before invoke so the ORB decodes the reply as a string.
    // Without it, extract_string below would have no typed value to read.
    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_string));
    // invoke blocks until the reply arrives. A failure is left in the request's environment, so
    // the next step checks for one before any result is read.
    _request.invoke();
    // A null exception means the call succeeded; only then is the return value touched.
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      // The recorded exception is rethrown as a SystemException, which is unchecked, so no method
      // in this stub declares a throws clause and callers see remote failures as runtime
      // exceptions.
      throw (SystemException) _exception;
    }
    else
    {
      // extract_string reads the reply through the string TypeCode declared before invoke.
      return _request.return_value().extract_string();
    }
  }
  /**
   * Writes ROLLUP_THIS_NODE under the same operation name as the getter, with one string
   * in-argument and no declared return type, so the reply carries no value to read.
   */
  public void ROLLUP_THIS_NODE(String ROLLUP_THIS_NODE_)
  {
    Request _request = this._request("ROLLUP_THIS_NODE");

    // add_in_arg appends a fresh Any to the request's argument list. The order of these calls
    // fixes the order in which the server receives the parameters.
    Any $ROLLUP_THIS_NODE_ = _request.add_in_arg();
      $ROLLUP_THIS_NODE_.insert_string(ROLLUP_THIS_NODE_);
    // Nothing is extracted after this call; the only outcome checked is whether the environment
    // holds an exception.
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
   * Reads CHANGED_START_OF_WEEK by sending the operation with no arguments and returning the
   * string in the reply.
   */
  public String CHANGED_START_OF_WEEK()
  {
    Request _request = this._request("CHANGED_START_OF_WEEK");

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
   * Writes CHANGED_START_OF_WEEK: the value is the single in-argument under the same operation
   * name the getter uses.
   */
  public void CHANGED_START_OF_WEEK(String CHANGED_START_OF_WEEK_)
  {
    Request _request = this._request("CHANGED_START_OF_WEEK");

    Any $CHANGED_START_OF_WEEK_ = _request.add_in_arg();
      $CHANGED_START_OF_WEEK_.insert_string(CHANGED_START_OF_WEEK_);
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
   * Reads CHANGED_TABLE_LABEL. As with every CHANGED_ property here, one operation name serves
   * both the read and the write.
   */
  public String CHANGED_TABLE_LABEL()
  {
    Request _request = this._request("CHANGED_TABLE_LABEL");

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
   * Sends a new CHANGED_TABLE_LABEL value as one string argument; the method returns once no
   * exception is recorded.
   */
  public void CHANGED_TABLE_LABEL(String CHANGED_TABLE_LABEL_)
  {
    Request _request = this._request("CHANGED_TABLE_LABEL");

    Any $CHANGED_TABLE_LABEL_ = _request.add_in_arg();
      $CHANGED_TABLE_LABEL_.insert_string(CHANGED_TABLE_LABEL_);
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
   * Reads CHANGED_SCORE_CALCULATION as a string; the stub passes the value on without interpreting
   * it.
   */
  public String CHANGED_SCORE_CALCULATION()
  {
    Request _request = this._request("CHANGED_SCORE_CALCULATION");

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
   * Writes CHANGED_SCORE_CALCULATION; it differs from the read only by carrying one argument and
   * declaring no result.
   */
  public void CHANGED_SCORE_CALCULATION(String CHANGED_SCORE_CALCULATION_)
  {
    Request _request = this._request("CHANGED_SCORE_CALCULATION");

    Any $CHANGED_SCORE_CALCULATION_ = _request.add_in_arg();
      $CHANGED_SCORE_CALCULATION_.insert_string(CHANGED_SCORE_CALCULATION_);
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
   * Reads CHANGED_TARGET_CALCULATION as the string the server returns.
   */
  public String CHANGED_TARGET_CALCULATION()
  {
    Request _request = this._request("CHANGED_TARGET_CALCULATION");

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
   * Writes CHANGED_TARGET_CALCULATION as a single string in-argument.
   */
  public void CHANGED_TARGET_CALCULATION(String CHANGED_TARGET_CALCULATION_)
  {
    Request _request = this._request("CHANGED_TARGET_CALCULATION");

    Any $CHANGED_TARGET_CALCULATION_ = _request.add_in_arg();
      $CHANGED_TARGET_CALCULATION_.insert_string(CHANGED_TARGET_CALCULATION_);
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
   * Reads CHANGED_COMPOSITE_CALCULATION, decoded as a string through the primitive string
   * TypeCode.
   */
  public String CHANGED_COMPOSITE_CALCULATION()
  {
    Request _request = this._request("CHANGED_COMPOSITE_CALCULATION");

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
   * Writes CHANGED_COMPOSITE_CALCULATION; no value comes back, so a normal return means only that
   * no exception was recorded.
   */
  public void CHANGED_COMPOSITE_CALCULATION(String CHANGED_COMPOSITE_CALCULATION_)
  {
    Request _request = this._request("CHANGED_COMPOSITE_CALCULATION");

    Any $CHANGED_COMPOSITE_CALCULATION_ = _request.add_in_arg();
      $CHANGED_COMPOSITE_CALCULATION_.insert_string(CHANGED_COMPOSITE_CALCULATION_);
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
   * Reads CHANGED_OUTAGES_POST_FACTO as a string.
   */
  public String CHANGED_OUTAGES_POST_FACTO()
  {
    Request _request = this._request("CHANGED_OUTAGES_POST_FACTO");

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
   * Writes CHANGED_OUTAGES_POST_FACTO under the operation name the getter also uses.
   */
  public void CHANGED_OUTAGES_POST_FACTO(String CHANGED_OUTAGES_POST_FACTO_)
  {
    Request _request = this._request("CHANGED_OUTAGES_POST_FACTO");

    Any $CHANGED_OUTAGES_POST_FACTO_ = _request.add_in_arg();
      $CHANGED_OUTAGES_POST_FACTO_.insert_string(CHANGED_OUTAGES_POST_FACTO_);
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
   * Reads CHANGED_CUSTOM_CODE as a string from the remote object.
   */
  public String CHANGED_CUSTOM_CODE()
  {
    Request _request = this._request("CHANGED_CUSTOM_CODE");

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
   * Writes CHANGED_CUSTOM_CODE as one string in-argument.
   */
  public void CHANGED_CUSTOM_CODE(String CHANGED_CUSTOM_CODE_)
  {
    Request _request = this._request("CHANGED_CUSTOM_CODE");

    Any $CHANGED_CUSTOM_CODE_ = _request.add_in_arg();
      $CHANGED_CUSTOM_CODE_.insert_string(CHANGED_CUSTOM_CODE_);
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
   * Reads CHANGED_CALCULATION_METHOD as a string.
   */
  public String CHANGED_CALCULATION_METHOD()
  {
    Request _request = this._request("CHANGED_CALCULATION_METHOD");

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
   * Writes CHANGED_CALCULATION_METHOD; like the other CHANGED_ writers, it declares no return
   * type.
   */
  public void CHANGED_CALCULATION_METHOD(String CHANGED_CALCULATION_METHOD_)
  {
    Request _request = this._request("CHANGED_CALCULATION_METHOD");

    Any $CHANGED_CALCULATION_METHOD_ = _request.add_in_arg();
      $CHANGED_CALCULATION_METHOD_.insert_string(CHANGED_CALCULATION_METHOD_);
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
   * Reads CHANGED_NODE_NAME, the last of the CHANGED_ string pairs.
   */
  public String CHANGED_NODE_NAME()
  {
    Request _request = this._request("CHANGED_NODE_NAME");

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
   * Writes CHANGED_NODE_NAME as one string argument.
   */
  public void CHANGED_NODE_NAME(String CHANGED_NODE_NAME_)
  {
    Request _request = this._request("CHANGED_NODE_NAME");

    Any $CHANGED_NODE_NAME_ = _request.add_in_arg();
      $CHANGED_NODE_NAME_.insert_string(CHANGED_NODE_NAME_);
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
   * Sends _commit as a double in-argument and returns the double from the reply unchanged; the
   * stub gives neither value any meaning.
   */
  public double saveValues(double _commit)
  {
    Request _request = this._request("saveValues");

    // The return type is declared before the argument is added. The two steps set different parts
    // of the request, so swapping them builds the same call.
    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    Any $_commit = _request.add_in_arg();
      $_commit.insert_double(_commit);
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
   * Reads getIsInCatalog's string result. No matching setter is offered here, so the value can
   * only be read through this stub.
   */
  public String getIsInCatalog()
  {
    Request _request = this._request("getIsInCatalog");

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
   * Reads the ShowContact string.
   */
  public String getShowContact()
  {
    Request _request = this._request("getShowContact");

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
   * Sends the ShowContact string as the only argument of setShowContact.
   */
  public void setShowContact(String showContact)
  {
    Request _request = this._request("setShowContact");

    Any $showContact = _request.add_in_arg();
      $showContact.insert_string(showContact);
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
   * Fetches the contact as a byte array decoded from an octet sequence; the stub does not parse
   * the bytes.
   */
  public byte[] getContact()
  {
    Request _request = this._request("getContact");

    // A byte array has no primitive TypeCode to ask the ORB for, so OctetSeqHelper.type() supplies
    // the octet-sequence TypeCode.
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null)
    {
      throw (SystemException) _exception;
    }
    else
    {
      // OctetSeqHelper.extract turns the reply Any into a byte[] matching the TypeCode declared
      // above.
      return OctetSeqHelper.extract(_request.return_value());
    }
  }
  /**
   * Passes agreement as an object reference placed in the Any by insert_Object, so the server acts
   * on the object it points to, and returns the server's double.
   */
  public double setContact(org.omg.CORBA.Object agreement)
  {
    Request _request = this._request("setContact");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    Any $agreement = _request.add_in_arg();
      $agreement.insert_Object(agreement);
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
   * Sends removeContact with no arguments and returns the double in the reply.
   */
  public double removeContact()
  {
    Request _request = this._request("removeContact");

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
   * Fetches the services as an octet sequence returned as byte[].
   */
  public byte[] getServices()
  {
    Request _request = this._request("getServices");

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
   * Sends one object reference to addService and returns the double result unchanged.
   */
  public double addService(org.omg.CORBA.Object service)
  {
    Request _request = this._request("addService");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    Any $service = _request.add_in_arg();
      $service.insert_Object(service);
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
   * Same argument shape as addService; only the operation name differs, so the server alone
   * decides how the two calls differ.
   */
  public double removeService(org.omg.CORBA.Object service)
  {
    Request _request = this._request("removeService");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    Any $service = _request.add_in_arg();
      $service.insert_Object(service);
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
   * Returns the components as a byte[] decoded from an octet sequence.
   */
  public byte[] getComponents()
  {
    Request _request = this._request("getComponents");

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
   * Returns the children in the same byte[] form as getComponents, under its own operation name.
   */
  public byte[] getChildren()
  {
    Request _request = this._request("getChildren");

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
   * Sends one object reference to addComponent and returns the double reply.
   */
  public double addComponent(org.omg.CORBA.Object component)
  {
    Request _request = this._request("addComponent");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    Any $component = _request.add_in_arg();
      $component.insert_Object(component);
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
   * Mirrors addComponent under the removeComponent operation name, returning the double reply.
   */
  public double removeComponent(org.omg.CORBA.Object component)
  {
    Request _request = this._request("removeComponent");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    Any $component = _request.add_in_arg();
      $component.insert_Object(component);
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
   * Carries neither arguments nor a result, so the request holds only the operation name and
   * success shows only as the absence of an exception.
   */
  public void putInContract()
  {
    Request _request = this._request("putInContract");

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
   * Sends one double and gets back a byte[]: the argument goes in as a primitive double, the
   * result comes out through OctetSeqHelper.
   */
  public byte[] duplicateCatalogObject(double asCatalogEntry)
  {
    Request _request = this._request("duplicateCatalogObject");

    _request.set_return_type(OctetSeqHelper.type());
    Any $asCatalogEntry = _request.add_in_arg();
      $asCatalogEntry.insert_double(asCatalogEntry);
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
   * Takes no argument and returns the byte[] the server sends back.
   */
  public byte[] duplicateToContractDomain()
  {
    Request _request = this._request("duplicateToContractDomain");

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
   * Sends the delete operation with no arguments and returns the double reply as is.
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
   * Sends createPDBTable with no arguments and returns its double result.
   */
  public double createPDBTable()
  {
    Request _request = this._request("createPDBTable");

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
   * Sends one string to registerSynchAction; nothing comes back but a possible exception.
   */
  public void registerSynchAction(String synchAction)
  {
    Request _request = this._request("registerSynchAction");

    Any $synchAction = _request.add_in_arg();
      $synchAction.insert_string(synchAction);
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
   * The two strings go out in the order synchAction, then objFieldName. Swapping the add_in_arg
   * calls would swap them on the server.
   */
  public void registerSynchActionPerObjective(String synchAction, String objFieldName)
  {
    Request _request = this._request("registerSynchActionPerObjective");

    Any $synchAction = _request.add_in_arg();
      $synchAction.insert_string(synchAction);
    Any $objFieldName = _request.add_in_arg();
      $objFieldName.insert_string(objFieldName);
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
   * Reads the node type as a string; no setter exists in this stub.
   */
  public String getNodeType()
  {
    Request _request = this._request("getNodeType");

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
   * Reads the outage code string; the stub has no setter for it.
   */
  public String getOutageCode()
  {
    Request _request = this._request("getOutageCode");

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
   * Reads the table name string.
   */
  public String getTableName()
  {
    Request _request = this._request("getTableName");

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
   * Writes the table name as one string argument.
   */
  public void setTableName(String tableName)
  {
    Request _request = this._request("setTableName");

    Any $tableName = _request.add_in_arg();
      $tableName.insert_string(tableName);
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
   * Reads the earliest data datetime, returned as a string with no date parsing in the stub.
   */
  public String getEarliestDataDatetime()
  {
    Request _request = this._request("getEarliestDataDatetime");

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
   * Writes the earliest data datetime as a string; any formatting is left to the caller and the
   * server.
   */
  public void setEarliestDataDatetime(String earliestDataTime)
  {
    Request _request = this._request("setEarliestDataDatetime");

    Any $earliestDataTime = _request.add_in_arg();
      $earliestDataTime.insert_string(earliestDataTime);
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
   * Reads the latest data datetime as a string.
   */
  public String getLatestDataDatetime()
  {
    Request _request = this._request("getLatestDataDatetime");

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
   * Writes the latest data datetime as one string argument.
   */
  public void setLatestDataDatetime(String latestDataDatetime)
  {
    Request _request = this._request("setLatestDataDatetime");

    Any $latestDataDatetime = _request.add_in_arg();
      $latestDataDatetime.insert_string(latestDataDatetime);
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
   * Reads the effective date as an unparsed string.
   */
  public String getEffectiveDate()
  {
    Request _request = this._request("getEffectiveDate");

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
   * Writes the effective date string.
   */
  public void setEffectiveDate(String effectiveDate)
  {
    Request _request = this._request("setEffectiveDate");

    Any $effectiveDate = _request.add_in_arg();
      $effectiveDate.insert_string(effectiveDate);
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
   * Reads the expiration date as a string.
   */
  public String getExpirationDate()
  {
    Request _request = this._request("getExpirationDate");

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
   * Writes the expiration date string.
   */
  public void setExpirationDate(String expirationDate)
  {
    Request _request = this._request("setExpirationDate");

    Any $expirationDate = _request.add_in_arg();
      $expirationDate.insert_string(expirationDate);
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
   * Reads the external flag, which travels as a string rather than a boolean.
   */
  public String getExternalFlag()
  {
    Request _request = this._request("getExternalFlag");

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
   * Writes the external flag as a string argument.
   */
  public void setExternalFlag(String externalFlag)
  {
    Request _request = this._request("setExternalFlag");

    Any $externalFlag = _request.add_in_arg();
      $externalFlag.insert_string(externalFlag);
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
   * Reads availSLOId, sent back as a CORBA double, so a caller that wants an integer id must
   * convert it.
   */
  public double getAvailSLOId()
  {
    Request _request = this._request("getAvailSLOId");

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
   * Writes availSLOId as a double argument.
   */
  public void setAvailSLOId(double availSLOId)
  {
    Request _request = this._request("setAvailSLOId");

    Any $availSLOId = _request.add_in_arg();
      $availSLOId.insert_double(availSLOId);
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
   * Reads compSLOId as a double.
   */
  public double getCompSLOId()
  {
    Request _request = this._request("getCompSLOId");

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
   * Writes compSLOId as a double argument.
   */
  public void setCompSLOId(double compSLOId)
  {
    Request _request = this._request("setCompSLOId");

    Any $compSLOId = _request.add_in_arg();
      $compSLOId.insert_double(compSLOId);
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
   * Reads respSLOId as a double.
   */
  public double getRespSLOId()
  {
    Request _request = this._request("getRespSLOId");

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
   * Writes respSLOId as a double argument.
   */
  public void setRespSLOId(double respSLOId)
  {
    Request _request = this._request("setRespSLOId");

    Any $respSLOId = _request.add_in_arg();
      $respSLOId.insert_double(respSLOId);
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
   * Reads thruSLOId as a double.
   */
  public double getThruSLOId()
  {
    Request _request = this._request("getThruSLOId");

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
   * Writes thruSLOId as a double argument.
   */
  public void setThruSLOId(double thruSLOId)
  {
    Request _request = this._request("setThruSLOId");

    Any $thruSLOId = _request.add_in_arg();
      $thruSLOId.insert_double(thruSLOId);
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
   * Reads the version as a string.
   */
  public String getVersion()
  {
    Request _request = this._request("getVersion");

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
   * Writes the version as one string argument.
   */
  public void setVersion(String version)
  {
    Request _request = this._request("setVersion");

    Any $version = _request.add_in_arg();
      $version.insert_string(version);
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
   * Reads the begin time string.
   */
  public String getBeginTime()
  {
    Request _request = this._request("getBeginTime");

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
   * Writes the begin time string.
   */
  public void setBeginTime(String beginTime)
  {
    Request _request = this._request("setBeginTime");

    Any $beginTime = _request.add_in_arg();
      $beginTime.insert_string(beginTime);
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
   * Reads the end time string.
   */
  public String getEndTime()
  {
    Request _request = this._request("getEndTime");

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
   * Writes the end time string.
   */
  public void setEndTime(String endTime)
  {
    Request _request = this._request("setEndTime");

    Any $endTime = _request.add_in_arg();
      $endTime.insert_string(endTime);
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
   * Reads the begin date string.
   */
  public String getBeginDate()
  {
    Request _request = this._request("getBeginDate");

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
   * Writes the begin date string.
   */
  public void setBeginDate(String beginDate)
  {
    Request _request = this._request("setBeginDate");

    Any $beginDate = _request.add_in_arg();
      $beginDate.insert_string(beginDate);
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
   * Reads the end date string.
   */
  public String getEndDate()
  {
    Request _request = this._request("getEndDate");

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
   * Writes the end date string.
   */
  public void setEndDate(String endDate)
  {
    Request _request = this._request("setEndDate");

    Any $endDate = _request.add_in_arg();
      $endDate.insert_string(endDate);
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
   * Writes the recurrence pattern as a string; here the setter comes before its getter, which has
   * no effect on the calls.
   */
  public void setRecurrencePattern(String recur)
  {
    Request _request = this._request("setRecurrencePattern");

    Any $recur = _request.add_in_arg();
      $recur.insert_string(recur);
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
   * Reads the recurrence pattern string back.
   */
  public String getRecurrencePattern()
  {
    Request _request = this._request("getRecurrencePattern");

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
   * Writes the day of week as a string.
   */
  public void setDayOfWeek(String day)
  {
    Request _request = this._request("setDayOfWeek");

    Any $day = _request.add_in_arg();
      $day.insert_string(day);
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
   * Reads the day of week string.
   */
  public String getDayOfWeek()
  {
    Request _request = this._request("getDayOfWeek");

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
   * The day is sent as a CORBA double, so an int from the caller widens to double and a fractional
   * value is sent unchanged.
   */
  public void setDayOfMonth(double day)
  {
    Request _request = this._request("setDayOfMonth");

    Any $day = _request.add_in_arg();
      $day.insert_double(day);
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
   * Returns the day of month as a double; callers wanting a whole number must convert it.
   */
  public double getDayOfMonth()
  {
    Request _request = this._request("getDayOfMonth");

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
   * Sends the week in month as a double argument.
   */
  public void setWeekInMonth(double week)
  {
    Request _request = this._request("setWeekInMonth");

    Any $week = _request.add_in_arg();
      $week.insert_double(week);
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
   * Reads the week in month as a double.
   */
  public double getWeekInMonth()
  {
    Request _request = this._request("getWeekInMonth");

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
   * Writes the last-day-of-month value as a string.
   */
  public void setLastDayOfMonth(String lastDay)
  {
    Request _request = this._request("setLastDayOfMonth");

    Any $lastDay = _request.add_in_arg();
      $lastDay.insert_string(lastDay);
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
   * Reads the last-day-of-month string.
   */
  public String getLastDayOfMonth()
  {
    Request _request = this._request("getLastDayOfMonth");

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
   * The seven weekday pairs from here down each read or write one string under their own operation
   * name; this one reads Sunday.
   */
  public String getSunday()
  {
    Request _request = this._request("getSunday");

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
   * Writes the Sunday string.
   */
  public void setSunday(String sunday)
  {
    Request _request = this._request("setSunday");

    Any $sunday = _request.add_in_arg();
      $sunday.insert_string(sunday);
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
   * Reads the Monday string.
   */
  public String getMonday()
  {
    Request _request = this._request("getMonday");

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
   * Writes the Monday string.
   */
  public void setMonday(String monday)
  {
    Request _request = this._request("setMonday");

    Any $monday = _request.add_in_arg();
      $monday.insert_string(monday);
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
   * Reads the Tuesday string.
   */
  public String getTuesday()
  {
    Request _request = this._request("getTuesday");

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
   * Writes the Tuesday string.
   */
  public void setTuesday(String tuesday)
  {
    Request _request = this._request("setTuesday");

    Any $tuesday = _request.add_in_arg();
      $tuesday.insert_string(tuesday);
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
   * Reads the Wednesday string.
   */
  public String getWednesday()
  {
    Request _request = this._request("getWednesday");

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
   * Writes the Wednesday string.
   */
  public void setWednesday(String wednesday)
  {
    Request _request = this._request("setWednesday");

    Any $wednesday = _request.add_in_arg();
      $wednesday.insert_string(wednesday);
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
   * Reads the Thursday string.
   */
  public String getThursday()
  {
    Request _request = this._request("getThursday");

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
   * Writes the Thursday string.
   */
  public void setThursday(String thursday)
  {
    Request _request = this._request("setThursday");

    Any $thursday = _request.add_in_arg();
      $thursday.insert_string(thursday);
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
   * Reads the Friday string.
   */
  public String getFriday()
  {
    Request _request = this._request("getFriday");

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
   * Writes the Friday string.
   */
  public void setFriday(String friday)
  {
    Request _request = this._request("setFriday");

    Any $friday = _request.add_in_arg();
      $friday.insert_string(friday);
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
   * Reads the Saturday string.
   */
  public String getSaturday()
  {
    Request _request = this._request("getSaturday");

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
   * Writes the Saturday string.
   */
  public void setSaturday(String saturday)
  {
    Request _request = this._request("setSaturday");

    Any $saturday = _request.add_in_arg();
      $saturday.insert_string(saturday);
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
   * Fetches the availability objective as a byte[], while its setter takes an object reference, so
   * read and write use different forms.
   */
  public byte[] getAvailabilityObjective()
  {
    Request _request = this._request("getAvailabilityObjective");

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
   * Sends the objective as an object reference and returns the server's double.
   */
  public double setAvailabilityObjective(org.omg.CORBA.Object obj)
  {
    Request _request = this._request("setAvailabilityObjective");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    Any $obj = _request.add_in_arg();
      $obj.insert_Object(obj);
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
   * Fetches the throughput objective as a byte[].
   */
  public byte[] getThroughputObjective()
  {
    Request _request = this._request("getThroughputObjective");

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
   * Sends a throughput objective reference and returns the double reply.
   */
  public double setThroughputObjective(org.omg.CORBA.Object obj)
  {
    Request _request = this._request("setThroughputObjective");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    Any $obj = _request.add_in_arg();
      $obj.insert_Object(obj);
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
   * Fetches the composite objective as a byte[].
   */
  public byte[] getCompositeObjective()
  {
    Request _request = this._request("getCompositeObjective");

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
   * Sends a composite objective reference and returns the double reply.
   */
  public double setCompositeObjective(org.omg.CORBA.Object obj)
  {
    Request _request = this._request("setCompositeObjective");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    Any $obj = _request.add_in_arg();
      $obj.insert_Object(obj);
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
   * Fetches the response-time objective as a byte[].
   */
  public byte[] getResponseTimeObjective()
  {
    Request _request = this._request("getResponseTimeObjective");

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
   * Sends a response-time objective reference and returns the double reply.
   */
  public double setResponseTimeObjective(org.omg.CORBA.Object obj)
  {
    Request _request = this._request("setResponseTimeObjective");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    Any $obj = _request.add_in_arg();
      $obj.insert_Object(obj);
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
   * Fetches the outages as a byte[].
   */
  public byte[] getOutages()
  {
    Request _request = this._request("getOutages");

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
   * Sends one outage reference to addOutage and returns the double result.
   */
  public double addOutage(org.omg.CORBA.Object obj)
  {
    Request _request = this._request("addOutage");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    Any $obj = _request.add_in_arg();
      $obj.insert_Object(obj);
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
   * Sends the same kind of reference to removeOutage; only the operation name separates it from
   * addOutage.
   */
  public double removeOutage(org.omg.CORBA.Object obj)
  {
    Request _request = this._request("removeOutage");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    Any $obj = _request.add_in_arg();
      $obj.insert_Object(obj);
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
   * Clears outages with no arguments and returns the double reply.
   */
  public double clearOutages()
  {
    Request _request = this._request("clearOutages");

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
   * Returns the byte[] the server produces for duplicate; the stub does not decode it.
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
   * Sends severed_node as an object reference and returns the double result.
   */
  public double validate(org.omg.CORBA.Object severed_node)
  {
    Request _request = this._request("validate");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    Any $severed_node = _request.add_in_arg();
      $severed_node.insert_Object(severed_node);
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
   * Sends generatePDBFormulas with no arguments and returns its double.
   */
  public double generatePDBFormulas()
  {
    Request _request = this._request("generatePDBFormulas");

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
   * Sends dataStats as a reference and returns nothing, unlike purgePDBTable below, which takes
   * the same argument but returns a double.
   */
  public void purgeDataStats(org.omg.CORBA.Object dataStats)
  {
    Request _request = this._request("purgeDataStats");

    Any $dataStats = _request.add_in_arg();
      $dataStats.insert_Object(dataStats);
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
   * Takes the same dataStats reference as purgeDataStats but declares a double result, which is
   * returned unchanged.
   */
  public double purgePDBTable(org.omg.CORBA.Object dataStats)
  {
    Request _request = this._request("purgePDBTable");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    Any $dataStats = _request.add_in_arg();
      $dataStats.insert_Object(dataStats);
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
   * Sends node as an object reference and returns the double reply.
   */
  public double prepareNodeForRefresh(org.omg.CORBA.Object node)
  {
    Request _request = this._request("prepareNodeForRefresh");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    Any $node = _request.add_in_arg();
      $node.insert_Object(node);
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
   * Sends updatePDBTableLabel with no arguments and returns its double.
   */
  public double updatePDBTableLabel()
  {
    Request _request = this._request("updatePDBTableLabel");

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
   * Sends outage as a reference with no result to read.
   */
  public void generateOutageCode(org.omg.CORBA.Object outage)
  {
    Request _request = this._request("generateOutageCode");

    Any $outage = _request.add_in_arg();
      $outage.insert_Object(outage);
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
   * Takes no arguments and returns nothing, so only an exception tells the caller the call failed.
   */
  public void includeRollupCommonPart3()
  {
    Request _request = this._request("includeRollupCommonPart3");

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
   * The object reference goes first and the string second; the add_in_arg order below must keep
   * matching the server's parameter order.
   */
  public double Rollup(org.omg.CORBA.Object _was_file_object, String _was_full_recalc)
  {
    Request _request = this._request("Rollup");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    Any $_was_file_object = _request.add_in_arg();
      $_was_file_object.insert_Object(_was_file_object);
    Any $_was_full_recalc = _request.add_in_arg();
      $_was_full_recalc.insert_string(_was_full_recalc);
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
   * Reads the pending synch action as a string.
   */
  public String getSynchAction()
  {
    Request _request = this._request("getSynchAction");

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
   * Clears the synch action with no arguments or result.
   */
  public void clearSynchAction()
  {
    Request _request = this._request("clearSynchAction");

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
   * Sends usage_node as an object reference and returns the double reply.
   */
  public double synch(org.omg.CORBA.Object usage_node)
  {
    Request _request = this._request("synch");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    Any $usage_node = _request.add_in_arg();
      $usage_node.insert_Object(usage_node);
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
   * Reads the name string.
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
   * Writes the name as one string argument.
   */
  public void setName(String _name)
  {
    Request _request = this._request("setName");

    Any $_name = _request.add_in_arg();
      $_name.insert_string(_name);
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
   * Reads the notes string.
   */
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
  /**
   * Writes the notes as one string argument.
   */
  public void setNotes(String _notes)
  {
    Request _request = this._request("setNotes");

    Any $_notes = _request.add_in_arg();
      $_notes.insert_string(_notes);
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
   * Sends _type, then _entry, as two strings; their order on the wire follows the add_in_arg
   * calls.
   */
  public void submitLogEntry(String _type, String _entry)
  {
    Request _request = this._request("submitLogEntry");

    Any $_type = _request.add_in_arg();
      $_type.insert_string(_type);
    Any $_entry = _request.add_in_arg();
      $_entry.insert_string(_entry);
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
   * Returns the list result as a byte[] decoded from an octet sequence.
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
  /**
   * Fetches the URLs as a byte[].
   */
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
   * Sends one URL object reference and returns the double result.
   */
  public double addURL(org.omg.CORBA.Object obj)
  {
    Request _request = this._request("addURL");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    Any $obj = _request.add_in_arg();
      $obj.insert_Object(obj);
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
   * Removes a URL by reference and returns the double reply.
   */
  public double removeURL(org.omg.CORBA.Object obj)
  {
    Request _request = this._request("removeURL");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    Any $obj = _request.add_in_arg();
      $obj.insert_Object(obj);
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
   * Clears the URLs with no arguments and returns the double reply.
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
   * Sends the id as a double and returns the loaded data as a byte[].
   */
  public byte[] load(double id)
  {
    Request _request = this._request("load");

    _request.set_return_type(OctetSeqHelper.type());
    Any $id = _request.add_in_arg();
      $id.insert_double(id);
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
   * Sends two doubles in the order id, roCheckout and returns one double.
   */
  public double loadKeepOpen(double id, double roCheckout)
  {
    Request _request = this._request("loadKeepOpen");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    Any $id = _request.add_in_arg();
      $id.insert_double(id);
    Any $roCheckout = _request.add_in_arg();
      $roCheckout.insert_double(roCheckout);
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
   * Fetches the parent as a byte[].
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
   * Sends node as an object reference to addParent; nothing is returned.
   */
  public void addParent(org.omg.CORBA.Object node)
  {
    Request _request = this._request("addParent");

    Any $node = _request.add_in_arg();
      $node.insert_Object(node);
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
   * Sends node to removeParent in the same way, with no result.
   */
  public void removeParent(org.omg.CORBA.Object node)
  {
    Request _request = this._request("removeParent");

    Any $node = _request.add_in_arg();
      $node.insert_Object(node);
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
   * Reads the id as a double.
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
  /**
   * Sends refresh with no arguments and returns the double reply.
   */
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
  /**
   * Sends refreshParents with no arguments and returns the double reply.
   */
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
  /**
   * Reads the Moduser string; no setter exists here.
   */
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
   * Same shape as saveValues, one double in and one double out, under the saveWithAuditLogFlag
   * operation name.
   */
  public double saveWithAuditLogFlag(double _commit)
  {
    Request _request = this._request("saveWithAuditLogFlag");

    _request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
    Any $_commit = _request.add_in_arg();
      $_commit.insert_double(_commit);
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
   * Sends save with no arguments and returns its double.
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
  /**
   * Sends forceSave with no arguments and returns its double.
   */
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
   * Reads the delete flag as a string.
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
  /**
   * Reads the Created value as a string, with no setter.
   */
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
  /**
   * Reads the Modified value as a string.
   */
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
  /**
   * Reads the Deleted value as a string.
   */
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
   * Reads the SasSupplied string.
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
  /**
   * Writes the SasSupplied string as one argument.
   */
  public void setSasSupplied(String sas_supplied)
  {
    Request _request = this._request("setSasSupplied");

    Any $sas_supplied = _request.add_in_arg();
      $sas_supplied.insert_string(sas_supplied);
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
   * Reads the update count as a double.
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
  /**
   * Reads the master id as a double.
   */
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
   * Writes the master id as a double argument.
   */
  public void setMasterId(double master_id)
  {
    Request _request = this._request("setMasterId");

    Any $master_id = _request.add_in_arg();
      $master_id.insert_double(master_id);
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
   * Holds the single repository ID taken from AGREEMENTInterfaceHelper.id() and returned by
   * _ids(). It is static, so it is filled once when the class is initialized, before any stub
   * method can run.
   */
  private static String[] __ids = 
  {
    com.ralnoro.solutions.itms.slm.proxies.corba.agreement.AGREEMENTInterfaceHelper.id()
  };
}
