/*
 * Forwards each OBJECTIVE method this client implements to a _rprxRemoteOBJECTIVE proxy held in
 * mObject, wrapping every call in an enter/call/exit bracket inherited from RMIBaseClient. Callers
 * must first run _RemoteObject_getInstance or _RemoteObject_newInstance, which let the base class
 * set up its object and then cast it into mObject. Until then, and again after stop clears the
 * field, each forwarded call fails with a NullPointerException after the enter step. Every
 * forwarding method passes the token from _RemoteObject_enter to _RemoteObject_exit in a finally
 * block, hands a caught IOException to _RemoteObject_broadcast, and then returns the zero or null
 * default. _getDelegateClass resolves the delegate class by name once and caches it in a static
 * field shared by all instances.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.RMIBaseClient;

import java.io.IOException;
import java.rmi.RemoteException;

import org.omg.CORBA.DoubleHolder;

/**
 * <p>Title: OBJECTIVE Client Proxy</p>
 * <p>Description: Lightweight client stub to support RMI on the SLM Server.</p>
 */
public class _rprxRemoteOBJECTIVEClient extends RMIBaseClient implements OBJECTIVEInterface, ComponentInterface, DelegationModelInterface {

    /**
     * Target of every forwarded call. It is assigned only by the two synchronized instance methods
     * and cleared by stop, while the forwarding methods read it without taking that lock.
     */
    private _rprxRemoteOBJECTIVE mObject;

    /**
     * Clears mObject before handing over to super.stop(), so from here on each forwarded call
     * throws NullPointerException until an instance method assigns the field again.
     */
    public void stop() {
        mObject = null;
        super.stop();
    }

    public void _setRemoteHandle(Object handle) {
    }

    /**
     * Only records names and a setting in the base class; no proxy is obtained here, so mObject
     * stays null until _RemoteObject_getInstance or _RemoteObject_newInstance runs.
     */
    public _rprxRemoteOBJECTIVEClient() {
        _RemoteObject_setName("OBJECTIVE");
        _RemoteObject_setReuseSingleDelegate(false);
        _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.OBJECTIVE");
    }

    /**
     * Lets the base class obtain its object first, then casts _RemoteObject_getObject() to
     * _rprxRemoteOBJECTIVE. The order matters because the cast reads whatever the super call left
     * behind; if that object has another type, ClassCastException is thrown and mObject keeps its
     * previous value.
     */
    public synchronized void _RemoteObject_getInstance() throws Exception {
        super._RemoteObject_getInstance();
        mObject = (_rprxRemoteOBJECTIVE) _RemoteObject_getObject();
    }

    /**
     * Same two-step pattern as _RemoteObject_getInstance but through the base class's newInstance
     * path. Both methods synchronize on this client, so their assignments to mObject never
     * interleave.
     */
    public synchronized void _RemoteObject_newInstance() throws Exception {
        super._RemoteObject_newInstance();
        mObject = (_rprxRemoteOBJECTIVE) _RemoteObject_getObject();
    }

    /**
     * Returns a fixed constant that depends on no state of this client.
     */
    public int _RemoteObject_version() {
        return 12;
    }

    /**
     * Cache for _getDelegateClass, shared by every instance because it is static; null means the
     * class has not been resolved yet.
     */
    static Class obj;

    public Class _getDelegateClass() {
        // Resolves on the first call and reuses the cached Class afterwards. The null check is not
        // synchronized, so concurrent first calls may each run classForName. If resolution fails,
        // NoClassDefFoundError is thrown, obj stays null and the next call tries again.
        if (obj == null) obj = classForName("com.ralnoro.solutions.itms.slm.proxies.OBJECTIVEDelegate");
        return obj;
    }

    // **********************************************************************
    // Begin RemoteObject Interface Implementation

    public void _RemoteConstructor() throws Exception, RemoteException {
    }

