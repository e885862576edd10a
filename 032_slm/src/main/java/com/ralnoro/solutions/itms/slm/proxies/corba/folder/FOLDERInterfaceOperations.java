/*
 * Lists the folder operations without any CORBA object behaviour, the same set FOLDERInterface
 * declares, so an implementation can supply them apart from the reference type. Items, subfolders,
 * URLs and parents are changed by passing CORBA objects. List-style reads return byte arrays,
 * while saves, loads and counts return doubles.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.folder;

public interface FOLDERInterfaceOperations {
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

	byte[] load(double keyArg);

	/**
	 * Takes both the key and the type code to match as doubles.
	 */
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
