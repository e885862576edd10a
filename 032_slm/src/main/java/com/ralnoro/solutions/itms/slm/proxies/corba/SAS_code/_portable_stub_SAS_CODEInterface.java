/*
 * Client-side CORBA proxy for SAS_CODEInterface that forwards every call to a remote object
 * through the Dynamic Invocation Interface. Each method follows one fixed sequence: create a
 * request named after the operation, declare the return TypeCode if one exists, append each
 * argument as an in-argument Any in signature order, invoke synchronously, rethrow any exception
 * left in the request's environment, and then extract the result. The only state the class defines
 * is the static repository id array. The target reference and ORB come from the ObjectImpl
 * delegate, which must be set before any method is called, or _request and _orb have nothing to
 * work with.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.SAS_code;

/**
 * Inheriting ObjectImpl supplies _request, _orb and the delegate binding, so each interface method
 * here only marshals arguments and unmarshals results.
 */
public class _portable_stub_SAS_CODEInterface extends org.omg.CORBA.portable.ObjectImpl implements com.ralnoro.solutions.itms.slm.proxies.corba.SAS_code.SAS_CODEInterface
{

	/**
	 * Returns the shared static array holding the single repository id from
	 * SAS_CODEInterfaceHelper.id(), which the ORB uses for type checks such as _is_a and
	 * narrowing.
	 */
	public String[] _ids()
	{ return __ids; }

	public double saveValues(double dsid)
	{
		// The operation name passed to _request must match the remote interface's operation name
		// exactly, or the server cannot dispatch the call.
		org.omg.CORBA.Request _request = _request("saveValues");
		// The return TypeCode must be set before invoke so the ORB knows how to decode the reply,
		// in this case as an IDL double.
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		// DII matches arguments by position, so in-arguments are added in the same order as the
		// Java signature.
		org.omg.CORBA.Any dsidAny = _request.add_in_arg();
		dsidAny.insert_double(dsid);
		// invoke blocks until the reply arrives or the call fails; a failure is recorded in the
		// request's environment instead of being thrown here.
		_request.invoke();
		Exception _exception = _request.env().exception();
		// Whatever exception the environment holds is cast to SystemException and thrown, so no
		// result is read after a failed call.
		if (_exception != null) throw (org.omg.CORBA.SystemException)_exception;
		// Reads the reply as a double using the TypeCode declared before invoke.
		return _request.return_value().extract_double();
	}
	 // end saveValues

