/*
 * Client-side proxy that forwards every CONTACT operation to a remote object held in mObject.
 * mObject is filled from the base client's current object by _RemoteObject_getInstance or
 * _RemoteObject_newInstance and cleared by stop. Each forwarding method follows one path:
 * _RemoteObject_enter with the method's name returns a context token, the call goes to mObject,
 * and an IOException (which includes java.rmi.RemoteException) is handed to
 * _RemoteObject_broadcast instead of reaching the caller. _RemoteObject_exit then runs with the
 * same name and token in every case. After a caught IOException a method returns its default: null
 * for strings and lists, 0 for doubles. The delegate class is looked up by name on first request
 * and kept in a static field shared by all instances.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.RMIBaseClient;

import java.io.IOException;
import java.rmi.RemoteException;

/**
 * Implements the CONTACT interface purely by forwarding; no contact data is held locally, so every
 * getter reads and every setter writes through mObject.
 */
public class _rprxRemoteCONTACTClient extends RMIBaseClient implements CONTACTInterface, ComponentInterface, DelegationModelInterface {
    /**
     * Target of every forwarding call. It is assigned only by the two synchronized instance
     * methods and cleared by stop, so it is null after construction until one of those methods has
     * run.
     */
    private _rprxRemoteCONTACT mObject;
	/**
	 * Static, so one resolved class is shared by every client instance; it stays null until
	 * _getDelegateClass succeeds.
	 */
	static Class delegateClass = null;

    /**
     * Drops the reference before the base class stops. A forwarded call made afterwards throws
     * NullPointerException, which the IOException handlers do not catch, though _RemoteObject_exit
     * still runs in the finally block.
     */
    public void stop() {
        mObject = null;
    	super.stop();
    }
    
 	/**
 	 * Keeps nothing from the handle it receives; mObject changes only through
 	 * _RemoteObject_getInstance, _RemoteObject_newInstance and stop.
 	 */
 	public void _setRemoteHandle(Object remoteHandle) {
    }

    /**
     * Registers the remote name and the local interface name, and passes false for reusing a
     * single delegate. No remote object is obtained here, so a client must call an instance method
     * before any forwarding method.
     */
    public _rprxRemoteCONTACTClient() {
    	_RemoteObject_setName("CONTACT");
    	_RemoteObject_setReuseSingleDelegate(false);
    	_RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.CONTACT");
    }

    
    /**
     * Lets the base client obtain its object, then casts what _RemoteObject_getObject returns into
     * mObject. The cast throws ClassCastException if the base supplies another type. Being
     * synchronized, the two steps cannot interleave with _RemoteObject_newInstance on the same
     * client.
     */
    synchronized public void _RemoteObject_getInstance() throws Exception {
    	super._RemoteObject_getInstance();
    	mObject = (_rprxRemoteCONTACT) _RemoteObject_getObject();
    }

    /**
     * Same two steps as _RemoteObject_getInstance, but through the base class's newInstance.
     * newRemoteObject dereferences mObject, so it has to come after this method or
     * _RemoteObject_getInstance.
     */
    synchronized public void _RemoteObject_newInstance() throws Exception {
    	super._RemoteObject_newInstance();
    	mObject = (_rprxRemoteCONTACT) _RemoteObject_getObject();
    }

    /**
     * Returns the same constant on every call, independent of mObject and of any remote state.
     */
    public int _RemoteObject_version() {
    	return 12;
    }
    
