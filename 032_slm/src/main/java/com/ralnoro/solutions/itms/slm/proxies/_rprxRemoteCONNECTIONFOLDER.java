/*
 * Declares the remote operations of a folder object for RMI clients. These are the naming,
 * loading, saving, URL, parent, notes and audit members shared with the connection interface, plus
 * members that add, remove and list items and subfolders. Apart from _RemoteConstructor, its
 * methods match the COMPONENTFOLDER server's public forwarding methods in name, parameters and
 * order. Each of them declares java.rmi.RemoteException rather than ServerBusyTimeoutException.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.rmi.RMIBaseInterface;

public interface _rprxRemoteCONNECTIONFOLDER extends RMIBaseInterface
{
    /**
     * As in the connection interface, this is the only member that also declares
     * java.lang.Exception.
     */
    void _RemoteConstructor( ) 
    throws java.lang.Exception, java.rmi.RemoteException;
    java.lang.String getName()
   throws java.rmi.RemoteException;
    com.ralnoro.collection.hlist.HListInterface getParent()
   throws java.rmi.RemoteException;
    com.ralnoro.collection.hlist.HListInterface load(double param1)
   throws java.rmi.RemoteException;
    void setName( java.lang.String name )
   throws java.rmi.RemoteException;
    com.ralnoro.collection.hlist.HListInterface list()
   throws java.rmi.RemoteException;
    double save()
   throws java.rmi.RemoteException;
    double delete()
   throws java.rmi.RemoteException;
    com.ralnoro.collection.hlist.HListInterface duplicate()
   throws java.rmi.RemoteException;
    double addURL( java.lang.Object param1 )
   throws java.rmi.RemoteException;
    com.ralnoro.collection.hlist.HListInterface getURLs()
   throws java.rmi.RemoteException;
    /**
     * The item and subfolder getters return HListInterface. The add and remove methods take an
     * untyped Object and return a double.
     */
    com.ralnoro.collection.hlist.HListInterface getItems()
   throws java.rmi.RemoteException;
    com.ralnoro.collection.hlist.HListInterface getSubfolders()
   throws java.rmi.RemoteException;
    double addItem( java.lang.Object param1 )
   throws java.rmi.RemoteException;
    double addSubfolder( java.lang.Object param1 )
   throws java.rmi.RemoteException;
    double removeItem( java.lang.Object param1 )
   throws java.rmi.RemoteException;
    double removeSubfolder( java.lang.Object param1 )
   throws java.rmi.RemoteException;
    double saveValues( double param1 )
   throws java.rmi.RemoteException;
    java.lang.String getNotes()
   throws java.rmi.RemoteException;
    void setNotes( java.lang.String notes )
   throws java.rmi.RemoteException;
    void submitLogEntry( java.lang.String type, java.lang.String entry )
   throws java.rmi.RemoteException;
    double removeURL( java.lang.Object param1 )
   throws java.rmi.RemoteException;
    double clearURLs()
   throws java.rmi.RemoteException;
    double loadKeepOpen( double param1, double param2 )
   throws java.rmi.RemoteException;
    void addParent( java.lang.Object param1 )
   throws java.rmi.RemoteException;
    void removeParent( java.lang.Object param1 )
   throws java.rmi.RemoteException;
    double getID()
   throws java.rmi.RemoteException;
    double refresh()
   throws java.rmi.RemoteException;
    double refreshParents()
   throws java.rmi.RemoteException;
    java.lang.String getModuser()
   throws java.rmi.RemoteException;
    double saveWithAuditLogFlag( double param1 )
   throws java.rmi.RemoteException;
    /**
     * forceSave is declared here but not in the connection interface.
     */
    double forceSave()
   throws java.rmi.RemoteException;
    java.lang.String getDeleteFlag()
   throws java.rmi.RemoteException;
    java.lang.String getCreated()
   throws java.rmi.RemoteException;
    java.lang.String getModified()
   throws java.rmi.RemoteException;
    java.lang.String getDeleted()
   throws java.rmi.RemoteException;
    java.lang.String getSasSupplied()
   throws java.rmi.RemoteException;
    void setSasSupplied( java.lang.String sassupplied )
   throws java.rmi.RemoteException;
    double getUpdateCount()
   throws java.rmi.RemoteException;
    double getMasterId()
   throws java.rmi.RemoteException;
    /**
     * Takes the same double type that getMasterId returns.
     */
    void setMasterId( double masterid )
   throws java.rmi.RemoteException;
}
