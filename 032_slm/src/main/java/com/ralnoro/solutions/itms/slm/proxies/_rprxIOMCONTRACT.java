/*
 * Client-side proxy for one remote contract object: each public business method forwards a single
 * call to the CORBA stub held in mObject and adapts arguments and results between the local and
 * remote forms. A caller must first run _RemoteObject_getInstance or _RemoteObject_newInstance,
 * which let the inherited base obtain the remote object and then cast it into mObject; stop clears
 * it again. Every forwarding call is bracketed by _RemoteObject_enter and _RemoteObject_exit with
 * the same method-name string and the token that enter returned. An IOException is not rethrown
 * but handed to _RemoteObject_broadcast, after which the method returns its default of null or 0.
 * Object arguments that are themselves proxies are replaced by their underlying remote object, and
 * byte-array results are rebuilt into HListInterface values through the inherited
 * ByteArrayToHList, while two static Class fields cache reflective lookups shared by all
 * instances.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.IOMBaseClient;
import com.ralnoro.rmi.RemoteBaseClient;

/**
 * Callers see the local CONTRACTInterface of this package, while mObject is typed as the
 * CONTRACTInterface of the corba.contract package; the two share a simple name but not a package.
 * Where the stub returns byte arrays, the methods here return HListInterface, and where the stub
 * takes org.omg.CORBA.Object, the methods here accept any Object and unwrap proxies first.
 */
public class _rprxIOMCONTRACT extends IOMBaseClient implements CONTRACTInterface, DelegationModelInterface {

    /**
     * Static, so a single cached Class is shared by every instance of this proxy; it stays null
     * until _getDelegateInterfaceClass runs for the first time.
     */
    static Class contractInterfaceClass;
    /**
     * Static cache for the delegate class, filled lazily by _getDelegateClass and shared across
     * all instances in the same way as contractInterfaceClass.
     */
    static Class contractDelegateClass;

    public void _setRemoteHandle(Object objectInterfaceName) {}

    /**
     * Returns the remote interface type, loading it by name on the first call only; the assignment
     * inside the conditional expression both stores the loaded class in the static field and
     * yields it as the result. If the class cannot be found, classForName turns the failure into a
     * NoClassDefFoundError, so this method never returns null.
     */
    public Class _getDelegateInterfaceClass() {
        return contractInterfaceClass == null ? (contractInterfaceClass = classForName("com.ralnoro.solutions.itms.slm.proxies.corba.contract.CONTRACTInterface")) : contractInterfaceClass;
    }

    /**
     * Only records the base client's identity: the catalog path string, the object name, the local
     * proxy class name and a false reuse-single-delegate setting. No remote object is obtained
     * here, so mObject is still null after construction and every forwarding method needs one of
     * the two instance methods to run first.
     */
    public _rprxIOMCONTRACT() {
        super();
        _RemoteObject_setCatalog("SLMLIB.SLMENV.CONTRACT.CLASS");
        _RemoteObject_setName("CONTRACT");
        _RemoteObject_setReuseSingleDelegate(false);
        _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.CONTRACT");
    }

