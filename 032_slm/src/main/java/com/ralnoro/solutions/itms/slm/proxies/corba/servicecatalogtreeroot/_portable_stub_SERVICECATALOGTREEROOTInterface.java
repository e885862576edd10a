/*
 * Client-side CORBA stub that forwards each method of SERVICECATALOGTREEROOTInterface to a remote
 * object by building a Dynamic Invocation Interface request named after the operation. Every
 * method follows the same sequence: create the request, declare the expected return TypeCode if
 * there is a result, append each argument as an IN Any in parameter order, invoke synchronously,
 * rethrow any exception recorded in the request's environment, and only then extract the result.
 * Results come back as octet sequences (byte[]), doubles or strings, and object parameters travel
 * as CORBA object references. The stub holds no per-instance state of its own; the ORB and the
 * target reference come from the delegate inherited from ObjectImpl, and the only shared data is
 * the static repository id array.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.servicecatalogtreeroot;

public class _portable_stub_SERVICECATALOGTREEROOTInterface extends org.omg.CORBA.portable.ObjectImpl
        implements SERVICECATALOGTREEROOTInterface {

    /**
     * Returns the shared static array itself rather than a copy, so every stub instance hands out
     * the same array and a caller that writes into it would change the ids seen by all of them.
     */
    public String[] _ids() {
        return (__ids);
    }

    public byte[] loadRoot() {
        // The operation name is sent as a plain string and must match the remote operation name
        // exactly; a misspelling compiles fine and only fails when the server rejects the request
        // at call time.
        org.omg.CORBA.Request _request = _request("loadRoot");
        // The return TypeCode has to be declared before invoke so the ORB knows how to unmarshal
        // the reply; here it is the octet-sequence type supplied by the helper.
        _request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
        // invoke is synchronous and blocks the calling thread until the reply arrives or the
        // request fails.
        _request.invoke();
        // With dynamic invocation, a failure is recorded in the request's environment instead of
        // being thrown out of invoke, so it has to be checked explicitly after every call.
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        // The result is read only after the exception check, because a failed request carries no
        // usable return value; the helper turns the returned Any into a byte array that is passed
        // to the caller unchanged.
        return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());
    }

    public byte[] getServices() {
        // Same request pattern as loadRoot with no arguments; the byte sequence returned by the
        // server is passed back as-is, and this stub does not interpret it.
        org.omg.CORBA.Request _request = _request("getServices");
        _request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());
    }

    public byte[] getComponents() {
        // Argument-free octet-sequence query; it differs from the neighbouring getters only in the
        // operation name.
        org.omg.CORBA.Request _request = _request("getComponents");
        _request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());
    }

    public byte[] getServiceFolders() {
        // Only the operation name distinguishes this call from the other folder getters, so a
        // mistake in this string would quietly route the call to a different remote operation.
        org.omg.CORBA.Request _request = _request("getServiceFolders");
        _request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());
    }

    public byte[] getComponentFolders() {
        // Argument-free query whose octet-sequence reply is handed back without parsing.
        org.omg.CORBA.Request _request = _request("getComponentFolders");
        _request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());
    }

    public double addService(org.omg.CORBA.Object inService) {
        org.omg.CORBA.Request _request = _request("addService");
        // The double return TypeCode comes from the ORB's primitive TypeCode table rather than a
        // helper class, because double is a built-in IDL type.
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        // add_in_arg appends a new empty Any to the request's argument list; arguments are
        // positional, so the order of these calls has to match the remote operation's parameter
        // order.
        org.omg.CORBA.Any inServiceAny = _request.add_in_arg();
        // Only the object reference is marshalled, not the state of the referenced object; the
        // server works with the object through that reference.
        inServiceAny.insert_Object(inService);
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        // extract_double requires the returned Any to hold a double; if the server replies with
        // another type, the extraction throws instead of converting the value.
        return _request.return_value().extract_double();
    }

    public double addComponent(org.omg.CORBA.Object inComponent) {
        // Same single-reference, double-result shape as addService, aimed at the addComponent
        // operation.
        org.omg.CORBA.Request _request = _request("addComponent");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any inComponentAny = _request.add_in_arg();
        inComponentAny.insert_Object(inComponent);
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        return _request.return_value().extract_double();
    }

    public double addServiceFolder(org.omg.CORBA.Object inServiceFolder) {
        // Forwards one folder reference and returns the server's double result; the stub attaches
        // no meaning to that number.
        org.omg.CORBA.Request _request = _request("addServiceFolder");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any inServiceFolderAny = _request.add_in_arg();
        inServiceFolderAny.insert_Object(inServiceFolder);
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        return _request.return_value().extract_double();
    }

    public double addComponentFolder(org.omg.CORBA.Object inComponentFolder) {
        // Same shape as addServiceFolder for component folders; apart from the operation name, the
        // request is identical.
        org.omg.CORBA.Request _request = _request("addComponentFolder");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any inComponentFolderAny = _request.add_in_arg();
        inComponentFolderAny.insert_Object(inComponentFolder);
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        return _request.return_value().extract_double();
    }

    public double removeComponent(org.omg.CORBA.Object inComponent) {
        // The removal operations mirror the add operations exactly, with one object-reference
        // argument and a double result; only the operation name selects the server-side behaviour.
        org.omg.CORBA.Request _request = _request("removeComponent");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any inComponentAny = _request.add_in_arg();
        inComponentAny.insert_Object(inComponent);
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        return _request.return_value().extract_double();
    }

    public double removeService(org.omg.CORBA.Object inService) {
        // Passes the reference of the service to remove; the stub does not check whether it was
        // ever added, and any such check happens remotely.
        org.omg.CORBA.Request _request = _request("removeService");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any inServiceAny = _request.add_in_arg();
        inServiceAny.insert_Object(inService);
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        return _request.return_value().extract_double();
    }

    public double removeServiceFolder(org.omg.CORBA.Object inServiceFolder) {
        // Single reference in, double out, through the same request sequence as the other removal
        // calls.
        org.omg.CORBA.Request _request = _request("removeServiceFolder");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any inServiceFolderAny = _request.add_in_arg();
        inServiceFolderAny.insert_Object(inServiceFolder);
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        return _request.return_value().extract_double();
    }

    public double removeComponentFolder(org.omg.CORBA.Object inComponentFolder) {
        // Same pattern as removeServiceFolder for component folders.
        org.omg.CORBA.Request _request = _request("removeComponentFolder");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any inComponentFolderAny = _request.add_in_arg();
        inComponentFolderAny.insert_Object(inComponentFolder);
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        return _request.return_value().extract_double();
    }

    public byte[] getAgreements() {
        // Agreement queries follow the same argument-free octet-sequence pattern as the service
        // and component getters.
        org.omg.CORBA.Request _request = _request("getAgreements");
        _request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());
    }

    public byte[] getAgreementFolders() {
        // Returns the raw octet sequence for agreement folders.
        org.omg.CORBA.Request _request = _request("getAgreementFolders");
        _request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());
    }

    public double addAgreement(org.omg.CORBA.Object inAgreement) {
        // Adds an agreement by reference and returns the server's double result.
        org.omg.CORBA.Request _request = _request("addAgreement");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any inAgreementAny = _request.add_in_arg();
        inAgreementAny.insert_Object(inAgreement);
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        return _request.return_value().extract_double();
    }

    public double addAgreementFolder(org.omg.CORBA.Object inAgreementFolder) {
        // Same request shape as addAgreement for agreement folders.
        org.omg.CORBA.Request _request = _request("addAgreementFolder");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any inAgreementFolderAny = _request.add_in_arg();
        inAgreementFolderAny.insert_Object(inAgreementFolder);
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        return _request.return_value().extract_double();
    }

    public double removeAgreement(org.omg.CORBA.Object inAgreement) {
        // Mirrors addAgreement; only the operation name differs.
        org.omg.CORBA.Request _request = _request("removeAgreement");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any inAgreementAny = _request.add_in_arg();
        inAgreementAny.insert_Object(inAgreement);
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        return _request.return_value().extract_double();
    }

    public double removeAgreementFolder(org.omg.CORBA.Object inAgreementFolder) {
        // Mirrors addAgreementFolder with the removal operation.
        org.omg.CORBA.Request _request = _request("removeAgreementFolder");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any inAgreementFolderAny = _request.add_in_arg();
        inAgreementFolderAny.insert_Object(inAgreementFolder);
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        return _request.return_value().extract_double();
    }

    public byte[] getRangeSets() {
        // Range-set queries complete the set of parallel getters; each category has one item
        // getter and one folder getter built the same way.
        org.omg.CORBA.Request _request = _request("getRangeSets");
        _request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());
    }

    public byte[] getRangeSetFolders() {
        // Argument-free request; the byte sequence is returned without interpretation.
        org.omg.CORBA.Request _request = _request("getRangeSetFolders");
        _request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());
    }

    public double addRangeSet(org.omg.CORBA.Object inRangeSet) {
        // Single object reference in, double out, following the add pattern shared by every
        // category.
        org.omg.CORBA.Request _request = _request("addRangeSet");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any inRangeSetAny = _request.add_in_arg();
        inRangeSetAny.insert_Object(inRangeSet);
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        return _request.return_value().extract_double();
    }

    public double addRangeSetFolder(org.omg.CORBA.Object inRangeSetFolder) {
        // Same pattern as addRangeSet for range-set folders.
        org.omg.CORBA.Request _request = _request("addRangeSetFolder");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any inRangeSetFolderAny = _request.add_in_arg();
        inRangeSetFolderAny.insert_Object(inRangeSetFolder);
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        return _request.return_value().extract_double();
    }

    public double removeRangeSet(org.omg.CORBA.Object inRangeSet) {
        // Removal counterpart of addRangeSet.
        org.omg.CORBA.Request _request = _request("removeRangeSet");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any inRangeSetAny = _request.add_in_arg();
        inRangeSetAny.insert_Object(inRangeSet);
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        return _request.return_value().extract_double();
    }

    public double removeRangeSetFolder(org.omg.CORBA.Object inRangeSetFolder) {
        // Removal counterpart of addRangeSetFolder.
        org.omg.CORBA.Request _request = _request("removeRangeSetFolder");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any inRangeSetFolderAny = _request.add_in_arg();
        inRangeSetFolderAny.insert_Object(inRangeSetFolder);
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        return _request.return_value().extract_double();
    }

    /**
     * The index goes over the wire as an IDL double, so callers with integral indexes widen them
     * to double before the call.
     */
    public byte[] load(double idx) {
        org.omg.CORBA.Request _request = _request("load");
        _request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
        org.omg.CORBA.Any idxAny = _request.add_in_arg();
        // insert_double also sets the Any's TypeCode to double, which is what the server
        // unmarshals the argument against.
        idxAny.insert_double(idx);
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());
    }

    /**
     * Takes two double arguments and returns a double rather than a byte sequence, unlike load.
     */
    public double loadKeepOpen(double idx, double dsid) {
        org.omg.CORBA.Request _request = _request("loadKeepOpen");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        // idx is added first and dsid second; swapping these two add_in_arg blocks would send the
        // values to the wrong remote parameters without any error, because both have the same
        // type.
        org.omg.CORBA.Any idxAny = _request.add_in_arg();
        idxAny.insert_double(idx);
        org.omg.CORBA.Any dsidAny = _request.add_in_arg();
        dsidAny.insert_double(dsid);
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        return _request.return_value().extract_double();
    }

    public byte[] getParent() {
        // Argument-free octet-sequence query, built the same way as loadRoot.
        org.omg.CORBA.Request _request = _request("getParent");
        _request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());
    }

    public void addParent(org.omg.CORBA.Object inParent) {
        // No return type is declared for this void operation, and nothing is read from the reply
        // after invoke; only the exception check follows.
        org.omg.CORBA.Request _request = _request("addParent");
        org.omg.CORBA.Any inParentAny = _request.add_in_arg();
        // The parent is passed by reference; the stub keeps no local record of parent links, so
        // later calls such as getParent must go back to the server.
        inParentAny.insert_Object(inParent);
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
    }

    public void removeParent(org.omg.CORBA.Object inParent) {
        // Void mirror of addParent with the same single-reference argument.
        org.omg.CORBA.Request _request = _request("removeParent");
        org.omg.CORBA.Any inParentAny = _request.add_in_arg();
        inParentAny.insert_Object(inParent);
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
    }

    public double getID() {
        org.omg.CORBA.Request _request = _request("getID");
        // Argument-free call returning a double; every call makes a new remote request, and the
        // stub does not cache the result.
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        return _request.return_value().extract_double();
    }

    public double refresh() {
        // No arguments are sent and a double status-like value comes back; the stub applies no
        // meaning to the number.
        org.omg.CORBA.Request _request = _request("refresh");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        return _request.return_value().extract_double();
    }

    public double refreshParents() {
        // Same argument-free double pattern as refresh, aimed at the refreshParents operation.
        org.omg.CORBA.Request _request = _request("refreshParents");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        return _request.return_value().extract_double();
    }

    public java.lang.String getModuser() {
        org.omg.CORBA.Request _request = _request("getModuser");
        // tk_string is the primitive TypeCode for an unbounded IDL string, so extract_string below
        // only succeeds if the server replies with that type.
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        return _request.return_value().extract_string();
    }

    public void submitLogEntry(String inAction, String inDescription) {
        // Void operation that takes two string arguments and returns nothing to read.
        org.omg.CORBA.Request _request = _request("submitLogEntry");
        // The action is appended first and the description second; both are strings, so reversing
        // the order would still marshal correctly but swap their meaning on the server.
        org.omg.CORBA.Any inActionAny = _request.add_in_arg();
        inActionAny.insert_string(inAction);
        org.omg.CORBA.Any inDescriptionAny = _request.add_in_arg();
        inDescriptionAny.insert_string(inDescription);
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
    }

    public double saveValues(double dsid) {
        // dsid travels as a double, the same type loadKeepOpen uses for its dsid argument.
        org.omg.CORBA.Request _request = _request("saveValues");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any dsidAny = _request.add_in_arg();
        dsidAny.insert_double(dsid);
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        return _request.return_value().extract_double();
    }

    public double saveWithAuditLogFlag(double auditLogFlag) {
        // The flag is sent as a double, not a boolean, so callers pass a numeric value that the
        // server interprets.
        org.omg.CORBA.Request _request = _request("saveWithAuditLogFlag");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any auditLogFlagAny = _request.add_in_arg();
        // The value is inserted unchanged; this stub performs no range or truth-value check on the
        // flag.
        auditLogFlagAny.insert_double(auditLogFlag);
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        return _request.return_value().extract_double();
    }

    public double save() {
        // Argument-free save that returns a double; it shares its request shape with forceSave,
        // and only the operation name tells them apart.
        org.omg.CORBA.Request _request = _request("save");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        return _request.return_value().extract_double();
    }

    public double forceSave() {
        // Differs from save only in the operation name sent to the server.
        org.omg.CORBA.Request _request = _request("forceSave");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        return _request.return_value().extract_double();
    }

    public java.lang.String getDeleteFlag() {
        // The result is returned as a string rather than a boolean, so callers compare the text
        // the server sends.
        org.omg.CORBA.Request _request = _request("getDeleteFlag");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        return _request.return_value().extract_string();
    }

    public java.lang.String getCreated() {
        // Returns a string; the stub does not parse it into a date type.
        org.omg.CORBA.Request _request = _request("getCreated");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        return _request.return_value().extract_string();
    }

    public java.lang.String getModified() {
        // Same string-returning pattern as getCreated.
        org.omg.CORBA.Request _request = _request("getModified");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        return _request.return_value().extract_string();
    }

    public java.lang.String getDeleted() {
        // Same string-returning pattern as getCreated.
        org.omg.CORBA.Request _request = _request("getDeleted");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        return _request.return_value().extract_string();
    }

    public java.lang.String getSasSupplied() {
        // String getter whose paired setter is setSasSupplied below.
        org.omg.CORBA.Request _request = _request("getSasSupplied");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        return _request.return_value().extract_string();
    }

    public void setSasSupplied(String inSasSupplied) {
        // Void setter: one string argument is sent, and no return type is declared or read.
        org.omg.CORBA.Request _request = _request("setSasSupplied");
        org.omg.CORBA.Any inSasSuppliedAny = _request.add_in_arg();
        inSasSuppliedAny.insert_string(inSasSupplied);
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
    }

    public double getUpdateCount() {
        // Returns the server's count as a double; callers that need an integer have to convert it
        // themselves.
        org.omg.CORBA.Request _request = _request("getUpdateCount");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        return _request.return_value().extract_double();
    }

    public double getMasterId() {
        // Double getter that pairs with setMasterId.
        org.omg.CORBA.Request _request = _request("getMasterId");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        return _request.return_value().extract_double();
    }

    public void setMasterId(double inMasterId) {
        // Void setter that sends the id as a double, matching the type getMasterId returns.
        org.omg.CORBA.Request _request = _request("setMasterId");
        org.omg.CORBA.Any inMasterIdAny = _request.add_in_arg();
        inMasterIdAny.insert_double(inMasterId);
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
    }

    public double delete() {
        // Argument-free remote call returning a double; the stub itself stays usable afterwards,
        // and any effect on the remote object is decided by the server.
        org.omg.CORBA.Request _request = _request("delete");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        return _request.return_value().extract_double();
    }

    public byte[] duplicate() {
        // Returns an octet sequence rather than a new object reference, so the result cannot be
        // used as a stub without further handling by the caller.
        org.omg.CORBA.Request _request = _request("duplicate");
        _request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
        _request.invoke();
        java.lang.Exception _exception = _request.env().exception();
        if (_exception != null)
            throw (org.omg.CORBA.SystemException) _exception;
        return com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());
    }

    /**
     * Built once when the class loads, from the repository id the helper supplies; _ids returns
     * this single entry for every instance.
     */
    private static String[] __ids = {SERVICECATALOGTREEROOTInterfaceHelper.id()};

}
