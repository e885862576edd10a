/*
 * Turns each method call on the RESOURCELISTInterface Java interface into a remote CORBA call
 * built at run time through the Dynamic Invocation Interface. Each method builds a fresh Request
 * named after the remote operation, declares the result's TypeCode when the operation returns a
 * value, and appends its arguments as IN values in parameter order. It then invokes synchronously,
 * rethrows any recorded exception, and unpacks the result from the returned Any. The stub keeps no
 * per-call state. What it shares across calls is the delegate inherited from ObjectImpl, which
 * must be set before any method runs, and the static repository ID list reported by _ids.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.resourcelist;

/**
 *	Dynamic invocation stub for the CORBA interface "RESOURCELISTInterface"
 */


public class _portable_stub_RESOURCELISTInterface extends org.omg.CORBA.portable.ObjectImpl implements com.ralnoro.solutions.itms.slm.proxies.corba.resourcelist.RESOURCELISTInterface {

	/**
	 * Returns the shared static array, so no copy is made and a caller that writes into it changes
	 * what every instance reports. ObjectImpl relies on this list to tell which IDL interface the
	 * stub represents.
	 */
	public String[] _ids() {
	    return __ids;		
	}
	/**
	 * Sends dsid as the single IN argument of the remote saveValues operation and returns the
	 * double the server reports. As with every numeric result in this stub, the value travels as
	 * an IDL double even where it reads like a status or count.
	 */
	public double saveValues( double dsid ) {		
	    // _request fetches the delegate from ObjectImpl, so this throws BAD_OPERATION if no
	    // delegate has been attached yet. The operation name string goes out in the request and
	    // must match the IDL operation exactly; a spelling change here is not caught by the Java
	    // compiler and only fails at the server.
	    org.omg.CORBA.Request _request = _request("saveValues");
	    // set return type
	    _request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
	    // add_in_arg appends a new IN slot to the request's argument list, and the Any it returns
	    // is filled in place. The server receives arguments by position, so the order of
	    // add_in_arg calls must follow the IDL parameter order.
	    org.omg.CORBA.Any $dsid = _request.add_in_arg();	    
	    // A caller passing an int such as 7 has it widened by Java to 7.0 before it is inserted,
	    // so the server always receives a double.
	    $dsid.insert_double( dsid );
	    // Blocks until the server replies or the ORB records a failure; nothing is sent before
	    // this line. Because of that, the return type and every argument must be set before invoke
	    // is reached.
	    _request.invoke();
	    // invoke does not throw on a failed call. It stores the exception in the request's
	    // environment, so it has to be read back here and checked for null.
	    Exception _exception = _request.env().exception();
	    // Rethrows the stored exception to the caller as an unchecked SystemException, so no
	    // result is extracted from a request that failed.
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    // The Any was typed as tk_double before invoke, so extract_double reads it directly. If
	    // the reply carried some other type, the Any would refuse the extraction with
	    // BAD_OPERATION instead of returning a wrong number.
	    return _request.return_value().extract_double();

	}
	/**
	 * String getters follow one pattern: no arguments, return type set to tk_string, then
	 * extract_string on the reply. getColumn1 through getColumn6 differ only in the operation name
	 * sent, so the index in the name selects which remote column value comes back.
	 */
	public String getColumn1(  ) {		
	    org.omg.CORBA.Request _request = _request("getColumn1");
	    // set return type
	    _request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return _request.return_value().extract_string();

	}
	/**
	 * Setters send their value as one string IN argument and declare no return type, because the
	 * reply carries nothing to read. Success is signalled only by the absence of an exception
	 * after invoke.
	 */
	public void setColumn1( String inColumn1 ) {		
	    org.omg.CORBA.Request _request = _request("setColumn1");
	    org.omg.CORBA.Any $inColumn1 = _request.add_in_arg();	    
	    $inColumn1.insert_string( inColumn1 );
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	}
	/**
	 * Same round trip as getColumn1; only the operation name changes, so a rename on the server
	 * side needs the literal updated here as well.
	 */
	public String getColumn2(  ) {		
	    org.omg.CORBA.Request _request = _request("getColumn2");
	    // set return type
	    _request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return _request.return_value().extract_string();

	}
	/**
	 * Writes the second column value remotely; nothing is cached locally, so a following
	 * getColumn2 makes its own remote call to read it back.
	 */
	public void setColumn2( String inColumn2 ) {		
	    org.omg.CORBA.Request _request = _request("setColumn2");
	    org.omg.CORBA.Any $inColumn2 = _request.add_in_arg();	    
	    $inColumn2.insert_string( inColumn2 );
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	}
	/**
	 * Each getter call is a full network round trip. A caller reading many columns pays one
	 * request per column, since the stub has no batching or caching.
	 */
	public String getColumn3(  ) {		
	    org.omg.CORBA.Request _request = _request("getColumn3");
	    // set return type
	    _request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return _request.return_value().extract_string();

	}
	public void setColumn3( String inColumn3 ) {		
	    org.omg.CORBA.Request _request = _request("setColumn3");
	    org.omg.CORBA.Any $inColumn3 = _request.add_in_arg();	    
	    $inColumn3.insert_string( inColumn3 );
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	}
	/**
	 * Fourth of the six numbered column getters; the series stops at 6 because no other numbered
	 * column operations appear in this stub.
	 */
	public String getColumn4(  ) {		
	    org.omg.CORBA.Request _request = _request("getColumn4");
	    // set return type
	    _request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return _request.return_value().extract_string();

	}
	public void setColumn4( String inColumn4 ) {		
	    org.omg.CORBA.Request _request = _request("setColumn4");
	    org.omg.CORBA.Any $inColumn4 = _request.add_in_arg();	    
	    $inColumn4.insert_string( inColumn4 );
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	}
	/**
	 * The result is whatever string the server supplies, with no length or format checks made on
	 * this side.
	 */
	public String getColumn5(  ) {		
	    org.omg.CORBA.Request _request = _request("getColumn5");
	    // set return type
	    _request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return _request.return_value().extract_string();

	}
	public void setColumn5( String inColumn5 ) {		
	    org.omg.CORBA.Request _request = _request("setColumn5");
	    org.omg.CORBA.Any $inColumn5 = _request.add_in_arg();	    
	    $inColumn5.insert_string( inColumn5 );
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	}
	/**
	 * Last of the numbered column getters; it has the same structure as getColumn1.
	 */
	public String getColumn6(  ) {		
	    org.omg.CORBA.Request _request = _request("getColumn6");
	    // set return type
	    _request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return _request.return_value().extract_string();

	}
	public void setColumn6( String inColumn6 ) {		
	    org.omg.CORBA.Request _request = _request("setColumn6");
	    org.omg.CORBA.Any $inColumn6 = _request.add_in_arg();	    
	    $inColumn6.insert_string( inColumn6 );
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	}
	/**
	 * The getColumnTypeN operations run parallel to getColumnN, one per index from 1 to 6, and use
	 * the same string getter pattern with their own operation names.
	 */
	public String getColumnType1(  ) {		
	    org.omg.CORBA.Request _request = _request("getColumnType1");
	    // set return type
	    _request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return _request.return_value().extract_string();

	}
	/**
	 * Sends the type value for column 1. Like the other setters, it depends on the server to
	 * accept or reject the value and reports rejection only through a thrown SystemException.
	 */
	public void setColumnType1( String inColumnType1 ) {		
	    org.omg.CORBA.Request _request = _request("setColumnType1");
	    org.omg.CORBA.Any $inColumnType1 = _request.add_in_arg();	    
	    $inColumnType1.insert_string( inColumnType1 );
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	}
	public String getColumnType2(  ) {		
	    org.omg.CORBA.Request _request = _request("getColumnType2");
	    // set return type
	    _request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return _request.return_value().extract_string();

	}
	public void setColumnType2( String inColumnType2 ) {		
	    org.omg.CORBA.Request _request = _request("setColumnType2");
	    org.omg.CORBA.Any $inColumnType2 = _request.add_in_arg();	    
	    $inColumnType2.insert_string( inColumnType2 );
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	}
	public String getColumnType3(  ) {		
	    org.omg.CORBA.Request _request = _request("getColumnType3");
	    // set return type
	    _request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return _request.return_value().extract_string();

	}
	public void setColumnType3( String inColumnType3 ) {		
	    org.omg.CORBA.Request _request = _request("setColumnType3");
	    org.omg.CORBA.Any $inColumnType3 = _request.add_in_arg();	    
	    $inColumnType3.insert_string( inColumnType3 );
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	}
	public String getColumnType4(  ) {		
	    org.omg.CORBA.Request _request = _request("getColumnType4");
	    // set return type
	    _request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return _request.return_value().extract_string();

	}
	public void setColumnType4( String inColumnType4 ) {		
	    org.omg.CORBA.Request _request = _request("setColumnType4");
	    org.omg.CORBA.Any $inColumnType4 = _request.add_in_arg();	    
	    $inColumnType4.insert_string( inColumnType4 );
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	}
	public String getColumnType5(  ) {		
	    org.omg.CORBA.Request _request = _request("getColumnType5");
	    // set return type
	    _request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return _request.return_value().extract_string();

	}
	public void setColumnType5( String inColumnType5 ) {		
	    org.omg.CORBA.Request _request = _request("setColumnType5");
	    org.omg.CORBA.Any $inColumnType5 = _request.add_in_arg();	    
	    $inColumnType5.insert_string( inColumnType5 );
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	}
	public String getColumnType6(  ) {		
	    org.omg.CORBA.Request _request = _request("getColumnType6");
	    // set return type
	    _request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return _request.return_value().extract_string();

	}
	public void setColumnType6( String inColumnType6 ) {		
	    org.omg.CORBA.Request _request = _request("setColumnType6");
	    org.omg.CORBA.Any $inColumnType6 = _request.add_in_arg();	    
	    $inColumnType6.insert_string( inColumnType6 );
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	}
	/**
	 * The getColumnDescN series, again indexed 1 to 6, returns a string per column through the
	 * same request and extract steps as the other string getters.
	 */
	public String getColumnDesc1(  ) {		
	    org.omg.CORBA.Request _request = _request("getColumnDesc1");
	    // set return type
	    _request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return _request.return_value().extract_string();

	}
	/**
	 * Sets the column 1 description through one string IN argument, and a failed call surfaces as
	 * the rethrown exception.
	 */
	public void setColumnDesc1( String inColumnDesc1 ) {		
	    org.omg.CORBA.Request _request = _request("setColumnDesc1");
	    org.omg.CORBA.Any $inColumnDesc1 = _request.add_in_arg();	    
	    $inColumnDesc1.insert_string( inColumnDesc1 );
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	}
	public String getColumnDesc2(  ) {		
	    org.omg.CORBA.Request _request = _request("getColumnDesc2");
	    // set return type
	    _request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return _request.return_value().extract_string();

	}
	public void setColumnDesc2( String inColumnDesc2 ) {		
	    org.omg.CORBA.Request _request = _request("setColumnDesc2");
	    org.omg.CORBA.Any $inColumnDesc2 = _request.add_in_arg();	    
	    $inColumnDesc2.insert_string( inColumnDesc2 );
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	}
	public String getColumnDesc3(  ) {		
	    org.omg.CORBA.Request _request = _request("getColumnDesc3");
	    // set return type
	    _request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return _request.return_value().extract_string();

	}
	public void setColumnDesc3( String inColumnDesc3 ) {		
	    org.omg.CORBA.Request _request = _request("setColumnDesc3");
	    org.omg.CORBA.Any $inColumnDesc3 = _request.add_in_arg();	    
	    $inColumnDesc3.insert_string( inColumnDesc3 );
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	}
	public String getColumnDesc4(  ) {		
	    org.omg.CORBA.Request _request = _request("getColumnDesc4");
	    // set return type
	    _request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return _request.return_value().extract_string();

	}
	public void setColumnDesc4( String inColumnDesc4 ) {		
	    org.omg.CORBA.Request _request = _request("setColumnDesc4");
	    org.omg.CORBA.Any $inColumnDesc4 = _request.add_in_arg();	    
	    $inColumnDesc4.insert_string( inColumnDesc4 );
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	}
	public String getColumnDesc5(  ) {		
	    org.omg.CORBA.Request _request = _request("getColumnDesc5");
	    // set return type
	    _request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return _request.return_value().extract_string();

	}
	public void setColumnDesc5( String inColumnDesc5 ) {		
	    org.omg.CORBA.Request _request = _request("setColumnDesc5");
	    org.omg.CORBA.Any $inColumnDesc5 = _request.add_in_arg();	    
	    $inColumnDesc5.insert_string( inColumnDesc5 );
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	}
	public String getColumnDesc6(  ) {		
	    org.omg.CORBA.Request _request = _request("getColumnDesc6");
	    // set return type
	    _request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return _request.return_value().extract_string();

	}
	public void setColumnDesc6( String inColumnDesc6 ) {		
	    org.omg.CORBA.Request _request = _request("setColumnDesc6");
	    org.omg.CORBA.Any $inColumnDesc6 = _request.add_in_arg();	    
	    $inColumnDesc6.insert_string( inColumnDesc6 );
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	}
	/**
	 * The result is declared with the TypeCode from OctetSeqHelper rather than a primitive
	 * TypeCode, because an octet sequence is a constructed IDL type. The bytes come back
	 * uninterpreted and the caller has to decode them.
	 */
	public byte[] getSLMResources(  ) {		
	    org.omg.CORBA.Request _request = _request("getSLMResources");
	    // set return type
	    _request.set_return_type( com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    // OctetSeqHelper.extract unpacks the returned Any into a Java byte array, following the
	    // IDL-to-Java helper convention for sequence types.
	    return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());

	}
	/**
	 * Passes an object reference as the argument and returns a double result from the server. The
	 * reference goes in by reference, so the server works on the remote object it names, not on a
	 * copy.
	 */
	public double addSLMResource( org.omg.CORBA.Object inResource ) {		
	    org.omg.CORBA.Request _request = _request("addSLMResource");
	    // set return type
	    _request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
	    org.omg.CORBA.Any $inResource = _request.add_in_arg();	    
	    // insert_Object stores the reference in the Any with the generic Object TypeCode, so the
	    // stub does not check which interface the reference implements before sending it.
	    $inResource.insert_Object( inResource );
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return _request.return_value().extract_double();

	}
	/**
	 * Mirrors addSLMResource, using the same single object-reference argument and double result
	 * but the removeSLMResource operation name.
	 */
	public double removeSLMResource( org.omg.CORBA.Object inResource ) {		
	    org.omg.CORBA.Request _request = _request("removeSLMResource");
	    // set return type
	    _request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
	    org.omg.CORBA.Any $inResource = _request.add_in_arg();	    
	    $inResource.insert_Object( inResource );
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return _request.return_value().extract_double();

	}
	/**
	 * Takes no arguments and returns a double from the server. Only the remote side decides what
	 * is cleared.
	 */
	public double clearResources(  ) {		
	    org.omg.CORBA.Request _request = _request("clearResources");
	    // set return type
	    _request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return _request.return_value().extract_double();

	}
	/**
	 * The count arrives as a double, so a result of 3 comes back as 3.0 and callers needing an
	 * index must cast it, for example (int) getResourceKeyCount().
	 */
	public double getResourceKeyCount(  ) {		
	    org.omg.CORBA.Request _request = _request("getResourceKeyCount");
	    // set return type
	    _request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return _request.return_value().extract_double();

	}
	/**
	 * Same shape as getResourceKeyCount but a separate remote operation. The two counts are
	 * fetched in independent requests, so they can disagree if the server changes between the
	 * calls.
	 */
	public double getResourceCount(  ) {		
	    org.omg.CORBA.Request _request = _request("getResourceCount");
	    // set return type
	    _request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return _request.return_value().extract_double();

	}
	/**
	 * Returns an octet sequence, like getSLMResources, with no argument sent; any structure in the
	 * bytes is defined by the server.
	 */
	public byte[] duplicate(  ) {		
	    org.omg.CORBA.Request _request = _request("duplicate");
	    // set return type
	    _request.set_return_type( com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());

	}
	/**
	 * Calls the remote delete operation and returns its double result. This stub keeps its
	 * delegate afterwards, and further calls still go to the same remote target.
	 */
	public double delete(  ) {		
	    org.omg.CORBA.Request _request = _request("delete");
	    // set return type
	    _request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return _request.return_value().extract_double();

	}
	/**
	 * Void operations without arguments reduce to naming the operation, invoking it and checking
	 * the environment. Any effect they have exists only on the server.
	 */
	public void createPDBClassVars(  ) {		
	    org.omg.CORBA.Request _request = _request("createPDBClassVars");
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	}
	/**
	 * Same void, no-argument pattern as createPDBClassVars, so the two differ only in the
	 * operation name sent.
	 */
	public void createPDBResourceVariables(  ) {		
	    org.omg.CORBA.Request _request = _request("createPDBResourceVariables");
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	}
	/**
	 * Fires the remote generateKeepRenameCode operation; nothing is returned, and failure shows up
	 * only as a thrown SystemException.
	 */
	public void generateKeepRenameCode(  ) {		
	    org.omg.CORBA.Request _request = _request("generateKeepRenameCode");
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	}
	/**
	 * Sends one object reference and expects no result, so any output the server builds must be
	 * delivered through the referenced object or read by a later call.
	 */
	public void buildFilterCode( org.omg.CORBA.Object inFilterCode ) {		
	    org.omg.CORBA.Request _request = _request("buildFilterCode");
	    org.omg.CORBA.Any $inFilterCode = _request.add_in_arg();	    
	    $inFilterCode.insert_Object( inFilterCode );
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	}
	/**
	 * Another void, no-argument call; when it runs relative to the other code-building operations
	 * is up to the caller, since the stub imposes no order.
	 */
	public void buildSQLResourceKeyCode(  ) {		
	    org.omg.CORBA.Request _request = _request("buildSQLResourceKeyCode");
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	}
	/**
	 * Reads a string from the server with the same typed-return steps as the column getters.
	 */
	public String getSASResourceKeyString(  ) {		
	    org.omg.CORBA.Request _request = _request("getSASResourceKeyString");
	    // set return type
	    _request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return _request.return_value().extract_string();

	}
	/**
	 * Sends the data set name as a single string IN argument and returns nothing.
	 */
	public void generateSortByKeysCode( String inDataSet ) {		
	    org.omg.CORBA.Request _request = _request("generateSortByKeysCode");
	    org.omg.CORBA.Any $inDataSet = _request.add_in_arg();	    
	    $inDataSet.insert_string( inDataSet );
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	}
	/**
	 * Triggers the remote operation with no arguments and no result; the stub adds only the
	 * exception check.
	 */
	public void createResourceWorkSASDataSet(  ) {		
	    org.omg.CORBA.Request _request = _request("createResourceWorkSASDataSet");
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	}
	/**
	 * Sends two object references and returns a double. This is one of the few methods with more
	 * than one argument, so argument order matters here.
	 */
	public double validate( org.omg.CORBA.Object inNode, org.omg.CORBA.Object inLog ) {		
	    org.omg.CORBA.Request _request = _request("validate");
	    // set return type
	    _request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
	    // Added first, so inNode fills the first IDL parameter; swapping this with the next append
	    // would hand the log reference to the node parameter on the server.
	    org.omg.CORBA.Any $inNode = _request.add_in_arg();	    
	    $inNode.insert_Object( inNode );
	    // inLog becomes the second positional argument of the validate request.
	    org.omg.CORBA.Any $inLog = _request.add_in_arg();	    
	    $inLog.insert_Object( inLog );
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return _request.return_value().extract_double();

	}
	/**
	 * Sends one double and gets back an octet sequence. An int index such as 2 is widened and sent
	 * as 2.0, and the server receives it in that form.
	 */
	public byte[] load( double idx ) {		
	    org.omg.CORBA.Request _request = _request("load");
	    // set return type
	    _request.set_return_type( com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
	    // The index is the only argument, so this single add_in_arg fixes the whole argument list.
	    org.omg.CORBA.Any $idx = _request.add_in_arg();	    
	    $idx.insert_double( idx );
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());

	}
	/**
	 * Sends two doubles in the order idx, dsid and returns a double, unlike load, which returns
	 * bytes.
	 */
	public double loadKeepOpen( double idx, double dsid ) {		
	    org.omg.CORBA.Request _request = _request("loadKeepOpen");
	    // set return type
	    _request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
	    // idx goes in first and dsid second; both are doubles, so exchanging them would still
	    // compile and send the values to the wrong parameters.
	    org.omg.CORBA.Any $idx = _request.add_in_arg();	    
	    $idx.insert_double( idx );
	    org.omg.CORBA.Any $dsid = _request.add_in_arg();	    
	    $dsid.insert_double( dsid );
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return _request.return_value().extract_double();

	}
	/**
	 * Returns an octet sequence through OctetSeqHelper, in the same way as duplicate and
	 * getSLMResources.
	 */
	public byte[] getParent(  ) {		
	    org.omg.CORBA.Request _request = _request("getParent");
	    // set return type
	    _request.set_return_type( com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());

	}
	/**
	 * Passes a parent object reference and expects no result.
	 */
	public void addParent( org.omg.CORBA.Object inParent ) {		
	    org.omg.CORBA.Request _request = _request("addParent");
	    org.omg.CORBA.Any $inParent = _request.add_in_arg();	    
	    $inParent.insert_Object( inParent );
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	}
	/**
	 * Counterpart to addParent with the same single reference argument; the server determines what
	 * happens when the reference is not a current parent.
	 */
	public void removeParent( org.omg.CORBA.Object inParent ) {		
	    org.omg.CORBA.Request _request = _request("removeParent");
	    org.omg.CORBA.Any $inParent = _request.add_in_arg();	    
	    $inParent.insert_Object( inParent );
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	}
	/**
	 * The ID is delivered as a double, so callers comparing IDs should account for floating-point
	 * representation when converting.
	 */
	public double getID(  ) {		
	    org.omg.CORBA.Request _request = _request("getID");
	    // set return type
	    _request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return _request.return_value().extract_double();

	}
	/**
	 * Returns a double from the remote refresh. The stub itself holds no fields that this could
	 * update.
	 */
	public double refresh(  ) {		
	    org.omg.CORBA.Request _request = _request("refresh");
	    // set return type
	    _request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return _request.return_value().extract_double();

	}
	/**
	 * Separate remote operation from refresh with the same no-argument, double-result shape.
	 */
	public double refreshParents(  ) {		
	    org.omg.CORBA.Request _request = _request("refreshParents");
	    // set return type
	    _request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return _request.return_value().extract_double();

	}
	/**
	 * Reads a string value from the server through the standard string getter steps.
	 */
	public String getModuser(  ) {		
	    org.omg.CORBA.Request _request = _request("getModuser");
	    // set return type
	    _request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return _request.return_value().extract_string();

	}
	/**
	 * Sends two strings in order, inAction then inDescription, and returns nothing; swapping the
	 * appends would swap their meaning on the server.
	 */
	public void submitLogEntry( String inAction, String inDescription ) {		
	    org.omg.CORBA.Request _request = _request("submitLogEntry");
	    org.omg.CORBA.Any $inAction = _request.add_in_arg();	    
	    $inAction.insert_string( inAction );
	    org.omg.CORBA.Any $inDescription = _request.add_in_arg();	    
	    $inDescription.insert_string( inDescription );
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	}
	/**
	 * Sends auditLogFlag as a double rather than a boolean, so the server decides which numeric
	 * values count as set.
	 */
	public double saveWithAuditLogFlag( double auditLogFlag ) {		
	    org.omg.CORBA.Request _request = _request("saveWithAuditLogFlag");
	    // set return type
	    _request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
	    org.omg.CORBA.Any $auditLogFlag = _request.add_in_arg();	    
	    $auditLogFlag.insert_double( auditLogFlag );
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return _request.return_value().extract_double();

	}
	/**
	 * The no-argument save returns a double. saveValues, saveWithAuditLogFlag and forceSave are
	 * each separate remote operations with their own names.
	 */
	public double save(  ) {		
	    org.omg.CORBA.Request _request = _request("save");
	    // set return type
	    _request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return _request.return_value().extract_double();

	}
	/**
	 * Same request shape as save; only the operation name sent differs.
	 */
	public double forceSave(  ) {		
	    org.omg.CORBA.Request _request = _request("forceSave");
	    // set return type
	    _request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return _request.return_value().extract_double();

	}
	/**
	 * The flag is returned as a string, so callers compare text values rather than a boolean.
	 */
	public String getDeleteFlag(  ) {		
	    org.omg.CORBA.Request _request = _request("getDeleteFlag");
	    // set return type
	    _request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return _request.return_value().extract_string();

	}
	/**
	 * Returned as a plain string; the stub does not parse it into a date or time type.
	 */
	public String getCreated(  ) {		
	    org.omg.CORBA.Request _request = _request("getCreated");
	    // set return type
	    _request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return _request.return_value().extract_string();

	}
	public String getModified(  ) {		
	    org.omg.CORBA.Request _request = _request("getModified");
	    // set return type
	    _request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return _request.return_value().extract_string();

	}
	public String getDeleted(  ) {		
	    org.omg.CORBA.Request _request = _request("getDeleted");
	    // set return type
	    _request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return _request.return_value().extract_string();

	}
	public String getSasSupplied(  ) {		
	    org.omg.CORBA.Request _request = _request("getSasSupplied");
	    // set return type
	    _request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return _request.return_value().extract_string();

	}
	/**
	 * String setter with the same one-argument, no-result pattern as the column setters.
	 */
	public void setSasSupplied( String inSasSupplied ) {		
	    org.omg.CORBA.Request _request = _request("setSasSupplied");
	    org.omg.CORBA.Any $inSasSupplied = _request.add_in_arg();	    
	    $inSasSupplied.insert_string( inSasSupplied );
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	}
	/**
	 * Counts arrive as doubles here too, so 5 is returned as 5.0.
	 */
	public double getUpdateCount(  ) {		
	    org.omg.CORBA.Request _request = _request("getUpdateCount");
	    // set return type
	    _request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return _request.return_value().extract_double();

	}
	/**
	 * Returns the master ID as a double, read through extract_double like the other numeric
	 * getters.
	 */
	public double getMasterId(  ) {		
	    org.omg.CORBA.Request _request = _request("getMasterId");
	    // set return type
	    _request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	    return _request.return_value().extract_double();

	}
	/**
	 * One of the few setters taking a double. The value is inserted with insert_double, so an int
	 * argument is widened before sending.
	 */
	public void setMasterId( double inMasterId ) {		
	    org.omg.CORBA.Request _request = _request("setMasterId");
	    org.omg.CORBA.Any $inMasterId = _request.add_in_arg();	    
	    $inMasterId.insert_double( inMasterId );
	    _request.invoke();
	    Exception _exception = _request.env().exception();
	    if( _exception != null ) throw (org.omg.CORBA.SystemException) _exception;
	}
	   /**
	    * Filled once when the class is initialised, so it is ready before any instance can call
	    * _ids. It holds the single repository ID that RESOURCELISTInterfaceHelper.id() supplies.
	    */
	   private static String[] __ids = {
	        RESOURCELISTInterfaceHelper.id()};
}
