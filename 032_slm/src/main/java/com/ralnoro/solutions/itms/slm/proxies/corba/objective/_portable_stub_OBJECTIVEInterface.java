/*
 * Client-side proxy that forwards every call on OBJECTIVEInterface to a remote CORBA object
 * through the Dynamic Invocation Interface, holding no state of its own beyond the delegate
 * inherited from ObjectImpl. Every method follows one path: create a Request named after the
 * remote operation, declare the return TypeCode when there is a result, append arguments as Anys
 * in parameter order, invoke synchronously, rethrow any SystemException recorded in the request
 * environment, then unpack the result. Values cross the wire only as doubles, strings, object
 * references and octet sequences, which OctetSeqHelper maps to byte arrays; extract is the one
 * operation with inout arguments. A delegate must be attached before the first call, because
 * _request and _orb both reach the ORB through it.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.objective;

/**
 * Extending ObjectImpl supplies request creation, ORB lookup and delegate handling, so each method
 * only marshals its own arguments. Implementing the interface lets callers hold this proxy as an
 * OBJECTIVEInterface and never touch the Request API.
 */
public class _portable_stub_OBJECTIVEInterface extends org.omg.CORBA.portable.ObjectImpl implements com.ralnoro.solutions.itms.slm.proxies.corba.objective.OBJECTIVEInterface
{
  // Constructor
  public _portable_stub_OBJECTIVEInterface()
  { 
  // Leaves the delegate unset. Until _set_delegate is called on the instance, inherited calls such
  // as _request and _orb throw BAD_OPERATION, so every remote method below fails before anything
  // is sent.
  super();
  }
  /**
   * Holds the single repository id this proxy answers for. It is read from the helper once, when
   * the class loads, and all instances share the same array.
   */
  private static String[] __ids = {
    OBJECTIVEInterfaceHelper.id()};

  /**
   * Returns the shared array itself, not a copy. Its one entry names the remote interface, so it
   * must not be altered through the returned reference.
   */
  public String[] _ids() { return __ids; }

  /**
   * Shows the pattern every method here repeats. It sends dsid as the single in argument of the
   * remote saveValues operation and returns the double the server replies with.
   */
  public double saveValues(double dsid)
    {
      // The string must equal the remote operation name exactly, because the server dispatches on
      // this name and not on the Java method.
      org.omg.CORBA.Request _request = this._request("saveValues");
      // Declaring the return TypeCode before invoke tells the ORB how to unmarshal the reply.
      // Without it there would be no double for the last line to extract.
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
      // Arguments are positional. Each add_in_arg appends the next parameter, so the order of
      // these calls must follow the order of the remote signature.
      org.omg.CORBA.Any $dsid = _request.add_in_arg();
      $dsid.insert_double(dsid);
      // invoke blocks until the reply arrives or the call fails. A failure is recorded in the
      // request's environment instead of being thrown from this call.
      _request.invoke();
      // Checking the environment after invoke turns a recorded failure into a thrown exception for
      // the caller. Without this check, the method would go on to read a return value the server
      // never sent.
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      // The double is returned unchanged. For example, a reply of 1.0 comes back as 1.0, and the
      // meaning of the number is decided by the remote object.
      return _request.return_value().extract_double();
    }

  /**
   * Each getter is a fresh network round trip with no local caching. Calling it twice asks the
   * server twice, and a value written through the matching setter shows up here only if the server
   * kept it.
   */
  public String getAggregationStatistic()
    {
      org.omg.CORBA.Request _request = this._request("getAggregationStatistic");
      // A string result uses the ORB's primitive string TypeCode, so extract_string at the end
      // reads it back as a Java String.
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_string();
    }

  /**
   * Void operations skip set_return_type because there is no result to unmarshal. Only the
   * exception check follows invoke.
   */
  public void setAggregationStatistic(String inAggregationStatistic)
    {
      org.omg.CORBA.Request _request = this._request("setAggregationStatistic");
      org.omg.CORBA.Any $inAggregationStatistic = _request.add_in_arg();
      // The argument goes out as the only in parameter. The stub does no checking of the text
      // first, so whatever the caller passes is sent as is.
      $inAggregationStatistic.insert_string(inAggregationStatistic);
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
    }

  /**
   * This flag travels as a string, not a boolean. Callers compare the returned text, and the stub
   * passes through whatever the server sends.
   */
  public String getAvailCompFlag()
    {
      org.omg.CORBA.Request _request = this._request("getAvailCompFlag");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_string();
    }

