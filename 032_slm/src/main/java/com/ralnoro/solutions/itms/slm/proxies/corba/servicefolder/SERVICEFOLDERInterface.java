/*
 * Declares the remote operations of a service folder object as a CORBA object type. Callers read
 * its items, subfolders, URLs and parent as byte arrays and add or remove members by object
 * reference. They can also load, save, delete and log actions on the folder. The method list
 * matches SERVICEFOLDERInterfaceOperations exactly, with org.omg.CORBA.Object added as the
 * supertype so references can be narrowed and passed through the ORB.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.servicefolder;

/**
 * Interface definition: SERVICEFOLDERInterface.
 */

public interface SERVICEFOLDERInterface
       extends org.omg.CORBA.Object
{    
	public byte[] getItems();
	public byte[] getSubfolders();
	/**
	 * Members are passed as untyped CORBA object references, and the result comes back as a double
	 * rather than a typed status.
	 */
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
