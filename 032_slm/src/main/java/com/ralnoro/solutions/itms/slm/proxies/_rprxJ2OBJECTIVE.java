/*
 * Client-side proxy that forwards each call of OBJECTIVEInterface to a remote object through the
 * J2BaseClient machinery, and turns the reply into a Java double, String or HListInterface. Before
 * any proxied method is called, _RemoteObject_getInstance or _RemoteObject_newInstance must fill
 * remoteObject and pmode; stop() clears both again. Every proxied method runs the same sequence:
 * _RemoteObject_enter hands back a token, the argument list held by remoteObject is cleared and
 * refilled, invokeRemoteMethod runs the remote method of the same name, and any typed result is
 * read back. _RemoteObject_exit then gets the token in a finally block. Server-busy timeouts and
 * remote errors are passed to _RemoteObject_broadcast rather than rethrown here, so when that
 * returns, the method gives back its default 0 or null.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.net.server.AfRequestInterface;
import com.ralnoro.net.server.RemoteSasException;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.J2BaseClient;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.io.IOException;

import org.omg.CORBA.DoubleHolder;

public class _rprxJ2OBJECTIVE
        extends J2BaseClient
        implements OBJECTIVEInterface, DelegationModelInterface {

    /**
     * The request object that carries arguments to the remote side and results back from it. It
     * holds one argument list that every proxied method on this instance reuses, which is why each
     * method clears it before adding its own arguments. It stays null until
     * _RemoteObject_getInstance or _RemoteObject_newInstance assigns it.
     */
    protected AfRequestInterface remoteObject;
    protected String name;
    protected String methodName;
    /**
     * The mode sent with each caller-supplied input argument. It is 11 or 10, depending on
     * _RemoteObject_updateParms() at instance setup, and 0 before setup and after stop().
     * Placeholder arguments for results always use the literal 12 instead, whatever pmode holds.
     */
    protected int pmode;

/**
 * Resets this proxy's own fields before the base class stops. After this runs, remoteObject is
 * null, so any proxied method reaches remoteObject.clearArguments() with a null reference. The
 * NullPointerException that follows is neither of the two exception types the methods catch, so it
 * leaves the method after the finally block has called _RemoteObject_exit. A proxied call
 * therefore needs remoteObject to be set again by one of the instance methods.
 */
