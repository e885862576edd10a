/*
 * Lists the remote object's operations without any CORBA base type, so SAS_RANGEInterfacePOA can
 * implement them as plain Java methods that its invoke dispatcher calls. Each signature matches
 * one in SAS_RANGEInterface and one name in the dispatcher's method table. Adding, renaming or
 * retyping an operation therefore means changing all three places together.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.SAS_range;

public interface SAS_RANGEInterfaceOperations {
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
