/*
 * Forwards every business call on an outage-exception record to a remote CORBA object held in
 * mObject, and converts remote results back into local types. _RemoteObject_getInstance or
 * _RemoteObject_newInstance must run before any remote method so that mObject holds the remote
 * reference; stop clears it again. Each remote method follows one pattern: announce the call with
 * _RemoteObject_enter, invoke mObject, turn byte-array results into HLists with ByteArrayToHList,
 * pass any IOException to _RemoteObject_broadcast, and call _RemoteObject_exit in finally. The
 * delegate class and delegate-interface class are looked up by name when first asked for and kept
 * in static fields shared by all instances.
 */
package com.ralnoro.solutions.itms.slm.proxies;

/**
 * Implements both the outage-exception interface and the delegation-model interface; the two
 * _getDelegate methods below report the classes, by name, that go with it.
 */
public class _rprxIOMOUTAGEEXCEPTION
    extends com.ralnoro.rmi.IOMBaseClient
    implements OUTAGEEXCEPTIONInterface, com.ralnoro.rmi.DelegationModelInterface
{
    //
    //    CORBA object reference used by the proxy methods
    //
	protected com.ralnoro.solutions.itms.slm.proxies.corba.outageexception.OUTAGEEXCEPTIONInterface mObject;
    
    //------------------------------------------------------
    //
    public void stop()
    {
        // drop the CORBA reference before stopping
        mObject = null;
        // With mObject cleared first, any remote method called after stop and before a new
        // getInstance or newInstance dereferences null; the NullPointerException is not caught by
        // the IOException handlers and leaves the method after its finally block.
        super.stop();
    }
    //------------------------------------------------------
    //
    // Common object stuff
    //
    public Class _getDelegateInterfaceClass() {
		// On the first call the static field is null, so the interface class is loaded by name and
		// stored; later calls, from any instance, return the stored Class. If loading fails,
		// classForName throws NoClassDefFoundError and the field stays null, so the next call
		// tries again.
		return (outageExceptionInterfaceClass == null 
				? (outageExceptionInterfaceClass = classForName(
				"com.ralnoro.solutions.itms.slm.proxies.corba.outageexception.OUTAGEEXCEPTIONInterface")) 
						: outageExceptionInterfaceClass);
	}
	/**
	 * Shared cache for the delegate interface class; null until _getDelegateInterfaceClass first
	 * succeeds.
	 */
	static Class outageExceptionInterfaceClass;
 
    // intentionally empty
 	public void _setRemoteHandle(Object obj) {
 	}
    //
    public _rprxIOMOUTAGEEXCEPTION()
    {
        super();
            // These identity settings are made in the constructor so they are in place before any
            // later call on the proxy, including getInstance and newInstance.
            _RemoteObject_setCatalog("SLMLIB.SLMENV.OUTAGEEXCEPTION.CLASS");
            _RemoteObject_setName( "OUTAGEEXCEPTION");
        _RemoteObject_setReuseSingleDelegate( false);
        _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.OUTAGEEXCEPTION");
    };
    //------------------------------------------------------
    //
    // (re)create objects if necessary
    //
    public synchronized void _RemoteObject_getInstance()
        throws Exception
    {
        // The base class does its work first, and only then is _RemoteObject_getObject read, so
        // mObject reflects the object just obtained rather than an earlier one.
        super._RemoteObject_getInstance();
        // The cast throws ClassCastException if the object held by the base class does not
        // implement the CORBA outage-exception interface; mObject then keeps its previous value.
        mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.outageexception.OUTAGEEXCEPTIONInterface) _RemoteObject_getObject();
    }
    //
    public synchronized void _RemoteObject_newInstance()
        throws Exception
    {
        // Same refresh of mObject as in getInstance; both methods are synchronized on this proxy,
        // so their updates of mObject cannot interleave.
        super._RemoteObject_newInstance();
        mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.outageexception.OUTAGEEXCEPTIONInterface) _RemoteObject_getObject();
    }
    //
    // proxy version number
    //
    public int _RemoteObject_version()
    {
        // A fixed value, the same for every instance of this proxy.
        return 12;
    }
    public Class _getDelegateClass() {
		// Same lazy lookup and caching as _getDelegateInterfaceClass, here for the delegate class.
		return (outageExceptionDelegateClass == null 
				? (outageExceptionDelegateClass = classForName(
				"com.ralnoro.solutions.itms.slm.proxies.OUTAGEEXCEPTIONDelegate")) 
						: outageExceptionDelegateClass);
	}
	/**
	 * Shared cache for the delegate class; null until _getDelegateClass first succeeds.
	 */
	static Class outageExceptionDelegateClass;
 
 	//------------------------------------------------------
    //
    //  Remote methods
    //
        public com.ralnoro.collection.hlist.HListInterface getParent()
    {
        // Starts at null so that, when the remote call fails with an IOException and the broadcast
        // returns normally, the caller receives null instead of a list.
        com.ralnoro.collection.hlist.HListInterface    value = null;
        // Stays null if _RemoteObject_enter itself throws, so the finally block then passes null
        // to _RemoteObject_exit.
        Object _o = null;
        try
        {
            _o = _RemoteObject_enter("getParent");
            // The remote side sends the parent list as raw bytes; ByteArrayToHList rebuilds an
            // HListInterface from them on this side.
            byte[]    returnByteArray = mObject.getParent();
            com.ralnoro.collection.hlist.HListInterface    hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        }
        catch (java.io.IOException e1)
        {
            // Only the text of the original exception survives: a new IOException is built from
            // e1.toString() without e1 as its cause. Exceptions of other types from mObject are
            // not caught here and propagate after the finally block.
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        }
        finally
        {
            // Runs on success and on failure alike, so every call that entered reaches
            // _RemoteObject_exit with the same method name string.
            _RemoteObject_exit("getParent", _o);
        }
        return value;
    }

        public com.ralnoro.collection.hlist.HListInterface load(double P1)
    {
        com.ralnoro.collection.hlist.HListInterface    value = null;
        Object _o = null;
        try
        {
            _o = _RemoteObject_enter("load");
            // The double argument is passed through unchanged; the returned bytes are converted as
            // in getParent.
            byte[]    returnByteArray = mObject.load(P1);
            com.ralnoro.collection.hlist.HListInterface    hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        }
        catch (java.io.IOException e1)
        {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        }
        finally
        {
            _RemoteObject_exit("load", _o);
        }
        return value;
    }

    public double save()
    {
        // Double results default to 0.0, so a failed call and a remote result of 0.0 look the same
        // to the caller.
        double    value = 0.0;
        Object _o = null;
        try
        {
            _o = _RemoteObject_enter("save");
            value = mObject.save();
        }
        catch (java.io.IOException e1)
        {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        }
        finally
        {
            _RemoteObject_exit("save", _o);
        }
        return value;
    }

        public double delete()
    {
        double    value = 0.0;
        Object _o = null;
        try
        {
            _o = _RemoteObject_enter("delete");
            // Same call pattern as save; the double result goes back to the caller as received.
            value = mObject.delete();
        }
        catch (java.io.IOException e1)
        {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        }
        finally
        {
            _RemoteObject_exit("delete", _o);
        }
        return value;
    }

        public com.ralnoro.collection.hlist.HListInterface duplicate()
    {
        com.ralnoro.collection.hlist.HListInterface    value = null;
        Object _o = null;
        try
        {
            _o = _RemoteObject_enter("duplicate");
            // The copy arrives as bytes and is rebuilt into a new HListInterface here, as in
            // getParent.
            byte[]    returnByteArray = mObject.duplicate();
            com.ralnoro.collection.hlist.HListInterface    hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        }
        catch (java.io.IOException e1)
        {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        }
        finally
        {
            _RemoteObject_exit("duplicate", _o);
        }
        return value;
    }

        public double saveValues(double P1)
    {
        double    value = 0.0;
        Object _o = null;
        try
        {
            _o = _RemoteObject_enter("saveValues");
            // The double argument goes to the remote object unchanged and its double result is
            // returned as is.
            value = mObject.saveValues(P1);
        }
        catch (java.io.IOException e1)
        {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        }
        finally
        {
            _RemoteObject_exit("saveValues", _o);
        }
        return value;
    }

        public String getExceptionDate()
    {
        String    value = null;
        Object _o = null;
        try
        {
            _o = _RemoteObject_enter("getExceptionDate");
            // The string comes back as the remote object sent it; null is returned if the call
            // fails and the broadcast returns.
            value = mObject.getExceptionDate();
        }
        catch (java.io.IOException e1)
        {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        }
        finally
        {
            _RemoteObject_exit("getExceptionDate", _o);
        }
        return value;
    }

        public void setExceptionDate(String P1)
    {
        Object _o = null;
        try
        {
            _o = _RemoteObject_enter("setExceptionDate");
            // Returns nothing, so a failed call shows itself only through _RemoteObject_broadcast.
            mObject.setExceptionDate(P1);
        }
        catch (java.io.IOException e1)
        {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        }
        finally
        {
            _RemoteObject_exit("setExceptionDate", _o);
        }
    }

        public String getReason()
    {
        String    value = null;
        Object _o = null;
        try
        {
            _o = _RemoteObject_enter("getReason");
            value = mObject.getReason();
        }
        catch (java.io.IOException e1)
        {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        }
        finally
        {
            _RemoteObject_exit("getReason", _o);
        }
        return value;
    }

        public void setReason(String P1)
    {
        Object _o = null;
        try
        {
            _o = _RemoteObject_enter("setReason");
            // Same no-result pattern as setExceptionDate; failure reaches the caller only through
            // the broadcast.
            mObject.setReason(P1);
        }
        catch (java.io.IOException e1)
        {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        }
        finally
        {
            _RemoteObject_exit("setReason", _o);
        }
    }

        public double loadKeepOpen(double P1, double P2)
    {
        double    value = 0.0;
        Object _o = null;
        try
        {
            _o = _RemoteObject_enter("loadKeepOpen");
            // Both arguments are passed to the remote object in the order given.
            value = mObject.loadKeepOpen(P1, P2);
        }
        catch (java.io.IOException e1)
        {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        }
        finally
        {
            _RemoteObject_exit("loadKeepOpen", _o);
        }
        return value;
    }

        public void addParent(Object P1)
    {
        Object _o = null;
        try
        {
            _o = _RemoteObject_enter("addParent");
            // Starts as P1 so that arguments which are not local proxies pass through unchanged.
            Object TMP1 = P1;
            // A local proxy is replaced by the remote object it wraps, because the CORBA call
            // needs the remote reference, not the client-side wrapper.
            if (P1 instanceof com.ralnoro.rmi.RemoteBaseClient) {
                TMP1 = ((com.ralnoro.rmi.RemoteBaseClient)P1)._RemoteObject_getObject();
            }
            // A null P1 fails the instanceof test and is passed on as null; an argument that is
            // neither a proxy nor a CORBA object makes this cast throw ClassCastException, which
            // is not caught here.
            mObject.addParent((org.omg.CORBA.Object) TMP1);
        }
        catch (java.io.IOException e1)
        {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        }
        finally
        {
            _RemoteObject_exit("addParent", _o);
        }
    }

        public void removeParent(Object P1)
    {
        Object _o = null;
        try
        {
            _o = _RemoteObject_enter("removeParent");
            Object TMP1 = P1;
            // Same unwrapping as in addParent: a RemoteBaseClient is swapped for the object it
            // holds before the CORBA call.
            if (P1 instanceof com.ralnoro.rmi.RemoteBaseClient) {
                TMP1 = ((com.ralnoro.rmi.RemoteBaseClient)P1)._RemoteObject_getObject();
            }
            mObject.removeParent((org.omg.CORBA.Object) TMP1);
        }
        catch (java.io.IOException e1)
        {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        }
        finally
        {
            _RemoteObject_exit("removeParent", _o);
        }
    }

        public double getID()
    {
        double    value = 0.0;
        Object _o = null;
        try
        {
            _o = _RemoteObject_enter("getID");
            // The identifier is returned as a double, exactly as the remote object reports it.
            value = mObject.getID();
        }
        catch (java.io.IOException e1)
        {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        }
        finally
        {
            _RemoteObject_exit("getID", _o);
        }
        return value;
    }

        public double refresh()
    {
        double    value = 0.0;
        Object _o = null;
        try
        {
            _o = _RemoteObject_enter("refresh");
            // Returns the remote double result; 0.0 if the call fails and the broadcast returns.
            value = mObject.refresh();
        }
        catch (java.io.IOException e1)
        {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        }
        finally
        {
            _RemoteObject_exit("refresh", _o);
        }
        return value;
    }

        public double refreshParents()
    {
        double    value = 0.0;
        Object _o = null;
        try
        {
            _o = _RemoteObject_enter("refreshParents");
            // Same pattern as refresh, forwarded under its own name to enter and exit.
            value = mObject.refreshParents();
        }
        catch (java.io.IOException e1)
        {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        }
        finally
        {
            _RemoteObject_exit("refreshParents", _o);
        }
        return value;
    }

        public String getModuser()
    {
        String    value = null;
        Object _o = null;
        try
        {
            _o = _RemoteObject_enter("getModuser");
            // The string is passed back unchanged; null on a failed call.
            value = mObject.getModuser();
        }
        catch (java.io.IOException e1)
        {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        }
        finally
        {
            _RemoteObject_exit("getModuser", _o);
        }
        return value;
    }

        public void submitLogEntry(String P1, String P2)
    {
        Object _o = null;
        try
        {
            _o = _RemoteObject_enter("submitLogEntry");
            // The two strings are forwarded in the order given; nothing is returned.
            mObject.submitLogEntry(P1, P2);
        }
        catch (java.io.IOException e1)
        {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        }
        finally
        {
            _RemoteObject_exit("submitLogEntry", _o);
        }
    }

        public double saveWithAuditLogFlag(double P1)
    {
        double    value = 0.0;
        Object _o = null;
        try
        {
            _o = _RemoteObject_enter("saveWithAuditLogFlag");
            // The flag travels as a double, unchanged, and the double result comes back as is.
            value = mObject.saveWithAuditLogFlag(P1);
        }
        catch (java.io.IOException e1)
        {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        }
        finally
        {
            _RemoteObject_exit("saveWithAuditLogFlag", _o);
        }
        return value;
    }

        public double forceSave()
    {
        double    value = 0.0;
        Object _o = null;
        try
        {
            _o = _RemoteObject_enter("forceSave");
            // Forwarded like save, with its own name given to enter and exit.
            value = mObject.forceSave();
        }
        catch (java.io.IOException e1)
        {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        }
        finally
        {
            _RemoteObject_exit("forceSave", _o);
        }
        return value;
    }

        public String getDeleteFlag()
    {
        String    value = null;
        Object _o = null;
        try
        {
            _o = _RemoteObject_enter("getDeleteFlag");
            // The flag is a string here, not a boolean; it is returned exactly as the remote
            // object sends it.
            value = mObject.getDeleteFlag();
        }
        catch (java.io.IOException e1)
        {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        }
        finally
        {
            _RemoteObject_exit("getDeleteFlag", _o);
        }
        return value;
    }

        public String getCreated()
    {
        String    value = null;
        Object _o = null;
        try
        {
            _o = _RemoteObject_enter("getCreated");
            // The value is a string as sent by the remote object; no parsing happens on this side.
            value = mObject.getCreated();
        }
        catch (java.io.IOException e1)
        {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        }
        finally
        {
            _RemoteObject_exit("getCreated", _o);
        }
        return value;
    }

        public String getModified()
    {
        String    value = null;
        Object _o = null;
        try
        {
            _o = _RemoteObject_enter("getModified");
            value = mObject.getModified();
        }
        catch (java.io.IOException e1)
        {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        }
        finally
        {
            _RemoteObject_exit("getModified", _o);
        }
        return value;
    }

        public String getDeleted()
    {
        String    value = null;
        Object _o = null;
        try
        {
            _o = _RemoteObject_enter("getDeleted");
            // Returned unchanged as a string, like getCreated and getModified.
            value = mObject.getDeleted();
        }
        catch (java.io.IOException e1)
        {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        }
        finally
        {
            _RemoteObject_exit("getDeleted", _o);
        }
        return value;
    }

        public String getSasSupplied()
    {
        String    value = null;
        Object _o = null;
        try
        {
            _o = _RemoteObject_enter("getSasSupplied");
            value = mObject.getSasSupplied();
        }
        catch (java.io.IOException e1)
        {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        }
        finally
        {
            _RemoteObject_exit("getSasSupplied", _o);
        }
        return value;
    }

        public void setSasSupplied(String P1)
    {
        Object _o = null;
        try
        {
            _o = _RemoteObject_enter("setSasSupplied");
            // The string argument is forwarded unchanged; no result is returned.
            mObject.setSasSupplied(P1);
        }
        catch (java.io.IOException e1)
        {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        }
        finally
        {
            _RemoteObject_exit("setSasSupplied", _o);
        }
    }

        public double getUpdateCount()
    {
        double    value = 0.0;
        Object _o = null;
        try
        {
            _o = _RemoteObject_enter("getUpdateCount");
            // The count arrives as a double and is returned without rounding.
            value = mObject.getUpdateCount();
        }
        catch (java.io.IOException e1)
        {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        }
        finally
        {
            _RemoteObject_exit("getUpdateCount", _o);
        }
        return value;
    }

        public double getMasterId()
    {
        double    value = 0.0;
        Object _o = null;
        try
        {
            _o = _RemoteObject_enter("getMasterId");
            value = mObject.getMasterId();
        }
        catch (java.io.IOException e1)
        {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        }
        finally
        {
            _RemoteObject_exit("getMasterId", _o);
        }
        return value;
    }

        public void setMasterId(double P1)
    {
        Object _o = null;
        try
        {
            _o = _RemoteObject_enter("setMasterId");
            // The double argument is forwarded unchanged; failure is visible only through the
            // broadcast.
            mObject.setMasterId(P1);
        }
        catch (java.io.IOException e1)
        {
            _RemoteObject_broadcast(new java.io.IOException(e1.toString()));
        }
        finally
        {
            _RemoteObject_exit("setMasterId", _o);
        }
    }


    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the two
     * _getDelegate methods need no throws clause; only the message is carried over, not the
     * original exception as cause.
     */
    static Class classForName(String className) {
		try {
			// Class.forName loads the class and, on its first load, runs its static
			// initialization.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
 }
