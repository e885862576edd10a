/*
 * Client-side proxy for a remote contact-folder object: every method turns a local Java call into
 * a dynamic CORBA request sent through the ORB the stub is bound to. Each method follows the same
 * sequence: create a Request for the operation name with _request, declare the return type when
 * there is one, append in-arguments in parameter order, invoke, rethrow any exception the ORB
 * recorded in the request environment, then decode the reply. Results come back as doubles, as
 * strings, or as octet sequences unpacked to byte arrays by OctetSeqHelper. The only field is the
 * static repository-id array returned by _ids.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contactfolder;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.Request;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.portable.ObjectImpl;

/**
 * Inherits from ObjectImpl the delegate and ORB access that _request and _orb rely on; the stub
 * must be bound to an object reference before any operation is called, or those inherited calls
 * throw.
 */
public class _portable_stub_CONTACTFOLDERInterface extends ObjectImpl
		implements CONTACTFOLDERInterface {
	/**
	 * Reports the repository ids this reference supports, which the ORB uses for type checks such
	 * as narrowing; the shared static array itself is returned, so a caller that writes into it
	 * changes it for every stub.
	 */
	public String[] _ids() {
		return __ids;
	}

	/**
	 * Asks the remote object for its items and returns them as the raw byte array carried in an
	 * octet sequence; decoding those bytes is left to the caller.
	 */
	public byte[] getItems() {
		Request __r = null;
		__r = this._request("getItems");
		// The reply type has to be set before invoke so the ORB knows how to unmarshal the result;
		// OctetSeqHelper supplies the octet-sequence TypeCode that extract later expects.
		__r.set_return_type(OctetSeqHelper.type());
		// Blocks until the remote call completes; failures in transport or on the server are not
		// thrown here but stored in the request's environment.
		__r.invoke();
		// invoke reports errors through env() rather than by throwing, so this check is the only
		// point where a failed call reaches the caller.
		Exception __ex = __r.env().exception();
		if (__ex != null) {
			// SystemException is unchecked, so the method needs no throws clause; the cast assumes
			// the recorded exception is a system exception.
			throw (SystemException) __ex;
		}
		byte[] __result;
		// Unpacks the octet sequence from the returned Any into a Java byte array; the same helper
		// is used here as for set_return_type so the TypeCodes agree.
		__result = OctetSeqHelper.extract(__r.return_value());
		return __result;
	} // getItems

	public byte[] getSubfolders() {
		Request __r = null;
		__r = this._request("getSubfolders");
		__r.set_return_type(OctetSeqHelper.type());
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null) {
			throw (SystemException) __ex;
		}
		byte[] __result;
		__result = OctetSeqHelper.extract(__r.return_value());
		return __result;
	} // getSubfolders

	/**
	 * Sends a single object-reference argument and returns the server's double result unchanged;
	 * what that number means is decided by the remote side.
	 */
	public double addItem(org.omg.CORBA.Object item) {
		Request __r = null;
		__r = this._request("addItem");
		// Primitive TypeCodes come from the stub's own ORB, which is why _orb() is needed here
		// while octet sequences use the helper.
		__r.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
		// add_in_arg appends a new positional argument slot; the server matches arguments by
		// position, not by name.
		Any item_Arg_Any = __r.add_in_arg();
		// insert_Object marshals the object reference, so the server receives a reference it can
		// invoke rather than the object's state.
		item_Arg_Any.insert_Object(item);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null) {
			throw (SystemException) __ex;
		}
		double __result;
		__result = __r.return_value().extract_double();
		return __result;
	} // addItem

	public double addSubfolder(org.omg.CORBA.Object folder) {
		Request __r = null;
		__r = this._request("addSubfolder");
		__r.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
		Any folder_Arg_Any = __r.add_in_arg();
		folder_Arg_Any.insert_Object(folder);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null) {
			throw (SystemException) __ex;
		}
		double __result;
		__result = __r.return_value().extract_double();
		return __result;
	} // addSubfolder

	public double removeItem(org.omg.CORBA.Object item) {
		Request __r = null;
		__r = this._request("removeItem");
		__r.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
		Any item_Arg_Any = __r.add_in_arg();
		item_Arg_Any.insert_Object(item);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null) {
			throw (SystemException) __ex;
		}
		double __result;
		__result = __r.return_value().extract_double();
		return __result;
	} // removeItem

	public double removeSubfolder(org.omg.CORBA.Object folder) {
		Request __r = null;
		__r = this._request("removeSubfolder");
		__r.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
		Any folder_Arg_Any = __r.add_in_arg();
		folder_Arg_Any.insert_Object(folder);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null) {
			throw (SystemException) __ex;
		}
		double __result;
		__result = __r.return_value().extract_double();
		return __result;
	} // removeSubfolder

	/**
	 * Takes no arguments; like the other double-returning operations it passes the server's result
	 * straight through without interpreting it.
	 */
	public double delete() {
		Request __r = null;
		__r = this._request("delete");
		__r.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null) {
			throw (SystemException) __ex;
		}
		double __result;
		__result = __r.return_value().extract_double();
		return __result;
	} // delete

	public byte[] duplicate() {
		Request __r = null;
		__r = this._request("duplicate");
		__r.set_return_type(OctetSeqHelper.type());
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null) {
			throw (SystemException) __ex;
		}
		byte[] __result;
		__result = OctetSeqHelper.extract(__r.return_value());
		return __result;
	} // duplicate

	/**
	 * dsid travels as a CORBA double, so an integer identifier such as 42 arrives as 42.0;
	 * integers above 2^53 cannot all be represented exactly.
	 */
	public double saveValues(double dsid) {
		Request __r = null;
		__r = this._request("saveValues");
		__r.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
		Any dsid_Arg_Any = __r.add_in_arg();
		dsid_Arg_Any.insert_double(dsid);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null) {
			throw (SystemException) __ex;
		}
		double __result;
		__result = __r.return_value().extract_double();
		return __result;
	} // saveValues

	/**
	 * Returns the name as a Java String extracted from a tk_string reply; the primitive string
	 * TypeCode is unbounded, so no length limit is set on this side.
	 */
	public String getName() {
		Request __r = null;
		__r = this._request("getName");
		__r.set_return_type(this._orb().get_primitive_tc(TCKind.tk_string));
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null) {
			throw (SystemException) __ex;
		}
		String __result;
		__result = __r.return_value().extract_string();
		return __result;
	} // getName

	/**
	 * Void operation: no return type is set, so the request only carries the in-argument and the
	 * method returns once invoke completes without a recorded exception.
	 */
	public void setName(String inName) {
		Request __r = null;
		__r = this._request("setName");
		Any inName_Arg_Any = __r.add_in_arg();
		inName_Arg_Any.insert_string(inName);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null) {
			throw (SystemException) __ex;
		}
	} // setName

	public String getNotes() {
		Request __r = null;
		__r = this._request("getNotes");
		__r.set_return_type(this._orb().get_primitive_tc(TCKind.tk_string));
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null) {
			throw (SystemException) __ex;
		}
		String __result;
		__result = __r.return_value().extract_string();
		return __result;
	} // getNotes

	public void setNotes(String innotes) {
		Request __r = null;
		__r = this._request("setNotes");
		Any innotes_Arg_Any = __r.add_in_arg();
		innotes_Arg_Any.insert_string(innotes);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null) {
			throw (SystemException) __ex;
		}
	} // setNotes

	/**
	 * The two strings are added in parameter order, inAction first then inDescription; swapping
	 * the add_in_arg calls would silently swap them on the server.
	 */
	public void submitLogEntry(String inAction, String inDescription) {
		Request __r = null;
		__r = this._request("submitLogEntry");
		Any inAction_Arg_Any = __r.add_in_arg();
		inAction_Arg_Any.insert_string(inAction);
		Any inDescription_Arg_Any = __r.add_in_arg();
		inDescription_Arg_Any.insert_string(inDescription);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null) {
			throw (SystemException) __ex;
		}
	} // submitLogEntry

	public byte[] list() {
		Request __r = null;
		__r = this._request("list");
		__r.set_return_type(OctetSeqHelper.type());
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null) {
			throw (SystemException) __ex;
		}
		byte[] __result;
		__result = OctetSeqHelper.extract(__r.return_value());
		return __result;
	} // list

	public byte[] getURLs() {
		Request __r = null;
		__r = this._request("getURLs");
		__r.set_return_type(OctetSeqHelper.type());
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null) {
			throw (SystemException) __ex;
		}
		byte[] __result;
		__result = OctetSeqHelper.extract(__r.return_value());
		return __result;
	} // getURLs

	public double addURL(org.omg.CORBA.Object inURL) {
		Request __r = null;
		__r = this._request("addURL");
		__r.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
		Any inURL_Arg_Any = __r.add_in_arg();
		inURL_Arg_Any.insert_Object(inURL);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null) {
			throw (SystemException) __ex;
		}
		double __result;
		__result = __r.return_value().extract_double();
		return __result;
	} // addURL

	public double removeURL(org.omg.CORBA.Object inURL) {
		Request __r = null;
		__r = this._request("removeURL");
		__r.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
		Any inURL_Arg_Any = __r.add_in_arg();
		inURL_Arg_Any.insert_Object(inURL);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null) {
			throw (SystemException) __ex;
		}
		double __result;
		__result = __r.return_value().extract_double();
		return __result;
	} // removeURL

	public double clearURLs() {
		Request __r = null;
		__r = this._request("clearURLs");
		__r.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null) {
			throw (SystemException) __ex;
		}
		double __result;
		__result = __r.return_value().extract_double();
		return __result;
	} // clearURLs

	/**
	 * Combines both patterns in one request: a double in-argument idx and an octet-sequence reply,
	 * so it uses the helper TypeCode and insert_double together.
	 */
	public byte[] load(double idx) {
		Request __r = null;
		__r = this._request("load");
		__r.set_return_type(OctetSeqHelper.type());
		Any idx_Arg_Any = __r.add_in_arg();
		idx_Arg_Any.insert_double(idx);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null) {
			throw (SystemException) __ex;
		}
		byte[] __result;
		__result = OctetSeqHelper.extract(__r.return_value());
		return __result;
	} // load

	/**
	 * Sends idx and then dsid as two positional doubles, for example idx 3 and dsid 7 arrive as
	 * 3.0 and 7.0 in that order, and returns the server's double result.
	 */
	public double loadKeepOpen(double idx, double dsid) {
		Request __r = null;
		__r = this._request("loadKeepOpen");
		__r.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
		Any idx_Arg_Any = __r.add_in_arg();
		idx_Arg_Any.insert_double(idx);
		Any dsid_Arg_Any = __r.add_in_arg();
		dsid_Arg_Any.insert_double(dsid);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null) {
			throw (SystemException) __ex;
		}
		double __result;
		__result = __r.return_value().extract_double();
		return __result;
	} // loadKeepOpen

	public byte[] getParent() {
		Request __r = null;
		__r = this._request("getParent");
		__r.set_return_type(OctetSeqHelper.type());
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null) {
			throw (SystemException) __ex;
		}
		byte[] __result;
		__result = OctetSeqHelper.extract(__r.return_value());
		return __result;
	} // getParent

	/**
	 * Passes a parent reference and expects no reply value; addParent and removeParent differ only
	 * in the operation name they request.
	 */
	public void addParent(org.omg.CORBA.Object inParent) {
		Request __r = null;
		__r = this._request("addParent");
		Any inParent_Arg_Any = __r.add_in_arg();
		inParent_Arg_Any.insert_Object(inParent);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null) {
			throw (SystemException) __ex;
		}
	} // addParent

	public void removeParent(org.omg.CORBA.Object inParent) {
		Request __r = null;
		__r = this._request("removeParent");
		Any inParent_Arg_Any = __r.add_in_arg();
		inParent_Arg_Any.insert_Object(inParent);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null) {
			throw (SystemException) __ex;
		}
	} // removeParent

	public double getID() {
		Request __r = null;
		__r = this._request("getID");
		__r.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null) {
			throw (SystemException) __ex;
		}
		double __result;
		__result = __r.return_value().extract_double();
		return __result;
	} // getID

	public double refresh() {
		Request __r = null;
		__r = this._request("refresh");
		__r.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null) {
			throw (SystemException) __ex;
		}
		double __result;
		__result = __r.return_value().extract_double();
		return __result;
	} // refresh

	public double refreshParents() {
		Request __r = null;
		__r = this._request("refreshParents");
		__r.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null) {
			throw (SystemException) __ex;
		}
		double __result;
		__result = __r.return_value().extract_double();
		return __result;
	} // refreshParents

	public String getModuser() {
		Request __r = null;
		__r = this._request("getModuser");
		__r.set_return_type(this._orb().get_primitive_tc(TCKind.tk_string));
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null) {
			throw (SystemException) __ex;
		}
		String __result;
		__result = __r.return_value().extract_string();
		return __result;
	} // getModuser

	/**
	 * auditLogFlag is sent as a double rather than a boolean, so whatever values count as on or
	 * off are decided by the server.
	 */
	public double saveWithAuditLogFlag(double auditLogFlag) {
		Request __r = null;
		__r = this._request("saveWithAuditLogFlag");
		__r.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
		Any auditLogFlag_Arg_Any = __r.add_in_arg();
		auditLogFlag_Arg_Any.insert_double(auditLogFlag);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null) {
			throw (SystemException) __ex;
		}
		double __result;
		__result = __r.return_value().extract_double();
		return __result;
	} // saveWithAuditLogFlag

	public double save() {
		Request __r = null;
		__r = this._request("save");
		__r.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null) {
			throw (SystemException) __ex;
		}
		double __result;
		__result = __r.return_value().extract_double();
		return __result;
	} // save

	public double forceSave() {
		Request __r = null;
		__r = this._request("forceSave");
		__r.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null) {
			throw (SystemException) __ex;
		}
		double __result;
		__result = __r.return_value().extract_double();
		return __result;
	} // forceSave

	public String getDeleteFlag() {
		Request __r = null;
		__r = this._request("getDeleteFlag");
		__r.set_return_type(this._orb().get_primitive_tc(TCKind.tk_string));
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null) {
			throw (SystemException) __ex;
		}
		String __result;
		__result = __r.return_value().extract_string();
		return __result;
	} // getDeleteFlag

	public String getCreated() {
		Request __r = null;
		__r = this._request("getCreated");
		__r.set_return_type(this._orb().get_primitive_tc(TCKind.tk_string));
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null) {
			throw (SystemException) __ex;
		}
		String __result;
		__result = __r.return_value().extract_string();
		return __result;
	} // getCreated

	public String getModified() {
		Request __r = null;
		__r = this._request("getModified");
		__r.set_return_type(this._orb().get_primitive_tc(TCKind.tk_string));
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null) {
			throw (SystemException) __ex;
		}
		String __result;
		__result = __r.return_value().extract_string();
		return __result;
	} // getModified

	public String getDeleted() {
		Request __r = null;
		__r = this._request("getDeleted");
		__r.set_return_type(this._orb().get_primitive_tc(TCKind.tk_string));
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null) {
			throw (SystemException) __ex;
		}
		String __result;
		__result = __r.return_value().extract_string();
		return __result;
	} // getDeleted

	public String getSasSupplied() {
		Request __r = null;
		__r = this._request("getSasSupplied");
		__r.set_return_type(this._orb().get_primitive_tc(TCKind.tk_string));
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null) {
			throw (SystemException) __ex;
		}
		String __result;
		__result = __r.return_value().extract_string();
		return __result;
	} // getSasSupplied

	public void setSasSupplied(String inSasSupplied) {
		Request __r = null;
		__r = this._request("setSasSupplied");
		Any inSasSupplied_Arg_Any = __r.add_in_arg();
		inSasSupplied_Arg_Any.insert_string(inSasSupplied);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null) {
			throw (SystemException) __ex;
		}
	} // setSasSupplied

	/**
	 * Reads a numeric counter from the server as a double; each call is a new round trip, so
	 * consecutive reads can differ if the remote object changes between them.
	 */
	public double getUpdateCount() {
		Request __r = null;
		__r = this._request("getUpdateCount");
		__r.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null) {
			throw (SystemException) __ex;
		}
		double __result;
		__result = __r.return_value().extract_double();
		return __result;
	} // getUpdateCount

	public double getMasterId() {
		Request __r = null;
		__r = this._request("getMasterId");
		__r.set_return_type(this._orb().get_primitive_tc(TCKind.tk_double));
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null) {
			throw (SystemException) __ex;
		}
		double __result;
		__result = __r.return_value().extract_double();
		return __result;
	} // getMasterId

	/**
	 * Setter counterpart of getMasterId: the id is sent as a double in-argument and nothing is
	 * returned.
	 */
	public void setMasterId(double inMasterId) {
		Request __r = null;
		__r = this._request("setMasterId");
		Any inMasterId_Arg_Any = __r.add_in_arg();
		inMasterId_Arg_Any.insert_double(inMasterId);
		__r.invoke();
		Exception __ex = __r.env().exception();
		if (__ex != null) {
			throw (SystemException) __ex;
		}
	} // setMasterId

	/**
	 * Holds the single repository id from CONTACTFOLDERInterfaceHelper; being static it is built
	 * once when the class loads and shared by all stubs.
	 */
	private static String[] __ids = { CONTACTFOLDERInterfaceHelper.id() };

} // class _portable_stub_CONTACTFOLDERInterface
