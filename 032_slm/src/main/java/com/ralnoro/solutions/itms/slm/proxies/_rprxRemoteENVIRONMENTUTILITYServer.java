/*
 * Server side of the environment utility, implementing the remote interface by forwarding each
 * call to a delegate obtained from the base class. Either instance method must run before a call,
 * as it sets mObject and captures the debug flag into mTracing; stop resets both.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.rmi.RMIBaseServer;

public class _rprxRemoteENVIRONMENTUTILITYServer
    extends RMIBaseServer
    implements _rprxRemoteENVIRONMENTUTILITY
{
    private ENVIRONMENTUTILITYInterface mObject;
    private boolean mTracing;

    public void stop()
    {
        mObject = null;
        mTracing = false;
        super.stop();
    }

    public _rprxRemoteENVIRONMENTUTILITYServer()
        throws java.rmi.RemoteException, java.lang.Exception
    {
        super();
        // Disables reuse of a single delegate, matching the client's setting.
        _RMIBaseServer_setReuseSingleDelegate(false);
    }

    public static void main(String[] p1)
    {
        // Startup is handed to the base class with the component name, this package and the
        // command-line arguments.
        RMIBaseServer._RMIBaseServer_main("ENVIRONMENTUTILITY", "com.ralnoro.solutions.itms.slm.proxies", p1);
    }

    public void _RemoteObject_newInstance()
        throws java.rmi.RemoteException, java.lang.Exception
    {
        super._RemoteObject_newInstance();
        mObject = (ENVIRONMENTUTILITYInterface)super._RMIBaseServer_getDelegate();
        mTracing = super._RemoteObject_getDebug();
    }

    public void _RemoteObject_getInstance()
        throws java.rmi.RemoteException, java.lang.Exception
    {
        super._RemoteObject_getInstance();
        mObject = (ENVIRONMENTUTILITYInterface)super._RMIBaseServer_getDelegate();
        mTracing = super._RemoteObject_getDebug();
    }

    public void _RemoteConstructor()
        throws java.rmi.RemoteException {}

    public double isEnvironmentValid(java.lang.String p1)
        throws com.ralnoro.rmi.ServerBusyTimeoutException
    {
        double retval_ = 0.0;
        Object _o_ = null;
        try
        {
            // Unlike the client, nothing is caught: exceptions from enter or the delegate reach
            // the caller, after exit has run in the finally block.
            _o_ = super._RemoteObject_enter("isEnvironmentValid");
            retval_ = mObject.isEnvironmentValid(p1);
        } finally
        {
            super._RemoteObject_exit("isEnvironmentValid", _o_);
        }
        return retval_;
    }

    public void primeSession(java.lang.String p1)
        throws com.ralnoro.rmi.ServerBusyTimeoutException
    {
        Object _o_ = null;
        try
        {
            _o_ = super._RemoteObject_enter("primeSession");
            mObject.primeSession(p1);
        } finally
        {
            super._RemoteObject_exit("primeSession", _o_);
        }
    }

}