    /**
     * Lets the inherited implementation resolve the remote object first, and only then reads
     * _RemoteObject_getObject and narrows it into mObject; reversing the two steps would read the
     * object before the base has set it. If the base yields something that is not the
     * corba.contract CONTRACTInterface, the cast throws ClassCastException and mObject keeps its
     * previous value.
     */
    public synchronized void _RemoteObject_getInstance() throws Exception {
        super._RemoteObject_getInstance();
        mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.contract.CONTRACTInterface) _RemoteObject_getObject();
    }

    /**
     * Same two-step sequence as _RemoteObject_getInstance, but through the base's newInstance
     * path. Both methods are synchronized on this proxy, so two threads cannot interleave the
     * super call and the mObject assignment of the same instance.
     */
    public synchronized void _RemoteObject_newInstance() throws Exception {
        super._RemoteObject_newInstance();
        mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.contract.CONTRACTInterface) _RemoteObject_getObject();
    }

    /**
     * Reports the fixed number 12 to the base client; nothing else in this class reads or changes
     * it.
     */
    public int _RemoteObject_version() {
        return 12;
    }

    /**
     * Same lazy load-and-cache sequence as _getDelegateInterfaceClass, here for the
     * CONTRACTDelegate class, stored in contractDelegateClass after the first lookup.
     */
    public java.lang.Class _getDelegateClass() {
        return contractDelegateClass == null ? (contractDelegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.CONTRACTDelegate")) : contractDelegateClass;
    }

    /**
     * Drops the stub reference before the base stop runs, so mObject is null even if super.stop
     * throws. A forwarding call made afterwards dereferences null and throws NullPointerException,
     * which is not an IOException and so passes through the catch blocks after _RemoteObject_exit
     * has run.
     */
    public void stop() {
        mObject = null;
        super.stop();
    }

    /**
     * The remote stub every forwarding method calls. Within this class it is written only by
     * _RemoteObject_getInstance, _RemoteObject_newInstance and stop; the forwarding methods only
     * read it and are not synchronized.
     */
    protected com.ralnoro.solutions.itms.slm.proxies.corba.contract.CONTRACTInterface mObject;

    /**
     * Shows the forwarding template that every business method below repeats: the result starts at
     * its default, the token from _RemoteObject_enter is handed back unchanged to
     * _RemoteObject_exit, and the stub's result is returned. If the stub throws IOException, the
     * caller gets null instead of an exception.
     */
    public java.lang.String getName() {
        java.lang.String value = null;
        // Initialised to null so the finally block has a defined token to pass even when
        // _RemoteObject_enter itself throws before assigning it.
        java.lang.Object token = null;
        try {
            // The literal name here is repeated in the finally block; changing one without the
            // other makes enter and exit report different method names for the same call.
            token = _RemoteObject_enter("getName");
            value = mObject.getName();
        }
        catch (java.io.IOException e) {
            // A new IOException is built from e.toString() alone, so the original stack trace and
            // cause are not passed on; the exception is broadcast rather than rethrown, and the
            // method carries on to return value.
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            // Runs whether the stub returned, threw IOException or threw anything else, so
            // _RemoteObject_exit sees every call that reached the try block, with a null token if
            // enter failed.
            _RemoteObject_exit("getName", token);
        }
        return value;
    }

    /**
     * Result-conversion variant of the template: the stub returns a byte array, which the
     * inherited ByteArrayToHList rebuilds into an HListInterface before returning. The conversion
     * runs inside the try, so it completes before _RemoteObject_exit; after a broadcast
     * IOException the result is null.
     */
    public com.ralnoro.collection.hlist.HListInterface getParent() {
        com.ralnoro.collection.hlist.HListInterface value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getParent");
            byte[] returnByteArray = mObject.getParent();
            // The intermediate variable is assigned to value only after the conversion succeeds,
            // so a failure here leaves value at null.
            com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getParent", token);
        }
        return value;
    }

    /**
     * Takes the identifier as a double because the stub's load signature does; load(42) sends
     * 42.0. The returned bytes are rebuilt into an HListInterface, or null is returned when an
     * IOException was broadcast.
     */
    public com.ralnoro.collection.hlist.HListInterface load(double id) {
        com.ralnoro.collection.hlist.HListInterface value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("load");
            byte[] returnByteArray = mObject.load(id);
            com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("load", token);
        }
        return value;
    }

    /**
     * Setter variant of the template: with no return value, an IOException leaves no trace for the
     * caller apart from whatever _RemoteObject_broadcast does with it, and the name is stored only
     * if the stub call succeeds.
     */
    public void setName(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setName");
            mObject.setName(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setName", token);
        }
    }

    /**
     * Fetches a list from the stub as bytes and returns it as an HListInterface; no argument is
     * sent, so the result depends only on the remote object's own state.
     */
    public com.ralnoro.collection.hlist.HListInterface list() {
        com.ralnoro.collection.hlist.HListInterface value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("list");
            byte[] returnByteArray = mObject.list();
            com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("list", token);
        }
        return value;
    }

    /**
     * Returns the stub's numeric result unchanged. Because a broadcast IOException leaves value at
     * 0, a caller cannot distinguish a failed call from a remote result of 0.
     */
    public double save() {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("save");
            value = mObject.save();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("save", token);
        }
        return value;
    }

    /**
     * Same double-result form as save: the remote status is returned as is, and 0 is returned both
     * for a remote 0 and after a broadcast IOException.
     */
    public double delete() {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("delete");
            value = mObject.delete();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("delete", token);
        }
        return value;
    }

    /**
     * Returns the stub's duplicate result, a byte array, as an HListInterface; null is returned if
     * the call failed with IOException.
     */
    public com.ralnoro.collection.hlist.HListInterface duplicate() {
        com.ralnoro.collection.hlist.HListInterface value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("duplicate");
            byte[] returnByteArray = mObject.duplicate();
            com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("duplicate", token);
        }
        return value;
    }

    /**
     * Shows the argument-unwrapping template: a RemoteBaseClient proxy is replaced by the remote
     * object it holds, any other value is passed as is, and the result is cast to
     * org.omg.CORBA.Object. A null url skips the instanceof branch and reaches the stub as null; a
     * value that is neither a proxy nor a CORBA object throws ClassCastException, which is not
     * caught.
     */
    public double addURL(Object url) {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("addURL");
            // Defaults to the argument itself, so a caller already holding a raw CORBA reference
            // can pass it straight through without wrapping it in a proxy.
            Object corbaObject = url;
            if (url instanceof RemoteBaseClient) {
                // For a proxy p, the stub receives p._RemoteObject_getObject() rather than p,
                // since the stub expects a remote reference and not a local client object.
                corbaObject = ((RemoteBaseClient) url)._RemoteObject_getObject();
            }
            value = mObject.addURL((org.omg.CORBA.Object) corbaObject);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("addURL", token);
        }
        return value;
    }

    /**
     * Returns the URLs held by the remote object as an HListInterface rebuilt from the stub's
     * bytes; this is the read side of addURL, removeURL and clearURLs.
     */
    public com.ralnoro.collection.hlist.HListInterface getURLs() {
        com.ralnoro.collection.hlist.HListInterface value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getURLs");
            byte[] returnByteArray = mObject.getURLs();
            com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getURLs", token);
        }
        return value;
    }

    /**
     * Reads the remote object's version string. It is independent of _RemoteObject_version, which
     * returns a fixed local number and never calls the stub.
     */
    public java.lang.String getVersion() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getVersion");
            value = mObject.getVersion();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getVersion", token);
        }
        return value;
    }

    /**
     * Returns the provider as an HListInterface rebuilt from bytes, while setProvider takes an
     * Object and removeProvider takes nothing, so the three sides use different shapes.
     */
    public com.ralnoro.collection.hlist.HListInterface getProvider() {
        com.ralnoro.collection.hlist.HListInterface value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getProvider");
            byte[] returnByteArray = mObject.getProvider();
            com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getProvider", token);
        }
        return value;
    }

    /**
     * Asks the stub to remove the provider with no argument and returns its double result, which
     * is 0 after a broadcast IOException.
     */
    public double removeProvider() {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("removeProvider");
            value = mObject.removeProvider();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("removeProvider", token);
        }
        return value;
    }

    /**
     * Passes the version string to the stub; the value reaches the remote object only if the call
     * completes without IOException.
     */
    public void setVersion(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setVersion");
            mObject.setVersion(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setVersion", token);
        }
    }

    /**
     * Sends the day-of-week string unchanged; no format is checked on this side, so any string,
     * including null, is forwarded.
     */
    public void setDayOfWeek(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setDayOfWeek");
            mObject.setDayOfWeek(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setDayOfWeek", token);
        }
    }

    /**
     * Reads back the day-of-week string that setDayOfWeek writes, or null when the call fails with
     * IOException.
     */
    public java.lang.String getDayOfWeek() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getDayOfWeek");
            value = mObject.getDayOfWeek();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getDayOfWeek", token);
        }
        return value;
    }

    /**
     * Unwraps a proxy argument to its remote object before asking the stub to validate it; the
     * numeric result is returned, with 0 after a broadcast IOException.
     */
    public double validate(Object object) {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("validate");
            Object corbaObject = object;
            if (object instanceof RemoteBaseClient) {
                corbaObject = ((RemoteBaseClient) object)._RemoteObject_getObject();
            }
            value = mObject.validate((org.omg.CORBA.Object) corbaObject);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("validate", token);
        }
        return value;
    }

    /**
     * Reads an attribute that the stub exposes as a no-argument method named
     * CHANGED_AVAILABILITY_SCORE. The get prefix exists only on this side, and it is the prefixed
     * name that is reported to enter and exit.
     */
    public java.lang.String getCHANGED_AVAILABILITY_SCORE() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getCHANGED_AVAILABILITY_SCORE");
            value = mObject.CHANGED_AVAILABILITY_SCORE();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getCHANGED_AVAILABILITY_SCORE", token);
        }
        return value;
    }

    /**
     * Writes the same attribute through the one-argument overload
     * CHANGED_AVAILABILITY_SCORE(String); the stub tells reading from writing by the number of
     * arguments, not by the method name.
     */
    public void setCHANGED_AVAILABILITY_SCORE(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setCHANGED_AVAILABILITY_SCORE");
            mObject.CHANGED_AVAILABILITY_SCORE(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setCHANGED_AVAILABILITY_SCORE", token);
        }
    }

    /**
     * Attribute read mapped to the stub's no-argument CHANGED_RESPONSETIME_SCORE; returns null
     * after a broadcast IOException.
     */
    public java.lang.String getCHANGED_RESPONSETIME_SCORE() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getCHANGED_RESPONSETIME_SCORE");
            value = mObject.CHANGED_RESPONSETIME_SCORE();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getCHANGED_RESPONSETIME_SCORE", token);
        }
        return value;
    }

    /**
     * Attribute write mapped to the stub's one-argument CHANGED_RESPONSETIME_SCORE overload; enter
     * and exit see the name with the set prefix.
     */
    public void setCHANGED_RESPONSETIME_SCORE(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setCHANGED_RESPONSETIME_SCORE");
            mObject.CHANGED_RESPONSETIME_SCORE(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setCHANGED_RESPONSETIME_SCORE", token);
        }
    }

    /**
     * Reads CHANGED_THROUGHPUT_SCORE through the stub's no-argument accessor; the local name
     * differs from the remote one only by its get prefix.
     */
    public java.lang.String getCHANGED_THROUGHPUT_SCORE() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getCHANGED_THROUGHPUT_SCORE");
            value = mObject.CHANGED_THROUGHPUT_SCORE();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getCHANGED_THROUGHPUT_SCORE", token);
        }
        return value;
    }

    /**
     * Writes CHANGED_THROUGHPUT_SCORE through the stub's one-argument overload, forwarding
     * newValue unchanged.
     */
    public void setCHANGED_THROUGHPUT_SCORE(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setCHANGED_THROUGHPUT_SCORE");
            mObject.CHANGED_THROUGHPUT_SCORE(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setCHANGED_THROUGHPUT_SCORE", token);
        }
    }

    /**
     * Same attribute-read mapping, for the stub's CHANGED_AVAILABILITY_TARGET accessor; a failure
     * returns null rather than throwing.
     */
    public java.lang.String getCHANGED_AVAILABILITY_TARGET() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getCHANGED_AVAILABILITY_TARGET");
            value = mObject.CHANGED_AVAILABILITY_TARGET();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getCHANGED_AVAILABILITY_TARGET", token);
        }
        return value;
    }

    /**
     * Same attribute-write mapping, for CHANGED_AVAILABILITY_TARGET; the string is forwarded
     * without checks.
     */
    public void setCHANGED_AVAILABILITY_TARGET(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setCHANGED_AVAILABILITY_TARGET");
            mObject.CHANGED_AVAILABILITY_TARGET(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setCHANGED_AVAILABILITY_TARGET", token);
        }
    }

    /**
     * Reads CHANGED_RESPONSETIME_TARGET from the stub; the local getter exists because the stub
     * accessor has no get prefix.
     */
    public java.lang.String getCHANGED_RESPONSETIME_TARGET() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getCHANGED_RESPONSETIME_TARGET");
            value = mObject.CHANGED_RESPONSETIME_TARGET();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getCHANGED_RESPONSETIME_TARGET", token);
        }
        return value;
    }

    /**
     * Writes CHANGED_RESPONSETIME_TARGET through the stub overload taking a String.
     */
    public void setCHANGED_RESPONSETIME_TARGET(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setCHANGED_RESPONSETIME_TARGET");
            mObject.CHANGED_RESPONSETIME_TARGET(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setCHANGED_RESPONSETIME_TARGET", token);
        }
    }

    /**
     * Reads CHANGED_THROUGHPUT_TARGET via the no-argument stub method, returning null after a
     * broadcast IOException.
     */
    public java.lang.String getCHANGED_THROUGHPUT_TARGET() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getCHANGED_THROUGHPUT_TARGET");
            value = mObject.CHANGED_THROUGHPUT_TARGET();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getCHANGED_THROUGHPUT_TARGET", token);
        }
        return value;
    }

    /**
     * Writes CHANGED_THROUGHPUT_TARGET via the one-argument stub method; nothing is returned, so
     * failures are visible only through broadcast.
     */
    public void setCHANGED_THROUGHPUT_TARGET(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setCHANGED_THROUGHPUT_TARGET");
            mObject.CHANGED_THROUGHPUT_TARGET(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setCHANGED_THROUGHPUT_TARGET", token);
        }
    }

    /**
     * Reads CHANGED_AVAILABILITY_INDICATOR from the stub, reporting the prefixed local name to
     * enter and exit.
     */
    public java.lang.String getCHANGED_AVAILABILITY_INDICATOR() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getCHANGED_AVAILABILITY_INDICATOR");
            value = mObject.CHANGED_AVAILABILITY_INDICATOR();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getCHANGED_AVAILABILITY_INDICATOR", token);
        }
        return value;
    }

    /**
     * Writes CHANGED_AVAILABILITY_INDICATOR; the stub overload with one String argument performs
     * the write.
     */
    public void setCHANGED_AVAILABILITY_INDICATOR(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setCHANGED_AVAILABILITY_INDICATOR");
            mObject.CHANGED_AVAILABILITY_INDICATOR(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setCHANGED_AVAILABILITY_INDICATOR", token);
        }
    }

    /**
     * Reads CHANGED_RESPONSETIME_INDICATOR through the stub's no-argument accessor.
     */
    public java.lang.String getCHANGED_RESPONSETIME_INDICATOR() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getCHANGED_RESPONSETIME_INDICATOR");
            value = mObject.CHANGED_RESPONSETIME_INDICATOR();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getCHANGED_RESPONSETIME_INDICATOR", token);
        }
        return value;
    }

    /**
     * Writes CHANGED_RESPONSETIME_INDICATOR through the stub's one-argument overload.
     */
    public void setCHANGED_RESPONSETIME_INDICATOR(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setCHANGED_RESPONSETIME_INDICATOR");
            mObject.CHANGED_RESPONSETIME_INDICATOR(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setCHANGED_RESPONSETIME_INDICATOR", token);
        }
    }

    /**
     * Reads CHANGED_THROUGHPUT_INDICATOR; a broadcast IOException leaves the returned value at
     * null.
     */
    public java.lang.String getCHANGED_THROUGHPUT_INDICATOR() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getCHANGED_THROUGHPUT_INDICATOR");
            value = mObject.CHANGED_THROUGHPUT_INDICATOR();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getCHANGED_THROUGHPUT_INDICATOR", token);
        }
        return value;
    }

    /**
     * Writes CHANGED_THROUGHPUT_INDICATOR, passing newValue on unchanged, including null.
     */
    public void setCHANGED_THROUGHPUT_INDICATOR(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setCHANGED_THROUGHPUT_INDICATOR");
            mObject.CHANGED_THROUGHPUT_INDICATOR(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setCHANGED_THROUGHPUT_INDICATOR", token);
        }
    }

    /**
     * Reads CHANGED_COMPOSITE_SCORE through the stub's no-argument accessor; like the other
     * CHANGED_ attributes it is typed as a String on both sides.
     */
    public java.lang.String getCHANGED_COMPOSITE_SCORE() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getCHANGED_COMPOSITE_SCORE");
            value = mObject.CHANGED_COMPOSITE_SCORE();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getCHANGED_COMPOSITE_SCORE", token);
        }
        return value;
    }

    /**
     * Writes CHANGED_COMPOSITE_SCORE through the one-argument stub overload.
     */
    public void setCHANGED_COMPOSITE_SCORE(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setCHANGED_COMPOSITE_SCORE");
            mObject.CHANGED_COMPOSITE_SCORE(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setCHANGED_COMPOSITE_SCORE", token);
        }
    }

    /**
     * Reads CHANGED_COMPOSITE_TARGET; the local get prefix is the only difference from the stub's
     * method name.
     */
    public java.lang.String getCHANGED_COMPOSITE_TARGET() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getCHANGED_COMPOSITE_TARGET");
            value = mObject.CHANGED_COMPOSITE_TARGET();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getCHANGED_COMPOSITE_TARGET", token);
        }
        return value;
    }

    /**
     * Writes CHANGED_COMPOSITE_TARGET via the stub's String overload.
     */
    public void setCHANGED_COMPOSITE_TARGET(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setCHANGED_COMPOSITE_TARGET");
            mObject.CHANGED_COMPOSITE_TARGET(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setCHANGED_COMPOSITE_TARGET", token);
        }
    }

    /**
     * Reads CHANGED_COMPOSITE_INDICATOR through the no-argument stub accessor, null on
     * IOException.
     */
    public java.lang.String getCHANGED_COMPOSITE_INDICATOR() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getCHANGED_COMPOSITE_INDICATOR");
            value = mObject.CHANGED_COMPOSITE_INDICATOR();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getCHANGED_COMPOSITE_INDICATOR", token);
        }
        return value;
    }

    /**
     * Writes CHANGED_COMPOSITE_INDICATOR through the one-argument stub overload.
     */
    public void setCHANGED_COMPOSITE_INDICATOR(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setCHANGED_COMPOSITE_INDICATOR");
            mObject.CHANGED_COMPOSITE_INDICATOR(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setCHANGED_COMPOSITE_INDICATOR", token);
        }
    }

    /**
     * Reads the ADDED_CHILD_NODE attribute, following the same get-prefix to bare-name mapping as
     * the CHANGED_ accessors above.
     */
    public java.lang.String getADDED_CHILD_NODE() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getADDED_CHILD_NODE");
            value = mObject.ADDED_CHILD_NODE();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getADDED_CHILD_NODE", token);
        }
        return value;
    }

    /**
     * Writes ADDED_CHILD_NODE through the stub's one-argument overload.
     */
    public void setADDED_CHILD_NODE(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setADDED_CHILD_NODE");
            mObject.ADDED_CHILD_NODE(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setADDED_CHILD_NODE", token);
        }
    }

    /**
     * Reads DELETED_CHILD_NODE via the stub's no-argument accessor.
     */
    public java.lang.String getDELETED_CHILD_NODE() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getDELETED_CHILD_NODE");
            value = mObject.DELETED_CHILD_NODE();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getDELETED_CHILD_NODE", token);
        }
        return value;
    }

    /**
     * Writes DELETED_CHILD_NODE via the stub's String overload; the value is not inspected
     * locally.
     */
    public void setDELETED_CHILD_NODE(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setDELETED_CHILD_NODE");
            mObject.DELETED_CHILD_NODE(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setDELETED_CHILD_NODE", token);
        }
    }

    /**
     * Reads CHANGED_START_OF_WEEK from the stub; separate from getStartOfWeek, which calls a
     * different stub method.
     */
    public java.lang.String getCHANGED_START_OF_WEEK() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getCHANGED_START_OF_WEEK");
            value = mObject.CHANGED_START_OF_WEEK();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getCHANGED_START_OF_WEEK", token);
        }
        return value;
    }

    /**
     * Writes CHANGED_START_OF_WEEK; setStartOfWeek is a different stub call and is not touched by
     * this one.
     */
    public void setCHANGED_START_OF_WEEK(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setCHANGED_START_OF_WEEK");
            mObject.CHANGED_START_OF_WEEK(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setCHANGED_START_OF_WEEK", token);
        }
    }

    /**
     * Reads CHANGED_DATE_RANGE through the bare-named stub accessor.
     */
    public java.lang.String getCHANGED_DATE_RANGE() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getCHANGED_DATE_RANGE");
            value = mObject.CHANGED_DATE_RANGE();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getCHANGED_DATE_RANGE", token);
        }
        return value;
    }

    /**
     * Writes CHANGED_DATE_RANGE through the one-argument stub overload.
     */
    public void setCHANGED_DATE_RANGE(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setCHANGED_DATE_RANGE");
            mObject.CHANGED_DATE_RANGE(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setCHANGED_DATE_RANGE", token);
        }
    }

    /**
     * Reads CHANGED_NODE_NAME; separate from getName, which calls the stub's getName.
     */
    public java.lang.String getCHANGED_NODE_NAME() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getCHANGED_NODE_NAME");
            value = mObject.CHANGED_NODE_NAME();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getCHANGED_NODE_NAME", token);
        }
        return value;
    }

    /**
     * Writes CHANGED_NODE_NAME through the one-argument stub overload.
     */
    public void setCHANGED_NODE_NAME(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setCHANGED_NODE_NAME");
            mObject.CHANGED_NODE_NAME(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setCHANGED_NODE_NAME", token);
        }
    }

    /**
     * Reads CHANGED_OUTAGE via the stub's no-argument accessor, null on IOException.
     */
    public java.lang.String getCHANGED_OUTAGE() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getCHANGED_OUTAGE");
            value = mObject.CHANGED_OUTAGE();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getCHANGED_OUTAGE", token);
        }
        return value;
    }

    /**
     * Writes CHANGED_OUTAGE via the stub's String overload.
     */
    public void setCHANGED_OUTAGE(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setCHANGED_OUTAGE");
            mObject.CHANGED_OUTAGE(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setCHANGED_OUTAGE", token);
        }
    }

    /**
     * Reads CHANGED_RESOURCE_COLUMNS through the bare-named stub accessor.
     */
    public java.lang.String getCHANGED_RESOURCE_COLUMNS() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getCHANGED_RESOURCE_COLUMNS");
            value = mObject.CHANGED_RESOURCE_COLUMNS();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getCHANGED_RESOURCE_COLUMNS", token);
        }
        return value;
    }

    /**
     * Writes CHANGED_RESOURCE_COLUMNS through the one-argument overload.
     */
    public void setCHANGED_RESOURCE_COLUMNS(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setCHANGED_RESOURCE_COLUMNS");
            mObject.CHANGED_RESOURCE_COLUMNS(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setCHANGED_RESOURCE_COLUMNS", token);
        }
    }

    /**
     * Reads CHANGED_RESOURCE_ROWS from the stub.
     */
    public java.lang.String getCHANGED_RESOURCE_ROWS() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getCHANGED_RESOURCE_ROWS");
            value = mObject.CHANGED_RESOURCE_ROWS();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getCHANGED_RESOURCE_ROWS", token);
        }
        return value;
    }

    /**
     * Writes CHANGED_RESOURCE_ROWS to the stub, forwarding the string unchanged.
     */
    public void setCHANGED_RESOURCE_ROWS(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setCHANGED_RESOURCE_ROWS");
            mObject.CHANGED_RESOURCE_ROWS(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setCHANGED_RESOURCE_ROWS", token);
        }
    }

    /**
     * Reads ROLLUP_THIS_NODE as a String; it is separate from the Rollup method, which takes
     * arguments and returns a double.
     */
    public java.lang.String getROLLUP_THIS_NODE() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getROLLUP_THIS_NODE");
            value = mObject.ROLLUP_THIS_NODE();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getROLLUP_THIS_NODE", token);
        }
        return value;
    }

    /**
     * Writes ROLLUP_THIS_NODE through the one-argument stub overload.
     */
    public void setROLLUP_THIS_NODE(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setROLLUP_THIS_NODE");
            mObject.ROLLUP_THIS_NODE(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setROLLUP_THIS_NODE", token);
        }
    }

    /**
     * Reads REBUILD_FORMULAS via the bare-named stub accessor.
     */
    public java.lang.String getREBUILD_FORMULAS() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getREBUILD_FORMULAS");
            value = mObject.REBUILD_FORMULAS();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getREBUILD_FORMULAS", token);
        }
        return value;
    }

    /**
     * Writes REBUILD_FORMULAS via the one-argument stub overload.
     */
    public void setREBUILD_FORMULAS(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setREBUILD_FORMULAS");
            mObject.REBUILD_FORMULAS(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setREBUILD_FORMULAS", token);
        }
    }

    /**
     * Reads REBUILD_RESOURCE_KEYS through the stub; like every attribute in this group, the value
     * travels as a String.
     */
    public java.lang.String getREBUILD_RESOURCE_KEYS() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getREBUILD_RESOURCE_KEYS");
            value = mObject.REBUILD_RESOURCE_KEYS();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getREBUILD_RESOURCE_KEYS", token);
        }
        return value;
    }

    /**
     * Writes REBUILD_RESOURCE_KEYS through the one-argument stub overload.
     */
    public void setREBUILD_RESOURCE_KEYS(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setREBUILD_RESOURCE_KEYS");
            mObject.REBUILD_RESOURCE_KEYS(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setREBUILD_RESOURCE_KEYS", token);
        }
    }

    /**
     * Reads REBUILD_RESOURCE_ROWS, returning null if an IOException was broadcast.
     */
    public java.lang.String getREBUILD_RESOURCE_ROWS() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getREBUILD_RESOURCE_ROWS");
            value = mObject.REBUILD_RESOURCE_ROWS();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getREBUILD_RESOURCE_ROWS", token);
        }
        return value;
    }

    /**
     * Writes REBUILD_RESOURCE_ROWS, passing newValue straight to the stub.
     */
    public void setREBUILD_RESOURCE_ROWS(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setREBUILD_RESOURCE_ROWS");
            mObject.REBUILD_RESOURCE_ROWS(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setREBUILD_RESOURCE_ROWS", token);
        }
    }

    /**
     * Reads ENABLED_AVAILABILITY_OBJECTIVE, a string attribute, independent of
     * getAvailabilityObjective, which returns an HListInterface.
     */
    public java.lang.String getENABLED_AVAILABILITY_OBJECTIVE() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getENABLED_AVAILABILITY_OBJECTIVE");
            value = mObject.ENABLED_AVAILABILITY_OBJECTIVE();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getENABLED_AVAILABILITY_OBJECTIVE", token);
        }
        return value;
    }

    /**
     * Writes ENABLED_AVAILABILITY_OBJECTIVE; setAvailabilityObjective is a separate stub call
     * taking an object.
     */
    public void setENABLED_AVAILABILITY_OBJECTIVE(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setENABLED_AVAILABILITY_OBJECTIVE");
            mObject.ENABLED_AVAILABILITY_OBJECTIVE(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setENABLED_AVAILABILITY_OBJECTIVE", token);
        }
    }

    /**
     * Reads ENABLED_RESPONSETIME_OBJECTIVE through the no-argument stub accessor.
     */
    public java.lang.String getENABLED_RESPONSETIME_OBJECTIVE() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getENABLED_RESPONSETIME_OBJECTIVE");
            value = mObject.ENABLED_RESPONSETIME_OBJECTIVE();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getENABLED_RESPONSETIME_OBJECTIVE", token);
        }
        return value;
    }

    /**
     * Writes ENABLED_RESPONSETIME_OBJECTIVE through the stub's String overload.
     */
    public void setENABLED_RESPONSETIME_OBJECTIVE(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setENABLED_RESPONSETIME_OBJECTIVE");
            mObject.ENABLED_RESPONSETIME_OBJECTIVE(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setENABLED_RESPONSETIME_OBJECTIVE", token);
        }
    }

    /**
     * Reads ENABLED_THROUGHPUT_OBJECTIVE from the stub.
     */
    public java.lang.String getENABLED_THROUGHPUT_OBJECTIVE() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getENABLED_THROUGHPUT_OBJECTIVE");
            value = mObject.ENABLED_THROUGHPUT_OBJECTIVE();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getENABLED_THROUGHPUT_OBJECTIVE", token);
        }
        return value;
    }

    /**
     * Writes ENABLED_THROUGHPUT_OBJECTIVE to the stub.
     */
    public void setENABLED_THROUGHPUT_OBJECTIVE(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setENABLED_THROUGHPUT_OBJECTIVE");
            mObject.ENABLED_THROUGHPUT_OBJECTIVE(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setENABLED_THROUGHPUT_OBJECTIVE", token);
        }
    }

    /**
     * Reads ENABLED_COMPOSITE_OBJECTIVE via the bare-named accessor.
     */
    public java.lang.String getENABLED_COMPOSITE_OBJECTIVE() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getENABLED_COMPOSITE_OBJECTIVE");
            value = mObject.ENABLED_COMPOSITE_OBJECTIVE();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getENABLED_COMPOSITE_OBJECTIVE", token);
        }
        return value;
    }

    /**
     * Writes ENABLED_COMPOSITE_OBJECTIVE via the one-argument overload.
     */
    public void setENABLED_COMPOSITE_OBJECTIVE(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setENABLED_COMPOSITE_OBJECTIVE");
            mObject.ENABLED_COMPOSITE_OBJECTIVE(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setENABLED_COMPOSITE_OBJECTIVE", token);
        }
    }

    /**
     * Reads DISABLED_AVAILABILITY_OBJECTIVE; it is a separate attribute from
     * ENABLED_AVAILABILITY_OBJECTIVE, and nothing here keeps the two in step.
     */
    public java.lang.String getDISABLED_AVAILABILITY_OBJECTIVE() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getDISABLED_AVAILABILITY_OBJECTIVE");
            value = mObject.DISABLED_AVAILABILITY_OBJECTIVE();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getDISABLED_AVAILABILITY_OBJECTIVE", token);
        }
        return value;
    }

    /**
     * Writes DISABLED_AVAILABILITY_OBJECTIVE without touching the matching ENABLED_ attribute.
     */
    public void setDISABLED_AVAILABILITY_OBJECTIVE(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setDISABLED_AVAILABILITY_OBJECTIVE");
            mObject.DISABLED_AVAILABILITY_OBJECTIVE(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setDISABLED_AVAILABILITY_OBJECTIVE", token);
        }
    }

    /**
     * Reads DISABLED_RESPONSETIME_OBJECTIVE through the stub's no-argument accessor.
     */
    public java.lang.String getDISABLED_RESPONSETIME_OBJECTIVE() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getDISABLED_RESPONSETIME_OBJECTIVE");
            value = mObject.DISABLED_RESPONSETIME_OBJECTIVE();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getDISABLED_RESPONSETIME_OBJECTIVE", token);
        }
        return value;
    }

    /**
     * Writes DISABLED_RESPONSETIME_OBJECTIVE through the stub's String overload.
     */
    public void setDISABLED_RESPONSETIME_OBJECTIVE(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setDISABLED_RESPONSETIME_OBJECTIVE");
            mObject.DISABLED_RESPONSETIME_OBJECTIVE(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setDISABLED_RESPONSETIME_OBJECTIVE", token);
        }
    }

    /**
     * Reads DISABLED_THROUGHPUT_OBJECTIVE, null after a broadcast IOException.
     */
    public java.lang.String getDISABLED_THROUGHPUT_OBJECTIVE() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getDISABLED_THROUGHPUT_OBJECTIVE");
            value = mObject.DISABLED_THROUGHPUT_OBJECTIVE();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getDISABLED_THROUGHPUT_OBJECTIVE", token);
        }
        return value;
    }

    /**
     * Writes DISABLED_THROUGHPUT_OBJECTIVE, forwarding the value unchanged.
     */
    public void setDISABLED_THROUGHPUT_OBJECTIVE(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setDISABLED_THROUGHPUT_OBJECTIVE");
            mObject.DISABLED_THROUGHPUT_OBJECTIVE(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setDISABLED_THROUGHPUT_OBJECTIVE", token);
        }
    }

    /**
     * Reads DISABLED_COMPOSITE_OBJECTIVE from the stub.
     */
    public java.lang.String getDISABLED_COMPOSITE_OBJECTIVE() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getDISABLED_COMPOSITE_OBJECTIVE");
            value = mObject.DISABLED_COMPOSITE_OBJECTIVE();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getDISABLED_COMPOSITE_OBJECTIVE", token);
        }
        return value;
    }

    /**
     * Writes DISABLED_COMPOSITE_OBJECTIVE to the stub.
     */
    public void setDISABLED_COMPOSITE_OBJECTIVE(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setDISABLED_COMPOSITE_OBJECTIVE");
            mObject.DISABLED_COMPOSITE_OBJECTIVE(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setDISABLED_COMPOSITE_OBJECTIVE", token);
        }
    }

    /**
     * Reads CELLS_MERGED_ROLLUP through the bare-named stub accessor.
     */
    public java.lang.String getCELLS_MERGED_ROLLUP() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getCELLS_MERGED_ROLLUP");
            value = mObject.CELLS_MERGED_ROLLUP();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getCELLS_MERGED_ROLLUP", token);
        }
        return value;
    }

    /**
     * Writes CELLS_MERGED_ROLLUP through the one-argument stub overload.
     */
    public void setCELLS_MERGED_ROLLUP(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setCELLS_MERGED_ROLLUP");
            mObject.CELLS_MERGED_ROLLUP(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setCELLS_MERGED_ROLLUP", token);
        }
    }

    /**
     * Reads PARENT_CHANGED_NODE_NAME; it is a separate attribute from CHANGED_NODE_NAME and is
     * read with its own stub call.
     */
    public java.lang.String getPARENT_CHANGED_NODE_NAME() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getPARENT_CHANGED_NODE_NAME");
            value = mObject.PARENT_CHANGED_NODE_NAME();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getPARENT_CHANGED_NODE_NAME", token);
        }
        return value;
    }

    /**
     * Writes PARENT_CHANGED_NODE_NAME through its own stub overload.
     */
    public void setPARENT_CHANGED_NODE_NAME(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setPARENT_CHANGED_NODE_NAME");
            mObject.PARENT_CHANGED_NODE_NAME(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setPARENT_CHANGED_NODE_NAME", token);
        }
    }

    /**
     * Reads CHANGED_AVAILABILITY_MEASURE via the no-argument accessor.
     */
    public java.lang.String getCHANGED_AVAILABILITY_MEASURE() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getCHANGED_AVAILABILITY_MEASURE");
            value = mObject.CHANGED_AVAILABILITY_MEASURE();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getCHANGED_AVAILABILITY_MEASURE", token);
        }
        return value;
    }

    /**
     * Writes CHANGED_AVAILABILITY_MEASURE via the String overload.
     */
    public void setCHANGED_AVAILABILITY_MEASURE(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setCHANGED_AVAILABILITY_MEASURE");
            mObject.CHANGED_AVAILABILITY_MEASURE(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setCHANGED_AVAILABILITY_MEASURE", token);
        }
    }

    /**
     * Reads CHANGED_RESPONSETIME_MEASURE from the stub.
     */
    public java.lang.String getCHANGED_RESPONSETIME_MEASURE() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getCHANGED_RESPONSETIME_MEASURE");
            value = mObject.CHANGED_RESPONSETIME_MEASURE();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getCHANGED_RESPONSETIME_MEASURE", token);
        }
        return value;
    }

    /**
     * Writes CHANGED_RESPONSETIME_MEASURE to the stub.
     */
    public void setCHANGED_RESPONSETIME_MEASURE(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setCHANGED_RESPONSETIME_MEASURE");
            mObject.CHANGED_RESPONSETIME_MEASURE(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setCHANGED_RESPONSETIME_MEASURE", token);
        }
    }

    /**
     * Reads CHANGED_THROUGHPUT_MEASURE, null on IOException.
     */
    public java.lang.String getCHANGED_THROUGHPUT_MEASURE() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getCHANGED_THROUGHPUT_MEASURE");
            value = mObject.CHANGED_THROUGHPUT_MEASURE();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getCHANGED_THROUGHPUT_MEASURE", token);
        }
        return value;
    }

    /**
     * Writes CHANGED_THROUGHPUT_MEASURE unchanged.
     */
    public void setCHANGED_THROUGHPUT_MEASURE(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setCHANGED_THROUGHPUT_MEASURE");
            mObject.CHANGED_THROUGHPUT_MEASURE(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setCHANGED_THROUGHPUT_MEASURE", token);
        }
    }

    /**
     * Reads CHANGED_RESPONSETIME_WEIGHT; only the response-time and throughput weights have
     * accessors in this class.
     */
    public java.lang.String getCHANGED_RESPONSETIME_WEIGHT() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getCHANGED_RESPONSETIME_WEIGHT");
            value = mObject.CHANGED_RESPONSETIME_WEIGHT();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getCHANGED_RESPONSETIME_WEIGHT", token);
        }
        return value;
    }

    /**
     * Writes CHANGED_RESPONSETIME_WEIGHT through the one-argument stub overload.
     */
    public void setCHANGED_RESPONSETIME_WEIGHT(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setCHANGED_RESPONSETIME_WEIGHT");
            mObject.CHANGED_RESPONSETIME_WEIGHT(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setCHANGED_RESPONSETIME_WEIGHT", token);
        }
    }

    /**
     * Reads CHANGED_THROUGHPUT_WEIGHT via the stub's no-argument accessor.
     */
    public java.lang.String getCHANGED_THROUGHPUT_WEIGHT() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getCHANGED_THROUGHPUT_WEIGHT");
            value = mObject.CHANGED_THROUGHPUT_WEIGHT();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getCHANGED_THROUGHPUT_WEIGHT", token);
        }
        return value;
    }

    /**
     * Writes CHANGED_THROUGHPUT_WEIGHT via the stub's String overload.
     */
    public void setCHANGED_THROUGHPUT_WEIGHT(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setCHANGED_THROUGHPUT_WEIGHT");
            mObject.CHANGED_THROUGHPUT_WEIGHT(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setCHANGED_THROUGHPUT_WEIGHT", token);
        }
    }

    /**
     * Returns the aggregation period as a double from the stub; 0 after a broadcast IOException,
     * so a real period of 0 and a failure look the same.
     */
    public double getAggregationTimePeriod() {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getAggregationTimePeriod");
            value = mObject.getAggregationTimePeriod();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getAggregationTimePeriod", token);
        }
        return value;
    }

    /**
     * Note the lower-case name: this getter returns the stub's getpdb bytes rebuilt as an
     * HListInterface, while the matching writer is setPDB, which takes an object and returns a
     * double.
     */
    public com.ralnoro.collection.hlist.HListInterface getpdb() {
        com.ralnoro.collection.hlist.HListInterface value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getpdb");
            byte[] returnByteArray = mObject.getpdb();
            com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getpdb", token);
        }
        return value;
    }

    /**
     * The flag is passed as a double, matching the stub's signature; whatever values the stub
     * accepts are not checked here, so saveValues(1) simply sends 1.0.
     */
    public double saveValues(double saveFlag) {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("saveValues");
            value = mObject.saveValues(saveFlag);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("saveValues", token);
        }
        return value;
    }

    /**
     * Forwards the report path string to the stub with no local validation.
     */
    public void setReportPath(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setReportPath");
            mObject.setReportPath(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setReportPath", token);
        }
    }

    /**
     * Reads back the report path; null either when the remote value is null or after a broadcast
     * IOException.
     */
    public java.lang.String getReportPath() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getReportPath");
            value = mObject.getReportPath();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getReportPath", token);
        }
        return value;
    }

    /**
     * Forwards the report URL string unchanged; it is kept apart from the URL list managed by
     * addURL and removeURL.
     */
    public void setReportUrl(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setReportUrl");
            mObject.setReportUrl(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setReportUrl", token);
        }
    }

    /**
     * Reads the report URL string from the stub.
     */
    public java.lang.String getReportUrl() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getReportUrl");
            value = mObject.getReportUrl();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getReportUrl", token);
        }
        return value;
    }

    /**
     * Forwards the detail-report flag as a String, not a boolean, so the accepted values are
     * decided remotely.
     */
    public void setDetailReportFlag(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setDetailReportFlag");
            mObject.setDetailReportFlag(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setDetailReportFlag", token);
        }
    }

    /**
     * Reads the detail-report flag string; null on IOException.
     */
    public java.lang.String getDetailReportFlag() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getDetailReportFlag");
            value = mObject.getDetailReportFlag();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getDetailReportFlag", token);
        }
        return value;
    }

    /**
     * Forwards the day-report flag string unchanged.
     */
    public void setDayReportFlag(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setDayReportFlag");
            mObject.setDayReportFlag(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setDayReportFlag", token);
        }
    }

    /**
     * Reads the day-report flag string from the stub.
     */
    public java.lang.String getDayReportFlag() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getDayReportFlag");
            value = mObject.getDayReportFlag();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getDayReportFlag", token);
        }
        return value;
    }

    /**
     * Forwards the month-report flag string unchanged.
     */
    public void setMonthReportFlag(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setMonthReportFlag");
            mObject.setMonthReportFlag(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setMonthReportFlag", token);
        }
    }

    /**
     * Reads the month-report flag string; null after a broadcast IOException.
     */
    public java.lang.String getMonthReportFlag() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getMonthReportFlag");
            value = mObject.getMonthReportFlag();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getMonthReportFlag", token);
        }
        return value;
    }

    /**
     * Sends the cycle value as a String; no parsing happens on this side.
     */
    public void setCycle(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setCycle");
            mObject.setCycle(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setCycle", token);
        }
    }

    /**
     * Reads the cycle string from the stub.
     */
    public java.lang.String getCycle() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getCycle");
            value = mObject.getCycle();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getCycle", token);
        }
        return value;
    }

    /**
     * Sends the term value as a String unchanged.
     */
    public void setTerm(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setTerm");
            mObject.setTerm(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setTerm", token);
        }
    }

    /**
     * Reads the term string, null on IOException.
     */
    public java.lang.String getTerm() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getTerm");
            value = mObject.getTerm();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getTerm", token);
        }
        return value;
    }

    /**
     * Reads the currency string; unlike most pairs here, the getter is declared before the setter,
     * which has no effect on behaviour.
     */
    public java.lang.String getCurrency() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getCurrency");
            value = mObject.getCurrency();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getCurrency", token);
        }
        return value;
    }

    /**
     * Forwards the currency string unchanged to the stub.
     */
    public void setCurrency(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setCurrency");
            mObject.setCurrency(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setCurrency", token);
        }
    }

    /**
     * Reads the price as a String rather than a number, so any numeric parsing is left to the
     * caller.
     */
    public java.lang.String getPrice() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getPrice");
            value = mObject.getPrice();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getPrice", token);
        }
        return value;
    }

    /**
     * Forwards the price string unchanged; no numeric checks happen locally.
     */
    public void setPrice(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setPrice");
            mObject.setPrice(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setPrice", token);
        }
    }

    /**
     * Returns the stub's outage data for all children, as an HListInterface rebuilt from bytes;
     * separate from getOutages, which calls another stub method.
     */
    public com.ralnoro.collection.hlist.HListInterface getAllChildOutages() {
        com.ralnoro.collection.hlist.HListInterface value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getAllChildOutages");
            byte[] returnByteArray = mObject.getAllChildOutages();
            com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getAllChildOutages", token);
        }
        return value;
    }

    /**
     * Returns the agreements as an HListInterface rebuilt from the stub's bytes; the read side of
     * addAgreement and removeAgreement.
     */
    public com.ralnoro.collection.hlist.HListInterface getAgreements() {
        com.ralnoro.collection.hlist.HListInterface value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getAgreements");
            byte[] returnByteArray = mObject.getAgreements();
            com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getAgreements", token);
        }
        return value;
    }

    /**
     * Unwraps a proxy agreement to its remote object before adding; e.g. passing a proxy p sends
     * p._RemoteObject_getObject(), while a raw CORBA reference is sent as is.
     */
    public double addAgreement(Object agreement) {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("addAgreement");
            Object corbaObject = agreement;
            if (agreement instanceof RemoteBaseClient) {
                corbaObject = ((RemoteBaseClient) agreement)._RemoteObject_getObject();
            }
            value = mObject.addAgreement((org.omg.CORBA.Object) corbaObject);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("addAgreement", token);
        }
        return value;
    }

    /**
     * Same unwrapping as addAgreement, so the same remote reference is sent whether the caller
     * holds the proxy or the raw object.
     */
    public double removeAgreement(Object agreement) {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("removeAgreement");
            Object corbaObject = agreement;
            if (agreement instanceof RemoteBaseClient) {
                corbaObject = ((RemoteBaseClient) agreement)._RemoteObject_getObject();
            }
            value = mObject.removeAgreement((org.omg.CORBA.Object) corbaObject);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("removeAgreement", token);
        }
        return value;
    }

    /**
     * Returns the services as an HListInterface rebuilt from the stub's bytes.
     */
    public com.ralnoro.collection.hlist.HListInterface getServices() {
        com.ralnoro.collection.hlist.HListInterface value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getServices");
            byte[] returnByteArray = mObject.getServices();
            com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getServices", token);
        }
        return value;
    }

    /**
     * Unwraps a proxy service before the cast to org.omg.CORBA.Object and returns the stub's
     * double result.
     */
    public double addService(Object service) {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("addService");
            Object corbaObject = service;
            if (service instanceof RemoteBaseClient) {
                corbaObject = ((RemoteBaseClient) service)._RemoteObject_getObject();
            }
            value = mObject.addService((org.omg.CORBA.Object) corbaObject);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("addService", token);
        }
        return value;
    }

    /**
     * Removes a service using the same unwrapping as addService; a non-CORBA, non-proxy argument
     * throws ClassCastException, which is not caught.
     */
    public double removeService(Object service) {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("removeService");
            Object corbaObject = service;
            if (service instanceof RemoteBaseClient) {
                corbaObject = ((RemoteBaseClient) service)._RemoteObject_getObject();
            }
            value = mObject.removeService((org.omg.CORBA.Object) corbaObject);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("removeService", token);
        }
        return value;
    }

    /**
     * Returns the components list as an HListInterface rebuilt from bytes.
     */
    public com.ralnoro.collection.hlist.HListInterface getComponents() {
        com.ralnoro.collection.hlist.HListInterface value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getComponents");
            byte[] returnByteArray = mObject.getComponents();
            com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getComponents", token);
        }
        return value;
    }

    /**
     * Adds a component after unwrapping a proxy argument; 0 is returned if an IOException was
     * broadcast.
     */
    public double addComponent(Object component) {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("addComponent");
            Object corbaObject = component;
            if (component instanceof RemoteBaseClient) {
                corbaObject = ((RemoteBaseClient) component)._RemoteObject_getObject();
            }
            value = mObject.addComponent((org.omg.CORBA.Object) corbaObject);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("addComponent", token);
        }
        return value;
    }

    /**
     * Removes a component after the same unwrapping as addComponent.
     */
    public double removeComponent(Object component) {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("removeComponent");
            Object corbaObject = component;
            if (component instanceof RemoteBaseClient) {
                corbaObject = ((RemoteBaseClient) component)._RemoteObject_getObject();
            }
            value = mObject.removeComponent((org.omg.CORBA.Object) corbaObject);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("removeComponent", token);
        }
        return value;
    }

    /**
     * Returns the children as an HListInterface rebuilt from the stub's bytes; null after a
     * broadcast IOException.
     */
    public com.ralnoro.collection.hlist.HListInterface getChildren() {
        com.ralnoro.collection.hlist.HListInterface value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getChildren");
            byte[] returnByteArray = mObject.getChildren();
            com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getChildren", token);
        }
        return value;
    }

    /**
     * Reads the status string from the stub.
     */
    public java.lang.String getStatus() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getStatus");
            value = mObject.getStatus();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getStatus", token);
        }
        return value;
    }

    /**
     * Forwards the status string unchanged; no allowed values are checked here.
     */
    public void setStatus(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setStatus");
            mObject.setStatus(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setStatus", token);
        }
    }

    /**
     * Reads the customer approval date, which travels as a String, so no date parsing or time zone
     * handling happens in this class.
     */
    public java.lang.String getCustomerApprovalDate() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getCustomerApprovalDate");
            value = mObject.getCustomerApprovalDate();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getCustomerApprovalDate", token);
        }
        return value;
    }

    /**
     * Forwards the customer approval date string as given.
     */
    public void setCustomerApprovalDate(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setCustomerApprovalDate");
            mObject.setCustomerApprovalDate(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setCustomerApprovalDate", token);
        }
    }

    /**
     * Reads the provider approval date string from the stub.
     */
    public java.lang.String getProviderApprovalDate() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getProviderApprovalDate");
            value = mObject.getProviderApprovalDate();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getProviderApprovalDate", token);
        }
        return value;
    }

    /**
     * Forwards the provider approval date string unchanged.
     */
    public void setProviderApprovalDate(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setProviderApprovalDate");
            mObject.setProviderApprovalDate(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setProviderApprovalDate", token);
        }
    }

    /**
     * Reads the next scheduled review date string.
     */
    public java.lang.String getNextScheduledReviewDate() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getNextScheduledReviewDate");
            value = mObject.getNextScheduledReviewDate();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getNextScheduledReviewDate", token);
        }
        return value;
    }

    /**
     * Forwards the next scheduled review date string unchanged.
     */
    public void setNextScheduledReviewDate(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setNextScheduledReviewDate");
            mObject.setNextScheduledReviewDate(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setNextScheduledReviewDate", token);
        }
    }

    /**
     * Unlike the other setters, this one takes an Object, unwraps a proxy to its remote object,
     * and returns the stub's double result instead of void.
     */
    public double setProvider(Object provider) {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setProvider");
            Object corbaObject = provider;
            if (provider instanceof RemoteBaseClient) {
                corbaObject = ((RemoteBaseClient) provider)._RemoteObject_getObject();
            }
            value = mObject.setProvider((org.omg.CORBA.Object) corbaObject);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setProvider", token);
        }
        return value;
    }

    /**
     * Returns the customer as an HListInterface rebuilt from the stub's bytes.
     */
    public com.ralnoro.collection.hlist.HListInterface getCustomer() {
        com.ralnoro.collection.hlist.HListInterface value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getCustomer");
            byte[] returnByteArray = mObject.getCustomer();
            com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getCustomer", token);
        }
        return value;
    }

    /**
     * Sets the customer from an object, unwrapping a proxy first, and returns a double;
     * removeCustomer undoes it without an argument.
     */
    public double setCustomer(Object customer) {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setCustomer");
            Object corbaObject = customer;
            if (customer instanceof RemoteBaseClient) {
                corbaObject = ((RemoteBaseClient) customer)._RemoteObject_getObject();
            }
            value = mObject.setCustomer((org.omg.CORBA.Object) corbaObject);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setCustomer", token);
        }
        return value;
    }

    /**
     * Asks the stub to clear the customer; no argument is sent and the double result is 0 after a
     * broadcast IOException.
     */
    public double removeCustomer() {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("removeCustomer");
            value = mObject.removeCustomer();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("removeCustomer", token);
        }
        return value;
    }

    /**
     * Returns the credit as an HListInterface rebuilt from bytes.
     */
    public com.ralnoro.collection.hlist.HListInterface getCredit() {
        com.ralnoro.collection.hlist.HListInterface value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getCredit");
            byte[] returnByteArray = mObject.getCredit();
            com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getCredit", token);
        }
        return value;
    }

    /**
     * Sets the credit object after unwrapping a proxy; returns the stub's double result.
     */
    public double setCredit(Object credit) {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setCredit");
            Object corbaObject = credit;
            if (credit instanceof RemoteBaseClient) {
                corbaObject = ((RemoteBaseClient) credit)._RemoteObject_getObject();
            }
            value = mObject.setCredit((org.omg.CORBA.Object) corbaObject);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setCredit", token);
        }
        return value;
    }

    /**
     * Clears the credit on the remote side without an argument.
     */
    public double removeCredit() {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("removeCredit");
            value = mObject.removeCredit();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("removeCredit", token);
        }
        return value;
    }

    /**
     * Sets the object read back by getpdb; a proxy argument is unwrapped before the cast to
     * org.omg.CORBA.Object.
     */
    public double setPDB(Object pdb) {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setPDB");
            Object corbaObject = pdb;
            if (pdb instanceof RemoteBaseClient) {
                corbaObject = ((RemoteBaseClient) pdb)._RemoteObject_getObject();
            }
            value = mObject.setPDB((org.omg.CORBA.Object) corbaObject);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setPDB", token);
        }
        return value;
    }

    /**
     * Returns the penalty as an HListInterface rebuilt from bytes.
     */
    public com.ralnoro.collection.hlist.HListInterface getPenalty() {
        com.ralnoro.collection.hlist.HListInterface value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getPenalty");
            byte[] returnByteArray = mObject.getPenalty();
            com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getPenalty", token);
        }
        return value;
    }

    /**
     * Sets the penalty object after unwrapping a proxy argument.
     */
    public double setPenalty(Object penalty) {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setPenalty");
            Object corbaObject = penalty;
            if (penalty instanceof RemoteBaseClient) {
                corbaObject = ((RemoteBaseClient) penalty)._RemoteObject_getObject();
            }
            value = mObject.setPenalty((org.omg.CORBA.Object) corbaObject);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setPenalty", token);
        }
        return value;
    }

    /**
     * Clears the penalty on the remote side; no argument is sent.
     */
    public double removePenalty() {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("removePenalty");
            value = mObject.removePenalty();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("removePenalty", token);
        }
        return value;
    }

    /**
     * Sends the aggregation period as a double, the same type that getAggregationTimePeriod
     * returns.
     */
    public void setAggregationTimePeriod(double newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setAggregationTimePeriod");
            mObject.setAggregationTimePeriod(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setAggregationTimePeriod", token);
        }
    }

    /**
     * Reads the start-of-week string from the stub; distinct from the CHANGED_START_OF_WEEK
     * attribute.
     */
    public java.lang.String getStartOfWeek() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getStartOfWeek");
            value = mObject.getStartOfWeek();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getStartOfWeek", token);
        }
        return value;
    }

    /**
     * Forwards the start-of-week string unchanged; setPDBStartOfWeek is a separate stub call.
     */
    public void setStartOfWeek(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setStartOfWeek");
            mObject.setStartOfWeek(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setStartOfWeek", token);
        }
    }

    /**
     * Despite its name, the parameter is an Object, not a String: a proxy is unwrapped to its
     * remote object and the result is cast to org.omg.CORBA.Object.
     */
    public double deactivatePDB(Object name) {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("deactivatePDB");
            Object corbaObject = name;
            if (name instanceof RemoteBaseClient) {
                corbaObject = ((RemoteBaseClient) name)._RemoteObject_getObject();
            }
            value = mObject.deactivatePDB((org.omg.CORBA.Object) corbaObject);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("deactivatePDB", token);
        }
        return value;
    }

    /**
     * Here name is a String and is sent as is, unlike deactivatePDB and activatePDB, whose name
     * parameter is an object reference.
     */
    public java.lang.String verifyPDB(java.lang.String name) {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("verifyPDB");
            value = mObject.verifyPDB(name);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("verifyPDB", token);
        }
        return value;
    }

    /**
     * Only the first argument goes through proxy unwrapping; sow is a String and is passed to the
     * stub unchanged alongside the unwrapped reference.
     */
    public double activatePDB(Object name, java.lang.String sow) {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("activatePDB");
            Object corbaObject = name;
            if (name instanceof RemoteBaseClient) {
                corbaObject = ((RemoteBaseClient) name)._RemoteObject_getObject();
            }
            value = mObject.activatePDB((org.omg.CORBA.Object) corbaObject, sow);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("activatePDB", token);
        }
        return value;
    }

    /**
     * Takes no argument and returns the stub's double result, 0 after a broadcast IOException.
     */
    public double setPDBStartOfWeek() {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setPDBStartOfWeek");
            value = mObject.setPDBStartOfWeek();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setPDBStartOfWeek", token);
        }
        return value;
    }

    /**
     * The capitalised method name matches the stub's Rollup. The name argument is unwrapped if it
     * is a proxy, and rollupType is forwarded as a String.
     */
    public double Rollup(Object name, java.lang.String rollupType) {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("Rollup");
            Object corbaObject = name;
            if (name instanceof RemoteBaseClient) {
                corbaObject = ((RemoteBaseClient) name)._RemoteObject_getObject();
            }
            value = mObject.Rollup((org.omg.CORBA.Object) corbaObject, rollupType);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("Rollup", token);
        }
        return value;
    }

    /**
     * Returns all data-source connections as an HListInterface rebuilt from the stub's bytes.
     */
    public com.ralnoro.collection.hlist.HListInterface getAllDataSourceConnections() {
        com.ralnoro.collection.hlist.HListInterface value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getAllDataSourceConnections");
            byte[] returnByteArray = mObject.getAllDataSourceConnections();
            com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getAllDataSourceConnections", token);
        }
        return value;
    }

    /**
     * Returns the stub's getUnsafeRemoteConnections bytes rebuilt as an HListInterface; the
     * conversion follows the same path as the other list getters.
     */
    public com.ralnoro.collection.hlist.HListInterface getUnsafeRemoteConnections() {
        com.ralnoro.collection.hlist.HListInterface value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getUnsafeRemoteConnections");
            byte[] returnByteArray = mObject.getUnsafeRemoteConnections();
            com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getUnsafeRemoteConnections", token);
        }
        return value;
    }

    /**
     * The id is a String here, while load and loadKeepOpen take a double id; the value is sent
     * unchanged.
     */
    public double generateETLJob(java.lang.String id) {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("generateETLJob");
            value = mObject.generateETLJob(id);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("generateETLJob", token);
        }
        return value;
    }

    /**
     * Passes the String id unchanged and returns the stub's double result.
     */
    public double generateValidateJob(java.lang.String id) {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("generateValidateJob");
            value = mObject.generateValidateJob(id);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("generateValidateJob", token);
        }
        return value;
    }

    /**
     * Passes the String id unchanged and returns the stub's double result, 0 after a broadcast
     * IOException.
     */
    public double generateSynchronizeJob(java.lang.String id) {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("generateSynchronizeJob");
            value = mObject.generateSynchronizeJob(id);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("generateSynchronizeJob", token);
        }
        return value;
    }

    /**
     * Takes no argument; its outcome can be read from getValidationLog, which is a separate call.
     */
    public double validateForETL() {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("validateForETL");
            value = mObject.validateForETL();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("validateForETL", token);
        }
        return value;
    }

    /**
     * Returns the validation log as an HListInterface rebuilt from the stub's bytes.
     */
    public com.ralnoro.collection.hlist.HListInterface getValidationLog() {
        com.ralnoro.collection.hlist.HListInterface value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getValidationLog");
            byte[] returnByteArray = mObject.getValidationLog();
            com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getValidationLog", token);
        }
        return value;
    }

    /**
     * Takes no argument and returns the stub's double result; the log is read separately through
     * getSynchronizeLog.
     */
    public double synchronizeContract() {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("synchronizeContract");
            value = mObject.synchronizeContract();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("synchronizeContract", token);
        }
        return value;
    }

    /**
     * Returns the synchronize log as an HListInterface rebuilt from bytes.
     */
    public com.ralnoro.collection.hlist.HListInterface getSynchronizeLog() {
        com.ralnoro.collection.hlist.HListInterface value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getSynchronizeLog");
            byte[] returnByteArray = mObject.getSynchronizeLog();
            com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getSynchronizeLog", token);
        }
        return value;
    }

    /**
     * Takes no argument and returns the stub's double result; getETLLog reads the matching log.
     */
    public double etl() {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("etl");
            value = mObject.etl();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("etl", token);
        }
        return value;
    }

    /**
     * Returns the ETL log as an HListInterface rebuilt from the stub's bytes.
     */
    public com.ralnoro.collection.hlist.HListInterface getETLLog() {
        com.ralnoro.collection.hlist.HListInterface value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getETLLog");
            byte[] returnByteArray = mObject.getETLLog();
            com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getETLLog", token);
        }
        return value;
    }

    /**
     * Forwards the notification string to the stub; as a void method, a failure is visible only
     * through _RemoteObject_broadcast.
     */
    public void notifyParentAboutChildChange(java.lang.String notification) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("notifyParentAboutChildChange");
            mObject.notifyParentAboutChildChange(notification);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("notifyParentAboutChildChange", token);
        }
    }

    /**
     * Unwraps a proxy pdb argument before the cast and returns the stub's double result.
     */
    public double createPDBTable(Object pdb) {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("createPDBTable");
            Object corbaObject = pdb;
            if (pdb instanceof RemoteBaseClient) {
                corbaObject = ((RemoteBaseClient) pdb)._RemoteObject_getObject();
            }
            value = mObject.createPDBTable((org.omg.CORBA.Object) corbaObject);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("createPDBTable", token);
        }
        return value;
    }

    /**
     * Forwards a single string to the stub; isSynchAction, getSynchAction, clearSynchAction and
     * clearSynchActions are the other calls on the same remote data.
     */
    public void registerSynchAction(java.lang.String s) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("registerSynchAction");
            mObject.registerSynchAction(s);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("registerSynchAction", token);
        }
    }

    /**
     * Sends two strings in the order given; swapping value1 and value2 changes what the stub
     * receives, as nothing here tells them apart.
     */
    public void registerSynchActionPerObjective(java.lang.String value1, java.lang.String value2) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("registerSynchActionPerObjective");
            mObject.registerSynchActionPerObjective(value1, value2);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("registerSynchActionPerObjective", token);
        }
    }

    /**
     * total is a CORBA DoubleHolder passed straight through, so the stub can write a second
     * numeric result into total.value alongside the returned double. The caller must supply a
     * non-null holder to read it; name is unwrapped if it is a proxy.
     */
    public double synchChildren(Object name, org.omg.CORBA.DoubleHolder total) {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("synchChildren");
            Object corbaObject = name;
            if (name instanceof RemoteBaseClient) {
                corbaObject = ((RemoteBaseClient) name)._RemoteObject_getObject();
            }
            value = mObject.synchChildren((org.omg.CORBA.Object) corbaObject, total);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("synchChildren", token);
        }
        return value;
    }

    /**
     * Unwraps a proxy name argument and returns the stub's double result.
     */
    public double synch(Object name) {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("synch");
            Object corbaObject = name;
            if (name instanceof RemoteBaseClient) {
                corbaObject = ((RemoteBaseClient) name)._RemoteObject_getObject();
            }
            value = mObject.synch((org.omg.CORBA.Object) corbaObject);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("synch", token);
        }
        return value;
    }

    /**
     * Returns a double rather than a boolean, since the stub signature does; the caller interprets
     * the number, and 0 is also what a broadcast IOException yields.
     */
    public double isSynchAction(java.lang.String s) {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("isSynchAction");
            value = mObject.isSynchAction(s);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("isSynchAction", token);
        }
        return value;
    }

    /**
     * Reads the node type string from the stub.
     */
    public java.lang.String getNodeType() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getNodeType");
            value = mObject.getNodeType();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getNodeType", token);
        }
        return value;
    }

    /**
     * Returns whatever object the stub yields, typed only as Object; unlike the byte-array
     * getters, no conversion is applied.
     */
    public Object getOutageCode() {
        Object value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getOutageCode");
            value = mObject.getOutageCode();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getOutageCode", token);
        }
        return value;
    }

    /**
     * Reads the table name string from the stub.
     */
    public java.lang.String getTableName() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getTableName");
            value = mObject.getTableName();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getTableName", token);
        }
        return value;
    }

    /**
     * Forwards the table name string unchanged.
     */
    public void setTableName(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setTableName");
            mObject.setTableName(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setTableName", token);
        }
    }

    /**
     * Reads the earliest data date-time as a String; no parsing happens here.
     */
    public java.lang.String getEarliestDataDatetime() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getEarliestDataDatetime");
            value = mObject.getEarliestDataDatetime();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getEarliestDataDatetime", token);
        }
        return value;
    }

    /**
     * Forwards the earliest data date-time string unchanged.
     */
    public void setEarliestDataDatetime(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setEarliestDataDatetime");
            mObject.setEarliestDataDatetime(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setEarliestDataDatetime", token);
        }
    }

    /**
     * Reads the latest data date-time string.
     */
    public java.lang.String getLatestDataDatetime() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getLatestDataDatetime");
            value = mObject.getLatestDataDatetime();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getLatestDataDatetime", token);
        }
        return value;
    }

    /**
     * Forwards the latest data date-time string; no ordering against the earliest value is checked
     * on this side.
     */
    public void setLatestDataDatetime(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setLatestDataDatetime");
            mObject.setLatestDataDatetime(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setLatestDataDatetime", token);
        }
    }

    /**
     * Reads the effective date string from the stub.
     */
    public java.lang.String getEffectiveDate() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getEffectiveDate");
            value = mObject.getEffectiveDate();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getEffectiveDate", token);
        }
        return value;
    }

    /**
     * Forwards the effective date string unchanged.
     */
    public void setEffectiveDate(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setEffectiveDate");
            mObject.setEffectiveDate(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setEffectiveDate", token);
        }
    }

    /**
     * Reads the expiration date string.
     */
    public java.lang.String getExpirationDate() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getExpirationDate");
            value = mObject.getExpirationDate();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getExpirationDate", token);
        }
        return value;
    }

    /**
     * Forwards the expiration date string; it is not compared with the effective date here.
     */
    public void setExpirationDate(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setExpirationDate");
            mObject.setExpirationDate(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setExpirationDate", token);
        }
    }

    /**
     * Reads the external flag as a String.
     */
    public java.lang.String getExternalFlag() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getExternalFlag");
            value = mObject.getExternalFlag();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getExternalFlag", token);
        }
        return value;
    }

    /**
     * Forwards the external flag string unchanged.
     */
    public void setExternalFlag(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setExternalFlag");
            mObject.setExternalFlag(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setExternalFlag", token);
        }
    }

    /**
     * Returns the stub's double identifier; 0 after a broadcast IOException, so a real id of 0
     * cannot be told apart from a failure.
     */
    public double getAvailSLOId() {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getAvailSLOId");
            value = mObject.getAvailSLOId();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getAvailSLOId", token);
        }
        return value;
    }

    /**
     * Sends the identifier as a double, the same type the getter returns.
     */
    public void setAvailSLOId(double newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setAvailSLOId");
            mObject.setAvailSLOId(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setAvailSLOId", token);
        }
    }

    /**
     * Returns the stub's double identifier, 0 on IOException.
     */
    public double getCompSLOId() {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getCompSLOId");
            value = mObject.getCompSLOId();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getCompSLOId", token);
        }
        return value;
    }

    /**
     * Sends the identifier as a double unchanged.
     */
    public void setCompSLOId(double newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setCompSLOId");
            mObject.setCompSLOId(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setCompSLOId", token);
        }
    }

    /**
     * Returns the stub's double identifier, 0 on IOException.
     */
    public double getRespSLOId() {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getRespSLOId");
            value = mObject.getRespSLOId();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getRespSLOId", token);
        }
        return value;
    }

    /**
     * Sends the identifier as a double unchanged.
     */
    public void setRespSLOId(double newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setRespSLOId");
            mObject.setRespSLOId(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setRespSLOId", token);
        }
    }

    /**
     * Returns the stub's double identifier, 0 on IOException.
     */
    public double getThruSLOId() {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getThruSLOId");
            value = mObject.getThruSLOId();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getThruSLOId", token);
        }
        return value;
    }

    /**
     * Sends the identifier as a double unchanged.
     */
    public void setThruSLOId(double newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setThruSLOId");
            mObject.setThruSLOId(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setThruSLOId", token);
        }
    }

    /**
     * Reads the begin time string; the format is decided remotely.
     */
    public java.lang.String getBeginTime() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getBeginTime");
            value = mObject.getBeginTime();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getBeginTime", token);
        }
        return value;
    }

    /**
     * Forwards the begin time string unchanged.
     */
    public void setBeginTime(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setBeginTime");
            mObject.setBeginTime(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setBeginTime", token);
        }
    }

    /**
     * Reads the end time string.
     */
    public java.lang.String getEndTime() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getEndTime");
            value = mObject.getEndTime();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getEndTime", token);
        }
        return value;
    }

    /**
     * Forwards the end time string; no check against the begin time is made here.
     */
    public void setEndTime(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setEndTime");
            mObject.setEndTime(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setEndTime", token);
        }
    }

    /**
     * Reads the begin date string.
     */
    public java.lang.String getBeginDate() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getBeginDate");
            value = mObject.getBeginDate();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getBeginDate", token);
        }
        return value;
    }

    /**
     * Forwards the begin date string unchanged.
     */
    public void setBeginDate(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setBeginDate");
            mObject.setBeginDate(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setBeginDate", token);
        }
    }

    /**
     * Reads the end date string.
     */
    public java.lang.String getEndDate() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getEndDate");
            value = mObject.getEndDate();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getEndDate", token);
        }
        return value;
    }

    /**
     * Forwards the end date string unchanged.
     */
    public void setEndDate(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setEndDate");
            mObject.setEndDate(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setEndDate", token);
        }
    }

    /**
     * Forwards the recurrence pattern string; the setter is declared before the getter here, which
     * has no effect on behaviour.
     */
    public void setRecurrencePattern(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setRecurrencePattern");
            mObject.setRecurrencePattern(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setRecurrencePattern", token);
        }
    }

    /**
     * Reads the recurrence pattern string.
     */
    public java.lang.String getRecurrencePattern() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getRecurrencePattern");
            value = mObject.getRecurrencePattern();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getRecurrencePattern", token);
        }
        return value;
    }

    /**
     * Sends the day of month as a double, so setDayOfMonth(15) sends 15.0; no range check happens
     * locally.
     */
    public void setDayOfMonth(double newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setDayOfMonth");
            mObject.setDayOfMonth(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setDayOfMonth", token);
        }
    }

    /**
     * Returns the day of month as a double, 0 after a broadcast IOException.
     */
    public double getDayOfMonth() {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getDayOfMonth");
            value = mObject.getDayOfMonth();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getDayOfMonth", token);
        }
        return value;
    }

    /**
     * Sends the week-in-month value as a double unchanged.
     */
    public void setWeekInMonth(double newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setWeekInMonth");
            mObject.setWeekInMonth(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setWeekInMonth", token);
        }
    }

    /**
     * Returns the week-in-month value as a double, 0 on IOException.
     */
    public double getWeekInMonth() {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getWeekInMonth");
            value = mObject.getWeekInMonth();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getWeekInMonth", token);
        }
        return value;
    }

    /**
     * Unlike the numeric day and week values, this one is a String and is forwarded as is.
     */
    public void setLastDayOfMonth(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setLastDayOfMonth");
            mObject.setLastDayOfMonth(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setLastDayOfMonth", token);
        }
    }

    /**
     * Reads the last-day-of-month string.
     */
    public java.lang.String getLastDayOfMonth() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getLastDayOfMonth");
            value = mObject.getLastDayOfMonth();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getLastDayOfMonth", token);
        }
        return value;
    }

    /**
     * Reads the Sunday value as a String; each weekday has its own getter and setter pair calling
     * its own stub methods.
     */
    public java.lang.String getSunday() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getSunday");
            value = mObject.getSunday();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getSunday", token);
        }
        return value;
    }

    /**
     * Forwards the Sunday value unchanged.
     */
    public void setSunday(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setSunday");
            mObject.setSunday(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setSunday", token);
        }
    }

    /**
     * Reads the Monday value string.
     */
    public java.lang.String getMonday() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getMonday");
            value = mObject.getMonday();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getMonday", token);
        }
        return value;
    }

    /**
     * Forwards the Monday value unchanged.
     */
    public void setMonday(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setMonday");
            mObject.setMonday(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setMonday", token);
        }
    }

    /**
     * Reads the Tuesday value string.
     */
    public java.lang.String getTuesday() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getTuesday");
            value = mObject.getTuesday();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getTuesday", token);
        }
        return value;
    }

    /**
     * Forwards the Tuesday value unchanged.
     */
    public void setTuesday(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setTuesday");
            mObject.setTuesday(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setTuesday", token);
        }
    }

    /**
     * Reads the Wednesday value string.
     */
    public java.lang.String getWednesday() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getWednesday");
            value = mObject.getWednesday();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getWednesday", token);
        }
        return value;
    }

    /**
     * Forwards the Wednesday value unchanged.
     */
    public void setWednesday(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setWednesday");
            mObject.setWednesday(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setWednesday", token);
        }
    }

    /**
     * Reads the Thursday value string.
     */
    public java.lang.String getThursday() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getThursday");
            value = mObject.getThursday();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getThursday", token);
        }
        return value;
    }

    /**
     * Forwards the Thursday value unchanged.
     */
    public void setThursday(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setThursday");
            mObject.setThursday(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setThursday", token);
        }
    }

    /**
     * Reads the Friday value string.
     */
    public java.lang.String getFriday() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getFriday");
            value = mObject.getFriday();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getFriday", token);
        }
        return value;
    }

    /**
     * Forwards the Friday value unchanged.
     */
    public void setFriday(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setFriday");
            mObject.setFriday(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setFriday", token);
        }
    }

    /**
     * Reads the Saturday value string.
     */
    public java.lang.String getSaturday() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getSaturday");
            value = mObject.getSaturday();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getSaturday", token);
        }
        return value;
    }

    /**
     * Forwards the Saturday value unchanged.
     */
    public void setSaturday(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setSaturday");
            mObject.setSaturday(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setSaturday", token);
        }
    }

    /**
     * Returns the availability objective as an HListInterface rebuilt from bytes; the setter takes
     * an object reference, so read and write use different shapes.
     */
    public com.ralnoro.collection.hlist.HListInterface getAvailabilityObjective() {
        com.ralnoro.collection.hlist.HListInterface value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getAvailabilityObjective");
            byte[] returnByteArray = mObject.getAvailabilityObjective();
            com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getAvailabilityObjective", token);
        }
        return value;
    }

    /**
     * Unwraps a proxy objective to its remote reference and returns the stub's double result.
     */
    public double setAvailabilityObjective(Object objective) {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setAvailabilityObjective");
            Object corbaObject = objective;
            if (objective instanceof RemoteBaseClient) {
                corbaObject = ((RemoteBaseClient) objective)._RemoteObject_getObject();
            }
            value = mObject.setAvailabilityObjective((org.omg.CORBA.Object) corbaObject);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setAvailabilityObjective", token);
        }
        return value;
    }

    /**
     * Returns the throughput objective as an HListInterface rebuilt from bytes.
     */
    public com.ralnoro.collection.hlist.HListInterface getThroughputObjective() {
        com.ralnoro.collection.hlist.HListInterface value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getThroughputObjective");
            byte[] returnByteArray = mObject.getThroughputObjective();
            com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getThroughputObjective", token);
        }
        return value;
    }

    /**
     * Unwraps a proxy objective before setting it and returns the stub's double result.
     */
    public double setThroughputObjective(Object objective) {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setThroughputObjective");
            Object corbaObject = objective;
            if (objective instanceof RemoteBaseClient) {
                corbaObject = ((RemoteBaseClient) objective)._RemoteObject_getObject();
            }
            value = mObject.setThroughputObjective((org.omg.CORBA.Object) corbaObject);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setThroughputObjective", token);
        }
        return value;
    }

    /**
     * Returns the composite objective as an HListInterface rebuilt from bytes.
     */
    public com.ralnoro.collection.hlist.HListInterface getCompositeObjective() {
        com.ralnoro.collection.hlist.HListInterface value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getCompositeObjective");
            byte[] returnByteArray = mObject.getCompositeObjective();
            com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getCompositeObjective", token);
        }
        return value;
    }

    /**
     * Sets the composite objective after unwrapping a proxy argument.
     */
    public double setCompositeObjective(Object objective) {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setCompositeObjective");
            Object corbaObject = objective;
            if (objective instanceof RemoteBaseClient) {
                corbaObject = ((RemoteBaseClient) objective)._RemoteObject_getObject();
            }
            value = mObject.setCompositeObjective((org.omg.CORBA.Object) corbaObject);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setCompositeObjective", token);
        }
        return value;
    }

    /**
     * Returns the response-time objective as an HListInterface rebuilt from bytes.
     */
    public com.ralnoro.collection.hlist.HListInterface getResponseTimeObjective() {
        com.ralnoro.collection.hlist.HListInterface value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getResponseTimeObjective");
            byte[] returnByteArray = mObject.getResponseTimeObjective();
            com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getResponseTimeObjective", token);
        }
        return value;
    }

    /**
     * Sets the response-time objective after unwrapping a proxy argument.
     */
    public double setResponseTimeObjective(Object objective) {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setResponseTimeObjective");
            Object corbaObject = objective;
            if (objective instanceof RemoteBaseClient) {
                corbaObject = ((RemoteBaseClient) objective)._RemoteObject_getObject();
            }
            value = mObject.setResponseTimeObjective((org.omg.CORBA.Object) corbaObject);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setResponseTimeObjective", token);
        }
        return value;
    }

    /**
     * Returns this object's outages as an HListInterface rebuilt from bytes; getAllChildOutages is
     * a separate stub call.
     */
    public com.ralnoro.collection.hlist.HListInterface getOutages() {
        com.ralnoro.collection.hlist.HListInterface value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getOutages");
            byte[] returnByteArray = mObject.getOutages();
            com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getOutages", token);
        }
        return value;
    }

    /**
     * Adds an outage after unwrapping a proxy argument; null passes through to the stub as null.
     */
    public double addOutage(Object object) {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("addOutage");
            Object corbaObject = object;
            if (object instanceof RemoteBaseClient) {
                corbaObject = ((RemoteBaseClient) object)._RemoteObject_getObject();
            }
            value = mObject.addOutage((org.omg.CORBA.Object) corbaObject);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("addOutage", token);
        }
        return value;
    }

    /**
     * Removes an outage using the same unwrapping as addOutage.
     */
    public double removeOutage(Object object) {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("removeOutage");
            Object corbaObject = object;
            if (object instanceof RemoteBaseClient) {
                corbaObject = ((RemoteBaseClient) object)._RemoteObject_getObject();
            }
            value = mObject.removeOutage((org.omg.CORBA.Object) corbaObject);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("removeOutage", token);
        }
        return value;
    }

    /**
     * Clears outages on the remote side without an argument and returns the stub's double result.
     */
    public double clearOutages() {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("clearOutages");
            value = mObject.clearOutages();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("clearOutages", token);
        }
        return value;
    }

    /**
     * Takes a double id like load and returns the stub's bytes rebuilt as an HListInterface;
     * duplicate, by contrast, takes no id.
     */
    public com.ralnoro.collection.hlist.HListInterface duplicateCatalogObject(double id) {
        com.ralnoro.collection.hlist.HListInterface value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("duplicateCatalogObject");
            byte[] returnByteArray = mObject.duplicateCatalogObject(id);
            com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("duplicateCatalogObject", token);
        }
        return value;
    }

    /**
     * The capitalised name matches the stub method; the argument is unwrapped if it is a proxy and
     * the double result is returned.
     */
    public double NodeTypeSpecificValidation(Object object) {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("NodeTypeSpecificValidation");
            Object corbaObject = object;
            if (object instanceof RemoteBaseClient) {
                corbaObject = ((RemoteBaseClient) object)._RemoteObject_getObject();
            }
            value = mObject.NodeTypeSpecificValidation((org.omg.CORBA.Object) corbaObject);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("NodeTypeSpecificValidation", token);
        }
        return value;
    }

    /**
     * Unwraps a proxy argument and returns the stub's double result.
     */
    public double generatePDBFormulas(Object object) {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("generatePDBFormulas");
            Object corbaObject = object;
            if (object instanceof RemoteBaseClient) {
                corbaObject = ((RemoteBaseClient) object)._RemoteObject_getObject();
            }
            value = mObject.generatePDBFormulas((org.omg.CORBA.Object) corbaObject);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("generatePDBFormulas", token);
        }
        return value;
    }

    /**
     * Unwraps a proxy argument and returns the stub's double result, 0 on IOException.
     */
    public double buildViewsOnly(Object object) {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("buildViewsOnly");
            Object corbaObject = object;
            if (object instanceof RemoteBaseClient) {
                corbaObject = ((RemoteBaseClient) object)._RemoteObject_getObject();
            }
            value = mObject.buildViewsOnly((org.omg.CORBA.Object) corbaObject);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("buildViewsOnly", token);
        }
        return value;
    }

    /**
     * A void call with an object argument: the proxy is unwrapped as elsewhere, but no result
     * comes back, so failure is visible only through broadcast.
     */
    public void purgeDataStats(Object object) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("purgeDataStats");
            Object corbaObject = object;
            if (object instanceof RemoteBaseClient) {
                corbaObject = ((RemoteBaseClient) object)._RemoteObject_getObject();
            }
            mObject.purgeDataStats((org.omg.CORBA.Object) corbaObject);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("purgeDataStats", token);
        }
    }

    /**
     * Unwraps a proxy argument and returns the stub's double result.
     */
    public double purgePDBTable(Object object) {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("purgePDBTable");
            Object corbaObject = object;
            if (object instanceof RemoteBaseClient) {
                corbaObject = ((RemoteBaseClient) object)._RemoteObject_getObject();
            }
            value = mObject.purgePDBTable((org.omg.CORBA.Object) corbaObject);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("purgePDBTable", token);
        }
        return value;
    }

    /**
     * Unwraps a proxy argument and returns the stub's double result.
     */
    public double prepareNodeForRefresh(Object object) {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("prepareNodeForRefresh");
            Object corbaObject = object;
            if (object instanceof RemoteBaseClient) {
                corbaObject = ((RemoteBaseClient) object)._RemoteObject_getObject();
            }
            value = mObject.prepareNodeForRefresh((org.omg.CORBA.Object) corbaObject);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("prepareNodeForRefresh", token);
        }
        return value;
    }

    /**
     * Takes no argument and returns the stub's double result.
     */
    public double updatePDBTableLabel() {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("updatePDBTableLabel");
            value = mObject.updatePDBTableLabel();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("updatePDBTableLabel", token);
        }
        return value;
    }

    /**
     * A void call with an object argument; the outage code itself is read separately through
     * getOutageCode.
     */
    public void generateOutageCode(Object object) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("generateOutageCode");
            Object corbaObject = object;
            if (object instanceof RemoteBaseClient) {
                corbaObject = ((RemoteBaseClient) object)._RemoteObject_getObject();
            }
            mObject.generateOutageCode((org.omg.CORBA.Object) corbaObject);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("generateOutageCode", token);
        }
    }

    /**
     * A void call with an object argument, unwrapped the same way as in generateOutageCode.
     */
    public void buildDateRangeFilterCode(Object object) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("buildDateRangeFilterCode");
            Object corbaObject = object;
            if (object instanceof RemoteBaseClient) {
                corbaObject = ((RemoteBaseClient) object)._RemoteObject_getObject();
            }
            mObject.buildDateRangeFilterCode((org.omg.CORBA.Object) corbaObject);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("buildDateRangeFilterCode", token);
        }
    }

    /**
     * Looks up a value by key on the remote side and returns it as a String, null if the stub
     * returns null or an IOException was broadcast.
     */
    public java.lang.String getSynchAction(java.lang.String key) {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getSynchAction");
            value = mObject.getSynchAction(key);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getSynchAction", token);
        }
        return value;
    }

    /**
     * Clears all registered actions on the remote side; clearSynchAction removes a single one by
     * key.
     */
    public void clearSynchActions() {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("clearSynchActions");
            mObject.clearSynchActions();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("clearSynchActions", token);
        }
    }

    /**
     * Removes the single action stored under key on the remote side.
     */
    public void clearSynchAction(java.lang.String key) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("clearSynchAction");
            mObject.clearSynchAction(key);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("clearSynchAction", token);
        }
    }

    /**
     * Returns a double rather than a boolean; the caller interprets the number, and 0 is also what
     * a broadcast IOException yields.
     */
    public double hasData() {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("hasData");
            value = mObject.hasData();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("hasData", token);
        }
        return value;
    }

    /**
     * Reads the notes string from the stub.
     */
    public java.lang.String getNotes() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getNotes");
            value = mObject.getNotes();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getNotes", token);
        }
        return value;
    }

    /**
     * Forwards the notes string unchanged; submitLogEntry is a separate call.
     */
    public void setNotes(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setNotes");
            mObject.setNotes(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setNotes", token);
        }
    }

    /**
     * Sends action and notesText in that order; both are plain strings and are not checked
     * locally.
     */
    public void submitLogEntry(java.lang.String action, java.lang.String notesText) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("submitLogEntry");
            mObject.submitLogEntry(action, notesText);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("submitLogEntry", token);
        }
    }

    /**
     * Removes a URL after unwrapping a proxy argument, mirroring addURL.
     */
    public double removeURL(Object url) {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("removeURL");
            Object corbaObject = url;
            if (url instanceof RemoteBaseClient) {
                corbaObject = ((RemoteBaseClient) url)._RemoteObject_getObject();
            }
            value = mObject.removeURL((org.omg.CORBA.Object) corbaObject);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("removeURL", token);
        }
        return value;
    }

    /**
     * Clears all URLs on the remote side without an argument; afterwards getURLs returns whatever
     * the stub then reports.
     */
    public double clearURLs() {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("clearURLs");
            value = mObject.clearURLs();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("clearURLs", token);
        }
        return value;
    }

    /**
     * Unlike load, returns the stub's double result rather than an HListInterface; both id and
     * write travel as doubles, so loadKeepOpen(7, 1) sends 7.0 and 1.0.
     */
    public double loadKeepOpen(double id, double write) {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("loadKeepOpen");
            value = mObject.loadKeepOpen(id, write);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("loadKeepOpen", token);
        }
        return value;
    }

    /**
     * Despite the name list, the argument is any object; a proxy is unwrapped before the cast to
     * org.omg.CORBA.Object.
     */
    public void addParent(Object list) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("addParent");
            Object corbaObject = list;
            if (list instanceof RemoteBaseClient) {
                corbaObject = ((RemoteBaseClient) list)._RemoteObject_getObject();
            }
            mObject.addParent((org.omg.CORBA.Object) corbaObject);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("addParent", token);
        }
    }

    /**
     * Removes a parent using the same unwrapping as addParent.
     */
    public void removeParent(Object list) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("removeParent");
            Object corbaObject = list;
            if (list instanceof RemoteBaseClient) {
                corbaObject = ((RemoteBaseClient) list)._RemoteObject_getObject();
            }
            mObject.removeParent((org.omg.CORBA.Object) corbaObject);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("removeParent", token);
        }
    }

    /**
     * Returns the identifier as a double, 0 after a broadcast IOException.
     */
    public double getID() {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getID");
            value = mObject.getID();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getID", token);
        }
        return value;
    }

    /**
     * Takes no argument and returns the stub's double result.
     */
    public double refresh() {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("refresh");
            value = mObject.refresh();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("refresh", token);
        }
        return value;
    }

    /**
     * Takes no argument and returns the stub's double result; it is a separate call from refresh.
     */
    public double refreshParents() {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("refreshParents");
            value = mObject.refreshParents();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("refreshParents", token);
        }
        return value;
    }

    /**
     * Reads the moduser string from the stub; there is no matching setter in this class.
     */
    public java.lang.String getModuser() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getModuser");
            value = mObject.getModuser();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getModuser", token);
        }
        return value;
    }

    /**
     * The flag travels as a double, so saveWithAuditLogFlag(1) sends 1.0; the result is 0 after a
     * broadcast IOException.
     */
    public double saveWithAuditLogFlag(double auditLogFlag) {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("saveWithAuditLogFlag");
            value = mObject.saveWithAuditLogFlag(auditLogFlag);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("saveWithAuditLogFlag", token);
        }
        return value;
    }

    /**
     * Takes no argument and returns the stub's double result, separate from save.
     */
    public double forceSave() {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("forceSave");
            value = mObject.forceSave();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("forceSave", token);
        }
        return value;
    }

    /**
     * Reads the delete flag as a String; this class has no setter for it.
     */
    public java.lang.String getDeleteFlag() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getDeleteFlag");
            value = mObject.getDeleteFlag();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getDeleteFlag", token);
        }
        return value;
    }

    /**
     * Reads the created timestamp as a String; setCreatedToNow is the only writer exposed here.
     */
    public java.lang.String getCreated() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getCreated");
            value = mObject.getCreated();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getCreated", token);
        }
        return value;
    }

    /**
     * Takes no value: the stub chooses the time itself, so callers cannot pass their own timestamp
     * through this method.
     */
    public void setCreatedToNow() {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setCreatedToNow");
            mObject.setCreatedToNow();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setCreatedToNow", token);
        }
    }

    /**
     * Reads the modified timestamp string; there is no setter for it in this class.
     */
    public java.lang.String getModified() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getModified");
            value = mObject.getModified();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getModified", token);
        }
        return value;
    }

    /**
     * Reads the deleted timestamp string; there is no setter for it in this class.
     */
    public java.lang.String getDeleted() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getDeleted");
            value = mObject.getDeleted();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getDeleted", token);
        }
        return value;
    }

    /**
     * Reads the getSasSupplied string from the stub.
     */
    public java.lang.String getSasSupplied() {
        java.lang.String value = null;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getSasSupplied");
            value = mObject.getSasSupplied();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getSasSupplied", token);
        }
        return value;
    }

    /**
     * Forwards the value for setSasSupplied unchanged.
     */
    public void setSasSupplied(java.lang.String newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setSasSupplied");
            mObject.setSasSupplied(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setSasSupplied", token);
        }
    }

    /**
     * Returns the update count as a double from the stub, 0 on IOException; there is no setter for
     * it here.
     */
    public double getUpdateCount() {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getUpdateCount");
            value = mObject.getUpdateCount();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getUpdateCount", token);
        }
        return value;
    }

    /**
     * Returns the master id as a double, 0 after a broadcast IOException.
     */
    public double getMasterId() {
        double value = 0;
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("getMasterId");
            value = mObject.getMasterId();
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("getMasterId", token);
        }
        return value;
    }

    /**
     * Sends the master id as a double unchanged.
     */
    public void setMasterId(double newValue) {
        java.lang.Object token = null;
        try {
            token = _RemoteObject_enter("setMasterId");
            mObject.setMasterId(newValue);
        }
        catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        }
        finally {
            _RemoteObject_exit("setMasterId", token);
        }
    }

    /**
     * Shared by both lazy Class getters. It resolves a fully qualified name with Class.forName,
     * using the default loader resolution of that call.
     */
    static java.lang.Class classForName(java.lang.String name) {
        try {
            return java.lang.Class.forName(name);
        }
        catch (java.lang.ClassNotFoundException e) {
            // Turning the checked ClassNotFoundException into an Error lets the lazy getters call
            // this without a throws clause; only the message is carried over, not the original
            // exception as a cause.
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
}
