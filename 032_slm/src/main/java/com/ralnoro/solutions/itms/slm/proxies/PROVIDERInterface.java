/*
 * Declares the operations of a provider component. Primary approver and primary contact are
 * single-valued links, each with set and remove operations. Contacts form a list with add, remove
 * and clear. Entity, company and the catalog flag are String fields. Several duplication variants
 * return HListInterface, and the shared load, save and audit-field block completes the interface.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;

public interface PROVIDERInterface extends ComponentInterface
{
	String MODULE_NAME = "com.ralnoro.solutions.itms.slm.proxies.corba.provider";
	String contextClasspath = "SLMLIB.SLMENV.PROVIDER.CLASS";
	
	double saveValues(double flag);
	HListInterface getPrimaryApprover();
	/**
	 * removePrimaryApprover takes no argument, unlike removeContact, which matches a single-valued
	 * link rather than a list; the same holds for the primary contact pair below.
	 */
	double setPrimaryApprover(Object approver);
	double removePrimaryApprover();
	HListInterface getPrimaryContact();
	double setPrimaryContact(Object contact);
	double removePrimaryContact();
	String getIsInCatalog();
	void setIsInCatalog(String isInCatalog);
	void putInContract();
	void setEntity(String entity);
	String getEntity();
	String getCompany();
	void setCompany(String company);
	HListInterface getContacts();
	double addContact(Object contact);
	double removeContact(Object contact);
	double clearContacts();
	/**
	 * duplicateCatalogObject is the only duplication variant that takes an argument, a double;
	 * duplicateToContractDomain and duplicate take none.
	 */
	HListInterface duplicateCatalogObject(double value);
	HListInterface duplicateToContractDomain();
	HListInterface duplicate();
	double delete();
	String getName();
	void setName(String name);
	String getNotes();
	void setNotes(String notes);
	void submitLogEntry(String logType, String logText);
	HListInterface list();
	HListInterface getURLs();
	double addURL(Object url);
	double removeURL(Object url);
	double clearURLs();
	HListInterface load(double id);
	double loadKeepOpen(double id, double keepOpenID);
	HListInterface getParent();
	void addParent(Object parent);
	void removeParent(Object parent);
	double getID();
	double refresh();
	double refreshParents();
	String getModuser();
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
}
