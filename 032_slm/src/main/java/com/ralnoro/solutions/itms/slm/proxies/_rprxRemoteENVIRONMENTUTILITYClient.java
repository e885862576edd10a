/*
 * Client proxy that forwards environment utility calls to a remote object.
 * _RemoteObject_getInstance or _RemoteObject_newInstance must run first, since they fill mObject
 * from the base class. Each forwarded call is bracketed by _RemoteObject_enter and
 * _RemoteObject_exit, and I/O failures are broadcast instead of thrown. stop clears mObject, so
 * calls after it need a fresh instance.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.RMIBaseClient;

public class _rprxRemoteENVIRONMENTUTILITYClient
    extends RMIBaseClient
    implements ENVIRONMENTUTILITYInterface, ComponentInterface, DelegationModelInterface
{
    /**
     * Null until an instance call succeeds; the forwarding methods dereference it without a check
     * and throw NullPointerException while it is null.
     */
    private _rprxRemoteENVIRONMENTUTILITY mObject;
    static Class class$com$sas$solutions$itms$slm$proxies$ENVIRONMENTUTILITYDelegate;

    public void stop()
    {
        mObject = null;
        super.stop();
    }

    public void _setRemoteHandle(Object p1)
    {
    }

    public _rprxRemoteENVIRONMENTUTILITYClient()
    {
        super();
        _RemoteObject_setName("ENVIRONMENTUTILITY");
        _RemoteObject_setReuseSingleDelegate(false);
        _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.ENVIRONMENTUTILITY");
    }

    synchronized public void _RemoteObject_getInstance() throws Exception
    {
        super._RemoteObject_getInstance();
        mObject = (_rprxRemoteENVIRONMENTUTILITY)super._RemoteObject_getObject();
    }

    synchronized public void _RemoteObject_newInstance() throws Exception
    {
        super._RemoteObject_newInstance();
        mObject = (_rprxRemoteENVIRONMENTUTILITY)super._RemoteObject_getObject();
    }

    public int _RemoteObject_version()
    {
        return 12;
    }

    public Class _getDelegateClass()
    {
        // Loads the delegate class by name on first use and caches it in the static field; a
        // missing class surfaces as NoClassDefFoundError from class$.
        return (class$com$sas$solutions$itms$slm$proxies$ENVIRONMENTUTILITYDelegate == null ? (class$com$sas$solutions$itms$slm$proxies$ENVIRONMENTUTILITYDelegate = class$("com.ralnoro.solutions.itms.slm.proxies.ENVIRONMENTUTILITYDelegate")) : class$com$sas$solutions$itms$slm$proxies$ENVIRONMENTUTILITYDelegate);
    }

    public void _RemoteConstructor()
        throws java.lang.Exception, java.rmi.RemoteException {}

    /**
     * Forwards construction to the remote side; the local _RemoteConstructor above does nothing.
     */
    public void newRemoteObject()
        throws java.lang.Exception {mObject._RemoteConstructor();} 


    public double isEnvironmentValid(java.lang.String p1)
    {
        double retval_ = 0.0;
        Object _o_ = null;
        try
        {
            // The token from enter is passed to exit in the finally block, so exit runs on
            // success, on the early return below, and when any other exception escapes.
            _o_ = super._RemoteObject_enter("isEnvironmentValid");
            retval_ = mObject.isEnvironmentValid(p1);
        }
        catch (java.io.IOException e1)
        {
            // RemoteException is an IOException, so remote failures land here too, and the caller
            // gets 0.0 rather than an exception.
            _RemoteObject_broadcast(e1);
            return retval_;
        }
        finally
        {
            super._RemoteObject_exit("isEnvironmentValid", _o_);
        }
        return retval_;
    }

    public void primeSession(java.lang.String p1)
    {
        Object _o_ = null;
        try
        {
            _o_ = super._RemoteObject_enter("primeSession");
            mObject.primeSession(p1);
        }
        catch (java.io.IOException e1)
        {
            // primeSession swallows I/O failures the same way, returning normally after the
            // broadcast.
            _RemoteObject_broadcast(e1);
            return;
        }
        finally
        {
            super._RemoteObject_exit("primeSession", _o_);
        }
    }

    static Class class$(String x0)
    {
        try
        {
            return Class.forName(x0);
        }
        catch (ClassNotFoundException x1)
        {
            throw new NoClassDefFoundError(x1.getMessage());
        }
    }

}
