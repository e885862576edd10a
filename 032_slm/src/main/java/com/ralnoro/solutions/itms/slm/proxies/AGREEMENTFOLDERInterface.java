/*
 * Declares the calls an agreement folder component answers. These cover reading and changing its
 * items, subfolders, URLs and parents, its name and notes, loading by id, saving, deleting,
 * duplicating and reading audit fields.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;

public interface AGREEMENTFOLDERInterface extends ComponentInterface
{
	/**
	 * Interface constants, so every implementer and caller sees the same MODULE_NAME and
	 * contextClasspath strings.
	 */
	String MODULE_NAME = "com.ralnoro.solutions.itms.slm.proxies.corba.agreementfolder";	// NOI18N
	String contextClasspath = "SLMLIB.SLMENV.AGREEMENTFOLDER.CLASS";	// NOI18N
	HListInterface getItems();
	HListInterface getSubfolders();
	/**
	 * Add and remove calls take a plain Object and return a double result.
	 */
	double addItem(java.lang.Object itemObject);
	double addSubfolder(java.lang.Object subfolderObject);
	double removeItem(java.lang.Object itemObject);
	double removeSubfolder(java.lang.Object subfolderObject);
	double delete();
	HListInterface duplicate();
	double saveValues(double saveFlag);
	String getName();
	void setName(String name);
	String getNotes();
	void setNotes(String notes);
	void submitLogEntry(String msg, String category);
	HListInterface list();
	HListInterface getURLs();
	double addURL(java.lang.Object obj);
	double removeURL(java.lang.Object obj);
	double clearURLs();
	/**
	 * Ids are typed double, both as the argument to load and as the value of getID and
	 * getMasterId.
	 */
	HListInterface load(double id);
	double loadKeepOpen(double id, double flag);
	HListInterface getParent();
	void addParent(java.lang.Object obj);
	void removeParent(java.lang.Object obj);
	double getID();
	double refresh();
	double refreshParents();
	String getModuser();
	double saveWithAuditLogFlag(double dontLog);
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