  /**
   * Writes the flag text read by getAvailCompFlag. Nothing is validated on the client side before
   * the request goes out.
   */
  public void setAvailCompFlag(String inAvailCompFlag)
    {
      org.omg.CORBA.Request _request = this._request("setAvailCompFlag");
      org.omg.CORBA.Any $inAvailCompFlag = _request.add_in_arg();
      $inAvailCompFlag.insert_string(inAvailCompFlag);
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
    }

  /**
   * Reads a string flag in a separate request from its setter. Two threads calling the getter and
   * the setter get no ordering from this proxy.
   */
  public String getTargetEnabledFlag()
    {
      org.omg.CORBA.Request _request = this._request("getTargetEnabledFlag");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_string();
    }

  /**
   * Sends the new flag text. The call returns only after the server has replied or reported a
   * failure.
   */
  public void setTargetEnabledFlag(String inTargetEnabledFlag)
    {
      org.omg.CORBA.Request _request = this._request("setTargetEnabledFlag");
      org.omg.CORBA.Any $inTargetEnabledFlag = _request.add_in_arg();
      $inTargetEnabledFlag.insert_string(inTargetEnabledFlag);
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
    }

  /**
   * Reads a string flag. Any link between this flag and the range set bytes from getRangeSet lives
   * on the server, because the stub keeps no state that connects them.
   */
  public String getRangeSetFlag()
    {
      org.omg.CORBA.Request _request = this._request("getRangeSetFlag");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_string();
    }

  /**
   * Writes the range set flag as text. Setting it does not touch the range set itself, which has
   * its own setRangeSet and removeRangeSet operations.
   */
  public void setRangeSetFlag(String inRangeSetFlag)
    {
      org.omg.CORBA.Request _request = this._request("setRangeSetFlag");
      org.omg.CORBA.Any $inRangeSetFlag = _request.add_in_arg();
      $inRangeSetFlag.insert_string(inRangeSetFlag);
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
    }

  /**
   * Reads the period as a string. The stub does no parsing, so its format is whatever the server
   * produces.
   */
  public String getPeriod()
    {
      org.omg.CORBA.Request _request = this._request("getPeriod");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_string();
    }

  /**
   * Sends the period string as given. Any parsing or rejection of a bad format happens remotely
   * and surfaces as the rethrown SystemException.
   */
  public void setPeriod(String inPeriod)
    {
      org.omg.CORBA.Request _request = this._request("setPeriod");
      org.omg.CORBA.Any $inPeriod = _request.add_in_arg();
      $inPeriod.insert_string(inPeriod);
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
    }

  /**
   * Same round-trip pattern as the other string getters, applied to the remote getRespCompFlag
   * operation.
   */
  public String getRespCompFlag()
    {
      org.omg.CORBA.Request _request = this._request("getRespCompFlag");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_string();
    }

  /**
   * Sends the text for the remote setRespCompFlag operation. It has no return value, so only a
   * failure is reported back.
   */
  public void setRespCompFlag(String inRespCompFlag)
    {
      org.omg.CORBA.Request _request = this._request("setRespCompFlag");
      org.omg.CORBA.Any $inRespCompFlag = _request.add_in_arg();
      $inRespCompFlag.insert_string(inRespCompFlag);
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
    }

  /**
   * Reads another string flag in one request. The result is never cached on this proxy.
   */
  public String getThruCompFlag()
    {
      org.omg.CORBA.Request _request = this._request("getThruCompFlag");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_string();
    }

  /**
   * Writes the flag read by getThruCompFlag. It returns nothing on success.
   */
  public void setThruCompFlag(String inThruCompFlag)
    {
      org.omg.CORBA.Request _request = this._request("setThruCompFlag");
      org.omg.CORBA.Any $inThruCompFlag = _request.add_in_arg();
      $inThruCompFlag.insert_string(inThruCompFlag);
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
    }

  /**
   * Reads the indicator type as a string. Methods such as isIndicatorBasedOnScore report related
   * facts through separate remote calls, not through this value.
   */
  public String getIndicatorType()
    {
      org.omg.CORBA.Request _request = this._request("getIndicatorType");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_string();
    }

