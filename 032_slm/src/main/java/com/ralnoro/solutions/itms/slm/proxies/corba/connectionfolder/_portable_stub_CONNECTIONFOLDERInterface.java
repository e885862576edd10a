/*
 * Client-side CORBA proxy that turns each connection-folder operation into a dynamic invocation
 * interface Request sent through the ORB delegate inherited from ObjectImpl. Every method follows
 * one fixed sequence: create a Request named after the remote operation, declare the reply's
 * TypeCode, append in-arguments as Any values in declaration order, invoke synchronously, rethrow
 * any exception the ORB recorded, then extract the typed result. Binary results travel as octet
 * sequences through OctetSeqHelper, and most counters, flags and identifiers travel as doubles.
 * The stub keeps no per-call state, because each invocation builds a fresh Request. The static
 * __ids array tells the ORB which repository interface this reference claims to implement.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.connectionfolder;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.portable.ObjectImpl;

/**
 * Every method sends the operation name as a literal string, so a name here has to match the
 * server's operation name exactly, or the server cannot dispatch the call.
 */
public class _portable_stub_CONNECTIONFOLDERInterface extends ObjectImpl implements CONNECTIONFOLDERInterface {
/**
 * Returns the shared static array itself, not a copy, so every instance reports the same
 * repository id, the one listed in __ids.
 */
public String[] _ids () {
return __ids;
}
/**
 * The return TypeCode must be set before invoke() so the ORB knows how to unmarshal the reply; the
 * octet sequence comes back as a raw byte array that the stub does not interpret.
 */
public byte[] getItems () {
org.omg.CORBA.Request _request = this._request( "getItems" );
_request.set_return_type( OctetSeqHelper.type() );
_request.invoke();
// invoke() does not throw on a remote failure; the ORB stores the exception in the request's
// Environment, so this check is what surfaces errors to the caller.
java.lang.Exception _exception = _request.env().exception();
// Without the throw, a failed call would fall through to extracting from a return value that was
// never filled in.
if( _exception != null ) throw (org.omg.CORBA.SystemException)_exception;
// Only reached after a successful reply; OctetSeqHelper converts the returned Any back into a Java
// byte array.
return OctetSeqHelper.extract( _request.return_value() );
}
public byte[] getSubfolders () {
org.omg.CORBA.Request _request = this._request( "getSubfolders" );
_request.set_return_type( OctetSeqHelper.type() );
_request.invoke();
java.lang.Exception _exception = _request.env().exception();
if( _exception != null ) throw (org.omg.CORBA.SystemException)_exception;
return OctetSeqHelper.extract( _request.return_value() );
}
/**
 * Sends the item as an object reference and returns the server's double result unchanged; the stub
 * assigns no meaning to that number.
 */
public double addItem (org.omg.CORBA.Object item) {
org.omg.CORBA.Request _request = this._request( "addItem" );
// The primitive double TypeCode comes from this reference's own ORB, so the reply is decoded with
// the same ORB that sent the request.
_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double ) );
// Each add_in_arg() call appends one argument, and the call order fixes the argument order in the
// request.
Any $item = _request.add_in_arg();
// insert_Object carries the item as a CORBA object reference, not as a serialized value.
$item.insert_Object( item );
_request.invoke();
java.lang.Exception _exception = _request.env().exception();
if( _exception != null ) throw (org.omg.CORBA.SystemException)_exception;
return _request.return_value().extract_double();
}
public double addSubfolder (org.omg.CORBA.Object folder) {
org.omg.CORBA.Request _request = this._request( "addSubfolder" );
_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double ) );
Any $folder = _request.add_in_arg();
$folder.insert_Object( folder );
_request.invoke();
java.lang.Exception _exception = _request.env().exception();
if( _exception != null ) throw (org.omg.CORBA.SystemException)_exception;
return _request.return_value().extract_double();
}
public double removeItem (org.omg.CORBA.Object item) {
org.omg.CORBA.Request _request = this._request( "removeItem" );
_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double ) );
Any $item = _request.add_in_arg();
$item.insert_Object( item );
_request.invoke();
java.lang.Exception _exception = _request.env().exception();
if( _exception != null ) throw (org.omg.CORBA.SystemException)_exception;
return _request.return_value().extract_double();
}
public double removeSubfolder (org.omg.CORBA.Object folder) {
org.omg.CORBA.Request _request = this._request( "removeSubfolder" );
_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double ) );
Any $folder = _request.add_in_arg();
$folder.insert_Object( folder );
_request.invoke();
java.lang.Exception _exception = _request.env().exception();
if( _exception != null ) throw (org.omg.CORBA.SystemException)_exception;
return _request.return_value().extract_double();
}
/**
 * Takes no arguments, so the request carries only the operation name and the expected double
 * return type.
 */
