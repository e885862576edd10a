package com.ralnoro.solutions.itms.slm.proxies.corba.contractpdbfolder;

/**
 * Interface definition: CONTRACTPDBFOLDERInterface.
 */

public interface CONTRACTPDBFOLDERInterfaceOperations
{
	/**
	* Attribute ITEMS
	*/
	public byte[] getItems();

	/**
	* Attribute SUBFOLDERS
	*/
	public byte[] getSubfolders();

	/**
	* Operation addItem
	*/
	public double addItem(org.omg.CORBA.Object item);

	/**
	* Operation addSubfolder
	*/
	public double addSubfolder(org.omg.CORBA.Object subfolder);

	/**
	* Operation removeItem
	*/
	public double removeItem(org.omg.CORBA.Object item);

	/**
	* Operation removeSubfolder
	*/
	public double removeSubfolder(org.omg.CORBA.Object subfolder);

	/**
	* Operation delete
	*/
	public double delete();

	/**
	* Operation duplicate
	*/
	public byte[] duplicate();

	/**
	* Operation saveValues
	*/
	public double saveValues(double sopt1);

	/**
	* Attribute NAME
	*/
	public String getName();

	/**
	* Attribute NAME
	*/
	public void setName(String name);

	/**
	* Attribute NOTES
	*/
	public String getNotes();

	/**
	* Attribute NOTES
	*/
	public void setNotes(String notes);

	/**
	* Operation submitLogEntry
	*/
	public void submitLogEntry(String type,String text);

	/**
	* Operation list
	*/
	public byte[] list();

	/**
	* Attribute URLS
	*/
	public byte[] getURLs();

	/**
	* Operation addURL
	*/
	public double addURL(org.omg.CORBA.Object url);

	/**
	* Operation removeURL
	*/
	public double removeURL(org.omg.CORBA.Object url);

	/**
	* Operation clearURLs
	*/
	public double clearURLs();

	/**
	* Operation load
	*/
	public byte[] load(double id);

	/**
	* Operation loadKeepOpen
	*/
	public double loadKeepOpen(double id,double hold);

	/**
	* Operation getParent
	*/
	public byte[] getParent();

	/**
	* Operation addParent
	*/
	public void addParent(org.omg.CORBA.Object parent);

	/**
	* Operation removeParent
	*/
	public void removeParent(org.omg.CORBA.Object parent);

	/**
	* Attribute ID
	*/
	public double getID();

	/**
	* Operation refresh
	*/
	public double refresh();

	/**
	* Operation refreshParents
	*/
	public double refreshParents();

	/**
	* Attribute MODUSER
	*/
	public String getModuser();

	/**
	* Operation saveWithAuditLogFlag
	*/
	public double saveWithAuditLogFlag(double ialc);

	/**
	* Operation save
	*/
	public double save();

	/**
	* Operation forceSave
	*/
	public double forceSave();

	/**
	* Attribute DELETEFLAG
	*/
	public String getDeleteFlag();

	/**
	* Attribute CREATED
	*/
	public String getCreated();

	/**
	* Attribute MODIFIED
	*/
	public String getModified();

	/**
	* Attribute DELETED
	*/
	public String getDeleted();

	/**
	* Attribute SASSUPPLIED
	*/
	public String getSasSupplied();

	/**
	* Attribute SASSUPPLIED
	*/
	public void setSasSupplied(String SASSUPPLIED);

	/**
	* Attribute UPDATECOUNT
	*/
	public double getUpdateCount();

	/**
	* Attribute MASTERID
	*/
	public double getMasterId();

	/**
	* Attribute MASTERID
	*/
	public void setMasterId(double MASTERID);



}
