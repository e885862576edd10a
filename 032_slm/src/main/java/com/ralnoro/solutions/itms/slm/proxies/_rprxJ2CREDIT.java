/*
 * Acts as a client-side proxy that forwards every business call for a credit record to a remote
 * server object through a shared request buffer held in remoteObject. Before any call, one of the
 * two instance methods must run: it fills remoteObject and picks pmode, the mode tag applied to
 * every caller-supplied argument. Each proxy method follows the same sequence: enter, clear the
 * buffer, push a result placeholder and then the inputs in order, invoke the remote method by
 * name, read the result back, and exit in a finally block. Server-busy timeouts and remote server
 * errors go to the inherited broadcast hook instead of being thrown directly.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.net.server.AfRequestInterface;

/**
 * Every remote call on one instance goes through the single remoteObject buffer and the enter/exit
 * pair inherited from the base client. The delegate class is looked up by name and cached in a
 * static field, so all instances share it.
 */
public class _rprxJ2CREDIT extends com.ralnoro.rmi.J2BaseClient implements CREDITInterface, com.ralnoro.rmi.DelegationModelInterface {
    /**
     * Set only by the two instance methods. Until one of them runs it is null, and a proxy call
     * then fails with a NullPointerException at clearArguments; the catch clauses do not handle
     * that, but the finally block still calls exit.
     */
    protected com.ralnoro.net.server.AfRequestInterface remoteObject;
    protected String name;
    protected String methodName;
    /**
     * Holds 11 or 10, chosen from _RemoteObject_updateParms. Each argument the caller passes is
     * tagged with it, while result placeholders always use the fixed tag 12.
     */
    protected int pmode;
    
    /**
     * Clears this proxy's own fields before handing off to the base stop. After this, remoteObject
     * is null again, so another instance method must run before any further proxy call.
     */
    public void stop() {
        this.remoteObject = null;
        this.name = null;
        this.methodName = null;
        this.pmode = 0;
        super.stop();
    }
    
    public void _setRemoteHandle(Object handle) {}
    
    /**
     * Only configures the base client here. It does not connect, so remoteObject and pmode keep
     * their defaults until an instance method runs.
     */
    public _rprxJ2CREDIT() {
        this._RemoteObject_setCatalog("SLMLIB.SLMENV.CREDIT.CLASS");
        this._RemoteObject_setName("CREDIT");
        // Passes false to the base client's single-delegate reuse setting.
        this._RemoteObject_setReuseSingleDelegate(false);
        this._RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.CREDIT");
    }
    
    /**
     * Retrieves the remote instance through the base class and then picks up its request utility.
     * newInstance below runs the same two follow-up steps after a different super call.
     */
    public void _RemoteObject_getInstance() throws Exception {
        super._RemoteObject_getInstance();
        // If updateParms returns true, pmode becomes 11 and every later input argument is tagged
        // 11; otherwise it is tagged 10. The flag is read again on each instance call, so a second
        // call can change the tag.
        this.pmode = (this._RemoteObject_updateParms())?11:10;
        // The cast throws ClassCastException if the base utility is not an AfRequestInterface. In
        // that case remoteObject keeps its previous value and pmode has already been updated.
        this.remoteObject = (AfRequestInterface) this._RemoteObject_getUtility();
    }
    
    /**
     * Same as getInstance except for the super call. Both must set pmode and remoteObject, or
     * later proxy calls use stale or null state.
     */
    public void _RemoteObject_newInstance() throws Exception {
        super._RemoteObject_newInstance();
        this.pmode = (this._RemoteObject_updateParms())?11:10;
        this.remoteObject = (AfRequestInterface) this._RemoteObject_getUtility();
    }
    
    public int _RemoteObject_version() {
        return 12;
    }
    
    // Delegate class, resolved by name on first use and cached.
    static private Class creditDelegateClass;
    /**
     * The first call loads the class. If loading throws, the field stays null and the next call
     * tries again. Later calls return the cached Class without another lookup.
     */
    public Class _getDelegateClass() {
        return (creditDelegateClass == null) 
            ?(creditDelegateClass = loadClass("com.ralnoro.solutions.itms.slm.proxies.CREDITDelegate")) 
            :creditDelegateClass;
    }
    
    /**
     * Template for every call below: a null String placeholder tagged 12 goes into slot one, the
     * remote "getName" runs, and the String is read back. If a handled exception occurs, the
     * method returns null unless broadcast throws.
     */
    public String getName() {
        String _retVal = null;
        Object _memblock = null;
        try {
            // Must run before the buffer is touched. Its return value is handed to exit in the
            // finally block, and that value is null if enter itself throws.
            _memblock = this._RemoteObject_enter("getName");
            // The same literal is used for enter, invoke and exit. Renaming the remote method
            // means changing all three in step.
            java.lang.String _method = "getName";
            // Clearing first is required because the buffer is shared across calls. Without it,
            // leftover arguments from the previous call would be sent along with this one.
            this.remoteObject.clearArguments();
            // The placeholder fixes the type of the value that getStringArgument reads back after
            // the call. Getters push no other argument.
            this.remoteObject.addStringArgument(null,12);
            this.remoteObject.invokeRemoteMethod(_method);
            // Reached only if invokeRemoteMethod returns normally. An exception leaves _retVal at
            // its initial null.
            _retVal = this.remoteObject.getStringArgument();
        } catch (com.ralnoro.rmi.ServerBusyTimeoutException _e) {
            // The timeout exception is passed to broadcast unchanged. Whatever broadcast does, it
            // is not rethrown here.
            _RemoteObject_broadcast(_e);
        } catch (com.ralnoro.net.server.RemoteSasException _e) {
            // Only the toString text of the remote error goes into the new IOException. The
            // original exception object is not attached as its cause.
            _RemoteObject_broadcast(new java.io.IOException(_e.toString()));
        } finally {
            // Runs on success, on a handled exception and on an unhandled one, so every enter is
            // paired with an exit under the same name.
            this._RemoteObject_exit("getName", _memblock);
        }
        // After a handled failure this returns the initial null, which callers cannot tell apart
        // from a server that returned null.
        return _retVal;
    }
    
