/*
 * Client proxy that forwards each property and operation of a credit object to a CORBA-side
 * delegate held in mObject. Every forwarding method follows one shape: take a token from
 * _RemoteObject_enter, call the same-named method on mObject, and hand that token back to
 * _RemoteObject_exit in a finally block, so enter and exit stay paired even when the call fails.
 * An IOException is passed to _RemoteObject_broadcast instead of being thrown, and the caller then
 * gets the default value (null or 0). Byte-array results are decoded into HListInterface values by
 * ByteArrayToHList. mObject is set by _RemoteObject_getInstance or _RemoteObject_newInstance and
 * cleared by stop, and the two Class lookups are cached in static fields.
 */
package com.ralnoro.solutions.itms.slm.proxies;

public class _rprxIOMCREDIT extends com.ralnoro.rmi.IOMBaseClient implements com.ralnoro.solutions.itms.slm.proxies.CREDITInterface, com.ralnoro.rmi.DelegationModelInterface
{
     /**
      * Typed view of the object the base client holds. It is assigned only by the two instance
      * methods and nulled by stop. Every forwarding method dereferences it without a null check,
      * so a NullPointerException, which no catch block here handles, is thrown if it is used
      * before an instance method has run or after stop.
      */
     protected com.ralnoro.solutions.itms.slm.proxies.corba.credit.CREDITInterface mObject;
/**
 * The local reference is dropped before the base shutdown runs. A later call needs
 * _RemoteObject_getInstance or _RemoteObject_newInstance to repopulate mObject.
 */
public void stop()
{
   mObject=null;
   super.stop();
}


	/**
	 * Loads the CORBA interface class by name on the first call and caches it in a static field
	 * shared by all proxies. The method is not synchronized, so two threads may both run
	 * classForName on the first call; the second assignment simply overwrites the first.
	 */
	public Class _getDelegateInterfaceClass()
	{				
		return cachedCreditInterfaceClass==null?(cachedCreditInterfaceClass=classForName("com.ralnoro.solutions.itms.slm.proxies.corba.credit.CREDITInterface")):cachedCreditInterfaceClass;
	}
	/**
	 * Left empty: a handle passed in here is ignored and does not change mObject.
	 */
	public  void _setRemoteHandle(Object obj) {
	}

	/**
	 * Registers the catalog path, remote name and local class name with the base client, and turns
	 * off reuse of a single delegate. These values feed the base class's lookup logic.
	 */
	public _rprxIOMCREDIT()
    {
	_RemoteObject_setCatalog("SLMLIB.SLMENV.CREDIT.CLASS");
	_RemoteObject_setName("CREDIT");
	_RemoteObject_setReuseSingleDelegate(false);
	_RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.CREDIT");
    }
    /**
     * The base call comes first, and the cast reads _RemoteObject_getObject afterwards, so mObject
     * tracks whatever object the base holds once the call returns. If that object does not
     * implement the CORBA CREDITInterface, the cast throws ClassCastException. The synchronized
     * modifier stops two threads from interleaving the base call and the assignment on the same
     * proxy.
     */
    public synchronized void _RemoteObject_getInstance() throws Exception
    {
	super._RemoteObject_getInstance();
	mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.credit.CREDITInterface)this._RemoteObject_getObject();
    }
    /**
     * Mirrors _RemoteObject_getInstance through the base newInstance path. The same ordering and
     * cast rules apply, and mObject is replaced by the object the base holds afterwards.
     */
    public synchronized void _RemoteObject_newInstance() throws Exception
    {
	super._RemoteObject_newInstance();
	mObject = (com.ralnoro.solutions.itms.slm.proxies.corba.credit.CREDITInterface)this._RemoteObject_getObject();
    }
    /**
     * Fixed version number reported by this proxy; it does not depend on any state.
     */
    public int _RemoteObject_version()
    {
	return 12;
    }

