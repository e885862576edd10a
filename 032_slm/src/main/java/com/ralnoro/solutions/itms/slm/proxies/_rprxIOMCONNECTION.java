/*
 * Client-side proxy that forwards each connection operation to a CORBA-typed delegate held in
 * mObject. The delegate is stored by _RemoteObject_getInstance or _RemoteObject_newInstance from
 * the base class's _RemoteObject_getObject, and stop clears it, so forwarding calls only reach a
 * remote object between those points. Every forwarding method brackets its remote call with
 * _RemoteObject_enter and _RemoteObject_exit. It turns an IOException into a fresh one handed to
 * _RemoteObject_broadcast, then returns its default value (null or 0) or simply finishes instead
 * of throwing. Byte-array results become HListInterface values through ByteArrayToHList, and
 * object arguments that are remote clients are unwrapped before the call. Two static Class fields
 * cache reflective lookups made through classForName.
 */
package com.ralnoro.solutions.itms.slm.proxies;

/**
 * Inherits the enter, exit, broadcast and object-lookup calls used in every method below from the
 * base client. Each operation of the connection interface is implemented by forwarding to mObject.
 */
public class _rprxIOMCONNECTION extends com.ralnoro.rmi.IOMBaseClient
        implements com.ralnoro.solutions.itms.slm.proxies.CONNECTIONInterface, com.ralnoro.rmi.DelegationModelInterface {

    /**
     * Delegate that every forwarding method calls. It is null until one of the two synchronized
     * instance methods runs, and null again after stop. A call in that state throws
     * NullPointerException, which the IOException handlers do not catch, although the finally
     * block still calls _RemoteObject_exit.
     */
    protected com.ralnoro.solutions.itms.slm.proxies.corba.connection.CONNECTIONInterface mObject;

    public void stop() {
        // Cleared before the base class stops, so a call made afterwards fails on the null field
        // instead of reaching the old delegate.
        mObject = null;
        super.stop();
    }

    /**
     * Lazily filled cache for _getDelegateInterfaceClass. Because it is static, one lookup serves
     * every proxy instance in the same class loader.
     */
    static Class corbaConnectionInterfaceClass;

    public Class _getDelegateInterfaceClass() {
        // The assignment inside the conditional both stores and returns the Class on the first
        // call, and later calls skip reflection. If the class is absent, classForName throws
        // NoClassDefFoundError rather than returning null.
        return (
                (corbaConnectionInterfaceClass == null)
                ? corbaConnectionInterfaceClass = classForName("com.ralnoro.solutions.itms.slm.proxies.corba.connection.CONNECTIONInterface")
                : corbaConnectionInterfaceClass);
    }

    public void _setRemoteHandle(Object localRemoteHandle) {
    }

    public _rprxIOMCONNECTION() {
        // The constructor only passes fixed strings and a flag to base-class setters. No delegate
        // exists yet, so _RemoteObject_getInstance or _RemoteObject_newInstance must run before
        // any forwarding method is used.
        _RemoteObject_setCatalog("SLMLIB.SLMENV.CONNECTION.CLASS");
        _RemoteObject_setName("CONNECTION");
        _RemoteObject_setReuseSingleDelegate(false);
        _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.CONNECTION");
    }

    /**
     * Synchronized like _RemoteObject_newInstance, so base setup and the store into mObject happen
     * under the instance monitor. The forwarding methods below are not synchronized and read
     * mObject without that monitor.
     */
    public synchronized void _RemoteObject_getInstance() throws Exception {
        super._RemoteObject_getInstance();
        // If the base step throws, this line is never reached and mObject keeps its previous
        // value. If the object is not the CORBA connection interface, the cast throws
        // ClassCastException and leaves mObject unchanged as well.
        mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.connection.CONNECTIONInterface) _RemoteObject_getObject();
    }

    /**
     * Same delegate refresh as _RemoteObject_getInstance, but it follows the base class's
     * newInstance step instead of its getInstance step.
     */
    public synchronized void _RemoteObject_newInstance() throws Exception {
        super._RemoteObject_newInstance();
        // Both instance methods must recast after the base call, because forwarding methods use
        // the typed mObject field rather than calling _RemoteObject_getObject each time.
        mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.connection.CONNECTIONInterface) _RemoteObject_getObject();
    }

    public int _RemoteObject_version() {
        // Fixed constant that does not depend on the delegate or on any connection state.
        return 12;
    }

    /**
     * Cache for _getDelegateClass, filled the same lazy way as corbaConnectionInterfaceClass and
     * likewise shared by all instances.
     */
    static Class delegateClass;

    public Class _getDelegateClass() {
        // The first call stores the looked-up Class and later calls return the stored one. A
        // missing class ends in NoClassDefFoundError from classForName.
        return ((delegateClass == null) ?
                (delegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.CONNECTIONDelegate")) : delegateClass);
    }

    //
    // Delegating Methods
    //
    public String getName() {
        // The pattern shared by every forwarding method starts here. value begins at its default,
        // and that default is what the caller receives when the remote call fails with an
        // IOException.
        String value = null;
        // _o holds the token from _RemoteObject_enter. If enter itself throws, _o stays null, and
        // null is what _RemoteObject_exit receives in the finally block.
        Object _o = null;
        try {
            // enter runs inside the try, so the finally block pairs it with exit even when enter
            // or the remote call throws.
            _o = _RemoteObject_enter("getName");
            value = mObject.getName();
        } catch (java.io.IOException e1) {
            // The broadcast IOException carries only e1.toString() as its message, so the original
            // stack trace and cause are not attached. Nothing is rethrown, so the caller sees null
            // from this method.
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            // Uses the same name string as the matching enter call, and runs on success, on
            // IOException and on any other exception alike.
            _RemoteObject_exit("getName", _o);
        }
        // Reached both on success and after a broadcast failure. Only exceptions other than
        // IOException, such as the NullPointerException from an unset delegate, leave the method.
        return value;
    }

    /**
     * The remote side answers with a byte array instead of a list object, so the result needs a
     * conversion step before it is returned.
     */
    public com.ralnoro.collection.hlist.HListInterface getParent() {
        com.ralnoro.collection.hlist.HListInterface value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getParent");
            // The raw bytes are held only long enough to be converted. They never reach the
            // caller.
            byte returnByteArray[] = mObject.getParent();
            // Conversion runs inside the try. If ByteArrayToHList throws IOException, it is
            // broadcast like a remote failure and value stays null.
            com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("getParent", _o);
        }
        // null here means either a broadcast failure or whatever the conversion produced. The
        // return value alone does not tell the two cases apart.
        return value;
    }

    /**
     * The double argument goes to the remote load unchanged. The result takes the same
     * byte-array-to-HList path as getParent, so a failure yields null rather than an empty list.
     */
    public com.ralnoro.collection.hlist.HListInterface load(double something) {
        com.ralnoro.collection.hlist.HListInterface value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("load");
            byte returnByteArray[] = mObject.load(something);
            com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("load", _o);
        }
        return value;
    }

    /**
     * This forwarding method returns nothing. On IOException the failure is only broadcast, so the
     * caller gets no signal from the call itself that the name was not set.
     */
    public void setName(String something) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setName");
            mObject.setName(something);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("setName", _o);
        }
    }

    /**
     * Same conversion path as getParent. An IOException from either the remote list call or the
     * conversion leaves value null.
     */
    public com.ralnoro.collection.hlist.HListInterface list() {
        com.ralnoro.collection.hlist.HListInterface value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("list");
            byte returnByteArray[] = mObject.list();
            com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("list", _o);
        }
        return value;
    }

    /**
     * Returns the remote double as is. Because 0 is both the failure default and a possible remote
     * value, a result of 0 does not prove that the call failed.
     */
    public double save() {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("save");
            value = mObject.save();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("save", _o);
        }
        return value;
    }

    /**
     * Same shape as save: a remote failure with IOException returns 0.0, and any other exception
     * propagates after exit runs.
     */
    public double delete() {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("delete");
            value = mObject.delete();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("delete", _o);
        }
        return value;
    }

    /**
     * Converts the remote byte array with ByteArrayToHList. If the call fails, the caller receives
     * null rather than a list.
     */
    public com.ralnoro.collection.hlist.HListInterface duplicate() {
        com.ralnoro.collection.hlist.HListInterface value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("duplicate");
            byte returnByteArray[] = mObject.duplicate();
            com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("duplicate", _o);
        }
        return value;
    }

    public double addURL(Object something) {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("addURL");
            // The argument is kept as is unless it is a RemoteBaseClient. In that case it is
            // swapped for the underlying object, so the remote call receives a CORBA reference
            // instead of the local proxy wrapper.
            Object p1Object = something;
            if (something instanceof com.ralnoro.rmi.RemoteBaseClient) {
                p1Object = ((com.ralnoro.rmi.RemoteBaseClient) something)._RemoteObject_getObject();
            }
            // The cast accepts null and CORBA objects. For example, a plain String argument throws
            // ClassCastException here, which the IOException handler does not catch, though
            // finally still calls exit.
            value = mObject.addURL((org.omg.CORBA.Object) p1Object);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("addURL", _o);
        }
        return value;
    }

    /**
     * Same byte-array-to-HList conversion as list. The caller gets null when the remote call or
     * the conversion fails with IOException.
     */
    public com.ralnoro.collection.hlist.HListInterface getURLs() {
        com.ralnoro.collection.hlist.HListInterface value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getURLs");
            byte returnByteArray[] = mObject.getURLs();
            com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("getURLs", _o);
        }
        return value;
    }

    /**
     * The port comes back from the remote side as a String. No parsing or range check happens in
     * the proxy.
     */
    public String getPort() {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getPort");
            value = mObject.getPort();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("getPort", _o);
        }
        return value;
    }

    /**
     * The connection result is a double passed straight through. The proxy does not record
     * connection state, so later calls cannot consult it.
     */
    public double connect() {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("connect");
            value = mObject.connect();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("connect", _o);
        }
        return value;
    }

    /**
     * Unwraps a RemoteBaseClient argument exactly as addURL does. The cast then requires the
     * remaining object to be null or a CORBA object.
     */
    public double validate(Object something) {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("validate");
            Object p1Object = something;
            if (something instanceof com.ralnoro.rmi.RemoteBaseClient) {
                p1Object = ((com.ralnoro.rmi.RemoteBaseClient) something)._RemoteObject_getObject();
            }
            value = mObject.validate((org.omg.CORBA.Object) p1Object);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("validate", _o);
        }
        return value;
    }

    /**
     * The three arguments reach the remote assign in the same order as given. The proxy neither
     * checks nor converts them.
     */
    public double assign(String something, String something1, double something2) {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("assign");
            value = mObject.assign(something, something1, something2);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("assign", _o);
        }
        return value;
    }

    /**
     * A single string goes straight to the remote deassign, and 0 comes back if the call fails
     * with IOException.
     */
    public double deassign(String something) {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("deassign");
            value = mObject.deassign(something);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("deassign", _o);
        }
        return value;
    }

    /**
     * Forwards three strings unchanged and returns the remote double, or 0 after a broadcast
     * IOException.
     */
    public double generateRlink(String something, String something1, String something2) {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("generateRlink");
            value = mObject.generateRlink(something, something1, something2);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("generateRlink", _o);
        }
        return value;
    }

    /**
     * Two strings go through unchanged. The default 0 is returned when the remote upload fails
     * with IOException.
     */
    public double uploadCatalog(String something, String something1) {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("uploadCatalog");
            value = mObject.uploadCatalog(something, something1);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("uploadCatalog", _o);
        }
        return value;
    }

    /**
     * Forwards four strings in order. Like every double-returning method here, a failure and a
     * remote 0 look the same to the caller.
     */
    public double uploadCatalogMember(String something, String something1, String something2, String something3) {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("uploadCatalogMember");
            value = mObject.uploadCatalogMember(something, something1, something2, something3);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("uploadCatalogMember", _o);
        }
        return value;
    }

    /**
     * A void call, so a failed submit is visible only through the broadcast listeners, not to the
     * caller.
     */
    public void submit(String something) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("submit");
            mObject.submit(something);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("submit", _o);
        }
    }

    /**
     * Despite the is-prefix, the result is a double rather than a boolean. It is passed back
     * unchanged, and 0 is the failure default.
     */
    public double isSlmServer() {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("isSlmServer");
            value = mObject.isSlmServer();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("isSlmServer", _o);
        }
        return value;
    }

    /**
     * The double argument is sent unchanged and the remote double is returned, or 0 when an
     * IOException is broadcast.
     */
    public double saveValues(double something) {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("saveValues");
            value = mObject.saveValues(something);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("saveValues", _o);
        }
        return value;
    }

    /**
     * String getters like this one return null after a broadcast failure. A null result can
     * therefore mean either no value or a failed call.
     */
    public String getHostname() {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getHostname");
            value = mObject.getHostname();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("getHostname", _o);
        }
        return value;
    }

    /**
     * Returns the remote string unchanged. The proxy keeps no local copy, so each call goes across
     * to the delegate.
     */
    public String getHostOS() {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getHostOS");
            value = mObject.getHostOS();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("getHostOS", _o);
        }
        return value;
    }

    /**
     * Same getter shape: null on a broadcast IOException, otherwise the remote value.
     */
    public String getSpawner() {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getSpawner");
            value = mObject.getSpawner();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("getSpawner", _o);
        }
        return value;
    }

    /**
     * Each call reaches the delegate, because nothing is cached on the proxy side.
     */
    public String getScript() {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getScript");
            value = mObject.getScript();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("getScript", _o);
        }
        return value;
    }

    /**
     * Forwards to the delegate and returns null if the call fails with IOException.
     */
    public String getPgmlib() {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getPgmlib");
            value = mObject.getPgmlib();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("getPgmlib", _o);
        }
        return value;
    }

    /**
     * Getter with the standard enter, exit and broadcast bracket. null is returned on IOException.
     */
    public String getAutocall() {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getAutocall");
            value = mObject.getAutocall();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("getAutocall", _o);
        }
        return value;
    }

    /**
     * Returns whatever the delegate reports, or null after a broadcast failure.
     */
    public String getSitelib() {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getSitelib");
            value = mObject.getSitelib();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("getSitelib", _o);
        }
        return value;
    }

    /**
     * The remote string is returned as is, with no validation or parsing in the proxy.
     */
    public String getMxgFormat() {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getMxgFormat");
            value = mObject.getMxgFormat();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("getMxgFormat", _o);
        }
        return value;
    }

    /**
     * The setters pass their argument straight to the delegate without checks, and null is
     * forwarded as null. A failure is only broadcast.
     */
    public void setHostname(String something) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setHostname");
            mObject.setHostname(something);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("setHostname", _o);
        }
    }

    /**
     * The value is stored only on the remote side, so a later getHostOS call must cross to the
     * delegate again to read it.
     */
    public void setHostOS(String something) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setHostOS");
            mObject.setHostOS(something);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("setHostOS", _o);
        }
    }

    /**
     * Void setter. The caller cannot detect a failed remote update from the return.
     */
    public void setSpawner(String something) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setSpawner");
            mObject.setSpawner(something);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("setSpawner", _o);
        }
    }

    /**
     * Forwards the string unchanged. IOException is broadcast and swallowed.
     */
    public void setScript(String something) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setScript");
            mObject.setScript(something);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("setScript", _o);
        }
    }

    /**
     * Setter with the standard bracket. Nothing is validated locally.
     */
    public void setPgmlib(String something) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setPgmlib");
            mObject.setPgmlib(something);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("setPgmlib", _o);
        }
    }

    /**
     * Forwards the value. Exceptions other than IOException escape after exit runs.
     */
    public void setAutocall(String something) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setAutocall");
            mObject.setAutocall(something);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("setAutocall", _o);
        }
    }

    /**
     * The value goes to the delegate unchanged, and a failure is only broadcast.
     */
    public void setSitelib(String something) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setSitelib");
            mObject.setSitelib(something);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("setSitelib", _o);
        }
    }

    /**
     * Void setter following the same enter, exit and broadcast bracket.
     */
    public void setMxgFormat(String something) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setMxgFormat");
            mObject.setMxgFormat(something);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("setMxgFormat", _o);
        }
    }

    /**
     * The port is forwarded as a String. The proxy does no numeric check.
     */
    public void setPort(String something) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setPort");
            mObject.setPort(something);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("setPort", _o);
        }
    }

    /**
     * Getter pairing with setSASCmd. Both go to the delegate, and the proxy holds no copy.
     */
    public String getSASCmd() {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getSASCmd");
            value = mObject.getSASCmd();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("getSASCmd", _o);
        }
        return value;
    }

    /**
     * Forwards the command string unchanged. A failure is broadcast, not thrown.
     */
    public void setSASCmd(String something) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setSASCmd");
            mObject.setSASCmd(something);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("setSASCmd", _o);
        }
    }

    /**
     * Returns the remote prompt string, or null when the call fails with IOException.
     */
    public String getUserPrompt() {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getUserPrompt");
            value = mObject.getUserPrompt();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("getUserPrompt", _o);
        }
        return value;
    }

    /**
     * The prompt text is passed through without checks.
     */
    public void setUserPrompt(String something) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setUserPrompt");
            mObject.setUserPrompt(something);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("setUserPrompt", _o);
        }
    }

    /**
     * The timeout is a double with no unit conversion here. A failed call returns 0.0, which looks
     * the same as a zero timeout.
     */
    public double getUserPromptTimeout() {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getUserPromptTimeout");
            value = mObject.getUserPromptTimeout();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("getUserPromptTimeout", _o);
        }
        return value;
    }

    /**
     * The double goes to the delegate as given. Negative or zero values are not rejected in the
     * proxy.
     */
    public void setUserPromptTimeout(double something) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setUserPromptTimeout");
            mObject.setUserPromptTimeout(something);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("setUserPromptTimeout", _o);
        }
    }

    /**
     * Returns the remote string or null on failure, like the other prompt getters.
     */
    public String getPasswordPrompt() {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getPasswordPrompt");
            value = mObject.getPasswordPrompt();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("getPasswordPrompt", _o);
        }
        return value;
    }

    /**
     * Setter that forwards the prompt string unchanged.
     */
    public void setPasswordPrompt(String something) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setPasswordPrompt");
            mObject.setPasswordPrompt(something);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("setPasswordPrompt", _o);
        }
    }

    /**
     * A double timeout where 0 is also the failure default, just as with getUserPromptTimeout.
     */
    public double getPasswordPromptTimeout() {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getPasswordPromptTimeout");
            value = mObject.getPasswordPromptTimeout();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("getPasswordPromptTimeout", _o);
        }
        return value;
    }

    /**
     * Forwards the double unchanged. No range check is made locally.
     */
    public void setPasswordPromptTimeout(double something) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setPasswordPromptTimeout");
            mObject.setPasswordPromptTimeout(something);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("setPasswordPromptTimeout", _o);
        }
    }

    /**
     * Returns the remote value, or null after a broadcast IOException.
     */
    public String getCommandPrompt() {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getCommandPrompt");
            value = mObject.getCommandPrompt();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("getCommandPrompt", _o);
        }
        return value;
    }

    /**
     * Forwards the string. The caller sees no failure signal.
     */
    public void setCommandPrompt(String something) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setCommandPrompt");
            mObject.setCommandPrompt(something);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("setCommandPrompt", _o);
        }
    }

    /**
     * Passes through the remote double. Failure and a real 0 cannot be told apart.
     */
    public double getCommandPromptTimeout() {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getCommandPromptTimeout");
            value = mObject.getCommandPromptTimeout();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("getCommandPromptTimeout", _o);
        }
        return value;
    }

    /**
     * The timeout value goes straight to the delegate.
     */
    public void setCommandPromptTimeout(double something) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setCommandPromptTimeout");
            mObject.setCommandPromptTimeout(something);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("setCommandPromptTimeout", _o);
        }
    }

    /**
     * String getter. null after a broadcast failure.
     */
    public String getSlmServer() {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getSlmServer");
            value = mObject.getSlmServer();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("getSlmServer", _o);
        }
        return value;
    }

    /**
     * Forwards the string to the delegate. Failure is only broadcast.
     */
    public void setSlmServer(String something) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setSlmServer");
            mObject.setSlmServer(something);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("setSlmServer", _o);
        }
    }

    /**
     * Returns the delegate's value on every call, with no caching in the proxy.
     */
    public String getUsername() {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getUsername");
            value = mObject.getUsername();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("getUsername", _o);
        }
        return value;
    }

    /**
     * Setter that forwards its argument as given.
     */
    public void setUsername(String something) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setUsername");
            mObject.setUsername(something);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("setUsername", _o);
        }
    }

    /**
     * The returned string comes unchanged from the remote delegate, and it is null after a
     * broadcast failure.
     */
    public String getPassword() {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getPassword");
            value = mObject.getPassword();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("getPassword", _o);
        }
        return value;
    }

    /**
     * The value is passed through unchanged. The proxy keeps no copy of it in any field.
     */
    public void setPassword(String something) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setPassword");
            mObject.setPassword(something);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("setPassword", _o);
        }
    }

    /**
     * Getter with the standard bracket. null on IOException.
     */
    public String getCurrentUsername() {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getCurrentUsername");
            value = mObject.getCurrentUsername();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("getCurrentUsername", _o);
        }
        return value;
    }

    /**
     * Forwards the string to the delegate without local checks.
     */
    public void setCurrentUsername(String something) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setCurrentUsername");
            mObject.setCurrentUsername(something);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("setCurrentUsername", _o);
        }
    }

    /**
     * Returns the delegate's string, or null on a failed call.
     */
    public String getCurrentPassword() {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getCurrentPassword");
            value = mObject.getCurrentPassword();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("getCurrentPassword", _o);
        }
        return value;
    }

    /**
     * Setter that forwards its argument unchanged.
     */
    public void setCurrentPassword(String something) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setCurrentPassword");
            mObject.setCurrentPassword(something);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("setCurrentPassword", _o);
        }
    }

    /**
     * Like isSlmServer, this is a double rather than a boolean, and 0 is returned both for a
     * remote 0 and for a failure.
     */
    public double isPasswordSet() {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("isPasswordSet");
            value = mObject.isPasswordSet();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("isPasswordSet", _o);
        }
        return value;
    }

    /**
     * Double flag passed straight through, with 0 as the failure default.
     */
    public double isUsernameSet() {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("isUsernameSet");
            value = mObject.isUsernameSet();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("isUsernameSet", _o);
        }
        return value;
    }

    /**
     * Each call asks the delegate anew, so the proxy does not guarantee that two calls return the
     * same string.
     */
    public String getTemporarySessionID() {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getTemporarySessionID");
            value = mObject.getTemporarySessionID();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("getTemporarySessionID", _o);
        }
        return value;
    }

    /**
     * Returns the remote string unchanged, or null after a broadcast failure.
     */
    public String getUniqueSessionID() {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getUniqueSessionID");
            value = mObject.getUniqueSessionID();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("getUniqueSessionID", _o);
        }
        return value;
    }

    /**
     * A single string goes to the remote check, and the double result is returned, or 0 if the
     * call fails.
     */
    public double verifyConnection(String something) {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("verifyConnection");
            value = mObject.verifyConnection(something);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("verifyConnection", _o);
        }
        return value;
    }

    /**
     * Returns 0 both when the remote reports 0 and when the call fails with an IOException. Any
     * other exception propagates instead.
     */
    public double isConnected() {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("isConnected");
            value = mObject.isConnected();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("isConnected", _o);
        }
        return value;
    }

    /**
     * Double result passed through. A broadcast failure yields 0.
     */
    public double testConnect() {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("testConnect");
            value = mObject.testConnect();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("testConnect", _o);
        }
        return value;
    }

    /**
     * Void call. A failure is visible only to the broadcast listeners.
     */
    public void testDisconnect() {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("testDisconnect");
            mObject.testDisconnect();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("testDisconnect", _o);
        }
    }

    /**
     * Only asks the remote side to disconnect. Unlike stop, it leaves mObject set, so later
     * forwarding calls still reach the delegate.
     */
    public void disconnect() {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("disconnect");
            mObject.disconnect();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("disconnect", _o);
        }
    }

    /**
     * Returns the remote double, or 0 when the call fails with IOException.
     */
    public double submitPreview() {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("submitPreview");
            value = mObject.submitPreview();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("submitPreview", _o);
        }
        return value;
    }

    /**
     * The single string argument is forwarded unchanged, and the remote path string is returned,
     * or null on failure.
     */
    public String getLibPath(String something) {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getLibPath");
            value = mObject.getLibPath(something);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("getLibPath", _o);
        }
        return value;
    }

    /**
     * The separator is taken from the delegate rather than from the local platform, so it can
     * differ from the client's own separator.
     */
    public String getFileSeparatorString() {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getFileSeparatorString");
            value = mObject.getFileSeparatorString();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("getFileSeparatorString", _o);
        }
        return value;
    }

    /**
     * Two strings are forwarded in order. The result is the remote double, or 0 on failure.
     */
    public double download(String something, String something1) {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("download");
            value = mObject.download(something, something1);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("download", _o);
        }
        return value;
    }

    /**
     * Same two-string forwarding as download. 0 on a broadcast IOException.
     */
    public double downloadCatalog(String something, String something1) {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("downloadCatalog");
            value = mObject.downloadCatalog(something, something1);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("downloadCatalog", _o);
        }
        return value;
    }

    /**
     * Forwards two strings in order and returns the remote double, or 0 if the call fails.
     */
    public double upload(String something, String something1) {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("upload");
            value = mObject.upload(something, something1);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("upload", _o);
        }
        return value;
    }

    /**
     * The result is a double, not a boolean. A failed call returns 0 just like a remote 0.
     */
    public double exist(String something, String something1) {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("exist");
            value = mObject.exist(something, something1);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("exist", _o);
        }
        return value;
    }

    /**
     * Returns the notes string from the delegate, or null on failure.
     */
    public String getNotes() {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getNotes");
            value = mObject.getNotes();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("getNotes", _o);
        }
        return value;
    }

    /**
     * Forwards the notes string unchanged. Failure is only broadcast.
     */
    public void setNotes(String something) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setNotes");
            mObject.setNotes(something);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("setNotes", _o);
        }
    }

    /**
     * Both strings reach the remote call in order. As a void call, it leaves failures visible only
     * through the broadcast.
     */
    public void submitLogEntry(String something, String something1) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("submitLogEntry");
            mObject.submitLogEntry(something, something1);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("submitLogEntry", _o);
        }
    }

    public double removeURL(Object something) {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("removeURL");
            // Same unwrapping as addURL, so a RemoteBaseClient argument is replaced by its
            // underlying object before the cast.
            Object p1Object = something;
            if (something instanceof com.ralnoro.rmi.RemoteBaseClient) {
                p1Object = ((com.ralnoro.rmi.RemoteBaseClient) something)._RemoteObject_getObject();
            }
            // A non-null argument that is neither a RemoteBaseClient nor a CORBA object throws
            // ClassCastException here, past the IOException handler.
            value = mObject.removeURL((org.omg.CORBA.Object) p1Object);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("removeURL", _o);
        }
        return value;
    }

    /**
     * Takes no argument and returns the remote double, or 0 after a broadcast failure.
     */
    public double clearURLs() {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("clearURLs");
            value = mObject.clearURLs();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("clearURLs", _o);
        }
        return value;
    }

    /**
     * Unlike load, this returns a double rather than an HList. Both double arguments reach the
     * remote call in the order given.
     */
    public double loadKeepOpen(double something, double something1) {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("loadKeepOpen");
            value = mObject.loadKeepOpen(something, something1);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("loadKeepOpen", _o);
        }
        return value;
    }

    public void addParent(Object something) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("addParent");
            // Unwraps a RemoteBaseClient to its underlying object so the remote call receives a
            // CORBA reference instead of the local proxy.
            Object p1Object = something;
            if (something instanceof com.ralnoro.rmi.RemoteBaseClient) {
                p1Object = ((com.ralnoro.rmi.RemoteBaseClient) something)._RemoteObject_getObject();
            }
            // Void call. A ClassCastException from the cast escapes, while an IOException is
            // broadcast and swallowed.
            mObject.addParent((org.omg.CORBA.Object) p1Object);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("addParent", _o);
        }
    }

    public void removeParent(Object something) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("removeParent");
            // Same unwrapping as addParent. Other object types must already be CORBA objects or
            // null.
            Object p1Object = something;
            if (something instanceof com.ralnoro.rmi.RemoteBaseClient) {
                p1Object = ((com.ralnoro.rmi.RemoteBaseClient) something)._RemoteObject_getObject();
            }
            mObject.removeParent((org.omg.CORBA.Object) p1Object);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("removeParent", _o);
        }
    }

    /**
     * The identifier is a double passed straight through. 0 is returned on failure.
     */
    public double getID() {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getID");
            value = mObject.getID();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("getID", _o);
        }
        return value;
    }

    /**
     * Returns the remote double, or 0 when an IOException is broadcast.
     */
    public double refresh() {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("refresh");
            value = mObject.refresh();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("refresh", _o);
        }
        return value;
    }

    /**
     * Same shape as refresh, with 0 as the failure default.
     */
    public double refreshParents() {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("refreshParents");
            value = mObject.refreshParents();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("refreshParents", _o);
        }
        return value;
    }

    /**
     * Returns the remote string, or null after a broadcast failure.
     */
    public String getModuser() {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getModuser");
            value = mObject.getModuser();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("getModuser", _o);
        }
        return value;
    }

    /**
     * The double flag is forwarded unchanged. The result follows the same rules as save, with 0 on
     * failure.
     */
    public double saveWithAuditLogFlag(double something) {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("saveWithAuditLogFlag");
            value = mObject.saveWithAuditLogFlag(something);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("saveWithAuditLogFlag", _o);
        }
        return value;
    }

    /**
     * Returns a String rather than a number or boolean, so callers compare text, and a null result
     * may mean the call failed.
     */
    public String getDeleteFlag() {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getDeleteFlag");
            value = mObject.getDeleteFlag();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("getDeleteFlag", _o);
        }
        return value;
    }

    /**
     * Each of these timestamp-style getters returns the remote string as is, with no parsing in
     * the proxy.
     */
    public String getCreated() {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getCreated");
            value = mObject.getCreated();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("getCreated", _o);
        }
        return value;
    }

    /**
     * String passed through unchanged, or null on failure.
     */
    public String getModified() {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getModified");
            value = mObject.getModified();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("getModified", _o);
        }
        return value;
    }

    /**
     * Returns the delegate's value, or null after a broadcast IOException.
     */
    public String getDeleted() {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getDeleted");
            value = mObject.getDeleted();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("getDeleted", _o);
        }
        return value;
    }

    /**
     * String getter. null when the remote call fails.
     */
    public String getSasSupplied() {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getSasSupplied");
            value = mObject.getSasSupplied();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("getSasSupplied", _o);
        }
        return value;
    }

    /**
     * Forwards the string unchanged. Failure is only broadcast.
     */
    public void setSasSupplied(String something) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setSasSupplied");
            mObject.setSasSupplied(something);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("setSasSupplied", _o);
        }
    }

    /**
     * The count arrives as a double. A failed call returns 0, the same as a remote zero.
     */
    public double getUpdateCount() {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getUpdateCount");
            value = mObject.getUpdateCount();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("getUpdateCount", _o);
        }
        return value;
    }

    /**
     * Returns the remote double, or 0 after a broadcast failure.
     */
    public double getMasterId() {
        double value = 0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getMasterId");
            value = mObject.getMasterId();
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("getMasterId", _o);
        }
        return value;
    }

    /**
     * Forwards the double unchanged. The proxy keeps no copy, so getMasterId reads it back from
     * the delegate.
     */
    public void setMasterId(double something) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setMasterId");
            mObject.setMasterId(something);
        } catch (java.io.IOException e1) {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        } finally {
            _RemoteObject_exit("setMasterId", _o);
        }
    }

//
// Class lookup for the lazily cached Class fields; a missing class becomes NoClassDefFoundError
//
    static Class classForName(String className) {
        try {
            // The one-argument form resolves the name with the class loader of this class and
            // initializes the loaded class.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // NoClassDefFoundError is unchecked, so the cached-class getters need no throws
            // clause. Only the message of the ClassNotFoundException is kept, not the exception
            // itself as a cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
};