    /**
     * Same sequence as getName, but slot one is a null list placeholder and the result is read
     * with getListArgument.
     */
    public HListInterface getParent() {
        HListInterface _retVal = null;
        Object _memblock = null;
        try {
            _memblock = this._RemoteObject_enter("getParent");
            java.lang.String _method = "getParent";
            this.remoteObject.clearArguments();
            this.remoteObject.addListArgument(null,12);
            this.remoteObject.invokeRemoteMethod(_method);
            // The cast throws ClassCastException if the returned list object does not implement
            // HListInterface. That exception is not caught here, though exit still runs.
            _retVal = (HListInterface)this.remoteObject.getListArgument();
        } catch (com.ralnoro.rmi.ServerBusyTimeoutException _e) {
            _RemoteObject_broadcast(_e);
        } catch (com.ralnoro.net.server.RemoteSasException _e) {
            _RemoteObject_broadcast(new java.io.IOException(_e.toString()));
        } finally {
            this._RemoteObject_exit("getParent", _memblock);
        }
        return _retVal;
    }
    
    /**
     * Example: load(42.0) sends the buffer [list placeholder tagged 12, 42.0 tagged pmode] to
     * "load" and returns the list read back. The placeholder must stay first, ahead of the input.
     */
    public HListInterface load(double arg1) {
        HListInterface _retVal = null;
        Object _memblock = null;
        try {
            _memblock = this._RemoteObject_enter("load");
            java.lang.String _method = "load";
            this.remoteObject.clearArguments();
            this.remoteObject.addListArgument(null,12);
            // Inputs take pmode, not 12, so with updateParms true this argument is tagged 11.
            this.remoteObject.addDoubleArgument(arg1,this.pmode);
            this.remoteObject.invokeRemoteMethod(_method);
            _retVal = (HListInterface)this.remoteObject.getListArgument();
        } catch (com.ralnoro.rmi.ServerBusyTimeoutException _e) {
            _RemoteObject_broadcast(_e);
        } catch (com.ralnoro.net.server.RemoteSasException _e) {
            _RemoteObject_broadcast(new java.io.IOException(_e.toString()));
        } finally {
            this._RemoteObject_exit("load", _memblock);
        }
        return _retVal;
    }
    
    /**
     * A setter pushes no placeholder and reads nothing back. The buffer holds only the value
     * tagged pmode.
     */
    public void setName(String arg1) {
        Object _memblock = null;
        try {
            _memblock = this._RemoteObject_enter("setName");
            java.lang.String _method = "setName";
            this.remoteObject.clearArguments();
            // A null arg1 is pushed as is; nothing here checks for it.
            this.remoteObject.addStringArgument(arg1,this.pmode);
            this.remoteObject.invokeRemoteMethod(_method);
        } catch (com.ralnoro.rmi.ServerBusyTimeoutException _e) {
            _RemoteObject_broadcast(_e);
        } catch (com.ralnoro.net.server.RemoteSasException _e) {
            _RemoteObject_broadcast(new java.io.IOException(_e.toString()));
        } finally {
            this._RemoteObject_exit("setName", _memblock);
        }
    }
    
    /**
     * Same list-returning sequence as getParent, under the remote name "list" with no inputs.
     */
    public HListInterface list() {
        HListInterface _retVal = null;
        Object _memblock = null;
        try {
            _memblock = this._RemoteObject_enter("list");
            java.lang.String _method = "list";
            this.remoteObject.clearArguments();
            this.remoteObject.addListArgument(null,12);
            this.remoteObject.invokeRemoteMethod(_method);
            _retVal = (HListInterface)this.remoteObject.getListArgument();
        } catch (com.ralnoro.rmi.ServerBusyTimeoutException _e) {
            _RemoteObject_broadcast(_e);
        } catch (com.ralnoro.net.server.RemoteSasException _e) {
            _RemoteObject_broadcast(new java.io.IOException(_e.toString()));
        } finally {
            this._RemoteObject_exit("list", _memblock);
        }
        return _retVal;
    }
    
