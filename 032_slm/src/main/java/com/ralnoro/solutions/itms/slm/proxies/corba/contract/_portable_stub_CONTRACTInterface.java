/*
 * Client-side proxy that turns each CONTRACTInterface method into a dynamic CORBA invocation on a
 * remote object and returns the reply. Each method follows the same sequence. It asks the
 * inherited ObjectImpl for a Request named after the remote operation, declares the reply TypeCode
 * when a value is expected, and appends arguments in parameter order. It then calls invoke, checks
 * the request's Environment and rethrows any recorded exception, and only then decodes the reply.
 * Attribute reads and writes travel as "_get_" and "_set_" operations. The only state is the
 * ObjectImpl delegate and a static repository ID array, so every call is its own round trip.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contract;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.DoubleHolder;
import org.omg.CORBA.Object;
import org.omg.CORBA.Request;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.portable.ObjectImpl;

/**
 * Extends ObjectImpl, which supplies _request, _orb and the delegate that routes each call to the
 * remote object. It implements CONTRACTInterface so callers can use it wherever that interface is
 * expected.
 */
public class _portable_stub_CONTRACTInterface extends ObjectImpl
implements CONTRACTInterface
{
  /**
   * Creates a stub with no delegate. One must be attached through _set_delegate before any method
   * here runs, because ObjectImpl throws BAD_OPERATION from _request and _orb while the delegate
   * is unset.
   */
  public _portable_stub_CONTRACTInterface()
  {
  }
  
  /**
   * Reports the repository IDs this reference claims to support, which ObjectImpl consults when
   * answering type queries such as _is_a.
   */
  public String[] _ids()
  {
    // Returns the shared static array itself rather than a copy, so every instance hands out the
    // same array object.
    return __ids;
  }
  
  /**
   * Reads the remote CHANGED_AVAILABILITY_SCORE attribute. The steps in this body are the template
   * that every reply-returning method in the class repeats.
   */
  public String CHANGED_AVAILABILITY_SCORE()
  {
    // The "_get_" prefix is the CORBA naming for reading an IDL attribute, so this name resolves
    // only if the server exposes CHANGED_AVAILABILITY_SCORE as an attribute. A fresh Request is
    // built on every call.
    org.omg.CORBA.Request _request = _request("_get_CHANGED_AVAILABILITY_SCORE");
    // The reply TypeCode must be declared before invoke so the ORB decodes the result as a string.
    // Declaring a different kind would make the later extract fail.
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    // Sends the request and blocks the calling thread until the reply or a failure arrives.
    _request.invoke();
    // invoke records failures in the request's Environment instead of throwing them. This check is
    // what turns a remote or transport failure into a Java exception; without it the code would go
    // on to read a result that was never filled.
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      // SystemException is unchecked, so the rethrow passes through a method that declares no
      // throws clause.
      throw ((SystemException)_exception);
    }
    // extract_string raises BAD_OPERATION if the returned Any does not hold a string, which
    // happens only when the server's reply type disagrees with the TypeCode declared above.
    return _request.return_value().extract_string();
  }
  
  /**
   * Writes CHANGED_AVAILABILITY_SCORE. Setters declare no reply TypeCode and read nothing after
   * invoke, so a rethrown exception is their only feedback.
   */
  public void CHANGED_AVAILABILITY_SCORE(String CHANGED_AVAILABILITY_SCORE)
  {
    // The "_set_" prefix names the CORBA attribute-write operation that pairs with the "_get_"
    // read above.
    org.omg.CORBA.Request _request = _request("_set_CHANGED_AVAILABILITY_SCORE");
    // add_in_arg appends a new input slot to the request's argument list. Arguments are matched to
    // the remote signature by position, so the order of these calls must follow the IDL parameter
    // order.
    Any CHANGED_AVAILABILITY_SCOREAny = _request.add_in_arg();
    // Marshals the caller's value as a CORBA string into the slot just created, before invoke
    // sends it.
    CHANGED_AVAILABILITY_SCOREAny.insert_string(CHANGED_AVAILABILITY_SCORE);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Reads CHANGED_RESPONSETIME_SCORE. Nothing is cached, so two calls cost two round trips and can
   * return different values if the attribute changed remotely in between.
   */
  public String CHANGED_RESPONSETIME_SCORE()
  {
    org.omg.CORBA.Request _request = _request("_get_CHANGED_RESPONSETIME_SCORE");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Writes CHANGED_RESPONSETIME_SCORE through its "_set_" operation. A failure surfaces only as
   * the SystemException rethrown after invoke, never as a return value.
   */
  public void CHANGED_RESPONSETIME_SCORE(String CHANGED_RESPONSETIME_SCORE)
  {
    org.omg.CORBA.Request _request = _request("_set_CHANGED_RESPONSETIME_SCORE");
    Any CHANGED_RESPONSETIME_SCOREAny = _request.add_in_arg();
    CHANGED_RESPONSETIME_SCOREAny.insert_string(CHANGED_RESPONSETIME_SCORE);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Reads CHANGED_THROUGHPUT_SCORE. The string is returned as the ORB decoded it, with no parsing
   * or trimming on this side.
   */
  public String CHANGED_THROUGHPUT_SCORE()
  {
    org.omg.CORBA.Request _request = _request("_get_CHANGED_THROUGHPUT_SCORE");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Sends a new CHANGED_THROUGHPUT_SCORE value as the single in argument. The stub does no
   * validation, so an empty string reaches the server just like any other.
   */
  public void CHANGED_THROUGHPUT_SCORE(String CHANGED_THROUGHPUT_SCORE)
  {
    org.omg.CORBA.Request _request = _request("_set_CHANGED_THROUGHPUT_SCORE");
    Any CHANGED_THROUGHPUT_SCOREAny = _request.add_in_arg();
    CHANGED_THROUGHPUT_SCOREAny.insert_string(CHANGED_THROUGHPUT_SCORE);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Reads CHANGED_AVAILABILITY_TARGET as a string. Any format of the value is defined remotely,
   * since the stub only carries text.
   */
  public String CHANGED_AVAILABILITY_TARGET()
  {
    org.omg.CORBA.Request _request = _request("_get_CHANGED_AVAILABILITY_TARGET");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Writes CHANGED_AVAILABILITY_TARGET. The call returns normally only after the server replied,
   * because invoke is synchronous.
   */
  public void CHANGED_AVAILABILITY_TARGET(String CHANGED_AVAILABILITY_TARGET)
  {
    org.omg.CORBA.Request _request = _request("_set_CHANGED_AVAILABILITY_TARGET");
    Any CHANGED_AVAILABILITY_TARGETAny = _request.add_in_arg();
    CHANGED_AVAILABILITY_TARGETAny.insert_string(CHANGED_AVAILABILITY_TARGET);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Reads CHANGED_RESPONSETIME_TARGET. The Environment check runs before the extract, so a failed
   * call never tries to decode a missing reply.
   */
  public String CHANGED_RESPONSETIME_TARGET()
  {
    org.omg.CORBA.Request _request = _request("_get_CHANGED_RESPONSETIME_TARGET");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Writes CHANGED_RESPONSETIME_TARGET. The parameter shares the method's name, which Java allows
   * because method and variable names live in separate namespaces.
   */
  public void CHANGED_RESPONSETIME_TARGET(String CHANGED_RESPONSETIME_TARGET)
  {
    org.omg.CORBA.Request _request = _request("_set_CHANGED_RESPONSETIME_TARGET");
    Any CHANGED_RESPONSETIME_TARGETAny = _request.add_in_arg();
    CHANGED_RESPONSETIME_TARGETAny.insert_string(CHANGED_RESPONSETIME_TARGET);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Reads CHANGED_THROUGHPUT_TARGET, using the tk_string primitive TypeCode obtained from the ORB
   * that owns this reference.
   */
  public String CHANGED_THROUGHPUT_TARGET()
  {
    org.omg.CORBA.Request _request = _request("_get_CHANGED_THROUGHPUT_TARGET");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Writes CHANGED_THROUGHPUT_TARGET. Nothing is returned, so confirming the change takes a call
   * to the matching reader and another round trip.
   */
  public void CHANGED_THROUGHPUT_TARGET(String CHANGED_THROUGHPUT_TARGET)
  {
    org.omg.CORBA.Request _request = _request("_set_CHANGED_THROUGHPUT_TARGET");
    Any CHANGED_THROUGHPUT_TARGETAny = _request.add_in_arg();
    CHANGED_THROUGHPUT_TARGETAny.insert_string(CHANGED_THROUGHPUT_TARGET);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Reads CHANGED_AVAILABILITY_INDICATOR. The operation string is matched at run time rather than
   * compile time, so renaming the attribute on the server also requires changing this literal.
   */
  public String CHANGED_AVAILABILITY_INDICATOR()
  {
    org.omg.CORBA.Request _request = _request("_get_CHANGED_AVAILABILITY_INDICATOR");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Writes CHANGED_AVAILABILITY_INDICATOR. The operation string must keep the exact spelling and
   * case of the remote attribute, because the server looks the name up as given.
   */
  public void CHANGED_AVAILABILITY_INDICATOR(String CHANGED_AVAILABILITY_INDICATOR)
  {
    org.omg.CORBA.Request _request = _request("_set_CHANGED_AVAILABILITY_INDICATOR");
    Any CHANGED_AVAILABILITY_INDICATORAny = _request.add_in_arg();
    CHANGED_AVAILABILITY_INDICATORAny.insert_string(CHANGED_AVAILABILITY_INDICATOR);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Reads CHANGED_RESPONSETIME_INDICATOR. Any exception the ORB records, whether raised remotely
   * or by the transport, leaves the method before the return statement.
   */
  public String CHANGED_RESPONSETIME_INDICATOR()
  {
    org.omg.CORBA.Request _request = _request("_get_CHANGED_RESPONSETIME_INDICATOR");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Writes CHANGED_RESPONSETIME_INDICATOR with one string in argument and no reply value.
   */
  public void CHANGED_RESPONSETIME_INDICATOR(String CHANGED_RESPONSETIME_INDICATOR)
  {
    org.omg.CORBA.Request _request = _request("_set_CHANGED_RESPONSETIME_INDICATOR");
    Any CHANGED_RESPONSETIME_INDICATORAny = _request.add_in_arg();
    CHANGED_RESPONSETIME_INDICATORAny.insert_string(CHANGED_RESPONSETIME_INDICATOR);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Reads CHANGED_THROUGHPUT_INDICATOR. The Request object is local to this call and dropped
   * afterwards, so concurrent callers on one stub never share a request.
   */
  public String CHANGED_THROUGHPUT_INDICATOR()
  {
    org.omg.CORBA.Request _request = _request("_get_CHANGED_THROUGHPUT_INDICATOR");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Writes CHANGED_THROUGHPUT_INDICATOR. As in every setter here, the argument slot is created and
   * filled before invoke, the point at which the argument list is sent.
   */
  public void CHANGED_THROUGHPUT_INDICATOR(String CHANGED_THROUGHPUT_INDICATOR)
  {
    org.omg.CORBA.Request _request = _request("_set_CHANGED_THROUGHPUT_INDICATOR");
    Any CHANGED_THROUGHPUT_INDICATORAny = _request.add_in_arg();
    CHANGED_THROUGHPUT_INDICATORAny.insert_string(CHANGED_THROUGHPUT_INDICATOR);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Reads CHANGED_COMPOSITE_SCORE the same way as the three other score attributes above; all four
   * use the string reply type.
   */
  public String CHANGED_COMPOSITE_SCORE()
  {
    org.omg.CORBA.Request _request = _request("_get_CHANGED_COMPOSITE_SCORE");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Writes CHANGED_COMPOSITE_SCORE. The local Any variable is named after the attribute only to
   * label the slot; the name has no effect on what is sent.
   */
  public void CHANGED_COMPOSITE_SCORE(String CHANGED_COMPOSITE_SCORE)
  {
    org.omg.CORBA.Request _request = _request("_set_CHANGED_COMPOSITE_SCORE");
    Any CHANGED_COMPOSITE_SCOREAny = _request.add_in_arg();
    CHANGED_COMPOSITE_SCOREAny.insert_string(CHANGED_COMPOSITE_SCORE);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Reads CHANGED_COMPOSITE_TARGET and returns whatever string the ORB decoded from the reply.
   */
  public String CHANGED_COMPOSITE_TARGET()
  {
    org.omg.CORBA.Request _request = _request("_get_CHANGED_COMPOSITE_TARGET");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Writes CHANGED_COMPOSITE_TARGET. This class keeps no local copy of any attribute, so a
   * successful write leaves nothing on this side to refresh.
   */
  public void CHANGED_COMPOSITE_TARGET(String CHANGED_COMPOSITE_TARGET)
  {
    org.omg.CORBA.Request _request = _request("_set_CHANGED_COMPOSITE_TARGET");
    Any CHANGED_COMPOSITE_TARGETAny = _request.add_in_arg();
    CHANGED_COMPOSITE_TARGETAny.insert_string(CHANGED_COMPOSITE_TARGET);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Reads CHANGED_COMPOSITE_INDICATOR, the last of the score, target and indicator attributes,
   * each of which is a plain string on the wire.
   */
  public String CHANGED_COMPOSITE_INDICATOR()
  {
    org.omg.CORBA.Request _request = _request("_get_CHANGED_COMPOSITE_INDICATOR");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Writes CHANGED_COMPOSITE_INDICATOR as one string in argument, following the shared setter
   * template.
   */
  public void CHANGED_COMPOSITE_INDICATOR(String CHANGED_COMPOSITE_INDICATOR)
  {
    org.omg.CORBA.Request _request = _request("_set_CHANGED_COMPOSITE_INDICATOR");
    Any CHANGED_COMPOSITE_INDICATORAny = _request.add_in_arg();
    CHANGED_COMPOSITE_INDICATORAny.insert_string(CHANGED_COMPOSITE_INDICATOR);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Reads ADDED_CHILD_NODE. The reply is declared as tk_string, so whatever the server holds
   * arrives as plain text for the caller to interpret.
   */
  public String ADDED_CHILD_NODE()
  {
    org.omg.CORBA.Request _request = _request("_get_ADDED_CHILD_NODE");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Writes ADDED_CHILD_NODE, with the caller's string as the only argument.
   */
  public void ADDED_CHILD_NODE(String ADDED_CHILD_NODE)
  {
    org.omg.CORBA.Request _request = _request("_set_ADDED_CHILD_NODE");
    Any ADDED_CHILD_NODEAny = _request.add_in_arg();
    ADDED_CHILD_NODEAny.insert_string(ADDED_CHILD_NODE);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Reads DELETED_CHILD_NODE through its "_get_" operation and string reply type.
   */
  public String DELETED_CHILD_NODE()
  {
    org.omg.CORBA.Request _request = _request("_get_DELETED_CHILD_NODE");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Writes DELETED_CHILD_NODE. Failures are reported through the same Environment check as every
   * other operation here.
   */
  public void DELETED_CHILD_NODE(String DELETED_CHILD_NODE)
  {
    org.omg.CORBA.Request _request = _request("_set_DELETED_CHILD_NODE");
    Any DELETED_CHILD_NODEAny = _request.add_in_arg();
    DELETED_CHILD_NODEAny.insert_string(DELETED_CHILD_NODE);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Reads the CHANGED_START_OF_WEEK attribute. getStartOfWeek further down is an ordinary
   * operation rather than an attribute accessor, so the two reach different server entry points.
   */
  public String CHANGED_START_OF_WEEK()
  {
    org.omg.CORBA.Request _request = _request("_get_CHANGED_START_OF_WEEK");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Writes CHANGED_START_OF_WEEK through "_set_CHANGED_START_OF_WEEK". setStartOfWeek is a
   * separate remote operation with its own name.
   */
  public void CHANGED_START_OF_WEEK(String CHANGED_START_OF_WEEK)
  {
    org.omg.CORBA.Request _request = _request("_set_CHANGED_START_OF_WEEK");
    Any CHANGED_START_OF_WEEKAny = _request.add_in_arg();
    CHANGED_START_OF_WEEKAny.insert_string(CHANGED_START_OF_WEEK);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Reads CHANGED_DATE_RANGE. The value is a string, so no date parsing happens on this side.
   */
  public String CHANGED_DATE_RANGE()
  {
    org.omg.CORBA.Request _request = _request("_get_CHANGED_DATE_RANGE");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Writes CHANGED_DATE_RANGE. The text passes through unchanged, and any format check is left to
   * the server.
   */
  public void CHANGED_DATE_RANGE(String CHANGED_DATE_RANGE)
  {
    org.omg.CORBA.Request _request = _request("_set_CHANGED_DATE_RANGE");
    Any CHANGED_DATE_RANGEAny = _request.add_in_arg();
    CHANGED_DATE_RANGEAny.insert_string(CHANGED_DATE_RANGE);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Reads CHANGED_NODE_NAME, an attribute separate from getName and from PARENT_CHANGED_NODE_NAME,
   * each reached through its own operation string.
   */
  public String CHANGED_NODE_NAME()
  {
    org.omg.CORBA.Request _request = _request("_get_CHANGED_NODE_NAME");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Writes CHANGED_NODE_NAME as a single string argument.
   */
  public void CHANGED_NODE_NAME(String CHANGED_NODE_NAME)
  {
    org.omg.CORBA.Request _request = _request("_set_CHANGED_NODE_NAME");
    Any CHANGED_NODE_NAMEAny = _request.add_in_arg();
    CHANGED_NODE_NAMEAny.insert_string(CHANGED_NODE_NAME);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Reads CHANGED_OUTAGE, a plain string attribute. getOutages, by contrast, returns an octet
   * sequence.
   */
  public String CHANGED_OUTAGE()
  {
    org.omg.CORBA.Request _request = _request("_get_CHANGED_OUTAGE");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Writes CHANGED_OUTAGE. This is independent of addOutage and removeOutage, which take object
   * references instead of strings.
   */
  public void CHANGED_OUTAGE(String CHANGED_OUTAGE)
  {
    org.omg.CORBA.Request _request = _request("_set_CHANGED_OUTAGE");
    Any CHANGED_OUTAGEAny = _request.add_in_arg();
    CHANGED_OUTAGEAny.insert_string(CHANGED_OUTAGE);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Reads CHANGED_RESOURCE_COLUMNS with the string reply template.
   */
  public String CHANGED_RESOURCE_COLUMNS()
  {
    org.omg.CORBA.Request _request = _request("_get_CHANGED_RESOURCE_COLUMNS");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Writes CHANGED_RESOURCE_COLUMNS; the request carries only this one value.
   */
  public void CHANGED_RESOURCE_COLUMNS(String CHANGED_RESOURCE_COLUMNS)
  {
    org.omg.CORBA.Request _request = _request("_set_CHANGED_RESOURCE_COLUMNS");
    Any CHANGED_RESOURCE_COLUMNSAny = _request.add_in_arg();
    CHANGED_RESOURCE_COLUMNSAny.insert_string(CHANGED_RESOURCE_COLUMNS);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Reads CHANGED_RESOURCE_ROWS through the shared get template.
   */
  public String CHANGED_RESOURCE_ROWS()
  {
    org.omg.CORBA.Request _request = _request("_get_CHANGED_RESOURCE_ROWS");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Writes CHANGED_RESOURCE_ROWS through its "_set_" operation.
   */
  public void CHANGED_RESOURCE_ROWS(String CHANGED_RESOURCE_ROWS)
  {
    org.omg.CORBA.Request _request = _request("_set_CHANGED_RESOURCE_ROWS");
    Any CHANGED_RESOURCE_ROWSAny = _request.add_in_arg();
    CHANGED_RESOURCE_ROWSAny.insert_string(CHANGED_RESOURCE_ROWS);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Reads ROLLUP_THIS_NODE. This attribute has its own operation name, apart from the Rollup
   * operation below, which takes a log reference and a library string.
   */
  public String ROLLUP_THIS_NODE()
  {
    org.omg.CORBA.Request _request = _request("_get_ROLLUP_THIS_NODE");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Writes ROLLUP_THIS_NODE. On this side only the string is sent; nothing here calls Rollup.
   */
  public void ROLLUP_THIS_NODE(String ROLLUP_THIS_NODE)
  {
    org.omg.CORBA.Request _request = _request("_set_ROLLUP_THIS_NODE");
    Any ROLLUP_THIS_NODEAny = _request.add_in_arg();
    ROLLUP_THIS_NODEAny.insert_string(ROLLUP_THIS_NODE);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Reads REBUILD_FORMULAS as a string attribute.
   */
  public String REBUILD_FORMULAS()
  {
    org.omg.CORBA.Request _request = _request("_get_REBUILD_FORMULAS");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Writes REBUILD_FORMULAS. The stub only transmits the value; generatePDBFormulas is a separate
   * remote operation.
   */
  public void REBUILD_FORMULAS(String REBUILD_FORMULAS)
  {
    org.omg.CORBA.Request _request = _request("_set_REBUILD_FORMULAS");
    Any REBUILD_FORMULASAny = _request.add_in_arg();
    REBUILD_FORMULASAny.insert_string(REBUILD_FORMULAS);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Reads REBUILD_RESOURCE_KEYS with a tk_string reply.
   */
  public String REBUILD_RESOURCE_KEYS()
  {
    org.omg.CORBA.Request _request = _request("_get_REBUILD_RESOURCE_KEYS");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Writes REBUILD_RESOURCE_KEYS with one in argument.
   */
  public void REBUILD_RESOURCE_KEYS(String REBUILD_RESOURCE_KEYS)
  {
    org.omg.CORBA.Request _request = _request("_set_REBUILD_RESOURCE_KEYS");
    Any REBUILD_RESOURCE_KEYSAny = _request.add_in_arg();
    REBUILD_RESOURCE_KEYSAny.insert_string(REBUILD_RESOURCE_KEYS);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Reads REBUILD_RESOURCE_ROWS, a different attribute from CHANGED_RESOURCE_ROWS with a different
   * operation name.
   */
  public String REBUILD_RESOURCE_ROWS()
  {
    org.omg.CORBA.Request _request = _request("_get_REBUILD_RESOURCE_ROWS");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Writes REBUILD_RESOURCE_ROWS as a string.
   */
  public void REBUILD_RESOURCE_ROWS(String REBUILD_RESOURCE_ROWS)
  {
    org.omg.CORBA.Request _request = _request("_set_REBUILD_RESOURCE_ROWS");
    Any REBUILD_RESOURCE_ROWSAny = _request.add_in_arg();
    REBUILD_RESOURCE_ROWSAny.insert_string(REBUILD_RESOURCE_ROWS);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Reads ENABLED_AVAILABILITY_OBJECTIVE. The ENABLED and DISABLED objective attributes are four
   * pairs of independent strings, and the stub enforces no relation between them.
   */
  public String ENABLED_AVAILABILITY_OBJECTIVE()
  {
    org.omg.CORBA.Request _request = _request("_get_ENABLED_AVAILABILITY_OBJECTIVE");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Writes ENABLED_AVAILABILITY_OBJECTIVE. It changes nothing about
   * DISABLED_AVAILABILITY_OBJECTIVE on this side, because the stub holds no state.
   */
  public void ENABLED_AVAILABILITY_OBJECTIVE(String ENABLED_AVAILABILITY_OBJECTIVE)
  {
    org.omg.CORBA.Request _request = _request("_set_ENABLED_AVAILABILITY_OBJECTIVE");
    Any ENABLED_AVAILABILITY_OBJECTIVEAny = _request.add_in_arg();
    ENABLED_AVAILABILITY_OBJECTIVEAny.insert_string(ENABLED_AVAILABILITY_OBJECTIVE);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Reads ENABLED_RESPONSETIME_OBJECTIVE through "_get_ENABLED_RESPONSETIME_OBJECTIVE".
   */
  public String ENABLED_RESPONSETIME_OBJECTIVE()
  {
    org.omg.CORBA.Request _request = _request("_get_ENABLED_RESPONSETIME_OBJECTIVE");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Writes ENABLED_RESPONSETIME_OBJECTIVE as one string in argument.
   */
  public void ENABLED_RESPONSETIME_OBJECTIVE(String ENABLED_RESPONSETIME_OBJECTIVE)
  {
    org.omg.CORBA.Request _request = _request("_set_ENABLED_RESPONSETIME_OBJECTIVE");
    Any ENABLED_RESPONSETIME_OBJECTIVEAny = _request.add_in_arg();
    ENABLED_RESPONSETIME_OBJECTIVEAny.insert_string(ENABLED_RESPONSETIME_OBJECTIVE);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Reads ENABLED_THROUGHPUT_OBJECTIVE as a string.
   */
  public String ENABLED_THROUGHPUT_OBJECTIVE()
  {
    org.omg.CORBA.Request _request = _request("_get_ENABLED_THROUGHPUT_OBJECTIVE");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Writes ENABLED_THROUGHPUT_OBJECTIVE. Like every setter here it returns nothing, and failures
   * arrive as the rethrown exception.
   */
  public void ENABLED_THROUGHPUT_OBJECTIVE(String ENABLED_THROUGHPUT_OBJECTIVE)
  {
    org.omg.CORBA.Request _request = _request("_set_ENABLED_THROUGHPUT_OBJECTIVE");
    Any ENABLED_THROUGHPUT_OBJECTIVEAny = _request.add_in_arg();
    ENABLED_THROUGHPUT_OBJECTIVEAny.insert_string(ENABLED_THROUGHPUT_OBJECTIVE);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Reads ENABLED_COMPOSITE_OBJECTIVE, completing the four ENABLED attributes.
   */
  public String ENABLED_COMPOSITE_OBJECTIVE()
  {
    org.omg.CORBA.Request _request = _request("_get_ENABLED_COMPOSITE_OBJECTIVE");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Writes ENABLED_COMPOSITE_OBJECTIVE through its "_set_" operation.
   */
  public void ENABLED_COMPOSITE_OBJECTIVE(String ENABLED_COMPOSITE_OBJECTIVE)
  {
    org.omg.CORBA.Request _request = _request("_set_ENABLED_COMPOSITE_OBJECTIVE");
    Any ENABLED_COMPOSITE_OBJECTIVEAny = _request.add_in_arg();
    ENABLED_COMPOSITE_OBJECTIVEAny.insert_string(ENABLED_COMPOSITE_OBJECTIVE);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Reads DISABLED_AVAILABILITY_OBJECTIVE. It is fetched separately from its ENABLED counterpart,
   * so reading both takes two round trips.
   */
  public String DISABLED_AVAILABILITY_OBJECTIVE()
  {
    org.omg.CORBA.Request _request = _request("_get_DISABLED_AVAILABILITY_OBJECTIVE");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Writes DISABLED_AVAILABILITY_OBJECTIVE with the caller's string.
   */
  public void DISABLED_AVAILABILITY_OBJECTIVE(String DISABLED_AVAILABILITY_OBJECTIVE)
  {
    org.omg.CORBA.Request _request = _request("_set_DISABLED_AVAILABILITY_OBJECTIVE");
    Any DISABLED_AVAILABILITY_OBJECTIVEAny = _request.add_in_arg();
    DISABLED_AVAILABILITY_OBJECTIVEAny.insert_string(DISABLED_AVAILABILITY_OBJECTIVE);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Reads DISABLED_RESPONSETIME_OBJECTIVE as a string.
   */
  public String DISABLED_RESPONSETIME_OBJECTIVE()
  {
    org.omg.CORBA.Request _request = _request("_get_DISABLED_RESPONSETIME_OBJECTIVE");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Writes DISABLED_RESPONSETIME_OBJECTIVE as one in argument.
   */
  public void DISABLED_RESPONSETIME_OBJECTIVE(String DISABLED_RESPONSETIME_OBJECTIVE)
  {
    org.omg.CORBA.Request _request = _request("_set_DISABLED_RESPONSETIME_OBJECTIVE");
    Any DISABLED_RESPONSETIME_OBJECTIVEAny = _request.add_in_arg();
    DISABLED_RESPONSETIME_OBJECTIVEAny.insert_string(DISABLED_RESPONSETIME_OBJECTIVE);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Reads DISABLED_THROUGHPUT_OBJECTIVE through the get template.
   */
  public String DISABLED_THROUGHPUT_OBJECTIVE()
  {
    org.omg.CORBA.Request _request = _request("_get_DISABLED_THROUGHPUT_OBJECTIVE");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Writes DISABLED_THROUGHPUT_OBJECTIVE.
   */
  public void DISABLED_THROUGHPUT_OBJECTIVE(String DISABLED_THROUGHPUT_OBJECTIVE)
  {
    org.omg.CORBA.Request _request = _request("_set_DISABLED_THROUGHPUT_OBJECTIVE");
    Any DISABLED_THROUGHPUT_OBJECTIVEAny = _request.add_in_arg();
    DISABLED_THROUGHPUT_OBJECTIVEAny.insert_string(DISABLED_THROUGHPUT_OBJECTIVE);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Reads DISABLED_COMPOSITE_OBJECTIVE, the last of the four DISABLED attributes.
   */
  public String DISABLED_COMPOSITE_OBJECTIVE()
  {
    org.omg.CORBA.Request _request = _request("_get_DISABLED_COMPOSITE_OBJECTIVE");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Writes DISABLED_COMPOSITE_OBJECTIVE as a string.
   */
  public void DISABLED_COMPOSITE_OBJECTIVE(String DISABLED_COMPOSITE_OBJECTIVE)
  {
    org.omg.CORBA.Request _request = _request("_set_DISABLED_COMPOSITE_OBJECTIVE");
    Any DISABLED_COMPOSITE_OBJECTIVEAny = _request.add_in_arg();
    DISABLED_COMPOSITE_OBJECTIVEAny.insert_string(DISABLED_COMPOSITE_OBJECTIVE);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Reads CELLS_MERGED_ROLLUP. It is an attribute with a string value, fetched like the others.
   */
  public String CELLS_MERGED_ROLLUP()
  {
    org.omg.CORBA.Request _request = _request("_get_CELLS_MERGED_ROLLUP");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Writes CELLS_MERGED_ROLLUP through "_set_CELLS_MERGED_ROLLUP".
   */
  public void CELLS_MERGED_ROLLUP(String CELLS_MERGED_ROLLUP)
  {
    org.omg.CORBA.Request _request = _request("_set_CELLS_MERGED_ROLLUP");
    Any CELLS_MERGED_ROLLUPAny = _request.add_in_arg();
    CELLS_MERGED_ROLLUPAny.insert_string(CELLS_MERGED_ROLLUP);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Reads PARENT_CHANGED_NODE_NAME, a separate attribute from CHANGED_NODE_NAME with its own
   * operation string.
   */
  public String PARENT_CHANGED_NODE_NAME()
  {
    org.omg.CORBA.Request _request = _request("_get_PARENT_CHANGED_NODE_NAME");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Writes PARENT_CHANGED_NODE_NAME as one string in argument.
   */
  public void PARENT_CHANGED_NODE_NAME(String PARENT_CHANGED_NODE_NAME)
  {
    org.omg.CORBA.Request _request = _request("_set_PARENT_CHANGED_NODE_NAME");
    Any PARENT_CHANGED_NODE_NAMEAny = _request.add_in_arg();
    PARENT_CHANGED_NODE_NAMEAny.insert_string(PARENT_CHANGED_NODE_NAME);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Reads CHANGED_AVAILABILITY_MEASURE, the first of three measure attributes that share the
   * string reply type.
   */
  public String CHANGED_AVAILABILITY_MEASURE()
  {
    org.omg.CORBA.Request _request = _request("_get_CHANGED_AVAILABILITY_MEASURE");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Writes CHANGED_AVAILABILITY_MEASURE as one string argument.
   */
  public void CHANGED_AVAILABILITY_MEASURE(String CHANGED_AVAILABILITY_MEASURE)
  {
    org.omg.CORBA.Request _request = _request("_set_CHANGED_AVAILABILITY_MEASURE");
    Any CHANGED_AVAILABILITY_MEASUREAny = _request.add_in_arg();
    CHANGED_AVAILABILITY_MEASUREAny.insert_string(CHANGED_AVAILABILITY_MEASURE);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Reads CHANGED_RESPONSETIME_MEASURE through its "_get_" operation.
   */
  public String CHANGED_RESPONSETIME_MEASURE()
  {
    org.omg.CORBA.Request _request = _request("_get_CHANGED_RESPONSETIME_MEASURE");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Writes CHANGED_RESPONSETIME_MEASURE as a string.
   */
  public void CHANGED_RESPONSETIME_MEASURE(String CHANGED_RESPONSETIME_MEASURE)
  {
    org.omg.CORBA.Request _request = _request("_set_CHANGED_RESPONSETIME_MEASURE");
    Any CHANGED_RESPONSETIME_MEASUREAny = _request.add_in_arg();
    CHANGED_RESPONSETIME_MEASUREAny.insert_string(CHANGED_RESPONSETIME_MEASURE);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Reads CHANGED_THROUGHPUT_MEASURE using the tk_string TypeCode.
   */
  public String CHANGED_THROUGHPUT_MEASURE()
  {
    org.omg.CORBA.Request _request = _request("_get_CHANGED_THROUGHPUT_MEASURE");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Writes CHANGED_THROUGHPUT_MEASURE.
   */
  public void CHANGED_THROUGHPUT_MEASURE(String CHANGED_THROUGHPUT_MEASURE)
  {
    org.omg.CORBA.Request _request = _request("_set_CHANGED_THROUGHPUT_MEASURE");
    Any CHANGED_THROUGHPUT_MEASUREAny = _request.add_in_arg();
    CHANGED_THROUGHPUT_MEASUREAny.insert_string(CHANGED_THROUGHPUT_MEASURE);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Reads CHANGED_RESPONSETIME_WEIGHT. Although the name speaks of a weight, the value travels as
   * a string, not a number, so any numeric handling is up to the caller.
   */
  public String CHANGED_RESPONSETIME_WEIGHT()
  {
    org.omg.CORBA.Request _request = _request("_get_CHANGED_RESPONSETIME_WEIGHT");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Writes CHANGED_RESPONSETIME_WEIGHT as text; no numeric conversion or range check happens here.
   */
  public void CHANGED_RESPONSETIME_WEIGHT(String CHANGED_RESPONSETIME_WEIGHT)
  {
    org.omg.CORBA.Request _request = _request("_set_CHANGED_RESPONSETIME_WEIGHT");
    Any CHANGED_RESPONSETIME_WEIGHTAny = _request.add_in_arg();
    CHANGED_RESPONSETIME_WEIGHTAny.insert_string(CHANGED_RESPONSETIME_WEIGHT);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Reads CHANGED_THROUGHPUT_WEIGHT as a string.
   */
  public String CHANGED_THROUGHPUT_WEIGHT()
  {
    org.omg.CORBA.Request _request = _request("_get_CHANGED_THROUGHPUT_WEIGHT");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Writes CHANGED_THROUGHPUT_WEIGHT as a string in argument.
   */
  public void CHANGED_THROUGHPUT_WEIGHT(String CHANGED_THROUGHPUT_WEIGHT)
  {
    org.omg.CORBA.Request _request = _request("_set_CHANGED_THROUGHPUT_WEIGHT");
    Any CHANGED_THROUGHPUT_WEIGHTAny = _request.add_in_arg();
    CHANGED_THROUGHPUT_WEIGHTAny.insert_string(CHANGED_THROUGHPUT_WEIGHT);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Plain remote operation rather than an attribute accessor, so the operation string carries no
   * "_get_" prefix. The reply is declared as tk_double and read with extract_double.
   */
  public double getAggregationTimePeriod()
  {
    org.omg.CORBA.Request _request = _request("getAggregationTimePeriod");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Fetches getpdb's result as a raw octet sequence, returned as a Java byte array that the stub
   * does not interpret.
   */
  public byte[] getpdb()
  {
    org.omg.CORBA.Request _request = _request("getpdb");
    // OctetSeqHelper supplies the TypeCode for a sequence of octets, which must be declared before
    // invoke just as primitive TypeCodes are.
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    // The helper reads the byte array out of the reply Any, so the extraction matches the TypeCode
    // declared above.
    return OctetSeqHelper.extract(_request.return_value());
  }
  
  /**
   * Invokes the remote save operation with no arguments and returns its double reply unchanged;
   * the meaning of that number is defined by the server.
   */
  public double save()
  {
    org.omg.CORBA.Request _request = _request("save");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Sends dsid as a double in argument and returns the double reply. The reply TypeCode may be
   * declared before or after arguments are added, as long as both happen before invoke.
   */
  public double saveValues(double dsid)
  {
    org.omg.CORBA.Request _request = _request("saveValues");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any dsidAny = _request.add_in_arg();
    dsidAny.insert_double(dsid);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Ordinary "setReportPath" operation, not an attribute write. The path is sent as a plain
   * string, and nothing on this side checks that it exists.
   */
  public void setReportPath(String inReportPath)
  {
    org.omg.CORBA.Request _request = _request("setReportPath");
    Any inReportPathAny = _request.add_in_arg();
    inReportPathAny.insert_string(inReportPath);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Returns the report path as the server holds it, through the "getReportPath" operation.
   */
  public String getReportPath()
  {
    org.omg.CORBA.Request _request = _request("getReportPath");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Sends the report URL as an unvalidated string through "setReportUrl".
   */
  public void setReportUrl(String inReportUrl)
  {
    org.omg.CORBA.Request _request = _request("setReportUrl");
    Any inReportUrlAny = _request.add_in_arg();
    inReportUrlAny.insert_string(inReportUrl);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Fetches the report URL string through "getReportUrl".
   */
  public String getReportUrl()
  {
    org.omg.CORBA.Request _request = _request("getReportUrl");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Sends the detail report flag as a string. The stub imposes no allowed values, so the server
   * decides what counts as set.
   */
  public void setDetailReportFlag(String inDetailReportFlag)
  {
    org.omg.CORBA.Request _request = _request("setDetailReportFlag");
    Any inDetailReportFlagAny = _request.add_in_arg();
    inDetailReportFlagAny.insert_string(inDetailReportFlag);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Reads the detail report flag back as a string.
   */
  public String getDetailReportFlag()
  {
    org.omg.CORBA.Request _request = _request("getDetailReportFlag");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Sends the day report flag as a string through "setDayReportFlag".
   */
  public void setDayReportFlag(String inDayReportFlag)
  {
    org.omg.CORBA.Request _request = _request("setDayReportFlag");
    Any inDayReportFlagAny = _request.add_in_arg();
    inDayReportFlagAny.insert_string(inDayReportFlag);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Reads the day report flag as a string.
   */
  public String getDayReportFlag()
  {
    org.omg.CORBA.Request _request = _request("getDayReportFlag");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Sends the month report flag as a string through "setMonthReportFlag".
   */
  public void setMonthReportFlag(String inMonthReportFlag)
  {
    org.omg.CORBA.Request _request = _request("setMonthReportFlag");
    Any inMonthReportFlagAny = _request.add_in_arg();
    inMonthReportFlagAny.insert_string(inMonthReportFlag);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Reads the month report flag as a string.
   */
  public String getMonthReportFlag()
  {
    org.omg.CORBA.Request _request = _request("getMonthReportFlag");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Sends the cycle value as text through "setCycle".
   */
  public void setCycle(String inCycle)
  {
    org.omg.CORBA.Request _request = _request("setCycle");
    Any inCycleAny = _request.add_in_arg();
    inCycleAny.insert_string(inCycle);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Returns the cycle value as a string.
   */
  public String getCycle()
  {
    org.omg.CORBA.Request _request = _request("getCycle");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Sends the term as a string; the parameter is named interm and is passed through unchanged.
   */
  public void setTerm(String interm)
  {
    org.omg.CORBA.Request _request = _request("setTerm");
    Any intermAny = _request.add_in_arg();
    intermAny.insert_string(interm);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Returns the term string through "getTerm".
   */
  public String getTerm()
  {
    org.omg.CORBA.Request _request = _request("getTerm");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Returns the currency as a string through "getCurrency".
   */
  public String getCurrency()
  {
    org.omg.CORBA.Request _request = _request("getCurrency");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Sends the currency string through "setCurrency".
   */
  public void setCurrency(String incurrency)
  {
    org.omg.CORBA.Request _request = _request("setCurrency");
    Any incurrencyAny = _request.add_in_arg();
    incurrencyAny.insert_string(incurrency);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Returns the price as a string rather than a number, so "12.50" comes back as those five
   * characters and the caller does any parsing.
   */
  public String getPrice()
  {
    org.omg.CORBA.Request _request = _request("getPrice");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Sends the price as text, so no rounding or numeric formatting is applied on this side.
   */
  public void setPrice(String inPrice)
  {
    org.omg.CORBA.Request _request = _request("setPrice");
    Any inPriceAny = _request.add_in_arg();
    inPriceAny.insert_string(inPrice);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Fetches all child outages as one opaque octet sequence decoded by OctetSeqHelper.
   */
  public byte[] getAllChildOutages()
  {
    org.omg.CORBA.Request _request = _request("getAllChildOutages");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return OctetSeqHelper.extract(_request.return_value());
  }
  
  /**
   * Fetches the agreements as an octet sequence returned as a byte array.
   */
  public byte[] getAgreements()
  {
    org.omg.CORBA.Request _request = _request("getAgreements");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return OctetSeqHelper.extract(_request.return_value());
  }
  
  /**
   * Passes an object reference as the in argument. Object here is org.omg.CORBA.Object because of
   * the import, not java.lang.Object, and insert_Object marshals the reference, not a copy of the
   * remote object.
   */
  public double addAgreement(Object inAgreement)
  {
    org.omg.CORBA.Request _request = _request("addAgreement");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inAgreementAny = _request.add_in_arg();
    inAgreementAny.insert_Object(inAgreement);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Sends the agreement reference to the "removeAgreement" operation and returns its double reply.
   */
  public double removeAgreement(Object inAgreement)
  {
    org.omg.CORBA.Request _request = _request("removeAgreement");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inAgreementAny = _request.add_in_arg();
    inAgreementAny.insert_Object(inAgreement);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Fetches the services as an octet sequence.
   */
  public byte[] getServices()
  {
    org.omg.CORBA.Request _request = _request("getServices");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return OctetSeqHelper.extract(_request.return_value());
  }
  
  /**
   * Sends a service object reference to "addService" and returns the double reply.
   */
  public double addService(Object inService)
  {
    org.omg.CORBA.Request _request = _request("addService");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inServiceAny = _request.add_in_arg();
    inServiceAny.insert_Object(inService);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Sends a service object reference to "removeService" and returns the double reply.
   */
  public double removeService(Object inService)
  {
    org.omg.CORBA.Request _request = _request("removeService");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inServiceAny = _request.add_in_arg();
    inServiceAny.insert_Object(inService);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Fetches the components as an octet sequence.
   */
  public byte[] getComponents()
  {
    org.omg.CORBA.Request _request = _request("getComponents");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return OctetSeqHelper.extract(_request.return_value());
  }
  
  /**
   * Sends a component reference through insert_Object to "addComponent".
   */
  public double addComponent(Object inComponent)
  {
    org.omg.CORBA.Request _request = _request("addComponent");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inComponentAny = _request.add_in_arg();
    inComponentAny.insert_Object(inComponent);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Sends a component reference to "removeComponent" and returns its double reply.
   */
  public double removeComponent(Object inComponent)
  {
    org.omg.CORBA.Request _request = _request("removeComponent");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inComponentAny = _request.add_in_arg();
    inComponentAny.insert_Object(inComponent);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Fetches the children as an octet sequence that the stub does not decode further.
   */
  public byte[] getChildren()
  {
    org.omg.CORBA.Request _request = _request("getChildren");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return OctetSeqHelper.extract(_request.return_value());
  }
  
  /**
   * Returns the status string through "getStatus".
   */
  public String getStatus()
  {
    org.omg.CORBA.Request _request = _request("getStatus");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Sends a status string through "setStatus"; no allowed values are enforced here.
   */
  public void setStatus(String inStatus)
  {
    org.omg.CORBA.Request _request = _request("setStatus");
    Any inStatusAny = _request.add_in_arg();
    inStatusAny.insert_string(inStatus);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Returns the customer approval date as a string, with no date parsing on this side.
   */
  public String getCustomerApprovalDate()
  {
    org.omg.CORBA.Request _request = _request("getCustomerApprovalDate");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Sends the customer approval date as text.
   */
  public void setCustomerApprovalDate(String incustomerApprovalDate)
  {
    org.omg.CORBA.Request _request = _request("setCustomerApprovalDate");
    Any incustomerApprovalDateAny = _request.add_in_arg();
    incustomerApprovalDateAny.insert_string(incustomerApprovalDate);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Returns the provider approval date as a string.
   */
  public String getProviderApprovalDate()
  {
    org.omg.CORBA.Request _request = _request("getProviderApprovalDate");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Sends the provider approval date as text.
   */
  public void setProviderApprovalDate(String inproviderApprovalDate)
  {
    org.omg.CORBA.Request _request = _request("setProviderApprovalDate");
    Any inproviderApprovalDateAny = _request.add_in_arg();
    inproviderApprovalDateAny.insert_string(inproviderApprovalDate);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Returns the next scheduled review date as a string.
   */
  public String getNextScheduledReviewDate()
  {
    org.omg.CORBA.Request _request = _request("getNextScheduledReviewDate");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Sends the next scheduled review date as a string in argument.
   */
  public void setNextScheduledReviewDate(String inNextScheduledReviewDate)
  {
    org.omg.CORBA.Request _request = _request("setNextScheduledReviewDate");
    Any inNextScheduledReviewDateAny = _request.add_in_arg();
    inNextScheduledReviewDateAny.insert_string(inNextScheduledReviewDate);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Fetches the provider as an octet sequence. setProvider below takes an object reference
   * instead, so the write and read sides use different types.
   */
  public byte[] getProvider()
  {
    org.omg.CORBA.Request _request = _request("getProvider");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return OctetSeqHelper.extract(_request.return_value());
  }
  
  /**
   * Sends a provider object reference and returns the server's double reply.
   */
  public double setProvider(Object inProvider)
  {
    org.omg.CORBA.Request _request = _request("setProvider");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inProviderAny = _request.add_in_arg();
    inProviderAny.insert_Object(inProvider);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Calls "removeProvider" with no arguments, since there is only one provider slot to clear, and
   * returns the double reply.
   */
  public double removeProvider()
  {
    org.omg.CORBA.Request _request = _request("removeProvider");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Fetches the customer as an octet sequence.
   */
  public byte[] getCustomer()
  {
    org.omg.CORBA.Request _request = _request("getCustomer");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return OctetSeqHelper.extract(_request.return_value());
  }
  
  /**
   * Sends a customer object reference to "setCustomer".
   */
  public double setCustomer(Object inCustomer)
  {
    org.omg.CORBA.Request _request = _request("setCustomer");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inCustomerAny = _request.add_in_arg();
    inCustomerAny.insert_Object(inCustomer);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Calls "removeCustomer" with no arguments and returns its double reply.
   */
  public double removeCustomer()
  {
    org.omg.CORBA.Request _request = _request("removeCustomer");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Fetches the credit as an octet sequence.
   */
  public byte[] getCredit()
  {
    org.omg.CORBA.Request _request = _request("getCredit");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return OctetSeqHelper.extract(_request.return_value());
  }
  
  /**
   * Sends a credit object reference to "setCredit".
   */
  public double setCredit(Object inCredit)
  {
    org.omg.CORBA.Request _request = _request("setCredit");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inCreditAny = _request.add_in_arg();
    inCreditAny.insert_Object(inCredit);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Calls "removeCredit" with no arguments.
   */
  public double removeCredit()
  {
    org.omg.CORBA.Request _request = _request("removeCredit");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Sends an object reference to "setPDB". There is no matching remove call; getpdb reads the
   * result back as bytes.
   */
  public double setPDB(Object inPDB)
  {
    org.omg.CORBA.Request _request = _request("setPDB");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inPDBAny = _request.add_in_arg();
    inPDBAny.insert_Object(inPDB);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Fetches the penalty as an octet sequence.
   */
  public byte[] getPenalty()
  {
    org.omg.CORBA.Request _request = _request("getPenalty");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return OctetSeqHelper.extract(_request.return_value());
  }
  
  /**
   * Sends a penalty object reference to "setPenalty".
   */
  public double setPenalty(Object inPenalty)
  {
    org.omg.CORBA.Request _request = _request("setPenalty");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inPenaltyAny = _request.add_in_arg();
    inPenaltyAny.insert_Object(inPenalty);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Calls "removePenalty" with no arguments and returns its double reply.
   */
  public double removePenalty()
  {
    org.omg.CORBA.Request _request = _request("removePenalty");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Sends the aggregation time period as a double, which pairs with getAggregationTimePeriod. A
   * value such as 0.5 is passed as is, since the stub does not round.
   */
  public void setAggregationTimePeriod(double inTimePeriod)
  {
    org.omg.CORBA.Request _request = _request("setAggregationTimePeriod");
    Any inTimePeriodAny = _request.add_in_arg();
    inTimePeriodAny.insert_double(inTimePeriod);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Returns the start of week string through "getStartOfWeek", separate from the
   * CHANGED_START_OF_WEEK attribute.
   */
  public String getStartOfWeek()
  {
    org.omg.CORBA.Request _request = _request("getStartOfWeek");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Sends the start of week string through "setStartOfWeek".
   */
  public void setStartOfWeek(String inStartOfWeek)
  {
    org.omg.CORBA.Request _request = _request("setStartOfWeek");
    Any inStartOfWeekAny = _request.add_in_arg();
    inStartOfWeekAny.insert_string(inStartOfWeek);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Calls "duplicate" and returns its result as an octet sequence. The local object is not cloned;
   * the remote server produces the result.
   */
  public byte[] duplicate()
  {
    org.omg.CORBA.Request _request = _request("duplicate");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return OctetSeqHelper.extract(_request.return_value());
  }
  
  /**
   * Calls the remote "delete" operation with no arguments. delete is not a Java keyword, so it is
   * a legal method name.
   */
  public double delete()
  {
    org.omg.CORBA.Request _request = _request("delete");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Sends a log object reference to "deactivatePDB" and returns the double reply.
   */
  public double deactivatePDB(Object inLog)
  {
    org.omg.CORBA.Request _request = _request("deactivatePDB");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inLogAny = _request.add_in_arg();
    inLogAny.insert_Object(inLog);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Sends a mode string and receives a string reply. This is one of the few operations whose
   * argument and result are both strings.
   */
  public String verifyPDB(String mode)
  {
    org.omg.CORBA.Request _request = _request("verifyPDB");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    Any modeAny = _request.add_in_arg();
    modeAny.insert_string(mode);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Sends two in arguments in fixed order, first the log reference and then the mode string.
   * Swapping the two add_in_arg blocks would pass them to the wrong remote parameters.
   */
  public double activatePDB(Object inLog, String mode)
  {
    org.omg.CORBA.Request _request = _request("activatePDB");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inLogAny = _request.add_in_arg();
    inLogAny.insert_Object(inLog);
    Any modeAny = _request.add_in_arg();
    modeAny.insert_string(mode);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Calls "setPDBStartOfWeek" with no arguments. Despite the set prefix it sends no value and
   * returns a double.
   */
  public double setPDBStartOfWeek()
  {
    org.omg.CORBA.Request _request = _request("setPDBStartOfWeek");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Sends the log reference and then the library string. The capitalised operation name "Rollup"
   * must match the server's spelling exactly.
   */
  public double Rollup(Object inLog, String inLib)
  {
    org.omg.CORBA.Request _request = _request("Rollup");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inLogAny = _request.add_in_arg();
    inLogAny.insert_Object(inLog);
    Any inLibAny = _request.add_in_arg();
    inLibAny.insert_string(inLib);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Fetches all data source connections as an octet sequence.
   */
  public byte[] getAllDataSourceConnections()
  {
    org.omg.CORBA.Request _request = _request("getAllDataSourceConnections");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return OctetSeqHelper.extract(_request.return_value());
  }
  
  /**
   * Fetches the result of "getUnsafeRemoteConnections" as an octet sequence that the stub does not
   * inspect.
   */
  public byte[] getUnsafeRemoteConnections()
  {
    org.omg.CORBA.Request _request = _request("getUnsafeRemoteConnections");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return OctetSeqHelper.extract(_request.return_value());
  }
  
  /**
   * Sends a file name string to "generateETLJob" and returns a double. The file name is passed to
   * the server as is and is not resolved locally.
   */
  public double generateETLJob(String inFilename)
  {
    org.omg.CORBA.Request _request = _request("generateETLJob");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inFilenameAny = _request.add_in_arg();
    inFilenameAny.insert_string(inFilename);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Sends a file name to "generateValidateJob" and returns a double.
   */
  public double generateValidateJob(String inFilename)
  {
    org.omg.CORBA.Request _request = _request("generateValidateJob");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inFilenameAny = _request.add_in_arg();
    inFilenameAny.insert_string(inFilename);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Sends a file name to "generateSynchronizeJob" and returns a double.
   */
  public double generateSynchronizeJob(String inFilename)
  {
    org.omg.CORBA.Request _request = _request("generateSynchronizeJob");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inFilenameAny = _request.add_in_arg();
    inFilenameAny.insert_string(inFilename);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Sends a log object reference to "validate" and returns its double reply.
   */
  public double validate(Object inLog)
  {
    org.omg.CORBA.Request _request = _request("validate");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inLogAny = _request.add_in_arg();
    inLogAny.insert_Object(inLog);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Calls "validateForETL" with no arguments.
   */
  public double validateForETL()
  {
    org.omg.CORBA.Request _request = _request("validateForETL");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Fetches the validation log as an octet sequence.
   */
  public byte[] getValidationLog()
  {
    org.omg.CORBA.Request _request = _request("getValidationLog");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return OctetSeqHelper.extract(_request.return_value());
  }
  
  /**
   * Calls "synchronizeContract" with no arguments and returns a double.
   */
  public double synchronizeContract()
  {
    org.omg.CORBA.Request _request = _request("synchronizeContract");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Fetches the synchronize log as an octet sequence.
   */
  public byte[] getSynchronizeLog()
  {
    org.omg.CORBA.Request _request = _request("getSynchronizeLog");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return OctetSeqHelper.extract(_request.return_value());
  }
  
  /**
   * Calls the remote "etl" operation with no arguments.
   */
  public double etl()
  {
    org.omg.CORBA.Request _request = _request("etl");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Fetches the ETL log as an octet sequence.
   */
  public byte[] getETLLog()
  {
    org.omg.CORBA.Request _request = _request("getETLLog");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return OctetSeqHelper.extract(_request.return_value());
  }
  
  /**
   * Sends an action string to "notifyParentAboutChildChange". There is no reply value, so
   * completion means only that the call returned without a recorded exception.
   */
  public void notifyParentAboutChildChange(String inAction)
  {
    org.omg.CORBA.Request _request = _request("notifyParentAboutChildChange");
    Any inActionAny = _request.add_in_arg();
    inActionAny.insert_string(inAction);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Sends a log reference to "createPDBTable" and returns its double reply.
   */
  public double createPDBTable(Object inLog)
  {
    org.omg.CORBA.Request _request = _request("createPDBTable");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inLogAny = _request.add_in_arg();
    inLogAny.insert_Object(inLog);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Sends an action string to "registerSynchAction"; nothing is returned.
   */
  public void registerSynchAction(String inAction)
  {
    org.omg.CORBA.Request _request = _request("registerSynchAction");
    Any inActionAny = _request.add_in_arg();
    inActionAny.insert_string(inAction);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Sends the action first and the objective type second; both are strings, so swapping them would
   * compile but reach the wrong parameters.
   */
  public void registerSynchActionPerObjective(String inAction, String inObjectiveType)
  {
    org.omg.CORBA.Request _request = _request("registerSynchActionPerObjective");
    Any inActionAny = _request.add_in_arg();
    inActionAny.insert_string(inAction);
    Any inObjectiveTypeAny = _request.add_in_arg();
    inObjectiveTypeAny.insert_string(inObjectiveType);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * The only method here with an inout parameter: hasChildData is sent to the server and
   * overwritten with the value it returns.
   */
  public double synchChildren(Object inLog, DoubleHolder hasChildData)
  {
    org.omg.CORBA.Request _request = _request("synchChildren");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inLogAny = _request.add_in_arg();
    inLogAny.insert_Object(inLog);
    // add_inout_arg creates a slot that carries a value both ways, and the same Any is read again
    // after invoke.
    Any hasChildDataAny = _request.add_inout_arg();
    // The holder's current value is marshalled as the outgoing half of the inout argument.
    hasChildDataAny.insert_double(hasChildData.value);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    // The holder is updated only after a successful call. If an exception was rethrown above,
    // hasChildData keeps its original value.
    hasChildData.value = hasChildDataAny.extract_double();
    // The return value and the inout value come from the same reply. For example, a reply of 1.0
    // with inout 0.0 leaves hasChildData.value at 0.0 and returns 1.0.
    return _request.return_value().extract_double();
  }
  
  /**
   * Sends a log reference to "synch" and returns the double reply.
   */
  public double synch(Object inLog)
  {
    org.omg.CORBA.Request _request = _request("synch");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inLogAny = _request.add_in_arg();
    inLogAny.insert_Object(inLog);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Sends an action string and gets back a double rather than a boolean, so callers must compare
   * the number themselves.
   */
  public double isSynchAction(String inAction)
  {
    org.omg.CORBA.Request _request = _request("isSynchAction");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inActionAny = _request.add_in_arg();
    inActionAny.insert_string(inAction);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Returns the node type string through "getNodeType".
   */
  public String getNodeType()
  {
    org.omg.CORBA.Request _request = _request("getNodeType");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * The only operation here that returns an object reference. The caller receives a CORBA
   * reference, not a local object.
   */
  public Object getOutageCode()
  {
    org.omg.CORBA.Request _request = _request("getOutageCode");
    // tk_objref is the TypeCode for a generic object reference, so the reply is decoded with no
    // specific interface type.
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_objref));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    // extract_Object returns the reference as org.omg.CORBA.Object; callers must narrow it
    // themselves to use a specific interface.
    return _request.return_value().extract_Object();
  }
  
  /**
   * Returns the table name string through "getTableName".
   */
  public String getTableName()
  {
    org.omg.CORBA.Request _request = _request("getTableName");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Sends the table name through "setTableName", with no checks on this side.
   */
  public void setTableName(String intableName)
  {
    org.omg.CORBA.Request _request = _request("setTableName");
    Any intableNameAny = _request.add_in_arg();
    intableNameAny.insert_string(intableName);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Returns the earliest data date and time as a string.
   */
  public String getEarliestDataDatetime()
  {
    org.omg.CORBA.Request _request = _request("getEarliestDataDatetime");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Sends the earliest data date and time as a string.
   */
  public void setEarliestDataDatetime(String inEarliestDataDatetime)
  {
    org.omg.CORBA.Request _request = _request("setEarliestDataDatetime");
    Any inEarliestDataDatetimeAny = _request.add_in_arg();
    inEarliestDataDatetimeAny.insert_string(inEarliestDataDatetime);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Returns the latest data date and time as a string.
   */
  public String getLatestDataDatetime()
  {
    org.omg.CORBA.Request _request = _request("getLatestDataDatetime");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Sends the latest data date and time as a string. Nothing here checks it against the earliest
   * value.
   */
  public void setLatestDataDatetime(String inLatestDataDatetime)
  {
    org.omg.CORBA.Request _request = _request("setLatestDataDatetime");
    Any inLatestDataDatetimeAny = _request.add_in_arg();
    inLatestDataDatetimeAny.insert_string(inLatestDataDatetime);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Returns the effective date as a string.
   */
  public String getEffectiveDate()
  {
    org.omg.CORBA.Request _request = _request("getEffectiveDate");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Sends the effective date as a string.
   */
  public void setEffectiveDate(String ineffectiveDate)
  {
    org.omg.CORBA.Request _request = _request("setEffectiveDate");
    Any ineffectiveDateAny = _request.add_in_arg();
    ineffectiveDateAny.insert_string(ineffectiveDate);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Returns the expiration date as a string.
   */
  public String getExpirationDate()
  {
    org.omg.CORBA.Request _request = _request("getExpirationDate");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Sends the expiration date. The stub does not compare it with the effective date.
   */
  public void setExpirationDate(String inexpirationDate)
  {
    org.omg.CORBA.Request _request = _request("setExpirationDate");
    Any inexpirationDateAny = _request.add_in_arg();
    inexpirationDateAny.insert_string(inexpirationDate);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Returns the external flag as a string.
   */
  public String getExternalFlag()
  {
    org.omg.CORBA.Request _request = _request("getExternalFlag");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Sends the external flag as a string.
   */
  public void setExternalFlag(String inexternalFlag)
  {
    org.omg.CORBA.Request _request = _request("setExternalFlag");
    Any inexternalFlagAny = _request.add_in_arg();
    inexternalFlagAny.insert_string(inexternalFlag);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Returns an identifier carried as a double. Doubles hold every whole number up to 2^53
   * (9007199254740992) exactly; above that adjacent integers merge, so 2^53+1 would arrive as
   * 2^53.
   */
  public double getAvailSLOId()
  {
    org.omg.CORBA.Request _request = _request("getAvailSLOId");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Sends the availability SLO identifier as a double in argument.
   */
  public void setAvailSLOId(double inavailSLOId)
  {
    org.omg.CORBA.Request _request = _request("setAvailSLOId");
    Any inavailSLOIdAny = _request.add_in_arg();
    inavailSLOIdAny.insert_double(inavailSLOId);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Returns the composite SLO identifier as a double.
   */
  public double getCompSLOId()
  {
    org.omg.CORBA.Request _request = _request("getCompSLOId");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Sends the composite SLO identifier as a double.
   */
  public void setCompSLOId(double incompSLOId)
  {
    org.omg.CORBA.Request _request = _request("setCompSLOId");
    Any incompSLOIdAny = _request.add_in_arg();
    incompSLOIdAny.insert_double(incompSLOId);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Returns the response SLO identifier as a double.
   */
  public double getRespSLOId()
  {
    org.omg.CORBA.Request _request = _request("getRespSLOId");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Sends the response SLO identifier as a double.
   */
  public void setRespSLOId(double inrespSLOId)
  {
    org.omg.CORBA.Request _request = _request("setRespSLOId");
    Any inrespSLOIdAny = _request.add_in_arg();
    inrespSLOIdAny.insert_double(inrespSLOId);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Returns the throughput SLO identifier as a double.
   */
  public double getThruSLOId()
  {
    org.omg.CORBA.Request _request = _request("getThruSLOId");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Sends the throughput SLO identifier as a double.
   */
  public void setThruSLOId(double inthruSLOId)
  {
    org.omg.CORBA.Request _request = _request("setThruSLOId");
    Any inthruSLOIdAny = _request.add_in_arg();
    inthruSLOIdAny.insert_double(inthruSLOId);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Returns the version string through "getVersion".
   */
  public String getVersion()
  {
    org.omg.CORBA.Request _request = _request("getVersion");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Sends the version string through "setVersion".
   */
  public void setVersion(String inversion)
  {
    org.omg.CORBA.Request _request = _request("setVersion");
    Any inversionAny = _request.add_in_arg();
    inversionAny.insert_string(inversion);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Returns the begin time as a string.
   */
  public String getBeginTime()
  {
    org.omg.CORBA.Request _request = _request("getBeginTime");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Sends the begin time as a string.
   */
  public void setBeginTime(String inbeginTime)
  {
    org.omg.CORBA.Request _request = _request("setBeginTime");
    Any inbeginTimeAny = _request.add_in_arg();
    inbeginTimeAny.insert_string(inbeginTime);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Returns the end time as a string.
   */
  public String getEndTime()
  {
    org.omg.CORBA.Request _request = _request("getEndTime");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Sends the end time. No ordering against the begin time is checked here.
   */
  public void setEndTime(String inendTime)
  {
    org.omg.CORBA.Request _request = _request("setEndTime");
    Any inendTimeAny = _request.add_in_arg();
    inendTimeAny.insert_string(inendTime);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Returns the begin date as a string.
   */
  public String getBeginDate()
  {
    org.omg.CORBA.Request _request = _request("getBeginDate");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Sends the begin date as a string.
   */
  public void setBeginDate(String inbeginDate)
  {
    org.omg.CORBA.Request _request = _request("setBeginDate");
    Any inbeginDateAny = _request.add_in_arg();
    inbeginDateAny.insert_string(inbeginDate);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Returns the end date as a string.
   */
  public String getEndDate()
  {
    org.omg.CORBA.Request _request = _request("getEndDate");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Sends the end date as a string.
   */
  public void setEndDate(String inendDate)
  {
    org.omg.CORBA.Request _request = _request("setEndDate");
    Any inendDateAny = _request.add_in_arg();
    inendDateAny.insert_string(inendDate);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Sends the recurrence pattern as text. Its format is defined by the server, not by this stub.
   */
  public void setRecurrencePattern(String inRecurrencePattern)
  {
    org.omg.CORBA.Request _request = _request("setRecurrencePattern");
    Any inRecurrencePatternAny = _request.add_in_arg();
    inRecurrencePatternAny.insert_string(inRecurrencePattern);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Returns the recurrence pattern string.
   */
  public String getRecurrencePattern()
  {
    org.omg.CORBA.Request _request = _request("getRecurrencePattern");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Sends the day of week as a string through "setDayOfWeek". This is separate from the per-day
   * setters further down.
   */
  public void setDayOfWeek(String inDayOfWeek)
  {
    org.omg.CORBA.Request _request = _request("setDayOfWeek");
    Any inDayOfWeekAny = _request.add_in_arg();
    inDayOfWeekAny.insert_string(inDayOfWeek);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Returns the day of week string.
   */
  public String getDayOfWeek()
  {
    org.omg.CORBA.Request _request = _request("getDayOfWeek");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Sends the day of month as a double. A value such as 31.0 or 15.5 goes out unchanged, because
   * the stub neither rounds nor range-checks.
   */
  public void setDayOfMonth(double inDayOfMonth)
  {
    org.omg.CORBA.Request _request = _request("setDayOfMonth");
    Any inDayOfMonthAny = _request.add_in_arg();
    inDayOfMonthAny.insert_double(inDayOfMonth);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Returns the day of month as a double.
   */
  public double getDayOfMonth()
  {
    org.omg.CORBA.Request _request = _request("getDayOfMonth");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Sends the week in month as a double, without rounding.
   */
  public void setWeekInMonth(double inWeekInMonth)
  {
    org.omg.CORBA.Request _request = _request("setWeekInMonth");
    Any inWeekInMonthAny = _request.add_in_arg();
    inWeekInMonthAny.insert_double(inWeekInMonth);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Returns the week in month as a double.
   */
  public double getWeekInMonth()
  {
    org.omg.CORBA.Request _request = _request("getWeekInMonth");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Sends the last-day-of-month setting as a string, unlike the numeric day of month.
   */
  public void setLastDayOfMonth(String inLastDayOfMonth)
  {
    org.omg.CORBA.Request _request = _request("setLastDayOfMonth");
    Any inLastDayOfMonthAny = _request.add_in_arg();
    inLastDayOfMonthAny.insert_string(inLastDayOfMonth);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Returns the last-day-of-month setting as a string.
   */
  public String getLastDayOfMonth()
  {
    org.omg.CORBA.Request _request = _request("getLastDayOfMonth");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Returns the Sunday setting as a string. Each weekday has its own operation pair, so reading
   * all seven days takes seven round trips.
   */
  public String getSunday()
  {
    org.omg.CORBA.Request _request = _request("getSunday");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Sends the Sunday setting as a string.
   */
  public void setSunday(String inSunday)
  {
    org.omg.CORBA.Request _request = _request("setSunday");
    Any inSundayAny = _request.add_in_arg();
    inSundayAny.insert_string(inSunday);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Returns the Monday setting as a string.
   */
  public String getMonday()
  {
    org.omg.CORBA.Request _request = _request("getMonday");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Sends the Monday setting as a string.
   */
  public void setMonday(String inMonday)
  {
    org.omg.CORBA.Request _request = _request("setMonday");
    Any inMondayAny = _request.add_in_arg();
    inMondayAny.insert_string(inMonday);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Returns the Tuesday setting as a string.
   */
  public String getTuesday()
  {
    org.omg.CORBA.Request _request = _request("getTuesday");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Sends the Tuesday setting as a string.
   */
  public void setTuesday(String inTuesday)
  {
    org.omg.CORBA.Request _request = _request("setTuesday");
    Any inTuesdayAny = _request.add_in_arg();
    inTuesdayAny.insert_string(inTuesday);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Returns the Wednesday setting as a string.
   */
  public String getWednesday()
  {
    org.omg.CORBA.Request _request = _request("getWednesday");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Sends the Wednesday setting as a string.
   */
  public void setWednesday(String inWednesday)
  {
    org.omg.CORBA.Request _request = _request("setWednesday");
    Any inWednesdayAny = _request.add_in_arg();
    inWednesdayAny.insert_string(inWednesday);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Returns the Thursday setting as a string.
   */
  public String getThursday()
  {
    org.omg.CORBA.Request _request = _request("getThursday");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Sends the Thursday setting as a string.
   */
  public void setThursday(String inThursday)
  {
    org.omg.CORBA.Request _request = _request("setThursday");
    Any inThursdayAny = _request.add_in_arg();
    inThursdayAny.insert_string(inThursday);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Returns the Friday setting as a string.
   */
  public String getFriday()
  {
    org.omg.CORBA.Request _request = _request("getFriday");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Sends the Friday setting as a string.
   */
  public void setFriday(String inFriday)
  {
    org.omg.CORBA.Request _request = _request("setFriday");
    Any inFridayAny = _request.add_in_arg();
    inFridayAny.insert_string(inFriday);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Returns the Saturday setting as a string.
   */
  public String getSaturday()
  {
    org.omg.CORBA.Request _request = _request("getSaturday");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Sends the Saturday setting as a string.
   */
  public void setSaturday(String inSaturday)
  {
    org.omg.CORBA.Request _request = _request("setSaturday");
    Any inSaturdayAny = _request.add_in_arg();
    inSaturdayAny.insert_string(inSaturday);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Fetches the availability objective as an octet sequence. The matching setter takes an object
   * reference instead.
   */
  public byte[] getAvailabilityObjective()
  {
    org.omg.CORBA.Request _request = _request("getAvailabilityObjective");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return OctetSeqHelper.extract(_request.return_value());
  }
  
  /**
   * Sends an objective object reference to "setAvailabilityObjective" and returns a double.
   */
  public double setAvailabilityObjective(Object inObjective)
  {
    org.omg.CORBA.Request _request = _request("setAvailabilityObjective");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inObjectiveAny = _request.add_in_arg();
    inObjectiveAny.insert_Object(inObjective);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Fetches the throughput objective as an octet sequence.
   */
  public byte[] getThroughputObjective()
  {
    org.omg.CORBA.Request _request = _request("getThroughputObjective");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return OctetSeqHelper.extract(_request.return_value());
  }
  
  /**
   * Sends an objective reference to "setThroughputObjective".
   */
  public double setThroughputObjective(Object inObjective)
  {
    org.omg.CORBA.Request _request = _request("setThroughputObjective");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inObjectiveAny = _request.add_in_arg();
    inObjectiveAny.insert_Object(inObjective);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Fetches the composite objective as an octet sequence.
   */
  public byte[] getCompositeObjective()
  {
    org.omg.CORBA.Request _request = _request("getCompositeObjective");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return OctetSeqHelper.extract(_request.return_value());
  }
  
  /**
   * Sends an objective reference to "setCompositeObjective".
   */
  public double setCompositeObjective(Object inObjective)
  {
    org.omg.CORBA.Request _request = _request("setCompositeObjective");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inObjectiveAny = _request.add_in_arg();
    inObjectiveAny.insert_Object(inObjective);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Fetches the response time objective as an octet sequence.
   */
  public byte[] getResponseTimeObjective()
  {
    org.omg.CORBA.Request _request = _request("getResponseTimeObjective");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return OctetSeqHelper.extract(_request.return_value());
  }
  
  /**
   * Sends an objective reference to "setResponseTimeObjective" and returns a double.
   */
  public double setResponseTimeObjective(Object inObjective)
  {
    org.omg.CORBA.Request _request = _request("setResponseTimeObjective");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inObjectiveAny = _request.add_in_arg();
    inObjectiveAny.insert_Object(inObjective);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Fetches the outages as an octet sequence.
   */
  public byte[] getOutages()
  {
    org.omg.CORBA.Request _request = _request("getOutages");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return OctetSeqHelper.extract(_request.return_value());
  }
  
  /**
   * Sends an outage object reference to "addOutage".
   */
  public double addOutage(Object inOutage)
  {
    org.omg.CORBA.Request _request = _request("addOutage");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inOutageAny = _request.add_in_arg();
    inOutageAny.insert_Object(inOutage);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Sends an outage object reference to "removeOutage".
   */
  public double removeOutage(Object inOutage)
  {
    org.omg.CORBA.Request _request = _request("removeOutage");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inOutageAny = _request.add_in_arg();
    inOutageAny.insert_Object(inOutage);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Calls "clearOutages" with no arguments and returns the double reply.
   */
  public double clearOutages()
  {
    org.omg.CORBA.Request _request = _request("clearOutages");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Sends forContract as a double and receives an octet sequence. The return TypeCode comes from
   * OctetSeqHelper while the argument is a primitive double.
   */
  public byte[] duplicateCatalogObject(double forContract)
  {
    org.omg.CORBA.Request _request = _request("duplicateCatalogObject");
    _request.set_return_type(OctetSeqHelper.type());
    Any forContractAny = _request.add_in_arg();
    forContractAny.insert_double(forContract);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return OctetSeqHelper.extract(_request.return_value());
  }
  
  /**
   * Sends a log reference to "NodeTypeSpecificValidation". The capitalised name must match the
   * server's spelling exactly.
   */
  public double NodeTypeSpecificValidation(Object inLog)
  {
    org.omg.CORBA.Request _request = _request("NodeTypeSpecificValidation");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inLogAny = _request.add_in_arg();
    inLogAny.insert_Object(inLog);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Sends a log reference to "generatePDBFormulas" and returns a double.
   */
  public double generatePDBFormulas(Object inLog)
  {
    org.omg.CORBA.Request _request = _request("generatePDBFormulas");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inLogAny = _request.add_in_arg();
    inLogAny.insert_Object(inLog);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Sends a log reference to "buildViewsOnly" and returns a double.
   */
  public double buildViewsOnly(Object inLog)
  {
    org.omg.CORBA.Request _request = _request("buildViewsOnly");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inLogAny = _request.add_in_arg();
    inLogAny.insert_Object(inLog);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Sends a log reference to "purgeDataStats"; this variant returns nothing.
   */
  public void purgeDataStats(Object inLog)
  {
    org.omg.CORBA.Request _request = _request("purgeDataStats");
    Any inLogAny = _request.add_in_arg();
    inLogAny.insert_Object(inLog);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Sends a log reference to "purgePDBTable" and returns a double.
   */
  public double purgePDBTable(Object inLog)
  {
    org.omg.CORBA.Request _request = _request("purgePDBTable");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inLogAny = _request.add_in_arg();
    inLogAny.insert_Object(inLog);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Sends a log reference to "prepareNodeForRefresh" and returns a double.
   */
  public double prepareNodeForRefresh(Object inLog)
  {
    org.omg.CORBA.Request _request = _request("prepareNodeForRefresh");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inLogAny = _request.add_in_arg();
    inLogAny.insert_Object(inLog);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Calls "updatePDBTableLabel" with no arguments.
   */
  public double updatePDBTableLabel()
  {
    org.omg.CORBA.Request _request = _request("updatePDBTableLabel");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Sends a log reference to "generateOutageCode" without a reply. getOutageCode is the separate
   * call that returns a reference.
   */
  public void generateOutageCode(Object inLog)
  {
    org.omg.CORBA.Request _request = _request("generateOutageCode");
    Any inLogAny = _request.add_in_arg();
    inLogAny.insert_Object(inLog);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Sends the whereCode object reference as an in argument. Any change the server makes happens on
   * the remote object behind that reference, since nothing is copied back into this call.
   */
  public void buildDateRangeFilterCode(Object whereCode)
  {
    org.omg.CORBA.Request _request = _request("buildDateRangeFilterCode");
    Any whereCodeAny = _request.add_in_arg();
    whereCodeAny.insert_Object(whereCode);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Sends an action string and returns a string reply through "getSynchAction".
   */
  public String getSynchAction(String inAction)
  {
    org.omg.CORBA.Request _request = _request("getSynchAction");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    Any inActionAny = _request.add_in_arg();
    inActionAny.insert_string(inAction);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Calls "clearSynchActions" with no arguments and no reply type, which is the smallest request
   * this class builds.
   */
  public void clearSynchActions()
  {
    org.omg.CORBA.Request _request = _request("clearSynchActions");
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Sends one action string to "clearSynchAction", the single-item counterpart of
   * clearSynchActions.
   */
  public void clearSynchAction(String actionToClear)
  {
    org.omg.CORBA.Request _request = _request("clearSynchAction");
    Any actionToClearAny = _request.add_in_arg();
    actionToClearAny.insert_string(actionToClear);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Calls "hasData" and returns a double rather than a boolean, so callers interpret the number.
   */
  public double hasData()
  {
    org.omg.CORBA.Request _request = _request("hasData");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Returns the name string through "getName". This is separate from the CHANGED_NODE_NAME
   * attribute.
   */
  public String getName()
  {
    org.omg.CORBA.Request _request = _request("getName");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Sends the name string through "setName".
   */
  public void setName(String inName)
  {
    org.omg.CORBA.Request _request = _request("setName");
    Any inNameAny = _request.add_in_arg();
    inNameAny.insert_string(inName);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Returns the notes string through "getNotes".
   */
  public String getNotes()
  {
    org.omg.CORBA.Request _request = _request("getNotes");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Sends the notes string through "setNotes".
   */
  public void setNotes(String innotes)
  {
    org.omg.CORBA.Request _request = _request("setNotes");
    Any innotesAny = _request.add_in_arg();
    innotesAny.insert_string(innotes);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Sends the action first and the description second. Both are strings, so the add_in_arg order
   * is the only thing that keeps them apart.
   */
  public void submitLogEntry(String inAction, String inDescription)
  {
    org.omg.CORBA.Request _request = _request("submitLogEntry");
    Any inActionAny = _request.add_in_arg();
    inActionAny.insert_string(inAction);
    Any inDescriptionAny = _request.add_in_arg();
    inDescriptionAny.insert_string(inDescription);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Calls "list" and returns the octet sequence reply.
   */
  public byte[] list()
  {
    org.omg.CORBA.Request _request = _request("list");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return OctetSeqHelper.extract(_request.return_value());
  }
  
  /**
   * Fetches the URLs as an octet sequence.
   */
  public byte[] getURLs()
  {
    org.omg.CORBA.Request _request = _request("getURLs");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return OctetSeqHelper.extract(_request.return_value());
  }
  
  /**
   * Sends a URL object reference to "addURL" and returns a double.
   */
  public double addURL(Object inURL)
  {
    org.omg.CORBA.Request _request = _request("addURL");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inURLAny = _request.add_in_arg();
    inURLAny.insert_Object(inURL);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Sends a URL object reference to "removeURL" and returns a double.
   */
  public double removeURL(Object inURL)
  {
    org.omg.CORBA.Request _request = _request("removeURL");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any inURLAny = _request.add_in_arg();
    inURLAny.insert_Object(inURL);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Calls "clearURLs" with no arguments and returns a double.
   */
  public double clearURLs()
  {
    org.omg.CORBA.Request _request = _request("clearURLs");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Sends idx as a double and receives an octet sequence.
   */
  public byte[] load(double idx)
  {
    org.omg.CORBA.Request _request = _request("load");
    _request.set_return_type(OctetSeqHelper.type());
    Any idxAny = _request.add_in_arg();
    idxAny.insert_double(idx);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return OctetSeqHelper.extract(_request.return_value());
  }
  
  /**
   * Sends idx first and dsid second, both doubles. Swapping the two blocks would still compile but
   * would send each value to the other parameter.
   */
  public double loadKeepOpen(double idx, double dsid)
  {
    org.omg.CORBA.Request _request = _request("loadKeepOpen");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any idxAny = _request.add_in_arg();
    idxAny.insert_double(idx);
    Any dsidAny = _request.add_in_arg();
    dsidAny.insert_double(dsid);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Fetches the parent as an octet sequence.
   */
  public byte[] getParent()
  {
    org.omg.CORBA.Request _request = _request("getParent");
    _request.set_return_type(OctetSeqHelper.type());
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return OctetSeqHelper.extract(_request.return_value());
  }
  
  /**
   * Sends a parent object reference to "addParent"; nothing is returned.
   */
  public void addParent(Object inParent)
  {
    org.omg.CORBA.Request _request = _request("addParent");
    Any inParentAny = _request.add_in_arg();
    inParentAny.insert_Object(inParent);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Sends a parent object reference to "removeParent"; nothing is returned.
   */
  public void removeParent(Object inParent)
  {
    org.omg.CORBA.Request _request = _request("removeParent");
    Any inParentAny = _request.add_in_arg();
    inParentAny.insert_Object(inParent);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Returns the identifier as a double. Whole numbers are exact up to 2^53, so an id of 42 arrives
   * as exactly 42.0.
   */
  public double getID()
  {
    org.omg.CORBA.Request _request = _request("getID");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Calls "refresh" with no arguments and returns a double.
   */
  public double refresh()
  {
    org.omg.CORBA.Request _request = _request("refresh");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Calls "refreshParents" with no arguments and returns a double.
   */
  public double refreshParents()
  {
    org.omg.CORBA.Request _request = _request("refreshParents");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Returns the string from "getModuser". There is no matching setter among these methods.
   */
  public String getModuser()
  {
    org.omg.CORBA.Request _request = _request("getModuser");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Sends the audit log flag as a double rather than a boolean and returns the double reply.
   */
  public double saveWithAuditLogFlag(double auditLogFlag)
  {
    org.omg.CORBA.Request _request = _request("saveWithAuditLogFlag");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    Any auditLogFlagAny = _request.add_in_arg();
    auditLogFlagAny.insert_double(auditLogFlag);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Calls "forceSave" with no arguments. It is a separate remote operation from save and
   * saveWithAuditLogFlag.
   */
  public double forceSave()
  {
    org.omg.CORBA.Request _request = _request("forceSave");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Returns the delete flag as a string.
   */
  public String getDeleteFlag()
  {
    org.omg.CORBA.Request _request = _request("getDeleteFlag");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Returns the created timestamp as a string.
   */
  public String getCreated()
  {
    org.omg.CORBA.Request _request = _request("getCreated");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Calls "setCreatedToNow" with no arguments. The time is chosen remotely, not from this
   * machine's clock.
   */
  public void setCreatedToNow()
  {
    org.omg.CORBA.Request _request = _request("setCreatedToNow");
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Returns the modified timestamp as a string.
   */
  public String getModified()
  {
    org.omg.CORBA.Request _request = _request("getModified");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Returns the deleted timestamp as a string.
   */
  public String getDeleted()
  {
    org.omg.CORBA.Request _request = _request("getDeleted");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Returns the "getSasSupplied" value as a string.
   */
  public String getSasSupplied()
  {
    org.omg.CORBA.Request _request = _request("getSasSupplied");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_string();
  }
  
  /**
   * Sends the "setSasSupplied" value as a string.
   */
  public void setSasSupplied(String inSasSupplied)
  {
    org.omg.CORBA.Request _request = _request("setSasSupplied");
    Any inSasSuppliedAny = _request.add_in_arg();
    inSasSuppliedAny.insert_string(inSasSupplied);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Returns the update count as a double.
   */
  public double getUpdateCount()
  {
    org.omg.CORBA.Request _request = _request("getUpdateCount");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Returns the master id as a double.
   */
  public double getMasterId()
  {
    org.omg.CORBA.Request _request = _request("getMasterId");
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
    return _request.return_value().extract_double();
  }
  
  /**
   * Sends the master id as a double in argument.
   */
  public void setMasterId(double inMasterId)
  {
    org.omg.CORBA.Request _request = _request("setMasterId");
    Any inMasterIdAny = _request.add_in_arg();
    inMasterIdAny.insert_double(inMasterId);
    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) {
      throw ((SystemException)_exception);
    }
  }
  
  /**
   * Holds a single repository ID taken from CONTRACTInterfaceHelper when the class is initialised.
   * It is static, so all stubs share it, and _ids returns it as is.
   */
  private static String[] __ids = { CONTRACTInterfaceHelper.id() };
}
