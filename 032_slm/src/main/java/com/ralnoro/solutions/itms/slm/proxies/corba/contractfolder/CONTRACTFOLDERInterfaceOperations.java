/*
 * Lists the folder operations as a plain Java interface that, unlike CONTRACTFOLDERInterface, does
 * not extend org.omg.CORBA.Object, so a class can implement them without being a CORBA object. Its
 * members match CONTRACTFOLDERInterface one for one and in the same order.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contractfolder;

public interface CONTRACTFOLDERInterfaceOperations {
	public byte[] getItems();
	public byte[] getSubfolders();
	public double addItem(org.omg.CORBA.Object object);
	public double addSubfolder(org.omg.CORBA.Object object);
	public double removeItem(org.omg.CORBA.Object object);
	public double removeSubfolder(org.omg.CORBA.Object object);
	public double delete();
	public byte[] duplicate();
	/**
	 * Four save forms exist: saveValues and saveWithAuditLogFlag take a double, while save and
	 * forceSave take none, and all four return a double.
	 */
	public double saveValues(double value);
	public String getName();
	public void setName(String value);
	public String getNotes();
	public void setNotes(String value);
	public void submitLogEntry(String first, String second);
	public byte[] list();
	public byte[] getURLs();
	public double addURL(org.omg.CORBA.Object object);
	public double removeURL(org.omg.CORBA.Object object);
	public double clearURLs();
	/**
	 * load takes the id as a double and returns a byte[], while loadKeepOpen takes a second double
	 * and returns a double.
	 */
	public byte[] load(double id);
	public double loadKeepOpen(double id, double keepOpen);
	public byte[] getParent();
	public void addParent(org.omg.CORBA.Object object);
	public void removeParent(org.omg.CORBA.Object object);
	public double getID();
	public double refresh();
	public double refreshParents();
	public String getModuser();
	public double saveWithAuditLogFlag(double value);
	public double save();
	public double forceSave();
	public String getDeleteFlag();
	public String getCreated();
	public String getModified();
	public String getDeleted();
	public String getSasSupplied();
	public void setSasSupplied(String value);
	public double getUpdateCount();
	public double getMasterId();
	public void setMasterId(double value);
}
