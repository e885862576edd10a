/*
 * Client-side proxy that turns each RANGESETInterface call into a CORBA dynamic invocation on a
 * remote object. Each method builds a Request named after its operation and sets the expected
 * return TypeCode when the operation returns a value. It then appends its arguments as
 * in-parameters in declaration order, invokes synchronously, and rethrows any exception the ORB
 * recorded in the request's environment. Replies are decoded as a double, a string, or a byte
 * array via OctetSeqHelper. The only state is the inherited object reference and the static
 * repository ID list behind _ids.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.rangeset;

public class _portable_stub_RANGESETInterface extends org.omg.CORBA.portable.ObjectImpl
	implements RANGESETInterface   
{

    /**
     * Reports the single repository ID taken from RANGESETInterfaceHelper, which ObjectImpl uses
     * when asked which interfaces this reference supports. The static array itself is returned,
     * not a copy, so callers must not write into it.
     */
    public String[] _ids()
    {
	    return __ids;
    }

    public double saveValues( double dsid)
    {
	// _request is inherited from ObjectImpl and creates a DII Request bound to this object
	// reference. The string must match the server's operation name exactly, because it is what
	// travels on the wire.
	org.omg.CORBA.Request _request = _request("saveValues");
	// The return TypeCode is declared before invoke so that the reply's return value is read as a
	// double.
	_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
	// DII arguments are positional, so this in-argument becomes the first and only parameter of
	// the remote operation.
	org.omg.CORBA.Any anydsid = _request.add_in_arg(); anydsid.insert_double(dsid);
	// invoke sends the request and waits for the reply or an error before returning.
	_request.invoke();
	 // Any exception the call produced is recorded in the request's environment. It is rethrown
	 // here so the caller sees it before any result is read.
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

	// Reads the double out of the reply's return Any, which relies on the return type declared
	// above.
	return _request.return_value().extract_double();
    }

    /**
     * Same DII sequence as saveValues, but with no arguments and a string reply declared through
     * the tk_string primitive TypeCode.
     */
    public String getIsInCatalog()
    {
	org.omg.CORBA.Request _request = _request("getIsInCatalog");
	_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

	return _request.return_value().extract_string();
    }

    /**
     * No return TypeCode is set because the operation returns nothing, so the method only sends
     * the request and surfaces any recorded exception.
     */
    public void putInContract()
    {
	org.omg.CORBA.Request _request = _request("putInContract");
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

    }

    /**
     * Sends the version string as the sole in-argument and reads nothing back.
     */
    public void setVersion( String inversion)
    {
	org.omg.CORBA.Request _request = _request("setVersion");
	org.omg.CORBA.Any anyinversion = _request.add_in_arg(); anyinversion.insert_string(inversion);
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

    }

    public String getVersion()
    {
	org.omg.CORBA.Request _request = _request("getVersion");
	_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

	return _request.return_value().extract_string();
    }

    /**
     * The reply is an octet sequence, so both its TypeCode and its extraction go through
     * OctetSeqHelper, yielding a byte array.
     */
    public byte[] getRanges()
    {
	org.omg.CORBA.Request _request = _request("getRanges");
	_request.set_return_type( com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

	return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract( _request.return_value());
    }

    /**
     * The range goes over as a CORBA object reference via insert_Object, so the server receives a
     * reference to that object rather than a copy of its state.
     */
    public double addRange( org.omg.CORBA.Object inRange)
    {
	org.omg.CORBA.Request _request = _request("addRange");
	_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
	org.omg.CORBA.Any anyinRange = _request.add_in_arg(); anyinRange.insert_Object(inRange);
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

	return _request.return_value().extract_double();
    }

    /**
     * Mirror of addRange under the operation name removeRange, with the double reply returned
     * unchanged.
     */
    public double removeRange( org.omg.CORBA.Object inRange)
    {
	org.omg.CORBA.Request _request = _request("removeRange");
	_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
	org.omg.CORBA.Any anyinRange = _request.add_in_arg(); anyinRange.insert_Object(inRange);
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

	return _request.return_value().extract_double();
    }

    /**
     * Takes no arguments and passes the server's double reply straight back to the caller.
     */
    public double clearRanges()
    {
	org.omg.CORBA.Request _request = _request("clearRanges");
	_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

	return _request.return_value().extract_double();
    }

    /**
     * Returns the server's octet-sequence reply as raw bytes without interpreting them.
     */
    public byte[] duplicate()
    {
	org.omg.CORBA.Request _request = _request("duplicate");
	_request.set_return_type( com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

	return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract( _request.return_value());
    }

    /**
     * Same shape as duplicate, differing only in the operation name sent.
     */
    public byte[] duplicateToContractDomain()
    {
	org.omg.CORBA.Request _request = _request("duplicateToContractDomain");
	_request.set_return_type( com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

	return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract( _request.return_value());
    }

    /**
     * The Java method name delete is also the operation name sent to the server, and its double
     * reply is returned as is.
     */
    public double delete()
    {
	org.omg.CORBA.Request _request = _request("delete");
	_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

	return _request.return_value().extract_double();
    }

    /**
     * Five string in-arguments are appended in the order SLI name, score name, color name,
     * description name and catalog. DII matches arguments by position, so reordering these lines
     * would hand each value to the wrong server parameter. For example, swapping the first two
     * would make the server treat inScoreName as the SLI name.
     */
    public double generateCode( String inSLIName, String inScoreName, String inColorName, String inDescName, String inSASCatalog)
    {
	org.omg.CORBA.Request _request = _request("generateCode");
	_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
	org.omg.CORBA.Any anyinSLIName = _request.add_in_arg(); anyinSLIName.insert_string(inSLIName);
	org.omg.CORBA.Any anyinScoreName = _request.add_in_arg(); anyinScoreName.insert_string(inScoreName);
	org.omg.CORBA.Any anyinColorName = _request.add_in_arg(); anyinColorName.insert_string(inColorName);
	org.omg.CORBA.Any anyinDescName = _request.add_in_arg(); anyinDescName.insert_string(inDescName);
	org.omg.CORBA.Any anyinSASCatalog = _request.add_in_arg(); anyinSASCatalog.insert_string(inSASCatalog);
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

	return _request.return_value().extract_double();
    }

    /**
     * The log is passed as an object reference, the same way addRange passes its range.
     */
    public double validate( org.omg.CORBA.Object inLog)
    {
	org.omg.CORBA.Request _request = _request("validate");
	_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
	org.omg.CORBA.Any anyinLog = _request.add_in_arg(); anyinLog.insert_Object(inLog);
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

	return _request.return_value().extract_double();
    }

    /**
     * String reply with no arguments; the string is returned exactly as extracted from the reply.
     */
    public String getName()
    {
	org.omg.CORBA.Request _request = _request("getName");
	_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

	return _request.return_value().extract_string();
    }

    /**
     * Like setVersion, this sends a single string in-argument and reads no reply value.
     */
    public void setName( String inName)
    {
	org.omg.CORBA.Request _request = _request("setName");
	org.omg.CORBA.Any anyinName = _request.add_in_arg(); anyinName.insert_string(inName);
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

    }

    public String getNotes()
    {
	org.omg.CORBA.Request _request = _request("getNotes");
	_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

	return _request.return_value().extract_string();
    }

    /**
     * Sends the notes string as the only in-argument and returns nothing.
     */
    public void setNotes( String innotes)
    {
	org.omg.CORBA.Request _request = _request("setNotes");
	org.omg.CORBA.Any anyinnotes = _request.add_in_arg(); anyinnotes.insert_string(innotes);
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

    }

    /**
     * Two string in-arguments are appended, the action first and the description second, and the
     * server sees only that order.
     */
    public void submitLogEntry( String inAction, String inDescription)
    {
	org.omg.CORBA.Request _request = _request("submitLogEntry");
	org.omg.CORBA.Any anyinAction = _request.add_in_arg(); anyinAction.insert_string(inAction);
	org.omg.CORBA.Any anyinDescription = _request.add_in_arg(); anyinDescription.insert_string(inDescription);
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

    }

    /**
     * Like getRanges, this decodes an octet-sequence reply into a byte array.
     */
    public byte[] list()
    {
	org.omg.CORBA.Request _request = _request("list");
	_request.set_return_type( com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

	return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract( _request.return_value());
    }

    /**
     * Octet-sequence reply returned as bytes, built the same way as getRanges.
     */
    public byte[] getURLs()
    {
	org.omg.CORBA.Request _request = _request("getURLs");
	_request.set_return_type( com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

	return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract( _request.return_value());
    }

    /**
     * The URL is passed as an object reference, mirroring addRange.
     */
    public double addURL( org.omg.CORBA.Object inURL)
    {
	org.omg.CORBA.Request _request = _request("addURL");
	_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
	org.omg.CORBA.Any anyinURL = _request.add_in_arg(); anyinURL.insert_Object(inURL);
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

	return _request.return_value().extract_double();
    }

    /**
     * Same as addURL apart from the operation name removeURL.
     */
    public double removeURL( org.omg.CORBA.Object inURL)
    {
	org.omg.CORBA.Request _request = _request("removeURL");
	_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
	org.omg.CORBA.Any anyinURL = _request.add_in_arg(); anyinURL.insert_Object(inURL);
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

	return _request.return_value().extract_double();
    }

    public double clearURLs()
    {
	org.omg.CORBA.Request _request = _request("clearURLs");
	_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

	return _request.return_value().extract_double();
    }

    /**
     * Sends a double index as the in-argument and returns the octet-sequence reply as bytes.
     */
    public byte[] load( double idx)
    {
	org.omg.CORBA.Request _request = _request("load");
	_request.set_return_type( com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
	org.omg.CORBA.Any anyidx = _request.add_in_arg(); anyidx.insert_double(idx);
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

	return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract( _request.return_value());
    }

    /**
     * Two double in-arguments are appended, idx first and dsid second. Swapping these lines would
     * swap their meaning on the server, which sees only their positions.
     */
    public double loadKeepOpen( double idx, double dsid)
    {
	org.omg.CORBA.Request _request = _request("loadKeepOpen");
	_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
	org.omg.CORBA.Any anyidx = _request.add_in_arg(); anyidx.insert_double(idx);
	org.omg.CORBA.Any anydsid = _request.add_in_arg(); anydsid.insert_double(dsid);
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

	return _request.return_value().extract_double();
    }

    public byte[] getParent()
    {
	org.omg.CORBA.Request _request = _request("getParent");
	_request.set_return_type( com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

	return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract( _request.return_value());
    }

    /**
     * A void operation with an object-reference argument, so there is no return TypeCode, only
     * invoke and the exception check.
     */
    public void addParent( org.omg.CORBA.Object inParent)
    {
	org.omg.CORBA.Request _request = _request("addParent");
	org.omg.CORBA.Any anyinParent = _request.add_in_arg(); anyinParent.insert_Object(inParent);
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

    }

    /**
     * Counterpart of addParent under the operation name removeParent, also without a reply value.
     */
    public void removeParent( org.omg.CORBA.Object inParent)
    {
	org.omg.CORBA.Request _request = _request("removeParent");
	org.omg.CORBA.Any anyinParent = _request.add_in_arg(); anyinParent.insert_Object(inParent);
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

    }

    /**
     * The identifier arrives as a double, the numeric type this interface uses for every number it
     * sends or receives.
     */
    public double getID()
    {
	org.omg.CORBA.Request _request = _request("getID");
	_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

	return _request.return_value().extract_double();
    }

    /**
     * Takes no arguments and returns the server's double reply unchanged; refreshParents below
     * differs only in operation name.
     */
    public double refresh()
    {
	org.omg.CORBA.Request _request = _request("refresh");
	_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

	return _request.return_value().extract_double();
    }

    public double refreshParents()
    {
	org.omg.CORBA.Request _request = _request("refreshParents");
	_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

	return _request.return_value().extract_double();
    }

    public String getModuser()
    {
	org.omg.CORBA.Request _request = _request("getModuser");
	_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

	return _request.return_value().extract_string();
    }

    /**
     * The flag is sent as a double in-argument, and the stub passes along whatever value it is
     * given without checking it.
     */
    public double saveWithAuditLogFlag( double auditLogFlag)
    {
	org.omg.CORBA.Request _request = _request("saveWithAuditLogFlag");
	_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
	org.omg.CORBA.Any anyauditLogFlag = _request.add_in_arg(); anyauditLogFlag.insert_double(auditLogFlag);
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

	return _request.return_value().extract_double();
    }

    /**
     * Same no-argument, double-reply sequence as forceSave and refresh; only the operation name
     * distinguishes them.
     */
    public double save()
    {
	org.omg.CORBA.Request _request = _request("save");
	_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

	return _request.return_value().extract_double();
    }

    public double forceSave()
    {
	org.omg.CORBA.Request _request = _request("forceSave");
	_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

	return _request.return_value().extract_double();
    }

    /**
     * The flag comes back as a string reply rather than a boolean.
     */
    public String getDeleteFlag()
    {
	org.omg.CORBA.Request _request = _request("getDeleteFlag");
	_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

	return _request.return_value().extract_string();
    }

    /**
     * String reply with no arguments; getModified and getDeleted below follow the same sequence.
     */
    public String getCreated()
    {
	org.omg.CORBA.Request _request = _request("getCreated");
	_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

	return _request.return_value().extract_string();
    }

    public String getModified()
    {
	org.omg.CORBA.Request _request = _request("getModified");
	_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

	return _request.return_value().extract_string();
    }

    public String getDeleted()
    {
	org.omg.CORBA.Request _request = _request("getDeleted");
	_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

	return _request.return_value().extract_string();
    }

    public String getSasSupplied()
    {
	org.omg.CORBA.Request _request = _request("getSasSupplied");
	_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string));
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

	return _request.return_value().extract_string();
    }

    /**
     * Sends the string as the only in-argument, pairing with getSasSupplied above.
     */
    public void setSasSupplied( String inSasSupplied)
    {
	org.omg.CORBA.Request _request = _request("setSasSupplied");
	org.omg.CORBA.Any anyinSasSupplied = _request.add_in_arg(); anyinSasSupplied.insert_string(inSasSupplied);
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

    }

    public double getUpdateCount()
    {
	org.omg.CORBA.Request _request = _request("getUpdateCount");
	_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

	return _request.return_value().extract_double();
    }

    public double getMasterId()
    {
	org.omg.CORBA.Request _request = _request("getMasterId");
	_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double));
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

	return _request.return_value().extract_double();
    }

    /**
     * Sends the master id as a double in-argument; no reply value is read.
     */
    public void setMasterId( double inMasterId)
    {
	org.omg.CORBA.Request _request = _request("setMasterId");
	org.omg.CORBA.Any anyinMasterId = _request.add_in_arg(); anyinMasterId.insert_double(inMasterId);
	_request.invoke();
	 java.lang.Exception _exception = _request.env().exception();
	if (_exception != null) throw (org.omg.CORBA.SystemException)_exception; 

    }

    /**
     * Holds the repository ID from RANGESETInterfaceHelper.id(), computed once when the class
     * loads and shared by every stub instance.
     */
    private static String[] __ids = {
	RANGESETInterfaceHelper.id()};

} // class _portable_stub_RANGESETInterface
