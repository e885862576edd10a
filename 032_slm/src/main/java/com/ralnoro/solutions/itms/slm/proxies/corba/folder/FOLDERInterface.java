/*
 * Declares a folder reference that is also a CORBA object, so callers reach its operations through
 * the ORB. Its operations match FOLDERInterfaceOperations one for one. Items, subfolders, URLs and
 * parents are added or removed by passing other CORBA objects. List-style results come back as raw
 * byte arrays, and most status results come back as doubles.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.folder;

public interface FOLDERInterface
		extends org.omg.CORBA.Object {
	byte[] getItems();

	byte[] getSubfolders();

	double addItem(org.omg.CORBA.Object itemArg);

	double addSubfolder(org.omg.CORBA.Object folderArg);

	double removeItem(org.omg.CORBA.Object itemArg);

	double removeSubfolder(org.omg.CORBA.Object folderArg);

	double delete();

	byte[] duplicate();

	double saveValues(double saveRels);

	String getName();

	void setName(String name);

	String getNotes();

	void setNotes(String notes);

	void submitLogEntry(String logText, String logLevel);

	byte[] list();

	byte[] getURLs();

	double addURL(org.omg.CORBA.Object URLarg);

	double removeURL(org.omg.CORBA.Object URLarg);

	double clearURLs();

	/**
	 * The key is passed as a double, as are the key and type code in loadKeepOpen below.
	 */
	byte[] load(double keyArg);

	double loadKeepOpen(double keyArg, double matchTypecode);

	byte[] getParent();

	void addParent(org.omg.CORBA.Object parentArg);

	void removeParent(org.omg.CORBA.Object parentArg);

	double getID();

	double refresh();

	double refreshParents();

	String getModuser();

	double saveWithAuditLogFlag(double add_log_level);

	double save();

	double forceSave();

	String getDeleteFlag();

	String getCreated();

	String getModified();

	String getDeleted();

	String getSasSupplied();

	void setSasSupplied(String sasSupplied);

	double getUpdateCount();

	double getMasterId();

	void setMasterId(double m_id);
}
