/*
 * Client-side proxy that forwards RANGESET operations to a remote stub held in mObject. A caller
 * first obtains the stub through _RemoteObject_getInstance or _RemoteObject_newInstance, which run
 * the base client's step and then cast the resulting object; stop clears it again. Each forwarding
 * method wraps its single stub call between _RemoteObject_enter and _RemoteObject_exit, keyed by
 * the method's own name, and hands any IOException to _RemoteObject_broadcast instead of throwing
 * it. The delegate class is resolved by name once and cached in a static field shared by every
 * instance of this class.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.RMIBaseClient;

import java.io.IOException;
import java.rmi.RemoteException;

public class _rprxRemoteRANGESETClient extends RMIBaseClient
	implements RANGESETInterface, ComponentInterface, DelegationModelInterface 
{
	/**
	 * Filled lazily by _getDelegateClass; because it is static, one successful lookup serves every
	 * instance of this client class.
	 */
	static Class rangeSetDelegateClass = null;

	/**
	 * Remote stub used by every forwarding call. It is null until _RemoteObject_getInstance or
	 * _RemoteObject_newInstance assigns it, and null again after stop. A forwarding call made
	 * while it is null throws NullPointerException, which the IOException handlers do not catch,
	 * though the finally block still calls exit.
	 */
	private _rprxRemoteRANGESET mObject;
	
