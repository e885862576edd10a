/*
 * Declares the operations of a catalog root component. List accessors return HListInterface values
 * for contacts, customers, providers and their folders. The add and remove operations for those
 * items and folders take an untyped Object and return a double. Callers also get the same load,
 * refresh, save, delete and audit-field block that the other component interfaces here declare.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;

public interface PEOPLECATALOGTREEROOTInterface extends ComponentInterface
{
	/**
	 * Interface fields are implicitly public static final, so MODULE_NAME and contextClasspath are
	 * compile-time constants that every implementation shares and that can be read without an
	 * instance.
	 */
	String MODULE_NAME = "com.ralnoro.solutions.itms.slm.proxies.corba.peoplecatalogtreeroot";
	String contextClasspath = "SLMLIB.SLMENV.PEOPLECATALOGTREEROOT.CLASS";
	
	HListInterface loadRoot();
	HListInterface getContacts();
	HListInterface getCustomers();
	HListInterface getProviders();
	double addContact(Object contact);
	double addCustomer(Object customer);
	double addProvider(Object provider);
	double removeCustomer(Object customer);
	double removeContact(Object contact);
	double removeProvider(Object provider);
	double addCustomerFolder(Object folder);
	double addProviderFolder(Object folder);
	double addContactFolder(Object folder);
	HListInterface getCustomerFolders();
	HListInterface getProviderFolders();
	HListInterface getContactFolders();
	double removeCustomerFolder(Object folder);
	double removeProviderFolder(Object folder);
	double removeContactFolder(Object folder);
	HListInterface load(double id);
	/**
	 * loadKeepOpen takes two doubles and returns a double, while load takes one double and returns
	 * an HListInterface, so the two differ in result shape as well as arity.
	 */
	double loadKeepOpen(double id, double keepOpen);
	HListInterface getParent();
	void addParent(Object parent);
	void removeParent(Object parent);
	double getID();
	double refresh();
	double refreshParents();
	String getModuser();
	void submitLogEntry(String logType, String logText);
	double saveValues(double flag);
	double saveWithAuditLogFlag(double flag);
	double save();
	double forceSave();
	String getDeleteFlag();
	String getCreated();
	String getModified();
	String getDeleted();
	String getSasSupplied();
	void setSasSupplied(String sasSupplied);
	double getUpdateCount();
	double getMasterId();
	void setMasterId(double masterId);
	double delete();
	HListInterface duplicate();
}