public java.lang.String getName()
{
  // qqqp keeps null unless the remote call returns, so a broadcast IOException yields null to the
  // caller.
  java.lang.String qqqp = null;
  // qqqt starts as null so the finally block has a defined value to pass to _RemoteObject_exit
  // even if enter itself throws.
  Object qqqt = null;
    try
    {
		// Enter runs inside the try block, so exit is reached whether the remote call succeeds or
		// fails.
		qqqt = _RemoteObject_enter("getName");
		qqqp = mObject.getName();
    }
    catch (java.io.IOException qqqe)
    {
        // The exception is rebuilt from toString, so its message takes the form
        // "java.io.IOException: timeout" for an original whose message was "timeout". The original
        // stack trace and cause are not attached. No exception reaches the caller, who only sees
        // the default return value.
        _RemoteObject_broadcast(new java.io.IOException(qqqe.toString()));
    }
    finally
    {
      // The operation name passed here must match the one given to enter so the two calls pair up;
      // every method below repeats this pattern with its own name.
      _RemoteObject_exit("getName", qqqt);
    }

  return qqqp;
}
public com.ralnoro.collection.hlist.HListInterface getParent()
{
  com.ralnoro.collection.hlist.HListInterface qqqp = null;
  Object qqqt = null;
    try
    {
		qqqt = _RemoteObject_enter("getParent");
		// The remote side returns a serialized list as bytes; decoding happens here on the client
		// side.
		byte[] returnByteArray = mObject.getParent();
		// ByteArrayToHList runs inside the try block, so its IOExceptions, if it throws any, are
		// broadcast like those of the remote call itself.
		com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
		qqqp = hlistRetValue;
    }
    catch (java.io.IOException qqqe)
    {
        _RemoteObject_broadcast(new java.io.IOException(qqqe.toString()));
    }
    finally
    {
      _RemoteObject_exit("getParent", qqqt);
    }

  return qqqp;
}
/**
 * Looks up by a double key and returns the decoded list, or null if an IOException was broadcast.
 */
public com.ralnoro.collection.hlist.HListInterface load(double key)
{
  com.ralnoro.collection.hlist.HListInterface qqqp = null;
  Object qqqt = null;
    try
    {
		qqqt = _RemoteObject_enter("load");
		byte[] returnByteArray = mObject.load(key);
		com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
		qqqp = hlistRetValue;
    }
    catch (java.io.IOException qqqe)
    {
        _RemoteObject_broadcast(new java.io.IOException(qqqe.toString()));
    }
    finally
    {
      _RemoteObject_exit("load", qqqt);
    }

  return qqqp;
}
public void setName(java.lang.String propertyValue)
{
  Object qqqt = null;
    try
    {
        qqqt = _RemoteObject_enter("setName");
		mObject.setName(propertyValue);
    }
    catch (java.io.IOException qqqe)
    {
        _RemoteObject_broadcast(new java.io.IOException(qqqe.toString()));
    }
    finally
    {
      _RemoteObject_exit("setName", qqqt);
    }
}
public com.ralnoro.collection.hlist.HListInterface list()
{
  com.ralnoro.collection.hlist.HListInterface qqqp = null;
  Object qqqt = null;
    try
    {
		qqqt = _RemoteObject_enter("list");
		byte[] returnByteArray = mObject.list();
		com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
		qqqp = hlistRetValue;
    }
    catch (java.io.IOException qqqe)
    {
        _RemoteObject_broadcast(new java.io.IOException(qqqe.toString()));
    }
    finally
    {
      _RemoteObject_exit("list", qqqt);
    }

  return qqqp;
}
public double save()
{
  // A broadcast IOException leaves this at 0, which the caller cannot tell apart from a remote
  // result of 0.
  double qqqp = 0;
  Object qqqt = null;
    try
    {
		qqqt = _RemoteObject_enter("save");
		// The double status returned by the remote save is passed through unchanged.
		qqqp = mObject.save();
    }
    catch (java.io.IOException qqqe)
    {
        _RemoteObject_broadcast(new java.io.IOException(qqqe.toString()));
    }
    finally
    {
      _RemoteObject_exit("save", qqqt);
    }

  return qqqp;
}
public double delete()
{
  double qqqp = 0;
  Object qqqt = null;
    try
    {
		qqqt = _RemoteObject_enter("delete");
		qqqp = mObject.delete();
    }
    catch (java.io.IOException qqqe)
    {
        _RemoteObject_broadcast(new java.io.IOException(qqqe.toString()));
    }
    finally
    {
      _RemoteObject_exit("delete", qqqt);
    }

  return qqqp;
}
/**
 * Same decode path as getParent, applied to the remote duplicate result.
 */
