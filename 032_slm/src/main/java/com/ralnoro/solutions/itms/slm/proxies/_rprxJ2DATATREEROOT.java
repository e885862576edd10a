/*
 * Forwards each DATATREEROOTInterface method to a remote object of the same name. Every forwarded
 * call gets a handle from _RemoteObject_enter and clears the argument list on the shared
 * remoteObject. A method that returns a value then adds a typed placeholder with mode 12 before
 * its inputs, which go in with pmode; the call is then invoked by name and the result read back.
 * The handle is always handed to _RemoteObject_exit in a finally block. remoteObject and pmode are
 * set only by _RemoteObject_getInstance or _RemoteObject_newInstance, so one of them must run
 * before any forwarded call, and stop clears them again. Server-busy timeouts and remote errors go
 * to _RemoteObject_broadcast instead of being thrown, after which the method returns null or 0.0.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.net.server.AfRequestInterface;
import com.ralnoro.net.server.RemoteSasException;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.J2BaseClient;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.io.IOException;

// remote object proxy implementation for DATATREEROOT

public class _rprxJ2DATATREEROOT extends J2BaseClient implements DATATREEROOTInterface, DelegationModelInterface
{
    // constructor
    public _rprxJ2DATATREEROOT ( )
    {
        super( );

        // Initialize remote object class information
        _RemoteObject_setCatalog( "SLMLIB.SLMENV.DATATREEROOT.CLASS" );
        // All class information is set once here, before _RemoteObject_getInstance or
        // _RemoteObject_newInstance can be called on the new object; nothing else in this class
        // changes it.
        _RemoteObject_setName( "DATATREEROOT" );
        // false is passed to the inherited setter; whatever the flag controls is handled in
        // J2BaseClient, not in this class.
        _RemoteObject_setReuseSingleDelegate( false );
        // The local name is the fully qualified name of the DATATREEROOT type in this same
        // package, given as a string rather than a Class reference.
        _RemoteObject_setLocalName( "com.ralnoro.solutions.itms.slm.proxies.DATATREEROOT" );
    }

    /**
     * The inherited lookup runs first; if it throws, neither pmode nor remoteObject is assigned,
     * so they keep what they held before, which is 0 and null on a fresh proxy.
     */
    public void _RemoteObject_getInstance() throws Exception
    {
        super._RemoteObject_getInstance();

        // argument mode 11 when the parameters could be updated, otherwise 10
        pmode = _RemoteObject_updateParms() ? 11 : 10;
        // The cast runs after pmode is already assigned, so a ClassCastException here leaves pmode
        // updated but remoteObject unchanged.
        remoteObject = ( AfRequestInterface )_RemoteObject_getUtility();
    }

    /**
     * Does the same post-setup as _RemoteObject_getInstance, but after the inherited newInstance.
     * One of the two must run before any forwarded method, because each forwarded method
     * dereferences remoteObject and most pass pmode for their inputs.
     */
    public void _RemoteObject_newInstance() throws Exception
    {
        super._RemoteObject_newInstance();

        // argument mode 11 when the parameters could be updated, otherwise 10
        pmode = _RemoteObject_updateParms() ? 11 : 10;
        // With pmode fixed just above, for example 11 when _RemoteObject_updateParms returns true,
        // a later setMasterId(5.0) sends 5.0 with mode 11, while result placeholders keep the
        // fixed mode 12.
        remoteObject = ( AfRequestInterface )_RemoteObject_getUtility();
    }

    /**
     * Returns the constant 12 on every call, whatever the instance state and whether or not it has
     * been initialised.
     */
    public int _RemoteObject_version()
    {
        return( 12 );
    }

    /**
     * Resolves the delegate class by name on first use and caches it in the static delegateClass,
     * so all instances share one lookup. Without synchronisation, two first calls may both resolve
     * it and store the same Class. A missing class surfaces as NoClassDefFoundError from
     * classForName.
     */
    public Class _getDelegateClass() {
    	return (delegateClass == null ? (delegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.DATATREEROOTDelegate")) : delegateClass);
    }

    /**
     * Forwards getParent with no inputs. A null list placeholder with mode 12 is added before
     * invoking, and the answer is read afterwards with getListArgument; every value-returning
     * method below follows this layout with its own placeholder type.
     */
    public HListInterface getParent()
    {
        // Starts as null so that a caught failure returns null to the caller.
        HListInterface value = ( HListInterface )null;
        // rhandle stays null if _RemoteObject_enter itself throws, and that null is what the
        // finally block then passes to _RemoteObject_exit.
        Object rhandle = null;

        try
        {
            // The handle returned here is paired with the _RemoteObject_exit call in finally,
            // which runs whether the invocation succeeds, is caught below, or throws something
            // uncaught.
            rhandle = _RemoteObject_enter( "getParent" );
            // remoteObject is one request object shared by every forwarded method of this proxy,
            // so each call clears it before adding its own arguments.
            remoteObject.clearArguments();
            remoteObject.addListArgument( null, 12 );
            // The remote method is chosen by this string, which matches the Java method name;
            // renaming the Java method would not change what is called remotely.
            remoteObject.invokeRemoteMethod( "getParent" );
            // The cast throws ClassCastException if the returned object is not an HListInterface;
            // a null result passes through as null.
            value = ( HListInterface )remoteObject.getListArgument();
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            // A server-busy timeout is passed on unchanged; if _RemoteObject_broadcast returns
            // normally, value is still null and that null is returned.
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            // RemoteSasException is not rethrown but wrapped in a new IOException that carries
            // only its toString text, so the original exception is not attached as the cause.
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            // Runs on every path, including exceptions other than the two caught above; those
            // still propagate to the caller after this call.
            _RemoteObject_exit( "getParent", rhandle );
        }
        return( value );
    }

    /**
     * Sends the list placeholder, then _unique_id as the only input. For example, load(42.0) adds
     * null with mode 12, then 42.0 with pmode, and returns the list read back, or null if either
     * caught exception occurs.
     */
    public HListInterface load(double _unique_id)
    {
        HListInterface value = ( HListInterface )null;
        Object rhandle = null;

        try
        {
            rhandle = _RemoteObject_enter( "load" );
            remoteObject.clearArguments();
            remoteObject.addListArgument( null, 12 );
            // Inputs are added after the result placeholder, so the argument list holds the result
            // slot first and then the parameters in declaration order.
            remoteObject.addDoubleArgument( _unique_id, pmode );
            remoteObject.invokeRemoteMethod( "load" );
            value = ( HListInterface )remoteObject.getListArgument();
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            _RemoteObject_exit( "load", rhandle );
        }
        return( value );
    }

    /**
     * Returns the double read back from the remote save. 0.0 is both the initial value and what is
     * returned when a timeout or remote error is caught, so a 0.0 result alone does not show
     * whether the call reached the server.
     */
    public double save()
    {
        double value = (double)0.0;
        Object rhandle = null;

        try
        {
            rhandle = _RemoteObject_enter( "save" );
            remoteObject.clearArguments();
            // For double results the placeholder is 0.0 with mode 12, the numeric counterpart of
            // the null list placeholder used by the list getters.
            remoteObject.addDoubleArgument((double)0.0, 12 );
            remoteObject.invokeRemoteMethod( "save" );
            value = remoteObject.getDoubleArgument();
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            _RemoteObject_exit( "save", rhandle );
        }
        return( value );
    }

    /**
     * Has the same layout as save: one double placeholder, no inputs, and the result read with
     * getDoubleArgument. The proxy keeps remoteObject and pmode as they were after the call; only
     * stop clears them.
     */
    public double delete()
    {
        double value = (double)0.0;
        Object rhandle = null;

        try
        {
            rhandle = _RemoteObject_enter( "delete" );
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument((double)0.0, 12 );
            remoteObject.invokeRemoteMethod( "delete" );
            value = remoteObject.getDoubleArgument();
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            _RemoteObject_exit( "delete", rhandle );
        }
        return( value );
    }

    /**
     * Sends no inputs, so the returned list's contents are decided entirely by the remote method;
     * returns null after a caught failure.
     */
    public HListInterface duplicate()
    {
        HListInterface value = ( HListInterface )null;
        Object rhandle = null;

        try
        {
            rhandle = _RemoteObject_enter( "duplicate" );
            remoteObject.clearArguments();
            remoteObject.addListArgument( null, 12 );
            remoteObject.invokeRemoteMethod( "duplicate" );
            value = ( HListInterface )remoteObject.getListArgument();
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            _RemoteObject_exit( "duplicate", rhandle );
        }
        return( value );
    }

    /**
     * Unlike load, sends no id; only the list placeholder precedes the invocation.
     */
    public HListInterface loadRoot()
    {
        HListInterface value = ( HListInterface )null;
        Object rhandle = null;

        try
        {
            rhandle = _RemoteObject_enter( "loadRoot" );
            remoteObject.clearArguments();
            remoteObject.addListArgument( null, 12 );
            remoteObject.invokeRemoteMethod( "loadRoot" );
            value = ( HListInterface )remoteObject.getListArgument();
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            _RemoteObject_exit( "loadRoot", rhandle );
        }
        return( value );
    }

    /**
     * Is one of three list getters, with getSourcePDBs and getConnections, that differ only in the
     * remote method name; each returns null on a caught failure.
     */
    public HListInterface getContractPDBs()
    {
        HListInterface value = ( HListInterface )null;
        Object rhandle = null;

        try
        {
            rhandle = _RemoteObject_enter( "getContractPDBs" );
            remoteObject.clearArguments();
            remoteObject.addListArgument( null, 12 );
            remoteObject.invokeRemoteMethod( "getContractPDBs" );
            value = ( HListInterface )remoteObject.getListArgument();
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            _RemoteObject_exit( "getContractPDBs", rhandle );
        }
        return( value );
    }

    /**
     * Returns the list from the remote getSourcePDBs, or null after a broadcast timeout or remote
     * error.
     */
    public HListInterface getSourcePDBs()
    {
        HListInterface value = ( HListInterface )null;
        Object rhandle = null;

        try
        {
            rhandle = _RemoteObject_enter( "getSourcePDBs" );
            remoteObject.clearArguments();
            remoteObject.addListArgument( null, 12 );
            remoteObject.invokeRemoteMethod( "getSourcePDBs" );
            value = ( HListInterface )remoteObject.getListArgument();
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            _RemoteObject_exit( "getSourcePDBs", rhandle );
        }
        return( value );
    }

    /**
     * Reads connections through the same list placeholder and cast as the two PDB getters above.
     */
    public HListInterface getConnections()
    {
        HListInterface value = ( HListInterface )null;
        Object rhandle = null;

        try
        {
            rhandle = _RemoteObject_enter( "getConnections" );
            remoteObject.clearArguments();
            remoteObject.addListArgument( null, 12 );
            remoteObject.invokeRemoteMethod( "getConnections" );
            value = ( HListInterface )remoteObject.getListArgument();
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            _RemoteObject_exit( "getConnections", rhandle );
        }
        return( value );
    }

    /**
     * Sends a double placeholder, then _DATALINKFOLDER with pmode. Because the parameter is typed
     * only as Object, it goes through the helper _j2bc_addObjectArgument on this proxy instead of
     * a typed add call on remoteObject. A null argument is handed to the helper unchanged.
     */
    public double addContractPDB(Object _DATALINKFOLDER)
    {
        double value = (double)0.0;
        Object rhandle = null;

        try
        {
            rhandle = _RemoteObject_enter( "addContractPDB" );
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument((double)0.0, 12 );
            // The placeholder is already in the list before this call, so the folder follows it in
            // argument order.
            _j2bc_addObjectArgument( _DATALINKFOLDER, pmode );
            remoteObject.invokeRemoteMethod( "addContractPDB" );
            value = remoteObject.getDoubleArgument();
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            _RemoteObject_exit( "addContractPDB", rhandle );
        }
        return( value );
    }

    /**
     * Uses the same argument order as addContractPDB, with the double result slot first and then
     * the folder object; returns 0.0 on a caught failure.
     */
    public double addSourcePDB(Object _DATALINKFOLDER)
    {
        double value = (double)0.0;
        Object rhandle = null;

        try
        {
            rhandle = _RemoteObject_enter( "addSourcePDB" );
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument((double)0.0, 12 );
            _j2bc_addObjectArgument( _DATALINKFOLDER, pmode );
            remoteObject.invokeRemoteMethod( "addSourcePDB" );
            value = remoteObject.getDoubleArgument();
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            _RemoteObject_exit( "addSourcePDB", rhandle );
        }
        return( value );
    }

    /**
     * Forwards _DATALINKFOLDER exactly as the PDB adders do; only the remote method name differs.
     */
    public double addConnection(Object _DATALINKFOLDER)
    {
        double value = (double)0.0;
        Object rhandle = null;

        try
        {
            rhandle = _RemoteObject_enter( "addConnection" );
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument((double)0.0, 12 );
            _j2bc_addObjectArgument( _DATALINKFOLDER, pmode );
            remoteObject.invokeRemoteMethod( "addConnection" );
            value = remoteObject.getDoubleArgument();
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            _RemoteObject_exit( "addConnection", rhandle );
        }
        return( value );
    }

    /**
     * Is the counterpart of addSourcePDB with the identical argument layout; the double it returns
     * comes straight from the remote method, with no local check on the folder.
     */
    public double removeSourcePDB(Object _DATALINKFOLDER)
    {
        double value = (double)0.0;
        Object rhandle = null;

        try
        {
            rhandle = _RemoteObject_enter( "removeSourcePDB" );
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument((double)0.0, 12 );
            _j2bc_addObjectArgument( _DATALINKFOLDER, pmode );
            remoteObject.invokeRemoteMethod( "removeSourcePDB" );
            value = remoteObject.getDoubleArgument();
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            _RemoteObject_exit( "removeSourcePDB", rhandle );
        }
        return( value );
    }

    /**
     * If remoteObject is null because neither initialiser ran or stop was called, clearArguments
     * throws NullPointerException, which is not caught here but still passes through the finally
     * exit.
     */
    public double removeContractPDB(Object _DATALINKFOLDER)
    {
        double value = (double)0.0;
        Object rhandle = null;

        try
        {
            rhandle = _RemoteObject_enter( "removeContractPDB" );
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument((double)0.0, 12 );
            _j2bc_addObjectArgument( _DATALINKFOLDER, pmode );
            remoteObject.invokeRemoteMethod( "removeContractPDB" );
            value = remoteObject.getDoubleArgument();
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            _RemoteObject_exit( "removeContractPDB", rhandle );
        }
        return( value );
    }

    /**
     * Mirrors addConnection with the same two-slot layout and returns the remote double, or 0.0 on
     * a caught failure.
     */
    public double removeConnection(Object _DATALINKFOLDER)
    {
        double value = (double)0.0;
        Object rhandle = null;

        try
        {
            rhandle = _RemoteObject_enter( "removeConnection" );
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument((double)0.0, 12 );
            _j2bc_addObjectArgument( _DATALINKFOLDER, pmode );
            remoteObject.invokeRemoteMethod( "removeConnection" );
            value = remoteObject.getDoubleArgument();
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            _RemoteObject_exit( "removeConnection", rhandle );
        }
        return( value );
    }

    /**
     * Is the folder-level variant of addSourcePDB; the local steps are the same and only the
     * remote name differs.
     */
    public double addSourcePDBFolder(Object _DATALINKFOLDER)
    {
        double value = (double)0.0;
        Object rhandle = null;

        try
        {
            rhandle = _RemoteObject_enter( "addSourcePDBFolder" );
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument((double)0.0, 12 );
            _j2bc_addObjectArgument( _DATALINKFOLDER, pmode );
            remoteObject.invokeRemoteMethod( "addSourcePDBFolder" );
            value = remoteObject.getDoubleArgument();
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            _RemoteObject_exit( "addSourcePDBFolder", rhandle );
        }
        return( value );
    }

    /**
     * Is the folder-level variant of addConnection, with the same result slot and folder argument
     * order.
     */
    public double addConnectionFolder(Object _DATALINKFOLDER)
    {
        double value = (double)0.0;
        Object rhandle = null;

        try
        {
            rhandle = _RemoteObject_enter( "addConnectionFolder" );
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument((double)0.0, 12 );
            _j2bc_addObjectArgument( _DATALINKFOLDER, pmode );
            remoteObject.invokeRemoteMethod( "addConnectionFolder" );
            value = remoteObject.getDoubleArgument();
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            _RemoteObject_exit( "addConnectionFolder", rhandle );
        }
        return( value );
    }

    /**
     * Is the folder-level variant of addContractPDB; returns 0.0 when a timeout or remote error is
     * caught.
     */
    public double addContractPDBFolder(Object _DATALINKFOLDER)
    {
        double value = (double)0.0;
        Object rhandle = null;

        try
        {
            rhandle = _RemoteObject_enter( "addContractPDBFolder" );
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument((double)0.0, 12 );
            _j2bc_addObjectArgument( _DATALINKFOLDER, pmode );
            remoteObject.invokeRemoteMethod( "addContractPDBFolder" );
            value = remoteObject.getDoubleArgument();
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            _RemoteObject_exit( "addContractPDBFolder", rhandle );
        }
        return( value );
    }

    /**
     * The lists from the three Folder getters come back through getListArgument and are cast to
     * HListInterface, as with the non-folder getters.
     */
    public HListInterface getSourcePDBFolders()
    {
        HListInterface value = ( HListInterface )null;
        Object rhandle = null;

        try
        {
            rhandle = _RemoteObject_enter( "getSourcePDBFolders" );
            remoteObject.clearArguments();
            remoteObject.addListArgument( null, 12 );
            remoteObject.invokeRemoteMethod( "getSourcePDBFolders" );
            value = ( HListInterface )remoteObject.getListArgument();
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            _RemoteObject_exit( "getSourcePDBFolders", rhandle );
        }
        return( value );
    }

    /**
     * Returns the remote list of connection folders, or null after a caught failure.
     */
    public HListInterface getConnectionFolders()
    {
        HListInterface value = ( HListInterface )null;
        Object rhandle = null;

        try
        {
            rhandle = _RemoteObject_enter( "getConnectionFolders" );
            remoteObject.clearArguments();
            remoteObject.addListArgument( null, 12 );
            remoteObject.invokeRemoteMethod( "getConnectionFolders" );
            value = ( HListInterface )remoteObject.getListArgument();
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            _RemoteObject_exit( "getConnectionFolders", rhandle );
        }
        return( value );
    }

    /**
     * Returns the remote list of contract PDB folders, or null if the timeout or remote-error
     * branch ran.
     */
    public HListInterface getContractPDBFolders()
    {
        HListInterface value = ( HListInterface )null;
        Object rhandle = null;

        try
        {
            rhandle = _RemoteObject_enter( "getContractPDBFolders" );
            remoteObject.clearArguments();
            remoteObject.addListArgument( null, 12 );
            remoteObject.invokeRemoteMethod( "getContractPDBFolders" );
            value = ( HListInterface )remoteObject.getListArgument();
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            _RemoteObject_exit( "getContractPDBFolders", rhandle );
        }
        return( value );
    }

    /**
     * Removes at folder level with the same layout as addSourcePDBFolder: double slot, then the
     * folder object with pmode.
     */
    public double removeSourcePDBFolder(Object _DATALINKFOLDER)
    {
        double value = (double)0.0;
        Object rhandle = null;

        try
        {
            rhandle = _RemoteObject_enter( "removeSourcePDBFolder" );
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument((double)0.0, 12 );
            _j2bc_addObjectArgument( _DATALINKFOLDER, pmode );
            remoteObject.invokeRemoteMethod( "removeSourcePDBFolder" );
            value = remoteObject.getDoubleArgument();
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            _RemoteObject_exit( "removeSourcePDBFolder", rhandle );
        }
        return( value );
    }

    /**
     * Is the counterpart of addConnectionFolder; only the remote method name changes.
     */
    public double removeConnectionFolder(Object _DATALINKFOLDER)
    {
        double value = (double)0.0;
        Object rhandle = null;

        try
        {
            rhandle = _RemoteObject_enter( "removeConnectionFolder" );
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument((double)0.0, 12 );
            _j2bc_addObjectArgument( _DATALINKFOLDER, pmode );
            remoteObject.invokeRemoteMethod( "removeConnectionFolder" );
            value = remoteObject.getDoubleArgument();
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            _RemoteObject_exit( "removeConnectionFolder", rhandle );
        }
        return( value );
    }

    /**
     * Is the counterpart of addContractPDBFolder; its result is the remote double, or 0.0 after a
     * caught failure.
     */
    public double removeContractPDBFolder(Object _DATALINKFOLDER)
    {
        double value = (double)0.0;
        Object rhandle = null;

        try
        {
            rhandle = _RemoteObject_enter( "removeContractPDBFolder" );
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument((double)0.0, 12 );
            _j2bc_addObjectArgument( _DATALINKFOLDER, pmode );
            remoteObject.invokeRemoteMethod( "removeContractPDBFolder" );
            value = remoteObject.getDoubleArgument();
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            _RemoteObject_exit( "removeContractPDBFolder", rhandle );
        }
        return( value );
    }

    /**
     * Sends three arguments: the double result slot with mode 12, then _unique_id and _keepOpen,
     * both with pmode. For example, loadKeepOpen(42.0, 1.0) with pmode 11 sends 0.0/12, 42.0/11
     * and 1.0/11. Unlike load, the result is a double rather than a list.
     */
    public double loadKeepOpen(double _unique_id, double _keepOpen)
    {
        double value = (double)0.0;
        Object rhandle = null;

        try
        {
            rhandle = _RemoteObject_enter( "loadKeepOpen" );
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument((double)0.0, 12 );
            remoteObject.addDoubleArgument( _unique_id, pmode );
            // The two inputs are added in the order of the Java signature, id before the keep-open
            // value.
            remoteObject.addDoubleArgument( _keepOpen, pmode );
            remoteObject.invokeRemoteMethod( "loadKeepOpen" );
            value = remoteObject.getDoubleArgument();
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            _RemoteObject_exit( "loadKeepOpen", rhandle );
        }
        return( value );
    }

    /**
     * Like the other void methods, this adds no result placeholder, so parentClass is the first
     * and only argument and nothing is read back after the call.
     */
    public void addParent(Object parentClass)
    {
        Object rhandle = null;

        try
        {
            rhandle = _RemoteObject_enter( "addParent" );
            remoteObject.clearArguments();
            _j2bc_addObjectArgument( parentClass, pmode );
            remoteObject.invokeRemoteMethod( "addParent" );
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            _RemoteObject_exit( "addParent", rhandle );
        }
    }

    /**
     * Has the same single-argument layout as addParent. After a caught failure the caller learns
     * nothing from this method itself beyond what _RemoteObject_broadcast does.
     */
    public void removeParent(Object parentClass)
    {
        Object rhandle = null;

        try
        {
            rhandle = _RemoteObject_enter( "removeParent" );
            remoteObject.clearArguments();
            _j2bc_addObjectArgument( parentClass, pmode );
            remoteObject.invokeRemoteMethod( "removeParent" );
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            _RemoteObject_exit( "removeParent", rhandle );
        }
    }

    /**
     * Returns the remote id as a double. It is 0.0 after a caught failure, so callers cannot tell
     * a failed call from an id of 0.0 by the return value alone.
     */
    public double getID()
    {
        double value = (double)0.0;
        Object rhandle = null;

        try
        {
            rhandle = _RemoteObject_enter( "getID" );
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument((double)0.0, 12 );
            remoteObject.invokeRemoteMethod( "getID" );
            value = remoteObject.getDoubleArgument();
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            _RemoteObject_exit( "getID", rhandle );
        }
        return( value );
    }

    /**
     * Takes no inputs and returns the remote double, or 0.0 when either exception branch runs.
     */
    public double refresh()
    {
        double value = (double)0.0;
        Object rhandle = null;

        try
        {
            rhandle = _RemoteObject_enter( "refresh" );
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument((double)0.0, 12 );
            remoteObject.invokeRemoteMethod( "refresh" );
            value = remoteObject.getDoubleArgument();
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            _RemoteObject_exit( "refresh", rhandle );
        }
        return( value );
    }

    /**
     * Has the same layout as refresh, forwarded under the name refreshParents.
     */
    public double refreshParents()
    {
        double value = (double)0.0;
        Object rhandle = null;

        try
        {
            rhandle = _RemoteObject_enter( "refreshParents" );
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument((double)0.0, 12 );
            remoteObject.invokeRemoteMethod( "refreshParents" );
            value = remoteObject.getDoubleArgument();
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            _RemoteObject_exit( "refreshParents", rhandle );
        }
        return( value );
    }

    /**
     * String getters add a null string placeholder with mode 12 and read the answer with
     * getStringArgument; a caught failure returns null.
     */
    public String getModuser()
    {
        String value = ( String )null;
        Object rhandle = null;

        try
        {
            rhandle = _RemoteObject_enter( "getModuser" );
            remoteObject.clearArguments();
            remoteObject.addStringArgument( null, 12 );
            remoteObject.invokeRemoteMethod( "getModuser" );
            // A null from the remote side and a caught failure both end as null here.
            value = remoteObject.getStringArgument();
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            _RemoteObject_exit( "getModuser", rhandle );
        }
        return( value );
    }

    /**
     * Sends _remark and then _log_type with pmode and no result slot; null strings are passed to
     * addStringArgument as they are.
     */
    public void submitLogEntry(String _remark, String _log_type)
    {
        Object rhandle = null;

        try
        {
            rhandle = _RemoteObject_enter( "submitLogEntry" );
            remoteObject.clearArguments();
            remoteObject.addStringArgument( _remark, pmode );
            remoteObject.addStringArgument( _log_type, pmode );
            remoteObject.invokeRemoteMethod( "submitLogEntry" );
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            _RemoteObject_exit( "submitLogEntry", rhandle );
        }
    }

    /**
     * _ignoreLocks is sent as a double, not a boolean, and whatever value the caller passes is
     * forwarded without checking.
     */
    public double saveValues(double _ignoreLocks)
    {
        double value = (double)0.0;
        Object rhandle = null;

        try
        {
            rhandle = _RemoteObject_enter( "saveValues" );
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument((double)0.0, 12 );
            remoteObject.addDoubleArgument( _ignoreLocks, pmode );
            remoteObject.invokeRemoteMethod( "saveValues" );
            value = remoteObject.getDoubleArgument();
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            _RemoteObject_exit( "saveValues", rhandle );
        }
        return( value );
    }

    /**
     * Has the same argument layout as saveValues, with the result slot and then _ignoreLocks; only
     * the remote method name differs.
     */
    public double saveWithAuditLogFlag(double _ignoreLocks)
    {
        double value = (double)0.0;
        Object rhandle = null;

        try
        {
            rhandle = _RemoteObject_enter( "saveWithAuditLogFlag" );
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument((double)0.0, 12 );
            remoteObject.addDoubleArgument( _ignoreLocks, pmode );
            remoteObject.invokeRemoteMethod( "saveWithAuditLogFlag" );
            value = remoteObject.getDoubleArgument();
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            _RemoteObject_exit( "saveWithAuditLogFlag", rhandle );
        }
        return( value );
    }

    /**
     * Takes no inputs, unlike saveValues and saveWithAuditLogFlag, and returns the remote double
     * or 0.0 on a caught failure.
     */
    public double forceSave()
    {
        double value = (double)0.0;
        Object rhandle = null;

        try
        {
            rhandle = _RemoteObject_enter( "forceSave" );
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument((double)0.0, 12 );
            remoteObject.invokeRemoteMethod( "forceSave" );
            value = remoteObject.getDoubleArgument();
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            _RemoteObject_exit( "forceSave", rhandle );
        }
        return( value );
    }

    /**
     * The flag comes back as a String, not a boolean or number; null means either the remote
     * returned null or a failure was caught.
     */
    public String getDeleteFlag()
    {
        String value = ( String )null;
        Object rhandle = null;

        try
        {
            rhandle = _RemoteObject_enter( "getDeleteFlag" );
            remoteObject.clearArguments();
            remoteObject.addStringArgument( null, 12 );
            remoteObject.invokeRemoteMethod( "getDeleteFlag" );
            value = remoteObject.getStringArgument();
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            _RemoteObject_exit( "getDeleteFlag", rhandle );
        }
        return( value );
    }

    /**
     * Is returned as a String in whatever form the remote side produces; no parsing happens here.
     */
    public String getCreated()
    {
        String value = ( String )null;
        Object rhandle = null;

        try
        {
            rhandle = _RemoteObject_enter( "getCreated" );
            remoteObject.clearArguments();
            remoteObject.addStringArgument( null, 12 );
            remoteObject.invokeRemoteMethod( "getCreated" );
            value = remoteObject.getStringArgument();
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            _RemoteObject_exit( "getCreated", rhandle );
        }
        return( value );
    }

    /**
     * Like getCreated, this hands back the remote string unparsed, or null after a caught failure.
     */
    public String getModified()
    {
        String value = ( String )null;
        Object rhandle = null;

        try
        {
            rhandle = _RemoteObject_enter( "getModified" );
            remoteObject.clearArguments();
            remoteObject.addStringArgument( null, 12 );
            remoteObject.invokeRemoteMethod( "getModified" );
            value = remoteObject.getStringArgument();
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            _RemoteObject_exit( "getModified", rhandle );
        }
        return( value );
    }

    /**
     * Uses the same string layout as getCreated and getModified, forwarded under the name
     * getDeleted.
     */
    public String getDeleted()
    {
        String value = ( String )null;
        Object rhandle = null;

        try
        {
            rhandle = _RemoteObject_enter( "getDeleted" );
            remoteObject.clearArguments();
            remoteObject.addStringArgument( null, 12 );
            remoteObject.invokeRemoteMethod( "getDeleted" );
            value = remoteObject.getStringArgument();
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            _RemoteObject_exit( "getDeleted", rhandle );
        }
        return( value );
    }

    /**
     * Is the read side of setSasSupplied below. Neither method caches anything in the proxy, so
     * each call is a separate remote invocation.
     */
    public String getSasSupplied()
    {
        String value = ( String )null;
        Object rhandle = null;

        try
        {
            rhandle = _RemoteObject_enter( "getSasSupplied" );
            remoteObject.clearArguments();
            remoteObject.addStringArgument( null, 12 );
            remoteObject.invokeRemoteMethod( "getSasSupplied" );
            value = remoteObject.getStringArgument();
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            _RemoteObject_exit( "getSasSupplied", rhandle );
        }
        return( value );
    }

    /**
     * Sends _sas_supplied as the only argument with pmode and reads nothing back.
     */
    public void setSasSupplied(String _sas_supplied)
    {
        Object rhandle = null;

        try
        {
            rhandle = _RemoteObject_enter( "setSasSupplied" );
            remoteObject.clearArguments();
            remoteObject.addStringArgument( _sas_supplied, pmode );
            remoteObject.invokeRemoteMethod( "setSasSupplied" );
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            _RemoteObject_exit( "setSasSupplied", rhandle );
        }
    }

    /**
     * The count comes back as a double; nothing here converts it to an integer type.
     */
    public double getUpdateCount()
    {
        double value = (double)0.0;
        Object rhandle = null;

        try
        {
            rhandle = _RemoteObject_enter( "getUpdateCount" );
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument((double)0.0, 12 );
            remoteObject.invokeRemoteMethod( "getUpdateCount" );
            value = remoteObject.getDoubleArgument();
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            _RemoteObject_exit( "getUpdateCount", rhandle );
        }
        return( value );
    }

    /**
     * Is paired with setMasterId, but the value is not stored in the proxy, so a get after a set
     * returns only what the remote side reports.
     */
    public double getMasterId()
    {
        double value = (double)0.0;
        Object rhandle = null;

        try
        {
            rhandle = _RemoteObject_enter( "getMasterId" );
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument((double)0.0, 12 );
            remoteObject.invokeRemoteMethod( "getMasterId" );
            value = remoteObject.getDoubleArgument();
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            _RemoteObject_exit( "getMasterId", rhandle );
        }
        return( value );
    }

    /**
     * Sends _masterId as the single double input with pmode; there is no result slot, so nothing
     * is read back.
     */
    public void setMasterId(double _masterId)
    {
        Object rhandle = null;

        try
        {
            rhandle = _RemoteObject_enter( "setMasterId" );
            remoteObject.clearArguments();
            remoteObject.addDoubleArgument( _masterId, pmode );
            remoteObject.invokeRemoteMethod( "setMasterId" );
        }
        catch ( ServerBusyTimeoutException e1 )
        {
            _RemoteObject_broadcast( e1 );
        }
        catch ( RemoteSasException e2 )
        {
            _RemoteObject_broadcast( new IOException( e2.toString() ));
        }
        finally
        {
            _RemoteObject_exit( "setMasterId", rhandle );
        }
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so
     * _getDelegateClass can call it inside an expression without a try. The new error keeps only
     * the message, not the original exception as its cause.
     */
    static Class classForName(String name)
    {
        try {
            // The one-argument Class.forName uses the class loader that defined this proxy class.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // This is reached only when no class of that name is found, and the caller sees an
            // Error rather than a checked exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Clears this class's references before calling the inherited stop. As this method leaves
     * them, remoteObject is null and pmode is 0, so a forwarded call throws NullPointerException
     * at clearArguments until an initialiser runs again.
     */
    public void stop() {
        // delegateClass is static and shared across instances and is not reset here, so the cached
        // lookup survives stop.
        this.remoteObject = null;
        this.name = null;
        this.methodName = null;
        this.pmode = 0;
        super.stop();
    }

    /**
     * The body is empty: the handle passed in is not stored, and forwarded calls keep using the
     * remoteObject set by the initialisers.
     */
    public void _setRemoteHandle(Object remoteHandle) { }

    // fields
    protected com.ralnoro.net.server.AfRequestInterface remoteObject;
    protected java.lang.String name;
    protected java.lang.String methodName;
    /**
     * Static cache for _getDelegateClass, shared by every instance and null until first requested.
     */
    static java.lang.Class delegateClass;
    /**
     * Mode for input arguments: 0 until an initialiser sets it to 10 or 11, and reset to 0 by
     * stop. Result placeholders do not use it and always use 12.
     */
    protected int pmode;
}