public void stop() {
	remoteObject = null;
	name = null;
	methodName = null;
	pmode = 0;
	super.stop();
}

    /**
     * Gives the base client the remote class identity: a catalog entry, the remote name and the
     * local interface name, with reuse of a single delegate switched off. Neither remoteObject nor
     * pmode is set here, so the object cannot make proxied calls until an instance method has run.
     */
    public _rprxJ2OBJECTIVE() {
        _RemoteObject_setCatalog("SLMLIB.SLMENV.OBJECTIVE.CLASS");
        _RemoteObject_setName("OBJECTIVE");
        _RemoteObject_setReuseSingleDelegate(false);
        _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.OBJECTIVE");
    }

    /**
     * The handle passed in is not stored. The proxy takes its request object from
     * _RemoteObject_getUtility during instance setup instead.
     */
    public void _setRemoteHandle(Object rh) {
    }

    /**
     * Attaches to a remote instance through the base class, then derives pmode and caches the
     * utility object as the request interface. The base call comes first, so if it throws, pmode
     * and remoteObject keep their earlier values and the proxy stays as it was.
     */
    public void _RemoteObject_getInstance() throws Exception {
        super._RemoteObject_getInstance();
        // Worked example: when _RemoteObject_updateParms() returns true, pmode becomes 11, so a
        // later setValue(5.0) sends 5.0 with mode 11. When it returns false, the same call sends
        // 5.0 with mode 10.
        pmode = (_RemoteObject_updateParms() ? 11 : 10);
        // If the utility object does not implement AfRequestInterface, the cast throws
        // ClassCastException. In that case pmode has already been updated on the line above, but
        // remoteObject keeps its earlier value.
        remoteObject = (AfRequestInterface) (_RemoteObject_getUtility());
    }

    /**
     * Does the same work as _RemoteObject_getInstance, but asks the base class for a new instance
     * instead of an existing one. pmode and remoteObject are refreshed the same way afterwards, so
     * either call readies the proxy for the methods below.
     */
    public void _RemoteObject_newInstance() throws Exception {
        super._RemoteObject_newInstance();
        pmode = (_RemoteObject_updateParms() ? 11 : 10);
        remoteObject = (AfRequestInterface) (_RemoteObject_getUtility());
    }

    /**
     * Reports the fixed number 12 to the base client. The value is a constant and never depends on
     * the instance state.
     */
    public int _RemoteObject_version() {
        return 12;
    }

    /**
     * Static cache for the delegate class, shared by every instance of this proxy. It is null
     * until the first call to _getDelegateClass fills it.
     */
    static Class delegateClass;

    /**
     * Resolves the delegate class by its fully qualified name on first use and stores it in the
     * static cache. Later calls, from any instance, return the cached Class without another
     * lookup. The assignment inside the conditional expression both stores the value and yields
     * it.
     */
    public Class _getDelegateClass() {
        return (((delegateClass != null)
                ? delegateClass
                : (delegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.OBJECTIVEDelegate")))
                );
    }

    /**
     * Wraps Class.forName so that a missing class surfaces as the unchecked NoClassDefFoundError,
     * carrying the original message. This keeps _getDelegateClass free of a checked throws clause.
     * Other errors raised while loading or initialising the class pass through unchanged.
     */
    static Class classForName(String s) {
        try {
            return (Class.forName(s));
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Template for double results with no input: a placeholder 0 is added with mode 12, the remote
     * getValue runs, and getDoubleArgument supplies the answer. rc starts at 0 and keeps that
     * value when a caught exception interrupts the try block. A real remote result of 0 and a
     * handled failure therefore look the same to the caller.
     */
    public double getValue() {
        double rc = 0;
        Object tid = null;
        try {
            // _RemoteObject_enter is called inside the try block so that the finally block always
            // pairs it with _RemoteObject_exit. If enter itself throws, exit still runs, but it
            // receives the null initial tid.
            tid = _RemoteObject_enter("getValue");
            // Clearing comes first because remoteObject keeps a single argument list for every
            // call on this proxy. Without the clear, the list would still hold entries added by
            // the previous call.
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0, 12);
            remoteObject.invokeRemoteMethod("getValue");
            // This line is reached only after invokeRemoteMethod returns normally. If the
            // invocation throws one of the caught exceptions, this line is skipped and rc is still
            // 0 at the return.
            rc =  remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            // The timeout object is handed to _RemoteObject_broadcast unchanged rather than thrown
            // from this method. Execution then continues with the finally block and the default
            // return.
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            // The remote error is rewrapped as an IOException whose message is rse.toString(). The
            // new exception has no cause attached, so only the text of the original reaches
            // _RemoteObject_broadcast.
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            // Runs after success, after a handled failure and after any uncaught exception, using
            // the same method name that was given to _RemoteObject_enter.
            _RemoteObject_exit("getValue", tid);
        }
        return rc;
    }

    /**
     * Template for list results: the placeholder is a null list with mode 12, and the answer comes
     * from getListArgument, cast to HListInterface. After a handled failure, null is returned.
     */
    public com.ralnoro.collection.hlist.HListInterface getParent() {
        com.ralnoro.collection.hlist.HListInterface rc = null;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("getParent");
            remoteObject.clearArguments();
            remoteObject.addListArgument(null, 12);
            remoteObject.invokeRemoteMethod("getParent");
            // A reply that is not an HListInterface makes this cast throw ClassCastException.
            // Neither catch clause handles that exception, so it propagates to the caller after
            // _RemoteObject_exit has run.
            rc =  (com.ralnoro.collection.hlist.HListInterface) remoteObject.getListArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getParent", tid);
        }
        return rc;
    }

    /**
     * Arguments go out in a fixed order: the result placeholder first, then the input. Worked
     * example: load(3) with pmode 10 sends (null list, mode 12) and then (3.0, mode 10), invokes
     * load, and returns the list read back, or null after a handled failure.
     */
    public com.ralnoro.collection.hlist.HListInterface load(double p2) {
        com.ralnoro.collection.hlist.HListInterface rc = null;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("load");
            remoteObject.clearArguments();
            remoteObject.addListArgument(null, 12);
            remoteObject.addDoubleArgument(p2, pmode);
            remoteObject.invokeRemoteMethod("load");
            rc =  (com.ralnoro.collection.hlist.HListInterface) remoteObject.getListArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("load", tid);
        }
        return rc;
    }

    /**
     * Follows the getValue template against the remote save method. It sends no input of its own,
     * only the placeholder, and returns the double read back, or 0 after a handled timeout or
     * remote error.
     */
    public double save() {
        double rc = 0;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("save");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0, 12);
            remoteObject.invokeRemoteMethod("save");
            rc =  remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("save", tid);
        }
        return rc;
    }

    /**
     * Sends only the result placeholder and returns the double that the remote delete leaves in
     * it. A caller cannot tell a remote answer of 0 from a handled failure, because both produce
     * 0.
     */
    public double delete() {
        double rc = 0;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("delete");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0, 12);
            remoteObject.invokeRemoteMethod("delete");
            rc =  remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("delete", tid);
        }
        return rc;
    }

    /**
     * Template for void setters: no placeholder is added, only p2 with the current pmode, and
     * nothing is read back after invokeRemoteMethod. A handled failure is therefore visible only
     * through _RemoteObject_broadcast, never through a return value.
     */
    public void setValue(double p2) {
        Object tid = null;
        try {
            tid = _RemoteObject_enter("setValue");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(p2, pmode);
            remoteObject.invokeRemoteMethod("setValue");

        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("setValue", tid);
        }
    }

    public com.ralnoro.collection.hlist.HListInterface duplicate() {
        com.ralnoro.collection.hlist.HListInterface rc = null;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("duplicate");
            remoteObject.clearArguments();
            remoteObject.addListArgument(null, 12);
            remoteObject.invokeRemoteMethod("duplicate");
            rc =  (com.ralnoro.collection.hlist.HListInterface) remoteObject.getListArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("duplicate", tid);
        }
        return rc;
    }

    /**
     * Sends three arguments in order: the placeholder, p2 and p3. The two object inputs go through
     * the base helper _j2bc_addObjectArgument rather than a typed add on remoteObject, and both
     * use pmode. The double result is read back after the call.
     */
    public double validate(java.lang.Object p2, java.lang.Object p3) {
        double rc = 0;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("validate");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0, 12);
            // The helper is called on this proxy rather than on remoteObject, so how an arbitrary
            // Object is encoded is decided by the base client. The argument position still follows
            // the order of the calls.
            _j2bc_addObjectArgument( p2, pmode);
            _j2bc_addObjectArgument( p3, pmode);
            remoteObject.invokeRemoteMethod("validate");
            rc =  remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("validate", tid);
        }
        return rc;
    }

    /**
     * Adds the placeholder, then p2 with pmode, and returns the double read back. Worked example:
     * saveValues(1) with pmode 11 sends (0, mode 12) and then (1.0, mode 11).
     */
    public double saveValues(double p2) {
        double rc = 0;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("saveValues");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0, 12);
            remoteObject.addDoubleArgument(p2, pmode);
            remoteObject.invokeRemoteMethod("saveValues");
            rc =  remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("saveValues", tid);
        }
        return rc;
    }

    /**
     * Template for String results: a null string placeholder with mode 12 is added, and
     * getStringArgument supplies the answer. The answer stays null after a handled failure, so
     * null can mean either a remote null or a reported error.
     */
    public String getAggregationStatistic() {
        String rc = null;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("getAggregationStatistic");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(null, 12);
            remoteObject.invokeRemoteMethod("getAggregationStatistic");
            rc =  remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getAggregationStatistic", tid);
        }
        return rc;
    }

    /**
     * Template for String setters: p2 is added exactly as passed, null included, with the current
     * pmode, and no result is read back.
     */
    public void setAggregationStatistic(String p2) {
        Object tid = null;
        try {
            tid = _RemoteObject_enter("setAggregationStatistic");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(p2, pmode);
            remoteObject.invokeRemoteMethod("setAggregationStatistic");

        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("setAggregationStatistic", tid);
        }
    }

    /**
     * Uses the String-getter sequence against the remote getAvailCompFlag. Whatever text the
     * remote side leaves in the placeholder is returned without checks or trimming.
     */
    public String getAvailCompFlag() {
        String rc = null;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("getAvailCompFlag");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(null, 12);
            remoteObject.invokeRemoteMethod("getAvailCompFlag");
            rc =  remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getAvailCompFlag", tid);
        }
        return rc;
    }

    /**
     * Sends p2 with pmode to the remote setAvailCompFlag. No check is made on the value before it
     * is sent.
     */
    public void setAvailCompFlag(String p2) {
        Object tid = null;
        try {
            tid = _RemoteObject_enter("setAvailCompFlag");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(p2, pmode);
            remoteObject.invokeRemoteMethod("setAvailCompFlag");

        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("setAvailCompFlag", tid);
        }
    }

    /**
     * Returns the string read back from the remote getTargetEnabledFlag. A flag is returned as a
     * String rather than a boolean, and null also covers a handled failure.
     */
    public String getTargetEnabledFlag() {
        String rc = null;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("getTargetEnabledFlag");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(null, 12);
            remoteObject.invokeRemoteMethod("getTargetEnabledFlag");
            rc =  remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getTargetEnabledFlag", tid);
        }
        return rc;
    }

    /**
     * Passes p2 to the remote setTargetEnabledFlag with pmode. Nothing confirms that the remote
     * side accepted the value.
     */
    public void setTargetEnabledFlag(String p2) {
        Object tid = null;
        try {
            tid = _RemoteObject_enter("setTargetEnabledFlag");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(p2, pmode);
            remoteObject.invokeRemoteMethod("setTargetEnabledFlag");

        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("setTargetEnabledFlag", tid);
        }
    }

    /**
     * Returns the text the remote getRangeSetFlag places in the string placeholder, or null after
     * a handled failure.
     */
    public String getRangeSetFlag() {
        String rc = null;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("getRangeSetFlag");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(null, 12);
            remoteObject.invokeRemoteMethod("getRangeSetFlag");
            rc =  remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getRangeSetFlag", tid);
        }
        return rc;
    }

    /**
     * Sends the new flag text with pmode to the remote setRangeSetFlag.
     */
    public void setRangeSetFlag(String p2) {
        Object tid = null;
        try {
            tid = _RemoteObject_enter("setRangeSetFlag");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(p2, pmode);
            remoteObject.invokeRemoteMethod("setRangeSetFlag");

        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("setRangeSetFlag", tid);
        }
    }

    /**
     * The period is exchanged as a String. The remote reply is returned as it is, with no parsing
     * on this side.
     */
    public String getPeriod() {
        String rc = null;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("getPeriod");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(null, 12);
            remoteObject.invokeRemoteMethod("getPeriod");
            rc =  remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getPeriod", tid);
        }
        return rc;
    }

    /**
     * Forwards p2 to the remote setPeriod. Whether the remote side accepts the text is not visible
     * here.
     */
    public void setPeriod(String p2) {
        Object tid = null;
        try {
            tid = _RemoteObject_enter("setPeriod");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(p2, pmode);
            remoteObject.invokeRemoteMethod("setPeriod");

        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("setPeriod", tid);
        }
    }

    /**
     * String-getter sequence against the remote getRespCompFlag. A handled timeout or remote error
     * leaves null.
     */
    public String getRespCompFlag() {
        String rc = null;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("getRespCompFlag");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(null, 12);
            remoteObject.invokeRemoteMethod("getRespCompFlag");
            rc =  remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getRespCompFlag", tid);
        }
        return rc;
    }

    /**
     * Sends p2 with pmode to the remote setRespCompFlag. No value is read back.
     */
    public void setRespCompFlag(String p2) {
        Object tid = null;
        try {
            tid = _RemoteObject_enter("setRespCompFlag");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(p2, pmode);
            remoteObject.invokeRemoteMethod("setRespCompFlag");

        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("setRespCompFlag", tid);
        }
    }

    /**
     * Returns the string read back from the remote getThruCompFlag, or null if a caught exception
     * interrupted the call.
     */
    public String getThruCompFlag() {
        String rc = null;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("getThruCompFlag");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(null, 12);
            remoteObject.invokeRemoteMethod("getThruCompFlag");
            rc =  remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getThruCompFlag", tid);
        }
        return rc;
    }

    /**
     * Forwards p2 to the remote setThruCompFlag as a single string argument.
     */
    public void setThruCompFlag(String p2) {
        Object tid = null;
        try {
            tid = _RemoteObject_enter("setThruCompFlag");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(p2, pmode);
            remoteObject.invokeRemoteMethod("setThruCompFlag");

        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("setThruCompFlag", tid);
        }
    }

    /**
     * Returns the remote getIndicatorType answer as text, or null after a handled failure.
     */
    public String getIndicatorType() {
        String rc = null;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("getIndicatorType");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(null, 12);
            remoteObject.invokeRemoteMethod("getIndicatorType");
            rc =  remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getIndicatorType", tid);
        }
        return rc;
    }

    /**
     * Sends the indicator type text to the remote setIndicatorType with pmode.
     */
    public void setIndicatorType(String p2) {
        Object tid = null;
        try {
            tid = _RemoteObject_enter("setIndicatorType");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(p2, pmode);
            remoteObject.invokeRemoteMethod("setIndicatorType");

        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("setIndicatorType", tid);
        }
    }

    /**
     * String-getter sequence for the remote getRollupMethod. The result is read only after
     * invokeRemoteMethod returns normally.
     */
    public String getRollupMethod() {
        String rc = null;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("getRollupMethod");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(null, 12);
            remoteObject.invokeRemoteMethod("getRollupMethod");
            rc =  remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getRollupMethod", tid);
        }
        return rc;
    }

    /**
     * Passes p2 with pmode to the remote setRollupMethod. A null p2 is sent as is.
     */
    public void setRollupMethod(String p2) {
        Object tid = null;
        try {
            tid = _RemoteObject_enter("setRollupMethod");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(p2, pmode);
            remoteObject.invokeRemoteMethod("setRollupMethod");

        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("setRollupMethod", tid);
        }
    }

    /**
     * Returns the string that the remote getColumn leaves in the placeholder, or null after a
     * handled failure.
     */
    public String getColumn() {
        String rc = null;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("getColumn");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(null, 12);
            remoteObject.invokeRemoteMethod("getColumn");
            rc =  remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getColumn", tid);
        }
        return rc;
    }

    /**
     * Forwards the column text to the remote setColumn. There is no local copy or cache of the
     * value, so a later getColumn goes back to the remote side.
     */
    public void setColumn(String p2) {
        Object tid = null;
        try {
            tid = _RemoteObject_enter("setColumn");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(p2, pmode);
            remoteObject.invokeRemoteMethod("setColumn");

        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("setColumn", tid);
        }
    }

    /**
     * Reads the table string from the remote getTable. Each call makes a new round trip, because
     * nothing is cached locally.
     */
    public String getTable() {
        String rc = null;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("getTable");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(null, 12);
            remoteObject.invokeRemoteMethod("getTable");
            rc =  remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getTable", tid);
        }
        return rc;
    }

    /**
     * Sends p2 with pmode to the remote setTable. No value is read back.
     */
    public void setTable(String p2) {
        Object tid = null;
        try {
            tid = _RemoteObject_enter("setTable");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(p2, pmode);
            remoteObject.invokeRemoteMethod("setTable");

        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("setTable", tid);
        }
    }

    /**
     * Returns the remote getTableDesc text, or null after a caught exception.
     */
    public String getTableDesc() {
        String rc = null;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("getTableDesc");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(null, 12);
            remoteObject.invokeRemoteMethod("getTableDesc");
            rc =  remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getTableDesc", tid);
        }
        return rc;
    }

    /**
     * Forwards the description text to the remote setTableDesc with pmode.
     */
    public void setTableDesc(String p2) {
        Object tid = null;
        try {
            tid = _RemoteObject_enter("setTableDesc");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(p2, pmode);
            remoteObject.invokeRemoteMethod("setTableDesc");

        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("setTableDesc", tid);
        }
    }

    /**
     * Double-getter sequence against the remote getRequestedPercentile. The value comes back as a
     * double and is not range-checked here, and a handled failure gives 0.
     */
    public double getRequestedPercentile() {
        double rc = 0;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("getRequestedPercentile");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0, 12);
            remoteObject.invokeRemoteMethod("getRequestedPercentile");
            rc =  remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getRequestedPercentile", tid);
        }
        return rc;
    }

    /**
     * Sends p2 as a double with pmode to the remote setRequestedPercentile. Any double, including
     * NaN or a negative value, is passed through unchecked.
     */
    public void setRequestedPercentile(double p2) {
        Object tid = null;
        try {
            tid = _RemoteObject_enter("setRequestedPercentile");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(p2, pmode);
            remoteObject.invokeRemoteMethod("setRequestedPercentile");

        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("setRequestedPercentile", tid);
        }
    }

    /**
     * The weight is read back as a String, not a number. A caller that needs a number must convert
     * it and handle null, which is also what a handled failure returns.
     */
    public String getWeight() {
        String rc = null;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("getWeight");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(null, 12);
            remoteObject.invokeRemoteMethod("getWeight");
            rc =  remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getWeight", tid);
        }
        return rc;
    }

    /**
     * Sends the weight as a String with pmode, matching the String type used by getWeight.
     */
    public void setWeight(String p2) {
        Object tid = null;
        try {
            tid = _RemoteObject_enter("setWeight");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(p2, pmode);
            remoteObject.invokeRemoteMethod("setWeight");

        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("setWeight", tid);
        }
    }

    /**
     * List-getter sequence for the remote getCode. The null list placeholder is filled by the
     * remote side and cast to HListInterface.
     */
    public com.ralnoro.collection.hlist.HListInterface getCode() {
        com.ralnoro.collection.hlist.HListInterface rc = null;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("getCode");
            remoteObject.clearArguments();
            remoteObject.addListArgument(null, 12);
            remoteObject.invokeRemoteMethod("getCode");
            rc =  (com.ralnoro.collection.hlist.HListInterface) remoteObject.getListArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getCode", tid);
        }
        return rc;
    }

    /**
     * Unlike the plain String setters, setCode adds a placeholder before its input and returns a
     * double read back after the call. p2 is an arbitrary Object, so it is passed through
     * _j2bc_addObjectArgument with pmode.
     */
    public double setCode(java.lang.Object p2) {
        double rc = 0;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("setCode");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0, 12);
            _j2bc_addObjectArgument( p2, pmode);
            remoteObject.invokeRemoteMethod("setCode");
            rc =  remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("setCode", tid);
        }
        return rc;
    }

    /**
     * Returns the list the remote getSourcePDB leaves in the null list placeholder, or null after
     * a handled failure.
     */
    public com.ralnoro.collection.hlist.HListInterface getSourcePDB() {
        com.ralnoro.collection.hlist.HListInterface rc = null;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("getSourcePDB");
            remoteObject.clearArguments();
            remoteObject.addListArgument(null, 12);
            remoteObject.invokeRemoteMethod("getSourcePDB");
            rc =  (com.ralnoro.collection.hlist.HListInterface) remoteObject.getListArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getSourcePDB", tid);
        }
        return rc;
    }

    /**
     * Sends the placeholder, then the object p2 through the base helper, and returns the double
     * result from the remote setSourcePDB.
     */
    public double setSourcePDB(java.lang.Object p2) {
        double rc = 0;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("setSourcePDB");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0, 12);
            _j2bc_addObjectArgument( p2, pmode);
            remoteObject.invokeRemoteMethod("setSourcePDB");
            rc =  remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("setSourcePDB", tid);
        }
        return rc;
    }

    /**
     * Sends only a placeholder and returns the double answer of the remote removeSourcePDB. 0 is
     * also what a handled failure yields.
     */
    public double removeSourcePDB() {
        double rc = 0;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("removeSourcePDB");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0, 12);
            remoteObject.invokeRemoteMethod("removeSourcePDB");
            rc =  remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("removeSourcePDB", tid);
        }
        return rc;
    }

    /**
     * List-getter sequence for the remote getRangeSet. A non-list reply causes an uncaught
     * ClassCastException at the cast.
     */
    public com.ralnoro.collection.hlist.HListInterface getRangeSet() {
        com.ralnoro.collection.hlist.HListInterface rc = null;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("getRangeSet");
            remoteObject.clearArguments();
            remoteObject.addListArgument(null, 12);
            remoteObject.invokeRemoteMethod("getRangeSet");
            rc =  (com.ralnoro.collection.hlist.HListInterface) remoteObject.getListArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getRangeSet", tid);
        }
        return rc;
    }

    /**
     * Same shape as setSourcePDB: placeholder first, then p2 as an object with pmode, with a
     * double read back after the call.
     */
    public double setRangeSet(java.lang.Object p2) {
        double rc = 0;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("setRangeSet");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0, 12);
            _j2bc_addObjectArgument( p2, pmode);
            remoteObject.invokeRemoteMethod("setRangeSet");
            rc =  remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("setRangeSet", tid);
        }
        return rc;
    }

    /**
     * Returns the double the remote removeRangeSet leaves in the placeholder, or 0 when a caught
     * exception interrupts the call.
     */
    public double removeRangeSet() {
        double rc = 0;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("removeRangeSet");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0, 12);
            remoteObject.invokeRemoteMethod("removeRangeSet");
            rc =  remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("removeRangeSet", tid);
        }
        return rc;
    }

    /**
     * Returns the remote getUnitLabel text, or null after a handled failure.
     */
    public String getUnitLabel() {
        String rc = null;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("getUnitLabel");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(null, 12);
            remoteObject.invokeRemoteMethod("getUnitLabel");
            rc =  remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getUnitLabel", tid);
        }
        return rc;
    }

    /**
     * Sends the label text with pmode to the remote setUnitLabel.
     */
    public void setUnitLabel(String p2) {
        Object tid = null;
        try {
            tid = _RemoteObject_enter("setUnitLabel");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(p2, pmode);
            remoteObject.invokeRemoteMethod("setUnitLabel");

        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("setUnitLabel", tid);
        }
    }

    /**
     * String-getter sequence against the remote getOperator. The reply text is returned unchanged.
     */
    public String getOperator() {
        String rc = null;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("getOperator");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(null, 12);
            remoteObject.invokeRemoteMethod("getOperator");
            rc =  remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getOperator", tid);
        }
        return rc;
    }

    /**
     * Forwards p2 to the remote setOperator. No value is read back.
     */
    public void setOperator(String p2) {
        Object tid = null;
        try {
            tid = _RemoteObject_enter("setOperator");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(p2, pmode);
            remoteObject.invokeRemoteMethod("setOperator");

        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("setOperator", tid);
        }
    }

    /**
     * Returns the target type string from the remote getTargetType, or null after a handled
     * failure.
     */
    public String getTargetType() {
        String rc = null;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("getTargetType");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(null, 12);
            remoteObject.invokeRemoteMethod("getTargetType");
            rc =  remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getTargetType", tid);
        }
        return rc;
    }

    /**
     * Sends the target type text with pmode to the remote setTargetType.
     */
    public void setTargetType(String p2) {
        Object tid = null;
        try {
            tid = _RemoteObject_enter("setTargetType");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(p2, pmode);
            remoteObject.invokeRemoteMethod("setTargetType");

        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("setTargetType", tid);
        }
    }

    /**
     * A read-only query with no matching setter in this proxy. It uses the String-getter sequence
     * against the remote getObjectiveTypeString.
     */
    public String getObjectiveTypeString() {
        String rc = null;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("getObjectiveTypeString");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(null, 12);
            remoteObject.invokeRemoteMethod("getObjectiveTypeString");
            rc =  remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getObjectiveTypeString", tid);
        }
        return rc;
    }

    /**
     * Returns the remote getObjectiveType answer as text. This is a separate remote call from
     * getObjectiveTypeString, and no relation between the two results is enforced here.
     */
    public String getObjectiveType() {
        String rc = null;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("getObjectiveType");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(null, 12);
            remoteObject.invokeRemoteMethod("getObjectiveType");
            rc =  remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getObjectiveType", tid);
        }
        return rc;
    }

    /**
     * Sends p2 with pmode to the remote setObjectiveType.
     */
    public void setObjectiveType(String p2) {
        Object tid = null;
        try {
            tid = _RemoteObject_enter("setObjectiveType");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(p2, pmode);
            remoteObject.invokeRemoteMethod("setObjectiveType");

        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("setObjectiveType", tid);
        }
    }

    /**
     * Returns the processing status string read back from the remote side. A handled failure
     * leaves null, which callers must not treat as a valid status.
     */
    public String getProcessingStatus() {
        String rc = null;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("getProcessingStatus");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(null, 12);
            remoteObject.invokeRemoteMethod("getProcessingStatus");
            rc =  remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getProcessingStatus", tid);
        }
        return rc;
    }

    /**
     * Forwards the status text to the remote setProcessingStatus. Nothing confirms that the value
     * was stored.
     */
    public void setProcessingStatus(String p2) {
        Object tid = null;
        try {
            tid = _RemoteObject_enter("setProcessingStatus");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(p2, pmode);
            remoteObject.invokeRemoteMethod("setProcessingStatus");

        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("setProcessingStatus", tid);
        }
    }

    /**
     * String-getter sequence for the remote getReportStatistic, with null returned after a caught
     * exception.
     */
    public String getReportStatistic() {
        String rc = null;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("getReportStatistic");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(null, 12);
            remoteObject.invokeRemoteMethod("getReportStatistic");
            rc =  remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getReportStatistic", tid);
        }
        return rc;
    }

    /**
     * Sends p2 with pmode to the remote setReportStatistic.
     */
    public void setReportStatistic(String p2) {
        Object tid = null;
        try {
            tid = _RemoteObject_enter("setReportStatistic");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(p2, pmode);
            remoteObject.invokeRemoteMethod("setReportStatistic");

        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("setReportStatistic", tid);
        }
    }

    /**
     * Double-getter sequence for the remote getDataSourceInterval. A handled failure returns 0,
     * which is indistinguishable from a remote 0.
     */
    public double getDataSourceInterval() {
        double rc = 0;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("getDataSourceInterval");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0, 12);
            remoteObject.invokeRemoteMethod("getDataSourceInterval");
            rc =  remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getDataSourceInterval", tid);
        }
        return rc;
    }

    /**
     * Sends the interval as a double with pmode to the remote setDataSourceInterval.
     */
    public void setDataSourceInterval(double p2) {
        Object tid = null;
        try {
            tid = _RemoteObject_enter("setDataSourceInterval");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(p2, pmode);
            remoteObject.invokeRemoteMethod("setDataSourceInterval");

        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("setDataSourceInterval", tid);
        }
    }

    /**
     * Returns the double that the remote getExtractionLSTPDATE leaves in the placeholder. No
     * conversion is applied on this side.
     */
    public double getExtractionLSTPDATE() {
        double rc = 0;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("getExtractionLSTPDATE");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0, 12);
            remoteObject.invokeRemoteMethod("getExtractionLSTPDATE");
            rc =  remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getExtractionLSTPDATE", tid);
        }
        return rc;
    }

    /**
     * Passes p2 as a double with pmode to the remote setExtractionLSTPDATE. No value is read back.
     */
    public void setExtractionLSTPDATE(double p2) {
        Object tid = null;
        try {
            tid = _RemoteObject_enter("setExtractionLSTPDATE");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(p2, pmode);
            remoteObject.invokeRemoteMethod("setExtractionLSTPDATE");

        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("setExtractionLSTPDATE", tid);
        }
    }

    /**
     * Sends the placeholder, then the String p2 with pmode, and returns the double result of the
     * remote generateRangesetCode. The mix of a double placeholder and a String input shows that
     * argument types can differ within one call, with position set by the order of the add calls.
     */
    public double generateRangesetCode(String p2) {
        double rc = 0;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("generateRangesetCode");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0, 12);
            remoteObject.addStringArgument(p2, pmode);
            remoteObject.invokeRemoteMethod("generateRangesetCode");
            rc =  remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("generateRangesetCode", tid);
        }
        return rc;
    }

    /**
     * Same sequence as generateRangesetCode, aimed at the remote generateTargetCode: placeholder,
     * then p2, then a double read back.
     */
    public double generateTargetCode(String p2) {
        double rc = 0;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("generateTargetCode");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0, 12);
            remoteObject.addStringArgument(p2, pmode);
            remoteObject.invokeRemoteMethod("generateTargetCode");
            rc =  remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("generateTargetCode", tid);
        }
        return rc;
    }

    /**
     * Placeholder, then the String p2 with pmode, sent to the remote
     * generateCompositeIndicatorCode. Its double result, or 0 after a handled failure, is
     * returned.
     */
    public double generateCompositeIndicatorCode(String p2) {
        double rc = 0;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("generateCompositeIndicatorCode");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0, 12);
            remoteObject.addStringArgument(p2, pmode);
            remoteObject.invokeRemoteMethod("generateCompositeIndicatorCode");
            rc =  remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("generateCompositeIndicatorCode", tid);
        }
        return rc;
    }

    /**
     * Takes no inputs and reads nothing back, so the call carries an empty argument list.
     */
    public void includeNullIndicatorCode() {
        Object tid = null;
        try {
            tid = _RemoteObject_enter("includeNullIndicatorCode");
            remoteObject.clearArguments();
            // clearArguments is still needed before this invocation: without it, arguments left
            // over from the previous call on this proxy would be passed to
            // includeNullIndicatorCode.
            remoteObject.invokeRemoteMethod("includeNullIndicatorCode");

        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("includeNullIndicatorCode", tid);
        }
    }

    /**
     * Sends p2 as a double with pmode to the remote includeIndicatorCode. No placeholder is added,
     * so there is no return value.
     */
    public void includeIndicatorCode(double p2) {
        Object tid = null;
        try {
            tid = _RemoteObject_enter("includeIndicatorCode");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(p2, pmode);
            remoteObject.invokeRemoteMethod("includeIndicatorCode");

        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("includeIndicatorCode", tid);
        }
    }

    /**
     * Same shape as includeIndicatorCode, aimed at the remote includeIndicatorFinalCode.
     */
    public void includeIndicatorFinalCode(double p2) {
        Object tid = null;
        try {
            tid = _RemoteObject_enter("includeIndicatorFinalCode");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(p2, pmode);
            remoteObject.invokeRemoteMethod("includeIndicatorFinalCode");

        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("includeIndicatorFinalCode", tid);
        }
    }

    /**
     * Like includeNullIndicatorCode, this sends an empty argument list after clearing it and
     * ignores any reply.
     */
    public void includeIndicatorAggCode() {
        Object tid = null;
        try {
            tid = _RemoteObject_enter("includeIndicatorAggCode");
            remoteObject.clearArguments();
            remoteObject.invokeRemoteMethod("includeIndicatorAggCode");

        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("includeIndicatorAggCode", tid);
        }
    }

    /**
     * Here the list is an input, not a result placeholder: p2 goes out through addListArgument
     * with pmode instead of the fixed 12. Nothing is read back afterwards.
     */
    public void tallyUniqueDataSourceConnections(com.ralnoro.collection.hlist.HListInterface p2) {
        Object tid = null;
        try {
            tid = _RemoteObject_enter("tallyUniqueDataSourceConnections");
            remoteObject.clearArguments();
            remoteObject.addListArgument(p2, pmode);
            remoteObject.invokeRemoteMethod("tallyUniqueDataSourceConnections");

        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("tallyUniqueDataSourceConnections", tid);
        }
    }

    /**
     * The widest call in this proxy, with eight arguments in a fixed order: placeholder, p2
     * (object), p3 (string), p4 (object), p5 (double), p6 (object), p7 and p8 (holders). Only the
     * double result is read back here. Reordering the add calls below would shift every argument
     * position seen by the remote extract.
     */
    public double extract(java.lang.Object p2, String p3, java.lang.Object p4, double p5, java.lang.Object p6, DoubleHolder p7, DoubleHolder p8) {
        double rc = 0;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("extract");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0, 12);
            // Each Object-typed input, including the two DoubleHolder arguments, is routed through
            // _j2bc_addObjectArgument. The String and double inputs use the typed adds on
            // remoteObject, and all seven inputs carry pmode.
            _j2bc_addObjectArgument( p2, pmode);
            remoteObject.addStringArgument(p3, pmode);
            _j2bc_addObjectArgument( p4, pmode);
            remoteObject.addDoubleArgument(p5, pmode);
            _j2bc_addObjectArgument( p6, pmode);
            _j2bc_addObjectArgument( p7, pmode);
            _j2bc_addObjectArgument( p8, pmode);
            remoteObject.invokeRemoteMethod("extract");
            // Only the double result is read from remoteObject. This method makes no further read
            // into p7 or p8 after the invocation.
            rc =  remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("extract", tid);
        }
        return rc;
    }

    /**
     * Sends the single object p2 through the base helper with pmode to the remote
     * resetForExtraction. No result placeholder is added.
     */
    public void resetForExtraction(java.lang.Object p2) {
        Object tid = null;
        try {
            tid = _RemoteObject_enter("resetForExtraction");
            remoteObject.clearArguments();
            _j2bc_addObjectArgument( p2, pmode);
            remoteObject.invokeRemoteMethod("resetForExtraction");

        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("resetForExtraction", tid);
        }
    }

    /**
     * The answer to this yes-or-no style query comes back as a double, not a boolean. A handled
     * failure yields 0 as well, so 0 does not reliably mean a negative answer.
     */
    public double isIndicatorBasedOnCustomCode() {
        double rc = 0;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("isIndicatorBasedOnCustomCode");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0, 12);
            remoteObject.invokeRemoteMethod("isIndicatorBasedOnCustomCode");
            rc =  remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("isIndicatorBasedOnCustomCode", tid);
        }
        return rc;
    }

    /**
     * Placeholder only, with the double reply of the remote isIndicatorBasedOnScore returned as it
     * stands.
     */
    public double isIndicatorBasedOnScore() {
        double rc = 0;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("isIndicatorBasedOnScore");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0, 12);
            remoteObject.invokeRemoteMethod("isIndicatorBasedOnScore");
            rc =  remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("isIndicatorBasedOnScore", tid);
        }
        return rc;
    }

    /**
     * Same double-query shape, aimed at the remote isCompositeObjective. 0 is also the result
     * after a caught exception.
     */
    public double isCompositeObjective() {
        double rc = 0;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("isCompositeObjective");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0, 12);
            remoteObject.invokeRemoteMethod("isCompositeObjective");
            rc =  remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("isCompositeObjective", tid);
        }
        return rc;
    }

    /**
     * Sends three arguments: the placeholder, then p2 and p3 as doubles with pmode, in that order.
     * Worked example: loadKeepOpen(1, 0) with pmode 10 sends (0, mode 12), (1.0, mode 10) and
     * (0.0, mode 10).
     */
    public double loadKeepOpen(double p2, double p3) {
        double rc = 0;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("loadKeepOpen");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0, 12);
            remoteObject.addDoubleArgument(p2, pmode);
            remoteObject.addDoubleArgument(p3, pmode);
            remoteObject.invokeRemoteMethod("loadKeepOpen");
            rc =  remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("loadKeepOpen", tid);
        }
        return rc;
    }

    /**
     * Sends the object p2 through the base helper with pmode to the remote addParent and reads
     * nothing back.
     */
    public void addParent(java.lang.Object p2) {
        Object tid = null;
        try {
            tid = _RemoteObject_enter("addParent");
            remoteObject.clearArguments();
            _j2bc_addObjectArgument( p2, pmode);
            remoteObject.invokeRemoteMethod("addParent");

        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("addParent", tid);
        }
    }

    /**
     * Mirrors addParent, aimed at the remote removeParent. A handled failure gives the caller no
     * signal other than the broadcast.
     */
    public void removeParent(java.lang.Object p2) {
        Object tid = null;
        try {
            tid = _RemoteObject_enter("removeParent");
            remoteObject.clearArguments();
            _j2bc_addObjectArgument( p2, pmode);
            remoteObject.invokeRemoteMethod("removeParent");

        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("removeParent", tid);
        }
    }

    /**
     * Returns the identifier as a double from the remote getID, so a caller that needs an integer
     * must convert it. A handled failure returns 0.
     */
    public double getID() {
        double rc = 0;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("getID");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0, 12);
            remoteObject.invokeRemoteMethod("getID");
            rc =  remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getID", tid);
        }
        return rc;
    }

    /**
     * Placeholder-only call to the remote refresh, with its double answer returned, or 0 after a
     * caught exception.
     */
    public double refresh() {
        double rc = 0;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("refresh");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0, 12);
            remoteObject.invokeRemoteMethod("refresh");
            rc =  remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("refresh", tid);
        }
        return rc;
    }

    /**
     * Same shape as refresh, aimed at the remote refreshParents.
     */
    public double refreshParents() {
        double rc = 0;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("refreshParents");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0, 12);
            remoteObject.invokeRemoteMethod("refreshParents");
            rc =  remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("refreshParents", tid);
        }
        return rc;
    }

    /**
     * Returns the text from the remote getModuser, or null after a handled failure.
     */
    public String getModuser() {
        String rc = null;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("getModuser");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(null, 12);
            remoteObject.invokeRemoteMethod("getModuser");
            rc =  remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getModuser", tid);
        }
        return rc;
    }

    /**
     * Sends two strings, p2 then p3, both with pmode. Swapping the arguments changes which remote
     * parameter receives each string, because position follows the order of the add calls.
     */
    public void submitLogEntry(String p2, String p3) {
        Object tid = null;
        try {
            tid = _RemoteObject_enter("submitLogEntry");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(p2, pmode);
            remoteObject.addStringArgument(p3, pmode);
            remoteObject.invokeRemoteMethod("submitLogEntry");

        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("submitLogEntry", tid);
        }
    }

    /**
     * Placeholder first, then p2 as a double with pmode, with the double result of the remote
     * saveWithAuditLogFlag read back.
     */
    public double saveWithAuditLogFlag(double p2) {
        double rc = 0;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("saveWithAuditLogFlag");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0, 12);
            remoteObject.addDoubleArgument(p2, pmode);
            remoteObject.invokeRemoteMethod("saveWithAuditLogFlag");
            rc =  remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("saveWithAuditLogFlag", tid);
        }
        return rc;
    }

    /**
     * Placeholder-only call, like save, aimed at the remote forceSave. Its double answer is
     * returned unchanged.
     */
    public double forceSave() {
        double rc = 0;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("forceSave");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0, 12);
            remoteObject.invokeRemoteMethod("forceSave");
            rc =  remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("forceSave", tid);
        }
        return rc;
    }

    /**
     * Returns the delete flag as text from the remote side, or null after a handled failure.
     */
    public String getDeleteFlag() {
        String rc = null;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("getDeleteFlag");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(null, 12);
            remoteObject.invokeRemoteMethod("getDeleteFlag");
            rc =  remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getDeleteFlag", tid);
        }
        return rc;
    }

    /**
     * Returns the remote getCreated answer as a String. No parsing is done on this side.
     */
    public String getCreated() {
        String rc = null;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("getCreated");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(null, 12);
            remoteObject.invokeRemoteMethod("getCreated");
            rc =  remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getCreated", tid);
        }
        return rc;
    }

    /**
     * No inputs and no result: the argument list is cleared and the remote setCreatedToNow is
     * invoked with it empty.
     */
    public void setCreatedToNow() {
        Object tid = null;
        try {
            tid = _RemoteObject_enter("setCreatedToNow");
            remoteObject.clearArguments();
            remoteObject.invokeRemoteMethod("setCreatedToNow");

        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("setCreatedToNow", tid);
        }
    }

    /**
     * String-getter sequence against the remote getModified. The reply is returned as plain text.
     */
    public String getModified() {
        String rc = null;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("getModified");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(null, 12);
            remoteObject.invokeRemoteMethod("getModified");
            rc =  remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getModified", tid);
        }
        return rc;
    }

    /**
     * Returns the remote getDeleted string, or null when a caught exception interrupted the call.
     */
    public String getDeleted() {
        String rc = null;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("getDeleted");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(null, 12);
            remoteObject.invokeRemoteMethod("getDeleted");
            rc =  remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getDeleted", tid);
        }
        return rc;
    }

    /**
     * Returns the text from the remote getSasSupplied, or null after a handled failure.
     */
    public String getSasSupplied() {
        String rc = null;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("getSasSupplied");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(null, 12);
            remoteObject.invokeRemoteMethod("getSasSupplied");
            rc =  remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getSasSupplied", tid);
        }
        return rc;
    }

    /**
     * Sends p2 with pmode to the remote setSasSupplied. No value is read back.
     */
    public void setSasSupplied(String p2) {
        Object tid = null;
        try {
            tid = _RemoteObject_enter("setSasSupplied");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(p2, pmode);
            remoteObject.invokeRemoteMethod("setSasSupplied");

        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("setSasSupplied", tid);
        }
    }

    /**
     * Returns the update count as a double from the remote side. 0 is also what a handled failure
     * yields, so it cannot be told apart from a true count of zero.
     */
    public double getUpdateCount() {
        double rc = 0;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("getUpdateCount");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0, 12);
            remoteObject.invokeRemoteMethod("getUpdateCount");
            rc =  remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getUpdateCount", tid);
        }
        return rc;
    }

    /**
     * Double-getter sequence for the remote getMasterId. The identifier arrives as a double.
     */
    public double getMasterId() {
        double rc = 0;
        Object tid = null;
        try {
            tid = _RemoteObject_enter("getMasterId");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0, 12);
            remoteObject.invokeRemoteMethod("getMasterId");
            rc =  remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("getMasterId", tid);
        }
        return rc;
    }

    /**
     * Sends p2 as a double with pmode to the remote setMasterId. This is the counterpart of
     * getMasterId, and nothing is read back.
     */
    public void setMasterId(double p2) {
        Object tid = null;
        try {
            tid = _RemoteObject_enter("setMasterId");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(p2, pmode);
            remoteObject.invokeRemoteMethod("setMasterId");

        } catch (ServerBusyTimeoutException sbte) {
            _RemoteObject_broadcast(sbte);
        } catch (RemoteSasException rse) {
            _RemoteObject_broadcast(new IOException(rse.toString()));
        } finally {
            _RemoteObject_exit("setMasterId", tid);
        }
    }

}
