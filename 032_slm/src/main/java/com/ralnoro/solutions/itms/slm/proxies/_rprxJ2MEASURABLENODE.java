/*
 * Forwards node operations to a remote object. First, _RemoteObject_getInstance or
 * _RemoteObject_newInstance stores the request utility in remoteObject and picks the input mode
 * pmode. After that, each remote call is bracketed by _RemoteObject_enter and _RemoteObject_exit
 * under its own method name. Inside that bracket most methods clear the shared argument list,
 * append a result slot marked 12 and then their inputs marked with pmode, invoke the remote method
 * by the same name and read the result back; the ROLLUP_THIS_NODE and CHANGED_* accessors instead
 * read or write a character attribute through the SCL handle. ServerBusyTimeoutException is
 * broadcast unchanged and RemoteSasException is broadcast wrapped in an IOException, after which
 * the method returns null or 0d if the broadcast returns. stop clears local state, and
 * _getDelegateClass loads the delegate class once and caches it.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.net.server.AfRequestInterface;
import com.ralnoro.net.server.RemoteSasException;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.J2BaseClient;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.io.IOException;

/**
 * The node interface is served by the remote calls below, and the delegation interface by
 * _getDelegateClass; connection handling comes from the inherited J2BaseClient _RemoteObject_*
 * hooks.
 */
