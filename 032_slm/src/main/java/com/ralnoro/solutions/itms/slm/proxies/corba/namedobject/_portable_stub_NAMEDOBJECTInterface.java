/*
 * Client-side proxy that sends each NAMEDOBJECT operation to a remote CORBA object through the
 * Dynamic Invocation Interface instead of compiled marshalling code. Every method runs the same
 * steps. It builds a Request named after the operation, declares the reply TypeCode when the
 * operation returns a value, and appends in-arguments in parameter order. It then invokes
 * synchronously, rethrows any exception the ORB recorded, and unpacks the result from the returned
 * Any. Strings and doubles travel as IDL primitives, object references go through insert_Object,
 * and byte-array results travel as octet sequences decoded by OctetSeqHelper. ObjectImpl routes
 * _request and _orb through its delegate, so an instance can only make calls once a delegate has
 * been set on it.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.namedobject;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.Request;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.portable.ObjectImpl;

/**
 * Keeps no per-instance state of its own; the only field is the static repository-id array, and
 * every remote call goes through the delegate inherited from ObjectImpl.
 */
public class _portable_stub_NAMEDOBJECTInterface extends ObjectImpl implements NAMEDOBJECTInterface {

	/**
	 * Returns the shared static array directly, so a caller that changed its contents would change
	 * the ids reported by every instance.
	 */
	@Override
	public String[] _ids() {
		return __ids;
	}

