/*
 * Stands in on the client side for a remote CONNECTION object, implementing CONNECTIONInterface by
 * forwarding each call to a handle of type _rprxRemoteCONNECTION held in mObject. The constructor
 * only registers names with the RMIBaseClient base. _RemoteObject_getInstance or
 * _RemoteObject_newInstance must run next to fill mObject, and stop clears it again. Every
 * forwarding method follows one pattern: get a token from _RemoteObject_enter using the method's
 * name, call the same method on mObject, pass any IOException to _RemoteObject_broadcast and
 * return null or 0.0 instead, then hand the token to _RemoteObject_exit in a finally block. The
 * delegate class is resolved by name once and cached in a static field that all instances share.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.RMIBaseClient;

import java.io.IOException;
import java.rmi.RemoteException;

/**
 * This is the REMOTE counterpart of the CONNECTION class.
 */
public class _rprxRemoteCONNECTIONClient extends RMIBaseClient implements CONNECTIONInterface, ComponentInterface, DelegationModelInterface
{
    //** internal object handle
	private _rprxRemoteCONNECTION mObject ;
	
	/**
	 * Clears the handle before the base class shuts down. After this, a forwarding call
	 * dereferences a null mObject and throws NullPointerException, which the IOException handlers
	 * do not catch. Within this class, only _RemoteObject_getInstance or _RemoteObject_newInstance
	 * assign a non-null handle again.
	 */
	@Override
	public void stop()
	{
		mObject = null ;
		super.stop() ;
	}
	
	public void _setRemoteHandle( Object remoteHandle )
	{
	}


    /**
     * Constructor that initializes the client baseobject info.
     */
    public _rprxRemoteCONNECTIONClient()
    {
    	// Records the remote name, the single-delegate reuse setting and the fully qualified local
    	// name in the base class. No handle exists yet, so mObject stays null until one of the two
    	// instance methods runs.
    	_RemoteObject_setName( "CONNECTION" ) ;
    	_RemoteObject_setReuseSingleDelegate( false ) ;
    	_RemoteObject_setLocalName( "com.ralnoro.solutions.itms.slm.proxies.CONNECTION" ) ;
    }
    
    /**
     * Has the base class bind an instance, then reads it back with _RemoteObject_getObject and
     * casts it into mObject. If the base returns another type, the cast throws ClassCastException;
     * a null result leaves mObject null. This method is synchronized on this client, as is
     * _RemoteObject_newInstance, so the super call and the assignment of one cannot interleave
     * with the other's.
     */
    public synchronized void _RemoteObject_getInstance() throws Exception
    {
		super._RemoteObject_getInstance() ;
    	// The object is fetched from the base class rather than returned by the super call, so
    	// this line must come after it.
    	mObject = (_rprxRemoteCONNECTION)_RemoteObject_getObject() ;
    }
	
	/**
	 * Same two steps as _RemoteObject_getInstance, but through the base class's newInstance path.
	 * Either way, mObject ends up holding whatever _RemoteObject_getObject returns once the super
	 * call finishes.
	 */
	public synchronized void _RemoteObject_newInstance() throws Exception
	{
		super._RemoteObject_newInstance() ;
    	mObject = (_rprxRemoteCONNECTION)_RemoteObject_getObject() ;
	}
    
    /**
     * Returns a fixed literal that depends on no state; it changes only when this number is
     * edited.
     */
    public int _RemoteObject_version()
    {
        return 12 ;
    }
	
