/*
 * Declares the same methods as CONNECTIONFOLDERInterface but does not extend org.omg.CORBA.Object.
 * A plain Java class can therefore implement the folder's behaviour without being a CORBA object.
 * Methods that change state return a double result. Methods that return collections or copies,
 * such as getItems, list, load and duplicate, return byte arrays instead of typed objects.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.connectionfolder;

public interface CONNECTIONFOLDERInterfaceOperations {
	byte[] getItems();
	byte[] getSubfolders();
	/**
	 * Items and subfolders are given as CORBA object references, while getItems and getSubfolders
	 * return them as byte arrays.
	 */
	double addItem(org.omg.CORBA.Object item);
	double addSubfolder(org.omg.CORBA.Object subfolder);
	double removeItem(org.omg.CORBA.Object item);
	double removeSubfolder(org.omg.CORBA.Object subfolder);
	double delete();
	byte[] duplicate();
	double saveValues(double handle);
	String getName();
	void setName(String name);
	String getNotes();
	void setNotes(String notes);
	void submitLogEntry(String action, String message);
	byte[] list();
	byte[] getURLs();
	double addURL(org.omg.CORBA.Object url);
	double removeURL(org.omg.CORBA.Object url);
	double clearURLs();
	byte[] load(double version);
	double loadKeepOpen(double version, double handle);
	byte[] getParent();
	void addParent(org.omg.CORBA.Object parent);
	void removeParent(org.omg.CORBA.Object parent);
	double getID();
	double refresh();
	double refreshParents();
	String getModuser();
	double saveWithAuditLogFlag(double audit);
	double save();
	double forceSave();
	String getDeleteFlag();
	String getCreated();
	String getModified();
	String getDeleted();
	String getSasSupplied();
	void setSasSupplied(String supplied);
	double getUpdateCount();
	double getMasterId();
	void setMasterId(double id);
}