public com.ralnoro.collection.hlist.HListInterface duplicate()
{
  com.ralnoro.collection.hlist.HListInterface qqqp = null;
  Object qqqt = null;
    try
    {
		qqqt = _RemoteObject_enter("duplicate");
		byte[] returnByteArray = mObject.duplicate();
		com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
		qqqp = hlistRetValue;
    }
    catch (java.io.IOException qqqe)
    {
        _RemoteObject_broadcast(new java.io.IOException(qqqe.toString()));
    }
    finally
    {
      _RemoteObject_exit("duplicate", qqqt);
    }

  return qqqp;
}
/**
 * Accepts either a proxy or a raw CORBA object; proxies are unwrapped before the call.
 */
public double addURL(java.lang.Object url)
{
  double qqqp = 0;
  Object qqqt = null;
    try
    {
		qqqt = _RemoteObject_enter("addURL");
		Object p1Object = url;
		// A RemoteBaseClient proxy is replaced by its underlying remote object, since the delegate
		// takes org.omg.CORBA.Object and not the client wrapper.
		if (url instanceof com.ralnoro.rmi.RemoteBaseClient)
		p1Object = ((com.ralnoro.rmi.RemoteBaseClient)url)._RemoteObject_getObject();
		// A non-null argument that is neither a proxy wrapping a CORBA object nor a CORBA object
		// fails this cast with ClassCastException, which the IOException handler does not catch. A
		// null argument passes through the cast as null.
		qqqp = mObject.addURL((org.omg.CORBA.Object)p1Object);
    }
    catch (java.io.IOException qqqe)
    {
        _RemoteObject_broadcast(new java.io.IOException(qqqe.toString()));
    }
    finally
    {
      _RemoteObject_exit("addURL", qqqt);
    }

  return qqqp;
}
/**
 * Returns the decoded URL list, or null after a broadcast IOException.
 */
public com.ralnoro.collection.hlist.HListInterface getURLs()
{
  com.ralnoro.collection.hlist.HListInterface qqqp = null;
  Object qqqt = null;
    try
    {
		qqqt = _RemoteObject_enter("getURLs");
		byte[] returnByteArray = mObject.getURLs();
		com.ralnoro.collection.hlist.HListInterface hlistRetValue = ByteArrayToHList(returnByteArray);
		qqqp = hlistRetValue;
    }
    catch (java.io.IOException qqqe)
    {
        _RemoteObject_broadcast(new java.io.IOException(qqqe.toString()));
    }
    finally
    {
      _RemoteObject_exit("getURLs", qqqt);
    }

  return qqqp;
}
public double saveValues(double newValues)
{
  double qqqp = 0;
  Object qqqt = null;
    try
    {
		qqqt = _RemoteObject_enter("saveValues");
		// The double argument is forwarded as-is and the double result returned without change.
		qqqp = mObject.saveValues(newValues);
    }
    catch (java.io.IOException qqqe)
    {
        _RemoteObject_broadcast(new java.io.IOException(qqqe.toString()));
    }
    finally
    {
      _RemoteObject_exit("saveValues", qqqt);
    }

  return qqqp;
}
/**
 * Setters return nothing, so a broadcast IOException gives the caller no sign that the value was
 * not stored.
 */
