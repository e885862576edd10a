/*
 * Client-side proxy that turns each Java call into a remote CORBA operation through the Dynamic
 * Invocation Interface. Every method follows one pattern: create a Request named after the remote
 * operation, declare the result TypeCode if there is one, append the in-arguments in parameter
 * order, invoke, rethrow any exception left in the request's environment, then unmarshal the
 * result. Byte-array results travel as octet sequences handled by OctetSeqHelper, numeric results
 * as IDL doubles, text as IDL strings, and object arguments as object references. The methods
 * share no state beyond the inherited delegate, so they can be called in any order.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.providerfolder;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

/**
 * Each request is built through the delegate held by ObjectImpl; if no delegate has been set on
 * this reference, _request and _orb fail with BAD_OPERATION before anything is sent.
 */
public class _portable_stub_PROVIDERFOLDERInterface extends org.omg.CORBA.portable.ObjectImpl implements PROVIDERFOLDERInterface {
    /**
     * Returns the repository IDs this reference claims to support, which ObjectImpl's type checks
     * consult; every call hands back the same static array.
     */
    public String[] _ids() {
        return __ids;
    }

    // Methods        
    public byte[] getItems() {
        // The operation name is not checked locally, so it must match the remote operation
        // exactly; a mismatch only surfaces as an exception after invoke.
        org.omg.CORBA.Request _request = _request("getItems");
        // The result TypeCode has to be declared before invoke so the reply can be decoded;
        // OctetSeqHelper supplies the octet-sequence TypeCode here and reads the byte[] back out
        // after the call.
        _request.set_return_type(OctetSeqHelper.type());
        // Blocks until the reply arrives; a failure during the call is stored in the request's
        // environment instead of being thrown at this point.
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        // Without this check a failed call would fall through and read an empty result, so any
        // recorded exception is rethrown as an unchecked SystemException.
        if (_exception != null) throw (org.omg.CORBA.SystemException) _exception;

        // Converts the returned Any into a byte[] using the same helper that supplied its
        // TypeCode, so the declared type and the extraction stay in step.
        return OctetSeqHelper.extract(_request.return_value());
    }

    // Methods        
    public byte[] getSubfolders() {
        // The same steps as getItems; the operation name is the only thing that differs in the
        // request.
        org.omg.CORBA.Request _request = _request("getSubfolders");
        _request.set_return_type(OctetSeqHelper.type());
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null) throw (org.omg.CORBA.SystemException) _exception;

