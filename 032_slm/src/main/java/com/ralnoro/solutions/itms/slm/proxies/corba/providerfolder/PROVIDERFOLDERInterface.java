/*
 * Declares the operations of a provider folder as a CORBA object type, so a reference obtained
 * through the helper's narrow can be called like a local object. The methods exchange only
 * doubles, strings, byte arrays and CORBA object references, and the layout of the byte arrays is
 * not defined here.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.providerfolder;

public interface PROVIDERFOLDERInterface
	extends org.omg.CORBA.Object
{
	byte[] getItems();
	byte[] getSubfolders();
	/**
	 * Items, subfolders, parents and URLs are passed as plain CORBA object references, so any
	 * reference compiles here, not only folder types.
	 */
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
} // interface PROVIDERFOLDERInterface