    /**
     * A 0.0 double placeholder tagged 12 sets the result type, and the double is read back. After
     * a handled failure the caller gets 0.0.
     */
    public double save() {
        double _retVal = 0.0;
        Object _memblock = null;
        try {
            _memblock = this._RemoteObject_enter("save");
            java.lang.String _method = "save";
            this.remoteObject.clearArguments();
            this.remoteObject.addDoubleArgument(0.0,12);
            this.remoteObject.invokeRemoteMethod(_method);
            // Reads the value the server put back into the double slot.
            _retVal = this.remoteObject.getDoubleArgument();
        } catch (com.ralnoro.rmi.ServerBusyTimeoutException _e) {
            _RemoteObject_broadcast(_e);
        } catch (com.ralnoro.net.server.RemoteSasException _e) {
            _RemoteObject_broadcast(new java.io.IOException(_e.toString()));
        } finally {
            this._RemoteObject_exit("save", _memblock);
        }
        return _retVal;
    }
    
    /**
     * Same double-returning sequence as save, under "delete". A returned 0.0 may mean a handled
     * failure as well as a server result.
     */
    public double delete() {
        double _retVal = 0.0;
        Object _memblock = null;
        try {
            _memblock = this._RemoteObject_enter("delete");
            java.lang.String _method = "delete";
            this.remoteObject.clearArguments();
            this.remoteObject.addDoubleArgument(0.0,12);
            this.remoteObject.invokeRemoteMethod(_method);
            _retVal = this.remoteObject.getDoubleArgument();
        } catch (com.ralnoro.rmi.ServerBusyTimeoutException _e) {
            _RemoteObject_broadcast(_e);
        } catch (com.ralnoro.net.server.RemoteSasException _e) {
            _RemoteObject_broadcast(new java.io.IOException(_e.toString()));
        } finally {
            this._RemoteObject_exit("delete", _memblock);
        }
        return _retVal;
    }
    
    /**
     * Same list-returning sequence as list, under "duplicate".
     */
    public HListInterface duplicate() {
        HListInterface _retVal = null;
        Object _memblock = null;
        try {
            _memblock = this._RemoteObject_enter("duplicate");
            java.lang.String _method = "duplicate";
            this.remoteObject.clearArguments();
            this.remoteObject.addListArgument(null,12);
            this.remoteObject.invokeRemoteMethod(_method);
            _retVal = (HListInterface)this.remoteObject.getListArgument();
        } catch (com.ralnoro.rmi.ServerBusyTimeoutException _e) {
            _RemoteObject_broadcast(_e);
        } catch (com.ralnoro.net.server.RemoteSasException _e) {
            _RemoteObject_broadcast(new java.io.IOException(_e.toString()));
        } finally {
            this._RemoteObject_exit("duplicate", _memblock);
        }
        return _retVal;
    }
    
    /**
     * Object arguments go through the inherited _j2bc_addObjectArgument instead of calling the
     * buffer directly. The buffer order is [0.0 tagged 12, arg1 tagged pmode].
     */
    public double addURL(Object arg1) {
        double _retVal = 0.0;
        Object _memblock = null;
        try {
            _memblock = this._RemoteObject_enter("addURL");
            java.lang.String _method = "addURL";
            this.remoteObject.clearArguments();
            this.remoteObject.addDoubleArgument(0.0,12);
            // Same mode rule as the primitive inputs: the object argument is tagged with pmode,
            // never 12.
            this._j2bc_addObjectArgument(arg1,this.pmode);
            this.remoteObject.invokeRemoteMethod(_method);
            _retVal = this.remoteObject.getDoubleArgument();
        } catch (com.ralnoro.rmi.ServerBusyTimeoutException _e) {
            _RemoteObject_broadcast(_e);
        } catch (com.ralnoro.net.server.RemoteSasException _e) {
            _RemoteObject_broadcast(new java.io.IOException(_e.toString()));
        } finally {
            this._RemoteObject_exit("addURL", _memblock);
        }
        return _retVal;
    }
    
    /**
     * Same list-returning sequence, under "getURLs".
     */
    public HListInterface getURLs() {
        HListInterface _retVal = null;
        Object _memblock = null;
        try {
            _memblock = this._RemoteObject_enter("getURLs");
            java.lang.String _method = "getURLs";
            this.remoteObject.clearArguments();
            this.remoteObject.addListArgument(null,12);
            this.remoteObject.invokeRemoteMethod(_method);
            _retVal = (HListInterface)this.remoteObject.getListArgument();
        } catch (com.ralnoro.rmi.ServerBusyTimeoutException _e) {
            _RemoteObject_broadcast(_e);
        } catch (com.ralnoro.net.server.RemoteSasException _e) {
            _RemoteObject_broadcast(new java.io.IOException(_e.toString()));
        } finally {
            this._RemoteObject_exit("getURLs", _memblock);
        }
        return _retVal;
    }
    
    /**
     * Example: with pmode 10, saveValues(1.0) sends [0.0 tagged 12, 1.0 tagged 10] and returns the
     * double read back, or 0.0 after a handled failure.
     */
    public double saveValues(double arg1) {
        double _retVal = 0.0;
        Object _memblock = null;
        try {
            _memblock = this._RemoteObject_enter("saveValues");
            java.lang.String _method = "saveValues";
            this.remoteObject.clearArguments();
            this.remoteObject.addDoubleArgument(0.0,12);
            this.remoteObject.addDoubleArgument(arg1,this.pmode);
            this.remoteObject.invokeRemoteMethod(_method);
            _retVal = this.remoteObject.getDoubleArgument();
        } catch (com.ralnoro.rmi.ServerBusyTimeoutException _e) {
            _RemoteObject_broadcast(_e);
        } catch (com.ralnoro.net.server.RemoteSasException _e) {
            _RemoteObject_broadcast(new java.io.IOException(_e.toString()));
        } finally {
            this._RemoteObject_exit("saveValues", _memblock);
        }
        return _retVal;
    }
    
