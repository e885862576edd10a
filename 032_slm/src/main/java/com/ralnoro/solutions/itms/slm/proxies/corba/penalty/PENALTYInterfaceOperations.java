/*
 * Lists the penalty operations as a plain Java interface with no CORBA base type, so a class can
 * implement them without being a CORBA object. The outage exception tie above takes its own
 * Operations interface as its delegate in the same way. The method set is identical to
 * PENALTYInterface's.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.penalty;

public interface PENALTYInterfaceOperations
{
	public double saveValues(double dsid);

	public void setTerm(java.lang.String inTerm);

	public java.lang.String getTerm();

	public java.lang.String getCurrency();

	public void setCurrency(java.lang.String inCurrency);

	public java.lang.String getAmount();

	public void setAmount(java.lang.String inAmount);

	public double delete();

	public java.lang.String getName();

	public void setName(java.lang.String inName);

	public java.lang.String getNotes();

	public void setNotes(java.lang.String inNotes);

	public void submitLogEntry(java.lang.String inAction, java.lang.String inDescription);

	/**
	 * list, getURLs, duplicate, load and getParent all return byte arrays whose layout this
	 * interface does not describe.
	 */
	public byte[] list();

	public byte[] getURLs();

	public double addURL(org.omg.CORBA.Object inURL);

	public double removeURL(org.omg.CORBA.Object inURL);

	public double clearURLs();

	public byte[] duplicate();

	public byte[] load(double idx);

	/**
	 * loadKeepOpen takes a dsid in addition to the index that load takes, and saveValues also
	 * takes a dsid.
	 */
	public double loadKeepOpen(double idx, double dsid);

	public byte[] getParent();

	public void addParent(org.omg.CORBA.Object inParent);

	public void removeParent(org.omg.CORBA.Object inParent);

	public double getID();

	public double refresh();

	public double refreshParents();

	public java.lang.String getModuser();

	public double saveWithAuditLogFlag(double auditLogFlag);

	public double save();

	public double forceSave();

	public java.lang.String getDeleteFlag();

	public java.lang.String getCreated();

	public java.lang.String getModified();

	public java.lang.String getDeleted();

	public java.lang.String getSasSupplied();

	public void setSasSupplied(java.lang.String inSasSupplied);

	public double getUpdateCount();

	public double getMasterId();

	public void setMasterId(double inMasterId);

}
