/*
 * Gives callers a local MEASURABLENODEInterface whose methods work on the object held in mObject.
 * That field is read from the base client only after _RemoteObject_getInstance or
 * _RemoteObject_newInstance has run, and stop clears it again, so one of those two calls must come
 * before any forwarding method. Each forwarding method puts its single call on mObject between
 * _RemoteObject_enter and _RemoteObject_exit and labels both with its own method name; exit sits
 * in a finally block. Only java.io.IOException, which includes java.rmi.RemoteException, is
 * caught, and any other exception reaches the caller. The delegate class is looked up by name once
 * and shared through a static field.
 */
package com.ralnoro.solutions.itms.slm.proxies;

/**
 * RMI client proxy that forwards every MEASURABLENODE call to the remote object.
 * An I/O failure is broadcast to the listeners and the call returns its default value.
 */
public class _rprxRemoteMEASURABLENODEClient extends com.ralnoro.rmi.RMIBaseClient implements MEASURABLENODEInterface,com.ralnoro.ComponentInterface, com.ralnoro.rmi.DelegationModelInterface {


	/**
	 * Clears mObject before calling the base stop. After this, any forwarding call throws
	 * NullPointerException until _RemoteObject_getInstance or _RemoteObject_newInstance sets the
	 * field again.
	 */
	public void 	stop() {
		mObject = null;
		super.stop();
	}

	/**
	 * Every forwarding method uses this reference. It is null from construction until one of the
	 * two instance methods runs, and null again after stop. A forwarding call made while it is
	 * null throws NullPointerException, which the IOException handlers do not catch, but
	 * _RemoteObject_exit still runs in the finally block.
	 */
	private _rprxRemoteMEASURABLENODE mObject = null;
	/**
	 * Sets only naming and delegation options on the base client and fetches no object, so mObject
	 * is still null when the constructor returns. The local name is the same MEASURABLENODE name
	 * qualified with this package.
	 */
	public _rprxRemoteMEASURABLENODEClient() {
		_RemoteObject_setName ( "MEASURABLENODE" );
		// The reuse flag is fixed at false for every instance of this client.
		_RemoteObject_setReuseSingleDelegate ( false );
		_RemoteObject_setLocalName ( "com.ralnoro.solutions.itms.slm.proxies.MEASURABLENODE" );
	}

	/**
	 * Lets the base class run first and only then reads the object with _RemoteObject_getObject,
	 * so mObject reflects the outcome of that call. If the base call throws, the assignment is
	 * skipped and mObject keeps its previous value. The cast throws ClassCastException if the
	 * object returned is not a _rprxRemoteMEASURABLENODE.
	 */
	public synchronized void _RemoteObject_getInstance () throws Exception {
		super._RemoteObject_getInstance ();
		mObject = (_rprxRemoteMEASURABLENODE)_RemoteObject_getObject ();
	}

	/**
	 * Follows the same sequence as _RemoteObject_getInstance but starts from
	 * _RemoteObject_newInstance. Both methods are synchronized on this client, so their base calls
	 * and their assignments to mObject cannot interleave.
	 */
	public synchronized void _RemoteObject_newInstance () throws Exception {
		super._RemoteObject_newInstance ();
		mObject = (_rprxRemoteMEASURABLENODE)_RemoteObject_getObject ();
	}

	/**
	 * Returns the fixed value 12, whatever the state of mObject.
	 */
	public int _RemoteObject_version() {
		return 12;
	}

	public void _setRemoteHandle ( Object oHandle ) {
	}

	// Cached on first lookup
	static Class delegateClass;
	/**
	 * The first call finds delegateClass null, resolves the name through classForName and stores
	 * the result. Later calls return the stored Class without a lookup. The field is static, so
	 * one resolution serves every instance of this client. If the lookup throws
	 * NoClassDefFoundError, nothing is stored and the next call tries again.
	 */
	public java.lang.Class _getDelegateClass () {
		if ( delegateClass != null ) return delegateClass;
		return delegateClass = classForName ( "com.ralnoro.solutions.itms.slm.proxies.MEASURABLENODEDelegate" );
	}

	/**
	 * Does nothing on this side; the constructor call reaches the object in mObject only through
	 * newRemoteObject.
	 */
	public void _RemoteConstructor () throws Exception ,java.rmi.RemoteException {
	}

	/**
	 * Calls mObject directly, with no enter and exit bracket and no catch. Unlike the interface
	 * methods, any exception, IOException included, reaches the caller. mObject must already have
	 * been set by one of the two instance methods.
	 */
	public void newRemoteObject() throws Exception {
		mObject._RemoteConstructor();
	}