    /**
     * Setter layout: a single String tagged pmode and no result slot.
     */
    public void setTerm(String arg1) {
        Object _memblock = null;
        try {
            _memblock = this._RemoteObject_enter("setTerm");
            java.lang.String _method = "setTerm";
            this.remoteObject.clearArguments();
            this.remoteObject.addStringArgument(arg1,this.pmode);
            this.remoteObject.invokeRemoteMethod(_method);
        } catch (com.ralnoro.rmi.ServerBusyTimeoutException _e) {
            _RemoteObject_broadcast(_e);
        } catch (com.ralnoro.net.server.RemoteSasException _e) {
            _RemoteObject_broadcast(new java.io.IOException(_e.toString()));
        } finally {
            this._RemoteObject_exit("setTerm", _memblock);
        }
    }
    
    /**
     * Getter layout: a null String placeholder tagged 12, read back after "getTerm".
     */
    public String getTerm() {
        String _retVal = null;
        Object _memblock = null;
        try {
            _memblock = this._RemoteObject_enter("getTerm");
            java.lang.String _method = "getTerm";
            this.remoteObject.clearArguments();
            this.remoteObject.addStringArgument(null,12);
            this.remoteObject.invokeRemoteMethod(_method);
            _retVal = this.remoteObject.getStringArgument();
        } catch (com.ralnoro.rmi.ServerBusyTimeoutException _e) {
            _RemoteObject_broadcast(_e);
        } catch (com.ralnoro.net.server.RemoteSasException _e) {
            _RemoteObject_broadcast(new java.io.IOException(_e.toString()));
        } finally {
            this._RemoteObject_exit("getTerm", _memblock);
        }
        return _retVal;
    }
    
    /**
     * Same String getter sequence as getTerm, under "getCurrency".
     */
    public String getCurrency() {
        String _retVal = null;
        Object _memblock = null;
        try {
            _memblock = this._RemoteObject_enter("getCurrency");
            java.lang.String _method = "getCurrency";
            this.remoteObject.clearArguments();
            this.remoteObject.addStringArgument(null,12);
            this.remoteObject.invokeRemoteMethod(_method);
            _retVal = this.remoteObject.getStringArgument();
        } catch (com.ralnoro.rmi.ServerBusyTimeoutException _e) {
            _RemoteObject_broadcast(_e);
        } catch (com.ralnoro.net.server.RemoteSasException _e) {
            _RemoteObject_broadcast(new java.io.IOException(_e.toString()));
        } finally {
            this._RemoteObject_exit("getCurrency", _memblock);
        }
        return _retVal;
    }
    
    /**
     * Same setter layout as setTerm, under "setCurrency".
     */
    public void setCurrency(String arg1) {
        Object _memblock = null;
        try {
            _memblock = this._RemoteObject_enter("setCurrency");
            java.lang.String _method = "setCurrency";
            this.remoteObject.clearArguments();
            this.remoteObject.addStringArgument(arg1,this.pmode);
            this.remoteObject.invokeRemoteMethod(_method);
        } catch (com.ralnoro.rmi.ServerBusyTimeoutException _e) {
            _RemoteObject_broadcast(_e);
        } catch (com.ralnoro.net.server.RemoteSasException _e) {
            _RemoteObject_broadcast(new java.io.IOException(_e.toString()));
        } finally {
            this._RemoteObject_exit("setCurrency", _memblock);
        }
    }
    
    /**
     * The result comes back through a String slot, not a double, so any numeric conversion is left
     * to the caller.
     */
    public String getAmount() {
        String _retVal = null;
        Object _memblock = null;
        try {
            _memblock = this._RemoteObject_enter("getAmount");
            java.lang.String _method = "getAmount";
            this.remoteObject.clearArguments();
            this.remoteObject.addStringArgument(null,12);
            this.remoteObject.invokeRemoteMethod(_method);
            _retVal = this.remoteObject.getStringArgument();
        } catch (com.ralnoro.rmi.ServerBusyTimeoutException _e) {
            _RemoteObject_broadcast(_e);
        } catch (com.ralnoro.net.server.RemoteSasException _e) {
            _RemoteObject_broadcast(new java.io.IOException(_e.toString()));
        } finally {
            this._RemoteObject_exit("getAmount", _memblock);
        }
        return _retVal;
    }
    
    /**
     * Takes a String to match getAmount. The value is sent as text, tagged pmode.
     */
    public void setAmount(String arg1) {
        Object _memblock = null;
        try {
            _memblock = this._RemoteObject_enter("setAmount");
            java.lang.String _method = "setAmount";
            this.remoteObject.clearArguments();
            this.remoteObject.addStringArgument(arg1,this.pmode);
            this.remoteObject.invokeRemoteMethod(_method);
        } catch (com.ralnoro.rmi.ServerBusyTimeoutException _e) {
            _RemoteObject_broadcast(_e);
        } catch (com.ralnoro.net.server.RemoteSasException _e) {
            _RemoteObject_broadcast(new java.io.IOException(_e.toString()));
        } finally {
            this._RemoteObject_exit("setAmount", _memblock);
        }
    }
    
