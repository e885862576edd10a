/*
 * Client-side proxy for the ServerManager remote interface. It sends each call over RMI-IIOP or,
 * when the target lives in the same process, invokes the servant directly. Each method first asks
 * Util.isLocal. On the remote path it marshals arguments, invokes, unmarshals the reply and
 * releases the reply stream. On the local path it brackets a direct servant call with
 * _servant_preinvoke and _servant_postinvoke, copying arguments and results so callers keep
 * pass-by-value semantics. Both paths retry by calling the same method again, and the Class
 * objects used for value marshalling are cached in shared static fields.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.ServerDTO;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

public class _ServerManager_Stub
    extends Stub
    implements ServerManager
{

    /**
     * Returns the shared static array itself rather than a copy, so callers must not modify it.
     */
    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Single RMI-style repository ID naming the ServerManager interface, reported by _ids.
     */
    private static final String _type_ids[] = {
        "RMI:com.ralnoro.solutions.odcs.client.services.ServerManager:0000000000000000"
    };

    public _ServerManager_Stub() {
    }

    /**
     * Sends a ServerDTO and SecurityContext to the target and returns the ServerDTO it produces.
     * CORBA system failures surface as RemoteException subclasses and undeclared application
     * exceptions as UnexpectedException.
     */
    public ServerDTO createServer(ServerDTO arg0, SecurityContext arg1)
        throws RemoteException
    {
        // Util.isLocal is false when the reference points into another ORB process, so the call
        // must be marshalled; otherwise the local branch below is tried.
        if(!Util.isLocal(this)) {
            InputStream _in = null;
            try {
                try {
                    // The true argument asks for a response, so _invoke waits for and returns the
                    // reply stream.
                    OutputStream _out = (OutputStream)_request("createServer", true);
                    // Arguments are written as value types in declaration order; each Class is
                    // loaded on first use, cached in its static field and reused afterwards.
                    _out.write_value(arg0, serverDTOClass != null ? ((Class) (serverDTOClass)) : (serverDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.ServerDTO")));
                    _out.write_value(arg1, securityContextClass != null ? ((Class) (securityContextClass)) : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    _in = (InputStream)_invoke(_out);
                    // The reply is read back with the same cached ServerDTO class.
                    ServerDTO serverdto = (ServerDTO)_in.read_value(serverDTOClass != null ? ((Class) (serverDTOClass)) : (serverDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.ServerDTO")));
                    return serverdto;
                }
                catch(ApplicationException applicationexception)
                {
                    // An application exception reply starts with the exception's repository ID.
                    // Since only RemoteException is declared, any such reply is reported as
                    // UnexpectedException with that ID as its message.
                    _in = (InputStream)applicationexception.getInputStream();
                    String s = _in.read_string();
                    throw new UnexpectedException(s);
                }
                catch(RemarshalException _rm1)
                {
                    // RemarshalException means the ORB wants the request sent again, so the whole
                    // call is repeated recursively and the request is rebuilt from the original
                    // arguments.
                    return createServer(arg0, arg1);
                }
            }
            catch(SystemException systemexception)
            {
                // Converts the CORBA system exception into a matching RemoteException, so callers
                // only see the declared exception type.
                throw Util.mapSystemException(systemexception);
            }
            finally
            {
                // Hands the reply stream back to the ORB whether the call returned or threw; _in
                // stays null when no reply was read.
                _releaseReply(_in);
            }
        }
        // For a colocated target this yields the servant, checked against the ServerManager
        // interface, or null if it cannot be used directly.
        ServantObject _so = _servant_preinvoke("createServer", serverManagerClass != null ? ((Class) (serverManagerClass)) : (serverManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ServerManager")));
        // A null ServantObject makes the method call itself again, which re-runs Util.isLocal and
        // may then take the remote path.
        if(_so == null)
            return createServer(arg0, arg1);
        try
        {
            // Both arguments are copied in one call so an object shared between them stays shared
            // in the copies, while the servant cannot alter the caller's originals.
            Object _args[] = Util.copyObjects(new Object[] {
                arg0, arg1
            }, _orb());
            ServerDTO serverdto1;
            arg0 = (ServerDTO)_args[0];
            arg1 = (SecurityContext)_args[1];
            serverdto1 = ((ServerManager)_so.servant).createServer(arg0, arg1);
            // The result is copied too, so caller and servant never hold the same ServerDTO
            // instance.
            ServerDTO serverdto2 = (ServerDTO)Util.copyObject(serverdto1, _orb());
            return serverdto2;
        }
        catch(Throwable throwable)
        {
            // Any throwable from the servant is copied, then Util.wrapException turns it into
            // something the RemoteException signature allows.
            throw Util.wrapException((Throwable)Util.copyObject(throwable, _orb()));
        }
        finally
        {
            // Closes the local invocation opened by _servant_preinvoke, even after an exception,
            // so the two calls always pair up.
            _servant_postinvoke(_so);
        }
    }

    /**
     * Looks up a server by ServerID, using the same remote and local paths as createServer.
     */
    public ServerDTO getServer(ServerID arg0)
        throws RemoteException
    {
        if(!Util.isLocal(this)) {
            InputStream _in = null;
            try {
                try {
                    OutputStream _out = (OutputStream)_request("getServer", true);
                    _out.write_value(arg0, serverIDClass != null ? ((Class) (serverIDClass)) : (serverIDClass = loadClass("com.ralnoro.solutions.odcs.client.model.ServerID")));
                    _in = (InputStream)_invoke(_out);
                    ServerDTO serverdto = (ServerDTO)_in.read_value(serverDTOClass != null ? ((Class) (serverDTOClass)) : (serverDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.ServerDTO")));
                    return serverdto;
                }
                catch(ApplicationException applicationexception)
                {
                    _in = (InputStream)applicationexception.getInputStream();
                    String s = _in.read_string();
                    throw new UnexpectedException(s);
                }
                catch(RemarshalException _rm1)
                {
                    return getServer(arg0);
                }
            }
            catch(SystemException systemexception)
            {
                throw Util.mapSystemException(systemexception);
            }
            finally
            {
                _releaseReply(_in);
            }
        }
        ServantObject _so = _servant_preinvoke("getServer", serverManagerClass != null ? ((Class) (serverManagerClass)) : (serverManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ServerManager")));
        if(_so == null)
            return getServer(arg0);
        try
        {
            ServerDTO serverdto;
            // With a single argument, a single-object copy is enough to keep pass-by-value
            // semantics.
            arg0 = (ServerID)Util.copyObject(arg0, _orb());
            serverdto = ((ServerManager)_so.servant).getServer(arg0);
            ServerDTO serverdto1 = (ServerDTO)Util.copyObject(serverdto, _orb());
            return serverdto1;
        }
        catch(Throwable throwable)
        {
            throw Util.wrapException((Throwable)Util.copyObject(throwable, _orb()));
        }
        finally
        {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Sends a ServerDTO and returns no value, yet still waits for the response so failures reach
     * the caller.
     */
    public void registerWithMasterServer(ServerDTO arg0)
        throws RemoteException
    {
        if(!Util.isLocal(this)) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                try {
                    OutputStream _out = (OutputStream)_request("registerWithMasterServer", true);
                    _out.write_value(arg0, serverDTOClass != null ? ((Class) (serverDTOClass)) : (serverDTOClass = loadClass("com.ralnoro.solutions.odcs.client.model.ServerDTO")));
                    // The reply has no payload, so the returned stream is not kept and _in is only
                    // set if an application exception supplies one.
                    _invoke(_out);
                    return;
                }
                catch(ApplicationException applicationexception)
                {
                    _in = (InputStream)applicationexception.getInputStream();
                    String s = _in.read_string();
                    throw new UnexpectedException(s);
                }
                catch(RemarshalException _rm1)
                {
                    registerWithMasterServer(arg0);
                    return;
                }
            }
            catch(SystemException systemexception)
            {
                throw Util.mapSystemException(systemexception);
            }
            finally
            {
                _releaseReply(_in);
            }
        }
        ServantObject _so = _servant_preinvoke("registerWithMasterServer", serverManagerClass != null ? ((Class) (serverManagerClass)) : (serverManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.ServerManager")));
        // Without a usable servant the method re-enters itself; otherwise the copied argument goes
        // to the servant.
        if(_so == null)
            registerWithMasterServer(arg0);
        else
        try
        {
            arg0 = (ServerDTO)Util.copyObject(arg0, _orb());
            ((ServerManager)_so.servant).registerWithMasterServer(arg0);
            return;
        }
        catch(Throwable throwable)
        {
            throw Util.wrapException((Throwable)Util.copyObject(throwable, _orb()));
        }
        finally
        {
            _servant_postinvoke(_so);
        }
    }

    /**
     * Resolves a class by name for marshalling, turning a missing class into NoClassDefFoundError
     * so call sites need no checked-exception handling.
     */
    static Class loadClass(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    /**
     * Lazily filled class caches shared by all instances; null means that class has not been
     * loaded yet.
     */
    static Class serverDTOClass;
    static Class securityContextClass;
    static Class serverManagerClass;
    static Class serverIDClass;
}