  /**
   * Sends the indicator type text. Any effect on the remote is... checks such as
   * isIndicatorBasedOnCustomCode is decided by the server after this call.
   */
  public void setIndicatorType(String inIndicatorType)
    {
      org.omg.CORBA.Request _request = this._request("setIndicatorType");
      org.omg.CORBA.Any $inIndicatorType = _request.add_in_arg();
      $inIndicatorType.insert_string(inIndicatorType);
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
    }

  /**
   * Reads the rollup method as a string, unchanged from the server's reply.
   */
  public String getRollupMethod()
    {
      org.omg.CORBA.Request _request = this._request("getRollupMethod");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_string();
    }

  /**
   * The parameter name does not travel on the wire. Only its position and its string type reach
   * the remote setRollupMethod operation.
   */
  public void setRollupMethod(String inrollupMethod)
    {
      org.omg.CORBA.Request _request = this._request("setRollupMethod");
      org.omg.CORBA.Any $inrollupMethod = _request.add_in_arg();
      $inrollupMethod.insert_string(inrollupMethod);
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
    }

  /**
   * Reads the column name as a string from the server.
   */
  public String getColumn()
    {
      org.omg.CORBA.Request _request = this._request("getColumn");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_string();
    }

  /**
   * Sends the column text as the single in argument of the remote setColumn operation.
   */
  public void setColumn(String inColumn)
    {
      org.omg.CORBA.Request _request = this._request("setColumn");
      org.omg.CORBA.Any $inColumn = _request.add_in_arg();
      $inColumn.insert_string(inColumn);
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
    }

  /**
   * Reads the table name as a string. getTableDesc is a separate operation and fetches a separate
   * value.
   */
  public String getTable()
    {
      org.omg.CORBA.Request _request = this._request("getTable");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_string();
    }

  /**
   * Writes the table name. The description set through setTableDesc is a different remote field
   * and is not updated here.
   */
  public void setTable(String inTable)
    {
      org.omg.CORBA.Request _request = this._request("setTable");
      org.omg.CORBA.Any $inTable = _request.add_in_arg();
      $inTable.insert_string(inTable);
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
    }

  /**
   * Reads the table description as a string.
   */
  public String getTableDesc()
    {
      org.omg.CORBA.Request _request = this._request("getTableDesc");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_string();
    }

  /**
   * Sends the description text as given, with no length or content check in the stub.
   */
  public void setTableDesc(String inTableDesc)
    {
      org.omg.CORBA.Request _request = this._request("setTableDesc");
      org.omg.CORBA.Any $inTableDesc = _request.add_in_arg();
      $inTableDesc.insert_string(inTableDesc);
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
    }

  /**
   * Returns a double. For example, a stored 95.0 arrives as 95.0, and no range check happens on
   * this side.
   */
  public double getRequestedPercentile()
    {
      org.omg.CORBA.Request _request = this._request("getRequestedPercentile");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_double();
    }

  /**
   * Sends the percentile as a double. Any bounds are enforced only by the server, because the stub
   * forwards any value, including zero, negatives or NaN.
   */
  public void setRequestedPercentile(double inRequestedPercentile)
    {
      org.omg.CORBA.Request _request = this._request("setRequestedPercentile");
      org.omg.CORBA.Any $inRequestedPercentile = _request.add_in_arg();
      $inRequestedPercentile.insert_double(inRequestedPercentile);
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
    }

  /**
   * Returns the weight as a string, not a number, so callers must convert it themselves if they
   * need arithmetic.
   */
  public String getWeight()
    {
      org.omg.CORBA.Request _request = this._request("getWeight");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_string();
    }

  /**
   * Only the argument's position and string type reach the remote setWeight operation; the local
   * names $inColumn and inColumn have no effect on the wire.
   */
  public void setWeight(String inColumn)
    {
      org.omg.CORBA.Request _request = this._request("setWeight");
      org.omg.CORBA.Any $inColumn = _request.add_in_arg();
      $inColumn.insert_string(inColumn);
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
    }

