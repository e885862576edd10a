/*
 * Remote interface for the environment utility: a no-argument remote constructor, a validity check
 * returning a double for a string, and a session priming call.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.rmi.RMIBaseInterface;

public interface _rprxRemoteENVIRONMENTUTILITY
    extends RMIBaseInterface
{
    public void _RemoteConstructor()
        throws java.lang.Exception, java.rmi.RemoteException;
    public double isEnvironmentValid(java.lang.String p1)
        throws java.rmi.RemoteException;
    public void primeSession(java.lang.String p1)
        throws java.rmi.RemoteException;
}
