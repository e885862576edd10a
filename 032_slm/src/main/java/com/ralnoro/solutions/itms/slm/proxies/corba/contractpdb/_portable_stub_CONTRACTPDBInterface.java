/*
 * Client-side proxy that turns each call on the contract PDB interface into a CORBA dynamic
 * invocation request sent through the ORB. Every operation follows the same path: create a Request
 * named after the operation, declare the result TypeCode when the operation returns a value,
 * append the in arguments in signature order, invoke, then rethrow any exception recorded in the
 * request's environment or extract the typed result. The stub keeps no per-call state between
 * methods. The only state it owns is the static repository id array returned by _ids. The
 * connection to the remote object is held by the delegate inherited from ObjectImpl.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb;

/**
 * ObjectImpl supplies _request, _orb and _ids handling, and all of these go through the delegate
 * it holds, so an instance can only make calls once a delegate has been attached with
 * _set_delegate.
 */
public class _portable_stub_CONTRACTPDBInterface extends org.omg.CORBA.portable.ObjectImpl implements CONTRACTPDBInterface {

    /**
     * Generated constructor
     */
    public _portable_stub_CONTRACTPDBInterface() {
    } //ctor

    /**
     * Generated method
     */
    public String[] _ids() {
        // ObjectImpl consults this list for type checks such as _is_a; the method hands back the
        // shared static array itself, not a copy.
        return __ids;
    }

    //----------------------------------------------------------------
    // Generated portable stub methods.
    //----------------------------------------------------------------
    public double pdbExists() {
        // The string is the operation name the server dispatches on, so it must match the
        // interface definition exactly; the Request object carries the arguments, result and any
        // exception for this single call only.
        org.omg.CORBA.Request _request = _request("pdbExists");
        // Declaring the result TypeCode as a primitive double lets the ORB decode the reply into
        // return_value(); extract_double later requires that TypeCode and throws BAD_OPERATION if
        // the Any holds another type.
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        // Sends the request and waits for the reply, so this thread is held for the whole round
        // trip; any exception the ORB stores in the request environment is inspected right after.
        _request.invoke();
        Exception _exception = _request.env().exception();
        // A non-null entry means no result was produced; it is rethrown cast to SystemException,
        // an unchecked type, which is why none of these methods declare checked exceptions.
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
        // Reads the double whose TypeCode was declared above and returns it unchanged; the stub
        // gives the number no meaning of its own.
        return (_request.return_value().extract_double());
    }

    public double saveValues(double dsid) {
        org.omg.CORBA.Request _request = _request("saveValues");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        // add_in_arg appends an empty Any to the request's argument list and returns it, and
        // insert_double then sets both the value and its TypeCode; arguments are positional, so
        // the order of these calls is the order the server receives.
        org.omg.CORBA.Any $dsid = _request.add_in_arg();
        $dsid.insert_double(dsid);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
        return (_request.return_value().extract_double());
    }

    public void setPath(java.lang.String inpath) {
        org.omg.CORBA.Request _request = _request("setPath");
        // setPath returns nothing, so no result TypeCode is set and nothing is extracted; the
        // exception check after invoke is the only outcome the caller sees.
        org.omg.CORBA.Any $inpath = _request.add_in_arg();
        $inpath.insert_string(inpath);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
    }

    public String getPath() {
        org.omg.CORBA.Request _request = _request("getPath");
        // tk_string is the primitive TypeCode for an unbounded string, matching extract_string
        // below; a mismatch between the two would make extraction throw BAD_OPERATION.
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
        return (_request.return_value().extract_string());
    }

    public double delete() {
        org.omg.CORBA.Request _request = _request("delete");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
        return (_request.return_value().extract_double());
    }

    public double deactivate() {
        org.omg.CORBA.Request _request = _request("deactivate");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
        return (_request.return_value().extract_double());
    }

