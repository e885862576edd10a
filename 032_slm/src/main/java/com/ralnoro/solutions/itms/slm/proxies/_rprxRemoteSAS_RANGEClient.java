/*
 * Forwards each SAS_RANGE operation from a local caller to a remote object through the stub
 * mObject, which is null until _RemoteObject_getInstance or _RemoteObject_newInstance fills it
 * from the base class, and which stop clears again. Every forwarding method brackets its remote
 * call between _RemoteObject_enter and _RemoteObject_exit under the same method name, with exit in
 * a finally block so it runs on success and on failure. A java.io.IOException, which includes
 * java.rmi.RemoteException, goes to _RemoteObject_broadcast instead of being thrown, and the
 * method then returns its type's default. Only newRemoteObject lets exceptions escape to the
 * caller.
 */
package com.ralnoro.solutions.itms.slm.proxies;

/**
 * <P>Title: com.ralnoro.solutions.itms.slm.proxies.SAS_RANGE</P>
 * 
 * <PRE>
 * This class is the client-side proxy for the remote SAS_RANGE component.
 * Each call is forwarded to the remote stub; I/O failures are broadcast
 * and the call returns the type's default value.
 * </PRE>
 * 
 * @see com.ralnoro.solutions.itms.slm.proxies.SAS_RANGEDelegate
 */
public class _rprxRemoteSAS_RANGEClient extends com.ralnoro.rmi.RMIBaseClient implements com.ralnoro.solutions.itms.slm.proxies.SAS_RANGEInterface, com.ralnoro.ComponentInterface, com.ralnoro.rmi.DelegationModelInterface
{
    /**
      * Cached delegate class.
      */
    static Class delegateClass;

    /**
      * The "stub"
      */
    private _rprxRemoteSAS_RANGE mObject;

    public void stop()
    {
        // Dropping the stub before the base stop means any later forwarding call dereferences null
        // and throws NullPointerException, which the IOException handlers do not catch.
        mObject = null;

        // Base shutdown runs after the stub reference is gone.
        super.stop();
    }

    public void _setRemoteHandle(Object remoteHandle)
    {
    }

    /**
     * Configures the base client by name only; no remote object exists yet, so mObject stays null
     * until one of the instance methods runs.
     */
    public _rprxRemoteSAS_RANGEClient()
    {
        _RemoteObject_setName("SAS_RANGE");
        // Passes false so the base does not reuse a single delegate; the effect of this flag lives
        // in the base class.
        _RemoteObject_setReuseSingleDelegate(false);
        _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.SAS_RANGE");
    }

    /**
      * Gets the remote instance and updates the stub from it.
      */
    public synchronized void _RemoteObject_getInstance()
        throws Exception
    {
        // The base class must obtain the remote object first, because the next line reads it back
        // through _RemoteObject_getObject.
        super._RemoteObject_getInstance();
        // The cast throws ClassCastException if the base returns an object that does not implement
        // _rprxRemoteSAS_RANGE. It runs under the method's lock, so two threads calling this
        // cannot interleave here.
        mObject = (_rprxRemoteSAS_RANGE) _RemoteObject_getObject();
    }

    /**
      * Creates a new remote instance and updates the stub from it.
      */
    public synchronized void _RemoteObject_newInstance()
        throws Exception
    {
        // Same two-step order as _RemoteObject_getInstance: the base creates the object, then the
        // stub is read back from it.
        super._RemoteObject_newInstance();
        // Replaces any earlier stub, so later forwarding calls go to the newly created remote
        // object.
        mObject = (_rprxRemoteSAS_RANGE) _RemoteObject_getObject();
    }

    /**
      * Version of Remote Object Handle
      */
    public int _RemoteObject_version()
    {
        return 12;
    }

