/*
 * Client-side proxy that forwards folder operations to a remote object held in mObject, wrapping
 * each call between _RemoteObject_enter and _RemoteObject_exit. One of the two synchronized
 * instance methods must run first, because only they fill mObject from _RemoteObject_getObject;
 * stop clears it again. Methods that return lists receive raw byte arrays from the remote side and
 * turn them into HListInterface values with the inherited ByteArrayToHList. Methods that take a
 * folder, item, URL or parent first unwrap a RemoteBaseClient argument to the object it wraps. An
 * IOException never reaches the caller: it is rebuilt from its text, passed to
 * _RemoteObject_broadcast, and the method returns null, 0.0 or nothing.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;

public class _rprxIOMCOMPONENTFOLDER extends com.ralnoro.rmi.IOMBaseClient implements COMPONENTFOLDERInterface, com.ralnoro.rmi.DelegationModelInterface {
    /**
     * Typed handle to the remote object, set only by _RemoteObject_getInstance and
     * _RemoteObject_newInstance and reset to null by stop. Every proxy method dereferences it
     * without a check, so a call made before an instance method, or after stop, fails with a
     * NullPointerException. The IOException handlers do not catch that, although the finally block
     * still calls _RemoteObject_exit.
     */
    protected com.ralnoro.solutions.itms.slm.proxies.corba.componentfolder.COMPONENTFOLDERInterface mObject;
    /**
     * Class objects cached for all instances, filled lazily by the two getters on their first
     * call.
     */
    static Class componentFolderInterfaceClass;
    static Class delegateClass;

    /**
     * Clears the handle before the superclass stops, so later proxy calls need a fresh instance
     * call before they can reach the remote side again.
     */
    public void stop() {
        mObject = null;
        super.stop();
    }

    /**
     * Resolves the interface name only while the cache is null. The field is not synchronized, so
     * two threads racing on the first call may both run the lookup, and each stores what
     * Class.forName returns for that name.
     */
    public Class _getDelegateInterfaceClass() {
        return componentFolderInterfaceClass == null ? (componentFolderInterfaceClass = classForName("com.ralnoro.solutions.itms.slm.proxies.corba.componentfolder.COMPONENTFOLDERInterface")) : componentFolderInterfaceClass;
    }

    /**
     * Only records configuration strings and a flag through inherited setters; no remote object
     * exists yet, and mObject stays null until an instance method runs.
     */
    public _rprxIOMCOMPONENTFOLDER() {
        super();
        // generate initialization
        _RemoteObject_setCatalog("SLMLIB.SLMENV.COMPONENTFOLDER.CLASS");
        _RemoteObject_setName("COMPONENTFOLDER");
        _RemoteObject_setReuseSingleDelegate(false);
        _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.COMPONENTFOLDER");
    }

    /**
     * Lets the superclass obtain the instance, then casts what _RemoteObject_getObject returns to
     * the delegate interface. If that object has another type, the cast throws ClassCastException
     * and mObject keeps its previous value. Because the method is synchronized, it cannot
     * interleave with _RemoteObject_newInstance on the same proxy.
     */
    public synchronized void _RemoteObject_getInstance() throws Exception {
        super._RemoteObject_getInstance();
        mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.componentfolder.COMPONENTFOLDERInterface) _RemoteObject_getObject();
    }

    /**
     * Same as _RemoteObject_getInstance but through the superclass's new-instance path; the cast
     * and the store into mObject are identical, so either method leaves the proxy ready for calls.
     */
    public synchronized void _RemoteObject_newInstance() throws Exception {
        super._RemoteObject_newInstance();
        mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.componentfolder.COMPONENTFOLDERInterface) _RemoteObject_getObject();
    }

    public int _RemoteObject_version() {
        return 12;
    }

    public void _setRemoteHandle(Object handle) {
    }

    /**
     * Caches the delegate class the same way as _getDelegateInterfaceClass; if the class is
     * absent, classForName makes this fail with NoClassDefFoundError.
     */
    public Class _getDelegateClass() {
        return delegateClass == null ? (delegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.COMPONENTFOLDERDelegate")) : delegateClass;
    }

    /**
     * Pattern for every proxy method below: the token from _RemoteObject_enter is kept in _o and
     * handed back to _RemoteObject_exit in the finally block. Exit therefore runs after a normal
     * return, after the IOException path and after any unchecked exception. If enter itself
     * throws, _o is still null when exit receives it.
     */
    public String getName() {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getName");
            value = mObject.getName();
        } catch (java.io.IOException e) {
            // The new IOException is built from the original's toString only, so the original
            // stack trace and cause are not attached. The method then returns null, because value
            // was never assigned.
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
            return value;
        } finally {
            _RemoteObject_exit("getName", _o);
        }
        return value;
    }

    /**
     * The remote side answers with a byte array that ByteArrayToHList converts into the list
     * handed to the caller. If an IOException arises in the call or the conversion, the result is
     * null, never a partial list.
     */
    public HListInterface getParent() {
        HListInterface value = null;
        Object _o = null;
        HListInterface hlistRetValue;
        byte[] returnByteArray;
        try {
            _o = _RemoteObject_enter("getParent");
            returnByteArray = mObject.getParent();
            hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
            return value;
        } finally {
            _RemoteObject_exit("getParent", _o);
        }
        return value;
    }

    /**
     * The element id is forwarded as the same double, and the answer goes through the same
     * byte-array conversion as getParent.
     */
    public HListInterface load(double elementId) {
        HListInterface value = null;
        Object _o = null;
        HListInterface hlistRetValue;
        byte[] returnByteArray;
        try {
            _o = _RemoteObject_enter("load");
            returnByteArray = mObject.load(elementId);
            hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
            return value;
        } finally {
            _RemoteObject_exit("load", _o);
        }
        return value;
    }

    /**
     * With no return value, the caller gets no sign of an IOException; the failure is only passed
     * to _RemoteObject_broadcast.
     */
    public void setName(String name) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setName");
            mObject.setName(name);
        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
            return;
        } finally {
            _RemoteObject_exit("setName", _o);
        }
    }

    /**
     * Same conversion as getParent, so an empty or failed answer shows up only through the
     * converted list or a null result.
     */
    public HListInterface list() {
        HListInterface value = null;
        Object _o = null;
        HListInterface hlistRetValue;
        byte[] returnByteArray;
        try {
            _o = _RemoteObject_enter("list");
            returnByteArray = mObject.list();
            hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
            return value;
        } finally {
            _RemoteObject_exit("list", _o);
        }
        return value;
    }

    /**
     * 0.0f is a float literal that widens to exactly 0.0. After an IOException this returns 0.0,
     * the same value a successful remote call could return.
     */
    public double save() {
        double value = 0.0f;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("save");
            value = mObject.save();
        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
            return value;
        } finally {
            _RemoteObject_exit("save", _o);
        }
        return value;
    }

    /**
     * The double returned by the remote side is passed back unchanged, with 0.0 on the IOException
     * path.
     */
    public double delete() {
        double value = 0.0f;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("delete");
            value = mObject.delete();
        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
            return value;
        } finally {
            _RemoteObject_exit("delete", _o);
        }
        return value;
    }

    /**
     * The duplicate's data comes back as a byte array and is converted like every other list
     * result; null means the IOException path ran.
     */
    public HListInterface duplicate() {
        HListInterface value = null;
        Object _o = null;
        HListInterface hlistRetValue;
        byte[] returnByteArray;
        try {
            _o = _RemoteObject_enter("duplicate");
            returnByteArray = mObject.duplicate();
            hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
            return value;
        } finally {
            _RemoteObject_exit("duplicate", _o);
        }
        return value;
    }

    /**
     * A RemoteBaseClient argument is replaced by the object it wraps, so proxies of this family
     * can be passed directly. Any other argument is passed as is and must already be an
     * org.omg.CORBA.Object; otherwise the cast throws an uncaught ClassCastException. A null
     * argument fails the instanceof test, survives the cast and reaches the remote call.
     */
    public double addURL(Object url) {
        double value = 0.0f;
        Object _o = null;
        Object corbaObject;
        try {
            _o = _RemoteObject_enter("addURL");
            corbaObject = url;
            if (((Object) url) instanceof com.ralnoro.rmi.RemoteBaseClient) {
                corbaObject = ((com.ralnoro.rmi.RemoteBaseClient) url)._RemoteObject_getObject();
            }
            value = mObject.addURL((org.omg.CORBA.Object) corbaObject);
        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
            return value;
        } finally {
            _RemoteObject_exit("addURL", _o);
        }
        return value;
    }

    /**
     * Returns the URL list in converted form; it does not reflect calls to addURL that failed with
     * an IOException, since those were only broadcast.
     */
    public HListInterface getURLs() {
        HListInterface value = null;
        Object _o = null;
        HListInterface hlistRetValue;
        byte[] returnByteArray;
        try {
            _o = _RemoteObject_enter("getURLs");
            returnByteArray = mObject.getURLs();
            hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
            return value;
        } finally {
            _RemoteObject_exit("getURLs", _o);
        }
        return value;
    }

    /**
     * Same byte-array conversion as getParent, applied to the items answer.
     */
    public HListInterface getItems() {
        HListInterface value = null;
        Object _o = null;
        HListInterface hlistRetValue;
        byte[] returnByteArray;
        try {
            _o = _RemoteObject_enter("getItems");
            returnByteArray = mObject.getItems();
            hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
            return value;
        } finally {
            _RemoteObject_exit("getItems", _o);
        }
        return value;
    }

    /**
     * Same byte-array conversion as getParent, applied to the subfolders answer.
     */
    public HListInterface getSubfolders() {
        HListInterface value = null;
        Object _o = null;
        HListInterface hlistRetValue;
        byte[] returnByteArray;
        try {
            _o = _RemoteObject_enter("getSubfolders");
            returnByteArray = mObject.getSubfolders();
            hlistRetValue = ByteArrayToHList(returnByteArray);
            value = hlistRetValue;
        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
            return value;
        } finally {
            _RemoteObject_exit("getSubfolders", _o);
        }
        return value;
    }

    /**
     * Unwraps the item exactly as addURL unwraps its argument before forwarding it.
     */
    public double addItem(Object item) {
        double value = 0.0f;
        Object _o = null;
        Object corbaObject;
        try {
            _o = _RemoteObject_enter("addItem");
            corbaObject = item;
            if (((Object) item) instanceof com.ralnoro.rmi.RemoteBaseClient) {
                corbaObject = ((com.ralnoro.rmi.RemoteBaseClient) item)._RemoteObject_getObject();
            }
            value = mObject.addItem((org.omg.CORBA.Object) corbaObject);
        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
            return value;
        } finally {
            _RemoteObject_exit("addItem", _o);
        }
        return value;
    }

    /**
     * Uses the same unwrapping as addURL, so a subfolder proxy or a raw remote object is accepted.
     */
    public double addSubfolder(Object subfolder) {
        double value = 0.0f;
        Object _o = null;
        Object corbaObject;
        try {
            _o = _RemoteObject_enter("addSubfolder");
            corbaObject = subfolder;
            if (((Object) subfolder) instanceof com.ralnoro.rmi.RemoteBaseClient) {
                corbaObject = ((com.ralnoro.rmi.RemoteBaseClient) subfolder)._RemoteObject_getObject();
            }
            value = mObject.addSubfolder((org.omg.CORBA.Object) corbaObject);
        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
            return value;
        } finally {
            _RemoteObject_exit("addSubfolder", _o);
        }
        return value;
    }

    /**
     * Accepts the same two argument forms as addItem.
     */
    public double removeItem(Object item) {
        double value = 0.0f;
        Object _o = null;
        Object corbaObject;
        try {
            _o = _RemoteObject_enter("removeItem");
            corbaObject = item;
            if (((Object) item) instanceof com.ralnoro.rmi.RemoteBaseClient) {
                corbaObject = ((com.ralnoro.rmi.RemoteBaseClient) item)._RemoteObject_getObject();
            }
            value = mObject.removeItem((org.omg.CORBA.Object) corbaObject);
        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
            return value;
        } finally {
            _RemoteObject_exit("removeItem", _o);
        }
        return value;
    }

    /**
     * Accepts the same two argument forms as addSubfolder, with 0.0 returned on the IOException
     * path.
     */
    public double removeSubfolder(Object subfolder) {
        double value = 0.0f;
        Object _o = null;
        Object corbaObject;
        try {
            _o = _RemoteObject_enter("removeSubfolder");
            corbaObject = subfolder;
            if (((Object) subfolder) instanceof com.ralnoro.rmi.RemoteBaseClient) {
                corbaObject = ((com.ralnoro.rmi.RemoteBaseClient) subfolder)._RemoteObject_getObject();
            }
            value = mObject.removeSubfolder((org.omg.CORBA.Object) corbaObject);
        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
            return value;
        } finally {
            _RemoteObject_exit("removeSubfolder", _o);
        }
        return value;
    }

    /**
     * The options value is forwarded untouched; this proxy does not interpret it.
     */
    public double saveValues(double options) {
        double value = 0.0f;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("saveValues");
            value = mObject.saveValues(options);
        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
            return value;
        } finally {
            _RemoteObject_exit("saveValues", _o);
        }
        return value;
    }

    /**
     * String results come back exactly as the remote side returns them; null may mean either that
     * result or the IOException path.
     */
    public String getNotes() {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getNotes");
            value = mObject.getNotes();
        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
            return value;
        } finally {
            _RemoteObject_exit("getNotes", _o);
        }
        return value;
    }

    /**
     * The notes string is forwarded without any null or length check here.
     */
    public void setNotes(String notes) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setNotes");
            mObject.setNotes(notes);
        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
            return;
        } finally {
            _RemoteObject_exit("setNotes", _o);
        }
    }

    /**
     * Both strings are forwarded in the same order and without checks; like the other setters,
     * failure is only visible through the broadcast.
     */
    public void submitLogEntry(String entryType, String entry) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("submitLogEntry");
            mObject.submitLogEntry(entryType, entry);
        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
            return;
        } finally {
            _RemoteObject_exit("submitLogEntry", _o);
        }
    }

    /**
     * Accepts the same two argument forms as addURL.
     */
    public double removeURL(Object url) {
        double value = 0.0f;
        Object _o = null;
        Object corbaObject;
        try {
            _o = _RemoteObject_enter("removeURL");
            corbaObject = url;
            if (((Object) url) instanceof com.ralnoro.rmi.RemoteBaseClient) {
                corbaObject = ((com.ralnoro.rmi.RemoteBaseClient) url)._RemoteObject_getObject();
            }
            value = mObject.removeURL((org.omg.CORBA.Object) corbaObject);
        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
            return value;
        } finally {
            _RemoteObject_exit("removeURL", _o);
        }
        return value;
    }

    /**
     * Takes no argument and returns the remote double, or 0.0 after an IOException.
     */
    public double clearURLs() {
        double value = 0.0f;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("clearURLs");
            value = mObject.clearURLs();
        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
            return value;
        } finally {
            _RemoteObject_exit("clearURLs", _o);
        }
        return value;
    }

    /**
     * Unlike load, returns a double from the remote side rather than a converted list; elementId
     * and lockFlags pass through unchanged.
     */
    public double loadKeepOpen(double elementId, double lockFlags) {
        double value = 0.0f;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("loadKeepOpen");
            value = mObject.loadKeepOpen(elementId, lockFlags);
        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
            return value;
        } finally {
            _RemoteObject_exit("loadKeepOpen", _o);
        }
        return value;
    }

    /**
     * Unwraps the parent like addURL, but the remote call returns nothing, so only an exception or
     * the broadcast shows a failure.
     */
    public void addParent(Object parent) {
        Object _o = null;
        Object corbaObject;
        try {
            _o = _RemoteObject_enter("addParent");
            corbaObject = parent;
            if (((Object) parent) instanceof com.ralnoro.rmi.RemoteBaseClient) {
                corbaObject = ((com.ralnoro.rmi.RemoteBaseClient) parent)._RemoteObject_getObject();
            }
            mObject.addParent((org.omg.CORBA.Object) corbaObject);
        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
            return;
        } finally {
            _RemoteObject_exit("addParent", _o);
        }
    }

    /**
     * Takes the same two argument forms as addParent and also returns nothing.
     */
    public void removeParent(Object parent) {
        Object _o = null;
        Object corbaObject;
        try {
            _o = _RemoteObject_enter("removeParent");
            corbaObject = parent;
            if (((Object) parent) instanceof com.ralnoro.rmi.RemoteBaseClient) {
                corbaObject = ((com.ralnoro.rmi.RemoteBaseClient) parent)._RemoteObject_getObject();
            }
            mObject.removeParent((org.omg.CORBA.Object) corbaObject);
        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
            return;
        } finally {
            _RemoteObject_exit("removeParent", _o);
        }
    }

    /**
     * The id is a double as the remote side supplies it; 0.0 is also what the IOException path
     * returns.
     */
    public double getID() {
        double value = 0.0f;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getID");
            value = mObject.getID();
        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
            return value;
        } finally {
            _RemoteObject_exit("getID", _o);
        }
        return value;
    }

    /**
     * The remote double is returned as is; this proxy keeps no local state to refresh besides the
     * handle.
     */
    public double refresh() {
        double value = 0.0f;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("refresh");
            value = mObject.refresh();
        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
            return value;
        } finally {
            _RemoteObject_exit("refresh", _o);
        }
        return value;
    }

    /**
     * Same call pattern as refresh, with its own name passed to enter and exit.
     */
    public double refreshParents() {
        double value = 0.0f;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("refreshParents");
            value = mObject.refreshParents();
        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
            return value;
        } finally {
            _RemoteObject_exit("refreshParents", _o);
        }
        return value;
    }

    /**
     * Returned as given by the remote side, with no parsing.
     */
    public String getModuser() {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getModuser");
            value = mObject.getModuser();
        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
            return value;
        } finally {
            _RemoteObject_exit("getModuser", _o);
        }
        return value;
    }

    /**
     * The parameter already has the name value, so the result is kept in value1; the flag is
     * forwarded as given.
     */
    public double saveWithAuditLogFlag(double value) {
        double value1 = 0.0f;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("saveWithAuditLogFlag");
            value1 = mObject.saveWithAuditLogFlag(value);
        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
            return value1;
        } finally {
            _RemoteObject_exit("saveWithAuditLogFlag", _o);
        }
        return value1;
    }

    /**
     * Same result handling as save, including the 0.0 default.
     */
    public double forceSave() {
        double value = 0.0f;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("forceSave");
            value = mObject.forceSave();
        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
            return value;
        } finally {
            _RemoteObject_exit("forceSave", _o);
        }
        return value;
    }

    /**
     * The flag arrives as a string and is not parsed here.
     */
    public String getDeleteFlag() {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getDeleteFlag");
            value = mObject.getDeleteFlag();
        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
            return value;
        } finally {
            _RemoteObject_exit("getDeleteFlag", _o);
        }
        return value;
    }

    /**
     * The date-like getters from here on pass the remote string through without converting it to a
     * date type.
     */
    public String getCreated() {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getCreated");
            value = mObject.getCreated();
        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
            return value;
        } finally {
            _RemoteObject_exit("getCreated", _o);
        }
        return value;
    }

    public String getModified() {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getModified");
            value = mObject.getModified();
        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
            return value;
        } finally {
            _RemoteObject_exit("getModified", _o);
        }
        return value;
    }

    public String getDeleted() {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getDeleted");
            value = mObject.getDeleted();
        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
            return value;
        } finally {
            _RemoteObject_exit("getDeleted", _o);
        }
        return value;
    }

    /**
     * Returns the remote string untouched, or null after an IOException.
     */
    public String getSasSupplied() {
        String value = null;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getSasSupplied");
            value = mObject.getSasSupplied();
        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
            return value;
        } finally {
            _RemoteObject_exit("getSasSupplied", _o);
        }
        return value;
    }

    /**
     * The setter's argument takes the name value; it is forwarded unchanged.
     */
    public void setSasSupplied(String value) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setSasSupplied");
            mObject.setSasSupplied(value);
        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
            return;
        } finally {
            _RemoteObject_exit("setSasSupplied", _o);
        }
    }

    /**
     * The count arrives as a double, so a caller needing an integer must convert it.
     */
    public double getUpdateCount() {
        double value = 0.0f;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getUpdateCount");
            value = mObject.getUpdateCount();
        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
            return value;
        } finally {
            _RemoteObject_exit("getUpdateCount", _o);
        }
        return value;
    }

    /**
     * The id comes back as a double; 0.0 is also the result after an IOException.
     */
    public double getMasterId() {
        double value = 0.0f;
        Object _o = null;
        try {
            _o = _RemoteObject_enter("getMasterId");
            value = mObject.getMasterId();
        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
            return value;
        } finally {
            _RemoteObject_exit("getMasterId", _o);
        }
        return value;
    }

    /**
     * Forwards the double as given; like other setters, a failure reaches the caller only through
     * the broadcast.
     */
    public void setMasterId(double value) {
        Object _o = null;
        try {
            _o = _RemoteObject_enter("setMasterId");
            mObject.setMasterId(value);
        } catch (java.io.IOException e) {
            _RemoteObject_broadcast(new java.io.IOException(e.toString()));
            return;
        } finally {
            _RemoteObject_exit("setMasterId", _o);
        }
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
     * same message. This lets the two lazy getters call it inside a conditional expression without
     * a throws clause, and the error propagates to whoever asked for the class.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException exception) {
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }
}
