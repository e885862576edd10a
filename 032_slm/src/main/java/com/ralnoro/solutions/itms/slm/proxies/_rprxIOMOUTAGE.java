/*
 * Forwards each OUTAGE operation from a local Java caller to a CORBA object held in mObject,
 * wrapping every call in the IOMBaseClient enter/exit bracket. A caller must first run
 * _RemoteObject_getInstance or _RemoteObject_newInstance, which run the base class step and then
 * cast _RemoteObject_getObject into mObject; stop clears it again. Each forwarding method records
 * the call by name with _RemoteObject_enter, calls the matching method on mObject, turns
 * byte-array replies into HListInterface values through ByteArrayToHList, and unwraps
 * RemoteBaseClient arguments into their remote objects before sending them. An IOException is
 * passed to _RemoteObject_broadcast rather than thrown, so the method returns null or 0, and
 * _RemoteObject_exit runs in a finally block with the token from enter. Two static fields cache
 * the delegate interface class and delegate class, loaded on first use through classForName.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.IOMBaseClient;

/** 
 * This class is an IOM client 
*	It is used to get local/remote instances of the Object OUTAGE
**/

public class _rprxIOMOUTAGE extends IOMBaseClient 
	implements OUTAGEInterface, DelegationModelInterface 
{
	/**
	 * Clears mObject before the base class shuts down. Any forwarding method called afterwards
	 * dereferences null and throws NullPointerException, which the IOException handlers do not
	 * catch, so it reaches the caller instead of the old remote object; _RemoteObject_exit still
	 * runs from its finally block. A later _RemoteObject_getInstance or _RemoteObject_newInstance
	 * sets mObject again.
	 */
	public void stop()
	{
		mObject = null;
		super.stop();
	}
	
	/**
	 * Returns the CORBA-side OUTAGEInterface class, looking it up by name on the first call and
	 * keeping it in the static outageInterfaceClass, so all instances share one lookup. The null
	 * check and the assignment are not synchronized, so two threads racing on the first call may
	 * both run Class.forName; each stores the same Class object, since both resolve through the
	 * same loader.
	 */
	public Class _getDelegateInterfaceClass()
	{
		return 
			(this.outageInterfaceClass == null ? 
			 this.outageInterfaceClass = classForName("com.ralnoro.solutions.itms.slm.proxies.corba.outage.OUTAGEInterface") : 
			 this.outageInterfaceClass
			);
	}
	
	/**
	 * Takes no action on the handle it is given; mObject is filled only by
	 * _RemoteObject_getInstance and _RemoteObject_newInstance, so calling this does not change
	 * where the forwarding methods send their calls.
	 */
	public void _setRemoteHandle(Object remoteHandle)
	{
	}
	
	
	/** This is the base remote object on the CORBA server 		
	*/
	protected com.ralnoro.solutions.itms.slm.proxies.corba.outage.OUTAGEInterface mObject;
	
	/** Remote object constructor												
	*  Set the catalog entry, the remote name and the local class name 					
	*/
	
			
	public _rprxIOMOUTAGE()
	{
		// Only configures the base class with fixed strings; no remote work happens here, so
		// mObject stays null until _RemoteObject_getInstance or _RemoteObject_newInstance is
		// called, and a forwarding call made before that throws NullPointerException.
		_RemoteObject_setCatalog("SLMLIB.SLMENV.OUTAGE.CLASS");
		_RemoteObject_setName("OUTAGE");
		// Passes false for the reuse-single-delegate setting; how that flag is acted on lies in
		// IOMBaseClient.
		_RemoteObject_setReuseSingleDelegate(false);
		_RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.OUTAGE");
	}
	
	/** getInstance															
	*/
	synchronized public void _RemoteObject_getInstance()
			throws Exception
	{
		// The base class step runs before _RemoteObject_getObject is read, so mObject takes
		// whatever object that step left in place. The cast throws ClassCastException if that
		// object does not implement the CORBA OUTAGEInterface, and mObject then keeps its previous
		// value. Being synchronized on this proxy, it cannot interleave with another getInstance
		// or newInstance call on the same proxy between the base call and the assignment.
		super._RemoteObject_getInstance();
		// Get remote interface
		mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.outage.OUTAGEInterface)_RemoteObject_getObject();								
	}
	
	/** newInstance															
	*/
	synchronized public void _RemoteObject_newInstance()
			throws Exception
	{
		// Same sequence as _RemoteObject_getInstance but starting from the base class newInstance
		// step; if that step throws, the assignment below never runs and mObject keeps its
		// previous value, which is null on a fresh proxy or after stop.
		super._RemoteObject_newInstance();
		// Get remote interface
		mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.outage.OUTAGEInterface)_RemoteObject_getObject();								
	}
	
	/**
	 * Returns a fixed constant that does not depend on mObject or on any remote state, so it can
	 * be called before an instance has been obtained.
	 */
	public int _RemoteObject_version()
	{
		return 12;
	}
	
	/**
	Delegation methods
	*/
	
	public Class _getDelegateClass()
	{
		// Same lazy, unsynchronized caching as _getDelegateInterfaceClass, but for the local
		// OUTAGEDelegate class kept in outageDelegateClass; if the class cannot be found,
		// classForName raises NoClassDefFoundError and the field stays null, so the next call
		// tries again.
		return 
			(outageDelegateClass == null ? 
			 (outageDelegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.OUTAGEDelegate")) : 
			 outageDelegateClass
			);
	}
	
	
		 	/**
		 	 * Every forwarding method below has this shape: _RemoteObject_enter gets the method
		 	 * name and returns a token, the call goes to mObject, and _RemoteObject_exit gets the
		 	 * same name and token in finally, so it runs on success, on IOException and on any
		 	 * other exception. If the remote call fails with IOException, value keeps its starting
		 	 * null and getName returns null instead of throwing.
		 	 */
		 	public java.lang.String 
	getName() {
		java.lang.String value = null;
		Object _o = null;
		try {
			// If _RemoteObject_enter itself throws, _o is still null when the finally block passes
			// it to _RemoteObject_exit.
			_o = _RemoteObject_enter("getName");
			
			value = mObject.getName();
					
		} catch (java.io.IOException e) {
			// Only the text of e reaches the new IOException handed to the broadcast; the original
			// exception object, its cause and its stack trace are not attached, and nothing is
			// rethrown to the caller.
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getName", _o);
		}
		return value;
	}
	 
		 	/**
		 	 * The remote side answers with a byte array rather than an object; ByteArrayToHList,
		 	 * inherited from the base class, decodes it into the HListInterface returned here, and
		 	 * an IOException leaves the result null.
		 	 */
		 	public com.ralnoro.collection.hlist.HListInterface 
	getParent() {
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getParent");
			
		byte[] returnByteArray = mObject.getParent();
		// Decoding runs inside the try block, so if it throws IOException that is broadcast the
		// same way as a failure of the remote call; other exceptions from decoding reach the
		// caller after _RemoteObject_exit.
		com.ralnoro.collection.hlist.HListInterface hlistRetValue = this.ByteArrayToHList(returnByteArray);
		value = hlistRetValue;
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getParent", _o);
		}
		return value;
	}
	 
		 	public com.ralnoro.collection.hlist.HListInterface 
	load(double keepOpen) {
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("load");
			
		byte[] returnByteArray = mObject.load(keepOpen);
		com.ralnoro.collection.hlist.HListInterface hlistRetValue = this.ByteArrayToHList(returnByteArray);
		value = hlistRetValue;
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("load", _o);
		}
		return value;
	}
	 
		 	/**
		 	 * Setters return nothing, so a failed call shows up only through whatever receives
		 	 * _RemoteObject_broadcast. The proxy keeps no local copy of the name, so a getName
		 	 * afterwards asks the remote object again rather than returning what was passed here.
		 	 */
		 	public void 
	setName(java.lang.String ivName) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setName");
			
			mObject.setName(ivName);
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setName", _o);
		}
		return;
	}
	 
		 	/**
		 	 * Decoded like getParent; an IOException yields null, not an empty list, so callers
		 	 * that iterate the result must check for null.
		 	 */
		 	public com.ralnoro.collection.hlist.HListInterface 
	list() {
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("list");
			
		byte[] returnByteArray = mObject.list();
		com.ralnoro.collection.hlist.HListInterface hlistRetValue = this.ByteArrayToHList(returnByteArray);
		value = hlistRetValue;
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("list", _o);
		}
		return value;
	}
	 
		 	/**
		 	 * Numeric results start at 0, so a save that fails with IOException returns 0, which
		 	 * cannot be told apart from a remote result of 0 without watching the broadcast.
		 	 */
		 	public double 
	save() {
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("save");
			
			value = mObject.save();
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("save", _o);
		}
		return value;
	}
	 
		 	public java.lang.String 
	getType() {
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getType");
			
			value = mObject.getType();
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getType", _o);
		}
		return value;
	}
	 
		 	/**
		 	 * Same 0-on-IOException rule as save applies to the value returned here.
		 	 */
		 	public double 
	delete() {
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("delete");
			
			value = mObject.delete();
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("delete", _o);
		}
		return value;
	}
	 
		 	/**
		 	 * The copy comes back as an encoded byte array and is returned as a decoded
		 	 * HListInterface, not as a new proxy object.
		 	 */
		 	public com.ralnoro.collection.hlist.HListInterface 
	duplicate() {
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("duplicate");
			
		byte[] returnByteArray = mObject.duplicate();
		com.ralnoro.collection.hlist.HListInterface hlistRetValue = this.ByteArrayToHList(returnByteArray);
		value = hlistRetValue;
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("duplicate", _o);
		}
		return value;
	}
	 
		 	/**
		 	 * Arguments typed Object are converted before sending: a RemoteBaseClient proxy is
		 	 * replaced by the remote object it holds, anything else goes as given, and the result
		 	 * must then cast to org.omg.CORBA.Object.
		 	 */
		 	public double 
	addURL(Object mURL) {
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("addURL");
			
		Object remote_mURL = mURL;
		// Example: passing another proxy sends its _RemoteObject_getObject result; passing a CORBA
		// object sends it unchanged; passing a String throws ClassCastException at the cast below,
		// which is not an IOException and so reaches the caller after _RemoteObject_exit runs. A
		// null argument fails the instanceof test, casts cleanly and is sent as null.
		if (mURL instanceof com.ralnoro.rmi.RemoteBaseClient) {
			remote_mURL = ((com.ralnoro.rmi.RemoteBaseClient) mURL)._RemoteObject_getObject();
		}
		
			value = mObject.addURL((org.omg.CORBA.Object) remote_mURL);
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("addURL", _o);
		}
		return value;
	}
	 
		 	/**
		 	 * The URL list is read back as an encoded HListInterface, while addURL and removeURL
		 	 * send single items as CORBA references.
		 	 */
		 	public com.ralnoro.collection.hlist.HListInterface 
	getURLs() {
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getURLs");
			
		byte[] returnByteArray = mObject.getURLs();
		com.ralnoro.collection.hlist.HListInterface hlistRetValue = this.ByteArrayToHList(returnByteArray);
		value = hlistRetValue;
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getURLs", _o);
		}
		return value;
	}
	 
		 	/**
		 	 * The day is forwarded exactly as given; no check or conversion of the string happens
		 	 * on this side.
		 	 */
		 	public void 
	setDayOfWeek(java.lang.String ivDay) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setDayOfWeek");
			
			mObject.setDayOfWeek(ivDay);
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setDayOfWeek", _o);
		}
		return;
	}
	 
		 	public java.lang.String 
	getDayOfWeek() {
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getDayOfWeek");
			
			value = mObject.getDayOfWeek();
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getDayOfWeek", _o);
		}
		return value;
	}
	 
		 	/**
		 	 * flag is passed through as a double and not interpreted here; the double result is
		 	 * the remote return value, or 0 after an IOException.
		 	 */
		 	public double 
	saveValues(double flag) {
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("saveValues");
			
			value = mObject.saveValues(flag);
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("saveValues", _o);
		}
		return value;
	}
	 
		 	/**
		 	 * Unwraps ivNode the same way addURL does. The node goes out as a CORBA reference, yet
		 	 * getOwningNode brings it back as a decoded HListInterface, so what is set and what is
		 	 * read have different types.
		 	 */
		 	public void 
	setOwningNode(Object ivNode) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setOwningNode");
			
		Object remote_ivNode = ivNode;
		if (ivNode instanceof com.ralnoro.rmi.RemoteBaseClient) {
			remote_ivNode = ((com.ralnoro.rmi.RemoteBaseClient) ivNode)._RemoteObject_getObject();
		}
		
			mObject.setOwningNode((org.omg.CORBA.Object) remote_ivNode);
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setOwningNode", _o);
		}
		return;
	}
	 
		 	public com.ralnoro.collection.hlist.HListInterface 
	getOwningNode() {
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getOwningNode");
			
		byte[] returnByteArray = mObject.getOwningNode();
		com.ralnoro.collection.hlist.HListInterface hlistRetValue = this.ByteArrayToHList(returnByteArray);
		value = hlistRetValue;
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getOwningNode", _o);
		}
		return value;
	}
	 
		 	/**
		 	 * Returns null after an IOException, like every other string getter here.
		 	 */
		 	public java.lang.String 
	getOwningNodeType() {
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getOwningNodeType");
			
			value = mObject.getOwningNodeType();
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getOwningNodeType", _o);
		}
		return value;
	}
	 
		 	public java.lang.String 
	getReason() {
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getReason");
			
			value = mObject.getReason();
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getReason", _o);
		}
		return value;
	}
	 
		 	public void 
	setReason(java.lang.String ivReason) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setReason");
			
			mObject.setReason(ivReason);
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setReason", _o);
		}
		return;
	}
	 
		 	/**
		 	 * Flags such as this one travel as strings, not booleans; the proxy passes them
		 	 * through untouched in both directions.
		 	 */
		 	public java.lang.String 
	getActive() {
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getActive");
			
			value = mObject.getActive();
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getActive", _o);
		}
		return value;
	}
	 
		 	public void 
	setActive(java.lang.String ivFlag) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setActive");
			
			mObject.setActive(ivFlag);
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setActive", _o);
		}
		return;
	}
	 
		 	/**
		 	 * Times and dates are exchanged as strings in whatever format the remote object uses;
		 	 * this proxy never parses or validates them.
		 	 */
		 	public java.lang.String 
	getBeginTime() {
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getBeginTime");
			
			value = mObject.getBeginTime();
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getBeginTime", _o);
		}
		return value;
	}
	 
		 	public void 
	setBeginTime(java.lang.String ivTime) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setBeginTime");
			
			mObject.setBeginTime(ivTime);
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setBeginTime", _o);
		}
		return;
	}
	 
		 	public java.lang.String 
	getEndTime() {
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getEndTime");
			
			value = mObject.getEndTime();
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getEndTime", _o);
		}
		return value;
	}
	 
		 	public void 
	setEndTime(java.lang.String ivTime) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setEndTime");
			
			mObject.setEndTime(ivTime);
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setEndTime", _o);
		}
		return;
	}
	 
		 	public java.lang.String 
	getBeginDate() {
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getBeginDate");
			
			value = mObject.getBeginDate();
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getBeginDate", _o);
		}
		return value;
	}
	 
		 	public void 
	setBeginDate(java.lang.String ivDate) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setBeginDate");
			
			mObject.setBeginDate(ivDate);
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setBeginDate", _o);
		}
		return;
	}
	 
		 	public java.lang.String 
	getEndDate() {
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getEndDate");
			
			value = mObject.getEndDate();
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getEndDate", _o);
		}
		return value;
	}
	 
		 	public void 
	setEndDate(java.lang.String ivDate) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setEndDate");
			
			mObject.setEndDate(ivDate);
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setEndDate", _o);
		}
		return;
	}
	 
		 	/**
		 	 * Pairs with getType; both go straight to the remote object, so a value set here is
		 	 * seen by the next getType only if the remote side stores it.
		 	 */
		 	public void 
	setType(java.lang.String ivType) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setType");
			
			mObject.setType(ivType);
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setType", _o);
		}
		return;
	}
	 
		 	public void 
	setRecurrencePattern(java.lang.String ivPattern) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setRecurrencePattern");
			
			mObject.setRecurrencePattern(ivPattern);
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setRecurrencePattern", _o);
		}
		return;
	}
	 
		 	public java.lang.String 
	getRecurrencePattern() {
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getRecurrencePattern");
			
			value = mObject.getRecurrencePattern();
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getRecurrencePattern", _o);
		}
		return value;
	}
	 
		 	/**
		 	 * Day and week numbers are sent as doubles; a fractional or out-of-range value is
		 	 * passed on unchanged, since nothing here rounds or range-checks it.
		 	 */
		 	public void 
	setDayOfMonth(double ivDay) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setDayOfMonth");
			
			mObject.setDayOfMonth(ivDay);
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setDayOfMonth", _o);
		}
		return;
	}
	 
		 	public double 
	getDayOfMonth() {
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getDayOfMonth");
			
			value = mObject.getDayOfMonth();
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getDayOfMonth", _o);
		}
		return value;
	}
	 
		 	public void 
	setWeekInMonth(double ivWeek) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setWeekInMonth");
			
			mObject.setWeekInMonth(ivWeek);
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setWeekInMonth", _o);
		}
		return;
	}
	 
		 	public double 
	getWeekInMonth() {
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getWeekInMonth");
			
			value = mObject.getWeekInMonth();
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getWeekInMonth", _o);
		}
		return value;
	}
	 
		 	public void 
	setLastDayOfMonth(java.lang.String ivFlag) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setLastDayOfMonth");
			
			mObject.setLastDayOfMonth(ivFlag);
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setLastDayOfMonth", _o);
		}
		return;
	}
	 
		 	public java.lang.String 
	getLastDayOfMonth() {
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getLastDayOfMonth");
			
			value = mObject.getLastDayOfMonth();
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getLastDayOfMonth", _o);
		}
		return value;
	}
	 
		 	/**
		 	 * Reads the exception list as an encoded HListInterface, while addOutageException and
		 	 * removeOutageException send single items as CORBA references.
		 	 */
		 	public com.ralnoro.collection.hlist.HListInterface 
	getOutageExceptions() {
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getOutageExceptions");
			
		byte[] returnByteArray = mObject.getOutageExceptions();
		com.ralnoro.collection.hlist.HListInterface hlistRetValue = this.ByteArrayToHList(returnByteArray);
		value = hlistRetValue;
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getOutageExceptions", _o);
		}
		return value;
	}
	 
		 	/**
		 	 * Unwraps the argument like addURL; the double result is the remote return value, or 0
		 	 * after an IOException.
		 	 */
		 	public double 
	addOutageException(Object outageException) {
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("addOutageException");
			
		Object remote_outageException = outageException;
		if (outageException instanceof com.ralnoro.rmi.RemoteBaseClient) {
			remote_outageException = ((com.ralnoro.rmi.RemoteBaseClient) outageException)._RemoteObject_getObject();
		}
		
			value = mObject.addOutageException((org.omg.CORBA.Object) remote_outageException);
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("addOutageException", _o);
		}
		return value;
	}
	 
		 	/**
		 	 * Same unwrapping and 0-on-IOException rule as addOutageException.
		 	 */
		 	public double 
	removeOutageException(Object outageException) {
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("removeOutageException");
			
		Object remote_outageException = outageException;
		if (outageException instanceof com.ralnoro.rmi.RemoteBaseClient) {
			remote_outageException = ((com.ralnoro.rmi.RemoteBaseClient) outageException)._RemoteObject_getObject();
		}
		
			value = mObject.removeOutageException((org.omg.CORBA.Object) remote_outageException);
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("removeOutageException", _o);
		}
		return value;
	}
	 
		 	/**
		 	 * One remote call; nothing local is cleared because this proxy holds no list of its
		 	 * own.
		 	 */
		 	public void 
	clearOutageExceptions() {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("clearOutageExceptions");
			
			mObject.clearOutageExceptions();
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("clearOutageExceptions", _o);
		}
		return;
	}
	 
		 	/**
		 	 * Each of the seven weekday getters and setters below forwards one string to or from
		 	 * the remote object, so setting all seven days costs seven separate remote round
		 	 * trips, each with its own enter and exit.
		 	 */
		 	public java.lang.String 
	getSunday() {
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getSunday");
			
			value = mObject.getSunday();
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getSunday", _o);
		}
		return value;
	}
	 
		 	public void 
	setSunday(java.lang.String ivSunday) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setSunday");
			
			mObject.setSunday(ivSunday);
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setSunday", _o);
		}
		return;
	}
	 
		 	public java.lang.String 
	getMonday() {
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getMonday");
			
			value = mObject.getMonday();
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getMonday", _o);
		}
		return value;
	}
	 
		 	public void 
	setMonday(java.lang.String ivMonday) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setMonday");
			
			mObject.setMonday(ivMonday);
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setMonday", _o);
		}
		return;
	}
	 
		 	public java.lang.String 
	getTuesday() {
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getTuesday");
			
			value = mObject.getTuesday();
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getTuesday", _o);
		}
		return value;
	}
	 
		 	public void 
	setTuesday(java.lang.String ivTuesday) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setTuesday");
			
			mObject.setTuesday(ivTuesday);
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setTuesday", _o);
		}
		return;
	}
	 
		 	public java.lang.String 
	getWednesday() {
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getWednesday");
			
			value = mObject.getWednesday();
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getWednesday", _o);
		}
		return value;
	}
	 
		 	public void 
	setWednesday(java.lang.String ivWednesday) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setWednesday");
			
			mObject.setWednesday(ivWednesday);
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setWednesday", _o);
		}
		return;
	}
	 
		 	public java.lang.String 
	getThursday() {
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getThursday");
			
			value = mObject.getThursday();
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getThursday", _o);
		}
		return value;
	}
	 
		 	public void 
	setThursday(java.lang.String ivThursday) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setThursday");
			
			mObject.setThursday(ivThursday);
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setThursday", _o);
		}
		return;
	}
	 
		 	public java.lang.String 
	getFriday() {
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getFriday");
			
			value = mObject.getFriday();
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getFriday", _o);
		}
		return value;
	}
	 
		 	public void 
	setFriday(java.lang.String ivFriday) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setFriday");
			
			mObject.setFriday(ivFriday);
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setFriday", _o);
		}
		return;
	}
	 
		 	public java.lang.String 
	getSaturday() {
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getSaturday");
			
			value = mObject.getSaturday();
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getSaturday", _o);
		}
		return value;
	}
	 
		 	public void 
	setSaturday(java.lang.String ivSaturday) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setSaturday");
			
			mObject.setSaturday(ivSaturday);
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setSaturday", _o);
		}
		return;
	}
	 
		 	public java.lang.String 
	getNotes() {
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getNotes");
			
			value = mObject.getNotes();
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getNotes", _o);
		}
		return value;
	}
	 
		 	public void 
	setNotes(java.lang.String ivNotes) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setNotes");
			
			mObject.setNotes(ivNotes);
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setNotes", _o);
		}
		return;
	}
	 
		 	/**
		 	 * Both strings go out in a single remote call, user id first and description second.
		 	 */
		 	public void 
	submitLogEntry(java.lang.String ivUserid, java.lang.String ivDesc) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("submitLogEntry");
			
			mObject.submitLogEntry(ivUserid, ivDesc);
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("submitLogEntry", _o);
		}
		return;
	}
	 
		 	/**
		 	 * Same unwrapping as addURL; a null or non-CORBA argument behaves as described there.
		 	 */
		 	public double 
	removeURL(Object mURL) {
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("removeURL");
			
		Object remote_mURL = mURL;
		if (mURL instanceof com.ralnoro.rmi.RemoteBaseClient) {
			remote_mURL = ((com.ralnoro.rmi.RemoteBaseClient) mURL)._RemoteObject_getObject();
		}
		
			value = mObject.removeURL((org.omg.CORBA.Object) remote_mURL);
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("removeURL", _o);
		}
		return value;
	}
	 
		 	public double 
	clearURLs() {
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("clearURLs");
			
			value = mObject.clearURLs();
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("clearURLs", _o);
		}
		return value;
	}
	 
		 	/**
		 	 * Unlike load, which returns decoded data, this returns only the remote double result,
		 	 * and 0 after an IOException.
		 	 */
		 	public double 
	loadKeepOpen(double load, double keepOpen) {
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("loadKeepOpen");
			
			value = mObject.loadKeepOpen(load, keepOpen);
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("loadKeepOpen", _o);
		}
		return value;
	}
	 
		 	/**
		 	 * Unwraps ivParent like addURL; a null argument is sent as null and a non-CORBA,
		 	 * non-proxy argument throws ClassCastException.
		 	 */
		 	public void 
	addParent(Object ivParent) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("addParent");
			
		Object remote_ivParent = ivParent;
		if (ivParent instanceof com.ralnoro.rmi.RemoteBaseClient) {
			remote_ivParent = ((com.ralnoro.rmi.RemoteBaseClient) ivParent)._RemoteObject_getObject();
		}
		
			mObject.addParent((org.omg.CORBA.Object) remote_ivParent);
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("addParent", _o);
		}
		return;
	}
	 
		 	/**
		 	 * Mirror of addParent with the same argument handling.
		 	 */
		 	public void 
	removeParent(Object ivParent) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("removeParent");
			
		Object remote_ivParent = ivParent;
		if (ivParent instanceof com.ralnoro.rmi.RemoteBaseClient) {
			remote_ivParent = ((com.ralnoro.rmi.RemoteBaseClient) ivParent)._RemoteObject_getObject();
		}
		
			mObject.removeParent((org.omg.CORBA.Object) remote_ivParent);
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("removeParent", _o);
		}
		return;
	}
	 
		 	/**
		 	 * The identifier comes back as a double; after an IOException it is 0.
		 	 */
		 	public double 
	getID() {
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getID");
			
			value = mObject.getID();
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getID", _o);
		}
		return value;
	}
	 
		 	/**
		 	 * No values are cached in this proxy, so the refresh acts only on the remote object
		 	 * and its result is the remote double, or 0 on IOException.
		 	 */
		 	public double 
	refresh() {
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("refresh");
			
			value = mObject.refresh();
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("refresh", _o);
		}
		return value;
	}
	 
		 	public double 
	refreshParents() {
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("refreshParents");
			
			value = mObject.refreshParents();
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("refreshParents", _o);
		}
		return value;
	}
	 
		 	public java.lang.String 
	getModuser() {
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getModuser");
			
			value = mObject.getModuser();
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getModuser", _o);
		}
		return value;
	}
	 
		 	/**
		 	 * flag is forwarded as a double without interpretation.
		 	 */
		 	public double 
	saveWithAuditLogFlag(double flag) {
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("saveWithAuditLogFlag");
			
			value = mObject.saveWithAuditLogFlag(flag);
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("saveWithAuditLogFlag", _o);
		}
		return value;
	}
	 
		 	/**
		 	 * Same 0-on-IOException rule as save.
		 	 */
		 	public double 
	forceSave() {
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("forceSave");
			
			value = mObject.forceSave();
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("forceSave", _o);
		}
		return value;
	}
	 
		 	public java.lang.String 
	getDeleteFlag() {
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getDeleteFlag");
			
			value = mObject.getDeleteFlag();
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getDeleteFlag", _o);
		}
		return value;
	}
	 
		 	public java.lang.String 
	getCreated() {
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getCreated");
			
			value = mObject.getCreated();
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getCreated", _o);
		}
		return value;
	}
	 
		 	public java.lang.String 
	getModified() {
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getModified");
			
			value = mObject.getModified();
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getModified", _o);
		}
		return value;
	}
	 
		 	public java.lang.String 
	getDeleted() {
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getDeleted");
			
			value = mObject.getDeleted();
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getDeleted", _o);
		}
		return value;
	}
	 
		 	public java.lang.String 
	getSasSupplied() {
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getSasSupplied");
			
			value = mObject.getSasSupplied();
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getSasSupplied", _o);
		}
		return value;
	}
	 
		 	public void 
	setSasSupplied(java.lang.String ivSasSupplied) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setSasSupplied");
			
			mObject.setSasSupplied(ivSasSupplied);
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setSasSupplied", _o);
		}
		return;
	}
	 
		 	/**
		 	 * The count comes back as a double; 0 after an IOException.
		 	 */
		 	public double 
	getUpdateCount() {
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getUpdateCount");
			
			value = mObject.getUpdateCount();
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getUpdateCount", _o);
		}
		return value;
	}
	 
		 	public double 
	getMasterId() {
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter("getMasterId");
			
			value = mObject.getMasterId();
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("getMasterId", _o);
		}
		return value;
	}
	 
		 	/**
		 	 * The id is sent as a double; no rounding or range check happens here.
		 	 */
		 	public void 
	setMasterId(double ivMasterId) {
		Object _o = null;
		try {
			_o = _RemoteObject_enter("setMasterId");
			
			mObject.setMasterId(ivMasterId);
					
		} catch (java.io.IOException e) {
			_RemoteObject_broadcast(new java.io.IOException(e.toString()));
		} finally {
			_RemoteObject_exit("setMasterId", _o);
		}
		return;
	}
	 
	/**
	 * Shared by all instances; null until the first _getDelegateInterfaceClass call, then the
	 * cached Class.
	 */
	static Class outageInterfaceClass;	
	/**
	 * Cache for _getDelegateClass, filled on its first successful call.
	 */
	static Class outageDelegateClass;
	
	
	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so
	 * the delegate getters need no throws clause; only the message is kept, not the original
	 * exception as its cause.
	 */
	static Class classForName(String name)
	{
		try 
		{
			// Class.forName resolves the name through this class's loader and initializes the
			// named class if it has not been initialized yet.
			return Class.forName(name);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
