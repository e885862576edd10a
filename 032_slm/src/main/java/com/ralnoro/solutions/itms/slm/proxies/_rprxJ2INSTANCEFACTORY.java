/*
 * Client-side proxy that reads and writes named character attributes of a remote object and calls
 * one remote method on it. The constructor registers a catalog entry, a remote name and a local
 * class name with the base client. _RemoteObject_getInstance or _RemoteObject_newInstance then
 * fills remoteObject and pmode, which only SAS_factory uses. Every getter and setter wraps its
 * work the same way: _RemoteObject_enter returns a token, the attribute is read or written through
 * the SCL handle, server-busy and remote SAS failures go to _RemoteObject_broadcast, and
 * _RemoteObject_exit gets the method name and token in a finally block. stop clears this class's
 * state and then hands over to the base class.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.net.server.RemoteSasException;
import com.ralnoro.rmi.ServerBusyTimeoutException;

public class _rprxJ2INSTANCEFACTORY extends com.ralnoro.rmi.J2BaseClient 
									implements INSTANCEFACTORYInterface, 
									com.ralnoro.rmi.DelegationModelInterface {
	/**
	 * Request channel used only by SAS_factory. It is null after construction until an instance
	 * method assigns it, and null again after stop; in those states SAS_factory throws
	 * NullPointerException at clearArguments.
	 */
	protected com.ralnoro.net.server.AfRequestInterface remoteObject;
	protected java.lang.String name;
	protected java.lang.String methodName;
	/**
	 * Mode passed with the string argument in SAS_factory. It is 11 when _RemoteObject_updateParms
	 * returned true at the last instance call, 10 when it returned false, and 0 before any
	 * instance call or after stop.
	 */
	protected int pmode;
	/**
	 * Registers the catalog entry, remote name and local proxy class name with the base client,
	 * and turns off reuse of a single delegate. The constructor itself assigns neither
	 * remoteObject nor pmode.
	 */
	public _rprxJ2INSTANCEFACTORY() {
		super();
		_RemoteObject_setCatalog("SLMLIB.SLMENV.INSTANCEFACTORY.CLASS");
		_RemoteObject_setName("INSTANCEFACTORY");
		_RemoteObject_setReuseSingleDelegate(false);
		_RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.INSTANCEFACTORY");
	}
	/**
	 * Accepts the handle and does nothing with it; this proxy keeps no reference to it.
	 */
	public void _setRemoteHandle(java.lang.Object handle) {
	}
	/**
	 * Shared by all instances once loaded; it stays null until the first _getDelegateClass call.
	 */
	static java.lang.Class delegateClass;
	/**
	 * Loads the delegate class by name on the first call and returns the cached Class after that.
	 * A missing class surfaces as NoClassDefFoundError from classForName, not as a checked
	 * exception. The null check and assignment are not synchronized, so simultaneous first calls
	 * may each run classForName before one result is kept.
	 */
	public java.lang.Class _getDelegateClass() {
		if (delegateClass == null)
			delegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.INSTANCEFACTORYDelegate");
		return delegateClass;
	}
	/**
	 * Attaches through the base class, then refreshes pmode and remoteObject from it. Both are
	 * assigned after the super call, so if that call throws, both keep their previous values.
	 */
	public void _RemoteObject_getInstance()
		throws java.lang.Exception {
		super._RemoteObject_getInstance();
		// Example: _RemoteObject_updateParms() returning true gives pmode 11; returning false
		// gives 10.
		pmode = _RemoteObject_updateParms() ? 11 : 10;
		// The cast throws ClassCastException if the utility object does not implement
		// AfRequestInterface.
		remoteObject = (com.ralnoro.net.server.AfRequestInterface)_RemoteObject_getUtility();
	}
	/**
	 * Same steps as _RemoteObject_getInstance, after the base class creates a new remote instance
	 * instead. When changing how pmode or remoteObject is derived, keep both methods in step.
	 */
	public void _RemoteObject_newInstance()
		throws java.lang.Exception {
		super._RemoteObject_newInstance();
		pmode = _RemoteObject_updateParms() ? 11 : 10;
		remoteObject = (com.ralnoro.net.server.AfRequestInterface)_RemoteObject_getUtility();
	}
	public int _RemoteObject_version() {
		return 12;
	}
	/**
	 * Resets this class's fields before delegating to the base stop. After this, SAS_factory needs
	 * a new _RemoteObject_getInstance or _RemoteObject_newInstance call, because remoteObject is
	 * null and pmode is 0.
	 */
	public void stop() {
		remoteObject = null;
		name = null;
		methodName = null;
		pmode = 0;
		super.stop();
	}
