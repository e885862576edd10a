/*
 * Gives a client proxy for a remote folder object: each method builds a CORBA dynamic request
 * named after the operation, marshals its arguments into in-arguments, invokes it synchronously
 * and unmarshals the reply as a double, a string or an octet sequence. No state is kept between
 * calls. Every method creates a fresh Request, so calls don't interfere with each other at this
 * level. The only shared state is the ObjectImpl delegate that `_request` and `_orb` go through.
 * That delegate must be set, by narrowing or `_set_delegate`, before the first call, or ObjectImpl
 * throws BAD_OPERATION. Any exception the ORB records for a call is rethrown to the caller instead
 * of returning a value.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contractpdbfolder;

import com.ralnoro.iom.SASIOMDefs.OctetSeqHelper;

import org.omg.CORBA.portable.ObjectImpl;

public class _portable_stub_CONTRACTPDBFOLDERInterface extends ObjectImpl implements CONTRACTPDBFOLDERInterface
{
	
	/**
	 * Repository IDs this proxy claims to support; ObjectImpl uses them for `_is_a` checks. It
	 * returns the shared static array itself, not a copy, so callers must not modify it.
	 */
	public String[] _ids ()
	
		{
		return __ids;
		}
	
	
	
	public byte[] getItems ()
		{
		// The operation is chosen purely by this name string. It must match the server's operation
		// name exactly, or the server cannot dispatch the call.
		org.omg.CORBA.Request _request = _request ("getItems");
		// The return TypeCode has to be set before `invoke`. The reply is then decoded as an octet
		// sequence, and `extract` below reads it back as a byte[].
		_request.set_return_type (OctetSeqHelper.type ());
		// Blocks until the server replies or the ORB gives up. Failures are not thrown here; they
		// are stored in the request's environment and checked next.
		_request.invoke ();
		Exception _exception;
		// A non-null exception means the call failed remotely or in transport. It is rethrown as
		// an unchecked SystemException so that the empty return value is never read.
		if ((_exception = _request.env ().exception ()) != null)
			{
			throw (org.omg.CORBA.SystemException) _exception;
			}
		;
		// Returns the server's bytes as-is. Any structure inside them is decoded by the caller,
		// not here.
		return OctetSeqHelper.extract (_request.return_value ());
		}
	
	
	/**
	 * Same request, check and extract sequence as `getItems`, only under a different operation
	 * name.
	 */
	public byte[] getSubfolders ()
		{
		org.omg.CORBA.Request _request = _request ("getSubfolders");
		_request.set_return_type (OctetSeqHelper.type ());
		_request.invoke ();
		Exception _exception;
		if ((_exception = _request.env ().exception ()) != null)
			{
			throw (org.omg.CORBA.SystemException) _exception;
			}
		;
		return OctetSeqHelper.extract (_request.return_value ());
		}
	
	
	/**
	 * Sends one object reference and returns the server's double result unchanged. This proxy
	 * gives that number no meaning and never checks it.
	 */
	public double addItem (org.omg.CORBA.Object item)
		{
		org.omg.CORBA.Request _request = _request ("addItem");
		// Primitive TypeCodes come from the ORB this stub is attached to, so `_orb()` depends on
		// the delegate being set.
		_request.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any
		item_a = _request.add_in_arg ();
		// Passes the reference, not the object's state; the server receives a reference it can
		// call back on.
		item_a.insert_Object (item);
		_request.invoke ();
		Exception _exception;
		if ((_exception = _request.env ().exception ()) != null)
			{
			throw (org.omg.CORBA.SystemException) _exception;
			}
		;
		// `extract_double` throws BAD_OPERATION if the reply Any does not hold a double. That
		// happens when the server's declared result type differs from the one set above.
		return _request.return_value ().extract_double ();
		}
	
	
	public double addSubfolder (org.omg.CORBA.Object folder)
		{
		org.omg.CORBA.Request _request = _request ("addSubfolder");
		_request.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any
		folder_a = _request.add_in_arg ();
		folder_a.insert_Object (folder);
		_request.invoke ();
		Exception _exception;
		if ((_exception = _request.env ().exception ()) != null)
			{
			throw (org.omg.CORBA.SystemException) _exception;
			}
		;
		return _request.return_value ().extract_double ();
		}
	
	
	public double removeItem (org.omg.CORBA.Object item)
		{
		org.omg.CORBA.Request _request = _request ("removeItem");
		_request.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any
		item_a = _request.add_in_arg ();
		item_a.insert_Object (item);
		_request.invoke ();
		Exception _exception;
		if ((_exception = _request.env ().exception ()) != null)
			{
			throw (org.omg.CORBA.SystemException) _exception;
			}
		;
		return _request.return_value ().extract_double ();
		}
	
	
	public double removeSubfolder (org.omg.CORBA.Object folder)
		{
		org.omg.CORBA.Request _request = _request ("removeSubfolder");
		_request.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any
		folder_a = _request.add_in_arg ();
		folder_a.insert_Object (folder);
		_request.invoke ();
		Exception _exception;
		if ((_exception = _request.env ().exception ()) != null)
			{
			throw (org.omg.CORBA.SystemException) _exception;
			}
		;
		return _request.return_value ().extract_double ();
		}
	
	
	/**
	 * Takes no arguments. Whatever the server does is reported only through the returned double,
	 * and any exception recorded for the call is rethrown.
	 */
	public double delete ()
		{
		org.omg.CORBA.Request _request = _request ("delete");
		_request.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
		_request.invoke ();
		Exception _exception;
		if ((_exception = _request.env ().exception ()) != null)
			{
			throw (org.omg.CORBA.SystemException) _exception;
			}
		;
		return _request.return_value ().extract_double ();
		}
	
	
	public byte[] duplicate ()
		{
		org.omg.CORBA.Request _request = _request ("duplicate");
		_request.set_return_type (OctetSeqHelper.type ());
		_request.invoke ();
		Exception _exception;
		if ((_exception = _request.env ().exception ()) != null)
			{
			throw (org.omg.CORBA.SystemException) _exception;
			}
		;
		return OctetSeqHelper.extract (_request.return_value ());
		}
	
	
	/**
	 * The `dsid` double is marshalled as-is. No range or integer check is made on the client side.
	 */
	public double saveValues (double dsid)
		{
		org.omg.CORBA.Request _request = _request ("saveValues");
		_request.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any
		dsid_a = _request.add_in_arg ();
		dsid_a.insert_double (dsid);
		_request.invoke ();
		Exception _exception;
		if ((_exception = _request.env ().exception ()) != null)
			{
			throw (org.omg.CORBA.SystemException) _exception;
			}
		;
		return _request.return_value ().extract_double ();
		}
	
	
	/**
	 * The reply is decoded as a CORBA string, and `extract_string` hands it back as a Java String.
	 */
	public java.lang.String getName ()
		{
		org.omg.CORBA.Request _request = _request ("getName");
		_request.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
		_request.invoke ();
		Exception _exception;
		if ((_exception = _request.env ().exception ()) != null)
			{
			throw (org.omg.CORBA.SystemException) _exception;
			}
		;
		return _request.return_value ().extract_string ();
		}
	
	
	/**
	 * No return type is set, so nothing is read from the reply. The call is still synchronous, and
	 * failures still surface through the exception check.
	 */
	public void setName (java.lang.String inName)
		{
		org.omg.CORBA.Request _request = _request ("setName");
		org.omg.CORBA.Any
		inName_a = _request.add_in_arg ();
		inName_a.insert_string (inName);
		_request.invoke ();
		Exception _exception;
		if ((_exception = _request.env ().exception ()) != null)
			{
			throw (org.omg.CORBA.SystemException) _exception;
			}
		;
		}
	
	
	public java.lang.String getNotes ()
		{
		org.omg.CORBA.Request _request = _request ("getNotes");
		_request.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
		_request.invoke ();
		Exception _exception;
		if ((_exception = _request.env ().exception ()) != null)
			{
			throw (org.omg.CORBA.SystemException) _exception;
			}
		;
		return _request.return_value ().extract_string ();
		}
	
	
	public void setNotes (java.lang.String innotes)
		{
		org.omg.CORBA.Request _request = _request ("setNotes");
		org.omg.CORBA.Any
		innotes_a = _request.add_in_arg ();
		innotes_a.insert_string (innotes);
		_request.invoke ();
		Exception _exception;
		if ((_exception = _request.env ().exception ()) != null)
			{
			throw (org.omg.CORBA.SystemException) _exception;
			}
		;
		}
	
	
	/**
	 * The two strings go as separate positional arguments, action first and then description.
	 * Swapping the `add_in_arg` calls would swap their meaning on the server.
	 */
	public void submitLogEntry (java.lang.String inAction, java.lang.String inDescription)
		{
		org.omg.CORBA.Request _request = _request ("submitLogEntry");
		org.omg.CORBA.Any
		inAction_a = _request.add_in_arg ();
		inAction_a.insert_string (inAction);
		org.omg.CORBA.Any
		inDescription_a = _request.add_in_arg ();
		inDescription_a.insert_string (inDescription);
		_request.invoke ();
		Exception _exception;
		if ((_exception = _request.env ().exception ()) != null)
			{
			throw (org.omg.CORBA.SystemException) _exception;
			}
		;
		}
	
	
	/**
	 * Like `getItems`, it returns the raw octet sequence for the caller to decode.
	 */
	public byte[] list ()
		{
		org.omg.CORBA.Request _request = _request ("list");
		_request.set_return_type (OctetSeqHelper.type ());
		_request.invoke ();
		Exception _exception;
		if ((_exception = _request.env ().exception ()) != null)
			{
			throw (org.omg.CORBA.SystemException) _exception;
			}
		;
		return OctetSeqHelper.extract (_request.return_value ());
		}
	
	
	public byte[] getURLs ()
		{
		org.omg.CORBA.Request _request = _request ("getURLs");
		_request.set_return_type (OctetSeqHelper.type ());
		_request.invoke ();
		Exception _exception;
		if ((_exception = _request.env ().exception ()) != null)
			{
			throw (org.omg.CORBA.SystemException) _exception;
			}
		;
		return OctetSeqHelper.extract (_request.return_value ());
		}
	
	
	public double addURL (org.omg.CORBA.Object inURL)
		{
		org.omg.CORBA.Request _request = _request ("addURL");
		_request.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any
		inURL_a = _request.add_in_arg ();
		inURL_a.insert_Object (inURL);
		_request.invoke ();
		Exception _exception;
		if ((_exception = _request.env ().exception ()) != null)
			{
			throw (org.omg.CORBA.SystemException) _exception;
			}
		;
		return _request.return_value ().extract_double ();
		}
	
	
	public double removeURL (org.omg.CORBA.Object inURL)
		{
		org.omg.CORBA.Request _request = _request ("removeURL");
		_request.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any
		inURL_a = _request.add_in_arg ();
		inURL_a.insert_Object (inURL);
		_request.invoke ();
		Exception _exception;
		if ((_exception = _request.env ().exception ()) != null)
			{
			throw (org.omg.CORBA.SystemException) _exception;
			}
		;
		return _request.return_value ().extract_double ();
		}
	
	
	public double clearURLs ()
		{
		org.omg.CORBA.Request _request = _request ("clearURLs");
		_request.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
		_request.invoke ();
		Exception _exception;
		if ((_exception = _request.env ().exception ()) != null)
			{
			throw (org.omg.CORBA.SystemException) _exception;
			}
		;
		return _request.return_value ().extract_double ();
		}
	
	
	/**
	 * Sends a double index and gets an octet sequence back. This combines the argument handling of
	 * `saveValues` with the reply handling of `getItems`.
	 */
	public byte[] load (double idx)
		{
		org.omg.CORBA.Request _request = _request ("load");
		_request.set_return_type (OctetSeqHelper.type ());
		org.omg.CORBA.Any
		idx_a = _request.add_in_arg ();
		idx_a.insert_double (idx);
		_request.invoke ();
		Exception _exception;
		if ((_exception = _request.env ().exception ()) != null)
			{
			throw (org.omg.CORBA.SystemException) _exception;
			}
		;
		return OctetSeqHelper.extract (_request.return_value ());
		}
	
	
	/**
	 * Sends two doubles in order, `idx` then `dsid`. Swapping them would not raise any error: both
	 * are doubles, so a type check cannot catch the mistake.
	 */
	public double loadKeepOpen (double idx, double dsid)
		{
		org.omg.CORBA.Request _request = _request ("loadKeepOpen");
		_request.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any
		idx_a = _request.add_in_arg ();
		idx_a.insert_double (idx);
		org.omg.CORBA.Any
		dsid_a = _request.add_in_arg ();
		dsid_a.insert_double (dsid);
		_request.invoke ();
		Exception _exception;
		if ((_exception = _request.env ().exception ()) != null)
			{
			throw (org.omg.CORBA.SystemException) _exception;
			}
		;
		return _request.return_value ().extract_double ();
		}
	
	
	/**
	 * Returns the parent information as raw bytes, in the same way as the other octet-sequence
	 * getters.
	 */
	public byte[] getParent ()
		{
		org.omg.CORBA.Request _request = _request ("getParent");
		_request.set_return_type (OctetSeqHelper.type ());
		_request.invoke ();
		Exception _exception;
		if ((_exception = _request.env ().exception ()) != null)
			{
			throw (org.omg.CORBA.SystemException) _exception;
			}
		;
		return OctetSeqHelper.extract (_request.return_value ());
		}
	
	
	/**
	 * One-way in effect only: the call is still synchronous but returns nothing. `removeParent`
	 * mirrors it under a different operation name.
	 */
	public void addParent (org.omg.CORBA.Object inParent)
		{
		org.omg.CORBA.Request _request = _request ("addParent");
		org.omg.CORBA.Any
		inParent_a = _request.add_in_arg ();
		inParent_a.insert_Object (inParent);
		_request.invoke ();
		Exception _exception;
		if ((_exception = _request.env ().exception ()) != null)
			{
			throw (org.omg.CORBA.SystemException) _exception;
			}
		;
		}
	
	
	public void removeParent (org.omg.CORBA.Object inParent)
		{
		org.omg.CORBA.Request _request = _request ("removeParent");
		org.omg.CORBA.Any
		inParent_a = _request.add_in_arg ();
		inParent_a.insert_Object (inParent);
		_request.invoke ();
		Exception _exception;
		if ((_exception = _request.env ().exception ()) != null)
			{
			throw (org.omg.CORBA.SystemException) _exception;
			}
		;
		}
	
	
	/**
	 * Returns the identifier as a double. Callers that treat it as an integer must convert it
	 * themselves.
	 */
	public double getID ()
		{
		org.omg.CORBA.Request _request = _request ("getID");
		_request.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
		_request.invoke ();
		Exception _exception;
		if ((_exception = _request.env ().exception ()) != null)
			{
			throw (org.omg.CORBA.SystemException) _exception;
			}
		;
		return _request.return_value ().extract_double ();
		}
	
	
	public double refresh ()
		{
		org.omg.CORBA.Request _request = _request ("refresh");
		_request.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
		_request.invoke ();
		Exception _exception;
		if ((_exception = _request.env ().exception ()) != null)
			{
			throw (org.omg.CORBA.SystemException) _exception;
			}
		;
		return _request.return_value ().extract_double ();
		}
	
	
	public double refreshParents ()
		{
		org.omg.CORBA.Request _request = _request ("refreshParents");
		_request.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
		_request.invoke ();
		Exception _exception;
		if ((_exception = _request.env ().exception ()) != null)
			{
			throw (org.omg.CORBA.SystemException) _exception;
			}
		;
		return _request.return_value ().extract_double ();
		}
	
	
	public java.lang.String getModuser ()
		{
		org.omg.CORBA.Request _request = _request ("getModuser");
		_request.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
		_request.invoke ();
		Exception _exception;
		if ((_exception = _request.env ().exception ()) != null)
			{
			throw (org.omg.CORBA.SystemException) _exception;
			}
		;
		return _request.return_value ().extract_string ();
		}
	
	
	/**
	 * The flag travels as a double rather than a boolean, so the client can send any numeric
	 * value.
	 */
	public double saveWithAuditLogFlag (double auditLogFlag)
		{
		org.omg.CORBA.Request _request = _request ("saveWithAuditLogFlag");
		_request.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
		org.omg.CORBA.Any
		auditLogFlag_a = _request.add_in_arg ();
		auditLogFlag_a.insert_double (auditLogFlag);
		_request.invoke ();
		Exception _exception;
		if ((_exception = _request.env ().exception ()) != null)
			{
			throw (org.omg.CORBA.SystemException) _exception;
			}
		;
		return _request.return_value ().extract_double ();
		}
	
	
	/**
	 * `save` and `forceSave` build identical requests. Only the operation name sent to the server
	 * differs.
	 */
	public double save ()
		{
		org.omg.CORBA.Request _request = _request ("save");
		_request.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
		_request.invoke ();
		Exception _exception;
		if ((_exception = _request.env ().exception ()) != null)
			{
			throw (org.omg.CORBA.SystemException) _exception;
			}
		;
		return _request.return_value ().extract_double ();
		}
	
	
	public double forceSave ()
		{
		org.omg.CORBA.Request _request = _request ("forceSave");
		_request.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
		_request.invoke ();
		Exception _exception;
		if ((_exception = _request.env ().exception ()) != null)
			{
			throw (org.omg.CORBA.SystemException) _exception;
			}
		;
		return _request.return_value ().extract_double ();
		}
	
	
	public java.lang.String getDeleteFlag ()
		{
		org.omg.CORBA.Request _request = _request ("getDeleteFlag");
		_request.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
		_request.invoke ();
		Exception _exception;
		if ((_exception = _request.env ().exception ()) != null)
			{
			throw (org.omg.CORBA.SystemException) _exception;
			}
		;
		return _request.return_value ().extract_string ();
		}
	
	
	/**
	 * Stores the result in a local before returning it. The behavior is the same as the getters
	 * that return the extracted value directly.
	 */
	public java.lang.String getCreated ()
		{
		java.lang.String _result;
		org.omg.CORBA.Request _request = _request ("getCreated");
		_request.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
		_request.invoke ();
		Exception _exception;
		if ((_exception = _request.env ().exception ()) != null)
			{
			throw (org.omg.CORBA.SystemException) _exception;
			}
		;
		_result = _request.return_value ().extract_string ();
		return _result;
		}
	
	
	public java.lang.String getModified ()
		{
		java.lang.String _result;
		org.omg.CORBA.Request _request = _request ("getModified");
		_request.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
		_request.invoke ();
		Exception _exception;
		if ((_exception = _request.env ().exception ()) != null)
			{
			throw (org.omg.CORBA.SystemException) _exception;
			}
		;
		_result = _request.return_value ().extract_string ();
		return _result;
		}
	
	
	public java.lang.String getDeleted ()
		{
		java.lang.String _result;
		org.omg.CORBA.Request _request = _request ("getDeleted");
		_request.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
		_request.invoke ();
		Exception _exception;
		if ((_exception = _request.env ().exception ()) != null)
			{
			throw (org.omg.CORBA.SystemException) _exception;
			}
		;
		_result = _request.return_value ().extract_string ();
		return _result;
		}
	
	
	public java.lang.String getSasSupplied ()
		{
		java.lang.String _result;
		org.omg.CORBA.Request _request = _request ("getSasSupplied");
		_request.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_string));
		_request.invoke ();
		Exception _exception;
		if ((_exception = _request.env ().exception ()) != null)
			{
			throw (org.omg.CORBA.SystemException) _exception;
			}
		;
		_result = _request.return_value ().extract_string ();
		return _result;
		}
	
	
	/**
	 * Sends a single string argument with no return type, like `setName`.
	 */
	public void setSasSupplied (java.lang.String inSasSupplied)
		{
		org.omg.CORBA.Request _request = _request ("setSasSupplied");
		org.omg.CORBA.Any
		inSasSupplied_a = _request.add_in_arg ();
		inSasSupplied_a.insert_string (inSasSupplied);
		_request.invoke ();
		Exception _exception;
		if ((_exception = _request.env ().exception ()) != null)
			{
			throw (org.omg.CORBA.SystemException) _exception;
			}
		;
		}
	
	
	/**
	 * The count comes back as a double, like every other numeric reply in this proxy.
	 */
	public double getUpdateCount ()
		{
		double _result;
		org.omg.CORBA.Request _request = _request ("getUpdateCount");
		_request.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
		_request.invoke ();
		Exception _exception;
		if ((_exception = _request.env ().exception ()) != null)
			{
			throw (org.omg.CORBA.SystemException) _exception;
			}
		;
		_result = _request.return_value ().extract_double ();
		return _result;
		}
	
	
	public double getMasterId ()
		{
		double _result;
		org.omg.CORBA.Request _request = _request ("getMasterId");
		_request.set_return_type (_orb ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double));
		_request.invoke ();
		Exception _exception;
		if ((_exception = _request.env ().exception ()) != null)
			{
			throw (org.omg.CORBA.SystemException) _exception;
			}
		;
		_result = _request.return_value ().extract_double ();
		return _result;
		}
	
	
	/**
	 * Sends the id as a double argument and reads nothing back.
	 */
	public void setMasterId (double inMasterId)
		{
		org.omg.CORBA.Request _request = _request ("setMasterId");
		org.omg.CORBA.Any
		inMasterId_a = _request.add_in_arg ();
		inMasterId_a.insert_double (inMasterId);
		_request.invoke ();
		Exception _exception;
		if ((_exception = _request.env ().exception ()) != null)
			{
			throw (org.omg.CORBA.SystemException) _exception;
			}
		;
		}
	
	
	/**
	 * Holds a single repository ID taken from the helper when the class is loaded. It is declared
	 * last, but static initialisation completes before any instance method can run, so `_ids`
	 * never sees null.
	 */
	private static String[] __ids = new String[]{CONTRACTPDBFOLDERInterfaceHelper.id ()};
	
}
