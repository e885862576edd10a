/*
 * Client-side proxy that forwards each SERVICEInterface call to a remote CORBA object through the
 * dynamic invocation interface. Every method follows the same path: it builds a new Request named
 * after the remote operation, sets the reply TypeCode when a result is expected, appends IN
 * arguments in parameter order, and calls invoke synchronously. It then checks the request's
 * environment for a recorded exception and throws it, and otherwise extracts the typed result from
 * return_value. Strings and doubles use the ORB's primitive TypeCodes, byte arrays go through
 * OctetSeqHelper, and object references are inserted with insert_Object. The only shared state is
 * the static repository id array and the delegate inherited from ObjectImpl, which must be set
 * before any call; nothing is cached, so every getter is a fresh round trip.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.service;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ObjectImpl;

/**
 * Each public method here turns into exactly one remote request, and no field holds per-call data,
 * so two threads calling the same stub each get their own Request and do not see each other's
 * arguments or results.
 */
public class _portable_stub_SERVICEInterface extends ObjectImpl implements SERVICEInterface {
    /**
     * Returns the repository ids the ORB and narrowing code use to decide which interface this
     * reference supports; it hands back the shared static array itself, so a caller that writes
     * into it changes the answer for every instance of this stub.
     */
    public String[] _ids() {
        return (__ids);
    }

    /**
     * Reads the remote attribute ROLLUP_THIS_NODE; the "_get_" prefix on the operation name is the
     * CORBA convention for attribute reads, so the server must declare this as an IDL attribute
     * rather than a plain operation or dispatch will fail.
     */
    public String ROLLUP_THIS_NODE() {
        // A new Request is built on every call from the delegate held by ObjectImpl; requests are
        // never reused, so argument slots and reply values from earlier calls cannot leak into
        // this one.
        org.omg.CORBA.Request _request = _request("_get_ROLLUP_THIS_NODE");
        // The reply TypeCode must be set before invoke so the ORB knows how to decode the answer;
        // it is the primitive string TypeCode, matching extract_string below.
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        // Synchronous call: control stays here until the server replies or the ORB records a
        // failure in the request's environment.
        _request.invoke();
        // Failures are read from the environment rather than relying on invoke to throw, so this
        // check has to come before return_value is touched.
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            // The recorded exception is cast to SystemException and thrown to the caller; the
            // result is never read on this path.
            throw (SystemException) _exception;
        }

        String _result;
        // extract_string needs the reply Any to hold a string; if the server answered with another
        // type the ORB raises BAD_OPERATION at this point.
        _result = _request.return_value().extract_string();

