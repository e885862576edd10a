/*
 * Declares the remote folder type that client code holds. Because it extends org.omg.CORBA.Object,
 * a value of this type is a CORBA object reference, and calls on it go to the object that
 * reference points to. It declares the same methods as CONNECTIONFOLDERInterfaceOperations. Folder
 * contents, parents and URLs are changed by passing object references, and they are read back as
 * byte arrays.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.connectionfolder;

public interface CONNECTIONFOLDERInterface extends org.omg.CORBA.Object {
	byte[] getItems();
	byte[] getSubfolders();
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
