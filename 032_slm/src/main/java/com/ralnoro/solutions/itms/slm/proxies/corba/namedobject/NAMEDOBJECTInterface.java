package com.ralnoro.solutions.itms.slm.proxies.corba.namedobject;

/**
 * Remote view of a named object record; every call below is a CORBA invocation on a server object,
 * reached through a stub from NAMEDOBJECTInterfaceHelper.narrow or read. Record identifiers
 * (DSIDs), flags and counts all travel as IDL double, so callers compare and pass them as doubles,
 * not as ints or longs. Results of list, getURLs, duplicate, load and getParent come back as raw
 * octet sequences that the caller must decode itself; this interface gives no format for them.
 * Most mutators return a double result code rather than throwing, so a caller that ignores the
 * return value cannot tell success from failure. The method set here must stay in step with
 * NAMEDOBJECTInterfaceOperations and with the operation names dispatched in
 * NAMEDOBJECTInterfacePOA, because the server looks each call up by its exact name.
 */
public interface NAMEDOBJECTInterface extends org.omg.CORBA.Object {

	/**
	 * Saves the values of this instance for the given DSID.
	 * 
	 * @param resource the DSID the values belong to
	 * 
	 * @return the result of the save
	 */
	double saveValues(double resource);

	/**
	 * This attribute is the name of this instance
	 * 
	 * <p>
	 * <em>Property returned via getName</em>
	 * </p>
	 * 
	 * @return the object instance name
	 */
	String getName();

	/**
	 * This attribute is the name of this instance
	 * 
	 * <p>
	 * <em>Property save via setName</em>
	 * </p>
	 * 
	 * @param inName the object instance name
	 */
	void setName(String inName);

	/**
	 * notes associated with the instance
	 * 
	 * <p>
	 * <em>Property returned via getNotes</em>
	 * </p>
	 * 
	 * @return the object instance notes
	 */
	String getNotes();

	/**
	 * notes associated with the instance
	 * 
	 * <p>
	 * <em>Property save via setNotes</em>
	 * </p>
	 * 
	 * @param innotes the object instance notes
	 */
	void setNotes(String innotes);

	/**
	 * This method creates a new entry in the log for this instance
	 * 
	 * @param inAction      short string description of the action being logged
	 * @param inDescription long string describing the action being logged
	 */
	void submitLogEntry(String inAction, String inDescription);

	/**
	 * lists all instance data
	 * 
	 * @return the instance data as a byte array
	 */
	byte[] list();

	/**
	 * lists all URLs for the instance
	 * 
	 * @return the URLs as a byte array
	 */
	byte[] getURLs();

	/**
	 * Add a new URL for the instance
	 * 
	 * @param inURL CORBA reference to the URL object to be added
	 * 
	 * @return double identifying the URL added
	 */
	double addURL(org.omg.CORBA.Object inURL);

	/**
	 * Remove a URL for the instance
	 * 
	 * @param inURL CORBA reference to the URL object to be removed
	 * 
	 * @return returns double identifying the URL removed
	 */
	double removeURL(org.omg.CORBA.Object inURL);

	/**
	 * Removes all URLs for the instance
	 * 
	 * @return the result of the removal
	 */
	double clearURLs();

	/**
	 * returns an array of bytes with the copy of this instance
	 * 
	 * <p>
	 * Use this method to create a copy of this instance
	 * </p>
	 * 
	 * @return an array of bytes with the copy of this instance
	 */
	byte[] duplicate();

	/**
	 * deletes this instance
	 * 
	 * <p>
	 * Use this method to mark this instance for deletion.
	 * </p>
	 * 
	 * @return the result of the deletion
	 */
	double delete();

	/**
	 * Loads the object with DSID "idx"
	 * 
	 * <p>
	 * use this method to load the instance with DSID "idx" into this instance.
	 * </p>
	 * 
	 * @param idx DSID of the object to be loaded
	 * 
	 * @return byte array containing the loaded object
	 */
	byte[] load(double idx);

	/**
	 * Loads the object with DSID "idx" keeping it open
	 * 
	 * @param idx  DSID of the object to be loaded
	 * @param dsid DSID of the object to be kept open
	 * 
	 * @return the result of the load
	 */
	double loadKeepOpen(double idx, double dsid);

	/**
	 * returns the byte array for the parent of this instance.
	 * 
	 * @return byte array containing the parent of this instance
	 */
	byte[] getParent();

	/**
	 * Adds a CORBA reference of the parent object for this instance.
	 * 
	 * @param inParent CORBA reference for the parent of this instance
	 */
	void addParent(org.omg.CORBA.Object inParent);

	/**
	 * removes a given CORBA reference of the parent object for this instance.
	 * 
	 * @param inParent CORBA reference to be removed for the parent of this instance
	 */
	void removeParent(org.omg.CORBA.Object inParent);

	/**
	 * returns the instance DSID
	 * 
	 * @return double instance DSID
	 */
	double getID();

	/**
	 * refresh the memory contents for this instance
	 * 
	 * @return the result of the refresh
	 */
	double refresh();

	/**
	 * refresh the memory contents for the parent for this instance
	 * 
	 * @return the result of the refresh
	 */
	double refreshParents();

	/**
	 * returns the user name that modified this instance
	 * 
	 * @return the modifying user name
	 */
	String getModuser();

	/**
	 * saves all changes for this instance with the option of logging the action
	 * 
	 * @param inLogEntry flag indicating whether an audit log entry is to be
	 *                   created
	 * 
	 * @return the result of the save
	 */
	double saveWithAuditLogFlag(double inLogEntry);

	/**
	 * saves all changes for this instance
	 * 
	 * @return the result of the save
	 */
	double save();

	/**
	 * saves all changes for this instance, forcing the save
	 * 
	 * @return the result of the save
	 */
	double forceSave();

	/**
	 * returns the delete flag set for the instance
	 * 
	 * <p>
	 * use this method to find if the instance is marked for deletion
	 * </p>
	 * 
	 * @return the deletion flag value
	 */
	String getDeleteFlag();

	/**
	 * returns the date the instance was created on the backing store
	 * 
	 * @return a String containing the date
	 */
	String getCreated();

	/**
	 * returns the date the instance was modified
	 * 
	 * @return a String containing the date
	 */
	String getModified();

	/**
	 * returns the date the instance was deleted or marked for deletion
	 * 
	 * @return a String containing the date
	 */
	String getDeleted();

	/**
	 * Denotes if this record was sas supplied
	 * 
	 * @return the SAS supplied indicator
	 */
	String getSasSupplied();

	/**
	 * setter method to set if the record was SAS supplied
	 *
	 * @param inSasSupplied the SAS supplied indicator
	 */
	void setSasSupplied(String inSasSupplied);

	/**
	 * returns the number of times the instance was updated
	 * 
	 * @return the number of times this instance has been updated
	 */
	double getUpdateCount();

	/**
	 * returns dsid of the master object when record is an instance
	 * 
	 * @return double holding master DSID
	 */
	double getMasterId();

	/**
	 * setter method to set dsid of master object when record is an instance
	 *
	 * @param inMstid holding master DSID
	 */
	void setMasterId(double inMstid);
}