        return OctetSeqHelper.extract(_request.return_value());
    }

    // Methods        
    public double addItem(org.omg.CORBA.Object item) {
        org.omg.CORBA.Request _request = _request("addItem");
        // Numeric results come back as IDL doubles, so the primitive double TypeCode is taken from
        // this reference's ORB; even values that look like whole numbers arrive as Java doubles.
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        // add_in_arg returns an empty Any already attached to the request, so inserting into it is
        // what sends the value; arguments are marshalled in the order they are added.
        org.omg.CORBA.Any $item = _request.add_in_arg();
        $item.insert_Object(item);
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null) throw (org.omg.CORBA.SystemException) _exception;

        // extract_double fails with BAD_OPERATION if the reply Any does not hold a double, so the
        // declared return type and this extraction must agree.
        return _request.return_value().extract_double();
    }

    // Methods        
    public double addSubfolder(org.omg.CORBA.Object folder) {
        // The argument is handled exactly as in addItem, so on the wire the operation name alone
        // distinguishes the two calls.
        org.omg.CORBA.Request _request = _request("addSubfolder");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any $folder = _request.add_in_arg();
        $folder.insert_Object(folder);
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null) throw (org.omg.CORBA.SystemException) _exception;

        return _request.return_value().extract_double();
    }

    // Methods        
    public double removeItem(org.omg.CORBA.Object item) {
        // Sends the same reference-carrying request as addItem under a different operation name;
        // the double result is passed back unchanged.
        org.omg.CORBA.Request _request = _request("removeItem");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any $item = _request.add_in_arg();
        $item.insert_Object(item);
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null) throw (org.omg.CORBA.SystemException) _exception;

        return _request.return_value().extract_double();
    }

    // Methods        
    public double removeSubfolder(org.omg.CORBA.Object folder) {
        org.omg.CORBA.Request _request = _request("removeSubfolder");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any $folder = _request.add_in_arg();
        $folder.insert_Object(folder);
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null) throw (org.omg.CORBA.SystemException) _exception;

        return _request.return_value().extract_double();
    }

    // Methods        
    public double delete() {
        // No in-arguments are added, so the request carries only the operation name and the target
        // reference.
        org.omg.CORBA.Request _request = _request("delete");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null) throw (org.omg.CORBA.SystemException) _exception;

        return _request.return_value().extract_double();
    }

    // Methods        
    public byte[] duplicate() {
        // The reply is read as raw bytes and returned without any decoding here; interpreting them
        // is left to the caller.
        org.omg.CORBA.Request _request = _request("duplicate");
        _request.set_return_type(OctetSeqHelper.type());
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null) throw (org.omg.CORBA.SystemException) _exception;

        return OctetSeqHelper.extract(_request.return_value());
    }

    // Methods        
    public double saveValues(double dsid) {
        org.omg.CORBA.Request _request = _request("saveValues");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        // The dsid value is sent as an IDL double exactly as given, with no range check or
        // rounding on this side.
        org.omg.CORBA.Any $dsid = _request.add_in_arg();
        $dsid.insert_double(dsid);
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null) throw (org.omg.CORBA.SystemException) _exception;

        return _request.return_value().extract_double();
    }

    // Methods        
    public java.lang.String getName() {
        org.omg.CORBA.Request _request = _request("getName");
        // Text results use the primitive string TypeCode, and extract_string later turns the reply
        // Any back into a Java String.
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null) throw (org.omg.CORBA.SystemException) _exception;

        return _request.return_value().extract_string();
    }

    // Methods        
    public void setName(java.lang.String inName) {
        // Void operations declare no return type and never read a result; only the exception check
        // after invoke tells the caller whether the call failed.
        org.omg.CORBA.Request _request = _request("setName");
        org.omg.CORBA.Any $inName = _request.add_in_arg();
        $inName.insert_string(inName);
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null) throw (org.omg.CORBA.SystemException) _exception;

    }

    // Methods        
    public java.lang.String getNotes() {
        org.omg.CORBA.Request _request = _request("getNotes");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null) throw (org.omg.CORBA.SystemException) _exception;

        return _request.return_value().extract_string();
    }

    // Methods        
    public void setNotes(java.lang.String innotes) {
        org.omg.CORBA.Request _request = _request("setNotes");
        org.omg.CORBA.Any $innotes = _request.add_in_arg();
        $innotes.insert_string(innotes);
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null) throw (org.omg.CORBA.SystemException) _exception;

    }

    // Methods        
    public void submitLogEntry(java.lang.String inAction, java.lang.String inDescription) {
        org.omg.CORBA.Request _request = _request("submitLogEntry");
        // Two in-arguments go out in the order added, inAction then inDescription; swapping these
        // two blocks would swap the values the remote operation receives.
        org.omg.CORBA.Any $inAction = _request.add_in_arg();
        $inAction.insert_string(inAction);
        org.omg.CORBA.Any $inDescription = _request.add_in_arg();
        $inDescription.insert_string(inDescription);
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null) throw (org.omg.CORBA.SystemException) _exception;

    }

    // Methods        
    public byte[] list() {
        // Follows the octet-sequence pattern with no arguments and returns the bytes exactly as
        // received.
        org.omg.CORBA.Request _request = _request("list");
        _request.set_return_type(OctetSeqHelper.type());
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null) throw (org.omg.CORBA.SystemException) _exception;

        return OctetSeqHelper.extract(_request.return_value());
    }

    // Methods        
    public byte[] getURLs() {
        org.omg.CORBA.Request _request = _request("getURLs");
        _request.set_return_type(OctetSeqHelper.type());
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null) throw (org.omg.CORBA.SystemException) _exception;

        return OctetSeqHelper.extract(_request.return_value());
    }

    // Methods        
    public double addURL(org.omg.CORBA.Object inURL) {
        // The URL is passed as an object reference, not as a string, so the caller must already
        // hold a reference for it.
        org.omg.CORBA.Request _request = _request("addURL");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any $inURL = _request.add_in_arg();
        $inURL.insert_Object(inURL);
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null) throw (org.omg.CORBA.SystemException) _exception;

        return _request.return_value().extract_double();
    }

    // Methods        
    public double removeURL(org.omg.CORBA.Object inURL) {
        org.omg.CORBA.Request _request = _request("removeURL");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any $inURL = _request.add_in_arg();
        $inURL.insert_Object(inURL);
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null) throw (org.omg.CORBA.SystemException) _exception;

        return _request.return_value().extract_double();
    }

    // Methods        
    public double clearURLs() {
        // Takes no arguments; the double the remote side returns is handed back as is.
        org.omg.CORBA.Request _request = _request("clearURLs");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null) throw (org.omg.CORBA.SystemException) _exception;

        return _request.return_value().extract_double();
    }

    // Methods        
    public byte[] load(double idx) {
        org.omg.CORBA.Request _request = _request("load");
        _request.set_return_type(OctetSeqHelper.type());
        // The single idx argument is added after the return type is declared; both settings have
        // to be in place before invoke.
        org.omg.CORBA.Any $idx = _request.add_in_arg();
        $idx.insert_double(idx);
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null) throw (org.omg.CORBA.SystemException) _exception;

        return OctetSeqHelper.extract(_request.return_value());
    }

    // Methods        
    public double loadKeepOpen(double idx, double dsid) {
        org.omg.CORBA.Request _request = _request("loadKeepOpen");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        // idx is added before dsid, matching the parameter order, so with idx 3 and dsid 7 the
        // remote operation receives 3 first and 7 second.
        org.omg.CORBA.Any $idx = _request.add_in_arg();
        $idx.insert_double(idx);
        org.omg.CORBA.Any $dsid = _request.add_in_arg();
        $dsid.insert_double(dsid);
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null) throw (org.omg.CORBA.SystemException) _exception;

        return _request.return_value().extract_double();
    }

    // Methods        
    public byte[] getParent() {
        // Returns the parent data as raw bytes; no object reference is rebuilt from them here.
        org.omg.CORBA.Request _request = _request("getParent");
        _request.set_return_type(OctetSeqHelper.type());
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null) throw (org.omg.CORBA.SystemException) _exception;

        return OctetSeqHelper.extract(_request.return_value());
    }

    // Methods        
    public void addParent(org.omg.CORBA.Object inParent) {
        // Sends the parent reference as the only argument and reads no result.
        org.omg.CORBA.Request _request = _request("addParent");
        org.omg.CORBA.Any $inParent = _request.add_in_arg();
        $inParent.insert_Object(inParent);
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null) throw (org.omg.CORBA.SystemException) _exception;

    }

    // Methods        
    public void removeParent(org.omg.CORBA.Object inParent) {
        // Mirrors addParent under a different operation name; as a void call, failure shows only
        // through the rethrown exception.
        org.omg.CORBA.Request _request = _request("removeParent");
        org.omg.CORBA.Any $inParent = _request.add_in_arg();
        $inParent.insert_Object(inParent);
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null) throw (org.omg.CORBA.SystemException) _exception;

    }

    // Methods        
    public double getID() {
        // The identifier arrives as a double, so callers that need an integer must convert it
        // themselves.
        org.omg.CORBA.Request _request = _request("getID");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null) throw (org.omg.CORBA.SystemException) _exception;

        return _request.return_value().extract_double();
    }

    // Methods        
    public double refresh() {
        // Each call starts a new remote round trip with no caching on this side.
        org.omg.CORBA.Request _request = _request("refresh");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null) throw (org.omg.CORBA.SystemException) _exception;

        return _request.return_value().extract_double();
    }

    // Methods        
    public double refreshParents() {
        org.omg.CORBA.Request _request = _request("refreshParents");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null) throw (org.omg.CORBA.SystemException) _exception;

        return _request.return_value().extract_double();
    }

    // Methods        
    public java.lang.String getModuser() {
        // Returns whatever string the remote object reports, converted through extract_string.
        org.omg.CORBA.Request _request = _request("getModuser");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null) throw (org.omg.CORBA.SystemException) _exception;

        return _request.return_value().extract_string();
    }

    // Methods        
    public double saveWithAuditLogFlag(double auditLogFlag) {
        org.omg.CORBA.Request _request = _request("saveWithAuditLogFlag");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        // The flag is an IDL double rather than a boolean, and whatever value the caller gives is
        // sent unchanged.
        org.omg.CORBA.Any $auditLogFlag = _request.add_in_arg();
        $auditLogFlag.insert_double(auditLogFlag);
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null) throw (org.omg.CORBA.SystemException) _exception;

        return _request.return_value().extract_double();
    }

    // Methods        
    public double save() {
        // Takes no arguments, unlike saveWithAuditLogFlag and saveValues, which pass one double
        // each.
        org.omg.CORBA.Request _request = _request("save");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null) throw (org.omg.CORBA.SystemException) _exception;

        return _request.return_value().extract_double();
    }

    // Methods        
    public double forceSave() {
        // Differs from save only in the operation name written into the request.
        org.omg.CORBA.Request _request = _request("forceSave");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null) throw (org.omg.CORBA.SystemException) _exception;

        return _request.return_value().extract_double();
    }

    // Methods        
    public java.lang.String getDeleteFlag() {
        // The flag comes back as a string, not a boolean, so callers compare its text themselves.
        org.omg.CORBA.Request _request = _request("getDeleteFlag");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null) throw (org.omg.CORBA.SystemException) _exception;

        return _request.return_value().extract_string();
    }

    // Methods        
    public java.lang.String getCreated() {
        org.omg.CORBA.Request _request = _request("getCreated");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null) throw (org.omg.CORBA.SystemException) _exception;

        return _request.return_value().extract_string();
    }

    // Methods        
    public java.lang.String getModified() {
        org.omg.CORBA.Request _request = _request("getModified");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null) throw (org.omg.CORBA.SystemException) _exception;

        return _request.return_value().extract_string();
    }

    // Methods        
    public java.lang.String getDeleted() {
        org.omg.CORBA.Request _request = _request("getDeleted");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null) throw (org.omg.CORBA.SystemException) _exception;

        return _request.return_value().extract_string();
    }

    // Methods        
    public java.lang.String getSasSupplied() {
        org.omg.CORBA.Request _request = _request("getSasSupplied");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null) throw (org.omg.CORBA.SystemException) _exception;

        return _request.return_value().extract_string();
    }

    // Methods        
    public void setSasSupplied(java.lang.String inSasSupplied) {
        // Sends the string as the only in-argument and reads no result.
        org.omg.CORBA.Request _request = _request("setSasSupplied");
        org.omg.CORBA.Any $inSasSupplied = _request.add_in_arg();
        $inSasSupplied.insert_string(inSasSupplied);
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null) throw (org.omg.CORBA.SystemException) _exception;

    }

    // Methods        
    public double getUpdateCount() {
        // Returned as a double like the other numeric results.
        org.omg.CORBA.Request _request = _request("getUpdateCount");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null) throw (org.omg.CORBA.SystemException) _exception;

        return _request.return_value().extract_double();
    }

    // Methods        
    public double getMasterId() {
        org.omg.CORBA.Request _request = _request("getMasterId");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null) throw (org.omg.CORBA.SystemException) _exception;

        return _request.return_value().extract_double();
    }

    // Methods        
    public void setMasterId(double inMasterId) {
        // The new id goes out as a double; no result is read, and failures surface only as the
        // rethrown exception.
        org.omg.CORBA.Request _request = _request("setMasterId");
        org.omg.CORBA.Any $inMasterId = _request.add_in_arg();
        $inMasterId.insert_double(inMasterId);
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null) throw (org.omg.CORBA.SystemException) _exception;

    }

    /**
     * Holds the single repository ID taken from the helper; _ids returns this array so type checks
     * recognise the reference as this interface.
     */
    private static String[] __ids = {
            PROVIDERFOLDERInterfaceHelper.id()};

}