    public double setStartOfWeek(java.lang.String day) {
        org.omg.CORBA.Request _request = _request("setStartOfWeek");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any $day = _request.add_in_arg();
        // The day is sent as a plain string; the stub does no validation, so any value, including
        // an unexpected name, reaches the server as given.
        $day.insert_string(day);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
        return (_request.return_value().extract_double());
    }

    public double createPDB(double owningContractID, java.lang.String contractCreationDT) {
        org.omg.CORBA.Request _request = _request("createPDB");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        // Arguments are appended owningContractID first, then contractCreationDT; the server reads
        // them by position, so swapping these two blocks would send the number where the string is
        // expected.
        org.omg.CORBA.Any $owningContractID = _request.add_in_arg();
        $owningContractID.insert_double(owningContractID);
        org.omg.CORBA.Any $contractCreationDT = _request.add_in_arg();
        $contractCreationDT.insert_string(contractCreationDT);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
        return (_request.return_value().extract_double());
    }

    public double activateForRead(double owningContractID, java.lang.String contractCreationDT) {
        org.omg.CORBA.Request _request = _request("activateForRead");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        // activateForRead, activateForWrite and createPDB build identical argument lists and
        // differ only in the operation name sent, so the name string alone selects the server
        // behaviour.
        org.omg.CORBA.Any $owningContractID = _request.add_in_arg();
        $owningContractID.insert_double(owningContractID);
        org.omg.CORBA.Any $contractCreationDT = _request.add_in_arg();
        $contractCreationDT.insert_string(contractCreationDT);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
        return (_request.return_value().extract_double());
    }

    public double activateForWrite(double owningContractID, java.lang.String contractCreationDT) {
        org.omg.CORBA.Request _request = _request("activateForWrite");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any $owningContractID = _request.add_in_arg();
        $owningContractID.insert_double(owningContractID);
        org.omg.CORBA.Any $contractCreationDT = _request.add_in_arg();
        $contractCreationDT.insert_string(contractCreationDT);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
        return (_request.return_value().extract_double());
    }

    public double validate(org.omg.CORBA.Object inLog, double owningContractID, java.lang.String contractCreationDT) {
        org.omg.CORBA.Request _request = _request("validate");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any $inLog = _request.add_in_arg();
        // insert_Object places an object reference in the Any, so the server receives a reference
        // to the log object and any calls it makes on it travel back to wherever that object
        // lives, rather than operating on a copy.
        $inLog.insert_Object(inLog);
        org.omg.CORBA.Any $owningContractID = _request.add_in_arg();
        $owningContractID.insert_double(owningContractID);
        org.omg.CORBA.Any $contractCreationDT = _request.add_in_arg();
        $contractCreationDT.insert_string(contractCreationDT);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
        return (_request.return_value().extract_double());
    }