	// Resolves the delegate class on first use and caches it.
	public Class _getDelegateClass() {
		// The field is written only when classForName returns. If the class is missing,
		// NoClassDefFoundError propagates and the field stays null, so the lookup is attempted
		// again on the next call.
		return (delegateClass == null ) ? (delegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.CONTACTDelegate")) : (delegateClass);
	}
	
	/**
	 * Does nothing on the client side; the remote object's own _RemoteConstructor is reached
	 * through newRemoteObject.
	 */
	public void _RemoteConstructor() throws java.lang.Exception,java.rmi.RemoteException {}

	/**
	 * Unlike the other forwarders, this call has no enter/exit bracketing and no catch. Any
	 * exception, including RemoteException, propagates to the caller as the throws clause allows.
	 */
	public void newRemoteObject() throws java.lang.Exception {
		mObject._RemoteConstructor();
	}
	
    
    /**
     * Returns null when the call raised an IOException, because _mRET keeps its initial value
     * after the broadcast.
     */
    public String getName() {
        java.lang.String _mRET = null;
        Object _mCX = null;

        try {
            // If enter itself throws an IOException, _mCX is still null when the finally block
            // passes it to exit.
            _mCX = _RemoteObject_enter("getName");
            // Assigned only when the remote call returns normally; a thrown exception leaves _mRET
            // at null.
            _mRET = mObject.getName();
        }
        catch (IOException e) {
            // RemoteException extends IOException, so remote communication failures arrive here.
            // Runtime exceptions are not caught; they propagate after exit has run.
            _RemoteObject_broadcast(e);
        }
        finally {
        	// Runs on success, after a caught IOException and on any uncaught exception, always
        	// with the label that was passed to enter.
        	_RemoteObject_exit("getName", _mCX);
        }
        return _mRET;
    }

    
    /**
     * Returns whatever mObject.getParent returns. A null result can mean either that the remote
     * value was null or that an IOException was broadcast, and the caller cannot tell which.
     */
    public HListInterface getParent() {
        HListInterface _mRET = null;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("getParent");
            _mRET = mObject.getParent();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("getParent", _mCX);
        }
        return _mRET;
    }

    
    /**
     * The id travels as a double. Integers up to 2^53 (9007199254740992) are exact; larger ones
     * are rounded before the remote call sees them.
     */
    public HListInterface load(double id) {
        HListInterface _mRET = null;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("load");
            _mRET = mObject.load(id);
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("load", _mCX);
        }
        return _mRET;
    }

    
    /**
     * Void wrappers give the caller no sign of failure: an IOException goes only to
     * _RemoteObject_broadcast and the method simply returns.
     */
    public void setName(String name) {
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("setName");
            // The string, including null, is passed on unchanged; this proxy performs no
            // validation of its own.
            mObject.setName(name);
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("setName", _mCX);
        }
    }

    
    /**
     * The default is null, so after a broadcast IOException the caller receives null rather than
     * an empty list.
     */
    public HListInterface list() {
        HListInterface _mRET = null;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("list");
            _mRET = mObject.list();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("list", _mCX);
        }
        return _mRET;
    }

    
    /**
     * Returns 0 when an IOException was broadcast. For example, a RemoteException during the
     * remote save yields 0.0, indistinguishable from a remote result of 0.
     */
    public double save() {
        double _mRET = 0;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("save");
            _mRET = mObject.save();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("save", _mCX);
        }
        return _mRET;
    }

    
    /**
     * Same failure rule as save: _mRET starts at 0 and is overwritten only when mObject.delete
     * returns normally.
     */
    public double delete() {
        double _mRET = 0;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("delete");
            _mRET = mObject.delete();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("delete", _mCX);
        }
        return _mRET;
    }

    
    /**
     * The remote result is returned as is; null stands for either a null remote result or a
     * broadcast failure.
     */
    public HListInterface duplicate() {
        HListInterface _mRET = null;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("duplicate");
            _mRET = mObject.duplicate();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("duplicate", _mCX);
        }
        return _mRET;
    }

    
    /**
     * The url argument is typed Object and is handed to mObject without inspection; the double
     * result is returned, or 0 after a broadcast IOException.
     */
    public double addURL(Object url) {
        double _mRET = 0;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("addURL");
            _mRET = mObject.addURL(url);
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("addURL", _mCX);
        }
        return _mRET;
    }

    
    /**
     * Mirrors addURL and removeURL on the read side; a failed call yields null, not an empty list.
     */
    public HListInterface getURLs() {
        HListInterface _mRET = null;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("getURLs");
            _mRET = mObject.getURLs();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("getURLs", _mCX);
        }
        return _mRET;
    }

    
    /**
     * increment is forwarded unchanged, and the 0 default on failure applies here too.
     */
    public double saveValues(double increment) {
        double _mRET = 0;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("saveValues");
            _mRET = mObject.saveValues(increment);
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("saveValues", _mCX);
        }
        return _mRET;
    }

    
    /**
     * No return value, so a failure shows up only through _RemoteObject_broadcast.
     */
    public void putInContract() {
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("putInContract");
            mObject.putInContract();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("putInContract", _mCX);
        }
    }

    
    /**
     * The value is a String as returned by the remote object; this proxy neither parses nor
     * converts it.
     */
    public String getIsInCatalog() {
        java.lang.String _mRET = null;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("getIsInCatalog");
            _mRET = mObject.getIsInCatalog();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("getIsInCatalog", _mCX);
        }
        return _mRET;
    }

    
    /**
     * Paired with getIsInCatalog; the value is written remotely, so reading it back means another
     * remote call.
     */
    public void setIsInCatalog(String isInCatalog) {
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("setIsInCatalog");
            mObject.setIsInCatalog(isInCatalog);
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("setIsInCatalog", _mCX);
        }
    }

    
    /**
     * Each numbered getter has its own enter label ("getName1" through "getName4"), so the base
     * client sees them as separate operations.
     */
    public String getName1() {
        java.lang.String _mRET = null;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("getName1");
            _mRET = mObject.getName1();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("getName1", _mCX);
        }
        return _mRET;
    }

    
    /**
     * Like every setter here, the argument goes straight to mObject; nothing is cached, so a later
     * getName1 asks the remote object again.
     */
    public void setName1(String name1) {
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("setName1");
            mObject.setName1(name1);
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("setName1", _mCX);
        }
    }

    
    /**
     * The null default after a broadcast IOException matches getName1 and the other string
     * getters.
     */
    public String getName2() {
        java.lang.String _mRET = null;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("getName2");
            _mRET = mObject.getName2();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("getName2", _mCX);
        }
        return _mRET;
    }

    
    /**
     * If mObject is still null, the NullPointerException escapes the IOException handler, but exit
     * still runs.
     */
    public void setName2(String name2) {
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("setName2");
            mObject.setName2(name2);
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("setName2", _mCX);
        }
    }

    
    /**
     * The label passed to enter and exit is the literal "getName3"; a renamed method must update
     * both literals to keep them matching.
     */
    public String getName3() {
        java.lang.String _mRET = null;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("getName3");
            _mRET = mObject.getName3();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("getName3", _mCX);
        }
        return _mRET;
    }

    
    /**
     * Forwards name3 unchanged; a null argument is passed through as well.
     */
    public void setName3(String name3) {
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("setName3");
            mObject.setName3(name3);
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("setName3", _mCX);
        }
    }

    
    /**
     * Follows the same enter, forward and exit order; the result is null after a broadcast
     * IOException.
     */
    public String getName4() {
        java.lang.String _mRET = null;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("getName4");
            _mRET = mObject.getName4();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("getName4", _mCX);
        }
        return _mRET;
    }

    
    /**
     * The void return gives no acknowledgement; callers that need confirmation have to read the
     * value back with getName4.
     */
    public void setName4(String name4) {
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("setName4");
            mObject.setName4(name4);
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("setName4", _mCX);
        }
    }

    
    /**
     * Another remote read; repeated calls cost a round trip each because nothing is stored in the
     * proxy.
     */
    public String getTitle() {
        java.lang.String _mRET = null;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("getTitle");
            _mRET = mObject.getTitle();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("getTitle", _mCX);
        }
        return _mRET;
    }

    
    /**
     * title is forwarded as given, with no trimming or length check here.
     */
    public void setTitle(String title) {
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("setTitle");
            mObject.setTitle(title);
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("setTitle", _mCX);
        }
    }

    
    /**
     * Returns null either for an unset remote value or after a caught IOException.
     */
    public String getDepartment() {
        java.lang.String _mRET = null;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("getDepartment");
            _mRET = mObject.getDepartment();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("getDepartment", _mCX);
        }
        return _mRET;
    }

    
    /**
     * department is handed to the remote object unchanged.
     */
    public void setDepartment(String department) {
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("setDepartment");
            mObject.setDepartment(department);
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("setDepartment", _mCX);
        }
    }

    
    /**
     * The four address getters are independent remote calls with their own labels; reading all
     * four means four enter/exit pairs.
     */
    public String getAddress1() {
        java.lang.String _mRET = null;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("getAddress1");
            _mRET = mObject.getAddress1();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("getAddress1", _mCX);
        }
        return _mRET;
    }

    
    /**
     * address1 is forwarded as given, and a failure is reported only to _RemoteObject_broadcast.
     */
    public void setAddress1(String address1) {
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("setAddress1");
            mObject.setAddress1(address1);
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("setAddress1", _mCX);
        }
    }

    
    /**
     * Same shape as getAddress1; the result defaults to null on a caught IOException.
     */
    public String getAddress2() {
        java.lang.String _mRET = null;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("getAddress2");
            _mRET = mObject.getAddress2();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("getAddress2", _mCX);
        }
        return _mRET;
    }

    
    /**
     * The setter returns normally even if the remote write failed with an IOException.
     */
    public void setAddress2(String address2) {
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("setAddress2");
            mObject.setAddress2(address2);
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("setAddress2", _mCX);
        }
    }

    
    /**
     * The value is read remotely on each call; no copy of the address is kept in this proxy.
     */
    public String getAddress3() {
        java.lang.String _mRET = null;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("getAddress3");
            _mRET = mObject.getAddress3();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("getAddress3", _mCX);
        }
        return _mRET;
    }

    
    /**
     * address3 goes straight to mObject; null values are not filtered.
     */
    public void setAddress3(String address3) {
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("setAddress3");
            mObject.setAddress3(address3);
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("setAddress3", _mCX);
        }
    }

    
    /**
     * The null default on failure matches the other three address getters.
     */
    public String getAddress4() {
        java.lang.String _mRET = null;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("getAddress4");
            _mRET = mObject.getAddress4();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("getAddress4", _mCX);
        }
        return _mRET;
    }

    
    /**
     * address4 is forwarded unchanged; like the other setters, there is no return value to check.
     */
    public void setAddress4(String address4) {
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("setAddress4");
            mObject.setAddress4(address4);
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("setAddress4", _mCX);
        }
    }

    
    /**
     * Returns the remote city string, or null after a broadcast failure.
     */
    public String getCity() {
        java.lang.String _mRET = null;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("getCity");
            _mRET = mObject.getCity();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("getCity", _mCX);
        }
        return _mRET;
    }

    
    /**
     * city is passed through unmodified.
     */
    public void setCity(String city) {
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("setCity");
            mObject.setCity(city);
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("setCity", _mCX);
        }
    }

    
    /**
     * The code value is returned exactly as the remote object gives it; no lookup or translation
     * happens here.
     */
    public String getCountycd() {
        java.lang.String _mRET = null;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("getCountycd");
            _mRET = mObject.getCountycd();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("getCountycd", _mCX);
        }
        return _mRET;
    }

    
    /**
     * countycd is forwarded as given; the proxy does not check its format.
     */
    public void setCountycd(String countycd) {
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("setCountycd");
            mObject.setCountycd(countycd);
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("setCountycd", _mCX);
        }
    }

    
    /**
     * Returns null on a caught IOException, like every other string getter here.
     */
    public String getStatecd() {
        java.lang.String _mRET = null;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("getStatecd");
            _mRET = mObject.getStatecd();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("getStatecd", _mCX);
        }
        return _mRET;
    }

    
    /**
     * statecd is forwarded unchanged.
     */
    public void setStatecd(String statecd) {
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("setStatecd");
            mObject.setStatecd(statecd);
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("setStatecd", _mCX);
        }
    }

    
    /**
     * The country code comes back as a String with no conversion.
     */
    public String getCountrycd() {
        java.lang.String _mRET = null;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("getCountrycd");
            _mRET = mObject.getCountrycd();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("getCountrycd", _mCX);
        }
        return _mRET;
    }

    
    /**
     * countrycd is passed straight to the remote object.
     */
    public void setCountrycd(String countrycd) {
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("setCountrycd");
            mObject.setCountrycd(countrycd);
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("setCountrycd", _mCX);
        }
    }

    
    /**
     * The postal code is returned as a String, so leading zeros survive the call.
     */
    public String getPostalcd() {
        java.lang.String _mRET = null;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("getPostalcd");
            _mRET = mObject.getPostalcd();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("getPostalcd", _mCX);
        }
        return _mRET;
    }

    
    /**
     * postalcd is forwarded without normalisation.
     */
    public void setPostalcd(String postalcd) {
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("setPostalcd");
            mObject.setPostalcd(postalcd);
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("setPostalcd", _mCX);
        }
    }

    
    /**
     * Each contact-number getter is a separate remote round trip.
     */
    public String getPhone() {
        java.lang.String _mRET = null;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("getPhone");
            _mRET = mObject.getPhone();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("getPhone", _mCX);
        }
        return _mRET;
    }

    
    /**
     * phone is forwarded unchanged; any formatting rules are left to the remote object.
     */
    public void setPhone(String phone) {
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("setPhone");
            mObject.setPhone(phone);
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("setPhone", _mCX);
        }
    }

    
    /**
     * Returns null after a broadcast IOException.
     */
    public String getPager() {
        java.lang.String _mRET = null;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("getPager");
            _mRET = mObject.getPager();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("getPager", _mCX);
        }
        return _mRET;
    }

    
    /**
     * pager is passed through as given.
     */
    public void setPager(String pager) {
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("setPager");
            mObject.setPager(pager);
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("setPager", _mCX);
        }
    }

    
    /**
     * Same enter, forward and exit sequence as the other getters.
     */
    public String getFax() {
        java.lang.String _mRET = null;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("getFax");
            _mRET = mObject.getFax();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("getFax", _mCX);
        }
        return _mRET;
    }

    
    /**
     * fax is forwarded without checks.
     */
    public void setFax(String fax) {
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("setFax");
            mObject.setFax(fax);
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("setFax", _mCX);
        }
    }

    
    /**
     * The address is returned as the raw remote string.
     */
    public String getEmail() {
        java.lang.String _mRET = null;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("getEmail");
            _mRET = mObject.getEmail();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("getEmail", _mCX);
        }
        return _mRET;
    }

    
    /**
     * email is handed to mObject unchanged; this proxy does no syntax check.
     */
    public void setEmail(String email) {
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("setEmail");
            mObject.setEmail(email);
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("setEmail", _mCX);
        }
    }

    
    /**
     * The flag arrives as a String, not a boolean, so callers compare it as text.
     */
    public String getCustomerFlag() {
        java.lang.String _mRET = null;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("getCustomerFlag");
            _mRET = mObject.getCustomerFlag();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("getCustomerFlag", _mCX);
        }
        return _mRET;
    }

    
    /**
     * customerFlag is forwarded as text; any value, including null, is accepted here.
     */
    public void setCustomerFlag(String customerFlag) {
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("setCustomerFlag");
            mObject.setCustomerFlag(customerFlag);
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("setCustomerFlag", _mCX);
        }
    }

    
    /**
     * Like getCustomerFlag, this returns the remote text or null after a failure.
     */
    public String getProviderFlag() {
        java.lang.String _mRET = null;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("getProviderFlag");
            _mRET = mObject.getProviderFlag();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("getProviderFlag", _mCX);
        }
        return _mRET;
    }

    
    /**
     * providerFlag is passed through unchanged.
     */
    public void setProviderFlag(String providerFlag) {
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("setProviderFlag");
            mObject.setProviderFlag(providerFlag);
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("setProviderFlag", _mCX);
        }
    }

    
    /**
     * Returns the remote flag string, or null after a broadcast IOException.
     */
    public String getServiceComponentFlag() {
        java.lang.String _mRET = null;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("getServiceComponentFlag");
            _mRET = mObject.getServiceComponentFlag();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("getServiceComponentFlag", _mCX);
        }
        return _mRET;
    }

    
    /**
     * serviceComponentFlag is forwarded as given.
     */
    public void setServiceComponentFlag(String serviceComponentFlag) {
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("setServiceComponentFlag");
            mObject.setServiceComponentFlag(serviceComponentFlag);
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("setServiceComponentFlag", _mCX);
        }
    }

    
    /**
     * The returned list is whatever the remote call produces; null also results from a caught
     * IOException.
     */
    public HListInterface duplicateToContractDomain() {
        HListInterface _mRET = null;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("duplicateToContractDomain");
            _mRET = mObject.duplicateToContractDomain();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("duplicateToContractDomain", _mCX);
        }
        return _mRET;
    }

    
    /**
     * Notes come back as one String; nothing here splits or trims them.
     */
    public String getNotes() {
        java.lang.String _mRET = null;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("getNotes");
            _mRET = mObject.getNotes();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("getNotes", _mCX);
        }
        return _mRET;
    }

    
    /**
     * notes is forwarded without a length check.
     */
    public void setNotes(String notes) {
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("setNotes");
            mObject.setNotes(notes);
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("setNotes", _mCX);
        }
    }

    
    /**
     * Forwards comments first and actionCode second. Both are Strings, so swapping them at a call
     * site would still compile.
     */
    public void submitLogEntry(String comments, String actionCode) {
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("submitLogEntry");
            mObject.submitLogEntry(comments, actionCode);
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("submitLogEntry", _mCX);
        }
    }

    
    /**
     * Returns the remote double result, or 0 if an IOException was broadcast.
     */
    public double removeURL(Object url) {
        double _mRET = 0;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("removeURL");
            _mRET = mObject.removeURL(url);
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("removeURL", _mCX);
        }
        return _mRET;
    }

    
    /**
     * Takes no argument and returns the remote result, with 0 after a failure, just like
     * removeURL.
     */
    public double clearURLs() {
        double _mRET = 0;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("clearURLs");
            _mRET = mObject.clearURLs();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("clearURLs", _mCX);
        }
        return _mRET;
    }

    
    /**
     * id and oper are both doubles and are forwarded in that order, so a swapped pair compiles
     * without warning. A failure returns 0.
     */
    public double loadKeepOpen(double id, double oper) {
        double _mRET = 0;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("loadKeepOpen");
            _mRET = mObject.loadKeepOpen(id, oper);
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("loadKeepOpen", _mCX);
        }
        return _mRET;
    }

    
    /**
     * obj is passed to the remote object as is; failures reach only _RemoteObject_broadcast.
     */
    public void addParent(Object obj) {
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("addParent");
            mObject.addParent(obj);
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("addParent", _mCX);
        }
    }

    
    /**
     * Counterpart of addParent with the same forwarding and failure handling.
     */
    public void removeParent(Object obj) {
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("removeParent");
            mObject.removeParent(obj);
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("removeParent", _mCX);
        }
    }

    
    /**
     * A broadcast IOException leaves 0, so an ID of 0 cannot be told apart from a failed call.
     */
    public double getID() {
        double _mRET = 0;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("getID");
            _mRET = mObject.getID();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("getID", _mCX);
        }
        return _mRET;
    }

    
    /**
     * Returns the remote result, with 0 standing for either that result or a caught IOException.
     */
    public double refresh() {
        double _mRET = 0;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("refresh");
            _mRET = mObject.refresh();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("refresh", _mCX);
        }
        return _mRET;
    }

    
    /**
     * Same failure rule as refresh: _mRET stays 0 unless the remote call returns.
     */
    public double refreshParents() {
        double _mRET = 0;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("refreshParents");
            _mRET = mObject.refreshParents();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("refreshParents", _mCX);
        }
        return _mRET;
    }

    
    /**
     * Read-only through this proxy: the class has no setModuser.
     */
    public String getModuser() {
        java.lang.String _mRET = null;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("getModuser");
            _mRET = mObject.getModuser();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("getModuser", _mCX);
        }
        return _mRET;
    }

    
    /**
     * auditLogFlag is passed as a double and returned as a double; 0 comes back after a broadcast
     * IOException.
     */
    public double saveWithAuditLogFlag(double auditLogFlag) {
        double _mRET = 0;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("saveWithAuditLogFlag");
            _mRET = mObject.saveWithAuditLogFlag(auditLogFlag);
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("saveWithAuditLogFlag", _mCX);
        }
        return _mRET;
    }

    
    /**
     * No argument; the remote result is returned, or 0 after a failure.
     */
    public double forceSave() {
        double _mRET = 0;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("forceSave");
            _mRET = mObject.forceSave();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("forceSave", _mCX);
        }
        return _mRET;
    }

    
    /**
     * This class has no setDeleteFlag, so the value can only be read here.
     */
    public String getDeleteFlag() {
        java.lang.String _mRET = null;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("getDeleteFlag");
            _mRET = mObject.getDeleteFlag();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("getDeleteFlag", _mCX);
        }
        return _mRET;
    }

    
    /**
     * Read-only here as well; the creation value is returned as a String, with no date parsing.
     */
    public String getCreated() {
        java.lang.String _mRET = null;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("getCreated");
            _mRET = mObject.getCreated();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("getCreated", _mCX);
        }
        return _mRET;
    }

    
    /**
     * Like getCreated, this returns text and has no setter in this class.
     */
    public String getModified() {
        java.lang.String _mRET = null;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("getModified");
            _mRET = mObject.getModified();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("getModified", _mCX);
        }
        return _mRET;
    }

    
    /**
     * Returns the remote string or null; there is no matching setter.
     */
    public String getDeleted() {
        java.lang.String _mRET = null;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("getDeleted");
            _mRET = mObject.getDeleted();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("getDeleted", _mCX);
        }
        return _mRET;
    }

    
    /**
     * Paired with setSasSupplied; null after a broadcast IOException.
     */
    public String getSasSupplied() {
        java.lang.String _mRET = null;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("getSasSupplied");
            _mRET = mObject.getSasSupplied();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("getSasSupplied", _mCX);
        }
        return _mRET;
    }

    
    /**
     * sasSupplied is forwarded unchanged.
     */
    public void setSasSupplied(String sasSupplied) {
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("setSasSupplied");
            mObject.setSasSupplied(sasSupplied);
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("setSasSupplied", _mCX);
        }
    }

    
    /**
     * Returned as a double; 0 is also the value after a caught IOException. The class has no
     * setter for it.
     */
    public double getUpdateCount() {
        double _mRET = 0;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("getUpdateCount");
            _mRET = mObject.getUpdateCount();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("getUpdateCount", _mCX);
        }
        return _mRET;
    }

    
    /**
     * Returns 0 after a failure, so a master id of 0 and a failed call look alike.
     */
    public double getMasterId() {
        double _mRET = 0;
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("getMasterId");
            _mRET = mObject.getMasterId();
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("getMasterId", _mCX);
        }
        return _mRET;
    }

    
    /**
     * Integer ids above 2^53 lose precision as doubles before they are forwarded.
     */
    public void setMasterId(double masterId) {
        Object _mCX = null;

        try {
            _mCX = _RemoteObject_enter("setMasterId");
            mObject.setMasterId(masterId);
        }
        catch (IOException e) {
            _RemoteObject_broadcast(e);
        }
        finally {
        	_RemoteObject_exit("setMasterId", _mCX);
        }
    }

	/**
	 * Converts the checked ClassNotFoundException into the unchecked NoClassDefFoundError,
	 * carrying over only the message. This lets _getDelegateClass use it inside an expression
	 * without a throws clause.
	 */
	static Class classForName(String delegateClass) {
		try{
			// Class.forName with one argument uses the class loader that loaded this proxy and
			// initializes the class it finds.
			return Class.forName(delegateClass); 
		}
		catch (ClassNotFoundException e){
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