  /**
   * Returns the remote code as raw bytes. The content is passed through without interpretation.
   */
  public byte[] getCode()
    {
      org.omg.CORBA.Request _request = this._request("getCode");
      // A sequence of octets is a constructed type, so its TypeCode comes from OctetSeqHelper and
      // not from the ORB's primitive table. The same helper unpacks the reply into a byte array.
      _request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());
    }

  /**
   * Unlike getCode, this takes an object reference rather than bytes. The server receives a
   * reference to inCode and returns a double status.
   */
  public double setCode(org.omg.CORBA.Object inCode)
    {
      org.omg.CORBA.Request _request = this._request("setCode");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
      org.omg.CORBA.Any $inCode = _request.add_in_arg();
      // insert_Object marshals a reference to inCode, not its contents. The server reaches the
      // object through the ORB after this call.
      $inCode.insert_Object(inCode);
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_double();
    }

  /**
   * Reads the source content as an octet sequence and returns it as a byte array.
   */
  public byte[] getSourcePDB()
    {
      org.omg.CORBA.Request _request = this._request("getSourcePDB");
      _request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());
    }

  /**
   * Passes an object reference and returns the server's double reply. It mirrors setCode in how it
   * marshals its argument.
   */
  public double setSourcePDB(org.omg.CORBA.Object inSourcePDB)
    {
      org.omg.CORBA.Request _request = this._request("setSourcePDB");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
      org.omg.CORBA.Any $inSourcePDB = _request.add_in_arg();
      $inSourcePDB.insert_Object(inSourcePDB);
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_double();
    }

  /**
   * Has no arguments. It asks the server to perform removeSourcePDB and returns the double the
   * server replies with.
   */
  public double removeSourcePDB()
    {
      org.omg.CORBA.Request _request = this._request("removeSourcePDB");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_double();
    }

  /**
   * Reads the range set as bytes. The flag from getRangeSetFlag is fetched separately and is not
   * derived from this result.
   */
  public byte[] getRangeSet()
    {
      org.omg.CORBA.Request _request = this._request("getRangeSet");
      _request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());
    }

  /**
   * Sends an object reference for the range set and returns a double from the server.
   */
  public double setRangeSet(org.omg.CORBA.Object inRangeSet)
    {
      org.omg.CORBA.Request _request = this._request("setRangeSet");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
      org.omg.CORBA.Any $inRangeSet = _request.add_in_arg();
      $inRangeSet.insert_Object(inRangeSet);
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_double();
    }

  /**
   * Has no arguments and returns the server's double. It pairs with setRangeSet on the remote side
   * only.
   */
  public double removeRangeSet()
    {
      org.omg.CORBA.Request _request = this._request("removeRangeSet");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_double();
    }

  /**
   * Reads the unit label as a string.
   */
  public String getUnitLabel()
    {
      org.omg.CORBA.Request _request = this._request("getUnitLabel");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_string();
    }

  /**
   * Sends the unit label text without any change in the stub.
   */
  public void setUnitLabel(String inUnitLabel)
    {
      org.omg.CORBA.Request _request = this._request("setUnitLabel");
      org.omg.CORBA.Any $inUnitLabel = _request.add_in_arg();
      $inUnitLabel.insert_string(inUnitLabel);
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
    }

  /**
   * Reads the operator as a string. The stub does not restrict it to any fixed set of values.
   */
  public String getOperator()
    {
      org.omg.CORBA.Request _request = this._request("getOperator");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_string();
    }

  /**
   * Sends the operator text. Checking it against allowed values, if any, is done by the server.
   */
  public void setOperator(String inOperator)
    {
      org.omg.CORBA.Request _request = this._request("setOperator");
      org.omg.CORBA.Any $inOperator = _request.add_in_arg();
      $inOperator.insert_string(inOperator);
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
    }

  /**
   * Reads the target type as a string.
   */
  public String getTargetType()
    {
      org.omg.CORBA.Request _request = this._request("getTargetType");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_string();
    }

  /**
   * Sends the target type text as the only argument of the remote setTargetType operation.
   */
  public void setTargetType(String inTargetType)
    {
      org.omg.CORBA.Request _request = this._request("setTargetType");
      org.omg.CORBA.Any $inTargetType = _request.add_in_arg();
      $inTargetType.insert_string(inTargetType);
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
    }

  /**
   * A remote operation separate from getObjectiveType. Both return strings, and this one has no
   * setter in this interface.
   */
  public String getObjectiveTypeString()
    {
      org.omg.CORBA.Request _request = this._request("getObjectiveTypeString");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_string();
    }

  /**
   * Reads the value that setObjectiveType writes, fetched fresh from the server on each call.
   */
  public String getObjectiveType()
    {
      org.omg.CORBA.Request _request = this._request("getObjectiveType");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_string();
    }

  /**
   * Sends the new objective type. getObjectiveTypeString is a different operation, so what it
   * returns afterwards is up to the server.
   */
  public void setObjectiveType(String inObjectiveType)
    {
      org.omg.CORBA.Request _request = this._request("setObjectiveType");
      org.omg.CORBA.Any $inObjectiveType = _request.add_in_arg();
      $inObjectiveType.insert_string(inObjectiveType);
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
    }

  /**
   * Returns the double held remotely, unchanged.
   */
  public double getValue()
    {
      org.omg.CORBA.Request _request = this._request("getValue");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_double();
    }

  /**
   * Sends the double as the single in argument. Zero, negatives and NaN all pass through the stub
   * as is.
   */
  public void setValue(double inValue)
    {
      org.omg.CORBA.Request _request = this._request("setValue");
      org.omg.CORBA.Any $inValue = _request.add_in_arg();
      $inValue.insert_double(inValue);
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
    }

  /**
   * Reads the processing status as a string in its own request.
   */
  public String getProcessingStatus()
    {
      org.omg.CORBA.Request _request = this._request("getProcessingStatus");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_string();
    }

  /**
   * Sends the status text. There is no local state to update, so the new value exists only on the
   * server.
   */
  public void setProcessingStatus(String inProcessingStatus)
    {
      org.omg.CORBA.Request _request = this._request("setProcessingStatus");
      org.omg.CORBA.Any $inProcessingStatus = _request.add_in_arg();
      $inProcessingStatus.insert_string(inProcessingStatus);
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
    }

  /**
   * Reads the report statistic as a string. getAggregationStatistic fetches a separate remote
   * value.
   */
  public String getReportStatistic()
    {
      org.omg.CORBA.Request _request = this._request("getReportStatistic");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_string();
    }

  /**
   * Sends the report statistic text.
   */
  public void setReportStatistic(String inReportStatistic)
    {
      org.omg.CORBA.Request _request = this._request("setReportStatistic");
      org.omg.CORBA.Any $inReportStatistic = _request.add_in_arg();
      $inReportStatistic.insert_string(inReportStatistic);
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
    }

  /**
   * Returns the interval as a double, exactly as the server sends it.
   */
  public double getDataSourceInterval()
    {
      org.omg.CORBA.Request _request = this._request("getDataSourceInterval");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_double();
    }

  /**
   * Sends the interval as a double with no conversion or check.
   */
  public void setDataSourceInterval(double inDataSourceInterval)
    {
      org.omg.CORBA.Request _request = this._request("setDataSourceInterval");
      org.omg.CORBA.Any $inDataSourceInterval = _request.add_in_arg();
      $inDataSourceInterval.insert_double(inDataSourceInterval);
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
    }

  /**
   * Returns a double with no conversion in the stub, so callers decide how to interpret it.
   */
  public double getExtractionLSTPDATE()
    {
      org.omg.CORBA.Request _request = this._request("getExtractionLSTPDATE");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_double();
    }

  /**
   * Sends the double unchanged to the remote setExtractionLSTPDATE operation.
   */
  public void setExtractionLSTPDATE(double inExtractionLSTPDATE)
    {
      org.omg.CORBA.Request _request = this._request("setExtractionLSTPDATE");
      org.omg.CORBA.Any $inExtractionLSTPDATE = _request.add_in_arg();
      $inExtractionLSTPDATE.insert_double(inExtractionLSTPDATE);
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
    }

  /**
   * Calls the remote operation named duplicate and returns its octet-sequence reply as a byte
   * array. It does not copy this proxy on the client.
   */
  public byte[] duplicate()
    {
      org.omg.CORBA.Request _request = this._request("duplicate");
      _request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());
    }

  /**
   * Sends the catalog string as the only argument and returns the server's double reply.
   */
  public double generateRangesetCode(String inSASCatalog)
    {
      org.omg.CORBA.Request _request = this._request("generateRangesetCode");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
      org.omg.CORBA.Any $inSASCatalog = _request.add_in_arg();
      $inSASCatalog.insert_string(inSASCatalog);
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_double();
    }

  /**
   * Uses the same argument and return shape as generateRangesetCode, but calls the remote
   * generateTargetCode operation.
   */
  public double generateTargetCode(String inSASCatalog)
    {
      org.omg.CORBA.Request _request = this._request("generateTargetCode");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
      org.omg.CORBA.Any $inSASCatalog = _request.add_in_arg();
      $inSASCatalog.insert_string(inSASCatalog);
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_double();
    }

  /**
   * Uses the same shape as the other generate methods, addressed to
   * generateCompositeIndicatorCode.
   */
  public double generateCompositeIndicatorCode(String inSASCatalog)
    {
      org.omg.CORBA.Request _request = this._request("generateCompositeIndicatorCode");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
      org.omg.CORBA.Any $inSASCatalog = _request.add_in_arg();
      $inSASCatalog.insert_string(inSASCatalog);
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_double();
    }

  /**
   * Has no arguments and no result. Only a failure comes back, as the rethrown SystemException.
   */
  public void includeNullIndicatorCode()
    {
      org.omg.CORBA.Request _request = this._request("includeNullIndicatorCode");
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
    }

  /**
   * The count travels as a double, not an integer. For example, 3 children are sent as 3.0.
   */
  public void includeIndicatorCode(double childCount)
    {
      org.omg.CORBA.Request _request = this._request("includeIndicatorCode");
      org.omg.CORBA.Any $childCount = _request.add_in_arg();
      $childCount.insert_double(childCount);
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
    }

  /**
   * Sends the resource count as a double and receives no result.
   */
  public void includeIndicatorFinalCode(double resourceCount)
    {
      org.omg.CORBA.Request _request = this._request("includeIndicatorFinalCode");
      org.omg.CORBA.Any $resourceCount = _request.add_in_arg();
      $resourceCount.insert_double(resourceCount);
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
    }

  /**
   * Has no arguments and no result, like includeNullIndicatorCode, but calls a different remote
   * operation.
   */
  public void includeIndicatorAggCode()
    {
      org.omg.CORBA.Request _request = this._request("includeIndicatorAggCode");
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
    }

  /**
   * Sends two object references and returns a double. Their order matters because the server reads
   * them by position.
   */
  public double validate(org.omg.CORBA.Object inNode, org.omg.CORBA.Object inLog)
    {
      org.omg.CORBA.Request _request = this._request("validate");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
      // inNode must be appended before inLog. Swapping these two calls would hand each reference
      // to the wrong remote parameter.
      org.omg.CORBA.Any $inNode = _request.add_in_arg();
      $inNode.insert_Object(inNode);
      org.omg.CORBA.Any $inLog = _request.add_in_arg();
      $inLog.insert_Object(inLog);
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_double();
    }

  /**
   * Sends the byte array as an in-only octet sequence. Any changes the server makes to it are not
   * copied back into conList.
   */
  public void tallyUniqueDataSourceConnections(byte[] conList)
    {
      org.omg.CORBA.Request _request = this._request("tallyUniqueDataSourceConnections");
      org.omg.CORBA.Any $conList = _request.add_in_arg();
      // Octet sequences are not a primitive Any type, so OctetSeqHelper writes the array into the
      // Any along with its TypeCode.
      com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.insert($conList, conList);
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
    }

  /**
   * The only operation with inout arguments. Both DoubleHolder arguments must be non-null, because
   * their .value fields are read before any request is sent, and a null holder raises
   * NullPointerException at that point.
   */
  public double extract(org.omg.CORBA.Object inLog, String inTableName, org.omg.CORBA.Object inFilterCode, double inAggTimePeriod, org.omg.CORBA.Object inResourceList, org.omg.CORBA.DoubleHolder inResourceCount, org.omg.CORBA.DoubleHolder extractedObsCount)
    {
      org.omg.CORBA.Request _request = this._request("extract");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
      // The five in arguments are appended in signature order: log, table name, filter code,
      // aggregation period, resource list.
      org.omg.CORBA.Any $inLog = _request.add_in_arg();
      $inLog.insert_Object(inLog);
      org.omg.CORBA.Any $inTableName = _request.add_in_arg();
      $inTableName.insert_string(inTableName);
      org.omg.CORBA.Any $inFilterCode = _request.add_in_arg();
      $inFilterCode.insert_Object(inFilterCode);
      org.omg.CORBA.Any $inAggTimePeriod = _request.add_in_arg();
      $inAggTimePeriod.insert_double(inAggTimePeriod);
      org.omg.CORBA.Any $inResourceList = _request.add_in_arg();
      $inResourceList.insert_Object(inResourceList);
      // add_inout_arg sends the holder's current value and reserves the slot for the reply. For
      // example, with inResourceCount.value at 0.0 and a reply of 12, this Any holds 12.0 after
      // invoke.
      org.omg.CORBA.Any $inResourceCount = _request.add_inout_arg();
      $inResourceCount.insert_double(inResourceCount.value);
      // The observation count follows the resource count because inout arguments are positional
      // too.
      org.omg.CORBA.Any $extractedObsCount = _request.add_inout_arg();
      $extractedObsCount.insert_double(extractedObsCount.value);
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      // If a failure is thrown here, the holders are never written, so callers keep the values
      // they passed in.
      if (_exception != null) throw _exception;
      // Copies the server's updated counts back into the caller's holders. This is the only way
      // those two results reach the caller.
      inResourceCount.value = $inResourceCount.extract_double();
      extractedObsCount.value = $extractedObsCount.extract_double();
      // The return value is read last and is separate from the two counts written into the
      // holders.
      return _request.return_value().extract_double();
    }

  /**
   * Has no arguments. The server performs the deletion and replies with a double. This proxy stays
   * usable, since no local state changes.
   */
  public double delete()
    {
      org.omg.CORBA.Request _request = this._request("delete");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_double();
    }

  /**
   * Sends the log reference as the single argument and returns nothing. It is a separate request
   * from extract and must be made on its own.
   */
  public void resetForExtraction(org.omg.CORBA.Object inLog)
    {
      org.omg.CORBA.Request _request = this._request("resetForExtraction");
      org.omg.CORBA.Any $inLog = _request.add_in_arg();
      $inLog.insert_Object(inLog);
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
    }

  /**
   * Replies with a double, not a boolean, so callers must compare the number themselves.
   */
  public double isIndicatorBasedOnCustomCode()
    {
      org.omg.CORBA.Request _request = this._request("isIndicatorBasedOnCustomCode");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_double();
    }

  /**
   * Returns a double answer for the score check, just as isIndicatorBasedOnCustomCode does.
   */
  public double isIndicatorBasedOnScore()
    {
      org.omg.CORBA.Request _request = this._request("isIndicatorBasedOnScore");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_double();
    }

  /**
   * Returns the composite check as a double.
   */
  public double isCompositeObjective()
    {
      org.omg.CORBA.Request _request = this._request("isCompositeObjective");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_double();
    }

  /**
   * The index is sent as a double. For example, index 5 goes out as 5.0, and the matching data
   * comes back as bytes.
   */
  public byte[] load(double idx)
    {
      org.omg.CORBA.Request _request = this._request("load");
      _request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
      org.omg.CORBA.Any $idx = _request.add_in_arg();
      $idx.insert_double(idx);
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());
    }

  /**
   * Sends idx and then dsid, in that order, and returns the server's double.
   */
  public double loadKeepOpen(double idx, double dsid)
    {
      org.omg.CORBA.Request _request = this._request("loadKeepOpen");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
      org.omg.CORBA.Any $idx = _request.add_in_arg();
      $idx.insert_double(idx);
      org.omg.CORBA.Any $dsid = _request.add_in_arg();
      $dsid.insert_double(dsid);
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_double();
    }

  /**
   * Returns the parent data as bytes, fetched in one round trip.
   */
  public byte[] getParent()
    {
      org.omg.CORBA.Request _request = this._request("getParent");
      _request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());
    }

  /**
   * Sends a reference to the parent object and returns nothing.
   */
  public void addParent(org.omg.CORBA.Object inParent)
    {
      org.omg.CORBA.Request _request = this._request("addParent");
      org.omg.CORBA.Any $inParent = _request.add_in_arg();
      $inParent.insert_Object(inParent);
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
    }

  /**
   * Uses the same marshalling as addParent but calls the remote removeParent operation.
   */
  public void removeParent(org.omg.CORBA.Object inParent)
    {
      org.omg.CORBA.Request _request = this._request("removeParent");
      org.omg.CORBA.Any $inParent = _request.add_in_arg();
      $inParent.insert_Object(inParent);
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
    }

  /**
   * Returns the identifier as a double, unchanged from the reply.
   */
  public double getID()
    {
      org.omg.CORBA.Request _request = this._request("getID");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_double();
    }

  /**
   * Returns the server's double reply to refresh. This proxy holds no fields, so nothing is
   * reloaded locally.
   */
  public double refresh()
    {
      org.omg.CORBA.Request _request = this._request("refresh");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_double();
    }

  /**
   * Like refresh, but addressed to the remote refreshParents operation.
   */
  public double refreshParents()
    {
      org.omg.CORBA.Request _request = this._request("refreshParents");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_double();
    }

  /**
   * Reads the modifying user as a string.
   */
  public String getModuser()
    {
      org.omg.CORBA.Request _request = this._request("getModuser");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_string();
    }

  /**
   * inAction is appended before inDescription, and the server reads them in that order.
   */
  public void submitLogEntry(String inAction, String inDescription)
    {
      org.omg.CORBA.Request _request = this._request("submitLogEntry");
      org.omg.CORBA.Any $inAction = _request.add_in_arg();
      $inAction.insert_string(inAction);
      org.omg.CORBA.Any $inDescription = _request.add_in_arg();
      $inDescription.insert_string(inDescription);
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
    }

  /**
   * Sends the flag as a double and returns the server's double.
   */
  public double saveWithAuditLogFlag(double auditLogFlag)
    {
      org.omg.CORBA.Request _request = this._request("saveWithAuditLogFlag");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
      org.omg.CORBA.Any $auditLogFlag = _request.add_in_arg();
      $auditLogFlag.insert_double(auditLogFlag);
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_double();
    }

  /**
   * Has no arguments and returns a double. It is a separate remote operation from
   * saveWithAuditLogFlag and forceSave.
   */
  public double save()
    {
      org.omg.CORBA.Request _request = this._request("save");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_double();
    }

  /**
   * Addressed to the remote forceSave operation. How it differs from save is decided entirely on
   * the server.
   */
  public double forceSave()
    {
      org.omg.CORBA.Request _request = this._request("forceSave");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_double();
    }

  /**
   * Reads the delete flag as a string.
   */
  public String getDeleteFlag()
    {
      org.omg.CORBA.Request _request = this._request("getDeleteFlag");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_string();
    }

  /**
   * Returns the creation value as a string, with no parsing in the stub.
   */
  public String getCreated()
    {
      org.omg.CORBA.Request _request = this._request("getCreated");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_string();
    }

  /**
   * Sends no arguments, so the client passes no time value. The server chooses the moment
   * recorded.
   */
  public void setCreatedToNow()
    {
      org.omg.CORBA.Request _request = this._request("setCreatedToNow");
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
    }

  /**
   * Reads the modification value as a string.
   */
  public String getModified()
    {
      org.omg.CORBA.Request _request = this._request("getModified");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_string();
    }

  /**
   * Reads the deletion value as a string. getDeleteFlag is a separate operation that returns its
   * own value.
   */
  public String getDeleted()
    {
      org.omg.CORBA.Request _request = this._request("getDeleted");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_string();
    }

  /**
   * Reads the getSasSupplied value as a string.
   */
  public String getSasSupplied()
    {
      org.omg.CORBA.Request _request = this._request("getSasSupplied");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_string();
    }

  /**
   * Sends the text unchanged as the single argument of the remote setSasSupplied operation.
   */
  public void setSasSupplied(String inSasSupplied)
    {
      org.omg.CORBA.Request _request = this._request("setSasSupplied");
      org.omg.CORBA.Any $inSasSupplied = _request.add_in_arg();
      $inSasSupplied.insert_string(inSasSupplied);
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
    }

  /**
   * Returns the update count as a double. For example, 4 updates arrive as 4.0.
   */
  public double getUpdateCount()
    {
      org.omg.CORBA.Request _request = this._request("getUpdateCount");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_double();
    }

  /**
   * Returns the master id as a double.
   */
  public double getMasterId()
    {
      org.omg.CORBA.Request _request = this._request("getMasterId");
      _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
      return _request.return_value().extract_double();
    }

  /**
   * Sends the master id as a double and returns nothing. This is the last operation the proxy
   * forwards.
   */
  public void setMasterId(double inMasterId)
    {
      org.omg.CORBA.Request _request = this._request("setMasterId");
      org.omg.CORBA.Any $inMasterId = _request.add_in_arg();
      $inMasterId.insert_double(inMasterId);
      _request.invoke();
      org.omg.CORBA.SystemException _exception = (org.omg.CORBA.SystemException)_request.env().exception();
      if (_exception != null) throw _exception;
    }

} // class _portable_stub_OBJECTIVEInterface