/**
 * Reads the componentType attribute through the SCL handle. If a server-busy timeout or remote SAS
 * failure is caught and _RemoteObject_broadcast returns normally, the method returns null.
 */
public java.lang.String getComponentType() {
	java.lang.String componentType;
	// Starts as null, so a caught failure leaves null as the result.
	componentType = null;
	// Token from _RemoteObject_enter. It stays null if enter itself throws, and exit then receives
	// null.
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("getComponentType");
		// The attribute key is a literal string; the getter and setter for one property use the
		// same key.
		componentType = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"componentType");
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		// Converted to an IOException that carries only the toString text of the original; the
		// original exception is not attached as its cause.
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		// Runs on every path, including when enter threw, so exit is called once per call under
		// the same name string given to enter.
		_RemoteObject_exit("getComponentType",_o);
	}
	return componentType;
}
/**
 * Returns the agreementType attribute through the same enter, read and exit steps; null when a
 * caught failure interrupts the read.
 */
public java.lang.String getAgreementType() {
	java.lang.String agreementType;
	agreementType = null;
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("getAgreementType");
		agreementType = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"agreementType");
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("getAgreementType",_o);
	}
	return agreementType;
}
/**
 * Reads "serviceType" through the SCL handle; setServiceType writes under this same key.
 */
public java.lang.String getServiceType() {
	java.lang.String serviceType;
	serviceType = null;
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("getServiceType");
		serviceType = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"serviceType");
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("getServiceType",_o);
	}
	return serviceType;
}
/**
 * Fetches measureType; a ServerBusyTimeoutException is broadcast unchanged and the caller then
 * gets null.
 */
public java.lang.String getMeasureType() {
	java.lang.String measureType;
	measureType = null;
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("getMeasureType");
		measureType = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"measureType");
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("getMeasureType",_o);
	}
	return measureType;
}
/**
 * Reads rangeType, which is separate from rangeSetType; that attribute has its own key and
 * accessors further down.
 */
public java.lang.String getRangeType() {
	java.lang.String rangeType;
	rangeType = null;
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("getRangeType");
		rangeType = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"rangeType");
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("getRangeType",_o);
	}
	return rangeType;
}
/**
 * Returns customerFolderType; the local starts as null, so no earlier value survives a failed
 * read.
 */
public java.lang.String getCustomerFolderType() {
	java.lang.String customerFolderType;
	customerFolderType = null;
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("getCustomerFolderType");
		customerFolderType = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"customerFolderType");
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("getCustomerFolderType",_o);
	}
	return customerFolderType;
}
/**
 * Reads customerType; a RemoteSasException reaches the broadcast only as an IOException built from
 * its text.
 */
public java.lang.String getCustomerType() {
	java.lang.String customerType;
	customerType = null;
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("getCustomerType");
		customerType = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"customerType");
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("getCustomerType",_o);
	}
	return customerType;
}
/**
 * Returns providerFolderType; exit gets the same name string that was passed to enter, and both
 * must be changed together when renaming.
 */
public java.lang.String getProviderFolderType() {
	java.lang.String providerFolderType;
	providerFolderType = null;
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("getProviderFolderType");
		providerFolderType = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"providerFolderType");
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("getProviderFolderType",_o);
	}
	return providerFolderType;
}
/**
 * Reads providerType; any unchecked exception from the read escapes after exit has run.
 */
public java.lang.String getProviderType() {
	java.lang.String providerType;
	providerType = null;
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("getProviderType");
		providerType = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"providerType");
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("getProviderType",_o);
	}
	return providerType;
}
/**
 * Returns contactType; contactFolderType is a separate attribute with its own getter below.
 */