    /**
      * Returns the delegate class, loading it on first use.
      */
    public Class _getDelegateClass()
    {
        // Lazy cache in a static field shared by all instances. The method is not synchronized, so
        // two threads may both call classForName on first use, and both then store the class that
        // Class.forName returns for the same name. If loading fails, classForName throws and the
        // field stays null, so the next call tries again.
        return delegateClass == null
            ? (delegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.SAS_RANGEDelegate"))
            : delegateClass;
    }

    /**
     * This is the Remote Constructor Method
     */
    public void _RemoteConstructor()
        throws Exception, java.rmi.RemoteException
    {
}

    /**
     * Runs the remote side's _RemoteConstructor directly on the stub. It is not wrapped in
     * enter/exit, and it does not broadcast failures; a RemoteException or any other Exception
     * propagates to the caller. The stub must already be set by one of the instance methods.
     */
    public void newRemoteObject()
        throws Exception
    {
// invokes the constructor on the remote object
        mObject._RemoteConstructor();
    }

    /**
     * Template for every forwarding method below. The result starts at its type's default, enter
     * is called with the method name, the stub is called, any IOException is broadcast, and exit
     * runs with the same name.
     */
    public com.ralnoro.collection.hlist.HListInterface getParent()
    {
        // Stays null when the remote call fails, so a null return can mean either a failed call or
        // a real null from the remote side.
        com.ralnoro.collection.hlist.HListInterface value = null;
        // Starts null so the finally block can pass null to exit when enter itself throws before a
        // handle is returned.
        Object rmiHandle = null;
        
        try
        {
            // Because enter sits inside the try, an IOException thrown by enter is also caught and
            // broadcast, and the stub is not called.
            rmiHandle = _RemoteObject_enter("getParent");
            // java.rmi.RemoteException extends java.io.IOException, so every remote failure the
            // interface declares is caught below.
            value = mObject.getParent();
        }
        catch (java.io.IOException e)
        {
            // The exception is handed to the base and not rethrown; execution continues to the
            // finally and the return.
            _RemoteObject_broadcast(e);
        }
        finally
        {
            // The name must match the one given to enter so the base can pair the two calls; it
            // runs whether the call succeeded or failed.
            _RemoteObject_exit("getParent", rmiHandle);
        }
        return value;
    }

    public com.ralnoro.collection.hlist.HListInterface load(double loadValue)
    {
        com.ralnoro.collection.hlist.HListInterface value = null;
        Object rmiHandle = null;
        
        try
        {
            rmiHandle = _RemoteObject_enter("load");
            // The double key is passed unchanged; on failure the result stays null.
            value = mObject.load(loadValue);
        }
        catch (java.io.IOException e)
        {
            _RemoteObject_broadcast(e);
        }
        finally
        {
            _RemoteObject_exit("load", rmiHandle);
        }
        return value;
    }

    public double save()
    {
        // Example: if the remote save throws RemoteException, value stays 0, the exception is
        // broadcast, and save returns 0, the same as a remote result of 0.
        double value = 0;
        Object rmiHandle = null;
        
        try
        {
            rmiHandle = _RemoteObject_enter("save");
            value = mObject.save();
        }
        catch (java.io.IOException e)
        {
            _RemoteObject_broadcast(e);
        }
        finally
        {
            _RemoteObject_exit("save", rmiHandle);
        }
        return value;
    }

    public double delete()
    {
        double value = 0;
        Object rmiHandle = null;
        
        try
        {
            rmiHandle = _RemoteObject_enter("delete");
            // Follows the same pattern; a failed call returns 0 rather than throwing.
            value = mObject.delete();
        }
        catch (java.io.IOException e)
        {
            _RemoteObject_broadcast(e);
        }
        finally
        {
            _RemoteObject_exit("delete", rmiHandle);
        }
        return value;
    }

    /**
     * Void forwarders have no result to default. A failure is only broadcast, so the caller sees a
     * normal return whether or not the remote value changed.
     */
    public void setColor(String valuesIndPtr)
    {
        Object rmiHandle = null;
        
        try
        {
            rmiHandle = _RemoteObject_enter("setColor");
            mObject.setColor(valuesIndPtr);
        }
        catch (java.io.IOException e)
        {
            _RemoteObject_broadcast(e);
        }
        finally
        {
            _RemoteObject_exit("setColor", rmiHandle);
        }
    }

    public com.ralnoro.collection.hlist.HListInterface duplicate()
    {
        com.ralnoro.collection.hlist.HListInterface value = null;
        Object rmiHandle = null;
        
        try
        {
            rmiHandle = _RemoteObject_enter("duplicate");
            // The returned HListInterface comes from the remote side; on failure this returns
            // null.
            value = mObject.duplicate();
        }
        catch (java.io.IOException e)
        {
            _RemoteObject_broadcast(e);
        }
        finally
        {
            _RemoteObject_exit("duplicate", rmiHandle);
        }
        return value;
    }

    public double saveValues(double saveColor)
    {
        double value = 0;
        Object rmiHandle = null;
        
        try
        {
            rmiHandle = _RemoteObject_enter("saveValues");
            // The argument is named saveColor but is a double passed through unchanged; the name
            // is kept as declared in the remote interface.
            value = mObject.saveValues(saveColor);
        }
        catch (java.io.IOException e)
        {
            _RemoteObject_broadcast(e);
        }
        finally
        {
            _RemoteObject_exit("saveValues", rmiHandle);
        }
        return value;
    }

    public String getColor()
    {
        String value = null;
        Object rmiHandle = null;
        
        try
        {
            rmiHandle = _RemoteObject_enter("getColor");
            // String getters all default to null, so a null result does not by itself show whether
            // the remote call happened.
            value = mObject.getColor();
        }
        catch (java.io.IOException e)
        {
            _RemoteObject_broadcast(e);
        }
        finally
        {
            _RemoteObject_exit("getColor", rmiHandle);
        }
        return value;
    }

    public String getHigh()
    {
        String value = null;
        Object rmiHandle = null;
        
        try
        {
            rmiHandle = _RemoteObject_enter("getHigh");
            value = mObject.getHigh();
        }
        catch (java.io.IOException e)
        {
            _RemoteObject_broadcast(e);
        }
        finally
        {
            _RemoteObject_exit("getHigh", rmiHandle);
        }
        return value;
    }

    public void setHigh(String valuesIndPtr)
    {
        Object rmiHandle = null;
        
        try
        {
            rmiHandle = _RemoteObject_enter("setHigh");
            // The new value reaches the remote object only if this call succeeds; there is no
            // local copy to fall back on.
            mObject.setHigh(valuesIndPtr);
        }
        catch (java.io.IOException e)
        {
            _RemoteObject_broadcast(e);
        }
        finally
        {
            _RemoteObject_exit("setHigh", rmiHandle);
        }
    }

    public String getHighOperator()
    {
        String value = null;
        Object rmiHandle = null;
        
        try
        {
            rmiHandle = _RemoteObject_enter("getHighOperator");
            // Same pattern for the operator string; the client keeps no copy between calls, so
            // each get is a fresh remote round trip.
            value = mObject.getHighOperator();
        }
        catch (java.io.IOException e)
        {
            _RemoteObject_broadcast(e);
        }
        finally
        {
            _RemoteObject_exit("getHighOperator", rmiHandle);
        }
        return value;
    }

    public void setHighOperator(String valuesIndPtr)
    {
        Object rmiHandle = null;
        
        try
        {
            rmiHandle = _RemoteObject_enter("setHighOperator");
            mObject.setHighOperator(valuesIndPtr);
        }
        catch (java.io.IOException e)
        {
            _RemoteObject_broadcast(e);
        }
        finally
        {
            _RemoteObject_exit("setHighOperator", rmiHandle);
        }
    }

    public String getLowOperator()
    {
        String value = null;
        Object rmiHandle = null;
        
        try
        {
            rmiHandle = _RemoteObject_enter("getLowOperator");
            value = mObject.getLowOperator();
        }
        catch (java.io.IOException e)
        {
            _RemoteObject_broadcast(e);
        }
        finally
        {
            _RemoteObject_exit("getLowOperator", rmiHandle);
        }
        return value;
    }

    public void setLowOperator(String valuesIndPtr)
    {
        Object rmiHandle = null;
        
        try
        {
            rmiHandle = _RemoteObject_enter("setLowOperator");
            // Setters keep no local state, so a later getLowOperator reads back whatever the
            // remote object holds.
            mObject.setLowOperator(valuesIndPtr);
        }
        catch (java.io.IOException e)
        {
            _RemoteObject_broadcast(e);
        }
        finally
        {
            _RemoteObject_exit("setLowOperator", rmiHandle);
        }
    }

    public String getLabel()
    {
        String value = null;
        Object rmiHandle = null;
        
        try
        {
            rmiHandle = _RemoteObject_enter("getLabel");
            value = mObject.getLabel();
        }
        catch (java.io.IOException e)
        {
            _RemoteObject_broadcast(e);
        }
        finally
        {
            _RemoteObject_exit("getLabel", rmiHandle);
        }
        return value;
    }

    public void setLabel(String valuesIndPtr)
    {
        Object rmiHandle = null;
        
        try
        {
            rmiHandle = _RemoteObject_enter("setLabel");
            mObject.setLabel(valuesIndPtr);
        }
        catch (java.io.IOException e)
        {
            _RemoteObject_broadcast(e);
        }
        finally
        {
            _RemoteObject_exit("setLabel", rmiHandle);
        }
    }

    public String getLow()
    {
        String value = null;
        Object rmiHandle = null;
        
        try
        {
            rmiHandle = _RemoteObject_enter("getLow");
            value = mObject.getLow();
        }
        catch (java.io.IOException e)
        {
            _RemoteObject_broadcast(e);
        }
        finally
        {
            _RemoteObject_exit("getLow", rmiHandle);
        }
        return value;
    }

    public void setLow(String valuesIndPtr)
    {
        Object rmiHandle = null;
        
        try
        {
            rmiHandle = _RemoteObject_enter("setLow");
            mObject.setLow(valuesIndPtr);
        }
        catch (java.io.IOException e)
        {
            _RemoteObject_broadcast(e);
        }
        finally
        {
            _RemoteObject_exit("setLow", rmiHandle);
        }
    }

    public String getScore()
    {
        String value = null;
        Object rmiHandle = null;
        
        try
        {
            rmiHandle = _RemoteObject_enter("getScore");
            value = mObject.getScore();
        }
        catch (java.io.IOException e)
        {
            _RemoteObject_broadcast(e);
        }
        finally
        {
            _RemoteObject_exit("getScore", rmiHandle);
        }
        return value;
    }

    public void setScore(String valuesIndPtr)
    {
        Object rmiHandle = null;
        
        try
        {
            rmiHandle = _RemoteObject_enter("setScore");
            mObject.setScore(valuesIndPtr);
        }
        catch (java.io.IOException e)
        {
            _RemoteObject_broadcast(e);
        }
        finally
        {
            _RemoteObject_exit("setScore", rmiHandle);
        }
    }

    public double loadKeepOpen(double loadValue, double keepOpen)
    {
        double value = 0;
        Object rmiHandle = null;
        
        try
        {
            rmiHandle = _RemoteObject_enter("loadKeepOpen");
            // Both doubles are forwarded unchanged; the double result is 0 on failure.
            value = mObject.loadKeepOpen(loadValue, keepOpen);
        }
        catch (java.io.IOException e)
        {
            _RemoteObject_broadcast(e);
        }
        finally
        {
            _RemoteObject_exit("loadKeepOpen", rmiHandle);
        }
        return value;
    }

    public void addParent(Object parent)
    {
        Object rmiHandle = null;
        
        try
        {
            rmiHandle = _RemoteObject_enter("addParent");
            // The parent is sent as given, so it must be marshallable by RMI. A marshalling
            // failure surfaces as a RemoteException, which is caught and broadcast like any other.
            mObject.addParent(parent);
        }
        catch (java.io.IOException e)
        {
            _RemoteObject_broadcast(e);
        }
        finally
        {
            _RemoteObject_exit("addParent", rmiHandle);
        }
    }

    public void removeParent(Object parent)
    {
        Object rmiHandle = null;
        
        try
        {
            rmiHandle = _RemoteObject_enter("removeParent");
            // Same handling as addParent; whether removal matched anything is not reported,
            // because the method returns nothing.
            mObject.removeParent(parent);
        }
        catch (java.io.IOException e)
        {
            _RemoteObject_broadcast(e);
        }
        finally
        {
            _RemoteObject_exit("removeParent", rmiHandle);
        }
    }

    public double getID()
    {
        double value = 0;
        Object rmiHandle = null;
        
        try
        {
            rmiHandle = _RemoteObject_enter("getID");
            // An id of 0 is also what a failed call returns.
            value = mObject.getID();
        }
        catch (java.io.IOException e)
        {
            _RemoteObject_broadcast(e);
        }
        finally
        {
            _RemoteObject_exit("getID", rmiHandle);
        }
        return value;
    }

    public double refresh()
    {
        double value = 0;
        Object rmiHandle = null;
        
        try
        {
            rmiHandle = _RemoteObject_enter("refresh");
            // The double result of the remote refresh is returned as is, or 0 when the call
            // failed.
            value = mObject.refresh();
        }
        catch (java.io.IOException e)
        {
            _RemoteObject_broadcast(e);
        }
        finally
        {
            _RemoteObject_exit("refresh", rmiHandle);
        }
        return value;
    }

    public double refreshParents()
    {
        double value = 0;
        Object rmiHandle = null;
        
        try
        {
            rmiHandle = _RemoteObject_enter("refreshParents");
            value = mObject.refreshParents();
        }
        catch (java.io.IOException e)
        {
            _RemoteObject_broadcast(e);
        }
        finally
        {
            _RemoteObject_exit("refreshParents", rmiHandle);
        }
        return value;
    }

    public String getModuser()
    {
        String value = null;
        Object rmiHandle = null;
        
        try
        {
            rmiHandle = _RemoteObject_enter("getModuser");
            value = mObject.getModuser();
        }
        catch (java.io.IOException e)
        {
            _RemoteObject_broadcast(e);
        }
        finally
        {
            _RemoteObject_exit("getModuser", rmiHandle);
        }
        return value;
    }

    public void submitLogEntry(String submitLogType, String submitLogMessage)
    {
        Object rmiHandle = null;
        
        try
        {
            rmiHandle = _RemoteObject_enter("submitLogEntry");
            // The log type and message are forwarded as a pair in one remote call; a failure while
            // logging is broadcast like any other and not retried.
            mObject.submitLogEntry(submitLogType, submitLogMessage);
        }
        catch (java.io.IOException e)
        {
            _RemoteObject_broadcast(e);
        }
        finally
        {
            _RemoteObject_exit("submitLogEntry", rmiHandle);
        }
    }

    public double saveWithAuditLogFlag(double saveParam)
    {
        double value = 0;
        Object rmiHandle = null;
        
        try
        {
            rmiHandle = _RemoteObject_enter("saveWithAuditLogFlag");
            // The double flag is forwarded unchanged; the result defaults to 0 on failure, exactly
            // as save does.
            value = mObject.saveWithAuditLogFlag(saveParam);
        }
        catch (java.io.IOException e)
        {
            _RemoteObject_broadcast(e);
        }
        finally
        {
            _RemoteObject_exit("saveWithAuditLogFlag", rmiHandle);
        }
        return value;
    }

    public double forceSave()
    {
        double value = 0;
        Object rmiHandle = null;
        
        try
        {
            rmiHandle = _RemoteObject_enter("forceSave");
            // Uses the same default and broadcast rules as save; nothing on this side
            // distinguishes the two beyond the remote method called.
            value = mObject.forceSave();
        }
        catch (java.io.IOException e)
        {
            _RemoteObject_broadcast(e);
        }
        finally
        {
            _RemoteObject_exit("forceSave", rmiHandle);
        }
        return value;
    }

    public String getDeleteFlag()
    {
        String value = null;
        Object rmiHandle = null;
        
        try
        {
            rmiHandle = _RemoteObject_enter("getDeleteFlag");
            // Metadata getters such as this one and the created, modified and deleted getters all
            // return strings taken straight from the remote object.
            value = mObject.getDeleteFlag();
        }
        catch (java.io.IOException e)
        {
            _RemoteObject_broadcast(e);
        }
        finally
        {
            _RemoteObject_exit("getDeleteFlag", rmiHandle);
        }
        return value;
    }

    public String getCreated()
    {
        String value = null;
        Object rmiHandle = null;
        
        try
        {
            rmiHandle = _RemoteObject_enter("getCreated");
            value = mObject.getCreated();
        }
        catch (java.io.IOException e)
        {
            _RemoteObject_broadcast(e);
        }
        finally
        {
            _RemoteObject_exit("getCreated", rmiHandle);
        }
        return value;
    }

    public String getModified()
    {
        String value = null;
        Object rmiHandle = null;
        
        try
        {
            rmiHandle = _RemoteObject_enter("getModified");
            value = mObject.getModified();
        }
        catch (java.io.IOException e)
        {
            _RemoteObject_broadcast(e);
        }
        finally
        {
            _RemoteObject_exit("getModified", rmiHandle);
        }
        return value;
    }

    public String getDeleted()
    {
        String value = null;
        Object rmiHandle = null;
        
        try
        {
            rmiHandle = _RemoteObject_enter("getDeleted");
            value = mObject.getDeleted();
        }
        catch (java.io.IOException e)
        {
            _RemoteObject_broadcast(e);
        }
        finally
        {
            _RemoteObject_exit("getDeleted", rmiHandle);
        }
        return value;
    }

    public String getSasSupplied()
    {
        String value = null;
        Object rmiHandle = null;
        
        try
        {
            rmiHandle = _RemoteObject_enter("getSasSupplied");
            value = mObject.getSasSupplied();
        }
        catch (java.io.IOException e)
        {
            _RemoteObject_broadcast(e);
        }
        finally
        {
            _RemoteObject_exit("getSasSupplied", rmiHandle);
        }
        return value;
    }

    public void setSasSupplied(String valuesIndPtr)
    {
        Object rmiHandle = null;
        
        try
        {
            rmiHandle = _RemoteObject_enter("setSasSupplied");
            mObject.setSasSupplied(valuesIndPtr);
        }
        catch (java.io.IOException e)
        {
            _RemoteObject_broadcast(e);
        }
        finally
        {
            _RemoteObject_exit("setSasSupplied", rmiHandle);
        }
    }

    public double getUpdateCount()
    {
        double value = 0;
        Object rmiHandle = null;
        
        try
        {
            rmiHandle = _RemoteObject_enter("getUpdateCount");
            // Returns the count as a double; 0 on failure.
            value = mObject.getUpdateCount();
        }
        catch (java.io.IOException e)
        {
            _RemoteObject_broadcast(e);
        }
        finally
        {
            _RemoteObject_exit("getUpdateCount", rmiHandle);
        }
        return value;
    }

    public double getMasterId()
    {
        double value = 0;
        Object rmiHandle = null;
        
        try
        {
            rmiHandle = _RemoteObject_enter("getMasterId");
            // Read back as a double, matching the parameter type of setMasterId.
            value = mObject.getMasterId();
        }
        catch (java.io.IOException e)
        {
            _RemoteObject_broadcast(e);
        }
        finally
        {
            _RemoteObject_exit("getMasterId", rmiHandle);
        }
        return value;
    }

    public void setMasterId(double valuesIndPtr)
    {
        Object rmiHandle = null;
        
        try
        {
            rmiHandle = _RemoteObject_enter("setMasterId");
            // The only forwarding setter with a double argument.
            mObject.setMasterId(valuesIndPtr);
        }
        catch (java.io.IOException e)
        {
            _RemoteObject_broadcast(e);
        }
        finally
        {
            _RemoteObject_exit("setMasterId", rmiHandle);
        }
    }

    /**
     * This method translates the specified object name into a class 
     * and returns a Class object.
     *
     * @param objectName The name of the class to load.
     * @return Class The Class object that represents the class.
     * @exception NoClassDefFoundError If the class was not found.
     */
    static Class classForName(String objectName)
    {
        try
        {
            // Resolves the name through Class.forName, so the class is loaded and initialized on
            // first use.
            return Class.forName(objectName);
        }
        catch (ClassNotFoundException e)
        {
            // Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so
            // _getDelegateClass needs no throws clause. Only the message text is carried over, not
            // the original exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