    public byte[] getTables() {
        org.omg.CORBA.Request _request = _request("getTables");
        // The result is declared with the octet sequence TypeCode from OctetSeqHelper, and the
        // same helper extracts it below into a Java byte array; the declared TypeCode and the
        // extractor must come from the same helper or extraction fails.
        _request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
        // The returned bytes are whatever octet sequence the server produced; the stub does not
        // interpret, validate or copy them beyond the extraction itself.
        return (com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value()));
    }

    public String getName() {
        org.omg.CORBA.Request _request = _request("getName");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
        return (_request.return_value().extract_string());
    }

    public void setName(java.lang.String inName) {
        org.omg.CORBA.Request _request = _request("setName");
        // Like the other setters, this call sends one string and returns nothing, so success is
        // signalled only by the absence of an exception.
        org.omg.CORBA.Any $inName = _request.add_in_arg();
        $inName.insert_string(inName);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
    }

    public String getNotes() {
        org.omg.CORBA.Request _request = _request("getNotes");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
        return (_request.return_value().extract_string());
    }

    public void setNotes(java.lang.String innotes) {
        org.omg.CORBA.Request _request = _request("setNotes");
        org.omg.CORBA.Any $innotes = _request.add_in_arg();
        $innotes.insert_string(innotes);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
    }

    public void submitLogEntry(java.lang.String inAction, java.lang.String inDescription) {
        org.omg.CORBA.Request _request = _request("submitLogEntry");
        // inAction is appended before inDescription; both are strings, so swapping the two blocks
        // would compile and run but deliver each value in the other's place.
        org.omg.CORBA.Any $inAction = _request.add_in_arg();
        $inAction.insert_string(inAction);
        org.omg.CORBA.Any $inDescription = _request.add_in_arg();
        $inDescription.insert_string(inDescription);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
    }

    public byte[] list() {
        org.omg.CORBA.Request _request = _request("list");
        // Same octet sequence handling as getTables: declared TypeCode and extract both come from
        // OctetSeqHelper.
        _request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
        return (com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value()));
    }

    public byte[] getURLs() {
        org.omg.CORBA.Request _request = _request("getURLs");
        // The URL list comes back as raw bytes, not as object references, so callers must decode
        // the sequence themselves.
        _request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
        return (com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value()));
    }

    public double addURL(org.omg.CORBA.Object inURL) {
        org.omg.CORBA.Request _request = _request("addURL");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any $inURL = _request.add_in_arg();
        // The URL argument is an object reference, not a string, so the server receives a handle
        // to a remote object.
        $inURL.insert_Object(inURL);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
        return (_request.return_value().extract_double());
    }

    public double removeURL(org.omg.CORBA.Object inURL) {
        org.omg.CORBA.Request _request = _request("removeURL");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any $inURL = _request.add_in_arg();
        $inURL.insert_Object(inURL);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
        return (_request.return_value().extract_double());
    }

    public double clearURLs() {
        org.omg.CORBA.Request _request = _request("clearURLs");
        // Takes no arguments and returns a double like addURL and removeURL, so the three share
        // the same result handling.
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
        return (_request.return_value().extract_double());
    }

    public byte[] duplicate() {
        // This sends the interface's own operation named duplicate and returns an octet sequence;
        // it is unrelated to ObjectImpl's _duplicate, which copies the object reference locally
        // without a remote call.
        org.omg.CORBA.Request _request = _request("duplicate");
        _request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
        return (com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value()));
    }

    public byte[] load(double idx) {
        org.omg.CORBA.Request _request = _request("load");
        _request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
        // idx is sent as a double because the interface declares it so; the stub forwards the
        // value exactly, without rounding or range checks.
        org.omg.CORBA.Any $idx = _request.add_in_arg();
        $idx.insert_double(idx);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
        return (com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value()));
    }

    public double loadKeepOpen(double idx, double dsid) {
        org.omg.CORBA.Request _request = _request("loadKeepOpen");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        // idx is appended before dsid; both are doubles, so swapping the blocks would silently
        // send each value in the other's position.
        org.omg.CORBA.Any $idx = _request.add_in_arg();
        $idx.insert_double(idx);
        org.omg.CORBA.Any $dsid = _request.add_in_arg();
        $dsid.insert_double(dsid);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
        return (_request.return_value().extract_double());
    }

    public byte[] getParent() {
        org.omg.CORBA.Request _request = _request("getParent");
        _request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
        return (com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value()));
    }

    public void addParent(org.omg.CORBA.Object inParent) {
        org.omg.CORBA.Request _request = _request("addParent");
        org.omg.CORBA.Any $inParent = _request.add_in_arg();
        // The parent is passed as an object reference and the operation returns nothing, so only a
        // thrown exception tells the caller the request failed.
        $inParent.insert_Object(inParent);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
    }

    public void removeParent(org.omg.CORBA.Object inParent) {
        org.omg.CORBA.Request _request = _request("removeParent");
        org.omg.CORBA.Any $inParent = _request.add_in_arg();
        // Mirrors addParent with a different operation name; the argument encoding is the same.
        $inParent.insert_Object(inParent);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
    }

    public double getID() {
        org.omg.CORBA.Request _request = _request("getID");
        // The identifier comes back as a double like every other numeric result here, so callers
        // compare and store it as a double.
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
        return (_request.return_value().extract_double());
    }

    public double refresh() {
        org.omg.CORBA.Request _request = _request("refresh");
        // refresh and refreshParents each send their own request; no state is cached in the stub,
        // so each call reflects only what the server returns at that moment.
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
        return (_request.return_value().extract_double());
    }

    public double refreshParents() {
        org.omg.CORBA.Request _request = _request("refreshParents");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
        return (_request.return_value().extract_double());
    }

    public String getModuser() {
        org.omg.CORBA.Request _request = _request("getModuser");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
        return (_request.return_value().extract_string());
    }

    public double saveWithAuditLogFlag(double auditLogFlag) {
        org.omg.CORBA.Request _request = _request("saveWithAuditLogFlag");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any $auditLogFlag = _request.add_in_arg();
        // The flag travels as a double argument; save and forceSave below send no arguments at
        // all, so this is the only save variant that passes one.
        $auditLogFlag.insert_double(auditLogFlag);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
        return (_request.return_value().extract_double());
    }

    public double save() {
        // save and forceSave each cost one remote round trip and differ only in the operation name
        // sent.
        org.omg.CORBA.Request _request = _request("save");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
        return (_request.return_value().extract_double());
    }

    public double forceSave() {
        org.omg.CORBA.Request _request = _request("forceSave");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
        return (_request.return_value().extract_double());
    }

    public String getDeleteFlag() {
        org.omg.CORBA.Request _request = _request("getDeleteFlag");
        // The string getters from here on share one pattern: tk_string result TypeCode, no
        // arguments, extract_string on success.
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
        return (_request.return_value().extract_string());
    }

    public String getCreated() {
        org.omg.CORBA.Request _request = _request("getCreated");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
        return (_request.return_value().extract_string());
    }

    public String getModified() {
        org.omg.CORBA.Request _request = _request("getModified");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
        return (_request.return_value().extract_string());
    }

    public String getDeleted() {
        org.omg.CORBA.Request _request = _request("getDeleted");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
        return (_request.return_value().extract_string());
    }

    public String getSasSupplied() {
        org.omg.CORBA.Request _request = _request("getSasSupplied");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
        return (_request.return_value().extract_string());
    }

    public void setSasSupplied(java.lang.String inSasSupplied) {
        org.omg.CORBA.Request _request = _request("setSasSupplied");
        org.omg.CORBA.Any $inSasSupplied = _request.add_in_arg();
        $inSasSupplied.insert_string(inSasSupplied);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
    }

    public double getUpdateCount() {
        // The count is returned as a double, not an integer type, so callers converting it must
        // handle the floating-point value the server sends.
        org.omg.CORBA.Request _request = _request("getUpdateCount");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
        return (_request.return_value().extract_double());
    }

    public double getMasterId() {
        org.omg.CORBA.Request _request = _request("getMasterId");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
        return (_request.return_value().extract_double());
    }

    public void setMasterId(double inMasterId) {
        org.omg.CORBA.Request _request = _request("setMasterId");
        org.omg.CORBA.Any $inMasterId = _request.add_in_arg();
        // The master id is sent as a double and the call returns nothing, so success is signalled
        // only by the absence of an exception.
        $inMasterId.insert_double(inMasterId);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (org.omg.CORBA.SystemException) _exception;
        }
    }

    /**
     * Initialised once when the class loads, from the repository id supplied by
     * CONTRACTPDBInterfaceHelper; this single id is what _ids reports for every instance.
     */
    private static String[] __ids = { com.ralnoro.solutions.itms.slm.proxies.corba.contractpdb.CONTRACTPDBInterfaceHelper.id() };
}