/** Override stop() to set mObject to null before stopping the base client.
 */
	public void stop ( )
	{
		// Because the stub is cleared before the base shutdown begins, any forwarding call
		// arriving from then on fails with NullPointerException instead of reaching the old stub.
		mObject = null;
		super.stop();
	}	
	
	public void _setRemoteHandle(Object paramObject) {}	

	public _rprxRemoteRANGESETClient()
	{
		// Registers the short remote name; the local name set below is instead a fully qualified
		// class name in this package.
		_RemoteObject_setName("RANGESET");
		
		//*************************************************************
		//
		//	Declare whether we want our objects to be single delegates
		//  or not.
		//
		//*************************************************************
		_RemoteObject_setReuseSingleDelegate(false);
        //*************************************************************
		
		_RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.RANGESET");
		
	}

	/**
	 * Synchronized on this client, so it cannot interleave with _RemoteObject_newInstance on the
	 * same instance.
	 */
	public synchronized void _RemoteObject_getInstance()
		throws Exception
	{
		// The stub is read only after the base call returns, so an exception from the base call
		// leaves mObject unchanged. The cast throws ClassCastException if the object is not a
		// _rprxRemoteRANGESET.
		super._RemoteObject_getInstance();
		mObject = (_rprxRemoteRANGESET)_RemoteObject_getObject();
	}

	public synchronized void _RemoteObject_newInstance()
		throws Exception
	{
		// Same sequence as _RemoteObject_getInstance, differing only in the base method called.
		// mObject is replaced by whatever object that call leaves behind.
		super._RemoteObject_newInstance();
		mObject = (_rprxRemoteRANGESET)_RemoteObject_getObject();
	}
	
	public int _RemoteObject_version()
	{
		return 12;
	}
	
	public Class _getDelegateClass()
	{
		// The first call loads the delegate class by name through classForName and stores it, and
		// later calls return the cached Class. A missing class surfaces as NoClassDefFoundError;
		// nothing is stored in that case, so the next call tries the load again.
		return rangeSetDelegateClass == null ? (rangeSetDelegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.RANGESETDelegate")) : rangeSetDelegateClass;
	}

	public void _RemoteConstructor()
		throws Exception, RemoteException
	{
	}

	public void newRemoteObject()
		throws Exception
	{
		// Unlike the forwarding methods below, this call is not bracketed by enter/exit and lets
		// every exception, RemoteException included, propagate to the caller. mObject must already
		// be set.
		mObject._RemoteConstructor();
	}
 
	public String getName()
	{
		String returnMe = null;
		Object enterObject = null;

		try
		{
			// Every forwarding method has this shape. enter returns a token that exit receives
			// back in the finally block, so exit runs even when the stub call fails, and with a
			// null token if enter itself throws. An IOException, of which RemoteException is one,
			// goes to broadcast, and the method returns its starting value, here null. Any other
			// exception still propagates once exit has run.
			enterObject = _RemoteObject_enter("getName");
			returnMe = mObject.getName();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("getName", enterObject);
		}

		return returnMe;	
	}
 
	public HListInterface getParent()
	{
		HListInterface returnMe = null;
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("getParent");
			// The list comes straight from the stub. After a caught IOException the caller
			// receives null, not an empty list.
			returnMe = mObject.getParent();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("getParent", enterObject);
		}

		return returnMe;	
	}
 
	public HListInterface load( double arg1 )
	{
		HListInterface returnMe = null;
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("load");
			// arg1 is forwarded unchanged; no range or sign check happens on this side.
			returnMe = mObject.load( arg1 );
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("load", enterObject);
		}

		return returnMe;	
	}
 
	public void setName( String arg1 )
	{
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("setName");
			// Void forwarders give the caller no signal of a failed remote call: the IOException
			// is consumed by broadcast and the method simply returns.
			mObject.setName( arg1 );
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("setName", enterObject);
		}
	}
 
	public HListInterface list()
	{
		HListInterface returnMe = null;
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("list");
			returnMe = mObject.list();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("list", enterObject);
		}

		return returnMe;	
	}
 
	public double save()
	{
		double returnMe = 0.0;
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("save");
			// Worked case: if the stub throws RemoteException, returnMe stays 0.0, broadcast
			// receives the exception, exit("save", token) runs, and the caller gets 0.0, the same
			// value a successful remote call could also return.
			returnMe = mObject.save();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("save", enterObject);
		}

		return returnMe;	
	}
 
	public double removeRange( Object arg1 )
	{
		double returnMe = 0.0;
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("removeRange");
			// No type check happens here; whatever Object the caller passes is handed to the stub
			// as given.
			returnMe = mObject.removeRange( arg1 );
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("removeRange", enterObject);
		}

		return returnMe;	
	}
 
	public double delete()
	{
		double returnMe = 0.0;
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("delete");
			returnMe = mObject.delete();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("delete", enterObject);
		}

		return returnMe;	
	}
 
	public HListInterface duplicate()
	{
		HListInterface returnMe = null;
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("duplicate");
			returnMe = mObject.duplicate();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("duplicate", enterObject);
		}

		return returnMe;	
	}
 
	public double addURL( Object arg1 )
	{
		double returnMe = 0.0;
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("addURL");
			returnMe = mObject.addURL( arg1 );
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("addURL", enterObject);
		}

		return returnMe;	
	}
 
	public HListInterface getURLs()
	{
		HListInterface returnMe = null;
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("getURLs");
			returnMe = mObject.getURLs();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("getURLs", enterObject);
		}

		return returnMe;	
	}
 
	public String getVersion()
	{
		String returnMe = null;
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("getVersion");
			returnMe = mObject.getVersion();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("getVersion", enterObject);
		}

		return returnMe;	
	}
 
	public void setVersion( String arg1 )
	{
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("setVersion");
			mObject.setVersion( arg1 );
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("setVersion", enterObject);
		}
	}
 
	public double validate( Object arg1 )
	{
		double returnMe = 0.0;
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("validate");
			returnMe = mObject.validate( arg1 );
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("validate", enterObject);
		}

		return returnMe;	
	}
 
	public double saveValues( double arg1 )
	{
		double returnMe = 0.0;
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("saveValues");
			returnMe = mObject.saveValues( arg1 );
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("saveValues", enterObject);
		}

		return returnMe;	
	}
 
	public String getIsInCatalog()
	{
		String returnMe = null;
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("getIsInCatalog");
			returnMe = mObject.getIsInCatalog();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("getIsInCatalog", enterObject);
		}

		return returnMe;	
	}
 
	public void putInContract()
	{
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("putInContract");
			// With neither argument nor result, a completed call and a swallowed IOException look
			// identical to the caller.
			mObject.putInContract();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("putInContract", enterObject);
		}
	}
 
	public HListInterface getRanges()
	{
		HListInterface returnMe = null;
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("getRanges");
			returnMe = mObject.getRanges();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("getRanges", enterObject);
		}

		return returnMe;	
	}
 
	public double addRange( Object arg1 )
	{
		double returnMe = 0.0;
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("addRange");
			returnMe = mObject.addRange( arg1 );
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("addRange", enterObject);
		}

		return returnMe;	
	}
 
	public double clearRanges()
	{
		double returnMe = 0.0;
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("clearRanges");
			returnMe = mObject.clearRanges();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("clearRanges", enterObject);
		}

		return returnMe;	
	}
 
	public HListInterface duplicateToContractDomain()
	{
		HListInterface returnMe = null;
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("duplicateToContractDomain");
			returnMe = mObject.duplicateToContractDomain();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("duplicateToContractDomain", enterObject);
		}

		return returnMe;	
	}
 
	public double generateCode( String arg1, String arg2, String arg3, String arg4, String arg5 )
	{
		double returnMe = 0.0;
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("generateCode");
			// The five strings reach the stub in the same positional order. Because all five share
			// the type String, the compiler cannot catch two of them being swapped at a call site.
			returnMe = mObject.generateCode( arg1, arg2, arg3, arg4, arg5 );
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("generateCode", enterObject);
		}

		return returnMe;	
	}
 
	public String getNotes()
	{
		String returnMe = null;
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("getNotes");
			returnMe = mObject.getNotes();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("getNotes", enterObject);
		}

		return returnMe;	
	}
 
	public void setNotes( String arg1 )
	{
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("setNotes");
			mObject.setNotes( arg1 );
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("setNotes", enterObject);
		}
	}
 
	public void submitLogEntry( String arg1, String arg2 )
	{
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("submitLogEntry");
			// Both strings are forwarded positionally. The enter/exit key is the method name
			// alone, so every log entry passes through the same key whatever its text.
			mObject.submitLogEntry( arg1, arg2 );
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("submitLogEntry", enterObject);
		}
	}
 
	public double removeURL( Object arg1 )
	{
		double returnMe = 0.0;
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("removeURL");
			returnMe = mObject.removeURL( arg1 );
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("removeURL", enterObject);
		}

		return returnMe;	
	}
 
	public double clearURLs()
	{
		double returnMe = 0.0;
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("clearURLs");
			returnMe = mObject.clearURLs();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("clearURLs", enterObject);
		}

		return returnMe;	
	}
 
	public double loadKeepOpen( double arg1, double arg2 )
	{
		double returnMe = 0.0;
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("loadKeepOpen");
			// Both doubles pass through positionally, and the result falls back to 0.0 when an
			// IOException is swallowed.
			returnMe = mObject.loadKeepOpen( arg1, arg2 );
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("loadKeepOpen", enterObject);
		}

		return returnMe;	
	}
 
	public void addParent( Object arg1 )
	{
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("addParent");
			mObject.addParent( arg1 );
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("addParent", enterObject);
		}
	}
 
	public void removeParent( Object arg1 )
	{
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("removeParent");
			mObject.removeParent( arg1 );
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("removeParent", enterObject);
		}
	}
 
	public double getID()
	{
		double returnMe = 0.0;
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("getID");
			// The identifier is carried as a double. A failed call yields 0.0, so here an ID of
			// zero cannot be told apart from a failure.
			returnMe = mObject.getID();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("getID", enterObject);
		}

		return returnMe;	
	}
 
	public double refresh()
	{
		double returnMe = 0.0;
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("refresh");
			returnMe = mObject.refresh();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("refresh", enterObject);
		}

		return returnMe;	
	}
 
	public double refreshParents()
	{
		double returnMe = 0.0;
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("refreshParents");
			returnMe = mObject.refreshParents();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("refreshParents", enterObject);
		}

		return returnMe;	
	}
 
	public String getModuser()
	{
		String returnMe = null;
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("getModuser");
			returnMe = mObject.getModuser();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("getModuser", enterObject);
		}

		return returnMe;	
	}
 
	public double saveWithAuditLogFlag( double arg1 )
	{
		double returnMe = 0.0;
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("saveWithAuditLogFlag");
			returnMe = mObject.saveWithAuditLogFlag( arg1 );
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("saveWithAuditLogFlag", enterObject);
		}

		return returnMe;	
	}
 
	public double forceSave()
	{
		double returnMe = 0.0;
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("forceSave");
			returnMe = mObject.forceSave();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("forceSave", enterObject);
		}

		return returnMe;	
	}
 
	public String getDeleteFlag()
	{
		String returnMe = null;
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("getDeleteFlag");
			returnMe = mObject.getDeleteFlag();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("getDeleteFlag", enterObject);
		}

		return returnMe;	
	}
 
	public String getCreated()
	{
		String returnMe = null;
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("getCreated");
			returnMe = mObject.getCreated();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("getCreated", enterObject);
		}

		return returnMe;	
	}
 
	public String getModified()
	{
		String returnMe = null;
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("getModified");
			returnMe = mObject.getModified();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("getModified", enterObject);
		}

		return returnMe;	
	}
 
	public String getDeleted()
	{
		String returnMe = null;
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("getDeleted");
			returnMe = mObject.getDeleted();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("getDeleted", enterObject);
		}

		return returnMe;	
	}
 
	public String getSasSupplied()
	{
		String returnMe = null;
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("getSasSupplied");
			returnMe = mObject.getSasSupplied();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("getSasSupplied", enterObject);
		}

		return returnMe;	
	}
 
	public void setSasSupplied( String arg1 )
	{
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("setSasSupplied");
			mObject.setSasSupplied( arg1 );
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("setSasSupplied", enterObject);
		}
	}
 
	public double getUpdateCount()
	{
		double returnMe = 0.0;
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("getUpdateCount");
			// The count is carried as a double; after a caught IOException the caller sees 0.0
			// rather than an exception.
			returnMe = mObject.getUpdateCount();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("getUpdateCount", enterObject);
		}

		return returnMe;	
	}
 
	public double getMasterId()
	{
		double returnMe = 0.0;
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("getMasterId");
			returnMe = mObject.getMasterId();
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("getMasterId", enterObject);
		}

		return returnMe;	
	}
 
	public void setMasterId( double arg1 )
	{
		Object enterObject = null;

		try
		{
			enterObject = _RemoteObject_enter("setMasterId");
			// Like every setter here, this returns normally after a broadcast IOException, so the
			// remote value may be unchanged without the caller knowing.
			mObject.setMasterId( arg1 );
		}
		catch (IOException e)
		{
			_RemoteObject_broadcast(e);
		}
		finally
		{
			_RemoteObject_exit("setMasterId", enterObject);
		}
	}
 
  //Loads a class by name, rethrowing a missing class as NoClassDefFoundError
  static Class classForName(String fileName) {
    try {
      return Class.forName(fileName);
    } catch (ClassNotFoundException e) {
      // Only the message of the ClassNotFoundException is carried into the NoClassDefFoundError;
      // the original exception is not attached as its cause.
      NoClassDefFoundError ncdfe = new NoClassDefFoundError(e.getMessage());
      throw ncdfe;
    }
  }  
}
