/*
 * Lists the folder operations without extending org.omg.CORBA.Object, so an ordinary class can
 * implement them. The sourcepdb tie class shows this pattern, taking its counterpart
 * SOURCEPDBInterfaceOperations as its delegate type. The methods match SOURCEPDBFOLDERInterface
 * name for name.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.sourcepdbfolder;

/**
 * Keep this list in step with SOURCEPDBFOLDERInterface, since neither type extends the other.
 */
public interface SOURCEPDBFOLDERInterfaceOperations
{
	/**
	 * Items and subfolders come back as byte arrays, while addItem, addSubfolder and the removals
	 * take object references and return a double.
	 */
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