public void setTerm(java.lang.String propertyValue)
{
  Object qqqt = null;
    try
    {
        qqqt = _RemoteObject_enter("setTerm");
		mObject.setTerm(propertyValue);
    }
    catch (java.io.IOException qqqe)
    {
        _RemoteObject_broadcast(new java.io.IOException(qqqe.toString()));
    }
    finally
    {
      _RemoteObject_exit("setTerm", qqqt);
    }
}
public java.lang.String getTerm()
{
  java.lang.String qqqp = null;
  Object qqqt = null;
    try
    {
		qqqt = _RemoteObject_enter("getTerm");
		qqqp = mObject.getTerm();
    }
    catch (java.io.IOException qqqe)
    {
        _RemoteObject_broadcast(new java.io.IOException(qqqe.toString()));
    }
    finally
    {
      _RemoteObject_exit("getTerm", qqqt);
    }

  return qqqp;
}
public java.lang.String getCurrency()
{
  java.lang.String qqqp = null;
  Object qqqt = null;
    try
    {
		qqqt = _RemoteObject_enter("getCurrency");
		qqqp = mObject.getCurrency();
    }
    catch (java.io.IOException qqqe)
    {
        _RemoteObject_broadcast(new java.io.IOException(qqqe.toString()));
    }
    finally
    {
      _RemoteObject_exit("getCurrency", qqqt);
    }

  return qqqp;
}
public void setCurrency(java.lang.String propertyValue)
{
  Object qqqt = null;
    try
    {
        qqqt = _RemoteObject_enter("setCurrency");
		mObject.setCurrency(propertyValue);
    }
    catch (java.io.IOException qqqe)
    {
        _RemoteObject_broadcast(new java.io.IOException(qqqe.toString()));
    }
    finally
    {
      _RemoteObject_exit("setCurrency", qqqt);
    }
}
public java.lang.String getAmount()
{
  java.lang.String qqqp = null;
  Object qqqt = null;
    try
    {
		qqqt = _RemoteObject_enter("getAmount");
		qqqp = mObject.getAmount();
    }
    catch (java.io.IOException qqqe)
    {
        _RemoteObject_broadcast(new java.io.IOException(qqqe.toString()));
    }
    finally
    {
      _RemoteObject_exit("getAmount", qqqt);
    }

  return qqqp;
}
public void setAmount(java.lang.String propertyValue)
{
  Object qqqt = null;
    try
    {
        qqqt = _RemoteObject_enter("setAmount");
		mObject.setAmount(propertyValue);
    }
    catch (java.io.IOException qqqe)
    {
        _RemoteObject_broadcast(new java.io.IOException(qqqe.toString()));
    }
    finally
    {
      _RemoteObject_exit("setAmount", qqqt);
    }
}
public java.lang.String getNotes()
{
  java.lang.String qqqp = null;
  Object qqqt = null;
    try
    {
		qqqt = _RemoteObject_enter("getNotes");
		qqqp = mObject.getNotes();
    }
    catch (java.io.IOException qqqe)
    {
        _RemoteObject_broadcast(new java.io.IOException(qqqe.toString()));
    }
    finally
    {
      _RemoteObject_exit("getNotes", qqqt);
    }

  return qqqp;
}
public void setNotes(java.lang.String propertyValue)
{
  Object qqqt = null;
    try
    {
        qqqt = _RemoteObject_enter("setNotes");
		mObject.setNotes(propertyValue);
    }
    catch (java.io.IOException qqqe)
    {
        _RemoteObject_broadcast(new java.io.IOException(qqqe.toString()));
    }
    finally
    {
      _RemoteObject_exit("setNotes", qqqt);
    }
}
/**
 * Both strings are forwarded in the same order, type first and then logText.
 */
public void submitLogEntry(java.lang.String type, java.lang.String logText)
{
  Object qqqt = null;
    try
    {
        qqqt = _RemoteObject_enter("submitLogEntry");
		mObject.submitLogEntry(type,logText);
    }
    catch (java.io.IOException qqqe)
    {
        _RemoteObject_broadcast(new java.io.IOException(qqqe.toString()));
    }
    finally
    {
      _RemoteObject_exit("submitLogEntry", qqqt);
    }
}
/**
 * Uses the same unwrap and cast rules as addURL before forwarding the removal.
 */