    /**
     * Same String getter sequence, under "getNotes".
     */
    public String getNotes() {
        String _retVal = null;
        Object _memblock = null;
        try {
            _memblock = this._RemoteObject_enter("getNotes");
            java.lang.String _method = "getNotes";
            this.remoteObject.clearArguments();
            this.remoteObject.addStringArgument(null,12);
            this.remoteObject.invokeRemoteMethod(_method);
            _retVal = this.remoteObject.getStringArgument();
        } catch (com.ralnoro.rmi.ServerBusyTimeoutException _e) {
            _RemoteObject_broadcast(_e);
        } catch (com.ralnoro.net.server.RemoteSasException _e) {
            _RemoteObject_broadcast(new java.io.IOException(_e.toString()));
        } finally {
            this._RemoteObject_exit("getNotes", _memblock);
        }
        return _retVal;
    }
    
    /**
     * Same String setter sequence, under "setNotes".
     */
    public void setNotes(String arg1) {
        Object _memblock = null;
        try {
            _memblock = this._RemoteObject_enter("setNotes");
            java.lang.String _method = "setNotes";
            this.remoteObject.clearArguments();
            this.remoteObject.addStringArgument(arg1,this.pmode);
            this.remoteObject.invokeRemoteMethod(_method);
        } catch (com.ralnoro.rmi.ServerBusyTimeoutException _e) {
            _RemoteObject_broadcast(_e);
        } catch (com.ralnoro.net.server.RemoteSasException _e) {
            _RemoteObject_broadcast(new java.io.IOException(_e.toString()));
        } finally {
            this._RemoteObject_exit("setNotes", _memblock);
        }
    }
    
    /**
     * The two Strings are sent positionally, arg1 before arg2, each tagged pmode. Swapping the add
     * calls swaps them on the server.
     */
    public void submitLogEntry(String arg1, String arg2) {
        Object _memblock = null;
        try {
            _memblock = this._RemoteObject_enter("submitLogEntry");
            java.lang.String _method = "submitLogEntry";
            this.remoteObject.clearArguments();
            this.remoteObject.addStringArgument(arg1,this.pmode);
            this.remoteObject.addStringArgument(arg2,this.pmode);
            this.remoteObject.invokeRemoteMethod(_method);
        } catch (com.ralnoro.rmi.ServerBusyTimeoutException _e) {
            _RemoteObject_broadcast(_e);
        } catch (com.ralnoro.net.server.RemoteSasException _e) {
            _RemoteObject_broadcast(new java.io.IOException(_e.toString()));
        } finally {
            this._RemoteObject_exit("submitLogEntry", _memblock);
        }
    }
    
    /**
     * Same layout as addURL: [0.0 tagged 12, arg1 tagged pmode], sent to "removeURL".
     */
    public double removeURL(Object arg1) {
        double _retVal = 0.0;
        Object _memblock = null;
        try {
            _memblock = this._RemoteObject_enter("removeURL");
            java.lang.String _method = "removeURL";
            this.remoteObject.clearArguments();
            this.remoteObject.addDoubleArgument(0.0,12);
            this._j2bc_addObjectArgument(arg1,this.pmode);
            this.remoteObject.invokeRemoteMethod(_method);
            _retVal = this.remoteObject.getDoubleArgument();
        } catch (com.ralnoro.rmi.ServerBusyTimeoutException _e) {
            _RemoteObject_broadcast(_e);
        } catch (com.ralnoro.net.server.RemoteSasException _e) {
            _RemoteObject_broadcast(new java.io.IOException(_e.toString()));
        } finally {
            this._RemoteObject_exit("removeURL", _memblock);
        }
        return _retVal;
    }
    
    /**
     * Double placeholder only, with no inputs. It returns the double the server puts back.
     */
    public double clearURLs() {
        double _retVal = 0.0;
        Object _memblock = null;
        try {
            _memblock = this._RemoteObject_enter("clearURLs");
            java.lang.String _method = "clearURLs";
            this.remoteObject.clearArguments();
            this.remoteObject.addDoubleArgument(0.0,12);
            this.remoteObject.invokeRemoteMethod(_method);
            _retVal = this.remoteObject.getDoubleArgument();
        } catch (com.ralnoro.rmi.ServerBusyTimeoutException _e) {
            _RemoteObject_broadcast(_e);
        } catch (com.ralnoro.net.server.RemoteSasException _e) {
            _RemoteObject_broadcast(new java.io.IOException(_e.toString()));
        } finally {
            this._RemoteObject_exit("clearURLs", _memblock);
        }
        return _retVal;
    }
    
    /**
     * Example: loadKeepOpen(3.0, 1.0) sends [0.0 tagged 12, 3.0 tagged pmode, 1.0 tagged pmode]
     * and reads the double result. The argument order must match the remote signature.
     */
    public double loadKeepOpen(double arg1, double arg2) {
        double _retVal = 0.0;
        Object _memblock = null;
        try {
            _memblock = this._RemoteObject_enter("loadKeepOpen");
            java.lang.String _method = "loadKeepOpen";
            this.remoteObject.clearArguments();
            this.remoteObject.addDoubleArgument(0.0,12);
            this.remoteObject.addDoubleArgument(arg1,this.pmode);
            this.remoteObject.addDoubleArgument(arg2,this.pmode);
            this.remoteObject.invokeRemoteMethod(_method);
            _retVal = this.remoteObject.getDoubleArgument();
        } catch (com.ralnoro.rmi.ServerBusyTimeoutException _e) {
            _RemoteObject_broadcast(_e);
        } catch (com.ralnoro.net.server.RemoteSasException _e) {
            _RemoteObject_broadcast(new java.io.IOException(_e.toString()));
        } finally {
            this._RemoteObject_exit("loadKeepOpen", _memblock);
        }
        return _retVal;
    }
    
