/*
 * Client stub that carries each FOLDER interface call to a remote object held in mObject and hands
 * the result back unchanged. mObject is filled by _RemoteObject_getInstance or
 * _RemoteObject_newInstance and cleared by stop, so one of those two calls must come before any
 * forwarding method. Each forwarding method has the same shape: take a token from
 * _RemoteObject_enter, call the same-named method on mObject, and give the token back to
 * _RemoteObject_exit in a finally block. An IOException is passed to _RemoteObject_broadcast. If
 * that returns normally, the caller gets a default value: null for object and String results, 0.0
 * for double results, and nothing for void ones.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;

// **********************************
//   Client Stub of Class FOLDER
// **********************************

public class _rprxRemoteFOLDERClient extends com.ralnoro.rmi.RMIBaseClient implements FOLDERInterface,com.ralnoro.ComponentInterface,com.ralnoro.rmi.DelegationModelInterface
{
	/**
	 * mObject is cleared before the base stop runs. After this, every forwarding method needs
	 * _RemoteObject_getInstance or _RemoteObject_newInstance to set mObject again before it can
	 * reach a remote object.
	 */
	public void stop()
	{
		mObject = null;
		super.stop();
	}

	/**
	 * The handle passed in is not stored. mObject is set only by the two instance methods below.
	 */
	public void _setRemoteHandle( java.lang.Object id )
	{
	}

	/**
	 * This is the target of every forwarding call and of newRemoteObject. It is written under the
	 * stub's lock in the two synchronized instance methods and cleared in stop.
	 */
	private _rprxRemoteFOLDER mObject;
	/**
	 * This field is static, so all stubs share one cache. It stays null until the first
	 * _getDelegateClass call resolves it.
	 */
	static Class delegateClass;
	/**
	 * The constructor only configures the base client by name and local class name. No remote
	 * object is attached until _RemoteObject_getInstance or _RemoteObject_newInstance runs.
	 */
	public _rprxRemoteFOLDERClient()
	{
		_RemoteObject_setName( "FOLDER" );
		_RemoteObject_setReuseSingleDelegate( false );
		_RemoteObject_setLocalName( "com.ralnoro.solutions.itms.slm.proxies.FOLDER" );
	}
	/**
	 * The base class must obtain the object first, because _RemoteObject_getObject is read only
	 * after super returns. If the base holds some other type, the cast throws ClassCastException
	 * and mObject keeps its old value. Being synchronized, this cannot interleave with
	 * _RemoteObject_newInstance on the same stub.
	 */
	public synchronized void _RemoteObject_getInstance() throws Exception
	{
		super._RemoteObject_getInstance();
		mObject = ( _rprxRemoteFOLDER ) this._RemoteObject_getObject();
	}
	/**
	 * This follows the same order as _RemoteObject_getInstance: super creates the instance, then
	 * the object it holds is cast and stored in mObject.
	 */
	public synchronized void _RemoteObject_newInstance() throws Exception
	{
		super._RemoteObject_newInstance();
		mObject = ( _rprxRemoteFOLDER ) this._RemoteObject_getObject();
	}
	/**
	 * The constant is returned as is; nothing in this class computes or checks it.
	 */
	public int _RemoteObject_version()
	{
		return 12;
	}
	/**
	 * The delegate class is resolved lazily and cached. Without synchronization, two threads may
	 * both call classForName, but both store the Class returned for the same name. If the class is
	 * missing, NoClassDefFoundError escapes from here.
	 */
	public java.lang.Class _getDelegateClass()
	{
		return (delegateClass!=null)?delegateClass:(delegateClass=classForName("com.ralnoro.solutions.itms.slm.proxies.FOLDERDelegate"));
	}
	/**
	 * The body is empty on the client side. The real constructor call reaches the remote side
	 * through newRemoteObject.
	 */
	public void _RemoteConstructor() throws Exception,java.rmi.RemoteException
	{
	}
	/**
	 * Unlike the other forwarding methods, this one is not wrapped in enter/exit and does not
	 * catch IOException. Any failure, including a null mObject, goes straight to the caller.
	 */
	public void newRemoteObject() throws Exception
	{
		mObject._RemoteConstructor();
	}

	// =============================
	//   Methods of Class _rprxRemoteFOLDERClient
	// =============================
	public java.lang.String getName()
	{
		// The result starts at its default so that the fallback return below has a defined value
		// when the remote call fails.
		java.lang.String _r_r_Value = null;
		java.lang.Object _r_m_Token = null;
		try
		{
			// If _RemoteObject_enter itself throws, the token stays null and the finally block
			// passes null to _RemoteObject_exit.
			_r_m_Token = _RemoteObject_enter( "getName" );
			_r_r_Value = mObject.getName();
			// Returning inside try still runs the finally block, so _RemoteObject_exit is called
			// before the value reaches the caller.
			return _r_r_Value;
		}
		catch ( java.io.IOException _r_saxRemoteException )
		{
			// Only IOException is caught here, which includes java.rmi.RemoteException. Other
			// exceptions skip broadcast and propagate after _RemoteObject_exit runs.
			_RemoteObject_broadcast( _r_saxRemoteException );
		}
		finally
		{
			_RemoteObject_exit( "getName", _r_m_Token );
		}
		// This line is reached only after broadcast returns. The assignment never happened, so the
		// result is still null. For example, if the remote getName throws IOException, the caller
		// gets null.
		return _r_r_Value;
	}
	public HListInterface getParent()
	{
		HListInterface _r_r_Value = null;
		java.lang.Object _r_m_Token = null;
		try
		{
			_r_m_Token = _RemoteObject_enter( "getParent" );
			_r_r_Value = mObject.getParent();
			return _r_r_Value;
		}
		catch ( java.io.IOException _r_saxRemoteException )
		{
			_RemoteObject_broadcast( _r_saxRemoteException );
		}
		finally
		{
			_RemoteObject_exit( "getParent", _r_m_Token );
		}
		return _r_r_Value;
	}
	/**
	 * The double id is forwarded unchanged. A failed call returns null, which the caller cannot
	 * tell apart from a remote null result.
	 */
	public HListInterface load( double id )
	{
		HListInterface _r_r_Value = null;
		java.lang.Object _r_m_Token = null;
		try
		{
			_r_m_Token = _RemoteObject_enter( "load" );
			_r_r_Value = mObject.load( id );
			return _r_r_Value;
		}
		catch ( java.io.IOException _r_saxRemoteException )
		{
			_RemoteObject_broadcast( _r_saxRemoteException );
		}
		finally
		{
			_RemoteObject_exit( "load", _r_m_Token );
		}
		return _r_r_Value;
	}
	/**
	 * As a void method, a caught IOException leaves the caller with no return signal. Broadcast is
	 * the only trace of the failure.
	 */
	public void setName( java.lang.String _p0 )
	{
		java.lang.Object _r_m_Token = null;
		try
		{
			_r_m_Token = _RemoteObject_enter( "setName" );
			mObject.setName( _p0 );
		}
		catch ( java.io.IOException _r_saxRemoteException )
		{
			_RemoteObject_broadcast( _r_saxRemoteException );
		}
		finally
		{
			_RemoteObject_exit( "setName", _r_m_Token );
		}
	}
	public HListInterface list()
	{
		HListInterface _r_r_Value = null;
		java.lang.Object _r_m_Token = null;
		try
		{
			_r_m_Token = _RemoteObject_enter( "list" );
			_r_r_Value = mObject.list();
			return _r_r_Value;
		}
		catch ( java.io.IOException _r_saxRemoteException )
		{
			_RemoteObject_broadcast( _r_saxRemoteException );
		}
		finally
		{
			_RemoteObject_exit( "list", _r_m_Token );
		}
		return _r_r_Value;
	}
	/**
	 * A failed call yields 0.0, which looks identical to a remote save that itself returned 0.0.
	 */
	public double save()
	{
		double _r_r_Value = 0.0;
		java.lang.Object _r_m_Token = null;
		try
		{
			_r_m_Token = _RemoteObject_enter( "save" );
			_r_r_Value = mObject.save();
			return _r_r_Value;
		}
		catch ( java.io.IOException _r_saxRemoteException )
		{
			_RemoteObject_broadcast( _r_saxRemoteException );
		}
		finally
		{
			_RemoteObject_exit( "save", _r_m_Token );
		}
		return _r_r_Value;
	}
	/**
	 * This follows the same pattern as save: the remote double is returned unchanged, and 0.0
	 * comes back after a broadcast failure.
	 */
	public double delete()
	{
		double _r_r_Value = 0.0;
		java.lang.Object _r_m_Token = null;
		try
		{
			_r_m_Token = _RemoteObject_enter( "delete" );
			_r_r_Value = mObject.delete();
			return _r_r_Value;
		}
		catch ( java.io.IOException _r_saxRemoteException )
		{
			_RemoteObject_broadcast( _r_saxRemoteException );
		}
		finally
		{
			_RemoteObject_exit( "delete", _r_m_Token );
		}
		return _r_r_Value;
	}
	/**
	 * The HListInterface produced by the remote duplicate is returned as received. Null means
	 * either a failure or a remote null.
	 */
	public HListInterface duplicate()
	{
		HListInterface _r_r_Value = null;
		java.lang.Object _r_m_Token = null;
		try
		{
			_r_m_Token = _RemoteObject_enter( "duplicate" );
			_r_r_Value = mObject.duplicate();
			return _r_r_Value;
		}
		catch ( java.io.IOException _r_saxRemoteException )
		{
			_RemoteObject_broadcast( _r_saxRemoteException );
		}
		finally
		{
			_RemoteObject_exit( "duplicate", _r_m_Token );
		}
		return _r_r_Value;
	}
	/**
	 * The url argument is an Object and is passed through without any type check. The remote side
	 * decides what it accepts.
	 */
	public double addURL( java.lang.Object url )
	{
		double _r_r_Value = 0.0;
		java.lang.Object _r_m_Token = null;
		try
		{
			_r_m_Token = _RemoteObject_enter( "addURL" );
			_r_r_Value = mObject.addURL( url );
			return _r_r_Value;
		}
		catch ( java.io.IOException _r_saxRemoteException )
		{
			_RemoteObject_broadcast( _r_saxRemoteException );
		}
		finally
		{
			_RemoteObject_exit( "addURL", _r_m_Token );
		}
		return _r_r_Value;
	}
	public HListInterface getURLs()
	{
		HListInterface _r_r_Value = null;
		java.lang.Object _r_m_Token = null;
		try
		{
			_r_m_Token = _RemoteObject_enter( "getURLs" );
			_r_r_Value = mObject.getURLs();
			return _r_r_Value;
		}
		catch ( java.io.IOException _r_saxRemoteException )
		{
			_RemoteObject_broadcast( _r_saxRemoteException );
		}
		finally
		{
			_RemoteObject_exit( "getURLs", _r_m_Token );
		}
		return _r_r_Value;
	}
	public HListInterface getItems()
	{
		HListInterface _r_r_Value = null;
		java.lang.Object _r_m_Token = null;
		try
		{
			_r_m_Token = _RemoteObject_enter( "getItems" );
			_r_r_Value = mObject.getItems();
			return _r_r_Value;
		}
		catch ( java.io.IOException _r_saxRemoteException )
		{
			_RemoteObject_broadcast( _r_saxRemoteException );
		}
		finally
		{
			_RemoteObject_exit( "getItems", _r_m_Token );
		}
		return _r_r_Value;
	}
	public HListInterface getSubfolders()
	{
		HListInterface _r_r_Value = null;
		java.lang.Object _r_m_Token = null;
		try
		{
			_r_m_Token = _RemoteObject_enter( "getSubfolders" );
			_r_r_Value = mObject.getSubfolders();
			return _r_r_Value;
		}
		catch ( java.io.IOException _r_saxRemoteException )
		{
			_RemoteObject_broadcast( _r_saxRemoteException );
		}
		finally
		{
			_RemoteObject_exit( "getSubfolders", _r_m_Token );
		}
		return _r_r_Value;
	}
	/**
	 * The item is passed through unchecked, like addURL. A failure gives 0.0.
	 */
	public double addItem( java.lang.Object item )
	{
		double _r_r_Value = 0.0;
		java.lang.Object _r_m_Token = null;
		try
		{
			_r_m_Token = _RemoteObject_enter( "addItem" );
			_r_r_Value = mObject.addItem( item );
			return _r_r_Value;
		}
		catch ( java.io.IOException _r_saxRemoteException )
		{
			_RemoteObject_broadcast( _r_saxRemoteException );
		}
		finally
		{
			_RemoteObject_exit( "addItem", _r_m_Token );
		}
		return _r_r_Value;
	}
	/**
	 * The subfolder is sent untouched to the remote addSubfolder. Its double result, or 0.0 after
	 * a broadcast, goes back to the caller.
	 */
	public double addSubfolder( java.lang.Object subfolder )
	{
		double _r_r_Value = 0.0;
		java.lang.Object _r_m_Token = null;
		try
		{
			_r_m_Token = _RemoteObject_enter( "addSubfolder" );
			_r_r_Value = mObject.addSubfolder( subfolder );
			return _r_r_Value;
		}
		catch ( java.io.IOException _r_saxRemoteException )
		{
			_RemoteObject_broadcast( _r_saxRemoteException );
		}
		finally
		{
			_RemoteObject_exit( "addSubfolder", _r_m_Token );
		}
		return _r_r_Value;
	}
	public double removeItem( java.lang.Object item )
	{
		double _r_r_Value = 0.0;
		java.lang.Object _r_m_Token = null;
		try
		{
			_r_m_Token = _RemoteObject_enter( "removeItem" );
			_r_r_Value = mObject.removeItem( item );
			return _r_r_Value;
		}
		catch ( java.io.IOException _r_saxRemoteException )
		{
			_RemoteObject_broadcast( _r_saxRemoteException );
		}
		finally
		{
			_RemoteObject_exit( "removeItem", _r_m_Token );
		}
		return _r_r_Value;
	}
	public double removeSubfolder( java.lang.Object subfolder )
	{
		double _r_r_Value = 0.0;
		java.lang.Object _r_m_Token = null;
		try
		{
			_r_m_Token = _RemoteObject_enter( "removeSubfolder" );
			_r_r_Value = mObject.removeSubfolder( subfolder );
			return _r_r_Value;
		}
		catch ( java.io.IOException _r_saxRemoteException )
		{
			_RemoteObject_broadcast( _r_saxRemoteException );
		}
		finally
		{
			_RemoteObject_exit( "removeSubfolder", _r_m_Token );
		}
		return _r_r_Value;
	}
	/**
	 * Despite the plural name, a single double is forwarded and a single double is returned.
	 */
	public double saveValues( double values )
	{
		double _r_r_Value = 0.0;
		java.lang.Object _r_m_Token = null;
		try
		{
			_r_m_Token = _RemoteObject_enter( "saveValues" );
			_r_r_Value = mObject.saveValues( values );
			return _r_r_Value;
		}
		catch ( java.io.IOException _r_saxRemoteException )
		{
			_RemoteObject_broadcast( _r_saxRemoteException );
		}
		finally
		{
			_RemoteObject_exit( "saveValues", _r_m_Token );
		}
		return _r_r_Value;
	}
	public java.lang.String getNotes()
	{
		java.lang.String _r_r_Value = null;
		java.lang.Object _r_m_Token = null;
		try
		{
			_r_m_Token = _RemoteObject_enter( "getNotes" );
			_r_r_Value = mObject.getNotes();
			return _r_r_Value;
		}
		catch ( java.io.IOException _r_saxRemoteException )
		{
			_RemoteObject_broadcast( _r_saxRemoteException );
		}
		finally
		{
			_RemoteObject_exit( "getNotes", _r_m_Token );
		}
		return _r_r_Value;
	}
	public void setNotes( java.lang.String _p0 )
	{
		java.lang.Object _r_m_Token = null;
		try
		{
			_r_m_Token = _RemoteObject_enter( "setNotes" );
			mObject.setNotes( _p0 );
		}
		catch ( java.io.IOException _r_saxRemoteException )
		{
			_RemoteObject_broadcast( _r_saxRemoteException );
		}
		finally
		{
			_RemoteObject_exit( "setNotes", _r_m_Token );
		}
	}
	/**
	 * Both strings are forwarded in the order entry, user. Swapping them here would silently swap
	 * them on the remote side.
	 */
	public void submitLogEntry( java.lang.String entry,java.lang.String user )
	{
		java.lang.Object _r_m_Token = null;
		try
		{
			_r_m_Token = _RemoteObject_enter( "submitLogEntry" );
			mObject.submitLogEntry( entry,user );
		}
		catch ( java.io.IOException _r_saxRemoteException )
		{
			_RemoteObject_broadcast( _r_saxRemoteException );
		}
		finally
		{
			_RemoteObject_exit( "submitLogEntry", _r_m_Token );
		}
	}
	public double removeURL( java.lang.Object url )
	{
		double _r_r_Value = 0.0;
		java.lang.Object _r_m_Token = null;
		try
		{
			_r_m_Token = _RemoteObject_enter( "removeURL" );
			_r_r_Value = mObject.removeURL( url );
			return _r_r_Value;
		}
		catch ( java.io.IOException _r_saxRemoteException )
		{
			_RemoteObject_broadcast( _r_saxRemoteException );
		}
		finally
		{
			_RemoteObject_exit( "removeURL", _r_m_Token );
		}
		return _r_r_Value;
	}
	public double clearURLs()
	{
		double _r_r_Value = 0.0;
		java.lang.Object _r_m_Token = null;
		try
		{
			_r_m_Token = _RemoteObject_enter( "clearURLs" );
			_r_r_Value = mObject.clearURLs();
			return _r_r_Value;
		}
		catch ( java.io.IOException _r_saxRemoteException )
		{
			_RemoteObject_broadcast( _r_saxRemoteException );
		}
		finally
		{
			_RemoteObject_exit( "clearURLs", _r_m_Token );
		}
		return _r_r_Value;
	}
	/**
	 * Both doubles go to the remote loadKeepOpen in the order id, countryId. The result is a
	 * double status, not a list like load returns.
	 */
	public double loadKeepOpen( double id,double countryId )
	{
		double _r_r_Value = 0.0;
		java.lang.Object _r_m_Token = null;
		try
		{
			_r_m_Token = _RemoteObject_enter( "loadKeepOpen" );
			_r_r_Value = mObject.loadKeepOpen( id,countryId );
			return _r_r_Value;
		}
		catch ( java.io.IOException _r_saxRemoteException )
		{
			_RemoteObject_broadcast( _r_saxRemoteException );
		}
		finally
		{
			_RemoteObject_exit( "loadKeepOpen", _r_m_Token );
		}
		return _r_r_Value;
	}
	/**
	 * This is void like setName, so a failed remote addParent is reported only through broadcast.
	 */
	public void addParent( java.lang.Object parent )
	{
		java.lang.Object _r_m_Token = null;
		try
		{
			_r_m_Token = _RemoteObject_enter( "addParent" );
			mObject.addParent( parent );
		}
		catch ( java.io.IOException _r_saxRemoteException )
		{
			_RemoteObject_broadcast( _r_saxRemoteException );
		}
		finally
		{
			_RemoteObject_exit( "addParent", _r_m_Token );
		}
	}
	public void removeParent( java.lang.Object parent )
	{
		java.lang.Object _r_m_Token = null;
		try
		{
			_r_m_Token = _RemoteObject_enter( "removeParent" );
			mObject.removeParent( parent );
		}
		catch ( java.io.IOException _r_saxRemoteException )
		{
			_RemoteObject_broadcast( _r_saxRemoteException );
		}
		finally
		{
			_RemoteObject_exit( "removeParent", _r_m_Token );
		}
	}
	/**
	 * The identifier travels as a double. A failed call returns 0.0, so 0.0 cannot serve as a
	 * valid id check on its own.
	 */
	public double getID()
	{
		double _r_r_Value = 0.0;
		java.lang.Object _r_m_Token = null;
		try
		{
			_r_m_Token = _RemoteObject_enter( "getID" );
			_r_r_Value = mObject.getID();
			return _r_r_Value;
		}
		catch ( java.io.IOException _r_saxRemoteException )
		{
			_RemoteObject_broadcast( _r_saxRemoteException );
		}
		finally
		{
			_RemoteObject_exit( "getID", _r_m_Token );
		}
		return _r_r_Value;
	}
	/**
	 * The remote refresh result is returned as a double, with the usual 0.0 fallback after an
	 * IOException.
	 */
	public double refresh()
	{
		double _r_r_Value = 0.0;
		java.lang.Object _r_m_Token = null;
		try
		{
			_r_m_Token = _RemoteObject_enter( "refresh" );
			_r_r_Value = mObject.refresh();
			return _r_r_Value;
		}
		catch ( java.io.IOException _r_saxRemoteException )
		{
			_RemoteObject_broadcast( _r_saxRemoteException );
		}
		finally
		{
			_RemoteObject_exit( "refresh", _r_m_Token );
		}
		return _r_r_Value;
	}
	public double refreshParents()
	{
		double _r_r_Value = 0.0;
		java.lang.Object _r_m_Token = null;
		try
		{
			_r_m_Token = _RemoteObject_enter( "refreshParents" );
			_r_r_Value = mObject.refreshParents();
			return _r_r_Value;
		}
		catch ( java.io.IOException _r_saxRemoteException )
		{
			_RemoteObject_broadcast( _r_saxRemoteException );
		}
		finally
		{
			_RemoteObject_exit( "refreshParents", _r_m_Token );
		}
		return _r_r_Value;
	}
	public java.lang.String getModuser()
	{
		java.lang.String _r_r_Value = null;
		java.lang.Object _r_m_Token = null;
		try
		{
			_r_m_Token = _RemoteObject_enter( "getModuser" );
			_r_r_Value = mObject.getModuser();
			return _r_r_Value;
		}
		catch ( java.io.IOException _r_saxRemoteException )
		{
			_RemoteObject_broadcast( _r_saxRemoteException );
		}
		finally
		{
			_RemoteObject_exit( "getModuser", _r_m_Token );
		}
		return _r_r_Value;
	}
	/**
	 * The flag is a double, not a boolean, and is forwarded unchanged to the remote
	 * saveWithAuditLogFlag.
	 */
	public double saveWithAuditLogFlag( double auditLogFlag )
	{
		double _r_r_Value = 0.0;
		java.lang.Object _r_m_Token = null;
		try
		{
			_r_m_Token = _RemoteObject_enter( "saveWithAuditLogFlag" );
			_r_r_Value = mObject.saveWithAuditLogFlag( auditLogFlag );
			return _r_r_Value;
		}
		catch ( java.io.IOException _r_saxRemoteException )
		{
			_RemoteObject_broadcast( _r_saxRemoteException );
		}
		finally
		{
			_RemoteObject_exit( "saveWithAuditLogFlag", _r_m_Token );
		}
		return _r_r_Value;
	}
	public double forceSave()
	{
		double _r_r_Value = 0.0;
		java.lang.Object _r_m_Token = null;
		try
		{
			_r_m_Token = _RemoteObject_enter( "forceSave" );
			_r_r_Value = mObject.forceSave();
			return _r_r_Value;
		}
		catch ( java.io.IOException _r_saxRemoteException )
		{
			_RemoteObject_broadcast( _r_saxRemoteException );
		}
		finally
		{
			_RemoteObject_exit( "forceSave", _r_m_Token );
		}
		return _r_r_Value;
	}
	/**
	 * The flag is read as a String. A failure returns null rather than an empty string.
	 */
	public java.lang.String getDeleteFlag()
	{
		java.lang.String _r_r_Value = null;
		java.lang.Object _r_m_Token = null;
		try
		{
			_r_m_Token = _RemoteObject_enter( "getDeleteFlag" );
			_r_r_Value = mObject.getDeleteFlag();
			return _r_r_Value;
		}
		catch ( java.io.IOException _r_saxRemoteException )
		{
			_RemoteObject_broadcast( _r_saxRemoteException );
		}
		finally
		{
			_RemoteObject_exit( "getDeleteFlag", _r_m_Token );
		}
		return _r_r_Value;
	}
	public java.lang.String getCreated()
	{
		java.lang.String _r_r_Value = null;
		java.lang.Object _r_m_Token = null;
		try
		{
			_r_m_Token = _RemoteObject_enter( "getCreated" );
			_r_r_Value = mObject.getCreated();
			return _r_r_Value;
		}
		catch ( java.io.IOException _r_saxRemoteException )
		{
			_RemoteObject_broadcast( _r_saxRemoteException );
		}
		finally
		{
			_RemoteObject_exit( "getCreated", _r_m_Token );
		}
		return _r_r_Value;
	}
	public java.lang.String getModified()
	{
		java.lang.String _r_r_Value = null;
		java.lang.Object _r_m_Token = null;
		try
		{
			_r_m_Token = _RemoteObject_enter( "getModified" );
			_r_r_Value = mObject.getModified();
			return _r_r_Value;
		}
		catch ( java.io.IOException _r_saxRemoteException )
		{
			_RemoteObject_broadcast( _r_saxRemoteException );
		}
		finally
		{
			_RemoteObject_exit( "getModified", _r_m_Token );
		}
		return _r_r_Value;
	}
	public java.lang.String getDeleted()
	{
		java.lang.String _r_r_Value = null;
		java.lang.Object _r_m_Token = null;
		try
		{
			_r_m_Token = _RemoteObject_enter( "getDeleted" );
			_r_r_Value = mObject.getDeleted();
			return _r_r_Value;
		}
		catch ( java.io.IOException _r_saxRemoteException )
		{
			_RemoteObject_broadcast( _r_saxRemoteException );
		}
		finally
		{
			_RemoteObject_exit( "getDeleted", _r_m_Token );
		}
		return _r_r_Value;
	}
	public java.lang.String getSasSupplied()
	{
		java.lang.String _r_r_Value = null;
		java.lang.Object _r_m_Token = null;
		try
		{
			_r_m_Token = _RemoteObject_enter( "getSasSupplied" );
			_r_r_Value = mObject.getSasSupplied();
			return _r_r_Value;
		}
		catch ( java.io.IOException _r_saxRemoteException )
		{
			_RemoteObject_broadcast( _r_saxRemoteException );
		}
		finally
		{
			_RemoteObject_exit( "getSasSupplied", _r_m_Token );
		}
		return _r_r_Value;
	}
	/**
	 * The String is forwarded unchanged, so null is passed through to the remote setter as well.
	 */
	public void setSasSupplied( java.lang.String _p0 )
	{
		java.lang.Object _r_m_Token = null;
		try
		{
			_r_m_Token = _RemoteObject_enter( "setSasSupplied" );
			mObject.setSasSupplied( _p0 );
		}
		catch ( java.io.IOException _r_saxRemoteException )
		{
			_RemoteObject_broadcast( _r_saxRemoteException );
		}
		finally
		{
			_RemoteObject_exit( "setSasSupplied", _r_m_Token );
		}
	}
	/**
	 * The count arrives as a double. After a broadcast failure it reads 0.0.
	 */
	public double getUpdateCount()
	{
		double _r_r_Value = 0.0;
		java.lang.Object _r_m_Token = null;
		try
		{
			_r_m_Token = _RemoteObject_enter( "getUpdateCount" );
			_r_r_Value = mObject.getUpdateCount();
			return _r_r_Value;
		}
		catch ( java.io.IOException _r_saxRemoteException )
		{
			_RemoteObject_broadcast( _r_saxRemoteException );
		}
		finally
		{
			_RemoteObject_exit( "getUpdateCount", _r_m_Token );
		}
		return _r_r_Value;
	}
	public double getMasterId()
	{
		double _r_r_Value = 0.0;
		java.lang.Object _r_m_Token = null;
		try
		{
			_r_m_Token = _RemoteObject_enter( "getMasterId" );
			_r_r_Value = mObject.getMasterId();
			return _r_r_Value;
		}
		catch ( java.io.IOException _r_saxRemoteException )
		{
			_RemoteObject_broadcast( _r_saxRemoteException );
		}
		finally
		{
			_RemoteObject_exit( "getMasterId", _r_m_Token );
		}
		return _r_r_Value;
	}
	/**
	 * The double argument is forwarded to the remote setMasterId, with failures reported only
	 * through broadcast.
	 */
	public void setMasterId( double _p0 )
	{
		java.lang.Object _r_m_Token = null;
		try
		{
			_r_m_Token = _RemoteObject_enter( "setMasterId" );
			mObject.setMasterId( _p0 );
		}
		catch ( java.io.IOException _r_saxRemoteException )
		{
			_RemoteObject_broadcast( _r_saxRemoteException );
		}
		finally
		{
			_RemoteObject_exit( "setMasterId", _r_m_Token );
		}
	}
	/**
	 * The checked ClassNotFoundException is turned into NoClassDefFoundError with the same
	 * message. This lets _getDelegateClass use the call inside an expression, and the resulting
	 * Error is never caught by the IOException handlers.
	 */
	static Class classForName( String cname )
	{
		try
		{
			return Class.forName( cname );
		}
		catch( ClassNotFoundException e )
		{
			throw new NoClassDefFoundError( e.getMessage() );
		}
	}
}
