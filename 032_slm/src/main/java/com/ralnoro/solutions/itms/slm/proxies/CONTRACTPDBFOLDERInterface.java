/*
 * Declares the operations of a folder object that holds items and subfolders. The getters return
 * those as HListInterface lists, while add and remove accept any Object and return a double. Every
 * remaining member (naming, notes, URLs, parents, load, save and audit fields) has the same
 * signature in CONTRACTPDBInterface. CONTRACTPDBFOLDERInterfaceSCLClassInfo lists one parameter
 * array per method here, in the same order.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;

public interface CONTRACTPDBFOLDERInterface extends ComponentInterface
{
	/**
	 * Interface fields are implicitly public, static and final, so every implementer and caller
	 * shares these two strings.
	 */
	public final static String MODULE_NAME = "com.ralnoro.solutions.itms.slm.proxies.corba.contractpdbfolder";
	public final static String contextClasspath = "SLMLIB.SLMENV.CONTRACTPDBFOLDER.CLASS";


	public HListInterface getItems();


	public HListInterface getSubfolders();


	public double addItem(Object inItem);


	public double addSubfolder(Object inSubfolder);


	public double removeItem(Object inItem);


	public double removeSubfolder(Object inSubfolder);


	public double delete();


	public HListInterface duplicate();


	public double saveValues(double saveParent);


	public String getName();


	public void setName(String name);


	public String getNotes();


	public void setNotes(String notes);


	public void submitLogEntry(String in_string, String in_string2);


	public HListInterface list();


	public HListInterface getURLs();


	public double addURL(Object url);


	public double removeURL(Object url);


	public double clearURLs();


	public HListInterface load(double in_key);


	/**
	 * Takes the same key as load plus a second number, and returns a double where load returns a
	 * list.
	 */
	public double loadKeepOpen(double in_key, double in_num);


	public HListInterface getParent();


	public void addParent(Object in_parent);


	public void removeParent(Object in_parent);


	public double getID();


	public double refresh();


	public double refreshParents();


	public String getModuser();


	public double saveWithAuditLogFlag(double in_num);


	public double save();


	public double forceSave();


	public String getDeleteFlag();


	public String getCreated();


	public String getModified();


	public String getDeleted();


	public String getSasSupplied();


	public void setSasSupplied(String in_string);


	public double getUpdateCount();


	public double getMasterId();


	public void setMasterId(double in_num);

}
