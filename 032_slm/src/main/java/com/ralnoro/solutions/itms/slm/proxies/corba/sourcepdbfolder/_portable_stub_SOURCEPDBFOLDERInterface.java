/*
 * Client-side proxy for a remote folder object that holds items, subfolders, URLs and parent
 * links, along with name, notes, audit, load and save operations. Every method follows the same
 * Dynamic Invocation sequence on the ObjectImpl base. It creates a Request named after the remote
 * operation, declares the return TypeCode, appends in-arguments in parameter order and invokes
 * synchronously. It then checks the request's environment for an exception before extracting the
 * result. List-like results come back as octet sequences (byte arrays) through OctetSeqHelper, and
 * scalar results as doubles or strings. The stub keeps no per-call state; its only field is the
 * static repository id list, and calls need the ObjectImpl delegate to be set because _request and
 * _orb go through it.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.sourcepdbfolder;

import org.omg.CORBA.portable.ObjectImpl;

/**
 * Stub Class for SOURCEPDBFOLDERInterface;
 * extend ObjectImpl so it will get connected to orb.
 */
public class _portable_stub_SOURCEPDBFOLDERInterface extends ObjectImpl
		implements SOURCEPDBFOLDERInterface  {
		
	/**
	 * Single-entry list holding the repository id from the helper; it is static because every stub
	 * instance speaks the same interface.
	 */
	private static String[] ids = {com.ralnoro.solutions.itms.slm.proxies.corba.sourcepdbfolder.SOURCEPDBFOLDERInterfaceHelper.id()};
	/**
	 * ObjectImpl consults this list to answer type questions such as _is_a; the shared static
	 * array itself is handed back, not a copy.
	 */
	public String[] _ids()    {return ids;}

	/**
	 * Fetches the folder's items as an octet sequence; with no arguments, only the return type is
	 * declared before invoking.
	 */
	public byte[] getItems() {
		// The server dispatches on this operation name string, so it has to match the remote
		// operation exactly, including case.
		org.omg.CORBA.Request request = _request("getItems");
		// Declaring the return TypeCode before invoke tells the ORB how to decode the reply into
		// request.return_value().
		request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
		// invoke blocks until the reply or a failure arrives; a failure is recorded in the
		// request's environment rather than thrown from this call.
		request.invoke();

		// The environment must be checked before reading return_value, because after a failure
		// there is no valid result to extract.
		java.lang.Exception exception = request.env().exception();
		if (exception != null) {
			// The recorded exception is cast to SystemException and rethrown, so callers only ever
			// see unchecked exceptions; none of these methods declares a checked one.
			throw (org.omg.CORBA.SystemException)exception;
		}
		// OctetSeqHelper turns the returned Any back into a byte[]; the layout of those bytes is
		// left to whoever reads them.
		return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(request.return_value());
	}

	/**
	 * Same sequence as getItems, for the subfolder list.
	 */
	public byte[] getSubfolders() {
		org.omg.CORBA.Request request = _request("getSubfolders");
		request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
		request.invoke();

		java.lang.Exception exception = request.env().exception();
		if (exception != null) {
			throw (org.omg.CORBA.SystemException)exception;
		}
		return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(request.return_value());
	}

	/**
	 * Sends one object reference as the only in-argument and returns the double the server replies
	 * with.
	 */
	public double addItem(org.omg.CORBA.Object item) {
		org.omg.CORBA.Request request = _request("addItem");
		// Primitive results take their TypeCode from the ORB's get_primitive_tc rather than from a
		// helper class.
		request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		// add_in_arg appends a fresh Any to the argument list; insert_Object then marshals the
		// reference, so the server receives a reference to the same object, not a copy of its
		// state.
		org.omg.CORBA.Any itemAny = request.add_in_arg();
		itemAny.insert_Object(item);
		request.invoke();

		java.lang.Exception exception = request.env().exception();
		if (exception != null) {
			throw (org.omg.CORBA.SystemException)exception;
		}
		// extract_double throws BAD_OPERATION if the reply's Any does not hold a double, which
		// would mean the declared return type and the server's disagree.
		return request.return_value().extract_double();
	}

	/**
	 * Mirrors addItem under the addSubfolder name; this side does no check that the reference
	 * really is a folder.
	 */
	public double addSubfolder(org.omg.CORBA.Object folder) {
		org.omg.CORBA.Request request = _request("addSubfolder");
		request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any folderAny = request.add_in_arg();
		folderAny.insert_Object(folder);
		request.invoke();

		java.lang.Exception exception = request.env().exception();
		if (exception != null) {
			throw (org.omg.CORBA.SystemException)exception;
		}
		return request.return_value().extract_double();
	}

	/**
	 * Mirrors addItem for removal; the reference is passed as is.
	 */
	public double removeItem(org.omg.CORBA.Object item) {
		org.omg.CORBA.Request request = _request("removeItem");
		request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any itemAny = request.add_in_arg();
		itemAny.insert_Object(item);
		request.invoke();

		java.lang.Exception exception = request.env().exception();
		if (exception != null) {
			throw (org.omg.CORBA.SystemException)exception;
		}
		return request.return_value().extract_double();
	}

	/**
	 * Mirrors addSubfolder for removal.
	 */
	public double removeSubfolder(org.omg.CORBA.Object folder) {
		org.omg.CORBA.Request request = _request("removeSubfolder");
		request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any folderAny = request.add_in_arg();
		folderAny.insert_Object(folder);
		request.invoke();

		java.lang.Exception exception = request.env().exception();
		if (exception != null) {
			throw (org.omg.CORBA.SystemException)exception;
		}
		return request.return_value().extract_double();
	}

	/**
	 * No-argument call returning a double; the stub keeps no state, so nothing changes on this
	 * side whatever the server does.
	 */
	public double delete() {
		org.omg.CORBA.Request request = _request("delete");
		request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		request.invoke();

		java.lang.Exception exception = request.env().exception();
		if (exception != null) {
			throw (org.omg.CORBA.SystemException)exception;
		}
		return request.return_value().extract_double();
	}

	/**
	 * This is a remote operation returning an octet sequence, separate from ObjectImpl's
	 * _duplicate of the reference.
	 */
	public byte[] duplicate() {
		org.omg.CORBA.Request request = _request("duplicate");
		request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
		request.invoke();

		java.lang.Exception exception = request.env().exception();
		if (exception != null) {
			throw (org.omg.CORBA.SystemException)exception;
		}
		return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(request.return_value());
	}

	/**
	 * The single double is inserted with insert_double, so its exact value crosses the wire.
	 */
	public double saveValues(double dsid) {
		org.omg.CORBA.Request request = _request("saveValues");
		request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any dsidAny = request.add_in_arg();
		dsidAny.insert_double(dsid);
		request.invoke();

		java.lang.Exception exception = request.env().exception();
		if (exception != null) {
			throw (org.omg.CORBA.SystemException)exception;
		}
		return request.return_value().extract_double();
	}

	/**
	 * String results use the tk_string primitive TypeCode and are read back with extract_string.
	 */
	public java.lang.String getName() {
		org.omg.CORBA.Request request = _request("getName");
		request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();

		java.lang.Exception exception = request.env().exception();
		if (exception != null) {
			throw (org.omg.CORBA.SystemException)exception;
		}
		return request.return_value().extract_string();
	}

	/**
	 * Void operation: no return type is declared and nothing is extracted, but the environment is
	 * still checked so remote failures reach the caller.
	 */
	public void setName(java.lang.String inName) {
		org.omg.CORBA.Request request = _request("setName");
		org.omg.CORBA.Any inNameAny = request.add_in_arg();
		inNameAny.insert_string(inName);
		request.invoke();

		java.lang.Exception exception = request.env().exception();
		if (exception != null) {
			throw (org.omg.CORBA.SystemException)exception;
		}
		return;
	}

	/**
	 * Same pattern as getName, for the notes text.
	 */
	public java.lang.String getNotes() {
		org.omg.CORBA.Request request = _request("getNotes");
		request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();

		java.lang.Exception exception = request.env().exception();
		if (exception != null) {
			throw (org.omg.CORBA.SystemException)exception;
		}
		return request.return_value().extract_string();
	}

	/**
	 * Same pattern as setName, for the notes text.
	 */
	public void setNotes(java.lang.String innotes) {
		org.omg.CORBA.Request request = _request("setNotes");
		org.omg.CORBA.Any innotesAny = request.add_in_arg();
		innotesAny.insert_string(innotes);
		request.invoke();

		java.lang.Exception exception = request.env().exception();
		if (exception != null) {
			throw (org.omg.CORBA.SystemException)exception;
		}
		return;
	}

	/**
	 * The two in-arguments are matched by position, so inAction has to be appended before
	 * inDescription.
	 */
	public void submitLogEntry(java.lang.String inAction, java.lang.String inDescription) {
		org.omg.CORBA.Request request = _request("submitLogEntry");
		org.omg.CORBA.Any inActionAny = request.add_in_arg();
		inActionAny.insert_string(inAction);
		org.omg.CORBA.Any inDescriptionAny = request.add_in_arg();
		inDescriptionAny.insert_string(inDescription);
		request.invoke();

		java.lang.Exception exception = request.env().exception();
		if (exception != null) {
			throw (org.omg.CORBA.SystemException)exception;
		}
		return;
	}

	/**
	 * Another octet-sequence read with no arguments, built like getItems.
	 */
	public byte[] list() {
		org.omg.CORBA.Request request = _request("list");
		request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
		request.invoke();

		java.lang.Exception exception = request.env().exception();
		if (exception != null) {
			throw (org.omg.CORBA.SystemException)exception;
		}
		return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(request.return_value());
	}

	/**
	 * Reads the URL list as an octet sequence.
	 */
	public byte[] getURLs() {
		org.omg.CORBA.Request request = _request("getURLs");
		request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
		request.invoke();

		java.lang.Exception exception = request.env().exception();
		if (exception != null) {
			throw (org.omg.CORBA.SystemException)exception;
		}
		return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(request.return_value());
	}

	/**
	 * The URL travels as an object reference, not as a string.
	 */
	public double addURL(org.omg.CORBA.Object inURL) {
		org.omg.CORBA.Request request = _request("addURL");
		request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any inURLAny = request.add_in_arg();
		inURLAny.insert_Object(inURL);
		request.invoke();

		java.lang.Exception exception = request.env().exception();
		if (exception != null) {
			throw (org.omg.CORBA.SystemException)exception;
		}
		return request.return_value().extract_double();
	}

	/**
	 * Mirrors addURL for removal.
	 */
	public double removeURL(org.omg.CORBA.Object inURL) {
		org.omg.CORBA.Request request = _request("removeURL");
		request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any inURLAny = request.add_in_arg();
		inURLAny.insert_Object(inURL);
		request.invoke();

		java.lang.Exception exception = request.env().exception();
		if (exception != null) {
			throw (org.omg.CORBA.SystemException)exception;
		}
		return request.return_value().extract_double();
	}

	/**
	 * No-argument call; only a double comes back.
	 */
	public double clearURLs() {
		org.omg.CORBA.Request request = _request("clearURLs");
		request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		request.invoke();

		java.lang.Exception exception = request.env().exception();
		if (exception != null) {
			throw (org.omg.CORBA.SystemException)exception;
		}
		return request.return_value().extract_double();
	}

	/**
	 * Sends a double and receives an octet sequence back.
	 */
	public byte[] load(double idx) {
		org.omg.CORBA.Request request = _request("load");
		request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
		org.omg.CORBA.Any idxAny = request.add_in_arg();
		idxAny.insert_double(idx);
		request.invoke();

		java.lang.Exception exception = request.env().exception();
		if (exception != null) {
			throw (org.omg.CORBA.SystemException)exception;
		}
		return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(request.return_value());
	}

	/**
	 * The order of the add_in_arg calls fixes the parameter order: idx first, then dsid; swapping
	 * these blocks would deliver each value to the other parameter.
	 */
	public double loadKeepOpen(double idx, double dsid) {
		org.omg.CORBA.Request request = _request("loadKeepOpen");
		request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any idxAny = request.add_in_arg();
		idxAny.insert_double(idx);
		org.omg.CORBA.Any dsidAny = request.add_in_arg();
		dsidAny.insert_double(dsid);
		request.invoke();

		java.lang.Exception exception = request.env().exception();
		if (exception != null) {
			throw (org.omg.CORBA.SystemException)exception;
		}
		return request.return_value().extract_double();
	}

	/**
	 * Reads the parent link as an octet sequence, built like getItems.
	 */
	public byte[] getParent() {
		org.omg.CORBA.Request request = _request("getParent");
		request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
		request.invoke();

		java.lang.Exception exception = request.env().exception();
		if (exception != null) {
			throw (org.omg.CORBA.SystemException)exception;
		}
		return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(request.return_value());
	}

	/**
	 * Void call with one object-reference argument; only failures come back.
	 */
	public void addParent(org.omg.CORBA.Object inParent) {
		org.omg.CORBA.Request request = _request("addParent");
		org.omg.CORBA.Any inParentAny = request.add_in_arg();
		inParentAny.insert_Object(inParent);
		request.invoke();

		java.lang.Exception exception = request.env().exception();
		if (exception != null) {
			throw (org.omg.CORBA.SystemException)exception;
		}
		return;
	}

	/**
	 * Mirrors addParent for removal.
	 */
	public void removeParent(org.omg.CORBA.Object inParent) {
		org.omg.CORBA.Request request = _request("removeParent");
		org.omg.CORBA.Any inParentAny = request.add_in_arg();
		inParentAny.insert_Object(inParent);
		request.invoke();

		java.lang.Exception exception = request.env().exception();
		if (exception != null) {
			throw (org.omg.CORBA.SystemException)exception;
		}
		return;
	}

	/**
	 * The id comes back as a double through the primitive tk_double TypeCode.
	 */
	public double getID() {
		org.omg.CORBA.Request request = _request("getID");
		request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		request.invoke();

		java.lang.Exception exception = request.env().exception();
		if (exception != null) {
			throw (org.omg.CORBA.SystemException)exception;
		}
		return request.return_value().extract_double();
	}

	/**
	 * No-argument call returning a double.
	 */
	public double refresh() {
		org.omg.CORBA.Request request = _request("refresh");
		request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		request.invoke();

		java.lang.Exception exception = request.env().exception();
		if (exception != null) {
			throw (org.omg.CORBA.SystemException)exception;
		}
		return request.return_value().extract_double();
	}

	/**
	 * Same shape as refresh, under its own operation name.
	 */
	public double refreshParents() {
		org.omg.CORBA.Request request = _request("refreshParents");
		request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		request.invoke();

		java.lang.Exception exception = request.env().exception();
		if (exception != null) {
			throw (org.omg.CORBA.SystemException)exception;
		}
		return request.return_value().extract_double();
	}

	/**
	 * String getter built like getName.
	 */
	public java.lang.String getModuser() {
		org.omg.CORBA.Request request = _request("getModuser");
		request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();

		java.lang.Exception exception = request.env().exception();
		if (exception != null) {
			throw (org.omg.CORBA.SystemException)exception;
		}
		return request.return_value().extract_string();
	}

	/**
	 * The flag is sent as a double, not a boolean, so whatever value the caller passes reaches the
	 * server unchanged.
	 */
	public double saveWithAuditLogFlag(double auditLogFlag) {
		org.omg.CORBA.Request request = _request("saveWithAuditLogFlag");
		request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any auditLogFlagAny = request.add_in_arg();
		auditLogFlagAny.insert_double(auditLogFlag);
		request.invoke();

		java.lang.Exception exception = request.env().exception();
		if (exception != null) {
			throw (org.omg.CORBA.SystemException)exception;
		}
		return request.return_value().extract_double();
	}

	/**
	 * No-argument call returning a double.
	 */
	public double save() {
		org.omg.CORBA.Request request = _request("save");
		request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		request.invoke();

		java.lang.Exception exception = request.env().exception();
		if (exception != null) {
			throw (org.omg.CORBA.SystemException)exception;
		}
		return request.return_value().extract_double();
	}

	/**
	 * Same shape as save; only the operation name sent differs.
	 */
	public double forceSave() {
		org.omg.CORBA.Request request = _request("forceSave");
		request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		request.invoke();

		java.lang.Exception exception = request.env().exception();
		if (exception != null) {
			throw (org.omg.CORBA.SystemException)exception;
		}
		return request.return_value().extract_double();
	}

	/**
	 * The flag is returned as a string, not a boolean; callers must interpret the text.
	 */
	public java.lang.String getDeleteFlag() {
		org.omg.CORBA.Request request = _request("getDeleteFlag");
		request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();

		java.lang.Exception exception = request.env().exception();
		if (exception != null) {
			throw (org.omg.CORBA.SystemException)exception;
		}
		return request.return_value().extract_string();
	}

	/**
	 * String getter; any date format comes from the server, not from this stub.
	 */
	public java.lang.String getCreated() {
		org.omg.CORBA.Request request = _request("getCreated");
		request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();

		java.lang.Exception exception = request.env().exception();
		if (exception != null) {
			throw (org.omg.CORBA.SystemException)exception;
		}
		return request.return_value().extract_string();
	}

	/**
	 * String getter built like getCreated.
	 */
	public java.lang.String getModified() {
		org.omg.CORBA.Request request = _request("getModified");
		request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();

		java.lang.Exception exception = request.env().exception();
		if (exception != null) {
			throw (org.omg.CORBA.SystemException)exception;
		}
		return request.return_value().extract_string();
	}

	/**
	 * String getter built like getCreated.
	 */
	public java.lang.String getDeleted() {
		org.omg.CORBA.Request request = _request("getDeleted");
		request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();

		java.lang.Exception exception = request.env().exception();
		if (exception != null) {
			throw (org.omg.CORBA.SystemException)exception;
		}
		return request.return_value().extract_string();
	}

	/**
	 * String getter built like getName.
	 */
	public java.lang.String getSasSupplied() {
		org.omg.CORBA.Request request = _request("getSasSupplied");
		request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		request.invoke();

		java.lang.Exception exception = request.env().exception();
		if (exception != null) {
			throw (org.omg.CORBA.SystemException)exception;
		}
		return request.return_value().extract_string();
	}

	/**
	 * Void string setter built like setName.
	 */
	public void setSasSupplied(java.lang.String inSasSupplied) {
		org.omg.CORBA.Request request = _request("setSasSupplied");
		org.omg.CORBA.Any inSasSuppliedAny = request.add_in_arg();
		inSasSuppliedAny.insert_string(inSasSupplied);
		request.invoke();

		java.lang.Exception exception = request.env().exception();
		if (exception != null) {
			throw (org.omg.CORBA.SystemException)exception;
		}
		return;
	}

	/**
	 * The count arrives as a double, not an integer type.
	 */
	public double getUpdateCount() {
		org.omg.CORBA.Request request = _request("getUpdateCount");
		request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		request.invoke();

		java.lang.Exception exception = request.env().exception();
		if (exception != null) {
			throw (org.omg.CORBA.SystemException)exception;
		}
		return request.return_value().extract_double();
	}

	/**
	 * Double getter built like getID.
	 */
	public double getMasterId() {
		org.omg.CORBA.Request request = _request("getMasterId");
		request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		request.invoke();

		java.lang.Exception exception = request.env().exception();
		if (exception != null) {
			throw (org.omg.CORBA.SystemException)exception;
		}
		return request.return_value().extract_double();
	}

	/**
	 * Void setter; the double is inserted with insert_double and nothing is read back.
	 */
	public void setMasterId(double inMasterId) {
		org.omg.CORBA.Request request = _request("setMasterId");
		org.omg.CORBA.Any inMasterIdAny = request.add_in_arg();
		inMasterIdAny.insert_double(inMasterId);
		request.invoke();

		java.lang.Exception exception = request.env().exception();
		if (exception != null) {
			throw (org.omg.CORBA.SystemException)exception;
		}
		return;
	}
}
