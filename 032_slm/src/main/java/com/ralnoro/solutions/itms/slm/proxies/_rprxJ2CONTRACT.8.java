package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.net.server.AfRequestInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.J2BaseClient;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.io.IOException;

/**
 * Client proxy whose methods each forward one call by name to remoteObject. Every call follows the
 * same order: enter, clear the argument list, add any result slot, add the inputs, invoke, read
 * the result, and always exit. A failure never reaches the caller as an exception: it is handed to
 * _RemoteObject_broadcast, and the method returns its default value.
 */
public class _rprxJ2CONTRACT extends J2BaseClient implements CONTRACTInterface, DelegationModelInterface {
    /**
     * Argument list shared by every method. Each call clears it first, so values left over from an
     * earlier call are never sent again.
     */
    protected AfRequestInterface remoteObject;
    /**
     * Mode passed with every caller-supplied argument. Result slots are registered with the
     * literal 12 instead, so pmode applies only to inputs.
     */
    protected int pmode;

    /**
     * Sends value as the only argument. No result slot is registered because nothing is read back.
     */
    public void setMonday(String  value) {
        Object _o = null;
        try {
            // The method name given to enter must match the one given to exit in the finally
            // block, so each enter is paired with its exit.
            _o = _RemoteObject_enter("setMonday");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(value,pmode);
            remoteObject.invokeRemoteMethod("setMonday");
        } catch (ServerBusyTimeoutException e) {
            // The timeout is broadcast, not rethrown, so the caller gets no exception from a busy
            // server.
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            // A remote SAS error is rewrapped as an IOException that carries only its toString
            // text before it is broadcast. The original exception is not attached as the cause.
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            // Runs on success, on a caught failure and on any uncaught runtime exception. If enter
            // itself threw, _o is still null here, and exit receives null.
            _RemoteObject_exit( "setMonday", _o );  
        }
    }

