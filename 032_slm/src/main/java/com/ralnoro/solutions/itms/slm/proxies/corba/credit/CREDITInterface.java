/*
 * Declares the reference type clients hold for a remote object: extending org.omg.CORBA.Object
 * lets CREDITInterfaceHelper.narrow return it for an ORB reference, and it repeats the operations
 * of CREDITInterfaceOperations, which the server skeleton implements. Calls go through a stub
 * created by the helper; identifiers and counts travel as double and collections as byte arrays.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.credit;

/**
 * Interface definition: CREDITInterface.
 */

public interface CREDITInterface extends org.omg.CORBA.Object {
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

	/**
	 * Byte-array results are sent by the skeleton as an octet sequence rather than a primitive
	 * value.
	 */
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