public double removeURL(java.lang.Object url)
{
  double qqqp = 0;
  Object qqqt = null;
    try
    {
		qqqt = _RemoteObject_enter("removeURL");
		Object p1Object = url;
		if (url instanceof com.ralnoro.rmi.RemoteBaseClient)
		p1Object = ((com.ralnoro.rmi.RemoteBaseClient)url)._RemoteObject_getObject();
		qqqp = mObject.removeURL((org.omg.CORBA.Object)p1Object);
    }
    catch (java.io.IOException qqqe)
    {
        _RemoteObject_broadcast(new java.io.IOException(qqqe.toString()));
    }
    finally
    {
      _RemoteObject_exit("removeURL", qqqt);
    }

  return qqqp;
}
/**
 * Returns the remote status, or 0 if an IOException was broadcast.
 */
public double clearURLs()
{
  double qqqp = 0;
  Object qqqt = null;
    try
    {
		qqqt = _RemoteObject_enter("clearURLs");
		qqqp = mObject.clearURLs();
    }
    catch (java.io.IOException qqqe)
    {
        _RemoteObject_broadcast(new java.io.IOException(qqqe.toString()));
    }
    finally
    {
      _RemoteObject_exit("clearURLs", qqqt);
    }

  return qqqp;
}
/**
 * Unlike load, this returns a double status rather than a decoded list; both doubles are forwarded
 * in order.
 */
public double loadKeepOpen(double key, double keepOpen)
{
  double qqqp = 0;
  Object qqqt = null;
    try
    {
		qqqt = _RemoteObject_enter("loadKeepOpen");
		qqqp = mObject.loadKeepOpen(key,keepOpen);
    }
    catch (java.io.IOException qqqe)
    {
        _RemoteObject_broadcast(new java.io.IOException(qqqe.toString()));
    }
    finally
    {
      _RemoteObject_exit("loadKeepOpen", qqqt);
    }

  return qqqp;
}
/**
 * Proxy arguments are unwrapped to their remote object before the cast to org.omg.CORBA.Object,
 * just as in addURL.
 */
public void addParent(java.lang.Object parent)
{
  Object qqqt = null;
    try
    {
        qqqt = _RemoteObject_enter("addParent");
		Object p1Object = parent;
		if (parent instanceof com.ralnoro.rmi.RemoteBaseClient)
		p1Object = ((com.ralnoro.rmi.RemoteBaseClient)parent)._RemoteObject_getObject();
		mObject.addParent((org.omg.CORBA.Object)p1Object);
    }
    catch (java.io.IOException qqqe)
    {
        _RemoteObject_broadcast(new java.io.IOException(qqqe.toString()));
    }
    finally
    {
      _RemoteObject_exit("addParent", qqqt);
    }
}
/**
 * Mirrors addParent, with the same unwrap and cast rules for the argument.
 */
public void removeParent(java.lang.Object parent)
{
  Object qqqt = null;
    try
    {
        qqqt = _RemoteObject_enter("removeParent");
		Object p1Object = parent;
		if (parent instanceof com.ralnoro.rmi.RemoteBaseClient)
		p1Object = ((com.ralnoro.rmi.RemoteBaseClient)parent)._RemoteObject_getObject();
		mObject.removeParent((org.omg.CORBA.Object)p1Object);
    }
    catch (java.io.IOException qqqe)
    {
        _RemoteObject_broadcast(new java.io.IOException(qqqe.toString()));
    }
    finally
    {
      _RemoteObject_exit("removeParent", qqqt);
    }
}
/**
 * The identifier is transported as a double, and 0 is returned when an IOException was broadcast.
 */
