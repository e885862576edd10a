/*
 * Acts as a client-side proxy that forwards each folder operation to a remote method of the same
 * name through a shared AfRequestInterface handle. Before any operation is called,
 * _RemoteObject_getInstance or _RemoteObject_newInstance must run, because they set remoteObject,
 * which every operation uses, and pmode, which is the mode for caller inputs. Each operation
 * follows the same steps: enter under its name, clear the handle's arguments, add a result slot
 * with mode 12 when a value comes back, add the caller's inputs with pmode, invoke, read the
 * result slot, and exit in finally. Server-busy timeouts and remote errors are not rethrown here;
 * they are passed to _RemoteObject_broadcast as IOExceptions. If that call returns, the operation
 * returns its initial null or 0.0. stop clears this shared state and then calls the superclass
 * stop.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.net.server.AfRequestInterface;
import com.ralnoro.net.server.RemoteSasException;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.J2BaseClient;
import com.ralnoro.rmi.ServerBusyTimeoutException;

/**
 * The enter, exit, utility, broadcast and object-argument helpers used by every forwarding method
 * come from J2BaseClient. The folder operations themselves are the public methods that each
 * forward under their own name.
 */
public class _rprxJ2RANGESETFOLDER
    extends J2BaseClient
    implements RANGESETFOLDERInterface, DelegationModelInterface
{

    /**
     * Stops the proxy instance.
     */
    public void stop() {
        // Once the handle is dropped, any forwarding call made before a new
        // _RemoteObject_getInstance or _RemoteObject_newInstance reaches clearArguments on null.
        // That NullPointerException is not one of the caught types, so it propagates to the caller
        // after _RemoteObject_exit runs in finally.
        remoteObject = null;
        name = null;
        methodName = null;
        // pmode goes back to 0, the value it has before any instance is obtained, so the next
        // getInstance or newInstance must set it again before inputs are sent.
        pmode = 0;
        // The superclass stop runs only after this class has cleared its own four fields.
        super.stop();
    }

    /**
     * Accepts a remote handle; this proxy ignores it.
     *
     * @param object - remote handle.
     */
    public void _setRemoteHandle(Object object) {}

    /**
     * The request handle is taken from _RemoteObject_getUtility and shared by every call on this
     * instance. Each forwarding method clears it, fills it, invokes it and reads it back, so it
     * must be set before any of them runs.
     */
    protected AfRequestInterface remoteObject;
    /**
     * stop sets this to null; no shown method assigns it a value.
     */
    protected java.lang.String name;
    /**
     * Like name, this is only reset to null by stop in the shown code.
     */
    protected java.lang.String methodName;
    /**
     * This is the mode given with every caller-supplied argument. It stays 0 until an instance is
     * obtained, then becomes 11 or 10 depending on _RemoteObject_updateParms. Result slots never
     * use it; they always use 12.
     */
    protected int pmode;
    /**
     * The delegate Class is cached here. The field is static, so one loaded class serves every
     * proxy instance; _getDelegateClass fills it on first use.
     */
    static Class rangeSetFolderDelegateClass = null;

    /**
    * Creates the proxy and sets its remote catalog, name and local class name.
    *
    */
    public _rprxJ2RANGESETFOLDER() {
        // The superclass constructor runs before the remote identity is configured below.
        super();
        // The catalog, remote name, single-delegate setting and local class name are fixed here.
        // They are therefore in place before any _RemoteObject_getInstance or
        // _RemoteObject_newInstance call on this instance.
        _RemoteObject_setCatalog("SLMLIB.SLMENV.RANGESETFOLDER.CLASS");
        _RemoteObject_setName("RANGESETFOLDER");
        _RemoteObject_setReuseSingleDelegate(false);
        _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.RANGESETFOLDER");
    }

    /**
     * The superclass step runs first. pmode and remoteObject are assigned only if it returns
     * normally, so if it throws, both fields keep their previous values, which are 0 and null on a
     * new proxy.
     */
    public void _RemoteObject_getInstance() throws Exception {
        super._RemoteObject_getInstance();
        // Example: if _RemoteObject_updateParms() returns true, pmode becomes 11 and every later
        // input argument is sent with mode 11; if it returns false, they are sent with 10.
        pmode = (_RemoteObject_updateParms() ? 11 : 10);
        // The cast fails with ClassCastException if the utility is not an AfRequestInterface;
        // otherwise the handle is kept for all later forwarding calls.
        remoteObject = (AfRequestInterface) _RemoteObject_getUtility();
    }

    /**
     * This sets the same two fields as _RemoteObject_getInstance, but after the superclass
     * newInstance step. Either method leaves the proxy ready for forwarding calls.
     */
    public void _RemoteObject_newInstance() throws Exception {
        super._RemoteObject_newInstance();
        pmode = (_RemoteObject_updateParms() ? 11 : 10);
        remoteObject = (AfRequestInterface) _RemoteObject_getUtility();
    }

    /**
     * The proxy reports this constant as its version; it does not depend on any state.
     */
    public int _RemoteObject_version() {
        return 12;
    }

    /**
     * On the first call the delegate class is resolved by its fully qualified name; later calls
     * return the cached Class. If loading fails, classForName throws NoClassDefFoundError before
     * the assignment, the cache stays null, and the next call tries again.
     */
    public Class _getDelegateClass() {
        // the delegate class is loaded on first use and cached
        return (rangeSetFolderDelegateClass == null) ?
               (rangeSetFolderDelegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.RANGESETFOLDERDelegate")) :
               rangeSetFolderDelegateClass;
    }

    /**
     * The null string added with mode 12 reserves the slot the remote method writes into.
     * getStringArgument reads that slot back after the invoke.
     */
    public java.lang.String getName() {
        java.lang.String value = null;
        Object _o = null;

        try {
            // The token from _RemoteObject_enter is handed back to _RemoteObject_exit in finally.
            // If enter itself throws one of the caught types, exit still runs, with _o still null.
            _o = _RemoteObject_enter("getName");
            // The handle is shared across calls, so arguments from the previous call are cleared
            // before this call's slots are added.
            remoteObject.clearArguments();
            remoteObject.addStringArgument(null, 12);
            remoteObject.invokeRemoteMethod("getName");
            value = remoteObject.getStringArgument();
        } catch(ServerBusyTimeoutException exception) {
            // ServerBusyTimeoutException can be assigned to IOException, so it is broadcast as it
            // is, without wrapping.
            java.io.IOException ioException = exception;
            _RemoteObject_broadcast(ioException);
        } catch(RemoteSasException exception) {
            // RemoteSasException is wrapped in a new IOException built from its toString text
            // only. The original exception is therefore not attached as the cause.
            java.io.IOException ioException = new java.io.IOException(exception.toString());
            _RemoteObject_broadcast(ioException);
        } finally {
            _RemoteObject_exit("getName", _o);
        }
        // value stays null when either exception was caught and _RemoteObject_broadcast returned,
        // so null can mean either a null remote result or a broadcast error.
        return value;
    }

    /**
     * This follows the same steps as getName, except the reserved slot holds a list, read back
     * with getListArgument as an HListInterface.
     */
    public com.ralnoro.collection.hlist.HListInterface getParent() {
        com.ralnoro.collection.hlist.HListInterface value = null;
        Object _o = null;

        try {
            _o = _RemoteObject_enter("getParent");
            remoteObject.clearArguments();
            remoteObject.addListArgument(null, 12);
            remoteObject.invokeRemoteMethod("getParent");
            value = remoteObject.getListArgument();
        } catch(ServerBusyTimeoutException exception) {
            java.io.IOException ioException = exception;
            _RemoteObject_broadcast(ioException);
        } catch(RemoteSasException exception) {
            java.io.IOException ioException = new java.io.IOException(exception.toString());
            _RemoteObject_broadcast(ioException);
        } finally {
            _RemoteObject_exit("getParent", _o);
        }
        return value;
    }

    /**
     * Two slots are sent in order: the list result slot (null, mode 12), then the caller's double
     * with pmode. Example: load(5.0) with pmode 10 sends [null/12, 5.0/10] and returns the list
     * the server put in the first slot.
     */
    public com.ralnoro.collection.hlist.HListInterface load(double value) {
        com.ralnoro.collection.hlist.HListInterface value1 = null;
        Object _o = null;

        try {
            _o = _RemoteObject_enter("load");
            remoteObject.clearArguments();
            remoteObject.addListArgument(null, 12);
            remoteObject.addDoubleArgument(value, pmode);
            remoteObject.invokeRemoteMethod("load");
            value1 = remoteObject.getListArgument();
        } catch(ServerBusyTimeoutException exception) {
            java.io.IOException ioException = exception;
            _RemoteObject_broadcast(ioException);
        } catch(RemoteSasException exception) {
            java.io.IOException ioException = new java.io.IOException(exception.toString());
            _RemoteObject_broadcast(ioException);
        } finally {
            _RemoteObject_exit("load", _o);
        }
        return value1;
    }

    /**
     * No result slot is added. The new name is the only argument, sent with pmode, and nothing is
     * read back after the invoke. A null name is passed on to addStringArgument as it is.
     */
    public void setName(java.lang.String value) {
        Object _o = null;

        try {
            _o = _RemoteObject_enter("setName");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(value, pmode);
            remoteObject.invokeRemoteMethod("setName");
        } catch(ServerBusyTimeoutException exception) {
            java.io.IOException ioException = exception;
            _RemoteObject_broadcast(ioException);
        } catch(RemoteSasException exception) {
            java.io.IOException ioException = new java.io.IOException(exception.toString());
            _RemoteObject_broadcast(ioException);
        } finally {
            _RemoteObject_exit("setName", _o);
        }
    }

    /**
     * This returns the list written by the remote list method, or null after a broadcast error; no
     * input is sent.
     */
    public com.ralnoro.collection.hlist.HListInterface list() {
        com.ralnoro.collection.hlist.HListInterface value = null;
        Object _o = null;

        try {
            _o = _RemoteObject_enter("list");
            remoteObject.clearArguments();
            remoteObject.addListArgument(null, 12);
            remoteObject.invokeRemoteMethod("list");
            value = remoteObject.getListArgument();
        } catch(ServerBusyTimeoutException exception) {
            java.io.IOException ioException = exception;
            _RemoteObject_broadcast(ioException);
        } catch(RemoteSasException exception) {
            java.io.IOException ioException = new java.io.IOException(exception.toString());
            _RemoteObject_broadcast(ioException);
        } finally {
            _RemoteObject_exit("list", _o);
        }
        return value;
    }

    /**
     * The result slot is seeded with the local value, still 0.0 at that point, and then
     * overwritten by getDoubleArgument. After a caught error the method returns that 0.0, so a
     * zero return can mean either a remote zero or a broadcast failure.
     */
    public double save() {
        double value = 0.0;
        Object _o = null;

        try {
            _o = _RemoteObject_enter("save");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(value, 12);
            remoteObject.invokeRemoteMethod("save");
            value = remoteObject.getDoubleArgument();
        } catch(ServerBusyTimeoutException exception) {
            java.io.IOException ioException = exception;
            _RemoteObject_broadcast(ioException);
        } catch(RemoteSasException exception) {
            java.io.IOException ioException = new java.io.IOException(exception.toString());
            _RemoteObject_broadcast(ioException);
        } finally {
            _RemoteObject_exit("save", _o);
        }
        return value;
    }

    /**
     * This uses the same double-result steps as save, under the remote method name delete, and
     * takes no inputs.
     */
    public double delete() {
        double value = 0.0;
        Object _o = null;

        try {
            _o = _RemoteObject_enter("delete");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(value, 12);
            remoteObject.invokeRemoteMethod("delete");
            value = remoteObject.getDoubleArgument();
        } catch(ServerBusyTimeoutException exception) {
            java.io.IOException ioException = exception;
            _RemoteObject_broadcast(ioException);
        } catch(RemoteSasException exception) {
            java.io.IOException ioException = new java.io.IOException(exception.toString());
            _RemoteObject_broadcast(ioException);
        } finally {
            _RemoteObject_exit("delete", _o);
        }
        return value;
    }

    /**
     * Only the list result slot is sent. The list the remote duplicate method writes there is
     * returned, or null after a broadcast error.
     */
    public com.ralnoro.collection.hlist.HListInterface duplicate() {
        com.ralnoro.collection.hlist.HListInterface value = null;
        Object _o = null;

        try {
            _o = _RemoteObject_enter("duplicate");
            remoteObject.clearArguments();
            remoteObject.addListArgument(null, 12);
            remoteObject.invokeRemoteMethod("duplicate");
            value = remoteObject.getListArgument();
        } catch(ServerBusyTimeoutException exception) {
            java.io.IOException ioException = exception;
            _RemoteObject_broadcast(ioException);
        } catch(RemoteSasException exception) {
            java.io.IOException ioException = new java.io.IOException(exception.toString());
            _RemoteObject_broadcast(ioException);
        } finally {
            _RemoteObject_exit("duplicate", _o);
        }
        return value;
    }

    /**
     * The double result slot is added before the object, so the argument order is [result, value].
     * The object goes through the superclass helper _j2bc_addObjectArgument rather than straight
     * to the handle.
     */
    public double addURL(Object value) {
        double value1 = 0.0;
        Object _o = null;

        try {
            _o = _RemoteObject_enter("addURL");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(value1, 12);
            // Object inputs are marshalled by the superclass helper with pmode, while string and
            // double inputs go straight to remoteObject.
            _j2bc_addObjectArgument(value, pmode);
            remoteObject.invokeRemoteMethod("addURL");
            value1 = remoteObject.getDoubleArgument();
        } catch(ServerBusyTimeoutException exception) {
            java.io.IOException ioException = exception;
            _RemoteObject_broadcast(ioException);
        } catch(RemoteSasException exception) {
            java.io.IOException ioException = new java.io.IOException(exception.toString());
            _RemoteObject_broadcast(ioException);
        } finally {
            _RemoteObject_exit("addURL", _o);
        }
        return value1;
    }

    /**
     * A list result slot is sent with no inputs, and the list read back is returned.
     */
    public com.ralnoro.collection.hlist.HListInterface getURLs() {
        com.ralnoro.collection.hlist.HListInterface value = null;
        Object _o = null;

        try {
            _o = _RemoteObject_enter("getURLs");
            remoteObject.clearArguments();
            remoteObject.addListArgument(null, 12);
            remoteObject.invokeRemoteMethod("getURLs");
            value = remoteObject.getListArgument();
        } catch(ServerBusyTimeoutException exception) {
            java.io.IOException ioException = exception;
            _RemoteObject_broadcast(ioException);
        } catch(RemoteSasException exception) {
            java.io.IOException ioException = new java.io.IOException(exception.toString());
            _RemoteObject_broadcast(ioException);
        } finally {
            _RemoteObject_exit("getURLs", _o);
        }
        return value;
    }

    /**
     * This has the same shape as getURLs, calling the remote method getItems; it returns null if
     * an error was broadcast.
     */
    public com.ralnoro.collection.hlist.HListInterface getItems() {
        com.ralnoro.collection.hlist.HListInterface value = null;
        Object _o = null;

        try {
            _o = _RemoteObject_enter("getItems");
            remoteObject.clearArguments();
            remoteObject.addListArgument(null, 12);
            remoteObject.invokeRemoteMethod("getItems");
            value = remoteObject.getListArgument();
        } catch(ServerBusyTimeoutException exception) {
            java.io.IOException ioException = exception;
            _RemoteObject_broadcast(ioException);
        } catch(RemoteSasException exception) {
            java.io.IOException ioException = new java.io.IOException(exception.toString());
            _RemoteObject_broadcast(ioException);
        } finally {
            _RemoteObject_exit("getItems", _o);
        }
        return value;
    }

    /**
     * This has the same shape as getURLs, calling the remote method getSubfolders; there is no
     * caller input.
     */
    public com.ralnoro.collection.hlist.HListInterface getSubfolders() {
        com.ralnoro.collection.hlist.HListInterface value = null;
        Object _o = null;

        try {
            _o = _RemoteObject_enter("getSubfolders");
            remoteObject.clearArguments();
            remoteObject.addListArgument(null, 12);
            remoteObject.invokeRemoteMethod("getSubfolders");
            value = remoteObject.getListArgument();
        } catch(ServerBusyTimeoutException exception) {
            java.io.IOException ioException = exception;
            _RemoteObject_broadcast(ioException);
        } catch(RemoteSasException exception) {
            java.io.IOException ioException = new java.io.IOException(exception.toString());
            _RemoteObject_broadcast(ioException);
        } finally {
            _RemoteObject_exit("getSubfolders", _o);
        }
        return value;
    }

    /**
     * Example with pmode 11: addItem(x) sends 0.0 with mode 12, then x with mode 11 through
     * _j2bc_addObjectArgument, invokes addItem, and returns the double the server wrote into the
     * first slot.
     */
    public double addItem(Object value) {
        double value1 = 0.0;
        Object _o = null;

        try {
            _o = _RemoteObject_enter("addItem");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(value1, 12);
            _j2bc_addObjectArgument(value, pmode);
            remoteObject.invokeRemoteMethod("addItem");
            value1 = remoteObject.getDoubleArgument();
        } catch(ServerBusyTimeoutException exception) {
            java.io.IOException ioException = exception;
            _RemoteObject_broadcast(ioException);
        } catch(RemoteSasException exception) {
            java.io.IOException ioException = new java.io.IOException(exception.toString());
            _RemoteObject_broadcast(ioException);
        } finally {
            _RemoteObject_exit("addItem", _o);
        }
        return value1;
    }

    /**
     * This has the same two-slot order as addItem, [result double, object], under the remote name
     * addSubfolder.
     */
    public double addSubfolder(Object value) {
        double value1 = 0.0;
        Object _o = null;

        try {
            _o = _RemoteObject_enter("addSubfolder");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(value1, 12);
            _j2bc_addObjectArgument(value, pmode);
            remoteObject.invokeRemoteMethod("addSubfolder");
            value1 = remoteObject.getDoubleArgument();
        } catch(ServerBusyTimeoutException exception) {
            java.io.IOException ioException = exception;
            _RemoteObject_broadcast(ioException);
        } catch(RemoteSasException exception) {
            java.io.IOException ioException = new java.io.IOException(exception.toString());
            _RemoteObject_broadcast(ioException);
        } finally {
            _RemoteObject_exit("addSubfolder", _o);
        }
        return value1;
    }

    /**
     * The zero result slot goes first and the object to remove second; the returned double comes
     * from the first slot.
     */
    public double removeItem(Object value) {
        double value1 = 0.0;
        Object _o = null;

        try {
            _o = _RemoteObject_enter("removeItem");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(value1, 12);
            _j2bc_addObjectArgument(value, pmode);
            remoteObject.invokeRemoteMethod("removeItem");
            value1 = remoteObject.getDoubleArgument();
        } catch(ServerBusyTimeoutException exception) {
            java.io.IOException ioException = exception;
            _RemoteObject_broadcast(ioException);
        } catch(RemoteSasException exception) {
            java.io.IOException ioException = new java.io.IOException(exception.toString());
            _RemoteObject_broadcast(ioException);
        } finally {
            _RemoteObject_exit("removeItem", _o);
        }
        return value1;
    }

    /**
     * This has the same argument order and error handling as removeItem, forwarding to
     * removeSubfolder.
     */
    public double removeSubfolder(Object value) {
        double value1 = 0.0;
        Object _o = null;

        try {
            _o = _RemoteObject_enter("removeSubfolder");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(value1, 12);
            _j2bc_addObjectArgument(value, pmode);
            remoteObject.invokeRemoteMethod("removeSubfolder");
            value1 = remoteObject.getDoubleArgument();
        } catch(ServerBusyTimeoutException exception) {
            java.io.IOException ioException = exception;
            _RemoteObject_broadcast(ioException);
        } catch(RemoteSasException exception) {
            java.io.IOException ioException = new java.io.IOException(exception.toString());
            _RemoteObject_broadcast(ioException);
        } finally {
            _RemoteObject_exit("removeSubfolder", _o);
        }
        return value1;
    }

    /**
     * Two doubles are sent: the zero result slot with mode 12 and the caller's value with pmode.
     * The returned double is read from the result slot after the invoke.
     */
    public double saveValues(double value) {
        double value1 = 0.0;
        Object _o = null;

        try {
            _o = _RemoteObject_enter("saveValues");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(value1, 12);
            remoteObject.addDoubleArgument(value, pmode);
            remoteObject.invokeRemoteMethod("saveValues");
            value1 = remoteObject.getDoubleArgument();
        } catch(ServerBusyTimeoutException exception) {
            java.io.IOException ioException = exception;
            _RemoteObject_broadcast(ioException);
        } catch(RemoteSasException exception) {
            java.io.IOException ioException = new java.io.IOException(exception.toString());
            _RemoteObject_broadcast(ioException);
        } finally {
            _RemoteObject_exit("saveValues", _o);
        }
        return value1;
    }

    /**
     * A null string slot with mode 12 is reserved and the remote getNotes result is read from it.
     */
    public java.lang.String getNotes() {
        java.lang.String value = null;
        Object _o = null;

        try {
            _o = _RemoteObject_enter("getNotes");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(null, 12);
            remoteObject.invokeRemoteMethod("getNotes");
            value = remoteObject.getStringArgument();
        } catch(ServerBusyTimeoutException exception) {
            java.io.IOException ioException = exception;
            _RemoteObject_broadcast(ioException);
        } catch(RemoteSasException exception) {
            java.io.IOException ioException = new java.io.IOException(exception.toString());
            _RemoteObject_broadcast(ioException);
        } finally {
            _RemoteObject_exit("getNotes", _o);
        }
        return value;
    }

    /**
     * The notes string is the only argument, sent with pmode, and nothing is read back.
     */
    public void setNotes(java.lang.String value) {
        Object _o = null;

        try {
            _o = _RemoteObject_enter("setNotes");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(value, pmode);
            remoteObject.invokeRemoteMethod("setNotes");
        } catch(ServerBusyTimeoutException exception) {
            java.io.IOException ioException = exception;
            _RemoteObject_broadcast(ioException);
        } catch(RemoteSasException exception) {
            java.io.IOException ioException = new java.io.IOException(exception.toString());
            _RemoteObject_broadcast(ioException);
        } finally {
            _RemoteObject_exit("setNotes", _o);
        }
    }

    /**
     * Both strings are sent with pmode in parameter order, value then value1. There is no result
     * slot, so the method has nothing to read back.
     */
    public void submitLogEntry(java.lang.String value, java.lang.String value1) {
        Object _o = null;

        try {
            _o = _RemoteObject_enter("submitLogEntry");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(value, pmode);
            remoteObject.addStringArgument(value1, pmode);
            remoteObject.invokeRemoteMethod("submitLogEntry");
        } catch(ServerBusyTimeoutException exception) {
            java.io.IOException ioException = exception;
            _RemoteObject_broadcast(ioException);
        } catch(RemoteSasException exception) {
            java.io.IOException ioException = new java.io.IOException(exception.toString());
            _RemoteObject_broadcast(ioException);
        } finally {
            _RemoteObject_exit("submitLogEntry", _o);
        }
    }

    /**
     * This has the same [result double, object] order as addURL, forwarding to the remote
     * removeURL.
     */
    public double removeURL(Object value) {
        double value1 = 0.0;
        Object _o = null;

        try {
            _o = _RemoteObject_enter("removeURL");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(value1, 12);
            _j2bc_addObjectArgument(value, pmode);
            remoteObject.invokeRemoteMethod("removeURL");
            value1 = remoteObject.getDoubleArgument();
        } catch(ServerBusyTimeoutException exception) {
            java.io.IOException ioException = exception;
            _RemoteObject_broadcast(ioException);
        } catch(RemoteSasException exception) {
            java.io.IOException ioException = new java.io.IOException(exception.toString());
            _RemoteObject_broadcast(ioException);
        } finally {
            _RemoteObject_exit("removeURL", _o);
        }
        return value1;
    }

    /**
     * The result slot is the only argument. The double written by clearURLs is returned, or 0.0
     * after a broadcast error.
     */
    public double clearURLs() {
        double value = 0.0;
        Object _o = null;

        try {
            _o = _RemoteObject_enter("clearURLs");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(value, 12);
            remoteObject.invokeRemoteMethod("clearURLs");
            value = remoteObject.getDoubleArgument();
        } catch(ServerBusyTimeoutException exception) {
            java.io.IOException ioException = exception;
            _RemoteObject_broadcast(ioException);
        } catch(RemoteSasException exception) {
            java.io.IOException ioException = new java.io.IOException(exception.toString());
            _RemoteObject_broadcast(ioException);
        } finally {
            _RemoteObject_exit("clearURLs", _o);
        }
        return value;
    }

    /**
     * Three slots are sent in order: the result double (0.0, mode 12), value, then value1, both
     * with pmode. Example: loadKeepOpen(3.0, 1.0) with pmode 10 sends 0.0/12, 3.0/10, 1.0/10 and
     * returns the double read from the first slot.
     */
    public double loadKeepOpen(double value, double value1) {
        double value2 = 0.0;
        Object _o = null;

        try {
            _o = _RemoteObject_enter("loadKeepOpen");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(value2, 12);
            remoteObject.addDoubleArgument(value, pmode);
            remoteObject.addDoubleArgument(value1, pmode);
            remoteObject.invokeRemoteMethod("loadKeepOpen");
            value2 = remoteObject.getDoubleArgument();
        } catch(ServerBusyTimeoutException exception) {
            java.io.IOException ioException = exception;
            _RemoteObject_broadcast(ioException);
        } catch(RemoteSasException exception) {
            java.io.IOException ioException = new java.io.IOException(exception.toString());
            _RemoteObject_broadcast(ioException);
        } finally {
            _RemoteObject_exit("loadKeepOpen", _o);
        }
        return value2;
    }

    /**
     * Only the object is sent, with no result slot. The caller learns of a failure only through
     * the broadcast IOException, not through a return value.
     */
    public void addParent(Object value) {
        Object _o = null;

        try {
            _o = _RemoteObject_enter("addParent");
            remoteObject.clearArguments();
            _j2bc_addObjectArgument(value, pmode);
            remoteObject.invokeRemoteMethod("addParent");
        } catch(ServerBusyTimeoutException exception) {
            java.io.IOException ioException = exception;
            _RemoteObject_broadcast(ioException);
        } catch(RemoteSasException exception) {
            java.io.IOException ioException = new java.io.IOException(exception.toString());
            _RemoteObject_broadcast(ioException);
        } finally {
            _RemoteObject_exit("addParent", _o);
        }
    }

    /**
     * This mirrors addParent: a single object argument with pmode, forwarded to removeParent, with
     * nothing read back.
     */
    public void removeParent(Object value) {
        Object _o = null;

        try {
            _o = _RemoteObject_enter("removeParent");
            remoteObject.clearArguments();
            _j2bc_addObjectArgument(value, pmode);
            remoteObject.invokeRemoteMethod("removeParent");
        } catch(ServerBusyTimeoutException exception) {
            java.io.IOException ioException = exception;
            _RemoteObject_broadcast(ioException);
        } catch(RemoteSasException exception) {
            java.io.IOException ioException = new java.io.IOException(exception.toString());
            _RemoteObject_broadcast(ioException);
        } finally {
            _RemoteObject_exit("removeParent", _o);
        }
    }

    /**
     * The ID comes back as a double through the mode-12 result slot; the method returns 0.0 if an
     * error was broadcast.
     */
    public double getID() {
        double value = 0.0;
        Object _o = null;

        try {
            _o = _RemoteObject_enter("getID");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(value, 12);
            remoteObject.invokeRemoteMethod("getID");
            value = remoteObject.getDoubleArgument();
        } catch(ServerBusyTimeoutException exception) {
            java.io.IOException ioException = exception;
            _RemoteObject_broadcast(ioException);
        } catch(RemoteSasException exception) {
            java.io.IOException ioException = new java.io.IOException(exception.toString());
            _RemoteObject_broadcast(ioException);
        } finally {
            _RemoteObject_exit("getID", _o);
        }
        return value;
    }

    /**
     * This has the same shape as getID: the result slot only, then the double written by the
     * remote refresh method.
     */
    public double refresh() {
        double value = 0.0;
        Object _o = null;

        try {
            _o = _RemoteObject_enter("refresh");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(value, 12);
            remoteObject.invokeRemoteMethod("refresh");
            value = remoteObject.getDoubleArgument();
        } catch(ServerBusyTimeoutException exception) {
            java.io.IOException ioException = exception;
            _RemoteObject_broadcast(ioException);
        } catch(RemoteSasException exception) {
            java.io.IOException ioException = new java.io.IOException(exception.toString());
            _RemoteObject_broadcast(ioException);
        } finally {
            _RemoteObject_exit("refresh", _o);
        }
        return value;
    }

    /**
     * The result slot is the only argument, and the double written by refreshParents is returned.
     */
    public double refreshParents() {
        double value = 0.0;
        Object _o = null;

        try {
            _o = _RemoteObject_enter("refreshParents");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(value, 12);
            remoteObject.invokeRemoteMethod("refreshParents");
            value = remoteObject.getDoubleArgument();
        } catch(ServerBusyTimeoutException exception) {
            java.io.IOException ioException = exception;
            _RemoteObject_broadcast(ioException);
        } catch(RemoteSasException exception) {
            java.io.IOException ioException = new java.io.IOException(exception.toString());
            _RemoteObject_broadcast(ioException);
        } finally {
            _RemoteObject_exit("refreshParents", _o);
        }
        return value;
    }

    /**
     * A null string slot with mode 12 is reserved and the remote result is read back from it; null
     * is returned after a caught error.
     */
    public java.lang.String getModuser() {
        java.lang.String value = null;
        Object _o = null;

        try {
            _o = _RemoteObject_enter("getModuser");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(null, 12);
            remoteObject.invokeRemoteMethod("getModuser");
            value = remoteObject.getStringArgument();
        } catch(ServerBusyTimeoutException exception) {
            java.io.IOException ioException = exception;
            _RemoteObject_broadcast(ioException);
        } catch(RemoteSasException exception) {
            java.io.IOException ioException = new java.io.IOException(exception.toString());
            _RemoteObject_broadcast(ioException);
        } finally {
            _RemoteObject_exit("getModuser", _o);
        }
        return value;
    }

    /**
     * This uses the same two-double layout as saveValues: the result slot with 12, then the
     * caller's value with pmode, forwarded to saveWithAuditLogFlag.
     */
    public double saveWithAuditLogFlag(double value) {
        double value1 = 0.0;
        Object _o = null;

        try {
            _o = _RemoteObject_enter("saveWithAuditLogFlag");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(value1, 12);
            remoteObject.addDoubleArgument(value, pmode);
            remoteObject.invokeRemoteMethod("saveWithAuditLogFlag");
            value1 = remoteObject.getDoubleArgument();
        } catch(ServerBusyTimeoutException exception) {
            java.io.IOException ioException = exception;
            _RemoteObject_broadcast(ioException);
        } catch(RemoteSasException exception) {
            java.io.IOException ioException = new java.io.IOException(exception.toString());
            _RemoteObject_broadcast(ioException);
        } finally {
            _RemoteObject_exit("saveWithAuditLogFlag", _o);
        }
        return value1;
    }

    /**
     * There are no inputs; the double written into the result slot by forceSave is returned.
     */
    public double forceSave() {
        double value = 0.0;
        Object _o = null;

        try {
            _o = _RemoteObject_enter("forceSave");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(value, 12);
            remoteObject.invokeRemoteMethod("forceSave");
            value = remoteObject.getDoubleArgument();
        } catch(ServerBusyTimeoutException exception) {
            java.io.IOException ioException = exception;
            _RemoteObject_broadcast(ioException);
        } catch(RemoteSasException exception) {
            java.io.IOException ioException = new java.io.IOException(exception.toString());
            _RemoteObject_broadcast(ioException);
        } finally {
            _RemoteObject_exit("forceSave", _o);
        }
        return value;
    }

    /**
     * The flag is returned as a string read from the reserved mode-12 slot.
     */
    public java.lang.String getDeleteFlag() {
        java.lang.String value = null;
        Object _o = null;

        try {
            _o = _RemoteObject_enter("getDeleteFlag");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(null, 12);
            remoteObject.invokeRemoteMethod("getDeleteFlag");
            value = remoteObject.getStringArgument();
        } catch(ServerBusyTimeoutException exception) {
            java.io.IOException ioException = exception;
            _RemoteObject_broadcast(ioException);
        } catch(RemoteSasException exception) {
            java.io.IOException ioException = new java.io.IOException(exception.toString());
            _RemoteObject_broadcast(ioException);
        } finally {
            _RemoteObject_exit("getDeleteFlag", _o);
        }
        return value;
    }

    /**
     * The string result comes from the slot reserved with null and mode 12, and is null after a
     * broadcast error.
     */
    public java.lang.String getCreated() {
        java.lang.String value = null;
        Object _o = null;

        try {
            _o = _RemoteObject_enter("getCreated");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(null, 12);
            remoteObject.invokeRemoteMethod("getCreated");
            value = remoteObject.getStringArgument();
        } catch(ServerBusyTimeoutException exception) {
            java.io.IOException ioException = exception;
            _RemoteObject_broadcast(ioException);
        } catch(RemoteSasException exception) {
            java.io.IOException ioException = new java.io.IOException(exception.toString());
            _RemoteObject_broadcast(ioException);
        } finally {
            _RemoteObject_exit("getCreated", _o);
        }
        return value;
    }

    /**
     * This has the same string-result shape as getCreated, forwarding to getModified.
     */
    public java.lang.String getModified() {
        java.lang.String value = null;
        Object _o = null;

        try {
            _o = _RemoteObject_enter("getModified");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(null, 12);
            remoteObject.invokeRemoteMethod("getModified");
            value = remoteObject.getStringArgument();
        } catch(ServerBusyTimeoutException exception) {
            java.io.IOException ioException = exception;
            _RemoteObject_broadcast(ioException);
        } catch(RemoteSasException exception) {
            java.io.IOException ioException = new java.io.IOException(exception.toString());
            _RemoteObject_broadcast(ioException);
        } finally {
            _RemoteObject_exit("getModified", _o);
        }
        return value;
    }

    /**
     * This has the same string-result shape as getCreated, forwarding to getDeleted.
     */
    public java.lang.String getDeleted() {
        java.lang.String value = null;
        Object _o = null;

        try {
            _o = _RemoteObject_enter("getDeleted");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(null, 12);
            remoteObject.invokeRemoteMethod("getDeleted");
            value = remoteObject.getStringArgument();
        } catch(ServerBusyTimeoutException exception) {
            java.io.IOException ioException = exception;
            _RemoteObject_broadcast(ioException);
        } catch(RemoteSasException exception) {
            java.io.IOException ioException = new java.io.IOException(exception.toString());
            _RemoteObject_broadcast(ioException);
        } finally {
            _RemoteObject_exit("getDeleted", _o);
        }
        return value;
    }

    /**
     * The string result comes from the mode-12 slot; no caller input is sent.
     */
    public java.lang.String getSasSupplied() {
        java.lang.String value = null;
        Object _o = null;

        try {
            _o = _RemoteObject_enter("getSasSupplied");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(null, 12);
            remoteObject.invokeRemoteMethod("getSasSupplied");
            value = remoteObject.getStringArgument();
        } catch(ServerBusyTimeoutException exception) {
            java.io.IOException ioException = exception;
            _RemoteObject_broadcast(ioException);
        } catch(RemoteSasException exception) {
            java.io.IOException ioException = new java.io.IOException(exception.toString());
            _RemoteObject_broadcast(ioException);
        } finally {
            _RemoteObject_exit("getSasSupplied", _o);
        }
        return value;
    }

    /**
     * The single string input is sent with pmode and nothing is read back, matching setName and
     * setNotes.
     */
    public void setSasSupplied(java.lang.String value) {
        Object _o = null;

        try {
            _o = _RemoteObject_enter("setSasSupplied");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(value, pmode);
            remoteObject.invokeRemoteMethod("setSasSupplied");
        } catch(ServerBusyTimeoutException exception) {
            java.io.IOException ioException = exception;
            _RemoteObject_broadcast(ioException);
        } catch(RemoteSasException exception) {
            java.io.IOException ioException = new java.io.IOException(exception.toString());
            _RemoteObject_broadcast(ioException);
        } finally {
            _RemoteObject_exit("setSasSupplied", _o);
        }
    }

    /**
     * The count comes back as a double through the result slot; 0.0 is returned after a broadcast
     * error.
     */
    public double getUpdateCount() {
        double value = 0.0;
        Object _o = null;

        try {
            _o = _RemoteObject_enter("getUpdateCount");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(value, 12);
            remoteObject.invokeRemoteMethod("getUpdateCount");
            value = remoteObject.getDoubleArgument();
        } catch(ServerBusyTimeoutException exception) {
            java.io.IOException ioException = exception;
            _RemoteObject_broadcast(ioException);
        } catch(RemoteSasException exception) {
            java.io.IOException ioException = new java.io.IOException(exception.toString());
            _RemoteObject_broadcast(ioException);
        } finally {
            _RemoteObject_exit("getUpdateCount", _o);
        }
        return value;
    }

    /**
     * There are no inputs; the double read from the mode-12 result slot is returned.
     */
    public double getMasterId() {
        double value = 0.0;
        Object _o = null;

        try {
            _o = _RemoteObject_enter("getMasterId");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(value, 12);
            remoteObject.invokeRemoteMethod("getMasterId");
            value = remoteObject.getDoubleArgument();
        } catch(ServerBusyTimeoutException exception) {
            java.io.IOException ioException = exception;
            _RemoteObject_broadcast(ioException);
        } catch(RemoteSasException exception) {
            java.io.IOException ioException = new java.io.IOException(exception.toString());
            _RemoteObject_broadcast(ioException);
        } finally {
            _RemoteObject_exit("getMasterId", _o);
        }
        return value;
    }

    /**
     * The new id is the only argument, sent with pmode as a double, and the remote call returns
     * nothing to read.
     */
    public void setMasterId(double value) {
        Object _o = null;

        try {
            _o = _RemoteObject_enter("setMasterId");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(value, pmode);
            remoteObject.invokeRemoteMethod("setMasterId");
        } catch(ServerBusyTimeoutException exception) {
            java.io.IOException ioException = exception;
            _RemoteObject_broadcast(ioException);
        } catch(RemoteSasException exception) {
            java.io.IOException ioException = new java.io.IOException(exception.toString());
            _RemoteObject_broadcast(ioException);
        } finally {
            _RemoteObject_exit("setMasterId", _o);
        }
    }

    /**
     * Returns a <code>Class</code> object.
     *
     * @param name      - name of class.
     */
    static Class classForName(String name) {
        // Class.forName with one argument resolves the name through the class loader that defined
        // this proxy class and initializes the class.
        try {
            return Class.forName(name);
        } catch(java.lang.ClassNotFoundException exception) {
        // The checked ClassNotFoundException becomes an unchecked NoClassDefFoundError carrying
        // only its message, so _getDelegateClass needs no throws clause; the original exception is
        // not set as the cause.
        throw new NoClassDefFoundError(exception.getMessage());
        }
    }

}
