/*
 * Forwards each CREDIT operation from this client to a remote _rprxRemoteCREDIT object held in
 * mObject. Every forwarding method brackets its remote call between _RemoteObject_enter and
 * _RemoteObject_exit, handing the token from enter to exit in a finally block. An IOException from
 * the call goes to _RemoteObject_broadcast, and the method then returns its default of null or 0.
 * mObject is filled by _RemoteObject_getInstance or _RemoteObject_newInstance and cleared by stop,
 * so one of those must run before any forwarding call or newRemoteObject. _getDelegateClass loads
 * a delegate class lazily through classForName and keeps it in a static field.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.RMIBaseClient;

import java.io.IOException;
import java.rmi.RemoteException;

/**
 * Implementing CREDITInterface lets callers hold this client wherever that interface is expected,
 * while each call actually runs on the remote object.
 */
public class _rprxRemoteCREDITClient extends RMIBaseClient implements CREDITInterface, ComponentInterface, DelegationModelInterface {

    /**
     * Remote stub used by every forwarding method; it is null until one of the instance methods
     * below runs, and null again after stop.
     */
    private _rprxRemoteCREDIT mObject;

    /**
     * mObject is cleared before the base client stops, so any later forwarding call throws
     * NullPointerException until an instance is obtained again.
     */
    public void stop() {mObject = null; super.stop();}
    /**
     * The argument is ignored; mObject is set only from _RemoteObject_getObject in the two
     * instance methods.
     */
    public void _setRemoteHandle(Object remote) {}

    /**
     * Registers "CREDIT" as the remote name and the full proxy class name as the local name, and
     * passes false to the single-delegate reuse setting before any instance is requested.
     */
    public _rprxRemoteCREDITClient() {
	super();
	_RemoteObject_setName("CREDIT");
	_RemoteObject_setReuseSingleDelegate(false);
	_RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.CREDIT");
    }

    /**
     * The base call must come first, because _RemoteObject_getObject returns what it resolved; the
     * cast throws ClassCastException if that object is not a _rprxRemoteCREDIT.
     */
    public synchronized void _RemoteObject_getInstance() throws Exception {
	super._RemoteObject_getInstance();
	mObject = (_rprxRemoteCREDIT) _RemoteObject_getObject();
    }

    /**
     * Same assignment as _RemoteObject_getInstance, but after the base client has created a new
     * remote instance rather than looked one up.
     */
    public synchronized void _RemoteObject_newInstance() throws Exception {
	super._RemoteObject_newInstance();
	mObject = (_rprxRemoteCREDIT) _RemoteObject_getObject();
    }

    /**
     * Fixed value reported to the base client; nothing in this class changes it.
     */
    public int _RemoteObject_version() { return 12; }