    /**
     * Void call carrying one object argument tagged pmode and no result slot.
     */
    public void addParent(Object arg1) {
        Object _memblock = null;
        try {
            _memblock = this._RemoteObject_enter("addParent");
            java.lang.String _method = "addParent";
            this.remoteObject.clearArguments();
            this._j2bc_addObjectArgument(arg1,this.pmode);
            this.remoteObject.invokeRemoteMethod(_method);
        } catch (com.ralnoro.rmi.ServerBusyTimeoutException _e) {
            _RemoteObject_broadcast(_e);
        } catch (com.ralnoro.net.server.RemoteSasException _e) {
            _RemoteObject_broadcast(new java.io.IOException(_e.toString()));
        } finally {
            this._RemoteObject_exit("addParent", _memblock);
        }
    }
    
    /**
     * Mirrors addParent under "removeParent", with the same single object argument.
     */
    public void removeParent(Object arg1) {
        Object _memblock = null;
        try {
            _memblock = this._RemoteObject_enter("removeParent");
            java.lang.String _method = "removeParent";
            this.remoteObject.clearArguments();
            this._j2bc_addObjectArgument(arg1,this.pmode);
            this.remoteObject.invokeRemoteMethod(_method);
        } catch (com.ralnoro.rmi.ServerBusyTimeoutException _e) {
            _RemoteObject_broadcast(_e);
        } catch (com.ralnoro.net.server.RemoteSasException _e) {
            _RemoteObject_broadcast(new java.io.IOException(_e.toString()));
        } finally {
            this._RemoteObject_exit("removeParent", _memblock);
        }
    }
    
    /**
     * Returns the identifier as a double read from a 0.0 placeholder slot. After a handled failure
     * the caller gets 0.0.
     */
    public double getID() {
        double _retVal = 0.0;
        Object _memblock = null;
        try {
            _memblock = this._RemoteObject_enter("getID");
            java.lang.String _method = "getID";
            this.remoteObject.clearArguments();
            this.remoteObject.addDoubleArgument(0.0,12);
            this.remoteObject.invokeRemoteMethod(_method);
            _retVal = this.remoteObject.getDoubleArgument();
        } catch (com.ralnoro.rmi.ServerBusyTimeoutException _e) {
            _RemoteObject_broadcast(_e);
        } catch (com.ralnoro.net.server.RemoteSasException _e) {
            _RemoteObject_broadcast(new java.io.IOException(_e.toString()));
        } finally {
            this._RemoteObject_exit("getID", _memblock);
        }
        return _retVal;
    }
    
    /**
     * Double placeholder and no inputs, sent to "refresh".
     */
    public double refresh() {
        double _retVal = 0.0;
        Object _memblock = null;
        try {
            _memblock = this._RemoteObject_enter("refresh");
            java.lang.String _method = "refresh";
            this.remoteObject.clearArguments();
            this.remoteObject.addDoubleArgument(0.0,12);
            this.remoteObject.invokeRemoteMethod(_method);
            _retVal = this.remoteObject.getDoubleArgument();
        } catch (com.ralnoro.rmi.ServerBusyTimeoutException _e) {
            _RemoteObject_broadcast(_e);
        } catch (com.ralnoro.net.server.RemoteSasException _e) {
            _RemoteObject_broadcast(new java.io.IOException(_e.toString()));
        } finally {
            this._RemoteObject_exit("refresh", _memblock);
        }
        return _retVal;
    }
    
    /**
     * Same as refresh, under "refreshParents".
     */
    public double refreshParents() {
        double _retVal = 0.0;
        Object _memblock = null;
        try {
            _memblock = this._RemoteObject_enter("refreshParents");
            java.lang.String _method = "refreshParents";
            this.remoteObject.clearArguments();
            this.remoteObject.addDoubleArgument(0.0,12);
            this.remoteObject.invokeRemoteMethod(_method);
            _retVal = this.remoteObject.getDoubleArgument();
        } catch (com.ralnoro.rmi.ServerBusyTimeoutException _e) {
            _RemoteObject_broadcast(_e);
        } catch (com.ralnoro.net.server.RemoteSasException _e) {
            _RemoteObject_broadcast(new java.io.IOException(_e.toString()));
        } finally {
            this._RemoteObject_exit("refreshParents", _memblock);
        }
        return _retVal;
    }
    
