/*
 * Declares the operations a client can call on a remote object through its CORBA reference, since
 * the interface extends org.omg.CORBA.Object. The same signatures appear again in
 * SAS_RANGEInterfaceOperations, which the server-side SAS_RANGEInterfacePOA implements. Many
 * members are String getters, several with matching setters. The rest take or return doubles, byte
 * arrays or object references.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.SAS_range;

public interface SAS_RANGEInterface extends org.omg.CORBA.Object {
	double saveValues(double dsid);

	String getColor();

	void setColor(String incolor);

	String getHigh();

	void setHigh(String inhigh);

	String getHighOperator();

	void setHighOperator(String inHighOperator);

	String getLowOperator();

	void setLowOperator(String inLowOperator);

	String getLabel();

	void setLabel(String inlabel);

	String getLow();

	void setLow(String inlow);

	String getScore();

	void setScore(String inscore);

	byte[] load(double idx);

	double loadKeepOpen(double idx, double dsid);

	byte[] getParent();

	void addParent(org.omg.CORBA.Object inParent);

	void removeParent(org.omg.CORBA.Object inParent);

	double getID();

	double refresh();

	double refreshParents();

	String getModuser();

	void submitLogEntry(String inAction, String inDescription);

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

	double delete();

	byte[] duplicate();
}
