/*
 * Lists the NAMEDOBJECTInterface operations without the org.omg.CORBA.Object base, so
 * NAMEDOBJECTInterfacePOA can declare them as plain Java methods for a subclass to implement. Each
 * signature matches the one in NAMEDOBJECTInterface.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.namedobject;

/**
 * Interface definition: NAMEDOBJECTInterface.
 */
public interface NAMEDOBJECTInterfaceOperations {
	double saveValues(double resource);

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

	byte[] duplicate();

	double delete();

	byte[] load(double idx);

	double loadKeepOpen(double idx, double dsid);

	byte[] getParent();

	void addParent(org.omg.CORBA.Object inParent);

	void removeParent(org.omg.CORBA.Object inParent);

	double getID();

	double refresh();

	double refreshParents();

	String getModuser();

	/**
	 * The server dispatcher labels this argument auditLogFlag and fills it by position, so the
	 * parameter name here has no effect on the call.
	 */
	double saveWithAuditLogFlag(double inLogEntry);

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

	void setMasterId(double inMstid);
} // interface NAMEDOBJECTInterfaceOperations
