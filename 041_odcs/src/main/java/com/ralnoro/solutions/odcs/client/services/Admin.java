/*
 * Remote administration calls over Java RMI that read the server clock or register an address and
 * port to receive change or vetoable-change events of the listed classes.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.net.InetAddress;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.Date;

public interface Admin extends Remote
{
   /**
    * Timestamp and Date are ordinary serializable types and not remote objects, so RMI hands each
    * clock reading back to the caller as a copy.
    */
   public Timestamp getTimestamp(SecurityDTO securityDTO) throws RemoteException;
   public Date getDateTime(SecurityDTO securityDTO) throws RemoteException;
   public void registerChangeEventListener(InetAddress address, int port, Class[] eventClasses, SecurityDTO securityDTO) throws RemoteException;
   public void registerVetoableChangeEventListener(InetAddress address, int port, Class[] eventClasses, SecurityDTO securityDTO) throws RemoteException;
}