public java.lang.String getContactType() {
	java.lang.String contactType;
	contactType = null;
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("getContactType");
		contactType = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"contactType");
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("getContactType",_o);
	}
	return contactType;
}
/**
 * Reads contractFolderType; a caught failure also yields null, so a null result alone does not
 * show whether the read succeeded.
 */
public java.lang.String getContractFolderType() {
	java.lang.String contractFolderType;
	contractFolderType = null;
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("getContractFolderType");
		contractFolderType = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"contractFolderType");
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("getContractFolderType",_o);
	}
	return contractFolderType;
}
/**
 * Returns contractType using the key "contractType", the same key setContractType writes.
 */
public java.lang.String getContractType() {
	java.lang.String contractType;
	contractType = null;
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("getContractType");
		contractType = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"contractType");
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("getContractType",_o);
	}
	return contractType;
}
/**
 * Reads serviceFolderType; like every accessor it does not touch remoteObject, so it does not
 * depend on pmode.
 */
public java.lang.String getServiceFolderType() {
	java.lang.String serviceFolderType;
	serviceFolderType = null;
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("getServiceFolderType");
		serviceFolderType = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"serviceFolderType");
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("getServiceFolderType",_o);
	}
	return serviceFolderType;
}
/**
 * Returns connectionType; the enter token is passed back to exit unchanged in the finally block.
 */
public java.lang.String getConnectionType() {
	java.lang.String connectionType;
	connectionType = null;
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("getConnectionType");
		connectionType = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"connectionType");
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("getConnectionType",_o);
	}
	return connectionType;
}
/**
 * Reads componentFolderType, the folder counterpart of getComponentType at the top of the accessor
 * list.
 */
public java.lang.String getComponentFolderType() {
	java.lang.String componentFolderType;
	componentFolderType = null;
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("getComponentFolderType");
		componentFolderType = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"componentFolderType");
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("getComponentFolderType",_o);
	}
	return componentFolderType;
}
/**
 * Returns the attribute keyed "URLType", whose key begins with capital letters unlike the others;
 * keep the exact spelling when editing.
 */
public java.lang.String getURLType() {
	java.lang.String URLType;
	URLType = null;
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("getURLType");
		URLType = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"URLType");
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("getURLType",_o);
	}
	return URLType;
}
/**
 * Reads resourceType; after a caught failure it returns null once broadcast has been called.
 */
public java.lang.String getResourceType() {
	java.lang.String resourceType;
	resourceType = null;
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("getResourceType");
		resourceType = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"resourceType");
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("getResourceType",_o);
	}
	return resourceType;
}
/**
 * Returns outageType; server-busy and remote SAS failures are reported through broadcast, not by
 * throwing to the caller.
 */
public java.lang.String getOutageType() {
	java.lang.String outageType;
	outageType = null;
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("getOutageType");
		outageType = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"outageType");
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("getOutageType",_o);
	}
	return outageType;
}
/**
 * Reads agreementFolderType, which is stored separately from agreementType under its own key.
 */
public java.lang.String getAgreementFolderType() {
	java.lang.String agreementFolderType;
	agreementFolderType = null;
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("getAgreementFolderType");
		agreementFolderType = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"agreementFolderType");
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("getAgreementFolderType",_o);
	}
	return agreementFolderType;
}
/**
 * Returns contactFolderType through the SCL handle, using the same key setContractFolderType's
 * neighbour setContactFolderType writes.
 */
public java.lang.String getContactFolderType() {
	java.lang.String contactFolderType;
	contactFolderType = null;
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("getContactFolderType");
		contactFolderType = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"contactFolderType");
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("getContactFolderType",_o);
	}
	return contactFolderType;
}
/**
 * Reads rangeSetType; it and getRangeSetFolderType follow identical steps.
 */
public java.lang.String getRangeSetType() {
	java.lang.String rangeSetType;
	rangeSetType = null;
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("getRangeSetType");
		rangeSetType = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"rangeSetType");
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("getRangeSetType",_o);
	}
	return rangeSetType;
}
/**
 * Returns rangeSetFolderType, or null after a caught failure.
 */