	public void setCode(String incode)
	{
		// Void operations set no return type, so the request keeps its default void result and
		// nothing is extracted after the exception check.
		org.omg.CORBA.Request _request = _request("setCode");
		org.omg.CORBA.Any incodeAny = _request.add_in_arg();
		incodeAny.insert_string(incode);
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) throw (org.omg.CORBA.SystemException)_exception;
	}
	 // end setCode

	public void addCode(String incode)
	{
		org.omg.CORBA.Request _request = _request("addCode");
		org.omg.CORBA.Any incodeAny = _request.add_in_arg();
		incodeAny.insert_string(incode);
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) throw (org.omg.CORBA.SystemException)_exception;
	}
	 // end addCode

	public String getCode()
	{
		org.omg.CORBA.Request _request = _request("getCode");
		// String results use the primitive tk_string TypeCode, which is unbounded, and
		// extract_string reads the reply accordingly.
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) throw (org.omg.CORBA.SystemException)_exception;
		return _request.return_value().extract_string();
	}
	 // end getCode

	public double validate(org.omg.CORBA.Object inNode, org.omg.CORBA.Object inLog)
	{
		// The two object references are sent as in-arguments, node first and log second, in the
		// order the signature gives them.
		org.omg.CORBA.Request _request = _request("validate");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any inNodeAny = _request.add_in_arg();
		// insert_Object marshals a CORBA object reference into the Any, so the remote side gets a
		// reference rather than a copy of the object's state.
		inNodeAny.insert_Object(inNode);
		org.omg.CORBA.Any inLogAny = _request.add_in_arg();
		inLogAny.insert_Object(inLog);
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) throw (org.omg.CORBA.SystemException)_exception;
		return _request.return_value().extract_double();
	}
	 // end validate

	public double validateCode(String incode)
	{
		org.omg.CORBA.Request _request = _request("validateCode");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any incodeAny = _request.add_in_arg();
		incodeAny.insert_string(incode);
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) throw (org.omg.CORBA.SystemException)_exception;
		return _request.return_value().extract_double();
	}
	 // end validateCode

	public double delete()
	{
		// delete takes no arguments and acts on whatever remote object this stub's delegate refers
		// to.
		org.omg.CORBA.Request _request = _request("delete");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) throw (org.omg.CORBA.SystemException)_exception;
		return _request.return_value().extract_double();
	}
	 // end delete

	public byte[] load(double idx)
	{
		org.omg.CORBA.Request _request = _request("load");
		// Octet-sequence results use the TypeCode from OctetSeqHelper rather than a primitive one,
		// because an IDL sequence has no primitive TypeCode.
		_request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
		org.omg.CORBA.Any idxAny = _request.add_in_arg();
		idxAny.insert_double(idx);
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) throw (org.omg.CORBA.SystemException)_exception;
		// OctetSeqHelper.extract converts the reply Any into a Java byte array, so callers receive
		// raw bytes rather than an Any.
		return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());
	}
	 // end load

	public double loadKeepOpen(double idx, double dsid)
	{
		// idx is added before dsid; reversing these two add_in_arg calls would silently swap the
		// two values on the server, since both are doubles.
		org.omg.CORBA.Request _request = _request("loadKeepOpen");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any idxAny = _request.add_in_arg();
		idxAny.insert_double(idx);
		org.omg.CORBA.Any dsidAny = _request.add_in_arg();
		dsidAny.insert_double(dsid);
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) throw (org.omg.CORBA.SystemException)_exception;
		return _request.return_value().extract_double();
	}
	 // end loadKeepOpen

	public byte[] getParent()
	{
		org.omg.CORBA.Request _request = _request("getParent");
		_request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) throw (org.omg.CORBA.SystemException)_exception;
		return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());
	}
	 // end getParent

	public void addParent(org.omg.CORBA.Object inParent)
	{
		// addParent and removeParent marshal the parent reference in the same way and differ only
		// in the operation name sent.
		org.omg.CORBA.Request _request = _request("addParent");
		org.omg.CORBA.Any inParentAny = _request.add_in_arg();
		inParentAny.insert_Object(inParent);
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) throw (org.omg.CORBA.SystemException)_exception;
	}
	 // end addParent

	public void removeParent(org.omg.CORBA.Object inParent)
	{
		org.omg.CORBA.Request _request = _request("removeParent");
		org.omg.CORBA.Any inParentAny = _request.add_in_arg();
		inParentAny.insert_Object(inParent);
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) throw (org.omg.CORBA.SystemException)_exception;
	}
	 // end removeParent

	public double getID()
	{
		org.omg.CORBA.Request _request = _request("getID");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) throw (org.omg.CORBA.SystemException)_exception;
		return _request.return_value().extract_double();
	}
	 // end getID

	public double refresh()
	{
		org.omg.CORBA.Request _request = _request("refresh");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) throw (org.omg.CORBA.SystemException)_exception;
		return _request.return_value().extract_double();
	}
	 // end refresh

	public double refreshParents()
	{
		org.omg.CORBA.Request _request = _request("refreshParents");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) throw (org.omg.CORBA.SystemException)_exception;
		return _request.return_value().extract_double();
	}
	 // end refreshParents

	public String getModuser()
	{
		org.omg.CORBA.Request _request = _request("getModuser");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) throw (org.omg.CORBA.SystemException)_exception;
		return _request.return_value().extract_string();
	}
	 // end getModuser

	public void submitLogEntry(String inAction, String inDescription)
	{
		// The action string is added before the description; both are strings, so a reordering
		// would go undetected at compile time.
		org.omg.CORBA.Request _request = _request("submitLogEntry");
		org.omg.CORBA.Any inActionAny = _request.add_in_arg();
		inActionAny.insert_string(inAction);
		org.omg.CORBA.Any inDescriptionAny = _request.add_in_arg();
		inDescriptionAny.insert_string(inDescription);
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) throw (org.omg.CORBA.SystemException)_exception;
	}
	 // end submitLogEntry

	public double saveWithAuditLogFlag(double auditLogFlag)
	{
		// The flag is sent as a double in the same way as any numeric argument; the stub does not
		// check its value before sending.
		org.omg.CORBA.Request _request = _request("saveWithAuditLogFlag");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any auditLogFlagAny = _request.add_in_arg();
		auditLogFlagAny.insert_double(auditLogFlag);
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) throw (org.omg.CORBA.SystemException)_exception;
		return _request.return_value().extract_double();
	}
	 // end saveWithAuditLogFlag

	public double save()
	{
		// save, forceSave and saveWithAuditLogFlag build the same kind of request and differ only
		// in operation name and, for the last one, the added flag argument.
		org.omg.CORBA.Request _request = _request("save");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) throw (org.omg.CORBA.SystemException)_exception;
		return _request.return_value().extract_double();
	}
	 // end save

	public double forceSave()
	{
		org.omg.CORBA.Request _request = _request("forceSave");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) throw (org.omg.CORBA.SystemException)_exception;
		return _request.return_value().extract_double();
	}
	 // end forceSave

	public String getDeleteFlag()
	{
		// Like the other getters here, this makes a full remote round trip on every call, with no
		// result cached in the stub.
		org.omg.CORBA.Request _request = _request("getDeleteFlag");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) throw (org.omg.CORBA.SystemException)_exception;
		return _request.return_value().extract_string();
	}
	 // end getDeleteFlag

	public String getCreated()
	{
		org.omg.CORBA.Request _request = _request("getCreated");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) throw (org.omg.CORBA.SystemException)_exception;
		return _request.return_value().extract_string();
	}
	 // end getCreated

	public String getModified()
	{
		org.omg.CORBA.Request _request = _request("getModified");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) throw (org.omg.CORBA.SystemException)_exception;
		return _request.return_value().extract_string();
	}
	 // end getModified

	public String getDeleted()
	{
		org.omg.CORBA.Request _request = _request("getDeleted");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) throw (org.omg.CORBA.SystemException)_exception;
		return _request.return_value().extract_string();
	}
	 // end getDeleted

	public String getSasSupplied()
	{
		org.omg.CORBA.Request _request = _request("getSasSupplied");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) throw (org.omg.CORBA.SystemException)_exception;
		return _request.return_value().extract_string();
	}
	 // end getSasSupplied

	public void setSasSupplied(String inSasSupplied)
	{
		// setSasSupplied sends a single string and expects no result, so success is only the
		// absence of an exception in the environment.
		org.omg.CORBA.Request _request = _request("setSasSupplied");
		org.omg.CORBA.Any inSasSuppliedAny = _request.add_in_arg();
		inSasSuppliedAny.insert_string(inSasSupplied);
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) throw (org.omg.CORBA.SystemException)_exception;
	}
	 // end setSasSupplied

	public double getUpdateCount()
	{
		// The count comes back as a double, following the pattern the interface uses for all its
		// numeric values.
		org.omg.CORBA.Request _request = _request("getUpdateCount");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) throw (org.omg.CORBA.SystemException)_exception;
		return _request.return_value().extract_double();
	}
	 // end getUpdateCount

	public double getMasterId()
	{
		org.omg.CORBA.Request _request = _request("getMasterId");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) throw (org.omg.CORBA.SystemException)_exception;
		return _request.return_value().extract_double();
	}
	 // end getMasterId

	public void setMasterId(double inMasterId)
	{
		// The id is marshalled as a double, matching the double that getMasterId returns.
		org.omg.CORBA.Request _request = _request("setMasterId");
		org.omg.CORBA.Any inMasterIdAny = _request.add_in_arg();
		inMasterIdAny.insert_double(inMasterId);
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) throw (org.omg.CORBA.SystemException)_exception;
	}
	 // end setMasterId

	public byte[] duplicate()
	{
		// duplicate is an operation of this interface, unrelated to ObjectImpl's _duplicate; it
		// returns octets through the same helper as load and getParent.
		org.omg.CORBA.Request _request = _request("duplicate");
		_request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null) throw (org.omg.CORBA.SystemException)_exception;
		// The bytes are returned only after the exception check, so a failed call never yields a
		// partial array.
		return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());
	}
	 // end duplicate

	private static String[] __ids = { com.ralnoro.solutions.itms.slm.proxies.corba.SAS_code.SAS_CODEInterfaceHelper.id()};

} // class _portable_stub_SAS_CODEInterface
