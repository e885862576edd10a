package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseInterface;

import java.rmi.RemoteException;

/**
 * Remote reference interface for CUSTOMERFOLDER objects.
 */
public interface _rprxRemoteCUSTOMERFOLDER extends RMIBaseInterface {
	/**
	 * May throw any Exception, not only RemoteException, so callers of newRemoteObject must handle
	 * the wider type.
	 */
	public void _RemoteConstructor() throws Exception,  RemoteException;


	/**
	 * Every method declares RemoteException, which extends IOException. This is why the client
	 * wrappers can catch IOException alone.
	 */
	public String getName() throws RemoteException;

	public HListInterface getParent() throws RemoteException;

	public HListInterface load(double id) throws RemoteException;

	public void setName(String name) throws RemoteException;

	public HListInterface list() throws RemoteException;

	public double save() throws RemoteException;

	public double delete() throws RemoteException;

	public HListInterface duplicate() throws RemoteException;

	public double addURL(Object value) throws RemoteException;

	public HListInterface getURLs() throws RemoteException;

	/**
	 * Get the items in this folder
	 * @return List of items in this folder 
	 */	
	public HListInterface getItems() throws RemoteException;		

	/**
	 * Get the subfolders in this folder
	 * @return List of subfolders in this folder 
	 */	
	public HListInterface getSubfolders() throws RemoteException;		

	/**
	 * @param value_o Object to be added
	 * Add an item to this folder
	 * @return Add result
	 */	
	public double addItem(Object value_o) throws RemoteException;			

	/**
	 * @param value_o Subfolder object
	 * Add a sub folder
	 * @return Add result
	 */	
	public double addSubfolder(Object value_o) throws RemoteException;			

	/**
	 * @param value_o Object to remove
	 * Remove an item from this folder
	 * @return Remove result
	 */	
	public double removeItem(Object value_o) throws RemoteException;			

	/**
	 * @param value_o Object to remove
	 * Remove a subfolder from this folder
	 * @return Remove result
	 */	
	public double removeSubfolder(Object value_o) throws RemoteException;			

	/**
	 * The client passes its returnKeys value through as value_n.
	 */
	public double saveValues(double value_n) throws RemoteException;

	public String getNotes() throws RemoteException;

	public void setNotes(String value) throws RemoteException;

	public void submitLogEntry(String activityType, String comment) throws RemoteException;


	public double removeURL(Object value) throws RemoteException;
	public double clearURLs() throws RemoteException;
	/**
	 * Ids and flags travel as doubles. Integer values are exact only up to 2^53.
	 */
	public double loadKeepOpen(double id, double breakout) throws RemoteException;
	public void addParent(Object parent_o)
		throws RemoteException;
	public void removeParent(Object parent_o)
		throws RemoteException;
	public double getID()
		throws RemoteException;
	public double refresh()
		throws RemoteException;
	public double refreshParents()
		throws RemoteException;
	public String getModuser()
		throws RemoteException;
	/**
	 * The flag is a double, not a boolean, and the client passes it through unchanged.
	 */
	public double saveWithAuditLogFlag(double addLogEntryFlag)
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
	public void setSasSupplied(String sasSupplied)
		throws RemoteException;
	public double getUpdateCount()
		throws RemoteException;
	public double getMasterId()
		throws RemoteException;
	public void setMasterId(double id)
		throws RemoteException;
}