public java.lang.String getRangeSetFolderType() {
	java.lang.String rangeSetFolderType;
	rangeSetFolderType = null;
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("getRangeSetFolderType");
		rangeSetFolderType = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"rangeSetFolderType");
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("getRangeSetFolderType",_o);
	}
	return rangeSetFolderType;
}
/**
 * Reads connectionFolderType; failures are broadcast, and exit still runs before the return.
 */
public java.lang.String getConnectionFolderType() {
	java.lang.String connectionFolderType;
	connectionFolderType = null;
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("getConnectionFolderType");
		connectionFolderType = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"connectionFolderType");
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("getConnectionFolderType",_o);
	}
	return connectionFolderType;
}
/**
 * Returns sourcePDBFolderType using the literal key shown, capitals included.
 */
public java.lang.String getSourcePDBFolderType() {
	java.lang.String sourcePDBFolderType;
	sourcePDBFolderType = null;
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("getSourcePDBFolderType");
		sourcePDBFolderType = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"sourcePDBFolderType");
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("getSourcePDBFolderType",_o);
	}
	return sourcePDBFolderType;
}
/**
 * Reads contractPDBFolderType; nothing is cached, so each call goes through enter, the read and
 * exit again.
 */
public java.lang.String getContractPDBFolderType() {
	java.lang.String contractPDBFolderType;
	contractPDBFolderType = null;
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("getContractPDBFolderType");
		contractPDBFolderType = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"contractPDBFolderType");
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("getContractPDBFolderType",_o);
	}
	return contractPDBFolderType;
}
/**
 * Returns contractPDBType, read fresh on each call rather than kept in a field.
 */
public java.lang.String getContractPDBType() {
	java.lang.String contractPDBType;
	contractPDBType = null;
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("getContractPDBType");
		contractPDBType = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"contractPDBType");
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("getContractPDBType",_o);
	}
	return contractPDBType;
}
/**
 * Reads sourcePDBType, the last attribute getter, with the same failure handling as the others.
 */
public java.lang.String getSourcePDBType() {
	java.lang.String sourcePDBType;
	sourcePDBType = null;
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("getSourcePDBType");
		sourcePDBType = getCharacterAttributeValue(_RemoteObject_getSCLHandle(),"sourcePDBType");
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("getSourcePDBType",_o);
	}
	return sourcePDBType;
}
/**
 * Writes componentType through the SCL handle, with the same enter and exit steps as the getters.
 * Nothing is returned, so a caught server-busy or remote SAS failure shows only through whatever
 * _RemoteObject_broadcast does with it.
 */
public void setComponentType(java.lang.String componentType) {
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("setComponentType");
		// The value is handed on as given, null included; this method does no checking of its own.
		setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"componentType",componentType);
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		// Exit runs after a successful write as well as after a caught failure, so every enter is
		// matched.
		_RemoteObject_exit("setComponentType",_o);
	}
}
/**
 * Writes agreementType; getAgreementType reads it back under the same key.
 */
public void setAgreementType(java.lang.String agreementType) {
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("setAgreementType");
		setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"agreementType",agreementType);
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("setAgreementType",_o);
	}
}
/**
 * Writes serviceType; on a caught failure the method broadcasts and returns without signalling the
 * caller.
 */
public void setServiceType(java.lang.String serviceType) {
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("setServiceType");
		setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"serviceType",serviceType);
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("setServiceType",_o);
	}
}
/**
 * Stores measureType; the argument goes straight to setCharacterAttributeValue with no local copy.
 */
public void setMeasureType(java.lang.String measureType) {
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("setMeasureType");
		setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"measureType",measureType);
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("setMeasureType",_o);
	}
}
/**
 * Writes rangeType; rangeSetType has its own setter and key.
 */
public void setRangeType(java.lang.String rangeType) {
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("setRangeType");
		setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"rangeType",rangeType);
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("setRangeType",_o);
	}
}
/**
 * Writes customerFolderType; the name strings given to enter and exit must match each other.
 */