    // Delegate class, resolved on first use and cached
    static Class creditDelegateClass;
    /**
     * After the first successful load every call returns the cached Class without a lookup; if the
     * lookup fails, NoClassDefFoundError leaves the field null, so the next call tries again.
     */
    public Class _getDelegateClass() {
	return (creditDelegateClass == null)
	    ? (creditDelegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.CREDITDelegate"))
            : creditDelegateClass;
    }

    /**
     * Does nothing on the client side; the remote constructor is reached only through
     * newRemoteObject.
     */
    public void _RemoteConstructor()
	throws Exception, RemoteException {
    }
    
/**
 * Unlike the forwarding methods, this has no enter, exit or broadcast wrapping, so every exception
 * from the remote constructor reaches the caller.
 */
public void newRemoteObject()
	throws Exception {
	mObject._RemoteConstructor();
    }
    /**
     * Pattern shared by every method below: enter, call mObject, broadcast an IOException, exit.
     * For example, if the remote getName throws, listeners get the exception and the caller
     * receives null.
     */
    public String getName()
    {
	String value = null;
	Object _o = null;
	try {
	    // If enter itself throws, _o stays null and exit in the finally block receives null as its
	    // token.
	    _o = _RemoteObject_enter("getName");
	    value = (String) mObject.getName();
	} catch(IOException exception) {
	    _RemoteObject_broadcast(exception);
	} finally {
	    // Runs on success, on a caught IOException and on any exception that escapes, so every
	    // enter is matched by an exit with the same name.
	    _RemoteObject_exit("getName", _o);
	}
	// Either the remote result or null after a broadcast failure.
	return value;
    }
    public HListInterface getParent()
    {
	HListInterface value = null;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("getParent");
	    value = (HListInterface) mObject.getParent();
	} catch(IOException exception) {
	    _RemoteObject_broadcast(exception);
	} finally {
	    _RemoteObject_exit("getParent", _o);
	}
	return value;
    }
    /**
     * The double argument is passed unchanged to the remote load, and the result is cast to
     * HListInterface.
     */
    public HListInterface load(double arg0)
    {
	HListInterface value = null;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("load");
	    value = (HListInterface) mObject.load(arg0);
	} catch(IOException exception) {
	    _RemoteObject_broadcast(exception);
	} finally {
	    _RemoteObject_exit("load", _o);
	}
	return value;
    }
    /**
     * A void method, so failures are visible only through broadcast listeners and not to the
     * caller.
     */
    public void setName(String arg0)
    {
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("setName");
	    mObject.setName(arg0);
	} catch(IOException exception) {
	    _RemoteObject_broadcast(exception);
	} finally {
	    _RemoteObject_exit("setName", _o);
	}
    }
    public HListInterface list()
    {
	HListInterface value = null;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("list");
	    value = (HListInterface) mObject.list();
	} catch(IOException exception) {
	    _RemoteObject_broadcast(exception);
	} finally {
	    _RemoteObject_exit("list", _o);
	}
	return value;
    }
    /**
     * value starts at 0 and stays 0 when an IOException is broadcast, so a 0 result can come from
     * either the remote side or a failure.
     */
    public double save()
    {
	double value = 0;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("save");
	    value = (double) mObject.save();
	} catch(IOException exception) {
	    _RemoteObject_broadcast(exception);
	} finally {
	    _RemoteObject_exit("save", _o);
	}
	return value;
    }
    public double delete()
    {
	double value = 0;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("delete");
	    value = (double) mObject.delete();
	} catch(IOException exception) {
	    _RemoteObject_broadcast(exception);
	} finally {
	    _RemoteObject_exit("delete", _o);
	}
	return value;
    }
    public HListInterface duplicate()
    {
	HListInterface value = null;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("duplicate");
	    value = (HListInterface) mObject.duplicate();
	} catch(IOException exception) {
	    _RemoteObject_broadcast(exception);
	} finally {
	    _RemoteObject_exit("duplicate", _o);
	}
	return value;
    }
    /**
     * The Object argument is handed to the remote call as given; no check is made on it here.
     */
    public double addURL(Object arg0)
    {
	double value = 0;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("addURL");
	    value = (double) mObject.addURL(arg0);
	} catch(IOException exception) {
	    _RemoteObject_broadcast(exception);
	} finally {
	    _RemoteObject_exit("addURL", _o);
	}
	return value;
    }
    public HListInterface getURLs()
    {
	HListInterface value = null;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("getURLs");
	    value = (HListInterface) mObject.getURLs();
	} catch(IOException exception) {
	    _RemoteObject_broadcast(exception);
	} finally {
	    _RemoteObject_exit("getURLs", _o);
	}
	return value;
    }
    public double saveValues(double arg0)
    {
	double value = 0;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("saveValues");
	    value = (double) mObject.saveValues(arg0);
	} catch(IOException exception) {
	    _RemoteObject_broadcast(exception);
	} finally {
	    _RemoteObject_exit("saveValues", _o);
	}
	return value;
    }
    public void setTerm(String arg0)
    {
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("setTerm");
	    mObject.setTerm(arg0);
	} catch(IOException exception) {
	    _RemoteObject_broadcast(exception);
	} finally {
	    _RemoteObject_exit("setTerm", _o);
	}
    }
    public String getTerm()
    {
	String value = null;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("getTerm");
	    value = (String) mObject.getTerm();
	} catch(IOException exception) {
	    _RemoteObject_broadcast(exception);
	} finally {
	    _RemoteObject_exit("getTerm", _o);
	}
	return value;
    }
    public String getCurrency()
    {
	String value = null;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("getCurrency");
	    value = (String) mObject.getCurrency();
	} catch(IOException exception) {
	    _RemoteObject_broadcast(exception);
	} finally {
	    _RemoteObject_exit("getCurrency", _o);
	}
	return value;
    }
    public void setCurrency(String arg0)
    {
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("setCurrency");
	    mObject.setCurrency(arg0);
	} catch(IOException exception) {
	    _RemoteObject_broadcast(exception);
	} finally {
	    _RemoteObject_exit("setCurrency", _o);
	}
    }
    public String getAmount()
    {
	String value = null;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("getAmount");
	    value = (String) mObject.getAmount();
	} catch(IOException exception) {
	    _RemoteObject_broadcast(exception);
	} finally {
	    _RemoteObject_exit("getAmount", _o);
	}
	return value;
    }
    public void setAmount(String arg0)
    {
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("setAmount");
	    mObject.setAmount(arg0);
	} catch(IOException exception) {
	    _RemoteObject_broadcast(exception);
	} finally {
	    _RemoteObject_exit("setAmount", _o);
	}
    }
    public String getNotes()
    {
	String value = null;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("getNotes");
	    value = (String) mObject.getNotes();
	} catch(IOException exception) {
	    _RemoteObject_broadcast(exception);
	} finally {
	    _RemoteObject_exit("getNotes", _o);
	}
	return value;
    }
    public void setNotes(String arg0)
    {
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("setNotes");
	    mObject.setNotes(arg0);
	} catch(IOException exception) {
	    _RemoteObject_broadcast(exception);
	} finally {
	    _RemoteObject_exit("setNotes", _o);
	}
    }
    /**
     * Both strings are forwarded in the order received, arg0 then arg1.
     */
    public void submitLogEntry(String arg0, String arg1)
    {
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("submitLogEntry");
	    mObject.submitLogEntry(arg0, arg1);
	} catch(IOException exception) {
	    _RemoteObject_broadcast(exception);
	} finally {
	    _RemoteObject_exit("submitLogEntry", _o);
	}
    }
    public double removeURL(Object arg0)
    {
	double value = 0;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("removeURL");
	    value = (double) mObject.removeURL(arg0);
	} catch(IOException exception) {
	    _RemoteObject_broadcast(exception);
	} finally {
	    _RemoteObject_exit("removeURL", _o);
	}
	return value;
    }
    public double clearURLs()
    {
	double value = 0;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("clearURLs");
	    value = (double) mObject.clearURLs();
	} catch(IOException exception) {
	    _RemoteObject_broadcast(exception);
	} finally {
	    _RemoteObject_exit("clearURLs", _o);
	}
	return value;
    }
    /**
     * Both doubles are forwarded in order, and the remote result, or 0 on failure, is returned.
     */
    public double loadKeepOpen(double arg0, double arg1)
    {
	double value = 0;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("loadKeepOpen");
	    value = (double) mObject.loadKeepOpen(arg0, arg1);
	} catch(IOException exception) {
	    _RemoteObject_broadcast(exception);
	} finally {
	    _RemoteObject_exit("loadKeepOpen", _o);
	}
	return value;
    }
    /**
     * Passes the parent object straight through; removeParent below uses the same wrapping.
     */
    public void addParent(Object arg0)
    {
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("addParent");
	    mObject.addParent(arg0);
	} catch(IOException exception) {
	    _RemoteObject_broadcast(exception);
	} finally {
	    _RemoteObject_exit("addParent", _o);
	}
    }
    public void removeParent(Object arg0)
    {
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("removeParent");
	    mObject.removeParent(arg0);
	} catch(IOException exception) {
	    _RemoteObject_broadcast(exception);
	} finally {
	    _RemoteObject_exit("removeParent", _o);
	}
    }
    public double getID()
    {
	double value = 0;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("getID");
	    value = (double) mObject.getID();
	} catch(IOException exception) {
	    _RemoteObject_broadcast(exception);
	} finally {
	    _RemoteObject_exit("getID", _o);
	}
	return value;
    }
    public double refresh()
    {
	double value = 0;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("refresh");
	    value = (double) mObject.refresh();
	} catch(IOException exception) {
	    _RemoteObject_broadcast(exception);
	} finally {
	    _RemoteObject_exit("refresh", _o);
	}
	return value;
    }
    public double refreshParents()
    {
	double value = 0;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("refreshParents");
	    value = (double) mObject.refreshParents();
	} catch(IOException exception) {
	    _RemoteObject_broadcast(exception);
	} finally {
	    _RemoteObject_exit("refreshParents", _o);
	}
	return value;
    }
    public String getModuser()
    {
	String value = null;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("getModuser");
	    value = (String) mObject.getModuser();
	} catch(IOException exception) {
	    _RemoteObject_broadcast(exception);
	} finally {
	    _RemoteObject_exit("getModuser", _o);
	}
	return value;
    }
    /**
     * The flag is sent as a double exactly as received, with no conversion here.
     */
    public double saveWithAuditLogFlag(double arg0)
    {
	double value = 0;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("saveWithAuditLogFlag");
	    value = (double) mObject.saveWithAuditLogFlag(arg0);
	} catch(IOException exception) {
	    _RemoteObject_broadcast(exception);
	} finally {
	    _RemoteObject_exit("saveWithAuditLogFlag", _o);
	}
	return value;
    }
    /**
     * Same contract as save: the remote result, or 0 after a broadcast IOException.
     */
    public double forceSave()
    {
	double value = 0;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("forceSave");
	    value = (double) mObject.forceSave();
	} catch(IOException exception) {
	    _RemoteObject_broadcast(exception);
	} finally {
	    _RemoteObject_exit("forceSave", _o);
	}
	return value;
    }
    public String getDeleteFlag()
    {
	String value = null;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("getDeleteFlag");
	    value = (String) mObject.getDeleteFlag();
	} catch(IOException exception) {
	    _RemoteObject_broadcast(exception);
	} finally {
	    _RemoteObject_exit("getDeleteFlag", _o);
	}
	return value;
    }
    public String getCreated()
    {
	String value = null;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("getCreated");
	    value = (String) mObject.getCreated();
	} catch(IOException exception) {
	    _RemoteObject_broadcast(exception);
	} finally {
	    _RemoteObject_exit("getCreated", _o);
	}
	return value;
    }
    public String getModified()
    {
	String value = null;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("getModified");
	    value = (String) mObject.getModified();
	} catch(IOException exception) {
	    _RemoteObject_broadcast(exception);
	} finally {
	    _RemoteObject_exit("getModified", _o);
	}
	return value;
    }
    public String getDeleted()
    {
	String value = null;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("getDeleted");
	    value = (String) mObject.getDeleted();
	} catch(IOException exception) {
	    _RemoteObject_broadcast(exception);
	} finally {
	    _RemoteObject_exit("getDeleted", _o);
	}
	return value;
    }
    public String getSasSupplied()
    {
	String value = null;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("getSasSupplied");
	    value = (String) mObject.getSasSupplied();
	} catch(IOException exception) {
	    _RemoteObject_broadcast(exception);
	} finally {
	    _RemoteObject_exit("getSasSupplied", _o);
	}
	return value;
    }
    public void setSasSupplied(String arg0)
    {
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("setSasSupplied");
	    mObject.setSasSupplied(arg0);
	} catch(IOException exception) {
	    _RemoteObject_broadcast(exception);
	} finally {
	    _RemoteObject_exit("setSasSupplied", _o);
	}
    }
    /**
     * Returns 0 both when the remote count is 0 and when the call fails with an IOException.
     */
    public double getUpdateCount()
    {
	double value = 0;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("getUpdateCount");
	    value = (double) mObject.getUpdateCount();
	} catch(IOException exception) {
	    _RemoteObject_broadcast(exception);
	} finally {
	    _RemoteObject_exit("getUpdateCount", _o);
	}
	return value;
    }
    public double getMasterId()
    {
	double value = 0;
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("getMasterId");
	    value = (double) mObject.getMasterId();
	} catch(IOException exception) {
	    _RemoteObject_broadcast(exception);
	} finally {
	    _RemoteObject_exit("getMasterId", _o);
	}
	return value;
    }
    /**
     * The last forwarding method; like the other setters, it returns nothing and reports failures
     * only through broadcast.
     */
    public void setMasterId(double arg0)
    {
	Object _o = null;
	try {
	    _o = _RemoteObject_enter("setMasterId");
	    mObject.setMasterId(arg0);
	} catch(IOException exception) {
	    _RemoteObject_broadcast(exception);
	} finally {
	    _RemoteObject_exit("setMasterId", _o);
	}
    }
    /**
     * Shared by _getDelegateClass; resolves the name with Class.forName, which uses the loader of
     * this class.
     */
    static Class classForName(String name) {
	try {
	    return Class.forName(name);
	} catch (ClassNotFoundException e) {
	    // Converting the checked ClassNotFoundException to an Error lets _getDelegateClass declare
	    // no exceptions; only the message is carried over, not the cause.
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }
}
