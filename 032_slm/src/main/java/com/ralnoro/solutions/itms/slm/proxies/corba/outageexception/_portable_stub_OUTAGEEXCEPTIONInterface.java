/*
 * Calls the outage-exception interface on a remote object through the CORBA dynamic invocation
 * interface. Each method creates a Request named after the operation, declares the return type
 * when there is one, and appends its IN arguments in order. It then sends the call with invoke,
 * which blocks until the reply arrives. Errors are read from the request's environment and
 * rethrown as SystemException; otherwise the return value is unpacked from the reply. The
 * operation names and argument order must match what _OUTAGEEXCEPTIONInterfaceImplBase's table and
 * cases expect.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.outageexception;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import org.omg.CORBA.Request;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TCKind;

/**
 * Client proxy built on ObjectImpl; _request and _orb come from the object's delegate, so the stub
 * has to be bound to a remote reference before any method is called.
 */
public class _portable_stub_OUTAGEEXCEPTIONInterface
    extends org.omg.CORBA.portable.ObjectImpl
    implements OUTAGEEXCEPTIONInterface {

    /**
     * Returns the shared static array holding the single repository id this stub represents.
     */
    public String[] _ids() { return __ids; }

    /**
     * Sends one double and receives one double: for example, saveValues(42.0) adds 42.0 as the
     * only IN argument and returns the double found in the reply.
     */
    public double saveValues(double dsid) {
        Request _request = _request("saveValues");
        // The return type is declared before invoke so the reply's result can be decoded as a
        // double; the extract_double call at the end depends on it.
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
        // add_in_arg appends a new IN slot and returns its Any, and insert_double sets both the
        // slot's type and its value.
        org.omg.CORBA.Any dsidAny = _request.add_in_arg();
        dsidAny.insert_double(dsid);
        // invoke sends the call and waits for the reply; it does not throw on a remote failure but
        // records the failure in the request's environment.
        _request.invoke();
        // The recorded exception is cast to SystemException and thrown, so a failed call never
        // reaches the return-value extraction below.
        Exception _exception = _request.env().exception();
        if (_exception != null) throw (SystemException) _exception;
        return _request.return_value().extract_double();
    }

    public String getExceptionDate() {
        Request _request = _request("getExceptionDate");
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) throw (SystemException) _exception;
        return _request.return_value().extract_string();
    }

    /**
     * Void operation: no return type is declared and nothing is read from the reply, but the
     * environment is still checked so that failures reach the caller.
     */
    public void setExceptionDate(String inExceptionDate) {
        Request _request = _request("setExceptionDate");
        org.omg.CORBA.Any inExceptionDateAny = _request.add_in_arg();
        inExceptionDateAny.insert_string(inExceptionDate);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) throw (SystemException) _exception;
    }

    public String getReason() {
        Request _request = _request("getReason");
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) throw (SystemException) _exception;
        return _request.return_value().extract_string();
    }

    public void setReason(String inReason) {
        Request _request = _request("setReason");
        org.omg.CORBA.Any inReasonAny = _request.add_in_arg();
        inReasonAny.insert_string(inReason);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) throw (SystemException) _exception;
    }

    /**
     * The octet-sequence helper supplies both the declared return type and the decoding of the
     * reply into a byte array.
     */
    public byte[] load(double idx) {
        Request _request = _request("load");
        _request.set_return_type(OctetSeqHelper.type());
        org.omg.CORBA.Any idxAny = _request.add_in_arg();
        idxAny.insert_double(idx);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) throw (SystemException) _exception;
        return OctetSeqHelper.extract(_request.return_value());
    }

    /**
     * idx is added before dsid, and the server reads arguments by position, so this order must
     * match the skeleton's case for loadKeepOpen.
     */
    public double loadKeepOpen(double idx, double dsid) {
        Request _request = _request("loadKeepOpen");
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
        org.omg.CORBA.Any idxAny = _request.add_in_arg();
        idxAny.insert_double(idx);
        org.omg.CORBA.Any dsidAny = _request.add_in_arg();
        dsidAny.insert_double(dsid);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) throw (SystemException) _exception;
        return _request.return_value().extract_double();
    }

    /**
     * getParent returns raw bytes, while addParent and removeParent take object references.
     */
    public byte[] getParent() {
        Request _request = _request("getParent");
        _request.set_return_type(OctetSeqHelper.type());
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) throw (SystemException) _exception;
        return OctetSeqHelper.extract(_request.return_value());
    }

    /**
     * The parent is sent as an object reference, and the server receives it as a plain CORBA
     * Object.
     */
    public void addParent(org.omg.CORBA.Object inParent) {
        Request _request = _request("addParent");
        org.omg.CORBA.Any inParentAny = _request.add_in_arg();
        inParentAny.insert_Object(inParent);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) throw (SystemException) _exception;
    }

    public void removeParent(org.omg.CORBA.Object inParent) {
        Request _request = _request("removeParent");
        org.omg.CORBA.Any inParentAny = _request.add_in_arg();
        inParentAny.insert_Object(inParent);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) throw (SystemException) _exception;
    }

    public double getID() {
        Request _request = _request("getID");
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) throw (SystemException) _exception;
        return _request.return_value().extract_double();
    }

    public double refresh() {
        Request _request = _request("refresh");
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) throw (SystemException) _exception;
        return _request.return_value().extract_double();
    }

    public double refreshParents() {
        Request _request = _request("refreshParents");
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) throw (SystemException) _exception;
        return _request.return_value().extract_double();
    }

    public String getModuser() {
        Request _request = _request("getModuser");
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) throw (SystemException) _exception;
        return _request.return_value().extract_string();
    }

    /**
     * The two string arguments go in the order action, then description, which matches the order
     * the server unpacks them.
     */
    public void submitLogEntry(String inAction, String inDescription) {
        Request _request = _request("submitLogEntry");
        org.omg.CORBA.Any inActionAny = _request.add_in_arg();
        inActionAny.insert_string(inAction);
        org.omg.CORBA.Any inDescriptionAny = _request.add_in_arg();
        inDescriptionAny.insert_string(inDescription);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) throw (SystemException) _exception;
    }

    /**
     * auditLogFlag is sent as a double, like the other numeric values in this interface, and a
     * double result comes back.
     */
    public double saveWithAuditLogFlag(double auditLogFlag) {
        Request _request = _request("saveWithAuditLogFlag");
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
        org.omg.CORBA.Any auditLogFlagAny = _request.add_in_arg();
        auditLogFlagAny.insert_double(auditLogFlag);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) throw (SystemException) _exception;
        return _request.return_value().extract_double();
    }

    public double save() {
        Request _request = _request("save");
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) throw (SystemException) _exception;
        return _request.return_value().extract_double();
    }

    public double forceSave() {
        Request _request = _request("forceSave");
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) throw (SystemException) _exception;
        return _request.return_value().extract_double();
    }

    public String getDeleteFlag() {
        Request _request = _request("getDeleteFlag");
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) throw (SystemException) _exception;
        return _request.return_value().extract_string();
    }

    public String getCreated() {
        Request _request = _request("getCreated");
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) throw (SystemException) _exception;
        return _request.return_value().extract_string();
    }

    public String getModified() {
        Request _request = _request("getModified");
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) throw (SystemException) _exception;
        return _request.return_value().extract_string();
    }

    public String getDeleted() {
        Request _request = _request("getDeleted");
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) throw (SystemException) _exception;
        return _request.return_value().extract_string();
    }

    public String getSasSupplied() {
        Request _request = _request("getSasSupplied");
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) throw (SystemException) _exception;
        return _request.return_value().extract_string();
    }

    public void setSasSupplied(String inSasSupplied) {
        Request _request = _request("setSasSupplied");
        org.omg.CORBA.Any inSasSuppliedAny = _request.add_in_arg();
        inSasSuppliedAny.insert_string(inSasSupplied);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) throw (SystemException) _exception;
    }

    /**
     * getUpdateCount takes no arguments, and its count comes back as a double rather than an
     * integer type.
     */
    public double getUpdateCount() {
        Request _request = _request("getUpdateCount");
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) throw (SystemException) _exception;
        return _request.return_value().extract_double();
    }

    public double getMasterId() {
        Request _request = _request("getMasterId");
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) throw (SystemException) _exception;
        return _request.return_value().extract_double();
    }

    public void setMasterId(double inMasterId) {
        Request _request = _request("setMasterId");
        org.omg.CORBA.Any inMasterIdAny = _request.add_in_arg();
        inMasterIdAny.insert_double(inMasterId);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) throw (SystemException) _exception;
    }

    /**
     * Like save and forceSave, delete takes no arguments and returns a double read from the reply.
     */
    public double delete() {
        Request _request = _request("delete");
        _request.set_return_type(_orb().get_primitive_tc(TCKind.tk_double));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) throw (SystemException) _exception;
        return _request.return_value().extract_double();
    }

    /**
     * Returns the reply's octet sequence as a byte array, decoded by the same helper as load and
     * getParent.
     */
    public byte[] duplicate() {
        Request _request = _request("duplicate");
        _request.set_return_type(OctetSeqHelper.type());
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) throw (SystemException) _exception;
        return OctetSeqHelper.extract(_request.return_value());
    }

    /**
     * Single repository id, read from the helper once when the class loads, that _ids returns.
     */
    private static String[] __ids = {
        OUTAGEEXCEPTIONInterfaceHelper.id()
    };

}