public double getID()
{
  double qqqp = 0;
  Object qqqt = null;
    try
    {
		qqqt = _RemoteObject_enter("getID");
		qqqp = mObject.getID();
    }
    catch (java.io.IOException qqqe)
    {
        _RemoteObject_broadcast(new java.io.IOException(qqqe.toString()));
    }
    finally
    {
      _RemoteObject_exit("getID", qqqt);
    }

  return qqqp;
}
public double refresh()
{
  double qqqp = 0;
  Object qqqt = null;
    try
    {
		qqqt = _RemoteObject_enter("refresh");
		qqqp = mObject.refresh();
    }
    catch (java.io.IOException qqqe)
    {
        _RemoteObject_broadcast(new java.io.IOException(qqqe.toString()));
    }
    finally
    {
      _RemoteObject_exit("refresh", qqqt);
    }

  return qqqp;
}
public double refreshParents()
{
  double qqqp = 0;
  Object qqqt = null;
    try
    {
		qqqt = _RemoteObject_enter("refreshParents");
		qqqp = mObject.refreshParents();
    }
    catch (java.io.IOException qqqe)
    {
        _RemoteObject_broadcast(new java.io.IOException(qqqe.toString()));
    }
    finally
    {
      _RemoteObject_exit("refreshParents", qqqt);
    }

  return qqqp;
}
public java.lang.String getModuser()
{
  java.lang.String qqqp = null;
  Object qqqt = null;
    try
    {
		qqqt = _RemoteObject_enter("getModuser");
		qqqp = mObject.getModuser();
    }
    catch (java.io.IOException qqqe)
    {
        _RemoteObject_broadcast(new java.io.IOException(qqqe.toString()));
    }
    finally
    {
      _RemoteObject_exit("getModuser", qqqt);
    }

  return qqqp;
}
/**
 * The audit flag is passed as a double exactly as the caller supplied it; no conversion or range
 * check happens here.
 */
public double saveWithAuditLogFlag(double logFlag)
{
  double qqqp = 0;
  Object qqqt = null;
    try
    {
		qqqt = _RemoteObject_enter("saveWithAuditLogFlag");
		qqqp = mObject.saveWithAuditLogFlag(logFlag);
    }
    catch (java.io.IOException qqqe)
    {
        _RemoteObject_broadcast(new java.io.IOException(qqqe.toString()));
    }
    finally
    {
      _RemoteObject_exit("saveWithAuditLogFlag", qqqt);
    }

  return qqqp;
}
/**
 * Another save variant, with the same 0-on-broadcast return behaviour as save.
 */
public double forceSave()
{
  double qqqp = 0;
  Object qqqt = null;
    try
    {
		qqqt = _RemoteObject_enter("forceSave");
		qqqp = mObject.forceSave();
    }
    catch (java.io.IOException qqqe)
    {
        _RemoteObject_broadcast(new java.io.IOException(qqqe.toString()));
    }
    finally
    {
      _RemoteObject_exit("forceSave", qqqt);
    }

  return qqqp;
}
/**
 * Returned as a string straight from the delegate, or null after a broadcast IOException.
 */
