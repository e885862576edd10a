/*
 * Forwards each CONNECTION operation from the local caller to a remote object through one shared
 * AfRequestInterface channel and hands back the reply. Every forwarded method runs the same
 * sequence: announce the call with _RemoteObject_enter, clear the argument list, push a result
 * slot with the fixed mode 12 when a value is returned, push the inputs with pmode, invoke the
 * remote method by name, read the reply and call _RemoteObject_exit in a finally block. The fields
 * remoteObject and pmode are the shared state; _RemoteObject_getInstance or
 * _RemoteObject_newInstance must run before any forwarded call, and stop() clears them again. Busy
 * timeouts and RemoteSasException are passed to _RemoteObject_broadcast, the latter wrapped in an
 * IOException. If broadcast returns, the method returns its initial null or 0, or simply ends.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.net.server.AfRequestInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.J2BaseClient;

/**
 * The _RemoteObject_* helpers, _j2bc_addObjectArgument and the broadcast call used unqualified
 * below come from J2BaseClient. The two interfaces oblige the class to provide the forwarded
 * CONNECTION operations and _getDelegateClass.
 */
public class _rprxJ2CONNECTION extends J2BaseClient implements CONNECTIONInterface, DelegationModelInterface
{
	/**
	 * Request channel shared by all forwarded methods: each call clears it, fills it, invokes on
	 * it and reads the reply from it. It is null until an instance method runs and again after
	 * stop(). While it is null, any forwarded method throws a NullPointerException at
	 * clearArguments, which neither catch clause handles, so the exception leaves the method once
	 * exit has run.
	 */
	protected AfRequestInterface remoteObject;
	/**
	 * In this class only stop() writes this field, setting it to null. The forwarded getName and
	 * setName go to the remote side, and setName's parameter shadows the field rather than
	 * assigning it.
	 */
	protected String name;
	/**
	 * Like name, this field is written only by stop(), which resets it to null.
	 */
	protected String methodName;
	/**
	 * Mode sent with every input argument. It is 11 when _RemoteObject_updateParms() returned true
	 * during instance setup and 10 when it returned false. It starts at 0 and goes back to 0 after
	 * stop(). Result slots never use it; they always pass the constant 12.
	 */
	protected int pmode;

	/**
	 * Drops this class's state before the base class shuts down. After it, pmode is 0, which
	 * matches neither setup value, and remoteObject is null, so forwarded calls fail until
	 * _RemoteObject_getInstance or _RemoteObject_newInstance runs again.
	 */
	public void stop()
	{
		this.remoteObject = null;
		this.name = null;
		this.methodName = null;
		this.pmode = 0;
		super.stop();
	}

	/**
	 * The body is empty, so the handle passed in is neither stored nor used. remoteObject is set
	 * only from _RemoteObject_getUtility in the two instance methods.
	 */
	public void _setRemoteHandle(java.lang.Object handle)
	{
		
	}

	/**
	 * Hands four identifiers and a reuse flag to the base class and sets none of this class's
	 * fields. remoteObject and pmode therefore stay null and 0 until an instance method runs.
	 */
	public _rprxJ2CONNECTION()
	{
	    _RemoteObject_setCatalog("SLMLIB.SLMENV.CONNECTION.CLASS");
	    _RemoteObject_setName("CONNECTION");
	    // The value false is handed to the base class here. What the flag changes is decided
	    // there, not in this class.
	    _RemoteObject_setReuseSingleDelegate(false);
	    _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.CONNECTION");
	}
	    
	/**
	 * Runs the superclass step first and only then reads pmode and the channel from it. Example:
	 * if _RemoteObject_updateParms() returns true, pmode becomes 11 and every later setter sends
	 * its value with mode 11. If the superclass call throws, both fields keep their previous
	 * values.
	 */
	public void _RemoteObject_getInstance() throws java.lang.Exception
	{
		super._RemoteObject_getInstance();
        // The result is stored as 11 or 10 instead of as a boolean, because it is passed straight
        // to the add*Argument calls as a mode.
        pmode = _RemoteObject_updateParms() ? 11 : 10;
	    // A utility that is not an AfRequestInterface makes this cast throw ClassCastException,
	    // which leaves through the throws clause. By then pmode has already been updated, but
	    // remoteObject still holds its previous value.
	    remoteObject = (AfRequestInterface)_RemoteObject_getUtility();
	}
	    
	/**
	 * Same two steps as _RemoteObject_getInstance but after super._RemoteObject_newInstance(). Any
	 * change to how pmode or remoteObject is set up has to be made in both methods, or proxies
	 * built the two ways will behave differently.
	 */
	public void _RemoteObject_newInstance() throws java.lang.Exception
	{
		super._RemoteObject_newInstance();
        pmode = _RemoteObject_updateParms() ? 11 : 10;
   	    // The same cast as in _RemoteObject_getInstance, with the same ClassCastException case if
   	    // the utility has another type.
   	    remoteObject = (AfRequestInterface)_RemoteObject_getUtility();
	}
	    
	/**
	 * Returns a fixed value and reads no state, so the answer is the same before setup, during use
	 * and after stop().
	 */
	public int _RemoteObject_version()
	{
		return 12;
	}


	/**
	 * Returns the class object itself and creates no delegate. Building or using an instance is
	 * left to whatever reads this value.
	 */
	public java.lang.Class _getDelegateClass()
	{
		return CONNECTIONDelegate.class;
	}



	// ----------------------------------------------------------------------------
    // Generated methods from client class  _rprxJ2CONNECTION 
    // ----------------------------------------------------------------------------
	
