/*
 * Declares the remote view of a folder object, whose operations return double and byte[] values or
 * take other CORBA object references as items, subfolders, URLs and parents.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.sourcepdbfolder;

/**
 * Extends org.omg.CORBA.Object, so instances are object references. The same method list is
 * declared again in SOURCEPDBFOLDERInterfaceOperations rather than inherited from it, so a change
 * to one signature has to be made in both.
 */
public interface SOURCEPDBFOLDERInterface
	extends org.omg.CORBA.Object
{

	byte[] getItems();
	byte[] getSubfolders();
	double addItem(org.omg.CORBA.Object inItem);
	double addSubfolder(org.omg.CORBA.Object inSubfolder);
	double removeItem(org.omg.CORBA.Object inItem);
	double removeSubfolder(org.omg.CORBA.Object inSubfolder);
	double delete();
	byte[] duplicate();
	double saveValues(double dsid);
	String getName();
	void setName(String inName);
	String getNotes();
	void setNotes(String innotes);
	void submitLogEntry(String inAction, String inDescription);
	byte[] list();
	byte[] getURLs();
	double addURL(org.omg.CORBA.Object inURL);
	double removeURL(org.omg.CORBA.Object inURL);
	double clearURLs();
	byte[] load(double idx);
	double loadKeepOpen(double idx, double dsid);
	byte[] getParent();
	void addParent(org.omg.CORBA.Object inParent);
	void removeParent(org.omg.CORBA.Object inParent);
	double getID();
	double refresh();
	double refreshParents();
	String getModuser();
	double saveWithAuditLogFlag(double auditLogFlag);
	double save();
	double forceSave();
	String getDeleteFlag();
	String getCreated();
	String getModified();
	String getDeleted();
	String getSasSupplied();
	void setSasSupplied(String inSasSupplied);
	double getUpdateCount();
	double getMasterId();
	void setMasterId(double inMasterId);

}
