/*
 * Client-side proxy that forwards every folder operation to a remote object held in mObject. The
 * remote object is obtained through the base class's instance calls and cast into mObject; stop()
 * releases it. Each forwarding method brackets its delegated call between _RemoteObject_enter and
 * _RemoteObject_exit under the same method-name string, passing the token from enter back to exit.
 * An IOException raised inside that bracket goes to _RemoteObject_broadcast instead of the caller.
 * In that case the method returns its initial default: null for objects and strings, 0.0 for
 * doubles.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.RMIBaseClient;

import java.io.IOException;
import java.rmi.RemoteException;

/**
 * Holds one piece of per-instance state, mObject, which every forwarding method reads, so one of
 * the two instance methods must run before any folder operation.
 */
public class _rprxRemoteCUSTOMERFOLDERClient
	extends RMIBaseClient
	implements CUSTOMERFOLDERInterface, ComponentInterface, DelegationModelInterface
{
   /**
    * Ends the client; after this, any forwarding call reaches mObject as null and throws
    * NullPointerException until an instance method sets it again.
    */
   public void stop()
   {
      // The local reference is dropped before the base class shuts down, so this class keeps no
      // handle to the remote object once stop() has begun.
      this.mObject = null;
      super.stop();
   }

   /**
    * The handle passed in is ignored; this client gets its remote object only through
    * _RemoteObject_getInstance or _RemoteObject_newInstance.
    */
   public void _setRemoteHandle(Object remoteHandle)
   {
   }


	// constructors

	public _rprxRemoteCUSTOMERFOLDERClient()
	{
		// These three settings are made in the constructor, so they are in place before either
		// instance method asks the base class for an object.
		_RemoteObject_setName("CUSTOMERFOLDER");
		_RemoteObject_setReuseSingleDelegate(false);
		_RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.CUSTOMERFOLDER");
	}

	// instance declarations

	public synchronized void _RemoteObject_getInstance() throws Exception
	{
		// The base call must come first: the cast on the next line reads whatever object it leaves
		// available through _RemoteObject_getObject.
		super._RemoteObject_getInstance();
		// A ClassCastException here would leave mObject unchanged and escape, since this method
		// only declares Exception and catches nothing.
		mObject = (_rprxRemoteCUSTOMERFOLDER)_RemoteObject_getObject();
	}

	public synchronized void _RemoteObject_newInstance() throws Exception
	{
		super._RemoteObject_newInstance();
		// Same cast as in _RemoteObject_getInstance, but it follows the base class's new-instance
		// path, so mObject is replaced by the object that call produces.
		mObject = (_rprxRemoteCUSTOMERFOLDER)_RemoteObject_getObject();
	}

	/**
	 * Returns a fixed constant that no code in this class reads; it is exposed only through this
	 * method.
	 */
	public int _RemoteObject_version()
	{
		return 12;
	}

	public Class _getDelegateClass()
	{
		// Resolves the delegate class on first use and caches it in the static field, so all
		// instances share one lookup. The check is not synchronized, so two threads can both call
		// classForName before either stores the result.
		return (delegateClass == null ? (delegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.CUSTOMERFOLDERDelegate")) : delegateClass);
	}

	public void _RemoteConstructor()
		throws Exception, RemoteException
	{
	}

	/**
	 * Needs mObject set first; otherwise the call below throws NullPointerException. This client's
	 * own _RemoteConstructor is empty, so the constructor work happens only on the object it
	 * forwards to.
	 */
	public void newRemoteObject()
		throws Exception
	{
		mObject._RemoteConstructor();
	}

	/**
	 * Every forwarding method in this class follows this shape, differing only in the name string,
	 * arguments and result type.
	 */
	public String getName()
	{
		String temp = null;
		Object token = null;

		try
		{
			// The token returned here is handed unchanged to _RemoteObject_exit, so enter and exit
			// for one call stay paired.
			token = _RemoteObject_enter("getName");
			temp = mObject.getName();
		}
		catch (IOException e)
		{
			// The exception is handed off here and not rethrown, so the method still returns
			// normally with temp at its initial value.
			_RemoteObject_broadcast(e);
		}
		finally
		{
			// Runs on success, on a caught IOException and on any unchecked exception. If enter
			// itself threw, token is still null when exit receives it.
			_RemoteObject_exit("getName",token);
		}
		// Returns null when an IOException stopped the delegated call, so a null here can mean a
		// real null name or a handled failure.
		return temp;
	}

	public HListInterface getParent()
	{
		HListInterface temp = null;
		Object token = null;

		try
		{
			token = _RemoteObject_enter("getParent");
			temp = mObject.getParent();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("getParent",token);
		}
		return temp;
	}

	/**
	 * The double argument goes to the remote object unchanged. On failure the result is null, as
	 * with the other list-returning methods.
	 */
	public HListInterface load(double arg0)
	{
		HListInterface temp = null;
		Object token = null;

		try
		{
			token = _RemoteObject_enter("load");
			temp = mObject.load(arg0);
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("load",token);
		}
		return temp;
	}

	/**
	 * For void methods, a caught IOException leaves no trace in the return. The only sign of
	 * failure is what _RemoteObject_broadcast does with it.
	 */
	public void setName(String arg0)
	{
		Object token = null;

		try
		{
			token = _RemoteObject_enter("setName");
			mObject.setName(arg0);
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("setName",token);
		}
	}

	public HListInterface list()
	{
		HListInterface temp = null;
		Object token = null;

		try
		{
			token = _RemoteObject_enter("list");
			temp = mObject.list();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("list",token);
		}
		return temp;
	}

	/**
	 * temp starts at 0.0, so a caught IOException yields 0.0. A caller cannot tell that apart from
	 * a remote call that itself returned 0.0.
	 */
	public double save()
	{
		double temp = (double)0;
		Object token = null;

		try
		{
			token = _RemoteObject_enter("save");
			temp = mObject.save();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("save",token);
		}
		return temp;
	}

	public double delete()
	{
		double temp = (double)0;
		Object token = null;

		try
		{
			token = _RemoteObject_enter("delete");
			temp = mObject.delete();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("delete",token);
		}
		return temp;
	}

	public HListInterface duplicate()
	{
		HListInterface temp = null;
		Object token = null;

		try
		{
			token = _RemoteObject_enter("duplicate");
			temp = mObject.duplicate();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("duplicate",token);
		}
		return temp;
	}

	public double addURL(Object arg0)
	{
		double temp = (double)0;
		Object token = null;

		try
		{
			token = _RemoteObject_enter("addURL");
			// The Object argument is forwarded as is; this client adds no null or type check, so
			// any validation happens on the remote side.
			temp = mObject.addURL(arg0);
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("addURL",token);
		}
		return temp;
	}

	public HListInterface getURLs()
	{
		HListInterface temp = null;
		Object token = null;

		try
		{
			token = _RemoteObject_enter("getURLs");
			temp = mObject.getURLs();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("getURLs",token);
		}
		return temp;
	}

	public HListInterface getItems()
	{
		HListInterface temp = null;
		Object token = null;

		try
		{
			token = _RemoteObject_enter("getItems");
			temp = mObject.getItems();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("getItems",token);
		}
		return temp;
	}

	public HListInterface getSubfolders()
	{
		HListInterface temp = null;
		Object token = null;

		try
		{
			token = _RemoteObject_enter("getSubfolders");
			temp = mObject.getSubfolders();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("getSubfolders",token);
		}
		return temp;
	}

	public double addItem(Object arg0)
	{
		double temp = (double)0;
		Object token = null;

		try
		{
			token = _RemoteObject_enter("addItem");
			temp = mObject.addItem(arg0);
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("addItem",token);
		}
		return temp;
	}

	public double addSubfolder(Object arg0)
	{
		double temp = (double)0;
		Object token = null;

		try
		{
			token = _RemoteObject_enter("addSubfolder");
			temp = mObject.addSubfolder(arg0);
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("addSubfolder",token);
		}
		return temp;
	}

	public double removeItem(Object arg0)
	{
		double temp = (double)0;
		Object token = null;

		try
		{
			token = _RemoteObject_enter("removeItem");
			temp = mObject.removeItem(arg0);
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("removeItem",token);
		}
		return temp;
	}

	public double removeSubfolder(Object arg0)
	{
		double temp = (double)0;
		Object token = null;

		try
		{
			token = _RemoteObject_enter("removeSubfolder");
			temp = mObject.removeSubfolder(arg0);
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("removeSubfolder",token);
		}
		return temp;
	}

	public double saveValues(double arg0)
	{
		double temp = (double)0;
		Object token = null;

		try
		{
			token = _RemoteObject_enter("saveValues");
			temp = mObject.saveValues(arg0);
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("saveValues",token);
		}
		return temp;
	}

	public String getNotes()
	{
		String temp = null;
		Object token = null;

		try
		{
			token = _RemoteObject_enter("getNotes");
			temp = mObject.getNotes();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("getNotes",token);
		}
		return temp;
	}

	public void setNotes(String arg0)
	{
		Object token = null;

		try
		{
			token = _RemoteObject_enter("setNotes");
			mObject.setNotes(arg0);
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("setNotes",token);
		}
	}

	/**
	 * Both strings go to the remote object in the order given. Nothing is returned, so a handled
	 * IOException is seen only through the broadcast.
	 */
	public void submitLogEntry(String arg0,
		String arg1)
	{
		Object token = null;

		try
		{
			token = _RemoteObject_enter("submitLogEntry");
			mObject.submitLogEntry(arg0,arg1);
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("submitLogEntry",token);
		}
	}

	public double removeURL(Object arg0)
	{
		double temp = (double)0;
		Object token = null;

		try
		{
			token = _RemoteObject_enter("removeURL");
			temp = mObject.removeURL(arg0);
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("removeURL",token);
		}
		return temp;
	}

	public double clearURLs()
	{
		double temp = (double)0;
		Object token = null;

		try
		{
			token = _RemoteObject_enter("clearURLs");
			temp = mObject.clearURLs();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("clearURLs",token);
		}
		return temp;
	}

	public double loadKeepOpen(double arg0,
		double arg1)
	{
		double temp = (double)0;
		Object token = null;

		try
		{
			token = _RemoteObject_enter("loadKeepOpen");
			// Both doubles are passed in their original order, and the method name string sent to
			// enter and exit is the same "loadKeepOpen".
			temp = mObject.loadKeepOpen(arg0,arg1);
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("loadKeepOpen",token);
		}
		return temp;
	}

	public void addParent(Object arg0)
	{
		Object token = null;

		try
		{
			token = _RemoteObject_enter("addParent");
			mObject.addParent(arg0);
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("addParent",token);
		}
	}

	public void removeParent(Object arg0)
	{
		Object token = null;

		try
		{
			token = _RemoteObject_enter("removeParent");
			mObject.removeParent(arg0);
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("removeParent",token);
		}
	}

	/**
	 * The identifier is carried as a double. If the remote call fails with an IOException, the
	 * result is the default 0.0.
	 */
	public double getID()
	{
		double temp = (double)0;
		Object token = null;

		try
		{
			token = _RemoteObject_enter("getID");
			temp = mObject.getID();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("getID",token);
		}
		return temp;
	}

	public double refresh()
	{
		double temp = (double)0;
		Object token = null;

		try
		{
			token = _RemoteObject_enter("refresh");
			temp = mObject.refresh();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("refresh",token);
		}
		return temp;
	}

	public double refreshParents()
	{
		double temp = (double)0;
		Object token = null;

		try
		{
			token = _RemoteObject_enter("refreshParents");
			temp = mObject.refreshParents();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("refreshParents",token);
		}
		return temp;
	}

	public String getModuser()
	{
		String temp = null;
		Object token = null;

		try
		{
			token = _RemoteObject_enter("getModuser");
			temp = mObject.getModuser();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("getModuser",token);
		}
		return temp;
	}

	public double saveWithAuditLogFlag(double arg0)
	{
		double temp = (double)0;
		Object token = null;

		try
		{
			token = _RemoteObject_enter("saveWithAuditLogFlag");
			temp = mObject.saveWithAuditLogFlag(arg0);
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("saveWithAuditLogFlag",token);
		}
		return temp;
	}

	public double forceSave()
	{
		double temp = (double)0;
		Object token = null;

		try
		{
			token = _RemoteObject_enter("forceSave");
			temp = mObject.forceSave();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("forceSave",token);
		}
		return temp;
	}

	public String getDeleteFlag()
	{
		String temp = null;
		Object token = null;

		try
		{
			token = _RemoteObject_enter("getDeleteFlag");
			temp = mObject.getDeleteFlag();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("getDeleteFlag",token);
		}
		return temp;
	}

	public String getCreated()
	{
		String temp = null;
		Object token = null;

		try
		{
			token = _RemoteObject_enter("getCreated");
			temp = mObject.getCreated();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("getCreated",token);
		}
		return temp;
	}

	public String getModified()
	{
		String temp = null;
		Object token = null;

		try
		{
			token = _RemoteObject_enter("getModified");
			temp = mObject.getModified();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("getModified",token);
		}
		return temp;
	}

	public String getDeleted()
	{
		String temp = null;
		Object token = null;

		try
		{
			token = _RemoteObject_enter("getDeleted");
			temp = mObject.getDeleted();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("getDeleted",token);
		}
		return temp;
	}

	public String getSasSupplied()
	{
		String temp = null;
		Object token = null;

		try
		{
			token = _RemoteObject_enter("getSasSupplied");
			temp = mObject.getSasSupplied();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("getSasSupplied",token);
		}
		return temp;
	}

	public void setSasSupplied(String arg0)
	{
		Object token = null;

		try
		{
			token = _RemoteObject_enter("setSasSupplied");
			mObject.setSasSupplied(arg0);
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("setSasSupplied",token);
		}
	}

	/**
	 * As with the other double getters, 0.0 is returned both for a real zero and for a handled
	 * IOException.
	 */
	public double getUpdateCount()
	{
		double temp = (double)0;
		Object token = null;

		try
		{
			token = _RemoteObject_enter("getUpdateCount");
			temp = mObject.getUpdateCount();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("getUpdateCount",token);
		}
		return temp;
	}

	public double getMasterId()
	{
		double temp = (double)0;
		Object token = null;

		try
		{
			token = _RemoteObject_enter("getMasterId");
			temp = mObject.getMasterId();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("getMasterId",token);
		}
		return temp;
	}

	/**
	 * Passes the new value straight to the remote object. A failure leaves no local copy changed,
	 * because this client stores no folder fields itself.
	 */
	public void setMasterId(double arg0)
	{
		Object token = null;

		try
		{
			token = _RemoteObject_enter("setMasterId");
			mObject.setMasterId(arg0);
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("setMasterId",token);
		}
	}

	/**
	 * Typed remote target shared by every forwarding method. It is assigned only in the two
	 * instance methods and cleared only in stop().
	 */
	private _rprxRemoteCUSTOMERFOLDER mObject;
	/**
	 * Static, so the cached delegate class is shared by all instances and filled in lazily by
	 * _getDelegateClass.
	 */
	static Class delegateClass;

	/**
	 * Wraps Class.forName so the lookup in _getDelegateClass needs no checked-exception handling.
	 */
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch(ClassNotFoundException e)
		{
			// Turns the checked ClassNotFoundException into an Error carrying the same message.
			// Callers of _getDelegateClass therefore see a missing delegate as
			// NoClassDefFoundError, not as a declared exception.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