        return _result;
    }
 
    /**
     * The overload that takes a parameter is the attribute writer; "_set_" pairs with the "_get_"
     * read above, and no return type is set because the remote side returns nothing.
     */
    public void ROLLUP_THIS_NODE(String ROLLUP_THIS_NODE) {
        org.omg.CORBA.Request _request = _request("_set_ROLLUP_THIS_NODE");
        // add_in_arg appends one IN slot in call order; this single slot carries the attribute's
        // new value.
        org.omg.CORBA.Any ROLLUP_THIS_NODEAny = _request.add_in_arg();
        // The parameter shares the method's name, so inside this body ROLLUP_THIS_NODE is the
        // string argument, which insert_string places in the Any as a CORBA string.
        ROLLUP_THIS_NODEAny.insert_string(ROLLUP_THIS_NODE);

        // Invoke comes only after all arguments are in place; an argument added after this line
        // would never reach the server.
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException) _exception;
        }

        return;
    }
 
    /**
     * Reads CHANGED_START_OF_WEEK through a "_get_" request; same round trip as
     * ROLLUP_THIS_NODE(), returning whatever string the server holds at that moment.
     */
    public String CHANGED_START_OF_WEEK() {
        org.omg.CORBA.Request _request = _request("_get_CHANGED_START_OF_WEEK");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        // Each read is a network round trip, so reading this attribute twice in a row can give two
        // different values if another client writes in between.
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException) _exception;
        }

        String _result;
        _result = _request.return_value().extract_string();

        return _result;
    }
 
    /**
     * Writes CHANGED_START_OF_WEEK through "_set_"; the value goes out immediately, and the stub
     * keeps no copy, so a later read asks the server again.
     */
    public void CHANGED_START_OF_WEEK(String CHANGED_START_OF_WEEK) {
        org.omg.CORBA.Request _request = _request("_set_CHANGED_START_OF_WEEK");
        // The Any variable is named after the parameter plus "Any"; renaming it is harmless, but
        // the operation string on the line above must match the server's name exactly.
        org.omg.CORBA.Any CHANGED_START_OF_WEEKAny = _request.add_in_arg();
        CHANGED_START_OF_WEEKAny.insert_string(CHANGED_START_OF_WEEK);

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException) _exception;
        }

        return;
    }
 
    /**
     * Reads CHANGED_TABLE_LABEL with a "_get_" request and a string reply TypeCode.
     */
    public String CHANGED_TABLE_LABEL() {
        org.omg.CORBA.Request _request = _request("_get_CHANGED_TABLE_LABEL");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException) _exception;
        }

        String _result;
        _result = _request.return_value().extract_string();

        return _result;
    }
 
    /**
     * Writes CHANGED_TABLE_LABEL; like every "_set_" accessor here it sets no reply type and
     * returns nothing on success.
     */
    public void CHANGED_TABLE_LABEL(String CHANGED_TABLE_LABEL) {
        org.omg.CORBA.Request _request = _request("_set_CHANGED_TABLE_LABEL");
        org.omg.CORBA.Any CHANGED_TABLE_LABELAny = _request.add_in_arg();
        CHANGED_TABLE_LABELAny.insert_string(CHANGED_TABLE_LABEL);

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException) _exception;
        }

        return;
    }
 
    /**
     * Reads CHANGED_SCORE_CALCULATION as a string; the stub does not interpret the text, it only
     * hands it back.
     */
    public String CHANGED_SCORE_CALCULATION() {
        org.omg.CORBA.Request _request = _request("_get_CHANGED_SCORE_CALCULATION");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException) _exception;
        }

        String _result;
        _result = _request.return_value().extract_string();

        return _result;
    }
 
    /**
     * Sends a new CHANGED_SCORE_CALCULATION value as the single IN argument of a "_set_" request.
     */
    public void CHANGED_SCORE_CALCULATION(String CHANGED_SCORE_CALCULATION) {
        org.omg.CORBA.Request _request = _request("_set_CHANGED_SCORE_CALCULATION");
        org.omg.CORBA.Any CHANGED_SCORE_CALCULATIONAny = _request.add_in_arg();
        CHANGED_SCORE_CALCULATIONAny.insert_string(CHANGED_SCORE_CALCULATION);

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException) _exception;
        }

        return;
    }
 
    /**
     * Reads CHANGED_TARGET_CALCULATION; the operation string, not the Java method name, is what
     * the server dispatches on.
     */
    public String CHANGED_TARGET_CALCULATION() {
        org.omg.CORBA.Request _request = _request("_get_CHANGED_TARGET_CALCULATION");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException) _exception;
        }

        String _result;
        _result = _request.return_value().extract_string();

        return _result;
    }
 
    /**
     * Writes CHANGED_TARGET_CALCULATION with one string argument.
     */
    public void CHANGED_TARGET_CALCULATION(String CHANGED_TARGET_CALCULATION) {
        org.omg.CORBA.Request _request = _request("_set_CHANGED_TARGET_CALCULATION");
        org.omg.CORBA.Any CHANGED_TARGET_CALCULATIONAny = _request.add_in_arg();
        CHANGED_TARGET_CALCULATIONAny.insert_string(CHANGED_TARGET_CALCULATION);

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException) _exception;
        }

        return;
    }
 
    /**
     * Reads CHANGED_COMPOSITE_CALCULATION as a string through the attribute read convention.
     */
    public String CHANGED_COMPOSITE_CALCULATION() {
        org.omg.CORBA.Request _request = _request("_get_CHANGED_COMPOSITE_CALCULATION");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException) _exception;
        }

        String _result;
        _result = _request.return_value().extract_string();

        return _result;
    }
 
    /**
     * Writes CHANGED_COMPOSITE_CALCULATION; a failure reported by the server surfaces as the
     * thrown SystemException a few lines below.
     */
    public void CHANGED_COMPOSITE_CALCULATION(String CHANGED_COMPOSITE_CALCULATION) {
        org.omg.CORBA.Request _request = _request("_set_CHANGED_COMPOSITE_CALCULATION");
        org.omg.CORBA.Any CHANGED_COMPOSITE_CALCULATIONAny = _request.add_in_arg();
        CHANGED_COMPOSITE_CALCULATIONAny.insert_string(CHANGED_COMPOSITE_CALCULATION);

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException) _exception;
        }

        return;
    }
 
    /**
     * Reads CHANGED_OUTAGES_POST_FACTO; the reply must be a string or extraction fails.
     */
    public String CHANGED_OUTAGES_POST_FACTO() {
        org.omg.CORBA.Request _request = _request("_get_CHANGED_OUTAGES_POST_FACTO");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException) _exception;
        }

        String _result;
        _result = _request.return_value().extract_string();

        return _result;
    }
 
    /**
     * Writes CHANGED_OUTAGES_POST_FACTO with one string IN argument.
     */
    public void CHANGED_OUTAGES_POST_FACTO(String CHANGED_OUTAGES_POST_FACTO) {
        org.omg.CORBA.Request _request = _request("_set_CHANGED_OUTAGES_POST_FACTO");
        org.omg.CORBA.Any CHANGED_OUTAGES_POST_FACTOAny = _request.add_in_arg();
        CHANGED_OUTAGES_POST_FACTOAny.insert_string(CHANGED_OUTAGES_POST_FACTO);

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException) _exception;
        }

        return;
    }
 
    /**
     * Reads CHANGED_CUSTOM_CODE via "_get_".
     */
    public String CHANGED_CUSTOM_CODE() {
        org.omg.CORBA.Request _request = _request("_get_CHANGED_CUSTOM_CODE");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException) _exception;
        }

        String _result;
        _result = _request.return_value().extract_string();

        return _result;
    }
 
    /**
     * Writes CHANGED_CUSTOM_CODE via "_set_"; the Java overload is chosen by argument count, zero
     * for the read and one for the write.
     */
    public void CHANGED_CUSTOM_CODE(String CHANGED_CUSTOM_CODE) {
        org.omg.CORBA.Request _request = _request("_set_CHANGED_CUSTOM_CODE");
        org.omg.CORBA.Any CHANGED_CUSTOM_CODEAny = _request.add_in_arg();
        CHANGED_CUSTOM_CODEAny.insert_string(CHANGED_CUSTOM_CODE);

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException) _exception;
        }

        return;
    }
 
    /**
     * Reads CHANGED_CALCULATION_METHOD as a string.
     */
    public String CHANGED_CALCULATION_METHOD() {
        org.omg.CORBA.Request _request = _request("_get_CHANGED_CALCULATION_METHOD");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException) _exception;
        }

        String _result;
        _result = _request.return_value().extract_string();

        return _result;
    }
 
    /**
     * Writes CHANGED_CALCULATION_METHOD with the given string.
     */
    public void CHANGED_CALCULATION_METHOD(String CHANGED_CALCULATION_METHOD) {
        org.omg.CORBA.Request _request = _request("_set_CHANGED_CALCULATION_METHOD");
        org.omg.CORBA.Any CHANGED_CALCULATION_METHODAny = _request.add_in_arg();
        CHANGED_CALCULATION_METHODAny.insert_string(CHANGED_CALCULATION_METHOD);

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException) _exception;
        }

        return;
    }
 
    /**
     * Reads CHANGED_NODE_NAME, the last of the attribute-style accessors; every method after this
     * uses a plain operation name with no prefix.
     */
    public String CHANGED_NODE_NAME() {
        org.omg.CORBA.Request _request = _request("_get_CHANGED_NODE_NAME");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException) _exception;
        }

        String _result;
        _result = _request.return_value().extract_string();

        return _result;
    }
 
    /**
     * Writes CHANGED_NODE_NAME through the attribute write convention.
     */
    public void CHANGED_NODE_NAME(String CHANGED_NODE_NAME) {
        org.omg.CORBA.Request _request = _request("_set_CHANGED_NODE_NAME");
        org.omg.CORBA.Any CHANGED_NODE_NAMEAny = _request.add_in_arg();
        CHANGED_NODE_NAMEAny.insert_string(CHANGED_NODE_NAME);

        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException) _exception;
        }

        return;
    }

    /**
     * Sends dsid as a double and expects a double back; both directions use tk_double, so the
     * number travels as an 8-byte IEEE value with no rounding by the stub.
     */
    public double saveValues(double dsid) {
        org.omg.CORBA.Request _request = _request("saveValues");
        // Setting the reply type before or after adding arguments makes no difference; both only
        // have to happen before invoke.
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        // dsid is the only argument, so it fills the first and only IN slot of the request.
        org.omg.CORBA.Any dsidAny = _request.add_in_arg();
        dsidAny.insert_double(dsid);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        double _result;
        // extract_double needs a double in the reply; a reply of another type makes the ORB raise
        // BAD_OPERATION here.
        _result = _request.return_value().extract_double();

        return _result;
    }

    /**
     * Takes nothing and returns nothing: the only result the caller can observe is a thrown
     * SystemException when the server reports failure.
     */
    public void putInContract() {
        org.omg.CORBA.Request _request = _request("putInContract");
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        return;
    }

    /**
     * Plain operation, not an attribute: the name "getIsInCatalog" is sent as is, so the server
     * must define an operation with that exact name.
     */
    public String getIsInCatalog() {
        org.omg.CORBA.Request _request = _request("getIsInCatalog");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        String _result;
        _result = _request.return_value().extract_string();

        return _result;
    }

    /**
     * Reads the show-contact value as a string with a plain "getShowContact" operation.
     */
    public String getShowContact() {
        org.omg.CORBA.Request _request = _request("getShowContact");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        String _result;
        _result = _request.return_value().extract_string();

        return _result;
    }

    /**
     * Sends the new value as one string argument; this pairs with getShowContact only by naming,
     * since the stub itself stores nothing between the two calls.
     */
    public void setShowContact(String inshowContact) {
        org.omg.CORBA.Request _request = _request("setShowContact");
        org.omg.CORBA.Any inshowContactAny = _request.add_in_arg();
        inshowContactAny.insert_string(inshowContact);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        return;
    }

    /**
     * Returns raw bytes: the reply TypeCode comes from OctetSeqHelper.type() and
     * OctetSeqHelper.extract turns the reply Any into a byte array that callers must decode
     * themselves.
     */
    public byte[] getContact() {
        org.omg.CORBA.Request _request = _request("getContact");
        // The octet-sequence TypeCode stands in for the primitive TypeCodes used by string and
        // double replies; it must match the helper used for extraction below.
        _request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        byte[] _result;
        // The helper reads the sequence out of the reply Any; if the server sends a different type
        // the helper's extraction fails instead of returning bytes.
        _result = com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());

        return _result;
    }

    /**
     * Passes an object reference rather than data: insert_Object puts the reference into the Any,
     * so the server receives a handle to the same remote object, not a copy of its state; the
     * reply is a double.
     */
    public double setContact(org.omg.CORBA.Object inContact) {
        org.omg.CORBA.Request _request = _request("setContact");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any inContactAny = _request.add_in_arg();
        // insert_Object takes any org.omg.CORBA.Object, so the compiler cannot check that the
        // argument is the kind of object the server expects.
        inContactAny.insert_Object(inContact);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        double _result;
        _result = _request.return_value().extract_double();

        return _result;
    }

    /**
     * No arguments, double reply; the meaning of the returned number is defined by the server, and
     * the stub passes it through unchanged.
     */
    public double removeContact() {
        org.omg.CORBA.Request _request = _request("removeContact");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        double _result;
        _result = _request.return_value().extract_double();

        return _result;
    }

    /**
     * Fetches the components as an opaque octet sequence, read and returned the same way as
     * getContact.
     */
    public byte[] getComponents() {
        org.omg.CORBA.Request _request = _request("getComponents");
        _request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        byte[] _result;
        _result = com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());

        return _result;
    }

    /**
     * Sends one object reference and returns the server's double reply.
     */
    public double addComponent(org.omg.CORBA.Object inComponent) {
        org.omg.CORBA.Request _request = _request("addComponent");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any inComponentAny = _request.add_in_arg();
        inComponentAny.insert_Object(inComponent);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        double _result;
        _result = _request.return_value().extract_double();

        return _result;
    }

    /**
     * Returns the services list as raw bytes via OctetSeqHelper.
     */
    public byte[] getServices() {
        org.omg.CORBA.Request _request = _request("getServices");
        _request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        byte[] _result;
        _result = com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());

        return _result;
    }

    /**
     * Returns the children as raw bytes; same decoding path as getServices.
     */
    public byte[] getChildren() {
        org.omg.CORBA.Request _request = _request("getChildren");
        _request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        byte[] _result;
        _result = com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());

        return _result;
    }

    /**
     * Passes the service object as a reference in the single IN slot.
     */
    public double addService(org.omg.CORBA.Object inService) {
        org.omg.CORBA.Request _request = _request("addService");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any inServiceAny = _request.add_in_arg();
        inServiceAny.insert_Object(inService);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        double _result;
        _result = _request.return_value().extract_double();

        return _result;
    }

    /**
     * Same request shape as addService; only the operation name differs, so a typo in this string
     * would silently call the wrong remote operation or none at all.
     */
    public double removeService(org.omg.CORBA.Object inService) {
        org.omg.CORBA.Request _request = _request("removeService");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any inServiceAny = _request.add_in_arg();
        inServiceAny.insert_Object(inService);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        double _result;
        _result = _request.return_value().extract_double();

        return _result;
    }

    /**
     * Mirrors addComponent with the "removeComponent" operation name and one object-reference
     * argument.
     */
    public double removeComponent(org.omg.CORBA.Object inComponent) {
        org.omg.CORBA.Request _request = _request("removeComponent");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any inComponentAny = _request.add_in_arg();
        inComponentAny.insert_Object(inComponent);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        double _result;
        _result = _request.return_value().extract_double();

        return _result;
    }

    /**
     * Takes a double and returns bytes: the argument goes out as tk_double and the reply is
     * decoded with OctetSeqHelper, mixing both patterns in one call.
     */
    public byte[] duplicateCatalogObject(double forContract) {
        org.omg.CORBA.Request _request = _request("duplicateCatalogObject");
        _request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
        org.omg.CORBA.Any forContractAny = _request.add_in_arg();
        forContractAny.insert_double(forContract);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        byte[] _result;
        _result = com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());

        return _result;
    }

    /**
     * No arguments, octet-sequence reply, decoded with OctetSeqHelper.extract.
     */
    public byte[] duplicateToContractDomain() {
        org.omg.CORBA.Request _request = _request("duplicateToContractDomain");
        _request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        byte[] _result;
        _result = com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());

        return _result;
    }

    /**
     * The Java method is named delete, which is legal because delete is not a Java keyword; the
     * operation string sent is also "delete" and the reply is a double.
     */
    public double delete() {
        org.omg.CORBA.Request _request = _request("delete");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        double _result;
        _result = _request.return_value().extract_double();

        return _result;
    }

    /**
     * No arguments, double reply through the primitive tk_double TypeCode.
     */
    public double createPDBTable() {
        org.omg.CORBA.Request _request = _request("createPDBTable");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        double _result;
        _result = _request.return_value().extract_double();

        return _result;
    }

    /**
     * One string argument and no reply value; the call completes silently on success.
     */
    public void registerSynchAction(String inAction) {
        org.omg.CORBA.Request _request = _request("registerSynchAction");
        org.omg.CORBA.Any inActionAny = _request.add_in_arg();
        inActionAny.insert_string(inAction);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        return;
    }

    /**
     * Two string arguments whose order is fixed by add_in_arg call order: action first, objective
     * type second; both are strings, so swapping them at a call site compiles and is sent without
     * complaint.
     */
    public void registerSynchActionPerObjective(String inAction, String inObjectiveType) {
        org.omg.CORBA.Request _request = _request("registerSynchActionPerObjective");
        // First IN slot: the action string.
        org.omg.CORBA.Any inActionAny = _request.add_in_arg();
        inActionAny.insert_string(inAction);
        // Second IN slot: the objective type; it must stay after the action because the server
        // reads arguments by position, not by name.
        org.omg.CORBA.Any inObjectiveTypeAny = _request.add_in_arg();
        inObjectiveTypeAny.insert_string(inObjectiveType);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        return;
    }

    /**
     * Reads the node type as a string via a plain operation.
     */
    public String getNodeType() {
        org.omg.CORBA.Request _request = _request("getNodeType");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        String _result;
        _result = _request.return_value().extract_string();

        return _result;
    }

    /**
     * Reads the outage code as a string; the stub does not check its format.
     */
    public String getOutageCode() {
        org.omg.CORBA.Request _request = _request("getOutageCode");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        String _result;
        _result = _request.return_value().extract_string();

        return _result;
    }

    /**
     * Reads the table name as a string.
     */
    public String getTableName() {
        org.omg.CORBA.Request _request = _request("getTableName");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        String _result;
        _result = _request.return_value().extract_string();

        return _result;
    }

    /**
     * Sends a new table name as one string argument.
     */
    public void setTableName(String intableName) {
        org.omg.CORBA.Request _request = _request("setTableName");
        org.omg.CORBA.Any intableNameAny = _request.add_in_arg();
        intableNameAny.insert_string(intableName);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        return;
    }

    /**
     * Reads the earliest data datetime as a string; no date parsing happens here, so the format is
     * whatever the server sends.
     */
    public String getEarliestDataDatetime() {
        org.omg.CORBA.Request _request = _request("getEarliestDataDatetime");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        String _result;
        _result = _request.return_value().extract_string();

        return _result;
    }

    /**
     * Sends the earliest datetime as a plain string; any format checking can only happen on the
     * server.
     */
    public void setEarliestDataDatetime(String inEarliestDataDatetime) {
        org.omg.CORBA.Request _request = _request("setEarliestDataDatetime");
        org.omg.CORBA.Any inEarliestDataDatetimeAny = _request.add_in_arg();
        inEarliestDataDatetimeAny.insert_string(inEarliestDataDatetime);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        return;
    }

    /**
     * Reads the latest data datetime as a string.
     */
    public String getLatestDataDatetime() {
        org.omg.CORBA.Request _request = _request("getLatestDataDatetime");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        String _result;
        _result = _request.return_value().extract_string();

        return _result;
    }

    /**
     * Sends the latest datetime as a string; the stub does not compare it with the earliest value.
     */
    public void setLatestDataDatetime(String inLatestDataDatetime) {
        org.omg.CORBA.Request _request = _request("setLatestDataDatetime");
        org.omg.CORBA.Any inLatestDataDatetimeAny = _request.add_in_arg();
        inLatestDataDatetimeAny.insert_string(inLatestDataDatetime);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        return;
    }

    /**
     * Reads the effective date as a string.
     */
    public String getEffectiveDate() {
        org.omg.CORBA.Request _request = _request("getEffectiveDate");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        String _result;
        _result = _request.return_value().extract_string();

        return _result;
    }

    /**
     * Sends the effective date as a string argument.
     */
    public void setEffectiveDate(String ineffectiveDate) {
        org.omg.CORBA.Request _request = _request("setEffectiveDate");
        org.omg.CORBA.Any ineffectiveDateAny = _request.add_in_arg();
        ineffectiveDateAny.insert_string(ineffectiveDate);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        return;
    }

    /**
     * Reads the expiration date as a string.
     */
    public String getExpirationDate() {
        org.omg.CORBA.Request _request = _request("getExpirationDate");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        String _result;
        _result = _request.return_value().extract_string();

        return _result;
    }

    /**
     * Sends the expiration date; ordering against the effective date is not checked by the stub.
     */
    public void setExpirationDate(String inexpirationDate) {
        org.omg.CORBA.Request _request = _request("setExpirationDate");
        org.omg.CORBA.Any inexpirationDateAny = _request.add_in_arg();
        inexpirationDateAny.insert_string(inexpirationDate);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        return;
    }

    /**
     * Reads the external flag as a string rather than a boolean, so callers must compare text.
     */
    public String getExternalFlag() {
        org.omg.CORBA.Request _request = _request("getExternalFlag");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        String _result;
        _result = _request.return_value().extract_string();

        return _result;
    }

    /**
     * Sends the external flag as a string.
     */
    public void setExternalFlag(String inexternalFlag) {
        org.omg.CORBA.Request _request = _request("setExternalFlag");
        org.omg.CORBA.Any inexternalFlagAny = _request.add_in_arg();
        inexternalFlagAny.insert_string(inexternalFlag);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        return;
    }

    /**
     * Reads an id as a double: whole numbers up to 2 to the 53rd travel exactly, but
     * 9007199254740993 would arrive as 9007199254740992 because a double cannot hold it.
     */
    public double getAvailSLOId() {
        org.omg.CORBA.Request _request = _request("getAvailSLOId");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        double _result;
        _result = _request.return_value().extract_double();

        return _result;
    }

    /**
     * Sends the id as a double; callers holding a long must convert it, with the same precision
     * limit as the getter.
     */
    public void setAvailSLOId(double inavailSLOId) {
        org.omg.CORBA.Request _request = _request("setAvailSLOId");
        org.omg.CORBA.Any inavailSLOIdAny = _request.add_in_arg();
        inavailSLOIdAny.insert_double(inavailSLOId);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        return;
    }

    /**
     * Reads the CompSLOId value as a double.
     */
    public double getCompSLOId() {
        org.omg.CORBA.Request _request = _request("getCompSLOId");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        double _result;
        _result = _request.return_value().extract_double();

        return _result;
    }

    /**
     * Sends the CompSLOId value as a double argument.
     */
    public void setCompSLOId(double incompSLOId) {
        org.omg.CORBA.Request _request = _request("setCompSLOId");
        org.omg.CORBA.Any incompSLOIdAny = _request.add_in_arg();
        incompSLOIdAny.insert_double(incompSLOId);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        return;
    }

    /**
     * Reads the RespSLOId value as a double.
     */
    public double getRespSLOId() {
        org.omg.CORBA.Request _request = _request("getRespSLOId");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        double _result;
        _result = _request.return_value().extract_double();

        return _result;
    }

    /**
     * Sends the RespSLOId value as a double.
     */
    public void setRespSLOId(double inrespSLOId) {
        org.omg.CORBA.Request _request = _request("setRespSLOId");
        org.omg.CORBA.Any inrespSLOIdAny = _request.add_in_arg();
        inrespSLOIdAny.insert_double(inrespSLOId);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        return;
    }

    /**
     * Reads the ThruSLOId value as a double.
     */
    public double getThruSLOId() {
        org.omg.CORBA.Request _request = _request("getThruSLOId");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        double _result;
        _result = _request.return_value().extract_double();

        return _result;
    }

    /**
     * Sends the ThruSLOId value as a double.
     */
    public void setThruSLOId(double inthruSLOId) {
        org.omg.CORBA.Request _request = _request("setThruSLOId");
        org.omg.CORBA.Any inthruSLOIdAny = _request.add_in_arg();
        inthruSLOIdAny.insert_double(inthruSLOId);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        return;
    }

    /**
     * Reads the version as a string; it is not parsed into numbers here.
     */
    public String getVersion() {
        org.omg.CORBA.Request _request = _request("getVersion");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        String _result;
        _result = _request.return_value().extract_string();

        return _result;
    }

    /**
     * Sends a version string.
     */
    public void setVersion(String inversion) {
        org.omg.CORBA.Request _request = _request("setVersion");
        org.omg.CORBA.Any inversionAny = _request.add_in_arg();
        inversionAny.insert_string(inversion);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        return;
    }

    /**
     * Reads the begin time as a string.
     */
    public String getBeginTime() {
        org.omg.CORBA.Request _request = _request("getBeginTime");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        String _result;
        _result = _request.return_value().extract_string();

        return _result;
    }

    /**
     * Sends the begin time as a string.
     */
    public void setBeginTime(String inbeginTime) {
        org.omg.CORBA.Request _request = _request("setBeginTime");
        org.omg.CORBA.Any inbeginTimeAny = _request.add_in_arg();
        inbeginTimeAny.insert_string(inbeginTime);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        return;
    }

    /**
     * Reads the end time as a string.
     */
    public String getEndTime() {
        org.omg.CORBA.Request _request = _request("getEndTime");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        String _result;
        _result = _request.return_value().extract_string();

        return _result;
    }

    /**
     * Sends the end time; the stub does not check it against the begin time.
     */
    public void setEndTime(String inendTime) {
        org.omg.CORBA.Request _request = _request("setEndTime");
        org.omg.CORBA.Any inendTimeAny = _request.add_in_arg();
        inendTimeAny.insert_string(inendTime);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        return;
    }

    /**
     * Reads the begin date as a string.
     */
    public String getBeginDate() {
        org.omg.CORBA.Request _request = _request("getBeginDate");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        String _result;
        _result = _request.return_value().extract_string();

        return _result;
    }

    /**
     * Sends the begin date as a string.
     */
    public void setBeginDate(String inbeginDate) {
        org.omg.CORBA.Request _request = _request("setBeginDate");
        org.omg.CORBA.Any inbeginDateAny = _request.add_in_arg();
        inbeginDateAny.insert_string(inbeginDate);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        return;
    }

    /**
     * Reads the end date as a string.
     */
    public String getEndDate() {
        org.omg.CORBA.Request _request = _request("getEndDate");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        String _result;
        _result = _request.return_value().extract_string();

        return _result;
    }

    /**
     * Sends the end date as a string.
     */
    public void setEndDate(String inendDate) {
        org.omg.CORBA.Request _request = _request("setEndDate");
        org.omg.CORBA.Any inendDateAny = _request.add_in_arg();
        inendDateAny.insert_string(inendDate);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        return;
    }

    /**
     * In this group the setter comes before the getter; order in the class has no effect on
     * dispatch, which goes only by operation name.
     */
    public void setRecurrencePattern(String inRecurrencePattern) {
        org.omg.CORBA.Request _request = _request("setRecurrencePattern");
        org.omg.CORBA.Any inRecurrencePatternAny = _request.add_in_arg();
        inRecurrencePatternAny.insert_string(inRecurrencePattern);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        return;
    }

    /**
     * Reads the recurrence pattern as a string.
     */
    public String getRecurrencePattern() {
        org.omg.CORBA.Request _request = _request("getRecurrencePattern");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        String _result;
        _result = _request.return_value().extract_string();

        return _result;
    }

    /**
     * Sends the day of week as text, unlike the day of month below, which is numeric.
     */
    public void setDayOfWeek(String inDayOfWeek) {
        org.omg.CORBA.Request _request = _request("setDayOfWeek");
        org.omg.CORBA.Any inDayOfWeekAny = _request.add_in_arg();
        inDayOfWeekAny.insert_string(inDayOfWeek);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        return;
    }

    /**
     * Reads the day of week as a string.
     */
    public String getDayOfWeek() {
        org.omg.CORBA.Request _request = _request("getDayOfWeek");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        String _result;
        _result = _request.return_value().extract_string();

        return _result;
    }

    /**
     * Sends the day of month as a double, so 15 goes out as 15.0 and a fractional value such as
     * 15.5 is sent unchanged; no rounding or range check happens here.
     */
    public void setDayOfMonth(double inDayOfMonth) {
        org.omg.CORBA.Request _request = _request("setDayOfMonth");
        org.omg.CORBA.Any inDayOfMonthAny = _request.add_in_arg();
        inDayOfMonthAny.insert_double(inDayOfMonth);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        return;
    }

    /**
     * Reads the day of month back as a double; callers wanting an int must convert it themselves.
     */
    public double getDayOfMonth() {
        org.omg.CORBA.Request _request = _request("getDayOfMonth");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        double _result;
        _result = _request.return_value().extract_double();

        return _result;
    }

    /**
     * Sends the week-in-month number as a double, passed through without a range check.
     */
    public void setWeekInMonth(double inWeekInMonth) {
        org.omg.CORBA.Request _request = _request("setWeekInMonth");
        org.omg.CORBA.Any inWeekInMonthAny = _request.add_in_arg();
        inWeekInMonthAny.insert_double(inWeekInMonth);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        return;
    }

    /**
     * Reads the week-in-month number as a double.
     */
    public double getWeekInMonth() {
        org.omg.CORBA.Request _request = _request("getWeekInMonth");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        double _result;
        _result = _request.return_value().extract_double();

        return _result;
    }

    /**
     * Sends the last-day-of-month setting as a string, not a boolean.
     */
    public void setLastDayOfMonth(String inLastDayOfMonth) {
        org.omg.CORBA.Request _request = _request("setLastDayOfMonth");
        org.omg.CORBA.Any inLastDayOfMonthAny = _request.add_in_arg();
        inLastDayOfMonthAny.insert_string(inLastDayOfMonth);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        return;
    }

    /**
     * Reads the last-day-of-month setting as a string.
     */
    public String getLastDayOfMonth() {
        org.omg.CORBA.Request _request = _request("getLastDayOfMonth");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        String _result;
        _result = _request.return_value().extract_string();

        return _result;
    }

    /**
     * Reads the Sunday value as a string; the seven weekday accessors all use the same string
     * round trip with different operation names.
     */
    public String getSunday() {
        org.omg.CORBA.Request _request = _request("getSunday");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        String _result;
        _result = _request.return_value().extract_string();

        return _result;
    }

    /**
     * Sends the Sunday value as one string argument.
     */
    public void setSunday(String inSunday) {
        org.omg.CORBA.Request _request = _request("setSunday");
        org.omg.CORBA.Any inSundayAny = _request.add_in_arg();
        inSundayAny.insert_string(inSunday);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        return;
    }

    /**
     * Reads the Monday value as a string.
     */
    public String getMonday() {
        org.omg.CORBA.Request _request = _request("getMonday");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        String _result;
        _result = _request.return_value().extract_string();

        return _result;
    }

    /**
     * Sends the Monday value.
     */
    public void setMonday(String inMonday) {
        org.omg.CORBA.Request _request = _request("setMonday");
        org.omg.CORBA.Any inMondayAny = _request.add_in_arg();
        inMondayAny.insert_string(inMonday);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        return;
    }

    /**
     * Reads the Tuesday value as a string.
     */
    public String getTuesday() {
        org.omg.CORBA.Request _request = _request("getTuesday");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        String _result;
        _result = _request.return_value().extract_string();

        return _result;
    }

    /**
     * Sends the Tuesday value.
     */
    public void setTuesday(String inTuesday) {
        org.omg.CORBA.Request _request = _request("setTuesday");
        org.omg.CORBA.Any inTuesdayAny = _request.add_in_arg();
        inTuesdayAny.insert_string(inTuesday);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        return;
    }

    /**
     * Reads the Wednesday value as a string.
     */
    public String getWednesday() {
        org.omg.CORBA.Request _request = _request("getWednesday");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        String _result;
        _result = _request.return_value().extract_string();

        return _result;
    }

    /**
     * Sends the Wednesday value.
     */
    public void setWednesday(String inWednesday) {
        org.omg.CORBA.Request _request = _request("setWednesday");
        org.omg.CORBA.Any inWednesdayAny = _request.add_in_arg();
        inWednesdayAny.insert_string(inWednesday);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        return;
    }

    /**
     * Reads the Thursday value as a string.
     */
    public String getThursday() {
        org.omg.CORBA.Request _request = _request("getThursday");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        String _result;
        _result = _request.return_value().extract_string();

        return _result;
    }

    /**
     * Sends the Thursday value.
     */
    public void setThursday(String inThursday) {
        org.omg.CORBA.Request _request = _request("setThursday");
        org.omg.CORBA.Any inThursdayAny = _request.add_in_arg();
        inThursdayAny.insert_string(inThursday);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        return;
    }

    /**
     * Reads the Friday value as a string.
     */
    public String getFriday() {
        org.omg.CORBA.Request _request = _request("getFriday");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        String _result;
        _result = _request.return_value().extract_string();

        return _result;
    }

    /**
     * Sends the Friday value.
     */
    public void setFriday(String inFriday) {
        org.omg.CORBA.Request _request = _request("setFriday");
        org.omg.CORBA.Any inFridayAny = _request.add_in_arg();
        inFridayAny.insert_string(inFriday);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        return;
    }

    /**
     * Reads the Saturday value as a string.
     */
    public String getSaturday() {
        org.omg.CORBA.Request _request = _request("getSaturday");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        String _result;
        _result = _request.return_value().extract_string();

        return _result;
    }

    /**
     * Sends the Saturday value; like the other weekday setters it returns nothing.
     */
    public void setSaturday(String inSaturday) {
        org.omg.CORBA.Request _request = _request("setSaturday");
        org.omg.CORBA.Any inSaturdayAny = _request.add_in_arg();
        inSaturdayAny.insert_string(inSaturday);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        return;
    }

    /**
     * Returns the availability objective as raw bytes, not as an object reference, even though its
     * setter takes a reference.
     */
    public byte[] getAvailabilityObjective() {
        org.omg.CORBA.Request _request = _request("getAvailabilityObjective");
        _request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        byte[] _result;
        _result = com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());

        return _result;
    }

    /**
     * Setter and getter differ in shape: this sends an object reference and gets a double back,
     * while getAvailabilityObjective returns bytes.
     */
    public double setAvailabilityObjective(org.omg.CORBA.Object inObjective) {
        org.omg.CORBA.Request _request = _request("setAvailabilityObjective");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any inObjectiveAny = _request.add_in_arg();
        inObjectiveAny.insert_Object(inObjective);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        double _result;
        _result = _request.return_value().extract_double();

        return _result;
    }

    /**
     * Returns the throughput objective as an octet sequence.
     */
    public byte[] getThroughputObjective() {
        org.omg.CORBA.Request _request = _request("getThroughputObjective");
        _request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        byte[] _result;
        _result = com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());

        return _result;
    }

    /**
     * Sends the throughput objective as an object reference and returns the double reply.
     */
    public double setThroughputObjective(org.omg.CORBA.Object inObjective) {
        org.omg.CORBA.Request _request = _request("setThroughputObjective");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any inObjectiveAny = _request.add_in_arg();
        inObjectiveAny.insert_Object(inObjective);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        double _result;
        _result = _request.return_value().extract_double();

        return _result;
    }

    /**
     * Returns the composite objective as bytes.
     */
    public byte[] getCompositeObjective() {
        org.omg.CORBA.Request _request = _request("getCompositeObjective");
        _request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        byte[] _result;
        _result = com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());

        return _result;
    }

    /**
     * Sends the composite objective as an object reference; reply is a double.
     */
    public double setCompositeObjective(org.omg.CORBA.Object inObjective) {
        org.omg.CORBA.Request _request = _request("setCompositeObjective");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any inObjectiveAny = _request.add_in_arg();
        inObjectiveAny.insert_Object(inObjective);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        double _result;
        _result = _request.return_value().extract_double();

        return _result;
    }

    /**
     * Returns the response-time objective as bytes.
     */
    public byte[] getResponseTimeObjective() {
        org.omg.CORBA.Request _request = _request("getResponseTimeObjective");
        _request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        byte[] _result;
        _result = com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());

        return _result;
    }

    /**
     * Sends the response-time objective as an object reference; reply is a double.
     */
    public double setResponseTimeObjective(org.omg.CORBA.Object inObjective) {
        org.omg.CORBA.Request _request = _request("setResponseTimeObjective");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any inObjectiveAny = _request.add_in_arg();
        inObjectiveAny.insert_Object(inObjective);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        double _result;
        _result = _request.return_value().extract_double();

        return _result;
    }

    /**
     * Returns the outage collection as raw bytes for the caller to decode.
     */
    public byte[] getOutages() {
        org.omg.CORBA.Request _request = _request("getOutages");
        _request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        byte[] _result;
        _result = com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());

        return _result;
    }

    /**
     * Sends one outage object reference; reply is a double.
     */
    public double addOutage(org.omg.CORBA.Object inOutage) {
        org.omg.CORBA.Request _request = _request("addOutage");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any inOutageAny = _request.add_in_arg();
        inOutageAny.insert_Object(inOutage);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        double _result;
        _result = _request.return_value().extract_double();

        return _result;
    }

    /**
     * Same shape as addOutage with the "removeOutage" operation name.
     */
    public double removeOutage(org.omg.CORBA.Object inOutage) {
        org.omg.CORBA.Request _request = _request("removeOutage");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any inOutageAny = _request.add_in_arg();
        inOutageAny.insert_Object(inOutage);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        double _result;
        _result = _request.return_value().extract_double();

        return _result;
    }

    /**
     * No arguments, double reply; whatever it clears lives on the server, since the stub holds no
     * list of its own.
     */
    public double clearOutages() {
        org.omg.CORBA.Request _request = _request("clearOutages");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        double _result;
        _result = _request.return_value().extract_double();

        return _result;
    }

    /**
     * No arguments; the reply comes back as bytes through OctetSeqHelper, the same way as
     * duplicateToContractDomain.
     */
    public byte[] duplicate() {
        org.omg.CORBA.Request _request = _request("duplicate");
        _request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        byte[] _result;
        _result = com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());

        return _result;
    }

    /**
     * Sends the log object as a reference and returns the server's double reply.
     */
    public double validate(org.omg.CORBA.Object inLog) {
        org.omg.CORBA.Request _request = _request("validate");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any inLogAny = _request.add_in_arg();
        inLogAny.insert_Object(inLog);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        double _result;
        _result = _request.return_value().extract_double();

        return _result;
    }

    /**
     * No arguments, double reply.
     */
    public double generatePDBFormulas() {
        org.omg.CORBA.Request _request = _request("generatePDBFormulas");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        double _result;
        _result = _request.return_value().extract_double();

        return _result;
    }

    /**
     * Takes a log object reference and returns nothing, unlike purgePDBTable, which takes the same
     * argument but returns a double.
     */
    public void purgeDataStats(org.omg.CORBA.Object inLog) {
        org.omg.CORBA.Request _request = _request("purgeDataStats");
        org.omg.CORBA.Any inLogAny = _request.add_in_arg();
        inLogAny.insert_Object(inLog);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        return;
    }

    /**
     * Sends the log object reference and reads a double reply.
     */
    public double purgePDBTable(org.omg.CORBA.Object inLog) {
        org.omg.CORBA.Request _request = _request("purgePDBTable");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any inLogAny = _request.add_in_arg();
        inLogAny.insert_Object(inLog);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        double _result;
        _result = _request.return_value().extract_double();

        return _result;
    }

    /**
     * Log reference in, double out; same request shape as validate with a different operation
     * name.
     */
    public double prepareNodeForRefresh(org.omg.CORBA.Object inLog) {
        org.omg.CORBA.Request _request = _request("prepareNodeForRefresh");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any inLogAny = _request.add_in_arg();
        inLogAny.insert_Object(inLog);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        double _result;
        _result = _request.return_value().extract_double();

        return _result;
    }

    /**
     * No arguments, double reply.
     */
    public double updatePDBTableLabel() {
        org.omg.CORBA.Request _request = _request("updatePDBTableLabel");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        double _result;
        _result = _request.return_value().extract_double();

        return _result;
    }

    /**
     * Log reference in, nothing returned; success is shown only by the absence of a thrown
     * exception.
     */
    public void generateOutageCode(org.omg.CORBA.Object inLog) {
        org.omg.CORBA.Request _request = _request("generateOutageCode");
        org.omg.CORBA.Any inLogAny = _request.add_in_arg();
        inLogAny.insert_Object(inLog);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        return;
    }

    /**
     * Bare call with no arguments and no reply type, like putInContract.
     */
    public void includeRollupCommonPart3() {
        org.omg.CORBA.Request _request = _request("includeRollupCommonPart3");
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        return;
    }

    /**
     * Two arguments in fixed order: the log object reference first, then the inLib string; here
     * the types differ, so the compiler catches a swap at the call site.
     */
    public double Rollup(org.omg.CORBA.Object inLog, String inLib) {
        org.omg.CORBA.Request _request = _request("Rollup");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        // First IN slot carries the object reference.
        org.omg.CORBA.Any inLogAny = _request.add_in_arg();
        inLogAny.insert_Object(inLog);
        // Second IN slot carries the string; it must stay after the log argument to match the
        // server's parameter order.
        org.omg.CORBA.Any inLibAny = _request.add_in_arg();
        inLibAny.insert_string(inLib);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        double _result;
        _result = _request.return_value().extract_double();

        return _result;
    }

    /**
     * Reads the current synch action as a string.
     */
    public String getSynchAction() {
        org.omg.CORBA.Request _request = _request("getSynchAction");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        String _result;
        _result = _request.return_value().extract_string();

        return _result;
    }

    /**
     * No arguments and no reply; only a thrown exception signals failure.
     */
    public void clearSynchAction() {
        org.omg.CORBA.Request _request = _request("clearSynchAction");
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        return;
    }

    /**
     * Sends the log object reference and returns the double reply.
     */
    public double synch(org.omg.CORBA.Object inLog) {
        org.omg.CORBA.Request _request = _request("synch");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any inLogAny = _request.add_in_arg();
        inLogAny.insert_Object(inLog);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        double _result;
        _result = _request.return_value().extract_double();

        return _result;
    }

    /**
     * Reads the name as a string.
     */
    public String getName() {
        org.omg.CORBA.Request _request = _request("getName");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        String _result;
        _result = _request.return_value().extract_string();

        return _result;
    }

    /**
     * Sends a new name as one string argument.
     */
    public void setName(String inName) {
        org.omg.CORBA.Request _request = _request("setName");
        org.omg.CORBA.Any inNameAny = _request.add_in_arg();
        inNameAny.insert_string(inName);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        return;
    }

    /**
     * Reads the notes as a string.
     */
    public String getNotes() {
        org.omg.CORBA.Request _request = _request("getNotes");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        String _result;
        _result = _request.return_value().extract_string();

        return _result;
    }

    /**
     * Sends the notes text as one string argument.
     */
    public void setNotes(String innotes) {
        org.omg.CORBA.Request _request = _request("setNotes");
        org.omg.CORBA.Any innotesAny = _request.add_in_arg();
        innotesAny.insert_string(innotes);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        return;
    }

    /**
     * Two strings in fixed order, action then description; both are strings, so swapped arguments
     * compile and are sent as given.
     */
    public void submitLogEntry(String inAction, String inDescription) {
        org.omg.CORBA.Request _request = _request("submitLogEntry");
        org.omg.CORBA.Any inActionAny = _request.add_in_arg();
        inActionAny.insert_string(inAction);
        org.omg.CORBA.Any inDescriptionAny = _request.add_in_arg();
        inDescriptionAny.insert_string(inDescription);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        return;
    }

    /**
     * No arguments; the reply is an octet sequence decoded with OctetSeqHelper.
     */
    public byte[] list() {
        org.omg.CORBA.Request _request = _request("list");
        _request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        byte[] _result;
        _result = com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());

        return _result;
    }

    /**
     * Returns the URLs as raw bytes.
     */
    public byte[] getURLs() {
        org.omg.CORBA.Request _request = _request("getURLs");
        _request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        byte[] _result;
        _result = com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());

        return _result;
    }

    /**
     * Sends one URL object reference; double reply.
     */
    public double addURL(org.omg.CORBA.Object inURL) {
        org.omg.CORBA.Request _request = _request("addURL");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any inURLAny = _request.add_in_arg();
        inURLAny.insert_Object(inURL);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        double _result;
        _result = _request.return_value().extract_double();

        return _result;
    }

    /**
     * Mirrors addURL with the "removeURL" operation name.
     */
    public double removeURL(org.omg.CORBA.Object inURL) {
        org.omg.CORBA.Request _request = _request("removeURL");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any inURLAny = _request.add_in_arg();
        inURLAny.insert_Object(inURL);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        double _result;
        _result = _request.return_value().extract_double();

        return _result;
    }

    /**
     * No arguments, double reply.
     */
    public double clearURLs() {
        org.omg.CORBA.Request _request = _request("clearURLs");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        double _result;
        _result = _request.return_value().extract_double();

        return _result;
    }

    /**
     * Sends idx as a double and returns bytes; an idx of 3 goes out as 3.0.
     */
    public byte[] load(double idx) {
        org.omg.CORBA.Request _request = _request("load");
        _request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
        org.omg.CORBA.Any idxAny = _request.add_in_arg();
        idxAny.insert_double(idx);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        byte[] _result;
        _result = com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());

        return _result;
    }

    /**
     * Two doubles in fixed order, idx then dsid; since both are doubles, a swapped call compiles
     * and sends the values in the wrong slots.
     */
    public double loadKeepOpen(double idx, double dsid) {
        org.omg.CORBA.Request _request = _request("loadKeepOpen");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        // First IN slot: idx.
        org.omg.CORBA.Any idxAny = _request.add_in_arg();
        idxAny.insert_double(idx);
        // Second IN slot: dsid, which must follow idx to match the server's parameter order.
        org.omg.CORBA.Any dsidAny = _request.add_in_arg();
        dsidAny.insert_double(dsid);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        double _result;
        _result = _request.return_value().extract_double();

        return _result;
    }

    /**
     * Returns the parent as raw bytes, not as an object reference.
     */
    public byte[] getParent() {
        org.omg.CORBA.Request _request = _request("getParent");
        _request.set_return_type(com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.type());
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        byte[] _result;
        _result = com.ralnoro.iom.SASIOMDefs.OctetSeqHelper.extract(_request.return_value());

        return _result;
    }

    /**
     * Sends the parent as an object reference and returns nothing.
     */
    public void addParent(org.omg.CORBA.Object inParent) {
        org.omg.CORBA.Request _request = _request("addParent");
        org.omg.CORBA.Any inParentAny = _request.add_in_arg();
        inParentAny.insert_Object(inParent);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        return;
    }

    /**
     * Same shape as addParent with the "removeParent" operation name.
     */
    public void removeParent(org.omg.CORBA.Object inParent) {
        org.omg.CORBA.Request _request = _request("removeParent");
        org.omg.CORBA.Any inParentAny = _request.add_in_arg();
        inParentAny.insert_Object(inParent);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        return;
    }

    /**
     * Reads the id as a double; the same 2 to the 53rd exactness limit applies as for the other
     * ids.
     */
    public double getID() {
        org.omg.CORBA.Request _request = _request("getID");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        double _result;
        _result = _request.return_value().extract_double();

        return _result;
    }

    /**
     * No arguments, double reply.
     */
    public double refresh() {
        org.omg.CORBA.Request _request = _request("refresh");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        double _result;
        _result = _request.return_value().extract_double();

        return _result;
    }

    /**
     * No arguments, double reply; a separate operation from refresh on the server.
     */
    public double refreshParents() {
        org.omg.CORBA.Request _request = _request("refreshParents");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        double _result;
        _result = _request.return_value().extract_double();

        return _result;
    }

    /**
     * Reads the moduser value as a string.
     */
    public String getModuser() {
        org.omg.CORBA.Request _request = _request("getModuser");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        String _result;
        _result = _request.return_value().extract_string();

        return _result;
    }

    /**
     * Sends auditLogFlag as a double and returns the double reply; a flag of 1 goes out as 1.0.
     */
    public double saveWithAuditLogFlag(double auditLogFlag) {
        org.omg.CORBA.Request _request = _request("saveWithAuditLogFlag");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        org.omg.CORBA.Any auditLogFlagAny = _request.add_in_arg();
        auditLogFlagAny.insert_double(auditLogFlag);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        double _result;
        _result = _request.return_value().extract_double();

        return _result;
    }

    /**
     * No arguments, double reply.
     */
    public double save() {
        org.omg.CORBA.Request _request = _request("save");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        double _result;
        _result = _request.return_value().extract_double();

        return _result;
    }

    /**
     * Same shape as save with the operation name "forceSave".
     */
    public double forceSave() {
        org.omg.CORBA.Request _request = _request("forceSave");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        double _result;
        _result = _request.return_value().extract_double();

        return _result;
    }

    /**
     * Reads the delete flag as a string rather than a boolean.
     */
    public String getDeleteFlag() {
        org.omg.CORBA.Request _request = _request("getDeleteFlag");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        String _result;
        _result = _request.return_value().extract_string();

        return _result;
    }

    /**
     * Reads the creation timestamp as a string, unparsed.
     */
    public String getCreated() {
        org.omg.CORBA.Request _request = _request("getCreated");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        String _result;
        _result = _request.return_value().extract_string();

        return _result;
    }

    /**
     * Reads the modification timestamp as a string.
     */
    public String getModified() {
        org.omg.CORBA.Request _request = _request("getModified");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        String _result;
        _result = _request.return_value().extract_string();

        return _result;
    }

    /**
     * Reads the deletion timestamp as a string.
     */
    public String getDeleted() {
        org.omg.CORBA.Request _request = _request("getDeleted");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        String _result;
        _result = _request.return_value().extract_string();

        return _result;
    }

    /**
     * Reads the SasSupplied value as a string.
     */
    public String getSasSupplied() {
        org.omg.CORBA.Request _request = _request("getSasSupplied");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        String _result;
        _result = _request.return_value().extract_string();

        return _result;
    }

    /**
     * Sends the SasSupplied value as one string argument.
     */
    public void setSasSupplied(String inSasSupplied) {
        org.omg.CORBA.Request _request = _request("setSasSupplied");
        org.omg.CORBA.Any inSasSuppliedAny = _request.add_in_arg();
        inSasSuppliedAny.insert_string(inSasSupplied);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        return;
    }

    /**
     * Reads the update count as a double, so counts above 2 to the 53rd would lose exactness.
     */
    public double getUpdateCount() {
        org.omg.CORBA.Request _request = _request("getUpdateCount");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        double _result;
        _result = _request.return_value().extract_double();

        return _result;
    }

    /**
     * Reads the master id as a double.
     */
    public double getMasterId() {
        org.omg.CORBA.Request _request = _request("getMasterId");
        _request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        double _result;
        _result = _request.return_value().extract_double();

        return _result;
    }

    /**
     * Sends the master id as a double argument.
     */
    public void setMasterId(double inMasterId) {
        org.omg.CORBA.Request _request = _request("setMasterId");
        org.omg.CORBA.Any inMasterIdAny = _request.add_in_arg();
        inMasterIdAny.insert_double(inMasterId);
        _request.invoke();
        Exception _exception = _request.env().exception();
        if (_exception != null) {
            throw (SystemException)_exception;
        }

        return;
    }

    /**
     * The array holds one repository id, taken from SERVICEInterfaceHelper.id(); it is static, so
     * every instance shares it, and it is filled once when the class initializes.
     */
    private static String[] __ids = {
        SERVICEInterfaceHelper.id()};

}