public double delete () {
org.omg.CORBA.Request _request = this._request( "delete" );
_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double ) );
_request.invoke();
java.lang.Exception _exception = _request.env().exception();
if( _exception != null ) throw (org.omg.CORBA.SystemException)_exception;
return _request.return_value().extract_double();
}
/**
 * Same sequence as getItems, but under the operation name "duplicate"; the returned bytes are
 * passed to the caller undecoded.
 */
public byte[] duplicate () {
org.omg.CORBA.Request _request = this._request( "duplicate" );
_request.set_return_type( OctetSeqHelper.type() );
_request.invoke();
java.lang.Exception _exception = _request.env().exception();
if( _exception != null ) throw (org.omg.CORBA.SystemException)_exception;
return OctetSeqHelper.extract( _request.return_value() );
}
/**
 * The dsid value is sent as a CORBA double, so an integral identifier such as 42 travels as 42.0.
 */
public double saveValues (double dsid) {
org.omg.CORBA.Request _request = this._request( "saveValues" );
_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double ) );
Any $dsid = _request.add_in_arg();
$dsid.insert_double( dsid );
_request.invoke();
java.lang.Exception _exception = _request.env().exception();
if( _exception != null ) throw (org.omg.CORBA.SystemException)_exception;
return _request.return_value().extract_double();
}
public String getName () {
org.omg.CORBA.Request _request = this._request( "getName" );
// String results use the tk_string TypeCode and come back through extract_string().
_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ) );
_request.invoke();
java.lang.Exception _exception = _request.env().exception();
if( _exception != null ) throw (org.omg.CORBA.SystemException)_exception;
return _request.return_value().extract_string();
}
/**
 * No return type is set for void operations, so the request keeps its default void result and only
 * the exception check matters.
 */
public void setName (String inName) {
org.omg.CORBA.Request _request = this._request( "setName" );
Any $inName = _request.add_in_arg();
$inName.insert_string( inName );
_request.invoke();
java.lang.Exception _exception = _request.env().exception();
if( _exception != null ) throw (org.omg.CORBA.SystemException)_exception;
// Reached only when the Environment holds no exception, which means the server accepted the
// update.
return;
}
public String getNotes () {
org.omg.CORBA.Request _request = this._request( "getNotes" );
_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ) );
_request.invoke();
java.lang.Exception _exception = _request.env().exception();
if( _exception != null ) throw (org.omg.CORBA.SystemException)_exception;
return _request.return_value().extract_string();
}
public void setNotes (String innotes) {
org.omg.CORBA.Request _request = this._request( "setNotes" );
Any $innotes = _request.add_in_arg();
$innotes.insert_string( innotes );
_request.invoke();
java.lang.Exception _exception = _request.env().exception();
if( _exception != null ) throw (org.omg.CORBA.SystemException)_exception;
return;
}
/**
 * Two string arguments are appended, first inAction and then inDescription; reordering these two
 * lines would swap their meaning on the server side.
 */
public void submitLogEntry (String inAction, String inDescription) {
org.omg.CORBA.Request _request = this._request( "submitLogEntry" );
Any $inAction = _request.add_in_arg();
$inAction.insert_string( inAction );
Any $inDescription = _request.add_in_arg();
$inDescription.insert_string( inDescription );
_request.invoke();
java.lang.Exception _exception = _request.env().exception();
if( _exception != null ) throw (org.omg.CORBA.SystemException)_exception;
return;
}
public byte[] list () {
org.omg.CORBA.Request _request = this._request( "list" );
_request.set_return_type( OctetSeqHelper.type() );
_request.invoke();
java.lang.Exception _exception = _request.env().exception();
if( _exception != null ) throw (org.omg.CORBA.SystemException)_exception;
return OctetSeqHelper.extract( _request.return_value() );
}
/**
 * Same octet-sequence pattern as getItems, under the operation name "getURLs".
 */