public void setCustomerFolderType(java.lang.String customerFolderType) {
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("setCustomerFolderType");
		setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"customerFolderType",customerFolderType);
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("setCustomerFolderType",_o);
	}
}
/**
 * Stores customerType; a RemoteSasException is broadcast as an IOException built from its text.
 */
public void setCustomerType(java.lang.String customerType) {
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("setCustomerType");
		setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"customerType",customerType);
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("setCustomerType",_o);
	}
}
/**
 * Writes providerFolderType through the SCL handle, not through remoteObject.
 */
public void setProviderFolderType(java.lang.String providerFolderType) {
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("setProviderFolderType");
		setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"providerFolderType",providerFolderType);
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("setProviderFolderType",_o);
	}
}
/**
 * Stores providerType; unchecked exceptions from the write propagate after exit runs.
 */
public void setProviderType(java.lang.String providerType) {
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("setProviderType");
		setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"providerType",providerType);
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("setProviderType",_o);
	}
}
/**
 * Writes contactType using the key shared with getContactType.
 */
public void setContactType(java.lang.String contactType) {
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("setContactType");
		setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"contactType",contactType);
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("setContactType",_o);
	}
}
/**
 * Writes contractFolderType; with no return value, success and a caught failure look the same to
 * the caller.
 */
public void setContractFolderType(java.lang.String contractFolderType) {
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("setContractFolderType");
		setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"contractFolderType",contractFolderType);
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("setContractFolderType",_o);
	}
}
/**
 * Stores contractType; the argument is passed on without change.
 */
public void setContractType(java.lang.String contractType) {
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("setContractType");
		setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"contractType",contractType);
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("setContractType",_o);
	}
}
/**
 * Writes serviceFolderType; pmode plays no part in attribute writes.
 */
public void setServiceFolderType(java.lang.String serviceFolderType) {
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("setServiceFolderType");
		setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"serviceFolderType",serviceFolderType);
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("setServiceFolderType",_o);
	}
}
/**
 * Stores connectionType with the same enter, write and exit steps as the other setters.
 */
public void setConnectionType(java.lang.String connectionType) {
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("setConnectionType");
		setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"connectionType",connectionType);
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("setConnectionType",_o);
	}
}
/**
 * Writes componentFolderType, the folder counterpart of setComponentType.
 */
public void setComponentFolderType(java.lang.String componentFolderType) {
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("setComponentFolderType");
		setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"componentFolderType",componentFolderType);
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("setComponentFolderType",_o);
	}
}
/**
 * Writes the attribute keyed "URLType", spelled with its capitals exactly as in getURLType.
 */
public void setURLType(java.lang.String URLType) {
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("setURLType");
		setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"URLType",URLType);
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("setURLType",_o);
	}
}
/**
 * Stores resourceType; failures are broadcast rather than thrown.
 */
public void setResourceType(java.lang.String resourceType) {
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("setResourceType");
		setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"resourceType",resourceType);
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("setResourceType",_o);
	}
}
/**
 * Writes outageType; exit runs whether or not the write succeeds.
 */
public void setOutageType(java.lang.String outageType) {
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("setOutageType");
		setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"outageType",outageType);
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("setOutageType",_o);
	}
}
/**
 * Stores agreementFolderType under its own key, separate from agreementType.
 */
public void setAgreementFolderType(java.lang.String agreementFolderType) {
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("setAgreementFolderType");
		setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"agreementFolderType",agreementFolderType);
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("setAgreementFolderType",_o);
	}
}
/**
 * Writes contactFolderType, the value getContactFolderType reads.
 */
public void setContactFolderType(java.lang.String contactFolderType) {
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("setContactFolderType");
		setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"contactFolderType",contactFolderType);
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("setContactFolderType",_o);
	}
}
/**
 * Stores rangeSetType; a server-busy timeout is broadcast unchanged.
 */
public void setRangeSetType(java.lang.String rangeSetType) {
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("setRangeSetType");
		setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"rangeSetType",rangeSetType);
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("setRangeSetType",_o);
	}
}
/**
 * Writes rangeSetFolderType, handling the enter token the same way as every other accessor.
 */