    /**
     * Same String getter sequence, under "getModuser".
     */
    public String getModuser() {
        String _retVal = null;
        Object _memblock = null;
        try {
            _memblock = this._RemoteObject_enter("getModuser");
            java.lang.String _method = "getModuser";
            this.remoteObject.clearArguments();
            this.remoteObject.addStringArgument(null,12);
            this.remoteObject.invokeRemoteMethod(_method);
            _retVal = this.remoteObject.getStringArgument();
        } catch (com.ralnoro.rmi.ServerBusyTimeoutException _e) {
            _RemoteObject_broadcast(_e);
        } catch (com.ralnoro.net.server.RemoteSasException _e) {
            _RemoteObject_broadcast(new java.io.IOException(_e.toString()));
        } finally {
            this._RemoteObject_exit("getModuser", _memblock);
        }
        return _retVal;
    }
    
    /**
     * Layout [0.0 tagged 12, arg1 tagged pmode]. The flag travels as a double, so the caller picks
     * the numeric value.
     */
    public double saveWithAuditLogFlag(double arg1) {
        double _retVal = 0.0;
        Object _memblock = null;
        try {
            _memblock = this._RemoteObject_enter("saveWithAuditLogFlag");
            java.lang.String _method = "saveWithAuditLogFlag";
            this.remoteObject.clearArguments();
            this.remoteObject.addDoubleArgument(0.0,12);
            this.remoteObject.addDoubleArgument(arg1,this.pmode);
            this.remoteObject.invokeRemoteMethod(_method);
            _retVal = this.remoteObject.getDoubleArgument();
        } catch (com.ralnoro.rmi.ServerBusyTimeoutException _e) {
            _RemoteObject_broadcast(_e);
        } catch (com.ralnoro.net.server.RemoteSasException _e) {
            _RemoteObject_broadcast(new java.io.IOException(_e.toString()));
        } finally {
            this._RemoteObject_exit("saveWithAuditLogFlag", _memblock);
        }
        return _retVal;
    }
    
    /**
     * Same as save except for the remote name "forceSave".
     */
    public double forceSave() {
        double _retVal = 0.0;
        Object _memblock = null;
        try {
            _memblock = this._RemoteObject_enter("forceSave");
            java.lang.String _method = "forceSave";
            this.remoteObject.clearArguments();
            this.remoteObject.addDoubleArgument(0.0,12);
            this.remoteObject.invokeRemoteMethod(_method);
            _retVal = this.remoteObject.getDoubleArgument();
        } catch (com.ralnoro.rmi.ServerBusyTimeoutException _e) {
            _RemoteObject_broadcast(_e);
        } catch (com.ralnoro.net.server.RemoteSasException _e) {
            _RemoteObject_broadcast(new java.io.IOException(_e.toString()));
        } finally {
            this._RemoteObject_exit("forceSave", _memblock);
        }
        return _retVal;
    }
    
    /**
     * The flag comes back as a String slot value, or null after a handled failure.
     */
    public String getDeleteFlag() {
        String _retVal = null;
        Object _memblock = null;
        try {
            _memblock = this._RemoteObject_enter("getDeleteFlag");
            java.lang.String _method = "getDeleteFlag";
            this.remoteObject.clearArguments();
            this.remoteObject.addStringArgument(null,12);
            this.remoteObject.invokeRemoteMethod(_method);
            _retVal = this.remoteObject.getStringArgument();
        } catch (com.ralnoro.rmi.ServerBusyTimeoutException _e) {
            _RemoteObject_broadcast(_e);
        } catch (com.ralnoro.net.server.RemoteSasException _e) {
            _RemoteObject_broadcast(new java.io.IOException(_e.toString()));
        } finally {
            this._RemoteObject_exit("getDeleteFlag", _memblock);
        }
        return _retVal;
    }
    
    /**
     * Returned as the String the server supplies, with no parsing here.
     */
    public String getCreated() {
        String _retVal = null;
        Object _memblock = null;
        try {
            _memblock = this._RemoteObject_enter("getCreated");
            java.lang.String _method = "getCreated";
            this.remoteObject.clearArguments();
            this.remoteObject.addStringArgument(null,12);
            this.remoteObject.invokeRemoteMethod(_method);
            _retVal = this.remoteObject.getStringArgument();
        } catch (com.ralnoro.rmi.ServerBusyTimeoutException _e) {
            _RemoteObject_broadcast(_e);
        } catch (com.ralnoro.net.server.RemoteSasException _e) {
            _RemoteObject_broadcast(new java.io.IOException(_e.toString()));
        } finally {
            this._RemoteObject_exit("getCreated", _memblock);
        }
        return _retVal;
    }
    
    /**
     * Same String getter sequence, under "getModified".
     */
    public String getModified() {
        String _retVal = null;
        Object _memblock = null;
        try {
            _memblock = this._RemoteObject_enter("getModified");
            java.lang.String _method = "getModified";
            this.remoteObject.clearArguments();
            this.remoteObject.addStringArgument(null,12);
            this.remoteObject.invokeRemoteMethod(_method);
            _retVal = this.remoteObject.getStringArgument();
        } catch (com.ralnoro.rmi.ServerBusyTimeoutException _e) {
            _RemoteObject_broadcast(_e);
        } catch (com.ralnoro.net.server.RemoteSasException _e) {
            _RemoteObject_broadcast(new java.io.IOException(_e.toString()));
        } finally {
            this._RemoteObject_exit("getModified", _memblock);
        }
        return _retVal;
    }
    
