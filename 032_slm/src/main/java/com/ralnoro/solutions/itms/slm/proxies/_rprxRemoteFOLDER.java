/*
 * Remote contract for a folder object, declaring property accessors, operations named load, save,
 * delete and refresh, and membership operations for URLs, items, subfolders and parents. Every
 * method throws RemoteException, so implementations can be called across RMI, and
 * _RemoteConstructor may also throw any Exception.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.rmi.RMIBaseInterface;

public interface _rprxRemoteFOLDER extends RMIBaseInterface
{
	public void _RemoteConstructor() throws java.lang.Exception, java.rmi.RemoteException;
	public java.lang.String getName() throws java.rmi.RemoteException;
	public com.ralnoro.collection.hlist.HListInterface getParent() throws java.rmi.RemoteException;
	public com.ralnoro.collection.hlist.HListInterface load(double p1) throws java.rmi.RemoteException;
	public void setName(java.lang.String p1) throws java.rmi.RemoteException;
	/**
	 * Unlike the URL class, folders also declare list, which returns a list without taking an id.
	 */
	public com.ralnoro.collection.hlist.HListInterface list() throws java.rmi.RemoteException;
	public double save() throws java.rmi.RemoteException;


	public double delete() throws java.rmi.RemoteException;


	public com.ralnoro.collection.hlist.HListInterface duplicate() throws java.rmi.RemoteException;

        /**
         * URL membership uses addURL, removeURL, getURLs and clearURLs; arguments are plain
         * Object, so their type is not checked at compile time.
         */
        public double addURL(java.lang.Object p1)
           throws java.rmi.RemoteException;

        public com.ralnoro.collection.hlist.HListInterface getURLs()
        throws java.rmi.RemoteException;

	/**
	 * Items and subfolders follow the same pattern as URLs, with separate getters, adders and
	 * removers but no clear operation.
	 */
	public com.ralnoro.collection.hlist.HListInterface getItems() throws java.rmi.RemoteException;


	public com.ralnoro.collection.hlist.HListInterface getSubfolders() throws java.rmi.RemoteException;


	public double addItem(java.lang.Object p1) throws java.rmi.RemoteException;


	public double addSubfolder(java.lang.Object p1) throws java.rmi.RemoteException;


	public double removeItem(java.lang.Object p1) throws java.rmi.RemoteException;


	public double removeSubfolder(java.lang.Object p1) throws java.rmi.RemoteException;


	public double saveValues(double p1) throws java.rmi.RemoteException;


	public java.lang.String getNotes() throws java.rmi.RemoteException;


	public void setNotes(java.lang.String p1) throws java.rmi.RemoteException;


	public void submitLogEntry(java.lang.String p1, java.lang.String p2) throws java.rmi.RemoteException;


	public double removeURL(java.lang.Object p1) throws java.rmi.RemoteException;


	public double clearURLs() throws java.rmi.RemoteException;


	/**
	 * Takes two doubles where load takes one, and returns a double rather than a list.
	 */
	public double loadKeepOpen(double p1, double p2) throws java.rmi.RemoteException;


	public void addParent(java.lang.Object p1) throws java.rmi.RemoteException;


	public void removeParent(java.lang.Object p1) throws java.rmi.RemoteException;


	public double getID() throws java.rmi.RemoteException;


	public double refresh() throws java.rmi.RemoteException;


	public double refreshParents() throws java.rmi.RemoteException;


	public java.lang.String getModuser() throws java.rmi.RemoteException;


	public double saveWithAuditLogFlag(double p1) throws java.rmi.RemoteException;


	public double forceSave() throws java.rmi.RemoteException;


	/**
	 * DeleteFlag, Created, Modified, Deleted, ID, Moduser and UpdateCount have no setter in this
	 * interface.
	 */
	public java.lang.String getDeleteFlag() throws java.rmi.RemoteException;


	public java.lang.String getCreated() throws java.rmi.RemoteException;


	public java.lang.String getModified() throws java.rmi.RemoteException;


	public java.lang.String getDeleted() throws java.rmi.RemoteException;


	public java.lang.String getSasSupplied() throws java.rmi.RemoteException;


	public void setSasSupplied(java.lang.String p1) throws java.rmi.RemoteException;


	public double getUpdateCount() throws java.rmi.RemoteException;


	/**
	 * MasterId is the only numeric property with both a getter and a setter here.
	 */
	public double getMasterId() throws java.rmi.RemoteException;


	public void setMasterId(double p1) throws java.rmi.RemoteException;
}
