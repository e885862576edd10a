/*
 * Client-side proxy that turns each call on PEOPLECATALOGTREEROOTInterface into a CORBA dynamic
 * invocation request against the remote object this reference points to. Every method follows the
 * same path. It creates a Request named after the operation and declares the result TypeCode,
 * except for void operations. It wraps each argument in an in-mode Any in parameter order and
 * invokes synchronously. It then rethrows any exception left in the request's environment and
 * pulls the typed result out of the returned Any. Results come back as octet sequences read
 * through OctetSeqHelper, as doubles, as strings, or as nothing. Apart from the shared
 * repository-id array and the reference held by ObjectImpl, no state is kept between calls, so on
 * the client side one call does not affect the next.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import org.omg.CORBA.portable.ObjectImpl;

/**
 * Extends ObjectImpl, which holds the ORB delegate for the remote reference and supplies the
 * _request and _orb calls used by every operation below; this class adds only the typed operations
 * and the repository ids.
 */
public class _portable_stub_PEOPLECATALOGTREEROOTInterface
		extends ObjectImpl
		implements PEOPLECATALOGTREEROOTInterface {

	/**
	 * @see org.omg.CORBA.portable.ObjectImpl#_ids()
	 */
	public String[] _ids()
	{
		// Returns the shared static array itself, not a copy, so callers must treat it as
		// read-only; it holds one entry, the repository id from the helper.
		return __ids;
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#loadRoot()
	 */
	@Override
	public byte[] loadRoot() {
		// _request builds a fresh Request on this reference; the operation name must match the IDL
		// operation exactly, because the ORB dispatches on this string.
		org.omg.CORBA.Request _request = _request("loadRoot");
		// The return TypeCode has to be set before invoke so the ORB knows how to unmarshal the
		// reply; OctetSeqHelper.type() describes an octet sequence, which maps to byte[] in Java.
		_request.set_return_type(OctetSeqHelper.type());
		// invoke is synchronous and blocks until a reply or a failure comes back; no arguments
		// were added, so the request carries an empty argument list.
		_request.invoke();
		// A failure can be recorded in the request's environment instead of being thrown, so the
		// environment is checked before any result is read; a result read after a failure would
		// carry no meaningful value.
		java.lang.Exception _exception = _request.env().exception();
		// The recorded exception is rethrown as a CORBA SystemException, which is unchecked, so it
		// reaches callers without a throws clause.
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		// OctetSeqHelper.extract reads the byte array back out of the reply Any; an empty sequence
		// from the server comes back as a zero-length array.
		return OctetSeqHelper.extract(_request.return_value());
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#getContacts()
	 */
	@Override
	public byte[] getContacts() {
		// Same no-argument octet-sequence pattern as loadRoot; only the operation name differs.
		org.omg.CORBA.Request _request = _request("getContacts");
		_request.set_return_type(OctetSeqHelper.type());
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return OctetSeqHelper.extract(_request.return_value());
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#getCustomers()
	 */
	@Override
	public byte[] getCustomers() {
		// Same no-argument octet-sequence pattern as loadRoot, for the getCustomers operation.
		org.omg.CORBA.Request _request = _request("getCustomers");
		_request.set_return_type(OctetSeqHelper.type());
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return OctetSeqHelper.extract(_request.return_value());
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#getProviders()
	 */
	@Override
	public byte[] getProviders() {
		// Same no-argument octet-sequence pattern as loadRoot, for the getProviders operation.
		org.omg.CORBA.Request _request = _request("getProviders");
		_request.set_return_type(OctetSeqHelper.type());
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return OctetSeqHelper.extract(_request.return_value());
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#addContact(org.omg.CORBA.Object)
	 */
	@Override
	public double addContact(org.omg.CORBA.Object incontact) {
		// First of the operations that take an object reference and return a double; the rest of
		// this file repeats these steps.
		org.omg.CORBA.Request _request = _request("addContact");
		// The result is declared as the primitive double TypeCode taken from this stub's ORB, so
		// the reply is unmarshalled as an IDL double.
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		// add_in_arg appends an in-mode argument slot; the server matches arguments to parameters
		// by position, so the order of add_in_arg calls must follow the IDL signature.
		org.omg.CORBA.Any incontactAny = _request.add_in_arg();
		// insert_Object stores the object reference itself, not the object's state, so the server
		// receives a reference it can invoke.
		incontactAny.insert_Object(incontact);
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		// extract_double throws BAD_OPERATION if the reply Any does not hold a double, as happens
		// when the TypeCode set above disagrees with what the server sends.
		return _request.return_value().extract_double();
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#addCustomer(org.omg.CORBA.Object)
	 */
	@Override
	public double addCustomer(org.omg.CORBA.Object incustomer) {
		// Same single-reference, double-result pattern as addContact, sent as addCustomer.
		org.omg.CORBA.Request _request = _request("addCustomer");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any incustomerAny = _request.add_in_arg();
		incustomerAny.insert_Object(incustomer);
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_double();
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#addProvider(org.omg.CORBA.Object)
	 */
	@Override
	public double addProvider(org.omg.CORBA.Object inProvider) {
		// Same single-reference, double-result pattern as addContact, sent as addProvider.
		org.omg.CORBA.Request _request = _request("addProvider");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any inProviderAny = _request.add_in_arg();
		inProviderAny.insert_Object(inProvider);
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_double();
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#removeCustomer(org.omg.CORBA.Object)
	 */
	@Override
	public double removeCustomer(org.omg.CORBA.Object incustomer) {
		// Same single-reference, double-result pattern as addContact, sent as removeCustomer.
		org.omg.CORBA.Request _request = _request("removeCustomer");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any incustomerAny = _request.add_in_arg();
		incustomerAny.insert_Object(incustomer);
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_double();
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#removeContact(org.omg.CORBA.Object)
	 */
	@Override
	public double removeContact(org.omg.CORBA.Object incontact) {
		// Same single-reference, double-result pattern as addContact, sent as removeContact.
		org.omg.CORBA.Request _request = _request("removeContact");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any incontactAny = _request.add_in_arg();
		incontactAny.insert_Object(incontact);
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_double();
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#removeProvider(org.omg.CORBA.Object)
	 */
	@Override
	public double removeProvider(org.omg.CORBA.Object inProvider) {
		// Same single-reference, double-result pattern as addContact, sent as removeProvider.
		org.omg.CORBA.Request _request = _request("removeProvider");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any inProviderAny = _request.add_in_arg();
		inProviderAny.insert_Object(inProvider);
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_double();
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#addCustomerFolder(org.omg.CORBA.Object)
	 */
	@Override
	public double addCustomerFolder(org.omg.CORBA.Object inCustomerFolder) {
		// Same single-reference, double-result pattern as addContact; the folder travels as a
		// plain object reference.
		org.omg.CORBA.Request _request = _request("addCustomerFolder");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any inCustomerFolderAny = _request.add_in_arg();
		inCustomerFolderAny.insert_Object(inCustomerFolder);
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_double();
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#addProviderFolder(org.omg.CORBA.Object)
	 */
	@Override
	public double addProviderFolder(org.omg.CORBA.Object inProviderFolder) {
		// Same single-reference, double-result pattern as addContact, sent as addProviderFolder.
		org.omg.CORBA.Request _request = _request("addProviderFolder");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any inProviderFolderAny = _request.add_in_arg();
		inProviderFolderAny.insert_Object(inProviderFolder);
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_double();
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#addContactFolder(org.omg.CORBA.Object)
	 */
	@Override
	public double addContactFolder(org.omg.CORBA.Object inContactFolder) {
		// Same single-reference, double-result pattern as addContact, sent as addContactFolder.
		org.omg.CORBA.Request _request = _request("addContactFolder");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any inContactFolderAny = _request.add_in_arg();
		inContactFolderAny.insert_Object(inContactFolder);
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_double();
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#getCustomerFolders()
	 */
	@Override
	public byte[] getCustomerFolders() {
		// Same no-argument octet-sequence pattern as loadRoot, sent as getCustomerFolders.
		org.omg.CORBA.Request _request = _request("getCustomerFolders");
		_request.set_return_type(OctetSeqHelper.type());
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return OctetSeqHelper.extract(_request.return_value());
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#getProviderFolders()
	 */
	@Override
	public byte[] getProviderFolders() {
		// Same no-argument octet-sequence pattern as loadRoot, sent as getProviderFolders.
		org.omg.CORBA.Request _request = _request("getProviderFolders");
		_request.set_return_type(OctetSeqHelper.type());
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return OctetSeqHelper.extract(_request.return_value());
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#getContactFolders()
	 */
	@Override
	public byte[] getContactFolders() {
		// Same no-argument octet-sequence pattern as loadRoot, sent as getContactFolders.
		org.omg.CORBA.Request _request = _request("getContactFolders");
		_request.set_return_type(OctetSeqHelper.type());
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return OctetSeqHelper.extract(_request.return_value());
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#removeCustomerFolder(org.omg.CORBA.Object)
	 */
	@Override
	public double removeCustomerFolder(org.omg.CORBA.Object inCustomerFolder) {
		// Same single-reference, double-result pattern as addContact, sent as
		// removeCustomerFolder.
		org.omg.CORBA.Request _request = _request("removeCustomerFolder");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any inCustomerFolderAny = _request.add_in_arg();
		inCustomerFolderAny.insert_Object(inCustomerFolder);
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_double();
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#removeProviderFolder(org.omg.CORBA.Object)
	 */
	@Override
	public double removeProviderFolder(org.omg.CORBA.Object inProviderFolder) {
		// Same single-reference, double-result pattern as addContact, sent as
		// removeProviderFolder.
		org.omg.CORBA.Request _request = _request("removeProviderFolder");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any inProviderFolderAny = _request.add_in_arg();
		inProviderFolderAny.insert_Object(inProviderFolder);
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_double();
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#removeContactFolder(org.omg.CORBA.Object)
	 */
	@Override
	public double removeContactFolder(org.omg.CORBA.Object inContactFolder) {
		// Same single-reference, double-result pattern as addContact, sent as removeContactFolder.
		org.omg.CORBA.Request _request = _request("removeContactFolder");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any inContactFolderAny = _request.add_in_arg();
		inContactFolderAny.insert_Object(inContactFolder);
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_double();
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#load(double)
	 */
	@Override
	public byte[] load(double idx) {
		// Combines an argument with an octet-sequence result: the TypeCode comes from
		// OctetSeqHelper while the single argument is a double.
		org.omg.CORBA.Request _request = _request("load");
		_request.set_return_type(OctetSeqHelper.type());
		org.omg.CORBA.Any idxAny = _request.add_in_arg();
		// insert_double passes idx through unchanged as an IDL double; this method does no range
		// or rounding check, so a value such as 3.5 reaches the server as 3.5.
		idxAny.insert_double(idx);
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return OctetSeqHelper.extract(_request.return_value());
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#loadKeepOpen(double, double)
	 */
	@Override
	public double loadKeepOpen(double idx, double dsid) {
		// Takes two doubles and returns a double, so it declares one return TypeCode and adds two
		// argument slots.
		org.omg.CORBA.Request _request = _request("loadKeepOpen");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		// idx is added before dsid. Swapping the two add_in_arg blocks would still compile but
		// would send the values in each other's places; for example, loadKeepOpen(5, 2) must go
		// out as 5 then 2.
		org.omg.CORBA.Any idxAny = _request.add_in_arg();
		idxAny.insert_double(idx);
		org.omg.CORBA.Any dsidAny = _request.add_in_arg();
		dsidAny.insert_double(dsid);
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_double();
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#getParent()
	 */
	@Override
	public byte[] getParent() {
		// Same no-argument octet-sequence pattern as loadRoot, sent as getParent.
		org.omg.CORBA.Request _request = _request("getParent");
		_request.set_return_type(OctetSeqHelper.type());
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return OctetSeqHelper.extract(_request.return_value());
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#addParent(org.omg.CORBA.Object)
	 */
	@Override
	public void addParent(org.omg.CORBA.Object inParent) {
		// Void operation: no return type is set, so nothing is read from the reply, and the method
		// ends once the environment check passes.
		org.omg.CORBA.Request _request = _request("addParent");
		org.omg.CORBA.Any inParentAny = _request.add_in_arg();
		inParentAny.insert_Object(inParent);
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#removeParent(org.omg.CORBA.Object)
	 */
	@Override
	public void removeParent(org.omg.CORBA.Object inParent) {
		// Same void, single-reference pattern as addParent, sent as removeParent.
		org.omg.CORBA.Request _request = _request("removeParent");
		org.omg.CORBA.Any inParentAny = _request.add_in_arg();
		inParentAny.insert_Object(inParent);
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#getID()
	 */
	@Override
	public double getID() {
		// No arguments and a double result: only the return TypeCode is set before invoke.
		org.omg.CORBA.Request _request = _request("getID");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_double();
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#refresh()
	 */
	@Override
	public double refresh() {
		// Same no-argument, double-result pattern as getID, sent as refresh.
		org.omg.CORBA.Request _request = _request("refresh");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_double();
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#refreshParents()
	 */
	@Override
	public double refreshParents() {
		// Same no-argument, double-result pattern as getID, sent as refreshParents.
		org.omg.CORBA.Request _request = _request("refreshParents");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_double();
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#getModuser()
	 */
	@Override
	public java.lang.String getModuser() {
		// The result is declared as an IDL string through the primitive tk_string TypeCode and
		// read back with extract_string.
		org.omg.CORBA.Request _request = _request("getModuser");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_string();
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#submitLogEntry(java.lang.String, java.lang.String)
	 */
	@Override
	public void submitLogEntry(java.lang.String inAction, java.lang.String inDescription) {
		org.omg.CORBA.Request _request = _request("submitLogEntry");
		// inAction is added first and inDescription second, matching the positional parameter
		// order; both travel as IDL strings, and there is no return type because the operation is
		// void.
		org.omg.CORBA.Any inActionAny = _request.add_in_arg();
		inActionAny.insert_string(inAction);
		org.omg.CORBA.Any inDescriptionAny = _request.add_in_arg();
		inDescriptionAny.insert_string(inDescription);
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#saveValues(double)
	 */
	@Override
	public double saveValues(double dsid) {
		// Single double argument with a double result; dsid is sent as given.
		org.omg.CORBA.Request _request = _request("saveValues");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any dsidAny = _request.add_in_arg();
		dsidAny.insert_double(dsid);
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_double();
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#saveWithAuditLogFlag(double)
	 */
	@Override
	public double saveWithAuditLogFlag(double auditLogFlag) {
		// auditLogFlag is sent as a double, as the signature declares; this code adds no boolean
		// conversion.
		org.omg.CORBA.Request _request = _request("saveWithAuditLogFlag");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any auditLogFlagAny = _request.add_in_arg();
		auditLogFlagAny.insert_double(auditLogFlag);
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_double();
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#save()
	 */
	@Override
	public double save() {
		// Same no-argument, double-result pattern as getID, sent as save.
		org.omg.CORBA.Request _request = _request("save");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_double();
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#forceSave()
	 */
	@Override
	public double forceSave() {
		// Same no-argument, double-result pattern as getID, sent as forceSave.
		org.omg.CORBA.Request _request = _request("forceSave");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_double();
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#getDeleteFlag()
	 */
	@Override
	public java.lang.String getDeleteFlag() {
		// Same no-argument string pattern as getModuser, sent as getDeleteFlag.
		org.omg.CORBA.Request _request = _request("getDeleteFlag");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_string();
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#getCreated()
	 */
	@Override
	public java.lang.String getCreated() {
		// Same no-argument string pattern as getModuser, sent as getCreated.
		org.omg.CORBA.Request _request = _request("getCreated");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_string();
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#getModified()
	 */
	@Override
	public java.lang.String getModified() {
		// Same no-argument string pattern as getModuser, sent as getModified.
		org.omg.CORBA.Request _request = _request("getModified");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_string();
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#getDeleted()
	 */
	@Override
	public java.lang.String getDeleted() {
		// Same no-argument string pattern as getModuser, sent as getDeleted.
		org.omg.CORBA.Request _request = _request("getDeleted");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_string();
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#getSasSupplied()
	 */
	@Override
	public java.lang.String getSasSupplied() {
		// Same no-argument string pattern as getModuser, sent as getSasSupplied.
		org.omg.CORBA.Request _request = _request("getSasSupplied");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_string();
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#setSasSupplied(java.lang.String)
	 */
	@Override
	public void setSasSupplied(java.lang.String inSasSupplied) {
		// Void setter: one string argument and no return TypeCode, so the environment check is all
		// that can surface a failure.
		org.omg.CORBA.Request _request = _request("setSasSupplied");
		org.omg.CORBA.Any inSasSuppliedAny = _request.add_in_arg();
		inSasSuppliedAny.insert_string(inSasSupplied);
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#getUpdateCount()
	 */
	@Override
	public double getUpdateCount() {
		// Same no-argument, double-result pattern as getID, sent as getUpdateCount.
		org.omg.CORBA.Request _request = _request("getUpdateCount");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_double();
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#getMasterId()
	 */
	@Override
	public double getMasterId() {
		// Same no-argument, double-result pattern as getID, sent as getMasterId.
		org.omg.CORBA.Request _request = _request("getMasterId");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_double();
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#setMasterId(double)
	 */
	@Override
	public void setMasterId(double inMasterId) {
		// Void setter carrying one double; nothing is returned, so the environment check is the
		// only result the caller gets.
		org.omg.CORBA.Request _request = _request("setMasterId");
		org.omg.CORBA.Any inMasterIdAny = _request.add_in_arg();
		inMasterIdAny.insert_double(inMasterId);
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#delete()
	 */
	@Override
	public double delete() {
		// Same no-argument, double-result pattern as getID, sent under the operation name delete.
		org.omg.CORBA.Request _request = _request("delete");
		_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return _request.return_value().extract_double();
	}

	/**
	 * @see com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot.PEOPLECATALOGTREEROOTInterfaceOperations#duplicate()
	 */
	public byte[] duplicate() {
		// Lacks @Override, unlike its neighbours; the annotation is optional in Java, so this
		// changes nothing at run time. It follows the no-argument octet-sequence pattern.
		org.omg.CORBA.Request _request = _request("duplicate");
		_request.set_return_type(OctetSeqHelper.type());
		_request.invoke();
		java.lang.Exception _exception = _request.env().exception();
		if (_exception != null)
			throw (org.omg.CORBA.SystemException) _exception;
		return OctetSeqHelper.extract(_request.return_value());
	}

	/**
	 * Built once when the class loads; the helper's id() supplies the single repository id that
	 * _ids returns.
	 */
	private static String[] __ids = { PEOPLECATALOGTREEROOTInterfaceHelper.id() };

}