	/**
	 * Resolves the delegate class on first use and stores it in the static
	 * connectionDelegateClass, so later calls from any instance skip the lookup. The method is not
	 * synchronized, so two threads that find the field null may both call classForName, and the
	 * field keeps whichever assignment lands last. A missing class surfaces as
	 * NoClassDefFoundError from classForName.
	 */
	public Class _getDelegateClass()
	{
		return connectionDelegateClass == null ? (connectionDelegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.CONNECTIONDelegate")) : connectionDelegateClass ;
	}

	//** REMOTE constructor
	public void _RemoteConstructor() throws Exception, RemoteException
	{
	}
	
	/**
	 * Runs the remote constructor through the cached handle. Unlike the forwarders, it has no
	 * enter/exit bracket and no catch, so any exception, IOException included, reaches the caller
	 * through the throws clause. mObject must already be set.
	 */
	public void newRemoteObject() throws Exception
	{
		mObject._RemoteConstructor() ;
	}

    /**
     * Template for every forwarder that returns an object. retVal starts at the value handed back
     * on failure, null here. token starts null so the finally block always has a value to pass,
     * even if _RemoteObject_enter itself throws.
     */
    public String getName()
    {
        String retVal = null;
        Object token = null ;      
		try
		{
			
	        // This literal must match the one given to _RemoteObject_exit below; renaming the
	        // method means changing both strings together.
	        token = _RemoteObject_enter( "getName" ) ;
			// Reached only after enter returns a token. If mObject is unset, the resulting
			// NullPointerException is not an IOException and propagates once the finally block has
			// run.
			retVal = mObject.getName() ;
			
		}
		catch( IOException e )
		{
			// IOException, which includes java.rmi.RemoteException, is reported through the base
			// class rather than rethrown, so the caller receives only the untouched null retVal.
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            // Runs on success, after a caught IOException and on any other exception, so each
            // enter is paired with exactly one exit. If enter itself threw, token is still null
            // here.
            _RemoteObject_exit( "getName", token ) ;
        }
		return retVal ;
	}

    /**
     * Returns the list produced by the remote call, or null after a broadcast IOException, so
     * callers must check for null before iterating.
     */
    public HListInterface getParent()
    {
        HListInterface retVal = null;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "getParent" ) ;
			retVal = mObject.getParent() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "getParent", token ) ;
        }
		return retVal ;
	}

    /**
     * Forwards the double argument unchanged; this class puts no meaning on its value. Returns the
     * remote list, or null when the call fails.
     */
    public HListInterface load(double loadAllAncestors)
    {
        HListInterface retVal = null;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "load" ) ;
			retVal = mObject.load( loadAllAncestors ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "load", token ) ;
        }
		return retVal ;
	}

    /**
     * Template for the forwarders with no return value: the same enter, call, broadcast, exit
     * sequence. A failed call leaves no result to inspect, so _RemoteObject_broadcast is the only
     * trace of it.
     */
    public void setName(String newName)
    {
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "setName" ) ;
			mObject.setName( newName ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "setName", token ) ;
        }
	}

    /**
     * Follows the list-returning pattern: the remote list on success, null after an IOException
     * has been broadcast.
     */
    public HListInterface list()
    {
        HListInterface retVal = null;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "list" ) ;
			retVal = mObject.list() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "list", token ) ;
        }
		return retVal ;
	}

    /**
     * Template for the forwarders that return a double. retVal starts at 0.0 and keeps it when the
     * call fails, so a genuine 0.0 and a broadcast failure look the same to the caller. Example:
     * the remote call throws IOException, broadcast runs, exit runs with the token, and 0.0 is
     * returned.
     */
    public double save()
    {
        double retVal = 0.0;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "save" ) ;
			retVal = mObject.save() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "save", token ) ;
        }
		return retVal ;
	}

    /**
     * Returns the remote double, or 0.0 after a failure. The client keeps its handle afterwards,
     * because only stop clears mObject.
     */
    public double delete()
    {
        double retVal = 0.0;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "delete" ) ;
			retVal = mObject.delete() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "delete", token ) ;
        }
		return retVal ;
	}

    /**
     * Passes the remote result straight through with no wrapping or checks; null after a broadcast
     * IOException.
     */
    public HListInterface duplicate()
    {
        HListInterface retVal = null;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "duplicate" ) ;
			retVal = mObject.duplicate() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "duplicate", token ) ;
        }
		return retVal ;
	}

    /**
     * Takes an untyped Object and forwards it as is; no type check is made in this class before
     * the call.
     */
    public double addURL(Object object)
    {
        double retVal = 0.0;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "addURL" ) ;
			retVal = mObject.addURL( object ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "addURL", token ) ;
        }
		return retVal ;
	}

    /**
     * Same list pattern as getParent and list: null signals either an empty answer from the remote
     * side or a broadcast failure.
     */
    public HListInterface getURLs()
    {
        HListInterface retVal = null;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "getURLs" ) ;
			retVal = mObject.getURLs() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "getURLs", token ) ;
        }
		return retVal ;
	}

    /**
     * The port travels as a String here and in setPort; no parsing or range check happens in this
     * class.
     */
    public String getPort()
    {
        String retVal = null;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "getPort" ) ;
			retVal = mObject.getPort() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "getPort", token ) ;
        }
		return retVal ;
	}

    /**
     * Returns the remote result as a double, or 0.0 after a broadcast IOException, so a caller
     * testing for success cannot tell a zero result from a failed call.
     */
    public double connect()
    {
        double retVal = 0.0;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "connect" ) ;
			retVal = mObject.connect() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "connect", token ) ;
        }
		return retVal ;
	}

    /**
     * Forwards the untyped argument unchanged and returns the remote double, with 0.0 on failure.
     */
    public double validate(Object object)
    {
        double retVal = 0.0;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "validate" ) ;
			retVal = mObject.validate( object ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "validate", token ) ;
        }
		return retVal ;
	}

    /**
     * Passes all three arguments in declaration order. startup is a double and goes through
     * without conversion; the two ids are Strings that the compiler cannot keep from being
     * swapped.
     */
    public double assign(String assignId, String socketId, double startup)
    {
        double retVal = 0.0;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "assign" ) ;
			retVal = mObject.assign( assignId, socketId, startup ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "assign", token ) ;
        }
		return retVal ;
	}

    /**
     * Forwards the single id and returns 0.0 if the remote call raises IOException.
     */
    public double deassign(String id)
    {
        double retVal = 0.0;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "deassign" ) ;
			retVal = mObject.deassign( id ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "deassign", token ) ;
        }
		return retVal ;
	}

    /**
     * Three String arguments are forwarded in their declared order; swapping any two still
     * compiles, so keep call sites aligned with this signature.
     */
    public double generateRlink(String rlinkName, String startupName, String recordId)
    {
        double retVal = 0.0;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "generateRlink" ) ;
			retVal = mObject.generateRlink( rlinkName, startupName, recordId ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "generateRlink", token ) ;
        }
		return retVal ;
	}

    /**
     * Argument order is catalogFileName then slmCatalogName, passed through as given.
     */
    public double uploadCatalog(String catalogFileName, String slmCatalogName)
    {
        double retVal = 0.0;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "uploadCatalog" ) ;
			retVal = mObject.uploadCatalog( catalogFileName, slmCatalogName ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "uploadCatalog", token ) ;
        }
		return retVal ;
	}

    /**
     * Here slmCatalogName comes first, while uploadCatalog takes it second. All four are Strings,
     * so a misordered call compiles and is forwarded unchanged.
     */
    public double uploadCatalogMember(String slmCatalogName, String catalogName, String memberName, String memberType)
    {
        double retVal = 0.0;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "uploadCatalogMember" ) ;
			retVal = mObject.uploadCatalogMember( slmCatalogName, catalogName, memberName, memberType ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "uploadCatalogMember", token ) ;
        }
		return retVal ;
	}

    /**
     * Void forwarder carrying one String; the remote call's outcome is not returned, so a failure
     * shows only through the broadcast.
     */
    public void submit(String code)
    {
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "submit" ) ;
			mObject.submit( code ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "submit", token ) ;
        }
	}

    /**
     * Answers with a double, not a boolean. The remote value is passed through unchanged, and 0.0
     * is supplied when the call fails.
     */
    public double isSlmServer()
    {
        double retVal = 0.0;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "isSlmServer" ) ;
			retVal = mObject.isSlmServer() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "isSlmServer", token ) ;
        }
		return retVal ;
	}

    /**
     * Forwards a double and returns the remote double; 0.0 on failure, as with the other numeric
     * forwarders.
     */
    public double saveValues(double object)
    {
        double retVal = 0.0;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "saveValues" ) ;
			retVal = mObject.saveValues( object ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "saveValues", token ) ;
        }
		return retVal ;
	}

    /**
     * Each call goes to the remote side; the client keeps no local copy of the host name, so
     * repeated reads can differ if it is changed remotely.
     */
    public String getHostname()
    {
        String retVal = null;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "getHostname" ) ;
			retVal = mObject.getHostname() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "getHostname", token ) ;
        }
		return retVal ;
	}

    /**
     * String getter forwarded as is, null after a broadcast IOException.
     */
    public String getHostOS()
    {
        String retVal = null;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "getHostOS" ) ;
			retVal = mObject.getHostOS() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "getHostOS", token ) ;
        }
		return retVal ;
	}

    /**
     * Same String getter pattern; the value is never cached in this class.
     */
    public String getSpawner()
    {
        String retVal = null;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "getSpawner" ) ;
			retVal = mObject.getSpawner() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "getSpawner", token ) ;
        }
		return retVal ;
	}

    /**
     * Forwards the read to the remote handle and returns its String, or null on failure.
     */
    public String getScript()
    {
        String retVal = null;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "getScript" ) ;
			retVal = mObject.getScript() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "getScript", token ) ;
        }
		return retVal ;
	}

    /**
     * String getter; a null result can mean either a null value on the remote side or a failed
     * call.
     */
    public String getPgmlib()
    {
        String retVal = null;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "getPgmlib" ) ;
			retVal = mObject.getPgmlib() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "getPgmlib", token ) ;
        }
		return retVal ;
	}

    public String getAutocall()
    {
        String retVal = null;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "getAutocall" ) ;
			retVal = mObject.getAutocall() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "getAutocall", token ) ;
        }
		return retVal ;
	}

    public String getSitelib()
    {
        String retVal = null;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "getSitelib" ) ;
			retVal = mObject.getSitelib() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "getSitelib", token ) ;
        }
		return retVal ;
	}

    public String getMxgFormat()
    {
        String retVal = null;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "getMxgFormat" ) ;
			retVal = mObject.getMxgFormat() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "getMxgFormat", token ) ;
        }
		return retVal ;
	}

    /**
     * The setters from here down to setPort each forward one String. A failed set returns nothing,
     * so a caller that needs confirmation must read the value back through the matching getter.
     */
    public void setHostname(String object)
    {
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "setHostname" ) ;
			mObject.setHostname( object ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "setHostname", token ) ;
        }
	}

    /**
     * Forwards the new value unchanged; no validation is done here.
     */
    public void setHostOS(String object)
    {
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "setHostOS" ) ;
			mObject.setHostOS( object ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "setHostOS", token ) ;
        }
	}

    public void setSpawner(String object)
    {
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "setSpawner" ) ;
			mObject.setSpawner( object ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "setSpawner", token ) ;
        }
	}

    public void setScript(String object)
    {
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "setScript" ) ;
			mObject.setScript( object ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "setScript", token ) ;
        }
	}

    /**
     * One-String setter following the void pattern; IOException is broadcast, not thrown.
     */
    public void setPgmlib(String object)
    {
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "setPgmlib" ) ;
			mObject.setPgmlib( object ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "setPgmlib", token ) ;
        }
	}

    public void setAutocall(String object)
    {
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "setAutocall" ) ;
			mObject.setAutocall( object ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "setAutocall", token ) ;
        }
	}

    public void setSitelib(String object)
    {
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "setSitelib" ) ;
			mObject.setSitelib( object ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "setSitelib", token ) ;
        }
	}

    /**
     * Forwards the String without change; the matching getter asks the remote side again rather
     * than returning this argument.
     */
    public void setMxgFormat(String object)
    {
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "setMxgFormat" ) ;
			mObject.setMxgFormat( object ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "setMxgFormat", token ) ;
        }
	}

    /**
     * Accepts the port as a String, so no numeric check is made before forwarding.
     */
    public void setPort(String object)
    {
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "setPort" ) ;
			mObject.setPort( object ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "setPort", token ) ;
        }
	}

    /**
     * String getter, null on failure.
     */
    public String getSASCmd()
    {
        String retVal = null;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "getSASCmd" ) ;
			retVal = mObject.getSASCmd() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "getSASCmd", token ) ;
        }
		return retVal ;
	}

    /**
     * Setter counterpart of getSASCmd; forwards one String.
     */
    public void setSASCmd(String object)
    {
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "setSASCmd" ) ;
			mObject.setSASCmd( object ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "setSASCmd", token ) ;
        }
	}

    /**
     * Prompt text is fetched from the remote side on every call.
     */
    public String getUserPrompt()
    {
        String retVal = null;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "getUserPrompt" ) ;
			retVal = mObject.getUserPrompt() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "getUserPrompt", token ) ;
        }
		return retVal ;
	}

    public void setUserPrompt(String object)
    {
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "setUserPrompt" ) ;
			mObject.setUserPrompt( object ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "setUserPrompt", token ) ;
        }
	}

    /**
     * Timeouts are doubles; this class imposes no unit or range, and a failed read returns 0.0,
     * which is indistinguishable from a zero timeout.
     */
    public double getUserPromptTimeout()
    {
        double retVal = 0.0;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "getUserPromptTimeout" ) ;
			retVal = mObject.getUserPromptTimeout() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "getUserPromptTimeout", token ) ;
        }
		return retVal ;
	}

    /**
     * Forwards the double as given, including negative or zero values, since nothing is checked
     * here.
     */
    public void setUserPromptTimeout(double object)
    {
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "setUserPromptTimeout" ) ;
			mObject.setUserPromptTimeout( object ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "setUserPromptTimeout", token ) ;
        }
	}

    /**
     * String getter, null after a broadcast failure.
     */
    public String getPasswordPrompt()
    {
        String retVal = null;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "getPasswordPrompt" ) ;
			retVal = mObject.getPasswordPrompt() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "getPasswordPrompt", token ) ;
        }
		return retVal ;
	}

    public void setPasswordPrompt(String object)
    {
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "setPasswordPrompt" ) ;
			mObject.setPasswordPrompt( object ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "setPasswordPrompt", token ) ;
        }
	}

    /**
     * Same double getter pattern as getUserPromptTimeout: 0.0 on failure.
     */
    public double getPasswordPromptTimeout()
    {
        double retVal = 0.0;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "getPasswordPromptTimeout" ) ;
			retVal = mObject.getPasswordPromptTimeout() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "getPasswordPromptTimeout", token ) ;
        }
		return retVal ;
	}

    public void setPasswordPromptTimeout(double object)
    {
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "setPasswordPromptTimeout" ) ;
			mObject.setPasswordPromptTimeout( object ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "setPasswordPromptTimeout", token ) ;
        }
	}

    /**
     * Returns the remote command prompt string, or null on failure.
     */
    public String getCommandPrompt()
    {
        String retVal = null;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "getCommandPrompt" ) ;
			retVal = mObject.getCommandPrompt() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "getCommandPrompt", token ) ;
        }
		return retVal ;
	}

    public void setCommandPrompt(String object)
    {
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "setCommandPrompt" ) ;
			mObject.setCommandPrompt( object ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "setCommandPrompt", token ) ;
        }
	}

    /**
     * A zero return may be a real zero timeout or a failed call.
     */
    public double getCommandPromptTimeout()
    {
        double retVal = 0.0;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "getCommandPromptTimeout" ) ;
			retVal = mObject.getCommandPromptTimeout() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "getCommandPromptTimeout", token ) ;
        }
		return retVal ;
	}

    public void setCommandPromptTimeout(double object)
    {
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "setCommandPromptTimeout" ) ;
			mObject.setCommandPromptTimeout( object ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "setCommandPromptTimeout", token ) ;
        }
	}

    /**
     * Returns a String, unlike isSlmServer, which answers with a double.
     */
    public String getSlmServer()
    {
        String retVal = null;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "getSlmServer" ) ;
			retVal = mObject.getSlmServer() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "getSlmServer", token ) ;
        }
		return retVal ;
	}

    public void setSlmServer(String object)
    {
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "setSlmServer" ) ;
			mObject.setSlmServer( object ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "setSlmServer", token ) ;
        }
	}

    /**
     * Forwarded on each call; nothing is stored in the client.
     */
    public String getUsername()
    {
        String retVal = null;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "getUsername" ) ;
			retVal = mObject.getUsername() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "getUsername", token ) ;
        }
		return retVal ;
	}

    public void setUsername(String object)
    {
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "setUsername" ) ;
			mObject.setUsername( object ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "setUsername", token ) ;
        }
	}

    /**
     * Returns the String from the remote call unchanged, or null after a broadcast IOException.
     */
    public String getPassword()
    {
        String retVal = null;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "getPassword" ) ;
			retVal = mObject.getPassword() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "getPassword", token ) ;
        }
		return retVal ;
	}

    public void setPassword(String object)
    {
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "setPassword" ) ;
			mObject.setPassword( object ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "setPassword", token ) ;
        }
	}

    /**
     * Same String getter pattern as getUsername, with a separate remote call and enter/exit name.
     */
    public String getCurrentUsername()
    {
        String retVal = null;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "getCurrentUsername" ) ;
			retVal = mObject.getCurrentUsername() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "getCurrentUsername", token ) ;
        }
		return retVal ;
	}

    public void setCurrentUsername(String object)
    {
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "setCurrentUsername" ) ;
			mObject.setCurrentUsername( object ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "setCurrentUsername", token ) ;
        }
	}

    public String getCurrentPassword()
    {
        String retVal = null;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "getCurrentPassword" ) ;
			retVal = mObject.getCurrentPassword() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "getCurrentPassword", token ) ;
        }
		return retVal ;
	}

    /**
     * Void setter; failure is only broadcast.
     */
    public void setCurrentPassword(String object)
    {
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "setCurrentPassword" ) ;
			mObject.setCurrentPassword( object ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "setCurrentPassword", token ) ;
        }
	}

    /**
     * Answers with a double; 0.0 is also what a failed call yields.
     */
    public double isPasswordSet()
    {
        double retVal = 0.0;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "isPasswordSet" ) ;
			retVal = mObject.isPasswordSet() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "isPasswordSet", token ) ;
        }
		return retVal ;
	}

    /**
     * Same as isPasswordSet: a double result with 0.0 on failure.
     */
    public double isUsernameSet()
    {
        double retVal = 0.0;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "isUsernameSet" ) ;
			retVal = mObject.isUsernameSet() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "isUsernameSet", token ) ;
        }
		return retVal ;
	}

    /**
     * Each session-ID getter makes its own remote call, and neither value is cached here.
     */
    public String getTemporarySessionID()
    {
        String retVal = null;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "getTemporarySessionID" ) ;
			retVal = mObject.getTemporarySessionID() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "getTemporarySessionID", token ) ;
        }
		return retVal ;
	}

    /**
     * Separate remote call from getTemporarySessionID; the two results are not related in this
     * class.
     */
    public String getUniqueSessionID()
    {
        String retVal = null;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "getUniqueSessionID" ) ;
			retVal = mObject.getUniqueSessionID() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "getUniqueSessionID", token ) ;
        }
		return retVal ;
	}

    /**
     * Forwards the uuid String and returns the remote double, or 0.0 on failure.
     */
    public double verifyConnection(String uuid)
    {
        double retVal = 0.0;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "verifyConnection" ) ;
			retVal = mObject.verifyConnection( uuid ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "verifyConnection", token ) ;
        }
		return retVal ;
	}

    /**
     * The client keeps no connected flag of its own; every call asks the remote side, and a 0.0
     * here may also mean the query itself failed.
     */
    public double isConnected()
    {
        double retVal = 0.0;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "isConnected" ) ;
			retVal = mObject.isConnected() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "isConnected", token ) ;
        }
		return retVal ;
	}

    /**
     * Returns the remote double, or 0.0 when IOException is broadcast.
     */
    public double testConnect()
    {
        double retVal = 0.0;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "testConnect" ) ;
			retVal = mObject.testConnect() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "testConnect", token ) ;
        }
		return retVal ;
	}

    /**
     * Void forwarder with no return value, so success cannot be checked from this call alone.
     */
    public void testDisconnect()
    {
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "testDisconnect" ) ;
			mObject.testDisconnect() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "testDisconnect", token ) ;
        }
	}

    /**
     * Forwards the disconnect but leaves mObject in place, unlike stop, so later calls still go
     * through the same handle.
     */
    public void disconnect()
    {
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "disconnect" ) ;
			mObject.disconnect() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "disconnect", token ) ;
        }
	}

    /**
     * Double result forwarded unchanged, 0.0 on failure.
     */
    public double submitPreview()
    {
        double retVal = 0.0;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "submitPreview" ) ;
			retVal = mObject.submitPreview() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "submitPreview", token ) ;
        }
		return retVal ;
	}

    /**
     * Passes libName through and returns the remote String, or null on failure.
     */
    public String getLibPath(String libName)
    {
        String retVal = null;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "getLibPath" ) ;
			retVal = mObject.getLibPath( libName ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "getLibPath", token ) ;
        }
		return retVal ;
	}

    /**
     * Asks the remote side for its separator on every call rather than using the local platform's
     * value.
     */
    public String getFileSeparatorString()
    {
        String retVal = null;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "getFileSeparatorString" ) ;
			retVal = mObject.getFileSeparatorString() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "getFileSeparatorString", token ) ;
        }
		return retVal ;
	}

    /**
     * Arguments are localFile then remoteFile. upload takes the same order, so the direction of
     * transfer comes from the method, not from the argument order.
     */
    public double download(String localFile, String remoteFile)
    {
        double retVal = 0.0;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "download" ) ;
			retVal = mObject.download( localFile, remoteFile ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "download", token ) ;
        }
		return retVal ;
	}

    /**
     * localFile first, then remoteCatalog; returns the remote double, or 0.0 on failure.
     */
    public double downloadCatalog(String localFile, String remoteCatalog)
    {
        double retVal = 0.0;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "downloadCatalog" ) ;
			retVal = mObject.downloadCatalog( localFile, remoteCatalog ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "downloadCatalog", token ) ;
        }
		return retVal ;
	}

    /**
     * Same argument order as download; only the method name differs on the remote side.
     */
    public double upload(String localFile, String remoteFile)
    {
        double retVal = 0.0;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "upload" ) ;
			retVal = mObject.upload( localFile, remoteFile ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "upload", token ) ;
        }
		return retVal ;
	}

    /**
     * Two Strings forwarded in order; the double answer is 0.0 when the call fails.
     */
    public double exist(String filePath, String path)
    {
        double retVal = 0.0;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "exist" ) ;
			retVal = mObject.exist( filePath, path ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "exist", token ) ;
        }
		return retVal ;
	}

    /**
     * String getter following the common pattern.
     */
    public String getNotes()
    {
        String retVal = null;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "getNotes" ) ;
			retVal = mObject.getNotes() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "getNotes", token ) ;
        }
		return retVal ;
	}

    public void setNotes(String object)
    {
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "setNotes" ) ;
			mObject.setNotes( object ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "setNotes", token ) ;
        }
	}

    /**
     * Both msg and severity are Strings passed through unchanged. A failure to log is itself only
     * broadcast, not thrown.
     */
    public void submitLogEntry(String msg, String severity)
    {
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "submitLogEntry" ) ;
			mObject.submitLogEntry( msg, severity ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "submitLogEntry", token ) ;
        }
	}

    /**
     * Counterpart of addURL: the untyped argument is forwarded without a type check.
     */
    public double removeURL(Object object)
    {
        double retVal = 0.0;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "removeURL" ) ;
			retVal = mObject.removeURL( object ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "removeURL", token ) ;
        }
		return retVal ;
	}

    /**
     * Takes no argument and returns the remote double, or 0.0 on failure.
     */
    public double clearURLs()
    {
        double retVal = 0.0;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "clearURLs" ) ;
			retVal = mObject.clearURLs() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "clearURLs", token ) ;
        }
		return retVal ;
	}

    /**
     * Unlike load, which returns a list, this returns a double; both doubles are forwarded in
     * order.
     */
    public double loadKeepOpen(double loadAllAncestors, double keepOpen)
    {
        double retVal = 0.0;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "loadKeepOpen" ) ;
			retVal = mObject.loadKeepOpen( loadAllAncestors, keepOpen ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "loadKeepOpen", token ) ;
        }
		return retVal ;
	}

    /**
     * Forwards an untyped parent object; void, so failure is visible only through the broadcast.
     */
    public void addParent(Object parent)
    {
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "addParent" ) ;
			mObject.addParent( parent ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "addParent", token ) ;
        }
	}

    /**
     * Mirror of addParent with the same untyped argument and void result.
     */
    public void removeParent(Object parent)
    {
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "removeParent" ) ;
			mObject.removeParent( parent ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "removeParent", token ) ;
        }
	}

    /**
     * The identifier arrives as a double, and 0.0 doubles as the failure value.
     */
    public double getID()
    {
        double retVal = 0.0;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "getID" ) ;
			retVal = mObject.getID() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "getID", token ) ;
        }
		return retVal ;
	}

    /**
     * Double result, 0.0 on failure; nothing in the client is refreshed by this call.
     */
    public double refresh()
    {
        double retVal = 0.0;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "refresh" ) ;
			retVal = mObject.refresh() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "refresh", token ) ;
        }
		return retVal ;
	}

    /**
     * Forwarded without arguments, following the same double pattern as refresh.
     */
    public double refreshParents()
    {
        double retVal = 0.0;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "refreshParents" ) ;
			retVal = mObject.refreshParents() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "refreshParents", token ) ;
        }
		return retVal ;
	}

    /**
     * String getter, null on failure.
     */
    public String getModuser()
    {
        String retVal = null;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "getModuser" ) ;
			retVal = mObject.getModuser() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "getModuser", token ) ;
        }
		return retVal ;
	}

    /**
     * The flag is a double despite its parameter name and is forwarded without conversion.
     */
    public double saveWithAuditLogFlag(double charFlag)
    {
        double retVal = 0.0;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "saveWithAuditLogFlag" ) ;
			retVal = mObject.saveWithAuditLogFlag( charFlag ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "saveWithAuditLogFlag", token ) ;
        }
		return retVal ;
	}

    /**
     * Returns the flag as a String, or null after a broadcast IOException.
     */
    public String getDeleteFlag()
    {
        String retVal = null;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "getDeleteFlag" ) ;
			retVal = mObject.getDeleteFlag() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "getDeleteFlag", token ) ;
        }
		return retVal ;
	}

    /**
     * Returned exactly as the remote side supplies it; no parsing is done here.
     */
    public String getCreated()
    {
        String retVal = null;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "getCreated" ) ;
			retVal = mObject.getCreated() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "getCreated", token ) ;
        }
		return retVal ;
	}

    public String getModified()
    {
        String retVal = null;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "getModified" ) ;
			retVal = mObject.getModified() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "getModified", token ) ;
        }
		return retVal ;
	}

    public String getDeleted()
    {
        String retVal = null;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "getDeleted" ) ;
			retVal = mObject.getDeleted() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "getDeleted", token ) ;
        }
		return retVal ;
	}

    /**
     * String getter; setSasSupplied below is its void counterpart.
     */
    public String getSasSupplied()
    {
        String retVal = null;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "getSasSupplied" ) ;
			retVal = mObject.getSasSupplied() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "getSasSupplied", token ) ;
        }
		return retVal ;
	}

    public void setSasSupplied(String object)
    {
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "setSasSupplied" ) ;
			mObject.setSasSupplied( object ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "setSasSupplied", token ) ;
        }
	}

    /**
     * Numeric getter with 0.0 meaning either zero updates or a failed call.
     */
    public double getUpdateCount()
    {
        double retVal = 0.0;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "getUpdateCount" ) ;
			retVal = mObject.getUpdateCount() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "getUpdateCount", token ) ;
        }
		return retVal ;
	}

    /**
     * Double getter; setMasterId below forwards the double back unchanged.
     */
    public double getMasterId()
    {
        double retVal = 0.0;
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "getMasterId" ) ;
			retVal = mObject.getMasterId() ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "getMasterId", token ) ;
        }
		return retVal ;
	}

    /**
     * Void setter taking a double; IOException is broadcast, not thrown.
     */
    public void setMasterId(double object)
    {
        Object token = null ;      
		try
		{
			
	        token = _RemoteObject_enter( "setMasterId" ) ;
			mObject.setMasterId( object ) ;
			
		}
		catch( IOException e )
		{
			_RemoteObject_broadcast( e ) ;
		}
        finally
        {
            _RemoteObject_exit( "setMasterId", token ) ;
        }
	}

	
	
    //** class variables
	static Class connectionDelegateClass ;
    
    //** Resolves a class by name, rethrowing a missing class as NoClassDefFoundError.
    static Class classForName( String className )
	{
    	// Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so
    	// _getDelegateClass needs no throws clause. Only the message is kept; the original
    	// exception is not attached as the cause.
    	try
    	{
    		// Uses the one-argument Class.forName, which loads and initializes the class through
    		// the caller's class loader.
    		return Class.forName( className ) ;
    	}
    	catch( ClassNotFoundException cnfe )
    	{
    		throw new NoClassDefFoundError( cnfe.getMessage() ) ;
    	}
	}
	
}
