/*
 * Lists the operations a server object must implement; CREDITInterfacePOA implements it
 * abstractly, and its invoke method decodes each incoming request and calls the matching method
 * here, while CREDITInterface repeats the same signatures for clients. Parameters are only string,
 * double or object references, and results are string, double, byte array or nothing, which fixes
 * how the skeleton marshals them.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.credit;

/**
 * Interface definition: CREDITInterface.
 */

public interface CREDITInterfaceOperations {
	double saveValues(double dsid);

	void setTerm(String interm);

	String getTerm();

	String getCurrency();

	void setCurrency(String incurrency);

	String getAmount();

	void setAmount(String inAmount);

	double delete();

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