	@Override
	public double saveValues(double dsid) {

		// The string given to _request is the operation name the server dispatches on, so it must
		// match the interface operation exactly.
		Request _request = this._request("saveValues");

		// The result TypeCode is declared before invoke so the ORB knows to decode the reply as a
		// double.
		_request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));

		// in double dsid
		Any dsidArg = _request.add_in_arg();
		// In-arguments are marshalled by position, so add_in_arg calls must follow the order of
		// the operation's parameter list.
		dsidArg.insert_double(dsid);
		// invoke blocks until the reply arrives; a failure is stored in the request's environment
		// rather than thrown from this call.
		_request.invoke();

		// Every method checks the environment right after invoke because the DII reports failures
		// there; the recorded exception is rethrown as an unchecked SystemException.
		Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (SystemException) _exception;

		Any returnValue = _request.return_value();
		// extract_double needs the Any to hold a double, which the return type set above arranges.
		double returnValueNative = returnValue.extract_double();
		return returnValueNative;

	}

	@Override
	public String getName() {

		// This operation takes no arguments, so only the return type is configured before
		// invoking.
		Request _request = this._request("getName");

		// tk_string is the TypeCode for an unbounded IDL string.
		_request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_string));

		_request.invoke();

		Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (SystemException) _exception;

		Any returnValue = _request.return_value();
		String returnValueNative = returnValue.extract_string();
		return returnValueNative;

	}

	@Override
	public void setName(String inName) {

		// Void operation, so set_return_type is skipped and nothing is read after invoke.
		Request _request = this._request("setName");

		// in string inName
		Any inNameArg = _request.add_in_arg();
		inNameArg.insert_string(inName);

		// Nothing is returned, so the exception check that follows is the caller's only sign of
		// failure.
		_request.invoke();

		Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (SystemException) _exception;

	}

	@Override
	public String getNotes() {

		Request _request = this._request("getNotes");

		_request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_string));

		_request.invoke();

		Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (SystemException) _exception;

		Any returnValue = _request.return_value();
		String returnValueNative = returnValue.extract_string();
		return returnValueNative;

	}

	@Override
	public void setNotes(String innotes) {

		// Same shape as setName: one string in-argument and no result.
		Request _request = this._request("setNotes");

		// in string innotes
		Any innotesArg = _request.add_in_arg();
		innotesArg.insert_string(innotes);

		_request.invoke();

		Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (SystemException) _exception;

	}

	@Override
	public void submitLogEntry(String inAction, String inDescription) {

		// Two in-arguments of the same type follow, so their order is the only thing telling the
		// server which is which.
		Request _request = this._request("submitLogEntry");

		// in string inAction
		Any inActionArg = _request.add_in_arg();
		inActionArg.insert_string(inAction);

		// in string inDescription
		Any inDescriptionArg = _request.add_in_arg();
		// inDescription must be added after inAction; swapping the two add_in_arg steps would send
		// the description as the action without any type error.
		inDescriptionArg.insert_string(inDescription);
		_request.invoke();

		Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (SystemException) _exception;

	}

	@Override
	public byte[] list() {

		Request _request = this._request("list");

		// An octet sequence needs a constructed TypeCode, so OctetSeqHelper.type() is used here
		// instead of get_primitive_tc.
		_request.set_return_type(OctetSeqHelper.type());

		_request.invoke();

		Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (SystemException) _exception;

		Any returnValue = _request.return_value();
		// OctetSeqHelper.extract turns the octet sequence into a Java byte array whose length is
		// whatever the server sent, which can be zero.
		byte returnValueNative[] = OctetSeqHelper.extract(returnValue);
		return returnValueNative;

	}

	@Override
	public byte[] getURLs() {

		// Same pattern as list: no arguments and an octet-sequence result.
		Request _request = this._request("getURLs");

		_request.set_return_type(OctetSeqHelper.type());

		_request.invoke();

		Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (SystemException) _exception;

		Any returnValue = _request.return_value();
		byte returnValueNative[] = OctetSeqHelper.extract(returnValue);
		return returnValueNative;

	}

	@Override
	public double addURL(org.omg.CORBA.Object inURL) {

		Request _request = this._request("addURL");

		_request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));

		// in Object inURL
		Any inURLArg = _request.add_in_arg();
		// insert_Object stores an object reference, so the server receives a reference to the same
		// remote object rather than a copy of its state.
		inURLArg.insert_Object(inURL);
		_request.invoke();

		Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (SystemException) _exception;

		Any returnValue = _request.return_value();
		double returnValueNative = returnValue.extract_double();

		return returnValueNative;

	}

	@Override
	public double removeURL(org.omg.CORBA.Object inURL) {

		// Mirrors addURL: one object-reference in-argument and a double result.
		Request _request = this._request("removeURL");

		_request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));

		// in Object inURL
		Any inURLArg = _request.add_in_arg();
		inURLArg.insert_Object(inURL);

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (SystemException) _exception;

		Any returnValue = _request.return_value();
		double returnValueNative = returnValue.extract_double();

		return returnValueNative;

	}

	@Override
	public double clearURLs() {

		// No arguments; the server reports its outcome only through the returned double.
		Request _request = this._request("clearURLs");

		_request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));

		_request.invoke();

		Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (SystemException) _exception;

		Any returnValue = _request.return_value();
		double returnValueNative = returnValue.extract_double();
		return returnValueNative;

	}

	@Override
	public byte[] duplicate() {

		// This remote operation is separate from ObjectImpl._duplicate, which duplicates the local
		// reference; here the server's answer comes back as an octet sequence.
		Request _request = this._request("duplicate");

		_request.set_return_type(OctetSeqHelper.type());

		_request.invoke();

		Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (SystemException) _exception;

		Any returnValue = _request.return_value();
		byte returnValueNative[] = OctetSeqHelper.extract(returnValue);
		return returnValueNative;

	}

	@Override
	public double delete() {

		// The operation name string is sent to the server as is.
		Request _request = this._request("delete");

		_request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));

		_request.invoke();

		Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (SystemException) _exception;

		Any returnValue = _request.return_value();
		double returnValueNative = returnValue.extract_double();
		return returnValueNative;

	}

	@Override
	public byte[] load(double idx) {

		// A single double in-argument and an octet-sequence result, which combines the two
		// marshalling styles used elsewhere in this class.
		Request _request = this._request("load");

		_request.set_return_type(OctetSeqHelper.type());

		// in double idx
		Any idxArg = _request.add_in_arg();

		idxArg.insert_double(idx);
		_request.invoke();

		Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (SystemException) _exception;

		Any returnValue = _request.return_value();
		byte returnValueNative[] = OctetSeqHelper.extract(returnValue);
		return returnValueNative;

	}

	@Override
	public double loadKeepOpen(double idx, double dsid) {

		// Two double in-arguments follow, with idx first and dsid second.
		Request _request = this._request("loadKeepOpen");

		_request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));

		// in double idx
		Any idxArg = _request.add_in_arg();

		idxArg.insert_double(idx);

		// in double dsid
		Any dsidArg = _request.add_in_arg();

		// For loadKeepOpen(3, 7), idx 3 is marshalled first and dsid 7 second; reversing the
		// add_in_arg steps would send 7 as idx with no error, since both are doubles.
		dsidArg.insert_double(dsid);

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (SystemException) _exception;

		Any returnValue = _request.return_value();
		double returnValueNative = returnValue.extract_double();
		return returnValueNative;

	}

	@Override
	public byte[] getParent() {

		Request _request = this._request("getParent");

		_request.set_return_type(OctetSeqHelper.type());

		_request.invoke();

		Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (SystemException) _exception;

		Any returnValue = _request.return_value();
		byte returnValueNative[] = OctetSeqHelper.extract(returnValue);
		return returnValueNative;

	}

	@Override
	public void addParent(org.omg.CORBA.Object inParent) {

		// Void operation taking an object reference; removeParent below has the same shape.
		Request _request = this._request("addParent");

		// in Object inParent
		Any inParentArg = _request.add_in_arg();
		inParentArg.insert_Object(inParent);

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (SystemException) _exception;

	}

	@Override
	public void removeParent(org.omg.CORBA.Object inParent) {

		Request _request = this._request("removeParent");

		// in Object inParent
		Any inParentArg = _request.add_in_arg();
		inParentArg.insert_Object(inParent);

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (SystemException) _exception;

	}

	@Override
	public double getID() {

		Request _request = this._request("getID");

		// Identifiers are carried as IDL double, so the caller gets a Java double, not an integral
		// type.
		_request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (SystemException) _exception;

		Any returnValue = _request.return_value();
		double returnValueNative = returnValue.extract_double();
		return returnValueNative;

	}

	@Override
	public double refresh() {

		Request _request = this._request("refresh");

		_request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));

		_request.invoke();

		Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (SystemException) _exception;

		Any returnValue = _request.return_value();
		double returnValueNative = returnValue.extract_double();
		return returnValueNative;

	}

	@Override
	public double refreshParents() {

		// Like refresh, this takes no arguments and returns a double.
		Request _request = this._request("refreshParents");

		_request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (SystemException) _exception;

		Any returnValue = _request.return_value();
		double returnValueNative = returnValue.extract_double();
		return returnValueNative;

	}

	@Override
	public String getModuser() {

		Request _request = this._request("getModuser");

		_request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_string));

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (SystemException) _exception;

		Any returnValue = _request.return_value();
		String returnValueNative = returnValue.extract_string();
		return returnValueNative;

	}

	@Override
	public double saveWithAuditLogFlag(double auditLogFlag) {

		// The flag is marshalled as a double, like the other numeric values in this interface.
		Request _request = this._request("saveWithAuditLogFlag");

		_request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));

		// in double auditLogFlag
		Any auditLogFlagArg = _request.add_in_arg();

		auditLogFlagArg.insert_double(auditLogFlag);

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (SystemException) _exception;

		Any returnValue = _request.return_value();
		double returnValueNative = returnValue.extract_double();
		return returnValueNative;

	}

	@Override
	public double save() {

		// save and forceSave build identical requests and differ only in the operation name sent.
		Request _request = this._request("save");
		_request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));

		_request.invoke();

		Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (SystemException) _exception;

		Any returnValue = _request.return_value();
		double returnValueNative = returnValue.extract_double();
		return returnValueNative;

	}

	@Override
	public double forceSave() {

		Request _request = this._request("forceSave");
		_request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));

		_request.invoke();

		Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (SystemException) _exception;

		Any returnValue = _request.return_value();
		double returnValueNative = returnValue.extract_double();
		return returnValueNative;

	}

	@Override
	public String getDeleteFlag() {

		// Like the other string getters, this declares a tk_string result and reads it back with
		// extract_string.
		Request _request = this._request("getDeleteFlag");

		_request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_string));

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (SystemException) _exception;

		Any returnValue = _request.return_value();
		String returnValueNative = returnValue.extract_string();
		return returnValueNative;

	}

	@Override
	public String getCreated() {

		Request _request = this._request("getCreated");

		_request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_string));

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (SystemException) _exception;

		Any returnValue = _request.return_value();
		String returnValueNative = returnValue.extract_string();
		return returnValueNative;

	}

	@Override
	public String getModified() {

		Request _request = this._request("getModified");

		_request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_string));

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (SystemException) _exception;

		Any returnValue = _request.return_value();
		String returnValueNative = returnValue.extract_string();
		return returnValueNative;
	}

	@Override
	public String getDeleted() {

		Request _request = this._request("getDeleted");

		_request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_string));

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (SystemException) _exception;

		Any returnValue = _request.return_value();
		String returnValueNative = returnValue.extract_string();
		return returnValueNative;

	}

	@Override
	public String getSasSupplied() {

		Request _request = this._request("getSasSupplied");

		_request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_string));

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (SystemException) _exception;

		Any returnValue = _request.return_value();
		String returnValueNative = returnValue.extract_string();
		return returnValueNative;

	}

	@Override
	public void setSasSupplied(String inSasSupplied) {

		// Void setter with one string in-argument; getSasSupplied above reads the same value back.
		Request _request = this._request("setSasSupplied");

		// in string inSasSupplied
		Any inSasSuppliedArg = _request.add_in_arg();
		inSasSuppliedArg.insert_string(inSasSupplied);

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (SystemException) _exception;

	}

	@Override
	public double getUpdateCount() {

		// Returns the count as a double, read with extract_double like the other numeric results.
		Request _request = this._request("getUpdateCount");

		_request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (SystemException) _exception;

		Any returnValue = _request.return_value();
		double returnValueNative = returnValue.extract_double();
		return returnValueNative;

	}

	@Override
	public double getMasterId() {

		Request _request = this._request("getMasterId");

		_request.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (SystemException) _exception;

		Any returnValue = _request.return_value();
		double returnValueNative = returnValue.extract_double();
		return returnValueNative;

	}

	@Override
	public void setMasterId(double inMasterId) {

		// Void setter taking a double; getMasterId above is the matching read.
		Request _request = this._request("setMasterId");

		// in double inMasterId
		Any inMasterIdArg = _request.add_in_arg();
		inMasterIdArg.insert_double(inMasterId);

		_request.invoke();
		Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (SystemException) _exception;

	}

	/**
	 * Holds exactly one repository id, taken from NAMEDOBJECTInterfaceHelper once when the class
	 * loads; _ids returns this array.
	 */
	private static String __ids[] = { NAMEDOBJECTInterfaceHelper.id() };

}
