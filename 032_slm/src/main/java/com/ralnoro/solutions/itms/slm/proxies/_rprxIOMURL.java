/*
 * Client-side proxy that forwards every URL operation to a remote stub held in mObject. That stub
 * is set only by _RemoteObject_getInstance or _RemoteObject_newInstance, so one of them must run
 * before any business method, and stop() clears it again. Each forwarding method follows the same
 * pattern: it opens a debug handle with _RemoteObject_enter, calls the stub, and closes the handle
 * with _RemoteObject_exit in a finally block. An IOException is rewrapped and handed to
 * _RemoteObject_broadcast, after which the method returns null or 0. List results arrive as byte
 * arrays and are rebuilt with ByteArrayToHList.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.IOMBaseClient;
import com.ralnoro.rmi.RemoteBaseClient;

public class _rprxIOMURL extends IOMBaseClient implements URLInterface, DelegationModelInterface {

    /**
     * Remote stub that every business method calls through. Only the two instance methods assign
     * it, from _RemoteObject_getObject, and stop() sets it to null. While it is null, each
     * forwarding method throws a NullPointerException that the IOException handlers do not catch.
     */
    protected com.ralnoro.solutions.itms.slm.proxies.corba.url.URLInterface mObject;


    /**
     * Do any cleanup necessary when we stop this object.
     * The object's model reference is set to null.
     */
    public void stop() {
        // The stub reference is dropped before the superclass stops. Any later call on this proxy
        // fails with a NullPointerException until an instance is obtained again.
        mObject = null;
        super.stop();
    }

    public Class _getDelegateInterfaceClass() {
        // Resolves the stub interface by name on the first call and keeps it in the static field,
        // so later calls from any instance skip Class.forName. A missing class surfaces as
        // NoClassDefFoundError from loadClass.
        return corbaURLInterfaceClass == null ? (corbaURLInterfaceClass =
                loadClass("com.ralnoro.solutions.itms.slm.proxies.corba.url.URLInterface")) : corbaURLInterfaceClass;
    }


    /**
     * Does nothing: the handle passed in is ignored, and mObject changes only through the instance
     * methods and stop().
     */
    public void _setRemoteHandle(Object h) {
    }


    /**
     * Default constructor.
     */
    public _rprxIOMURL() {
        // Identifying values are registered with the base client as the proxy is built, before any
        // instance is attached; the strings are passed through unchanged.
        _RemoteObject_setCatalog("SLMLIB.SLMENV.URL.CLASS");
        _RemoteObject_setName("URL");
        _RemoteObject_setReuseSingleDelegate(false);
        _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.URL");

    }


    /**
     * Connect to an existing object instance if it exists.
     */
    public synchronized void _RemoteObject_getInstance() throws Exception {
        // mObject is read from _RemoteObject_getObject after the superclass call, so it holds
        // whatever that call attached. The cast throws ClassCastException if that object does not
        // implement the stub interface, and the method is synchronized with
        // _RemoteObject_newInstance so the two cannot interleave on one proxy.
        super._RemoteObject_getInstance();
        mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.url.URLInterface)_RemoteObject_getObject();
    }


    /**
     * Construct a new object instance.
     */
    public synchronized void _RemoteObject_newInstance() throws Exception {
        // Same sequence as _RemoteObject_getInstance, but the superclass creates a new remote
        // instance instead of attaching to an existing one.
        super._RemoteObject_newInstance();
        mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.url.URLInterface)_RemoteObject_getObject();
    }


    /**
     * Get the version of this proxy.
     */
    public int _RemoteObject_version() {
        // A constant; nothing in this class reads it.
        return 12;
    }

    public Class _getDelegateClass() {
        // Same lazy lookup as _getDelegateInterfaceClass, cached in urlDelegateClass and shared by
        // all instances.
        return urlDelegateClass == null ? (urlDelegateClass =
                loadClass("com.ralnoro.solutions.itms.slm.proxies.URLDelegate")) : urlDelegateClass;
    }


    /**
     * getName
     *
     * @return java.lang.String
     */
    public java.lang.String getName() {
        // The result starts as null, so if the remote call throws IOException and the broadcast
        // returns normally, the caller receives null.
        java.lang.String mRetval = null;
        Object debugHandle = null;

        try {
            // The handle is kept so the finally block can pass it back to _RemoteObject_exit. If
            // _RemoteObject_enter itself throws, the handle is still null and exit is called with
            // null.
            debugHandle = _RemoteObject_enter("getName");

            mRetval = mObject.getName();

        } catch (java.io.IOException e) {
            // Only IOException is handled here. It is rebuilt from its toString text, so the
            // broadcast exception keeps the original class name and message but not its stack
            // trace or cause. Any other exception propagates to the caller once the finally block
            // has run.
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        } finally {
            // Runs on every path, so each enter is paired with exactly one exit even when the call
            // fails.
            _RemoteObject_exit("getName", debugHandle);
        }

        return mRetval;
    }


    /**
     * getParent
     *
     * @return com.ralnoro.collection.hlist.HListInterface
     */
    public com.ralnoro.collection.hlist.HListInterface getParent() {
        com.ralnoro.collection.hlist.HListInterface mRetval = null;
        Object debugHandle = null;

        try {
            debugHandle = _RemoteObject_enter("getParent");

            // Lists cross the wire as byte arrays, and ByteArrayToHList rebuilds the
            // HListInterface on this side. How a null or empty array is handled is decided by that
            // method.
            byte[] _returnByteArray = mObject.getParent();
            HListInterface _hlistRetValue = ByteArrayToHList(_returnByteArray);
            mRetval = _hlistRetValue;

        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        } finally {
            _RemoteObject_exit("getParent", debugHandle);
        }

        return mRetval;
    }


    /**
     * load
     *
     * @return com.ralnoro.collection.hlist.HListInterface
     */
    public com.ralnoro.collection.hlist.HListInterface load(double id) {
        com.ralnoro.collection.hlist.HListInterface mRetval = null;
        Object debugHandle = null;

        try {
            debugHandle = _RemoteObject_enter("load");

            // The id is forwarded unchanged as a double, and the reply is decoded the same way as
            // in getParent.
            byte[] _returnByteArray = mObject.load(id);
            HListInterface _hlistRetValue = ByteArrayToHList(_returnByteArray);
            mRetval = _hlistRetValue;

        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        } finally {
            _RemoteObject_exit("load", debugHandle);
        }

        return mRetval;
    }


    /**
     * setName
     *
     * @return void
     */
    public void setName(java.lang.String str) {
        Object debugHandle = null;

        try {
            debugHandle = _RemoteObject_enter("setName");

            // There is no return value, so a failed update is visible to the caller only through
            // whatever _RemoteObject_broadcast does.
            mObject.setName(str);

        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        } finally {
            _RemoteObject_exit("setName", debugHandle);
        }
    }


    /**
     * save
     *
     * @return double
     */
    public double save() {
        // Numeric results default to 0, so a broadcast failure returns 0 and cannot be told apart
        // from a real 0 sent back by the remote side.
        double mRetval = 0;
        Object debugHandle = null;

        try {
            debugHandle = _RemoteObject_enter("save");

            mRetval = mObject.save();

        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        } finally {
            _RemoteObject_exit("save", debugHandle);
        }

        return mRetval;
    }


    /**
     * delete
     *
     * @return double
     */
    public double delete() {
        double mRetval = 0;
        Object debugHandle = null;

        try {
            debugHandle = _RemoteObject_enter("delete");

            // Same default as save: 0 on a broadcast failure.
            mRetval = mObject.delete();

        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        } finally {
            _RemoteObject_exit("delete", debugHandle);
        }

        return mRetval;
    }


    /**
     * duplicate
     *
     * @return com.ralnoro.collection.hlist.HListInterface
     */
    public com.ralnoro.collection.hlist.HListInterface duplicate() {
        com.ralnoro.collection.hlist.HListInterface mRetval = null;
        Object debugHandle = null;

        try {
            debugHandle = _RemoteObject_enter("duplicate");

            // The copy returned by the stub is decoded from bytes like getParent, with null
            // returned on failure.
            byte[] _returnByteArray = mObject.duplicate();
            HListInterface _hlistRetValue = ByteArrayToHList(_returnByteArray);
            mRetval = _hlistRetValue;

        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        } finally {
            _RemoteObject_exit("duplicate", debugHandle);
        }

        return mRetval;
    }


    /**
     * saveValues
     *
     * @return double
     */
    public double saveValues(double mask) {
        double mRetval = 0;
        Object debugHandle = null;

        try {
            debugHandle = _RemoteObject_enter("saveValues");

            // The mask is forwarded without any check; its meaning is decided by the remote side.
            mRetval = mObject.saveValues(mask);

        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        } finally {
            _RemoteObject_exit("saveValues", debugHandle);
        }

        return mRetval;
    }


    /**
     * getBeginDate
     *
     * @return java.lang.String
     */
    public java.lang.String getBeginDate() {
        java.lang.String mRetval = null;
        Object debugHandle = null;

        try {
            debugHandle = _RemoteObject_enter("getBeginDate");

            // The date comes back as the string the remote side produces, and it is not parsed or
            // checked here.
            mRetval = mObject.getBeginDate();

        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        } finally {
            _RemoteObject_exit("getBeginDate", debugHandle);
        }

        return mRetval;
    }


    /**
     * setBeginDate
     *
     * @return void
     */
    public void setBeginDate(java.lang.String str) {
        Object debugHandle = null;

        try {
            debugHandle = _RemoteObject_enter("setBeginDate");

            // The value is forwarded unchanged, so null or badly formatted text reaches the stub
            // as given.
            mObject.setBeginDate(str);

        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        } finally {
            _RemoteObject_exit("setBeginDate", debugHandle);
        }
    }


    /**
     * getEndDate
     *
     * @return java.lang.String
     */
    public java.lang.String getEndDate() {
        java.lang.String mRetval = null;
        Object debugHandle = null;

        try {
            debugHandle = _RemoteObject_enter("getEndDate");

            mRetval = mObject.getEndDate();

        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        } finally {
            _RemoteObject_exit("getEndDate", debugHandle);
        }

        return mRetval;
    }


    /**
     * setEndDate
     *
     * @return void
     */
    public void setEndDate(java.lang.String str) {
        Object debugHandle = null;

        try {
            debugHandle = _RemoteObject_enter("setEndDate");

            // Same forwarding as setBeginDate, with no check of the string on this side.
            mObject.setEndDate(str);

        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        } finally {
            _RemoteObject_exit("setEndDate", debugHandle);
        }
    }


    /**
     * setReportInclude
     *
     * @return void
     */
    public void setReportInclude(java.lang.String str) {
        Object debugHandle = null;

        try {
            debugHandle = _RemoteObject_enter("setReportInclude");

            // The string is passed straight through; getReportInclude returns whatever the remote
            // side then holds.
            mObject.setReportInclude(str);

        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        } finally {
            _RemoteObject_exit("setReportInclude", debugHandle);
        }
    }


    /**
     * getReportInclude
     *
     * @return java.lang.String
     */
    public java.lang.String getReportInclude() {
        java.lang.String mRetval = null;
        Object debugHandle = null;

        try {
            debugHandle = _RemoteObject_enter("getReportInclude");

            mRetval = mObject.getReportInclude();

        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        } finally {
            _RemoteObject_exit("getReportInclude", debugHandle);
        }

        return mRetval;
    }


    /**
     * getNotes
     *
     * @return java.lang.String
     */
    public java.lang.String getNotes() {
        java.lang.String mRetval = null;
        Object debugHandle = null;

        try {
            debugHandle = _RemoteObject_enter("getNotes");

            // Returns null on a broadcast failure, the same as a remote value that is actually
            // null.
            mRetval = mObject.getNotes();

        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        } finally {
            _RemoteObject_exit("getNotes", debugHandle);
        }

        return mRetval;
    }


    /**
     * setNotes
     *
     * @return void
     */
    public void setNotes(java.lang.String str) {
        Object debugHandle = null;

        try {
            debugHandle = _RemoteObject_enter("setNotes");

            // The notes text is forwarded as is, with no length or null check here.
            mObject.setNotes(str);

        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        } finally {
            _RemoteObject_exit("setNotes", debugHandle);
        }
    }


    /**
     * getUrl
     *
     * @return java.lang.String
     */
    public java.lang.String getUrl() {
        java.lang.String mRetval = null;
        Object debugHandle = null;

        try {
            debugHandle = _RemoteObject_enter("getUrl");

            // Like the other string getters, this returns null when an IOException is broadcast.
            mRetval = mObject.getUrl();

        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        } finally {
            _RemoteObject_exit("getUrl", debugHandle);
        }

        return mRetval;
    }


    /**
     * setUrl
     *
     * @return void
     */
    public void setUrl(java.lang.String str) {
        Object debugHandle = null;

        try {
            debugHandle = _RemoteObject_enter("setUrl");

            // The string is not checked as a URL on this side; any validation happens remotely, if
            // at all.
            mObject.setUrl(str);

        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        } finally {
            _RemoteObject_exit("setUrl", debugHandle);
        }
    }


    /**
     * submitLogEntry
     *
     * @return void
     */
    public void submitLogEntry(java.lang.String logType, java.lang.String logMessage) {
        Object debugHandle = null;

        try {
            debugHandle = _RemoteObject_enter("submitLogEntry");

            // Both strings are forwarded in the same order, and neither is checked here.
            mObject.submitLogEntry(logType, logMessage);

        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        } finally {
            _RemoteObject_exit("submitLogEntry", debugHandle);
        }
    }


    /**
     * loadKeepOpen
     *
     * @return double
     */
    public double loadKeepOpen(double id, double keepOpen) {
        double mRetval = 0;
        Object debugHandle = null;

        try {
            debugHandle = _RemoteObject_enter("loadKeepOpen");

            // Both doubles are forwarded unchanged, and the result is 0 on a broadcast failure.
            mRetval = mObject.loadKeepOpen(id, keepOpen);

        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        } finally {
            _RemoteObject_exit("loadKeepOpen", debugHandle);
        }

        return mRetval;
    }


    /**
     * addParent
     *
     * @return void
     */
    public void addParent(java.lang.Object parent) {
        Object debugHandle = null;

        try {
            debugHandle = _RemoteObject_enter("addParent");

            // Starts with the argument itself, so an object that is not a proxy is passed through
            // as is.
            Object parentObject = parent;
            // A proxy parent is unwrapped to the remote object it holds, because the stub takes an
            // org.omg.CORBA.Object and not the local proxy. A null parent fails the instanceof
            // test and reaches the stub as null.
            if (parent instanceof RemoteBaseClient) {
                parentObject = ((RemoteBaseClient)parent)._RemoteObject_getObject();
            }
            // An argument that is neither a proxy nor a CORBA object throws ClassCastException
            // here. That is not an IOException, so it propagates rather than being broadcast,
            // although exit still runs.
            mObject.addParent((org.omg.CORBA.Object)parentObject);

        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        } finally {
            _RemoteObject_exit("addParent", debugHandle);
        }
    }


    /**
     * removeParent
     *
     * @return void
     */
    public void removeParent(java.lang.Object parent) {
        Object debugHandle = null;

        try {
            debugHandle = _RemoteObject_enter("removeParent");

            Object parentObject = parent;
            // Same unwrapping as addParent, so a proxy and the remote object it wraps reach the
            // stub as the same argument.
            if (parent instanceof RemoteBaseClient) {
                parentObject = ((RemoteBaseClient)parent)._RemoteObject_getObject();
            }
            mObject.removeParent((org.omg.CORBA.Object)parentObject);

        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        } finally {
            _RemoteObject_exit("removeParent", debugHandle);
        }
    }


    /**
     * getID
     *
     * @return double
     */
    public double getID() {
        double mRetval = 0;
        Object debugHandle = null;

        try {
            debugHandle = _RemoteObject_enter("getID");

            // The identifier is a double, and 0 is returned on a broadcast failure.
            mRetval = mObject.getID();

        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        } finally {
            _RemoteObject_exit("getID", debugHandle);
        }

        return mRetval;
    }


    /**
     * refresh
     *
     * @return double
     */
    public double refresh() {
        double mRetval = 0;
        Object debugHandle = null;

        try {
            debugHandle = _RemoteObject_enter("refresh");

            // Forwarded with no arguments; the double result, or 0 on failure, is passed back
            // unchanged.
            mRetval = mObject.refresh();

        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        } finally {
            _RemoteObject_exit("refresh", debugHandle);
        }

        return mRetval;
    }


    /**
     * refreshParents
     *
     * @return double
     */
    public double refreshParents() {
        double mRetval = 0;
        Object debugHandle = null;

        try {
            debugHandle = _RemoteObject_enter("refreshParents");

            // Same pattern as refresh, applied through the stub's refreshParents.
            mRetval = mObject.refreshParents();

        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        } finally {
            _RemoteObject_exit("refreshParents", debugHandle);
        }

        return mRetval;
    }


    /**
     * getModuser
     *
     * @return java.lang.String
     */
    public java.lang.String getModuser() {
        java.lang.String mRetval = null;
        Object debugHandle = null;

        try {
            debugHandle = _RemoteObject_enter("getModuser");

            mRetval = mObject.getModuser();

        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        } finally {
            _RemoteObject_exit("getModuser", debugHandle);
        }

        return mRetval;
    }


    /**
     * saveWithAuditLogFlag
     *
     * @return double
     */
    public double saveWithAuditLogFlag(double flag) {
        double mRetval = 0;
        Object debugHandle = null;

        try {
            debugHandle = _RemoteObject_enter("saveWithAuditLogFlag");

            // The flag is forwarded as a double without interpretation.
            mRetval = mObject.saveWithAuditLogFlag(flag);

        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        } finally {
            _RemoteObject_exit("saveWithAuditLogFlag", debugHandle);
        }

        return mRetval;
    }


    /**
     * forceSave
     *
     * @return double
     */
    public double forceSave() {
        double mRetval = 0;
        Object debugHandle = null;

        try {
            debugHandle = _RemoteObject_enter("forceSave");

            // Same shape as save, with 0 returned when the failure is broadcast.
            mRetval = mObject.forceSave();

        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        } finally {
            _RemoteObject_exit("forceSave", debugHandle);
        }

        return mRetval;
    }


    /**
     * getDeleteFlag
     *
     * @return java.lang.String
     */
    public java.lang.String getDeleteFlag() {
        java.lang.String mRetval = null;
        Object debugHandle = null;

        try {
            debugHandle = _RemoteObject_enter("getDeleteFlag");

            // The flag is returned as a string exactly as the stub supplies it.
            mRetval = mObject.getDeleteFlag();

        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        } finally {
            _RemoteObject_exit("getDeleteFlag", debugHandle);
        }

        return mRetval;
    }


    /**
     * getCreated
     *
     * @return java.lang.String
     */
    public java.lang.String getCreated() {
        java.lang.String mRetval = null;
        Object debugHandle = null;

        try {
            debugHandle = _RemoteObject_enter("getCreated");

            mRetval = mObject.getCreated();

        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        } finally {
            _RemoteObject_exit("getCreated", debugHandle);
        }

        return mRetval;
    }


    /**
     * getModified
     *
     * @return java.lang.String
     */
    public java.lang.String getModified() {
        java.lang.String mRetval = null;
        Object debugHandle = null;

        try {
            debugHandle = _RemoteObject_enter("getModified");

            // Like the other getters, this gives null when the call fails and the broadcast
            // returns.
            mRetval = mObject.getModified();

        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        } finally {
            _RemoteObject_exit("getModified", debugHandle);
        }

        return mRetval;
    }


    /**
     * getDeleted
     *
     * @return java.lang.String
     */
    public java.lang.String getDeleted() {
        java.lang.String mRetval = null;
        Object debugHandle = null;

        try {
            debugHandle = _RemoteObject_enter("getDeleted");

            mRetval = mObject.getDeleted();

        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        } finally {
            _RemoteObject_exit("getDeleted", debugHandle);
        }

        return mRetval;
    }


    /**
     * getSasSupplied
     *
     * @return java.lang.String
     */
    public java.lang.String getSasSupplied() {
        java.lang.String mRetval = null;
        Object debugHandle = null;

        try {
            debugHandle = _RemoteObject_enter("getSasSupplied");

            mRetval = mObject.getSasSupplied();

        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        } finally {
            _RemoteObject_exit("getSasSupplied", debugHandle);
        }

        return mRetval;
    }


    /**
     * setSasSupplied
     *
     * @return void
     */
    public void setSasSupplied(java.lang.String sasSupplied) {
        Object debugHandle = null;

        try {
            debugHandle = _RemoteObject_enter("setSasSupplied");

            // The value is forwarded unchanged, and no null check is made on this side.
            mObject.setSasSupplied(sasSupplied);

        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        } finally {
            _RemoteObject_exit("setSasSupplied", debugHandle);
        }
    }


    /**
     * getUpdateCount
     *
     * @return double
     */
    public double getUpdateCount() {
        double mRetval = 0;
        Object debugHandle = null;

        try {
            debugHandle = _RemoteObject_enter("getUpdateCount");

            // The count is a double, and 0 after a broadcast failure is indistinguishable from a
            // real count of 0.
            mRetval = mObject.getUpdateCount();

        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        } finally {
            _RemoteObject_exit("getUpdateCount", debugHandle);
        }

        return mRetval;
    }


    /**
     * getMasterId
     *
     * @return double
     */
    public double getMasterId() {
        double mRetval = 0;
        Object debugHandle = null;

        try {
            debugHandle = _RemoteObject_enter("getMasterId");

            mRetval = mObject.getMasterId();

        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        } finally {
            _RemoteObject_exit("getMasterId", debugHandle);
        }

        return mRetval;
    }


    /**
     * setMasterId
     *
     * @return void
     */
    public void setMasterId(double masterId) {
        Object debugHandle = null;

        try {
            debugHandle = _RemoteObject_enter("setMasterId");

            // The id is forwarded as a double; no range or sign check is made here.
            mObject.setMasterId(masterId);

        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
        } finally {
            _RemoteObject_exit("setMasterId", debugHandle);
        }
    }


    //
    // Delegation model support
    //
    static Class corbaURLInterfaceClass;
    /**
     * Both static caches are shared by all proxies of this class. They are filled on first use and
     * never reset, not even by stop().
     */
    static Class urlDelegateClass;

    /*
    ** Class loader methods.
    */
    static Class loadClass(String name) {
        try {
            // Class.forName uses the class loader of this class and initializes the class it
            // loads.
            Class c = Class.forName(name);
            return c;
        } catch (ClassNotFoundException e) {
            // Rethrown as NoClassDefFoundError, which is unchecked, so the two class getters need
            // no throws clause. Only the message of the ClassNotFoundException is carried over.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


}
