package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;

/**
The CONNECTIONFOLDER class defines an object container for CONNECTION objects.
The primary method of a CONNECTIONFOLDER is container management.
The methods are:
 Delete - Removes the folder from the CCM.
 Duplicate - Creates a new instance of the specified folder.
 addItem - Adds a CONNECTION object to the folder.
 removeItem - Removes a CONNECTION object from the folder.
 addSubfolder - Adds a CONNECTIONFOLDER object to the folder.
 removeSubfolder - Removes a CONNECTIONFOLDER object from the folder.
*/
public interface CONNECTIONFOLDERInterface extends ComponentInterface
{
	//	Class identifiers
	public static final String MODULE_NAME = "com.ralnoro.solutions.itms.slm.proxies.corba.connectionfolder";
	/**
	 * This value is a dotted four-level name, not a Java classpath entry; it stays paired with
	 * MODULE_NAME above.
	 */
	public static final String contextClasspath = "SLMLIB.SLMENV.CONNECTIONFOLDER.CLASS";
	//	Methods


	/**
* Returns a <code>HLIST</code> which is a list of the CONNECTION objects in the folder
	 * @return com.ralnoro.collection.hlist.HListInterface 
	 */
HListInterface getItems(  ) ;

	/**
* Returns a <code>HLIST</code> which is a list of the CONNECTIONFOLDER objects contained in the folder.
	 * @return com.ralnoro.collection.hlist.HListInterface 
	 */
HListInterface getSubfolders(  ) ;

	/**
* Adds a CONNECTION object to the folder.
	 * @param connection Connection to add
	 * @return double 
	 */
double addItem(     Object connection ) ;

	/**
* Adds a CONNECTIONFOLDER object to the folder.
	 * @param folder Folder to add
	 * @return double 
	 */
double addSubfolder(     Object folder ) ;

	/**
* Removes a CONNECTION object from the folder.
	 * @param connection Connection to remove
	 * @return double 
	 */
double removeItem(     Object connection ) ;

	/**
* Removes a CONNECTIONFOLDER object from the folder.
	 * @param folder Folder to remove
	 * @return double 
	 */
double removeSubfolder(     Object folder ) ;

	/**
* Deletes this object.
	 * @return double 
	 */
double delete(  ) ;

	/**
* Creates a new instance of a CONNECTIONFOLDER object.
	 * @return com.ralnoro.collection.hlist.HListInterface 
	 */
HListInterface duplicate(  ) ;

	/**
* This method saves certain values of an object.
	 * @param saveOptions Flag indicating all values to save (-1) or only changed values (0)
	 * @return double 
	 */
double saveValues(     double saveOptions ) ;

	/**
* Name of this object in the CCM.
	 * @return String 
	 */
String getName(  ) ;

	/**
* Name of this object in the CCM.
	 * @param newName 
	 */
void setName(     String newName ) ;

	/**
* Optional text description of this object.
	 * @return String 
	 */
String getNotes(  ) ;

	/**
* Optional text description of this object.
	 * @param _notes 
	 */
void setNotes(     String _notes ) ;

	/**
* This method makes an entry into the CARLOGS table for this object.
	 * @param type The type of log entry to make.
	 * @param notes The text description of this log entry.
	 */
void submitLogEntry(     String type,    String notes ) ;

	/**
* List the contents of this object.
	 * @return com.ralnoro.collection.hlist.HListInterface 
	 */
HListInterface list(  ) ;

	/**
* Retrieve the URL's of this objects children.
	 * @return com.ralnoro.collection.hlist.HListInterface 
	 */
HListInterface getURLs(  ) ;

	/**
* Add a URL to this object's children.
	 * @param URL 
	 * @return double 
	 */
double addURL(     Object URL ) ;

	/**
* Remove a URL from this object's children.
	 * @param URL 
	 * @return double 
	 */
double removeURL(     Object URL ) ;

	/**
* Remove all URL's from this object's children.
	 * @return double 
	 */
double clearURLs(  ) ;

	/**
* Load an object.
	 * @param ID 
	 * @return com.ralnoro.collection.hlist.HListInterface 
	 */
HListInterface load(     double ID ) ;

	/**
* Load an object and keep it opened
	 * @param ID 
	 * @param Unused 
	 * @return double 
	 */
double loadKeepOpen(     double ID,    double Unused ) ;

	/**
* Retrieve the URL's of this objects parents.
	 * @return com.ralnoro.collection.hlist.HListInterface 
	 */
HListInterface getParent(  ) ;

	/**
* Add a URL to this object's parents.
	 * @param URL 
	 */
void addParent(     Object URL ) ;

	/**
* Remove a URL from this object's parents.
	 * @param URL 
	 */
void removeParent(     Object URL ) ;

	/**
* ID of this object in the CCM.
	 * @return double 
	 */
double getID(  ) ;

	/**
* Reload an object from the CCM
	 * @return double 
	 */
double refresh(  ) ;

	/**
* Reload an object's parents from the CCM
	 * @return double 
	 */
double refreshParents(  ) ;

	/**
* Userid of object owner in CCM.
	 * @return String 
	 */
String getModuser(  ) ;

	/**
* Save this object to the CCM with control over whether to insert an audit log entry.
	 * @param insertAuditLog Insert audit log entry if 1
	 * @return double 
	 */
double saveWithAuditLogFlag(     double insertAuditLog ) ;

	/**
* Save this object to the CCM.
	 * @return double 
	 */
double save(  ) ;

	/**
* Force a save of this object to the CCM.
	 * @return double 
	 */
double forceSave(  ) ;

	/**
* Delete Flag for this object
	 * @return String 
	 */
String getDeleteFlag(  ) ;

	/**
* DATE on which this object was created
	 * @return String 
	 */
String getCreated(  ) ;

	/**
* DATE on which this object was last modified
	 * @return String 
	 */
String getModified(  ) ;

	/**
* DATE on which this object was deleted
	 * @return String 
	 */
String getDeleted(  ) ;

	/**
* Sas Supplied Flag for this object
	 * @return String 
	 */
String getSasSupplied(  ) ;

	/**
* Sas Supplied Flag for this object
	 * @param SasSupplied 
	 */
void setSasSupplied(     String SasSupplied ) ;

	/**
* Number of times this object has been updated since creation.
	 * @return double 
	 */
double getUpdateCount(  ) ;

	/**
* ID of the master object
	 * @return double 
	 */
double getMasterId(  ) ;

	/**
* ID of the master object
	 * @param Id 
	 */
void setMasterId(     double Id ) ;


}
