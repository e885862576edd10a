/*
 * Lists the service folder operations as a plain Java interface without the CORBA Object
 * supertype, so an ordinary class can implement the folder behaviour directly. It declares the
 * same methods, in the same order, as SERVICEFOLDERInterface.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.servicefolder;

public interface SERVICEFOLDERInterfaceOperations {

	/**
	 * Contents are returned as byte arrays whose layout is left to the implementation.
	 */
	public byte[] getItems();
	public byte[] getSubfolders();
	public double addItem(org.omg.CORBA.Object item);
	public double addSubfolder(org.omg.CORBA.Object subfolder);
	public double removeItem(org.omg.CORBA.Object item);
	public double removeSubfolder(org.omg.CORBA.Object subfolder);
	public double delete();
	public byte[] duplicate();
	public double saveValues(double dsid);
	public String getName();
	public void setName(String name);
	public String getNotes();
	public void setNotes(String notes);
	public void submitLogEntry(String action, String description);
	public byte[] list();
	public byte[] getURLs();
	public double addURL(org.omg.CORBA.Object url);
	public double removeURL(org.omg.CORBA.Object url);
	public double clearURLs();
	/**
	 * load returns the folder data as bytes, while loadKeepOpen takes an extra dsid and returns
	 * only a double.
	 */
	public byte[] load(double idx);
	public double loadKeepOpen(double idx, double dsid);
	public byte[] getParent();
	public void addParent(org.omg.CORBA.Object parent);
	public void removeParent(org.omg.CORBA.Object parent);
	public double getID();
	public double refresh();
	public double refreshParents();
	public String getModuser();
	public double saveWithAuditLogFlag(double auditLogFlag);
	public double save();
	public double forceSave();
	public String getDeleteFlag();
	public String getCreated();
	public String getModified();
	public String getDeleted();
	public String getSasSupplied();
	public void setSasSupplied(String sasSupplied);
	public double getUpdateCount();
	public double getMasterId();
	public void setMasterId(double masterId);
}
