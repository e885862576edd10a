package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.IOMBaseClient;

//!
//! Provides access to the data and functionality that are common to a SAS
//! Server Manager server.
//!
/**
This class provides access to the data and functionality that are common to a SAS Server Manager server.
 */
public class _rprxIOMSLMSERVERSESSION
    extends IOMBaseClient
    implements SLMSERVERSESSIONInterface, DelegationModelInterface {

    protected com.ralnoro.solutions.itms.slm.proxies.corba.slmserversession.SLMSERVERSESSIONInterface mObject;

    public void stop() {
        // The typed reference is dropped before the base class stops. After that, every proxy
        // method fails on mObject until one of the instance methods assigns it again.
        this.mObject = null;
        super.stop();
    }

    public _rprxIOMSLMSERVERSESSION() {
        super();
        // These four settings are made in the constructor, before any instance call. The catalog,
        // the remote name and the local class name identify what the base class binds to. Changing
        // any of them changes which remote class the proxy reaches.
        _RemoteObject_setCatalog("SLMLIB.SLMENV.SLMSERVERSESSION.CLASS");
        _RemoteObject_setName("SLMSERVERSESSION");
        // Passing false asks the base class not to reuse one shared delegate for this proxy.
        _RemoteObject_setReuseSingleDelegate(false);
        _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.SLMSERVERSESSION");
    }

    /**
     * The base class creates or attaches the remote object first. The result is then cast to the
     * typed interface. Keep that order, because _RemoteObject_getObject is only read after super
     * has run. The method is synchronized so that mObject is not swapped out while another thread
     * is running this method or newInstance. The proxy methods themselves are not synchronized.
     */
    public synchronized void _RemoteObject_getInstance()
        throws java.lang.Exception {
        super._RemoteObject_getInstance();
        // This cast fails with ClassCastException if the base class hands back an object that does
        // not implement the typed interface returned by _getDelegateInterfaceClass.
        this.mObject = ( com.ralnoro.solutions.itms.slm.proxies.corba.slmserversession.SLMSERVERSESSIONInterface ) _RemoteObject_getObject();
    }

    /**
     * This mirrors _RemoteObject_getInstance but goes through the base newInstance path. mObject
     * is refreshed afterwards in the same way.
     */
    public synchronized void _RemoteObject_newInstance()
        throws java.lang.Exception {
        super._RemoteObject_newInstance();
        this.mObject = ( com.ralnoro.solutions.itms.slm.proxies.corba.slmserversession.SLMSERVERSESSIONInterface ) _RemoteObject_getObject();
    }

    /**
     * A missing class is turned into NoClassDefFoundError, which is unchecked. The delegate
     * getters therefore need no throws clause, and a missing class shows up as an Error when the
     * getter is first called.
     */
    static java.lang.Class classForName(java.lang.String cn) {
        try {
            return java.lang.Class.forName(cn);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * This fixed number is reported to the base class as the proxy's version. Change it only
     * together with whatever checks it.
     */
    public int _RemoteObject_version() {
        return 12;
    }

    /**
     * This is intentionally empty. The handle passed in is ignored, and mObject is set only
     * through the instance methods.
     */
    public void _setRemoteHandle(java.lang.Object obj) {}

    // DelegationModelInterface
    static java.lang.Class delegateClass;
    public java.lang.Class _getDelegateClass() {
        // The class is looked up lazily and cached in a static field shared by all instances. The
        // field is neither volatile nor guarded, so two threads may both look it up. Both get the
        // same Class, so the only cost is a repeated lookup.
        return delegateClass == null ? delegateClass =  classForName("com.ralnoro.solutions.itms.slm.proxies.SLMSERVERSESSIONDelegate") : delegateClass;
    }

    static java.lang.Class corbaInterfaceClass;
    public java.lang.Class _getDelegateInterfaceClass() {
        // This is cached the same way as delegateClass. The interface named here must match the
        // type mObject is cast to in the instance methods.
        return corbaInterfaceClass== null ? corbaInterfaceClass =  classForName("com.ralnoro.solutions.itms.slm.proxies.corba.slmserversession.SLMSERVERSESSIONInterface") : corbaInterfaceClass;
    }

    //!
    //! Returns the filename prefix to use when creating data libraries.
    //! @return -  The filename prefix that is used on this server to create a data library.
    //!
    /**
    Returns the filename prefix to use when creating data libraries.
    @return -  The filename prefix that is used on this server to create a data library.
    */
    public java.lang.String getPrefix() {
        Object _o = null;
        // This stays null if the remote call fails and the broadcast returns normally. A failure
        // is then indistinguishable from the server having no prefix.
        java.lang.String _returnValue = null;
        try {
            // The result of enter is kept in _o so that the same token is handed back to
            // _RemoteObject_exit. The method name passed to both calls must match.
            _o = _RemoteObject_enter("getPrefix");
            // mObject is set only by _RemoteObject_getInstance or _RemoteObject_newInstance, and
            // stop() sets it back to null. Calling this before either of those, or after stop(),
            // gives a NullPointerException, which is not caught here.
            _returnValue = this.mObject.getPrefix(
            );
        } catch (java.io.IOException _tt) {
            // Only IOException is caught here. The caught exception is rewrapped as a new
            // IOException built from its toString(), so the original stack trace and cause are not
            // passed to the broadcast. Runtime exceptions raised by mObject still reach the
            // caller, and the finally block still runs for them.
            _RemoteObject_broadcast(new java.io.IOException(_tt.
                                                            toString()));
        } finally {
            // This runs on success, on a broadcast failure and on any other exception. Every
            // _RemoteObject_enter that returned is therefore paired with an exit under the same
            // method name. _o may still be null if enter itself threw.
            _RemoteObject_exit("getPrefix", _o);
        }
        return _returnValue;
    }

    //!
    //! Sets the SAS SHARE Service name for a specified SAS Server Manager server.
    //! @param   p1 - share String corresponding to port number
    //!
    /**
    Sets the SAS SHARE Service name for a specified SAS Server Manager server.
    @param   p1 - share String corresponding to port number
    */
    public void setShareService(java.lang.String p1) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setShareService");
            this.mObject.setShareService(p1);
        } catch (java.io.IOException _tt) {
            _RemoteObject_broadcast(new java.io.IOException(_tt.
                                                            toString()));
        } finally {
            _RemoteObject_exit("setShareService", _o);
        }
    }

    //!
    //! Gets the SAS SHARE Service name for a specified SAS Server Manager server.
    //! @return - share String corresponding to port number
    //!
    /**
    Gets the SAS SHARE Service name for a specified SAS Server Manager server.
    @return - share String corresponding to port number
    */
    public java.lang.String getShareService() {
        Object _o = null;
        java.lang.String _returnValue = null;
        try {
            _o = _RemoteObject_enter("getShareService");
            _returnValue = this.mObject.getShareService(
            );
        } catch (java.io.IOException _tt) {
            _RemoteObject_broadcast(new java.io.IOException(_tt.
                                                            toString()));
        } finally {
            _RemoteObject_exit("getShareService", _o);
        }
        return _returnValue;
    }

    //!
    //! Sets the base directory path for the SAS environment database.
    //! @param   p1 - The path to the base directory for the SAS environment database.
    //!
    /**
    Sets the base directory path for the SAS environment database.
    @param   p1 - The path to the base directory for the SAS environment database.
    */
    public void setEnvironmentPath(java.lang.String p1) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setEnvironmentPath");
            this.mObject.setEnvironmentPath(p1);
        } catch (java.io.IOException _tt) {
            _RemoteObject_broadcast(new java.io.IOException(_tt.
                                                            toString()));
        } finally {
            _RemoteObject_exit("setEnvironmentPath", _o);
        }
    }

    //!
    //! Returns the base directory path for the SAS environment database.
    //! @return - If no path exists, null is returned.
    //!
    /**
    Returns the base directory path for the SAS environment database.
    @return - If no path exists, null is returned.
    */
    public java.lang.String getEnvironmentPath() {
        Object _o = null;
        java.lang.String _returnValue = null;
        // A null result can mean either that no path is set or that the call failed and was
        // broadcast.
        try {
            _o = _RemoteObject_enter("getEnvironmentPath");
            _returnValue = this.mObject.getEnvironmentPath(
            );
        } catch (java.io.IOException _tt) {
            _RemoteObject_broadcast(new java.io.IOException(_tt.
                                                            toString()));
        } finally {
            _RemoteObject_exit("getEnvironmentPath", _o);
        }
        return _returnValue;
    }

    //!
    //! Sets the location of the SAS macro that creates the SAS environment database.
    //! @param   p1 - The location of the SAS macro that creates the SAS environment database.
    //!
    /**
    Sets the location of the SAS macro that creates the SAS environment database.
    @param   p1 - The location of the SAS macro that creates the SAS environment database.
    */
    public void setMacroLocation(java.lang.String p1) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setMacroLocation");
            this.mObject.setMacroLocation(p1);
        } catch (java.io.IOException _tt) {
            _RemoteObject_broadcast(new java.io.IOException(_tt.
                                                            toString()));
        } finally {
            _RemoteObject_exit("setMacroLocation", _o);
        }
    }

    //!
    //! Returns the location of the SAS macro that is run to create the SAS environment database.
    //! @return - If no path exists, null is returned.
    //!
    /**
    Returns the location of the SAS macro that is run to create the SAS environment database.
    @return - If no path exists, null is returned.
    */
    public java.lang.String getMacroLocation() {
        Object _o = null;
        java.lang.String _returnValue = null;
        // As with getEnvironmentPath, null covers both "no location" and a broadcast failure.
        try {
            _o = _RemoteObject_enter("getMacroLocation");
            _returnValue = this.mObject.getMacroLocation(
            );
        } catch (java.io.IOException _tt) {
            _RemoteObject_broadcast(new java.io.IOException(_tt.
                                                            toString()));
        } finally {
            _RemoteObject_exit("getMacroLocation", _o);
        }
        return _returnValue;
    }

    //!
    //! Sets the aggregation time period for history records.
    //! @param   p1 - The aggregation time period for history records.
    //!
    /**
    Sets the aggregation time period for history records.
    @param   p1 - The aggregation time period for history records.
    */
    public void setAggregationTimePeriod(double p1) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setAggregationTimePeriod");
            this.mObject.setAggregationTimePeriod(p1);
        } catch (java.io.IOException _tt) {
            _RemoteObject_broadcast(new java.io.IOException(_tt.
                                                            toString()));
        } finally {
            _RemoteObject_exit("setAggregationTimePeriod", _o);
        }
    }

    //!
    //! Obtains a COM and IOM cache.
    //! @return - COM and IOM cache.
    //!
    /**
    Obtains a COM and IOM cache.
    @return - COM and IOM cache.
    */
    public java.lang.Object getObjectCache() {
        Object _o = null;
        java.lang.Object _returnValue = null;
        try {
            _o = _RemoteObject_enter("getObjectCache");
            _returnValue = this.mObject.getObjectCache(
            );
        } catch (java.io.IOException _tt) {
            _RemoteObject_broadcast(new java.io.IOException(_tt.
                                                            toString()));
        } finally {
            _RemoteObject_exit("getObjectCache", _o);
        }
        return _returnValue;
    }

    //!
    //! Clears the COM and IOM cache.
    //!
    /**
    Clears the COM and IOM cache.
    */
    public void clearObjectCache() {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("clearObjectCache");
            this.mObject.clearObjectCache(
            );
        } catch (java.io.IOException _tt) {
            _RemoteObject_broadcast(new java.io.IOException(_tt.
                                                            toString()));
        } finally {
            _RemoteObject_exit("clearObjectCache", _o);
        }
    }

    //!
    //! Sends the default data source URIs for a specified server.
    //! @param   p1 - A port list containing the URIs for the default data sources on a given server.
    //!
    /**
    Sends the default data source URIs for a specified server.
    @param   p1 - A port list containing the URIs for the default data sources on a given server.
    */
    public void registerDataSourceConnections(com.ralnoro.collection.hlist.HListInterface p1) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("registerDataSourceConnections");
            // The list is converted to bytes inside the try block. An IOException from the
            // conversion is therefore broadcast and followed by exit, just like a failure of the
            // remote call.
            byte[] _p1 = HListToByteArray(p1);
            this.mObject.registerDataSourceConnections(_p1);
        } catch (java.io.IOException _tt) {
            _RemoteObject_broadcast(new java.io.IOException(_tt.
                                                            toString()));
        } finally {
            _RemoteObject_exit("registerDataSourceConnections", _o);
        }
    }

    //!
    //! Obtains the aggregation time period for history records.
    //! @return - The aggregation time period for history records.
    //!
    /**
    Obtains the aggregation time period for history records.
    @return - The aggregation time period for history records.
    */
    public double getAggregationTimePeriod() {
        Object _o = null;
        // If the call fails and _RemoteObject_broadcast returns normally, the caller gets 0.0. The
        // long literal 0L widens to a double, so a failure cannot be told apart from a real period
        // of zero.
        double _returnValue = 0L;
        try {
            _o = _RemoteObject_enter("getAggregationTimePeriod");
            _returnValue = this.mObject.getAggregationTimePeriod(
            );
        } catch (java.io.IOException _tt) {
            _RemoteObject_broadcast(new java.io.IOException(_tt.
                                                            toString()));
        } finally {
            _RemoteObject_exit("getAggregationTimePeriod", _o);
        }
        return _returnValue;
    }

    //!
    //! Sets the current status for the SAS Server Manager server.
    //! @param   p1 - This string specifies the current status for a SAS Server Manager server.
    //!
    /**
    Sets the current status for the SAS Server Manager server.
    @param   p1 - This string specifies the current status for a SAS Server Manager server.
    */
    public void setStatus(java.lang.String p1) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setStatus");
            this.mObject.setStatus(p1);
        } catch (java.io.IOException _tt) {
            _RemoteObject_broadcast(new java.io.IOException(_tt.
                                                            toString()));
        } finally {
            _RemoteObject_exit("setStatus", _o);
        }
    }

    //!
    //! Returns the current status for the SAS Server Manager server.
    //! @return - This string or null if there is none.
    //!
    /**
    Returns the current status for the SAS Server Manager server.
    @return - This string or null if there is none.
    */
    public java.lang.String getStatus() {
        Object _o = null;
        java.lang.String _returnValue = null;
        // Null means either that the server has no status or that the call failed.
        try {
            _o = _RemoteObject_enter("getStatus");
            _returnValue = this.mObject.getStatus(
            );
        } catch (java.io.IOException _tt) {
            _RemoteObject_broadcast(new java.io.IOException(_tt.
                                                            toString()));
        } finally {
            _RemoteObject_exit("getStatus", _o);
        }
        return _returnValue;
    }

    //!
    //! Returns the operating system of the specified SAS Server.
    //! @return - This string specifies the operating system, or null.
    //!
    /**
    Returns the operating system of the specified SAS Server.
    @return - This string specifies the operating system, or null.
    */
    public java.lang.String getOperatingSystem() {
        Object _o = null;
        java.lang.String _returnValue = null;
        try {
            _o = _RemoteObject_enter("getOperatingSystem");
            _returnValue = this.mObject.getOperatingSystem(
            );
        } catch (java.io.IOException _tt) {
            _RemoteObject_broadcast(new java.io.IOException(_tt.
                                                            toString()));
        } finally {
            _RemoteObject_exit("getOperatingSystem", _o);
        }
        return _returnValue;
    }

    //!
    //! Obtains the operating system-specific read-access-string.
    //! @return - This string or null if there is none.
    //!
    /**
    Obtains the operating system-specific read-access-string.
    @return - This string or null if there is none.
    */
    public java.lang.String getReadAccessString() {
        Object _o = null;
        java.lang.String _returnValue = null;
        try {
            _o = _RemoteObject_enter("getReadAccessString");
            _returnValue = this.mObject.getReadAccessString(
            );
        } catch (java.io.IOException _tt) {
            _RemoteObject_broadcast(new java.io.IOException(_tt.
                                                            toString()));
        } finally {
            _RemoteObject_exit("getReadAccessString", _o);
        }
        return _returnValue;
    }

    //!
    //! Obtains the operating system-specific write-access-string.
    //! @return - This string or null if there is none.
    //!
    /**
    Obtains the operating system-specific write-access-string.
    @return - This string or null if there is none.
    */
    public java.lang.String getWriteAccessString() {
        Object _o = null;
        java.lang.String _returnValue = null;
        try {
            _o = _RemoteObject_enter("getWriteAccessString");
            _returnValue = this.mObject.getWriteAccessString(
            );
        } catch (java.io.IOException _tt) {
            _RemoteObject_broadcast(new java.io.IOException(_tt.
                                                            toString()));
        } finally {
            _RemoteObject_exit("getWriteAccessString", _o);
        }
        return _returnValue;
    }

    //!
    //! Obtains the operating system-specific file separator string.
    //! @return - This string or null if there is none.
    //!
    /**
    Obtains the operating system-specific file separator string.
    @return - This string or null if there is none.
    */
    public java.lang.String getFileSeparatorString() {
        Object _o = null;
        java.lang.String _returnValue = null;
        try {
            _o = _RemoteObject_enter("getFileSeparatorString");
            _returnValue = this.mObject.getFileSeparatorString(
            );
        } catch (java.io.IOException _tt) {
            _RemoteObject_broadcast(new java.io.IOException(_tt.
                                                            toString()));
        } finally {
            _RemoteObject_exit("getFileSeparatorString", _o);
        }
        return _returnValue;
    }

    //!
    //! Returns the session data for the specified SAS server.
    //! @return - port list containing session data for a particular server.
    //!
    /**
    Returns the session data for the specified SAS server.
    @return - port list containing session data for a particular server.
    */
    public com.ralnoro.collection.hlist.HListInterface getSessionDataList() {
        Object _o = null;
        com.ralnoro.collection.hlist.HListInterface _returnValue = null;
        try {
            _o = _RemoteObject_enter("getSessionDataList");
            // The server sends the list as a byte array, which is turned back into an HList. If
            // either the call or the conversion throws IOException and the broadcast returns
            // normally, null is returned.
            byte[] _returnByteArray = this.mObject.getSessionDataList(
            );
            _returnValue = ByteArrayToHList(_returnByteArray);
        } catch (java.io.IOException _tt) {
            _RemoteObject_broadcast(new java.io.IOException(_tt.
                                                            toString()));
        } finally {
            _RemoteObject_exit("getSessionDataList", _o);
        }
        return _returnValue;
    }

    //!
    //! Sets the username for the specified SAS Server Manager server.
    //! @param   p1 - Internal use only.
    //!
    /**
    Sets the username for the specified SAS Server Manager server.
    @param   p1 - Internal use only.
    */
    public void setUsername(java.lang.String p1) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setUsername");
            this.mObject.setUsername(p1);
        } catch (java.io.IOException _tt) {
            _RemoteObject_broadcast(new java.io.IOException(_tt.
                                                            toString()));
        } finally {
            _RemoteObject_exit("setUsername", _o);
        }
    }

    //!
    //! Returns the username for the specified SAS Server Manager server.
    //!
    /**
    Returns the username for the specified SAS Server Manager server.
    */
    public java.lang.String getUsername() {
        Object _o = null;
        java.lang.String _returnValue = null;
        try {
            _o = _RemoteObject_enter("getUsername");
            _returnValue = this.mObject.getUsername(
            );
        } catch (java.io.IOException _tt) {
            _RemoteObject_broadcast(new java.io.IOException(_tt.
                                                            toString()));
        } finally {
            _RemoteObject_exit("getUsername", _o);
        }
        return _returnValue;
    }

    //!
    //! Sets the user ID for the specified SAS server.
    //! @param   p1 - Internal use only.
    //!
    /**
    Sets the user ID for the specified SAS server.
    @param   p1 - Internal use only.
    */
    public void setUserid(java.lang.String p1) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setUserid");
            this.mObject.setUserid(p1);
        } catch (java.io.IOException _tt) {
            _RemoteObject_broadcast(new java.io.IOException(_tt.
                                                            toString()));
        } finally {
            _RemoteObject_exit("setUserid", _o);
        }
    }

    //!
    //! Sets the password for the specified SAS server.
    //!
    /**
    Sets the password for the specified SAS server.
    */
    public void setPassword(java.lang.String p1) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setPassword");
            // The value is passed through unchanged to the remote object, and this proxy keeps no
            // copy of it.
            this.mObject.setPassword(p1);
        } catch (java.io.IOException _tt) {
            _RemoteObject_broadcast(new java.io.IOException(_tt.
                                                            toString()));
        } finally {
            _RemoteObject_exit("setPassword", _o);
        }
    }

    //!
    //! Requests the version information from the server.
    //!
    /**
    Requests the version information from the server.
    */
    public void getVersionInfo() {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getVersionInfo");
            // The server's reply is discarded. This method returns nothing, so the version
            // information cannot be read from here.
            this.mObject.getVersionInfo(
            );
        } catch (java.io.IOException _tt) {
            _RemoteObject_broadcast(new java.io.IOException(_tt.
                                                            toString()));
        } finally {
            _RemoteObject_exit("getVersionInfo", _o);
        }
    }

    //!
    //! Creates an environment database and returns a status code indicating whether the operation succeeded or failed.
    //! @return - When attempting to create an environment database, the status code returned indicates whether the operation succeeded or failed.
    //!
    /**
    Creates an environment database and returns a status code indicating whether the operation succeeded or failed.
    @return - When attempting to create an environment database, the status code returned indicates whether the operation succeeded or failed.
    */
    public double createEnvironmentDatabase() {
        Object _o = null;
        // If the call fails and _RemoteObject_broadcast returns normally, this status code stays
        // 0.0. Callers that read zero as a result code cannot tell that case apart from a failed
        // call.
        double _returnValue = 0L;
        try {
            _o = _RemoteObject_enter("createEnvironmentDatabase");
            _returnValue = this.mObject.createEnvironmentDatabase(
            );
        } catch (java.io.IOException _tt) {
            _RemoteObject_broadcast(new java.io.IOException(_tt.
                                                            toString()));
        } finally {
            _RemoteObject_exit("createEnvironmentDatabase", _o);
        }
        return _returnValue;
    }

    //!
    //! Initializes an environment database and returns a status code indicating whether the operation succeeded or failed.
    //! @return - When attempting to initialize an environment database, the returned value indicates whether or not the operation succeeded or failed.
    //!
    /**
    Initializes an environment database and returns a status code indicating whether the operation succeeded or failed.
    @return - When attempting to initialize an environment database, the returned value indicates whether or not the operation succeeded or failed.
    */
    public double initializeEnvironmentDatabase() {
        Object _o = null;
        // If the remote call fails and the broadcast returns normally, 0.0 is returned here. It is
        // not a status reported by the server.
        double _returnValue = 0L;
        try {
            _o = _RemoteObject_enter("initializeEnvironmentDatabase");
            _returnValue = this.mObject.initializeEnvironmentDatabase(
            );
        } catch (java.io.IOException _tt) {
            _RemoteObject_broadcast(new java.io.IOException(_tt.
                                                            toString()));
        } finally {
            _RemoteObject_exit("initializeEnvironmentDatabase", _o);
        }
        return _returnValue;
    }

    //!
    //! Allocates a machine to a specified existing environment database. Returns a status code indicating whether the operation succeeded or failed.
    //! @return - When attempting to allocate a machine to an existing environment database, the returned value indicates whether or not the operation succeeded or failed.
    //!
    /**
    Allocates a machine to a specified existing environment database. Returns a status code indicating whether the operation succeeded or failed.
    @return - When attempting to allocate a machine to an existing environment database, the returned value indicates whether or not the operation succeeded or failed.
    */
    public double allocateEnvironmentDatabase() {
        Object _o = null;
        // If the call fails and the broadcast returns normally, this defaults to 0.0, the same as
        // in the other status-returning methods.
        double _returnValue = 0L;
        try {
            _o = _RemoteObject_enter("allocateEnvironmentDatabase");
            _returnValue = this.mObject.allocateEnvironmentDatabase(
            );
        } catch (java.io.IOException _tt) {
            _RemoteObject_broadcast(new java.io.IOException(_tt.
                                                            toString()));
        } finally {
            _RemoteObject_exit("allocateEnvironmentDatabase", _o);
        }
        return _returnValue;
    }

    //!
    //! Verifies if the environment database is allocated or not.
    //! @return - Returns a message string containing information regarding the diagnostic status of the environment database.
    //!
    /**
    Verifies if the environment database is allocated or not.
    @return - Returns a message string containing information regarding the diagnostic status of the environment database.
    */
    public java.lang.String verifyEnvironment() {
        Object _o = null;
        java.lang.String _returnValue = null;
        try {
            _o = _RemoteObject_enter("verifyEnvironment");
            // A null message can come from a failed call as well as from the server.
            _returnValue = this.mObject.verifyEnvironment(
            );
        } catch (java.io.IOException _tt) {
            _RemoteObject_broadcast(new java.io.IOException(_tt.
                                                            toString()));
        } finally {
            _RemoteObject_exit("verifyEnvironment", _o);
        }
        return _returnValue;
    }

    //!
    //! Activates an environment.
    //! @return - Indicates success or failure of method call.
    //!
    /**
    Activates an environment.
    @return - Indicates success or failure of method call.
    */
    public double activate() {
        Object _o = null;
        // If the remote call fails and the broadcast returns normally, activate reports 0.0.
        double _returnValue = 0L;
        try {
            _o = _RemoteObject_enter("activate");
            _returnValue = this.mObject.activate(
            );
        } catch (java.io.IOException _tt) {
            _RemoteObject_broadcast(new java.io.IOException(_tt.
                                                            toString()));
        } finally {
            _RemoteObject_exit("activate", _o);
        }
        return _returnValue;
    }

    //!
    //! Deactivates an environment.
    //!
    /**
    Deactivates an environment.
    */
    public void deactivate() {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("deactivate");
            // As for the other void methods, a failed call is only visible through the broadcast,
            // not through a return value.
            this.mObject.deactivate(
            );
        } catch (java.io.IOException _tt) {
            _RemoteObject_broadcast(new java.io.IOException(_tt.
                                                            toString()));
        } finally {
            _RemoteObject_exit("deactivate", _o);
        }
    }

}