public class _rprxJ2MEASURABLENODE 
  extends J2BaseClient 
  implements MEASURABLENODEInterface, DelegationModelInterface {

    /**
     * The request utility is set only by _RemoteObject_getInstance or _RemoteObject_newInstance
     * and is shared by every argument-list method, which is why each of them empties its argument
     * list before adding slots. It is null before either of those runs and again after stop.
     */
    protected AfRequestInterface remoteObject;

    protected String name;
    protected String methodName;
    /**
     * Mode given to every input argument: 11 when _RemoteObject_updateParms returned true at the
     * last instance call, otherwise 10. stop resets it to 0. Result slots do not use it and always
     * pass 12.
     */
    protected int pmode;


    /**
     * {@inheritDoc}
     *
     * <p>Free local resources.
     *
     * @see com.ralnoro.rmi.J2BaseClient#stop
     */
    public void stop() {
        // After this line the argument-list methods depend on _RemoteObject_getInstance or
        // _RemoteObject_newInstance running again before they reach remoteObject; otherwise
        // clearArguments throws NullPointerException inside their try block.
        remoteObject = null;
        name = methodName = null;
        // 0 matches neither 10 nor 11, so pmode has one of its two working values again only after
        // the next instance call recomputes it.
        pmode = 0;
        // Local fields are cleared before the base class does its own stop work, so nothing here
        // is read after super.stop returns.
        super.stop();
    }


   /**
     * Set the remote handle.
     *
     * <p>Not applicable to this class.
     *
     * @see  com.ralnoro.rmi.J2BaseClient#_setRemoteHandle
     * @param handle Remote server object represented by this object.
     */
    public void _setRemoteHandle(Object handle) {
    }    /**
     * Create instance that encapsulates a connection to SAS/IntrNet logical
     * server SLMLIB.SLMENV.MEASURABLENODE.CLASS
     * 
     */
    public _rprxJ2MEASURABLENODE() {
        // The constructor records four base-class settings: the remote class entry, the remote
        // name, false for reuse of a single delegate, and the local interface name. It does not
        // assign remoteObject or pmode, so no remote method below can be used until an instance
        // call has run.
        _RemoteObject_setCatalog("SLMLIB.SLMENV.MEASURABLENODE.CLASS");
        _RemoteObject_setName("MEASURABLENODE");
        _RemoteObject_setReuseSingleDelegate(false);
        _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.MEASURABLENODE");
    }

    /**
     * {@inheritDoc}
     *
     *
     * @see com.ralnoro.rmi.J2BaseClient#_RemoteObject_getInstance
     */
    public void _RemoteObject_getInstance() throws Exception {
        // The base class runs first, so _RemoteObject_updateParms and _RemoteObject_getUtility are
        // only queried after it returns; reversing the order would read them before the base class
        // has obtained its instance.
        super._RemoteObject_getInstance();
        // 11 = input/output parameters, 10 = input only
        pmode = _RemoteObject_updateParms() ? 11 : 10;
        // If the utility is not an AfRequestInterface the cast throws ClassCastException before
        // the assignment, so remoteObject keeps its earlier value while pmode has already been
        // updated.
        remoteObject  = (AfRequestInterface)_RemoteObject_getUtility();
    }


    /**
     * {@inheritDoc}
     *
     *
     * @see com.ralnoro.rmi.J2BaseClient#_RemoteObject_newInstance
     */
    public void _RemoteObject_newInstance() throws Exception {
        // Follows the same three steps as _RemoteObject_getInstance in the same order, so after
        // either entry point remoteObject and pmode are set the same way.
        super._RemoteObject_newInstance();
        // 11 = input/output parameters, 10 = input only
        pmode = _RemoteObject_updateParms() ? 11 : 10;
        // Replaces any utility kept from an earlier instance call; only the latest one is used by
        // the remote methods.
        remoteObject  = (AfRequestInterface)_RemoteObject_getUtility();
    }


    /**
     * {@inheritDoc}
     *
     *
     * @see com.ralnoro.rmi.J2BaseClient#_RemoteObject_version
     */
    public int _RemoteObject_version() {
        // Returns the same constant on every call, independent of connection state or pmode.
        return 12;
    }

    
    /**
     * {@inheritDoc}
     *
     *
     * @see com.ralnoro.rmi.DelegationModelInterface#_getDelegateClass
     */
    public Class _getDelegateClass() {
        // Lazy load: the first call resolves the class by name through loadClass and stores it in
        // the static field, and later calls from any instance return the cached Class. If loading
        // fails, NoClassDefFoundError propagates and the field stays null, so the next call tries
        // the lookup again.
        return measurableNodeDelegateClass != null ?  
               measurableNodeDelegateClass : 
               (measurableNodeDelegateClass = loadClass("com.ralnoro.solutions.itms.slm.proxies.MEASURABLENODEDelegate"));
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public String getName() {
        // null is both the value seeded into the result slot and what the caller receives when a
        // caught exception ends the call early.
        String returnValue = null;
        Object locker = null;
        try {
            // Enter and exit are paired by the same name string. The token returned here is handed
            // back to _RemoteObject_exit in finally; if enter itself throws, exit receives the
            // initial null.
            locker = _RemoteObject_enter("getName");
            // The argument list lives on the shared remoteObject, so slots left over from the
            // previous call must be removed before this call adds its own.
            remoteObject.clearArguments();
            // The result slot is added first and marked 12, not pmode; getName sends no inputs, so
            // the list holds just this one entry.
            remoteObject.addStringArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getName");
            // Reached only when invokeRemoteMethod returns normally; after a caught exception
            // returnValue keeps its null.
            returnValue = remoteObject.getStringArgument();



        } catch (ServerBusyTimeoutException e1) {
            // The timeout exception goes to the broadcast as it is. If _RemoteObject_broadcast
            // returns instead of throwing, control falls out of the catch and the method returns
            // null.
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            // The remote exception is not broadcast directly. Its toString text becomes the
            // message of a new IOException, so the original stack trace is not carried along.
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            // finally runs on every path, including runtime exceptions not caught above, such as a
            // NullPointerException when remoteObject is unset.
            _RemoteObject_exit("getName", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public HListInterface getParent() {
        // Stays null when the call fails; otherwise it is replaced by whatever getListArgument
        // returns after the remote getParent.
        HListInterface returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getParent");
            remoteObject.clearArguments();
            // A list-typed result slot seeded with null is the only argument. The matching
            // getListArgument below reads the result, and changing the slot type without changing
            // the getter breaks that pairing.
            remoteObject.addListArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getParent");
            returnValue = remoteObject.getListArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getParent", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public HListInterface load(double returnObjects) {
        // Holds the list result; a caught failure returns null even though returnObjects was
        // already sent.
        HListInterface returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("load");
            remoteObject.clearArguments();
            remoteObject.addListArgument(returnValue, 12);
            // The input follows the result slot. Example: load(1) with pmode 10 builds the list
            // [list slot seeded null marked 12, 1.0 marked 10], then reads the list back.
            remoteObject.addDoubleArgument(returnObjects, pmode);
            remoteObject.invokeRemoteMethod("load");
            returnValue = remoteObject.getListArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("load", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void setName(String value) {
        // Setter shape: there is no result slot, so value is the first and only argument, and
        // nothing is read back after the call.
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setName");
            remoteObject.clearArguments();
            // value is appended with pmode as given; a null String is passed straight to
            // addStringArgument because this method checks nothing.
            remoteObject.addStringArgument(value, pmode);
            remoteObject.invokeRemoteMethod("setName");


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setName", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public HListInterface list() {
        // Same single-list-slot shape as getParent, with no inputs; the string "list" names the
        // enter/exit bracket and the remote method alike.
        HListInterface returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("list");
            remoteObject.clearArguments();
            remoteObject.addListArgument(returnValue, 12);
            // The remote method name must match the one given to enter and exit, because all three
            // use the same literal.
            remoteObject.invokeRemoteMethod("list");
            returnValue = remoteObject.getListArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("list", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public double save() {
        // 0d is returned after a caught failure, so a result of 0 cannot be told apart from a
        // broadcast failure by the return value alone.
        double returnValue = 0d;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("save");
            remoteObject.clearArguments();
            // Double result slot seeded with 0d and marked 12; save sends no inputs.
            remoteObject.addDoubleArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("save");
            returnValue = remoteObject.getDoubleArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("save", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public double delete() {
        // As in save, the caller gets 0d if the remote call fails and the broadcast returns.
        double returnValue = 0d;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("delete");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("delete");
            // The double produced by the remote delete replaces the 0d seed only after a normal
            // return from invokeRemoteMethod.
            returnValue = remoteObject.getDoubleArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("delete", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public HListInterface duplicate() {
        // List result that stays null on failure; duplicate sends no inputs, only the list result
        // slot.
        HListInterface returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("duplicate");
            remoteObject.clearArguments();
            remoteObject.addListArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("duplicate");
            returnValue = remoteObject.getListArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("duplicate", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public double addURL(Object value) {
        // The double result defaults to 0d; the URL object goes in as the second argument.
        double returnValue = 0d;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("addURL");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(returnValue, 12);
            // Object inputs go through the inherited _j2bc_addObjectArgument rather than a
            // remoteObject add method. They still come after the result slot and still use pmode,
            // so the list order is [double slot, value].
            _j2bc_addObjectArgument(value, pmode);
            remoteObject.invokeRemoteMethod("addURL");
            returnValue = remoteObject.getDoubleArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("addURL", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public HListInterface getURLs() {
        // One list result slot and no inputs; null comes back if the remote call raises a caught
        // exception.
        HListInterface returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getURLs");
            remoteObject.clearArguments();
            remoteObject.addListArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getURLs");
            returnValue = remoteObject.getListArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getURLs", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public String getVersion() {
        // String result slot only; the remote getVersion result is read back with
        // getStringArgument.
        String returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getVersion");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getVersion");
            returnValue = remoteObject.getStringArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getVersion", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void setVersion(String value) {
        // Single string input with pmode and no result slot; failures are broadcast and the method
        // simply returns.
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setVersion");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(value, pmode);
            remoteObject.invokeRemoteMethod("setVersion");


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setVersion", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void setDayOfWeek(String value) {
        // Same as the other string setters: the list is cleared, then holds only value with pmode.
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setDayOfWeek");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(value, pmode);
            remoteObject.invokeRemoteMethod("setDayOfWeek");


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setDayOfWeek", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public String getDayOfWeek() {
        // String result that stays null on failure.
        String returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getDayOfWeek");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getDayOfWeek");
            returnValue = remoteObject.getStringArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getDayOfWeek", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public double validate(Object node) {
        // Double result with node as the only input.
        double returnValue = 0d;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("validate");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(returnValue, 12);
            // node goes through _j2bc_addObjectArgument after the 0d result slot, so the list
            // order is [double slot marked 12, node marked pmode].
            _j2bc_addObjectArgument(node, pmode);
            remoteObject.invokeRemoteMethod("validate");
            returnValue = remoteObject.getDoubleArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("validate", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public String getROLLUP_THIS_NODE() {
        // Attribute getter: returns null if either caught exception occurs.
        String returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getROLLUP_THIS_NODE");
            // No argument list is cleared or built here and no remote method is invoked by name.
            // The value comes from getCharacterAttributeValue on the SCL handle under the
            // attribute name, and the same two catches and the finally still apply.
            returnValue = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "ROLLUP_THIS_NODE");



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getROLLUP_THIS_NODE", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void setROLLUP_THIS_NODE(String value) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setROLLUP_THIS_NODE");
            // Writes value into the ROLLUP_THIS_NODE character attribute through the SCL handle;
            // pmode and remoteObject play no part in attribute writes.
            setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "ROLLUP_THIS_NODE", value);


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setROLLUP_THIS_NODE", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public String getCHANGED_START_OF_WEEK() {
        String returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getCHANGED_START_OF_WEEK");
            // Reads the CHANGED_START_OF_WEEK character attribute directly from the SCL handle. It
            // is null if a caught exception occurs.
            returnValue = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_START_OF_WEEK");



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getCHANGED_START_OF_WEEK", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void setCHANGED_START_OF_WEEK(String value) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setCHANGED_START_OF_WEEK");
            // Attribute write for CHANGED_START_OF_WEEK. The value string goes to
            // setCharacterAttributeValue unchanged.
            setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_START_OF_WEEK", value);


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setCHANGED_START_OF_WEEK", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public String getCHANGED_TABLE_LABEL() {
        String returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getCHANGED_TABLE_LABEL");
            // The attribute name string must match the remote attribute exactly, since it is the
            // only key used for this read.
            returnValue = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_TABLE_LABEL");



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getCHANGED_TABLE_LABEL", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void setCHANGED_TABLE_LABEL(String value) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setCHANGED_TABLE_LABEL");
            // Sets CHANGED_TABLE_LABEL through the SCL handle; like every attribute accessor here,
            // it never touches the shared argument list.
            setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_TABLE_LABEL", value);


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setCHANGED_TABLE_LABEL", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public String getCHANGED_SCORE_CALCULATION() {
        String returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getCHANGED_SCORE_CALCULATION");
            // Reads the CHANGED_SCORE_CALCULATION attribute; the enter/exit names use the getter
            // name, not the attribute name.
            returnValue = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_SCORE_CALCULATION");



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getCHANGED_SCORE_CALCULATION", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void setCHANGED_SCORE_CALCULATION(String value) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setCHANGED_SCORE_CALCULATION");
            // Writes CHANGED_SCORE_CALCULATION; a failure is broadcast and the setter returns
            // without signalling the caller.
            setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_SCORE_CALCULATION", value);


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setCHANGED_SCORE_CALCULATION", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public String getCHANGED_TARGET_CALCULATION() {
        String returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getCHANGED_TARGET_CALCULATION");
            // Attribute read for CHANGED_TARGET_CALCULATION via the SCL handle returned by the
            // base class.
            returnValue = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_TARGET_CALCULATION");



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getCHANGED_TARGET_CALCULATION", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void setCHANGED_TARGET_CALCULATION(String value) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setCHANGED_TARGET_CALCULATION");
            // Attribute write for CHANGED_TARGET_CALCULATION; value is passed through as given,
            // null included.
            setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_TARGET_CALCULATION", value);


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setCHANGED_TARGET_CALCULATION", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public String getCHANGED_COMPOSITE_CALCULATION() {
        String returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getCHANGED_COMPOSITE_CALCULATION");
            // Reads CHANGED_COMPOSITE_CALCULATION; null is returned when either caught exception
            // occurs.
            returnValue = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_COMPOSITE_CALCULATION");



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getCHANGED_COMPOSITE_CALCULATION", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void setCHANGED_COMPOSITE_CALCULATION(String value) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setCHANGED_COMPOSITE_CALCULATION");
            // Writes CHANGED_COMPOSITE_CALCULATION with the same handle-based call as the other
            // attribute setters.
            setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_COMPOSITE_CALCULATION", value);


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setCHANGED_COMPOSITE_CALCULATION", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public String getCHANGED_OUTAGES_POST_FACTO() {
        String returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getCHANGED_OUTAGES_POST_FACTO");
            // Reads CHANGED_OUTAGES_POST_FACTO straight from the SCL handle, without the argument
            // list.
            returnValue = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_OUTAGES_POST_FACTO");



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getCHANGED_OUTAGES_POST_FACTO", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void setCHANGED_OUTAGES_POST_FACTO(String value) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setCHANGED_OUTAGES_POST_FACTO");
            // Writes CHANGED_OUTAGES_POST_FACTO; the enter and exit names match so the bracket is
            // paired.
            setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_OUTAGES_POST_FACTO", value);


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setCHANGED_OUTAGES_POST_FACTO", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public String getCHANGED_CUSTOM_CODE() {
        String returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getCHANGED_CUSTOM_CODE");
            // Reads CHANGED_CUSTOM_CODE; the _RemoteObject_getSCLHandle call runs inside the try,
            // so a caught exception from it is broadcast too.
            returnValue = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_CUSTOM_CODE");



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getCHANGED_CUSTOM_CODE", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void setCHANGED_CUSTOM_CODE(String value) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setCHANGED_CUSTOM_CODE");
            // Writes CHANGED_CUSTOM_CODE with the value string exactly as given.
            setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_CUSTOM_CODE", value);


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setCHANGED_CUSTOM_CODE", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public String getCHANGED_CALCULATION_METHOD() {
        String returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getCHANGED_CALCULATION_METHOD");
            // Reads CHANGED_CALCULATION_METHOD through the SCL handle; null on a caught failure.
            returnValue = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_CALCULATION_METHOD");



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getCHANGED_CALCULATION_METHOD", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void setCHANGED_CALCULATION_METHOD(String value) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setCHANGED_CALCULATION_METHOD");
            // Writes CHANGED_CALCULATION_METHOD; there is no result, so the caller cannot see
            // whether the write succeeded.
            setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_CALCULATION_METHOD", value);


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setCHANGED_CALCULATION_METHOD", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public String getCHANGED_NODE_NAME() {
        String returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getCHANGED_NODE_NAME");
            // Reads CHANGED_NODE_NAME; this attribute is separate from the getName remote method,
            // which goes through the argument list instead.
            returnValue = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_NODE_NAME");



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getCHANGED_NODE_NAME", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void setCHANGED_NODE_NAME(String value) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setCHANGED_NODE_NAME");
            // Writes CHANGED_NODE_NAME through the SCL handle; setName is the separate
            // argument-list call.
            setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_NODE_NAME", value);


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setCHANGED_NODE_NAME", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public double createPDBTable() {
        // Double result that is 0d on failure, with no inputs.
        double returnValue = 0d;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("createPDBTable");
            remoteObject.clearArguments();
            // The result slot is the only argument; the double read back after the call becomes
            // the return value.
            remoteObject.addDoubleArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("createPDBTable");
            returnValue = remoteObject.getDoubleArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("createPDBTable", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void registerSynchAction(String action) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("registerSynchAction");
            remoteObject.clearArguments();
            // One string input with pmode and no result slot, so nothing is read back after
            // invokeRemoteMethod.
            remoteObject.addStringArgument(action, pmode);
            remoteObject.invokeRemoteMethod("registerSynchAction");


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("registerSynchAction", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void registerSynchActionPerObjective(String action, String nodeID) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("registerSynchActionPerObjective");
            remoteObject.clearArguments();
            // Two string inputs with pmode, appended in the order action then nodeID; swapping
            // these two calls swaps their positions on the list the remote method receives.
            remoteObject.addStringArgument(action, pmode);
            remoteObject.addStringArgument(nodeID, pmode);
            remoteObject.invokeRemoteMethod("registerSynchActionPerObjective");


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("registerSynchActionPerObjective", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public double saveValues(double returnObjects) {
        // restOfReturn plays the part that returnValue plays elsewhere: it seeds the result slot
        // with 0d and is what the method returns, staying 0d on a caught failure.
        double restOfReturn = 0d;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("saveValues");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(restOfReturn, 12);
            // The input comes after the result slot. Example: saveValues(0) with pmode 11 builds
            // [0.0 marked 12, 0.0 marked 11].
            remoteObject.addDoubleArgument(returnObjects, pmode);
            remoteObject.invokeRemoteMethod("saveValues");
            restOfReturn = remoteObject.getDoubleArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("saveValues", locker);
        }

        return restOfReturn;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public String getNodeType() {
        // String result slot only; the remote getNodeType result is read back with
        // getStringArgument.
        String returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getNodeType");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getNodeType");
            returnValue = remoteObject.getStringArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getNodeType", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public String getOutageCode() {
        // Same string-result shape; null is returned when the call fails.
        String returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getOutageCode");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getOutageCode");
            returnValue = remoteObject.getStringArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getOutageCode", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public HListInterface getChildren() {
        // The list result is the only argument; the remote getChildren output is read back with
        // getListArgument.
        HListInterface returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getChildren");
            remoteObject.clearArguments();
            remoteObject.addListArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getChildren");
            returnValue = remoteObject.getListArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getChildren", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public String getTableName() {
        // String result slot and no inputs; the result replaces the null seed only on a normal
        // return.
        String returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getTableName");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getTableName");
            returnValue = remoteObject.getStringArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getTableName", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void setTableName(String value) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setTableName");
            remoteObject.clearArguments();
            // The table name string is the only argument, marked with pmode; nothing is returned.
            remoteObject.addStringArgument(value, pmode);
            remoteObject.invokeRemoteMethod("setTableName");


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setTableName", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public String getEarliestDataDatetime() {
        // String result seeded null; no inputs are sent.
        String returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getEarliestDataDatetime");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getEarliestDataDatetime");
            returnValue = remoteObject.getStringArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getEarliestDataDatetime", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void setEarliestDataDatetime(String value) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setEarliestDataDatetime");
            remoteObject.clearArguments();
            // value is appended with pmode; in mode 11 the slot is marked input/output, but this
            // setter reads nothing back.
            remoteObject.addStringArgument(value, pmode);
            remoteObject.invokeRemoteMethod("setEarliestDataDatetime");


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setEarliestDataDatetime", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public String getLatestDataDatetime() {
        // Getter with one string result slot; it returns null on a caught failure.
        String returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getLatestDataDatetime");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getLatestDataDatetime");
            returnValue = remoteObject.getStringArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getLatestDataDatetime", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void setLatestDataDatetime(String value) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setLatestDataDatetime");
            remoteObject.clearArguments();
            // Single pmode string input with no result slot.
            remoteObject.addStringArgument(value, pmode);
            remoteObject.invokeRemoteMethod("setLatestDataDatetime");


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setLatestDataDatetime", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public String getEffectiveDate() {
        // String result read back after the remote getEffectiveDate; null if the call fails.
        String returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getEffectiveDate");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getEffectiveDate");
            returnValue = remoteObject.getStringArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getEffectiveDate", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void setEffectiveDate(String value) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setEffectiveDate");
            remoteObject.clearArguments();
            // The date string is sent as given, without any parsing or validation in this method.
            remoteObject.addStringArgument(value, pmode);
            remoteObject.invokeRemoteMethod("setEffectiveDate");


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setEffectiveDate", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public String getExpirationDate() {
        // Same one-slot string getter shape; null on failure.
        String returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getExpirationDate");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getExpirationDate");
            returnValue = remoteObject.getStringArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getExpirationDate", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void setExpirationDate(String value) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setExpirationDate");
            remoteObject.clearArguments();
            // value is the sole argument, with pmode.
            remoteObject.addStringArgument(value, pmode);
            remoteObject.invokeRemoteMethod("setExpirationDate");


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setExpirationDate", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public String getExternalFlag() {
        // String result seeded null; only a normal return replaces it.
        String returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getExternalFlag");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getExternalFlag");
            returnValue = remoteObject.getStringArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getExternalFlag", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void setExternalFlag(String value) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setExternalFlag");
            remoteObject.clearArguments();
            // Single string input, pmode-marked; failures are broadcast and the method then
            // returns.
            remoteObject.addStringArgument(value, pmode);
            remoteObject.invokeRemoteMethod("setExternalFlag");


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setExternalFlag", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public double getAvailSLOId() {
        // The double result defaults to 0d, so 0 is returned both on failure and when the remote
        // value is 0.
        double returnValue = 0d;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getAvailSLOId");
            remoteObject.clearArguments();
            // Double result slot marked 12; there are no inputs.
            remoteObject.addDoubleArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getAvailSLOId");
            returnValue = remoteObject.getDoubleArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getAvailSLOId", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void setAvailSLOId(double value) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setAvailSLOId");
            remoteObject.clearArguments();
            // The double input carries pmode. Example: setAvailSLOId(7) sends 7.0 marked 10, or 11
            // when _RemoteObject_updateParms was true.
            remoteObject.addDoubleArgument(value, pmode);
            remoteObject.invokeRemoteMethod("setAvailSLOId");


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setAvailSLOId", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public double getCompSLOId() {
        // Double getter: the result slot is marked 12 and 0d comes back on a caught failure.
        double returnValue = 0d;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getCompSLOId");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getCompSLOId");
            returnValue = remoteObject.getDoubleArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getCompSLOId", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void setCompSLOId(double value) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setCompSLOId");
            remoteObject.clearArguments();
            // One double input with pmode and no result slot.
            remoteObject.addDoubleArgument(value, pmode);
            remoteObject.invokeRemoteMethod("setCompSLOId");


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setCompSLOId", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public double getRespSLOId() {
        // 0d default; the remote getRespSLOId result replaces it only after a normal return.
        double returnValue = 0d;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getRespSLOId");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getRespSLOId");
            returnValue = remoteObject.getDoubleArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getRespSLOId", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void setRespSLOId(double value) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setRespSLOId");
            remoteObject.clearArguments();
            // The value double is the only entry on the cleared list.
            remoteObject.addDoubleArgument(value, pmode);
            remoteObject.invokeRemoteMethod("setRespSLOId");


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setRespSLOId", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public double getThruSLOId() {
        // Double result slot only; it returns 0d when the call fails.
        double returnValue = 0d;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getThruSLOId");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getThruSLOId");
            returnValue = remoteObject.getDoubleArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getThruSLOId", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void setThruSLOId(double value) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setThruSLOId");
            remoteObject.clearArguments();
            // Single double input with pmode; nothing is read back.
            remoteObject.addDoubleArgument(value, pmode);
            remoteObject.invokeRemoteMethod("setThruSLOId");


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setThruSLOId", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public String getBeginTime() {
        // String result slot seeded null; no inputs.
        String returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getBeginTime");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getBeginTime");
            returnValue = remoteObject.getStringArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getBeginTime", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void setBeginTime(String value) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setBeginTime");
            remoteObject.clearArguments();
            // The time string is sent unparsed, marked with pmode.
            remoteObject.addStringArgument(value, pmode);
            remoteObject.invokeRemoteMethod("setBeginTime");


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setBeginTime", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public String getEndTime() {
        // String getter that returns null on failure.
        String returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getEndTime");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getEndTime");
            returnValue = remoteObject.getStringArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getEndTime", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void setEndTime(String value) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setEndTime");
            remoteObject.clearArguments();
            // Single string input; no result is read back.
            remoteObject.addStringArgument(value, pmode);
            remoteObject.invokeRemoteMethod("setEndTime");


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setEndTime", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public String getBeginDate() {
        // String result seeded null, replaced by getStringArgument after the call.
        String returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getBeginDate");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getBeginDate");
            returnValue = remoteObject.getStringArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getBeginDate", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void setBeginDate(String value) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setBeginDate");
            remoteObject.clearArguments();
            // value goes out as the only argument, with pmode.
            remoteObject.addStringArgument(value, pmode);
            remoteObject.invokeRemoteMethod("setBeginDate");


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setBeginDate", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public String getEndDate() {
        // String getter of the same shape; null on a caught failure.
        String returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getEndDate");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getEndDate");
            returnValue = remoteObject.getStringArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getEndDate", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void setEndDate(String value) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setEndDate");
            remoteObject.clearArguments();
            // One pmode string input and no result slot.
            remoteObject.addStringArgument(value, pmode);
            remoteObject.invokeRemoteMethod("setEndDate");


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setEndDate", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void setRecurrencePattern(String value) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setRecurrencePattern");
            remoteObject.clearArguments();
            // The pattern string is the only argument; this method does not interpret it.
            remoteObject.addStringArgument(value, pmode);
            remoteObject.invokeRemoteMethod("setRecurrencePattern");


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setRecurrencePattern", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public String getRecurrencePattern() {
        // The string result slot is the only argument; null is returned when the call fails.
        String returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getRecurrencePattern");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getRecurrencePattern");
            returnValue = remoteObject.getStringArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getRecurrencePattern", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void setDayOfMonth(double value) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setDayOfMonth");
            remoteObject.clearArguments();
            // Double input with pmode. Example: setDayOfMonth(15) sends 15.0; no range is checked
            // here.
            remoteObject.addDoubleArgument(value, pmode);
            remoteObject.invokeRemoteMethod("setDayOfMonth");


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setDayOfMonth", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public double getDayOfMonth() {
        // Double result seeded 0d, so a failed call and a remote 0 both return 0.
        double returnValue = 0d;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getDayOfMonth");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getDayOfMonth");
            returnValue = remoteObject.getDoubleArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getDayOfMonth", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void setWeekInMonth(double value) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setWeekInMonth");
            remoteObject.clearArguments();
            // Single double input with pmode; this method does not check its value or range.
            remoteObject.addDoubleArgument(value, pmode);
            remoteObject.invokeRemoteMethod("setWeekInMonth");


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setWeekInMonth", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public double getWeekInMonth() {
        // Double getter with a 0d default when the call fails.
        double returnValue = 0d;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getWeekInMonth");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getWeekInMonth");
            returnValue = remoteObject.getDoubleArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getWeekInMonth", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void setLastDayOfMonth(String value) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setLastDayOfMonth");
            remoteObject.clearArguments();
            // The flag is sent as a string with pmode, not as a boolean or double.
            remoteObject.addStringArgument(value, pmode);
            remoteObject.invokeRemoteMethod("setLastDayOfMonth");


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setLastDayOfMonth", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public String getLastDayOfMonth() {
        // String result slot only; null on failure.
        String returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getLastDayOfMonth");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getLastDayOfMonth");
            returnValue = remoteObject.getStringArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getLastDayOfMonth", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public String getSunday() {
        // First of seven per-day getters (getSunday to getSaturday) built the same way: one string
        // result slot marked 12, no inputs, and null on failure.
        String returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getSunday");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getSunday");
            returnValue = remoteObject.getStringArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getSunday", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void setSunday(String value) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setSunday");
            remoteObject.clearArguments();
            // First of seven per-day setters (setSunday to setSaturday): each sends its value
            // alone with pmode and reads nothing back.
            remoteObject.addStringArgument(value, pmode);
            remoteObject.invokeRemoteMethod("setSunday");


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setSunday", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public String getMonday() {
        String returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getMonday");
            // Per-day getter; the list is cleared first so a value left over from an earlier
            // setter call is not sent again.
            remoteObject.clearArguments();
            remoteObject.addStringArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getMonday");
            returnValue = remoteObject.getStringArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getMonday", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void setMonday(String value) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setMonday");
            remoteObject.clearArguments();
            // Per-day setter; value is appended unchanged with pmode.
            remoteObject.addStringArgument(value, pmode);
            remoteObject.invokeRemoteMethod("setMonday");


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setMonday", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public String getTuesday() {
        String returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getTuesday");
            // Per-day getter; only a normal invokeRemoteMethod return replaces the null seed.
            remoteObject.clearArguments();
            remoteObject.addStringArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getTuesday");
            returnValue = remoteObject.getStringArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getTuesday", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void setTuesday(String value) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setTuesday");
            remoteObject.clearArguments();
            // Per-day setter with a single pmode string argument.
            remoteObject.addStringArgument(value, pmode);
            remoteObject.invokeRemoteMethod("setTuesday");


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setTuesday", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public String getWednesday() {
        String returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getWednesday");
            // Per-day getter; null is returned if either caught exception occurs.
            remoteObject.clearArguments();
            remoteObject.addStringArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getWednesday");
            returnValue = remoteObject.getStringArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getWednesday", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void setWednesday(String value) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setWednesday");
            remoteObject.clearArguments();
            // Per-day setter; a failure is broadcast and the method then returns.
            remoteObject.addStringArgument(value, pmode);
            remoteObject.invokeRemoteMethod("setWednesday");


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setWednesday", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public String getThursday() {
        String returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getThursday");
            // Per-day getter with the same single result slot.
            remoteObject.clearArguments();
            remoteObject.addStringArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getThursday");
            returnValue = remoteObject.getStringArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getThursday", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void setThursday(String value) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setThursday");
            remoteObject.clearArguments();
            // Per-day setter; the name passed to invokeRemoteMethod matches the enter and exit
            // names.
            remoteObject.addStringArgument(value, pmode);
            remoteObject.invokeRemoteMethod("setThursday");


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setThursday", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public String getFriday() {
        String returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getFriday");
            // Per-day getter; the string result is read with getStringArgument.
            remoteObject.clearArguments();
            remoteObject.addStringArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getFriday");
            returnValue = remoteObject.getStringArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getFriday", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void setFriday(String value) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setFriday");
            remoteObject.clearArguments();
            // Per-day setter; null is passed through as given.
            remoteObject.addStringArgument(value, pmode);
            remoteObject.invokeRemoteMethod("setFriday");


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setFriday", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public String getSaturday() {
        String returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getSaturday");
            // Last per-day getter, identical in shape to getSunday.
            remoteObject.clearArguments();
            remoteObject.addStringArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getSaturday");
            returnValue = remoteObject.getStringArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getSaturday", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void setSaturday(String value) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setSaturday");
            remoteObject.clearArguments();
            // Last per-day setter, identical in shape to setSunday.
            remoteObject.addStringArgument(value, pmode);
            remoteObject.invokeRemoteMethod("setSaturday");


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setSaturday", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public HListInterface getAvailabilityObjective() {
        // List result slot only; it returns null on failure.
        HListInterface returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getAvailabilityObjective");
            remoteObject.clearArguments();
            remoteObject.addListArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getAvailabilityObjective");
            returnValue = remoteObject.getListArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getAvailabilityObjective", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public double setAvailabilityObjective(Object objective) {
        double returnValue = 0d;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setAvailabilityObjective");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(returnValue, 12);
            // The objective object follows the double result slot via _j2bc_addObjectArgument with
            // pmode, and the double read back afterwards is returned.
            _j2bc_addObjectArgument(objective, pmode);
            remoteObject.invokeRemoteMethod("setAvailabilityObjective");
            returnValue = remoteObject.getDoubleArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setAvailabilityObjective", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public HListInterface getThroughputObjective() {
        // List getter with no inputs; null on a caught exception.
        HListInterface returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getThroughputObjective");
            remoteObject.clearArguments();
            remoteObject.addListArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getThroughputObjective");
            returnValue = remoteObject.getListArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getThroughputObjective", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public double setThroughputObjective(Object objective) {
        double returnValue = 0d;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setThroughputObjective");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(returnValue, 12);
            // Same [double slot, object input] order as setAvailabilityObjective; 0d is returned
            // on failure.
            _j2bc_addObjectArgument(objective, pmode);
            remoteObject.invokeRemoteMethod("setThroughputObjective");
            returnValue = remoteObject.getDoubleArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setThroughputObjective", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public HListInterface getCompositeObjective() {
        // List result read back with getListArgument after the remote getCompositeObjective.
        HListInterface returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getCompositeObjective");
            remoteObject.clearArguments();
            remoteObject.addListArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getCompositeObjective");
            returnValue = remoteObject.getListArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getCompositeObjective", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public double setCompositeObjective(Object objective) {
        double returnValue = 0d;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setCompositeObjective");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(returnValue, 12);
            // Object input after the result slot; the double result replaces 0d only on a normal
            // return.
            _j2bc_addObjectArgument(objective, pmode);
            remoteObject.invokeRemoteMethod("setCompositeObjective");
            returnValue = remoteObject.getDoubleArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setCompositeObjective", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public HListInterface getResponseTimeObjective() {
        // One list slot and no inputs; null on failure.
        HListInterface returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getResponseTimeObjective");
            remoteObject.clearArguments();
            remoteObject.addListArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getResponseTimeObjective");
            returnValue = remoteObject.getListArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getResponseTimeObjective", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public double setResponseTimeObjective(Object objective) {
        double returnValue = 0d;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setResponseTimeObjective");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(returnValue, 12);
            // Object input through _j2bc_addObjectArgument; the result is the double read back
            // after the call.
            _j2bc_addObjectArgument(objective, pmode);
            remoteObject.invokeRemoteMethod("setResponseTimeObjective");
            returnValue = remoteObject.getDoubleArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setResponseTimeObjective", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public HListInterface getOutages() {
        // List result only; the caller receives null if the remote call fails.
        HListInterface returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getOutages");
            remoteObject.clearArguments();
            remoteObject.addListArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getOutages");
            returnValue = remoteObject.getListArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getOutages", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public double addOutage(Object outage) {
        double returnValue = 0d;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("addOutage");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(returnValue, 12);
            // The outage object is the second argument after the double result slot and carries
            // pmode.
            _j2bc_addObjectArgument(outage, pmode);
            remoteObject.invokeRemoteMethod("addOutage");
            returnValue = remoteObject.getDoubleArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("addOutage", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public double removeOutage(Object outage) {
        double returnValue = 0d;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("removeOutage");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(returnValue, 12);
            // Same argument order as addOutage: result slot, then the outage object.
            _j2bc_addObjectArgument(outage, pmode);
            remoteObject.invokeRemoteMethod("removeOutage");
            returnValue = remoteObject.getDoubleArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("removeOutage", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public double clearOutages() {
        double returnValue = 0d;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("clearOutages");
            remoteObject.clearArguments();
            // Only a double result slot; clearOutages takes no inputs.
            remoteObject.addDoubleArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("clearOutages");
            returnValue = remoteObject.getDoubleArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("clearOutages", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public HListInterface duplicateCatalogObject(double id) {
        HListInterface returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("duplicateCatalogObject");
            remoteObject.clearArguments();
            // The list result slot comes first, then the id double with pmode. Example:
            // duplicateCatalogObject(42) builds [null list marked 12, 42.0 marked pmode].
            remoteObject.addListArgument(returnValue, 12);
            remoteObject.addDoubleArgument(id, pmode);
            remoteObject.invokeRemoteMethod("duplicateCatalogObject");
            returnValue = remoteObject.getListArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("duplicateCatalogObject", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public double generatePDBFormulas() {
        // Double result that defaults to 0d; no inputs.
        double returnValue = 0d;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("generatePDBFormulas");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("generatePDBFormulas");
            returnValue = remoteObject.getDoubleArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("generatePDBFormulas", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void purgeDataStats(Object objective) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("purgeDataStats");
            remoteObject.clearArguments();
            // The only argument is the object, added through _j2bc_addObjectArgument; with no
            // result slot, nothing is read back.
            _j2bc_addObjectArgument(objective, pmode);
            remoteObject.invokeRemoteMethod("purgeDataStats");


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("purgeDataStats", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public double purgePDBTable(Object tableurl) {
        double returnValue = 0d;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("purgePDBTable");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(returnValue, 12);
            // The double result slot comes first, then tableurl as an object input with pmode.
            _j2bc_addObjectArgument(tableurl, pmode);
            remoteObject.invokeRemoteMethod("purgePDBTable");
            returnValue = remoteObject.getDoubleArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("purgePDBTable", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public double prepareNodeForRefresh(Object tableurl) {
        double returnValue = 0d;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("prepareNodeForRefresh");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(returnValue, 12);
            // Same two-entry list as purgePDBTable: a double slot, then tableurl.
            _j2bc_addObjectArgument(tableurl, pmode);
            remoteObject.invokeRemoteMethod("prepareNodeForRefresh");
            returnValue = remoteObject.getDoubleArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("prepareNodeForRefresh", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public double updatePDBTableLabel() {
        // Double result with 0d default and no inputs.
        double returnValue = 0d;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("updatePDBTableLabel");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("updatePDBTableLabel");
            returnValue = remoteObject.getDoubleArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("updatePDBTableLabel", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void generateOutageCode(Object ControlElementcatalogUrl) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("generateOutageCode");
            remoteObject.clearArguments();
            // A single object input and no result slot; a caught failure is broadcast and the
            // method returns.
            _j2bc_addObjectArgument(ControlElementcatalogUrl, pmode);
            remoteObject.invokeRemoteMethod("generateOutageCode");


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("generateOutageCode", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void includeRollupCommonPart3() {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("includeRollupCommonPart3");
            // The list is still cleared even though nothing is added, so leftovers from an earlier
            // call on the shared remoteObject are not sent with this one.
            remoteObject.clearArguments();
            remoteObject.invokeRemoteMethod("includeRollupCommonPart3");


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("includeRollupCommonPart3", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public double Rollup(Object node, String nodeId) {
        double returnValue = 0d;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("Rollup");
            remoteObject.clearArguments();
            // Three entries in fixed order: the double result slot (12), node as an object
            // (pmode), then nodeId as a string (pmode).
            remoteObject.addDoubleArgument(returnValue, 12);
            _j2bc_addObjectArgument(node, pmode);
            // nodeId follows node; reordering these two calls changes the positions the remote
            // method receives them in.
            remoteObject.addStringArgument(nodeId, pmode);
            remoteObject.invokeRemoteMethod("Rollup");
            returnValue = remoteObject.getDoubleArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("Rollup", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public String getSynchAction() {
        // String result slot only; null on failure.
        String returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getSynchAction");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getSynchAction");
            returnValue = remoteObject.getStringArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getSynchAction", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void clearSynchAction() {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("clearSynchAction");
            // Cleared with nothing added, so the remote call receives an empty list rather than
            // leftovers.
            remoteObject.clearArguments();
            remoteObject.invokeRemoteMethod("clearSynchAction");


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("clearSynchAction", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public double synch(Object node) {
        double returnValue = 0d;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("synch");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(returnValue, 12);
            // The node object comes after the double result slot; 0d is returned on failure.
            _j2bc_addObjectArgument(node, pmode);
            remoteObject.invokeRemoteMethod("synch");
            returnValue = remoteObject.getDoubleArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("synch", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public String getNotes() {
        // String getter with no inputs.
        String returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getNotes");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getNotes");
            returnValue = remoteObject.getStringArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getNotes", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void setNotes(String value) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setNotes");
            remoteObject.clearArguments();
            // Single string input with pmode; nothing is read back.
            remoteObject.addStringArgument(value, pmode);
            remoteObject.invokeRemoteMethod("setNotes");


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setNotes", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void submitLogEntry(String logType, String logEntry) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("submitLogEntry");
            remoteObject.clearArguments();
            // Two strings in the order logType then logEntry, both with pmode, and no result slot.
            remoteObject.addStringArgument(logType, pmode);
            remoteObject.addStringArgument(logEntry, pmode);
            remoteObject.invokeRemoteMethod("submitLogEntry");


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("submitLogEntry", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public double removeURL(Object value) {
        double returnValue = 0d;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("removeURL");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(returnValue, 12);
            // Mirrors addURL: [double slot marked 12, value object marked pmode].
            _j2bc_addObjectArgument(value, pmode);
            remoteObject.invokeRemoteMethod("removeURL");
            returnValue = remoteObject.getDoubleArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("removeURL", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public double clearURLs() {
        // Double result slot only; 0d on failure.
        double returnValue = 0d;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("clearURLs");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("clearURLs");
            returnValue = remoteObject.getDoubleArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("clearURLs", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public double loadKeepOpen(double lockset, double beVersionSpecific) {
        double returnValue = 0d;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("loadKeepOpen");
            remoteObject.clearArguments();
            // Three entries: the result slot, then lockset, then beVersionSpecific, both inputs
            // with pmode. Example: loadKeepOpen(1, 0) with pmode 10 sends [0.0 marked 12, 1.0
            // marked 10, 0.0 marked 10].
            remoteObject.addDoubleArgument(returnValue, 12);
            remoteObject.addDoubleArgument(lockset, pmode);
            remoteObject.addDoubleArgument(beVersionSpecific, pmode);
            remoteObject.invokeRemoteMethod("loadKeepOpen");
            returnValue = remoteObject.getDoubleArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("loadKeepOpen", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void addParent(Object parentNode) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("addParent");
            remoteObject.clearArguments();
            // The parent node object is the only argument; there is no result slot, so the outcome
            // is not visible to the caller.
            _j2bc_addObjectArgument(parentNode, pmode);
            remoteObject.invokeRemoteMethod("addParent");


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("addParent", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void removeParent(Object parentNode) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("removeParent");
            remoteObject.clearArguments();
            // Same single-object list as addParent; a failure is broadcast and the method returns.
            _j2bc_addObjectArgument(parentNode, pmode);
            remoteObject.invokeRemoteMethod("removeParent");


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("removeParent", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public double getID() {
        // Double result with a 0d default, so a failed call reads the same as an id of 0.
        double returnValue = 0d;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getID");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getID");
            returnValue = remoteObject.getDoubleArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getID", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public double refresh() {
        // Result-only call; 0d comes back when the remote call fails.
        double returnValue = 0d;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("refresh");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("refresh");
            returnValue = remoteObject.getDoubleArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("refresh", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public double refreshParents() {
        // Double result slot and no inputs, like refresh.
        double returnValue = 0d;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("refreshParents");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("refreshParents");
            returnValue = remoteObject.getDoubleArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("refreshParents", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public String getModuser() {
        // String result slot only; null on failure.
        String returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getModuser");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getModuser");
            returnValue = remoteObject.getStringArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getModuser", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public double saveWithAuditLogFlag(double flag) {
        double returnValue = 0d;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("saveWithAuditLogFlag");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(returnValue, 12);
            // The flag is sent as a double with pmode after the result slot. Example:
            // saveWithAuditLogFlag(1) sends [0.0 marked 12, 1.0 marked pmode].
            remoteObject.addDoubleArgument(flag, pmode);
            remoteObject.invokeRemoteMethod("saveWithAuditLogFlag");
            returnValue = remoteObject.getDoubleArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("saveWithAuditLogFlag", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public double forceSave() {
        // Double result slot only; 0d if the call fails.
        double returnValue = 0d;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("forceSave");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("forceSave");
            returnValue = remoteObject.getDoubleArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("forceSave", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public String getDeleteFlag() {
        // The flag comes back as a string, not a double; null on failure.
        String returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getDeleteFlag");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getDeleteFlag");
            returnValue = remoteObject.getStringArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getDeleteFlag", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public String getCreated() {
        // String result slot only; null is returned if the remote call raises a caught exception.
        String returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getCreated");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getCreated");
            returnValue = remoteObject.getStringArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getCreated", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public String getModified() {
        // Same string-getter shape as getCreated.
        String returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getModified");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getModified");
            returnValue = remoteObject.getStringArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getModified", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public String getDeleted() {
        // String result read back after the remote getDeleted; null on failure.
        String returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getDeleted");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getDeleted");
            returnValue = remoteObject.getStringArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getDeleted", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public String getSasSupplied() {
        // String getter with no inputs; null on a caught failure.
        String returnValue = null;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getSasSupplied");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getSasSupplied");
            returnValue = remoteObject.getStringArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getSasSupplied", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void setSasSupplied(String value) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setSasSupplied");
            remoteObject.clearArguments();
            // Single string input with pmode and no result slot.
            remoteObject.addStringArgument(value, pmode);
            remoteObject.invokeRemoteMethod("setSasSupplied");


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setSasSupplied", locker);
        }

        return;
    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public double getUpdateCount() {
        // Double result seeded 0d; the remote count replaces it only after a normal return.
        double returnValue = 0d;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getUpdateCount");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getUpdateCount");
            returnValue = remoteObject.getDoubleArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getUpdateCount", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public double getMasterId() {
        // Double getter; a failure and a remote 0 both yield 0.
        double returnValue = 0d;
        Object locker = null;
        try {
            locker = _RemoteObject_enter("getMasterId");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(returnValue, 12);
            remoteObject.invokeRemoteMethod("getMasterId");
            returnValue = remoteObject.getDoubleArgument();



        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("getMasterId", locker);
        }

        return returnValue;

    }

    /**
     * {@inheritDoc}
     *
     *
     */
    public void setMasterId(double value) {
        Object locker = null;
        try {
            locker = _RemoteObject_enter("setMasterId");
            remoteObject.clearArguments();
            // Single double input with pmode; no result is read back.
            remoteObject.addDoubleArgument(value, pmode);
            remoteObject.invokeRemoteMethod("setMasterId");


        } catch (ServerBusyTimeoutException e1) {
            _RemoteObject_broadcast(e1);
        } catch (RemoteSasException e2){
            _RemoteObject_broadcast(new IOException(e2.toString()));
        }
        finally {
            _RemoteObject_exit("setMasterId", locker);
        }

        return;
    }

    /* cached delegate class, loaded on first use */
    static Class measurableNodeDelegateClass = null;

    /**
     * Loads a class by name.
     * 
     * @param className Name of the desired class
     * @return The loaded class.
     * @throws NoClassDefFoundError if the class is not found.
     */
    static  Class loadClass(String className) {
        // Uses the defining class loader of this class through Class.forName, which also
        // initializes the loaded class.
        try{
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
        	// The checked ClassNotFoundException becomes a NoClassDefFoundError, an Error, so
        	// callers such as _getDelegateClass need no throws clause. Only the message is kept,
        	// not the cause.
        	throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