public byte[] getURLs () {
org.omg.CORBA.Request _request = this._request( "getURLs" );
_request.set_return_type( OctetSeqHelper.type() );
_request.invoke();
java.lang.Exception _exception = _request.env().exception();
if( _exception != null ) throw (org.omg.CORBA.SystemException)_exception;
return OctetSeqHelper.extract( _request.return_value() );
}
public double addURL (org.omg.CORBA.Object inURL) {
org.omg.CORBA.Request _request = this._request( "addURL" );
_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double ) );
Any $inURL = _request.add_in_arg();
$inURL.insert_Object( inURL );
_request.invoke();
java.lang.Exception _exception = _request.env().exception();
if( _exception != null ) throw (org.omg.CORBA.SystemException)_exception;
return _request.return_value().extract_double();
}
public double removeURL (org.omg.CORBA.Object inURL) {
org.omg.CORBA.Request _request = this._request( "removeURL" );
_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double ) );
Any $inURL = _request.add_in_arg();
$inURL.insert_Object( inURL );
_request.invoke();
java.lang.Exception _exception = _request.env().exception();
if( _exception != null ) throw (org.omg.CORBA.SystemException)_exception;
return _request.return_value().extract_double();
}
public double clearURLs () {
org.omg.CORBA.Request _request = this._request( "clearURLs" );
_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double ) );
_request.invoke();
java.lang.Exception _exception = _request.env().exception();
if( _exception != null ) throw (org.omg.CORBA.SystemException)_exception;
return _request.return_value().extract_double();
}
/**
 * Mixes a double in-argument with an octet-sequence result, so set_return_type and add_in_arg are
 * independent steps that can appear in either order before invoke().
 */
public byte[] load (double idx) {
org.omg.CORBA.Request _request = this._request( "load" );
_request.set_return_type( OctetSeqHelper.type() );
Any $idx = _request.add_in_arg();
$idx.insert_double( idx );
_request.invoke();
java.lang.Exception _exception = _request.env().exception();
if( _exception != null ) throw (org.omg.CORBA.SystemException)_exception;
return OctetSeqHelper.extract( _request.return_value() );
}
/**
 * Sends idx first and dsid second as doubles; for example, loadKeepOpen(3, 7) transmits 3.0 and
 * then 7.0.
 */
public double loadKeepOpen (double idx, double dsid) {
org.omg.CORBA.Request _request = this._request( "loadKeepOpen" );
_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double ) );
Any $idx = _request.add_in_arg();
$idx.insert_double( idx );
Any $dsid = _request.add_in_arg();
$dsid.insert_double( dsid );
_request.invoke();
java.lang.Exception _exception = _request.env().exception();
if( _exception != null ) throw (org.omg.CORBA.SystemException)_exception;
return _request.return_value().extract_double();
}
public byte[] getParent () {
org.omg.CORBA.Request _request = this._request( "getParent" );
_request.set_return_type( OctetSeqHelper.type() );
_request.invoke();
java.lang.Exception _exception = _request.env().exception();
if( _exception != null ) throw (org.omg.CORBA.SystemException)_exception;
return OctetSeqHelper.extract( _request.return_value() );
}
/**
 * Void operation with one object-reference argument, so failures show up only as a thrown
 * SystemException.
 */
public void addParent (org.omg.CORBA.Object inParent) {
org.omg.CORBA.Request _request = this._request( "addParent" );
Any $inParent = _request.add_in_arg();
$inParent.insert_Object( inParent );
_request.invoke();
java.lang.Exception _exception = _request.env().exception();
if( _exception != null ) throw (org.omg.CORBA.SystemException)_exception;
return;
}
public void removeParent (org.omg.CORBA.Object inParent) {
org.omg.CORBA.Request _request = this._request( "removeParent" );
Any $inParent = _request.add_in_arg();
$inParent.insert_Object( inParent );
_request.invoke();
java.lang.Exception _exception = _request.env().exception();
if( _exception != null ) throw (org.omg.CORBA.SystemException)_exception;
return;
}
public double getID () {
org.omg.CORBA.Request _request = this._request( "getID" );
_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double ) );
_request.invoke();
java.lang.Exception _exception = _request.env().exception();
if( _exception != null ) throw (org.omg.CORBA.SystemException)_exception;
return _request.return_value().extract_double();
}
public double refresh () {
org.omg.CORBA.Request _request = this._request( "refresh" );
_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double ) );
_request.invoke();
java.lang.Exception _exception = _request.env().exception();
if( _exception != null ) throw (org.omg.CORBA.SystemException)_exception;
return _request.return_value().extract_double();
}
public double refreshParents () {
org.omg.CORBA.Request _request = this._request( "refreshParents" );
_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double ) );
_request.invoke();
java.lang.Exception _exception = _request.env().exception();
if( _exception != null ) throw (org.omg.CORBA.SystemException)_exception;
return _request.return_value().extract_double();
}
public String getModuser () {
org.omg.CORBA.Request _request = this._request( "getModuser" );
_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ) );
_request.invoke();
java.lang.Exception _exception = _request.env().exception();
if( _exception != null ) throw (org.omg.CORBA.SystemException)_exception;
return _request.return_value().extract_string();
}
/**
 * The audit flag is sent as a double rather than a boolean; the stub passes on whatever number it
 * receives.
 */