	// Methods
	/**
	 * 	Returns  the name of this node
	 */
	public java.lang.String getName(){
		// Starting at null means a caught failure and a null from the other side both reach the
		// caller as null. Example: if the call throws RemoteException, value is never assigned,
		// the exception is broadcast, exit runs, and getName returns null.
		java.lang.String value = null;
		Object _o = null;
		try {
			// If _RemoteObject_enter itself throws an IOException, _o stays null and the finally
			// block calls _RemoteObject_exit with null. So exit runs on every call, even one where
			// enter did not complete.
			_o = _RemoteObject_enter ( "getName" );
			// Reached only after enter has returned; value changes only if this call completes
			// without throwing.
			value = mObject.getName();
		} catch ( java.io.IOException e ) {
			// Catches only the java.io.IOException family. RuntimeExceptions and errors from
			// mObject skip this block but still pass through the finally block below.
			_RemoteObject_broadcast ( e );
		} finally {
			// Must use the same label as the enter call above, and it hands back unchanged
			// whatever enter returned.
			_RemoteObject_exit ( "getName", _o );
		}
		return value;
	}
	/**
	 * 	This function returns the parent of the current object.
	 */
	public com.ralnoro.collection.hlist.HListInterface getParent(){
		// A null result here may mean either that the other side returned null or that an I/O
		// failure was caught.
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getParent" );
			value = mObject.getParent();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getParent", _o );
		}
		return value;
	}
	/**
	 * Passes the double argument through unchanged and returns the HListInterface from mObject, or
	 * null when an IOException is caught.
	 */
	public com.ralnoro.collection.hlist.HListInterface load(double load){
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "load" );
			value = mObject.load(load);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "load", _o );
		}
		return value;
	}
	/**
	 * This sets the name of this node
	 */
	public void setName(java.lang.String name){
		// A void forwarder has no result to default. A caught IOException therefore gives the
		// caller no sign through the return; the only trace is the broadcast.
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setName" );
			mObject.setName(name);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setName", _o );
		}
	}
	/**
	 * Follows the same bracket as getParent, using the label list for both enter and exit.
	 */
	public com.ralnoro.collection.hlist.HListInterface list(){
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "list" );
			value = mObject.list();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "list", _o );
		}
		return value;
	}
	/**
	 * Saves a newly added object or updates an existing one with new data
	 */
	public double save(){
		// Example: a save that fails with an IOException leaves value at its initial 0, and the
		// caller receives 0.0. A genuine result of 0 looks the same, so the number alone does not
		// separate the two cases.
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "save" );
			value = mObject.save();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "save", _o );
		}
		return value;
	}
	/**
	 * Deletes this object
	 */
	public double delete(){
		// Like save, returns 0.0 when an IOException stops the call before a result arrives.
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "delete" );
			value = mObject.delete();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "delete", _o );
		}
		return value;
	}
	/**
	 *  Duplicates this object
	 */
	public com.ralnoro.collection.hlist.HListInterface duplicate(){
		// Returns the HListInterface from mObject, or null after a caught IOException.
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "duplicate" );
			value = mObject.duplicate();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "duplicate", _o );
		}
		return value;
	}
	/**
	 * Adds a URL to this object
	 */
	public double addURL(java.lang.Object url){
		// The url argument is typed Object and goes to mObject exactly as given; this side checks
		// nothing, so a null url is forwarded as null.
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "addURL" );
			value = mObject.addURL(url);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "addURL", _o );
		}
		return value;
	}
	/**
	 * Returns the URLs of this object
	 */
	public com.ralnoro.collection.hlist.HListInterface getURLs(){
		// Returns null, not an empty list, when the call fails with an IOException.
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getURLs" );
			value = mObject.getURLs();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getURLs", _o );
		}
		return value;
	}
	/**
	 * 	Returns  a version number for a particular object
	 */
	public java.lang.String getVersion(){
		// Returns the version string from mObject. It has nothing to do with
		// _RemoteObject_version, which returns a local constant.
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getVersion" );
			value = mObject.getVersion();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getVersion", _o );
		}
		return value;
	}
	/**
	 *  sets the version number value
	 */
	public void setVersion(java.lang.String version){
		// Forwards the string to mObject and leaves the local _RemoteObject_version value
		// untouched.
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setVersion" );
			mObject.setVersion(version);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setVersion", _o );
		}
	}
	/**
	 * Sets the day of week
	 */
	public void setDayOfWeek(java.lang.String dayOfWeek){
		// Every setter makes its own call with its own enter and exit pair, so setting several
		// schedule fields costs one call on mObject per field.
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setDayOfWeek" );
			mObject.setDayOfWeek(dayOfWeek);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setDayOfWeek", _o );
		}
	}
	/**
	 * Returns the day of week
	 */
	public java.lang.String getDayOfWeek(){
		// Returns null after a caught IOException, as the other String getters do.
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getDayOfWeek" );
			value = mObject.getDayOfWeek();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getDayOfWeek", _o );
		}
		return value;
	}
	/**
	 * Forwards node as given and returns the double from mObject, or 0.0 when an IOException is
	 * caught.
	 */
	public double validate(java.lang.Object node){
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "validate" );
			value = mObject.validate(node);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "validate", _o );
		}
		return value;
	}
	/**
	 * The upper-case accessors that follow keep the exact method names of the interface, and each
	 * passes that exact name to enter and exit.
	 */
	public java.lang.String getROLLUP_THIS_NODE(){
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getROLLUP_THIS_NODE" );
			value = mObject.getROLLUP_THIS_NODE();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getROLLUP_THIS_NODE", _o );
		}
		return value;
	}
	/**
	 * Passes the string through unchanged; nothing on this side checks its content.
	 */
	public void setROLLUP_THIS_NODE(java.lang.String rollupThisNode){
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setROLLUP_THIS_NODE" );
			mObject.setROLLUP_THIS_NODE(rollupThisNode);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setROLLUP_THIS_NODE", _o );
		}
	}
	/**
	 * Returns the value held by mObject, or null if the call fails with an IOException.
	 */
	public java.lang.String getCHANGED_START_OF_WEEK(){
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getCHANGED_START_OF_WEEK" );
			value = mObject.getCHANGED_START_OF_WEEK();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getCHANGED_START_OF_WEEK", _o );
		}
		return value;
	}
	/**
	 * As a void setter, it gives the caller no result to check after a caught failure.
	 */
	public void setCHANGED_START_OF_WEEK(java.lang.String changedStartOfWeek){
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setCHANGED_START_OF_WEEK" );
			mObject.setCHANGED_START_OF_WEEK(changedStartOfWeek);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setCHANGED_START_OF_WEEK", _o );
		}
	}
	/**
	 * Follows the same String getter pattern, labelled getCHANGED_TABLE_LABEL.
	 */
	public java.lang.String getCHANGED_TABLE_LABEL(){
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getCHANGED_TABLE_LABEL" );
			value = mObject.getCHANGED_TABLE_LABEL();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getCHANGED_TABLE_LABEL", _o );
		}
		return value;
	}
	/**
	 * Forwards changedTableLabel unchanged, labelled setCHANGED_TABLE_LABEL.
	 */
	public void setCHANGED_TABLE_LABEL(java.lang.String changedTableLabel){
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setCHANGED_TABLE_LABEL" );
			mObject.setCHANGED_TABLE_LABEL(changedTableLabel);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setCHANGED_TABLE_LABEL", _o );
		}
	}
	/**
	 * Returns null both for a null from mObject and for a caught IOException.
	 */
	public java.lang.String getCHANGED_SCORE_CALCULATION(){
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getCHANGED_SCORE_CALCULATION" );
			value = mObject.getCHANGED_SCORE_CALCULATION();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getCHANGED_SCORE_CALCULATION", _o );
		}
		return value;
	}
	/**
	 * Passes the argument straight to mObject, bracketed by enter and exit.
	 */
	public void setCHANGED_SCORE_CALCULATION(java.lang.String changedScoreCalculation){
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setCHANGED_SCORE_CALCULATION" );
			mObject.setCHANGED_SCORE_CALCULATION(changedScoreCalculation);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setCHANGED_SCORE_CALCULATION", _o );
		}
	}
	/**
	 * Same getter shape; the label must match the method name for enter and exit to pair up.
	 */
	public java.lang.String getCHANGED_TARGET_CALCULATION(){
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getCHANGED_TARGET_CALCULATION" );
			value = mObject.getCHANGED_TARGET_CALCULATION();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getCHANGED_TARGET_CALCULATION", _o );
		}
		return value;
	}
	/**
	 * Forwards changedTargetCalculation unchanged.
	 */
	public void setCHANGED_TARGET_CALCULATION(java.lang.String changedTargetCalculation){
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setCHANGED_TARGET_CALCULATION" );
			mObject.setCHANGED_TARGET_CALCULATION(changedTargetCalculation);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setCHANGED_TARGET_CALCULATION", _o );
		}
	}
	/**
	 * Returns the string from mObject, or null after a caught IOException.
	 */
	public java.lang.String getCHANGED_COMPOSITE_CALCULATION(){
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getCHANGED_COMPOSITE_CALCULATION" );
			value = mObject.getCHANGED_COMPOSITE_CALCULATION();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getCHANGED_COMPOSITE_CALCULATION", _o );
		}
		return value;
	}
	/**
	 * Void forwarder; any RuntimeException from mObject reaches the caller after exit has run.
	 */
	public void setCHANGED_COMPOSITE_CALCULATION(java.lang.String changedCompositeCalculation){
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setCHANGED_COMPOSITE_CALCULATION" );
			mObject.setCHANGED_COMPOSITE_CALCULATION(changedCompositeCalculation);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setCHANGED_COMPOSITE_CALCULATION", _o );
		}
	}
	/**
	 * Same pattern; a failure shows up to the caller only as null.
	 */
	public java.lang.String getCHANGED_OUTAGES_POST_FACTO(){
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getCHANGED_OUTAGES_POST_FACTO" );
			value = mObject.getCHANGED_OUTAGES_POST_FACTO();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getCHANGED_OUTAGES_POST_FACTO", _o );
		}
		return value;
	}
	/**
	 * Forwards changedOutagesPostFacto unchanged.
	 */
	public void setCHANGED_OUTAGES_POST_FACTO(java.lang.String changedOutagesPostFacto){
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setCHANGED_OUTAGES_POST_FACTO" );
			mObject.setCHANGED_OUTAGES_POST_FACTO(changedOutagesPostFacto);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setCHANGED_OUTAGES_POST_FACTO", _o );
		}
	}
	/**
	 * Returns null on a caught IOException.
	 */
	public java.lang.String getCHANGED_CUSTOM_CODE(){
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getCHANGED_CUSTOM_CODE" );
			value = mObject.getCHANGED_CUSTOM_CODE();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getCHANGED_CUSTOM_CODE", _o );
		}
		return value;
	}
	/**
	 * Passes changedCustomCode through to mObject as is.
	 */
	public void setCHANGED_CUSTOM_CODE(java.lang.String changedCustomCode){
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setCHANGED_CUSTOM_CODE" );
			mObject.setCHANGED_CUSTOM_CODE(changedCustomCode);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setCHANGED_CUSTOM_CODE", _o );
		}
	}
	/**
	 * Follows the String getter pattern, labelled getCHANGED_CALCULATION_METHOD.
	 */
	public java.lang.String getCHANGED_CALCULATION_METHOD(){
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getCHANGED_CALCULATION_METHOD" );
			value = mObject.getCHANGED_CALCULATION_METHOD();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getCHANGED_CALCULATION_METHOD", _o );
		}
		return value;
	}
	/**
	 * Forwards the argument unchanged.
	 */
	public void setCHANGED_CALCULATION_METHOD(java.lang.String changedCalculationMethod){
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setCHANGED_CALCULATION_METHOD" );
			mObject.setCHANGED_CALCULATION_METHOD(changedCalculationMethod);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setCHANGED_CALCULATION_METHOD", _o );
		}
	}
	/**
	 * Returns null on a caught IOException.
	 */
	public java.lang.String getCHANGED_NODE_NAME(){
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getCHANGED_NODE_NAME" );
			value = mObject.getCHANGED_NODE_NAME();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getCHANGED_NODE_NAME", _o );
		}
		return value;
	}
	/**
	 * Forwards changedNodeName unchanged; it is a separate call from setName.
	 */
	public void setCHANGED_NODE_NAME(java.lang.String changedNodeName){
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setCHANGED_NODE_NAME" );
			mObject.setCHANGED_NODE_NAME(changedNodeName);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setCHANGED_NODE_NAME", _o );
		}
	}
	/**
	 * Returns the double from mObject; 0.0 if the call is cut off by an IOException.
	 */
	public double createPDBTable(){
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "createPDBTable" );
			value = mObject.createPDBTable();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "createPDBTable", _o );
		}
		return value;
	}
	/**
	 * Passes the action string through and returns nothing, even when the call fails.
	 */
	public void registerSynchAction(java.lang.String action){
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "registerSynchAction" );
			mObject.registerSynchAction(action);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "registerSynchAction", _o );
		}
	}
	/**
	 * Forwards both strings in the same order, objectiveName first and action second.
	 */
	public void registerSynchActionPerObjective(java.lang.String objectiveName,java.lang.String action){
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "registerSynchActionPerObjective" );
			mObject.registerSynchActionPerObjective(objectiveName,action);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "registerSynchActionPerObjective", _o );
		}
	}
	/**
	 * The local is named result because the parameter already holds the name value, which the
	 * other forwarders use for their local. As elsewhere, a caught IOException returns 0.0.
	 */
	public double saveValues(double value){
		double result = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "saveValues" );
			result = mObject.saveValues(value);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "saveValues", _o );
		}
		return result;
	}
	/**
	 *    Returns  the type of this node
	 */
	public java.lang.String getNodeType(){
		// Returns the node type string from mObject, or null when an IOException is caught.
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getNodeType" );
			value = mObject.getNodeType();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getNodeType", _o );
		}
		return value;
	}
	/**
	 * Returns null both when mObject has no code and when the call fails.
	 */
	public java.lang.String getOutageCode(){
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getOutageCode" );
			value = mObject.getOutageCode();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getOutageCode", _o );
		}
		return value;
	}
	/**
	 *  This function returns a list of children that are directly under this
	 *  object.
	 */
	public com.ralnoro.collection.hlist.HListInterface getChildren(){
		// Returns the children list from mObject. On a caught IOException the result is null, not
		// an empty list, so callers must check for null before iterating.
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getChildren" );
			value = mObject.getChildren();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getChildren", _o );
		}
		return value;
	}
	/**
	 * Follows the String getter pattern, labelled getTableName.
	 */
	public java.lang.String getTableName(){
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getTableName" );
			value = mObject.getTableName();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getTableName", _o );
		}
		return value;
	}
	/**
	 * Forwards tableName unchanged to mObject.
	 */
	public void setTableName(java.lang.String tableName){
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setTableName" );
			mObject.setTableName(tableName);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setTableName", _o );
		}
	}
	/**
	 * Returns the datetime of the earliest data
	 */
	public java.lang.String getEarliestDataDatetime(){
		// Returns the datetime string as mObject gives it; this side does no parsing or
		// formatting.
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getEarliestDataDatetime" );
			value = mObject.getEarliestDataDatetime();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getEarliestDataDatetime", _o );
		}
		return value;
	}
	/**
	 * Sets the datetime of the earliest data
	 */
	public void setEarliestDataDatetime(java.lang.String earliestDataDatetime){
		// Passes the string through without checking its format.
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setEarliestDataDatetime" );
			mObject.setEarliestDataDatetime(earliestDataDatetime);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setEarliestDataDatetime", _o );
		}
	}
	/**
	 * Returns the datetime of the latest data
	 */
	public java.lang.String getLatestDataDatetime(){
		// Returns null on a caught IOException, like getEarliestDataDatetime.
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getLatestDataDatetime" );
			value = mObject.getLatestDataDatetime();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getLatestDataDatetime", _o );
		}
		return value;
	}
	/**
	 * Sets the datetime of the latest data
	 */
	public void setLatestDataDatetime(java.lang.String latestDataDatetime){
		// Forwards the string unchanged; nothing here checks it against the earliest datetime.
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setLatestDataDatetime" );
			mObject.setLatestDataDatetime(latestDataDatetime);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setLatestDataDatetime", _o );
		}
	}
	/**
	 * Returns the date string from mObject, or null after a caught IOException.
	 */
	public java.lang.String getEffectiveDate(){
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getEffectiveDate" );
			value = mObject.getEffectiveDate();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getEffectiveDate", _o );
		}
		return value;
	}
	/**
	 * Sets the effective date
	 */
	public void setEffectiveDate(java.lang.String effectiveDate){
		// Passes effectiveDate through without any check on this side.
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setEffectiveDate" );
			mObject.setEffectiveDate(effectiveDate);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setEffectiveDate", _o );
		}
	}
	/**
	 * Returns null on a caught IOException.
	 */
	public java.lang.String getExpirationDate(){
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getExpirationDate" );
			value = mObject.getExpirationDate();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getExpirationDate", _o );
		}
		return value;
	}
	/**
	 * Sets the expiration date
	 */
	public void setExpirationDate(java.lang.String expirationDate){
		// Forwards expirationDate unchanged; nothing here compares it with the effective date.
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setExpirationDate" );
			mObject.setExpirationDate(expirationDate);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setExpirationDate", _o );
		}
	}
	/**
	 * Returns the flag marking this object as referenced by an external id
	 */
	public java.lang.String getExternalFlag(){
		// Returns the flag string from mObject, or null on a caught IOException.
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getExternalFlag" );
			value = mObject.getExternalFlag();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getExternalFlag", _o );
		}
		return value;
	}
	/**
	 * sets the external flag
	 */
	public void setExternalFlag(java.lang.String externalFlag){
		// Passes externalFlag through unchanged.
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setExternalFlag" );
			mObject.setExternalFlag(externalFlag);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setExternalFlag", _o );
		}
	}
	/**
	 * The identifier travels as a double. A caught IOException yields 0.0, which a caller cannot
	 * tell apart from a stored 0.
	 */
	public double getAvailSLOId(){
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getAvailSLOId" );
			value = mObject.getAvailSLOId();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getAvailSLOId", _o );
		}
		return value;
	}
	/**
	 * Sets the availability service level objective id
	 */
	public void setAvailSLOId(double availSloId){
		// Forwards availSloId as the same double, with no rounding on this side.
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setAvailSLOId" );
			mObject.setAvailSLOId(availSloId);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setAvailSLOId", _o );
		}
	}
	/**
	 * Returns 0.0 when an IOException is caught.
	 */
	public double getCompSLOId(){
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getCompSLOId" );
			value = mObject.getCompSLOId();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getCompSLOId", _o );
		}
		return value;
	}
	/**
	 * Forwards compSloId unchanged.
	 */
	public void setCompSLOId(double compSloId){
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setCompSLOId" );
			mObject.setCompSLOId(compSloId);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setCompSLOId", _o );
		}
	}
	/**
	 * Returns 0.0 when an IOException is caught.
	 */
	public double getRespSLOId(){
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getRespSLOId" );
			value = mObject.getRespSLOId();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getRespSLOId", _o );
		}
		return value;
	}
	/**
	 * Forwards respSloId unchanged.
	 */
	public void setRespSLOId(double respSloId){
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setRespSLOId" );
			mObject.setRespSLOId(respSloId);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setRespSLOId", _o );
		}
	}
	/**
	 * Returns 0.0 when an IOException is caught.
	 */
	public double getThruSLOId(){
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getThruSLOId" );
			value = mObject.getThruSLOId();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getThruSLOId", _o );
		}
		return value;
	}
	/**
	 * Forwards thruSloId unchanged.
	 */
	public void setThruSLOId(double thruSloId){
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setThruSLOId" );
			mObject.setThruSLOId(thruSloId);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setThruSLOId", _o );
		}
	}
	/**
	 * Returns the time string as stored by mObject, or null after a caught IOException.
	 */
	public java.lang.String getBeginTime(){
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getBeginTime" );
			value = mObject.getBeginTime();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getBeginTime", _o );
		}
		return value;
	}
	/**
	 * Sets the begin time
	 */
	public void setBeginTime(java.lang.String beginTime){
		// Passes beginTime through without parsing it.
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setBeginTime" );
			mObject.setBeginTime(beginTime);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setBeginTime", _o );
		}
	}
	/**
	 * Returns null on a caught IOException.
	 */
	public java.lang.String getEndTime(){
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getEndTime" );
			value = mObject.getEndTime();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getEndTime", _o );
		}
		return value;
	}
	/**
	 * sets the end time
	 */
	public void setEndTime(java.lang.String endTime){
		// Forwards endTime unchanged; nothing here orders it against beginTime.
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setEndTime" );
			mObject.setEndTime(endTime);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setEndTime", _o );
		}
	}
	/**
	 * Returns the date string, or null after a caught IOException.
	 */
	public java.lang.String getBeginDate(){
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getBeginDate" );
			value = mObject.getBeginDate();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getBeginDate", _o );
		}
		return value;
	}
	/**
	 * Sets the begin date
	 */
	public void setBeginDate(java.lang.String beginDate){
		// Passes beginDate through unchanged.
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setBeginDate" );
			mObject.setBeginDate(beginDate);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setBeginDate", _o );
		}
	}
	/**
	 * Returns null on a caught IOException.
	 */
	public java.lang.String getEndDate(){
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getEndDate" );
			value = mObject.getEndDate();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getEndDate", _o );
		}
		return value;
	}
	/**
	 * Sets the end date
	 */
	public void setEndDate(java.lang.String endDate){
		// Forwards endDate unchanged; nothing here orders it against beginDate.
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setEndDate" );
			mObject.setEndDate(endDate);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setEndDate", _o );
		}
	}
	/**
	 * The setter appears before its getter here; the order of methods in the class has no effect
	 * on behaviour.
	 */
	public void setRecurrencePattern(java.lang.String recurrencePattern){
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setRecurrencePattern" );
			mObject.setRecurrencePattern(recurrencePattern);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setRecurrencePattern", _o );
		}
	}
	/**
	 * Returns the pattern string, or null after a caught IOException.
	 */
	public java.lang.String getRecurrencePattern(){
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getRecurrencePattern" );
			value = mObject.getRecurrencePattern();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getRecurrencePattern", _o );
		}
		return value;
	}
	/**
	 * The day arrives as a double and goes to mObject unchanged; no range check is made here.
	 */
	public void setDayOfMonth(double dayOfMonth){
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setDayOfMonth" );
			mObject.setDayOfMonth(dayOfMonth);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setDayOfMonth", _o );
		}
	}
	/**
	 * Returns 0.0 on a caught IOException, so a caller casting to int receives 0.
	 */
	public double getDayOfMonth(){
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getDayOfMonth" );
			value = mObject.getDayOfMonth();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getDayOfMonth", _o );
		}
		return value;
	}
	/**
	 * Forwards weekInMonth as a double without checking its range.
	 */
	public void setWeekInMonth(double weekInMonth){
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setWeekInMonth" );
			mObject.setWeekInMonth(weekInMonth);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setWeekInMonth", _o );
		}
	}
	/**
	 * Returns 0.0 after a caught IOException.
	 */
	public double getWeekInMonth(){
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getWeekInMonth" );
			value = mObject.getWeekInMonth();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getWeekInMonth", _o );
		}
		return value;
	}
	/**
	 * Unlike dayOfMonth, this value is a string, passed through unchanged.
	 */
	public void setLastDayOfMonth(java.lang.String lastDayOfMonth){
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setLastDayOfMonth" );
			mObject.setLastDayOfMonth(lastDayOfMonth);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setLastDayOfMonth", _o );
		}
	}
	/**
	 * Returns null on a caught IOException.
	 */
	public java.lang.String getLastDayOfMonth(){
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getLastDayOfMonth" );
			value = mObject.getLastDayOfMonth();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getLastDayOfMonth", _o );
		}
		return value;
	}
	/**
	 * Each weekday has its own getter and setter, and each is a separate call on mObject, so
	 * reading all seven takes seven calls.
	 */
	public java.lang.String getSunday(){
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getSunday" );
			value = mObject.getSunday();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getSunday", _o );
		}
		return value;
	}
	/**
	 * Forwards the string for this day unchanged.
	 */
	public void setSunday(java.lang.String sunday){
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setSunday" );
			mObject.setSunday(sunday);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setSunday", _o );
		}
	}
	/**
	 * Returns null on a caught IOException.
	 */
	public java.lang.String getMonday(){
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getMonday" );
			value = mObject.getMonday();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getMonday", _o );
		}
		return value;
	}
	/**
	 * Forwards monday unchanged.
	 */
	public void setMonday(java.lang.String monday){
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setMonday" );
			mObject.setMonday(monday);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setMonday", _o );
		}
	}
	/**
	 * Returns null on a caught IOException.
	 */
	public java.lang.String getTuesday(){
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getTuesday" );
			value = mObject.getTuesday();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getTuesday", _o );
		}
		return value;
	}
	/**
	 * Forwards tuesday unchanged.
	 */
	public void setTuesday(java.lang.String tuesday){
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setTuesday" );
			mObject.setTuesday(tuesday);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setTuesday", _o );
		}
	}
	/**
	 * Returns null on a caught IOException.
	 */
	public java.lang.String getWednesday(){
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getWednesday" );
			value = mObject.getWednesday();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getWednesday", _o );
		}
		return value;
	}
	/**
	 * Forwards wednesday unchanged.
	 */
	public void setWednesday(java.lang.String wednesday){
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setWednesday" );
			mObject.setWednesday(wednesday);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setWednesday", _o );
		}
	}
	/**
	 * Returns null on a caught IOException.
	 */
	public java.lang.String getThursday(){
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getThursday" );
			value = mObject.getThursday();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getThursday", _o );
		}
		return value;
	}
	/**
	 * Forwards thursday unchanged.
	 */
	public void setThursday(java.lang.String thursday){
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setThursday" );
			mObject.setThursday(thursday);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setThursday", _o );
		}
	}
	/**
	 * Returns null on a caught IOException.
	 */
	public java.lang.String getFriday(){
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getFriday" );
			value = mObject.getFriday();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getFriday", _o );
		}
		return value;
	}
	/**
	 * Forwards friday unchanged.
	 */
	public void setFriday(java.lang.String friday){
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setFriday" );
			mObject.setFriday(friday);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setFriday", _o );
		}
	}
	/**
	 * Returns null on a caught IOException.
	 */
	public java.lang.String getSaturday(){
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getSaturday" );
			value = mObject.getSaturday();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getSaturday", _o );
		}
		return value;
	}
	/**
	 * Forwards saturday unchanged.
	 */
	public void setSaturday(java.lang.String saturday){
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setSaturday" );
			mObject.setSaturday(saturday);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setSaturday", _o );
		}
	}
	/**
	 * The objective getters return an HListInterface rather than a single object, and null after a
	 * caught IOException.
	 */
	public com.ralnoro.collection.hlist.HListInterface getAvailabilityObjective(){
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getAvailabilityObjective" );
			value = mObject.getAvailabilityObjective();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getAvailabilityObjective", _o );
		}
		return value;
	}
	/**
	 * Unlike the plain setters, the objective setters return a double from mObject; it falls back
	 * to 0.0 when an IOException is caught.
	 */
	public double setAvailabilityObjective(java.lang.Object objective){
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setAvailabilityObjective" );
			value = mObject.setAvailabilityObjective(objective);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setAvailabilityObjective", _o );
		}
		return value;
	}
	/**
	 * Follows the same pattern as getAvailabilityObjective.
	 */
	public com.ralnoro.collection.hlist.HListInterface getThroughputObjective(){
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getThroughputObjective" );
			value = mObject.getThroughputObjective();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getThroughputObjective", _o );
		}
		return value;
	}
	/**
	 * Forwards the objective as given and returns 0.0 on a caught IOException.
	 */
	public double setThroughputObjective(java.lang.Object objective){
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setThroughputObjective" );
			value = mObject.setThroughputObjective(objective);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setThroughputObjective", _o );
		}
		return value;
	}
	/**
	 * Returns null after a caught IOException.
	 */
	public com.ralnoro.collection.hlist.HListInterface getCompositeObjective(){
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getCompositeObjective" );
			value = mObject.getCompositeObjective();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getCompositeObjective", _o );
		}
		return value;
	}
	/**
	 * Returns the double from mObject, or 0.0 on a caught IOException.
	 */
	public double setCompositeObjective(java.lang.Object objective){
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setCompositeObjective" );
			value = mObject.setCompositeObjective(objective);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setCompositeObjective", _o );
		}
		return value;
	}
	/**
	 * Returns null after a caught IOException.
	 */
	public com.ralnoro.collection.hlist.HListInterface getResponseTimeObjective(){
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getResponseTimeObjective" );
			value = mObject.getResponseTimeObjective();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getResponseTimeObjective", _o );
		}
		return value;
	}
	/**
	 * Forwards the objective unchanged and returns 0.0 on a caught IOException.
	 */
	public double setResponseTimeObjective(java.lang.Object objective){
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setResponseTimeObjective" );
			value = mObject.setResponseTimeObjective(objective);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setResponseTimeObjective", _o );
		}
		return value;
	}
	/**
	 * Gets all the outages of this node
	 */
	public com.ralnoro.collection.hlist.HListInterface getOutages(){
		// Returns null, not an empty list, when the call fails with an IOException.
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getOutages" );
			value = mObject.getOutages();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getOutages", _o );
		}
		return value;
	}
	/**
	 * Passes the outage object through as given and returns the double result, or 0.0 after a
	 * caught IOException.
	 */
	public double addOutage(java.lang.Object outage){
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "addOutage" );
			value = mObject.addOutage(outage);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "addOutage", _o );
		}
		return value;
	}
	/**
	 * Forwards the outage to mObject to remove it; any lookup of that outage happens there, not
	 * here.
	 */
	public double removeOutage(java.lang.Object outage){
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "removeOutage" );
			value = mObject.removeOutage(outage);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "removeOutage", _o );
		}
		return value;
	}
	/**
	 * Takes no argument and returns 0.0 if an IOException is caught.
	 */
	public double clearOutages(){
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "clearOutages" );
			value = mObject.clearOutages();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "clearOutages", _o );
		}
		return value;
	}
	/**
	 * dupid goes to mObject as a double; the returned list is null after a caught IOException.
	 */
	public com.ralnoro.collection.hlist.HListInterface duplicateCatalogObject(double dupid){
		com.ralnoro.collection.hlist.HListInterface value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "duplicateCatalogObject" );
			value = mObject.duplicateCatalogObject(dupid);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "duplicateCatalogObject", _o );
		}
		return value;
	}
	/**
	 * Returns the double from mObject, or 0.0 on a caught IOException.
	 */
	public double generatePDBFormulas(){
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "generatePDBFormulas" );
			value = mObject.generatePDBFormulas();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "generatePDBFormulas", _o );
		}
		return value;
	}
	/**
	 * Void forwarder taking an Object; a caught failure gives the caller no result to check.
	 */
	public void purgeDataStats(java.lang.Object data){
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "purgeDataStats" );
			mObject.purgeDataStats(data);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "purgeDataStats", _o );
		}
	}
	/**
	 * Forwards pdbTable as given and returns 0.0 on a caught IOException.
	 */
	public double purgePDBTable(java.lang.Object pdbTable){
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "purgePDBTable" );
			value = mObject.purgePDBTable(pdbTable);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "purgePDBTable", _o );
		}
		return value;
	}
	/**
	 * Passes node through unchanged and returns 0.0 after a caught IOException.
	 */
	public double prepareNodeForRefresh(java.lang.Object node){
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "prepareNodeForRefresh" );
			value = mObject.prepareNodeForRefresh(node);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "prepareNodeForRefresh", _o );
		}
		return value;
	}
	/**
	 * Takes no argument and returns 0.0 on a caught IOException.
	 */
	public double updatePDBTableLabel(){
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "updatePDBTableLabel" );
			value = mObject.updatePDBTableLabel();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "updatePDBTableLabel", _o );
		}
		return value;
	}
	/**
	 * Void forwarder; the outage is passed through and nothing is returned here.
	 */
	public void generateOutageCode(java.lang.Object outage){
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "generateOutageCode" );
			mObject.generateOutageCode(outage);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "generateOutageCode", _o );
		}
	}
	/**
	 * Calls mObject with no arguments and returns nothing.
	 */
	public void includeRollupCommonPart3(){
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "includeRollupCommonPart3" );
			mObject.includeRollupCommonPart3();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "includeRollupCommonPart3", _o );
		}
	}
	/**
	 * The label Rollup keeps the capital R of the method name. obj and name are forwarded in that
	 * order, and 0.0 comes back after a caught IOException.
	 */
	public double Rollup(java.lang.Object obj,java.lang.String name){
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "Rollup" );
			value = mObject.Rollup(obj,name);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "Rollup", _o );
		}
		return value;
	}
	/**
	 * Returns the current action string from mObject, or null after a caught IOException.
	 */
	public java.lang.String getSynchAction(){
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getSynchAction" );
			value = mObject.getSynchAction();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getSynchAction", _o );
		}
		return value;
	}
	/**
	 * This clears the synch action
	 */
	public void clearSynchAction(){
		// Void forwarder with no arguments; a caught failure is visible only through the
		// broadcast.
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "clearSynchAction" );
			mObject.clearSynchAction();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "clearSynchAction", _o );
		}
	}
	/**
	 * Forwards node unchanged and returns 0.0 after a caught IOException.
	 */
	public double synch(java.lang.Object node){
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "synch" );
			value = mObject.synch(node);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "synch", _o );
		}
		return value;
	}
	/**
	 * Returns the notes string, or null after a caught IOException.
	 */
	public java.lang.String getNotes(){
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getNotes" );
			value = mObject.getNotes();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getNotes", _o );
		}
		return value;
	}
	/**
	 * Forwards notes unchanged.
	 */
	public void setNotes(java.lang.String notes){
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setNotes" );
			mObject.setNotes(notes);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setNotes", _o );
		}
	}
	/**
	 * Forwards logMessage and criticality in that order; this side checks neither string.
	 */
	public void submitLogEntry(java.lang.String logMessage,java.lang.String criticality){
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "submitLogEntry" );
			mObject.submitLogEntry(logMessage,criticality);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "submitLogEntry", _o );
		}
	}
	/**
	 *   Removes a URL from this object
	 */
	public double removeURL(java.lang.Object url){
		// Passes url through as given and returns 0.0 after a caught IOException.
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "removeURL" );
			value = mObject.removeURL(url);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "removeURL", _o );
		}
		return value;
	}
	/**
	 * Removes all URLs of this object
	 */
	public double clearURLs(){
		// Returns 0.0 after a caught IOException.
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "clearURLs" );
			value = mObject.clearURLs();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "clearURLs", _o );
		}
		return value;
	}
	/**
	 * Both doubles go to mObject in order, load first and keepOpen second. Example:
	 * loadKeepOpen(1, 0) forwards exactly (1.0, 0.0), and a caught IOException returns 0.0.
	 */
	public double loadKeepOpen(double load,double keepOpen){
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "loadKeepOpen" );
			value = mObject.loadKeepOpen(load,keepOpen);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "loadKeepOpen", _o );
		}
		return value;
	}
	/**
	 * Adds a parent to this object
	 */
	public void addParent(java.lang.Object parent){
		// Void forwarder; parent is passed through exactly as given.
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "addParent" );
			mObject.addParent(parent);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "addParent", _o );
		}
	}
	/**
	 * Returns the id of this object
	 */
	public double getID(){
		// Returns 0.0 after a caught IOException, so a 0 identifier can also come from a failed
		// call.
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getID" );
			value = mObject.getID();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getID", _o );
		}
		return value;
	}
	/**
	 * Removes a parent from this object
	 */
	public void removeParent(java.lang.Object parent){
		// Forwards parent unchanged; as a void method it gives the caller no result to check.
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "removeParent" );
			mObject.removeParent(parent);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "removeParent", _o );
		}
	}
	/**
	 * Returns the double from mObject, or 0.0 after a caught IOException.
	 */
	public double refresh(){
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "refresh" );
			value = mObject.refresh();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "refresh", _o );
		}
		return value;
	}
	/**
	 * Separate call from refresh, with its own enter and exit pair; returns 0.0 after a caught
	 * IOException.
	 */
	public double refreshParents(){
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "refreshParents" );
			value = mObject.refreshParents();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "refreshParents", _o );
		}
		return value;
	}
	/**
	 * Returns the string from mObject, or null after a caught IOException.
	 */
	public java.lang.String getModuser(){
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getModuser" );
			value = mObject.getModuser();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getModuser", _o );
		}
		return value;
	}
	/**
	 * Saves this object; the flag tells whether the audit log is written
	 */
	public double saveWithAuditLogFlag(double b){
		// b is forwarded unchanged as a double; the result falls back to 0.0 after a caught
		// IOException.
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "saveWithAuditLogFlag" );
			value = mObject.saveWithAuditLogFlag(b);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "saveWithAuditLogFlag", _o );
		}
		return value;
	}
	/**
	 * Returns the double from mObject, or 0.0 after a caught IOException.
	 */
	public double forceSave(){
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "forceSave" );
			value = mObject.forceSave();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "forceSave", _o );
		}
		return value;
	}
	/**
	 * Returns the flag string, or null after a caught IOException.
	 */
	public java.lang.String getDeleteFlag(){
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getDeleteFlag" );
			value = mObject.getDeleteFlag();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getDeleteFlag", _o );
		}
		return value;
	}
	/**
	 * Returns the string exactly as mObject gives it, or null after a caught IOException.
	 */
	public java.lang.String getCreated(){
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getCreated" );
			value = mObject.getCreated();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getCreated", _o );
		}
		return value;
	}
	/**
	 * Returns null after a caught IOException.
	 */
	public java.lang.String getModified(){
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getModified" );
			value = mObject.getModified();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getModified", _o );
		}
		return value;
	}
	/**
	 * Returns null after a caught IOException.
	 */
	public java.lang.String getDeleted(){
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getDeleted" );
			value = mObject.getDeleted();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getDeleted", _o );
		}
		return value;
	}
	/**
	 * Returns the string from mObject, or null after a caught IOException.
	 */
	public java.lang.String getSasSupplied(){
		java.lang.String value = null;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getSasSupplied" );
			value = mObject.getSasSupplied();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getSasSupplied", _o );
		}
		return value;
	}
	/**
	 * Forwards sasSupplied unchanged.
	 */
	public void setSasSupplied(java.lang.String sasSupplied){
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setSasSupplied" );
			mObject.setSasSupplied(sasSupplied);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setSasSupplied", _o );
		}
	}
	/**
	 * The count arrives as a double; a caught IOException yields 0.0.
	 */
	public double getUpdateCount(){
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getUpdateCount" );
			value = mObject.getUpdateCount();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getUpdateCount", _o );
		}
		return value;
	}
	/**
	 * Returns 0.0 after a caught IOException.
	 */
	public double getMasterId(){
		double value = 0;
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "getMasterId" );
			value = mObject.getMasterId();
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "getMasterId", _o );
		}
		return value;
	}
	/**
	 * Forwards masterId unchanged as a double; no rounding is done here.
	 */
	public void setMasterId(double masterId){
		Object _o = null;
		try {
			_o = _RemoteObject_enter ( "setMasterId" );
			mObject.setMasterId(masterId);
		} catch ( java.io.IOException e ) {
			_RemoteObject_broadcast ( e );
		} finally {
			_RemoteObject_exit ( "setMasterId", _o );
		}
	}

	/**
	 * Helper method to resolve  a class name
	 */
	static Class classForName ( String  className ) {
		// Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so
		// _getDelegateClass needs no throws clause. Only the message is carried into the new
		// error.
		try {
			// The one-argument Class.forName resolves the name with the class loader of this class
			// and initializes the class it finds.
			return Class.forName ( className );
		} catch ( ClassNotFoundException e ) {
			throw new java.lang.NoClassDefFoundError( e.getMessage() );
		}
	}

}