	public String getName()
	{
		// Holds the reply. It keeps its initial null if a caught failure is broadcast and
		// broadcast returns.
		java.lang.String _rc = null;
		// Declared outside the try block so the finally block can pass the token to exit. If
		// _RemoteObject_enter itself throws, exit receives null.
		java.lang.Object stub = null;
		try
		{
		    // The method name passed here must be the same literal used for invokeRemoteMethod and
		    // _RemoteObject_exit below. Renaming only one of the three makes them disagree.
		    stub = _RemoteObject_enter("getName");
		    // Resets the shared argument list so nothing pushed by an earlier forwarded call is
		    // sent with this one.
		    remoteObject.clearArguments();
		    // The result slot is pushed first, with no value and the fixed mode 12. Its type
		    // matches the Java return type: a string slot here, a list slot for HListInterface
		    // results and a double slot seeded with 0 for double results.
		    remoteObject.addStringArgument(null, 12);
		    // The remote method is chosen by this string; the arguments already pushed travel with
		    // it.
		    remoteObject.invokeRemoteMethod("getName");
		    // Reads the reply back from the channel after the invoke returns. The remote side may
		    // itself answer null, so a null result does not by itself mean the call failed.
		    _rc = (java.lang.String)remoteObject.getStringArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    // A busy timeout is passed on unchanged. What broadcast does with it, and whether it
		    // returns, is decided in the base class.
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    // Only rs.toString() goes into the new IOException, so the original exception object
		    // and its stack trace are not passed along.
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    // Runs after a successful call, after a caught and broadcast failure, and when any
		    // other exception, such as a NullPointerException from an unset channel, leaves the
		    // try block.
		    _RemoteObject_exit("getName", stub);
		}
		return _rc;
    
	}


    /**
     * Same sequence as getName, but the result slot is a list slot and the reply comes from
     * getListArgument without a cast. Returns null after a broadcast failure.
     */
    public HListInterface getParent()
    {
        HListInterface _rc = null;
        java.lang.Object stub = null;
        try
        {
            stub = _RemoteObject_enter("getParent");
            remoteObject.clearArguments();
            remoteObject.addListArgument(null, 12);
            remoteObject.invokeRemoteMethod("getParent");
            _rc = remoteObject.getListArgument();
        }
        catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
        {
            _RemoteObject_broadcast(bex);
        }
        catch (com.ralnoro.net.server.RemoteSasException rs)
        {
            _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
        }
        finally
        {
            _RemoteObject_exit("getParent", stub);
        }
        return _rc;
    
    }


