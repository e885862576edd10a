/*
 * Client-side proxy that turns each call on the contract tree root interface into a CORBA dynamic
 * invocation request sent to the remote object this stub is bound to. Every method follows the
 * same sequence: create a request named after the operation, declare the reply type if one is
 * expected, append each argument as an in-mode Any in parameter order, invoke synchronously,
 * rethrow any exception recorded in the request's environment, and finally unpack the reply.
 * Byte-array results travel as octet sequences handled by OctetSeqHelper, while numeric and text
 * results use the ORB's primitive double and string typecodes. The stub keeps no state of its own
 * beyond the inherited object reference and the static repository id list.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contracttreeroot;

public class _portable_stub_CONTRACTTREEROOTInterface
 extends org.omg.CORBA.portable.ObjectImpl
 implements CONTRACTTREEROOTInterface
{
	/**
	 * Hands back the shared static id array directly rather than a copy, so changing its contents
	 * would alter the type identity reported by every instance of this stub.
	 */
	public java.lang.String[] _ids() { return __ids; }

	/**
	 * Fetches the root as raw bytes; the stub does not interpret them and leaves decoding to the
	 * caller.
	 */
	public byte[] loadRoot() 
	{
		// The operation name passed to _request is what the server dispatches on, so it must match
		// the interface's operation spelling exactly, and a mismatch is not caught by the
		// compiler.
		org.omg.CORBA.Request $r = this._request("loadRoot");
		// The reply type is declared before invoke so that the return value carries the octet
		// sequence typecode that the extract call below depends on.
		$r.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
		$r.invoke();
		// Remote failures are not thrown by invoke here; the stub reads them from the request
		// environment afterwards and rethrows, so the reply is only unpacked when no exception was
		// recorded.
		java.lang.Exception $ex = $r.env().exception();
		if ($ex != null) {
			throw (org.omg.CORBA.SystemException) $ex;
		}
		// OctetSeqHelper.extract converts the returned Any into the Java byte array handed to the
		// caller.
		byte[] $result = com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract($r.return_value());
		return $result;
	}

	/**
	 * Same request pattern as loadRoot, differing only in operation name; getContracts and
	 * getContractFolders both return their data as opaque bytes.
	 */
	public byte[] getContracts() 
	{
		org.omg.CORBA.Request $r = this._request("getContracts");
		$r.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
		$r.invoke();
		java.lang.Exception $ex = $r.env().exception();
		if ($ex != null) {
			throw (org.omg.CORBA.SystemException) $ex;
		}
		byte[] $result = com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract($r.return_value());
		return $result;
	}

	public byte[] getContractFolders() 
	{
		org.omg.CORBA.Request $r = this._request("getContractFolders");
		$r.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
		$r.invoke();
		java.lang.Exception $ex = $r.env().exception();
		if ($ex != null) {
			throw (org.omg.CORBA.SystemException) $ex;
		}
		byte[] $result = com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract($r.return_value());
		return $result;
	}

	/**
	 * Sends the contract as a CORBA object reference and returns the server's double reply
	 * unchanged; the stub attaches no meaning to that value.
	 */
	public double addContract(org.omg.CORBA.Object incontract) 
	{
		org.omg.CORBA.Request $r = this._request("addContract");
		// For primitive results the typecode comes from the ORB itself rather than from a helper,
		// and extract_double below must match this tk_double kind.
		$r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		// add_in_arg appends a fresh Any to the request's argument list and insert_Object stores
		// the reference in it; arguments are sent in the order they are added.
		org.omg.CORBA.Any $_incontract = $r.add_in_arg();
		$_incontract.insert_Object(incontract);
		$r.invoke();
		java.lang.Exception $ex = $r.env().exception();
		if ($ex != null) {
			throw (org.omg.CORBA.SystemException) $ex;
		}
		double $result = ($r.return_value().extract_double());
		return $result;
	}

	/**
	 * The folder variant and the two remove operations below repeat this shape exactly: one
	 * object-reference argument and a double reply.
	 */
	public double addContractFolder(org.omg.CORBA.Object inContractFolder) 
	{
		org.omg.CORBA.Request $r = this._request("addContractFolder");
		$r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any $_inContractFolder = $r.add_in_arg();
		$_inContractFolder.insert_Object(inContractFolder);
		$r.invoke();
		java.lang.Exception $ex = $r.env().exception();
		if ($ex != null) {
			throw (org.omg.CORBA.SystemException) $ex;
		}
		double $result = ($r.return_value().extract_double());
		return $result;
	}

	public double removeContractFolder(org.omg.CORBA.Object inContractFolder) 
	{
		org.omg.CORBA.Request $r = this._request("removeContractFolder");
		$r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any $_inContractFolder = $r.add_in_arg();
		$_inContractFolder.insert_Object(inContractFolder);
		$r.invoke();
		java.lang.Exception $ex = $r.env().exception();
		if ($ex != null) {
			throw (org.omg.CORBA.SystemException) $ex;
		}
		double $result = ($r.return_value().extract_double());
		return $result;
	}

	public double removeContract(org.omg.CORBA.Object incontract) 
	{
		org.omg.CORBA.Request $r = this._request("removeContract");
		$r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any $_incontract = $r.add_in_arg();
		$_incontract.insert_Object(incontract);
		$r.invoke();
		java.lang.Exception $ex = $r.env().exception();
		if ($ex != null) {
			throw (org.omg.CORBA.SystemException) $ex;
		}
		double $result = ($r.return_value().extract_double());
		return $result;
	}

	/**
	 * The index argument is marshalled as a CORBA double, matching the interface signature, so a
	 * whole-number index such as 5 travels as 5.0.
	 */
	public byte[] load(double idx) 
	{
		org.omg.CORBA.Request $r = this._request("load");
		$r.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
		org.omg.CORBA.Any $_idx = $r.add_in_arg();
		$_idx.insert_double(idx);
		$r.invoke();
		java.lang.Exception $ex = $r.env().exception();
		if ($ex != null) {
			throw (org.omg.CORBA.SystemException) $ex;
		}
		byte[] $result = com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract($r.return_value());
		return $result;
	}

	/**
	 * Argument order is positional: for loadKeepOpen(3.0, 7.0) the request carries idx 3.0 first
	 * and dsid 7.0 second, and swapping the two add_in_arg blocks would silently swap them on the
	 * server.
	 */
	public double loadKeepOpen(double idx, double dsid) 
	{
		org.omg.CORBA.Request $r = this._request("loadKeepOpen");
		$r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any $_idx = $r.add_in_arg();
		$_idx.insert_double(idx);
		org.omg.CORBA.Any $_dsid = $r.add_in_arg();
		$_dsid.insert_double(dsid);
		$r.invoke();
		java.lang.Exception $ex = $r.env().exception();
		if ($ex != null) {
			throw (org.omg.CORBA.SystemException) $ex;
		}
		double $result = ($r.return_value().extract_double());
		return $result;
	}

	public byte[] getParent() 
	{
		org.omg.CORBA.Request $r = this._request("getParent");
		$r.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
		$r.invoke();
		java.lang.Exception $ex = $r.env().exception();
		if ($ex != null) {
			throw (org.omg.CORBA.SystemException) $ex;
		}
		byte[] $result = com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract($r.return_value());
		return $result;
	}

	/**
	 * No return type is set because the operation is void, and the stub never reads return_value
	 * afterwards; only the exception check follows invoke.
	 */
	public void addParent(org.omg.CORBA.Object inParent) 
	{
		org.omg.CORBA.Request $r = this._request("addParent");
		org.omg.CORBA.Any $_inParent = $r.add_in_arg();
		$_inParent.insert_Object(inParent);
		$r.invoke();
		java.lang.Exception $ex = $r.env().exception();
		if ($ex != null) {
			throw (org.omg.CORBA.SystemException) $ex;
		}
	}

	public void removeParent(org.omg.CORBA.Object inParent) 
	{
		org.omg.CORBA.Request $r = this._request("removeParent");
		org.omg.CORBA.Any $_inParent = $r.add_in_arg();
		$_inParent.insert_Object(inParent);
		$r.invoke();
		java.lang.Exception $ex = $r.env().exception();
		if ($ex != null) {
			throw (org.omg.CORBA.SystemException) $ex;
		}
	}

	/**
	 * getID, refresh and refreshParents take no arguments and each returns the server's double
	 * reply as is.
	 */
	public double getID() 
	{
		org.omg.CORBA.Request $r = this._request("getID");
		$r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		$r.invoke();
		java.lang.Exception $ex = $r.env().exception();
		if ($ex != null) {
			throw (org.omg.CORBA.SystemException) $ex;
		}
		double $result = ($r.return_value().extract_double());
		return $result;
	}

	public double refresh() 
	{
		org.omg.CORBA.Request $r = this._request("refresh");
		$r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		$r.invoke();
		java.lang.Exception $ex = $r.env().exception();
		if ($ex != null) {
			throw (org.omg.CORBA.SystemException) $ex;
		}
		double $result = ($r.return_value().extract_double());
		return $result;
	}

	public double refreshParents() 
	{
		org.omg.CORBA.Request $r = this._request("refreshParents");
		$r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		$r.invoke();
		java.lang.Exception $ex = $r.env().exception();
		if ($ex != null) {
			throw (org.omg.CORBA.SystemException) $ex;
		}
		double $result = ($r.return_value().extract_double());
		return $result;
	}

	/**
	 * String replies use the ORB's tk_string typecode, which extract_string requires; the same
	 * holds for the other string getters further down.
	 */
	public java.lang.String getModuser() 
	{
		org.omg.CORBA.Request $r = this._request("getModuser");
		$r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		$r.invoke();
		java.lang.Exception $ex = $r.env().exception();
		if ($ex != null) {
			throw (org.omg.CORBA.SystemException) $ex;
		}
		java.lang.String $result = ($r.return_value().extract_string());
		return $result;
	}

	/**
	 * Action is added before description, so the server receives them in that order as two in-mode
	 * strings; the call returns nothing.
	 */
	public void submitLogEntry(java.lang.String inAction, java.lang.String inDescription) 
	{
		org.omg.CORBA.Request $r = this._request("submitLogEntry");
		org.omg.CORBA.Any $_inAction = $r.add_in_arg();
		$_inAction.insert_string(inAction);
		org.omg.CORBA.Any $_inDescription = $r.add_in_arg();
		$_inDescription.insert_string(inDescription);
		$r.invoke();
		java.lang.Exception $ex = $r.env().exception();
		if ($ex != null) {
			throw (org.omg.CORBA.SystemException) $ex;
		}
	}

	/**
	 * saveValues, saveWithAuditLogFlag, save and forceSave differ only in operation name and in
	 * whether a single double argument is sent; each returns a double reply from the server.
	 */
	public double saveValues(double dsid) 
	{
		org.omg.CORBA.Request $r = this._request("saveValues");
		$r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any $_dsid = $r.add_in_arg();
		$_dsid.insert_double(dsid);
		$r.invoke();
		java.lang.Exception $ex = $r.env().exception();
		if ($ex != null) {
			throw (org.omg.CORBA.SystemException) $ex;
		}
		double $result = ($r.return_value().extract_double());
		return $result;
	}

	public double saveWithAuditLogFlag(double auditLogFlag) 
	{
		org.omg.CORBA.Request $r = this._request("saveWithAuditLogFlag");
		$r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any $_auditLogFlag = $r.add_in_arg();
		$_auditLogFlag.insert_double(auditLogFlag);
		$r.invoke();
		java.lang.Exception $ex = $r.env().exception();
		if ($ex != null) {
			throw (org.omg.CORBA.SystemException) $ex;
		}
		double $result = ($r.return_value().extract_double());
		return $result;
	}

	public double save() 
	{
		org.omg.CORBA.Request $r = this._request("save");
		$r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		$r.invoke();
		java.lang.Exception $ex = $r.env().exception();
		if ($ex != null) {
			throw (org.omg.CORBA.SystemException) $ex;
		}
		double $result = ($r.return_value().extract_double());
		return $result;
	}

	public double forceSave() 
	{
		org.omg.CORBA.Request $r = this._request("forceSave");
		$r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		$r.invoke();
		java.lang.Exception $ex = $r.env().exception();
		if ($ex != null) {
			throw (org.omg.CORBA.SystemException) $ex;
		}
		double $result = ($r.return_value().extract_double());
		return $result;
	}

	public java.lang.String getDeleteFlag() 
	{
		org.omg.CORBA.Request $r = this._request("getDeleteFlag");
		$r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		$r.invoke();
		java.lang.Exception $ex = $r.env().exception();
		if ($ex != null) {
			throw (org.omg.CORBA.SystemException) $ex;
		}
		java.lang.String $result = ($r.return_value().extract_string());
		return $result;
	}

	public java.lang.String getCreated() 
	{
		org.omg.CORBA.Request $r = this._request("getCreated");
		$r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		$r.invoke();
		java.lang.Exception $ex = $r.env().exception();
		if ($ex != null) {
			throw (org.omg.CORBA.SystemException) $ex;
		}
		java.lang.String $result = ($r.return_value().extract_string());
		return $result;
	}

	public java.lang.String getModified() 
	{
		org.omg.CORBA.Request $r = this._request("getModified");
		$r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		$r.invoke();
		java.lang.Exception $ex = $r.env().exception();
		if ($ex != null) {
			throw (org.omg.CORBA.SystemException) $ex;
		}
		java.lang.String $result = ($r.return_value().extract_string());
		return $result;
	}

	public java.lang.String getDeleted() 
	{
		org.omg.CORBA.Request $r = this._request("getDeleted");
		$r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		$r.invoke();
		java.lang.Exception $ex = $r.env().exception();
		if ($ex != null) {
			throw (org.omg.CORBA.SystemException) $ex;
		}
		java.lang.String $result = ($r.return_value().extract_string());
		return $result;
	}

	public java.lang.String getSasSupplied() 
	{
		org.omg.CORBA.Request $r = this._request("getSasSupplied");
		$r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		$r.invoke();
		java.lang.Exception $ex = $r.env().exception();
		if ($ex != null) {
			throw (org.omg.CORBA.SystemException) $ex;
		}
		java.lang.String $result = ($r.return_value().extract_string());
		return $result;
	}

	/**
	 * Setter counterpart to getSasSupplied: one string in argument and no reply value.
	 */
	public void setSasSupplied(java.lang.String inSasSupplied) 
	{
		org.omg.CORBA.Request $r = this._request("setSasSupplied");
		org.omg.CORBA.Any $_inSasSupplied = $r.add_in_arg();
		$_inSasSupplied.insert_string(inSasSupplied);
		$r.invoke();
		java.lang.Exception $ex = $r.env().exception();
		if ($ex != null) {
			throw (org.omg.CORBA.SystemException) $ex;
		}
	}

	public double getUpdateCount() 
	{
		org.omg.CORBA.Request $r = this._request("getUpdateCount");
		$r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		$r.invoke();
		java.lang.Exception $ex = $r.env().exception();
		if ($ex != null) {
			throw (org.omg.CORBA.SystemException) $ex;
		}
		double $result = ($r.return_value().extract_double());
		return $result;
	}

	public double getMasterId() 
	{
		org.omg.CORBA.Request $r = this._request("getMasterId");
		$r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		$r.invoke();
		java.lang.Exception $ex = $r.env().exception();
		if ($ex != null) {
			throw (org.omg.CORBA.SystemException) $ex;
		}
		double $result = ($r.return_value().extract_double());
		return $result;
	}

	/**
	 * Sends the master id as a double in argument and reads no reply value.
	 */
	public void setMasterId(double inMasterId) 
	{
		org.omg.CORBA.Request $r = this._request("setMasterId");
		org.omg.CORBA.Any $_inMasterId = $r.add_in_arg();
		$_inMasterId.insert_double(inMasterId);
		$r.invoke();
		java.lang.Exception $ex = $r.env().exception();
		if ($ex != null) {
			throw (org.omg.CORBA.SystemException) $ex;
		}
	}

	/**
	 * delete is a legal Java method name, so the remote operation name and the Java method name
	 * stay identical.
	 */
	public double delete() 
	{
		org.omg.CORBA.Request $r = this._request("delete");
		$r.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		$r.invoke();
		java.lang.Exception $ex = $r.env().exception();
		if ($ex != null) {
			throw (org.omg.CORBA.SystemException) $ex;
		}
		double $result = ($r.return_value().extract_double());
		return $result;
	}

	/**
	 * Like loadRoot, the reply arrives as an octet sequence and is extracted into a byte array.
	 */
	public byte[] duplicate() 
	{
		org.omg.CORBA.Request $r = this._request("duplicate");
		$r.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
		$r.invoke();
		java.lang.Exception $ex = $r.env().exception();
		if ($ex != null) {
			throw (org.omg.CORBA.SystemException) $ex;
		}
		byte[] $result = com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract($r.return_value());
		return $result;
	}

	/**
	 * Single-entry repository id list taken from the helper when the class is initialised; the
	 * inherited ObjectImpl machinery reads it through _ids when reporting which interface this
	 * reference supports.
	 */
	private static java.lang.String[] __ids = {CONTRACTTREEROOTInterfaceHelper.id()};
}