    /**
     * Same String getter sequence, under "getDeleted".
     */
    public String getDeleted() {
        String _retVal = null;
        Object _memblock = null;
        try {
            _memblock = this._RemoteObject_enter("getDeleted");
            java.lang.String _method = "getDeleted";
            this.remoteObject.clearArguments();
            this.remoteObject.addStringArgument(null,12);
            this.remoteObject.invokeRemoteMethod(_method);
            _retVal = this.remoteObject.getStringArgument();
        } catch (com.ralnoro.rmi.ServerBusyTimeoutException _e) {
            _RemoteObject_broadcast(_e);
        } catch (com.ralnoro.net.server.RemoteSasException _e) {
            _RemoteObject_broadcast(new java.io.IOException(_e.toString()));
        } finally {
            this._RemoteObject_exit("getDeleted", _memblock);
        }
        return _retVal;
    }
    
    /**
     * Same String getter sequence, under "getSasSupplied".
     */
    public String getSasSupplied() {
        String _retVal = null;
        Object _memblock = null;
        try {
            _memblock = this._RemoteObject_enter("getSasSupplied");
            java.lang.String _method = "getSasSupplied";
            this.remoteObject.clearArguments();
            this.remoteObject.addStringArgument(null,12);
            this.remoteObject.invokeRemoteMethod(_method);
            _retVal = this.remoteObject.getStringArgument();
        } catch (com.ralnoro.rmi.ServerBusyTimeoutException _e) {
            _RemoteObject_broadcast(_e);
        } catch (com.ralnoro.net.server.RemoteSasException _e) {
            _RemoteObject_broadcast(new java.io.IOException(_e.toString()));
        } finally {
            this._RemoteObject_exit("getSasSupplied", _memblock);
        }
        return _retVal;
    }
    
    /**
     * String setter paired with getSasSupplied, tagged pmode.
     */
    public void setSasSupplied(String arg1) {
        Object _memblock = null;
        try {
            _memblock = this._RemoteObject_enter("setSasSupplied");
            java.lang.String _method = "setSasSupplied";
            this.remoteObject.clearArguments();
            this.remoteObject.addStringArgument(arg1,this.pmode);
            this.remoteObject.invokeRemoteMethod(_method);
        } catch (com.ralnoro.rmi.ServerBusyTimeoutException _e) {
            _RemoteObject_broadcast(_e);
        } catch (com.ralnoro.net.server.RemoteSasException _e) {
            _RemoteObject_broadcast(new java.io.IOException(_e.toString()));
        } finally {
            this._RemoteObject_exit("setSasSupplied", _memblock);
        }
    }
    
    /**
     * The count travels as a double read back from a 0.0 placeholder.
     */
    public double getUpdateCount() {
        double _retVal = 0.0;
        Object _memblock = null;
        try {
            _memblock = this._RemoteObject_enter("getUpdateCount");
            java.lang.String _method = "getUpdateCount";
            this.remoteObject.clearArguments();
            this.remoteObject.addDoubleArgument(0.0,12);
            this.remoteObject.invokeRemoteMethod(_method);
            _retVal = this.remoteObject.getDoubleArgument();
        } catch (com.ralnoro.rmi.ServerBusyTimeoutException _e) {
            _RemoteObject_broadcast(_e);
        } catch (com.ralnoro.net.server.RemoteSasException _e) {
            _RemoteObject_broadcast(new java.io.IOException(_e.toString()));
        } finally {
            this._RemoteObject_exit("getUpdateCount", _memblock);
        }
        return _retVal;
    }
    
    /**
     * Same double getter sequence, under "getMasterId".
     */
    public double getMasterId() {
        double _retVal = 0.0;
        Object _memblock = null;
        try {
            _memblock = this._RemoteObject_enter("getMasterId");
            java.lang.String _method = "getMasterId";
            this.remoteObject.clearArguments();
            this.remoteObject.addDoubleArgument(0.0,12);
            this.remoteObject.invokeRemoteMethod(_method);
            _retVal = this.remoteObject.getDoubleArgument();
        } catch (com.ralnoro.rmi.ServerBusyTimeoutException _e) {
            _RemoteObject_broadcast(_e);
        } catch (com.ralnoro.net.server.RemoteSasException _e) {
            _RemoteObject_broadcast(new java.io.IOException(_e.toString()));
        } finally {
            this._RemoteObject_exit("getMasterId", _memblock);
        }
        return _retVal;
    }
    
    /**
     * Double setter: only arg1, tagged pmode, with no result slot.
     */
    public void setMasterId(double arg1) {
        Object _memblock = null;
        try {
            _memblock = this._RemoteObject_enter("setMasterId");
            java.lang.String _method = "setMasterId";
            this.remoteObject.clearArguments();
            this.remoteObject.addDoubleArgument(arg1,this.pmode);
            this.remoteObject.invokeRemoteMethod(_method);
        } catch (com.ralnoro.rmi.ServerBusyTimeoutException _e) {
            _RemoteObject_broadcast(_e);
        } catch (com.ralnoro.net.server.RemoteSasException _e) {
            _RemoteObject_broadcast(new java.io.IOException(_e.toString()));
        } finally {
            this._RemoteObject_exit("setMasterId", _memblock);
        }
    }
    
    /**
     * Used by _getDelegateClass. It resolves the name with Class.forName, which initializes the
     * class on success.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            // Turns the checked ClassNotFoundException into an unchecked error that keeps the
            // message, so _getDelegateClass needs no throws clause and the failure propagates to
            // its caller.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
