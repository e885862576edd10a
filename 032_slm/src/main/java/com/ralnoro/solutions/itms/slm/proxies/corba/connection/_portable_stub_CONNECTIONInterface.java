/*
 * Forwards every CONNECTIONInterface call to a remote CORBA object through the Dynamic Invocation
 * Interface, so callers never marshal anything themselves. Each method follows one path: build a
 * Request named after the remote operation, declare the expected return TypeCode when there is a
 * result, append the arguments as in-parameters in signature order, invoke synchronously, rethrow
 * any exception the ORB recorded, and decode the reply Any as a double, a string or an octet
 * sequence. The stub keeps no per-call state of its own: settings read and written here live in
 * the remote object, and the only shared field is the static repository-ID list. A delegate must
 * already be attached through the inherited ObjectImpl machinery before any method runs.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.connection;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.portable.ObjectImpl;

/**
 * Client-side proxy whose object reference and ORB both come from the delegate inherited from
 * ObjectImpl; _request and _orb go through that delegate, and ObjectImpl throws BAD_OPERATION when
 * none has been set. Because each method creates its own Request, concurrent calls on one stub
 * share no client-side request objects, though they all act on the same remote object.
 */
public class _portable_stub_CONNECTIONInterface
extends ObjectImpl
implements CONNECTIONInterface
{
  /**
   * Reports the repository IDs this stub supports, as ObjectImpl requires. It returns the shared
   * static array itself rather than a copy, so a caller that changes an element changes it for
   * every instance of this class.
   */
  public String[] _ids() { return __ids; }

  /**
   * Sends three in-arguments, libref, path and write, in that order, and returns the server's
   * double unchanged. The server reads arguments by position, so reordering the add_in_arg calls
   * below would silently swap what it receives without any compile-time error.
   */
  public double assign(String libref, String path, double write)
  {
    // The operation name string is the only link between this Java method and the remote
    // operation; renaming the method is harmless, but changing this string changes which remote
    // operation is called.
    org.omg.CORBA.Request _request = _request("assign");

    // The return TypeCode must be declared before invoke so the ORB can unmarshal the reply as a
    // double; void operations further down skip this step entirely.
    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    // Each add_in_arg appends one more positional in-parameter and hands back an empty Any that
    // must be filled before invoke.
    org.omg.CORBA.Any librefAny = _request.add_in_arg();
    librefAny.insert_string(libref);
    org.omg.CORBA.Any pathAny = _request.add_in_arg();
    pathAny.insert_string(path);
    org.omg.CORBA.Any writeAny = _request.add_in_arg();
    // write is marshalled as a double, not a boolean, so any value the caller passes goes over the
    // wire as given.
    writeAny.insert_double(write);

    // invoke is synchronous; an exception raised by the remote operation is stored in the
    // request's Environment, which is why the next two lines inspect it before any result is read.
    _request.invoke();
    Exception _exception = _request.env().exception();
    // The recorded exception is rethrown as an unchecked SystemException, so the interface methods
    // need no throws clause; without this check a failed call would fall through to reading a
    // reply that holds no valid result.
    if (_exception != null) throw (SystemException)_exception;

    // extract_double throws BAD_OPERATION when the reply Any does not hold a double, so the
    // TypeCode declared above and this extractor must stay in agreement.
    return _request.return_value().extract_double();
  }

  /**
   * Marshals a single libref string and returns the server's double; getLibPath also takes a
   * libref as its only argument.
   */
  public double deassign(String libref)
  {
    org.omg.CORBA.Request _request = _request("deassign");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    org.omg.CORBA.Any librefAny = _request.add_in_arg();
    librefAny.insert_string(libref);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_double();
  }

  /**
   * Arguments are appended as session, inPW, inUser, so the password precedes the user name on the
   * wire; the server matches them by position, so this order has to be kept.
   */
  public double generateRlink(String session, String inPW, String inUser)
  {
    org.omg.CORBA.Request _request = _request("generateRlink");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    org.omg.CORBA.Any sessionAny = _request.add_in_arg();
    sessionAny.insert_string(session);
    org.omg.CORBA.Any inPWAny = _request.add_in_arg();
    inPWAny.insert_string(inPW);
    org.omg.CORBA.Any inUserAny = _request.add_in_arg();
    inUserAny.insert_string(inUser);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_double();
  }

  /**
   * Two strings, input catalog then output catalog; downloadCatalog takes the same pair in the
   * same order, which makes the two calls easy to confuse when editing.
   */
  public double uploadCatalog(String inCatalog, String outCatalog)
  {
    org.omg.CORBA.Request _request = _request("uploadCatalog");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    org.omg.CORBA.Any inCatalogAny = _request.add_in_arg();
    inCatalogAny.insert_string(inCatalog);
    org.omg.CORBA.Any outCatalogAny = _request.add_in_arg();
    outCatalogAny.insert_string(outCatalog);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_double();
  }

  /**
   * Extends uploadCatalog's two catalog arguments with an entry and a type, four strings in total
   * appended in declaration order; dropping or reordering any one shifts every later argument on
   * the server side.
   */
  public double uploadCatalogMember(String inCatalog, String outCatalog, String inEntry, String inType)
  {
    org.omg.CORBA.Request _request = _request("uploadCatalogMember");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    org.omg.CORBA.Any inCatalogAny = _request.add_in_arg();
    inCatalogAny.insert_string(inCatalog);
    org.omg.CORBA.Any outCatalogAny = _request.add_in_arg();
    outCatalogAny.insert_string(outCatalog);
    org.omg.CORBA.Any inEntryAny = _request.add_in_arg();
    inEntryAny.insert_string(inEntry);
    org.omg.CORBA.Any inTypeAny = _request.add_in_arg();
    inTypeAny.insert_string(inType);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_double();
  }

  /**
   * Void operation: no return TypeCode is declared and nothing is extracted, so the method simply
   * returns once invoke completes without a recorded exception.
   */
  public void submit(String SAS_source)
  {
    org.omg.CORBA.Request _request = _request("submit");

    // The whole source text travels as one string in a single in-argument; the stub does not split
    // or inspect it.
    org.omg.CORBA.Any SAS_sourceAny = _request.add_in_arg();
    SAS_sourceAny.insert_string(SAS_source);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;
  }

  /**
   * A query with no arguments whose answer arrives as a double rather than a boolean, so callers
   * compare the number themselves.
   */
  public double isSlmServer()
  {
    org.omg.CORBA.Request _request = _request("isSlmServer");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_double();
  }

  /**
   * Sends dsid as a double in-argument; loadKeepOpen also sends a dsid, as its second argument
   * after idx.
   */
  public double saveValues(double dsid)
  {
    org.omg.CORBA.Request _request = _request("saveValues");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    org.omg.CORBA.Any dsidAny = _request.add_in_arg();
    dsidAny.insert_double(dsid);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_double();
  }

  /**
   * String getters like this one declare a tk_string return TypeCode and decode with
   * extract_string; changing one without the other raises BAD_OPERATION at extraction.
   */
  public String getHostname()
  {
    org.omg.CORBA.Request _request = _request("getHostname");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_string();
  }

  /**
   * Same string-getter pattern as getHostname; its counterpart setHostOS is a void call carrying a
   * single string argument.
   */
  public String getHostOS()
  {
    org.omg.CORBA.Request _request = _request("getHostOS");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_string();
  }

  /**
   * Each getter is a separate network round trip; reading several settings costs one round trip
   * per call, since this stub caches nothing.
   */
  public String getSpawner()
  {
    org.omg.CORBA.Request _request = _request("getSpawner");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_string();
  }

  /**
   * The value is fetched from the remote object on every call; nothing read here is remembered
   * locally.
   */
  public String getScript()
  {
    org.omg.CORBA.Request _request = _request("getScript");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_string();
  }

  /**
   * No arguments, one string result, decoded exactly as getScript decodes its result.
   */
  public String getPgmlib()
  {
    org.omg.CORBA.Request _request = _request("getPgmlib");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_string();
  }

  /**
   * Reads the remote autocall setting as text; setAutocall writes the same operation pair's value.
   */
  public String getAutocall()
  {
    org.omg.CORBA.Request _request = _request("getAutocall");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_string();
  }

  /**
   * Follows the getter pattern; an exception recorded by the ORB surfaces as SystemException
   * before any string is extracted.
   */
  public String getSitelib()
  {
    org.omg.CORBA.Request _request = _request("getSitelib");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_string();
  }

  /**
   * Returns the format setting as a string without any interpretation by the stub.
   */
  public String getMxgFormat()
  {
    org.omg.CORBA.Request _request = _request("getMxgFormat");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_string();
  }

  /**
   * Returns the port as a string, not a number; setPort likewise takes a string, so any numeric
   * parsing happens outside this stub.
   */
  public String getPort()
  {
    org.omg.CORBA.Request _request = _request("getPort");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_string();
  }

  /**
   * Setters like this one add a single in-argument and declare no return type; since invoke is
   * synchronous, the method returns only after the server has answered.
   */
  public void setHostname(String inHost)
  {
    org.omg.CORBA.Request _request = _request("setHostname");

    org.omg.CORBA.Any inHostAny = _request.add_in_arg();
    inHostAny.insert_string(inHost);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;
  }

  /**
   * Writes the host OS string; pairs with getHostOS, and the two are independent remote operations
   * linked only by the server's own state.
   */
  public void setHostOS(String inHostOS)
  {
    org.omg.CORBA.Request _request = _request("setHostOS");

    org.omg.CORBA.Any inHostOSAny = _request.add_in_arg();
    inHostOSAny.insert_string(inHostOS);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;
  }

  /**
   * Void setter with one string argument; a failure is reported only through the SystemException
   * check below.
   */
  public void setSpawner(String inSpawner)
  {
    org.omg.CORBA.Request _request = _request("setSpawner");

    org.omg.CORBA.Any inSpawnerAny = _request.add_in_arg();
    inSpawnerAny.insert_string(inSpawner);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;
  }

  /**
   * Sends the script value as text in a single in-argument.
   */
  public void setScript(String inScript)
  {
    org.omg.CORBA.Request _request = _request("setScript");

    org.omg.CORBA.Any inScriptAny = _request.add_in_arg();
    inScriptAny.insert_string(inScript);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;
  }

  /**
   * Same single-argument setter shape as setScript, targeting the setPgmlib operation.
   */
  public void setPgmlib(String inPgmlib)
  {
    org.omg.CORBA.Request _request = _request("setPgmlib");

    org.omg.CORBA.Any inPgmlibAny = _request.add_in_arg();
    inPgmlibAny.insert_string(inPgmlib);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;
  }

  /**
   * Writes the autocall value; no return value means success is signalled only by the absence of
   * an exception.
   */
  public void setAutocall(String inAutocall)
  {
    org.omg.CORBA.Request _request = _request("setAutocall");

    org.omg.CORBA.Any inAutocallAny = _request.add_in_arg();
    inAutocallAny.insert_string(inAutocall);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;
  }

  /**
   * Sends the site library value to the remote object in one positional argument.
   */
  public void setSitelib(String inSitelib)
  {
    org.omg.CORBA.Request _request = _request("setSitelib");

    org.omg.CORBA.Any inSitelibAny = _request.add_in_arg();
    inSitelibAny.insert_string(inSitelib);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;
  }

  /**
   * Writes the format value read back by getMxgFormat.
   */
  public void setMxgFormat(String inMxgFormat)
  {
    org.omg.CORBA.Request _request = _request("setMxgFormat");

    org.omg.CORBA.Any inMxgFormatAny = _request.add_in_arg();
    inMxgFormatAny.insert_string(inMxgFormat);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;
  }

  /**
   * Takes the port as text to match getPort; the stub does not check that it is numeric.
   */
  public void setPort(String inPort)
  {
    org.omg.CORBA.Request _request = _request("setPort");

    org.omg.CORBA.Any inPortAny = _request.add_in_arg();
    inPortAny.insert_string(inPort);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;
  }

  /**
   * Returns the remote command setting as a string; setSASCmd is its write-side counterpart.
   */
  public String getSASCmd()
  {
    org.omg.CORBA.Request _request = _request("getSASCmd");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_string();
  }

  /**
   * Sends the command text unchanged in one in-argument.
   */
  public void setSASCmd(String inSASCmd)
  {
    org.omg.CORBA.Request _request = _request("setSASCmd");

    org.omg.CORBA.Any inSASCmdAny = _request.add_in_arg();
    inSASCmdAny.insert_string(inSASCmd);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;
  }

  /**
   * Reads the user prompt string; the three prompt kinds below each come as a string value plus a
   * double timeout.
   */
  public String getUserPrompt()
  {
    org.omg.CORBA.Request _request = _request("getUserPrompt");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_string();
  }

  /**
   * Writes the user prompt string through a single in-argument.
   */
  public void setUserPrompt(String inUserPrompt)
  {
    org.omg.CORBA.Request _request = _request("setUserPrompt");

    org.omg.CORBA.Any inUserPromptAny = _request.add_in_arg();
    inUserPromptAny.insert_string(inUserPrompt);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;
  }

  /**
   * Timeout values travel as doubles, both here and in setUserPromptTimeout; the stub performs no
   * unit conversion or range check.
   */
  public double getUserPromptTimeout()
  {
    org.omg.CORBA.Request _request = _request("getUserPromptTimeout");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_double();
  }

  /**
   * insert_double marshals the value exactly as given, so zero, negative or NaN inputs reach the
   * server untouched.
   */
  public void setUserPromptTimeout(double inUserPromptTimeout)
  {
    org.omg.CORBA.Request _request = _request("setUserPromptTimeout");

    org.omg.CORBA.Any inUserPromptTimeoutAny = _request.add_in_arg();
    inUserPromptTimeoutAny.insert_double(inUserPromptTimeout);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;
  }

  /**
   * Reads the password prompt string; distinct from getPassword, which reads a different remote
   * value.
   */
  public String getPasswordPrompt()
  {
    org.omg.CORBA.Request _request = _request("getPasswordPrompt");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_string();
  }

  /**
   * Writes the password prompt text in one in-argument.
   */
  public void setPasswordPrompt(String inPasswordPrompt)
  {
    org.omg.CORBA.Request _request = _request("setPasswordPrompt");

    org.omg.CORBA.Any inPasswordPromptAny = _request.add_in_arg();
    inPasswordPromptAny.insert_string(inPasswordPrompt);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;
  }

  /**
   * Returns the password prompt timeout as a double, like the other two timeout getters.
   */
  public double getPasswordPromptTimeout()
  {
    org.omg.CORBA.Request _request = _request("getPasswordPromptTimeout");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_double();
  }

  /**
   * Sends the password prompt timeout as a double with no validation in the stub.
   */
  public void setPasswordPromptTimeout(double inPasswordPromptTimeout)
  {
    org.omg.CORBA.Request _request = _request("setPasswordPromptTimeout");

    org.omg.CORBA.Any inPasswordPromptTimeoutAny = _request.add_in_arg();
    inPasswordPromptTimeoutAny.insert_double(inPasswordPromptTimeout);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;
  }

  /**
   * Reads the command prompt string with the usual tk_string return declaration.
   */
  public String getCommandPrompt()
  {
    org.omg.CORBA.Request _request = _request("getCommandPrompt");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_string();
  }

  /**
   * Writes the command prompt string in a single positional argument.
   */
  public void setCommandPrompt(String inCommandPrompt)
  {
    org.omg.CORBA.Request _request = _request("setCommandPrompt");

    org.omg.CORBA.Any inCommandPromptAny = _request.add_in_arg();
    inCommandPromptAny.insert_string(inCommandPrompt);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;
  }

  /**
   * Returns the command prompt timeout as a double.
   */
  public double getCommandPromptTimeout()
  {
    org.omg.CORBA.Request _request = _request("getCommandPromptTimeout");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_double();
  }

  /**
   * Sends the command prompt timeout; as with the other timeout setters, nothing is checked before
   * marshalling.
   */
  public void setCommandPromptTimeout(double inCommandPromptTimeout)
  {
    org.omg.CORBA.Request _request = _request("setCommandPromptTimeout");

    org.omg.CORBA.Any inCommandPromptTimeoutAny = _request.add_in_arg();
    inCommandPromptTimeoutAny.insert_double(inCommandPromptTimeout);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;
  }

  /**
   * Returns a string, whereas isSlmServer returns a double; they are separate remote operations
   * with different result types.
   */
  public String getSlmServer()
  {
    org.omg.CORBA.Request _request = _request("getSlmServer");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_string();
  }

  /**
   * Writes the server setting as text in one in-argument.
   */
  public void setSlmServer(String inSlmServer)
  {
    org.omg.CORBA.Request _request = _request("setSlmServer");

    org.omg.CORBA.Any inSlmServerAny = _request.add_in_arg();
    inSlmServerAny.insert_string(inSlmServer);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;
  }

  /**
   * Reads the username setting; getCurrentUsername is a different remote operation and is not
   * interchangeable with this one.
   */
  public String getUsername()
  {
    org.omg.CORBA.Request _request = _request("getUsername");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_string();
  }

  /**
   * Sends the username string; the operation name, not the parameter name, decides which remote
   * value is written.
   */
  public void setUsername(String inUsername)
  {
    org.omg.CORBA.Request _request = _request("setUsername");

    org.omg.CORBA.Any inUsernameAny = _request.add_in_arg();
    inUsernameAny.insert_string(inUsername);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;
  }

  /**
   * Reads the password setting as a string; getCurrentPassword is a separate remote operation.
   */
  public String getPassword()
  {
    org.omg.CORBA.Request _request = _request("getPassword");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_string();
  }

  /**
   * Sends the password string in a single in-argument without any transformation by the stub.
   */
  public void setPassword(String inPassword)
  {
    org.omg.CORBA.Request _request = _request("setPassword");

    org.omg.CORBA.Any inPasswordAny = _request.add_in_arg();
    inPasswordAny.insert_string(inPassword);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;
  }

  /**
   * Reads the current username through its own remote operation, separate from getUsername.
   */
  public String getCurrentUsername()
  {
    org.omg.CORBA.Request _request = _request("getCurrentUsername");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_string();
  }

  /**
   * The parameter shares its name with setUsername's, but the request targets setCurrentUsername;
   * only the operation string determines the target.
   */
  public void setCurrentUsername(String inUsername)
  {
    org.omg.CORBA.Request _request = _request("setCurrentUsername");

    org.omg.CORBA.Any inUsernameAny = _request.add_in_arg();
    inUsernameAny.insert_string(inUsername);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;
  }

  /**
   * Reads the current password through its own remote operation.
   */
  public String getCurrentPassword()
  {
    org.omg.CORBA.Request _request = _request("getCurrentPassword");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_string();
  }

  /**
   * Same parameter name as setPassword, but the operation string sends it to setCurrentPassword.
   */
  public void setCurrentPassword(String inPassword)
  {
    org.omg.CORBA.Request _request = _request("setCurrentPassword");

    org.omg.CORBA.Any inPasswordAny = _request.add_in_arg();
    inPasswordAny.insert_string(inPassword);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;
  }

  /**
   * Returns a double rather than a boolean; callers interpret the number themselves.
   */
  public double isPasswordSet()
  {
    org.omg.CORBA.Request _request = _request("isPasswordSet");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_double();
  }

  /**
   * Same double-valued query shape as isPasswordSet, for the username operation.
   */
  public double isUsernameSet()
  {
    org.omg.CORBA.Request _request = _request("isUsernameSet");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_double();
  }

  /**
   * The Java method name matches the remote operation name; it takes no arguments and returns the
   * server's double.
   */
  public double delete()
  {
    org.omg.CORBA.Request _request = _request("delete");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_double();
  }

  /**
   * No arguments; returns a string produced by the remote object on each call.
   */
  public String getTemporarySessionID()
  {
    org.omg.CORBA.Request _request = _request("getTemporarySessionID");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_string();
  }

  /**
   * Separate remote operation from getTemporarySessionID, also returning a string on every call.
   */
  public String getUniqueSessionID()
  {
    org.omg.CORBA.Request _request = _request("getUniqueSessionID");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_string();
  }

  /**
   * Sends a single session string, the same kind of value generateRlink takes as its first
   * argument, and returns a double.
   */
  public double verifyConnection(String session)
  {
    org.omg.CORBA.Request _request = _request("verifyConnection");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    org.omg.CORBA.Any sessionAny = _request.add_in_arg();
    sessionAny.insert_string(session);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_double();
  }

  /**
   * No-argument query returning a double; each call asks the remote object afresh.
   */
  public double isConnected()
  {
    org.omg.CORBA.Request _request = _request("isConnected");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_double();
  }

  /**
   * Returns a double like connect, while its counterpart testDisconnect is void.
   */
  public double testConnect()
  {
    org.omg.CORBA.Request _request = _request("testConnect");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_double();
  }

  /**
   * connect returns a double, but disconnect is void, so a failed disconnect surfaces only as a
   * SystemException.
   */
  public double connect()
  {
    org.omg.CORBA.Request _request = _request("connect");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_double();
  }

  /**
   * Void with no arguments: the request carries neither a return TypeCode nor in-parameters.
   */
  public void testDisconnect()
  {
    org.omg.CORBA.Request _request = _request("testDisconnect");

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;
  }

  /**
   * Same empty request shape as testDisconnect, targeting the disconnect operation.
   */
  public void disconnect()
  {
    org.omg.CORBA.Request _request = _request("disconnect");

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;
  }

  /**
   * Unlike submit, this takes no arguments and returns a double.
   */
  public double submitPreview()
  {
    org.omg.CORBA.Request _request = _request("submitPreview");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_double();
  }

  /**
   * Unlike most getters here it takes an argument; the return TypeCode and the in-argument are
   * independent, so their order does not matter as long as both precede invoke.
   */
  public String getLibPath(String libref)
  {
    org.omg.CORBA.Request _request = _request("getLibPath");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
    org.omg.CORBA.Any librefAny = _request.add_in_arg();
    librefAny.insert_string(libref);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_string();
  }

  /**
   * Returns the separator as a string rather than a char, so multi-character values pass through
   * intact.
   */
  public String getFileSeparatorString()
  {
    org.omg.CORBA.Request _request = _request("getFileSeparatorString");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_string();
  }

  /**
   * Input dataset then output dataset; upload uses the same order, so the first argument is
   * inDataset in both.
   */
  public double download(String inDataset, String outDataset)
  {
    org.omg.CORBA.Request _request = _request("download");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    org.omg.CORBA.Any inDatasetAny = _request.add_in_arg();
    inDatasetAny.insert_string(inDataset);
    org.omg.CORBA.Any outDatasetAny = _request.add_in_arg();
    outDatasetAny.insert_string(outDataset);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_double();
  }

  /**
   * Two catalog names in the same order as uploadCatalog.
   */
  public double downloadCatalog(String inCatalog, String outCatalog)
  {
    org.omg.CORBA.Request _request = _request("downloadCatalog");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    org.omg.CORBA.Any inCatalogAny = _request.add_in_arg();
    inCatalogAny.insert_string(inCatalog);
    org.omg.CORBA.Any outCatalogAny = _request.add_in_arg();
    outCatalogAny.insert_string(outCatalog);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_double();
  }

  /**
   * Mirrors download's argument order and double result, targeting the upload operation.
   */
  public double upload(String inDataset, String outDataset)
  {
    org.omg.CORBA.Request _request = _request("upload");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    org.omg.CORBA.Any inDatasetAny = _request.add_in_arg();
    inDatasetAny.insert_string(inDataset);
    org.omg.CORBA.Any outDatasetAny = _request.add_in_arg();
    outDatasetAny.insert_string(outDataset);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_double();
  }

  /**
   * Dataset name first, type second, both as strings.
   */
  public double exist(String dataset, String type)
  {
    org.omg.CORBA.Request _request = _request("exist");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    org.omg.CORBA.Any datasetAny = _request.add_in_arg();
    datasetAny.insert_string(dataset);
    org.omg.CORBA.Any typeAny = _request.add_in_arg();
    typeAny.insert_string(type);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_double();
  }

  /**
   * Passes a CORBA object reference rather than a string; insert_Object places the reference
   * itself in the Any, so the server receives a reference to that object, not its state.
   */
  public double validate(org.omg.CORBA.Object inLog)
  {
    org.omg.CORBA.Request _request = _request("validate");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    org.omg.CORBA.Any inLogAny = _request.add_in_arg();
    inLogAny.insert_Object(inLog);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_double();
  }

  /**
   * Reads the name string from the remote object.
   */
  public String getName()
  {
    org.omg.CORBA.Request _request = _request("getName");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_string();
  }

  /**
   * Writes the name in a single in-argument.
   */
  public void setName(String inName)
  {
    org.omg.CORBA.Request _request = _request("setName");

    org.omg.CORBA.Any inNameAny = _request.add_in_arg();
    inNameAny.insert_string(inName);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;
  }

  /**
   * Reads the notes text as one string.
   */
  public String getNotes()
  {
    org.omg.CORBA.Request _request = _request("getNotes");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_string();
  }

  /**
   * Sends the notes text unchanged.
   */
  public void setNotes(String innotes)
  {
    org.omg.CORBA.Request _request = _request("setNotes");

    org.omg.CORBA.Any innotesAny = _request.add_in_arg();
    innotesAny.insert_string(innotes);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;
  }

  /**
   * Two strings, action then description, with no result; success is signalled only by the absence
   * of an exception.
   */
  public void submitLogEntry(String inAction, String inDescription)
  {
    org.omg.CORBA.Request _request = _request("submitLogEntry");

    org.omg.CORBA.Any inActionAny = _request.add_in_arg();
    inActionAny.insert_string(inAction);
    org.omg.CORBA.Any inDescriptionAny = _request.add_in_arg();
    inDescriptionAny.insert_string(inDescription);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;
  }

  /**
   * Sequence results use OctetSeqHelper both to declare the return TypeCode and to extract the
   * value, yielding raw bytes that the caller must interpret; this stub does no decoding.
   */
  public byte[] list()
  {
    org.omg.CORBA.Request _request = _request("list");

    // The helper's TypeCode must match what the server sends; a plain primitive TypeCode would not
    // describe a sequence.
    _request.set_return_type(OctetSeqHelper.type());

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    // The helper reads the reply Any into a Java byte array; tk_string or tk_double extractors
    // would not work here.
    return OctetSeqHelper.extract(_request.return_value());
  }

  /**
   * Returns raw bytes through OctetSeqHelper, the same way list does.
   */
  public byte[] getURLs()
  {
    org.omg.CORBA.Request _request = _request("getURLs");

    _request.set_return_type(OctetSeqHelper.type());

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return OctetSeqHelper.extract(_request.return_value());
  }

  /**
   * Sends an object reference, like validate, and returns a double; removeURL has the same shape.
   */
  public double addURL(org.omg.CORBA.Object inURL)
  {
    org.omg.CORBA.Request _request = _request("addURL");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    org.omg.CORBA.Any inURLAny = _request.add_in_arg();
    inURLAny.insert_Object(inURL);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_double();
  }

  /**
   * Same argument and result shape as addURL, targeting removeURL.
   */
  public double removeURL(org.omg.CORBA.Object inURL)
  {
    org.omg.CORBA.Request _request = _request("removeURL");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    org.omg.CORBA.Any inURLAny = _request.add_in_arg();
    inURLAny.insert_Object(inURL);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_double();
  }

  /**
   * No arguments, double result.
   */
  public double clearURLs()
  {
    org.omg.CORBA.Request _request = _request("clearURLs");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_double();
  }

  /**
   * Returns an octet sequence; the stub does not create any local object from it.
   */
  public byte[] duplicate()
  {
    org.omg.CORBA.Request _request = _request("duplicate");

    _request.set_return_type(OctetSeqHelper.type());

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return OctetSeqHelper.extract(_request.return_value());
  }

  /**
   * Sends idx as a double and returns an octet sequence; loadKeepOpen sends idx plus dsid and
   * returns a double instead.
   */
  public byte[] load(double idx)
  {
    org.omg.CORBA.Request _request = _request("load");

    _request.set_return_type(OctetSeqHelper.type());
    org.omg.CORBA.Any idxAny = _request.add_in_arg();
    idxAny.insert_double(idx);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return OctetSeqHelper.extract(_request.return_value());
  }

  /**
   * idx is appended before dsid; swapping them would send each value to the other parameter on the
   * server.
   */
  public double loadKeepOpen(double idx, double dsid)
  {
    org.omg.CORBA.Request _request = _request("loadKeepOpen");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    org.omg.CORBA.Any idxAny = _request.add_in_arg();
    idxAny.insert_double(idx);
    org.omg.CORBA.Any dsidAny = _request.add_in_arg();
    dsidAny.insert_double(dsid);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_double();
  }

  /**
   * Returns an octet sequence through OctetSeqHelper.
   */
  public byte[] getParent()
  {
    org.omg.CORBA.Request _request = _request("getParent");

    _request.set_return_type(OctetSeqHelper.type());

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return OctetSeqHelper.extract(_request.return_value());
  }

  /**
   * Void call carrying a single object reference; removeParent has the same shape.
   */
  public void addParent(org.omg.CORBA.Object inParent)
  {
    org.omg.CORBA.Request _request = _request("addParent");

    org.omg.CORBA.Any inParentAny = _request.add_in_arg();
    inParentAny.insert_Object(inParent);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;
  }

  /**
   * Same shape as addParent, targeting removeParent.
   */
  public void removeParent(org.omg.CORBA.Object inParent)
  {
    org.omg.CORBA.Request _request = _request("removeParent");

    org.omg.CORBA.Any inParentAny = _request.add_in_arg();
    inParentAny.insert_Object(inParent);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;
  }

  /**
   * The identifier comes back as a double, so callers treat it as a floating-point number.
   */
  public double getID()
  {
    org.omg.CORBA.Request _request = _request("getID");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_double();
  }

  /**
   * No arguments, double result, one round trip.
   */
  public double refresh()
  {
    org.omg.CORBA.Request _request = _request("refresh");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_double();
  }

  /**
   * Separate remote operation from refresh, with the same empty request and double result.
   */
  public double refreshParents()
  {
    org.omg.CORBA.Request _request = _request("refreshParents");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_double();
  }

  /**
   * Reads the value as a string.
   */
  public String getModuser()
  {
    org.omg.CORBA.Request _request = _request("getModuser");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_string();
  }

  /**
   * The flag travels as a double; save is the same operation family without the flag argument.
   */
  public double saveWithAuditLogFlag(double auditLogFlag)
  {
    org.omg.CORBA.Request _request = _request("saveWithAuditLogFlag");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
    org.omg.CORBA.Any auditLogFlagAny = _request.add_in_arg();
    auditLogFlagAny.insert_double(auditLogFlag);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_double();
  }

  /**
   * No arguments; returns the server's double.
   */
  public double save()
  {
    org.omg.CORBA.Request _request = _request("save");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_double();
  }

  /**
   * The flag comes back as a string, not a number.
   */
  public String getDeleteFlag()
  {
    org.omg.CORBA.Request _request = _request("getDeleteFlag");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_string();
  }

  /**
   * Returned as text; the stub does not parse the value.
   */
  public String getCreated()
  {
    org.omg.CORBA.Request _request = _request("getCreated");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_string();
  }

  /**
   * Also returned as text without parsing.
   */
  public String getModified()
  {
    org.omg.CORBA.Request _request = _request("getModified");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_string();
  }

  /**
   * String result, decoded with extract_string like the other three getters around it.
   */
  public String getDeleted()
  {
    org.omg.CORBA.Request _request = _request("getDeleted");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_string();
  }

  /**
   * Reads the value as a string; setSasSupplied writes it.
   */
  public String getSasSupplied()
  {
    org.omg.CORBA.Request _request = _request("getSasSupplied");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_string();
  }

  /**
   * Sends the string in a single in-argument.
   */
  public void setSasSupplied(String inSasSupplied)
  {
    org.omg.CORBA.Request _request = _request("setSasSupplied");

    org.omg.CORBA.Any inSasSuppliedAny = _request.add_in_arg();
    inSasSuppliedAny.insert_string(inSasSupplied);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;
  }

  /**
   * Count returned as a double rather than an integer type.
   */
  public double getUpdateCount()
  {
    org.omg.CORBA.Request _request = _request("getUpdateCount");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_double();
  }

  /**
   * Returns a double; setMasterId takes a double too, so values round-trip without type
   * conversion.
   */
  public double getMasterId()
  {
    org.omg.CORBA.Request _request = _request("getMasterId");

    _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;

    return _request.return_value().extract_double();
  }

  /**
   * Sends the identifier as a double in one in-argument.
   */
  public void setMasterId(double inMasterId)
  {
    org.omg.CORBA.Request _request = _request("setMasterId");

    org.omg.CORBA.Any inMasterIdAny = _request.add_in_arg();
    inMasterIdAny.insert_double(inMasterId);

    _request.invoke();
    Exception _exception = _request.env().exception();
    if (_exception != null) throw (SystemException)_exception;
  }

  /**
   * Holds the single repository ID from CONNECTIONInterfaceHelper.id(), computed once when the
   * class initialises; _ids hands out this same array.
   */
  private static String[] __ids = { 
    CONNECTIONInterfaceHelper.id()
  };

}
