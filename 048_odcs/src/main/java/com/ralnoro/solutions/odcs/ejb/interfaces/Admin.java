/*
 * Remote EJB interface for server administration: reading the server clock and registering
 * listeners addressed by host and port. Every call carries a SecurityDTO and may fail with
 * RemoteException.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.net.InetAddress;
import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.Date;

import javax.ejb.EJBObject;

/**
 * APIs for server administration.
 */
public interface Admin extends EJBObject {
    public Timestamp getTimestamp(SecurityDTO oSecurity) throws RemoteException;
    public Date getDateTime(SecurityDTO oSecurity) throws RemoteException;
    /**
     * The listener is reached by IP address and port rather than by a callback object.
     */
    public void registerChangeEventListener(InetAddress _ip, int _port, Class[] _classes, SecurityDTO _sec) throws RemoteException;
    public void registerVetoableChangeEventListener(InetAddress _ip, int _port, Class[] _classes, SecurityDTO _sec) throws RemoteException;
}