	/**
	 * The only forwarded method that takes an id and returns a list. Example: load(5) sends the
	 * list slot with mode 12, then 5.0 with pmode. The result slot always comes before the inputs,
	 * so moving the addDoubleArgument line above the slot would change which position holds the
	 * id.
	 */
	public HListInterface load(double id)
	{
		HListInterface _rc = null;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("load");
		    remoteObject.clearArguments();
		    remoteObject.addListArgument(null, 12);
		    // Inputs take pmode, so the mode sent here depends on which value
		    // _RemoteObject_updateParms gave during setup.
		    remoteObject.addDoubleArgument(id, pmode );
		    remoteObject.invokeRemoteMethod("load");
		    _rc = remoteObject.getListArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("load", stub);
		}
		return _rc;
    
	}


	/**
	 * A void forward: no result slot is pushed and nothing is read back, so the only argument sent
	 * is the new name with pmode. The local field of the same name is not changed.
	 */
	public void setName(String name)
	{
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("setName");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(name, pmode );
		    remoteObject.invokeRemoteMethod("setName");
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("setName", stub);
		}
    
	}


	/**
	 * No inputs; only the list slot is sent, and the list read back is returned as it is.
	 */
	public HListInterface list()
	{
		HListInterface _rc = null;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("list");
		    remoteObject.clearArguments();
		    remoteObject.addListArgument(null, 12);
		    remoteObject.invokeRemoteMethod("list");
		    _rc = remoteObject.getListArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("list", stub);
		}
		return _rc;
    
	}


	/**
	 * The double slot is seeded with 0 and mode 12, and getDoubleArgument supplies the result.
	 * After a caught failure whose broadcast returns, the method gives back the initial 0.
	 */
	public double save()
	{
		double _rc = 0;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("save");
		    remoteObject.clearArguments();
		    remoteObject.addDoubleArgument(0, 12);
		    remoteObject.invokeRemoteMethod("save");
		    _rc = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("save", stub);
		}
		return _rc;
    
	}


	/**
	 * Same shape as save apart from the remote method name. The double reply is returned
	 * unchanged, with no local check of its value.
	 */
	public double delete()
	{
		double _rc = 0;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("delete");
		    remoteObject.clearArguments();
		    remoteObject.addDoubleArgument(0, 12);
		    remoteObject.invokeRemoteMethod("delete");
		    _rc = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("delete", stub);
		}
		return _rc;
    
	}


	/**
	 * Returns the remote list reply directly. After a broadcast failure the result is null, not an
	 * empty list.
	 */
	public HListInterface duplicate()
	{
		HListInterface _rc = null;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("duplicate");
		    remoteObject.clearArguments();
		    remoteObject.addListArgument(null, 12);
		    remoteObject.invokeRemoteMethod("duplicate");
		    _rc = remoteObject.getListArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("duplicate", stub);
		}
		return _rc;
    
	}


	/**
	 * The url parameter is typed Object, so it is pushed through the inherited
	 * _j2bc_addObjectArgument instead of a typed remoteObject method. It still uses pmode and
	 * still follows the result slot.
	 */
	public double addURL(java.lang.Object url)
	{
		double _rc = 0;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("addURL");
		    remoteObject.clearArguments();
		    remoteObject.addDoubleArgument(0, 12);
		    // Goes through the base-class helper, not remoteObject directly; the helper has to
		    // append to the same argument list that clearArguments just emptied.
		    _j2bc_addObjectArgument(url, pmode );
		    remoteObject.invokeRemoteMethod("addURL");
		    _rc = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("addURL", stub);
		}
		return _rc;
    
	}


	/**
	 * List result, with no inputs. Each call fetches the list again from the remote side; nothing
	 * is cached in this proxy.
	 */
	public HListInterface getURLs()
	{
		HListInterface _rc = null;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("getURLs");
		    remoteObject.clearArguments();
		    remoteObject.addListArgument(null, 12);
		    remoteObject.invokeRemoteMethod("getURLs");
            _rc = remoteObject.getListArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("getURLs", stub);
		}
		return _rc;
    
	}


	/**
	 * The port is exchanged as a string in both directions; setPort sends a string too, and this
	 * class does no numeric conversion.
	 */
	public String getPort()
	{
		java.lang.String _rc = null;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("getPort");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(null, 12);
		    remoteObject.invokeRemoteMethod("getPort");
		    _rc = (java.lang.String)remoteObject.getStringArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("getPort", stub);
		}
		return _rc;
    
	}


	/**
	 * Returns the remote double as it is, with no local mapping to a boolean or status. A caught
	 * failure whose broadcast returns gives 0.
	 */
	public double connect()
	{
		double _rc = 0;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("connect");
		    remoteObject.clearArguments();
		    remoteObject.addDoubleArgument(0, 12);
		    remoteObject.invokeRemoteMethod("connect");
		    _rc = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("connect", stub);
		}
		return _rc;
    
	}


	/**
	 * Like addURL, the Object argument goes through _j2bc_addObjectArgument with pmode after the
	 * double result slot.
	 */
	public double validate(java.lang.Object object)
	{
		double _rc = 0;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("validate");
		    remoteObject.clearArguments();
		    remoteObject.addDoubleArgument(0, 12);
		    _j2bc_addObjectArgument(object, pmode );
		    remoteObject.invokeRemoteMethod("validate");
		    _rc = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("validate", stub);
		}
		return _rc;
    
	}


	/**
	 * Sends four values in order: the double slot, macroName, macroValue and global. Example:
	 * assign("A", "B", 1) sends 0 with mode 12, then "A", "B" and 1.0, each with pmode. Swapping
	 * the two string lines would send the name and the value in each other's positions.
	 */
	public double assign(String macroName, String macroValue, double global)
	{
		double _rc = 0;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("assign");
		    remoteObject.clearArguments();
		    remoteObject.addDoubleArgument(0, 12);
		    // Each input is pushed with pmode in the order of the Java parameters; the positions,
		    // not names, carry them.
		    remoteObject.addStringArgument(macroName, pmode );
		    remoteObject.addStringArgument(macroValue, pmode );
		    remoteObject.addDoubleArgument(global, pmode );
		    remoteObject.invokeRemoteMethod("assign");
		    _rc = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("assign", stub);
		}
		return _rc;
    
	}


	/**
	 * Sends only the macro name after the result slot; the global flag used by assign is not part
	 * of this call.
	 */
	public double deassign(String macroName)
	{
		double _rc = 0;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("deassign");
		    remoteObject.clearArguments();
		    remoteObject.addDoubleArgument(0, 12);
		    remoteObject.addStringArgument(macroName, pmode );
		    remoteObject.invokeRemoteMethod("deassign");
		    _rc = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("deassign", stub);
		}
		return _rc;
    
	}


	/**
	 * Three string inputs follow the result slot in parameter order: libpath, filepath, linkname.
	 */
	public double generateRlink(String libpath, String filepath, String linkname)
	{
		double _rc = 0;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("generateRlink");
		    remoteObject.clearArguments();
		    remoteObject.addDoubleArgument(0, 12);
		    remoteObject.addStringArgument(libpath, pmode );
		    remoteObject.addStringArgument(filepath, pmode );
		    remoteObject.addStringArgument(linkname, pmode );
		    remoteObject.invokeRemoteMethod("generateRlink");
		    _rc = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("generateRlink", stub);
		}
		return _rc;
    
	}


	/**
	 * Two string inputs after the double slot: the catalog first, then the container name.
	 */
	public double uploadCatalog(String catalog, String repContainerName)
	{
		double _rc = 0;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("uploadCatalog");
		    remoteObject.clearArguments();
		    remoteObject.addDoubleArgument(0, 12);
		    remoteObject.addStringArgument(catalog, pmode );
		    remoteObject.addStringArgument(repContainerName, pmode );
		    remoteObject.invokeRemoteMethod("uploadCatalog");
		    _rc = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("uploadCatalog", stub);
		}
		return _rc;
    
	}


	/**
	 * Four strings in parameter order after the result slot. Example: catalog "C", member "M",
	 * type "T" and container "R" are sent as "C", "M", "T", "R".
	 */
	public double uploadCatalogMember(String catalog, String member, String type, String repContainerName)
	{
		double _rc = 0;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("uploadCatalogMember");
		    remoteObject.clearArguments();
		    remoteObject.addDoubleArgument(0, 12);
		    remoteObject.addStringArgument(catalog, pmode );
		    remoteObject.addStringArgument(member, pmode );
		    remoteObject.addStringArgument(type, pmode );
		    remoteObject.addStringArgument(repContainerName, pmode );
		    remoteObject.invokeRemoteMethod("uploadCatalogMember");
		    _rc = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("uploadCatalogMember", stub);
		}
		return _rc;
    
	}


	/**
	 * Void forward of one string. No result slot is pushed, so whatever the remote side produces
	 * for the submitted code is not read here.
	 */
	public void submit(String codeString)
	{
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("submit");
		    remoteObject.clearArguments();
		    // The code string is passed to addStringArgument as given; this class does no null,
		    // empty or length check.
		    remoteObject.addStringArgument(codeString, pmode );
		    remoteObject.invokeRemoteMethod("submit");
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("submit", stub);
		}
    
	}


	/**
	 * The answer arrives as a double, not a boolean, and is returned without conversion. This is a
	 * different remote method from getSlmServer, which returns a string.
	 */
	public double isSlmServer()
	{
		double _rc = 0;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("isSlmServer");
		    remoteObject.clearArguments();
		    remoteObject.addDoubleArgument(0, 12);
		    remoteObject.invokeRemoteMethod("isSlmServer");
		    _rc = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("isSlmServer", stub);
		}
		return _rc;
    
	}


	/**
	 * The includeProperties flag is a double and is sent with pmode after the result slot, with no
	 * local check of its value.
	 */
	public double saveValues(double includeProperties)
	{
		double _rc = 0;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("saveValues");
		    remoteObject.clearArguments();
		    remoteObject.addDoubleArgument(0, 12);
		    remoteObject.addDoubleArgument(includeProperties, pmode );
		    remoteObject.invokeRemoteMethod("saveValues");
		    _rc = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("saveValues", stub);
		}
		return _rc;
    
	}


	/**
	 * String getter with no inputs. Each call is a full round trip, since this proxy keeps no copy
	 * of the host name; setHostname is the matching write.
	 */
	public String getHostname()
	{
		java.lang.String _rc = null;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("getHostname");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(null, 12);
		    remoteObject.invokeRemoteMethod("getHostname");
		    _rc = (java.lang.String)remoteObject.getStringArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("getHostname", stub);
		}
		return _rc;
    
	}


	/**
	 * Same string-getter shape, under the remote method name getHostOS.
	 */
	public String getHostOS()
	{
		java.lang.String _rc = null;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("getHostOS");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(null, 12);
		    remoteObject.invokeRemoteMethod("getHostOS");
		    _rc = (java.lang.String)remoteObject.getStringArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("getHostOS", stub);
		}
		return _rc;
    
	}


	/**
	 * A separate round trip each time, answered by the remote getSpawner.
	 */
	public String getSpawner()
	{
		java.lang.String _rc = null;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("getSpawner");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(null, 12);
		    remoteObject.invokeRemoteMethod("getSpawner");
		    _rc = (java.lang.String)remoteObject.getStringArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("getSpawner", stub);
		}
		return _rc;
    
	}


	/**
	 * String reply read from the result slot; null after a broadcast failure.
	 */
	public String getScript()
	{
		java.lang.String _rc = null;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("getScript");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(null, 12);
		    remoteObject.invokeRemoteMethod("getScript");
		    _rc = (java.lang.String)remoteObject.getStringArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("getScript", stub);
		}
		return _rc;
    
	}


	/**
	 * No inputs. Only the string result slot is pushed before the invoke.
	 */
	public String getPgmlib()
	{
		java.lang.String _rc = null;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("getPgmlib");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(null, 12);
		    remoteObject.invokeRemoteMethod("getPgmlib");
		    _rc = (java.lang.String)remoteObject.getStringArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("getPgmlib", stub);
		}
		return _rc;
    
	}


	/**
	 * Same shape as the other string getters; only the literal name differs, in all three places.
	 */
	public String getAutocall()
	{
		java.lang.String _rc = null;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("getAutocall");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(null, 12);
		    remoteObject.invokeRemoteMethod("getAutocall");
		    _rc = (java.lang.String)remoteObject.getStringArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("getAutocall", stub);
		}
		return _rc;
    
	}


	/**
	 * Read-only round trip, paired with setSitelib for writing.
	 */
	public String getSitelib()
	{
		java.lang.String _rc = null;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("getSitelib");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(null, 12);
		    remoteObject.invokeRemoteMethod("getSitelib");
		    _rc = (java.lang.String)remoteObject.getStringArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("getSitelib", stub);
		}
		return _rc;
    
	}


	/**
	 * String getter; the reply is cast to String exactly as in getName.
	 */
	public String getMxgFormat()
	{
		java.lang.String _rc = null;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("getMxgFormat");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(null, 12);
		    remoteObject.invokeRemoteMethod("getMxgFormat");
		    _rc = (java.lang.String)remoteObject.getStringArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("getMxgFormat", stub);
		}
		return _rc;
    
	}


	/**
	 * Void setter: one string with pmode and no result slot. The value is sent even when null,
	 * since this class does not check it.
	 */
	public void setHostname(String hostname)
	{
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("setHostname");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(hostname, pmode );
		    remoteObject.invokeRemoteMethod("setHostname");
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("setHostname", stub);
		}
    
	}


	/**
	 * Same single-argument setter shape, sending hostOSName under the remote name setHostOS.
	 */
	public void setHostOS(String hostOSName)
	{
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("setHostOS");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(hostOSName, pmode );
		    remoteObject.invokeRemoteMethod("setHostOS");
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("setHostOS", stub);
		}
    
	}


	/**
	 * Sends the spawner string with pmode; nothing comes back.
	 */
	public void setSpawner(String spawner)
	{
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("setSpawner");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(spawner, pmode );
		    remoteObject.invokeRemoteMethod("setSpawner");
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("setSpawner", stub);
		}
    
	}


	/**
	 * Void forward of the script string; a failure is broadcast like everywhere else, and there is
	 * no return value to default.
	 */
	public void setScript(String script)
	{
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("setScript");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(script, pmode );
		    remoteObject.invokeRemoteMethod("setScript");
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("setScript", stub);
		}
    
	}


	/**
	 * One-argument setter; pairs with getPgmlib, which reads the value back by a separate remote
	 * call.
	 */
	public void setPgmlib(String pgmlib)
	{
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("setPgmlib");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(pgmlib, pmode );
		    remoteObject.invokeRemoteMethod("setPgmlib");
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("setPgmlib", stub);
		}
    
	}


	/**
	 * Sends autocall with pmode after the argument list has been cleared.
	 */
	public void setAutocall(String autocall)
	{
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("setAutocall");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(autocall, pmode );
		    remoteObject.invokeRemoteMethod("setAutocall");
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("setAutocall", stub);
		}
    
	}


	/**
	 * Same setter shape, under the remote name setSitelib.
	 */
	public void setSitelib(String sitelib)
	{
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("setSitelib");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(sitelib, pmode );
		    remoteObject.invokeRemoteMethod("setSitelib");
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("setSitelib", stub);
		}
    
	}


	/**
	 * Sends the format string as given, with no local validation of its content.
	 */
	public void setMxgFormat(String mxgFormat)
	{
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("setMxgFormat");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(mxgFormat, pmode );
		    remoteObject.invokeRemoteMethod("setMxgFormat");
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("setMxgFormat", stub);
		}
    
	}


	/**
	 * Sends the port as a string; a number such as 8080 must be passed as "8080", since the
	 * parameter is a String.
	 */
	public void setPort(String port)
	{
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("setPort");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(port, pmode );
		    remoteObject.invokeRemoteMethod("setPort");
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("setPort", stub);
		}
    
	}


	/**
	 * String getter with no inputs, forwarded as getSASCmd.
	 */
	public String getSASCmd()
	{
		java.lang.String _rc = null;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("getSASCmd");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(null, 12);
		    remoteObject.invokeRemoteMethod("getSASCmd");
		    _rc = (java.lang.String)remoteObject.getStringArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("getSASCmd", stub);
		}
		return _rc;
    
	}


	/**
	 * Void setter forwarding sasCmd with pmode.
	 */
	public void setSASCmd(String sasCmd)
	{
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("setSASCmd");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(sasCmd, pmode );
		    remoteObject.invokeRemoteMethod("setSASCmd");
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("setSASCmd", stub);
		}
    
	}


	/**
	 * String getter; the prompt text comes entirely from the remote side.
	 */
	public String getUserPrompt()
	{
		java.lang.String _rc = null;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("getUserPrompt");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(null, 12);
		    remoteObject.invokeRemoteMethod("getUserPrompt");
		    _rc = (java.lang.String)remoteObject.getStringArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("getUserPrompt", stub);
		}
		return _rc;
    
	}


	/**
	 * Sends the prompt string with pmode; no result slot is pushed.
	 */
	public void setUserPrompt(String userPrompt)
	{
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("setUserPrompt");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(userPrompt, pmode );
		    remoteObject.invokeRemoteMethod("setUserPrompt");
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("setUserPrompt", stub);
		}
    
	}


	/**
	 * The timeout comes back as a raw double; this class applies no unit or range conversion.
	 */
	public double getUserPromptTimeout()
	{
		double _rc = 0;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("getUserPromptTimeout");
		    remoteObject.clearArguments();
		    remoteObject.addDoubleArgument(0, 12);
		    remoteObject.invokeRemoteMethod("getUserPromptTimeout");
		    _rc = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("getUserPromptTimeout", stub);
		}
		return _rc;
    
	}


	/**
	 * Sends the timeout double with pmode exactly as given; negative or zero values are not
	 * checked here.
	 */
	public void setUserPromptTimeout(double userPromptTimeout)
	{
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("setUserPromptTimeout");
		    remoteObject.clearArguments();
		    remoteObject.addDoubleArgument(userPromptTimeout, pmode );
		    remoteObject.invokeRemoteMethod("setUserPromptTimeout");
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("setUserPromptTimeout", stub);
		}
    
	}


	/**
	 * String getter forwarded as getPasswordPrompt.
	 */
	public String getPasswordPrompt()
	{
		java.lang.String _rc = null;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("getPasswordPrompt");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(null, 12);
		    remoteObject.invokeRemoteMethod("getPasswordPrompt");
		    _rc = (java.lang.String)remoteObject.getStringArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("getPasswordPrompt", stub);
		}
		return _rc;
    
	}


	/**
	 * One-string void setter; the prompt text is sent as given.
	 */
	public void setPasswordPrompt(String passwordPrompt)
	{
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("setPasswordPrompt");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(passwordPrompt, pmode );
		    remoteObject.invokeRemoteMethod("setPasswordPrompt");
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("setPasswordPrompt", stub);
		}
    
	}


	/**
	 * Raw double reply, returned without conversion; 0 after a broadcast failure.
	 */
	public double getPasswordPromptTimeout()
	{
		double _rc = 0;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("getPasswordPromptTimeout");
		    remoteObject.clearArguments();
		    remoteObject.addDoubleArgument(0, 12);
		    remoteObject.invokeRemoteMethod("getPasswordPromptTimeout");
		    _rc = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("getPasswordPromptTimeout", stub);
		}
		return _rc;
    
	}


	/**
	 * Sends the double with pmode and reads nothing back.
	 */
	public void setPasswordPromptTimeout(double passwordPromptTimeout)
	{
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("setPasswordPromptTimeout");
		    remoteObject.clearArguments();
		    remoteObject.addDoubleArgument(passwordPromptTimeout, pmode );
		    remoteObject.invokeRemoteMethod("setPasswordPromptTimeout");
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("setPasswordPromptTimeout", stub);
		}
    
	}


	/**
	 * String getter for the command prompt; no local caching.
	 */
	public String getCommandPrompt()
	{
		java.lang.String _rc = null;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("getCommandPrompt");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(null, 12);
		    remoteObject.invokeRemoteMethod("getCommandPrompt");
		    _rc = (java.lang.String)remoteObject.getStringArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("getCommandPrompt", stub);
		}
		return _rc;
    
	}


	/**
	 * Void setter, one string input with pmode.
	 */
	public void setCommandPrompt(String commandPrompt)
	{
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("setCommandPrompt");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(commandPrompt, pmode );
		    remoteObject.invokeRemoteMethod("setCommandPrompt");
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("setCommandPrompt", stub);
		}
    
	}


	/**
	 * Double getter for the command prompt timeout; the slot is seeded with 0 and mode 12.
	 */
	public double getCommandPromptTimeout()
	{
		double _rc = 0;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("getCommandPromptTimeout");
		    remoteObject.clearArguments();
		    remoteObject.addDoubleArgument(0, 12);
		    remoteObject.invokeRemoteMethod("getCommandPromptTimeout");
		    _rc = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("getCommandPromptTimeout", stub);
		}
		return _rc;
    
	}


	/**
	 * Sends the timeout value as a double with pmode.
	 */
	public void setCommandPromptTimeout(double commandPromptTimeout)
	{
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("setCommandPromptTimeout");
		    remoteObject.clearArguments();
		    remoteObject.addDoubleArgument(commandPromptTimeout, pmode );
		    remoteObject.invokeRemoteMethod("setCommandPromptTimeout");
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("setCommandPromptTimeout", stub);
		}
    
	}


	/**
	 * Returns a string under the remote name getSlmServer, unlike isSlmServer, which returns a
	 * double.
	 */
	public String getSlmServer()
	{
		java.lang.String _rc = null;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("getSlmServer");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(null, 12);
		    remoteObject.invokeRemoteMethod("getSlmServer");
		    _rc = (java.lang.String)remoteObject.getStringArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("getSlmServer", stub);
		}
		return _rc;
    
	}


	/**
	 * Sends the server string with pmode; nothing is read back.
	 */
	public void setSlmServer(String slmServer)
	{
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("setSlmServer");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(slmServer, pmode );
		    remoteObject.invokeRemoteMethod("setSlmServer");
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("setSlmServer", stub);
		}
    
	}


	/**
	 * String getter forwarded as getUsername. It is a different remote method from
	 * getCurrentUsername.
	 */
	public String getUsername()
	{
		java.lang.String _rc = null;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("getUsername");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(null, 12);
		    remoteObject.invokeRemoteMethod("getUsername");
		    _rc = (java.lang.String)remoteObject.getStringArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("getUsername", stub);
		}
		return _rc;
    
	}


	/**
	 * The logon name goes through the same addStringArgument path, with pmode, as every other
	 * string setter.
	 */
	public void setUsername(String logonName)
	{
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("setUsername");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(logonName, pmode );
		    remoteObject.invokeRemoteMethod("setUsername");
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("setUsername", stub);
		}
    
	}


	/**
	 * String getter; the reply is returned as read from the channel.
	 */
	public String getPassword()
	{
		java.lang.String _rc = null;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("getPassword");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(null, 12);
		    remoteObject.invokeRemoteMethod("getPassword");
		    _rc = (java.lang.String)remoteObject.getStringArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("getPassword", stub);
		}
		return _rc;
    
	}


	/**
	 * Handled exactly like the other string setters: one value, pushed with pmode, no result slot.
	 */
	public void setPassword(String passv)
	{
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("setPassword");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(passv, pmode );
		    remoteObject.invokeRemoteMethod("setPassword");
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("setPassword", stub);
		}
    
	}


	/**
	 * A separate remote method from getUsername; the two are never combined in this class.
	 */
	public String getCurrentUsername()
	{
		java.lang.String _rc = null;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("getCurrentUsername");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(null, 12);
		    remoteObject.invokeRemoteMethod("getCurrentUsername");
		    _rc = (java.lang.String)remoteObject.getStringArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("getCurrentUsername", stub);
		}
		return _rc;
    
	}


	/**
	 * Sends currentLogonName with pmode to the remote setCurrentUsername.
	 */
	public void setCurrentUsername(String currentLogonName)
	{
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("setCurrentUsername");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(currentLogonName, pmode );
		    remoteObject.invokeRemoteMethod("setCurrentUsername");
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("setCurrentUsername", stub);
		}
    
	}


	/**
	 * String getter forwarded as getCurrentPassword.
	 */
	public String getCurrentPassword()
	{
		java.lang.String _rc = null;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("getCurrentPassword");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(null, 12);
		    remoteObject.invokeRemoteMethod("getCurrentPassword");
		    _rc = (java.lang.String)remoteObject.getStringArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("getCurrentPassword", stub);
		}
		return _rc;
    
	}


	/**
	 * Void setter; the value is sent with pmode like the other strings.
	 */
	public void setCurrentPassword(String currentPass)
	{
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("setCurrentPassword");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(currentPass, pmode );
		    remoteObject.invokeRemoteMethod("setCurrentPassword");
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("setCurrentPassword", stub);
		}
    
	}


	/**
	 * Returns the remote answer as a double, not a boolean; a caught failure whose broadcast
	 * returns gives 0.
	 */
	public double isPasswordSet()
	{
		double _rc = 0;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("isPasswordSet");
		    remoteObject.clearArguments();
		    remoteObject.addDoubleArgument(0, 12);
		    remoteObject.invokeRemoteMethod("isPasswordSet");
		    _rc = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("isPasswordSet", stub);
		}
		return _rc;
    
	}


	/**
	 * Same double-getter shape as isPasswordSet, under the remote name isUsernameSet.
	 */
	public double isUsernameSet()
	{
		double _rc = 0;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("isUsernameSet");
		    remoteObject.clearArguments();
		    remoteObject.addDoubleArgument(0, 12);
		    remoteObject.invokeRemoteMethod("isUsernameSet");
		    _rc = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("isUsernameSet", stub);
		}
		return _rc;
    
	}


	/**
	 * String getter with no inputs; each call asks the remote side again.
	 */
	public String getTemporarySessionID()
	{
		java.lang.String _rc = null;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("getTemporarySessionID");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(null, 12);
		    remoteObject.invokeRemoteMethod("getTemporarySessionID");
		    _rc = (java.lang.String)remoteObject.getStringArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("getTemporarySessionID", stub);
		}
		return _rc;
    
	}


	/**
	 * Forwarded separately from getTemporarySessionID; the two replies come from different remote
	 * methods.
	 */
	public String getUniqueSessionID()
	{
		java.lang.String _rc = null;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("getUniqueSessionID");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(null, 12);
		    remoteObject.invokeRemoteMethod("getUniqueSessionID");
		    _rc = (java.lang.String)remoteObject.getStringArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("getUniqueSessionID", stub);
		}
		return _rc;
    
	}


	/**
	 * Sends the connection name after the double slot and returns the double reply unchanged.
	 */
	public double verifyConnection(String connName)
	{
		double _rc = 0;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("verifyConnection");
		    remoteObject.clearArguments();
		    remoteObject.addDoubleArgument(0, 12);
		    remoteObject.addStringArgument(connName, pmode );
		    remoteObject.invokeRemoteMethod("verifyConnection");
		    _rc = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("verifyConnection", stub);
		}
		return _rc;
    
	}


	/**
	 * Double reply, with no local state about the connection; every call asks the remote side.
	 */
	public double isConnected()
	{
		double _rc = 0;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("isConnected");
		    remoteObject.clearArguments();
		    remoteObject.addDoubleArgument(0, 12);
		    remoteObject.invokeRemoteMethod("isConnected");
		    _rc = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("isConnected", stub);
		}
		return _rc;
    
	}


	/**
	 * No inputs; only the double result slot is sent.
	 */
	public double testConnect()
	{
		double _rc = 0;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("testConnect");
		    remoteObject.clearArguments();
		    remoteObject.addDoubleArgument(0, 12);
		    remoteObject.invokeRemoteMethod("testConnect");
		    _rc = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("testConnect", stub);
		}
		return _rc;
    
	}


	/**
	 * Pushes nothing at all, neither a result slot nor inputs. The clearArguments call is still
	 * what keeps the argument list empty for this invoke.
	 */
	public void testDisconnect()
	{
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("testDisconnect");
		    remoteObject.clearArguments();
		    // Invoked with an empty argument list; no reply is read.
		    remoteObject.invokeRemoteMethod("testDisconnect");
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("testDisconnect", stub);
		}
    
	}


	/**
	 * Forwards the disconnect with no arguments. remoteObject is left in place, so this proxy can
	 * still make calls afterwards; clearing the channel is done only by stop().
	 */
	public void disconnect()
	{
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("disconnect");
		    remoteObject.clearArguments();
		    remoteObject.invokeRemoteMethod("disconnect");
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("disconnect", stub);
		}
    
	}


	/**
	 * Double result slot only; the reply is returned unchanged.
	 */
	public double submitPreview()
	{
		double _rc = 0;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("submitPreview");
		    remoteObject.clearArguments();
		    remoteObject.addDoubleArgument(0, 12);
		    remoteObject.invokeRemoteMethod("submitPreview");
		    _rc = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("submitPreview", stub);
		}
		return _rc;
    
	}


	/**
	 * The one string-returning method that also takes an input: a null string slot with mode 12,
	 * then sasLibrary with pmode. The reply is read from the result slot.
	 */
	public String getLibPath(String sasLibrary)
	{
		java.lang.String _rc = null;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("getLibPath");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(null, 12);
		    remoteObject.addStringArgument(sasLibrary, pmode );
		    remoteObject.invokeRemoteMethod("getLibPath");
		    _rc = (java.lang.String)remoteObject.getStringArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("getLibPath", stub);
		}
		return _rc;
    
	}


	/**
	 * Asks the remote side every time instead of using the local JVM's separator, so the answer
	 * reflects the remote system.
	 */
	public String getFileSeparatorString()
	{
		java.lang.String _rc = null;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("getFileSeparatorString");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(null, 12);
		    remoteObject.invokeRemoteMethod("getFileSeparatorString");
		    _rc = (java.lang.String)remoteObject.getStringArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("getFileSeparatorString", stub);
		}
		return _rc;
    
	}


	/**
	 * Sends serverPath before clientPath. upload uses the reverse order, so both calls follow
	 * their own parameter lists; copying an argument line from one method to the other would swap
	 * the paths.
	 */
	public double download(String serverPath, String clientPath)
	{
		double _rc = 0;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("download");
		    remoteObject.clearArguments();
		    remoteObject.addDoubleArgument(0, 12);
		    remoteObject.addStringArgument(serverPath, pmode );
		    remoteObject.addStringArgument(clientPath, pmode );
		    remoteObject.invokeRemoteMethod("download");
		    _rc = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("download", stub);
		}
		return _rc;
    
	}


	/**
	 * Two strings after the double slot: the server catalog first, then the client path.
	 */
	public double downloadCatalog(String serverCatalog, String clientPath)
	{
		double _rc = 0;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("downloadCatalog");
		    remoteObject.clearArguments();
		    remoteObject.addDoubleArgument(0, 12);
		    remoteObject.addStringArgument(serverCatalog, pmode );
		    remoteObject.addStringArgument(clientPath, pmode );
		    remoteObject.invokeRemoteMethod("downloadCatalog");
		    _rc = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("downloadCatalog", stub);
		}
		return _rc;
    
	}


	/**
	 * Sends clientPath first and serverPath second, the opposite of download. The double reply is
	 * returned unchanged.
	 */
	public double upload(String clientPath, String serverPath)
	{
		double _rc = 0;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("upload");
		    remoteObject.clearArguments();
		    remoteObject.addDoubleArgument(0, 12);
		    remoteObject.addStringArgument(clientPath, pmode );
		    remoteObject.addStringArgument(serverPath, pmode );
		    remoteObject.invokeRemoteMethod("upload");
		    _rc = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("upload", stub);
		}
		return _rc;
    
	}


	/**
	 * Two string inputs in parameter order after the result slot; the double answer is returned as
	 * it is.
	 */
	public double exist(String fourLevelMember, String filepath)
	{
		double _rc = 0;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("exist");
		    remoteObject.clearArguments();
		    remoteObject.addDoubleArgument(0, 12);
		    remoteObject.addStringArgument(fourLevelMember, pmode );
		    remoteObject.addStringArgument(filepath, pmode );
		    remoteObject.invokeRemoteMethod("exist");
		    _rc = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("exist", stub);
		}
		return _rc;
    
	}


	/**
	 * String getter forwarded as getNotes.
	 */
	public String getNotes()
	{
		java.lang.String _rc = null;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("getNotes");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(null, 12);
		    remoteObject.invokeRemoteMethod("getNotes");
		    _rc = (java.lang.String)remoteObject.getStringArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("getNotes", stub);
		}
		return _rc;
    
	}


	/**
	 * Void setter sending the notes string with pmode.
	 */
	public void setNotes(String notes)
	{
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("setNotes");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(notes, pmode );
		    remoteObject.invokeRemoteMethod("setNotes");
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("setNotes", stub);
		}
    
	}


	/**
	 * Void forward of two strings in order, the entry and then the filter level. Nothing is read
	 * back.
	 */
	public void submitLogEntry(String logEntry, String filterlevel)
	{
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("submitLogEntry");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(logEntry, pmode );
		    remoteObject.addStringArgument(filterlevel, pmode );
		    remoteObject.invokeRemoteMethod("submitLogEntry");
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("submitLogEntry", stub);
		}
    
	}


	/**
	 * The Object argument goes through _j2bc_addObjectArgument like addURL; the double reply is
	 * returned.
	 */
	public double removeURL(java.lang.Object url)
	{
		double _rc = 0;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("removeURL");
		    remoteObject.clearArguments();
		    remoteObject.addDoubleArgument(0, 12);
		    _j2bc_addObjectArgument(url, pmode );
		    remoteObject.invokeRemoteMethod("removeURL");
		    _rc = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("removeURL", stub);
		}
		return _rc;
    
	}


	/**
	 * No inputs; only the double slot is sent, and the reply is returned unchanged.
	 */
	public double clearURLs()
	{
		double _rc = 0;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("clearURLs");
		    remoteObject.clearArguments();
		    remoteObject.addDoubleArgument(0, 12);
		    remoteObject.invokeRemoteMethod("clearURLs");
		    _rc = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("clearURLs", stub);
		}
		return _rc;
    
	}


	/**
	 * Unlike load, this returns a double. It sends the slot, then id, then keepOpen, both doubles
	 * with pmode.
	 */
	public double loadKeepOpen(double id, double keepOpen)
	{
		double _rc = 0;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("loadKeepOpen");
		    remoteObject.clearArguments();
		    remoteObject.addDoubleArgument(0, 12);
		    remoteObject.addDoubleArgument(id, pmode );
		    remoteObject.addDoubleArgument(keepOpen, pmode );
		    remoteObject.invokeRemoteMethod("loadKeepOpen");
		    _rc = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("loadKeepOpen", stub);
		}
		return _rc;
    
	}


	/**
	 * Void forward with one Object argument through _j2bc_addObjectArgument and no result slot.
	 */
	public void addParent(java.lang.Object parent)
	{
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("addParent");
		    remoteObject.clearArguments();
		    _j2bc_addObjectArgument(parent, pmode );
		    remoteObject.invokeRemoteMethod("addParent");
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("addParent", stub);
		}
    
	}


	/**
	 * Mirrors addParent: the same single Object argument and no reply, under the remote name
	 * removeParent.
	 */
	public void removeParent(java.lang.Object parent)
	{
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("removeParent");
		    remoteObject.clearArguments();
		    _j2bc_addObjectArgument(parent, pmode );
		    remoteObject.invokeRemoteMethod("removeParent");
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("removeParent", stub);
		}
    
	}


	/**
	 * The id is a double reply; 0 is returned after a broadcast failure, and also when the remote
	 * side answers 0.
	 */
	public double getID()
	{
		double _rc = 0;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("getID");
		    remoteObject.clearArguments();
		    remoteObject.addDoubleArgument(0, 12);
		    remoteObject.invokeRemoteMethod("getID");
		    _rc = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("getID", stub);
		}
		return _rc;
    
	}


	/**
	 * Double result only; no local fields are refreshed by this call.
	 */
	public double refresh()
	{
		double _rc = 0;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("refresh");
		    remoteObject.clearArguments();
		    remoteObject.addDoubleArgument(0, 12);
		    remoteObject.invokeRemoteMethod("refresh");
		    _rc = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("refresh", stub);
		}
		return _rc;
    
	}


	/**
	 * Same shape as refresh, under the remote name refreshParents.
	 */
	public double refreshParents()
	{
		double _rc = 0;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("refreshParents");
		    remoteObject.clearArguments();
		    remoteObject.addDoubleArgument(0, 12);
		    remoteObject.invokeRemoteMethod("refreshParents");
		    _rc = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("refreshParents", stub);
		}
		return _rc;
    
	}


	/**
	 * String getter with no inputs.
	 */
	public String getModuser()
	{
		java.lang.String _rc = null;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("getModuser");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(null, 12);
		    remoteObject.invokeRemoteMethod("getModuser");
		    _rc = (java.lang.String)remoteObject.getStringArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("getModuser", stub);
		}
		return _rc;
    
	}


	/**
	 * Sends auditFlag as a double with pmode after the result slot.
	 */
	public double saveWithAuditLogFlag(double auditFlag)
	{
		double _rc = 0;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("saveWithAuditLogFlag");
		    remoteObject.clearArguments();
		    remoteObject.addDoubleArgument(0, 12);
		    remoteObject.addDoubleArgument(auditFlag, pmode );
		    remoteObject.invokeRemoteMethod("saveWithAuditLogFlag");
		    _rc = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("saveWithAuditLogFlag", stub);
		}
		return _rc;
    
	}


	/**
	 * Returns a string, not a double, although it is named as a flag; the value read back is not
	 * converted.
	 */
	public String getDeleteFlag()
	{
		java.lang.String _rc = null;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("getDeleteFlag");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(null, 12);
		    remoteObject.invokeRemoteMethod("getDeleteFlag");
		    _rc = (java.lang.String)remoteObject.getStringArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("getDeleteFlag", stub);
		}
		return _rc;
    
	}


	/**
	 * The reply is returned as a plain string, with no parsing here.
	 */
	public String getCreated()
	{
		java.lang.String _rc = null;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("getCreated");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(null, 12);
		    remoteObject.invokeRemoteMethod("getCreated");
		    _rc = (java.lang.String)remoteObject.getStringArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("getCreated", stub);
		}
		return _rc;
    
	}


	/**
	 * String getter with the same shape as getCreated.
	 */
	public String getModified()
	{
		java.lang.String _rc = null;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("getModified");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(null, 12);
		    remoteObject.invokeRemoteMethod("getModified");
		    _rc = (java.lang.String)remoteObject.getStringArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("getModified", stub);
		}
		return _rc;
    
	}


	/**
	 * String reply passed through unchanged.
	 */
	public String getDeleted()
	{
		java.lang.String _rc = null;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("getDeleted");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(null, 12);
		    remoteObject.invokeRemoteMethod("getDeleted");
		    _rc = (java.lang.String)remoteObject.getStringArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("getDeleted", stub);
		}
		return _rc;
    
	}


	/**
	 * String getter, paired with setSasSupplied.
	 */
	public String getSasSupplied()
	{
		java.lang.String _rc = null;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("getSasSupplied");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(null, 12);
		    remoteObject.invokeRemoteMethod("getSasSupplied");
		    _rc = (java.lang.String)remoteObject.getStringArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("getSasSupplied", stub);
		}
		return _rc;
    
	}


	/**
	 * Void setter; one string with pmode.
	 */
	public void setSasSupplied(String sasSupplied)
	{
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("setSasSupplied");
		    remoteObject.clearArguments();
		    remoteObject.addStringArgument(sasSupplied, pmode );
		    remoteObject.invokeRemoteMethod("setSasSupplied");
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("setSasSupplied", stub);
		}
    
	}


	/**
	 * Double counter value returned as received, with no rounding to an integer.
	 */
	public double getUpdateCount()
	{
		double _rc = 0;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("getUpdateCount");
		    remoteObject.clearArguments();
		    remoteObject.addDoubleArgument(0, 12);
		    remoteObject.invokeRemoteMethod("getUpdateCount");
		    _rc = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("getUpdateCount", stub);
		}
		return _rc;
    
	}


	/**
	 * Double getter; a separate remote call from getID.
	 */
	public double getMasterId()
	{
		double _rc = 0;
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("getMasterId");
		    remoteObject.clearArguments();
		    remoteObject.addDoubleArgument(0, 12);
		    remoteObject.invokeRemoteMethod("getMasterId");
		    _rc = remoteObject.getDoubleArgument();
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("getMasterId", stub);
		}
		return _rc;
    
	}


	/**
	 * Sends the master id double with pmode and reads nothing back.
	 */
	public void setMasterId(double masterId)
	{
		java.lang.Object stub = null;
		try
		{
		    stub = _RemoteObject_enter("setMasterId");
		    remoteObject.clearArguments();
		    remoteObject.addDoubleArgument(masterId, pmode );
		    remoteObject.invokeRemoteMethod("setMasterId");
		}
		catch (com.ralnoro.rmi.ServerBusyTimeoutException bex)
		{
		    _RemoteObject_broadcast(bex);
		}
		catch (com.ralnoro.net.server.RemoteSasException rs)
		{
		    _RemoteObject_broadcast(new java.io.IOException(rs.toString()));
		}
		finally
		{
		    _RemoteObject_exit("setMasterId", stub);
		}
    
	}



}
