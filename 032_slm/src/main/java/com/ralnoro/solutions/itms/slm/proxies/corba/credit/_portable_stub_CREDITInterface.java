/*
 * Client-side proxy for the remote CREDIT object: each interface method becomes a CORBA dynamic
 * invocation instead of a local call. Every method follows the same path. It builds a Request
 * named after the operation through the inherited _request, and declares the expected return
 * TypeCode when the operation returns something. It then appends each argument as an Any in
 * declaration order, invokes synchronously, and rethrows any exception the request's environment
 * recorded before extracting the result. No state is kept between calls apart from the object
 * reference held by ObjectImpl and the static repository-id array, so calls can be made in any
 * order the remote object accepts.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.credit;

/**
 * Extending ObjectImpl supplies _request and _orb, which work through the delegate bound to this
 * reference; if no delegate has been set, those calls throw BAD_OPERATION before any request is
 * built.
 */
public class _portable_stub_CREDITInterface extends org.omg.CORBA.portable.ObjectImpl
		implements com.ralnoro.solutions.itms.slm.proxies.corba.credit.CREDITInterface {

	/**
	 * Repository ids ObjectImpl reports for this reference's type; the shared static array itself
	 * is returned, not a copy, so writing into it would change it for every stub instance.
	 */
	public String[] _ids() {
		return __ids;
	}

	public double saveValues(double dsid) {
		// The operation name string is sent to the server as given, so it must match the remote
		// operation exactly, including case.
		org.omg.CORBA.Request _request = _request("saveValues");
		// The return type must be declared before invoke so the reply can be decoded as a double;
		// extract_double at the end relies on this TypeCode.
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		// add_in_arg creates an empty Any already attached to the request as the next
		// in-parameter; filling it afterwards is what places dsid in the outgoing call.
		org.omg.CORBA.Any $dsid = _request.add_in_arg();
		$dsid.insert_double(dsid);
		// invoke blocks until the reply arrives, so the exception check and extraction below
		// always see the finished reply.
		_request.invoke();
		// A remote failure is recorded in the request's environment rather than thrown by invoke,
		// so each method must check it explicitly.
		java.lang.Exception _exception = _request.env().exception();
		// The cast to SystemException lets the exception be rethrown without a throws clause,
		// since SystemException is unchecked.
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		// Reached only when no exception was recorded; the double is read from the reply decoded
		// under the tk_double TypeCode set above.
		return _request.return_value().extract_double();
	}

	public void setTerm(String interm) {
		// Void operation: no return type is set and no return value is read; the call counts as
		// done once invoke returns with no recorded exception.
		org.omg.CORBA.Request _request = _request("setTerm");
		org.omg.CORBA.Any $interm = _request.add_in_arg();
		// The term travels as a CORBA string in the single in-parameter.
		$interm.insert_string(interm);
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
	}

	public String getTerm() {
		// No arguments are added, so the request carries only the operation name and the expected
		// return type.
		org.omg.CORBA.Request _request = _request("getTerm");
		// The primitive tk_string TypeCode describes an unbounded string, so the reply's length is
		// not limited by this declaration.
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_string();
	}

	public String getCurrency() {
		// Same read-only pattern as getTerm: only the operation name differs.
		org.omg.CORBA.Request _request = _request("getCurrency");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_string();
	}

	/**
	 * Mirror of getCurrency; the value is passed through as a string without any check in this
	 * stub.
	 */
	public void setCurrency(String incurrency) {
		org.omg.CORBA.Request _request = _request("setCurrency");
		org.omg.CORBA.Any $incurrency = _request.add_in_arg();
		$incurrency.insert_string(incurrency);
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
	}

	public String getAmount() {
		// The amount is declared and extracted as a string, not a number; any numeric parsing is
		// left to the caller.
		org.omg.CORBA.Request _request = _request("getAmount");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_string();
	}

	public void setAmount(String inAmount) {
		// The amount is sent as text, so a value such as "12.50" reaches the server exactly as
		// written.
		org.omg.CORBA.Request _request = _request("setAmount");
		org.omg.CORBA.Any $inAmount = _request.add_in_arg();
		$inAmount.insert_string(inAmount);
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
	}

	public double delete() {
		// Takes no arguments yet returns a double; the meaning of that value is defined by the
		// server, and this stub only passes it back.
		org.omg.CORBA.Request _request = _request("delete");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_double();
	}

	public String getName() {
		// Same string getter pattern; the value is whatever the server sends for "getName".
		org.omg.CORBA.Request _request = _request("getName");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_string();
	}

	public void setName(String inName) {
		// The name is sent as the single string in-parameter.
		org.omg.CORBA.Request _request = _request("setName");
		org.omg.CORBA.Any $inName = _request.add_in_arg();
		$inName.insert_string(inName);
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
	}

	public String getNotes() {
		// Notes are read back as one string, declared with tk_string before invoke.
		org.omg.CORBA.Request _request = _request("getNotes");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_string();
	}

	public void setNotes(String innotes) {
		// The notes text is sent unchanged as a string in-parameter.
		org.omg.CORBA.Request _request = _request("setNotes");
		org.omg.CORBA.Any $innotes = _request.add_in_arg();
		$innotes.insert_string(innotes);
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
	}

	public void submitLogEntry(String inAction, String inDescription) {
		// Arguments are positional: action is added first and description second, so reordering
		// these add_in_arg calls would swap them at the server.
		org.omg.CORBA.Request _request = _request("submitLogEntry");
		org.omg.CORBA.Any $inAction = _request.add_in_arg();
		$inAction.insert_string(inAction);
		org.omg.CORBA.Any $inDescription = _request.add_in_arg();
		$inDescription.insert_string(inDescription);
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
	}

	public byte[] list() {
		// The result is an octet sequence whose TypeCode and extraction both come from
		// OctetSeqHelper; the bytes are returned as-is and any decoding is left to the caller.
		org.omg.CORBA.Request _request = _request("list");
		// This TypeCode must match what OctetSeqHelper.extract expects, or extraction of the reply
		// would fail.
		_request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());
	}

	public byte[] getURLs() {
		// Same octet-sequence pattern as list; the returned byte array is the raw reply content.
		org.omg.CORBA.Request _request = _request("getURLs");
		_request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());
	}

	public double addURL(org.omg.CORBA.Object inURL) {
		// The argument is inserted with insert_Object, so the server receives an object reference,
		// not a copy of the object's state.
		org.omg.CORBA.Request _request = _request("addURL");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any $inURL = _request.add_in_arg();
		$inURL.insert_Object(inURL);
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_double();
	}

	public double removeURL(org.omg.CORBA.Object inURL) {
		// Mirrors addURL with the same reference argument and double result.
		org.omg.CORBA.Request _request = _request("removeURL");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any $inURL = _request.add_in_arg();
		$inURL.insert_Object(inURL);
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_double();
	}

	public double clearURLs() {
		// No arguments; returns a double whose meaning is defined by the server.
		org.omg.CORBA.Request _request = _request("clearURLs");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_double();
	}

	public byte[] duplicate() {
		// Returns raw octets from the server rather than a new stub; turning them into anything
		// usable is up to the caller.
		org.omg.CORBA.Request _request = _request("duplicate");
		_request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());
	}

	public byte[] load(double idx) {
		// The index is an IDL double on the wire, so a whole-number index such as 3 is sent as
		// 3.0.
		org.omg.CORBA.Request _request = _request("load");
		_request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
		org.omg.CORBA.Any $idx = _request.add_in_arg();
		$idx.insert_double(idx);
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());
	}

	public double loadKeepOpen(double idx, double dsid) {
		// idx is added before dsid; the server reads them in that order, so the add_in_arg calls
		// must stay in the declared parameter order.
		org.omg.CORBA.Request _request = _request("loadKeepOpen");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any $idx = _request.add_in_arg();
		$idx.insert_double(idx);
		org.omg.CORBA.Any $dsid = _request.add_in_arg();
		$dsid.insert_double(dsid);
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_double();
	}

	public byte[] getParent() {
		// Returns an octet sequence through OctetSeqHelper, like list and duplicate.
		org.omg.CORBA.Request _request = _request("getParent");
		_request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());
	}

	public void addParent(org.omg.CORBA.Object inParent) {
		// Void operation with one object-reference argument; only a recorded exception signals
		// failure.
		org.omg.CORBA.Request _request = _request("addParent");
		org.omg.CORBA.Any $inParent = _request.add_in_arg();
		$inParent.insert_Object(inParent);
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
	}

	public void removeParent(org.omg.CORBA.Object inParent) {
		// Same shape as addParent, sending the reference under the "removeParent" operation name.
		org.omg.CORBA.Request _request = _request("removeParent");
		org.omg.CORBA.Any $inParent = _request.add_in_arg();
		$inParent.insert_Object(inParent);
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
	}

	public double getID() {
		// The id comes back as a double, so callers comparing ids work with floating-point values.
		org.omg.CORBA.Request _request = _request("getID");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_double();
	}

	public double refresh() {
		// Returns the server's double result for "refresh" without interpreting it.
		org.omg.CORBA.Request _request = _request("refresh");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_double();
	}

	public double refreshParents() {
		// Separate operation from refresh; this stub sends only the different name.
		org.omg.CORBA.Request _request = _request("refreshParents");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_double();
	}

	public String getModuser() {
		// String getter; the value is passed back exactly as the server returns it.
		org.omg.CORBA.Request _request = _request("getModuser");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_string();
	}

	public double saveWithAuditLogFlag(double auditLogFlag) {
		// The flag is sent as a double rather than a boolean; the server decides how values such
		// as 0.0 or 1.0 are read.
		org.omg.CORBA.Request _request = _request("saveWithAuditLogFlag");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any $auditLogFlag = _request.add_in_arg();
		$auditLogFlag.insert_double(auditLogFlag);
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_double();
	}

	public double save() {
		// Sends only the operation name; any difference from forceSave or saveWithAuditLogFlag
		// lies entirely on the server side.
		org.omg.CORBA.Request _request = _request("save");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_double();
	}

	public double forceSave() {
		// Same request shape as save apart from the operation name.
		org.omg.CORBA.Request _request = _request("forceSave");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_double();
	}

	public String getDeleteFlag() {
		// The flag is returned as a string, not a boolean.
		org.omg.CORBA.Request _request = _request("getDeleteFlag");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_string();
	}

	public String getCreated() {
		// getCreated, getModified and getDeleted each return a string exactly as the server
		// formats it; no date parsing happens here.
		org.omg.CORBA.Request _request = _request("getCreated");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_string();
	}

	public String getModified() {
		org.omg.CORBA.Request _request = _request("getModified");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_string();
	}

	public String getDeleted() {
		org.omg.CORBA.Request _request = _request("getDeleted");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_string();
	}

	public String getSasSupplied() {
		// String getter paired with setSasSupplied below.
		org.omg.CORBA.Request _request = _request("getSasSupplied");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_string();
	}

	public void setSasSupplied(String inSasSupplied) {
		// The value is sent as a string in-parameter without any check in this stub.
		org.omg.CORBA.Request _request = _request("setSasSupplied");
		org.omg.CORBA.Any $inSasSupplied = _request.add_in_arg();
		$inSasSupplied.insert_string(inSasSupplied);
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
	}

	public double getUpdateCount() {
		// The count is returned as a double, matching the other numeric results of this interface.
		org.omg.CORBA.Request _request = _request("getUpdateCount");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_double();
	}

	public double getMasterId() {
		// The master id is exchanged as a double, like getID.
		org.omg.CORBA.Request _request = _request("getMasterId");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_double();
	}

	public void setMasterId(double inMasterId) {
		// Void setter; a recorded remote exception is the only failure signal.
		org.omg.CORBA.Request _request = _request("setMasterId");
		org.omg.CORBA.Any $inMasterId = _request.add_in_arg();
		$inMasterId.insert_double(inMasterId);
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
	}

	/**
	 * Built once when the class initialises, from the helper's repository id; it holds exactly one
	 * id, so the stub identifies only as CREDITInterface.
	 */
	private static String[] __ids = { CREDITInterfaceHelper.id() };

}