    /**
     * Returns null when the call fails, because _retVal keeps its initial value once the exception
     * is broadcast.
     */
    public String getTuesday() {
        String _retVal = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getTuesday");
            remoteObject.clearArguments();
            // Registers a placeholder string slot before the invoke. getStringArgument reads the
            // returned value from this slot after the call.
            remoteObject.addStringArgument(null,12);
            remoteObject.invokeRemoteMethod("getTuesday");
            // Reached only if invokeRemoteMethod returns normally. Otherwise null is returned.
            _retVal = remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "getTuesday", _o );  
        }
        return (_retVal);
    }

    public void setTuesday(String  value) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setTuesday");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(value,pmode);
            remoteObject.invokeRemoteMethod("setTuesday");
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "setTuesday", _o );  
        }
    }

    public String getWednesday() {
        String _retVal = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getWednesday");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(null,12);
            remoteObject.invokeRemoteMethod("getWednesday");
            _retVal = remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "getWednesday", _o );  
        }
        return (_retVal);
    }

    public void setWednesday(String  value) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setWednesday");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(value,pmode);
            remoteObject.invokeRemoteMethod("setWednesday");
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "setWednesday", _o );  
        }
    }

    public String getThursday() {
        String _retVal = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getThursday");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(null,12);
            remoteObject.invokeRemoteMethod("getThursday");
            _retVal = remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "getThursday", _o );  
        }
        return (_retVal);
    }

    public void setThursday(String  value) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setThursday");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(value,pmode);
            remoteObject.invokeRemoteMethod("setThursday");
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "setThursday", _o );  
        }
    }

    public String getFriday() {
        String _retVal = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getFriday");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(null,12);
            remoteObject.invokeRemoteMethod("getFriday");
            _retVal = remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "getFriday", _o );  
        }
        return (_retVal);
    }

    public void setFriday(String  value) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setFriday");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(value,pmode);
            remoteObject.invokeRemoteMethod("setFriday");
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "setFriday", _o );  
        }
    }

    public String getSaturday() {
        String _retVal = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getSaturday");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(null,12);
            remoteObject.invokeRemoteMethod("getSaturday");
            _retVal = remoteObject.getStringArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "getSaturday", _o );  
        }
        return (_retVal);
    }

    public void setSaturday(String  value) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setSaturday");
            remoteObject.clearArguments();
            remoteObject.addStringArgument(value,pmode);
            remoteObject.invokeRemoteMethod("setSaturday");
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "setSaturday", _o );  
        }
    }

    /**
     * Returns null on failure. The result slot is a list argument, so the value comes back as an
     * HListInterface rather than a string.
     */
    public HListInterface getAvailabilityObjective() {
        HListInterface _retVal = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getAvailabilityObjective");
            remoteObject.clearArguments();
            // The list slot must be added before the invoke so the call has a place to put the
            // returned list.
            remoteObject.addListArgument(null,12);
            remoteObject.invokeRemoteMethod("getAvailabilityObjective");
            _retVal = remoteObject.getListArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "getAvailabilityObjective", _o );  
        }
        return (_retVal);
    }

    /**
     * Returns 0.0 both when the call fails and when the server returns 0.0, so callers cannot tell
     * these two cases apart from the return value alone.
     */
    public double setAvailabilityObjective(Object  objective) {
        double _retVal = 0.0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setAvailabilityObjective");
            remoteObject.clearArguments();
            // The result slot must come before the input. Swapping these two lines would change
            // argument positions on the remote side, and getDoubleArgument would then read the
            // wrong slot.
            remoteObject.addDoubleArgument(0.0,12);
         // Objects go through the base-class helper rather than a typed add method on
         // remoteObject.
         _j2bc_addObjectArgument(objective,pmode);
            remoteObject.invokeRemoteMethod("setAvailabilityObjective");
            _retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "setAvailabilityObjective", _o );  
        }
        return (_retVal);
    }

    public HListInterface getThroughputObjective() {
        HListInterface _retVal = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getThroughputObjective");
            remoteObject.clearArguments();
            remoteObject.addListArgument(null,12);
            remoteObject.invokeRemoteMethod("getThroughputObjective");
            _retVal = remoteObject.getListArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "getThroughputObjective", _o );  
        }
        return (_retVal);
    }

    /**
     * Same order as setAvailabilityObjective: the double result slot first, then the objective,
     * then the invoke. On failure it returns 0.0.
     */
    public double setThroughputObjective(Object  objective) {
        double _retVal = 0.0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setThroughputObjective");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0.0,12);
         _j2bc_addObjectArgument(objective,pmode);
            remoteObject.invokeRemoteMethod("setThroughputObjective");
            _retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "setThroughputObjective", _o );  
        }
        return (_retVal);
    }

    public HListInterface getCompositeObjective() {
        HListInterface _retVal = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getCompositeObjective");
            remoteObject.clearArguments();
            remoteObject.addListArgument(null,12);
            remoteObject.invokeRemoteMethod("getCompositeObjective");
            _retVal = remoteObject.getListArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "getCompositeObjective", _o );  
        }
        return (_retVal);
    }

    /**
     * Same order as setAvailabilityObjective. On failure it returns 0.0.
     */
    public double setCompositeObjective(Object  objective) {
        double _retVal = 0.0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setCompositeObjective");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0.0,12);
         _j2bc_addObjectArgument(objective,pmode);
            remoteObject.invokeRemoteMethod("setCompositeObjective");
            _retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "setCompositeObjective", _o );  
        }
        return (_retVal);
    }

    public HListInterface getResponseTimeObjective() {
        HListInterface _retVal = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getResponseTimeObjective");
            remoteObject.clearArguments();
            remoteObject.addListArgument(null,12);
            remoteObject.invokeRemoteMethod("getResponseTimeObjective");
            _retVal = remoteObject.getListArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "getResponseTimeObjective", _o );  
        }
        return (_retVal);
    }

    /**
     * Same order as setAvailabilityObjective. On failure it returns 0.0.
     */
    public double setResponseTimeObjective(Object  objective) {
        double _retVal = 0.0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setResponseTimeObjective");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0.0,12);
         _j2bc_addObjectArgument(objective,pmode);
            remoteObject.invokeRemoteMethod("setResponseTimeObjective");
            _retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "setResponseTimeObjective", _o );  
        }
        return (_retVal);
    }

    /**
     * Returns null on failure, otherwise the list read back after the invoke.
     */
    public HListInterface getOutages() {
        HListInterface _retVal = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getOutages");
            remoteObject.clearArguments();
            remoteObject.addListArgument(null,12);
            remoteObject.invokeRemoteMethod("getOutages");
            _retVal = remoteObject.getListArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "getOutages", _o );  
        }
        return (_retVal);
    }

    /**
     * The double result slot comes before the outage argument. On failure it returns 0.0.
     */
    public double addOutage(Object  outage) {
        double _retVal = 0.0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("addOutage");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0.0,12);
         _j2bc_addObjectArgument(outage,pmode);
            remoteObject.invokeRemoteMethod("addOutage");
            _retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "addOutage", _o );  
        }
        return (_retVal);
    }

    /**
     * Same order as addOutage, so the result slot is first and the outage second.
     */
    public double removeOutage(Object  outage) {
        double _retVal = 0.0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("removeOutage");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0.0,12);
         _j2bc_addObjectArgument(outage,pmode);
            remoteObject.invokeRemoteMethod("removeOutage");
            _retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "removeOutage", _o );  
        }
        return (_retVal);
    }

    /**
     * No input is sent. The only argument is the result slot, so the returned double is read from
     * the first position.
     */
    public double clearOutages() {
        double _retVal = 0.0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("clearOutages");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0.0,12);
            remoteObject.invokeRemoteMethod("clearOutages");
            _retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "clearOutages", _o );  
        }
        return (_retVal);
    }

    /**
     * The list result slot is added first, then the double input with pmode. The argument goes in
     * as a double, not through the object helper used by the other methods.
     */
    public HListInterface duplicateCatalogObject(double  argument) {
        HListInterface _retVal = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("duplicateCatalogObject");
            remoteObject.clearArguments();
            remoteObject.addListArgument(null,12);
            remoteObject.addDoubleArgument(argument,pmode);
            remoteObject.invokeRemoteMethod("duplicateCatalogObject");
            _retVal = remoteObject.getListArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "duplicateCatalogObject", _o );  
        }
        return (_retVal);
    }

    /**
     * The method name keeps its leading capital because the same string names the remote method.
     * Renaming it here would change which remote method is called.
     */
    public double NodeTypeSpecificValidation(Object  argument) {
        double _retVal = 0.0;
        Object _o = null;
        try {
            // This string must match the remote method name exactly, including its case.
            _o = _RemoteObject_enter("NodeTypeSpecificValidation");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0.0,12);
         _j2bc_addObjectArgument(argument,pmode);
            remoteObject.invokeRemoteMethod("NodeTypeSpecificValidation");
            _retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "NodeTypeSpecificValidation", _o );  
        }
        return (_retVal);
    }

    /**
     * The double result slot comes before the argument. On failure it returns 0.0.
     */
    public double generatePDBFormulas(Object  argument) {
        double _retVal = 0.0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("generatePDBFormulas");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0.0,12);
         _j2bc_addObjectArgument(argument,pmode);
            remoteObject.invokeRemoteMethod("generatePDBFormulas");
            _retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "generatePDBFormulas", _o );  
        }
        return (_retVal);
    }

    /**
     * The double result slot comes before the argument. On failure it returns 0.0.
     */
    public double buildViewsOnly(Object  argument) {
        double _retVal = 0.0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("buildViewsOnly");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0.0,12);
         _j2bc_addObjectArgument(argument,pmode);
            remoteObject.invokeRemoteMethod("buildViewsOnly");
            _retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "buildViewsOnly", _o );  
        }
        return (_retVal);
    }

    /**
     * No result slot is registered, so the object argument is the first and only entry in the
     * list.
     */
    public void purgeDataStats(Object  argument) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("purgeDataStats");
            remoteObject.clearArguments();
         _j2bc_addObjectArgument(argument,pmode);
            remoteObject.invokeRemoteMethod("purgeDataStats");
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "purgeDataStats", _o );  
        }
    }

    /**
     * The double result slot comes before the argument. On failure it returns 0.0.
     */
    public double purgePDBTable(Object  argument) {
        double _retVal = 0.0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("purgePDBTable");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0.0,12);
         _j2bc_addObjectArgument(argument,pmode);
            remoteObject.invokeRemoteMethod("purgePDBTable");
            _retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "purgePDBTable", _o );  
        }
        return (_retVal);
    }

    /**
     * The double result slot comes before the argument. On failure it returns 0.0.
     */
    public double prepareNodeForRefresh(Object  argument) {
        double _retVal = 0.0;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("prepareNodeForRefresh");
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument(0.0,12);
         _j2bc_addObjectArgument(argument,pmode);
            remoteObject.invokeRemoteMethod("prepareNodeForRefresh");
            _retVal = remoteObject.getDoubleArgument();
        } catch (ServerBusyTimeoutException e) {
            _RemoteObject_broadcast(e);
        } catch (com.ralnoro.net.server.RemoteSasException e) {
            _RemoteObject_broadcast( new IOException (e.toString()) );
        } finally {
            _RemoteObject_exit( "prepareNodeForRefresh", _o );  
        }
        return (_retVal);
    }

}
