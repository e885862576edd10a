/*
 * Client-side proxy for the remote URL object. Each method turns its call into a CORBA Dynamic
 * Invocation Interface request named after the operation, sends it synchronously and decodes the
 * reply. Every method keeps the same order: create the request, declare the return TypeCode (void
 * operations skip this), append in-arguments as Any values in parameter order, invoke, check the
 * request environment for an exception, and only then read the return value. Identifiers, flags
 * and status results travel as doubles, text as strings, and binary payloads as octet sequences
 * through OctetSeqHelper. The only state is the static repository id list; everything else is
 * reached through the ObjectImpl delegate.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.url;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.portable.ObjectImpl;

/**
 * Extending ObjectImpl gives the stub _request and _orb, which both go through the delegate
 * attached to this reference. ObjectImpl throws BAD_OPERATION for any call made before a delegate
 * has been set.
 */
public class _portable_stub_URLInterface extends ObjectImpl implements URLInterface
{
/**
 * Supplies the repository ids this reference answers to, which is the single id held in __ids.
 */
@Override
public String[] _ids()
{
return __ids;
}

/**
 * Sends dsid as one double in-argument and returns the double the server replies with.
 */
public double saveValues (double dsid)
{
   	// The string passed to _request is the operation name the server dispatches on. Renaming the
   	// Java method changes nothing remotely, but a typo in this literal breaks the call at run
   	// time.
   	org.omg.CORBA.Request _request = _request("saveValues");
	// The return TypeCode must be set before invoke so that the reply can be decoded as tk_double
	// afterwards.
	_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
   	Any $dsid = _request.add_in_arg();
	$dsid.insert_double(dsid);
   	_request.invoke();
	// Under DII, invoke does not throw remote failures. They are left in the request environment,
	// so this check has to come before the return value is read.
	java.lang.Exception _exception = _request.env().exception();
	// A reported exception is rethrown as the unchecked SystemException, so callers get remote
	// failures without a throws clause.
	if(_exception != null)
		throw (org.omg.CORBA.SystemException)_exception;
	// extract_double throws BAD_OPERATION if the reply Any does not hold a double, for example
	// when the server's signature differs.
	return _request.return_value().extract_double();
}

/**
 * A read with no arguments, so the only setup before invoke is declaring a string return type.
 */
public String getBeginDate ()
{
   	org.omg.CORBA.Request _request = _request("getBeginDate");
	_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
   	_request.invoke();
	java.lang.Exception _exception = _request.env().exception();
	if(_exception != null)
		throw (org.omg.CORBA.SystemException)_exception;
	return _request.return_value().extract_string();
}

/**
 * A void operation sets no return type and reads nothing back. The caller's only sign of failure
 * is a thrown SystemException.
 */
public void setBeginDate (String inbeginDate)
{
   	org.omg.CORBA.Request _request = _request("setBeginDate");
   	Any $inbeginDate = _request.add_in_arg();
	$inbeginDate.insert_string(inbeginDate);
   	_request.invoke();
	java.lang.Exception _exception = _request.env().exception();
	if(_exception != null)
		throw (org.omg.CORBA.SystemException)_exception;
}

public String getEndDate ()
{
   	org.omg.CORBA.Request _request = _request("getEndDate");
	_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
   	_request.invoke();
	java.lang.Exception _exception = _request.env().exception();
	if(_exception != null)
		throw (org.omg.CORBA.SystemException)_exception;
	return _request.return_value().extract_string();
}

public void setEndDate (String inendDate)
{
   	org.omg.CORBA.Request _request = _request("setEndDate");
   	Any $inendDate = _request.add_in_arg();
	$inendDate.insert_string(inendDate);
   	_request.invoke();
	java.lang.Exception _exception = _request.env().exception();
	if(_exception != null)
		throw (org.omg.CORBA.SystemException)_exception;
}

/**
 * Same write shape as setBeginDate: one string in-argument and no reply value.
 */
public void setReportInclude (String inReportInclude)
{
   	org.omg.CORBA.Request _request = _request("setReportInclude");
   	Any $inReportInclude = _request.add_in_arg();
	$inReportInclude.insert_string(inReportInclude);
   	_request.invoke();
	java.lang.Exception _exception = _request.env().exception();
	if(_exception != null)
		throw (org.omg.CORBA.SystemException)_exception;
}

public String getReportInclude ()
{
   	org.omg.CORBA.Request _request = _request("getReportInclude");
	_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
   	_request.invoke();
	java.lang.Exception _exception = _request.env().exception();
	if(_exception != null)
		throw (org.omg.CORBA.SystemException)_exception;
	return _request.return_value().extract_string();
}

/**
 * Same string-read shape as getBeginDate.
 */
public String getName ()
{
   	org.omg.CORBA.Request _request = _request("getName");
	_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
   	_request.invoke();
	java.lang.Exception _exception = _request.env().exception();
	if(_exception != null)
		throw (org.omg.CORBA.SystemException)_exception;
	return _request.return_value().extract_string();
}

public void setName (String inname)
{
   	org.omg.CORBA.Request _request = _request("setName");
   	Any $inname = _request.add_in_arg();
	$inname.insert_string(inname);
   	_request.invoke();
	java.lang.Exception _exception = _request.env().exception();
	if(_exception != null)
		throw (org.omg.CORBA.SystemException)_exception;
}

public String getNotes ()
{
   	org.omg.CORBA.Request _request = _request("getNotes");
	_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
   	_request.invoke();
	java.lang.Exception _exception = _request.env().exception();
	if(_exception != null)
		throw (org.omg.CORBA.SystemException)_exception;
	return _request.return_value().extract_string();
}

public void setNotes (String innotes)
{
   	org.omg.CORBA.Request _request = _request("setNotes");
   	Any $innotes = _request.add_in_arg();
	$innotes.insert_string(innotes);
   	_request.invoke();
	java.lang.Exception _exception = _request.env().exception();
	if(_exception != null)
		throw (org.omg.CORBA.SystemException)_exception;
}

public String getUrl ()
{
   	org.omg.CORBA.Request _request = _request("getUrl");
	_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
   	_request.invoke();
	java.lang.Exception _exception = _request.env().exception();
	if(_exception != null)
		throw (org.omg.CORBA.SystemException)_exception;
	return _request.return_value().extract_string();
}

public void setUrl (String inurl)
{
   	org.omg.CORBA.Request _request = _request("setUrl");
   	Any $inurl = _request.add_in_arg();
	$inurl.insert_string(inurl);
   	_request.invoke();
	java.lang.Exception _exception = _request.env().exception();
	if(_exception != null)
		throw (org.omg.CORBA.SystemException)_exception;
}

/**
 * The server matches arguments by position. Action must be appended before description, and
 * swapping the two add_in_arg steps would swap the values on the server.
 */
public void submitLogEntry (String inAction, String inDescription)
{
   	org.omg.CORBA.Request _request = _request("submitLogEntry");
   	Any $inAction = _request.add_in_arg();
	$inAction.insert_string(inAction);
   	Any $inDescription = _request.add_in_arg();
	$inDescription.insert_string(inDescription);
   	_request.invoke();
	java.lang.Exception _exception = _request.env().exception();
	if(_exception != null)
		throw (org.omg.CORBA.SystemException)_exception;
}

/**
 * Sends idx as a double and receives an octet sequence. OctetSeqHelper supplies both the return
 * TypeCode before invoke and the byte[] decoding after it.
 */
public byte[] load (double idx)
{
   	org.omg.CORBA.Request _request = _request("load");
	_request.set_return_type(OctetSeqHelper.type());
   	Any $idx = _request.add_in_arg();
	$idx.insert_double(idx);
   	_request.invoke();
	java.lang.Exception _exception = _request.env().exception();
	if(_exception != null)
		throw (org.omg.CORBA.SystemException)_exception;
	return OctetSeqHelper.extract(_request.return_value());
}

/**
 * Two double in-arguments go out in signature order, idx first and then dsid. The reply is a
 * single double.
 */
public double loadKeepOpen (double idx, double dsid)
{
   	org.omg.CORBA.Request _request = _request("loadKeepOpen");
	_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
   	Any $idx = _request.add_in_arg();
	$idx.insert_double(idx);
   	Any $dsid = _request.add_in_arg();
	$dsid.insert_double(dsid);
   	_request.invoke();
	java.lang.Exception _exception = _request.env().exception();
	if(_exception != null)
		throw (org.omg.CORBA.SystemException)_exception;
	return _request.return_value().extract_double();
}

/**
 * Takes no arguments and returns the parent data as an octet sequence decoded into byte[].
 */
public byte[] getParent ()
{
   	org.omg.CORBA.Request _request = _request("getParent");
	_request.set_return_type(OctetSeqHelper.type());
   	_request.invoke();
	java.lang.Exception _exception = _request.env().exception();
	if(_exception != null)
		throw (org.omg.CORBA.SystemException)_exception;
	return OctetSeqHelper.extract(_request.return_value());
}

/**
 * insert_Object marshals an object reference, so the server receives a reference to inParent
 * rather than a copy of its state.
 */
public void addParent (org.omg.CORBA.Object inParent)
{
   	org.omg.CORBA.Request _request = _request("addParent");
   	Any $inParent = _request.add_in_arg();
	$inParent.insert_Object(inParent);
   	_request.invoke();
	java.lang.Exception _exception = _request.env().exception();
	if(_exception != null)
		throw (org.omg.CORBA.SystemException)_exception;
}

/**
 * Same shape as addParent: one object-reference argument and no reply value.
 */
public void removeParent (org.omg.CORBA.Object inParent)
{
   	org.omg.CORBA.Request _request = _request("removeParent");
   	Any $inParent = _request.add_in_arg();
	$inParent.insert_Object(inParent);
   	_request.invoke();
	java.lang.Exception _exception = _request.env().exception();
	if(_exception != null)
		throw (org.omg.CORBA.SystemException)_exception;
}

/**
 * Returns the server's numeric id as a double, so it follows floating-point rules rather than
 * integer rules on this side.
 */
public double getID ()
{
   	org.omg.CORBA.Request _request = _request("getID");
	_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
   	_request.invoke();
	java.lang.Exception _exception = _request.env().exception();
	if(_exception != null)
		throw (org.omg.CORBA.SystemException)_exception;
	return _request.return_value().extract_double();
}

/**
 * Takes no arguments and returns a double status from the server.
 */
public double refresh ()
{
   	org.omg.CORBA.Request _request = _request("refresh");
	_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
   	_request.invoke();
	java.lang.Exception _exception = _request.env().exception();
	if(_exception != null)
		throw (org.omg.CORBA.SystemException)_exception;
	return _request.return_value().extract_double();
}

/**
 * Same shape as refresh, but under its own operation name.
 */
public double refreshParents ()
{
   	org.omg.CORBA.Request _request = _request("refreshParents");
	_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
   	_request.invoke();
	java.lang.Exception _exception = _request.env().exception();
	if(_exception != null)
		throw (org.omg.CORBA.SystemException)_exception;
	return _request.return_value().extract_double();
}

public String getModuser ()
{
   	org.omg.CORBA.Request _request = _request("getModuser");
	_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
   	_request.invoke();
	java.lang.Exception _exception = _request.env().exception();
	if(_exception != null)
		throw (org.omg.CORBA.SystemException)_exception;
	return _request.return_value().extract_string();
}

/**
 * The flag travels as a double, like every numeric argument in this stub. The reply is decoded the
 * same way as for save.
 */
public double saveWithAuditLogFlag (double auditLogFlag)
{
   	org.omg.CORBA.Request _request = _request("saveWithAuditLogFlag");
	_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
   	Any $auditLogFlag = _request.add_in_arg();
	$auditLogFlag.insert_double(auditLogFlag);
   	_request.invoke();
	java.lang.Exception _exception = _request.env().exception();
	if(_exception != null)
		throw (org.omg.CORBA.SystemException)_exception;
	return _request.return_value().extract_double();
}

/**
 * Both save and forceSave take no arguments and return a double. They differ only in the operation
 * name sent.
 */
public double save ()
{
   	org.omg.CORBA.Request _request = _request("save");
	_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
   	_request.invoke();
	java.lang.Exception _exception = _request.env().exception();
	if(_exception != null)
		throw (org.omg.CORBA.SystemException)_exception;
	return _request.return_value().extract_double();
}

public double forceSave ()
{
   	org.omg.CORBA.Request _request = _request("forceSave");
	_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
   	_request.invoke();
	java.lang.Exception _exception = _request.env().exception();
	if(_exception != null)
		throw (org.omg.CORBA.SystemException)_exception;
	return _request.return_value().extract_double();
}

/**
 * The read-only string properties from here on share the getBeginDate shape. Only getSasSupplied
 * has a matching setter.
 */
public String getDeleteFlag ()
{
   	org.omg.CORBA.Request _request = _request("getDeleteFlag");
	_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
   	_request.invoke();
	java.lang.Exception _exception = _request.env().exception();
	if(_exception != null)
		throw (org.omg.CORBA.SystemException)_exception;
	return _request.return_value().extract_string();
}

public String getCreated ()
{
   	org.omg.CORBA.Request _request = _request("getCreated");
	_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
   	_request.invoke();
	java.lang.Exception _exception = _request.env().exception();
	if(_exception != null)
		throw (org.omg.CORBA.SystemException)_exception;
	return _request.return_value().extract_string();
}

public String getModified ()
{
   	org.omg.CORBA.Request _request = _request("getModified");
	_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
   	_request.invoke();
	java.lang.Exception _exception = _request.env().exception();
	if(_exception != null)
		throw (org.omg.CORBA.SystemException)_exception;
	return _request.return_value().extract_string();
}

public String getDeleted ()
{
   	org.omg.CORBA.Request _request = _request("getDeleted");
	_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
   	_request.invoke();
	java.lang.Exception _exception = _request.env().exception();
	if(_exception != null)
		throw (org.omg.CORBA.SystemException)_exception;
	return _request.return_value().extract_string();
}

public String getSasSupplied ()
{
   	org.omg.CORBA.Request _request = _request("getSasSupplied");
	_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
   	_request.invoke();
	java.lang.Exception _exception = _request.env().exception();
	if(_exception != null)
		throw (org.omg.CORBA.SystemException)_exception;
	return _request.return_value().extract_string();
}

public void setSasSupplied (String inSasSupplied)
{
   	org.omg.CORBA.Request _request = _request("setSasSupplied");
   	Any $inSasSupplied = _request.add_in_arg();
	$inSasSupplied.insert_string(inSasSupplied);
   	_request.invoke();
	java.lang.Exception _exception = _request.env().exception();
	if(_exception != null)
		throw (org.omg.CORBA.SystemException)_exception;
}

/**
 * Returns a double count decoded from tk_double.
 */
public double getUpdateCount ()
{
   	org.omg.CORBA.Request _request = _request("getUpdateCount");
	_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
   	_request.invoke();
	java.lang.Exception _exception = _request.env().exception();
	if(_exception != null)
		throw (org.omg.CORBA.SystemException)_exception;
	return _request.return_value().extract_double();
}

public double getMasterId ()
{
   	org.omg.CORBA.Request _request = _request("getMasterId");
	_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
   	_request.invoke();
	java.lang.Exception _exception = _request.env().exception();
	if(_exception != null)
		throw (org.omg.CORBA.SystemException)_exception;
	return _request.return_value().extract_double();
}

/**
 * Writes the master id as a double in-argument with no reply value. It pairs with getMasterId,
 * which reads it back.
 */
public void setMasterId (double inMasterId)
{
   	org.omg.CORBA.Request _request = _request("setMasterId");
   	Any $inMasterId = _request.add_in_arg();
	$inMasterId.insert_double(inMasterId);
   	_request.invoke();
	java.lang.Exception _exception = _request.env().exception();
	if(_exception != null)
		throw (org.omg.CORBA.SystemException)_exception;
}

/**
 * The wire operation is named delete. It returns a double and takes no arguments.
 */
public double delete ()
{
   	org.omg.CORBA.Request _request = _request("delete");
	_request.set_return_type(_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_double));
   	_request.invoke();
	java.lang.Exception _exception = _request.env().exception();
	if(_exception != null)
		throw (org.omg.CORBA.SystemException)_exception;
	return _request.return_value().extract_double();
}

/**
 * Returns an octet sequence decoded by OctetSeqHelper, like load and getParent.
 */
public byte[] duplicate ()
{
   	org.omg.CORBA.Request _request = _request("duplicate");
	_request.set_return_type(OctetSeqHelper.type());
   	_request.invoke();
	java.lang.Exception _exception = _request.env().exception();
	if(_exception != null)
		throw (org.omg.CORBA.SystemException)_exception;
	return OctetSeqHelper.extract(_request.return_value());
}

/**
 * Static and shared by every stub instance. It is filled once at class initialisation with the id
 * that URLInterfaceHelper reports.
 */
private static String[] __ids = {
	URLInterfaceHelper.id()
};
}