public double saveWithAuditLogFlag (double auditLogFlag) {
org.omg.CORBA.Request _request = this._request( "saveWithAuditLogFlag" );
_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double ) );
Any $auditLogFlag = _request.add_in_arg();
$auditLogFlag.insert_double( auditLogFlag );
_request.invoke();
java.lang.Exception _exception = _request.env().exception();
if( _exception != null ) throw (org.omg.CORBA.SystemException)_exception;
return _request.return_value().extract_double();
}
public double save () {
org.omg.CORBA.Request _request = this._request( "save" );
_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double ) );
_request.invoke();
java.lang.Exception _exception = _request.env().exception();
if( _exception != null ) throw (org.omg.CORBA.SystemException)_exception;
return _request.return_value().extract_double();
}
public double forceSave () {
org.omg.CORBA.Request _request = this._request( "forceSave" );
_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double ) );
_request.invoke();
java.lang.Exception _exception = _request.env().exception();
if( _exception != null ) throw (org.omg.CORBA.SystemException)_exception;
return _request.return_value().extract_double();
}
public String getDeleteFlag () {
org.omg.CORBA.Request _request = this._request( "getDeleteFlag" );
_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ) );
_request.invoke();
java.lang.Exception _exception = _request.env().exception();
if( _exception != null ) throw (org.omg.CORBA.SystemException)_exception;
return _request.return_value().extract_string();
}
public String getCreated () {
org.omg.CORBA.Request _request = this._request( "getCreated" );
_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ) );
_request.invoke();
java.lang.Exception _exception = _request.env().exception();
if( _exception != null ) throw (org.omg.CORBA.SystemException)_exception;
return _request.return_value().extract_string();
}
public String getModified () {
org.omg.CORBA.Request _request = this._request( "getModified" );
_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ) );
_request.invoke();
java.lang.Exception _exception = _request.env().exception();
if( _exception != null ) throw (org.omg.CORBA.SystemException)_exception;
return _request.return_value().extract_string();
}
public String getDeleted () {
org.omg.CORBA.Request _request = this._request( "getDeleted" );
_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ) );
_request.invoke();
java.lang.Exception _exception = _request.env().exception();
if( _exception != null ) throw (org.omg.CORBA.SystemException)_exception;
return _request.return_value().extract_string();
}
public String getSasSupplied () {
org.omg.CORBA.Request _request = this._request( "getSasSupplied" );
_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_string ) );
_request.invoke();
java.lang.Exception _exception = _request.env().exception();
if( _exception != null ) throw (org.omg.CORBA.SystemException)_exception;
return _request.return_value().extract_string();
}
public void setSasSupplied (String inSasSupplied) {
org.omg.CORBA.Request _request = this._request( "setSasSupplied" );
Any $inSasSupplied = _request.add_in_arg();
$inSasSupplied.insert_string( inSasSupplied );
_request.invoke();
java.lang.Exception _exception = _request.env().exception();
if( _exception != null ) throw (org.omg.CORBA.SystemException)_exception;
return;
}
public double getUpdateCount () {
org.omg.CORBA.Request _request = this._request( "getUpdateCount" );
_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double ) );
_request.invoke();
java.lang.Exception _exception = _request.env().exception();
if( _exception != null ) throw (org.omg.CORBA.SystemException)_exception;
return _request.return_value().extract_double();
}
public double getMasterId () {
org.omg.CORBA.Request _request = this._request( "getMasterId" );
_request.set_return_type( _orb().get_primitive_tc( org.omg.CORBA.TCKind.tk_double ) );
_request.invoke();
java.lang.Exception _exception = _request.env().exception();
if( _exception != null ) throw (org.omg.CORBA.SystemException)_exception;
return _request.return_value().extract_double();
}
/**
 * Sends the new master id as a double argument and expects no return value.
 */
public void setMasterId (double inMasterId) {
org.omg.CORBA.Request _request = this._request( "setMasterId" );
Any $inMasterId = _request.add_in_arg();
$inMasterId.insert_double( inMasterId );
_request.invoke();
java.lang.Exception _exception = _request.env().exception();
if( _exception != null ) throw (org.omg.CORBA.SystemException)_exception;
return;
}
/**
 * Initialized once when the class loads, with the single repository id supplied by the helper
 * class.
 */
private static String[] __ids = {
CONNECTIONFOLDERInterfaceHelper.id()
};
}
