/*
 * Lists the same folder methods as the CORBA interface but does not extend org.omg.CORBA.Object,
 * so a class can implement them without being an object reference itself.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.providerfolder;

public interface PROVIDERFOLDERInterfaceOperations
{
	/**
	 * Collections come back as byte arrays rather than typed sequences, and no element structure
	 * is declared here.
	 */
	byte[] getItems();
	byte[] getSubfolders();
	double addItem(org.omg.CORBA.Object obj);
	double addSubfolder(org.omg.CORBA.Object obj);
	double removeItem(org.omg.CORBA.Object obj);
	double removeSubfolder(org.omg.CORBA.Object obj);
	double delete();
	byte[] duplicate();
	double saveValues(double calc);
	String getName();
	void setName(String arg);
	String getNotes();
	void setNotes(String arg);
	void submitLogEntry(String cat, String txt);
	byte[] list();
	byte[] getURLs();
	double addURL(org.omg.CORBA.Object obj);
	double removeURL(org.omg.CORBA.Object obj);
	double clearURLs();
	/**
	 * Identifiers are passed as double, like the values of getID and getMasterId.
	 */
	byte[] load(double id);
	double loadKeepOpen(double id, double keepOpen);
	byte[] getParent();
	void addParent(org.omg.CORBA.Object obj);
	void removeParent(org.omg.CORBA.Object obj);
	double getID();
	double refresh();
	double refreshParents();
	String getModuser();
	double saveWithAuditLogFlag(double calc);
	double save();
	double forceSave();
	String getDeleteFlag();
	String getCreated();
	String getModified();
	String getDeleted();
	String getSasSupplied();
	void setSasSupplied(String arg);
	double getUpdateCount();
	double getMasterId();
	void setMasterId(double arg);
} // interface PROVIDERFOLDERInterfaceOperations
