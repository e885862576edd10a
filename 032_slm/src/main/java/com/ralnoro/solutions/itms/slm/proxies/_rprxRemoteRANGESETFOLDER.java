/*
 * Declares the remote operations of a RANGESET folder object, each declaring RemoteException. Most
 * signatures match the calls the RANGESET client makes on its own stub, including numeric results
 * typed as double. Where that client has range methods, this interface has items and subfolders
 * instead.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseInterface;

import java.rmi.RemoteException;

/** Remote Interface for _rprxRemoteRANGESETFOLDER 
*/
public interface _rprxRemoteRANGESETFOLDER extends RMIBaseInterface 
{

	/**
	 * This is the only member that also declares Exception, so callers must handle any checked
	 * exception, not just RemoteException.
	 */
	public void _RemoteConstructor()
		throws Exception, RemoteException;
 
	public String getName()
		throws RemoteException;
 
	public HListInterface getParent()
		throws RemoteException;
 
	public HListInterface load( double arg1 )
		throws RemoteException;
 
	public void setName( String arg1 )
		throws RemoteException;
 
	public HListInterface list()
		throws RemoteException;
 
	public double save()
		throws RemoteException;
 
	public double delete()
		throws RemoteException;
 
	public HListInterface duplicate()
		throws RemoteException;
 
	public double addURL( Object arg1 )
		throws RemoteException;
 
	public HListInterface getURLs()
		throws RemoteException;
 
	/**
	 * Items and subfolders are returned as separate HListInterface lists. Each has its own add and
	 * remove pair below, taking an untyped Object.
	 */
	public HListInterface getItems()
		throws RemoteException;
 
	public HListInterface getSubfolders()
		throws RemoteException;
 
	public double addItem( Object arg1 )
		throws RemoteException;
 
	public double addSubfolder( Object arg1 )
		throws RemoteException;
 
	public double removeItem( Object arg1 )
		throws RemoteException;
 
	public double removeSubfolder( Object arg1 )
		throws RemoteException;
 
	public double saveValues( double arg1 )
		throws RemoteException;
 
	public String getNotes()
		throws RemoteException;
 
	public void setNotes( String arg1 )
		throws RemoteException;
 
	public void submitLogEntry( String arg1, String arg2 )
		throws RemoteException;
 
	public double removeURL( Object arg1 )
		throws RemoteException;
 
	public double clearURLs()
		throws RemoteException;
 
	/**
	 * Takes two doubles and returns a double, the same signature the RANGESET client forwards for
	 * loadKeepOpen.
	 */
	public double loadKeepOpen( double arg1, double arg2 )
		throws RemoteException;
 
	public void addParent( Object arg1 )
		throws RemoteException;
 
	public void removeParent( Object arg1 )
		throws RemoteException;
 
	public double getID()
		throws RemoteException;
 
	public double refresh()
		throws RemoteException;
 
	public double refreshParents()
		throws RemoteException;
 
	public String getModuser()
		throws RemoteException;
 
	public double saveWithAuditLogFlag( double arg1 )
		throws RemoteException;
 
	public double forceSave()
		throws RemoteException;
 
	public String getDeleteFlag()
		throws RemoteException;
 
	public String getCreated()
		throws RemoteException;
 
	public String getModified()
		throws RemoteException;
 
	public String getDeleted()
		throws RemoteException;
 
	public String getSasSupplied()
		throws RemoteException;
 
	public void setSasSupplied( String arg1 )
		throws RemoteException;
 
	public double getUpdateCount()
		throws RemoteException;
 
	public double getMasterId()
		throws RemoteException;
 
	public void setMasterId( double arg1 )
		throws RemoteException;
 
}