public void setRangeSetFolderType(java.lang.String rangeSetFolderType) {
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("setRangeSetFolderType");
		setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"rangeSetFolderType",rangeSetFolderType);
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("setRangeSetFolderType",_o);
	}
}
/**
 * Stores connectionFolderType; nothing is cached locally.
 */
public void setConnectionFolderType(java.lang.String connectionFolderType) {
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("setConnectionFolderType");
		setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"connectionFolderType",connectionFolderType);
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("setConnectionFolderType",_o);
	}
}
/**
 * Writes sourcePDBFolderType; the key is spelled exactly as in its getter.
 */
public void setSourcePDBFolderType(java.lang.String sourcePDBFolderType) {
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("setSourcePDBFolderType");
		setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"sourcePDBFolderType",sourcePDBFolderType);
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("setSourcePDBFolderType",_o);
	}
}
/**
 * Stores contractPDBFolderType through the SCL handle.
 */
public void setContractPDBFolderType(java.lang.String contractPDBFolderType) {
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("setContractPDBFolderType");
		setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"contractPDBFolderType",contractPDBFolderType);
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("setContractPDBFolderType",_o);
	}
}
/**
 * Writes contractPDBType, which getContractPDBType reads back.
 */
public void setContractPDBType(java.lang.String contractPDBType) {
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("setContractPDBType");
		setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"contractPDBType",contractPDBType);
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("setContractPDBType",_o);
	}
}
/**
 * Stores sourcePDBType; it is the last attribute setter.
 */
public void setSourcePDBType(java.lang.String sourcePDBType) {
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("setSourcePDBType");
		setCharacterAttributeValue(_RemoteObject_getSCLHandle(),"sourcePDBType",sourcePDBType);
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("setSourcePDBType",_o);
	}
}
/**
 * Calls the remote method "factory" with two arguments and returns the double it hands back. It
 * returns 0 when a server-busy timeout or remote SAS failure is caught. Unlike the accessors it
 * uses remoteObject and pmode, so _RemoteObject_getInstance or _RemoteObject_newInstance must have
 * run since construction or the last stop. Otherwise clearArguments throws NullPointerException,
 * which is not caught here.
 */
public double SAS_factory(java.lang.String projectPath) {
	double id;
	// 0 is also what a caught failure returns, so a 0 result cannot by itself be told apart from a
	// failed call.
	id = 0;
	java.lang.Object _o = null;
	try {
		_o = _RemoteObject_enter("SAS_factory");
		// Clearing first drops any arguments left on remoteObject by an earlier call, so only the
		// two added below are sent.
		remoteObject.clearArguments();
		// Arguments are added in order: first this double 0 with 12 as its second parameter, then
		// the path string.
		remoteObject.addDoubleArgument(0,12);
		// The path goes with the current pmode, which is 11 or 10 depending on
		// _RemoteObject_updateParms at the last instance call.
		remoteObject.addStringArgument(projectPath,pmode);
		// The remote call uses the name "factory", not the name of this Java method.
		remoteObject.invokeRemoteMethod("factory");
		// Read only after the call returns normally; if invokeRemoteMethod throws, id stays 0.
		id = remoteObject.getDoubleArgument();
	}
	catch (ServerBusyTimeoutException sbte) {
		_RemoteObject_broadcast(sbte);
	}
	catch (RemoteSasException rse) {
		_RemoteObject_broadcast(new java.io.IOException(rse.toString()));
	}
	finally {
		_RemoteObject_exit("SAS_factory",_o);
	}
	return id;
}
	/**
	 * Converts the checked ClassNotFoundException into a NoClassDefFoundError with the same
	 * message, so _getDelegateClass can use it without a throws clause. Class.forName resolves the
	 * name with this class's own class loader.
	 */
	static java.lang.Class classForName(java.lang.String className) {
		try {
			return (java.lang.Class.forName(className));
		}
		catch  (java.lang.ClassNotFoundException eCNFE) {
			throw new java.lang.NoClassDefFoundError(eCNFE.getMessage());
		}
	}
}
