/*
 * Remote contract for an SAS_CODE object, shaped like the ROOT remote interface. It has the same
 * load, save, parent, audit and master-id calls, plus validate, setCode, addCode, getCode and
 * validateCode. Every method declares RemoteException, which is an IOException, so a client
 * wrapper built like the ROOT client would catch these failures in its IOException handler.
 * Implementations have to match these signatures exactly, or RMI stubs will not line up.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseInterface;

import java.rmi.RemoteException;

public interface _rprxRemoteSAS_CODE extends RMIBaseInterface

{
   // Constructors
   public void _RemoteConstructor() throws Exception,RemoteException;

   // Public methods
   public HListInterface getParent( ) throws RemoteException;
   /**
    * Takes a double key and returns an HListInterface, the same shape as ROOT's load.
    */
   public HListInterface load( double value ) throws RemoteException;
   public double save( ) throws RemoteException;
   public double delete( ) throws RemoteException;
   public HListInterface duplicate( ) throws RemoteException;
   /**
    * Takes two untyped Object arguments and returns a double, so the types are checked only at run
    * time.
    */
   public double validate( Object value, Object value2 ) throws RemoteException;
   public double saveValues( double value ) throws RemoteException;
   /**
    * setCode and addCode take the same single String argument. Only the method name tells them
    * apart.
    */
   public void setCode( String value ) throws RemoteException;
   public void addCode( String value ) throws RemoteException;
   public String getCode( ) throws RemoteException;
   /**
    * Unlike validate, this takes a single String and returns a double.
    */
   public double validateCode( String value ) throws RemoteException;
   /**
    * The two doubles are passed in order: key first, then the keep-open argument.
    */
   public double loadKeepOpen( double value, double value2 ) throws RemoteException;
   public void addParent( Object value ) throws RemoteException;
   public void removeParent( Object value ) throws RemoteException;
   public double getID( ) throws RemoteException;
   public double refresh( ) throws RemoteException;
   public double refreshParents( ) throws RemoteException;
   public String getModuser( ) throws RemoteException;
   public void submitLogEntry( String value, String value2 ) throws RemoteException;
   public double saveWithAuditLogFlag( double value ) throws RemoteException;
   public double forceSave( ) throws RemoteException;
   public String getDeleteFlag( ) throws RemoteException;
   public String getCreated( ) throws RemoteException;
   public String getModified( ) throws RemoteException;
   public String getDeleted( ) throws RemoteException;
   public String getSasSupplied( ) throws RemoteException;
   public void setSasSupplied( String value ) throws RemoteException;
   public double getUpdateCount( ) throws RemoteException;
   public double getMasterId( ) throws RemoteException;
   /**
    * Last member. It mirrors setMasterId on the ROOT interface.
    */
   public void setMasterId( double value ) throws RemoteException;
}