    /**
     * Calls _RemoteConstructor on the proxy directly, without the enter/exit bracket or the
     * IOException handling the interface methods use, so any exception reaches the caller. mObject
     * must already be set.
     */
    public void newRemoteObject() throws Exception {
        mObject._RemoteConstructor();
    }

    // End RemoteObject Interface Implementation
    // **********************************************************************
    // Begin OBJECTIVE Interface Implementation

    public double getValue() {
        // result starts at 0 so that, when the try block ends in a caught IOException, the method
        // still has something to return: that 0.
        double result = 0;
        // Declared outside the try so the finally block can pass it to _RemoteObject_exit; if
        // _RemoteObject_enter itself throws, it is still null there.
        Object broadcast = null;
        try {
            // Each method passes its own name to both _RemoteObject_enter and _RemoteObject_exit;
            // a copied block for a new method needs both strings changed.
            broadcast = _RemoteObject_enter("getValue");
            result = mObject.getValue();
        } catch(IOException ex) {
            // Only IOException is caught, which also covers java.rmi.RemoteException. Other
            // exceptions, including NullPointerException from a null mObject, skip this handler
            // and propagate once finally has run.
            _RemoteObject_broadcast(ex);
        } finally {
            // Reached on every path out of the try, whether the call returned, was caught or
            // threw, so _RemoteObject_exit is called even when _RemoteObject_enter failed.
            _RemoteObject_exit("getValue", broadcast);
        }
        // Reached when the call returned, or when an IOException was caught and
        // _RemoteObject_broadcast returned normally; in that second case the value is the initial
        // 0.
        return result;
    }