public java.lang.String getDeleteFlag()
{
  java.lang.String qqqp = null;
  Object qqqt = null;
    try
    {
		qqqt = _RemoteObject_enter("getDeleteFlag");
		qqqp = mObject.getDeleteFlag();
    }
    catch (java.io.IOException qqqe)
    {
        _RemoteObject_broadcast(new java.io.IOException(qqqe.toString()));
    }
    finally
    {
      _RemoteObject_exit("getDeleteFlag", qqqt);
    }

  return qqqp;
}
public java.lang.String getCreated()
{
  java.lang.String qqqp = null;
  Object qqqt = null;
    try
    {
		qqqt = _RemoteObject_enter("getCreated");
		qqqp = mObject.getCreated();
    }
    catch (java.io.IOException qqqe)
    {
        _RemoteObject_broadcast(new java.io.IOException(qqqe.toString()));
    }
    finally
    {
      _RemoteObject_exit("getCreated", qqqt);
    }

  return qqqp;
}
public java.lang.String getModified()
{
  java.lang.String qqqp = null;
  Object qqqt = null;
    try
    {
		qqqt = _RemoteObject_enter("getModified");
		qqqp = mObject.getModified();
    }
    catch (java.io.IOException qqqe)
    {
        _RemoteObject_broadcast(new java.io.IOException(qqqe.toString()));
    }
    finally
    {
      _RemoteObject_exit("getModified", qqqt);
    }

  return qqqp;
}
public java.lang.String getDeleted()
{
  java.lang.String qqqp = null;
  Object qqqt = null;
    try
    {
		qqqt = _RemoteObject_enter("getDeleted");
		qqqp = mObject.getDeleted();
    }
    catch (java.io.IOException qqqe)
    {
        _RemoteObject_broadcast(new java.io.IOException(qqqe.toString()));
    }
    finally
    {
      _RemoteObject_exit("getDeleted", qqqt);
    }

  return qqqp;
}
public java.lang.String getSasSupplied()
{
  java.lang.String qqqp = null;
  Object qqqt = null;
    try
    {
		qqqt = _RemoteObject_enter("getSasSupplied");
		qqqp = mObject.getSasSupplied();
    }
    catch (java.io.IOException qqqe)
    {
        _RemoteObject_broadcast(new java.io.IOException(qqqe.toString()));
    }
    finally
    {
      _RemoteObject_exit("getSasSupplied", qqqt);
    }

  return qqqp;
}
public void setSasSupplied(java.lang.String propertyValue)
{
  Object qqqt = null;
    try
    {
        qqqt = _RemoteObject_enter("setSasSupplied");
		mObject.setSasSupplied(propertyValue);
    }
    catch (java.io.IOException qqqe)
    {
        _RemoteObject_broadcast(new java.io.IOException(qqqe.toString()));
    }
    finally
    {
      _RemoteObject_exit("setSasSupplied", qqqt);
    }
}
/**
 * The count is passed through as a double, and 0 means either a real zero or a broadcast
 * IOException.
 */
public double getUpdateCount()
{
  double qqqp = 0;
  Object qqqt = null;
    try
    {
		qqqt = _RemoteObject_enter("getUpdateCount");
		qqqp = mObject.getUpdateCount();
    }
    catch (java.io.IOException qqqe)
    {
        _RemoteObject_broadcast(new java.io.IOException(qqqe.toString()));
    }
    finally
    {
      _RemoteObject_exit("getUpdateCount", qqqt);
    }

  return qqqp;
}
public double getMasterId()
{
  double qqqp = 0;
  Object qqqt = null;
    try
    {
		qqqt = _RemoteObject_enter("getMasterId");
		qqqp = mObject.getMasterId();
    }
    catch (java.io.IOException qqqe)
    {
        _RemoteObject_broadcast(new java.io.IOException(qqqe.toString()));
    }
    finally
    {
      _RemoteObject_exit("getMasterId", qqqt);
    }

  return qqqp;
}
/**
 * The double value is forwarded unchanged; nothing is returned to report failure.
 */
public void setMasterId(double propertyValue)
{
  Object qqqt = null;
    try
    {
        qqqt = _RemoteObject_enter("setMasterId");
		mObject.setMasterId(propertyValue);
    }
    catch (java.io.IOException qqqe)
    {
        _RemoteObject_broadcast(new java.io.IOException(qqqe.toString()));
    }
    finally
    {
      _RemoteObject_exit("setMasterId", qqqt);
    }
}
/**
 * Shared by all instances and filled lazily by _getDelegateInterfaceClass; null until its first
 * call.
 */
static Class cachedCreditInterfaceClass;
/**
 * Filled lazily by _getDelegateClass, following the same null-until-first-call rule.
 */
static Class cachedCreditDelegateClass;
/**
 * Converts the checked ClassNotFoundException into NoClassDefFoundError carrying the same message,
 * so the caching getters can call it inside a conditional expression without their own try block.
 */
static Class classForName(String className)
{
    try{
        return Class.forName(className);
    } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
    }
}
	/**
	 * Resolves the client-side delegate class by name on first use and reuses the cached Class
	 * afterwards. A missing class surfaces as NoClassDefFoundError from classForName.
	 */
	public Class _getDelegateClass()
	{
		return cachedCreditDelegateClass==null?(cachedCreditDelegateClass=classForName("com.ralnoro.solutions.itms.slm.proxies.CREDITDelegate")):cachedCreditDelegateClass;
	}
}
