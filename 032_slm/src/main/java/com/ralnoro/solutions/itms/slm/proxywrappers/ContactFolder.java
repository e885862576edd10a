/*
 * Wraps a remote folder that holds contacts and nested folders. Listing and adding go through the
 * inherited reflective helpers getAssociation and invokeMethod, which declare the checked SLM
 * exceptions, while removal calls the CONTACTFOLDERInterface proxy directly and declares none.
 * Each wrapper class and the Object parameter type are loaded on first use and cached in static
 * fields shared by all instances.
 */
package com.ralnoro.solutions.itms.slm.proxywrappers;

import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.EnvironmentIOException;
import com.ralnoro.solutions.itms.slm.ObjectNotSavedException;
import com.ralnoro.solutions.itms.slm.SLMInternalException;
import com.ralnoro.solutions.itms.slm.proxies.CONTACTFOLDERInterface;

import java.util.List;

public class ContactFolder extends NamedObject {

	//
	// Initialize static vars by loading their classes
	//
	private static Class proxyClass = (ContactFolder.contactFolderInterfaceClass == null) ? (ContactFolder.contactFolderInterfaceClass = loadClass("com.ralnoro.solutions.itms.slm.proxies.CONTACTFOLDERInterface")) : ContactFolder.contactFolderInterfaceClass;
	/**
	 * Set from getProxy in each constructor; only the remove methods use it.
	 */
	private CONTACTFOLDERInterface contactFolderInterface = null;
	
	//
	// Cached classes used in reflection methods in this class
	//
	static Class contactFolderInterfaceClass;
	static Class contactClass;
	static Class contactFolderClass;
	/**
	 * Shared by both add methods as the type passed to invokeMethod together with the argument's
	 * proxy.
	 */
	static Class objectClass;  
	public ContactFolder(Connection con) {
		super(con, proxyClass);
		contactFolderInterface = (CONTACTFOLDERInterface)getProxy();
	}
	
	public ContactFolder(Connection con, Double objID) {
		super(con, proxyClass, objID);
		contactFolderInterface = (CONTACTFOLDERInterface)getProxy();
	}
	/**
	  * Gets Contacts held by this ContactFolder
	  * @return List of Contacts
	  * @throws SLMInternalException if method fails because of general errors
	  * @throws EnvironmentIOException if method fails due to communication errors
	  * @throws ObjectNotSavedException if parent object does not exist in Environment
	 */
	public List getContacts() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
		// The items association comes back as Contact wrappers, in whatever order getAssociation
		// returns them for "getItems".
		return(getAssociation("getItems", contactClass = (contactClass != null) ? contactClass : (contactClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.Contact"))));
	}
	/**
	  * Gets subfolders of this ContactFolder
	  * @return List of ContactFolders
	  * @throws SLMInternalException if method fails because of general errors
	  * @throws EnvironmentIOException if method fails due to communication errors
	  * @throws ObjectNotSavedException if parent object does not exist in Environment
	 */
	public List getContactFolders() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
		// Subfolders come back as ContactFolder wrappers, so a folder tree can be walked by
		// calling this again on each result.
		return(getAssociation("getSubfolders", contactFolderClass = (contactFolderClass != null) ? contactFolderClass : (contactFolderClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.ContactFolder"))));
	}
	/**
	  * Adds a subfolder to this ContactFolder
	  * @param contactFolder subfolder to add
	  * @throws SLMInternalException if method fails because of general errors
	  * @throws EnvironmentIOException if method fails due to communication errors
	  * @throws ObjectNotSavedException if parent object does not exist in Environment
	 */
	public void addContactFolder(ContactFolder contactFolder) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
		// contactFolder must be non-null, since getProxy is called on it first; what is sent is
		// its proxy, not the wrapper itself.
		invokeMethod("addSubfolder", contactFolder.getProxy(), objectClass = (objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object")));
	}
	/**
	  * Adds a Contact to this ContactFolder
	  * @param contact Contact to add
	  * @throws SLMInternalException if method fails because of general errors
	  * @throws EnvironmentIOException if method fails due to communication errors
	  * @throws ObjectNotSavedException if parent object does not exist in Environment
	 */
	public void addContact(Contact contact) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
		// Same shape as addContactFolder, targeting the remote "addItem" method with the contact's
		// proxy.
		invokeMethod("addItem", contact.getProxy(), objectClass = (objectClass != null) ? objectClass : (objectClass = loadClass("java.lang.Object")));
	}
	/**
	  * Removes a subfolder relationship
	  * @param contactFolder Subfolder relationship to remove
	 */
	public void removeContactFolder(ContactFolder contactFolder) {
		// Bypasses invokeMethod and calls the proxy directly, which is why none of the checked SLM
		// exceptions are declared here.
		contactFolderInterface.removeSubfolder(contactFolder.getProxy());
	}
	/**
	  * Removes a item relationship
	  * @param contact Contact relationship to remove
	 */
	public void removeContact(Contact contact) {
		contactFolderInterface.removeItem(contact.getProxy());
	}
	/**
	  * @param sClass name of the class to load
	  * @return loaded class
	  * @throws NoClassDefFoundError
	  * <p>This is a utility method used during initialization of static fields.
	 */
	static Class loadClass(String sClass) {
		// A missing class surfaces as NoClassDefFoundError, so if the proxy interface cannot be
		// found the static initializer above fails and this class cannot be used.
		try {
			return(Class.forName(sClass));
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		} 
	}
}