    /**
     * Returns the proxy's list as received; null comes back both when the proxy returns null and
     * when an IOException is caught.
     */
    public HListInterface getParent() {
        HListInterface result = null;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("getParent");
            result = mObject.getParent();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("getParent", broadcast);
        }
        return result;
    }

    /**
     * arg0 reaches the proxy unchanged; a caught IOException makes this return null instead of a
     * list.
     */
    public HListInterface load(double arg0) {
        HListInterface result = null;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("load");
            result = mObject.load(arg0);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("load", broadcast);
        }
        return result;
    }

    /**
     * Returns the proxy's double result, or the initial 0 when an IOException is caught and
     * broadcast.
     */
    public double save() {
        double result = 0;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("save");
            result = mObject.save();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("save", broadcast);
        }
        return result;
    }

    /**
     * Takes no arguments; the result comes from the proxy alone, and a caught IOException also
     * yields 0.
     */
    public double delete() {
        double result = 0;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("delete");
            result = mObject.delete();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("delete", broadcast);
        }
        return result;
    }

    /**
     * With no result to default, a caught IOException leaves the _RemoteObject_broadcast call as
     * the only trace of the failure here.
     */
    public void setValue(double arg0) {
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("setValue");
            mObject.setValue(arg0);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("setValue", broadcast);
        }
    }

    /**
     * Passes back whatever list the proxy returns; this client keeps no reference to it.
     */
    public HListInterface duplicate() {
        HListInterface result = null;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("duplicate");
            result = mObject.duplicate();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("duplicate", broadcast);
        }
        return result;
    }

    /**
     * Both Object arguments are forwarded in order with no checks on this side, so null arguments
     * reach the proxy as null.
     */
    public double validate(Object arg0, Object arg1) {
        double result = 0;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("validate");
            result = mObject.validate(arg0, arg1);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("validate", broadcast);
        }
        return result;
    }

    /**
     * arg0 is forwarded as is; the caller gets the proxy's double, or 0 after a caught
     * IOException.
     */
    public double saveValues(double arg0) {
        double result = 0;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("saveValues");
            result = mObject.saveValues(arg0);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("saveValues", broadcast);
        }
        return result;
    }

    /**
     * String getters like this one start from null, so a caught IOException and a null from the
     * proxy look the same to the caller.
     */
    public String getAggregationStatistic() {
        String result = null;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("getAggregationStatistic");
            result = mObject.getAggregationStatistic();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("getAggregationStatistic", broadcast);
        }
        return result;
    }

    /**
     * The string goes to the proxy unchanged, null included; nothing is stored on this client.
     */
    public void setAggregationStatistic(String arg0) {
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("setAggregationStatistic");
            mObject.setAggregationStatistic(arg0);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("setAggregationStatistic", broadcast);
        }
    }

    /**
     * Same null-default pattern as the other String getters: null after a caught IOException.
     */
    public String getAvailCompFlag() {
        String result = null;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("getAvailCompFlag");
            result = mObject.getAvailCompFlag();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("getAvailCompFlag", broadcast);
        }
        return result;
    }

    /**
     * Forwards arg0 unchanged; a failure shows up only through _RemoteObject_broadcast, not as a
     * return value.
     */
    public void setAvailCompFlag(String arg0) {
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("setAvailCompFlag");
            mObject.setAvailCompFlag(arg0);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("setAvailCompFlag", broadcast);
        }
    }

    /**
     * Returns the proxy's string, or null if an IOException was caught.
     */
    public String getTargetEnabledFlag() {
        String result = null;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("getTargetEnabledFlag");
            result = mObject.getTargetEnabledFlag();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("getTargetEnabledFlag", broadcast);
        }
        return result;
    }

    /**
     * Void forwarder; after a caught IOException the caller sees a normal return.
     */
    public void setTargetEnabledFlag(String arg0) {
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("setTargetEnabledFlag");
            mObject.setTargetEnabledFlag(arg0);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("setTargetEnabledFlag", broadcast);
        }
    }

    /**
     * Returns the proxy's string; null on a caught IOException.
     */
    public String getRangeSetFlag() {
        String result = null;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("getRangeSetFlag");
            result = mObject.getRangeSetFlag();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("getRangeSetFlag", broadcast);
        }
        return result;
    }

    /**
     * arg0 reaches the proxy as given, with no validation in this client.
     */
    public void setRangeSetFlag(String arg0) {
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("setRangeSetFlag");
            mObject.setRangeSetFlag(arg0);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("setRangeSetFlag", broadcast);
        }
    }

    /**
     * Returns the proxy's string value, or null after a caught IOException.
     */
    public String getPeriod() {
        String result = null;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("getPeriod");
            result = mObject.getPeriod();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("getPeriod", broadcast);
        }
        return result;
    }

    /**
     * Forwards the string unchanged; exceptions other than IOException propagate to the caller
     * after the exit step.
     */
    public void setPeriod(String arg0) {
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("setPeriod");
            mObject.setPeriod(arg0);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("setPeriod", broadcast);
        }
    }

    /**
     * Null default applies when an IOException is caught.
     */
    public String getRespCompFlag() {
        String result = null;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("getRespCompFlag");
            result = mObject.getRespCompFlag();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("getRespCompFlag", broadcast);
        }
        return result;
    }

    /**
     * Passes arg0 through; this client holds no copy of the value.
     */
    public void setRespCompFlag(String arg0) {
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("setRespCompFlag");
            mObject.setRespCompFlag(arg0);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("setRespCompFlag", broadcast);
        }
    }

    /**
     * Returns whatever string the proxy gives, null on a caught IOException.
     */
    public String getThruCompFlag() {
        String result = null;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("getThruCompFlag");
            result = mObject.getThruCompFlag();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("getThruCompFlag", broadcast);
        }
        return result;
    }

    /**
     * Forwards arg0 as is; a caught IOException produces no error for the caller.
     */
    public void setThruCompFlag(String arg0) {
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("setThruCompFlag");
            mObject.setThruCompFlag(arg0);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("setThruCompFlag", broadcast);
        }
    }

    /**
     * Returns the proxy's string, null when an IOException is caught and broadcast.
     */
    public String getIndicatorType() {
        String result = null;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("getIndicatorType");
            result = mObject.getIndicatorType();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("getIndicatorType", broadcast);
        }
        return result;
    }

    /**
     * arg0 goes to the proxy unchanged inside the usual enter/exit bracket.
     */
    public void setIndicatorType(String arg0) {
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("setIndicatorType");
            mObject.setIndicatorType(arg0);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("setIndicatorType", broadcast);
        }
    }

    /**
     * Null comes back after a caught IOException as well as when the proxy returns null.
     */
    public String getRollupMethod() {
        String result = null;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("getRollupMethod");
            result = mObject.getRollupMethod();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("getRollupMethod", broadcast);
        }
        return result;
    }

    /**
     * Forwards the string unchanged; no checking on this side.
     */
    public void setRollupMethod(String arg0) {
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("setRollupMethod");
            mObject.setRollupMethod(arg0);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("setRollupMethod", broadcast);
        }
    }

    /**
     * Returns the proxy's string, or null after a caught IOException.
     */
    public String getColumn() {
        String result = null;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("getColumn");
            result = mObject.getColumn();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("getColumn", broadcast);
        }
        return result;
    }

    /**
     * Passes arg0 through; a NullPointerException from an unset mObject is not caught here.
     */
    public void setColumn(String arg0) {
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("setColumn");
            mObject.setColumn(arg0);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("setColumn", broadcast);
        }
    }

    /**
     * Returns the proxy's string; null on a caught IOException.
     */
    public String getTable() {
        String result = null;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("getTable");
            result = mObject.getTable();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("getTable", broadcast);
        }
        return result;
    }

    /**
     * Forwards arg0 unchanged inside the enter/exit bracket.
     */
    public void setTable(String arg0) {
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("setTable");
            mObject.setTable(arg0);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("setTable", broadcast);
        }
    }

    /**
     * Null default on a caught IOException, as in the other String getters.
     */
    public String getTableDesc() {
        String result = null;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("getTableDesc");
            result = mObject.getTableDesc();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("getTableDesc", broadcast);
        }
        return result;
    }

    /**
     * Passes the string to the proxy as is.
     */
    public void setTableDesc(String arg0) {
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("setTableDesc");
            mObject.setTableDesc(arg0);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("setTableDesc", broadcast);
        }
    }

    /**
     * Double getter: 0 is returned after a caught IOException, the same as a real 0 from the
     * proxy.
     */
    public double getRequestedPercentile() {
        double result = 0;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("getRequestedPercentile");
            result = mObject.getRequestedPercentile();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("getRequestedPercentile", broadcast);
        }
        return result;
    }

    /**
     * Forwards the double unchanged; this client applies no range check.
     */
    public void setRequestedPercentile(double arg0) {
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("setRequestedPercentile");
            mObject.setRequestedPercentile(arg0);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("setRequestedPercentile", broadcast);
        }
    }

    /**
     * Returns a String even though the name suggests a number; null after a caught IOException.
     */
    public String getWeight() {
        String result = null;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("getWeight");
            result = mObject.getWeight();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("getWeight", broadcast);
        }
        return result;
    }

    /**
     * Forwards the string as is; any conversion happens on the proxy side.
     */
    public void setWeight(String arg0) {
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("setWeight");
            mObject.setWeight(arg0);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("setWeight", broadcast);
        }
    }

    /**
     * Returns the proxy's list, or null after a caught IOException.
     */
    public HListInterface getCode() {
        HListInterface result = null;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("getCode");
            result = mObject.getCode();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("getCode", broadcast);
        }
        return result;
    }

    /**
     * Accepts any Object and returns the proxy's double result; 0 when an IOException is caught.
     */
    public double setCode(Object arg0) {
        double result = 0;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("setCode");
            result = mObject.setCode(arg0);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("setCode", broadcast);
        }
        return result;
    }

    /**
     * Returns the proxy's list as received; null on a caught IOException.
     */
    public HListInterface getSourcePDB() {
        HListInterface result = null;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("getSourcePDB");
            result = mObject.getSourcePDB();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("getSourcePDB", broadcast);
        }
        return result;
    }

    /**
     * Forwards arg0 unchanged and returns the proxy's double, or 0 after a caught IOException.
     */
    public double setSourcePDB(Object arg0) {
        double result = 0;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("setSourcePDB");
            result = mObject.setSourcePDB(arg0);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("setSourcePDB", broadcast);
        }
        return result;
    }

    /**
     * No arguments; returns the proxy's double, with 0 on a caught IOException.
     */
    public double removeSourcePDB() {
        double result = 0;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("removeSourcePDB");
            result = mObject.removeSourcePDB();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("removeSourcePDB", broadcast);
        }
        return result;
    }

    /**
     * Returns the proxy's list, null after a caught IOException.
     */
    public HListInterface getRangeSet() {
        HListInterface result = null;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("getRangeSet");
            result = mObject.getRangeSet();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("getRangeSet", broadcast);
        }
        return result;
    }

    /**
     * Forwards the Object unchanged; result is the proxy's double, or 0 on failure caught here.
     */
    public double setRangeSet(Object arg0) {
        double result = 0;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("setRangeSet");
            result = mObject.setRangeSet(arg0);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("setRangeSet", broadcast);
        }
        return result;
    }

    /**
     * Returns the proxy's double result, 0 when an IOException is caught.
     */
    public double removeRangeSet() {
        double result = 0;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("removeRangeSet");
            result = mObject.removeRangeSet();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("removeRangeSet", broadcast);
        }
        return result;
    }

    /**
     * Returns the proxy's string, or null after a caught IOException.
     */
    public String getUnitLabel() {
        String result = null;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("getUnitLabel");
            result = mObject.getUnitLabel();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("getUnitLabel", broadcast);
        }
        return result;
    }

    /**
     * Passes arg0 to the proxy as given.
     */
    public void setUnitLabel(String arg0) {
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("setUnitLabel");
            mObject.setUnitLabel(arg0);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("setUnitLabel", broadcast);
        }
    }

    /**
     * Null default applies after a caught IOException.
     */
    public String getOperator() {
        String result = null;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("getOperator");
            result = mObject.getOperator();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("getOperator", broadcast);
        }
        return result;
    }

    /**
     * Forwards the string unchanged; nothing is kept on this client.
     */
    public void setOperator(String arg0) {
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("setOperator");
            mObject.setOperator(arg0);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("setOperator", broadcast);
        }
    }

    /**
     * Returns the proxy's string; null on a caught IOException.
     */
    public String getTargetType() {
        String result = null;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("getTargetType");
            result = mObject.getTargetType();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("getTargetType", broadcast);
        }
        return result;
    }

    /**
     * Passes arg0 through inside the enter/exit bracket.
     */
    public void setTargetType(String arg0) {
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("setTargetType");
            mObject.setTargetType(arg0);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("setTargetType", broadcast);
        }
    }

    /**
     * A separate remote call from getObjectiveType; the two results come from distinct proxy
     * methods and are not derived from each other here.
     */
    public String getObjectiveTypeString() {
        String result = null;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("getObjectiveTypeString");
            result = mObject.getObjectiveTypeString();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("getObjectiveTypeString", broadcast);
        }
        return result;
    }

    /**
     * Returns the proxy's string, null after a caught IOException.
     */
    public String getObjectiveType() {
        String result = null;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("getObjectiveType");
            result = mObject.getObjectiveType();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("getObjectiveType", broadcast);
        }
        return result;
    }

    /**
     * Forwards arg0 unchanged.
     */
    public void setObjectiveType(String arg0) {
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("setObjectiveType");
            mObject.setObjectiveType(arg0);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("setObjectiveType", broadcast);
        }
    }

    /**
     * Returns the proxy's string; null when an IOException is caught.
     */
    public String getProcessingStatus() {
        String result = null;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("getProcessingStatus");
            result = mObject.getProcessingStatus();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("getProcessingStatus", broadcast);
        }
        return result;
    }

    /**
     * Passes the string to the proxy as is.
     */
    public void setProcessingStatus(String arg0) {
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("setProcessingStatus");
            mObject.setProcessingStatus(arg0);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("setProcessingStatus", broadcast);
        }
    }

    /**
     * Null default on a caught IOException.
     */
    public String getReportStatistic() {
        String result = null;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("getReportStatistic");
            result = mObject.getReportStatistic();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("getReportStatistic", broadcast);
        }
        return result;
    }

    /**
     * Forwards arg0 unchanged.
     */
    public void setReportStatistic(String arg0) {
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("setReportStatistic");
            mObject.setReportStatistic(arg0);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("setReportStatistic", broadcast);
        }
    }

    /**
     * Returns the proxy's double, or 0 after a caught IOException.
     */
    public double getDataSourceInterval() {
        double result = 0;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("getDataSourceInterval");
            result = mObject.getDataSourceInterval();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("getDataSourceInterval", broadcast);
        }
        return result;
    }

    /**
     * Forwards the double unchanged, with no range check here.
     */
    public void setDataSourceInterval(double arg0) {
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("setDataSourceInterval");
            mObject.setDataSourceInterval(arg0);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("setDataSourceInterval", broadcast);
        }
    }

    /**
     * Returns the proxy's double; 0 on a caught IOException.
     */
    public double getExtractionLSTPDATE() {
        double result = 0;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("getExtractionLSTPDATE");
            result = mObject.getExtractionLSTPDATE();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("getExtractionLSTPDATE", broadcast);
        }
        return result;
    }

    /**
     * Passes arg0 through unchanged.
     */
    public void setExtractionLSTPDATE(double arg0) {
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("setExtractionLSTPDATE");
            mObject.setExtractionLSTPDATE(arg0);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("setExtractionLSTPDATE", broadcast);
        }
    }

    /**
     * Forwards the string and returns the proxy's double; a caught IOException yields 0.
     */
    public double generateRangesetCode(String arg0) {
        double result = 0;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("generateRangesetCode");
            result = mObject.generateRangesetCode(arg0);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("generateRangesetCode", broadcast);
        }
        return result;
    }

    /**
     * Same shape as generateRangesetCode, calling the proxy's generateTargetCode with arg0; 0 on a
     * caught IOException.
     */
    public double generateTargetCode(String arg0) {
        double result = 0;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("generateTargetCode");
            result = mObject.generateTargetCode(arg0);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("generateTargetCode", broadcast);
        }
        return result;
    }

    /**
     * Forwards arg0 and returns the proxy's double, or 0 after a caught IOException.
     */
    public double generateCompositeIndicatorCode(String arg0) {
        double result = 0;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("generateCompositeIndicatorCode");
            result = mObject.generateCompositeIndicatorCode(arg0);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("generateCompositeIndicatorCode", broadcast);
        }
        return result;
    }

    /**
     * No arguments and no result; only the enter/exit bracket surrounds the proxy call.
     */
    public void includeNullIndicatorCode() {
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("includeNullIndicatorCode");
            mObject.includeNullIndicatorCode();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("includeNullIndicatorCode", broadcast);
        }
    }

    /**
     * Forwards the double unchanged; a caught IOException is only broadcast.
     */
    public void includeIndicatorCode(double arg0) {
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("includeIndicatorCode");
            mObject.includeIndicatorCode(arg0);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("includeIndicatorCode", broadcast);
        }
    }

    /**
     * Same pattern as includeIndicatorCode, calling the proxy's final-code method with arg0.
     */
    public void includeIndicatorFinalCode(double arg0) {
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("includeIndicatorFinalCode");
            mObject.includeIndicatorFinalCode(arg0);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("includeIndicatorFinalCode", broadcast);
        }
    }

    /**
     * No arguments; a caught IOException leaves the caller with a normal return.
     */
    public void includeIndicatorAggCode() {
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("includeIndicatorAggCode");
            mObject.includeIndicatorAggCode();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("includeIndicatorAggCode", broadcast);
        }
    }

    /**
     * The list is passed to the proxy as given; this client neither reads nor changes it.
     */
    public void tallyUniqueDataSourceConnections(HListInterface arg0) {
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("tallyUniqueDataSourceConnections");
            mObject.tallyUniqueDataSourceConnections(arg0);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("tallyUniqueDataSourceConnections", broadcast);
        }
    }

    /**
     * All seven arguments are forwarded in order, including both DoubleHolder objects. Whatever
     * the proxy call leaves in their value fields is what the caller then reads; after a caught
     * IOException this method writes neither holder and returns 0.
     */
    public double extract(Object arg0, String arg1, Object arg2, double arg3, Object arg4, DoubleHolder arg5, DoubleHolder arg6) {
        double result = 0;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("extract");
            result = mObject.extract(arg0, arg1, arg2, arg3, arg4, arg5, arg6);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("extract", broadcast);
        }
        return result;
    }

    /**
     * Forwards arg0 unchanged inside the enter/exit bracket.
     */
    public void resetForExtraction(Object arg0) {
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("resetForExtraction");
            mObject.resetForExtraction(arg0);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("resetForExtraction", broadcast);
        }
    }

    /**
     * Returns a double rather than a boolean; the value comes from the proxy, and 0 after a caught
     * IOException.
     */
    public double isIndicatorBasedOnCustomCode() {
        double result = 0;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("isIndicatorBasedOnCustomCode");
            result = mObject.isIndicatorBasedOnCustomCode();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("isIndicatorBasedOnCustomCode", broadcast);
        }
        return result;
    }

    /**
     * Returns the proxy's double, with 0 on a caught IOException.
     */
    public double isIndicatorBasedOnScore() {
        double result = 0;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("isIndicatorBasedOnScore");
            result = mObject.isIndicatorBasedOnScore();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("isIndicatorBasedOnScore", broadcast);
        }
        return result;
    }

    /**
     * Double result from the proxy; a caught IOException gives 0.
     */
    public double isCompositeObjective() {
        double result = 0;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("isCompositeObjective");
            result = mObject.isCompositeObjective();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("isCompositeObjective", broadcast);
        }
        return result;
    }

    /**
     * Both doubles are forwarded in order; the result is the proxy's double, or 0 after a caught
     * IOException.
     */
    public double loadKeepOpen(double arg0, double arg1) {
        double result = 0;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("loadKeepOpen");
            result = mObject.loadKeepOpen(arg0, arg1);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("loadKeepOpen", broadcast);
        }
        return result;
    }

    /**
     * Passes arg0 through; no parent list is kept on this client.
     */
    public void addParent(Object arg0) {
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("addParent");
            mObject.addParent(arg0);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("addParent", broadcast);
        }
    }

    /**
     * Forwards arg0 unchanged to the proxy's removeParent.
     */
    public void removeParent(Object arg0) {
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("removeParent");
            mObject.removeParent(arg0);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("removeParent", broadcast);
        }
    }

    /**
     * Returns the proxy's identifier as a double; 0 after a caught IOException.
     */
    public double getID() {
        double result = 0;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("getID");
            result = mObject.getID();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("getID", broadcast);
        }
        return result;
    }

    /**
     * Returns the proxy's double result, or 0 when an IOException is caught.
     */
    public double refresh() {
        double result = 0;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("refresh");
            result = mObject.refresh();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("refresh", broadcast);
        }
        return result;
    }

    /**
     * No arguments; returns the proxy's double, 0 on a caught IOException.
     */
    public double refreshParents() {
        double result = 0;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("refreshParents");
            result = mObject.refreshParents();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("refreshParents", broadcast);
        }
        return result;
    }

    /**
     * Returns the proxy's string, null after a caught IOException.
     */
    public String getModuser() {
        String result = null;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("getModuser");
            result = mObject.getModuser();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("getModuser", broadcast);
        }
        return result;
    }

    /**
     * Both strings are forwarded in order with no formatting on this side.
     */
    public void submitLogEntry(String arg0, String arg1) {
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("submitLogEntry");
            mObject.submitLogEntry(arg0, arg1);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("submitLogEntry", broadcast);
        }
    }

    /**
     * Forwards the double flag and returns the proxy's double, or 0 after a caught IOException.
     */
    public double saveWithAuditLogFlag(double arg0) {
        double result = 0;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("saveWithAuditLogFlag");
            result = mObject.saveWithAuditLogFlag(arg0);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("saveWithAuditLogFlag", broadcast);
        }
        return result;
    }

    /**
     * No arguments; returns the proxy's double, with 0 on a caught IOException.
     */
    public double forceSave() {
        double result = 0;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("forceSave");
            result = mObject.forceSave();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("forceSave", broadcast);
        }
        return result;
    }

    /**
     * Returns the proxy's string; null when an IOException is caught.
     */
    public String getDeleteFlag() {
        String result = null;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("getDeleteFlag");
            result = mObject.getDeleteFlag();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("getDeleteFlag", broadcast);
        }
        return result;
    }

    /**
     * Null default applies after a caught IOException.
     */
    public String getCreated() {
        String result = null;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("getCreated");
            result = mObject.getCreated();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("getCreated", broadcast);
        }
        return result;
    }

    /**
     * No arguments; the timestamp, if any, is produced by the proxy, not by this client.
     */
    public void setCreatedToNow() {
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("setCreatedToNow");
            mObject.setCreatedToNow();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("setCreatedToNow", broadcast);
        }
    }

    /**
     * Returns the proxy's string, or null after a caught IOException.
     */
    public String getModified() {
        String result = null;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("getModified");
            result = mObject.getModified();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("getModified", broadcast);
        }
        return result;
    }

    /**
     * Returns the proxy's string, null on a caught IOException.
     */
    public String getDeleted() {
        String result = null;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("getDeleted");
            result = mObject.getDeleted();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("getDeleted", broadcast);
        }
        return result;
    }

    /**
     * Null default applies after a caught IOException.
     */
    public String getSasSupplied() {
        String result = null;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("getSasSupplied");
            result = mObject.getSasSupplied();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("getSasSupplied", broadcast);
        }
        return result;
    }

    /**
     * Forwards arg0 unchanged.
     */
    public void setSasSupplied(String arg0) {
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("setSasSupplied");
            mObject.setSasSupplied(arg0);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("setSasSupplied", broadcast);
        }
    }

    /**
     * Returns the proxy's double, 0 after a caught IOException.
     */
    public double getUpdateCount() {
        double result = 0;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("getUpdateCount");
            result = mObject.getUpdateCount();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("getUpdateCount", broadcast);
        }
        return result;
    }

    /**
     * Returns the proxy's double; 0 when an IOException is caught.
     */
    public double getMasterId() {
        double result = 0;
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("getMasterId");
            result = mObject.getMasterId();
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("getMasterId", broadcast);
        }
        return result;
    }

    /**
     * Forwards the double unchanged to the proxy.
     */
    public void setMasterId(double arg0) {
        Object broadcast = null;
        try {
            broadcast = _RemoteObject_enter("setMasterId");
            mObject.setMasterId(arg0);
        } catch(IOException ex) {
            _RemoteObject_broadcast(ex);
        } finally {
            _RemoteObject_exit("setMasterId", broadcast);
        }
    }

    // End OBJECTIVE Interface Implementation
    // **********************************************************************

    static Class classForName(String arg) {
        // Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so
        // _getDelegateClass needs no throws clause. Only the message is carried over, not the
        // original exception as a cause.
        try {
            return Class.forName(arg);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
