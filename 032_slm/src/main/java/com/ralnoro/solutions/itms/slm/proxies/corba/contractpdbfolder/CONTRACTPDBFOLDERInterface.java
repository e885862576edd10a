package com.ralnoro.solutions.itms.slm.proxies.corba.contractpdbfolder;

/**
 * Interface definition: CONTRACTPDBFOLDERInterface.
 */

public interface CONTRACTPDBFOLDERInterface extends org.omg.CORBA.Object
{
	/**
	* Attribute ITEMS
	*/
	byte[] getItems();

	/**
	* Attribute SUBFOLDERS
	*/
	byte[] getSubfolders();

	/**
	* Operation addItem
	*/
	double addItem(org.omg.CORBA.Object item);

	/**
	* Operation addSubfolder
	*/
	double addSubfolder(org.omg.CORBA.Object subfolder);

	/**
	* Operation removeItem
	*/
	double removeItem(org.omg.CORBA.Object item);

	/**
	* Operation removeSubfolder
	*/
	double removeSubfolder(org.omg.CORBA.Object subfolder);

	/**
	* Operation delete
	*/
	double delete();

	/**
	* Operation duplicate
	*/
	byte[] duplicate();

	/**
	* Operation saveValues
	*/
	double saveValues(double sopt1);

	/**
	* Attribute NAME
	*/
	String getName();

	/**
	* Attribute NAME
	*/
	void setName(String name);

	/**
	* Attribute NOTES
	*/
	String getNotes();

	/**
	* Attribute NOTES
	*/
	void setNotes(String notes);

	/**
	* Operation submitLogEntry
	*/
	void submitLogEntry(String type,String text);

	/**
	* Operation list
	*/
	byte[] list();

	/**
	* Attribute URLS
	*/
	byte[] getURLs();

	/**
	* Operation addURL
	*/
	double addURL(org.omg.CORBA.Object url);

	/**
	* Operation removeURL
	*/
	double removeURL(org.omg.CORBA.Object url);

	/**
	* Operation clearURLs
	*/
	double clearURLs();

	/**
	* Operation load
	*/
	byte[] load(double id);

	/**
	* Operation loadKeepOpen
	*/
	double loadKeepOpen(double id,double hold);

	/**
	* Operation getParent
	*/
	byte[] getParent();

	/**
	* Operation addParent
	*/
	void addParent(org.omg.CORBA.Object parent);

	/**
	* Operation removeParent
	*/
	void removeParent(org.omg.CORBA.Object parent);

	/**
	* Attribute ID
	*/
	double getID();

	/**
	* Operation refresh
	*/
	double refresh();

	/**
	* Operation refreshParents
	*/
	double refreshParents();

	/**
	* Attribute MODUSER
	*/
	String getModuser();

	/**
	* Operation saveWithAuditLogFlag
	*/
	double saveWithAuditLogFlag(double ialc);

	/**
	* Operation save
	*/
	double save();

	/**
	* Operation forceSave
	*/
	double forceSave();

	/**
	* Attribute DELETEFLAG
	*/
	String getDeleteFlag();

	/**
	* Attribute CREATED
	*/
	String getCreated();

	/**
	* Attribute MODIFIED
	*/
	String getModified();

	/**
	* Attribute DELETED
	*/
	String getDeleted();

	/**
	* Attribute SASSUPPLIED
	*/
	String getSasSupplied();

	/**
	* Attribute SASSUPPLIED
	*/
	void setSasSupplied(String SASSUPPLIED);

	/**
	* Attribute UPDATECOUNT
	*/
	double getUpdateCount();

	/**
	* Attribute MASTERID
	*/
	double getMasterId();

	/**
	* Attribute MASTERID
	*/
	void setMasterId(double MASTERID);



}
