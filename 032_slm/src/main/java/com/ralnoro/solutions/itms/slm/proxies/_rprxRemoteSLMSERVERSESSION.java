/*
 * Declares the remote operations of the thin remoting server for SLMSERVERSESSION, extending
 * RMIBaseInterface so that clients can call them over Java RMI. Each method declares
 * RemoteException, as RMI requires of remote interface methods. Most settings come as setter and
 * getter pairs, while the environment database and activation calls return a double result.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseInterface;

import java.rmi.RemoteException;

/** This is the interface to be implemented by the thin remoting server object
    for SLMSERVERSESSION.
*/
public interface _rprxRemoteSLMSERVERSESSION extends RMIBaseInterface
   {
   /**
    * Unlike the other methods, this one also declares java.lang.Exception, so callers must handle
    * any checked exception.
    */
   public void _RemoteConstructor()
     throws java.lang.Exception, RemoteException;




public String getPrefix()
     throws RemoteException;




public void setShareService( String sshareService)
     throws RemoteException;




public String getShareService()
     throws RemoteException;




public void setEnvironmentPath( String senvironmentPath)
     throws RemoteException;




public String getEnvironmentPath()
     throws RemoteException;




public void setMacroLocation( String smacroLocation)
     throws RemoteException;




public String getMacroLocation()
     throws RemoteException;




/**
 * The period is passed as a double here and read back as a double through
 * getAggregationTimePeriod.
 */
public void setAggregationTimePeriod( double iaggregationTimePeriod)
     throws RemoteException;




public Object getObjectCache()
     throws RemoteException;




public void clearObjectCache()
     throws RemoteException;




/**
 * The whole connection list crosses RMI as one argument, so its implementation must be
 * serializable or remote.
 */
public void registerDataSourceConnections( HListInterface iconnList)
     throws RemoteException;




public double getAggregationTimePeriod()
     throws RemoteException;




public void setStatus( String sstatus)
     throws RemoteException;




public String getStatus()
     throws RemoteException;




public String getOperatingSystem()
     throws RemoteException;




public String getReadAccessString()
     throws RemoteException;




public String getWriteAccessString()
     throws RemoteException;




public String getFileSeparatorString()
     throws RemoteException;




public HListInterface getSessionDataList()
     throws RemoteException;




public void setUsername( String iUsername)
     throws RemoteException;




public String getUsername()
     throws RemoteException;




public void setUserid( String iUserid)
     throws RemoteException;




/**
 * There is no matching getter for the password or the user id in this interface.
 */
public void setPassword( String iPassword)
     throws RemoteException;




/**
 * Declared void, so a caller gets no value back from this call.
 */
public void getVersionInfo()
     throws RemoteException;
public double createEnvironmentDatabase()
     throws RemoteException;
public double initializeEnvironmentDatabase()
     throws RemoteException;
public double allocateEnvironmentDatabase()
     throws RemoteException;




public String verifyEnvironment()
     throws RemoteException;
public double activate()
     throws RemoteException;
public void deactivate()
     throws RemoteException;
   }
