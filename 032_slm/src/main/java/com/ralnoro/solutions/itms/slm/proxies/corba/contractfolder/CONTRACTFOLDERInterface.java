/*
 * Declares the CORBA object type for folder references. It extends org.omg.CORBA.Object, so a
 * reference of this type can be passed wherever a CORBA object is expected.
 * CONTRACTFOLDERInterfaceHelper narrows generic references to this type by wrapping them in
 * _portable_stub_CONTRACTFOLDERInterface instances.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contractfolder;

/**
 * The method list repeats CONTRACTFOLDERInterfaceOperations member for member and in the same
 * order. A change to one has to be copied to the other.
 */
public interface CONTRACTFOLDERInterface extends org.omg.CORBA.Object {
	/**
	 * Items and subfolders come back as byte[] and are added or removed one at a time by CORBA
	 * object reference. Each change returns a double.
	 */
	public byte[] getItems();
	public byte[] getSubfolders();
	public double addItem(org.omg.CORBA.Object object);
	public double addSubfolder(org.omg.CORBA.Object object);
	public double removeItem(org.omg.CORBA.Object object);
	public double removeSubfolder(org.omg.CORBA.Object object);
	public double delete();
	public byte[] duplicate();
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
