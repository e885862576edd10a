/*
 * Acts as a client-side proxy for a remote agreement object: most public methods forward exactly
 * one call to the CORBA stub held in mObject and hand its answer back. Every forwarded call is
 * bracketed by _RemoteObject_enter and _RemoteObject_exit, and the token returned by the first is
 * passed to the second. An IOException raised inside that bracket is rewrapped and given to
 * _RemoteObject_broadcast, after which the method returns its starting default of null or 0.0.
 * Results that arrive as byte arrays become HListInterface values through ByteArrayToHList, and
 * arguments that are themselves proxies are unwrapped to their underlying remote object before
 * sending. Within this class mObject is assigned only by _RemoteObject_getInstance or
 * _RemoteObject_newInstance and cleared by stop, so one of those two must succeed before any
 * forwarding method is used.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.IOMBaseClient;

import java.io.IOException;

/**
 * Implements the agreement interface by forwarding to a remote stub, and the delegation model
 * interface through _getDelegateClass, _getDelegateInterfaceClass and _setRemoteHandle; the
 * inherited _RemoteObject_* methods supply the underlying object and the call bracketing.
 */
public class _rprxIOMAGREEMENT
extends IOMBaseClient
implements AGREEMENTInterface, DelegationModelInterface {
    /**
     * Typed view of the object that _RemoteObject_getObject returns, cast once when an instance is
     * obtained so each forwarding method can call the stub directly. It is null until
     * _RemoteObject_getInstance or _RemoteObject_newInstance succeeds and again after stop. A
     * forwarding call made in either state throws NullPointerException, which no catch block here
     * handles, although the finally block still runs _RemoteObject_exit.
     */
    protected com.ralnoro.solutions.itms.slm.proxies.corba.agreement.AGREEMENTInterface mObject;

    /**
     * Clears the typed stub reference before the base class stops. From then on every forwarding
     * method dereferences null until a new instance is obtained.
     */
    public void stop() {
        mObject = null;
        super.stop();
    }

    /**
     * Returns the stub interface's Class, loading it by name on the first call and reusing the
     * static cache after that. The check and the assignment are not synchronized, so two threads
     * calling at the same moment can each run loadClass; either way the field ends up holding the
     * Class that Class.forName returns for that name. A missing class surfaces as
     * NoClassDefFoundError rather than as a checked exception.
     */
    public Class _getDelegateInterfaceClass() {
        return agreementInterfaceClass == null ? (agreementInterfaceClass = _rprxIOMAGREEMENT.loadClass("com.ralnoro.solutions.itms.slm.proxies.corba.agreement.AGREEMENTInterface")) : agreementInterfaceClass;
    }

    /**
     * The reference passed in is discarded. In this class the stub reference comes only from
     * _RemoteObject_getInstance and _RemoteObject_newInstance.
     */
    public void _setRemoteHandle(Object reference) {
    }

    /**
     * Only configures the base class, passing the catalog path, the remote name, the reuse flag
     * and the local class name. No remote object is obtained here, so mObject is still null when
     * the constructor returns.
     */
    public _rprxIOMAGREEMENT() {
        _RemoteObject_setCatalog("SLMLIB.SLMENV.AGREEMENT.CLASS");
        _RemoteObject_setName("AGREEMENT");
        _RemoteObject_setReuseSingleDelegate(false);
        _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.AGREEMENT");
    }

    /**
     * Lets the base class obtain the remote object, then casts what _RemoteObject_getObject
     * returns to the stub interface and stores it. If the super call throws, the cast is skipped
     * and mObject keeps its previous value. If the object does not implement the stub interface, a
     * ClassCastException escapes, and mObject is likewise unchanged. Holding this proxy's lock
     * keeps two concurrent getInstance or newInstance calls from interleaving their super call and
     * their cast.
     */
    public synchronized void _RemoteObject_getInstance() throws Exception {
        super._RemoteObject_getInstance();
        mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.agreement.AGREEMENTInterface)_RemoteObject_getObject();
    }

    /**
     * Takes the same two steps as _RemoteObject_getInstance, but through the base class's
     * newInstance path. Afterwards mObject refers to whatever _RemoteObject_getObject then
     * returns, replacing any stub held before; forwarding methods are not synchronized, so they
     * read mObject without taking this lock.
     */
    public synchronized void _RemoteObject_newInstance() throws Exception {
        super._RemoteObject_newInstance();
        mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.agreement.AGREEMENTInterface)_RemoteObject_getObject();
    }

    /**
     * Returns the fixed constant 12 without contacting the remote object.
     */
    public int _RemoteObject_version() {
        return 12;
    }

    /**
     * Loads and caches the Class for the named delegate. It follows the same lazy pattern as the
     * interface lookup, with the same unlocked check-then-assign and the same NoClassDefFoundError
     * when the class is missing.
     */
    public Class _getDelegateClass() {
        return agreementDelegateClass == null ? (agreementDelegateClass = _rprxIOMAGREEMENT.loadClass("com.ralnoro.solutions.itms.slm.proxies.AGREEMENTDelegate")) : agreementDelegateClass;
    }

    /**
     * Reads the name from the stub and returns it. This is the template the forwarding methods
     * follow: the result starts at null, _RemoteObject_enter is called with the method's name and
     * returns a token, the stub is invoked, and _RemoteObject_exit receives the same name and
     * token in finally. If an IOException arises in the try block and _RemoteObject_broadcast
     * returns normally, the caller gets null instead of a name.
     */
    public String getName() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            // If this call itself throws IOException, _mgrRef is still null when finally runs, so
            // _RemoteObject_exit is handed null as its token.
            _mgrRef = _RemoteObject_enter("getName");
            _rc = mObject.getName();
        }
        catch (IOException ioException) {
            // Only the original exception's toString text carries over. The new IOException takes
            // that text as its message, and neither the original's cause chain nor its stack trace
            // is attached to it.
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            // Runs after success, after the IOException path and after any unchecked exception, so
            // every entry is matched by an exit under the same name string.
            _RemoteObject_exit("getName", _mgrRef);
        }
        // A null here means either that the stub returned null or that an IOException was
        // broadcast; the caller cannot tell which.
        return _rc;
    }

    /**
     * Fetches the parent from the stub as a serialized byte array and returns it converted to an
     * HListInterface.
     */
    public HListInterface getParent() {
        HListInterface _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getParent");
            // The stub sends raw bytes rather than a list; decoding happens locally, still inside
            // the same enter/exit bracket.
            byte[] _ret = mObject.getParent();
            // _rc is assigned only after the conversion returns, so if the conversion throws, the
            // method's result stays null.
            HListInterface _tmpValue = ByteArrayToHList(_ret);
            _rc = _tmpValue;
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getParent", _mgrRef);
        }
        return _rc;
    }

    /**
     * Passes the double argument to the stub unchanged and converts the returned bytes into an
     * HListInterface. No range check happens here, so any value, including NaN or a negative
     * number, is sent as given.
     */
    public HListInterface load(double l) {
        HListInterface _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("load");
            byte[] _ret = mObject.load(l);
            HListInterface _tmpValue = ByteArrayToHList(_ret);
            _rc = _tmpValue;
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("load", _mgrRef);
        }
        return _rc;
    }

    /**
     * Sends the new name to the stub; a null string is forwarded as is. Being void, the method
     * gives the caller no sign of an IOException beyond whatever _RemoteObject_broadcast does.
     */
    public void setName(String string) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setName");
            mObject.setName(string);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setName", _mgrRef);
        }
    }

    /**
     * Returns the stub's list result after byte-array conversion. On the IOException path the
     * caller receives null rather than an empty list, so callers that iterate the result need a
     * null check.
     */
    public HListInterface list() {
        HListInterface _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("list");
            byte[] _ret = mObject.list();
            HListInterface _tmpValue = ByteArrayToHList(_ret);
            _rc = _tmpValue;
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("list", _mgrRef);
        }
        return _rc;
    }

    /**
     * Returns the stub's double result unchanged. The local result starts at 0.0, so after a
     * broadcast IOException the caller sees 0.0 and cannot tell it apart from a 0.0 that the stub
     * actually returned.
     */
    public double save() {
        double _rc = 0.0;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("save");
            _rc = mObject.save();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("save", _mgrRef);
        }
        return _rc;
    }

    /**
     * Uses the same double pattern as save: the stub's value is passed back as is, or 0.0 after a
     * broadcast IOException.
     */
    public double delete() {
        double _rc = 0.0;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("delete");
            _rc = mObject.delete();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("delete", _mgrRef);
        }
        return _rc;
    }

    /**
     * Returns the stub's byte array reply as an HListInterface. Nothing here touches mObject, so
     * this proxy keeps referring to the same remote object afterwards.
     */
    public HListInterface duplicate() {
        HListInterface _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("duplicate");
            byte[] _ret = mObject.duplicate();
            HListInterface _tmpValue = ByteArrayToHList(_ret);
            _rc = _tmpValue;
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("duplicate", _mgrRef);
        }
        return _rc;
    }

    /**
     * Forwards an object argument to the stub. A proxy argument is replaced by the remote object
     * behind it: passing a proxy whose _RemoteObject_getObject yields stub S sends S, exactly as
     * passing S directly would. Any argument that is neither a RemoteBaseClient nor an
     * org.omg.CORBA.Object fails the cast with ClassCastException, which the IOException handler
     * does not catch.
     */
    public double addURL(Object object) {
        double _rc = 0.0;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("addURL");
            Object obj = object;
            // A null argument fails this instanceof test and is then cast to the CORBA type as
            // null, so null reaches the stub unchanged.
            if (object instanceof com.ralnoro.rmi.RemoteBaseClient) {
                obj = ((com.ralnoro.rmi.RemoteBaseClient)object)._RemoteObject_getObject();
            }
            // The cast sits inside the try block, so a ClassCastException still passes through
            // finally and triggers _RemoteObject_exit before it propagates.
            _rc = mObject.addURL((org.omg.CORBA.Object) obj);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("addURL", _mgrRef);
        }
        return _rc;
    }

    /**
     * Returns the URL collection as an HListInterface decoded from the stub's byte array, or null
     * on the IOException path.
     */
    public HListInterface getURLs() {
        HListInterface _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getURLs");
            byte[] _ret = mObject.getURLs();
            HListInterface _tmpValue = ByteArrayToHList(_ret);
            _rc = _tmpValue;
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getURLs", _mgrRef);
        }
        return _rc;
    }

    /**
     * Reads the version string from the stub and returns null on the broadcast IOException path.
     */
    public String getVersion() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getVersion");
            _rc = mObject.getVersion();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getVersion", _mgrRef);
        }
        return _rc;
    }

    /**
     * Forwards the version string unchanged; this proxy does not check its format.
     */
    public void setVersion(String string) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setVersion");
            mObject.setVersion(string);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setVersion", _mgrRef);
        }
    }

    /**
     * Forwards the day-of-week string as received, with no validation of its value here.
     */
    public void setDayOfWeek(String string) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setDayOfWeek");
            mObject.setDayOfWeek(string);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setDayOfWeek", _mgrRef);
        }
    }

    /**
     * Returns the stub's day-of-week string, or null after a broadcast IOException.
     */
    public String getDayOfWeek() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getDayOfWeek");
            _rc = mObject.getDayOfWeek();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getDayOfWeek", _mgrRef);
        }
        return _rc;
    }

    /**
     * Unwraps a proxy argument the same way addURL does, then returns the stub's double result
     * unchanged, or 0.0 if an IOException was broadcast.
     */
    public double validate(Object object) {
        double _rc = 0.0;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("validate");
            Object obj = object;
            if (object instanceof com.ralnoro.rmi.RemoteBaseClient) {
                obj = ((com.ralnoro.rmi.RemoteBaseClient)object)._RemoteObject_getObject();
            }
            _rc = mObject.validate((org.omg.CORBA.Object) obj);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("validate", _mgrRef);
        }
        return _rc;
    }

    /**
     * The proxy calls this getROLLUP_THIS_NODE, but the stub exposes the attribute as an
     * overloaded pair: ROLLUP_THIS_NODE() reads it and ROLLUP_THIS_NODE(String) writes it. The
     * name passed to enter and exit is the proxy's name, not the stub's.
     */
    public String getROLLUP_THIS_NODE() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getROLLUP_THIS_NODE");
            _rc = mObject.ROLLUP_THIS_NODE();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getROLLUP_THIS_NODE", _mgrRef);
        }
        return _rc;
    }

    /**
     * Writes the attribute through the one-argument overload of the stub method, bracketed under
     * the name setROLLUP_THIS_NODE.
     */
    public void setROLLUP_THIS_NODE(String string) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setROLLUP_THIS_NODE");
            mObject.ROLLUP_THIS_NODE(string);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setROLLUP_THIS_NODE", _mgrRef);
        }
    }

    /**
     * Uses the same get/set overload mapping as ROLLUP_THIS_NODE: the zero-argument stub method
     * CHANGED_START_OF_WEEK supplies the value.
     */
    public String getCHANGED_START_OF_WEEK() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getCHANGED_START_OF_WEEK");
            _rc = mObject.CHANGED_START_OF_WEEK();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getCHANGED_START_OF_WEEK", _mgrRef);
        }
        return _rc;
    }

    /**
     * Writes CHANGED_START_OF_WEEK through its one-argument stub overload.
     */
    public void setCHANGED_START_OF_WEEK(String string) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setCHANGED_START_OF_WEEK");
            mObject.CHANGED_START_OF_WEEK(string);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setCHANGED_START_OF_WEEK", _mgrRef);
        }
    }

    /**
     * Reads CHANGED_TABLE_LABEL through the zero-argument stub overload and returns null on the
     * IOException path.
     */
    public String getCHANGED_TABLE_LABEL() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getCHANGED_TABLE_LABEL");
            _rc = mObject.CHANGED_TABLE_LABEL();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getCHANGED_TABLE_LABEL", _mgrRef);
        }
        return _rc;
    }

    /**
     * Writes CHANGED_TABLE_LABEL through the one-argument stub overload.
     */
    public void setCHANGED_TABLE_LABEL(String string) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setCHANGED_TABLE_LABEL");
            mObject.CHANGED_TABLE_LABEL(string);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setCHANGED_TABLE_LABEL", _mgrRef);
        }
    }

    /**
     * Reads CHANGED_SCORE_CALCULATION through the zero-argument stub overload.
     */
    public String getCHANGED_SCORE_CALCULATION() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getCHANGED_SCORE_CALCULATION");
            _rc = mObject.CHANGED_SCORE_CALCULATION();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getCHANGED_SCORE_CALCULATION", _mgrRef);
        }
        return _rc;
    }

    /**
     * Writes CHANGED_SCORE_CALCULATION through the one-argument stub overload; a null argument is
     * forwarded as is.
     */
    public void setCHANGED_SCORE_CALCULATION(String string) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setCHANGED_SCORE_CALCULATION");
            mObject.CHANGED_SCORE_CALCULATION(string);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setCHANGED_SCORE_CALCULATION", _mgrRef);
        }
    }

    /**
     * Reads CHANGED_TARGET_CALCULATION from the zero-argument stub overload.
     */
    public String getCHANGED_TARGET_CALCULATION() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getCHANGED_TARGET_CALCULATION");
            _rc = mObject.CHANGED_TARGET_CALCULATION();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getCHANGED_TARGET_CALCULATION", _mgrRef);
        }
        return _rc;
    }

    /**
     * Writes CHANGED_TARGET_CALCULATION through the one-argument stub overload.
     */
    public void setCHANGED_TARGET_CALCULATION(String string) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setCHANGED_TARGET_CALCULATION");
            mObject.CHANGED_TARGET_CALCULATION(string);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setCHANGED_TARGET_CALCULATION", _mgrRef);
        }
    }

    /**
     * Reads CHANGED_COMPOSITE_CALCULATION from the zero-argument stub overload.
     */
    public String getCHANGED_COMPOSITE_CALCULATION() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getCHANGED_COMPOSITE_CALCULATION");
            _rc = mObject.CHANGED_COMPOSITE_CALCULATION();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getCHANGED_COMPOSITE_CALCULATION", _mgrRef);
        }
        return _rc;
    }

    /**
     * Writes CHANGED_COMPOSITE_CALCULATION through the one-argument stub overload.
     */
    public void setCHANGED_COMPOSITE_CALCULATION(String string) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setCHANGED_COMPOSITE_CALCULATION");
            mObject.CHANGED_COMPOSITE_CALCULATION(string);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setCHANGED_COMPOSITE_CALCULATION", _mgrRef);
        }
    }

    /**
     * Reads CHANGED_OUTAGES_POST_FACTO from the zero-argument stub overload.
     */
    public String getCHANGED_OUTAGES_POST_FACTO() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getCHANGED_OUTAGES_POST_FACTO");
            _rc = mObject.CHANGED_OUTAGES_POST_FACTO();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getCHANGED_OUTAGES_POST_FACTO", _mgrRef);
        }
        return _rc;
    }

    /**
     * Writes CHANGED_OUTAGES_POST_FACTO through the one-argument stub overload.
     */
    public void setCHANGED_OUTAGES_POST_FACTO(String string) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setCHANGED_OUTAGES_POST_FACTO");
            mObject.CHANGED_OUTAGES_POST_FACTO(string);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setCHANGED_OUTAGES_POST_FACTO", _mgrRef);
        }
    }

    /**
     * Reads CHANGED_CUSTOM_CODE from the zero-argument stub overload.
     */
    public String getCHANGED_CUSTOM_CODE() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getCHANGED_CUSTOM_CODE");
            _rc = mObject.CHANGED_CUSTOM_CODE();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getCHANGED_CUSTOM_CODE", _mgrRef);
        }
        return _rc;
    }

    /**
     * Writes CHANGED_CUSTOM_CODE through the one-argument stub overload.
     */
    public void setCHANGED_CUSTOM_CODE(String string) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setCHANGED_CUSTOM_CODE");
            mObject.CHANGED_CUSTOM_CODE(string);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setCHANGED_CUSTOM_CODE", _mgrRef);
        }
    }

    /**
     * Reads CHANGED_CALCULATION_METHOD from the zero-argument stub overload.
     */
    public String getCHANGED_CALCULATION_METHOD() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getCHANGED_CALCULATION_METHOD");
            _rc = mObject.CHANGED_CALCULATION_METHOD();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getCHANGED_CALCULATION_METHOD", _mgrRef);
        }
        return _rc;
    }

    /**
     * Writes CHANGED_CALCULATION_METHOD through the one-argument stub overload.
     */
    public void setCHANGED_CALCULATION_METHOD(String string) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setCHANGED_CALCULATION_METHOD");
            mObject.CHANGED_CALCULATION_METHOD(string);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setCHANGED_CALCULATION_METHOD", _mgrRef);
        }
    }

    /**
     * Reads CHANGED_NODE_NAME from the zero-argument stub overload; this is the last of the
     * overloaded attribute pairs in this proxy.
     */
    public String getCHANGED_NODE_NAME() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getCHANGED_NODE_NAME");
            _rc = mObject.CHANGED_NODE_NAME();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getCHANGED_NODE_NAME", _mgrRef);
        }
        return _rc;
    }

    /**
     * Writes CHANGED_NODE_NAME through the one-argument stub overload.
     */
    public void setCHANGED_NODE_NAME(String string) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setCHANGED_NODE_NAME");
            mObject.CHANGED_NODE_NAME(string);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setCHANGED_NODE_NAME", _mgrRef);
        }
    }

    /**
     * Forwards the double argument and returns the stub's double result. The 0.0 default applies
     * here too, so a result of 0.0 may mean that an IOException was broadcast.
     */
    public double saveValues(double d) {
        double _rc = 0.0;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("saveValues");
            _rc = mObject.saveValues(d);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("saveValues", _mgrRef);
        }
        return _rc;
    }

    /**
     * Reads a string from the stub. This proxy offers no matching setter for it, so the value can
     * only be changed through other remote operations.
     */
    public String getIsInCatalog() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getIsInCatalog");
            _rc = mObject.getIsInCatalog();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getIsInCatalog", _mgrRef);
        }
        return _rc;
    }

    /**
     * Returns the stub's show-contact string, or null after a broadcast IOException.
     */
    public String getShowContact() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getShowContact");
            _rc = mObject.getShowContact();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getShowContact", _mgrRef);
        }
        return _rc;
    }

    /**
     * Forwards the show-contact string unchanged.
     */
    public void setShowContact(String string) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setShowContact");
            mObject.setShowContact(string);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setShowContact", _mgrRef);
        }
    }

    /**
     * Decodes the contact returned by the stub as a byte array into an HListInterface. It is read
     * as a list, even though setContact takes a single object.
     */
    public HListInterface getContact() {
        HListInterface _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getContact");
            byte[] _ret = mObject.getContact();
            HListInterface _tmpValue = ByteArrayToHList(_ret);
            _rc = _tmpValue;
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getContact", _mgrRef);
        }
        return _rc;
    }

    /**
     * Sends a single contact object, unwrapping a proxy argument first, and returns the stub's
     * double result, or 0.0 on the IOException path.
     */
    public double setContact(Object object) {
        double _rc = 0.0;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setContact");
            Object obj = object;
            if (object instanceof com.ralnoro.rmi.RemoteBaseClient) {
                obj = ((com.ralnoro.rmi.RemoteBaseClient)object)._RemoteObject_getObject();
            }
            _rc = mObject.setContact((org.omg.CORBA.Object) obj);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setContact", _mgrRef);
        }
        return _rc;
    }

    /**
     * Takes no argument and returns the stub's double result; its 0.0 default makes a failed call
     * look like a 0.0 reply.
     */
    public double removeContact() {
        double _rc = 0.0;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("removeContact");
            _rc = mObject.removeContact();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("removeContact", _mgrRef);
        }
        return _rc;
    }

    /**
     * Decodes the services list from the stub's byte array. Together with addService and
     * removeService, it gives list access through one read and two object-taking writes.
     */
    public HListInterface getServices() {
        HListInterface _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getServices");
            byte[] _ret = mObject.getServices();
            HListInterface _tmpValue = ByteArrayToHList(_ret);
            _rc = _tmpValue;
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getServices", _mgrRef);
        }
        return _rc;
    }

    /**
     * Unwraps a proxy argument to its remote object before the stub call and returns the stub's
     * double reply unchanged.
     */
    public double addService(Object object) {
        double _rc = 0.0;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("addService");
            Object obj = object;
            if (object instanceof com.ralnoro.rmi.RemoteBaseClient) {
                obj = ((com.ralnoro.rmi.RemoteBaseClient)object)._RemoteObject_getObject();
            }
            _rc = mObject.addService((org.omg.CORBA.Object) obj);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("addService", _mgrRef);
        }
        return _rc;
    }

    /**
     * Unwraps the argument as addService does. If the same object is passed twice, both calls
     * reach the stub, because this proxy keeps no local record of what has been removed.
     */
    public double removeService(Object object) {
        double _rc = 0.0;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("removeService");
            Object obj = object;
            if (object instanceof com.ralnoro.rmi.RemoteBaseClient) {
                obj = ((com.ralnoro.rmi.RemoteBaseClient)object)._RemoteObject_getObject();
            }
            _rc = mObject.removeService((org.omg.CORBA.Object) obj);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("removeService", _mgrRef);
        }
        return _rc;
    }

    /**
     * Returns the components list decoded from the stub's byte array, or null after a broadcast
     * IOException.
     */
    public HListInterface getComponents() {
        HListInterface _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getComponents");
            byte[] _ret = mObject.getComponents();
            HListInterface _tmpValue = ByteArrayToHList(_ret);
            _rc = _tmpValue;
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getComponents", _mgrRef);
        }
        return _rc;
    }

    /**
     * Returns the children decoded from the stub's bytes. This is a separate remote call from
     * getComponents, so its result reflects only what the stub sends for this method.
     */
    public HListInterface getChildren() {
        HListInterface _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getChildren");
            byte[] _ret = mObject.getChildren();
            HListInterface _tmpValue = ByteArrayToHList(_ret);
            _rc = _tmpValue;
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getChildren", _mgrRef);
        }
        return _rc;
    }

    /**
     * Unwraps a proxy argument and forwards it; the double reply passes through unchanged.
     */
    public double addComponent(Object object) {
        double _rc = 0.0;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("addComponent");
            Object obj = object;
            if (object instanceof com.ralnoro.rmi.RemoteBaseClient) {
                obj = ((com.ralnoro.rmi.RemoteBaseClient)object)._RemoteObject_getObject();
            }
            _rc = mObject.addComponent((org.omg.CORBA.Object) obj);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("addComponent", _mgrRef);
        }
        return _rc;
    }

    /**
     * Unwraps a proxy argument and forwards it; a null argument is sent as null, and the reply
     * defaults to 0.0 on the IOException path.
     */
    public double removeComponent(Object object) {
        double _rc = 0.0;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("removeComponent");
            Object obj = object;
            if (object instanceof com.ralnoro.rmi.RemoteBaseClient) {
                obj = ((com.ralnoro.rmi.RemoteBaseClient)object)._RemoteObject_getObject();
            }
            _rc = mObject.removeComponent((org.omg.CORBA.Object) obj);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("removeComponent", _mgrRef);
        }
        return _rc;
    }

    /**
     * Takes no arguments and returns nothing, so the caller learns of a failure only through
     * _RemoteObject_broadcast.
     */
    public void putInContract() {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("putInContract");
            mObject.putInContract();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("putInContract", _mgrRef);
        }
    }

    /**
     * Forwards the double argument and decodes the stub's byte array reply into an HListInterface.
     */
    public HListInterface duplicateCatalogObject(double d) {
        HListInterface _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("duplicateCatalogObject");
            byte[] _ret = mObject.duplicateCatalogObject(d);
            HListInterface _tmpValue = ByteArrayToHList(_ret);
            _rc = _tmpValue;
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("duplicateCatalogObject", _mgrRef);
        }
        return _rc;
    }

    /**
     * Returns the stub's reply decoded from bytes; as with duplicate, this proxy stays bound to
     * the same remote object.
     */
    public HListInterface duplicateToContractDomain() {
        HListInterface _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("duplicateToContractDomain");
            byte[] _ret = mObject.duplicateToContractDomain();
            HListInterface _tmpValue = ByteArrayToHList(_ret);
            _rc = _tmpValue;
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("duplicateToContractDomain", _mgrRef);
        }
        return _rc;
    }

    /**
     * Returns the stub's double result, or 0.0 if an IOException was broadcast.
     */
    public double createPDBTable() {
        double _rc = 0.0;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("createPDBTable");
            _rc = mObject.createPDBTable();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("createPDBTable", _mgrRef);
        }
        return _rc;
    }

    /**
     * Forwards one string to the stub, with no local check on its content.
     */
    public void registerSynchAction(String string) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("registerSynchAction");
            mObject.registerSynchAction(string);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("registerSynchAction", _mgrRef);
        }
    }

    /**
     * Sends both strings in a single stub call and in the order received: the first argument
     * becomes the stub's first parameter. Both are covered by one enter/exit bracket.
     */
    public void registerSynchActionPerObjective(String string, String string2) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("registerSynchActionPerObjective");
            mObject.registerSynchActionPerObjective(string, string2);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("registerSynchActionPerObjective", _mgrRef);
        }
    }

    /**
     * Returns the stub's node-type string, or null after a broadcast IOException.
     */
    public String getNodeType() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getNodeType");
            _rc = mObject.getNodeType();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getNodeType", _mgrRef);
        }
        return _rc;
    }

    /**
     * Reads the outage code string from the stub. This proxy provides no setter for it;
     * generateOutageCode is the only other method here named for outage codes.
     */
    public String getOutageCode() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getOutageCode");
            _rc = mObject.getOutageCode();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getOutageCode", _mgrRef);
        }
        return _rc;
    }

    /**
     * Returns the table name string from the stub, or null on the IOException path.
     */
    public String getTableName() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getTableName");
            _rc = mObject.getTableName();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getTableName", _mgrRef);
        }
        return _rc;
    }

    /**
     * Forwards the table name unchanged. This proxy does not compare it with any cached value,
     * because it caches none.
     */
    public void setTableName(String string) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setTableName");
            mObject.setTableName(string);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setTableName", _mgrRef);
        }
    }

    /**
     * Returns the earliest-data value as the string the stub supplies. No date parsing happens
     * here, so the format is whatever the remote side uses.
     */
    public String getEarliestDataDatetime() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getEarliestDataDatetime");
            _rc = mObject.getEarliestDataDatetime();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getEarliestDataDatetime", _mgrRef);
        }
        return _rc;
    }

    /**
     * Forwards the string as given; this proxy does not parse or reformat it.
     */
    public void setEarliestDataDatetime(String string) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setEarliestDataDatetime");
            mObject.setEarliestDataDatetime(string);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setEarliestDataDatetime", _mgrRef);
        }
    }

    /**
     * Returns the latest-data string exactly as the stub supplies it.
     */
    public String getLatestDataDatetime() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getLatestDataDatetime");
            _rc = mObject.getLatestDataDatetime();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getLatestDataDatetime", _mgrRef);
        }
        return _rc;
    }

    /**
     * Forwards the string unchanged, with no check against the earliest-data value.
     */
    public void setLatestDataDatetime(String string) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setLatestDataDatetime");
            mObject.setLatestDataDatetime(string);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setLatestDataDatetime", _mgrRef);
        }
    }

    /**
     * Returns the effective date as a raw string from the stub.
     */
    public String getEffectiveDate() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getEffectiveDate");
            _rc = mObject.getEffectiveDate();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getEffectiveDate", _mgrRef);
        }
        return _rc;
    }

    /**
     * Forwards the effective date string, with no parsing or ordering check against the expiration
     * date.
     */
    public void setEffectiveDate(String string) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setEffectiveDate");
            mObject.setEffectiveDate(string);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setEffectiveDate", _mgrRef);
        }
    }

    /**
     * Returns the expiration date as a raw string from the stub.
     */
    public String getExpirationDate() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getExpirationDate");
            _rc = mObject.getExpirationDate();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getExpirationDate", _mgrRef);
        }
        return _rc;
    }

    /**
     * Forwards the expiration date string unchanged.
     */
    public void setExpirationDate(String string) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setExpirationDate");
            mObject.setExpirationDate(string);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setExpirationDate", _mgrRef);
        }
    }

    /**
     * Returns the external flag as the stub's string, with no conversion to a boolean.
     */
    public String getExternalFlag() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getExternalFlag");
            _rc = mObject.getExternalFlag();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getExternalFlag", _mgrRef);
        }
        return _rc;
    }

    /**
     * Forwards the flag string as given; any value, including null, is passed through.
     */
    public void setExternalFlag(String string) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setExternalFlag");
            mObject.setExternalFlag(string);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setExternalFlag", _mgrRef);
        }
    }

    /**
     * Returns the id as the stub's double. Ids travel as doubles, so integers above 2^53 are not
     * all exact: for example, 9007199254740993 is represented as 9007199254740992.
     */
    public double getAvailSLOId() {
        double _rc = 0.0;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getAvailSLOId");
            _rc = mObject.getAvailSLOId();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getAvailSLOId", _mgrRef);
        }
        return _rc;
    }

    /**
     * Forwards the id as a double. An int or long argument is widened first, so setAvailSLOId(42)
     * sends 42.0.
     */
    public void setAvailSLOId(double d) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setAvailSLOId");
            mObject.setAvailSLOId(d);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setAvailSLOId", _mgrRef);
        }
    }

    /**
     * Returns the stub's double id; 0.0 also stands for a broadcast IOException.
     */
    public double getCompSLOId() {
        double _rc = 0.0;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getCompSLOId");
            _rc = mObject.getCompSLOId();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getCompSLOId", _mgrRef);
        }
        return _rc;
    }

    /**
     * Forwards the double id unchanged, including fractional or negative values, since no local
     * check exists.
     */
    public void setCompSLOId(double d) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setCompSLOId");
            mObject.setCompSLOId(d);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setCompSLOId", _mgrRef);
        }
    }

    /**
     * Returns the stub's double id, or 0.0 on the IOException path.
     */
    public double getRespSLOId() {
        double _rc = 0.0;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getRespSLOId");
            _rc = mObject.getRespSLOId();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getRespSLOId", _mgrRef);
        }
        return _rc;
    }

    /**
     * Forwards the double id unchanged.
     */
    public void setRespSLOId(double d) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setRespSLOId");
            mObject.setRespSLOId(d);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setRespSLOId", _mgrRef);
        }
    }

    /**
     * Returns the stub's double id, or 0.0 on the IOException path.
     */
    public double getThruSLOId() {
        double _rc = 0.0;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getThruSLOId");
            _rc = mObject.getThruSLOId();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getThruSLOId", _mgrRef);
        }
        return _rc;
    }

    /**
     * Forwards the double id unchanged; this is the last of the four id setters.
     */
    public void setThruSLOId(double d) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setThruSLOId");
            mObject.setThruSLOId(d);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setThruSLOId", _mgrRef);
        }
    }

    /**
     * Returns the begin time string exactly as the stub supplies it.
     */
    public String getBeginTime() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getBeginTime");
            _rc = mObject.getBeginTime();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getBeginTime", _mgrRef);
        }
        return _rc;
    }

    /**
     * Forwards the begin time string, without parsing it or comparing it to the end time.
     */
    public void setBeginTime(String string) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setBeginTime");
            mObject.setBeginTime(string);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setBeginTime", _mgrRef);
        }
    }

    /**
     * Returns the end time string from the stub.
     */
    public String getEndTime() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getEndTime");
            _rc = mObject.getEndTime();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getEndTime", _mgrRef);
        }
        return _rc;
    }

    /**
     * Forwards the end time string unchanged.
     */
    public void setEndTime(String string) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setEndTime");
            mObject.setEndTime(string);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setEndTime", _mgrRef);
        }
    }

    /**
     * Returns the begin date string from the stub.
     */
    public String getBeginDate() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getBeginDate");
            _rc = mObject.getBeginDate();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getBeginDate", _mgrRef);
        }
        return _rc;
    }

    /**
     * Forwards the begin date string unchanged, with no ordering check against the end date.
     */
    public void setBeginDate(String string) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setBeginDate");
            mObject.setBeginDate(string);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setBeginDate", _mgrRef);
        }
    }

    /**
     * Returns the end date string from the stub.
     */
    public String getEndDate() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getEndDate");
            _rc = mObject.getEndDate();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getEndDate", _mgrRef);
        }
        return _rc;
    }

    /**
     * Forwards the end date string unchanged.
     */
    public void setEndDate(String string) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setEndDate");
            mObject.setEndDate(string);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setEndDate", _mgrRef);
        }
    }

    /**
     * Forwards the recurrence pattern string. This proxy places its setter before its getter, but
     * the two are independent calls that share no local state.
     */
    public void setRecurrencePattern(String string) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setRecurrencePattern");
            mObject.setRecurrencePattern(string);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setRecurrencePattern", _mgrRef);
        }
    }

    /**
     * Returns the recurrence pattern string, or null after a broadcast IOException.
     */
    public String getRecurrencePattern() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getRecurrencePattern");
            _rc = mObject.getRecurrencePattern();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getRecurrencePattern", _mgrRef);
        }
        return _rc;
    }

    /**
     * Forwards the day number as a double. No range check is made here, so a value such as 0, 32
     * or 1.5 is sent as given.
     */
    public void setDayOfMonth(double d) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setDayOfMonth");
            mObject.setDayOfMonth(d);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setDayOfMonth", _mgrRef);
        }
    }

    /**
     * Returns the stub's double day value; 0.0 also results from a broadcast IOException.
     */
    public double getDayOfMonth() {
        double _rc = 0.0;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getDayOfMonth");
            _rc = mObject.getDayOfMonth();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getDayOfMonth", _mgrRef);
        }
        return _rc;
    }

    /**
     * Forwards the week number as a double, with no local range check.
     */
    public void setWeekInMonth(double d) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setWeekInMonth");
            mObject.setWeekInMonth(d);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setWeekInMonth", _mgrRef);
        }
    }

    /**
     * Returns the stub's double week value, or 0.0 on the IOException path.
     */
    public double getWeekInMonth() {
        double _rc = 0.0;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getWeekInMonth");
            _rc = mObject.getWeekInMonth();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getWeekInMonth", _mgrRef);
        }
        return _rc;
    }

    /**
     * Takes a string rather than a boolean and forwards it unchanged.
     */
    public void setLastDayOfMonth(String string) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setLastDayOfMonth");
            mObject.setLastDayOfMonth(string);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setLastDayOfMonth", _mgrRef);
        }
    }

    /**
     * Returns the stub's string, or null after a broadcast IOException.
     */
    public String getLastDayOfMonth() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getLastDayOfMonth");
            _rc = mObject.getLastDayOfMonth();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getLastDayOfMonth", _mgrRef);
        }
        return _rc;
    }

    /**
     * Each weekday has its own string getter and setter pair, and each pair is one remote call per
     * access. Reading all seven days therefore takes seven separate enter/exit brackets.
     */
    public String getSunday() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getSunday");
            _rc = mObject.getSunday();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getSunday", _mgrRef);
        }
        return _rc;
    }

    /**
     * Forwards the string unchanged.
     */
    public void setSunday(String string) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setSunday");
            mObject.setSunday(string);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setSunday", _mgrRef);
        }
    }

    /**
     * Returns the stub's string for this weekday.
     */
    public String getMonday() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getMonday");
            _rc = mObject.getMonday();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getMonday", _mgrRef);
        }
        return _rc;
    }

    /**
     * Forwards the string unchanged.
     */
    public void setMonday(String string) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setMonday");
            mObject.setMonday(string);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setMonday", _mgrRef);
        }
    }

    /**
     * Returns the stub's string for this weekday.
     */
    public String getTuesday() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getTuesday");
            _rc = mObject.getTuesday();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getTuesday", _mgrRef);
        }
        return _rc;
    }

    /**
     * Forwards the string unchanged.
     */
    public void setTuesday(String string) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setTuesday");
            mObject.setTuesday(string);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setTuesday", _mgrRef);
        }
    }

    /**
     * Returns the stub's string for this weekday.
     */
    public String getWednesday() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getWednesday");
            _rc = mObject.getWednesday();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getWednesday", _mgrRef);
        }
        return _rc;
    }

    /**
     * Forwards the string unchanged.
     */
    public void setWednesday(String string) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setWednesday");
            mObject.setWednesday(string);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setWednesday", _mgrRef);
        }
    }

    /**
     * Returns the stub's string for this weekday.
     */
    public String getThursday() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getThursday");
            _rc = mObject.getThursday();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getThursday", _mgrRef);
        }
        return _rc;
    }

    /**
     * Forwards the string unchanged.
     */
    public void setThursday(String string) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setThursday");
            mObject.setThursday(string);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setThursday", _mgrRef);
        }
    }

    /**
     * Returns the stub's string for this weekday.
     */
    public String getFriday() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getFriday");
            _rc = mObject.getFriday();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getFriday", _mgrRef);
        }
        return _rc;
    }

    /**
     * Forwards the string unchanged.
     */
    public void setFriday(String string) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setFriday");
            mObject.setFriday(string);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setFriday", _mgrRef);
        }
    }

    /**
     * Returns the stub's string for the last of the seven weekday pairs.
     */
    public String getSaturday() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getSaturday");
            _rc = mObject.getSaturday();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getSaturday", _mgrRef);
        }
        return _rc;
    }

    /**
     * Forwards the string unchanged.
     */
    public void setSaturday(String string) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setSaturday");
            mObject.setSaturday(string);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setSaturday", _mgrRef);
        }
    }

    /**
     * Decodes the objective returned by the stub as bytes into an HListInterface; the matching
     * setter takes a single object.
     */
    public HListInterface getAvailabilityObjective() {
        HListInterface _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getAvailabilityObjective");
            byte[] _ret = mObject.getAvailabilityObjective();
            HListInterface _tmpValue = ByteArrayToHList(_ret);
            _rc = _tmpValue;
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getAvailabilityObjective", _mgrRef);
        }
        return _rc;
    }

    /**
     * Unwraps a proxy argument to its remote object and returns the stub's double reply, or 0.0 on
     * the IOException path.
     */
    public double setAvailabilityObjective(Object object) {
        double _rc = 0.0;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setAvailabilityObjective");
            Object obj = object;
            if (object instanceof com.ralnoro.rmi.RemoteBaseClient) {
                obj = ((com.ralnoro.rmi.RemoteBaseClient)object)._RemoteObject_getObject();
            }
            _rc = mObject.setAvailabilityObjective((org.omg.CORBA.Object) obj);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setAvailabilityObjective", _mgrRef);
        }
        return _rc;
    }

    /**
     * Decodes the stub's byte array reply into an HListInterface.
     */
    public HListInterface getThroughputObjective() {
        HListInterface _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getThroughputObjective");
            byte[] _ret = mObject.getThroughputObjective();
            HListInterface _tmpValue = ByteArrayToHList(_ret);
            _rc = _tmpValue;
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getThroughputObjective", _mgrRef);
        }
        return _rc;
    }

    /**
     * Unwraps a proxy argument and returns the stub's double reply unchanged.
     */
    public double setThroughputObjective(Object object) {
        double _rc = 0.0;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setThroughputObjective");
            Object obj = object;
            if (object instanceof com.ralnoro.rmi.RemoteBaseClient) {
                obj = ((com.ralnoro.rmi.RemoteBaseClient)object)._RemoteObject_getObject();
            }
            _rc = mObject.setThroughputObjective((org.omg.CORBA.Object) obj);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setThroughputObjective", _mgrRef);
        }
        return _rc;
    }

    /**
     * Decodes the stub's byte array reply into an HListInterface.
     */
    public HListInterface getCompositeObjective() {
        HListInterface _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getCompositeObjective");
            byte[] _ret = mObject.getCompositeObjective();
            HListInterface _tmpValue = ByteArrayToHList(_ret);
            _rc = _tmpValue;
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getCompositeObjective", _mgrRef);
        }
        return _rc;
    }

    /**
     * Unwraps a proxy argument and returns the stub's double reply unchanged.
     */
    public double setCompositeObjective(Object object) {
        double _rc = 0.0;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setCompositeObjective");
            Object obj = object;
            if (object instanceof com.ralnoro.rmi.RemoteBaseClient) {
                obj = ((com.ralnoro.rmi.RemoteBaseClient)object)._RemoteObject_getObject();
            }
            _rc = mObject.setCompositeObjective((org.omg.CORBA.Object) obj);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setCompositeObjective", _mgrRef);
        }
        return _rc;
    }

    /**
     * Decodes the stub's byte array reply into an HListInterface.
     */
    public HListInterface getResponseTimeObjective() {
        HListInterface _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getResponseTimeObjective");
            byte[] _ret = mObject.getResponseTimeObjective();
            HListInterface _tmpValue = ByteArrayToHList(_ret);
            _rc = _tmpValue;
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getResponseTimeObjective", _mgrRef);
        }
        return _rc;
    }

    /**
     * Unwraps a proxy argument and returns the stub's double reply unchanged.
     */
    public double setResponseTimeObjective(Object object) {
        double _rc = 0.0;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setResponseTimeObjective");
            Object obj = object;
            if (object instanceof com.ralnoro.rmi.RemoteBaseClient) {
                obj = ((com.ralnoro.rmi.RemoteBaseClient)object)._RemoteObject_getObject();
            }
            _rc = mObject.setResponseTimeObjective((org.omg.CORBA.Object) obj);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setResponseTimeObjective", _mgrRef);
        }
        return _rc;
    }

    /**
     * Returns the outage collection decoded from the stub's bytes, or null after a broadcast
     * IOException.
     */
    public HListInterface getOutages() {
        HListInterface _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getOutages");
            byte[] _ret = mObject.getOutages();
            HListInterface _tmpValue = ByteArrayToHList(_ret);
            _rc = _tmpValue;
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getOutages", _mgrRef);
        }
        return _rc;
    }

    /**
     * Unwraps a proxy argument before sending it. Each call reaches the stub, so adding the same
     * outage twice is left to the remote side to handle.
     */
    public double addOutage(Object object) {
        double _rc = 0.0;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("addOutage");
            Object obj = object;
            if (object instanceof com.ralnoro.rmi.RemoteBaseClient) {
                obj = ((com.ralnoro.rmi.RemoteBaseClient)object)._RemoteObject_getObject();
            }
            _rc = mObject.addOutage((org.omg.CORBA.Object) obj);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("addOutage", _mgrRef);
        }
        return _rc;
    }

    /**
     * Unwraps a proxy argument and forwards it; a null argument is sent as null.
     */
    public double removeOutage(Object object) {
        double _rc = 0.0;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("removeOutage");
            Object obj = object;
            if (object instanceof com.ralnoro.rmi.RemoteBaseClient) {
                obj = ((com.ralnoro.rmi.RemoteBaseClient)object)._RemoteObject_getObject();
            }
            _rc = mObject.removeOutage((org.omg.CORBA.Object) obj);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("removeOutage", _mgrRef);
        }
        return _rc;
    }

    /**
     * Takes no argument and returns the stub's double reply, or 0.0 after a broadcast IOException.
     */
    public double clearOutages() {
        double _rc = 0.0;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("clearOutages");
            _rc = mObject.clearOutages();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("clearOutages", _mgrRef);
        }
        return _rc;
    }

    /**
     * Returns the stub's double reply unchanged, or 0.0 on the IOException path.
     */
    public double generatePDBFormulas() {
        double _rc = 0.0;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("generatePDBFormulas");
            _rc = mObject.generatePDBFormulas();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("generatePDBFormulas", _mgrRef);
        }
        return _rc;
    }

    /**
     * Unlike most object-taking methods here, this one returns nothing. The argument is unwrapped
     * and cast just as in addURL.
     */
    public void purgeDataStats(Object object) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("purgeDataStats");
            Object obj = object;
            if (object instanceof com.ralnoro.rmi.RemoteBaseClient) {
                obj = ((com.ralnoro.rmi.RemoteBaseClient)object)._RemoteObject_getObject();
            }
            mObject.purgeDataStats((org.omg.CORBA.Object) obj);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("purgeDataStats", _mgrRef);
        }
    }

    /**
     * Unwraps a proxy argument and returns the stub's double reply, or 0.0 if an IOException was
     * broadcast.
     */
    public double purgePDBTable(Object object) {
        double _rc = 0.0;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("purgePDBTable");
            Object obj = object;
            if (object instanceof com.ralnoro.rmi.RemoteBaseClient) {
                obj = ((com.ralnoro.rmi.RemoteBaseClient)object)._RemoteObject_getObject();
            }
            _rc = mObject.purgePDBTable((org.omg.CORBA.Object) obj);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("purgePDBTable", _mgrRef);
        }
        return _rc;
    }

    /**
     * Unwraps a proxy argument and returns the stub's double reply unchanged.
     */
    public double prepareNodeForRefresh(Object object) {
        double _rc = 0.0;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("prepareNodeForRefresh");
            Object obj = object;
            if (object instanceof com.ralnoro.rmi.RemoteBaseClient) {
                obj = ((com.ralnoro.rmi.RemoteBaseClient)object)._RemoteObject_getObject();
            }
            _rc = mObject.prepareNodeForRefresh((org.omg.CORBA.Object) obj);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("prepareNodeForRefresh", _mgrRef);
        }
        return _rc;
    }

    /**
     * Takes no argument and returns the stub's double reply, or 0.0 on the IOException path.
     */
    public double updatePDBTableLabel() {
        double _rc = 0.0;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("updatePDBTableLabel");
            _rc = mObject.updatePDBTableLabel();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("updatePDBTableLabel", _mgrRef);
        }
        return _rc;
    }

    /**
     * Unwraps a proxy argument and forwards it. The method returns nothing; getOutageCode is a
     * separate remote read that must be made afterwards to see any resulting code.
     */
    public void generateOutageCode(Object object) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("generateOutageCode");
            Object obj = object;
            if (object instanceof com.ralnoro.rmi.RemoteBaseClient) {
                obj = ((com.ralnoro.rmi.RemoteBaseClient)object)._RemoteObject_getObject();
            }
            mObject.generateOutageCode((org.omg.CORBA.Object) obj);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("generateOutageCode", _mgrRef);
        }
    }

    /**
     * A no-argument, void forward: the only outcomes the caller can observe are a normal return or
     * whatever _RemoteObject_broadcast does.
     */
    public void includeRollupCommonPart3() {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("includeRollupCommonPart3");
            mObject.includeRollupCommonPart3();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("includeRollupCommonPart3", _mgrRef);
        }
    }

    /**
     * Sends the unwrapped object as the first stub argument and the string unchanged as the
     * second, then returns the stub's double reply, or 0.0 after a broadcast IOException. The name
     * is capitalized in both the proxy and the stub, and the same spelling is used for enter and
     * exit.
     */
    public double Rollup(Object object, String string) {
        double _rc = 0.0;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("Rollup");
            Object obj = object;
            if (object instanceof com.ralnoro.rmi.RemoteBaseClient) {
                obj = ((com.ralnoro.rmi.RemoteBaseClient)object)._RemoteObject_getObject();
            }
            _rc = mObject.Rollup((org.omg.CORBA.Object) obj, string);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("Rollup", _mgrRef);
        }
        return _rc;
    }

    /**
     * Returns the synch action string from the stub, or null on the IOException path.
     */
    public String getSynchAction() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getSynchAction");
            _rc = mObject.getSynchAction();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getSynchAction", _mgrRef);
        }
        return _rc;
    }

    /**
     * A no-argument, void forward; the registered action is read back only through getSynchAction.
     */
    public void clearSynchAction() {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("clearSynchAction");
            mObject.clearSynchAction();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("clearSynchAction", _mgrRef);
        }
    }

    /**
     * Unwraps a proxy argument and returns the stub's double reply unchanged.
     */
    public double synch(Object object) {
        double _rc = 0.0;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("synch");
            Object obj = object;
            if (object instanceof com.ralnoro.rmi.RemoteBaseClient) {
                obj = ((com.ralnoro.rmi.RemoteBaseClient)object)._RemoteObject_getObject();
            }
            _rc = mObject.synch((org.omg.CORBA.Object) obj);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("synch", _mgrRef);
        }
        return _rc;
    }

    /**
     * Returns the notes string from the stub, or null after a broadcast IOException.
     */
    public String getNotes() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getNotes");
            _rc = mObject.getNotes();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getNotes", _mgrRef);
        }
        return _rc;
    }

    /**
     * Forwards the notes string unchanged; null is passed through.
     */
    public void setNotes(String string) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setNotes");
            mObject.setNotes(string);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setNotes", _mgrRef);
        }
    }

    /**
     * Sends both strings in one stub call, in the order received.
     */
    public void submitLogEntry(String string, String string2) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("submitLogEntry");
            mObject.submitLogEntry(string, string2);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("submitLogEntry", _mgrRef);
        }
    }

    /**
     * Unwraps a proxy argument exactly as addURL does, so the add and the remove send the same
     * kind of reference to the stub.
     */
    public double removeURL(Object object) {
        double _rc = 0.0;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("removeURL");
            Object obj = object;
            if (object instanceof com.ralnoro.rmi.RemoteBaseClient) {
                obj = ((com.ralnoro.rmi.RemoteBaseClient)object)._RemoteObject_getObject();
            }
            _rc = mObject.removeURL((org.omg.CORBA.Object) obj);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("removeURL", _mgrRef);
        }
        return _rc;
    }

    /**
     * Takes no argument and returns the stub's double reply, or 0.0 on the IOException path.
     */
    public double clearURLs() {
        double _rc = 0.0;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("clearURLs");
            _rc = mObject.clearURLs();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("clearURLs", _mgrRef);
        }
        return _rc;
    }

    /**
     * Forwards both doubles in the order received and returns the stub's double reply. Unlike
     * load, the result is a number rather than a decoded list.
     */
    public double loadKeepOpen(double d, double d2) {
        double _rc = 0.0;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("loadKeepOpen");
            _rc = mObject.loadKeepOpen(d, d2);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("loadKeepOpen", _mgrRef);
        }
        return _rc;
    }

    /**
     * Unwraps a proxy argument and forwards it. Being void, it gives no return value to show
     * whether the parent was added.
     */
    public void addParent(Object object) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("addParent");
            Object obj = object;
            if (object instanceof com.ralnoro.rmi.RemoteBaseClient) {
                obj = ((com.ralnoro.rmi.RemoteBaseClient)object)._RemoteObject_getObject();
            }
            mObject.addParent((org.omg.CORBA.Object) obj);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("addParent", _mgrRef);
        }
    }

    /**
     * Unwraps a proxy argument and forwards it, mirroring addParent.
     */
    public void removeParent(Object object) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("removeParent");
            Object obj = object;
            if (object instanceof com.ralnoro.rmi.RemoteBaseClient) {
                obj = ((com.ralnoro.rmi.RemoteBaseClient)object)._RemoteObject_getObject();
            }
            mObject.removeParent((org.omg.CORBA.Object) obj);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("removeParent", _mgrRef);
        }
    }

    /**
     * Returns the id as the stub's double. A 0.0 result may come from the IOException path rather
     * than from the remote object.
     */
    public double getID() {
        double _rc = 0.0;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getID");
            _rc = mObject.getID();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getID", _mgrRef);
        }
        return _rc;
    }

    /**
     * Returns the stub's double reply. This proxy holds no cached attribute values, so there is
     * nothing local to reload.
     */
    public double refresh() {
        double _rc = 0.0;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("refresh");
            _rc = mObject.refresh();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("refresh", _mgrRef);
        }
        return _rc;
    }

    /**
     * Returns the stub's double reply unchanged, or 0.0 after a broadcast IOException.
     */
    public double refreshParents() {
        double _rc = 0.0;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("refreshParents");
            _rc = mObject.refreshParents();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("refreshParents", _mgrRef);
        }
        return _rc;
    }

    /**
     * Returns the stub's string, or null on the IOException path; this proxy has no setter for it.
     */
    public String getModuser() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getModuser");
            _rc = mObject.getModuser();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getModuser", _mgrRef);
        }
        return _rc;
    }

    /**
     * Forwards the double flag unchanged and returns the stub's double reply. The flag is not
     * restricted to 0 or 1 here.
     */
    public double saveWithAuditLogFlag(double d) {
        double _rc = 0.0;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("saveWithAuditLogFlag");
            _rc = mObject.saveWithAuditLogFlag(d);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("saveWithAuditLogFlag", _mgrRef);
        }
        return _rc;
    }

    /**
     * Takes no argument and returns the stub's double reply, or 0.0 on the IOException path.
     */
    public double forceSave() {
        double _rc = 0.0;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("forceSave");
            _rc = mObject.forceSave();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("forceSave", _mgrRef);
        }
        return _rc;
    }

    /**
     * Returns the stub's string, or null on the IOException path; this proxy has no setter for it.
     */
    public String getDeleteFlag() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getDeleteFlag");
            _rc = mObject.getDeleteFlag();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getDeleteFlag", _mgrRef);
        }
        return _rc;
    }

    /**
     * Returns the created value as a raw string from the stub; this proxy has no setter for it.
     */
    public String getCreated() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getCreated");
            _rc = mObject.getCreated();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getCreated", _mgrRef);
        }
        return _rc;
    }

    /**
     * Returns the modified value as a raw string from the stub.
     */
    public String getModified() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getModified");
            _rc = mObject.getModified();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getModified", _mgrRef);
        }
        return _rc;
    }

    /**
     * Returns the deleted value as a raw string from the stub.
     */
    public String getDeleted() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getDeleted");
            _rc = mObject.getDeleted();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getDeleted", _mgrRef);
        }
        return _rc;
    }

    /**
     * Returns the stub's string, or null after a broadcast IOException.
     */
    public String getSasSupplied() {
        String _rc = null;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getSasSupplied");
            _rc = mObject.getSasSupplied();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getSasSupplied", _mgrRef);
        }
        return _rc;
    }

    /**
     * Forwards the string unchanged.
     */
    public void setSasSupplied(String string) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setSasSupplied");
            mObject.setSasSupplied(string);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setSasSupplied", _mgrRef);
        }
    }

    /**
     * Returns the count as a double; 0.0 is also what a broadcast IOException produces.
     */
    public double getUpdateCount() {
        double _rc = 0.0;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getUpdateCount");
            _rc = mObject.getUpdateCount();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getUpdateCount", _mgrRef);
        }
        return _rc;
    }

    /**
     * Returns the stub's double id, or 0.0 on the IOException path.
     */
    public double getMasterId() {
        double _rc = 0.0;
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("getMasterId");
            _rc = mObject.getMasterId();
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("getMasterId", _mgrRef);
        }
        return _rc;
    }

    /**
     * Forwards the double id unchanged; an integer argument is widened to double first.
     */
    public void setMasterId(double d) {
        Object _mgrRef = null;
        try {
            _mgrRef = _RemoteObject_enter("setMasterId");
            mObject.setMasterId(d);
        }
        catch (IOException ioException) {
            _RemoteObject_broadcast(new IOException(ioException.toString()));
        }
        finally {
            _RemoteObject_exit("setMasterId", _mgrRef);
        }
    }

    /**
     * Resolves a class by name with Class.forName and turns a ClassNotFoundException into
     * NoClassDefFoundError. Because that is an Error, the two getters that cache its result can
     * call it without declaring a checked exception. Only the exception's message carries over to
     * the new error.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException nf) {
            throw new NoClassDefFoundError(nf.getMessage());
        }
    }

    /**
     * Lazily filled cache for the stub interface Class. It is static, so all proxy instances share
     * it, and it is null until _getDelegateInterfaceClass first runs.
     */
    static Class agreementInterfaceClass;
    /**
     * Lazily filled cache for the delegate Class, shared by all instances and null until
     * _getDelegateClass first runs.
     */
    static Class agreementDelegateClass;
}
